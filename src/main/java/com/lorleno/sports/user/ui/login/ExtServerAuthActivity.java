/*
 * Runs an Android screen whose layout and views are all found by resource name at run time, so a
 * missing view only disables the code that uses it. onCreate runs the twelve private sequence
 * methods once each in a fixed order, then wires an action button and a retry button. The action
 * button reads the input, checkbox, spinner and radio group, shows them in the status text, and
 * saves type, mode and a timestamp to this activity's own SharedPreferences. After a short random
 * delay it shows a ready message and hides the progress view. onResume reads the saved values back
 * into the status text, or shows "idle" when nothing is saved. Each sequence method builds a new
 * pair of helper objects, calls them in a set order and keeps no state between calls.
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

import app.pipeline.StageRunnerA;
import app.pipeline.StageRunnerC;
import app.pipeline.StageRunnerE;
import app.pipeline.StageRunnerF;
import app.pipeline.StageScheduler;
import app.pipeline.DataRouter;
import app.pipeline.LayoutEngineJ;
import app.pipeline.IndexModule;
import app.pipeline.LayoutHelper;
import app.pipeline.ReportHelperQ;
import app.pipeline.ConfigLoader;
import app.pipeline.NetworkProbe;

/**
 * Has no fields: the views, click counter, handler and preferences live in final locals of
 * onCreate that the listeners capture, so onResume has to look up tv_status again.
 */
