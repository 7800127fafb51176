/*
 * Sets up a screen by inflating a layout found by name, reading an optional "scene" string from
 * the launching intent, running sixteen private setup routines in a fixed order, and wiring an
 * action button and a retry button that are also found by name. Each setup routine builds one
 * helper object plus one XmListEntity, calls init on both, then calls a fixed series of their
 * methods; no routine keeps its objects afterwards. The action button reads the form widgets, runs
 * one of two routines chosen by the checkbox, shows a summary and a progress view, saves the
 * choices to private SharedPreferences, and later hides progress unless a newer click came first.
 * onResume reruns one routine and shows the saved values.
 */
package com.lorleno.sports.user.data;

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

public class ExtResultJsonActivity extends Activity {
    /**
     * Initializes a ModXmlEntity and an XmListEntity, then makes six calls on the first before
     * three on the second; both objects are locals, so each call of this routine starts from new
     * instances.
     */
    private void buildSensorLoginConfig() {
        ModXmlEntity entity = new ModXmlEntity();
        XmListEntity helper = new XmListEntity();
        entity.init();
        helper.init();
        entity.invokeHelpChain();
        entity.invokeJsonChain();
        entity.invokeUserChain();
        entity.invokeXmlChain();
        entity.idleSpinFour();
        entity.invokeOddSearchChain();
        helper.filterMod();
        helper.resetManager();
        helper.loginRetry();
    }

    /**
     * Runs six ExtSortEntity steps, then four XmListEntity steps. It is reached from onCreate,
     * from onResume on every return to the foreground, and from the action button when the
     * checkbox is ticked, so a first launch runs it twice: once in onCreate and once in the
     * onResume that follows.
     */
    private void fetchModuleCoreConfig() {
        ExtSortEntity profile = new ExtSortEntity();
        XmListEntity util = new XmListEntity();
        profile.init();
        util.init();
        // Of these, runDoubleSplash reaches AppSettingEntity.exportUsageLog four times and
        // ProSplashData.runSensorSyncTwice twice, and runVipOnce reaches
        // AppStatusEntity.fetchChatHistory four times, each on a new object.
        profile.runApiOnce();
        profile.runDoubleSplash();
        profile.recurseVipChat();
        profile.runVipOnce();
        profile.runSettingTwice();
        profile.spinThreeTimes();
        util.refreshCache();
        util.loginRetry();
        util.sensorScan();
        util.idleTick();
    }

    private void refreshFeedbackNetworkDetail() {
        AppTextEntity report = new AppTextEntity();
        XmListEntity util = new XmListEntity();
        report.init();
        util.init();
        report.normalizeTextInput();
        report.formatPlainText();
        report.emptyTextTick();
        report.styleTextNodes();
        report.flushTextBuffer();
        util.cacheWarm();
        util.deviceRelay();
        util.entityPass();
        util.pause();
    }

    private void updateHtmlSystemConfig() {
        GenStyleEntity tracker = new GenStyleEntity();
        XmListEntity util = new XmListEntity();
        tracker.init();
        util.init();
        tracker.refreshStyle();
        tracker.resetStyle();
        tracker.updateStyle();
        util.reloadAbout();
        util.searchBase();
        util.layoutPass();
    }

    private void prepareAuthPlayerInfo() {
        ModFilterEntity manager = new ModFilterEntity();
        XmListEntity util = new XmListEntity();
        manager.init();
        util.init();
        manager.runCacheChain();
        manager.idleLoopA();
        manager.runManagerChain();
        manager.runCommonTailChain();
        manager.runConfigChain();
        util.quiet();
        util.syncApiBatch();
        util.sensorPass();
        util.reloadAbout();
    }

    private void updateSqlFilterConfig() {
        CoreGroupData group = new CoreGroupData();
        XmListEntity util = new XmListEntity();
        group.init();
        util.init();
        group.runComponentConfigCycle();
        group.runChatCycle();
        group.runJsonCycle();
        group.runScoreCycle();
        util.resetManager();
        util.cycleAbout();
        util.publishReport();
    }

    private void fetchViewColorList() {
        CoreGroupData group = new CoreGroupData();
        XmListEntity util = new XmListEntity();
        group.init();
        util.init();
        group.runXmListCycle();
        group.runVipJsonCycle();
        group.runNetworkCycle();
        group.runBaseSessionAltCycle();
        group.runVipCycle();
        group.pauseShort();
        util.apiDispatch();
        util.loadConfig();
        util.entityPass();
    }

