/*
 * Builds a form screen whose layout and widgets are looked up by resource name at runtime, so a
 * missing resource is skipped instead of failing the build. During creation it runs ten fixed call
 * sequences, each on freshly created pipeline objects. Each sequence calls its helper's first
 * method, then StageRunnerF.initStage(), then the rest in a set order. The action button reads the
 * form, runs one of two sequences chosen by the checkbox, shows a summary with a progress view,
 * and saves type, mode and time to private preferences. After a random delay it restores the ready
 * text unless a newer click came first. onResume reruns the network sequence and shows the saved
 * values, so the preferences file is the only state shared between clicks and later resumes.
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

import app.pipeline.CacheIndex;
import app.pipeline.FileScanner;
import app.pipeline.GraphDrawerH;
import app.pipeline.NetworkHelper;
import app.pipeline.OrderModule;
import app.pipeline.RecordSorter;
import app.pipeline.StageRunnerA;
import app.pipeline.StageRunnerB;
import app.pipeline.StageRunnerF;
import app.pipeline.TaskQueue;

/**
 * Activity for the aux_activity_client_browser layout with a simple action form.
 */
public class AuxClientBrowserActivity extends Activity {

    /**
     * Creates new helper objects on every call, so nothing carries over between runs. It is called
     * from onCreate, from the action button when the checkbox is ticked, and from every onResume,
     * all on the main thread, so anything these calls block on stalls the UI.
     */
    private void runNetworkSequence() {
        NetworkHelper nh = new NetworkHelper();
        StageRunnerF srf = new StageRunnerF();
        nh.connectNetwork();
        srf.initStage();
        nh.sendRequest();
        nh.receiveResponse();
        nh.retryNetwork();
        nh.disconnectNetwork();
        srf.snapshotStage();
        srf.flushStage();
        srf.sealStage();
        srf.resolveStage();
    }

    /**
     * Used in three places: once in onCreate, by the action button when the checkbox is not
     * ticked, and by the retry button.
     */
    private void runSorterSequence() {
        RecordSorter rs = new RecordSorter();
        StageRunnerF srf = new StageRunnerF();
        rs.resetSorter();
        srf.initStage();
        rs.touchSorter();
        rs.loadRecords();
        rs.sortRecords();
        rs.mergeRecords();
        rs.indexRecords();
        rs.clearRecords();
        srf.startStage();
        srf.pauseStage();
        srf.resumeStage();
        srf.stopStage();
    }

    /**
     * The order, stage A, index, both queue, graph, stage B and scan sequences below are run only
     * once, from onCreate.
     */
    private void runOrderSequence() {
        OrderModule om = new OrderModule();
        StageRunnerF srf = new StageRunnerF();
        om.openOrder();
        srf.initStage();
        om.buildOrder();
        om.queueOrder();
        om.markOrder();
        om.getOrder();
        om.notifyOrder();
        srf.advanceStage();
        srf.skipStage();
        srf.restartStage();
    }

    private void runStageASequence() {
        StageRunnerA sra = new StageRunnerA();
        StageRunnerF srf = new StageRunnerF();
        sra.prepareStage();
        srf.initStage();
        sra.runSecond();
        sra.executeStage();
        sra.finishStage();
        sra.releaseStage();
        sra.runFirst();
        srf.validateStage();
        srf.commitStage();
        srf.enableStage();
        srf.flushStage();
    }

    private void runIndexSequence() {
        CacheIndex ci = new CacheIndex();
        StageRunnerF srf = new StageRunnerF();
        ci.openIndex();
        srf.initStage();
        ci.updateIndex();
        ci.lookupIndex();
        ci.rebuildIndex();
        srf.enableStage();
        srf.restartStage();
        srf.rewindStage();
    }

    /**
     * Both queue sequences start from clearQueue on a new TaskQueue, so neither sees tasks left by
     * the other.
     */
    private void runQueueSequence() {
        TaskQueue tq = new TaskQueue();
        StageRunnerF srf = new StageRunnerF();
        tq.clearQueue();
        srf.initStage();
        tq.addTask();
        tq.pollTask();
        tq.peekTask();
        tq.countTasks();
        srf.completeStage();
        srf.failStage();
        srf.queueStage();
        srf.retryStage();
    }

    private void runQueueAltSequence() {
        TaskQueue tq = new TaskQueue();
        StageRunnerF srf = new StageRunnerF();
        tq.clearQueue();
        srf.initStage();
        tq.cancelTask();
        tq.startTasks();
        tq.holdTask();
        tq.resumeTask();
        tq.stopTasks();
        srf.measureStage();
        srf.scheduleStage();
        srf.dispatchStage();
    }

    private void runGraphSequence() {
        GraphDrawerH gd = new GraphDrawerH();
        StageRunnerF srf = new StageRunnerF();
        gd.drawGraph();
        srf.initStage();
        gd.drawEdges();
        gd.drawNodes();
        gd.layoutGraph();
        gd.renderGraph();
        srf.collectStage();
        srf.reportStage();
    }

