/*
 * Hosts a screen whose layout and widgets are found by resource name at runtime, so any view
 * handle may be missing and each one is checked before use. onCreate runs nine private helper
 * routines in a fixed order, then wires an action button and a retry button. Each helper builds a
 * throwaway helper object plus a VipLayoutData and calls init() on both before anything else. The
 * action button reads the input, checkbox, spinner and radio group, writes a status line, and
 * saves type, mode and a timestamp to private preferences. It also shows a progress view that a
 * delayed background thread later hides through a main-thread Handler, while onResume reruns one
 * helper and rebuilds the status from the saved preferences.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioGroup;

public class GenViewWidgetActivity extends Activity {
    /**
     * No return value from these calls is read and no field of the activity is written, so the
     * method's only effects are whatever the called objects do themselves.
     */
    private void applyPluginLocationInfo() {
        AuxListEntity util = new AuxListEntity();
        VipLayoutData hub = new VipLayoutData();
        util.init();
        hub.init();
        util.runSplashStep();
        util.pauseOne();
        util.runEditRecursive();
        util.runLocationChain();
        hub.clearNetworkData();
        hub.loadHtmlView();
    }

    /**
     * Reached only from onCreate; no click handler or onResume calls it.
     */
    private void createUtilsXmlDetail() {
        VipListData worker = new VipListData();
        VipLayoutData hub = new VipLayoutData();
        worker.init();
        hub.init();
        worker.notifyProState();
        worker.resetCommonState();
        worker.updateCoreSystem();
        worker.reloadDetailData();
        hub.prepareSession();
        hub.updateLayoutState();
        hub.loadTextData();
        hub.restoreTeamState();
    }

    private void fetchLogModelStatus() {
        ProAboutEntity manager = new ProAboutEntity();
        VipLayoutData hub = new VipLayoutData();
        manager.init();
        hub.init();
        manager.mediaPass();
        manager.idleTickH();
        manager.notifyVipChain();
        hub.loadAboutView();
        hub.updateLayoutState();
    }

    private void prepareImageEntityEntity() {
        BaseCameraEntity model = new BaseCameraEntity();
        VipLayoutData hub = new VipLayoutData();
        model.init();
        hub.init();
        model.runEditDataSingle();
        model.runAboutSingle();
        model.idleFourB();
        hub.flushSessionData();
        hub.syncLayoutData();
    }

    /**
     * Runs once in onCreate, on each action tap while the checkbox is checked, and on every
     * onResume, each time on newly created objects.
     */
    private void prepareSessionModelDetail() {
        AuxNotifyEntity store = new AuxNotifyEntity();
        VipLayoutData hub = new VipLayoutData();
        store.init();
        hub.init();
        store.idleNotifyLong();
        store.syncNotifyEdit();
        store.syncNotifySystem();
        store.syncNotifyPlugin();
        store.syncNotifyDetail();
        store.pauseNotifyShort();
        hub.releaseDetailData();
        hub.noopLayout();
        hub.prepareSession();
    }

    private void refreshUtilsScoreStatus() {
        ProTextData listHandler = new ProTextData();
        VipLayoutData hub = new VipLayoutData();
        listHandler.init();
        hub.init();
        listHandler.loadHtmlText();
        listHandler.idleOne3();
        listHandler.loadResultBatch();
        listHandler.loadApiText();
        listHandler.loadModText2();
        listHandler.loadComponentText();
        hub.loadHtmlView();
        hub.resetThemeData();
        hub.refreshStyleState();
        hub.clearDetailState();
    }

    private void setupSessionLoginData() {
        BaseAboutEntity coreTools = new BaseAboutEntity();
        VipLayoutData hub = new VipLayoutData();
        coreTools.init();
        hub.init();
        coreTools.runLocationLoop();
        coreTools.runGridRecursive();
        coreTools.runProDbSingle();
        hub.stopPluginData();
        hub.clearNetworkData();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from every retry tap.
     */
    private void setupSortUtilsConfig() {
        VipThemeData config = new VipThemeData();
        VipLayoutData hub = new VipLayoutData();
        config.init();
        hub.init();
        config.loadThemeConfig();
        config.pingXmBase();
        config.fetchModNetwork();
        hub.loadHtmlView();
        hub.restoreTeamState();
        hub.applyLayoutConfig();
    }

    private void startReportFileInfo() {
        AppWidgetEntity manager = new AppWidgetEntity();
        VipLayoutData hub = new VipLayoutData();
        manager.init();
        hub.init();
        manager.listSyncPass();
        manager.serverSyncPass();
        manager.idleHold();
        manager.notifyPass();
        manager.dbSyncPass();
        manager.recursiveApiFetch();
        hub.updateGridLayout();
        hub.updateStatusData();
        hub.syncLayoutData();
        hub.warmUpCache();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the activity then has no
        // content, and the guards on every widget lookup below let it still start.
        int layoutId = getResources().getIdentifier("gen_activity_view_widget", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenViewWidgetActivity", "Layout not found: gen_activity_view_widget");
        }

        // The extra is optional; a missing intent or extra leaves scene null, which both the log
        // line and the status text show as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("GenViewWidgetActivity", "GenViewWidgetActivity created, scene=" + (scene != null ? scene : "default"));

        // All nine helpers run on the main thread before any widget is looked up, and none of
        // their results feed the views.
        prepareSessionModelDetail();
        setupSortUtilsConfig();
        setupSessionLoginData();
        prepareImageEntityEntity();
        fetchLogModelStatus();
        refreshUtilsScoreStatus();
        applyPluginLocationInfo();
        createUtilsXmlDetail();
        startReportFileInfo();

        // widget ids are looked up by name at runtime
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These ids are compared with the group's checked id to label the mode; an unresolved id
        // of 0 never equals NO_ID, so an empty group still gives mode "none".
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // local handles kept final to be accessible from anonymous Runnables
        final android.widget.TextView tvStatus = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = (progressId != 0) ? findViewById(progressId) : null;
        final android.widget.EditText etInput = (etInputId != 0) ? (android.widget.EditText) findViewById(etInputId) : null;

        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // main-thread handler and activity-private prefs
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous classes change the counter, which a final int
        // can't allow; onClick and the posted Runnable both run on the main looper, so every
        // access is on one thread.
        final int[] clickSeq = new int[1];
        // Same file name and keys that onResume reads, so values saved by a tap show up there.
        final android.content.SharedPreferences prefs = getSharedPreferences("GenViewWidgetActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText((scene != null) ? scene : "default");
        }

        if (spType != null) {
            // Fixed three-item list; the chosen label is what the action handler saves as
            // last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final CheckBox cbEnableCopy = cbEnable;
                final android.widget.Spinner spTypeCopy = spType;
                final RadioGroup rgModeCopy = rgMode;
                final android.widget.EditText etInputCopy = etInput;
                final android.widget.TextView tvStatusCopy = tvStatus;
                final android.view.View progressCopy = progress;
                final int rbAIdLocal = rbAId;
                final int rbBIdLocal = rbBId;
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                try {
                                    // Each missing widget falls back to a neutral value: empty
                                    // input, enabled false, type "none", mode "none".
                                    String input = (etInputCopy != null) ? etInputCopy.getText().toString() : "";
                                    boolean enabled = (cbEnableCopy != null) && cbEnableCopy.isChecked();
                                    String type = (spTypeCopy != null && spTypeCopy.getSelectedItem() != null)
                                            ? spTypeCopy.getSelectedItem().toString() : "none";
                                    // getCheckedRadioButtonId returns NO_ID (-1) when nothing is
                                    // checked, which leaves mode "none"; with rb_b checked,
                                    // selMode equals rbBIdLocal and mode becomes "B".
                                    int selMode = (rgModeCopy != null) ? rgModeCopy.getCheckedRadioButtonId() : android.view.View.NO_ID;
                                    String mode = "none";
                                    if (selMode == rbAIdLocal) mode = "A";
                                    else if (selMode == rbBIdLocal) mode = "B";
                                    // run a helper depending on the enable flag
                                    if (enabled) {
                                        prepareSessionModelDetail();
                                    } else {
                                        setupSortUtilsConfig();
                                    }
                                    // show the current selections
                                    if (tvStatusCopy != null) tvStatusCopy.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                                    // The progress view stays visible until the posted Runnable
                                    // hides it. Each tap starts its own thread, and only the latest
                                    // tap's one resets the status.
                                    if (progressCopy != null) progressCopy.setVisibility(android.view.View.VISIBLE);

                                    // persist the last action
                                    prefs.edit()
                                            .putString("last_type", type)
                                            .putString("last_mode", mode)
                                            .putLong("last_action_ts", System.currentTimeMillis())
                                            .apply();

                                    // simulate a short background operation
                                    final int seq = ++clickSeq[0];
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Math.random() lies in [0, 1), so the cast gives 0
                                                // to 399 and the delay is 200 to 599 ms.
                                                int delay = 200 + (int)(Math.random() * 400);
                                                Thread.sleep(delay);
                                            } catch (InterruptedException ignored) {}
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // If another tap came during the sleep the counter
                                                    // has moved on, e.g. seq 1 against counter 2, so
                                                    // this older result returns without touching the
                                                    // views.
                                                    if (seq != clickSeq[0]) return;
                                                    if (tvStatusCopy != null) tvStatusCopy.setText("GenViewWidgetActivity ready");
                                                    if (progressCopy != null) progressCopy.setVisibility(android.view.View.GONE);
                                                }
                                            });
                                        }
                                    }).start();
                                } catch (Exception ex) {
                                    // Any exception from reading widgets, running a helper or
                                    // editing preferences is logged by message and not rethrown,
                                    // so the button stays usable.
                                    android.util.Log.w("GenViewWidgetActivity", "Action failed: " + ex.getMessage());
                                }
                            }
                        }
                );
            }
        }

        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final android.widget.TextView tvStatusCopy = tvStatus;
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                try {
                                    // Retry reruns only setupSortUtilsConfig and sets a fixed
                                    // label; it neither saves preferences nor changes the progress
                                    // view or the tap counter.
                                    setupSortUtilsConfig();
                                    if (tvStatusCopy != null) tvStatusCopy.setText("Retry");
                                } catch (Exception ex) {
                                    android.util.Log.w("GenViewWidgetActivity", "Retry failed: " + ex.getMessage());
                                }
                            }
                        }
                );
            }
        }

    }

    @Override
    protected void onResume() {
        // onResume follows onCreate on first launch, so the scene text set there is replaced at
        // once by the saved-action line or "idle".
        super.onResume();
        try {
            prepareSessionModelDetail();

            // read persisted last action info and update status display
            android.content.SharedPreferences prefs = getSharedPreferences("GenViewWidgetActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved, which selects the "idle" branch
            // below.
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because the handles from onCreate were locals.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // After a tap with type "beta" and mode "A" this shows "last=", the
                // epoch-millisecond timestamp, then " type=beta mode=A".
                if (ts > 0) tvStatus.setText("last=" + ts + " type=" + lastType + " mode=" + lastMode);
                else tvStatus.setText("idle");
            }
        } catch (Exception ex) {
            // Failures here, including any from prepareSessionModelDetail, are logged and not
            // rethrown.
            android.util.Log.w("GenViewWidgetActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
