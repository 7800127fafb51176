/*
 * Builds a screen whose layout and widgets are looked up by resource name at run time, so any of
 * them may be missing and each is null-checked before use. onCreate runs ten private helpers in a
 * fixed order. Each helper creates its own objects plus an XmListEntity, calls init on both, then
 * calls a fixed sequence of their methods. The action button reads the input, checkbox, spinner
 * and radio group, stores the chosen type, mode and a timestamp in shared preferences, and shows
 * progress until a delayed background thread posts a reset to the main thread. onResume reads
 * those stored values back into the status text.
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

public class XmNotifyLocationActivity extends Activity {

    /**
     * Each helper below builds its objects locally and calls init on both before anything else. It
     * then runs a fixed list of methods and drops both objects on return, so nothing these calls
     * leave in the objects is seen by a later helper.
     */
    private void bindLayoutImageInfo() {
        BaseSessionData data = new BaseSessionData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.prepareSession();
        data.loadSession();
        data.refreshSession();
        data.syncSession();
        data.clearSession();
        entity.probeDevice();
        entity.relayAux();
        entity.cacheWarm();
    }

    private void applyReportLayoutDetail() {
        XmSensorEntity entity = new XmSensorEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();
        entity.runSearchPair();
        entity.runComponentPair();
        entity.idleLong();
        entity1.flushComponents();
        entity1.netSync();
    }

    private void syncOrderWebInfo() {
        GenEntityData data = new GenEntityData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.runLoginTwice();
        data.runApiTwice();
        data.runCommonTwice();
        entity.coolDown();
        entity.idleTick();
        entity.refreshCache();
    }

    private void bindColorChatConfig() {
        AuxConfigEntity entity = new AuxConfigEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();
        entity.buildColorConfig();
        entity.restoreSplashConfig();
        entity.checkLoginConfig();
        entity.applyModelConfig();
        entity1.apiDispatch();
        entity1.auxSync();
    }

    private void loadFilterChartData() {
        AuxCacheData data = new AuxCacheData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.loadCache();
        data.warmCache();
        data.refreshCache();
        data.syncCache();
        data.trimCache();
        data.flushCache();
        entity.relayComponent();
        entity.filterMod();
        entity.dispatchComponent();
        entity.probeDevice();
    }

    private void renderUtilsImageEntity() {
        AuxConfigEntity entity = new AuxConfigEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();
        entity.syncAppText();
        entity.loadInfoConfig();
        entity.clearLoadedConfig();
        entity.refreshInfoConfig();
        entity.pushStatusConfig();
        entity1.quiet();
        entity1.publishReport();
    }

    private void createStyleSocketList() {
        ExtCommonEntity entity = new ExtCommonEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();
        entity.syncAppCamera();
        entity.syncAppStatus();
        entity.syncProModelTwice();
        entity.syncModHelp();
        entity.idleLoop5();
        entity1.apiDispatch();
        entity1.publishReport();
        entity1.relayAux();
        entity1.pushApi();
    }

    private void setupLoginClientStatus() {
        ProConfigData data = new ProConfigData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.syncHelpTwice();
        data.syncApiEntity();
        data.syncCacheTwice();
        data.filterModelModule();
        entity.sensorPass();
        entity.relayAux();
    }

    private void applyAudioLocationConfig() {
        ProComponentData data = new ProComponentData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.refreshAuxCache();
        data.syncTeamData();
        data.syncAppStatus();
        data.syncSortEntity();
        data.clearCacheData();
        entity.layoutPass();
        entity.flushComponents();
        entity.syncApiBatch();
        entity.hold();
    }

    private void renderProfileUtilsList() {
        ExtCommonData data = new ExtCommonData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.idleLoop5();
        data.loadVipSession();
        data.idleLoop1b();
        data.updateProComponent();
        entity.loadConfig();
        entity.probeDevice();
        entity.pushApi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The activity then has no content,
        // so every later findViewById returns null, and the null checks below handle that.
        int layoutId = getResources().getIdentifier("xm_activity_notify_location", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmNotifyLocationActivity", "Layout not found: xm_activity_notify_location");
        }
        // scene stays null when the intent has no such extra, and the log and the status text then
        // show default instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmNotifyLocationActivity", "XmNotifyLocationActivity created, scene=" + (scene != null ? scene : "default"));

        // All ten helpers run synchronously on the main thread in this order, before any listener
        // is set, so the rest of setup waits for them. Some of the same helpers run again from
        // onResume and from the buttons.
        renderUtilsImageEntity();
        syncOrderWebInfo();
        setupLoginClientStatus();
        loadFilterChartData();
        createStyleSocketList();
        bindLayoutImageInfo();
        bindColorChatConfig();
        applyReportLayoutDetail();
        applyAudioLocationConfig();
        renderProfileUtilsList();

        // Every id is resolved by name, and 0 means the name is absent from the resources. Each
        // view lookup below checks for 0 first, while the two radio ids are only compared.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbModeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbModeBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is null when its id is 0 or the inflated layout lacks it. The casts assume the
        // named views have these widget types, and a mismatch throws ClassCastException out of
        // onCreate, outside any try block.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets both anonymous classes share and change one counter. The click
        // handler increments it and the posted runnable reads it, both on the main thread, so no
        // locking is involved.
        final int[] clickSeq = new int[1];
        // Mode 0 is private mode. onResume opens the same preferences name to read back what the
        // action button stores.
        final SharedPreferences prefs = getSharedPreferences("XmNotifyLocationActivity", 0);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        // With these fixed entries the first one, alpha, is selected by default, so a click
        // reports type=alpha unless the user picked another.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" }
            );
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
                            // Missing widgets fall back to defaults: empty input, enable false and
                            // type none.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // A RadioGroup reports -1 when nothing is checked, and -1 is also used
                            // when the group is absent.
                            int selectedMode = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Example: with rb_b checked, selectedMode equals rbModeBId and mode
                            // is B. No check gives -1, which never matches a resolved id or the 0
                            // of a missing one, so mode stays none.
                            if (selectedMode == rbModeAId) {
                                mode = "A";
                            } else if (selectedMode == rbModeBId) {
                                mode = "B";
                            }
                            // The checkbox picks which helper runs on this click, whereas the
                            // retry button always runs syncOrderWebInfo.
                            if (enable) {
                                renderUtilsImageEntity();
                            } else {
                                syncOrderWebInfo();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background and returns at once. The timestamp is
                            // milliseconds since the epoch, and onResume treats it as set when it
                            // is above 0.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            final TextView capturedStatus = tvStatus;
                            final View capturedProgress = progress;
                            // Each click bumps the shared counter and keeps its own number.
                            // Example: two clicks within 200 ms get seq 1 and 2. When the first
                            // reset arrives the counter is 2, so it returns, and only the second
                            // click's reset clears the progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast gives 0 to 399 and
                                        // the wait is 200 to 599 ms.
                                        int waitMs = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(waitMs);
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted there. An interrupted sleep still reaches this
                                    // post.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (capturedStatus != null) {
                                                capturedStatus.setText("XmNotifyLocationActivity ready");
                                            }
                                            if (capturedProgress != null) {
                                                capturedProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown while the click itself runs are caught here.
                            // The thread and the posted runnable run later, outside this try.
                            Log.w("XmNotifyLocationActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry leaves the counter alone, so a reset still pending from an action will later
        // replace Retry with the ready text.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView retryStatusRef = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncOrderWebInfo();
                            if (retryStatusRef != null) {
                                retryStatusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmNotifyLocationActivity", "Retry failed: " + e.getMessage());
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
            // Because onResume follows onCreate, renderUtilsImageEntity runs twice on first start.
            // The summary below also replaces the scene text that onCreate set.
            renderUtilsImageEntity();
            SharedPreferences prefs = getSharedPreferences("XmNotifyLocationActivity", 0);
            // With no stored action the timestamp defaults to 0 and the summary is idle, so the
            // empty-string defaults for type and mode are never shown.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The views found in onCreate were locals there, so the status view is looked up again
            // here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                String summary = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tvStatus.setText(summary);
            }
        } catch (Exception e) {
            Log.w("XmNotifyLocationActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
