/*
 * Sets up a screen that, on creation, runs sixteen private helper routines in a fixed order. Each
 * helper makes a fresh data object and a fresh XmListEntity, calls init on both, then calls a set
 * sequence of their methods. After that it finds optional views by resource name, fills a status
 * line and a three-item spinner, and wires an action button and a retry button. The action button
 * reads the form, runs one of two helpers, and saves the chosen type, mode and time in private
 * preferences; a background timer later resets the status through the main thread. On resume one
 * helper runs again and the status line shows the last saved action.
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

/**
 * Holds no fields. The view references, the click counter and the preferences handle are locals of
 * onCreate, and the listeners reach them only by capturing them.
 */
public class AppDbCameraActivity extends Activity {

    /**
     * Every helper below has this shape: init runs on both objects before any other call, and both
     * objects are locals dropped on return, so no instance carries over between calls. This one
     * runs from onCreate, from onResume, and from the action button when the checkbox is checked.
     */
    private void applyApiUtilsDetail() {
        AppTextEntity textEntity = new AppTextEntity();
        XmListEntity xmEntity = new XmListEntity();
        textEntity.init();
        xmEntity.init();
        textEntity.saveSessionText();
        textEntity.idleTextHook();
        textEntity.formatPlainText();
        textEntity.rebuildTextLayout();
        textEntity.normalizeTextInput();
        xmEntity.apiDispatch();
        xmEntity.applySettings();
    }

    /**
     * Runs from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked or absent, so it can run many times during one visit to the screen.
     */
    private void startToolsGraphData() {
        ModFilterEntity modEntity = new ModFilterEntity();
        XmListEntity xmEntity = new XmListEntity();
        modEntity.init();
        xmEntity.init();
        modEntity.runLocationChain();
        modEntity.runCacheChain();
        modEntity.idleLoopF();
        modEntity.runAuxChain();
        modEntity.runEntityChain();
        modEntity.runComponentChain();
        xmEntity.deviceRelay();
        xmEntity.relayAux();
        xmEntity.moduleSync();
    }

    private void applyStyleSortStatus() {
        ProSplashData proData = new ProSplashData();
        XmListEntity xmEntity = new XmListEntity();
        proData.init();
        xmEntity.init();
        proData.runCommonSync();
        proData.runOrderChainSync();
        proData.runConfigSync();
        proData.runReportSyncTwice();
        xmEntity.probeDevice();
        xmEntity.loginRetry();
        xmEntity.breathe();
    }

    private void attachManagerWidgetConfig() {
        AppCameraData appData = new AppCameraData();
        XmListEntity xmEntity = new XmListEntity();
        appData.init();
        xmEntity.init();
        appData.prepareCameraState();
        appData.loadCameraConfig();
        appData.applyCameraSettings();
        appData.syncCameraData();
        appData.refreshCameraPreview();
        appData.releaseCameraCache();
        xmEntity.applySettings();
        xmEntity.pause();
    }

    private void attachEditToolsInfo() {
        GenConfigEntity genEntity = new GenConfigEntity();
        XmListEntity xmEntity = new XmListEntity();
        genEntity.init();
        xmEntity.init();
        genEntity.loadConfigDefaults();
        genEntity.applyConfigOverrides();
        genEntity.validateConfig();
        genEntity.persistConfig();
        xmEntity.resetManager();
        xmEntity.sensorPass();
    }

    private void updateComponentClientCache() {
        BaseNetworkData netData = new BaseNetworkData();
        XmListEntity xmEntity = new XmListEntity();
        netData.init();
        xmEntity.init();
        netData.syncApiEntity();
        netData.syncListEntity();
        netData.processOrder();
        netData.idleWait();
        xmEntity.warmUp();
        xmEntity.apiDispatch();
    }

    private void fetchGridTextStatus() {
        ProConfigData proData = new ProConfigData();
        XmListEntity xmEntity = new XmListEntity();
        proData.init();
        xmEntity.init();
        proData.syncCommonTwice();
        proData.searchConfigModule();
        proData.syncStatusEntity();
        proData.syncComponentEntity();
        proData.syncComponentPair();
        proData.idleLoop();
        xmEntity.loginRetry();
        xmEntity.hold();
        xmEntity.searchGen();
    }

    private void startStyleMediaCache() {
        ProNetworkData proNet = new ProNetworkData();
        XmListEntity xmEntity = new XmListEntity();
        proNet.init();
        xmEntity.init();
        proNet.refreshAppStatus();
        proNet.resetSortOrder();
        proNet.flushSortOrder();
        proNet.applySettings();
        proNet.reloadSearchData();
        proNet.spinDelayC();
        xmEntity.cacheWarm();
        xmEntity.sensorPass();
        xmEntity.warmUp();
    }

