/*
 * Shows a screen whose layout and widgets are found by resource name at run time, so a missing
 * layout or view is skipped rather than failing. onCreate runs nine private helper sequences,
 * fills a spinner, and wires an action button and a retry button. The action button reads the text
 * input, checkbox, spinner and radio group, runs one of two helper sequences, stores the chosen
 * type and mode with a timestamp in private preferences, and clears its busy state after a random
 * delay on a background thread. onResume reads those preferences back and shows the last action or
 * "idle". Both paths share the one preferences file named after the class.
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

public class ExtChartSortActivity extends Activity {

    /**
     * Each helper builds fresh objects on every call, so nothing carries over between calls from
     * onCreate, onResume or the buttons; every object gets init() before its other calls.
     */
    private void fetchMessageLayoutInfo() {
        ProFilterEntity entity = new ProFilterEntity();
        XmListEntity task = new XmListEntity();

        entity.init();
        task.init();

        entity.noopPassB();
        entity.rebuildLookup();
        entity.loadLayers();

        task.publishReport();
        task.hold();
        task.dispatchComponent();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void fetchCommonMatchDetail() {
        ProComponentData page = new ProComponentData();
        XmListEntity task = new XmListEntity();

        page.init();
        task.init();

        page.modelModule();
        page.configModule();
        page.clearCacheData();
        page.syncVipManager();
        page.notifyModule();
        page.refreshAuxCache();

        task.layoutPass();
        task.cycleAbout();
        task.auxSync();
        task.refreshCache();
    }

    private void bindFontGraphStatus() {
        AuxComponentData helper = new AuxComponentData();
        XmListEntity task = new XmListEntity();

        helper.init();
        task.init();

        helper.sortExtEntries();
        helper.dispatchSensorEvents();
        helper.verifyLoginData();
        helper.warmJsonData();
        helper.commitSettingsJson();

        task.drainApi();
        task.groupSync();
    }

    /**
     * Uses a new AuxComponentData, separate from the one in bindFontGraphStatus; both call
     * sortExtEntries but in a different position in the sequence.
     */
    private void attachTokenStatusEntity() {
        AuxComponentData helper = new AuxComponentData();
        XmListEntity task = new XmListEntity();

        helper.init();
        task.init();

        helper.releaseCameraResources();
        helper.closeSessionPool();
        helper.sortExtEntries();
        helper.resolveLocation();
        helper.waitForOrderSync();
        helper.fetchApiEntity();

        task.pause();
        task.layoutPass();
    }

    private void bindFileCameraConfig() {
        GenDeviceData page = new GenDeviceData();
        XmListEntity task = new XmListEntity();

        page.init();
        task.init();

        page.loadDeviceInfo();
        page.syncDeviceState();
        page.refreshDeviceConfig();
        page.pollDeviceStatus();
        page.resetDeviceFlags();
        page.warmDeviceCache();

        task.cacheWarm();
        task.coolDown();
        task.groupSync();
        task.warmUp();
    }

    private void updateMainSystemConfig() {
        BaseOrderData entity = new BaseOrderData();
        XmListEntity task = new XmListEntity();

        entity.init();
        task.init();

        entity.spinAboutTwice();
        entity.spinCommonSync();
        entity.spinAndReportAux();
        entity.spinXmlModule();

        task.layoutPass();
        task.quiet();
    }

    private void prepareToolsLayoutEntity() {
        ProApiEntity entity = new ProApiEntity();
        XmListEntity task = new XmListEntity();

        entity.init();
        task.init();

        entity.loadGenEntities();
        entity.resetGenSearch();
        entity.clearAppCamera();
        entity.syncAuxComponents();
        entity.pollXmList();

        task.breathe();
        task.moduleSync();
        task.refreshLocations();
        task.cycleAbout();
    }

    private void bindFontCameraList() {
        GenSearchData entity = new GenSearchData();
        XmListEntity task = new XmListEntity();

        entity.init();
        task.init();

        entity.runSearchPass();
        entity.syncSearchIndex();
        entity.refreshSearchResults();
        entity.clearSearchCache();

        task.pollAbout();
        task.loginRetry();
        task.loadConfig();
    }

    private void createLogServerConfig() {
        CoreGroupData page = new CoreGroupData();
        XmListEntity task = new XmListEntity();

        page.init();
        task.init();

        page.runConfigCycle();
        page.warmUp();
        page.runBaseSessionAltCycle();
        page.pauseLong();
        page.runVipJsonCycle();

        task.moduleSync();
        task.idleTick();
        task.relayComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; then no content view is set and
        // every later findViewById finds no view, which the null checks below absorb.
        int layoutId = getResources().getIdentifier("ext_activity_chart_sort", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtChartSortActivity", "Layout not found: ext_activity_chart_sort");
        }

        // scene stays null when there is no intent or no "scene" extra; both the log line and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtChartSortActivity", "ExtChartSortActivity created, scene=" + (scene != null ? scene : "default"));

        // All nine sequences run synchronously on the main thread, before any view is looked up,
        // in this order and not the order they are declared in.
        fetchMessageLayoutInfo();
        fetchCommonMatchDetail();
        bindFontGraphStatus();
        bindFontCameraList();
        bindFileCameraConfig();
        createLogServerConfig();
        updateMainSystemConfig();
        attachTokenStatusEntity();
        prepareToolsLayoutEntity();

        // Each id is 0 when that name is not a resource. The lookups below turn a 0 id into a null
        // widget, and every later use checks for null. rb_a and rb_b are never looked up as views;
        // their ids are only compared with the checked radio id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Lets the background thread below post its UI update back to the main thread, where views
        // may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array serves as a counter that the anonymous classes can both read and
        // change, since captured locals must be effectively final. It is changed in onClick and
        // read in the posted runnable, both on the main thread.
        final int[] clickSeq = new int[1];
        // Same file that onResume reads, so the last action survives leaving and returning to the
        // screen.
        final SharedPreferences sp = getSharedPreferences("ExtChartSortActivity", MODE_PRIVATE);

        // Show the scene right away
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // Initialize spinner with sample data
        if (spType != null) {
            // With an adapter set the spinner selects "alpha" by default, so getSelectedItem is
            // non-null and the type only falls back to "none" when there is no spinner.
            String[] types = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adp = new ArrayAdapter<>(
                    this, android.R.layout.simple_spinner_item, types);
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adp);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // Final copies so the anonymous listener can capture the widgets; any of them may
                // be null.
                final EditText fet = et;
                final CheckBox fcb = cb;
                final Spinner fspType = spType;
                final RadioGroup frgMode = rgMode;
                final TextView ftv = tv;
                final View fprogress = progress;
                final int frbAId = rbAId; final int frbBId = rbBId;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets give safe defaults: an empty input, enable false,
                            // and type "none".
                            String input = fet != null ? fet.getText().toString() : "";
                            boolean enable = fcb != null && fcb.isChecked();
                            String type = fspType != null && fspType.getSelectedItem() != null ? fspType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int checkId = frgMode != null ? frgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // leaves mode as "none". Without a radio group checkId is -1 too.
                            if (checkId == frbAId) mode = "A"; else if (checkId == frbBId) mode = "B";

                            // The checkbox picks which helper sequence runs; it finishes before
                            // the status text changes.
                            if (enable) fetchMessageLayoutInfo();
                            else fetchCommonMatchDetail();

                            if (ftv != null) ftv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            if (fprogress != null) fprogress.setVisibility(View.VISIBLE);
                            // apply() writes in the background; a nonzero last_action_ts is what
                            // onResume uses to tell a recorded action from none.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate completion after a short random delay
                            final int seq = ++clickSeq[0];
                            // Each click starts its own thread, so rapid clicks can have several
                            // completions pending at once.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms: Math.random() is in [0, 1),
                                    // times 400 is below 400, and the int cast truncates. An
                                    // interrupt only cuts the wait short; the update is still
                                    // posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops stale completions. Example: clicks give seq 1
                                            // and then 2; when click 1's runnable runs,
                                            // clickSeq[0] is already 2, so it returns, and only
                                            // click 2's runnable sets "ready" and hides the
                                            // progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (ftv != null) ftv.setText("ExtChartSortActivity ready");
                                            if (fprogress != null) fprogress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only the work done inside onClick; the started thread and the
                            // posted runnable run later, outside this try.
                            Log.w("ExtChartSortActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View rbtn = findViewById(btnRetryId);
            if (rbtn != null) {
                final TextView ftv2 = tv;
                rbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs fetchCommonMatchDetail whatever the checkbox says, and leaves the
                        // preferences, progress view and clickSeq alone. A pending action
                        // completion can therefore still replace "Retry" with the ready text.
                        try { fetchCommonMatchDetail(); if (ftv2 != null) ftv2.setText("Retry"); } catch (Exception e) { Log.w("ExtChartSortActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the scene text set there is replaced by the
        // last action or "idle" before the screen is shown.
        try {
            fetchMessageLayoutInfo();
            SharedPreferences sp = getSharedPreferences("ExtChartSortActivity", MODE_PRIVATE);
            // A default of 0 means no action was ever stored. Otherwise the text looks like
            // "last=<epoch millis> type=alpha mode=A".
            long lastActionTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(lastActionTs > 0 ? "last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) {
            Log.w("ExtChartSortActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
