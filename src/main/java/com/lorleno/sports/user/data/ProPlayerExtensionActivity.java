/*
 * An Android screen that loads its layout by resource name and runs twelve private setup routines
 * in a fixed order. It then wires an action button and a retry button to whichever views exist.
 * Each routine creates one helper object plus an XmListEntity, calls init on both, and then runs a
 * fixed sequence of calls, first on the helper and then on the list. The action button reads the
 * input widgets, writes a status line and stores the chosen type, mode and a timestamp in private
 * SharedPreferences. It then hides a progress view after a random delay measured on a background
 * thread. onResume reads those stored values back into the status view.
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
 * Views and resources are resolved by name at run time rather than through generated ids, so every
 * widget may be absent and is checked before use.
 */
public class ProPlayerExtensionActivity extends Activity {

    /**
     * Both objects get init before any other call. All helper calls finish before the list calls
     * start, and the other setup routines keep the same pattern.
     */
    private void attachJsonUtilsStatus() {
        ProLayoutEntity layoutEntity = new ProLayoutEntity();
        XmListEntity listEntity = new XmListEntity();
        layoutEntity.init();
        listEntity.init();
        layoutEntity.measureRowBlock();
        layoutEntity.idleWaitLoop();
        layoutEntity.fillColumnBlock();
        listEntity.breathe();
        listEntity.resetManager();
    }

    private void buildLogListEntity() {
        GenConfigEntity configEntity = new GenConfigEntity();
        XmListEntity listEntity = new XmListEntity();
        configEntity.init();
        listEntity.init();
        configEntity.prepareConfig();
        configEntity.validateConfig();
        configEntity.mergeConfig();
        configEntity.applyConfig();
        configEntity.flushConfig();
        listEntity.apiDispatch();
        listEntity.coolDown();
        listEntity.idleTick();
    }

    /**
     * The three relay calls on the chat entity run in this order before the list's sync, config
     * load, dispatch and idle steps.
     */
    private void buildManagerApiData() {
        VipChatEntity chatEntity = new VipChatEntity();
        XmListEntity listEntity = new XmListEntity();
        chatEntity.init();
        listEntity.init();
        chatEntity.relayOrderTwice();
        chatEntity.relayModelTwice();
        chatEntity.relayOrderAfterComponent();
        listEntity.groupSync();
        listEntity.loadConfig();
        listEntity.apiDispatch();
        listEntity.idleTick();
    }

    private void fetchSqlDetailDetail() {
        ProModelData modelData = new ProModelData();
        XmListEntity listEntity = new XmListEntity();
        modelData.init();
        listEntity.init();
        modelData.deriveModelFields();
        modelData.recurseModelTree();
        modelData.parseModelInput();
        modelData.collectModelMetrics();
        modelData.validateModelRecord();
        modelData.syncModelCache();
        listEntity.settle();
        listEntity.sensorScan();
    }

    /**
     * This routine is also rerun by the retry button and by the action button when the checkbox is
     * unchecked or missing, so each of those clicks creates fresh objects.
     */
    private void initScoreLocationList() {
        GenDeviceData deviceData = new GenDeviceData();
        XmListEntity listEntity = new XmListEntity();
        deviceData.init();
        listEntity.init();
        deviceData.scanDevices();
        deviceData.readDeviceInfo();
        deviceData.updateDeviceState();
        listEntity.syncApiBatch();
        listEntity.netSync();
        listEntity.cycleAbout();
    }

    private void initXmlCacheStatus() {
        ProEntityEntity entityEntity = new ProEntityEntity();
        XmListEntity listEntity = new XmListEntity();
        entityEntity.init();
        listEntity.init();
        entityEntity.pollStatus();
        entityEntity.refreshLoop();
        entityEntity.idleStep();
        entityEntity.notifyTwice();
        listEntity.netSync();
        listEntity.auxSync();
    }

    private void loadClientHtmlCache() {
        AppTextEntity textEntity = new AppTextEntity();
        XmListEntity listEntity = new XmListEntity();
        textEntity.init();
        listEntity.init();
        textEntity.noopTextStep();
        textEntity.idleTextHook();
        textEntity.rebuildTextLayout();
        textEntity.flushTextBuffer();
        listEntity.searchBase();
        listEntity.coolDown();
        listEntity.drainApi();
        listEntity.applyFilter();
    }

    private void loadSessionPlayerEntity() {
        ProFilterEntity filterEntity = new ProFilterEntity();
        XmListEntity listEntity = new XmListEntity();
        filterEntity.init();
        listEntity.init();
        filterEntity.loadLayers();
        filterEntity.exportTiles();
        filterEntity.applyMaskPass();
        filterEntity.emptyPassB();
        filterEntity.refreshCaches();
        filterEntity.primeCaches();
        listEntity.entityPass();
        listEntity.publishReport();
        listEntity.warmUp();
    }

    private void processTextCoreDetail() {
        CoreUserData userData = new CoreUserData();
        XmListEntity listEntity = new XmListEntity();
        userData.init();
        listEntity.init();
        userData.loadUserSensors();
        userData.loadUserComponentEntity();
        userData.loadUserSplashB();
        userData.noopFiveLoopsUserC();
        userData.loadUserAuxInfo();
        userData.loadUserCommonB();
        listEntity.apiDispatch();
        listEntity.idleTick();
        listEntity.warmUp();
    }

    /**
     * prepareConfig is called last, after commitConfig, so the final config call here differs from
     * buildLogListEntity, where prepareConfig comes first.
     */
    private void setupExtensionAppEntity() {
        GenConfigEntity configEntity = new GenConfigEntity();
        XmListEntity listEntity = new XmListEntity();
        configEntity.init();
        listEntity.init();
        configEntity.loadConfigDefaults();
        configEntity.parseConfigValues();
        configEntity.normalizeConfig();
        configEntity.applyConfig();
        configEntity.commitConfig();
        configEntity.prepareConfig();
        listEntity.sensorScan();
        listEntity.reloadAbout();
        listEntity.layoutPass();
    }

