/*
 * Drives a screen that resolves its layout and widgets by resource name at runtime and copes with
 * any of them being missing. onCreate runs thirteen private routines in a fixed order. Each
 * routine makes its own app.pipeline helper and a StageController, calls them in a set sequence
 * and keeps neither. The action button gathers the input, checkbox, spinner and radio-group state,
 * runs reloadServerTheme or resetThemeDefaults, saves the choice and time, and clears its progress
 * indicator after a random delay unless a later click overtook it. Retry reruns
 * resetThemeDefaults, and onResume reruns reloadServerTheme and shows the last saved action.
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

import app.pipeline.BatchProcessor;
import app.pipeline.BufferStage;
import app.pipeline.ContentLoader;
import app.pipeline.EventBuffer;
import app.pipeline.MetricCounter;
import app.pipeline.NetworkHelper;
import app.pipeline.OrderModule;
import app.pipeline.RecordSorter;
import app.pipeline.SessionRunner;
import app.pipeline.StageController;
import app.pipeline.TaskQueue;
import app.pipeline.TransactionRunner;
import app.pipeline.WaitScheduler;

public class AuxServerThemeActivity extends Activity {
    /**
     * Called only from onCreate, fifth in its sequence. The order module's placeOrder comes before
     * controller initialize, and the controller's clear and apply come after settle.
     */
    private void applyThemeHeader() {
        OrderModule orderModule = new OrderModule();
        StageController stageController = new StageController();

        orderModule.placeOrder();
        stageController.initialize();
        orderModule.validate();
        orderModule.confirm();
        orderModule.cancelOrder();
        orderModule.track();
        orderModule.settle();
        stageController.clear();
        stageController.apply();
    }
    /**
     * Called only from onCreate, tenth, between syncThemeState and refreshThemePreview. The
     * counter's first call precedes controller initialize, and the controller is loaded and
     * configured only after record.
     */
    private void applyThemeFooter() {
        MetricCounter metricCounter = new MetricCounter();
        StageController stageController = new StageController();

        metricCounter.increment();
        stageController.initialize();
        metricCounter.decrement();
        metricCounter.sample();
        metricCounter.track();
        metricCounter.emit();
        metricCounter.aggregate();
        metricCounter.record();
        stageController.load();
        stageController.configure();
    }
    /**
     * Called only from onCreate. The loader's fetchContent runs before controller initialize, and
     * the controller unregisters and resets only after the loader's finish.
     */
    private void applyThemeButtons() {
        ContentLoader contentLoader = new ContentLoader();
        StageController stageController = new StageController();

        contentLoader.fetchContent();
        stageController.initialize();
        contentLoader.parseContent();
        contentLoader.cacheContent();
        contentLoader.validateContent();
        contentLoader.finish();
        stageController.unregister();
        stageController.reset();
    }
    /**
     * Called only from onCreate. In this sequence the runner's finish and reset come before its
     * commit, and the controller's lock, release, rollback and configure follow.
     */
    private void applyThemeColors() {
        TransactionRunner transactionRunner = new TransactionRunner();
        StageController stageController = new StageController();

        transactionRunner.begin();
        stageController.initialize();
        transactionRunner.finish();
        transactionRunner.reset();
        transactionRunner.commit();
        stageController.lock();
        stageController.release();
        stageController.rollback();
        stageController.configure();
    }
    /**
     * Called only from onCreate, next to last. All five scheduler calls complete before the
     * controller's save and validate.
     */
    private void loadThemeAssets() {
        WaitScheduler waitScheduler = new WaitScheduler();
        StageController stageController = new StageController();

        waitScheduler.beginWait();
        stageController.initialize();
        waitScheduler.awaitReady();
        waitScheduler.awaitIdle();
        waitScheduler.notifyWaiters();
        waitScheduler.endWait();
        stageController.save();
        stageController.validate();
    }
    /**
     * Runs second in onCreate, from the action button when the checkbox is clear, and from every
     * retry click. Each call builds a new BufferStage and StageController.
     */
    private void resetThemeDefaults() {
        BufferStage bufferStage = new BufferStage();
        StageController stageController = new StageController();

        bufferStage.flushBuffer();
        stageController.initialize();
        bufferStage.fillBuffer();
        bufferStage.copyBuffer();
        bufferStage.trimBuffer();
        stageController.apply();
        stageController.measure();
        stageController.commit();
    }
    /**
     * Called only from onCreate, seventh. The helper's connect precedes controller initialize, and
     * disconnect comes before the controller is closed and paused.
     */
    private void applyThemeFonts() {
        NetworkHelper networkHelper = new NetworkHelper();
        StageController stageController = new StageController();

        networkHelper.connect();
        stageController.initialize();
        networkHelper.ping();
        networkHelper.send();
        networkHelper.receive();
        networkHelper.disconnect();
        stageController.close();
        stageController.pause();
    }
    /**
     * Called only from onCreate, eleventh. connect runs before controller initialize; reconnect,
     * authorize, upload, download and ping follow, and only then do resume and commit run.
     */
    private void refreshThemePreview() {
        NetworkHelper networkHelper = new NetworkHelper();
        StageController stageController = new StageController();

        networkHelper.connect();
        stageController.initialize();
        networkHelper.reconnect();
        networkHelper.authorize();
        networkHelper.upload();
        networkHelper.download();
        networkHelper.ping();
        stageController.resume();
        stageController.commit();
    }
    /**
     * Called only from onCreate, as its last routine. The batch is opened before controller
     * initialize and closed before enable, detach and ping.
     */
    private void saveThemeSettings() {
        BatchProcessor batchProcessor = new BatchProcessor();
        StageController stageController = new StageController();

        batchProcessor.openBatch();
        stageController.initialize();
        batchProcessor.processBatch();
        batchProcessor.mergeBatch();
        batchProcessor.closeBatch();
        stageController.enable();
        stageController.detach();
        stageController.ping();
    }
    /**
     * Called only from onCreate, third. closeBuffer runs first, then controller initialize, and
     * openBuffer only after both.
     */
    private void applyThemeLayout() {
        EventBuffer eventBuffer = new EventBuffer();
        StageController stageController = new StageController();

        eventBuffer.closeBuffer();
        stageController.initialize();
        eventBuffer.openBuffer();
        eventBuffer.append();
        eventBuffer.drain();
        eventBuffer.clearBuffer();
        eventBuffer.rewind();
        eventBuffer.resize();
        stageController.update();
        stageController.open();
        stageController.commit();
    }
    /**
     * Called only from onCreate, ninth. The session's open precedes controller initialize, and the
     * controller's four calls run after the session's commit.
     */
    private void syncThemeState() {
        SessionRunner sessionRunner = new SessionRunner();
        StageController stageController = new StageController();

        sessionRunner.open();
        stageController.initialize();
        sessionRunner.load();
        sessionRunner.close();
        sessionRunner.measure();
        sessionRunner.commit();
        stageController.detach();
        stageController.stop();
        stageController.register();
        stageController.publish();
    }
    /**
     * Runs first in onCreate, from the action button when the checkbox is ticked, and at the start
     * of every onResume. resetSorter precedes every other sorter call.
     */
    private void reloadServerTheme() {
        RecordSorter recordSorter = new RecordSorter();
        StageController stageController = new StageController();

        recordSorter.resetSorter();
        stageController.initialize();
        recordSorter.split();
        recordSorter.dedupe();
        recordSorter.sortDesc();
        recordSorter.rank();
        recordSorter.group();
        stageController.update();
        stageController.clear();
        stageController.commit();
    }
    /**
     * Called only from onCreate, sixth. clearQueue comes before controller initialize, and the
     * controller's publish, load, close and lock follow the queue's flush.
     */
    private void applyServerBanner() {
        TaskQueue taskQueue = new TaskQueue();
        StageController stageController = new StageController();

        taskQueue.clearQueue();
        stageController.initialize();
        taskQueue.prioritize();
        taskQueue.pause();
        taskQueue.resume();
        taskQueue.flush();
        stageController.publish();
        stageController.load();
        stageController.close();
        stageController.lock();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The content view is then left
        // unset and only an error is logged, so later code must expect every view to be missing.
        int layoutId = getResources().getIdentifier("aux_activity_server_theme", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxServerThemeActivity", "Layout not found: aux_activity_server_theme");
        }

        // scene stays null without an intent or a "scene" extra, and both the log and the status
        // view then show "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxServerThemeActivity", "AuxServerThemeActivity created, scene=" + (scene == null ? "default" : scene));

        // These run synchronously on the main thread before any widget is wired. Nothing here
        // catches their exceptions, so one that throws ends onCreate.
        reloadServerTheme();
        resetThemeDefaults();
        applyThemeLayout();
        applyThemeButtons();
        applyThemeHeader();
        applyServerBanner();
        applyThemeFonts();
        applyThemeColors();
        syncThemeState();
        applyThemeFooter();
        refreshThemePreview();
        loadThemeAssets();
        saveThemeSettings();

        // Views are resolved by resource name; any of them may be absent from the layout.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view reference is null when its id resolved to 0 or the layout lacks it. Every later
        // use checks before touching it.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableView = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spinnerView = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup radioGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Tied to the main looper so the per-click worker thread can post its view changes back to
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Anonymous classes may capture only effectively final locals, so the click counter lives
        // in the single slot of a final array that the listener and both runnables share.
        final int[] clickSeq = new int[1];
        // Mode 0 is Context.MODE_PRIVATE. The file is named after this activity, so its keys are
        // kept apart from the other activity's identically named keys; onResume reads this same
        // file.
        final SharedPreferences prefs = getSharedPreferences("AuxServerThemeActivity", 0);

        // onResume runs right after onCreate and overwrites this text, so the scene name is
        // visible only briefly.
        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        // The three entries are fixed. With an adapter set the spinner selects index 0, so type is
        // "alpha" until changed.
        if (spinnerView != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Defaults for absent widgets: empty input text, enabled=false, type
                            // "none".
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableView != null && enableView.isChecked();
                            String type = spinnerView != null && spinnerView.getSelectedItem() != null
                                    ? spinnerView.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // View.NO_ID (-1) covers both a missing group and a group with nothing
                            // checked. It can match neither rbAId nor rbBId, even when those are
                            // 0, so mode stays "none".
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // Ticked runs reloadServerTheme; clear runs resetThemeDefaults, the
                            // same routine the retry button uses.
                            if (enabled) {
                                reloadServerTheme();
                            } else {
                                resetThemeDefaults();
                            }

                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // apply() changes the values in memory at once and persists them
                            // asynchronously. onResume reads these three keys back.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The counter rises by one per click, and each worker remembers the
                            // value it started with, for the staleness check below.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the added term is 0 to
                                        // 399 and the sleep is 200 to 599 ms. An interrupt cuts
                                        // the sleep short, and the post still happens.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }

                                    // View changes must run on the main thread, so the worker
                                    // posts them instead of applying them directly.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: click 1 and then click 2 make
                                            // clickSeq[0]=2. Click 1's worker posts with seq=1,
                                            // fails this test and returns. Only the latest click's
                                            // worker shows "ready" and hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {
                                                statusView.setText("AuxServerThemeActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception anywhere in the click is logged, and the steps after
                            // the throwing one do not run.
                            Log.w("AuxServerThemeActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs resetThemeDefaults, whatever the checkbox says,
                            // and only changes the status text; progress and preferences are left
                            // alone.
                            resetThemeDefaults();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxServerThemeActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on first launch and on every return to the foreground, so
     * reloadServerTheme runs each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            reloadServerTheme();
            SharedPreferences prefs = getSharedPreferences("AuxServerThemeActivity", 0);
            // A timestamp of 0 means no action has been recorded, and the status shows "idle".
            // Otherwise it shows, for example, "last=<millis> type=gamma mode=B".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // Errors from the routine, preference reads or view lookup are logged, and resuming
            // continues.
            Log.w("AuxServerThemeActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
