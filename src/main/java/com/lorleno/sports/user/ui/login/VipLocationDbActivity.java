/*
 * Sets up a screen whose layout, views and radio button ids are found by name at runtime, with
 * each missing piece checked before use. onCreate calls thirteen helper routines in a fixed order,
 * shows the scene text, loads three choices into the spinner and attaches two click handlers. The
 * action handler collects the form values, runs runChannelRefresh or runContentLoad depending on
 * the checkbox, saves type, mode and time to private preferences, and shows a progress view that a
 * delayed worker thread hides again through the main looper. onResume runs runChannelRefresh again
 * and turns those saved values into the status text.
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

import app.pipeline.ChannelSelector;
import app.pipeline.ContentLoader;
import app.pipeline.IndexModule;
import app.pipeline.LayoutHelper;
import pipeline.PageScaler;
import pipeline.StageRunner;
import app.pipeline.StageScheduler;
import app.pipeline.TaskQueue;
import pipeline.WaitSequence;
import app.pipeline.WorkerPool;

public class VipLocationDbActivity extends Activity {
    /**
     * Like every run* routine here, it creates a new helper plus a new StageRunner, calls them in
     * the order written and drops both, so nothing passes between calls; loadContent comes before
     * resetStage and the parse, cache, fetch, decode and render calls.
     */
    private void runContentLoad() {
        ContentLoader contentLoader = new ContentLoader();
        StageRunner stageRunner = new StageRunner();
        contentLoader.loadContent();
        stageRunner.resetStage();
        contentLoader.parseContent();
        contentLoader.cacheContent();
        contentLoader.fetchContent();
        contentLoader.decodeContent();
        contentLoader.renderContent();
        stageRunner.markStage();
        stageRunner.spinStage();
        stageRunner.unlockStage();
    }

    /**
     * shutdownPool is the first call on the brand-new WorkerPool, ahead of awaitWorkers,
     * spawnWorker and startWorker.
     */
    private void runWorkerStart() {
        WorkerPool workerPool = new WorkerPool();
        StageRunner stageRunner = new StageRunner();
        workerPool.shutdownPool();
        stageRunner.resetStage();
        workerPool.awaitWorkers();
        workerPool.spawnWorker();
        workerPool.startWorker();
        stageRunner.nextStage();
        stageRunner.joinStage();
        stageRunner.dropStage();
    }

    /**
     * selectChannel runs before the runner reset, then a channel is added, removed, enabled and
     * disabled on the same selector before the flag, rebase and tag stage calls.
     */
    private void runChannelSetup() {
        ChannelSelector channelSelector = new ChannelSelector();
        StageRunner stageRunner = new StageRunner();
        channelSelector.selectChannel();
        stageRunner.resetStage();
        channelSelector.addChannel();
        channelSelector.removeChannel();
        channelSelector.enableChannel();
        channelSelector.disableChannel();
        stageRunner.flagStage();
        stageRunner.rebaseStage();
        stageRunner.tagStage();
    }

    /**
     * The wait methods run as sixteen, two, nineteen, seventeen, fourteen, with resetStage right
     * after the first.
     */
    private void runWaitSequence() {
        WaitSequence waitSequence = new WaitSequence();
        StageRunner stageRunner = new StageRunner();
        waitSequence.waitSixteen();
        stageRunner.resetStage();
        waitSequence.waitTwo();
        waitSequence.waitNineteen();
        waitSequence.waitSeventeen();
        waitSequence.waitFourteen();
        stageRunner.buildStage();
        stageRunner.rebaseStage();
        stageRunner.logStage();
        stageRunner.traceStage();
    }

    /**
     * This PageScaler is separate from the one in runScaleTransform, so the clamp, round, snap and
     * zoom calls here do not carry over to it.
     */
    private void runScaleZoom() {
        PageScaler pageScaler = new PageScaler();
        StageRunner stageRunner = new StageRunner();
        pageScaler.initScale();
        stageRunner.resetStage();
        pageScaler.clampScale();
        pageScaler.roundScale();
        pageScaler.snapScale();
        pageScaler.zoomScale();
        stageRunner.resumeStage();
        stageRunner.pauseStage();
        stageRunner.zeroStage();
    }

    /**
     * drainQueue is called after clearQueue on a new queue; pollTask comes before offerTask, and
     * trimQueue runs last on the queue.
     */
    private void runQueueDrain() {
        TaskQueue taskQueue = new TaskQueue();
        StageRunner stageRunner = new StageRunner();
        taskQueue.clearQueue();
        stageRunner.resetStage();
        taskQueue.drainQueue();
        taskQueue.sizeQueue();
        taskQueue.pollTask();
        taskQueue.offerTask();
        taskQueue.trimQueue();
        stageRunner.skipStage();
        stageRunner.tagStage();
        stageRunner.forkStage();
    }

    /**
     * zoomScale, panScale, rotateScale, clampScale and mirrorScale all run before applyScale on
     * the same new scaler.
     */
    private void runScaleTransform() {
        PageScaler pageScaler = new PageScaler();
        StageRunner stageRunner = new StageRunner();
        pageScaler.initScale();
        stageRunner.resetStage();
        pageScaler.zoomScale();
        pageScaler.panScale();
        pageScaler.rotateScale();
        pageScaler.clampScale();
        pageScaler.mirrorScale();
        pageScaler.applyScale();
        stageRunner.queueStage();
        stageRunner.lockStage();
        stageRunner.markStage();
        stageRunner.initStage();
    }

    /**
     * measureLayout runs before the reset and the align, column, stretch, wrap, bind and fit
     * calls; the runner's last call is rollbackStage.
     */
    private void runLayoutFit() {
        LayoutHelper layoutHelper = new LayoutHelper();
        StageRunner stageRunner = new StageRunner();
        layoutHelper.measureLayout();
        stageRunner.resetStage();
        layoutHelper.alignLayout();
        layoutHelper.layoutColumn();
        layoutHelper.stretchLayout();
        layoutHelper.wrapLayout();
        layoutHelper.bindLayout();
        layoutHelper.fitLayout();
        stageRunner.tickStage();
        stageRunner.lockStage();
        stageRunner.checkStage();
        stageRunner.rollbackStage();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked;
     * each call starts again with a new selector.
     */
    private void runChannelRefresh() {
        ChannelSelector channelSelector = new ChannelSelector();
        StageRunner stageRunner = new StageRunner();
        channelSelector.selectChannel();
        stageRunner.resetStage();
        channelSelector.listChannels();
        channelSelector.refreshChannels();
        channelSelector.resetChannels();
        stageRunner.tagStage();
        stageRunner.nextStage();
    }

    /**
     * buildIndex runs before openIndex, and dropIndex comes before lookupIndex and compactIndex on
     * the same new IndexModule.
     */
    private void runIndexBuild() {
        IndexModule indexModule = new IndexModule();
        StageRunner stageRunner = new StageRunner();
        indexModule.buildIndex();
        stageRunner.resetStage();
        indexModule.openIndex();
        indexModule.updateIndex();
        indexModule.dropIndex();
        indexModule.lookupIndex();
        indexModule.compactIndex();
        stageRunner.buildStage();
        stageRunner.unlockStage();
        stageRunner.zeroStage();
    }

    /**
     * runStage is called on the scheduler before the StageRunner reset; armTimer and cancelTimer
     * then run back to back before dispatchStage.
     */
    private void runTimerDispatch() {
        StageScheduler stageScheduler = new StageScheduler();
        StageRunner stageRunner = new StageRunner();
        stageScheduler.runStage();
        stageRunner.resetStage();
        stageScheduler.armTimer();
        stageScheduler.cancelTimer();
        stageScheduler.dispatchStage();
        stageRunner.unlockStage();
        stageRunner.resumeStage();
    }

    /**
     * Like runWorkerStart, it begins with shutdownPool on a new pool, then pauses, spawns,
     * resumes, drains and stops a worker.
     */
    private void runWorkerDrain() {
        WorkerPool workerPool = new WorkerPool();
        StageRunner stageRunner = new StageRunner();
        workerPool.shutdownPool();
        stageRunner.resetStage();
        workerPool.pauseWorker();
        workerPool.spawnWorker();
        workerPool.resumeWorker();
        workerPool.drainWorker();
        workerPool.stopWorker();
        stageRunner.mergeStage();
        stageRunner.skipStage();
    }

    /**
     * Also begins with loadContent, then reloads, binds, renders, trims and releases content
     * before validateContent.
     */
    private void runContentReload() {
        ContentLoader contentLoader = new ContentLoader();
        StageRunner stageRunner = new StageRunner();
        contentLoader.loadContent();
        stageRunner.resetStage();
        contentLoader.reloadContent();
        contentLoader.bindContent();
        contentLoader.renderContent();
        contentLoader.trimContent();
        contentLoader.releaseContent();
        contentLoader.validateContent();
        stageRunner.commitStage();
        stageRunner.initStage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 id means no layout has this name, so the content view is not set and only an error
        // is logged; the view lookups below then find nothing.
        int layoutId = getResources().getIdentifier("vip_activity_location_db", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipLocationDbActivity", "Layout not found: vip_activity_location_db");
        }

        // A missing intent or extra leaves scene null, which appears as "default" in the log and
        // in the first status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipLocationDbActivity",
                "VipLocationDbActivity created, scene=" + (scene == null ? "default" : scene));

        // All thirteen routines run one after another on the main thread before the views are
        // wired.
        runChannelRefresh();
        runContentLoad();
        runWorkerStart();
        runIndexBuild();
        runScaleZoom();
        runQueueDrain();
        runContentReload();
        runScaleTransform();
        runChannelSetup();
        runWaitSequence();
        runTimerDispatch();
        runWorkerDrain();
        runLayoutFit();

        // Simple dynamic behavior using resources by name (no R dependency)
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id name did not resolve or no such view exists; a view of
        // another type under a matching name makes its cast throw ClassCastException.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner sp = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rg = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The counter sits in a one-element array so the listener and the posted runnable can
        // share and change it; both only touch it on the main thread.
        final int[] clickSeq = new int[1];
        // The same name is opened in onResume, which is how the saved action reaches the status
        // text.
        final SharedPreferences prefs = getSharedPreferences("VipLocationDbActivity", MODE_PRIVATE);

        // Initialize UI state
        if (tv != null) {
            String initial = scene == null ? "default" : scene;
            tv.setText(initial);
        }
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // With no spinner or no selection the type is "none"; the mode is "A"
                            // or "B" only when the checked id equals rb_a or rb_b, and otherwise,
                            // including NO_ID for nothing checked, it is "none".
                            String spinnerSel = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int rgChecked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String rgVal = rgChecked == rbAId ? "A" : (rgChecked == rbBId ? "B" : "none");

                            // The checkbox picks which routine runs; it finishes before the status
                            // text is changed.
                            if (enabled) {
                                runChannelRefresh();
                            } else {
                                runContentLoad();
                            }

                            // Update UI with user input
                            if (tv != null) {
                                // Example: input "x", box checked, "alpha" chosen, rb_a checked
                                // gives "Action: x enable=true type=alpha mode=A".
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + spinnerSel + " mode=" + rgVal);
                            }

                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // Persist last action
                            prefs.edit().putString("last_type", spinnerSel).putString("last_mode", rgVal)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate async work and update UI
                            final int seq = ++clickSeq[0];
                            // Each click increments the counter, keeps its own number in seq, and
                            // starts a new thread whose only job is to wait and then post the
                            // reset.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() returns a value in [0, 1), so the delay
                                        // runs from 200 to 599 ms; an interrupt simply ends the
                                        // wait early.
                                        int ms = (int) (200 + Math.random() * 400);
                                        Thread.sleep(ms);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // UI changes go through the main-looper handler because this
                                    // runs on a worker thread. Overlapping clicks each post their
                                    // own reset, but only the latest click's one hides the progress
                                    // view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: if clicks 3 and 4 overlap, click 3's post
                                            // sees clickSeq[0] == 4 and returns without changing
                                            // the text or progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("VipLocationDbActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // The failure is only logged; it does not reset the progress view or
                            // undo changes made earlier in this click.
                            Log.w("VipLocationDbActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs runContentLoad and sets "Retry", without touching the
                            // saved preferences, the progress view or the click counter.
                            runContentLoad();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("VipLocationDbActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Because this follows onCreate on every start, the initial scene text is replaced here
        // right away.
        super.onResume();
        try {
            runChannelRefresh();
            SharedPreferences prefs = getSharedPreferences("VipLocationDbActivity", MODE_PRIVATE);
            // 0 is the default when nothing has been saved, and it selects "idle"; a saved time is
            // shown as raw milliseconds next to the stored type and mode.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again since onCreate holds its views only in local
            // variables.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("VipLocationDbActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
