/*
 * Builds a screen whose layout and views are all found by resource name, and tolerates any of them
 * being absent. onCreate reads the "scene" extra and runs twelve helper routines in a fixed order.
 * Each helper makes a fresh data object and an XmListEntity, calls init on both, then runs a fixed
 * series of calls. It then wires an action button and a retry button. The action button saves
 * type, mode and a timestamp to the "ProProfileGridActivity" preferences, which onResume reads
 * back for display. A click counter makes sure only the latest click's delayed callback resets the
 * status text.
 */
package com.lorleno.sports.user.data;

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

public class ProProfileGridActivity extends Activity {
    /**
     * Called from onCreate, from every onResume, and from the action button when the checkbox is
     * checked. Both objects are created anew on each call, so nothing set on them carries over to
     * the next call.
     */
    private void updateWebWidgetData() {
        VipSessionData data = new VipSessionData();
        XmListEntity groupEntity = new XmListEntity();
        // Each of the twelve helpers calls init on both objects before any other call on them.
        data.init();
        groupEntity.init();

        data.loadSession();
        data.refreshSession();
        data.checkSession();
        data.saveSession();
        groupEntity.loginRetry();
        groupEntity.pushApi();
        groupEntity.filterMod();
    }
    /**
     * Also run by the action button when the checkbox is unchecked or absent, and by every retry
     * click.
     */
    private void prepareSearchCommonConfig() {
        XmApiEntity data = new XmApiEntity();
        XmListEntity groupEntity = new XmListEntity();
        data.init();
        groupEntity.init();

        data.runListChain();
        data.runSortChainB();
        data.runSortChainA();
        data.runSensorChainC();
        groupEntity.probeDevice();
        groupEntity.settle();
        groupEntity.searchGen();
        groupEntity.resetManager();
    }
    private void applyMatchConfigInfo() {
        XmLocationData data = new XmLocationData();
        XmListEntity groupEntity = new XmListEntity();
        data.init();
        groupEntity.init();

        data.scoreLocate();
        data.apiLocate();
        data.searchLocate();
        data.matchLocate();
        data.managerSync();
        groupEntity.cacheWarm();
        groupEntity.sensorScan();
        groupEntity.idleTick();
    }
    private void attachListBrowserDetail() {
        CoreGroupData data = new CoreGroupData();
        XmListEntity groupEntity = new XmListEntity();
        data.init();
        groupEntity.init();

        data.runModelCycle();
        data.runProFilterCycle();
        data.runSearchGenCycle();
        data.runComponentConfigCycle();
        data.runLocationCycle();
        groupEntity.breathe();
        groupEntity.quiet();
        groupEntity.dispatchComponent();
        groupEntity.syncApiBatch();
    }
    private void startManagerOrderDetail() {
        XmAboutData data = new XmAboutData();
        XmListEntity groupEntity = new XmListEntity();
        data.init();
        groupEntity.init();

        data.managerOrderChain();
        data.reloadAuxChain();
        data.appSessionChain();
        data.searchFallbackChain();
        data.syncSensorChain();
        groupEntity.netSync();
        groupEntity.coolDown();
        groupEntity.groupSync();
        groupEntity.breathe();
    }
    private void renderGraphUserList() {
        CoreReportData data = new CoreReportData();
        XmListEntity groupEntity = new XmListEntity();
        data.init();
        groupEntity.init();

        data.noopFourLoopsB();
        data.loadUserReports();
        data.loadFilterReports();
        data.pushReportsTwice();
        data.pushReportsThrice();
        groupEntity.cycleAbout();
        groupEntity.syncApiBatch();
        groupEntity.drainApi();
        groupEntity.resetManager();
    }
    private void initDataPlayerCache() {
        AuxConfigEntity data = new AuxConfigEntity();
        XmListEntity groupEntity = new XmListEntity();
        data.init();
        groupEntity.init();

        data.syncAppText();
        data.mergeNetworkConfig();
        data.clearLoadedConfig();
        data.syncSessionConfig();
        data.resetColorConfig();
        data.drainAuxQueue();
        groupEntity.applyFilter();
        groupEntity.resetManager();
        groupEntity.reportFlush();
        groupEntity.searchBase();
    }
    private void renderBrowserAdapterList() {
        GenScoreEntity data = new GenScoreEntity();
        XmListEntity groupEntity = new XmListEntity();
        data.init();
        groupEntity.init();

        data.loadScoreList();
        data.bindScoreAdapter();
        data.sortScoreRows();
        data.renderScoreRows();
        groupEntity.drainApi();
        groupEntity.netSync();
        groupEntity.moduleSync();
        groupEntity.probeDevice();
    }
    private void loadCachePrivacyList() {
        XmAboutData data = new XmAboutData();
        XmListEntity groupEntity = new XmListEntity();
        data.init();
        groupEntity.init();

        data.searchChainOne();
        data.settingsResetChain();
        data.coreReportSyncChain();
        data.idleLoopC();
        groupEntity.hold();
        groupEntity.sensorPass();
    }
    private void applyFileScoreList() {
        BaseNetworkData data = new BaseNetworkData();
        XmListEntity groupEntity = new XmListEntity();
        data.init();
        groupEntity.init();

        data.processTeams();
        data.runSortRounds();
        data.processProfiles();
        data.processOrder();
        groupEntity.hold();
        groupEntity.apiDispatch();
        groupEntity.relayAux();
        groupEntity.probeDevice();
    }
    private void startAdapterTextConfig() {
        ProModelData data = new ProModelData();
        XmListEntity groupEntity = new XmListEntity();
        data.init();
        groupEntity.init();

        data.cacheModelQueries();
        data.idleModelPass();
        data.archiveModelEntries();
        groupEntity.relayComponent();
        groupEntity.drainApi();
        groupEntity.reportFlush();
    }
    private void createLayoutNotifyDetail() {
        GenComponentEntity data = new GenComponentEntity();
        XmListEntity groupEntity = new XmListEntity();
        data.init();
        groupEntity.init();

        data.prepareComponents();
        data.notifyComponents();
        data.bindComponents();
        groupEntity.flushComponents();
        groupEntity.warmUp();
        groupEntity.syncApiBatch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case setContentView is
        // skipped and only an error is logged, so later view lookups find nothing and the null
        // checks below turn those features off.
        int layoutId = getResources().getIdentifier("pro_activity_profile_grid", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProProfileGridActivity", "Layout not found: pro_activity_profile_grid");
        }

        // 读取参数
        String scene = null;
        // scene stays null when there is no intent or no "scene" extra; it is then logged and
        // shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProProfileGridActivity", "ProProfileGridActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run once, in this order, on the main thread, before any view is bound.
        updateWebWidgetData();
        prepareSearchCommonConfig();
        applyMatchConfigInfo();
        attachListBrowserDetail();
        startManagerOrderDetail();
        renderGraphUserList();
        initDataPlayerCache();
        renderBrowserAdapterList();
        loadCachePrivacyList();
        applyFileScoreList();
        startAdapterTextConfig();
        createLayoutNotifyDetail();

        // 通过资源名查找 view id
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These casts assume the named views have these widget types.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread can hand UI updates back to the thread
        // that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array is used because anonymous classes can only capture effectively final
        // locals. The array lets the click listener increment the count while the posted runnable
        // reads its latest value.
        final int[] clickSeq = new int[1];
        // Same preferences name and keys that onResume reads.
        final SharedPreferences sp = getSharedPreferences("ProProfileGridActivity", Context.MODE_PRIVATE);

        // 显示当前场景
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // Once the adapter is set, getSelectedItem normally returns "alpha" until the user
            // picks another entry.
            String[] data = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to an empty input, enabled=false and type
                            // "none".
                            final String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // sel is View.NO_ID (-1) when the group is missing or nothing is
                            // checked. Resource ids from getIdentifier are 0 or positive, so -1
                            // never matches and mode stays "none".
                            int sel = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (sel == rbAId) mode = "A";
                            else if (sel == rbBId) mode = "B";

                            // A missing checkbox counts as unchecked, so prepareSearchCommonConfig
                            // runs.
                            if (enabled) {
                                updateWebWidgetData();
                            } else {
                                prepareSearchCommonConfig(); // 默认动作
                            }

                            if (tvStatus != null) tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // The progress view stays visible until the callback for the latest
                            // click hides it.
                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);

