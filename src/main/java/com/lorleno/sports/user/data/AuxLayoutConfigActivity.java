/*
 * Sets up one screen whose layout and widget IDs are looked up by resource name at runtime, so
 * every view reference may be null and is checked before use. onCreate shows the launch "scene"
 * extra, runs ten private helper routines once, then wires an action button and a retry button.
 * The action button reads the input widgets, runs one of two helpers, saves the chosen type and
 * mode with a timestamp to private preferences, and starts a delayed background thread that hands
 * a reset back to the main thread. onResume runs one helper and shows those saved values in the
 * status text.
 */
package com.lorleno.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class AuxLayoutConfigActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout by that name exists; then no content view is set,
        // the view lookups below are expected to find nothing, and the null-guarded blocks skip
        // their wiring.
        int __layout = getResources().getIdentifier("aux_activity_layout_config", "layout", getPackageName());
        if (__layout != 0) {
            setContentView(__layout);
        } else {
            android.util.Log.e("AuxLayoutConfigActivity", "Layout not found: aux_activity_layout_config");
        }
        // Detect launch scene
        String __incomingScene = null;
        if (getIntent() != null) {
            // getStringExtra returns null when the intent has no "scene" extra; the next line
            // substitutes "default", so a plain launch logs and shows scene=default.
            __incomingScene = getIntent().getStringExtra("scene");
        }
        final String __scene = (__incomingScene != null) ? __incomingScene : "default";
        android.util.Log.d("AuxLayoutConfigActivity", "AuxLayoutConfigActivity created, scene=" + __scene);
        // These ten helpers run synchronously on the main thread before any view is wired, and
        // they are not inside a try, so an exception from any of them propagates out of onCreate.
        startAdapterOrderDetail();
        fetchBaseGroupInfo();
        prepareLogVideoDetail();
        refreshSessionTextDetail();
        loadEntityNetworkCache();
        renderJsonComponentList();
        initImageInfoList();
        bindDataImageEntity();
        processGridAboutDetail();
        bindCameraWidgetInfo();

        // Resolve IDs from expected layout for this activity
        final int ID_BTN_ACTION = getResources().getIdentifier("btn_action", "id", getPackageName());
        // A zero ID means the name is not defined in this package's resources; each lookup below
        // tests for zero first and yields null instead of calling findViewById.
        final int ID_TV_STATUS = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int ID_PROGRESS = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int ID_ET_INPUT = getResources().getIdentifier("et_input", "id", getPackageName());
        final int ID_CB_ENABLE = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int ID_RETRY = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int ID_SP_TYPE = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int ID_RG_MODE = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int ID_RB_A = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int ID_RB_B = getResources().getIdentifier("rb_b", "id", getPackageName());

        android.widget.TextView __tv = ID_TV_STATUS != 0 ? (android.widget.TextView) findViewById(ID_TV_STATUS) : null;
        android.view.View __progress = ID_PROGRESS != 0 ? findViewById(ID_PROGRESS) : null;
        android.widget.EditText __et = ID_ET_INPUT != 0 ? (android.widget.EditText) findViewById(ID_ET_INPUT) : null;
        final android.widget.CheckBox __cb = ID_CB_ENABLE != 0 ? (android.widget.CheckBox) findViewById(ID_CB_ENABLE) : null;
        final android.widget.Spinner __spType = ID_SP_TYPE != 0 ? (android.widget.Spinner) findViewById(ID_SP_TYPE) : null;
        final android.widget.RadioGroup __rgMode = ID_RG_MODE != 0 ? (android.widget.RadioGroup) findViewById(ID_RG_MODE) : null;
        // Bound to the main looper so the delayed reset, which is timed on a worker thread,
        // touches the views only on the UI thread.
        final android.os.Handler __mh = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter that a captured local
        // could not; it is incremented in onClick and compared in the posted Runnable, both on the
        // main thread.
        final int[] clickSeq = new int[1];
        // Same file name and keys that onResume reads back; MODE_PRIVATE limits the file to this
        // app.
        final android.content.SharedPreferences __sp = getSharedPreferences("AuxLayoutConfigActivity", MODE_PRIVATE);
        // The scene text is short-lived: onResume runs right after onCreate and replaces it with
        // "idle" or the last saved action whenever tv_status exists.
        if (__tv != null) __tv.setText(__scene);

        // Populate spinner default if present
        if (__spType != null) {
            // Three fixed entries; a spinner with a non-empty adapter selects position 0, so
            // "alpha" is the default and getSelectedItem is non-null.
            android.widget.ArrayAdapter<String> __ad = new android.widget.ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            __ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            __spType.setAdapter(__ad);
        }

        if (ID_BTN_ACTION != 0) {
            View __b = findViewById(ID_BTN_ACTION);
            if (__b != null) {
                __b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "", false and "none", so the action
                            // still runs and the saved values record "none".
                            String __val = __et != null ? __et.getText().toString() : "";
                            boolean __enabled = __cb != null && __cb.isChecked();
                            String __type = (__spType != null && __spType.getSelectedItem() != null) ? __spType.getSelectedItem().toString() : "none";
                            int __modeId = __rgMode != null ? __rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String __mode = "none";
                            // If rb_a or rb_b is undefined its ID is 0, which never equals a
                            // checked ID or View.NO_ID (-1), so mode stays "none"; with rb_b
                            // checked, mode becomes "B".
                            if (__modeId == ID_RB_A) __mode = "A"; else if (__modeId == ID_RB_B) __mode = "B";

                            // The checkbox picks the helper: checked runs startAdapterOrderDetail,
                            // unchecked or absent runs fetchBaseGroupInfo.
                            if (__enabled) {
                                startAdapterOrderDetail();
                            } else {
                                fetchBaseGroupInfo();
                            }
                            if (__tv != null) __tv.setText("Action: " + __val + " enable=" + __enabled + " type=" + __type + " mode=" + __mode);
                            // The progress view is shown here and hidden only by the posted
                            // Runnable belonging to the most recent click.
                            if (__progress != null) __progress.setVisibility(android.view.View.VISIBLE);

                            // Save last values and timestamp
                            __sp.edit()
                                .putString("last_type", __type)
                                .putString("last_mode", __mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Each click takes a new number. Two quick clicks get seq 1 and 2;
                            // when click 1's Runnable arrives clickSeq[0] is 2, so it returns
                            // early and the text and progress stay until click 2's Runnable resets
                            // them.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0,1), so the cast term is 0 to 399 and
                                    // the delay is 200 to 599 ms; an interrupt only cuts the sleep
                                    // short and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    __mh.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops resets from earlier clicks so a slow older
                                            // thread cannot hide progress that a newer click just
                                            // showed.
                                            if (seq != clickSeq[0]) return;
                                            if (__tv != null) __tv.setText("AuxLayoutConfigActivity ready");
                                            if (__progress != null) __progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only the synchronous part of the click; the worker thread and
                            // the posted Runnable run later, outside this try.
                            android.util.Log.w("AuxLayoutConfigActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs fetchBaseGroupInfo and sets "Retry" but leaves clickSeq and the progress view
        // alone, so a pending action reset can still overwrite "Retry" with
        // "AuxLayoutConfigActivity ready".
        if (ID_RETRY != 0) {
            View __b2 = findViewById(ID_RETRY);
            if (__b2 != null) {
                __b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchBaseGroupInfo();
                            if (__tv != null) __tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("AuxLayoutConfigActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the screen; startAdapterOrderDetail runs each
        // time, and any failure here is logged rather than thrown.
        try {
            startAdapterOrderDetail();
            android.content.SharedPreferences sp = getSharedPreferences("AuxLayoutConfigActivity", MODE_PRIVATE);
            // A 0 default means no action has been saved yet and the status shows "idle"; after a
            // save it reads like "last=<millis> type=beta mode=A".
            long __ts = sp.getLong("last_action_ts", 0);
            String __type = sp.getString("last_type", "");
            String __mode = sp.getString("last_mode", "");
            // Resolved again because onCreate kept its IDs and views in locals, not fields.
            int ID_TV_STATUS = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView __tv2 = ID_TV_STATUS != 0 ? (android.widget.TextView) findViewById(ID_TV_STATUS) : null;
            if (__tv2 != null) __tv2.setText(__ts > 0 ? ("last=" + __ts + " type=" + __type + " mode=" + __mode) : "idle");
        } catch (Exception e) {
            android.util.Log.w("AuxLayoutConfigActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper follows one pattern: it builds a new instance of its own data class plus a new
     * XmListEntity, calls init on both first, then a fixed sequence of calls; nothing is stored on
     * the activity, so separate calls share none of these objects.
     */
    private void startAdapterOrderDetail() {
        GenTeamData __teamData = new GenTeamData();
        XmListEntity __listEntity = new XmListEntity();
        { __teamData.init(); __listEntity.init(); }
        __teamData.loadTeamRoster(); __teamData.buildTeamIndex(); __teamData.sortTeams(); __teamData.cacheTeams(); __teamData.flushTeams(); __listEntity.resetManager(); __listEntity.pollAbout(); __listEntity.applyConfig();
    }
    /**
     * Called from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button, each time with newly constructed objects.
     */
    private void fetchBaseGroupInfo() {
        ProEntityEntity __proEntity = new ProEntityEntity();
        XmListEntity __listEntity = new XmListEntity();
        { __proEntity.init(); __listEntity.init(); }
        __proEntity.idleStep(); __proEntity.syncBaseGroup(); __proEntity.resetAndSync(); __proEntity.pollStatus(); __proEntity.notifyTwice(); __proEntity.loadRecords(); __listEntity.resetManager(); __listEntity.relayAux(); __listEntity.filterMod();
    }
    /**
     * Uses the same GenEntityData type as bindDataImageEntity but a separate instance and a
     * different call sequence.
     */
    private void prepareLogVideoDetail() {
        GenEntityData __entityData = new GenEntityData();
        XmListEntity __listEntity = new XmListEntity();
        { __entityData.init(); __listEntity.init(); }
        __entityData.spinThreeTimes(); __entityData.runOrderStep(); __entityData.runNotifyTwice(); __listEntity.sensorPass(); __listEntity.filterMod(); __listEntity.loadConfig();
    }
    private void refreshSessionTextDetail() {
        ProApiEntity __apiEntity = new ProApiEntity();
        XmListEntity __listEntity = new XmListEntity();
        { __apiEntity.init(); __listEntity.init(); }
        __apiEntity.loadGenEntities(); __apiEntity.resetGenSearch(); __apiEntity.flushModNotify(); __apiEntity.warmUpCache(); __apiEntity.processBaseOrders(); __apiEntity.idleSpin(); __listEntity.prepareList(); __listEntity.loadConfig(); __listEntity.searchBase(); __listEntity.groupSync();
    }
    private void loadEntityNetworkCache() {
        ExtMediaEntity __mediaEntity = new ExtMediaEntity();
        XmListEntity __listEntity = new XmListEntity();
        { __mediaEntity.init(); __listEntity.init(); }
        __mediaEntity.refreshDevices(); __mediaEntity.compactLocations(); __mediaEntity.dispatchSensors(); __mediaEntity.primeSensors(); __mediaEntity.warmUpProfile(); __mediaEntity.finishSync(); __listEntity.apiDispatch(); __listEntity.searchBase();
    }
    private void renderJsonComponentList() {
        GenDeviceData __deviceData = new GenDeviceData();
        XmListEntity __listEntity = new XmListEntity();
        { __deviceData.init(); __listEntity.init(); }
        __deviceData.scanDevices(); __deviceData.pairDevices(); __deviceData.reportDevices(); __listEntity.warmUp(); __listEntity.idleTick();
    }
    private void initImageInfoList() {
        XmAboutData __aboutData = new XmAboutData();
        XmListEntity __listEntity = new XmListEntity();
        { __aboutData.init(); __listEntity.init(); }
        __aboutData.cameraSettingChain(); __aboutData.coreReportChain(); __aboutData.idleLoopB(); __listEntity.warmUp(); __listEntity.flushComponents();
    }
    private void bindDataImageEntity() {
        GenEntityData __entityData = new GenEntityData();
        XmListEntity __listEntity = new XmListEntity();
        { __entityData.init(); __listEntity.init(); }
        __entityData.spinFourTimes(); __entityData.runSensor(); __entityData.runCameraStep(); __entityData.runApiTwice(); __entityData.runSearchTwice(); __listEntity.entityPass(); __listEntity.relayComponent(); __listEntity.moduleSync();
    }
    private void processGridAboutDetail() {
        CoreGroupData __groupData = new CoreGroupData();
        XmListEntity __listEntity = new XmListEntity();
        { __groupData.init(); __listEntity.init(); }
        __groupData.runVipJsonAltCycle(); __groupData.runJsonSecondCycle(); __groupData.runStatusCycle(); __listEntity.idleTick(); __listEntity.relayAux(); __listEntity.sensorPass();
    }
    /**
     * Last of the ten helpers onCreate runs before the view wiring; it follows the same
     * init-then-sequence pattern.
     */
    private void bindCameraWidgetInfo() {
        ModNotifyEntity __notifyEntity = new ModNotifyEntity();
        XmListEntity __listEntity = new XmListEntity();
        { __notifyEntity.init(); __listEntity.init(); }
        __notifyEntity.runReportPass(); __notifyEntity.runModelRoundPass(); __notifyEntity.runColorPass(); __listEntity.refreshLocations(); __listEntity.netSync(); __listEntity.sensorScan(); __listEntity.deviceRelay();
    }
}
