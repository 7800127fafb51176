/*
 * Builds a screen whose controls are found by resource name at runtime, wires an action button and
 * a retry button to them, and keeps the last action in a private preferences file. onCreate loads
 * the layout if it exists, then runs nine helper sequences. Each sequence creates two local
 * objects, calls init on both, then calls a fixed series of their methods. The action button
 * reruns one of two sequences, saves its choices and starts a worker thread that posts back to the
 * main thread, where a shared click counter lets only the newest click finish the status update.
 * onResume reads the same preferences file back into the status text.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.content.Context;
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
 * Full-featured theme Activity with multiple XML controls and background tasks.
 */
public class XmMediaThemeActivity extends Activity {

    /* ---------- helpers to mimic small work flows ---------- */

    private void applyOrderChartInfo() {
        // 中间引导链：从 CoreSystemEntity -> VipLayoutData（2 层）
        CoreSystemEntity systemEntity = new CoreSystemEntity();
        // Both objects are local to this call, and init runs on each before any other method, the
        // same shape every helper below keeps; this helper is also run by onResume and by the
        // action button when the checkbox is checked.
        VipLayoutData layoutData = new VipLayoutData();
        systemEntity.init();
        layoutData.init();
        systemEntity.probeSystem();
        systemEntity.runSystemCheck();
        systemEntity.shutdownSystem();
        systemEntity.rebootSystem();
        systemEntity.reportUsage();
        layoutData.syncLayoutState();
        layoutData.clearDetailState();
        layoutData.resetAboutState();
        layoutData.refreshServerState();
    }

    /**
     * Runs once, from onCreate.
     */
    private void buildCommonGuideStatus() {
        // 中间引导链：从 VipAppData -> VipLayoutData（2 层）
        VipAppData appData = new VipAppData();
        VipLayoutData layoutData = new VipLayoutData();
        appData.init();
        layoutData.init();
        appData.refreshBaseAboutState();
        appData.refreshModProfile();
        appData.refreshComponentInfo();
        appData.syncVipLayoutCycle();
        appData.noopLocation();
        appData.refreshGenDetailTwo();
        layoutData.syncProfileState();
        layoutData.restoreTeamState();
        layoutData.prepareSession();
    }

    /**
     * Besides onCreate, runs from the action button when the checkbox is unchecked or missing, and
     * from the retry button.
     */
    private void buildPrivacyPlayerData() {
        // 中间引导链：从 BaseHtmlEntity -> VipLayoutData（2 层）
        BaseHtmlEntity htmlEntity = new BaseHtmlEntity();
        VipLayoutData layoutData = new VipLayoutData();
        htmlEntity.init();
        layoutData.init();
        htmlEntity.runDetailSync();
        htmlEntity.runResultSync();
        htmlEntity.runAppSync();
        layoutData.clearDetailState();
        layoutData.loadAboutView();
        layoutData.refreshLayoutData();
        layoutData.flushSessionData();
    }

    /**
     * Runs once, as the last step of onCreate's sequence.
     */
    private void processPayFileCache() {
        // 中间引导链：从 ExtUtilsEntity -> VipLayoutData（2 层）
        ExtUtilsEntity utilsEntity = new ExtUtilsEntity();
        VipLayoutData layoutData = new VipLayoutData();
        utilsEntity.init();
        layoutData.init();
        utilsEntity.runChatSync();
        utilsEntity.runMapRefresh();
        utilsEntity.idleWait();
        utilsEntity.runUtilsTask();
        utilsEntity.runHtmlSync();
        layoutData.refreshLayoutData();
        layoutData.flushCacheState();
        layoutData.clearNetworkData();
        layoutData.refreshApiEntity();
    }

    /**
     * Runs once, from onCreate.
     */
    private void processWebResultConfig() {
        // 中间引导链：从 XmMapData -> VipLayoutData（2 层）
        XmMapData mapData = new XmMapData();
        VipLayoutData layoutData = new VipLayoutData();
        mapData.init();
        layoutData.init();
        mapData.chainAboutLu();
        mapData.chainNotifyBq();
        mapData.chainTextKa();
        mapData.chainComponentZ2();
        layoutData.applyLayoutProfile();
        layoutData.syncLayoutState();
        layoutData.syncXmBaseState();
    }

