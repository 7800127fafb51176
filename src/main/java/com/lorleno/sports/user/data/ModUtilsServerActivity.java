/*
 * Builds a screen whose layout and view ids are looked up by name at runtime, then runs sixteen
 * private helper routines in a fixed order in onCreate before wiring the views. Each helper
 * creates a fresh data object and a fresh XmListEntity, calls init on both, then calls a fixed
 * series of methods on them. The objects are locals, so the activity keeps no reference to them
 * afterwards. The action button reads the input, checkbox, spinner and radio group, shows the
 * result and saves type, mode and a timestamp to private SharedPreferences, and a background timer
 * later resets the status. onResume reads those saved values back into the status text.
 */
package com.lorleno.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModUtilsServerActivity extends Activity {

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // and the view lookups below rely on their null checks to skip the wiring.
        int layoutId = getResources().getIdentifier("mod_activity_utils_server", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ModUtilsServerActivity", "Layout not found: mod_activity_utils_server");
        }

        // The optional "scene" extra only feeds the log line and the first status text; a missing
        // intent or extra falls back to "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ModUtilsServerActivity", "ModUtilsServerActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run once, in this order, on the main thread before any view is wired.
        // attachTokenReportDetail runs again in onResume and on checked action clicks, and
        // startJsonEntityInfo runs again on unchecked clicks and on retry.
        attachTokenReportDetail();
        startJsonEntityInfo();
        initSqlModelCache();
        refreshViewMatchDetail();
        syncInfoHomeInfo();
        fetchNetworkThemeDetail();
        syncAudioAdapterConfig();
        prepareViewListDetail();
        applyDeviceChatEntity();
        updateSessionAppCache();
        renderDataLoginEntity();
        syncBrowserTeamList();
        createWidgetApiStatus();
        fetchManagerApiData();
        initCacheAppCache();
        syncSocketXmlData();

        // ID resolution (runtime)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each name lookup yields 0 when the resource is absent, and a 0 id gives a null view
        // without calling findViewById; the casts assume the named views have these widget types.
        final TextView tv = (tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null);
        final View progress = (progressId != 0 ? findViewById(progressId) : null);
        final EditText et = (etInputId != 0 ? (EditText) findViewById(etInputId) : null);
        final CheckBox cb = (cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null);
        final Spinner spType = (spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null);
        final RadioGroup rgMode = (rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null);
        // The timer callbacks are posted to the main looper because the view changes after the
        // delay must not run on the worker thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment this counter, since captured
        // locals must be effectively final; it is only read and written on the main thread, in the
        // click handler and in the posted reset.
        final int[] clickSeq = new int[1];

        // The same preferences file name is opened again in onResume, which is how the last
        // action's type, mode and timestamp reach the status text there.
        final android.content.SharedPreferences prefs = getSharedPreferences("ModUtilsServerActivity", MODE_PRIVATE);

        // This text rarely stays: onResume follows onCreate and, when the status view exists,
        // replaces it with either "idle" or the last saved action.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // The spinner always gets these three fixed entries, so the type saved on click is one of
        // them, or "none" when the spinner is absent or has no selection.
        if (spType != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing view counts as empty input, an unchecked box or "none", so
                            // the handler runs with any subset of the views present. Example:
                            // input "abc", box checked, spinner on beta and rb_b checked gives the
                            // status "Action: abc enable=true type=beta mode=B".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                ? spType.getSelectedItem().toString()
                                : "none";
                            String mode = "none";
                            // With no radio button checked, getCheckedRadioButtonId gives -1,
                            // which matches neither id, so mode stays "none". Without the group,
                            // checked is -1 too.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The checkbox picks which helper re-runs: checked runs
                            // attachTokenReportDetail, unchecked runs startJsonEntityInfo. Both
                            // run synchronously on the main thread before the status text changes.
                            if (enabled) {
                                attachTokenReportDetail();
                            } else {
                                startJsonEntityInfo();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. The timestamp is wall-clock
                            // milliseconds, and onResume treats any value above 0 as a recorded
                            // action.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Waits 200 + (0..399) ms, so 200 to 599 ms, then resets the status and
                            // hides the progress view. Rapid clicks each start their own thread,
                            // and only the latest click's one resets the UI.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupted sleep is swallowed, so the reset is posted
                                    // early rather than skipped.
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two clicks within the delay raise clickSeq
                                            // to 2. The first timer's callback sees seq 1 and
                                            // returns, so only the second one writes
                                            // "ModUtilsServerActivity ready" and hides the
                                            // progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ModUtilsServerActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from a helper or a view is logged as a warning and the
                            // click is dropped. If it happens after the progress view is shown but
                            // before the timer starts, the progress view stays visible.
                            android.util.Log.w("ModUtilsServerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves clickSeq unchanged, so a reset still pending from an
                            // earlier action fires and replaces "Retry" with the ready text within
                            // about 600 ms.
                            startJsonEntityInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("ModUtilsServerActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, including the first one right after onCreate, so on
            // launch attachTokenReportDetail runs twice.
            attachTokenReportDetail();
            // Restore local state into UI
            android.content.SharedPreferences prefs = getSharedPreferences("ModUtilsServerActivity", MODE_PRIVATE);
            // 0 is the default for a never-saved key and selects "idle". Otherwise the raw
            // millisecond count is shown after "last=", followed by the saved type and mode.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view id is looked up again here because the onCreate locals are out of scope.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null);
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ModUtilsServerActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper from here down follows one pattern: create a data object and an XmListEntity,
     * init both, then call the data object's methods and then the entity's, in the listed order.
     * This one is also re-run from onResume and from checked action clicks, each time on new
     * instances.
     */
    private void attachTokenReportDetail() {
        ExtMediaEntity data = new ExtMediaEntity();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.throttleLoop();
        data.syncStage();
        data.spinFour();
        entity.probeDevice();
        entity.refreshLocations();
        entity.applySettings();
    }

    /**
     * This helper is shared with the click handlers: it runs on unchecked action clicks and on
     * every retry, each time on new instances.
     */
    private void startJsonEntityInfo() {
        XmApiEntity data = new XmApiEntity();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.runSettingChain();
        data.runFilterChainA();
        data.runCacheChainA();
        data.runCameraChainB();
        data.idleTwo();
        entity.syncApiBatch();
        entity.applyFilter();
        entity.refreshLocations();
    }

    private void initSqlModelCache() {
        ProEntityEntity data = new ProEntityEntity();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.syncConfig();
        data.resetAndSync();
        data.refreshLoop();
        data.pollStatus();
        data.loadRecords();
        entity.searchBase();
        entity.groupSync();
        entity.applyConfig();
    }

    private void refreshViewMatchDetail() {
        ExtSortEntity data = new ExtSortEntity();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.runColorOnce();
        data.runConfigOnceB();
        data.runConfigOnce();
        data.idleOnceB();
        data.runSettingTwice();
        data.runDoubleCache();
        entity.netSync();
        entity.refreshLocations();
        entity.resetManager();
        entity.refreshCache();
    }

    private void syncInfoHomeInfo() {
        AuxCacheData data = new AuxCacheData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.loadHomeCache();
        data.refreshHomeCache();
        data.validateHomeCache();
        data.trimHomeCache();
        data.saveHomeCache();
        entity.applySettings();
        entity.cycleAbout();
    }

    private void fetchNetworkThemeDetail() {
        ModFilterEntity data = new ModFilterEntity();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.idleLoopB();
        data.runConfigChain();
        data.runEntityChain();
        data.runSessionChain();
        data.runManagerChain();
        data.idleLoopD();
        entity.loadConfig();
        entity.warmUp();
        entity.settle();
    }

    private void syncAudioAdapterConfig() {
        BaseSensorData data = new BaseSensorData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.startSensor();
        data.readSensor();
        data.filterSensor();
        data.calibrateSensor();
        data.stopSensor();
        entity.hold();
        entity.searchGen();
        entity.reloadAbout();
    }

    private void prepareViewListDetail() {
        GenDeviceData data = new GenDeviceData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.scanDevices();
        data.listDevices();
        data.sortDevices();
        data.bindDevices();
        entity.refreshLocations();
        entity.relayAux();
    }

    private void applyDeviceChatEntity() {
        // This uses its own AuxCacheData instance, separate from the one in syncInfoHomeInfo, and
        // calls the device cache methods rather than the home ones.
        AuxCacheData data = new AuxCacheData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.loadDeviceCache();
        data.mergeDeviceCache();
        data.trimDeviceCache();
        data.saveDeviceCache();
        entity.searchBase();
        entity.breathe();
        entity.drainApi();
        entity.settle();
    }

    private void updateSessionAppCache() {
        GenSearchData data = new GenSearchData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.openSession();
        data.loadSessionCache();
        data.updateSessionCache();
        data.flushSessionCache();
        data.commitSession();
        data.closeSession();
        entity.resetManager();
        entity.reloadAbout();
    }

    private void renderDataLoginEntity() {
        CoreLocationEntity data = new CoreLocationEntity();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.runColorCycle();
        data.runGroupCycle();
        data.runProFilterSyncCycle();
        entity.probeDevice();
        entity.applyConfig();
        entity.searchBase();
        entity.filterMod();
    }

    private void syncBrowserTeamList() {
        XmAboutData data = new XmAboutData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.searchChainOne();
        data.appStatusChain();
        data.xmListChain();
        entity.entityPass();
        entity.coolDown();
        entity.settle();
    }

    private void createWidgetApiStatus() {
        AppSettingEntity data = new AppSettingEntity();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.rebuildIndexTable();
        data.sendChatBatch();
        data.mapSearchResults();
        data.restoreBackupState();
        entity.dispatchComponent();
        entity.layoutPass();
        entity.cacheWarm();
    }

    private void fetchManagerApiData() {
        VipChatEntity data = new VipChatEntity();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.relayModelTwice();
        data.relayChatOnce();
        data.relayAboutOnce();
        entity.searchGen();
        entity.refreshCache();
        entity.flushComponents();
        entity.coolDown();
    }

    private void initCacheAppCache() {
        ProStyleData data = new ProStyleData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.runStyleInfoSelf();
        data.pauseStyleC();
        data.applyStyleCache();
        data.runNotifyStyleSync();
        entity.pollAbout();
        entity.searchBase();
        entity.applyConfig();
    }

    private void syncSocketXmlData() {
        GenStyleEntity data = new GenStyleEntity();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.loadStyleXml();
        data.parseStyleXml();
        data.applyStyleXml();
        entity.probeDevice();
        entity.pollAbout();
        entity.moduleSync();
        entity.relayComponent();
    }

}
