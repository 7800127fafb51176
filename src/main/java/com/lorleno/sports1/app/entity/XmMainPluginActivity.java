/*
 * Sets up an Android screen whose layout and widgets are found by resource name at run time, then
 * runs twelve private helpers in a fixed order. Each helper makes two local entity objects, calls
 * init() on both and then a set series of their methods. The action button reads the text field,
 * checkbox, spinner and radio group, runs one helper chosen by the checkbox, shows the choices and
 * stores type, mode and time in this activity's preferences. A worker thread then waits and posts
 * back to the main thread, and a shared click counter makes only the newest click reset the
 * status. onResume reruns one helper and shows the stored values.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;

public class XmMainPluginActivity extends Activity {

    /**
     * Both objects are locals, made fresh on each call and dropped on return, so this activity
     * keeps no entity between calls; init() on each comes before any other call on it. onCreate,
     * the unchecked branch of the action button and the retry button all run this helper.
     */
    private void applyExtensionComponentCache() {
        ProSettingEntity proSettingEntity = new ProSettingEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        proSettingEntity.init();
        xmNotifyEntity.init();
        proSettingEntity.dispatchNotify();
        proSettingEntity.applyDeviceMap();
        proSettingEntity.pauseF();
        xmNotifyEntity.refreshAppResult();
        xmNotifyEntity.refreshAuxClient();
        xmNotifyEntity.syncPlayerSettings();
        xmNotifyEntity.refreshToken();
    }
    /**
     * Same pattern as the other helpers: init() on both new objects, then every AuxHomeEntity
     * call, then the XmNotifyEntity calls, in this order; only onCreate calls it.
     */
    private void buildStyleServerInfo() {
        AuxHomeEntity auxHomeEntity = new AuxHomeEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        auxHomeEntity.init();
        xmNotifyEntity.init();
        auxHomeEntity.flushResultBatch();
        auxHomeEntity.notifyCacheBatch();
        auxHomeEntity.apiCallPair();
        auxHomeEntity.syncSessionPair();
        auxHomeEntity.jsonDataPair();
        xmNotifyEntity.refreshVipHtml();
        xmNotifyEntity.refreshAppChart();
        xmNotifyEntity.syncGroupData();
        xmNotifyEntity.refreshChartFeed();
    }
    /**
     * updateHelpHelperStatus also ends its AuxReportData series with pulseBaseEntities, but each
     * helper builds its own instance, and this class passes nothing from one to the other.
     */
    private void fetchInfoCommonStatus() {
        AuxReportData auxReportData = new AuxReportData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        auxReportData.init();
        xmNotifyEntity.init();
        auxReportData.idleStageF();
        auxReportData.settingPulse();
        auxReportData.authStage();
        auxReportData.pulseBaseEntities();
        xmNotifyEntity.syncDeviceInfo();
        xmNotifyEntity.syncVipSetting();
        xmNotifyEntity.refreshBrowser();
    }
    private void fetchSearchGraphInfo() {
        AppDetailData appDetailData = new AppDetailData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appDetailData.init();
        xmNotifyEntity.init();
        appDetailData.idleFour();
        appDetailData.loadXmViewSummary();
        appDetailData.loadChartDetail();
        appDetailData.refreshAuthDetail();
        appDetailData.loadProSettingsDetail();
        xmNotifyEntity.syncProSetting();
        xmNotifyEntity.idleStep();
        xmNotifyEntity.syncPlayerSettings();
        xmNotifyEntity.syncCoreAuth();
    }
    private void initAuthMediaDetail() {
        AppChartEntity appChartEntity = new AppChartEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appChartEntity.init();
        xmNotifyEntity.init();
        appChartEntity.recurseBaseModule();
        appChartEntity.loadCoreServer();
        appChartEntity.refreshVipSettings();
        appChartEntity.idleTick();
        xmNotifyEntity.syncModMap();
        xmNotifyEntity.syncProRules();
        xmNotifyEntity.idleSpin();
    }
    private void loadLocationHomeConfig() {
        VipSettingData vipSettingData = new VipSettingData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        vipSettingData.init();
        xmNotifyEntity.init();
        vipSettingData.mountComponents();
        vipSettingData.prepareSettings();
        vipSettingData.pickColorScheme();
        xmNotifyEntity.syncPluginStatus();
        xmNotifyEntity.refreshVipGraph();
    }

    private void refreshFeedbackScoreDetail() {
        BaseModuleData baseModuleData = new BaseModuleData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        baseModuleData.init();
        xmNotifyEntity.init();
        baseModuleData.runCameraTick();
        baseModuleData.idleWait();
        baseModuleData.runPrivacySync();
        xmNotifyEntity.syncVipPlugin();
        xmNotifyEntity.refreshAuxClient();
        xmNotifyEntity.idleTick();
        xmNotifyEntity.syncPlayerSettings();
    }
    private void refreshMessageToolsData() {
        AuxCameraData auxCameraData = new AuxCameraData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        auxCameraData.init();
        xmNotifyEntity.init();
        auxCameraData.refreshCameraStatus();
        auxCameraData.syncCameraConfig();
        auxCameraData.flushCameraCache();
        xmNotifyEntity.syncVipPlayer();
        xmNotifyEntity.syncPlayerInfo();
        xmNotifyEntity.syncCoreInfo();
        xmNotifyEntity.refreshMessageList();
    }
    /**
     * Runs in onCreate, again in onResume, which follows onCreate at first start, so twice before
     * any click, and on each action click while the checkbox is checked.
     */
    private void refreshVideoAdapterEntity() {
        VipSqlEntity vipSqlEntity = new VipSqlEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        vipSqlEntity.init();
        xmNotifyEntity.init();
        vipSqlEntity.maskPrivateData();
        vipSqlEntity.loadInfoRows();
        vipSqlEntity.buildRowCache();
        vipSqlEntity.prepareMainQuery();
        vipSqlEntity.formatTextRows();
        xmNotifyEntity.idleTock();
        xmNotifyEntity.syncVipSettingState();
        xmNotifyEntity.refreshChartCache();
        xmNotifyEntity.refreshGraphFeed();
    }
    private void renderSessionLayoutDetail() {
        CoreServerData coreServerData = new CoreServerData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        coreServerData.init();
        xmNotifyEntity.init();
        coreServerData.parseJson();
        coreServerData.refreshTokens();
        coreServerData.idleSpin();
        coreServerData.buildGraphView();
        xmNotifyEntity.syncVipSettingState();
        xmNotifyEntity.refreshChartCache();
        xmNotifyEntity.syncModMap();
    }
    private void updateHelpHelperStatus() {
        AuxReportData auxReportData = new AuxReportData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        auxReportData.init();
        xmNotifyEntity.init();
        auxReportData.chatPulse();
        auxReportData.authStage();
        auxReportData.groupStage();
        auxReportData.idleStageC();
        auxReportData.pulseBaseEntities();
        xmNotifyEntity.syncVipGraph();
        xmNotifyEntity.syncVipPlayer();
        xmNotifyEntity.refreshGroupMain();
        xmNotifyEntity.refreshVipGraph();
    }
    private void updateModelConfigCache() {
        BaseGroupData baseGroupData = new BaseGroupData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        baseGroupData.init();
        xmNotifyEntity.init();
        baseGroupData.loadGroupA();
        baseGroupData.loadGroupB();
        baseGroupData.loadGroupC();
        xmNotifyEntity.syncVipPlugin();
        xmNotifyEntity.refreshBrowser();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when the package has no resource of that name and type, so 0 is
        // how a missing layout shows up; then no content view is set, only an error is logged, and
        // later view lookups are expected to give null, which every use checks.
        int layoutId = this.getResources().getIdentifier("xm_activity_main_plugin", "layout", this.getPackageName());
        if (layoutId != 0) {
            this.setContentView(layoutId);
        } else {
            android.util.Log.e("XmMainPluginActivity", "Layout not found: xm_activity_main_plugin");
        }

        // A null intent and an intent without the "scene" extra both give null here, shown as
        // "default" in the log and the status text.
        String _scene = this.getIntent() != null ? this.getIntent().getStringExtra("scene") : null;
        android.util.Log.d("XmMainPluginActivity", "XmMainPluginActivity created, scene=" + (_scene != null ? _scene : "default"));

        // These twelve calls run synchronously on the main thread and outside any try, before any
        // view is looked up, so an exception from one ends onCreate without running the rest.
        refreshVideoAdapterEntity();
        applyExtensionComponentCache();
        renderSessionLayoutDetail();
        updateHelpHelperStatus();
        buildStyleServerInfo();
        updateModelConfigCache();
        refreshMessageToolsData();
        refreshFeedbackScoreDetail();
        fetchSearchGraphInfo();
        fetchInfoCommonStatus();
        initAuthMediaDetail();
        loadLocationHomeConfig();

        // find views: with nulls safe
        int idBtnAction = this.getResources().getIdentifier("btn_action", "id", this.getPackageName());
        int idTvStatus = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
        int idProgress = this.getResources().getIdentifier("progress_loading", "id", this.getPackageName());
        int idEtInput = this.getResources().getIdentifier("et_input", "id", this.getPackageName());
        int idCbEnable = this.getResources().getIdentifier("cb_enable", "id", this.getPackageName());
        int idBtnRetry = this.getResources().getIdentifier("btn_retry", "id", this.getPackageName());
        int idSpType = this.getResources().getIdentifier("sp_type", "id", this.getPackageName());
        int idRgMode = this.getResources().getIdentifier("rg_mode", "id", this.getPackageName());
        int idRbA = this.getResources().getIdentifier("rb_a", "id", this.getPackageName());
        int idRbB = this.getResources().getIdentifier("rb_b", "id", this.getPackageName());

        // An id that resolved to 0 gives null without calling findViewById; a resolved id can
        // still give null if the view is not in the current layout, so each view is null-checked
        // before use.
        android.widget.TextView tvStatus = idTvStatus != 0 ? (android.widget.TextView) this.findViewById(idTvStatus) : null;
        android.view.View progress = idProgress != 0 ? this.findViewById(idProgress) : null;
        android.widget.EditText et = idEtInput != 0 ? (android.widget.EditText) this.findViewById(idEtInput) : null;
        android.widget.CheckBox cb = idCbEnable != 0 ? (android.widget.CheckBox) this.findViewById(idCbEnable) : null;
        android.widget.Spinner sp = idSpType != 0 ? (android.widget.Spinner) this.findViewById(idSpType) : null;
        android.widget.RadioGroup rg = idRgMode != 0 ? (android.widget.RadioGroup) this.findViewById(idRgMode) : null;

        // Bound to the main looper so the worker thread can hand its view update back to the UI
        // thread, the only thread allowed to change views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array serves as a counter that the anonymous listener and runnables can
        // change, since they can only capture effectively final locals; it is read and written
        // only on the main thread, in the click handler and the posted runnable, so it needs no
        // lock.
        final int[] clickSeq = new int[1];
        // Mode 0 is Context.MODE_PRIVATE; onResume opens the same file name and reads the same
        // three keys written on each action click.
        final android.content.SharedPreferences sp_pref = this.getSharedPreferences("XmMainPluginActivity", 0);

        // This text is replaced almost at once, because onResume runs after onCreate and writes
        // either the stored action or "idle" to the same view.
        if (tvStatus != null) tvStatus.setText(_scene == null ? "default" : _scene);

        // Three fixed choices; once the adapter has items the first is selected, so type reads
        // "alpha" until the user changes it, and "none" only without a spinner or a selection.
        if (sp != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            android.view.View btnAction = this.findViewById(idBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back here: no text field gives an empty input,
                            // no checkbox counts as unchecked.
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // A missing group and a group with no checked button both give -1,
                            // which maps to "none" below.
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            // If rb_a or rb_b did not resolve, its id is 0, which never equals a
                            // real checked id or -1, so that branch just never matches.
                            final String mode = checkedId == idRbA ? "A" : (checkedId == idRbB ? "B" : "none");

                            // The checkbox picks the helper, which runs on the main thread before
                            // the status update: checked runs refreshVideoAdapterEntity, unchecked
                            // runs applyExtensionComponentCache.
                            if (enabled) {
                                refreshVideoAdapterEntity();
                            } else {
                                applyExtensionComponentCache();
                            }

                            // With input "abc", checkbox checked, "beta" selected and rb_b
                            // checked, this shows "Action: abc enable=true type=beta mode=B".
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // apply() returns at once and writes in the background; the timestamp
                            // is wall-clock milliseconds, always above 0, which onResume needs to
                            // tell a stored action from none.
                            sp_pref.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate processing on background thread, then update UI in a safe way
                            final int seq = ++clickSeq[0];
                            // A new thread is started for each click; nothing joins or cancels it,
                            // so fast clicks leave several running at once.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the extra part is 0 to
                                        // 399 and the delay 200 to 599 ms; an interrupt just ends
                                        // the wait early and the post still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click gets its own seq; e.g. clicks 1 and 2
                                            // within the delay: when click 1's runnable runs the
                                            // counter is 2, so it returns and only click 2's
                                            // runnable resets the status and hides the progress.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("XmMainPluginActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // Any exception from the helper or the widget calls is logged as a
                            // warning and the click handler returns; steps already done before it,
                            // such as showing the progress view, stay as they are.
                            android.util.Log.w("XmMainPluginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            android.view.View btnRetry = this.findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Runs the same helper as an unchecked action click, but stores
                            // nothing, shows no progress and starts no thread.
                            applyExtensionComponentCache();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("XmMainPluginActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Re-runs the entity refresh and shows the last stored action state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs each time the screen comes back to the front, including right after onCreate at
            // first start.
            refreshVideoAdapterEntity();

            // restore last known action state if needed
            android.content.SharedPreferences p = this.getSharedPreferences("XmMainPluginActivity", 0);
            // Defaults stand for "no action stored": ts 0 gives "idle"; a stored ts 12345 with
            // type beta and mode B gives "last=12345 type=beta mode=B".
            long ts = p.getLong("last_action_ts", 0L);
            String type = p.getString("last_type", "");
            String mode = p.getString("last_mode", "");

            // The view is looked up again because onCreate kept its references only in locals.
            int idTvStatus = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
            android.widget.TextView tvStatus = idTvStatus != 0 ? (android.widget.TextView) this.findViewById(idTvStatus) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0L ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("XmMainPluginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
