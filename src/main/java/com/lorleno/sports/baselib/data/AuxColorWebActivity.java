/*
 * Activity screen that loads its layout by resource name, runs a fixed series of private helper
 * routines when created, and wires an action button and a retry button to those helpers and to a
 * status line. Each helper makes fresh local instances of one data class and a GenClientData,
 * calls init on both, and then makes a fixed list of calls on them. The activity keeps no fields,
 * so each run starts from new objects and views are looked up again where needed. On an action
 * click, the chosen type, mode and time are saved to SharedPreferences, and a short background
 * delay then restores the status on the main thread. onResume reruns one helper and shows the
 * saved choice.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AuxColorWebActivity extends Activity {
    /**
     * Called only once, from onCreate, after prepareSystemPayDetail; both objects are locals and
     * are dropped when the method returns.
     */
    private void applyGuideSocketInfo() {
        CoreProfileData baseData = new CoreProfileData();
        GenClientData dataUtils = new GenClientData();
        baseData.init();
        dataUtils.init();

        baseData.syncVideoProfile();
        baseData.checkDeviceProfile();
        baseData.idleProfileFour();
        baseData.refreshProfileSync();
        baseData.idleProfileFive();
        dataUtils.syncClientCache();
        dataUtils.refreshClientSession();
    }

    private void bindSortContactConfig() {
        AuxMessageData messageData = new AuxMessageData();
        GenClientData dataUtils = new GenClientData();
        messageData.init();
        dataUtils.init();

        messageData.runAdapterSync();
        messageData.runDeviceGroupSync();
        messageData.runCameraCheck();
        messageData.runGuideFeedbackSync();
        messageData.runGroupCheck();
        messageData.runCameraSync();
        dataUtils.loadClientConfig();
        dataUtils.pollClientStatus();
        dataUtils.checkClientState();
    }

    private void buildScoreAdapterEntity() {
        CoreLoginEntity loginData = new CoreLoginEntity();
        GenClientData dataUtils = new GenClientData();
        loginData.init();
        dataUtils.init();

        loginData.loadAuxPlayerStatus();
        loginData.syncProComponentData();
        loginData.refreshCoreGroup();
        loginData.loadCoreCommon();
        dataUtils.checkClientState();
        dataUtils.runClientCleanup();
        dataUtils.flushClientQueue();
    }

    private void createFilterDataList() {
        ProPluginData danceData = new ProPluginData();
        GenClientData dataUtils = new GenClientData();
        danceData.init();
        dataUtils.init();

        danceData.pingExtensionChain();
        danceData.recurseList();
        danceData.runFeedbackTwice();
        dataUtils.syncClientProfile();
        dataUtils.refreshClientList();
    }

    private void loadModuleMapStatus() {
        // Runs in three places: second in onCreate, on an action click when the checkbox is
        // cleared or absent, and on every retry click.
        CoreTextEntity urnData = new CoreTextEntity();
        GenClientData dataUtils = new GenClientData();
        urnData.init();
        dataUtils.init();

        urnData.chainStepAb();
        urnData.chainStepAd();
        urnData.chainStepU();
        urnData.chainStepN();
        dataUtils.loadClientMessages();
        dataUtils.checkClientState();
    }

    private void prepareHtmlChatEntity() {
        CoreCommonData commData = new CoreCommonData();
        GenClientData dataUtils = new GenClientData();
        commData.init();
        dataUtils.init();

        commData.loadCommonData();
        commData.syncCommonData();
        commData.checkCommonState();
        commData.refreshCommonCache();
        commData.runCommonCleanup();
        dataUtils.pollClientStatus();
        dataUtils.updateClientTimestamp();
        dataUtils.resetClientCounters();
    }

    private void prepareNetworkPayDetail() {
        ProComponentData brioData = new ProComponentData();
        GenClientData dataUtils = new GenClientData();
        brioData.init();
        dataUtils.init();

        brioData.refreshProAdapter();
        brioData.loginAdapterRefresh();
        brioData.guideFeedbackSync();
        dataUtils.prepareClientRequest();
        dataUtils.verifyClientData();
        dataUtils.loadClientConfig();
    }

    private void prepareSystemPayDetail() {
        VipTextEntity urlData = new VipTextEntity();
        GenClientData dataUtils = new GenClientData();
        urlData.init();
        dataUtils.init();

        urlData.recurseCoreCommon();
        urlData.spinFourTimes();
        urlData.runCoreCommonChecks();
        urlData.runCoreTextChecks();
        urlData.runAuxMessageCheck();
        urlData.spinFiveTimes();
        dataUtils.syncClientCache();
        dataUtils.saveClientState();
    }

    private void processModelHtmlEntity() {
        BaseExtensionData danceData = new BaseExtensionData();
        GenClientData dataUtils = new GenClientData();
        danceData.init();
        dataUtils.init();


        danceData.loadExtensionList();
        danceData.syncExtensionState();
        danceData.checkExtensionState();
        danceData.refreshExtensionCache();
        danceData.runExtensionCleanup();
        dataUtils.notifyClientListeners();
        dataUtils.checkClientState();
        dataUtils.flushClientQueue();
    }

    private void refreshPluginMainData() {
        CoreSensorEntity adapterData = new CoreSensorEntity();
        GenClientData dataUtils = new GenClientData();
        adapterData.init();
        dataUtils.init();

        adapterData.loadSensorListInfo();
        adapterData.loadSensorList();
        adapterData.refreshSensorLogin();
        adapterData.refreshSensorList();
        adapterData.pollSensorCamera();
        adapterData.syncSensorAdapter();
        dataUtils.clearClientCache();
        dataUtils.saveClientState();
        dataUtils.updateClientTimestamp();
    }

    private void startMessageTextEntity() {
        CoreSensorEntity guideData = new CoreSensorEntity();
        GenClientData dataUtils = new GenClientData();
        guideData.init();
        dataUtils.init();

        guideData.loadSensorMessage();
        guideData.refreshSensorGroup();
        guideData.pollSensorClient();
        guideData.loadSensorList();
        dataUtils.loadClientConfig();
        dataUtils.scheduleClientTask();
        dataUtils.notifyClientListeners();
        dataUtils.pollClientStatus();
    }

    private void startPlayerMapList() {
        VipDetailEntity urpData = new VipDetailEntity();
        GenClientData dataUtils = new GenClientData();
        urpData.init();
        dataUtils.init();

        urpData.loadDetailInfo();
        urpData.syncDetailState();
        urpData.checkDetailList();
        urpData.refreshDetailCache();
        urpData.pollDetailStatus();
        urpData.runDetailCleanup();
        dataUtils.checkClientState();
        dataUtils.saveClientState();
        dataUtils.syncClientProfile();
        dataUtils.refreshClientList();
    }

    private void updateUtilsSqlDetail() {
        // Runs in three places: first in onCreate, again on every onResume (which includes the
        // first resume right after onCreate), and on an action click with the checkbox checked.
        CoreProfileData userData = new CoreProfileData();
        GenClientData dataUtils = new GenClientData();

        userData.init();
        dataUtils.init();

        userData.loadProfileDevice();
        userData.loadProfileList();
        userData.checkDeviceProfile();
        userData.syncMessageProfile();
        userData.syncProfilePlugin();
        userData.syncVideoProfile();
        dataUtils.loadClientDefaults();
        dataUtils.notifyClientListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用字符串名称获取布局资源
        int layoutResId = getResources().getIdentifier("aux_activity_color_web", "layout", getPackageName());
        // Without a layout every findViewById below returns null, so the null guards skip all view
        // wiring and the helpers still run.
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("AuxColorWebActivity", "Layout not found: aux_activity_color_web");
        }
        // getStringExtra gives null when the extra is absent; the log and status text then use
        // "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxColorWebActivity", "AuxColorWebActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run synchronously on the main thread in this fixed order, before any view is
        // wired.
        updateUtilsSqlDetail();

        loadModuleMapStatus();

        buildScoreAdapterEntity();

        prepareSystemPayDetail();

        applyGuideSocketInfo();

        createFilterDataList();

        processModelHtmlEntity();

        startMessageTextEntity();

        refreshPluginMainData();

        prepareHtmlChatEntity();

        bindSortContactConfig();

        startPlayerMapList();

        prepareNetworkPayDetail();

        // 控件交互与状态管理（默认逻辑）
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Copies the ids into finals so the listener can capture them; a missing radio button
        // keeps id 0, which never equals View.NO_ID (-1).
        final int rbAIdFinal = rbAId;
        final int rbBIdFinal = rbBId;
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());

        // Each view is null when its id name is unknown or the layout lacks it, and every later
        // use checks for null.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Handler on the main looper lets the background thread post view updates back to the UI
        // thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // One-element array so the anonymous classes can change the click counter; a captured
        // local must be effectively final.
        final int[] clickSeq = new int[1];
        // Mode 0 is Context.MODE_PRIVATE; onResume reads the same file name back.
        final android.content.SharedPreferences prefs = getSharedPreferences("AuxColorWebActivity", 0);

        if (tvStatus != null) {
            // onResume runs right after onCreate and replaces this text with "idle" or the saved
            // choice, so the scene is shown only briefly.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Three fixed choices; a spinner with items selects the first, "alpha", until the user
            // changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // 动作点击：根据选择执行不同流程，并持久化用户选择
                final EditText etFinal = etInput;
                final CheckBox cbFinal = cbEnable;
                final Spinner spFinal = spType;
                final RadioGroup rgFinal = rgMode;
                final TextView tvFinal = tvStatus;
                final View progressViewFinal = progressView;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Empty string when there is no input field, so the status text still
                            // builds.
                            String inputVal = etFinal != null ? etFinal.getText().toString() : "";
                            boolean enabled = cbFinal != null && cbFinal.isChecked();
                            String typeVal = (spFinal != null && spFinal.getSelectedItem() != null) ? spFinal.getSelectedItem().toString() : "none";
                            int modeId = rgFinal != null ? rgFinal.getCheckedRadioButtonId() : View.NO_ID;
                            // Maps the checked button to a label: rb_b checked gives "B", and
                            // nothing checked returns View.NO_ID, giving "none".
                            String modeStr = (modeId == rbAIdFinal) ? "A" : (modeId == rbBIdFinal) ? "B" : "none";
                            // Runs one helper synchronously on the main thread before any UI
                            // change, so a slow helper delays the status update.
                            if (enabled) {
                                updateUtilsSqlDetail();
                            } else {
                                loadModuleMapStatus();
                            }
                            if (tvFinal != null) {
                                // Example: input "hi", box checked, "beta" and rb_a give "Action:
                                // hi enable=true type=beta mode=A".
                                tvFinal.setText("Action: " + inputVal + " enable=" + enabled + " type=" + typeVal + " mode=" + modeStr);
                            }
                            // 显示加载动画，并异步模拟后台任务后在主线程还原
                            if (progressViewFinal != null) {
                                progressViewFinal.setVisibility(View.VISIBLE);
                            }
                            // 持久化选择
                            prefs.edit()
                                 .putString("last_type", typeVal)
                                 .putString("last_mode", modeStr)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();
                            // 异步模拟
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random() is in [0,1),
                                        // times 400 cast to int gives 0 to 399.
                                        Thread.sleep(200 + (int)(Math.random()*400));
                                    } catch (InterruptedException ignore) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Both the increment and this check run on the main
                                            // thread, so the comparison sees the latest click.
                                            if (seq != clickSeq[0]) return;
                                            if (tvFinal != null) tvFinal.setText("AuxColorWebActivity ready");
                                            if (progressViewFinal != null) progressViewFinal.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AuxColorWebActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView tvFinal = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            loadModuleMapStatus();
                            // Retry neither hides the progress view nor bumps the counter, so a
                            // pending action callback can still replace "Retry" with
                            // "AuxColorWebActivity ready".
                            if (tvFinal != null) tvFinal.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxColorWebActivity", "Retry failed: " + e.getMessage());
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
            // 每次恢复时执行一次常用流程
            updateUtilsSqlDetail();
            // 恢复上次持久化的控件状态
            android.content.SharedPreferences prefs = getSharedPreferences("AuxColorWebActivity", 0);
            // A default of 0 means no action was saved yet, and the label becomes "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because onCreate kept its views only in locals.
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // Example: after an action with "beta" and "A" the label reads "last=<epoch
                // millis> type=beta mode=A".
                String lbl = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(lbl);
            }
        } catch (Exception e) {
            Log.w("AuxColorWebActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
