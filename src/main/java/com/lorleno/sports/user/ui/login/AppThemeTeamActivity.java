/*
 * Runs eight pipeline sequences in a fixed order when the screen opens, then hooks an action
 * button and a retry button to form widgets that are found by resource name. Each runStage method
 * creates its own helper plus a StageRunnerF, calls them in a set order and lets them go, so the
 * stages keep no shared state. A click reads the text, checkbox, spinner and radio group, runs
 * runStageEight or runStageSix, shows a summary, stores type, mode and time in private
 * preferences, and resets the label after a short random delay. onResume runs runStageEight and
 * shows the stored summary or "idle".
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
import android.widget.EditText;
import android.widget.TextView;

import app.pipeline.AccountModule;
import app.pipeline.ChannelSelector;
import app.pipeline.IconHelper;
import app.pipeline.NetworkHelper;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;
import app.pipeline.StageRunnerH;
import app.pipeline.TaskQueue;

/**
 * Keeps no fields; the onCreate locals captured by the listeners and the preferences file named
 * after this class hold all state.
 */
public class AppThemeTeamActivity extends Activity {

    private void runStageOne() {
        StageRunnerH stage = new StageRunnerH();
        StageRunnerF runner = new StageRunnerF();
        stage.beginRun();
        runner.start();
        stage.advanceRun();
        stage.wrapRun();
        stage.evaluateRun();
        stage.linkRun();
        stage.yieldRun();
        runner.validate();
        runner.end();
    }

    private void runStageTwo() {
        IconHelper iconHelper = new IconHelper();
        StageRunnerF runner = new StageRunnerF();
        iconHelper.prepareIcons();
        runner.start();
        iconHelper.preloadIcons();
        iconHelper.inflateIcon();
        iconHelper.cacheIcons();
        iconHelper.fetchIcon();
        runner.flush();
        runner.observe();
        runner.hold();
    }

    private void runStageThree() {
        StageRunnerG stage = new StageRunnerG();
        StageRunnerF runner = new StageRunnerF();
        stage.openRun();
        runner.start();
        stage.mapInputs();
        stage.assignInputs();
        stage.lockInputs();
        stage.gatherInputs();
        stage.notifyRun();
        runner.halt();
        runner.drain();
    }

    private void runStageFour() {
        TaskQueue queue = new TaskQueue();
        StageRunnerF runner = new StageRunnerF();
        queue.clearQueue();
        runner.start();
        queue.executeTask();
        queue.dequeueTask();
        queue.holdTask();
        queue.validateTask();
        queue.drainQueue();
        runner.track();
        runner.pause();
        runner.commit();
    }

