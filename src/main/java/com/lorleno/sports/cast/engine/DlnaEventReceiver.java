/*
 * Broadcast receiver that accepts intents and does nothing with any of them.
 */
package com.lorleno.sports.cast.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DlnaEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
