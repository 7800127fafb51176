/*
 * An Activity that finds its layout and views by resource name at run time and treats any name
 * that does not resolve as an absent view. On creation it runs a fixed chain of helper routines,
 * shows the "scene" extra, fills a spinner and binds an action button and a retry button. The
 * action handler writes the chosen type, mode and a timestamp to a private SharedPreferences file,
 * which onResume reads back into the status text. A click counter lets only the newest action's
 * delayed callback reset the status.
 */
package com.lorleno.sports.user.data;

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

/**
 * 加载 ext_activity_entity_file 布局，并绑定状态、输入与按钮事件的 Activity
 */
public class ExtEntityFileActivity extends Activity {

    /**
     * Every view lookup here may yield null, and each later use is guarded by a null check, so a
     * layout missing any of these ids still runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 尝试设置布局（如果不存在则只记录错误）
        int layoutId = getResources().getIdentifier("ext_activity_entity_file", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name; with no content view set, the
        // findViewById calls below find nothing and every guarded block is skipped.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtEntityFileActivity", "Layout not found: ext_activity_entity_file");
        }

        // A missing intent or extra leaves scene null, which is logged and shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtEntityFileActivity", "ExtEntityFileActivity created, scene=" + (scene != null ? scene : "default"));

        // 依次执行各数据初始化流程
        refreshSqlFontData();
        // These helpers run in this order on every creation, outside any try block, so an
        // exception from one skips the rest and leaves onCreate.
        bindApiHomeEntity();
        attachSplashSessionInfo();
        startModuleChartInfo();
        updateHelpPrivacyData();
        createManagerCacheInfo();
        updateNetworkPayEntity();
        initResultProfileEntity();
        initChatProfileInfo();
        startScoreSearchList();
        initHelperMessageConfig();
        processSensorContactConfig();
        loadFilterJsonCache();
        startDataContactInfo();
        processXmlGraphStatus();

        // 按名称查找视图 ID，用于对象引用与事件绑定
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // A 0 id means the name did not resolve, and the matching view is treated as absent.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The cast types are a precondition: a view found under one of these names but of another
        // class throws ClassCastException here, outside any try.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread below can hand view updates back to the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a value captured as final; it is
        // incremented in onClick and compared in the posted runnable, both on the main thread.
        final int[] clickSeq = new int[1];
        // Same file name that onResume opens, so the keys written on each action are what it reads
        // back.
        final SharedPreferences sp_prefs = getSharedPreferences("ExtEntityFileActivity", MODE_PRIVATE);

        // 初始化 UI
        if (tv != null) {
            // This text lasts only until onResume, which runs after onCreate and replaces it with
            // "idle" or the last saved action.
            tv.setText(scene == null ? "default" : scene);
        }

        // 初始化 Spinner
        if (sp != null) {
            // Three fixed entries; the selected text becomes selType, shown in the status and
            // stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // 绑定基础按钮事件
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Worked example: input "x", box checked, "beta" selected and rb_b
                            // checked give "Action: x enable=true type=beta mode=B"; with no
                            // spinner or no selection the type is "none".
                            final String input = (et != null) ? et.getText().toString() : "";
                            final boolean checked = (cb != null && cb.isChecked());
                            final String selType = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString() : "none";
                            final String selMode;
                            // With no RadioGroup the id is -1. getCheckedRadioButtonId() returns -1
                            // when no button is checked, which matches neither button and gives
                            // "none".
                            int selId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (selId == rbAId) {
                                selMode = "A";
                            } else if (selId == rbBId) {
                                selMode = "B";
                            } else {
                                selMode = "none";
                            }

                            // The checkbox state chooses which of the two helpers reruns on each
                            // click.
                            if (checked) {
                                refreshSqlFontData();
                            } else {
                                bindApiHomeEntity();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + checked + " type=" + selType + " mode=" + selMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() writes asynchronously; last_action_ts is a wall-clock value
                            // above 0, which onResume uses to tell a saved action from the default
                            // 0.
                            sp_prefs.edit()
                                    .putString("last_type", selType)
                                    .putString("last_mode", selMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click takes a new number before its worker starts, so a
                            // callback can tell whether a newer click has come since.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast term is 0 to 399
                                        // and the delay is 200 to 599 ms.
                                        int sleepTime = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(sleepTime);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only ends the sleep early; the callback is
                                    // still posted.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks get seq 1 and 2; when the
                                            // first callback runs, clickSeq[0] is 2, so it returns
                                            // and only the second one sets "ready" and hides the
                                            // progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ExtEntityFileActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // Any exception in the handler is only logged; updates made before it
                            // stay in place.
                            Log.w("ExtEntityFileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 绑定重试按钮
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only bindApiHomeEntity and sets a fixed status, without
                            // touching the saved preferences or the click counter.
                            bindApiHomeEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtEntityFileActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on first start and again on every return to the foreground, each time
     * replacing the status text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Because of this call, refreshSqlFontData runs twice on a first launch, once from
            // onCreate and once here.
            refreshSqlFontData();

            SharedPreferences sp = getSharedPreferences("ExtEntityFileActivity", MODE_PRIVATE);
            // Defaults matter: with no action saved the timestamp reads 0 and the status shows
            // "idle"; with last_action_ts 1000, type "beta" and mode "A" it shows "last=1000
            // type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // The view is found again by name because onCreate keeps its views only in locals
            // captured by the listeners, not in fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtEntityFileActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from the action handler when the box is checked;
     * like every helper it builds two new objects, calls init() on both before any other call, and
     * keeps neither.
     */
    private void refreshSqlFontData() {
        ModNotifyEntity refreshor = new ModNotifyEntity();
        XmListEntity cfg = new XmListEntity();
        refreshor.init();
        cfg.init();
        refreshor.runDevicePass();
        refreshor.idleLoopPass();
        refreshor.runComponentPass();
        cfg.relayComponent();
        cfg.cycleAbout();
        cfg.settle();
    }

