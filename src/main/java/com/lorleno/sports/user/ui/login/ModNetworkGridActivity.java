/*
 * Builds a screen whose layout and views are all looked up by resource name at run time, so a
 * missing resource only leaves that piece out instead of failing. Ten private stage methods each
 * create fresh helper objects from app.pipeline and call their methods in a fixed sequence.
 * onCreate runs all ten stages, the action button runs stage seven or six, the retry button runs
 * stage six, and onResume runs stage seven. The action button also reads the optional input
 * controls into a status line and saves type, mode and a timestamp in private SharedPreferences.
 * It then schedules a delayed reset that only the latest click applies, and onResume reads the
 * saved values back into the status view.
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
import app.pipeline.CacheWarmer;
import app.pipeline.EventBuffer;
import app.pipeline.HistoryModule;
import app.pipeline.IndexModule;
import app.pipeline.LayoutEngineJ;
import app.pipeline.LayoutHelper;
import app.pipeline.MetricCounter;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerH;

public class ModNetworkGridActivity extends Activity {
    /**
     * Both helpers are locals created on each call and dropped on return, so nothing carries over
     * between calls or between stages. As in most stages, the runner's start comes right after the
     * first helper call and before the rest of the helper's sequence.
     */
    private void runStageOne() {
        CacheWarmer cacheWarmer = new CacheWarmer();
        StageRunnerF stageRunnerF = new StageRunnerF();
        cacheWarmer.prepare();
        stageRunnerF.start();
        cacheWarmer.load();
        cacheWarmer.fill();
        cacheWarmer.expire();
        cacheWarmer.release();
        stageRunnerF.warmUp();
        stageRunnerF.evaluate();
        stageRunnerF.queue();
        stageRunnerF.check();
    }

    /**
     * Same shape as stage one, with a LayoutHelper: prepare, then runner start, then the helper's
     * five calls, then three runner calls.
     */
    private void runStageTwo() {
        LayoutHelper layoutHelper = new LayoutHelper();
        StageRunnerF stageRunnerF = new StageRunnerF();
        layoutHelper.prepare();
        stageRunnerF.start();
        layoutHelper.measure();
        layoutHelper.arrange();
        layoutHelper.bind();
        layoutHelper.layout();
        layoutHelper.apply();
        stageRunnerF.check();
        stageRunnerF.advance();
        stageRunnerF.group();
    }

    /**
     * Shares HistoryModule with stage six but uses a different call set, and unlike stage six it
     * makes no close call at the end.
     */
    private void runStageThree() {
        HistoryModule historyModule = new HistoryModule();
        StageRunnerF stageRunnerF = new StageRunnerF();
        historyModule.open();
        stageRunnerF.start();
        historyModule.load();
        historyModule.append();
        historyModule.trim();
        historyModule.save();
        stageRunnerF.flush();
        stageRunnerF.observe();
        stageRunnerF.finish();
        stageRunnerF.queue();
    }

    private void runStageFour() {
        MetricCounter metricCounter = new MetricCounter();
        StageRunnerF stageRunnerF = new StageRunnerF();
        metricCounter.prepare();
        stageRunnerF.start();
        metricCounter.count();
        metricCounter.increment();
        metricCounter.measure();
        metricCounter.update();
        metricCounter.export();
        stageRunnerF.flush();
        stageRunnerF.gather();
        stageRunnerF.validate();
    }

    /**
     * Uses two separate runner types, with StageRunnerH in the helper's place in the usual
     * sequence.
     */
    private void runStageFive() {
        StageRunnerH stageRunnerH = new StageRunnerH();
        StageRunnerF stageRunnerF = new StageRunnerF();
        stageRunnerH.prepare();
        stageRunnerF.start();
        stageRunnerH.execute();
        stageRunnerH.iterate();
        stageRunnerH.complete();
        stageRunnerF.buffer();
        stageRunnerF.advance();
        stageRunnerF.observe();
        stageRunnerF.merge();
    }

    /**
     * The retry button and the action button with the box unchecked both run this stage, so it can
     * run many times in one activity's life.
     */
    private void runStageSix() {
        HistoryModule historyModule = new HistoryModule();
        StageRunnerF stageRunnerF = new StageRunnerF();
        historyModule.open();
        stageRunnerF.start();
        historyModule.lookup();
        historyModule.add();
        historyModule.write();
        historyModule.rebuild();
        historyModule.close();
        stageRunnerF.commit();
        stageRunnerF.observe();
    }

    /**
     * onCreate, onResume and the action button with the box checked all run this stage, so it runs
     * at least twice on a first launch.
     */
    private void runStageSeven() {
        LayoutEngineJ layoutEngineJ = new LayoutEngineJ();
        StageRunnerF stageRunnerF = new StageRunnerF();
        layoutEngineJ.prepare();
        stageRunnerF.start();
        layoutEngineJ.measure();
        layoutEngineJ.resolve();
        layoutEngineJ.position();
        layoutEngineJ.compose();
        layoutEngineJ.finish();
        stageRunnerF.join();
        stageRunnerF.warmUp();
        stageRunnerF.drain();
        stageRunnerF.refresh();
    }

    private void runStageEight() {
        IndexModule indexModule = new IndexModule();
        StageRunnerF stageRunnerF = new StageRunnerF();
        indexModule.open();
        stageRunnerF.start();
        indexModule.scan();
        indexModule.fetch();
        indexModule.map();
        indexModule.join();
        indexModule.sync();
        stageRunnerF.buffer();
        stageRunnerF.inspect();
        stageRunnerF.finish();
        stageRunnerF.flush();
    }

    private void runStageNine() {
        EventBuffer eventBuffer = new EventBuffer();
        StageRunnerF stageRunnerF = new StageRunnerF();
        eventBuffer.prepare();
        stageRunnerF.start();
        eventBuffer.push();
        eventBuffer.poll();
        eventBuffer.clear();
        stageRunnerF.advance();
        stageRunnerF.warmUp();
        stageRunnerF.finish();
        stageRunnerF.exchange();
    }

    /**
     * Unlike the other stages, the runner is created and started first, and all of AccountModule's
     * calls except load come after the runner's sequence.
     */
    private void runStageTen() {
        StageRunnerF stageRunnerF = new StageRunnerF();
        AccountModule accountModule = new AccountModule();
        stageRunnerF.start();
        accountModule.load();
        stageRunnerF.collect();
        stageRunnerF.observe();
        stageRunnerF.merge();
        stageRunnerF.finish();
        stageRunnerF.index();
        accountModule.verify();
        accountModule.refresh();
        accountModule.store();
        accountModule.publish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name, in which case no content view is set and
        // each later findViewById yields null, which the checks below handle.
        int layoutId = getResources().getIdentifier("mod_activity_network_grid", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else {
            Log.e("ModNetworkGridActivity", "Layout not found: mod_activity_network_grid");
        }
        // The scene is null when there is no intent or no "scene" extra, and null is shown as
        // "default" in both the log and the status view.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ModNetworkGridActivity", "ModNetworkGridActivity created, scene=" + (scene == null ? "default" : scene));
        // The ten stages run synchronously on the main thread in this order, before any view is
        // looked up.
        runStageSeven();
        runStageSix();
        runStageThree();
        runStageTwo();
        runStageTen();
        runStageOne();
        runStageNine();
        runStageFour();
        runStageEight();
        runStageFive();

        // look up optional views by resource name
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        // additional ids for input and controls
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id is 0 or absent from the layout. A view that has the id but
        // a different class makes the cast throw ClassCastException.
        TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        View progress = (progressId != 0) ? findViewById(progressId) : null;
        EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Posting through the main-looper Handler lets the background timer thread below touch
        // views safely on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter they can only capture
        // as a final reference.
        final int[] clickSeq = new int[1];
        // This is the same preferences file that onResume reads back.
        SharedPreferences prefs = getSharedPreferences("ModNetworkGridActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // populate spType with simple entries if present
        if (spType != null) {
            // The selected entry's text becomes the "type" value on click, for example "beta".
            ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(aa);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                final TextView statusLabel = tv;
                final View progressRef = progress;
                final EditText inputField = etInput;
                final CheckBox enableCheck = cbEnable;
                final Spinner typeSpin = spType;
                final RadioGroup modeRadio = rgMode;
                btn.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v){
                    try {
                        String inputVal = (inputField != null) ? inputField.getText().toString() : "";
                        boolean enabled = (enableCheck != null) && enableCheck.isChecked();
                        String type = (typeSpin != null && typeSpin.getSelectedItem()!=null) ? typeSpin.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is checked,
                        // and NO_ID is also used when the group is missing, so mode stays "none".
                        // If rb_b is checked, mode becomes "B".
                        int selMode = (modeRadio != null) ? modeRadio.getCheckedRadioButtonId() : View.NO_ID;
                        if (selMode == rbAId) mode = "A"; else if (selMode == rbBId) mode = "B";

                        // run a quick variant based on enabled flag and persist small prefs
                        if (enabled) runStageSeven(); else runStageSix();
                        // With input "abc", the box checked, "beta" selected and rb_a checked,
                        // this shows "Action: abc enable=true type=beta mode=A".
                        if (statusLabel!=null) statusLabel.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        if (progressRef!=null){ progressRef.setVisibility(View.VISIBLE); }

                        // apply() writes asynchronously. The timestamp is milliseconds since the
                        // epoch, and onResume treats any value above 0 as a saved action.
                        SharedPreferences.Editor ed = prefs.edit();
                        ed.putString("last_type", type);
                        ed.putString("last_mode", mode);
                        ed.putLong("last_action_ts", System.currentTimeMillis());
                        ed.apply();

                        // reset the status after a short random delay
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable(){ @Override public void run(){
                            // The delay lies between 200 and just under 600 ms. An interrupt ends
                            // the sleep early and the reset is still posted.
                            try{ Thread.sleep(200 + (int)(Math.random()*400)); } catch(InterruptedException e){}
                            // Both this comparison and the increment in onClick run on the main
                            // thread, so they never race.
                            mainHandler.post(new Runnable(){ @Override public void run(){ if (seq!=clickSeq[0]) return; if (statusLabel!=null) statusLabel.setText("ModNetworkGridActivity ready"); if (progressRef!=null) progressRef.setVisibility(View.GONE); }});
                        }}).start();
                    } catch (Exception e) { Log.w("ModNetworkGridActivity", "Action failed: " + e.getMessage()); }
                 }});
             }
        }

        // wire retry button if present
        if (btnRetryId != 0) {
            View b2 = findViewById(btnRetryId);
            if (b2 != null) {
                // Retry changes neither clickSeq nor progress, so a reset still pending from an
                // earlier action click can overwrite "Retry" with "ready".
                final TextView sl = tv; b2.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v){ try { runStageSix(); if (sl!=null) sl.setText("Retry"); } catch(Exception e){ Log.w("ModNetworkGridActivity", "Retry failed: " + e.getMessage()); } }});
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This runs on every resume, including the one right after onCreate on launch.
            runStageSeven();
            // restore last action display if any
            SharedPreferences prefs = getSharedPreferences("ModNetworkGridActivity", MODE_PRIVATE);
            // The 0 default means no action was ever saved, which shows "idle". On first launch
            // this replaces the scene text that onCreate put in the status view.
            long ts = prefs.getLong("last_action_ts", 0);
            String lt = prefs.getString("last_type","");
            String lm = prefs.getString("last_mode","");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts>0 ? ("last=" + ts + " type=" + lt + " mode=" + lm) : "idle");
            }
        } catch (Exception e) {
            // Any failure in the stage or the view lookup is only logged, so resuming goes on.
            Log.w("ModNetworkGridActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
