/*
 * Runs a screen that loads its layout and widget IDs by resource name at runtime and shows an
 * optional "scene" intent extra in a status text. Twelve private helpers each build fresh helper
 * objects, call init on them and then make a fixed series of calls. onCreate runs all twelve once
 * in a set order, and the action button, the retry button and onResume run single ones again. The
 * action button reads the input widgets, saves the choice and a timestamp to a private preferences
 * file, and shows a loading view until a background thread posts back to the main thread after a
 * random delay. onResume reads the same preferences back into the status text.
 */
package com.lorleno.sports.user.entity;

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

public class CoreThemeHelpActivity extends Activity {

    /**
     * Creates a new BaseEntityData and a new VipLayoutData and calls init on both before any other
     * call. It then makes six calls on the first and two on the second, in this order. Both
     * objects are locals, so the activity keeps nothing from them once the method returns.
     */
    private void applyNetworkDbCache() {
        BaseEntityData baseEntityObj = new BaseEntityData();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        baseEntityObj.init();
        vipInstanceObj.init();
        baseEntityObj.loadBaseState();
        baseEntityObj.syncBaseStatus();
        baseEntityObj.refreshBaseCache();
        baseEntityObj.flushBaseQueue();
        baseEntityObj.resetBaseState();
        baseEntityObj.closeBaseSession();
        vipInstanceObj.resetThemeData();
        vipInstanceObj.clearDetailState();
    }

    private void applyResultCommonConfig() {
        VipAppData vipSubjectObj = new VipAppData();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        vipSubjectObj.init();
        vipInstanceObj.init();
        vipSubjectObj.noopStageF();
        vipSubjectObj.refreshComponentModel();
        vipSubjectObj.syncGenApi();
        vipInstanceObj.updateGridLayout();
        vipInstanceObj.warmUpCache();
        vipInstanceObj.releaseDetailData();
    }

    private void applyTokenSocketStatus() {
        ModProfileEntity modSubjectObj = new ModProfileEntity();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        modSubjectObj.init();
        vipInstanceObj.init();
        modSubjectObj.syncServerTwice();
        modSubjectObj.baseSettingsTwice();
        modSubjectObj.detailDataUpdate();
        modSubjectObj.idleWaitFour();
        vipInstanceObj.clearNetworkData();
        vipInstanceObj.refreshStyleState();
    }

    private void attachTokenLocationConfig() {
        XmMapData proClusterObj = new XmMapData();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        proClusterObj.init();
        vipInstanceObj.init();
        proClusterObj.chainNotifyBq();
        proClusterObj.chainProfileV6();
        proClusterObj.chainAppPs();
        vipInstanceObj.warmUpCache();
        vipInstanceObj.applyResultData();
    }

    private void bindFilterSplashList() {
        VipCacheEntity vipModelObj = new VipCacheEntity();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        vipModelObj.init();
        vipInstanceObj.init();
        vipModelObj.refreshAuxChatPair();
        vipModelObj.refreshProDbPair();
        vipModelObj.refreshBaseEdit();
        vipModelObj.refreshProTheme();
        vipInstanceObj.refreshStyleState();
        vipInstanceObj.syncProfileState();
    }

    /**
     * Called from three places: onCreate, the action button when the enable box is unchecked or
     * missing, and the retry button. Each call builds new objects, so repeated runs never reuse
     * instances from an earlier run.
     */
    private void bindLocationMapData() {
        AuxSplashEntity proModelObj = new AuxSplashEntity();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        proModelObj.init();
        vipInstanceObj.init();
        proModelObj.idleSplashI();
        proModelObj.syncSplashNotifyPro();
        proModelObj.syncSplashServer();
        proModelObj.syncSplashStyle();
        proModelObj.syncSplashResult();
        vipInstanceObj.idleComponent();
        vipInstanceObj.refreshLayoutEntry();
        vipInstanceObj.updateGridLayout();
        vipInstanceObj.clearDetailState();
    }

    private void buildDeviceSortList() {
        ProComponentData modServiceObj = new ProComponentData();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        modServiceObj.init();
        vipInstanceObj.init();
        modServiceObj.editBatchSync();
        modServiceObj.replayScoreUpdates();
        modServiceObj.runLocationSync();
        modServiceObj.refreshCameraChain();
        modServiceObj.flushLogRecursion();
        vipInstanceObj.refreshStyleState();
        vipInstanceObj.warmUpCache();
        vipInstanceObj.refreshServerState();
    }

