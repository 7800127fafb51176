/*
 * Runs an Android screen that finds its layout and every view by resource name at run time and
 * skips any piece whose view is absent. onCreate runs each of the thirteen private sequence
 * methods once, in an order that differs from their declaration order, before wiring the action
 * and retry buttons. The action button shows the current input, checkbox, spinner and radio
 * selection, saves type, mode and timestamp to this activity's own preferences, and clears the
 * progress view after a random short delay. Retry and onResume each run one sequence; onResume
 * also shows the saved values. Each sequence creates its own pair of helpers, so calls share no
 * state.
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

import app.pipeline.StageRunnerC;
import app.pipeline.StageRunnerD;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;
import app.pipeline.DataRouter;
import app.pipeline.EventBuffer;
import app.pipeline.HistoryModule;
import app.pipeline.LayoutEngineJ;
import app.pipeline.LayoutHelper;
import app.pipeline.CacheIndex;
import app.pipeline.NetworkHelper;
import app.pipeline.ChartStepHelperX;

/**
 * No fields are declared. State the listeners need is held in final locals of onCreate, which is
 * why onResume looks tv_status up a second time.
 */
public class ExtWebTextActivity extends Activity{
    /*** stage pipeline 1: Step Runners ***/
    private void runB0Sequence() {
        // Makes new StageRunnerC and StageRunnerF objects on each call, with stepA's first call
        // before stepB.attach(). It runs first in onCreate, on every resume, and on action clicks
        // with the checkbox ticked.
        StageRunnerC stepA = new StageRunnerC();
        StageRunnerF stepB = new StageRunnerF();
        stepA.flushBuffer();
        stepB.attach();
        stepA.stepNine();
        stepA.stepTwo();
        stepA.stepThree();
        stepB.verifyRoutes();
        stepB.gatherMetrics();
        stepB.clearBuffers();
        stepB.syncState();
    }
    private void runL0Sequence() {
        // Runs from onCreate, from action clicks with the checkbox unticked or missing, and from
        // every retry click. It opens a new CacheIndex each call, so its evict and purge calls act
        // only on that instance.
        CacheIndex stepA = new CacheIndex();
        StageRunnerF stepB = new StageRunnerF();
        stepA.openCache();
        stepB.attach();
        stepA.warmCache();
        stepA.evictCache();
        stepA.purgeCache();
        stepA.saveCache();
        stepB.releaseLocks();
        stepB.trimHistory();
        stepB.lockChannel();
        stepB.fetchAll();
    }
    private void runX2Sequence() {
        // Shares its first two steps (loadChart, then attach) with runX2SequenceTwo. onCreate runs
        // the Two variant third and this one only near the end, twelfth.
        ChartStepHelperX stepA = new ChartStepHelperX();
        StageRunnerF stepB = new StageRunnerF();
        stepA.loadChart();
        stepB.attach();
        stepA.scaleChart();
        stepA.renderChart();
        stepA.labelChart();
        stepA.exportChart();
        stepB.checkpoint();
        stepB.lockChannel();
    }
    private void runX2SequenceTwo() {
        // Runs once, from onCreate, before runF2Sequence and well before the plain runX2Sequence.
        ChartStepHelperX stepA = new ChartStepHelperX();
        StageRunnerF stepB = new StageRunnerF();
        stepA.loadChart();
        stepB.attach();
        stepA.zoomChart();
        stepA.panChart();
        stepA.exportChart();
        stepA.printChart();
        stepB.mergeStreams();
        stepB.closeStream();
        stepB.endBatch();
        stepB.fetchAll();
    }
    private void runF2Sequence() {
        // Called once from onCreate. closeBuffer comes first on the new EventBuffer, before any
        // event is pushed, and the order must stay as written.
        EventBuffer stepA = new EventBuffer();
        StageRunnerF stepB = new StageRunnerF();
        stepA.closeBuffer();
        stepB.attach();
        stepA.pushEvent();
        stepA.peekEvent();
        stepA.clearEvents();
        stepA.flushEvents();
        stepA.replayEvents();
        stepB.sealBatch();
        stepB.cancelPending();
        stepB.releaseLocks();
        stepB.pollNext();
    }
    private void runK2SequenceTwo() {
        // Called once, from onCreate, fifth. It uses its own LayoutHelper, initialised with
        // initLayout before stepB is attached.
        LayoutHelper stepA = new LayoutHelper();
        StageRunnerF stepB = new StageRunnerF();
        stepA.initLayout();
        stepB.attach();
        stepA.alignItems();
        stepA.distribute();
        stepA.resolveWidths();
        stepA.wrapContent();
        stepA.clipBounds();
        stepB.trimHistory();
        stepB.fetchAll();
        stepB.flushCache();
    }
    private void runJ0Sequence() {
        // runJ0SequenceTwo below also starts with loadHistory on a new HistoryModule, so the two
        // sequences do not see each other's history. onCreate runs this one first.
        HistoryModule stepA = new HistoryModule();
        StageRunnerF stepB = new StageRunnerF();
        stepA.loadHistory();
        stepB.attach();
        stepA.rewindHistory();
        stepA.seekHistory();
        stepA.pruneHistory();
        stepA.snapshotHistory();
        stepB.clearBuffers();
        stepB.beginBatch();
    }
    private void runJ0SequenceTwo() {
        // Runs once, right after runJ0Sequence in onCreate. Its pruneHistory call acts on a fresh
        // HistoryModule, not on the one used by runJ0Sequence.
        HistoryModule stepA = new HistoryModule();
        StageRunnerF stepB = new StageRunnerF();
        stepA.loadHistory();
        stepB.attach();
        stepA.pruneHistory();
        stepA.replayHistory();
        stepA.trimHistory();
        stepA.archiveHistory();
        stepB.buildIndex();
        stepB.checkpoint();
    }
    private void runB2Sequence() {
        // Called once from onCreate. The StageRunnerD calls run in the written order (sixteen,
        // seventeen, eleven, twelve, four, twenty), not in numeric order.
        StageRunnerD stepA = new StageRunnerD();
        StageRunnerF stepB = new StageRunnerF();
        stepA.waitSixteen();
        stepB.attach();
        stepA.waitSeventeen();
        stepA.waitEleven();
        stepA.waitTwelve();
        stepA.waitFour();
        stepA.waitTwenty();
        stepB.verifyRoutes();
        stepB.compactStore();
    }
    private void runF0SequenceTwo() {
        // Begins like a router sequence (noopRoute, then attach) and runs once from onCreate,
        // ninth.
        DataRouter stepA = new DataRouter();
        StageRunnerF stepB = new StageRunnerF();
        stepA.noopRoute();
        stepB.attach();
        stepA.routeStatus();
        stepA.cancelRoute();
        stepA.listRoutes();
        stepA.dispatchRoute();
        stepA.purgeRoutes();
        stepA.routeFallback();
        stepB.gatherMetrics();
        stepB.pollNext();
        stepB.rewind();
        stepB.unlinkAll();
    }
    private void runM0Sequence() {
        // Called once from onCreate. The NetworkHelper calls run open, send, receive, retry, close
        // on a single new instance.
        NetworkHelper stepA = new NetworkHelper();
        StageRunnerF stepB = new StageRunnerF();
        stepA.openNetwork();
        stepB.attach();
        stepA.sendNetwork();
        stepA.receiveNetwork();
        stepA.retryNetwork();
        stepA.closeNetwork();
        stepB.bindOutput();
        stepB.hydrateCache();
        stepB.mergeStreams();
    }
    private void runD0Sequence() {
        // Called once from onCreate, eleventh. stopRate comes right after startRate, before the
        // reset, limit and report calls.
        StageRunnerG stepA = new StageRunnerG();
        StageRunnerF stepB = new StageRunnerF();
        stepA.startRate();
        stepB.attach();
        stepA.stopRate();
        stepA.resetRate();
        stepA.limitRate();
        stepA.reportRate();
        stepB.dispatchEvents();
        stepB.closeStream();
        stepB.sealBatch();
        stepB.trimHistory();
    }
    private void runJ2Sequence() {
        // Runs last in onCreate, so its StageRunnerF calls are the final sequence steps before
        // views are wired.
        LayoutEngineJ stepA = new LayoutEngineJ();
        StageRunnerF stepB = new StageRunnerF();
        stepA.initEngine();
        stepB.attach();
        stepA.warmEngine();
        stepA.clampEngine();
        stepA.solveEngine();
        stepA.bindEngine();
        stepA.finalizeEngine();
        stepB.scrubEntries();
        stepB.notifyListeners();
    }
    /*** stage pipeline 1: Step Runners ***/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, as Activity requires.
        super.onCreate(savedInstanceState);
        // A 0 id means no layout by this name exists. Then no content view is set, findViewById
        // later returns null, and only an error is logged.
        int layoutId = getResources().getIdentifier("ext_activity_web_text", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        }else{
            Log.e("ExtWebTextActivity","Layout not found: ext_activity_web_text");
        }
        // A missing intent or scene extra is shown and logged as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtWebTextActivity","ExtWebTextActivity created, scene=" + (scene!=null?scene:"default"));

