/*
 * Runs the same form pattern as its sibling screen, here with thirteen load...Filter helpers that
 * onCreate calls in a fixed order before wiring the widgets. Views are found by resource name, so
 * any absent one is skipped through null checks. An action click runs the placement or layout
 * filter, saves type, mode and time to private preferences, and shows a loading view. A worker
 * thread posts the reset back to the UI thread after a random delay, and onResume reads the stored
 * values back.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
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
import app.pipeline.BatchProcessor;
import app.pipeline.BufferModule;
import app.pipeline.ChannelSelector;
import app.pipeline.ChartHelper;
import app.pipeline.DataRouter;
import app.pipeline.HistoryModule;
import app.pipeline.IndexModule;
import app.pipeline.LayoutEngine;
import app.pipeline.NetworkHelper;
import app.pipeline.SessionRunner;

/**
 * ModDbFilterActivity - 基础 Activity
 *
 * 功能：
 * - 加载布局并初始化 UI
 * - 基础事件绑定与动作触发
 */
public class ModDbFilterActivity extends Activity {

    /**
     * Each filter builds a pipeline object plus its own SessionRunner, named a and a_alpha or b
     * and b_beta, both new per call and dropped at return. The session starts right after the
     * partner's first call; this IndexModule filter runs tenth in onCreate and nowhere else.
     */
    private void loadIndexFilter() {
        IndexModule a = new IndexModule();
        SessionRunner a_alpha = new SessionRunner();
        a.openIndex();
        a_alpha.startSession();
        a.commitIndex();
        a.dropIndex();
        a.addEntry();
        a.closeIndex();
        a.countEntries();
        a_alpha.measureAll();
        a_alpha.commit();
        a_alpha.initState();
    }

    /**
     * LayoutEngine filter, run from onCreate (second), every retry click and action clicks with
     * the checkbox clear. Edits here affect all three paths.
     */
    private void loadLayoutFilter() {
        LayoutEngine a = new LayoutEngine();
        SessionRunner a_alpha = new SessionRunner();
        a.prepareEngine();
        a_alpha.startSession();
        a.computeBounds();
        a.arrangeItems();
        a.flushLayout();
        a.measureContent();
        a.finishLayout();
        a_alpha.stop();
        a_alpha.mark();
    }

    /**
     * NetworkHelper request sequence: connect, then send, await, retry, parse, close and report
     * before the session's measureAll, resetState and inspect. Only onCreate calls it, eleventh.
     */
    private void loadRequestFilter() {
        NetworkHelper b = new NetworkHelper();
        SessionRunner b_beta = new SessionRunner();
        b.connect();
        b_beta.startSession();
        b.sendRequest();
        b.awaitResponse();
        b.retryRequest();
        b.parseResponse();
        b.closeConnection();
        b.reportStatus();
        b_beta.measureAll();
        b_beta.resetState();
        b_beta.inspect();
    }

    /**
     * Uses a separate NetworkHelper from the request filter, each calling connect on its own
     * instance. onCreate runs it twelfth.
     */
    private void loadStreamFilter() {
        NetworkHelper b = new NetworkHelper();
        SessionRunner b_beta = new SessionRunner();
        b.connect();
        b_beta.startSession();
        b.openStream();
        b.readStream();
        b.writeStream();
        b.flushStream();
        b.resetNetwork();
        b_beta.pause();
        b_beta.load();
    }

    /**
     * ChartHelper filter: the chart is built and exported before the session's sync, keep and
     * stop. onCreate runs it third.
     */
    private void loadChartFilter() {
        ChartHelper b = new ChartHelper();
        SessionRunner b_beta = new SessionRunner();
        b.createChart();
        b_beta.startSession();
        b.setupAxes();
        b.plotSeries();
        b.layoutLegend();
        b.renderGrid();
        b.drawLabels();
        b.exportChart();
        b_beta.sync();
        b_beta.keep();
        b_beta.stop();
    }

    /**
     * ChannelSelector filter: lockChannel and unlockChannel bracket switchChannel before
     * confirmChannel. onCreate runs it fifth.
     */
    private void loadChannelFilter() {
        ChannelSelector b = new ChannelSelector();
        SessionRunner b_beta = new SessionRunner();
        b.selectChannel();
        b_beta.startSession();
        b.pickDefault();
        b.rankChannels();
        b.lockChannel();
        b.switchChannel();
        b.unlockChannel();
        b.confirmChannel();
        b_beta.unbind();
        b_beta.update();
        b_beta.prepare();
    }

