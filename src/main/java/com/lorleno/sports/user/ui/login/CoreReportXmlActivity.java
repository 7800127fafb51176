/*
 * Sets up an Android screen from a layout and views found by name at runtime, runs eleven private
 * helpers once each in a fixed sequence, then wires an action button and a retry button. Every
 * helper makes a new pipeline object and a new MultiItemType, calls prepareItems straight after
 * the first pipeline call, and runs the remaining calls in order; helpers share no objects. A
 * click turns the form into a summary, runs loadCache or scalePages, and records type, mode and
 * time in preferences. It clears the busy state after a random delay unless a later click
 * superseded it, and onResume runs loadCache and shows the recorded values.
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

import app.pipeline.StageRunner;
import app.pipeline.MultiItemType;
import app.pipeline.StageScheduler;
import app.pipeline.TaskQueue;
import app.pipeline.EventBuffer;
import app.pipeline.GraphDrawer;
import app.pipeline.IconHelper;
import app.pipeline.CacheIndex;
import app.pipeline.ChannelLoader;
import app.pipeline.PageScaler;
import app.pipeline.MetricCounter;

/**
 * No fields are kept; the listeners capture onCreate's locals and onResume repeats the status
 * lookup.
 */
public class CoreReportXmlActivity extends Activity {
    /**
     * Opens and closes a new GraphDrawer, then draws grid and frame, in this order; used only by
     * onCreate.
     */
    private void drawGraph() {
        GraphDrawer graphDrawer = new GraphDrawer();
        MultiItemType multiItemType = new MultiItemType();
        graphDrawer.openDrawer();
        multiItemType.prepareItems();
        graphDrawer.closeDrawer();
        graphDrawer.drawGrid();
        graphDrawer.drawFrame();
        multiItemType.finishItems();
        multiItemType.groupItems();
        multiItemType.commitItems();
        multiItemType.padItems();
    }

    /**
     * Used three ways: in onCreate, on a click with the checkbox checked, and on every onResume.
     * Each call gets a new CacheIndex that is loaded, opened, trimmed and searched.
     */
    private void loadCache() {
        CacheIndex cacheIndex = new CacheIndex();
        MultiItemType multiItemType = new MultiItemType();
        cacheIndex.loadIndex();
        multiItemType.prepareItems();
        cacheIndex.openIndex();
        cacheIndex.trimIndex();
        cacheIndex.searchIndex();
        multiItemType.sortItems();
        multiItemType.splitItems();
    }

    /**
     * Prepares, loads, primes, waits on, finishes and archives a new StageRunner; used only by
     * onCreate.
     */
    private void runStages() {
        StageRunner stageRunner = new StageRunner();
        MultiItemType multiItemType = new MultiItemType();
        stageRunner.prepareStage();
        multiItemType.prepareItems();
        stageRunner.loadStage();
        stageRunner.primeStage();
        stageRunner.waitStage();
        stageRunner.finishStage();
        stageRunner.archiveStage();
        multiItemType.flushItems();
        multiItemType.indexItems();
        multiItemType.groupItems();
        multiItemType.tagItems();
    }

    /**
     * Runs, pauses, resumes and cancels a new StageScheduler; recoverStages uses the same class
     * with the retry, skip, queue and abort calls instead.
     */
    private void scheduleStages() {
        StageScheduler stageScheduler = new StageScheduler();
        MultiItemType multiItemType = new MultiItemType();
        stageScheduler.runStage();
        multiItemType.prepareItems();
        stageScheduler.pauseStage();
        stageScheduler.resumeStage();
        stageScheduler.cancelStage();
        multiItemType.commitItems();
        multiItemType.splitItems();
    }

    /**
     * Opens, scales, rotates and closes a new PageScaler. Run by onCreate, by a click with the
     * checkbox unchecked or missing, and by the retry button.
     */
    private void scalePages() {
        PageScaler pageScaler = new PageScaler();
        MultiItemType multiItemType = new MultiItemType();
        pageScaler.openPage();
        multiItemType.prepareItems();
        pageScaler.scalePage();
        pageScaler.rotatePage();
        pageScaler.closePage();
        multiItemType.peekItems();
        multiItemType.ensureItems();
        multiItemType.tagItems();
    }

