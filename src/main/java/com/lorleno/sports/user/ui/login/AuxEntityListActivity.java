/*
 * Builds a form screen whose layout and widgets are found by resource name at runtime, so absent
 * resources are skipped instead of causing a crash. onCreate runs fifteen call sequences in a
 * fixed order. Each sequence creates its own helper and a StageRunnerF, calls the helper's first
 * method, then initStage(), then the remaining calls. The action button reads the input, checkbox,
 * spinner and radio group, and picks the buffer or selector sequence by the checkbox. It then
 * shows a summary and a progress view, saves type, mode and time to a private preferences file,
 * and clears the progress after a random delay unless a newer click superseded it. onResume reruns
 * the buffer sequence and shows what was last saved, so the preferences are the only state kept
 * across clicks and resumes.
 */
package com.lorleno.sports.user.ui.login;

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

import app.pipeline.CacheIndex;
import app.pipeline.ChannelLoader;
import app.pipeline.ChannelSelector;
import app.pipeline.ContentLoader;
import app.pipeline.EventBuffer;
import app.pipeline.FileScanner;
import pipeline.LoginHelper;
import app.pipeline.RecordSorter;
import app.pipeline.ReportHelperQ;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;
import app.pipeline.StageRunnerH;
import app.pipeline.WorkerPool;

/**
 * Activity for the aux_activity_entity_list layout with a simple action form.
 */
public class AuxEntityListActivity extends Activity {

