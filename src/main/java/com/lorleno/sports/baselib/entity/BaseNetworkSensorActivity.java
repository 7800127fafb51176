/*
 * Sets up an Android screen that finds its layout and views by resource name, runs fifteen private
 * routines in a fixed order, and then wires an action button and a retry button. Each routine
 * makes new helper objects, calls init on each, then calls a fixed series of their steps, and
 * keeps no reference afterwards, so the routines share no state through fields. The action button
 * reads the text input, checkbox, spinner and radio group, runs one of two routines, shows a
 * progress view, and saves type, mode and time to preferences. onResume reads those preferences
 * back into the status text.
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

/**
 * Declares no fields: all screen state lives in final locals of onCreate that the listeners
 * capture, or in the preferences file.
 */
public class BaseNetworkSensorActivity extends Activity {

    /**
     * Has three call sites: once in onCreate, on each action click with the checkbox ticked, and
     * on every onResume. Each call builds new helpers, so nothing carries over between calls.
     */
    private void applyFilterServerDetail() {
        AppSessionEntity helper = new AppSessionEntity();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        // Both helpers are initialised before any step runs, and every routine in this class keeps
        // that init-first order.
        helper.init();
        mediaHelper.init();
        helper.runSessionFirstPass();
        helper.runSessionSecondPass();
        helper.runSessionThirdPass();
        helper.runSessionFourthPass();
        helper.runSessionFifthPass();
        mediaHelper.runMediaStageQ();
        mediaHelper.runMediaStageS();
        mediaHelper.runMediaStageR();
    }

    private void initChatSortCache() {
        CoreMatchData filterHelper = new CoreMatchData();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        filterHelper.init();
        mediaHelper.init();
        filterHelper.runStageD();
        filterHelper.runStageC();
        filterHelper.runStageI();
        mediaHelper.runMediaStageD();
        mediaHelper.runMediaStageM();
        mediaHelper.runMediaStageO();
        mediaHelper.runMediaStageF();
    }

    private void initMediaDetailDetail() {
        AppGroupData styleHelper = new AppGroupData();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        styleHelper.init();
        mediaHelper.init();
        styleHelper.runBatchEight();
        styleHelper.runBatchTwentyFive();
        styleHelper.runBatchNine();
        styleHelper.runBatchThree();
        styleHelper.runBatchTen();
        mediaHelper.runMediaStageM();
        mediaHelper.runMediaStageC();
        mediaHelper.runMediaStageR();
        mediaHelper.runMediaStageN();
    }

    /**
     * Shares its helper type with updateGroupChatEntity, and both call runCoreStepA, but each
     * routine uses its own instance.
     */
    private void loadAboutEditList() {
        GenJsonEntity jsonHelper = new GenJsonEntity();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        jsonHelper.init();
        mediaHelper.init();
        jsonHelper.runMatchChainA();
        jsonHelper.runServerChainA();
        jsonHelper.runCoreStepA();
        mediaHelper.runMediaStageR();
        mediaHelper.runMediaStageA();
    }

    /**
     * Runs log passes one to six. Passes seven to ten run in setupMatchInfoCache on a separate
     * instance, and onCreate calls that routine earlier.
     */
    private void loadDataServerDetail() {
        VipLogEntity vipHelper = new VipLogEntity();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        vipHelper.init();
        mediaHelper.init();
        vipHelper.runLogFirstPass();
        vipHelper.runLogSecondPass();
        vipHelper.runLogThirdPass();
        vipHelper.runLogFourthPass();
        vipHelper.runLogFifthPass();
        vipHelper.runLogSixthPass();
        mediaHelper.runMediaStageG();
        mediaHelper.runMediaStageE();
    }

    private void loadInfoLogCache() {
        XmFilterData cacheHelper = new XmFilterData();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        cacheHelper.init();
        mediaHelper.init();
        cacheHelper.runContactStage();
        cacheHelper.runHomeStage();
        cacheHelper.runCoreStage();
        cacheHelper.runIdleF();
        cacheHelper.runEditStage();
        cacheHelper.runHomeApiStage();
        mediaHelper.runMediaStageJ();
        mediaHelper.runMediaStageA();
        mediaHelper.runMediaStageC();
        mediaHelper.runMediaStageU();
    }

    private void prepareContactLayoutInfo() {
        // Here mediaHelper holds the CoreCacheEntity and runtimeHelper holds the CoreMediaEntity,
        // which is the reverse of the naming in the other routines.
        CoreCacheEntity mediaHelper = new CoreCacheEntity();
        CoreMediaEntity runtimeHelper = new CoreMediaEntity();
        mediaHelper.init();
        runtimeHelper.init();
        mediaHelper.emptyCycle();
        mediaHelper.runBaseAppOnce();
        mediaHelper.runLoginFiveCycle();
        mediaHelper.runLoginCycle();
        mediaHelper.runFilterCycle();
        mediaHelper.runMediaCycle();
        runtimeHelper.runMediaStageQ();
        runtimeHelper.runMediaStageF();
        runtimeHelper.runMediaStageD();
    }