    private void runStageFive() {
        ChannelSelector selector = new ChannelSelector();
        StageRunnerF runner = new StageRunnerF();
        selector.initSelector();
        runner.start();
        selector.describeChannels();
        selector.openSelector();
        selector.pickChannel();
        selector.queryChannels();
        selector.lockSelection();
        runner.abort();
        runner.retain();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button; its AccountModule is not the instance runStageSeven uses.
     */
    private void runStageSix() {
        AccountModule account = new AccountModule();
        StageRunnerF runner = new StageRunnerF();
        account.loadAccount();
        runner.start();
        account.checkAccount();
        account.decodeProfile();
        account.linkAccount();
        account.openSession();
        runner.gather();
        runner.emit();
        runner.track();
    }

    /**
     * Calls loadAccount and then openSession on a fresh AccountModule, separate from
     * runStageSix's; reached only from onCreate.
     */
    private void runStageSeven() {
        AccountModule account = new AccountModule();
        StageRunnerF runner = new StageRunnerF();
        account.loadAccount();
        runner.start();
        account.openSession();
        account.encodeProfile();
        account.notifyAccount();
        account.grantAccess();
        account.queryAccount();
        runner.dispatch();
        runner.validate();
        runner.log();
    }

    /**
     * Reached from onCreate, where it runs first, from the action button when the checkbox is
     * ticked, and from every onResume.
     */
    private void runStageEight() {
        NetworkHelper network = new NetworkHelper();
        StageRunnerF runner = new StageRunnerF();
        network.verifyNetwork();
        runner.start();
        network.attachNetwork();
        network.initRequest();
        network.joinRequests();
        network.openConnection();
        network.encodeRequest();
        network.handleResponse();
        runner.dispatch();
        runner.gather();
    }

    /**
     * Sets the layout before any findViewById, runs the eight stages on the main thread, then
     * wires the listeners; an exception from a stage here has no catch in this method and
     * propagates out of onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout: 设置本 Activity 的布局
        int layoutId = getResources().getIdentifier("app_activity_theme_team", "layout", getPackageName());
        // A 0 id means no layout of that name; without content, later findViewById calls return
        // null and the guarded code skips them.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppThemeTeamActivity", "Layout not found: app_activity_theme_team");
        }

        // Read intent extra
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AppThemeTeamActivity", "AppThemeTeamActivity created, scene=" + (scene != null ? scene : "default"));

        // run the stage sequence
        runStageEight();
        // Startup order is Eight, Six, Seven, Two, Five, Three, One, Four; each stage returns
        // before the next starts.
        runStageSix();
        runStageSeven();
        runStageTwo();
        runStageFive();
        runStageThree();
        runStageOne();
        runStageFour();

        // 添加实际的动作单元
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // getIdentifier yields 0 for a missing name, and the lookups below skip findViewById in
        // that case.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Null when the id is 0 or the layout lacks the view; every later use tests for null.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cbEnable = (cbEnableId != 0) ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = (rgModeId != 0) ? (android.widget.RadioGroup) findViewById(rgModeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Single-slot array so the inner classes can increment a captured counter; it is touched
        // only on the main thread.
        final int[] clickSeq = new int[1];
        // Shares its file name with the read in onResume and differs from
        // AppTextExtensionActivity's file, so the two screens keep separate last actions.
        final SharedPreferences prefs = getSharedPreferences("AppThemeTeamActivity", 0);

        // onResume follows onCreate and overwrites this text whenever tv_status exists.
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        // init UI lists
        if (spType != null) {
            // typeVal will be one of these strings or "none"; the spinner starts on "alpha" once
            // the adapter is set.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                final EditText finalEtInput = etInput;
                final android.widget.CheckBox finalCb = cbEnable;
                final android.widget.Spinner finalSp = spType;
                final android.widget.RadioGroup finalRg = rgMode;
                final TextView finalStatus = tvStatus;
                final View finalProgress = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only main-thread work sits inside this try; an exception in the sleeper
                        // thread escapes it.
                        try {
                            // gather inputs
                            String inputText = finalEtInput != null ? finalEtInput.getText().toString() : "";
                            boolean enabled = finalCb != null ? finalCb.isChecked() : false;
                            String typeVal = finalSp != null && finalSp.getSelectedItem() != null ? finalSp.getSelectedItem().toString() : "none";
                            int sel = finalRg != null ? finalRg.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: nothing checked gives sel -1 (View.NO_ID), equal to neither
                            // id, so modeVal is "none"; rb_a checked gives "A".
                            String modeVal = sel == rbAId ? "A" : (sel == rbBId ? "B" : "none");
                            // branch pipeline based on enabled flag
                            if (enabled) runStageEight(); else runStageSix();
                            // update status and persist last action
                            if (finalStatus != null) finalStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            if (finalProgress != null) finalProgress.setVisibility(View.VISIBLE);
                            // last_action_ts in epoch milliseconds is positive after any click,
                            // which makes onResume show the last= summary instead of "idle".
                            prefs.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // reset status after a randomized delay
                            final int seq = ++clickSeq[0];
                            // Numbering the clicks lets a later click stop an earlier click's
                            // reset from changing the label.
                            new Thread(new Runnable() {
                                public void run() {
                                    // Sleeps 200 to 599 ms, since Math.random() times 400
                                    // truncates to 0 through 399; if interrupted it posts at once.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Example: three quick clicks make seq 1, 2 and 3;
                                            // only the runnable carrying 3 finds it equal to
                                            // clickSeq[0] and resets the label and hides progress.
                                            if (seq != clickSeq[0]) return;
                                            if (finalStatus != null) finalStatus.setText("AppThemeTeamActivity ready");
                                            if (finalProgress != null) finalProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AppThemeTeamActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // secondary retry button if present
        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) r.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Leaves clickSeq and progress alone, so a reset still pending from an action
                    // click can overwrite "Retry" with the ready text.
                    try { runStageSix(); if (tvStatus != null) tvStatus.setText("Retry"); } catch (Exception ex) { Log.w("AppThemeTeamActivity", "Retry failed: " + ex.getMessage()); }
                }
            });
        }
    }

    /**
     * Runs after onCreate and on each return, so runStageEight runs twice on a fresh launch; the
     * try keeps a failing stage or lookup from propagating out of onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            runStageEight(); // re-run the first stage on resume
            SharedPreferences p = getSharedPreferences("AppThemeTeamActivity", 0);
            // Defaults 0 and "" cover the case where the action button was never clicked.
            long ts = p.getLong("last_action_ts", 0);
            String lt = p.getString("last_type", "");
            String lm = p.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView ts0 = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            // Example: saved type gamma and mode B give "last=<millis> type=gamma mode=B"; a ts of
            // 0 shows "idle".
            if (ts0 != null) ts0.setText(ts > 0 ? "last=" + ts + " type=" + lt + " mode=" + lm : "idle");
        } catch (Exception ex) {
            // swallow to avoid crash; log minimal info
            android.util.Log.w("AppThemeTeamActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
