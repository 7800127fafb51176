/*
 * Builds a screen whose layout and view ids are looked up by resource name at runtime, so any
 * missing resource becomes a null view that each later step checks for. onCreate first runs eleven
 * private helper routines. It then fills the status text and spinner and wires two buttons. The
 * action button reads the form, runs one of two helpers, saves its choices to shared preferences
 * and starts a short background wait that hands its result back to the main thread. onResume
 * reruns one helper and shows the last saved action. Each helper builds fresh objects, calls init
 * on them and then a fixed sequence of steps, so no helper keeps state between calls.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Activity that shows the optional "scene" extra and wires up the demo controls of its layout.
 */
public class GenAudioStyleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout with that name exists in this package. The
        // activity then only logs and carries on without a content view, so every view lookup
        // below has to tolerate a null result.
        int layout = getResources().getIdentifier("gen_activity_audio_style", "layout", getPackageName());
        if (layout != 0) {
            setContentView(layout);
        } else {
            android.util.Log.e("GenAudioStyleActivity", "Layout not found: gen_activity_audio_style");
        }

        // The extra is optional. With no intent or no "scene" string, scene stays null and is
        // logged and shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

    android.util.Log.d("GenAudioStyleActivity", "GenAudioStyleActivity created, scene=" + (scene != null ? scene : "default"));

    // These run synchronously on the main thread, in this order, before any view is wired, so
    // their cost adds to the time before the screen appears.
    createHelpServerEntity();
    refreshAudioNotifyStatus();
    renderFeedbackGuideEntity();
    renderStatusHomeCache();
    fetchBrowserDetailInfo();
    initDeviceSearchData();
    updateVideoSensorDetail();
    refreshPluginDataData();
    applyMediaHomeList();
    fetchAuthSensorStatus();
    fetchAboutBaseCache();

        // Every id is resolved by name. A result of 0 means the id is absent from the resources,
        // and the matching view is then treated as missing instead of being looked up.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());

        TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        View progress = idProgress != 0 ? findViewById(idProgress) : null;
        android.widget.EditText et = idEtInput != 0 ? (android.widget.EditText) findViewById(idEtInput) : null;
        android.widget.CheckBox cb = idCbEnable != 0 ? (android.widget.CheckBox) findViewById(idCbEnable) : null;

        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        android.widget.Spinner sp = idSpType != 0 ? (android.widget.Spinner) findViewById(idSpType) : null;
        android.widget.RadioGroup rg = idRgMode != 0 ? (android.widget.RadioGroup) findViewById(idRgMode) : null;

    // Final copies let the anonymous listeners below capture these views.
    final TextView self = tv;
    final View selfProgress = progress;
    final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    // A one-element array lets the listeners increment this counter, since captured locals must be
    // final. It counts clicks so that a delayed task can tell whether it still belongs to the
    // latest click.
    final int[] clickSeq = new int[1];
    // Mode 0 is MODE_PRIVATE. onResume opens the same file name, so the keys written on each click
    // are what it later shows.
    final android.content.SharedPreferences prefs = getSharedPreferences("GenAudioStyleActivity", 0);

        // onResume runs right after onCreate and rewrites this view, so the scene text is soon
        // replaced.
        if (self != null) self.setText(scene == null ? "default" : scene);

        if (sp != null) {
            // The spinner always offers the same three fixed labels. The click handler reads the
            // selected one back as text, or "none" if nothing is selected.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View b = findViewById(idBtnAction);
            if (b != null) {
                final android.widget.EditText et2 = et;
                final android.widget.CheckBox cb2 = cb;
                final android.widget.Spinner sp2 = sp;
                final android.widget.RadioGroup rg2 = rg;
                b.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(final android.view.View v) {
                        try {
                            String inputText = et2 != null ? et2.getText().toString() : "";
                            boolean enabled = cb2 != null && cb2.isChecked();
                            String selectedType = (sp2 != null && sp2.getSelectedItem() != null) ? sp2.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // is also used when the group is missing, so mode stays "none" in both
                            // cases.
                            int checkedId = rg2 != null ? rg2.getCheckedRadioButtonId() : -1;
                            if (checkedId == idRbA) mode = "A";
                            else if (checkedId == idRbB) mode = "B";

                            // Perform the actual work based on inputs
                            if (enabled) {
                                // The checkbox chooses which helper runs, and either one runs
                                // synchronously inside the click.
                                createHelpServerEntity();
                            } else {
                                refreshAudioNotifyStatus();
                            }

                            // Example: with input "hi", the box checked, "beta" selected and rb_b
                            // checked, the status becomes "Action: hi enable=true type=beta
                            // mode=B".
                            if (self != null) self.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            if (selfProgress != null) selfProgress.setVisibility(android.view.View.VISIBLE);

                            // Persist last action and run a background simulated task
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread. Only the latest click's one resets
                            // the text and hides the progress view.
                            final int seq = ++clickSeq[0];
                            // The wait runs off the main thread so the click returns at once.
                            // Views must not be touched from that thread, hence the post to
                            // mainHandler below.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms: Math.random() is in [0,1), so
                                        // times 400 and truncated it gives 0 to 399. An interrupt
                                        // just ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // mainHandler is bound to the main looper, so this runnable
                                    // updates the views on the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks set clickSeq to 1 and then
                                            // 2. When the first thread's runnable arrives, 1 != 2
                                            // and it returns, so the progress view stays visible
                                            // until the second one hides it.
                                            if (seq != clickSeq[0]) return;
                                            if (self != null) self.setText("GenAudioStyleActivity ready");
                                            if (selfProgress != null) selfProgress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception while reading the form, running the helper or starting
                            // the thread is logged with its message and not rethrown. The screen
                            // keeps whatever updates had already been made.
                            android.util.Log.w("GenAudioStyleActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View rb = findViewById(idBtnRetry);
            if (rb != null) {
                final TextView selfTv = tv;
                rb.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry the audio refresh behavior
                            refreshAudioNotifyStatus();
                            // This runs only after the helper returns. If the helper throws, the
                            // text is left unchanged and only the warning is logged.
                            if (selfTv != null) selfTv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("GenAudioStyleActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every return to the foreground, including right after onCreate, so
            // createHelpServerEntity runs twice on first launch.
            createHelpServerEntity();
            android.content.SharedPreferences prefs = getSharedPreferences("GenAudioStyleActivity", 0);
            // A timestamp of 0, the default when no click has been saved, selects the "idle" text.
            // Otherwise the type and mode from the last click are shown.
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again here because the locals from onCreate are out of scope.
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTv != 0 ? (TextView) findViewById(idTv) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("GenAudioStyleActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Builds one privacy entity and one media entity and calls init on both. It then runs six
     * privacy steps followed by four media steps in fixed order and keeps nothing after returning.
     */
    private void createHelpServerEntity() {
    ModPrivacyEntity privacyEntity = new ModPrivacyEntity();
    CoreMediaEntity mediaEntity = new CoreMediaEntity();

    privacyEntity.init();
    mediaEntity.init();

    privacyEntity.runExtSync();
    privacyEntity.runExtCoreCycle();
    privacyEntity.runContactLink();
    privacyEntity.runCoreEdit();
    privacyEntity.runExtCycleTwice();
    privacyEntity.runSessionBatch();

    mediaEntity.runMediaStageQ();
    mediaEntity.pauseMediaC();
    mediaEntity.runMediaStageI();
    mediaEntity.pauseMediaA();
    }

    /**
     * Follows the same pattern with a filter object: three filter steps, then three media steps.
     * The retry button also runs it, as does the action button when the checkbox is clear.
     */
    private void refreshAudioNotifyStatus() {
    XmFilterData filterData = new XmFilterData();
    CoreMediaEntity mediaEntity = new CoreMediaEntity();

    filterData.init();
    mediaEntity.init();

    filterData.runHomeStage();
    filterData.runIdleH();
    filterData.runVipStage();
    mediaEntity.runMediaStageP();
    mediaEntity.runMediaStageA();
    mediaEntity.runMediaStageI();
    }

    private void renderFeedbackGuideEntity() {
    VipEditData editData = new VipEditData();
    CoreMediaEntity mediaEntity = new CoreMediaEntity();

    editData.init();
    mediaEntity.init();

    editData.chainLogAdPo();
    editData.pauseTwo();
    editData.runAppSessionIh();
    editData.runCoreCoreA7Alt();
    editData.chainAppManagerAel();
    mediaEntity.runMediaStageM();
    mediaEntity.runMediaStageD();
    }

    private void renderStatusHomeCache() {
    ProContactEntity contactEntity = new ProContactEntity();
    CoreMediaEntity mediaEntity = new CoreMediaEntity();
    contactEntity.init();
    mediaEntity.init();
    contactEntity.resetXmFilter();
    contactEntity.checkPrivacyRules();
    contactEntity.verifyPrivacy();
    contactEntity.syncAppGroup();
    contactEntity.reloadVipLog();
    mediaEntity.runMediaStageS();
    mediaEntity.runMediaStageN();
    mediaEntity.runMediaStageL();
    mediaEntity.runMediaStageR();
    }

    /**
     * Drives GenContactData through five of its methods, several of which fan out into many
     * further calls, before three media steps.
     */
    private void fetchBrowserDetailInfo() {
    GenContactData contactData = new GenContactData();
    CoreMediaEntity mediaEntity = new CoreMediaEntity();
    contactData.init();
    mediaEntity.init();
    contactData.dataLoadCycle();
    contactData.dataLoadTwice();
    contactData.logFlushCycle();
    contactData.privacyFetchCycle();
    contactData.pauseCycleD();
    mediaEntity.runMediaStageF();
    mediaEntity.runMediaStageE();
    mediaEntity.runMediaStageR();
    }

    private void initDeviceSearchData() {
    XmLoginData loginData = new XmLoginData();
    CoreMediaEntity mediaEntity = new CoreMediaEntity();
    loginData.init();
    mediaEntity.init();
    loginData.syncVipApi();
    loginData.syncManagerStatus();
    loginData.pushCoreExtDouble();
    mediaEntity.runMediaStageT();
    mediaEntity.runMediaStageF();
    }

    private void updateVideoSensorDetail() {
    CoreCoreData coreData = new CoreCoreData();
    CoreMediaEntity mediaEntity = new CoreMediaEntity();
    coreData.init();
    mediaEntity.init();
    coreData.videoSensorStepOne();
    coreData.videoSensorStepTwo();
    coreData.videoSensorStepThree();
    mediaEntity.runMediaStageV();
    mediaEntity.runMediaStageM();
    mediaEntity.runMediaStageT();
    mediaEntity.runMediaStageR();
    }

    private void refreshPluginDataData() {
    AuxLocationData locationData = new AuxLocationData();
    CoreMediaEntity mediaEntity = new CoreMediaEntity();
    locationData.init();
    mediaEntity.init();
    locationData.refreshJsonData();
    locationData.refreshSessionAndContact();
    locationData.recurseBaseApp();
    locationData.refreshBaseAppData();
    locationData.refreshContactEntityTwice();
    mediaEntity.runMediaStageA();
    mediaEntity.runMediaPluginStep();
    mediaEntity.runMediaStageP();
    mediaEntity.runMediaStageC();
    }

    private void applyMediaHomeList() {
    // Uses a new CoreCoreData, separate from the one in updateVideoSensorDetail, so the six home
    // steps share nothing with the earlier sensor steps.
    CoreCoreData coreData = new CoreCoreData();
    CoreMediaEntity mediaEntity = new CoreMediaEntity();
    coreData.init();
    mediaEntity.init();
    coreData.mediaHomeStepOne();
    coreData.mediaHomeStepTwo();
    coreData.mediaHomeStepThree();
    coreData.mediaHomeStepFour();
    coreData.mediaHomeStepFive();
    coreData.mediaHomeStepSix();
    mediaEntity.runMediaStageA();
    mediaEntity.runMediaHomeStep();
    mediaEntity.runMediaStageE();
    mediaEntity.runMediaStageF();
    }

    private void fetchAuthSensorStatus() {
    ExtMatchData matchData = new ExtMatchData();
    CoreMediaEntity mediaEntity = new CoreMediaEntity();
    matchData.init();
    mediaEntity.init();
    matchData.callAuxLocationTwice();
    matchData.callCoreCoreOnce();
    matchData.callBaseStyleThrice();
    matchData.callAppGroupTwice();
    mediaEntity.runMediaStageF();
    mediaEntity.runMediaStageI();
    mediaEntity.runMediaStageV();
    mediaEntity.pauseMediaB();
    }

    private void fetchAboutBaseCache() {
    BaseAppData appData = new BaseAppData();
    CoreMediaEntity mediaEntity = new CoreMediaEntity();
    appData.init();
    mediaEntity.init();
    appData.runVipEditStageB();
    appData.runVipLogChain();
    appData.runVipEditGenStage();
    appData.runVipEditStage();
    mediaEntity.runMediaStageE();
    mediaEntity.runMediaStageJ();
    }

}
