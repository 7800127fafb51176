/*
 * Shows a match screen built like its sibling settings screen: the layout and widgets are found by
 * name at run time, and each widget may be missing. onCreate runs ten helper routines in order,
 * then wires an action button that reads the widgets, runs one of two helpers, saves the choice
 * and a timestamp to private SharedPreferences and shows a progress view. A background thread
 * later hides the progress view through the main-thread Handler, but only for the latest click.
 * The retry button reruns one helper, and onResume reruns another and shows a summary read from
 * the same preferences. Each helper creates a fresh pair of collaborator objects, calls init on
 * both and then runs a fixed sequence of their methods.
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

public class CoreMatchManagerActivity extends Activity {

    /**
     * Sets the layout, runs the startup helpers and attaches listeners; all state those listeners
     * need is held in captured final locals.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载布局
        int layoutId = getResources().getIdentifier("core_activity_match_manager", "layout", getPackageName());
        // A return value of 0 means the package has no layout of that name; without a content view
        // the lookups below find nothing, and the guarded blocks do nothing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreMatchManagerActivity", "Layout not found: core_activity_match_manager");
        }

        // Handle intent data
        String scene = null;
        if (getIntent() != null) {
            // A missing "scene" extra leaves scene null, which the log and the status view both
            // show as "default".
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreMatchManagerActivity", "CoreMatchManagerActivity created, scene=" + (scene != null ? scene : "default"));

        // Initialize business logic
        startTextSplashEntity();
        // Along with the call just above, these run in a fixed order on the main thread, not
        // inside a try block, so a throw here stops onCreate before any listener exists.
        processAuthInfoDetail();
        attachGroupThemeEntity();
        refreshSystemAuthDetail();
        bindStyleSensorConfig();
        prepareVideoStatusList();
        renderMapPayStatus();
        startFontAboutCache();
        bindPrivacyImageEntity();
        bindOrderProfileConfig();

        // Wire common UI actions if present
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the radio group's checked id; no views are fetched
        // for them.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // If an id names a view of another type, this cast throws, and no try block catches it.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The counter lives in an array so that final captured references can still change it from
        // inside the listeners.
        final int[] clickSeq = new int[1];
        // onResume opens the same preferences file and reads the same three keys written by the
        // action button.
        final SharedPreferences prefs = getSharedPreferences("CoreMatchManagerActivity", MODE_PRIVATE);

        // Bind scene to UI
        if (statusView != null) {
            // onResume runs after onCreate and always rewrites this view, so the scene label is
            // replaced before the screen settles.
            statusView.setText(scene != null ? scene : "default");
        }

        // Init spinner options
        if (typeSpinner != null) {
            // The spinner starts on the first item, so an untouched spinner reports "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        // Wire action button (btn_action)
        if (btnActionId != 0) {
            View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                // Final aliases for the anonymous listener; null stands for a widget the layout
                // does not have.
                final EditText input = inputView;
                final CheckBox enableCheck = enableBox;
                final Spinner typeChoice = typeSpinner;
                final RadioGroup modeChoice = modeGroup;
                final TextView status = statusView;
                final View progress = progressView;
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String value = input != null ? input.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            // With no adapter items, getSelectedItem returns null and type falls
                            // back to "none".
                            String type = typeChoice != null && typeChoice.getSelectedItem() != null
                                    ? typeChoice.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // Without a mode group the selection counts as id -1
                            int selected = modeChoice != null ? modeChoice.getCheckedRadioButtonId() : View.NO_ID;
                            // A group with no checked button reports -1, equal to neither resource
                            // id, so mode remains "none"; rb_a is tested before rb_b.
                            if (selected == rbAId) {
                                mode = "A";
                            } else if (selected == rbBId) {
                                mode = "B";
                            }
                            // A checked box reruns the same helper that onResume runs; an
                            // unchecked one reruns the helper that the retry button uses.
                            if (enabled) {
                                startTextSplashEntity();
                            } else {
                                processAuthInfoDetail();
                            }
                            if (status != null) {
                                status.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // The edit is visible in memory as soon as apply() returns and is
                            // persisted asynchronously.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Wait a short random delay, then reset the status on the main thread
                            final int seq = ++clickSeq[0];
                            // The wait is 200 ms plus 0..399 ms from the truncated
                            // Math.random()*400 term, so 200 to 599 ms in all; an interrupt
                            // shortens it and the post still happens.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A stale runnable does nothing: if a later click has
                                            // raised clickSeq[0] to 3, the runnable carrying seq 2
                                            // returns, and only seq 3 resets the status and hides
                                            // progress.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                                status.setText("CoreMatchManagerActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures inside the click are logged with their message and do not
                            // leave the listener.
                            Log.w("CoreMatchManagerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Wire retry button (btn_retry)
        if (btnRetryId != 0) {
            View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                final TextView status = statusView;
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry touches only the status text and this helper; progress and
                            // saved preferences stay as they were.
                            processAuthInfoDetail();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreMatchManagerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Each resume reruns one helper and rebuilds the status summary, catching and logging any
     * exception.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            startTextSplashEntity();
            SharedPreferences prefs = getSharedPreferences("CoreMatchManagerActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is fetched again by name because onCreate stored it only in a local.
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                // With no saved action the timestamp keeps its default of 0 and the text is
                // "idle"; otherwise it reads like last=<millis> type=beta mode=B, with the raw
                // epoch milliseconds.
                String summary = lastTs > 0
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle";
                statusView.setText(summary);
            }
        } catch (Exception e) {
            Log.w("CoreMatchManagerActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from every onResume and from action clicks with the checkbox checked,
     * with new objects each time.
     */
    private void startTextSplashEntity() {
        GenConfigEntity instance = new GenConfigEntity();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.prepareConfigEntries();
        instance.reloadConfigEntries();
        instance.sortConfigEntries();
        instance.applyConfigEntries();
        handler.searchBase();
        handler.sensorPass();
        handler.filterMod();
        handler.apiDispatch();
    }

    /**
     * Called from onCreate, from retry clicks and from action clicks with the checkbox unchecked.
     */
    private void processAuthInfoDetail() {
        AppTextEntity instance = new AppTextEntity();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.emptyTextTick();
        instance.saveSessionText();
        instance.bindTextModule();
        handler.hold();
        handler.pause();
        handler.applyConfig();
        handler.filterMod();
    }

    /**
     * Runs once from onCreate; the three sensor calls precede the handler's two.
     */
    private void attachGroupThemeEntity() {
        BaseSensorData instance = new BaseSensorData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.pollSensors();
        instance.resetSensors();
        instance.sampleSensors();
        handler.warmUp();
        handler.hold();
    }

    /**
     * Runs once from onCreate; any results of these calls are discarded.
     */
    private void refreshSystemAuthDetail() {
        CorePluginData instance = new CorePluginData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.refreshCoreUsers();
        instance.refreshGenEntities();
        instance.refreshProSplash();
        instance.refreshGenScores();
        instance.refreshGenSearch();
        handler.layoutPass();
        handler.relayComponent();
        handler.flushComponents();
        handler.probeDevice();
    }

    /**
     * Runs once from onCreate; the filter object's five calls come before the handler's four.
     */
    private void bindStyleSensorConfig() {
        ModFilterEntity instance = new ModFilterEntity();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.runJsonChain();
        instance.idleLoopD();
        instance.runCameraChain();
        instance.runManagerChain();
        instance.runFilterChain();
        handler.entityPass();
        handler.publishReport();
        handler.drainApi();
        handler.apiDispatch();
    }

    /**
     * This helper creates and initializes the handler before the data object, and runs all of the
     * handler's calls first.
     */
    private void prepareVideoStatusList() {
        XmListEntity handler = new XmListEntity();
        AuxInfoData instance = new AuxInfoData();
        handler.init();
        instance.init();
        handler.probeDevice();
        handler.applyConfig();
        handler.loginRetry();
        instance.probeSearchData();
        instance.snapshotUserInfo();
        instance.pollApiInfo();
    }

    /**
     * Runs once from onCreate; the info object's four calls precede the handler's four.
     */
    private void renderMapPayStatus() {
        AuxInfoData instance = new AuxInfoData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.idleInfoTick();
        instance.loadComponentInfo();
        instance.searchGenInfo();
        instance.modelInfoSweep();
        handler.apiDispatch();
        handler.hold();
        handler.quiet();
        handler.reportFlush();
    }

    /**
     * Runs once from onCreate; the entity calls run before the handler's two.
     */
    private void bindPrivacyImageEntity() {
        GenEntityData instance = new GenEntityData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.runProTwice();
        instance.runLocation();
        instance.runApiTwice();
        instance.runEntityPass();
        handler.refreshCache();
        handler.searchBase();
    }

    /**
     * Runs once from onCreate; the component calls run before the handler's two.
     */
    private void startFontAboutCache() {
        GenComponentEntity instance = new GenComponentEntity();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.attachComponents();
        instance.detachComponents();
        instance.scanComponents();
        instance.syncComponents();
        handler.moduleSync();
        handler.probeDevice();
    }

    /**
     * Runs last among the startup helpers; the report object's six calls come before the handler's
     * three.
     */
    private void bindOrderProfileConfig() {
        CoreReportData instance = new CoreReportData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.loadCommonReports();
        instance.noopFourLoops();
        instance.loadSensorReports();
        instance.refreshReportsA();
        instance.noopFiveLoopsB();
        instance.loadJsonReports();
        handler.applyConfig();
        handler.drainApi();
        handler.sensorPass();
    }

}
