/*
 * Shows a screen whose layout and widgets are found by resource name at runtime. On creation it
 * runs a fixed series of helper batches and wires an action button and a retry button. Each batch
 * pairs one helper object with a StageRunner and calls their methods synchronously in a set order.
 * An action click reads the input field, checkbox, spinner and radio group, then runs one of two
 * batches chosen by the checkbox. It shows a summary, stores the choices in SharedPreferences, and
 * hides the progress view after a random delay via a worker thread and the main handler. onResume
 * reads the stored values back.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import pipeline.BufferStepper;
import app.pipeline.CacheIndex;
import app.pipeline.CacheWarmer;
import app.pipeline.ChannelLoader;
import pipeline.ChartStepHelper;
import app.pipeline.IconHelper;
import pipeline.IndexSeeker;
import app.pipeline.LayoutHelper;
import pipeline.ReportHelper;
import pipeline.StageRunner;
import pipeline.TaskProcessor;

/**
 * The activity has no fields, so per-screen state lives in locals captured by the listeners and in
 * the preferences file named after the class; everything except the sleep in the action click's
 * worker thread runs on the main thread.
 */
public class ExtModulePluginActivity extends Activity {

    /**
     * Every run...Batch method has the same shape: build a new helper and a new StageRunner as
     * locals, call the helper's first step, then beginStage, then the remaining helper steps, then
     * the stage calls. Neither object is kept after return, so repeated calls start from new
     * instances.
     */
    private void runCacheIndexBatch() {
        CacheIndex cache = new CacheIndex();
        StageRunner stage = new StageRunner();
        cache.initialize();
        stage.beginStage();
        cache.rebuild();
        cache.flush();
        cache.prepare();
        stage.finishStage();
        stage.resetStage();
        stage.commitStage();
    }

    private void runIndexSeekBatch() {
        IndexSeeker seeker = new IndexSeeker();
        StageRunner stage = new StageRunner();
        seeker.seekStart();
        stage.beginStage();
        seeker.seekEnd();
        seeker.rewindIndex();
        seeker.advanceIndex();
        seeker.skipIndex();
        seeker.fetchIndex();
        seeker.endIndex();
        stage.loadStage();
        stage.validateStage();
        stage.buildStage();
    }

    private void runTaskProcessorBatch() {
        TaskProcessor processor = new TaskProcessor();
        StageRunner stage = new StageRunner();
        processor.prepareTask();
        stage.beginStage();
        processor.runTask();
        processor.checkTask();
        processor.markTask();
        processor.endTask();
        stage.configureStage();
        stage.validateStage();
        stage.finishStage();
    }

    /**
     * Runs on creation, on action clicks with the checkbox clear or missing, and on every Retry
     * click.
     */
    private void runIconBatch() {
        IconHelper icon = new IconHelper();
        StageRunner stage = new StageRunner();
        icon.loadIcon();
        stage.beginStage();
        icon.resizeIcon();
        icon.tintIcon();
        icon.recycleIcon();
        icon.scaleIcon();
        icon.pinIcon();
        icon.layoutIcon();
        stage.resetStage();
        stage.restoreStage();
    }

    private void runReportBatch() {
        ReportHelper report = new ReportHelper();
        StageRunner stage = new StageRunner();
        report.buildReport();
        stage.beginStage();
        report.sendReport();
        report.formatReport();
        report.archiveReport();
        report.exportReport();
        report.mergeReport();
        stage.checkStage();
        stage.openStage();
        stage.pauseStage();
        stage.bindStage();
    }

    /**
     * Runs on creation, on every resume and on action clicks with the checkbox ticked, so it can
     * execute several times during one visit to the screen.
     */
    private void runCacheWarmBatch() {
        CacheWarmer warm = new CacheWarmer();
        StageRunner stage = new StageRunner();
        warm.warmUp();
        stage.beginStage();
        warm.loadCache();
        warm.scheduleWarm();
        warm.flushCache();
        warm.lockCache();
        warm.keepWarm();
        warm.evictEntries();
        stage.enableStage();
        stage.openStage();
        stage.zeroStage();
        stage.initStage();
    }

    private void runChartBatch() {
        ChartStepHelper step = new ChartStepHelper();
        StageRunner stage = new StageRunner();
        step.startChart();
        stage.beginStage();
        step.stepChart();
        step.plotChart();
        step.colorChart();
        step.labelChart();
        step.closeChart();
        stage.fetchStage();
        stage.joinStage();
        stage.resetStage();
        stage.queueStage();
    }

    private void runLayoutBatch() {
        LayoutHelper layout = new LayoutHelper();
        StageRunner stage = new StageRunner();
        layout.measureLayout();
        stage.beginStage();
        layout.bindLayout();
        layout.applyLayout();
        layout.drawLayout();
        stage.loadStage();
        stage.invalidateStage();
        stage.zeroStage();
    }

