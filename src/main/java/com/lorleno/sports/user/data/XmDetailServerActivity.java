/*
 * Drives one screen whose layout and widgets are all found by resource name at run time, so any
 * view that is missing is skipped instead of used. onCreate runs fourteen private setup routines
 * in a fixed order, fills the status text and the spinner, and wires an action button and a retry
 * button. The action handler reads the form, calls one of two routines chosen by the checkbox, and
 * records the choice in private preferences. A worker thread then clears the busy indicator
 * through the main looper after a short delay. onResume reruns one routine and shows the last
 * recorded action from those preferences.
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

public class XmDetailServerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the screen is then left
        // without this layout and only an error is logged, which is why every view lookup below
        // guards against a 0 id or a null view.
        int layoutId = getResources().getIdentifier("xm_activity_detail_server", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmDetailServerActivity", "Layout not found: xm_activity_detail_server");
        }

        // The optional "scene" extra only feeds the log line and the first status text; a missing
        // intent or extra shows as "default".
        String _scene = null;
        if (getIntent() != null) {
            _scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmDetailServerActivity", "XmDetailServerActivity created, scene=" + (_scene != null ? _scene : "default"));
        // These fourteen routines run in this order on every create, before any view is looked up.
        // The first two run again from the button handlers, and the first also runs from onResume.
        updateMatchUserDetail();
renderGroupMediaEntity();
initCameraOrderInfo();
createVideoAuthData();
renderGroupDetailEntity();
attachGraphSocketCache();
syncViewUserDetail();
refreshComponentVideoConfig();
prepareSocketServerData();
buildSettingOrderInfo();
setupProfileToolsData();
initOrderColorData();
syncDetailStyleDetail();
createTermsAuthCache();

        // A name that is not found yields 0. The two radio button ids are kept only to compare
        // against the group's checked id in the action handler.
        int _idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int _idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int _idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int _idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int _idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int _idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int _idSp = getResources().getIdentifier("sp_type", "id", getPackageName());
        int _idRg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int _idRa = getResources().getIdentifier("rb_a", "id", getPackageName());
        int _idRb = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView tv = (_idStatus != 0) ? (TextView) findViewById(_idStatus) : null;
        View progress = (_idProgress != 0) ? findViewById(_idProgress) : null;
        EditText et = (_idEt != 0) ? (EditText) findViewById(_idEt) : null;
        CheckBox cb = (_idCb != 0) ? (CheckBox) findViewById(_idCb) : null;
        Spinner sp = (_idSp != 0) ? (Spinner) findViewById(_idSp) : null;
        RadioGroup rg = (_idRg != 0) ? (RadioGroup) findViewById(_idRg) : null;

        // All action clicks share these. The handler brings the delayed reset back to the UI
        // thread. The one-element array is a mutable counter that the anonymous classes can
        // capture, since captured locals must be effectively final. It is only touched on the main
        // thread, in the click callback and the posted runnable, so it needs no locking.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        // This is the same preferences file that onResume reads back.
        final SharedPreferences prefs = getSharedPreferences("XmDetailServerActivity", android.content.Context.MODE_PRIVATE);

        if (tv != null) tv.setText(_scene != null ? _scene : "default");

        if (sp != null) {
            // The spinner offers three fixed labels, and the selected label becomes the "type"
            // recorded on each action.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // These final copies let the anonymous listeners capture views that may still be null when
        // their id or view was not found.
        final EditText etFinal = et;
        final CheckBox cbFinal = cb;
        final Spinner spFinal = sp;
        final RadioGroup rgFinal = rg;
        final TextView tvFinal = tv;
        final View progressFinal = progress;

        if (_idBtnAction != 0) {
            View btn = findViewById(_idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each form value has a fallback for a missing widget: empty input,
                            // unchecked, type "none", and NO_ID for the radio group.
                            String input = (etFinal != null) ? etFinal.getText().toString() : "";
                            boolean enabled = (cbFinal != null && cbFinal.isChecked());
                            String type = (spFinal != null && spFinal.getSelectedItem() != null) ? spFinal.getSelectedItem().toString() : "none";
                            int sel = (rgFinal != null) ? rgFinal.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // NO_ID is -1, so when nothing is checked or there is no group the
                            // mode stays "none". It can match neither a resolved id nor the 0 from
                            // a failed lookup.
                            if (sel == _idRa) mode = "A";
                            else if (sel == _idRb) mode = "B";
                            // The checkbox picks which routine reruns. Checked reruns the one
                            // onResume also calls, and unchecked reruns the one the retry button
                            // calls.
                            if (enabled) {
                                updateMatchUserDetail();
                            } else {
                                renderGroupMediaEntity();
                            }
                            // Example: input "hi", box checked, "beta" selected and rb_b checked
                            // give "Action: hi enable=true type=beta mode=B".
                            if (tvFinal != null) tvFinal.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progressFinal != null) progressFinal.setVisibility(View.VISIBLE);
                            // Only the type, the mode and the click time in epoch milliseconds are
                            // stored; the typed text and the checkbox state are not. apply()
                            // writes in the background, and onResume turns these keys back into
                            // the status line.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click gets a higher sequence number, so only the latest click's
                            // delayed callback may reset the screen.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The wait is 200 to 599 ms, because Math.random() lies in
                                    // [0,1) and times 400 cast to int gives 0..399. An interrupt
                                    // only cuts the wait short; the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A stale callback stops here. Example: two quick
                                            // clicks leave clickSeq[0] at 2, so the first callback
                                            // does nothing and the progress stays visible until
                                            // the second one runs.
                                            if (seq != clickSeq[0]) return;
                                            if (tvFinal != null) tvFinal.setText("XmDetailServerActivity ready");
                                            if (progressFinal != null) progressFinal.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the routines or the widget reads is logged and
                            // swallowed, and the listener stays attached.
                            Log.w("XmDetailServerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (_idBtnRetry != 0) {
            View btnRetry = findViewById(_idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns the same routine as an action with the box cleared, but
                            // it records nothing and starts no delayed reset.
                            renderGroupMediaEntity();
                            if (tvFinal != null) tvFinal.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmDetailServerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    /**
     * Builds new objects on each call and calls init on both before any other method on them. It
     * keeps nothing afterwards, so each call starts from fresh instances. It runs only from
     * onCreate, like every routine below except the two that the handlers also use.
     */
    private void attachGraphSocketCache() {
    ExtCacheData data = new ExtCacheData();
    XmListEntity entity = new XmListEntity();
    data.init();
    entity.init();
    data.runPluginTwice();
    data.runCommonOnce();
    data.runFilterTwice();
    entity.applySettings();
    entity.searchGen();
    entity.refreshLocations();
}

