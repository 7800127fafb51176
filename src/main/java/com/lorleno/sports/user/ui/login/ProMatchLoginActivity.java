/*
 * Shows a screen whose layout and widgets are found by resource name at runtime, and wires an
 * action button and a retry button to a set of private load routines. Each load routine builds its
 * own new helper objects, including a new StageRunnerF, and calls their methods in a fixed order,
 * so no helper state survives from one call to the next. onCreate runs all nine routines once. The
 * action button runs loadScheduleData or loadLiveFeed depending on the checkbox, retry runs
 * loadLiveFeed, and onResume runs loadScheduleData. The action click writes its choices to a
 * private preferences file named after the class, and onResume reads them back to build the status
 * text.
 */
package com.lorleno.sports.user.ui.login;

import android.os.Bundle;

import app.pipeline.AccountModule;
import app.pipeline.CacheIndex;
import app.pipeline.ChartStepHelperX;
import pipeline.FeedCollector;
import app.pipeline.NetworkProbe;
import app.pipeline.StageRunnerB;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;
import app.pipeline.StageRunnerH;

/**
 * Declares no fields, so everything the click listeners share lives in final locals of onCreate.
 */
public class ProMatchLoginActivity extends android.app.Activity {

    /**
     * A new NetworkProbe is pinged before StageRunnerF.init, and the runner's close comes before
     * its apply at the end. This routine runs when the checkbox is ticked and again on every
     * onResume.
     */
    private void loadScheduleData() {
        NetworkProbe tmpNetworkProbe = new NetworkProbe();
        StageRunnerF tmpStageRunnerF = new StageRunnerF();
        tmpNetworkProbe.ping();
        tmpStageRunnerF.init();
        tmpNetworkProbe.probe();
        tmpNetworkProbe.resolve();
        tmpNetworkProbe.measureLatency();
        tmpNetworkProbe.reportStatus();
        tmpNetworkProbe.retry();
        tmpStageRunnerF.close();
        tmpStageRunnerF.apply();
    }

    /**
     * Loads, queries, inserts into and trims a new CacheIndex between StageRunnerF.init and the
     * runner's sync, bind and open. The action button uses it when the checkbox is off, and retry
     * uses it too.
     */
    private void loadLiveFeed() {
        CacheIndex tmpCacheIndex = new CacheIndex();
        StageRunnerF tmpStageRunnerF = new StageRunnerF();
        tmpCacheIndex.load();
        tmpStageRunnerF.init();
        tmpCacheIndex.query();
        tmpCacheIndex.insert();
        tmpCacheIndex.trim();
        tmpStageRunnerF.sync();
        tmpStageRunnerF.bind();
        tmpStageRunnerF.open();
    }

    /**
     * Runs the ChartStepHelperX steps in compute, axis, apply and draw order and clears the helper
     * last, before the runner binds and commits.
     */
    private void loadLeagueTable() {
        ChartStepHelperX tmpChartStepHelperX = new ChartStepHelperX();
        StageRunnerF tmpStageRunnerF = new StageRunnerF();
        tmpChartStepHelperX.setup();
        tmpStageRunnerF.init();
        tmpChartStepHelperX.computeSteps();
        tmpChartStepHelperX.buildAxis();
        tmpChartStepHelperX.applySteps();
        tmpChartStepHelperX.drawSteps();
        tmpChartStepHelperX.clear();
        tmpStageRunnerF.bind();
        tmpStageRunnerF.commit();
    }

    /**
     * Takes the FeedCollector through prepare, collect, filter, merge and publish, then calls
     * pause before start on the runner.
     */
    private void loadNewsFeed() {
        FeedCollector tmpFeedCollector = new FeedCollector();
        StageRunnerF tmpStageRunnerF = new StageRunnerF();
        tmpFeedCollector.prepareFeed();
        tmpStageRunnerF.init();
        tmpFeedCollector.collectItems();
        tmpFeedCollector.filterItems();
        tmpFeedCollector.mergeItems();
        tmpFeedCollector.publishFeed();
        tmpStageRunnerF.pause();
        tmpStageRunnerF.start();
    }

