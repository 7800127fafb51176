/*
 * Sets up a screen whose layout and widgets are found by resource name at runtime, so any of them
 * may be absent and each use is guarded by a zero-id or null check. onCreate runs sixteen private
 * setup helpers once each in a fixed order; each helper builds one data object plus an
 * XmListEntity, calls init on both, then a fixed chain of their methods, keeping nothing in the
 * activity. The action button reads the input, checkbox, spinner and radio group, reruns one
 * helper, writes a summary to the status text and stores type, mode and a timestamp in the
 * activity's private SharedPreferences; a background thread later resets the status. onResume
 * reads those stored values back into the status text.
 */
package com.lorleno.sports.user.data;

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
 * Activity whose layout and views are looked up by name; the "scene" Intent extra is shown in the status text.
 */
public class CoreNetworkHomeActivity extends Activity {

    /**
     * Runs the GenComponentEntity chain prepare, load, bind, sync, refresh, flush, then four
     * XmListEntity calls; called only from onCreate.
     */
    private void applyModuleWidgetList() {
        GenComponentEntity auxEntity = new GenComponentEntity();
        XmListEntity namingHelperA = new XmListEntity();
        auxEntity.init();
        namingHelperA.init();
        auxEntity.prepareComponents();
        auxEntity.loadComponents();
        auxEntity.bindComponents();
        auxEntity.syncComponents();
        auxEntity.refreshComponents();
        auxEntity.flushComponents();
        namingHelperA.syncApiBatch();
        namingHelperA.refreshLocations();
        namingHelperA.applyConfig();
        namingHelperA.searchGen();
    }

    /**
     * Both objects are local and dropped on return, so a later call starts again from freshly
     * constructed ones.
     */
    private void createConfigXmlData() {
        ProApiEntity settingEntityA = new ProApiEntity();
        XmListEntity autoDetectHelperB = new XmListEntity();
        settingEntityA.init();
        autoDetectHelperB.init();
        settingEntityA.reloadXmApi();
        settingEntityA.syncExtCommon();
        settingEntityA.clearAppCamera();
        settingEntityA.initCorePlugins();
        autoDetectHelperB.quiet();
        autoDetectHelperB.pause();
    }

    /**
     * Called only from onCreate, between applyModuleWidgetList and prepareCameraScoreList.
     */
    private void createNetworkAboutDetail() {
        ProEntityEntity baseContainerEntity = new ProEntityEntity();
        XmListEntity searchFiltersHelperModB = new XmListEntity();
        baseContainerEntity.init();
        searchFiltersHelperModB.init();
        baseContainerEntity.prepareEntities();
        baseContainerEntity.loadRecords();
        baseContainerEntity.pollStatus();
        baseContainerEntity.refreshLoop();
        baseContainerEntity.runDoubleSweep();
        searchFiltersHelperModB.applySettings();
        searchFiltersHelperModB.publishReport();
    }

    private void createWidgetUtilsEntity() {
        GenDeviceData genResourceFilterDataB = new GenDeviceData();
        XmListEntity sortingHelperEntityA = new XmListEntity();
        genResourceFilterDataB.init();
        sortingHelperEntityA.init();
        genResourceFilterDataB.prepareDeviceData();
        genResourceFilterDataB.loadDeviceData();
        genResourceFilterDataB.syncDeviceData();
        genResourceFilterDataB.flushDeviceData();
        sortingHelperEntityA.netSync();
        sortingHelperEntityA.searchGen();
    }

    /**
     * Runs the search data's prepare, load, refresh chain before the XmListEntity cache calls.
     */
    private void initLayoutHomeList() {
        GenSearchData componentFilterDataModB = new GenSearchData();
        XmListEntity autoDetectHelperA = new XmListEntity();
        componentFilterDataModB.init();
        autoDetectHelperA.init();
        componentFilterDataModB.prepareSearchData();
        componentFilterDataModB.loadSearchData();
        componentFilterDataModB.refreshSearchData();
        autoDetectHelperA.refreshCache();
        autoDetectHelperA.dispatchComponent();
        autoDetectHelperA.cacheWarm();
    }

