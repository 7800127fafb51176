/*
 * Loads its layout by resource name at runtime, runs a fixed batch of helper routines once, then
 * wires an action button and a retry button if the layout has them. Widgets are found by name, and
 * a missing id or view becomes null and is skipped, so a partial layout still works. The action
 * button reads the form, runs one of two helpers, saves type, mode and a timestamp to private
 * preferences, and shows progress until a delayed background callback clears it. onResume reads
 * the same preference keys back to show the last action, or "idle" when no timestamp was saved.
 */
package com.lorleno.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Declares no fields; the click handlers share state only through final locals captured in
 * onCreate.
 */
public class CoreDeviceTokenActivity extends Activity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package, so the zero
        // check guards setContentView.
        int layoutResId = getResources().getIdentifier("core_activity_device_token", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            // Execution continues without a content view; the null checks further down then skip
            // each widget that is not found.
            android.util.Log.e("CoreDeviceTokenActivity", "Layout not found: core_activity_device_token");
        }

        String activityName = "CoreDeviceTokenActivity";
        String scene = null;
        android.content.Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is absent; both the log line and the initial status text
            // then show "default".
            scene = intent.getStringExtra("scene");
        }
        android.util.Log.d(activityName, activityName + " created, scene=" + (scene != null ? scene : "default"));

        // These twelve helpers run once, in this order, before any view is wired; each builds its
        // own fresh objects, so no state passes between them through this class.
        buildProfileImageStatus();
        createMapDataConfig();
        refreshFilterPlayerDetail();
        createFeedbackProfileConfig();
        processSearchStatusCache();
        loadAdapterAppStatus();
        fetchMessageFontConfig();
        renderCameraLayoutDetail();
        bindModuleSqlStatus();
        refreshReportVideoData();
        applySearchFilterCache();
        buildManagerUtilsDetail();

        // Every id is resolved by name, and 0 means the name is absent; each view lookup below
        // checks for 0 before calling findViewById.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the checked button id, never looked up as views; a
        // missing one is 0, which never equals the -1 reported when nothing is checked.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = statusId != 0 ? findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread can hand UI updates back to the thread
        // that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array so the anonymous classes can bump a captured counter; it holds the
        // number of the latest click and is read and written only on the main thread.
        final int[] clickSeq = new int[1];
        // Same file name that onResume opens, so the keys written on click are the ones it reads
        // back.
        final android.content.SharedPreferences prefs = getSharedPreferences("CoreDeviceTokenActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // Three fixed entries; once the adapter is set the spinner has a selection, so the
            // click handler's "none" fallback applies only when the spinner is missing or empty.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, enable false,
                            // type "none".
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ?
                                    spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // Traced: with rb_b checked, checkedId equals rbBId and mode becomes
                            // "B"; with nothing checked or no group, -1 matches neither and mode
                            // stays "none".
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox chooses which helper runs on this click; the unchecked
                            // branch shares its helper with the retry button.
                            if (enable) {
                                CoreDeviceTokenActivity.this.buildProfileImageStatus();
                            } else {
                                CoreDeviceTokenActivity.this.createMapDataConfig();
                            }

                            if (tvStatus != null) {
                                // Example: input "x", box checked, "alpha" selected and rb_a
                                // checked give "Action: x enable=true type=alpha mode=A".
                                tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() saves without waiting on disk; a wall-clock timestamp is
                            // always above 0, which is what makes onResume show the last-action
                            // line instead of "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 异步模拟动作，不阻塞主线程
                            final int seq = ++clickSeq[0];
                            // A new thread per click, so rapid clicks can have several sleeping at
                            // once; only the sequence check decides which one updates the views.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random() is in [0, 1), so the delay is 200 + 0..399,
                                    // i.e. 200 to 599 ms; an interrupt just ends the sleep early
                                    // and the post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Example: clicks 1 and 2 in quick succession set the
                                            // counter to 2; click 1's callback sees 1 != 2 and
                                            // returns, so the progress stays shown until click 2's
                                            // callback runs.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                // Each click starts its own thread. With overlapping
                                                // clicks, only the latest click's thread hides the
                                                // progress.
                                                tvStatus.setText("CoreDeviceTokenActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Anything thrown by the helpers, widgets or preference editor is
                            // logged at warning level and the click ends without rethrowing.
                            android.util.Log.w("CoreDeviceTokenActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry touches neither the counter, the progress view nor the preferences, so a pending
        // action callback can still replace "Retry" with the ready text.
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            CoreDeviceTokenActivity.this.createMapDataConfig();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("CoreDeviceTokenActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on first start and again on every return, so buildProfileImageStatus
     * runs twice at launch, and the status text set from the scene in onCreate is replaced here.
     */
    @Override protected void onResume() {
        super.onResume();
        try {
            buildProfileImageStatus();
            android.content.SharedPreferences prefs = getSharedPreferences("CoreDeviceTokenActivity", MODE_PRIVATE);
            // A default of 0 means no click was ever saved; example: after choosing "beta" with no
            // radio checked, this shows "last=<ms> type=beta mode=none".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because the onCreate locals are out of scope here; a missing view
            // just skips the text update.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("CoreDeviceTokenActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper follows one pattern: create two new objects, call init on both before anything
     * else, make a fixed sequence of calls, discard any results and drop both objects; also runs
     * on a checked action click and in onResume.
     */
    private void buildProfileImageStatus() {
        BaseSensorData collector = new BaseSensorData();
        XmListEntity reporter = new XmListEntity();
        collector.init();
        reporter.init();
        collector.readToken();
        collector.readDeviceId();
        collector.readTimestamp();
        collector.readNonce();
        collector.isReady();
        reporter.syncApiBatch();
        reporter.moduleSync();
    }

    /**
     * Besides the startup batch, this runs on an unchecked action click and on every retry.
     */
    private void createMapDataConfig() {
        BaseSensorData collector = new BaseSensorData();
        XmListEntity reporter = new XmListEntity();
        collector.init();
        reporter.init();
        collector.readJwt();
        collector.readTimestamp();
        collector.isReady();
        collector.validateJwt();
        collector.checkLocal();
        collector.readToken();
        reporter.layoutPass();
        reporter.quiet();
    }

    /**
     * Same pattern as the helpers above, with an AuxCacheData collector feeding the shared
     * XmListEntity type.
     */
    private void refreshFilterPlayerDetail() {
        AuxCacheData collector = new AuxCacheData();
        XmListEntity reporter = new XmListEntity();
        collector.init();
        reporter.init();
        collector.readNetwork();
        collector.readModel();
        collector.isWifi();
        collector.readUploaded();
        reporter.searchBase();
        reporter.filterMod();
        reporter.cycleAbout();
        reporter.groupSync();
    }

    /**
     * Here the XmListEntity is created and initialised before the collector, reversing the usual
     * order.
     */
    private void createFeedbackProfileConfig() {
        XmListEntity reporter = new XmListEntity();
        AuxInfoData collector = new AuxInfoData();
        reporter.init();
        collector.init();
        reporter.sensorPass();
        reporter.entityPass();
        reporter.loadConfig();
        reporter.dispatchComponent();
        collector.deliverReportInfo();
        collector.reloadListInfo();
        collector.queueOrderInfo();
    }

    /**
     * Collector calls all finish before the reporter calls begin, as in the other helpers.
     */
    private void processSearchStatusCache() {
        AuxComponentData collector = new AuxComponentData();
        XmListEntity reporter = new XmListEntity();
        collector.init();
        reporter.init();
        collector.readState();
        collector.flushOrderBuffer();
        collector.probeNetworkData();
        reporter.refreshLocations();
        reporter.flushComponents();
    }

    /**
     * Five collector reads run before the two reporter calls; nothing they return is kept.
     */
    private void loadAdapterAppStatus() {
        VipSessionData collector = new VipSessionData();
        XmListEntity reporter = new XmListEntity();
        collector.init();
        reporter.init();
        collector.readLastSession();
        collector.readTeam();
        collector.readDirtyFlag();
        collector.readPolicy();
        collector.readPlan();
        reporter.drainApi();
        reporter.refreshLocations();
    }

    /**
     * The names are swapped relative to the other helpers: the ExtSortEntity is held as reporter
     * and the XmListEntity as collector.
     */
    private void fetchMessageFontConfig() {
        ExtSortEntity reporter = new ExtSortEntity();
        XmListEntity collector = new XmListEntity();
        reporter.init();
        collector.init();
        reporter.runAboutFive();
        reporter.runStyleDouble();
        reporter.spinTwoTimes();
        reporter.runDoubleStyle();
        collector.layoutPass();
        collector.entityPass();
        collector.sensorPass();
        collector.coolDown();
    }

    /**
     * The XmListEntity is held as consumer here; the call order is still both inits, collector
     * calls, then its calls.
     */
    private void renderCameraLayoutDetail() {
        VipManagerData collector = new VipManagerData();
        XmListEntity consumer = new XmListEntity();
        collector.init();
        consumer.init();
        collector.fetchVipSession();
        collector.refreshCacheChain();
        collector.captureCameraBatch();
        collector.apiEntityPair();
        collector.syncComponentPair();
        consumer.probeDevice();
        consumer.loadConfig();
        consumer.relayAux();
    }

    /**
     * Six collector calls precede three reporter calls; both objects live only for this call.
     */
    private void bindModuleSqlStatus() {
        ProLayoutEntity collector = new ProLayoutEntity();
        XmListEntity reporter = new XmListEntity();
        collector.init();
        reporter.init();
        collector.wrapContentBlock();
        collector.prepareShareData();
        collector.tintLayoutGrid();
        collector.expandTableLayout();
        collector.recurseColumnFrame();
        collector.computeHeaderLayout();
        reporter.idleTick();
        reporter.drainApi();
        reporter.warmUp();
    }

    /**
     * The XmListEntity is held as produced and gets four calls after the collector's three.
     */
    private void refreshReportVideoData() {
        CoreModuleEntity collector = new CoreModuleEntity();
        XmListEntity produced = new XmListEntity();
        collector.init();
        produced.init();
        collector.loadSeries();
        collector.refreshXmSensors();
        collector.spinWaitThree();
        produced.hold();
        produced.applySettings();
        produced.pause();
        produced.flushComponents();
    }

    /**
     * The XmListEntity is held as dumper and finishes with four calls after the camera collector's
     * reads.
     */
    private void applySearchFilterCache() {
        AppCameraData collector = new AppCameraData();
        XmListEntity dumper = new XmListEntity();
        collector.init();
        dumper.init();
        collector.prepareCamera();
        collector.readEnabled();
        collector.readLastFrame();
        collector.readDeviceData();
        dumper.breathe();
        dumper.flushComponents();
        dumper.relayAux();
        dumper.netSync();
    }

    /**
     * Last of the startup batch; the XmListEntity is held as api and gets four calls after five
     * collector calls.
     */
    private void buildManagerUtilsDetail() {
        GenStyleEntity collector = new GenStyleEntity();
        XmListEntity api = new XmListEntity();
        collector.init();
        api.init();
        collector.countLogs();
        collector.resolveIcon();
        collector.measureApiText();
        collector.computeGrade();
        collector.computePlayerEvent();
        api.relayComponent();
        api.auxSync();
        api.groupSync();
        api.applyConfig();
    }
}
