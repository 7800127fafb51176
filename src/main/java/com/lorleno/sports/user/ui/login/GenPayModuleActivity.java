/*
 * Sets up a screen whose layout and views are found by resource name at runtime, so it still runs
 * when some of them are missing. onCreate runs every private sequence method once, in a fixed
 * order, and then wires the action and retry buttons. The action button reads the optional inputs
 * and runs initDefaultFlow or resetPaymentState depending on the checkbox. It then shows a status
 * line and the progress view and saves type, mode and time to private preferences, and a
 * background thread restores the ready status after a random delay. onResume runs initDefaultFlow
 * again and shows the saved values.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.content.Context;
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

import app.pipeline.StageRunnerE;
import app.pipeline.StageRunnerF;
import app.pipeline.EventBuffer;
import app.pipeline.WorkerPool;
import app.pipeline.GraphDrawerH;
import app.pipeline.FileScanner;
import app.pipeline.ContentLoader;
import app.pipeline.ChannelSelector;
import app.pipeline.OrderModule;
import app.pipeline.ReportHelperQ;
import app.pipeline.ChartStepHelperX;
import app.pipeline.AccountModule;

/**
 * The class holds no fields: every helper object is created inside the method that uses it. The
 * only state shared between callbacks is the set of final locals that onCreate hands to its
 * listeners.
 */
public class GenPayModuleActivity extends Activity {

    /**
     * Each sequence method below has the same shape: build one helper and a new StageRunnerF, make
     * the helper's first call, call beginStage, then make the remaining calls in the written
     * order. Both objects go out of scope on return, so nothing carries over between calls or
     * between repeated runs of the same method.
     */
    private void initCheckoutFlow() {
        WorkerPool wp2 = new WorkerPool();
        StageRunnerF sa = new StageRunnerF();
        wp2.startWorkers();
        sa.beginStage();
        wp2.drainQueue();
        wp2.idleWait();
        wp2.flushTasks();
        wp2.shutdownPool();
        sa.advance();
        sa.finishStage();
        sa.rollback();
        sa.validateStage();
    }

    private void initOrderFlow() {
        OrderModule om1 = new OrderModule();
        StageRunnerF sa = new StageRunnerF();
        om1.prepareOrder();
        sa.beginStage();
        om1.submitOrder();
        om1.confirmOrder();
        om1.cancelOrder();
        sa.notifyStage();
        sa.lockStage();
    }

    private void initRefundFlow() {
        ChannelSelector cs0 = new ChannelSelector();
        StageRunnerF sa = new StageRunnerF();
        cs0.selectChannel();
        sa.beginStage();
        cs0.routeChannel();
        cs0.openChannel();
        cs0.closeChannel();
        cs0.rankChannel();
        cs0.pingChannel();
        cs0.dropChannel();
        sa.checkStage();
        sa.inspectStage();
        sa.rollback();
        sa.mergeStage();
    }

    private void initInvoiceFlow() {
        ChartStepHelperX csh3 = new ChartStepHelperX();
        StageRunnerF sa = new StageRunnerF();
        csh3.initSteps();
        sa.beginStage();
        csh3.nextStep();
        csh3.prevStep();
        csh3.resetSteps();
        csh3.finishSteps();
        sa.unlockStage();
        sa.advance();
        sa.buildStage();
    }

    private void initProfileFlow() {
        GraphDrawerH gd1 = new GraphDrawerH();
        StageRunnerF sa = new StageRunnerF();
        gd1.initGraph();
        sa.beginStage();
        gd1.drawGraph();
        gd1.clearGraph();
        gd1.exportGraph();
        sa.reportStage();
        sa.logStage();
    }

    /**
     * Like initCheckoutFlow this builds a WorkerPool, but it starts with spawnWorker and pauses
     * before draining; the two methods use separate pools, so neither sees the other's calls.
     */
    private void initPaymentFlow() {
        WorkerPool wp2 = new WorkerPool();
        StageRunnerF sa = new StageRunnerF();
        wp2.spawnWorker();
        sa.beginStage();
        wp2.pauseWorkers();
        wp2.drainQueue();
        wp2.shutdownPool();
        sa.measureStage();
        sa.sealStage();
        sa.flushStage();
    }

    private void initReceiptFlow() {
        ChartStepHelperX csh3 = new ChartStepHelperX();
        StageRunnerF sa = new StageRunnerF();
        csh3.initSteps();
        sa.beginStage();
        csh3.startSteps();
        csh3.skipStep();
        csh3.renderSteps();
        csh3.saveSteps();
        sa.reportStage();
        sa.checkStage();
    }

