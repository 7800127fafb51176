/*
 * Shows a screen whose layout and widgets are found by resource name at run time, runs a fixed
 * series of pipeline batches, and wires up an action button and a retry button. Each private batch
 * method builds its own local pipeline objects and calls their methods in a set order, and
 * onCreate, both click listeners and onResume reuse these methods. The action button reads the
 * text field, checkbox, spinner and radio group, shows a progress view, and stores the chosen
 * type, mode and a timestamp in a private SharedPreferences file. After a random delay on a
 * background thread it posts back to the main thread to reset the status, unless a newer click has
 * come in. onResume reads those preferences back into the status text.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.pipeline.AccountModule;
import app.pipeline.CacheIndex;
import app.pipeline.IndexModule;
import app.pipeline.LayoutHelper;
import app.pipeline.MetricCounter;
import app.pipeline.StageRunnerA;
import app.pipeline.StageRunnerF;
import app.pipeline.WorkerPool;

public class CoreApiLayoutActivity extends Activity {

    /**
     * Called once from onCreate, seventh in its sequence; both objects are locals, so this
     * activity keeps no reference to them after the call.
     */
    private void runFirstBatch() {
        MetricCounter metricCounter = new MetricCounter();
        StageRunnerF stageRunnerF = new StageRunnerF();

        metricCounter.reset();
        stageRunnerF.prepare();
        metricCounter.increment();
        metricCounter.flush();
        metricCounter.snapshot();
        metricCounter.report();
        stageRunnerF.validate();
        stageRunnerF.commit();
        stageRunnerF.release();
    }

    /**
     * Called once from onCreate, as the last batch of that sequence.
     */
    private void runSecondBatch() {
        CacheIndex cacheIndex = new CacheIndex();
        StageRunnerF stageRunnerF = new StageRunnerF();

        cacheIndex.lookup();
        stageRunnerF.prepare();
        cacheIndex.insert();
        cacheIndex.remove();
        cacheIndex.evict();
        cacheIndex.getValue();
        cacheIndex.clear();
        stageRunnerF.finish();
        stageRunnerF.review();
        stageRunnerF.close();
    }

    private void runThirdBatch() {
        IndexModule indexModule = new IndexModule();
        StageRunnerF stageRunnerF = new StageRunnerF();

        indexModule.openIndex();
        stageRunnerF.prepare();
        indexModule.buildIndex();
        indexModule.refreshIndex();
        indexModule.closeIndex();
        stageRunnerF.open();
        stageRunnerF.measure();
        stageRunnerF.verify();
    }

    /**
     * Called once from onCreate, sixth in its sequence, right after the third batch.
     */
    private void runFourthBatch() {
        MetricCounter metricCounter = new MetricCounter();
        StageRunnerF stageRunnerF = new StageRunnerF();

        metricCounter.reset();
        stageRunnerF.prepare();
        metricCounter.track();
        metricCounter.sample();
        metricCounter.accumulate();
        metricCounter.snapshot();
        metricCounter.rollover();
        stageRunnerF.start();
        stageRunnerF.stop();
        stageRunnerF.validate();
    }

    private void runFifthBatch() {
        StageRunnerA stageRunnerA = new StageRunnerA();
        StageRunnerF stageRunnerF = new StageRunnerF();

        stageRunnerA.setup();
        stageRunnerF.prepare();
        stageRunnerA.prepareItems();
        stageRunnerA.bindViews();
        stageRunnerA.refresh();
        stageRunnerA.tick();
        stageRunnerA.render();
        stageRunnerA.finishRender();
        stageRunnerF.load();
        stageRunnerF.unload();
    }

    private void runSixthBatch() {
        StageRunnerA stageRunnerA = new StageRunnerA();
        StageRunnerF stageRunnerF = new StageRunnerF();

        stageRunnerA.setup();
        stageRunnerF.prepare();
        stageRunnerA.queue();
        stageRunnerA.refresh();
        stageRunnerA.track();
        stageRunnerA.render();
        stageRunnerA.compute();
        stageRunnerA.update();
        stageRunnerF.start();
        stageRunnerF.release();
        stageRunnerF.revert();
    }

    private void runSeventhBatch() {
        MetricCounter metricCounter = new MetricCounter();
        StageRunnerF stageRunnerF = new StageRunnerF();

        metricCounter.reset();
        stageRunnerF.prepare();
        metricCounter.measure();
        metricCounter.report();
        metricCounter.tally();
        metricCounter.clear();
        metricCounter.sample();
        stageRunnerF.begin();
        stageRunnerF.apply();
        stageRunnerF.end();
    }

    /**
     * The most used batch: first in onCreate, again on every onResume, and on each action click
     * while the checkbox is ticked.
     */
    private void runEighthBatch() {
        WorkerPool workerPool = new WorkerPool();
        StageRunnerF stageRunnerF = new StageRunnerF();

        workerPool.shutdownPool();
        stageRunnerF.prepare();
        workerPool.spawnWorker();
        workerPool.submitTask();
        workerPool.countWorkers();
        workerPool.resumeWorkers();
        workerPool.drainTasks();
        stageRunnerF.init();
        stageRunnerF.verify();
        stageRunnerF.revert();
    }

    private void runNinthBatch() {
        CacheIndex cacheIndex = new CacheIndex();
        StageRunnerF stageRunnerF = new StageRunnerF();

        cacheIndex.lookup();
        stageRunnerF.prepare();
        cacheIndex.update();
        cacheIndex.contains();
        cacheIndex.getValue();
        cacheIndex.rebuild();
        stageRunnerF.init();
        stageRunnerF.reset();
        stageRunnerF.flush();
        stageRunnerF.load();
    }

    private void runTenthBatch() {
        AccountModule accountModule = new AccountModule();
        StageRunnerF stageRunnerF = new StageRunnerF();

        accountModule.login();
        stageRunnerF.prepare();
        accountModule.logout();
        accountModule.register();
        accountModule.verify();
        accountModule.refreshToken();
        accountModule.profile();
        stageRunnerF.flush();
        stageRunnerF.init();
        stageRunnerF.measure();
    }

    /**
     * Second in onCreate; also run by the retry button and by an action click while the checkbox
     * is clear.
     */
    private void runEleventhBatch() {
        LayoutHelper layoutHelper = new LayoutHelper();
        StageRunnerF stageRunnerF = new StageRunnerF();

        layoutHelper.inflateLayout();
        stageRunnerF.prepare();
        layoutHelper.bindLayout();
        layoutHelper.attachLayout();
        layoutHelper.measureLayout();
        layoutHelper.layoutChildren();
        layoutHelper.detachLayout();
        stageRunnerF.dispose();
        stageRunnerF.drain();
    }

    /**
     * Resources and views are looked up by name, so a missing one gives id 0 and only that part is
     * skipped; the batches run synchronously on the main thread before any listener is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; then no content view is set and
        // only an error is logged.
        int layoutId = getResources().getIdentifier("core_activity_api_layout", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("CoreApiLayoutActivity", "Layout not found: core_activity_api_layout");
        }

        // A null intent or a missing "scene" extra leaves scene null, which the log and the status
        // text show as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("CoreApiLayoutActivity", "CoreApiLayoutActivity created, scene=" + (scene != null ? scene : "default"));

        // The batches run in this fixed order, not in the order they are declared, and an
        // exception from any of them is not caught here.
        runEighthBatch();
        runEleventhBatch();
        runSixthBatch();
        runFifthBatch();
        runThirdBatch();
        runFourthBatch();
        runFirstBatch();
        runNinthBatch();
        runSeventhBatch();
        runTenthBatch();
        runSecondBatch();

        // Views are resolved by name; any of them may be absent from the layout.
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

        // Each reference stays null when its id is 0 or the view is not in the layout, and every
        // later use checks for null first.
        final android.widget.TextView statusRef = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progressRef = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText inputRef = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox enableRef = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner typeRef = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup modeRef = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread can hand view updates back to the UI
        // thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array works as a counter that the anonymous classes can capture and still
        // change; it is only written in onClick and read in the posted runnable, both on the main
        // thread.
        final int[] clickSeq = new int[1];
        // onResume reads this same file name back.
        final android.content.SharedPreferences prefs = getSharedPreferences("CoreApiLayoutActivity", MODE_PRIVATE);

        if (statusRef != null) {
            // Only visible until onResume, which runs next and replaces this text with "idle" or
            // the last action whenever tv_status exists.
            statusRef.setText(scene != null ? scene : "default");
        }

        if (typeRef != null) {
            // The spinner gets three fixed entries; the click handler reads the selected one back
            // as its string.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeRef.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // A missing view falls back to "", false, "none" or View.NO_ID, so the
                            // action still runs with partial layouts.
                            String inputText = inputRef != null ? inputRef.getText().toString() : "";
                            boolean enabled = enableRef != null && enableRef.isChecked();
                            String selectedType = typeRef != null && typeRef.getSelectedItem() != null
                                    ? typeRef.getSelectedItem().toString() : "none";
                            int checkedId = modeRef != null ? modeRef.getCheckedRadioButtonId() : View.NO_ID;
                            // For example, with rb_b checked checkedId equals rbBId and mode is
                            // "B"; with nothing checked the group returns -1, which matches
                            // neither id, so mode is "none".
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // A ticked checkbox runs the eighth batch, otherwise the eleventh,
                            // before the status and progress are updated.
                            if (enabled) {
                                runEighthBatch();
                            } else {
                                runEleventhBatch();
                            }

                            if (statusRef != null) {
                                statusRef.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progressRef != null) {
                                progressRef.setVisibility(android.view.View.VISIBLE);
                            }

                            // apply() writes in the background; the timestamp is milliseconds
                            // since the epoch and so above 0, which makes onResume show the
                            // "last=" line instead of "idle".
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click raises the counter and keeps its own value; after clicks
                            // 1 and 2 inside one delay, the first runnable sees 1 against 2 and
                            // returns, so only the latest click resets the status and hides the
                            // progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try {
                                        // Math.random() * 400 casts to 0..399, so the wait is 200
                                        // to 599 ms; an interrupt only ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusRef != null) {
                                                statusRef.setText("CoreApiLayoutActivity ready");
                                            }
                                            if (progressRef != null) {
                                                progressRef.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Anything thrown inside this block is logged as a warning and not
                            // rethrown; the posted runnable runs later, outside this try.
                            android.util.Log.w("CoreApiLayoutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs the eleventh batch and sets "Retry" but leaves clickSeq, the progress view
        // and the preferences alone, so a pending action result can still replace "Retry" with the
        // ready text.
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            runEleventhBatch();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("CoreApiLayoutActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on each return to the foreground, and runs the eighth batch every
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            runEighthBatch();
            android.content.SharedPreferences prefs = getSharedPreferences("CoreApiLayoutActivity", MODE_PRIVATE);
            // A stored timestamp of 0 or none means no action yet and shows "idle"; after a click
            // at time T with alpha and A it shows "last=T type=alpha mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view references from onCreate are locals there, so the status view is looked up
            // again here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView statusRef = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (statusRef != null) {
                if (lastTs > 0L) {
                    statusRef.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusRef.setText("idle");
                }
            }
        } catch (Exception e) {
            // Failures from the batch or the preference read are logged as a warning so resuming
            // continues.
            android.util.Log.w("CoreApiLayoutActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
