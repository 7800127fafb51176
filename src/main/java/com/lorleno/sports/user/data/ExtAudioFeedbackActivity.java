/*
 * Builds a screen from layout and view resources that are looked up by name at runtime, then wires
 * an action button and a retry button to several helper routines. Each helper creates its own
 * fresh objects, calls init on them and then runs a fixed series of calls. The action click reads
 * the form inputs, runs one helper, saves the type, mode and a timestamp to preferences, and
 * starts a short background delay. The delay then posts back to the UI thread to reset the status
 * text. onResume reads those same preference keys to show the last action.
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

public class ExtAudioFeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case the content view is
        // never set, which is why every view lookup below is guarded.
        int layoutId = getResources().getIdentifier("ext_activity_audio_feedback", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtAudioFeedbackActivity", "Layout not found: ext_activity_audio_feedback");
        }
        // scene is null when the activity is started without that extra, and it is then logged and
        // shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtAudioFeedbackActivity", "ExtAudioFeedbackActivity created, scene=" + (scene != null ? scene : "default"));

        // All eleven helpers run in this fixed order before any view is looked up. Each one builds
        // its own objects, so no instances are shared between helpers.
        refreshAuthDetailEntity();
        syncChartStatusEntity();
        updateReportSettingDetail();
        setupListBrowserCache();
        refreshGuideSearchData();
        createScoreColorConfig();
        setupWebSettingData();
        createChatTokenList();
        bindAuthScoreEntity();
        applyFileXmlCache();
        setupHomeSessionEntity();

        // Each id is 0 when the name is missing, and a view is only fetched when its id is
        // non-zero.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never used to find views. They are only compared with the RadioGroup's
        // checked id inside the click handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The listeners below capture these finals, so each one can be null and every use checks
        // it first.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // A Handler bound to the main looper lets the background thread hand its view updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array acts as a counter that the anonymous classes can change, because
        // captured locals must be effectively final. It is only read and written on the UI thread,
        // so no locking is needed.
        final int[] clickSeq = new int[1];
        // onResume uses the same file name and keys, so values written on a click appear the next
        // time the activity resumes.
        final SharedPreferences prefs = getSharedPreferences("ExtAudioFeedbackActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume runs right after onCreate, so when tv is found and nothing fails, this
            // scene text is replaced by onResume's status text.
            String sceneText = (scene == null) ? "default" : scene;
            tv.setText(sceneText);
        }
        if (sp != null) {
            // The selected string from this fixed list becomes the type that is saved as
            // last_type.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            final View actionView = findViewById(btnActionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Inputs are read at click time. A missing view falls back to "",
                            // false, "none" or View.NO_ID.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // When no button is checked, getCheckedRadioButtonId returns -1, which
                            // matches neither looked-up id, so mode is "none". Checking rb_b gives
                            // "B".
                            String mode = checkedId == rbAId ? "A" : checkedId == rbBId ? "B" : "none";
                            // The checkbox picks the helper for this click:
                            // refreshAuthDetailEntity when checked, and syncChartStatusEntity
                            // otherwise.
                            if (enabled) {
                                refreshAuthDetailEntity();
                            } else {
                                syncChartStatusEntity();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                        // apply() updates the in-memory preferences at once and writes them to
                        // disk in the background. A non-zero last_action_ts is what later makes
                        // onResume show a "last=" line instead of "idle".
                        prefs.edit()
                            .putString("last_type", selectedType)
                            .putString("last_mode", mode)
                            .putLong("last_action_ts", System.currentTimeMillis())
                            .apply();

                        // Pre-increment gives the first click seq 1. Each thread keeps its own
                        // copy of seq to compare with the counter when its post runs.
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms. An interrupt ends the
                                        // wait early, but the post still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                    }
                                    // Views may only be touched on the UI thread, hence the post.
                                    // Each click starts its own thread, so with rapid clicks only
                                    // the latest click's thread hides the progress.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Example: clicks one and two come quickly. When the
                                            // first thread's post runs it sees seq 1 against
                                            // counter 2 and returns. The progress view then stays
                                            // visible until the second thread's post runs.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("ExtAudioFeedbackActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown on the UI thread during the click are caught
                            // here, including those from the helpers. Work on the background
                            // thread is outside this try.
                            Log.w("ExtAudioFeedbackActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            final View retryView = findViewById(btnRetryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Retry runs syncChartStatusEntity and sets the text, but it does not
                            // touch progress or clickSeq. A pending action's post can therefore
                            // still replace "Retry" with the ready text and hide the progress
                            // view.
                            syncChartStatusEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtAudioFeedbackActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // This runs each time the activity comes to the foreground, and also right after onCreate.
        // The helper below therefore runs once more on every resume.
        super.onResume();
        try {
            refreshAuthDetailEntity();
            SharedPreferences prefs = getSharedPreferences("ExtAudioFeedbackActivity", MODE_PRIVATE);
            // The defaults are 0 and "" when nothing has been saved yet, and a timestamp of 0
            // makes the status read "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // The view is looked up again because the views found in onCreate are locals of that
            // method.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                String statusText = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(statusText);
            }
        } catch (Exception e) {
            Log.w("ExtAudioFeedbackActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * This helper is called from onCreate, from onResume and from the action click when the
     * checkbox is checked. Both objects are initialised before any other call on them.
     */
    private void refreshAuthDetailEntity() {
        GenSearchData proConfigData = new GenSearchData();
        XmListEntity xmListEntity = new XmListEntity();
        proConfigData.init();
        xmListEntity.init();
        proConfigData.runSearchOnce();
        proConfigData.loadSearchCache();
        proConfigData.syncSearchIndex();
        proConfigData.flushSearch();
        xmListEntity.cycleAbout();
        xmListEntity.searchGen();
        xmListEntity.breathe();
    }

    /**
     * This helper is called from onCreate, from the action click when the checkbox is unchecked,
     * and from the retry click.
     */
    private void syncChartStatusEntity() {
        AppTextEntity statusEntity = new AppTextEntity();
        XmListEntity xmListEntity = new XmListEntity();
        statusEntity.init();
        xmListEntity.init();
        statusEntity.bindTextModule();
        statusEntity.idleTextHook();
        statusEntity.resetTextState();
        statusEntity.resetTextCache();
        xmListEntity.groupSync();
        xmListEntity.resetManager();
    }

    /**
     * This follows the same pattern as the other helpers: fresh instances, init on both, then the
     * calls in this fixed order.
     */
    private void updateReportSettingDetail() {
        BaseSessionData sessionReportData = new BaseSessionData();
        XmListEntity xmListEntity = new XmListEntity();
        sessionReportData.init();
        xmListEntity.init();
        sessionReportData.loadSessionState();
        sessionReportData.saveSession();
        sessionReportData.clearSession();
        sessionReportData.restoreSession();
        sessionReportData.flushSession();
        xmListEntity.refreshCache();
        xmListEntity.hold();
        xmListEntity.moduleSync();
    }

    private void setupListBrowserCache() {
        ProComponentData listBrowserData = new ProComponentData();
        XmListEntity xmListEntity = new XmListEntity();
        listBrowserData.init();
        xmListEntity.init();
        listBrowserData.syncVipManager();
        listBrowserData.modelModule();
        listBrowserData.filterTeamData();
        listBrowserData.pumpNotifyTwice();
        listBrowserData.buildTeamList();
        listBrowserData.syncXmList();
        xmListEntity.breathe();
        xmListEntity.flushComponents();
        xmListEntity.hold();
    }

    private void refreshGuideSearchData() {
        ExtCacheData guideSearchData = new ExtCacheData();
        XmListEntity xmListEntity = new XmListEntity();
        guideSearchData.init();
        xmListEntity.init();
        guideSearchData.runFilterTwice();
        guideSearchData.runModXmlTwice();
        guideSearchData.runConfigTwice();
        guideSearchData.noopPass();
        xmListEntity.syncApiBatch();
        xmListEntity.pollAbout();
    }

    private void createScoreColorConfig() {
        GenEntityData scoreColorConfig = new GenEntityData();
        XmListEntity xmListEntity = new XmListEntity();
        scoreColorConfig.init();
        xmListEntity.init();
        scoreColorConfig.runCoreOnce();
        scoreColorConfig.runI7AndSensor();
        scoreColorConfig.runSlcxAndExt();
        scoreColorConfig.runEzzzLoginTwice();
        scoreColorConfig.runT3Sensor();
        scoreColorConfig.spinTwice();
        xmListEntity.loginRetry();
        xmListEntity.sensorScan();
        xmListEntity.netSync();
    }

    private void setupWebSettingData() {
        ProConfigData webSettingData = new ProConfigData();
        XmListEntity xmListEntity = new XmListEntity();
        webSettingData.init();
        xmListEntity.init();
        webSettingData.syncSensorModule();
        webSettingData.syncConfigEntity();
        webSettingData.searchConfigModule();
        webSettingData.syncComponentEntity();
        webSettingData.syncSearchData();
        xmListEntity.refreshLocations();
        xmListEntity.pushApi();
        xmListEntity.warmUp();
    }

    private void createChatTokenList() {
        CorePluginData chatTokenData = new CorePluginData();
        XmListEntity xmListEntity = new XmListEntity();
        chatTokenData.init();
        xmListEntity.init();
        chatTokenData.spinWaitTwo();
        chatTokenData.refreshBaseOrders();
        chatTokenData.refreshGenSearch();
        chatTokenData.refreshVipManagers();
        xmListEntity.quiet();
        xmListEntity.sensorScan();
        xmListEntity.netSync();
    }

    private void bindAuthScoreEntity() {
        AuxComponentData authScoreData = new AuxComponentData();
        XmListEntity xmListEntity = new XmListEntity();
        authScoreData.init();
        xmListEntity.init();
        authScoreData.scanLayoutCache();
        authScoreData.loadSplashData();
        authScoreData.persistModuleEntity();
        xmListEntity.settle();
        xmListEntity.breathe();
        xmListEntity.resetManager();
        xmListEntity.filterMod();
    }

    private void applyFileXmlCache() {
        GenComponentEntity fileXmlCache = new GenComponentEntity();
        XmListEntity xmListEntity = new XmListEntity();
        fileXmlCache.init();
        xmListEntity.init();
        fileXmlCache.loadSettings();
        fileXmlCache.bindViews();
        fileXmlCache.startTimer();
        fileXmlCache.prepareData();
        fileXmlCache.attachListeners();
        fileXmlCache.applyTheme();
        xmListEntity.auxSync();
        xmListEntity.pause();
        xmListEntity.applySettings();
        xmListEntity.layoutPass();
    }

    private void setupHomeSessionEntity() {
        ModFilterEntity homeSessionEntity = new ModFilterEntity();
        XmListEntity xmListEntity = new XmListEntity();
        homeSessionEntity.init();
        xmListEntity.init();
        homeSessionEntity.runJsonChain();
        homeSessionEntity.runProNetChain();
        homeSessionEntity.runManagerChain();
        xmListEntity.quiet();
        xmListEntity.resetManager();
    }
}
