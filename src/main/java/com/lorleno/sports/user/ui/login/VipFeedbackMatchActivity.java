/*
 * Builds a screen whose layout and widgets are all resolved by resource name at runtime, so a
 * missing name leaves that piece unset or null rather than stopping the activity. onCreate runs
 * twelve helper routines in a fixed order, shows the scene text, fills the spinner, and wires an
 * action button and a retry button. The action button reads the form, runs one of two routines,
 * saves the chosen type and mode with a timestamp to private preferences, and shows progress until
 * a delayed background thread posts a reset. onResume reads those saved values back into the
 * status text, so the lifecycle methods share state only through the preferences file named after
 * the activity.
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
import pipeline.ChartHelper;
import app.pipeline.FileScanner;
import pipeline.GraphDrawer;
import app.pipeline.LayoutHelper;
import app.pipeline.NetworkProbe;
import pipeline.PageScaler;
import pipeline.ReportHelper;
import pipeline.StageRunner;
import pipeline.StepSequence;
import app.pipeline.TaskQueue;

public class VipFeedbackMatchActivity extends Activity {
    /**
     * Each run* routine builds its own new helpers, calls them in the order written and keeps
     * nothing afterwards, so repeated calls never see each other's objects; here the step methods
     * run as fifteen, eight, four, one, and resetStage is the first call made on the StageRunner,
     * as in every routine in this class.
     */
    private void runStepSequence() {
        StepSequence stepSequence = new StepSequence();
        StageRunner stageRunner = new StageRunner();
        stepSequence.flushBuffer();
        stageRunner.resetStage();
        stepSequence.stepFifteen();
        stepSequence.stepEight();
        stepSequence.stepFour();
        stepSequence.stepOne();
        stageRunner.startStage();
        stageRunner.pauseStage();
        stageRunner.stopStage();
    }

    /**
     * A new ReportHelper is opened, given a row and closed before sendReport, clearReport,
     * flushReport and attachReport follow; the StageRunner calls come after all report calls
     * except the initial reset.
     */
    private void runReportSend() {
        ReportHelper reportHelper = new ReportHelper();
        StageRunner stageRunner = new StageRunner();
        reportHelper.openReport();
        stageRunner.resetStage();
        reportHelper.addRow();
        reportHelper.closeReport();
        reportHelper.sendReport();
        reportHelper.clearReport();
        reportHelper.flushReport();
        reportHelper.attachReport();
        stageRunner.resumeStage();
        stageRunner.commitStage();
        stageRunner.rollbackStage();
        stageRunner.nextStage();
    }

    /**
     * drawChart is called before resetStage and the other chart calls, and the runner is finished
     * last.
     */
    private void runChartDraw() {
        ChartHelper chartHelper = new ChartHelper();
        StageRunner stageRunner = new StageRunner();
        chartHelper.drawChart();
        stageRunner.resetStage();
        chartHelper.stepChart();
        chartHelper.scaleChart();
        chartHelper.labelChart();
        stageRunner.skipStage();
        stageRunner.finishStage();
    }

    /**
     * Starts like runStepSequence with flushBuffer then resetStage, but uses a different step
     * order (eight, five, four, twelve, fourteen) and ends with cleanStage, checkStage and
     * logStage.
     */
    private void runStepCleanup() {
        StepSequence stepSequence = new StepSequence();
        StageRunner stageRunner = new StageRunner();
        stepSequence.flushBuffer();
        stageRunner.resetStage();
        stepSequence.stepEight();
        stepSequence.stepFive();
        stepSequence.stepFour();
        stepSequence.stepTwelve();
        stepSequence.stepFourteen();
        stageRunner.cleanStage();
        stageRunner.checkStage();
        stageRunner.logStage();
    }

    /**
     * The StageRunner is reset before the AccountModule is used at all, and its calls sit between
     * loginAccount and logoutAccount; registerAccount, verifyAccount and refreshAccount come after
     * the logout.
     */
    private void runAccountSync() {
        StageRunner stageRunner = new StageRunner();
        AccountModule accountModule = new AccountModule();
        stageRunner.resetStage();
        accountModule.loginAccount();
        stageRunner.skipStage();
        stageRunner.traceStage();
        stageRunner.initStage();
        stageRunner.cleanStage();
        stageRunner.sealStage();
        accountModule.logoutAccount();
        accountModule.registerAccount();
        accountModule.verifyAccount();
        accountModule.refreshAccount();
    }

    /**
     * loadReport and formatReport run between openReport and closeReport, and countReport runs
     * after the close.
     */
    private void runReportLoad() {
        ReportHelper reportHelper = new ReportHelper();
        StageRunner stageRunner = new StageRunner();
        reportHelper.openReport();
        stageRunner.resetStage();
        reportHelper.loadReport();
        reportHelper.formatReport();
        reportHelper.closeReport();
        reportHelper.countReport();
        stageRunner.pauseStage();
        stageRunner.finishStage();
    }

    /**
     * Calls drawGraph before clearGraph, layoutGraph and exportGraph on the same new GraphDrawer,
     * then finishes, locks and unlocks the runner.
     */
    private void runGraphExport() {
        GraphDrawer graphDrawer = new GraphDrawer();
        StageRunner stageRunner = new StageRunner();
        graphDrawer.drawGraph();
        stageRunner.resetStage();
        graphDrawer.clearGraph();
        graphDrawer.layoutGraph();
        graphDrawer.exportGraph();
        stageRunner.finishStage();
        stageRunner.lockStage();
        stageRunner.unlockStage();
    }

    /**
     * initScale comes first on the new PageScaler; resetScale runs after the four scale calls and
     * before fitScale.
     */
    private void runPageScale() {
        PageScaler pageScaler = new PageScaler();
        StageRunner stageRunner = new StageRunner();
        pageScaler.initScale();
        stageRunner.resetStage();
        pageScaler.scaleUp();
        pageScaler.scaleDown();
        pageScaler.scaleX();
        pageScaler.scaleY();
        pageScaler.resetScale();
        pageScaler.fitScale();
        stageRunner.measureStage();
        stageRunner.flagStage();
    }

    /**
     * measureLayout is called before the row, column and apply calls, and resetLayout comes before
     * layoutGrid.
     */
    private void runLayoutPass() {
        LayoutHelper layoutHelper = new LayoutHelper();
        StageRunner stageRunner = new StageRunner();
        layoutHelper.measureLayout();
        stageRunner.resetStage();
        layoutHelper.layoutRow();
        layoutHelper.layoutColumn();
        layoutHelper.applyLayout();
        layoutHelper.alignLayout();
        layoutHelper.resetLayout();
        layoutHelper.layoutGrid();
        stageRunner.joinStage();
        stageRunner.syncStage();
        stageRunner.markStage();
    }

    /**
     * This routine also runs from the action button when the checkbox is unchecked and from the
     * retry button, each time with new probe and runner objects.
     */
    private void runNetworkProbe() {
        NetworkProbe networkProbe = new NetworkProbe();
        StageRunner stageRunner = new StageRunner();
        networkProbe.pingHost();
        stageRunner.resetStage();
        networkProbe.openSocket();
        networkProbe.sendProbe();
        networkProbe.readProbe();
        networkProbe.closeProbe();
        stageRunner.unlockStage();
        stageRunner.tickStage();
        stageRunner.syncStage();
    }

    /**
     * This routine runs only once, from onCreate; openFile, readFile, skipFile, hashFile and
     * closeFile follow scanFiles.
     */
    private void runFileScan() {
        FileScanner fileScanner = new FileScanner();
        StageRunner stageRunner = new StageRunner();
        fileScanner.scanFiles();
        stageRunner.resetStage();
        fileScanner.openFile();
        fileScanner.readFile();
        fileScanner.skipFile();
        fileScanner.hashFile();
        fileScanner.closeFile();
        stageRunner.skipStage();
        stageRunner.traceStage();
        stageRunner.sealStage();
    }

    /**
     * Runs from onCreate, from onResume and from the action button when the checkbox is checked,
     * so one screen start calls it at least twice.
     */
    private void runTaskQueue() {
        TaskQueue taskQueue = new TaskQueue();
        StageRunner stageRunner = new StageRunner();
        taskQueue.clearQueue();
        stageRunner.resetStage();
        taskQueue.enqueueTask();
        taskQueue.peekTask();
        taskQueue.retryTask();
        taskQueue.dequeueTask();
        taskQueue.sizeQueue();
        stageRunner.zeroStage();
        stageRunner.queueStage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; in that case setContentView is
        // skipped, only an error is logged, and the later findViewById calls have no content to
        // search.
        int layoutId = getResources().getIdentifier("vip_activity_feedback_match", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipFeedbackMatchActivity", "Layout not found: vip_activity_feedback_match");
        }

        // getStringExtra gives null when the extra is absent, and null is shown as "default" both
        // in this log and in the first status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipFeedbackMatchActivity",
                "VipFeedbackMatchActivity created, scene=" + (scene == null ? "default" : scene));

        // All twelve routines run synchronously on the main thread before any view is looked up;
        // none returns a value.
        runTaskQueue();
        runNetworkProbe();
        runReportSend();
        runChartDraw();
        runAccountSync();
        runLayoutPass();
        runPageScale();
        runStepCleanup();
        runStepSequence();
        runGraphExport();
        runReportLoad();
        runFileScan();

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

        // A view is looked up only when its id resolved to nonzero, and the casts throw
        // ClassCastException if a name belongs to a different widget type; otherwise each of these
        // is null when its name or view is missing, and every later use checks for that.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner sp = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rg = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes increment a shared counter, which a
        // captured local int cannot do; it is written in onClick and read in the posted runnable,
        // and both run on the main thread.
        final int[] clickSeq = new int[1];
        // onResume opens this same preferences name to read the saved values back.
        final SharedPreferences prefs = getSharedPreferences("VipFeedbackMatchActivity", MODE_PRIVATE);

        // Initialize UI state
        if (tv != null) {
            String initial = scene == null ? "default" : scene;
            tv.setText(initial);
        }
        if (sp != null) {
            // The spinner offers three fixed entries, and its selected string is what gets saved
            // as last_type.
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
                            // Each missing widget falls back to a default: "" for the input, false
                            // for the checkbox, "none" for the spinner and NO_ID for the group.
                            // Example: input "hi", box unchecked, "beta" chosen and rb_b checked
                            // give "Action: hi enable=false type=beta mode=B".
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String spinnerSel = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int rgChecked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String rgVal = rgChecked == rbAId ? "A" : (rgChecked == rbBId ? "B" : "none");

                            // The routine runs synchronously inside the click, before the text and
                            // progress change.
                            if (enabled) {
                                runTaskQueue();
                            } else {
                                runNetworkProbe();
                            }

                            // Update UI with user input
                            if (tv != null) {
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
                            // seq is this click's number; the thread sleeps, then posts the reset
                            // to the main looper through mainHandler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so after truncation the
                                        // delay is 200 to 599 ms; an interrupt only shortens the
                                        // wait, and the post still happens.
                                        int ms = (int) (200 + Math.random() * 400);
                                        Thread.sleep(ms);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, hence the post.
                                    // Each click starts its own thread, and only the latest click's
                                    // one hides the progress view and sets the ready text.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks get seq 1 and 2; when the
                                            // first thread's post runs, clickSeq[0] is already 2,
                                            // so it returns and the progress view stays visible
                                            // until the second one.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("VipFeedbackMatchActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only the message is logged; text or visibility already changed
                            // earlier in this click stays as set.
                            Log.w("VipFeedbackMatchActivity", "Action failed: " + ex.getMessage());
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
                            // Retry does not touch the progress view, the saved preferences or
                            // clickSeq, so a pending reset from the action button can still
                            // overwrite "Retry".
                            runNetworkProbe();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("VipFeedbackMatchActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate on every start, so the scene text set there is replaced at
        // once by the saved summary or by "idle".
        try {
            runTaskQueue();
            SharedPreferences prefs = getSharedPreferences("VipFeedbackMatchActivity", MODE_PRIVATE);
            // A stored timestamp of 0 or none at all means no action has been saved yet; with one
            // saved the text reads like "last=<millis> type=gamma mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views in locals, not in
            // fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("VipFeedbackMatchActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