    private void initSearchMapInfo() {
        CoreGroupData accountGroupDataDataModB = new CoreGroupData();
        XmListEntity locationHelperA = new XmListEntity();
        accountGroupDataDataModB.init();
        locationHelperA.init();
        accountGroupDataDataModB.runCameraCycle();
        accountGroupDataDataModB.runHelpCycle();
        accountGroupDataDataModB.runVipJsonAltCycle();
        locationHelperA.loadConfig();
        locationHelperA.probeDevice();
    }

    /**
     * Called only from onCreate; the order data goes through prepareOrders and three spin calls
     * before the list helper runs.
     */
    private void loadPrivacyServerList() {
        BaseOrderData bookmarkEntityEntityModB = new BaseOrderData();
        XmListEntity appConfigHelperC = new XmListEntity();
        bookmarkEntityEntityModB.init();
        appConfigHelperC.init();
        bookmarkEntityEntityModB.prepareOrders();
        bookmarkEntityEntityModB.spinNetworkTwice();
        bookmarkEntityEntityModB.spinOnce();
        bookmarkEntityEntityModB.spinFiveIdle();
        appConfigHelperC.cacheWarm();
        appConfigHelperC.refreshLocations();
    }

    /**
     * Uses a second CoreGroupData with a different trio of cycle methods than initSearchMapInfo.
     */
    private void prepareAuthAdapterConfig() {
        CoreGroupData historyDataDataModB = new CoreGroupData();
        XmListEntity locationHelperA = new XmListEntity();
        historyDataDataModB.init();
        locationHelperA.init();
        historyDataDataModB.runProFilterCycle();
        historyDataDataModB.runChatCycle();
        historyDataDataModB.runVipCycle();
        locationHelperA.refreshLocations();
        locationHelperA.loadConfig();
    }

    private void prepareCameraScoreList() {
        ProLayoutEntity layoutEntityEntityA = new ProLayoutEntity();
        XmListEntity utilConfigHelperEntity = new XmListEntity();
        layoutEntityEntityA.init();
        utilConfigHelperEntity.init();
        layoutEntityEntityA.prepareSessionLayout();
        layoutEntityEntityA.sizeToolbarLayout();
        layoutEntityEntityA.rebuildFooterLayout();
        layoutEntityEntityA.buildGridLayout();
        utilConfigHelperEntity.applySettings();
        utilConfigHelperEntity.coolDown();
        utilConfigHelperEntity.relayComponent();
        utilConfigHelperEntity.sensorPass();
    }

    /**
     * Six ExtCommonEntity calls, then three XmListEntity calls, all after both inits.
     */
    private void prepareWidgetAdapterEntity() {
        ExtCommonEntity componentEntityA = new ExtCommonEntity();
        XmListEntity sceneConfigHelper = new XmListEntity();
        componentEntityA.init();
        sceneConfigHelper.init();
        componentEntityA.syncGenSearch();
        componentEntityA.syncAppText();
        componentEntityA.syncAppStatus();
        componentEntityA.syncAppCameraOnce();
        componentEntityA.resetVipJson();
        componentEntityA.syncBaseOrder();
        sceneConfigHelper.groupSync();
        sceneConfigHelper.searchBase();
        sceneConfigHelper.resetManager();
    }

    private void refreshStatusSortEntity() {
        AppSettingEntity seriesHintEntityA = new AppSettingEntity();
        XmListEntity scanIntervalHelperB = new XmListEntity();
        seriesHintEntityA.init();
        scanIntervalHelperB.init();
        seriesHintEntityA.warmUpRenderer();
        seriesHintEntityA.reconcileAppStatus();
        seriesHintEntityA.sampleApiLatency();
        seriesHintEntityA.pushCameraFrames();
        scanIntervalHelperB.groupSync();
        scanIntervalHelperB.reloadAbout();
    }

    private void startAuthHelpData() {
        VipJsonData catalogHelperDataModB = new VipJsonData();
        XmListEntity autoDetectHelperA = new XmListEntity();
        catalogHelperDataModB.init();
        autoDetectHelperA.init();
        catalogHelperDataModB.refreshConfigEntries();
        catalogHelperDataModB.flushMediaQueue();
        catalogHelperDataModB.collectColorSamples();
        autoDetectHelperA.cycleAbout();
        autoDetectHelperA.refreshCache();
    }

