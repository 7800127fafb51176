/*
 * Builds a screen whose layout and widgets are found by resource name at runtime, so any name that
 * does not resolve is skipped instead of failing. onCreate runs each of the sixteen setup batches
 * once in a fixed order, then wires an action button and a retry button. The action handler reads
 * the input widgets, reruns one batch, shows a summary, and saves type, mode and a timestamp to
 * SharedPreferences. After a random delay on a worker thread, it posts a reset back to the main
 * thread. onResume reruns batch P and shows the saved last action, so the preferences file is the
 * only state shared between the click handler and onResume.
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

import app.pipeline.AccountModule;
import app.pipeline.CacheWarmer;
import app.pipeline.ChannelLoader;
import app.pipeline.ChartStepHelperX;
import app.pipeline.ConfigLoader;
import app.pipeline.FileScanner;
import app.pipeline.LayoutEngineJ;
import app.pipeline.OrderModule;
import app.pipeline.RecordSorter;
import app.pipeline.ReportHelperQ;
import app.pipeline.StageRunnerF;
import app.pipeline.StageScheduler;
import app.pipeline.TaskQueue;

public class ModFileAboutActivity extends Activity {

    /**
     * Each batch makes one fresh instance of each of its two classes, calls them in a fixed order
     * and keeps no reference afterwards. Any lasting effect therefore comes only from what those
     * calls do themselves.
     */
    private void runSetupBatchA() {
        StageScheduler a0 = new StageScheduler();
        StageRunnerF a1 = new StageRunnerF();
        a0.runStage();
        a1.prepare();
        a0.flushStage();
        a0.pauseStage();
        a0.resetStage();
        a1.finish();
        a1.logStep();
    }

    /**
     * B and G both start with loadReport on their own ReportHelperQ instance, then follow
     * different call lists.
     */
    private void runSetupBatchB() {
        ReportHelperQ b0 = new ReportHelperQ();
        StageRunnerF b1 = new StageRunnerF();
        b0.loadReport();
        b1.prepare();
        b0.buildRows();
        b0.drawRows();
        b0.printSummary();
        b0.openReport();
        b1.markStart();
        b1.markEnd();
        b1.commit();
    }

    private void runSetupBatchC() {
        ChartStepHelperX c0 = new ChartStepHelperX();
        StageRunnerF c1 = new StageRunnerF();
        c0.setup();
        c1.prepare();
        c0.drawStep();
        c0.gatherStep();
        c0.keepStep();
        c1.logStep();
        c1.release();
    }

    private void runSetupBatchD() {
        ChannelLoader d0 = new ChannelLoader();
        StageRunnerF d1 = new StageRunnerF();
        d0.hookChannel();
        d1.prepare();
        d0.emitChannel();
        d0.keepChannel();
        d0.dropChannel();
        d0.indexChannel();
        d0.bindChannel();
        d1.release();
        d1.finish();
        d1.markStart();
        d1.awaitRun();
    }

    private void runSetupBatchE() {
        ConfigLoader e0 = new ConfigLoader();
        StageRunnerF e1 = new StageRunnerF();
        e0.loadConfig();
        e1.prepare();
        e0.dumpConfig();
        e0.inspectConfig();
        e0.resetConfig();
        e0.openConfig();
        e0.joinConfig();
        e1.flush();
        e1.release();
    }

    private void runSetupBatchF() {
        FileScanner f0 = new FileScanner();
        StageRunnerF f1 = new StageRunnerF();
        f0.findFiles();
        f1.prepare();
        f0.applyFilter();
        f0.gatherFiles();
        f0.countFiles();
        f0.keepScan();
        f0.journalScan();
        f1.flush();
        f1.begin();
        f1.sync();
        f1.fetch();
    }

    private void runSetupBatchG() {
        ReportHelperQ g0 = new ReportHelperQ();
        StageRunnerF g1 = new StageRunnerF();
        g0.loadReport();
        g1.prepare();
        g0.printSummary();
        g0.sortRows();
        g0.numberRows();
        g0.clearRows();
        g0.indexRows();
        g1.commit();
        g1.halt();
        g1.kick();
        g1.dispatch();
    }

    private void runSetupBatchH() {
        OrderModule h0 = new OrderModule();
        StageRunnerF h1 = new StageRunnerF();
        h0.openOrder();
        h1.prepare();
        h0.nextOrder();
        h0.joinOrder();
        h0.keepOrder();
        h1.zero();
        h1.join();
    }

    private void runSetupBatchI() {
        RecordSorter i0 = new RecordSorter();
        StageRunnerF i1 = new StageRunnerF();
        i0.resetSorter();
        i1.prepare();
        i0.trimRecords();
        i0.sortRecords();
        i0.emptySort();
        i0.limitRecords();
        i0.countRecords();
        i0.normalizeRecords();
        i1.tick();
        i1.halt();
    }

    /**
     * J and L each begin with clearQueue on their own new TaskQueue before any other queue call.
     */
    private void runSetupBatchJ() {
        TaskQueue j0 = new TaskQueue();
        StageRunnerF j1 = new StageRunnerF();
        j0.clearQueue();
        j1.prepare();
        j0.enqueueTask();
        j0.popTask();
        j0.deferTask();
        j0.countTasks();
        j0.orderTasks();
        j1.release();
        j1.yield();
        j1.commit();
        j1.pause();
    }

    /**
     * K and O both open with warmStart on a new CacheWarmer before StageRunnerF.prepare, then
     * diverge.
     */
    private void runSetupBatchK() {
        CacheWarmer k0 = new CacheWarmer();
        StageRunnerF k1 = new StageRunnerF();
        k0.warmStart();
        k1.prepare();
        k0.warmWrite();
        k0.verifyWarm();
        k0.joinWarm();
        k0.addEntry();
        k0.sweepWarm();
        k1.fetch();
        k1.flush();
    }

    private void runSetupBatchL() {
        TaskQueue l0 = new TaskQueue();
        StageRunnerF l1 = new StageRunnerF();
        l0.clearQueue();
        l1.prepare();
        l0.lockQueue();
        l0.countTasks();
        l0.initQueue();
        l1.init();
        l1.commit();
    }

    private void runSetupBatchM() {
        LayoutEngineJ m0 = new LayoutEngineJ();
        StageRunnerF m1 = new StageRunnerF();
        m0.drawLayout();
        m1.prepare();
        m0.orderLayout();
        m0.joinLayout();
        m0.indexLayout();
        m0.keepLayout();
        m0.emitLayout();
        m0.nestLayout();
        m1.markStart();
        m1.release();
        m1.init();
    }

    /**
     * N is the only batch that creates and prepares its StageRunnerF before making the first call
     * on its other object.
     */
    private void runSetupBatchN() {
        StageRunnerF n0 = new StageRunnerF();
        AccountModule n1 = new AccountModule();
        n0.prepare();
        n1.keyAccount();
        n0.yield();
        n0.dispatch();
        n0.arm();
        n1.queryAccount();
        n1.mergeAccount();
    }

    private void runSetupBatchO() {
        CacheWarmer o0 = new CacheWarmer();
        StageRunnerF o1 = new StageRunnerF();
        o0.warmStart();
        o1.prepare();
        o0.queueWarm();
        o0.indexWarm();
        o0.yieldWarm();
        o0.addEntry();
        o0.closeWarm();
        o0.pruneWarm();
        o1.check();
        o1.lock();
    }

    /**
     * Batch P is rerun by the action button when the checkbox is checked and on every onResume.
     */
    private void runSetupBatchP() {
        ChartStepHelperX p0 = new ChartStepHelperX();
        StageRunnerF p1 = new StageRunnerF();
        p0.setup();
        p1.prepare();
        p0.bindStep();
        p0.buildStep();
        p0.commitStep();
        p1.validate();
        p1.finish();
        p1.flush();
    }

    @Override
    protected void onCreate(Bundle globalClockAnchor) {
        super.onCreate(globalClockAnchor);

        // resolve the layout by name
        int modLayoutId = getResources().getIdentifier("mod_activity_file_about", "layout", getPackageName());
        // getIdentifier returns 0 for an unknown name; then no content view is set, the later
        // findViewById calls find nothing, and their null checks skip the wiring.
        if (modLayoutId != 0) {
            setContentView(modLayoutId);
        } else {
            Log.e("ModFileAboutActivity", "Layout not found: mod_activity_file_about");
        }

        // The "scene" extra may be absent; null shows up as "default" in the log and in the status
        // text.
        String delegateSchemaProbe = null;
        if (getIntent() != null) {
            delegateSchemaProbe = getIntent().getStringExtra("scene");
        }
        Log.d("ModFileAboutActivity", "ModFileAboutActivity created, scene=" + (delegateSchemaProbe != null ? delegateSchemaProbe : "default"));

        // The batches run synchronously on the main thread before any widget is bound, and they
        // sit outside any try, so an exception from one ends onCreate.
        runSetupBatchP();
        runSetupBatchI();
        runSetupBatchD();
        runSetupBatchH();
        runSetupBatchK();
        runSetupBatchN();
        runSetupBatchF();
        runSetupBatchO();
        runSetupBatchJ();
        runSetupBatchB();
        runSetupBatchC();
        runSetupBatchA();
        runSetupBatchM();
        runSetupBatchE();
        runSetupBatchL();
        runSetupBatchG();

        // try common widget ids and bind actions dynamically
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the checked radio id. A 0 never equals View.NO_ID,
        // so an unresolved name just leaves mode at "none".
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts happen outside any try, so a view under one of these names must really be of
        // the cast type.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter captured as final. It
        // is read and written only on the main thread, by the click handler and by the posted
        // runnable.
        final int[] clickSeq = new int[1];
        // The same preferences name is opened again in onResume to read back what the click
        // handler stores.
        final SharedPreferences prefs = getSharedPreferences("ModFileAboutActivity", Context.MODE_PRIVATE);
            
        if (tvStatus != null) tvStatus.setText(delegateSchemaProbe == null ? "default" : delegateSchemaProbe);

        if (spType != null) {
            // Fixed three choices; the selected one becomes the "type" value shown and saved by
            // the action button.
            ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }

        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "" for input, "none" for type and
                            // View.NO_ID for the radio selection, so the handler still runs with
                            // partial layouts.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean useB = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int selId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (selId == rbAId) mode = "A"; else if (selId == rbBId) mode = "B";

                            if (useB) runSetupBatchP(); else runSetupBatchI();

                            final TextView __lbl = tvStatus;
                            if (__lbl != null) __lbl.setText("Action: " + input + " enable=" + useB + " type=" + type + " mode=" + mode);
                            final View __prog = progressLoading;
                            if (__prog != null) __prog.setVisibility(View.VISIBLE);
                            // persist last action
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // background finish -> post update
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                public void run() {
                                    // The delay is 200 + a value from 0 to 399, so 200–599 ms. An
                                    // interrupt is swallowed and the update is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ie) {}
                                    uiHandler.post(new Runnable() {
                                        public void run() {
                                            // Only the latest click may reset the label. Example:
                                            // clicks 1 and 2 in quick succession leave clickSeq at
                                            // 2; click 1's runnable sees 1 != 2 and returns, so
                                            // only click 2 shows "ready" and hides the progress
                                            // view.
                                            if (seq != clickSeq[0]) return;
                                            if (__lbl != null) __lbl.setText("ModFileAboutActivity ready");
                                            if (__prog != null) __prog.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("ModFileAboutActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            runSetupBatchI();
                            final TextView __lbl = tvStatus;
                            if (__lbl != null) __lbl.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModFileAboutActivity", "Retry failed: " + ex.getMessage());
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
            // onResume follows onCreate on first start and also runs on every return to the
            // screen, so batch P runs on each resume.
            runSetupBatchP();
            SharedPreferences prefsResume = getSharedPreferences("ModFileAboutActivity", Context.MODE_PRIVATE);
            // The default 0 means no action was saved yet, which shows "idle" instead of the last
            // values.
            long ts = prefsResume.getLong("last_action_ts", 0L);
            String lastType = prefsResume.getString("last_type", "");
            String lastMode = prefsResume.getString("last_mode", "");
            // The view is looked up again because the onCreate references were locals, not fields.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId2 != 0 ? (TextView) findViewById(tvStatusId2) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception ex) {
            // Any exception from the batch or the preference reads is only logged, so resuming
            // continues.
            Log.w("ModFileAboutActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
