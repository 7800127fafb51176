/*
 * Lets the user switch four followed-match push types on or off and keeps a count of how many are
 * on. `bindViews` reads each stored flag (default on), sets its switch and adds it to
 * `switchCount`. Only after that does `bindListeners` attach `onSwitchChanged`, which saves the
 * flag, adjusts the count and saves it as "n/4". Listeners must be attached after those initial
 * `setChecked` calls: any that changed a switch would otherwise fire `onSwitchChanged` and count
 * that switch twice.
 */
package com.lorleno.sports.qmty.ui.j.basketball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.core.prefs.MmkvUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.base.SystemBarActivity;

import model.SettingEvent;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

public class ScoreBasketballSetPushActivity extends SystemBarActivity {
    /**
     * Starts at 0 and counts the switches that are on. Example: all four flags stored as on give
     * 4, and turning one off then saves "3/4".
     */
    private int switchCount = 0;

    private void onSwitchChanged(CompoundButton button, boolean checked) {
        int id = button.getId();
        String key = "";
        if (id == IdRes2.mff) {
            key = "b_attPushLiveup_basket";
        } else if (id == IdRes2.m8x) {
            key = "b_attPushStarting_basket";
        } else if (id == IdRes2.m8b) {
            key = "b_attPushPeriod_basket";
        } else if (id == IdRes2.m8c) {
            key = "b_attPushFinish_basket";
        }

        if (!TextUtils.isEmpty(key)) {
            MmkvUtils.putBoolean(key, checked);
            // The count moves by one for each change event, so it relies on every change of a
            // known switch passing through here.
            switchCount += checked ? 1 : -1;
            MmkvUtils.putString("b_attPushSwitchNum_basket", switchCount + "/4");
            // Only the summary key is posted, with sport type 2; observers read the new "n/4"
            // value from storage.
            LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent("b_attPushSwitchNum_basket", 2));
        }

    }

    @Override
    protected void bindListeners() {
        CompoundButton.OnCheckedChangeListener listener = (button, checked) -> {
            onSwitchChanged(button, checked);
        };
        ((CompoundButton)this.findView(IdRes2.mff)).setOnCheckedChangeListener(listener);
        ((CompoundButton)this.findView(IdRes2.m8x)).setOnCheckedChangeListener(listener);
        ((CompoundButton)this.findView(IdRes2.m8b)).setOnCheckedChangeListener(listener);
        ((CompoundButton)this.findView(IdRes2.m8c)).setOnCheckedChangeListener(listener);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.rg5;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {
        TextView title = (TextView)findView(IdRes2.yf);
        if (title != null) {
            title.setText(getString(StringIds.xv));
        }

        // Hides the `yc` view from the shared title bar.
        View iconHelp = findView(IdRes2.yc);
        iconHelp.setVisibility(View.GONE);
        CompoundButton attPushLiveup = (CompoundButton) findView(IdRes2.mff);
        boolean isChecked = MmkvUtils.getBoolean("b_attPushLiveup_basket", true);
        attPushLiveup.setChecked(isChecked);
        switchCount += isChecked ? 1 : 0;
        CompoundButton button = (CompoundButton)this.findView(IdRes2.m8x);
        isChecked = MmkvUtils.getBoolean("b_attPushStarting_basket", true);
        button.setChecked(isChecked);
        switchCount += isChecked ? 1 : 0;
        button = (CompoundButton)this.findView(IdRes2.m8b);
        isChecked = MmkvUtils.getBoolean("b_attPushPeriod_basket", true);
        button.setChecked(isChecked);
        switchCount += isChecked ? 1 : 0;
        button = (CompoundButton)this.findView(IdRes2.m8c);
        isChecked = MmkvUtils.getBoolean("b_attPushFinish_basket", true);
        button.setChecked(isChecked);
        switchCount += isChecked ? 1 : 0;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == IdRes2.y8) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The white status and navigation bars with dark icons are applied again on each resume.
        ImmersionBar bar = ImmersionBar.with(this);
        ImmersionBar darkBar = bar.statusBarDarkFont(true, 0.2F);
        int white = ColorRes.white;
        darkBar.statusBarColor(white).navigationBarColor(white).init();
    }
}
