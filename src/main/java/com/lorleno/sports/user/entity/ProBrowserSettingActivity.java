/*
 * A settings screen that loads its layout and views by resource name, runs a fixed series of
 * helper routines at startup, and wires an action button and a retry button. Every view is
 * optional: ids resolve to 0, or views stay null, when absent, and each use is guarded. The action
 * button reads the input field, checkbox, spinner and radio group, and stores the last type, mode
 * and time in the activity's private SharedPreferences. It then shows progress and, after a random
 * delay on a worker thread, posts back to the main thread to reset the status. onResume reads
 * those saved values back and shows them.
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

public class ProBrowserSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载布局
        int layoutId = getResources().getIdentifier("pro_activity_browser_setting", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProBrowserSettingActivity", "Layout not found: " + "pro_activity_browser_setting");
        }

        // The optional "scene" extra falls back to "default" both in the log and in the initial
        // status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProBrowserSettingActivity", "ProBrowserSettingActivity created, scene=" + (scene != null ? scene : "default"));

        // These ten helpers run once, in this fixed order, before any view is looked up. Each
        // builds its own fresh objects, so nothing from them is kept on the activity. Only
        // applyCoreChartCache and loadUtilsCommonData run again later, from onResume and the
        // buttons.
        applyCoreChartCache();
        loadUtilsCommonData();
        prepareComponentVideoConfig();
        renderEntityReportStatus();
        fetchPrivacyNotifyList();
        renderServerTextData();
        applyComponentMatchDetail();
        attachMediaStyleInfo();
        setupToolsOrderDetail();
        processNotifyNetworkData();

        // 1) 查找常见控件（不存在则跳过）
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbIdA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbIdB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id yields null without calling findViewById. When the id exists, the view must
        // really be of the cast type, or onCreate throws ClassCastException. These locals are
        // final so the listeners and the posted runnable can capture them.
        final TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? (View) findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // A Handler on the main looper lets the worker thread hand its result back to the UI
        // thread, which is the thread that may touch the views.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the listeners a mutable counter even though they capture only
        // final locals. It is incremented in a click and read in the posted runnable, both on the
        // main thread, and no locking is used.
        final int[] clickSeq = new int[1];

        // 2) 初始化状态
        SharedPreferences sp = getSharedPreferences("ProBrowserSettingActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText((scene == null ? "default" : scene));
        }
        if (spType != null) {
            // The spinner holds these three fixed strings, so the saved type is alpha, beta or
            // gamma, or "none" when there is no spinner or no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 从控件读取输入
                            String inputText = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio group, or nothing checked, the id is View.NO_ID (-1).
                            // That matches neither option, so mode stays "none". A checked rb_b
                            // gives mode "B".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbIdA) mode = "A";
                            else if (checked == rbIdB) mode = "B";

                            // 根据输入执行不同逻辑
                            if (enabled) {
                                applyCoreChartCache();
                            } else {
                                loadUtilsCommonData();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }

                            // 显示加载进度
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // 记录时间戳与上次参数
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 模拟后台工作并回到UI线程
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the product truncates to
                                        // 0..399 and the delay is 200..599 ms.
                                        int delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Stale callbacks are dropped. If click 1 (seq 1) is
                                            // followed by click 2 before its delay ends, the
                                            // counter is 2, so callback 1 returns and only
                                            // callback 2 sets the ready text and hides the
                                            // progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ProBrowserSettingActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ProBrowserSettingActivity", "Action failed: " + e.getMessage());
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
                    public void onClick(View v) {
                        // Retry does not advance clickSeq. An action callback still pending from
                        // an earlier click will therefore replace "Retry" with the ready text when
                        // its delay ends.
                        try {
                            loadUtilsCommonData();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProBrowserSettingActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate when the screen first starts. So when tv_status
        // exists, its text set here replaces the scene name set in onCreate.
        super.onResume();
        try {
            applyCoreChartCache();

            SharedPreferences sp = getSharedPreferences("ProBrowserSettingActivity", MODE_PRIVATE);
            // A missing timestamp reads as 0 and shows "idle". After an action with type beta and
            // mode A, the text becomes "last=", then the stored milliseconds, then " type=beta
            // mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // 更新状态文本（若存在）
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                String info = ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tvStatus.setText(info);
            }
        } catch (Exception e) {
            Log.w("ProBrowserSettingActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Builds fresh CoreResultEntity and VipLayoutData objects and calls init on both. It then runs
     * the result object's steps before the layout object's; both objects are dropped on return.
     * Called from onCreate, onResume and clicks with the checkbox checked.
     */
    private void applyCoreChartCache() {
        CoreResultEntity m = new CoreResultEntity();
        VipLayoutData r = new VipLayoutData();
        m.init();
        r.init();
        m.prepareCoreChart();
        m.buildToolbar();
        m.idleTick();
        m.flushCache();
        r.refreshChartLayout();
        r.bindChartCache();
        r.updateTextLayout();
        r.clearChartCache();
    }

    /**
     * Same construct, init, then steps pattern, with a GenManagerData as the first object. Runs
     * from onCreate, from action clicks with the checkbox unchecked, and from the retry button.
     */
    private void loadUtilsCommonData() {
        GenManagerData s = new GenManagerData();
        VipLayoutData r = new VipLayoutData();
        s.init();
        r.init();
        s.warmUpOne();
        s.runThemeChain();
        s.runSqlChain();
        s.recurseForever();
        s.warmUpSmall();
        r.loadCommonLayout();
        r.prepareUtilsLayout();
        r.refreshChartLayout();
    }

    /**
     * Runs only from onCreate, third in the startup sequence.
     */
    private void prepareComponentVideoConfig() {
        VipAppData v = new VipAppData();
        VipLayoutData r = new VipLayoutData();
        v.init();
        r.init();
        v.updateLocationState();
        v.updateCoreResult();
        v.clearBaseEdit();
        v.refreshHtmlEntity();
        v.syncXmClientCycle();
        r.notifyProData();
        r.bindVideoLayout();
        r.refreshVideoConfig();
    }

    /**
     * Runs only from onCreate, fourth. The startup order differs from the order these helpers are
     * declared in.
     */
    private void renderEntityReportStatus() {
        AuxGraphData u = new AuxGraphData();
        VipLayoutData r = new VipLayoutData();
        u.init();
        r.init();
        u.runMapPassTwice();
        u.runServerChain();
        u.runAboutPassTwice();
        u.runBaseChain();
        u.runNotifyChain();
        u.runPluginChain();
        r.renderReportLayout();
        r.updateReportStatus();
        r.syncLayoutState();
    }

    /**
     * Runs only from onCreate, sixth, after fetchPrivacyNotifyList.
     */
    private void renderServerTextData() {
        ModProfileEntity h = new ModProfileEntity();
        VipLayoutData r = new VipLayoutData();
        h.init();
        r.init();
        h.mediaDataUpdate();
        h.refreshLocationData();
        h.loadApiAndStyles();
        h.waitFourCycles();
        h.commitCommonData();
        h.idleWaitThree();
        r.updateTextLayout();
        r.refreshStyleInfo();
    }

    /**
     * Runs only from onCreate, eighth, after applyComponentMatchDetail.
     */
    private void attachMediaStyleInfo() {
        VipAppData k = new VipAppData();
        VipLayoutData r = new VipLayoutData();
        k.init();
        r.init();
        k.pullGenApiBatch();
        k.refreshModNetwork();
        k.noopStageC();
        r.applyMediaStyle();
        r.refreshStyleInfo();
        r.syncLayoutState();
        r.restoreComponentState();
    }

    /**
     * Runs only from onCreate, seventh.
     */
    private void applyComponentMatchDetail() {
        VipListData b = new VipListData();
        VipLayoutData r = new VipLayoutData();
        b.init();
        r.init();
        b.flushVipCache();
        b.refreshAuxNotify();
        b.refreshCommonData();
        b.idleVipData();
        b.resetCommonState();
        b.loadGridState();
        r.styleRefresh();
        r.notifyProData();
    }

    /**
     * Runs only from onCreate, ninth, just before processNotifyNetworkData.
     */
    private void setupToolsOrderDetail() {
        ProLayoutData u = new ProLayoutData();
        VipLayoutData r = new VipLayoutData();
        u.init();
        r.init();
        u.baseDataChain();
        u.layoutBindData();
        u.statusChain();
        u.apiChain();
        u.idleTwoB();
        u.proAboutChain();
        r.applyLayoutProfile();
        r.resetThemeData();
        r.syncLayoutState();
        r.finishOrderLayout();
    }

    /**
     * Runs only from onCreate, fifth, although it is declared near the end.
     */
    private void fetchPrivacyNotifyList() {
        AuxNotifyEntity n = new AuxNotifyEntity();
        VipLayoutData r = new VipLayoutData();
        n.init();
        r.init();
        n.loadNotifyState();
        n.syncNotifyGridTwo();
        n.syncNotifyPlugin();
        n.syncNotifyApi();
        n.syncNotifyCache();
        r.resetXmBase();
        r.refreshNotifyState();
        r.restoreComponentState();
        r.idleProfile();
    }

    /**
     * Runs only from onCreate and is the last helper before the view lookups begin.
     */
    private void processNotifyNetworkData() {
        CoreSystemEntity y = new CoreSystemEntity();
        VipLayoutData r = new VipLayoutData();
        y.init();
        r.init();
        y.stopService();
        y.loadConfig();
        y.queryStatus();
        y.noopSystem();
        y.reportUsage();
        y.syncGameState();
        r.clearNetworkData();
        r.flushCacheState();
    }
}