    private void runStageBSequence() {
        StageRunnerB srb = new StageRunnerB();
        StageRunnerF srf = new StageRunnerF();
        srb.processEta();
        srf.initStage();
        srb.processZeta();
        srb.processKappa();
        srb.processLambda();
        srb.processGamma();
        srf.dispatchStage();
        srf.commitStage();
    }

    private void runScanSequence() {
        FileScanner fs = new FileScanner();
        StageRunnerF srf = new StageRunnerF();
        fs.openScan();
        srf.initStage();
        fs.readScan();
        fs.seekScan();
        fs.closeScan();
        fs.flushScan();
        fs.endScan();
        srf.skipStage();
        srf.completeStage();
        srf.splitStage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. A missing layout is then only
        // logged, and every later view lookup checks for a zero id and a null view.
        int layoutId = getResources().getIdentifier("aux_activity_client_browser", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxClientBrowserActivity", "Layout not found: aux_activity_client_browser");
        }
        String sceneKey = null;
        if (getIntent() != null) {
            sceneKey = getIntent().getStringExtra("scene");
        }
        // A missing intent or missing "scene" extra is shown as "default" here and in the status
        // text below.
        Log.d("AuxClientBrowserActivity", "AuxClientBrowserActivity created, scene=" + (sceneKey == null ? "default" : sceneKey));
        // These run synchronously, before any listener is attached and outside any try block. An
        // exception from one of them leaves onCreate and skips the rest of the setup.
        runNetworkSequence();
        runSorterSequence();
        runOrderSequence();
        runStageASequence();
        runIndexSequence();
        runQueueSequence();
        runQueueAltSequence();
        runScanSequence();
        runGraphSequence();
        runStageBSequence();
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputEtId = getResources().getIdentifier("et_input", "id", getPackageName());
        int switchCbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each widget is null when its id or view is missing. The casts assume the layout declares
        // matching widget types, otherwise a ClassCastException is thrown here.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputEtId != 0 ? (EditText) findViewById(inputEtId) : null;
        final CheckBox enableSwitch = switchCbId != 0 ? (CheckBox) findViewById(switchCbId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeRadio = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Bound to the main looper so the worker thread started on each click can hand its UI
        // update back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-slot array gives the anonymous classes a counter they can change, since captured
        // locals must be effectively final. It is read and written only on the main thread, by the
        // click handler and the posted runnable, so no locking is needed.
        final int[] clickSeq = new int[1];
        final SharedPreferences prefs = getSharedPreferences("AuxClientBrowserActivity", MODE_PRIVATE);
        // On a normal start onResume runs right after onCreate and overwrites this text with
        // "idle" or the saved values.
        if (tv != null) tv.setText(sceneKey == null ? "default" : sceneKey);
        if (typeSpinner != null) {
            // The spinner selects the first item by default, so the action usually reports
            // type=alpha until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                        // Each missing widget falls back to a fixed default: empty input,
                        // unticked, type "none", and mode NO_ID.
                        String inputVal = input != null ? input.getText().toString() : "";
                        boolean enabled = enableSwitch != null && enableSwitch.isChecked();
                        String typeValAction = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                        int checkedId = modeRadio != null ? modeRadio.getCheckedRadioButtonId() : View.NO_ID;
                        String modeVal = "none";
                        // Example: with rb_b checked, getCheckedRadioButtonId returns rbBId and
                        // modeVal becomes "B". With nothing checked it returns -1, which matches
                        // neither id, so the mode stays "none".
                        if (checkedId == rbAId) {
                            modeVal = "A";
                        } else if (checkedId == rbBId) {
                            modeVal = "B";
                        }
                        if (enabled) {
                            runNetworkSequence();
                        } else {
                            runSorterSequence();
                        }
                        if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + typeValAction + " mode=" + modeVal);
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // apply() saves in the background. The millisecond timestamp is always
                        // positive, which is how onResume tells a saved action from the default 0.
                        prefs.edit().putString("last_type", typeValAction).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // Example: two quick clicks get seq 1 and 2. When the first delayed
                        // callback runs, clickSeq[0] is already 2, so it returns, and the progress
                        // view stays visible until the second one finishes.
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random() is in [0, 1), so 400 times it truncates to
                                    // 0..399 and the delay is 200..599 ms. An interrupt only ends
                                    // the wait early.
                                    Thread.sleep(200 + (int)(Math.random() * 400));
                                } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (seq != clickSeq[0]) return;
                                        if (tv != null) tv.setText("AuxClientBrowserActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                        } catch (Exception e) {
                            // Only the message is logged. Changes made before the failure, such as
                            // a visible progress view, stay as they are.
                            Log.w("AuxClientBrowserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not advance clickSeq, so a pending action callback can
                            // still replace "Retry" with the ready text.
                            runSorterSequence();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxClientBrowserActivity", "Retry failed: " + e.getMessage());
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
            runNetworkSequence();
            SharedPreferences prefs = getSharedPreferences("AuxClientBrowserActivity", MODE_PRIVATE);
            // A default of 0 means no action has been saved yet, which shows "idle".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because the TextView found in onCreate is a local of that method.
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("AuxClientBrowserActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
