/*
 * Runs a fixed sequence of sixteen private helper routines when the activity is created, then
 * wires optional widgets, found by resource name, to two click handlers. Every helper creates
 * fresh instances of one data or entity class plus an XmNotifyEntity, calls init on both, then
 * makes a fixed list of calls, and keeps nothing afterward. The action button reads the input,
 * checkbox, spinner and radio group, reruns one helper, and shows progress. It then records the
 * choice in the activity's private SharedPreferences and starts a short background delay that
 * hides progress on the main thread. onResume reads that record back to show the last action.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * mod_activity_match_server 对应的 Activity。
 *
 * 在 onCreate 中做一些示例初始化并尝试绑定布局中的控件。
 */
public class ModMatchServerActivity extends Activity {

    /**
     * Like every helper here, both objects are local, and init runs on each before any other call.
     * The ModMapData calls all come before the XmNotifyEntity calls, and neither object outlives
     * the method. Called only from onCreate, tenth in its sequence.
     */
    private void applyScoreHomeData() {
        ModMapData mapData = new ModMapData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        mapData.init();
        notifyEntity.init();
        mapData.runMapRouteCycle();
        mapData.runPrivacyMapCycle();
        mapData.runGroupMapCycle();
        mapData.runMainMapCycle();
        notifyEntity.syncCoreAuth();
        notifyEntity.syncChatModule();
        notifyEntity.refreshDeviceState();
        notifyEntity.syncPluginStatus();
    }

    /**
     * Called only from onCreate, fifteenth in its sequence. The BaseSplashEntity calls come first,
     * then two XmNotifyEntity calls.
     */
    private void attachAboutCommonInfo() {
        BaseSplashEntity splashEntity = new BaseSplashEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        splashEntity.init();
        notifyEntity.init();
        splashEntity.refreshCoreInfo();
        splashEntity.refreshSettings();
        splashEntity.refreshHtmlStatus();
        splashEntity.refreshDevices();
        notifyEntity.syncPlayerStats();
        notifyEntity.syncModMap();
    }

    /**
     * Called only from onCreate, eighth. startThemeChatDetail also uses CoreInfoEntity, but each
     * method builds its own instance and calls a different set of its methods.
     */
    private void attachEntityTeamStatus() {
        CoreInfoEntity coreInfoEntity = new CoreInfoEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        coreInfoEntity.init();
        notifyEntity.init();
        coreInfoEntity.bindAdapter();
        coreInfoEntity.refreshLocation();
        coreInfoEntity.pollServer();
        notifyEntity.syncChatModule();
        notifyEntity.refreshSplash();
        notifyEntity.refreshVipGraph();
        notifyEntity.syncCoreInfo();
    }

    /**
     * prepareCoreManagerConfig also uses XmGroupData, but each method makes its own instance, so
     * no object is shared between the two.
     */
    private void buildToolsHomeList() {
        XmGroupData groupData = new XmGroupData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        groupData.init();
        notifyEntity.init();
        groupData.loadSettings();
        groupData.pollDevice();
        groupData.linkGrid();
        groupData.sleepShort();
        groupData.syncDevice();
        groupData.startCamera();
        notifyEntity.syncVipPlugin();
        notifyEntity.syncMainConfig();
        notifyEntity.syncNotifyState();
        notifyEntity.refreshBrowser();
    }

    private void createSortMessageConfig() {
        ProMainEntity proMainEntity = new ProMainEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        proMainEntity.init();
        notifyEntity.init();
        proMainEntity.authLoop();
        proMainEntity.splashLoop();
        proMainEntity.baseSplashStep();
        proMainEntity.mainIdleB();
        notifyEntity.syncPlayerStats();
        notifyEntity.refreshChartFeed();
    }

    private void initLayoutMediaList() {
        VipSessionData sessionData = new VipSessionData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        sessionData.init();
        notifyEntity.init();
        sessionData.verifyAuth();
        sessionData.refreshSession();
        sessionData.syncModuleState();
        sessionData.broadcastAlerts();
        sessionData.adaptCoreAdapters();
        sessionData.startPlayback();
        notifyEntity.syncVipApi();
        notifyEntity.idleWait();
        notifyEntity.refreshSplash();
        notifyEntity.syncCoreAuth();
    }

