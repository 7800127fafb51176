/*
 * Runs a screen whose layout and widgets are found by resource name at runtime, so any lookup can
 * come back as 0 or null, and every later step checks for that. onCreate runs fifteen private
 * setup methods once each, then wires an action button and a retry button. Each setup method
 * builds its own pipeline helper objects and keeps them only in locals. The action button reads
 * the input widgets and calls one of two setup methods. It then shows a summary with a progress
 * view, saves the chosen type and mode to SharedPreferences, and schedules a delayed reset.
 * onResume reads those saved values back into the status text.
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
import app.pipeline.CacheWarmer;
import app.pipeline.ChartStepHelperX;
import app.pipeline.ContentLoader;
import app.pipeline.EventBuffer;
import app.pipeline.MetricCounter;
import app.pipeline.NetworkHelper;
import app.pipeline.OrderModule;
import app.pipeline.RecordSorter;
import app.pipeline.StageRunnerB;
import app.pipeline.StageRunnerD;
import app.pipeline.StageRunnerE;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;

/**
 * Declares no fields. State lives only in onCreate's locals, in the listeners built there, and in
 * the SharedPreferences file named after the class, so nothing from one setup call carries into
 * the next.
 */
public class BasePluginAudioActivity extends Activity {

    /**
     * Called only from onCreate. Like the other setup methods, it makes the helper's first call
     * before StageRunnerF.beginSession, then the remaining helper calls, then the StageRunnerF
     * calls. All of them run on two instances created here and dropped on return.
     */
    private void setupPlaybackControls() {
        NetworkHelper localNetworkHelper = new NetworkHelper();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localNetworkHelper.configure();
        localStageRunnerF.beginSession();
        localNetworkHelper.start();
        localNetworkHelper.stop();
        localNetworkHelper.reset();
        localNetworkHelper.attach();
        localNetworkHelper.prepare();
        localNetworkHelper.release();
        localStageRunnerF.waitForReady();
        localStageRunnerF.generateTokens();
    }

    /**
     * Called only from onCreate. The ContentLoader and StageRunnerF are discarded when the method
     * returns, so whatever loadPage or getPayload produces is not kept by the activity.
     */
    private void setupRecordingControls() {
        ContentLoader localContentLoader = new ContentLoader();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localContentLoader.loadPage();
        localStageRunnerF.beginSession();
        localContentLoader.trimCache();
        localContentLoader.getPayload();
        localContentLoader.queryRemote();
        localStageRunnerF.fetchRecords();
        localStageRunnerF.logMetrics();
        localStageRunnerF.bindListeners();
    }

    /**
     * Called only from onCreate. The MetricCounter is new on each call, so its tallies are never
     * shared with the separate MetricCounter in setupSeekControls.
     */
    private void setupVolumeControls() {
        MetricCounter localMetricCounter = new MetricCounter();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localMetricCounter.tallyHits();
        localStageRunnerF.beginSession();
        localMetricCounter.observeRate();
        localMetricCounter.dumpSnapshot();
        localMetricCounter.incrementCount();
        localMetricCounter.yieldTotals();
        localMetricCounter.quantizeBuckets();
        localStageRunnerF.bindListeners();
        localStageRunnerF.startTimer();
    }

    /**
     * Called only from onCreate. Every OrderModule call goes to one fresh instance in the order
     * written, and StageRunnerF finishes with mergeSegments and then dispatchEvents.
     */
    private void setupEqualizerControls() {
        OrderModule localOrderModule = new OrderModule();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localOrderModule.openOrder();
        localStageRunnerF.beginSession();
        localOrderModule.submitOrder();
        localOrderModule.refundOrder();
        localOrderModule.expireOrder();
        localOrderModule.getStatus();
        localOrderModule.deleteDraft();
        localOrderModule.finalizeOrder();
        localStageRunnerF.mergeSegments();
        localStageRunnerF.dispatchEvents();
    }

