/*
 * Shows a screen whose layout and views are all looked up by resource name, so a missing resource
 * only switches the matching feature off. On creation it shows the scene passed in the intent,
 * runs thirteen helper pipelines in a fixed order, and wires an action button and a retry button.
 * The action click reads the inputs, reruns one of two pipelines, stores the choice in shared
 * preferences, and starts a background thread that posts a delayed status reset to the main
 * thread. A sequence counter shared by the click handler and the posted task lets only the newest
 * click reset the status. onResume reads the stored values back and shows them.
 */
package com.lorleno.sports.user.data;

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

public class BasePayMatchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. In that case no content view is
        // set, every later findViewById returns null, and the null checks below skip all view
        // work.
        int layoutId = getResources().getIdentifier("base_activity_pay_match", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BasePayMatchActivity", "Layout not found: base_activity_pay_match");
        }
        // Stays null when there is no intent or no "scene" extra, and then the log line and the
        // status text both show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BasePayMatchActivity", "BasePayMatchActivity created, scene=" + (scene != null ? scene : "default"));
        // The thirteen pipelines run on the main thread, in this order, before any view is bound.
        // An exception from one of them is not caught here.
        renderEditChartData();
        attachSplashModuleDetail();
        refreshWidgetProfileEntity();
        fetchGuideBrowserDetail();
        initFontAdapterList();
        bindPluginViewData();
        attachListReportInfo();
        updateImageApiCache();
        startJsonAuthCache();
        syncVideoMainConfig();
        initGridProfileConfig();
        processManagerEntityEntity();
        bindApiCoreCache();
        // Every id follows the same rule: 0 means the view is absent, and each view reference
        // below is null when its id is 0.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int switchId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These are radio button ids, not flags. The click handler compares the group's checked id
        // with them to choose mode "A" or "B".
        final int maskA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int maskB = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox switchView = switchId != 0 ? (CheckBox) findViewById(switchId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup radioGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        final Handler callback = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes change a captured counter. Clicks and
        // posted tasks both run on the main thread, so they never change it at the same time.
        final int[] clickSeq = new int[1];
        // Mode 0 keeps the file private to the app. onResume opens the same file name and reads
        // the values written on each click.
        final SharedPreferences preferences = getSharedPreferences("BasePayMatchActivity", 0);
        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }
        if (spinner != null) {
            // The spinner always offers the same three strings, and the selected one is what a
            // click reports as the type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, 17367043, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(17367049);
            spinner.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            EditText editText = inputView;
                            // A missing input field gives an empty string, and a missing checkbox
                            // counts as not enabled.
                            String input = editText != null ? editText.getText().toString() : "";
                            CheckBox checkBox = switchView;
                            boolean enabled = checkBox != null && checkBox.isChecked();
                            Spinner typeSpinner = spinner;
                            String mode = "none";
                            // Gives "none" both when there is no spinner and when nothing is
                            // selected.
                            String selectedType = typeSpinner != null && typeSpinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : "none";
                            RadioGroup modeGroup = radioGroup;
                            // A missing group and an unchecked group both give -1. If the
                            // value matches neither button id, mode stays "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            int i = maskA;
                            if (checkedId == i) {
                                mode = "A";
                            } else {
                                int i2 = maskB;
                                if (checkedId == i2) {
                                    mode = "B";
                                }
                            }
                            // The checkbox chooses which pipeline runs again: checked reruns the
                            // one from onCreate's first step, unchecked reruns the second.
                            if (enabled) {
                                BasePayMatchActivity.this.renderEditChartData();
                            } else {
                                BasePayMatchActivity.this.attachSplashModuleDetail();
                            }
                            TextView textView = statusView;
                            if (textView != null) {
                                textView.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            View view = progressView;
                            if (view != null) {
                                // 0 is View.VISIBLE. The progress view stays shown until the
                                // posted reset hides it.
                                view.setVisibility(0);
                            }
                            // apply() writes in the background. The timestamp is what onResume
                            // tests to choose between "idle" and the stored summary.
                            preferences.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Waits a short random time, then resets the status on the main thread.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms. An interrupt only ends
                                        // the wait early, and the reset is still posted.
                                        Thread.sleep(((int) (Math.random() * 400.0d)) + 200);
                                    } catch (InterruptedException e) {
                                    }
                                    // The Handler is tied to the main looper, so the view updates
                                    // below run on the UI thread and not on this worker thread.
                                    callback.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Worked example: two quick clicks set seq to 1 and 2.
                                            // The first posted task finds clickSeq[0] equal to 2,
                                            // not 1, and returns, so only the second click's task
                                            // resets the status.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {
                                                statusView.setText("BasePayMatchActivity ready");
                                            }
                                            if (progressView != null) {
                                                // 8 is View.GONE.
                                                progressView.setVisibility(8);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception thrown inside the handler, including one from the
                            // rerun pipeline, is logged and not rethrown, so the click does not
                            // crash the activity.
                            Log.w("BasePayMatchActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not advance clickSeq. A reset still pending from an
                            // earlier action click will later replace "Retry" with the ready text.
                            BasePayMatchActivity.this.attachSplashModuleDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("BasePayMatchActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also runs right after onCreate, so on first launch this pipeline runs
            // twice.
            renderEditChartData();
            SharedPreferences preferences = getSharedPreferences("BasePayMatchActivity", 0);
            // A timestamp of 0 means no click has ever been stored. On first start this replaces
            // the scene text that onCreate set with "idle".
            long ts = preferences.getLong("last_action_ts", 0L);
            String type = preferences.getString("last_type", "");
            String mode = preferences.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because the view reference from onCreate is local to that method.
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception ex) {
            Log.w("BasePayMatchActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Like every helper below, this one creates fresh objects on each call, calls init on both
     * first, and then calls the rest in a fixed order. Nothing is kept between calls, so reruns
     * from clicks and onResume start from new instances.
     */
    private void renderEditChartData() {
        BaseNetworkData bd = new BaseNetworkData();
        XmListEntity pm = new XmListEntity();
        bd.init();
        pm.init();
        bd.renderStyles();
        bd.runSortRounds();
        bd.processEntities();
        bd.idleWait();
        pm.cycleAbout();
        pm.refreshCache();
    }

    /**
     * Rerun by unchecked action clicks and by every retry click, on top of its run during
     * onCreate.
     */
    private void attachSplashModuleDetail() {
        AuxConfigEntity mc = new AuxConfigEntity();
        XmListEntity pm = new XmListEntity();
        mc.init();
        pm.init();
        mc.mergeNetworkConfig();
        mc.pollNetworkConfig();
        mc.resetColorConfig();
        mc.chainInfoConfig();
        mc.exportSettingsPart();
        mc.drainAuxQueue();
        pm.cycleAbout();
        pm.refreshCache();
        pm.probeDevice();
        pm.apiDispatch();
    }

    private void refreshWidgetProfileEntity() {
        AppTextEntity se = new AppTextEntity();
        XmListEntity pm = new XmListEntity();
        se.init();
        pm.init();
        se.wrapTextEntries();
        se.scanTextRuns();
        se.filterTextTokens();
        pm.dispatchComponent();
        pm.apiDispatch();
    }

    private void fetchGuideBrowserDetail() {
        VipLoginData bd = new VipLoginData();
        XmListEntity pm = new XmListEntity();
        bd.init();
        pm.init();
        bd.refreshConfigState();
        bd.syncProxyApi();
        bd.updateSplashState();
        bd.refreshLoginState();
        pm.pause();
        pm.filterMod();
        pm.syncApiBatch();
    }

    private void initFontAdapterList() {
        XmAboutData cd = new XmAboutData();
        XmListEntity pm = new XmListEntity();
        cd.init();
        pm.init();
        cd.appCameraChain();
        cd.genDeviceChain();
        cd.recursiveComponentChain();
        cd.reloadAuxChain();
        cd.resetAuxChain();
        cd.searchChainOne();
        pm.pushApi();
        pm.refreshLocations();
    }

    private void bindPluginViewData() {
        ProComponentData cd = new ProComponentData();
        XmListEntity pm = new XmListEntity();
        cd.init();
        pm.init();
        cd.groupModule();
        cd.chatGroupModule();
        cd.syncSensorData();
        pm.applyConfig();
        pm.relayComponent();
        pm.refreshCache();
    }

    private void attachListReportInfo() {
        ModXmlEntity xl = new ModXmlEntity();
        XmListEntity pm = new XmListEntity();
        xl.init();
        pm.init();
        xl.invokeNetworkChain();
        xl.invokeCameraChain();
        xl.invokeCommonFallback();
        xl.invokeSearchChain();
        xl.flushXmlCache();
        pm.cacheWarm();
        pm.sensorScan();
        pm.applyConfig();
        pm.applyFilter();
    }

    private void updateImageApiCache() {
        ExtCacheData vc = new ExtCacheData();
        XmListEntity pm = new XmListEntity();
        vc.init();
        pm.init();
        vc.runFilterTwice();
        vc.runSensorOnce();
        vc.noopPass();
        vc.runAppStatusTwice();
        pm.moduleSync();
        pm.loginRetry();
    }

    private void startJsonAuthCache() {
        GenScoreEntity jb = new GenScoreEntity();
        XmListEntity pm = new XmListEntity();
        jb.init();
        pm.init();
        jb.loadScores();
        jb.resetScores();
        jb.tallyScores();
        jb.flushScores();
        jb.mergeScores();
        pm.applySettings();
        pm.hold();
        pm.applyFilter();
    }

    private void syncVideoMainConfig() {
        ExtCommonEntity va = new ExtCommonEntity();
        XmListEntity pm = new XmListEntity();
        va.init();
        pm.init();
        va.refreshWmr();
        va.idleLoop4();
        va.syncProModelTwice();
        va.syncGenStyleTwice();
        va.resetVipJson();
        pm.auxSync();
        pm.syncApiBatch();
    }

    private void initGridProfileConfig() {
        ExtSortEntity lf = new ExtSortEntity();
        XmListEntity pm = new XmListEntity();
        lf.init();
        pm.init();
        lf.runDoubleXmlModel();
        lf.runDoubleConfig();
        lf.runDoubleCache();
        pm.sensorScan();
        pm.applyFilter();
        pm.settle();
        pm.resetManager();
    }

    private void processManagerEntityEntity() {
        ProComponentData cd = new ProComponentData();
        XmListEntity pm = new XmListEntity();
        cd.init();
        pm.init();
        cd.chatGroupModule();
        cd.refreshAuxInfo();
        cd.refreshLayout();
        cd.syncTeamData();
        cd.syncSensorData();
        pm.reloadAbout();
        pm.applyFilter();
        pm.refreshLocations();
        pm.pollAbout();
    }

    /**
     * Last of the thirteen steps in onCreate, so it runs after all the others and before any view
     * lookup.
     */
    private void bindApiCoreCache() {
        GenConfigEntity bg = new GenConfigEntity();
        XmListEntity pm = new XmListEntity();
        bg.init();
        pm.init();
        bg.prepareConfig();
        bg.resolveConfig();
        bg.flushConfig();
        bg.syncConfig();
        bg.warmConfig();
        bg.releaseConfig();
        pm.layoutPass();
        pm.warmUp();
        pm.breathe();
    }
}
