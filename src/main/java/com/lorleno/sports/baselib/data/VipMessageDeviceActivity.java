/*
 * An Android screen that loads its layout and views by resource name, runs eleven private setup
 * helpers, and then wires an Action button and an optional Retry button. Each helper builds two
 * fresh objects, calls init on both, and then runs a fixed sequence of calls on them; no helper
 * keeps anything in fields. The Action click reads the form widgets, reruns one helper, saves the
 * chosen type and mode with a timestamp to a private preferences file, and shows a loading
 * indicator. A worker thread later clears that indicator on the main thread. onResume reads the
 * same preferences back into the status label.
 */
package com.lorleno.sports.baselib.data;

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

public class VipMessageDeviceActivity extends Activity {
    /**
     * Called only from onCreate; like every helper here, it creates new instances on each call, so
     * no state carries over between runs.
     */
    private void bindChartPayDetail() {
        AppDeviceData deviceData = new AppDeviceData();GenClientData item = new GenClientData();deviceData.init();item.init();deviceData.idleOneDevice();deviceData.runCoreLoginDevice();deviceData.runCoreSensor();deviceData.runDeviceCycle();deviceData.runBaseExtensionDevice();item.runClientWarmup();item.runClientSync();item.runClientCleanup();
    }

    private void loadLocationModelInfo() {
        ProDeviceEntity deviceEntity = new ProDeviceEntity();GenClientData clientData = new GenClientData();deviceEntity.init();clientData.init();deviceEntity.runFeedbackDetailSequence();deviceEntity.runFeedbackSequence();deviceEntity.runViewHelperSequence();deviceEntity.repeatDeviceSync();deviceEntity.idleWait();deviceEntity.repeatDetailSync();clientData.loadClientState();clientData.refreshClientState();clientData.validateClientState();clientData.flushClientState();
    }

    private void prepareCameraCacheConfig() {
        ProPluginData pluginData = new ProPluginData();GenClientData clientData = new GenClientData();pluginData.init();clientData.init();pluginData.pongLoginChain();pluginData.runCoreChain();pluginData.runDetailTwice();pluginData.runFeedbackChain();clientData.prepareClientCache();clientData.clearClientCache();clientData.runClientWarmup();
    }

    private void prepareLogLocationStatus() {
        ExtImageData imageData = new ExtImageData();GenClientData clientData = new GenClientData();imageData.init();clientData.init();imageData.runPluginPass();imageData.recurseView();imageData.runPrimaryPass();imageData.recurseCore();imageData.idleLoopOnce();imageData.tickTwice();clientData.flushClientState();clientData.pollClientQueue();clientData.refreshClientState();clientData.runClientCleanup();
    }

    /**
     * Runs in onCreate, on every Retry click, and on Action clicks while the checkbox is
     * unchecked; its base session is opened before the profile steps and closed after them.
     */
    private void prepareSearchManagerData() {
        BaseClientData baseClientData = new BaseClientData();GenClientData genClientData = new GenClientData();baseClientData.init();genClientData.init();baseClientData.openBaseSession();baseClientData.loadBaseProfile();baseClientData.syncBaseProfile();baseClientData.checkBaseProfile();baseClientData.runBaseClientStep();baseClientData.closeBaseSession();genClientData.startClientSession();genClientData.endClientSession();
    }

    private void refreshUserDeviceCache() {
        GenClientData item = new GenClientData();VipDeviceData deviceData = new VipDeviceData();item.init();deviceData.init();item.loadClientState();item.resetClientCounters();item.updateClientCounters();item.checkClientLimits();item.logClientStats();deviceData.baseClientProfile();deviceData.alternateGuideCalls();deviceData.sensorStep();
    }

    private void renderBrowserPluginEntity() {
        ExtViewEntity viewEntity = new ExtViewEntity();GenClientData clientData = new GenClientData();viewEntity.init();clientData.init();viewEntity.loadTextSession();viewEntity.idleOneTick();viewEntity.loadProfileBundle();viewEntity.syncProfileFeedback();viewEntity.dispatchFeedbackTask();viewEntity.pushFeedbackBeat();clientData.pollClientQueue();clientData.prepareClientCache();clientData.updateClientCounters();
    }

