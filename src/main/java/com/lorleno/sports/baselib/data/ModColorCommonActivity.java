/*
 * Builds a screen whose layout and widgets are found by resource name at run time, then wires an
 * action button and a retry button to them. Eight private helpers each create two fresh objects,
 * call init on both, run a fixed sequence of calls on them and then drop them, so the activity
 * itself keeps no state between calls. onCreate runs all eight in a fixed order, while the click
 * handlers and onResume rerun single ones. The action button reads the input widgets, stores the
 * chosen type, mode and a timestamp in private preferences, and starts a delayed background thread
 * that resets the status on the UI thread; onResume reads those preferences back into the status
 * text.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.content.Context;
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

/**
 * Declares no fields; the views, handler, click counter and preferences all live in final locals
 * of onCreate that the listeners capture, so each new instance builds its own set.
 */
public class ModColorCommonActivity extends Activity {

    /**
     * Reruns most often of the helpers here: once in onCreate, on every action click with the
     * checkbox unchecked, and on every retry click, each time on new objects. init comes before
     * any other call on either object, as in every helper in this class.
     */
    private void applyLogModelList() {
        CoreCommonData commonData = new CoreCommonData();
        GenClientData clientData = new GenClientData();
        commonData.init();
        clientData.init();
        commonData.syncCommonState();
        commonData.loadCommonConfig();
        commonData.refreshCommonCache();
        commonData.validateCommonData();
        commonData.updateCommonIndex();
        commonData.flushCommonQueue();
        clientData.refreshClientState();
        clientData.syncClientCache();
        clientData.loadClientConfig();
        clientData.validateClientData();
    }

    /**
     * Runs only from onCreate, as the last of the eight helpers, just before the view lookups.
     */
    private void attachGroupCacheEntity() {
        ExtImageData imageData = new ExtImageData();
        GenClientData clientData = new GenClientData();
        imageData.init();
        clientData.init();
        imageData.recurseFeedback();
        imageData.runPluginPass();
        imageData.spinWaitFour();
        imageData.idleLoopTwice();
        imageData.runSecondaryPass();
        imageData.runPrimaryPass();
        clientData.prepareClientSession();
        clientData.updateClientStatus();
        clientData.flushClientQueue();
        clientData.resetClientCounters();
    }

    /**
     * Runs only from onCreate, fourth in order; its objects are local, so nothing it sets up is
     * kept by the activity.
     */
    private void bindSortGroupList() {
        BaseExtensionData extensionData = new BaseExtensionData();
        GenClientData clientData = new GenClientData();
        extensionData.init();
        clientData.init();
        extensionData.loadExtensionList();
        extensionData.sortExtensionGroups();
        extensionData.refreshExtensionCache();
        clientData.checkClientToken();
        clientData.applyClientSettings();
        clientData.collectClientMetrics();
    }

    private void buildHelperTokenInfo() {
        ProAdapterData adapterData = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        adapterData.init();
        clientData.init();
        adapterData.removeFileEntry();
        adapterData.saveFileState();
        adapterData.idleWaitH();
        clientData.refreshClientState();
        clientData.prepareClientSession();
        clientData.clearClientBuffer();
    }

    /**
     * Runs only from onCreate, seventh; it and bindSortGroupList each build their own
     * BaseExtensionData, so the two share no instance.
     */
    private void buildUserSqlStatus() {
        BaseExtensionData extensionData = new BaseExtensionData();
        GenClientData clientData = new GenClientData();
        extensionData.init();
        clientData.init();
        extensionData.buildExtensionQuery();
        extensionData.applyExtensionStatus();
        extensionData.updateExtensionUser();
        clientData.prepareClientSession();
        clientData.notifyClientListeners();
    }

    private void renderPrivacyTeamData() {
        CoreListEntity listEntity = new CoreListEntity();
        GenClientData clientData = new GenClientData();
        listEntity.init();
        clientData.init();
        listEntity.deviceFeedbackChain();
        listEntity.componentDeviceChain();
        listEntity.videoSyncChain();
        listEntity.waitFiveCycles();
        listEntity.textDeviceChain();
        listEntity.vipDeviceSyncTwice();
        clientData.persistClientState();
        clientData.notifyClientListeners();
        clientData.restoreClientState();
    }

    /**
     * Runs only from onCreate, sixth; here the GenClientData is initialised before the second
     * object rather than after it.
     */
    private void syncCoreCommonData() {
        GenClientData clientData = new GenClientData();
        VipDeviceData deviceData = new VipDeviceData();
        clientData.init();
        deviceData.init();
        clientData.notifyClientListeners();
        clientData.syncClientCache();
        clientData.scheduleClientTask();
        clientData.prepareClientSession();
        clientData.refreshClientState();
        deviceData.videoStep();
        deviceData.dispatchComponent();
    }

    /**
     * Also rerun on each action click with the checkbox checked and at the start of every
     * onResume, so on a fresh start it runs twice before the user can act: first in onCreate, then
     * in the onResume that follows.
     */
    private void syncMapPrivacyData() {
        CoreListEntity listEntity = new CoreListEntity();
        GenClientData clientData = new GenClientData();
        listEntity.init();
        clientData.init();
        listEntity.vipDeviceDetailSync();
        listEntity.profileFeedbackChain();
        listEntity.syncListEntries();
        listEntity.adapterComponentChain();
        listEntity.deviceGuideSyncTwice();
        clientData.restoreClientState();
        clientData.persistClientState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires subclasses to call through to super.onCreate and throws at run time if
        // they do not.
        super.onCreate(savedInstanceState);

        // resolve the layout by name; only log if it is missing
        int layoutId = getResources().getIdentifier("mod_activity_color_common", "layout", getPackageName());
        // getIdentifier returns 0 when no resource matches; then no content view is set, the view
        // lookups below come back null, and only the helpers and logging still do anything.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModColorCommonActivity", "Layout not found: mod_activity_color_common");
        }

