/*
 * Builds a screen whose layout and widgets are resolved by resource name at run time, so each
 * widget may be absent and every use checks for a zero id or null view. onCreate runs a fixed
 * series of private routines, each creating one helper object and a CoreMediaEntity, and then
 * attaches listeners to an action button and a retry button. An action click gathers the input,
 * checkbox, spinner and radio choice, reruns bindAudioAuthList or syncHelpGridData, stores type,
 * mode and time in preferences, and clears the busy state after a random delay. onResume reruns
 * bindAudioAuthList and shows the stored values.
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

public class AppTokenWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A zero layout id only logs an error; without content every findViewById below returns
        // null and the screen runs with no widgets.
        int layoutId = getResources().getIdentifier("app_activity_token_web", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppTokenWebActivity", "Layout not found: app_activity_token_web");
        }

        String scene = null;
        // Without a "scene" extra the value stays null and both the log and the initial status
        // fall back to "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AppTokenWebActivity", "AppTokenWebActivity created, scene=" + (scene != null ? scene : "default"));

        // Startup order is the call order here, not the order the routines are declared below;
        // bindAudioAuthList runs first and runs again from onResume, so it executes twice on a
        // first launch.
        bindAudioAuthList();

        syncHelpGridData();

        preparePayHelpInfo();

        startHelperEntityConfig();

        startTokenWidgetInfo();

        syncEditClientCache();

        refreshGroupSensorEntity();

        renderCameraTextCache();

        startFeedbackCoreData();

        applyStyleDetailList();

        setupTeamImageStatus();

        // Resource ids resolve to 0 when no view of that name exists; such ids are never passed to
        // findViewById.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Background threads must not touch views, so the delayed reset is posted through this
        // main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Single-slot array used as a mutable counter the anonymous classes can share; both writer
        // and reader run on the main thread.
        final int[] clickSeq = new int[1];
        // onResume reads this same file, so the two names must stay identical for the saved action
        // to show.
        final SharedPreferences sp_prefs = getSharedPreferences("AppTokenWebActivity", MODE_PRIVATE);

        // onResume runs straight after onCreate and overwrites this text, so the scene label is
        // replaced almost at once.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // With three fixed entries and position 0 selected by default, the spinner reports
            // "alpha" until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exceptions from the widgets or the chosen routine are logged, and any
                        // later steps of this click, including the preference write, are then
                        // skipped.
                        try {
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String chosenType = "none";
                            if (sp != null && sp.getSelectedItem()!=null) chosenType = sp.getSelectedItem().toString();
                            String chosenMode = "none";
                            // rsel is -1 (View.NO_ID) without a radio group or with nothing
                            // checked, so it never matches a missing button's 0 id.
                            int rsel = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (rsel == rbAId) chosenMode = "A"; else if (rsel == rbBId) chosenMode = "B";

                            // The checkbox state picks which routine reruns: checked gives
                            // bindAudioAuthList, unchecked gives syncHelpGridData, both run
                            // synchronously before the status is updated.
                            if (checked) {
                                AppTokenWebActivity.this.bindAudioAuthList();
                            } else {
                                AppTokenWebActivity.this.syncHelpGridData();
                            }

                            // Input "" with the box unchecked, no spinner and no radio group gives
                            // "Action:  enable=false type=none mode=none".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + checked + " type=" + chosenType + " mode=" + chosenMode);
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // persist simple prefs
                            sp_prefs.edit().putString("last_type", chosenType).putString("last_mode", chosenMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The pre-increment makes the first click number 1, so a callback can
                            // never match the initial 0.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() { public void run() {
                                // Waits 200 + (0..399) ms, between 200 and 599 ms; an interrupt
                                // skips the rest of the wait and the reset is still posted.
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() { public void run() {
                                    // A newer click has raised clickSeq[0], so an older callback
                                    // returns here; only the latest click's callback resets the
                                    // text and hides the progress view.
                                    if (seq != clickSeq[0]) return;
                                    if (tv != null) tv.setText("AppTokenWebActivity ready");
                                    if (pb != null) pb.setVisibility(View.GONE);
                                }});
                            }}).start();
                        } catch (Exception e) {
                            Log.w("AppTokenWebActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnR = findViewById(btnRetryId);
            if (btnR != null) btnR.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
                // Retry leaves clickSeq and the progress view alone, so an outstanding action
                // callback can still overwrite "Retry" with the ready text.
                try { AppTokenWebActivity.this.syncHelpGridData(); if (tv != null) tv.setText("Retry"); } catch (Exception e) { Log.w("AppTokenWebActivity", "Retry failed: " + e.getMessage()); }
            }});
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Every resume reruns this routine before the status is read, so its helper work
            // happens each time the screen returns to the foreground.
            bindAudioAuthList();
            SharedPreferences sp = getSharedPreferences("AppTokenWebActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // Before any click the stored timestamp is the default 0, which shows "idle".
            if (tv != null) tv.setText(ts>0? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("AppTokenWebActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each routine constructs new helper and media objects, calls init on each before the rest of
     * its sequence, and keeps nothing in fields, so repeated runs share no state.
     */
    private void setupTeamImageStatus() {
        BaseStyleEntity helper = new BaseStyleEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.idleWait();
        helper.pauseBriefly();
        helper.loadAuxLocation();
        helper.syncContacts();
        helper.resolveJsonChain();
        helper.loadAuxBase();

        media.runMediaStageP();
        media.runMediaStageJ();
        media.runMediaSubStage();
        media.runMediaStageE();
    }

    private void applyStyleDetailList() {
        CoreCacheEntity helper = new CoreCacheEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.runMatchCycle();
        helper.runMediaCycle();
        helper.runLoginThreeCycle();

        media.runMediaStageF();
        media.runMediaExtraStage();
        media.runMediaStageU();
        media.runMediaStageQ();
    }

    private void preparePayHelpInfo() {
        ExtMatchData helper = new ExtMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.callAppTermsTwice();
        helper.callSyncStep();
        helper.callBaseAppTwiceB();
        helper.callAppGroupTwice();

        media.runMediaStageH();
        media.runMediaExtraStage();
        media.runMediaStageU();
    }

    /**
     * Rerun by an unchecked action click and by the retry button, in addition to its single
     * startup run.
     */
    private void syncHelpGridData() {
        ExtCoreEntity helper = new ExtCoreEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.idleTwo();
        helper.spinThree();
        helper.runChainSix();
        helper.runChainSeven();
        helper.runChainFourteen();

        media.runMediaStageG();
        media.runMediaStageN();
    }

    /**
     * Uses its own ExtCoreEntity, separate from the one syncHelpGridData creates, so nothing
     * carries over between the two routines.
     */
    private void renderCameraTextCache() {
        ExtCoreEntity helper = new ExtCoreEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.runChainTen();
        helper.runTertiaryChain();
        helper.runChainFifteen();
        helper.runPrimaryPair();

        media.runMediaStageJ();
        media.runMediaStageU();
    }

    private void refreshGroupSensorEntity() {
        XmFilterData helper = new XmFilterData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.runCoreStage();
        helper.runIdleH();
        helper.runExtractStage();

        media.runMediaStageS();
        media.runMediaStageG();
    }

    private void startHelperEntityConfig() {
        ProContactEntity helper = new ProContactEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.syncXmFilter();
        helper.updatePrivacy();
        helper.reloadVipLog();
        helper.pauseBriefly();
        helper.resetAppStyle();

        media.runMediaStageA();
        media.runMediaStageN();
        media.runMediaStageJ();
    }

    /**
     * Rerun by onResume and by a checked action click, so this routine runs more often than any
     * other here.
     */
    private void bindAudioAuthList() {
        VipEditData helper = new VipEditData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.chainPauseContact();
        helper.runVipHomeAc();
        helper.chainCoreCoreTwice();
        helper.runVipLogNuq();
        helper.runGenJsonIu();
        helper.runCoreCoreA7();

        media.runMediaStageE();
        media.runMediaStageP();
    }

    private void startFeedbackCoreData() {
        AuxLocationData helper = new AuxLocationData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.refreshMatchExtTwice();
        helper.refreshExtMatchData();
        helper.refreshContactAndSession();
        helper.refreshJsonData();

        media.runMediaStageA();
        media.runMediaStageE();
        media.pauseMediaA();
    }

    /**
     * Shares the ExtMatchData helper type with preparePayHelpInfo but builds a new instance and
     * calls a different sequence.
     */
    private void syncEditClientCache() {
        ExtMatchData helper = new ExtMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.callAuxLocationTwice();
        helper.callBaseStyleTwice();
        helper.spinFour2();

        media.runMediaStageL();
        media.runMediaStageU();
        media.runMediaStageH();
        media.runMediaStageV();
    }

    /**
     * Unlike the other routines, its media sequence begins with pauseMediaA before the numbered
     * stages.
     */
    private void startTokenWidgetInfo() {
        BaseStyleEntity helper = new BaseStyleEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.syncCoreCacheOnce();
        helper.loadAuxBase();
        helper.syncContacts();

        media.pauseMediaA();
        media.runMediaStageP();
        media.runMediaStageV();
        media.runMediaStageD();
    }
}