    /**
     * Here the runner's init comes before the AccountModule login. The runner's open-to-dispose
     * sequence then runs between the login and the session refresh and profile save.
     */
    private void loadOddsData() {
        StageRunnerF tmpStageRunnerF = new StageRunnerF();
        AccountModule tmpAccountModule = new AccountModule();
        tmpStageRunnerF.init();
        tmpAccountModule.login();
        tmpStageRunnerF.open();
        tmpStageRunnerF.prepare();
        tmpStageRunnerF.reset();
        tmpStageRunnerF.load();
        tmpStageRunnerF.close();
        tmpStageRunnerF.dispose();
        tmpAccountModule.refreshSession();
        tmpAccountModule.saveProfile();
    }

    /**
     * Logs in right after the runner's init, runs the runner's load, resume and persist, and ends
     * with four AccountModule calls, saving the profile before loading it.
     */
    private void loadTeamRoster() {
        StageRunnerF tmpStageRunnerF = new StageRunnerF();
        AccountModule tmpAccountModule = new AccountModule();
        tmpStageRunnerF.init();
        tmpAccountModule.login();
        tmpStageRunnerF.load();
        tmpStageRunnerF.resume();
        tmpStageRunnerF.persist();
        tmpAccountModule.saveProfile();
        tmpAccountModule.loadProfile();
        tmpAccountModule.checkAccess();
        tmpAccountModule.syncAccount();
    }

    /**
     * StageRunnerB's processEta runs before the runner's init, and the other four process steps
     * follow it.
     */
    private void loadMatchScores() {
        StageRunnerB tmpStageRunnerB = new StageRunnerB();
        StageRunnerF tmpStageRunnerF = new StageRunnerF();
        tmpStageRunnerB.processEta();
        tmpStageRunnerF.init();
        tmpStageRunnerB.processDelta();
        tmpStageRunnerB.processZeta();
        tmpStageRunnerB.processEpsilon();
        tmpStageRunnerB.processIota();
        tmpStageRunnerF.prepare();
        tmpStageRunnerF.flush();
        tmpStageRunnerF.release();
    }

    /**
     * StageRunnerH runs its prepare, batch, collect, summarize and report steps, and then the
     * runner is started and stopped before load and finish.
     */
    private void loadPlayerStats() {
        StageRunnerH tmpStageRunnerH = new StageRunnerH();
        StageRunnerF tmpStageRunnerF = new StageRunnerF();
        tmpStageRunnerH.prepareRun();
        tmpStageRunnerF.init();
        tmpStageRunnerH.runBatch();
        tmpStageRunnerH.collect();
        tmpStageRunnerH.summarize();
        tmpStageRunnerH.report();
        tmpStageRunnerF.start();
        tmpStageRunnerF.stop();
        tmpStageRunnerF.load();
        tmpStageRunnerF.finish();
    }