    /**
     * Called only from onCreate, after prepareWidgetAdapterEntity.
     */
    private void startCoreCameraInfo() {
        VipSessionData episodeBatchDataModB = new VipSessionData();
        XmListEntity appConfigHelperA = new XmListEntity();
        episodeBatchDataModB.init();
        appConfigHelperA.init();
        episodeBatchDataModB.prepareSession();
        episodeBatchDataModB.loadSession();
        episodeBatchDataModB.syncSession();
        episodeBatchDataModB.refreshSession();
        appConfigHelperA.auxSync();
        appConfigHelperA.cacheWarm();
        appConfigHelperA.reportFlush();
    }

    /**
     * Runs more often than most helpers: once in onCreate, on every action click with the checkbox
     * checked, and on every onResume.
     */
    private void syncLoginVideoConfig() {
        BaseNetworkData gridMetricDataModB = new BaseNetworkData();
        XmListEntity utilConfigHelperA = new XmListEntity();
        gridMetricDataModB.init();
        utilConfigHelperA.init();
        gridMetricDataModB.runSortRounds();
        gridMetricDataModB.idleWait();
        gridMetricDataModB.loadVipJson();
        gridMetricDataModB.refreshNetworkState();
        gridMetricDataModB.processOrder();
        utilConfigHelperA.deviceRelay();
        utilConfigHelperA.layoutPass();
        utilConfigHelperA.publishReport();
    }

    /**
     * Called only from onCreate, just before startAuthHelpData, the last helper.
     */
    private void updateBasePayStatus() {
        GenConfigEntity loginUtilizationEntityA = new GenConfigEntity();
        XmListEntity appConfigHelperB = new XmListEntity();
        loginUtilizationEntityA.init();
        appConfigHelperB.init();
        loginUtilizationEntityA.prepareConfig();
        loginUtilizationEntityA.loadConfigData();
        loginUtilizationEntityA.syncConfig();
        loginUtilizationEntityA.flushConfig();
        appConfigHelperB.deviceRelay();
        appConfigHelperB.pollAbout();
    }

    /**
     * Also rerun on action clicks with the checkbox unchecked and on every retry click.
     */
    private void updateHomeAdapterInfo() {
        CoreUserData bulkActionDataModB = new CoreUserData();
        XmListEntity vipViewHelperA = new XmListEntity();
        bulkActionDataModB.init();
        vipViewHelperA.init();
        bulkActionDataModB.loadUserCommonB();
        bulkActionDataModB.loadUserProfile();
        bulkActionDataModB.syncUserState();
        bulkActionDataModB.refreshUserCache();
        bulkActionDataModB.bindUserData();
        bulkActionDataModB.flushUserData();
        vipViewHelperA.resetManager();
        vipViewHelperA.filterMod();
    }

