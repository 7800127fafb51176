/*
 * An Activity that shows a layout found by name at runtime and runs twelve setup routines in a
 * fixed order. It then wires whichever optional controls the layout has. Each routine builds fresh
 * helper objects, calls init on every one of them, and then calls a fixed list of their methods;
 * nothing is kept in fields. The action button reads the inputs and reruns one of two routines
 * depending on the checkbox. It writes the chosen type, mode and time to preferences and shows a
 * progress view until a delayed main-thread callback hides it. onResume reruns one routine and
 * shows the saved values.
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
 * Keeps no fields, so view references and counters live only as locals captured by the listeners
 * created in onCreate.
 */
public class GenSystemHelperActivity extends Activity {
    /**
     * Builds a new XmViewEntity and XmNotifyEntity, calls init on both, then runs three calls on
     * the view entity followed by three on the notifier; both objects are dropped when the method
     * returns.
     */
    private void attachStatusExtensionDetail() {
        /**
         * 这是视图实体
         */
         XmViewEntity xmViewEntity = new XmViewEntity();
        /**
         * 这是本地通知对象
         */
         XmNotifyEntity xmNotifyStatus = new XmNotifyEntity();
        xmViewEntity.init();
        xmNotifyStatus.init();

        xmViewEntity.syncViewState();
        xmViewEntity.applyViewLayout();
        xmViewEntity.refreshViewCache();

        xmNotifyStatus.syncStatusExtension();
        xmNotifyStatus.idleStep();
        xmNotifyStatus.refreshStatusDetail();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume. Each call creates new objects, so no state from an earlier run is reused. init
     * precedes the other calls on both objects.
     */
    private void bindModelSocketEntity() {
        /**
         * 这是核心服务
         */
         CoreServerData modelSocketManager = new CoreServerData();
        /**
         * 通知者
         */
         XmNotifyEntity xmNotifyToken = new XmNotifyEntity();

        modelSocketManager.init();
        xmNotifyToken.init();

        modelSocketManager.initBase();
        modelSocketManager.applyColors();
        modelSocketManager.loadSettingData();
        modelSocketManager.scanExternalDevices();
        modelSocketManager.issueToken();
        xmNotifyToken.refreshToken();
        xmNotifyToken.syncMainConfig();
    }

    /**
     * Initialises both objects first. It runs five AuxClientData calls, then four notifier calls,
     * and is the last routine onCreate runs.
     */
    private void bindToolsMessageInfo() {
        /**
         * 这是辅助客户端
         */
         AuxClientData auxClientData = new AuxClientData();

        /**
         * 这是本地通知对象
         */
         XmNotifyEntity xmNotifyTools = new XmNotifyEntity();

        auxClientData.init();
        xmNotifyTools.init();

        auxClientData.runAuthDataSync();
        auxClientData.pauseTwo();
        auxClientData.runPluginChain();
        auxClientData.idleFour();
        auxClientData.syncGroupDataTwice();

        xmNotifyTools.syncProSetting();
        xmNotifyTools.syncPlayerSettings();
        xmNotifyTools.syncVipSettingState();
        xmNotifyTools.refreshToken();
    }

    /**
     * Same pattern with a ProLocationEntity: init on both objects, six location calls in order,
     * then four notifier calls.
     */
    private void buildColorHelpDetail() {

        /**
         * 这是位置实体
         */
         ProLocationEntity proLocationEntity = new ProLocationEntity();

        /**
         * 这是本地通知对象
         */
         XmNotifyEntity xmNotifyMainData = new XmNotifyEntity();
        proLocationEntity.init();
        xmNotifyMainData.init();

        proLocationEntity.mainDataPass();
        proLocationEntity.colorPass();
        proLocationEntity.modulePass();
        proLocationEntity.locIdleC();
        proLocationEntity.baseLoopPass();
        proLocationEntity.locIdleA();

        xmNotifyMainData.syncProSettingFlow();
        xmNotifyMainData.refreshGraphFeed();
        xmNotifyMainData.idleSpin();
        xmNotifyMainData.syncVipGraph();
    }

    /**
     * Initialises an AuxChatEntity and a notifier, then runs six chat calls before three notifier
     * calls.
     */
    private void fetchDataGroupCache() {

        /**
         * 这是辅助聊天实体
         */
        AuxChatEntity auxChat = new AuxChatEntity();

        /**
         * 这是基础数据通知者
         */
         XmNotifyEntity mainDataNotify = new XmNotifyEntity();
        auxChat.init();
        mainDataNotify.init();

        auxChat.runResultSync();
        auxChat.pauseBriefly();
        auxChat.syncViewTwice();
        auxChat.runGraphSync();
        auxChat.runReportSync();
        auxChat.syncDeviceTwice();

        mainDataNotify.syncProSetting();
        mainDataNotify.syncProRules();
        mainDataNotify.syncDeviceInfo();
    }

    /**
     * Creates its own AuxClientData separate from the one in bindToolsMessageInfo, so the two
     * routines share no instance.
     */
    private void fetchImageModelCache() {
        /**
         * 这是辅助客户端
         */
         AuxClientData auxClientData = new AuxClientData();

        /**
         * 这是图像模型通知者
         */
         XmNotifyEntity imageNotify = new XmNotifyEntity();
        auxClientData.init();
        imageNotify.init();

        auxClientData.runSettingSync();
        auxClientData.syncHtmlApiTwice();
        auxClientData.runNotifySync();
        auxClientData.runChartSync();
        auxClientData.idleFour();

        imageNotify.syncModMap();
        imageNotify.idleStep();
        imageNotify.refreshImageCache();
    }

    /**
     * Runs six component calls after init, then two notifier calls; the notifier gets no call
     * between init and idleSpin.
     */
    private void initBrowserResultEntity() {
        /**
         * 这是组件实体
         */
         XmComponentEntity xmComponentEntity = new XmComponentEntity();

        /**
         * 这是结果通知
         */
         XmNotifyEntity xmNotifyResult = new XmNotifyEntity();
        xmComponentEntity.init();
        xmNotifyResult.init();

        xmComponentEntity.warmCache();
        xmComponentEntity.warmUpHtml();
        xmComponentEntity.syncResult();
        xmComponentEntity.refreshView();
        xmComponentEntity.renderHtml();
        xmComponentEntity.syncProSettings();

        xmNotifyResult.idleSpin();
        xmNotifyResult.refreshSplash();
    }

    /**
     * Initialises the group data and notifier, makes five group-data calls, then two notifier
     * calls.
     */
    private void loadCameraThemeCache() {
        /**
         * 这是群数据
         */
         XmGroupData xmGroupData = new XmGroupData();
        /**
         * 这是通知者
         */
         XmNotifyEntity xmNotifyDaoConfig = new XmNotifyEntity();

        xmGroupData.init();
        xmNotifyDaoConfig.init();

        xmGroupData.pingServer();
        xmGroupData.showSplash();
        xmGroupData.loadSettings();
        xmGroupData.authorize();
        xmGroupData.loadMap();


        xmNotifyDaoConfig.refreshCameraTheme();
        xmNotifyDaoConfig.refreshPlayerBundle();


    }

    /**
     * Both objects here are notifiers of different types; each is initialised before any of its
     * other calls run.
     */
    private void loadToolsWidgetList() {

        /**
         * 这是xm通知层
         */
         XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        /**
         * 这是app通知者
         */
         AppNotifyEntity appNotifyEntity = new AppNotifyEntity();
        xmNotifyEntity.init();
        appNotifyEntity.init();

        xmNotifyEntity.syncModMap();
        xmNotifyEntity.refreshAppResult();
        xmNotifyEntity.refreshGraphFeed();
        xmNotifyEntity.idleSpin();

        appNotifyEntity.pulseCoreServer();
        appNotifyEntity.chainPrivacy();
        appNotifyEntity.chainNotifyB();
        appNotifyEntity.chainHtmlB();
    }



    /**
     * Also run by the retry button and, when the checkbox is unticked, by the action button, so it
     * can run many times per Activity.
     */
    private void refreshEditFeedbackList() {
        /**
         * 这是位置实体
         */
         ProLocationEntity proLocationEntity = new ProLocationEntity();
        /**
         * 这是xm通知层
         */
         XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        proLocationEntity.init();
        xmNotifyEntity.init();

        proLocationEntity.extDevicePass();
        proLocationEntity.corePlayerPass();
        proLocationEntity.basePlayerPass();
        proLocationEntity.locIdleB();
        proLocationEntity.resetPanelState();
        proLocationEntity.settingsAltPass();

        xmNotifyEntity.refreshSplash();
        xmNotifyEntity.idleTock();
        xmNotifyEntity.syncVipPlugin();
        xmNotifyEntity.refreshAuxClient();
    }


    /**
     * Runs six AppNotifyEntity calls, then four XmNotifyEntity calls, after init on both.
     */
    private void setupFilterGridData() {
        /**
         * 这是app通知者
         */
         AppNotifyEntity appNotifyEntity = new AppNotifyEntity();
        /**
         * 这是xm通知层
         */
         XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appNotifyEntity.init();
        xmNotifyEntity.init();

        appNotifyEntity.chainHtmlC();
        appNotifyEntity.recurseNotify();
        appNotifyEntity.pulseCoreServer();
        appNotifyEntity.chainHtmlA();
        appNotifyEntity.setupChainFilter();
        appNotifyEntity.idleTwo();


        xmNotifyEntity.syncProSetting();
        xmNotifyEntity.syncPlayerStats();
        xmNotifyEntity.syncDeviceInfo();
        xmNotifyEntity.syncModMap();
    }

    /**
     * Initialises an AppListData and a notifier, runs five list calls, then two notifier calls.
     */
    private void setupPayXmlConfig() {
        /**
         * 这是程序数据表
         */
         AppListData appListData = new AppListData();
        /**
         * 这是本地通知对象
         */
         XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appListData.init();
        xmNotifyEntity.init();

        appListData.fetchClientChain();
        appListData.recurseSelf();
        appListData.resetSettingsChain();
        appListData.pauseBriefly();
        appListData.idleRound();

        xmNotifyEntity.syncVipSettingState();
        xmNotifyEntity.refreshAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before any resource or view access.
        super.onCreate(savedInstanceState);

        // Set content view first
        int layoutId = getResources().getIdentifier("gen_activity_system_helper", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the content view is then left
        // unset, and the later findViewById calls return null, which the guards below allow for.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenSystemHelperActivity", "Layout not found: gen_activity_system_helper");
        }
        
        // Get scene from intent
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        // The intent may be absent or carry no scene extra; both cases are logged as default.
        Log.d("GenSystemHelperActivity", "GenSystemHelperActivity created, scene=" + (scene != null ? scene : "default"));
        
        /* Initialize business entities */
        bindModelSocketEntity();
        refreshEditFeedbackList();
        attachStatusExtensionDetail();
        loadCameraThemeCache();
        initBrowserResultEntity();
        fetchImageModelCache();
        buildColorHelpDetail();
        loadToolsWidgetList();
        setupFilterGridData();
        fetchDataGroupCache();
        setupPayXmlConfig();
        bindToolsMessageInfo();
        
        // Controls and input handling
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Any id that resolves to 0 leaves its view null. Every later use checks for null, so the
        // screen works with any subset of these controls.
        final TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = loadingId != 0 ? findViewById(loadingId) : null;
        final EditText etInput = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper, so runnables posted from the worker thread can touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter that Java requires to
        // be effectively final when captured.
        final int[] clickSeq = new int[1];
        // Uses the same preference file name that onResume reads, so values saved by the action
        // button show up after returning to the foreground.
        final SharedPreferences prefs = getSharedPreferences("GenSystemHelperActivity", MODE_PRIVATE);
        // onResume runs after onCreate, so on first launch this text is soon replaced by "idle" or
        // the saved values.
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");

        // Init spinner data
        if (spType != null) {
            // The spinner gets three fixed entries; the action button reports the selected one as
            // type, or "none" if the spinner is absent or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Bind action button with lightweight feedback
        if (actionId != 0) {
            final int RB_A = rbAId;
            final int RB_B = rbBId;
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception thrown inside the handler is only logged, and the click
                        // ends at that point. If a routine throws, the status text, progress view
                        // and preferences are not updated.
                        try {
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which maps
                            // to "none". Without the group, checked is -1 too.
                            String mode = checked == RB_A ? "A" : (checked == RB_B ? "B" : "none");

                            // The checkbox picks which routine reruns: ticked runs
                            // bindModelSocketEntity, unticked or missing runs
                            // refreshEditFeedbackList.
                            if (enabled) {
                                bindModelSocketEntity();
                            } else {
                                refreshEditFeedbackList();
                            }

                            // Example: input "x", box ticked, spinner on beta, first radio checked
                            // gives "Action: x enable=true type=beta mode=A".
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply writes in the background without blocking the click. The
                            // timestamp is what onResume tests to choose between "idle" and the
                            // saved summary.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // simulate async result without blocking UI
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() { @Override public void run() {
                                // Math.random is in [0, 1), so the cast adds 0 to 399 and the wait
                                // is 200 to 599 ms. An interrupt just ends the wait early.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                // Views may only be changed on the main thread, so the worker
                                // posts the update through the main-looper handler rather than
                                // touching views itself.
                                handler.post(new Runnable() { @Override public void run() {
                                    if (seq != clickSeq[0]) return;
                                    if (tvStatus != null) tvStatus.setText("GenSystemHelperActivity ready");
                                    if (progress != null) progress.setVisibility(View.GONE);
                                }});
                            }}).start();
                        } catch (Exception e) {
                            Log.w("GenSystemHelperActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button
        if (retryId != 0) {
            // The retry handler leaves clickSeq and the progress view alone. A callback still
            // pending from the latest action click will later overwrite "Retry" with the ready
            // text.
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            refreshEditFeedbackList();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenSystemHelperActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // super.onResume must be called first.
        super.onResume();
        // Lightweight refresh when returning to foreground
        try {
            // Runs on every return to the foreground, including right after onCreate on first
            // launch, each time with newly built objects.
            bindModelSocketEntity();
            SharedPreferences prefs = getSharedPreferences("GenSystemHelperActivity", MODE_PRIVATE);
            // A missing timestamp defaults to 0, so before any action click the status shows
            // "idle".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again by name because onCreate kept it only in a local
            // variable.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // A failure in the routine or the view update is logged, and the Activity keeps
            // running.
            Log.w("GenSystemHelperActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
