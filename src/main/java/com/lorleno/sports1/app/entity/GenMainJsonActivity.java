/*
 * Activity that, on creation, inflates a layout found by name, runs thirteen private helper
 * routines once each, then wires an action button and a retry button to widgets it also finds by
 * name. Each helper builds fresh entity objects, calls init on both, then calls a fixed series of
 * their methods, so no state is kept in fields of this activity between helpers. The action button
 * reads the input widgets, runs one of two helpers, saves the chosen type, mode and a timestamp to
 * SharedPreferences, and shows a progress view that a delayed main-thread callback hides again.
 * onResume reads the same preferences back to show the last saved action in the status view.
 */
package com.lorleno.sports1.app.entity;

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

public class GenMainJsonActivity extends Activity {

    /**
     * Creates a ProMainEntity and an XmNotifyEntity, calls init on both before anything else, then
     * runs six ProMainEntity steps and three notify steps in that order; onCreate calls it once.
     */
    private void initCacheToolsData() {
        ProMainEntity entityOnePro = new ProMainEntity();
        XmNotifyEntity entityOneNotify = new XmNotifyEntity();
        entityOnePro.init();
        entityOneNotify.init();
        entityOnePro.mainIdleA();
        entityOnePro.mainDataStep();
        entityOnePro.mainIdleC();
        entityOnePro.splashLoop();
        entityOnePro.authLoop();
        entityOnePro.mainPrivacyPass();
        entityOneNotify.syncPlayerSettings();
        entityOneNotify.refreshChartCache();
        entityOneNotify.syncVipGraph();
    }

    /**
     * Same pattern with a BaseGroupData: both objects are initialised first, then four group steps
     * run before the two notify calls.
     */
    private void buildGridImageData() {
        BaseGroupData entityTwoStyle = new BaseGroupData();
        XmNotifyEntity entityTwoNotify = new XmNotifyEntity();
        entityTwoStyle.init();
        entityTwoNotify.init();
        entityTwoStyle.loadGroupItems();
        entityTwoStyle.buildGroupIndex();
        entityTwoStyle.flushGroupCache();
        entityTwoStyle.applyGroupFilter();
        entityTwoNotify.refreshAppChart();
        entityTwoNotify.syncGenMain();
    }

    /**
     * Initialises an ExtComponentEntity and a notifier, runs the entity's five steps in sequence,
     * then two notify syncs.
     */
    private void setupCoreCameraData() {
        ExtComponentEntity entityInit = new ExtComponentEntity();
        XmNotifyEntity entityInitNotify = new XmNotifyEntity();
        entityInit.init();
        entityInitNotify.init();
        entityInit.fetchClient();
        entityInit.waitShort();
        entityInit.flushPairs();
        entityInit.idleWait();
        entityInit.handleSession();
        entityInitNotify.syncFeedState();
        entityInitNotify.syncGroupData();
    }

    /**
     * Uses a VipGraphEntity: five graph steps after init, followed by three notify calls, the
     * first being idleSpin.
     */
    private void syncGroupComponentStatus() {
        VipGraphEntity entityOneGraph = new VipGraphEntity();
        XmNotifyEntity entityOneNotify = new XmNotifyEntity();
        entityOneGraph.init();
        entityOneNotify.init();
        entityOneGraph.prepareGraphBuffer();
        entityOneGraph.refreshXmView();
        entityOneGraph.syncAuxAuthGraph();
        entityOneGraph.applyBaseBaseGraph();
        entityOneGraph.loadGenMainGraph();
        entityOneNotify.idleSpin();
        entityOneNotify.refreshPlayerBundle();
        entityOneNotify.refreshPlayerLinks();
    }

    /**
     * A second BaseGroupData routine with a different step list from buildGridImageData; since
     * each routine builds its own instance, the two do not share an object.
     */
    private void processChartComponentCache() {
        BaseGroupData entityOneData = new BaseGroupData();
        XmNotifyEntity entityOneNotify = new XmNotifyEntity();
        entityOneData.init();
        entityOneNotify.init();
        entityOneData.collectGroupStats();
        entityOneData.mergeGroupRows();
        entityOneData.sortGroupEntries();
        entityOneData.commitGroupData();
        entityOneNotify.syncGroupData();
        entityOneNotify.syncPlayerStats();
        entityOneNotify.syncPlayerSettings();
    }

    /**
     * Runs ModChatData's four steps between init and the two notify refreshes.
     */
    private void bindThemeGraphCache() {
        ModChatData entityThreePro = new ModChatData();
        XmNotifyEntity entityThreeNotify = new XmNotifyEntity();
        entityThreePro.init();
        entityThreeNotify.init();
        entityThreePro.pauseShort();
        entityThreePro.runSearchCycle();
        entityThreePro.runSettingsCycle();
        entityThreePro.pauseThreeBeats();
        entityThreeNotify.refreshBrowser();
        entityThreeNotify.refreshChartCache();
    }

