/*
 * Drives a color-settings screen built from a layout and widgets looked up by resource name, so
 * every id may be 0 and every view may be null. onCreate calls twelve private setup methods once
 * each, then attaches an action listener and a retry listener. Each setup method creates a fresh
 * pipeline helper and a StageRunnerF held in locals. A click gathers the widget values and runs
 * setupThemeControls or setupTintControls. It then writes the type, mode and a timestamp to
 * SharedPreferences and posts a delayed status reset to the main thread. onResume turns the saved
 * values into the status text.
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
import app.pipeline.GraphDrawerH;
import app.pipeline.HistoryModule;
import app.pipeline.ContentLoader;
import app.pipeline.LayoutEngineJ;
import app.pipeline.PageScalerP;
import app.pipeline.RecordSorter;
import app.pipeline.StageRunnerB;
import app.pipeline.StageRunnerC;
import app.pipeline.StageRunnerD;
import app.pipeline.StageRunnerF;
import app.pipeline.WorkerPool;

/**
 * Has no fields. Anything shared between onCreate, the listeners and onResume travels through
 * captured locals or the SharedPreferences file named after the class.
 */
public class BaseViewColorActivity extends Activity {

    /**
     * Called only from onCreate, third in its sequence. Like the other setup methods, it makes one
     * helper call, then StageRunnerF.beginSession, then the remaining helper calls, and last the
     * StageRunnerF calls, all on instances created here.
     */
    private void setupColorPickers() {
        LayoutEngineJ localLayoutEngineJ = new LayoutEngineJ();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localLayoutEngineJ.diffLayout();
        localStageRunnerF.beginSession();
        localLayoutEngineJ.computeBounds();
        localLayoutEngineJ.layoutChildren();
        localLayoutEngineJ.nestContainers();
        localLayoutEngineJ.normalizeLayout();
        localLayoutEngineJ.validateConstraints();
        localLayoutEngineJ.commitLayout();
        localStageRunnerF.checkState();
        localStageRunnerF.pollStatus();
    }

    /**
     * Has three callers: onCreate, each action click with the enable box checked, and every
     * onResume. A new HistoryModule and StageRunnerF per call means no history object outlives the
     * call.
     */
    private void setupThemeControls() {
        HistoryModule localHistoryModule = new HistoryModule();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localHistoryModule.clearHistory();
        localStageRunnerF.beginSession();
        localHistoryModule.mergeHistory();
        localHistoryModule.exportHistory();
        localHistoryModule.buildTimeline();
        localHistoryModule.expireEntries();
        localHistoryModule.keepRecent();
        localHistoryModule.groupSessions();
        localStageRunnerF.applySettings();
        localStageRunnerF.startTimer();
        localStageRunnerF.openChannel();
        localStageRunnerF.flushQueue();
        localStageRunnerF.close();
    }

    /**
     * Called only from onCreate. The RecordSorter is reset first on a brand-new instance, then
     * exportSorted runs before mergeSegments.
     */
    private void setupPaletteControls() {
        RecordSorter localRecordSorter = new RecordSorter();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localRecordSorter.resetSorter();
        localStageRunnerF.beginSession();
        localRecordSorter.exportSorted();
        localRecordSorter.mergeSegments();
        localRecordSorter.evictStale();
        localStageRunnerF.bindListeners();
        localStageRunnerF.applySettings();
        localStageRunnerF.zeroCounters();
        localStageRunnerF.waitForReady();
    }

    /**
     * Called only from onCreate. Whatever writeCache and fetchBatch act on belongs to a
     * ContentLoader that is dropped on return.
     */
    private void setupGradientControls() {
        ContentLoader localContentLoader = new ContentLoader();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localContentLoader.loadPage();
        localStageRunnerF.beginSession();
        localContentLoader.normalizeData();
        localContentLoader.writeCache();
        localContentLoader.fetchBatch();
        localContentLoader.verifyChecksum();
        localStageRunnerF.beginBatch();
        localStageRunnerF.mergeSegments();
    }

    /**
     * Has three callers: onCreate, each action click with the enable box unchecked or missing, and
     * each retry click. Every call starts from a new StageRunnerB.
     */
    private void setupTintControls() {
        StageRunnerB localStageRunnerB = new StageRunnerB();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localStageRunnerB.processEta();
        localStageRunnerF.beginSession();
        localStageRunnerB.processDelta();
        localStageRunnerB.processLambda();
        localStageRunnerB.processEpsilon();
        localStageRunnerB.processIota();
        localStageRunnerB.processTheta();
        localStageRunnerB.processBeta();
        localStageRunnerF.validateInput();
        localStageRunnerF.notifyObservers();
        localStageRunnerF.trackUsage();
    }

