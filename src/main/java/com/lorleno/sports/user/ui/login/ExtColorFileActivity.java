/*
 * Drives a screen built from resources that are found by name, so a missing layout or widget
 * disables only the code that needs it. onCreate first runs eleven fixed call sequences, each on
 * freshly built helper and StateCoordinator instances. It then attaches an action listener and a
 * retry listener. The action listener collects text, checkbox, spinner and radio state, runs
 * either the file or the metric sequence, and stores type, mode and time in private preferences.
 * It then starts a worker thread whose posted callback restores the status, but only if no later
 * click has happened. onResume reruns the file sequence and displays the stored values.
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

import app.pipeline.AccountModule;
import app.pipeline.FileScanner;
import app.pipeline.HistoryModule;
import app.pipeline.IndexModule;
import app.pipeline.MetricCounter;
import app.pipeline.NetworkHelper;
import app.pipeline.OrderModule;
import app.pipeline.RateCalculator;
import app.pipeline.StageRunner;
import app.pipeline.StateCoordinator;
import app.pipeline.TaskQueue;

/**
 * Keeps nothing in fields. Widget references and the click counter are locals of onCreate captured
 * by the listeners, and cross-lifecycle state sits in the preferences file named after the class.
 */
public class ExtColorFileActivity extends Activity {

    /**
     * Creates its own IndexModule and StateCoordinator on every call and discards them at return.
     * The calls run in the order written and their results are unused. Invoked once from onCreate.
     */
    private void runIndexSequence() {
        IndexModule indexModule = new IndexModule();
        StateCoordinator coordinator = new StateCoordinator();
        indexModule.pruneHistory();
        // resetState follows the helper's first call here and in every other sequence of this
        // class.
        coordinator.resetState();
        indexModule.rebuildIndex();
        indexModule.lockIndex();
        indexModule.mergeIndex();
        indexModule.splitIndex();
        coordinator.validateSchema();
        coordinator.resolveAliases();
        coordinator.rebuildIndex();
        coordinator.verifyChecksum();
    }

    /**
     * Invoked once, as the tenth sequence of onCreate.
     */
    private void runOrderSequence() {
        OrderModule orderModule = new OrderModule();
        StateCoordinator coordinator = new StateCoordinator();
        orderModule.sortOrders();
        coordinator.resetState();
        orderModule.mapOrders();
        orderModule.queueOrders();
        orderModule.rankOrders();
        orderModule.batchOrders();
        orderModule.dedupeOrders();
        orderModule.pruneOrders();
        coordinator.commitBatch();
        coordinator.dispatchEvents();
        coordinator.resolveAliases();
    }

    /**
     * Separate from runRetryQueueSequence: each builds its own TaskQueue. Their call lists differ,
     * and this one ends by calling unlockQueue on the coordinator, not the queue. The isEmpty
     * result is ignored.
     */
    private void runQueueSequence() {
        TaskQueue taskQueue = new TaskQueue();
        StateCoordinator coordinator = new StateCoordinator();
        taskQueue.clearQueue();
        coordinator.resetState();
        taskQueue.flushPending();
        taskQueue.trimQueue();
        taskQueue.isEmpty();
        taskQueue.lockQueue();
        coordinator.flagStale();
        coordinator.unlockQueue();
    }

    /**
     * Has three callers: onCreate, the action click when the checkbox is unticked or missing, and
     * every retry click.
     */
    private void runMetricSequence() {
        MetricCounter metricCounter = new MetricCounter();
        StateCoordinator coordinator = new StateCoordinator();
        metricCounter.countTicks();
        coordinator.resetState();
        metricCounter.countEvents();
        metricCounter.flushBuffer();
        metricCounter.resetCounters();
        metricCounter.scanCounters();
        metricCounter.tallyCounters();
        coordinator.fetchBatch();
        coordinator.notifyListeners();
        coordinator.throttleOutput();
    }

