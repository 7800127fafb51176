/*
 * Builds a form screen whose layout and widgets are looked up by resource name at runtime, with
 * every lookup checked so an absent piece is skipped. onCreate sets the layout, shows the launch
 * intent's "scene" extra, runs twelve private helper routines in a fixed order, then wires an
 * action button and a retry button. The action button reads the input, checkbox, spinner and radio
 * group, saves type, mode and a timestamp to private preferences, and starts a delayed background
 * reset that reports back through a main-thread Handler. onResume reads those saved values back
 * into the status text.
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

public class ModStyleReportActivity extends Activity {

    /**
     * Creates a fresh VipChatEntity and XmListEntity, calls init on both before anything else,
     * then runs three calls on each; nothing is stored, so every call starts from new objects.
     * onCreate runs this once, onResume on every resume, and the action button when the checkbox
     * is ticked.
     */
    private void loadAuthConfigEntity() {
        VipChatEntity vipUtils = new VipChatEntity();
        XmListEntity dailyMisc = new XmListEntity();
        vipUtils.init();
        dailyMisc.init();
        vipUtils.relaySessionOnce();
        vipUtils.relayNotifyTwice();
        vipUtils.relayChatOnce();
        dailyMisc.moduleSync();
        dailyMisc.dispatchModule();
        dailyMisc.deviceRelay();
    }

    /**
     * Same pattern as the helper above, with an ExtCommonEntity in place of the first object.
     * Reached from onCreate, from the action button when the checkbox is clear or absent, and from
     * the retry button.
     */
    private void preparePluginGraphDetail() {
        ExtCommonEntity pushMediaInfo = new ExtCommonEntity();
        XmListEntity dailyMisc = new XmListEntity();
        pushMediaInfo.init();
        dailyMisc.init();
        pushMediaInfo.syncAppCamera();
        pushMediaInfo.idleLoop5();
        pushMediaInfo.syncCorePlugin2();
        pushMediaInfo.refreshWmr();
        dailyMisc.pushApi();
        dailyMisc.reportFlush();
        dailyMisc.warmUp();
    }

    /**
     * Same init-then-calls pattern; only onCreate calls it, once per activity creation.
     */
    private void loadOrderTermsEntity() {
        AppStatusEntity appBaseUtils = new AppStatusEntity();
        XmListEntity dailyMisc = new XmListEntity();
        appBaseUtils.init();
        dailyMisc.init();
        appBaseUtils.clearBaseSessions();
        appBaseUtils.probeGenDevice();
        appBaseUtils.validateModXml();
        appBaseUtils.refreshCacheEntries();
        appBaseUtils.reconcileOrderBook();
        appBaseUtils.idleHook();
        dailyMisc.reloadAbout();
        dailyMisc.searchBase();
    }

    /**
     * Same pattern with CoreUserData, whose init runs before its six load and retry calls; called
     * only from onCreate.
     */
    private void applyFilterSensorConfig() {
        CoreUserData netConfig = new CoreUserData();
        XmListEntity dailyApi = new XmListEntity();
        netConfig.init();
        dailyApi.init();
        netConfig.loadUserSplash();
        netConfig.loadUserCacheB();
        netConfig.loadUserColors();
        netConfig.loadUserSensorsB();
        netConfig.retryUserConfig();
        netConfig.loadUserFilters();
        dailyApi.resetManager();
        dailyApi.flushComponents();
        dailyApi.apiDispatch();
        dailyApi.reportFlush();
    }

    private void createMatchPlayerList() {
        GenScoreEntity genScore = new GenScoreEntity();
        XmListEntity dailyApi = new XmListEntity();
        genScore.init();
        dailyApi.init();
        genScore.refreshScoreBoard();
        genScore.syncMatchData();
        genScore.loadPlayerStats();
        genScore.checkScoreState();
        dailyApi.resetManager();
        dailyApi.searchGen();
        dailyApi.sensorPass();
        dailyApi.loadConfig();
    }

    private void renderDataImageInfo() {
        AuxConfigEntity configInfo = new AuxConfigEntity();
        XmListEntity dailyMisc = new XmListEntity();
        configInfo.init();
        dailyMisc.init();
        configInfo.reloadChatConfig();
        configInfo.checkLoginConfig();
        configInfo.exportSettingsPart();
        configInfo.syncSessionConfig();
        configInfo.refreshInfoConfig();
        dailyMisc.entityPass();
        dailyMisc.deviceRelay();
    }

    private void setupSettingVideoCache() {
        ProEntityEntity loginVideoCache = new ProEntityEntity();
        XmListEntity dailyApi = new XmListEntity();
        loginVideoCache.init();
        dailyApi.init();
        loginVideoCache.triggerSync();
        loginVideoCache.refreshLoop();
        loginVideoCache.pollStatus();
        loginVideoCache.idleStep();
        loginVideoCache.loadRecords();
        loginVideoCache.resetAndSync();
        dailyApi.cycleAbout();
        dailyApi.flushComponents();
        dailyApi.settle();
        dailyApi.auxSync();
    }

    private void loadMainChatEntity() {
        ExtCommonData orderInfo = new ExtCommonData();
        XmListEntity dailyMisc = new XmListEntity();
        orderInfo.init();
        dailyMisc.init();
        orderInfo.idleLoop2();
        orderInfo.refreshProApi();
        orderInfo.syncExtCache();
        orderInfo.refreshXmApi();
        orderInfo.processVipLogin();
        dailyMisc.refreshCache();
        dailyMisc.relayComponent();
        dailyMisc.loadConfig();
    }

    private void bindHelpSplashInfo() {
        VipChatEntity vipUtils = new VipChatEntity();
        XmListEntity dailyMisc = new XmListEntity();
        vipUtils.init();
        dailyMisc.init();
        vipUtils.relayUserOnce();
        vipUtils.relayCacheTwice();
        vipUtils.relayNotifyTwice();
        dailyMisc.moduleSync();
        dailyMisc.dispatchComponent();
        dailyMisc.resetManager();
        dailyMisc.settle();
    }

    private void loadFontSplashData() {
        AuxConfigEntity configInfo = new AuxConfigEntity();
        XmListEntity dailyMisc = new XmListEntity();
        configInfo.init();
        dailyMisc.init();
        configInfo.pollNetworkConfig();
        configInfo.checkLoginConfig();
        configInfo.chainInfoConfig();
        configInfo.resetColorConfig();
        configInfo.clearLoadedConfig();
        dailyMisc.pollAbout();
        dailyMisc.refreshCache();
    }

    private void syncCoreNotifyData() {
        ExtMediaEntity orderInfo = new ExtMediaEntity();
        XmListEntity dailyMisc = new XmListEntity();
        orderInfo.init();
        dailyMisc.init();
        orderInfo.flushPipeline();
        orderInfo.syncMediaQueue();
        orderInfo.refreshDevices();
        orderInfo.runThirdStage();
        orderInfo.waitBriefly();
        orderInfo.settleOrders();
        dailyMisc.refreshLocations();
        dailyMisc.pause();
    }

    private void prepareLogChartData() {
        AppStatusEntity appBaseUtils = new AppStatusEntity();
        XmListEntity dailyMisc = new XmListEntity();
        appBaseUtils.init();
        dailyMisc.init();
        appBaseUtils.rotateLogBuffers();
        appBaseUtils.compressLogFiles();
        appBaseUtils.validateModXml();
        appBaseUtils.syncConfigData();
        dailyMisc.filterMod();
        dailyMisc.warmUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists; the content view is then
        // never set, so the widget lookups below find nothing and every null check leaves the
        // widgets unwired.
        int layoutId = getResources().getIdentifier("mod_activity_style_report", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModStyleReportActivity", "Layout not found: mod_activity_style_report");
        }

        // Stays null when there is no intent or no "scene" extra; both the log line and the status
        // text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModStyleReportActivity", "ModStyleReportActivity created, scene=" + (scene != null ? scene : "default"));

        // All twelve helpers run on the main thread before any listener is attached, so time spent
        // in them delays the first frame.
        loadAuthConfigEntity();
        preparePluginGraphDetail();
        loadOrderTermsEntity();
        applyFilterSensorConfig();
        createMatchPlayerList();
        renderDataImageInfo();
        setupSettingVideoCache();
        loadMainChatEntity();
        bindHelpSplashInfo();
        loadFontSplashData();
        syncCoreNotifyData();
        prepareLogChartData();

        // Each id is 0 when no view of that name exists; the two radio-button ids are only
        // compared later, so they are not checked here.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView tv = null;
        if (idStatus != 0) {
            tv = findViewById(idStatus);
        }
        // Final copies are needed because the anonymous listeners below can capture only
        // effectively final locals, and tv itself is assigned twice.
        final TextView tv2 = tv;

        View tv_progress = null;
        if (idProgress != 0) {
            tv_progress = findViewById(idProgress);
        }
        final View progress = tv_progress;

        EditText tv_input = null;
        if (idInput != 0) {
            tv_input = findViewById(idInput);
        }
        final EditText et = tv_input;

        CheckBox tv_cb = null;
        if (idCheckbox != 0) {
            tv_cb = findViewById(idCheckbox);
        }
        final CheckBox cb = tv_cb;

        Spinner tv_sp = null;
        if (idSpinner != 0) {
            tv_sp = findViewById(idSpinner);
        }
        final Spinner sp = tv_sp;

        RadioGroup tv_rg = null;
        if (idRadioGroup != 0) {
            tv_rg = findViewById(idRadioGroup);
        }
        final RadioGroup rg = tv_rg;
        final int rbA = idRadioA;
        final int rbB = idRadioB;
        // Bound to the main looper so the background thread's result is applied on the UI thread,
        // where views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array serves as a counter the listeners can change; it is incremented in
        // onClick and read in the posted runnable, both on the main thread, so no locking is
        // needed.
        final int[] clickSeq = new int[1];
        // Same file name that onResume reads, which is how the last action survives a pause.
        final SharedPreferences sp_pref = getSharedPreferences("ModStyleReportActivity", Context.MODE_PRIVATE);

        if (tv2 != null) {
            tv2.setText(scene != null ? scene : "default");
        }

        // The spinner gets three fixed entries and starts at the first, so type reads "alpha"
        // until the user picks another.
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idAction != 0) {
            View view_action = findViewById(idAction);
            if (view_action != null) {
                view_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An absent input field gives an empty string, so the status text
                            // still builds.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enable = (cb != null) && cb.isChecked();
                            // "none" covers both a missing spinner and one with no selected item.
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A null group, or a group with nothing checked, gives -1, which
                            // matches neither id and leaves mode as "none".
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbA) mode = "A";
                            else if (checkedId == rbB) mode = "B";

                            // The checkbox picks which of the two helpers runs; a missing checkbox
                            // counts as unchecked.
                            if (enable) {
                                loadAuthConfigEntity();
                            } else {
                                preparePluginGraphDetail();
                            }

                            if (tv2 != null) {
                                tv2.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            // Shown on every click but hidden only by the runnable of the most
                            // recent click.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply updates the in-memory values at once and writes to disk later,
                            // so onResume in the same process sees them right away.
                            sp_pref.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            final int seq = ++clickSeq[0];
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the int cast gives 0 to 399
                                        // and the wait is 200 to 599 ms.
                                        int wait = 200 + (int) (Math.random() * 400);
                                        // An interrupt ends the wait early but the reset is still
                                        // posted.
                                        Thread.sleep(wait);
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks set clickSeq to 2; the
                                            // first thread's runnable has seq 1 and returns here,
                                            // so a reset can never come from a click that has
                                            // since been superseded.
                                            if (seq != clickSeq[0]) return;
                                            if (tv2 != null) tv2.setText("ModStyleReportActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                            // Each click starts its own thread. Rapid clicks queue several resets,
                            // and only the latest click's one hides the progress.
                            t.start();
                        } catch (Exception e) {
                            // Only the message is logged; the screen keeps whatever state was
                            // reached, for example a visible progress view if the failure came
                            // after it was shown.
                            Log.w("ModStyleReportActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View view_retry = findViewById(idRetry);
            if (view_retry != null) {
                view_retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always runs preparePluginGraphDetail whatever the checkbox says, and
                            // leaves preferences, the click counter and the progress view
                            // untouched.
                            preparePluginGraphDetail();
                            if (tv2 != null) tv2.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModStyleReportActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on first start, so the scene text set there is replaced
        // immediately by "idle" or the last saved action.
        try {
            loadAuthConfigEntity();
            SharedPreferences sp = getSharedPreferences("ModStyleReportActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved and selects the "idle" text.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again because the onCreate locals are not kept in
            // fields.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatus != 0) ? findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            // Failures here are logged and do not stop the resume, since super.onResume has
            // already run.
            Log.w("ModStyleReportActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