    /**
     * Applies the prepare, load and apply steps to a fresh GenStyleEntity in that order before
     * four XmListEntity calls. Besides onCreate, it runs on an action click with the checkbox
     * clear and on every retry click.
     */
    private void loadPlayerJsonEntity() {
        GenStyleEntity tracker = new GenStyleEntity();
        XmListEntity util = new XmListEntity();
        tracker.init();
        util.init();
        tracker.prepareStyle();
        tracker.loadStyle();
        tracker.applyStyle();
        util.cycleAbout();
        util.loginRetry();
        util.refreshCache();
        util.applyFilter();
    }

    private void startClientSocketList() {
        CorePluginData group = new CorePluginData();
        XmListEntity util = new XmListEntity();
        group.init();
        util.init();
        group.refreshGenScores();
        group.refreshXmSensorEntries();
        group.spinWaitFive();
        group.refreshGenSearch();
        group.refreshProApi();
        util.pushApi();
        util.dispatchComponent();
        util.sensorScan();
    }

    private void fetchDetailTeamCache() {
        GenScoreEntity entity = new GenScoreEntity();
        XmListEntity helper = new XmListEntity();
        entity.init();
        helper.init();
        entity.loadScores();
        entity.updateScores();
        entity.refreshScores();
        helper.reloadAbout();
        helper.publishReport();
        helper.loginRetry();
    }

    private void bindExtensionBrowserEntity() {
        ProNetworkData manager = new ProNetworkData();
        XmListEntity util = new XmListEntity();
        manager.init();
        util.init();
        manager.updateCameraStatus();
        manager.resetSortOrder();
        manager.syncConfigState();
        manager.spinDelayA();
        util.coolDown();
        util.publishReport();
        util.refreshLocations();
    }

    private void initLoginTokenEntity() {
        ProLayoutEntity coordinator = new ProLayoutEntity();
        XmListEntity util = new XmListEntity();
        coordinator.init();
        util.init();
        coordinator.sizeToolbarLayout();
        coordinator.scheduleRefreshPass();
        coordinator.reflowMenuLayout();
        coordinator.layoutFrameCycle();
        coordinator.expandTableLayout();
        coordinator.noopLayoutPass();
        util.cacheWarm();
        util.settle();
    }

    private void attachCoreAdapterList() {
        VipChatEntity holder = new VipChatEntity();
        XmListEntity helper = new XmListEntity();
        holder.init();
        helper.init();
        holder.relaySearchTwice();
        holder.relayStatusThrice();
        holder.relayEntityAgain();
        holder.relaySensorTwice();
        holder.relayUserOnce();
        holder.relayManagerTwice();
        helper.refreshCache();
        helper.relayAux();
        helper.deviceRelay();
        helper.applyFilter();
    }

    /**
     * Its runComponentConfigCycle step also appears in updateSqlFilterConfig, but on a separate
     * CoreGroupData instance, so the two routines share no object.
     */
    private void prepareMapMessageData() {
        CoreGroupData group = new CoreGroupData();
        XmListEntity util = new XmListEntity();
        group.init();
        util.init();
        group.runLocationCycle();
        group.pauseLong();
        group.runGroupCycle();
        group.runXmlCycle();
        group.runSearchGenCycle();
        group.runComponentConfigCycle();
        util.syncApiBatch();
        util.deviceRelay();
        util.relayComponent();
    }

    private void syncTextSortList() {
        ProFilterEntity refresher = new ProFilterEntity();
        XmListEntity util = new XmListEntity();
        refresher.init();
        util.init();
        refresher.sweepNodes();
        refresher.queueWarmup();
        refresher.buildIndex();
        refresher.refreshCaches();
        refresher.applyMaskPass();
        util.reloadAbout();
        util.refreshLocations();
        util.applyFilter();
    }

