package com.lorleno.sports.qmty3.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.common.PushSettings;

/**
 * The e-sports list layout: traditional (horizontal) or professional (vertical). The choice is
 * kept and posted on "KEY_change_esport_Typesetting" (true for professional).
 */
public class ScoreESportSetTypeSettingDialog {

    private final Context context;

    public ScoreESportSetTypeSettingDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("排版方式")
                .setSingleChoiceItems(new String[]{"传统横版", "专业竖版"}, PushSettings.isProfessionalLayout() ? 1 : 0, (d, which) -> {
                    boolean professional = which == 1;
                    PushSettings.setProfessionalLayout(professional);
                    LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).post(professional);
                    d.dismiss();
                }).show();
    }
}
