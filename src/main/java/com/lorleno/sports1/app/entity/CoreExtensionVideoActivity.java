/*
 * Drives a status screen found by resource name, where each view may be missing and is
 * null-checked before use. onCreate runs all eleven private helper routines once, then wires an
 * action button and a retry button. onResume reruns bindExtensionSettingConfig and displays the
 * last saved action. Each helper creates two new objects, calls init on both, then runs a fixed
 * list of their methods, and stores nothing in the activity. The action click saves its selections
 * to a private preferences file named after the class and starts a worker that, after a random
 * delay, resets the status only if no later click has happened.
 */
package com.lorleno.sports1.app.entity;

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
 * Has no fields: the listeners share state through final locals captured in onCreate and through
 * the preferences file.
 */
public class CoreExtensionVideoActivity extends Activity {
    /**
     * Called just once, from onCreate, third in its sequence.
     */
    private void applySqlMatchList() {
        AuxHomeEntity debugClientInfo = new AuxHomeEntity();
        XmNotifyEntity debugFreePlayer = new XmNotifyEntity();
        debugClientInfo.init();
        debugFreePlayer.init();
        debugClientInfo.queryVipRecords();
        debugClientInfo.viewRefreshPair();
        debugClientInfo.relayChatUpdate();
        debugClientInfo.dispatchCameraSync();
        debugClientInfo.mainDataRelay();
        debugFreePlayer.refreshModMap();
        debugFreePlayer.refreshAppResult();
        debugFreePlayer.syncPlayerStats();
    }

    /**
     * Reached from onCreate, from every onResume, and from the action click when the checkbox is
     * ticked, so a first launch runs it at least twice.
     */
    private void bindExtensionSettingConfig() {
        VipPlayerEntity debugRemotePlayer = new VipPlayerEntity();
        XmNotifyEntity debugCamera = new XmNotifyEntity();
        debugRemotePlayer.init();
        debugCamera.init();
        debugRemotePlayer.refreshPlayerState();
        debugRemotePlayer.syncPlayerQueue();
        debugRemotePlayer.pausePlayerTick();
        debugCamera.refreshVipHtml();
        debugCamera.syncPlayerInfo();
        debugCamera.syncProSetting();
    }

    private void buildBaseServerStatus() {
        VipSessionData debugInfoModule = new VipSessionData();
        XmNotifyEntity debugList = new XmNotifyEntity();
        debugInfoModule.init();
        debugList.init();
        debugInfoModule.adaptCoreAdapters();
        debugInfoModule.prefetchData();
        debugInfoModule.invokeVipApi();
        debugInfoModule.tickOnce();
        debugList.idleStep();
        debugList.idleSpin();
        debugList.syncAuxPlugin();
        debugList.refreshProLocation();
    }

    private void buildProfileChartConfig() {
        GenTokenEntity debugClientModuleInfo = new GenTokenEntity();
        XmNotifyEntity debugProxyData = new XmNotifyEntity();
        debugClientModuleInfo.init();
        debugProxyData.init();
        debugClientModuleInfo.runSettingStage();
        debugClientModuleInfo.runCameraStage();
        debugClientModuleInfo.runListStage();
        debugClientModuleInfo.runDeviceStage();
        debugProxyData.refreshAppChart();
        debugProxyData.refreshPlayerLinks();
        debugProxyData.refreshCacheCard();
    }

    private void prepareNotifyToolsConfig() {
        GenBrowserData debugComponentInfo = new GenBrowserData();
        XmNotifyEntity debugClientLocation = new XmNotifyEntity();
        debugComponentInfo.init();
        debugClientLocation.init();
        debugComponentInfo.runBrowserStage();
        debugComponentInfo.runComponentCycle();
        debugComponentInfo.pauseBrowserBrief();
        debugComponentInfo.syncBrowserState();
        debugComponentInfo.resetBrowserCache();
        debugClientLocation.syncCoreInfo();
        debugClientLocation.syncDeviceInfo();
        debugClientLocation.syncChatModule();
    }

