/*
 * Builds an Android screen whose layout and view IDs are looked up by name at runtime, so every
 * view is optional and is null-checked before use. onCreate runs fourteen private helpers in a
 * fixed order, then wires an action button and a retry button. Each helper creates fresh helper
 * objects, so no helper object outlives its method. The action button reads the form, runs one of
 * two helpers, shows a summary, and saves type, mode and a timestamp to SharedPreferences. A
 * background thread later posts a "ready" status unless a newer click came first, and onResume
 * reads the saved keys back to show the last action.
 */
package com.lorleno.sports.baselib.data;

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
 * Declares no fields; state lives in locals captured by the listeners in onCreate and in the
 * preferences file named after the class.
 */
public class VipHtmlExtensionActivity extends Activity {
    /**
     * Like every helper below, builds a new domain object and a new GenClientData, calls init on
     * both before any other method, then runs a fixed call sequence; only onCreate calls this one.
     */
    private void applyAppSearchEntity() {
        ProAdapterData adapterData = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        adapterData.init();
        clientData.init();
        adapterData.fetchDetailRecords();
        adapterData.retryLoginCheck();
        adapterData.fetchDeviceRecords();
        adapterData.loadExtensionConfig();
        clientData.refreshClientState();
        clientData.syncClientCache();
        clientData.loadClientConfig();
        clientData.updateClientSession();
    }

    /**
     * Called only from onCreate; the GenClientData here gets just two calls after init.
     */
    private void applyOrderModelStatus() {
        AppCameraData cameraData = new AppCameraData();
        GenClientData clientData = new GenClientData();
        cameraData.init();
        clientData.init();
        cameraData.idleFive();
        cameraData.pollCoreText();
        cameraData.runProAdapter();
        cameraData.runModLogin();
        cameraData.chainCoreList();
        clientData.flushClientQueue();
        clientData.validateClientToken();
    }

    /**
     * The CoreLoginEntity is created and used only within this call, so nothing carries over to
     * initLayoutReportConfig, which uses the same type.
     */
    private void createGridWidgetList() {
        CoreLoginEntity loginEntity = new CoreLoginEntity();
        GenClientData clientData = new GenClientData();
        loginEntity.init();
        clientData.init();
        loginEntity.refreshAuxStatus();
        loginEntity.syncVipDevice();
        loginEntity.pollGenClient();
        loginEntity.refreshGroupFeedback();
        loginEntity.loadProPlugin();
        clientData.updateClientSession();
        clientData.pollClientStatus();
    }

    /**
     * Only onCreate calls this; setupAdapterWidgetCache builds its own separate ExtVideoEntity.
     */
    private void createMessageThemeConfig() {
        ExtVideoEntity videoEntity = new ExtVideoEntity();
        GenClientData clientData = new GenClientData();
        videoEntity.init();
        clientData.init();
        videoEntity.resyncListComponents();
        videoEntity.syncVideoState();
        videoEntity.idleSpinFour();
        clientData.prepareClientRequest();
        clientData.checkClientConnection();
        clientData.resetClientTimer();
        clientData.dispatchClientEvents();
    }

    /**
     * Shared by three paths: onCreate, the action button when the checkbox is unchecked, and the
     * retry button, so it may run many times per activity instance.
     */
    private void initLayoutReportConfig() {
        CoreLoginEntity loginEntity = new CoreLoginEntity();
        GenClientData clientData = new GenClientData();
        loginEntity.init();
        clientData.init();
        loginEntity.syncExtVideo();
        loginEntity.syncCameraGroup();
        loginEntity.checkClientProfile();
        loginEntity.syncVipDevice();
        loginEntity.refreshExtViewTwice();
        loginEntity.syncCoreGroupTick();
        clientData.saveClientPreferences();
        clientData.pollClientStatus();
        clientData.syncClientCache();
        clientData.clearClientErrors();
    }

    /**
     * Runs once per onCreate, between applyAppSearchEntity and applyOrderModelStatus.
     */
    private void initTokenCacheDetail() {
        CoreProfileData profileData = new CoreProfileData();
        GenClientData clientData = new GenClientData();
        profileData.init();
        clientData.init();
        profileData.refreshProfileSync();
        profileData.loadProfileCache();
        profileData.idleProfileTwo();
        profileData.syncTextProfile();
        profileData.syncGroupProfile();
        clientData.refreshClientState();
        clientData.syncClientCache();
        clientData.prepareClientRequest();
    }

