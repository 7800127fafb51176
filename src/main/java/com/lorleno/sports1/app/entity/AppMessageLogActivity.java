/*
 * Android screen that loads its layout by resource name, reads an optional scene extra, and runs
 * fourteen private helper routines once during creation. Each helper builds a fresh collaborator
 * plus an XmNotifyEntity, calls init on both, then calls a fixed list of their methods, so nothing
 * carries over between helper runs. An action button reads the form widgets, runs one helper
 * chosen by the checkbox, shows a progress view, and saves the choices to SharedPreferences. A
 * worker thread then clears the progress after a random delay. onResume reruns one helper and
 * shows the last saved action.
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

public class AppMessageLogActivity extends Activity {

    /**
     * Same shape as every helper in this class: both objects are locals made per call, and init
     * runs on each before any other method. Only the list and order of the later calls differ
     * between helpers.
     */
    private void attachCameraStatusConfig() {
        VipSessionData vipSessionData = new VipSessionData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        vipSessionData.init();
        xmNotifyEntity.init();
        vipSessionData.notifyListeners();
        vipSessionData.renderViews();
        vipSessionData.reconcileDevices();
        xmNotifyEntity.refreshChartFeed();
        xmNotifyEntity.idleSpin();
    }

    private void bindViewListCache() {
        CorePlayerEntity corePlayerEntity = new CorePlayerEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        corePlayerEntity.init();
        xmNotifyEntity.init();
        corePlayerEntity.renderView();
        corePlayerEntity.loadMainData();
        corePlayerEntity.buildGraph();
        corePlayerEntity.confirmAuth();
        corePlayerEntity.connectClient();
        corePlayerEntity.syncHtml();
        xmNotifyEntity.syncGenMain();
        xmNotifyEntity.syncVipSettingState();
        xmNotifyEntity.refreshPlayerLinks();
        xmNotifyEntity.syncVipPlugin();
    }

    private void createDataSensorEntity() {
        AppPrivacyData appPrivacyData = new AppPrivacyData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appPrivacyData.init();
        xmNotifyEntity.init();
        appPrivacyData.flushCacheFour();
        appPrivacyData.pauseThree();
        appPrivacyData.verifyBrowserOne();
        xmNotifyEntity.syncVipSettingState();
        xmNotifyEntity.refreshAuxClient();
        xmNotifyEntity.syncColorData();
    }

    private void createPlayerTextEntity() {
        XmCacheEntity xmCacheEntity = new XmCacheEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        xmCacheEntity.init();
        xmNotifyEntity.init();
        xmCacheEntity.runDetailCycle();
        xmCacheEntity.runChartRoute();
        xmCacheEntity.runSqlCycle();
        xmCacheEntity.runGroupChain();
        xmCacheEntity.runPlayerSessionCycle();
        xmNotifyEntity.syncGroupData();
        xmNotifyEntity.syncProSettingFlow();
        xmNotifyEntity.syncCoreInfo();
    }

    private void loadBaseOrderEntity() {
        XmGridEntity xmGridEntity = new XmGridEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        xmGridEntity.init();
        xmNotifyEntity.init();
        xmGridEntity.openBrowser();
        xmGridEntity.renderHtml();
        xmGridEntity.playVip();
        xmGridEntity.showView();
        xmNotifyEntity.syncVipPlugin();
        xmNotifyEntity.refreshChartCache();
        xmNotifyEntity.syncGridState();
        xmNotifyEntity.refreshVipGraph();
    }

    private void loadHtmlMessageConfig() {
        GenTokenEntity genTokenEntity = new GenTokenEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        genTokenEntity.init();
        xmNotifyEntity.init();
        genTokenEntity.idleStageB();
        genTokenEntity.runDeviceStage();
        genTokenEntity.runGridStage();
        genTokenEntity.idleStageA();
        genTokenEntity.runApiStage();
        genTokenEntity.runBrowserStage();
        xmNotifyEntity.syncVipPlayer();
        xmNotifyEntity.idleSpin();
    }

    private void loadWebDataData() {
        XmViewEntity xmViewEntity = new XmViewEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        xmViewEntity.init();
        xmNotifyEntity.init();
        xmViewEntity.syncSqlFlow();
        xmViewEntity.syncDeviceView();
        xmViewEntity.refreshClientView();
        xmViewEntity.syncInfoView();
        xmNotifyEntity.refreshVipGraph();
        xmNotifyEntity.syncVipGraph();
        xmNotifyEntity.syncCoreInfo();
        xmNotifyEntity.refreshChartCache();
    }

    private void processDataAuthDetail() {
        ModMapData modMapData = new ModMapData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        modMapData.init();
        xmNotifyEntity.init();
        modMapData.runTextMapCycle();
        modMapData.pauseQuadLoops();
        modMapData.runBrowserMapCycle();
        xmNotifyEntity.syncPlayerInfo();
        xmNotifyEntity.syncChatModule();
        xmNotifyEntity.refreshChartFeed();
    }

    private void refreshAudioUserList() {
        BaseBaseEntity baseBaseEntity = new BaseBaseEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        baseBaseEntity.init();
        xmNotifyEntity.init();
        baseBaseEntity.runResultOnce();
        baseBaseEntity.runHtmlOnce();
        baseBaseEntity.runModUtils();
        baseBaseEntity.spinFive();
        baseBaseEntity.runReportRecursive();
        xmNotifyEntity.refreshAdapter();
        xmNotifyEntity.refreshCacheCard();
        xmNotifyEntity.refreshVipGraph();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button, so it can run many times while the screen is open.
     */
    private void renderLocationGuideCache() {
        VipApiData vipApiData = new VipApiData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        vipApiData.init();
        xmNotifyEntity.init();
        vipApiData.syncVipSession();
        vipApiData.applyTokenChain();
        vipApiData.pauseI();
        xmNotifyEntity.syncVipSettingState();
        xmNotifyEntity.refreshVipGraph();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked.
     * On first launch it therefore runs twice: once here in onCreate and again in the onResume
     * that follows.
     */
    private void setupSensorNetworkStatus() {
        AuxChatEntity auxChatEntity = new AuxChatEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        auxChatEntity.init();
        xmNotifyEntity.init();
        auxChatEntity.syncSettingTwice();
        auxChatEntity.syncViewTwice();
        auxChatEntity.runXmCacheSync();
        auxChatEntity.runChatCycle();
        xmNotifyEntity.syncCoreInfo();
        xmNotifyEntity.syncColorData();
        xmNotifyEntity.syncModMap();
    }

    private void startApiChartEntity() {
        BaseDeviceData baseDeviceData = new BaseDeviceData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        baseDeviceData.init();
        xmNotifyEntity.init();
        baseDeviceData.runExtOnce();
        baseDeviceData.runCacheOnce();
        baseDeviceData.runBaseCheck();
        xmNotifyEntity.refreshProLocation();
        xmNotifyEntity.refreshVipHtml();
    }

    private void syncGridTokenEntity() {
        ExtComponentEntity extComponentEntity = new ExtComponentEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        extComponentEntity.init();
        xmNotifyEntity.init();
        extComponentEntity.pauseBriefly();
        extComponentEntity.waitShort();
        extComponentEntity.dispatchUtils();
        extComponentEntity.idleWait();
        extComponentEntity.syncPair();
        xmNotifyEntity.refreshGenMain();
        xmNotifyEntity.syncVipPlugin();
        xmNotifyEntity.idleStep();
    }

    private void syncNetworkListInfo() {
        GenTokenEntity genTokenEntity = new GenTokenEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        genTokenEntity.init();
        xmNotifyEntity.init();
        genTokenEntity.runApiStage();
        genTokenEntity.runBrowserAltStage();
        genTokenEntity.runApiAltStage();
        genTokenEntity.runGridStage();
        genTokenEntity.idleStageB();
        xmNotifyEntity.idleWait();
        xmNotifyEntity.syncModMap();
        xmNotifyEntity.refreshAppResult();
        xmNotifyEntity.syncProRules();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires this super call; leaving it out makes the framework throw once
        // onCreate returns.
        super.onCreate(savedInstanceState);
        // Stays null when the intent carries no scene extra; the log line and the status text then
        // show default instead.
        String scene = null;

        // Layout and view ids are looked up by name at runtime
        int layoutId = getResources().getIdentifier("app_activity_message_log", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. The error is only logged and
        // onCreate goes on; every view lookup below is null-checked, so the method still completes
        // without the layout.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppMessageLogActivity", "Layout not found: app_activity_message_log");
        }
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppMessageLogActivity", "AppMessageLogActivity created, scene=" + (scene != null ? scene : "default"));

        // All fourteen helpers run once, in this order, before any widget is wired. An exception
        // from any of them is not caught here and would stop onCreate before the buttons get
        // listeners.
        setupSensorNetworkStatus();
        renderLocationGuideCache();
        loadHtmlMessageConfig();
        loadWebDataData();
        processDataAuthDetail();
        syncGridTokenEntity();
        refreshAudioUserList();
        createDataSensorEntity();
        bindViewListCache();
        syncNetworkListInfo();
        createPlayerTextEntity();
        loadBaseOrderEntity();
        attachCameraStatusConfig();
        startApiChartEntity();

        // Each id is 0 when the name does not exist. rbAId and rbBId are never looked up as views,
        // only compared with the group's checked id further down.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each widget stays null when its id is 0 or the view is absent. They are final locals so
        // the click listeners and the posted Runnable can capture them.
        final TextView tv;
        if (tvStatusId != 0) {
            tv = (TextView) findViewById(tvStatusId);
        } else {
            tv = null;
        }
        final View progress;
        if (progressId != 0) {
            progress = findViewById(progressId);
        } else {
            progress = null;
        }
        final EditText et;
        if (etInputId != 0) {
            et = (EditText) findViewById(etInputId);
        } else {
            et = null;
        }
        final CheckBox cb;
        if (cbEnableId != 0) {
            cb = (CheckBox) findViewById(cbEnableId);
        } else {
            cb = null;
        }
        final Spinner spType;
        if (spTypeId != 0) {
            spType = (Spinner) findViewById(spTypeId);
        } else {
            spType = null;
        }
        final RadioGroup rgMode;
        if (rgModeId != 0) {
            rgMode = (RadioGroup) findViewById(rgModeId);
        } else {
            rgMode = null;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous listeners can change a counter, which a captured
        // final int cannot allow. It is read and written only on the main thread, in onClick and
        // in the posted Runnable, so no locking is involved.
        final int[] clickSeq = new int[1];
        // Same private preferences file that onResume reads. The keys last_type, last_mode and
        // last_action_ts link the two methods.
        final SharedPreferences sp = getSharedPreferences("AppMessageLogActivity", Activity.MODE_PRIVATE);
        if (tv != null) {
            // onResume runs right after onCreate, so when tv_status exists this scene text is soon
            // replaced by the last saved action or by idle.
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // Three fixed choices. With a non-empty adapter the spinner shows the first entry,
            // alpha, until the user changes it, so type becomes none only when the spinner is
            // missing or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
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
                            String input = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives View.NO_ID (-1) when nothing is
                            // checked, and the same value is used when the group is missing. -1
                            // equals neither resource id, so mode stays none; a missing rb_a or
                            // rb_b (id 0) likewise never matches.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            // A checked box runs setupSensorNetworkStatus; an unchecked or missing
                            // box runs renderLocationGuideCache. The helper runs before the text,
                            // preferences and progress steps, so if it throws, all three are
                            // skipped and control goes to the catch below.
                            if (enable) {
                                setupSensorNetworkStatus();
                            } else {
                                renderLocationGuideCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. The timestamp is milliseconds since the epoch,
                            // and onResume treats any value above 0 as a saved action.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Pre-increment gives each click a new number: first click 1, second
                            // click 2. If the second click lands before the first delay ends, the
                            // first callback sees 1 != 2 and returns, so only the latest click's
                            // callback resets the text and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Delay is 200 to 599 ms: Math.random() is in [0, 1);
                                        // times 400 and cast to int it gives 0 to 399. An
                                        // interrupt only ends the sleep early, and the post below
                                        // still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the worker
                                    // posts the update through a Handler bound to the main Looper
                                    // instead of touching them itself.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("AppMessageLogActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches exceptions thrown directly in onClick, including those from
                            // the helpers and from starting the thread, and logs them instead of
                            // crashing. Code that runs later in the worker thread or the posted
                            // Runnable is outside this try.
                            Log.w("AppMessageLogActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves clickSeq and the progress view alone. A pending action
                            // callback can therefore still replace Retry with the ready text and
                            // hide the progress afterwards.
                            renderLocationGuideCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppMessageLogActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // As with onCreate, the super call is required, or the framework throws.
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate, so this helper
            // executes again even though onCreate has just run it.
            setupSensorNetworkStatus();
            SharedPreferences sp = getSharedPreferences("AppMessageLogActivity", Activity.MODE_PRIVATE);
            // 0 is the default when no action has been saved yet, and the status then reads idle.
            // A missing type or mode reads back as an empty string.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because onCreate keeps its widgets in locals, not fields, so they
            // are not reachable here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("AppMessageLogActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
