/*
 * Video-configuration screen whose layout and widgets are located by resource name at runtime, so
 * any missing resource leaves the matching view null and every later use is guarded. onCreate runs
 * twelve private routines in a fixed order; each routine builds a fresh helper object plus a fresh
 * CoreMediaEntity, calls init on both, then a fixed series of calls, and keeps nothing after it
 * returns. The action button reads the form, reruns one routine, saves type, mode and a timestamp
 * to SharedPreferences, and shows a progress view that a background thread later hides through a
 * main-thread Handler. onResume reruns one routine and shows the last saved action from the same
 * preferences file.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModConfigVideoActivity extends Activity {
    /**
     * Both helpers are local, so every call starts from newly constructed objects and no state
     * carries over between routines or repeated calls.
     */
    private void setupModelCacheCache() {
        GenThemeData cacheTempCache = new GenThemeData();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        cacheTempCache.init();
        cacheFilterCache.init();

        cacheTempCache.warmThemeCache();
        cacheTempCache.trimThemeCache();
        cacheTempCache.refreshThemeCache();

        cacheFilterCache.runMediaStageU();
        cacheFilterCache.runMediaStageR();
    }

    /**
     * Uses ExtCoreEntity for its chain calls, then pauses, steps and syncs a separate
     * CoreMediaEntity.
     */
    private void processThemeHelpEntity() {
        ExtCoreEntity mediaAppSession = new ExtCoreEntity();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        mediaAppSession.init();
        cacheFilterCache.init();

        mediaAppSession.runChainSeven();
        mediaAppSession.runCallPair();
        mediaAppSession.runChainFifteen();
        mediaAppSession.runChainOne();
        mediaAppSession.spinThreeAlt();

        cacheFilterCache.pauseMediaC();
        cacheFilterCache.runMediaStageT();
        cacheFilterCache.syncMediaState();
    }

    /**
     * Runs the theme palette, colour, layout, refresh and reset steps on a new GenThemeData in
     * that order.
     */
    private void applyComponentInfoInfo() {
        GenThemeData cacheTempCache = new GenThemeData();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        cacheTempCache.init();
        cacheFilterCache.init();

        cacheTempCache.loadThemePalette();
        cacheTempCache.applyThemeColors();
        cacheTempCache.prepareThemeLayout();
        cacheTempCache.refreshThemeCache();
        cacheTempCache.resetThemeState();

        cacheFilterCache.runMediaStageG();
        cacheFilterCache.runMediaStageL();
        cacheFilterCache.runMediaStageO();
    }

    /**
     * Called once from onCreate; its XmFilterData stage calls run before the CoreMediaEntity
     * flush.
     */
    private void loadSqlSensorConfig() {
        XmFilterData mediaXmEntity = new XmFilterData();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        mediaXmEntity.init();
        cacheFilterCache.init();

        mediaXmEntity.runMatchStage();
        mediaXmEntity.runContactStage();
        mediaXmEntity.runLoginStage();
        mediaXmEntity.runHomeApiStage();
        mediaXmEntity.runIdleD();
        mediaXmEntity.runMediaStage();

        cacheFilterCache.runMediaStageR();
        cacheFilterCache.runMediaStageE();
        cacheFilterCache.flushMediaState();
    }

    /**
     * Unlike most routines, it finishes the CoreMediaEntity part with two pause calls and no stage
     * call.
     */
    private void renderEntityMediaDetail() {
        XmLoginData mediaXmLogin = new XmLoginData();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        mediaXmLogin.init();
        cacheFilterCache.init();

        mediaXmLogin.pushJsonSnapshot();
        mediaXmLogin.fetchLocationInfo();
        mediaXmLogin.loadAppCacheState();

        cacheFilterCache.pauseMediaB();
        cacheFilterCache.pauseMediaA();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is ticked,
     * so on a normal first start it runs twice, once in onCreate and again in onResume.
     */
    private void initManagerDataData() {
        AppGroupData recordMediaManager = new AppGroupData();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        recordMediaManager.init();
        cacheFilterCache.init();

        recordMediaManager.runBatchFourteen();
        recordMediaManager.runBatchNineteen();
        recordMediaManager.runBatchThree();
        recordMediaManager.runBatchThirteen();

        cacheFilterCache.runMediaStageH();
        cacheFilterCache.runMediaStageV();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button.
     */
    private void applyAudioWidgetEntity() {
        ModProfileEntity mediaModProfile = new ModProfileEntity();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        mediaModProfile.init();
        cacheFilterCache.init();

        mediaModProfile.runWarmupTask();
        mediaModProfile.prepareSessionLayer();
        mediaModProfile.loadAppGroup();
        mediaModProfile.loadApiEntry();
        mediaModProfile.runDeepRefresh();

        cacheFilterCache.runMediaStageT();
        cacheFilterCache.runMediaStageD();
    }

    /**
     * Drives an AppSessionEntity from filter preparation through to closeSession within this
     * single call.
     */
    private void setupFilterThemeInfo() {
        AppSessionEntity helperSettingMap = new AppSessionEntity();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        helperSettingMap.init();
        cacheFilterCache.init();

        helperSettingMap.prepareSessionFilter();
        helperSettingMap.applySessionTheme();
        helperSettingMap.loadSessionInfo();
        helperSettingMap.updateSessionInfo();
        helperSettingMap.checkSessionState();
        helperSettingMap.closeSession();

        cacheFilterCache.runMediaStageN();
        cacheFilterCache.runMediaStageQ();
        cacheFilterCache.runMediaStageV();
    }

    /**
     * Runs the ModPrivacyEntity spin calls, then four CoreMediaEntity steps.
     */
    private void bindSensorUserStatus() {
        ModPrivacyEntity recordModPrivacy = new ModPrivacyEntity();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        recordModPrivacy.init();
        cacheFilterCache.init();

        recordModPrivacy.spinLong();
        recordModPrivacy.spinIdleThree();
        recordModPrivacy.spinMedium();
        recordModPrivacy.runExtCoreCycle();

        cacheFilterCache.runMediaStageG();
        cacheFilterCache.pauseMediaB();
        cacheFilterCache.runMediaStageN();
        cacheFilterCache.runMediaStageE();
    }

    /**
     * Calls the ProJsonData batch steps interleaved with its wait and pause calls, in the order
     * shown.
     */
    private void bindFilterDetailData() {
        ProJsonData networkProManager = new ProJsonData();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        networkProManager.init();
        cacheFilterCache.init();

        networkProManager.runMatchBatch();
        networkProManager.waitShortly();
        networkProManager.parseJsonBatch();
        networkProManager.runSessionPairs();
        networkProManager.pauseLonger();
        networkProManager.runLocationBatch();

        cacheFilterCache.flushMediaState();
        cacheFilterCache.pauseMediaB();
    }

    /**
     * Uses its own AppSessionEntity instance, separate from the one in setupFilterThemeInfo.
     */
    private void bindHelperNotifyConfig() {
        AppSessionEntity helperSettingMap = new AppSessionEntity();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        helperSettingMap.init();
        cacheFilterCache.init();

        helperSettingMap.openSession();
        helperSettingMap.restoreSession();
        helperSettingMap.refreshSession();
        helperSettingMap.validateSession();
        helperSettingMap.syncSession();
        helperSettingMap.saveSessionState();

        cacheFilterCache.pauseMediaB();
        cacheFilterCache.runMediaStageQ();
    }

    /**
     * The last routine onCreate runs before the widgets are bound.
     */
    private void buildReportBrowserConfig() {
        BaseAppData appBaseMap = new BaseAppData();
        CoreMediaEntity cacheFilterCache = new CoreMediaEntity();
        appBaseMap.init();
        cacheFilterCache.init();

        appBaseMap.runVipEditStage();
        appBaseMap.runLoginCacheStage();
        appBaseMap.runGenContactStage();

        cacheFilterCache.syncMediaState();
        cacheFilterCache.runMediaStageU();
        cacheFilterCache.runMediaStageL();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; then no content view is set and
        // every later findViewById returns null, which the null checks below absorb.
        int layoutId = getResources().getIdentifier("mod_activity_config_video", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModConfigVideoActivity", "Layout not found: " + "mod_activity_config_video");
        }

        // A missing intent or missing "scene" extra leaves sceneName null, which is logged and
        // displayed as "default".
        String sceneName = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ModConfigVideoActivity", "ModConfigVideoActivity created, scene=" + (sceneName != null ? sceneName : "default"));

        // All twelve routines run synchronously on the main thread before any widget is bound.
        initManagerDataData();
        applyAudioWidgetEntity();
        loadSqlSensorConfig();
        applyComponentInfoInfo();
        setupModelCacheCache();
        bindFilterDetailData();
        bindHelperNotifyConfig();
        setupFilterThemeInfo();
        processThemeHelpEntity();
        renderEntityMediaDetail();
        bindSensorUserStatus();
        buildReportBrowserConfig();

        // 按名称查找控件资源ID（找不到时为 0）
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // 绑定控件（找不到的控件为 null）
        TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        View progress = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so runnables posted from the worker thread touch views only on
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter that, as a local, must
        // be effectively final; it is touched only on the main thread.
        final int[] clickSeq = new int[1];
        // onResume opens the same preferences file name, so the keys written on click are the ones
        // it displays.
        final SharedPreferences prefs = getSharedPreferences("ModConfigVideoActivity", MODE_PRIVATE);

        // 初始化状态文本
        if (tvStatus != null) {
            tvStatus.setText(sceneName != null ? sceneName : "default");
        }

        // 初始化 spinner 与 下拉选项
        if (spType != null) {
            // The spinner offers three fixed labels; the chosen label's text is what gets saved as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // 主按钮：读取输入、更新 UI，并在随机延时后恢复状态
        if (btnActionId != 0) {
            View v = findViewById(btnActionId);
            if (v != null) {
                // Final copies let the anonymous listener capture the possibly null views.
                final EditText finalEtInput = etInput;
                final CheckBox finalCbEnable = cbEnable;
                final Spinner finalSpType = spType;
                final RadioGroup finalRgMode = rgMode;
                final TextView finalTvStatus = tvStatus;
                final View finalProgress = progress;

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // 读取输入
                            String inputText = (finalEtInput != null) ? finalEtInput.getText().toString() : "";
                            boolean enabled = (finalCbEnable != null) && finalCbEnable.isChecked();
                            String selectedType = (finalSpType != null && finalSpType.getSelectedItem() != null) ? finalSpType.getSelectedItem().toString() : "none";
                            int modeId = finalRgMode != null ? finalRgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String modeLabel = "none";
                            // Compares the checked button's ID with the IDs found by name; no
                            // checked button (NO_ID) or a different button leaves "none".
                            if (modeId == rbAId) modeLabel = "A";
                            else if (modeId == rbBId) modeLabel = "B";

                            // 根据开关选择不同初始化路径
                            if (enabled) {
                                // The checkbox state selects which routine reruns on each click.
                                initManagerDataData();
                            } else {
                                applyAudioWidgetEntity();
                            }

                            // 更新 UI 并显示进度
                            if (finalTvStatus != null) {
                                finalTvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + modeLabel);
                            }
                            if (finalProgress != null) {
                                finalProgress.setVisibility(View.VISIBLE);
                            }

                            // 保存所选类型、模式与时间戳（不含输入文本）
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", modeLabel).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 后台线程随机等待 200~600ms 后回到主线程恢复状态
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0,1), so the delay is 200 to 599 ms,
                                    // e.g. 0.5 gives 200 + 200 = 400 ms.
                                    int time = 200 + (int) (Math.random() * 400);
                                    // An interrupt only shortens the wait; the post below still
                                    // happens.
                                    try { Thread.sleep(time); } catch (InterruptedException ignored) {}

                                    // Each click starts its own thread. With rapid clicks, only the
                                    // latest click's thread hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: clicks give seq 1 and 2; when thread 1
                                            // posts, clickSeq[0] is already 2, so it returns and
                                            // only thread 2 resets the UI.
                                            if (seq != clickSeq[0]) return;
                                            // Overwrites the "Action: ..." text set on click.
                                            if (finalTvStatus != null) finalTvStatus.setText("ModConfigVideoActivity ready");
                                            if (finalProgress != null) finalProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The try covers only the listener's own thread; the worker thread's
                            // body runs outside it.
                            Log.w("ModConfigVideoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 重试按钮：重新执行部分初始化
        if (btnRetryId != 0) {
            View v = findViewById(btnRetryId);
            if (v != null) {
                final TextView finalTvStatus = tvStatus;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Retry reruns only this routine and sets the status text; it leaves
                            // the progress view unchanged.
                            applyAudioWidgetEntity();
                            if (finalTvStatus != null) finalTvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModConfigVideoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate.
            initManagerDataData();
            // 显示上次保存的操作记录
            SharedPreferences prefs = getSharedPreferences("ModConfigVideoActivity", MODE_PRIVATE);
            // Zero is the default when no click has been saved yet, which selects the "idle" text.
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // E.g. a saved beta type and mode A give "last=<ts> type=beta mode=A"; this
                // replaces the scene text set in onCreate.
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any exception from the routine or from the view lookup is logged, and the resume
            // continues.
            Log.w("ModConfigVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
