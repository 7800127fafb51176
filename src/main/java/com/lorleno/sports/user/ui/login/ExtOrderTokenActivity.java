/*
 * Shows a screen whose layout and widgets are resolved by resource name. On creation it runs
 * sixteen helper batches, each once, and wires an action button and a retry button. Each batch
 * builds one helper and a StageRunner and calls them in a fixed sequence on the calling thread.
 * The action click gathers the input text, checkbox, spinner and radio-group choice, and runs the
 * worker-launch or order-payment batch depending on the checkbox. It writes type, mode and a
 * timestamp to SharedPreferences and resets the status after a random delay; onResume shows those
 * stored values or "idle".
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

import app.pipeline.CacheWarmer;
import app.pipeline.ConfigLoader;
import app.pipeline.ContentLoader;
import app.pipeline.MetricCounter;
import app.pipeline.OrderModule;
import pipeline.PageScaler;
import pipeline.ReportHelper;
import pipeline.SequenceRunner;
import pipeline.StageRunner;
import app.pipeline.TaskQueue;
import app.pipeline.WorkerPool;

/**
 * No fields are declared; the click listeners share state only through captured final locals from
 * onCreate and the preferences file named after this class.
 */
public class ExtOrderTokenActivity extends Activity {

    /**
     * Like every batch here, it creates a new helper and StageRunner as locals, calls the helper's
     * first step before beginStage, and ends with the stage calls. Nothing is kept between calls.
     */
    private void runContentBatch() {
        ContentLoader content = new ContentLoader();
        StageRunner stage = new StageRunner();
        content.fetchContent();
        stage.beginStage();
        content.parseContent();
        content.storeContent();
        content.refreshContent();
        stage.hideStage();
        stage.fetchStage();
        stage.resetStage();
        stage.pauseStage();
    }

    /**
     * Each call builds its own TaskQueue, as runQueueMergeBatch does, so these two batches never
     * operate on the same queue instance.
     */
    private void runQueueDispatchBatch() {
        TaskQueue queue = new TaskQueue();
        StageRunner stage = new StageRunner();
        queue.clearQueue();
        stage.beginStage();
        queue.enqueueTask();
        queue.dispatchTask();
        queue.holdTask();
        queue.updateQueue();
        stage.drawStage();
        stage.initStage();
        stage.gatherStage();
        stage.disposeStage();
    }

    /**
     * One of two batches on OrderModule; both start with placeOrder and then beginStage. This one
     * runs only once, near the end of onCreate.
     */
    private void runOrderRefundBatch() {
        OrderModule order = new OrderModule();
        StageRunner stage = new StageRunner();
        order.placeOrder();
        stage.beginStage();
        order.deliverOrder();
        order.lockOrder();
        order.authorizeOrder();
        order.refundOrder();
        stage.resetStage();
        stage.hashStage();
        stage.yieldStage();
        stage.flagStage();
    }

    /**
     * Both WorkerPool batches start with shutdownPool on a new pool. This one runs only on
     * creation, while runWorkerLaunchBatch also runs on resume and on ticked action clicks.
     */
    private void runWorkerBootBatch() {
        WorkerPool pool = new WorkerPool();
        StageRunner stage = new StageRunner();
        pool.shutdownPool();
        stage.beginStage();
        pool.enlistWorker();
        pool.bootWorker();
        pool.organizeWorkers();
        pool.inspectWorker();
        stage.buildStage();
        stage.restoreStage();
    }

    private void runConfigBatch() {
        ConfigLoader loader = new ConfigLoader();
        StageRunner stage = new StageRunner();
        loader.readConfig();
        stage.beginStage();
        loader.validateConfig();
        loader.normalizeConfig();
        loader.loadConfig();
        stage.restoreStage();
        stage.hideStage();
        stage.validateStage();
        stage.nextStage();
    }

    /**
     * Runs on creation, on action clicks with the checkbox clear or missing, and on every Retry
     * click.
     */
    private void runOrderPaymentBatch() {
        OrderModule order = new OrderModule();
        StageRunner stage = new StageRunner();
        order.placeOrder();
        stage.beginStage();
        order.groupOrder();
        order.deliverOrder();
        order.cancelOrder();
        order.confirmOrder();
        order.holdOrder();
        order.payOrder();
        stage.waitStage();
        stage.arrangeStage();
        stage.finishStage();
        stage.disposeStage();
    }