    /**
     * Called last in onCreate, after the other fourteen setup methods. It pairs a new StageRunnerG
     * with the usual StageRunnerF.
     */
    private void setupStreamControls() {
        StageRunnerG localStageRunnerG = new StageRunnerG();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localStageRunnerG.orchestrate();
        localStageRunnerF.beginSession();
        localStageRunnerG.queueStage();
        localStageRunnerG.dispatchStage();
        localStageRunnerG.mergeStage();
        localStageRunnerG.notifyStage();
        localStageRunnerG.pruneStage();
        localStageRunnerG.finishStage();
        localStageRunnerF.keepAlive();
        localStageRunnerF.updateIndex();
        localStageRunnerF.drainQueue();
    }

    /**
     * Called only from onCreate. setupNetworkControls also starts a ChartStepHelperX with
     * initChart, but each method uses its own instance, so the two share no chart state.
     */
    private void setupBufferControls() {
        ChartStepHelperX localChartStepHelperX = new ChartStepHelperX();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localChartStepHelperX.initChart();
        localStageRunnerF.beginSession();
        localChartStepHelperX.keepLabels();
        localChartStepHelperX.updateAxes();
        localChartStepHelperX.fitBounds();
        localChartStepHelperX.clearSeries();
        localStageRunnerF.yieldControl();
        localStageRunnerF.mergeSegments();
    }

    /**
     * Called only from onCreate. The CacheWarmer calls go to a new instance, so anything warmed
     * here is held only by that local object.
     */
    private void setupPlayerControls() {
        CacheWarmer localCacheWarmer = new CacheWarmer();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localCacheWarmer.touchEntries();
        localStageRunnerF.beginSession();
        localCacheWarmer.addPrimers();
        localCacheWarmer.warmIndex();
        localCacheWarmer.loadHot();
        localStageRunnerF.applySettings();
        localStageRunnerF.logMetrics();
        localStageRunnerF.hookListeners();
    }

    /**
     * Has three callers: onCreate once, each action click while the enable box is checked, and
     * every onResume. It builds new AccountModule and StageRunnerF objects per call, so repeated
     * calls share no instance state.
     */
    private void setupAudioFocusControls() {
        AccountModule localAccountModule = new AccountModule();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localAccountModule.keyAccount();
        localStageRunnerF.beginSession();
        localAccountModule.activateAccount();
        localAccountModule.blockAccount();
        localAccountModule.inspectAccount();
        localAccountModule.deleteAccount();
        localStageRunnerF.trackUsage();
        localStageRunnerF.exportSorted();
    }

    /**
     * Called only from onCreate, just before setupStreamControls.
     */
    private void setupTrackControls() {
        StageRunnerE localStageRunnerE = new StageRunnerE();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localStageRunnerE.yieldBatch();
        localStageRunnerF.beginSession();
        localStageRunnerE.joinBatch();
        localStageRunnerE.hashBatch();
        localStageRunnerE.applyBatch();
        localStageRunnerF.queueJob();
        localStageRunnerF.releaseLocks();
    }

    /**
     * Has three callers: onCreate once, each action click while the enable box is unchecked or
     * missing, and each retry click. Every call gets a new StageRunnerD and StageRunnerF.
     */
    private void setupOutputControls() {
        StageRunnerD localStageRunnerD = new StageRunnerD();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localStageRunnerD.waitSixteen();
        localStageRunnerF.beginSession();
        localStageRunnerD.waitFour();
        localStageRunnerD.waitTwentyOne();
        localStageRunnerD.waitSeventeen();
        localStageRunnerD.waitEight();
        localStageRunnerD.waitThirteen();
        localStageRunnerF.initCallbacks();
        localStageRunnerF.drainQueue();
    }

    /**
     * Called only from onCreate. It opens with tallyHits, the same first call as
     * setupVolumeControls, but on a different MetricCounter instance.
     */
    private void setupSeekControls() {
        MetricCounter localMetricCounter = new MetricCounter();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localMetricCounter.tallyHits();
        localStageRunnerF.beginSession();
        localMetricCounter.zeroCounts();
        localMetricCounter.validateSample();
        localMetricCounter.joinSeries();
        localStageRunnerF.checkState();
        localStageRunnerF.hookListeners();
    }

