/*
 * Builds a screen whose layout and widgets are looked up by resource name at run time, so any of
 * them may be missing, and every use is guarded by a zero-id or null check. onCreate logs the
 * optional "scene" extra and runs twelve private helpers. Each helper creates an XmNotifyEntity
 * and one other object, calls init on both, then calls a fixed series of their methods. onCreate
 * then wires two optional buttons. The action button reads the form, runs one of two helpers,
 * saves its choices to the "CoreFileListActivity" preferences and schedules a delayed status
 * reset, and onResume reads those same preferences back into the status text.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class CoreFileListActivity extends Activity {

    /**
     * Runs from three places: onCreate, every onResume, and the action button when the checkbox is
     * checked.
     */
    private void initEditVideoInfo() {
        VipSqlEntity obj1 = new VipSqlEntity();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        // In every helper, init is called on both new objects before any of their other methods.
        obj1.init();
        obj2.init();
        obj1.rollbackTransaction();
        obj1.chartQueryResults();
        obj1.executeSqlMain();
        obj2.syncGroupData();
        obj2.refreshGraphFeed();
        obj2.idleStep();
        obj2.syncProRules();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button.
     */
    private void syncDeviceEditList() {
        VipSessionData obj1 = new VipSessionData();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        obj1.init();
        obj2.init();
        obj1.dispatchClients();
        obj1.broadcastAlerts();
        obj1.warmUpCache();
        obj1.scheduleViewRefresh();
        obj1.waitForIdle();
        obj2.refreshChartCache();
        obj2.refreshColorTheme();
        obj2.idleSpin();
    }

    private void refreshGroupSensorList() {
        GenMainData obj1 = new GenMainData();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        obj1.init();
        obj2.init();
        obj1.flushHtml();
        obj1.cascadeAuthDevice();
        obj1.cascadeDeviceData();
        obj1.cascadeChat();
        obj2.refreshAppResult();
        obj2.syncModMap();
        obj2.syncVipGraph();
    }

    private void fetchWidgetManagerCache() {
        ModChatData obj1 = new ModChatData();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        obj1.init();
        obj2.init();
        obj1.runAuthSync();
        obj1.runVipSettingCycle();
        obj1.runTokenRefreshCycle();
        obj1.runBrowserCycle();
        obj2.refreshGroupMain();
        obj2.syncGroupData();
        obj2.refreshBrowser();
    }

    private void fetchWebSessionEntity() {
        ExtComponentEntity obj1 = new ExtComponentEntity();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        obj1.init();
        obj2.init();
        obj1.fetchClient();
        obj1.pauseBriefly();
        obj1.waitShort();
        obj1.syncPair();
        obj1.handleSession();
        obj1.dispatchUtils();
        obj2.refreshGraphFeed();
        obj2.syncColorData();
    }

    private void bindScorePlayerList() {
        BaseModuleData obj1 = new BaseModuleData();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        obj1.init();
        obj2.init();
        obj1.runReportSync();
        obj1.runCacheRefresh();
        obj1.idleWait();
        obj1.runDetailSync();
        obj1.runChatSync();
        obj2.idleWait();
        obj2.syncPlayerSettings();
        obj2.syncVipSettingState();
        obj2.refreshVipHtml();
    }

    private void startScoreVideoEntity() {
        ProMainEntity obj1 = new ProMainEntity();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        obj1.init();
        obj2.init();
        obj1.baseSplashStep();
        obj1.mainIdleA();
        obj1.authLoop();
        obj1.splashLoop();
        obj1.mainIdleC();
        obj2.refreshColorTheme();
        obj2.refreshBrowser();
    }

    /**
     * The only helper that uses CoreHtmlEntity. Inside that class, refreshPlayerSession and
     * replaceGroupData each fan out into many nested calls, so this helper does far more calls
     * than its nine lines suggest.
     */
    private void applyChartCommonConfig() {
        CoreHtmlEntity obj1 = new CoreHtmlEntity();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        obj1.init();
        obj2.init();
        obj1.refreshPlayerSession();
        obj1.prepareSessionCache();
        obj1.replaceGroupData();
        obj1.refreshRemoteIndex();
        obj1.idleTick();
        obj2.refreshCacheCard();
        obj2.refreshGenMain();
        obj2.syncMainConfig();
        obj2.refreshAppResult();
    }

    private void prepareSessionVideoEntity() {
        AppPrivacyData obj1 = new AppPrivacyData();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        obj1.init();
        obj2.init();
        obj1.flushPrivacyFive();
        obj1.commitColorThree();
        obj1.delayThree();
        obj1.recurseConfigTwo();
        obj1.dispatchPrivacyTwo();
        obj2.refreshAdapter();
        obj2.idleStep();
        obj2.refreshPlayerLinks();
        obj2.refreshSplash();
    }

    private void initThemeScoreEntity() {
        ExtComponentEntity obj1 = new ExtComponentEntity();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        obj1.init();
        obj2.init();
        obj1.pauseBriefly();
        obj1.handleSession();
        obj1.fetchClient();
        obj1.notifyView();
        obj2.idleSpin();
        obj2.syncCoreInfo();
    }

    private void initLayoutSessionData() {
        ProSearchEntity obj1 = new ProSearchEntity();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        obj1.init();
        obj2.init();
        obj1.checkAuxAuth();
        obj1.syncXmView();
        obj1.reloadGroups();
        obj1.refreshColorPalette();
        obj2.refreshAdapter();
        obj2.refreshBrowser();
        obj2.idleSpin();
    }

    private void updateNetworkLocationConfig() {
        VipGraphEntity obj1 = new VipGraphEntity();
        XmNotifyEntity obj2 = new XmNotifyEntity();
        obj1.init();
        obj2.init();
        obj1.pushChatGraph();
        obj1.pauseN();
        obj1.scanDeviceGraph();
        obj2.syncModMap();
        obj2.idleWait();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name is packaged. setContentView is then
        // skipped, so the widget lookups below find nothing and every UI step further down is
        // skipped.
        int layoutId = getResources().getIdentifier("core_activity_file_list", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreFileListActivity", "Layout not found: core_activity_file_list");
        }

        // Guards against a null intent, and a missing extra leaves scene null, which is logged and
        // shown as "default".
        String scene = (getIntent() != null)
                ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreFileListActivity",
              "CoreFileListActivity created, scene=" + (scene != null ? scene : "default"));
        // All twelve helpers run synchronously on the main thread in this fixed order, before any
        // view is wired.
        initEditVideoInfo();
        syncDeviceEditList();
        refreshGroupSensorList();
        fetchWidgetManagerCache();
        fetchWebSessionEntity();
        bindScorePlayerList();
        startScoreVideoEntity();
        applyChartCommonConfig();
        prepareSessionVideoEntity();
        initThemeScoreEntity();
        initLayoutSessionData();
        updateNetworkLocationConfig();
        // Optional hooks for simple UI wiring
        int btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is null when its id is unknown or when the inflated layout does not contain it.
        final TextView tv = (tvStatus != 0) ? (TextView) findViewById(tvStatus) : null;
        final View pb = (progress != 0) ? findViewById(progress) : null;
        final EditText et = (etInput != 0) ? (EditText) findViewById(etInput) : null;
        final android.widget.CheckBox cb = (cbEnable != 0) ? (android.widget.CheckBox) findViewById(cbEnable) : null;
        final android.widget.Spinner sp = (spType != 0) ? (android.widget.Spinner) findViewById(spType) : null;
        final android.widget.RadioGroup rg = (rgMode != 0) ? (android.widget.RadioGroup) findViewById(rgMode) : null;
        // Bound to the main looper so the background thread below can hand UI updates back to the
        // main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array because anonymous classes can capture only effectively final locals,
        // yet the counter must change on each click. It is written in onClick and read in the
        // posted runnable, and both run on the main thread.
        final int[] clickSeq = new int[1];
        // Uses the same file name that onResume reads, so values saved by a click show up after
        // the next resume.
        final android.content.SharedPreferences prefs =
                getSharedPreferences("CoreFileListActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume always runs after onCreate and overwrites this text whenever tv exists, so
            // the scene is shown only briefly.
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // The spinner starts on position 0, so typeVal is "alpha" until the user picks another
            // item.
            String[] items = new String[] { "alpha", "beta", "gamma" };
            android.widget.ArrayAdapter<String> ad =
                    new android.widget.ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, items);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (btnAction != 0) {
            View btn = findViewById(btnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets read as empty input, unchecked, type "none" and
                            // checked id -1.
                            String inputVal = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String typeVal = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString() : "none";
                            // View.NO_ID is -1, the same value the radio group returns when
                            // nothing is checked, so modeVal stays "none" unless the id equals rbA
                            // or rbB.
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String modeVal = "none";
                            if (checkedId == rbA) modeVal = "A";
                            else if (checkedId == rbB) modeVal = "B";
                            // The checkbox picks which helper the click runs: initEditVideoInfo
                            // when checked, otherwise syncDeviceEditList.
                            if (enabled) {
                                initEditVideoInfo();
                            } else {
                                syncDeviceEditList();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputVal + " enable=" + enabled +
                                        " type=" + typeVal + " mode=" + modeVal);
                            }
                            // The progress view stays visible until the delayed runnable below
                            // hides it.
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply writes in the background. The timestamp is milliseconds since
                            // the epoch, and onResume treats any value above 0 as meaning an
                            // action has been recorded.
                            prefs.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Reset the status on the main thread after a random short delay
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms: Math.random is in [0,1), times 400
                                        // and truncated gives 0 to 399, plus 200.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) { /* ignore */ }
                                    // The views may only be touched on the main thread, so the
                                    // reset is posted back through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the newest click resets the status. If clicks 1
                                            // and 2 land within the delay, clickSeq[0] is already
                                            // 2 when click 1's runnable arrives, so it returns and
                                            // click 2's runnable does the reset.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("CoreFileListActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the helpers or widgets is logged, and the click
                            // ends without further UI changes.
                            Log.w("CoreFileListActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetry != 0) {
            View btn = findViewById(btnRetry);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not bump clickSeq, so a pending reset from an earlier
                            // action click can still replace "Retry" with "CoreFileListActivity
                            // ready".
                            syncDeviceEditList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreFileListActivity", "Retry failed: " + e.getMessage());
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
            // Because onResume follows onCreate, initEditVideoInfo runs twice on first launch.
            initEditVideoInfo();
            android.content.SharedPreferences prefs =
                    getSharedPreferences("CoreFileListActivity", MODE_PRIVATE);
            // The defaults 0 and "" apply before any click has saved values, and ts of 0 selects
            // the "idle" text. After a click the text reads, for example, "last=<ms> type=alpha
            // mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String typeVal = prefs.getString("last_type", "");
            String modeVal = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its widgets only in locals, not
            // in fields.
            int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatus != 0) ? (TextView) findViewById(tvStatus) : null;
            if (tv != null) {
                String summary = (ts > 0)
                        ? ("last=" + ts + " type=" + typeVal + " mode=" + modeVal)
                        : "idle";
                tv.setText(summary);
            }
        } catch (Exception e) {
            // Failures from the helper or the lookups are logged, and the status text keeps its
            // previous value.
            Log.w("CoreFileListActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