    /**
     * Runs once, from onCreate.
     */
    private void refreshApiSocketConfig() {
        // 中间引导链：从 VipNotifyEntity -> VipLayoutData（2 层）
        VipNotifyEntity notifyEntity = new VipNotifyEntity();
        VipLayoutData layoutData = new VipLayoutData();
        notifyEntity.init();
        layoutData.init();
        notifyEntity.collectLocationUpdates();
        notifyEntity.mergeLayoutState();
        notifyEntity.warmUpCache();
        layoutData.restoreComponentState();
        layoutData.updateStatusData();
        layoutData.loadTextData();
    }

    /**
     * Runs once, from onCreate.
     */
    private void renderInfoChatConfig() {
        // 中间引导链：从 AuxListEntity -> VipLayoutData（2 层）
        AuxListEntity listEntity = new AuxListEntity();
        VipLayoutData layoutData = new VipLayoutData();
        listEntity.init();
        layoutData.init();
        listEntity.pauseOne();
        listEntity.runListStep();
        listEntity.runEditRecursive();
        listEntity.runLocationChain();
        listEntity.runSplashStep();
        listEntity.runGridPassTwice();
        layoutData.refreshStyleState();
        layoutData.refreshCacheEntity();
        layoutData.closeSession();
    }

    /**
     * Runs once, from onCreate.
     */
    private void startEntityLogData() {
        // 中间引导链：从 ProTextData -> VipLayoutData（2 层）
        ProTextData textData = new ProTextData();
        VipLayoutData layoutData = new VipLayoutData();
        textData.init();
        layoutData.init();
        textData.idleTwo5();
        textData.loadEditText();
        textData.loadModText2();
        layoutData.flushSessionData();
        layoutData.closeSession();
        layoutData.noopLayout();
    }

