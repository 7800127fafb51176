/*
 * Shows a bottom-anchored dialog with two checkable options for ordering the tennis match list, by
 * state or by time. onCreate sizes the window to full width at the bottom and then calls
 * setupSortOptions, which checks the option matching the boolean stored under "t_matchSort_tenis".
 * Tapping either option writes the choice to TennisSettings and to storage, posts a settings event
 * on the tennis settings channel, shows a toast and closes the dialog.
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

import model.SettingEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.widget.CheckableTextView;

import app.core.prefs.MmkvUtils;

import settings.TennisSettings;

import toast.ToastUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;
import res.StyleRes;

/**
 * 网球 比赛列表排序 弹框
 */
public class ScoreTennisBallSetMatchSortDialog extends Dialog implements View.OnClickListener {

    public ScoreTennisBallSetMatchSortDialog(@NonNull Context context) {
        super(context, StyleRes.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_tennis_match_sort);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(ColorRes.transparent);
        window.setWindowAnimations(StyleRes.dialog_bottom);
        setupSortOptions();
    }


    private void setupSortOptions() {

        CheckableTextView stateView = findViewById(IdRes2.tv_sort_state);
        CheckableTextView timeView = findViewById(IdRes2.tv_sort_time);
        stateView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        // The stored flag is true for sort by state; when nothing is stored it reads as false, so
        // sort by time starts checked.
        if (MmkvUtils.getBoolean("t_matchSort_tenis", false)) {
            stateView.setChecked(true);
        } else {
            timeView.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the state view yields true; a tap on the time view, the one other view given this
        // listener, yields false.
        boolean state = IdRes2.tv_sort_state == v.getId();
        TennisSettings.tennisSettings.setMatchSort(state);
        MmkvUtils.putBoolean("t_matchSort_tenis", state);

        // Listeners get this event only after the new value is already in TennisSettings and in
        // storage, so they can read it back straight away.
        LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent("t_matchSort_tenis", 5));

        ToastUtils.showResource(StringIds.sort_setting_changed);
        dismiss();
    }
}
