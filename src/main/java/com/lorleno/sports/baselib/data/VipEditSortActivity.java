/*
 * Drives one screen whose layout and widgets are all found by resource name at run time, so a
 * missing resource leaves its part of the screen inactive. onCreate runs sixteen private helper
 * routines once each, then wires an action button and a retry button. The action handler reads the
 * form, runs one of two helpers, saves the choice in SharedPreferences and schedules a delayed
 * status reset. onResume reruns one helper and shows the last saved action from the same
 * preferences file. Each helper builds its own fresh objects, and the class has no fields, so no
 * state passes between helpers through it.
 */
package com.lorleno.sports.baselib.data;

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

public class VipEditSortActivity extends Activity {

    /**
     * Builds a fresh ProPluginData and GenClientData and calls init on each before any other
     * method, then runs a fixed call order; both objects are dropped on return. The other fifteen
     * helpers follow the same shape with different objects and calls.
     */
    private void attachAdapterImageEntity() {
        ProPluginData pluginData = new ProPluginData();
        GenClientData genData = new GenClientData();
        pluginData.init();
        genData.init();
        pluginData.pauseOnce();
        pluginData.runFeedbackChain();
        pluginData.runDeviceSequence();
        pluginData.runCoreChain();
        pluginData.runLoginTwice();
        genData.loadClientState();
        genData.checkClientState();
        genData.runClientSync();
        genData.flushClientState();

    }

    private void attachFilterBaseData() {
        ProAdapterData adapterData = new ProAdapterData();
        GenClientData genData = new GenClientData();
        adapterData.init();
        genData.init();
        adapterData.fetchDetailRecords();
        adapterData.pauseBriefly();
        adapterData.fetchVideoRecords();
        adapterData.fetchDeviceRecords();
        adapterData.renderImageStore();
        adapterData.applyPluginUpdate();
        genData.refreshClientCache();
        genData.flushClientState();
        genData.loadClientState();

    }

    /**
     * Runs last of the sixteen helpers in onCreate, just before the view ids are looked up.
     */
    private void attachVideoCoreStatus() {
        VipDetailEntity detailEntity = new VipDetailEntity();
        GenClientData genData = new GenClientData();
        detailEntity.init();
        genData.init();
        detailEntity.loadDetail();
        detailEntity.parseDetail();
        detailEntity.refreshDetail();
        detailEntity.updateDetail();
        detailEntity.validateDetail();
        detailEntity.saveDetail();
        genData.resetClientCache();
        genData.updateClientConfig();
        genData.applyClientConfig();
        genData.finishClientSetup();

    }

    private void bindContactResultInfo() {
        CoreGroupEntity groupEntity = new CoreGroupEntity();
        GenClientData genData = new GenClientData();
        groupEntity.init();
        genData.init();
        groupEntity.loadGroupMembers();
        groupEntity.updateGroupInfo();
        groupEntity.checkGroupInfo();
        groupEntity.saveGroupInfo();
        genData.syncClientProfile();
        genData.loadClientProfile();
        genData.applyClientConfig();
        genData.saveClientProfile();

    }

    private void bindGuideGraphConfig() {
        ProGuideEntity guideEntity = new ProGuideEntity();
        GenClientData genData = new GenClientData();
        guideEntity.init();
        genData.init();
        guideEntity.runVideoChain();
        guideEntity.warmUpShort();
        guideEntity.runGroupPairs();
        guideEntity.runVideoPath();
        genData.startClientTask();
        genData.refreshClientCache();

    }

    private void buildAppSearchList() {
        ExtFeedbackData feedbackData = new ExtFeedbackData();
        GenClientData genData = new GenClientData();
        feedbackData.init();
        genData.init();
        feedbackData.runTextH();
        feedbackData.runCommonO();
        feedbackData.runSensorB();
        feedbackData.runVideoG();
        feedbackData.idleN();
        genData.stopClientTask();
        genData.startClientTask();
        genData.queueClientTask();
        genData.clearClientQueue();

    }

    private void createStatusAudioDetail() {
        ExtFeedbackData feedbackData = new ExtFeedbackData();
        GenClientData genData = new GenClientData();
        feedbackData.init();
        genData.init();
        feedbackData.idleV();
        feedbackData.runComponentT();
        feedbackData.idleA();
        feedbackData.runLoginPair();
        feedbackData.runProfileYPair();
        feedbackData.runCommonPair();
        genData.startClientTask();
        genData.loadClientProfile();

    }