    /**
     * Unlike the other helpers, VipLayoutData is created and initialised first here, before the
     * second object; it runs once, from onCreate.
     */
    private void updateThemeSessionInfo() {
        // 中间引导链：从 VipLayoutData -> GenLocationData（2 层）
        VipLayoutData layoutData = new VipLayoutData();
        GenLocationData locationData = new GenLocationData();
        layoutData.init();
        locationData.init();
        layoutData.resetStyleState();
        layoutData.refreshApiEntity();
        layoutData.loadTextData();
        layoutData.styleRefresh();
        locationData.runCoreStyleTwice();
        locationData.runStatusOnce();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 调用生成的布局（如果 xml 存在则加载；否则记录错误）
        int layoutId = getResources().getIdentifier("xm_activity_media_theme", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmMediaThemeActivity", "Layout not found: xm_activity_media_theme");
        }

        // 基本上下文与意图
        String scene = null;
        // A missing intent or a missing "scene" extra leaves scene null, which is shown as
        // "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmMediaThemeActivity", "XmMediaThemeActivity created, scene=" + (scene != null ? scene : "default"));

        // 内部逻辑：依次调用若干方法
        applyOrderChartInfo();
        buildPrivacyPlayerData();
        startEntityLogData();
        processWebResultConfig();
        buildCommonGuideStatus();
        renderInfoChatConfig();
        refreshApiSocketConfig();
        updateThemeSessionInfo();
        processPayFileCache();

        // 尝试将控件与 id 绑定（有些情况下 xml 可能不生成对应 id 或控件）
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSp = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio ids are compared with the group's checked id in the click handler to pick
        // mode "A" or "B".
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView tv = null;
        View progress = null;
        EditText et = null;
        CheckBox cb = null;
        Spinner sp = null;
        RadioGroup rg = null;
        // Bound to the main looper so the worker thread can hand UI updates back to the main
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array because anonymous classes can only capture effectively final locals;
        // it is incremented on each click and read in the posted callback, both on the main
        // thread.
        final int[] clickSeq = new int[1];
        // The same file name onResume reads, so the saved keys show up there.
        final SharedPreferences sp_prefs = getSharedPreferences("XmMediaThemeActivity", Context.MODE_PRIVATE);

        if (idTv != 0) tv = findViewById(idTv);
        if (idProgress != 0) progress = findViewById(idProgress);
        if (idEt != 0) et = findViewById(idEt);
        if (idCb != 0) cb = findViewById(idCb);
        if (idSp != 0) sp = findViewById(idSp);
        if (idRg != 0) rg = findViewById(idRg);

        // onResume runs after onCreate and overwrites this text whenever the status view exists.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // 使 Spinner 有数据
        if (sp != null) {
            // The spinner's selected item, one of these three strings, becomes the type value on a
            // click.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

                // Final copies let the listeners below capture views that were assigned
                // conditionally.
                final TextView finalTv1 = tv;
                final View finalProgress1 = progress;
                // 主要 action button（尝试在有按钮时交互演示）
                if (idBtn != 0) {
                    View button = findViewById(idBtn);
                    if (button != null) {
                        final EditText finalEt2 = et;
                        final CheckBox finalCb1 = cb;
                        final Spinner finalSp1 = sp;
                        final RadioGroup finalRg1 = rg;
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // A missing input gives empty text and a missing checkbox
                                    // counts as unchecked.
                                    String text = finalEt2 != null ? finalEt2.getText().toString() : "";
                                    boolean enabled = finalCb1 != null && finalCb1.isChecked();
                                    String typeVal = "none";
                                    // Stays "none" when there is no spinner or nothing is
                                    // selected.
                                    if (finalSp1 != null && finalSp1.getSelectedItem() != null) typeVal = finalSp1.getSelectedItem().toString();
                                    String modeVal = "none";
                                    int rgId = finalRg1 != null ? finalRg1.getCheckedRadioButtonId() : View.NO_ID;
                                    // With no group, or no button checked, rgId is View.NO_ID (-1)
                                    // and mode stays "none"; if rb_b is checked, mode becomes "B".
                                    if (rgId == idRbA) modeVal = "A"; else if (rgId == idRbB) modeVal = "B";

                                    // 根据选择产生不同行为
                                    if (enabled) {
                                        // Checked reruns applyOrderChartInfo; unchecked or missing
                                        // reruns buildPrivacyPlayerData.
                                        applyOrderChartInfo();
                                    } else {
                                        buildPrivacyPlayerData();
                                    }

                                    final String msg = "Action: " + text + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal;
                                    if (finalTv1 != null) finalTv1.setText(msg);
                                    if (finalProgress1 != null) finalProgress1.setVisibility(android.view.View.VISIBLE);

                                    // 持久化最近操作（示例）
                                    sp_prefs.edit().putString("last_type", typeVal).putString("last_mode", modeVal)
                                            .putLong("last_action_ts", System.currentTimeMillis()).apply();

                                    // 后台工作用于模拟耗时任务
                                    final int seq = ++clickSeq[0];
                                    Thread worker = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The delay falls between 200 and 599 ms, so workers
                                                // from rapid clicks can finish in either order.
                                                int sleep = 200 + (int)(Math.random() * 400);
                                                Thread.sleep(sleep);
                                            } catch (InterruptedException ignored) {}
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // A callback from an older click returns here
                                                    // without touching the views. With clicks 1 and 2,
                                                    // the first callback sees 1 != 2 and stops, so only
                                                    // the second sets "ready" and hides the progress
                                                    // view.
                                                    if (seq != clickSeq[0]) return;
                                                    // 更新状态文字并隐藏进度
                                                    if (finalTv1 != null) finalTv1.setText("XmMediaThemeActivity ready");
                    if (finalProgress1 != null) finalProgress1.setVisibility(android.view.View.GONE);
                                                }
                                            });
                                        }
                                    });
                                    worker.start();
                                } catch (Exception ex) {
                                    Log.w("XmMediaThemeActivity", "Action failed: " + ex.getMessage());
                                }
                            }
                        });
                    }
                }

                // retry button example
                if (idRetry != 0) {
                    // Retry does not advance clickSeq, so a worker still pending from the last
                    // action click will later replace "Retry" with "ready".
                    View rbtn = findViewById(idRetry);
                    if (rbtn != null) {
                        final TextView finalTv2 = tv;
                        rbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    buildPrivacyPlayerData();
                                    if (finalTv2 != null) finalTv2.setText("Retry");
                                } catch (Exception ex) {
                                    Log.w("XmMediaThemeActivity", "Retry failed: " + ex.getMessage());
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
            // 恢复时继续执行引导方法
            applyOrderChartInfo();
            android.content.SharedPreferences sp_prefs = getSharedPreferences("XmMediaThemeActivity", Context.MODE_PRIVATE);
            // The defaults of 0 and "" cover a first run before any action click, which is shown
            // as "idle".
            long last = sp_prefs.getLong("last_action_ts", 0);
            String lt = sp_prefs.getString("last_type", "");
            String lm = sp_prefs.getString("last_mode", "");
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = null;
            if (idTv != 0) tv = findViewById(idTv);
            // Example: after a click with type "beta" and mode "A", this shows "last=" with the
            // saved milliseconds, then "type=beta mode=A".
            if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + lt + " mode=" + lm) : "idle");
        } catch (Exception ex) {
            // Failures in the helper or the lookups are logged and the activity keeps running.
            Log.w("XmMediaThemeActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
