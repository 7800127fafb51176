/*
 * Shows a settings screen whose layout and widgets are found by resource name at run time, so
 * every widget is optional and each use is null-checked. onCreate runs twelve helper routines in a
 * fixed order and then wires an action button and a retry button. The action button reads the text
 * input, checkbox, spinner and radio group, and runs one of two helpers. It then saves the choice
 * and a timestamp to private SharedPreferences and shows a progress view that a background thread
 * hides after a short delay. onResume runs one helper again and replaces the status text with a
 * summary read back from those same preferences. Each helper creates a fresh pair of collaborator
 * objects, calls init on both and then a fixed sequence of their methods.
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

public class CoreMainSettingActivity extends Activity {

    /**
     * Builds the screen once per activity instance: it sets the layout, runs the startup helpers
     * and then attaches listeners that capture final locals rather than fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载布局
        int layoutId = getResources().getIdentifier("core_activity_main_setting", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists; the activity then has no
        // content view, so the view lookups below find nothing and their guarded blocks are
        // skipped.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreMainSettingActivity", "Layout not found: core_activity_main_setting");
        }

        // Handle intent data
        String scene = null;
        if (getIntent() != null) {
            // getStringExtra gives null when the intent has no "scene" extra; null is shown as
            // "default" both in the log and in the status view.
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreMainSettingActivity", "CoreMainSettingActivity created, scene=" + (scene != null ? scene : "default"));

        // Initialize business logic
        processComponentResultStatus();
        // Together with the call above, these helpers run in this order on the main thread,
        // outside any try block, so an exception from one of them leaves onCreate before the
        // buttons are wired.
        fetchListScoreStatus();
        processSqlMainCache();
        fetchMainDbData();
        createVideoPayInfo();
        bindColorStatusData();
        attachGridComponentCache();
        setupInfoDbInfo();
        createVideoModuleDetail();
        syncSettingScoreData();
        refreshTeamHelperData();
        fetchApiSortStatus();

        // Wire common UI actions if present
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are never looked up as views; their ids are only compared with the checked
        // id of the mode group.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the id names a widget of that type; a mismatch throws
        // ClassCastException here, outside the listeners' try blocks.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // A Handler on the main looper lets the background thread below hand its view updates back
        // to the UI thread, which is the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners, which can capture only final locals,
        // still increment a counter they share.
        final int[] clickSeq = new int[1];
        // Uses the same file name and keys that onResume reads, so the last saved action is what
        // the screen shows when it resumes.
        final SharedPreferences prefs = getSharedPreferences("CoreMainSettingActivity", MODE_PRIVATE);

        // Bind scene to UI
        if (statusView != null) {
            // This text lasts only until onResume, which runs right after onCreate and replaces it
            // with the saved summary.
            statusView.setText(scene != null ? scene : "default");
        }

        // Init spinner options
        if (typeSpinner != null) {
            // Fixed three-item list; a spinner with items starts on the first one, so type reads
            // "alpha" until the user picks another.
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
                // Final copies for capture by the listener; any of them may be null when its
                // widget is missing from the layout.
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
                            // getSelectedItem is null when the spinner has no items, and that case
                            // also yields "none".
                            String type = typeChoice != null && typeChoice.getSelectedItem() != null
                                    ? typeChoice.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // Without a mode group the selection counts as id -1
                            int selected = modeChoice != null ? modeChoice.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId also returns -1 when the group exists but
                            // nothing is checked, which matches neither id, so mode stays "none".
                            if (selected == rbAId) {
                                mode = "A";
                            } else if (selected == rbBId) {
                                mode = "B";
                            }
                            // The checkbox decides which helper runs: when checked, it is the one
                            // onResume also runs; when unchecked, it is the one the retry button
                            // runs.
                            if (enabled) {
                                processComponentResultStatus();
                            } else {
                                fetchListScoreStatus();
                            }
                            if (status != null) {
                                status.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume can read these values even if the
                            // write has not finished.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Wait a short random delay, then reset the status on the main thread
                            final int seq = ++clickSeq[0];
                            // The sleep lasts 200 ms plus Math.random()*400 truncated to 0..399,
                            // so 200 to 599 ms; an interrupt only ends the wait early, and the
                            // reset is still posted.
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
                                            // Only the newest click may reset the view: after two
                                            // quick clicks clickSeq[0] is 2, so the runnable
                                            // holding seq 1 returns and only the one holding seq 2
                                            // clears the status and hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                                status.setText("CoreMainSettingActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from the widgets, the helper or the preferences is
                            // logged and swallowed, so it does not propagate out of the click
                            // listener.
                            Log.w("CoreMainSettingActivity", "Action failed: " + e.getMessage());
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
                            // Retry always runs the unchecked-path helper and sets the status to
                            // "Retry"; it neither shows progress nor writes preferences.
                            fetchListScoreStatus();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreMainSettingActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs on every return to the foreground: it runs one helper again and rebuilds the status
     * text from preferences, logging any exception instead of rethrowing it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            processComponentResultStatus();
            SharedPreferences prefs = getSharedPreferences("CoreMainSettingActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again by name because onCreate keeps its views only in
            // locals, not in fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                // lastTs keeps its default of 0 only when no action has ever been saved, which
                // gives "idle"; otherwise the raw epoch-millisecond value is shown with the saved
                // type and mode, as in last=<millis> type=alpha mode=A.
                String summary = lastTs > 0
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle";
                statusView.setText(summary);
            }
        } catch (Exception e) {
            Log.w("CoreMainSettingActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs once, from onCreate; init is called on both objects before any other call, and all of
     * the data object's calls come before the handler's.
     */
    private void attachGridComponentCache() {
        XmLocationData instance = new XmLocationData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.apiLocate();
        instance.chatSync();
        instance.networkLocate();
        instance.listLocate();
        instance.settingsLocate();
        instance.deviceSync();
        handler.drainApi();
        handler.layoutPass();
        handler.apiDispatch();
        handler.syncApiBatch();
    }

    /**
     * Runs once from onCreate; the config entries go through their whole sequence of calls before
     * the handler's two calls.
     */
    private void bindColorStatusData() {
        GenConfigEntity instance = new GenConfigEntity();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.prepareConfigEntries();
        instance.applyConfigEntries();
        instance.validateConfigEntries();
        instance.mergeConfigEntries();
        instance.cacheConfigEntries();
        instance.flushConfigEntries();
        handler.applyFilter();
        handler.refreshCache();
    }

    /**
     * Runs once from onCreate with new objects; the results of the calls, if any, are discarded.
     */
    private void createVideoModuleDetail() {
        CorePluginData instance = new CorePluginData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.refreshGenScores();
        instance.refreshProApi();
        instance.refreshCoreUsers();
        handler.syncApiBatch();
        handler.refreshLocations();
    }

    /**
     * Runs once from onCreate; all four data calls precede the handler's two.
     */
    private void setupInfoDbInfo() {
        VipLoginData instance = new VipLoginData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.rotateEntityRecords();
        instance.validateLoginToken();
        instance.resetModelDefaults();
        instance.idleWait();
        handler.deviceRelay();
        handler.loadConfig();
    }

    /**
     * Runs once from onCreate; the text object's five calls come before the handler's four.
     */
    private void syncSettingScoreData() {
        AppTextEntity instance = new AppTextEntity();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.styleTextNodes();
        instance.parseTextXml();
        instance.groupTextRecords();
        instance.scanTextRuns();
        instance.pauseTextWorker();
        handler.cycleAbout();
        handler.netSync();
        handler.hold();
        handler.relayComponent();
    }

    /**
     * Runs once from onCreate; the model object's calls come first, then the handler's two.
     */
    private void refreshTeamHelperData() {
        ProModelData instance = new ProModelData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.prepareModelView();
        instance.resetModelCounters();
        instance.flushModelSnapshot();
        instance.dispatchModelJobs();
        instance.pruneModelRecords();
        handler.dispatchComponent();
        handler.reportFlush();
    }

    /**
     * Runs once from onCreate; the session calls run in open, restore, refresh, save, close order
     * before the handler's four calls.
     */
    private void processSqlMainCache() {
        BaseSessionData instance = new BaseSessionData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.openSession();
        instance.restoreSession();
        instance.refreshSession();
        instance.saveSession();
        instance.closeSession();
        handler.probeDevice();
        handler.refreshLocations();
        handler.entityPass();
        handler.cycleAbout();
    }

    /**
     * Runs at onCreate, on every onResume and on each action click with the checkbox checked,
     * building a new object pair each time.
     */
    private void processComponentResultStatus() {
        BaseSensorData instance = new BaseSensorData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.startSensors();
        instance.readSensors();
        instance.filterSensorValues();
        instance.calibrateSensors();
        instance.recordSensorValues();
        instance.stopSensors();
        handler.searchBase();
        handler.settle();
        handler.breathe();
    }

    /**
     * Runs at onCreate, on each retry click and on each action click with the checkbox unchecked,
     * building a new object pair each time.
     */
    private void fetchListScoreStatus() {
        ModNotifyEntity instance = new ModNotifyEntity();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.emptyLoopPass();
        instance.runSearchRoundPass();
        instance.runConfigPass();
        instance.runStyleSearchPass();
        handler.sensorScan();
        handler.settle();
        handler.cacheWarm();
    }

    /**
     * Runs once from onCreate; the component calls run in a fixed order before the handler's
     * three.
     */
    private void fetchMainDbData() {
        GenComponentEntity instance = new GenComponentEntity();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.loadComponents();
        instance.bindComponents();
        instance.measureComponents();
        instance.layoutComponents();
        instance.refreshComponents();
        instance.releaseComponents();
        handler.searchBase();
        handler.sensorScan();
        handler.cycleAbout();
    }

    /**
     * Runs once from onCreate; the five chain calls run before the handler's four.
     */
    private void fetchApiSortStatus() {
        ModHelpEntity instance = new ModHelpEntity();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.runColorChain();
        instance.runCommonHelpChain();
        instance.runSplashChain();
        instance.runStyleHelpChain();
        instance.runUserTailChain();
        handler.pollAbout();
        handler.applySettings();
        handler.resetManager();
        handler.drainApi();
    }

    /**
     * Runs once from onCreate; the user object's five calls come before the handler's three.
     */
    private void createVideoPayInfo() {
        CoreUserData instance = new CoreUserData();
        XmListEntity handler = new XmListEntity();
        instance.init();
        handler.init();
        instance.loadUserSplashB();
        instance.loadUserComponentInfo();
        instance.loadUserComponentsB();
        instance.loadUserJson();
        instance.loadUserFilters();
        handler.netSync();
        handler.layoutPass();
        handler.deviceRelay();
    }

}