    /**
     * Initialises a VipPlayerEntity and a notifier, then three player steps and two notify
     * refreshes in order.
     */
    private void refreshSearchComponentEntity() {
        VipPlayerEntity entitySixPlayer = new VipPlayerEntity();
        XmNotifyEntity entitySixNotify = new XmNotifyEntity();
        entitySixPlayer.init();
        entitySixNotify.init();
        entitySixPlayer.loadPlayerRoster();
        entitySixPlayer.fetchPlayerStatus();
        entitySixPlayer.updatePlayerCards();
        entitySixNotify.refreshAppChart();
        entitySixNotify.refreshAppResult();
    }

    /**
     * Calls four AppTextEntity steps, then four notify calls that alternate between idle calls and
     * sync calls.
     */
    private void bindMessageDbConfig() {
        AppTextEntity entityTwoApp = new AppTextEntity();
        XmNotifyEntity entityTwoNotify = new XmNotifyEntity();
        entityTwoApp.init();
        entityTwoNotify.init();
        entityTwoApp.pluginOne();
        entityTwoApp.listAppFour();
        entityTwoApp.playerFive();
        entityTwoApp.queryDeviceTwo();
        entityTwoNotify.idleWait();
        entityTwoNotify.syncPlayerStats();
        entityTwoNotify.idleStep();
        entityTwoNotify.syncVipSettingState();
    }

    /**
     * VipSettingData routine: four setting steps after init, then four notify calls.
     */
    private void refreshEntityMapData() {
        VipSettingData entityTwoSetting = new VipSettingData();
        XmNotifyEntity entityTwoNotify = new XmNotifyEntity();
        entityTwoSetting.init();
        entityTwoNotify.init();
        entityTwoSetting.tickGraph();
        entityTwoSetting.openBrowserSettings();
        entityTwoSetting.applyThemeView();
        entityTwoSetting.composeText();
        entityTwoNotify.refreshAppChart();
        entityTwoNotify.refreshProLocation();
        entityTwoNotify.refreshColorTheme();
        entityTwoNotify.syncColorData();
    }

    /**
     * Besides onCreate, this routine also runs from the action button when the checkbox is checked
     * and from every onResume, so it can run many times during the activity's life.
     */
    private void renderSocketStyleEntity() {
        VipGraphEntity entityFiveGraph = new VipGraphEntity();
        XmNotifyEntity entityFiveNotify = new XmNotifyEntity();
        entityFiveGraph.init();
        entityFiveNotify.init();
        entityFiveGraph.loadAppGraph();
        entityFiveGraph.syncGraphClient();
        entityFiveGraph.pauseO();
        entityFiveGraph.refreshBaseGroupGraph();
        entityFiveGraph.refreshAuxGraph();
        entityFiveGraph.renderHtmlGraph();
        entityFiveNotify.idleTick();
        entityFiveNotify.refreshPlayerLinks();
        entityFiveNotify.refreshAppChart();
    }

    /**
     * Besides onCreate, also runs from the action button when the checkbox is unchecked or absent,
     * and from every retry click.
     */
    private void applyColorServerStatus() {
        XmStyleEntity entityOnlyStyle = new XmStyleEntity();
        XmNotifyEntity entityOnlyNotify = new XmNotifyEntity();
        entityOnlyStyle.init();
        entityOnlyNotify.init();
        entityOnlyStyle.syncServerData();
        entityOnlyStyle.loadStyleState();
        entityOnlyStyle.syncSettingStyle();
        entityOnlyNotify.refreshChartCache();
        entityOnlyNotify.refreshProLocation();
    }

    /**
     * Initialises a BaseSplashEntity and a notifier, runs four splash steps in the order shown,
     * then two notify refreshes.
     */
    private void renderMessageConfigConfig() {
        BaseSplashEntity entityOneBase = new BaseSplashEntity();
        XmNotifyEntity entityOneNotify = new XmNotifyEntity();
        entityOneBase.init();
        entityOneNotify.init();
        entityOneBase.refreshModules();
        entityOneBase.loopForever();
        entityOneBase.refreshHtmlSettings();
        entityOneBase.drainSplashQueue();
        entityOneNotify.refreshChartCache();
        entityOneNotify.refreshGraphFeed();
    }

    /**
     * Runs five AuxCameraData steps after init, then three notify calls.
     */
    private void prepareAboutDbStatus() {
        AuxCameraData entityTwoCamera = new AuxCameraData();
        XmNotifyEntity entityTwoNotify = new XmNotifyEntity();
        entityTwoCamera.init();
        entityTwoNotify.init();
        entityTwoCamera.loadCameraFrame();
        entityTwoCamera.scanCameraPorts();
        entityTwoCamera.resetCameraState();
        entityTwoCamera.bindCameraPreview();
        entityTwoCamera.releaseCameraLock();
        entityTwoNotify.refreshAppChart();
        entityTwoNotify.idleTick();
        entityTwoNotify.refreshChartCache();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name; then no content view is set and
        // the miss is only logged, and onCreate carries on.
        int layoutId = getResources().getIdentifier("gen_activity_main_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenMainJsonActivity", "Layout not found: gen_activity_main_json");
        }
        // scene stays null when there is no intent or no "scene" extra, and both the log and the
        // status text then use "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenMainJsonActivity", "GenMainJsonActivity created, scene=" + (scene != null ? scene : "default"));