    /**
     * Called once in onCreate, on each action click whose checkbox is unticked or missing, and on
     * every retry click, always on the main thread.
     */
    private void fetchChatDbStatus() {
        CoreListEntity listEntity = new CoreListEntity();
        GenClientData genData = new GenClientData();
        listEntity.init();
        genData.init();
        listEntity.vipDeviceSyncTwice();
        listEntity.guideFeedbackSyncTwice();
        listEntity.syncListState();
        listEntity.messageSyncChain();
        listEntity.waitThreeSpins();
        genData.runClientSync();
        genData.refreshClientCache();
        genData.finishClientSetup();
        genData.applyClientConfig();

    }

    /**
     * Called from three places: once in onCreate, in each action click whose checkbox is ticked,
     * and at the start of every onResume. A normal launch therefore runs it at least twice, first
     * in onCreate and then in onResume.
     */
    private void prepareComponentContactConfig() {
        CoreListEntity listEntity = new CoreListEntity();
        GenClientData genData = new GenClientData();
        listEntity.init();
        genData.init();
        listEntity.loadListItems();
        listEntity.cameraChain();
        listEntity.syncListState();
        listEntity.deviceTextChain();
        genData.openClientSession();
        genData.closeClientSession();
        genData.queueClientTask();
        genData.updateClientConfig();

    }

    private void processDataLocationDetail() {
        CoreGroupEntity groupEntity = new CoreGroupEntity();
        GenClientData genData = new GenClientData();
        groupEntity.init();
        genData.init();
        groupEntity.loadGroupInfo();
        groupEntity.validateGroupMembers();
        groupEntity.clearGroupCache();
        genData.loadClientProfile();
        genData.validateClientSession();
        genData.updateClientConfig();

    }

    private void renderConfigStatusInfo() {
        ExtViewEntity viewEntity = new ExtViewEntity();
        GenClientData genData = new GenClientData();
        viewEntity.init();
        genData.init();
        viewEntity.syncProfileFeedback();
        viewEntity.updateCommonCache();
        viewEntity.refreshDeviceGroups();
        viewEntity.refreshVipText();
        viewEntity.syncListBatch();
        genData.startClientTask();
        genData.stopClientTask();
        genData.syncClientProfile();
        genData.finishClientSetup();

    }

    private void renderMainWidgetInfo() {
        AuxPlayerEntity playerEntity = new AuxPlayerEntity();
        GenClientData genData = new GenClientData();
        playerEntity.init();
        genData.init();
        playerEntity.runFeedbackCheckPlayer();
        playerEntity.waitTickPlayer();
        playerEntity.runComponentCheck();
        playerEntity.idleTickPlayer();
        playerEntity.runAdapterSyncPlayer();
        playerEntity.releasePlayer();
        genData.prepareClientView();
        genData.closeClientSession();

    }

    private void renderStatusFontData() {
        AuxMessageData messageData = new AuxMessageData();
        GenClientData genData = new GenClientData();
        messageData.init();
        genData.init();
        messageData.runGroupCheck();
        messageData.runLoginCheck();
        messageData.runGuideSync();
        messageData.runTextSync();
        messageData.runFeedbackDeep();
        genData.startClientTask();
        genData.checkClientState();
        genData.finishClientSetup();

    }

    private void setupPlayerMediaConfig() {
        ExtFeedbackData feedbackData = new ExtFeedbackData();
        GenClientData genData = new GenClientData();
        feedbackData.init();
        genData.init();
        feedbackData.runComponentPair();
        feedbackData.runClientE();
        feedbackData.runDeviceWPair();
        feedbackData.runCommonPair();
        genData.loadClientState();
        genData.stopClientTask();

    }

    private void updateCacheConfigStatus() {
        ProFeedbackEntity feedbackEntity = new ProFeedbackEntity();
        GenClientData genData = new GenClientData();
        feedbackEntity.init();
        genData.init();
        feedbackEntity.textSyncTwice();
        feedbackEntity.feedbackRoundTrip();
        feedbackEntity.guideRefreshCycle();
        feedbackEntity.syncProfileTwice();
        feedbackEntity.guideDeviceTwice();
        genData.stopClientTask();
        genData.resetClientCache();

    }