    /**
     * Every call goes to the two objects created here, in the order listed.
     */
    private void prepareDeviceSplashData() {
        ProPluginData pluginData = new ProPluginData();
        GenClientData clientData = new GenClientData();
        pluginData.init();
        clientData.init();
        pluginData.pauseOnce();
        pluginData.runFeedbackChain();
        pluginData.runDetailTwice();
        pluginData.pauseThree();
        pluginData.runGroupTwice();
        clientData.syncClientCache();
        clientData.loadClientProfile();
        clientData.clearClientErrors();
        clientData.notifyClientListeners();
    }

    /**
     * Only onCreate calls this; it uses CoreCommonData, which processFeedbackXmlData also uses,
     * but each call creates its own instance.
     */
    private void preparePayFeedbackConfig() {
        CoreCommonData commonData = new CoreCommonData();
        GenClientData clientData = new GenClientData();
        commonData.init();
        clientData.init();
        commonData.loadCommonConfig();
        commonData.syncCommonState();
        commonData.flushCommonCache();
        clientData.refreshClientState();
        clientData.loadClientConfig();
        clientData.resetClientTimer();
    }

    /**
     * Runs once from onCreate, after prepareDeviceSplashData.
     */
    private void processColorTextInfo() {
        ExtFileData fileData = new ExtFileData();
        GenClientData clientData = new GenClientData();
        fileData.init();
        clientData.init();
        fileData.pauseTwoTicksC();
        fileData.runCameraTask();
        fileData.pauseTwoTicks();
        fileData.dispatchProComponents();
        fileData.pauseThreeTicks();
        clientData.dispatchClientEvents();
        clientData.loadClientConfig();
    }

    /**
     * The most frequently run helper: called from onCreate, from every resume, and from the action
     * button when the checkbox is checked.
     */
    private void processFeedbackXmlData() {
        CoreCommonData commonData = new CoreCommonData();
        GenClientData clientData = new GenClientData();
        commonData.init();
        clientData.init();
        commonData.parseFeedbackData();
        commonData.validateFeedbackData();
        commonData.storeFeedbackData();
        commonData.clearFeedbackData();
        clientData.saveClientPreferences();
        clientData.loadClientConfig();
    }

    /**
     * Called only from onCreate, as the twelfth helper.
     */
    private void refreshFeedbackFileData() {
        CoreTextEntity textEntity = new CoreTextEntity();
        GenClientData clientData = new GenClientData();
        textEntity.init();
        clientData.init();
        textEntity.chainStepK();
        textEntity.chainStepAi();
        textEntity.chainStepAl();
        clientData.checkClientConnection();
        clientData.validateClientToken();
        clientData.flushClientQueue();
        clientData.saveClientPreferences();
    }

    /**
     * Called only from onCreate, right after processColorTextInfo.
     */
    private void refreshWebDetailList() {
        ProFeedbackEntity feedbackEntity = new ProFeedbackEntity();
        GenClientData clientData = new GenClientData();
        feedbackEntity.init();
        clientData.init();
        feedbackEntity.componentLoginStep();
        feedbackEntity.textCycleStep();
        feedbackEntity.refreshFeedbackState();
        clientData.fetchClientUpdates();
        clientData.applyClientSettings();
    }

    /**
     * The last helper onCreate runs, just before the views are looked up.
     */
    private void setupAdapterWidgetCache() {
        ExtVideoEntity videoEntity = new ExtVideoEntity();
        GenClientData clientData = new GenClientData();
        videoEntity.init();
        clientData.init();
        videoEntity.refreshComponentStates();
        videoEntity.syncCameraMetrics();
        videoEntity.pollFourTicks();
        videoEntity.flushClientMetrics();
        videoEntity.spinFiveTicks();
        videoEntity.loginAndRefresh();
        clientData.initClientViews();
        clientData.syncClientCache();
        clientData.pollClientStatus();
        clientData.loadClientProfile();
    }

