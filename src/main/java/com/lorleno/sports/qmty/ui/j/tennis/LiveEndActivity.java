/*
 * Tennis score settings page. loadSettings binds the checkboxes and labels to their MMKV values
 * and builds the reusable push dialog, and initViews then wires listeners onto those same views.
 * Toggling a checkbox goes through onSwitchChanged, which updates the matching ResourceUtils flag
 * where there is one, saves the boolean, shows a toast and posts a tennis SettingEvent. The same
 * event bus is observed, so language and remind-type changes made in dialogs refresh their labels
 * here. Rows open the language, push and remind dialogs or VHActivity, and onResume and onDestroy
 * mark the page active or inactive in ResourceUtils.
 */
package com.lorleno.sports.qmty.ui.j.tennis;

import screen.ScreenUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import model.SettingEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.qmty.ui.j.vm.SettingVm;
import com.lorleno.sports.qmty.ui.j.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreBasketballSetMatchRemainDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreTennisBallSetLanguageDialog;
import com.lorleno.sports.qmty3.ui.activity.VHActivity;

import app.core.prefs.MmkvUtils;

import resource.ResourceUtils;

import cache.SettingCache;

import app.common.HapticFeedback;

import toast.ToastUtils;

import res.IdRes2;
import res.StringIds;
import res.LayoutRes;

public class LiveEndActivity extends SystemBarActivity {
    private TextView tvRemindType, tvRemainCount, tvLanguage;
    private CheckBox cbMatchPush, cbScoreVoice, cbScoreVibration, cbPanScore, cbMatchSort;
    private SettingVm settingVm;
    /**
     * Built once in loadSettings and reused on each push-row click, so the dismiss listener set in
     * initViews stays attached across openings.
     */
    private ScoreBasketTennisBaseBallSetPushDialog setPushDialog;
    private LinearLayout layoutRemind;

    @Override
    protected void initViews() {
        // The checkboxes and setPushDialog used in this method are assigned in loadSettings, so
        // that method must have run first or these calls would hit null fields.
        CompoundButton.OnCheckedChangeListener linstenr = (buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked);
        cbMatchPush.setOnCheckedChangeListener(linstenr);
        cbMatchSort.setOnCheckedChangeListener(linstenr);
        cbScoreVoice.setOnCheckedChangeListener(linstenr);
        cbScoreVibration.setOnCheckedChangeListener(linstenr);
        cbPanScore.setOnCheckedChangeListener(linstenr);
        addClickView(findView(IdRes2.back));
        addClickId(IdRes2.languageItem);
        addClickView(findView(IdRes2.pushSettingItem));
        addClickView(findView(IdRes2.vhEntryTwo));
        addClickView(findView(IdRes2.remindItem));
        // Observation is bound to this activity's lifecycle. Only the language and remind-type
        // keys are handled. The switch keys this page posts itself also arrive here but fall
        // through both checks.
        LiveEventBus.get("key_setting_event_tennisball", SettingEvent.class).observe(this, new Observer<SettingEvent>() {
            @Override
            public void onChanged(SettingEvent settingEvent) {
                if (settingEvent != null) {
                    String key = settingEvent.getKey();
                    if ("t_language_tenis".equals(key)) {
                        tvLanguage.setText(getLanguageName(MmkvUtils.getInt("t_language_tenis", 1)));
                    } else if ("TENNIS_MATCH_REMIND_TYPE_tenis".equals(key)) {
                        tvRemindType.setText(getRemindTypeName(MmkvUtils.getInt("TENNIS_MATCH_REMIND_TYPE_tenis")));
                        // Type 2 hides the remind layout and any other value shows it, the same
                        // rule loadSettings applies at load.
                        layoutRemind.setVisibility(MmkvUtils.getInt("TENNIS_MATCH_REMIND_TYPE_tenis") == 2 ? View.GONE : View.VISIBLE);
                    }
                }
            }
        });

        // When the push dialog closes, the count label is re-read from SettingCache, so changes
        // made inside the dialog show without reopening the page.
        setPushDialog.setOnDismissListener(dialog -> onSetDialogDismiss(dialog));
        // Entry one opens VHActivity with type 1, while entry two, handled in onViewClick, passes
        // type 2.
        getViewById(IdRes2.vhEntryOne).setOnClickListener(v -> openVhActivity(v));
        HapticFeedback.INSTANCE.register(cbMatchSort, cbScoreVoice, cbScoreVibration,
                cbPanScore, cbMatchPush);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activityTennisSetting;
    }

    private void onSetDialogDismiss(DialogInterface dialog) {
        tvRemainCount.setText(SettingCache.getTennisPushSwitchCount() + "/3");
    }

