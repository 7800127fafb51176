/*
 * Runs a fixed chain of helper routines on start and then wires an action button and a retry
 * button to views it finds by resource name. Every view is optional: an id that resolves to 0, or
 * a view that is absent, is skipped instead of failing. The action button reads the text field,
 * checkbox, spinner and radio group. It saves the spinner choice, the mode and a timestamp to
 * private SharedPreferences, shows a progress view, and after a random delay on a worker thread
 * posts a reset back to the main thread. onResume reads those same preference keys to fill the
 * status text.
 */
package com.lorleno.sports.baselib.data;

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

public class ProBrowserSessionActivity extends Activity {
    /**
     * Each helper routine builds a fresh entity and a fresh GenClientData and calls init on both
     * before any other call. It then runs the entity's steps and after them the client's steps,
     * and keeps nothing once it returns.
     */
    private void bindEntityColorEntity() {
        CoreLoginEntity coreLoginEntity = new CoreLoginEntity();
GenClientData genClientData = new GenClientData();
coreLoginEntity.init();
genClientData.init();
coreLoginEntity.refreshExtViewTwice();
coreLoginEntity.loadProPlugin();
coreLoginEntity.checkClientProfile();
coreLoginEntity.runLoginCheck();
coreLoginEntity.loadAuxPlayerStatus();
genClientData.prepareClient();
genClientData.warmUpClient();
genClientData.syncClient();
genClientData.flushClient();
    }

    private void buildFileFilterInfo() {
        ExtVideoEntity extVideoEntity = new ExtVideoEntity();
GenClientData genClientData = new GenClientData();
extVideoEntity.init();
genClientData.init();
extVideoEntity.syncCameraMetrics();
extVideoEntity.loadVideoState();
extVideoEntity.notifyGroupChange();
extVideoEntity.updateClientSession();
extVideoEntity.refreshListEntries();
extVideoEntity.refreshComponentStates();
genClientData.loadClient();
genClientData.validateClient();
genClientData.syncClient();
    }

    private void createHelperSessionStatus() {
        VipDetailEntity vipDetailEntity = new VipDetailEntity();
GenClientData genClientData = new GenClientData();
vipDetailEntity.init();
genClientData.init();
vipDetailEntity.loadVipDetail();
vipDetailEntity.checkVipStatus();
vipDetailEntity.refreshVipDetail();
vipDetailEntity.syncVipDetail();
vipDetailEntity.finishVipDetail();
genClientData.loadClient();
genClientData.notifyClient();
genClientData.resetClient();
    }

    private void fetchGridPluginDetail() {
        AppDeviceData appDeviceData = new AppDeviceData();
GenClientData genClientData = new GenClientData();
appDeviceData.init();
genClientData.init();
appDeviceData.runExtFileThree();
appDeviceData.runCoreLoginDevice();
appDeviceData.idleTwoDevice();
appDeviceData.runBaseExtensionDevice();
appDeviceData.recurseCoreList();
appDeviceData.runGenClientCycle();
genClientData.attachClientDevice();
genClientData.validateClient();
    }

    private void initHelperToolsEntity() {
        ExtFeedbackData extFeedbackData = new ExtFeedbackData();
GenClientData genClientData = new GenClientData();
extFeedbackData.init();
genClientData.init();
extFeedbackData.runProfileK();
extFeedbackData.runExtensionO();
extFeedbackData.runLoginH();
extFeedbackData.runCommonPair();
genClientData.pingClient();
genClientData.pollClient();
genClientData.flushClient();
    }

    private void initWidgetSettingEntity() {
        CoreListEntity coreListEntity = new CoreListEntity();
GenClientData genClientData = new GenClientData();
coreListEntity.init();
genClientData.init();
coreListEntity.guideFeedbackSyncTwice();
coreListEntity.feedbackSyncTwice();
coreListEntity.deviceFeedbackChain();
coreListEntity.clientPollTwice();
coreListEntity.feedbackWaitChain();
genClientData.syncClient();
genClientData.applyClientSettings();
    }

    /**
     * Same pattern as the other routines, but the client steps end with releaseClient on an object
     * that is dropped when the method returns.
     */
    private void processResultSqlInfo() {
        ExtViewEntity extViewEntity = new ExtViewEntity();
GenClientData genClientData = new GenClientData();
extViewEntity.init();
genClientData.init();
extViewEntity.idleFiveTicks();
extViewEntity.refreshProfileDevices();
extViewEntity.refreshDeviceGroups();
extViewEntity.rebuildGroupList();
genClientData.checkClient();
genClientData.flushClient();
genClientData.releaseClient();
    }