    /**
     * Has three callers: onCreate (first of the batch), the action click with the checkbox ticked,
     * and each onResume. The first launch therefore runs it twice.
     */
    private void runFileSequence() {
        FileScanner fileScanner = new FileScanner();
        StateCoordinator coordinator = new StateCoordinator();
        fileScanner.openFiles();
        coordinator.resetState();
        fileScanner.readFiles();
        fileScanner.flushBuffer();
        fileScanner.closeFiles();
        fileScanner.watchFiles();
        coordinator.collectMetrics();
        coordinator.normalizeInput();
        coordinator.estimateCost();
    }

    /**
     * Invoked once from onCreate. The helper's calls run in this fixed order before the
     * coordinator's lock, snapshot and flagStale calls.
     */
    private void runAccountSequence() {
        AccountModule accountModule = new AccountModule();
        StateCoordinator coordinator = new StateCoordinator();
        accountModule.loginAccount();
        coordinator.resetState();
        accountModule.logoutAccount();
        accountModule.refreshToken();
        accountModule.revokeToken();
        accountModule.listAccounts();
        accountModule.updateAccount();
        accountModule.deleteAccount();
        coordinator.lockResources();
        coordinator.snapshot();
        coordinator.flagStale();
    }

    /**
     * Invoked once from onCreate.
     */
    private void runStageSequence() {
        StageRunner stageRunner = new StageRunner();
        StateCoordinator coordinator = new StateCoordinator();
        stageRunner.flushBuffer();
        coordinator.resetState();
        stageRunner.prepareStage();
        stageRunner.loadStage();
        stageRunner.applyStage();
        stageRunner.verifyStage();
        stageRunner.commitStage();
        stageRunner.closeStage();
        coordinator.hydrateCache();
        coordinator.rebuildIndex();
        coordinator.lockResources();
    }

    /**
     * Invoked once from onCreate.
     */
    private void runHistorySequence() {
        HistoryModule historyModule = new HistoryModule();
        StateCoordinator coordinator = new StateCoordinator();
        historyModule.loadHistory();
        coordinator.resetState();
        historyModule.pruneHistory();
        historyModule.clearHistory();
        historyModule.countHistory();
        historyModule.rollHistory();
        historyModule.purgeHistory();
        coordinator.unlockQueue();
        coordinator.archiveLogs();
        coordinator.applyPolicy();
    }

    /**
     * Invoked once, as the last sequence of the onCreate batch.
     */
    private void runNetworkSequence() {
        NetworkHelper networkHelper = new NetworkHelper();
        StateCoordinator coordinator = new StateCoordinator();
        networkHelper.openTransport();
        coordinator.resetState();
        networkHelper.closeTransport();
        networkHelper.pingHost();
        networkHelper.retryConnect();
        coordinator.fetchBatch();
        coordinator.setupTransport();
        coordinator.estimateCost();
    }

    /**
     * Invoked once from onCreate. The sizeOf result is discarded.
     */
    private void runRetryQueueSequence() {
        TaskQueue taskQueue = new TaskQueue();
        StateCoordinator coordinator = new StateCoordinator();
        taskQueue.clearQueue();
        coordinator.resetState();
        taskQueue.unlockQueue();
        taskQueue.flushPending();
        taskQueue.sizeOf();
        taskQueue.compactQueue();
        coordinator.openSession();
        coordinator.closeSession();
        coordinator.archiveLogs();
        coordinator.setupTransport();
    }