    /**
     * Runs in onCreate, on every onResume, and from the action button when the enable box is
     * checked. Like every helper here, it starts with new objects and calls init on both before
     * the rest.
     */
    private void initPlayerLogList() {
        XmJsonEntity vipCompObj = new XmJsonEntity();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        vipCompObj.init();
        vipInstanceObj.init();
        vipCompObj.chainJsonRefresh();
        vipCompObj.chainScoreZh();
        vipCompObj.chainLayoutYd();
        vipCompObj.chainChatCounts();
        vipCompObj.editRecurse();
        vipCompObj.chainSessionNx();
        vipInstanceObj.notifyProData();
        vipInstanceObj.prepareSession();
    }

    private void prepareExtensionAboutDetail() {
        ExtPluginEntity vipModelObj = new ExtPluginEntity();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        vipModelObj.init();
        vipInstanceObj.init();
        vipModelObj.pluginStepA();
        vipModelObj.pluginStepG();
        vipModelObj.pluginLeafD();
        vipModelObj.pluginLoopA();
        vipModelObj.pluginLeafA();
        vipInstanceObj.resetXmBase();
        vipInstanceObj.refreshApiState();
        vipInstanceObj.loadTextData();
        vipInstanceObj.resetLayoutModel();
    }

    private void refreshConfigPayConfig() {
        VipNotifyEntity vipSubjectObj = new VipNotifyEntity();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        vipSubjectObj.init();
        vipInstanceObj.init();
        vipSubjectObj.processSessionQueue();
        vipSubjectObj.retryPayloadUpload();
        vipSubjectObj.buildStyleBundle();
        vipSubjectObj.prepareCacheEntries();
        vipSubjectObj.syncRemoteStatus();
        vipSubjectObj.warmUpCache();
        vipInstanceObj.noopLayout();
        vipInstanceObj.refreshServerState();
        vipInstanceObj.flushSessionData();
        vipInstanceObj.refreshApiEntity();
    }

    private void refreshSensorMapInfo() {
        ModNetworkData modFeatureObj = new ModNetworkData();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        modFeatureObj.init();
        vipInstanceObj.init();
        modFeatureObj.runPluginChain();
        modFeatureObj.runPluginSelfChain();
        modFeatureObj.runTextChain();
        vipInstanceObj.syncProfileLayout();
        vipInstanceObj.syncLayoutStatus();
        vipInstanceObj.flushCacheState();
        vipInstanceObj.loadTextData();
    }

    private void startReportSplashList() {
        CoreSystemEntity proModelObj = new CoreSystemEntity();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        proModelObj.init();
        vipInstanceObj.init();
        proModelObj.noopSystem();
        proModelObj.idleSystem();
        proModelObj.probeSystem();
        proModelObj.syncConfig();
        proModelObj.startService();
        proModelObj.loadConfig();
        vipInstanceObj.resetXmBase();
        vipInstanceObj.resetStyleState();
        vipInstanceObj.syncProfileLayout();
    }

