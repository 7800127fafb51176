/*
 * Sets up an Android screen whose layout and views are all found by resource name at runtime, runs
 * fifteen private helpers once each in a fixed sequence, then wires an action button and a retry
 * button. Each helper builds a fresh pipeline object and a MultiItemType, calls prepareItems right
 * after the pipeline object's first call, then runs the rest in a set order; nothing passes
 * between helpers. The action click gathers the form values, runs one helper, shows a summary and
 * saves type, mode and time to SharedPreferences. It hides the progress view after a random delay
 * unless a newer click came, and onResume shows the saved values.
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

import app.pipeline.FrameBuilder;
import app.pipeline.MultiItemType;
import app.pipeline.EventBuffer;
import app.pipeline.GraphDrawer;
import app.pipeline.FileScanner;
import app.pipeline.SessionStore;
import app.pipeline.CacheIndex;
import app.pipeline.ChannelSelector;
import app.pipeline.LayoutEngine;
import app.pipeline.ChannelLoader;
import app.pipeline.OrderModule;
import app.pipeline.ReportHelper;

/**
 * Has no fields: view references live in onCreate locals captured by the listeners, so onResume
 * has to look the status view up again.
 */
public class CoreGraphFontActivity extends Activity {
    /**
     * Same start as scanFiles, but after closeScanner it sorts, filters, counts and indexes
     * entries instead of calling rescan; used only by onCreate.
     */
    private void refreshScan() {
        FileScanner fileScanner = new FileScanner();
        MultiItemType multiItemType = new MultiItemType();
        fileScanner.openScanner();
        multiItemType.prepareItems();
        fileScanner.readEntries();
        fileScanner.closeScanner();
        fileScanner.sortEntries();
        fileScanner.filterEntries();
        fileScanner.countEntries();
        fileScanner.indexEntries();
        multiItemType.commitItems();
        multiItemType.lockItems();
        multiItemType.resetItems();
    }

    /**
     * Draws grid, labels, series, legend, title and axes on a new GraphDrawer in that order; used
     * only by onCreate.
     */
    private void drawGraph() {
        GraphDrawer graphDrawer = new GraphDrawer();
        MultiItemType multiItemType = new MultiItemType();
        graphDrawer.openDrawer();
        multiItemType.prepareItems();
        graphDrawer.drawGrid();
        graphDrawer.drawLabels();
        graphDrawer.drawSeries();
        graphDrawer.drawLegend();
        graphDrawer.drawTitle();
        graphDrawer.drawAxes();
        multiItemType.pickItems();
        multiItemType.countItems();
        multiItemType.nextItem();
        multiItemType.mergeItems();
    }

    /**
     * Connects, opens, reads, lists and closes a new ChannelLoader; it is the last helper onCreate
     * runs, and nothing else calls it.
     */
    private void loadChannels() {
        ChannelLoader channelLoader = new ChannelLoader();
        MultiItemType multiItemType = new MultiItemType();
        channelLoader.connectChannel();
        multiItemType.prepareItems();
        channelLoader.openChannel();
        channelLoader.readChannel();
        channelLoader.listChannels();
        channelLoader.closeChannel();
        multiItemType.clearItems();
        multiItemType.shuffleItems();
    }

    /**
     * Loads, searches, updates and compacts a new CacheIndex; used only by onCreate, while
     * reloadCache takes the lookup, rebuild and verify route.
     */
    private void loadCache() {
        CacheIndex cacheIndex = new CacheIndex();
        MultiItemType multiItemType = new MultiItemType();
        cacheIndex.loadIndex();
        multiItemType.prepareItems();
        cacheIndex.searchIndex();
        cacheIndex.updateIndex();
        cacheIndex.compactIndex();
        multiItemType.unlockItems();
        multiItemType.nextItem();
        multiItemType.ensureItems();
        multiItemType.reverseItems();
    }

    /**
     * The most used helper: onCreate runs it first, a click with the checkbox checked runs it, and
     * every onResume runs it. Each call gets its own FileScanner and MultiItemType, and rescan
     * comes before closeScanner.
     */
    private void scanFiles() {
        FileScanner fileScanner = new FileScanner();
        MultiItemType multiItemType = new MultiItemType();
        fileScanner.openScanner();
        multiItemType.prepareItems();
        fileScanner.readEntries();
        fileScanner.filterEntries();
        fileScanner.rescan();
        fileScanner.closeScanner();
        multiItemType.mergeItems();
        multiItemType.flagItems();
        multiItemType.dropItems();
    }

    /**
     * Reads, fetches, parses and decodes on a new ChannelLoader, closes it, then opens and closes
     * it again before the item calls; used only by onCreate.
     */
    private void reloadChannels() {
        ChannelLoader channelLoader = new ChannelLoader();
        MultiItemType multiItemType = new MultiItemType();
        channelLoader.connectChannel();
        multiItemType.prepareItems();
        channelLoader.readChannel();
        channelLoader.fetchChannel();
        channelLoader.parseChannel();
        channelLoader.decodeChannel();
        channelLoader.closeChannel();
        channelLoader.openChannel();
        channelLoader.closeChannel();
        multiItemType.groupItems();
        multiItemType.flushItems();
        multiItemType.rebuildItems();
    }

