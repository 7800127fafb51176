/*
 * Shows a status screen whose layout and views are looked up by resource name, so any of them may
 * be absent, and every use is null-checked. onCreate runs each of the nine private helper routines
 * once, then wires an action button and a retry button. onResume reruns applyMatchSettingInfo and
 * shows the last saved action. Each helper builds two fresh objects, calls init on both, then
 * calls a fixed sequence of their methods, keeping no state in the activity. The action click
 * records its inputs in a private preferences file named after the class, which onResume reads
 * back, and starts a delayed worker whose result is matched against a click counter.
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
 * Declares no fields: the state shared between callbacks lives in final locals of onCreate,
 * captured by the listeners, and in the preferences file.
 */
public class CoreChartStatusActivity extends Activity {
    /**
     * Runs from three places: once in onCreate, on every onResume, and from the action click when
     * the checkbox is checked. A first launch therefore runs it at least twice. Both objects are
     * new locals on each call, with init invoked on each before their other calls.
     */
    private void applyMatchSettingInfo() {
        ModChatData debugClientAdapter = new ModChatData();
        XmNotifyEntity debugGroupPlayer = new XmNotifyEntity();
        debugClientAdapter.init();
        debugGroupPlayer.init();
        debugClientAdapter.runNotifySync();
        debugClientAdapter.runSearchCycle();
        debugClientAdapter.runDeviceRefresh();
        debugClientAdapter.runSplashCycle();
        debugClientAdapter.runBrowserCycle();
        debugClientAdapter.pauseLong();
        debugGroupPlayer.syncPlayerSettings();
        debugGroupPlayer.refreshColorTheme();
        debugGroupPlayer.refreshBrowser();
        debugGroupPlayer.refreshAppResult();
    }

    /**
     * Called only from onCreate, as the last of the nine helpers, and its two objects are dropped
     * when it returns.
     */
    private void createDeviceMessageList() {
        AppDetailData debugClientBrowser = new AppDetailData();
        XmNotifyEntity debugSource = new XmNotifyEntity();
        debugClientBrowser.init();
        debugSource.init();
        debugClientBrowser.idleSix();
        debugClientBrowser.reloadDetailPlayer();
        debugClientBrowser.refreshSettingsSync();
        debugClientBrowser.refreshAdapterDetail();
        debugSource.refreshCacheCard();
        debugSource.refreshAppResult();
        debugSource.idleSpin();
    }

    private void fetchTokenDataStatus() {
        BaseGroupData debugClientModule = new BaseGroupData();
        XmNotifyEntity debugProxyDevice = new XmNotifyEntity();
        debugClientModule.init();
        debugProxyDevice.init();
        debugClientModule.refreshGroupBase();
        debugClientModule.loadGroupList();
        debugClientModule.syncGroupStatus();
        debugClientModule.pauseGroupTask();
        debugProxyDevice.syncGroupData();
        debugProxyDevice.refreshAppResult();
    }

    private void initBaseSqlEntity() {
        VipApiData debugClientSource = new VipApiData();
        XmNotifyEntity debugPlayer = new XmNotifyEntity();
        debugClientSource.init();
        debugPlayer.init();
        debugClientSource.pauseH();
        debugClientSource.loadBaseEntity();
        debugClientSource.refreshAdapterState();
        debugClientSource.fetchReportStats();
        debugPlayer.refreshPlayerLinks();
        debugPlayer.syncCoreAuth();
    }

    private void initExtensionSqlInfo() {
        AuxReportData debugClientPlugin = new AuxReportData();
        XmNotifyEntity debugGroupProxy = new XmNotifyEntity();
        debugClientPlugin.init();
        debugGroupProxy.init();
        debugClientPlugin.privacyPulse();
        debugClientPlugin.privacyStage();
        debugClientPlugin.basePulse();
        debugClientPlugin.authPulse();
        debugGroupProxy.refreshProLocation();
        debugGroupProxy.refreshGenMain();
        debugGroupProxy.syncMainConfig();
        debugGroupProxy.refreshChartFeed();
    }

    private void prepareAppApiStatus() {
        VipApiData debugClientUtil = new VipApiData();
        XmNotifyEntity debugReport = new XmNotifyEntity();
        debugClientUtil.init();
        debugReport.init();
        debugClientUtil.fetchModuleInfo();
        debugClientUtil.resetAuthState();
        debugClientUtil.pauseL();
        debugReport.refreshCacheCard();
        debugReport.syncPlayerInfo();
        debugReport.refreshGroupMain();
        debugReport.syncPlayerStats();
    }

    /**
     * Shared by three paths, all on the main thread: onCreate, the action click with the checkbox
     * unchecked or missing, and the retry click.
     */
    private void renderXmlStyleEntity() {
        ProLocationEntity debugClientAdapter = new ProLocationEntity();
        XmNotifyEntity debugState = new XmNotifyEntity();
        debugClientAdapter.init();
        debugState.init();
        debugClientAdapter.locIdleE();
        debugClientAdapter.sqlIdle();
        debugClientAdapter.serverPass();
        debugClientAdapter.settingsPass();
        debugClientAdapter.colorPass();
        debugClientAdapter.locIdleA();
        debugState.idleTock();
        debugState.reloadBrowser();
        debugState.syncGroupData();
    }

