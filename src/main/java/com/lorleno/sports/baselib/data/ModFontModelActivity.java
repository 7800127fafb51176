/*
 * Sets up a screen whose layout and widgets are looked up by resource name, runs fourteen private
 * helper routines in a fixed order, then wires an action button and a retry button. Each helper
 * pairs a fresh GenClientData with one other freshly created object, calls init on both, runs a
 * fixed sequence of calls and drops them, so nothing is kept in the activity. The action button's
 * checkbox chooses whether createServerWebConfig or bindChartDbConfig is rerun; the button also
 * records type, mode and time in private preferences and schedules a delayed status reset on the
 * UI thread. onResume reruns createServerWebConfig and shows the stored values.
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
 * Has no fields: the widgets, handler, counter and preferences are final locals of onCreate
 * captured by the two listeners, so every instance wires its own.
 */
public class ModFontModelActivity extends Activity {

    /**
     * Runs only from onCreate, twelfth of the fourteen; both objects are local, so nothing it sets
     * up outlives the call.
     */
    private void applyPlayerCoreList() {
        GenClientData clientData = new GenClientData();
        VipDeviceData deviceData = new VipDeviceData();
        clientData.init();
        deviceData.init();
        clientData.validateClientData();
        clientData.applyClientSettings();
        clientData.refreshClientState();
        deviceData.recursiveCheck();
        deviceData.baseClientCycle();
    }

    /**
     * Runs only from onCreate, second to last; as in every helper here, init on both objects comes
     * before any other call on them.
     */
    private void attachUtilsCameraData() {
        CoreCommonData commonData = new CoreCommonData();
        GenClientData clientData = new GenClientData();
        commonData.init();
        clientData.init();
        commonData.prepareCommonSession();
        commonData.syncCommonState();
        commonData.clearCommonBuffer();
        clientData.checkClientToken();
        clientData.restoreClientState();
        clientData.updateClientStatus();
        clientData.buildClientRequest();
    }

    /**
     * Runs in onCreate (second), on every action click with the checkbox unchecked, and on every
     * retry click, each time on new objects. It runs on the UI thread, so its cost delays the
     * status text set after it in those handlers.
     */
    private void bindChartDbConfig() {
        ExtFileData fileData = new ExtFileData();
        GenClientData clientData = new GenClientData();
        fileData.init();
        clientData.init();
        fileData.syncVideoBatch();
        fileData.syncDeviceEntity();
        fileData.refreshTextSnapshot();
        fileData.pauseThreeTicksB();
        fileData.pauseTwoTicksB();
        clientData.parseClientResponse();
        clientData.checkClientToken();
        clientData.flushClientQueue();
    }

    /**
     * Runs only from onCreate, sixth in order.
     */
    private void createGuideSqlList() {
        BaseExtensionData extensionData = new BaseExtensionData();
        GenClientData clientData = new GenClientData();
        extensionData.init();
        clientData.init();
        extensionData.prepareExtensionGuide();
        extensionData.loadExtensionRecords();
        extensionData.syncExtensionState();
        extensionData.validateExtensionData();
        extensionData.flushExtensionQueue();
        extensionData.clearExtensionBuffer();
        clientData.buildClientRequest();
        clientData.persistClientState();
        clientData.mergeClientRecords();
    }

    /**
     * Runs only from onCreate, third in order, right after bindChartDbConfig.
     */
    private void createLoginEditCache() {
        ProAdapterData adapterData = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        adapterData.init();
        clientData.init();
        adapterData.saveFileState();
        adapterData.loadProfileInfo();
        adapterData.loadExtensionConfig();
        adapterData.fetchDeviceRecords();
        adapterData.loadGuideRecords();
        adapterData.idleWaitE();
        clientData.collectClientMetrics();
        clientData.trimClientHistory();
        clientData.restoreClientState();
        clientData.syncClientCache();
    }

    /**
     * First in onCreate, also rerun on each action click with the checkbox checked and at the
     * start of every onResume; on a fresh start it therefore runs twice before the user can act.
     */
    private void createServerWebConfig() {
        VipDetailEntity detailEntity = new VipDetailEntity();
        GenClientData clientData = new GenClientData();
        detailEntity.init();
        clientData.init();
        detailEntity.prepareDetail();
        detailEntity.loadDetailConfig();
        detailEntity.refreshDetailCache();
        clientData.reloadClientProfile();
        clientData.prepareClientSession();
        clientData.mergeClientRecords();
        clientData.updateClientStatus();
    }

    /**
     * Last of the fourteen in onCreate, so it finishes before any view id is looked up.
     */
    private void fetchHtmlNotifyConfig() {
        ProGuideEntity guideEntity = new ProGuideEntity();
        GenClientData clientData = new GenClientData();
        guideEntity.init();
        clientData.init();
        guideEntity.runDeviceCheck();
        guideEntity.runPluginPath();
        guideEntity.runFileIdle();
        guideEntity.runFeedbackPath();
        guideEntity.idleOne();
        clientData.collectClientMetrics();
        clientData.applyClientSettings();
    }

