/*
 * Sets up a screen whose layout and views are all found by resource name, so any of them may be
 * absent and each is null-checked before use. onCreate runs eleven fixed helper sequences, fills a
 * three-item spinner, and wires an action button and a retry button. onResume reruns one helper
 * and shows the last action saved in shared preferences. The action handler reads the input
 * widgets, picks a helper from the checkbox, and saves type and mode. It then starts a delay
 * thread whose result is posted back to the main thread and applied only if no newer click has
 * come since.
 */
package com.lorleno.sports1.app.entity;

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

public class GenThemeLocationActivity extends Activity {
    private static final String TAG = "GenThemeLocationActivity";
    /**
     * Name of the private preferences file written by the action handler and read in onResume; its
     * values outlive this screen, so a new launch still shows the previous action.
     */
    private static final String PREFS = "GenThemeLocationActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name; then no content view is set, later lookups
        // find no views, and neither button gets a listener.
        int layoutId = getResources().getIdentifier("gen_activity_theme_location", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: gen_activity_theme_location");
        }
        // The extra may be absent; null is shown as "default" both in the log and in the status
        // text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "GenThemeLocationActivity created, scene=" + (scene != null ? scene : "default"));
        // These run in this order, synchronously on the main thread, before any view is wired;
        // each helper builds fresh objects, so calling one again from a click or onResume repeats
        // its whole sequence.
        attachListSqlDetail();
        createSessionSortDetail();
        buildToolsPluginList();
        buildNetworkListEntity();
        syncModuleImageConfig();
        processResultClientList();
        loadDataSocketConfig();
        bindCameraTeamCache();
        prepareSplashClientConfig();
        fetchLoginSettingData();
        loadInfoDbConfig();

        // Views are resolved by resource name; a missing resource yields id 0.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());

        // The two radio button ids are only compared against the group's checked id; those buttons
        // are never looked up as views.
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view found under that id has the matching widget type; another
        // type throws ClassCastException here, outside any try.
        final TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText etInput = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cbEnable = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;

        // Lets the worker thread started by a click hand its UI update back to the main thread,
        // where views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array because anonymous classes can capture only effectively final locals;
        // it serves as a mutable click counter, read and written only on the main thread (in
        // onClick and in the posted runnable).
        final int[] clickSeq = new int[1];
        final SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        // onResume follows onCreate and replaces this text with "idle" or the saved last action,
        // so the scene name is not what stays on screen.
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // Three fixed entries; with no user choice the first, "alpha", is the selected item.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                final View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String input = (etInput != null) ? etInput.getText().toString() : "";
                            final boolean enable = (cbEnable != null) && cbEnable.isChecked();
                            // "none" appears only when the spinner is missing or has no selected
                            // item; with the adapter above it normally yields one of the three
                            // entries.
                            final String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";

