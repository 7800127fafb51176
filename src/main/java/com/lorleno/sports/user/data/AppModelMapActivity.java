/*
 * Activity screen that loads a layout looked up by name, runs a fixed series of helper routines
 * and then wires an action button and a retry button. Every view is found through getIdentifier
 * and may be null, so each use is guarded. The action click saves the chosen type, the mode and a
 * timestamp to a private preferences file named after the class, and onResume reads those same
 * keys back into the status text. Each helper creates new local objects, always including an
 * XmListEntity, calls init on them and then a fixed run of methods. The activity keeps no fields,
 * so nothing carries over between helper calls.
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
 * AppModelMapActivity
 * Runs the initial data helpers and wires the action and retry buttons of its layout.
 */
public class AppModelMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout
        int layoutId = getResources().getIdentifier("app_activity_model_map", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; onCreate then only logs it and
        // carries on, and the null checks below cover any view that is not found.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppModelMapActivity", "Layout not found: app_activity_model_map");
        }

        // Parse intent/extras
        String scene = null;
        // scene stays null when there is no intent or no "scene" extra, and it is then logged and
        // shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppModelMapActivity", "AppModelMapActivity created, scene=" + (scene != null ? scene : "default"));

        // Initial load
        fetchPayBrowserDetail();
        // Together with the call above, these fifteen helpers run in this order on the UI thread
        // before any view is mapped. fetchPayBrowserDetail runs again in onResume, so a fresh
        // launch calls it twice.
        applyMapSystemCache();
        bindPluginAppList();
        renderSensorSortData();
        attachInfoScoreDetail();
        syncLogSortDetail();
        fetchChartSystemEntity();
        updateSqlMessageStatus();
        setupThemeGuideEntity();
        processCommonAboutConfig();
        updateJsonEditCache();
        renderSortResultCache();
        processStyleConfigEntity();
        setupXmlSortDetail();
        fetchMessageReportCache();

        // ===== INIT VIEWS (mapping only) =====
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        // Each id is 0 when the name is missing, and the ternary then skips findViewById and
        // leaves the view null. The locals are final so the click lambdas can capture them.
        final TextView tvStatus = tvStatusId != 0 ? findViewById(tvStatusId) : null;
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final EditText etInput = etInputId != 0 ? findViewById(etInputId) : null;
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final CheckBox cbEnable = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final Spinner spType = spTypeId != 0 ? findViewById(spTypeId) : null;
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final RadioGroup rgMode = rgModeId != 0 ? findViewById(rgModeId) : null;
        // The radio button ids are kept as ints because they are only compared with the group's
        // checked id. A missing name gives 0, which never equals a real id or View.NO_ID (-1).
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        // Posts results back to the UI thread
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the lambdas bump a counter even though captured locals must be
        // final. It is touched only on the main thread, by the click handler and the posted
        // runnable, so it needs no locking.
        final int[] clickSeq = new int[1];

        // Same name and mode as in onResume, so both read and write the same keys.
        final SharedPreferences sp = getSharedPreferences("AppModelMapActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // This text does not stay, because onResume runs right after onCreate and replaces it
            // with "idle" or the last saved action.
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // Once the adapter is set, the spinner starts on the first entry, "alpha", so the
            // action click reports type "none" only when the spinner is missing.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // ===== LISTENERS =====
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(v -> {
                    try {
                        // Each read falls back when its view is absent: empty text, unchecked,
                        // type "none", checked id -1.
                        String typed = (etInput != null) ? etInput.getText().toString() : "";
                        boolean checked = (cbEnable != null && cbEnable.isChecked());
                        String selType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                        String selMode = "none";
                        int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                        // Example: with no radio group, checkedId is -1, which matches neither id,
                        // so the mode stays "none".
                        if (checkedId == rbAId) selMode = "A";
                        else if (checkedId == rbBId) selMode = "B";

                        // The checkbox picks which single helper runs again: fetchPayBrowserDetail
                        // when ticked, applyMapSystemCache otherwise.
                        if (checked) {
                            fetchPayBrowserDetail();
                        } else {
                            applyMapSystemCache();
                        }

                        if (tvStatus != null) tvStatus.setText("Action: " + typed + " enable=" + checked + " type=" + selType + " mode=" + selMode);
                        // The progress view shown here is hidden again only by the delayed reset
                        // below.
                        if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);

                        // Persist user action for future resume
                        sp.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // Short random delay on a background thread, then reset the status on the UI thread
                        final int seq = ++clickSeq[0];
                        // The thread only waits and touches no views. All UI work is handed to
                        // mainHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random is in [0,1), so the cast gives 0 to 399 and the
                                    // pause lasts 200 to 599 ms. An interrupt just ends the pause
                                    // early.
                                    Thread.sleep(200 + (int)(Math.random() * 400));
                                } catch (InterruptedException ignored) { }
                                // Views may only be changed on the main thread, so the reset is
                                // posted to the handler bound to the main looper.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: two clicks leave clickSeq[0] at 2, so the
                                        // runnable from the first click (seq 1) returns here.
                                        if (seq != clickSeq[0]) return;
                                        // Every click starts its own thread, so rapid clicks each
                                        // schedule a reset, but only the latest click's one hides
                                        // the progress view.
                                        if (tvStatus != null) tvStatus.setText("AppModelMapActivity ready");
                                        if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // This catches only what is thrown on the UI thread inside this handler. A
                        // failure in the background thread does not reach it.
                        Log.w("AppModelMapActivity", "Action failed: " + e.getMessage());
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(v -> {
                    try {
                        // Retry runs only applyMapSystemCache. Unlike the action, it saves nothing
                        // and does not touch the progress view.
                        applyMapSystemCache();
                        if (tvStatus != null) tvStatus.setText("Retry");
                    } catch (Exception e) {
                        Log.w("AppModelMapActivity", "Retry failed: " + e.getMessage());
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This runs on every resume, including the first one right after onCreate.
            fetchPayBrowserDetail();
            // Restore last action state
            SharedPreferences sp = getSharedPreferences("AppModelMapActivity", MODE_PRIVATE);
            // A default of 0 means no action was ever saved, and lastTs > 0 below tells a stored
            // action from none.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // The view is looked up again because the views found in onCreate live only in local
            // variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // Example: after choosing beta and mode A, this shows "last=<epoch millis>
                // type=beta mode=A".
                if (lastTs > 0) tvStatus.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                else tvStatus.setText("idle");
            }
        } catch (Exception e) {
            // A failure in the helper or in the preference reads is logged, and the resume goes
            // on.
            Log.w("AppModelMapActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from the action click when the box is ticked. Each
     * call initialises both new objects first, then makes four calls on the data object and three
     * on the entity.
     */
    private void fetchPayBrowserDetail() {
        CorePluginData data = new CorePluginData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();

        data.refreshGenSearch();
        data.refreshGenEntities();
        data.refreshProSplash();
        data.refreshCoreUsers();
        entity.cycleAbout();
        entity.netSync();
        entity.settle();
    }

    /**
     * Also run by an unticked action click and by retry. Each call builds its own GenStyleEntity,
     * so it shares no state with processStyleConfigEntity.
     */
    private void applyMapSystemCache() {
        GenStyleEntity entity = new GenStyleEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();

        entity.runStyleCycle();
        entity.refreshStyles();
        entity.flushStyles();
        entity1.pollAbout();
        entity1.pushApi();
        entity1.coolDown();
    }

    /**
     * Six calls on the ProModelData and then three on the entity, all after both init calls.
     */
    private void bindPluginAppList() {
        ProModelData data = new ProModelData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();

        data.cacheModelQueries();
        data.dumpModelLog();
        data.commitModelBatch();
        data.parseModelInput();
        data.loadModelConfig();
        data.verifyModelSchema();
        entity.applyFilter();
        entity.breathe();
        entity.netSync();
    }

    /**
     * Four passes on the ModNotifyEntity run before the three entity calls.
     */
    private void renderSensorSortData() {
        ModNotifyEntity entity = new ModNotifyEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();

        entity.postNotifyUpdate();
        entity.runPluginPass();
        entity.noOpPass();
        entity.emptyPass();
        entity1.warmUp();
        entity1.cacheWarm();
        entity1.syncApiBatch();
    }

    /**
     * Six calls on the CoreModuleEntity run before three on the XmListEntity.
     */
    private void attachInfoScoreDetail() {
        CoreModuleEntity entity = new CoreModuleEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();

        entity.spinWaitThree();
        entity.refreshModuleState();
        entity.refreshVipJson();
        entity.refreshProFilters();
        entity.refreshModuleFilters();
        entity.refreshXmSensors();
        entity1.layoutPass();
        entity1.reloadAbout();
        entity1.pushApi();
    }

    /**
     * Five cycle calls on the CoreLocationEntity run, then four entity calls.
     */
    private void syncLogSortDetail() {
        CoreLocationEntity entity = new CoreLocationEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();

        entity.runAuxCycle();
        entity.runSortSyncCycle();
        entity.runCameraCycleB();
        entity.runJsonSyncCycle();
        entity.runGroupCycle();
        entity1.cacheWarm();
        entity1.publishReport();
        entity1.dispatchComponent();
        entity1.reloadAbout();
    }

    /**
     * Three calls on the XmSensorEntity, then four on the entity.
     */
    private void fetchChartSystemEntity() {
        XmSensorEntity entity = new XmSensorEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();

        entity.runReportChain();
        entity.runComponentPair();
        entity.idleMedium();
        entity1.applyFilter();
        entity1.cycleAbout();
        entity1.loadConfig();
        entity1.apiDispatch();
    }

    /**
     * The camera calls run open, prepare, sync and close, all inside this one method call.
     */
    private void updateSqlMessageStatus() {
        AppCameraData data = new AppCameraData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();

        data.openCameraSession();
        data.prepareCameraPreview();
        data.syncCameraSettings();
        data.closeCameraSession();
        entity.breathe();
        entity.dispatchComponent();
    }

    /**
     * Uses its own GenTeamData instance, separate from the one in setupXmlSortDetail.
     */
    private void setupThemeGuideEntity() {
        GenTeamData data = new GenTeamData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();

        data.loadTeamRoster();
        data.syncTeamScores();
        data.refreshTeamStats();
        data.cacheTeamData();
        entity.relayComponent();
        entity.refreshCache();
        entity.applyConfig();
        entity.relayAux();
    }

    /**
     * Three calls on the ProConfigData, then three on the entity.
     */
    private void processCommonAboutConfig() {
        ProConfigData data = new ProConfigData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();

        data.syncNetworkData();
        data.syncSearchData();
        data.loopOnly();
        entity.cacheWarm();
        entity.pushApi();
        entity.warmUp();
    }

    /**
     * Six calls on the BaseNetworkData run before the two entity calls.
     */
    private void updateJsonEditCache() {
        BaseNetworkData data = new BaseNetworkData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();

        data.processOrder();
        data.syncApiEntity();
        data.processProfiles();
        data.processEntities();
        data.idleWait();
        data.renderStyles();
        entity.entityPass();
        entity.cycleAbout();
    }

    /**
     * Four calls on the ProStyleData, then four on the entity.
     */
    private void renderSortResultCache() {
        ProStyleData data = new ProStyleData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();

        data.pauseStyleB();
        data.runSearchStyleSync();
        data.runStyleEntitySync();
        data.runGroupStyleSelf();
        entity.pushApi();
        entity.refreshCache();
        entity.sensorPass();
        entity.applySettings();
    }

    /**
     * Five calls on a new GenStyleEntity, then two on the XmListEntity.
     */
    private void processStyleConfigEntity() {
        GenStyleEntity entity = new GenStyleEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();

        entity.loadStyleDefaults();
        entity.prepareStyleLayout();
        entity.syncStyleColors();
        entity.refreshStyles();
        entity.finishStyleUpdate();
        entity1.drainApi();
        entity1.loadConfig();
    }

    /**
     * Six calls on the team list run, ending with publishTeamUpdate, and then four on the entity.
     */
    private void setupXmlSortDetail() {
        GenTeamData data = new GenTeamData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();

        data.prepareTeamList();
        data.sortTeamList();
        data.filterTeamList();
        data.mergeTeamResults();
        data.validateTeamData();
        data.publishTeamUpdate();
        entity.quiet();
        entity.loginRetry();
        entity.coolDown();
        entity.refreshCache();
    }

    /**
     * Six chain calls on the ModHelpEntity, then three on the entity.
     */
    private void fetchMessageReportCache() {
        ModHelpEntity entity = new ModHelpEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();

        entity.runModelHelpChain();
        entity.runSearchHelpChain();
        entity.idleLoopG();
        entity.runChatChain();
        entity.runUserTailChain();
        entity.runLocationHelpChain();
        entity1.applyFilter();
        entity1.warmUp();
        entity1.dispatchComponent();
    }
}
