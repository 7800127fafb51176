/*
 * Shows a bottom-sheet dialog for the football match reminder setting, an int 0, 1 or 2 stored
 * under "f_football_match_remind". setupViews checks the option matching the stored value. onClick
 * maps the tapped id to its number, stores it and passes it to ScoreNotifier. It then posts a
 * SettingEvent naming the key on the football settings channel, shows a toast and dismisses.
 */
package com.lorleno.sports.qmty.ui.j.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.core.prefs.MmkvUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.widget.CheckableTextView;

import model.SettingEvent;

import settings.ScoreNotifier;

import toast.ToastUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;
import res.StyleRes;

/**
 * 足球比分网比赛提醒设置
 */
public class ScoreFootballSetMatchRemainDialog extends Dialog implements View.OnClickListener {

    public ScoreFootballSetMatchRemainDialog(@NonNull Context context) {
        super(context, StyleRes.common_dialog);
    }

    private void setupViews() {
        CheckableTextView cb1 = findViewById(IdRes2.match_remind_zero);
        CheckableTextView cb2 = findViewById(IdRes2.match_remind_one);
        CheckableTextView cb3 = findViewById(IdRes2.match_remind_two);

        cb1.setOnClickListener(this);
        cb2.setOnClickListener(this);
        cb3.setOnClickListener(this);

        // A missing key reads as 0, which checks the first option; values outside 0 to 2 leave
        // none checked.
        final int remain = MmkvUtils.getInt("f_football_match_remind", 0);
        switch (remain) {
            case 0:
                cb1.setChecked(true);
                break;

            case 1:
                cb2.setChecked(true);
                break;

            case 2:
                cb3.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Any id outside the three options is saved as 0.
        int remain = 0;
        if (IdRes2.match_remind_zero == id) {
            remain = 0;
        } else if (IdRes2.match_remind_one == id) {
            remain = 1;
        } else if (IdRes2.match_remind_two == id) {
            remain = 2;
        }

        // Stored first, so anything reacting to the notifier update or the event can read the new
        // value back from the store.
        MmkvUtils.putInt("f_football_match_remind", remain);

        ScoreNotifier.INSTANCE.updateMatchRemind(remain);

        // The event carries the key name rather than the value, so receivers have to look the
        // value up.
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_football_match_remind", 1));
        ToastUtils.show(StringIds.setting_saved);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupViews below depends on this layout for its view lookups.
        setContentView(LayoutRes.dialog_match_remind);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(ColorRes.transparent);
        window.setWindowAnimations(StyleRes.dialog_bottom);

        setupViews();
    }
}
