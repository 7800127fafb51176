/*
 * Shows a device image screen whose layout and widget ids are looked up by name at runtime. Each
 * setup method builds local helper objects and calls their methods in a fixed order, keeping
 * nothing between calls. onCreate runs the setup methods once and wires an action button and a
 * retry button. The action button reruns setupDeviceConnection or setupDisplayPipeline based on a
 * checkbox, saves type, mode and a timestamp to preferences named by TAG, and resets its status
 * after a random delay unless a newer click came first. onResume reruns setupDeviceConnection and
 * restores the status text from those preferences.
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
import pipeline.RateController;
import app.pipeline.EventBuffer;
import app.pipeline.FileScanner;
import app.pipeline.IndexModule;
import app.pipeline.CacheIndex;
import app.pipeline.AccountModule;
import app.pipeline.NetworkProbe;

/**
 * BaseDeviceImageActivity 承载 base_activity_device_image 布局
 */
public class BaseDeviceImageActivity extends Activity {

    /**
     * Also names the SharedPreferences file shared by the action button and onResume. This file's
     * TAG is distinct from the audio screen's, so their saved values do not mix.
     */
    private static final String TAG = "BaseDeviceImageActivity";
    /**
     * Looked up by name, so a missing layout resource gives id 0 and only an error log, with no
     * compile-time check.
     */
    private static final String LAYOUT_NAME = "base_activity_device_image";

    /**
     * The probe and runner are locals, so every call works on new instances. The first probe call
     * precedes runner.initialize(), and all return values are ignored.
     */
    private void setupImageDecoder() {
        NetworkProbe probe = new NetworkProbe();
        StageRunner runner = new StageRunner();
        probe.probeHost();
        runner.initialize();
        probe.probeLatency();
        probe.probeDns();
        probe.probeRoute();
        probe.probePort();
        probe.probeTls();
        probe.probeStatus();
        runner.prepare();
        runner.clear();
    }

    /**
     * Rerun by the action button when the checkbox is off and by the retry button, each time on
     * new local helpers.
     */
    private void setupDisplayPipeline() {
        CacheIndex cacheIndex = new CacheIndex();
        StageRunner runner = new StageRunner();
        cacheIndex.lookupKey();
        runner.initialize();
        cacheIndex.refreshEntry();
        cacheIndex.mergeEntries();
        cacheIndex.flushIndex();
        runner.flush();
        runner.checkpoint();
    }

    private void setupCacheLayer() {
        IndexModule indexModule = new IndexModule();
        StageRunner runner = new StageRunner();
        indexModule.indexAll();
        runner.initialize();
        indexModule.reindex();
        indexModule.rebuildIndex();
        indexModule.compactIndex();
        indexModule.verifyIndex();
        runner.reload();
        runner.stop();
        runner.sync();
    }

    /**
     * Helper calls follow the order written, and nothing is returned or stored.
     */
    private void setupRenderSurface() {
        AccountModule account = new AccountModule();
        StageRunner runner = new StageRunner();
        account.loadAccount();
        runner.initialize();
        account.refreshToken();
        account.logoutAccount();
        account.saveAccount();
        account.validateAccount();
        account.clearAccount();
        runner.checkpoint();
        runner.prepare();
    }

    private void setupTextureBinding() {
        NetworkProbe probe = new NetworkProbe();
        StageRunner runner = new StageRunner();
        probe.probeHost();
        runner.initialize();
        probe.probeLatency();
        probe.adjustRetry();
        probe.probeSummary();
        runner.flush();
        runner.detach();
    }

    /**
     * Runs in onCreate, in every onResume, and on the action button when the checkbox is on.
     * closeBuffer is called before openBuffer, in the order written.
     */
    private void setupDeviceConnection() {
        EventBuffer buffer = new EventBuffer();
        StageRunner runner = new StageRunner();
        buffer.closeBuffer();
        runner.initialize();
        buffer.openBuffer();
        buffer.flushBuffer();
        buffer.appendEvent();
        buffer.trimBuffer();
        buffer.compactBuffer();
        runner.start();
        runner.cancel();
    }

    private void setupScalingOptions() {
        FileScanner scanner = new FileScanner();
        StageRunner runner = new StageRunner();
        scanner.scanDir();
        runner.initialize();
        scanner.hashFile();
        scanner.skipFile();
        scanner.countFiles();
        scanner.getFiles();
        runner.rewind();
        runner.detach();
        runner.start();
    }

    /**
     * Ends with detach, dispose and flush on the runner, in that order, on a local instance that
     * is then dropped.
     */
    private void setupMemoryPolicy() {
        RateController rateController = new RateController();
        StageRunner runner = new StageRunner();
        rateController.startRate();
        runner.initialize();
        rateController.sampleRate();
        rateController.adjustRate();
        rateController.resetRate();
        rateController.limitRate();
        rateController.applyRate();
        rateController.reportRate();
        runner.detach();
        runner.dispose();
        runner.flush();
    }

