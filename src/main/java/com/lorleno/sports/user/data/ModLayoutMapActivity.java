/*
 * Shows one screen whose layout and widgets are looked up by resource name at run time, so a
 * missing resource leaves its part of the screen unset instead of failing. onCreate first runs
 * fifteen private setup helpers in a fixed order, then wires an action button and a retry button.
 * Each helper builds new helper objects and drops them. The action button reads the input,
 * checkbox, spinner and radio group, reruns one of two setup helpers, saves the choice to
 * SharedPreferences, and resets the status after a short delay on a worker thread. onResume reads
 * the saved values back into the status text.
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

public class ModLayoutMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // load layout
        int layoutId = getResources().getIdentifier("mod_activity_layout_map", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, every later findViewById returns null, and the null checks below leave the
        // screen with no listeners.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModLayoutMapActivity", "Layout not found: mod_activity_layout_map");
        }

        String scene = null;
        // scene stays null when there is no intent or no extra. It is only used for the log line
        // and the first status text, and both fall back to "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ModLayoutMapActivity", "ModLayoutMapActivity created, scene=" + (scene != null ? scene : "default"));

        // Each setup helper runs to completion on the main thread before any widget is looked up.
        // None of them keeps anything in this activity's fields, since each holds its objects only
        // in locals.
        prepareDbScoreList();
        processDbVideoList();
        refreshCommonSocketList();
        syncToolsHtmlStatus();
        processListHomeEntity();
        updateTermsSortDetail();
        buildMainMapEntity();
        initSortPlayerDetail();
        createInfoMainDetail();
        buildInfoXmlList();
        attachPrivacyChatConfig();
        initTextSortStatus();
        refreshMediaServerData();
        initListUtilsEntity();
        bindNotifyWidgetCache();

        // widget ids referenced by layout
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the group's checked id, never looked up as views. A
        // missing one is 0, which getCheckedRadioButtonId does not return (it gives View.NO_ID
        // when nothing is checked), so that mode simply cannot be chosen.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // find widgets
        TextView tvStatus = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        EditText etInput = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        CheckBox cb = (idCheck != 0) ? (CheckBox) findViewById(idCheck) : null;
        Spinner sp = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        RadioGroup rg = (idRadioGroup != 0) ? (RadioGroup) findViewById(idRadioGroup) : null;

        // Bound to the main looper so the worker thread that each click starts can hand its UI
        // reset back to the thread that owns the views.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        // A single-element array lets the anonymous listener and runnables, which can only capture
        // final locals, still increment and read one shared click counter. It is incremented and
        // read only on the main thread.
        final int[] clickSeq = new int[1];
        // Same file and keys that onResume reads, so the last action is still shown after the
        // activity is recreated.
        final SharedPreferences prefs = getSharedPreferences("ModLayoutMapActivity", MODE_PRIVATE);

        // initialize UI state
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        if (sp != null) {
            // Fixed choices; the selected string is what gets saved as last_type.
            String[] types = {"alpha", "beta", "gamma"};
            ArrayAdapter<String> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        // action button behavior
        if (idAction != 0) {
            View actionBtn = findViewById(idAction);
            if (actionBtn != null) {
                // Copied into final locals so the anonymous listener can capture them; any of them
                // may be null when its id or view was not found.
                final TextView statusTv = tvStatus;
                final View progressView = progress;
                final EditText input = etInput;
                final CheckBox check = cb;
                final Spinner typeSpinner = sp;
                final RadioGroup modeGroup = rg;

                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = (input != null) ? input.getText().toString() : "";
                            boolean enabled = (check != null) && check.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            // Example: with rb_b checked, sel equals idRbB and mode becomes "B".
                            // With no group or nothing checked, sel is View.NO_ID and mode stays
                            // "none".
                            int sel = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (sel == idRbA) mode = "A";
                            else if (sel == idRbB) mode = "B";

                            // run logic based on checkbox
                            if (enabled) {
                                // Runs synchronously before the status text changes. If it throws,
                                // the UI update, the save and the delayed reset are all skipped,
                                // and the catch below only logs the message.
                                prepareDbScoreList();
                            } else {
                                processDbVideoList();
                            }

                            // update UI immediately
                            if (statusTv != null) statusTv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // Progress becomes visible here and is hidden only by the delayed
                            // reset of the most recent click.
                            if (progressView != null) progressView.setVisibility(View.VISIBLE);

                            // persist last action
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // short random delay on a worker thread, then reset the UI on the main thread
                            final int seq = ++clickSeq[0];
                            // Example: two quick clicks set the counter to 1, then 2. When the
                            // first thread's reset arrives, its seq of 1 no longer matches 2, so
                            // it returns without touching the views.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms, because Math.random() is below 1
                                    // and the cast yields 0 to 399. An interruption only ends the
                                    // sleep early, and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, hence the post.
                                    // Each click starts its own thread, so with overlapping clicks
                                    // only the latest click's one resets the text and hides
                                    // progress.
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This comparison runs on the main thread, the same
                                            // thread that increments clickSeq, so no locking is
                                            // needed.
                                            if (seq != clickSeq[0]) return;
                                            if (statusTv != null) statusTv.setText("ModLayoutMapActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged. The views keep whatever state they
                            // reached, so progress may stay visible if the failure comes after it
                            // was shown.
                            Log.w("ModLayoutMapActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // retry button
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                final TextView statusTv = tvStatus;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the same helper as an unchecked action but leaves progress,
                            // preferences and the click counter alone. A pending action reset can
                            // therefore still replace "Retry" with the ready text.
                            processDbVideoList();
                            if (statusTv != null) statusTv.setText("Retry");
                        } catch (Exception e) { Log.w("ModLayoutMapActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    /**
     * Calls init on both new objects before anything else, then runs the model steps and after
     * them the list steps. It runs from onCreate, from onResume, and from the action button when
     * the checkbox is ticked.
     */
    private void prepareDbScoreList() {
        ProModelData remoteB = new ProModelData();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.styleModelItems();
        remoteB.emptyModelPass();
        remoteB.mergeModelChanges();
        remoteA.groupSync();
        remoteA.deviceRelay();
        remoteA.cycleAbout();
        remoteA.resetManager();
    }

    /**
     * Also rerun by the retry button and by the action button when the checkbox is unticked.
     * Nothing carries over from one run to the next, since both objects are created anew each
     * time.
     */
    private void processDbVideoList() {
        BaseSensorData remoteB = new BaseSensorData();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.readSensorValues();
        remoteB.calibrateSensor();
        remoteB.flushSensorBuffer();
        remoteA.syncApiBatch();
        remoteA.applySettings();
        remoteA.applyFilter();
        remoteA.layoutPass();
    }

    private void refreshCommonSocketList() {
        ProFilterEntity remoteB = new ProFilterEntity();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.mergeLayers();
        remoteB.warmCaches();
        remoteB.fetchSlots();
        remoteB.applyMaskPass();
        remoteB.resetTwice();
        remoteA.refreshCache();
        remoteA.reloadAbout();
        remoteA.auxSync();
    }

    private void syncToolsHtmlStatus() {
        VipSessionData remoteB = new VipSessionData();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.openVipSession();
        remoteB.refreshVipSession();
        remoteB.validateVipSession();
        remoteB.closeVipSession();
        remoteA.refreshCache();
        remoteA.relayComponent();
        remoteA.dispatchComponent();
    }

    /**
     * Uses its own GenScoreEntity, separate from the instance refreshMediaServerData creates, so
     * the two score sequences never act on the same object.
     */
    private void processListHomeEntity() {
        GenScoreEntity remoteB = new GenScoreEntity();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.loadScores();
        remoteB.sortScores();
        remoteB.mergeScores();
        remoteA.probeDevice();
        remoteA.applyFilter();
        remoteA.refreshLocations();
        remoteA.resetManager();
    }

    private void updateTermsSortDetail() {
        ExtCommonData remoteB = new ExtCommonData();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.idleLoop1();
        remoteB.updateGenStyle();
        remoteB.syncBaseSensor();
        remoteA.applyConfig();
        remoteA.apiDispatch();
        remoteA.applySettings();
    }

    /**
     * Same pattern as the other helpers: the camera object is prepared, configured and released
     * within this one call, then the list object follows.
     */
    private void buildMainMapEntity() {
        AppCameraData remoteB = new AppCameraData();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.prepareCamera();
        remoteB.configureCamera();
        remoteB.releaseCamera();
        remoteA.hold();
        remoteA.layoutPass();
    }

    private void initSortPlayerDetail() {
        AppStatusEntity remoteB = new AppStatusEntity();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.checkAuxCache();
        remoteB.buildAuxNotes();
        remoteB.syncConfigData();
        remoteB.clearBaseSessions();
        remoteB.reportHeartbeat();
        remoteB.formatTextEntry();
        remoteA.dispatchComponent();
        remoteA.applyConfig();
        remoteA.reloadAbout();
        remoteA.cacheWarm();
    }

    private void createInfoMainDetail() {
        VipManagerData remoteB = new VipManagerData();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.warmUpBuffer();
        remoteB.sortExtEntry();
        remoteB.searchGenCascade();
        remoteA.resetManager();
        remoteA.breathe();
        remoteA.applyFilter();
        remoteA.flushComponents();
    }

    private void buildInfoXmlList() {
        GenTeamData remoteB = new GenTeamData();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.loadTeams();
        remoteB.sortTeams();
        remoteB.filterTeams();
        remoteB.mergeTeamStats();
        remoteB.buildTeamIndex();
        remoteB.cacheTeams();
        remoteA.netSync();
        remoteA.reloadAbout();
    }

    private void attachPrivacyChatConfig() {
        GenConfigEntity remoteB = new GenConfigEntity();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.loadConfigEntries();
        remoteB.applyConfigDefaults();
        remoteB.validateConfig();
        remoteB.mergeConfigOverrides();
        remoteB.saveConfig();
        remoteA.applyFilter();
        remoteA.cycleAbout();
        remoteA.sensorPass();
        remoteA.loadConfig();
    }

    private void initTextSortStatus() {
        AuxConfigEntity remoteB = new AuxConfigEntity();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.syncSessionConfig();
        remoteB.clearLoadedConfig();
        remoteB.refreshInfoConfig();
        remoteB.chainInfoConfig();
        remoteB.exportSettingsPart();
        remoteB.mergeNetworkConfig();
        remoteA.relayComponent();
        remoteA.coolDown();
    }

    private void refreshMediaServerData() {
        GenScoreEntity remoteB = new GenScoreEntity();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.refreshScoreCache();
        remoteB.updateScoreTable();
        remoteB.publishScores();
        remoteB.resetScoreState();
        remoteA.pollAbout();
        remoteA.netSync();
    }

    private void initListUtilsEntity() {
        AuxInfoData remoteB = new AuxInfoData();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.flushModelInfo();
        remoteB.mergeListRows();
        remoteB.deliverReportInfo();
        remoteB.pushLoginInfo();
        remoteA.moduleSync();
        remoteA.pushApi();
    }

    private void bindNotifyWidgetCache() {
        XmApiEntity remoteB = new XmApiEntity();
        XmListEntity remoteA = new XmListEntity();
        remoteB.init();
        remoteA.init();
        remoteB.idleThree();
        remoteB.runStatusChain();
        remoteB.runFilterChainC();
        remoteB.runCameraChainB();
        remoteA.flushComponents();
        remoteA.warmUp();
        remoteA.publishReport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // rerun the score list setup when resumed
            prepareDbScoreList();

            // show last saved action
            SharedPreferences prefs = getSharedPreferences("ModLayoutMapActivity", MODE_PRIVATE);
            // The default of 0, meaning nothing was saved yet, selects "idle". Otherwise the text
            // reads, e.g., "last=<millis> type=beta mode=A".
            long last = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // Looked up again because onCreate kept the status view only in a local.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusTv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (statusTv != null) statusTv.setText(last > 0 ? "last=" + last + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) {
            Log.w("ModLayoutMapActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