    /**
     * StageRunnerG's begin, process, finish and cleanup are bracketed by the runner's init and a
     * pause that is followed by resume.
     */
    private void loadVideoHighlights() {
        StageRunnerG tmpStageRunnerG = new StageRunnerG();
        StageRunnerF tmpStageRunnerF = new StageRunnerF();
        tmpStageRunnerG.begin();
        tmpStageRunnerF.init();
        tmpStageRunnerG.process();
        tmpStageRunnerG.finish();
        tmpStageRunnerG.cleanup();
        tmpStageRunnerF.pause();
        tmpStageRunnerF.resume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case the error is logged
        // and the activity goes on with no content view, so every later findViewById returns null
        // and the null checks below skip each widget.
        int layoutId = getResources().getIdentifier("pro_activity_match_login", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ProMatchLoginActivity", "Layout not found: pro_activity_match_login");
        }

        // scene is an optional intent extra; a missing intent or extra gives null, which is shown
        // as default in the log and the status text.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ProMatchLoginActivity", "ProMatchLoginActivity created, scene=" + (scene != null ? scene : "default"));

        // All nine routines run one after another on the main thread before any widget is looked
        // up.
        loadScheduleData();
        loadLiveFeed();
        loadLeagueTable();
        loadNewsFeed();
        loadOddsData();
        loadTeamRoster();
        loadMatchScores();
        loadPlayerStats();
        loadVideoHighlights();

        // Find UI
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the name is missing from the resources, and the matching view is then
        // treated as absent.
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never looked up as views; the click handler only compares the
        // RadioGroup's checked id against them.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final android.widget.TextView tvStatus = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText input = inputId != 0 ? (android.widget.EditText) findViewById(inputId) : null;
        final android.widget.CheckBox enable = enableId != 0 ? (android.widget.CheckBox) findViewById(enableId) : null;
        final android.widget.Spinner type = typeId != 0 ? (android.widget.Spinner) findViewById(typeId) : null;
        final android.widget.RadioGroup mode = modeId != 0 ? (android.widget.RadioGroup) findViewById(modeId) : null;

        // Bound to the main looper, so runnables posted from the per-click worker thread touch the
        // views on the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter they can only capture
        // as a final local. It holds the sequence number of the latest action click.
        final int[] clickSeq = new int[1];
        // Uses the same file name that onResume reads, which is how the last action survives the
        // activity being paused.
        final android.content.SharedPreferences prefs = getSharedPreferences("ProMatchLoginActivity", MODE_PRIVATE);

        // On a normal start this text lasts only briefly, because onResume runs right after
        // onCreate and overwrites tvStatus.
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");

        if (type != null) {
            // The spinner always offers these three fixed entries, and the selected one is saved
            // as last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (actionId != 0) {
            android.view.View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back to defaults: empty text, not enabled, type
                            // none. With no RadioGroup, modeSel is View.NO_ID, which is -1 and
                            // never equals a found id or the 0 returned for a missing rb_a, so m
                            // becomes none.
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String t = type != null && type.getSelectedItem() != null ? type.getSelectedItem().toString() : "none";
                            int modeSel = mode != null ? mode.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            String m = modeSel == rbAId ? "A" : (modeSel == rbBId ? "B" : "none");
                            if (enabled) {
                                loadScheduleData();
                            } else {
                                loadLiveFeed();
                            }
                            if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + t + " mode=" + m);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply writes asynchronously. The timestamp is the wall-clock time in
                            // milliseconds, and onResume treats any value above 0 as a recorded
                            // action.
                            prefs.edit()
                                    .putString("last_type", t)
                                    .putString("last_mode", m)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Numbers this click so that a late callback can tell it has been
                            // overtaken.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random() is in [0,1),
                                        // so the product with 400 truncates to 0..399. An
                                        // interrupt cuts the wait short but still posts the
                                        // callback.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: click 1 gets seq 1, and click 2 lands
                                            // before its callback, making clickSeq 2. Callback 1
                                            // then returns early, so only click 2's callback
                                            // resets the text and hides the progress.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ProMatchLoginActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading the widgets, the load routine or the
                            // prefs is logged with its message and the click is dropped.
                            android.util.Log.w("ProMatchLoginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            android.view.View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry always reruns loadLiveFeed, whatever the checkbox state, and
                            // does not touch the progress view or the prefs.
                            loadLiveFeed();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("ProMatchLoginActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate.
            loadScheduleData();
            android.content.SharedPreferences prefs = getSharedPreferences("ProMatchLoginActivity", MODE_PRIVATE);
            // A 0 default means no action has been recorded yet, and the status then reads idle.
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                // For example, after choosing beta with rb_a checked, the status reads
                // last=<millis> type=beta mode=A.
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ProMatchLoginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
