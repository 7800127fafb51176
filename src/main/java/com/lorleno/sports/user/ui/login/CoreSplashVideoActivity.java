/*
 * Shows a screen whose layout and widget ids are looked up by name at run time, so a missing
 * resource only skips the step that needs it. onCreate runs eight fixed call sequences and then
 * wires an action button and a retry button. Each sequence builds its own helper and
 * StateCoordinator instances and calls their methods in a set order. The action handler reads the
 * form widgets, runs one of two sequences, and saves the chosen type, mode and a timestamp to
 * private preferences. It then schedules a delayed status reset on the main thread, and onResume
 * shows the saved values.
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

import app.pipeline.ChannelLoader;
import app.pipeline.ConfigLoader;
import app.pipeline.HistoryModule;
import app.pipeline.IconHelper;
import app.pipeline.RateCalculator;
import app.pipeline.ReportBuilder;
import app.pipeline.SetupRunner;
import app.pipeline.StateCoordinator;
import app.pipeline.TaskQueue;

/**
 * Declares no fields: the view references and the click counter are onCreate locals captured by
 * the listeners, and the only state kept across lifecycle calls is the preferences file named
 * after this class.
 */
public class CoreSplashVideoActivity extends Activity {

    /**
     * Each call constructs new SetupRunner and StateCoordinator objects as locals, so nothing
     * passes between calls through them. Any return values are dropped. This sequence runs once,
     * last in the onCreate batch.
     */
    private void runSetupSequence() {
        SetupRunner setupRunner = new SetupRunner();
        StateCoordinator coordinator = new StateCoordinator();
        setupRunner.initialize();
        // In every sequence of this class, resetState comes second, right after the helper's first
        // call.
        coordinator.resetState();
        setupRunner.loadConfig();
        setupRunner.bindViews();
        setupRunner.syncState();
        setupRunner.flushCache();
        setupRunner.finishSetup();
        coordinator.markDirty();
        coordinator.applyPolicy();
        coordinator.snapshot();
        coordinator.commitBatch();
    }

    /**
     * Runs only from onCreate. The results of peekHead, pollHead, sizeOf and isEmpty are ignored,
     * so these calls matter only for what they do inside TaskQueue.
     */
    private void runQueueSequence() {
        TaskQueue taskQueue = new TaskQueue();
        StateCoordinator coordinator = new StateCoordinator();
        taskQueue.clearQueue();
        coordinator.resetState();
        taskQueue.enqueueItem();
        taskQueue.peekHead();
        taskQueue.pollHead();
        taskQueue.sizeOf();
        taskQueue.isEmpty();
        taskQueue.drainQueue();
        coordinator.rebuildIndex();
        coordinator.warmUp();
        coordinator.pruneEntries();
    }

    /**
     * Has three callers: onCreate, the action click when the checkbox is ticked, and every
     * onResume. On a first launch it therefore runs twice, once in onCreate and again in the
     * onResume that follows.
     */
    private void runReportSequence() {
        ReportBuilder reportBuilder = new ReportBuilder();
        StateCoordinator coordinator = new StateCoordinator();
        reportBuilder.buildReport();
        coordinator.resetState();
        reportBuilder.formatRows();
        reportBuilder.exportReport();
        reportBuilder.summarize();
        reportBuilder.sendReport();
        coordinator.syncRemote();
        coordinator.rotateKeys();
        coordinator.applyPolicy();
    }

    /**
     * Runs once from onCreate. The rate helper's calls go in this exact order before the
     * coordinator's merge and checksum calls.
     */
    private void runRateSequence() {
        RateCalculator rateCalculator = new RateCalculator();
        StateCoordinator coordinator = new StateCoordinator();
        rateCalculator.initRates();
        coordinator.resetState();
        rateCalculator.computeRates();
        rateCalculator.applyRates();
        rateCalculator.resetRates();
        rateCalculator.logRates();
        rateCalculator.finalizeRates();
        rateCalculator.persistRates();
        coordinator.mergeChanges();
        coordinator.verifyChecksum();
    }

    /**
     * Runs once from onCreate.
     */
    private void runHistorySequence() {
        HistoryModule historyModule = new HistoryModule();
        StateCoordinator coordinator = new StateCoordinator();
        historyModule.loadHistory();
        coordinator.resetState();
        historyModule.saveHistory();
        historyModule.clearHistory();
        historyModule.trimHistory();
        historyModule.exportHistory();
        historyModule.indexHistory();
        historyModule.countHistory();
        coordinator.notifyListeners();
        coordinator.lockResources();
        coordinator.releaseLocks();
        coordinator.archiveLogs();
    }

    /**
     * Has three callers: onCreate, the action click when the checkbox is unticked or absent, and
     * every retry click.
     */
    private void runChannelSequence() {
        ChannelLoader channelLoader = new ChannelLoader();
        StateCoordinator coordinator = new StateCoordinator();
        channelLoader.recordTrace();
        coordinator.resetState();
        channelLoader.rollHistory();
        channelLoader.fetchBatch();
        channelLoader.flagStale();
        channelLoader.resolveAliases();
        coordinator.compactStore();
        coordinator.dispatchEvents();
        coordinator.throttleOutput();
        coordinator.pruneEntries();
    }