    private void setupTeamExtensionInfo() {
        ExtViewEntity viewEntity = new ExtViewEntity();GenClientData clientData = new GenClientData();viewEntity.init();clientData.init();viewEntity.syncGuideEntries();viewEntity.updateGenClient();viewEntity.syncAdapterDevices();viewEntity.loadVideoText();viewEntity.runViewCycle();clientData.bindClientListeners();clientData.unbindClientListeners();clientData.endClientSession();
    }

    private void syncBrowserCameraEntity() {
        ExtViewEntity viewEntity = new ExtViewEntity();GenClientData clientData = new GenClientData();viewEntity.init();clientData.init();viewEntity.refreshProfileList();viewEntity.pollComponentTicks();viewEntity.pushFeedbackBeat();viewEntity.updateGenClient();viewEntity.syncGuideEntries();viewEntity.pushFeedbackSync();clientData.syncClientConfig();clientData.runClientSync();
    }

    private void syncSortMessageConfig() {
        CoreListEntity listEntity = new CoreListEntity();GenClientData clientData = new GenClientData();listEntity.init();clientData.init();listEntity.adapterComponentChain();listEntity.adapterMatchAltChain();listEntity.deviceTwiceSync();clientData.syncClientConfig();clientData.applyClientConfig();
    }

    /**
     * Runs in onCreate, on every onResume, and on Action clicks while the checkbox is checked, so
     * a fresh launch runs it twice: once in onCreate and again in the onResume that follows.
     */
    private void updateDbGraphInfo() {
        ModLoginEntity modLoginEntity = new ModLoginEntity();GenClientData genClientData = new GenClientData();modLoginEntity.init();genClientData.init();modLoginEntity.runFileChain();modLoginEntity.warmUpDeviceData();modLoginEntity.runVideoChain();modLoginEntity.runListChain();genClientData.syncClientConfig();genClientData.saveClientConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load XML layout by resource name
        int layoutId = getResources().getIdentifier("vip_activity_message_device", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // A missing layout is only logged and startup goes on, so every later view lookup must
            // tolerate null.
            Log.e("VipMessageDeviceActivity", "Layout not found: vip_activity_message_device");
        }

        // scene is null when there is no intent or it carries no "scene" extra, and both the log
        // line and the status label show "default" for that case.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipMessageDeviceActivity", "VipMessageDeviceActivity created, scene=" + (scene != null ? scene : "default"));
        // All eleven helpers run once, synchronously on the main thread, in this order, before any
        // view is wired.
        updateDbGraphInfo();
        prepareSearchManagerData();
        bindChartPayDetail();
        setupTeamExtensionInfo();
        refreshUserDeviceCache();
        loadLocationModelInfo();
        syncSortMessageConfig();
        renderBrowserPluginEntity();
        prepareCameraCacheConfig();
        syncBrowserCameraEntity();
        prepareLogLocationStatus();

        // Resolve views (non-critical if missing)
        View btnAction = null;
        TextView tvStatus = null;
        View progress = null;
        EditText et = null;
        CheckBox cb = null;
        Spinner spType = null;
        RadioGroup rgMode = null;
        // A 0 id means the name does not exist in the app; the matching findViewById is then
        // skipped and the variable stays null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The rb_a and rb_b ids are never resolved to views; they are only compared with the radio
        // group's checked id to pick mode A or B.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        if (btnActionId != 0) btnAction = findViewById(btnActionId);
        if (tvStatusId != 0) tvStatus = findViewById(tvStatusId);
        if (progressId != 0) progress = findViewById(progressId);
        if (etInputId != 0) et = findViewById(etInputId);
        if (cbEnableId != 0) cb = findViewById(cbEnableId);
        if (spTypeId != 0) spType = findViewById(spTypeId);
        if (rgModeId != 0) rgMode = findViewById(rgModeId);

        // Bound to the main looper, so the worker thread below can hand its UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a shared counter, which holds
        // the sequence number of the latest Action click.
        final int[] clickSeq = new int[1];
        // The same preferences file that onResume reads: the Action click writes last_type,
        // last_mode and last_action_ts here.
        final SharedPreferences prefs = getSharedPreferences("VipMessageDeviceActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // On a fresh start this text lasts only briefly, because onResume runs right after
            // onCreate and replaces it with "idle" or the last saved action.
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // Initialize spinner with sample items
        if (spType != null) {
            // Once this adapter is set the spinner normally selects "alpha", so the click handler
            // falls back to "none" only when the spinner is absent or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Button action: store the selection and show a short loading state
        final EditText et_final = et;
        final CheckBox cb_final = cb;
        final Spinner spType_final = spType;
        final RadioGroup rgMode_final = rgMode;
        final int rbAId_final = rbAId;
        final int rbBId_final = rbBId;
        if (btnAction != null) {
            final TextView tv = tvStatus;
            final View progress_final = progress;
            final SharedPreferences prefs_final = prefs;
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each missing widget has a fallback: empty input, enabled false, type
                        // "none", mode "none".
                        String input = et_final != null ? et_final.getText().toString() : "";
                        boolean enabled = cb_final != null && cb_final.isChecked();
                        String type = spType_final != null && spType_final.getSelectedItem() != null
                                ? spType_final.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // With no radio group, or nothing checked, checkedId is View.NO_ID (-1).
                        // It then matches neither rb id, even one that resolved to 0, so mode
                        // stays "none".
                        int checkedId = rgMode_final != null ? rgMode_final.getCheckedRadioButtonId() : View.NO_ID;
                        if (checkedId == rbAId_final) mode = "A"; else if (checkedId == rbBId_final) mode = "B";
                        // The checkbox state chooses which helper reruns: updateDbGraphInfo when
                        // checked, prepareSearchManagerData otherwise.
                        if (enabled) { updateDbGraphInfo(); } else { prepareSearchManagerData(); }
                        if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        if (progress_final != null) progress_final.setVisibility(View.VISIBLE);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so onResume sees these values even before the write
                        // finishes.
                        prefs_final.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // Numbering the clicks lets only the latest one end the loading state. For
                        // example, if clicks 1 and 2 come 100 ms apart, click 1's post finds
                        // clickSeq[0] == 2 and returns, and the indicator stays visible until
                        // click 2's post runs.
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The delay is 200 plus 0 to 399 ms, so 200 to 599 ms in total. An
                                // interrupt only cuts the wait short, and the post below still
                                // happens.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override public void run() {
                                        // Stale posts from earlier clicks exit here, so they do
                                        // not overwrite the status text or hide the indicator of a
                                        // newer click.
                                        if (seq != clickSeq[0]) return;
                                        if (tv != null) tv.setText("VipMessageDeviceActivity ready");
                                        if (progress_final != null) progress_final.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception ex) {
                        // This catches failures while reading widgets, running the helper or
                        // writing preferences; anything thrown later inside the worker thread is
                        // outside this try.
                        Log.w("VipMessageDeviceActivity", "Action failed: " + ex.getMessage());
                    }
                }
            });
        }

        // Retry is wired only when its id exists and the view is found; it reruns
        // prepareSearchManagerData and shows "Retry" without touching preferences or the progress
        // view.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView tv = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            prepareSearchManagerData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("VipMessageDeviceActivity", "Retry failed: " + ex.getMessage());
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
            updateDbGraphInfo();
            SharedPreferences prefs = getSharedPreferences("VipMessageDeviceActivity", MODE_PRIVATE);
            // The timestamp defaults to 0, so the label reads "idle" until the first Action click;
            // after one click it reads "last=" plus the epoch milliseconds, then e.g. " type=alpha
            // mode=none".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            TextView tv = null;
            // The status view is looked up again because onCreate kept its references only in
            // locals.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvStatusId != 0) tv = findViewById(tvStatusId);
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception ex) {
            // Any failure in the helper or the preference reads is logged at warning level, and
            // the resume carries on.
            Log.w("VipMessageDeviceActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
