/*
 * Builds a screen whose layout and views are all looked up by name at run time, with zero and null
 * checks so that a missing resource leaves that part unused rather than failing. Eleven private
 * helpers each create a new worker object and a new XmNotifyEntity, call init on both, run the
 * worker's steps and then the notifications, so each call works on fresh instances. onCreate runs
 * all eleven once, resolves the optional views and wires two buttons. The action button reruns one
 * helper chosen by the checkbox, stores the inputs in shared preferences and starts a timed status
 * reset. onResume reads those preferences back into the status view.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class GenHelperOrderActivity extends Activity {
    /**
     * Runs in onCreate, again in every onResume, and on an action click with the checkbox ticked,
     * so on first launch it runs twice before the screen is shown.
     */
    private void applyFileMediaConfig() {
        XmComponentEntity entity = new XmComponentEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        entity.init();
        notifyEntity.init();
        entity.prepareFile();
        entity.prepareMedia();
        entity.applyComponentConfig();
        entity.refreshMedia();
        entity.finishFileConfig();
        notifyEntity.notifyFileReady();
        notifyEntity.notifyMediaReady();
        notifyEntity.notifyConfigApplied();
    }

    private void applyStatusSensorData() {
        VipPluginEntity entity = new VipPluginEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        entity.init();
        notifyEntity.init();
        entity.applyStatus();
        entity.readSensor();
        entity.updateSensorData();
        entity.finishStatus();
        notifyEntity.notifyStatusChange();
        notifyEntity.notifySensorUpdate();
        notifyEntity.notifyDataApplied();
        notifyEntity.notifyStatusSynced();
    }

    private void attachMainBaseDetail() {
        ExtComponentEntity entity = new ExtComponentEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        entity.init();
        notifyEntity.init();
        entity.attachMain();
        entity.attachBase();
        entity.loadDetail();
        entity.finishDetail();
        notifyEntity.notifyDetailAttached();
        notifyEntity.notifyBaseReady();
    }

    private void attachToolsComponentInfo() {
        CoreHtmlEntity entity = new CoreHtmlEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        entity.init();
        notifyEntity.init();
        entity.attachTools();
        entity.loadComponent();
        entity.pollPlayerState();
        entity.refreshComponentInfo();
        entity.buildToolsInfo();
        entity.finishToolsInfo();
        notifyEntity.notifyFileReady();
        notifyEntity.notifyDetailAttached();
        notifyEntity.notifyToolsReady();
    }

    private void loadMatchDbData() {
        XmChartEntity entity = new XmChartEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        entity.init();
        notifyEntity.init();
        entity.loadMatch();
        entity.queryDb();
        entity.finishMatchData();
        notifyEntity.notifyDataLoaded();
        notifyEntity.notifyListUpdate();
    }

    private void processContactSystemInfo() {
        XmCacheEntity entity = new XmCacheEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        entity.init();
        notifyEntity.init();
        entity.processContact();
        entity.readSystemInfo();
        entity.cacheContact();
        entity.finishContactInfo();
        notifyEntity.notifyContactUpdate();
        notifyEntity.notifySystemInfo();
        notifyEntity.notifyDataLoaded();
    }

    private void processLocationReportDetail() {
        AppNotifyEntity entity = new AppNotifyEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        entity.init();
        notifyEntity.init();
        entity.processLocation();
        entity.buildReport();
        entity.readLocationDetail();
        entity.sendReport();
        entity.finishReportDetail();
        notifyEntity.notifyReportUpdate();
        notifyEntity.notifyLocationUpdate();
        notifyEntity.notifyReportDetail();
        notifyEntity.notifyLocationReady();
    }

    private void processTermsComponentConfig() {
        GenBrowserData data = new GenBrowserData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        data.init();
        notifyEntity.init();
        data.runBrowserSync();
        data.processTerms();
        data.applyTermsConfig();
        notifyEntity.notifyTermsUpdate();
        notifyEntity.notifyComponentUpdate();
        notifyEntity.notifyTermsApplied();
        notifyEntity.notifyTermsSynced();
    }

    private void refreshNetworkInfoDetail() {
        XmCacheEntity entity = new XmCacheEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        entity.init();
        notifyEntity.init();
        entity.refreshNetwork();
        entity.readNetworkInfo();
        entity.finishNetworkDetail();
        notifyEntity.notifyNetworkUpdate();
        notifyEntity.notifyReportUpdate();
        notifyEntity.notifyInfoRefresh();
        notifyEntity.notifyBaseReady();
    }

    /**
     * Called from three places: onCreate, the action button when the checkbox is clear, and the
     * retry button.
     */
    private void setupListCameraEntity() {
        ExtDeviceData data = new ExtDeviceData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        data.init();
        notifyEntity.init();
        data.setupList();
        data.openCamera();
        data.finishCameraSetup();
        notifyEntity.notifyListUpdate();
        notifyEntity.notifyNetworkUpdate();
        notifyEntity.notifyCameraReady();
    }

    /**
     * The GenJsonData steps here fan out into nested calls; relayColor alone reaches cascadeCache,
     * which calls runBrowserRefresh four times.
     */
    private void syncTextLocationConfig() {
        GenJsonData data = new GenJsonData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        data.init();
        notifyEntity.init();
        data.relayColor();
        data.relaySplash();
        data.idlePassTwo();
        data.flushGraph();
        data.cascadeCache();
        data.relayHome();
        notifyEntity.notifyTextSync();
        notifyEntity.notifyLocationConfig();
        notifyEntity.notifyDataLoaded();
        notifyEntity.notifyConfigSynced();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate layout from XML; log an error if it is missing
        int layoutId = getResources().getIdentifier("gen_activity_helper_order", "layout", getPackageName());
        // getIdentifier returns 0 when the package has no layout of that name; then no content
        // view is set, and the view lookups below stay guarded by their own zero and null checks.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenHelperOrderActivity", "Layout not found: gen_activity_helper_order");
        }

        // Basic arguments extraction (optional)
        String scene = null;
        // A missing "scene" extra leaves scene null, which is logged and shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenHelperOrderActivity", "GenHelperOrderActivity created, scene=" + (scene != null ? scene : "default"));

        // Run the configuration steps
        applyFileMediaConfig();
        // These helpers run synchronously on the main thread before any view is resolved, so their
        // cost is part of activity start-up.
        setupListCameraEntity();
        applyStatusSensorData();
        processContactSystemInfo();
        attachToolsComponentInfo();
        attachMainBaseDetail();
        processTermsComponentConfig();
        syncTextLocationConfig();
        processLocationReportDetail();
        loadMatchDbData();
        refreshNetworkInfoDetail();

        // Resolve views by id if present (no-op if not declared in XML)
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        // A zero id means the name is not declared. Each lookup below turns zero into null, so
        // later code only has to test the views for null; the two button ids stay raw and are
        // resolved when wired.
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInputEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int idEnableCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetryBtn = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final android.widget.EditText et = (idInputEt != 0) ? (android.widget.EditText) findViewById(idInputEt) : null;
        final android.widget.CheckBox cb = (idEnableCb != 0) ? (android.widget.CheckBox) findViewById(idEnableCb) : null;
        final android.widget.Spinner spType = (idSpinner != 0) ? (android.widget.Spinner) findViewById(idSpinner) : null;
        final android.widget.RadioGroup rgMode = (idRadioGroup != 0) ? (android.widget.RadioGroup) findViewById(idRadioGroup) : null;
        // Copied into finals so the anonymous listener can compare against them; either one is 0
        // when that radio button name is not declared.
        final int rbAId = idRbA;
        final int rbBId = idRbB;

        // Bound to the main looper so the background timer thread can hand its view updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array, because anonymous classes can only capture final locals; the click
        // handler increments the slot and the posted reset reads it, and both run on the main
        // thread.
        final int[] clickSeq = new int[1];
        // Opened under the same name that onResume reads; if the two names differ, onResume finds
        // no timestamp and shows "idle".
        final android.content.SharedPreferences sp =
                getSharedPreferences("GenHelperOrderActivity", Context.MODE_PRIVATE);

        // Initialize UI text
        if (tv != null) {
            // This text is short-lived: onResume follows onCreate on start and writes either the
            // stored summary or "idle" into the same view.
            tv.setText(scene != null ? scene : "default");
        }
        // Initialize spinner with basic options
        if (spType != null) {
            // With a non-empty adapter the spinner selects the first entry, so a click without
            // touching the spinner reports type "alpha".
            String[] opts = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter =
                    new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, opts);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Wire a primary action if button exists
        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Collect inputs
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            // getSelectedItem is null when nothing is selected, for example when
                            // the adapter is empty, and that case is reported as "none".
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            // With no radio button checked, getCheckedRadioButtonId returns
                            // View.NO_ID (-1). That matches neither stored id, even when one of
                            // them is 0, so mode stays "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // Branch on the checkbox state
                            if (enabled) {
                                // Exactly one helper runs per click. If it throws, control jumps
                                // to the catch, which skips the status text, the preferences write
                                // and the reset timer.
                                applyFileMediaConfig();
                            } else {
                                setupListCameraEntity();
                            }

                            // Light UI update
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // Only the reset posted for the latest click hides this again.
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // Persist interaction metadata
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulate loading, then restore the status
                            final int seq = ++clickSeq[0];
                            // Pre-increment gives the first click seq 1. If clicks 1 and 2 come
                            // quickly, each thread sleeps on its own; whichever wakes first, click
                            // 1's posted check sees clickSeq 2 and returns.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // (int)(Math.random() * 400) is 0 to 399, so the delay is 200
                                    // to 599 ms. An interrupt only ends the sleep early, and the
                                    // reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views are touched only on the main thread. Each click starts
                                    // its own thread, but only the latest click's reset is applied.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A stale reset returns here without touching the
                                            // views, so the progress stays visible until the
                                            // newest click's reset arrives.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("GenHelperOrderActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown on the main thread during the click itself
                            // reach this block. The timer thread and the posted reset run later,
                            // outside it.
                            Log.w("GenHelperOrderActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Wire retry button if exists
        if (idRetryBtn != 0) {
            View retry = findViewById(idRetryBtn);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves clickSeq and the progress view alone. A reset still
                            // pending from an earlier action can therefore replace "Retry" with
                            // the ready text.
                            setupListCameraEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenHelperOrderActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, before the stored
        // summary is read.
        try {
            // Show the last stored action, if any
            applyFileMediaConfig();
            SharedPreferences p = getSharedPreferences("GenHelperOrderActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 is the default when the key is absent and selects "idle". Any
            // stored click time from currentTimeMillis is positive.
            long ts = p.getLong("last_action_ts", 0L);
            String t = p.getString("last_type", "");
            String m = p.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again here because the locals from onCreate are out of scope.
            TextView tv = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenHelperOrderActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
