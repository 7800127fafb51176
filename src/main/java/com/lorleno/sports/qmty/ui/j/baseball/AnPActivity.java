/*
 * Baseball score settings screen. initView loads each stored preference from MmkvUtils into its
 * checkbox or label. initListener reads fields that initView assigns, so it has to run after it;
 * it wires the click targets and one shared checked-change listener. Toggling a switch updates
 * PushConfig where that applies, saves the boolean under its key and posts a SettingEvent on
 * "key_setting_event_baseball". The screen also observes that channel to refresh its language,
 * sort and remind labels, and marks PushConfig active from resume until destroy.
 */
package com.lorleno.sports.qmty.ui.j.baseball;

import display.DensityUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import model.SettingEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.qmty.ui.j.vm.SettingVm;
import com.lorleno.sports.qmty.ui.j.widget.ScoreBaseballSetLanguageDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreBasketballSetMatchRemainDialog;
import com.lorleno.sports.qmty3.ui.activity.VHActivity;

import app.core.prefs.MmkvUtils;

import push.PushConfig;

import toast.ToastUtils;

import app.common.HapticFeedback;

import counter.MatchCounter;

import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

/**
 * 棒球比分设置
 */
public class AnPActivity extends SystemBarActivity {
    private SettingVm settingVm;
    private CheckBox cbAttMatchPush, cbScoreVoice, cbScoreVibration, cbPanScore;
    private TextView tvPushCount, tvRemindType, tvLanguage;
    /**
     * Created once in initView and reused on every show, so the dismiss listener set in
     * initListener stays attached.
     */
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;
    /**
     * No checked-change listener is set for this box here; its text changes only when a sort event
     * arrives.
     */
    private CheckBox cbMatchSort;

    /**
     * Refreshes the counter after the push dialog closes; a count of 2 shows "2/3".
     */
    private void onPushDialogDismiss(DialogInterface dialog) {
        tvPushCount.setText(MatchCounter.getBaseballCount() + "/3");
    }


    /**
     * Maps the switch id to its preference key; the pan-score switch gets a key but has no
     * PushConfig setter. Any other id leaves the key empty, so nothing is saved or posted.
     */
    private void onSwitchChanged(CompoundButton button, boolean isChecked) {
        String key = "";
        int id = button.getId();
        if (id == IdRes2.m8f) {
            PushConfig.INSTANCE.setAttMatchPush(isChecked);
            key = "base_t_attMatchPush_Base";
        } else if (id == IdRes2.m8e) {
            PushConfig.INSTANCE.setScoreVoice(isChecked);
            key = "base_t_scoreVoice_Base";
        } else if (id == IdRes2.m8m) {
            PushConfig.INSTANCE.setScoreVibration(isChecked);
            key = "base_t_scoreVibration_Base";
        } else if (id == IdRes2.m88) {
            key = "TENNIS_MATCH_PAN_SCORE_Base";
        }

        if (!TextUtils.isEmpty(key)) {
            ToastUtils.show(StringIds.ug);
            MmkvUtils.putBoolean(key, isChecked);
            // The event carries the key and 3; this screen's own observer ignores these switch
            // keys because it handles only the language, sort and remind keys.
            SettingEvent event = new SettingEvent(key, 3);
            LiveEventBus.get("key_setting_event_baseball").post(event);
        }
    }

    @Override
    protected void initListener() {
        // One listener serves all four switches and dispatches on the view id.
        CompoundButton.OnCheckedChangeListener listener = (button, isChecked) -> this.onSwitchChanged(button, isChecked);
        View view = findView(IdRes2.y8);
        this.addClickView(view);
        this.addClickId(IdRes2.re3);
        view = findView(IdRes2.rmg);
        this.addClickView(view);
        view = findView(IdRes2.rmq);
        this.addClickView(view);
        view = findView(IdRes2.re1);
        this.addClickView(view);
        view = findView(IdRes2.m80);
        this.addClickView(view);

        // These listeners are attached after initView has restored the checked states, so
        // restoring them shows no toast and posts no event.
        this.cbAttMatchPush.setOnCheckedChangeListener(listener);
        this.cbScoreVoice.setOnCheckedChangeListener(listener);
        this.cbScoreVibration.setOnCheckedChangeListener(listener);
        this.cbPanScore.setOnCheckedChangeListener(listener);
        LiveEventBus.get("key_setting_event_baseball", SettingEvent.class).observe(this, new Observer<SettingEvent>() {
            @Override
            public void onChanged(SettingEvent event) {
                if (event != null) {
                    String key = event.getKey();
                    TextView textView;
                    String text;
                    // Each handled key re-reads its value from MmkvUtils rather than from the
                    // event, so the event only says which label to refresh; any other key returns
                    // with no change.
                    if ("base_t_language_Base".equals(key)) {
                        textView = AnPActivity.this.tvLanguage;
                        text = AnPActivity.this.getLanguageText(MmkvUtils.getInt("base_t_language_Base", 1));
                    } else if ("base_t_matchSort_Base".equals(key)) {
                        boolean byTime = MmkvUtils.getBoolean("base_t_matchSort_Base", false);
                        AnPActivity.this.cbMatchSort.setText(AnPActivity.this.getSortText(byTime));
                        // The sort setting has no separate label, so it updates the checkbox text
                        // and returns early.
                        return;
                    } else if ("BASEBALL_MATCH_REMIND_TYPE_Base".equals(key)) {
                        textView = AnPActivity.this.tvRemindType;
                        text = AnPActivity.this.getRemindTypeText(MmkvUtils.getInt("BASEBALL_MATCH_REMIND_TYPE_Base"));
                    } else {
                        return;
                    }
                    textView.setText(text);
                }

            }
        });
        HapticFeedback.INSTANCE.register(this.cbMatchSort, cbAttMatchPush, cbScoreVoice, cbScoreVibration, cbPanScore);
        this.pushDialog.setOnDismissListener(dialog -> this.onPushDialogDismiss(dialog));
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.rg3;
    }

