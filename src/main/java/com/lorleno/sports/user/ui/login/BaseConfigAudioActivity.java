/*
 * Shows an audio settings screen whose layout and widget ids are looked up by name when the screen
 * opens. Every setup method builds local helper objects and calls their methods in a fixed order,
 * so no helper state outlives a call. onCreate runs the setup methods once, then wires an action
 * button and a retry button. The action button reads the form, reruns one setup method, saves
 * type, mode and a timestamp to preferences named by TAG, and clears its busy state after a random
 * delay. onResume reruns setupOutputRouting and rebuilds the status text from those same
 * preferences.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.content.Context;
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

import pipeline.StageRunner;
import app.pipeline.StageScheduler;
import app.pipeline.TaskQueue;
import app.pipeline.WorkerPool;
import app.pipeline.IconHelper;
import app.pipeline.FileScanner;
import app.pipeline.LayoutHelper;
import app.pipeline.CacheIndex;
import app.pipeline.NetworkHelper;
import app.pipeline.ChannelSelector;
import app.pipeline.MetricCounter;
import pipeline.ChartStepHelper;
import app.pipeline.AccountModule;

/**
 * BaseConfigAudioActivity 承载 base_activity_config_audio 布局
 */
public class BaseConfigAudioActivity extends Activity {

    /**
     * Also names the SharedPreferences file that the action button writes and onResume reads, so
     * changing it hides values saved under the old name.
     */
    private static final String TAG = "BaseConfigAudioActivity";
    /**
     * Resolved with getIdentifier at runtime, so a renamed layout file gives id 0 at compile time
     * without any error.
     */
    private static final String LAYOUT_NAME = "base_activity_config_audio";

