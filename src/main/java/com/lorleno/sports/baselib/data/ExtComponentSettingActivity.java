/*
 * Shows a settings screen whose layout and views are all looked up by resource name, so any of
 * them may be absent. Ten private helpers each create new helper objects, call init on each, and
 * then run a fixed series of calls. onCreate runs all ten in order. The action button, the retry
 * button and onResume rerun one or two of them. The action button writes its spinner type, its
 * radio mode and a timestamp to SharedPreferences under the activity's name. onResume reads those
 * keys back into the status text, so the values persist across restarts.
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

/**
 * The class declares no fields, so each helper's objects are local, and no state is kept on the
 * activity between calls.
 */
public class ExtComponentSettingActivity extends Activity {

    /**
     * Called only from onCreate. Each helper keeps the same order: it constructs its objects,
     * calls init on both, and only then calls their other methods.
     */
    private void bindPlayerAuthData() {
        ExtViewEntity _extViewEntity = new ExtViewEntity();
        GenClientData _genClientData = new GenClientData();
        _extViewEntity.init();
        _genClientData.init();

        _extViewEntity.dispatchFeedbackTask();
        _extViewEntity.loginTextSync();
        _extViewEntity.refreshVideoOverlay();

        _genClientData.refreshClientState();
        _genClientData.syncClientCache();
        _genClientData.loadClientConfig();
        _genClientData.flushClientData();
    }

    /**
     * Runs from onCreate, from the action button when cb_enable is checked, and from every
     * onResume. On first launch it therefore runs twice before the user does anything: once in
     * onCreate and once in the onResume that follows.
     */
    private void createPlayerMainInfo() {
        ExtVideoEntity _extVideoEntity = new ExtVideoEntity();
        GenClientData _genClientData = new GenClientData();
        _extVideoEntity.init();
        _genClientData.init();

        _extVideoEntity.refreshTextCycle();
        _extVideoEntity.pollFourTicks();
        _extVideoEntity.spinFiveTicks();
        _extVideoEntity.rebuildProfileChain();
        _extVideoEntity.pushGenClientUpdate();

        _genClientData.prepareClientData();
        _genClientData.updateClientSession();
        _genClientData.flushClientData();
        _genClientData.resetClientTimer();
    }

    private void fetchHelperServerConfig() {
        ModLoginEntity _modLoginEntity = new ModLoginEntity();
        GenClientData _genClientData = new GenClientData();
        _modLoginEntity.init();
        _genClientData.init();

        _modLoginEntity.spinPlayerRecursive();
        _modLoginEntity.runExtensionChain();
        _modLoginEntity.spinOnce();
        _modLoginEntity.runLoginChain();
        _modLoginEntity.runVideoChain();

        _genClientData.checkClientStatus();
        _genClientData.reloadClientProfile();
        _genClientData.flushClientData();
        _genClientData.clearClientQueue();
    }

    private void fetchSocketTermsCache() {
        ProPluginData _proPluginData = new ProPluginData();
        GenClientData _genClientData = new GenClientData();
        _proPluginData.init();
        _genClientData.init();

        _proPluginData.runCoreChain();
        _proPluginData.runDetailTwice();
        _proPluginData.runFeedbackTwice();

        _genClientData.validateClientData();
        _genClientData.buildClientSnapshot();
    }

    private void initCacheMainInfo() {
        ExtFeedbackData _extFeedbackData = new ExtFeedbackData();
        GenClientData _genClientData = new GenClientData();
        _extFeedbackData.init();
        _genClientData.init();

        _extFeedbackData.runCameraP();
        _extFeedbackData.runProfileYPair();
        _extFeedbackData.runDetailC();
        _extFeedbackData.runCameraPairX();

        _genClientData.prepareClientData();
        _genClientData.loadClientConfig();
        _genClientData.commitClientChanges();
        _genClientData.refreshClientState();
    }

    private void initLocationInfoEntity() {
        CoreLoginEntity _coreLoginEntity = new CoreLoginEntity();
        GenClientData _genClientData = new GenClientData();
        _coreLoginEntity.init();
        _genClientData.init();

        _coreLoginEntity.syncCoreGroupTick();
        _coreLoginEntity.waitLongTick();
        _coreLoginEntity.refreshGroupFeedback();
        _coreLoginEntity.waitTick();

        _genClientData.refreshClientState();
        _genClientData.scheduleClientSync();
        _genClientData.clearClientQueue();
        _genClientData.releaseClientResources();
    }

    private void loadCommonToolsStatus() {
        ProDeviceEntity _proDeviceEntity = new ProDeviceEntity();
        GenClientData _genClientData = new GenClientData();
        _proDeviceEntity.init();
        _genClientData.init();

        _proDeviceEntity.repeatLoginCheck();
        _proDeviceEntity.repeatDeviceSync();
        _proDeviceEntity.runComponentSequence();
        _proDeviceEntity.repeatDetailSync();
        _proDeviceEntity.runTextSequence();
        _proDeviceEntity.runLoginFeedbackSequence();

        _genClientData.refreshClientState();
        _genClientData.commitClientChanges();
    }

