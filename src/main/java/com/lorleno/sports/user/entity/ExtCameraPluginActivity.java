/*
 * Runs a screen built the same way as the other activity, with its own layout name, preferences
 * file and nine helpers. Each helper constructs two fresh objects, calls init on both and then
 * makes a fixed series of calls. onCreate runs all nine once; the action button, the retry button
 * and onResume rerun prepareWidgetApiEntity or initAboutMessageData. Clicks save the selected
 * type, the mode and a timestamp under this activity's name, and onResume turns them back into
 * status text. A counter shared by the click listener and its posted runnables lets only the
 * latest click hide the loading view.
 */
package com.lorleno.sports.user.entity;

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

public class ExtCameraPluginActivity extends Activity {

    /**
     * Creates an XmBaseData and a VipLayoutData, calls init on both first, then makes three calls
     * on the first and four on the second. Nothing outlives the method.
     */
    private void bindModelStatusDetail() {
        XmBaseData notifyDtoObj = new XmBaseData();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        notifyDtoObj.init();
        vipInstanceObj.init();
        notifyDtoObj.spinShort();
        notifyDtoObj.logChain();
        notifyDtoObj.authChain();
        vipInstanceObj.applyResultData();
        vipInstanceObj.notifyProData();
        vipInstanceObj.refreshApiEntity();
        vipInstanceObj.resetThemeData();
    }

    /**
     * Reached from onCreate, from the action button when the enable box is unchecked or missing,
     * and from the retry button. Each run constructs its own GenLocationData and VipLayoutData.
     */
    private void initAboutMessageData() {
        GenLocationData coreSceneObj = new GenLocationData();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        coreSceneObj.init();
        vipInstanceObj.init();
        coreSceneObj.runProAboutTwice();
        coreSceneObj.runCoreStyleTwice();
        coreSceneObj.syncProfileEntity();
        coreSceneObj.runStatusOnce();
        coreSceneObj.runExtInfoTwice();
        coreSceneObj.runStatusTwice();
        vipInstanceObj.stopPluginData();
        vipInstanceObj.resetStyleState();
        vipInstanceObj.loadTextData();
        vipInstanceObj.prepareAboutData();
    }

    /**
     * Reached from onCreate, from every onResume, and from the action button when the enable box
     * is checked. Each run starts from newly constructed objects.
     */
    private void prepareWidgetApiEntity() {
        AppTeamData gradeSub = new AppTeamData();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        gradeSub.init();
        vipInstanceObj.init();
        gradeSub.idleSpin();
        gradeSub.runLayoutPass();
        gradeSub.repeatApiSync();
        gradeSub.warmUpComponents();
        vipInstanceObj.refreshServerState();
        vipInstanceObj.styleRefresh();
        vipInstanceObj.loadAboutView();
    }

    private void refreshFileApiDetail() {
        XmCommonData cameraBindObj = new XmCommonData();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        cameraBindObj.init();
        vipInstanceObj.init();
        cameraBindObj.loadInfoChain();
        cameraBindObj.syncDetail();
        cameraBindObj.loadDbChain();
        vipInstanceObj.reloadProfileAbout();
        vipInstanceObj.releaseLayoutCache();
    }

    private void refreshThemeFileData() {
        ProAboutEntity netTraceObj = new ProAboutEntity();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        netTraceObj.init();
        vipInstanceObj.init();
        netTraceObj.idleTickG();
        netTraceObj.detailCascade();
        netTraceObj.mediaPass();
        vipInstanceObj.applyResultData();
        vipInstanceObj.loadHtmlView();
    }

    private void renderInfoTokenConfig() {
        ModScoreEntity wkPipeObj = new ModScoreEntity();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        wkPipeObj.init();
        vipInstanceObj.init();
        wkPipeObj.cycleComponentPhase();
        wkPipeObj.cacheRefreshChain();
        wkPipeObj.componentPoll();
        vipInstanceObj.resetLayoutModel();
        vipInstanceObj.styleRefresh();
    }

