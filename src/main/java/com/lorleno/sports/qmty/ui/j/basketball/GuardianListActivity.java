/*
 * Basketball score settings screen that stores each choice in `MmkvUtils` and shows it back.
 * `bindViews` reads the stored values, using defaults when a value is absent. Each checkbox goes
 * through `onSettingChanged`, which updates `AppHolder`, saves the value and posts a
 * `SettingEvent` on "key_setting_event_basketball". The screen also observes that channel to
 * refresh its language and remind-type labels. The odds-company list is fetched quietly in
 * `loadData`, cached in `oddCompanies` and offered in a picker that reports back through
 * `oddCompanyCallback`. The resume, pause and destroy hooks keep `AppHolder`'s foreground flag in
 * step with this screen.
 */
package com.lorleno.sports.qmty.ui.j.basketball;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.core.prefs.MmkvUtils;
import app.network.AppConfig;
import app.common.HapticFeedback;

import callback.HttpCallback;
import callback.ValueCallback2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.OddCompanyApi;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.qmty.data.QueryOdsBookBeen;
import com.lorleno.sports.qmty.ui.j.vm.SettingVm;
import com.lorleno.sports.qmty.ui.j.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreBasketballSetIndexDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreBasketballSetLanguageDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreBasketballSetMatchRemainDialog;
import com.lorleno.sports.qmty.ui.j.widget.ScoreFootballSetOddCompanyDialog;
import com.lorleno.sports.qmty3.ui.activity.VHActivity;

import model.SettingEvent;

import counter.MatchCounter;

import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

import io.reactivex.disposables.CompositeDisposable;

import settings.AppHolder;

import statusbar.StatusBarUtils;

import toast.ToastUtils;

import java.util.List;

public class GuardianListActivity extends SystemBarActivity {
    private CheckBox attMatchPushCheck;
    private CheckBox goalVoiceCheck;
    private CheckBox goalVibrationCheck;
    private CheckBox chapterHintCheck;
    private TextView languageText;
    private TextView indexTypeText;
    private TextView remindTypeText;
    private TextView oddCompanyText;
    private TextView countText;
    private LinearLayout remindLayout;
    /**
     * Holds the odds-company request and is disposed in `onDestroy`.
     */
    protected CompositeDisposable requestHolder = new CompositeDisposable();
    private OddCompanyApi apiClient = new OddCompanyApi();
    private SettingVm settingVm;
    private List<QueryOdsBookBeen> oddCompanies;
    /**
     * -1 means no company chosen yet. `showOddCompanies` sets it from the stored id or falls back
     * to the first company, and the picker callback overwrites it.
     */
    private int selectedIndex = -1;
    /**
     * Built once in `bindViews` and reused on every click, so its dismiss listener from
     * `bindListeners` stays attached.
     */
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;
    /**
     * Applies a picker choice: it shows the name, saves it under both filter keys and keeps the
     * index so the next picker opens with that row selected.
     */
    ValueCallback2<String, Integer> oddCompanyCallback = new ValueCallback2<String, Integer>() {
        @Override
        public void call(String companyName, Integer index) {
            oddCompanyText.setText(companyName);
            saveOddCompanyName(companyName);
            selectedIndex = index;
        }
    };

    @Override
    public int getLayoutId() {
        return LayoutRes.rgy;
    }

    /**
     * 2 gives "中文繁体" and 3 gives "English"; 1 and any other value keep the first label.
     */
    public String languageName(int language) {
        String name = "中文简体";
        if (language != 1) {
            if (language != 2) {
                if (language == 3) {
                    name = "English";
                }
            } else {
                name = "中文繁体";
            }
        }
        return name;
    }

    /**
     * 0 gives "全部比赛" and 2 gives "关闭"; 1 and any other value give "仅收藏".
     */
    public String remindTypeName(int remindType) {
        String name = "仅收藏";
        if (remindType != 0) {
            if (remindType != 1) {
                if (remindType == 2) {
                    name = "关闭";
                }
            } else {
                name = "仅收藏";
            }
        } else {
            name = "全部比赛";
        }

        return name;
    }

