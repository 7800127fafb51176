/*
 * Hosts a screen whose layout and views are all found by resource name at runtime, so every view
 * reference may be null and is checked before use. onCreate runs eleven private helper routines in
 * a fixed order, and each one builds fresh model objects and calls a fixed sequence of their
 * methods. It then wires an action button and a retry button. The action handler reads the form,
 * chooses one of two helpers by the checkbox, shows a summary and a progress view, saves type,
 * mode and a timestamp to private preferences, and posts a delayed completion from a background
 * thread. onResume reads those preference keys back to show the last action or idle.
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

public class ExtHtmlColorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolve the layout by resource name
        int layoutId = getResources().getIdentifier("ext_activity_html_color",
                "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists. The screen then gets no
        // content view, the view lookups below come back null, and their setup is skipped instead
        // of failing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtHtmlColorActivity", "Layout not found: ext_activity_html_color");
        }

        // Get scene parameter if passed
        String scene = null;
        // A missing extra leaves scene null, which is logged and shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtHtmlColorActivity", "ExtHtmlColorActivity created, scene=" +
                (scene != null ? scene : "default"));

        // All eleven helpers run once, in this order, before any view is wired. Each makes its own
        // new model instances rather than using fields of this activity.
        renderSearchDetailStatus();
        createSocketEntityEntity();
        applyThemeAboutEntity();
        setupManagerHelperDetail();
        createCoreUserConfig();
        createWidgetModelList();
        renderGuideDataList();
        initDeviceSessionList();
        renderBrowserNotifyCache();
        processServerImageInfo();
        processEditInfoStatus();

        // ===== Extended UI: try to find common views by id names =====
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The radio button ids are kept as plain ints for comparison in the click handler. An
        // absent rb_a yields 0, which differs from View.NO_ID (-1), so an empty selection still
        // maps to mode "none".
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText etInput = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cbEnable = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;
        // Bound to the main looper so the background thread can post view updates back to the
        // thread that owns the views.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and runnables change a counter captured
        // through this final local. It numbers clicks so that only the newest click's completion
        // touches the views.
        final int[] clickSeq = new int[1];
        // The same preference file name is reopened in onResume to read these keys back.
        final SharedPreferences prefs = getSharedPreferences("ExtHtmlColorActivity", MODE_PRIVATE);

        // This scene text lasts only until onResume, which follows onCreate and overwrites it.
        if (tvStatus != null)
            tvStatus.setText(scene == null ? "default" : scene);

        // The spinner gets a fixed three-item list, and its selection becomes the saved last_type.
        if (spType != null) {
            String[] items = new String[] { "alpha", "beta", "gamma" };
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idAction != 0) {
            View btnAction = findViewById(idAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back to a default when its view is absent: empty
                            // text, disabled, and type "none".
                            final String input = (etInput != null) ? etInput.getText().toString() : "";
                            final boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            final String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // For example, if the checked id equals rb_a's id the mode is "A". Any
                            // id matching neither button, including NO_ID, leaves "none".
                            if (checked == idRadioA)
                                mode = "A";
                            else if (checked == idRadioB)
                                mode = "B";

                            // The checkbox picks which helper runs again on this click. Both
                            // already ran once from onCreate.
                            if (enabled) {
                                renderSearchDetailStatus();
                            } else {
                                createSocketEntityEntity();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type
                                        + " mode=" + mode);
                            }
                            if (progress != null)
                                progress.setVisibility(View.VISIBLE);

                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. These three keys are exactly what onResume
                            // displays.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate async work
                            final int seq = ++clickSeq[0];
                            // Each click takes the next sequence number just above and starts its
                            // own thread. That thread sleeps 200 to 599 ms (Math.random()*400
                            // truncates to 0–399) before posting back.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt ends the sleep early and is ignored, so the
                                    // completion is still posted.
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops stale completions. With three quick clicks
                                            // numbered 1, 2 and 3, only the runnable holding 3
                                            // matches the counter, so an earlier, slower finish
                                            // cannot hide the progress view while the newest
                                            // action is still pending.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null)
                                                tvStatus.setText("ExtHtmlColorActivity ready");
                                            if (progress != null)
                                                progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions raised on the main thread during the click are logged as
                            // warnings rather than propagated. Exceptions inside the started
                            // thread are outside this try.
                            Log.w("ExtHtmlColorActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only the helper used when the checkbox is unchecked. It
                            // leaves the progress view and the preferences untouched.
                            createSocketEntityEntity();
                            if (tvStatus != null)
                                tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtHtmlColorActivity", "Retry failed: " + e.getMessage());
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
            // This helper runs on every return to the foreground, including right after onCreate,
            // so on first launch it runs twice.
            renderSearchDetailStatus();

            // Restore last action timestamp and type if stored
            SharedPreferences prefs = getSharedPreferences("ExtHtmlColorActivity", MODE_PRIVATE);
            // A timestamp of 0, the default before any action is saved, selects the idle text. For
            // example, after one click with alpha and A, the status reads last=<millis> type=alpha
            // mode=A.
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // The status view is looked up again here because the references from onCreate are
            // locals of that method.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tvStatus != null) {
                if (ts > 0)
                    tvStatus
                            .setText("last=" + ts + " type=" + lastType + " mode=" + lastMode);
                else
                    tvStatus.setText("idle");
            }
        } catch (Exception e) {
            Log.w("ExtHtmlColorActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Calls init on both new objects before their other methods, then runs the style steps before
     * the list steps. Nothing is returned or stored, and the action button reruns this when the
     * checkbox is checked.
     */
    private void renderSearchDetailStatus() {
        ProStyleData d = new ProStyleData();
        XmListEntity e = new XmListEntity();
        d.init();
        e.init();
        d.runStyleInfoSelf();
        d.pauseStyleD();
        d.runStyleEntitySync();
        e.applyConfig();
        e.auxSync();
    }

    /**
     * Same pattern with a location object. This is also the helper the action button runs when
     * unchecked and the retry button always runs.
     */
    private void createSocketEntityEntity() {
        XmLocationData d = new XmLocationData();
        XmListEntity e = new XmListEntity();
        d.init();
        e.init();
        d.pulseReport();
        d.managerPoll();
        d.componentSync();
        e.entityPass();
        e.reloadAbout();
        e.moduleSync();
        e.sensorPass();
    }

    private void applyThemeAboutEntity() {
        GenTeamData d = new GenTeamData();
        XmListEntity e = new XmListEntity();
        d.init();
        e.init();
        d.loadTeams();
        d.sortTeams();
        d.refreshTeamStats();
        e.refreshCache();
        e.pollAbout();
        e.apiDispatch();
    }

    /**
     * Uses BaseNetworkData, as initDeviceSessionList does, but each helper creates its own
     * instance with a different call sequence.
     */
    private void setupManagerHelperDetail() {
        BaseNetworkData d = new BaseNetworkData();
        XmListEntity e = new XmListEntity();
        d.init();
        e.init();
        d.processOrder();
        d.idleWait();
        d.processEntities();
        d.checkNetworkState();
        d.runSortRounds();
        e.reloadAbout();
        e.refreshLocations();
        e.sensorScan();
        e.resetManager();
    }

    private void createCoreUserConfig() {
        ProEntityEntity d = new ProEntityEntity();
        XmListEntity e = new XmListEntity();
        d.init();
        e.init();
        d.refreshLoop();
        d.flushBuffer();
        d.idleStep();
        d.resetAndSync();
        d.syncConfig();
        d.runDoubleSweep();
        e.pollAbout();
        e.entityPass();
        e.reportFlush();
        e.layoutPass();
    }

    private void createWidgetModelList() {
        AuxComponentData d = new AuxComponentData();
        XmListEntity e = new XmListEntity();
        d.init();
        e.init();
        d.mergeExtComponents();
        d.aggregateReports();
        d.releaseCameraResources();
        e.breathe();
        e.quiet();
        e.idleTick();
        e.refreshLocations();
    }

    private void renderGuideDataList() {
        GenDeviceData d = new GenDeviceData();
        XmListEntity e = new XmListEntity();
        d.init();
        e.init();
        d.loadDeviceList();
        d.scanDevices();
        d.refreshDeviceInfo();
        d.clearDeviceCache();
        e.groupSync();
        e.reloadAbout();
        e.relayComponent();
        e.pushApi();
    }

    private void initDeviceSessionList() {
        BaseNetworkData d = new BaseNetworkData();
        XmListEntity e = new XmListEntity();
        d.init();
        e.init();
        d.processTeams();
        d.renderStyles();
        d.idleWait();
        e.idleTick();
        e.moduleSync();
        e.applyFilter();
        e.refreshLocations();
    }

    private void renderBrowserNotifyCache() {
        // Unlike the other helpers, the XmListEntity here is created, initialised and driven
        // before the AuxInfoData.
        XmListEntity e = new XmListEntity();
        AuxInfoData d = new AuxInfoData();
        e.init();
        d.init();
        e.probeDevice();
        e.resetManager();
        e.drainApi();
        e.publishReport();
        d.verifyChatInfo();
        d.pollApiInfo();
        d.drainInfoQueue();
    }

    private void processServerImageInfo() {
        ExtMediaEntity d = new ExtMediaEntity();
        XmListEntity e = new XmListEntity();
        d.init();
        e.init();
        d.pulseSensors();
        d.spinFour();
        d.refreshDevices();
        d.primeSensors();
        e.warmUp();
        e.apiDispatch();
    }

    private void processEditInfoStatus() {
        AppCameraData d = new AppCameraData();
        XmListEntity e = new XmListEntity();
        d.init();
        e.init();
        d.prepareCamera();
        d.loadCameraConfig();
        d.startPreview();
        d.captureFrame();
        d.stopPreview();
        d.releaseCamera();
        e.resetManager();
        e.groupSync();
        e.idleTick();
        e.relayAux();
    }

}
