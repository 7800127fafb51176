/*
 * Builds a screen whose layout and widgets are looked up by resource name at runtime, so it keeps
 * working when the layout or any widget is missing. onCreate runs ten private helper routines in a
 * fixed order. Each routine creates its own app.pipeline object and StageController, calls them in
 * a set sequence and keeps neither. An action button reads the input, checkbox, spinner and radio
 * group, runs one of two routines, shows a summary with a progress view and saves type, mode and
 * time to SharedPreferences; after a random delay it hides the progress view unless a newer click
 * came first. onResume reruns loadDefaultFilters and shows the saved values.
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

import app.pipeline.CacheIndex;
import app.pipeline.CacheWarmer;
import app.pipeline.ConfigLoader;
import app.pipeline.MetricCounter;
import app.pipeline.RecordSorter;
import app.pipeline.StageController;
import app.pipeline.StageSequence;
import app.pipeline.TaskQueue;

public class AuxFilterModelActivity extends Activity {
    /**
     * Called once from onCreate, next to last. The warmer's prepare runs before the controller is
     * initialized, and the warmer is released before the controller is configured. Both objects
     * are locals, so nothing carries over to a later call.
     */
    private void resetHeaderState() {
        CacheWarmer cacheWarmer = new CacheWarmer();
        StageController stageController = new StageController();

        cacheWarmer.prepare();
        stageController.initialize();
        cacheWarmer.warm();
        cacheWarmer.fetch();
        cacheWarmer.flush();
        cacheWarmer.check();
        cacheWarmer.release();
        stageController.configure();
        stageController.release();
    }
    /**
     * Called only from onCreate. The controller is initialized right after the loader's first
     * call, and it is attached, detached and set up only after the loader's apply step.
     */
    private void resetFooterState() {
        ConfigLoader configLoader = new ConfigLoader();
        StageController stageController = new StageController();

        configLoader.load();
        stageController.initialize();
        configLoader.parse();
        configLoader.read();
        configLoader.merge();
        configLoader.validate();
        configLoader.apply();
        stageController.attach();
        stageController.detach();
        stageController.setup();
    }
    /**
     * Called only from onCreate. resetSorter comes before initialize and before any sort step, and
     * the controller's start, stop and pause run only after the sorter has finished trim.
     */
    private void refreshListItems() {
        RecordSorter recordSorter = new RecordSorter();
        StageController stageController = new StageController();

        recordSorter.resetSorter();
        stageController.initialize();
        recordSorter.sortAsc();
        recordSorter.sortDesc();
        recordSorter.group();
        recordSorter.touchSorter();
        recordSorter.filterRows();
        recordSorter.trim();
        stageController.start();
        stageController.stop();
        stageController.pause();
    }
    /**
     * Called only from onCreate, third in its sequence, after reloadFilterModel and before
     * updateSortOrder.
     */
    private void refreshDetailPanel() {
        RecordSorter recordSorter = new RecordSorter();
        StageController stageController = new StageController();

        recordSorter.resetSorter();
        stageController.initialize();
        recordSorter.index();
        recordSorter.rank();
        recordSorter.merge();
        stageController.resume();
        stageController.clear();
        stageController.stop();
        stageController.register();
    }
    /**
     * The most widely called routine: it runs first in onCreate, again from the action button when
     * the checkbox is ticked, and at the start of every onResume. Each call builds a new TaskQueue
     * and StageController.
     */
    private void loadDefaultFilters() {
        TaskQueue taskQueue = new TaskQueue();
        StageController stageController = new StageController();

        taskQueue.clearQueue();
        stageController.initialize();
        taskQueue.enqueue();
        taskQueue.push();
        taskQueue.pop();
        taskQueue.peek();
        taskQueue.schedule();
        taskQueue.cancel();
        stageController.open();
        stageController.attach();
        stageController.detach();
    }
    /**
     * Called only from onCreate, after refreshListItems and before resetFooterState.
     */
    private void applyPresetFilters() {
        CacheWarmer cacheWarmer = new CacheWarmer();
        StageController stageController = new StageController();

        cacheWarmer.prepare();
        stageController.initialize();
        cacheWarmer.scan();
        cacheWarmer.flush();
        cacheWarmer.refresh();
        cacheWarmer.check();
        cacheWarmer.drop();
        stageController.register();
        stageController.unregister();
        stageController.reset();
        stageController.ping();
    }
    /**
     * Called only from onCreate, as the last routine before the views are wired. The index is
     * built before the controller is initialized and persisted before the controller registers.
     */
    private void syncSettingsState() {
        CacheIndex cacheIndex = new CacheIndex();
        StageController stageController = new StageController();

        cacheIndex.build();
        stageController.initialize();
        cacheIndex.lookup();
        cacheIndex.insert();
        cacheIndex.evict();
        cacheIndex.rebuild();
        cacheIndex.compact();
        cacheIndex.persist();
        stageController.register();
        stageController.enable();
        stageController.disable();
        stageController.attach();
    }
    /**
     * Called only from onCreate. The sequence's setup comes before controller initialize, and end
     * comes before the controller commits.
     */
    private void clearPendingChanges() {
        StageSequence stageSequence = new StageSequence();
        StageController stageController = new StageController();

        stageSequence.setup();
        stageController.initialize();
        stageSequence.start();
        stageSequence.advance();
        stageSequence.pause();
        stageSequence.tick();
        stageSequence.end();
        stageController.commit();
        stageController.sync();
        stageController.disable();
        stageController.unregister();
    }
    /**
     * Called only from onCreate, between refreshDetailPanel and clearPendingChanges.
     */
    private void updateSortOrder() {
        ConfigLoader configLoader = new ConfigLoader();
        StageController stageController = new StageController();

        configLoader.load();
        stageController.initialize();
        configLoader.open();
        configLoader.store();
        configLoader.reset();
        configLoader.sync();
        stageController.enable();
        stageController.reload();
        stageController.rewind();
    }
    /**
     * Runs second in onCreate, from the action button when the checkbox is clear, and from every
     * retry click.
     */
    private void reloadFilterModel() {
        MetricCounter metricCounter = new MetricCounter();
        StageController stageController = new StageController();

        metricCounter.increment();
        stageController.initialize();
        metricCounter.decrement();
        metricCounter.reset();
        metricCounter.snapshot();
        metricCounter.record();
        metricCounter.export();
        metricCounter.aggregate();
        stageController.setup();
        stageController.unlock();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name exists. In that case the content
        // view is not set and the error is only logged, so the rest of onCreate must cope with
        // every view being absent.
        int layoutId = getResources().getIdentifier("aux_activity_filter_model", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxFilterModelActivity", "Layout not found: aux_activity_filter_model");
        }

        // Without an intent or a "scene" extra, scene stays null and is shown as "default" in both
        // the log and the status view.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxFilterModelActivity", "AuxFilterModelActivity created, scene=" + (scene == null ? "default" : scene));

        // The routines run synchronously on the main thread before any widget is wired. No try
        // block surrounds them here, so an exception from one ends onCreate.
        loadDefaultFilters();
        reloadFilterModel();
        refreshDetailPanel();
        updateSortOrder();
        clearPendingChanges();
        refreshListItems();
        applyPresetFilters();
        resetFooterState();
        resetHeaderState();
        syncSettingsState();

        // Views are resolved by resource name; any of them may be absent from the layout.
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

        // A reference is null when its id resolved to 0 or when the layout does not hold that
        // view. Every later use checks for null first.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableView = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spinnerView = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup radioGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started on each click can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array, because the anonymous listener and runnables may capture only
        // effectively final locals. This one shared slot counts clicks.
        final int[] clickSeq = new int[1];
        // Mode 0 is Context.MODE_PRIVATE. onResume reads the same file name back.
        final SharedPreferences prefs = getSharedPreferences("AuxFilterModelActivity", 0);

        // This text shows only briefly, because onResume runs after onCreate and replaces it with
        // the saved-action text or "idle".
        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        // Three fixed choices. Once the adapter is set the spinner selects the first item, so type
        // reads "alpha" until the user changes it.
        if (spinnerView != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to an empty input, enabled=false and type
                            // "none".
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableView != null && enableView.isChecked();
                            String type = spinnerView != null && spinnerView.getSelectedItem() != null
                                    ? spinnerView.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives View.NO_ID (-1) when nothing is
                            // checked, and that value also stands in for a missing group. -1 never
                            // equals rbAId or rbBId, even when they resolved to 0, so mode stays
                            // "none" in that case.
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox picks the routine: ticked runs loadDefaultFilters,
                            // clear runs reloadFilterModel.
                            if (enabled) {
                                loadDefaultFilters();
                            } else {
                                reloadFilterModel();
                            }

                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory values at once and writes to disk in
                            // the background. These three keys are the ones onResume reads.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click takes the next number, so the first click gets 1 and the
                            // second gets 2; the worker below compares its own number against the
                            // latest one.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast term is 0 to 399
                                        // and the delay is 200 to 599 ms. If the thread is
                                        // interrupted, the sleep ends early and the post still
                                        // happens.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }

                                    // Views may only be touched on the main thread, so the reset
                                    // is posted there instead of run on the worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If clicks 1 and 2 come close together and click 1's
                                            // worker finishes after click 2, then seq=1 differs
                                            // from clickSeq[0]=2 and the update is skipped. Only
                                            // the latest click's worker sets "ready" and hides the
                                            // progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {
                                                statusView.setText("AuxFilterModelActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the routine or the view calls is logged, and the
                            // rest of that click's steps are skipped.
                            Log.w("AuxFilterModelActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs reloadFilterModel, whatever the checkbox says. It
                            // leaves the progress view and the saved preferences untouched.
                            reloadFilterModel();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxFilterModelActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on first start and on every return to the foreground, so
     * loadDefaultFilters runs again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            loadDefaultFilters();
            SharedPreferences prefs = getSharedPreferences("AuxFilterModelActivity", 0);
            // A timestamp of 0 means no action has been saved yet, and the status shows "idle".
            // Otherwise it shows, for example, "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // A failure in the routine or in reading preferences is only logged, and the activity
            // carries on resuming.
            Log.w("AuxFilterModelActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
