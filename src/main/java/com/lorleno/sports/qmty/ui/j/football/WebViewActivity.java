/*
 * A football settings screen that shows stored preferences and writes changes back to MMKV
 * storage. Each switch toggle also updates the in-memory ScoreNotifier.config and posts a
 * SettingEvent on the "key_setting_event_football" LiveEventBus channel. This activity listens on
 * that same channel, so picker dialogs that post events cause the matching labels here to be
 * re-read from storage. The odds-company list is fetched once through OddCompanyApi and then
 * cached in oddCompanies. Push settings are edited in one reused dialog and saved through
 * SettingVm when it is dismissed; the result comes back through settingLiveData.
 */
package com.lorleno.sports.qmty.ui.j.football;

import app.network.AppConfig;

import screen.ScreenUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import model.SettingEvent;

import app.skin.SkinManager;
import app.skin.SkinMode;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.qmty.data.QueryOdsBookBeen;
import com.lorleno.sports.qmty.ui.j.vm.SettingVm;
import com.lorleno.sports.qmty.ui.j.widget.ScoreFootballSetGetScoreVoiceDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreFootballSetIndexDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreFootballSetLanguageDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreFootballSetMatchRemainDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreFootballSetOddCompanyDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreFootballSetPushDialog;
import com.lorleno.sports.qmty3.ui.activity.VHActivity;

import callback.HttpCallback;
import callback.ValueCallback2;

import app.core.prefs.MmkvUtils;

import app.popup2.AnimationHelper;

import java.util.List;

import features.MatchFeatureFlags;

import settings.ScoreNotifier;

import io.reactivex.disposables.CompositeDisposable;

import toast.ToastUtils;

import resource.Resource;

import app.common.HapticFeedback;

import uj.PushSettingStore;

import zd.ColorRes2;
import zd.DimenRes;
import zd.IdRes2;
import zd.LayoutIds;
import zd.StringIds;

/**
 * Holds the view references set in initView, which later callbacks use. setupData dereferences
 * pushDialog and pushSwitchText, so it must run after initView.
 */
public class WebViewActivity extends SystemBarActivity {
    /**
     * Owns the odds-company request subscriptions so that onDestroy can dispose of them.
     */
    protected CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Cache of the last fetched company list. Once it is non-empty, loadOddCompanies opens the
     * picker from it without another request.
     */
    List<QueryOdsBookBeen> oddCompanies;
    com.lorleno.sports.baselib.api.OddCompanyApi oddCompanyApi = new com.lorleno.sports.baselib.api.OddCompanyApi();
    /**
     * One listener is shared by every switch, so onSwitchChanged has to tell the toggles apart by
     * view id.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checkStatus) {

            WebViewActivity.this.onSwitchChanged(compoundButton, checkStatus);
        }
    };
    private TextView pushSwitchText;
    private CheckBox attMatchPushBox;
    private TextView languageText;
    private LinearLayout voiceLayout;
    private TextView voiceText;
    private CheckBox goalVibrationBox;
    private CheckBox redVoiceBox;
    private CheckBox redVibrationBox;
    private CheckBox dataTrackingBox;
    private TextView matchRemindText;
    private ViewGroup matchRemindGroup;
    private String oddType;
    private ScoreFootballSetPushDialog pushDialog;
    private SettingVm settingVm;
    private int selectedOddIndex = -1;//选中的赔率索引
    /**
     * Receives the picker's choice. It updates the company label, stores the name under the keys
     * chosen by oddType, and records the index so the picker opens on it next time.
     */
    ValueCallback2<String, Integer> oddCompanyCallback = new ValueCallback2<String, Integer>() {
        @Override
        public void call(String name, Integer index) {
            ((TextView) findView(IdRes2.mf4)).setText(name);
            saveOddCompanyName(name);
            selectedOddIndex = index;
        }
    };

    @Override
    public int getLayoutId() {
        return LayoutIds.rgw;
    }