    /**
     * Second LayoutEngine filter, with its own engine. It runs from three places: first in
     * onCreate, on each onResume, and on action clicks with the checkbox ticked.
     */
    private void loadPlacementFilter() {
        LayoutEngine a = new LayoutEngine();
        SessionRunner a_alpha = new SessionRunner();
        a.prepareEngine();
        a_alpha.startSession();
        a.resolveSpacing();
        a.wrapItems();
        a.arrangeItems();
        a.clipBounds();
        a_alpha.publish();
        a_alpha.bindView();
        a_alpha.stop();
        a_alpha.compute();
    }

    /**
     * DataRouter filter, run only from onCreate, sixth.
     */
    private void loadRouteFilter() {
        DataRouter b = new DataRouter();
        SessionRunner b_beta = new SessionRunner();
        b.openRoute();
        b_beta.startSession();
        b.ensureRoute();
        b.bindRoute();
        b.dropRoute();
        b.forwardRoute();
        b.resolveRoute();
        b.closeRoute();
        b_beta.update();
        b_beta.validate();
    }

    /**
     * BatchProcessor filter: the batch runs from beginBatch to endBatch before the session's stop,
     * release, commit and apply. onCreate runs it last.
     */
    private void loadBatchFilter() {
        BatchProcessor b = new BatchProcessor();
        SessionRunner b_beta = new SessionRunner();
        b.beginBatch();
        b_beta.startSession();
        b.loadBatch();
        b.transformBatch();
        b.filterBatch();
        b.mergeBatch();
        b.sortBatch();
        b.endBatch();
        b_beta.stop();
        b_beta.release();
        b_beta.commit();
        b_beta.apply();
    }

    /**
     * Both buffer filters call flushBuffer before startSession, each on its own BufferModule. This
     * one runs eighth in onCreate.
     */
    private void loadBufferFilter() {
        BufferModule b = new BufferModule();
        SessionRunner b_beta = new SessionRunner();
        b.flushBuffer();
        b_beta.startSession();
        b.resizeBuffer();
        b.fillBuffer();
        b.clearBuffer();
        b.readBuffer();
        b_beta.rewind();
        b_beta.refresh();
        b_beta.attach();
    }

    /**
     * Write variant that ends with the session's flush and persist; onCreate runs it fourth.
     */
    private void loadWriteFilter() {
        BufferModule b = new BufferModule();
        SessionRunner b_beta = new SessionRunner();
        b.flushBuffer();
        b_beta.startSession();
        b.fillBuffer();
        b.readBuffer();
        b.writeBuffer();
        b_beta.flush();
        b_beta.persist();
    }

    /**
     * HistoryModule filter, run only from onCreate, ninth.
     */
    private void loadHistoryFilter() {
        HistoryModule b = new HistoryModule();
        SessionRunner b_beta = new SessionRunner();
        b.loadHistory();
        b_beta.startSession();
        b.pruneHistory();
        b.appendHistory();
        b.clearHistory();
        b.rewindHistory();
        b.trimHistory();
        b_beta.buildIndex();
        b_beta.refresh();
    }

    /**
     * Unlike the others, the SessionRunner here starts before the AccountModule's loadSession. Its
     * five session calls run between loadSession and clearSession; onCreate runs it seventh.
     */
    private void loadAccountFilter() {
        SessionRunner a = new SessionRunner();
        AccountModule b = new AccountModule();
        a.startSession();
        b.loadSession();
        a.dispatch();
        a.drain();
        a.refresh();
        a.stop();
        a.render();
        b.clearSession();
        b.notifyListeners();
    }