    @Override
    protected void setupData() {
        // Sets the counter once at startup; after that, only the push dialog's dismiss refreshes
        // it.
        tvPushCount.setText(MatchCounter.getBaseballCount() + "/3");
    }

    @Override
    protected void initViewModel() {
        settingVm = getViewModel(SettingVm.class);
    }

    @Override
    protected void initView() {
        View statusBarView = findViewById(IdRes2.ye);
        cbAttMatchPush = (CheckBox) findView(IdRes2.m8f);
        findView(IdRes2.y9).setVisibility(View.GONE);
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 3);
        // Sizes the placeholder view to the status bar height so that the content starts below it.
        statusBarView.getLayoutParams().height = DensityUtils.getStatusBarHeight(this);
        statusBarView.setVisibility(View.VISIBLE);
        tvPushCount = (TextView) findView(IdRes2.rm3);
        TextView textView = (TextView) findView(IdRes2.yf);
        textView.setText("棒球比分设置");
        // Only the checked state is restored for sort; its text is not set here.
        CheckBox checkBox = cbMatchSort = (CheckBox) findView(IdRes2.m8t);
        boolean checked = MmkvUtils.getBoolean("base_t_matchSort_Base", false);
        checkBox.setChecked(checked);
        textView = tvRemindType = (TextView) findView(IdRes2.m8w);
        // Remind type defaults to 0 here, which shows the all-matches text.
        String text = this.getRemindTypeText(MmkvUtils.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0));
        textView.setText(text);
        checkBox = cbScoreVoice = (CheckBox) findView(IdRes2.m8e);
        checked = MmkvUtils.getBoolean("base_t_scoreVoice_Base", true);
        checkBox.setChecked(checked);
        checkBox = cbScoreVibration = (CheckBox) findView(IdRes2.m8m);
        checked = MmkvUtils.getBoolean("base_t_scoreVibration_Base", false);
        checkBox.setChecked(checked);
        checkBox = cbPanScore = (CheckBox) findView(IdRes2.m88);
        checked = MmkvUtils.getBoolean("TENNIS_MATCH_PAN_SCORE_Base", true);
        checkBox.setChecked(checked);
        textView = tvLanguage = (TextView) findView(IdRes2.rej);
        text = this.getLanguageText(MmkvUtils.getInt("base_t_language_Base", 1));
        textView.setText(text);
        checkBox = cbAttMatchPush;
        checked = MmkvUtils.getBoolean("base_t_attMatchPush_Base", true);
        checkBox.setChecked(checked);
    }

    @Override
    protected void onViewClick(View view) {
        Intent intent;
        int id = view.getId();
        if (id == IdRes2.y8) {
            finish();
        } else if (id == IdRes2.re3) {
            (new ScoreBaseballSetLanguageDialog(this)).show();
        } else {
            Dialog dialog;
            if (id == IdRes2.rmg) {
                dialog = pushDialog;
                dialog.show();
            } else if (id == IdRes2.re1) {
                // The same activity serves two entries, told apart only by the "type" extra, 1 or
                // 2.
                intent = (new Intent(this, VHActivity.class)).putExtra("type", 1);
                this.startActivity(intent);
            } else if (id == IdRes2.rmq) {
                intent = (new Intent(this, VHActivity.class)).putExtra("type", 2);
                this.startActivity(intent);
            } else if (id == IdRes2.m80) {
                // The remind dialog is built fresh on each click with 3, the same value passed to
                // the push dialog and carried in SettingEvent.
                dialog = new ScoreBasketballSetMatchRemainDialog(this, 3);
                dialog.show();
            }
        }

    }

    /**
     * 2 gives traditional Chinese and 3 gives English; 1 or any other value keeps simplified
     * Chinese, so 0 also shows the default.
     */
    public String getLanguageText(int language) {
        String text = "中文简体";
        if (language != 1) {
            if (language != 2) {
                if (language == 3) {
                    text = "English";
                }
            } else {
                text = "中文繁体";
            }
        } else {
            text = "中文简体";
        }
        return text;
    }

    /**
     * 0 gives all matches and 2 gives off; 1 or any other value shows favorites only, so 5 also
     * shows the favorites text.
     */
    public String getRemindTypeText(int remindType) {
        String text = "仅收藏";
        if (remindType != 0) {
            if (remindType != 1) {
                if (remindType == 2) {
                    text = "关闭";
                }
            } else {
                text = "仅收藏";
            }
        } else {
            text = "全部比赛";
        }
        return text;
    }

    public String getSortText(boolean byTime) {
        String text = "按联赛";
        if (byTime) {
            text = "按时间";
        }
        return text;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This screen clears the flag only when it is destroyed, not when it is paused.
        PushConfig.INSTANCE.setActive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PushConfig.INSTANCE.setActive(true);
    }

}
