/*
 * Builds a screen from a layout resolved by name at runtime, runs eight private helper routines,
 * then wires an action button and a retry button found by resource name. Each helper builds its
 * own objects, so the helpers share no state. The action button reads the form views, runs one of
 * two helpers depending on the checkbox, stores type, mode and time in private SharedPreferences,
 * and shows a progress view that a worker thread hides after a random delay. onResume runs one
 * helper again and displays the stored values.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class ExtTeamDataActivity extends Activity {
    /**
     * Like every helper here, this creates two new objects and calls init on each before the rest
     * of its fixed call sequence, keeping no reference after return. It is called from onCreate,
     * from the action button when the checkbox is unchecked or missing, and from the retry button.
     */
    private void applyPluginDbEntity() {
        VipHtmlData htmlData = new VipHtmlData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        htmlData.init();
        aliCloudObjectStorage.init();
        htmlData.refreshPluginDb();
        htmlData.pollGenToken();
        htmlData.chainXmChart();
        htmlData.pullAuxReport();
        htmlData.pullPluginStatus();
        aliCloudObjectStorage.syncPluginStatus();
        aliCloudObjectStorage.syncPlayerInfo();
        aliCloudObjectStorage.syncChatModule();
    }

    private void attachDataCameraStatus() {
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        AppNotifyEntity appNotifyEntity = new AppNotifyEntity();
        aliCloudObjectStorage.init();
        appNotifyEntity.init();
        aliCloudObjectStorage.refreshVipHtml();
        aliCloudObjectStorage.refreshGenMain();
        aliCloudObjectStorage.refreshColorTheme();
        aliCloudObjectStorage.refreshCameraStatus();
        appNotifyEntity.chainChartA();
        appNotifyEntity.chainPrivacy();
        appNotifyEntity.chainTextB();
        appNotifyEntity.pulseCoreServer();
    }

    /**
     * Of the helpers, only applyPluginDbEntity and createBrowserLoginEntity are called outside
     * onCreate; this one and the other five run once per creation.
     */
    private void bindDataEditCache() {
        AuxReportData reportData = new AuxReportData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        reportData.init();
        aliCloudObjectStorage.init();
        reportData.chatStage();
        reportData.pulseBaseEntities();
        reportData.privacyPulse();
        aliCloudObjectStorage.refreshVipGraph();
        aliCloudObjectStorage.refreshGroupMain();
        aliCloudObjectStorage.refreshAuxClient();
        aliCloudObjectStorage.refreshProLocation();
    }

    /**
     * Called from onCreate, from every onResume (including the first one right after creation),
     * and from the action button when the checkbox is checked.
     */
    private void createBrowserLoginEntity() {
        AuxReportData reportData = new AuxReportData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        reportData.init();
        aliCloudObjectStorage.init();
        reportData.bindAdapterStage();
        reportData.playerStage();
        reportData.mainPulse();
        reportData.chatStage();
        aliCloudObjectStorage.syncModMap();
        aliCloudObjectStorage.syncCoreInfo();
    }

    private void prepareInfoHelperData() {
        AuxCameraData cameraData = new AuxCameraData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        cameraData.init();
        aliCloudObjectStorage.init();
        cameraData.loadInfoHelper();
        cameraData.syncHelperState();
        cameraData.runHelperBatch();
        cameraData.resetHelperCache();
        cameraData.pingHelperService();
        cameraData.flushHelperData();
        aliCloudObjectStorage.syncPluginStatus();
        aliCloudObjectStorage.refreshPlayerLinks();
        aliCloudObjectStorage.refreshBrowser();
        aliCloudObjectStorage.refreshAdapter();
    }

    private void renderCorePrivacyInfo() {
        AuxReportData reportData = new AuxReportData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        reportData.init();
        aliCloudObjectStorage.init();
        reportData.idleStageF();
        reportData.authStage();
        reportData.pulseBaseEntities();
        reportData.styleStage();
        reportData.playerStage();
        reportData.settingPulse();
        aliCloudObjectStorage.refreshAdapter();
        aliCloudObjectStorage.syncMainConfig();
    }

    private void setupDeviceLocationInfo() {
        AuxHomeEntity homeEntity = new AuxHomeEntity();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        homeEntity.init();
        aliCloudObjectStorage.init();
        homeEntity.spinFourTimes();
        homeEntity.viewRefreshPair();
        homeEntity.notifyCacheBatch();
        homeEntity.mainDataRelay();
        homeEntity.relayChatUpdate();
        aliCloudObjectStorage.syncGenMain();
        aliCloudObjectStorage.refreshColorTheme();
    }

    private void updatePlayerTextStatus() {
        AppDetailData detailData = new AppDetailData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        detailData.init();
        aliCloudObjectStorage.init();
        detailData.refreshXmViewDetail();
        detailData.loadProSettingsDetail();
        detailData.loadPlayerDetail();
        detailData.loadCacheDetail();
        aliCloudObjectStorage.refreshAuxClient();
        aliCloudObjectStorage.refreshColorTheme();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Resolve layout id dynamically: ext_activity_team_data
        int lid = getResources().getIdentifier("ext_activity_team_data", "layout", getPackageName());
        // A 0 id means the layout name is missing; no content view is set, and all later view use
        // is guarded by id or null checks.
        if (lid != 0) setContentView(lid);
        else Log.e("ExtTeamDataActivity", "Layout not found: ext_activity_team_data");
        
        // Handle intent data if any
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtTeamDataActivity", "ExtTeamDataActivity created, scene=" + 
            (scene != null ? scene : "default"));

        // These eight calls run synchronously on the main thread and outside any try/catch, so an
        // exception in one aborts onCreate before the buttons are wired.
        createBrowserLoginEntity();
        applyPluginDbEntity();
        renderCorePrivacyInfo();
        updatePlayerTextStatus();
        prepareInfoHelperData();
        bindDataEditCache();
        attachDataCameraStatus();
        setupDeviceLocationInfo();

        // Resolve view ids
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // A missing radio button name gives 0, which never matches View.NO_ID (-1), so with
        // nothing checked the mode stays "none".
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pbLoading = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText etInput = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cbEnable = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A single-element array serves as a counter that both the listener and the posted
        // runnable can change; both run on the main thread.
        final int[] clickSeq = new int[1];
        final android.content.SharedPreferences sp = getSharedPreferences("ExtTeamDataActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // onResume runs directly after this and replaces the text with the stored values or
            // "idle".
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            String[] types = new String[] { "alpha", "beta", "gamma" };
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exceptions are logged and swallowed; a failing helper skips the status
                        // update, the progress view and the save for that click.
                        try {
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String typeVal = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String modeVal = "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: a checked id equal to rbBId gives mode "B"; no selection
                            // (NO_ID) or a missing group leaves "none".
                            if (checkedId == rbAId) modeVal = "A";
                            else if (checkedId == rbBId) modeVal = "B";
                            // A missing checkbox reads as unchecked, which selects
                            // applyPluginDbEntity.
                            if (enable) {
                                createBrowserLoginEntity();
                            } else {
                                applyPluginDbEntity();
                            }
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + typeVal + " mode=" + modeVal);
                            if (pbLoading != null) pbLoading.setVisibility(View.VISIBLE);
                            // The keys and the preferences name match what onResume reads. A
                            // non-zero millisecond timestamp switches its display from "idle" to
                            // the stored pair.
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Numbering each click lets a delayed reset recognise that a newer
                            // click has started. With two quick clicks, only the second click's
                            // runnable passes the check below.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The sleep lasts 200 to 599 ms. On interruption the wait ends
                                    // early and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // View changes are handed to the main-looper handler because
                                    // this code runs on a worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Ignores resets from older clicks, so the progress
                                            // view stays visible while a newer delay is still
                                            // running.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ExtTeamDataActivity ready");
                                            if (pbLoading != null) pbLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ExtTeamDataActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View b = findViewById(btnRetryId);
            if (b != null) {
                // Retry leaves the counter and progress view as they are. A pending reset from an
                // earlier action click can later replace "Retry" with the ready text.
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyPluginDbEntity();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtTeamDataActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Failures from the helper or the view lookup are logged rather than propagated, so
        // resuming continues.
        try {
            createBrowserLoginEntity();
            android.content.SharedPreferences sp = getSharedPreferences("ExtTeamDataActivity", MODE_PRIVATE);
            // 0 is the value when no click has been saved, which shows "idle". Otherwise, for
            // example, "last=1234 type=alpha mode=none".
            long last = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is found again because onCreate's captured references are local to it.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) tvStatus.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("ExtTeamDataActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
