/*
 * Builds a screen whose layout and widgets are all found by resource name at runtime, so a missing
 * piece is skipped instead of crashing. Creation runs eleven private helper routines in a fixed
 * order. Each routine creates fresh helper objects, calls init() on both, then makes a fixed
 * series of calls. The action button reads the input field, checkbox, spinner and radio group,
 * then runs one of two helpers and shows a summary and a progress view. It also saves the chosen
 * type and mode to this screen's preferences and hides the progress after a short random delay on
 * the main thread. onResume reads those saved preferences back into the status text, so the last
 * action is shown again when the screen returns.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The class holds no fields. Everything the click handlers need is captured as final locals in
 * onCreate, and anything that must outlive the instance goes to the private preferences file named
 * after the class.
 */
public class CoreFileCoreActivity extends Activity {
    /**
     * Runs during onCreate, on every onResume and on an action click with the checkbox ticked, so
     * it can run many times per instance. Each run creates new local objects and calls init() on
     * both before any other call on them.
     */
    private void renderWidgetXmlConfig() {
        CoreStyleEntity network0 = new CoreStyleEntity();
        VipLayoutData memory0 = new VipLayoutData();
        network0.init();
        memory0.init();
        network0.pauseStyle();
        network0.validateStyles();
        network0.applyTheme();
        network0.animateStyles();
        memory0.refreshApiState();
        memory0.restoreComponentState();
        memory0.refreshStyleState();
    }

    /**
     * Runs during onCreate, on an action click when the checkbox is unticked or absent, and on
     * every retry click.
     */
    private void initSystemStyleList() {
        ExtToolsEntity layout0 = new ExtToolsEntity();
        VipLayoutData ui0 = new VipLayoutData();
        layout0.init();
        ui0.init();
        layout0.runGenApiSync();
        layout0.runSqlSync();
        layout0.runTeamSync();
        ui0.loadHtmlView();
        ui0.closeSession();
        ui0.styleRefresh();
    }

    /**
     * This helper and the ones after it are called only from onCreate, once per created instance.
     */
    private void applyChartSystemEntity() {
        ModNetworkData screen0 = new ModNetworkData();
        VipLayoutData core0 = new VipLayoutData();
        screen0.init();
        core0.init();
        screen0.runDbChain();
        screen0.runBaseChain();
        screen0.runNetworkChain();
        screen0.runNotifyChain();
        screen0.spinFour();
        core0.restoreComponentState();
        core0.updateStatusData();
    }

    private void refreshJsonAppList() {
        XmMapData network1 = new XmMapData();
        VipLayoutData layout1 = new VipLayoutData();
        network1.init();
        layout1.init();
        network1.chainServerNt();
        network1.noopLayerPass();
        network1.chainComponentZ2();
        network1.chainMediaFa();
        network1.chainTextBa();
        layout1.refreshCacheEntity();
        layout1.stopPluginData();
    }

    private void startDeviceMediaEntity() {
        ModComponentEntity core1 = new ModComponentEntity();
        VipLayoutData memory1 = new VipLayoutData();
        core1.init();
        memory1.init();
        core1.runThemeSequence();
        core1.runClientStartSequence();
        core1.runSessionSequence();
        core1.runSessionEndSequence();
        core1.runThemeStartSequence();
        memory1.updateStatusData();
        memory1.refreshApiState();
    }

    private void applyLoginSqlInfo() {
        ModEditEntity media0 = new ModEditEntity();
        VipLayoutData memory2 = new VipLayoutData();
        media0.init();
        memory2.init();
        media0.prepareEdit();
        media0.validateEdit();
        media0.applyEdit();
        memory2.applyLayoutProfile();
        memory2.releaseDetailData();
        memory2.prepareAboutData();
    }

    private void syncAppMainCache() {
        BaseEditData storage1 = new BaseEditData();
        VipLayoutData ui1 = new VipLayoutData();
        storage1.init();
        ui1.init();
        storage1.loadEditData();
        storage1.syncEditData();
        storage1.saveEditData();
        storage1.clearEditData();
        ui1.notifyProData();
        ui1.resetXmBase();
    }

    private void fetchNotifySqlInfo() {
        AppWidgetEntity notify0 = new AppWidgetEntity();
        VipLayoutData storage2 = new VipLayoutData();
        notify0.init();
        storage2.init();
        notify0.recursiveApiFetch();
        notify0.notifyPass();
        notify0.utilsRefresh();
        notify0.serverSyncPass();
        notify0.recursiveDetailFetch();
        notify0.dbSyncPass();
        storage2.refreshCacheEntity();
        storage2.resetStyleState();
        storage2.reloadProfileAbout();
    }

    private void prepareMediaInfoInfo() {
        AuxGraphData view0 = new AuxGraphData();
        VipLayoutData storage3 = new VipLayoutData();
        view0.init();
        storage3.init();
        view0.runGraphChain();
        view0.pauseTwoAlt();
        view0.runPluginChain();
        view0.runCameraChain();
        view0.pauseFour();
        view0.runDetailChain();
        storage3.notifyProData();
        storage3.idleProfile();
        storage3.syncLayoutData();
    }

    private void refreshListHelperConfig() {
        AppWidgetEntity view1 = new AppWidgetEntity();
        VipLayoutData layout3 = new VipLayoutData();
        view1.init();
        layout3.init();
        view1.serverSyncPass();
        view1.dbSyncPass();
        view1.recursiveDetailFetch();
        view1.cycleAppData();
        view1.widgetSyncPass();
        view1.runProLayoutSync();
        layout3.closeSession();
        layout3.refreshStyleState();
        layout3.clearDetailState();
    }

