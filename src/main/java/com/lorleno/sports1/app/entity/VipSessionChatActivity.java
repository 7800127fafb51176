/*
 * Shows a screen whose layout and views are all found by resource name at run time. Twelve private
 * helpers each build two entity objects, call init on both, then run a fixed sequence of their
 * methods; onCreate runs all twelve once. An action button reads the text field, checkbox, spinner
 * and radio group, writes a status line, saves type, mode and a timestamp to SharedPreferences,
 * and shows the progress view until a delayed background reset posted to the main thread. onResume
 * reads the saved values back to show the last action, sharing the preferences name with the click
 * handler.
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

public class VipSessionChatActivity extends Activity {
    /**
     * Also run by the action button when the checkbox is ticked and by every onResume, each time
     * on new CoreAuthEntity and XmNotifyEntity objects.
     */
    private void buildPrivacyOrderDetail() {
        CoreAuthEntity authEntity = new CoreAuthEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        // Both init calls come before any other method, the same order every helper here keeps.
        authEntity.init();
        notifyEntity.init();
        authEntity.refreshMatchChain();
        authEntity.refreshHtmlChain();
        authEntity.refreshSnwReport();
        authEntity.pauseAuthG();
        authEntity.refreshMainChain();
        notifyEntity.refreshAppResult();
        notifyEntity.syncProRules();
        notifyEntity.syncModMap();
        notifyEntity.syncNotifyDetail();
    }

    /**
     * Also run by the action button when the checkbox is clear and by the retry button.
     */
    private void fetchDataBrowserList() {
        CoreServerData serverData = new CoreServerData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        serverData.init();
        notifyEntity.init();
        serverData.renderCharts();
        serverData.renderViews();
        serverData.initSystemModule();
        notifyEntity.syncVipSettingState();
        notifyEntity.refreshNotifyList();
        notifyEntity.refreshGraphFeed();
        notifyEntity.syncPlayerInfo();
    }

    /**
     * This and the helpers below it up to applyBaseComponentList are called only from onCreate.
     */
    private void loadImageHelpEntity() {
        AppResultData resultData = new AppResultData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        resultData.init();
        notifyEntity.init();
        resultData.syncDeviceThree();
        resultData.cameraOne();
        resultData.notifyResultTwo();
        resultData.idleThree();
        notifyEntity.syncPlayerStats();
        notifyEntity.syncPluginStatus();
    }

    private void buildStatusGridCache() {
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        AppNotifyEntity appNotifyEntity = new AppNotifyEntity();
        notifyEntity.init();
        appNotifyEntity.init();
        notifyEntity.refreshAppChart();
        notifyEntity.refreshToken();
        notifyEntity.syncVipPlayer();
        notifyEntity.idleWait();
        appNotifyEntity.chainTextB();
        appNotifyEntity.chainPrivacy();
        appNotifyEntity.chainChartA();
    }

    private void attachPayAboutInfo() {
        BaseModuleData moduleData = new BaseModuleData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        moduleData.init();
        notifyEntity.init();
        moduleData.runNotifySync();
        moduleData.runPrivacySync();
        moduleData.runStyleSync();
        moduleData.runCacheRefresh();
        moduleData.spinWait();
        notifyEntity.refreshVipGraph();
        notifyEntity.idleWait();
        notifyEntity.refreshVipHtml();
    }

    private void bindJsonTeamConfig() {
        BaseGroupData groupData = new BaseGroupData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        groupData.init();
        notifyEntity.init();
        groupData.loadGroupConfig();
        groupData.syncGroupState();
        groupData.refreshGroupCache();
        groupData.applyGroupSettings();
        notifyEntity.syncVipPlugin();
        notifyEntity.syncPluginStatus();
    }

    private void applyContactGraphConfig() {
        ExtComponentEntity componentEntity = new ExtComponentEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        componentEntity.init();
        notifyEntity.init();
        componentEntity.prepareChat();
        componentEntity.pauseBriefly();
        componentEntity.processBatch();
        componentEntity.syncPair();
        notifyEntity.syncPlayerSettings();
        notifyEntity.syncVipGraph();
        notifyEntity.idleTick();
        notifyEntity.syncColorData();
    }

    private void loadConfigBaseCache() {
        ModChatData chatData = new ModChatData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        chatData.init();
        notifyEntity.init();
        chatData.runExtDeviceCycle();
        chatData.runSettingsCycle();
        chatData.runGraphCycle();
        chatData.pauseSingle();
        notifyEntity.refreshChartCache();
        notifyEntity.syncPlayerInfo();
        notifyEntity.refreshToken();
        notifyEntity.refreshPlayerLinks();
    }

    private void applyDataWidgetEntity() {
        CoreAdapterEntity adapterEntity = new CoreAdapterEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        adapterEntity.init();
        notifyEntity.init();
        adapterEntity.pauseAdapterA();
        adapterEntity.refreshNotifyEntity();
        adapterEntity.refreshClientData();
        adapterEntity.pauseAdapterI();
        notifyEntity.syncCoreInfo();
        notifyEntity.syncPluginStatus();
        notifyEntity.refreshSplash();
        notifyEntity.refreshDeviceState();
    }

    private void prepareTermsSqlEntity() {
        XmComponentEntity componentEntity = new XmComponentEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        componentEntity.init();
        notifyEntity.init();
        componentEntity.syncClientDeep();
        componentEntity.syncProSettings();
        componentEntity.warmUpPro();
        notifyEntity.refreshNotifyList();
        notifyEntity.idleTock();
        notifyEntity.idleWait();
        notifyEntity.syncCoreAuth();
    }

    private void createListImageInfo() {
        VipGraphEntity graphEntity = new VipGraphEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        graphEntity.init();
        notifyEntity.init();
        graphEntity.refreshModChatGraph();
        graphEntity.loadGenMainGraph();
        graphEntity.scanDeviceGraph();
        graphEntity.loadAppGraph();
        notifyEntity.syncVipApi();
        notifyEntity.refreshGraphFeed();
    }

    private void applyBaseComponentList() {
        AppDetailData detailData = new AppDetailData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        detailData.init();
        notifyEntity.init();
        detailData.syncAuxReportDetail();
        detailData.loadProSettingsDetail();
        detailData.idleEight();
        notifyEntity.syncProSettingFlow();
        notifyEntity.refreshChartFeed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the content view is then left
        // unset and only an error is logged.
        int layoutId = this.getResources().getIdentifier("vip_activity_session_chat", "layout", this.getPackageName());
        if (layoutId != 0) {
            this.setContentView(layoutId);
        } else {

            Log.e("VipSessionChatActivity", "Layout not found: vip_activity_session_chat");
        }

        // A missing intent or extra gives null, which the log and the status view both show as
        // "default".
        final String scene = this.getIntent() != null ? this.getIntent().getStringExtra("scene") : null;
        Log.d("VipSessionChatActivity", "VipSessionChatActivity created, scene=" + (scene != null ? scene : "default"));
        this.buildPrivacyOrderDetail();
        this.fetchDataBrowserList();
        this.loadImageHelpEntity();
        this.buildStatusGridCache();
        this.attachPayAboutInfo();
        this.bindJsonTeamConfig();
        this.applyContactGraphConfig();
        this.loadConfigBaseCache();
        this.applyDataWidgetEntity();
        this.prepareTermsSqlEntity();
        this.createListImageInfo();
        this.applyBaseComponentList();
        // Each id is 0 when the name is not found; the view fields below then stay null, and every
        // later use checks for null.
        final int actionButtonId = this.getResources().getIdentifier("btn_action", "id", this.getPackageName());
        final int statusId = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
        final int progressId = this.getResources().getIdentifier("progress_loading", "id", this.getPackageName());
        final int inputId = this.getResources().getIdentifier("et_input", "id", this.getPackageName());
        final int enableId = this.getResources().getIdentifier("cb_enable", "id", this.getPackageName());
        final int retryButtonId = this.getResources().getIdentifier("btn_retry", "id", this.getPackageName());
        final int typeId = this.getResources().getIdentifier("sp_type", "id", this.getPackageName());
        // Only modeId is not final, as it is read here and nowhere in the listeners, while modeAId
        // and modeBId are compared inside the click handler.
        int modeId = this.getResources().getIdentifier("rg_mode", "id", this.getPackageName());
        final int modeAId = this.getResources().getIdentifier("rb_a", "id", this.getPackageName());
        final int modeBId = this.getResources().getIdentifier("rb_b", "id", this.getPackageName());
        // The casts assume each named view has that widget type.
        final TextView statusView = statusId != 0 ? (TextView) this.findViewById(statusId) : null;
        final View progressView = progressId != 0 ? this.findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) this.findViewById(inputId) : null;
        final CheckBox enableBox = enableId != 0 ? (CheckBox) this.findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) this.findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) this.findViewById(modeId) : null;
        // Posting through a main-looper Handler lets the background thread change views on the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous classes a counter they can change; it is
        // incremented in onClick and read in the posted runnable, both on the main thread.
        final int[] clickSeq = new int[1];
        // Mode 0 is private; onResume opens the same name to read these keys.
        final SharedPreferences prefs = this.getSharedPreferences("VipSessionChatActivity", 0);
        if (statusView != null) {

            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // The selected string of these three fixed entries is what the click handler stores as
            // "type".
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);

        }

        // The listener is set only when both the id resolves and the view exists.
        if (actionButtonId != 0) {
            View actionButton = this.findViewById(actionButtonId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View clicked) {
                        try {
                            // Missing views fall back to "", false and "none", so the status line
                            // and the saved prefs are still written.
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked. A missing
                            // group gives -1. A is tested before B, and any other id leaves "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: with rb_b checked, checkedId equals modeBId and mode
                            // becomes "B"; with nothing checked it stays "none".
                            String mode = "none";
                            if (checkedId == modeAId) {
                                mode = "A";
                            } else if (checkedId == modeBId) {
                                mode = "B";
                            }


                            // The checkbox picks which one of the two helpers runs; exactly one of
                            // them runs per click.
                            if (enabled) {
                                VipSessionChatActivity.this.buildPrivacyOrderDetail();
                            } else {
                                VipSessionChatActivity.this.fetchDataBrowserList();
                            }

                            if (statusView != null) {
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);

                            }

                            if (progressView != null) {

                                progressView.setVisibility(View.VISIBLE);
                            }

                            // apply writes asynchronously; a saved timestamp above 0 makes
                            // onResume show the last action instead of "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Wait a random 200-600 ms in the background, then reset the status on the main thread
                            final int seq = ++clickSeq[0];
                            (new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the delay runs from 200 to
                                        // 599 ms; an interrupt skips the rest of the wait and
                                        // posts at once.
                                        Thread.sleep((long) (200 + (int) (Math.random() * 400.0D)));
                                    } catch (InterruptedException ignored) {
                                    }


                                    // Every click starts its own thread. Only the reset of the
                                    // latest click is applied, so an earlier one leaves the
                                    // status and progress view of a later click alone.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Example: two quick clicks leave clickSeq at 2, so
                                            // the first reset sees seq 1 and returns without
                                            // touching the views.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {

                                                statusView.setText("VipSessionChatActivity ready");

                                            }

                                            if (progressView != null) {

                                                progressView.setVisibility(View.GONE);
                                            }

                                        }
                                    });
                                }
                            })).start();
                        } catch (Exception e) {
                            // Only exceptions thrown on the main thread inside onClick reach this
                            // handler; the started thread is outside it.
                            Log.w("VipSessionChatActivity", "Action failed: " + e.getMessage());
                        }

                    }
                });
            }

        }

        if (retryButtonId != 0) {
            View retryButton = this.findViewById(retryButtonId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View clicked) {
                        try {
                            // Retry leaves clickSeq and the progress view alone, so a pending
                            // reset from an earlier action click still replaces "Retry" with the
                            // ready text.
                            VipSessionChatActivity.this.fetchDataBrowserList();
                            if (statusView != null) {

                                statusView.setText("Retry");

                            }
                        } catch (Exception e) {
                            Log.w("VipSessionChatActivity", "Retry failed: " + e.getMessage());
                        }

                    }
                });
            }

        }
    }

    @Override
    protected void onResume() {
        // onResume also runs after onCreate, so the scene text set there is replaced here when the
        // status view exists.
        super.onResume();

        try {
            // Runs before the prefs are read; an exception from it skips the status update and is
            // only logged.
            this.buildPrivacyOrderDetail();
            SharedPreferences prefs = this.getSharedPreferences("VipSessionChatActivity", 0);
            // Example: after one click with type "beta" and mode "A" at time T, the status reads
            // "last=T type=beta mode=A"; with no saved click it reads "idle".
            long lastActionTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id is looked up again here, as onCreate kept the view only in its own locals.
            int statusId = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
            TextView statusView = statusId != 0 ? (TextView) this.findViewById(statusId) : null;
            if (statusView != null) {

                statusView.setText(lastActionTs > 0L ? "last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("VipSessionChatActivity", "onResume action failed: " + e.getMessage());
        }

    }
}