    /**
     * Sets the layout, shows the scene, runs every helper once, resolves the widgets, then
     * installs the action and retry click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置主布局
        int modTokenId = getResources().getIdentifier("core_activity_theme_help", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists. In that case the activity
        // runs with no content view, and the null checks below decide which widget steps still
        // happen.
        if (modTokenId != 0) {
            setContentView(modTokenId);
        } else {
            Log.e("CoreThemeHelpActivity", "Layout not found: core_activity_theme_help");
        }

        // 轻量展示启动场景信息
        String vipServiceObj = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // A missing intent or a missing "scene" extra is logged as "default"; the same fallback is
        // used for the status text below.
        Log.d("CoreThemeHelpActivity", "CoreThemeHelpActivity created, scene=" + (vipServiceObj != null ? vipServiceObj : "default"));

        // The helpers run on the main thread in this fixed order. They sit outside any try block,
        // so an exception from one skips the remaining helpers and ends onCreate.
        initPlayerLogList();
        bindLocationMapData();
        attachTokenLocationConfig();
        refreshSensorMapInfo();
        applyNetworkDbCache();
        bindFilterSplashList();
        applyResultCommonConfig();
        startReportSplashList();
        buildDeviceSortList();
        applyTokenSocketStatus();
        prepareExtensionAboutDetail();
        refreshConfigPayConfig();

        // 精确绑定 ID（缺失则按 null 处理）
        int aiId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each ID is 0 when no resource of that name exists. A 0 ID is treated as a missing widget
        // everywhere below.
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int ediId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // findViewById is called only for a nonzero ID. A zero ID yields null without a lookup,
        // and every later use checks for null.
        TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        View pb = (pbId != 0) ? findViewById(pbId) : null;
        EditText di = (ediId != 0) ? (EditText) findViewById(ediId) : null;
        CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
        RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // A handler bound to the main looper lets the worker thread started by a click hand its
        // view changes back to the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a counter that a captured
        // local could not change. It holds the number of the latest action click and starts at 0.
        int[] clickSeq = new int[1];
        // The preferences file is private and named after the activity. The click handler writes
        // last_type, last_mode and last_action_ts here, and onResume reads the same keys.
        SharedPreferences prefs = getSharedPreferences("CoreThemeHelpActivity", MODE_PRIVATE);

        // onResume runs right after onCreate at launch, so its "idle" or "last=…" text replaces
        // this scene text straight away.
        if (tv != null) tv.setText(vipServiceObj != null ? vipServiceObj : "default");

        // 初始化 Spinner 数据
        if (sp != null) {
            // There are three fixed entries. The spinner starts at the first one, so the type
            // reads "alpha" until the user picks another.
            ArrayAdapter<String> vipElementObj = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            vipElementObj.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(vipElementObj);
        }

        // 主操作按钮点击事件
        if (aiId != 0) {
            View btn = findViewById(aiId);
            if (btn != null) {
                // Final copies for the listener to capture. Any of them may be null, and each is
                // checked where it is used.
                final EditText et = di;
                final CheckBox chk = cb;
                final Spinner vipState = sp;
                final RadioGroup rgMode = rg;
                final TextView vipFacadeObj = tv;
                final View vipData = pb;
                // Each click reads the widgets, runs one helper, updates the status, saves the
                // choice, and schedules a delayed reset of the loading view.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to empty text, enabled=false, type "none"
                            // and mode -1.
                            String aiRank = (et != null) ? et.getText().toString() : "";
                            boolean enabled = chk != null && chk.isChecked();
                            String comp = (vipState != null && vipState.getSelectedItem() != null) ? vipState.getSelectedItem().toString() : "none";
                            // For example, with rb_b checked, modeSel equals rbBId and the mode
                            // text is "B". With nothing checked, or no radio group, modeSel is
                            // NO_ID (-1), which matches neither ID, so the mode text is "none".
                            int modeSel = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String modeTxt = (modeSel == rbAId) ? "A" : (modeSel == rbBId) ? "B" : "none";

                            // 根据 enabled 选项执行不同流程
                            if (enabled) {
                                // A checked box runs initPlayerLogList; an unchecked or missing
                                // box runs bindLocationMapData.
                                initPlayerLogList();
                            } else {
                                bindLocationMapData();
                            }

                            // 更新 UI 状态
                            if (vipFacadeObj != null) vipFacadeObj.setText("Action: " + aiRank + " enable=" + enabled + " type=" + comp + " mode=" + modeTxt);
                            // The loading view shown here is hidden again only by the posted
                            // runnable of the most recent click.
                            if (vipData != null) vipData.setVisibility(View.VISIBLE);

                            // 保存最近一次操作
                            prefs.edit()
                                    .putString("last_type", comp)
                                    .putString("last_mode", modeTxt)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 模拟异步刷新，随后释放 Loading
                            int seq = ++clickSeq[0];
                            // The delay is 200 to 599 ms: Math.random() lies in [0,1), so the cast
                            // term is 0 to 399. An interrupt only cuts the sleep short, and the
                            // post still happens.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may be touched only on the main thread, hence the post.
                                    // Each click starts its own thread, and only the latest click's
                                    // one sets "ready" and hides the loading view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks take seq 1 and 2 and leave
                                            // clickSeq[0] at 2. The first click's runnable sees 1
                                            // ≠ 2 and returns; the second sets "ready".
                                            if (seq != clickSeq[0]) return;
                                            if (vipFacadeObj != null) vipFacadeObj.setText("CoreThemeHelpActivity ready");
                                            if (vipData != null) vipData.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged, and the steps after the
                            // failing one are skipped. For example, if the helper throws, the
                            // status text, the saved preferences and the loading view all stay as
                            // they were.
                            Log.w("CoreThemeHelpActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 重试按钮点击事件
        if (btnRetryId != 0) {
            // The retry button reruns bindLocationMapData and then sets "Retry". It touches
            // neither the preferences, the loading view nor the click counter.
            View b2 = findViewById(btnRetryId);
            if (b2 != null) {
                final TextView vipFacadeObj2 = tv;
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bindLocationMapData();
                            if (vipFacadeObj2 != null) vipFacadeObj2.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreThemeHelpActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and each time the activity comes back to the foreground. It reruns one
     * helper and rebuilds the status from the saved preferences.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 在返回页面时刷新数据与 UI
        try {
            // Unlike the helpers in onCreate, this call is inside the try, so a failure here is
            // only logged and also skips the status update.
            initPlayerLogList();
            SharedPreferences prefs = getSharedPreferences("CoreThemeHelpActivity", MODE_PRIVATE);
            // The default of 0 means no action has been saved yet, which gives "idle". After a
            // click, the text reads, for example, "last=<millis> type=alpha mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because the view references from onCreate were
            // locals and are gone.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView vipFacadeObj = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (vipFacadeObj != null) vipFacadeObj.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("CoreThemeHelpActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
