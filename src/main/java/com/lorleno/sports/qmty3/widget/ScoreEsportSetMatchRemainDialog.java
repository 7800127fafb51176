package com.lorleno.sports.qmty3.widget;

import android.app.AlertDialog;
import android.content.Context;

import app.common.PushSettings;

/** Which matches are reminded: all, only followed ones, or none; the listener gets the choice's name. */
public class ScoreEsportSetMatchRemainDialog {

    public interface Listener {
        void onModeSet(String modeName);
    }

    private final Context context;
    private Listener listener;

    public ScoreEsportSetMatchRemainDialog(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] names = {PushSettings.getPushModeName(0), PushSettings.getPushModeName(1), PushSettings.getPushModeName(2)};
        new AlertDialog.Builder(context).setTitle("赛程提醒方式")
                .setSingleChoiceItems(names, PushSettings.getPushMode(), (d, which) -> {
                    PushSettings.setPushMode(which);
                    if (listener != null) {
                        listener.onModeSet(names[which]);
                    }
                    d.dismiss();
                }).show();
    }
}
