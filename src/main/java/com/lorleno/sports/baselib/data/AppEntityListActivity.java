/*
 * Android screen that sets up a layout found by name, runs a fixed series of helper routines, and
 * connects an action button and a retry button to optional status widgets. Each helper creates its
 * own AppDeviceData, VipDetailEntity or similar object together with a new GenClientData, calls
 * init on both, then makes a fixed series of calls. Views are looked up by resource name when the
 * screen starts, so any of them may be absent, and every use checks for null first. A click on the
 * action button saves the chosen type, the mode and the time in this activity's private
 * preferences, and onResume reads them back into the status text.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;

public class AppEntityListActivity extends Activity {
    /**
     * Uses new local objects on every call, so these objects carry nothing from one call to the
     * next, and init runs on both before any other call. Besides onCreate, it runs when the action
     * button is clicked with the checkbox off and when retry is clicked.
     */
    private void fetchFileEntityData() {
        AppDeviceData appDeviceData = new AppDeviceData();
        GenClientData genClientData = new GenClientData();

        appDeviceData.init();
        genClientData.init();

        appDeviceData.recurseCoreList();
        appDeviceData.runCoreCommonFox();
        appDeviceData.runCoreSensor();
        appDeviceData.runCoreDeviceCheck();
        appDeviceData.runExtFileFour();

        genClientData.prepareClient();
        genClientData.syncClient();
    }

    
    /**
     * Follows the same pattern as the other helpers: both objects are created and initialised
     * before their calls, and the VipDetailEntity calls finish before any GenClientData call.
     */
    private void loadSplashMapData() {
        VipDetailEntity vipDetailEntity = new VipDetailEntity();
        GenClientData genClientData = new GenClientData();

        vipDetailEntity.init();
        genClientData.init();

        vipDetailEntity.runDetailStep();
        vipDetailEntity.runDetailSync();
        vipDetailEntity.runDetailCheck();

        genClientData.loadClient();
        genClientData.refreshClient();
    }

    
    private void createFontCommonData() {
        AppDeviceData appDeviceData = new AppDeviceData();
        GenClientData genClientData = new GenClientData();

        appDeviceData.init();
        genClientData.init();

        appDeviceData.idleFiveDevice();
        appDeviceData.runProFeedbackOnce();
        appDeviceData.runBaseExtensionDevice();
        appDeviceData.runCoreLoginDevice();
        appDeviceData.runExtFileReset();

        genClientData.prepareClient();
        genClientData.resetClient();
    }

    
    /**
     * Finishes all its GenClientData calls before the VipDeviceData calls start.
     */
    private void bindMediaMessageDetail() {
        GenClientData genClientData = new GenClientData();
        VipDeviceData vipDeviceData = new VipDeviceData();

        genClientData.init();
        vipDeviceData.init();

        genClientData.checkClient();
        genClientData.updateClient();
        genClientData.flushClient();
        genClientData.clearClient();

        vipDeviceData.sensorCycle();
        vipDeviceData.dispatchComponent();
    }

    
    private void attachMainComponentConfig() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenClientData genClientData = new GenClientData();

        coreListEntity.init();
        genClientData.init();

        coreListEntity.textVipChain();
        coreListEntity.listSyncChain();
        coreListEntity.messageSyncChain();

        genClientData.prepareClient();
        genClientData.startClient();
        genClientData.stopClient();
    }

    
    private void applyHomeGraphEntity() {
        ExtFeedbackData extFeedbackData = new ExtFeedbackData();
        GenClientData genClientData = new GenClientData();

        extFeedbackData.init();
        genClientData.init();

        extFeedbackData.runVideoG();
        extFeedbackData.runFileA();
        extFeedbackData.idleI();
        extFeedbackData.runCommonO();
        extFeedbackData.runDetailC();
        extFeedbackData.runClientE();

        genClientData.refreshClient();
        genClientData.updateClient();
        genClientData.flushClient();
        genClientData.releaseClient();
    }

    
    /**
     * Runs first in onCreate, on every onResume, and when the action button is clicked with the
     * checkbox ticked, so it can run several times during one visible session.
     */
    private void createAdapterListList() {
        CoreCommonData coreCommonData = new CoreCommonData();
        GenClientData genClientData = new GenClientData();

        coreCommonData.init();
        genClientData.init();

        coreCommonData.runCommonStep();
        coreCommonData.runCommonSync();
        coreCommonData.runCommonCheck();

        genClientData.bindClient();
        genClientData.cacheClient();
        genClientData.releaseClient();
    }

    
    private void setupModelTokenConfig() {
        ProFeedbackEntity proFeedbackEntity = new ProFeedbackEntity();
        GenClientData genClientData = new GenClientData();

        proFeedbackEntity.init();
        genClientData.init();

        proFeedbackEntity.textCycleStep();
        proFeedbackEntity.imageLoginTwice();
        proFeedbackEntity.componentSettleTwice();
        proFeedbackEntity.loopCameraCapture();

        genClientData.applyClient();
        genClientData.flushClient();
        genClientData.updateClient();
        genClientData.clearClient();
    }

    @Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case the content view is
        // never set, the view lookups below find nothing, and the null checks skip every widget.
        int layoutId = getResources().getIdentifier("app_activity_entity_list", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AppEntityListActivity", "Layout not found: app_activity_entity_list");
        }
        // The optional "scene" extra is shown in the status text and the log. When it is missing,
        // "default" is used instead.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("AppEntityListActivity", "AppEntityListActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run one after another on the main thread before any listener is set up, so
        // the screen cannot respond to input until all eight return.
        createAdapterListList();
        fetchFileEntityData();
        loadSplashMapData();
        createFontCommonData();
        bindMediaMessageDetail();
        applyHomeGraphEntity();
        setupModelTokenConfig();
        attachMainComponentConfig();
        // Each id is resolved by name. A result of 0 means the layout has no such view, and that
        // widget then stays null.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final android.widget.TextView tv = (tvId != 0) ? (android.widget.TextView) findViewById(tvId) : null;
        final android.view.View pb = (pbId != 0) ? findViewById(pbId) : null;
        final android.widget.EditText et = (etId != 0) ? (android.widget.EditText) findViewById(etId) : null;
        final android.widget.CheckBox cb = (cbId != 0) ? (android.widget.CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner sp = (spId != 0) ? (android.widget.Spinner) findViewById(spId) : null;
        final android.widget.RadioGroup rg = (rgId != 0) ? (android.widget.RadioGroup) findViewById(rgId) : null;
        // Tied to the main looper so that callbacks posted from the worker thread below can change
        // views on the UI thread.
        final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter held by a final local.
        // Each click gets the next number. A delayed callback acts only if its number is still the
        // latest: if click 1 takes seq 1 and click 2 takes seq 2 before the first delay ends,
        // callback 1 sees clickSeq[0] = 2 and returns, so click 2's status and progress view stay
        // until callback 2 runs.
        final int[] clickSeq = new int[1];
        // The same preferences file name is read in onResume, so both methods share these keys.
        final android.content.SharedPreferences sp0 = getSharedPreferences("AppEntityListActivity", MODE_PRIVATE);
        if (tv != null) { tv.setText(scene == null ? "default" : scene); }
        if (sp != null) {
            // The spinner offers these three fixed labels, so "type" is always one of them, or
            // "none" when no spinner or no selection exists.
            android.widget.ArrayAdapter<String> a = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(a);
        }
        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // NO_ID (-1) is used when there is no radio group or nothing is
                            // checked. That value matches neither rbAId nor rbBId, even when
                            // either is 0 because that button is missing, so the mode becomes
                            // "none".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox chooses which helper the click runs. A missing checkbox
                            // counts as unticked.
                            if (enabled) { createAdapterListList(); } else { fetchFileEntityData(); }
                            if (tv != null) { tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode); }
                            if (pb != null) { pb.setVisibility(android.view.View.VISIBLE); }
                            // apply() queues the write and does not block the click. The timestamp
                            // is in epoch milliseconds, and any value above 0 tells onResume that
                            // an action has been recorded.
                            sp0.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Waits a short random delay off the main thread, then reports ready and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay ranges from 200 to 599 ms: Math.random() is below
                                    // 1, so times 400 and truncated it gives 0 to 399. If the
                                    // thread is interrupted, the callback is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) { return; }
                                            if (tv != null) { tv.setText("AppEntityListActivity ready"); }
                                            if (pb != null) { pb.setVisibility(android.view.View.GONE); }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception stops the remaining steps of this click, such as the
                            // preference write or the delayed reset, and is only logged.
                            android.util.Log.w("AppEntityListActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            android.view.View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry always runs the unticked-checkbox helper, whatever the
                            // checkbox shows.
                            fetchFileEntityData();
                            if (tv != null) { tv.setText("Retry"); }
                        } catch (Exception e) {
                            android.util.Log.w("AppEntityListActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so on first display this replaces the scene
            // text set in onCreate with "idle" or the last recorded action.
            createAdapterListList();
            final android.content.SharedPreferences sp = getSharedPreferences("AppEntityListActivity", MODE_PRIVATE);
            final long lastTs = sp.getLong("last_action_ts", 0);
            final String lastType = sp.getString("last_type", "");
            final String lastMode = sp.getString("last_mode", "");
            final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final android.widget.TextView tv = (tvId != 0) ? (android.widget.TextView) findViewById(tvId) : null;
            // Example: after one click with type "beta" and mode "A", the text reads
            // "last=<millis> type=beta mode=A". With no stored timestamp the default 0 gives
            // "idle".
            if (tv != null) { tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle"); }
        } catch (Exception e) {
            android.util.Log.w("AppEntityListActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
