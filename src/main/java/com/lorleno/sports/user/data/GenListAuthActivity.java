/*
 * Runs a screen whose layout and views are looked up by resource name at runtime, so any of them
 * may be absent and every use is null-guarded. onCreate runs a fixed series of private helper
 * routines, then wires an action button and a retry button. The action handler reads the input
 * controls and saves the chosen type, mode and a timestamp to private SharedPreferences. It then
 * shows a progress view that a delayed background thread hides again. onResume reads those saved
 * values back into the status text.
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

/**
 * The only field is the constant TAG. All other state lives in onCreate's locals, which the
 * listeners capture, so nothing survives the activity being recreated except what is written to
 * SharedPreferences.
 */
public class GenListAuthActivity extends Activity {

    /**
     * TAG doubles as the SharedPreferences file name in onCreate and onResume, so renaming it also
     * orphans the values saved earlier.
     */
    private static final String TAG = "GenListAuthActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name; the activity then keeps running
        // with no content, and each view lookup below yields null.
        int layoutId = getResources().getIdentifier("gen_activity_list_auth", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e(TAG, "Layout not found: gen_activity_list_auth");

        // A missing intent or extra leaves scene null, which is shown and logged as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d(TAG, "GenListAuthActivity created, scene=" + (scene != null ? scene : "default"));

        // 启动加载逻辑
        updatePayBrowserEntity();
        startChartFilterData();
        createInfoBaseStatus();
        initSqlAboutDetail();
        startDetailFilterInfo();
        createSplashLoginEntity();
        renderNotifyGuideEntity();
        bindCacheHelpCache();
        createContactWebEntity();
        attachSystemGuideList();
        loadMediaGridCache();
        createAppBrowserConfig();
        prepareNetworkConfigEntity();
        applyCommonAuthList();

        // UI 控件
        final int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require the views with these names to be of the matching widget types in the
        // layout.
        final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner sp = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;

        // Bound to the main looper so the worker thread below can hand UI updates back to the
        // thread that owns the views.
        final Handler h = new Handler(Looper.getMainLooper());
        // A one-element array, because anonymous classes can only capture effectively final locals
        // while this counter must change on each click.
        final int[] clickSeq = new int[1];
        final SharedPreferences sp2 = getSharedPreferences(TAG, MODE_PRIVATE);
        // onResume runs right after onCreate and replaces this text, so the scene value is only
        // briefly visible.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        if (sp != null) {
            // The spinner offers three fixed entries; the selected one is saved as "last_type".
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String input = et != null ? et.getText().toString() : "";
                        boolean flag = cb != null && cb.isChecked();
                        // Falls back to "none" when there is no spinner or nothing is selected.
                        String spinnerVal = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // getCheckedRadioButtonId gives NO_ID (-1) when nothing is checked. That
                        // value never equals an id, even a missing one stored as 0, so mode stays
                        // "none".
                        int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                        if (checked == idRbA) mode = "A";
                        else if (checked == idRbB) mode = "B";

                        // The checkbox picks which helper runs on each click:
                        // updatePayBrowserEntity when checked, startChartFilterData otherwise.
                        if (flag) updatePayBrowserEntity();
                        else startChartFilterData();

                        if (tv != null) tv.setText("Action: " + input + " enable=" + flag + " type=" + spinnerVal + " mode=" + mode);
                        if (progress != null) progress.setVisibility(View.VISIBLE);

                        // apply() writes in the background; the timestamp is milliseconds since
                        // the epoch and is what onResume tests against 0.
                        sp2.edit().putString("last_type", spinnerVal).putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // The increment happens here on the main thread, and the compare happens
                        // in the posted runnable, also on the main thread, so the counter needs no
                        // locking.
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The delay is 200 plus 0 to 399 ms, because the random value in
                                // [0,1) times 400 is truncated by the int cast, giving 200 to 599
                                // ms. An interrupt just ends the wait early.
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignore) {}
                                h.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the newest click may reset the status. For example,
                                        // click one takes seq 1 and click two takes seq 2 before
                                        // the first delay ends; the first callback then sees 1 !=
                                        // 2 and returns, and only the second callback hides the
                                        // progress view.
                                        if (seq != clickSeq[0]) return;
                                        if (tv != null) tv.setText("GenListAuthActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();

                    } catch (Exception ex) {
                        // A failure is only logged. Steps already taken, such as showing the
                        // progress view, are not undone.
                        Log.w(TAG, "Action failed: " + ex.getMessage());
                    }
                }
            });
        }

        if (idRetry != 0) {
            View btnR = findViewById(idRetry);
            if (btnR != null) btnR.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Retry runs only startChartFilterData and sets the text. It leaves clickSeq
                    // and the progress view untouched, so a pending action callback still
                    // completes.
                    try { startChartFilterData(); if (tv != null) tv.setText("Retry"); } catch (Exception ex) { Log.w(TAG, "Retry failed: " + ex.getMessage()); }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Because onResume follows onCreate, this helper runs twice on first start: once at
            // the top of onCreate and once here.
            updatePayBrowserEntity();
            SharedPreferences sp = getSharedPreferences(TAG, MODE_PRIVATE);
            long last = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because the onCreate locals are not kept in fields.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            // A stored timestamp of 0, meaning no action has been saved yet, shows "idle".
            // Otherwise it shows, for example, "last=<ms> type=beta mode=A".
            if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception ex) { Log.w(TAG, "onResume action failed: " + ex.getMessage()); }
    }

    /**
     * Like every helper below, this creates fresh instances and calls init on each before any
     * other method. Nothing is returned or stored, so each run starts from new objects.
     */
    private void attachSystemGuideList() {
        GenDeviceData g = new GenDeviceData();
        XmListEntity x = new XmListEntity();
        g.init();
        x.init();
        g.loadDeviceData();
        g.refreshDeviceData();
        g.syncDeviceData();

        g.validateDeviceData();

        g.cacheDeviceData();

        g.releaseDeviceData();
        x.applySettings();
        x.loginRetry();
    }

    /**
     * Called once, from onCreate.
     */
    private void createAppBrowserConfig() {
        AuxConfigEntity e = new AuxConfigEntity();
        XmListEntity x = new XmListEntity();
        e.init();
        x.init();
        e.buildColorConfig();
        e.resetColorConfig();

        e.loadInfoConfig();
        e.syncSessionConfig();

        e.clearLoadedConfig();
        e.checkLoginConfig();
        x.breathe();
        x.probeDevice();
        x.filterMod();
        x.loginRetry();
    }

    /**
     * Called once, from onCreate, after attachSystemGuideList.
     */
    private void loadMediaGridCache() {
        AuxComponentData a = new AuxComponentData();
        XmListEntity x = new XmListEntity();
        a.init();
        x.init();
        a.applySettings();
        a.syncModelData();

        a.resetGenEntity();
        a.pollNetworkStatus();

        a.notifySensorListeners();
        a.loadSplashData();
        x.moduleSync();
        x.drainApi();
        x.idleTick();
        x.reportFlush();
    }

    /**
     * Runs from onCreate, from each click with the checkbox unchecked and from each retry, so it
     * can run many times; each run builds new instances.
     */
    private void startChartFilterData() {
        ProApiEntity p = new ProApiEntity();
        XmListEntity x = new XmListEntity();
        p.init();
        x.init();
        p.pauseBatch();

        p.clearAppCamera();
        p.syncAuxComponents();

        x.netSync();
        x.auxSync();
    }

    private void prepareNetworkConfigEntity() {
        ModHelpEntity eh = new ModHelpEntity();
        XmListEntity x = new XmListEntity();
        eh.init();
        x.init();
        eh.runSearchHelpChain();
        eh.idleLoopG();
        eh.runComponentHelpChain();
        eh.runSessionHelpChain();
        x.moduleSync();
        x.applyFilter();
    }

    /**
     * Called from onCreate between initSqlAboutDetail and createSplashLoginEntity.
     */
    private void startDetailFilterInfo() {
        ExtCacheData e = new ExtCacheData();
        XmListEntity x = new XmListEntity();
        e.init();
        x.init();
        e.runCommonOnce();
        e.runOrderRecursive();

        e.runModXmlOnce();
        e.runColorTwice();

        e.runPluginTwice();
        e.runSensorOnce();
        x.dispatchComponent();
        x.entityPass();
        x.refreshLocations();
        x.idleTick();
    }

    private void createInfoBaseStatus() {
        ExtSortEntity ac = new ExtSortEntity();
        XmListEntity x = new XmListEntity();
        ac.init();
        x.init();
        ac.spinTwiceB();

        ac.runDoubleOrder();

        ac.runDoubleCache();
        x.searchGen();
        x.filterMod();
        x.drainApi();
    }

    private void initSqlAboutDetail() {
        ModXmlEntity e = new ModXmlEntity();
        XmListEntity x = new XmListEntity();
        e.init();
        x.init();
        e.invokeAppChain();
        e.invokeYearChain();
        e.invokeGenSearchChain();
        e.invokeSplashChain();
        x.flushComponents();
        x.sensorPass();
        x.quiet();
        x.cacheWarm();
    }

    private void createSplashLoginEntity() {
        BaseSearchData b = new BaseSearchData();
        XmListEntity x = new XmListEntity();
        b.init();
        x.init();
        b.flushOrderQueue();
        b.runSortSpark();

        b.rebuildManagerIndex();
        b.refreshSensorData();
        x.moduleSync();
        x.coolDown();
        x.probeDevice();
        x.applyFilter();
    }

    /**
     * Uses its own AppSettingEntity instance, separate from the one applyCommonAuthList creates.
     */
    private void renderNotifyGuideEntity() {
        AppSettingEntity ac = new AppSettingEntity();
        XmListEntity x = new XmListEntity();
        ac.init();
        x.init();
        ac.closeIdleChannels();
        ac.sweepSensorReadings();

        ac.checkNetworkStatus();
        ac.sampleApiLatency();
        x.reloadAbout();
        x.sensorPass();
        x.loginRetry();
    }

    private void bindCacheHelpCache() {
        GenTeamData g = new GenTeamData();
        XmListEntity x = new XmListEntity();
        g.init();
        x.init();
        g.loadTeamData();
        g.refreshTeamData();

        g.syncTeamData();
        g.sortTeamData();
        g.clearTeamData();
        x.relayAux();

        x.hold();
        x.groupSync();
    }

    private void createContactWebEntity() {
        AppStatusEntity f = new AppStatusEntity();
        XmListEntity x = new XmListEntity();
        f.init();
        x.init();
        f.dispatchGroupUpdates();
        f.authorizeCoreUser();

        f.noopAuditStep();
        f.persistLocationFix();

        f.notifyModuleUpdate();
        f.compressLogFiles();
        x.refreshCache();
        x.apiDispatch();
        x.pause();
    }

    /**
     * Runs first in onCreate, again in every onResume and on each click with the checkbox checked.
     */
    private void updatePayBrowserEntity() {
        VipChatEntity h = new VipChatEntity();
        XmListEntity x = new XmListEntity();
        h.init();
        x.init();
        h.relayChatState();
        h.relaySearchOnce();

        h.relayMediaTwice();
        x.publishReport();

        x.drainApi();
        x.moduleSync();
        x.idleTick();
    }

    /**
     * The last helper in onCreate's sequence; it runs before any listener is attached.
     */
    private void applyCommonAuthList() {
        AppSettingEntity a = new AppSettingEntity();
        XmListEntity x = new XmListEntity();
        a.init();
        x.init();
        a.walkLocationHistory();
        a.refreshThemeCache();

        a.rebuildSettingIndex();
        a.probeCameraHealth();

        a.recordCoreReport();
        x.cacheWarm();
        x.sensorPass();
    }


}