private void buildSettingOrderInfo() {
    AuxInfoData data = new AuxInfoData();
    XmListEntity entity = new XmListEntity();
    data.init();
    entity.init();
    data.pruneManagerInfo();
    data.deviceInfoSync();
    data.mergeListRows();
    entity.sensorScan();
    entity.warmUp();
    entity.pause();
}

/**
 * This runs last in onCreate's sequence.
 */
private void createTermsAuthCache() {
    CoreGroupData data = new CoreGroupData();
    XmListEntity entity = new XmListEntity();
    data.init();
    entity.init();
    data.warmUp();
    data.runProFilterCycle();
    data.runLocationCycle();
    data.runModelCycle();
    data.runCameraCycle();
    entity.loadConfig();
    entity.groupSync();
    entity.applyFilter();
}

private void createVideoAuthData() {
    XmApiEntity apiEntity = new XmApiEntity();
    XmListEntity listEntity = new XmListEntity();
    apiEntity.init();
    listEntity.init();
    apiEntity.runMediaChain();
    apiEntity.runCameraChainB();
    apiEntity.runCameraChainA();
    listEntity.sensorPass();
    listEntity.pollAbout();
    listEntity.auxSync();
}

private void initCameraOrderInfo() {
    BaseSearchData data = new BaseSearchData();
    XmListEntity entity = new XmListEntity();
    data.init();
    entity.init();
    data.scanMediaAbout();
    data.sessionRefresh();
    data.modelRefresh();
    data.loadAuxInfo();
    entity.hold();
    entity.reloadAbout();
    entity.resetManager();
}

private void initOrderColorData() {
    XmLocationData data = new XmLocationData();
    XmListEntity entity = new XmListEntity();
    data.init();
    entity.init();
    data.configLocate();
    data.chatLocate();
    data.syncLocate();
    data.sessionLocate();
    entity.searchGen();
    entity.deviceRelay();
    entity.loadConfig();
    entity.warmUp();
}