        String scene = null;
        // getStringExtra gives null when the extra is absent, and that null shows up as "default"
        // in the log and in the status text.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ModColorCommonActivity", "ModColorCommonActivity created, scene=" + (scene != null ? scene : "default"));

        // All eight helpers run once, in this order, on the UI thread and before any view is
        // looked up, so whatever they cost adds to the screen's start-up time.
        syncMapPrivacyData();
        applyLogModelList();
        buildHelperTokenInfo();
        bindSortGroupList();
        renderPrivacyTeamData();
        syncCoreCommonData();
        buildUserSqlStatus();
        attachGroupCacheEntity();

        // look up views by resource name; views that are not found stay null
        final int ID_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int ID_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int ID_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int ID_et_input = getResources().getIdentifier("et_input", "id", getPackageName());
        final int ID_cb_enable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int ID_btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int ID_sp_type = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int ID_rg_mode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int ID_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int ID_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view under these names must really be of the cast type, or the cast throws out of
        // onCreate.
        final TextView tv = (ID_tv_status != 0) ? (TextView) findViewById(ID_tv_status) : null;
        final View progress = (ID_progress != 0) ? findViewById(ID_progress) : null;
        final EditText et = (ID_et_input != 0) ? (EditText) findViewById(ID_et_input) : null;
        final CheckBox cb = (ID_cb_enable != 0) ? (CheckBox) findViewById(ID_cb_enable) : null;
        final Spinner sp = (ID_sp_type != 0) ? (Spinner) findViewById(ID_sp_type) : null;
        final RadioGroup rg = (ID_rg_mode != 0) ? (RadioGroup) findViewById(ID_rg_mode) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a value captured from a final
        // local; it is written in onClick and read in the posted runnable, both on the UI thread.
        final int[] clickSeq = new int[1];
        // Same file name and keys that onResume reads; private mode keeps the file to this app.
        final SharedPreferences sp_prefs = getSharedPreferences("ModColorCommonActivity", Context.MODE_PRIVATE);

        // This text lasts only until onResume, which runs right after onCreate: on a first start
        // with nothing stored, "default" is replaced by "idle".
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (sp != null) {
            // The spinner starts on its first item, so getSelectedItem gives "alpha" until the
            // user picks another.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{ "alpha","beta","gamma" });
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (ID_btn_action != 0) {
            View v = findViewById(ID_btn_action);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back: empty input, enabled false, type
                            // "none", mode "none".
                            String in = (et != null) ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // With no button checked the group reports View.NO_ID (-1), which
                            // matches neither id, so mode stays "none".
                            if (checked == ID_rb_a) mode = "A"; else if (checked == ID_rb_b) mode = "B";
                            if (enabled) {
                                syncMapPrivacyData();
                            } else {
                                applyLogModelList();
                            }
                            if (tv != null) tv.setText("Action: " + in + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // The three keys are written in one apply, which returns at once and
                            // saves in the background; the time is wall-clock milliseconds, and
                            // onResume treats 0 as never set.
                            sp_prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Pre-increment, so the first click gets seq 1; the runnables below
                            // compare against this captured value.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random()*400 lies in [0, 400), truncating gives 0..399,
                                    // and adding 200 makes the delay 200 to 599 ms; an interrupt
                                    // only ends the wait early and the reset is still posted.
                                    try { Thread.sleep((int)(Math.random()*400)+200); } catch (InterruptedException ignore) {}
                                    // Views may only be touched on the UI thread. Each click starts
                                    // its own thread, so after several clicks only the latest
                                    // click's one hides the progress.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Two quick clicks get seq 1 and 2; when the first
                                            // thread's post runs, clickSeq[0] is already 2, so it
                                            // returns and leaves the status and progress alone.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ModColorCommonActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Catches only exceptions thrown on the UI thread inside this onClick;
                            // failures in the background thread are not caught here.
                            Log.w("ModColorCommonActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (ID_btn_retry != 0) {
            View retry = findViewById(ID_btn_retry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Leaves the preferences, progress view and click counter untouched,
                            // so a reset still pending from an action click can later overwrite
                            // "Retry" with the ready text.
                            applyLogModelList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModColorCommonActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground. The view has to be looked up
        // again because onCreate's locals are out of reach. A stored timestamp of 0, the default
        // when no action was ever saved, shows "idle"; otherwise the last type and mode are shown
        // and replace any text from onCreate or an earlier click. Any exception is logged, not
        // rethrown.
        try { syncMapPrivacyData(); final SharedPreferences prefs = getSharedPreferences("ModColorCommonActivity", Context.MODE_PRIVATE); long ts = prefs.getLong("last_action_ts", 0); String last_type = prefs.getString("last_type", ""); String last_mode = prefs.getString("last_mode", ""); int resId = getResources().getIdentifier("tv_status", "id", getPackageName()); TextView tv = (resId != 0) ? (TextView) findViewById(resId) : null; if (tv != null) { if (ts > 0) tv.setText("last=" + ts + " type=" + last_type + " mode=" + last_mode); else tv.setText("idle"); } } catch (Exception ignore) { Log.w("ModColorCommonActivity", "onResume action failed: " + ignore.getMessage()); }
    }
}