    private void runMetricBatch() {
        MetricCounter counter = new MetricCounter();
        StageRunner stage = new StageRunner();
        counter.countHits();
        stage.beginStage();
        counter.countMisses();
        counter.countErrors();
        counter.resetCounts();
        counter.updateCounts();
        stage.pauseStage();
        stage.yieldStage();
        stage.keepStage();
        stage.mergeStage();
    }

    /**
     * Both SequenceRunner batches call startSequence and then beginStage before their own steps,
     * each on its own new runner.
     */
    private void runSequenceBindBatch() {
        SequenceRunner sequence = new SequenceRunner();
        StageRunner stage = new StageRunner();
        sequence.startSequence();
        stage.beginStage();
        sequence.bindSequence();
        sequence.queueSequence();
        sequence.tickSequence();
        stage.openStage();
        stage.finishStage();
    }

    private void runCacheWarmBatch() {
        CacheWarmer warm = new CacheWarmer();
        StageRunner stage = new StageRunner();
        warm.warmUp();
        stage.beginStage();
        warm.getEntries();
        warm.loadCache();
        warm.clearCache();
        warm.fillCache();
        stage.lockStage();
        stage.validateStage();
        stage.mergeStage();
    }

    /**
     * Shares the ReportHelper opening (buildReport, then beginStage) with runReportBundleBatch,
     * but each uses a separate new helper.
     */
    private void runReportExportBatch() {
        ReportHelper report = new ReportHelper();
        StageRunner stage = new StageRunner();
        report.buildReport();
        stage.beginStage();
        report.exportReport();
        report.joinReport();
        report.printReport();
        report.saveReport();
        stage.getStage();
        stage.exportStage();
        stage.configureStage();
    }

    /**
     * Both PageScaler batches begin with prepareScale and include wrapPage and scaleHeight, but in
     * different positions and on separate scalers.
     */
    private void runPageWidthBatch() {
        PageScaler scaler = new PageScaler();
        StageRunner stage = new StageRunner();
        scaler.prepareScale();
        stage.beginStage();
        scaler.scaleWidth();
        scaler.scaleLayout();
        scaler.scaleHeight();
        scaler.wrapPage();
        stage.openStage();
        stage.restoreStage();
        stage.emitStage();
    }

    private void runSequenceOpenBatch() {
        SequenceRunner sequence = new SequenceRunner();
        StageRunner stage = new StageRunner();
        sequence.startSequence();
        stage.beginStage();
        sequence.validateSequence();
        sequence.tickSequence();
        sequence.pauseSequence();
        sequence.openSequence();
        stage.queueStage();
        stage.updateStage();
    }

    /**
     * Runs on creation, on every resume and on ticked action clicks, so it can execute several
     * times during one stay on the screen.
     */
    private void runWorkerLaunchBatch() {
        WorkerPool pool = new WorkerPool();
        StageRunner stage = new StageRunner();
        pool.shutdownPool();
        stage.beginStage();
        pool.joinWorker();
        pool.inspectWorker();
        pool.awaitWorkers();
        pool.launchWorker();
        pool.verifyWorker();
        stage.emitStage();
        stage.validateStage();
    }

    private void runQueueMergeBatch() {
        TaskQueue queue = new TaskQueue();
        StageRunner stage = new StageRunner();
        queue.clearQueue();
        stage.beginStage();
        queue.dropTask();
        queue.flushQueue();
        queue.addTask();
        queue.holdTask();
        queue.kickTask();
        queue.mergeTask();
        stage.mergeStage();
        stage.flagStage();
    }

    private void runReportBundleBatch() {
        ReportHelper report = new ReportHelper();
        StageRunner stage = new StageRunner();
        report.buildReport();
        stage.beginStage();
        report.resetReport();
        report.mergeReport();
        report.formatReport();
        report.bundleReport();
        report.checkReport();
        report.saveReport();
        stage.loadStage();
        stage.joinStage();
        stage.getStage();
    }