private void prepareSocketServerData() {
    GenConfigEntity configEntity = new GenConfigEntity();
    XmListEntity listEntity = new XmListEntity();
    configEntity.init();
    listEntity.init();
    configEntity.initConfigState();
    configEntity.loadConfigValues();
    configEntity.mergeConfigValues();
    configEntity.flushConfigValues();
    listEntity.apiDispatch();
    listEntity.sensorPass();
}

private void refreshComponentVideoConfig() {
    GenDeviceData data = new GenDeviceData();
    XmListEntity entity = new XmListEntity();
    data.init();
    entity.init();
    data.scanDevices();
    data.loadDeviceInfo();
    data.updateDeviceState();
    data.flushDeviceData();
    entity.searchGen();
    entity.reportFlush();
    entity.quiet();
}

/**
 * Unlike the others, this creates the list object first and calls its init before the data
 * object's init.
 */
private void renderGroupDetailEntity() {
    XmListEntity entity = new XmListEntity();
    AuxInfoData data = new AuxInfoData();
    entity.init();
    data.init();
    entity.breathe();
    entity.refreshLocations();
    entity.pollAbout();
    entity.probeDevice();
    entity.loginRetry();
    entity.apiDispatch();
    data.rebuildProStyle();
    data.deliverReportInfo();
}

/**
 * Three paths reach this: onCreate, an action with the checkbox cleared, and retry. Each call
 * starts from new instances.
 */
private void renderGroupMediaEntity() {
    XmApiEntity apiEntity = new XmApiEntity();
    XmListEntity listEntity = new XmListEntity();
    apiEntity.init();
    listEntity.init();
    apiEntity.runTextChain();
    apiEntity.runCacheChainA();
    apiEntity.runFilterChainA();
    apiEntity.runLoginChain();
    listEntity.loadConfig();
    listEntity.warmUp();
    listEntity.coolDown();
}

private void setupProfileToolsData() {
    BaseSearchData data = new BaseSearchData();
    XmListEntity entity = new XmListEntity();
    data.init();
    entity.init();
    data.idleWait();
    data.rebuildManagerIndex();
    data.locateAndSync();
    data.syncAboutTwice();
    data.processSearchData();
    data.componentRefresh();
    entity.dispatchComponent();
    entity.deviceRelay();
}

private void syncDetailStyleDetail() {
    CoreReportData data = new CoreReportData();
    XmListEntity entity = new XmListEntity();
    data.init();
    entity.init();
    data.retryNetworkReports();
    data.noopFourLoops();
    data.loadComponentReports();
    data.noopFourLoopsB();
    data.flushReports();
    entity.auxSync();
    entity.filterMod();
    entity.loadConfig();
}

private void syncViewUserDetail() {
    GenStyleEntity styleEntity = new GenStyleEntity();
    XmListEntity listEntity = new XmListEntity();
    styleEntity.init();
    listEntity.init();
    styleEntity.loadStyles();
    styleEntity.applyStyles();
    styleEntity.mergeStyles();
    styleEntity.refreshStyles();
    styleEntity.resetStyles();
    styleEntity.flushStyles();
    listEntity.searchGen();
    listEntity.pushApi();
    listEntity.dispatchComponent();
    listEntity.pause();
}

/**
 * This runs on every create, every resume and each action with the box checked, so it runs twice
 * in a row when the screen first appears (create, then resume).
 */
private void updateMatchUserDetail() {
    AuxConfigEntity configEntity = new AuxConfigEntity();
    XmListEntity listEntity = new XmListEntity();
    configEntity.init();
    listEntity.init();
    configEntity.pushStatusConfig();
    configEntity.buildColorConfig();
    configEntity.mergeNetworkConfig();
    configEntity.exportSettingsPart();
    configEntity.checkLoginConfig();
    configEntity.pollNetworkConfig();
    listEntity.relayAux();
    listEntity.coolDown();
}


    @Override
    protected void onResume() {
        super.onResume();
        // Any failure from the routine or the lookups below is logged so that resume still
        // completes.
        try {
            updateMatchUserDetail();
            SharedPreferences prefs = getSharedPreferences("XmDetailServerActivity", android.content.Context.MODE_PRIVATE);
            // A timestamp of 0, the default before any action was recorded, shows "idle".
            // Otherwise the status reads, for example, "last=<epoch millis> type=beta mode=B" from
            // the last stored click.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local.
            int _idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (_idStatus != 0) ? (TextView) findViewById(_idStatus) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("XmDetailServerActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