    private void refreshCacheFontInfo() {
        CoreLoginEntity coreLoginEntity = new CoreLoginEntity();
GenClientData genClientData = new GenClientData();
coreLoginEntity.init();
genClientData.init();
coreLoginEntity.pollGenClient();
coreLoginEntity.loadCoreCommon();
coreLoginEntity.syncCameraDevices();
coreLoginEntity.syncProComponentData();
coreLoginEntity.syncExtView();
coreLoginEntity.refreshCoreGroup();
genClientData.reloadClient();
genClientData.notifyClient();
genClientData.flushClient();
    }

    private void setupSearchMatchList() {
        AuxMessageData auxMessageData = new AuxMessageData();
GenClientData genClientData = new GenClientData();
auxMessageData.init();
genClientData.init();
auxMessageData.runDeviceFileSync();
auxMessageData.waitTick3();
auxMessageData.runDeviceGroupSync();
genClientData.resetClient();
genClientData.notifyClient();
genClientData.syncClient();
    }

    /**
     * Creation sets up the layout, the scene label, the helper routines and both click handlers;
     * onResume runs right after this and overwrites the status text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name and type, so a missing layout is
        // only logged; every later findViewById then returns null, which the null checks below
        // absorb.
        int layoutId = getResources().getIdentifier("pro_activity_browser_session", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProBrowserSessionActivity", "Layout not found: pro_activity_browser_session");
        }

        // scene stays null when there is no intent or no "scene" extra, and is shown as "default"
        // both in the log and in the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProBrowserSessionActivity", "ProBrowserSessionActivity created, scene=" + (scene == null ? "default" : scene));

        // All nine routines run synchronously on the main thread in this order, and none shares
        // objects with another.
        initWidgetSettingEntity();
        refreshCacheFontInfo();
        processResultSqlInfo();
        fetchGridPluginDetail();
        initHelperToolsEntity();
        setupSearchMatchList();
        bindEntityColorEntity();
        buildFileFilterInfo();
        createHelperSessionStatus();

        // Any of these ids is 0 when the resource is missing, and 0 is treated below as "absent"
        // rather than being passed to findViewById.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (statusTvId != 0) ? (TextView) findViewById(statusTvId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the final-captured listeners and the posted runnable both read
        // and bump the counter; both run on the main thread, so no lock is used.
        final int[] clickSeq = new int[1];
        // Same file name and mode as onResume uses, so the keys written on each action click are
        // the ones it reads back.
        final android.content.SharedPreferences prefs = getSharedPreferences("ProBrowserSessionActivity", Context.MODE_PRIVATE);

        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (sp != null) {
            // Fixed three choices; the type recorded on click is one of these, or "none" when
            // there is no spinner or nothing is selected.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String txt = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) ? cb.isChecked() : false;
                            String selType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String selMode = "none";
                            // a missing radio group counts as checked id -1
                            int id = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // Only an exact match with the rb_a or rb_b id sets the mode; any
                            // other checked id leaves "none".
                            if (id == rbAId) selMode = "A";
                            else if (id == rbBId) selMode = "B";
                            // The checkbox picks which helper routine reruns, synchronously,
                            // before the status text changes.
                            if (enabled) {
                                initWidgetSettingEntity();
                            } else {
                                refreshCacheFontInfo();
                            }
                            if (tv != null) tv.setText("Action: " + txt + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes in the background; onResume later treats a
                            // last_action_ts above 0 as proof that a click was recorded.
                            prefs.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click bumps the sequence, and the delayed runnable keeps its
                            // own copy so only the newest click resets the view. Example: clicks 1
                            // and 2 come close together and click 1's delay ends first; it sees 1
                            // != 2 and returns, so progress stays visible until click 2's post
                            // runs.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is below 1, so the cast yields 0 to 399 and the
                                    // wait is 200 to 599 ms; an interrupt just ends the wait
                                    // early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the worker
                                    // posts the reset through the main-looper handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ProBrowserSessionActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions thrown during the click are logged, not rethrown; the
                            // worker thread runs after onClick returns, so this catch does not
                            // cover it.
                            Log.w("ProBrowserSessionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retry = findViewById(retryBtnId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry changes neither the progress view nor the click sequence, so a
                            // pending delayed reset can still replace "Retry" with the ready text.
                            refreshCacheFontInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProBrowserSessionActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * On first start this runs just after onCreate, so the scene label set there is replaced at
     * once by the last action or by "idle".
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initWidgetSettingEntity();
            android.content.SharedPreferences prefs = getSharedPreferences("ProBrowserSessionActivity", Context.MODE_PRIVATE);
            // 0 is the default when no click has ever been saved, which selects the "idle" text
            // below.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate kept its references only in local
            // variables.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) {
            Log.w("ProBrowserSessionActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