    /**
     * The counter and runner are locals, so each call from onCreate, onResume or the action button
     * starts on new instances. Return values are ignored and the calls run in the order written.
     */
    private void setupOutputRouting() {
        MetricCounter counter = new MetricCounter();
        StageRunner runner = new StageRunner();
        counter.begin();
        runner.initialize();
        counter.end();
        counter.record();
        counter.reset();
        counter.snapshot();
        counter.tally();
        runner.suspend();
        runner.attach();
        runner.cancel();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is off, and from the retry
     * button. Each call starts on new local helpers.
     */
    private void resetAudioState() {
        LayoutHelper layoutHelper = new LayoutHelper();
        StageRunner runner = new StageRunner();
        layoutHelper.measure();
        runner.initialize();
        layoutHelper.bind();
        layoutHelper.layoutChildren();
        layoutHelper.compute();
        layoutHelper.invalidate();
        layoutHelper.requestLayout();
        runner.flush();
        runner.stop();
        runner.release();
    }

    /**
     * The scanner's first call is made before runner.initialize(), the same pattern most setup
     * methods here follow.
     */
    private void applyEqualizerPreset() {
        FileScanner scanner = new FileScanner();
        StageRunner runner = new StageRunner();
        scanner.scanDir();
        runner.initialize();
        scanner.openFile();
        scanner.skipFile();
        scanner.countFiles();
        scanner.getFiles();
        scanner.indexFiles();
        runner.pause();
        runner.flush();
    }

    private void setupVolumeControl() {
        ChartStepHelper chartHelper = new ChartStepHelper();
        StageRunner runner = new StageRunner();
        chartHelper.drawChart();
        runner.initialize();
        chartHelper.stepForward();
        chartHelper.stepBack();
        chartHelper.tickOnce();
        runner.release();
        runner.resume();
        runner.unbind();
    }

    /**
     * shutdownPool is called first, before initialize and before spawnWorker, and this order is
     * kept as written.
     */
    private void setupCodecOptions() {
        WorkerPool pool = new WorkerPool();
        StageRunner runner = new StageRunner();
        pool.shutdownPool();
        runner.initialize();
        pool.spawnWorker();
        pool.countWorkers();
        pool.pruneWorkers();
        pool.checkWorkers();
        runner.prepare();
        runner.resume();
        runner.schedule();
        runner.cancel();
    }

    private void setupBufferPolicy() {
        CacheIndex cacheIndex = new CacheIndex();
        StageRunner runner = new StageRunner();
        cacheIndex.lookupKey();
        runner.initialize();
        cacheIndex.buildIndex();
        cacheIndex.evictEntry();
        cacheIndex.trimIndex();
        runner.update();
        runner.bind();
        runner.attach();
        runner.drain();
    }

    private void setupSampleRateConfig() {
        ChannelSelector selector = new ChannelSelector();
        StageRunner runner = new StageRunner();
        selector.selectChannel();
        runner.initialize();
        selector.routeChannel();
        selector.muteChannel();
        selector.unmuteChannel();
        selector.openChannel();
        selector.closeChannel();
        runner.restart();
        runner.seek();
        runner.resume();
    }

    private void setupChannelMapping() {
        NetworkHelper networkHelper = new NetworkHelper();
        StageRunner runner = new StageRunner();
        networkHelper.connect();
        runner.initialize();
        networkHelper.disconnect();
        networkHelper.retryConnect();
        networkHelper.ping();
        networkHelper.readResponse();
        runner.start();
        runner.attach();
    }

    private void setupStreamSync() {
        TaskQueue queue = new TaskQueue();
        StageRunner runner = new StageRunner();
        queue.clearQueue();
        runner.initialize();
        queue.enqueueTask();
        queue.peekTask();
        queue.drainQueue();
        runner.reset();
        runner.validate();
        runner.pause();
    }

    /**
     * Unlike most setup methods, here runner.initialize() comes before the helper's first call.
     */
    private void setupCallbackBindings() {
        StageRunner runner = new StageRunner();
        AccountModule account = new AccountModule();
        runner.initialize();
        account.loadAccount();
        runner.schedule();
        runner.sync();
        runner.rewind();
        runner.poll();
        runner.skip();
        runner.suspend();
        account.saveAccount();
        account.bindAccount();
    }

    private void setupNoiseFilter() {
        IconHelper iconHelper = new IconHelper();
        StageRunner runner = new StageRunner();
        iconHelper.loadIcon();
        runner.initialize();
        iconHelper.tintIcon();
        iconHelper.scaleIcon();
        iconHelper.cacheIcon();
        iconHelper.recycleIcon();
        runner.update();
        runner.attach();
        runner.restart();
        runner.dispose();
    }

    private void setupMixerInputs() {
        StageScheduler scheduler = new StageScheduler();
        StageRunner runner = new StageRunner();
        scheduler.runStage();
        runner.initialize();
        scheduler.resumeStage();
        scheduler.flushStages();
        scheduler.clearSchedule();
        runner.tick();
        runner.bind();
        runner.refresh();
        runner.detach();
    }

    /**
     * The last step in onCreate's fixed setup order.
     */
    private void setupPlaybackChain() {
        StageScheduler scheduler = new StageScheduler();
        StageRunner runner = new StageRunner();
        scheduler.runStage();
        runner.initialize();
        scheduler.cancelStage();
        scheduler.pauseStage();
        scheduler.scheduleNext();
        scheduler.resumeStage();
        scheduler.dispatch();
        scheduler.enqueue();
        runner.prepare();
        runner.reset();
        runner.flush();
        runner.finish();
    }

    // === 生命周期 ===
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. setContentView is then skipped and
        // only an error is logged, so the id-based view lookups below find nothing, and their null
        // checks let onCreate finish.
        int layoutRes = getResources().getIdentifier(LAYOUT_NAME, "layout", getPackageName());
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            android.util.Log.e("BaseConfigAudioActivity", "Layout not found: " + LAYOUT_NAME);
        }

        // A missing intent or a missing "scene" extra leaves null, which is shown as "default" in
        // the log and the status text.
        String scene = (getIntent()!=null)?getIntent().getStringExtra("scene"):null;
        Log.d("BaseConfigAudioActivity", "BaseConfigAudioActivity created, scene=" + (scene!=null?scene:"default"));

        // These calls run once per creation on the main thread, in a different order from their
        // declarations. A setup method that throws here aborts onCreate, because nothing catches
        // it.
        setupOutputRouting();
        resetAudioState();
        applyEqualizerPreset();
        setupSampleRateConfig();
        setupPlaybackChain();
        setupStreamSync();
        setupBufferPolicy();
        setupCodecOptions();
        setupChannelMapping();
        setupVolumeControl();
        setupCallbackBindings();
        setupNoiseFilter();
        setupMixerInputs();

        // common UI init
        final int BTN_ACTION = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is resolved by name, and 0 means no such id exists. Views are fetched only for
        // nonzero ids, and every later use checks for null.
        final int BTN_RETRY = getResources().getIdentifier("btn_retry", "id", getPackageName());

        final int TV_STATUS = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int PROGRESS_LOADING = getResources().getIdentifier("progress_loading", "id", getPackageName());

        final int ET_INPUT = getResources().getIdentifier("et_input", "id", getPackageName());
        final int CB_ENABLE = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int SP_TYPE = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int RG_MODE = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int RB_A = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int RB_B = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the views have these widget types. A mismatch throws here, outside any
        // try block.
        final TextView statusView = (TV_STATUS!=0)? (TextView)findViewById(TV_STATUS): null;
        final View progressView = (PROGRESS_LOADING!=0)? (View)findViewById(PROGRESS_LOADING): null;