    /**
     * Runs in onCreate, again in every onResume, and on an action click while the checkbox is
     * checked.
     */
    private void startContactDetailCache() {
        AppTextEntity textEntity = new AppTextEntity();
        XmListEntity listEntity = new XmListEntity();
        textEntity.init();
        listEntity.init();
        textEntity.formatPlainText();
        textEntity.emptyTextTick();
        textEntity.normalizeTextInput();
        textEntity.groupTextRecords();
        listEntity.applyFilter();
        listEntity.probeDevice();
        listEntity.entityPass();
    }

    private void updateClientLocationCache() {
        AuxConfigEntity configEntity = new AuxConfigEntity();
        XmListEntity listEntity = new XmListEntity();
        configEntity.init();
        listEntity.init();
        configEntity.buildColorConfig();
        configEntity.checkLoginConfig();
        configEntity.clearLoadedConfig();
        configEntity.pollNetworkConfig();
        configEntity.spinMediaConfig();
        listEntity.loginRetry();
        listEntity.breathe();
        listEntity.layoutPass();
        listEntity.searchBase();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout with this name exists. The screen is then left
        // without content, and the null checks below skip widgets that cannot be found.
        int layoutResId = getResources().getIdentifier("pro_activity_player_extension", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("ProPlayerExtensionActivity", "Layout not found: pro_activity_player_extension");
        }

        // The scene comes from the launching Intent's "scene" extra. A null value appears as
        // "default" in both the log and the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("ProPlayerExtensionActivity", "ProPlayerExtensionActivity created, scene=" +
                (scene != null ? scene : "default"));

        // All twelve routines run synchronously on the main thread in this order, before any
        // listener is attached.
        startContactDetailCache();
        initScoreLocationList();
        buildManagerApiData();
        updateClientLocationCache();
        loadSessionPlayerEntity();
        processTextCoreDetail();
        initXmlCacheStatus();
        setupExtensionAppEntity();
        loadClientHtmlCache();
        fetchSqlDetailDetail();
        buildLogListEntity();
        attachJsonUtilsStatus();

        // Views are looked up by name, so missing ids are skipped.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // When nothing is checked, getCheckedRadioButtonId returns View.NO_ID (-1). An id name
        // that does not resolve gives 0, so the comparison below can never match an empty
        // selection.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A lookup runs only when the id resolved to a non-zero value; otherwise the local stays
        // null and later code tests for that.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a shared counter while the
        // captured local stays final. It holds the number of the latest action click.
        final int[] clickSeq = new int[1];
        // Uses the same preferences name that onResume reads, so values saved on a click show up
        // after the screen resumes.
        final SharedPreferences sp = getSharedPreferences("ProPlayerExtensionActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner offers three fixed entries, and the text of the selected one is stored
            // as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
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
                            // Missing widgets fall back to "", false, "none" and -1, so the status
                            // line is always fully formed.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String modeLabel = "none";
                            // With rb_a checked, modeLabel becomes "A"; with rb_b it becomes "B";
                            // with neither checked, or no radio group, it stays "none".
                            if (checkedId == rbAId) {
                                modeLabel = "A";
                            } else if (checkedId == rbBId) {
                                modeLabel = "B";
                            }

                            // The checkbox decides which setup routine reruns: checked runs
                            // startContactDetailCache, while unchecked or missing runs
                            // initScoreLocationList.
                            if (enabled) {
                                startContactDetailCache();
                            } else {
                                initScoreLocationList();
                            }

                            if (tv != null) {
                                // Example: input "x", box checked, "beta" selected and rb_a
                                // checked give "Action: x enable=true type=beta mode=A".
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + modeLabel);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background without blocking the click. The three
                            // keys are the ones onResume reads, and the timestamp is milliseconds
                            // since the epoch.
                            sp.edit().putString("last_type", selectedType)
                                    .putString("last_mode", modeLabel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click takes a new number. For two quick clicks, the first gets
                            // 1 and the second gets 2; when the first click's delayed task runs,
                            // clickSeq[0] is already 2, so it returns and only the second click's
                            // task resets the view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random gives a value in [0, 1), so the added part is 0
                                    // to 399 and the sleep lasts 200 to 599 ms. An interrupt only
                                    // cuts the wait short; the update below is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // View changes must happen on the main thread, so the update
                                    // is posted through a Handler bound to the main Looper rather
                                    // than made on this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The check runs on the main thread, and so does every
                                            // increment of clickSeq[0], so the comparison cannot
                                            // race with a new click.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("ProPlayerExtensionActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown while handling the click is logged with its
                            // message, and the click has no further effect; a background task
                            // already started still runs.
                            Log.w("ProPlayerExtensionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not change clickSeq, so a delayed update from an earlier
                            // action click can still replace "Retry" with the ready text.
                            initScoreLocationList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProPlayerExtensionActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate on first start, so the status that onCreate
            // set from the scene is replaced here.
            startContactDetailCache();
            SharedPreferences sp = getSharedPreferences("ProPlayerExtensionActivity", MODE_PRIVATE);
            // 0 is the default when no action click was ever saved, and it selects the "idle" text
            // below.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // Example: after a click saved at 1000 ms with type "beta" and mode "A", this
                // shows "last=1000 type=beta mode=A".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // A failure here is logged, and the status view keeps whatever text it already had.
            Log.w("ProPlayerExtensionActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