    /**
     * Uses its own new AuxChatEntity, separate from the one startFontMatchConfig creates, so the
     * two calls never share an instance.
     */
    private void renderImageFontData() {
        AuxChatEntity debugClientInfo = new AuxChatEntity();
        XmNotifyEntity debugClientBrowser = new XmNotifyEntity();
        debugClientInfo.init();
        debugClientBrowser.init();
        debugClientInfo.runServerSync();
        debugClientInfo.syncAdapterTwice();
        debugClientInfo.syncChartTwice();
        debugClientInfo.syncDeviceTwice();
        debugClientInfo.pauseOne();
        debugClientBrowser.refreshGroupMain();
        debugClientBrowser.idleStep();
        debugClientBrowser.refreshSplash();
    }

    private void startFontMatchConfig() {
        AuxChatEntity debugServerClient = new AuxChatEntity();
        XmNotifyEntity debugAuxGroup = new XmNotifyEntity();
        debugServerClient.init();
        debugAuxGroup.init();
        debugServerClient.runModSystemSync();
        debugServerClient.syncClientTwice();
        debugServerClient.runTokenSync();
        debugServerClient.pauseFive();
        debugServerClient.runResultSync();
        debugServerClient.runReportSync();
        debugAuxGroup.idleTock();
        debugAuxGroup.syncVipApi();
        debugAuxGroup.refreshAuxClient();
    }

    /**
     * Also the fallback for an unticked or absent checkbox and the whole work of the retry button.
     * All its callers run on the main thread.
     */
    private void startHtmlChartCache() {
        GenColorData debugDeviceInfo = new GenColorData();
        XmNotifyEntity debugPlayerInfo = new XmNotifyEntity();
        debugDeviceInfo.init();
        debugPlayerInfo.init();
        debugDeviceInfo.runColorStage();
        debugDeviceInfo.syncColorCache();
        debugDeviceInfo.runSqlCycle();
        debugPlayerInfo.refreshAppChart();
        debugPlayerInfo.syncGenMain();
        debugPlayerInfo.syncAuxPlugin();
    }

    private void syncApiPrivacyDetail() {
        CoreHtmlEntity debugProxyModule = new CoreHtmlEntity();
        XmNotifyEntity debugInfoPlayer = new XmNotifyEntity();
        debugProxyModule.init();
        debugInfoPlayer.init();
        debugProxyModule.restorePlayerPlaylist();
        debugProxyModule.syncClientSnapshot();
        debugProxyModule.delayBrief();
        debugInfoPlayer.syncVipPlugin();
        debugInfoPlayer.syncPluginStatus();
        debugInfoPlayer.syncVipApi();
        debugInfoPlayer.syncProSetting();
    }

    /**
     * Called only from onCreate. Its BaseGroupData is a fresh instance, distinct from the one in
     * updateWidgetGraphInfo.
     */
    private void updateCommonEntityDetail() {
        BaseGroupData debugClientSource = new BaseGroupData();
        XmNotifyEntity debugDeviceMgr = new XmNotifyEntity();
        debugClientSource.init();
        debugDeviceMgr.init();
        debugClientSource.refreshGroupCache();
        debugClientSource.syncGroupSettings();
        debugClientSource.loadGroupDetail();
        debugClientSource.pauseGroupShort();
        debugClientSource.syncGroupPlayer();
        debugDeviceMgr.refreshModMap();
        debugDeviceMgr.refreshProLocation();
        debugDeviceMgr.syncDeviceInfo();
        debugDeviceMgr.refreshBrowser();
    }

    private void updateWidgetGraphInfo() {
        BaseGroupData debugClientPlugin = new BaseGroupData();
        XmNotifyEntity debugProxyCache = new XmNotifyEntity();
        debugClientPlugin.init();
        debugProxyCache.init();
        debugClientPlugin.refreshGroupWidget();
        debugClientPlugin.renderGroupView();
        debugClientPlugin.pauseGroupShort();
        debugProxyCache.syncProSetting();
        debugProxyCache.syncVipApi();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set layout
        int layoutRes = getResources().getIdentifier(
            "core_activity_extension_video", "layout", getPackageName());
        // A layout id of 0 means no layout by that name, so setContentView is skipped. Every
        // findViewById below then returns null and no click listener is attached.
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            Log.e("CoreExtensionVideoActivity", "Layout not found: core_activity_extension_video");
        }

