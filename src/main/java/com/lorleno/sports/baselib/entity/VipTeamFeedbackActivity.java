/*
 * Builds a feedback screen whose layout and widgets are looked up by resource name, so a missing
 * resource leaves its view null and the code skips it. onCreate runs twelve private helper
 * routines in a fixed order. Each helper creates fresh entity objects, calls init on them, then
 * calls a series of their methods, and keeps nothing afterwards. The action button reads the
 * input, checkbox, spinner and radio group, shows a summary with a progress view, and saves type,
 * mode and a timestamp to SharedPreferences. A worker thread then clears the progress view after a
 * random delay. onResume reads the same preference file and keys back into the status text, so the
 * two methods depend on sharing those names.
 */
package com.lorleno.sports.baselib.entity;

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

public class VipTeamFeedbackActivity extends Activity {

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button, so it can run many times. Each call builds new AuxLocationData and
     * CoreMediaEntity instances and calls init on both before any other method on them.
     */
    private void bindViewConfigEntity() {
        AuxLocationData supportEntity1 = new AuxLocationData();
        CoreMediaEntity mediaEntity2 = new CoreMediaEntity();
        supportEntity1.init();
        mediaEntity2.init();
        supportEntity1.refreshJsonEntityChain();
        supportEntity1.refreshMatchExtTwice();
        supportEntity1.refreshLoginData();
        supportEntity1.loadGenJsonEntity();
        supportEntity1.refreshMediaCore();
        supportEntity1.recurseThemeData();
        mediaEntity2.runMediaStageN();
        mediaEntity2.runMediaStageM();
        mediaEntity2.runMediaStageH();
    }
    /**
     * As in every helper here, both objects are locals, so no state carries from one call to the
     * next through this activity. Each object gets init before its other calls.
     */
    private void createDetailBaseConfig() {
        GenContactData infoEntity2 = new GenContactData();
        CoreMediaEntity mediaEntity1 = new CoreMediaEntity();
        infoEntity2.init();
        mediaEntity1.init();
        infoEntity2.pauseCycleA();
        infoEntity2.logFlushCycle();
        infoEntity2.privacyUpdateCycle();
        mediaEntity1.runMediaStageP();
        mediaEntity1.runMediaStageD();
    }
    private void fetchHelperFeedbackCache() {
        CoreMediaEntity mediaEntity2 = new CoreMediaEntity();
        VipHomeEntity vipEntity1 = new VipHomeEntity();
        mediaEntity2.init();
        vipEntity1.init();
        mediaEntity2.runMediaStageD();
        mediaEntity2.runMediaStageS();
        mediaEntity2.runMediaStageG();
        vipEntity1.runFilterStage();
        vipEntity1.runSessionSequence();
        vipEntity1.runCoreEntitySequence();
    }
    private void loadLocationNetworkDetail() {
        ProJsonData jsonEntity1 = new ProJsonData();
        CoreMediaEntity service2 = new CoreMediaEntity();
        jsonEntity1.init();
        service2.init();
        jsonEntity1.runStyleBatch();
        jsonEntity1.runLocationBatch();
        jsonEntity1.runJsonBatch();
        jsonEntity1.runStyleSync();
        jsonEntity1.runJsonSync();
        service2.runMediaStageM();
        service2.runMediaStageH();
        service2.runMediaStageU();
        service2.runMediaStageG();
    }
    private void refreshEntitySplashDetail() {
        ProPrivacyEntity proEntity1 = new ProPrivacyEntity();
        CoreMediaEntity service1 = new CoreMediaEntity();
        proEntity1.init();
        service1.init();
        proEntity1.spinFiveThird();
        proEntity1.syncFilterTwice();
        proEntity1.refreshSessionTwice();
        proEntity1.syncEditData();
        proEntity1.syncVipLog();
        service1.runMediaStageR();
        service1.runMediaStageQ();
    }
    private void refreshGuideMainCache() {
        CoreCacheEntity coreInEntity3 = new CoreCacheEntity();
        CoreMediaEntity utilEntity1 = new CoreMediaEntity();
        coreInEntity3.init();
        utilEntity1.init();
        coreInEntity3.runAppGroupCycle();
        coreInEntity3.runCoreDataOnce();
        coreInEntity3.idleLoop3();
        utilEntity1.runMediaStageQ();
        utilEntity1.runMediaStageO();
    }
    private void refreshImageVideoCache() {
        XmFilterData infoEntity3 = new XmFilterData();
        CoreMediaEntity service1 = new CoreMediaEntity();
        infoEntity3.init();
        service1.init();
        infoEntity3.runRecursiveContact();
        infoEntity3.runMatchIdle();
        infoEntity3.runSessionStage();
        service1.runMediaStageD();
        service1.runMediaStageF();
        service1.pauseMediaB();
    }
    private void renderCacheWebData() {
        ExtCoreEntity seriesEntity1 = new ExtCoreEntity();
        CoreMediaEntity serviceInEntity2 = new CoreMediaEntity();
        seriesEntity1.init();
        serviceInEntity2.init();
        seriesEntity1.spinThree();
        seriesEntity1.runChainFour();
        seriesEntity1.runDoubleB();
        serviceInEntity2.runMediaStageT();
        serviceInEntity2.runMediaStageN();
    }
    private void setupCacheNotifyConfig() {
        CoreCoreData coreInEntity1 = new CoreCoreData();
        CoreMediaEntity seriesEntity2 = new CoreMediaEntity();
        coreInEntity1.init();
        seriesEntity2.init();
        coreInEntity1.runCoreStepA();
        coreInEntity1.runCoreStepB();
        coreInEntity1.runCoreStepC();
        seriesEntity2.runMediaStageU();
        seriesEntity2.runMediaStageG();
        seriesEntity2.runMediaStageE();
        seriesEntity2.pauseMediaB();
    }
    /**
     * Runs from onCreate, from onResume, and from the action button when the checkbox is checked,
     * so on launch it runs twice: first in onCreate, then again in onResume.
     */
    private void setupHelperStatusDetail() {
        AppApiEntity nidusEntity1 = new AppApiEntity();
        CoreMediaEntity utilEntity3 = new CoreMediaEntity();
        nidusEntity1.init();
        utilEntity3.init();
        nidusEntity1.syncVipLogTwice();
        nidusEntity1.refreshAppManager();
        nidusEntity1.updateExtMatch();
        utilEntity3.runMediaStageT();
        utilEntity3.runMediaStageN();
    }
    private void syncAboutAppEntity() {
        CoreMatchData urlEntity2 = new CoreMatchData();
        CoreMediaEntity supportEntity2 = new CoreMediaEntity();
        urlEntity2.init();
        supportEntity2.init();
        urlEntity2.pauseShortA();
        urlEntity2.runStageI();
        urlEntity2.runStageH();
        urlEntity2.runStageO();
        urlEntity2.pauseShortD();
        urlEntity2.runStageN();
        supportEntity2.runMediaStageJ();
        supportEntity2.runMediaStageA();
        supportEntity2.runMediaStageH();
        supportEntity2.runMediaStageP();
    }
    private void syncResultPluginConfig() {
        CoreCoreData infoEntity3 = new CoreCoreData();
        CoreMediaEntity service1 = new CoreMediaEntity();
        infoEntity3.init();
        service1.init();
        infoEntity3.runCoreStepD();
        infoEntity3.runCoreStepE();
        infoEntity3.runCoreStepF();
        infoEntity3.runCoreStepG();
        service1.runMediaStageR();
        service1.pauseMediaC();
        service1.runMediaStageO();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and views are resolved by name at runtime
        int layoutId = getResources().getIdentifier("vip_activity_team_feedback", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipTeamFeedbackActivity", "Layout not found: vip_activity_team_feedback");
        }

        // Stays null when the intent lacks a "scene" string extra; the log and the status text
        // then both show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipTeamFeedbackActivity", "VipTeamFeedbackActivity created, scene=" + (scene != null ? scene : "default"));
        // The twelve helpers run synchronously on the main thread in this order, before any view
        // is looked up or wired.
        setupHelperStatusDetail();
        bindViewConfigEntity();
        fetchHelperFeedbackCache();
        syncResultPluginConfig();
        renderCacheWebData();
        refreshGuideMainCache();
        refreshEntitySplashDetail();
        loadLocationNetworkDetail();
        setupCacheNotifyConfig();
        createDetailBaseConfig();
        syncAboutAppEntity();
        refreshImageVideoCache();

        // Each id is 0 when absent. The ternaries below turn a 0 into a null view instead of
        // calling findViewById with 0.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbaId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbbId = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tvStatus = statusId != 0 ? findViewById(statusId) : null;
        View progressView = progressId != 0 ? findViewById(progressId) : null;
        EditText etInput = inputId != 0 ? findViewById(inputId) : null;
        CheckBox cbEnable = enableId != 0 ? findViewById(enableId) : null;
        Spinner spType = typeSpinnerId != 0 ? findViewById(typeSpinnerId) : null;
        RadioGroup rgMode = modeGroupId != 0 ? findViewById(modeGroupId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array acts as a counter the anonymous listeners can increment, because
        // captured locals must be effectively final. It numbers clicks so that only the newest
        // delayed callback touches the UI.
        final int[] clickSeq = new int[1];
        // onResume reads the same file name; MODE_PRIVATE limits access to this app.
        final SharedPreferences sp = getSharedPreferences("VipTeamFeedbackActivity", MODE_PRIVATE);
        // This scene text is short-lived: onResume runs after onCreate and replaces it with the
        // saved action or "idle".
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // The spinner selects its first item by default, so type is normally "alpha". It is
            // "none" only when the spinner view is missing or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            String input = (etInput != null ? etInput.getText().toString() : "");
                            boolean enabled = (cbEnable != null && cbEnable.isChecked());
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // matches neither radio id, so mode stays "none". An id of 0 from a
                            // missing rb_a or rb_b likewise never matches -1.
                            int selectedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (selectedId == rbaId) mode = "A"; else if (selectedId == rbbId) mode = "B";
                            if (enabled) setupHelperStatusDetail(); else bindViewConfigEntity();
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progressView != null) progressView.setVisibility(android.view.View.VISIBLE);
                            // apply writes asynchronously. The saved values are the last type, the
                            // last mode, and the click time in epoch milliseconds, all read back
                            // in onResume.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Pre-increment gives the first click seq 1. Each click's captured
                            // copy is compared against the shared counter later.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a whole number from 0 to 399, so 200
                                    // to 599 ms. For example, Math.random of 0.75 gives 300, for a
                                    // 500 ms wait. An interruption just ends the sleep early.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignore) {}
                                    // Views may only be changed on the main thread, so the update
                                    // is posted through mainHandler rather than done on this
                                    // worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks produce seq 1 and 2 and
                                            // leave clickSeq[0] at 2. The first callback sees 1 !=
                                            // 2 and returns, so only the second one clears
                                            // progress and shows ready, whichever thread wakes
                                            // first.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("VipTeamFeedbackActivity ready");
                                            if (progressView != null) progressView.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading views, running helpers or saving is
                            // logged with its message. The screen is left as it stood, possibly
                            // with progress still visible.
                            Log.w("VipTeamFeedbackActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            // Retry neither bumps clickSeq nor hides progress, so a pending action
                            // callback can still later replace "Retry" with the ready text.
                            bindViewConfigEntity();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipTeamFeedbackActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 业务：恢复后读取上次动作结果并更新UI
        try {
            // Runs on every resume, including the first one right after onCreate.
            setupHelperStatusDetail();
            SharedPreferences sp = getSharedPreferences("VipTeamFeedbackActivity", MODE_PRIVATE);
            // The default of 0 marks that no action was ever saved, which yields "idle". Otherwise
            // the raw millisecond value is shown with the saved type and mode.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The id is looked up again here because onCreate's views were only locals.
            TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last="+ts+" type="+type+" mode="+mode) : "idle");
            }
        } catch (Exception e) {
            // Failures while reading preferences or updating the view are logged, and the status
            // text keeps whatever it showed before.
            Log.w("VipTeamFeedbackActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
