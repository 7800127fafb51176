/*
 * Builds a screen whose layout and widgets are resolved by resource name, skipping any name that
 * does not resolve. onCreate runs each of the eight setup batches once in a fixed order, then
 * binds an action button and a retry button. The action handler reruns batch C or D, shows a
 * summary and saves type, mode and a timestamp to SharedPreferences. A worker thread waits a
 * random delay and posts a reset to the main thread, and only the latest click is honored.
 * onResume reruns batch C and shows the saved values from the same preferences file.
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

import app.pipeline.ContentLoader;
import app.pipeline.EventBuffer;
import app.pipeline.IndexModule;
import app.pipeline.MetricCounter;
import app.pipeline.NetworkProbe;
import app.pipeline.OrderModule;
import app.pipeline.RecordSorter;
import app.pipeline.StageRunnerB;
import app.pipeline.StageRunnerF;

public class ModModelColorActivity extends Activity {

    /**
     * Each batch makes fresh instances, calls them in a fixed order and keeps nothing. A is the
     * only one that pairs StageRunnerB with StageRunnerF.
     */
    private void runSetupBatchA() {
        StageRunnerB a0 = new StageRunnerB();
        StageRunnerF a1 = new StageRunnerF();
        a0.gateStage();
        a1.prepare();
        a0.emitStage();
        a0.initStage();
        a0.batchStage();
        a0.alignStage();
        a0.joinStage();
        a1.gather();
        a1.join();
        a1.reset();
        a1.flush();
    }

    private void runSetupBatchB() {
        EventBuffer b0 = new EventBuffer();
        StageRunnerF b1 = new StageRunnerF();
        b0.closeBuffer();
        b1.prepare();
        b0.writeBuffer();
        b0.joinBuffer();
        b0.lockBuffer();
        b0.unlockBuffer();
        b0.growBuffer();
        b1.bind();
        b1.dispatch();
    }

    /**
     * Batch C is rerun when the action button is pressed with the checkbox checked and on every
     * onResume.
     */
    private void runSetupBatchC() {
        NetworkProbe c0 = new NetworkProbe();
        StageRunnerF c1 = new StageRunnerF();
        c0.pingProbe();
        c1.prepare();
        c0.fetchProbe();
        c0.gatherProbe();
        c0.logProbe();
        c1.bind();
        c1.zero();
        c1.sync();
    }

    /**
     * Batch D is rerun when the action button is pressed with the checkbox unchecked and on every
     * retry click.
     */
    private void runSetupBatchD() {
        ContentLoader d0 = new ContentLoader();
        StageRunnerF d1 = new StageRunnerF();
        d0.joinContent();
        d1.prepare();
        d0.bindContent();
        d0.parseContent();
        d0.decodeContent();
        d0.queueContent();
        d1.yield();
        d1.jump();
        d1.open();
        d1.fetch();
    }

    private void runSetupBatchE() {
        MetricCounter e0 = new MetricCounter();
        StageRunnerF e1 = new StageRunnerF();
        e0.tickMetric();
        e1.prepare();
        e0.bumpMetric();
        e0.publishMetric();
        e0.yieldMetric();
        e0.resetMetric();
        e1.enable();
        e1.logStep();
    }

    private void runSetupBatchF() {
        OrderModule f0 = new OrderModule();
        StageRunnerF f1 = new StageRunnerF();
        f0.openOrder();
        f1.prepare();
        f0.indexOrder();
        f0.tallyOrder();
        f0.dispatchOrder();
        f0.routeOrder();
        f0.validateOrder();
        f0.pendingOrder();
        f1.flush();
        f1.check();
    }

    private void runSetupBatchG() {
        IndexModule g0 = new IndexModule();
        StageRunnerF g1 = new StageRunnerF();
        g0.declareIndex();
        g1.prepare();
        g0.keyIndex();
        g0.dropIndex();
        g0.fillIndex();
        g0.compactIndex();
        g1.kick();
        g1.countRun();
    }

    /**
     * H begins with resetSorter on a new RecordSorter before preparing its StageRunnerF.
     */
    private void runSetupBatchH() {
        RecordSorter h0 = new RecordSorter();
        StageRunnerF h1 = new StageRunnerF();
        h0.resetSorter();
        h1.prepare();
        h0.filterRecords();
        h0.applyOrder();
        h0.emitSorted();
        h0.flushSorter();
        h0.emptySort();
        h0.reverseSorter();
        h1.latchRun();
        h1.open();
        h1.join();
        h1.kick();
    }

    @Override
    protected void onCreate(Bundle globalClockAnchor) {
        super.onCreate(globalClockAnchor);

        // resolve the layout by name
        int modLayoutId = getResources().getIdentifier("mod_activity_model_color", "layout", getPackageName());
        // A 0 id means the layout name is missing; no content view is set, and the later lookups
        // find no views, so their null checks skip binding.
        if (modLayoutId != 0) {
            setContentView(modLayoutId);
        } else {
            Log.e("ModModelColorActivity", "Layout not found: mod_activity_model_color");
        }

        // An absent "scene" extra leaves null, which is shown as "default".
        String delegateSchemaProbe = null;
        if (getIntent() != null) {
            delegateSchemaProbe = getIntent().getStringExtra("scene");
        }
        Log.d("ModModelColorActivity", "ModModelColorActivity created, scene=" + (delegateSchemaProbe != null ? delegateSchemaProbe : "default"));

        // These calls run on the main thread outside any try, so an exception from one aborts the
        // rest of onCreate.
        runSetupBatchC();
        runSetupBatchD();
        runSetupBatchH();
        runSetupBatchA();
        runSetupBatchF();
        runSetupBatchE();
        runSetupBatchG();
        runSetupBatchB();

        // try common widget ids and bind actions dynamically
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These casts are outside the try blocks, so each view found under a name must have the
        // cast type.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        // clickSeq is a one-element array so listeners can change it. Only main-thread code
        // touches it, so the comparison in the posted runnable sees every increment.
        final int[] clickSeq = new int[1];
        // The preferences file is named after this activity, separate from other screens, and is
        // read back in onResume.
        final SharedPreferences prefs = getSharedPreferences("ModModelColorActivity", Context.MODE_PRIVATE);
            
        if (tvStatus != null) tvStatus.setText(delegateSchemaProbe == null ? "default" : delegateSchemaProbe);

        if (spType != null) {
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
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean useB = cbEnable != null && cbEnable.isChecked();
                            // A spinner without a selection, or no spinner at all, gives "none".
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int selId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // getCheckedRadioButtonId returns View.NO_ID when nothing is checked,
                            // which matches neither id, so mode stays "none".
                            if (selId == rbAId) mode = "A"; else if (selId == rbBId) mode = "B";

                            // The checkbox picks batch C when checked and D otherwise.
                            if (useB) runSetupBatchC(); else runSetupBatchD();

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
                                    // Waits 200–599 ms: Math.random()*400 is below 400, and the
                                    // int cast truncates it to 0–399.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ie) {}
                                    uiHandler.post(new Runnable() {
                                        public void run() {
                                            // A newer click has raised clickSeq, so this older
                                            // result is dropped. With clicks 1 and 2, only seq 2
                                            // resets the label and hides the progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (__lbl != null) __lbl.setText("ModModelColorActivity ready");
                                            if (__prog != null) __prog.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("ModModelColorActivity", "Action failed: " + ex.getMessage());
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
                            // Retry reruns only batch D and leaves the progress view and the saved
                            // preferences untouched.
                            runSetupBatchD();
                            final TextView __lbl = tvStatus;
                            if (__lbl != null) __lbl.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModModelColorActivity", "Retry failed: " + ex.getMessage());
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
            runSetupBatchC();
            SharedPreferences prefsResume = getSharedPreferences("ModModelColorActivity", Context.MODE_PRIVATE);
            // The default 0 covers a screen where the action button was never used, giving "idle".
            long ts = prefsResume.getLong("last_action_ts", 0L);
            String lastType = prefsResume.getString("last_type", "");
            String lastMode = prefsResume.getString("last_mode", "");
            // tv_status is resolved again here because onCreate kept only local references.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId2 != 0 ? (TextView) findViewById(tvStatusId2) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception ex) {
            Log.w("ModModelColorActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
