/*
 * Hosts a detail screen that looks up its layout and widget ids by name at runtime, so a missing
 * resource leaves the matching view null and each use of it is skipped. onCreate reads an optional
 * "scene" extra and then runs sixteen private helpers in a fixed order. Each helper builds new
 * entity objects, calls init on them and then a fixed list of their methods, and keeps nothing
 * afterwards. The action button gathers the form values, reruns one of two helpers, saves type,
 * mode and a timestamp to SharedPreferences, and starts a delayed background task that posts back
 * to the main thread. onResume reads those saved values back into the status view.
 */
package com.lorleno.sports.user.data;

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

public class ProEntityDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the screen then keeps going
        // with no content view, and the later findViewById calls find nothing, which the null
        // checks below absorb.
        int layoutId = getResources().getIdentifier("pro_activity_entity_detail", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProEntityDetailActivity", "Layout not found: pro_activity_entity_detail");
        }
        // A missing intent or missing extra both leave scene null, which is shown as "default" in
        // the log and in the status view.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ProEntityDetailActivity", "ProEntityDetailActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers share no fields and each creates its own objects. This line sets only the
        // order of the calls; initDataLocationStatus also runs again in onResume, so on a first
        // start it runs twice.
        initDataLocationStatus();
        prepareAboutViewDetail();
        applyStatusTokenStatus();
        refreshHelpNetworkInfo();
        initContactInfoData();
        fetchInfoSplashInfo();
        fetchAboutGraphInfo();
        setupApiWebCache();
        applyOrderDataCache();
        renderApiXmlConfig();
        bindTeamBaseEntity();
        applyImageDbCache();
        initSessionDbData();
        prepareChartApiEntity();
        prepareReportTermsData();
        fetchNotifyLoginConfig();

        // Every id is looked up by name, and 0 means "not in this package". Views are only
        // searched for when their id is non-zero.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The radio button ids are final because the click listener compares the group's checked
        // id against them.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These locals are final so the anonymous listeners and runnables below can capture them.
        // Any of them may be null, and every use is guarded.
        final TextView statusView = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText inputView = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // The handler is bound to the main looper so the background thread can hand view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the captured lambdas a counter they can change, since a
        // captured local must stay effectively final. Both the increment in onClick and the check
        // in the posted runnable run on the main thread.
        final int[] clickSeq = new int[1];
        // The same preferences file name is opened again in onResume to read back the keys written
        // on each action click.
        final SharedPreferences prefs = getSharedPreferences("ProEntityDetailActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }
        // The spinner offers three fixed entries, and the action handler reads the selected item's
        // text as the "type".
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionView = findViewById(btnActionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The catch covers only the synchronous part of the click. The started
                        // thread and the runnable it posts run later, outside this try.
                        try {
                            // Missing widgets fall back to defaults: empty text, enabled false,
                            // type and mode "none".
                            String text = (inputView != null) ? inputView.getText().toString() : "";
                            boolean enabled = (enableBox != null) && enableBox.isChecked();
                            String type = "none";
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                type = typeSpinner.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // With no group, or no button checked, the id is View.NO_ID and mode
                            // stays "none". For example, checking the button whose id equals rbBId
                            // gives mode "B".
                            int checkedId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks which helper to rerun: checked runs
                            // initDataLocationStatus, unchecked runs prepareAboutViewDetail.
                            if (enabled) {
                                initDataLocationStatus();
                            } else {
                                prepareAboutViewDetail();
                            }
                            if (statusView != null) {
                                // For example, input "hi", box checked, spinner on "beta" and
                                // button A checked give "Action: hi enable=true type=beta mode=A".
                                statusView.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() commits to memory at once and writes to disk in the
                            // background. onResume reads these three keys back.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Each click takes a new sequence number. Only the task from the most
                            // recent click may reset the status and hide the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay is 200 to 599
                                        // ms. An interrupt just cuts the wait short, and the post
                                        // below still happens.
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A stale task returns here. For example, click 1 gets
                                            // seq 1 and click 2 gets seq 2 before task 1 finishes.
                                            // Task 1 then sees 1 != 2 and does nothing, and only
                                            // task 2 shows "ready" and hides progress.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {
                                                statusView.setText("ProEntityDetailActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ProEntityDetailActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryView = findViewById(btnRetryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not touch clickSeq or the progress view. A task still
                            // pending from an earlier action click will later replace "Retry" with
                            // "ready".
                            prepareAboutViewDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProEntityDetailActivity", "Retry failed: " + e.getMessage());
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
            // Runs each time the screen comes to the front, including right after onCreate.
            initDataLocationStatus();
            SharedPreferences prefs = getSharedPreferences("ProEntityDetailActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action click has ever been saved, selects
            // "idle". Otherwise, for example, "last=<millis> type=beta mode=A" is shown.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again here because the one found in onCreate is a local
            // of that method.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode
                    : "idle");
            }
        } catch (Exception e) {
            Log.w("ProEntityDetailActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume, and from the action click when the checkbox is checked.
     * Both objects are new on every call, so repeated runs start from their initial state.
     */
    private void initDataLocationStatus() {
        AppCameraData cameraData = new AppCameraData();
        XmListEntity listEntity = new XmListEntity();
        cameraData.init();
        listEntity.init();
        cameraData.loadCameraSettings();
        cameraData.checkCameraPermission();
        cameraData.focusCamera();
        cameraData.resetCamera();
        listEntity.searchBase();
        listEntity.relayAux();
        listEntity.loadConfig();
    }

    /**
     * Called from onCreate, from the action click when the checkbox is unchecked, and from the
     * retry click.
     */
    private void prepareAboutViewDetail() {
        ExtComponentEntity componentEntity = new ExtComponentEntity();
        XmListEntity listEntity = new XmListEntity();
        componentEntity.init();
        listEntity.init();
        componentEntity.syncAuxInfo();
        componentEntity.syncExtSort();
        componentEntity.syncExtCommon();
        componentEntity.syncExtState();
        listEntity.applySettings();
        listEntity.applyConfig();
        listEntity.breathe();
        listEntity.syncApiBatch();
    }

    /**
     * This helper and the rest below run once each, from onCreate only. Each follows the same
     * shape: construct, init both objects, call the fixed sequence, then discard the objects.
     */
    private void applyStatusTokenStatus() {
        VipChatEntity chatEntity = new VipChatEntity();
        XmListEntity listEntity = new XmListEntity();
        chatEntity.init();
        listEntity.init();
        chatEntity.relayStatusOnce();
        chatEntity.relayEntityAgain();
        chatEntity.relayTokenOnce();
        chatEntity.relayStatusThrice();
        listEntity.sensorScan();
        listEntity.pollAbout();
        listEntity.hold();
    }

    private void refreshHelpNetworkInfo() {
        CoreLocationEntity locationEntity = new CoreLocationEntity();
        XmListEntity listEntity = new XmListEntity();
        locationEntity.init();
        listEntity.init();
        locationEntity.runComponentDataCycle();
        locationEntity.runCameraCycle();
        locationEntity.runCommonCycle();
        locationEntity.runStyleCycle();
        locationEntity.runInfoCycle();
        listEntity.apiDispatch();
        listEntity.reloadAbout();
    }

    private void initContactInfoData() {
        CoreUserData userData = new CoreUserData();
        XmListEntity listEntity = new XmListEntity();
        userData.init();
        listEntity.init();
        userData.noopFiveLoopsUser();
        userData.loadUserStyles();
        userData.loadUserConfig();
        userData.loadUserCommon();
        userData.loadUserGroups();
        listEntity.dispatchComponent();
        listEntity.netSync();
        listEntity.refreshCache();
    }

    private void fetchInfoSplashInfo() {
        VipSessionData sessionData = new VipSessionData();
        XmListEntity listEntity = new XmListEntity();
        sessionData.init();
        listEntity.init();
        sessionData.openSession();
        sessionData.syncSession();
        sessionData.checkSession();
        sessionData.storeSession();
        sessionData.closeSession();
        listEntity.coolDown();
        listEntity.relayAux();
    }

    private void fetchAboutGraphInfo() {
        ExtColorData colorData = new ExtColorData();
        XmListEntity listEntity = new XmListEntity();
        colorData.init();
        listEntity.init();
        colorData.runCacheAuxRefresh();
        colorData.runLocationXmRefresh();
        colorData.runMediaExtSync();
        listEntity.resetManager();
        listEntity.settle();
        listEntity.breathe();
        listEntity.loadConfig();
    }

    private void setupApiWebCache() {
        BaseOrderData orderData = new BaseOrderData();
        XmListEntity listEntity = new XmListEntity();
        orderData.init();
        listEntity.init();
        orderData.spinReportTwice();
        orderData.spinFiveIdle();
        orderData.spinNetworkTwice();
        listEntity.pollAbout();
        listEntity.reportFlush();
        listEntity.breathe();
        listEntity.sensorScan();
    }

    private void applyOrderDataCache() {
        ModFilterEntity filterEntity = new ModFilterEntity();
        XmListEntity listEntity = new XmListEntity();
        filterEntity.init();
        listEntity.init();
        filterEntity.runSearchChain();
        filterEntity.runCacheChain();
        filterEntity.runCameraChain();
        filterEntity.runEntityChain();
        listEntity.idleTick();
        listEntity.applyFilter();
        listEntity.settle();
    }

    private void renderApiXmlConfig() {
        ProStyleData styleData = new ProStyleData();
        XmListEntity listEntity = new XmListEntity();
        styleData.init();
        listEntity.init();
        styleData.applyStyleTheme();
        styleData.applyStyleFont();
        styleData.applyStyleColor();
        styleData.applyStyleLayout();
        listEntity.publishReport();
        listEntity.netSync();
        listEntity.resetManager();
    }

    private void bindTeamBaseEntity() {
        CoreLocationEntity locationEntity = new CoreLocationEntity();
        XmListEntity listEntity = new XmListEntity();
        locationEntity.init();
        listEntity.init();
        locationEntity.runColorCycle();
        locationEntity.runStyleCycle();
        locationEntity.runJsonSyncCycle();
        locationEntity.runInfoCycle();
        listEntity.searchBase();
        listEntity.applyFilter();
    }

    /**
     * Within this one method the camera calls go open, configure, start preview, capture, stop
     * preview, release, all on the same fresh AppCameraData instance.
     */
    private void applyImageDbCache() {
        AppCameraData cameraData = new AppCameraData();
        XmListEntity listEntity = new XmListEntity();
        cameraData.init();
        listEntity.init();
        cameraData.openCamera();
        cameraData.configureCamera();
        cameraData.startPreview();
        cameraData.captureFrame();
        cameraData.stopPreview();
        cameraData.releaseCamera();
        listEntity.refreshLocations();
        listEntity.pollAbout();
        listEntity.quiet();
        listEntity.applySettings();
    }

    private void initSessionDbData() {
        AppSessionData sessionData = new AppSessionData();
        XmListEntity listEntity = new XmListEntity();
        sessionData.init();
        listEntity.init();
        sessionData.prepareColorState();
        sessionData.prepareSettings();
        sessionData.prepareDefaults();
        sessionData.prepareModelState();
        listEntity.cycleAbout();
        listEntity.breathe();
    }

    private void prepareChartApiEntity() {
        VipLoginData loginData = new VipLoginData();
        XmListEntity listEntity = new XmListEntity();
        loginData.init();
        listEntity.init();
        loginData.idleSpin();
        loginData.refreshConfigState();
        loginData.syncInfoCache();
        loginData.syncAuxInfo();
        loginData.syncProxyApi();
        loginData.checkSensorState();
        listEntity.dispatchComponent();
        listEntity.syncApiBatch();
        listEntity.relayAux();
    }

    private void prepareReportTermsData() {
        GenScoreEntity scoreEntity = new GenScoreEntity();
        XmListEntity listEntity = new XmListEntity();
        scoreEntity.init();
        listEntity.init();
        scoreEntity.calculateScore();
        scoreEntity.normalizeScore();
        scoreEntity.rankScore();
        scoreEntity.mergeScore();
        scoreEntity.cacheScore();
        scoreEntity.publishScore();
        listEntity.filterMod();
        listEntity.flushComponents();
        listEntity.warmUp();
    }

    private void fetchNotifyLoginConfig() {
        CoreGroupData groupData = new CoreGroupData();
        XmListEntity listEntity = new XmListEntity();
        groupData.init();
        listEntity.init();
        groupData.loadGroups();
        groupData.sortGroups();
        groupData.syncGroups();
        groupData.filterGroups();
        groupData.saveGroups();
        listEntity.refreshCache();
        listEntity.layoutPass();
        listEntity.applyConfig();
    }

}
