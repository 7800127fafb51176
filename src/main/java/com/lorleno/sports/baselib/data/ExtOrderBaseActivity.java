/*
 * Builds one screen whose layout and widgets are found by resource name at run time, so a missing
 * resource leaves the matching view null and its step is skipped instead of failing. Each of the
 * eleven private helpers creates a new helper object and a new GenClientData, calls init on both,
 * then makes a fixed series of calls on them. onCreate runs all eleven in a set order, and the
 * buttons and onResume run two of them again. The action button reads the form, saves type, mode
 * and a timestamp to private SharedPreferences and shows progress. A worker thread then posts a
 * reset back to the main thread, and onResume shows the saved values in the status view.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The class has no fields. Everything the listeners share is a final local of onCreate, captured
 * by the anonymous classes.
 */
public class ExtOrderBaseActivity extends Activity {
    /**
     * Both objects are locals of this call, so no state held by this class passes from one run to
     * the next. In every helper, init is called on each object before any other call on it.
     */
    private void applyCacheNotifyList() {
        ExtViewEntity extViewEntity = new ExtViewEntity();
        GenClientData genClientData = new GenClientData();
        extViewEntity.init();
        genClientData.init();
        extViewEntity.pushFeedbackSync();
        extViewEntity.refreshDeviceOverlay();
        extViewEntity.syncViewEntity();
        extViewEntity.pushAdapterFrames();
        extViewEntity.idleOneTick();
        extViewEntity.rebuildGroupList();
        genClientData.refreshClientCache();
        genClientData.syncClientState();
        genClientData.loadClientConfig();
        genClientData.flushClientQueue();
    }

