/*
 * Forwards screen-state broadcasts to the shared ScreenManager instance. Screen on, screen off and
 * user present are each logged and then mapped to the matching ScreenManager callback. Any other
 * action is ignored.
 */
package com.lorleno.sports.manager.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import screen.ScreenManager;

import logging.Logger;

/**
 * 手机锁屏监听
 */
public class ScreenStatusReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action matches none of the branches, because equals is called on the constant and
        // not on the action.
        String action = intent.getAction();

        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.info("ACTION_SCREEN_ON");
            ScreenManager.getInstance().onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Logger.info("ACTION_SCREEN_OFF");
            ScreenManager.getInstance().onScreenOff();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            Logger.info("ACTION_USER_PRESENT");
            ScreenManager.getInstance().onUserPresent();
        }
    }
}