    /**
     * Called only from onCreate. The StageRunnerC step calls go to one instance in the written
     * sequence, which differs from their numeric order.
     */
    private void setupContrastControls() {
        StageRunnerC localStageRunnerC = new StageRunnerC();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localStageRunnerC.flushBuffer();
        localStageRunnerF.beginSession();
        localStageRunnerC.stepSeven();
        localStageRunnerC.stepNine();
        localStageRunnerC.stepEight();
        localStageRunnerC.stepFour();
        localStageRunnerF.applySettings();
        localStageRunnerF.enableCache();
        localStageRunnerF.linkSources();
        localStageRunnerF.exportSorted();
    }

    /**
     * Called only from onCreate. The GraphDrawerH calls run before StageRunnerF's inspectState,
     * linkSources, computeBounds and yieldControl.
     */
    private void setupBrightnessControls() {
        GraphDrawerH localGraphDrawerH = new GraphDrawerH();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localGraphDrawerH.drawEdges();
        localStageRunnerF.beginSession();
        localGraphDrawerH.highlightNode();
        localGraphDrawerH.measureGrid();
        localGraphDrawerH.tintLines();
        localGraphDrawerH.arrangeNodes();
        localStageRunnerF.inspectState();
        localStageRunnerF.linkSources();
        localStageRunnerF.computeBounds();
        localStageRunnerF.yieldControl();
    }

    /**
     * Called last in onCreate. It uses a new StageRunnerD, separate from any instance elsewhere.
     */
    private void setupHueControls() {
        StageRunnerD localStageRunnerD = new StageRunnerD();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localStageRunnerD.waitSixteen();
        localStageRunnerF.beginSession();
        localStageRunnerD.waitTen();
        localStageRunnerD.waitNineteen();
        localStageRunnerD.waitTwenty();
        localStageRunnerF.releaseLocks();
        localStageRunnerF.mergeSegments();
        localStageRunnerF.commitChanges();
    }

    /**
     * Called only from onCreate. The FileScanner starts with findFiles, then beginSession runs,
     * then indexing and hashing follow on the same instance.
     */
    private void setupSaturationControls() {
        FileScanner localFileScanner = new FileScanner();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localFileScanner.findFiles();
        localStageRunnerF.beginSession();
        localFileScanner.indexFile();
        localFileScanner.ensureDirectory();
        localFileScanner.hashFile();
        localStageRunnerF.zeroCounters();
        localStageRunnerF.enableCache();
        localStageRunnerF.validateInput();
    }

    /**
     * Called only from onCreate. All PageScalerP calls share one instance, so each sees the state
     * the earlier calls left.
     */
    private void setupOpacityControls() {
        PageScalerP localPageScalerP = new PageScalerP();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localPageScalerP.tileBounds();
        localStageRunnerF.beginSession();
        localPageScalerP.measurePage();
        localPageScalerP.expandMargins();
        localPageScalerP.exportScale();
        localPageScalerP.yieldPages();
        localPageScalerP.paginate();
        localPageScalerP.normalizeScale();
        localStageRunnerF.trackUsage();
        localStageRunnerF.joinWorkers();
        localStageRunnerF.waitForReady();
    }

    /**
     * Called only from onCreate. shutdownPool is the first call on a newly built WorkerPool, ahead
     * of bootWorkers and killIdle.
     */
    private void setupShadowControls() {
        WorkerPool localWorkerPool = new WorkerPool();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localWorkerPool.shutdownPool();
        localStageRunnerF.beginSession();
        localWorkerPool.updateWorkers();
        localWorkerPool.bootWorkers();
        localWorkerPool.killIdle();
        localStageRunnerF.enableCache();
        localStageRunnerF.generateTokens();
        localStageRunnerF.beginBatch();
    }

