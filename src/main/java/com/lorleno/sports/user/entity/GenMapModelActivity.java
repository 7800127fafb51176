/*
 * Builds a screen that runs eleven private helpers once during creation, then wires an action
 * button and a retry button to rerun two of them. Each helper creates a new VipLayoutData and one
 * other data object, calls init on both, then runs a fixed series of their methods; the activity
 * keeps none of these objects. onCreate looks up its layout and widgets by resource name and skips
 * any it cannot find. The action button reads the widgets, reruns one helper, shows the choices
 * and saves type, mode and a timestamp to private preferences, then clears its progress view after
 * a short background delay. onResume reruns one helper and shows the last saved action.
 */
package com.lorleno.sports.user.entity;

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
 * Declares no fields. The state a click needs lives in onCreate's final locals, which the
 * listeners capture, and the saved action lives in the preferences file named after the class.
 */
public class GenMapModelActivity extends Activity {
        /**
         * Has three callers: onCreate, the action button when the checkbox is ticked, and
         * onResume, so it runs again on every resume. Each call builds a fresh GenExtensionData
         * and VipLayoutData and calls init on both before four steps on each.
         */
        private void refreshDataLogInfo() {
        GenExtensionData vGenExtensionData = new GenExtensionData();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vGenExtensionData.init();
        vVipLayoutData.init();
        vGenExtensionData.idleFive();
        vGenExtensionData.recurseSession();
        vGenExtensionData.syncVipApp();
        vGenExtensionData.syncVipData();
        vVipLayoutData.loadHtmlView();
        vVipLayoutData.syncProfileState();
        vVipLayoutData.flushCacheState();
        vVipLayoutData.syncProfileLayout();
    }

    /**
     * Has three callers: onCreate, the action button when the checkbox is clear or missing, and
     * the retry button. It calls init on both new objects, then runs six VipLayoutData steps
     * before the two GenLocationData steps.
     */
    private void startConfigSqlData() {
        VipLayoutData vVipLayoutData = new VipLayoutData();
        GenLocationData vGenLocationData = new GenLocationData();
        vVipLayoutData.init();
        vGenLocationData.init();
        vVipLayoutData.resetStyleState();
        vVipLayoutData.updateGridLayout();
        vVipLayoutData.loadAboutView();
        vVipLayoutData.reloadStyleLayout();
        vVipLayoutData.flushCacheState();
        vVipLayoutData.runLayoutTask();
        vGenLocationData.runStatusOnce();
        vGenLocationData.runVipOnce();
    }

    /**
     * Called only from onCreate. It runs init on both new objects, three BaseStatusData steps,
     * then four VipLayoutData steps.
     */
    private void renderDataPrivacyConfig() {
        BaseStatusData vBaseStatusData = new BaseStatusData();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vBaseStatusData.init();
        vVipLayoutData.init();
        vBaseStatusData.loadStatus();
        vBaseStatusData.updateStatus();
        vBaseStatusData.applyStatus();
        vVipLayoutData.syncProfileLayout();
        vVipLayoutData.syncXmBaseState();
        vVipLayoutData.reloadStyleLayout();
        vVipLayoutData.flushSessionData();
    }

    /**
     * Called only from onCreate. It runs init on both objects, three XmJsonEntity steps, then
     * three on VipLayoutData.
     */
    private void fetchExtensionImageInfo() {
        XmJsonEntity vXmJsonEntity = new XmJsonEntity();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vXmJsonEntity.init();
        vVipLayoutData.init();
        vXmJsonEntity.chainEntityRefresh();
        vXmJsonEntity.chainLayoutYd();
        vXmJsonEntity.chainApiHy();
        vVipLayoutData.styleComponentUpdate();
        vVipLayoutData.refreshApiState();
        vVipLayoutData.refreshLayoutData();
    }

    /**
     * Called only from onCreate. It runs four ProNotifyData steps after init, then four
     * VipLayoutData steps.
     */
    private void loadCoreAppStatus() {
        ProNotifyData vProNotifyData = new ProNotifyData();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vProNotifyData.init();
        vVipLayoutData.init();
        vProNotifyData.loadAboutSection();
        vProNotifyData.renderSession();
        vProNotifyData.idleShort();
        vProNotifyData.loadGenApi();
        vVipLayoutData.loadAboutView();
        vVipLayoutData.updateStatusData();
        vVipLayoutData.idleComponent();
        vVipLayoutData.resetThemeData();
    }

