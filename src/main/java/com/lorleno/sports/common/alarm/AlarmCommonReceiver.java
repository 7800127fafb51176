/*
 * Turns a one-shot alarm into a repeating one: each broadcast schedules the next alarm with the
 * same intent, at the current time plus intervalMillis.
 */
package com.lorleno.sports.common.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alarm.AlarmUtils;

/**
 * Re-arms the alarm with the interval carried in the intent.
 */
public class AlarmCommonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        long duration = intent.getLongExtra("intervalMillis", 0);
        // A missing or zero interval ends the chain.
        if (duration != 0) {
            long triggerAtTime = System.currentTimeMillis() + duration;
            AlarmUtils.setAlarm(context, triggerAtTime, intent);
        }
    }
}