    private void loadPlayerGraphDetail() {
        ModNotifyEntity notifyEntity = new ModNotifyEntity();
        XmListEntity xmEntity = new XmListEntity();
        notifyEntity.init();
        xmEntity.init();
        notifyEntity.noOpPass();
        notifyEntity.runPluginPass();
        notifyEntity.runCacheStorePass();
        xmEntity.cycleAbout();
        xmEntity.sensorScan();
        xmEntity.idleTick();
    }

    private void refreshFeedbackAdapterInfo() {
        AppSessionData sessionData = new AppSessionData();
        XmListEntity xmEntity = new XmListEntity();
        sessionData.init();
        xmEntity.init();
        sessionData.prepareNotifyState();
        sessionData.prepareNotifyQueue();
        sessionData.prepareSettingsB();
        sessionData.prepareModelState();
        sessionData.prepareStyleState();
        xmEntity.applyFilter();
        xmEntity.coolDown();
    }

    private void bindFeedbackSplashData() {
        ModXmlEntity xmlEntity = new ModXmlEntity();
        XmListEntity xmEntity = new XmListEntity();
        xmlEntity.init();
        xmEntity.init();
        xmlEntity.invokeModelChain();
        xmlEntity.invokeOddSearchChain();
        xmlEntity.invokeGroupChain();
        xmEntity.groupSync();
        xmEntity.deviceRelay();
    }

    private void initChatBaseConfig() {
        GenSearchData genSearch = new GenSearchData();
        XmListEntity xmEntity = new XmListEntity();
        genSearch.init();
        xmEntity.init();
        genSearch.prepareSearchIndex();
        genSearch.runSearchQuery();
        genSearch.filterSearchResults();
        genSearch.cacheSearchResults();
        xmEntity.settle();
        xmEntity.coolDown();
    }

    private void initProfileSettingCache() {
        VipLoginData vipData = new VipLoginData();
        XmListEntity xmEntity = new XmListEntity();
        vipData.init();
        xmEntity.init();
        vipData.refreshConfigState();
        vipData.verifyLoginSession();
        vipData.probeSensorBatch();
        vipData.fetchListData();
        xmEntity.probeDevice();
        xmEntity.searchBase();
        xmEntity.dispatchComponent();
        xmEntity.reloadAbout();
    }

    private void renderManagerDeviceList() {
        ModFilterEntity modEntity = new ModFilterEntity();
        XmListEntity xmEntity = new XmListEntity();
        modEntity.init();
        xmEntity.init();
        modEntity.runCommonTailChain();
        modEntity.runSessionChain();
        modEntity.idleLoopE();
        xmEntity.netSync();
        xmEntity.apiDispatch();
    }

    private void fetchChartGraphList() {
        XmLocationData locData = new XmLocationData();
        XmListEntity xmEntity = new XmListEntity();
        locData.init();
        xmEntity.init();
        locData.awaitLocation();
        locData.apiLocate();
        locData.managerPoll();
        xmEntity.cacheWarm();
        xmEntity.applySettings();
    }

