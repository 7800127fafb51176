/*
 * Builds a report screen whose layout and views are all found by resource name, so any of them may
 * be absent and each use is guarded. onCreate runs ten private setup sequences, each pairing one
 * pipeline helper with a fresh StageRunnerF, then wires an action button and a retry button. The
 * action button reads the form, runs sequence K or D depending on the checkbox, shows a summary,
 * and saves the type, mode and time to a private preferences file. It then schedules a delayed
 * status reset on the main thread, gated by a shared click counter. onResume reruns K and shows
 * the saved action from the same file.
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
import app.pipeline.ChannelSelector;
import app.pipeline.ConfigLoader;
import app.pipeline.ContentLoader;
import app.pipeline.DataRouter;
import app.pipeline.GraphDrawerH;
import app.pipeline.NetworkHelper;
import app.pipeline.PageScalerP;
import app.pipeline.StageRunnerF;
import app.pipeline.TaskQueue;

public class AppGraphReportActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; the screen then has no content,
        // every view lookup below comes back empty, and its null check skips that step instead of
        // failing.
        int layoutId = getResources().getIdentifier(
            "app_activity_graph_report", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppGraphReportActivity", "Layout not found: app_activity_graph_report");
        }

        String sceneVal = null;
        // With no intent or no "scene" extra, sceneVal stays null and the text "default" is used
        // both in the log and in the status view.
        if (getIntent() != null) {
            sceneVal = getIntent().getStringExtra("scene");
        }
        Log.d("AppGraphReportActivity", "AppGraphReportActivity created, scene=" + (sceneVal != null ? sceneVal : "default"));

        // Run the setup sequences in a fixed order
        runSetupK();
        // Each sequence builds its own helper and runner objects and drops them on return, so in
        // this class the only link between sequences is the order of these calls.
        runSetupD();
        runSetupI();
        runSetupJ();
        runSetupC();
        runSetupF();
        runSetupG();
        runSetupE();
        runSetupH();
        runSetupL();

        // Views are looked up by name; any of them may be missing from the layout
        int idAct = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idMsg = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id skips findViewById entirely; a found view of another widget type would make
        // the cast throw, and onCreate has no catch around it.
        final TextView tv = idMsg != 0 ? (TextView) findViewById(idMsg) : null;
        final View pb = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner spinner = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;

        // Bound to the main looper so the worker threads started by the action button can hand
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes change a value captured as final; it is
        // written in onClick and read in the posted runnable, both on the main thread, so no
        // locking is used.
        final int[] clickSeq = new int[1];
        // onResume opens the same file name, and the keys written on a click must match the ones
        // read there.
        final SharedPreferences prefs = getSharedPreferences("AppGraphReportActivity", MODE_PRIVATE);

        // This first text is short-lived: onResume follows onCreate and replaces it with "idle" or
        // the saved action.
        if (tv != null) tv.setText(sceneVal != null ? sceneVal : "default");

        // initialize spinner options
        if (spinner != null) {
            // The chosen label, via toString, is what gets stored as last_type.
            String[] options = new String[]{"alpha","beta","gamma"};
            ArrayAdapter<String> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(ad);
        }

        if (idAct != 0) {
            View act = findViewById(idAct);
            if (act != null) {
                final EditText fet = et;
                final CheckBox fcb = cb;
                final Spinner fspinner = spinner;
                final RadioGroup frg = rg;
                final int idA = idRadioA;
                final int idB = idRadioB;
                final TextView ftv = tv;
                final View fpb = pb;
                act.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // capture UI state
                            final String inputVal = fet != null ? fet.getText().toString() : "";
                            final boolean enableFlag = fcb != null && fcb.isChecked();
                            // Falls back to "none" when the spinner is missing or has no selected
                            // item.
                            final String selectedType = fspinner != null && fspinner.getSelectedItem() != null ? fspinner.getSelectedItem().toString() : "none";
                            final int checkedId = frg != null ? frg.getCheckedRadioButtonId() : View.NO_ID;
                            // Maps the checked button id to a letter; for example rb_b checked
                            // gives "B", while no check (NO_ID, which is -1) or a missing group
                            // gives "none".
                            final String mode = checkedId == idA ? "A" : (checkedId == idB ? "B" : "none");

                            // Pick the setup sequence based on enableFlag
                            if (enableFlag) {
                                // Set 1: use K as the base
                                runSetupK();
                            } else {
                                // Set 2: use D as the base
                                runSetupD();
                            }

                            // show action result immediately
                            if (ftv != null) ftv.setText("Action: " + inputVal + " enable=" + enableFlag + " type=" + selectedType + " mode=" + mode);
                            // The progress view stays visible until the delayed reset below hides
                            // it; the preferences write that follows uses apply(), so it is queued
                            // rather than waiting on disk.
                            if (fpb != null) fpb.setVisibility(View.VISIBLE);

                            // persist quick state
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // after a short random delay, reset the status on the main thread
                            final int seq = ++clickSeq[0];
                            // The counter is bumped just before this thread starts, so seq is this
                            // click's number and clickSeq[0] holds the newest click's number.
                            new Thread(new Runnable() {
                                // Each click starts its own thread. After rapid clicks, only the
                                // latest click's thread resets the status and hides the progress
                                // view.
                                public void run() {
                                    try {
                                        // The delay is 200 ms plus up to just under 400 ms, since
                                        // Math.random() is in [0, 1); a draw of 0.5 gives 400 ms.
                                        // An interrupt ends the sleep early, but the reset is
                                        // still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {}
                                    mainHandler.post(new Runnable(){
                                        public void run(){
                                            // Example: two quick clicks set clickSeq[0] to 1, then
                                            // 2; the first thread's runnable sees seq 1 against 2
                                            // and returns, so the second click's summary stays up
                                            // until its own thread fires.
                                            if (seq!=clickSeq[0]) return;
                                            if (ftv!=null) ftv.setText("AppGraphReportActivity ready");
                                            if (fpb!=null) fpb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // A throw from a setup sequence or the preferences write skips the
                            // rest of the click, so the summary, progress view or delayed reset
                            // may not appear; getMessage() may be null and is then logged as
                            // "null".
                            Log.w("AppGraphReportActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // retry button hooking
        if (idRetry != 0) {
            View r = findViewById(idRetry);
            if (r != null) {
                final TextView ftv = tv;
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry leaves the progress view, preferences and click counter alone, so
                        // a reset still pending from an earlier click can replace "Retry" with the
                        // ready text.
                        try {
                            // Retry runs Set 2 (D)
                            runSetupD();
                            if (ftv != null) ftv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AppGraphReportActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Set 1: Run using K set of methods
     */
    private void runSetupK() {
        // Called from onCreate, from the action button when the checkbox is ticked, and from every
        // onResume, each time with new objects.
        ChannelSelector channelSelector = new ChannelSelector();
        StageRunnerF stageRunnerF = new StageRunnerF();

        channelSelector.reset();
        stageRunnerF.begin();
        channelSelector.loadChannels();
        channelSelector.pickDefault();
        channelSelector.openChannel();
        channelSelector.refreshChannels();
        channelSelector.selectNext();
        channelSelector.closeChannel();

        stageRunnerF.scaleJ();
        stageRunnerF.finish();
    }

    /**
     * Set 2: Run using D set of methods
     */
    private void runSetupD() {
        // Runs at start-up, on an unticked action click and on every retry; unlike K, it ends the
        // runner with pause() and release() rather than finish().
        TaskQueue taskQueue = new TaskQueue();
        StageRunnerF stageRunnerF = new StageRunnerF();

        taskQueue.clearQueue();
        stageRunnerF.begin();
        taskQueue.push();
        taskQueue.poll();
        taskQueue.processNext();

        stageRunnerF.pause();
        stageRunnerF.release();
    }

    /**
     * Called only from onCreate; the loader is prepared before begin() on the runner, and the
     * loading, parsing and caching calls follow it.
     */
    private void runSetupI() {
        ContentLoader contentLoader = new ContentLoader();
        StageRunnerF stageRunnerF = new StageRunnerF();

        contentLoader.prepare();
        stageRunnerF.begin();
        contentLoader.loadHeader();
        contentLoader.loadBody();
        contentLoader.loadFooter();
        contentLoader.parse();
        contentLoader.decode();
        contentLoader.cache();

        stageRunnerF.scaleK();
        stageRunnerF.collect();
    }

    private void runSetupJ() {
        DataRouter dataRouter = new DataRouter();
        StageRunnerF stageRunnerF = new StageRunnerF();

        // noopRoute() runs before begin() here, as in G, which works on its own DataRouter
        // instance.
        dataRouter.noopRoute();
        stageRunnerF.begin();
        dataRouter.addRoute();
        dataRouter.clearRoutes();
        dataRouter.removeRoute();
        dataRouter.attach();

        stageRunnerF.update();
        stageRunnerF.flush();
        stageRunnerF.track();
        stageRunnerF.scaleF();
    }

    /**
     * Unlike the other sequences, the runner is begun and finished around the account module's
     * open(), so refresh, sync, save and close all run after the runner's finish().
     */
    private void runSetupC() {
        StageRunnerF stageRunnerF = new StageRunnerF();
        AccountModule accountModule = new AccountModule();

        stageRunnerF.begin();
        accountModule.open();

        stageRunnerF.reset();
        stageRunnerF.commit();
        stageRunnerF.enqueue();
        stageRunnerF.track();
        stageRunnerF.finish();

        accountModule.refresh();
        accountModule.sync();
        accountModule.save();
        accountModule.close();
    }

    private void runSetupF() {
        GraphDrawerH graphDrawerH = new GraphDrawerH();
        StageRunnerF stageRunnerF = new StageRunnerF();

        // The canvas is prepared before begin(); the drawing calls then go axes, grid, lines and
        // labels, with invalidate() after all of them.
        graphDrawerH.prepareCanvas();
        stageRunnerF.begin();
        graphDrawerH.drawAxes();
        graphDrawerH.drawGrid();
        graphDrawerH.drawLines();
        graphDrawerH.drawLabels();
        graphDrawerH.invalidate();

        stageRunnerF.advance();
        stageRunnerF.scaleH();
    }

    private void runSetupG() {
        DataRouter dataRouter = new DataRouter();
        StageRunnerF stageRunnerF = new StageRunnerF();

        dataRouter.noopRoute();
        stageRunnerF.begin();
        dataRouter.lookupRoute();
        dataRouter.ensureRoute();
        dataRouter.openRoute();
        dataRouter.forward();
        dataRouter.dispatch();

        stageRunnerF.prepare();
        stageRunnerF.verify();
        stageRunnerF.flush();
        stageRunnerF.merge();
    }

    private void runSetupE() {
        PageScalerP pageScalerP = new PageScalerP();
        StageRunnerF stageRunnerF = new StageRunnerF();

        pageScalerP.init();
        stageRunnerF.begin();
        pageScalerP.measure();
        pageScalerP.layout();
        pageScalerP.scaleUp();

        stageRunnerF.warmUp();
        stageRunnerF.flush();
        stageRunnerF.settle();
        stageRunnerF.scaleC();
    }

    private void runSetupH() {
        NetworkHelper networkHelper = new NetworkHelper();
        StageRunnerF stageRunnerF = new StageRunnerF();

        // connect() precedes begin() and disconnect() follows fetch(), so the runner's scaleF()
        // and finish() run after the helper has disconnected.
        networkHelper.connect();
        stageRunnerF.begin();
        networkHelper.ping();
        networkHelper.fetch();
        networkHelper.disconnect();

        stageRunnerF.scaleF();
        stageRunnerF.finish();
    }

    /**
     * Last of the ten start-up sequences; the config reads follow open(), and the runner ends with
     * four scale calls and no finish().
     */
    private void runSetupL() {
        ConfigLoader configLoader = new ConfigLoader();
        StageRunnerF stageRunnerF = new StageRunnerF();

        configLoader.open();
        stageRunnerF.begin();
        configLoader.readDefaults();
        configLoader.readInts();
        configLoader.readNames();
        configLoader.readEnabled();
        configLoader.readLimits();

        stageRunnerF.scaleK();
        stageRunnerF.scaleM();
        stageRunnerF.scaleB();
        stageRunnerF.scaleI();
    }

    /**
     * Runs after onCreate on first show and after each return to the screen, so K runs twice at
     * launch and the status set in onCreate is replaced at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // On resume, run Set 1 and refresh status from prefs
            runSetupK();
            SharedPreferences prefs = getSharedPreferences("AppGraphReportActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default before any click is saved, selects "idle";
            // otherwise the text reads, for example, "last=<ms> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // Looked up again because onCreate keeps its views in locals, not fields.
            int idMsg = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idMsg != 0 ? (TextView) findViewById(idMsg) : null;
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + t + " mode=" + m : "idle");
        } catch (Exception ex) {
            // A failure in runSetupK or in the lookup skips the status refresh but lets the resume
            // finish.
            Log.w("AppGraphReportActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
