/*
 * Sets up a screen whose layout and widgets are found by resource name at run time, runs twelve
 * helper routines on creation, and wires an optional action button and retry button. Each private
 * routine builds a new data object and a new XmListEntity, calls init on both, then calls a fixed
 * list of their methods; no state carries from one routine to the next. The action button reads
 * the form widgets and picks one of two routines by the checkbox. It shows a summary, saves type,
 * mode and a timestamp to private preferences, and starts a background delay that later resets the
 * status on the main thread. onResume reruns one routine and shows the saved values from those
 * same preferences, so the last action outlives the screen.
 */
package com.lorleno.sports.user.data;

import android.app.Activity;
import android.content.Context;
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
 * Has no fields: the widgets, handler, counter and preferences that the listeners share are final
 * locals of onCreate, captured by the anonymous classes.
 */
public class GenMatchChartActivity extends Activity {

    /**
     * Init is called on both objects before any other call, and neither object outlives the
     * method, so each run starts from new instances. Runs on creation, on every resume, and on
     * action clicks with the checkbox ticked.
     */
    private void setupAudioProfileStatus() {
        ModNotifyEntity data = new ModNotifyEntity();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.emptyLoopPass();
        data.runScorePass();
        data.runDevicePass();
        presenter.pollAbout();
        presenter.relayAux();
    }

    /**
     * Runs on creation, on action clicks whose checkbox is clear or missing, and on every retry
     * click.
     */
    private void syncClientAboutStatus() {
        XmLocationData data = new XmLocationData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.configLocate();
        data.configSync();
        data.idleLoop();
        data.networkLocate();
        data.scoreLocate();
        presenter.drainApi();
        presenter.moduleSync();
        presenter.apiDispatch();
    }

    private void startServerGraphConfig() {
        ProFilterEntity data = new ProFilterEntity();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.sweepNodes();
        data.applyTheme();
        data.refreshCaches();
        data.exportTiles();
        presenter.applySettings();
        presenter.relayAux();
        presenter.sensorPass();
        presenter.refreshCache();
    }

    private void applySensorMapEntity() {
        ExtColorData data = new ExtColorData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.runCacheAuxRefresh();
        data.runLocationXmCycle();
        data.runSensorXmRecursive();
        data.runInfoAuxSync();
        data.pauseLocationXm();
        presenter.breathe();
        presenter.reloadAbout();
    }

    private void buildGraphJsonCache() {
        CorePluginData data = new CorePluginData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.refreshGenScores();
        data.refreshGenSearch();
        data.spinWaitFive();
        presenter.moduleSync();
        presenter.loginRetry();
    }

    private void processModelClientInfo() {
        GenConfigEntity data = new GenConfigEntity();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.prepareConfig();
        data.mergeConfig();
        data.checkConfig();
        data.storeConfig();
        presenter.applyConfig();
        presenter.moduleSync();
        presenter.warmUp();
    }

    /**
     * Unlike its neighbours, this routine creates and initialises the presenter before the data
     * object.
     */
    private void bindResultHomeInfo() {
        XmListEntity presenter = new XmListEntity();
        AuxInfoData data = new AuxInfoData();
        presenter.init();
        data.init();
        presenter.reloadAbout();
        presenter.refreshCache();
        presenter.probeDevice();
        data.syncStyleCache();
        data.pruneManagerInfo();
        data.idleInfoTick();
    }

    private void processLocationSettingStatus() {
        ExtCommonEntity data = new ExtCommonEntity();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.syncGenSearch();
        data.idleLoop2();
        data.syncBaseOrder();
        data.idleLoop1();
        data.syncAppCameraOnce();
        data.refreshState();
        presenter.cycleAbout();
        presenter.refreshLocations();
        presenter.deviceRelay();
    }

    private void renderMediaEditStatus() {
        BaseOrderData data = new BaseOrderData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.spinListModule();
        data.spinXmlAndAux();
        data.spinCommonSync();
        data.spinAboutTwice();
        presenter.applyConfig();
        presenter.coolDown();
    }

    private void syncExtensionToolsConfig() {
        BaseSensorData data = new BaseSensorData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.readSensor();
        data.filterSensor();
        data.resetSensor();
        presenter.relayComponent();
        presenter.applyConfig();
        presenter.breathe();
        presenter.sensorScan();
    }

    private void startEntityDeviceData() {
        ProStyleData data = new ProStyleData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.runNotifyStyleSync();
        data.runInfoStyleSyncTwice();
        data.pauseStyleB();
        data.pauseStyleA();
        data.runStyleEntitySync();
        presenter.loadConfig();
        presenter.warmUp();
    }

