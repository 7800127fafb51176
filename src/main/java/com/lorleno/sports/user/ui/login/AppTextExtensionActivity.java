/*
 * Runs ten fixed helper sequences when the screen is created, then wires an action button and a
 * retry button to form widgets that are found by resource name at runtime. Each runStage method
 * builds its own pipeline objects plus a StageRunnerF, calls them in a set order and drops them,
 * so the stages share no state with each other or with the activity. A click reads the form,
 * re-runs one stage, shows a summary, saves type, mode and time to private preferences, and resets
 * the label after a short random delay. onResume reads those preferences back to show the last
 * action or "idle".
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
import android.widget.EditText;
import android.widget.TextView;

import app.pipeline.CacheIndex;
import app.pipeline.ChannelLoader;
import app.pipeline.ConfigLoader;
import app.pipeline.IconHelper;
import app.pipeline.LayoutHelper;
import app.pipeline.MetricCounter;
import app.pipeline.StageRunnerD;
import app.pipeline.StageRunnerF;
import app.pipeline.WorkerPool;

/**
 * Declares no fields, so the widgets, the click counter and the handler live only as onCreate
 * locals captured by the listeners.
 */
public class AppTextExtensionActivity extends Activity {

    /**
     * Called from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume; each call makes a new WorkerPool and StageRunnerF, so no two calls share pool or
     * runner state.
     */
    private void runStageOne() {
        WorkerPool pool = new WorkerPool();
        StageRunnerF runner = new StageRunnerF();
        pool.shutdownPool();
        runner.start();
        pool.leaseWorker();
        pool.joinWorkers();
        pool.releaseWorker();
        pool.queueWorker();
        runner.enqueue();
        runner.emit();
        runner.inspect();
    }

    /**
     * Reached only from the startup sequence in onCreate, as are stages Three to Seven, Nine and
     * Ten.
     */
    private void runStageTwo() {
        MetricCounter counter = new MetricCounter();
        StageRunnerF runner = new StageRunnerF();
        counter.startCounting();
        runner.start();
        counter.recordMetric();
        counter.flushMetrics();
        counter.joinMetrics();
        counter.normalizeMetrics();
        counter.writeMetrics();
        counter.clearMetrics();
        runner.flush();
        runner.pause();
    }

    private void runStageThree() {
        CacheIndex index = new CacheIndex();
        StageRunnerF runner = new StageRunnerF();
        index.openIndex();
        runner.start();
        index.hashEntries();
        index.queryIndex();
        index.evictEntries();
        index.loadIndex();
        runner.track();
        runner.sync();
    }

    private void runStageFour() {
        WorkerPool pool = new WorkerPool();
        StageRunnerF runner = new StageRunnerF();
        pool.shutdownPool();
        runner.start();
        pool.trimPool();
        pool.awaitWorkers();
        pool.updatePool();
        pool.cancelWorkers();
        runner.reset();
        runner.record();
    }

    private void runStageFive() {
        IconHelper iconHelper = new IconHelper();
        StageRunnerF runner = new StageRunnerF();
        iconHelper.prepareIcons();
        runner.start();
        iconHelper.applyIcon();
        iconHelper.warmIcons();
        iconHelper.pinIcon();
        runner.apply();
        runner.observe();
    }

    private void runStageSix() {
        LayoutHelper layoutHelper = new LayoutHelper();
        StageRunnerF runner = new StageRunnerF();
        layoutHelper.validateLayout();
        runner.start();
        layoutHelper.remeasureLayout();
        layoutHelper.expandLayout();
        layoutHelper.drawLayout();
        layoutHelper.updateLayout();
        runner.drain();
        runner.lock();
    }

