/*
 * Builds a screen from a layout looked up by name at runtime, runs a fixed series of private
 * helper routines, and wires an action button and a retry button that are also found by resource
 * name. Each helper creates its own objects, so the helpers share no state with each other or with
 * the activity. The action button reads the text field, checkbox, spinner and radio group, and
 * picks one of two helpers based on the checkbox. It then saves the chosen type, mode and time to
 * private SharedPreferences and shows a progress view, which a background thread later hides.
 * onResume reruns one helper and shows the saved values.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class ExtSortScoreActivity extends Activity {
    /**
     * Every helper in this class has the same shape: build two new objects, call init on each
     * before any other method, then run a fixed sequence of their methods. No reference is kept
     * after return. Only loadColorContactList and initBrowserColorList are called anywhere other
     * than onCreate.
     */
    private void applyBrowserAudioData() {
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        AppNotifyEntity appNotifyEntity = new AppNotifyEntity();
        aliCloudObjectStorage.init();
        appNotifyEntity.init();
        aliCloudObjectStorage.syncProSettingFlow();
        aliCloudObjectStorage.syncVipSetting();
        aliCloudObjectStorage.refreshColorTheme();
        aliCloudObjectStorage.refreshAuxClient();
        aliCloudObjectStorage.idleTick();
        aliCloudObjectStorage.syncChatModule();
        appNotifyEntity.chainHtmlA();
        appNotifyEntity.idleFour();
        appNotifyEntity.chainNotifyB();
    }

    private void attachCameraOrderCache() {
        XmGroupData groupData = new XmGroupData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        groupData.init();
        aliCloudObjectStorage.init();
        groupData.sleepShort();
        groupData.pingServer();
        groupData.waitComponent();
        groupData.bindComponent();
        aliCloudObjectStorage.syncProSettingFlow();
        aliCloudObjectStorage.syncPlayerSettings();
        aliCloudObjectStorage.syncVipPlayer();
    }

    private void attachExtensionGuideCache() {
        VipHtmlData htmlData = new VipHtmlData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        htmlData.init();
        aliCloudObjectStorage.init();
        htmlData.refreshCoreHtml();
        htmlData.loadAppDetail();
        htmlData.drainXmComponent();
        aliCloudObjectStorage.idleWait();
        aliCloudObjectStorage.refreshPlayerBundle();
        aliCloudObjectStorage.syncProSettingFlow();
    }

    private void attachGraphCameraData() {
        AuxHomeEntity homeEntity = new AuxHomeEntity();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        homeEntity.init();
        aliCloudObjectStorage.init();
        homeEntity.deviceStatusPair();
        homeEntity.cacheDrainPair();
        homeEntity.baseEntityTrigger();
        aliCloudObjectStorage.refreshColorTheme();
        aliCloudObjectStorage.refreshCacheCard();
        aliCloudObjectStorage.syncMainConfig();
        aliCloudObjectStorage.idleTick();
    }

    private void attachLoginLayoutList() {
        ModMapData mapData = new ModMapData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        mapData.init();
        aliCloudObjectStorage.init();
        mapData.runChartMapCycle();
        mapData.runMainMapCycle();
        mapData.runPlayerMapCycle();
        mapData.runMainMapSync();
        mapData.pauseFiveBeats();
        mapData.runDeviceMapCycle();
        aliCloudObjectStorage.refreshAppResult();
        aliCloudObjectStorage.refreshVipHtml();
        aliCloudObjectStorage.idleTock();
    }

    private void fetchPrivacyViewData() {
        AppListData listData = new AppListData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        listData.init();
        aliCloudObjectStorage.init();
        listData.delayRound();
        listData.homeChain();
        listData.pauseBriefly();
        listData.resetSettingsChain();
        aliCloudObjectStorage.refreshToken();
        aliCloudObjectStorage.syncProRules();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button, so it can run many times in one activity lifetime.
     */
    private void initBrowserColorList() {
        AppDetailData detailData = new AppDetailData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        detailData.init();
        aliCloudObjectStorage.init();
        detailData.refreshColorDetail();
        detailData.loadVipSqlDetail();
        detailData.loadChartDetail();
        detailData.idleSix();
        detailData.reloadDetailPlayer();
        aliCloudObjectStorage.refreshColorTheme();
        aliCloudObjectStorage.refreshPlayerLinks();
    }

    /**
     * Called from onCreate, from every onResume (including the one that directly follows
     * onCreate), and from the action button when the checkbox is checked.
     */
    private void loadColorContactList() {
        CoreHtmlEntity advertSwitch = new CoreHtmlEntity();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        advertSwitch.init();
        aliCloudObjectStorage.init();
        advertSwitch.resetPendingQueue();
        advertSwitch.waitBriefly();
        advertSwitch.updateChartDetails();
        aliCloudObjectStorage.refreshToken();
        aliCloudObjectStorage.refreshAdapter();
        aliCloudObjectStorage.syncProSettingFlow();
        aliCloudObjectStorage.refreshProLocation();
    }

    private void refreshChartLogEntity() {
        CoreAuthEntity advertCycle = new CoreAuthEntity();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        advertCycle.init();
        aliCloudObjectStorage.init();
        advertCycle.refreshInfoChain();
        advertCycle.refreshApiChain();
        advertCycle.pauseAuthF();
        advertCycle.refreshNotifyAndList();
        aliCloudObjectStorage.syncProSetting();
        aliCloudObjectStorage.refreshCacheCard();
    }

    private void setupMediaTextDetail() {
        AuxClientData clientData = new AuxClientData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        clientData.init();
        aliCloudObjectStorage.init();
        clientData.runChatChain();
        clientData.runNotifyFetch();
        clientData.runMainSync();
        clientData.runSettingSync();
        clientData.pauseTwo();
        clientData.flushMediaCache();
        aliCloudObjectStorage.idleWait();
        aliCloudObjectStorage.refreshBrowser();
        aliCloudObjectStorage.syncCoreInfo();
    }

    private void startSocketContactInfo() {
        VipPluginEntity xmKfData = new VipPluginEntity();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        xmKfData.init();
        aliCloudObjectStorage.init();
        xmKfData.runChartOnceFlow();
        xmKfData.runAuthDoubleFlow();
        xmKfData.runGraphFlow();
        aliCloudObjectStorage.syncVipPlayer();
        aliCloudObjectStorage.refreshAppResult();
        aliCloudObjectStorage.refreshProLocation();
    }

    private void updateConfigCacheCache() {
        VipSettingData settingData = new VipSettingData();
        XmNotifyEntity aliCloudObjectStorage = new XmNotifyEntity();
        settingData.init();
        aliCloudObjectStorage.init();
        settingData.composeText();
        settingData.openBrowserSettings();
        settingData.resetDefaults();
        aliCloudObjectStorage.refreshToken();
        aliCloudObjectStorage.refreshGraphFeed();
        aliCloudObjectStorage.refreshAuxClient();
        aliCloudObjectStorage.idleTick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Resolve layout id dynamically: ext_activity_sort_score
        int lid = getResources().getIdentifier("ext_activity_sort_score", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name; in that case no content view is
        // set, and every view used later is either skipped or null-checked before use.
        if (lid != 0) setContentView(lid);
        else Log.e("ExtSortScoreActivity", "Layout not found: ext_activity_sort_score");
        
        // Handle intent data if any
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtSortScoreActivity", "ExtSortScoreActivity created, scene=" + 
            (scene != null ? scene : "default"));

        // All twelve helpers run synchronously on the main thread before any view is wired. An
        // exception from any of them leaves onCreate, unlike the helper calls in the listeners and
        // onResume, which sit inside try/catch.
        loadColorContactList();
        initBrowserColorList();
        attachExtensionGuideCache();
        setupMediaTextDetail();
        attachLoginLayoutList();
        startSocketContactInfo();
        updateConfigCacheCache();
        fetchPrivacyViewData();
        applyBrowserAudioData();
        attachGraphCameraData();
        refreshChartLogEntity();
        attachCameraOrderCache();

        // Resolve view ids
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the group's checked id. A missing name gives 0,
        // which never equals View.NO_ID (-1), so with nothing checked the mode stays "none".
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are final so the anonymous listeners and runnables below can capture them.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pbLoading = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText etInput = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cbEnable = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Posting through a main-looper Handler lets the worker thread hand view updates back to
        // the UI thread, where views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array acts as a mutable counter that the captured final locals can share.
        // It is incremented in onClick and read in the posted runnable, both on the main thread.
        final int[] clickSeq = new int[1];
        // The same preferences name is read back in onResume, so the keys written here feed that
        // screen.
        final android.content.SharedPreferences sp = getSharedPreferences("ExtSortScoreActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // Because onResume runs right after onCreate, it replaces this text with either the
            // saved values or "idle" before the screen is shown.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // With an adapter set, the spinner reports one of these three strings as its selected
            // item; typeVal falls back to "none" only when the spinner is absent or has no
            // selection.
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
                        // Any runtime exception in this block is logged and swallowed. If a helper
                        // throws, the status, progress view and preferences are left untouched for
                        // that click.
                        try {
                            // A missing text field gives an empty input, so the status shows
                            // "Action: " followed directly by " enable=...".
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String typeVal = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String modeVal = "none";
                            // If the checked id equals rbAId the mode is "A"; if it equals rbBId
                            // it is "B". Any other value, including NO_ID when nothing is checked
                            // or the group is missing, keeps "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) modeVal = "A";
                            else if (checkedId == rbBId) modeVal = "B";
                            // A missing checkbox counts as unchecked, so initBrowserColorList
                            // runs.
                            if (enable) {
                                loadColorContactList();
                            } else {
                                initBrowserColorList();
                            }
                            // For example, input "x", checkbox checked, spinner on "beta" and the
                            // first radio button checked gives "Action: x enable=true type=beta
                            // mode=A".
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + typeVal + " mode=" + modeVal);
                            if (pbLoading != null) pbLoading.setVisibility(View.VISIBLE);
                            // apply() writes in the background. The timestamp is in milliseconds,
                            // and any non-zero value makes onResume show the stored pair instead
                            // of "idle".
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulate async loading and then hide progress
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay runs from 200 to 599 ms, since (int)(random * 400)
                                    // gives 0..399. An interrupt only shortens the wait; the reset
                                    // is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops the reset when a newer click has started, so
                                            // the progress view stays visible until the newest
                                            // delay ends.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ExtSortScoreActivity ready");
                                            if (pbLoading != null) pbLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // getMessage() may be null, in which case the log reads "Action
                            // failed: null".
                            Log.w("ExtSortScoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry does not touch the click counter or the progress view. A reset still pending from
        // an earlier action click will later overwrite "Retry" with the ready text.
        if (btnRetryId != 0) {
            View b = findViewById(btnRetryId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initBrowserColorList();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtSortScoreActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Helper failures here are caught and logged, so resuming never fails because of them.
        try {
            loadColorContactList();
            android.content.SharedPreferences sp = getSharedPreferences("ExtSortScoreActivity", MODE_PRIVATE);
            // A default of 0 marks that no action click has ever been saved. A stored 1234 with
            // beta and A would show "last=1234 type=beta mode=A".
            long last = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because the references captured in onCreate are locals
            // and not reachable from here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) tvStatus.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("ExtSortScoreActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
