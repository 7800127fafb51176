/*
 * An Android screen that, when created, loads a layout found by name and runs fifteen private
 * helpers in a fixed order. Each helper creates its own entity objects as local variables, so no
 * helper shares entity state with another. onCreate then finds optional widgets by resource name
 * and wires an action button and a retry button. The action button reads the widget state, runs
 * one of two helpers, shows a summary, saves type, mode and a timestamp to SharedPreferences, and
 * schedules a delayed status reset. onResume runs one helper again and shows the saved values.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

/**
 * 使用的实体:
 * - CoreGroupEntity
 * - VipDeviceData
 * - CoreListEntity
 * - ProGuideEntity
 * - CoreTextEntity
 * - VipTextEntity
 * - AppDeviceData
 * - GenClientData
 * - ExtFileData
 * - CoreSensorEntity
 * - AppCameraData
 * - ProPluginData
 * - CoreLoginEntity
 */
public class XmEntityGroupActivity extends Activity {

    /**
     * Builds fresh CoreGroupEntity and GenClientData objects and calls init on both before any
     * other call. onCreate, onResume and the action button (when the checkbox is checked) all call
     * it, so nothing carries over between runs.
     */
    private void processPlayerListData() {
        CoreGroupEntity coreGroupEntity = new CoreGroupEntity();
        GenClientData genClientData = new GenClientData();
        coreGroupEntity.init();
        genClientData.init();
        coreGroupEntity.loadGroupMembers();
        coreGroupEntity.sortGroupMembers();
        coreGroupEntity.refreshGroupView();
        genClientData.refreshClientState();
        genClientData.syncClientCache();
        genClientData.loadClientConfig();
        genClientData.updateClientStatus();
    }

    /**
     * Calls init on both new objects first, then runs six GenClientData steps before the two
     * VipDeviceData steps. onCreate, the retry button and the action button (when the checkbox is
     * unchecked or missing) all call it.
     */
    private void attachHomeStyleEntity() {
        GenClientData genClientData = new GenClientData();
        VipDeviceData vipDeviceData = new VipDeviceData();
        genClientData.init();
        vipDeviceData.init();
        genClientData.prepareClientData();
        genClientData.checkClientSession();
        genClientData.resetClientBuffer();
        genClientData.pingClient();
        genClientData.updateClientStatus();
        genClientData.refreshClientState();
        vipDeviceData.emptyWaitLong();
        vipDeviceData.baseClientCycle();
    }

    /**
     * Initialises both objects, then runs all five sensor calls before the three client calls. Its
     * only call is in onCreate.
     */
    private void bindReportCameraData() {
        CoreSensorEntity coreSensorEntity = new CoreSensorEntity();
        GenClientData genClientData = new GenClientData();
        coreSensorEntity.init();
        genClientData.init();
        coreSensorEntity.refreshSensorLogin();
        coreSensorEntity.idleSensorOne();
        coreSensorEntity.loadSensorProfile();
        coreSensorEntity.loadSensorMessage();
        coreSensorEntity.syncSensorAdapter();
        genClientData.prepareClientData();
        genClientData.updateClientStatus();
        genClientData.flushClientQueue();
    }

    /**
     * Runs four camera calls, then two client calls, on objects created and initialised here. Its
     * only call is in onCreate.
     */
    private void updateChatLogDetail() {
        AppCameraData appCameraData = new AppCameraData();
        GenClientData genClientData = new GenClientData();
        appCameraData.init();
        genClientData.init();
        appCameraData.openCameraSession();
        appCameraData.idleFive();
        appCameraData.idleFourB();
        appCameraData.runProComponent();
        genClientData.pingClient();
        genClientData.syncClientCache();
    }

    /**
     * Follows the same pattern as the other helpers: both objects are created locally and get init
     * first, and the three plugin calls run before the three client calls.
     */
    private void attachCameraGroupData() {
        ProPluginData proPluginData = new ProPluginData();
        GenClientData genClientData = new GenClientData();
        proPluginData.init();
        genClientData.init();
        proPluginData.pingExtensionChain();
        proPluginData.runFeedbackChain();
        proPluginData.runDeviceSequence();
        genClientData.checkClientSession();
        genClientData.syncClientCache();
        genClientData.validateClientToken();
    }

    /**
     * Runs the six AppDeviceData calls before the three client profile calls, which go apply,
     * cache, release in that order.
     */
    private void applyProfileCacheDetail() {
        AppDeviceData appDeviceData = new AppDeviceData();
        GenClientData genClientData = new GenClientData();
        appDeviceData.init();
        genClientData.init();
        appDeviceData.idleTwoDevice();
        appDeviceData.idleFiveDevice();
        appDeviceData.runVipDeviceI39();
        appDeviceData.runBaseExtensionDevice();
        appDeviceData.runGenClientCycle();
        appDeviceData.runCoreSensor();
        genClientData.applyClientProfile();
        genClientData.cacheClientProfile();
        genClientData.releaseClientProfile();
    }