    private void runStageSeven() {
        ConfigLoader configLoader = new ConfigLoader();
        StageRunnerF runner = new StageRunnerF();
        configLoader.openConfig();
        runner.start();
        configLoader.normalizeConfig();
        configLoader.updateConfig();
        configLoader.freezeConfig();
        configLoader.hydrateConfig();
        configLoader.applyConfig();
        configLoader.mergeConfig();
        runner.record();
        runner.join();
        runner.gather();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is clear, and from the retry
     * button.
     */
    private void runStageEight() {
        StageRunnerD stage = new StageRunnerD();
        StageRunnerF runner = new StageRunnerF();
        stage.primeRunner();
        runner.start();
        stage.runOnce();
        stage.fireEvent();
        stage.waitOne();
        stage.completeRun();
        stage.markDone();
        runner.observe();
        runner.mark();
    }

    private void runStageNine() {
        ConfigLoader configLoader = new ConfigLoader();
        StageRunnerF runner = new StageRunnerF();
        configLoader.openConfig();
        runner.start();
        configLoader.verifyConfig();
        configLoader.writeConfig();
        configLoader.cacheConfig();
        configLoader.bindConfig();
        runner.retain();
        runner.reset();
        runner.emit();
    }

    private void runStageTen() {
        ChannelLoader channelLoader = new ChannelLoader();
        StageRunnerF runner = new StageRunnerF();
        channelLoader.openChannels();
        runner.start();
        channelLoader.connectChannel();
        channelLoader.decodeChannel();
        channelLoader.gatherChannels();
        runner.track();
        runner.pause();
    }

    /**
     * The layout is set before any view lookup, and all ten stages run synchronously on the main
     * thread before the listeners are attached, so their run time adds to the wait before the
     * screen appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout: 设置本 Activity 的布局
        int layoutId = getResources().getIdentifier("app_activity_text_extension", "layout", getPackageName());
        // getIdentifier gives 0 when no layout has this name; the activity then carries on with no
        // content view, so later findViewById calls return null and the guarded code skips them.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppTextExtensionActivity", "Layout not found: app_activity_text_extension");
        }

        // Read intent extra
        String scene = null;
        // With no intent or no "scene" extra, scene stays null, which both the log and the status
        // label show as "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AppTextExtensionActivity", "AppTextExtensionActivity created, scene=" + (scene != null ? scene : "default"));

        // run the stage sequence
        runStageOne();
        // Each stage returns before the next begins, so this order is the exact order of all
        // helper calls at startup.
        runStageEight();
        runStageNine();
        runStageTen();
        runStageSix();
        runStageFive();
        runStageTwo();
        runStageSeven();
        runStageThree();
        runStageFour();

        // 添加实际的动作单元
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the name is missing from resources, which the ternaries below use to
        // skip findViewById.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A reference is null when its id is 0 or the layout has no such view; every later use
        // checks for null.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cbEnable = (cbEnableId != 0) ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = (rgModeId != 0) ? (android.widget.RadioGroup) findViewById(rgModeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous classes can change a counter captured from this
        // method; it is only read and written on the main thread, by onClick and by the posted
        // runnable.
        final int[] clickSeq = new int[1];
        // Mode 0 is private; onResume opens the same file name to read what the action button
        // stores.
        final SharedPreferences prefs = getSharedPreferences("AppTextExtensionActivity", 0);

        // On a normal start onResume runs right after onCreate and replaces this scene text
        // whenever tv_status exists.
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        // init UI lists
        if (spType != null) {
            // typeVal can only be one of these three strings or "none"; with a non-empty adapter
            // the spinner starts on "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                final EditText finalEtInput = etInput;
                final android.widget.CheckBox finalCb = cbEnable;
                final android.widget.Spinner finalSp = spType;
                final android.widget.RadioGroup finalRg = rgMode;
                final TextView finalStatus = tvStatus;
                final View finalProgress = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The catch covers the input reads, the stage run, the preferences write
                        // and the thread start; an exception inside the background thread is not
                        // caught here.
                        try {
                            // gather inputs
                            String inputText = finalEtInput != null ? finalEtInput.getText().toString() : "";
                            boolean enabled = finalCb != null ? finalCb.isChecked() : false;
                            String typeVal = finalSp != null && finalSp.getSelectedItem() != null ? finalSp.getSelectedItem().toString() : "none";
                            int sel = finalRg != null ? finalRg.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: rb_b checked gives sel equal to rbBId and modeVal "B"; with
                            // nothing checked or no group, sel is View.NO_ID (-1), which matches
                            // neither resource id, so modeVal is "none".
                            String modeVal = sel == rbAId ? "A" : (sel == rbBId ? "B" : "none");
                            // branch pipeline based on enabled flag
                            if (enabled) runStageOne(); else runStageEight();
                            // update status and persist last action
                            if (finalStatus != null) finalStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            if (finalProgress != null) finalProgress.setVisibility(View.VISIBLE);
                            // apply() writes in the background; last_action_ts holds epoch
                            // milliseconds, so after any click it is positive and onResume
                            // switches from "idle" to the last= text.
                            prefs.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // reset status after a randomized delay
                            final int seq = ++clickSeq[0];
                            // seq is this click's number; the counter rises on every click, so
                            // only the newest click's reset passes the check below.
                            new Thread(new Runnable() {
                                public void run() {
                                    // The delay is 200 plus a truncated value from 0 to 399, so
                                    // 200 to 599 ms; an interrupt just ends the sleep early and
                                    // the post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Example: two clicks 100 ms apart give seq 1 and 2;
                                            // click one's runnable sees 1 against a counter of 2
                                            // and returns, leaving click two's status until its
                                            // own reset.
                                            if (seq != clickSeq[0]) return;
                                            if (finalStatus != null) finalStatus.setText("AppTextExtensionActivity ready");
                                            if (finalProgress != null) finalProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged; status and progress keep whatever state
                            // they reached before the exception.
                            Log.w("AppTextExtensionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // secondary retry button if present
        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            // Retry neither bumps clickSeq nor touches progress, so a reset still pending from an
            // earlier action click can replace "Retry" with the ready text.
            if (r != null) r.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try { runStageEight(); if (tvStatus != null) tvStatus.setText("Retry"); } catch (Exception ex) { Log.w("AppTextExtensionActivity", "Retry failed: " + ex.getMessage()); }
                }
            });
        }
    }

    /**
     * Runs after onCreate on every start and again on each return to the foreground, so
     * runStageOne runs twice on a fresh launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            runStageOne(); // re-run the first stage on resume
            SharedPreferences p = getSharedPreferences("AppTextExtensionActivity", 0);
            long ts = p.getLong("last_action_ts", 0);
            String lt = p.getString("last_type", "");
            String lm = p.getString("last_mode", "");
            // tv_status is looked up again because onCreate kept its reference only in locals.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView ts0 = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            // Example: after choosing beta and A, this shows "last=<millis> type=beta mode=A";
            // before any click ts is 0 and it shows "idle".
            if (ts0 != null) ts0.setText(ts > 0 ? "last=" + ts + " type=" + lt + " mode=" + lm : "idle");
        } catch (Exception ex) {
            // swallow to avoid crash; log minimal info
            android.util.Log.w("AppTextExtensionActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