    /**
     * Runs from onCreate, from the action button when cb_enable is unchecked or missing, and from
     * the retry button.
     */
    private void refreshChatFeedbackCache() {
        ModLoginEntity _modLoginEntity = new ModLoginEntity();
        GenClientData _genClientData = new GenClientData();
        _modLoginEntity.init();
        _genClientData.init();

        _modLoginEntity.spinGroupRecursive();
        _modLoginEntity.runListChain();
        _modLoginEntity.runAdapterChain();
        _modLoginEntity.runLoginChain();

        _genClientData.restoreClientState();
        _genClientData.releaseClientResources();
    }

    private void renderSearchStatusInfo() {
        ExtImageData _extImageData = new ExtImageData();
        GenClientData _genClientData = new GenClientData();
        _extImageData.init();
        _genClientData.init();

        _extImageData.spinWaitFour();
        _extImageData.idleLoopTwice();
        _extImageData.recurseView();

        _genClientData.notifyClientUpdate();
        _genClientData.releaseClientResources();
    }

    private void startPrivacyCommonEntity() {
        AuxPlayerEntity _auxPlayerEntity = new AuxPlayerEntity();
        GenClientData _genClientData = new GenClientData();
        _auxPlayerEntity.init();
        _genClientData.init();

        _auxPlayerEntity.runVideoAltSync();
        _auxPlayerEntity.runGroupSyncPlayer();
        _auxPlayerEntity.runDetailRecurse();
        _auxPlayerEntity.runFeedbackCheckPlayer();
        _auxPlayerEntity.waitTickPlayer();

        _auxPlayerEntity.finishPlayerSetup();
        _genClientData.resetClientTimer();
        _genClientData.notifyClientUpdate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. In that case setContentView is
        // skipped and an error is logged. The view ids below may still resolve, but findViewById
        // would then return null, and every view use below is null-guarded.
        int layoutId = getResources().getIdentifier("ext_activity_component_setting", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("ExtComponentSettingActivity", "Layout not found: ext_activity_component_setting");

        String scene = null;
        // getStringExtra returns null when the extra is absent. A null scene is shown as "default"
        // in both the log and the status text.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ExtComponentSettingActivity", "ExtComponentSettingActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten helpers run synchronously on the main thread, with no try/catch here, so an
        // exception from any of them ends onCreate before the views are wired.
        createPlayerMainInfo();
        refreshChatFeedbackCache();
        loadCommonToolsStatus();
        initCacheMainInfo();
        bindPlayerAuthData();
        renderSearchStatusInfo();
        fetchSocketTermsCache();
        fetchHelperServerConfig();
        initLocationInfoEntity();
        startPrivacyCommonEntity();

        // Views are resolved by name; any of them may be missing from the layout
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pgId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are never looked up as views. Their ids serve only for comparison with the
        // group's checked id.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = pgId != 0 ? findViewById(pgId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // The handler is bound to the main looper, so runnables posted from the worker thread
        // below touch views on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array is used because the anonymous classes can capture only effectively
        // final locals; the array lets them share a counter they can change. The counter is
        // incremented in onClick and read in the posted runnable, both of which run on the main
        // thread.
        final int[] clickSeq = new int[1];
        // The same preferences file name is opened in onResume, which is how the saved action
        // reaches the next resume.
        final SharedPreferences prefs = getSharedPreferences("ExtComponentSettingActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // The spinner selects its first item by default, so type becomes "alpha" unless the
            // spinner is absent or has no selected item, in which case it is "none".
            String[] items = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            String s = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, giving
                            // mode none. When rg_mode is absent, checked is -1 too.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Example: with rb_b checked, checked equals rbBId and mode is "B".
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // An exception thrown here is caught below and logged. The status
                            // text, the progress view, the preferences write and the reset thread
                            // are then all skipped for this click.
                            if (enabled) createPlayerMainInfo();
                            else refreshChatFeedbackCache();

                            if (tv != null) tv.setText("Action: " + s + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply writes asynchronously. currentTimeMillis is always positive,
                            // so after any click onResume sees ts > 0 and shows the stored values
                            // instead of "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click starts its own thread, which sleeps 200 to 599 ms (200
                            // plus a whole number from 0 to 399), then resets the status text and
                            // hides the progress view. An interrupt ends the sleep early, but the
                            // reset is still posted. With several clicks in flight, only the latest
                            // click's reset hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                public void run() {
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Stale resets return here before touching either
                                            // view. The status text and the progress view are left
                                            // to the newest click.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ExtComponentSettingActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) { Log.w("ExtComponentSettingActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }

        // Retry reruns only refreshChatFeedbackCache. It touches neither the progress view, the
        // click counter nor the preferences.
        if (retryId != 0) {
            View rb = findViewById(retryId);
            if (rb != null) {
                rb.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            refreshChatFeedbackCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) { Log.w("ExtComponentSettingActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the scene text set in onCreate is replaced
        // at once by the saved state or by "idle".
        super.onResume();
        try {
            createPlayerMainInfo();
            SharedPreferences prefs = getSharedPreferences("ExtComponentSettingActivity", MODE_PRIVATE);
            // The defaults decide the text. With nothing saved, ts is 0 and the status shows
            // "idle". After a click with beta and A, it shows "last=<timestamp> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            // If createPlayerMainInfo throws, the catch below logs a warning, and the status text
            // is left unchanged for this resume.
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception e) { Log.w("ExtComponentSettingActivity", "onResume action failed: " + e.getMessage()); }
    }
}
