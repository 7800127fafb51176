/*
 * Builds a screen from a layout and views looked up by resource name. During creation it runs
 * sixteen private helper routines once each in a fixed order, then wires an action button and a
 * retry button. Each helper creates two fresh objects held only in locals and calls init on both
 * before its other calls. The action click reads the input widgets, reruns one of two helpers, and
 * saves type, mode and a timestamp to private preferences. It also shows progress that a delayed
 * worker thread clears through a main-thread handler, and onResume reruns one helper and shows the
 * saved values.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AppSortGuideActivity extends Activity {
    /**
     * Third of the sixteen helpers in onCreate and called nowhere else; after both init calls it
     * runs five GenManagerData calls, then two VipLayoutData calls.
     */
    private void applyBaseFileInfo() {
        GenManagerData genManagerData = new GenManagerData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        genManagerData.init();
        vipLayoutData.init();
        genManagerData.runStageThree();
        genManagerData.idleTwo();
        genManagerData.runStageTwo();
        genManagerData.runStageZero();
        genManagerData.warmUpTwo();
        vipLayoutData.prepareSession();
        vipLayoutData.loadServerData();
    }

    /**
     * Eleventh helper in onCreate and called only there; all the ProAboutEntity calls finish
     * before the three VipLayoutData calls begin.
     */
    private void applySessionBaseInfo() {
        ProAboutEntity proAboutEntity = new ProAboutEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        proAboutEntity.init();
        vipLayoutData.init();
        proAboutEntity.pumpLayoutChain();
        proAboutEntity.clientPass();
        proAboutEntity.idleTickG();
        proAboutEntity.sqlPass();
        vipLayoutData.idleProfile();
        vipLayoutData.loadHtmlView();
        vipLayoutData.stopPluginData();
    }

    /**
     * Ninth helper in onCreate, where cycleProfiles runs nine times in all. It runs once directly
     * and four times under gridRefresh, whose two syncDetailCycle calls each reach repeatApiSync
     * and its two cycleProfiles calls. It runs twice more under syncDetailCycle and twice under
     * syncLocationState.
     */
    private void applyTeamTermsCache() {
        AppTeamData appTeamData = new AppTeamData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        appTeamData.init();
        vipLayoutData.init();
        appTeamData.cycleProfiles();
        appTeamData.gridRefresh();
        appTeamData.syncDetailCycle();
        appTeamData.syncLocationState();
        appTeamData.idleTick();
        vipLayoutData.flushSessionData();
        vipLayoutData.flushCacheState();
    }

    /**
     * Fifth helper in onCreate, called only there; runAboutPassTwice and runLayoutPassTwice are
     * the last AuxGraphData calls before the four VipLayoutData calls.
     */
    private void attachDataGroupConfig() {
        AuxGraphData auxGraphData = new AuxGraphData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        auxGraphData.init();
        vipLayoutData.init();
        auxGraphData.runPluginChain();
        auxGraphData.pauseFour();
        auxGraphData.runCacheChain();
        auxGraphData.runCommonChain();
        auxGraphData.runAboutPassTwice();
        auxGraphData.runLayoutPassTwice();
        vipLayoutData.loadServerData();
        vipLayoutData.applyResultData();
        vipLayoutData.syncProfileLayout();
        vipLayoutData.syncLayoutData();
    }

    /**
     * Eighth helper in onCreate, called only there; the four BaseEditData calls run before any
     * VipLayoutData call.
     */
    private void attachXmlTeamCache() {
        BaseEditData baseEditData = new BaseEditData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        baseEditData.init();
        vipLayoutData.init();
        baseEditData.runEditStep();
        baseEditData.applyEditData();
        baseEditData.syncEditState();
        baseEditData.refreshEditData();
        vipLayoutData.refreshLayoutData();
        vipLayoutData.resetLayoutCache();
        vipLayoutData.resetStyleState();
    }

    /**
     * Fifteenth helper in onCreate, called only there; it builds its own BaseCameraEntity,
     * separate from the one processAboutBrowserList creates, so the two share no instance.
     */
    private void buildOrderAboutDetail() {
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        baseCameraEntity.init();
        vipLayoutData.init();
        baseCameraEntity.runChatCamera();
        baseCameraEntity.idleThreeC();
        baseCameraEntity.runComponentCamera();
        baseCameraEntity.idleThreeB();
        baseCameraEntity.idleFourB();
        baseCameraEntity.runDetailPair();
        vipLayoutData.noopLayout();
        vipLayoutData.resetThemeData();
        vipLayoutData.syncProfileState();
        vipLayoutData.flushSessionData();
    }

    /**
     * Thirteenth helper in onCreate, called only there; five CoreResultEntity calls precede four
     * VipLayoutData calls.
     */
    private void createHomeSensorData() {
        CoreResultEntity coreResultEntity = new CoreResultEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        coreResultEntity.init();
        vipLayoutData.init();
        coreResultEntity.flushCache();
        coreResultEntity.refreshCatalogView();
        coreResultEntity.retryDbSync();
        coreResultEntity.noopPoll();
        coreResultEntity.loadDashboard();
        vipLayoutData.warmUpCache();
        vipLayoutData.styleRefresh();
        vipLayoutData.prepareSession();
        vipLayoutData.updateGridLayout();
    }

    /**
     * Fourth helper in onCreate, called only there.
     */
    private void createLocationGuideInfo() {
        AuxDetailData auxDetailData = new AuxDetailData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        auxDetailData.init();
        vipLayoutData.init();
        auxDetailData.runXmPass();
        auxDetailData.runDbPassTwice();
        auxDetailData.runNotifyAltPass();
        auxDetailData.runLocationPass();
        vipLayoutData.updateStatusData();
        vipLayoutData.syncProfileLayout();
        vipLayoutData.styleComponentUpdate();
    }

    /**
     * Fourteenth helper in onCreate, called only there.
     */
    private void createWidgetServerData() {
        ExtToolsEntity extToolsEntity = new ExtToolsEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        extToolsEntity.init();
        vipLayoutData.init();
        extToolsEntity.runGenApiSync();
        extToolsEntity.runScoreSync();
        extToolsEntity.runDbMaintenance();
        extToolsEntity.runPluginEntity();
        vipLayoutData.resetXmBase();
        vipLayoutData.updateLayoutState();
        vipLayoutData.refreshCacheEntity();
    }

    /**
     * Twelfth helper in onCreate. processLoginSensorConfig also drives a ModComponentEntity
     * through runThemeSequence then runStyleSequence, but each method builds its own instance.
     */
    private void prepareHelperImageInfo() {
        ModComponentEntity modComponentEntity = new ModComponentEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        modComponentEntity.init();
        vipLayoutData.init();
        modComponentEntity.pauseExtra();
        modComponentEntity.runSessionEndSequence();
        modComponentEntity.runThemeSequence();
        modComponentEntity.runLayoutLocationSequence();
        modComponentEntity.runStyleSequence();
        modComponentEntity.pauseMedium();
        vipLayoutData.stopPluginData();
        vipLayoutData.updateGridLayout();
        vipLayoutData.loadHtmlView();
    }

    /**
     * Besides running second in onCreate, this runs on every retry click and on action clicks
     * while the checkbox is unchecked, always on the main thread.
     */
    private void prepareTextViewDetail() {
        GenLocationData genLocationData = new GenLocationData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        genLocationData.init();
        vipLayoutData.init();
        genLocationData.pauseBriefly();
        genLocationData.runModEditTwice();
        genLocationData.runStatusTwice();
        genLocationData.runDetailTwice();
        genLocationData.runMediaOnce();
        genLocationData.idleOneAgain();
        vipLayoutData.noopLayout();
        vipLayoutData.styleComponentUpdate();
        vipLayoutData.reloadProfileAbout();
    }

    /**
     * Sixth helper in onCreate, called only there.
     */
    private void processAboutBrowserList() {
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        baseCameraEntity.init();
        vipLayoutData.init();
        baseCameraEntity.idleThreeD();
        baseCameraEntity.runWidgetPair();
        baseCameraEntity.runLocationCamera();
        baseCameraEntity.runSplashCameraSingle();
        baseCameraEntity.idleThreeB();
        baseCameraEntity.runChatSplash();
        vipLayoutData.prepareSession();
        vipLayoutData.warmUpCache();
        vipLayoutData.syncProfileState();
    }

    /**
     * Runs last of the sixteen in onCreate and nowhere else.
     */
    private void processLoginSensorConfig() {
        ModComponentEntity modComponentEntity = new ModComponentEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        modComponentEntity.init();
        vipLayoutData.init();
        modComponentEntity.runCacheSequence();
        modComponentEntity.runBootSequence();
        modComponentEntity.runThemeSequence();
        modComponentEntity.runStyleSequence();
        vipLayoutData.refreshCacheEntity();
        vipLayoutData.loadServerData();
    }

    /**
     * Runs first in onCreate, again in every onResume, and on action clicks with the checkbox
     * checked, so a fresh launch runs it at least twice before any input.
     */
    private void setupChatJsonStatus() {
        AuxListEntity auxListEntity = new AuxListEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        auxListEntity.init();
        vipLayoutData.init();
        auxListEntity.pauseOne();
        auxListEntity.runListPass();
        auxListEntity.runGridPassTwice();
        vipLayoutData.prepareAboutData();
        vipLayoutData.syncLayoutData();
    }

    /**
     * Tenth helper in onCreate, called only there; five ProServerData load calls run before the
     * VipLayoutData calls.
     */
    private void startCommonGridCache() {
        ProServerData proServerData = new ProServerData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        proServerData.init();
        vipLayoutData.init();
        proServerData.loadAuxList();
        proServerData.loadClientBatch();
        proServerData.loadDetailBatch();
        proServerData.loadMapList();
        proServerData.loadMediaList();
        proServerData.idleThree3();
        vipLayoutData.noopLayout();
        vipLayoutData.flushSessionData();
    }

    /**
     * Seventh helper in onCreate, called only there.
     */
    private void startDetailManagerCache() {
        XmClientEntity xmClientEntity = new XmClientEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        xmClientEntity.init();
        vipLayoutData.init();
        xmClientEntity.pauseThree();
        xmClientEntity.syncClientState();
        xmClientEntity.refreshDetail();
        xmClientEntity.loadSession();
        xmClientEntity.spinSingle();
        vipLayoutData.clearNetworkData();
        vipLayoutData.syncLayoutData();
        vipLayoutData.refreshServerState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set layout from XML
        int layoutId = getResources().getIdentifier("app_activity_sort_guide", "layout", getPackageName());
        // getIdentifier yields 0 for an unknown name. In that case no content view is set, the
        // view lookups below find nothing, and the null checks leave the screen without listeners.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppSortGuideActivity", "Layout not found: app_activity_sort_guide");
        }
        // scene is null when the activity has no intent or the extra is missing; both the log line
        // and the status text then show "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AppSortGuideActivity", "AppSortGuideActivity created, scene=" + (scene != null ? scene : "default"));
        // All sixteen helpers run synchronously on the main thread before any view is looked up,
        // so the screen is not interactive until they return.
        setupChatJsonStatus();
        prepareTextViewDetail();
        applyBaseFileInfo();
        createLocationGuideInfo();
        attachDataGroupConfig();
        processAboutBrowserList();
        startDetailManagerCache();
        attachXmlTeamCache();
        applyTeamTermsCache();
        startCommonGridCache();
        applySessionBaseInfo();
        prepareHelperImageInfo();
        createHomeSensorData();
        createWidgetServerData();
        buildOrderAboutDetail();
        processLoginSensorConfig();

        // Find views by resource name
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        // spType, rgMode, rbA and rbB hold resource ids, not views. rbA and rbB are never looked
        // up as views and serve only for comparison against the radio group's checked id.
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id is 0 or absent from the layout; the listeners capture
        // these finals and test for null on every use.
        final android.widget.TextView tv = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = (progressId != 0) ? findViewById(progressId) : null;
        final android.widget.EditText et = (etInputId != 0) ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = (cbEnableId != 0) ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner sp = (spType != 0) ? (android.widget.Spinner) findViewById(spType) : null;
        final android.widget.RadioGroup rg = (rgMode != 0) ? (android.widget.RadioGroup) findViewById(rgMode) : null;

        // Bound to the main looper so the worker thread below can hand its view updates back to
        // the thread that owns the views.
        android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment the counter while the
        // captured reference stays effectively final; it is read and written only on the main
        // thread.
        int[] clickSeq = new int[1];
        // Mode 0 is Context.MODE_PRIVATE; onResume opens the same file by name to read back what
        // the action click writes.
        final android.content.SharedPreferences sp_prefs = getSharedPreferences("AppSortGuideActivity", 0);

        // On a normal start this scene text shows only briefly, because onResume runs after
        // onCreate and overwrites it with "idle" or the saved values.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // Three fixed entries. A non-empty spinner selects its first entry by default, so an
            // untouched spinner yields "alpha" on click.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            final android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Each absent view falls back to a default: empty text, disabled, type
                            // "none" and mode id -1.
                            String inputText = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());
                            String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int modeId = (rg != null) ? rg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            String mode = "none";
                            // With no button checked the group reports View.NO_ID (-1), which
                            // matches neither id, so mode stays "none"; a checked rb_b gives "B".
                            if (modeId == rbA) mode = "A";
                            else if (modeId == rbB) mode = "B";

                            // The checkbox decides which helper reruns: checked runs
                            // setupChatJsonStatus, while unchecked or missing runs
                            // prepareTextViewDetail.
                            if (enabled) {
                                setupChatJsonStatus();
                            } else {
                                prepareTextViewDetail();
                            }
                            // Example: input "x", box checked, "beta" selected and rb_a checked
                            // gives "Action: x enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // apply() writes in the background without blocking the click. The
                            // timestamp is epoch milliseconds, and onResume treats any value above
                            // 0 as a saved action.
                            sp_prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click bumps the shared counter and keeps its own copy. After
                            // two quick clicks the counter is 2, so the first thread's posted task
                            // sees 1 != 2 and leaves the views alone.
                            int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms: random in [0,1) times 400
                                    // truncates to 0..399, plus 200. An interrupt only ends the
                                    // wait early, and the post still happens.
                                    try { Thread.sleep((int)(Math.random() * 400) + 200); } catch (InterruptedException ignored) {}
                                    // Posting moves the view updates onto the main thread, the
                                    // only thread allowed to change views.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            // Each click starts its own thread, so with rapid
                                            // clicks only the latest click's thread hides the
                                            // progress.
                                            if (tv != null) tv.setText("AppSortGuideActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The catch covers only work done inside onClick; the worker thread
                            // and its posted task run later, outside this try.
                            Log.w("AppSortGuideActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry touches neither the progress view nor clickSeq, so a pending action thread still
        // replaces "Retry" with the ready text when it fires.
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            prepareTextViewDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppSortGuideActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on every start and on each return to the screen, so
        // setupChatJsonStatus runs here each time as well.
        super.onResume();
        try {
            setupChatJsonStatus();
            android.content.SharedPreferences sp_prefs = getSharedPreferences("AppSortGuideActivity", 0);
            // Defaults of 0 and empty strings mark the case where no action click has ever been
            // saved.
            long lastTs = sp_prefs.getLong("last_action_ts", 0);
            String lastType = sp_prefs.getString("last_type", "");
            String lastMode = sp_prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // Example: after a click that saved type "beta" and mode "A", the text reads
                // "last=<millis> type=beta mode=A"; with nothing saved it reads "idle".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any exception from the helper or the lookups is logged as a warning, and the
            // activity keeps running.
            Log.w("AppSortGuideActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