    private void updateSearchUtilsEntity() {
        VipTextEntity textEntity = new VipTextEntity();
        GenClientData genData = new GenClientData();
        textEntity.init();
        genData.init();
        textEntity.runAuxMessageCheck();
        textEntity.runProAdapterChecks();
        textEntity.spinFourTimes();
        textEntity.runComponentChecks();
        textEntity.runCoreCommonChecks();
        genData.prepareClientView();
        genData.applyClientConfig();
        genData.flushClientState();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists, and then no content view is
        // set. The views looked up below come back null, and their null checks skip every
        // view-dependent step.
        int layoutId = getResources().getIdentifier("vip_activity_edit_sort", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipEditSortActivity", "Layout not found: vip_activity_edit_sort");
        }

        String scene = null;
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent, and both the log and the status
            // text show that case as "default".
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipEditSortActivity", "VipEditSortActivity created, scene=" + (scene != null ? scene : "default"));

        // The sixteen helpers run synchronously on the main thread in this fixed order, before any
        // view is wired. They sit outside a try block, so an exception from one ends onCreate
        // before the listeners below are set.
        prepareComponentContactConfig();
        fetchChatDbStatus();
        renderConfigStatusInfo();
        buildAppSearchList();
        renderStatusFontData();
        bindGuideGraphConfig();
        updateSearchUtilsEntity();
        attachAdapterImageEntity();
        processDataLocationDetail();
        updateCacheConfigStatus();
        attachFilterBaseData();
        createStatusAudioDetail();
        renderMainWidgetInfo();
        setupPlayerMediaConfig();
        bindContactResultInfo();
        attachVideoCoreStatus();

        // Ids are resolved by name and 0 means the resource does not exist; each view lookup below
        // checks for 0 before calling findViewById.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are only compared with the group's checked id and are never looked up as
        // views.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Background threads cannot touch views, so the delayed reset is posted through this
        // main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the final-captured listeners can still bump a counter. It is
        // written in onClick and read in the posted runnable, both on the main thread, so no
        // locking is needed.
        final int[] clickSeq = new int[1];
        // Same file name and keys as read back in onResume, which is how the last action survives
        // the activity being recreated.
        final SharedPreferences prefs = getSharedPreferences("VipEditSortActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        if (typeSpinner != null) {
            // Fixed three-entry list. With no user choice the spinner reports its first item, so
            // typeName is "alpha" rather than "none" whenever the spinner exists.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionButton = findViewById(actionBtnId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Everything in the click runs inside one try block. Any exception, such
                        // as one from a helper, is logged with its message and the rest of that
                        // click is skipped.
                        try {
                            // Missing views give fixed defaults: an empty value, enabled false,
                            // type "none" and mode -1.
                            String value = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String typeName = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            // Example: with rb_b checked, checked equals rbBId and the mode is
                            // "B". With nothing checked the group returns View.NO_ID (-1), which
                            // never matches an id from getIdentifier because those are 0 or
                            // positive, so the mode stays "none".
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String modeSummary = "none";
                            if (checked == rbAId) {
                                modeSummary = "A";
                            } else if (checked == rbBId) {
                                modeSummary = "B";
                            }
                            // Runs on the main thread before the status text is set, so a slow
                            // helper delays the visible feedback of this click.
                            if (enabled) {
                                prepareComponentContactConfig();
                            } else {
                                fetchChatDbStatus();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + value + " enable=" + enabled + " type=" + typeName + " mode=" + modeSummary);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. The timestamp is milliseconds since the epoch,
                            // and onResume treats any value above 0 as a saved action.
                            prefs.edit()
                                    .putString("last_type", typeName)
                                    .putString("last_mode", modeSummary)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Short random delay in the background, then reset the status on the main thread.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the sleep lasts 200 to
                                        // 599 ms. An interrupt only cuts it short, and the reset
                                        // is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400.0d));
                                    } catch (InterruptedException e) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks capture seq 1 and seq 2
                                            // and leave clickSeq[0] at 2, so the first runnable
                                            // returns here and only the second runs the reset.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            // Each click starts its own thread, but only the latest
                                            // click's one resets the status and hides the progress.
                                            if (statusView != null) {
                                                statusView.setText("VipEditSortActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("VipEditSortActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Only reruns fetchChatDbStatus and sets "Retry". It leaves clickSeq
                            // unchanged, so a pending action reset can still replace "Retry" with
                            // the ready text and hide the progress view.
                            fetchChatDbStatus();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipEditSortActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate on every fresh start, so the scene text set in onCreate is
        // replaced here right away by either the last saved action or "idle".
        // prepareComponentContactConfig also runs on every resume.
        super.onResume();
        try {
            prepareComponentContactConfig();
            SharedPreferences prefs = getSharedPreferences("VipEditSortActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The views found in onCreate live only in its locals, so the status view is looked up
            // again here.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // Example: after an action with type "beta" and mode "A", this shows "last=<ms>
                // type=beta mode=A". With nothing saved, ts reads as 0 and the text is "idle".
                statusView.setText(ts > 0L ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipEditSortActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
