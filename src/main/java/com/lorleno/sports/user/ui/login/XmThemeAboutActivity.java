/*
 * Runs a login-area screen that finds its layout and views by resource name at runtime and skips
 * any it can't find. onCreate runs the two state helpers and twelve pipeline helpers once, each of
 * which creates new pipeline objects and a StageRunnerF and calls their steps in a fixed order,
 * then attaches action and retry listeners. A click stores the chosen type, mode and time in a
 * private SharedPreferences file, shows a summary, and hides the progress view after a random
 * delay unless a newer click has come in. onResume runs applyEnabledState again and shows the last
 * stored action or "idle".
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
import app.pipeline.ConfigLoader;
import app.pipeline.ContentLoader;
import app.pipeline.EventBuffer;
import app.pipeline.FileScanner;
import app.pipeline.LayoutEngineJ;
import app.pipeline.MetricCounter;
import app.pipeline.PageScalerP;
import app.pipeline.RecordSorter;
import app.pipeline.StageRunnerE;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerH;

public class XmThemeAboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 id means no such layout; the error is logged, no content view is set, and the null
        // checks below leave unfound views alone.
        int layoutId = getResources().getIdentifier("xm_activity_theme_about", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("XmThemeAboutActivity", "Layout not found: xm_activity_theme_about");

        // A missing intent or "scene" extra leaves scene null, which is shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("XmThemeAboutActivity", "XmThemeAboutActivity created, scene=" + (scene != null ? scene : "default"));

        // Fixed order of helper calls on creation; applyEnabledState is also rerun by onResume and
        // by clicks with the checkbox ticked, and applyDisabledState by unticked clicks and retry.
        applyEnabledState();
        applyDisabledState();
        runConfigSteps();
        runMetricStepsTwo();
        runStageRunnerHSteps();
        runStageRunnerESteps();
        runContentSteps();
        runPageScaleSteps();
        runLayoutSteps();
        runAccountSteps();
        runMetricSteps();
        runFileScanSteps();
        runEventSteps();
        runEventStepsTwo();
        // Views are resolved by resource name; any that are missing are skipped.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Only the ints are needed: the listener compares them with the group's checked id to name
        // the mode.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        EditText etInput = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        CheckBox cbEnable = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        Spinner spType = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        RadioGroup rgMode = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;
        // Posts work from the background delay thread back onto the UI thread, where views may be
        // changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Click counter held in an array so the listener and the posted runnables, which can only
        // capture finals, can read and increment it.
        final int[] clickSeq = new int[1];
        // Preference file named after the activity; onResume reads the same three keys from it.
        final SharedPreferences prefs = getSharedPreferences("XmThemeAboutActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs next and rewrites tv_status, so this text is replaced unless onResume
            // throws first.
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // Fixed choices "alpha", "beta" and "gamma"; with no user change the first is
            // selected, so type comes out as "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                final EditText input = etInput; final CheckBox enable = cbEnable; final Spinner typeSpinner = spType; final RadioGroup modeGroup = rgMode;
                final TextView status = tvStatus; final View loading = progress; btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            String inputText = (input != null) ? input.getText().toString() : "";
                            boolean flag = (enable != null) && enable.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With nothing checked or no group, modeId is View.NO_ID (-1), which
                            // matches neither radio id, so mode stays "none".
                            int modeId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : View.NO_ID; if (modeId == idRbA) mode = "A"; else if (modeId == idRbB) mode = "B";
                            // An unticked or missing checkbox gives flag false and so runs
                            // applyDisabledState.
                            if (flag) applyEnabledState(); else applyDisabledState();
                            // For empty input, unticked box, "gamma" and rb_a checked this shows
                            // "Action:  enable=false type=gamma mode=A".
                            if (status != null) status.setText("Action: " + inputText + " enable=" + flag + " type=" + type + " mode=" + mode);
                            if (loading != null) loading.setVisibility(View.VISIBLE);
                            // Saved asynchronously with apply(); the timestamp is epoch
                            // milliseconds and is what makes onResume show a summary instead of
                            // "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Pre-increment, so the first click gets seq 1 and each later click a
                            // larger number.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The sleep is 200 + (0 to 399) ms, so 200 to 599 ms; if
                                    // interrupted, the wait ends early and the reset is posted
                                    // anyway.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // A stale callback returns here: with three quick
                                            // clicks, the callbacks for seq 1 and 2 see
                                            // clickSeq[0] == 3 and do nothing, so only the third
                                            // resets the status and hides the progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (status != null) status.setText("XmThemeAboutActivity ready");
                                            if (loading != null) loading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) { Log.w("XmThemeAboutActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                final TextView status = tvStatus; btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Retry ignores the checkbox and always runs applyDisabledState;
                        // preferences and the progress view are left unchanged.
                        try { applyDisabledState(); if (status != null) status.setText("Retry"); }
                        catch (Exception e) { Log.w("XmThemeAboutActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on each resume, so on first launch it follows the call already made in
            // onCreate.
            applyEnabledState();
            SharedPreferences prefs = getSharedPreferences("XmThemeAboutActivity", MODE_PRIVATE);
            // Falls back to 0 when nothing has been saved, which leads to "idle" below.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (tvStatus != null) {
                // E.g. a saved timestamp of 5000 with type "beta" and mode "none" gives "last=5000
                // type=beta mode=none".
                String text = (ts > 0) ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tvStatus.setText(text);
            }
        } catch (Exception e) {
            Log.w("XmThemeAboutActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * runMetricSteps and runMetricStepsTwo both open with metrics.stept then runner.stepA and then
     * diverge; each creates its own MetricCounter.
     */
    private void runMetricSteps() {
        MetricCounter metrics = new MetricCounter();
        StageRunnerF runner = new StageRunnerF();
        metrics.stept();
        runner.stepA();
        metrics.stepb();
        metrics.stepc();
        metrics.steps();
        metrics.stepz();
        metrics.stepq();
        metrics.stepf();
        runner.stept();
        runner.stepE();
        runner.stepG();
    }

    private void runConfigSteps() {
        ConfigLoader configLoader = new ConfigLoader();
        StageRunnerF runner = new StageRunnerF();
        configLoader.stepx();
        runner.stepA();
        configLoader.stepa();
        configLoader.stepf();
        configLoader.stepB();
        configLoader.stepo();
        configLoader.steps();
        configLoader.stepp();
        runner.stepv();
        runner.stepn();
    }

    /**
     * Like most helpers here, one opening call on its component precedes runner.stepA(), and every
     * object is created fresh per call, so repeated runs from clicks and onResume start from new
     * instances.
     */
    private void applyEnabledState() {
        RecordSorter sorter = new RecordSorter();
        StageRunnerF runner = new StageRunnerF();
        sorter.resetSorter();
        runner.stepA();
        sorter.stepR();
        sorter.stepb();
        sorter.stepz();
        sorter.stepu();
        sorter.stepq();
        sorter.stepw();
        runner.stepE();
        runner.stepD();
        runner.stept();
        runner.stepz();
    }

    private void runFileScanSteps() {
        FileScanner scanner = new FileScanner();
        StageRunnerF runner = new StageRunnerF();
        scanner.stepf();
        runner.stepA();
        scanner.stepb();
        scanner.steph();
        scanner.stepa();
        scanner.stepj();
        scanner.stepc();
        scanner.stepg();
        runner.stepx();
        runner.steps();
        runner.stepd();
    }

    /**
     * runner.stepA() is made before account.stepk() here, the reverse of the opening order most
     * helpers use.
     */
    private void runAccountSteps() {
        StageRunnerF runner = new StageRunnerF();
        AccountModule account = new AccountModule();
        runner.stepA();
        account.stepk();
        runner.stepr();
        runner.steph();
        runner.stepi();
        runner.stepF();
        account.steph();
        account.stepi();
        account.stepo();
        account.stepe();
    }

    private void runLayoutSteps() {
        LayoutEngineJ layoutEngine = new LayoutEngineJ();
        StageRunnerF runner = new StageRunnerF();
        layoutEngine.stepD();
        runner.stepA();
        layoutEngine.stepe();
        layoutEngine.steph();
        layoutEngine.stepj();
        runner.stept();
        runner.stepB();
    }

    private void runMetricStepsTwo() {
        MetricCounter metrics = new MetricCounter();
        StageRunnerF runner = new StageRunnerF();
        metrics.stept();
        runner.stepA();
        metrics.stepb();
        metrics.stepD();
        metrics.stepn();
        metrics.stepe();
        metrics.stepm();
        runner.stepI();
        runner.stepw();
        runner.stepl();
    }

    /**
     * Opens with stageRunnerH.stept then runner.stepA, the same pair that starts
     * applyDisabledState, before its own StageRunnerH steps.
     */
    private void runStageRunnerHSteps() {
        StageRunnerH stageRunnerH = new StageRunnerH();
        StageRunnerF runner = new StageRunnerF();
        stageRunnerH.stept();
        runner.stepA();
        stageRunnerH.stepk();
        stageRunnerH.stepx();
        stageRunnerH.stepA();
        stageRunnerH.stepB();
        runner.stepC();
        runner.stepb();
        runner.stepL();
        runner.stepa();
    }

    private void runContentSteps() {
        ContentLoader contentLoader = new ContentLoader();
        StageRunnerF runner = new StageRunnerF();
        contentLoader.stepj();
        runner.stepA();
        contentLoader.stepx();
        contentLoader.stepm();
        contentLoader.stepb();
        contentLoader.steps();
        runner.stepo();
        runner.stepf();
        runner.stepk();
    }

    private void runStageRunnerESteps() {
        StageRunnerE stageRunnerE = new StageRunnerE();
        StageRunnerF runner = new StageRunnerF();
        stageRunnerE.stepy();
        runner.stepA();
        stageRunnerE.stepD();
        stageRunnerE.stepm();
        stageRunnerE.stepb();
        stageRunnerE.stepB();
        stageRunnerE.stepz();
        runner.stepo();
        runner.stepE();
    }

    /**
     * runEventSteps and runEventStepsTwo both open with eventBuffer.closeBuffer then runner.stepA,
     * each on a fresh EventBuffer, then run different steps.
     */
    private void runEventSteps() {
        EventBuffer eventBuffer = new EventBuffer();
        StageRunnerF runner = new StageRunnerF();
        eventBuffer.closeBuffer();
        runner.stepA();
        eventBuffer.stepg();
        eventBuffer.stepp();
        eventBuffer.stepa();
        eventBuffer.stepC();
        eventBuffer.stepo();
        eventBuffer.stepn();
        runner.stepa();
        runner.stepy();
        runner.stepG();
        runner.stepm();
    }

    private void runPageScaleSteps() {
        PageScalerP pageScaler = new PageScalerP();
        StageRunnerF runner = new StageRunnerF();
        pageScaler.stept();
        runner.stepA();
        pageScaler.stepq();
        pageScaler.stepd();
        pageScaler.stepe();
        pageScaler.stepf();
        runner.stept();
        runner.steph();
    }

    private void runEventStepsTwo() {
        EventBuffer eventBuffer = new EventBuffer();
        StageRunnerF runner = new StageRunnerF();
        eventBuffer.closeBuffer();
        runner.stepA();
        eventBuffer.stepx();
        eventBuffer.stepb();
        eventBuffer.stepj();
        eventBuffer.stepf();
        runner.stepc();
        runner.stepE();
        runner.stepd();
        runner.stepz();
    }

    /**
     * Runs once in onCreate, on unticked action clicks and on each retry.
     */
    private void applyDisabledState() {
        StageRunnerH stageRunnerH = new StageRunnerH();
        StageRunnerF runner = new StageRunnerF();
        stageRunnerH.stept();
        runner.stepA();
        stageRunnerH.stepm();
        stageRunnerH.stepG();
        stageRunnerH.stepd();
        stageRunnerH.stepy();
        stageRunnerH.stepx();
        runner.stepm();
        runner.stepr();
        runner.stepq();
        runner.stepy();
    }
}
