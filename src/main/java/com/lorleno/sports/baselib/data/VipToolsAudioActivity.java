/*
 * Builds a screen whose layout and views are all found by resource name, so each view may be
 * absent and every use is null-checked. On creation it runs fourteen private helper routines once.
 * It then wires an action button and a retry button. The action click reads the input field,
 * checkbox, spinner and radio group, saves the chosen type, mode and a timestamp to class-named
 * preferences, and shows progress until a delayed background thread posts a "ready" state back to
 * the main thread. onResume reads those same preference keys back to show the last action.
 */
package com.lorleno.sports.baselib.data;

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
 * Keeps no fields: all per-screen state lives in final locals captured by the listeners in
 * onCreate, so it is rebuilt on each creation.
 */
public class VipToolsAudioActivity extends Activity {

    /**
     * Looks up each view once, captures them in the two click listeners, and runs the helper
     * routines before any view is touched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, which is why the result is
        // tested before setContentView.
        int layoutId = getResources().getIdentifier(
                "vip_activity_tools_audio",
                "layout",
                getPackageName()
        );
        // When the layout is missing the activity stays open with no content and only an error in
        // the log.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipToolsAudioActivity", "Layout not found: vip_activity_tools_audio");
        }

        // scene stays null when the intent has no "scene" extra, and both the log line and the
        // status text then fall back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipToolsAudioActivity", "VipToolsAudioActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper call below is independent: every one builds its own fresh objects and drops
        // them on return, so their order only matters for side effects inside those objects.
        refreshBaseXmlStatus();
        processCoreOrderInfo();
        renderMapProfileStatus();
        startPlayerUserEntity();
        createNetworkPayCache();
        createComponentPayInfo();
        buildHelperResultDetail();
        loadNotifyClientDetail();
        fetchDetailSortList();
        bindMainCoreStatus();
        updateListXmlConfig();
        refreshStyleModuleConfig();
        startEntityLoginDetail();
        updateUtilsTextInfo();

        // Views are looked up by name, so any of them may be missing from the layout.
        final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the named views have these widget types; a mismatch throws here,
        // outside any try block.
        final TextView tv = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = typeSpinnerId != 0 ? (Spinner) findViewById(typeSpinnerId) : null;
        final RadioGroup rgMode = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;
        // Bound to the main looper so that work posted from the background thread can touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter captured as final;
        // both the increment and the later comparison run on the main thread.
        final int[] clickSeq = new int[1];
        // The same preference file and keys are read again in onResume, which is how the last
        // action survives leaving and reopening the screen.
        final SharedPreferences prefs = getSharedPreferences("VipToolsAudioActivity", MODE_PRIVATE);

        // onResume runs after onCreate, so this scene text is soon replaced by either "idle" or
        // the last saved action.
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        // The spinner offers three fixed choices; its selected item becomes the "type" written to
        // the status and preferences.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        // Without a btn_action view no action listener is set, so nothing writes the preference
        // keys and onResume shows "idle".
        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty text, unchecked,
                            // "none" for the type and NO_ID for the mode group.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // With no radio group, checkedId is NO_ID (-1), which never equals a
                            // found id (positive) or a missing one (0), so mode stays "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // For example, if rb_b is the checked button, checkedId equals rbBId,
                            // the first test fails and mode becomes "B"; with neither checked it
                            // stays "none".
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox picks which helper runs: refreshBaseXmlStatus when
                            // checked, processCoreOrderInfo otherwise.
                            if (enabled) {
                                refreshBaseXmlStatus();
                            } else {
                                processCoreOrderInfo();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without blocking the click; the timestamp
                            // is what later makes onResume show "last=..." instead of "idle".
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread; fast repeat clicks overlap, and
                            // only the latest one sets "ready" and hides progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() * 400 truncates to 0..399, so the wait is
                                        // 200 to 599 ms; an interrupt just ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The thread only sleeps; view changes are posted to the main
                                    // handler because views may only be updated on the main
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // For example, two quick clicks give seq 1 and seq 2;
                                            // when the first thread's runnable runs, clickSeq[0]
                                            // is already 2, so it returns and leaves the progress
                                            // showing.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("VipToolsAudioActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception from the helpers, widget reads or preference edit ends
                            // this click with only a warning; steps done before the throw are not
                            // undone.
                            Log.w("VipToolsAudioActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry leaves progress visibility, the sequence counter and the preferences untouched.
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A throw from processCoreOrderInfo skips the "Retry" status text and
                            // only logs a warning.
                            processCoreOrderInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("VipToolsAudioActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs on first display and on every return to the screen, so refreshBaseXmlStatus runs again
     * each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            refreshBaseXmlStatus();
            SharedPreferences prefs = getSharedPreferences("VipToolsAudioActivity", MODE_PRIVATE);
            // A stored timestamp of 0, which is also the default when the key is absent, is
            // treated as "no action yet".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again here because the one found in onCreate is a local
            // captured only by the listeners.
            int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
            if (tv != null) {
                // For example, a saved type "beta", mode "A" and timestamp 1000 give "last=1000
                // type=beta mode=A"; with no saved action the text is "idle".
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("VipToolsAudioActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume, and by the action button when the checkbox is checked;
     * like every helper, it calls init() on both new objects before anything else.
     */
    private void refreshBaseXmlStatus() {
        ProFeedbackEntity feedbackEntity = new ProFeedbackEntity();
        GenClientData clientData = new GenClientData();
        feedbackEntity.init();
        clientData.init();
        feedbackEntity.loopCameraCapture();
        feedbackEntity.runGuideStep();
        feedbackEntity.idleFour();
        clientData.prepareClientTask();
        clientData.applyClientSettings();
        clientData.runClientCycle();
    }