public class ExtServerAuthActivity extends Activity{
    /*** stage pipeline 1: Step Runners ***/
    private void runF0Sequence() {
        // Builds new DataRouter and StageRunnerF objects on every call, so no state carries over
        // between runs. stepA's first call always comes before stepB.attach(). This is the one
        // sequence that runs at creation, on each resume, and on action clicks with the checkbox
        // ticked.
        DataRouter stepA = new DataRouter();
        StageRunnerF stepB = new StageRunnerF();
        stepA.noopRoute();
        stepB.attach();
        stepA.resolveTarget();
        stepA.registerRoute();
        stepA.removeRoute();
        stepA.dispatchRoute();
        stepB.syncState();
        stepB.notifyListeners();
        stepB.clearBuffers();
    }
    private void runB0Sequence() {
        // Uses the same two-object order with StageRunnerC as stepA. It runs from onCreate, from
        // action clicks when the checkbox is unticked or absent, and from every retry click.
        StageRunnerC stepA = new StageRunnerC();
        StageRunnerF stepB = new StageRunnerF();
        stepA.flushBuffer();
        stepB.attach();
        stepA.stepFour();
        stepA.stepFive();
        stepA.stepEight();
        stepA.stepFourteen();
        stepB.beginBatch();
        stepB.verifyRoutes();
        stepB.trimHistory();
        stepB.notifyListeners();
    }
    private void runC0Sequence() {
        // Runs only once, from onCreate. runC0SequenceTwo below starts the same way (boot, then
        // attach) and then goes on with a different set of StageRunnerE calls.
        StageRunnerE stepA = new StageRunnerE();
        StageRunnerF stepB = new StageRunnerF();
        stepA.boot();
        stepB.attach();
        stepA.arm();
        stepA.tune();
        stepA.coolDown();
        stepB.closeStream();
        stepB.openStream();
    }
    private void runC0SequenceTwo() {
        StageRunnerE stepA = new StageRunnerE();
        StageRunnerF stepB = new StageRunnerF();
        stepA.boot();
        stepB.attach();
        stepA.drainStage();
        stepA.joinStage();
        stepA.finishStage();
        stepA.idleStage();
        stepA.quiesce();
        stepA.gate();
        stepB.releaseLocks();
        stepB.rollback();
    }
    private void runE0Sequence() {
        // Called only once, from onCreate, as the fifth sequence. It builds its own
        // StageScheduler, so its queue calls act only on this new instance.
        StageScheduler stepA = new StageScheduler();
        StageRunnerF stepB = new StageRunnerF();
        stepA.runStage();
        stepB.attach();
        stepA.warmUp();
        stepA.scheduleNext();
        stepA.pauseStage();
        stepA.resetQueue();
        stepA.drainQueue();
        stepA.stopStage();
        stepB.resetState();
        stepB.beginBatch();
        stepB.endBatch();
    }
    private void runA0Sequence() {
        // Called only once, from onCreate. The StageRunnerA calls run in exactly the order
        // written, which is not the order their names suggest.
        StageRunnerA stepA = new StageRunnerA();
        StageRunnerF stepB = new StageRunnerF();
        stepA.prepare();
        stepB.attach();
        stepA.runFirst();
        stepA.seal();
        stepA.runFifth();
        stepA.finish();
        stepA.runSecond();
        stepB.flushCache();
        stepB.commitOutput();
    }
    private void runW2Sequence() {
        // Called only once, from onCreate. The ConfigLoader calls run read, parse, validate,
        // merge, apply, and stepB is attached between the first and second of them.
        ConfigLoader stepA = new ConfigLoader();
        StageRunnerF stepB = new StageRunnerF();
        stepA.readConfig();
        stepB.attach();
        stepA.parseConfig();
        stepA.validateConfig();
        stepA.mergeConfig();
        stepA.applyConfig();
        stepB.notifyListeners();
        stepB.audit();
        stepB.mergeStreams();
        stepB.unlinkAll();
    }
    private void runJ2Sequence() {
        // Called only once, from onCreate. It creates a new LayoutEngineJ each time, so initEngine
        // always acts on a fresh object.
        LayoutEngineJ stepA = new LayoutEngineJ();
        StageRunnerF stepB = new StageRunnerF();
        stepA.initEngine();
        stepB.attach();
        stepA.stepEngine();
        stepA.solveEngine();
        stepA.tuneEngine();
        stepA.dumpEngine();
        stepA.resetEngine();
        stepB.clearBuffers();
        stepB.mergeStreams();
        stepB.dispatchEvents();
        stepB.markReady();
    }
    private void runK0Sequence() {
        // Called only once, from onCreate, after runJ2Sequence.
        IndexModule stepA = new IndexModule();
        StageRunnerF stepB = new StageRunnerF();
        stepA.rebuildIndex();
        stepB.attach();
        stepA.lookupKey();
        stepA.compactIndex();
        stepA.dropIndex();
        stepB.queueTasks();
        stepB.compactStore();
    }
    private void runQ2Sequence() {
        // Called only once, from onCreate. All seven ReportHelperQ calls run before the two
        // StageRunnerF calls that end the sequence.
        ReportHelperQ stepA = new ReportHelperQ();
        StageRunnerF stepB = new StageRunnerF();
        stepA.buildReport();
        stepB.attach();
        stepA.exportReport();
        stepA.sendReport();
        stepA.clearReport();
        stepA.formatReport();
        stepA.flushReport();
        stepA.summarizeReport();
        stepB.bindOutput();
        stepB.closeStream();
    }
    private void runK2Sequence() {
        // Called only once, from onCreate, as the eleventh sequence.
        LayoutHelper stepA = new LayoutHelper();
        StageRunnerF stepB = new StageRunnerF();
        stepA.initLayout();
        stepB.attach();
        stepA.measureChildren();
        stepA.applyPadding();
        stepA.commitLayout();
        stepA.invalidateLayout();
        stepB.pollNext();
        stepB.fetchAll();
        stepB.rewind();
        stepB.commitOutput();
    }
    private void runZ2Sequence() {
        // Called only once and last in onCreate, so it is the final sequence to run before the
        // views are wired.
        NetworkProbe stepA = new NetworkProbe();
        StageRunnerF stepB = new StageRunnerF();
        stepA.probeHost();
        stepB.attach();
        stepA.pingRoute();
        stepA.measureLatency();
        stepA.readBandwidth();
        stepA.closeProbe();
        stepB.prefetch();
        stepB.reconnect();
        stepB.commitOutput();
        stepB.verifyRoutes();
    }
    /*** stage pipeline 1: Step Runners ***/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run before the content view is set.
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set and the screen still starts, only logging an error.
        int layoutId = getResources().getIdentifier("ext_activity_server_auth", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        }else{
            Log.e("ExtServerAuthActivity","Layout not found: ext_activity_server_auth");
        }
        // The scene extra is optional. A null value is logged as "default" and shown as "default"
        // below.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtServerAuthActivity","ExtServerAuthActivity created, scene=" + (scene!=null?scene:"default"));

        /*** stage pipeline 2: Stage Appends ***/
        runF0Sequence();
        // Together with the runF0Sequence call above it, these twelve calls run synchronously on
        // the main thread before any listener is attached. An exception from any of them is not
        // caught here and ends onCreate.
        runB0Sequence();
        runC0Sequence();
        runC0SequenceTwo();
        runE0Sequence();
        runA0Sequence();
        runW2Sequence();
        runJ2Sequence();
        runK0Sequence();
        runQ2Sequence();
        runK2Sequence();
        runZ2Sequence();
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
        // Each found view must be of the cast widget type. A view of another class under one of
        // these names makes the cast throw, and onCreate does not catch it.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The background timer thread posts its UI update through this main-looper handler,
        // because views may only be changed on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array, so the anonymous listener can change a value captured from a final
        // local. It is read and written only on the main thread (in onClick and in the posted
        // runnable), so it needs no locking.
        final int[] clickSeq = new int[1];
        // The keys written on each action click go here and are the same keys onResume reads back.
        final SharedPreferences prefs = getSharedPreferences("ExtServerAuthActivity", MODE_PRIVATE);

