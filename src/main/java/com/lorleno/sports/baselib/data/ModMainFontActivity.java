/*
 * Drives one screen whose layout and view ids are looked up by name at run time, so a missing
 * resource leaves its view null and the code skips it. On creation it runs fifteen private
 * routines in a fixed order; each creates two new collaborator objects, calls init on both, then
 * makes a fixed sequence of calls. The action and retry buttons later rerun two of those routines.
 * The action button also stores the chosen type, mode and a timestamp in private preferences, and
 * onResume reads them back into the status text. A click starts a short background wait whose
 * result is posted back to the main thread.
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
 * ModMainFontActivity
 * Main Activity controller: manages layout, UI event handlers and basic interactions.
 */
public class ModMainFontActivity extends Activity {

    /**
     * Loads the layout, runs the routines, then looks up views and wires the two buttons; all of
     * it runs on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name exists, in which case no content
        // view is set and only an error log records it.
        int layoutId = getResources().getIdentifier("mod_activity_main_font", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModMainFontActivity", "Layout not found: mod_activity_main_font");
        }

        String scene = null;
        // The scene extra is null when the launching intent lacks it, which is shown below as
        // "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ModMainFontActivity", "ModMainFontActivity created, scene=" + (scene != null ? scene : "default"));

        // These routines run synchronously and in this fixed order before any view is looked up;
        // startNetworkModelList runs again from onResume right after, so a first launch runs it
        // twice.
        startNetworkModelList();
        startApiSettingList();
        processServerSearchCache();
        loadFileJsonList();
        refreshHelpLocationEntity();
        updateHelpSocketDetail();
        processHelpCacheInfo();
        renderImageChartList();
        loadSessionTermsDetail();
        createSplashCameraDetail();
        applyFileAudioCache();
        setupLogMediaDetail();
        buildWidgetEditData();
        applyDataFileCache();
        startFilterChartDetail();

        // Resolve common view ids
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are not used to find views; they are only compared with the
        // checked id when a click is handled.
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view stays null when its id resolved to 0 or findViewById finds nothing, and every
        // later use checks for null first.
        final TextView tvStatus = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes increment a counter that a final local
        // int could not hold; it numbers clicks so that only the newest one clears the progress
        // view.
        final int[] clickSeq = new int[1];
        // Uses the same preferences file name that onResume reads, which is how the stored last
        // action reaches the status text.
        final SharedPreferences sp_pref = getSharedPreferences("ModMainFontActivity", MODE_PRIVATE);

        // onResume runs after onCreate and overwrites this text with the stored action or "idle",
        // so this scene text does not stay on screen.
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        // Setup spinner if present
        if (sp != null) {
            // With three fixed entries the first is selected by default, so a click reports
            // type=alpha unless the user picks another.
            ArrayAdapter<String> adp = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adp);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "", false and "none", so a click still
                            // works on a partial layout.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String selType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int modeRes = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId returns View.NO_ID when nothing is checked,
                            // which maps to "none"; if rb_b is checked the mode becomes "B".
                            String mode = modeRes == rbA ? "A" : (modeRes == rbB ? "B" : "none");

                            // The checkbox picks which routine runs again; either one runs on the
                            // main thread before the status text and the preferences are updated.
                            if (enabled) {
                                startNetworkModelList();
                            } else {
                                startApiSettingList();
                            }

                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + selType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // remember the last selection
                            sp_pref.edit().putString("last_type", selType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate async work
                            final int seq = ++clickSeq[0];
                            // Each click starts its own thread, and because Math.random lies in
                            // [0, 1) the wait is 200 to 599 ms.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // An interrupt only ends the wait early, and the post
                                        // below still happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ie) { }
                                    // View changes must happen on the main thread, so the result
                                    // is posted through a Handler bound to the main looper.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops stale completions: after two quick clicks
                                            // clickSeq[0] is 2, so the first thread's post sees
                                            // seq 1, returns, and the progress view stays visible
                                            // until the second post hides it.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ModMainFontActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the synchronous part of the click; the
                            // delayed work on the new thread runs after it has returned.
                            Log.w("ModMainFontActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only startApiSettingList and changes the status text; it does not touch the
        // progress view, the preferences or the click counter.
        if (retryBtnId != 0) {
            View rb = findViewById(retryBtnId);
            if (rb != null) {
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startApiSettingList();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModMainFontActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }


    /**
     * Runs from onCreate, from every onResume and from action clicks with the box checked; because
     * it builds new objects each time, those runs share nothing.
     */
    private void startNetworkModelList() {
        AppCameraData appCameraData = new AppCameraData();
        GenClientData genClientData = new GenClientData();
        appCameraData.init();
        genClientData.init();
        appCameraData.runModLogin();
        appCameraData.runExtView();
        appCameraData.runProComponent();
        appCameraData.runBaseExtensionC();
        genClientData.closeSessionTerms();
        genClientData.checkClientStatus();
    }


