/*
 * A screen that inflates its layout and looks up each control by resource name, so a control
 * missing from the layout is skipped rather than failing. onCreate runs twelve setup helpers in a
 * fixed order. Each helper creates a new entity plus an XmNotifyEntity, calls init() on both, then
 * runs a fixed list of their methods. The action button reads the optional inputs, reruns one of
 * two helpers, shows a summary and stores type, mode and time in private preferences, then clears
 * its busy state after a short background delay. onResume reads those preferences back into the
 * status line.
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

public class AppExtensionChartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is resolved by name at run time; getIdentifier returns 0 when no such layout
        // exists, and then no content is set but the rest of onCreate still runs.
        int resId = getResources().getIdentifier("app_activity_extension_chart", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("AppExtensionChartActivity", "Layout not found: " + "app_activity_extension_chart");
        }

        // The scene extra may be absent; null is shown as "default" both in the log and in the
        // status line below.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppExtensionChartActivity", "AppExtensionChartActivity created, scene=" + (scene != null ? scene : "default"));

        // Setup runs before any view lookup, in this order; fetchStatusBaseData alone drives the
        // AppChartEntity.syncResultData chain, including eight applyProSql calls.
        applyConfigFontStatus();
        fetchStatusBaseData();
        initSplashManagerConfig();
        initAudioEntityDetail();
        renderUtilsPayStatus();
        applyAdapterSqlData();
        syncConfigLayoutList();
        createNetworkApiList();
        initGroupChartStatus();
        processTokenModelDetail();
        setupEditLoginInfo();
        attachDbAppEntity();

        // 初始化视图与事件 ids
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idText = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());

        // An id of 0 means the control is not in the layout and the view is then null; each later
        // use of these views checks for null.
        TextView tvStatus = idText != 0 ? (TextView) findViewById(idText) : null;
        View progressBar = idProgress != 0 ? findViewById(idProgress) : null;
        // additional controls, used where present in the layout
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        final EditText etInput = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cbEnable = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        RadioGroup rgMode = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;
        // A Handler on the main looper lets the worker thread below hand UI updates back to the
        // main thread, where views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a counter captured as a final
        // reference; it is only read and written on the main thread.
        final int[] clickSeq = new int[1];
        // Mode 0 is Context.MODE_PRIVATE; onResume opens the same file name and reads the same
        // keys.
        final SharedPreferences sp = getSharedPreferences("AppExtensionChartActivity", 0);

        // 初始化页面状态
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // setup spinner adapter (if available)
        if (spType != null) {
            // Three fixed choices; the selected string becomes the type recorded on each click.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // All button wiring is skipped when btn_action is absent, so the inputs are then never
        // read.
        if (idBtn != 0) {
            View btnAction = findViewById(idBtn);
            if (btnAction != null) {
                final EditText et = etInput;
                final CheckBox cb = cbEnable;
                final Spinner spTypeFinal = spType;
                final RadioGroup rgFinal = rgMode;
                final TextView status = tvStatus;
                final View progress = progressBar;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // gather inputs (best-effort)
                            String in = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // Falls back to "none" when there is no spinner or nothing is
                            // selected.
                            String type = (spTypeFinal != null && spTypeFinal.getSelectedItem() != null) ? spTypeFinal.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // View.NO_ID is -1, so with no group or no checked button neither id
                            // matches and mode stays "none".
                            int checked = rgFinal != null ? rgFinal.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == idRbA) mode = "A";
                            else if (checked == idRbB) mode = "B";

                            // The checkbox picks which setup chain reruns: the ProSettingEntity
                            // chain when checked, the AppChartEntity chain otherwise.
                            if (enabled) applyConfigFontStatus(); else fetchStatusBaseData();
                            if (status != null) status.setText("Action: " + in + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // Progress stays visible until the delayed completion for the latest
                            // click hides it.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // lightweight persistent record of last action (store relevant fields)
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulated async finish after a random delay
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 ms plus under 400 ms, so about 200 to 600
                                    // ms; an interrupt just ends the wait early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the newest click may finish. After two quick
                                            // clicks seq is 1 and 2, so the first completion sees
                                            // clickSeq[0] = 2 and returns, and status and progress
                                            // change once, for the second.
                                            if (seq != clickSeq[0]) return;
                                            if (status != null) status.setText("AppExtensionChartActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from gathering input, the setup chain or saving
                            // preferences is logged here and not rethrown.
                            Log.w("AppExtensionChartActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 事件处理: 本地控件点击响应
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                final TextView status = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // simple retry: refresh and update status
                            fetchStatusBaseData();
                            // Retry reruns the AppChartEntity chain regardless of the checkbox and
                            // leaves the progress view as it is.
                            if (status != null) status.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppExtensionChartActivity", "Retry failed: " + e.getMessage());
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
            // lightweight refresh: restore last known data best-effort
            applyConfigFontStatus();
            // Reads the same file and keys the click handler writes; the defaults of 0 and empty
            // strings apply until a click has been saved.
            SharedPreferences spr = getSharedPreferences("AppExtensionChartActivity", 0);
            long last = spr.getLong("last_action_ts", 0);
            String t = spr.getString("last_type", "");
            String m = spr.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tvStatus != null) {
                // 利用 last (类型/模式) 恢复一个合适的状态行
                String summary = last > 0 ? ("last=" + last + " type=" + t + " mode=" + m) : "idle";
                // last is the raw millisecond timestamp, and 0 means nothing saved, giving "idle".
                // Because onResume follows onCreate on each launch, this replaces the scene text
                // set there.
                tvStatus.setText(summary);
            }
        } catch (Exception e) {
            // A failure here is logged and the status line keeps whatever text it had.
            Log.w("AppExtensionChartActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper in this class builds fresh instances on every call, so nothing carries over
     * between calls, and runs all of its entity's calls before the notify entity's calls.
     */
    private void renderUtilsPayStatus() {
        XmChartEntity chartEntity = new XmChartEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        chartEntity.init();
        notifyEntity.init();
        chartEntity.runResultChartCycle();
        chartEntity.runListChartChain();
        chartEntity.chainChartA();
        notifyEntity.syncPlayerStats();
        notifyEntity.syncCoreInfo();
        notifyEntity.syncPluginStatus();
    }

    private void setupEditLoginInfo() {
        VipGraphEntity graphEntity = new VipGraphEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        graphEntity.init();
        notifyEntity.init();
        graphEntity.pauseO();
        graphEntity.syncAuxAuthGraph();
        graphEntity.pauseM();
        graphEntity.applyBaseBaseGraph();
        notifyEntity.refreshAppChart();
        notifyEntity.syncPluginStatus();
        notifyEntity.refreshSplash();
    }

    private void initGroupChartStatus() {
        ProLocationEntity locationEntity = new ProLocationEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        locationEntity.init();
        notifyEntity.init();
        locationEntity.beginLocationStep();
        locationEntity.locIdleE();
        locationEntity.locIdleD();
        locationEntity.settingsPass();
        locationEntity.sqlStep();
        notifyEntity.syncVipSettingState();
        notifyEntity.refreshBrowser();
        notifyEntity.refreshColorTheme();
        notifyEntity.refreshGraphFeed();
    }

    private void createNetworkApiList() {
        AuxCameraData cameraData = new AuxCameraData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        cameraData.init();
        notifyEntity.init();
        cameraData.startCameraStep();
        cameraData.updateCameraStep();
        cameraData.runCameraCycle();
        cameraData.finishCameraStep();
        notifyEntity.refreshPlayerBundle();
        notifyEntity.syncPlayerInfo();
        notifyEntity.syncNetworkState();
    }

    private void syncConfigLayoutList() {
        VipSessionData sessionData = new VipSessionData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        sessionData.init();
        notifyEntity.init();
        sessionData.pumpServerQueue();
        sessionData.refreshInfo();
        sessionData.flushDeviceState();
        notifyEntity.syncNetworkState();
        notifyEntity.refreshGraphFeed();
        notifyEntity.idleTock();
    }

    /**
     * Reached from onCreate, from onResume and from clicks with the box checked, so this chain can
     * run many times during one screen's life.
     */
    private void applyConfigFontStatus() {
        ProSettingEntity settingEntity = new ProSettingEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        settingEntity.init();
        notifyEntity.init();
        settingEntity.refreshColorCache();
        settingEntity.pauseD();
        settingEntity.syncServerData();
        notifyEntity.syncGroupData();
        notifyEntity.syncCoreAuth();
    }

    /**
     * Also run by clicks with the box unchecked and by retry; beyond syncResultData,
     * refreshAuxHome and syncAuxReport each add more applyProSql calls through refreshChatModule.
     */
    private void fetchStatusBaseData() {
        AppChartEntity chartEntity = new AppChartEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        chartEntity.init();
        notifyEntity.init();
        chartEntity.syncResultData();
        chartEntity.refreshAuxHome();
        chartEntity.syncAuxReport();
        notifyEntity.syncPlayerInfo();
        notifyEntity.syncMainConfig();
        notifyEntity.refreshChartFeed();
    }

    private void initSplashManagerConfig() {
        CoreAdapterEntity adapterEntity = new CoreAdapterEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        adapterEntity.init();
        notifyEntity.init();
        adapterEntity.refreshBaseAndPrivacy();
        adapterEntity.pauseAdapterD();
        adapterEntity.refreshAuxReport();
        notifyEntity.refreshToken();
        notifyEntity.refreshGenMain();
    }

    private void attachDbAppEntity() {
        ExtDeviceData deviceData = new ExtDeviceData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        deviceData.init();
        notifyEntity.init();
        deviceData.startAuthSync();
        deviceData.colorSyncTwice();
        deviceData.componentSync();
        deviceData.refreshGroupBatch();
        notifyEntity.syncModMap();
        notifyEntity.refreshToken();
    }

    private void applyAdapterSqlData() {
        AppTextEntity textEntity = new AppTextEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        textEntity.init();
        notifyEntity.init();
        textEntity.applyPrivacyFive();
        textEntity.applyStyleThree();
        textEntity.deviceThree();
        notifyEntity.refreshPlayerLinks();
        notifyEntity.syncPlayerSettings();
        notifyEntity.refreshSplash();
        notifyEntity.syncAdapterState();
    }

    private void processTokenModelDetail() {
        ExtComponentEntity componentEntity = new ExtComponentEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        componentEntity.init();
        notifyEntity.init();
        componentEntity.retryForever();
        componentEntity.renderHtml();
        componentEntity.processBatch();
        componentEntity.idleWait();
        componentEntity.fetchClient();
        componentEntity.checkCamera();
        notifyEntity.syncVipSettingState();
        notifyEntity.syncVipSetting();
    }

    private void initAudioEntityDetail() {
        AuxAuthData authData = new AuxAuthData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        authData.init();
        notifyEntity.init();
        authData.runAuthRefresh();
        authData.runCacheSync();
        authData.runAuthCheck();
        notifyEntity.refreshDeviceState();
        notifyEntity.refreshAuxClient();
        notifyEntity.idleTick();
    }
}