                            String mode = "none";
                            // Missing radio group gives View.NO_ID (-1); if rb_a is missing, idRbA
                            // is 0, so -1 matches neither id and mode stays "none".
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == idRbA) {
                                mode = "A";
                            } else if (checked == idRbB) {
                                mode = "B";
                            }

                            // The checkbox only chooses which helper sequence runs on this click;
                            // its value is also shown in the status text but is not saved.
                            if (enable) {
                                GenThemeLocationActivity.this.attachListSqlDetail();
                            } else {
                                GenThemeLocationActivity.this.createSessionSortDetail();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory values at once and writes to disk in the
                            // background; once last_action_ts is above 0, onResume shows the saved
                            // details instead of "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The simulated work runs off the main thread so the click returns at
                            // once. Each click starts its own thread, so rapid clicks overlap, and
                            // only the latest click's post sets the final text.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), so the wait is 200 to 599 ms;
                                        // for example 0.5 gives 200 + 200 = 400 ms.
                                        int ms = (int) (Math.random() * 400) + 200;
                                        Thread.sleep(ms);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only cuts the wait short; the update is still
                                    // posted.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: clicks 1 and 2 take seq 1 and 2; whichever
                                            // thread finishes first, click 1's post sees clickSeq
                                            // 2 and returns, so only click 2 sets "ready" and
                                            // hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenThemeLocationActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception before the thread starts (from a helper or the
                            // preferences edit) is only logged, with its message; the click is
                            // otherwise dropped.
                            Log.w(TAG, "Action failed: " + ex.getMessage());
                        }
                    }
                };
                btnAction.setOnClickListener(listener);
            }
        }

        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves clickSeq unchanged, so a pending action post still
                            // replaces "Retry" with "ready" when it arrives.
                            GenThemeLocationActivity.this.createSessionSortDetail();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w(TAG, "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the screen; it looks tv_status up again because
     * onCreate's local reference is not kept in a field.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            attachListSqlDetail();
            SharedPreferences sp = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            long last = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (tvStatus != null) {
                // Example: with no action saved yet, last is the default 0 and the text is "idle";
                // after a click it shows the stored timestamp in milliseconds with type and mode.
                tvStatus.setText(last > 0 ? "last=" + last + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception ex) {
            Log.w(TAG, "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Each helper builds new instances, calls init on each first, then a fixed call sequence;
     * nothing is stored, so no state carries over between calls. This one also runs on every
     * enabled action click and in each onResume.
     */
    private void attachListSqlDetail() {
        AuxReportData auxReportData = new AuxReportData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        auxReportData.init();
        xmNotifyEntity.init();
        auxReportData.apiStage();
        auxReportData.cameraPulse();
        auxReportData.settingPulse();
        auxReportData.splashPulse();
        xmNotifyEntity.refreshDeviceState();
        xmNotifyEntity.syncVipPlayer();
    }

    /**
     * Also run by the action button when the checkbox is clear and by every retry click.
     */
    private void createSessionSortDetail() {
        ModSystemEntity modSystemEntity = new ModSystemEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        modSystemEntity.init();
        xmNotifyEntity.init();
        modSystemEntity.runTokenChain();
        modSystemEntity.pingSplashTwice();
        modSystemEntity.flushReportStep();
        modSystemEntity.runAuthChain();
        modSystemEntity.runReportChain();
        modSystemEntity.idleStepA();
        xmNotifyEntity.refreshAuxClient();
        xmNotifyEntity.refreshAppResult();
    }

    /**
     * Same pattern: one CoreServerData and one XmNotifyEntity, both initialized before their
     * calls.
     */
    private void buildToolsPluginList() {
        CoreServerData coreServerData = new CoreServerData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        coreServerData.init();
        xmNotifyEntity.init();
        coreServerData.parseJson();
        coreServerData.loadMatches();
        coreServerData.loadSettingData();
        coreServerData.buildGraphView();
        coreServerData.syncServerState();
        xmNotifyEntity.syncCoreAuth();
        xmNotifyEntity.syncPlayerInfo();
        xmNotifyEntity.syncPlayerSettings();
        xmNotifyEntity.syncVipSettingState();
    }

    private void buildNetworkListEntity() {
        XmGridEntity xmGridEntity = new XmGridEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        xmGridEntity.init();
        xmNotifyEntity.init();
        xmGridEntity.playVip();
        xmGridEntity.refreshGroup();
        xmGridEntity.checkPrivacy();
        xmGridEntity.showView();
        xmGridEntity.renderHtml();
        xmNotifyEntity.syncModMap();
        xmNotifyEntity.syncGroupData();
        xmNotifyEntity.refreshSplash();
        xmNotifyEntity.syncProRules();
    }

    private void syncModuleImageConfig() {
        GenMainData genMainData = new GenMainData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        genMainData.init();
        xmNotifyEntity.init();
        genMainData.cascadeAuthDevice();
        genMainData.relayHtmlDetail();
        genMainData.cascadeChatTwo();
        genMainData.flushHtml();
        genMainData.cascadeClientPass();
        xmNotifyEntity.idleTock();
        xmNotifyEntity.syncGroupData();
    }

    private void processResultClientList() {
        AuxMatchData auxMatchData = new AuxMatchData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        auxMatchData.init();
        xmNotifyEntity.init();
        auxMatchData.recurseLocationInit();
        auxMatchData.pauseBriefly();
        auxMatchData.deviceMatchSync();
        auxMatchData.pluginMatchSync();
        auxMatchData.loadCoreInfo();
        xmNotifyEntity.syncCoreInfo();
        xmNotifyEntity.refreshMatchResult();
    }

    /**
     * Run only once per onCreate.
     */
    private void loadDataSocketConfig() {
        AppPrivacyData appPrivacyData = new AppPrivacyData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appPrivacyData.init();
        xmNotifyEntity.init();
        appPrivacyData.refreshSqlTwo();
        appPrivacyData.delayThree();
        appPrivacyData.stopExtDevice();
        xmNotifyEntity.syncPluginStatus();
        xmNotifyEntity.refreshChartFeed();
    }

    private void bindCameraTeamCache() {
        ProMainEntity proMainEntity = new ProMainEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        proMainEntity.init();
        xmNotifyEntity.init();
        proMainEntity.splashLoop();
        proMainEntity.mainIdleC();
        proMainEntity.privacyLoop();
        proMainEntity.baseSplashStep();
        proMainEntity.authLoop();
        proMainEntity.jsonLoop();
        xmNotifyEntity.refreshBrowser();
        xmNotifyEntity.refreshChartCache();
        xmNotifyEntity.syncPlayerSettings();
        xmNotifyEntity.syncVipPlayer();
    }

    private void prepareSplashClientConfig() {
        ModChatData modChatData = new ModChatData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        modChatData.init();
        xmNotifyEntity.init();
        modChatData.runMainDataCycle();
        modChatData.pauseMedium();
        modChatData.pauseBriefly();
        modChatData.runCameraCycle();
        modChatData.runHtmlCycle();
        modChatData.runSplashCycle();
        xmNotifyEntity.idleTock();
        xmNotifyEntity.idleSpin();
    }

    /**
     * The calls run in the order written here, run only from onCreate.
     */
    private void fetchLoginSettingData() {
        VipSqlEntity vipSqlEntity = new VipSqlEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        vipSqlEntity.init();
        xmNotifyEntity.init();
        vipSqlEntity.rollbackTransaction();
        vipSqlEntity.runSqlQuery();
        vipSqlEntity.loadInfoRows();
        vipSqlEntity.openConnection();
        xmNotifyEntity.idleTick();
        xmNotifyEntity.refreshToken();
    }

    /**
     * Last helper in onCreate; it runs before any view lookup or listener setup.
     */
    private void loadInfoDbConfig() {
        GenBrowserData genBrowserData = new GenBrowserData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        genBrowserData.init();
        xmNotifyEntity.init();
        genBrowserData.prepareBrowser();
        genBrowserData.loadBrowserState();
        genBrowserData.refreshBrowserCache();
        genBrowserData.syncBrowserData();
        genBrowserData.finishBrowserSetup();
        xmNotifyEntity.refreshChartFeed();
        xmNotifyEntity.syncVipPlugin();
        xmNotifyEntity.idleSpin();
        xmNotifyEntity.refreshDeviceState();
    }
}
