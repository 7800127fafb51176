/*
 * Shows a device info screen whose setup runs sixteen private helper routines in a fixed order,
 * each building a fresh helper object and a CoreMediaEntity, calling init on both, then calling a
 * fixed series of their methods. After that, onCreate finds optional views by resource name and
 * wires an action button and a retry button; any view may be absent, so each use is null-checked.
 * An action click re-runs one helper, shows a summary, saves the chosen type, mode and a timestamp
 * in private preferences, and resets the status after a random delay. onResume reads those
 * preferences back into the status text.
 */
package com.lorleno.sports.baselib.entity;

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

public class XmDeviceInfoActivity extends Activity {

    /**
     * Runs in onCreate, again in every onResume, and on each action click with the checkbox
     * ticked; the session calls come before the media stages, and both objects are dropped when it
     * returns.
     */
    private void fetchApiHomeCache() {
        AppSessionEntity entity = new AppSessionEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        entity.init();
        mediaEntity.init();
        entity.loadSessionState();
        entity.refreshSessionCache();
        entity.validateSessionToken();
        entity.syncSessionFlags();
        entity.updateSessionTimestamp();
        mediaEntity.runMediaStageI();
        mediaEntity.runMediaStageS();
        mediaEntity.runMediaStageF();
        mediaEntity.releaseMediaBuffers();
    }

    /**
     * Shared by onCreate, the action click with the checkbox clear, and the retry click, so a
     * change here affects all three paths.
     */
    private void processExtensionBrowserDetail() {
        CoreCoreData coreData = new CoreCoreData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreData.init();
        mediaEntity.init();
        coreData.loadCoreData();
        coreData.parseCoreData();
        coreData.mergeCoreData();
        coreData.cacheCoreData();
        mediaEntity.runMediaStageE();
        mediaEntity.runMediaStageQ();
    }

    /**
     * Called only from onCreate, once per creation, as is every helper from here down to
     * bindVideoDbCache.
     */
    private void loadThemeDataStatus() {
        AuxServerEntity serverEntity = new AuxServerEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        serverEntity.init();
        mediaEntity.init();
        serverEntity.runTkcAndQuery();
        serverEntity.runW0AndLocation();
        serverEntity.runPbkAndLog();
        serverEntity.runQ27AndCache();
        mediaEntity.prepareMediaSource();
        mediaEntity.runMediaStageS();
    }

    private void prepareVideoDataEntity() {
        GenJsonEntity genEntity = new GenJsonEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        genEntity.init();
        mediaEntity.init();
        genEntity.runTermsChainB();
        genEntity.runLogStepA();
        genEntity.runCoreStepA();
        genEntity.runMediaChainA();
        mediaEntity.runMediaStageT();
        mediaEntity.prepareMediaSource();
        mediaEntity.runMediaStageG();
    }

    private void renderGridSettingDetail() {
        GenContactData contactData = new GenContactData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        contactData.init();
        mediaEntity.init();
        contactData.privacyFetchCycle();
        contactData.styleLoadCycle();
        contactData.coreSyncCycle();
        contactData.groupSyncCycle();
        contactData.pauseCycleD();
        mediaEntity.runMediaStageR();
        mediaEntity.runMediaStageU();
    }

    private void initStyleDetailConfig() {
        AuxServerEntity serverEntity = new AuxServerEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        serverEntity.init();
        mediaEntity.init();
        serverEntity.runBncTwiceLog();
        serverEntity.runGqeAndEncode();
        serverEntity.runTkcAndJson();
        serverEntity.runDdcTwice();
        serverEntity.runC9Twice();
        serverEntity.runPbkAndLog();
        mediaEntity.runMediaStageE();
        mediaEntity.runMediaStageF();
        mediaEntity.runMediaStageM();
        mediaEntity.runMediaStageL();
    }

    private void buildProfileCacheConfig() {
        GenJsonEntity genEntity = new GenJsonEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        genEntity.init();
        mediaEntity.init();
        genEntity.idleStepB();
        genEntity.idleStepE();
        genEntity.idleStepD();
        genEntity.buildJsonPayload();
        mediaEntity.runMediaStageA();
        mediaEntity.runMediaStageT();
    }

    private void bindEntitySettingStatus() {
        VipLogEntity logEntity = new VipLogEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        logEntity.init();
        mediaEntity.init();
        logEntity.openLogSession();
        logEntity.writeLogHeader();
        logEntity.appendLogEntry();
        logEntity.flushLogBuffer();
        logEntity.closeLogSession();
        mediaEntity.runMediaStageD();
        mediaEntity.runMediaStageH();
        mediaEntity.runMediaStageS();
        mediaEntity.runMediaStageU();
    }