        if(tvStatus != null){
            // onResume runs after onCreate and rewrites tv_status, so this scene text is replaced
            // there.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if(spType != null){
            // Three fixed entries. Once the adapter is set, the spinner selects the first entry,
            // so a click reports "alpha" until the user picks another.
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
                            // Missing views fall back to defaults: empty input text, enable false,
                            // type "none".
                            final String inputValue = etInput != null ? etInput.getText().toString() : "";
                            final boolean enableValue = cbEnable != null && cbEnable.isChecked();
                            final String typeValue = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // Without a radio group the checked id counts as -1
                            final int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // Compares with rb_a first, then rb_b. For example, checking the rb_b
                            // button makes checkedId equal rbBId and gives "B", while no selection
                            // (-1) gives "none".
                            final String modeValue = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            /*** stage pipeline 3: Dynamic Core Actions ***/
                            if(enableValue){
                                // A ticked checkbox runs runF0Sequence. Otherwise, including when
                                // there is no checkbox, it runs runB0Sequence. Either one finishes
                                // before the status text changes.
                                runF0Sequence();
                            }else{
                                runB0Sequence();
                            }
                            /*** stage pipeline 3: Dynamic Core Actions ***/

                            if(tvStatus != null){
                                // For example, input "x", checkbox ticked, second spinner entry
                                // and rb_a give "Action: x enable=true type=beta mode=A".
                                tvStatus.setText("Action: " + inputValue + " enable=" + enableValue + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if(progress != null){
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume sees the new values right away.
                            // last_action_ts is epoch milliseconds and so is above 0, which is
                            // what onResume tests.
                            prefs.edit().putString("last_type", typeValue).putString("last_mode", modeValue).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread, so after two quick clicks only the
                            // later one's reset hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable(){
                                @Override
                                public void run(){
                                    // Waits 200 plus (int)(Math.random()*400) ms, which is 200 to
                                    // 599 ms because Math.random is below 1. An interrupt only
                                    // ends the wait early; the update is still posted.
                                    try{Thread.sleep(200 + (int)(Math.random()*400));}catch(InterruptedException ignored){}
                                    mainHandler.post(new Runnable(){
                                        @Override
                                        public void run(){
                                            // The counter is compared on the main thread when the
                                            // runnable runs, not when the thread starts. For
                                            // example, with clicks 1 and 2, the first runnable
                                            // sees clickSeq[0] == 2 and returns.
                                            if(seq != clickSeq[0]){
                                                return;
                                            }
                                            if(tvStatus != null){
                                                tvStatus.setText("ExtServerAuthActivity ready");
                                            }
                                            if(progress != null){
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }catch(Exception ex){
                            // Exceptions from reading views, running a sequence, saving or
                            // starting the thread are logged by message only. Steps that already
                            // ran are not undone.
                            Log.w("ExtServerAuthActivity","Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs runB0Sequence whatever the checkbox shows and only sets the text to "Retry".
        // It does not touch the preferences, progress view or click counter, so a pending delayed
        // runnable can still replace this text with the ready message.
        if(btnRetryId != 0){
            View btnRetry = findViewById(btnRetryId);
            if(btnRetry != null){
                btnRetry.setOnClickListener(new android.view.View.OnClickListener(){
                    @Override
                    public void onClick(android.view.View view){
                        try{
                            /*** stage pipeline 3: Dynamic Core Actions ***/
                            runB0Sequence();
                            /*** stage pipeline 3: Dynamic Core Actions ***/
                            if(tvStatus != null){
                                tvStatus.setText("Retry");
                            }
                        }catch(Exception ex){
                            Log.w("ExtServerAuthActivity","Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs right after onCreate on first start, and again each time the activity returns to the
     * foreground, so runF0Sequence runs twice when the screen is first opened.
     */
    @Override
    protected void onResume(){
        super.onResume();
        try{
            /*** stage pipeline 3: Dynamic Core Actions ***/
            runF0Sequence();
            /*** stage pipeline 3: Dynamic Core Actions ***/
            SharedPreferences prefs = getSharedPreferences("ExtServerAuthActivity", MODE_PRIVATE);
            // The 0 default means no action has been saved yet and gives "idle". A saved click
            // with timestamp 1000, first spinner entry and no mode would show "last=1000
            // type=alpha mode=none".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // onCreate kept its views only in locals, so tv_status is found again here. A missing
            // id or view leaves the text as it was.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if(tvStatus != null){
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        }catch(Exception ex){
            // Exceptions from the sequence, the preferences or the lookup are only logged, so
            // resuming goes on after them.
            Log.w("ExtServerAuthActivity","onResume action failed: " + ex.getMessage());
        }
    }
}
