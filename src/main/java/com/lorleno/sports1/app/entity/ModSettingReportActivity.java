/*
 * Sets up a settings and report screen whose layout and views are found by resource name at
 * runtime, so any missing layout or view is skipped rather than failing. onCreate runs eleven
 * private helper routines in a fixed order. Each routine creates fresh helper objects, calls init
 * on them and then a series of their methods; the activity keeps none of those objects. It then
 * wires an action button and a retry button. The action button reads the optional inputs, saves
 * the last type, mode and timestamp to private SharedPreferences and resets the status after a
 * random delay. onResume reads those values back to show the last action.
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
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Has no fields. Per-screen state lives in final locals captured by the click listeners built in
 * onCreate, and in the preferences file named after the class.
 */
public class ModSettingReportActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Try to inflate layout if exists (mod_activity_setting_report)
        int layoutId = getResources().getIdentifier("mod_activity_setting_report", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. In that case the activity goes
        // on without a content view, so the view lookups below may find nothing, and each result
        // is null-checked before use.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModSettingReportActivity", "Layout not found: mod_activity_setting_report");
        }

        // Extract intent extras safely
        String scene = null;
        // A null scene shows as "default" in both the log line and the status text.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModSettingReportActivity", "ModSettingReportActivity created, scene=" + (scene != null ? scene : "default"));

        // startBrowserPluginStatus and buildTermsLogInfo run here and again later: from the action
        // button depending on the checkbox, from retry, and from onResume. Because each run builds
        // new objects, repeated runs share no state through them.
        startBrowserPluginStatus();
        buildTermsLogInfo();
        createEntityAppEntity();
        updateCoreApiConfig();
        syncApiAdapterConfig();
        renderPlayerGridCache();
        renderListMediaInfo();
        buildXmlMainList();
        initUtilsSortData();
        prepareMainReportCache();
        setupUserSystemDetail();

        // Try to find optional views by id names (won't crash if missing)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view found under these names must be of the cast widget type. These casts are
        // outside any try block.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is a one-element array so the anonymous listeners can bump a shared counter. Each
        // click takes the next number, and a delayed reset applies only if no later click has
        // happened since.
        final int[] clickSeq = new int[1];
        // onResume reads this same file, so the keys written on click must match the keys read
        // there.
        final SharedPreferences sp = getSharedPreferences("ModSettingReportActivity", Context.MODE_PRIVATE);

        // Initialize UI states if views exist
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // simple adapter
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing or empty input falls back to a fixed value: empty text,
                            // false, or "none" for the type.
                            String inputText = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A missing radio group counts as id -1
                            int sel = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, so mode
                            // stays "none".
                            if (sel == rbAId) mode = "A";
                            else if (sel == rbBId) mode = "B";

                            // The checkbox picks which helper reruns on the UI thread before the
                            // status is updated: startBrowserPluginStatus when checked,
                            // buildTermsLogInfo when clear.
                            if (enabled) {
                                startBrowserPluginStatus();
                            } else {
                                buildTermsLogInfo();
                            }

                            // Update UI status
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The loading view stays visible until the delayed reset below hides
                            // it.
                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);

                            // Persist minimal state
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Short background delay, then reset the status on the main thread
                            final int seq = ++clickSeq[0];
                            // The sleep runs on its own thread so the UI thread stays free; views
                            // are touched only inside mainHandler.post, on the main looper.
                            // Example: a click at 0 ms takes seq 1 and a click at 100 ms takes seq
                            // 2. When the first thread wakes, 1 != clickSeq[0] (2), so it returns,
                            // and only the second resets the text and hides the loader.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int delay = 200 + (int)(Math.random() * 400); // 200..599 ms
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ModSettingReportActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Failures while reading inputs, running the helper or saving
                            // preferences are logged, and the click otherwise has no effect.
                            // Exceptions inside the background thread are not caught here.
                            Log.w("ModSettingReportActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry changes neither the progress view nor clickSeq. A reset still pending from the
        // action button therefore still matches the current sequence number and will overwrite
        // "Retry".
        if (btnRetryId != 0) {
            final View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            buildTermsLogInfo();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModSettingReportActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first display the scene text is replaced
        // at once. That also means startBrowserPluginStatus runs twice on launch.
        try {
            // Re-run some initialization safely
            startBrowserPluginStatus();
            SharedPreferences sp = getSharedPreferences("ModSettingReportActivity", Context.MODE_PRIVATE);
            // The timestamp defaults to 0 when no action has ever been saved. Example: with
            // nothing saved the status reads "idle"; after a click it reads "last=<millis>
            // type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again by name because the locals from onCreate are not kept.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) tvStatus.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) {
            Log.w("ModSettingReportActivity", "onResume action failed: " + e.getMessage());
        }
    }

    private void buildXmlMainList() {
        ExtDeviceData extDev = new ExtDeviceData();
        XmNotifyEntity xmNotify = new XmNotifyEntity();
        // init runs on both objects before any of their other methods. Every helper routine below
        // follows the same order.
        extDev.init();
        xmNotify.init();

        extDev.startAuthSync();
        extDev.htmlSyncTwice();
        extDev.componentSync();
        xmNotify.syncProSettingFlow();
        xmNotify.syncCoreInfo();
        xmNotify.syncVipApi();
    }

    /**
     * Calls only methods on objects it creates, and returns nothing to the caller.
     */
    private void renderPlayerGridCache() {
        AppDetailData appDetail = new AppDetailData();
        XmNotifyEntity xmNotify = new XmNotifyEntity();
        appDetail.init();
        xmNotify.init();

        appDetail.idleFive();
        appDetail.refreshApiDetail();
        appDetail.loadCacheDetail();
        appDetail.refreshAdapterDetail();
        appDetail.loadProSettingsDetail();
        xmNotify.syncVipSettingState();
        xmNotify.refreshVipGraph();
        xmNotify.refreshGenMain();
        xmNotify.refreshPlayerBundle();
    }

    private void setupUserSystemDetail() {
        VipApiData vipApi = new VipApiData();
        XmNotifyEntity xmNotify = new XmNotifyEntity();
        vipApi.init();
        xmNotify.init();

        vipApi.dispatchDigest();
        vipApi.applyTokenChain();
        vipApi.refreshAdapterState();
        vipApi.loadGraphData();
        vipApi.pauseG();
        vipApi.refreshMapModel();
        xmNotify.idleTick();
        xmNotify.refreshColorTheme();
        xmNotify.syncVipPlugin();
    }

    /**
     * Also runs from retry and from the action button when the checkbox is clear.
     */
    private void buildTermsLogInfo() {
        GenColorData genColor = new GenColorData();
        XmNotifyEntity xmNotify = new XmNotifyEntity();
        genColor.init();
        xmNotify.init();

        genColor.loadColorData();
        genColor.applyColorPalette();
        genColor.flushColorCache();
        xmNotify.refreshPlayerBundle();
        xmNotify.refreshColorTheme();
    }

    private void updateCoreApiConfig() {
        CoreAdapterEntity coreAdapter = new CoreAdapterEntity();
        XmNotifyEntity xmNotify = new XmNotifyEntity();
        coreAdapter.init();
        xmNotify.init();

        coreAdapter.refreshUtilsEntity();
        coreAdapter.refreshServerData();
        coreAdapter.refreshReportData();
        xmNotify.syncVipSetting();
        xmNotify.idleTock();
        xmNotify.refreshGenMain();
    }

    /**
     * The calls run in the listed order on one AuxCameraData instance, followed by the
     * XmNotifyEntity calls.
     */
    private void syncApiAdapterConfig() {
        AuxCameraData auxCam = new AuxCameraData();
        XmNotifyEntity xmNotify = new XmNotifyEntity();
        auxCam.init();
        xmNotify.init();

        auxCam.startCamera();
        auxCam.stopCamera();
        auxCam.calibrateCamera();
        xmNotify.syncProSettingFlow();
        xmNotify.idleTock();
        xmNotify.idleWait();
    }

    private void renderListMediaInfo() {
        BaseModuleData baseModule = new BaseModuleData();
        XmNotifyEntity xmNotify = new XmNotifyEntity();
        baseModule.init();
        xmNotify.init();

        baseModule.runCameraTick();
        baseModule.pauseShort();
        baseModule.runTokenRefresh();
        baseModule.runCacheRefresh();
        xmNotify.syncVipSettingState();
        xmNotify.refreshAppResult();
        xmNotify.syncCoreAuth();
        xmNotify.refreshChartFeed();
    }

    private void initUtilsSortData() {
        BaseModuleData baseModule = new BaseModuleData();
        XmNotifyEntity xmNotify = new XmNotifyEntity();
        baseModule.init();
        xmNotify.init();

        baseModule.runDetailSync();
        baseModule.runTextSync();
        baseModule.runNotifySync();
        baseModule.runBaseSync();
        baseModule.pauseShort();
        xmNotify.syncChatModule();
        xmNotify.syncVipApi();
        xmNotify.refreshAppChart();
        xmNotify.refreshChartFeed();
    }

    /**
     * Runs last but one in onCreate, just before setupUserSystemDetail.
     */
    private void prepareMainReportCache() {
        AuxMatchData auxMatch = new AuxMatchData();
        XmNotifyEntity xmNotify = new XmNotifyEntity();
        auxMatch.init();
        xmNotify.init();

        auxMatch.renderMatchHtml();
        auxMatch.pluginMatchSync();
        auxMatch.formatMatchText();
        auxMatch.colorMatchLoad();
        xmNotify.syncCoreAuth();
        xmNotify.refreshAdapter();
        xmNotify.syncGroupData();
        xmNotify.syncDeviceInfo();
    }

    /**
     * Uses a GenBrowserData instance separate from the one in startBrowserPluginStatus, so nothing
     * set up here carries over there.
     */
    private void createEntityAppEntity() {
        GenBrowserData genBrowser = new GenBrowserData();
        XmNotifyEntity xmNotify = new XmNotifyEntity();
        genBrowser.init();
        xmNotify.init();

        genBrowser.startBrowserSession();
        genBrowser.loadBrowserPrefs();
        genBrowser.syncBrowserState();
        xmNotify.refreshBrowser();
        xmNotify.refreshAppChart();
        xmNotify.idleTick();
        xmNotify.refreshAdapter();
    }

    /**
     * Runs on every onCreate, every onResume and each action click with the checkbox set.
     */
    private void startBrowserPluginStatus() {
        GenBrowserData genBrowser = new GenBrowserData();
        XmNotifyEntity xmNotify = new XmNotifyEntity();
        genBrowser.init();
        xmNotify.init();

        genBrowser.pingBrowser();
        genBrowser.openBrowserTab();
        genBrowser.runJsonCycle();
        genBrowser.closeBrowserTab();
        genBrowser.resetBrowserCache();
        genBrowser.flushBrowserLog();
        xmNotify.refreshVipHtml();
        xmNotify.refreshAuxClient();
    }
}
