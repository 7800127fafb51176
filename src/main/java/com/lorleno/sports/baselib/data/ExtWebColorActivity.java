/*
 * Runs a screen built from a layout and views that are looked up by resource name, so any of them
 * can be missing, and every use checks for null first. onCreate runs thirteen private helpers in a
 * fixed order, then attaches listeners to an action button and a retry button. Each helper builds
 * new GenClientData objects and one other object, calls init on both, and then makes a fixed
 * series of calls, so nothing is carried from one helper call to the next. The action button reads
 * the input controls, runs one of two helpers, saves the chosen type, mode and a timestamp to
 * private SharedPreferences, and shows a progress view that a delayed background thread hides
 * again. onResume reads those saved values back into the status text.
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

public class ExtWebColorActivity extends Activity {

    /**
     * Runs the ProPluginData steps before the GenClientData calls. Through GenClientData's own
     * chain, refreshFileChain calls loadFeedbackState twice. onCreate, the action button (when the
     * checkbox is off) and the retry button all call this, so a change here affects all three.
     */
    private void applyDetailWebStatus() {ProPluginData proPluginData = new ProPluginData();
        GenClientData genClientData = new GenClientData();
            proPluginData.init();
    genClientData.init();
    proPluginData.runGroupTwice();
    proPluginData.runLoginTwice();
    proPluginData.pauseOnce();
    genClientData.refreshFileChain();
    genClientData.idleCheck();
 }

    /**
     * Both objects get init before any other call, the same order every helper here keeps.
     * GenClientData's four calls all run before the four VipDeviceData calls. refreshListChain
     * alone reaches refreshVideoState twice and CoreListEntity.deviceGuideSyncTwice twice.
     */
    private void bindGuideComponentEntity() {GenClientData genClientData = new GenClientData ();
        VipDeviceData vipDeviceData = new VipDeviceData ();
            genClientData.init ();
    vipDeviceData.init();
 genClientData.loadFeedbackSync ();
    genClientData.loadProComponent ();
    genClientData.refreshListChain ();
    genClientData.idleCheck ();
    vipDeviceData.loginStep();
    vipDeviceData.recursiveCheck();
    vipDeviceData.profileFeedback();
    vipDeviceData.deviceStep(); }

    /**
     * The six CoreListEntity steps all run on one instance, in order. loadBaseExtension then calls
     * refreshVideoState twice and BaseExtensionData.refreshExtensionData twice, each time on a new
     * BaseExtensionData.
     */
    private void buildCommonAdapterStatus() {  CoreListEntity coreListEntity= new CoreListEntity  ();
        GenClientData genClientData= new GenClientData  ();
            coreListEntity.init  ();
    genClientData.init();
 coreListEntity.textDeviceChain  ();
    coreListEntity.syncListChain  ();
    coreListEntity.cameraSyncChain  ();
    coreListEntity.clientSouoTwice  ();
    coreListEntity.deviceGuideSyncTwice  ();
    coreListEntity.profileSyncTwice  ();
    genClientData.loadLoginState  ();
    genClientData.refreshFileState  ();
    genClientData.loadBaseExtension  ();}

    /**
     * Called from onCreate, from every onResume and from the action button when the checkbox is
     * checked. Opening the screen therefore runs it at least twice: once in onCreate, then again
     * in the onResume that always follows.
     */
    private void fetchCommonMediaConfig() {CoreProfileData coreProfileData= new CoreProfileData  ();
        GenClientData genClientData= new GenClientData  ();
            coreProfileData.init  ();
    genClientData.init();
 coreProfileData.waitProfileTick  ();
    coreProfileData.loadProfileImage  ();
    coreProfileData.syncProfileVideo  ();
    coreProfileData.loadProfileView  ();
    coreProfileData.syncGroupProfile  ();
    genClientData.loadListState  ();
    genClientData.syncFeedbackChain  ();}

    /**
     * syncModuleState runs twice here: once through loadFeedbackIdle and once called directly.
     * Each run makes two syncFeedbackChain passes, so this helper reaches syncFeedbackChain four
     * times in all.
     */
    private void initMessageBrowserCache() { VipTextEntity vipTextEntity= new VipTextEntity ();
        GenClientData genClientData= new GenClientData ();
            vipTextEntity.init();
    genClientData.init ();
 vipTextEntity.recurseCoreCommon  ();
    vipTextEntity.runBaseClientChecks  ();
    vipTextEntity.runCoreTextChecks  ();
    vipTextEntity.spinFiveTimes  ();
    vipTextEntity.runVipDetailChecks  ();
    vipTextEntity.runCoreListChecks  ();
    genClientData.loadFeedbackIdle  ();
    genClientData.prepareStatus  ();
    genClientData.loadAppDevice  ();
    genClientData.syncModuleState  (); }

    /**
     * The five AppDeviceData steps run on one instance. loadAppDevice then calls loadSensorCamera
     * twice, and each of those calls goes through loadPluginState into refreshVideoState.
     */
    private void prepareConfigEditDetail() {AppDeviceData appDeviceData= new AppDeviceData  ();
        GenClientData genClientData= new GenClientData  ();
            appDeviceData.init();
    genClientData.init();
 appDeviceData.idleFiveDevice();
    appDeviceData.runVipDeviceI39();
    appDeviceData.runCoreCommonFox();
    appDeviceData.idleOneDevice();
    appDeviceData.idleTwoDevice();
    genClientData.loadProComponent  ();
    genClientData.loadBaseExtension  ();
    genClientData.refreshFileState  ();
    genClientData.loadAppDevice  ();}

    /**
     * Calls prepare, apply and finish on a single BaseExtensionData, in that order.
     * loadSensorCamera then leads, through GenClientData's chain, to loadPluginState and
     * refreshVideoState.
     */
    private void processHtmlScoreList() {  BaseExtensionData baseExtensionData= new BaseExtensionData();
        GenClientData genClientData= new GenClientData();
            baseExtensionData.init();
    genClientData.init();
 baseExtensionData.prepareExtensionData();
    baseExtensionData.applyExtensionData();
    baseExtensionData.finishExtensionData();
    genClientData.prepareStatus();
    genClientData.loadSensorCamera();}

    /**
     * The six chainStep calls run in the order written on one CoreTextEntity, so any state that
     * object keeps passes from step to step. loadFeedbackIdle brings in a full syncModuleState
     * pass.
     */
    private void startGridContactData() { CoreTextEntity coreTextEntity = new CoreTextEntity();
        GenClientData genClientData= new GenClientData();
 coreTextEntity.init();
            genClientData.init();
 coreTextEntity.chainStepStart(); coreTextEntity.chainStepAl(); coreTextEntity.chainStepAc(); coreTextEntity.chainStepAm();coreTextEntity.chainStepI(); coreTextEntity.chainStepM(); genClientData.loadFeedbackState (); genClientData.loadFeedbackIdle();
 genClientData.idleStep();  genClientData.loadSensorStatus(); }

    /**
     * The four ModLoginEntity calls finish before any GenClientData call starts. After that,
     * loadAppDevice, refreshListChain, loadFeedbackState and loadProComponent each start their own
     * chain.
     */
    private void startMatchHelperConfig() {ModLoginEntity modLoginEntity= new ModLoginEntity  ();
        GenClientData genClientData= new GenClientData();
 modLoginEntity.init(); genClientData.init();
 modLoginEntity.runListChain();  modLoginEntity.warmUpDeviceData();  modLoginEntity.runVideoChain();  modLoginEntity.runFileChain();
 genClientData.loadAppDevice(); genClientData.refreshListChain(); genClientData.loadFeedbackState(); genClientData.loadProComponent();}

    /**
     * Uses chain steps A, U, B and C, a different set from startGridContactData, on a new
     * CoreTextEntity. loadTextState goes through loadPluginState into refreshVideoState.
     */
    private void startUserPluginStatus() {CoreTextEntity coreTextEntity= new CoreTextEntity(  );
        GenClientData genClientData= new GenClientData(  );
            coreTextEntity.init();
    genClientData.init(  );
 coreTextEntity.chainStepA  ();
    coreTextEntity.chainStepU  ();
    coreTextEntity.chainStepB  ();
    coreTextEntity.chainStepC  ();
    genClientData.loadTextState  ();
    genClientData.loadProComponent  ();
    genClientData.syncModuleState  ();
    genClientData.loadLoginState  (); }

    /**
     * Through GenClientData's own chains, CoreLoginEntity.loadCoreCommon is reached six times
     * here: four times from refreshListChain (two refreshVideoState calls, each with two
     * loadFeedbackState calls), once from refreshFileState and once from loadLoginCommon.
     */
    private void syncNotifyWidgetList() {    BaseClientData baseClientData= new BaseClientData  ();
        GenClientData genClientData= new GenClientData  ();
            baseClientData.init();
    genClientData.init();
 baseClientData.prepareClientData  ();
    baseClientData.applyClientData  ();
    baseClientData.finishClientData  ();
    genClientData.refreshListChain  ();
    genClientData.refreshFileState  ();
    genClientData.loadLoginCommon  ();}

    /**
     * The four ProComponentData calls run before the GenClientData calls. loadFeedbackIdle and
     * loadFeedbackState both lead to loadLoginCommon, which always makes a new CoreLoginEntity.
     */
    private void syncOrderSettingConfig() { ProComponentData proComponentData= new ProComponentData  ();
        GenClientData genClientData= new GenClientData  ();
            proComponentData.init();
    genClientData.init();
 proComponentData.fileInfoRefresh  ();
    proComponentData.deviceSync  ();
    proComponentData.guideGroupSync  ();
    proComponentData.guideFeedbackSync  ();
    genClientData.idleCheck  ();
    genClientData.loadFeedbackIdle  ();
    genClientData.refreshFileState  ();
    genClientData.loadFeedbackState  ();}

    /**
     * The spin calls run two, four and five rounds, in that order, on one VipTextEntity.
     * loadSensorCamera and loadAppDevice both lead to loadSensorCamera; loadAppDevice alone calls
     * it twice.
     */
    private void syncSensorTeamInfo() { VipTextEntity vipTextEntity= new VipTextEntity  ();
        GenClientData genClientData= new GenClientData  ();
            vipTextEntity.init();
    genClientData.init  ();
 vipTextEntity.spinTwice  ();
    vipTextEntity.spinFourTimes  ();
    vipTextEntity.spinFiveTimes  ();
    vipTextEntity.runVipDetailChecks  ();
    genClientData.refreshFileChain  ();
    genClientData.loadSensorCamera  ();
    genClientData.loadAppDevice  ();
    genClientData.loadListState  (); }

    /**
     * Calls prepare, apply and finish on one VipDetailEntity. loadLoginState goes through
     * loadSensorStatus, which makes two new CoreSensorEntity objects.
     */
    private void updateNetworkEditList() { VipDetailEntity vipDetailEntity= new VipDetailEntity  ();
        GenClientData genClientData= new GenClientData  ();
            vipDetailEntity.init();
    genClientData.init  ();
 vipDetailEntity.prepareDetailEntity  ();
    vipDetailEntity.applyDetailEntity  ();
    vipDetailEntity.finishDetailEntity  ();
    genClientData.loadLoginState  ();
    genClientData.refreshFileChain  ();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case the activity gets
        // no content view, every later findViewById returns null, and the null checks below handle
        // it.
        int layoutId = getResources().getIdentifier("ext_activity_web_color", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtWebColorActivity", "Layout not found: ext_activity_web_color");
        }
        // Null when the launching intent has no "scene" extra. Both the log line and the status
        // text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtWebColorActivity", "ExtWebColorActivity created, scene=" + (scene != null ? scene : "default"));
        // All thirteen helpers run one after another on the main thread, before any listener is
        // attached. Changing their order changes the order of every call they make.
        fetchCommonMediaConfig();
        applyDetailWebStatus();
        prepareConfigEditDetail();
        syncOrderSettingConfig();
        syncNotifyWidgetList();
        processHtmlScoreList();
        bindGuideComponentEntity();
        updateNetworkEditList();
        startGridContactData();
        buildCommonAdapterStatus();
        initMessageBrowserCache();
        syncSensorTeamInfo();
        startUserPluginStatus();
        startMatchHelperConfig();
        // Each id is found by name and is 0 when missing. A zero id is never passed to
        // findViewById; the matching view is simply left null.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast assumes that the view with that name has the expected widget type.
        final TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = loadingId != 0 ? findViewById(loadingId) : null;
        final EditText etInput = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Tied to the main looper so that the runnable posted from the worker thread can safely
        // change views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous listeners a counter they can change, since they
        // may only capture effectively final locals.
        final int[] clickSeq = new int[1];
        // Same file name that onResume reads, so values saved by the action button show up there.
        final SharedPreferences prefs = getSharedPreferences("ExtWebColorActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // onResume always runs after onCreate before the screen is active, and it overwrites
            // this text with "idle" or the last saved action.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Three fixed entries. With a non-empty adapter the Spinner selects the first one, so
            // type reads "alpha" until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            View btnAction = findViewById(actionBtnId);
            if (btnAction != null) {
                // Copied into final locals so the anonymous listener can capture them.
                final TextView statusView = tvStatus;
                final View spinner = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Example: input "hi", checkbox checked, "beta" chosen and radio B
                            // selected gives the status text "Action: hi enable=true type=beta
                            // mode=B".
                            String text = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                ? spType.getSelectedItem().toString()
                                : "none";
                            String mode = "none";
                            // Without a radio group, or with the group present and nothing chosen,
                            // the value is -1, which matches neither.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == radioAId) {
                                mode = "A";
                            } else if (checked == radioBId) {
                                mode = "B";
                            }
                            // The checkbox picks which helper runs: checked runs
                            // fetchCommonMediaConfig, unchecked runs applyDetailWebStatus.
                            if (enabled) {
                                fetchCommonMediaConfig();
                            } else {
                                applyDetailWebStatus();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (spinner != null) {
                                spinner.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. The values are read back only in
                            // onResume, not on this screen.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Every tap starts its own thread. With quick repeated taps, only the
                            // latest tap's thread hides the progress view.
                            final int seq = ++clickSeq[0];
                            // The delay is (int)(random × 400) + 200. Since random is in [0, 1),
                            // this gives 200 to 599 milliseconds.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((int) (Math.random() * 400.0) + 200);
                                    } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: tap 1 takes seq 1, and tap 2 raises the
                                            // counter to 2 before the first delay ends. The first
                                            // runnable then sees 1 ≠ 2 and returns, leaving the
                                            // progress view up for tap 2.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {
                                                statusView.setText("ExtWebColorActivity ready");
                                            }
                                            if (spinner != null) {
                                                spinner.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the code that runs at the time of the tap is covered. Anything
                            // thrown later inside the thread or the posted runnable does not reach
                            // this catch.
                            Log.w("ExtWebColorActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryBtnId != 0) {
            // Set up only when both the id resolves and the view exists, like the action button.
            View btnRetry = findViewById(retryBtnId);
            if (btnRetry != null) {
                final TextView statusView = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Does not touch clickSeq or the progress view. A pending action
                            // thread still later sets "ExtWebColorActivity ready" over this
                            // "Retry" text.
                            applyDetailWebStatus();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtWebColorActivity", "Retry failed: " + e.getMessage());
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
        // Runs on every resume, including the one right after onCreate, before the saved values
        // are read.
        fetchCommonMediaConfig();
        SharedPreferences prefs = getSharedPreferences("ExtWebColorActivity", MODE_PRIVATE);
        // Stays 0 until the action button has saved at least once, which shows "idle". Otherwise
        // the status shows this raw epoch-millisecond value followed by the saved type and mode.
        long last = prefs.getLong("last_action_ts", 0L);
        String lastType = prefs.getString("last_type", "");
        String lastMode = prefs.getString("last_mode", "");
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        if (statusView != null) {
            statusView.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
        }
        } catch (Exception e) {
            Log.w("ExtWebColorActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
