/*
 * Sets up a screen whose layout and views are found by resource name, then runs ten helper
 * routines in a fixed order. Each helper builds fresh objects, calls init on both, then calls a
 * fixed sequence of their methods. The action button reads the optional inputs and picks a helper
 * from the checkbox. It also shows feedback, saves type, mode and time in shared preferences, and
 * starts a short worker delay. After the delay, the status text is reset on the main thread only
 * if no later click came in. onResume runs the session helper again and shows the saved values.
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



public class XmCacheDbActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Inflate layout with safe ID resolution and fallback logic
        int layoutId = getResources().getIdentifier("xm_activity_cache_db", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. In that case no content view is
        // set, and the id guards and null checks below leave the views unwired.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmCacheDbActivity", "Layout not found: xm_activity_cache_db");
        }
        
        // Get scene parameter if passed
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        
        Log.d("XmCacheDbActivity", "XmCacheDbActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run on the main thread before any view is wired. Each one builds its own
        // objects, so no state passes from one helper to the next.
        initSessionViewList();
renderClientTermsStatus();
renderSystemGraphInfo();
refreshGroupMapList();
refreshSearchMapList();
refreshApiComponentList();
attachResultPlayerDetail();
createLoginLogList();
applyCacheXmlStatus();
attachSplashContactData();
initJsonStatusConfig();

        
        // Attempt safe wiring of common UI elements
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

        // The layout must declare these ids on views of the types they are cast to.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The Handler is bound to the main looper, so a worker thread can hand UI updates back to
        // the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter held by a final
        // reference. It is read and written only on the main thread, in onClick and in the posted
        // runnable.
        final int[] clickSeq = new int[1];
        // This is the same preferences file name that onResume reads, so values saved here show up
        // there.
        final SharedPreferences prefs = getSharedPreferences("XmCacheDbActivity", MODE_PRIVATE);

        // show the scene name
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // setup spinner options
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // gather inputs safely
                            final String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            // The value is "none" when there is no spinner or nothing is selected.
                            final String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no group, or no button checked, the value is View.NO_ID (-1).
                            // That matches neither id, so mode stays "none". Example: rb_b checked
                            // gives checked == rbBId, so mode is "B".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B";

                            // call client entry if enabled
                            if (enabled) {
                                initSessionViewList();
                            } else {
                                renderClientTermsStatus();
                            }

                            // feedback text
                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last values
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // short simulated background work on a worker thread, then update UI
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() { public void run() {
                                // The delay is 200 to about 599 ms. An interrupt only ends the
                                // sleep early, and the UI post still happens.
                                try { Thread.sleep((int)(200 + Math.random() * 400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() { public void run() {
                                    if (seq != clickSeq[0]) return;
                                    if (tv != null) tv.setText("XmCacheDbActivity ready");
                                    if (progress != null) progress.setVisibility(View.GONE);
                                } });
                            } }).start();

                        } catch (Exception e) {
                            Log.w("XmCacheDbActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            final View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs renderClientTermsStatus, whatever state the
                            // checkbox is in.
                            renderClientTermsStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmCacheDbActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate, so on first launch initSessionViewList runs twice. The
            // text set here also replaces the scene name that onCreate showed.
            initSessionViewList();

            // restore last values and show them
            SharedPreferences prefs = getSharedPreferences("XmCacheDbActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id and view are looked up again because the ones in onCreate were local
            // variables, not fields.
            final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // A timestamp of 0 (the default when nothing was saved) shows "idle". Otherwise the
            // last saved type and mode are shown, with "" for any missing key.
            if (tv != null) tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("XmCacheDbActivity", "onResume action failed: " + e.getMessage());
        }
    }

        /**
         * This one is called from onCreate, from onResume and from the action button when the box
         * is checked. Both objects are initialised before any other call, and the four session
         * steps finish before the client's push and search.
         */
        private void initSessionViewList() {
        ExtMediaEntity session = new ExtMediaEntity();
        XmListEntity client = new XmListEntity();

        session.init();
        client.init();

        session.pauseBriefly();
        session.finishSync();
        session.waitBriefly();
        session.syncStage();

        client.pushApi();
        client.searchGen();
    }

    /**
     * This runs at creation and is called again by the action button when the box is unchecked and
     * by retry. The four component steps come before the client's search, report and pause.
     */
    private void renderClientTermsStatus() {
        AuxComponentData component = new AuxComponentData();
        XmListEntity client = new XmListEntity();

        component.init();
        client.init();

        component.waitForOrderSync();
        component.exportEntityState();
        component.verifyLoginData();
        component.pollNetworkStatus();

        client.searchBase();
        client.publishReport();
        client.pause();
    }

    /**
     * The help object runs three chains before the client pauses, publishes and flushes.
     */
    private void renderSystemGraphInfo() {
        ModHelpEntity help = new ModHelpEntity();
        XmListEntity client = new XmListEntity();

        help.init();
        client.init();

        help.runSensorHelpChain();
        help.runSplashChain();
        help.runAuxHelpChain();

        client.pause();
        client.publishReport();
        client.flushComponents();
    }

    /**
     * Six help chains run first, then four client calls, in this order.
     */
    private void refreshGroupMapList() {
        ModHelpEntity help = new ModHelpEntity();
        XmListEntity client = new XmListEntity();

        help.init();
        client.init();

        help.runSearchHelpChain();
        help.runAboutChain();
        help.runSessionHelpChain();
        help.runAuxHelpChain();
        help.runSplashChain();
        help.runModuleChain();

        client.applyConfig();
        client.hold();
        client.auxSync();
        client.coolDown();
    }

    /**
     * All five filter calls finish before the client relays, syncs and dispatches.
     */
    private void refreshSearchMapList() {
        ModFilterEntity filter = new ModFilterEntity();
        XmListEntity client = new XmListEntity();

        filter.init();
        client.init();

        filter.runLocationChain();
        filter.runSensorChain();
        filter.runConfigChain();
        filter.idleLoopF();
        filter.runFilterChain();

        client.relayAux();
        client.netSync();
        client.dispatchComponent();
    }

    /**
     * The sensor runs two chains, a spin and two pair calls before the client settles, syncs and
     * scans.
     */
    private void refreshApiComponentList() {
        XmSensorEntity sensor = new XmSensorEntity();
        XmListEntity client = new XmListEntity();

        sensor.init();
        client.init();

        sensor.runReportChain();
        sensor.spinLightly();
        sensor.runXmlPair();
        sensor.runApiPair();

        client.settle();
        client.netSync();
        client.sensorScan();
    }

    /**
     * The three location cycles run before the client's breathe and location refresh.
     */
    private void attachResultPlayerDetail() {
        CoreLocationEntity core = new CoreLocationEntity();
        XmListEntity client = new XmListEntity();

        core.init();
        client.init();

        core.runLocationCycle();
        core.runAboutSyncCycle();
        core.runAuxCycle();

        client.breathe();
        client.refreshLocations();
    }

    /**
     * The six steps run in the order written, from a double sweep through to a config sync, then
     * three client calls.
     */
    private void createLoginLogList() {
        ProEntityEntity pro = new ProEntityEntity();
        XmListEntity client = new XmListEntity();

        pro.init();
        client.init();

        pro.runDoubleSweep();
        pro.notifyTwice();
        pro.triggerSync();
        pro.idleStep();
        pro.flushBuffer();
        pro.syncConfig();

        client.idleTick();
        client.layoutPass();
        client.reloadAbout();
    }

    /**
     * The cache is loaded, stored, flushed, checked and then cleared, in that order, before the
     * client calls.
     */
    private void applyCacheXmlStatus() {
        BaseSensorData sensorCache = new BaseSensorData();
        XmListEntity client = new XmListEntity();

        sensorCache.init();
        client.init();

        sensorCache.loadSensorCache();
        sensorCache.storeSensorCache();
        sensorCache.flushSensorCache();
        sensorCache.checkSensorCache();
        sensorCache.clearSensorCache();

        client.loginRetry();
        client.reportFlush();
        client.idleTick();
        client.netSync();
    }

    /**
     * The list index is rebuilt before the search index refresh, and the cache config reload comes
     * before the about entries are reconciled.
     */
    private void attachSplashContactData() {
        BaseSearchData search = new BaseSearchData();
        XmListEntity client = new XmListEntity();

        search.init();
        client.init();

        search.rebuildListIndex();
        search.idleCount();
        search.refreshSearchIndex();
        search.reloadCacheConfig();
        search.reconcileAboutEntries();

        client.pause();
        client.resetManager();
        client.probeDevice();
        client.searchBase();
    }

    /**
     * Device info is read before the state probe, sync, config refresh and flush. Then the client
     * warms up and reports.
     */
    private void initJsonStatusConfig() {
        GenDeviceData config = new GenDeviceData();
        XmListEntity client = new XmListEntity();

        config.init();
        client.init();

        config.readDeviceInfo();
        config.probeDeviceState();
        config.syncDeviceData();
        config.refreshDeviceConfig();
        config.flushDeviceData();

        client.warmUp();
        client.breathe();
        client.applyConfig();
        client.reportFlush();
    }
}
