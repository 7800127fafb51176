/*
 * Activity that looks up its layout and widgets by resource name at runtime, runs fourteen private
 * helper routines in a fixed order on creation, and wires an action button and a retry button.
 * Each helper creates one helper object and a CoreMediaEntity, held only in locals, calls init on
 * both, then runs a fixed sequence of calls on them. The action button reads the form widgets,
 * runs one of two helpers depending on the checkbox, saves its choices to SharedPreferences and
 * schedules a delayed status reset that only the latest click may apply. onResume reruns one
 * helper and shows the saved choices from the same preferences file.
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

/**
 * The preferences file is named after the class; the action button writes last_type, last_mode and
 * last_action_ts to it, and onResume reads them back.
 */
public class CoreChartReportActivity extends Activity {

    /**
     * Both objects are initialised before any run call, and the run calls on the first object
     * finish before any stage on the media entity starts.
     */
    private void applyPrivacyBrowserStatus() {
        CoreCacheEntity q = new CoreCacheEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        q.init();
        m.init();
        q.runMediaCycle();
        q.runLoginCycle();
        q.runFilterCycle();
        q.runLoginFourCycle();

        m.runMediaStageH();
        m.runMediaStageF();
        m.runMediaStageV();
        m.runMediaStageK();
    }
    private void applyStyleExtensionEntity() {
        AuxServerEntity s = new AuxServerEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        s.init();
        m.init();
        s.runPbkAndLog();
        s.runTkcAndQuery();
        s.runTkcAndProbe();
        s.runTkcAndJson();

        m.runMediaStageL();
        m.runMediaStageU();
        m.runMediaStageP();
        m.runMediaStageN();
    }
    private void createAppCacheDetail() {
        ModPrivacyEntity p = new ModPrivacyEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        p.init();
        m.init();
        p.spinIdleThree();
        p.runContactSync();
        p.runStyleBatch();
        p.runMatchBatch();
        p.runCoreEdit();

        m.runMediaStageN();
        m.runMediaStageH();
        m.runMediaStageC();
    }
    /**
     * Uses the same helper type as syncModuleThemeCache but runs a different set of sequences on
     * its own new instance, so the two methods do not share that object.
     */
    private void initHelpBrowserData() {
        VipHomeEntity v = new VipHomeEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        v.init();
        m.init();
        v.runHomeSequence();
        v.runCoreSequence();
        v.runGroupSequence();
        v.runJsonSequence();
        v.runServerSequence();
        v.runEditSequence();

        m.runMediaStageI();
        m.pauseMediaC();
    }
    private void initPayInfoEntity() {
        AppApiEntity a = new AppApiEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        a.init();
        m.init();
        a.reportVipLog();
        a.refreshAppManager();
        a.loadAppData();
        a.reportMediaVip();
        a.syncGenJsonTwice();

        m.runMediaStageH();
        m.runMediaStageA();
        m.pauseMediaB();
    }
    private void prepareDataSqlConfig() {
        CoreCoreData c = new CoreCoreData();
        CoreMediaEntity m = new CoreMediaEntity();
        c.init();
        m.init();
        c.loadCoreData();
        c.prepareCoreData();
        c.applyCoreData();
        c.syncCoreData();
        c.refreshCoreData();
        c.flushCoreData();

        m.runMediaStageS();
        m.pauseMediaC();
        m.runMediaStageG();
    }
    private void refreshNetworkOrderStatus() {
        ProJsonData pj = new ProJsonData();
        CoreMediaEntity m = new CoreMediaEntity();
        pj.init();
        m.init();
        pj.runVipEditSync();
        pj.runExtCoreSync();
        pj.runLocationSync();
        pj.idleBriefly();
        pj.runStyleSync();
        pj.runLoginBatch();

        m.runMediaStageM();
        m.runMediaStageK();
        m.runMediaStageJ();
    }
    private void renderMediaDeviceCache() {
        XmFilterData xf = new XmFilterData();
        CoreMediaEntity m = new CoreMediaEntity();
        xf.init();
        m.init();
        xf.runCoreChain();
        xf.runEditStage();
        xf.runContactStage();
        xf.runMatchIdle();

        m.runMediaStageR();
        m.pauseMediaC();
        m.runMediaStageN();
    }
    private void renderModuleHomeDetail() {
        BaseStyleEntity b = new BaseStyleEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        b.init();
        m.init();
        b.warmCache();
        b.loadAuxLocation();
        b.syncCoreData();
        b.recurseJson();
        b.syncCoreCacheOnce();
        b.resolveJsonChain();

        m.runMediaStageR();
        m.runMediaStageW();
        m.runMediaStageH();
    }
    private void startCameraSessionInfo() {
        ProContactEntity p = new ProContactEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        p.init();
        m.init();
        p.resetXmFilter();
        p.triggerPrivacy();
        p.resetStyle();

        m.runMediaStageT();
        m.runMediaStageA();
    }
    private void startPrivacyAppEntity() {
        ModProfileEntity mp = new ModProfileEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        mp.init();
        m.init();
        mp.runWarmupTask();
        mp.runDeepRefresh();
        mp.idleCheck();
        mp.loadAppGroup();

        m.runMediaStageD();
        m.runMediaStageC();
        m.runMediaStageU();
    }
    /**
     * Runs from three places: onCreate, every onResume, and the action button when the checkbox is
     * ticked. On first launch it therefore runs twice, once in onCreate and once in the onResume
     * that follows.
     */
    private void startSocketDeviceCache() {
        AppStyleEntity a = new AppStyleEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        a.init();
        m.init();
        a.loadStyleState();
        a.applyStyleState();
        a.clearStyleState();

        m.runMediaStageK();
        m.pauseMediaC();
    }
    /**
     * Runs from onCreate, from the action button when the checkbox is unticked, and from the retry
     * button; each call builds fresh objects.
     */
    private void syncModuleThemeCache() {
        VipHomeEntity vh = new VipHomeEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        vh.init();
        m.init();
        vh.runSessionSequence();
        vh.runApiSequence();
        vh.runVipSequence();

        m.runMediaStageD();
        m.runMediaStageL();
    }
    private void updateNetworkGroupStatus() {
        GenThemeData gt = new GenThemeData();
        CoreMediaEntity m = new CoreMediaEntity();
        gt.init();
        m.init();
        gt.loadThemeData();
        gt.applyThemeData();
        gt.refreshThemeData();

        m.runMediaStageQ();
        m.runMediaStageE();
        m.runMediaStageD();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in the package, which is why
        // the result is checked before use.
        int layoutId = getResources().getIdentifier(
                "core_activity_chart_report", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Creation continues without a content view; every widget lookup below is guarded by
            // an id check and a null check, so the missing views are skipped.
            Log.e("CoreChartReportActivity", "Layout not found: core_activity_chart_report");
        }

        // The scene extra is optional; a null value is shown and logged as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreChartReportActivity", "CoreChartReportActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously on the main thread in this order, before any listener is
        // attached.
        startSocketDeviceCache();
        syncModuleThemeCache();
        prepareDataSqlConfig();
        initPayInfoEntity();

        renderModuleHomeDetail();
        startPrivacyAppEntity();
        createAppCacheDetail();
        refreshNetworkOrderStatus();
        updateNetworkGroupStatus();
        initHelpBrowserData();
        applyPrivacyBrowserStatus();
        applyStyleExtensionEntity();

        renderMediaDeviceCache();
        startCameraSessionInfo();

        // Each id is resolved by name and is 0 when absent, so findViewById is called only for ids
        // that were found.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts assume each named view has the matching widget type in the layout.
        final TextView status = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText input = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner type = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup mode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread below can hand its status update back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes change the counter. It is incremented in
        // onClick and read in a runnable posted to the main looper, so both accesses happen on the
        // main thread.
        final int[] clickSeq = new int[1];
        final SharedPreferences prefs = getSharedPreferences("CoreChartReportActivity", MODE_PRIVATE);
        if (status != null) {
            // The scene text lasts only until the first onResume, which follows onCreate and
            // replaces it with "idle" or the saved choices.
            status.setText(scene != null ? scene : "default");
        }
        if (type != null) {
            // With this adapter the spinner starts on "alpha", so getSelectedItem is non-null
            // whenever the spinner exists.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(ad);
        }
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty text, unticked, type
                            // "none".
                            String text = (input != null) ? input.getText().toString() : "";
                            final boolean on = (enable != null) && enable.isChecked();
                            final String t = (type != null && type.getSelectedItem() != null) ? type.getSelectedItem().toString() : "none";
                            // Without a radio group the checked id counts as -1
                            int checkedId = (mode != null) ? mode.getCheckedRadioButtonId() : View.NO_ID;
                            // A missing radio button has id 0, while an empty or missing group
                            // yields -1, so "none" is chosen in both cases. For example, a group
                            // with nothing checked gives -1, which matches neither button id.
                            final String m = (checkedId == rbAId) ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox chooses which of the two helpers runs on this click;
                            // exactly one of them runs.
                            if (on) {
                                startSocketDeviceCache();
                            } else {
                                syncModuleThemeCache();
                            }
                            if (status != null) {
                                status.setText("Action: " + text + " enable=" + on + " type=" + t + " mode=" + m);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously; the timestamp is milliseconds since
                            // the epoch and is always above 0, which onResume relies on to tell a
                            // saved action from no action.
                            prefs.edit().putString("last_type", t).putString("last_mode", m).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click takes the next sequence number. For example, two quick
                            // clicks get seq 1 and seq 2; when the first callback runs,
                            // clickSeq[0] is already 2, so it returns without touching the views.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() * 400 lies in [0, 400), and the int cast
                                        // floors it, so the delay is 200 to 599 ms. An interrupt
                                        // just ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the callback from the latest click resets the
                                            // status and hides the progress view, so an older
                                            // click cannot clear the state of a newer one.
                                            if (seq != clickSeq[0]) return;
                                            if (status != null) status.setText("CoreChartReportActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception from the helpers, widgets or preferences is only
                            // logged, with its message, so a failing click does not crash the
                            // activity.
                            Log.w("CoreChartReportActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry does not change clickSeq, so a pending action callback still runs afterwards and
        // replaces "Retry" with the ready text.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncModuleThemeCache();
                            if (status != null) status.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("CoreChartReportActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every resume, including the first one right after onCreate.
            startSocketDeviceCache();
            SharedPreferences prefs = getSharedPreferences("CoreChartReportActivity", MODE_PRIVATE);
            // A timestamp of 0 means the action button has not yet been used with this preferences
            // file.
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                // For example, a last click with type "beta" and mode "A" shows "last=<millis>
                // type=beta mode=A"; with no saved timestamp the status reads "idle".
                status.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception ex) {
            // Failures in the helper, the preference read or the view lookup are logged with their
            // message rather than thrown.
            Log.w("CoreChartReportActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
