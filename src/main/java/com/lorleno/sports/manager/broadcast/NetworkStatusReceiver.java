/*
 * Handles a broadcast by doing nothing: onReceive leaves both the context and the intent
 * untouched.
 */
package com.lorleno.sports.manager.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络监听广播接收器，监听手机网络状态
 */
@SuppressLint("MissingPermission")
public class NetworkStatusReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
