/*
 * Shows a screen whose layout and widgets are found by resource name at run time, runs a fixed
 * series of private helpers when created, and wires up an action button and a retry button. Each
 * helper builds its own fresh pair of objects, calls init on both, then calls their methods in a
 * set order, so no state passes from one helper to the next through this class. The action click
 * reads the input widgets and shows a summary. It also stores the chosen type, the mode and a
 * timestamp in private SharedPreferences, and later hides the progress view from the main thread.
 * onResume reads those three stored values back into the status text.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

public class XmListExtensionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package; in that case
        // no content view is set and the activity carries on, so every view lookup below has to
        // tolerate a missing view.
        int layoutId = getResources().getIdentifier("xm_activity_list_extension", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else android.util.Log.e("XmListExtensionActivity", "Layout not found: xm_activity_list_extension");

        String scene = null;
        // scene stays null when there is no intent or no "scene" extra; it is then logged and
        // shown as "default", while an extra of "live" would show "live" in tv_status.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        android.util.Log.d("XmListExtensionActivity", "XmListExtensionActivity created, scene=" + (scene != null ? scene : "default"));

        // The sixteen helpers run one after another on the main thread, before any listener is
        // attached, so onCreate returns only after all of them finish; prepareConfigCacheList runs
        // again from onResume and from action clicks with the box checked.
        prepareConfigCacheList();
        renderScoreFeedbackData();
        buildCameraHomeStatus();
        refreshUserStyleList();
        updateCoreSplashStatus();
        syncResultManagerStatus();
        syncAuthTeamList();
        processSessionWidgetCache();
        refreshGridDetailCache();
        processLayoutServerConfig();
        renderAdapterReportList();
        processSortClientData();
        renderAdapterDeviceConfig();
        updateSortHelperCache();
        syncNetworkPayInfo();
        attachComponentFontConfig();

        // Each id is resolved by name and is 0 when absent; the two radio button ids are never
        // looked up as views, only compared with the group's checked id inside the click handler.
        int id_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        int id_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int id_et_input = getResources().getIdentifier("et_input", "id", getPackageName());
        int id_cb_enable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int id_btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int id_sp_type = getResources().getIdentifier("sp_type", "id", getPackageName());
        int id_rg_mode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int id_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        int id_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A widget reference is null when its id is 0 or when findViewById finds nothing, as
        // happens when no layout was set; every later use checks for null first, and each cast
        // throws ClassCastException if a view of another type carries that id.
        final android.widget.TextView statusTv = (id_tv_status != 0) ? (android.widget.TextView) findViewById(id_tv_status) : null;
        final View progress = (id_progress != 0) ? findViewById(id_progress) : null;
        final android.widget.EditText input = (id_et_input != 0) ? (android.widget.EditText) findViewById(id_et_input) : null;
        final android.widget.CheckBox cb = (id_cb_enable != 0) ? (android.widget.CheckBox) findViewById(id_cb_enable) : null;
        final android.widget.Spinner sp = (id_sp_type != 0) ? (android.widget.Spinner) findViewById(id_sp_type) : null;
        final android.widget.RadioGroup rg = (id_rg_mode != 0) ? (android.widget.RadioGroup) findViewById(id_rg_mode) : null;

        // Posting through a Handler bound to the main Looper brings work started on the background
        // thread back to the UI thread, where views may be changed.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter captured from this
        // method, because captured locals must be effectively final; it is only read and written
        // on the main thread (click callbacks and main-looper posts), so it needs no locking.
        final int[] clickSeq = new int[1];
        // Opens the same preferences file as onResume, which is how the last action's values carry
        // over to the next resume.
        final SharedPreferences sp2 = getSharedPreferences("XmListExtensionActivity", MODE_PRIVATE);

        // 初期表示
        if (statusTv != null) statusTv.setText(scene == null ? "default" : scene);
        // Spinner セットアップ
        if (sp != null) {
            // The spinner offers three fixed strings; the click handler falls back to "none" when
            // the spinner is absent or has no selected item.
            ArrayAdapter<String> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (id_btn_action != 0) {
            View actionBtn = findViewById(id_btn_action);
            if (actionBtn != null) {
                // The listener is attached only when both the id and the view exist; otherwise the
                // button, if any, does nothing.
                actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        String text = input != null ? input.getText().toString() : "";
                        final boolean enabled = cb != null ? cb.isChecked() : false;
                        final String selType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                        final int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                        // Maps the checked radio id to a letter: rb_a gives "A", rb_b gives "B",
                        // and NO_ID (no group found, or nothing checked, where
                        // getCheckedRadioButtonId returns -1) gives "none".
                        final String mode = checkedId == id_rb_a ? "A" : (checkedId == id_rb_b ? "B" : "none");

                        // The checkbox picks which helper runs synchronously before the status
                        // update: checked runs prepareConfigCacheList, unchecked runs
                        // renderScoreFeedbackData.
                        if (enabled) prepareConfigCacheList(); else renderScoreFeedbackData();

                        // With input "run", the box checked, "beta" selected and rb_a checked, the
                        // text reads "Action: run enable=true type=beta mode=A".
                        if (statusTv != null) statusTv.setText("Action: " + text + " enable=" + enabled + " type=" + selType + " mode=" + mode);
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // apply() updates the in-memory values at once and writes to disk in the
                        // background; the millisecond timestamp is positive, which is how onResume
                        // tells a stored action apart from its 0 default.
                        sp2.edit().putString("last_type", selType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // simulate async work on background thread then post to UI with random delay
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override public void run() {
                                // Math.random() is in [0, 1), so the cast adds 0 to 399 and the
                                // delay is 200 to 599 ms; an interrupt only cuts the sleep short,
                                // and the post still happens.
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override public void run() {
                                        // Drops the result of any click that a later click has
                                        // overtaken, so an older thread cannot hide the progress
                                        // while newer work is still pending.
                                        if (seq != clickSeq[0]) return;
                                        if (statusTv != null) statusTv.setText("XmListExtensionActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // The catch covers only the synchronous part of the click; code that runs
                        // later on the thread or in the posted runnable is outside it.
                        android.util.Log.w("XmListExtensionActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
            }
        }

        if (id_btn_retry != 0) {
            View retryBtn = findViewById(id_btn_retry);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Retry always runs renderScoreFeedbackData, whatever the checkbox state, then
                    // sets "Retry"; it leaves the progress view and the stored preferences
                    // untouched.
                    try { renderScoreFeedbackData(); if (statusTv != null) statusTv.setText("Retry"); } catch (Exception e) { android.util.Log.w("XmListExtensionActivity", "Retry failed: " + e.getMessage()); }
                }
            });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume also follows onCreate, so on first launch prepareConfigCacheList runs twice
            // in a row, once from onCreate and once here.
            prepareConfigCacheList();
            // 状態復元: tv_status を表示
            android.content.SharedPreferences sp = getSharedPreferences("XmListExtensionActivity", MODE_PRIVATE);
            // With no stored action, ts is 0 and the status shows "idle"; after an action choosing
            // "gamma" and mode "B" it shows "last=<ms timestamp> type=gamma mode=B", replacing the
            // scene text set in onCreate.
            final long ts = sp.getLong("last_action_ts", 0L);
            final String lastType = sp.getString("last_type", "");
            final String lastMode = sp.getString("last_mode", "");
            int id = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The widgets found in onCreate are locals there, so tv_status is looked up again by
            // name here.
            final android.widget.TextView statusTv = (id != 0) ? (android.widget.TextView) findViewById(id) : null;
            if (statusTv != null) statusTv.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) {
            android.util.Log.w("XmListExtensionActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper below, this creates new instances, calls init on both before anything
     * else, then calls the remaining methods in the listed order.
     */
    private void buildCameraHomeStatus() {
        AppStyleEntity styleEntity = new AppStyleEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        styleEntity.init();
        coreMediaEntity.init();
        styleEntity.prepareStyle();
        styleEntity.applyStyle();
        styleEntity.refreshStyle();
        styleEntity.finishStyle();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageH();
    }

    /**
     * Of the helpers here, only this one uses XmLoginData; it calls that class's init before its
     * chain methods.
     */
    private void refreshUserStyleList() {
        XmLoginData loginData = new XmLoginData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        loginData.init();
        coreMediaEntity.init();
        loginData.loadGenJson();
        loginData.syncJsonSettings();
        loginData.syncManagerStatus();
        loginData.syncSessionChain();
        loginData.pushFilterSettings();
        loginData.syncBaseCache();
        coreMediaEntity.runMediaStageO();
        coreMediaEntity.runMediaStageH();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageE();
    }

    private void updateCoreSplashStatus() {
        AppManagerEntity managerEntity = new AppManagerEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        managerEntity.init();
        coreMediaEntity.init();
        managerEntity.runSyncTwo5();
        managerEntity.runSyncOne5();
        managerEntity.runSyncTen5();
        managerEntity.runSyncTwentyFour8();
        managerEntity.runSyncTwentySix7();
        managerEntity.runSyncFour5();
        coreMediaEntity.runMediaStageN();
        coreMediaEntity.runMediaStageM();
    }

    /**
     * The style entity's load, sync and clear calls run before the media calls, on instances that
     * live only for this method.
     */
    private void syncResultManagerStatus() {
        AppStyleEntity styleEntity = new AppStyleEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        styleEntity.init();
        coreMediaEntity.init();
        styleEntity.loadStyleState();
        styleEntity.syncStyleState();
        styleEntity.clearStyleState();
        coreMediaEntity.pauseMediaC();
        coreMediaEntity.runMediaStageO();
        coreMediaEntity.runMediaStageH();
    }

    private void syncAuthTeamList() {
        AppSessionEntity sessionEntity = new AppSessionEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        sessionEntity.init();
        coreMediaEntity.init();
        sessionEntity.openSession();
        sessionEntity.refreshSession();
        sessionEntity.closeSession();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageF();
        coreMediaEntity.runMediaStageJ();
    }

    private void processSessionWidgetCache() {
        BaseAppData baseAppData = new BaseAppData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        baseAppData.init();
        coreMediaEntity.init();
        baseAppData.runVipLogStage();
        baseAppData.runPrivacyLocationStage();
        baseAppData.runCoreLocationStage();
        baseAppData.runExtMatchStage();
        baseAppData.runGroupStage();
        baseAppData.runStyleStage();
        coreMediaEntity.runMediaStageQ();
        coreMediaEntity.runMediaStageO();
        coreMediaEntity.runMediaStageT();
    }

    /**
     * Both objects are local, so the media state update at the end applies to this instance only,
     * not to the instances used by other helpers.
     */
    private void refreshGridDetailCache() {
        VipHomeEntity vipHomeEntity = new VipHomeEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        vipHomeEntity.init();
        coreMediaEntity.init();
        vipHomeEntity.runLocationStage();
        vipHomeEntity.pauseStageD();
        vipHomeEntity.runJsonStage();
        vipHomeEntity.runManagerSequence();
        vipHomeEntity.runFilterStage();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageP();
        coreMediaEntity.runMediaStageF();
        coreMediaEntity.updateMediaState();
    }

    private void processLayoutServerConfig() {
        AppGroupData groupData = new AppGroupData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        groupData.init();
        coreMediaEntity.init();
        groupData.runBatchTwenty();
        groupData.runBatchSeventeen();
        groupData.runBatchTwentyTwo();
        groupData.runBatchNine();
        coreMediaEntity.runMediaStageR();
        coreMediaEntity.pauseMediaA();
    }

    private void renderAdapterReportList() {
        AppApiEntity apiEntity = new AppApiEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        apiEntity.init();
        coreMediaEntity.init();
        apiEntity.idleCheck();
        apiEntity.syncCoreDataTwice();
        apiEntity.updateTerms();
        apiEntity.syncSessionGenJson();
        apiEntity.reportVipLog();
        apiEntity.refreshJsonTwice();
        coreMediaEntity.pauseMediaA();
        coreMediaEntity.runMediaStageT();
        coreMediaEntity.runMediaStageJ();
        coreMediaEntity.runMediaStageL();
    }

    /**
     * Ends with an update followed by a clear on the same local media instance.
     */
    private void processSortClientData() {
        ProContactEntity contactEntity = new ProContactEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        contactEntity.init();
        coreMediaEntity.init();
        contactEntity.checkPrivacy();
        contactEntity.applyBaseStyle();
        contactEntity.resetBaseApp();
        contactEntity.resetAppApi();
        contactEntity.rest();
        contactEntity.refreshVipLog();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageE();
        coreMediaEntity.updateMediaState();
        coreMediaEntity.clearMediaState();
    }

    private void renderAdapterDeviceConfig() {
        ExtMatchData extMatchData = new ExtMatchData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        extMatchData.init();
        coreMediaEntity.init();
        extMatchData.callAuxServerOnce();
        extMatchData.callVipLogOnce();
        extMatchData.spinFive3();
        extMatchData.callCoreMediaOnce();
        extMatchData.callGenContactTwice();
        extMatchData.callCoreCoreOnce();
        coreMediaEntity.runMediaStageF();
        coreMediaEntity.runMediaStageC();
    }

    private void updateSortHelperCache() {
        AppApiEntity apiEntity = new AppApiEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        apiEntity.init();
        coreMediaEntity.init();
        apiEntity.idleTick();
        apiEntity.syncProContact();
        apiEntity.refreshJsonTwice();
        coreMediaEntity.runMediaStageF();
        coreMediaEntity.runMediaStageV();
    }

    private void syncNetworkPayInfo() {
        ExtCoreEntity ext = new ExtCoreEntity();
        CoreMediaEntity core = new CoreMediaEntity();
        ext.init();
        core.init();
        ext.runChainTwelve();
        ext.runPrimaryPair();
        ext.runChainThirteen();
        ext.runSingleStep();
        core.pauseMediaA();
        core.runMediaStageQ();
        core.runMediaStageT();
        core.runMediaStageV();
    }

    /**
     * Besides its place in onCreate, this runs on each action click with the box unchecked and on
     * every retry click, each time on new instances.
     */
    private void renderScoreFeedbackData() {
        ExtCoreEntity core = new ExtCoreEntity();
        CoreMediaEntity coreMedia = new CoreMediaEntity();
        core.init();
        coreMedia.init();
        core.spinThree();
        core.runChainEight();
        core.runDoubleB();
        core.runDoubleA();
        coreMedia.runMediaStageF();
        coreMedia.clearMediaState();
        coreMedia.runMediaStageV();
        coreMedia.runMediaStageM();
    }

    /**
     * The helper that runs most often: first in onCreate, on every resume, and on each action
     * click with the box checked.
     */
    private void prepareConfigCacheList() {
        XmFilterData filterData = new XmFilterData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        filterData.init();
        coreMediaEntity.init();
        filterData.runStageC();
        filterData.runMatchStage();
        filterData.runMediaStage();
        filterData.runMatchChain();
        filterData.applyFilters();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.pauseMediaC();
        coreMediaEntity.runMediaStageO();
    }

    /**
     * Last in the onCreate sequence; it runs before the buttons are wired.
     */
    private void attachComponentFontConfig() {
        ModPrivacyEntity privacyEntity = new ModPrivacyEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        privacyEntity.init();
        coreMediaEntity.init();
        privacyEntity.runStyleCycle();
        privacyEntity.spinShort();
        privacyEntity.runTermsCheck();
        privacyEntity.runSessionCheck();
        coreMediaEntity.runMediaStageT();
        coreMediaEntity.runMediaStageA();
        coreMediaEntity.pauseMediaA();
    }
}
