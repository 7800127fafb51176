/*
 * Builds a screen whose layout and views are looked up by resource name, so any missing one is
 * skipped instead of failing. onCreate first runs eleven private helpers; each creates two new
 * objects, calls init on both, then calls a fixed series of their methods and discards both. It
 * then binds the views, fills the spinner and wires two buttons. The action button reads the form
 * and writes a summary to the status text and to SharedPreferences. It also shows the progress
 * view and hides it after a random delay on the main thread. onResume reads the saved values back
 * into the status text.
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

public class ExtGraphStyleActivity extends Activity {

    // UI 控件引用
    private TextView tvStatus;
    private EditText etInput;
    private CheckBox cbEnable;
    private Spinner spType;
    private RadioGroup rgMode;
    private View progressBar; // 可用 ProgressBar 或自定义 View

    /**
     * Bound to the main looper, so runnables posted from the worker thread in the click handler
     * run where views may be changed.
     */
    private Handler mainHandler;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout: res/layout/ext_activity_graph_style.xml
        int layoutId = getResources().getIdentifier("ext_activity_graph_style", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has this name, and the screen then gets no
        // content; the null checks on every view field below cover views that are then not found.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtGraphStyleActivity", "Layout not found: ext_activity_graph_style");
        }

        // A missing intent or extra leaves scene null, shown as default in both the log and the
        // status text.
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ExtGraphStyleActivity", "ExtGraphStyleActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run before any view field is assigned, so they must not depend on tvStatus
        // or the other views. Their objects' methods run in exactly this call order.
        updatePluginProfileStatus();
        renderEditClientInfo();
        fetchJsonDataList();
        renderGraphToolsInfo();
        syncApiVideoEntity();
        initAudioFileEntity();
        updateColorExtensionInfo();
        prepareCoreNotifyData();
        bindCoreBrowserDetail();
        syncDeviceGraphConfig();
        attachSessionUtilsStatus();

        // 按名字查找对应 ID
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        if (idStatus != 0) tvStatus = (TextView) findViewById(idStatus);
        if (idProgress != 0) progressBar = findViewById(idProgress);
        if (idInput != 0) etInput = (EditText) findViewById(idInput);
        if (idCheck != 0) cbEnable = (CheckBox) findViewById(idCheck);
        if (idSpinner != 0) spType = (Spinner) findViewById(idSpinner);
        if (idRadio != 0) rgMode = (RadioGroup) findViewById(idRadio);

        mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array, so the anonymous listener can increment a counter captured from
        // this method; a plain local would have to stay effectively final.
        int[] clickSeq = new int[1];
        prefs = getSharedPreferences("ExtGraphStyleActivity", MODE_PRIVATE);

        // 初始 UI 状态
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // Three fixed choices, so type in the click handler is alpha, beta, gamma, or none
            // when the spinner is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // 绑定按钮：更新 UI、保存到 SharedPreferences
        if (idBtn != 0) {
            final View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing control falls back to a neutral value: empty text,
                            // enabled false, type none.
                            final String text = etInput != null ? etInput.getText().toString() : "";
                            final boolean enabled = cbEnable != null && cbEnable.isChecked();
                            final String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // RadioGroup gives -1 when no button is checked, which maps to "none".
                            // The same -1 is used when rg_mode is absent.
                            final int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            final String mode = checkedId == idRadioA ? "A" : (checkedId == idRadioB ? "B" : "none");

                            // A checked box runs updatePluginProfileStatus, otherwise
                            // renderEditClientInfo runs, before any UI change.
                            if (enabled) {
                                updatePluginProfileStatus();
                            } else {
                                renderEditClientInfo();
                            }

                            if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                            // apply queues the write and returns; onResume later reads these three
                            // keys from the same file name. The timestamp is milliseconds since
                            // the epoch.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 模拟异步耗时并在主线程更新 UI
                            int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps 200 to 599 ms, since Math.random() is below 1 and the
                                    // cast truncates. An interrupt only cuts the wait short, and
                                    // the post below still happens.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Stale results are dropped. In the two-click example,
                                            // the first callback compares 1 against 2 and returns,
                                            // so only the latest click sets the ready text and
                                            // hides the progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ExtGraphStyleActivity ready");
                                            if (progressBar != null) progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is only logged, so the click keeps
                            // whatever UI changes were already made.
                            Log.w("ExtGraphStyleActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 绑定重试按钮
        if (idRetry != 0) {
            final View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns renderEditClientInfo with new objects, then marks the status;
                            // unlike the action button, it saves nothing.
                            renderEditClientInfo();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtGraphStyleActivity", "Retry failed: " + e.getMessage());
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
            updatePluginProfileStatus();
            // Reads the same preferences file by name and looks up tv_status again instead of
            // using the fields. With no saved action, ts is 0 and the text is idle; after choosing
            // beta and mode A it shows last=<ms> type=beta mode=A.
            SharedPreferences prefs = getSharedPreferences("ExtGraphStyleActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView t = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (t != null) t.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("ExtGraphStyleActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like each helper below, it creates two new objects, calls init on each before anything else,
     * and keeps no reference to either after it returns.
     */
    private void bindCoreBrowserDetail() {
        final VipTextEntity objA = new VipTextEntity();
        final GenClientData objB = new GenClientData();
        objA.init();
        objB.init();
        
        objA.runCoreListChecks();
        objA.runCoreTextChecks();
        objA.runAuxMessageCheck();
        
        objB.prepareClientData();
        objB.resetClientState();
        objB.notifyClientUpdate();
    }

    private void initAudioFileEntity() {
        final ExtFeedbackData objA = new ExtFeedbackData();
        final GenClientData objB = new GenClientData();
        objA.init();
        objB.init();
        
        objA.runComponentT();
        objA.idleI();
        objA.runSensorS();
        objA.runViewQ();
        objA.runCameraV();
        
        objB.validateClientData();
        objB.bindClientView();
        objB.checkClientState();
        objB.updateClientStatus();
    }

    private void prepareCoreNotifyData() {
        final AuxMessageData objA = new AuxMessageData();
        final GenClientData objB = new GenClientData();
        objA.init();
        objB.init();
        
        objA.waitTick();
        objA.runGroupSync();
        objA.runCommonCheck();
        
        objB.flushClientCache();
        objB.clearClientQueue();
        objB.releaseClientResources();
    }

    private void updateColorExtensionInfo() {
        final AppDeviceData objA = new AppDeviceData();
        final GenClientData objB = new GenClientData();
        objA.init();
        objB.init();
        
        objA.idleOneGen();
        objA.runExtFileFour();
        objA.runExtFileThree();
        objA.runProPlugin();
        
        objB.applyClientConfig();
        objB.restoreClientState();
        objB.refreshClientState();
        objB.releaseClientResources();
    }

    /**
     * Called from onCreate, from onResume, and from the action button when the box is checked, so
     * it runs at least twice for each launch.
     */
    private void updatePluginProfileStatus() {
        final AppCameraData objA = new AppCameraData();
        final GenClientData objB = new GenClientData();
        objA.init();
        objB.init();
        
        objA.runProGuideCycle();
        objA.cycleExtFile();
        objA.refreshCameraState();
        
        objB.initClientProfile();
        objB.collectClientMetrics();
        objB.loadClientConfig();
        objB.finishClientSetup();
    }

    private void attachSessionUtilsStatus() {
        final ExtVideoEntity objA = new ExtVideoEntity();
        final GenClientData objB = new GenClientData();
        objA.init();
        objB.init();
        
        objA.rebuildProfileChain();
        objA.resyncListComponents();
        objA.loginAndRefresh();
        
        objB.syncClientSession();
        objB.loadClientConfig();
        objB.flushClientCache();
    }

    private void renderGraphToolsInfo() {
        final CoreGroupEntity objA = new CoreGroupEntity();
        final GenClientData objB = new GenClientData();
        objA.init();
        objB.init();
        
        objA.loadGroupData();
        objA.sortGroupMembers();
        objA.refreshGroupState();
        objA.syncGroupConfig();
        objA.flushGroupCache();
        
        objB.updateClientStatus();
        objB.checkClientState();
        objB.renderClientInfo();
    }

    private void syncApiVideoEntity() {
        final BaseClientData objA = new BaseClientData();
        final GenClientData objB = new GenClientData();
        objA.init();
        objB.init();
        
        objA.loadBaseClient();
        objA.refreshBaseClient();
        objA.flushBaseClient();
        
        objB.prepareClientData();
        objB.flushClientCache();
        objB.notifyClientUpdate();
    }

    /**
     * On ExtFileData, syncCommonTask alone reaches refreshCameraCache and its 4 refreshSensorLoop
     * runs; syncAdapterFeedback adds one more.
     */
    private void fetchJsonDataList() {
        final ExtFileData objA = new ExtFileData();
        final GenClientData objB = new GenClientData();
        objA.init();
        objB.init();
        
        objA.syncAdapterFeedback();
        objA.pauseTwoTicks();
        objA.syncCommonBatch();
        objA.pauseFiveTicks();
        objA.syncCommonTask();
        objA.pauseThreeTicksB();
        
        objB.fetchClientList();
        objB.updateClientStatus();
        objB.validateClientData();
    }

    /**
     * Runs from onCreate, from the action button when the box is unchecked, and from the retry
     * button.
     */
    private void renderEditClientInfo() {
        final GenClientData objA = new GenClientData();
        final VipDeviceData objB = new VipDeviceData();
        objA.init();
        objB.init();
        
        objA.initClientProfile();
        objA.checkClientState();
        objA.updateClientStatus();
        objA.validateClientData();
        
        objB.prefetchProfile();
        objB.componentLoop();
        objB.refreshGuide();
    }

    /**
     * syncClientBatch here runs syncCommonBatch twice, after the feedback, text and video chains
     * have finished; the GenClientData calls follow only then.
     */
    private void syncDeviceGraphConfig() {
        final ExtFileData objA = new ExtFileData();
        final GenClientData objB = new GenClientData();
        objA.init();
        objB.init();
        
        objA.syncFeedbackBatch();
        objA.flushTextQueue();
        objA.syncVideoBatch();
        objA.syncClientBatch();
        objB.scheduleClientSync();
        objB.refreshClientState();
        objB.fetchClientList();
    }
}