    private void refreshBrowserMessageEntity() {
        XmLoginData dataHelper = new XmLoginData();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        dataHelper.init();
        mediaHelper.init();
        dataHelper.pauseMedium();
        dataHelper.pushStyleCache();
        dataHelper.pushJsonSnapshot();
        dataHelper.pushFilterSettings();
        dataHelper.initPrivacyModules();
        dataHelper.syncManagerStatus();
        mediaHelper.runMediaStageM();
        mediaHelper.runMediaStageI();
        mediaHelper.runMediaStageV();
    }

    private void refreshUserFilterList() {
        AppStyleEntity jsonHelper = new AppStyleEntity();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        jsonHelper.init();
        mediaHelper.init();
        jsonHelper.runStyleFirstPass();
        jsonHelper.runStyleSecondPass();
        jsonHelper.runStyleThirdPass();
        jsonHelper.runStyleFourthPass();
        jsonHelper.runStyleFifthPass();
        jsonHelper.runStyleSixthPass();
        mediaHelper.runMediaStageE();
        mediaHelper.runMediaStageG();
        mediaHelper.runMediaStageC();
    }

    private void setupMatchInfoCache() {
        VipLogEntity stateHelper = new VipLogEntity();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        stateHelper.init();
        mediaHelper.init();
        stateHelper.runLogSeventhPass();
        stateHelper.runLogEighthPass();
        stateHelper.runLogNinthPass();
        stateHelper.runLogTenthPass();
        mediaHelper.runMediaStageJ();
        mediaHelper.runMediaStageH();
        mediaHelper.runMediaStageR();
    }

    /**
     * Has three call sites: onCreate, an action click with the checkbox unticked, and every retry
     * click.
     */
    private void startModuleMainData() {
        ExtCoreEntity helper = new ExtCoreEntity();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        helper.init();
        mediaHelper.init();
        helper.runChainEight();
        helper.runChainFourteen();
        helper.runChainSeven();
        helper.runChainFour();
        helper.runChainFinish();
        mediaHelper.runMediaStageD();
        mediaHelper.runMediaStageQ();
        mediaHelper.runMediaStageN();
    }

    private void syncMessageSocketDetail() {
        GenThemeData utilHelper = new GenThemeData();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        utilHelper.init();
        mediaHelper.init();
        utilHelper.runThemeFirstPass();
        utilHelper.runThemeSecondPass();
        utilHelper.runThemeThirdPass();
        mediaHelper.runMediaStageV();
        mediaHelper.runMediaStageA();
        mediaHelper.runMediaStageL();
    }

    private void updateExtensionInfoData() {
        ExtMatchData payloadHelper = new ExtMatchData();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        payloadHelper.init();
        mediaHelper.init();
        payloadHelper.callAppSessionOnce();
        payloadHelper.spinFour2();
        payloadHelper.callCoreMatchTwice();
        payloadHelper.callBaseStyleTwice();
        mediaHelper.runMediaStageI();
        mediaHelper.runMediaStageS();
    }

    private void updateGroupChatEntity() {
        GenJsonEntity jsonHelper = new GenJsonEntity();
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        jsonHelper.init();
        mediaHelper.init();
        jsonHelper.runCoreStepA();
        jsonHelper.runFilterStepA();
        jsonHelper.runCoreChainB();
        mediaHelper.pauseMediaC();
        mediaHelper.runMediaStageM();
    }

    private void updateHomeStyleEntity() {
        // Unlike the other routines, the CoreMediaEntity is created and initialised first, and all
        // of its steps run before the second helper's steps.
        CoreMediaEntity mediaHelper = new CoreMediaEntity();
        VipHomeEntity homeHelper = new VipHomeEntity();
        mediaHelper.init();
        homeHelper.init();
        mediaHelper.runMediaPrelude();
        mediaHelper.runMediaStageH();
        mediaHelper.runMediaStageR();
        mediaHelper.runMediaStageE();
        mediaHelper.runMediaStageA();
        mediaHelper.pauseMediaC();
        homeHelper.pauseStageA();
        homeHelper.runHomeSequence();
        homeHelper.runFilterStage();
        homeHelper.runMatchSequence();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier resolves the layout by name at runtime and returns 0 when none matches. In
        // that case no content view is set, and the guarded lookups below leave every view
        // reference null, so onCreate still finishes.
        int layoutId = getResources().getIdentifier("base_activity_network_sensor","layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseNetworkSensorActivity", "Layout not found: base_activity_network_sensor");
        }
        // When the intent carries no "scene" extra, scene stays null and the log shows "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseNetworkSensorActivity", "BaseNetworkSensorActivity created, scene=" + (scene != null ? scene : "default"));