    /**
     * Opens, loads, saves, touches and closes a new SessionStore; onCreate runs it once, right
     * after buildFrames.
     */
    private void syncSession() {
        SessionStore sessionStore = new SessionStore();
        MultiItemType multiItemType = new MultiItemType();
        sessionStore.openSession();
        multiItemType.prepareItems();
        sessionStore.loadSession();
        sessionStore.saveSession();
        sessionStore.touchSession();
        sessionStore.closeSession();
        multiItemType.splitItems();
        multiItemType.sortItems();
    }

    /**
     * Unlike loadChannels it calls fetchChannel and retryChannel before openChannel and ends with
     * fillItems and resetItems; used only by onCreate.
     */
    private void loadChannelsFiltered() {
        ChannelLoader channelLoader = new ChannelLoader();
        MultiItemType multiItemType = new MultiItemType();
        channelLoader.connectChannel();
        multiItemType.prepareItems();
        channelLoader.fetchChannel();
        channelLoader.retryChannel();
        channelLoader.openChannel();
        channelLoader.readChannel();
        channelLoader.closeChannel();
        multiItemType.fillItems();
        multiItemType.resetItems();
    }

    /**
     * Opens, writes, formats, checks and closes a new ReportHelper; onCreate runs it second to
     * last.
     */
    private void buildReport() {
        ReportHelper reportHelper = new ReportHelper();
        MultiItemType multiItemType = new MultiItemType();
        reportHelper.openReport();
        multiItemType.prepareItems();
        reportHelper.writeReport();
        reportHelper.formatReport();
        reportHelper.checkReport();
        reportHelper.closeReport();
        multiItemType.swapItems();
        multiItemType.trimItems();
        multiItemType.tagItems();
    }

    /**
     * Starts like loadCache with loadIndex, then looks up, updates, rebuilds and verifies; used
     * only by onCreate.
     */
    private void reloadCache() {
        CacheIndex cacheIndex = new CacheIndex();
        MultiItemType multiItemType = new MultiItemType();
        cacheIndex.loadIndex();
        multiItemType.prepareItems();
        cacheIndex.lookupIndex();
        cacheIndex.updateIndex();
        cacheIndex.rebuildIndex();
        cacheIndex.verifyIndex();
        multiItemType.reloadItems();
        multiItemType.peekItems();
        multiItemType.splitItems();
        multiItemType.clearItems();
    }

    /**
     * Besides its run in onCreate, this is what the action click runs when the checkbox is
     * unchecked or missing, and all the retry button runs before setting its text.
     */
    private void selectChannels() {
        ChannelSelector channelSelector = new ChannelSelector();
        MultiItemType multiItemType = new MultiItemType();
        channelSelector.selectAll();
        multiItemType.prepareItems();
        channelSelector.selectOne();
        channelSelector.selectRange();
        channelSelector.clearSelection();
        multiItemType.joinItems();
        multiItemType.rebuildItems();
    }

    /**
     * Calls open, place, cancel, settle, refund and audit on one new OrderModule, in that
     * sequence; used only by onCreate.
     */
    private void buildOrders() {
        OrderModule orderModule = new OrderModule();
        MultiItemType multiItemType = new MultiItemType();
        orderModule.openOrder();
        multiItemType.prepareItems();
        orderModule.placeOrder();
        orderModule.cancelOrder();
        orderModule.settleOrder();
        orderModule.refundOrder();
        orderModule.auditOrder();
        multiItemType.scanItems();
        multiItemType.indexItems();
        multiItemType.splitItems();
    }

    /**
     * No view or context is passed to the new LayoutEngine, so these calls do not receive this
     * activity's views; used only by onCreate.
     */
    private void layoutViews() {
        LayoutEngine layoutEngine = new LayoutEngine();
        MultiItemType multiItemType = new MultiItemType();
        layoutEngine.measureLayout();
        multiItemType.prepareItems();
        layoutEngine.applyLayout();
        layoutEngine.layoutChildren();
        layoutEngine.computeLayout();
        multiItemType.sealItems();
        multiItemType.hideItems();
        multiItemType.archiveItems();
    }

    /**
     * Starts, layers, clips, blends, draws, commits and ends a frame on a new FrameBuilder; used
     * only by onCreate.
     */
    private void buildFrames() {
        FrameBuilder frameBuilder = new FrameBuilder();
        MultiItemType multiItemType = new MultiItemType();
        frameBuilder.startFrame();
        multiItemType.prepareItems();
        frameBuilder.addLayer();
        frameBuilder.clipFrame();
        frameBuilder.blendLayers();
        frameBuilder.drawFrame();
        frameBuilder.commitFrame();
        frameBuilder.endFrame();
        multiItemType.groupItems();
        multiItemType.indexItems();
        multiItemType.sealItems();
        multiItemType.hideItems();
    }

