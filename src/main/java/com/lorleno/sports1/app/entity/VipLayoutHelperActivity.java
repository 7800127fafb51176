/*
 * Builds a screen whose layout and views are all resolved by resource name at run time, then runs
 * fourteen setup helpers in a fixed order before wiring its buttons. Each helper builds new
 * objects, calls init on them and then a fixed series of their methods. The action button reads
 * the input widgets, shows a summary and stores the chosen type, mode and a timestamp in
 * SharedPreferences. It then resets the status after a delayed background step. onResume reads
 * those stored values back into the status text.
 */
package com.lorleno.sports1.app.entity;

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

/**
 * Keeps no fields: the view references, the click counter, the handler and the preferences handle
 * are final locals in onCreate that the listeners capture.
 */
public class VipLayoutHelperActivity extends Activity {

    /**
     * getIdentifier returns 0 when no resource of that name exists, which is why the layout id and
     * every view id below are checked against 0 before use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getResources().getIdentifier("vip_activity_layout_helper", "layout", getPackageName());
        // With a 0 id, setContentView is skipped and only an error is logged, so onCreate carries
        // on and the later view lookups find nothing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipLayoutHelperActivity", "Layout not found: vip_activity_layout_helper");
        }

        // scene stays null when there is no intent or it has no "scene" extra; null is shown as
        // "default" in both the log line and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipLayoutHelperActivity", "VipLayoutHelperActivity created, scene=" + (scene != null ? scene : "default"));

        // The fourteen helpers run once each, in this order, every time the activity is created,
        // including when the platform recreates it after a configuration change.
        startHelperHelpStatus();
        applyPayFontDetail();
        applyTeamEditList();
        renderLayoutContactList();
        fetchWebSplashDetail();
        syncExtensionImageDetail();
        processWidgetServerInfo();
        syncApiViewCache();
        initMessageGroupStatus();
        syncLocationHelperDetail();
        refreshResultAppEntity();
        syncSocketModuleStatus();
        syncHomeTeamInfo();
        loadTermsSplashDetail();
        prepareResultVideoCache();

        // Views are looked up by resource name; a missing id leaves the view null
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pbLoading = pbLoadingId != 0 ? findViewById(pbLoadingId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Handler on the main looper lets the worker thread below hand its UI update back to the
        // UI thread, since views may only be changed there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous listeners can increment a counter held in an
        // effectively final local; it is only read and written on the main thread, by the click
        // handler and the posted runnable.
        final int[] clickSeq = new int[1];
        // Same preferences file name as onResume, which reads back the keys written on each action
        // click.
        final SharedPreferences prefs = getSharedPreferences("VipLayoutHelperActivity", MODE_PRIVATE);

        // onResume always runs after onCreate, so this scene text is replaced by onResume's own
        // status text.
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // The spinner gets a fixed list of three entries; getSelectedItem later returns one of
        // these strings, or the click code falls back to "none".
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each absent widget falls back to a neutral value: empty input,
                            // enabled=false, type "none", mode View.NO_ID.
                            String inputValue = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // NO_ID is -1 and matches neither radio id, so no group or no checked
                            // button gives mode "none"; for example, checking rb_b yields "B".
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String modeLabel = "none";
                            if (modeId == rbAId) {
                                modeLabel = "A";
                            } else if (modeId == rbBId) {
                                modeLabel = "B";
                            }
                            // The checkbox picks which setup helper reruns on this click: checked
                            // reruns startHelperHelpStatus, unchecked reruns applyPayFontDetail,
                            // the same helper the retry button uses.
                            if (enabled) {
                                startHelperHelpStatus();
                            } else {
                                applyPayFontDetail();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputValue + " enable=" + enabled + " type=" + selectedType + " mode=" + modeLabel);
                            }
                            // The progress view stays visible until the posted runnable of the
                            // latest click hides it.
                            if (pbLoading != null) {
                                pbLoading.setVisibility(View.VISIBLE);
                            }
                            // apply() writes asynchronously; the timestamp stored here is what
                            // onResume uses to choose between a "last=" line and "idle".
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", modeLabel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // A new thread is started per click, so rapid clicks overlap. Only the
                            // post of the latest click resets the status text and spinner.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the delay ranges from 200
                                        // to 599 ms; for example, 0.5 gives 200 + 200 = 400.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        // Sleeping on the worker thread keeps the UI responsive;
                                        // an interrupt only cuts the wait short, and the post
                                        // below still happens.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: clicks 1 and 2 set seq to 1 and 2; when
                                            // click 1's post runs, clickSeq[0] is 2, so it returns
                                            // and leaves the reset to click 2's post.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("VipLayoutHelperActivity ready");
                                            }
                                            if (pbLoading != null) {
                                                pbLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only the synchronous part of the click; exceptions thrown
                            // inside the worker thread or the posted runnable do not reach this
                            // handler.
                            Log.w("VipLayoutHelperActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns applyPayFontDetail and sets "Retry", which a still-pending action post will
        // later overwrite with the ready text.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyPayFontDetail();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipLayoutHelperActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs on first start and on every return to the foreground, so startHelperHelpStatus reruns
     * each time; tv_status is looked up again because onCreate kept its reference only as a local.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            startHelperHelpStatus();
            SharedPreferences prefs = getSharedPreferences("VipLayoutHelperActivity", MODE_PRIVATE);
            // With the default of 0, meaning no action click was ever stored, the text is "idle";
            // otherwise it reads like "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipLayoutHelperActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from every onResume and from checked action clicks; each call builds
     * new AppPrivacyData and XmNotifyEntity objects and calls init on both before their other
     * methods.
     */
    private void startHelperHelpStatus() {
        AppPrivacyData data = new AppPrivacyData();
        XmNotifyEntity entity = new XmNotifyEntity();
        data.init();
        entity.init();
        data.reportPrivacyThree();
        data.commitColorThree();
        data.adaptAdapterTwo();
        data.notifyChatTwo();
        data.delayTwo();
        data.pauseThree();
        entity.refreshPlayerBundle();
        entity.syncCoreInfo();
    }