    /**
     * Peeks, replays, drops, sorts, encodes and compacts on a new EventBuffer; used only by
     * onCreate.
     */
    private void bufferEvents() {
        EventBuffer eventBuffer = new EventBuffer();
        MultiItemType multiItemType = new MultiItemType();
        eventBuffer.openBuffer();
        multiItemType.prepareItems();
        eventBuffer.peekEvents();
        eventBuffer.replayEvents();
        eventBuffer.dropEvents();
        eventBuffer.sortEvents();
        eventBuffer.encodeEvents();
        eventBuffer.compactBuffer();
        multiItemType.countItems();
        multiItemType.tagItems();
        multiItemType.archiveItems();
    }

    /**
     * Starts with runStage like scheduleStages, then retries, skips, queues and aborts; used only
     * by onCreate.
     */
    private void recoverStages() {
        StageScheduler stageScheduler = new StageScheduler();
        MultiItemType multiItemType = new MultiItemType();
        stageScheduler.runStage();
        multiItemType.prepareItems();
        stageScheduler.retryStage();
        stageScheduler.skipStage();
        stageScheduler.queueStage();
        stageScheduler.abortStage();
        multiItemType.shuffleItems();
        multiItemType.archiveItems();
        multiItemType.clearItems();
        multiItemType.padItems();
    }

    /**
     * Parses before openChannel, and lists, decodes, reads and retries before closeChannel; it is
     * the last helper onCreate runs.
     */
    private void loadChannelList() {
        ChannelLoader channelLoader = new ChannelLoader();
        MultiItemType multiItemType = new MultiItemType();
        channelLoader.connectChannel();
        multiItemType.prepareItems();
        channelLoader.parseChannel();
        channelLoader.openChannel();
        channelLoader.listChannels();
        channelLoader.decodeChannel();
        channelLoader.readChannel();
        channelLoader.retryChannel();
        channelLoader.closeChannel();
        multiItemType.tagItems();
        multiItemType.syncItems();
        multiItemType.indexItems();
    }

    /**
     * Clears a new TaskQueue first, then pushes, pops, shifts, reorders, retries and finally locks
     * it; used only by onCreate.
     */
    private void processQueue() {
        TaskQueue taskQueue = new TaskQueue();
        MultiItemType multiItemType = new MultiItemType();
        taskQueue.clearQueue();
        multiItemType.prepareItems();
        taskQueue.pushTask();
        taskQueue.popTask();
        taskQueue.shiftTask();
        taskQueue.reorderTask();
        taskQueue.retryTask();
        taskQueue.lockQueue();
        multiItemType.lockItems();
        multiItemType.joinItems();
        multiItemType.ensureItems();
    }

    /**
     * Starts, stops, increments, reads, resets, decrements and exports on a new MetricCounter in
     * that order; used only by onCreate.
     */
    private void countMetrics() {
        MetricCounter metricCounter = new MetricCounter();
        MultiItemType multiItemType = new MultiItemType();
        metricCounter.startCount();
        multiItemType.prepareItems();
        metricCounter.stopCount();
        metricCounter.incrementCount();
        metricCounter.readCount();
        metricCounter.resetCount();
        metricCounter.decrementCount();
        metricCounter.exportCount();
        multiItemType.syncItems();
        multiItemType.flushItems();
        multiItemType.dropItems();
    }

    /**
     * Loads, scales, tints, caches, draws, hides and saves through a new IconHelper; used only by
     * onCreate.
     */
    private void loadIcons() {
        IconHelper iconHelper = new IconHelper();
        MultiItemType multiItemType = new MultiItemType();
        iconHelper.loadIcon();
        multiItemType.prepareItems();
        iconHelper.scaleIcon();
        iconHelper.tintIcon();
        iconHelper.cacheIcon();
        iconHelper.drawIcon();
        iconHelper.hideIcon();
        iconHelper.saveIcon();
        multiItemType.scanItems();
        multiItemType.commitItems();
        multiItemType.clearItems();
        multiItemType.reverseItems();
    }

