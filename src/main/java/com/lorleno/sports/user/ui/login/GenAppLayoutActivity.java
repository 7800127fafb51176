/*
 * Sets up a screen whose layout and widgets are all looked up by resource name at run time, so a
 * missing resource only turns off the part that needs it. On creation it logs the scene extra,
 * runs fifteen step sequences in a fixed order, and then wires an action button and a retry
 * button. The action button reads the input, checkbox, spinner and radio group, runs one of two
 * sequences, shows a summary, and saves type, mode and time to private preferences. It also
 * schedules a delayed reset that only the newest click may apply, and onResume runs a sequence
 * again and shows the saved values.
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

import app.pipeline.AccountModule;
import app.pipeline.CacheWarmer;
import app.pipeline.ChannelSelector;
import app.pipeline.ContentLoader;
import app.pipeline.GraphDrawerH;
import app.pipeline.LayoutEngineJ;
import app.pipeline.LayoutHelper;
import app.pipeline.OrderModule;
import app.pipeline.ReportHelperQ;
import app.pipeline.StageRunnerB;
import app.pipeline.StageRunnerC;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;
import app.pipeline.StageRunnerH;

public class GenAppLayoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. Only in that case is
        // setContentView skipped and an error logged, and creation carries on, so every later view
        // lookup has to tolerate a missing view.
        int layoutId = getResources().getIdentifier("gen_activity_app_layout", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenAppLayoutActivity", "Layout not found: gen_activity_app_layout");
        }

        Intent intent = getIntent();
        // A null intent and a missing "scene" extra both end up as null here, and the next line
        // turns that into "default".
        String scene = intent != null ? intent.getStringExtra("scene") : null;
        String sceneName = scene != null ? scene : "default";
        android.util.Log.d("GenAppLayoutActivity", "GenAppLayoutActivity created, scene=" + sceneName);

        // These fifteen calls run on the main thread in this order, before any listener is wired.
        // Each step method builds its own fresh objects, so no state passes from one call to the
        // next. Unlike the button handlers, nothing here catches exceptions, so a throw from any
        // step ends onCreate.
        runStepsJ();
        runStepsI();
        runStepsG();
        runStepsE();
        runStepsK();
        runStepsD();
        runStepsP();
        runStepsH();
        runStepsM();
        runStepsF();
        runStepsC();
        runStepsN();
        runStepsL();
        runStepsO();
        runStepsQ();

        // Each id is resolved by name, and 0 means absent. Every view below is only used after a
        // zero or null check, so a layout that lacks one of them leaves just that feature
        // inactive.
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
        // The Handler is bound to the main looper, so the runnables posted from the worker thread
        // run on the UI thread, where the views may be changed.
        final Handler ui = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a value captured from a final
        // local. It is read and written only on the main thread, by onClick and by the posted
        // runnable, so it needs no locking.
        final int[] clickSeq = new int[1];
        // The preference file is named after the activity. onResume opens the same file to read
        // back the keys written by the action button.
        final android.content.SharedPreferences sp = getSharedPreferences("GenAppLayoutActivity", MODE_PRIVATE);
        // This text does not last long: onResume runs after onCreate when the activity starts, and
        // it overwrites the status with the saved values or "idle".
        if (status != null) status.setText(sceneName);
        if (typeSpinner != null) {
            // The spinner gets three fixed entries. Until the user picks one, the first entry is
            // the selected item, so type is normally one of these three and not "none".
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
                            // With nothing checked, getCheckedRadioButtonId returns View.NO_ID
                            // (-1). That never equals a resolved id, so mode stays "none"; it also
                            // stays "none" when the group itself is missing.
                            if (sel == modeAId) mode = "A"; else if (sel == modeBId) mode = "B";
                            // The enable checkbox decides which sequence runs on this click:
                            // runStepsJ when it is ticked, runStepsI when it is not.
                            if (checked) runStepsJ(); else runStepsI();
                            if (status != null) status.setText("Action: " + text + " enable=" + checked + " type=" + type + " mode=" + mode);
                            // Each click starts its own delayed reset. Only the latest click's
                            // reset is applied, so an earlier one cannot hide the progress and
                            // clear the status while a later one is still pending.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() queues the write and returns at once. The three keys it
                            // stores are the ones onResume reads.
                            sp.edit().putString("last_type", type)
                                     .putString("last_mode", mode)
                                     .putLong("last_action_ts", System.currentTimeMillis())
                                     .apply();
                            // Short random delay, then reset the status on the main thread
                            final int seq = ++clickSeq[0];
                            // The pre-increment above gives each click its own number in seq. For
                            // example, click 1 takes 1, and click 2 made during click 1's delay
                            // takes 2.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus an int from 0 to 399, so between 200
                                    // and 599 ms. An interrupt just cuts the wait short, and the
                                    // post below still happens.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    ui.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Trace with two pending clicks: click 1's runnable
                                            // sees 1 != 2 and returns, and only click 2's runnable
                                            // hides the progress and sets the ready text.
                                            if (seq != clickSeq[0]) return;
                                            if (status != null) status.setText("GenAppLayoutActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("GenAppLayoutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View r = findViewById(retryId);
            if (r != null) r.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Retry does not touch clickSeq, so a reset still pending from an earlier
                    // action will replace "Retry" with the ready text when it runs.
                    try { runStepsI(); if (status != null) status.setText("Retry"); }
                    catch (Exception e) { android.util.Log.w("GenAppLayoutActivity", "Retry failed: " + e.getMessage()); }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // On resume, mirror last selections into status
            runStepsJ();
            android.content.SharedPreferences sp = getSharedPreferences("GenAppLayoutActivity", MODE_PRIVATE);
            // ts defaults to 0 when no action has been saved, which selects the "idle" text. A
            // stored currentTimeMillis value is positive and shows the last type and mode.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is found again here because onCreate keeps its views in locals, not
            // fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) status.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            android.util.Log.w("GenAppLayoutActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Builds a new OrderModule and a new StageRunnerF on each call, so nothing carries over
     * between runs. It prepares the module before starting the runner, then runs the module's five
     * calls before the runner's two. Three callers use it: onCreate, the action button when enable
     * is checked, and onResume.
     */
    private void runStepsJ() {
        OrderModule orderModule = new OrderModule();
        StageRunnerF stageF = new StageRunnerF();
        orderModule.prepare();
        stageF.start();
        orderModule.load();
        orderModule.validate();
        orderModule.sort();
        orderModule.merge();
        orderModule.commit();
        stageF.normalize();
        stageF.dispatch();
    }

    /**
     * Runs the StageRunnerB calls between the runner's start and its drain, hold and merge. Three
     * callers use it: onCreate, the action button when enable is unchecked, and the retry button.
     */
    private void runStepsI() {
        StageRunnerB stageB = new StageRunnerB();
        StageRunnerF stageF = new StageRunnerF();
        stageB.prepare();
        stageF.start();
        stageB.load();
        stageB.validate();
        stageB.commit();
        stageF.drain();
        stageF.hold();
        stageF.merge();
    }

    private void runStepsG() {
        LayoutHelper helper = new LayoutHelper();
        StageRunnerF stageF = new StageRunnerF();
        helper.prepare();
        stageF.start();
        helper.measure();
        helper.arrange();
        helper.align();
        helper.apply();
        helper.finish();
        stageF.normalize();
        stageF.measure();
        stageF.buffer();
    }

    private void runStepsE() {
        LayoutEngineJ engine = new LayoutEngineJ();
        StageRunnerF stageF = new StageRunnerF();
        engine.prepare();
        stageF.start();
        engine.measure();
        engine.arrange();
        engine.resolve();
        engine.apply();
        engine.finish();
        stageF.dispatch();
        stageF.merge();
        stageF.refresh();
    }

    /**
     * Uses a separate ReportHelperQ instance from runStepsC, so the two sequences share no helper
     * object.
     */
    private void runStepsK() {
        ReportHelperQ helper = new ReportHelperQ();
        StageRunnerF stageF = new StageRunnerF();
        helper.prepare();
        stageF.start();
        helper.collect();
        helper.sort();
        helper.format();
        stageF.evaluate();
        stageF.gather();
        stageF.measure();
        stageF.publish();
    }

    private void runStepsD() {
        ContentLoader loader = new ContentLoader();
        StageRunnerF stageF = new StageRunnerF();
        loader.prepare();
        stageF.start();
        loader.load();
        loader.parse();
        loader.filter();
        loader.cache();
        loader.commit();
        stageF.verify();
        stageF.execute();
        stageF.update();
    }

    /**
     * Uses a separate ChannelSelector instance from runStepsL, so the two share no selector
     * object.
     */
    private void runStepsP() {
        ChannelSelector selector = new ChannelSelector();
        StageRunnerF stageF = new StageRunnerF();
        selector.prepare();
        stageF.start();
        selector.load();
        selector.filter();
        selector.sort();
        selector.select();
        selector.refresh();
        selector.commit();
        stageF.queue();
        stageF.measure();
        stageF.evaluate();
        stageF.execute();
    }

    private void runStepsH() {
        StageRunnerG stageG = new StageRunnerG();
        StageRunnerF stageF = new StageRunnerF();
        stageG.prepare();
        stageF.start();
        stageG.collect();
        stageG.normalize();
        stageG.evaluate();
        stageG.dispatch();
        stageF.flush();
        stageF.drain();
        stageF.normalize();
        stageF.finish();
    }

    private void runStepsM() {
        GraphDrawerH drawer = new GraphDrawerH();
        StageRunnerF stageF = new StageRunnerF();
        drawer.prepare();
        stageF.start();
        drawer.plot();
        drawer.label();
        drawer.outline();
        drawer.highlight();
        drawer.compose();
        stageF.sync();
        stageF.join();
        stageF.finish();
    }

    private void runStepsF() {
        StageRunnerH stageH = new StageRunnerH();
        StageRunnerF stageF = new StageRunnerF();
        stageH.prepare();
        stageF.start();
        stageH.warmUp();
        stageH.normalize();
        stageH.dispatch();
        stageH.verify();
        stageF.observe();
        stageF.execute();
        stageF.finish();
        stageF.update();
    }

    private void runStepsC() {
        ReportHelperQ helper = new ReportHelperQ();
        StageRunnerF stageF = new StageRunnerF();
        helper.prepare();
        stageF.start();
        helper.collect();
        helper.aggregate();
        helper.filter();
        helper.summarize();
        helper.render();
        helper.publish();
        stageF.evaluate();
        stageF.trace();
        stageF.verify();
        stageF.reset();
    }

    private void runStepsN() {
        CacheWarmer warmer = new CacheWarmer();
        StageRunnerF stageF = new StageRunnerF();
        warmer.prepare();
        stageF.start();
        warmer.gather();
        warmer.compress();
        warmer.allocate();
        warmer.deduplicate();
        warmer.apply();
        warmer.drain();
        stageF.queue();
        stageF.logState();
        stageF.emit();
    }

    private void runStepsL() {
        ChannelSelector selector = new ChannelSelector();
        StageRunnerF stageF = new StageRunnerF();
        selector.prepare();
        stageF.start();
        selector.list();
        selector.check();
        selector.join();
        selector.notifyChange();
        selector.persist();
        stageF.drain();
        stageF.evaluate();
        stageF.bind();
    }

    /**
     * This is the only sequence here that starts the runner before preparing its partner object.
     * All of the runner's calls also finish before the account's load, persist and refresh.
     */
    private void runStepsO() {
        StageRunnerF stageF = new StageRunnerF();
        AccountModule account = new AccountModule();
        stageF.start();
        account.prepare();
        stageF.checkpoint();
        stageF.finish();
        stageF.release();
        stageF.queue();
        stageF.gather();
        stageF.evaluate();
        account.load();
        account.persist();
        account.refresh();
    }

    private void runStepsQ() {
        StageRunnerC stageC = new StageRunnerC();
        StageRunnerF stageF = new StageRunnerF();
        stageC.prepare();
        stageF.start();
        stageC.acquire();
        stageC.decode();
        stageC.group();
        stageC.commit();
        stageF.logState();
        stageF.reset();
        stageF.gather();
        stageF.acknowledge();
    }

}
