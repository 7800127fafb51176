/*
 * Shows a screen whose layout and widgets are looked up by name at run time, runs fourteen
 * pipeline batches on creation, and wires an action button and a retry button. Each private batch
 * method creates its own local pipeline objects and calls them in a fixed order; onCreate, the two
 * listeners and onResume all reuse these methods. The action button gathers the input, checkbox,
 * spinner and radio values, shows a progress view, saves type, mode and a timestamp to a private
 * SharedPreferences file, and later clears the progress from the main thread unless another click
 * came first. onResume shows the saved values in the status text.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.pipeline.AccountModule;
import app.pipeline.CacheWarmer;
import app.pipeline.ChannelSelector;
import app.pipeline.DataRouter;
import app.pipeline.EventBuffer;
import app.pipeline.RecordSorter;
import app.pipeline.StageRunnerE;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;
import app.pipeline.StageScheduler;
import app.pipeline.WorkerPool;

public class CoreEditColorActivity extends Activity {

    /**
     * Eighth in onCreate; unlike the other batches here, StageRunnerF.prepare is called before the
     * first AccountModule call.
     */
    private void runFirstBatch() {
        StageRunnerF stageRunnerF = new StageRunnerF();
        AccountModule accountModule = new AccountModule();

        stageRunnerF.prepare();
        accountModule.login();
        stageRunnerF.release();
        stageRunnerF.begin();
        stageRunnerF.end();
        stageRunnerF.reserve();
        stageRunnerF.advance();
        accountModule.loadSession();
        accountModule.saveSession();
        accountModule.clearSession();
        accountModule.refreshToken();
    }

    /**
     * Eleventh in onCreate, between the fourth and fifth batches.
     */
    private void runSecondBatch() {
        StageRunnerG stageRunnerG = new StageRunnerG();
        StageRunnerF stageRunnerF = new StageRunnerF();

        stageRunnerG.beginStage();
        stageRunnerF.prepare();
        stageRunnerG.tickStage();
        stageRunnerG.holdStage();
        stageRunnerG.scaleStage();
        stageRunnerG.clampStage();
        stageRunnerG.baseline();
        stageRunnerF.end();
        stageRunnerF.load();
        stageRunnerF.close();
        stageRunnerF.drain();
    }

    /**
     * Ninth in onCreate; uses its own StageRunnerG, separate from the ones in the second and tenth
     * batches.
     */
    private void runThirdBatch() {
        StageRunnerG stageRunnerG = new StageRunnerG();
        StageRunnerF stageRunnerF = new StageRunnerF();

        stageRunnerG.beginStage();
        stageRunnerF.prepare();
        stageRunnerG.measureRate();
        stageRunnerG.resetRate();
        stageRunnerG.limitRate();
        stageRunnerG.tickStage();
        stageRunnerF.drain();
        stageRunnerF.reserve();
    }

    /**
     * Tenth in onCreate; this DataRouter is a fresh local instance, as are those in the eighth and
     * thirteenth batches, each starting with noopRoute.
     */
    private void runFourthBatch() {
        DataRouter dataRouter = new DataRouter();
        StageRunnerF stageRunnerF = new StageRunnerF();

        dataRouter.noopRoute();
        stageRunnerF.prepare();
        dataRouter.route();
        dataRouter.resolve();
        dataRouter.connect();
        dataRouter.disconnect();
        dataRouter.dispatch();
        dataRouter.flush();
        stageRunnerF.check();
        stageRunnerF.reset();
        stageRunnerF.review();
    }

    /**
     * Twelfth in onCreate.
     */
    private void runFifthBatch() {
        EventBuffer eventBuffer = new EventBuffer();
        StageRunnerF stageRunnerF = new StageRunnerF();

        eventBuffer.closeBuffer();
        stageRunnerF.prepare();
        eventBuffer.openBuffer();
        eventBuffer.appendEvent();
        eventBuffer.takeEvent();
        eventBuffer.resetBuffer();
        eventBuffer.syncBuffer();
        eventBuffer.compactBuffer();
        stageRunnerF.pause();
        stageRunnerF.finalizeStage();
        stageRunnerF.open();
        stageRunnerF.unlock();
    }

    /**
     * Thirteenth in onCreate.
     */
    private void runSixthBatch() {
        StageRunnerE stageRunnerE = new StageRunnerE();
        StageRunnerF stageRunnerF = new StageRunnerF();

        stageRunnerE.initialize();
        stageRunnerF.prepare();
        stageRunnerE.attach();
        stageRunnerE.detach();
        stageRunnerE.resolve();
        stageRunnerE.validate();
        stageRunnerF.commit();
        stageRunnerF.inspect();
        stageRunnerF.check();
        stageRunnerF.unlock();
    }

    /**
     * Third in onCreate.
     */
    private void runSeventhBatch() {
        ChannelSelector channelSelector = new ChannelSelector();
        StageRunnerF stageRunnerF = new StageRunnerF();

        channelSelector.selectChannel();
        stageRunnerF.prepare();
        channelSelector.openChannel();
        channelSelector.closeChannel();
        channelSelector.switchChannel();
        channelSelector.pingChannel();
        stageRunnerF.start();
        stageRunnerF.advance();
    }

    /**
     * Runs last of the fourteen in onCreate.
     */
    private void runEighthBatch() {
        DataRouter dataRouter = new DataRouter();
        StageRunnerF stageRunnerF = new StageRunnerF();

        dataRouter.noopRoute();
        stageRunnerF.prepare();
        dataRouter.retry();
        dataRouter.dropRoute();
        dataRouter.bindRoute();
        dataRouter.flush();
        stageRunnerF.open();
        stageRunnerF.verify();
    }

    /**
     * Sixth in onCreate.
     */
    private void runNinthBatch() {
        StageScheduler stageScheduler = new StageScheduler();
        StageRunnerF stageRunnerF = new StageRunnerF();

        stageScheduler.runStage();
        stageRunnerF.prepare();
        stageScheduler.pauseStage();
        stageScheduler.cancelStage();
        stageScheduler.resumeStage();
        stageScheduler.finishStage();
        stageRunnerF.start();
        stageRunnerF.advance();
    }

    /**
     * Runs first in onCreate, again on every onResume, and on each action click while the checkbox
     * is ticked.
     */
    private void runTenthBatch() {
        StageRunnerG stageRunnerG = new StageRunnerG();
        StageRunnerF stageRunnerF = new StageRunnerF();

        stageRunnerG.beginStage();
        stageRunnerF.prepare();
        stageRunnerG.resetRate();
        stageRunnerG.computeRate();
        stageRunnerG.trimRate();
        stageRunnerG.emitRate();
        stageRunnerF.detach();
        stageRunnerF.open();
        stageRunnerF.inspect();
    }

    /**
     * Seventh in onCreate.
     */
    private void runEleventhBatch() {
        CacheWarmer cacheWarmer = new CacheWarmer();
        StageRunnerF stageRunnerF = new StageRunnerF();

        cacheWarmer.prefetch();
        stageRunnerF.prepare();
        cacheWarmer.loadEntries();
        cacheWarmer.warmUp();
        cacheWarmer.validateCache();
        stageRunnerF.recycle();
        stageRunnerF.close();
    }

    /**
     * Second in onCreate; also run by the retry button and by an action click while the checkbox
     * is clear.
     */
    private void runTwelfthBatch() {
        RecordSorter recordSorter = new RecordSorter();
        StageRunnerF stageRunnerF = new StageRunnerF();

        recordSorter.resetSorter();
        stageRunnerF.prepare();
        recordSorter.sortRecords();
        recordSorter.mergeRecords();
        recordSorter.indexRecords();
        stageRunnerF.finalizeStage();
        stageRunnerF.dispose();
        stageRunnerF.review();
    }

    /**
     * Fifth in onCreate.
     */
    private void runThirteenthBatch() {
        DataRouter dataRouter = new DataRouter();
        StageRunnerF stageRunnerF = new StageRunnerF();

        dataRouter.noopRoute();
        stageRunnerF.prepare();
        dataRouter.lookup();
        dataRouter.forward();
        dataRouter.mark();
        dataRouter.clearRoutes();
        stageRunnerF.end();
        stageRunnerF.pause();
    }

    /**
     * Fourth in onCreate.
     */
    private void runFourteenthBatch() {
        WorkerPool workerPool = new WorkerPool();
        StageRunnerF stageRunnerF = new StageRunnerF();

        workerPool.shutdownPool();
        stageRunnerF.prepare();
        workerPool.startWorkers();
        workerPool.scheduleTask();
        workerPool.cancelTasks();
        workerPool.monitorWorkers();
        workerPool.idleWait();
        stageRunnerF.trace();
        stageRunnerF.load();
    }

    /**
     * Each resource is found by name, so id 0 means absent and that step is skipped; all fourteen
     * batches finish on the main thread before the listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no layout of this name getIdentifier gives 0, setContentView is skipped and the
        // activity only logs an error.
        int layoutId = getResources().getIdentifier("core_activity_edit_color", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("CoreEditColorActivity", "Layout not found: core_activity_edit_color");
        }

        // The optional "scene" extra is null when there is no intent or no such extra, and is then
        // shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("CoreEditColorActivity", "CoreEditColorActivity created, scene=" + (scene != null ? scene : "default"));

        // This call order differs from the declaration order; exceptions from these batches are
        // not caught in onCreate.
        runTenthBatch();
        runTwelfthBatch();
        runSeventhBatch();
        runFourteenthBatch();
        runThirteenthBatch();
        runNinthBatch();
        runEleventhBatch();
        runFirstBatch();
        runThirdBatch();
        runFourthBatch();
        runSecondBatch();
        runFifthBatch();
        runSixthBatch();
        runEighthBatch();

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

        // A reference is null when its id is 0 or findViewById finds nothing, and every later use
        // checks that first.
        final android.widget.TextView statusRef = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progressRef = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText inputRef = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox enableRef = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner typeRef = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup modeRef = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;

        // Posting through a main-looper Handler keeps all view changes on the UI thread even
        // though the delay runs on another thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Anonymous classes can only capture final locals, so the counter lives in a one-element
        // array; it is changed in onClick and read in the posted runnable, both on the main
        // thread.
        final int[] clickSeq = new int[1];
        // Same file name that onResume reads, so values written on click show up on the next
        // resume.
        final android.content.SharedPreferences prefs = getSharedPreferences("CoreEditColorActivity", MODE_PRIVATE);

        if (statusRef != null) {
            // onResume follows onCreate and overwrites this with "idle" or the saved action
            // whenever tv_status exists.
            statusRef.setText(scene != null ? scene : "default");
        }

        // Three fixed entries; the click reads the current item's string, or "none" when there is
        // no spinner or no selection.
        if (typeRef != null) {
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
                            // Absent widgets give "", false, "none" and View.NO_ID, so the click
                            // works with any subset of them.
                            String inputText = inputRef != null ? inputRef.getText().toString() : "";
                            boolean enabled = enableRef != null && enableRef.isChecked();
                            String selectedType = typeRef != null && typeRef.getSelectedItem() != null
                                    ? typeRef.getSelectedItem().toString() : "none";
                            int checkedId = modeRef != null ? modeRef.getCheckedRadioButtonId() : View.NO_ID;
                            // With rb_a checked the id equals rbAId and mode is "A"; with no group
                            // or no checked button the id is -1 and mode falls to "none".
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // Checkbox ticked runs the tenth batch, clear runs the twelfth, both
                            // before the status text changes.
                            if (enabled) {
                                runTenthBatch();
                            } else {
                                runTwelfthBatch();
                            }

                            if (statusRef != null) {
                                statusRef.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progressRef != null) {
                                progressRef.setVisibility(android.view.View.VISIBLE);
                            }

                            // The three values are saved in the background by apply(); a
                            // current-time timestamp is always above 0, which onResume uses to
                            // choose the "last=" text.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click raises the shared counter and captures its new value;
                            // when clicks 3 and 4 overlap, the runnable for 3 compares 3 with 4
                            // and returns, so only click 4 clears the progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try {
                                        // The sleep lasts 200 + 0..399 ms, so 200 to 599 ms; an
                                        // interrupt just ends it early and the post still happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusRef != null) {
                                                statusRef.setText("CoreEditColorActivity ready");
                                            }
                                            if (progressRef != null) {
                                                progressRef.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in this block, such as from a batch, is logged as a
                            // warning instead of reaching the framework; the delayed runnable is
                            // outside this try.
                            android.util.Log.w("CoreEditColorActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs the twelfth batch and shows "Retry" without touching the counter, preferences
        // or progress, so an earlier action still pending can overwrite "Retry" with the ready
        // text.
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            runTwelfthBatch();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("CoreEditColorActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs the tenth batch on every resume, then refreshes the status from the saved preferences.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            runTenthBatch();
            android.content.SharedPreferences prefs = getSharedPreferences("CoreEditColorActivity", MODE_PRIVATE);
            // Defaults of 0 and "" cover a first run with nothing saved, and the 0 timestamp
            // selects "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is found again because the onCreate references were locals.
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
            // A failure in the batch or the status update is logged so the activity still resumes.
            android.util.Log.w("CoreEditColorActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