    /**
     * "1" and any unknown value fall back to `AppConfig.defaultIndexName`. Every result ends with
     * `AppConfig.indexLabel`, so "2" gives "欧洲" followed by that label.
     */
    public String indexTypeName(String indexType) {
        String name = "";
        switch(indexType) {
            case "1":
                name = AppConfig.defaultIndexName;
                break;
            case "2":
                name = "欧洲";
                break;
            case "3":
                name = "总分";
                break;
            default:
                name = AppConfig.defaultIndexName;
        }

        return name + AppConfig.indexLabel;
    }

    @Override
    protected void loadData() {
        // The limit shown is fixed at 3, so two followed-match pushes on read "2/3".
        countText.setText(MatchCounter.getBasketballCount() + "/" + 3);
        // With `isFirst` false the list is only fetched and applied to the label: no loading
        // indicator is shown, failures stay silent and `showOddCompanies` returns before opening
        // the picker.
        fetchOddCompanies(false);
    }

    @Override
    protected void bindViews() {
        // The tab view's height is set to the status bar height and the view is made visible.
        View tab = findViewById(IdRes2.ye);
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 2);
        attMatchPushCheck = (CheckBox) findView(IdRes2.m8f);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = tab.getLayoutParams();
        layoutParams.height = statusBarHeight;
        tab.setVisibility(View.VISIBLE);
        TextView title = (TextView) findView(IdRes2.yf);
        title.setText("篮球比分设置");
        findView(IdRes2.y9).setVisibility(View.GONE);
        TextView indexTypeTitle = (TextView)this.findViewRequired(IdRes2.mf6);
        indexTypeTitle.setText(AppConfig.indexLabel + "显示");
        View iconHelp = findView(IdRes2.yc);
        iconHelp.setVisibility(View.GONE);
        countText = (TextView)this.findView(IdRes2.rm3);
        bindClick(findView(IdRes2.y8));
        languageText = (TextView)this.findView(IdRes2.rej);
        // 1 is the default language when none has been stored.
        languageText.setText(languageName(MmkvUtils.getInt("b_language_basket", 1)));
        CompoundButton matchRankShow = (CompoundButton) findView(IdRes2.mfs);
        matchRankShow.setChecked(MmkvUtils.getBoolean("b_matchRankShow_basket", false));
        attMatchPushCheck.setChecked(MmkvUtils.getBoolean("b_attMatchPush_basket", true));
        indexTypeText = (TextView)this.findView(IdRes2.m61);
        String indexType = MmkvUtils.getString("f_index_type", "1");
        indexTypeText.setText(indexTypeName(indexType));
        remindTypeText = (TextView)this.findView(IdRes2.mf0);
        // The default type 0 shows the "all matches" label. Type 2 also hides `remindLayout`
        // below.
        int remindType = MmkvUtils.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket", 0);
        remindTypeText.setText(remindTypeName(remindType));
        goalVoiceCheck = (CheckBox)this.findView(IdRes2.mfe);
        goalVibrationCheck = (CheckBox)this.findView(IdRes2.mfm);
        boolean goalVoice = MmkvUtils.getBoolean("BASKET_GOAL_VOICE_basket", true);
        boolean goalVibration = MmkvUtils.getBoolean("BASKET_GOAL_VIBRATION_basket", false);
        goalVoiceCheck.setChecked(goalVoice);
        goalVibrationCheck.setChecked(goalVibration);
        chapterHintCheck = (CheckBox)this.findView(IdRes2.mf8);
        boolean chapterHint = MmkvUtils.getBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
        chapterHintCheck.setChecked(chapterHint);
        oddCompanyText = (TextView)findView(IdRes2.mf4);
        remindLayout = (LinearLayout)this.findView(IdRes2.mfw);
        remindLayout.setVisibility(remindType == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps the checkbox id to its storage key. An unknown id leaves the key empty, and then
     * nothing is updated, saved or posted. For a known id it updates `AppHolder` first, then shows
     * a toast, saves the value and posts the key with sport type 2.
     */
    private void onSettingChanged(CompoundButton button, boolean checked) {
        int id = button.getId();
        String key = "";
        if (id == IdRes2.mfs) {
            AppHolder.instance.setRankShow(checked);
            key = "b_matchRankShow_basket";
        } else if (id == IdRes2.mfe) {
            AppHolder.instance.setGoalVoice(checked);
            key = "BASKET_GOAL_VOICE_basket";
        } else if (id == IdRes2.mfm) {
            AppHolder.instance.setGoalVibration(checked);
            key = "BASKET_GOAL_VIBRATION_basket";
        } else if (id == IdRes2.m8f) {
            AppHolder.instance.setAttMatchPush(checked);
            key = "b_attMatchPush_basket";
        } else if (id == IdRes2.mf8) {
            AppHolder.instance.setMatchChapterHint(checked);
            key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
        }

        if (!TextUtils.isEmpty(key)) {
            ToastUtils.showResource(StringIds.ug);
            MmkvUtils.putBoolean(key, checked);
            LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent(key, 2));
        }

    }