    /**
     * Runs the six CoreTextEntity chain steps in the fixed order N, B, T, J, Ae, An, then four
     * client calls.
     */
    private void buildHtmlSocketConfig() {
        CoreTextEntity coreTextEntity = new CoreTextEntity();
        GenClientData genClientData = new GenClientData();
        coreTextEntity.init();
        genClientData.init();
        coreTextEntity.chainStepN();
        coreTextEntity.chainStepB();
        coreTextEntity.chainStepT();
        coreTextEntity.chainStepJ();
        coreTextEntity.chainStepAe();
        coreTextEntity.chainStepAn();
        genClientData.buildClientRequest();
        genClientData.resetClientBuffer();
        genClientData.prepareClientData();
        genClientData.clearClientCache();
    }

    /**
     * Runs five list calls, then refreshes the client token before it refreshes state and applies
     * the profile.
     */
    private void applyTokenHomeStatus() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenClientData genClientData = new GenClientData();
        coreListEntity.init();
        genClientData.init();
        coreListEntity.feedbackLoginChain();
        coreListEntity.loadListItems();
        coreListEntity.deviceTwiceSync();
        coreListEntity.refreshListView();
        coreListEntity.adapterMatchAltChain();
        genClientData.refreshClientToken();
        genClientData.refreshClientState();
        genClientData.applyClientProfile();
    }

    /**
     * Runs three ExtFileData calls, then validates the client token before refreshing it.
     */
    private void bindResultLoginData() {
        ExtFileData extFileData = new ExtFileData();
        GenClientData genClientData = new GenClientData();
        extFileData.init();
        genClientData.init();
        extFileData.pauseThreeTicks();
        extFileData.dispatchViewEntity();
        extFileData.pauseFourTicksC();
        genClientData.validateClientToken();
        genClientData.refreshClientToken();
    }

    /**
     * Runs three GenClientData calls first, then four VipDeviceData calls, after both objects get
     * init.
     */
    private void renderDetailUserEntity() {
        GenClientData genClientData = new GenClientData();
        VipDeviceData vipDeviceData = new VipDeviceData();
        genClientData.init();
        vipDeviceData.init();
        genClientData.prepareClientData();
        genClientData.buildClientRequest();
        genClientData.resetClientBuffer();
        vipDeviceData.adapterStep();
        vipDeviceData.videoStep();
        vipDeviceData.syncFilesTwice();
        vipDeviceData.clientStep();
    }

    /**
     * Runs four VipTextEntity check calls, then flushes, clears and syncs the client data in that
     * order.
     */
    private void applySqlThemeInfo() {
        VipTextEntity vipTextEntity = new VipTextEntity();
        GenClientData genClientData = new GenClientData();
        vipTextEntity.init();
        genClientData.init();
        vipTextEntity.runVipDetailChecks();
        vipTextEntity.runAuxMessageCheck();
        vipTextEntity.runProAdapterChecks();
        vipTextEntity.runCoreTextChecks();
        genClientData.flushClientQueue();
        genClientData.clearClientCache();
        genClientData.syncClientCache();
    }

    /**
     * Runs a profile call, then opens, syncs and closes the camera session in that order, then
     * three client calls.
     */
    private void loadLogCoreData() {
        AppCameraData appCameraData = new AppCameraData();
        GenClientData genClientData = new GenClientData();
        appCameraData.init();
        genClientData.init();
        appCameraData.runCoreProfileB();
        appCameraData.openCameraSession();
        appCameraData.syncGenClient();
        appCameraData.closeCameraSession();
        genClientData.refreshClientState();
        genClientData.resetClientBuffer();
        genClientData.refreshClientToken();
    }

    /**
     * Runs three guide calls, then clears the client cache before finishing client setup.
     */
    private void renderConfigHelpEntity() {
        ProGuideEntity proGuideEntity = new ProGuideEntity();
        GenClientData genClientData = new GenClientData();
        proGuideEntity.init();
        genClientData.init();
        proGuideEntity.warmUpShort();
        proGuideEntity.runGroupPairs();
        proGuideEntity.runTextListPath();
        genClientData.clearClientCache();
        genClientData.finishClientSetup();
    }

    /**
     * Runs four VipDeviceData calls, then clears, sorts and flushes client data before refreshing
     * the token.
     */
    private void prepareChartMatchEntity() {
        VipDeviceData vipDeviceData = new VipDeviceData();
        GenClientData genClientData = new GenClientData();
        vipDeviceData.init();
        genClientData.init();
        vipDeviceData.baseClientCycle();
        vipDeviceData.alternateGuideCalls();
        vipDeviceData.baseClientProfile();
        vipDeviceData.deviceStep();
        genClientData.clearClientCache();
        genClientData.sortClientItems();
        genClientData.flushClientQueue();
        genClientData.refreshClientToken();
    }

    /**
     * Runs three login-entity calls, then refreshes the token, resets the buffer and pings the
     * client.
     */
    private void bindChatTokenStatus() {
        CoreLoginEntity coreLoginEntity = new CoreLoginEntity();
        GenClientData genClientData = new GenClientData();
        coreLoginEntity.init();
        genClientData.init();
        coreLoginEntity.refreshExtViewTwice();
        coreLoginEntity.loadAuxPlayer();
        coreLoginEntity.syncProComponentData();
        genClientData.refreshClientToken();
        genClientData.resetClientBuffer();
        genClientData.pingClient();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, and the error is logged instead of throwing.
        int layoutId = getResources().getIdentifier("xm_activity_entity_group", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmEntityGroupActivity", "Layout not found: xm_activity_entity_group");
        }
        // Both a missing intent and a missing "scene" extra give null. The log line and the status
        // text then show "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmEntityGroupActivity", "XmEntityGroupActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run synchronously on the main thread in this order, before any widget is
        // wired. Because onResume follows onCreate, processPlayerListData runs twice at start.
        processPlayerListData();
        attachHomeStyleEntity();
        bindReportCameraData();
        updateChatLogDetail();
        attachCameraGroupData();
        applyProfileCacheDetail();
        buildHtmlSocketConfig();
        applyTokenHomeStatus();
        bindResultLoginData();
        renderDetailUserEntity();
        applySqlThemeInfo();
        loadLogCoreData();
        renderConfigHelpEntity();
        prepareChartMatchEntity();
        bindChatTokenStatus();

        // Optional UI wiring (best-effort, no crash if missing)
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 means the resource name is not defined, so the view stays null. Every later
        // use checks each view for null on its own.
        final android.widget.TextView tv = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText et = etId != 0 ? (android.widget.EditText) findViewById(etId) : null;
        final android.widget.CheckBox cb = cbId != 0 ? (android.widget.CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner sp = spId != 0 ? (android.widget.Spinner) findViewById(spId) : null;
        final android.widget.RadioGroup rg = rgId != 0 ? (android.widget.RadioGroup) findViewById(rgId) : null;

        // The Handler is tied to the main looper so that the background thread below can post UI
        // updates back to the main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array gives a mutable counter that the final-only anonymous classes can
        // share. The click listener increments it and the posted runnable reads it.
        final int[] clickSeq = new int[1];
        // The file name and MODE_PRIVATE match the preferences that onResume reads, so the keys
        // written on click appear there.
        final android.content.SharedPreferences prefs = getSharedPreferences("XmEntityGroupActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // The spinner offers only "alpha", "beta" and "gamma". typeValue is therefore one of
        // these, or "none" when the spinner or its selection is missing.
        if (sp != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String typeValue = sp != null && sp.getSelectedItem() != null
                                ? sp.getSelectedItem().toString()
                                : "none";
                            // checkedId is View.NO_ID (-1) when the group is missing or nothing is
                            // checked. Example: if rb_a is undefined, rbAId is 0, which never
                            // equals -1, so modeValue stays "none".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String modeValue = "none";
                            if (checkedId == rbAId) {
                                modeValue = "A";
                            } else if (checkedId == rbBId) {
                                modeValue = "B";
                            }

                            // enabled is false when the checkbox is missing, so in that case the
                            // click runs attachHomeStyleEntity.
                            if (enabled) {
                                processPlayerListData();
                            } else {
                                attachHomeStyleEntity();
                            }
                            if (tv != null) {
                                // Example: input "hi", checked box, "beta" selected and rb_a
                                // checked show "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + inputText + " enable=" + enabled
                            + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() saves in the background. A timestamp above 0 is what later
                            // tells onResume that at least one action happened.
                            prefs.edit()
                        .putString("last_type", typeValue)
                        .putString("last_mode", modeValue)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Reset the status on the main thread after a short random delay
                            final int seq = ++clickSeq[0];
                            // seq holds this click's number, taken before the thread starts, so
                            // each scheduled reset knows which click created it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the sleep is 200 plus 0 to
                                        // 399 ms after truncation, giving 200 to 599 ms. If the
                                        // thread is interrupted, the reset is simply posted early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A newer click raises clickSeq, so older resets
                                            // return here. Example: click 1 gets seq=1, and click
                                            // 2 sets clickSeq to 2 before the first delay ends;
                                            // the first reset sees 1 != 2 and skips, leaving only
                                            // the second to clear the status.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("XmEntityGroupActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the exception message is logged, and the listener stays
                            // attached for later clicks.
                            Log.w("XmEntityGroupActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs attachHomeStyleEntity and sets "Retry". It does not touch the progress view,
        // the preferences or the click counter.
        if (retryId != 0) {
            android.view.View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            attachHomeStyleEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmEntityGroupActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status view is looked up again here because onCreate kept its views in local
        // variables, not fields.
        try {
            processPlayerListData();
            android.content.SharedPreferences prefs = getSharedPreferences("XmEntityGroupActivity", MODE_PRIVATE);
            // The defaults are 0 and "". A timestamp of 0 shows "idle"; otherwise the text reads
            // like "last=<ts> type=gamma mode=none". Since onResume runs after onCreate, this
            // replaces the scene text set there.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // A failure in the helper or the lookups is logged. The screen keeps whatever status
            // text it already had.
            Log.w("XmEntityGroupActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