    /**
     * Besides onCreate, this runs on each retry click and on action clicks with the checkbox
     * unchecked.
     */
    private void processCoreOrderInfo() {
        AppDeviceData vcData = new AppDeviceData();
        GenClientData clientData = new GenClientData();
        vcData.init();
        clientData.init();
        vcData.runVipDetail();
        vcData.runProPlugin();
        vcData.runCoreSensor();
        vcData.idleFiveDevice();
        vcData.runBaseExtensionDevice();
        vcData.runCoreCommonFox();
        clientData.updateClientCache();
        clientData.runClientCycle();
        clientData.validateClientData();
        clientData.clearClientBuffer();
    }

    /**
     * Called only from onCreate; the AuxPlayerEntity built here is separate from those in
     * createComponentPayInfo and updateUtilsTextInfo.
     */
    private void renderMapProfileStatus() {
        AuxPlayerEntity playerEntity = new AuxPlayerEntity();
        GenClientData clientData = new GenClientData();
        playerEntity.init();
        clientData.init();
        playerEntity.runDeviceIdle();
        playerEntity.runFeedbackCheckPlayer();
        playerEntity.runComponentCheck();
        playerEntity.runVideoSync();
        clientData.trackClientEvent();
        clientData.updateClientCache();
        clientData.refreshClientState();
        clientData.runClientCycle();
    }

    /**
     * Called only from onCreate; it uses its own CoreTextEntity, separate from the one in
     * refreshStyleModuleConfig.
     */
    private void startPlayerUserEntity() {
        CoreTextEntity textEntity = new CoreTextEntity();
        GenClientData clientData = new GenClientData();
        textEntity.init();
        clientData.init();
        textEntity.chainStepZ();
        textEntity.chainStepY();
        textEntity.chainStepText();
        clientData.bindClientSource();
        clientData.notifyClientListeners();
        clientData.releaseClientResources();
    }

    /**
     * Called only from onCreate; the fixed call order runs the four ProAdapterData calls before
     * the GenClientData ones.
     */
    private void createNetworkPayCache() {
        ProAdapterData adapterData = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        adapterData.init();
        clientData.init();
        adapterData.flushClientData();
        adapterData.updateExtensionState();
        adapterData.flushListEntries();
        adapterData.refreshViewState();
        clientData.loadClientConfig();
        clientData.checkClientStatus();
        clientData.runClientCycle();
        clientData.clearClientBuffer();
    }

    /**
     * Called only from onCreate, with its own AuxPlayerEntity that is discarded on return.
     */
    private void createComponentPayInfo() {
        AuxPlayerEntity playerEntity = new AuxPlayerEntity();
        GenClientData clientData = new GenClientData();
        playerEntity.init();
        clientData.init();
        playerEntity.runDetailRecurse();
        playerEntity.runVideoAltSync();
        playerEntity.runPlayerBuffer();
        playerEntity.idleTickPlayer();
        playerEntity.runAdapterSyncPlayer();
        playerEntity.runPlayerFinish();
        clientData.refreshClientState();
        clientData.updateClientCache();
        clientData.flushClientQueue();
        clientData.resetClientFlags();
    }