    @Override
    protected void setupData() {
        // A missing or empty "oddType" extra falls back to "f_odd_company_name_all", which makes
        // saveOddCompanyName write both derived keys.
        Intent intent = getIntent();
        boolean showSetOdds = false;
        if (intent != null) {
            oddType = intent.getStringExtra("oddType");
            if (oddType == null || TextUtils.isEmpty(oddType)) {
                oddType = "f_odd_company_name_all";
            }
            showSetOdds = intent.getBooleanExtra("setOdd", false);
        }
        // When "setOdd" is false, this only resolves and saves the current company name; it shows
        // no loading state and opens no dialog.
        loadOddCompanies(showSetOdds);

        // Gives the reused push dialog its stored settings before the user first opens it;
        // pushSwitchText shows "4/7" until a count has been saved.
        pushDialog.setSettings(PushSettingStore.load());
        pushSwitchText.setText(MmkvUtils.getString("f_attPushSwitchNum", "4/7"));
    }

    @Override
    protected void initViewModel() {
        settingVm = getViewModel(SettingVm.class);
    }


    @Override
    protected void initView() {

        // Created once and kept. Its dismiss listener, set in initListener, therefore fires for
        // every opening, and onPushSettingResult can refresh the same instance.
        pushDialog = new ScoreFootballSetPushDialog(this);

        //菜单栏高度自适应
        View toolbar = findViewById(IdRes2.ye);
        // This view is sized to the status bar height so content starts below the system bar.
        toolbar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        toolbar.setVisibility(View.VISIBLE);
        ((TextView) findView(IdRes2.yf)).setText(getString(StringIds.ub));

        findView(IdRes2.yc).setVisibility(View.GONE);
        ((TextView) requireView(IdRes2.mf6)).setText(AppConfig.indexLabel + "显示");

        pushSwitchText = (TextView) findView(IdRes2.m9y);
        findView(IdRes2.y9).setVisibility(View.GONE);
        attMatchPushBox = (CheckBox) findView(IdRes2.m8f);
        languageText = (TextView) findView(IdRes2.rej);
        // A stored language value outside 1–3 still shows the simplified Chinese label, because
        // getLanguageName falls back to it.
        languageText.setText(getLanguageName(MmkvUtils.getInt("f_language", 1)));

        voiceLayout = (LinearLayout) findView(IdRes2.m9z);
        voiceText = (TextView) findView(IdRes2.m9g);
        String voice = MmkvUtils.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
        voiceText.setText(getVoiceName(voice));

        // Switches whose key has never been stored take their default from ScoreNotifier.config.
        // Data tracking, corner-kick warning and most other toggles use fixed defaults instead.
        ScoreNotifier.Config notifier = ScoreNotifier.config;
        boolean goalVibration = MmkvUtils.getBoolean("FOOTBALL_GOAL_VIBRATION", notifier.isGoalVibration());
        goalVibrationBox = (CheckBox) findView(IdRes2.mfm);
        goalVibrationBox.setChecked(goalVibration);

        boolean dataTracking = MmkvUtils.getBoolean("FOOTBALL_DATA_TRACKING", true);
        dataTrackingBox = (CheckBox) findView(IdRes2.m9v);
        dataTrackingBox.setChecked(dataTracking);

        boolean redCardVoice = MmkvUtils.getBoolean("FOOTBALL_RED_VOICE", notifier.isRedVoice());
        boolean redCardVibrartion = MmkvUtils.getBoolean("FOOTBALL_RED_VIBRATION", notifier.isRedVibration());
        redVoiceBox = (CheckBox) findView(IdRes2.m93);
        redVibrationBox = (CheckBox) findView(IdRes2.m9j);
        redVoiceBox.setChecked(redCardVoice);
        redVibrationBox.setChecked(redCardVibrartion);

        ((CompoundButton) findView(IdRes2.m9d)).setChecked(
                MmkvUtils.getBoolean("f_cornerkick_warn", true));

        ((CompoundButton) findView(IdRes2.m9h)).setChecked(
                MmkvUtils.getBoolean("f_yellow_card_warn", true));

        ((CompoundButton) findView(IdRes2.mfs)).setChecked(
                MmkvUtils.getBoolean("f_matchRankShow", false));

        ((CompoundButton) findView(IdRes2.mii)).setChecked(
                MmkvUtils.getBoolean("f_matchRedYellowShow", true));

        ((CompoundButton) findView(IdRes2.mi2)).setChecked(
                MmkvUtils.getBoolean("f_Axis", true));

        attMatchPushBox.setChecked(
                MmkvUtils.getBoolean("f_attMatchPush", true));

        ((TextView) findView(IdRes2.mi1)).setText(
                getIndexTypeName(MmkvUtils.getString("f_index_type", "1")));

        matchRemindText = (TextView) findView(IdRes2.mf0);
        int matchRemind = MmkvUtils.getInt("f_football_match_remind", 0);
        matchRemindText.setText(getMatchRemindName(matchRemind));

        matchRemindGroup = (ViewGroup) findView(IdRes2.m9q);
        // Value 2 maps to the "关闭" label, and it hides the detail group; 0 and 1 keep the group
        // visible.
        matchRemindGroup.setVisibility(2 == matchRemind ? View.GONE : View.VISIBLE);

        boolean hidePush = MatchFeatureFlags.isPushHidden();
        boolean hideRemind = MatchFeatureFlags.isRemindHidden();
        View pushLayout = (RelativeLayout) findView(IdRes2.mfp);
        View remindLayout = (RelativeLayout) findView(IdRes2.mfo);
        LinearLayout.LayoutParams remindParams = (LinearLayout.LayoutParams) remindLayout.getLayoutParams();
        View voiceBottomLine = findView(IdRes2.mfl);
        // The voice section's bottom divider is hidden whenever at least one of the two rows below
        // it is hidden. Only the case where neither flag is set leaves all three views visible.
        if (hidePush && hideRemind) {
            pushLayout.setVisibility(View.GONE);
            remindLayout.setVisibility(View.GONE);
            voiceBottomLine.setVisibility(View.GONE);
        } else if (hidePush) {
            pushLayout.setVisibility(View.GONE);
            voiceBottomLine.setVisibility(View.GONE);
        } else {
            // With push shown and remind hidden, the remind layout and divider are hidden and the
            // remind layout's top margin is set to dp_8.
            if (hideRemind) {
                remindLayout.setVisibility(View.GONE);
                voiceBottomLine.setVisibility(View.GONE);
                remindParams.topMargin = (int) getResources().getDimension(DimenRes.dp_8);
            }
        }
    }


