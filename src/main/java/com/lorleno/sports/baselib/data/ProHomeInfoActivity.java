/*
 * Runs a screen that shows the pro_activity_home_info layout, which it finds by name at runtime.
 * At creation it runs eleven private step methods. Each step creates helper objects, calls init()
 * on each, and then makes a fixed series of calls. An action button and a retry button rerun
 * syncHelperSocketDetail or attachGridEditCache and report on a status text. A timed worker thread
 * hides the progress widget again. The last action's type, mode and time go to a preferences file
 * named after the class, and onResume shows them.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;

public class ProHomeInfoActivity extends Activity {
    /**
     * Creates a new ProGuideEntity and GenClientData and calls init() on both first, then calls
     * their other methods in a fixed order. Nothing is kept after return. Only onCreate calls this
     * method.
     */
    private void renderMessageServerList() {
        ProGuideEntity guideEntity = new ProGuideEntity();
        GenClientData clientData = new GenClientData();
        guideEntity.init();
        clientData.init();
        guideEntity.idleOne();
        guideEntity.idleThree();
        guideEntity.runAdapterPairs();
        guideEntity.runFilePairs();
        clientData.runClientApply();
        clientData.runClientLoad();
    }

    /**
     * Only onCreate calls this method, as its final step. ProDeviceEntity gets five calls and
     * GenClientData gets four.
     */
    private void setupLocationViewData() {
        ProDeviceEntity deviceEntity = new ProDeviceEntity();
        GenClientData clientData = new GenClientData();
        deviceEntity.init();
        clientData.init();
        deviceEntity.runCameraSequence();
        deviceEntity.repeatCommonSync();
        deviceEntity.runMessageSequence();
        deviceEntity.runComponentSequence();
        deviceEntity.runPlayerSequence();
        clientData.runClientScan();
        clientData.runClientLoad();
        clientData.runClientCycle();
        clientData.runClientFinish();
    }

    /**
     * Has three callers: onCreate, an action click with the checkbox unchecked, and every retry
     * click. It can run many times during one activity instance.
     */
    private void attachGridEditCache() {
        CoreProfileData profileData = new CoreProfileData();
        GenClientData clientData = new GenClientData();
        profileData.init();
        clientData.init();
        profileData.loadProfileImage();
        profileData.idleProfileThree();
        profileData.syncMessageProfile();
        clientData.runClientCommit();
        clientData.runClientBuild();
    }

    /**
     * Only onCreate calls this method. It calls runCameraSequence on a new ProDeviceEntity, not
     * the one from setupLocationViewData.
     */
    private void createXmlSearchDetail() {
        ProDeviceEntity deviceEntity = new ProDeviceEntity();
        GenClientData clientData = new GenClientData();
        deviceEntity.init();
        clientData.init();
        deviceEntity.runViewHelperSequence();
        deviceEntity.runListSequence();
        deviceEntity.runFeedbackDetailSequence();
        deviceEntity.runCameraSequence();
        clientData.runClientSync();
        clientData.runClientCheck();
    }

    /**
     * Only onCreate calls this method. It uses ProAdapterData for the first object.
     */
    private void processNetworkMainInfo() {
        ProAdapterData adapterData = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        adapterData.init();
        clientData.init();
        adapterData.idleWaitE();
        adapterData.pauseBriefly();
        adapterData.fetchDeviceRecords();
        adapterData.refreshDeviceInfo();
        clientData.runClientPoll();
        clientData.runClientUpdate();
    }

    /**
     * Only onCreate calls this method. AuxPlayerEntity gets three calls before four GenClientData
     * calls.
     */
    private void initHelpXmlStatus() {
        AuxPlayerEntity playerEntity = new AuxPlayerEntity();
        GenClientData clientData = new GenClientData();
        playerEntity.init();
        clientData.init();
        playerEntity.runVideoAltSync();
        playerEntity.runGroupSyncPlayer();
        playerEntity.runPlayerPass();
        clientData.runClientCycle();
        clientData.runClientMerge();
        clientData.runClientStore();
        clientData.runClientPrepare();
    }

    /**
     * Only onCreate calls this method. It uses a CoreTextEntity separate from the one in
     * startChatDbEntity.
     */
    private void renderTermsTokenInfo() {
        CoreTextEntity textEntity = new CoreTextEntity();
        GenClientData clientData = new GenClientData();
        textEntity.init();
        clientData.init();
        textEntity.runTextPass();
        textEntity.chainStepE();
        textEntity.chainStepAg();
        textEntity.chainStepK();
        clientData.runClientVerify();
        clientData.runClientRefresh();
    }

    /**
     * Only onCreate calls this method. It uses VipDeviceData for the first object.
     */
    private void processColorWebConfig() {
        VipDeviceData deviceData = new VipDeviceData();
        GenClientData clientData = new GenClientData();
        deviceData.init();
        clientData.init();
        deviceData.feedbackCycle();
        deviceData.syncGroupData();
        deviceData.baseClientCycle();
        clientData.runClientNotify();
        clientData.runClientRefresh();
    }

    /**
     * Only onCreate calls this method. Its six chainStep calls run in the order written here, on a
     * fresh CoreTextEntity.
     */
    private void startChatDbEntity() {
        CoreTextEntity textEntity = new CoreTextEntity();
        GenClientData clientData = new GenClientData();
        textEntity.init();
        clientData.init();
        textEntity.chainStepAg();
        textEntity.chainStepAm();
        textEntity.chainStepB();
        textEntity.chainStepS();
        textEntity.chainStepZ();
        textEntity.chainStepH();
        clientData.runClientVerify();
        clientData.runClientLoad();
        clientData.runClientReset();
    }

    /**
     * Only onCreate calls this method. ExtImageData gets six calls, followed by three
     * GenClientData calls.
     */
    private void refreshClientBrowserData() {
        ExtImageData imageData = new ExtImageData();
        GenClientData clientData = new GenClientData();
        imageData.init();
        clientData.init();
        imageData.runImagePass();
        imageData.runSecondaryPass();
        imageData.recurseView();
        imageData.recurseCore();
        imageData.idleLoopOnce();
        imageData.pauseBriefly();
        clientData.runClientSort();
        clientData.runClientVerify();
        clientData.runClientTrim();
    }

    /**
     * Has three callers: onCreate, as its first step, each onResume, and an action click with the
     * checkbox checked. On first launch it therefore runs twice.
     */
    private void syncHelperSocketDetail() {
        ProPluginData pluginData = new ProPluginData();
        GenClientData clientData = new GenClientData();
        pluginData.init();
        clientData.init();
        pluginData.pauseOnce();
        pluginData.pauseFiveBatch();
        pluginData.pauseFive();
        pluginData.runCoreChain();
        pluginData.runCameraChain();
        clientData.runClientMerge();
        clientData.runClientUpdate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown layout name. The activity then logs an error and
        // continues with no content view. The widget lookups below then yield null, and each
        // widget use checks for null.
        int layoutId = getResources().getIdentifier("pro_activity_home_info", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ProHomeInfoActivity", "Layout not found: pro_activity_home_info");
        }
        // A null intent and an absent scene extra are handled the same way, appearing as
        // "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ProHomeInfoActivity", "ProHomeInfoActivity created, scene=" + (scene != null ? scene : "default"));
        // The eleven steps run synchronously on the main thread in this order, before any widget
        // is looked up.
        syncHelperSocketDetail();
        attachGridEditCache();
        processNetworkMainInfo();
        renderMessageServerList();
        refreshClientBrowserData();
        processColorWebConfig();
        startChatDbEntity();
        renderTermsTokenInfo();
        initHelpXmlStatus();
        createXmlSearchDetail();
        setupLocationViewData();
        // A name missing from resources gives id 0. The lookups below map 0 to a null widget
        // without calling findViewById.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());
        final android.widget.TextView tv = (idStatus != 0) ? (android.widget.TextView) findViewById(idStatus) : null;
        final android.view.View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final android.widget.EditText et = (idInput != 0) ? (android.widget.EditText) findViewById(idInput) : null;
        final android.widget.CheckBox cb = (idCb != 0) ? (android.widget.CheckBox) findViewById(idCb) : null;
        final android.widget.Spinner spType = (idSpinner != 0) ? (android.widget.Spinner) findViewById(idSpinner) : null;
        final android.widget.RadioGroup rgMode = (idRadioGroup != 0) ? (android.widget.RadioGroup) findViewById(idRadioGroup) : null;
        // The handler is bound to the main looper so UI changes made after the background delay
        // run on the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The single-slot array holds a click counter that the final local lets the listeners
        // change. Each action click takes the next number, and only the latest number's completion
        // is applied.
        final int[] clickSeq = new int[1];
        // This file is shared with onResume through the keys last_type, last_mode and
        // last_action_ts.
        final android.content.SharedPreferences sp = getSharedPreferences("ProHomeInfoActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume follows onCreate, so this scene text is overwritten by idle or by the last
            // saved action on first launch.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The three fixed entries supply the type text saved by the action click.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (idAction != 0) {
            android.view.View btnAction = findViewById(idAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean flag = (cb != null) && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            // View.NO_ID is -1, the same value the group returns when nothing is
                            // checked. Either way, mode stays "none" because neither found radio
                            // id matches.
                            int rid = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            String mode = "none";
                            if (rid == idRadioA) {
                                mode = "A";
                            } else if (rid == idRadioB) {
                                mode = "B";
                            }
                            // The checkbox selects which step reruns. If the step throws,
                            // everything after it in this click is skipped, and the catch only
                            // logs the message.
                            if (flag) {
                                syncHelperSocketDetail();
                            } else {
                                attachGridEditCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() makes the new values visible at once and writes them to disk
                            // in the background. The timestamp is wall-clock milliseconds.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The first click gets 1. The captured number is compared with the
                            // shared counter after the delay.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is at least 0 and below 1, so the delay
                                        // falls between 200 and 599 ms. For example, 0.25 gives
                                        // 200 + 100 = 300 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        // An interruption is swallowed, and the post below still
                                        // happens.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A newer click has already raised the counter, so an
                                            // older completion returns here. With three quick
                                            // clicks, only the third restores the ready text and
                                            // hides the progress.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("ProHomeInfoActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("ProHomeInfoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (idRetry != 0) {
            android.view.View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                // Retry leaves clickSeq and the progress widget untouched. A pending action
                // completion can still overwrite "Retry" with the ready text later.
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            attachGridEditCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ProHomeInfoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An exception from the step or the lookups below is logged, and the status text is left
        // unchanged.
        try {
            // 每次回到页面时刷新一次动作
            syncHelperSocketDetail();
            // 重新读取上一次动作信息作为状态显示
            android.content.SharedPreferences sp = getSharedPreferences("ProHomeInfoActivity", MODE_PRIVATE);
            // The default of 0 means no action has been saved yet, so the status reads idle.
            // Otherwise it reads, for example, last=<millis> type=gamma mode=B.
            long last = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate held it only in a local captured
            // by its listeners.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = (idStatus != 0) ? (android.widget.TextView) findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ProHomeInfoActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
