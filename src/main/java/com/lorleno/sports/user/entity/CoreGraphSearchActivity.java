/*
 * Sets up a search screen whose layout and views are resolved by resource name, with every missing
 * piece skipped rather than causing a failure. onCreate runs eleven private helper routines in a
 * set order. Each routine makes new helper objects, calls init() on both first, then issues a
 * fixed series of calls. A click on the action button collects the text, checkbox, spinner and
 * radio choices, then runs one of two helpers and shows a summary with a progress view. It also
 * stores type, mode and time in preferences and clears the progress after a random pause via the
 * main thread. onResume restores the stored values into the status text.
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
 * No fields are declared. Listeners capture final locals from onCreate, and only the preferences
 * file named after the class persists between instances.
 */
public class CoreGraphSearchActivity extends Activity {
    /**
     * Called from onCreate, from each onResume and from an action click when the checkbox is
     * ticked. Every call creates its own objects and runs init() on both before the rest.
     */
    private void renderSessionEntityData() {
        VipListData app0 = new VipListData();
        VipLayoutData ui3 = new VipLayoutData();
        app0.init();
        ui3.init();
        app0.syncLayoutState();
        app0.flushVipCache();
        app0.loadGridState();
        app0.updateCameraState();
        app0.updateCoreSystem();
        app0.reloadDetailData();
        ui3.resetLayoutState();
        ui3.loadTextData();
    }

    /**
     * Called from onCreate, from an action click with the checkbox unticked or absent, and from
     * each retry click.
     */
    private void updateCacheThemeList() {
        ModEditEntity app1 = new ModEditEntity();
        VipLayoutData app3 = new VipLayoutData();
        app1.init();
        app3.init();
        app1.loadEditState();
        app1.refreshEdit();
        app1.commitEdit();
        app1.resetEdit();
        app3.resetLayoutState();
        app3.restoreTeamState();
        app3.styleComponentUpdate();
        app3.notifyProData();
    }

    /**
     * From here down, each helper is invoked only once per instance, from onCreate.
     */
    private void bindModelPayDetail() {
        ExtToolsEntity layout2 = new ExtToolsEntity();
        VipLayoutData app4 = new VipLayoutData();
        layout2.init();
        app4.init();
        layout2.runVipSync();
        layout2.waitBriefly();
        layout2.runLayoutSync();
        app4.styleRefresh();
        app4.syncLayoutData();
        app4.loadAboutView();
    }

    private void startPayInfoEntity() {
        ProLayoutData cache6 = new ProLayoutData();
        VipLayoutData config6 = new VipLayoutData();
        cache6.init();
        config6.init();
        cache6.profileChain();
        cache6.serverChain();
        cache6.baseDataChain();
        cache6.idleFourB();
        cache6.layoutChain();
        config6.warmUpCache();
        config6.refreshStyleState();
        config6.prepareAboutData();
    }

    private void loadSensorTextInfo() {
        ModScoreEntity cache7 = new ModScoreEntity();
        VipLayoutData core7 = new VipLayoutData();
        cache7.init();
        core7.init();
        cache7.cascadeThemeData();
        cache7.resetAboutData();
        cache7.refreshScoreData();
        cache7.launchProAbout();
        core7.releaseDetailData();
        core7.refreshApiState();
        core7.reloadProfileAbout();
        core7.idleComponent();
    }

    private void processCameraDeviceList() {
        ProTextData cache8 = new ProTextData();
        VipLayoutData config8 = new VipLayoutData();
        cache8.init();
        config8.init();
        cache8.loadLayoutAlt();
        cache8.loadStyleText();
        cache8.loadDbText();
        config8.resetStyleState();
        config8.refreshCacheEntity();
        config8.prepareAboutData();
        config8.flushLayoutData();
    }

    private void setupExtensionSplashData() {
        VipDataEntity cache9 = new VipDataEntity();
        VipLayoutData lifecycle9 = new VipLayoutData();
        cache9.init();
        lifecycle9.init();
        cache9.dispatchComponentCommon();
        cache9.dispatchSyncChain();
        cache9.relayLayoutPair();
        cache9.fetchCacheChain();
        lifecycle9.updateStatusData();
        lifecycle9.refreshCacheEntity();
        lifecycle9.applyLayoutProfile();
    }

    private void setupGraphHelperStatus() {
        ExtPluginEntity view2 = new ExtPluginEntity();
        VipLayoutData storage10 = new VipLayoutData();
        view2.init();
        storage10.init();
        view2.pluginStepL();
        view2.pluginLeafA();
        view2.pluginStepN();
        view2.pluginStepA();
        view2.pluginLeafE();
        storage10.prepareSession();
        storage10.clearNetworkData();
        storage10.validateLayoutData();
        storage10.refreshStyleState();
    }

    private void applyImageApiCache() {
        ModProfileEntity cache11 = new ModProfileEntity();
        VipLayoutData layout11 = new VipLayoutData();
        cache11.init();
        layout11.init();
        cache11.refreshTextStore();
        cache11.syncServerTwice();
        cache11.reloadPlugins();
        cache11.applyThemeUpdate();
        layout11.refreshCacheEntity();
        layout11.updateGridLayout();
        layout11.reloadStyleLayout();
    }

