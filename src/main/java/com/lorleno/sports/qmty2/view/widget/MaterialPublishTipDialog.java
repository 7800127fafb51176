/*
 * Shows a centred publishing-rules dialog with a close button. When it is created, it builds the
 * single-match and two-match rule texts from AppConfig play names, with odds floors of 1.40 and
 * 2.00. It also puts the same AppConfig note into both note views.
 */
package com.lorleno.sports.qmty2.view.widget;

import app.network.AppConfig;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;

public class MaterialPublishTipDialog extends Dialog {

    public MaterialPublishTipDialog(@NonNull Context context) {
        // Defaults to the shared common dialog style when no theme is given.
        this(context, DialogStyleRes.common_dialog);
    }

    public MaterialPublishTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(LayoutRes.dialog_material_publish_tip);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Centres the window by changing only the gravity of the current attributes, then writes
        // them back.
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        ((TextView) findViewById(IdRes2.tip_single_match_text)).setText("选择一场比赛，" + AppConfig.singleSelectPlayFirst + "、" + AppConfig.singleSelectPlaySecondPrefix() + AppConfig.singleSelectPlaySecondSuffix + "须单选，" + AppConfig.doubleSelectPlay + "游戏可以双选，任一选项的" + AppConfig.oddsText + "必须≥1.40");
        ((TextView) findViewById(IdRes2.tip_double_match_text)).setText("选择两场比赛，" + AppConfig.singleSelectPlayFirst + "、" + AppConfig.singleSelectPlaySecondPrefix() + AppConfig.singleSelectPlaySecondSuffix + "须单选，" + AppConfig.doubleSelectPlay + "游戏可以双选，任意组合的" + AppConfig.oddsText + "必须≥2.00");
        // The close view dismisses the dialog; dismissDialog ignores which view was tapped.
        findViewById(IdRes2.tip_close).setOnClickListener(v -> dismissDialog(v));
        ((TextView) findViewById(IdRes2.tip_note_first)).setText(AppConfig.publishTipNote);
        ((TextView) findViewById(IdRes2.tip_note_second)).setText(AppConfig.publishTipNote);
    }

    private void dismissDialog(View v) {
        dismiss();
    }
}
