/*
 * Shows a guide screen whose layout and views are looked up by resource name, so a missing
 * resource leaves that view null and its feature inactive. Nine private helpers each build two new
 * entity objects, call init on both, then run a fixed list of their methods. onCreate runs all
 * nine in turn; the action button runs one of two of them depending on the checkbox, the retry
 * button reruns bindAppReportDetail, and onResume reruns processSqlMainInfo. An action click saves
 * type, mode and a timestamp to private preferences that onResume shows, and a click counter lets
 * only the newest click's delayed callback clear the progress view.
 */
package com.lorleno.sports1.app.entity;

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

/**
 * No fields: onCreate keeps its views, handler and counter in locals that the listeners capture,
 * and onResume looks up what it needs again.
 */
public class ProCommonGuideActivity extends Activity {

    /**
     * Runs from onCreate, on every resume, and on action clicks with the checkbox ticked. It
     * builds its objects anew each time.
     */
    private void processSqlMainInfo() {
        AuxClientData auxClientData = new AuxClientData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        // Both objects get init before any other call. Then the first object's batch runs in the
        // listed order, followed by the second's.
        auxClientData.init();
        xmNotifyEntity.init();

        auxClientData.runColorSync();
        auxClientData.runCacheSync();
        auxClientData.runBaseSync();
        auxClientData.syncReportTwice();
        auxClientData.idleOne();
 
        xmNotifyEntity.refreshChartFeed();
        xmNotifyEntity.refreshVipHtml();
        xmNotifyEntity.syncVipSetting();
        xmNotifyEntity.refreshAuxClient();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked or missing, and
     * from the retry button.
     */
    private void bindAppReportDetail() {
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        AppNotifyEntity appNotifyEntity = new AppNotifyEntity();

        xmNotifyEntity.init();
        appNotifyEntity.init();

        xmNotifyEntity.idleStep();
        xmNotifyEntity.syncVipSettingState();
        xmNotifyEntity.syncDeviceInfo();
        xmNotifyEntity.refreshAppResult();

        appNotifyEntity.chainNotifyB();
        appNotifyEntity.pulseCoreServer();
        appNotifyEntity.idleFour();
        appNotifyEntity.chainHtmlC();
    }

    private void bindEntityToolsInfo() {
        XmGridEntity xmGridEntity = new XmGridEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        xmGridEntity.init();
        xmNotifyEntity.init();

        xmGridEntity.showView();
        xmGridEntity.playVip();
        xmGridEntity.applyStyle();
        xmGridEntity.checkPrivacy();
        xmGridEntity.refreshGroup();
        xmGridEntity.openBrowser();
 
        xmNotifyEntity.syncVipGraph();
        xmNotifyEntity.syncPlayerSettings();
        xmNotifyEntity.syncPluginStatus();
    }

    private void bindDetailLogData() {
        ExtDeviceData extDeviceData = new ExtDeviceData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        extDeviceData.init();
        xmNotifyEntity.init();

        extDeviceData.flushCacheTwice();
        extDeviceData.deviceCacheLoad();
        extDeviceData.startAuthSync();
        extDeviceData.runDeviceCycle();

        xmNotifyEntity.syncPlayerStats();
        xmNotifyEntity.syncVipPlugin();
        xmNotifyEntity.syncVipSetting();
        xmNotifyEntity.refreshColorTheme();
    }

    private void createVideoApiDetail() {
        AppChartEntity appChartEntity = new AppChartEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        appChartEntity.init();
        xmNotifyEntity.init();

        appChartEntity.reloadChart();
        appChartEntity.applyProSettings();
        appChartEntity.refreshColorData();
        appChartEntity.runChartStep();
        appChartEntity.idleOne();
 
        xmNotifyEntity.syncColorData();
        xmNotifyEntity.syncGroupData();
        xmNotifyEntity.syncPlayerStats();
    }

    private void buildDataMediaData() {
        BaseModuleData baseModuleData = new BaseModuleData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        baseModuleData.init();
        xmNotifyEntity.init();

        baseModuleData.runTokenRefresh();
        baseModuleData.runReportSync();
        baseModuleData.pauseShort();
        baseModuleData.runBaseSync();
 
        xmNotifyEntity.syncVipPlayer();
        xmNotifyEntity.refreshGroupMain();
        xmNotifyEntity.syncChatModule();
        xmNotifyEntity.syncColorData();
    }

    /**
     * Shortest helper: three XmViewEntity steps, then two XmNotifyEntity steps.
     */
    private void applyPlayerUserConfig() {
        XmViewEntity xmViewEntity = new XmViewEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        xmViewEntity.init();
        xmNotifyEntity.init();

        xmViewEntity.idlePlayer();
        xmViewEntity.syncPlayerAlt();
        xmViewEntity.refreshModUtils();
 
        xmNotifyEntity.idleWait();
        xmNotifyEntity.syncGroupData();
    }

    private void initOrderHelperData() {
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        AppNotifyEntity appNotifyEntity = new AppNotifyEntity();

        xmNotifyEntity.init();
        appNotifyEntity.init();

        xmNotifyEntity.refreshDeviceState();
        xmNotifyEntity.syncProSettingFlow();
        xmNotifyEntity.refreshAdapter();
        xmNotifyEntity.syncModMap();
        xmNotifyEntity.idleWait();

        appNotifyEntity.chainGraphA();
        appNotifyEntity.chainChartA();
        appNotifyEntity.recurseNotify();
        appNotifyEntity.chainNotifyB();
    }

    private void syncWebLayoutDetail() {
        VipGraphEntity vipGraphEntity = new VipGraphEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        vipGraphEntity.init();
        xmNotifyEntity.init();

        vipGraphEntity.renderHtmlGraph();
        vipGraphEntity.refreshModChatGraph();
        vipGraphEntity.pauseP();
        vipGraphEntity.syncAuxAuthGraph();
        vipGraphEntity.applyBaseBaseGraph();
 
        xmNotifyEntity.syncCoreAuth();
        xmNotifyEntity.syncVipSettingState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout by that name exists. The activity then carries on
        // without a content view and only logs an error, so each later view lookup is
        // null-checked.
        int layoutId = getResources().getIdentifier("pro_activity_common_guide", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProCommonGuideActivity", "Layout not found: pro_activity_common_guide");
        }

        // A missing intent or missing extra leaves scene null, which the log and status text show
        // as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProCommonGuideActivity", "ProCommonGuideActivity created, scene=" + (scene != null ? scene : "default"));

        // These nine calls finish before any click listener is attached.
        processSqlMainInfo();
        bindAppReportDetail();
        bindEntityToolsInfo();
        bindDetailLogData();
        createVideoApiDetail();
        buildDataMediaData();
        applyPlayerUserConfig();
        initOrderHelperData();
        syncWebLayoutDetail();

        // Missing IDs come back as 0, and the matching view is skipped below. rbAId and rbBId are
        // never looked up as views; they are only compared with the checked radio ID.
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

        // Each view is fetched only when its ID resolved. They are final locals so the anonymous
        // listeners can capture them.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableView = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread can hand view updates back to the UI
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array because anonymous classes can capture only effectively final locals.
        // The reference stays fixed while its slot counts action clicks.
        final int[] clickSeq = new int[1];
        // Same preferences name that onResume reads, so values saved by a click are still there on
        // later resumes.
        final SharedPreferences sp = getSharedPreferences("ProCommonGuideActivity", MODE_PRIVATE);

        if (statusView != null) {
            // On a fresh start, onResume runs right after onCreate and replaces this text.
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // Fixed choices; the selected string is what gets saved as last_type.
            String[] options = new String[] { "alpha", "beta", "gamma" };
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        // The action logic, preference writes and delayed reset exist only if the ID resolves and
        // the view is found.
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Fallbacks when a view is missing: empty input, enabled false, type
                            // "none".
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableView != null && enableView.isChecked();
                            String selected = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId gives -1 when no button is checked, which
                            // leaves mode at "none". A missing group gives -1.
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // A checked button that is neither rb_a nor rb_b also leaves mode at
                            // "none". Example: checking rb_b makes checkedId equal rbBId, so mode
                            // is "B".
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // 根据开关走不同流程
                            if (enabled) {
                                processSqlMainInfo();
                            } else {
                                bindAppReportDetail();
                            }

                            // UI feedback
                            if (statusView != null) {
                                // Example: input "hi", box ticked, "beta" selected and rb_a
                                // checked shows "Action: hi enable=true type=beta mode=A".
                                statusView.setText("Action: " + input + " enable=" + enabled
                                        + " type=" + selected + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // persist state
                            sp.edit()
                                    .putString("last_type", selected)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // async feedback
                            final int seq = ++clickSeq[0];
                            // apply() above queues the preference write without blocking. seq is
                            // this click's number, so the third click carries seq 3 into the
                            // worker.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the wait is 200 plus a
                                        // truncated value from 0 to 399, i.e. 200 to 599 ms. An
                                        // interrupt only ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the UI thread, so the reset is
                                    // posted through the main-looper handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If a later click has raised clickSeq, that click's
                                            // own callback will reset the UI instead. Example:
                                            // clicks 1 and 2 in quick succession leave only seq
                                            // 2's callback running. The increment and this read
                                            // both run on the main thread, so they never
                                            // interleave.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {
                                                statusView.setText("ProCommonGuideActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the exception message is logged, and the rest of that click's
                            // steps are skipped.
                            Log.w("ProCommonGuideActivity", "Action failed: " + e.getMessage());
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
                            // Retry always takes the unticked-checkbox path and leaves the
                            // progress view and saved preferences untouched.
                            bindAppReportDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProCommonGuideActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the one right after onCreate, so a fresh start runs
            // processSqlMainInfo twice.
            processSqlMainInfo();
            SharedPreferences sp = getSharedPreferences("ProCommonGuideActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when nothing was saved, shows "idle". Otherwise the
            // last saved type and mode replace the scene text set in onCreate; missing strings
            // default to empty.
            long ts = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // Resolved again because the views found in onCreate were locals there.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProCommonGuideActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