        // These fifteen calls run synchronously on the main thread, before any view is looked up
        // or any listener is set.
        applyFilterServerDetail();
        startModuleMainData();
        setupMatchInfoCache();
        loadInfoLogCache();
        initMediaDetailDetail();
        updateExtensionInfoData();
        syncMessageSocketDetail();
        loadDataServerDetail();
        prepareContactLayoutInfo();
        loadAboutEditList();
        initChatSortCache();
        refreshUserFilterList();
        updateHomeStyleEntity();
        refreshBrowserMessageEntity();
        updateGroupChatEntity();

        // Each of these ids is 0 when the name is missing. The lookups below test for 0 before
        // calling findViewById.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The references are final so the anonymous listeners can capture them. A missing id or
        // view leaves the reference null, and every later use checks for null.
        final TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the listener and the posted runnable share a changeable
        // counter, which a captured final int could not be. Both touch it only on the main thread.
        final int[] clickSeq = new int[1];
        // The file name and the keys must match those in onResume, which opens the same private
        // preferences file.
        final SharedPreferences sp = getSharedPreferences("BaseNetworkSensorActivity", MODE_PRIVATE);

        // onResume runs right after onCreate, so on first display it replaces this text with the
        // saved status or "idle".
        if (tv != null) { tv.setText(scene == null ? "default" : scene); }
        if (spType != null) {
            // The spinner shows three fixed entries and starts on position 0, so type is "alpha"
            // unless the user picks another.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }
        if (btnId != 0) {
            View b = findViewById(btnId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Without an input field the text is empty. Without a checkbox,
                            // enabled is false.
                            final String txt = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = (cb != null && cb.isChecked());
                            // Falls back to "none" when there is no spinner or it has no selected
                            // item.
                            final String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // a missing radio group counts as checked id -1
                            int id = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: with no radio group, id is -1. rbAId and rbBId are either 0
                            // or real resource ids, so -1 matches neither and mode stays "none".
                            // Checking rb_a gives its id, which equals rbAId, so mode is "A".
                            if (id == rbAId) mode = "A"; else if (id == rbBId) mode = "B";
                            // The checkbox picks the routine: ticked runs applyFilterServerDetail,
                            // unticked runs startModuleMainData.
                            if (enabled) { applyFilterServerDetail(); } else { startModuleMainData(); }
                            if (tv != null) { tv.setText("Action: " + txt + " enable=" + enabled + " type=" + type + " mode=" + mode); }
                            // The progress view stays visible until a matching delayed reset hides
                            // it.
                            if (progress != null) { progress.setVisibility(android.view.View.VISIBLE); }
                            // persist recent state
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // restore the status after a 0.2-0.6s delay
                            final int seq = ++clickSeq[0];
                            // The sleep runs on a background thread so the main thread is not
                            // blocked. Example: Math.random() giving 0.5 makes the delay 200 + 200
                            // = 400 ms, and the range is 200 to 599 ms.
                            new Thread(new Runnable() { public void run() {
                                // If the thread is interrupted, the wait ends early and the reset
                                // is posted at once.
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                // Each click starts its own thread, so overlapping clicks each post
                                // a reset. Only the latest click's reset hides the progress view.
                                mainHandler.post(new Runnable() { public void run() {
                                    // Example: clicks one and two come close together, so clickSeq
                                    // is 2 when both resets run. The reset for seq 1 returns here,
                                    // and only seq 2 updates the views.
                                    if (seq != clickSeq[0]) {
                                        return;
                                    }
                                    if (tv != null) { tv.setText("BaseNetworkSensorActivity ready"); }
                                    if (progress != null) { progress.setVisibility(android.view.View.GONE); }
                                }});
                            } }).start();
                        } catch (Exception e) {
                            // Catches exceptions thrown directly in onClick, including from the
                            // routines and the preference write. Exceptions inside the background
                            // thread or the posted runnable are not caught here.
                            Log.w("BaseNetworkSensorActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View b = findViewById(retryId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Retry always runs startModuleMainData, whatever the checkbox says.
                            // It does not touch clickSeq, the progress view or preferences, so a
                            // pending action reset can still overwrite "Retry" with the ready
                            // text.
                            startModuleMainData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseNetworkSensorActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one after onCreate, so
            // applyFilterServerDetail runs twice on startup.
            applyFilterServerDetail();
            // refresh UI status from prefs
            android.content.SharedPreferences sp = getSharedPreferences("BaseNetworkSensorActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default when no action has been saved, and it selects "idle"
            // below.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // Example: after choosing beta and A, the text reads "last=<millis> type=beta
                // mode=A", where millis is the saved System.currentTimeMillis value.
                String msg = (lastTs > 0)
                    ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                    : "idle";
                tv.setText(msg);
            }
        } catch (Exception e) {
            // Catches failures from the routine or the preference reads, logs a warning, and
            // leaves the status text as it was.
            Log.w("BaseNetworkSensorActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