    /**
     * Shows the last stored action each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // One try covers everything, so a failure inside the routine also skips the status update
        // and is only logged.
        try {
            startNetworkModelList();
            SharedPreferences pref = getSharedPreferences("ModMainFontActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever stored, which gives "idle"; otherwise the
            // text reads like "last=<millis> type=beta mode=A".
            long last = pref.getLong("last_action_ts", 0);
            String lastType = pref.getString("last_type", "");
            String lastMode = pref.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("ModMainFontActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Shared by onCreate, action clicks with the box unchecked, and every retry click.
     */
    private void startApiSettingList() {
        ProFeedbackEntity proFeedbackEntity = new ProFeedbackEntity();
        GenClientData genClientData = new GenClientData();
        proFeedbackEntity.init();
        genClientData.init();
        proFeedbackEntity.textPollStep();
        proFeedbackEntity.commonLoginStep();
        proFeedbackEntity.settleBriefly();
        genClientData.queryServerSearch();
        genClientData.syncClientState();
        genClientData.closeSessionTerms();
        genClientData.notifyClientReady();
    }

    private void processServerSearchCache() {
        GenClientData genClientData = new GenClientData();
        VipDeviceData vipDeviceData = new VipDeviceData();
        genClientData.init();
        vipDeviceData.init();
        genClientData.closeSessionTerms();
        genClientData.queryServerSearch();
        genClientData.syncAudioBatch();
        genClientData.finishServerSearch();
        vipDeviceData.syncDeviceState();
        vipDeviceData.refreshDeviceInfo();
    }

    private void loadFileJsonList() {
        ProAdapterData proAdapterData = new ProAdapterData();
        GenClientData genClientData = new GenClientData();
        proAdapterData.init();
        genClientData.init();
        proAdapterData.loadProfileInfo();
        proAdapterData.idleWaitB();
        proAdapterData.fetchVideoRecords();
        proAdapterData.verifyLoginState();
        proAdapterData.idleWaitE();
        genClientData.refreshClientCache();
        genClientData.syncAudioBatch();
    }

    private void refreshHelpLocationEntity() {
        ProGuideEntity proGuideEntity = new ProGuideEntity();
        GenClientData genClientData = new GenClientData();
        proGuideEntity.init();
        genClientData.init();
        proGuideEntity.runGroupPairs();
        proGuideEntity.runFileIdle();
        proGuideEntity.idleThree();
        genClientData.loadClientConfig();
        genClientData.applyClientSettings();
        genClientData.checkClientStatus();
        genClientData.queryServerSearch();
    }

    private void updateHelpSocketDetail() {
        ProFeedbackEntity proFeedbackEntity = new ProFeedbackEntity();
        GenClientData genClientData = new GenClientData();
        proFeedbackEntity.init();
        genClientData.init();
        proFeedbackEntity.syncProfileTwice();
        proFeedbackEntity.pollDeviceState();
        proFeedbackEntity.feedbackRoundTrip();
        genClientData.finishServerSearch();
        genClientData.checkClientStatus();
    }

    private void processHelpCacheInfo() {
        BaseExtensionData baseExtensionData = new BaseExtensionData();
        GenClientData genClientData = new GenClientData();
        baseExtensionData.init();
        genClientData.init();
        baseExtensionData.resolveHelpCache();
        baseExtensionData.readHelpCacheEntry();
        baseExtensionData.writeHelpCacheEntry();
        baseExtensionData.clearHelpCache();
        genClientData.saveClientState();
        genClientData.refreshClientCache();
    }

    private void renderImageChartList() {
        BaseExtensionData baseExtensionData = new BaseExtensionData();
        GenClientData genClientData = new GenClientData();
        baseExtensionData.init();
        genClientData.init();
        baseExtensionData.drawChartTile();
        baseExtensionData.buildChartRows();
        baseExtensionData.scaleChartAxis();
        genClientData.reloadClientData();
        genClientData.releaseClientResources();
        genClientData.queryServerSearch();
        genClientData.saveClientState();
    }