    /**
     * Called only from onCreate. It uses its own new ProNotifyData, separate from the one in
     * loadCoreAppStatus, for three steps, then runs three on VipLayoutData.
     */
    private void updateReportDeviceDetail() {
        ProNotifyData vProNotifyData = new ProNotifyData();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vProNotifyData.init();
        vVipLayoutData.init();
        vProNotifyData.warmUp();
        vProNotifyData.loadMedia();
        vProNotifyData.loadSplash();
        vVipLayoutData.loadHtmlView();
        vVipLayoutData.releaseDetailData();
        vVipLayoutData.idleProfile();
    }

    /**
     * Called only from onCreate. It runs four ProTextData steps after both inits, then two
     * VipLayoutData steps.
     */
    private void prepareNotifyGraphData() {
        ProTextData vProTextData = new ProTextData();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vProTextData.init();
        vVipLayoutData.init();
        vProTextData.loadClientText();
        vProTextData.idleTwo5();
        vProTextData.idleFour3();
        vProTextData.loadSystemText();
        vVipLayoutData.flushSessionData();
        vVipLayoutData.loadAboutView();
    }

    /**
     * Called only from onCreate. It runs three VipCacheEntity steps, then two VipLayoutData steps.
     */
    private void syncTokenMessageConfig() {
        VipCacheEntity vVipCacheEntity = new VipCacheEntity();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vVipCacheEntity.init();
        vVipLayoutData.init();
        vVipCacheEntity.refreshBaseAboutTwo();
        vVipCacheEntity.refreshModComponent();
        vVipCacheEntity.refreshVipNotify();
        vVipLayoutData.stopPluginData();
        vVipLayoutData.updateGridLayout();
    }

    /**
     * Called only from onCreate. It runs the longest series in this class: six VipThemeData steps,
     * then four VipLayoutData steps.
     */
    private void fetchHelpStatusData() {
        VipThemeData vVipThemeData = new VipThemeData();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vVipThemeData.init();
        vVipLayoutData.init();
        vVipThemeData.layoutCameraChain();
        vVipThemeData.cacheVipOnce();
        vVipThemeData.invokeExtPlugin();
        vVipThemeData.applyTheme();
        vVipThemeData.mapXmData();
        vVipThemeData.loadAuxSql();
        vVipLayoutData.prepareLayoutData();
        vVipLayoutData.applyResultData();
        vVipLayoutData.styleComponentUpdate();
        vVipLayoutData.finishLayoutUpdate();
    }

    /**
     * Called only from onCreate. It runs four AppGridData steps, then two VipLayoutData steps.
     */
    private void renderModelCommonStatus() {
        AppGridData vAppGridData = new AppGridData();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vAppGridData.init();
        vVipLayoutData.init();
        vAppGridData.updateGridCells();
        vAppGridData.fetchGridPage();
        vAppGridData.renderGridItems();
        vAppGridData.animateGridRows();
        vVipLayoutData.reloadStyleLayout();
        vVipLayoutData.resetAboutState();
    }

