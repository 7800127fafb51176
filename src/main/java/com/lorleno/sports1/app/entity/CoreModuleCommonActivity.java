/*
 * Android screen that inflates its layout by resource name, runs a fixed series of helper
 * routines, then wires optional widgets found by id name. Each private helper builds its own
 * entity plus its own XmNotifyEntity, calls init() on both before any other method, then runs a
 * fixed sequence. The action button reads the input, checkbox, spinner and radio group, and stores
 * type, mode and a timestamp in private SharedPreferences. It then shows a busy state that a
 * background thread clears through the main-thread Handler. onResume reads those stored values
 * back to describe the last action.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;

public class CoreModuleCommonActivity extends Activity {
    private void attachStyleMediaData() {

        XmNotifyEntity xmloadTabEntity = new XmNotifyEntity();
        AppNotifyEntity appArticleEntity = new AppNotifyEntity();
        xmloadTabEntity.init();
        appArticleEntity.init();


        xmloadTabEntity.idleWait();
        xmloadTabEntity.syncPlayerInfo();
        xmloadTabEntity.syncVipSetting();
        appArticleEntity.recurseNotify();
        appArticleEntity.chainHtmlA();
        appArticleEntity.chainPrivacy();
        appArticleEntity.chainTextB();
    }

    private void buildMessageMatchData() {
        GenTokenEntity genconfigEntity = new GenTokenEntity();
        XmNotifyEntity xmloadTabEntity = new XmNotifyEntity();
        genconfigEntity.init();
        xmloadTabEntity.init();


        genconfigEntity.runChatStage();
        genconfigEntity.runMatchStage();
        genconfigEntity.runMatchAltStage();
        genconfigEntity.runListStage();
        genconfigEntity.runCameraStage();
        genconfigEntity.runApiStage();
        xmloadTabEntity.refreshPlayerLinks();
        xmloadTabEntity.refreshPlayerBundle();
        xmloadTabEntity.syncPlayerInfo();
    }

    private void fetchFontSettingDetail() {
        ProSearchEntity proparamsEntity = new ProSearchEntity();
        XmNotifyEntity xmloadTabEntity = new XmNotifyEntity();
        proparamsEntity.init();
        xmloadTabEntity.init();


        proparamsEntity.refreshColorPalette();
        proparamsEntity.pollDevices();
        proparamsEntity.locateProfile();
        proparamsEntity.retryAuxAuth();
        xmloadTabEntity.refreshGroupMain();
        xmloadTabEntity.refreshChartCache();
        xmloadTabEntity.idleTock();
    }

    /**
     * Runs in onCreate, again in every onResume, and from the action button when the checkbox is
     * checked.
     */
    private void fetchInfoReportEntity() {
        AppListData appsquaredataEntity = new AppListData();
        XmNotifyEntity xmloadTabEntity = new XmNotifyEntity();
        appsquaredataEntity.init();
        xmloadTabEntity.init();


        appsquaredataEntity.privacyChain();
        appsquaredataEntity.idleRound();
        appsquaredataEntity.homeChain();
        xmloadTabEntity.syncModMap();
        xmloadTabEntity.refreshAuxClient();
    }

    private void loadEntityServerEntity() {
        AuxHomeEntity auxhomeEntity = new AuxHomeEntity();
        XmNotifyEntity xmloadTabEntity = new XmNotifyEntity();
        auxhomeEntity.init();
        xmloadTabEntity.init();


        auxhomeEntity.privacyPolicyCheck();
        auxhomeEntity.queryVipRecords();
        auxhomeEntity.deviceStatusPair();
        auxhomeEntity.groupDataSync();
        xmloadTabEntity.syncVipPlugin();
        xmloadTabEntity.syncVipPlayer();
        xmloadTabEntity.refreshAdapter();
    }

    private void preparePrivacyTextCache() {
        BaseGroupData baselistEntity = new BaseGroupData();
        XmNotifyEntity xmloadTabEntity = new XmNotifyEntity();
        baselistEntity.init();
        xmloadTabEntity.init();


        baselistEntity.loadGroups();
        baselistEntity.sortGroups();
        baselistEntity.mergeGroups();
        baselistEntity.clearGroups();
        baselistEntity.refreshGroups();
        xmloadTabEntity.refreshChartCache();
        xmloadTabEntity.syncModMap();
        xmloadTabEntity.syncPlayerStats();
        xmloadTabEntity.syncVipSettingState();
    }

    private void refreshCoreMessageCache() {
        ProSettingEntity prosetdataEntity = new ProSettingEntity();
        XmNotifyEntity xmloadTabEntity = new XmNotifyEntity();
        prosetdataEntity.init();
        xmloadTabEntity.init();


        prosetdataEntity.buildHtmlToken();
        prosetdataEntity.refreshAuthState();
        prosetdataEntity.loadHomeEntity();
        prosetdataEntity.loadAppDetailsChain();
        xmloadTabEntity.syncPlayerSettings();
        xmloadTabEntity.syncPluginStatus();
    }

    /**
     * Also run by the action button when the checkbox is off or absent, and by the retry button,
     * so its calls can repeat many times per screen.
     */
    private void renderPayAppConfig() {
        ExtDeviceData extencryEntity = new ExtDeviceData();
        XmNotifyEntity xmloadTabEntity = new XmNotifyEntity();
        extencryEntity.init();
        xmloadTabEntity.init();


        extencryEntity.colorSyncTwice();
        extencryEntity.flushCacheTwice();
        extencryEntity.sweepCameraPair();
        xmloadTabEntity.idleWait();
        xmloadTabEntity.idleSpin();
    }

    private void renderSortBrowserDetail() {
        CoreServerData coreserverdataEntity = new CoreServerData();
        XmNotifyEntity xmloadTabEntity = new XmNotifyEntity();
        coreserverdataEntity.init();
        xmloadTabEntity.init();


        coreserverdataEntity.issueToken();
        coreserverdataEntity.idleMinor();
        coreserverdataEntity.sendApiRequest();
        coreserverdataEntity.pollDevices();
        coreserverdataEntity.loadGraph();
        coreserverdataEntity.loadMatches();
        xmloadTabEntity.syncChatModule();
        xmloadTabEntity.refreshSplash();
        xmloadTabEntity.syncCoreInfo();
    }

    private void setupSettingTeamConfig() {
        VipPlayerEntity gpsmhsEntity = new VipPlayerEntity();
        XmNotifyEntity xmloadTabEntity = new XmNotifyEntity();
        gpsmhsEntity.init();
        xmloadTabEntity.init();


        gpsmhsEntity.preparePlayer();
        gpsmhsEntity.startPlayer();
        gpsmhsEntity.pausePlayer();
        gpsmhsEntity.stopPlayer();
        xmloadTabEntity.refreshGroupMain();
        xmloadTabEntity.refreshCacheCard();
        xmloadTabEntity.idleSpin();
    }

    private void updateImageConfigConfig() {
        AuxChatEntity auxdeviceEntity = new AuxChatEntity();
        XmNotifyEntity xmloadTabEntity = new XmNotifyEntity();
        auxdeviceEntity.init();
        xmloadTabEntity.init();


        auxdeviceEntity.runModSystemSync();
        auxdeviceEntity.syncDeviceTwice();
        auxdeviceEntity.runServerSync();
        auxdeviceEntity.recurseModuleSync();
        auxdeviceEntity.runModMapSync();
        xmloadTabEntity.syncVipSetting();
        xmloadTabEntity.refreshAuxClient();
        xmloadTabEntity.refreshAdapter();
    }

    /**
     * Sets up the screen in order: layout, then the helper series, then view lookups and
     * listeners. The listeners capture the final locals below, and every view reference may be
     * null, so each is checked on use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, every findViewById below returns null, and the null guards leave those widgets
        // out.
        int layoutId = getResources().getIdentifier("core_activity_module_common", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("CoreModuleCommonActivity", "Layout not found: core_activity_module_common");
        }
        // The scene extra is optional; when it is null the screen shows and logs default instead.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("CoreModuleCommonActivity", "CoreModuleCommonActivity created, scene=" + (scene != null ? scene : "default"));
        // The eleven helpers run in this fixed order on the main thread before any view is wired,
        // so any time they take is spent before the screen is shown.
        fetchInfoReportEntity();
        renderPayAppConfig();
        renderSortBrowserDetail();
        refreshCoreMessageCache();
        loadEntityServerEntity();
        updateImageConfigConfig();
        attachStyleMediaData();
        fetchFontSettingDetail();
        buildMessageMatchData();
        setupSettingTeamConfig();
        preparePrivacyTextCache();
        // Each id is looked up by name and is 0 when the layout lacks it; a 0 id skips
        // findViewById and leaves the view null.
        final int id_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int id_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int id_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int id_input = getResources().getIdentifier("et_input", "id", getPackageName());
        final int id_checkbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int id_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int id_spinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int id_radio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int id_ra = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int id_rb = getResources().getIdentifier("rb_b", "id", getPackageName());
        final android.widget.TextView tv = id_status != 0 ? (android.widget.TextView) findViewById(id_status) : null;
        final android.view.View pb = id_progress != 0 ? findViewById(id_progress) : null;
        final android.widget.EditText et = id_input != 0 ? (android.widget.EditText) findViewById(id_input) : null;
        final android.widget.CheckBox cb = id_checkbox != 0 ? (android.widget.CheckBox) findViewById(id_checkbox) : null;
        final android.widget.Spinner sp = id_spinner != 0 ? (android.widget.Spinner) findViewById(id_spinner) : null;
        final android.widget.RadioGroup rg = id_radio != 0 ? (android.widget.RadioGroup) findViewById(id_radio) : null;
        // Bound to the main looper so the worker thread started on each click can hand the UI
        // reset back to the UI thread, where view changes must happen.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array, so the anonymous listener and runnables, which may only capture
        // effectively final locals, can still share and bump one click counter.
        final int[] clickSeq = new int[1];
        // Same preference file and keys that onResume reads back.
        final android.content.SharedPreferences sp2 = getSharedPreferences("CoreModuleCommonActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // Offers alpha, beta and gamma; with no spinner, or no selection, the click handler
            // reports type none.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (id_action != 0) {
            final android.view.View btn = findViewById(id_action);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // All inputs are optional: a missing field gives an empty code, and a
                            // missing checkbox counts as off.
                            String code = et != null ? et.getText().toString() : "";
                            boolean on = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // NO_ID comes back when the group is absent or nothing is checked, so
                            // mode falls to none; only a match with rb_a or rb_b gives A or B.
                            int radioId = rg != null ? rg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            String mode = radioId == id_ra ? "A" : (radioId == id_rb ? "B" : "none");
                            // The checkbox picks which helper reruns: checked runs
                            // fetchInfoReportEntity, while unchecked or missing runs
                            // renderPayAppConfig.
                            if (on) {
                                fetchInfoReportEntity();
                            } else {
                                renderPayAppConfig();
                            }
                            if (tv != null)
                                tv.setText("Action: " + code + " enable=" + on + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(android.view.View.VISIBLE);
                            // apply() writes asynchronously. A nonzero timestamp is what makes
                            // onResume show these values instead of idle.
                            sp2.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click takes a new sequence number, which makes every earlier
                            // pending reset stale.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms: Math.random() is below 1, so the
                                        // cast part ranges from 0 to 399. An interrupt ends the
                                        // wait early and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the newest click resets the status. Example:
                                            // clicks at 0 ms and 100 ms get seq 1 and 2. When the
                                            // first reset runs, clickSeq[0] is 2, so it returns
                                            // and the busy state stays until the second reset.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("CoreModuleCommonActivity ready");
                                            if (pb != null) pb.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the click work is logged as a warning and not
                            // rethrown, so a failing helper leaves the screen running.
                            android.util.Log.w("CoreModuleCommonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (id_retry != 0) {
            final android.view.View rbtn = findViewById(id_retry);
            if (rbtn != null) {
                rbtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry always takes the renderPayAppConfig path, whatever the
                            // checkbox state, and then sets the status to Retry.
                            renderPayAppConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("CoreModuleCommonActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so its status text replaces the scene
     * text set in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            fetchInfoReportEntity();
            final android.content.SharedPreferences sp = getSharedPreferences("CoreModuleCommonActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when no action was ever saved, shows idle.
            // Otherwise the saved System.currentTimeMillis value is shown with the stored type and
            // mode.
            final long last = sp.getLong("last_action_ts", 0);
            final String type = sp.getString("last_type", "");
            final String mode = sp.getString("last_mode", "");
            // The view is looked up again here because onCreate kept its references only in
            // locals.
            final int id_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            final android.widget.TextView tv = id_status != 0 ? (android.widget.TextView) findViewById(id_status) : null;
            if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            android.util.Log.w("CoreModuleCommonActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
