/*
 * Sets up a screen whose layout and widgets are resolved by name at run time, so a missing
 * resource leaves its view null and that step is skipped. Each of the nine private helpers makes a
 * new helper object and a new GenClientData, calls init on both, then a fixed series of methods.
 * onCreate runs all nine in a set order. The action button, the retry button and onResume rerun
 * loadDbDataDetail or buildCameraMediaConfig. Action clicks save type, mode and a timestamp to
 * private preferences and show progress. A background thread later posts a reset to the main
 * thread, and onResume reads the saved values back.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * No fields. State shared by the listeners lives in final locals of onCreate.
 */
public class ExtSessionClientActivity extends Activity {
    /**
     * Runs last in onCreate, and nothing else calls it. Each run uses new objects, and init
     * precedes the other calls on each.
     */
    private void attachStylePluginCache() {
        ExtFeedbackData extFeedbackData = new ExtFeedbackData();
        GenClientData genClientData = new GenClientData();
        extFeedbackData.init();
        genClientData.init();
        extFeedbackData.idleW();
        extFeedbackData.runPlayerPair();
        extFeedbackData.runLoginH();
        extFeedbackData.runTextC();
        extFeedbackData.idleV();
        extFeedbackData.runVideoG();
        genClientData.warmUpClient();
        genClientData.updateClientStatus();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void buildCameraMediaConfig() {
        ExtImageData extImageData = new ExtImageData();
        GenClientData genClientData = new GenClientData();
        extImageData.init();
        genClientData.init();
        extImageData.idleLoopOnce();
        extImageData.recurseCore();
        extImageData.runSecondaryPass();
        genClientData.clearClientErrors();
        genClientData.releaseClientResources();
        genClientData.resetClientTimer();
    }

    /**
     * Only onCreate calls this. All CoreCommonData calls precede the GenClientData calls.
     */
    private void buildJsonTextList() {
        CoreCommonData coreCommonData = new CoreCommonData();
        GenClientData genClientData = new GenClientData();
        coreCommonData.init();
        genClientData.init();
        coreCommonData.loadCommonConfig();
        coreCommonData.syncCommonState();
        coreCommonData.refreshCommonCache();
        coreCommonData.validateCommonData();
        coreCommonData.updateCommonIndex();
        coreCommonData.flushCommonQueue();
        genClientData.mergeClientRecords();
        genClientData.pollClientEvents();
        genClientData.trimClientHistory();
    }

    /**
     * Only onCreate calls this, fourth in its sequence.
     */
    private void fetchApiTextDetail() {
        AppCameraData appCameraData = new AppCameraData();
        GenClientData genClientData = new GenClientData();
        appCameraData.init();
        genClientData.init();
        appCameraData.runProComponent();
        appCameraData.idleFive();
        appCameraData.idleFourB();
        appCameraData.runProGuideCycle();
        appCameraData.pollCoreText();
        appCameraData.runAppDevice();
        genClientData.collectClientMetrics();
        genClientData.releaseClientResources();
    }

    /**
     * Runs first in onCreate, again in every onResume, and from the action button when the
     * checkbox is checked. A first launch therefore runs it twice before any input.
     */
    private void loadDbDataDetail() {
        ProComponentData proComponentData = new ProComponentData();
        GenClientData genClientData = new GenClientData();
        proComponentData.init();
        genClientData.init();
        proComponentData.guideGroupSync();
        proComponentData.guideFeedbackSync();
        proComponentData.flushFileData();
        proComponentData.syncDeviceExtension();
        proComponentData.loginAdapterRefresh();
        genClientData.warmUpClient();
        genClientData.checkClientHealth();
        genClientData.releaseClientResources();
        genClientData.resetClientTimer();
    }

    /**
     * Only onCreate calls this, fifth in its sequence.
     */
    private void prepareCoreColorInfo() {
        AuxMessageData auxMessageData = new AuxMessageData();
        GenClientData genClientData = new GenClientData();
        auxMessageData.init();
        genClientData.init();
        auxMessageData.runVipDetailSync();
        auxMessageData.runTextSync();
        auxMessageData.runFeedbackLoad();
        genClientData.loadClientConfig();
        genClientData.updateClientStatus();
    }

    /**
     * Only onCreate calls this. Its BaseClientData is a local discarded on return.
     */
    private void startSortFileData() {
        BaseClientData baseClientData = new BaseClientData();
        GenClientData genClientData = new GenClientData();
        baseClientData.init();
        genClientData.init();
        baseClientData.initClientBase();
        baseClientData.loadBaseConfig();
        baseClientData.syncBaseState();
        baseClientData.refreshBaseCache();
        baseClientData.flushBaseData();
        genClientData.loadClientConfig();
        genClientData.notifyClientListeners();
    }

    /**
     * Only onCreate calls this. The ExtViewEntity calls run before the GenClientData calls.
     */
    private void syncAuthReportEntity() {
        ExtViewEntity extViewEntity = new ExtViewEntity();
        GenClientData genClientData = new GenClientData();
        extViewEntity.init();
        genClientData.init();
        extViewEntity.syncProfileFeedback();
        extViewEntity.refreshFileCycle();
        extViewEntity.idleFiveTicks();
        extViewEntity.refreshProfileDevices();
        genClientData.restoreClientState();
        genClientData.updateClientStatus();
        genClientData.loadClientConfig();
        genClientData.pollClientEvents();
    }

    /**
     * Only onCreate calls this, third in its sequence.
     */
    private void updateWidgetSystemInfo() {
        VipDetailEntity vipDetailEntity = new VipDetailEntity();
        GenClientData genClientData = new GenClientData();
        vipDetailEntity.init();
        genClientData.init();
        vipDetailEntity.prepareDetailCache();
        vipDetailEntity.checkDetailState();
        vipDetailEntity.mergeDetailFields();
        vipDetailEntity.applyDetailStyle();
        vipDetailEntity.clearDetailFlags();
        genClientData.prepareClientSession();
        genClientData.updateClientStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any other work. The platform throws if it is skipped.
        super.onCreate(savedInstanceState);
        // A result of 0 means no layout has this name. The activity then only logs, and every
        // widget lookup below is skipped by its null check.
        int layoutId = getResources().getIdentifier("ext_activity_session_client", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ExtSessionClientActivity", "Layout not found: ext_activity_session_client");
        }
        // Null when the intent has no "scene" extra. It is then shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ExtSessionClientActivity", "ExtSessionClientActivity created, scene=" + (scene != null ? scene : "default"));

        // The nine helpers run in this fixed order, synchronously on the main thread, before any
        // listener is set.
        loadDbDataDetail();
        buildCameraMediaConfig();
        updateWidgetSystemInfo();
        fetchApiTextDetail();
        prepareCoreColorInfo();
        startSortFileData();
        syncAuthReportEntity();
        buildJsonTextList();
        attachStylePluginCache();

        // An id of 0 means the name is absent and is the cue to skip lookup. rbAId and rbBId serve
        // only in the mode comparison.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the named id is that widget type. A mismatch throws ClassCastException
        // here, outside any try block.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Main-looper Handler, so the worker thread's reset runs on the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The array holder keeps the captured local final while the click and reset code change
        // the count. Both run on the main thread.
        final int[] clickSeq = new int[1];
        // Keyed by the activity name. The action button writes last_type, last_mode and
        // last_action_ts, and onResume reads them.
        final android.content.SharedPreferences sp = getSharedPreferences("ExtSessionClientActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // With this three-item adapter, position 0 is selected by default, so type is "alpha"
            // until the user chooses otherwise.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String text = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null && cbEnable.isChecked());
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // View.NO_ID (-1) never matches a real id, so mode stays "none" when
                            // nothing is checked or the group is missing. A checked id equal to
                            // rbAId gives "A".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // 根据勾选状态调用不同分支
                            if (enabled) {
                                loadDbDataDetail();
                            } else {
                                buildCameraMediaConfig();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply changes the in-memory values at once, so onResume sees them
                            // even while the disk write is still pending.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // 随机延迟后在主线程恢复状态
                            final int seq = ++clickSeq[0];
                            // The delay runs on its own thread to keep the UI responsive. It is
                            // 200 + (int)(r * 400) for r in [0,1), so 200 to 599 ms; r = 0.25
                            // gives 300.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops the reset if a newer click raised clickSeq
                                            // after this one captured seq. Of three fast clicks,
                                            // only the third hides the progress.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ExtSessionClientActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception is logged and swallowed. The remaining steps,
                            // including the delayed reset, are skipped.
                            android.util.Log.w("ExtSessionClientActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Touches no progress, preferences or counter. A reset already pending
                            // from an action click can still overwrite "Retry".
                            buildCameraMediaConfig();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("ExtSessionClientActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 恢复时也触发一些初始化动作
        try {
            // Runs after onCreate on first start and on every later resume.
            loadDbDataDetail();
            android.content.SharedPreferences sp = getSharedPreferences("ExtSessionClientActivity", MODE_PRIVATE);
            // ts defaults to 0 when no action click was saved, giving "idle". Otherwise the status
            // shows the millisecond timestamp with the saved type and mode, replacing the scene
            // text set in onCreate.
            long ts = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // Resolved again because the tvStatus from onCreate is a local of that method.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId2 != 0) ? (TextView) findViewById(tvStatusId2) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) {
            // The failure is only logged, so resuming does not crash.
            android.util.Log.w("ExtSessionClientActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