    @Override
    protected void initListener() {
        //菜单栏点击退出
        setOnClick(findView(IdRes2.y8));
        // 震动
        goalVibrationBox.setOnCheckedChangeListener(checkedListener);
        //语音
        redVoiceBox.setOnCheckedChangeListener(checkedListener);
        //震动
        redVibrationBox.setOnCheckedChangeListener(checkedListener);
        //数据追踪
        dataTrackingBox.setOnCheckedChangeListener(checkedListener);

        //角球预警
        ((CompoundButton) findView(IdRes2.m9d))
                .setOnCheckedChangeListener(checkedListener);
        //黄牌预警
        ((CompoundButton) findView(IdRes2.m9h))
                .setOnCheckedChangeListener(checkedListener);
        // 显示排名，积分显示
        ((CompoundButton) findView(IdRes2.mfs))
                .setOnCheckedChangeListener(checkedListener);

        ((CompoundButton) findView(IdRes2.mii))
                .setOnCheckedChangeListener(checkedListener);
        ((CompoundButton) findView(IdRes2.mi2))
                .setOnCheckedChangeListener(checkedListener);

        // Switches are wired here, after initView has called setChecked on each one. The initial
        // values therefore do not trigger onSwitchChanged, which would save, toast and post an
        // event for every box.
        attMatchPushBox.setOnCheckedChangeListener(checkedListener);

        HapticFeedback.INSTANCE.register(
                goalVibrationBox,
                redVoiceBox,
                redVibrationBox,
                dataTrackingBox,
                findView(IdRes2.m9d),
                findView(IdRes2.m9h),
                findView(IdRes2.mfs),
                findView(IdRes2.mfs),
                findView(IdRes2.mii),
                findView(IdRes2.mi2),
                attMatchPushBox
        );

        // 指数类型
        setOnClick(findView(IdRes2.mi9));
        // 赔率公司
        setOnClick(findView(IdRes2.mfr));
        // 语言设置
        setOnClick(findView(IdRes2.re3));
        // 比赛提醒
        setOnClick(findView(IdRes2.m9n));
        // 推送设置
        setOnClick(findView(IdRes2.rmg));
        setOnClick(findView(IdRes2.re1));
        setOnClick(findView(IdRes2.rmq));
        setOnClick(findView(IdRes2.m9z));

        // Two observers share this channel. onSettingEvent handles index-type and voice keys, and
        // the anonymous one below handles language and match-remind keys. Events posted by
        // onSwitchChanged reach both but match neither.
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this, this::onSettingEvent);
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this,
                new Observer<SettingEvent>() {
                    @Override
                    public void onChanged(SettingEvent event) {
                        if (event != null) {
                            String key = event.getKey();
                            if ("f_language".equals(key)) {
                                languageText.setText(getLanguageName(MmkvUtils.getInt("f_language",
                                        1)));
                            } else if ("f_football_match_remind".equals(key)) {
                                // The label and the group visibility are re-read from storage
                                // instead of being taken from the event, so the screen follows
                                // whatever the remind dialog saved.
                                int matchRemind = MmkvUtils.getInt("f_football_match_remind", 0);
                                matchRemindText.setText(getMatchRemindName(matchRemind));
                                matchRemindGroup.setVisibility(2 == matchRemind ?
                                        View.GONE : View.VISIBLE);
                            }
                        }

                    }
                });

        // Every close of the push dialog triggers a save, even when nothing was changed.
        pushDialog.setOnDismissListener(this::onPushDialogDismissed);

        // Completes the save started in onPushDialogDismissed.
        settingVm.settingLiveData.observe(this, this::onPushSettingResult);
    }

    /**
     * Unlike the anonymous observer, this one reads event.getKey() without a null check.
     */
    private void onSettingEvent(SettingEvent event) {
        String key = event.getKey();
        if ("f_index_type".equals(key)) {
            ((TextView) findView(IdRes2.mi1)).setText(
                    getIndexTypeName(MmkvUtils.getString("f_index_type", "1")));
        } else if ("Voice_Silence".equals(key) || "Voice_Default".equals(key) ||
                "Voice_Whistle".equals(key)
                || "Voice_Tum".equals(key) || "Voice_Broadcast".equals(key) ||
                "Voice_Horn".equals(key)
                || "Voice_Win".equals(key)) {
            // A voice choice both plays its sound as a preview and updates the label; the key
            // itself is passed to getVoiceName.
            int resId = AnimationHelper.getVoiceResId(key);
            AnimationHelper.playSound(resId);
            voiceText.setText(getVoiceName(key));
        }
    }

    /**
     * A loading indicator is shown here and cleared by onPushSettingResult when settingLiveData
     * delivers the result.
     */
    private void onPushDialogDismissed(DialogInterface dialog) {
        showLoading();
        settingVm.saveSettings(
                1,
                pushDialog.getSettings(),
                false
        );
    }

    /**
     * On success the push count label is re-read from storage; on failure the server message is
     * shown in the toast.
     */
    private void onPushSettingResult(Resource result) {
        hideLoading();
        String text;
        if (result.isSuccess()) {
            pushSwitchText.setText(MmkvUtils.getString("f_attPushSwitchNum", "4/7"));
            text = "设置成功";

        } else {
            text = result.getMessage();
        }
        ToastUtils.show(text);
        // The dialog is reloaded from PushSettingStore after either outcome, so its checks match
        // the stored values rather than whatever the user left unsaved.
        pushDialog.setSettings(PushSettingStore.load());
        pushDialog.refreshChecks();
    }


    @Override
    protected void initStatusBar() {
        int navigationBarColor;
        ImmersionBar statusBar;
        // In night mode the fixed color_181920 goes to both bars. In day mode the status bar gets the
        // status bar color and the navigation bar the navigation bar color.
        if (SkinManager.getInstance().getSkinMode() == SkinMode.NIGHT) {
            navigationBarColor = ColorRes2.color_181920;
            statusBar = ImmersionBar
                    .with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .statusBarColor(navigationBarColor)
            ;
        } else {
            statusBar = ImmersionBar
                    .with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(getStatusBarColor())
            ;
            navigationBarColor = getNavigationBarColor();
        }
        // Both branches share this final step; only the colours and font mode differ between them.
        statusBar.navigationBarColor(navigationBarColor).init();
    }

    /**
     * Each recognised id maps to one storage key and one ScoreNotifier.config setter. For example,
     * toggling the m93 box off stores "FOOTBALL_RED_VOICE" = false and calls setRedVoice(false).
     */
    private void onSwitchChanged(CompoundButton button, boolean checkStatus) {
        // Remains null for an id that no branch matches, and the guard below then skips the toast,
        // the write and the event.
        String key = null;
        int id = button.getId();
        if (id == IdRes2.mfe) {
            //进球
            key = "FOOTBALL_GOAL_VOICE";
            ScoreNotifier.config.setGoalVoice(checkStatus);
        } else if (id == IdRes2.mfm) {
            //震动
            key = "FOOTBALL_GOAL_VIBRATION";
            ScoreNotifier.config.setGoalVibration(checkStatus);
        } else if (id == IdRes2.m93) {
            //红牌语音
            key = "FOOTBALL_RED_VOICE";
            ScoreNotifier.config.setRedVoice(checkStatus);
        } else if (id == IdRes2.m9j) {
            // 红牌震动
            key = "FOOTBALL_RED_VIBRATION";
            ScoreNotifier.config.setRedVibration(checkStatus);
        } else if (id == IdRes2.m9d) {
            //角球预警
            key = "f_cornerkick_warn";
            ScoreNotifier.config.setCornerKickWarn(checkStatus);
        } else if (id == IdRes2.m9h) {
            // 黄牌预警
            key = "f_yellow_card_warn";
            ScoreNotifier.config.setYellowCardWarn(checkStatus);
        } else if (id == IdRes2.mfs) {
            // 显示排名，积分显示
            key = "f_matchRankShow";
            ScoreNotifier.config.setMatchRankShow(checkStatus);
        } else if (id == IdRes2.mii) {

            // 红黄牌显示
            key = "f_matchRedYellowShow";
            ScoreNotifier.config.setMatchRedYellowShow(checkStatus);
        } else if (id == IdRes2.mi2) {

            // Axis
            key = "f_Axis";
            ScoreNotifier.config.setAxis(checkStatus);
        } else if (id == IdRes2.m8f) {

            // 关注比赛推送
            key = "f_attMatchPush";
            ScoreNotifier.config.setAttMatchPush(checkStatus);
        } else if (id == IdRes2.m9v) {
            //数据追踪
            key = "FOOTBALL_DATA_TRACKING";
            ScoreNotifier.config.setDataTracking(checkStatus);
        }
        // The steps run in order: config has already been updated, then the toast is shown, then
        // the value is persisted, then the change is broadcast, so listeners reading MMKV see the
        // new value.
        if (!TextUtils.isEmpty(key)) {
            ToastUtils.showRes(StringIds.ug);
            MmkvUtils.putBoolean(key, checkStatus);
            LiveEventBus.get("key_setting_event_football").post(new SettingEvent(key, 1));
        }

    }

    /**
     * Dialog rows fall through to the shared show() at the end. Rows that navigate away, or that
     * delegate to loadOddCompanies, return early; the close button leaves dialog null.
     */
    @Override
    protected void onViewClick(View v) {
        Dialog dialog = null;
        int id = v.getId();
        if (id == IdRes2.mi9) {
            dialog = new ScoreFootballSetIndexDialog(this);
        } else if (id == IdRes2.mfr) {
            // Asks for the picker to be shown, which either uses the cached list at once or
            // fetches it with a loading state.
            loadOddCompanies(true);
            return;
        } else if (v.getId() == IdRes2.y8) {
            finish();
        } else if (v.getId() == IdRes2.re3) {
            dialog = new ScoreFootballSetLanguageDialog(this);
        } else if (v.getId() == IdRes2.m9n) {
            dialog = new ScoreFootballSetMatchRemainDialog(this);
        } else if (v.getId() == IdRes2.rmg) {
            // The stored instance is shown instead of a new one, because its dismiss listener
            // carries the save logic.
            dialog = pushDialog;
        } else if (v.getId() == IdRes2.re1) {

            // The two rows open the same activity and differ only in the "type" extra, 1 or 2.
            Intent intent = new Intent(this, VHActivity.class)
                    .putExtra("type", 1);
            startActivity(intent);
            return;
        } else if (v.getId() == IdRes2.rmq) {
            Intent intent1 = new Intent(this, VHActivity.class)
                    .putExtra("type", 2);
            startActivity(intent1);
            return;
        } else if (v.getId() == IdRes2.m9z) {
            dialog = new ScoreFootballSetGetScoreVoiceDialog(this);
        }

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * An unknown key yields an empty string rather than a default label.
     */
    private String getVoiceName(String key) {
        String name = "";
        switch (key) {
            case "Voice_Silence": {
                name = "静音";
                break;
            }
            case "Voice_Default": {
                name = "默认";
                break;
            }
            case "Voice_Whistle": {
                name = "哨子";
                break;
            }
            case "Voice_Tum": {
                name = "鼓声";
                break;
            }
            case "Voice_Broadcast": {
                name = "广播";
                break;
            }
            case "Voice_Horn": {
                name = "号角";
                break;
            }
            case "Voice_Win": {
                name = "胜利";
                break;
            }
            default: {
                break;
            }
        }
        return name;
    }

    /**
     * Unknown values keep the initial simplified Chinese label, which is the same label as value
     * 1.
     */
    public String getLanguageName(int language) {
        String languageName = "中文简体";
        switch (language) {
            case 1: {
                languageName = "中文简体";
                break;
            }
            case 2: {
                languageName = "中文繁体";
                break;
            }
            case 3: {
                languageName = "English";
                break;
            }
            default: {
                break;
            }
        }
        return languageName;
    }

    /**
     * Unknown values fall back to the label for 0.
     */
    public String getMatchRemindName(int matchRemind) {
        String remindName = "全部比赛";
        switch (matchRemind) {
            case 0: {
                remindName = "全部比赛";
                break;
            }
            case 1: {
                remindName = "仅收藏";
                break;
            }
            case 2: {
                remindName = "关闭";
                break;
            }
            default: {
                break;
            }
        }
        return remindName;
    }

    /**
     * Type "2" uses a fixed "欧洲" prefix, and the other types use prefixes from AppConfig. Unknown
     * types fall back to type "1".
     */
    public String getIndexTypeName(String type) {
        String indexTypeName = AppConfig.firstIndexName + AppConfig.indexLabel;
        switch (type) {
            case "1": {
                indexTypeName = AppConfig.firstIndexName + AppConfig.indexLabel;
                break;
            }
            case "2": {
                indexTypeName = "欧洲" + AppConfig.indexLabel;
                break;
            }
            case "3": {
                indexTypeName = AppConfig.thirdIndexName + AppConfig.indexLabel;
                break;
            }
            default: {
                break;
            }
        }
        return indexTypeName;
    }

    /**
     * The saved company id, defaulting to 31, is matched against each entry's id. For example, ids
     * [5, 31, 8] with nothing saved select index 1 and store that entry's name.
     */
    public void applyOddCompanies(List<QueryOdsBookBeen> oddCompanies, boolean showSetOdds) {
        WebViewActivity.this.oddCompanies = oddCompanies;
        int oddId = MmkvUtils.getInt("f_odd_company_id", 31);
        for (int i = 0; i < oddCompanies.size(); i++) {
            int bookId = oddCompanies.get(i).getId();
            if (oddId == bookId) {
                ((TextView) findView(IdRes2.mf4)).setText(oddCompanies.get(i).getName());
                saveOddCompanyName(oddCompanies.get(i).getName());
                selectedOddIndex = i;
                break;
            }
        }
        //没有找到之前选择的赔率公司，默认选中第一个
        if (selectedOddIndex < 0 && oddCompanies.size() > 0) {
            // Only applies when no earlier pick set an index. An empty list leaves
            // selectedOddIndex at -1, and the picker is still opened with it.
            selectedOddIndex = 0;
            ((TextView) findView(IdRes2.mf4)).setText(oddCompanies.get(0).getName());
            saveOddCompanyName(oddCompanies.get(0).getName());
        }
        // The label and stored name above are updated even when no dialog is wanted, which is the
        // setupData path.
        if (!showSetOdds) {
            return;
        }
        Dialog dialog = new ScoreFootballSetOddCompanyDialog(
                WebViewActivity.this,
                oddCompanies,
                oddCompanyCallback,
                selectedOddIndex
        );
        dialog.show();
        // Clears the loading state that loadOddCompanies showed for the showSetOdds request.
        hideLoading();
    }

    // 请求接口获取赔率公司
    public void loadOddCompanies(boolean showSetOdds) {
        // A cached list opens the picker at once, whatever showSetOdds says, and makes no request.
        if (oddCompanies != null && oddCompanies.size() > 0) {
            Dialog dialog = new ScoreFootballSetOddCompanyDialog(
                    WebViewActivity.this,
                    oddCompanies,
                    oddCompanyCallback,
                    selectedOddIndex
            );
            dialog.show();
            return;
        }
        // Loading is only shown when a dialog will follow, which matches the hideLoading calls in
        // applyOddCompanies and onFailed.
        if (showSetOdds) {
            showLoading();
        }
        // Both the HttpCallback's onSuccess and the third argument hand the list to
        // applyOddCompanies.
        oddCompanyApi.queryOddsBooks(
                subscriptions,
                new HttpCallback<List<QueryOdsBookBeen>>(this) {
                    @Override
                    public void onSuccess(List<QueryOdsBookBeen> queryOddsBookBeen) {
                        applyOddCompanies(queryOddsBookBeen, showSetOdds);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Failures during the silent setupData load show nothing to the user.
                        if (showSetOdds) {
                            hideLoading();
                            ToastUtils.show(message);
                        }
                    }
                }, response-> {
                    applyOddCompanies(response, showSetOdds);
                });


    }

    /**
     * Writes the name under the key held in oddType. When oddType is "f_odd_company_name_all", the
     * name goes to "f_odd_company_name_rq" and "f_odd_company_name_dx" instead; for example,
     * oddType "f_odd_company_name_rq" writes only that key.
     */
    private void saveOddCompanyName(String name) {
        String key = oddType;
        if (oddType.equals("f_odd_company_name_all") || TextUtils.isEmpty(oddType)) {
            MmkvUtils.putString("f_odd_company_name_rq", name);
            key = "f_odd_company_name_dx";
        }
        MmkvUtils.putString(key, name);
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a pending odds request from reaching applyOddCompanies after the
        // views are gone.
        subscriptions.dispose();
        super.onDestroy();
    }


}