    /**
     * Called only from onCreate; the GenClientData here gets two calls after init.
     */
    private void syncSensorConfigDetail() {
        AuxPlayerEntity playerEntity = new AuxPlayerEntity();
        GenClientData clientData = new GenClientData();
        playerEntity.init();
        clientData.init();
        playerEntity.runFeedbackCheckPlayer();
        playerEntity.runVideoSync();
        playerEntity.idleTickPlayer();
        playerEntity.runDetailRecurse();
        clientData.trackClientMetrics();
        clientData.releaseClientResources();
    }

    // Expects a layout XML named "vip_activity_html_extension"; the view IDs looked up below are optional.
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stays null when there is no Intent or it lacks the extra; null is shown as "default" in
        // both the log line and the status text.
        String scene = null;
        // getIdentifier returns 0 when no resource of that name and type exists, and 0 is the
        // sentinel checked next.
        int layoutId = this.getResources().getIdentifier("vip_activity_html_extension", "layout", this.getPackageName());
        if(layoutId != 0) {
            this.setContentView(layoutId);
        }
        else {
            // Without a content view, each findViewById below returns null, so all the UI wiring
            // is skipped rather than failing.
            Log.e("VipHtmlExtensionActivity", "Layout not found: vip_activity_html_extension");
        }

        if(this.getIntent() != null) {
            scene = this.getIntent().getStringExtra("scene");
        }

        Log.d("VipHtmlExtensionActivity", "VipHtmlExtensionActivity created, scene=" + (scene != null ? scene : "default"));

        // No try surrounds these fourteen calls, so an exception from any helper propagates out of
        // onCreate before any view is wired.
        this.processFeedbackXmlData();
        this.initLayoutReportConfig();
        this.prepareDeviceSplashData();
        this.processColorTextInfo();
        this.refreshWebDetailList();
        this.createMessageThemeConfig();
        this.syncSensorConfigDetail();
        this.applyAppSearchEntity();
        this.initTokenCacheDetail();
        this.applyOrderModelStatus();
        this.createGridWidgetList();
        this.refreshFeedbackFileData();
        this.preparePayFeedbackConfig();
        this.setupAdapterWidgetCache();

        // UI wiring: use IDs if present in layout
        final int btnId = this.getResources().getIdentifier("btn_action", "id", this.getPackageName());
        // Each of these IDs is 0 when the layout package has no such name, and 0 makes the
        // matching view lookup below resolve to null.
        final int tvStatusId = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
        final int progressId = this.getResources().getIdentifier("progress_loading", "id", this.getPackageName());
        final int etInputId = this.getResources().getIdentifier("et_input", "id", this.getPackageName());
        final int cbEnableId = this.getResources().getIdentifier("cb_enable", "id", this.getPackageName());
        final int btnRetryId = this.getResources().getIdentifier("btn_retry", "id", this.getPackageName());
        final int spTypeId = this.getResources().getIdentifier("sp_type", "id", this.getPackageName());
        final int rgModeId = this.getResources().getIdentifier("rg_mode", "id", this.getPackageName());
        final int rbAId = this.getResources().getIdentifier("rb_a", "id", this.getPackageName());
        final int rbBId = this.getResources().getIdentifier("rb_b", "id", this.getPackageName());