    /**
     * Shared by onCreate, unchecked action clicks and the retry button; like every helper here, it
     * initialises both new objects before using them.
     */
    private void applyPayFontDetail() {
        AppTextEntity entity = new AppTextEntity();
        XmNotifyEntity notify = new XmNotifyEntity();
        entity.init();
        notify.init();
        entity.moduleFive();
        entity.pauseTextTwo();
        entity.bindAdapterFour();
        notify.refreshGraphFeed();
        notify.syncGroupData();
        notify.refreshChartFeed();
    }

    /**
     * CoreServerData is also built by refreshResultAppEntity and loadTermsSplashDetail, each with
     * its own new instance, so no server object is shared between the three helpers.
     */
    private void applyTeamEditList() {
        CoreServerData server = new CoreServerData();
        XmNotifyEntity notify = new XmNotifyEntity();
        server.init();
        notify.init();
        server.parseJson();
        server.authenticateServer();
        server.renderCharts();
        notify.syncDeviceInfo();
        notify.refreshPlayerLinks();
        notify.refreshNotifyList();
        notify.refreshChartFeed();
    }

    private void renderLayoutContactList() {
        ModUtilsEntity modUtils = new ModUtilsEntity();
        XmNotifyEntity notify = new XmNotifyEntity();
        modUtils.init();
        notify.init();
        modUtils.emptyPass();
        modUtils.noopStep();
        modUtils.searchSqlPass();
        modUtils.splashPass();
        modUtils.groupPass();
        modUtils.resultPass();
        notify.idleTock();
        notify.syncModMap();
        notify.idleSpin();
    }

    private void fetchWebSplashDetail() {
        AuxHomeEntity aux = new AuxHomeEntity();
        XmNotifyEntity notify = new XmNotifyEntity();
        aux.init();
        notify.init();
        aux.groupDataSync();
        aux.syncSessionPair();
        aux.noOpOnce();
        aux.viewRefreshPair();
        notify.refreshToken();
        notify.refreshChartCache();
        notify.refreshGraphFeed();
        notify.syncDeviceInfo();
    }

