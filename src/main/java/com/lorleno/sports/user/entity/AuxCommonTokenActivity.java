/*
 * Drives a single screen whose layout and widgets are all looked up by resource name at run time,
 * so any of them may be absent and each use is guarded. On creation it runs nine helper routines
 * in a fixed order, fills a spinner and wires two buttons. The action button reads the form,
 * stores the chosen type, mode and a timestamp in private preferences, and shows a busy state that
 * a background thread clears later. On each resume it reruns one helper and shows the stored
 * values.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AuxCommonTokenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the activity then logs and
        // keeps going with no content view, so every later findViewById can return null.
        int layoutId = getResources().getIdentifier("aux_activity_common_token", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AuxCommonTokenActivity", "Layout not found: aux_activity_common_token");
        }
        // The scene extra is optional; a missing intent or extra is shown and logged as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("AuxCommonTokenActivity", "AuxCommonTokenActivity created, scene=" + (scene != null ? scene : "default"));
        // These run once per creation in this order; refreshBaseOrderCache runs again on every
        // resume and on action clicks with the checkbox ticked, fetchManagerSortStatus on unticked
        // clicks and on retry.
        refreshBaseOrderCache();
        fetchManagerSortStatus();
        processBaseSqlInfo();
        renderJsonSocketCache();
        attachHtmlAuthEntity();
        updateSystemSensorDetail();
        attachNetworkClientData();
        refreshCommonVideoInfo();
        startSearchLogData();
// Each id is 0 when the name is not among the app's resources, and the code below treats 0 as "no
// such view".
int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

final TextView tvStatus = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
final EditText etInput = (idInput != 0) ? (EditText) findViewById(idInput) : null;
final CheckBox cbEnable = (idCheck != 0) ? (CheckBox) findViewById(idCheck) : null;
final Spinner spType = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
final RadioGroup rgMode = (idRadio != 0) ? (RadioGroup) findViewById(idRadio) : null;
// The handler is bound to the main looper so the worker thread below can hand widget updates back
// to the UI thread, the only thread allowed to touch views.
android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
// A one-element array lets the anonymous listeners, which may only capture effectively final
// locals, bump and read a shared click counter.
int[] clickSeq = new int[1];
// onResume opens the same preferences file by this name; if the two names differ, onResume no
// longer sees what the action click stores.
final android.content.SharedPreferences sp = getSharedPreferences("AuxCommonTokenActivity", MODE_PRIVATE);

// onResume runs right after onCreate and overwrites this text with its own summary, so the scene
// name is replaced straight away.
if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
if (spType != null) {
    // Three fixed choices; once a non-empty adapter is set the spinner selects the first item, so
    // type reads "alpha" until the user changes it.
    android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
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
                    String text = etInput != null ? etInput.getText().toString() : "";
                    boolean enabled = cbEnable != null && cbEnable.isChecked();
                    // Falls back to "none" only when the spinner is missing or has no selection.
                    String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                    String mode = "none";
                    // With no radio group, or nothing checked, the id is NO_ID, which matches
                    // neither button, so mode stays "none".
                    int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                    if (checked == idRadioA) mode = "A";
                    else if (checked == idRadioB) mode = "B";
                    if (enabled) {
                        refreshBaseOrderCache();
                    } else {
                        fetchManagerSortStatus();
                    }
                    if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                    if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background; the timestamp is wall-clock milliseconds, so onResume treats any
                    // positive value as "an action happened".
                    sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                    // Each click takes a new sequence number, and only the newest click's delayed
                    // callback may clear the busy state.
                    int seq = ++clickSeq[0];
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Math.random() lies in [0,1), so the delay is 200 to 599 ms; an
                            // interrupt just ends the wait early.
                            try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: two quick clicks get seq 1 and 2; when the first
                                    // callback runs, clickSeq[0] is already 2, so it returns and
                                    // the progress stays visible until the second callback runs.
                                    if (seq != clickSeq[0]) return;
                                    if (tvStatus != null) tvStatus.setText("AuxCommonTokenActivity ready");
                                    if (progress != null) progress.setVisibility(android.view.View.GONE);
                                }
                            });
                        }
                    }).start();
                } catch (Exception e) {
                    // The try covers only the synchronous part of the click; anything thrown later
                    // on the worker thread or in the posted runnable is not caught here.
                    android.util.Log.w("AuxCommonTokenActivity", "Action failed: " + e.getMessage());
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
        // Retry neither shows progress nor advances clickSeq, so a pending action callback can
        // still replace "Retry" with the ready message.
        fetchManagerSortStatus();
                    if (tvStatus != null) tvStatus.setText("Retry");
                } catch (Exception e) {
                    android.util.Log.w("AuxCommonTokenActivity", "Retry failed: " + e.getMessage());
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
            refreshBaseOrderCache();

        // Reads back what the action click stored; ts defaults to 0 when nothing was saved, which
        // gives "idle", otherwise a line such as last=... type=beta mode=A.
        android.content.SharedPreferences sp = getSharedPreferences("AuxCommonTokenActivity", MODE_PRIVATE);
        long ts = sp.getLong("last_action_ts", 0);
        String type = sp.getString("last_type", "");
        String mode = sp.getString("last_mode", "");
        // The status view is looked up again because onCreate kept it only in a local variable.
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        TextView tvStatus = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        if (tvStatus != null) tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            android.util.Log.w("AuxCommonTokenActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like each helper below, builds a fresh object plus a VipLayoutData, calls init on both
     * before any other method, then runs a fixed call sequence; this activity keeps no reference
     * to either object after returning.
     */
    private void refreshBaseOrderCache() {
        ProAboutEntity unused = new ProAboutEntity();
        VipLayoutData unused2 = new VipLayoutData();
        unused.init();
        unused2.init();
        unused.detailCascade();
        unused.componentPass();
        unused.componentChain();
        unused.idleTickH();
        unused2.idleProfile();
        unused2.restoreTeamState();
        unused2.updateGridLayout();
    }
    /**
     * Reached from onCreate, from action clicks with the checkbox unticked and from retry, so it
     * can run many times while the screen is open.
     */
    private void fetchManagerSortStatus() {
        VipCacheEntity unused = new VipCacheEntity();
        VipLayoutData unused2 = new VipLayoutData();
        unused.init();
        unused2.init();
        unused.refreshVipDataPair();
        unused.refreshAuxGraphPair();
        unused.refreshBaseAboutTwo();
        unused2.resetStyleState();
        unused2.idleComponent();
        unused2.styleComponentUpdate();
    }
    private void processBaseSqlInfo() {
        VipAppData unused = new VipAppData();
        VipLayoutData unused2 = new VipLayoutData();
        unused.init();
        unused2.init();
        unused.refreshModNetwork();
        unused.refreshAuxMediaPane();
        unused.emptyHookA();
        unused.refreshHtmlEntity();
        unused.noopStageG();
        unused2.warmUpCache();
        unused2.resetXmBase();
        unused2.refreshLayoutCache();
    }
    private void renderJsonSocketCache() {
        ModProfileEntity unused = new ModProfileEntity();
        VipLayoutData unused2 = new VipLayoutData();
        unused.init();
        unused2.init();
        unused.apiUpdateAndPlugin();
        unused.updateServerPlugins();
        unused.rebuildSessionAndDb();
        unused.pluginUpdateTwice();
        unused.refreshLocationTwice();
        unused2.refreshLayoutCache();
        unused2.refreshApiState();
        unused2.stopPluginData();
    }
    private void attachHtmlAuthEntity() {
        XmJsonEntity unused = new XmJsonEntity();
        VipLayoutData unused2 = new VipLayoutData();
        unused.init();
        unused2.init();
        unused.triggerScoreBatch();
        unused.fetchLayoutMenu();
        unused.loadLayoutPreset();
        unused.chainBaseStatus();
        unused.pingServerTwice();
        unused.chainApiHy();
        unused2.clearNetworkData();
        unused2.styleRefresh();
        unused2.updateGridLayout();
        unused2.applyStyleState();
    }
    private void updateSystemSensorDetail() {
        VipNotifyEntity unused = new VipNotifyEntity();
        VipLayoutData unused2 = new VipLayoutData();
        unused.init();
        unused2.init();
        unused.retryPayloadUpload();
        unused.prepareCacheEntries();
        unused.mergeLayoutState();
        unused.renderMediaFrames();
        unused2.notifyLayoutChange();
        unused2.prepareAboutData();
        unused2.releaseDetailData();
    }
    private void attachNetworkClientData() {
        BaseStatusData unused = new BaseStatusData();
        VipLayoutData unused2 = new VipLayoutData();
        unused.init();
        unused2.init();
        unused.syncStatusCache();
        unused.loadStatusDetail();
        unused.applyStatusLayout();
        unused.clearStatusQueue();
        unused2.syncXmBaseState();
        unused2.idleComponent();
    }
    private void refreshCommonVideoInfo() {
        VipDataEntity unused = new VipDataEntity();
        VipLayoutData unused2 = new VipLayoutData();
        unused.init();
        unused2.init();
        unused.runDbSequence();
        unused.idleWaitOne();
        unused.relayLayoutPair();
        unused.waitCameraTick();
        unused.startServerTools();
        unused2.prepareAboutData();
        unused2.releaseDetailData();
    }
    private void startSearchLogData() {
        GenLocationData unused = new GenLocationData();
        VipLayoutData unused2 = new VipLayoutData();
        unused.init();
        unused2.init();
        unused.runExtInfoTwice();
        unused.refreshLocationState();
        unused.syncVipData();
        unused.runComponentTwice();
        unused2.prepareAboutData();
        unused2.clearNetworkData();
        unused2.styleComponentUpdate();
    }
}