    /**
     * Appends, merges, reads and trims events, resets the buffer and only then sorts; used only by
     * onCreate, as the tenth helper.
     */
    private void bufferEvents() {
        EventBuffer eventBuffer = new EventBuffer();
        MultiItemType multiItemType = new MultiItemType();
        eventBuffer.openBuffer();
        multiItemType.prepareItems();
        eventBuffer.appendEvent();
        eventBuffer.mergeEvents();
        eventBuffer.readEvents();
        eventBuffer.trimEvents();
        eventBuffer.resetBuffer();
        eventBuffer.sortEvents();
        multiItemType.nextItem();
        multiItemType.flushItems();
    }

    /**
     * Everything here runs on the main thread. The helpers sit outside any try block, so an
     * exception from one leaves onCreate and the listeners below are never attached.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A value of 0 means no layout of this name exists; then only an error is logged, and
        // every later view step is guarded by id and null checks.
        int identifier = getResources().getIdentifier("core_activity_graph_font", "layout", getPackageName());
        if (identifier != 0) {
            setContentView(identifier);
        } else {
            Log.e("CoreGraphFontActivity", "Layout not found: core_activity_graph_font");
        }
        // A null intent or an absent "scene" extra gives null, shown as "default" in the log and
        // the status text.
        String stringExtra = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreGraphFontActivity", "CoreGraphFontActivity created, scene=" + (stringExtra != null ? stringExtra : "default"));
        scanFiles();
        selectChannels();
        buildOrders();
        reloadCache();
        loadChannelsFiltered();
        loadCache();
        drawGraph();
        reloadChannels();
        refreshScan();
        bufferEvents();
        buildFrames();
        syncSession();
        layoutViews();
        buildReport();
        loadChannels();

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
        // A zero id skips findViewById and leaves null; every use checks for null, so any of these
        // views may be absent.
        TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Lets the background thread below hand view updates back to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous classes can share a mutable counter; it is only
        // touched on the main thread, in onClick and the posted runnable.
        final int[] clickSeq = new int[1];
        // Named after this activity, so its keys stay apart from the other activity's; onResume
        // opens the same file.
        final SharedPreferences sp = getSharedPreferences("CoreGraphFontActivity", MODE_PRIVATE);

        // 初始化状态与 Spinner
        if (tvStatus != null) {
            // onResume runs after onCreate and overwrites this with the saved summary or "idle".
            tvStatus.setText(stringExtra != null ? stringExtra : "default");
        }
        if (spType != null) {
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
                        // An exception in any step is logged as a warning and the later steps are
                        // skipped, so a failing helper leaves status, progress and preferences as
                        // they were.
                        try {
                            // A missing field gives an empty string, so the summary reads "Action:
                            // enable=..." with two spaces.
                            String inputText = (etInput != null) ? etInput.getText().toString() : "";
                            // A missing checkbox counts as unchecked and sends the click to
                            // selectChannels.
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // -1 when the group is missing. getCheckedRadioButtonId gives -1 when
                            // nothing is checked, and -1 matches neither id, so mode stays "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Example: with rb_b checked, the first test fails, the second matches
                            // and mode is "B".
                            if (checkedId == rbAIdF) mode = "A"; else if (checkedId == rbBIdF) mode = "B";
                            if (enabled) {
                                scanFiles();
                            } else {
                                selectChannels();
                            }
                            if (tvStatusF != null) {
                                tvStatusF.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() updates memory at once and writes to disk in the background;
                            // a positive last_action_ts is what makes onResume show the summary.
                            sp.edit()
                              .putString("last_type", type)
                              .putString("last_mode", mode)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();
                            // Numbers each click 1, 2, 3 and so on, so the delayed runnable can
                            // tell whether it is still the latest.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps 200 to 599 ms: Math.random() is in [0, 1), and times
                                    // 400 cast to int it is 0 to 399; 0.5 gives 400 ms. An
                                    // interrupt just ends the sleep early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Two quick clicks leave clickSeq[0] at 2, so the
                                            // runnable carrying seq 1 returns here and only the
                                            // second one resets the text and hides progress.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatusF != null) {
                                                tvStatusF.setText("CoreGraphFontActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("CoreGraphFontActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry only runs selectChannels and sets "Retry"; it leaves progress and preferences
        // untouched.
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                final TextView tvStatusRetry = tvStatus;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            selectChannels();
                            if (tvStatusRetry != null) {
                                tvStatusRetry.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("CoreGraphFontActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on first start and on each return. If scanFiles throws, the status keeps
     * its old text and only a warning is logged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            scanFiles();
            SharedPreferences sp = getSharedPreferences("CoreGraphFontActivity", MODE_PRIVATE);
            // This is 0 when no click was ever saved, which shows "idle"; the empty type and mode
            // defaults only appear next to a positive timestamp.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again because onCreate kept the view in a local, not a field.
            int statusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus2 = statusId2 != 0 ? (TextView) findViewById(statusId2) : null;
            if (tvStatus2 != null) {
                // Example: after a click saving "beta" and "A", this shows last= followed by the
                // raw millisecond time, then type=beta mode=A.
                tvStatus2.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception ex) {
            Log.w("CoreGraphFontActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
