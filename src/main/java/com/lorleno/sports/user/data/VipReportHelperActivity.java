/*
 * Android screen that finds its layout and views by resource name at runtime and leaves out any
 * that are missing. On creation it runs ten private routines; each builds a fresh domain object
 * and an XmListEntity, initialises both and calls a fixed sequence on them. It then wires an
 * action button and a retry button. An action click reads the input controls, shows a summary,
 * saves type, mode and time to SharedPreferences, and starts a worker thread. After a random delay
 * the worker posts a status reset back to the main thread, and that reset is applied only for the
 * latest click. onResume runs one routine again and shows the last saved action.
 */
package com.lorleno.sports.user.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class VipReportHelperActivity extends Activity {
    /**
     * Both objects are local and each gets init() before any other call, so nothing is kept
     * between runs of this routine; the other nine routines follow the same pattern.
     */
    private void attachHtmlDbConfig() {
        AuxInfoData auxInfo = new AuxInfoData();
        XmListEntity list = new XmListEntity();
        auxInfo.init();
        list.init();
        auxInfo.cameraInfoFlush();
        auxInfo.refreshApiInfo();
        auxInfo.pollApiInfo();
        auxInfo.searchGenInfo();
        list.loadListData();
        list.refreshListCache();
        list.syncListState();
        list.flushListQueue();
    }

    private void fetchAboutApiCache() {
        ProEntityEntity proEntity = new ProEntityEntity();
        XmListEntity list = new XmListEntity();
        proEntity.init();
        list.init();
        proEntity.syncConfig();
        proEntity.runDoubleSweep();
        proEntity.notifyTwice();
        proEntity.resetAndSync();
        list.warmUp();
        list.probeDevice();
        list.groupSync();
        list.relayComponent();
    }

    private void processColorJsonEntity() {
        ProSplashData splash = new ProSplashData();
        XmListEntity list = new XmListEntity();
        splash.init();
        list.init();
        splash.runGroupDataSyncTwice();
        splash.pauseLonger();
        splash.runReportSyncTwice();
        splash.runConfigDeviceSync();
        splash.runModelSyncTwice();
        list.applySettings();
        list.dispatchComponent();
        list.refreshListCache();
        list.refreshLocations();
    }

    private void refreshEditComponentConfig() {
        CoreReportData report = new CoreReportData();
        XmListEntity list = new XmListEntity();
        report.init();
        list.init();
        report.refreshReportCache();
        report.pollNetworkTwice();
        report.retryNetworkReports();
        report.loadManagerReports();
        report.loadAuxReports();
        list.filterMod();
        list.auxSync();
        list.idleTick();
        list.syncListState();
    }

    private void refreshModuleSystemInfo() {
        ExtColorData color = new ExtColorData();
        XmListEntity list = new XmListEntity();
        color.init();
        list.init();
        color.runOrderBaseSync();
        color.runCameraAppRefresh();
        color.pauseLocationXm();
        color.runNotifyModCheck();
        list.sensorPass();
        list.bindListItems();
        list.clearListCache();
    }

    private void setupTextFeedbackCache() {
        ExtColorData color = new ExtColorData();
        XmListEntity list = new XmListEntity();
        color.init();
        list.init();
        color.runHelpModSync();
        color.runVipJsonSync();
        color.runMediaExtRefresh();
        color.runComponentExtRefresh();
        color.runLoginVipSync();
        list.auxSync();
        list.reportFlush();
    }

    private void startDetailAdapterStatus() {
        ExtSortEntity sort = new ExtSortEntity();
        XmListEntity list = new XmListEntity();
        sort.init();
        list.init();
        sort.runEntityOnce();
        sort.spinFourTimes();
        sort.idleOnce();
        sort.runStyleOnce();
        sort.runOrderOnce();
        list.prepareList();
        list.auxSync();
        list.sortListItems();
        list.clearListCache();
    }

    private void updateChatEntityCache() {
        AppStatusEntity status = new AppStatusEntity();
        XmListEntity list = new XmListEntity();
        status.init();
        list.init();
        status.renderExtComponent();
        status.refreshStatusEntity();
        status.authorizeCoreUser();
        status.broadcastStatusEvent();
        status.clearBaseSessions();
        list.flushListQueue();
        list.updateListStatus();
    }

    private void updateNotifyToolsDetail() {
        ExtCommonEntity common = new ExtCommonEntity();
        XmListEntity list = new XmListEntity();
        common.init();
        list.init();
        common.runVipJsonSync();
        common.syncAppText();
        common.idleLoopOnce();
        common.syncGenStyleTwice();
        common.syncModHelp();
        common.syncAppCamera();
        list.notifyListChanged();
        list.updateListStatus();
        list.resetList();
    }

    private void updateToolsEntityDetail() {
        ProComponentData component = new ProComponentData();
        XmListEntity list = new XmListEntity();
        component.init();
        list.init();
        component.syncAppStatus();
        component.groupModule();
        component.configModule();
        list.applyListFilter();
        list.reportFlush();
        list.syncListState();
        list.releaseList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name; the screen then has no content
        // view, and every later lookup comes back 0 or null and is skipped.
        int layoutId = getResources().getIdentifier("vip_activity_report_helper", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("VipReportHelperActivity", "Layout not found: vip_activity_report_helper");
        }

        // scene stays null when there is no intent or no "scene" extra; the log and the status
        // text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("VipReportHelperActivity", "VipReportHelperActivity created, scene=" + (scene != null ? scene : "default"));
        // All ten routines run once, in this order, on the main thread before any listener is
        // attached; onResume runs updateNotifyToolsDetail again straight afterwards.
        updateNotifyToolsDetail();
        updateChatEntityCache();
        startDetailAdapterStatus();
        setupTextFeedbackCache();
        attachHtmlDbConfig();
        processColorJsonEntity();
        updateToolsEntityDetail();
        refreshEditComponentConfig();
        fetchAboutApiCache();
        refreshModuleSystemInfo();

        // IDs are resolved by name, so a view missing from the layout gives 0 and its feature is
        // skipped, with no build-time error.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // If rb_a or rb_b is missing its id is 0, which never equals View.NO_ID (-1), the value
        // returned when no button is checked, so mode falls back to "none".
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view found must really be of the type it is cast to; a mismatch would throw here,
        // outside any try block.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a value captured as final;
        // the increment in onClick and the read in the posted Runnable both run on the main
        // looper.
        final int[] clickSeq = new int[1];
        // onResume reads this same private preferences file.
        final SharedPreferences sp = getSharedPreferences("VipReportHelperActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The adapter selects the first item by default, so type is "alpha" until the user
            // picks another.
            String[] items = new String[] { "alpha", "beta", "gamma" };
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls give defaults: empty input, enable false, type
                            // "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enable = (cb != null && cb.isChecked());
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";

                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: with rb_b checked, checked equals rbBId and mode is "B";
                            // with nothing checked it is "none".
                            final String mode = checked == rbAId ? "A" : (checked == rbBId ? "B" : "none");

                            // 根据勾选状态触发不同的内部链路
                            if (enable) {
                                updateNotifyToolsDetail();
                            } else {
                                updateChatEntityCache();
                            }

                            final String fInput = input;
                            final boolean fEnable = enable;
                            final String fType = type;
                            if (tv != null) {
                                tv.setText("Action: " + fInput + " enable=" + fEnable + " type=" + fType + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() writes in the background; onResume reads the three keys
                            // back, and last_action_ts above 0 marks that some action has
                            // happened.
                            sp.edit()
                                    .putString("last_type", fType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts a new worker thread. When clicks overlap, only the
                            // latest click's reset sets the final text and hides the progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay is 200 to 599
                                        // ms.
                                        Thread.sleep((int)(200 + Math.random() * 400));
                                    } catch (InterruptedException e) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: click 1 takes seq 1, click 2 makes
                                            // clickSeq[0] 2; when click 1's reset arrives, 1 != 2,
                                            // so it returns, and only click 2's reset changes the
                                            // text.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("VipReportHelperActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The catch covers only work done on the main thread inside onClick;
                            // code run on the worker thread is outside it.
                            android.util.Log.w("VipReportHelperActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not change clickSeq or the progress view, so a pending
                            // worker reset can still replace "Retry" with the ready text.
                            updateChatEntityCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("VipReportHelperActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate, so on first launch this routine runs twice in a row and
            // the status text set from the scene is replaced here.
            updateNotifyToolsDetail();

            SharedPreferences sp = getSharedPreferences("VipReportHelperActivity", MODE_PRIVATE);
            // With no action saved the timestamp defaults to 0 and the status shows "idle";
            // otherwise it shows the raw millisecond time, for example "last=1700000000000
            // type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The views are held only as locals in onCreate, so the status view is looked up again
            // here.
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("VipReportHelperActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
