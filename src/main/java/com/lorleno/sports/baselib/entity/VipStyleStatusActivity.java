/*
 * Runs one Android screen whose layout and views are found by resource name at runtime, so any of
 * them may be missing and each use is null-checked. Fifteen private helpers each make a new helper
 * object and a new CoreMediaEntity, call init on both, then make a fixed series of calls. onCreate
 * runs all fifteen once, in order. The action button runs one of two helpers depending on the
 * checkbox, while retry and onResume each run one. The action button reads the input widgets,
 * shows a summary, saves type, mode and a timestamp to private SharedPreferences and schedules a
 * delayed reset on the main thread. onResume reads those saved values back.
 */
package com.lorleno.sports.baselib.entity;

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

public class VipStyleStatusActivity extends Activity {
    /**
     * Uses new local instances on each call rather than fields, and calls init on both before
     * anything else. It is called from onCreate, from the action button when the checkbox is
     * ticked, and from every onResume.
     */
    private void bindChartReportConfig() {
        BaseStyleEntity style = new BaseStyleEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        style.init();
        media.init();
        style.loadAuxBase();
        style.pauseBriefly();
        style.syncExtCore();
        style.syncCoreCacheOnce();
        style.loadGenContact();
        media.runMediaStageI();
        media.pauseMediaA();
        media.runMediaStageJ();
        media.pauseMediaB();
    }
    /**
     * Runs in onCreate, on action clicks when the checkbox is unticked or absent, and on every
     * retry click.
     */
    private void attachNetworkFeedbackDetail() {
        AppApiEntity api = new AppApiEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        api.init();
        media.init();
        api.idleCheck();
        api.syncCacheTwice();
        api.updateAuxLocation();
        api.refreshJsonTwice();
        api.updateTerms();
        api.reloadMediaRecursive();
        media.runMediaStageN();
        media.runMediaStageH();
        media.runMediaStageO();
    }
    /**
     * Like every helper here, it builds its objects, initialises both, then runs the entity's
     * calls before the CoreMediaEntity calls.
     */
    private void processReportPrivacyStatus() {
        AppManagerEntity manager = new AppManagerEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        manager.init();
        media.init();
        manager.runSyncFifteen();
        manager.runSyncTwentyTwo();
        manager.runSyncEighteen();
        manager.runSyncFourteen();
        manager.runSyncSeventeen();
        manager.runSyncTwentyThree();
        media.runMediaStageV();
        media.runMediaStageU();
        media.runMediaStageI();
        media.runMediaStageQ();
    }
    private void attachClientToolsConfig() {
        AuxLocationData location = new AuxLocationData();
        CoreMediaEntity media = new CoreMediaEntity();
        location.init();
        media.init();
        location.recurseProfileEntity();
        location.refreshSessionAndContact();
        location.recurseBaseApp();
        location.refreshExtMatchData();
        location.refreshJsonEntityChain();
        media.runMediaStageT();
        media.runMediaStageR();
        media.runMediaStageC();
    }
    private void processStyleListEntity() {
        VipEditData edit = new VipEditData();
        CoreMediaEntity media = new CoreMediaEntity();
        edit.init();
        media.init();
        edit.chainJsonCalls();
        edit.chainProbeExtMatch();
        edit.runGenJson();
        edit.pauseTwo();
        media.runMediaStageQ();
        media.runMediaStageN();
    }
    /**
     * Uses its own CoreCoreData instance, separate from the one prepareFontOrderConfig creates.
     */
    private void initScorePlayerData() {
        CoreCoreData core = new CoreCoreData();
        CoreMediaEntity media = new CoreMediaEntity();
        core.init();
        media.init();
        core.prepareScoreData();
        core.loadScorePlayers();
        core.syncScoreState();
        core.finishScoreInit();
        media.runMediaStageT();
        media.runMediaStageG();
    }
    private void applyOrderSystemDetail() {
        BaseAppData app = new BaseAppData();
        CoreMediaEntity media = new CoreMediaEntity();
        app.init();
        media.init();
        app.runManagerStage();
        app.runVipHomeStage();
        app.runLocationStage();
        app.runPrivacyMatchStage();
        app.runMatchFilterStage();
        app.runContactPrivacyStage();
        media.runMediaStageM();
        media.runMediaStageT();
    }
    private void buildBrowserDeviceEntity() {
        XmLoginData login = new XmLoginData();
        CoreMediaEntity media = new CoreMediaEntity();
        login.init();
        media.init();
        login.refreshManagerSession();
        login.syncApiLogs();
        login.initPrivacyModules();
        login.pushFilterSettings();
        login.fetchLocationPayload();
        login.pushCoreMediaDouble();
        media.pauseMediaB();
        media.runMediaStageU();
        media.runMediaStageT();
        media.runMediaStageA();
    }
    private void updateBrowserResultList() {
        ExtMatchData match = new ExtMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        match.init();
        media.init();
        match.callAppTermsOnce();
        match.spinThree();
        match.callAuxLocationTwice();
        media.runMediaStageM();
        media.pauseMediaB();
        media.runMediaStageD();
        media.pauseMediaC();
    }
    /**
     * Makes a new CoreCoreData rather than reusing the one from initScorePlayerData, so the two
     * call series run on different instances.
     */
    private void prepareFontOrderConfig() {
        CoreCoreData core = new CoreCoreData();
        CoreMediaEntity media = new CoreMediaEntity();
        core.init();
        media.init();
        core.prepareFontData();
        core.loadOrderData();
        core.applyFontOrder();
        core.finishFontOrder();
        media.pauseMediaA();
        media.runMediaStageO();
        media.runMediaStageI();
    }
    private void setupSystemViewInfo() {
        VipLogEntity log = new VipLogEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        log.init();
        media.init();
        log.setupSystemLog();
        log.writeViewLog();
        log.finishViewInfo();
        media.runMediaStageO();
        media.runMediaStageR();
        media.runMediaStageM();
    }
    /**
     * Uses a new VipLogEntity, separate from the one in setupSystemViewInfo.
     */
    private void processSessionTermsData() {
        VipLogEntity log = new VipLogEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        log.init();
        media.init();
        log.processSessionLog();
        log.recordTermsLog();
        log.finishTermsData();
        media.runMediaStageL();
        media.runMediaStageP();
        media.pauseMediaC();
        media.runMediaStageD();
    }
    private void buildClientFontDetail() {
        AuxServerEntity server = new AuxServerEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        server.init();
        media.init();
        server.runContactTwice();
        server.runLocationStep();
        server.runContactStep();
        server.runProbeStep();
        media.runMediaStageT();
        media.runMediaStageC();
        media.runMediaStageI();
    }
    /**
     * Makes a new AppApiEntity with a call series different from attachNetworkFeedbackDetail's.
     */
    private void fetchLoginWidgetConfig() {
        AppApiEntity api = new AppApiEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        api.init();
        media.init();
        api.reportMediaVip();
        api.updateModProfile();
        api.syncVipLogTwice();
        api.idleTick();
        api.reloadMediaRecursive();
        api.syncCoreDataTwice();
        media.runMediaStageG();
        media.runMediaStageT();
        media.runMediaStageP();
    }
    private void prepareLayoutImageEntity() {
        ModProfileEntity profile = new ModProfileEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        profile.init();
        media.init();
        profile.loadProJson();
        profile.prepareSessionLayer();
        profile.loadApiEntry();
        profile.runSyncBatch();
        profile.loadAppGroup();
        media.pauseMediaA();
        media.runMediaStageN();
        media.runMediaStageU();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no resource of that name and type. A
        // missing layout is then logged and the activity goes on with no content view, and the
        // null checks below keep the rest of the method running.
        int layoutId = getResources().getIdentifier("vip_activity_style_status", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipStyleStatusActivity", "Layout not found: vip_activity_style_status");
        }
        // The optional scene extra is used in the log and status text, with "default" shown when
        // it is absent.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipStyleStatusActivity", "VipStyleStatusActivity created, scene=" + (scene != null ? scene : "default"));

        // All fifteen helpers run here before any listener is set, in this order. These calls are
        // outside any try block, unlike the click handlers and onResume.
        bindChartReportConfig();
        attachNetworkFeedbackDetail();
        processReportPrivacyStatus();
        attachClientToolsConfig();
        processStyleListEntity();
        initScorePlayerData();
        applyOrderSystemDetail();
        buildBrowserDeviceEntity();
        updateBrowserResultList();
        prepareFontOrderConfig();
        setupSystemViewInfo();
        processSessionTermsData();
        buildClientFontDetail();
        fetchLoginWidgetConfig();
        prepareLayoutImageEntity();

        // Each id is 0 when the layout lacks that view. rbAId and rbBId are kept only as raw ids
        // to compare with the RadioGroup's checked id.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is fetched only for a non-zero id, and each cast assumes the view has that type.
        // They are final so the anonymous listeners below can capture them.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // clickSeq is a one-element array so the listener can increment a counter that is captured
        // as final. The same preferences file is read again in onResume.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        final SharedPreferences prefs = getSharedPreferences("VipStyleStatusActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner always offers these three fixed entries, and the selected one becomes
            // the type saved on each action.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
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
                            // Each absent widget has a fallback: empty input, enabled false, type
                            // "none", and checked NO_ID, which leaves mode "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // mode is "A" or "B" only when the checked id matches rb_a or rb_b,
                            // and otherwise stays "none". For example, with rb_b checked, checked
                            // equals rbBId and mode becomes "B".
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The checkbox picks which helper runs on this click. With no
                            // checkbox, enabled is false and attachNetworkFeedbackDetail runs.
                            if (enabled) {
                                bindChartReportConfig();
                            } else {
                                attachNetworkFeedbackDetail();
                            }

                            if (tv != null) {
                                // For input "x", box ticked, "beta" chosen and rb_a checked, this
                                // shows "Action: x enable=true type=beta mode=A".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply writes in the background without blocking the click. The
                            // timestamp is what onResume checks to choose between the saved
                            // summary and "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread. On rapid clicks, only the latest
                            // click's thread resets the text and hides the progress view.
                            final int seq = ++clickSeq[0];
                            // The worker thread only sleeps, and every view change is posted
                            // through mainHandler because views must be changed on the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms, since Math.random is below 1
                                        // and 400 times it truncates to at most 399.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // For example, two quick clicks give seq 1 and 2. When
                                            // the first post runs, clickSeq[0] is already 2, so it
                                            // returns and only the second post resets the views.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("VipStyleStatusActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Failures while reading widgets, running the helper or saving
                            // preferences are logged and the click is otherwise dropped. Code
                            // running later on the worker thread is outside this try.
                            Log.w("VipStyleStatusActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry always runs attachNetworkFeedbackDetail regardless of the checkbox, and leaves
        // preferences and the progress view unchanged.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            attachNetworkFeedbackDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("VipStyleStatusActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Android calls this after onCreate on first start as well as on each return to the
        // foreground, so bindChartReportConfig runs twice on first launch.
        super.onResume();
        try {
            bindChartReportConfig();
            SharedPreferences prefs = getSharedPreferences("VipStyleStatusActivity", MODE_PRIVATE);
            // The defaults of 0 and empty strings mean nothing has been saved yet. Only lastTs
            // decides the text, so a saved click shows, say, "last=<millis> type=alpha mode=A",
            // and otherwise "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // Because onResume follows onCreate, this replaces the scene text that onCreate
                // set.
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception ex) {
            Log.w("VipStyleStatusActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
