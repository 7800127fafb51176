/*
 * Builds a screen whose layout and widgets are found by resource name at run time, so any of them
 * may be missing and each is null-checked before use. Creation runs a fixed series of private
 * helper routines on the main thread, then wires an action button and a retry button. The action
 * button reads the form, runs one of two helpers, saves the spinner choice, radio mode and a
 * timestamp to SharedPreferences, and starts a short background delay that resets the status text.
 * onResume reads those three saved values back from the same preferences file and shows them in
 * the status view.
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

public class ProDevicePrivacyActivity extends Activity {

    /**
     * Each call builds fresh CoreCommonData and GenClientData objects, so nothing carries over
     * between calls through these locals; init runs on both before any other call. This is the
     * most-used helper: it runs at creation, on an action click with the checkbox ticked, and on
     * every resume. Exceptions are not caught here, so the caller decides whether they are logged
     * or fatal.
     */
    private void prepareMediaEntityInfo() {
        CoreCommonData coreCommonData0 = new CoreCommonData();
        GenClientData genClientData0 = new GenClientData();
        coreCommonData0.init();
        genClientData0.init();
        coreCommonData0.loadCommonEntry();
        coreCommonData0.syncCommonEntry();
        coreCommonData0.flushCommonCache();
        coreCommonData0.resetCommonState();
        genClientData0.syncClientState();
        genClientData0.prepareClientBundle();
        genClientData0.startClientTask();
    }

    /**
     * Runs at creation, on an action click with the checkbox unticked, and on every retry click,
     * each time with new objects.
     */
    private void createContactCacheDetail() {
        ExtVideoEntity extVideoEntity0 = new ExtVideoEntity();
        GenClientData genClientData0 = new GenClientData();
        extVideoEntity0.init();
        genClientData0.init();
        extVideoEntity0.syncFileBundle();
        extVideoEntity0.pollFiveTicks();
        extVideoEntity0.rebuildProfileChain();
        extVideoEntity0.chainViewOverlay();
        extVideoEntity0.resetTextState();
        extVideoEntity0.loginAndRefresh();
        genClientData0.runClientCheck();
        genClientData0.pollClientStatus();
    }

    /**
     * Each helper from here on follows the same shape: new instances, init on both, then a fixed
     * call order. Only onCreate calls it, once.
     */
    private void buildFeedbackSystemList() {
        AuxMessageData auxMessageData0 = new AuxMessageData();
        GenClientData genClientData0 = new GenClientData();
        auxMessageData0.init();
        genClientData0.init();
        auxMessageData0.idleTick();
        auxMessageData0.runLoginLoad();
        auxMessageData0.runExtensionSync();
        auxMessageData0.runDeviceGroupSync();
        genClientData0.refreshClientState();
        genClientData0.pollClientStatus();
        genClientData0.clearClientQueue();
    }

    /**
     * Uses the same class as createContactCacheDetail, but through its own instance, so the two
     * call sequences share no object.
     */
    private void syncAuthDetailList() {
        ExtVideoEntity extVideoEntity0 = new ExtVideoEntity();
        GenClientData genClientData0 = new GenClientData();
        extVideoEntity0.init();
        genClientData0.init();
        extVideoEntity0.idleSpinFour();
        extVideoEntity0.pollFiveTicks();
        extVideoEntity0.flushClientMetrics();
        genClientData0.clearClientQueue();
        genClientData0.loadClientConfig();
        genClientData0.runClientCheck();
    }

    private void bindComponentJsonList() {
        CoreSensorEntity coreSensorEntity0 = new CoreSensorEntity();
        GenClientData genClientData0 = new GenClientData();
        coreSensorEntity0.init();
        genClientData0.init();
        coreSensorEntity0.loadSensorList();
        coreSensorEntity0.syncSensorAdapter();
        coreSensorEntity0.idleSensorOne();
        genClientData0.resetClientSession();
        genClientData0.syncClientToken();
        genClientData0.loadClientConfig();
    }

    private void initToolsPrivacyDetail() {
        VipDeviceData vipDeviceData0 = new VipDeviceData();
        GenClientData genClientData0 = new GenClientData();
        vipDeviceData0.init();
        genClientData0.init();
        vipDeviceData0.adapterStep();
        vipDeviceData0.commonStep();
        vipDeviceData0.groupWait();
        vipDeviceData0.clientStep();
        vipDeviceData0.guideCycle();
        genClientData0.bindClientView();
        genClientData0.loadClientConfig();
        genClientData0.closeClientChannel();
    }

    private void initScoreWidgetConfig() {
        ExtViewEntity extViewEntity0 = new ExtViewEntity();
        GenClientData genClientData0 = new GenClientData();
        extViewEntity0.init();
        genClientData0.init();
        extViewEntity0.updateGenClient();
        extViewEntity0.refreshDeviceGroups();
        extViewEntity0.syncCommonList();
        extViewEntity0.refreshFileCycle();
        extViewEntity0.loginTextSync();
        genClientData0.bindClientView();
        genClientData0.notifyClientChange();
    }

    private void buildFilterDeviceEntity() {
        ProComponentData proComponentData0 = new ProComponentData();
        GenClientData genClientData0 = new GenClientData();
        proComponentData0.init();
        genClientData0.init();
        proComponentData0.refreshProAdapter();
        proComponentData0.loginAdapterRefresh();
        proComponentData0.fileInfoRefresh();
        genClientData0.reloadClientList();
        genClientData0.syncClientState();
        genClientData0.pollClientStatus();
    }

    private void refreshTermsOrderStatus() {
        ExtFileData extFileData0 = new ExtFileData();
        GenClientData genClientData0 = new GenClientData();
        extFileData0.init();
        genClientData0.init();
        extFileData0.dispatchAdapterBatch();
        extFileData0.pauseOneTick();
        extFileData0.syncAdapterFeedback();
        extFileData0.syncMessageTask();
        extFileData0.pauseTwoTicks();
        extFileData0.refreshTextLoop();
        genClientData0.clearClientQueue();
        genClientData0.loadClientConfig();
    }

    /**
     * Runs six calls on BaseClientData before the four GenClientData calls, in the order written.
     */
    private void startWebTextCache() {
        BaseClientData baseClientData0 = new BaseClientData();
        GenClientData genClientData0 = new GenClientData();
        baseClientData0.init();
        genClientData0.init();
        baseClientData0.loadBaseConfig();
        baseClientData0.syncBaseSession();
        baseClientData0.refreshBaseToken();
        baseClientData0.flushBaseCache();
        baseClientData0.resetBaseState();
        baseClientData0.pollBaseStatus();
        genClientData0.startClientTask();
        genClientData0.commitClientStore();
        genClientData0.syncClientToken();
        genClientData0.refreshClientState();
    }

    private void createSessionAudioStatus() {
        ExtImageData extImageData0 = new ExtImageData();
        GenClientData genClientData0 = new GenClientData();
        extImageData0.init();
        genClientData0.init();
        extImageData0.runPrimaryPass();
        extImageData0.recurseFeedback();
        extImageData0.recurseCore();
        genClientData0.commitClientStore();
        genClientData0.refreshClientState();
    }

    private void startPlayerFeedbackConfig() {
        ExtVideoEntity extVideoEntity0 = new ExtVideoEntity();
        GenClientData genClientData0 = new GenClientData();
        extVideoEntity0.init();
        genClientData0.init();
        extVideoEntity0.pollFiveTicks();
        extVideoEntity0.spinFiveTicks();
        extVideoEntity0.refreshComponentStates();
        genClientData0.updateClientMetrics();
        genClientData0.flushClientCache();
    }

    private void refreshDeviceTeamConfig() {
        CoreGroupEntity coreGroupEntity0 = new CoreGroupEntity();
        GenClientData genClientData0 = new GenClientData();
        coreGroupEntity0.init();
        genClientData0.init();
        coreGroupEntity0.loadGroupList();
        coreGroupEntity0.syncGroupMembers();
        coreGroupEntity0.refreshGroupState();
        coreGroupEntity0.clearGroupCache();
        genClientData0.pollClientStatus();
        genClientData0.flushClientCache();
        genClientData0.tickClientTimer();
        genClientData0.commitClientStore();
    }

    private void attachTextNotifyDetail() {
        ExtFileData extFileData0 = new ExtFileData();
        GenClientData genClientData0 = new GenClientData();
        extFileData0.init();
        genClientData0.init();
        extFileData0.reloadCommonData();
        extFileData0.dispatchComponentBatch();
        extFileData0.syncVipTextBatch();
        extFileData0.pauseFiveTicksC();
        genClientData0.refreshClientState();
        genClientData0.flushClientCache();
    }

    /**
     * startClientTask and stopClientTask run back to back on the same GenClientData instance.
     */
    private void loadSystemTokenData() {
        ExtFeedbackData extFeedbackData0 = new ExtFeedbackData();
        GenClientData genClientData0 = new GenClientData();
        extFeedbackData0.init();
        genClientData0.init();
        extFeedbackData0.runComponentPair();
        extFeedbackData0.runTextH();
        extFeedbackData0.runDetailPair();
        extFeedbackData0.runCommonO();
        extFeedbackData0.runDeviceE();
        genClientData0.startClientTask();
        genClientData0.stopClientTask();
        genClientData0.prepareClientBundle();
    }

    private void processMessageGraphConfig() {
        CoreSensorEntity coreSensorEntity0 = new CoreSensorEntity();
        GenClientData genClientData0 = new GenClientData();
        coreSensorEntity0.init();
        genClientData0.init();
        coreSensorEntity0.loadSensorMessage();
        coreSensorEntity0.loadSensorLogin();
        coreSensorEntity0.syncSensorFeedback();
        coreSensorEntity0.loadSensorProfile();
        coreSensorEntity0.loadSensorGuide();
        coreSensorEntity0.loadSensorList();
        genClientData0.loadClientConfig();
        genClientData0.verifyClientKey();
        genClientData0.commitClientStore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, as the Activity contract requires, before a content
        // view is set.
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name, so a missing layout gets a log
        // entry instead of a crash. The later view lookups then find nothing, and their null
        // checks skip them.
        int contentLayout = getResources().getIdentifier("pro_activity_device_privacy", "layout", getPackageName());
        if (contentLayout != 0) {
            setContentView(contentLayout);
        } else {
            Log.e("ProDevicePrivacyActivity", "Layout not found: pro_activity_device_privacy");
        }
        // scene stays null when the activity has no intent or no "scene" extra; both the log and
        // the status view then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProDevicePrivacyActivity", "ProDevicePrivacyActivity created, scene=" + (scene != null ? scene : "default"));
        // These run synchronously in this order before any listener is attached. None is wrapped
        // in try/catch, so a throw here ends onCreate.
        prepareMediaEntityInfo();
        createContactCacheDetail();
        buildFeedbackSystemList();
        syncAuthDetailList();
        bindComponentJsonList();

        initToolsPrivacyDetail();
        initScoreWidgetConfig();
        buildFilterDeviceEntity();
        refreshTermsOrderStatus();

        startWebTextCache();
        createSessionAudioStatus();
        startPlayerFeedbackConfig();
        refreshDeviceTeamConfig();
        attachTextNotifyDetail();
        loadSystemTokenData();
        processMessageGraphConfig();

        // Ids are resolved by name, and 0 means the resource does not exist. rbA and rbB are only
        // compared against the checked radio id later, and they are never looked up as views.
        int btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each lookup yields null when the id is 0 or the view is not in the layout. A view found
        // under one of these ids must be of the cast type.
        final TextView tv = tvStatus != 0 ? (TextView) findViewById(tvStatus) : null;
        final View pb = pbLoading != 0 ? findViewById(pbLoading) : null;
        final EditText et = etInput != 0 ? (EditText) findViewById(etInput) : null;
        final CheckBox cb = cbEnable != 0 ? (CheckBox) findViewById(cbEnable) : null;
        final Spinner sp = spType != 0 ? (Spinner) findViewById(spType) : null;
        final RadioGroup rg = rgMode != 0 ? (RadioGroup) findViewById(rgMode) : null;

        // The background thread started on each click posts through this handler, because views
        // may only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes change a counter captured from a final
        // local. It is incremented in onClick and read in the posted runnable, both on the main
        // thread, so no locking is needed.
        final int[] clickSeq = new int[1];
        // The same file name is used in onResume, which reads back the keys written on each click.
        final SharedPreferences sp_store = getSharedPreferences("ProDevicePrivacyActivity", MODE_PRIVATE);

        if (tv != null) {
            // The status view first shows the scene, though onResume runs next and replaces this
            // text.
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // The spinner always has these three fixed entries, and the first, "alpha", is
            // selected until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnAction != 0) {
            View btn = findViewById(btnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to fixed values: input "", enabled false,
                            // type "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String spSel = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode;
                            // View.NO_ID (-1) is returned when nothing is checked or the group is
                            // missing. It matches neither rbA nor rbB, so mode becomes "none".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbA) {
                                mode = "A";
                            } else if (checked == rbB) {
                                mode = "B";
                            } else {
                                mode = "none";
                            }
                            // The checkbox decides which helper runs on this click, and exactly
                            // one of the two runs.
                            if (enabled) {
                                prepareMediaEntityInfo();
                            } else {
                                createContactCacheDetail();
                            }
                            if (tv != null) {
                                // For example, input "hi" with the box ticked, "beta" selected and
                                // rb_b checked gives "Action: hi enable=true type=beta mode=B".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + spSel + " mode=" + mode);
                            }
                            if (pb != null) {
                                pb.setVisibility(View.VISIBLE);
                            }
                            // apply commits in the background without blocking the click. The
                            // timestamp is milliseconds since the epoch and serves as onResume's
                            // sign that a click has happened.
                            sp_store.edit()
                                .putString("last_type", spSel)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Each click starts its own thread, so fast repeated clicks overlap.
                            // Only the latest click's thread hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the product is below 400
                                        // and the cast truncates it to 0..399, which makes the
                                        // delay 200 to 599 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        // An interrupt only cuts the wait short. The update below
                                        // is still posted.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks set seq 1 and seq 2 and
                                            // leave clickSeq[0] at 2. Thread 1's post then returns
                                            // here, and only thread 2 resets the text and hides
                                            // the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("ProDevicePrivacyActivity ready");
                                            }
                                            if (pb != null) {
                                                pb.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged and the click is otherwise dropped, so a
                            // failing helper does not crash the activity.
                            Log.w("ProDevicePrivacyActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetry != 0) {
            View btn = findViewById(btnRetry);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not touch clickSeq, the progress view or the preferences.
                            // A pending action thread will still hide the progress view and
                            // overwrite this "Retry" text when it finishes.
                            createContactCacheDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProDevicePrivacyActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and on every return to the foreground, so
        // prepareMediaEntityInfo runs each time.
        super.onResume();
        try {
            prepareMediaEntityInfo();
            SharedPreferences sp_store = getSharedPreferences("ProDevicePrivacyActivity", MODE_PRIVATE);
            // The defaults 0 and "" apply before any action click has been saved.
            long last = sp_store.getLong("last_action_ts", 0L);
            String type = sp_store.getString("last_type", "");
            String mode = sp_store.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable.
            int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatus != 0 ? (TextView) findViewById(tvStatus) : null;
            if (tv != null) {
                // For example, a saved timestamp of 1000 with type "gamma" and mode "A" shows
                // "last=1000 type=gamma mode=A", while a stored 0 or no key at all shows "idle".
                String info = last > 0L
                    ? ("last=" + last + " type=" + type + " mode=" + mode)
                    : "idle";
                tv.setText(info);
            }
        } catch (Exception e) {
            // This also catches failures from prepareMediaEntityInfo, so a throwing helper only
            // logs and the resume itself goes on.
            Log.w("ProDevicePrivacyActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