    private void syncExtensionImageDetail() {
        ProLocationEntity location = new ProLocationEntity();
        XmNotifyEntity notify = new XmNotifyEntity();
        location.init();
        notify.init();
        location.basePlayerPass();
        location.locIdleC();
        location.settingsAltPass();
        location.corePlayerPass();
        notify.refreshProLocation();
        notify.refreshAuxClient();
        notify.refreshToken();
    }

    private void processWidgetServerInfo() {
        GenBrowserData gen = new GenBrowserData();
        XmNotifyEntity notify = new XmNotifyEntity();
        gen.init();
        notify.init();
        gen.prepareBrowser();
        gen.loadBrowserState();
        gen.syncBrowserState();
        notify.refreshCacheCard();
        notify.syncVipSettingState();
    }

    private void syncApiViewCache() {
        XmGridEntity grid = new XmGridEntity();
        XmNotifyEntity notify = new XmNotifyEntity();
        grid.init();
        notify.init();
        grid.spinWait();
        grid.openBrowser();
        grid.playVip();
        notify.syncGroupData();
        notify.refreshSplash();
        notify.syncVipGraph();
        notify.idleTock();
    }

    /**
     * Drives one VipPlayerEntity through its stage chain; stageDetailPair alone leads to four
     * runChartFlow and two syncTextDetail calls on other objects.
     */
    private void initMessageGroupStatus() {
        VipPlayerEntity player = new VipPlayerEntity();
        XmNotifyEntity notify = new XmNotifyEntity();
        player.init();
        notify.init();
        player.stageBaseTwice();
        player.idleStage();
        player.stageDetailPair();
        player.stageHtmlGroup();
        player.stageReportOnce();
        notify.syncProSetting();
        notify.refreshToken();
        notify.syncVipApi();
        notify.refreshPlayerLinks();
    }

    private void syncLocationHelperDetail() {
        AppListData list = new AppListData();
        XmNotifyEntity notify = new XmNotifyEntity();
        list.init();
        notify.init();
        list.startCacheSync();
        list.idleRound();
        list.doubleClientChain();
        list.pauseBriefly();
        list.fetchClientChain();
        notify.syncPlayerSettings();
        notify.refreshToken();
        notify.syncProRules();
        notify.idleWait();
    }

    private void refreshResultAppEntity() {
        CoreServerData server = new CoreServerData();
        XmNotifyEntity notify = new XmNotifyEntity();
        server.init();
        notify.init();
        server.authenticateServer();
        server.idleMinor();
        server.buildGraphView();
        server.renderViews();
        notify.syncModMap();
        notify.refreshAdapter();
    }

    private void syncSocketModuleStatus() {
        BaseDeviceData device = new BaseDeviceData();
        XmNotifyEntity notify = new XmNotifyEntity();
        device.init();
        notify.init();
        device.runBaseCheck();
        device.spinFourB();
        device.runReportThree();
        device.runCacheOnce();
        notify.syncChatModule();
        notify.syncVipPlayer();
    }

    private void syncHomeTeamInfo() {
        BaseGroupData group = new BaseGroupData();
        XmNotifyEntity notify = new XmNotifyEntity();
        group.init();
        notify.init();
        group.prepareGroup();
        group.loadGroup();
        group.syncGroup();
        group.refreshGroup();
        group.updateGroup();
        group.finishGroup();
        notify.refreshSplash();
        notify.syncProSetting();
    }

    private void loadTermsSplashDetail() {
        CoreServerData server = new CoreServerData();
        XmNotifyEntity notify = new XmNotifyEntity();
        server.init();
        notify.init();
        server.applyColors();
        server.loadMatches();
        server.finishServerSync();
        notify.refreshAdapter();
        notify.refreshGroupMain();
    }

    /**
     * Last of the fourteen onCreate helpers, so it runs after every other setup step and before
     * any view is looked up.
     */
    private void prepareResultVideoCache() {
        AppResultData result = new AppResultData();
        XmNotifyEntity notify = new XmNotifyEntity();
        result.init();
        notify.init();
        result.syncDeviceThree();
        result.idleFour();
        result.reloadCacheFour();
        result.pushChartFour();
        notify.syncProRules();
        notify.syncProSettingFlow();
        notify.syncPlayerInfo();
    }
}