    private void syncConfigSystemInfo() {
        ModEditEntity netPollObj = new ModEditEntity();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        netPollObj.init();
        vipInstanceObj.init();
        netPollObj.editStepOne();
        netPollObj.editStepTwo();
        netPollObj.editStepThree();
        netPollObj.editStepFour();
        vipInstanceObj.restoreComponentState();
        vipInstanceObj.stopPluginData();
        vipInstanceObj.applyStyleState();
        vipInstanceObj.updateGridLayout();
    }

    private void syncReportMainEntity() {
        ProServerData cmCacheObj = new ProServerData();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        cmCacheObj.init();
        vipInstanceObj.init();
        cmCacheObj.loadStyleBatch();
        cmCacheObj.loadLocationBatch();
        cmCacheObj.idleTwo3();
        cmCacheObj.loadClient();
        cmCacheObj.idleTwo2();
        cmCacheObj.loadCoreResult();
        vipInstanceObj.refreshLayoutEntry();
        vipInstanceObj.noopLayout();
        vipInstanceObj.flushCacheState();
    }

    private void updateColorMediaStatus() {
        ProNotifyData notifyObj = new ProNotifyData();
        VipLayoutData vipInstanceObj = new VipLayoutData();
        notifyObj.init();
        vipInstanceObj.init();
        notifyObj.idleLong();
        notifyObj.warmUpBrief();
        notifyObj.idleShort();
        notifyObj.loadVipCache();
        vipInstanceObj.closeSession();
        vipInstanceObj.refreshCacheEntity();
        vipInstanceObj.refreshLayoutEntry();
    }

