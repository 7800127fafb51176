/*
 * Shows three tennis push switches (start, period, finish), each restored from its own MMKV
 * boolean that defaults to true. loadSettings checks each switch and counts the enabled ones into
 * switchCount. After that, every toggle handled by onPushSwitchChanged saves that switch's
 * boolean, moves the count by one, stores it as an "n/3" string and posts a tennis setting event
 * for listeners to refresh. The back view closes the page, and onResume paints white status and
 * navigation bars with dark status icons.
 */
package com.lorleno.sports.qmty.ui.j.tennis;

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

public class BaSpDeActivity extends SystemBarActivity {

    // Number of enabled push switches, saved as "n/3"
    private int switchCount = 0;

    @Override
    protected void initViews() {
        addClickView(findView(IdRes2.back));
        // One shared listener serves all three switches, and onPushSwitchChanged tells them apart
        // by view id.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> onPushSwitchChanged(buttonView, isChecked);
        ((CompoundButton) findView(IdRes2.pushStartSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) findView(IdRes2.pushPeriodSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) findView(IdRes2.pushFinishSwitch)).setOnCheckedChangeListener(listener);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activityTennisPushSetting;
    }

    @Override
    protected void loadRemainCount() {

    }

    @Override
    protected void loadSettings() {
        ((TextView) findView(IdRes2.titleText)).setText(getString(StringIds.pushSettingTitle));
        findView(IdRes2.titleRightView).setVisibility(View.GONE);
        CompoundButton cb1 = (CompoundButton) findView(IdRes2.pushStartSwitch);
        boolean s1 = MmkvUtils.getBoolean("t_attPushStarting_tenis", true);
        cb1.setChecked(s1);
        // Each enabled switch adds one. With nothing saved, all three default to true and
        // switchCount ends at 3.
        switchCount += s1 ? 1 : 0;

        CompoundButton cb2 = (CompoundButton) findView(IdRes2.pushPeriodSwitch);
        boolean s2 = MmkvUtils.getBoolean("t_attPushPeriod_tenis", true);
        cb2.setChecked(s2);
        switchCount += s2 ? 1 : 0;

        CompoundButton cb3 = (CompoundButton) findView(IdRes2.pushFinishSwitch);
        boolean s3 = MmkvUtils.getBoolean("t_attPushFinish_tenis", true);
        cb3.setChecked(s3);
        switchCount += s3 ? 1 : 0;
    }

    @Override
    protected void onViewClick(android.view.View v) {
        if (v.getId() == IdRes2.back) {
            finish();
        }
    }

    private void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // An id outside the three switches leaves key null, and the check below then skips saving
        // and posting.
        String key = null;
        int id = buttonView.getId();
        if (id == IdRes2.pushStartSwitch) {
            key = "t_attPushStarting_tenis";
        } else if (id == IdRes2.pushPeriodSwitch) {
            key = "t_attPushPeriod_tenis";
        } else if (id == IdRes2.pushFinishSwitch) {
            key = "t_attPushFinish_tenis";
        }
        if (!TextUtils.isEmpty(key)) {
            MmkvUtils.putBoolean(key, isChecked);
            // The running count relies on loadSettings having seeded it. For example, starting
            // from 3, turning the period switch off gives 2 and stores "2/3", and turning it back
            // on returns to "3/3".
            switchCount = switchCount + (isChecked ? 1 : -1);
            MmkvUtils.putString("t_attPushSwitchNum_tenis", switchCount + "/3");
            // 5 is the sport value SettingVm.saveSettings maps to tennis. The event carries the
            // count key, not the toggled switch's own key.
            LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent("t_attPushSwitchNum_tenis", 5));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(ColorRes.white)
                .navigationBarColor(ColorRes.white)
                .init();
    }

}