    private void loadSessionTermsDetail() {
        AppCameraData appCameraData = new AppCameraData();
        GenClientData genClientData = new GenClientData();
        appCameraData.init();
        genClientData.init();
        appCameraData.runCoreProfileC();
        appCameraData.pollCoreText();
        appCameraData.runCoreGroupRetry();
        genClientData.validateClientData();
        genClientData.clearClientCache();
        genClientData.resetClientBuffer();
        genClientData.closeSessionTerms();
    }

    private void createSplashCameraDetail() {
        VipDeviceData vipDeviceData = new VipDeviceData();
        GenClientData genClientData = new GenClientData();
        vipDeviceData.init();
        genClientData.init();
        vipDeviceData.listStep();
        vipDeviceData.refreshGuide();
        vipDeviceData.loginHalfStep();
        vipDeviceData.waitShort();
        vipDeviceData.emptyWait();
        genClientData.checkClientStatus();
        genClientData.pollClientEvents();
    }

    /**
     * The ModLoginEntity calls nest: warmUpDeviceData itself runs runAdapterChain, so the adapter
     * chain runs twice here and warmUpFileData four times.
     */
    private void applyFileAudioCache() {
        ModLoginEntity modLoginEntity = new ModLoginEntity();
        GenClientData genClientData = new GenClientData();
        modLoginEntity.init();
        genClientData.init();
        modLoginEntity.spinGroupRecursive();
        modLoginEntity.warmUpDeviceData();
        modLoginEntity.runAdapterChain();
        modLoginEntity.runExtensionChain();
        modLoginEntity.spinPlayerRecursive();
        modLoginEntity.idleSpin();
        genClientData.prepareClientSession();
        genClientData.syncAudioBatch();
        genClientData.flushClientQueue();
        genClientData.syncClientState();
    }

    /**
     * Every CoreListEntity step finishes before the two GenClientData calls start.
     */
    private void setupLogMediaDetail() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenClientData genClientData = new GenClientData();
        coreListEntity.init();
        genClientData.init();
        coreListEntity.cameraSyncChain();
        coreListEntity.clientSouoTwice();
        coreListEntity.componentDeviceChain();
        coreListEntity.textVipChain();
        coreListEntity.guideFeedbackSyncTwice();
        genClientData.closeSessionTerms();
        genClientData.scheduleClientTask();
    }

    /**
     * The ExtFileData steps alternate with pause calls, and the GenClientData calls run only after
     * all of them.
     */
    private void buildWidgetEditData() {
        ExtFileData extFileData = new ExtFileData();
        GenClientData genClientData = new GenClientData();
        extFileData.init();
        genClientData.init();
        extFileData.syncCommonTask();
        extFileData.pauseTwoTicksB();
        extFileData.reloadCommonData();
        extFileData.pauseFourTicksC();
        genClientData.checkClientStatus();
        genClientData.resetClientBuffer();
        genClientData.updateClientProfile();
    }

    private void applyDataFileCache() {
        ProFeedbackEntity proFeedbackEntity = new ProFeedbackEntity();
        GenClientData genClientData = new GenClientData();
        proFeedbackEntity.init();
        genClientData.init();
        proFeedbackEntity.listProfileStep();
        proFeedbackEntity.pauseLong();
        proFeedbackEntity.syncProfileTwice();
        proFeedbackEntity.deviceAdapterTwice();
        proFeedbackEntity.videoStepCycle();
        genClientData.syncClientState();
        genClientData.refreshClientCache();
        genClientData.loadClientConfig();
    }

    /**
     * The three check groups are separated by spin calls, and the GenClientData calls follow the
     * last check group.
     */
    private void startFilterChartDetail() {
        VipTextEntity vipTextEntity = new VipTextEntity();
        GenClientData genClientData = new GenClientData();
        vipTextEntity.init();
        genClientData.init();
        vipTextEntity.runProAdapterChecks();
        vipTextEntity.spinFourTimes();
        vipTextEntity.runVipDetailChecks();
        vipTextEntity.spinFiveTimes();
        vipTextEntity.runCoreTextChecks();
        genClientData.applyClientSettings();
        genClientData.queryServerSearch();
        genClientData.notifyClientReady();
    }

}
