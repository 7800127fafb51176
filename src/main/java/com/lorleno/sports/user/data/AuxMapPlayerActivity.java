/*
 * Builds a screen whose layout and views are looked up by resource name, so any missing resource
 * leaves that piece out instead of failing. Creation runs a fixed series of private helper
 * routines. Each one makes fresh local helper objects, calls init on each, then calls a set series
 * of their methods, so no state carries over between runs. Clicking the action button reads the
 * form, saves the last action into the "AuxMapPlayerActivity" preferences file, and shows progress
 * until a delayed background task posts back. onResume reads that same file to show the last
 * action.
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

public class AuxMapPlayerActivity extends Activity {
    /**
     * Follows the pattern shared by every helper routine here: both objects are created and given
     * init before any other call on them. Each run starts from newly built objects.
     */
    private void attachAuthPrivacyStatus() {

        GenConfigEntity configEntity = new GenConfigEntity();
        XmListEntity listEntity = new XmListEntity();

        configEntity.init();
        listEntity.init();

        configEntity.loadConfigState();
        configEntity.applyConfigState();

        configEntity.syncConfigState();
        configEntity.flushConfigState();

        listEntity.pollAbout();
        listEntity.applyFilter();

        listEntity.drainApi();
        listEntity.syncApiBatch();

    }

    private void attachViewMapData() {

        AppSessionData sessionData = new AppSessionData();
        XmListEntity listEntity = new XmListEntity();

        sessionData.init();
        listEntity.init();

        sessionData.prepareApiState();
        sessionData.prepareNotifyQueue();

        sessionData.prepareModelState();
        sessionData.prepareSettingsB();

        sessionData.prepareStyleState();
        sessionData.prepareCacheState();

        listEntity.netSync();
        listEntity.auxSync();

    }

    private void createLocationVideoData() {

        CoreModuleEntity moduleEntity = new CoreModuleEntity();
        XmListEntity listEntity = new XmListEntity();

        moduleEntity.init();
        listEntity.init();

        moduleEntity.refreshGenStyles();
        moduleEntity.prepareModule();

        moduleEntity.refreshVipJson();
        moduleEntity.warmUpLoop();

        listEntity.loadConfig();
        listEntity.deviceRelay();

        listEntity.refreshLocations();

    }

    private void fetchAuthXmlData() {

        CorePluginData pluginData = new CorePluginData();

        XmListEntity listEntity = new XmListEntity();

        pluginData.init();
        listEntity.init();

        pluginData.refreshProSplash();
        pluginData.refreshExtComponents();

        pluginData.spinWaitTwo();

        listEntity.syncApiBatch();
        listEntity.reportFlush();

        listEntity.coolDown();
        listEntity.hold();

    }

    private void fetchLoginReportData() {

        CoreReportData reportData = new CoreReportData();
        XmListEntity listEntity = new XmListEntity();

        reportData.init();
        listEntity.init();

        reportData.loadSensorReports();

        reportData.syncReportsThrice();
        reportData.refreshReportsB();

        reportData.pollNetworkTwice();
        reportData.loadAuxReports();

        reportData.flushReportsB();

        listEntity.sensorScan();
        listEntity.entityPass();

    }

    private void initCameraPrivacyConfig() {

        ProStyleData styleData = new ProStyleData();
        XmListEntity listEntity = new XmListEntity();

        styleData.init();
        listEntity.init();

        styleData.prepareStyle();
        styleData.pauseStyleA();

        styleData.pauseStyleE();
        listEntity.groupSync();

        listEntity.refreshLocations();
        listEntity.loadConfig();

    }

    private void initTokenAppStatus() {

        AppSettingEntity settingEntity = new AppSettingEntity();
        XmListEntity listEntity = new XmListEntity();

        settingEntity.init();
        listEntity.init();

        settingEntity.clearTempBuffers();
        settingEntity.commitGroupState();

        settingEntity.scheduleSnapshot();
        listEntity.reportFlush();

        listEntity.syncApiBatch();

    }

    private void prepareMainBaseConfig() {

        ExtMediaEntity mediaEntity = new ExtMediaEntity();
        XmListEntity listEntity = new XmListEntity();

        mediaEntity.init();
        listEntity.init();

        mediaEntity.pauseBriefly();
        mediaEntity.applyConfigRound();

        mediaEntity.primeSensors();

        listEntity.applyFilter();
        listEntity.loginRetry();

        listEntity.settle();

    }

    private void processProfileGroupInfo() {

        ExtSortEntity sortEntity = new ExtSortEntity();
        XmListEntity listEntity = new XmListEntity();

        sortEntity.init();
        listEntity.init();

        sortEntity.runApiOnce();
        sortEntity.runDoubleCache();

        sortEntity.runColorOnce();
        listEntity.moduleSync();

        listEntity.reloadAbout();

    }

    private void renderGuideHomeStatus() {

        XmListEntity listEntity = new XmListEntity();
        AuxInfoData infoData = new AuxInfoData();

        listEntity.init();
        infoData.init();

        listEntity.relayComponent();
        listEntity.idleTick();

        listEntity.publishReport();
        listEntity.layoutPass();

        listEntity.auxSync();
        infoData.rebuildProStyle();

        infoData.commitListInfo();

    }

    private void setupLogMapInfo() {

        VipLoginData loginData = new VipLoginData();
        XmListEntity listEntity = new XmListEntity();

        loginData.init();
        listEntity.init();

        loginData.syncAuxInfo();
        loginData.resetModelDefaults();

        loginData.refreshLoginState();
        loginData.syncInfoCache();

        loginData.probeSensorBatch();
        listEntity.dispatchComponent();

        listEntity.loadConfig();

    }

    private void setupXmlStyleCache() {

        ExtSortEntity sortEntity = new ExtSortEntity();
        XmListEntity listEntity = new XmListEntity();

        sortEntity.init();
        listEntity.init();

        sortEntity.runStyleOnce();
        sortEntity.spinFourTimes();

        sortEntity.idleOnceB();
        sortEntity.runDoubleStatus();

        sortEntity.runVipOnce();

        listEntity.groupSync();
        listEntity.auxSync();

        listEntity.probeDevice();
        listEntity.settle();

    }

    private void updateFilterResultCache() {

        XmAboutData aboutData = new XmAboutData();
        XmListEntity listEntity = new XmListEntity();

        aboutData.init();
        listEntity.init();

        aboutData.idleLoopG();
        aboutData.appSessionChain();

        aboutData.cameraSettingChain();
        aboutData.idleLoopD();

        aboutData.auxInfoChain();
        listEntity.settle();

        listEntity.layoutPass();
        listEntity.reloadAbout();

    }

    private void updateProfileThemeCache() {

        XmListEntity listEntity = new XmListEntity();

        AuxInfoData infoData = new AuxInfoData();

        listEntity.init();
        infoData.init();

        listEntity.sensorPass();
        listEntity.coolDown();

        listEntity.resetManager();
        listEntity.pushApi();

        infoData.notifyModuleInfo();
        infoData.pushLoginInfo();

        infoData.probeSearchData();

    }

    private void updateSessionSensorConfig() {

        CoreGroupData groupData = new CoreGroupData();
        XmListEntity listEntity = new XmListEntity();

        groupData.init();
        listEntity.init();

        groupData.runJsonSecondCycle();
        groupData.runXmListCycle();

        groupData.runXmlCycle();
        groupData.runVipJsonCycle();

        listEntity.dispatchComponent();
        listEntity.moduleSync();

        listEntity.netSync();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before anything else in onCreate, because the framework requires the superclass
        // call before the activity uses its window.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. The activity then keeps running
        // with no content view, and every view lookup below is guarded against that case.
        int layoutId = getResources().getIdentifier("aux_activity_map_player", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxMapPlayerActivity", "Layout not found: aux_activity_map_player");
        }

        // scene stays null when there is no extra, and the log and status text then print
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxMapPlayerActivity", "AuxMapPlayerActivity created, scene=" + (scene != null ? scene : "default"));

        // These routines run one after another, synchronously on the main thread, before any
        // listener is attached. Any time they take delays the first frame.
        initCameraPrivacyConfig();
        fetchAuthXmlData();

        updateProfileThemeCache();
        createLocationVideoData();

        fetchLoginReportData();
        setupXmlStyleCache();

        setupLogMapInfo();
        processProfileGroupInfo();

        attachViewMapData();
        prepareMainBaseConfig();

        updateSessionSensorConfig();
        initTokenAppStatus();

        updateFilterResultCache();
        attachAuthPrivacyStatus();

        renderGuideHomeStatus();

        // View IDs looked up by resource name
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the name is missing, and the matching view variable then stays null.
        // idRbA and idRbB are used only to compare against the checked radio id.
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named view has the stated widget type. They run outside any try,
        // so a mismatch would end onCreate.
        final TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // Bound to the main looper, so Runnables posted from the worker thread can safely change
        // views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array works as a mutable counter that the anonymous listeners can capture.
        // It is shared by every click on this screen instance.
        final int[] clickSeq = new int[1];
        // Same file name and keys as in onResume. That is how the last action survives leaving and
        // returning to the screen.
        final SharedPreferences sp = getSharedPreferences("AuxMapPlayerActivity", MODE_PRIVATE);

        // Show the scene in the status text
        if (tv != null) {
            // onResume runs right after onCreate and writes "idle" or the last action into this
            // view. This scene text is therefore replaced before the user normally sees it.
            tv.setText(scene != null ? scene : "default");
        }
        // Initialize spinner with a simple adapter
        if (spType != null) {
            // Three fixed items. A Spinner selects the first one by default, so the action reads
            // "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Action button: shows the UI state, shows progress, simulates async work
        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The catch only covers work on the click thread. Exceptions inside the
                        // worker thread or the posted Runnable are not caught here.
                        try {
                            // Read UI state
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            final int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: when rb_b is checked, modeId equals idRbB and mode is "B".
                            // When nothing is checked, getCheckedRadioButtonId returns View.NO_ID
                            // (-1), which matches neither id, so mode is "none".
                            final String mode = modeId == idRbA ? "A" : modeId == idRbB ? "B" : "none";

                            // The checkbox only decides which helper routine runs again, before
                            // the status text is updated.
                            if (enabled) {
                                initCameraPrivacyConfig();
                            } else {
                                fetchAuthXmlData();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // Progress stays visible until the posted Runnable for the latest
                            // click hides it.
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // Persist the last action
                            sp.edit()
                              .putString("last_type", type)
                              .putString("last_mode", mode)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();

                            // Simulate async work in background thread and update UI on the main thread
                            final int seq = ++clickSeq[0];
                            // Each click gets the next sequence number, so the first click is 1,
                            // the second 2, and so on. The worker thread sleeps, then hands the UI
                            // reset back to the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the added part is 0 to
                                        // 399 and the delay is 200 to 599 ms. An interrupt simply
                                        // cuts the wait short.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler rather than run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the most recent click resets the UI. Example:
                                            // two quick clicks give seq 1 and 2. When the first
                                            // worker finishes, clickSeq[0] is already 2, so it
                                            // returns and progress stays visible until the second
                                            // worker posts.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("AuxMapPlayerActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AuxMapPlayerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button
        if (idBtnRetry != 0) {
            // Retry reruns only fetchAuthXmlData and writes "Retry". It does not touch progress,
            // clickSeq or the saved preferences.
            View retry = findViewById(idBtnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchAuthXmlData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxMapPlayerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate on first launch, so initCameraPrivacyConfig runs twice in
        // a row then.
        super.onResume();
        try {
            initCameraPrivacyConfig();
            SharedPreferences sp = getSharedPreferences("AuxMapPlayerActivity", MODE_PRIVATE);
            // ts defaults to 0 when nothing was saved, and only that case shows "idle". Otherwise
            // the text looks like "last=<epoch ms> type=alpha mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate keeps it only in a local variable.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxMapPlayerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
