/*
 * Sets up a screen whose layout and widgets are all looked up by resource name at runtime, so any
 * missing piece is skipped rather than causing a crash. After the layout step, onCreate runs a
 * fixed series of setup helpers, then wires an optional action button and an optional retry
 * button. Each helper builds its own short-lived data objects, always including a new
 * VipLayoutData, and calls their steps in a set order; no activity fields hold state. The action
 * button stores the last type, mode and time in a private preferences file, which onResume reads
 * back into the status text.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class ModChartContactActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Try to set content view, but don't crash if layout is missing
        int layoutId = getResources().getIdentifier("mod_activity_chart_contact", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; then no content view is set, and
        // the view lookups below can find nothing, which is why every view is null-checked before
        // use.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Log error but continue
            Log.e("ModChartContactActivity", "Layout not found: mod_activity_chart_contact");
        }

        // Also handle null Intent gracefully
        String scene = null;
        // Without an intent, scene stays null and appears as "default" in both the log line and
        // the status text.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("ModChartContactActivity", "ModChartContactActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs the sixteen setup helpers on the UI thread, in this order, before any listener is
        // attached; none of them returns a value or keeps an object afterwards.
        updateToolsDeviceDetail();
        initManagerViewConfig();
        updatePrivacyChatList();
        processWidgetBrowserConfig();
        attachLocationDetailList();
        refreshDataEntityDetail();
        bindModelServerDetail();
        loadFileAppEntity();
        attachViewWidgetStatus();
        bindWidgetScoreDetail();
        renderApiUserList();
        prepareModuleDataEntity();
        buildModuleSessionStatus();
        createBrowserLoginDetail();
        processTextEntityStatus();
        processGroupImageConfig();

        // Interactivity: simple status and action button logic using resources (if present)
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());

        // Each id is 0 when the layout declares no view of that name; a 0 id is treated as "widget
        // absent" throughout.
        int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSp = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never turned into views; the click handler compares them with the
        // checked radio button id to pick mode "A" or "B".
        int idRa = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRb = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its id exists, otherwise it is null; the casts assume each
        // named id belongs to a widget of the matching type.
        final TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final android.view.View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final android.widget.EditText etInput = idEt != 0 ? (android.widget.EditText) findViewById(idEt) : null;
        final android.widget.CheckBox cbEnable = idCb != 0 ? (android.widget.CheckBox) findViewById(idCb) : null;
        final android.widget.Spinner spType = idSp != 0 ? (android.widget.Spinner) findViewById(idSp) : null;
        final android.widget.RadioGroup rgMode = idRg != 0 ? (android.widget.RadioGroup) findViewById(idRg) : null;

        // A Handler on the main looper lets the background thread started by a click hand its UI
        // update back to the main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listeners, which can only capture final locals,
        // increment and read a shared click counter.
        final int[] clickSeq = new int[1];
        // The file name must match the one read in onResume, or the last action written here would
        // never be shown there.
        final SharedPreferences prefs = getSharedPreferences("ModChartContactActivity", Context.MODE_PRIVATE);

        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        // Initialize spinner adapter if spinner exists
        if (spType != null) {
            // The spinner offers alpha, beta and gamma; the selected string later becomes the
            // saved "type" value.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idAction != 0) {
            android.view.View btnAction = findViewById(idAction);
            if (btnAction != null) {
                final android.widget.EditText et = etInput;
                final android.widget.CheckBox cb = cbEnable;
                final android.widget.Spinner sp = spType;
                final android.widget.RadioGroup rg = rgMode;
                final TextView tv = tvStatus;
                final android.view.View pb = progress;
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            // Absent widgets fall back to defaults: input "", enabled false, type
                            // "none", mode "none". For example, with rb_b checked and the spinner
                            // on "beta", the text ends with "type=beta mode=B".
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            final String mode = checkedId == idRa ? "A" : (checkedId == idRb ? "B" : "none");

                            boolean flag = enabled;
                            // The checkbox chooses which setup helper reruns: checked reruns
                            // updateToolsDeviceDetail, unchecked reruns initManagerViewConfig.
                            if (flag) updateToolsDeviceDetail(); else initManagerViewConfig();

                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(android.view.View.VISIBLE);

                            // apply() commits the edit in memory at once and writes it to disk in
                            // the background; the millisecond timestamp is the value onResume
                            // tests against 0.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // simulate background work with a random delay
                            final int seq = ++clickSeq[0];
                            // seq holds this click's number, taken from the counter just before
                            // the thread starts, so it can later be compared with the newest
                            // count.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The delay is 200 plus a value in [0, 400), cast to int, so
                                    // 200 to 599 ms; if the sleep is interrupted, the update is
                                    // still posted.
                                    try { Thread.sleep((int)(200 + Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Each click starts its own thread. With quick repeated clicks
                                    // only the latest one resets the text and hides progress.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // The increment happens in the click handler and this
                                            // check runs in a posted task, so both touch the
                                            // counter on the main thread.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ModChartContactActivity ready");
                                            if (pb != null) pb.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // A failure while reading widgets or saving preferences ends the click
                            // here, and the delayed reset thread is not started.
                            Log.w("ModChartContactActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // wire retry button if present
        if (idRetry != 0) {
            android.view.View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                final TextView tv = tvStatus;
                // Retry reruns only initManagerViewConfig; if it throws, the status text keeps its
                // previous value.
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            initManagerViewConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModChartContactActivity", "Retry failed: " + e.getMessage());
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
            // lightweight resume behavior: refresh tools detail and update status from prefs
            updateToolsDeviceDetail();
            // The preferences and status view are fetched again because onCreate keeps nothing in
            // fields.
            SharedPreferences prefs = getSharedPreferences("ModChartContactActivity", Context.MODE_PRIVATE);
            // 0 is the default when no action has ever been saved, and it selects the "idle" text
            // below.
            long last = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            // onResume also runs right after onCreate, so this text replaces the scene shown
            // there. After a click with type beta and mode A, it reads "last=<millis> type=beta
            // mode=A".
            if (tv != null) tv.setText(last > 0 ? "last=" + last + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) {
            Log.w("ModChartContactActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /** Update tools and device list */
    private void updateToolsDeviceDetail() {
        AppTeamData teamData = new AppTeamData();
        VipLayoutData layoutData = new VipLayoutData();
        // Both objects are initialised before any step runs; all team steps then finish before the
        // layout steps begin.
        teamData.init();
        layoutData.init();
        teamData.loadTeamTools();
        teamData.loadTeamDevices();
        teamData.syncTeamDetail();
        teamData.updateTeamStatus();
        layoutData.updateLayoutTools();
        layoutData.syncLayoutState();
        layoutData.updateLayoutDevice();
        layoutData.finishLayoutUpdate();
    }

    /** Initialize manager view config */
    private void initManagerViewConfig() {
        AuxGraphData graphData = new AuxGraphData();
        VipLayoutData layoutData = new VipLayoutData();
        graphData.init();
        layoutData.init();
        // Graph steps run from nodes to edges to layout to bounds before config and render; the
        // layout manager steps follow after that.
        graphData.initGraphNodes();
        graphData.buildGraphEdges();
        graphData.layoutGraph();
        graphData.computeGraphBounds();
        graphData.applyGraphConfig();
        graphData.renderGraph();
        layoutData.initLayoutManager();
        layoutData.syncLayoutState();
        layoutData.applyLayoutConfig();
    }

    /** Update privacy and chat list UI */
    private void updatePrivacyChatList() {
        ProLayoutData proLayout = new ProLayoutData();
        VipLayoutData layoutData = new VipLayoutData();
        proLayout.init();
        layoutData.init();
        // Privacy settings are loaded and applied before the chat list is loaded, bound and
        // refreshed.
        proLayout.loadPrivacySettings();
        proLayout.applyPrivacyLayout();
        proLayout.loadChatList();
        proLayout.bindChatLayout();
        proLayout.refreshChatList();
        layoutData.updateLayoutPrivacy();
        layoutData.refreshLayoutItems();
        layoutData.updateLayoutChat();
    }

    /** Process widget and browser config */
    private void processWidgetBrowserConfig() {
        GenDetailData detailData = new GenDetailData();
        VipLayoutData layoutData = new VipLayoutData();
        detailData.init();
        layoutData.init();
        // The widget and browser steps come before the config is parsed and applied; the layout
        // redraw sequence then follows.
        detailData.loadDetailWidget();
        detailData.openDetailBrowser();
        detailData.parseDetailConfig();
        detailData.applyDetailConfig();
        layoutData.invalidateLayout();
        layoutData.updateLayoutStatus();
        layoutData.measureLayout();
        layoutData.drawLayout();
    }

    /** Bind location and detail data */
    private void attachLocationDetailList() {
        BaseAboutEntity aboutEntity = new BaseAboutEntity();
        VipLayoutData layoutData = new VipLayoutData();
        aboutEntity.init();
        layoutData.init();
        aboutEntity.loadAboutInfo();
        aboutEntity.attachAboutLocation();
        aboutEntity.parseAboutDetail();
        aboutEntity.buildAboutList();
        aboutEntity.formatAboutText();
        aboutEntity.finishAboutSetup();
        layoutData.applyLayoutDefaults();
        layoutData.attachLayoutLocation();
        layoutData.refreshLayoutList();
    }

    /** Refresh data entities */
    private void refreshDataEntityDetail() {
        AppGridData gridData = new AppGridData();
        VipLayoutData layoutData = new VipLayoutData();
        gridData.init();
        layoutData.init();
        // Grid data is loaded and turned into cells before entities and details are refreshed.
        gridData.loadGridData();
        gridData.buildGridCells();
        gridData.refreshGridEntities();
        gridData.updateGridDetail();
        layoutData.loadLayoutEntries();
        layoutData.resetThemeData();
        layoutData.updateLayoutText();
    }

    /** Bind model and server detail */
    private void bindModelServerDetail() {
        VipNotifyEntity notifyEntity = new VipNotifyEntity();
        VipLayoutData layoutData = new VipLayoutData();
        notifyEntity.init();
        layoutData.init();
        // The notification is prepared and bound to its model before it is sent.
        notifyEntity.prepareNotification();
        notifyEntity.bindNotifyModel();
        notifyEntity.sendNotifyDetail();
        layoutData.bindLayoutModel();
        layoutData.loadLayoutEntries();
        layoutData.bindLayoutServer();
        layoutData.updateStatusData();
    }

    /** Load files and app entities */
    private void loadFileAppEntity() {
        ProTextData textData = new ProTextData();
        VipLayoutData layoutData = new VipLayoutData();
        textData.init();
        layoutData.init();
        // The text file is loaded and parsed before its content is bound to an entity.
        textData.loadTextFile();
        textData.parseTextContent();
        textData.bindTextEntity();
        layoutData.loadLayoutFiles();
        layoutData.bindLayoutApp();
        layoutData.finishLayoutLoad();
    }

    /** Attach view widget status */
    private void attachViewWidgetStatus() {
        BasePluginData pluginData = new BasePluginData();
        VipLayoutData layoutData = new VipLayoutData();
        pluginData.init();
        layoutData.init();
        pluginData.loadPlugins();
        pluginData.attachPluginView();
        pluginData.refreshPluginWidget();
        pluginData.reportPluginStatus();
        layoutData.attachLayoutWidget();
        layoutData.syncLayoutState();
        layoutData.clearLayoutCache();
    }

    /** Bind widget and score detail */
    private void bindWidgetScoreDetail() {
        VipListData listData = new VipListData();
        VipLayoutData layoutData = new VipLayoutData();
        listData.init();
        layoutData.init();
        // List items are filtered and sorted before they are bound to the widget and scored.
        listData.loadListItems();
        listData.filterListItems();
        listData.sortListItems();
        listData.bindListWidget();
        listData.updateListScore();
        layoutData.syncLayoutState();
        layoutData.resetThemeData();
        layoutData.refreshLayoutItems();
        layoutData.validateLayoutData();
    }

    /** Render API and user list */
    private void renderApiUserList() {
        VipAppData appData = new VipAppData();
        VipLayoutData layoutData = new VipLayoutData();
        appData.init();
        layoutData.init();
        // The app config and API endpoints are fetched before users are loaded and rendered.
        appData.fetchAppConfig();
        appData.loadApiEndpoints();
        appData.loadAppUsers();
        appData.renderAppUserList();
        appData.finishAppRender();
        layoutData.updateStatusData();
        layoutData.renderLayoutApi();
        layoutData.applyLayoutDefaults();
        layoutData.renderLayoutUsers();
    }

    /** Prepare module data entity */
    private void prepareModuleDataEntity() {
        XmJsonEntity jsonEntity = new XmJsonEntity();
        VipLayoutData layoutData = new VipLayoutData();
        jsonEntity.init();
        layoutData.init();
        // JSON is parsed, read, mapped and only then validated.
        jsonEntity.parseJsonModule();
        jsonEntity.readJsonFields();
        jsonEntity.mapJsonEntity();
        jsonEntity.validateJson();
        layoutData.prepareLayoutModule();
        layoutData.validateLayoutData();
        layoutData.updateStatusData();
        layoutData.commitLayoutData();
    }

    /** Build module session status */
    private void buildModuleSessionStatus() {
        ModProfileEntity profileEntity = new ModProfileEntity();
        VipLayoutData layoutData = new VipLayoutData();
        profileEntity.init();
        layoutData.init();
        // The profile session is built and validated before its status is updated and saved.
        profileEntity.loadProfileModule();
        profileEntity.detailDataUpdate();
        profileEntity.buildProfileSession();
        profileEntity.validateProfileSession();
        profileEntity.updateProfileStatus();
        profileEntity.saveProfileState();
        layoutData.updateStatusData();
        layoutData.clearLayoutCache();
    }

    /** Create browser login detail */
    private void createBrowserLoginDetail() {
        // Unlike the other helpers, this one creates the layout object first and runs every layout
        // step before any location step.
        VipLayoutData layoutData = new VipLayoutData();
        GenLocationData locationData = new GenLocationData();
        layoutData.init();
        locationData.init();
        layoutData.createLayoutSession();
        layoutData.prepareLayoutBrowser();
        layoutData.bindLayoutLogin();
        layoutData.invalidateLayout();
        layoutData.measureLayout();
        layoutData.drawLayout();
        locationData.requestLocation();
        locationData.resolveLocationAddress();
        locationData.cacheLocation();
        locationData.stopLocationUpdates();
    }

    /** Process text entity status */
    private void processTextEntityStatus() {
        BaseEditData editData = new BaseEditData();
        VipLayoutData layoutData = new VipLayoutData();
        editData.init();
        layoutData.init();
        // Edit text is prepared and validated before format, change tracking and status commit.
        editData.prepareEditText();
        editData.validateEditInput();
        editData.applyEditFormat();
        editData.trackEditChanges();
        editData.commitEditStatus();
        layoutData.updateLayoutText();
        layoutData.updateLayoutStatus();
    }

    /** Handle group and image config */
    private void processGroupImageConfig() {
        ModScoreEntity scoreEntity = new ModScoreEntity();
        VipLayoutData layoutData = new VipLayoutData();
        scoreEntity.init();
        layoutData.init();
        // Scores are calculated and ranked before the score image and config are applied.
        scoreEntity.loadScoreGroup();
        scoreEntity.calculateScore();
        scoreEntity.rankScores();
        scoreEntity.loadScoreImage();
        scoreEntity.applyScoreConfig();
        layoutData.updateStatusData();
        layoutData.clearLayoutCache();
        layoutData.invalidateLayout();
    }

}
