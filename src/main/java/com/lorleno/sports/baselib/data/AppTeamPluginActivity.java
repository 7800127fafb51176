/*
 * Android screen that sets up a layout found by name, runs fourteen helper routines in a fixed
 * order, and connects an action button and a retry button to optional status widgets. Each helper
 * creates its own data object, such as CoreCommonData or ProGuideEntity, with a new GenClientData,
 * calls init on both, and then makes a fixed series of calls on each, first on the data object and
 * then on GenClientData. Widgets are resolved by resource name and may be missing, so each use
 * checks for null. Action clicks store the last type, mode and time in this activity's private
 * preferences, and onResume reads them back into the status text.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;

public class AppTeamPluginActivity extends Activity {
    /**
     * Runs in onCreate, on every onResume, and on action clicks with the checkbox ticked. It
     * creates and initialises new objects on each call, so repeated runs share no state through
     * these locals.
     */
    private void applyHelpGroupStatus() {
        CoreCommonData coreCommonData = new CoreCommonData();
        GenClientData genClientData = new GenClientData();

        coreCommonData.init();
        genClientData.init();

        coreCommonData.runCommonCheck();
        coreCommonData.runCommonLoad();
        coreCommonData.runCommonReset();
        coreCommonData.runCommonFlush();

        genClientData.openClient();
        genClientData.bindClient();
        genClientData.closeClient();
        genClientData.resetClient();
    }

    
    /**
     * Runs all five GenClientData calls before the VipDeviceData calls. It is the helper used for
     * unticked action clicks and for every retry click.
     */
    private void updateListStatusDetail() {
        GenClientData genClientData = new GenClientData();
        VipDeviceData vipDeviceData = new VipDeviceData();

        genClientData.init();
        vipDeviceData.init();

        genClientData.pollClient();
        genClientData.clearClient();
        genClientData.saveClient();
        genClientData.restoreClient();
        genClientData.loadClient();

        vipDeviceData.baseClientCycle();
        vipDeviceData.emptyWait();
        vipDeviceData.clientStep();
        vipDeviceData.profileFeedback();
    }

    
    /**
     * Like every helper here, it calls init on both objects before any other method, and the
     * ExtFileData calls come before the GenClientData calls.
     */
    private void fetchWidgetFontStatus() {
        ExtFileData extFileData = new ExtFileData();
        GenClientData genClientData = new GenClientData();

        extFileData.init();
        genClientData.init();

        extFileData.syncMessageTask();
        extFileData.runLoginEntityTask();
        extFileData.syncCommonBatch();

        genClientData.syncClient();
        genClientData.checkClient();
    }

    
    private void fetchDeviceCoreData() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenClientData genClientData = new GenClientData();

        coreListEntity.init();
        genClientData.init();

        coreListEntity.fileSyncTwice();
        coreListEntity.listCheckChain();
        coreListEntity.adapterTokenChain();

        genClientData.openClient();
        genClientData.verifyClient();
        genClientData.updateClient();
        genClientData.refreshClient();
    }

    
    private void initStyleApiCache() {
        ExtFileData extFileData = new ExtFileData();
        GenClientData genClientData = new GenClientData();

        extFileData.init();
        genClientData.init();

        extFileData.syncVipTextBatch();
        extFileData.syncCameraSensor();
        extFileData.syncViewEntity();

        genClientData.clearClient();
        genClientData.cacheClient();
    }

    
    /**
     * The ProDeviceEntity calls run first. This helper's only GenClientData calls are stopClient
     * and then closeClient.
     */
    private void syncScoreWidgetCache() {
        ProDeviceEntity proDeviceEntity = new ProDeviceEntity();
        GenClientData genClientData = new GenClientData();

        proDeviceEntity.init();
        genClientData.init();

        proDeviceEntity.repeatDeviceSync();
        proDeviceEntity.idleSpin();
        proDeviceEntity.runFeedbackSequence();
        proDeviceEntity.repeatCommonSync();
        proDeviceEntity.runMessageSequence();

        genClientData.stopClient();
        genClientData.closeClient();
    }

    
    private void fetchPlayerBrowserList() {
        ExtFeedbackData extFeedbackData = new ExtFeedbackData();
        GenClientData genClientData = new GenClientData();

        extFeedbackData.init();
        genClientData.init();

        extFeedbackData.idleW();
        extFeedbackData.idleJ();
        extFeedbackData.runDetailPair();

        genClientData.cacheClient();
        genClientData.updateClient();
        genClientData.pollClient();
    }

    
    private void syncDbXmlList() {
        ProGuideEntity proGuideEntity = new ProGuideEntity();
        GenClientData genClientData = new GenClientData();

        proGuideEntity.init();
        genClientData.init();

        proGuideEntity.runTextListPath();
        proGuideEntity.runVideoPath();
        proGuideEntity.runPluginCommon();

        genClientData.saveClient();
        genClientData.applyClient();
        genClientData.updateClient();
    }

    
    private void applyContactSettingDetail() {
        ExtFeedbackData extFeedbackData = new ExtFeedbackData();
        GenClientData genClientData = new GenClientData();

        extFeedbackData.init();
        genClientData.init();

        extFeedbackData.runCameraPairX();
        extFeedbackData.runViewF();
        extFeedbackData.runSensorV();

        genClientData.bindClient();
        genClientData.openClient();
        genClientData.startClient();
    }

    
    /**
     * Makes five CoreListEntity calls in order before four GenClientData calls on its own new
     * instance.
     */
    private void buildLocationTermsCache() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenClientData genClientData = new GenClientData();

        coreListEntity.init();
        genClientData.init();

        coreListEntity.waitFiveRounds();
        coreListEntity.clientDeviceChain();
        coreListEntity.deviceGuideSyncTwice();
        coreListEntity.feedbackLoginChain();
        coreListEntity.profileGuideSyncTwice();

        genClientData.loadClient();
        genClientData.cacheClient();
        genClientData.flushClient();
        genClientData.pollClient();
    }

    
    /**
     * Same pattern as the others: creation, then init on both, then CoreLoginEntity calls, then
     * GenClientData calls.
     */
    private void prepareHomePlayerList() {
        CoreLoginEntity coreLoginEntity = new CoreLoginEntity();
        GenClientData genClientData = new GenClientData();

        coreLoginEntity.init();
        genClientData.init();

        coreLoginEntity.refreshCoreGroup();
        coreLoginEntity.checkClientProfile();
        coreLoginEntity.refreshAuxStatus();
        coreLoginEntity.syncCameraDevices();
        coreLoginEntity.syncProComponent();

        genClientData.syncClient();
        genClientData.resetClient();
        genClientData.saveClient();
        genClientData.refreshClient();
    }

    
    /**
     * The six ProPluginData calls run in order before the GenClientData calls. Any exception
     * thrown here ends onCreate, because onCreate catches nothing.
     */
    private void buildAudioLocationDetail() {
        ProPluginData proPluginData = new ProPluginData();
        GenClientData genClientData = new GenClientData();

        proPluginData.init();
        genClientData.init();

        proPluginData.recurseList();
        proPluginData.pauseOnce();
        proPluginData.runLoginTwice();
        proPluginData.pauseThree();
        proPluginData.pingExtensionChain();
        proPluginData.runViewSequence();

        genClientData.updateClient();
        genClientData.closeClient();
        genClientData.loadClient();
        genClientData.bindClient();
    }

    
    private void buildExtensionBaseData() {
        ProGuideEntity proGuideEntity = new ProGuideEntity();
        GenClientData genClientData = new GenClientData();

        proGuideEntity.init();
        genClientData.init();

        proGuideEntity.runPluginPath();
        proGuideEntity.runAdapterPairs();
        proGuideEntity.runFilePairs();

        genClientData.notifyClient();
        genClientData.cacheClient();
        genClientData.refreshClient();
    }

    
    private void startConfigLayoutDetail() {
        ExtVideoEntity extVideoEntity = new ExtVideoEntity();
        GenClientData genClientData = new GenClientData();

        extVideoEntity.init();
        genClientData.init();

        extVideoEntity.refreshTextCycle();
        extVideoEntity.prepareVideoPlugin();
        extVideoEntity.rebuildProfileChain();
        extVideoEntity.resyncListComponents();

        genClientData.prepareClient();
        genClientData.updateClient();
    }

    @Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier gives 0 for an unknown layout name. The screen then stays without content,
        // every later lookup finds no view, and each widget branch is skipped.
        int layoutId = getResources().getIdentifier("app_activity_team_plugin", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AppTeamPluginActivity", "Layout not found: app_activity_team_plugin");
        }
        // An intent without a "scene" extra leaves scene null, which is shown as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("AppTeamPluginActivity", "AppTeamPluginActivity created, scene=" + (scene != null ? scene : "default"));
        // All fourteen helpers run in sequence on the main thread before the views are wired, so
        // the screen is set up only after the last one returns.
        applyHelpGroupStatus();
        updateListStatusDetail();
        fetchWidgetFontStatus();
        fetchDeviceCoreData();
        initStyleApiCache();
        syncScoreWidgetCache();
        fetchPlayerBrowserList();
        syncDbXmlList();
        applyContactSettingDetail();
        buildLocationTermsCache();
        prepareHomePlayerList();
        buildAudioLocationDetail();
        buildExtensionBaseData();
        startConfigLayoutDetail();
        // Names resolve to 0 when the layout has no such id. The view variables below are then
        // null, and all later code checks for null before using them.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final android.widget.TextView tv = (tvId != 0) ? (android.widget.TextView) findViewById(tvId) : null;
        final android.view.View pb = (pbId != 0) ? findViewById(pbId) : null;
        final android.widget.EditText et = (etId != 0) ? (android.widget.EditText) findViewById(etId) : null;
        final android.widget.CheckBox cb = (cbId != 0) ? (android.widget.CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner sp = (spId != 0) ? (android.widget.Spinner) findViewById(spId) : null;
        final android.widget.RadioGroup rg = (rgId != 0) ? (android.widget.RadioGroup) findViewById(rgId) : null;
        // Posts from the background thread go through this handler so that view changes run on the
        // UI thread.
        final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Holds the number of the latest click in a one-element array, because locals captured by
        // anonymous classes must be final. Only the delayed callback whose number matches the
        // latest click resets the UI. Example: clicks numbered 3 and 4 in quick succession mean
        // callback 3 returns early and callback 4 does the reset.
        final int[] clickSeq = new int[1];
        // The file name matches the one read in onResume, so stored actions survive leaving and
        // returning to the screen.
        final android.content.SharedPreferences sp0 = getSharedPreferences("AppTeamPluginActivity", MODE_PRIVATE);
        if (tv != null) { tv.setText(scene == null ? "default" : scene); }
        if (sp != null) {
            // Supplies three fixed labels. The stored type is one of these or "none".
            android.widget.ArrayAdapter<String> a = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(a);
        }
        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // When there is no radio group or no button is checked, NO_ID (-1)
                            // falls through both comparisons and the mode becomes "none".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // A ticked checkbox runs applyHelpGroupStatus. An unticked or missing
                            // checkbox runs updateListStatusDetail.
                            if (enabled) { applyHelpGroupStatus(); } else { updateListStatusDetail(); }
                            if (tv != null) { tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode); }
                            // The progress view stays visible until the matching delayed callback
                            // hides it, which happens only if no later click has raised the
                            // counter.
                            if (pb != null) { pb.setVisibility(android.view.View.VISIBLE); }
                            // All three keys are written in one apply() call, so they are queued
                            // together without blocking the click. The timestamp uses epoch
                            // milliseconds, and a value above 0 marks that an action has been
                            // recorded.
                            sp0.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Waits a short random delay off the main thread, then reports ready and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps for 200 to 599 ms, because the random part truncates
                                    // to 0 to 399. Interruption is ignored and the callback is
                                    // still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A stale callback from an earlier click exits here,
                                            // leaving the newer status text and progress view in
                                            // place.
                                            if (seq != clickSeq[0]) { return; }
                                            if (tv != null) { tv.setText("AppTeamPluginActivity ready"); }
                                            if (pb != null) { pb.setVisibility(android.view.View.GONE); }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any failure ends the rest of this click's steps and is only logged,
                            // so the preferences or the delayed reset may be skipped.
                            android.util.Log.w("AppTeamPluginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            android.view.View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry ignores the checkbox and always runs the unticked helper.
                            updateListStatusDetail();
                            if (tv != null) { tv.setText("Retry"); }
                        } catch (Exception e) {
                            android.util.Log.w("AppTeamPluginActivity", "Retry failed: " + e.getMessage());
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
            // Runs on each return to the screen, and also right after onCreate, because the
            // lifecycle calls onResume after every create.
            applyHelpGroupStatus();
            final android.content.SharedPreferences sp = getSharedPreferences("AppTeamPluginActivity", MODE_PRIVATE);
            final long lastTs = sp.getLong("last_action_ts", 0);
            final String lastType = sp.getString("last_type", "");
            final String lastMode = sp.getString("last_mode", "");
            final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final android.widget.TextView tv = (tvId != 0) ? (android.widget.TextView) findViewById(tvId) : null;
            // Overwrites the scene text from onCreate. For example, stored type "gamma" and mode
            // "B" give "last=<millis> type=gamma mode=B", and a missing timestamp (default 0)
            // gives "idle".
            if (tv != null) { tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle"); }
        } catch (Exception e) {
            // Failures in the helper or the preference read are logged, and the resume continues.
            android.util.Log.w("AppTeamPluginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
