/*
 * Lets the user turn three followed-match baseball push options on or off, and keeps a running
 * "n/3" summary of how many are on. initView restores each switch from MmkvUtils, defaulting to
 * true, and counts the enabled ones. Each later toggle saves its key, moves the count by one,
 * stores the summary string and posts a SettingEvent on "key_setting_event_baseball".
 */
package com.lorleno.sports.qmty.ui.j.baseball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import model.SettingEvent;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.base.SystemBarActivity;

import app.core.prefs.MmkvUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

/**
 * 棒球关注比赛推送开关设置
 */
public class TagSByIActivity extends SystemBarActivity {
    // 已打开的推送开关数量
    private int enabledCount = 0;


    /**
     * Ids other than the three switches leave the key empty and change nothing. Example: with all
     * three on the count is 3; switching one off saves false and stores "2/3".
     */
    private void onSwitchChanged(CompoundButton button, boolean isChecked) {
        String key;
        key = "";
        int id = button.getId();
        if (id == IdRes2.m8x) {
            key = "base_t_attPushStarting_Base";
        } else if (id == IdRes2.m8b) {
            key = "base_t_attPushPeriod_Base";
        } else if (id == IdRes2.m8c) {
            key = "base_t_attPushFinish_Base";
        }

        if (!TextUtils.isEmpty(key)) {
            MmkvUtils.putBoolean(key, isChecked);
            // The count moves by one per toggle and is never re-read from storage, so it stays
            // correct only while it starts from the states restored in initView and every change
            // comes through this listener.
            enabledCount += isChecked ? 1 : -1;
            MmkvUtils.putString("base_t_attPushSwitchNum_Base", enabledCount + "/3");
            SettingEvent event = new SettingEvent("base_t_attPushSwitchNum_Base", 3);
            LiveEventBus.get("key_setting_event_baseball").post(event);
        }
    }

    @Override
    protected void initListener() {
        View backView = findView(IdRes2.y8);
        addClickView(backView);
        CompoundButton.OnCheckedChangeListener listener = (button, isChecked) -> onSwitchChanged(button, isChecked);
        CompoundButton switchButton = (CompoundButton) findView(IdRes2.m8x);
        switchButton.setOnCheckedChangeListener(listener);
        switchButton = (CompoundButton) findView(IdRes2.m8b);
        switchButton.setOnCheckedChangeListener(listener);
        switchButton = (CompoundButton) findView(IdRes2.m8c);
        switchButton.setOnCheckedChangeListener(listener);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.rgj;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        TextView titleView = (TextView) findView(IdRes2.yf);
        String title = getString(StringIds.xv);
        titleView.setText(title);
        View view = findView(IdRes2.yc);
        view.setVisibility(View.GONE);
        // Each restored state is counted directly here, so enabledCount relies on no listener
        // being attached yet; otherwise a setChecked that changes the state would also be counted
        // through onSwitchChanged.
        CompoundButton switchButton = (CompoundButton) findView(IdRes2.m8x);
        boolean checked = MmkvUtils.getBoolean("base_t_attPushStarting_Base", true);
        switchButton.setChecked(checked);
        enabledCount += checked ? 1 : 0;
        switchButton = (CompoundButton) findView(IdRes2.m8b);
        checked = MmkvUtils.getBoolean("base_t_attPushPeriod_Base", true);
        switchButton.setChecked(checked);
        enabledCount += checked ? 1 : 0;
        switchButton = (CompoundButton) findView(IdRes2.m8c);
        checked = MmkvUtils.getBoolean("base_t_attPushFinish_Base", true);
        switchButton.setChecked(checked);
        enabledCount += checked ? 1 : 0;
    }

    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        if (id == IdRes2.y8) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets a white status bar and navigation bar with dark status icons each time the screen
        // resumes.
        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2F);
        int white = ColorRes.white;
        immersionBar.statusBarColor(white).navigationBarColor(white).init();
    }

}