    @Override
    protected void bindListeners() {
        // One listener serves all five checkboxes; `onSettingChanged` tells them apart by view id.
        CompoundButton.OnCheckedChangeListener listener = (button, checked) -> {
            onSettingChanged(button, checked);
        };
        int rankShowId = IdRes2.mfs;
        ((CompoundButton)this.findView(rankShowId)).setOnCheckedChangeListener(listener);
        attMatchPushCheck.setOnCheckedChangeListener(listener);
        // These ids are the ones `onViewClick` handles, apart from `y8`, which is bound in
        // `bindViews`.
        bindClick(findView(IdRes2.re3));
        addClickId(IdRes2.mfa);
        addClickId(IdRes2.mfr);
        bindClick(findView(IdRes2.rmg));
        bindClick(findView(IdRes2.rmq));
        bindClick(findView(IdRes2.mft));
        goalVoiceCheck.setOnCheckedChangeListener(listener);
        goalVibrationCheck.setOnCheckedChangeListener(listener);
        chapterHintCheck.setOnCheckedChangeListener(listener);
        HapticFeedback.INSTANCE.register(this.findView(rankShowId), attMatchPushCheck, goalVoiceCheck, goalVibrationCheck, chapterHintCheck);
        // Only language and remind-type events change this screen; an event with any other key, or
        // a null event, is ignored.
        LiveEventBus
                .get("key_setting_event_basketball", SettingEvent.class)
                .observe(this, new Observer<SettingEvent>() {
                    @Override
                    public void onChanged(SettingEvent event) {
                        if (event != null) {
                            String key = event.getKey();
                            if ("b_language_basket".equals(key)) {
                                languageText.setText(languageName(MmkvUtils.getInt("b_language_basket", 1)));
                            } else if ("BASKETBALL_MATCH_REMIND_TYPE_basket".equals(key)) {
                                remindTypeText.setText(remindTypeName(MmkvUtils.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket")));
                                // Reads the remind type again so the layout hides for type 2 and
                                // shows for every other type, matching `bindViews`.
                                remindLayout.setVisibility(MmkvUtils.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket") == 2 ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                });
        // After the push dialog closes, the followed-push count is read again so the "n/3" text
        // reflects the current value.
        pushDialog.setOnDismissListener(dialogInterface -> {
            onOddDialogDismiss(dialogInterface);
        });
        // The intent is built once, with type 1 and sport type 2, and reused for every click on
        // `re1`. The `rmq` branch in `onViewClick` builds its own intent with type 2.
        Intent intent = new Intent(getContext(), VHActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("sportType", 2);
        findViewRequired(IdRes2.re1).setOnClickListener(view -> {
            openVhActivity(intent, view);
        });
    }

    private void openVhActivity(Intent intent, View view) {
        startActivity(intent);
    }

    /** The company's name goes where the handicap and total odds filters read it. */
    private void saveOddCompanyName(String name) {
        MmkvUtils.putString("f_odd_company_name_rq", name);
        MmkvUtils.putString("f_odd_company_name_dx", name);
    }

    private void onOddDialogDismiss(DialogInterface dialog) {
        countText.setText(MatchCounter.getBasketballCount() + "/" + 3);
    }

    /**
     * Picks the company whose id equals the stored "f_odd_company_id" (default 31). Example: ids
     * [5, 31, 8] give index 1 and label that company. With no match, the first company is used,
     * but only if no earlier index was kept. An empty list changes nothing.
     */
    public void showOddCompanies(List<QueryOdsBookBeen> companies, boolean isFirst) {
        oddCompanies = companies;
        int oddType = MmkvUtils.getInt("f_odd_company_id", 31);
        for (int index = 0; index < companies.size(); ++index) {
            if (oddType == companies.get(index).getId()) {
                oddCompanyText.setText(companies.get(index).getName());
                saveOddCompanyName(companies.get(index).getName());
                selectedIndex = index;
                break;
            }
        }

        if (selectedIndex < 0 && companies.size() > 0) {
            selectedIndex = 0;
            oddCompanyText.setText(companies.get(0).getName());
            saveOddCompanyName(companies.get(0).getName());
        }
        // The picker and the loading dismissal happen only for a user-started fetch.
        if (!isFirst) return;
        new ScoreFootballSetOddCompanyDialog(this, oddCompanies, this.oddCompanyCallback, this.selectedIndex).show();
        dismissLoading();
    }

    @Override
    protected void initViewModel() {
        settingVm = createViewModel(SettingVm.class);
    }

    /**
     * Forwards to `showOddCompanies`, putting the arguments in its order.
     */
    private void onOddCompaniesLoaded(boolean isFirst, List<QueryOdsBookBeen> companies) {
        showOddCompanies(companies, isFirst);
    }

    /**
     * A non-empty cached list opens the picker at once with no request. Otherwise the list is
     * fetched, and only a user-started fetch shows loading and reports failure in a toast.
     */
    public void fetchOddCompanies(boolean isFirst) {
        if (oddCompanies != null && oddCompanies.size() > 0) {
            new ScoreFootballSetOddCompanyDialog(this, oddCompanies, oddCompanyCallback, selectedIndex).show();
        } else {
            if (isFirst) {
                showLoading();
            }

            apiClient.queryOddsBooks(requestHolder, new HttpCallback<List<QueryOdsBookBeen>>(this) {
                @Override
                public void onSuccess(List<QueryOdsBookBeen> response) {
                    showOddCompanies(response, isFirst);
                }

                @Override
                public void onFailed(int code, String message) {
                    if (isFirst) {
                        dismissLoading();
                        ToastUtils.showMessage(message);
                    }
                }
            }, response -> onOddCompaniesLoaded(isFirst, response));
        }
    }

    /**
     * `y8` closes the screen. Language, index and remind dialogs are created new on each click.
     * The odds row fetches or opens the picker. `rmg` reuses `pushDialog`. Any other id is
     * ignored.
     */
    @Override
    protected void onViewClick(View view) {
        if (view.getId() == IdRes2.y8) {
            finish();
        } else {
            Dialog dialog;
            if (view.getId() == IdRes2.re3) {
                dialog = new ScoreBasketballSetLanguageDialog(this);
            } else if (view.getId() == IdRes2.mfa) {
                dialog = new ScoreBasketballSetIndexDialog(this);
            } else if (view.getId() == IdRes2.mfr) {
                fetchOddCompanies(true);
                return;
            } else if (view.getId() == IdRes2.rmg) {
                dialog = pushDialog;
            } else if (view.getId() == IdRes2.rmq) {
                startActivity((new Intent(this, VHActivity.class)).putExtra("type", 2));
                return;
            } else if (view.getId() != IdRes2.mft) {
                return;
            } else {
                dialog = new ScoreBasketballSetMatchRemainDialog(this, 1);
            }
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The foreground flag turns true on each resume and false on pause and on destroy.
        AppHolder.instance.setInForeground(false);
        // Disposing cancels the odds request still in flight, so its callbacks do not touch this
        // destroyed screen.
        requestHolder.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppHolder.instance.setInForeground(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppHolder.instance.setInForeground(false);
    }
}