                            // 保存状态以便 onResume 显示
                            sp.edit().putString("last_type", type)
                                     .putString("last_mode", mode)
                                     .putLong("last_action_ts", System.currentTimeMillis())
                                     .apply();

                            // 异步模拟耗时请求并在主线程回调更新 UI
                            final int seq = ++clickSeq[0];
                            // The sleep lasts 200 to 599 ms. Math.random() is in [0,1), times 400
                            // gives [0,400), and the int cast truncates that to 0..399 before 200
                            // is added.
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the UI
                                    // reset is posted through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Suppose clicks 1 and 2 come quickly. The callback
                                            // for seq 1 sees clickSeq[0]==2 and returns. Only the
                                            // callback for seq 2 sets "ready" and hides the
                                            // progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ProProfileGridActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions thrown while the click is handled are logged and not
                            // rethrown. The background thread runs outside this try once it has
                            // started.
                            Log.w("ProProfileGridActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry leaves the progress view, the preferences and clickSeq alone. A pending action
        // callback can therefore still replace "Retry" with "ready".
        if (btnRetryId != 0) {
            View btnR = findViewById(btnRetryId);
            if (btnR != null) {
                btnR.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            prepareSearchCommonConfig();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ProProfileGridActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again on each return to the screen, calling updateWebWidgetData
        // every time.
        super.onResume();
        try {
            updateWebWidgetData();

            // 读取上次保存的动作状态并显示
            SharedPreferences sp = getSharedPreferences("ProProfileGridActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, and the "idle" branch is taken.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");

            // The view is looked up again because the view references in onCreate were locals, not
            // fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;

            // Because onResume follows onCreate, this replaces the scene text set there. Example:
            // after an action with type "beta" and mode "A", the status shows "last=<millis>
            // type=beta mode=A".
            if (tvStatus != null && ts > 0) {
                tvStatus.setText("last=" + ts + " type=" + type + " mode=" + mode);
            } else if (tvStatus != null) {
                tvStatus.setText("idle");
            }
        } catch (Exception e) {
            // Any failure here, including in updateWebWidgetData, is only logged.
            Log.w("ProProfileGridActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