    /**
     * Runs only from onCreate, seventh in order.
     */
    private void fetchToolsApiStatus() {
        ProFeedbackEntity feedbackEntity = new ProFeedbackEntity();
        GenClientData clientData = new GenClientData();
        feedbackEntity.init();
        clientData.init();
        feedbackEntity.syncProfileTwice();
        feedbackEntity.feedbackRoundTrip();
        feedbackEntity.textCycleStep();
        clientData.reloadClientProfile();
        clientData.persistClientState();
        clientData.validateClientData();
        clientData.collectClientMetrics();
    }

    /**
     * Uses VipDetailEntity as createServerWebConfig does, but builds its own instance, so the two
     * share nothing through the activity.
     */
    private void initWidgetApiEntity() {
        VipDetailEntity detailEntity = new VipDetailEntity();
        GenClientData clientData = new GenClientData();
        detailEntity.init();
        clientData.init();
        detailEntity.prepareDetail();
        detailEntity.syncDetailState();
        detailEntity.validateDetailData();
        clientData.checkClientToken();
        clientData.reloadClientProfile();
        clientData.buildClientRequest();
        clientData.updateClientStatus();
    }

    /**
     * Runs only from onCreate, fourth in order; its BaseClientData and GenClientData are both
     * dropped on return.
     */
    private void loadTokenFontEntity() {
        BaseClientData baseClientData = new BaseClientData();
        GenClientData clientData = new GenClientData();
        baseClientData.init();
        clientData.init();
        baseClientData.loadBaseTokens();
        baseClientData.refreshBaseFonts();
        baseClientData.syncBaseEntity();
        baseClientData.validateBaseEntries();
        baseClientData.flushBaseCache();
        clientData.notifyClientListeners();
        clientData.flushClientQueue();
        clientData.clearClientBuffer();
        clientData.resetClientCounters();
    }

    /**
     * Runs only from onCreate, eleventh in order.
     */
    private void processOrderStyleData() {
        CoreProfileData profileData = new CoreProfileData();
        GenClientData clientData = new GenClientData();
        profileData.init();
        clientData.init();
        profileData.idleProfileTwo();
        profileData.idleProfileThree();
        profileData.waitProfileOne();
        profileData.syncProfileGroup();
        profileData.syncProfileStyle();
        profileData.syncMessageProfile();
        clientData.applyClientSettings();
        clientData.persistClientState();
        clientData.validateClientData();
    }

    /**
     * Runs only from onCreate, ninth in order.
     */
    private void refreshJsonSystemStatus() {
        ProComponentData componentData = new ProComponentData();
        GenClientData clientData = new GenClientData();
        componentData.init();
        clientData.init();
        componentData.doubleLoginSyncCamera();
        componentData.imageVideoSync();
        componentData.syncDeviceExtension();
        componentData.loginAdapterRefresh();
        componentData.refreshPluginState();
        componentData.doubleCameraSync();
        clientData.restoreClientState();
        clientData.refreshClientState();
        clientData.releaseClientResources();
        clientData.updateClientStatus();
    }

    /**
     * Runs only from onCreate, tenth in order.
     */
    private void startMediaAdapterDetail() {
        CoreSensorEntity sensorEntity = new CoreSensorEntity();
        GenClientData clientData = new GenClientData();
        sensorEntity.init();
        clientData.init();
        sensorEntity.loadSensorList();
        sensorEntity.loadSensorProfile();
        sensorEntity.refreshSensorLogin();
        sensorEntity.waitSensorTick();
        sensorEntity.syncSensorCommon();
        sensorEntity.loadSensorMessage();
        clientData.syncClientCache();
        clientData.parseClientResponse();
        clientData.mergeClientRecords();
        clientData.collectClientMetrics();
    }

    /**
     * Runs only from onCreate, fifth in order.
     */
    private void syncHtmlSearchDetail() {
        VipTextEntity textEntity = new VipTextEntity();
        GenClientData clientData = new GenClientData();
        textEntity.init();
        clientData.init();
        textEntity.runCoreTextChecks();
        textEntity.runComponentChecks();
        textEntity.runCoreListChecks();
        textEntity.spinFiveTimes();
        clientData.updateClientStatus();
        clientData.syncClientCache();
        clientData.prepareClientSession();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires the call through to super.onCreate and fails at run time without
        // it.
        super.onCreate(savedInstanceState);

        // resolve the layout by name; only log if it is missing
        int layoutId = getResources().getIdentifier("mod_activity_font_model", "layout", getPackageName());
        // A result of 0 means no layout under that name; the screen then stays empty and every
        // view lookup below yields null, so the later view branches do nothing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModFontModelActivity", "Layout not found: mod_activity_font_model");
        }