    private void fetchApiAdapterData() {
        ModHelpEntity data = new ModHelpEntity();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.runAboutChain();
        data.runLocationHelpChain();
        data.runCommonHelpChain();
        presenter.publishReport();
        presenter.coolDown();
        presenter.loadConfig();
        presenter.cacheWarm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name, so the content view
        // is set only when the lookup succeeds; otherwise creation goes on without a layout and
        // finds no widgets.
        int layoutId = getResources().getIdentifier("gen_activity_match_chart", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenMatchChartActivity", "Layout not found: gen_activity_match_chart");
        }
        
        // The scene extra is optional; a null value is shown as "default" in the log and in the
        // first status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenMatchChartActivity", "GenMatchChartActivity created, scene=" + (scene != null ? scene : "default"));
        
        // These run in this fixed order on the main thread before any widget is looked up.
        setupAudioProfileStatus();
        syncClientAboutStatus();
        startServerGraphConfig();
        applySensorMapEntity();
        buildGraphJsonCache();
        processModelClientInfo();
        bindResultHomeInfo();
        processLocationSettingStatus();
        renderMediaEditStatus();
        syncExtensionToolsConfig();
        startEntityDeviceData();
        fetchApiAdapterData();
        
        // Views are looked up by resource name; any that are missing stay null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Final because the click listener compares the checked radio id against these two.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler posts work back to the UI thread from the worker thread. clickSeq is a
        // one-element array so that the anonymous classes can change a shared counter, which a
        // captured plain local cannot allow.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        // The file is named after the activity and private to the app; onResume opens the same
        // name to read back what clicks store here.
        final SharedPreferences prefs = getSharedPreferences("GenMatchChartActivity", Context.MODE_PRIVATE);
        
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        
        if (spType != null) {
            // The spinner offers three fixed choices; if it is missing, clicks report type "none".
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(typeAdapter);
        }
        
        final View btnAction = btnActionId != 0 ? findViewById(btnActionId) : null;
        if (btnAction != null) {
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each missing widget falls back to a neutral value: empty input, enable
                        // false, type "none".
                        String input = etInput != null ? etInput.getText().toString() : "";
                        boolean enable = cbEnable != null && cbEnable.isChecked();
                        String selectedType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                        // With nothing checked, getCheckedRadioButtonId gives View.NO_ID (-1),
                        // which matches neither radio id and yields "none"; a checked id equal to
                        // rbBId yields "B".
                        int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                        String mode = checked == rbAId ? "A" : (checked == rbBId ? "B" : "none");
                        
                        // Ticked runs setupAudioProfileStatus; clear or missing runs
                        // syncClientAboutStatus.
                        if (enable) {
                            setupAudioProfileStatus();
                        } else {
                            syncClientAboutStatus();
                        }
                        
                        if (tvStatus != null) {
                            tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + selectedType + " mode=" + mode);
                        }
                        
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // apply writes in the background. The wall-clock timestamp is what
                        // onResume uses to tell whether any action was ever saved.
                        prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        
                        // Each click takes the next number, which makes every earlier pending
                        // callback stale.
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Waits 200 to 599 ms off the main thread: Math.random() is
                                    // below 1, so the cast adds 0 to 399.
                                    Thread.sleep(200 + (int)(Math.random() * 400));
                                } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the most recent click resets the UI. For example,
                                        // after two quick clicks, seq 1 returns here and only seq
                                        // 2 sets "ready" and hides the progress view.
                                        if (seq != clickSeq[0]) return;
                                        if (tvStatus != null) {
                                            tvStatus.setText("GenMatchChartActivity ready");
                                        }
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // An exception from reading widgets or running the routine is logged and
                        // swallowed, so the screen stays as it was when the failure happened.
                        Log.w("GenMatchChartActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }
        
        final View btnRetry = btnRetryId != 0 ? findViewById(btnRetryId) : null;
        if (btnRetry != null) {
            btnRetry.setOnClickListener(new View.OnClickListener() {
                // Retry reruns one routine and overwrites the status text; it leaves the progress
                // view and the saved preferences alone.
                @Override public void onClick(View v) {
                    try {
                        syncClientAboutStatus();
                        if (tvStatus != null) tvStatus.setText("Retry");
                    } catch (Exception e) {
                        Log.w("GenMatchChartActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume right after onCreate, so the scene text set there is
        // replaced at once.
        try {
            setupAudioProfileStatus();
            final SharedPreferences prefsResume = getSharedPreferences("GenMatchChartActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved, and the status reads "idle".
            // Otherwise it shows the raw millisecond value with the saved type and mode, such as
            // "type=beta mode=A".
            long ts = prefsResume.getLong("last_action_ts", 0);
            String t = prefsResume.getString("last_type", "");
            String m = prefsResume.getString("last_mode", "");
            // Looked up again because the widgets found in onCreate are locals of that method.
            int tvResumeId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tvResume = tvResumeId != 0 ? (TextView) findViewById(tvResumeId) : null;
            if (tvResume != null) {
                tvResume.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenMatchChartActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