    /**
     * Called from onCreate, from the action handler when the box is unchecked, and from the retry
     * button, so it may run many times in one Activity's life.
     */
    private void bindApiHomeEntity() {
        VipLoginData apiManager = new VipLoginData();
        XmListEntity updater = new XmListEntity();
        apiManager.init();
        updater.init();
        apiManager.validateLoginToken();
        apiManager.refreshLoginState();
        apiManager.updateSplashState();
        apiManager.clearModelNetwork();
        apiManager.syncProxyApi();
        updater.coolDown();
        updater.layoutPass();
        updater.loadConfig();
    }

    /**
     * Called only from onCreate; all three GenConfigEntity calls finish before the XmListEntity
     * sequence starts.
     */
    private void attachSplashSessionInfo() {
        GenConfigEntity resetter = new GenConfigEntity();
        XmListEntity initializer = new XmListEntity();
        resetter.init();
        initializer.init();
        resetter.prepareConfigState();
        resetter.applyDefaults();
        resetter.flushConfigCache();
        initializer.drainApi();
        initializer.refreshLocations();
        initializer.filterMod();
    }

    /**
     * Called only from onCreate; five AuxInfoData calls run first, then three on the XmListEntity.
     */
    private void startModuleChartInfo() {
        AuxInfoData validator = new AuxInfoData();
        XmListEntity fetcher = new XmListEntity();
        validator.init();
        fetcher.init();
        validator.queueOrderInfo();
        validator.layoutInfoSync();
        validator.reloadListInfo();
        validator.archiveReportInfo();
        validator.deliverReportInfo();
        fetcher.filterMod();
        fetcher.moduleSync();
        fetcher.syncApiBatch();
    }

    /**
     * Called only from onCreate; the ExtSortEntity sequence runs fully before the two XmListEntity
     * calls.
     */
    private void updateHelpPrivacyData() {
        ExtSortEntity authChecker = new ExtSortEntity();
        XmListEntity consentMgr = new XmListEntity();
        authChecker.init();
        consentMgr.init();
        authChecker.runSensorOnce();
        authChecker.runVipJsonOnce();
        authChecker.runEntityOnce();
        authChecker.runUserOnce();
        authChecker.runDoubleModFilter();
        consentMgr.publishReport();
        consentMgr.reportFlush();
    }

    /**
     * Here the XmListEntity sequence comes first and the AuxInfoData calls last, the reverse of
     * startModuleChartInfo.
     */
    private void createManagerCacheInfo() {
        XmListEntity behaviorTracker = new XmListEntity();
        AuxInfoData itemLoader = new AuxInfoData();
        behaviorTracker.init();
        itemLoader.init();
        behaviorTracker.applySettings();
        behaviorTracker.probeDevice();
        behaviorTracker.hold();
        behaviorTracker.loginRetry();
        behaviorTracker.applyConfig();
        behaviorTracker.quiet();
        itemLoader.clearInfoCache();
        itemLoader.mergeListRows();
        itemLoader.rebuildReportIndex();
    }

    /**
     * Called only from onCreate; three ExtComponentEntity calls, then three on the XmListEntity.
     */
    private void updateNetworkPayEntity() {
        ExtComponentEntity purchaseRecorder = new ExtComponentEntity();
        XmListEntity platformTracker = new XmListEntity();
        purchaseRecorder.init();
        platformTracker.init();
        purchaseRecorder.syncAppSetting();
        purchaseRecorder.idleLoop2b();
        purchaseRecorder.syncBaseSearch2();
        platformTracker.pollAbout();
        platformTracker.relayComponent();
        platformTracker.dispatchComponent();
    }

    /**
     * Called only from onCreate; six ProLayoutEntity calls run before four XmListEntity calls.
     */
    private void initResultProfileEntity() {
        ProLayoutEntity itemGenerator = new ProLayoutEntity();
        XmListEntity viewProvider = new XmListEntity();
        itemGenerator.init();
        viewProvider.init();
        itemGenerator.sizeToolbarLayout();
        itemGenerator.fillColumnBlock();
        itemGenerator.recurseColumnFrame();
        itemGenerator.balanceRowSpacing();
        itemGenerator.prepareSessionLayout();
        itemGenerator.computeHeaderLayout();
        viewProvider.reloadAbout();
        viewProvider.loginRetry();
        viewProvider.cycleAbout();
        viewProvider.entityPass();
    }