    /**
     * Repeats three steps of updateComponentClientCache in the same relative order, with extra
     * steps between and after them, but on its own BaseNetworkData instance.
     */
    private void bindDbBaseDetail() {
        BaseNetworkData netData = new BaseNetworkData();
        XmListEntity xmEntity = new XmListEntity();
        netData.init();
        xmEntity.init();
        netData.syncApiEntity();
        netData.processEntities();
        netData.syncListEntity();
        netData.processOrder();
        netData.loadVipJson();
        netData.processTeams();
        xmEntity.groupSync();
        xmEntity.moduleSync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set and the error is only logged, so the later view lookups find none of this layout's
        // views and each use below is guarded.
        int layoutResId = getResources().getIdentifier("app_activity_db_camera", "layout", getPackageName());
        if (layoutResId != 0) setContentView(layoutResId);
        else Log.e("AppDbCameraActivity", "Layout not found: app_activity_db_camera");
        // scene is null when the intent lacks that extra; it then appears as "default" both in
        // this log line and in the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppDbCameraActivity", "AppDbCameraActivity created, scene=" + (scene != null ? scene : "default"));
        // The sixteen helpers run one after another on the main thread before any view is wired,
        // so their total time comes before the listeners exist.
        applyApiUtilsDetail();
        startToolsGraphData();
        applyStyleSortStatus();
        attachManagerWidgetConfig();
        attachEditToolsInfo();
        updateComponentClientCache();
        fetchGridTextStatus();
        startStyleMediaCache();
        loadPlayerGraphDetail();
        refreshFeedbackAdapterInfo();
        bindFeedbackSplashData();
        initChatBaseConfig();
        initProfileSettingCache();
        renderManagerDeviceList();
        fetchChartGraphList();
        bindDbBaseDetail();
        // View ids are resolved by name; 0 means the view is absent from the layout
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRaA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRaB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view whose id resolves to 0 stays null without a lookup. Each later use checks for
        // null, so any missing view is simply skipped.
        final TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText input = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cbEnable = idEnable != 0 ? (CheckBox) findViewById(idEnable) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idRadio != 0 ? (RadioGroup) findViewById(idRadio) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous listeners and runnables a counter they can
        // change, since captured locals must be final. Each action click increments it, and a
        // delayed reset runs only if it still holds that click's number.
        final int[] clickSeq = new int[1];
        // The same file name and keys are read again in onResume, which is how the last action
        // survives leaving and reopening the screen.
        final SharedPreferences sp = getSharedPreferences("AppDbCameraActivity", MODE_PRIVATE);

        // On first start, onResume runs right after this and replaces the text with "idle" or the
        // last saved action.
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // The three fixed entries are the only values "type" can take, apart from "none" when
            // there is no spinner or no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // The action listener is attached only when the id resolves and the view is found;
        // otherwise the screen has no action behaviour.
        if (idAction != 0) {
            View actionBtn = findViewById(idAction);
            if (actionBtn != null) {
                final EditText fInput = input;
                final CheckBox fEnable = cbEnable;
                final Spinner fSpType = spType;
                final RadioGroup fRgMode = rgMode;
                final TextView fStatus = tvStatus;
                final View fProgress = progress;
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults, so with no input, checkbox or
                            // spinner the status reads "Action:  enable=false type=none".
                            String text = fInput != null ? fInput.getText().toString() : "";
                            boolean enabled = fEnable != null && fEnable.isChecked();
                            String type = (fSpType != null && fSpType.getSelectedItem() != null)
                                    ? fSpType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId() returns -1 when no button is checked,
                            // which maps to mode "none". -1 also stands for a missing group.
                            int checkedId = fRgMode != null ? fRgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // For example, with rb_b checked, checkedId equals idRaB and mode is
                            // "B". With nothing checked, -1 matches neither id and mode is "none".
                            String mode = (checkedId == idRaA) ? "A" : (checkedId == idRaB ? "B" : "none");
                            // The helper runs before the status update. If it throws, the catch
                            // below skips the status text, the progress view, the preference write
                            // and the delayed reset.
                            if (enabled) applyApiUtilsDetail();
                            else startToolsGraphData();
                            if (fStatus != null) {
                                fStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (fProgress != null) fProgress.setVisibility(View.VISIBLE);
                            // apply() writes to disk in the background. Only type, mode and time
                            // are saved, not the typed text or the checkbox state.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Short random delay before the status is reset on the main thread
                            final int seq = ++clickSeq[0];
                            // The counter is read after the increment, so the first click gets 1,
                            // the second gets 2, and so on.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random() is in [0, 1), so the cast adds 0 to 399 and
                                    // the wait is 200 to 599 ms. An interrupt cuts the wait short
                                    // but still posts the reset.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignore) {}
                                    // The reset goes through a Handler on the main looper because
                                    // these views belong to the main thread and are not touched
                                    // from the worker.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // If a second click comes in before the first delay
                                            // ends, the counter is 2 while this runnable holds 1,
                                            // so it returns. Only the latest click hides the
                                            // progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (fStatus != null) fStatus.setText("AppDbCameraActivity ready");
                                            if (fProgress != null) fProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the form reads, the helper, or starting the
                            // thread is only logged; the button stays wired for later clicks.
                            Log.w("AppDbCameraActivity", "Action failed: " + e.getMessage());
                        }
                    }
                };
                actionBtn.setOnClickListener(listener);
            }
        }

        // Wired only when both the id and the view exist, like the action button.
        if (idRetry != 0) {
            View retryBtn = findViewById(idRetry);
            if (retryBtn != null) {
                final TextView fStatus = tvStatus;
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            startToolsGraphData();
                            // Leaves the progress view and counter alone, so a pending reset from
                            // an earlier action can still replace "Retry" with the ready text.
                            if (fStatus != null) fStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppDbCameraActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * On first start this follows onCreate, so applyApiUtilsDetail runs twice during launch. It
     * runs again on each return to the screen.
     */
    @Override protected void onResume() {
        super.onResume();
        try {
            applyApiUtilsDetail();
            SharedPreferences sp = getSharedPreferences("AppDbCameraActivity", MODE_PRIVATE);
            // A stored time of 0, the default for a missing key, means no action has been saved
            // yet.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            // After a click on "beta" with mode A, the status reads "last=" followed by the saved
            // millisecond time, then " type=beta mode=A". With nothing saved it reads "idle".
            if (tvStatus != null) tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // A failure in the helper or the lookups is logged and the resume goes on, with the
            // status text left as it was.
            Log.w("AppDbCameraActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