    private void openVhActivity(View v) {
        startActivity(new Intent(getActivityContext(), VHActivity.class).putExtra("type", 1));
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Because the key starts empty, an unknown switch id skips the toast, save and post below.
        String key = "";
        int id = buttonView.getId();
        if (id == IdRes2.matchPushSwitch) {
            ResourceUtils.INSTANCE.setMatchPushEnabled(isChecked);
            key = "t_attMatchPush_tenis";
        } else if (id == IdRes2.matchSortSwitch) {
            ResourceUtils.INSTANCE.setMatchSortEnabled(isChecked);
            key = "t_matchSort_tenis";
        } else if (id == IdRes2.scoreVoiceSwitch) {
            ResourceUtils.INSTANCE.setScoreVoiceEnabled(isChecked);
            key = "t_scoreVoice_tenis";
        } else if (id == IdRes2.scoreVibrationSwitch) {
            ResourceUtils.INSTANCE.setScoreVibrationEnabled(isChecked);
            key = "t_scoreVibration_tenis";
        } else if (id == IdRes2.panScoreSwitch) {
            // The pan-score switch has no ResourceUtils flag, so it is only saved and broadcast.
            key = "TENNIS_MATCH_PAN_SCORE_tenis";
        }

        if (!TextUtils.isEmpty(key)) {
            ToastUtils.show(StringIds.settingChangedToast);
            MmkvUtils.putBoolean(key, isChecked);
            // 5 is the sport value SettingVm.saveSettings maps to tennis, and the posted key is
            // the switch's own MMKV key, so listeners can tell which switch changed.
            LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent(key, 5));
        }
    }

    /**
     * Maps the stored language number to its label. 2 and 3 have their own labels, while 1 and any
     * other value, say 4, get the same default label.
     */
    public String getLanguageName(int language) {
        String result;
        switch (language) {
            case 2:
                result = "中文繁体";
                break;
            case 3:
                result = "English";
                break;
            case 1:
            default:
                result = "中文简体";
                break;
        }
        return result;
    }

    /**
     * Maps the remind type to its label. 0 and 2 have their own labels, and 1 or any unknown
     * value, say 7, gets the default label.
     */
    public String getRemindTypeName(int type) {
        String result;
        switch (type) {
            case 0:
                result = "全部比赛";
                break;
            case 2:
                result = "关闭";
                break;
            case 1:
            default:
                result = "仅收藏";
                break;
        }
        return result;
    }

    @Override
    protected void loadRemainCount() {
        // Shows the tennis push-switch count from SettingCache with a fixed "/3" suffix, so a
        // count of 2 reads "2/3".
        tvRemainCount.setText(SettingCache.getTennisPushSwitchCount() + "/3");
    }

    @Override
    protected void initViewModel() {
        settingVm = getViewModel(SettingVm.class);
    }

    @Override
    protected void loadSettings() {
        //显示状态栏
        View statusBarView = findViewById(IdRes2.statusBarView);
        // Sizes the placeholder view to the device's status bar height before making it visible.
        statusBarView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        statusBarView.setVisibility(View.VISIBLE);
        ((TextView) findView(IdRes2.titleText)).setText("网球比分设置");
        cbMatchSort = (CheckBox) findView(IdRes2.matchSortSwitch);
        // Defaults differ per switch when nothing is saved. Match sort and score vibration start
        // off, while match push, score voice and pan score start on.
        cbMatchSort.setChecked(MmkvUtils.getBoolean("t_matchSort_tenis", false));

        tvRemainCount = (TextView) findView(IdRes2.pushCountText);
        tvLanguage = (TextView) findView(IdRes2.languageText);
        tvLanguage.setText(getLanguageName(MmkvUtils.getInt("t_language_tenis", 1)));
        cbMatchPush = (CheckBox) findView(IdRes2.matchPushSwitch);
        cbMatchPush.setChecked(MmkvUtils.getBoolean("t_attMatchPush_tenis", true));
        tvRemindType = (TextView) findView(IdRes2.remindTypeText);
        // When nothing is saved, type 0 is shown. At load, the layout below is hidden only for
        // type 2.
        int remindType = MmkvUtils.getInt("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        tvRemindType.setText(getRemindTypeName(remindType));
        cbScoreVoice = (CheckBox) findView(IdRes2.scoreVoiceSwitch);
        cbScoreVoice.setChecked(MmkvUtils.getBoolean("t_scoreVoice_tenis", true));
        cbScoreVibration = (CheckBox) findView(IdRes2.scoreVibrationSwitch);
        cbScoreVibration.setChecked(MmkvUtils.getBoolean("t_scoreVibration_tenis", false));
        cbPanScore = (CheckBox) findView(IdRes2.panScoreSwitch);
        cbPanScore.setChecked(MmkvUtils.getBoolean("TENNIS_MATCH_PAN_SCORE_tenis", true));
        findView(IdRes2.titleExtraView).setVisibility(View.GONE);
        layoutRemind = (LinearLayout) findView(IdRes2.remindLayout);
        layoutRemind.setVisibility(remindType == 2 ? View.GONE : View.VISIBLE);
        // 5 is passed as the sport value, the same tennis value used in the events this page
        // posts.
        setPushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 5);
    }

    @Override
    protected void onViewClick(android.view.View v) {
        // Stays null for the back view and for unhandled ids, so the show step below is skipped.
        Dialog dialog = null;
        if (v.getId() == IdRes2.back) {
            finish();
        } else if (v.getId() == IdRes2.languageItem) {
            // The language and remind dialogs are created fresh on each click, unlike the reused
            // push dialog.
            dialog = new ScoreTennisBallSetLanguageDialog(this);
        } else if (v.getId() == IdRes2.pushSettingItem) {
            dialog = setPushDialog;
        } else if (v.getId() == IdRes2.vhEntryTwo) {
            startActivity(new Intent(this, VHActivity.class).putExtra("type", 2));
            // Returns early because this branch opens an activity instead of a dialog.
            return;
        } else if (v.getId() == IdRes2.remindItem) {
            dialog = new ScoreBasketballSetMatchRemainDialog(this, 2);
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onResume. The flag is set on each resume and cleared only when the page is
        // destroyed, not when it merely goes to the background.
        ResourceUtils.INSTANCE.setSettingPageActive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ResourceUtils.INSTANCE.setSettingPageActive(true);
    }

}