    private void fetchHomeChartData() {
        ProContactEntity contactEntity = new ProContactEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        contactEntity.init();
        mediaEntity.init();
        contactEntity.startAppSession();
        contactEntity.applyPrivacy();
        contactEntity.idle();
        mediaEntity.runMediaStageN();
        mediaEntity.releaseMediaBuffers();
    }

    private void initBaseContactStatus() {
        ExtMatchData matchData = new ExtMatchData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        matchData.init();
        mediaEntity.init();
        matchData.callBaseAppTwiceB();
        matchData.callGenJsonTwice();
        matchData.callCoreCacheOnce();
        mediaEntity.pauseMediaB();
        mediaEntity.prepareMediaSource();
        mediaEntity.runMediaStageI();
    }

    private void prepareAuthTokenConfig() {
        GenJsonEntity genEntity = new GenJsonEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        genEntity.init();
        mediaEntity.init();
        genEntity.runCoreChainC();
        genEntity.runAppChainB();
        genEntity.buildJsonPayload();
        genEntity.runGroupChainB();
        genEntity.runCoreChainB();
        genEntity.runHomeChainA();
        mediaEntity.runMediaStageQ();
        mediaEntity.runMediaStageH();
        mediaEntity.pauseMediaC();
        mediaEntity.runMediaStageD();
    }

    private void renderWebWidgetList() {
        AppSessionEntity sessionEntity = new AppSessionEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        sessionEntity.init();
        mediaEntity.init();
        sessionEntity.restoreSessionView();
        sessionEntity.syncSessionFlags();
        sessionEntity.prepareSessionWidgets();
        sessionEntity.clearSessionWidgets();
        mediaEntity.runMediaStageR();
        mediaEntity.runMediaStageJ();
    }

    private void prepareLocationFilterInfo() {
        AppSessionEntity sessionEntity = new AppSessionEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        sessionEntity.init();
        mediaEntity.init();
        sessionEntity.applySessionFilter();
        sessionEntity.updateSessionTimestamp();
        sessionEntity.refreshSessionCache();
        sessionEntity.checkSessionLocation();
        mediaEntity.prepareMediaSource();
        mediaEntity.runMediaStageI();
        mediaEntity.runMediaStageT();
    }

    private void applyDataInfoStatus() {
        AppStyleEntity styleEntity = new AppStyleEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        styleEntity.init();
        mediaEntity.init();
        styleEntity.loadStyleTheme();
        styleEntity.applyStyleColors();
        styleEntity.applyStyleFonts();
        styleEntity.updateStyleLayout();
        styleEntity.refreshStyleCache();
        styleEntity.commitStyleChanges();
        mediaEntity.runMediaStageJ();
        mediaEntity.runMediaStageU();
        mediaEntity.pauseMediaC();
        mediaEntity.runMediaStageR();
    }

    /**
     * XmFilterData's init has an empty body. Then runLoginStage calls syncFilterDouble,
     * runRecursiveContact calls syncVipLog, and runLoginCheck runs two rounds of
     * CoreMatchData.runStageL before refreshManagerSession, all ahead of the media stages.
     */
    private void syncTermsListConfig() {
        XmFilterData filterData = new XmFilterData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        filterData.init();
        mediaEntity.init();
        filterData.runLoginStage();
        filterData.runRecursiveContact();
        filterData.runLoginCheck();
        mediaEntity.runMediaStageQ();
        mediaEntity.pauseMediaB();
        mediaEntity.runMediaStageR();
    }

