/*
 * Builds a chart screen by looking up its layout and every widget by name, so each missing
 * resource only disables the feature that uses it. onCreate logs the scene extra and runs thirteen
 * chart step sequences in a set order before wiring two buttons. The action button gathers the
 * input text, checkbox state, spinner item and radio choice, runs runChartStepsO or
 * runChartStepsD, shows them in the status view, and records type, mode and a timestamp in
 * preferences. A counter shared by the click handler and its delayed reset lets only the latest
 * click restore the ready status, and onResume shows the stored values.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.pipeline.ChannelLoader;
import app.pipeline.ChannelSelector;
import app.pipeline.ChartStepHelperX;
import app.pipeline.ContentLoader;
import app.pipeline.DataRouter;
import app.pipeline.EventBuffer;
import app.pipeline.StageRunnerB;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerH;
import app.pipeline.StageScheduler;

public class GenChartHomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no layout resource with this name exists. Then only an error is
        // logged and no content view is set, and the rest of onCreate still runs.
        int layoutId = getResources().getIdentifier("gen_activity_chart_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenChartHomeActivity", "Layout not found: gen_activity_chart_home");
        }

        Intent intent = getIntent();
        // The scene name falls back to "default" when there is no intent or no "scene" extra.
        String scene = intent != null ? intent.getStringExtra("scene") : null;
        String sceneName = scene != null ? scene : "default";
        android.util.Log.d("GenChartHomeActivity", "GenChartHomeActivity created, scene=" + sceneName);

        // These thirteen sequences run in this order on the main thread, with no try block around
        // them. Each one creates its own objects, so none depends on state left by another.
        runChartStepsO();
        runChartStepsD();
        runChartStepsM();
        runChartStepsH();
        runChartStepsL();
        runChartStepsF();
        runChartStepsI();
        runChartStepsJ();
        runChartStepsE();
        runChartStepsC();
        runChartStepsN();
        runChartStepsK();
        runChartStepsG();

        // Ids are resolved by name, and 0 marks a missing resource. The views fetched below are
        // each guarded before use.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int modeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int modeBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // Posting through this main-looper Handler brings the delayed reset back to the UI thread
        // before it touches the views.
        final Handler ui = new Handler(Looper.getMainLooper());
        // This single int in an array is shared by the click handler and the posted reset. Both
        // run on the main thread, so a plain increment and compare are enough.
        final int[] clickSeq = new int[1];
        // The preference file has the activity's name, so its keys stay apart from those of other
        // screens. onResume reads back from the same file.
        final android.content.SharedPreferences sp = getSharedPreferences("GenChartHomeActivity", MODE_PRIVATE);
        // onResume follows onCreate on every start and replaces this scene text with the saved
        // state or "idle".
        if (status != null) status.setText(sceneName);
        if (typeSpinner != null) {
            // The spinner is given the fixed entries alpha, beta and gamma, with the first
            // selected by default.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            View b = findViewById(actionBtnId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = input != null ? input.getText().toString() : "";
                            boolean checked = enable != null && enable.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int sel = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            // An unchecked group reports View.NO_ID, which matches neither
                            // resolved id, so mode stays "none".
                            if (sel == modeAId) mode = "A"; else if (sel == modeBId) mode = "B";
                            // The checkbox picks the sequence for this click: runChartStepsO when
                            // checked, runChartStepsD otherwise.
                            if (checked) runChartStepsO(); else runChartStepsD();
                            if (status != null) status.setText("Action: " + text + " enable=" + checked + " type=" + type + " mode=" + mode);
                            // Every click spawns its own reset thread. Only the newest click's
                            // reset is applied, so an older one cannot clear the status and hide
                            // the progress while a newer click's delay is still running.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // The write is asynchronous via apply(). last_action_ts is what later
                            // makes onResume show these values instead of "idle".
                            sp.edit().putString("last_type", type)
                                     .putString("last_mode", mode)
                                     .putLong("last_action_ts", System.currentTimeMillis())
                                     .apply();
                            // Short random delay, then reset the status on the main thread
                            final int seq = ++clickSeq[0];
                            // Each click runs its own thread, carrying the number taken from the
                            // counter just above. With clicks numbered 1 and 2, only the reset
                            // tagged 2 passes the check when it lands.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The sleep lasts 200 to 599 ms, because the random part is a
                                    // value from 0 to 399 added to 200. If interrupted, the thread
                                    // posts the reset early.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    ui.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Returns when a newer click has raised the counter,
                                            // leaving that click's status and progress in place.
                                            if (seq != clickSeq[0]) return;
                                            if (status != null) status.setText("GenChartHomeActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("GenChartHomeActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View r = findViewById(retryId);
            if (r != null) r.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The retry leaves the counter alone, so an action reset still waiting will
                    // later overwrite "Retry".
                    try { runChartStepsD(); if (status != null) status.setText("Retry"); }
                    catch (Exception e) { android.util.Log.w("GenChartHomeActivity", "Retry failed: " + e.getMessage()); }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // On resume, mirror last selections into status
            runChartStepsO();
            android.content.SharedPreferences sp = getSharedPreferences("GenChartHomeActivity", MODE_PRIVATE);
            // The default of 0 stands for no recorded action and leads to the "idle" text.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) status.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            android.util.Log.w("GenChartHomeActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each call creates a new DataRouter and StageRunnerF, prepares the router, and starts the
     * runner. The router's six calls then run before the runner's three. onCreate, the checked
     * action and onResume all call it.
     */
    private void runChartStepsO() {
        DataRouter router = new DataRouter();
        StageRunnerF stageF = new StageRunnerF();
        router.prepare();
        stageF.start();
        router.select();
        router.assign();
        router.encode();
        router.deliver();
        router.group();
        router.forward();
        stageF.sync();
        stageF.gather();
        stageF.queue();
    }

    /**
     * Each call creates a new EventBuffer and StageRunnerF. This sequence is shared by onCreate,
     * the unchecked action and the retry button.
     */
    private void runChartStepsD() {
        EventBuffer buffer = new EventBuffer();
        StageRunnerF stageF = new StageRunnerF();
        buffer.prepare();
        stageF.start();
        buffer.append();
        buffer.drain();
        buffer.replay();
        buffer.compact();
        buffer.flush();
        buffer.sync();
        stageF.commit();
        stageF.execute();
    }

    private void runChartStepsM() {
        ChannelLoader loader = new ChannelLoader();
        StageRunnerF stageF = new StageRunnerF();
        loader.prepare();
        stageF.start();
        loader.fetch();
        loader.list();
        loader.cache();
        stageF.measure();
        stageF.settle();
    }

    /**
     * runChartStepsH, runChartStepsJ and runChartStepsN each use their own ContentLoader, and each
     * calls its loader's methods in a different order.
     */
    private void runChartStepsH() {
        ContentLoader loader = new ContentLoader();
        StageRunnerF stageF = new StageRunnerF();
        loader.prepare();
        stageF.start();
        loader.fetch();
        loader.commit();
        loader.parse();
        stageF.inspect();
        stageF.queue();
    }

    /**
     * runChartStepsL, runChartStepsF and runChartStepsI each create a separate StageRunnerH
     * instance.
     */
    private void runChartStepsL() {
        StageRunnerH stageH = new StageRunnerH();
        StageRunnerF stageF = new StageRunnerF();
        stageH.prepare();
        stageF.start();
        stageH.open();
        stageH.evaluate();
        stageH.publish();
        stageF.release();
        stageF.refresh();
    }

    private void runChartStepsF() {
        StageRunnerH stageH = new StageRunnerH();
        StageRunnerF stageF = new StageRunnerF();
        stageH.prepare();
        stageF.start();
        stageH.buffer();
        stageH.flush();
        stageH.encode();
        stageH.sync();
        stageF.commit();
        stageF.merge();
    }

    private void runChartStepsI() {
        StageRunnerH stageH = new StageRunnerH();
        StageRunnerF stageF = new StageRunnerF();
        stageH.prepare();
        stageF.start();
        stageH.open();
        stageH.buffer();
        stageH.sync();
        stageH.collect();
        stageH.index();
        stageF.sync();
        stageF.evaluate();
        stageF.flush();
    }

    private void runChartStepsJ() {
        ContentLoader loader = new ContentLoader();
        StageRunnerF stageF = new StageRunnerF();
        loader.prepare();
        stageF.start();
        loader.decode();
        loader.fetch();
        loader.parse();
        loader.load();
        stageF.refresh();
        stageF.publish();
    }

    private void runChartStepsE() {
        StageScheduler scheduler = new StageScheduler();
        StageRunnerF stageF = new StageRunnerF();
        scheduler.prepare();
        stageF.start();
        scheduler.queue();
        scheduler.lock();
        scheduler.poll();
        scheduler.balance();
        scheduler.release();
        stageF.update();
        stageF.drain();
    }

    private void runChartStepsC() {
        ChannelSelector selector = new ChannelSelector();
        StageRunnerF stageF = new StageRunnerF();
        selector.prepare();
        stageF.start();
        selector.decode();
        selector.evaluate();
        selector.restore();
        stageF.emit();
        stageF.execute();
        stageF.queue();
        stageF.logState();
    }

    private void runChartStepsN() {
        ContentLoader loader = new ContentLoader();
        StageRunnerF stageF = new StageRunnerF();
        loader.prepare();
        stageF.start();
        loader.open();
        loader.index();
        loader.update();
        loader.sort();
        loader.cache();
        loader.close();
        stageF.settle();
        stageF.inspect();
        stageF.checkpoint();
    }

    private void runChartStepsK() {
        ChartStepHelperX helper = new ChartStepHelperX();
        StageRunnerF stageF = new StageRunnerF();
        helper.prepare();
        stageF.start();
        helper.scale();
        helper.plot();
        helper.update();
        helper.zoom();
        helper.annotate();
        helper.commit();
        stageF.check();
        stageF.bind();
        stageF.queue();
    }

    /**
     * Like every sequence here, this one prepares its partner object before starting the runner,
     * then makes the partner's calls before the runner's.
     */
    private void runChartStepsG() {
        StageRunnerB stageB = new StageRunnerB();
        StageRunnerF stageF = new StageRunnerF();
        stageB.prepare();
        stageF.start();
        stageB.parse();
        stageB.transform();
        stageB.merge();
        stageB.finish();
        stageF.settle();
        stageF.trace();
        stageF.emit();
        stageF.finish();
    }

}
