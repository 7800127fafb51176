/*
 * Sets up a screen whose layout and views are found by resource name at run time, so a missing
 * resource leaves its feature out instead of failing. onCreate reads an optional "scene" extra,
 * runs fifteen setup helpers in a fixed order, fills a spinner and wires an action button and a
 * retry button. The action button stores the chosen type and mode with a timestamp in a private
 * preferences file, and onResume reads those same keys back to build the status line. Each setup
 * helper builds two fresh objects, calls init on both and then a fixed sequence of methods,
 * keeping no reference afterwards.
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

public class VipSearchDbActivity extends Activity {

    private static final String TAG = "VipSearchDbActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; setContentView is skipped
        // then, so the later findViewById calls find nothing and each view-dependent step falls
        // through its null check.
        int layoutId = getResources().getIdentifier("vip_activity_search_db", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: vip_activity_search_db");
        }

        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        // A missing intent or a missing extra both end up as "default", which is what the status
        // view shows first; onResume runs after onCreate and replaces that text with the saved
        // status or "idle".
        String sceneVal = (scene == null) ? "default" : scene;
        Log.d(TAG, "VipSearchDbActivity created, scene=" + sceneVal);

        // Each helper constructs its own objects, so no object is shared between these calls.
        applyModuleAppDetail();
        syncSearchApiCache();
        bindFileReportCache();
        createReportSocketData();
        prepareEntityFileDetail();
        renderGridSearchEntity();
        refreshHomeCacheDetail();
        createDeviceResultInfo();
        loadMessageBaseInfo();
        bindContactEditDetail();
        attachLoginLayoutStatus();
        applyPayManagerData();
        processModuleTextData();
        fetchHelperServerCache();
        syncImageModuleList();

        // A result of 0 means the id is not defined, and each later lookup is guarded by that
        // check. rbAId and rbBId are only compared against the checked radio button id and are
        // never looked up as views.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id is 0 or the inflated layout has no such view; the
        // listeners below capture these finals and test them for null on every use.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The click's worker thread posts its UI update through this handler because views may
        // only be touched on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous listener and the posted runnable can share one
        // mutable counter; it is only incremented in onClick and only read in the posted runnable,
        // both on the main thread.
        final int[] clickSeq = new int[1];

        // Same file name and keys that onResume reads, so a click here shows up as
        // last=<timestamp> on the next resume.
        SharedPreferences sp0 = getSharedPreferences("VipSearchDbActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(sceneVal);
        }
        // The three fixed entries are the only values type can take from the spinner; with no
        // spinner, or nothing selected, type falls back to "none".
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                final SharedPreferences prefs = sp0;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = (input != null) ? input.getText().toString() : "";
                            boolean flag = (cb != null && cb.isChecked());
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio group the id is View.NO_ID; mode becomes "A" or "B"
                            // only when the checked id equals one of the looked-up ids, otherwise
                            // it stays "none".
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";
                            // The checkbox chooses which setup helper reruns on each click:
                            // checked reruns applyModuleAppDetail, unchecked or absent reruns
                            // syncSearchApiCache.
                            if (flag) {
                                applyModuleAppDetail();
                            } else {
                                syncSearchApiCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes the three values in the background without blocking
                            // the click; the timestamp is what onResume tests to choose between
                            // the saved status and "idle".
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click takes the next sequence number before starting its
                            // delayed reset. Example: two quick clicks get seq 1 and 2; when the
                            // first worker's post runs after the second click, clickSeq[0] is
                            // already 2, so it returns and only the second click clears the
                            // progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms: Math.random gives a value in [0,1),
                                        // so 200 plus up to 400 truncates into that range. An
                                        // interrupt just ends the wait early and the post still
                                        // happens.
                                        Thread.sleep((int)(200 + Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("VipSearchDbActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception from the steps above is logged as a warning instead of
                            // leaving onClick; steps already done, such as the text update or the
                            // saved preferences, stay in effect.
                            Log.w(TAG, "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns syncSearchApiCache and sets the status text but leaves the progress view
        // and click counter alone, so a pending action reset still runs afterwards.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncSearchApiCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w(TAG, "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs applyModuleAppDetail on every resume, then rebuilds the status from saved
        // preferences; the view is looked up again because onCreate kept it only in local
        // variables.
        try {
            applyModuleAppDetail();
            SharedPreferences sp = getSharedPreferences("VipSearchDbActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // A timestamp of 0 is the default when no click was ever saved, giving "idle";
                // otherwise, for example, ts=1000, type=beta, mode=A shows "last=1000 type=beta
                // mode=A".
                String status = (ts > 0) ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tv.setText(status);
            }
        } catch (Exception ex) {
            Log.w(TAG, "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Builds one ProEntityEntity and one XmListEntity, inits both, then calls their methods in
     * this order; it also reruns on every resume and on action clicks with the checkbox checked.
     */
    private void applyModuleAppDetail() {
        ProEntityEntity g1 = new ProEntityEntity();
        XmListEntity g2 = new XmListEntity();
        g1.init();
        g2.init();
        g1.syncConfig();
        g1.runDoubleSweep();
        g1.idleStep();
        g1.pollStatus();
        g1.triggerSync();
        g1.applyEntityState();
        g2.warmUp();
        g2.netSync();
        g2.moduleSync();
    }

    /**
     * Same build, init and call pattern as the other helpers; it reruns on action clicks with the
     * checkbox clear and on every retry click.
     */
    private void syncSearchApiCache() {
        ExtComponentEntity g3 = new ExtComponentEntity();
        XmListEntity g4 = new XmListEntity();
        g3.init();
        g4.init();
        g3.syncCoreGroup2();
        g3.syncPanel();
        g3.syncVipJson2();
        g4.dispatchComponent();
        g4.hold();
        g4.netSync();
        g4.deviceRelay();
    }

    private void bindFileReportCache() {
        ExtComponentEntity g5 = new ExtComponentEntity();
        XmListEntity g6 = new XmListEntity();
        g5.init();
        g6.init();
        g5.syncPanel();
        g5.refreshVipManager3();
        g5.syncProEntity();
        g5.syncCoreGroup();
        g5.idleLoop1();
        g6.settle();
        g6.auxSync();
        g6.entityPass();
        g6.cycleAbout();
    }

    private void createReportSocketData() {
        VipLoginData g7 = new VipLoginData();
        XmListEntity g8 = new XmListEntity();
        g7.init();
        g8.init();
        g7.reindexSearchState();
        g7.syncProxyApi();
        g7.updateSplashState();
        g8.relayComponent();
        g8.syncApiBatch();
    }

    private void prepareEntityFileDetail() {
        GenScoreEntity g9 = new GenScoreEntity();
        XmListEntity g10 = new XmListEntity();
        g9.init();
        g10.init();
        g9.computeScore();
        g9.rankScores();
        g9.blendScores();
        g9.normalizeScores();
        g9.publishScores();
        g10.drainApi();
        g10.dispatchComponent();
        g10.auxSync();
    }

    private void renderGridSearchEntity() {
        XmLocationData a = new XmLocationData();
        XmListEntity b = new XmListEntity();
        a.init();
        b.init();
        a.configSync();
        a.auxConfigSync();
        a.managerLocate();
        a.searchLocate();
        a.notifyLocate();
        b.pushApi();
        b.apiDispatch();
        b.idleTick();
        b.sensorPass();
    }

    private void refreshHomeCacheDetail() {
        ExtMediaEntity c = new ExtMediaEntity();
        XmListEntity d = new XmListEntity();
        c.init();
        d.init();
        c.flushPipeline();
        c.cascadeReplay();
        c.refreshDevices();
        c.rewindMedia();
        c.primeSensors();
        d.layoutPass();
        d.loadConfig();
        d.searchGen();
    }

    private void createDeviceResultInfo() {
        AuxInfoData e = new AuxInfoData();
        XmListEntity f = new XmListEntity();
        e.init();
        f.init();
        e.flushModelInfo();
        e.deliverReportInfo();
        e.syncStyleCache();
        e.layoutInfoSync();
        e.resolveSearchInfo();
        e.drainInfoQueue();
        f.dispatchComponent();
        f.filterMod();
        f.flushComponents();
    }

    private void loadMessageBaseInfo() {
        AppCameraData g = new AppCameraData();
        XmListEntity h = new XmListEntity();
        g.init();
        h.init();
        g.prepareCamera();
        g.startCapture();
        g.stopCapture();
        g.releaseCamera();
        h.relayAux();
        h.probeDevice();
        h.pollAbout();
    }

    private void bindContactEditDetail() {
        VipLoginData i = new VipLoginData();
        XmListEntity j = new XmListEntity();
        i.init();
        j.init();
        i.fetchListData();
        i.validateLoginToken();
        i.idleOnce();
        i.checkSensorState();
        i.rotateEntityRecords();
        j.deviceRelay();
        j.cacheWarm();
        j.pollAbout();
        j.syncApiBatch();
    }

    /**
     * Unlike the other helpers, the XmListEntity is built and initialized first here.
     */
    private void attachLoginLayoutStatus() {
        XmListEntity k = new XmListEntity();
        AuxInfoData l = new AuxInfoData();
        k.init();
        l.init();
        k.quiet();
        k.dispatchComponent();
        k.loadConfig();
        k.resetManager();
        k.publishReport();
        l.pollApiInfo();
        l.restoreSessionInfo();
        l.commitListInfo();
    }

    private void applyPayManagerData() {
        ExtCacheData a = new ExtCacheData();
        XmListEntity b = new XmListEntity();
        a.init();
        b.init();
        a.runCommonOnce();
        a.runStyleOnce();
        a.runPluginTwice();
        b.drainApi();
        b.refreshLocations();
        b.cycleAbout();
    }

    private void processModuleTextData() {
        AppStatusEntity c = new AppStatusEntity();
        XmListEntity d = new XmListEntity();
        c.init();
        d.init();
        c.mergeModHelp();
        c.cacheSplashAssets();
        c.standbyTick();
        c.dispatchGroupUpdates();
        c.broadcastStatusEvent();
        d.refreshLocations();
        d.quiet();
        d.flushComponents();
    }

    private void fetchHelperServerCache() {
        AuxCacheData e = new AuxCacheData();
        XmListEntity f = new XmListEntity();
        e.init();
        f.init();
        e.loadAuxCache();
        e.refreshAuxCache();
        e.flushAuxCache();
        e.commitAuxCache();
        f.netSync();
        f.applyConfig();
        f.settle();
        f.cycleAbout();
    }

    private void syncImageModuleList() {
        ProModelData g = new ProModelData();
        XmListEntity h = new XmListEntity();
        g.init();
        h.init();
        g.resetModelCounters();
        g.cacheModelQueries();
        g.verifyModelSchema();
        g.flagModelStale();
        g.hashModelKeys();
        h.reportFlush();
        h.relayAux();
        h.resetManager();
        h.sensorScan();
    }
}
