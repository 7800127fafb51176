/*
 * Builds a screen like XmMainPluginActivity: its layout and widgets are found by resource name,
 * eight private helpers each create two local entity objects, call init() on both and then a fixed
 * series of their methods, and two buttons are wired. An action click reads the widgets, runs
 * buildDetailMapCache or attachViewNotifyList by the checkbox, shows the choices and stores them
 * in this activity's own preferences file. A worker thread then posts back after a random delay
 * and resets the status only if no newer click came. onResume reruns buildDetailMapCache and shows
 * the stored values.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;

public class XmMatchThemeActivity extends Activity {

    /**
     * Uses two notify objects, both local and new on each call, with init() on each before its
     * other calls; onCreate, unchecked action clicks and the retry button all run it.
     */
    private void attachViewNotifyList() {
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        AppNotifyEntity appNotifyEntity = new AppNotifyEntity();
        xmNotifyEntity.init();
        appNotifyEntity.init();
        xmNotifyEntity.refreshMessageList();
        xmNotifyEntity.refreshChartFeed();
        xmNotifyEntity.syncProRules();
        appNotifyEntity.recurseNotify();
        appNotifyEntity.chainHtmlC();
        appNotifyEntity.chainNotifyA();
        appNotifyEntity.chainNotifyB();
    }
    /**
     * Runs in onCreate, again in onResume, which follows onCreate, so twice at first start, and on
     * each action click while the checkbox is checked.
     */
    private void buildDetailMapCache() {
        ProSearchEntity proSearchEntity = new ProSearchEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        proSearchEntity.init();
        xmNotifyEntity.init();
        proSearchEntity.runVipScan();
        proSearchEntity.pauseIdle();
        proSearchEntity.checkAuxAuth();
        proSearchEntity.syncXmView();
        proSearchEntity.connectAuxClient();
        proSearchEntity.verifyCoreAuth();
        xmNotifyEntity.refreshAppResult();
        xmNotifyEntity.refreshDeviceState();
        xmNotifyEntity.refreshProLocation();
        xmNotifyEntity.refreshCacheCard();
    }
    private void createCameraXmlConfig() {
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        AppNotifyEntity appNotifyEntity = new AppNotifyEntity();
        xmNotifyEntity.init();
        appNotifyEntity.init();
        xmNotifyEntity.syncVipPlugin();
        xmNotifyEntity.syncGenMain();
        xmNotifyEntity.idleSpin();
        appNotifyEntity.recurseNotify();
        appNotifyEntity.chainHtmlA();
        appNotifyEntity.idleTwo();
        appNotifyEntity.chainNotifyB();
    }

    private void createClientTextDetail() {
        VipApiData vipApiData = new VipApiData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        vipApiData.init();
        xmNotifyEntity.init();
        vipApiData.pauseK();
        vipApiData.refreshGroupData();
        vipApiData.refreshGraphAdapter();
        vipApiData.refreshMapModel();
        vipApiData.loadModuleData();
        xmNotifyEntity.refreshColorTheme();
        xmNotifyEntity.refreshToken();
        xmNotifyEntity.refreshProLocation();
    }
    /**
     * Only onCreate calls this; init() on both objects comes first, then the three GenMainData
     * calls, then the two XmNotifyEntity calls.
     */
    private void createServerGuideEntity() {
        GenMainData genMainData = new GenMainData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        genMainData.init();
        xmNotifyEntity.init();
        genMainData.relayAuthDetail();
        genMainData.relayAuthLua();
        genMainData.cascadeReport();
        xmNotifyEntity.refreshChartCache();
        xmNotifyEntity.refreshAuxClient();
    }
    /**
     * The BaseGroupData loads run in the order D, E, A, F, G, H, each on an instance made just for
     * this call.
     */
    private void fetchFileMessageStatus() {
        BaseGroupData baseGroupData = new BaseGroupData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        baseGroupData.init();
        xmNotifyEntity.init();
        baseGroupData.loadGroupD();
        baseGroupData.loadGroupE();
        baseGroupData.loadGroupA();
        baseGroupData.loadGroupF();
        baseGroupData.loadGroupG();
        baseGroupData.loadGroupH();
        xmNotifyEntity.idleTock();
        xmNotifyEntity.refreshBrowser();
        xmNotifyEntity.syncProRules();
    }
    private void startGridGroupCache() {
        AuxReportData auxReportData = new AuxReportData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        auxReportData.init();
        xmNotifyEntity.init();
        auxReportData.sqlPulse();
        auxReportData.chartPulse();
        auxReportData.tokenPulse();
        xmNotifyEntity.syncGenMain();
        xmNotifyEntity.idleTick();
        xmNotifyEntity.refreshVipHtml();
        xmNotifyEntity.syncCoreInfo();
    }

    private void updateContactUtilsList() {
        AuxCameraData auxCameraData = new AuxCameraData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        auxCameraData.init();
        xmNotifyEntity.init();
        auxCameraData.loadCameraB();
        auxCameraData.loadCameraC();
        auxCameraData.loadCameraD();
        xmNotifyEntity.idleStep();
        xmNotifyEntity.syncDeviceInfo();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result of 0 means the package has no layout by that name; only an error is logged, no
        // content view is set, and the later view lookups are then expected to give null, which
        // every use tolerates.
        int layoutId = this.getResources().getIdentifier("xm_activity_match_theme", "layout", this.getPackageName());
        if (layoutId != 0) {
            this.setContentView(layoutId);
        } else {
            android.util.Log.e("XmMatchThemeActivity", "Layout not found: xm_activity_match_theme");
        }

        // No intent or no "scene" extra both leave null, shown as "default".
        String _scene = this.getIntent() != null ? this.getIntent().getStringExtra("scene") : null;
        android.util.Log.d("XmMatchThemeActivity", "XmMatchThemeActivity created, scene=" + (_scene != null ? _scene : "default"));

        // All eight helpers run synchronously on the main thread, outside any try, before the
        // views are looked up; an exception from one ends onCreate early.
        buildDetailMapCache();
        attachViewNotifyList();
        createServerGuideEntity();
        createClientTextDetail();
        updateContactUtilsList();
        fetchFileMessageStatus();
        startGridGroupCache();
        createCameraXmlConfig();

        // find views: with nulls safe
        int idBtnAction = this.getResources().getIdentifier("btn_action", "id", this.getPackageName());
        int idTvStatus = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
        int idProgress = this.getResources().getIdentifier("progress_loading", "id", this.getPackageName());
        int idEtInput = this.getResources().getIdentifier("et_input", "id", this.getPackageName());
        int idCbEnable = this.getResources().getIdentifier("cb_enable", "id", this.getPackageName());
        int idBtnRetry = this.getResources().getIdentifier("btn_retry", "id", this.getPackageName());
        int idSpType = this.getResources().getIdentifier("sp_type", "id", this.getPackageName());
        int idRgMode = this.getResources().getIdentifier("rg_mode", "id", this.getPackageName());
        int idRbA = this.getResources().getIdentifier("rb_a", "id", this.getPackageName());
        int idRbB = this.getResources().getIdentifier("rb_b", "id", this.getPackageName());

        // An id of 0 skips findViewById and gives null, and a view absent from the layout gives
        // null too; every use below checks for it.
        android.widget.TextView tvStatus = idTvStatus != 0 ? (android.widget.TextView) this.findViewById(idTvStatus) : null;
        android.view.View progress = idProgress != 0 ? this.findViewById(idProgress) : null;
        android.widget.EditText et = idEtInput != 0 ? (android.widget.EditText) this.findViewById(idEtInput) : null;
        android.widget.CheckBox cb = idCbEnable != 0 ? (android.widget.CheckBox) this.findViewById(idCbEnable) : null;
        android.widget.Spinner sp = idSpType != 0 ? (android.widget.Spinner) this.findViewById(idSpType) : null;
        android.widget.RadioGroup rg = idRgMode != 0 ? (android.widget.RadioGroup) this.findViewById(idRgMode) : null;

        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Mutable one-slot counter shared by the listener and the posted runnables, which can only
        // capture effectively final locals; both touch it only on the main thread.
        final int[] clickSeq = new int[1];
        // File named after this activity, so its last action is kept apart from the other
        // activity's; onResume reads the same file and keys.
        final android.content.SharedPreferences sp_pref = this.getSharedPreferences("XmMatchThemeActivity", 0);

        // onResume runs right after onCreate and overwrites this with the stored action or "idle".
        if (tvStatus != null) tvStatus.setText(_scene == null ? "default" : _scene);

        // The first of the three fixed items is selected once the adapter is set, so type is
        // "alpha" until changed, and "none" only without a spinner or selection.
        if (sp != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            android.view.View btnAction = this.findViewById(idBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // An absent text field gives an empty input; an absent checkbox counts
                            // as unchecked.
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            // -1 (nothing checked or no group) gives "none".
                            final String mode = checkedId == idRbA ? "A" : (checkedId == idRbB ? "B" : "none");

                            // Checked runs buildDetailMapCache, unchecked attachViewNotifyList,
                            // both on the main thread before the status text changes.
                            if (enabled) {
                                buildDetailMapCache();
                            } else {
                                attachViewNotifyList();
                            }

                            // Input "x", unchecked, "gamma" and rb_a checked show "Action: x
                            // enable=false type=gamma mode=A".
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // The write is queued by apply() and the method returns at once; the
                            // timestamp is wall-clock milliseconds, above 0, which onResume uses
                            // to tell a stored action from none.
                            sp_pref.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate processing on background thread, then update UI in a safe way
                            final int seq = ++clickSeq[0];
                            // Each click starts its own thread; earlier threads are not stopped,
                            // so the seq check below decides which callback acts.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus 0 to 399, i.e. 200 to 599 ms; an
                                        // interrupt only shortens it and the post still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A newer click has raised the counter past this seq;
                                            // e.g. with clicks 3 and 4 in flight, click 3's
                                            // runnable sees 4 and returns, so only click 4 hides
                                            // the progress.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("XmMatchThemeActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // Exceptions from the helper or widget calls are logged and the click
                            // returns; the status or progress change made before the exception
                            // stays.
                            android.util.Log.w("XmMatchThemeActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            android.view.View btnRetry = this.findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Same helper as an unchecked action click, but no preferences write,
                            // progress or worker thread.
                            attachViewNotifyList();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("XmMatchThemeActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Re-runs the entity refresh and shows the last stored action state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every return to the screen, including right after onCreate at first start.
            buildDetailMapCache();

            // restore last known action state if needed
            android.content.SharedPreferences p = this.getSharedPreferences("XmMatchThemeActivity", 0);
            // Missing keys give ts 0 and empty strings, shown as "idle"; ts 500 with type alpha
            // and mode none shows "last=500 type=alpha mode=none".
            long ts = p.getLong("last_action_ts", 0L);
            String type = p.getString("last_type", "");
            String mode = p.getString("last_mode", "");

            // Looked up again because the references from onCreate were locals and are gone.
            int idTvStatus = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
            android.widget.TextView tvStatus = idTvStatus != 0 ? (android.widget.TextView) this.findViewById(idTvStatus) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0L ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("XmMatchThemeActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