    private void createStatusChartInfo() {
        ExtCommonEntity entity = new ExtCommonEntity();
        XmListEntity util = new XmListEntity();
        entity.init();
        util.init();
        entity.syncAppCameraOnce();
        entity.syncAppStatus();
        entity.syncBaseSearch();
        entity.syncBaseOrder();
        entity.idleLoop5();
        entity.syncExtColor();
        util.relayAux();
        util.deviceRelay();
        util.searchGen();
        util.resetManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; the screen is then left without
        // content and only an error is logged, which is why every view lookup below is guarded.
        int layoutId = getResources().getIdentifier("ext_activity_result_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtResultJsonActivity", "Layout not found: " + "ext_activity_result_json");
        }

        // scene stays null when there is no intent or no "scene" extra; the log line and the
        // status text then show "default" instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtResultJsonActivity", "ExtResultJsonActivity created, scene=" + (scene != null ? scene : "default"));

        // All sixteen setup routines run synchronously on the main thread, in this order, before
        // any view is looked up or any listener is attached.
        fetchModuleCoreConfig();

        loadPlayerJsonEntity();

        buildSensorLoginConfig();

        fetchViewColorList();

        createStatusChartInfo();

        startClientSocketList();

        bindExtensionBrowserEntity();

        updateSqlFilterConfig();

        fetchDetailTeamCache();

        prepareAuthPlayerInfo();

        refreshFeedbackNetworkDetail();

        updateHtmlSystemConfig();

        syncTextSortList();

        initLoginTokenEntity();

        attachCoreAdapterList();

        prepareMapMessageData();

        // Each id is resolved by name and is 0 when the resource does not exist; rbAId and rbBId
        // are never turned into views, they are only compared with the radio group's checked id.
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

        // A view reference is null when its id is 0 or the inflated layout lacks it, and every
        // later use checks for null first; the casts expect the named views to have these widget
        // types.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pbLoading = pbLoadingId != 0 ? findViewById(pbLoadingId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the listener and the posted callbacks share and increment one
        // counter, which a captured local could not do because captured locals must be effectively
        // final.
        final int[] clickSeq = new int[1];
        // The same preferences file name is read back in onResume.
        final SharedPreferences prefs = getSharedPreferences("ExtResultJsonActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner offers three fixed strings; getSelectedItem later returns the chosen one
            // as the type value.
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
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // type "none" and mode "none".
                            String inputValue = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String typeValue = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String modeValue = "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // With no radio group, checkedId is View.NO_ID (-1), which matches
                            // neither id, so mode stays "none"; with rb_b checked, checkedId
                            // equals rbBId and mode becomes "B".
                            if (checkedId == rbAId) {
                                modeValue = "A";
                            } else if (checkedId == rbBId) {
                                modeValue = "B";
                            }

                            // The checkbox picks the routine: ticked runs fetchModuleCoreConfig,
                            // clear runs loadPlayerJsonEntity.
                            if (enabled) {
                                fetchModuleCoreConfig();
                            } else {
                                loadPlayerJsonEntity();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputValue + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (pbLoading != null) {
                                pbLoading.setVisibility(View.VISIBLE);
                            }

                            // apply() writes in the background; these three keys are what onResume
                            // reads back to build its status line.
                            prefs.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click takes the next sequence number. With two quick clicks
                            // numbered 1 and 2, the first delayed callback finds clickSeq[0] at 2
                            // and returns early, so only the latest click sets the ready text and
                            // hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms: Math.random() is in [0, 1), so the
                                        // added part is truncated to 0 through 399. An interrupt
                                        // only cuts the wait short; the callback is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the result
                                    // is posted to the main looper instead of being applied from
                                    // this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtResultJsonActivity ready");
                                            }
                                            if (pbLoading != null) {
                                                pbLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the synchronous part of the click; anything
                            // thrown later on the worker thread or in the posted callback is not
                            // handled here.
                            Log.w("ExtResultJsonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView tvStatus2 = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not advance clickSeq, so a callback still pending from an
                            // earlier action click can replace "Retry" with the ready text and
                            // hide the progress view.
                            loadPlayerJsonEntity();
                            if (tvStatus2 != null) {
                                tvStatus2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtResultJsonActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the scene text set there is replaced at once
        // by the saved values or by "idle".
        try {
            fetchModuleCoreConfig();
            SharedPreferences prefs = getSharedPreferences("ExtResultJsonActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been saved yet, selects the "idle"
            // text; otherwise the line shows the saved millisecond timestamp followed by values
            // such as type=beta mode=A.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again here because onCreate kept its references only in local
            // variables.
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtResultJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