    /**
     * Run once from onCreate. Its ReportHelperQ and StageRunnerF live only for this call.
     */
    private void runReportSequence() {
        ReportHelperQ rhq = new ReportHelperQ();
        StageRunnerF srf = new StageRunnerF();
        rhq.buildReport();
        srf.initStage();
        rhq.drawReport();
        rhq.mailReport();
        rhq.closeReport();
        srf.advanceStage();
        srf.queueStage();
        srf.cleanStage();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unticked, and from the
     * retry button. A new ChannelSelector each time means no channel state survives between these
     * calls.
     */
    private void runSelectorSequence() {
        ChannelSelector cs = new ChannelSelector();
        StageRunnerF srf = new StageRunnerF();
        cs.selectChannel();
        srf.initStage();
        cs.highlightChannel();
        cs.enableChannel();
        cs.switchChannel();
        cs.toggleChannel();
        cs.orderChannel();
        cs.resetChannel();
        srf.cleanStage();
        srf.resumeStage();
        srf.snapshotStage();
        srf.resolveStage();
    }

    /**
     * Unlike the other sequences here, the StageRunnerF part of this one ends with stopStage()
     * after the scan calls.
     */
    private void runScanSequence() {
        FileScanner fs = new FileScanner();
        StageRunnerF srf = new StageRunnerF();
        fs.openScan();
        srf.initStage();
        fs.rewindScan();
        fs.flushScan();
        fs.pauseScan();
        srf.closeStage();
        srf.unpackStage();
        srf.archiveStage();
        srf.stopStage();
    }

    /**
     * runRateSequence and runRateAltSequence each build their own StageRunnerG, so calls in one do
     * not affect the other's object. Both start with initRate and end their rate calls with
     * measureRate.
     */
    private void runRateSequence() {
        StageRunnerG srg = new StageRunnerG();
        StageRunnerF srf = new StageRunnerF();
        srg.initRate();
        srf.initStage();
        srg.readRate();
        srg.quoteRate();
        srg.fixRate();
        srg.setRate();
        srg.limitRate();
        srg.measureRate();
        srf.measureStage();
        srf.reportStage();
        srf.rewindStage();
    }

    /**
     * Run only from onCreate, on the main thread, so any wait inside these calls delays the first
     * frame.
     */
    private void runWorkerSequence() {
        WorkerPool wp = new WorkerPool();
        StageRunnerF srf = new StageRunnerF();
        wp.shutdownPool();
        srf.initStage();
        wp.startWorker();
        wp.awaitWorkers();
        wp.stopWorker();
        wp.pauseWorker();
        wp.joinWorker();
        srf.validateStage();
        srf.flushStage();
        srf.closeStage();
    }

    /**
     * The index calls here go to StageRunnerH. CacheIndex is used separately in runIndexSequence.
     */
    private void runStageHSequence() {
        StageRunnerH srh = new StageRunnerH();
        StageRunnerF srf = new StageRunnerF();
        srh.initIndex();
        srf.initStage();
        srh.getIndex();
        srh.findIndex();
        srh.sortIndex();
        srh.hashIndex();
        srh.scanIndex();
        srh.occupyIndex();
        srf.startStage();
        srf.rewindStage();
    }

    private void runIndexSequence() {
        CacheIndex ci = new CacheIndex();
        StageRunnerF srf = new StageRunnerF();
        ci.openIndex();
        srf.initStage();
        ci.rebuildIndex();
        ci.dropIndex();
        ci.refreshIndex();
        ci.verifyIndex();
        srf.skipStage();
        srf.failStage();
        srf.limitStage();
    }

    /**
     * LoginHelper is imported from the pipeline package rather than app.pipeline, unlike the other
     * helpers. It is used only in this sequence, which runs once from onCreate.
     */
    private void runLoginSequence() {
        LoginHelper lh = new LoginHelper();
        StageRunnerF srf = new StageRunnerF();
        lh.loginUser();
        srf.initStage();
        lh.logoutUser();
        lh.refreshLogin();
        lh.checkLogin();
        lh.resetLogin();
        srf.scheduleStage();
        srf.validateStage();
        srf.collectStage();
    }

    /**
     * Called from onCreate, from every onResume, and from the action button when the checkbox is
     * ticked. On a normal start it therefore runs twice before the user does anything.
     */
    private void runBufferSequence() {
        EventBuffer eb = new EventBuffer();
        StageRunnerF srf = new StageRunnerF();
        eb.closeBuffer();
        srf.initStage();
        eb.openBuffer();
        eb.bufferEvent();
        eb.flushBuffer();
        eb.clearBuffer();
        eb.drainBuffer();
        srf.scheduleStage();
        srf.flushStage();
    }

    /**
     * Run once from onCreate. The retry button uses the selector sequence, not this one.
     */
    private void runSorterSequence() {
        RecordSorter rs = new RecordSorter();
        StageRunnerF srf = new StageRunnerF();
        rs.resetSorter();
        srf.initStage();
        rs.flushRecords();
        rs.countRecords();
        rs.compactRecords();
        rs.archiveRecords();
        srf.tagStage();
        srf.failStage();
        srf.limitStage();
        srf.validateStage();
    }

    private void runChannelSequence() {
        ChannelLoader cl = new ChannelLoader();
        StageRunnerF srf = new StageRunnerF();
        cl.loadChannel();
        srf.initStage();
        cl.parseChannel();
        cl.cacheChannel();
        cl.fetchChannel();
        cl.closeChannel();
        srf.auditStage();
        srf.measureStage();
        srf.closeStage();
        srf.startStage();
    }

    /**
     * The three content sequences each start with loadContent() on their own ContentLoader and
     * then initStage(), and diverge after that.
     */
    private void runContentSequence() {
        ContentLoader cl = new ContentLoader();
        StageRunnerF srf = new StageRunnerF();
        cl.loadContent();
        srf.initStage();
        cl.parseContent();
        cl.cacheContent();
        cl.showContent();
        cl.updateContent();
        cl.publishContent();
        srf.enableStage();
        srf.reportStage();
        srf.queueStage();
    }

    private void runRateAltSequence() {
        StageRunnerG srg = new StageRunnerG();
        StageRunnerF srf = new StageRunnerF();
        srg.initRate();
        srf.initStage();
        srg.fixRate();
        srg.inspectRate();
        srg.tuneRate();
        srg.measureRate();
        srf.packStage();
        srf.readyPlaceholderStage();
    }

    private void runContentAltSequence() {
        ContentLoader cl = new ContentLoader();
        StageRunnerF srf = new StageRunnerF();
        cl.loadContent();
        srf.initStage();
        cl.parseContent();
        cl.trimContent();
        cl.bufferContent();
        cl.publishContent();
        cl.closeContent();
        cl.renderContent();
        srf.collectStage();
        srf.enableStage();
    }

    private void runContentThirdSequence() {
        ContentLoader cl = new ContentLoader();
        StageRunnerF srf = new StageRunnerF();
        cl.loadContent();
        srf.initStage();
        cl.seekContent();
        cl.writeContent();
        cl.hideContent();
        srf.restartStage();
        srf.scheduleStage();
        srf.resumeStage();
        srf.tagStage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name. A missing layout is only logged, and every
        // view lookup below tolerates a zero id or null view.
        int layoutId = getResources().getIdentifier("aux_activity_entity_list", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxEntityListActivity", "Layout not found: aux_activity_entity_list");
        }
        String sceneKey = null;
        if (getIntent() != null) {
            sceneKey = getIntent().getStringExtra("scene");
        }
        // A null intent or absent "scene" extra is logged and displayed as "default".
        Log.d("AuxEntityListActivity", "AuxEntityListActivity created, scene=" + (sceneKey == null ? "default" : sceneKey));
        // All fifteen sequences run synchronously in this order, outside any try block, before any
        // listener is set. An exception from one stops onCreate, and the buttons stay unwired.
        runBufferSequence();
        runSelectorSequence();
        runScanSequence();
        runRateSequence();
        runChannelSequence();
        runStageHSequence();
        runContentThirdSequence();
        runIndexSequence();
        runReportSequence();
        runLoginSequence();
        runSorterSequence();
        runWorkerSequence();
        runContentSequence();
        runContentAltSequence();
        runRateAltSequence();
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputEtId = getResources().getIdentifier("et_input", "id", getPackageName());
        int switchCbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A widget stays null if its id is 0 or the view is absent. The casts rely on the layout
        // using these widget types and throw ClassCastException otherwise.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputEtId != 0 ? (EditText) findViewById(inputEtId) : null;
        final CheckBox enableSwitch = switchCbId != 0 ? (CheckBox) findViewById(switchCbId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeRadio = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // The delayed UI reset is posted through this main-looper handler because views may only
        // be changed on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array acts as a counter the anonymous listeners can increment, since
        // captured locals must be effectively final. Only the main thread touches it, through the
        // click and the posted runnable.
        final int[] clickSeq = new int[1];
        // Same file name that onResume reads, so values saved by a click appear on the next
        // resume.
        final SharedPreferences prefs = getSharedPreferences("AuxEntityListActivity", MODE_PRIVATE);
        // Usually short-lived: onResume follows onCreate and replaces this with "idle" or the
        // saved summary.
        if (tv != null) tv.setText(sceneKey == null ? "default" : sceneKey);
        if (typeSpinner != null) {
            // Three fixed choices, and the first is selected by default, so an untouched spinner
            // reports "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                        // Missing widgets fall back to an empty input, unticked, "none" and NO_ID,
                        // so the summary always has all four fields.
                        String inputVal = input != null ? input.getText().toString() : "";
                        boolean enabled = enableSwitch != null && enableSwitch.isChecked();
                        String typeValAction = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                        int checkedId = modeRadio != null ? modeRadio.getCheckedRadioButtonId() : View.NO_ID;
                        String modeVal = "none";
                        // Example: with rb_a checked, checkedId equals rbAId and modeVal becomes
                        // "A". With no button checked, the group returns -1 and the mode remains
                        // "none".
                        if (checkedId == rbAId) {
                            modeVal = "A";
                        } else if (checkedId == rbBId) {
                            modeVal = "B";
                        }
                        // The checkbox decides which sequence runs: ticked runs the buffer
                        // sequence, unticked the selector sequence.
                        if (enabled) {
                            runBufferSequence();
                        } else {
                            runSelectorSequence();
                        }
                        // Example: input "x", ticked, beta, mode B shows "Action: x enable=true
                        // type=beta mode=B".
                        if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + typeValAction + " mode=" + modeVal);
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // apply() writes asynchronously. The current time in milliseconds is
                        // always above 0, which onResume uses to tell a saved action from "never".
                        prefs.edit().putString("last_type", typeValAction).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // Each click takes the next number. Only the callback whose number still
                        // matches the counter resets the view, so earlier clicks' callbacks do
                        // nothing.
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The random part truncates to 0..399, giving a delay of 200
                                    // to 599 ms. If the thread is interrupted, it posts the reset
                                    // early instead of failing.
                                    Thread.sleep(200 + (int)(Math.random() * 400));
                                } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: clicks one and two start with seq 1 and 2. The
                                        // first callback finds the counter at 2 and returns, so
                                        // the progress view stays until the second callback hides
                                        // it.
                                        if (seq != clickSeq[0]) return;
                                        if (tv != null) tv.setText("AuxEntityListActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                        } catch (Exception e) {
                            // Logs only the exception message and swallows it. UI changes made
                            // before the failure are not rolled back.
                            Log.w("AuxEntityListActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves clickSeq unchanged, so an action callback still pending
                            // can overwrite "Retry" with the ready text.
                            runSelectorSequence();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxEntityListActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every return to the screen, including the first start right after onCreate.
            runBufferSequence();
            SharedPreferences prefs = getSharedPreferences("AuxEntityListActivity", MODE_PRIVATE);
            // lastTs stays 0 until the first action click saves a timestamp, and then the status
            // reads "idle".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Found again by name because the TextView from onCreate is not stored in a field.
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // Anything that fails here, including the buffer sequence, is logged, and the status
            // text keeps its previous value.
            Log.w("AuxEntityListActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