    /**
     * Called only from onCreate, as the last helper. It runs four VipDataEntity steps, then four
     * VipLayoutData steps.
     */
    private void refreshSettingSqlEntity() {
        VipDataEntity vVipDataEntity = new VipDataEntity();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vVipDataEntity.init();
        vVipLayoutData.init();
        vVipDataEntity.replayResultPair();
        vVipDataEntity.chainEditTask();
        vVipDataEntity.chainComponentBatch();
        vVipDataEntity.runPrimaryBatch();
        vVipLayoutData.loadServerData();
        vVipLayoutData.closeSession();
        vVipLayoutData.clearDetailState();
        vVipLayoutData.releaseDetailData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout by name.
        int layoutId = getResources().getIdentifier("gen_activity_map_model", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. In that case only an error is
        // logged and creation carries on without a content view, so the view lookups below find
        // nothing and every view-dependent step is skipped.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenMapModelActivity", "Layout not found: gen_activity_map_model");
        }

        // Safely read optional intent extra.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // scene is null when there is no intent or the intent has no "scene" extra. The log then
        // reads "scene=default".
        Log.d("GenMapModelActivity", "GenMapModelActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs every helper once, in declaration order, before any widget is resolved.
        this.refreshDataLogInfo();
        this.startConfigSqlData();
        this.renderDataPrivacyConfig();
        this.fetchExtensionImageInfo();
        this.loadCoreAppStatus();
        this.updateReportDeviceDetail();
        this.prepareNotifyGraphData();
        this.syncTokenMessageConfig();
        this.fetchHelpStatusData();
        this.renderModelCommonStatus();
        this.refreshSettingSqlEntity();

        // Resolve view ids by name and cast appropriately.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never used to fetch views. The click handler only compares them with
        // the radio group's checked id.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is fetched only when its name resolved to a non-zero id; otherwise the final
        // local stays null, and every later use checks for null first. Being final lets the
        // anonymous listeners below capture them.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread can hand view updates back to the main
        // thread, which is the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array, because an anonymous class cannot reassign a captured local but can
        // change an array slot. onClick increments it and the posted runnable reads it, and both
        // run on the main thread.
        final int[] clickSeq = new int[1];
        // The click handler writes last_type, last_mode and last_action_ts into this file, and
        // onResume reads them back from a file of the same name.
        final SharedPreferences sp = getSharedPreferences("GenMapModelActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs after onCreate and rewrites this view when a tv_status view exists, so
            // this scene text is replaced as soon as the activity resumes.
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // Setup spinner options in a safe way.
        if (spType != null) {
            // A fixed three-entry list. The selected entry's text becomes the type that is shown
            // and saved; for example, picking the second entry gives "beta".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Action button: run one of the setup paths, show the choice and remember it.
        if (btnActionId != 0) {
            // A non-zero id can still yield null here when the view is absent from the inflated
            // layout, and then no listener is attached.
            View btnView = findViewById(btnActionId);
            if (btnView != null) {
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view gives a fixed fallback: empty input, an unticked
                            // box, type "none", and a selection id of -1.
                            final String input = (etInput != null) ? etInput.getText().toString() : "";
                            final boolean enabled = (cbEnable != null) ? cbEnable.isChecked() : false;
                            final String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int selMode = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Matches the checked button's id against the two looked-up ids. If
                            // nothing is checked or some other button is checked, mode stays
                            // "none".
                            if (selMode == rbAId) {
                                mode = "A";
                            } else if (selMode == rbBId) {
                                mode = "B";
                            }

                            // The checkbox picks which helper reruns: ticked runs
                            // refreshDataLogInfo, clear or missing runs startConfigSqlData. The
                            // helper runs before the status text and preferences are written, so
                            // an exception from it skips both and only reaches the warning log.
                            if (enabled) {
                                GenMapModelActivity.this.refreshDataLogInfo();
                            } else {
                                GenMapModelActivity.this.startConfigSqlData();
                            }

                            if (tvStatus != null) {
                                // For input "run", a ticked box, "beta" and the first radio
                                // button, this shows "Action: run enable=true type=beta mode=A".
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressLoading != null) {
                                // Becomes hidden again only through the delayed runnable of the
                                // most recent click.
                                progressLoading.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. The wall-clock millisecond timestamp is what
                            // makes onResume show the saved action rather than "idle".
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Do a small delay in background then update UI back on main thread.
                            final int seq = ++clickSeq[0];
                            // seq is this click's number. Two quick clicks get 1 and 2, and only
                            // the runnable holding 2 still matches clickSeq[0] when it runs.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so after the int cast the
                                        // pause lasts 200 to 599 ms. An interrupt just ends the
                                        // pause early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Skips the reset when a later click has raised the
                                            // counter, so an older thread cannot hide the progress
                                            // view or overwrite the status of a newer click.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenMapModelActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception with no message logs as "Action failed: null".
                            Log.w("GenMapModelActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button: re-run start config.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns startConfigSqlData whatever the checkbox says. It saves
                            // nothing to preferences and leaves the progress view alone.
                            GenMapModelActivity.this.startConfigSqlData();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("GenMapModelActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so at first
            // display refreshDataLogInfo has run twice.
            this.refreshDataLogInfo();
            // Small resume-time action: read last saved action and update status view.
            final SharedPreferences sp = getSharedPreferences("GenMapModelActivity", MODE_PRIVATE);
                // 0 is the default when no action has ever been saved, and it selects the "idle"
                // text below.
                long ts = sp.getLong("last_action_ts", 0L);
                final String lastType = sp.getString("last_type", "");
                final String lastMode = sp.getString("last_mode", "");
                // The view is looked up again because onCreate's locals are out of scope here.
                int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
                TextView resumeStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
                if (resumeStatus != null) {
                    // After saving "beta" and "A", this shows "last=<millis> type=beta mode=A";
                    // with no saved action it shows "idle".
                    resumeStatus.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
                }
        } catch (Exception ex) {
            // The failure is logged and not rethrown, so resuming continues with whatever status
            // text was already set.
            Log.w("GenMapModelActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