    private void initTermsXmlInfo() {
        ExtDeviceData deviceData = new ExtDeviceData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        deviceData.init();
        notifyEntity.init();
        deviceData.htmlCameraSync();
        deviceData.baseRecurse();
        deviceData.listSyncTwice();
        deviceData.locationSyncTwice();
        notifyEntity.syncNotifyState();
        notifyEntity.syncVipGraph();
        notifyEntity.refreshVipGraph();
    }

    private void loadTermsSocketInfo() {
        AppTextEntity textEntity = new AppTextEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        textEntity.init();
        notifyEntity.init();
        textEntity.loadTextTerms();
        textEntity.pauseTextThreeB();
        textEntity.chatOne();
        textEntity.waitThreeText();
        textEntity.viewThree();
        notifyEntity.syncColorData();
        notifyEntity.refreshDeviceState();
        notifyEntity.refreshGroupMain();
    }

    private void prepareCoreManagerConfig() {
        XmGroupData groupData = new XmGroupData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        groupData.init();
        notifyEntity.init();
        groupData.pingServer();
        groupData.startCamera();
        groupData.idleWait();
        notifyEntity.idleTick();
        notifyEntity.refreshToken();
        notifyEntity.syncVipSetting();
    }

    private void prepareLogOrderConfig() {
        XmStyleEntity styleEntity = new XmStyleEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        styleEntity.init();
        notifyEntity.init();
        styleEntity.syncCacheServer();
        styleEntity.syncVipPluginStyle();
        styleEntity.syncBaseEntity();
        styleEntity.idleTickStyle();
        notifyEntity.idleTock();
        notifyEntity.refreshAuxClient();
        notifyEntity.refreshAdapter();
    }

    private void setupBrowserSystemInfo() {
        AppTextEntity textEntity = new AppTextEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        textEntity.init();
        notifyEntity.init();
        textEntity.systemThree();
        textEntity.pauseTextOne();
        textEntity.sqlOne();
        textEntity.privacyLoopFive();
        textEntity.viewThree();
        notifyEntity.refreshCacheCard();
        notifyEntity.refreshVipHtml();
    }

    /**
     * Called from three places: first in onCreate, from the action button when the checkbox is
     * checked, and on every onResume. On first launch it therefore runs twice, once from onCreate
     * and once from the resume that follows.
     */
    private void setupHelperWebStatus() {
        ExtComponentEntity componentEntity = new ExtComponentEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        componentEntity.init();
        notifyEntity.init();
        componentEntity.fetchClient();
        componentEntity.idleWait();
        componentEntity.handleSession();
        componentEntity.renderHtml();
        componentEntity.checkCamera();
        componentEntity.retryForever();
        notifyEntity.syncPlayerStats();
        notifyEntity.syncGenMain();
    }

    private void startLayoutMessageInfo() {
        GenMainData genMainData = new GenMainData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        genMainData.init();
        notifyEntity.init();
        genMainData.relayAuthDetail();
        genMainData.cascadeNotifyApp();
        genMainData.relayDetail();
        genMainData.cascadeMatch();
        genMainData.relayPlugin();
        notifyEntity.syncChatModule();
        notifyEntity.idleTock();
        notifyEntity.syncVipApi();
    }

    private void startThemeChatDetail() {
        CoreInfoEntity coreInfoEntity = new CoreInfoEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        coreInfoEntity.init();
        notifyEntity.init();
        coreInfoEntity.runAuthSequence();
        coreInfoEntity.drainQueue();
        coreInfoEntity.compareMatches();
        notifyEntity.refreshAdapter();
        notifyEntity.syncProSetting();
    }

    /**
     * Called second in onCreate, from the action button when the checkbox is unchecked or absent,
     * and from the retry button.
     */
    private void startWebGridCache() {
        XmCacheEntity cacheEntity = new XmCacheEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        cacheEntity.init();
        notifyEntity.init();
        cacheEntity.runProChain();
        cacheEntity.pauseThreeTicksB();
        cacheEntity.pauseFiveTicksB();
        notifyEntity.refreshChartFeed();
        notifyEntity.syncVipApi();
        notifyEntity.syncCoreAuth();
    }

    private void syncAboutPrivacyDetail() {
        VipSettingData settingData = new VipSettingData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        settingData.init();
        notifyEntity.init();
        settingData.queryVipSql();
        settingData.sendNotifications();
        settingData.prepareSettings();
        settingData.loadPluginSettings();
        settingData.plotGraphSettings();
        notifyEntity.syncColorData();
        notifyEntity.idleWait();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置布局
        int layoutId = getResources().getIdentifier("mod_activity_match_server", "layout", getPackageName());
        // getIdentifier returns 0 when this package has no layout of that name. The activity then
        // has no content view and only logs an error, and the later view lookups rely on their
        // null checks.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModMatchServerActivity", "Layout not found: mod_activity_match_server");
        }