    // === 生命周期 ===
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 skips setContentView, so later lookups by id find nothing and the null
        // checks keep onCreate running.
        int layoutRes = getResources().getIdentifier(LAYOUT_NAME, "layout", getPackageName());
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            android.util.Log.e("BaseDeviceImageActivity", "Layout not found: " + LAYOUT_NAME);
        }

        // A missing intent or "scene" extra is treated as "default" for both the log and the
        // initial status text.
        String scene = (getIntent()!=null)?getIntent().getStringExtra("scene"):null;
        Log.d("BaseDeviceImageActivity", "BaseDeviceImageActivity created, scene=" + (scene!=null?scene:"default"));

        // Runs once per creation on the main thread. An exception from any of these calls escapes
        // onCreate, because nothing here catches it.
        setupDeviceConnection();
        setupDisplayPipeline();
        setupCacheLayer();
        setupMemoryPolicy();
        setupRenderSurface();
        setupScalingOptions();
        setupImageDecoder();
        setupTextureBinding();

        // common UI init
        final int BTN_ACTION = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int BTN_RETRY = getResources().getIdentifier("btn_retry", "id", getPackageName());

        final int TV_STATUS = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int PROGRESS_LOADING = getResources().getIdentifier("progress_loading", "id", getPackageName());

        final int ET_INPUT = getResources().getIdentifier("et_input", "id", getPackageName());
        final int CB_ENABLE = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int SP_TYPE = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int RG_MODE = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int RB_A = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int RB_B = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the matching widget types and are not guarded, so a wrong view type
        // throws during onCreate.
        final TextView statusView = (TV_STATUS!=0)? (TextView)findViewById(TV_STATUS): null;
        final View progressView = (PROGRESS_LOADING!=0)? (View)findViewById(PROGRESS_LOADING): null;

        final EditText inputText = (ET_INPUT!=0)? (EditText)findViewById(ET_INPUT): null;
        final CheckBox enableBox = (CB_ENABLE!=0)? (CheckBox)findViewById(CB_ENABLE): null;
        final Spinner typeSpinner = (SP_TYPE!=0)? (Spinner)findViewById(SP_TYPE): null;
        final RadioGroup modeGroup = (RG_MODE!=0)? (RadioGroup)findViewById(RG_MODE): null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A mutable click counter shared by the listener and the posted runnable, which both run
        // on the main thread, so it needs no locking.
        final int[] clickSeq = new int[1];
        final SharedPreferences prefs = getSharedPreferences(TAG, Context.MODE_PRIVATE);

        if (statusView!=null) {
            statusView.setText((scene!=null)?scene:"default");
        }

        if (typeSpinner!=null) {
            // A Spinner with these items starts on "alpha", so "none" appears only when the
            // spinner is absent or has no selection.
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
                            // Absent widgets yield "", false and "none" instead of failing.
                            String inputVal = (inputText!=null)? inputText.getText().toString(): "";
                            boolean enabled = (enableBox!=null)? enableBox.isChecked(): false;
                            String type = "none";
                            if (typeSpinner!=null && typeSpinner.getSelectedItem()!=null) {
                                type = typeSpinner.getSelectedItem().toString();
                            }
                            String mode = "none";
                            int selectedModeId = (modeGroup!=null)? modeGroup.getCheckedRadioButtonId(): 0;
                            if (selectedModeId == RB_A) { mode = "A"; }
                            else if (selectedModeId == RB_B) { mode = "B"; }

                            // The checkbox picks which of the two setup methods reruns. Each
                            // builds new helpers, so clicks do not accumulate state.
                            if (enabled) { setupDeviceConnection(); } else { setupDisplayPipeline(); }

                            if (statusView!=null) {
                                statusView.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView!=null) progressView.setVisibility(View.VISIBLE);
                            // Written with apply(). The shared in-memory preferences already hold
                            // these values when onResume reads them.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // For example, if clicks 3 and 4 arrive before click 3's delay ends,
                            // click 3's post sees 4 and returns, and only click 4 resets the
                            // status and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Waits 200 ms up to just under 600 ms on a new thread. An
                                    // interrupt is ignored and the post still follows.
                                    try { Thread.sleep((int)(200 + Math.random()*400)); } catch (InterruptedException e) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (seq!=clickSeq[0]) return;
                                            if (statusView!=null) statusView.setText("BaseDeviceImageActivity ready");
                                            if (progressView!=null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("BaseDeviceImageActivity", "Action failed: " + e.getMessage());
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
                        // Retry reruns setupDisplayPipeline and writes "Retry". It does not touch
                        // the progress view or the saved preferences.
                        try { setupDisplayPipeline(); if (statusView!=null) statusView.setText("Retry"); } catch (Exception e) {
                            Log.w("BaseDeviceImageActivity", "Retry failed: " + e.getMessage());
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
            // Because onResume follows onCreate, setupDeviceConnection runs twice on first launch.
            setupDeviceConnection();

            // recover status text from prefs
            SharedPreferences prefs = getSharedPreferences(TAG, Context.MODE_PRIVATE);
            // The default of 0 marks that no action was ever saved, which shows "idle". Otherwise
            // the saved timestamp is printed as raw epoch milliseconds.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int TV_STATUS = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (TV_STATUS!=0)? (TextView) findViewById(TV_STATUS): null;
            if (statusView!=null) {
                // This overwrites the scene text that onCreate set, since onResume always runs
                // after it.
                if (ts>0) {
                    statusView.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("BaseDeviceImageActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