    /**
     * Prepares the screen in order: content view, all thirteen filters, then the action and retry
     * wiring. Each resource is resolved by name, so any of the ten ids may be absent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lifecycle contract requires this first; omitting it makes the framework throw.
        super.onCreate(savedInstanceState);

        // 初始化布局
        int layoutId = getResources().getIdentifier("mod_activity_db_filter", "layout", getPackageName());
        // A 0 result means no layout of that name. Only an error is logged and no content view is
        // set, so the later view lookups come back empty and the widget setup is skipped.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModDbFilterActivity", "Layout not found: mod_activity_db_filter");
        }

        // An absent intent or absent scene extra both give null, which is shown and logged as
        // default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModDbFilterActivity", "ModDbFilterActivity created, scene=" + (scene != null ? scene : "default"));
        // The thirteen filters run synchronously on the UI thread, in an order unlike their
        // declaration order.
        loadPlacementFilter();
        loadLayoutFilter();
        loadChartFilter();
        loadWriteFilter();
        loadChannelFilter();
        loadRouteFilter();
        loadAccountFilter();
        loadBufferFilter();
        loadHistoryFilter();
        loadIndexFilter();
        loadRequestFilter();
        loadStreamFilter();
        loadBatchFilter();

        // Any name missing from the layout yields 0. radioAId and radioBId serve only as values to
        // compare with the checked radio button id.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 leaves the reference null. Each found view must be of the cast widget type.
        TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View loading = loadingId != 0 ? findViewById(loadingId) : null;
        EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox checkbox = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        RadioGroup radioGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Lets background threads hand UI work back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array, so the final local can still be incremented from inside the
        // listener. All clicks share it, and both the increment and the check run on the UI
        // thread.
        final int[] clickSeq = new int[1];
        // Same file name and keys that onResume reads.
        final android.content.SharedPreferences prefs = getSharedPreferences("ModDbFilterActivity", MODE_PRIVATE);

        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }

        // Three fixed options; the chosen one is saved as last_type on each action.
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        // The action listener is attached only when the id resolves and the view exists.
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                // Final copies so the anonymous class can capture them; each may be null.
                final EditText inputRef = input;
                final CheckBox checkRef = checkbox;
                final Spinner spinnerRef = spinner;
                final RadioGroup radioRef = radioGroup;
                final TextView statusRef = status;
                final View loadingRef = loading;
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An absent view gives an empty input, false, "none" or -1 instead of
                            // failing.
                            String inputText = inputRef != null ? inputRef.getText().toString() : "";
                            boolean checked = checkRef != null && checkRef.isChecked();
                            String selectedType = (spinnerRef != null && spinnerRef.getSelectedItem() != null)
                                    ? spinnerRef.getSelectedItem().toString()
                                    : "none";
                            int selectedId = radioRef != null ? radioRef.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // The A id is checked first. With rb_a checked, mode is A; with no
                            // button checked, the group returns -1, which matches neither id, so
                            // mode stays none.
                            if (selectedId == radioAId) {
                                mode = "A";
                            } else if (selectedId == radioBId) {
                                mode = "B";
                            }

                            // Ticked runs the placement filter; cleared runs the layout filter.
                            if (checked) {
                                loadPlacementFilter();
                            } else {
                                loadLayoutFilter();
                            }

                            if (statusRef != null) {
                                statusRef.setText("Action: " + inputText + " enable=" + checked + " type=" + selectedType + " mode=" + mode);
                            }
                            if (loadingRef != null) {
                                loadingRef.setVisibility(View.VISIBLE);
                            }
                            // apply commits asynchronously. The timestamp is wall-clock
                            // milliseconds, which onResume shows as last=.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The wait is 200 + (int)(random * 400) ms, so 200 to 599 ms; a random
                            // value of 0.25 gives 300 ms. Views must be changed on the UI thread,
                            // hence the post. An interrupt still leads to the post. Rapid clicks
                            // run overlapping threads, and only the latest click's one restores the
                            // status and hides loading.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A stale reset stops here. For example, three quick
                                            // clicks set clickSeq to 3, so the posts carrying seq
                                            // 1 and 2 return and only the third changes the views.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusRef != null) {
                                                // Restores the idle status text after the delay.
                                                statusRef.setText("ModDbFilterActivity ready");
                                            }
                                            if (loadingRef != null) {
                                                loadingRef.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures anywhere in the click are logged with their message and the
                            // click ends.
                            Log.w("ModDbFilterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns the layout filter and shows Retry without touching clickSeq or loading. A
        // reset still pending from an earlier action can overwrite the text.
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                final TextView statusRef = status;
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            loadLayoutFilter();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModDbFilterActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Required by the lifecycle contract, as in onCreate.
        super.onResume();
        try {
            // onResume follows onCreate at first start, so the placement filter runs twice on
            // launch.
            loadPlacementFilter();
            android.content.SharedPreferences prefs = getSharedPreferences("ModDbFilterActivity", MODE_PRIVATE);
            // Defaults apply when nothing was saved: a timestamp of 0 shows idle. A saved action
            // shows, for example, last=<millis> type=gamma mode=B.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // Looked up again, since onCreate kept the status view only in a local.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Logs and leaves the status as it was if anything above throws.
            Log.w("ModDbFilterActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