    private void setupScoreDetailData() {
        AuxMatchData debugClientStatus = new AuxMatchData();
        XmNotifyEntity debugDeviceMgr = new XmNotifyEntity();
        debugClientStatus.init();
        debugDeviceMgr.init();
        debugClientStatus.renderMatchHtml();
        debugClientStatus.loadMatchCache();
        debugClientStatus.loadCoreInfo();
        debugClientStatus.pauseBriefly();
        debugClientStatus.clientMatchSync();
        debugClientStatus.groupResultSync();
        debugDeviceMgr.reloadBrowser();
        debugDeviceMgr.refreshAppChart();
        debugDeviceMgr.syncCoreInfo();
        debugDeviceMgr.syncChatModule();
    }

    private void updateGraphChatData() {
        CoreInfoEntity debugClientMessageInfo = new CoreInfoEntity();
        XmNotifyEntity debugCacheInfo = new XmNotifyEntity();
        debugClientMessageInfo.init();
        debugCacheInfo.init();
        debugClientMessageInfo.fillGrid();
        debugClientMessageInfo.buildReport();
        debugClientMessageInfo.renderHtml();
        debugCacheInfo.refreshSplash();
        debugCacheInfo.syncChatModule();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set layout
        int layoutRes = getResources().getIdentifier(
            "core_activity_chart_status", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. In that case no content view is
        // set, every later findViewById yields null, and neither button gets a listener, but the
        // activity keeps running.
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            Log.e("CoreChartStatusActivity", "Layout not found: core_activity_chart_status");
        }

        // Parse intent scene
        String scene = null;
        // The extra is optional: a missing extra leaves scene null, which both the log and the
        // status text show as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreChartStatusActivity", "CoreChartStatusActivity created, scene="
            + (scene != null ? scene : "default"));

        // Run the local entity routines
        applyMatchSettingInfo();
        renderXmlStyleEntity();
        prepareAppApiStatus();
        updateGraphChatData();
        initBaseSqlEntity();
        initExtensionSqlInfo();
        fetchTokenDataStatus();
        setupScoreDetailData();
        createDeviceMessageList();

        // Find common views
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each id is 0 when the name is unknown, and the view is then left null. The casts expect
        // the named views to have these widget types.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp2 = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // Worker threads must not touch views, so the delayed status reset is posted through this
        // handler onto the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array, so the anonymous listeners can increment a counter captured from
        // this method. It holds the number of the latest action click and is read and written only
        // on the main thread.
        final int[] clickSeq = new int[1];
        // Private preferences file named after the class. The action click writes three keys here
        // and onResume reads the same keys.
        final SharedPreferences sp = getSharedPreferences("CoreChartStatusActivity", MODE_PRIVATE);

        // Initialize UI state
        if (tv != null) tv.setText(scene != null ? scene : "default");
        // The spinner always gets the same three fixed choices, so when present it starts on
        // "alpha".
        if (sp2 != null) {
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp2.setAdapter(adapter);
        }

        // Primary action button
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field and an empty one both give "", so the status
                            // text cannot tell them apart.
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            // Yields the spinner's current item, or "none" when the spinner is
                            // missing or has no selection.
                            String selected = (sp2 != null && sp2.getSelectedItem() != null) ? sp2.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // checkedId is -1 when no button is checked or rg is absent.
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // Call distinct entity methods per state
                            if (checked) {
                                // The checkbox picks which helper runs. Without a checkbox,
                                // checked is false and renderXmlStyleEntity runs.
                                applyMatchSettingInfo();
                            } else {
                                renderXmlStyleEntity();
                            }

                            // Update status
                            if (tv != null) tv.setText("Action: " + input + " enable=" + checked + " type=" + selected + " mode=" + mode);

                            // Show transient progress
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // Persist last action
                            sp.edit().putString("last_type", selected).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Random delay on a worker thread, then UI update
                            final int seq = ++clickSeq[0];
                            // The seq number taken just above lets only the newest click finish
                            // the cycle. After two quick clicks, seq 1 and seq 2 are captured and
                            // clickSeq[0] is 2, so the first callback returns early and only the
                            // second sets "ready" and hides the progress view. Each click starts
                            // its own thread; none is joined or cancelled.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // (int)(Math.random()*400) is 0 to 399, so the sleep lasts
                                        // 200 to 599 ms.
                                        Thread.sleep(200 + (int)(Math.random()*400));
                                    } catch (InterruptedException ignored) {}
                                    // An interrupted sleep is ignored and the callback is still
                                    // posted, only sooner.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("CoreChartStatusActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // Any exception in the handler is logged by message only. Steps
                            // already done before it, such as the helper call or the saved
                            // preferences, are not undone.
                            Log.w("CoreChartStatusActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns the same helper as the unchecked action path and labels
                            // the status. It saves no preferences and leaves the progress view and
                            // click counter alone.
                            renderXmlStyleEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreChartStatusActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exceptions from the helper or the lookups are logged and swallowed, so they do not
        // escape onResume.
        try {
            // Reapply match settings when returning
            applyMatchSettingInfo();

            // Restore shared preference state
            SharedPreferences sp = getSharedPreferences("CoreChartStatusActivity", MODE_PRIVATE);
            // The stored timestamp is 0 when the action click has never written the file, which
            // selects the "idle" text below.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // onResume follows onCreate, so this text replaces the scene text on every launch,
                // e.g. "last=<millis> type=alpha mode=A" once an action has been saved.
                if (lastTs > 0) {
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("CoreChartStatusActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