        String scene = null;
        // With no "scene" extra the value stays null; it is logged and shown as "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ModFontModelActivity", "ModFontModelActivity created, scene=" + (scene != null ? scene : "default"));

        // The fourteen helpers run once each, in this order, on the UI thread before any widget is
        // wired, so their combined time adds to start-up.
        createServerWebConfig();
        bindChartDbConfig();
        createLoginEditCache();
        loadTokenFontEntity();
        syncHtmlSearchDetail();
        createGuideSqlList();
        fetchToolsApiStatus();
        initWidgetApiEntity();
        refreshJsonSystemStatus();
        startMediaAdapterDetail();
        processOrderStyleData();
        applyPlayerCoreList();
        attachUtilsCameraData();
        fetchHtmlNotifyConfig();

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

        // The view found under each name must be of the cast type, or onCreate throws a
        // ClassCastException.
        final TextView tv = (ID_tv_status != 0) ? (TextView) findViewById(ID_tv_status) : null;
        final View progress = (ID_progress != 0) ? findViewById(ID_progress) : null;
        final EditText et = (ID_et_input != 0) ? (EditText) findViewById(ID_et_input) : null;
        final CheckBox cb = (ID_cb_enable != 0) ? (CheckBox) findViewById(ID_cb_enable) : null;
        final Spinner sp = (ID_sp_type != 0) ? (Spinner) findViewById(ID_sp_type) : null;
        final RadioGroup rg = (ID_rg_mode != 0) ? (RadioGroup) findViewById(ID_rg_mode) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A single-slot array serves as a mutable counter that the anonymous listeners can change;
        // only the UI thread writes or reads it.
        final int[] clickSeq = new int[1];
        // Same preferences file and keys that onResume reads back.
        final SharedPreferences sp_prefs = getSharedPreferences("ModFontModelActivity", Context.MODE_PRIVATE);

        // onResume runs right after this and rewrites the status, so with nothing stored the user
        // sees "idle" rather than the scene.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (sp != null) {
            // Fixed choices; the first item, "alpha", is selected until the user changes it.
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
                            String in = (et != null) ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // Absent widgets give the fallbacks "" for input, false for enabled
                            // and "none" for type.
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // An unchecked group reports View.NO_ID (-1), which equals neither
                            // button id, so mode stays "none".
                            if (checked == ID_rb_a) mode = "A"; else if (checked == ID_rb_b) mode = "B";
                            // The checkbox only selects which helper reruns: checked runs
                            // createServerWebConfig, unchecked runs bindChartDbConfig.
                            if (enabled) {
                                createServerWebConfig();
                            } else {
                                bindChartDbConfig();
                            }
                            if (tv != null) tv.setText("Action: " + in + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // One apply stores all three keys and returns before the write reaches
                            // disk; the timestamp is epoch milliseconds, and onResume treats 0 as
                            // absent.
                            sp_prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Pre-increment gives the first click seq 1, the second seq 2, and so
                            // on; the value is captured for the later comparison.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The sleep lasts (int)(random*400)+200, that is 200 to 599
                                    // ms; if interrupted it stops early and the reset is posted
                                    // anyway.
                                    try { Thread.sleep((int)(Math.random()*400)+200); } catch (InterruptedException ignore) {}
                                    // Every click spawns a separate thread, so repeated clicks each
                                    // post a reset; only the latest click's one hides the progress.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If clicks 1 and 2 overlap, the post from click 1
                                            // finds clickSeq[0] equal to 2 and returns without
                                            // touching the views.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ModFontModelActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only failures inside this onClick on the UI thread land here; the
                            // spawned thread's work is outside this try.
                            Log.w("ModFontModelActivity", "Action failed: " + ex.getMessage());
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
                            // Does not write preferences, show progress or bump the counter, so an
                            // earlier click's pending reset can still replace "Retry" with the
                            // ready text.
                            bindChartDbConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModFontModelActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on each return to the foreground, first rerunning
        // createServerWebConfig. Because onCreate's locals are out of scope, the status view is
        // looked up again. A stored time of 0 (the default) shows "idle"; any other value shows
        // the last time, type and mode, replacing earlier text. Exceptions are logged and
        // swallowed.
        try { createServerWebConfig(); final SharedPreferences prefs = getSharedPreferences("ModFontModelActivity", Context.MODE_PRIVATE); long ts = prefs.getLong("last_action_ts", 0); String last_type = prefs.getString("last_type", ""); String last_mode = prefs.getString("last_mode", ""); int resId = getResources().getIdentifier("tv_status", "id", getPackageName()); TextView tv = (resId != 0) ? (TextView) findViewById(resId) : null; if (tv != null) { if (ts > 0) tv.setText("last=" + ts + " type=" + last_type + " mode=" + last_mode); else tv.setText("idle"); } } catch (Exception ignore) { Log.w("ModFontModelActivity", "onResume action failed: " + ignore.getMessage()); }
    }
}
