/*
 * Hosts a screen whose layout and widgets are resolved by resource name at run time, so every view
 * may be missing and is null-checked before use. onCreate runs eleven private helper routines in a
 * fixed order and then attaches listeners to an action button and a retry button. A click on the
 * action button reruns one of two helpers chosen by the checkbox, writes the selected type, mode
 * and a timestamp to private SharedPreferences, and hides the progress view after a random delay
 * handled on a worker thread. Each onResume reruns the first helper and shows the stored action
 * summary, or "idle" when nothing has been recorded.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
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

public class BaseInfoBaseActivity extends Activity {
    /**
     * Creates a new CoreProfileData and GenClientData, calls init on both before anything else,
     * then makes a fixed series of calls. The objects are locals and are discarded on return, so
     * no state stays on the activity between runs. Called from onCreate, from every onResume, and
     * by the action button when the checkbox is ticked.
     */
    private void syncPlayerAuthData() {
        CoreProfileData coreProfileData = new CoreProfileData();
        GenClientData genClientData = new GenClientData();
        coreProfileData.init();
        genClientData.init();
        coreProfileData.idleProfileTwo();
        coreProfileData.checkDeviceProfile();
        coreProfileData.idleProfileFour();
        coreProfileData.loadProfileViewGroup();
        coreProfileData.syncTextProfile();
        coreProfileData.refreshProfileSync();
        genClientData.releaseClientResources();
        genClientData.validateClientInput();
        genClientData.checkClientState();
    }

    /**
     * Same construct, init, then fixed-sequence pattern with CoreCommonData. Runs from onCreate,
     * from the action button when the checkbox is unticked or absent, and from the retry button.
     */
    private void initUserColorEntity() {
        CoreCommonData coreCommonData = new CoreCommonData();
        GenClientData genClientData = new GenClientData();
        coreCommonData.init();
        genClientData.init();
        coreCommonData.loadColorCache();
        coreCommonData.syncColorState();
        coreCommonData.pollColorStatus();
        coreCommonData.flushColorQueue();
        coreCommonData.openColorChannel();
        genClientData.initClientTimers();
        genClientData.resetClientSession();
        genClientData.restoreClientState();
    }

    /**
     * This helper and the ones after it are called only from onCreate. Each one's objects are new
     * and initialised first.
     */
    private void initSessionClientConfig() {
        VipDetailEntity vipDetailEntity = new VipDetailEntity();
        GenClientData genClientData = new GenClientData();
        vipDetailEntity.init();
        genClientData.init();
        vipDetailEntity.loadVipDetail();
        vipDetailEntity.syncVipState();
        vipDetailEntity.pollVipStatus();
        vipDetailEntity.flushVipQueue();
        genClientData.initClientTimers();
        genClientData.flushClientQueue();
        genClientData.loadClientState();
        genClientData.bindClientView();
    }

    private void fetchProfileWidgetConfig() {
        CoreTextEntity coreTextEntity = new CoreTextEntity();
        GenClientData genClientData = new GenClientData();
        coreTextEntity.init();
        genClientData.init();
        coreTextEntity.chainStepAd();
        coreTextEntity.chainStepAn();
        coreTextEntity.chainStepI();
        coreTextEntity.chainStepL();
        coreTextEntity.chainStepAj();
        coreTextEntity.chainStepA();
        genClientData.refreshClientCache();
        genClientData.syncClientConfig();
        genClientData.logClientEvent();
    }

    private void initModuleLogConfig() {
        BaseClientData baseClientData = new BaseClientData();
        GenClientData genClientData = new GenClientData();
        baseClientData.init();
        genClientData.init();
        baseClientData.resetBaseTimers();
        baseClientData.pollBaseStatus();
        baseClientData.prepareBaseCache();
        baseClientData.openBaseChannel();
        baseClientData.closeBaseChannel();
        genClientData.scheduleClientTask();
        genClientData.loadClientConfig();
        genClientData.measureClientSize();
    }

    private void initHtmlHomeEntity() {
        CoreGroupEntity coreGroupEntity = new CoreGroupEntity();
        GenClientData genClientData = new GenClientData();
        coreGroupEntity.init();
        genClientData.init();
        coreGroupEntity.loadGroupCache();
        coreGroupEntity.syncGroupState();
        coreGroupEntity.pollGroupStatus();
        coreGroupEntity.flushGroupQueue();
        coreGroupEntity.openGroupChannel();
        coreGroupEntity.closeGroupChannel();
        genClientData.openClientSocket();
        genClientData.clearClientCache();
        genClientData.syncClientConfig();
        genClientData.closeClientSocket();
    }

    private void createApiUserEntity() {
        CoreLoginEntity coreLoginEntity = new CoreLoginEntity();
        GenClientData genClientData = new GenClientData();
        coreLoginEntity.init();
        genClientData.init();
        coreLoginEntity.syncProComponent();
        coreLoginEntity.syncAppCamera();
        coreLoginEntity.waitLongTick();
        coreLoginEntity.syncProComponentData();
        genClientData.checkClientState();
        genClientData.validateClientInput();
    }

    private void prepareLogJsonStatus() {
        ExtVideoEntity extVideoEntity = new ExtVideoEntity();
        GenClientData genClientData = new GenClientData();
        extVideoEntity.init();
        genClientData.init();
        extVideoEntity.updateClientSession();
        extVideoEntity.refreshTextCaches();
        extVideoEntity.resyncListComponents();
        genClientData.checkClientState();
        genClientData.flushClientQueue();
        genClientData.measureClientSize();
        genClientData.validateClientInput();
    }

    private void refreshWebClientInfo() {
        AuxPlayerEntity auxPlayerEntity = new AuxPlayerEntity();
        GenClientData genClientData = new GenClientData();
        auxPlayerEntity.init();
        genClientData.init();
        auxPlayerEntity.loadPlayerCache();
        auxPlayerEntity.idleTickPlayer();
        auxPlayerEntity.runDetailRecurse();
        auxPlayerEntity.runVideoAltSync();
        genClientData.measureClientSize();
        genClientData.checkClientState();
        genClientData.saveClientPrefs();
        genClientData.loadClientState();
    }

    private void fetchConfigLocationCache() {
        AppCameraData appCameraData = new AppCameraData();
        GenClientData genClientData = new GenClientData();
        appCameraData.init();
        genClientData.init();
        appCameraData.notifyProFeedback();
        appCameraData.idleTwo();
        appCameraData.pollCoreText();
        appCameraData.flushCameraBuffer();
        appCameraData.runModLogin();
        appCameraData.cycleExtFileRetry();
        genClientData.loadClientConfig();
        genClientData.dispatchClientEvent();
        genClientData.loadClientState();
        genClientData.initClientTimers();
    }

    private void fetchCameraListStatus() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenClientData genClientData = new GenClientData();
        coreListEntity.init();
        genClientData.init();
        coreListEntity.adapterTokenChain();
        coreListEntity.componentDeviceChain();
        coreListEntity.waitFiveRounds();
        coreListEntity.imageDeviceSyncTwice();
        genClientData.loadClientConfig();
        genClientData.measureClientSize();
        genClientData.initClientTimers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Look up the layout by name
        int layoutId = getResources().getIdentifier("base_activity_info_base", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("BaseInfoBaseActivity", "Layout not found: base_activity_info_base");
        }
        
        // Get scene from Intent
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        // A missing "scene" extra is logged as "default", matching what the status view shows
        // below.
        android.util.Log.d("BaseInfoBaseActivity", "BaseInfoBaseActivity created, scene=" + (scene != null ? scene : "default"));

        // All eleven helpers run in sequence on the main thread, ahead of the listener wiring, so
        // the screen is not interactive until they return.
        syncPlayerAuthData();
        initUserColorEntity();
        initSessionClientConfig();
        fetchProfileWidgetConfig();
        initModuleLogConfig();
        initHtmlHomeEntity();
        createApiUserEntity();
        prepareLogJsonStatus();
        refreshWebClientInfo();
        fetchConfigLocationCache();
        fetchCameraListStatus();

        // Interaction wiring (best-effort, ids may not exist in the layout)
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each id that resolves to 0 leaves its widget null. The code below tests every widget for
        // null, so the layout may leave any of them out.
        final TextView status = idStatus != 0 ? findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText input = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox checkBox = idCheckbox != 0 ? (CheckBox) findViewById(idCheckbox) : null;
        final Spinner spinner = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup radioGroup = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;
        // Bound to the main looper so the worker thread started per click can post its view
        // changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The counter is kept in an array because anonymous classes can only capture effectively
        // final locals. The array reference is final while its single slot is incremented on each
        // click, and it always holds the latest click number.
        final int[] clickSeq = new int[1];
        // Per-activity preference file, read again in onResume using the same three keys.
        final SharedPreferences prefs = getSharedPreferences("BaseInfoBaseActivity", MODE_PRIVATE);

        if (status != null) {
            // Short-lived: onResume follows onCreate and overwrites this with either the stored
            // summary or "idle".
            status.setText(scene != null ? scene : "default");
        }

        if (spinner != null) {
            // The spinner offers "alpha", "beta" and "gamma". Its first entry is selected
            // initially, so the click reports "alpha" until changed, and reports "none" only if
            // the spinner is missing or returns no selected item.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                final View fBtn = btn;
                final EditText fInput = input;
                final CheckBox fCheck = checkBox;
                final Spinner fSpinner = spinner;
                final RadioGroup fRadio = radioGroup;
                final int fRbA = idRbA;
                final int fRbB = idRbB;
                View.OnClickListener o;
                fBtn.setOnClickListener(o = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputVal = fInput != null ? fInput.getText().toString() : "";
                            boolean checked = fCheck != null && fCheck.isChecked();
                            String selectedType = fSpinner != null && fSpinner.getSelectedItem() != null
                                    ? fSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked, and the same value is used when the group is missing. -1
                            // equals neither radio id, leaving mode "none"; a match on rb_a wins
                            // before rb_b is checked.
                            int checkedId = fRadio != null ? fRadio.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == fRbA) mode = "A";
                            else if (checkedId == fRbB) mode = "B";

                            // A ticked checkbox reruns syncPlayerAuthData; an unticked or absent
                            // one reruns initUserColorEntity.
                            if (checked) {
                                syncPlayerAuthData();
                            } else {
                                initUserColorEntity();
                            }

                            // For example, input "x" with the box ticked, type beta and radio A
                            // shows "Action: x enable=true type=beta mode=A".
                            if (status != null) {
                                status.setText("Action: " + inputVal + " enable=" + checked +
                                        " type=" + selectedType + " mode=" + mode);
                            }
                            // simulate async completion
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() commits asynchronously. last_action_ts is
                            // System.currentTimeMillis(), always above zero, so after any click
                            // onResume shows this record rather than "idle".
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Pre-increment means the first click gets 1, the next 2, and so on.
                            // seq keeps this click's number for the delayed check.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms: Math.random() is in [0,1), scaling
                                        // by 400 and truncating gives 0 to 399, and 200 is added.
                                        // If interrupted, the thread stops waiting and still posts
                                        // the update.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) { }
                                    // The update runs on the main thread through mainHandler,
                                    // since the views belong to it.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Stale callbacks are skipped. If clicks 1, 2 and 3
                                            // are all pending, only the callback carrying 3
                                            // matches clickSeq and sets the ready text and hides
                                            // progress; the others return without touching the
                                            // views.
                                            if (seq != clickSeq[0]) return;
                                            if (status != null) {
                                                status.setText("BaseInfoBaseActivity ready");
                                            }
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Errors from a helper or widget access are caught and logged with
                            // their message, so one failing click does not crash the activity.
                            android.util.Log.w("BaseInfoBaseActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                final View fRetry = retry;
                final TextView fStatus = status;
                // The retry listener is attached only when btn_retry resolves to an existing view.
                fRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves clickSeq alone, so if an action is still pending its
                            // callback can later overwrite "Retry" with the ready text.
                            initUserColorEntity();
                            if (fStatus != null) {
                                fStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("BaseInfoBaseActivity", "Retry failed: " + e.getMessage());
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
            // syncPlayerAuthData runs on each resume, so on first launch it runs twice: once in
            // onCreate and once here.
            syncPlayerAuthData();
            SharedPreferences prefs = getSharedPreferences("BaseInfoBaseActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = idStatus != 0 ? findViewById(idStatus) : null;
            if (status != null) {
                // A timestamp of 0, the default when no click has been saved, yields "idle".
                // Otherwise the text shows the stored milliseconds with the last type and mode.
                status.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // Any failure here is logged instead of propagating out of onResume.
            android.util.Log.w("BaseInfoBaseActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
