/*
 * An Android screen that shows a layout looked up by resource name and runs a fixed series of
 * private helper routines when it is created. Each routine builds its own fresh pair of helper
 * objects, calls init on both, and then makes a fixed list of calls, so no state passes between
 * routines or stays in the activity. onCreate finds optional widgets by name and uses the "scene"
 * intent extra as the status label. An action button saves the last type, mode and time to private
 * preferences, which onResume reads back to show. A click counter shared with a delayed background
 * thread lets only the latest click reset the UI.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Declares no fields. Per-screen state lives in onCreate locals that the listeners capture, and in
 * a preferences file named after the class.
 */
public class XmMessageContactActivity extends Activity {
    /**
     * Both helpers are local and discarded on return, so nothing carries over between runs. This
     * routine runs from onCreate, from onResume, and on each action click while the checkbox is
     * checked.
     */
    private void refreshDeviceManagerEntity() {
        AuxListEntity data = new AuxListEntity();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.pauseOne();
        data.prepareList();
        data.runSplashStep();
        data.runLocationChain();
        data.refreshList();
        data.runEditRecursive();
        extra.refreshApiEntity();
        extra.loadAboutView();
    }

    /**
     * Same pattern as the other routines: a new pair of helpers, init on both before any other
     * call, then calls in a fixed order.
     */
    private void renderServerPluginCache() {
        AppTeamData data = new AppTeamData();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.warmUpComponents();
        data.gridRefresh();
        data.idleSpin();
        data.idleTick();
        data.cycleProfiles();
        data.syncDetailCycle();
        extra.restoreTeamState();
        extra.reloadProfileAbout();
    }

    /**
     * The data helper's six calls run before the layout helper's two, following the order used by
     * every routine here.
     */
    private void renderWebMainList() {
        ExtPluginEntity data = new ExtPluginEntity();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.pluginLoopA();
        data.pluginStepR();
        data.pluginStepA();
        data.pluginStepP();
        data.pluginStepE();
        data.pluginStepX();
        extra.bindLayoutData();
        extra.flushSessionData();
    }

    /**
     * Uses the same two helper types as buildStatusDeviceCache but a different set of calls. Each
     * routine has its own instances, so running one never changes the other.
     */
    private void setupPrivacyTeamData() {
        CoreStyleEntity data = new CoreStyleEntity();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.applyMargins();
        data.layoutStyles();
        data.bindStyles();
        extra.loadServerData();
        extra.refreshLayoutData();
        extra.updateStatusData();
        extra.updateGridLayout();
    }

    /**
     * Like setupPrivacyTeamData, this calls loadServerData on a freshly initialised layout helper,
     * so that call never sees state from an earlier routine.
     */
    private void buildStatusDeviceCache() {
        CoreStyleEntity data = new CoreStyleEntity();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.resetStyles();
        data.stubStyle();
        data.renderStyles();
        data.animateStyles();
        data.notifyStyles();
        data.decorateStyles();
        extra.loadServerData();
        extra.idleProfile();
        extra.updateManagerData();
        extra.prepareSession();
    }

    /**
     * Runs fourth in onCreate. Nothing is returned or stored, so its effect depends only on the
     * calls made here.
     */
    private void updateImageMatchDetail() {
        GenApiEntity data = new GenApiEntity();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.syncCoreResult();
        data.syncModLocation();
        data.idleTwo();
        data.syncAuxMedia();
        extra.loadServerData();
        extra.renderVipData();
    }

    /**
     * Runs second to last in onCreate, just before renderTermsResultInfo.
     */
    private void refreshDbVideoConfig() {
        AuxSqlData data = new AuxSqlData();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.openSqlData();
        data.syncSqlNotify();
        data.syncSqlSession();
        data.syncSqlDbAux();
        extra.warmUpCache();
        extra.restoreComponentState();
        extra.resetThemeData();
    }

    private void refreshStatusGroupList() {
        GenDetailData data = new GenDetailData();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.syncModLocation();
        data.syncProLayoutUB();
        data.idleThree();
        data.syncProTheme();
        data.syncAppSession();
        extra.resetAboutState();
        extra.restoreComponentState();
        extra.reloadProfileAbout();
    }

    private void applyContactTokenList() {
        XmCommonData data = new XmCommonData();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.loadLocationChain();
        data.loadComponent();
        data.syncSplash();
        data.syncBaseStatus();
        data.loadDb();
        extra.loadHtmlView();
        extra.applyLayoutData();
    }

    private void setupDataStyleStatus() {
        VipThemeData data = new VipThemeData();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.queryApiTwice();
        data.jsonChain();
        data.applyCoreStyle();
        data.loadAuxSql();
        data.idleVip();
        extra.noopLayout();
        extra.idleComponent();
        extra.renderVipData();
    }

    private void updateSensorChatList() {
        XmCommonData data = new XmCommonData();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.loadManager();
        data.loadInfoChain();
        data.loadLayout();
        data.syncSqlGraph();
        data.syncStatusGrid();
        data.loadDbChain();
        extra.loadServerData();
        extra.applyStyleState();
    }

    private void updateColorPrivacyList() {
        XmClientEntity data = new XmClientEntity();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.loadLog();
        data.reloadNetwork();
        data.editChain();
        data.loadResult();
        data.syncStatus();
        data.loadEditData();
        extra.loadAboutView();
        extra.loadTextData();
        extra.idleProfile();
    }

    /**
     * Runs once in onCreate, on action clicks while the checkbox is unchecked, and on each retry
     * click.
     */
    private void processClientFontList() {
        GenManagerData data = new GenManagerData();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.warmUpTwo();
        data.warmUpSmall();
        data.warmUpOne();
        data.runLocationChain();
        extra.applyStyleState();
        extra.refreshServerState();
        extra.refreshStyleState();
        extra.updateManagerData();
    }