    /**
     * Called only from onCreate. closeBuffer is the first call on the new EventBuffer, placed
     * before StageRunnerF.beginSession and before openBuffer.
     */
    private void setupMetadataControls() {
        EventBuffer localEventBuffer = new EventBuffer();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localEventBuffer.closeBuffer();
        localStageRunnerF.beginSession();
        localEventBuffer.openBuffer();
        localEventBuffer.pollBuffer();
        localEventBuffer.flushPending();
        localEventBuffer.holdEvents();
        localEventBuffer.handleOverflow();
        localEventBuffer.fireListeners();
        localStageRunnerF.logMetrics();
        localStageRunnerF.joinThreads();
        localStageRunnerF.joinWorkers();
    }

    /**
     * Called only from onCreate. The RecordSorter starts with resetSorter and runs its steps in
     * the written order before control passes to StageRunnerF.
     */
    private void setupEffectControls() {
        RecordSorter localRecordSorter = new RecordSorter();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localRecordSorter.resetSorter();
        localStageRunnerF.beginSession();
        localRecordSorter.orderRecords();
        localRecordSorter.emptySort();
        localRecordSorter.mergeRuns();
        localRecordSorter.groupKeys();
        localRecordSorter.applyRules();
        localRecordSorter.filterRecords();
        localStageRunnerF.yieldControl();
        localStageRunnerF.startTimer();
        localStageRunnerF.updateIndex();
    }

    /**
     * Called only from onCreate. Its ChartStepHelperX is separate from the one in
     * setupBufferControls.
     */
    private void setupNetworkControls() {
        ChartStepHelperX localChartStepHelperX = new ChartStepHelperX();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localChartStepHelperX.initChart();
        localStageRunnerF.beginSession();
        localChartStepHelperX.bindData();
        localChartStepHelperX.layoutSteps();
        localChartStepHelperX.paintCanvas();
        localStageRunnerF.queueJob();
        localStageRunnerF.waitForReady();
        localStageRunnerF.commitChanges();
        localStageRunnerF.releaseLocks();
    }

