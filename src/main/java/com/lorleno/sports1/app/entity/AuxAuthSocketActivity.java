/*
 * Runs an Android screen whose layout and widgets are looked up by resource name at runtime, so
 * each one may be missing and every use is null-checked. onCreate runs fourteen helper routines in
 * a fixed order. It then fills the status label and spinner and attaches click listeners to an
 * action button and a retry button. The action listener reads the input widgets and saves type,
 * mode and a timestamp to a private preferences file. It then hands a delayed status reset to a
 * background thread, which posts back to the main thread. onResume reruns one helper and shows the
 * saved values from that same file.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AuxAuthSocketActivity extends Activity {

    /**
     * Each private helper below follows one pattern: it creates a fresh local object of one class
     * and a fresh XmNotifyEntity, calls init on both, then makes a fixed run of calls on each. No
     * state is kept in fields of this activity between calls. The helpers run synchronously on the
     * calling thread, which is the main thread for onCreate, onResume and the click listeners.
     * This one runs from onCreate, from every onResume and from the action button when the
     * checkbox is ticked, so on first launch it runs twice.
     */
    private void processHelperExtensionList() {
        VipSettingData vipSettingData = new VipSettingData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        vipSettingData.init();
        xmNotifyEntity.init();
        vipSettingData.formatTextSettings();
        vipSettingData.awaitSettingsLoad();
        vipSettingData.queryVipSql();
        xmNotifyEntity.syncGroupData();
        xmNotifyEntity.syncPlayerSettings();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is clear, and from the retry
     * button.
     */
    private void initWebSearchConfig() {
        CoreInfoEntity coreInfoEntity = new CoreInfoEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        coreInfoEntity.init();
        xmNotifyEntity.init();
        coreInfoEntity.issueToken();
        coreInfoEntity.drainQueue();
        coreInfoEntity.startMain();
        xmNotifyEntity.syncGroupData();
        xmNotifyEntity.refreshPlayerBundle();
    }

    private void fetchApiFileStatus() {
        VipPlayerEntity vipPlayerEntity = new VipPlayerEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        vipPlayerEntity.init();
        xmNotifyEntity.init();
        vipPlayerEntity.initPlayerState();
        vipPlayerEntity.loadPlayerQueue();
        vipPlayerEntity.refreshPlayerCache();
        vipPlayerEntity.spinPlayerIdle();
        vipPlayerEntity.flushPlayerCache();
        vipPlayerEntity.syncPlayerBundle();
        xmNotifyEntity.syncModMap();
        xmNotifyEntity.idleWait();
        xmNotifyEntity.syncVipPlayer();
        xmNotifyEntity.syncVipApi();
    }

    private void processReportTokenDetail() {
        GenColorData genColorData = new GenColorData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        genColorData.init();
        xmNotifyEntity.init();
        genColorData.runSqlCycle();
        genColorData.runColorCache();
        genColorData.flushColorState();
        genColorData.idleColor();
        xmNotifyEntity.syncPlayerStats();
        xmNotifyEntity.refreshColorTheme();
        xmNotifyEntity.refreshPlayerLinks();
    }

    private void initTokenAdapterCache() {
        XmGroupData xmGroupData = new XmGroupData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        xmGroupData.init();
        xmNotifyEntity.init();
        xmGroupData.sleepShort();
        xmGroupData.pingServer();
        xmGroupData.waitComponent();
        xmNotifyEntity.syncPlayerInfo();
        xmNotifyEntity.syncMainConfig();
    }

    private void bindDeviceHomeList() {
        AuxChatEntity auxChatEntity = new AuxChatEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        auxChatEntity.init();
        xmNotifyEntity.init();
        auxChatEntity.syncClientTwice();
        auxChatEntity.runServerSync();
        auxChatEntity.runVipHtmlSync();
        auxChatEntity.runXmCacheSync();
        auxChatEntity.syncSettingTwice();
        auxChatEntity.runAdapterSync();
        xmNotifyEntity.syncPlayerInfo();
        xmNotifyEntity.idleStep();
        xmNotifyEntity.refreshGraphFeed();
        xmNotifyEntity.syncVipPlayer();
    }

    private void bindDataAdapterEntity() {
        AppTextEntity appTextEntity = new AppTextEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        appTextEntity.init();
        xmNotifyEntity.init();
        appTextEntity.pauseTextFour();
        appTextEntity.systemThree();
        appTextEntity.flushTextFive();
        appTextEntity.applyPrivacyFive();
        appTextEntity.chatThree();
        xmNotifyEntity.refreshNotifyList();
        xmNotifyEntity.refreshChartFeed();
        xmNotifyEntity.syncMainConfig();
    }

    private void startResultConfigDetail() {
        AppListData appListData = new AppListData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        appListData.init();
        xmNotifyEntity.init();
        appListData.recurseSelf();
        appListData.idleRound();
        appListData.doubleClientChain();
        xmNotifyEntity.syncVipGraph();
        xmNotifyEntity.syncGroupData();
        xmNotifyEntity.syncDeviceInfo();
    }

    private void applyWebCacheEntity() {
        ExtDeviceData extDeviceData = new ExtDeviceData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        extDeviceData.init();
        xmNotifyEntity.init();
        extDeviceData.flushCacheTwice();
        extDeviceData.startAuthSync();
        extDeviceData.runGroupSync();
        xmNotifyEntity.refreshProLocation();
        xmNotifyEntity.refreshAppChart();
        xmNotifyEntity.refreshVipHtml();
    }

    private void buildViewBrowserDetail() {
        XmStyleEntity xmStyleEntity = new XmStyleEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        xmStyleEntity.init();
        xmNotifyEntity.init();
        xmStyleEntity.syncCacheServer();
        xmStyleEntity.syncBaseEntity();
        xmStyleEntity.syncAuxData();
        xmStyleEntity.syncServerData();
        xmStyleEntity.idleWaitStyle();
        xmStyleEntity.syncMainInfo();
        xmNotifyEntity.refreshGroupMain();
        xmNotifyEntity.idleStep();
    }

    private void initChatMainStatus() {
        AuxMatchData auxMatchData = new AuxMatchData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        auxMatchData.init();
        xmNotifyEntity.init();
        auxMatchData.collectMatchResults();
        auxMatchData.pluginMatchSync();
        auxMatchData.recurseLocationInit();
        xmNotifyEntity.refreshCacheCard();
        xmNotifyEntity.idleStep();
        xmNotifyEntity.refreshProLocation();
        xmNotifyEntity.refreshPlayerLinks();
    }

    private void initSqlResultConfig() {
        VipApiData vipApiData = new VipApiData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        vipApiData.init();
        xmNotifyEntity.init();
        vipApiData.loadGraphData();
        vipApiData.refreshSettingsChain();
        vipApiData.resetAuthState();
        xmNotifyEntity.syncVipApi();
        xmNotifyEntity.syncVipPlayer();
        xmNotifyEntity.syncProRules();
        xmNotifyEntity.syncPluginStatus();
    }

    private void renderMapFeedbackList() {
        CoreAdapterEntity coreAdapterEntity = new CoreAdapterEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        coreAdapterEntity.init();
        xmNotifyEntity.init();
        coreAdapterEntity.refreshNotifyEntity();
        coreAdapterEntity.refreshReportBk();
        coreAdapterEntity.pauseAdapterB();
        coreAdapterEntity.refreshReportData();
        coreAdapterEntity.refreshProSettings();
        xmNotifyEntity.idleStep();
        xmNotifyEntity.syncDeviceInfo();
        xmNotifyEntity.syncGroupData();
    }

    private void updateBrowserGuideStatus() {
        XmViewEntity xmViewEntity = new XmViewEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        xmViewEntity.init();
        xmNotifyEntity.init();
        xmViewEntity.idleSpinView();
        xmViewEntity.syncPrivacyView();
        xmViewEntity.syncSessionView();
        xmViewEntity.syncPlayerAlt();
        xmViewEntity.idleHold();
        xmNotifyEntity.syncModMap();
        xmNotifyEntity.refreshDeviceState();
        xmNotifyEntity.refreshAuxClient();
        xmNotifyEntity.idleWait();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate layout if available; otherwise keep minimal
        int layoutId = getResources().getIdentifier("aux_activity_auth_socket", "layout", getPackageName());

        // Without a layout, every findViewById below returns null, so all widget references stay
        // null and no listener is attached, while the helpers still run.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Fallback: no layout found; keep empty content
            android.util.Log.e("AuxAuthSocketActivity", "Layout not found: aux_activity_auth_socket");
        }

        // getStringExtra returns null when the extra is absent, so scene is null both for a
        // missing intent and for a missing extra; either way it is shown as "default" in the log
        // and the label.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;

        android.util.Log.d("AuxAuthSocketActivity",
                "AuxAuthSocketActivity created, scene=" + (scene != null ? scene : "default"));

        // The fourteen helpers run one after another on the main thread before any widget is set
        // up, and none of their calls is wrapped in a try, so an exception from any of them leaves
        // onCreate.
        processHelperExtensionList();

        initWebSearchConfig();

        fetchApiFileStatus();

        processReportTokenDetail();

        initTokenAdapterCache();

        bindDeviceHomeList();

        bindDataAdapterEntity();

        startResultConfigDetail();

        applyWebCacheEntity();

        buildViewBrowserDetail();

        initChatMainStatus();

        initSqlResultConfig();

        renderMapFeedbackList();

        updateBrowserGuideStatus();

        // Each id is resolved by name, and a 0 result means the layout has no such view. The two
        // radio button ids are only compared with the group's checked id, never used to find
        // views.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id is 0 or when findViewById finds nothing; the
        // listeners capture these final locals, so their own null checks are still needed.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so the worker thread below can hand its widget changes back to
        // the main thread, where views must be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array acts as a counter the anonymous listeners can change, since captured
        // locals must be final. It is incremented in the click handler and read in the posted
        // runnable, both on the main thread.
        final int[] clickSeq = new int[1];
        // onResume reads back this same file name; MODE_PRIVATE keeps it to this app.
        final android.content.SharedPreferences prefs = getSharedPreferences("AuxAuthSocketActivity", MODE_PRIVATE);

        // Show the scene in the status label
        if (tv != null) {
            // This text lasts only briefly when the label exists, since onResume follows onCreate
            // and replaces it with the last saved action or "idle".
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // Three fixed choices; a spinner with an adapter selects the first item by default, so
            // selectedType is "alpha" until the user picks another.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, items);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The catch covers only the main-thread work up to starting the worker;
                        // exceptions thrown inside the worker or the posted runnable are not
                        // caught here.
                        try {
                            // Each missing widget falls back to a fixed default: empty text,
                            // unchecked, type "none" and mode "none".
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String selectedType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // getCheckedRadioButtonId gives View.NO_ID (-1) when nothing is
                            // checked, the same value used when the group is missing. Found
                            // resource ids are positive and missing ones are 0, so -1 matches
                            // neither and mode stays "none".
                            int id = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (id == rbAId) selectedMode = "A";
                            else if (id == rbBId) selectedMode = "B";

                            // The checkbox only chooses which helper runs; either one finishes
                            // before the label and progress view change.
                            if (checked) {
                                processHelperExtensionList();
                            } else {
                                initWebSearchConfig();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + checked + " type=" + selectedType + " mode=" + selectedMode);
                            }

                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            final String type = selectedType;
                            final String mode = selectedMode;
                            // apply writes the edit asynchronously. Type, mode and the time in
                            // milliseconds are stored together so onResume can show them after the
                            // activity is recreated; input text and checkbox state are not stored.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click takes the next sequence number. Example: two quick clicks
                            // get seq 1 and 2; when the first worker's post runs, clickSeq[0] is
                            // already 2, so it returns at the check below and only the second
                            // click's post clears the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms: Math.random is in [0,1), times 400
                                        // stays below 400, and the int cast drops the fraction. An
                                        // interrupt ends the wait early, but the post still
                                        // happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}

                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                // The action summary set above stays visible only
                                                // until this post runs.
                                                tv.setText("AuxAuthSocketActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("AuxAuthSocketActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns initWebSearchConfig and sets the label but leaves
                            // clickSeq and the progress view alone, so a pending action post can
                            // still replace "Retry" with the ready text and hide the progress
                            // view.
                            initWebSearchConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("AuxAuthSocketActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every return to the foreground, including right after onCreate, before the
            // label is rebuilt from preferences.
            processHelperExtensionList();
            android.content.SharedPreferences prefs = getSharedPreferences("AuxAuthSocketActivity", MODE_PRIVATE);
            // A missing key yields the default 0, so with no saved action the label shows "idle";
            // otherwise it shows the raw millisecond value with type and mode.
            long ts = prefs.getLong("last_action_ts", 0);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // The label reference from onCreate was a local there, so its id and view are looked
            // up again here.
            final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + t + " mode=" + m);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            // Any exception from the helper or the lookups is logged as a warning and not
            // rethrown, so resume still completes, but the label update is skipped when the
            // failure comes first.
            android.util.Log.w("AuxAuthSocketActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
