/*
 * Runs a screen whose layout and widgets are all looked up by resource name at runtime, so any of
 * them may be missing, and each use checks for a zero id or a null view first. onCreate runs
 * fourteen private helpers in a fixed order, then wires an action button and a retry button. Each
 * helper builds fresh collaborator objects, and the activity keeps no state of its own in fields.
 * The action button reads the text field, checkbox, spinner and radio group, reruns one helper,
 * shows a summary, and saves type, mode and time to a private SharedPreferences file named after
 * the activity. onResume reads those three keys back for the status line, and a per-click sequence
 * number decides which delayed reset may touch the status.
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

public class VipContactDbActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier resolves the layout by name and returns 0 when no such resource exists. In
        // that case the screen shows nothing, and every view lookup below yields null, so all
        // widget code is skipped rather than failing.
        int layoutId = getResources().getIdentifier(
            "vip_activity_contact_db", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipContactDbActivity", "Layout not found: vip_activity_contact_db");
        }
        // The scene extra is optional; when the intent or the extra is absent, the status text and
        // the log fall back to "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipContactDbActivity", "VipContactDbActivity created, scene=" + (scene != null ? scene : "default"));
        // These fourteen helpers run synchronously on the main thread, before any listener is
        // attached. Each creates its own objects and discards them, so the order matters only for
        // whatever the called classes do, not for any state held here.
        initClientModuleCache();
        bindContactTokenCache();
        loadDataFilterStatus();
        refreshGuideLogEntity();
        initEditModuleDetail();
        startSystemFeedbackCache();
        buildCommonAdapterInfo();
        bindFeedbackHelpDetail();
        attachViewContactConfig();
        bindHtmlTermsStatus();
        bindCommonVideoInfo();
        processAuthDataConfig();
        prepareDeviceFileStatus();
        syncBasePluginData();
        // All ids are resolved by name, and a result of 0 means the resource is absent. rb_a and
        // rb_b are never turned into views; they are only compared against the radio group's
        // checked id when a click happens.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts assume the layout uses these widget types under these ids. A view of another
        // type under the same id would make onCreate throw ClassCastException.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // A background thread cannot touch views, so the delayed reset posts its UI work through
        // this main-looper handler.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is a one-element array so that the anonymous classes below can both increment and
        // read a counter that a captured local could not change. Both the increment in onClick and
        // the read in the posted runnable happen on the main thread, so no locking is involved.
        int[] clickSeq = new int[1];
        // The file name and the keys last_type, last_mode and last_action_ts are shared with
        // onResume, which reads the same keys back.
        SharedPreferences sp_pref = getSharedPreferences("VipContactDbActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        // The spinner gets three fixed choices. Whichever one is selected at click time is shown
        // in the status text and saved as last_type.
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                // These final copies let the anonymous listener capture the views; any of them may
                // be null, and every use checks for that.
                final EditText et_ = et;
                final CheckBox cb_ = cb;
                final Spinner sp_ = sp;
                final RadioGroup rg_ = rg;
                final int rbA_ = rbA;
                final int rbB_ = rbB;
                final TextView tv_ = tv;
                final View progress_ = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing text field gives an empty value rather than skipping the
                            // action.
                            String val = et_ != null ? et_.getText().toString() : "";
                            boolean checked = cb_ != null && cb_.isChecked();
                            // "none" covers both a missing spinner and a spinner with no
                            // selection.
                            String selected = (sp_ != null && sp_.getSelectedItem() != null)
                                ? sp_.getSelectedItem().toString()
                                : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither id and leaves mode "none". Without a group the value
                            // is -1 too.
                            int selectedRb = rg_ != null ? rg_.getCheckedRadioButtonId() : View.NO_ID;
                            // For example, if rb_b is the checked button, selectedRb equals rbB_
                            // and mode becomes "B". With no button checked, the value -1 matches
                            // neither id and mode stays "none".
                            String mode = "none";
                            if (selectedRb == rbA_) {
                                mode = "A";
                            } else if (selectedRb == rbB_) {
                                mode = "B";
                            }

                            // The checkbox chooses which helper reruns on this click. It runs
                            // synchronously on the main thread before the status text and progress
                            // view are updated.
                            if (checked) {
                                initClientModuleCache();
                            } else {
                                bindContactTokenCache();
                            }

                            if (tv_ != null) {
                                // For example, input "abc" with the box checked, "beta" selected
                                // and mode "A" shows "Action: abc enable=true type=beta mode=A".
                                tv_.setText("Action: " + val + " enable=" + checked + " type=" + selected + " mode=" + mode);
                            }
                            if (progress_ != null) {
                                progress_.setVisibility(View.VISIBLE);
                            }

                            // apply() stores the values in memory at once and writes them to disk
                            // in the background. Once a positive timestamp is saved, onResume
                            // shows the saved line instead of "idle".
                            sp_pref.edit()
                                .putString("last_type", selected)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Simulated work: wait 200-600 ms, then reset the status on the main thread
                            int seq = ++clickSeq[0];
                            // Each click starts its own thread. Math.random() is in [0, 1), so the
                            // sleep lasts from 200 up to 599 milliseconds.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // An interrupt only cuts the sleep short; the reset is
                                        // still posted afterwards.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                    }
                                    // Posting hands the reset back to the main thread, where the
                                    // views may be changed.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the latest click may reset the UI. With two
                                            // quick clicks, the counter reaches 2; the first
                                            // thread's runnable holds seq 1, so it returns early,
                                            // and the progress view stays visible until the second
                                            // thread's reset runs.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv_ != null) {
                                                tv_.setText("VipContactDbActivity ready");
                                            }
                                            if (progress_ != null) {
                                                progress_.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown synchronously in this handler end up here;
                            // the posted runnable runs later, outside this try.
                            Log.w("VipContactDbActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns bindContactTokenCache and sets the status to "Retry". It does not change
        // clickSeq or the progress view, so a reset still pending from an earlier click later
        // replaces "Retry" with "VipContactDbActivity ready".
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                final TextView tv_ = tv;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bindContactTokenCache();
                            if (tv_ != null) {
                                tv_.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipContactDbActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume also runs right after onCreate on first launch, so the scene text set there is
     * replaced at once by the saved-action line or "idle". initClientModuleCache reruns on every
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initClientModuleCache();
            // The values come from the same private preferences file that the action button
            // writes.
            SharedPreferences pref = getSharedPreferences("VipContactDbActivity", MODE_PRIVATE);
            // The default 0 means no action has been saved yet, which selects the "idle" text
            // below.
            long lastTs = pref.getLong("last_action_ts", 0L);
            String lastType = pref.getString("last_type", "");
            String lastMode = pref.getString("last_mode", "");
            // The view is looked up again because onCreate kept it only in a local variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // After a saved action, the text reads like "last=<millis> type=beta mode=A", with
                // the raw epoch milliseconds rather than a formatted time.
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipContactDbActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper below, this creates a fresh domain object and a fresh XmListEntity and
     * calls init() on both before any other method. It then runs a fixed call sequence. It is
     * called from onCreate, onResume and a checked action click.
     */
    private void initClientModuleCache() {
        VipChatEntity chat = new VipChatEntity();
        XmListEntity listEntity = new XmListEntity();
        chat.init();
        listEntity.init();
        chat.relayEntityOnce();
        chat.recurseEntityData();
        chat.relayNotifyTwice();
        chat.relayDetailOnce();
        listEntity.applyConfig();
        listEntity.deviceRelay();
        listEntity.entityPass();
    }

    /**
     * Besides onCreate, this reruns on an unchecked action click and on each retry click; every
     * call works on new instances.
     */
    private void bindContactTokenCache() {
        GenTeamData team = new GenTeamData();
        XmListEntity listEntity = new XmListEntity();
        team.init();
        listEntity.init();
        team.loadTokenEntries();
        team.pruneTokenCache();
        team.warmTokenIndex();
        team.flushTokenState();
        listEntity.warmUp();
        listEntity.searchGen();
        listEntity.cacheWarm();
        listEntity.coolDown();
    }

    /**
     * Runs the four refresh methods of a new CorePluginData, then three list-entity steps, after
     * the usual pair of init() calls.
     */
    private void loadDataFilterStatus() {
        CorePluginData plugin = new CorePluginData();
        XmListEntity listEntity = new XmListEntity();
        plugin.init();
        listEntity.init();
        plugin.refreshProStyles();
        plugin.refreshXmSensorEntries();
        plugin.refreshCoreUsers();
        plugin.refreshVipManagers();
        listEntity.apiDispatch();
        listEntity.applySettings();
        listEntity.syncApiBatch();
    }

    /**
     * Like initClientModuleCache, this relays through a new VipChatEntity, with a different set of
     * relay calls, before the list-entity steps.
     */
    private void refreshGuideLogEntity() {
        VipChatEntity chat = new VipChatEntity();
        XmListEntity listEntity = new XmListEntity();
        chat.init();
        listEntity.init();
        chat.relaySensorOnce();
        chat.relaySettingTwice();
        chat.relayLocationOnce();
        chat.relayDetailOnce();
        listEntity.coolDown();
        listEntity.netSync();
        listEntity.applyFilter();
        listEntity.auxSync();
    }

    /**
     * Drives a new CoreReportData through five calls in a set order, then three list-entity steps.
     */
    private void initEditModuleDetail() {
        CoreReportData report = new CoreReportData();
        XmListEntity listEntity = new XmListEntity();
        report.init();
        listEntity.init();
        report.refreshReportsA();
        report.noopFiveLoopsB();
        report.pushModelReportsB();
        report.pushReportsThrice();
        report.retryConfigReports();
        listEntity.applyConfig();
        listEntity.sensorPass();
        listEntity.probeDevice();
    }

    /**
     * Runs five sensor calls on a new BaseSensorData, then two list-entity steps.
     */
    private void startSystemFeedbackCache() {
        BaseSensorData sensor = new BaseSensorData();
        XmListEntity listEntity = new XmListEntity();
        sensor.init();
        listEntity.init();
        sensor.bootSensorBuffer();
        sensor.resetSensorCalibration();
        sensor.pollSensorQueue();
        sensor.flushSensorCache();
        sensor.syncSensorLog();
        listEntity.idleTick();
        listEntity.searchGen();
    }

    /**
     * Runs three help chains on a new ModHelpEntity, then three list-entity steps.
     */
    private void buildCommonAdapterInfo() {
        ModHelpEntity help = new ModHelpEntity();
        XmListEntity listEntity = new XmListEntity();
        help.init();
        listEntity.init();
        help.runColorChain();
        help.runLocationHelpChain();
        help.runCommonHelpChain();
        listEntity.hold();
        listEntity.deviceRelay();
        listEntity.breathe();
    }

    /**
     * Runs five calls on a new ProComponentData, then four list-entity steps.
     */
    private void bindFeedbackHelpDetail() {
        ProComponentData component = new ProComponentData();
        XmListEntity listEntity = new XmListEntity();
        component.init();
        listEntity.init();
        component.refreshAuxCache();
        component.clearCacheData();
        component.syncAppStatus();
        component.syncAuxCacheData();
        component.filterSortEntity();
        listEntity.auxSync();
        listEntity.moduleSync();
        listEntity.reloadAbout();
        listEntity.probeDevice();
    }

    /**
     * Runs four session calls on a new AppSessionData, then three list-entity steps.
     */
    private void attachViewContactConfig() {
        AppSessionData session = new AppSessionData();
        XmListEntity listEntity = new XmListEntity();
        session.init();
        listEntity.init();
        session.prepareChatState();
        session.prepareStyleState();
        session.refreshVipSessions();
        session.prepareSettingsB();
        listEntity.flushComponents();
        listEntity.layoutPass();
        listEntity.publishReport();
    }

    /**
     * Runs five calls on a new ExtCommonData, then three list-entity steps.
     */
    private void bindHtmlTermsStatus() {
        ExtCommonData common = new ExtCommonData();
        XmListEntity listEntity = new XmListEntity();
        common.init();
        listEntity.init();
        common.syncCorePlugin();
        common.idleLoop2();
        common.updateProComponent();
        common.loadVipSession();
        common.refreshXmApi();
        listEntity.searchBase();
        listEntity.refreshCache();
        listEntity.applySettings();
    }

    /**
     * Runs four chain and wait calls on a new ModXmlEntity, then four list-entity steps.
     */
    private void bindCommonVideoInfo() {
        ModXmlEntity xml = new ModXmlEntity();
        XmListEntity listEntity = new XmListEntity();
        xml.init();
        listEntity.init();
        xml.invokeComponentChain();
        xml.invokeApiChain();
        xml.idleWaitThree();
        xml.invokeSearchChain();
        listEntity.applyFilter();
        listEntity.applySettings();
        listEntity.sensorPass();
        listEntity.layoutPass();
    }

    /**
     * Runs six camera calls on a new AppCameraData, then four list-entity steps.
     */
    private void processAuthDataConfig() {
        AppCameraData camera = new AppCameraData();
        XmListEntity listEntity = new XmListEntity();
        camera.init();
        listEntity.init();
        camera.loadCameraProfile();
        camera.resetCameraState();
        camera.syncCameraCache();
        camera.pollCameraStatus();
        camera.warmCameraIndex();
        camera.flushCameraQueue();
        listEntity.loadConfig();
        listEntity.warmUp();
        listEntity.auxSync();
        listEntity.sensorPass();
    }

    /**
     * Runs six component calls on a new GenComponentEntity, then four list-entity steps.
     */
    private void prepareDeviceFileStatus() {
        GenComponentEntity component = new GenComponentEntity();
        XmListEntity listEntity = new XmListEntity();
        component.init();
        listEntity.init();
        component.bindComponentCache();
        component.syncComponentState();
        component.flushComponentIndex();
        component.refreshComponentList();
        component.resetComponentData();
        component.pollComponentStatus();
        listEntity.refreshCache();
        listEntity.dispatchComponent();
        listEntity.applyConfig();
        listEntity.apiDispatch();
    }

    /**
     * Last of the onCreate helpers: runs five network calls on a new ProNetworkData, then four
     * list-entity steps.
     */
    private void syncBasePluginData() {
        ProNetworkData network = new ProNetworkData();
        XmListEntity listEntity = new XmListEntity();
        network.init();
        listEntity.init();
        network.clearFilters();
        network.spinDelayC();
        network.spinDelayA();
        network.refreshAppStatus();
        network.updateCameraStatus();
        listEntity.auxSync();
        listEntity.drainApi();
        listEntity.cacheWarm();
        listEntity.loginRetry();
    }
}