    private void createVideoContactConfig() {
        ExtUtilsEntity network2 = new ExtUtilsEntity();
        VipLayoutData memory4 = new VipLayoutData();
        network2.init();
        memory4.init();
        network2.runGraphSync();
        network2.runCommonSync();
        network2.runWidgetSync();
        network2.runMapRefresh();
        network2.runHtmlSync();
        memory4.refreshStyleState();
        memory4.applyResultData();
        memory4.reloadStyleLayout();
        memory4.loadAboutView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the Activity requires the super call, and the resource lookups below
        // use the context it sets up.
        super.onCreate(savedInstanceState);
        
        // 设置布局
        int layoutId = getResources().getIdentifier(
            "core_activity_file_core",
            "layout",
            getPackageName()
        );
        // getIdentifier returns 0 when no layout has that name. The screen is then left without
        // content, the view lookups below find nothing, and the null checks skip each widget.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreFileCoreActivity", "Layout not found: core_activity_file_core");
        }
        
        // 读取 scene 参数（非必须）
        String scene = null;
        // getStringExtra gives null when the extra is absent, which is then logged and displayed
        // as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreFileCoreActivity", "CoreFileCoreActivity created, scene=" + (scene != null ? scene : "default"));

        // 启动阶段依次执行各准备步骤
        renderWidgetXmlConfig();
        // All eleven steps run on the main thread before any listener is attached, so their total
        // time delays the first frame.
        initSystemStyleList();
        applyChartSystemEntity();
        refreshJsonAppList();
        startDeviceMediaEntity();
        applyLoginSqlInfo();
        syncAppMainCache();
        fetchNotifySqlInfo();
        prepareMediaInfoInfo();
        refreshListHelperConfig();
        createVideoContactConfig();
        
        // Every id is resolved by name, with 0 meaning not found. Each widget below becomes null
        // in that case instead of causing a failed cast or lookup.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the group's checked id and are never looked up as
        // views.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = pbId != 0 ? findViewById(pbId) : null;
        final EditText etInput = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the background timer thread can hand view updates back,
        // since Android lets views be changed only on the main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array, so the anonymous listeners can change the count while the captured
        // local stays final. It numbers action clicks so that only the newest delayed reset takes
        // effect.
        final int[] clickSeq = new int[1];
        // The same file and keys (last_type, last_mode, last_action_ts) are read back in onResume.
        final SharedPreferences prefs = getSharedPreferences("CoreFileCoreActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // onResume runs right after onCreate and replaces this text with "idle" or the saved
            // last action, so the scene text is only briefly visible.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Fixed choices. Once the adapter is set the spinner selects the first item, so
            // "alpha" is the usual type unless the user picks another.
            String[] items = new String[] { "alpha", "beta", "gamma" };
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final TextView tvStatusRef = tvStatus;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputValue = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            // Falls back to "none" when the spinner is missing or reports no
                            // selected item.
                            String selectedType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // With no group, or no button checked, the id is View.NO_ID (-1). That
                            // matches neither radio id, so the mode stays "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }
                            // The checkbox picks the helper: ticked runs renderWidgetXmlConfig,
                            // while unticked or missing runs initSystemStyleList.
                            if (enabled) {
                                renderWidgetXmlConfig();
                            } else {
                                initSystemStyleList();
                            }
                            if (tvStatusRef != null) {
                                // For input "abc", a ticked box, "beta" and button A checked, the
                                // text reads "Action: abc enable=true type=beta mode=A".
                                tvStatusRef.setText("Action: " + inputValue + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory values at once and writes to disk in
                            // the background, so a later onResume already sees them. The timestamp
                            // is epoch milliseconds and is what onResume tests against 0.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // 随机等待 200–600ms 后回到主线程恢复状态显示
                            final int seq = ++clickSeq[0];
                            // Each click starts its own thread. The sequence number taken just
                            // before it lets an older thread finish without undoing a newer
                            // click's state.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the wait is 200 plus 0
                                        // to 399, giving 200 to 599 ms. An interrupt just ends the
                                        // wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Two quick clicks take seq 1 and 2. When the first
                                            // thread wakes, clickSeq[0] is already 2, so it
                                            // returns, and only the second resets the text and
                                            // hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatusRef != null) {
                                                tvStatusRef.setText("CoreFileCoreActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures only inside the click itself. The timer thread and
                            // its posted runnable run later, outside this try.
                            Log.w("CoreFileCoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry does not advance clickSeq, so a pending reset from an earlier action still fires
        // and replaces "Retry" with the ready text.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView tvStatusRef = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initSystemStyleList();
                            if (tvStatusRef != null) {
                                tvStatusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreFileCoreActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and on every return to the screen, so renderWidgetXmlConfig runs
        // again each time.
        try {
            renderWidgetXmlConfig();

            // 从 SharedPreferences 恢复上次操作的状态
            android.content.SharedPreferences prefs = getSharedPreferences("CoreFileCoreActivity", MODE_PRIVATE);
            // 0 is the default when no action was ever saved, and it produces "idle". Otherwise
            // the text is, for example, "last=<millis> type=beta mode=none".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because the views captured in onCreate are locals out of reach here.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus2 = tvStatusId2 != 0 ? (TextView) findViewById(tvStatusId2) : null;
            if (tvStatus2 != null) {
                tvStatus2.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any exception from the helper or the lookups is logged, and the status text keeps
            // whatever it showed before.
            Log.w("CoreFileCoreActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