    /**
     * Called only from onCreate; four ModHelpEntity calls, then two on the XmListEntity.
     */
    private void initChatProfileInfo() {
        ModHelpEntity chatDataMgr = new ModHelpEntity();
        XmListEntity messageSyncer = new XmListEntity();
        chatDataMgr.init();
        messageSyncer.init();
        chatDataMgr.runAboutChain();
        chatDataMgr.runChatChain();
        chatDataMgr.runSessionHelpChain();
        chatDataMgr.runSensorHelpChain();
        messageSyncer.idleTick();
        messageSyncer.cycleAbout();
    }

    /**
     * Called only from onCreate; the VipManagerData calls finish before the XmListEntity sequence.
     */
    private void startScoreSearchList() {
        VipManagerData messageHistoryRecorder = new VipManagerData();
        XmListEntity chatSessionManager = new XmListEntity();
        messageHistoryRecorder.init();
        chatSessionManager.init();
        messageHistoryRecorder.filterModuleEntry();
        messageHistoryRecorder.pullVipJson();
        messageHistoryRecorder.idleSpin();
        messageHistoryRecorder.pauseBriefly();
        chatSessionManager.applyConfig();
        chatSessionManager.flushComponents();
        chatSessionManager.auxSync();
        chatSessionManager.applySettings();
    }

    /**
     * Called only from onCreate; six AuxCacheData calls run in this fixed order, then four
     * XmListEntity calls.
     */
    private void initHelperMessageConfig() {
        AuxCacheData userProfileManager = new AuxCacheData();
        XmListEntity searchHistoryRecorder = new XmListEntity();
        userProfileManager.init();
        searchHistoryRecorder.init();
        userProfileManager.loadCacheIndex();
        userProfileManager.refreshCacheEntries();
        userProfileManager.trimCache();
        userProfileManager.syncCacheStore();
        userProfileManager.validateCache();
        userProfileManager.closeCacheFile();
        searchHistoryRecorder.apiDispatch();
        searchHistoryRecorder.deviceRelay();
        searchHistoryRecorder.applyConfig();
        searchHistoryRecorder.reportFlush();
    }

    /**
     * Called only from onCreate; five CoreLocationEntity calls, then two on the XmListEntity.
     */
    private void processSensorContactConfig() {
        CoreLocationEntity devicePlatformChecker = new CoreLocationEntity();
        XmListEntity updateManager = new XmListEntity();
        devicePlatformChecker.init();
        updateManager.init();
        devicePlatformChecker.runCameraSyncCycle();
        devicePlatformChecker.runSortSyncCycle();
        devicePlatformChecker.runCommonCycle();
        devicePlatformChecker.runJsonSyncCycle();
        devicePlatformChecker.runColorCycle();
        updateManager.auxSync();
        updateManager.loadConfig();
    }

    /**
     * Called only from onCreate; three AuxConfigEntity calls, then four on the XmListEntity.
     */
    private void loadFilterJsonCache() {
        AuxConfigEntity passcodeChecker = new AuxConfigEntity();
        XmListEntity walletScreenManager = new XmListEntity();
        passcodeChecker.init();
        walletScreenManager.init();
        passcodeChecker.clearLoadedConfig();
        passcodeChecker.syncSessionConfig();
        passcodeChecker.pushStatusConfig();
        walletScreenManager.relayComponent();
        walletScreenManager.auxSync();
        walletScreenManager.coolDown();
        walletScreenManager.loadConfig();
    }

    /**
     * Called only from onCreate; five ProStyleData calls run before the two XmListEntity calls.
     */
    private void startDataContactInfo() {
        ProStyleData buttonDataManager = new ProStyleData();
        XmListEntity friendListManager = new XmListEntity();
        buttonDataManager.init();
        friendListManager.init();
        buttonDataManager.pauseStyleC();
        buttonDataManager.pauseStyleE();
        buttonDataManager.runGroupStyleSelf();
        buttonDataManager.pauseStyleB();
        buttonDataManager.runInfoStyleSyncTwice();
        friendListManager.relayAux();
        friendListManager.hold();
    }

    /**
     * Last helper in the onCreate chain, so it runs only if every earlier helper returned
     * normally; three ExtColorData calls, then three XmListEntity calls.
     */
    private void processXmlGraphStatus() {
        ExtColorData stringResolver = new ExtColorData();
        XmListEntity imageLoadTracker = new XmListEntity();
        stringResolver.init();
        imageLoadTracker.init();
        stringResolver.runComponentExtRefresh();
        stringResolver.runInfoAuxCycle();
        stringResolver.pauseNotifyMod();
        imageLoadTracker.searchBase();
        imageLoadTracker.relayComponent();
        imageLoadTracker.layoutPass();
    }
}