        // The casts assume the found view has that type; a view with the same ID but another class
        // would throw ClassCastException here.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) this.findViewById(tvStatusId) : null;
        final View loading = (progressId != 0) ? this.findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) this.findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) this.findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) this.findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) this.findViewById(rgModeId) : null;
        // Bound to the main looper so runnables posted from the worker thread may touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener increment a counter it can only capture
        // as final; both the click and the posted runnable run on the main thread, so no locking
        // is needed.
        final int[] clickSeq = new int[1];
        // The file name and mode must match those in onResume, which reads back the keys written
        // on click.
        final SharedPreferences sp = this.getSharedPreferences("VipHtmlExtensionActivity", MODE_PRIVATE);

        if(tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        // Initialize spType spinner if present (simple example adapter)
        if(spType != null) {
            // The selected string from these three entries becomes last_type; with no spinner it
            // is saved as "none".
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        if(btnId != 0) {
            View btn = this.findViewById(btnId);
            if(btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Catches failures from the helpers and view calls so a click is logged
                        // instead of crashing; work done later on the background thread is outside
                        // this try.
                        try {
                            // 获取用户输入的数据
                            String inputText = (etInput != null ? etInput.getText().toString() : "");
                            boolean enabled = (cbEnable != null && cbEnable.isChecked());
                            // Falls back to "none" when the spinner is absent or has no selected
                            // item.
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String selectedMode = "none";
                            // getCheckedRadioButtonId returns NO_ID (-1) when nothing is checked,
                            // which matches neither ID, so the mode stays "none"; checking rb_b
                            // gives "B".
                            if(checkedId == rbAId) selectedMode = "A";
                            else if(checkedId == rbBId) selectedMode = "B";

                            // 使用数据进行业务处理（调用已有处理函数并更新 UI）
                            if(enabled) {
                                // The checkbox picks which helper runs, either
                                // processFeedbackXmlData or initLayoutReportConfig, never both.
                                processFeedbackXmlData();
                            } else {
                                initLayoutReportConfig();
                            }

                            // 更新 UI，显示用户输入摘要
                            if(tvStatus != null) {
                                // For example, input "hi", checked, "beta" and rb_a give "Action:
                                // hi enable=true type=beta mode=A".
                                tvStatus.setText("Action: "+inputText+" enable="+enabled+" type="+selectedType+" mode="+selectedMode);
                            }
                            // The indicator stays visible until the posted runnable of the latest
                            // click hides it.
                            if(loading != null) loading.setVisibility(View.VISIBLE);

                            // 持久化最近一次选择到 SharedPreferences 供 onResume 读取
                            sp.edit()
                              .putString("last_type", selectedType)
                              .putString("last_mode", selectedMode)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();

                            // 模拟异步工作，使用后台线程并回到主线程更新 UI，使用 Thread 和 Handler
                            final int seq = ++clickSeq[0];
                            // seq records which click this worker belongs to. After two quick
                            // clicks, clickSeq is 2, so the first worker's post sees 1 != 2 and
                            // returns; only the last click restores the status and hides the
                            // indicator.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast yields 0 to 399
                                        // and the delay is 200 to 599 ms; an interrupt cuts the
                                        // wait short but the post still happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch(InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops results from superseded clicks so an older
                                            // worker cannot overwrite the newer summary or hide
                                            // the indicator early.
                                            if(seq != clickSeq[0]) {
                                                return;
                                            }
                                            if(tvStatus != null) tvStatus.setText("VipHtmlExtensionActivity ready");
                                            if(loading != null) loading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch(Exception e) {
                            // getMessage() can be null, in which case the log reads "Action
                            // failed: null".
                            Log.w("VipHtmlExtensionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // optional retry button wiring
        if(btnRetryId != 0) {
            View btnRetry = this.findViewById(btnRetryId);
            if(btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only initLayoutReportConfig; it changes neither the
                            // preferences nor the indicator, and it does not advance clickSeq.
                            initLayoutReportConfig();
                            if(tvStatus != null) tvStatus.setText("Retry");
                        } catch(Exception e) {
                            Log.w("VipHtmlExtensionActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // The superclass must be called first; Activity throws if onResume skips it.
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate, which has
            // already called it once.
            processFeedbackXmlData();
            SharedPreferences sp = this.getSharedPreferences("VipHtmlExtensionActivity", MODE_PRIVATE);
            // The 0L default marks that no click was ever saved, which selects the "idle" text
            // below.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // 更新状态文本以反映缓存的最近一次操作
            int tvStatusId = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
            // Looked up again because the onCreate locals are not fields; a missing ID or view
            // leaves the text untouched.
            TextView tvStatus = (tvStatusId != 0) ? (TextView) this.findViewById(tvStatusId) : null;
            if(tvStatus != null) {
                // Since onResume follows onCreate, this replaces the scene text set in onCreate
                // with either "idle" or, for example, "last=<millis> type=beta mode=A".
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch(Exception e) {
            // Failures from the helper or from view access are logged, not rethrown, so a resume
            // never crashes on them.
            Log.w("VipHtmlExtensionActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