    /**
     * Same sequence as the other activity: layout by name, scene text, all helpers once, widget
     * lookup, then the two click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置主布局
        int cameraBindId = getResources().getIdentifier("ext_activity_camera_plugin", "layout", getPackageName());
        // A 0 result means no layout named ext_activity_camera_plugin exists. Only an error is
        // logged, and the widget lookups below may then find nothing.
        if (cameraBindId != 0) {
            setContentView(cameraBindId);
        } else {
            Log.e("ExtCameraPluginActivity", "Layout not found: ext_activity_camera_plugin");
        }

        // 轻量展示启动场景信息
        String stackLeafObj = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // A null intent or extra logs "default".
        Log.d("ExtCameraPluginActivity", "ExtCameraPluginActivity created, scene=" + (stackLeafObj != null ? stackLeafObj : "default"));

        // The nine helpers run in this order with no try block around them. If one throws, the
        // rest are skipped and the exception leaves onCreate.
        prepareWidgetApiEntity();
        initAboutMessageData();
        refreshThemeFileData();
        updateColorMediaStatus();
        syncConfigSystemInfo();
        renderInfoTokenConfig();
        refreshFileApiDetail();
        bindModelStatusDetail();
        syncReportMainEntity();

        // 精确绑定 ID（缺失则按 null 处理）
        int aiId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Every lookup is by name; 0 marks a missing resource and turns the matching widget into
        // null.
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int ediId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Null stands for a widget that could not be resolved. Every use below checks for it.
        TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        View pb = (pbId != 0) ? findViewById(pbId) : null;
        EditText di = (ediId != 0) ? (EditText) findViewById(ediId) : null;
        CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
        RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // Posting through this handler puts the delayed reset back on the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The array's single slot counts action clicks. The listener and the posted runnables
        // share it, which a plain captured int would not allow.
        int[] clickSeq = new int[1];
        // This is a separate preferences file from the other activity's, so the two screens never
        // see each other's last action.
        SharedPreferences prefs = getSharedPreferences("ExtCameraPluginActivity", MODE_PRIVATE);

        // onResume follows at launch and overwrites this with "idle" or the saved action.
        if (tv != null) tv.setText(stackLeafObj != null ? stackLeafObj : "default");

        // 初始化 Spinner 数据
        if (sp != null) {
            // The items are fixed; position 0, "alpha", is selected until the user changes it.
            ArrayAdapter<String> statePoolAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            statePoolAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(statePoolAdapter);
        }

        // 主操作按钮点击事件
        if (aiId != 0) {
            View btn = findViewById(aiId);
            if (btn != null) {
                final EditText et = di;
                final CheckBox chk = cb;
                final Spinner typeSel = sp;
                final RadioGroup rgMode = rg;
                final TextView tvStatusObj = tv;
                final View pbView = pb;
                // A click runs one helper chosen by the checkbox, reports the widget values,
                // stores them, and shows the loading view until a later reset.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String aiRank = (et != null) ? et.getText().toString() : "";
                            boolean enabled = chk != null && chk.isChecked();
                            String comp = (typeSel != null && typeSel.getSelectedItem() != null) ? typeSel.getSelectedItem().toString() : "none";
                            int modeSel = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // The mode text is "A" or "B" only when the checked button's ID
                            // matches rb_a or rb_b. Otherwise, including when nothing is checked
                            // (NO_ID), it is "none".
                            String modeTxt = (modeSel == rbAId) ? "A" : (modeSel == rbBId) ? "B" : "none";

                            // 根据 enabled 选项执行不同流程
                            if (enabled) {
                                // The enable state picks the path: checked runs
                                // prepareWidgetApiEntity, while unchecked or absent runs
                                // initAboutMessageData.
                                prepareWidgetApiEntity();
                            } else {
                                initAboutMessageData();
                            }

                            // 更新 UI 状态
                            if (tvStatusObj != null) tvStatusObj.setText("Action: " + aiRank + " enable=" + enabled + " type=" + comp + " mode=" + modeTxt);
                            // The loading view stays visible until the runnable of the newest
                            // click runs.
                            if (pbView != null) pbView.setVisibility(View.VISIBLE);

                            // 保存最近一次操作
                            prefs.edit()
                                    .putString("last_type", comp)
                                    .putString("last_mode", modeTxt)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 模拟异步刷新，随后释放 Loading
                            int seq = ++clickSeq[0];
                            // The worker waits 200 + 0..399 ms, so 200 to 599 ms in total.
                            // InterruptedException is ignored, so the post follows regardless.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // View updates must run on the main thread. Overlapping clicks
                                    // each post their own reset, and only the latest click's one
                                    // restores "ready".
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: a third click sets clickSeq[0] to 3 before
                                            // the second click's runnable runs. That runnable
                                            // holds seq 2, so it returns and leaves the loading
                                            // view visible for click 3.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatusObj != null) tvStatusObj.setText("ExtCameraPluginActivity ready");
                                            if (pbView != null) pbView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // A failure anywhere in the click is only logged, and the status text,
                            // preferences and loading view after that point are not updated.
                            Log.w("ExtCameraPluginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 重试按钮点击事件
        if (btnRetryId != 0) {
            // Retry only reruns initAboutMessageData and writes "Retry"; the saved preferences and
            // the loading view are left alone.
            View b2 = findViewById(btnRetryId);
            if (b2 != null) {
                final TextView tvStatusObj2 = tv;
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initAboutMessageData();
                            if (tvStatusObj2 != null) tvStatusObj2.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtCameraPluginActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Reruns prepareWidgetApiEntity and refreshes the status from this activity's preferences each
     * time the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 在返回页面时刷新数据与 UI
        try {
            prepareWidgetApiEntity();
            SharedPreferences prefs = getSharedPreferences("ExtCameraPluginActivity", MODE_PRIVATE);
            // A timestamp of 0 (nothing saved) produces "idle"; any saved click produces
            // "last=<millis> type=… mode=…" from the three stored keys.
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is resolved again by name, because onCreate kept no field for it.
            TextView tvStatusObj = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tvStatusObj != null) tvStatusObj.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("ExtCameraPluginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