    /**
     * Runs last in onCreate, and nothing else calls it.
     */
    private void attachResultTermsStatus() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenClientData genClientData = new GenClientData();
        coreListEntity.init();
        genClientData.init();
        coreListEntity.deviceWaitFourChain();
        coreListEntity.deviceFeedbackChain();
        coreListEntity.refreshListItems();
        coreListEntity.sortListEntries();
        coreListEntity.vipDeviceDetailSync();
        coreListEntity.waitThreeCycles();
        genClientData.prepareClientSession();
        genClientData.updateClientStatus();
        genClientData.validateClientData();
        genClientData.resetClientTimer();
    }

    /**
     * CoreProfileData is also used by startTextFilterStatus. Each method builds its own instance,
     * so nothing this class holds links the two.
     */
    private void buildJsonListStatus() {
        CoreProfileData coreProfileData = new CoreProfileData();
        GenClientData genClientData = new GenClientData();
        coreProfileData.init();
        genClientData.init();
        coreProfileData.loadProfileList();
        coreProfileData.syncProfileGroup();
        coreProfileData.syncProfileVideo();
        genClientData.syncClientState();
        genClientData.buildClientIndex();
    }

    /**
     * Only onCreate calls this, eighth in its sequence.
     */
    private void buildThemeSensorDetail() {
        ProAdapterData proAdapterData = new ProAdapterData();
        GenClientData genClientData = new GenClientData();
        proAdapterData.init();
        genClientData.init();
        proAdapterData.idleWaitH();
        proAdapterData.renderImageStore();
        proAdapterData.rebuildComponentData();
        genClientData.checkClientHealth();
        genClientData.refreshClientCache();
    }

    /**
     * Only onCreate calls this. The VipDetailEntity calls come first and the GenClientData calls
     * follow.
     */
    private void loadChartNetworkDetail() {
        VipDetailEntity vipDetailEntity = new VipDetailEntity();
        GenClientData genClientData = new GenClientData();
        vipDetailEntity.init();
        genClientData.init();
        vipDetailEntity.loadDetailHeader();
        vipDetailEntity.syncDetailBody();
        vipDetailEntity.refreshDetailStats();
        vipDetailEntity.updateDetailBadges();
        vipDetailEntity.buildDetailSections();
        vipDetailEntity.finishDetailLoad();
        genClientData.scheduleClientTask();
        genClientData.checkClientHealth();
        genClientData.collectClientMetrics();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button, each time on new objects.
     */
    private void preparePayToolsInfo() {
        CoreLoginEntity coreLoginEntity = new CoreLoginEntity();
        GenClientData genClientData = new GenClientData();
        coreLoginEntity.init();
        genClientData.init();
        coreLoginEntity.refreshGroupFeedback();
        coreLoginEntity.refreshCoreGroup();
        coreLoginEntity.refreshExtViewTwice();
        coreLoginEntity.syncAppDevice();
        coreLoginEntity.syncCameraGroup();
        coreLoginEntity.loadAuxPlayer();
        genClientData.syncClientState();
        genClientData.resetClientTimer();
        genClientData.notifyClientListeners();
    }

    /**
     * Only onCreate calls this, after processHelperSocketEntity.
     */
    private void processEntityMatchEntity() {
        VipTextEntity vipTextEntity = new VipTextEntity();
        GenClientData genClientData = new GenClientData();
        vipTextEntity.init();
        genClientData.init();
        vipTextEntity.spinFourTimes();
        vipTextEntity.runCoreListChecks();
        vipTextEntity.runCoreCommonChecks();
        vipTextEntity.spinTwiceMore();
        genClientData.validateClientData();
        genClientData.trimClientHistory();
        genClientData.collectClientMetrics();
    }

    /**
     * Only onCreate calls this. The AuxPlayerEntity calls run in a fixed order before the
     * GenClientData calls.
     */
    private void processHelperSocketEntity() {
        AuxPlayerEntity auxPlayerEntity = new AuxPlayerEntity();
        GenClientData genClientData = new GenClientData();
        auxPlayerEntity.init();
        genClientData.init();
        auxPlayerEntity.preparePlayer();
        auxPlayerEntity.runComponentCheck();
        auxPlayerEntity.waitTickPlayer();
        auxPlayerEntity.syncPlayerState();
        auxPlayerEntity.releasePlayer();
        genClientData.restoreClientState();
        genClientData.resetClientTimer();
    }

    /**
     * Only onCreate calls this, fifth in its sequence.
     */
    private void startGuideLocationList() {
        ProComponentData proComponentData = new ProComponentData();
        GenClientData genClientData = new GenClientData();
        proComponentData.init();
        genClientData.init();
        proComponentData.refreshProAdapter();
        proComponentData.listDeviceRefresh();
        proComponentData.imageVideoSync();
        genClientData.pollClientEvents();
        genClientData.releaseClientResources();
    }

    /**
     * Only onCreate calls this. Its CoreProfileData is separate from the one in
     * buildJsonListStatus.
     */
    private void startTextFilterStatus() {
        CoreProfileData coreProfileData = new CoreProfileData();
        GenClientData genClientData = new GenClientData();
        coreProfileData.init();
        genClientData.init();
        coreProfileData.idleProfileThree();
        coreProfileData.loadProfileViewGroup();
        coreProfileData.refreshProfileSync();
        coreProfileData.syncMessageProfile();
        coreProfileData.syncTextProfile();
        coreProfileData.finishProfileSync();
        genClientData.collectClientMetrics();
        genClientData.notifyClientListeners();
        genClientData.validateClientData();
    }

    /**
     * Runs from onCreate, from every onResume, and from the action button when the checkbox is
     * checked. On a first launch it therefore runs twice before the user can act, each time on new
     * objects.
     */
    private void updateSplashComponentEntity() {
        ModLoginEntity modLoginEntity = new ModLoginEntity();
        GenClientData genClientData = new GenClientData();
        modLoginEntity.init();
        genClientData.init();
        modLoginEntity.spinPlayerRecursive();
        modLoginEntity.runListChain();
        modLoginEntity.warmUpFileData();
        modLoginEntity.runLoginChain();
        modLoginEntity.spinGroupRecursive();
        genClientData.prepareClientSession();
        genClientData.loadClientConfig();
        genClientData.flushClientQueue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first. The platform throws if an Activity subclass returns from onCreate
        // without calling it.
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name in the package. The code then only
        // logs and carries on without a content view, so the later view lookups find nothing and
        // each null check skips its widget.
        int layoutId = getResources().getIdentifier("ext_activity_order_base", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ExtOrderBaseActivity", "Layout not found: ext_activity_order_base");
        }
        // scene stays null when the intent lacks a "scene" string extra. Both the log and tvStatus
        // then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ExtOrderBaseActivity", "ExtOrderBaseActivity created, scene=" + (scene != null ? scene : "default"));

        // All eleven helpers run synchronously on the main thread before any widget is wired, in
        // this fixed order.
        updateSplashComponentEntity();
        preparePayToolsInfo();
        applyCacheNotifyList();
        startTextFilterStatus();
        startGuideLocationList();
        loadChartNetworkDetail();
        buildJsonListStatus();
        buildThemeSensorDetail();
        processHelperSocketEntity();
        processEntityMatchEntity();
        attachResultTermsStatus();

        // Each id is 0 when no resource has that name, and 0 then means skip the lookup. rbAId and
        // rbBId are only compared with the checked radio id, never looked up.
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

        // The casts assume each named id is a widget of that type. A mismatch throws
        // ClassCastException here, outside any try block.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper, so the worker thread started by the action button can post its
        // reset to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous classes change a counter while the captured local
        // stays final. Only the main thread touches it, from onClick and from the posted runnable.
        final int[] clickSeq = new int[1];
        // Private preferences named after the activity. The action button writes last_type,
        // last_mode and last_action_ts, and onResume reads them back.
        final android.content.SharedPreferences sp = getSharedPreferences("ExtOrderBaseActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // A fixed three-entry list. Once a non-empty adapter is set, the spinner selects
            // position 0, so type in onClick is "alpha" until the user picks another entry.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Each input falls back when its view is missing: empty text,
                            // unchecked, type "none".
                            String text = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null && cbEnable.isChecked());
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // NO_ID is -1, and a real checked id never equals it. With no button
                            // checked or no group, mode stays "none". If the checked id equals
                            // rbBId, mode becomes "B".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // 根据勾选状态调用不同分支
                            if (enabled) {
                                updateSplashComponentEntity();
                            } else {
                                preparePayToolsInfo();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk in the
                            // background, so a later onResume reads the new values even before the
                            // write ends.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // 随机延迟后在主线程恢复状态
                            final int seq = ++clickSeq[0];
                            // The sleep runs off the main thread so the UI stays responsive.
                            // Math.random() is in [0,1), so the delay is 200 to 599 ms; for
                            // example 0.5 gives 200 + 200 = 400.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click captures its own seq. If a later click
                                            // has raised clickSeq, this older reset returns early,
                                            // so only the latest click hides the progress. For
                                            // clicks 1 and 2 in quick succession, click 1's
                                            // runnable sees 1 != 2 and does nothing.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ExtOrderBaseActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from any step is logged and swallowed. The steps after
                            // it are skipped, including the delayed reset.
                            android.util.Log.w("ExtOrderBaseActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Retry changes no progress, preferences or clickSeq. A reset still
                            // pending from the action button can later replace "Retry" with the
                            // ready text.
                            preparePayToolsInfo();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("ExtOrderBaseActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 恢复时也触发一些初始化动作
        try {
            // onResume follows onCreate on first start and runs again on each return to the
            // foreground, so this helper runs on every resume.
            updateSplashComponentEntity();
            android.content.SharedPreferences sp = getSharedPreferences("ExtOrderBaseActivity", MODE_PRIVATE);
            // ts is 0 when no action click has been saved. The status then reads "idle"; otherwise
            // it shows the raw millisecond timestamp with the saved type and mode. This runs after
            // onCreate, so on first launch it replaces the scene text.
            long ts = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // The id is resolved again because the tvStatus from onCreate is a local of that
            // method.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId2 != 0) ? (TextView) findViewById(tvStatusId2) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) {
            // A failure here is logged and swallowed, so resuming never crashes on it.
            android.util.Log.w("ExtOrderBaseActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
