/*
 * Sets up a form screen whose layout and widgets are all resolved by resource name, so a missing
 * layout or view is skipped rather than failing. onCreate runs nine helper routines once, then
 * wires an action button that reads the form, runs one of two helpers, records type, mode and a
 * timestamp in private preferences and shows progress until a delayed background callback for the
 * latest click clears it. A retry button reruns one helper and shows "Retry". onResume reruns a
 * helper and shows the saved last action, or "idle" if none exists.
 */
package com.lorleno.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds no fields; onCreate's captured final locals carry every piece of state the click handlers
 * share.
 */
public class CoreFeedbackTeamActivity extends Activity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero from getIdentifier means no such layout in this package, and setContentView is then
        // skipped.
        int layoutResId = getResources().getIdentifier("core_activity_feedback_team", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            android.util.Log.e("CoreFeedbackTeamActivity", "Layout not found: core_activity_feedback_team");
        }

        String activityName = "CoreFeedbackTeamActivity";
        String scene = null;
        android.content.Intent intent = getIntent();
        // The scene extra is optional; null appears as "default" in both the log and the status
        // view.
        if (intent != null) {
            scene = intent.getStringExtra("scene");
        }
        android.util.Log.d(activityName, activityName + " created, scene=" + (scene != null ? scene : "default"));

        // Nine helpers run once here in fixed order; each creates its own objects, so running
        // order matters only for side effects inside those classes.
        prepareComponentTermsCache();
        buildSettingFeedbackDetail();
        applyMessageSystemInfo();
        renderTextSettingConfig();
        initImageConfigConfig();
        buildResultTermsDetail();
        attachTokenSplashEntity();
        renderGridModelEntity();
        refreshFeedbackSettingStatus();

        // An id of 0 means the name is missing from this package's resources, and every later
        // lookup checks for it.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each widget becomes null when its id is 0 or the view is absent, and every later use
        // checks for null first.
        final TextView tvStatus = statusId != 0 ? findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? findViewById(rgModeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Single-element array so the anonymous listeners can increment it; it always holds the
        // latest click's number and is only touched on the main thread.
        final int[] clickSeq = new int[1];
        // Opened under the same name in onResume, which reads the three keys written on each
        // action click.
        final android.content.SharedPreferences prefs = getSharedPreferences("CoreFeedbackTeamActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            String input = etInput != null ? etInput.getText().toString() : "";
                            // Without the checkbox, enable is false and the unchecked helper runs.
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ?
                                    spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // -1, for nothing checked or no group, falls through to mode "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            if (enable) {
                                // A checked box reruns the helper also used at startup and in
                                // onResume; an unchecked one reruns the retry helper.
                                CoreFeedbackTeamActivity.this.prepareComponentTermsCache();
                            } else {
                                CoreFeedbackTeamActivity.this.buildSettingFeedbackDetail();
                            }

                            if (tvStatus != null) {
                                // Example: input "go", box unchecked, "gamma", nothing checked
                                // gives "Action: go enable=false type=gamma mode=none".
                                tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // Written before the thread starts, so a save happens even if the
                            // background update later turns out stale.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 异步模拟动作，不阻塞主线程
                            final int seq = ++clickSeq[0];
                            // One new thread per click; each sleeps 200 to 599 ms because the
                            // random factor is below 1 and the cast drops the fraction.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // UI changes are posted to the main looper because the views
                                    // may only be changed on that thread.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Example: three quick clicks leave the counter at 3,
                                            // so the first two callbacks return here and only the
                                            // third sets the ready text and hides the progress.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("CoreFeedbackTeamActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception on the click path is logged with its message at
                            // warning level and otherwise swallowed.
                            android.util.Log.w("CoreFeedbackTeamActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // The retry path leaves the progress view and preferences untouched, so a still-pending
        // action callback can overwrite "Retry" with the ready text.
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            CoreFeedbackTeamActivity.this.buildSettingFeedbackDetail();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("CoreFeedbackTeamActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Also runs right after onCreate, so the status set from the scene is replaced at once by the
     * last saved action or "idle", and prepareComponentTermsCache runs a second time at launch.
     */
    @Override protected void onResume() {
        super.onResume();
        try {
            prepareComponentTermsCache();
            android.content.SharedPreferences prefs = getSharedPreferences("CoreFeedbackTeamActivity", MODE_PRIVATE);
            // Timestamp 0 is the unset default and selects "idle"; any saved click time is
            // positive and selects the "last=" line.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("CoreFeedbackTeamActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper creates two fresh objects, calls init on both first, runs a fixed call list,
     * keeps no results and drops both objects on return.
     */
    private void prepareComponentTermsCache() {
        XmAboutData collector = new XmAboutData();
        XmListEntity reporter = new XmListEntity();
        collector.init();
        reporter.init();
        collector.xmSensorChain();
        collector.genComponentChain();
        collector.settingsResetChain();
        collector.xmListRefreshChain();
        reporter.reportFlush();
        reporter.relayAux();
        reporter.loginRetry();
        reporter.apiDispatch();
    }

    /**
     * Five collector calls run before two reporter calls; any values returned are not used.
     */
    private void buildResultTermsDetail() {
        GenScoreEntity collector = new GenScoreEntity();
        XmListEntity reporter = new XmListEntity();
        collector.init();
        reporter.init();
        collector.loadScripts();
        collector.isFast();
        collector.countFeatures();
        collector.readModels();
        collector.isEnabled();
        reporter.reportFlush();
        reporter.probeDevice();
    }

    /**
     * The XmListEntity is held as dispatcher; last of the nine startup helpers.
     */
    private void refreshFeedbackSettingStatus() {
        ProModelData collector = new ProModelData();
        XmListEntity dispatcher = new XmListEntity();
        collector.init();
        dispatcher.init();
        collector.styleModelItems();
        collector.syncModelCache();
        collector.exportModelRows();
        dispatcher.coolDown();
        dispatcher.reloadAbout();
        dispatcher.layoutPass();
    }
    /**
     * Six collector calls precede three tracker calls; the objects do not outlive this method.
     */
    private void initImageConfigConfig() {
        AppSessionData collector = new AppSessionData();
        XmListEntity tracker = new XmListEntity();
        collector.init();
        tracker.init();
        collector.prepareChatState();
        collector.prepareColorState();
        collector.prepareConfigState();
        collector.idleWait();
        collector.prepareNotifyQueue();
        collector.prepareNotifyState();
        tracker.groupSync();
        tracker.sensorPass();
        tracker.cycleAbout();
    }

    /**
     * One of three helpers built on AuxComponentData; each creates its own instance, so none
     * shares state through this class.
     */
    private void applyMessageSystemInfo() {
        AuxComponentData collector = new AuxComponentData();
        XmListEntity processor = new XmListEntity();
        collector.init();
        processor.init();
        collector.releaseCameraResources();
        collector.closeSessionPool();
        collector.mergeExtComponents();
        collector.resolveLocation();
        processor.applyFilter();
        processor.loginRetry();
        processor.auxSync();
        processor.sensorScan();
    }

    /**
     * The XmListEntity here is named renderer and gets three calls after four collector calls.
     */
    private void renderTextSettingConfig() {
        AuxComponentData collector = new AuxComponentData();
        XmListEntity renderer = new XmListEntity();
        collector.init();
        renderer.init();
        collector.publishSensorReport();
        collector.recoverModelState();
        collector.aggregateReports();
        collector.refreshListEntity();
        renderer.drainApi();
        renderer.layoutPass();
        renderer.loginRetry();
    }

    /**
     * The longest collector sequence here, six calls, runs before four renderer calls.
     */
    private void renderGridModelEntity() {
        AuxInfoData collector = new AuxInfoData();
        XmListEntity renderer = new XmListEntity();
        collector.init();
        renderer.init();
        collector.refreshApiInfo();
        collector.routeApiInfo();
        collector.archiveReportInfo();
        collector.emitReportSummary();
        collector.reloadListInfo();
        collector.searchGenInfo();
        renderer.applyFilter();
        renderer.flushComponents();
        renderer.netSync();
        renderer.pushApi();
    }

    /**
     * Three collector calls, then three renderer calls, with both inits first as in the others.
     */
    private void attachTokenSplashEntity() {
        AuxComponentData collector = new AuxComponentData();
        XmListEntity renderer = new XmListEntity();
        collector.init();
        renderer.init();
        collector.warmJsonData();
        collector.retryPendingLogin();
        collector.refreshListEntity();
        renderer.idleTick();
        renderer.searchBase();
        renderer.publishReport();
    }

    /**
     * Runs at startup, on an unchecked action click and on every retry; the ExtColorData is named
     * renderer and the XmListEntity logger.
     */
    private void buildSettingFeedbackDetail() {
        ExtColorData renderer = new ExtColorData();
        XmListEntity logger = new XmListEntity();
        renderer.init();
        logger.init();
        renderer.runCacheAuxRefresh();
        renderer.runStatusAppCheck();
        renderer.runModelProRefresh();
        logger.refreshCache();
        logger.resetManager();
    }

}