    /**
     * Called only from onCreate. The AccountModule here is separate from any account object
     * elsewhere.
     */
    private void setupBorderControls() {
        AccountModule localAccountModule = new AccountModule();
        StageRunnerF localStageRunnerF = new StageRunnerF();
        localAccountModule.keyAccount();
        localStageRunnerF.beginSession();
        localAccountModule.deleteAccount();
        localAccountModule.notifyAccount();
        localAccountModule.closeAccount();
        localStageRunnerF.yieldControl();
        localStageRunnerF.updateIndex();
        localStageRunnerF.fetchRecords();
        localStageRunnerF.notifyObservers();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate has to run before content is set or views are found.
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by name at runtime
        String layoutName = "base_activity_view_color";
        // A zero result means no layout by that name exists in the app package.
        int layoutId = getResources().getIdentifier(layoutName, "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // The method keeps going after this log. The view lookups below each check for a zero
            // id or a null view.
            Log.e("BaseViewColorActivity", "Layout not found: " + layoutName);
        }
        // Null when the Intent lacks a "scene" extra, in which case "default" is logged and shown.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseViewColorActivity", "BaseViewColorActivity created, scene=" + (scene != null ? scene : "default"));
        // Each onCreate runs all twelve setup methods in this order, so a recreated activity
        // repeats them.
        setupThemeControls();
        setupTintControls();
        setupColorPickers();
        setupShadowControls();
        setupContrastControls();
        setupSaturationControls();
        setupBorderControls();
        setupOpacityControls();
        setupPaletteControls();
        setupBrightnessControls();
        setupGradientControls();
        setupHueControls();
        // Ids are 0 for names the layout lacks. rb_a and rb_b are resolved only to compare with
        // the checked radio id.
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
        // Only this lookup casts explicitly. The rest infer their type through the generic
        // findViewById.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        EditText input = etInputId != 0 ? findViewById(etInputId) : null;
        CheckBox enable = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        Spinner typeSpinner = spTypeId != 0 ? findViewById(spTypeId) : null;
        RadioGroup modeGroup = rgModeId != 0 ? findViewById(rgModeId) : null;
        // Lets the worker thread hand view updates back to the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // An array cell is the mutable counter shared by the listener and the reset runnable,
        // because captured locals cannot be reassigned. Both touch it only on the main thread.
        int[] clickSeq = new int[1];
        SharedPreferences prefs = getSharedPreferences("BaseViewColorActivity", MODE_PRIVATE);
        // Replaced almost at once, since onResume follows onCreate and rewrites the same view.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (typeSpinner != null) {
            // With three fixed entries the spinner starts on "alpha", which is what a click
            // reports until the selection changes.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // Captured for the listener. Each may be null and is checked before use.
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
                            String inStr = inputCopy != null ? inputCopy.getText().toString() : "";
                            boolean on = enableCopy != null && enableCopy.isChecked();
                            // getSelectedItem can be null when the spinner is empty, and then type
                            // is "none".
                            String type = (typeCopy != null && typeCopy.getSelectedItem() != null) ? typeCopy.getSelectedItem().toString() : "none";
                            int selected = modeCopy != null ? modeCopy.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: rb_a checked gives "A", and no checked button gives
                            // View.NO_ID (-1), which never equals a resolved id, so mode is
                            // "none".
                            String mode = (selected == rbAId) ? "A" : (selected == rbBId) ? "B" : "none";
                            // Checked runs setupThemeControls. Unchecked or a missing box runs
                            // setupTintControls.
                            if (on) {
                                setupThemeControls();
                            } else {
                                setupTintControls();
                            }
                            if (statusCopy != null) statusCopy.setText("Action: " + inStr + " enable=" + on + " type=" + type + " mode=" + mode);
                            if (progressCopy != null) progressCopy.setVisibility(View.VISIBLE);
                            // apply() makes the values visible to later reads at once and saves
                            // them asynchronously. A saved timestamp above 0 is what makes
                            // onResume show the summary instead of "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Reset the status after a short random delay
                            int seq = ++clickSeq[0];
                            // Each click starts its own thread, so rapid clicks can leave several
                            // sleeping at once.
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms, because truncating Math.random() *
                                        // 400 yields 0..399. Overlapping clicks each schedule their
                                        // own reset, and only the latest one is applied.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {}
                                    // Posting hands the reset to the main looper. If the sleep is
                                    // interrupted, the post happens immediately.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: click three times quickly, giving seq 1, 2
                                            // and 3. The runnables carrying 1 and 2 see
                                            // clickSeq[0] equal to 3 and return, so only the third
                                            // hides the progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (statusCopy != null) statusCopy.setText("BaseViewColorActivity ready");
                                            if (progressCopy != null) progressCopy.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                            t.start();
                        } catch (Exception e) {
                            // Covers everything in onClick up to starting the thread. A failure
                            // stops the remaining steps of that click.
                            Log.w("BaseViewColorActivity", "Action failed: " + e.getMessage());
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
                            // Retry always uses the setupTintControls path and only sets the
                            // status text.
                            setupTintControls();
                            if (statusCopy != null) statusCopy.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseViewColorActivity", "Retry failed: " + e.getMessage());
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
            // Also runs on the first resume right after onCreate, so setupThemeControls runs twice
            // at startup.
            setupThemeControls();
            SharedPreferences prefs = getSharedPreferences("BaseViewColorActivity", MODE_PRIVATE);
            // 0 means no action has been saved. The empty defaults for type and mode show only
            // after a click has stored them.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Found again here because onCreate's view variables are not reachable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // A failure is logged and onResume finishes normally.
            Log.w("BaseViewColorActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