    private void initCardFlow() {
        StageRunnerE cz0 = new StageRunnerE();
        StageRunnerF sa = new StageRunnerF();
        cz0.initCapture();
        sa.beginStage();
        cz0.startCapture();
        cz0.stopCapture();
        cz0.pauseCapture();
        cz0.resumeCapture();
        cz0.saveCapture();
        cz0.clearCapture();
        sa.hashStage();
        sa.keyStage();
        sa.notifyStage();
        sa.indexStage();
    }

    /**
     * This is the sequence run at creation, on each resume and on an action click with the
     * checkbox ticked, so a change here affects all three paths.
     */
    private void initDefaultFlow() {
        ReportHelperQ rh0 = new ReportHelperQ();
        StageRunnerF sa = new StageRunnerF();
        rh0.prepareReport();
        sa.beginStage();
        rh0.renderReport();
        rh0.printReport();
        rh0.shareReport();
        rh0.archiveReport();
        sa.sealStage();
        sa.hashStage();
    }

    private void initTransferFlow() {
        OrderModule om1 = new OrderModule();
        StageRunnerF sa = new StageRunnerF();
        om1.prepareOrder();
        sa.beginStage();
        om1.reviewOrder();
        om1.cancelOrder();
        om1.confirmOrder();
        sa.keyStage();
        sa.sortStage();
    }

    private void initWalletFlow() {
        FileScanner fsc4 = new FileScanner();
        StageRunnerF sa = new StageRunnerF();
        fsc4.openScan();
        sa.beginStage();
        fsc4.scanFiles();
        fsc4.filterFiles();
        fsc4.countFiles();
        fsc4.closeScan();
        sa.fetchStage();
        sa.buildStage();
        sa.checkStage();
        sa.reportStage();
    }

    private void initSettleFlow() {
        FileScanner fsc4 = new FileScanner();
        StageRunnerF sa = new StageRunnerF();
        fsc4.openScan();
        sa.beginStage();
        fsc4.scanFiles();
        fsc4.countFiles();
        fsc4.sortFiles();
        fsc4.skipFiles();
        fsc4.mergeFiles();
        fsc4.closeScan();
        sa.openStage();
        sa.zeroStage();
        sa.updateStage();
        sa.keyStage();
    }

    private void initLedgerFlow() {
        ContentLoader cl0 = new ContentLoader();
        StageRunnerF sa = new StageRunnerF();
        cl0.loadContent();
        sa.beginStage();
        cl0.refreshContent();
        cl0.cacheContent();
        cl0.trimContent();
        cl0.fetchContent();
        sa.finishStage();
        sa.checkStage();
        sa.loadStage();
    }

    /**
     * Runs at creation, on every retry click, and on an action click when the checkbox is unticked
     * or absent.
     */
    private void resetPaymentState() {
        EventBuffer eb = new EventBuffer();
        StageRunnerF sa = new StageRunnerF();
        eb.pushEvent();
        sa.beginStage();
        eb.flushBuffer();
        eb.resetBuffer();
        eb.peekEvent();
        eb.countEvents();
        eb.closeBuffer();
        sa.initLayer();
        sa.logStage();
    }

