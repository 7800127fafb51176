/*
 * Runs a login-area screen whose layout and views are all looked up by resource name at runtime,
 * so a missing layout or view is logged or skipped instead of being used. On creation it runs a
 * fixed series of private helpers, each building fresh pipeline objects plus a StageRunnerF and
 * calling their step methods in a set order, then wires an action button and a retry button. The
 * action button reads the input, checkbox, spinner and radio group, runs applyEnabledState or
 * applyDisabledState, saves type, mode and a timestamp to private SharedPreferences, and resets
 * the status after a random delay on a worker thread. onResume reads those saved values back to
 * show the last action, or "idle" if none was saved.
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
import app.pipeline.CacheIndex;
import app.pipeline.CacheWarmer;
import app.pipeline.ChannelLoader;
import app.pipeline.ConfigLoader;
import app.pipeline.GraphDrawerH;
import app.pipeline.MetricCounter;
import app.pipeline.ReportHelperQ;
import app.pipeline.StageRunnerA;
import app.pipeline.StageRunnerC;
import app.pipeline.StageRunnerF;

public class XmTermsDbActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the activity then carries on
        // without a content view, and the null checks below skip any view that can't be found.
        int layoutId = getResources().getIdentifier("xm_activity_terms_db", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("XmTermsDbActivity", "Layout not found: xm_activity_terms_db");

        // The optional "scene" extra stays null when absent; the log line and the initial status
        // text then both show "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("XmTermsDbActivity", "XmTermsDbActivity created, scene=" + (scene != null ? scene : "default"));

        // The two state helpers and fourteen flow helpers run once here in this order; on first
        // launch applyEnabledState runs twice, here and again in onResume.
        applyEnabledState();
        applyDisabledState();
        runCacheWarmerFlowTwo();
        runAccountFlow();
        runStageFlowThree();
        runStageRunnerAFlow();
        runReportFlow();
        runMetricFlow();
        runCacheIndexFlow();
        runReportFlowTwo();
        runStageFlow();
        runAccountFlowTwo();
        runConfigFlow();
        runStageFlowAlt();
        runStageFlowTwo();
        runCacheWarmerFlow();
        // Views are resolved by resource name; any that are missing are skipped.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The radio button ids are kept only as ints to compare with the group's checked id inside
        // the action listener; the buttons themselves are never looked up.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        EditText etInput = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        CheckBox cbEnable = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        Spinner spType = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        RadioGroup rgMode = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;
        // Bound to the main looper so the delayed reset, started on a worker thread, touches the
        // views only on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes bump a shared counter, since captured
        // locals must be final; it numbers action clicks from 1.
        final int[] clickSeq = new int[1];
        // The same file name and keys are read back in onResume; MODE_PRIVATE keeps the file to
        // this app.
        final SharedPreferences prefs = getSharedPreferences("XmTermsDbActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // This text lasts only until onResume, which runs after onCreate and replaces it
            // unless applyEnabledState throws there first.
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The spinner starts on its first item, so an untouched spinner reports "alpha";
            // "none" appears only when the spinner is missing or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                // Final copies let the anonymous listener capture the views; any of them may be
                // null, and each use below checks for that.
                final EditText input = etInput; final CheckBox enable = cbEnable; final Spinner typeSpinner = spType; final RadioGroup modeGroup = rgMode;
                final TextView status = tvStatus; final View loading = progress; btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            String inputText = (input != null) ? input.getText().toString() : "";
                            boolean flag = (enable != null) && enable.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives View.NO_ID (-1) when nothing is
                            // checked, and a missing group uses NO_ID too, so mode stays "none"
                            // unless rb_a or rb_b is the checked button.
                            int modeId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : View.NO_ID; if (modeId == idRbA) mode = "A"; else if (modeId == idRbB) mode = "B";
                            // The checkbox picks the state helper; a missing checkbox counts as
                            // unticked and so takes applyDisabledState.
                            if (flag) applyEnabledState(); else applyDisabledState();
                            // For input "abc", a ticked checkbox, "beta" selected and rb_b
                            // checked, this reads "Action: abc enable=true type=beta mode=B".
                            if (status != null) status.setText("Action: " + inputText + " enable=" + flag + " type=" + type + " mode=" + mode);
                            if (loading != null) loading.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously and returns at once; onResume later
                            // shows these three values, with last_action_ts in epoch milliseconds.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click takes the next number before its worker starts, so a
                            // later click always holds a higher number.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random() is in [0, 1), so the cast yields 0 to 399 and
                                    // the sleep lasts 200 to 599 ms; an interrupt just ends the
                                    // wait early and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Only the newest click resets the status: if clicks 1
                                            // and 2 both land within the delay, click 1's callback
                                            // sees clickSeq[0] == 2 and returns, leaving the text
                                            // and progress view to click 2's callback.
                                            if (seq != clickSeq[0]) return;
                                            if (status != null) status.setText("XmTermsDbActivity ready");
                                            if (loading != null) loading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) { Log.w("XmTermsDbActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                final TextView status = tvStatus; btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Retry always runs applyDisabledState whatever the checkbox says, and it
                        // neither saves to preferences nor touches the progress view.
                        try { applyDisabledState(); if (status != null) status.setText("Retry"); }
                        catch (Exception e) { Log.w("XmTermsDbActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate, before the saved
            // summary is read.
            applyEnabledState();
            SharedPreferences prefs = getSharedPreferences("XmTermsDbActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved yet, which selects the "idle" text
            // below.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (tvStatus != null) {
                // For example, after a click saved type "gamma" and mode "A" with timestamp 1000,
                // the status reads "last=1000 type=gamma mode=A".
                String text = (ts > 0) ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tvStatus.setText(text);
            }
        } catch (Exception e) {
            // A failure in the state helper or the lookups is logged and the status keeps its
            // earlier text.
            Log.w("XmTermsDbActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like most helpers below, it builds new local instances on each call, makes one opening call
     * on its component, then runner.stepA(), then the remaining steps in fixed order; the class
     * keeps no fields, so nothing carries over between calls.
     */
    private void applyEnabledState() {
        GraphDrawerH graphDrawer = new GraphDrawerH();
        StageRunnerF runner = new StageRunnerF();
        graphDrawer.stepq();
        runner.stepA();
        graphDrawer.stepd();
        graphDrawer.stepc();
        graphDrawer.stepA();
        graphDrawer.steps();
        graphDrawer.stepk();
        graphDrawer.stepu();
        runner.stepg();
        runner.stepq();
    }

    private void runCacheWarmerFlowTwo() {
        CacheWarmer warmer = new CacheWarmer();
        StageRunnerF runner = new StageRunnerF();
        warmer.stept();
        runner.stepA();
        warmer.stepi();
        warmer.stepl();
        warmer.stepz();
        warmer.stepn();
        warmer.stepw();
        runner.stepq();
        runner.stepu();
        runner.stepC();
    }

    /**
     * Runs when an action click finds the checkbox unticked or missing, on every retry, and once
     * in onCreate.
     */
    private void applyDisabledState() {
        ChannelLoader channelLoader = new ChannelLoader();
        StageRunnerF runner = new StageRunnerF();
        channelLoader.stepH();
        runner.stepA();
        channelLoader.stepL();
        channelLoader.stepa();
        channelLoader.stepd();
        channelLoader.stepe();
        channelLoader.stepb();
        channelLoader.stepg();
        runner.stepf();
        runner.stepl();
        runner.steps();
        runner.stepu();
    }

    /**
     * Unlike most helpers, runner.stepA() comes before the component's first call here;
     * runAccountFlowTwo makes the same two opening calls in the reverse order.
     */
    private void runAccountFlow() {
        StageRunnerF runner = new StageRunnerF();
        AccountModule account = new AccountModule();
        runner.stepA();
        account.stepk();
        runner.stepL();
        runner.stepd();
        runner.stepG();
        runner.stepI();
        account.stepo();
        account.stepq();
        account.stepj();
    }

    /**
     * runStageFlowThree, runStageFlow, runStageFlowAlt and runStageFlowTwo all open with
     * flushBuffer then runner.stepA, and differ only in the numbered StageRunnerC steps and the
     * runner steps after them.
     */
    private void runStageFlowThree() {
        StageRunnerC stageRunnerC = new StageRunnerC();
        StageRunnerF runner = new StageRunnerF();
        stageRunnerC.flushBuffer();
        runner.stepA();
        stageRunnerC.stepTen();
        stageRunnerC.stepNine();
        stageRunnerC.stepThree();
        runner.stepj();
        runner.steph();
        runner.stepJ();
        runner.stepo();
    }

    private void runStageRunnerAFlow() {
        StageRunnerA stageRunnerA = new StageRunnerA();
        StageRunnerF runner = new StageRunnerF();
        stageRunnerA.stepv();
        runner.stepA();
        stageRunnerA.stepj();
        stageRunnerA.runThird();
        stageRunnerA.steps();
        runner.stepa();
        runner.stepo();
        runner.stepI();
    }

    private void runReportFlow() {
        ReportHelperQ reportHelper = new ReportHelperQ();
        StageRunnerF runner = new StageRunnerF();
        reportHelper.stepq();
        runner.stepA();
        reportHelper.steps();
        reportHelper.steph();
        reportHelper.stepl();
        reportHelper.stept();
        runner.stept();
        runner.stepr();
        runner.stepm();
    }

    private void runMetricFlow() {
        MetricCounter metrics = new MetricCounter();
        StageRunnerF runner = new StageRunnerF();
        metrics.stept();
        runner.stepA();
        metrics.stepf();
        metrics.stepu();
        metrics.stepq();
        metrics.stepB();
        runner.stept();
        runner.stepo();
    }

    private void runCacheIndexFlow() {
        CacheIndex cacheIndex = new CacheIndex();
        StageRunnerF runner = new StageRunnerF();
        cacheIndex.stepN();
        runner.stepA();
        cacheIndex.stepI();
        cacheIndex.stepR();
        cacheIndex.stepK();
        runner.stepu();
        runner.stepc();
        runner.steph();
    }

    private void runReportFlowTwo() {
        ReportHelperQ reportHelper = new ReportHelperQ();
        StageRunnerF runner = new StageRunnerF();
        reportHelper.stepq();
        runner.stepA();
        reportHelper.stepj();
        reportHelper.stepm();
        reportHelper.steps();
        reportHelper.stepg();
        reportHelper.stepc();
        reportHelper.stept();
        runner.steph();
        runner.stepJ();
    }

    private void runStageFlow() {
        StageRunnerC stageRunnerC = new StageRunnerC();
        StageRunnerF runner = new StageRunnerF();
        stageRunnerC.flushBuffer();
        runner.stepA();
        stageRunnerC.stepFourteen();
        stageRunnerC.stepThree();
        stageRunnerC.stepEleven();
        stageRunnerC.stepEight();
        stageRunnerC.stepTwelve();
        stageRunnerC.stepFour();
        runner.stepd();
        runner.stepI();
    }

    private void runAccountFlowTwo() {
        AccountModule account = new AccountModule();
        StageRunnerF runner = new StageRunnerF();
        account.stepk();
        runner.stepA();
        account.stepj();
        account.stepd();
        account.stepc();
        account.stepp();
        runner.stepJ();
        runner.stepg();
        runner.stepe();
    }

    private void runConfigFlow() {
        ConfigLoader configLoader = new ConfigLoader();
        StageRunnerF runner = new StageRunnerF();
        configLoader.stepx();
        runner.stepA();
        configLoader.stepg();
        configLoader.stepp();
        configLoader.stepJ();
        configLoader.stepF();
        configLoader.stepm();
        configLoader.stepc();
        runner.stepL();
        runner.stepK();
    }

    private void runStageFlowAlt() {
        StageRunnerC stageRunnerC = new StageRunnerC();
        StageRunnerF runner = new StageRunnerF();
        stageRunnerC.flushBuffer();
        runner.stepA();
        stageRunnerC.stepSix();
        stageRunnerC.stepTen();
        stageRunnerC.stepFourteen();
        stageRunnerC.stepThree();
        runner.stepF();
        runner.stepD();
        runner.stepp();
    }

    private void runStageFlowTwo() {
        StageRunnerC stageRunnerC = new StageRunnerC();
        StageRunnerF runner = new StageRunnerF();
        stageRunnerC.flushBuffer();
        runner.stepA();
        stageRunnerC.stepFive();
        stageRunnerC.stepEleven();
        stageRunnerC.stepFour();
        stageRunnerC.stepTwo();
        stageRunnerC.stepThree();
        runner.stepq();
        runner.steps();
        runner.stepE();
        runner.stepw();
    }

    /**
     * Shares its opening pair, warmer.stept then runner.stepA, with runCacheWarmerFlowTwo, but
     * follows it with other warmer and runner steps.
     */
    private void runCacheWarmerFlow() {
        CacheWarmer warmer = new CacheWarmer();
        StageRunnerF runner = new StageRunnerF();
        warmer.stept();
        runner.stepA();
        warmer.stepE();
        warmer.stepb();
        warmer.stepy();
        runner.stepe();
        runner.stepa();
        runner.stepu();
    }
}