    /**
     * All of this runs on the main thread; the eleven helpers are outside any try, so one that
     * throws ends onCreate before any listener is attached.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A 0 id means the layout name is not found: only an error is logged, and each later view
        // step is skipped by its id or null check.
        int identifier = getResources().getIdentifier("core_activity_report_xml", "layout", getPackageName());
        if (identifier != 0) {
            setContentView(identifier);
        } else {
            Log.e("CoreReportXmlActivity", "Layout not found: core_activity_report_xml");
        }
        // No intent or no "scene" extra gives null, which the log and status text show as
        // "default".
        String stringExtra = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreReportXmlActivity", "CoreReportXmlActivity created, scene=" + (stringExtra != null ? stringExtra : "default"));
        loadCache();
        scalePages();
        loadIcons();
        scheduleStages();
        recoverStages();
        processQueue();
        runStages();
        bufferEvents();
        drawGraph();
        countMetrics();
        loadChannelList();

        // 写入丰富的交互：输入框、复选框、Spinner、RadioGroup、按钮、状态文本、进度条、SharedPreferences
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Views whose id resolved to 0 stay null without a lookup; each later use tests for null
        // first.
        TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Main-looper handler, used to bring the delayed update from the worker thread back to
        // where views may change.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Single-slot array so the anonymous classes can bump and compare one counter; both the
        // bump and the compare happen on the main thread.
        final int[] clickSeq = new int[1];
        // Kept under this activity's name, separate from the other activity's file; onResume reads
        // these same keys.
        final SharedPreferences sp = getSharedPreferences("CoreReportXmlActivity", MODE_PRIVATE);

        // 初始化状态与 Spinner
        if (tvStatus != null) {
            // Shown only until onResume, which follows onCreate and replaces it.
            tvStatus.setText(stringExtra != null ? stringExtra : "default");
        }
        if (spType != null) {
            // The chosen entry's text is saved as last_type on each click that gets that far.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                final TextView tvStatusF = tvStatus;
                final int rbAIdF = rbAId;
                final int rbBIdF = rbBId;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Everything up to the background thread start is inside this try; if
                        // loadCache or scalePages throws, the warning is logged and no summary,
                        // progress or preferences change.
                        try {
                            String inputText = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            // Gives "none" when there is no spinner or nothing is selected.
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // -1 means nothing is checked or the group is missing. Only
                            // an exact match with rb_a or rb_b sets "A" or "B".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checkedId == rbAIdF) mode = "A"; else if (checkedId == rbBIdF) mode = "B";
                            // A checked box runs loadCache; an unchecked or missing one runs
                            // scalePages.
                            if (enabled) {
                                loadCache();
                            } else {
                                scalePages();
                            }
                            if (tvStatusF != null) {
                                // Example: empty input, box unchecked, "gamma" and no radio button
                                // checked give "Action:  enable=false type=gamma mode=none".
                                tvStatusF.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // The three keys are written together; apply() returns at once and the
                            // file is written in the background.
                            sp.edit()
                              .putString("last_type", type)
                              .putString("last_mode", mode)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();
                            // Pre-increment, so the first click carries 1 and the counter always
                            // holds the newest click's number.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Waits 200 plus 0 to 399 ms, so 200 to 599 ms; a
                                    // Math.random() of 0.25 gives 200 + 100 = 300 ms. An interrupt
                                    // skips the rest of the wait.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: clicks 1, 2 and 3 before any delay ends
                                            // leave the counter at 3, so only the runnable with
                                            // seq 3 sets "ready" and hides progress.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatusF != null) {
                                                tvStatusF.setText("CoreReportXmlActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("CoreReportXmlActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs scalePages and shows "Retry"; progress and preferences stay as they were.
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                final TextView tvStatusRetry = tvStatus;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            scalePages();
                            if (tvStatusRetry != null) {
                                tvStatusRetry.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("CoreReportXmlActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Also runs on first start, after onCreate. A throw from loadCache skips the status refresh,
     * leaving the earlier text, and is logged as a warning.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            loadCache();
            SharedPreferences sp = getSharedPreferences("CoreReportXmlActivity", MODE_PRIVATE);
            // No saved click leaves 0, so the text is "idle" whatever type and mode hold.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up anew since onCreate never stored the view in a field.
            int statusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus2 = statusId2 != 0 ? (TextView) findViewById(statusId2) : null;
            if (tvStatus2 != null) {
                tvStatus2.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception ex) {
            Log.w("CoreReportXmlActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