    /**
     * Called only from onCreate. The StageRunnerB process calls run in the written order on one
     * new instance.
     */
    private void setupSessionControls() {
        StageRunnerB localStageRunnerB = new StageRunnerB();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localStageRunnerB.processEta();
        localStageRunnerF.beginSession();
        localStageRunnerB.processDelta();
        localStageRunnerB.processEpsilon();
        localStageRunnerB.processAlpha();
        localStageRunnerB.processTheta();
        localStageRunnerB.processIota();
        localStageRunnerF.exportSorted();
        localStageRunnerF.mergeSegments();
        localStageRunnerF.yieldControl();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the Activity superclass onCreate to run before the subclass sets
        // content or finds views.
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by name at runtime
        String layoutName = "base_activity_plugin_audio";
        // getIdentifier returns 0 when the package has no layout of that name.
        int layoutId = getResources().getIdentifier(layoutName, "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Without a layout the method still continues. Each later view lookup is guarded by a
            // zero-id or null check.
            Log.e("BasePluginAudioActivity", "Layout not found: " + layoutName);
        }
        // scene is an optional Intent extra. When it is absent, both the log line and the status
        // label show "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BasePluginAudioActivity", "BasePluginAudioActivity created, scene=" + (scene != null ? scene : "default"));
        // Runs all fifteen setup methods in this fixed order on every onCreate, so an activity
        // recreated by the system runs them again.
        setupAudioFocusControls();
        setupOutputControls();
        setupEqualizerControls();
        setupRecordingControls();
        setupPlayerControls();
        setupBufferControls();
        setupVolumeControls();
        setupEffectControls();
        setupSessionControls();
        setupSeekControls();
        setupPlaybackControls();
        setupNetworkControls();
        setupMetadataControls();
        setupTrackControls();
        setupStreamControls();
        // Each id is 0 when no view has that name. rbAId and rbBId are never looked up as views;
        // they are only compared against the checked radio id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The status lookup uses an explicit cast. The other lookups rely on the generic
        // findViewById inferring its type from the target variable.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        EditText input = etInputId != 0 ? findViewById(etInputId) : null;
        CheckBox enable = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        Spinner typeSpinner = spTypeId != 0 ? findViewById(spTypeId) : null;
        RadioGroup modeGroup = rgModeId != 0 ? findViewById(rgModeId) : null;
        // Bound to the main looper so the delayed reset, started from a background thread, changes
        // views on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and runnable change a counter that a
        // captured local could not reassign. It is only incremented in onClick and read in the
        // posted runnable, both on the main thread.
        int[] clickSeq = new int[1];
        // The same file name is opened in onResume to read back what each click stores.
        SharedPreferences prefs = getSharedPreferences("BasePluginAudioActivity", MODE_PRIVATE);
        // Shows the scene only briefly: onResume runs right after onCreate and replaces this text
        // with the saved summary or "idle".
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (typeSpinner != null) {
            // Three fixed entries. A Spinner with data selects its first item, so a click reports
            // "alpha" unless the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // Final copies captured by the listener. Any of them may be null, and each use
                // inside checks for that.
                final EditText inputCopy = input;
                final CheckBox enableCopy = enable;
                final Spinner typeCopy = typeSpinner;
                final RadioGroup modeCopy = modeGroup;
                final TextView statusCopy = tv;
                final View progressCopy = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, enable false,
                            // type "none" and mode "none".
                            String inStr = inputCopy != null ? inputCopy.getText().toString() : "";
                            boolean on = enableCopy != null && enableCopy.isChecked();
                            String type = (typeCopy != null && typeCopy.getSelectedItem() != null) ? typeCopy.getSelectedItem().toString() : "none";
                            int selected = modeCopy != null ? modeCopy.getCheckedRadioButtonId() : View.NO_ID;
                            // Maps the checked radio id to a label. For example, with rb_b
                            // checked, selected equals rbBId and mode is "B". With nothing
                            // checked, View.NO_ID is -1, which no id from getIdentifier (0 or
                            // positive) matches.
                            String mode = (selected == rbAId) ? "A" : (selected == rbBId) ? "B" : "none";
                            // The enable box picks the work: checked runs setupAudioFocusControls;
                            // unchecked or absent runs setupOutputControls.
                            if (on) {
                                setupAudioFocusControls();
                            } else {
                                setupOutputControls();
                            }
                            if (statusCopy != null) statusCopy.setText("Action: " + inStr + " enable=" + on + " type=" + type + " mode=" + mode);
                            if (progressCopy != null) progressCopy.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory values at once and writes to disk in
                            // the background. onResume treats a last_action_ts of 0 as "no click
                            // saved yet".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Reset the status after a short random delay
                            int seq = ++clickSeq[0];
                            // Waiting on a separate thread keeps the main thread responsive during
                            // the delay.
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms. Math.random() is below 1, so
                                        // the product truncates to 0..399, and 200 is added. Every
                                        // click starts its own thread, but only the latest click's
                                        // reset clears the status.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {}
                                    // Views change only inside the posted runnable. An interrupted
                                    // sleep cuts the wait short and posts at once.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks set seq to 1 and then 2.
                                            // When the first click's runnable runs, clickSeq[0] is
                                            // already 2, so it returns and leaves the second
                                            // click's status and progress untouched.
                                            if (seq != clickSeq[0]) return;
                                            if (statusCopy != null) statusCopy.setText("BasePluginAudioActivity ready");
                                            if (progressCopy != null) progressCopy.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                            t.start();
                        } catch (Exception e) {
                            // An exception from the widgets, the setup call or preferences skips
                            // the rest of this click and is logged. Code on the background thread
                            // runs outside this try.
                            Log.w("BasePluginAudioActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView statusCopy = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always takes the setupOutputControls path, whatever the enable
                            // box shows, and leaves the progress view and preferences untouched.
                            setupOutputControls();
                            if (statusCopy != null) statusCopy.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BasePluginAudioActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so
            // setupAudioFocusControls runs twice at startup.
            setupAudioFocusControls();
            SharedPreferences prefs = getSharedPreferences("BasePluginAudioActivity", MODE_PRIVATE);
            // The default 0 means no click has been saved and shows as "idle". The empty-string
            // defaults for type and mode appear only once ts is positive.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Looked up again because onCreate's view locals are out of scope here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // A failure is logged and the resume carries on without updating the status.
            Log.w("BasePluginAudioActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