    private void setupGraphGroupEntity() {
        AppGridData ui4 = new AppGridData();
        VipLayoutData core11 = new VipLayoutData();
        ui4.init();
        core11.init();
        ui4.noopGridPass();
        ui4.bindGridRows();
        ui4.clearGridStates();
        ui4.drawGridFrame();
        ui4.recursiveGridRefresh();
        core11.prepareSession();
        core11.warmUpCache();
    }

    private void attachLoginModelCache() {
        AuxSplashEntity layout0 = new AuxSplashEntity();
        VipLayoutData network11 = new VipLayoutData();
        layout0.init();
        network11.init();
        layout0.syncSplashDetail();
        layout0.idleSplashD();
        layout0.syncSplashDetailXm();
        layout0.syncSplashServer();
        network11.resetLayoutState();
        network11.closeSession();
        network11.clearDetailState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Required before anything else: the framework demands the super call, and the name
        // lookups below depend on the context it prepares.
        super.onCreate(savedInstanceState);
        
        // 设置布局
        int layoutId = getResources().getIdentifier(
            "core_activity_graph_search",
            "layout",
            getPackageName()
        );
        // A result of 0 means no layout by that name exists. Without content the later view
        // lookups come back empty, and every widget is skipped by its null check.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreGraphSearchActivity", "Layout not found: core_activity_graph_search");
        }
        
        // 读取 scene 参数（非必须）
        String scene = null;
        // A missing "scene" extra leaves null, which is logged and displayed as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreGraphSearchActivity", "CoreGraphSearchActivity created, scene=" + (scene != null ? scene : "default"));

        // 启动阶段依次执行各准备步骤
        renderSessionEntityData();
        // The whole sequence runs on the main thread before listeners are set, so its cost is paid
        // before the screen first draws.
        updateCacheThemeList();
        bindModelPayDetail();
        startPayInfoEntity();
        loadSensorTextInfo();
        processCameraDeviceList();
        setupExtensionSplashData();
        setupGraphHelperStatus();
        applyImageApiCache();
        setupGraphGroupEntity();
        attachLoginModelCache();
        
        // Each view id is found by name, and a 0 result turns the matching widget into null below
        // rather than an error.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Used only to compare against the radio group's checked id, never passed to findViewById.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = pbId != 0 ? findViewById(pbId) : null;
        final EditText etInput = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // The timer thread cannot touch views, so it posts its updates through this handler on the
        // main looper.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A single-element array lets the anonymous listeners change the counter while the
        // captured local stays final. Each action click raises it, and only the latest delayed
        // reset is applied.
        final int[] clickSeq = new int[1];
        // Shares its file name and keys with onResume, which reads last_type, last_mode and
        // last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("CoreGraphSearchActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // onResume follows immediately and overwrites this with "idle" or the stored action,
            // so the scene name shows only for a moment.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Three fixed entries. After the adapter is set the first is selected, so "alpha" is
            // reported unless the user changes it.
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
                            // "none" is used when the spinner is absent or has nothing selected.
                            String selectedType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // When the group is missing or nothing is checked the id is View.NO_ID
                            // (-1), which equals neither radio id, so the mode remains "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }
                            // Ticked runs renderSessionEntityData, while an unticked or missing
                            // checkbox runs updateCacheThemeList.
                            if (enabled) {
                                renderSessionEntityData();
                            } else {
                                updateCacheThemeList();
                            }
                            if (tvStatusRef != null) {
                                // With input "x", the box unticked, "gamma" and button B checked,
                                // it shows "Action: x enable=false type=gamma mode=B".
                                tvStatusRef.setText("Action: " + inputValue + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }
                            // apply() changes the in-memory preferences immediately and persists
                            // them asynchronously, so the next onResume reads the new values. The
                            // millisecond timestamp is what onResume checks against 0.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // 随机等待 200–600ms 后回到主线程恢复状态显示
                            final int seq = ++clickSeq[0];
                            // A new thread per click. The seq captured just above identifies which
                            // click it belongs to.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The pause is 200 plus (int)(random in [0,1) times 400),
                                        // that is 200 to 599 ms. Interruption only cuts the pause
                                        // short.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Returns to the main thread before changing any view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If clicks 1 and 2 come quickly, clickSeq[0] is 2
                                            // when thread 1 wakes, so it exits. Only thread 2 sets
                                            // the ready text and hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatusRef != null) {
                                                tvStatusRef.setText("CoreGraphSearchActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only work done during the click. The delayed thread and its
                            // posted update run afterwards, outside this try.
                            Log.w("CoreGraphSearchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry leaves clickSeq alone, so an action reset still pending will later replace "Retry"
        // with the ready text.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView tvStatusRef = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            updateCacheThemeList();
                            if (tvStatusRef != null) {
                                tvStatusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreGraphSearchActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and each time the screen comes back, repeating
        // renderSessionEntityData on every pass.
        try {
            renderSessionEntityData();

            // 从 SharedPreferences 恢复上次操作的状态
            android.content.SharedPreferences prefs = getSharedPreferences("CoreGraphSearchActivity", MODE_PRIVATE);
            // With no stored action the default 0 produces "idle". Otherwise the text is, for
            // example, "last=<millis> type=alpha mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The onCreate locals are not reachable here, so the status view is found by name
            // again.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus2 = tvStatusId2 != 0 ? (TextView) findViewById(tvStatusId2) : null;
            if (tvStatus2 != null) {
                tvStatus2.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Exceptions from the helper or lookups are only logged, leaving the status text as it
            // was.
            Log.w("CoreGraphSearchActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