        // 获取 Intent 的 scene 参数
        String scene = null;
        // getStringExtra gives null when the extra is absent; a null scene is logged and later
        // shown as "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ModMatchServerActivity", "ModMatchServerActivity created, scene=" + (scene == null ? "default" : scene));

        // 依次执行各初始化步骤

        setupHelperWebStatus();
        startWebGridCache();
        createSortMessageConfig();
        prepareCoreManagerConfig();
        buildToolsHomeList();
        syncAboutPrivacyDetail();
        initLayoutMediaList();
        attachEntityTeamStatus();
        initTermsXmlInfo();
        applyScoreHomeData();
        startThemeChatDetail();
        startLayoutMessageInfo();
        setupBrowserSystemInfo();
        loadTermsSocketInfo();
        attachAboutCommonInfo();
        prepareLogOrderConfig();

        // 尝试绑定布局中的常见控件并演示 UI 更新（若布局未提供则安全降级）
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        // 额外控件演示绑定
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are only compared with the radio group's checked id, never used to find
        // views.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Widgets are resolved once here and captured by the click handlers. A null widget makes
        // each use below fall back to a default value or skip the update.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // 主线程回调主句柄
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a counter held in a final
        // local. It numbers clicks so only the newest background task resets the UI.
        final int[] clickSeq = new int[1];
        // onResume reads the same preference file name.
        final SharedPreferences sp_ = getSharedPreferences("ModMatchServerActivity", MODE_PRIVATE);

        // This text is replaced when onResume runs right after onCreate, with either "idle" or the
        // last stored action.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // 如果存在 Spinner，提供一些示例数据
        if (sp != null) {
            // Fixed sample entries; the first, alpha, is what getSelectedItem returns until the
            // user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            android.view.View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets map to defaults: empty input, enabled false, type
                            // "none" and mode "none".
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            if (rg != null) {
                                int sel = rg.getCheckedRadioButtonId();
                                // getCheckedRadioButtonId returns -1 when nothing is checked,
                                // which matches neither id and leaves mode "none".
                                if (sel == rbAId) mode = "A";
                                else if (sel == rbBId) mode = "B";
                            }

                            // 简单分支：根据 CheckBox 状态选择执行的步骤
                            if (enabled) {
                                // If the chosen helper throws, the catch below logs it and this
                                // click skips the status text, progress, preferences and
                                // background task.
                                setupHelperWebStatus();
                            } else {
                                startWebGridCache();
                            }

                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // 将最近一次操作写入偏好，方便 onResume 检查或点击记录
                            sp_.edit().putString("last_type", selType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 模拟异步任务（非主线程），结束后回主线程更新 UI
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus an int from 0 to 399, so 200 to
                                        // 599 ms. An interrupt only ends the wait early, and the
                                        // post below still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // Views are touched only on the main thread, so the UI reset
                                    // is posted through the main-looper Handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ModMatchServerActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures from the helper or the widget reads; a null
                            // getMessage is logged as the text "null".
                            Log.w("ModMatchServerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 重试按钮
        if (btnRetryId != 0) {
            // Retry reruns only startWebGridCache and leaves progress, preferences and clickSeq
            // unchanged.
            android.view.View rb = findViewById(btnRetryId);
            if (rb != null) {
                rb.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // 重新执行一次 startWebGridCache
                            startWebGridCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModMatchServerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 示例：页面 resume 时根据偏好做一些轻量恢复
        try {
            // Runs on every resume, including the first one right after onCreate, before the
            // stored record is read.
            setupHelperWebStatus();
            SharedPreferences p = getSharedPreferences("ModMatchServerActivity", MODE_PRIVATE);
            // With no stored click, ts is 0 and the status shows "idle". Otherwise, for example,
            // ts 5000 with type beta and mode A shows "last=5000 type=beta mode=A".
            long ts = p.getLong("last_action_ts", 0);
            String lastType = p.getString("last_type", "");
            String lastMode = p.getString("last_mode", "");
            // The id is looked up again because the widgets resolved in onCreate were locals of
            // that method.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // Any exception from the helper or the view lookup is logged here, and the rest of the
            // resume continues normally.
            Log.w("ModMatchServerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