    /**
     * normalizeInput and releaseLocks are called on both the loader and the coordinator, which are
     * separate objects. Runs once from onCreate.
     */
    private void runConfigSequence() {
        ConfigLoader configLoader = new ConfigLoader();
        StateCoordinator coordinator = new StateCoordinator();
        configLoader.openSession();
        coordinator.resetState();
        configLoader.releaseLocks();
        configLoader.sizeOf();
        configLoader.pollHead();
        configLoader.normalizeInput();
        configLoader.pruneHistory();
        coordinator.normalizeInput();
        coordinator.releaseLocks();
        coordinator.collectMetrics();
        coordinator.archiveLogs();
    }

    /**
     * Runs once from onCreate, after the queue sequence and before the config sequence.
     */
    private void runIconSequence() {
        IconHelper iconHelper = new IconHelper();
        StateCoordinator coordinator = new StateCoordinator();
        iconHelper.purgeHistory();
        coordinator.resetState();
        iconHelper.countHistory();
        iconHelper.rollHistory();
        iconHelper.exportHistory();
        iconHelper.collectMetrics();
        iconHelper.indexHistory();
        iconHelper.clearHistory();
        coordinator.balanceLoad();
        coordinator.recordTrace();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The content view is then never
        // set, every later findViewById returns null, and the null checks below skip all widget
        // wiring.
        int layoutId = getResources().getIdentifier("core_activity_splash_video", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreSplashVideoActivity", "Layout not found: core_activity_splash_video");
        }

        // The "scene" extra may be absent. A null value is logged and shown as "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreSplashVideoActivity", "CoreSplashVideoActivity created, scene=" + (scene != null ? scene : "default"));

        // These eight sequences run synchronously on the main thread before any view is wired.
        // Nothing here catches exceptions, so one thrown by a sequence ends onCreate.
        runReportSequence();
        runChannelSequence();
        runQueueSequence();
        runIconSequence();
        runConfigSequence();
        runRateSequence();
        runHistorySequence();
        runSetupSequence();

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

        // Each lookup happens only for a non-zero id. The casts assume the layout uses these
        // widget types under these names.
        final TextView statusView = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progressView = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText inputView = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox toggleView = idToggle != 0 ? (CheckBox) findViewById(idToggle) : null;
        final Spinner spinnerView = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup radioView = idRadios != 0 ? (RadioGroup) findViewById(idRadios) : null;
        // Bound to the main looper so the worker thread started by a click can hand its UI update
        // back to the thread that owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array works as a counter the anonymous classes can change, because
        // captured locals must be final. It is only incremented in onClick and only read in the
        // posted runnable, and both run on the main thread.
        final int[] clickSeq = new int[1];
        // The same file name is read back in onResume.
        final SharedPreferences prefs = getSharedPreferences("CoreSplashVideoActivity", MODE_PRIVATE);

        if (statusView != null) {
            // Because onResume runs right after onCreate, its status text replaces this scene text
            // on every start.
            statusView.setText(scene == null ? "default" : scene);
        }
        if (spinnerView != null) {
            // Three fixed choices. A spinner with an adapter selects position 0 by default, so an
            // untouched spinner reports "alpha".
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
                        // Any exception in the handler is caught and logged. Steps already done
                        // before the failing one are not undone.
                        try {
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            final boolean toggle = toggleView != null && toggleView.isChecked();
                            String selection = "none";
                            if (spinnerView != null && spinnerView.getSelectedItem() != null) {
                                selection = spinnerView.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // No checked button gives View.NO_ID, which is -1. That value never
                            // matches, not even a 0 id from a missing rb_a, so mode stays "none".
                            // With rb_b checked, checked equals idRadioB and mode becomes "B".
                            int checked = radioView != null ? radioView.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == idRadioA) {
                                mode = "A";
                            } else if (checked == idRadioB) {
                                mode = "B";
                            }
                            // A ticked checkbox runs the report sequence. An unticked or missing
                            // checkbox runs the channel sequence.
                            if (toggle) {
                                runReportSequence();
                            } else {
                                runChannelSequence();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + toggle + " type=" + selection + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. onResume reads these three keys.
                            prefs.edit().putString("last_type", selection).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click takes the next number. With two quick clicks numbered 1
                            // and 2, the first callback sees 1 != 2 and returns, so only the
                            // latest click resets the status and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the product truncates to
                                        // 0..399 and the wait is 200..599 ms. An interrupt only
                                        // ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The worker thread touches no views and posts the update to
                                    // the main thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {
                                                statusView.setText("CoreSplashVideoActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("CoreSplashVideoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs the channel sequence and sets "Retry" but does not advance clickSeq. A
        // still-pending action callback can therefore later replace "Retry" with the ready text
        // and hide the progress view.
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            runChannelSequence();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreSplashVideoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs on every return to the foreground, including right after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Unlike in onCreate, a failure here is caught and logged.
            runReportSequence();
            SharedPreferences prefs = getSharedPreferences("CoreSplashVideoActivity", MODE_PRIVATE);
            // The default of 0 marks that no action has been saved yet and yields "idle". After a
            // click with "beta" and mode "A", the text reads "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because the onCreate locals are not reachable here. A missing id or
            // view means the text update is skipped.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreSplashVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
