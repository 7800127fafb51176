package com.lorleno.sports.qmty3.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.common.PushSettings;

/** How many matches are reminded at once: none, one or two. */
public class ScoreEsportPushDialog {

    private static final int MAX = 2;

    private final AlertDialog dialog;

    public ScoreEsportPushDialog(Context context) {
        dialog = new AlertDialog.Builder(context).setTitle("同时提醒的比赛数")
                .setSingleChoiceItems(new String[]{"0", "1", "2"}, PushSettings.getRemainMatchCount(), (d, which) -> {
                    PushSettings.setRemainMatchCount(which);
                    d.dismiss();
                }).create();
    }

    public void show() {
        dialog.show();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    /** "count/2". */
    public String getCountText() {
        return PushSettings.getRemainMatchCount() + "/" + MAX;
    }
}
