/*
 * Drives a screen whose layout and view ids are all looked up by name at runtime, so a missing
 * resource yields 0 and the code skips that view instead of using it. onCreate runs eleven private
 * helper methods in a fixed order, then wires an action button and a retry button. Each helper
 * builds fresh objects, calls init on them, then makes a fixed list of calls, and keeps nothing in
 * fields. The action button reads the form and saves type, mode and a timestamp to a private
 * SharedPreferences file. It then shows progress until a background delay ends, and onResume reads
 * those same preferences back into the status text.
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

public class VipTermsLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package; the screen
        // is then left without content, and each later view use is guarded by a zero-id or null
        // check.
        int layoutId = getResources().getIdentifier("vip_activity_terms_login", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipTermsLoginActivity", "Layout not found: vip_activity_terms_login");
        }
        String scene = null;
        // The intent extra may be absent; a null scene is shown as "default" both in this log line
        // and in the status text below.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("VipTermsLoginActivity", "VipTermsLoginActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously on the main thread before any view is wired.
        // applySplashHelperData and initGroupDataList are also called later from the click
        // handlers or onResume; the other nine are called only here.
        applySplashHelperData();
        initGroupDataList();
        attachAuthBaseList();
        fetchChartModelList();
        attachViewUtilsConfig();
        startConfigFileList();
        setupResultEntityData();
        processWebDeviceInfo();
        refreshAppCacheStatus();
        initWebMapCache();
        updateConfigTextCache();

        // Each id is 0 when the layout lacks it; btnActionId, btnRetryId, rbAId and rbBId stay as
        // ints because the listeners look them up or compare against them later.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named view has the matching widget type; a view of another type
        // would throw ClassCastException here, outside any try block, and fail onCreate.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a counter captured from this
        // method. It is only touched on the main thread, in onClick and in the Runnable posted to
        // mainHandler, and it has no synchronisation.
        final int[] clickSeq = new int[1];
        // This is the same preferences file name that onResume reads, which is how the last
        // action's values reach the next resume.
        final SharedPreferences sp = getSharedPreferences("VipTermsLoginActivity", Context.MODE_PRIVATE);

        // Initialize UI safely
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // The spinner always offers these three fixed entries, and its selection becomes the
            // type written to preferences.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String input = (et != null) ? et.getText().toString() : "";
                            final boolean enable = cb != null && cb.isChecked();
                            // With no spinner or no selection, the type falls back to "none".
                            final String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId returns View.NO_ID when nothing is checked,
                            // and the code also uses NO_ID when the group is missing, giving
                            // "none"; checking the button named rb_b gives "B".
                            final String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // The checkbox picks which helper runs on this click: when checked,
                            // applySplashHelperData runs; when unchecked or absent,
                            // initGroupDataList runs.
                            if (enable) {
                                applySplashHelperData();
                            } else {
                                initGroupDataList();
                            }

                            // For input "abc", the checkbox ticked, the spinner on beta and rb_a
                            // checked, this shows "Action: abc enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            // Progress is shown now and hidden only by the callback of the latest
                            // click. The preference write that follows uses apply(), which commits
                            // in the background, and its last_action_ts is the value onResume
                            // tests against 0.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // Persist small amount of state
                            sp.edit()
                              .putString("last_type", type)
                              .putString("last_mode", mode)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();

                            // Each click takes the next sequence number, so a callback whose
                            // number no longer matches clickSeq has been overtaken by a later
                            // click.
                            final int seq = ++clickSeq[0];
                            // The worker thread only waits and then hands back to the main thread,
                            // so all view changes happen in the posted Runnable.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a value from 0 to 399, so 200 to 599
                                    // ms. An interrupt just ends the wait early, and the callback
                                    // is still posted.
                                    try {
                                        // simulate async operation
                                        Thread.sleep(200 + (int)(Math.random()*400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Clicks one and two get seq 1 and 2. If the first
                                            // delay ends after the second click, its callback sees
                                            // 1 != 2 and returns, leaving the status text and
                                            // progress to the second callback.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("VipTermsLoginActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown synchronously inside onClick land here; the
                            // worker thread and the posted Runnable run later, outside this try.
                            Log.w("VipTermsLoginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View b = findViewById(btnRetryId);
            if (b != null) b.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        // retry by re-running the group data initialization
                        initGroupDataList();
                        // Retry does not touch the progress view or clickSeq, so a pending action
                        // callback still hides progress and replaces this text with the ready
                        // message.
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) { Log.w("VipTermsLoginActivity","Retry failed: " + e.getMessage()); }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start applySplashHelperData runs
        // twice, and the scene text set in onCreate is replaced here by the preferences summary.
        try {
            // lightweight resume refresh
            applySplashHelperData();
            SharedPreferences sp = getSharedPreferences("VipTermsLoginActivity", Context.MODE_PRIVATE);
            // A default of 0 means no action was ever stored, and the text is then "idle".
            // Otherwise it reads like "last=<millis> type=beta mode=A", with empty strings for a
            // missing type or mode.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its view references only as
            // locals captured by the listeners.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) { Log.w("VipTermsLoginActivity","onResume action failed: " + e.getMessage()); }
    }

    /**
     * Creates a new ExtComponentEntity and a new XmListEntity and calls init on both before
     * anything else. It then makes four calls on the first and two on the second. It is called
     * from onCreate, from onResume, and from the action button when the checkbox is ticked.
     */
    private void applySplashHelperData() {
        ExtComponentEntity extComponentEntity = new ExtComponentEntity();
        XmListEntity xmListEntity = new XmListEntity();
        extComponentEntity.init();
        xmListEntity.init();
        extComponentEntity.idleLoop2b();
        extComponentEntity.syncProFilter();
        extComponentEntity.syncBaseSearch3();
        extComponentEntity.refreshCoreUser();
        xmListEntity.publishReport();
        xmListEntity.probeDevice();
    }

    /**
     * Follows the same pattern with VipLoginData and XmListEntity. It is reached from onCreate,
     * from the action button when the checkbox is clear or missing, and from the retry button.
     */
    private void initGroupDataList() {
        VipLoginData vipLoginData = new VipLoginData();
        XmListEntity xmListEntity = new XmListEntity();
        vipLoginData.init();
        xmListEntity.init();
        vipLoginData.updateSessionState();
        vipLoginData.probeSensorBatch();
        vipLoginData.syncProxyApi();
        vipLoginData.pauseOnce();
        xmListEntity.relayComponent();
        xmListEntity.deviceRelay();
        xmListEntity.moduleSync();
    }

    /**
     * Only onCreate calls this. Like every helper here, it drops the objects it creates on return,
     * so nothing carries over between calls.
     */
    private void attachAuthBaseList() {
        BaseSensorData baseSensorData = new BaseSensorData();
        XmListEntity xmListEntity = new XmListEntity();
        baseSensorData.init();
        xmListEntity.init();
        baseSensorData.pollSensorData();
        baseSensorData.syncSensorData();
        baseSensorData.resetSensorData();
        xmListEntity.moduleSync();
        xmListEntity.cycleAbout();
        xmListEntity.probeDevice();
        xmListEntity.sensorScan();
    }

    /**
     * Builds its own VipLoginData, separate from the one in initGroupDataList, so the two helpers
     * share no instance through these locals.
     */
    private void fetchChartModelList() {
        VipLoginData vipLoginData = new VipLoginData();
        XmListEntity xmListEntity = new XmListEntity();
        vipLoginData.init();
        xmListEntity.init();
        vipLoginData.idleSpin();
        vipLoginData.resetModelDefaults();
        vipLoginData.checkSensorState();
        vipLoginData.syncInfoCache();
        vipLoginData.fetchListData();
        xmListEntity.loadConfig();
        xmListEntity.reloadAbout();
    }

    private void attachViewUtilsConfig() {
        ExtColorData extColorData = new ExtColorData();
        XmListEntity xmListEntity = new XmListEntity();
        extColorData.init();
        xmListEntity.init();
        extColorData.runColorSync();
        extColorData.runPaletteCheck();
        extColorData.runInfoAuxPing();
        extColorData.runThemeRefresh();
        extColorData.runShadeUpdate();
        extColorData.runCameraAppSync();
        xmListEntity.pollAbout();
        xmListEntity.resetManager();
        xmListEntity.pause();
    }

    /**
     * The six GenDeviceData calls all run before the four XmListEntity calls, and only onCreate
     * calls this helper.
     */
    private void startConfigFileList() {
        GenDeviceData genDeviceData = new GenDeviceData();
        XmListEntity xmListEntity = new XmListEntity();
        genDeviceData.init();
        xmListEntity.init();
        genDeviceData.runDeviceCheck();
        genDeviceData.syncDeviceInfo();
        genDeviceData.refreshDeviceState();
        genDeviceData.loadDeviceConfig();
        genDeviceData.updateDeviceCache();
        genDeviceData.resetDeviceFlags();
        xmListEntity.entityPass();
        xmListEntity.netSync();
        xmListEntity.publishReport();
        xmListEntity.relayComponent();
    }

    private void setupResultEntityData() {
        CoreModuleEntity coreModuleEntity = new CoreModuleEntity();
        XmListEntity xmListEntity = new XmListEntity();
        coreModuleEntity.init();
        xmListEntity.init();
        coreModuleEntity.refreshProConfig();
        coreModuleEntity.refreshModuleFilters();
        coreModuleEntity.warmUpLoop();
        coreModuleEntity.refreshProFilters();
        coreModuleEntity.refreshGenStyles();
        coreModuleEntity.spinWaitThree();
        xmListEntity.reloadAbout();
        xmListEntity.pollAbout();
        xmListEntity.applySettings();
    }

    private void processWebDeviceInfo() {
        ModXmlEntity modXmlEntity = new ModXmlEntity();
        XmListEntity xmListEntity = new XmListEntity();
        modXmlEntity.init();
        xmListEntity.init();
        modXmlEntity.invokeComponentChain();
        modXmlEntity.invokeSettingChain();
        modXmlEntity.invokeStatusChain();
        modXmlEntity.invokeBaseSearchChain();
        xmListEntity.refreshLocations();
        xmListEntity.applyFilter();
        xmListEntity.resetManager();
        xmListEntity.pause();
    }

    private void refreshAppCacheStatus() {
        ModHelpEntity modHelpEntity = new ModHelpEntity();
        XmListEntity xmListEntity = new XmListEntity();
        modHelpEntity.init();
        xmListEntity.init();
        modHelpEntity.runStyleHelpChain();
        modHelpEntity.runSplashChain();
        modHelpEntity.runModuleChain();
        modHelpEntity.idleLoopG();
        xmListEntity.entityPass();
        xmListEntity.applyConfig();
    }

    private void initWebMapCache() {
        CoreLocationEntity coreLocationEntity = new CoreLocationEntity();
        XmListEntity xmListEntity = new XmListEntity();
        coreLocationEntity.init();
        xmListEntity.init();
        coreLocationEntity.runComponentDataCycle();
        coreLocationEntity.runSortSyncCycle();
        coreLocationEntity.runLocationSyncCycle();
        coreLocationEntity.runCameraSyncCycle();
        xmListEntity.filterMod();
        xmListEntity.settle();
    }

    /**
     * This is the last of the onCreate helpers, so it finishes just before the view ids are
     * resolved.
     */
    private void updateConfigTextCache() {
        ProFilterEntity proFilterEntity = new ProFilterEntity();
        XmListEntity xmListEntity = new XmListEntity();
        proFilterEntity.init();
        xmListEntity.init();
        proFilterEntity.rebuildFilters();
        proFilterEntity.emptyPassB();
        proFilterEntity.reapplyFilter();
        proFilterEntity.warmCaches();
        xmListEntity.breathe();
        xmListEntity.warmUp();
        xmListEntity.reloadAbout();
        xmListEntity.relayAux();
    }


}