    /**
     * Called only from onCreate; all six ExtViewEntity calls run before the GenClientData updates.
     */
    private void buildHelperResultDetail() {
        ExtViewEntity viewEntity = new ExtViewEntity();
        GenClientData clientData = new GenClientData();
        viewEntity.init();
        clientData.init();
        viewEntity.notifyExtensionBatch();
        viewEntity.updateGenClient();
        viewEntity.notifyComponentFeed();
        viewEntity.refreshVideoOverlay();
        viewEntity.syncListEntries();
        viewEntity.syncGuideEntries();
        clientData.updateClientCache();
        clientData.notifyClientListeners();
    }

    /**
     * Called only from onCreate; each BaseExtensionData step runs in turn on the same instance
     * before the client calls.
     */
    private void loadNotifyClientDetail() {
        BaseExtensionData extensionData = new BaseExtensionData();
        GenClientData clientData = new GenClientData();
        extensionData.init();
        clientData.init();
        extensionData.loadExtensionData();
        extensionData.parseExtensionEntries();
        extensionData.mergeExtensionState();
        extensionData.validateExtensionCache();
        extensionData.notifyExtensionChange();
        extensionData.clearExtensionState();
        clientData.validateClientData();
        clientData.notifyClientListeners();
        clientData.syncClientSession();
    }

    /**
     * Called only from onCreate, with its own AppDeviceData separate from the one in
     * processCoreOrderInfo.
     */
    private void fetchDetailSortList() {
        AppDeviceData vcData = new AppDeviceData();
        GenClientData clientData = new GenClientData();
        vcData.init();
        clientData.init();
        vcData.recurseCoreGroup();
        vcData.runExtFileFour();
        vcData.runDeviceScan();
        vcData.runGenClientCycle();
        clientData.clearClientBuffer();
        clientData.saveClientState();
    }

    /**
     * Called only from onCreate; the CoreLoginEntity and GenClientData it builds are dropped on
     * return.
     */
    private void bindMainCoreStatus() {
        CoreLoginEntity loginEntity = new CoreLoginEntity();
        GenClientData clientData = new GenClientData();
        loginEntity.init();
        clientData.init();
        loginEntity.refreshCoreGroup();
        loginEntity.syncAppCamera();
        loginEntity.waitTick();
        loginEntity.checkClientProfile();
        clientData.syncClientSession();
        clientData.refreshClientState();
        clientData.loadClientConfig();
    }

    /**
     * Called only from onCreate; runs three CoreProfileData calls, then two GenClientData calls.
     */
    private void updateListXmlConfig() {
        CoreProfileData profileData = new CoreProfileData();
        GenClientData clientData = new GenClientData();
        profileData.init();
        clientData.init();
        profileData.loadProfileData();
        profileData.waitProfileTwo();
        profileData.loadProfileImage();
        clientData.scheduleClientSync();
        clientData.resetClientFlags();
    }

    /**
     * Called only from onCreate; the six chained CoreTextEntity steps run in this fixed order on
     * one instance.
     */
    private void refreshStyleModuleConfig() {
        CoreTextEntity textEntity = new CoreTextEntity();
        GenClientData clientData = new GenClientData();
        textEntity.init();
        clientData.init();
        textEntity.chainStepM();
        textEntity.chainStepX();
        textEntity.chainStepAc();
        textEntity.chainStepH();
        textEntity.chainStepB();
        textEntity.chainStepAg();
        clientData.loadClientConfig();
        clientData.updateClientCache();
        clientData.reloadClientProfile();
    }

    /**
     * Called only from onCreate; BaseClientData appears only in this helper.
     */
    private void startEntityLoginDetail() {
        BaseClientData baseClientData = new BaseClientData();
        GenClientData clientData = new GenClientData();
        baseClientData.init();
        clientData.init();
        baseClientData.initClientSession();
        baseClientData.syncClientData();
        baseClientData.finishClientLogin();
        clientData.prepareClientTask();
        clientData.refreshClientState();
        clientData.validateClientData();
    }

    /**
     * Called only from onCreate, with a third separate AuxPlayerEntity; it shares
     * runAdapterSyncPlayer, idleTickPlayer and runPlayerFinish with createComponentPayInfo.
     */
    private void updateUtilsTextInfo() {
        AuxPlayerEntity playerEntity = new AuxPlayerEntity();
        GenClientData clientData = new GenClientData();
        playerEntity.init();
        clientData.init();
        playerEntity.runAdapterSyncPlayer();
        playerEntity.runComponentCheck();
        playerEntity.runDeviceDetailSync();
        playerEntity.idleTickPlayer();
        playerEntity.runGroupSyncPlayer();
        playerEntity.runPlayerFinish();
        clientData.checkClientStatus();
        clientData.releaseClientResources();
    }

}