        // Parse intent scene
        String scene = null;
        // With no "scene" extra the value stays null and is shown as "default" in the log and the
        // status view.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreExtensionVideoActivity", "CoreExtensionVideoActivity created, scene="
            + (scene != null ? scene : "default"));

        // Run the local entity routines
        bindExtensionSettingConfig();
        startHtmlChartCache();
        applySqlMatchList();
        startFontMatchConfig();
        syncApiPrivacyDetail();
        renderImageFontData();
        prepareNotifyToolsConfig();
        updateCommonEntityDetail();
        buildBaseServerStatus();
        updateWidgetGraphInfo();
        buildProfileChartConfig();

        // Find common views
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A missing id name gives 0 and leaves the view null. When found, each view is expected to
        // be of the cast widget type.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp2 = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // The worker thread cannot update views, so it hands the status reset to the main looper
        // through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A single-element array lets the anonymous listeners bump a counter captured from
        // onCreate. It stores the latest click number and is only touched on the main thread.
        final int[] clickSeq = new int[1];
        // Preferences file named after the class, shared between the action click, which writes
        // it, and onResume, which reads it.
        final SharedPreferences sp = getSharedPreferences("CoreExtensionVideoActivity", MODE_PRIVATE);

        // Initialize UI state
        if (tv != null) tv.setText(scene != null ? scene : "default");
        // Fills the spinner with three fixed labels, so a present spinner reports "alpha" until
        // the user picks another.
        if (sp2 != null) {
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp2.setAdapter(adapter);
        }

        // Primary action button
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Both a missing and an empty input field produce "" here.
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            // Falls back to "none" when the spinner is absent or has no selected
                            // item.
                            String selected = (sp2 != null && sp2.getSelectedItem() != null) ? sp2.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // With no radio group or none checked, checkedId is -1.
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // Call distinct entity methods per state
                            if (checked) {
                                // The checkbox state chooses between the two helpers, and a
                                // missing checkbox counts as unchecked, so startHtmlChartCache
                                // runs then.
                                bindExtensionSettingConfig();
                            } else {
                                startHtmlChartCache();
                            }

                            // Update status
                            if (tv != null) tv.setText("Action: " + input + " enable=" + checked + " type=" + selected + " mode=" + mode);

                            // Show transient progress
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // Persist last action
                            sp.edit().putString("last_type", selected).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Random delay on a worker thread, then UI update
                            final int seq = ++clickSeq[0];
                            // Each click gets the next sequence number before its thread starts.
                            // With clicks numbered 1 and 2 in quick succession, clickSeq[0] is 2
                            // when the first callback runs, so only the second callback resets the
                            // status and hides the progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The random part is 0 to 399, giving a total delay of 200
                                        // to 599 ms.
                                        Thread.sleep(200 + (int)(Math.random()*400));
                                    } catch (InterruptedException ignored) {}
                                    // If the sleep is interrupted, the exception is dropped and
                                    // the reset is still posted.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A callback from an older click returns here without
                                            // touching any view.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("CoreExtensionVideoActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // Exceptions are logged by message only. Work done before the failure,
                            // such as the helper call or the preference write, stays in effect.
                            Log.w("CoreExtensionVideoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the unchecked-path helper and labels the status "Retry". It
                            // neither saves preferences, shows progress nor advances the click
                            // counter.
                            startHtmlChartCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreExtensionVideoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exceptions from the helper or the lookups are logged here, so they never propagate out
        // of onResume.
        try {
            // Reapply extension settings when returning
            bindExtensionSettingConfig();

            // Restore shared preference state
            SharedPreferences sp = getSharedPreferences("CoreExtensionVideoActivity", MODE_PRIVATE);
            // Defaults to 0 when no action has been saved yet, which leads to the "idle" text.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                if (lastTs > 0) {
                    // Since onResume runs after onCreate, this overwrites the scene text on every
                    // launch, e.g. "last=<millis> type=beta mode=none" after an action with no
                    // radio button checked.
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("CoreExtensionVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
