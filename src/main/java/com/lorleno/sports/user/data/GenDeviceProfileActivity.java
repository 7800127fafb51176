/*
 * Builds a screen whose layout and views are all looked up by resource name at runtime, so each
 * missing resource turns into a null view that the code skips. onCreate shows the "scene" extra,
 * runs eight helper routines, then wires an action button and a retry button. The action button
 * gathers the input, checkbox, spinner and radio group values, writes type, mode and a timestamp
 * to SharedPreferences, and starts a delayed background thread that resets the status on the main
 * thread. onResume reads the same preference file back and replaces the status with the last
 * recorded action, or "idle". Each helper creates fresh data objects plus an XmListEntity, calls
 * init on both, then a fixed sequence of their methods, so no state carries over between calls.
 */
package com.lorleno.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class GenDeviceProfileActivity extends Activity {
    /**
     * Runs from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked; each call builds new BaseSearchData and XmListEntity objects and calls init on
     * both before anything else.
     */
    private void bindAdapterUserStatus() {
        BaseSearchData data = new BaseSearchData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.refreshSearchIndex();
        data.commonEntityRefresh();
        data.runEntityDouble();
        data.modelRefresh();
        entity.breathe();
        entity.refreshCache();
    }

    /**
     * Called only from onCreate, once per activity creation.
     */
    private void initCoreEditDetail() {
        ProStyleData data = new ProStyleData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.pauseStyleC();
        data.runGroupStyleSelf();
        data.runInfoStyleSyncTwice();
        data.runStyleInfoSelf();
        entity.pause();
        entity.auxSync();
        entity.warmUp();
    }

    private void prepareInfoEntityCache() {
        AppStatusEntity entity = new AppStatusEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();
        entity.refreshCacheEntries();
        entity.releaseDeviceHandle();
        entity.checkAuxCache();
        entity1.netSync();
        entity1.dispatchComponent();
        entity1.searchGen();
    }

    /**
     * Runs in onCreate, on every onResume, and on action clicks with the checkbox checked, so a
     * normal launch runs it twice before the user does anything (onCreate, then onResume).
     */
    private void prepareSessionTermsConfig() {
        ModNotifyEntity entity = new ModNotifyEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();
        entity.runStyleSearchPass();
        entity.runSearchChainPass();
        entity.runEntityPass();
        entity1.pause();
        entity1.quiet();
    }

    private void processProfileStatusDetail() {
        ExtSortEntity entity = new ExtSortEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();
        entity.runSearchBase();
        entity.runVipOnce();
        entity.runDoubleAppText();
        entity.spinThreeTimes();
        entity.runDoubleOrder();
        entity.runUserOnce();
        entity1.moduleSync();
        entity1.applyConfig();
        entity1.reloadAbout();
    }

    private void refreshModelTextEntity() {
        VipJsonData data = new VipJsonData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.cleanModelCache();
        data.updateApiCache();
        data.refreshFilterIndex();
        data.updateLocationEntries();
        data.flushSplashState();
        data.reloadAboutInfo();
        entity.warmUp();
        entity.reloadAbout();
        entity.searchGen();
        entity.pause();
    }

    private void startVideoConfigInfo() {
        BaseNetworkData data = new BaseNetworkData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.processProfiles();
        data.processTeams();
        data.renderStyles();
        entity.moduleSync();
        entity.publishReport();
        entity.filterMod();
        entity.cycleAbout();
    }

    private void syncPluginGuideCache() {
        CorePluginData data = new CorePluginData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.refreshBaseOrders();
        data.refreshGenDevices();
        data.refreshBaseNetworks();
        data.refreshProSplash();
        data.refreshExtComponents();
        data.refreshCoreUsers();
        entity.settle();
        entity.loginRetry();
        entity.relayComponent();
        entity.drainApi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name; the activity then carries on
        // with no content view, which is why every view lookup below is guarded.
        int layoutId = getResources().getIdentifier("gen_activity_device_profile", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenDeviceProfileActivity", "Layout not found: gen_activity_device_profile");
        }

        // scene stays null without an intent or without the extra, and both the log line and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("GenDeviceProfileActivity", "GenDeviceProfileActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run before any view is looked up and outside any try block, so an exception
        // from one of them ends onCreate before either button gets a listener.
        prepareSessionTermsConfig();
        bindAdapterUserStatus();
        prepareInfoEntityCache();
        startVideoConfigInfo();
        initCoreEditDetail();
        processProfileStatusDetail();
        refreshModelTextEntity();
        syncPluginGuideCache();

        // Every id is resolved by name; a 0 result means that view is left null or its listener is
        // not attached.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgressLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());

        // These two ids are never turned into views; they are only compared with the radio group's
        // checked id to pick mode "A" or "B".
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each id belongs to a view of that type; a view of another type under
        // the same name throws ClassCastException here.
        final TextView status = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        final View progress = (idProgressLoading != 0) ? findViewById(idProgressLoading) : null;
        final EditText input = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        final CheckBox enable = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner typeSpinner = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup modeGroup = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listeners update a counter through a captured
        // final local; it holds the number of the most recent action click.
        final int[] clickSeq = new int[1];
        // The same preference file name is read in onResume, which is how the last action survives
        // leaving and returning to the screen.
        final android.content.SharedPreferences sp = getSharedPreferences("GenDeviceProfileActivity", MODE_PRIVATE);

        if (status != null) status.setText(scene == null ? "default" : scene);
        if (typeSpinner != null) {
            // The spinner's selected entry, such as "beta", becomes the type value recorded on
            // each action click.
            final String[] types = new String[]{"alpha", "beta", "gamma"};
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty text, enable=false, type
                            // "none".
                            String txt = input != null ? input.getText().toString() : "";
                            boolean on = enable != null && enable.isChecked();
                            String t = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            String m = "none";
                            // NO_ID comes back when there is no group or nothing is checked, so
                            // neither comparison matches and mode stays "none"; with rb_b checked,
                            // m becomes "B".
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == idRbA) m = "A";
                            else if (checked == idRbB) m = "B";

                            // The checkbox state decides which helper a click runs: checked runs
                            // prepareSessionTermsConfig, unchecked runs bindAdapterUserStatus.
                            if (on) {
                                prepareSessionTermsConfig();
                            } else {
                                bindAdapterUserStatus();
                            }

                            // update status and show progress
                            if (status != null) status.setText("Action: " + txt + " enable=" + on + " type=" + t + " mode=" + m);
                            // The progress view stays visible until the delayed callback of the
                            // latest click hides it.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist simple settings + timestamp
                            sp.edit()
                                .putString("last_type", t)
                                .putString("last_mode", m)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // simulate async work in background thread and update UI back on main thread
                            final int seq = ++clickSeq[0];
                            // A new thread is started for every click, and nothing stops threads
                            // that are already running.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms; an interrupt only
                                        // cuts the wait short.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the reset
                                    // goes through the main-looper handler. Each click starts its
                                    // own thread, so after quick repeated clicks only the latest
                                    // one hides the progress.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks capture seq 1 and seq 2;
                                            // whichever thread finishes first, the callback for
                                            // seq 1 sees clickSeq[0] == 2 and returns, and only
                                            // seq 2's callback resets the views.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                                status.setText("GenDeviceProfileActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only what onClick throws synchronously; the
                            // background thread and the posted runnable run outside it.
                            android.util.Log.w("GenDeviceProfileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View btn = findViewById(idBtnRetry);
            if (btn != null) {
                // Retry only runs bindAdapterUserStatus and sets the text, leaving the progress
                // view and clickSeq alone, so a pending action callback can later replace "Retry"
                // with the ready text.
                final TextView st = status;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs before the text changes, so if it throws, the catch logs the
                            // failure and the status keeps its old text.
                            bindAdapterUserStatus();
                            if (st != null) st.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("GenDeviceProfileActivity", "Retry failed: " + e.getMessage());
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
            // Because it runs first, an exception here skips the status restore below, and the
            // catch only logs it.
            prepareSessionTermsConfig();
            // restore last action status
            android.content.SharedPreferences sp = getSharedPreferences("GenDeviceProfileActivity", MODE_PRIVATE);
            // The 0L default marks "no action recorded yet" and selects the "idle" text; the
            // stored value is milliseconds since the epoch and is shown unformatted.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because onCreate keeps its views in locals, not fields.
            TextView status = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (status != null) {
                // This overwrites the scene text set in onCreate, so after the first resume the
                // scene is no longer shown; with a saved action it reads like "last=<millis>
                // type=beta mode=A".
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("GenDeviceProfileActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