    /**
     * Resolves the layout, reads the scene, runs the setup helpers, then wires optional widgets;
     * each step tolerates missing resources.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name; the activity then skips
        // setContentView and carries on, so every later view lookup can come back null and is
        // checked.
        int layoutId = getResources().getIdentifier("core_activity_network_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreNetworkHomeActivity", "Layout not found: core_activity_network_home");
        }

        // scene key
        String scene = null;
        // A missing intent or extra leaves scene null, which is logged and later shown as
        // "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreNetworkHomeActivity", "CoreNetworkHomeActivity created, scene=" + (scene != null ? scene : "default"));

        // run the setup helpers
        syncLoginVideoConfig();
        updateHomeAdapterInfo();
        initSearchMapInfo();
        createWidgetUtilsEntity();
        applyModuleWidgetList();
        createNetworkAboutDetail();
        prepareCameraScoreList();
        loadPrivacyServerList();
        initLayoutHomeList();
        createConfigXmlData();
        prepareAuthAdapterConfig();
        prepareWidgetAdapterEntity();
        startCoreCameraInfo();
        refreshStatusSortEntity();
        updateBasePayStatus();
        startAuthHelpData();

        // ids (allow missing)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are never looked up as views; their ids are only compared with the group's
        // checked id.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its id resolved; a zero id gives null directly, and
        // findViewById can also give null when the view is not in the current layout.
        final TextView tv = (tvStatusId != 0) ? findViewById(tvStatusId) : null;
        final View progress = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText et = (etInputId != 0) ? findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? findViewById(rgModeId) : null;

        // handler and prefs
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the listener and the posted runnables a mutable counter they
        // can capture, since captured locals must be final; it is read and written only on the
        // main thread.
        final int[] clickSeq = new int[1];
        // onResume opens the same preferences file by name and reads the same three keys, so the
        // names must stay in step.
        final SharedPreferences sp = getSharedPreferences("CoreNetworkHomeActivity", Context.MODE_PRIVATE);

        // 初始化 UI 基本数据
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The spinner choices are fixed to these three strings; the selected one is what a
            // click stores as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // 给按钮加 listener（捕获控件引用）
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // Final copies for the anonymous listener to capture; any of them may be null and
                // each is checked inside onClick.
                final EditText fet = et;
                final CheckBox fcb = cb;
                final Spinner fsp = spType;
                final RadioGroup frg = rgMode;
                final TextView ftv = tv;
                final View fprog = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to empty text, unchecked, and type "none";
                            // a spinner with no selection also gives "none".
                            String txt = (fet != null) ? fet.getText().toString() : "";
                            boolean enabled = (fcb != null) && fcb.isChecked();
                            String type = (fsp != null && fsp.getSelectedItem() != null) ? fsp.getSelectedItem().toString() : "none";

                            String mode = "none";
                            // A missing radio group, like a group with nothing checked, gives -1,
                            // which matches neither button and leaves mode "none".
                            int checkedId = (frg != null) ? frg.getCheckedRadioButtonId() : View.NO_ID;
                            // If rb_a or rb_b has no resource, its id is 0, which does not match
                            // -1, so an unchecked or missing group still leaves mode "none".
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox picks which helper runs again, and it runs before the
                            // status text is written, so an exception in it skips the text,
                            // progress and prefs updates.
                            if (enabled) {
                                syncLoginVideoConfig();
                            } else {
                                updateHomeAdapterInfo();
                            }

                            if (ftv != null) {
                                // For input "abc", a checked box, "beta" selected and rb_b
                                // checked, this reads "Action: abc enable=true type=beta mode=B".
                                ftv.setText("Action: " + txt + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }

                            // show load strip
                            if (fprog != null) fprog.setVisibility(View.VISIBLE);

                            // persist last action
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // wait a random delay off the main thread, then reset the UI
                            final int seq = ++clickSeq[0];
                            // The sleep lasts 200 to 599 ms: Math.random() is in [0,1), so
                            // (int)(random * 400) is 0 to 399; an interrupt only ends the wait
                            // early and the post still happens.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) { }

                                    // Widgets may be changed only on the main thread, so the reset
                                    // is posted to a handler on the main looper instead of being
                                    // done in this thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With clicks giving seq 1 and 2, thread 1 finds
                                            // clickSeq[0] == 2 and returns, even if thread 2
                                            // finished first, so an older thread never hides the
                                            // progress view of a newer click.
                                            if (seq != clickSeq[0]) return;
                                            // Every click starts its own thread, so only the latest
                                            // click's thread resets the text and hides the progress
                                            // view.
                                            if (ftv != null) ftv.setText("CoreNetworkHomeActivity ready");
                                            if (fprog != null) fprog.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures on the main thread land here and are logged by
                            // message; the background thread runs outside this try.
                            Log.w("CoreNetworkHomeActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                final TextView ftv = tv;
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns updateHomeAdapterInfo whatever the checkbox
                            // state; if it throws, the status text keeps its old value.
                            updateHomeAdapterInfo();
                            if (ftv != null) ftv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreNetworkHomeActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, which has
            // already run this helper once.
            syncLoginVideoConfig();

            SharedPreferences sp = getSharedPreferences("CoreNetworkHomeActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 means no action was ever stored and shows "idle"; missing type and
            // mode fall back to empty strings.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is looked up again here, since onCreate's local is out of scope,
            // with the same zero-id guard.
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                if (lastTs > 0) {
                    // Shows the raw epoch milliseconds, e.g. "last=<millis> type=beta mode=B", as
                    // written by the last action click.
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            // A failure anywhere in the resume work, including the helper, is logged and the rest
            // of this block is skipped.
            Log.w("CoreNetworkHomeActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