    private void runBufferBatch() {
        BufferStepper stepper = new BufferStepper();
        StageRunner stage = new StageRunner();
        stepper.flushBuffer();
        stage.beginStage();
        stepper.fillBuffer();
        stepper.readBuffer();
        stepper.trimBuffer();
        stepper.sealBuffer();
        stage.pauseStage();
        stage.loadStage();
        stage.keepStage();
        stage.bindStage();
    }

    private void runChannelBatch() {
        ChannelLoader channel = new ChannelLoader();
        StageRunner stage = new StageRunner();
        channel.openChannel();
        stage.beginStage();
        channel.readChannel();
        channel.loadChannel();
        channel.closeChannel();
        stage.updateStage();
        stage.enableStage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so a missing layout only logs an
        // error and setup continues; the widget lookups below each check for a zero id or a null
        // view.
        int layoutId = getResources().getIdentifier("ext_activity_module_plugin", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtModulePluginActivity", "Layout not found: ext_activity_module_plugin");
        }
        // A missing intent and a missing "scene" extra both leave scene null, which the log line
        // and the first status text show as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtModulePluginActivity", "ExtModulePluginActivity created, scene=" + (scene != null ? scene : "default"));
        // Ten batches run back to back on the main thread before onCreate returns, so their
        // combined time delays the first display.
        runCacheWarmBatch();
        runIconBatch();
        runReportBatch();
        runIndexSeekBatch();
        runChannelBatch();
        runLayoutBatch();
        runCacheIndexBatch();
        runChartBatch();
        runBufferBatch();
        runTaskProcessorBatch();
        // Each id is resolved by name; 0 means no such resource, and the matching view local then
        // stays null, which every later use checks.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressBar = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the worker thread can hand view updates back
        // to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array serves as a mutable counter because anonymous classes may only
        // capture effectively final locals; it is incremented in onClick and read in the posted
        // runnable, both on the main thread.
        final int[] clickSeq = new int[1];
        final SharedPreferences prefs = getSharedPreferences("ExtModulePluginActivity", MODE_PRIVATE);
        // onResume runs right after onCreate, so this scene text is soon replaced by the
        // stored-action summary or "idle".
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // The list has three fixed entries, so the stored last_type is alpha, beta or gamma,
            // or "none" when the spinner is missing or has no selection.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A missing radio group gives View.NO_ID (-1), as does a group with
                            // nothing checked; that matches neither resolved button id, so mode
                            // stays "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";
                            if (enabled) {
                                runCacheWarmBatch();
                            } else {
                                runIconBatch();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The progress view stays visible until the delayed callback of the
                            // latest click hides it.
                            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                            // apply() writes in the background, so the click does not wait on
                            // storage; onResume tests the timestamp to choose between the summary
                            // and "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click takes a new sequence number. With two quick clicks, click
                            // 1 holds seq 1 and click 2 holds seq 2; click 1's callback then sees
                            // clickSeq[0] == 2 and returns. Only click 2's callback sets the ready
                            // text and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0, 1), so the cast yields 0 to 399 and
                                    // the wait is 200 to 599 ms; an interrupt only cuts the wait
                                    // short, and the callback is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); }
                                    catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ExtModulePluginActivity ready");
                                            if (progressBar != null) progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception from a batch, a view or the preferences ends this click
                            // after logging its message; steps that ran before the throw stay
                            // applied.
                            Log.w("ExtModulePluginActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves clickSeq and the progress view alone, so a pending
                            // action callback with a matching seq later replaces "Retry" with the
                            // ready text.
                            runIconBatch();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ExtModulePluginActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on the first resume right after onCreate and again each time the user returns
            // to the screen.
            runCacheWarmBatch();
            android.content.SharedPreferences prefs2 = getSharedPreferences("ExtModulePluginActivity", MODE_PRIVATE);
            long ts = prefs2.getLong("last_action_ts", 0L);
            String lastType = prefs2.getString("last_type", "");
            String lastMode = prefs2.getString("last_mode", "");
            // The status view is looked up again by name because onCreate's locals are out of
            // scope here.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = (tvStatusId2 != 0) ? (TextView) findViewById(tvStatusId2) : null;
            if (tv2 != null) {
                // The stored timestamp defaults to 0 when no action has been saved, giving "idle".
                // Otherwise the raw epoch milliseconds and the last type and mode are shown, e.g.
                // "last=<millis> type=beta mode=A".
                tv2.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            // Any exception here is logged and the status view keeps whatever text it already had.
            Log.w("ExtModulePluginActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