    /**
     * Invoked once from onCreate.
     */
    private void runRateSequence() {
        RateCalculator rateCalculator = new RateCalculator();
        StateCoordinator coordinator = new StateCoordinator();
        rateCalculator.initRates();
        coordinator.resetState();
        rateCalculator.exportRates();
        rateCalculator.normalizeRates();
        rateCalculator.validateRates();
        rateCalculator.computeRates();
        rateCalculator.logRates();
        coordinator.verifyChecksum();
        coordinator.snapshot();
        coordinator.exportBundle();
        coordinator.resolveAliases();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 result means no layout of that name exists. The screen then has no content view,
        // every findViewById below returns null, and all widget setup is skipped by the null
        // checks.
        int layoutId = getResources().getIdentifier("ext_activity_color_file", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtColorFileActivity", "Layout not found: ext_activity_color_file");
        }

        // A missing intent or missing "scene" extra gives null, which is logged and displayed as
        // "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtColorFileActivity", "ExtColorFileActivity created, scene=" + (scene != null ? scene : "default"));

        // The eleven sequences run back to back on the main thread before the UI is wired. An
        // exception from any of them is not caught here and ends onCreate.
        runFileSequence();
        runMetricSequence();
        runHistorySequence();
        runRateSequence();
        runIndexSequence();
        runAccountSequence();
        runRetryQueueSequence();
        runStageSequence();
        runQueueSequence();
        runOrderSequence();
        runNetworkSequence();

        // getIdentifier returns 0 for a name that is not defined, and every use below checks for
        // that.
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idToggle = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadios = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each name refers to a widget of the cast type.
        final TextView statusView = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progressView = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText inputView = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox toggleView = idToggle != 0 ? (CheckBox) findViewById(idToggle) : null;
        final Spinner spinnerView = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup radioView = idRadios != 0 ? (RadioGroup) findViewById(idRadios) : null;
        // A main-looper Handler lets the worker thread pass its final UI change to the main
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // An array slot serves as a counter the anonymous listeners can change, since captured
        // locals must be final. It is written in onClick and read in the posted runnable, both on
        // the main thread.
        final int[] clickSeq = new int[1];
        // The same file name is used by onResume to read these keys back.
        final SharedPreferences prefs = getSharedPreferences("ExtColorFileActivity", MODE_PRIVATE);

        if (statusView != null) {
            // onResume, which follows onCreate on every start, overwrites this text at once.
            statusView.setText(scene == null ? "default" : scene);
        }
        if (spinnerView != null) {
            // The choices are fixed. An untouched spinner selects position 0, so its selection is
            // "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }

        if (idAction != 0) {
            View action = findViewById(idAction);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All exceptions are caught and logged. Work done before the failing step,
                        // such as the status text, stays in place.
                        try {
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            final boolean toggle = toggleView != null && toggleView.isChecked();
                            String selection = "none";
                            if (spinnerView != null && spinnerView.getSelectedItem() != null) {
                                selection = spinnerView.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // With no button checked, getCheckedRadioButtonId gives View.NO_ID
                            // (-1). That never equals either id, even one that is 0 because it was
                            // not found, so mode remains "none". Checking rb_a gives "A".
                            int checked = radioView != null ? radioView.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == idRadioA) {
                                mode = "A";
                            } else if (checked == idRadioB) {
                                mode = "B";
                            }
                            // A ticked checkbox runs the file sequence. An unticked or missing one
                            // runs the metric sequence.
                            if (toggle) {
                                runFileSequence();
                            } else {
                                runMetricSequence();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + toggle + " type=" + selection + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // These three keys are what onResume shows. apply() saves
                            // asynchronously and does not block the click.
                            prefs.edit().putString("last_type", selection).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The pre-increment gives each click a fresh number. After clicks 1, 2
                            // and 3, only the callback holding 3 matches clickSeq[0], so earlier
                            // callbacks return without touching the UI.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a truncated value in 0..399,
                                        // giving 200..599 ms. On interrupt the wait ends and the
                                        // post still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // View changes must run on the main thread, so the worker
                                    // thread only posts.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {
                                                statusView.setText("ExtColorFileActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ExtColorFileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs the metric sequence and writes "Retry", leaving clickSeq unchanged. A pending
        // action callback can still overwrite "Retry" with the ready text.
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            runMetricSequence();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtColorFileActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs each time the screen comes to the foreground, including right after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Here a failure is caught and logged, unlike the same call in onCreate.
            runFileSequence();
            SharedPreferences prefs = getSharedPreferences("ExtColorFileActivity", MODE_PRIVATE);
            // A 0 default means nothing has been saved, which yields "idle". After a click with
            // "gamma" and no radio checked, the text is "last=<millis> type=gamma mode=none".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The onCreate locals are out of reach here, so the status view is found again. It is
            // skipped if the id or view is missing.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtColorFileActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