    private void initAccountFlow() {
        AccountModule am0 = new AccountModule();
        StageRunnerF sa = new StageRunnerF();
        am0.loadAccount();
        sa.beginStage();
        am0.syncAccount();
        am0.lockAccount();
        am0.closeAccount();
        am0.notifyAccount();
        sa.reportStage();
        sa.notifyStage();
        sa.yieldStage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the content view is then not
        // set, later findViewById calls return null, and each view-dependent step below is skipped
        // by its null check.
        int layoutId = getResources().getIdentifier("gen_activity_pay_module", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenPayModuleActivity", "Layout not found: gen_activity_pay_module");
        }

        // With no "scene" extra, getStringExtra gives null and the text "default" is used both in
        // the log and in the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenPayModuleActivity", "GenPayModuleActivity created, scene=" + (scene != null ? scene : "default"));
        // Each sequence runs once here, before any view is looked up; an exception thrown by one
        // of them is not caught and would end onCreate.
        initDefaultFlow();
        resetPaymentState();
        initAccountFlow();
        initCardFlow();
        initProfileFlow();
        initCheckoutFlow();
        initInvoiceFlow();
        initRefundFlow();
        initSettleFlow();
        initPaymentFlow();
        initTransferFlow();
        initOrderFlow();
        initLedgerFlow();
        initReceiptFlow();
        initWalletFlow();

        // Views are resolved by name; a missing id yields 0 and the view is skipped
        int main_btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int status_tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int input_etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int switch_cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retry_btnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinner_spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radio_groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rb_aId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rb_bId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are kept in final locals so the anonymous listeners can capture them; any of
        // them may be null, and each use checks for that.
        final TextView statusTv = (status_tvId != 0) ? (TextView) findViewById(status_tvId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText inputField = (input_etId != 0) ? (EditText) findViewById(input_etId) : null;
        final CheckBox switchCb = (switch_cbId != 0) ? (CheckBox) findViewById(switch_cbId) : null;
        final Spinner spinner = (spinner_spId != 0) ? (Spinner) findViewById(spinner_spId) : null;
        final RadioGroup radioGroup = (radio_groupId != 0) ? (RadioGroup) findViewById(radio_groupId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the listeners change a counter held in a final local. It is
        // incremented in onClick and read in a Runnable posted to the main looper, so both touches
        // happen on the main thread.
        final int[] clickSeq = new int[1];
        // onResume reads the same preferences file name, so the keys written on click outlive this
        // activity instance.
        final SharedPreferences prefs = getSharedPreferences("GenPayModuleActivity", Context.MODE_PRIVATE);

        if (statusTv != null) {
            // This scene text shows only until onResume, which follows onCreate and replaces it
            // with "idle" or the last saved action.
            statusTv.setText(scene != null ? scene : "default");
        }

        if (spinner != null) {
            // With a non-empty adapter the spinner selects position 0, so a click before any
            // choice reports type "alpha"; "none" appears only when the spinner view is absent.
            String[] items = new String[] { "alpha", "beta", "gamma" };
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (main_btnId != 0) {
            View mainV = findViewById(main_btnId);
            if (mainV != null) {
                mainV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The try covers only the work done on the main thread in onClick; an
                        // exception from a helper sequence or a view read is logged as a warning
                        // and the rest of that click is dropped.
                        try {
                            String text = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = switchCb != null && switchCb.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked, so mode stays "none". A missing rb_a or rb_b lookup gives
                            // 0, never -1, so it can't match an unchecked group.
                            int checked = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rb_aId) mode = "A";
                            else if (checked == rb_bId) mode = "B";

                            // An unticked or missing checkbox leaves enabled false, which routes
                            // to resetPaymentState.
                            if (enabled) {
                                initDefaultFlow();
                            } else {
                                resetPaymentState();
                            }

                            // For input "abc", checkbox ticked, "beta" selected and rb_b checked,
                            // the status reads "Action: abc enable=true type=beta mode=B".
                            if (statusTv != null) statusTv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            final String saveType = type;
                            final String saveMode = mode;
                            // apply() updates the in-memory values at once and writes to disk in
                            // the background; last_action_ts is the key onResume tests to choose
                            // between "idle" and the summary.
                            prefs.edit()
                                .putString("last_type", saveType)
                                .putString("last_mode", saveMode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Short random delay, then restore the ready status on the main thread
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() lies in [0, 1), so the cast gives 0 to 399 and
                                    // the sleep lasts 200 to 599 ms; an interrupt just ends the
                                    // sleep early and the post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the newest click restores the ready state.
                                            // After clicks 1 and 2, the first posted Runnable sees
                                            // seq 1 against clickSeq 2 and returns, so the
                                            // progress view stays visible until the second delay
                                            // ends.
                                            if (seq != clickSeq[0]) return;
                                            if (statusTv != null) statusTv.setText("GenPayModuleActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        
                        } catch (Exception e) {
                            Log.w("GenPayModuleActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retry_btnId != 0) {
            View retryBtnV = findViewById(retry_btnId);
            if (retryBtnV != null) {
                retryBtnV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry neither hides the progress view nor bumps clickSeq, so a
                            // delayed Runnable still pending from the last action click will later
                            // replace "Retry" with the ready text.
                            resetPaymentState();
                            if (statusTv != null) statusTv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenPayModuleActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on first launch, so initDefaultFlow runs twice at
            // start-up, once from each method.
            initDefaultFlow();
            SharedPreferences prefs = getSharedPreferences("GenPayModuleActivity", Context.MODE_PRIVATE);
            // A stored timestamp of 0, the default when nothing has been saved, gives "idle".
            // Otherwise the text reads like "last=<epoch millis> type=beta mode=B".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            int status_tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because onCreate kept it only in locals captured by its
            // listeners.
            TextView tv = (status_tvId != 0) ? (TextView) findViewById(status_tvId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenPayModuleActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
