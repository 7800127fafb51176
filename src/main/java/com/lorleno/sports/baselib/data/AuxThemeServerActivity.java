/*
 * Drives a screen that looks up its layout and widgets by resource name, so any of them may be
 * missing. On creation it runs fourteen helper routines in a fixed order. Each routine builds a
 * GenClientData and one other helper, calls init on both, then calls a fixed list of their
 * methods. An optional action button reads the input widgets, runs one helper, shows a summary and
 * saves the chosen type and mode with a timestamp to SharedPreferences. It then shows a progress
 * view and hides it after a random delay, unless a later click has come in. onResume runs one
 * helper again and shows the last saved values.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AuxThemeServerActivity extends Activity {

    /**
     * Every helper below follows this pattern: two local objects, init on both first, then a fixed
     * run of calls. Nothing is kept once the method returns.
     */
    private void applyFilterComponentData() {
        BaseClientData baseData = new BaseClientData();
        GenClientData genData = new GenClientData();
        baseData.init();
        genData.init();
        baseData.loadBaseClient();
        baseData.syncBaseClient();
        baseData.refreshBaseClient();
        baseData.updateBaseClient();
        genData.refreshClient();
        genData.loadClient();
        genData.updateClient();
        genData.prepareClient();
    }

    private void attachCameraSessionInfo() {
        ProPluginData pluginData = new ProPluginData();
        GenClientData genData = new GenClientData();
        pluginData.init();
        genData.init();
        pluginData.runGroupTwice();
        pluginData.runFeedbackChain();
        pluginData.runFeedbackTwice();
        pluginData.recurseList();
        pluginData.pongLoginChain();
        pluginData.pauseFive();
        genData.checkClient();
        genData.flushClient();
        genData.loadClient();
    }

    private void bindResultModuleStatus() {
        CoreSensorEntity sensorEntity = new CoreSensorEntity();
        GenClientData genData = new GenClientData();
        sensorEntity.init();
        genData.init();
        sensorEntity.refreshSensorLoginStatus();
        sensorEntity.loadSensorMessage();
        sensorEntity.waitSensorTick();
        genData.loadClient();
        genData.resetClient();
        genData.pollClient();
        genData.applyClient();
    }

    private void buildGroupDbStatus() {
        CoreGroupEntity groupEntity = new CoreGroupEntity();
        GenClientData genData = new GenClientData();
        groupEntity.init();
        genData.init();
        groupEntity.loadGroup();
        groupEntity.updateGroup();
        groupEntity.checkGroup();
        groupEntity.resetGroup();
        groupEntity.refreshGroup();
        genData.resetClient();
        genData.notifyClient();
    }

    private void buildMainStyleConfig() {
        CoreSensorEntity sensorEntity = new CoreSensorEntity();
        GenClientData genData = new GenClientData();
        sensorEntity.init();
        genData.init();
        sensorEntity.refreshSensorGroup();
        sensorEntity.loadSensorLogin();
        sensorEntity.loadSensorListInfo();
        sensorEntity.refreshSensorExtension();
        sensorEntity.pollSensorCamera();
        sensorEntity.refreshSensorList();
        genData.validateClient();
        genData.syncClient();
    }

    /**
     * Also run by the action button when the checkbox is unticked or absent, and by the retry
     * button.
     */
    private void createMatchViewEntity() {
        BaseClientData baseData = new BaseClientData();
        GenClientData genData = new GenClientData();
        baseData.init();
        genData.init();
        baseData.prepareBaseClient();
        baseData.checkBaseClient();
        baseData.resetBaseClient();
        baseData.syncBaseClient();
        genData.prepareClient();
        genData.pollClient();
    }

    /**
     * Runs most often of all the helpers: once in onCreate, on every onResume, and on each action
     * click with the checkbox ticked.
     */
    private void fetchEntityGraphDetail() {
        GenClientData genData = new GenClientData();
        VipDeviceData vipData = new VipDeviceData();
        genData.init();
        vipData.init();
        genData.restoreClient();
        genData.loadClient();
        genData.clearClient();
        genData.checkClient();
        genData.resetClient();
        vipData.dispatchComponent();
        vipData.baseClientCycle();
        vipData.syncGroupData();
        vipData.profileFeedback();
    }

    private void fetchScoreFeedbackInfo() {
        CoreLoginEntity loginEntity = new CoreLoginEntity();
        GenClientData genData = new GenClientData();
        loginEntity.init();
        genData.init();
        loginEntity.syncExtVideo();
        loginEntity.refreshCameraStatus();
        loginEntity.waitLongTick();
        genData.flushClient();
        genData.notifyClient();
    }

    private void prepareEntitySettingData() {
        VipTextEntity textEntity = new VipTextEntity();
        GenClientData genData = new GenClientData();
        textEntity.init();
        genData.init();
        textEntity.runCoreCommonChecks();
        textEntity.runCoreTextChecks();
        textEntity.runVipDetailChecks();
        textEntity.runComponentChecks();
        textEntity.recurseCoreCommon();
        textEntity.runProAdapterChecks();
        genData.applyClient();
        genData.bindClient();
        genData.validateClient();
        genData.loadClient();
    }

    private void processExtensionUserList() {
        ProFeedbackEntity feedbackEntity = new ProFeedbackEntity();
        GenClientData genData = new GenClientData();
        feedbackEntity.init();
        genData.init();
        feedbackEntity.startFeedback();
        feedbackEntity.feedbackPollStep();
        feedbackEntity.playerStepCycle();
        feedbackEntity.textPollTwice();
        feedbackEntity.settleBriefly();
        genData.startClient();
        genData.validateClient();
        genData.refreshClient();
        genData.bindClient();
    }

    private void refreshDbFontConfig() {
        ExtViewEntity viewEntity = new ExtViewEntity();
        GenClientData genData = new GenClientData();
        viewEntity.init();
        genData.init();
        viewEntity.flushExtensionData();
        viewEntity.pushAdapterFrames();
        viewEntity.syncExtensionFiles();
        viewEntity.refreshProfileList();
        viewEntity.syncListBatch();
        viewEntity.loginTextSync();
        genData.stopClient();
        genData.syncClient();
    }

    private void refreshSessionPluginStatus() {
        CoreProfileData profileData = new CoreProfileData();
        GenClientData genData = new GenClientData();
        profileData.init();
        genData.init();
        profileData.syncTextProfile();
        profileData.waitProfileTick();
        profileData.loadProfileView();
        profileData.waitProfileTwo();
        profileData.loadProfileGenClient();
        genData.scheduleClient();
        genData.pollClient();
        genData.updateClient();
        genData.trackClient();
    }

    private void startFileMessageStatus() {
        VipDeviceData vipData = new VipDeviceData();
        GenClientData genData = new GenClientData();
        vipData.init();
        genData.init();
        vipData.sensorStep();
        vipData.groupWait();
        vipData.imagePass();
        vipData.loginHalfStep();
        vipData.guideCycle();
        genData.scheduleClient();
        genData.applyClient();
    }

    private void updateExtensionTeamConfig() {
        CoreTextEntity textEntity = new CoreTextEntity();
        GenClientData genData = new GenClientData();
        textEntity.init();
        genData.init();
        textEntity.chainStepAj();
        textEntity.chainStepV();
        textEntity.chainStepAi();
        textEntity.chainStepQ();
        textEntity.chainStepC();
        textEntity.chainStepO();
        genData.scheduleClient();
        genData.resetClient();
        genData.syncClient();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getIdentifier returns 0 when the package has no layout of that name. Then no content
        // view is set and only an error is logged. Later findViewById calls then return null,
        // which the null checks below handle.
        final int layoutId = getResources().getIdentifier("aux_activity_theme_server", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("AuxThemeServerActivity", "Layout not found: aux_activity_theme_server");
        String scene = null;
        // scene stays null when there is no intent or no "scene" extra. The log and the status
        // text then show "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AuxThemeServerActivity", "AuxThemeServerActivity created, scene=" + (scene != null ? scene : "default"));
        // The fourteen helpers run one after another on the main thread before any widget is
        // looked up or any listener attached. Each is called exactly once here.
        fetchEntityGraphDetail();
        createMatchViewEntity();
        buildMainStyleConfig();
        fetchScoreFeedbackInfo();
        updateExtensionTeamConfig();
        refreshSessionPluginStatus();
        refreshDbFontConfig();
        attachCameraSessionInfo();
        applyFilterComponentData();
        startFileMessageStatus();
        prepareEntitySettingData();
        bindResultModuleStatus();
        processExtensionUserList();
        buildGroupDbStatus();

        // Each id is resolved by name, and a missing one gives 0. A 0 id is never passed to
        // findViewById. rbAId and rbBId are used only to compare with the checked radio id.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final android.widget.TextView tv = (statusId != 0) ? (android.widget.TextView) findViewById(statusId) : null;
        final android.view.View progress = (progressId != 0) ? (android.view.View) findViewById(progressId) : null;
        final android.widget.EditText et = (inputId != 0) ? (android.widget.EditText) findViewById(inputId) : null;
        final android.widget.CheckBox cb = (enableId != 0) ? (android.widget.CheckBox) findViewById(enableId) : null;
        final android.widget.Spinner spType = (typeId != 0) ? (android.widget.Spinner) findViewById(typeId) : null;
        final android.widget.RadioGroup rgMode = (modeId != 0) ? (android.widget.RadioGroup) findViewById(modeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array so the anonymous listeners can increment a shared counter. Both the
        // click handler and the posted callback run on the main thread, so the counter is only
        // touched there.
        final int[] clickSeq = new int[1];
        // The same preferences file that onResume reads, so the last type, mode and timestamp
        // survive a pause.
        final SharedPreferences sp = getSharedPreferences("AuxThemeServerActivity", MODE_PRIVATE);

        // onResume runs after onCreate and writes either the saved summary or "idle". That
        // normally replaces this scene text right away.
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // Fills the spinner with three fixed entries. The first, "alpha", is selected by
            // default, so type reads "alpha" unless the user changes it.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            android.view.View btnAction = findViewById(actionId);
            if (btnAction != null) {
                final android.widget.TextView statusView = tv;
                final android.view.View progressView = progress;
                final android.widget.EditText inputView = et;
                final android.widget.CheckBox enableView = cb;
                final android.widget.Spinner typeSpinner = spType;
                final android.widget.RadioGroup modeGroup = rgMode;
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, unchecked, type
                            // "none". An empty spinner also gives "none".
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean checked = enableView != null && enableView.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // gives mode "none". When rg_mode is absent, selectedId is -1 too.
                            int selectedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            // For example, with rb_b checked, selectedId equals rbBId and mode is
                            // "B". Any other id, including -1, gives "none".
                            String mode = selectedId == rbAId ? "A" : selectedId == rbBId ? "B" : "none";
                            // The checkbox picks which helper runs. A missing checkbox counts as
                            // unchecked, so createMatchViewEntity runs.
                            if (checked) fetchEntityGraphDetail();
                            else createMatchViewEntity();
                            if (statusView != null) statusView.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + mode);
                            if (progressView != null) progressView.setVisibility(android.view.View.VISIBLE);
                            // apply writes in the background. Only type, mode and the click time
                            // are saved; the input text and checkbox state are not.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click takes the next sequence number. Suppose clicks 1 and 2
                            // come within one delay. The callback for click 1 sees 1 != 2 and
                            // returns, so only the latest click hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the delay is 200 to 599 ms.
                                        // An interrupt cuts the wait short, and the callback is
                                        // still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The views are changed from the main looper, not from this
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops the update if a newer click has happened since
                                            // this one was scheduled.
                                            if (seq != clickSeq[0]) return;
                                            if (statusView != null) statusView.setText("AuxThemeServerActivity ready");
                                            if (progressView != null) progressView.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from a helper or widget call is caught here, and only
                            // its message is logged.
                            Log.w("AuxThemeServerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            android.view.View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                final android.widget.TextView statusView = tv;
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry does not change clickSeq. A pending action callback therefore
                            // still replaces "Retry" with the ready text when its delay ends.
                            createMatchViewEntity();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxThemeServerActivity", "Retry failed: " + e.getMessage());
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
            // This also runs on first launch, right after onCreate, so fetchEntityGraphDetail runs
            // twice at startup.
            fetchEntityGraphDetail();
            android.content.SharedPreferences sp = getSharedPreferences("AuxThemeServerActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved, so the status shows "idle". For
            // example, ts 1 with type "beta" and mode "A" shows "last=1 type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only in local
            // variables.
            final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = (statusId != 0) ? (android.widget.TextView) findViewById(statusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("AuxThemeServerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