    private void renderTermsResultInfo() {
        ModEditEntity data = new ModEditEntity();
        VipLayoutData extra = new VipLayoutData();
        data.init();
        extra.init();
        data.loadEditEntity();
        data.bindEditEntity();
        data.updateEditEntity();
        data.finishEditEntity();
        extra.notifyProData();
        extra.syncXmBaseState();
        extra.restoreTeamState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name, and the guard skips setContentView
        // in that case. Creation then continues without content, and the widget code below copes
        // through its 0-id and null checks.
        int layoutId = getResources().getIdentifier("xm_activity_message_contact", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("XmMessageContactActivity", "Layout not found: xm_activity_message_contact");
            // Activity 仍可启动，但界面可能为空
        }

        // getStringExtra gives null when the extra is absent. Null is shown as "default" both in
        // the log and in the status text.
        final String source = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("XmMessageContactActivity", "XmMessageContactActivity created, scene=" +
            (source != null ? source : "default"));
        // These run on the main thread before any widget is wired, in this fixed order. Unlike the
        // click handlers they are not inside a try, so an exception here ends onCreate.
        refreshDeviceManagerEntity();
        processClientFontList();
        renderServerPluginCache();
        buildStatusDeviceCache();
        updateImageMatchDetail();
        renderWebMainList();
        setupPrivacyTeamData();
        setupDataStyleStatus();
        refreshStatusGroupList();
        applyContactTokenList();
        updateSensorChatList();
        updateColorPrivacyList();
        refreshDbVideoConfig();
        renderTermsResultInfo();

        // 按资源名查找常见控件的 id（找不到时为 0）
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // An id of 0 means the name was not found, so findViewById is skipped and the reference
        // stays null. Every later use checks it for null.
        final android.widget.TextView tv = (tvStatusId != 0) ? findViewById(tvStatusId) : null;
        final android.view.View progress = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final android.widget.EditText et = (etInputId != 0) ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = (cbEnableId != 0) ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner sp = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = (rgModeId != 0) ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread can hand UI updates back to the thread
        // that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listener change a counter captured from a final
        // local. The click handler and the posted runnable both run on the main thread, so they
        // read and write it there.
        final int[] clickSeq = new int[1];
        // Named sp1 so it does not clash with the spinner. onResume opens the same file name to
        // read back the values saved on click.
        final android.content.SharedPreferences sp1 = getSharedPreferences("XmMessageContactActivity", MODE_PRIVATE);

        // UI 初始化与交互（如有对应控件）
        if (tv != null) {
            tv.setText(source == null ? "default" : source);
        }
        // 初始化 Spinner
        if (sp != null) {
            // Fixed labels. The selected item's toString becomes the "type" value that is shown
            // and saved on click.
            final String[] items = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View action = findViewById(btnActionId);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 收集当前输入
                            String text = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            // With no spinner or no selection, type falls back to "none".
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int modeId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId gives -1 (NO_ID) when nothing is checked.
                            // That matches neither radio id, so mode becomes "none"; a missing
                            // group gives the same result.
                            String mode = (modeId == rbAId) ? "A" : (modeId == rbBId) ? "B" : "none";
                            // The checkbox picks which routine runs. A missing checkbox counts as
                            // unchecked, so processClientFontList runs.
                            if (enabled) {
                                refreshDeviceManagerEntity();
                            } else {
                                processClientFontList();
                            }
                            // 更新可见状态
                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The progress view stays visible until a completion posted by the
                            // newest click hides it.
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // 保存最近一次动作信息（用于恢复显示）
                            sp1.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 模拟异步加载并在主线程恢复 UI
                            final int seq = ++clickSeq[0];
                            // seq is taken before the thread starts. For two clicks within the
                            // delay, the first completion sees seq 1 while clickSeq is 2 and
                            // returns. Only the second completion restores the text and hides
                            // progress.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms, since Math.random()*400
                                    // truncates to 0–399. An interrupt only cuts the sleep short;
                                    // the post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A stale completion exits here without touching the
                                            // UI.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("XmMessageContactActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ignored) {
                            // Covers only the synchronous part of the click. Anything thrown
                            // inside the started thread or the posted runnable is outside this
                            // catch.
                            android.util.Log.w("XmMessageContactActivity", "Action failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 重新触发一次数据处理
                            processClientFontList();
                            // Retry does not change clickSeq. If an action completion is still
                            // pending, it later replaces "Retry" with "XmMessageContactActivity
                            // ready".
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ignored) {
                            android.util.Log.w("XmMessageContactActivity", "Retry failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate on the first start. So refreshDeviceManagerEntity runs
        // twice at launch, and the scene label set in onCreate is replaced here.
        super.onResume();
        // 在恢复时重新执行部分就绪逻辑，并展示最近一次的动作
        try {
            refreshDeviceManagerEntity();
            android.content.SharedPreferences sp1 = getSharedPreferences("XmMessageContactActivity", MODE_PRIVATE);
            // A timestamp of 0 means no click has been saved yet. For example, on a first launch
            // ts is 0 and the status shows "idle".
            long ts = sp1.getLong("last_action_ts", 0L);
            String type = sp1.getString("last_type", "");
            String mode = sp1.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again here because the references from onCreate are locals of
            // that method.
            final android.widget.TextView tv = (tvStatusId != 0) ? findViewById(tvStatusId) : null;
            if (tv != null) {
                // Shows the raw epoch milliseconds together with the last saved type and mode.
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ignored) {
            // Any failure in resume-time work is logged and ignored, so the activity keeps
            // running.
            android.util.Log.w("XmMessageContactActivity", "onResume action failed: " + ignored.getMessage());
        }
    }
}