        final EditText inputText = (ET_INPUT!=0)? (EditText)findViewById(ET_INPUT): null;
        final CheckBox enableBox = (CB_ENABLE!=0)? (CheckBox)findViewById(CB_ENABLE): null;
        final Spinner typeSpinner = (SP_TYPE!=0)? (Spinner)findViewById(SP_TYPE): null;
        final RadioGroup modeGroup = (RG_MODE!=0)? (RadioGroup)findViewById(RG_MODE): null;

        // Bound to the main looper so the background thread started by the action button can hand
        // its UI update back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous classes a mutable counter, since captured locals
        // must be effectively final. The click handler increments it and the posted runnable reads
        // it, both on the main thread.
        final int[] clickSeq = new int[1];
        // The same file that onResume reads, which is how the last action survives a pause and
        // resume.
        final SharedPreferences prefs = getSharedPreferences(TAG, Context.MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this text, either with the saved action
        // or with "idle".
        if (statusView!=null) {
            statusView.setText((scene!=null)?scene:"default");
        }

        if (typeSpinner!=null) {
            // A fixed list of three choices. A Spinner with items selects the first by default, so
            // type is normally "alpha" and not "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (BTN_ACTION!=0) {
            View b = findViewById(BTN_ACTION);
            if (b!=null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to empty input, false and "none", so the
                            // handler still runs with a partial layout.
                            String inputVal = (inputText!=null)? inputText.getText().toString(): "";
                            boolean enabled = (enableBox!=null)? enableBox.isChecked(): false;
                            String type = "none";
                            if (typeSpinner!=null && typeSpinner.getSelectedItem()!=null) {
                                type = typeSpinner.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked. That
                            // value matches neither resolved id, so mode stays "none".
                            int selectedModeId = (modeGroup!=null)? modeGroup.getCheckedRadioButtonId(): 0;
                            if (selectedModeId == RB_A) { mode = "A"; }
                            else if (selectedModeId == RB_B) { mode = "B"; }

                            // The checkbox decides which setup method reruns. Both build new
                            // helpers, so repeated clicks add no state.
                            if (enabled) { setupOutputRouting(); } else { resetAudioState(); }

                            if (statusView!=null) {
                                statusView.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView!=null) progressView.setVisibility(View.VISIBLE);
                            // apply() commits asynchronously, but the in-memory SharedPreferences
                            // is updated at once, so onResume reads the new values even before the
                            // disk write ends.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Numbers each click so that only the newest one's delayed update
                            // applies. For example, two quick clicks get seq 1 and 2, the first
                            // post sees clickSeq[0] == 2 and returns, and only the second hides
                            // the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Sleeps 200 ms up to just under 600 ms. An interrupt is
                                    // swallowed, and the post still happens.
                                    try { Thread.sleep((int)(200 + Math.random()*400)); } catch (InterruptedException e) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // A stale click returns here, leaving the status and
                                            // progress view as a newer click set them.
                                            if (seq!=clickSeq[0]) return;
                                            if (statusView!=null) statusView.setText("BaseConfigAudioActivity ready");
                                            if (progressView!=null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only the synchronous part of the click. An exception in the
                            // worker thread or in the posted runnable is not caught here.
                            Log.w("BaseConfigAudioActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (BTN_RETRY!=0) {
            View b = findViewById(BTN_RETRY);
            if (b!=null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Retry reruns resetAudioState and sets the status text. It leaves the
                        // progress view, the preferences and the click counter unchanged.
                        try { resetAudioState(); if (statusView!=null) statusView.setText("Retry"); } catch (Exception e) {
                            Log.w("BaseConfigAudioActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so on first launch setupOutputRouting runs
            // twice in a row.
            setupOutputRouting();

            // recover status text from prefs
            SharedPreferences prefs = getSharedPreferences(TAG, Context.MODE_PRIVATE);
            // A timestamp of 0 is the default for a key never written, meaning the action button
            // has never been used, which shows "idle".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Looked up again because onCreate keeps its views in locals, not fields.
            int TV_STATUS = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (TV_STATUS!=0)? (TextView) findViewById(TV_STATUS): null;
            if (statusView!=null) {
                if (ts>0) {
                    statusView.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            // Any failure here, including in setupOutputRouting, is logged and leaves the status
            // text as it was.
            Log.w("BaseConfigAudioActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