        // Each of the thirteen helpers is called exactly once here, in this fixed order, before
        // any listener is set.
        renderSocketStyleEntity();
        applyColorServerStatus();
        renderMessageConfigConfig();
        buildGridImageData();
        syncGroupComponentStatus();
        processChartComponentCache();
        bindThemeGraphCache();
        initCacheToolsData();
        prepareAboutDbStatus();
        setupCoreCameraData();
        bindMessageDbConfig();
        refreshEntityMapData();
        refreshSearchComponentEntity();

        // Every widget id is resolved by name at runtime; a value of 0 means that id does not
        // exist in the app's resources.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A widget whose id was not found stays null, and every later use of these references
        // checks for null first.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous listener and the posted runnable can both change and
        // read the counter; it is only touched from the click handler and main-looper callbacks,
        // which both run on the main thread.
        final int[] clickSeq = new int[1];
        // The same private preferences file and keys are read back in onResume.
        final SharedPreferences prefs = getSharedPreferences("GenMainJsonActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // The selected string becomes the "type" shown in the status and saved as last_type.
            String[] options = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                final EditText capturedInput = inputView;
                final CheckBox capturedEnable = enableBox;
                final Spinner capturedSpinner = typeSpinner;
                final RadioGroup capturedMode = modeGroup;
                final TextView capturedStatus = statusView;
                final View capturedProgress = progressView;
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input view gives an empty string, so the status then reads
                            // "Action:  enable=...".
                            String inputText = capturedInput != null ? capturedInput.getText().toString() : "";
                            boolean enabled = capturedEnable != null && capturedEnable.isChecked();
                            // "none" is used when the spinner is absent or has no selected item.
                            String typeValue = capturedSpinner != null && capturedSpinner.getSelectedItem() != null
                                    ? capturedSpinner.getSelectedItem().toString() : "none";
                            String modeValue = "none";
                            // with no radio group the checked id counts as -1
                            int checkedId = capturedMode != null ? capturedMode.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither id and leaves "none".
                            if (checkedId == rbAId) {
                                modeValue = "A";
                            } else if (checkedId == rbBId) {
                                modeValue = "B";
                            }
                            // The checkbox picks which helper runs; an absent checkbox counts as
                            // unchecked.
                            if (enabled) {
                                renderSocketStyleEntity();
                            } else {
                                applyColorServerStatus();
                            }
                            if (capturedStatus != null) {
                                capturedStatus.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (capturedProgress != null) {
                                capturedProgress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background; the timestamp is milliseconds
                            // since the epoch, and onResume treats any value above 0 as a saved
                            // action.
                            prefs.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread. With rapid clicks only the latest
                            // click's thread resets the status and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Delay is 200 plus a whole number in 0 to 399, so 200 to
                                        // 599 ms; a random value of 0.5 gives 400 ms. If
                                        // interrupted, the sleep ends early and the callback is
                                        // still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are changed only through the main-looper handler,
                                    // because the sleep runs on a separate thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // After clicks numbered 1 and 2, the callback holding
                                            // seq 1 finds clickSeq[0] equal to 2 and returns,
                                            // leaving the reset to the second click's callback.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (capturedStatus != null) {
                                                capturedStatus.setText("GenMainJsonActivity ready");
                                            }
                                            if (capturedProgress != null) {
                                                capturedProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown in the click body, including from the helper it
                            // runs, is logged as a warning and swallowed; exceptions inside the
                            // started thread are not caught here.
                            Log.w("GenMainJsonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                final TextView retryStatus = statusView;
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs applyColorServerStatus, whatever the checkbox
                            // state, then sets the status to "Retry".
                            applyColorServerStatus();
                            if (retryStatus != null) {
                                retryStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenMainJsonActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate on first launch, so renderSocketStyleEntity runs twice before
        // the activity is first shown.
        super.onResume();
        try {
            renderSocketStyleEntity();
            SharedPreferences prefs = getSharedPreferences("GenMainJsonActivity", MODE_PRIVATE);
            // The default of 0 means no action has been saved yet, which leads to the "idle" text.
            long lastAction = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id and view are looked up again because the references from onCreate are local
            // to that method.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                if (lastAction > 0) {
                    // Runs after onCreate, so this replaces the scene text; with a saved action it
                    // shows, for example, "last=<ms> type=beta mode=A".
                    statusView.setText("last=" + lastAction + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            // Failures in the resume work are logged and swallowed, so onResume itself does not
            // throw from this block.
            Log.w("GenMainJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
