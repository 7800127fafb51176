/*
 * Shows a screen whose layout and widgets are looked up by resource name at runtime, so each may
 * be absent and every use is checked for null. onCreate sets the layout, reads an optional "scene"
 * extra, and calls fourteen private run and refresh methods in a fixed order. Each of these builds
 * its own helper plus a MultiItemType, calls their methods in a set sequence, and keeps nothing.
 * The action button runs one of two of those methods depending on a checkbox, saves the spinner
 * type, radio mode and a timestamp to private SharedPreferences, and schedules a delayed status
 * reset. onResume shows the saved values, or "idle" when none exist.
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

import pipeline.BatchRunner;
import pipeline.BufferRunner;
import app.pipeline.CacheIndex;
import app.pipeline.CacheWarmer;
import pipeline.ChartStepHelper;
import app.pipeline.ContentLoader;
import app.pipeline.DataRouter;
import app.pipeline.HistoryModule;
import app.pipeline.IconHelper;
import app.pipeline.IndexModule;
import pipeline.JobRunner;
import pipeline.MultiItemType;
import pipeline.PageScaler;
import app.pipeline.TaskQueue;

public class GenLocationStatusActivity extends Activity {

    /**
     * Both objects are new locals on each call. index.setup() comes before items.begin(), and
     * compute, normalize, next, hash and apply follow in that order before the items calls.
     */
    private void runIndexModule() {
        IndexModule index = new IndexModule();
        MultiItemType items = new MultiItemType();

        index.setup();
        items.begin();
        index.compute();
        index.normalize();
        index.next();
        index.hash();
        index.apply();
        items.update();
        items.hide();
        items.settle();
        items.bindAll();
    }

    /**
     * warmer.warmUp() comes first, then items.begin(). Unlike the other run methods, the helper's
     * evict() runs before fetch, read and store.
     */
    private void runCacheWarmer() {
        CacheWarmer warmer = new CacheWarmer();
        MultiItemType items = new MultiItemType();

        warmer.warmUp();
        items.begin();
        warmer.evict();
        warmer.fetch();
        warmer.read();
        warmer.store();
        warmer.flush();
        warmer.mark();
        items.hide();
        items.invalidate();
        items.keep();
    }

    private void runPageScaler() {
        PageScaler scaler = new PageScaler();
        MultiItemType items = new MultiItemType();

        scaler.init();
        items.begin();
        scaler.fit();
        scaler.divide();
        scaler.enlarge();
        scaler.center();
        scaler.inset();
        scaler.crop();
        items.update();
        items.refresh();
    }

    /**
     * chart.prepare() precedes items.begin(), and finish() is the helper's last call before the
     * four items calls.
     */
    private void runChartStepHelper() {
        ChartStepHelper chart = new ChartStepHelper();
        MultiItemType items = new MultiItemType();

        chart.prepare();
        items.begin();
        chart.render();
        chart.plot();
        chart.scaleAxis();
        chart.label();
        chart.finish();
        items.settle();
        items.reset();
        items.measure();
        items.expand();
    }

    private void runContentLoader() {
        ContentLoader loader = new ContentLoader();
        MultiItemType items = new MultiItemType();

        loader.begin();
        items.begin();
        loader.fetch();
        loader.parse();
        loader.decode();
        loader.cache();
        loader.release();
        items.dispatch();
        items.group();
        items.update();
        items.flush();
    }

    /**
     * jobs.schedule() is called before items.begin(), then the remaining six JobRunner calls run
     * in the order written.
     */
    private void runJobRunner() {
        JobRunner jobs = new JobRunner();
        MultiItemType items = new MultiItemType();

        jobs.schedule();
        items.begin();
        jobs.run();
        jobs.delay();
        jobs.interrupt();
        jobs.block();
        jobs.enqueue();
        jobs.poll();
        items.show();
        items.highlight();
    }

    private void runHistoryModule() {
        HistoryModule history = new HistoryModule();
        MultiItemType items = new MultiItemType();

        history.open();
        items.begin();
        history.record();
        history.append();
        history.undo();
        items.refresh();
        items.detach();
        items.settle();
    }

    private void runDataRouter() {
        DataRouter router = new DataRouter();
        MultiItemType items = new MultiItemType();

        router.init();
        items.begin();
        router.route();
        router.inspect();
        router.join();
        router.split();
        router.terminate();
        items.gather();
        items.dispatch();
        items.resize();
    }

    /**
     * batch.start() comes before items.begin(), and acquire, process and dispose follow before
     * settle and measure.
     */
    private void runBatchRunner() {
        BatchRunner batch = new BatchRunner();
        MultiItemType items = new MultiItemType();

        batch.start();
        items.begin();
        batch.acquire();
        batch.process();
        batch.dispose();
        items.settle();
        items.measure();
    }

    private void runIconHelper() {
        IconHelper icons = new IconHelper();
        MultiItemType items = new MultiItemType();

        icons.init();
        items.begin();
        icons.rotate();
        icons.blur();
        icons.recycle();
        items.clear();
        items.join();
        items.reset();
    }

    /**
     * Reached from onCreate first, from the action button when the checkbox is ticked, and from
     * every onResume. buffer.flushBuffer() runs before items.begin() and before fill, copy and
     * drain.
     */
    private void runBufferRunner() {
        BufferRunner buffer = new BufferRunner();
        MultiItemType items = new MultiItemType();

        buffer.flushBuffer();
        items.begin();
        buffer.fill();
        buffer.copy();
        buffer.drain();
        items.expand();
        items.clear();
    }

    /**
     * queue.clearQueue() runs before items.begin(), then insert, batch, next, skip and verify
     * follow in that order.
     */
    private void runTaskQueue() {
        TaskQueue queue = new TaskQueue();
        MultiItemType items = new MultiItemType();

        queue.clearQueue();
        items.begin();
        queue.insert();
        queue.batch();
        queue.next();
        queue.skip();
        queue.verify();
        items.update();
        items.group();
    }

    /**
     * Works on its own new IndexModule, so it shares no object with runIndexModule. After setup it
     * calls insert, next, lookup and rebuild instead of the compute sequence. onCreate calls it
     * last.
     */
    private void refreshIndexModule() {
        IndexModule index = new IndexModule();
        MultiItemType items = new MultiItemType();

        index.setup();
        items.begin();
        index.insert();
        index.next();
        index.lookup();
        index.rebuild();
        items.track();
        items.layout();
        items.ensure();
        items.clear();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is unticked, and from the
     * retry button. open() comes before items.begin(), and prune() is the helper's final call.
     */
    private void runCacheIndex() {
        CacheIndex cacheIndex = new CacheIndex();
        MultiItemType items = new MultiItemType();

        cacheIndex.open();
        items.begin();
        cacheIndex.index();
        cacheIndex.add();
        cacheIndex.link();
        cacheIndex.query();
        cacheIndex.remove();
        cacheIndex.prune();
        items.highlight();
        items.attach();
    }

    /**
     * Like runHistoryModule it opens a new HistoryModule before items.begin(), but then calls
     * redo, trim and save.
     */
    private void refreshHistoryModule() {
        HistoryModule history = new HistoryModule();
        MultiItemType items = new MultiItemType();

        history.open();
        items.begin();
        history.redo();
        history.trim();
        history.save();
        items.validate();
        items.inflate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A 0 from getIdentifier means no layout of that name exists. The content view is then
        // left unset, every findViewById below returns null, and no button listener is attached.
        int layoutId = getResources().getIdentifier("gen_activity_location_status", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenLocationStatusActivity", "Layout not found: gen_activity_location_status");
        }

        // A missing intent or a missing "scene" extra leaves scene null; the log and status then
        // read "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenLocationStatusActivity", "GenLocationStatusActivity created, scene=" + (scene != null ? scene : "default"));
        // These fourteen calls run synchronously on the main thread, in this order, before any
        // view lookup. runIndexModule runs before refreshIndexModule, each with its own
        // IndexModule.
        runBufferRunner();
        runCacheIndex();
        runHistoryModule();
        runPageScaler();
        runChartStepHelper();
        runJobRunner();
        runTaskQueue();
        runDataRouter();
        runContentLoader();
        runCacheWarmer();
        runBatchRunner();
        runIndexModule();
        runIconHelper();
        refreshIndexModule();

        // Views are looked up by name, so any of them may be missing from the layout
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 skips the lookup. A non-zero id that is not in this layout still yields null
        // from findViewById, so later uses check again.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Main-looper handler so the worker thread below can return its status update to the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array, because the anonymous listeners can change its contents but cannot
        // reassign a captured local. It holds the number of the most recent action click.
        final int[] clickSeq = new int[1];
        // The preference file is named after this activity and shared by the action listener,
        // which writes it, and onResume, which reads it.
        final SharedPreferences prefs = getSharedPreferences("GenLocationStatusActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume follows onCreate in the lifecycle and replaces this text, so with no saved
            // action the status finally reads "idle".
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The spinner always offers the same three fixed strings; the selected one is saved as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String in = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            // "none" is used when the spinner is absent or nothing is selected.
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // Without the radio group the id is NO_ID. mode is "A" or "B" only on
                            // an exact match with the resolved rb_a or rb_b id, and "none"
                            // otherwise.
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox decides between runBufferRunner and runCacheIndex; an
                            // absent checkbox counts as unticked, so runCacheIndex runs.
                            if (enabled) {
                                runBufferRunner();
                            } else {
                                runCacheIndex();
                            }
                            if (tvStatus != null) {
                                // Example: input "x", box ticked, "beta" selected, rb_a checked
                                // gives "Action: x enable=true type=beta mode=A".
                                tvStatus.setText("Action: " + in + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }

                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() changes the in-memory values at once and persists them in
                            // the background, so onResume can read them right away.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Numbers this click before the worker starts. Example: after clicks
                            // 1, 2 and 3 in quick succession, only the callback with seq 3 matches
                            // clickSeq[0], so only it resets the status and hides the progress
                            // view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms: (int)(Math.random() * 400) is 0 to
                                        // 399 because Math.random() is below 1. If interrupted,
                                        // the wait ends early and the update is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The view changes must happen on the UI thread, so the worker
                                    // posts them to the main handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A stale callback from an earlier click returns here
                                            // without touching any view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenLocationStatusActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from reading the widgets, the run methods or the
                            // preference edit are only logged. A failure before the thread starts
                            // can leave the progress view visible.
                            Log.w("GenLocationStatusActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View b = findViewById(btnRetryId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns runCacheIndex only and sets the status to "Retry"; it
                            // neither saves preferences nor shows progress.
                            runCacheIndex();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenLocationStatusActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate.
            runBufferRunner();
            SharedPreferences prefs = getSharedPreferences("GenLocationStatusActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved, and it selects "idle" below; a saved
            // timestamp comes from System.currentTimeMillis() and is positive.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is looked up again here because onCreate keeps its views only in
            // locals captured by the listeners.
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenLocationStatusActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
