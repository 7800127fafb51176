/*
 * Drives one Android screen whose layout and views are all found by resource name at runtime, so
 * any of them may be missing and each view use is null-guarded. onCreate runs sixteen setup
 * helpers in a fixed order, then wires two buttons. Each helper pairs a fresh object with a fresh
 * VipLayoutData, calls init on both and then a set sequence of their methods. The action button
 * gathers the form's values, saves type, mode and a timestamp in a private SharedPreferences file,
 * and starts a timed background thread whose result is posted back to the main thread. onResume
 * reads that same file back into the status line.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Declares no fields. Per-screen state lives in onCreate locals captured by the click listeners,
 * and in the SharedPreferences file named after the activity, which outlives the instance.
 */
public class XmDbMediaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. In that case the error is
        // logged and no content view is set, so every later findViewById yields null and the null
        // checks below turn the listeners and text updates into no-ops.
        int layoutId = getResources().getIdentifier("xm_activity_db_media", "layout",
                getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("XmDbMediaActivity", "Layout not found: xm_activity_db_media");
        }

        // Stays null when there is no intent or no "scene" extra. Both the log line and the
        // initial status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        android.util.Log.d("XmDbMediaActivity",
                "XmDbMediaActivity created, scene=" + (scene != null ? scene : "default"));

        // All sixteen helpers run on the UI thread before any view is wired. Each one builds its
        // own new instances, so no object is passed from one helper to the next. Reordering the
        // helpers changes only the order of these calls, not any value the activity reads.
        buildSensorGridList();
        applyGridAppEntity();
        prepareNotifyCameraList();
        prepareClientLoginStatus();
        fetchLoginContactList();
        updateColorToolsData();
        startChatGridStatus();
        refreshConfigTeamData();
        startFeedbackOrderEntity();
        setupTermsMatchConfig();
        updateVideoColorConfig();
        createSensorChartEntity();
        createCachePayInfo();
        renderDeviceAudioData();
        prepareXmlFilterCache();
        applyContactSplashList();

        // View ids are resolved by name at runtime; 0 means the view is absent from the layout
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A lookup is skipped when the id is 0, and even a nonzero id gives null when no content
        // view was set. Every later use checks the reference first.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final android.view.View pb = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started per click can hand its view
        // updates back to the UI thread, which owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Uses a one-element array because the anonymous listener and runnables can only capture
        // effectively final locals. The array lets them share a counter they can increment. It is
        // only read and written on the main thread, inside onClick and the posted runnable.
        final int[] clickSeq = new int[1];
        // Uses the same file name and keys that onResume reads, so each click's values show up
        // there after the screen is paused and resumed.
        final android.content.SharedPreferences prefs = getSharedPreferences("XmDbMediaActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        // Offers three fixed entries. The chosen entry's toString becomes the "type" that is shown
        // and saved on each click.
        if (sp != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[] { "alpha", "beta", "gamma" }
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            android.view.View btnAction = findViewById(btnActionId);
            // findViewById returns null when the named view is not in the current content view, so
            // the listener is attached only if the button really exists.
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // When a view is missing, fixed defaults take its place: empty input,
                            // enabled false, type "none" and mode "none". The status text and
                            // saved preferences are still produced.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // getCheckedRadioButtonId gives NO_ID (-1) when nothing is checked.
                            // NO_ID is also used when the group is missing. Neither value equals a
                            // resolved id, so mode stays "none". Example: with rb_b checked,
                            // checked equals rbBId and mode becomes "B".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The checkbox decides which setup helper runs again on each click:
                            // buildSensorGridList when checked, applyGridAppEntity otherwise.
                            if (enabled) {
                                buildSensorGridList();
                            } else {
                                applyGridAppEntity();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (pb != null) {
                                pb.setVisibility(android.view.View.VISIBLE);
                            }

                            // apply() queues the write and returns at once, so the click never
                            // blocks on disk. A timestamp greater than 0 is what onResume takes as
                            // "an action has happened".
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Simulated work: wait 200-600 ms, then restore the status on the main thread
                            final int seq = ++clickSeq[0];
                            // Sleeps off the main thread so the UI stays responsive while the
                            // progress view is shown. Each click starts its own thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay falls between
                                        // 200 and 599 ms. For example, 0.5 gives 200 + 200 = 400
                                        // ms. If the thread is interrupted, it skips the rest of
                                        // the wait and posts the update early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A newer click has raised clickSeq, so this stale
                                            // result is dropped. Example: clicks 1 and 2 both
                                            // schedule threads, and the runnable from click 1 sees
                                            // seq 1 against counter 2 and returns. Only the latest
                                            // click restores the status and hides the progress
                                            // view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("XmDbMediaActivity ready");
                                            }
                                            if (pb != null) {
                                                pb.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catching here keeps a failure inside a helper or the preference
                            // write from crashing the activity. Whatever the UI already changed
                            // stays as it was, and no restore thread is started if the failure
                            // came before it.
                            android.util.Log.w("XmDbMediaActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // The retry button reruns only applyGridAppEntity and shows "Retry". It does not touch
        // preferences or the progress view.
        if (retryId != 0) {
            android.view.View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            applyGridAppEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("XmDbMediaActivity", "Retry failed: " + e.getMessage());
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
            // The same helper that the action button uses when the checkbox is checked also runs
            // here on every resume.
            buildSensorGridList();

            android.content.SharedPreferences prefs = getSharedPreferences("XmDbMediaActivity", MODE_PRIVATE);
            // A missing key falls back to 0 and empty strings, so a screen that has never been
            // clicked shows "idle". After a click with beta and mode A, it shows "last=<millis>
            // type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // Looked up again because the view references from onCreate were locals and are not
            // stored on the instance.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("XmDbMediaActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Follows the pattern shared by all sixteen helpers: create new instances, call init on each,
     * then call fixed methods in order, and keep nothing afterwards. This helper is also reached
     * from onResume and from the action button when the checkbox is checked.
     */
    private void buildSensorGridList() {
        VipThemeData themeData = new VipThemeData();
        VipLayoutData layoutData = new VipLayoutData();
        themeData.init();
        layoutData.init();

        themeData.cacheVipOnce();
        themeData.idleCycle();
        themeData.idleVip();

        layoutData.restoreComponentState();
        layoutData.clearNetworkData();
        layoutData.refreshApiState();
    }

    /**
     * Also called from the action button when the checkbox is unchecked, and by the retry button.
     * Each call builds new instances instead of reusing ones from onCreate.
     */
    private void applyGridAppEntity() {
        BaseEntityData entityData = new BaseEntityData();
        VipLayoutData layoutData = new VipLayoutData();
        entityData.init();
        layoutData.init();

        entityData.runEntityPass();
        entityData.syncEntityState();
        entityData.clearEntityCache();

        layoutData.updateManagerData();
        layoutData.flushSessionData();
    }

    private void prepareNotifyCameraList() {
        ModLocationEntity locationEntity = new ModLocationEntity();
        VipLayoutData layoutData = new VipLayoutData();
        locationEntity.init();
        layoutData.init();

        locationEntity.updateLocationCache();
        locationEntity.syncLocationState();
        locationEntity.refreshLocationData();

        layoutData.prepareAboutData();
        layoutData.reloadStyleLayout();
        // applyLayoutProfile is also called by updateColorToolsData and prepareXmlFilterCache,
        // each time on its own new VipLayoutData.
        layoutData.applyLayoutProfile();
        layoutData.noopLayout();
    }

    private void prepareClientLoginStatus() {
        ModNetworkData networkData = new ModNetworkData();
        VipLayoutData layoutData = new VipLayoutData();
        networkData.init();
        layoutData.init();

        networkData.spinFive();
        networkData.runDbChain();
        networkData.runStatusPairChain();
        networkData.spinFour2();

        layoutData.restoreTeamState();
        layoutData.warmUpCache();
        layoutData.refreshApiEntity();
        layoutData.releaseDetailData();
    }

    private void fetchLoginContactList() {
        ModScoreEntity scoreEntity = new ModScoreEntity();
        VipLayoutData layoutData = new VipLayoutData();
        scoreEntity.init();
        layoutData.init();

        scoreEntity.syncAppSession();
        scoreEntity.loadXmBase();
        scoreEntity.extInfoSync();
        scoreEntity.idleTickB();
        scoreEntity.baseHtmlProbe();
        scoreEntity.dataVipSync();

        layoutData.styleRefresh();
        layoutData.resetAboutState();
        layoutData.clearDetailState();
    }

    private void updateColorToolsData() {
        VipAppData appData = new VipAppData();
        VipLayoutData layoutData = new VipLayoutData();
        appData.init();
        layoutData.init();

        appData.noopStageE();
        appData.refreshGenDetailTwo();
        appData.renderGraphTree();
        appData.updateLocationState();

        layoutData.closeSession();
        layoutData.updateStatusData();
        layoutData.applyLayoutProfile();
    }

    private void startChatGridStatus() {
        AuxListEntity listEntity = new AuxListEntity();
        VipLayoutData layoutData = new VipLayoutData();
        listEntity.init();
        layoutData.init();

        listEntity.runEditRecursive();
        listEntity.runListStep();
        listEntity.runSplashStep();
        listEntity.pauseOne();
        listEntity.finishListPass();

        layoutData.loadHtmlView();
        layoutData.idleProfile();
        layoutData.loadServerData();
        layoutData.idleComponent();
    }

    private void refreshConfigTeamData() {
        ProAboutEntity aboutEntity = new ProAboutEntity();
        VipLayoutData layoutData = new VipLayoutData();
        aboutEntity.init();
        layoutData.init();

        aboutEntity.pumpLayoutChain();
        aboutEntity.idleTickG();
        aboutEntity.textCascade();
        aboutEntity.notifyProChain();

        layoutData.loadAboutView();
        layoutData.refreshApiState();
    }

    private void startFeedbackOrderEntity() {
        ExtToolsEntity toolsEntity = new ExtToolsEntity();
        VipLayoutData layoutData = new VipLayoutData();
        toolsEntity.init();
        layoutData.init();

        toolsEntity.runSqlRefresh();
        toolsEntity.runSqlSync();
        toolsEntity.runDbMaintenance();
        toolsEntity.runNetworkCheck();
        toolsEntity.runGraphRefresh();
        toolsEntity.idleTick();

        layoutData.noopLayout();
        layoutData.syncXmBaseState();
        layoutData.updateStatusData();
    }

    private void setupTermsMatchConfig() {
        ProNotifyData notifyData = new ProNotifyData();
        VipLayoutData layoutData = new VipLayoutData();
        notifyData.init();
        layoutData.init();

        notifyData.loadWidget();
        notifyData.loadDetail();
        notifyData.idleOne();
        notifyData.loadCoreStyle();
        notifyData.loadProfile();

        layoutData.loadAboutView();
        layoutData.idleComponent();
    }

    private void updateVideoColorConfig() {
        AuxDetailData detailData = new AuxDetailData();
        VipLayoutData layoutData = new VipLayoutData();
        detailData.init();
        layoutData.init();

        detailData.runLayoutPassTwice();
        detailData.runSnapshotPassTwice();
        detailData.runTextPass();

        layoutData.warmUpCache();
        layoutData.loadServerData();
        layoutData.noopLayout();
    }

    /**
     * Declared in a different order from the calls in onCreate, where createSensorChartEntity runs
     * before it. Execution order follows onCreate, not the order of the declarations.
     */
    private void createCachePayInfo() {
        GenManagerData managerData = new GenManagerData();
        VipLayoutData layoutData = new VipLayoutData();
        managerData.init();
        layoutData.init();

        managerData.runAboutLoop();
        managerData.runServerChain();
        managerData.warmUpFive();

        layoutData.syncProfileState();
        layoutData.flushLayoutCache();
    }

    private void createSensorChartEntity() {
        ProThemeData themeData = new ProThemeData();
        VipLayoutData layoutData = new VipLayoutData();
        themeData.init();
        layoutData.init();

        themeData.scheduleModScore();
        themeData.refreshAuxNotify();
        themeData.layoutGraphPane();

        layoutData.prepareLayoutState();
        layoutData.idleProfile();
        layoutData.stopPluginData();
        layoutData.clearDetailState();
    }

    private void renderDeviceAudioData() {
        AuxNotifyEntity notifyEntity = new AuxNotifyEntity();
        VipLayoutData layoutData = new VipLayoutData();
        notifyEntity.init();
        layoutData.init();

        notifyEntity.syncNotifyLayoutTwo();
        notifyEntity.syncNotifyScore();
        notifyEntity.syncNotifyGridTwo();

        layoutData.stopPluginData();
        layoutData.renderLayoutFrame();
        layoutData.refreshCacheEntity();
        layoutData.refreshStyleState();
    }

    private void prepareXmlFilterCache() {
        XmBaseData baseData = new XmBaseData();
        VipLayoutData layoutData = new VipLayoutData();
        baseData.init();
        layoutData.init();

        baseData.systemChain();
        baseData.apiChain();
        baseData.fetchSplashChain();

        layoutData.updateManagerData();
        layoutData.applyLayoutProfile();
        layoutData.syncProfileState();
    }

    /**
     * Last helper in the onCreate sequence. Its calls finish before the button ids are resolved.
     */
    private void applyContactSplashList() {
        ExtPluginEntity pluginEntity = new ExtPluginEntity();
        VipLayoutData layoutData = new VipLayoutData();
        pluginEntity.init();
        layoutData.init();

        pluginEntity.pluginLeafE();
        pluginEntity.pluginStepC();
        pluginEntity.pluginStepP();

        layoutData.stopPluginData();
        layoutData.resetAboutState();
    }
}