    private void runPageSnapBatch() {
        PageScaler scaler = new PageScaler();
        StageRunner stage = new StageRunner();
        scaler.prepareScale();
        stage.beginStage();
        scaler.resetScale();
        scaler.snapScale();
        scaler.initScale();
        scaler.wrapPage();
        scaler.queueScale();
        scaler.scaleHeight();
        stage.drawStage();
        stage.hashStage();
        stage.loadStage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A name with no layout resource gives 0; the activity then only logs an error and carries
        // on, and the widget lookups below guard against zero ids and null views.
        int layoutId = getResources().getIdentifier("ext_activity_order_token", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtOrderTokenActivity", "Layout not found: ext_activity_order_token");
        }
        // The "scene" extra is optional; a missing intent or extra gives null, which is shown as
        // "default" in the log and the first status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtOrderTokenActivity", "ExtOrderTokenActivity created, scene=" + (scene != null ? scene : "default"));
        // Sixteen batches run in an order that differs from their declaration order, each exactly
        // once, all on the main thread before any widget is looked up.
        runWorkerLaunchBatch();
        runOrderPaymentBatch();
        runQueueDispatchBatch();
        runSequenceOpenBatch();
        runMetricBatch();
        runSequenceBindBatch();
        runCacheWarmBatch();
        runReportBundleBatch();
        runConfigBatch();
        runPageWidthBatch();
        runReportExportBatch();
        runContentBatch();
        runWorkerBootBatch();
        runQueueMergeBatch();
        runOrderRefundBatch();
        runPageSnapBatch();
        // Ids are resolved by name; an id of 0 means the layout has no such view, and the
        // corresponding view local stays null for the checks that follow.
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
        // This handler posts to the main looper so the worker thread's result touches views only
        // on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array holds the click counter because anonymous inner classes need
        // effectively final captures; it is updated in onClick and read in the posted runnable,
        // both on the main thread.
        final int[] clickSeq = new int[1];
        // The same private preferences file is written here on every action click and read in
        // onResume.
        final SharedPreferences prefs = getSharedPreferences("ExtOrderTokenActivity", MODE_PRIVATE);
        // Because onResume follows onCreate, this text is replaced right away by the stored
        // summary or "idle".
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // The three fixed entries bound the stored last_type to alpha, beta, gamma, or "none"
            // when the spinner is absent or nothing is selected.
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
                            // View.NO_ID (-1) stands in for a missing group and is also what a
                            // group with nothing checked returns; neither matches rb_a or rb_b,
                            // leaving mode "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";
                            // A ticked checkbox runs the worker-launch batch; a clear or missing
                            // checkbox runs the order-payment batch.
                            if (enabled) {
                                runWorkerLaunchBatch();
                            } else {
                                runOrderPaymentBatch();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // Made visible here and hidden only by the delayed callback that still
                            // matches the latest sequence number.
                            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                            // apply() saves in the background; a nonzero last_action_ts is what
                            // later makes onResume show the summary instead of "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click takes the next sequence number. Example: clicks A and B
                            // give seq 1 and 2; A's callback finds clickSeq[0] == 2 and returns,
                            // and only B's callback writes the ready text and hides the progress
                            // view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The sleep lasts 200 plus 0 to 399 ms, so 200 to 599 ms; an
                                    // InterruptedException only shortens it, and the callback is
                                    // still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); }
                                    catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ExtOrderTokenActivity ready");
                                            if (progressBar != null) progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // A failure anywhere in the click, including inside a batch, is logged
                            // with its message; whatever already ran, such as the batch or the
                            // status text, is not rolled back.
                            Log.w("ExtOrderTokenActivity", "Action failed: " + ex.getMessage());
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
                            // Retry does not advance clickSeq or hide the progress view, so a
                            // pending action callback can still overwrite "Retry" with the ready
                            // text.
                            runOrderPaymentBatch();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ExtOrderTokenActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every resume, including the one that immediately follows onCreate.
            runWorkerLaunchBatch();
            android.content.SharedPreferences prefs2 = getSharedPreferences("ExtOrderTokenActivity", MODE_PRIVATE);
            long ts = prefs2.getLong("last_action_ts", 0L);
            String lastType = prefs2.getString("last_type", "");
            String lastMode = prefs2.getString("last_mode", "");
            // The status view is resolved again by name because onCreate's locals are not
            // reachable here.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = (tvStatusId2 != 0) ? (TextView) findViewById(tvStatusId2) : null;
            if (tv2 != null) {
                // A zero timestamp, the default when nothing has been stored, shows "idle";
                // otherwise the raw millisecond value is printed with the last type and mode.
                tv2.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            // Any exception from the batch, preferences or view lookup is logged, and the current
            // status text is left unchanged.
            Log.w("ExtOrderTokenActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