    private void bindVideoDbCache() {
        VipLogEntity logEntity = new VipLogEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        logEntity.init();
        mediaEntity.init();
        logEntity.loadLogCache();
        logEntity.indexLogEntries();
        logEntity.compactLogStore();
        logEntity.rotateLogSegments();
        logEntity.trimLogHistory();
        logEntity.saveLogIndex();
        mediaEntity.runMediaStageA();
        mediaEntity.runMediaStageL();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has that name; the activity then has no content
        // view, findViewById finds nothing, and every optional control below stays null.
        int layoutId = getResources().getIdentifier("xm_activity_device_info", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmDeviceInfoActivity", "Layout not found: xm_activity_device_info");
        }

        // Accept a scene hint via intent extra "scene"
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        // A missing intent or a missing extra is logged here, and shown below, as default.
        Log.d("XmDeviceInfoActivity", "XmDeviceInfoActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously on the main thread, in this order, before any control is
        // wired. None of them is inside a try, so an exception from any one ends onCreate there.
        fetchApiHomeCache();

        processExtensionBrowserDetail();

        loadThemeDataStatus();

        prepareVideoDataEntity();

        renderGridSettingDetail();

        initStyleDetailConfig();

        buildProfileCacheConfig();

        bindEntitySettingStatus();

        fetchHomeChartData();

        initBaseContactStatus();

        prepareAuthTokenConfig();

        renderWebWidgetList();

        prepareLocationFilterInfo();

        applyDataInfoStatus();

        syncTermsListConfig();

        bindVideoDbCache();

        // Controls if present
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is looked up by name and is 0 when no such resource exists; the view lookups
        // below turn a 0 id or an absent view into null.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper, so the reset posted from the worker thread runs on the UI
        // thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners bump a counter held by a final local.
        // It is touched only on the main thread, by the click and by the posted reset.
        final int[] clickSeq = new int[1];
        // Same preferences file and keys that onResume reads back.
        final android.content.SharedPreferences sp_uix = getSharedPreferences("XmDeviceInfoActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text is replaced by onResume, which follows onCreate in the normal lifecycle.
            tv.setText(scene == null ? "default" : scene);
        }

        // populate spinner
        if (sp != null) {
            // The selected entry's text becomes the type in the action summary and the saved
            // last_type. With no spinner, the type is none.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                // Final copies let the anonymous listener capture the controls; each may be null
                // and is checked where it is used.
                final EditText et2 = et;
                final CheckBox cb2 = cb;
                final Spinner sp2 = sp;
                final RadioGroup rg2 = rg;
                final TextView tv2 = tv;
                final View progress2 = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // gather inputs
                            String input = et2 != null ? et2.getText().toString() : "";
                            // An absent checkbox counts as unticked, which routes the click to
                            // processExtensionBrowserDetail.
                            boolean enabled = cb2 != null && cb2.isChecked();
                            String t = sp2 != null && sp2.getSelectedItem() != null ? sp2.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio group, or none checked, the id is View.NO_ID (-1) and
                            // mode stays none. If the button with id rb_b is checked, mode becomes
                            // B.
                            int id = rg2 != null ? rg2.getCheckedRadioButtonId() : View.NO_ID;
                            if (id == rbAId) mode = "A";
                            else if (id == rbBId) mode = "B";

                            // perform action based on the enable checkbox
                            if (enabled) {
                                fetchApiHomeCache();
                            } else {
                                processExtensionBrowserDetail();
                            }

                            if (tv2 != null) tv2.setText("Action: " + input + " enable=" + enabled + " type=" + t + " mode=" + mode);
                            // The progress view is shown here and hidden only by the delayed
                            // reset. The summary reads, for example, Action: hi enable=true
                            // type=beta mode=A. The next write stores type, mode and the current
                            // time with apply, which saves to disk in the background.
                            if (progress2 != null) progress2.setVisibility(View.VISIBLE);
                            // persist simple state
                            sp_uix.edit()
                                .putString("last_type", t)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // simulate async work; final UI reflects final state
                            final int seq = ++clickSeq[0];
                            // The counter is bumped before the worker starts, so seq holds this
                            // click's number. The worker only sleeps and posts, which leaves all
                            // view changes to the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a value from 0 to 399, so 200 to 599
                                    // ms. An interrupt ends the wait early, and the reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks set the counter to 2. The
                                            // first worker posts with seq 1, sees 1 != 2 and
                                            // returns, so it can't hide the progress that the
                                            // second click still shows.
                                            if (seq != clickSeq[0]) return;
                                            // Each click starts its own thread, and only the latest
                                            // click's one resets the text and hides the progress.
                                            if (tv2 != null) tv2.setText("XmDeviceInfoActivity ready");
                                            if (progress2 != null) progress2.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Failures on the click path, including any from the helper, are only
                            // logged. Work inside the worker thread is outside this try.
                            Log.w("XmDeviceInfoActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // wire retry if present
        if (btnRetryId != 0) {
            View bRetry = findViewById(btnRetryId);
            if (bRetry != null) {
                final TextView tv3 = tv;
                bRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves the progress view and the saved preferences untouched.
                            processExtensionBrowserDetail();
                            if (tv3 != null) tv3.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("XmDeviceInfoActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resume: refresh caches and show restored state
        try {
            // This also runs on first start, since onResume follows onCreate, so fetchApiHomeCache
            // runs twice in a row on launch.
            fetchApiHomeCache();
            android.content.SharedPreferences sp = getSharedPreferences("XmDeviceInfoActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved, which gives idle. Otherwise the
            // text reads, for example, last=<millis> type=beta mode=B.
            long ts = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // onCreate keeps its views in locals, so the status view is looked up again here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // Errors from the helper, the preferences or the view lookup are only logged, so
            // resuming still completes.
            Log.w("XmDeviceInfoActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