        /*** stage pipeline 2: Stage Appends ***/
        runB0Sequence();
        // Starting with runB0Sequence just above, all thirteen calls run synchronously on the main
        // thread before any listener exists. None is wrapped in try, so a throw from one stops
        // onCreate.
        runL0Sequence();
        runX2SequenceTwo();
        runF2Sequence();
        runK2SequenceTwo();
        runJ0Sequence();
        runJ0SequenceTwo();
        runB2Sequence();
        runF0SequenceTwo();
        runM0Sequence();
        runD0Sequence();
        runX2Sequence();
        runJ2Sequence();
        /*** stage pipeline 2: Stage Appends ***/

        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast requires the view under that name to be of that widget type, or it throws,
        // uncaught, from onCreate.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The delayed runnable is posted to the main looper because the worker thread may not
        // change views itself.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A single-slot array lets the listener change a count captured through a final local.
        // Both the increment and the check run on the main thread.
        final int[] clickSeq = new int[1];
        // Uses a preferences file of its own, separate from other activities, and the same three
        // keys that onResume reads.
        final SharedPreferences prefs = getSharedPreferences("ExtWebTextActivity", MODE_PRIVATE);

        if(tvStatus != null){
            // This text lasts only until onResume, which the lifecycle runs after onCreate and
            // which overwrites tv_status.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if(spType != null){
            // Setting the adapter selects "alpha", the first entry, so type falls back to "none"
            // only without the spinner.
            ArrayAdapter<CharSequence> typeAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, new CharSequence[]{"alpha","beta","gamma"});
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(typeAdapter);
        }
        if(btnActionId != 0){
            View btnView = findViewById(btnActionId);
            if(btnView != null){
                btnView.setOnClickListener(new android.view.View.OnClickListener(){
                    @Override
                    public void onClick(android.view.View view){
                        try{
                            // Defaults when views are absent: "" for input, false for enable,
                            // "none" for type.
                            final String inputValue = etInput != null ? etInput.getText().toString() : "";
                            final boolean enableValue = cbEnable != null && cbEnable.isChecked();
                            final String typeValue = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // Without a radio group the checked id counts as -1
                            final int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // rb_a wins first, then rb_b. For example, a checked id equal to rbAId
                            // gives "A", and no checked button (-1) gives "none".
                            final String modeValue = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            /*** stage pipeline 3: Dynamic Core Actions ***/
                            if(enableValue){
                                // A ticked box runs runB0Sequence; an unticked or missing one runs
                                // runL0Sequence.
                                runB0Sequence();
                            }else{
                                runL0Sequence();
                            }
                            /*** stage pipeline 3: Dynamic Core Actions ***/

                            if(tvStatus != null){
                                // For example, empty input, no checkbox, "gamma" and rb_b show
                                // "Action:  enable=false type=gamma mode=B".
                                tvStatus.setText("Action: " + inputValue + " enable=" + enableValue + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if(progress != null){
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() updates memory at once and writes to disk in the background.
                            // The timestamp is in epoch milliseconds, so it is above the 0 that
                            // onResume treats as never saved.
                            prefs.edit().putString("last_type", typeValue).putString("last_mode", modeValue).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each press starts a separate thread; with overlapping presses only
                            // the latest press's thread hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable(){
                                @Override
                                public void run(){
                                    // The delay is 200 to 599 ms: (int)(Math.random()*400) is 0 to
                                    // 399. If interrupted, the thread still posts the update.
                                    try{Thread.sleep(200 + (int)(Math.random()*400));}catch(InterruptedException ignored){}
                                    mainHandler.post(new Runnable(){
                                        @Override
                                        public void run(){
                                            // The check runs on the main thread when the runnable
                                            // runs. After presses 1, 2 and 3, only the runnable
                                            // carrying 3 finds clickSeq[0] == 3 and continues.
                                            if(seq != clickSeq[0]){
                                                return;
                                            }
                                            if(tvStatus != null){
                                                tvStatus.setText("ExtWebTextActivity ready");
                                            }
                                            if(progress != null){
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }catch(Exception ex){
                            // Failures anywhere in the handler are only logged. Anything already
                            // done, such as the status text or saved preferences, stays as it is.
                            Log.w("ExtWebTextActivity","Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs runL0Sequence and sets "Retry" without saving preferences or bumping the
        // counter. A still-pending action runnable can later replace "Retry" with the ready text.
        if(btnRetryId != 0){
            View btnRetry = findViewById(btnRetryId);
            if(btnRetry != null){
                btnRetry.setOnClickListener(new android.view.View.OnClickListener(){
                    @Override
                    public void onClick(android.view.View view){
                        try{
                            /*** stage pipeline 3: Dynamic Core Actions ***/
                            runL0Sequence();
                            /*** stage pipeline 3: Dynamic Core Actions ***/
                            if(tvStatus != null){
                                tvStatus.setText("Retry");
                            }
                        }catch(Exception ex){
                            Log.w("ExtWebTextActivity","Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Called after onCreate on first launch and on every return to the foreground. On first launch
     * runB0Sequence therefore runs twice, once here and once in onCreate.
     */
    @Override
    protected void onResume(){
        super.onResume();
        try{
            /*** stage pipeline 3: Dynamic Core Actions ***/
            runB0Sequence();
            /*** stage pipeline 3: Dynamic Core Actions ***/
            SharedPreferences prefs = getSharedPreferences("ExtWebTextActivity", MODE_PRIVATE);
            // With no saved action the timestamp stays 0 and the text is "idle". For example,
            // lastTs 1500 with "beta" and "A" gives "last=1500 type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // tv_status is looked up again because onCreate held it only as a local. A missing
            // view leaves the text unchanged.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if(tvStatus != null){
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        }catch(Exception ex){
            // Any exception from the sequence or the lookups is logged and resuming continues.
            Log.w("ExtWebTextActivity","onResume action failed: " + ex.getMessage());
        }
    }
}
