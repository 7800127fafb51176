/*
 * Android screen that loads its layout and finds each view by resource name at run time, so a
 * missing resource turns off only the matching feature. onCreate reads an optional "scene" extra
 * for the status label, runs a fixed chain of helper routines, fills a three-item spinner and
 * wires two buttons. The action button reads the text, checkbox, spinner and radio state, shows
 * the progress view and saves type, mode and a timestamp to private preferences; a worker thread
 * then posts a delayed reset to the main thread. onResume reads those same preference keys back to
 * rebuild the status text, so both places must keep the file name and key names in step.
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

public class VipLogBrowserActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the screen then has no
        // content view, and the zero and null checks below keep the rest of onCreate running
        // without any of these views.
        int layoutId = getResources().getIdentifier("vip_activity_log_browser", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipLogBrowserActivity", "Layout not found: vip_activity_log_browser");
        }

        // scene stays null when there is no intent or the intent has no "scene" extra; the log
        // line then shows "default", and the status label below uses the same fallback.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        String safeScene = "default";
        if (scene != null) {
            safeScene = scene;
        }
        Log.d("VipLogBrowserActivity", "VipLogBrowserActivity created, scene=" + safeScene);

        // These fifteen helpers run in this fixed order on every creation, before any view is
        // looked up; each builds its helper objects as locals, so none of them leaves state on the
        // activity.
        bindPrivacyManagerStatus();
        applyLogCacheDetail();
        prepareToolsManagerEntity();
        applyReportAdapterList();
        attachStyleUserDetail();
        applyStyleTeamInfo();
        setupSocketClientConfig();
        applyLogChatInfo();
        createFeedbackSensorList();
        syncTermsPluginConfig();
        attachBrowserLogCache();
        loadComponentSocketList();
        refreshMapDeviceEntity();
        startAuthAudioInfo();
        createOrderMessageEntity();

        // Each id is resolved by name, and 0 means the resource is absent; the matching view is
        // then treated as null and its listener is never attached.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view with that id has the stated widget type; a view of another
        // type would throw ClassCastException here, outside any try block, and stop onCreate.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Copied into finals so the click listener can capture them; with nothing checked,
        // getCheckedRadioButtonId returns View.NO_ID (-1), which matches neither id, so mode stays
        // "none".
        final int finalRbAId = rbAId;
        final int finalRbBId = rbBId;

        // Bound to the main looper so the worker thread started by each click can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array serves as a mutable counter that the anonymous classes can capture;
        // it is raised in onClick and read in the posted runnable, and both run on the main
        // thread, so it needs no locking.
        final int[] clickSeq = new int[1];
        // The same preference file name is opened again in onResume, which reads the keys written
        // by the action button.
        final SharedPreferences prefs = getSharedPreferences("VipLogBrowserActivity", MODE_PRIVATE);

        // Shows the scene name, or "default" without one; onResume runs right after onCreate and
        // overwrites this text whenever the status view exists.
        if (tv != null) {
            String label = "default";
            if (scene != null) {
                label = scene;
            }
            tv.setText(label);
        }

        if (sp != null) {
            // The selected string becomes the saved type; for example, choosing the second entry
            // stores "beta" under last_type.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final Handler finalMainHandler = mainHandler;
                final SharedPreferences finalPrefs = prefs;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field counts as empty text, and a missing checkbox
                            // counts as unchecked.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = "none";
                            // type stays "none" when there is no spinner or nothing is selected.
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Example: if rb_b is checked, checkedId equals finalRbBId and mode
                            // becomes "B"; any other checked button leaves "none".
                            if (checkedId == finalRbAId) {
                                mode = "A";
                            } else if (checkedId == finalRbBId) {
                                mode = "B";
                            }

                            // The checkbox picks which helper runs again on this click: checked
                            // reruns the one that onResume also calls, and unchecked reruns the
                            // one the Retry button uses.
                            if (enabled) {
                                bindPrivacyManagerStatus();
                            } else {
                                applyLogCacheDetail();
                            }

                            if (tv != null) {
                                // Example: input "hi", box checked, "gamma" selected and rb_a
                                // checked gives "Action: hi enable=true type=gamma mode=A".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() writes in the background without blocking the click; the
                            // timestamp is wall-clock milliseconds and therefore positive, so
                            // after any click onResume shows the "last=" form instead of "idle".
                            finalPrefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread. With overlapping clicks, every
                            // thread later posts its own reset, but only the latest click's reset
                            // hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits from 200 to just under 600 ms: Math.random() lies
                                        // in [0, 1), so 200 + r*400 is below 600, and the int cast
                                        // drops the fraction. An interrupt only cuts the wait
                                        // short, and the reset is still posted.
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                    }
                                    finalMainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Worked case: two quick clicks set clickSeq to 1 and
                                            // then 2; the first thread's post compares 1 with 2
                                            // and returns, so the label and progress view stay as
                                            // they are until the second post runs.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("VipLogBrowserActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only the synchronous part of the click is covered here; an exception
                            // thrown later inside the worker thread or the posted runnable is not
                            // caught by this block.
                            Log.w("VipLogBrowserActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns one helper and sets the label to "Retry"; it does not
                            // touch the preferences, the click counter or the progress view.
                            applyLogCacheDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("VipLogBrowserActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and each time the screen returns to the foreground, so this text
        // replaces the scene label that onCreate set.
        super.onResume();
        try {
            // Every resume reruns the same helper chain that a checked action click runs.
            bindPrivacyManagerStatus();
            SharedPreferences prefs = getSharedPreferences("VipLogBrowserActivity", MODE_PRIVATE);
            // The default of 0 means no click has ever been saved, which selects "idle"; otherwise
            // the label reads, for example, "last=<millis> type=alpha mode=none".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Resolved again because onCreate keeps its views only in local variables, not in
            // fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception ex) {
            Log.w("VipLogBrowserActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Called from onCreate, from every onResume and from checked action clicks. Like each helper
     * routine below, it builds fresh helper objects, calls init on both before any other method,
     * then runs a fixed sequence and keeps nothing once it returns.
     */
    private void bindPrivacyManagerStatus() {
        AuxDetailData sqlHelper = new AuxDetailData();
        VipLayoutData timeHelper = new VipLayoutData();
        sqlHelper.init();
        timeHelper.init();
        sqlHelper.runXmPass();
        sqlHelper.runCachePassTwice();
        sqlHelper.runTextPass();
        sqlHelper.runDbPassTwice();
        sqlHelper.idleSpinFour();
        sqlHelper.idleSpinTwo();
        timeHelper.prepareAboutData();
        timeHelper.updateGridLayout();
    }

    /**
     * Called from onCreate, from the Retry button and from action clicks made while the checkbox
     * is unchecked, so it can run many times over the screen's life.
     */
    private void applyLogCacheDetail() {
        VipCacheEntity notifyService = new VipCacheEntity();
        VipLayoutData networkHelper = new VipLayoutData();
        notifyService.init();
        networkHelper.init();
        notifyService.refreshProText();
        notifyService.refreshXmClient();
        notifyService.refreshModScore();
        notifyService.refreshBaseCamera();
        networkHelper.updateStatusData();
        networkHelper.loadLayoutState();
        networkHelper.resetLayoutData();
    }

    /**
     * Called once from onCreate; the first helper's steps all run before the layout helper's
     * steps.
     */
    private void prepareToolsManagerEntity() {
        VipThemeData prefHelper = new VipThemeData();
        VipLayoutData timeHelper = new VipLayoutData();
        prefHelper.init();
        timeHelper.init();
        prefHelper.layoutCameraChain();
        prefHelper.mapXmPass();
        prefHelper.invokeExtPlugin();
        prefHelper.dispatchProDb();
        timeHelper.clearDetailState();
        timeHelper.loadAboutView();
        timeHelper.reloadStyleLayout();
        timeHelper.renderVipData();
    }

    /**
     * Called once from onCreate; the storage object's six steps finish before the three
     * layout-helper steps begin.
     */
    private void applyReportAdapterList() {
        XmClientEntity storageService = new XmClientEntity();
        VipLayoutData networkHelper = new VipLayoutData();
        storageService.init();
        networkHelper.init();
        storageService.reloadDetail();
        storageService.syncHtml();
        storageService.pauseThree();
        storageService.loadSession();
        storageService.pauseTwo();
        storageService.loadVipCache();
        networkHelper.applyResultData();
        networkHelper.syncProfileLayout();
        networkHelper.clearNetworkData();
    }

    private void attachStyleUserDetail() {
        VipThemeData prefHelper = new VipThemeData();
        VipLayoutData timeHelper = new VipLayoutData();
        prefHelper.init();
        timeHelper.init();
        prefHelper.flushDbTwice();
        prefHelper.dispatchProDb();
        prefHelper.chatAuxData();
        prefHelper.mapXmData();
        timeHelper.refreshStyleState();
        timeHelper.clearDetailState();
        timeHelper.warmUpCache();
        timeHelper.syncXmBaseState();
    }

    private void applyStyleTeamInfo() {
        ProNotifyData notifyService = new ProNotifyData();
        VipLayoutData networkHelper = new VipLayoutData();
        notifyService.init();
        networkHelper.init();
        notifyService.loadVipTheme();
        notifyService.loadLocation();
        notifyService.loadNotify();
        notifyService.loadVipCacheAlt();
        notifyService.loadModScore();
        networkHelper.resetLayoutData();
        networkHelper.stopPluginData();
        networkHelper.updateGridLayout();
    }

    /**
     * Called once from onCreate and, like the others, creates new instances on each call instead
     * of reusing earlier ones.
     */
    private void setupSocketClientConfig() {
        ProThemeData prefHelper = new ProThemeData();
        VipLayoutData timeHelper = new VipLayoutData();
        prefHelper.init();
        timeHelper.init();
        prefHelper.updatePluginBinding();
        prefHelper.renderBaseAbout();
        prefHelper.warmUpPlaceholder();
        timeHelper.idleComponent();
        timeHelper.notifyProData();
        timeHelper.resetThemeData();
    }

    private void applyLogChatInfo() {
        VipCacheEntity notifyService = new VipCacheEntity();
        VipLayoutData networkHelper = new VipLayoutData();
        notifyService.init();
        networkHelper.init();
        notifyService.refreshAuxChat();
        notifyService.noopCacheD();
        notifyService.refreshGenManager();
        notifyService.refreshProDbPair();
        notifyService.refreshModScore();
        notifyService.refreshExtUtils();
        networkHelper.refreshCacheEntity();
        networkHelper.refreshServerState();
        networkHelper.applyChatLayout();
    }

    /**
     * Called once from onCreate; both objects get init before the system object's six steps and
     * then the layout helper's three.
     */
    private void createFeedbackSensorList() {
        CoreSystemEntity notifyService = new CoreSystemEntity();
        VipLayoutData networkHelper = new VipLayoutData();
        notifyService.init();
        networkHelper.init();
        notifyService.queryStatus();
        notifyService.probeSystem();
        notifyService.noopSystem();
        notifyService.pollSystem();
        notifyService.stopService();
        notifyService.sleepSystem();
        networkHelper.applyStyleState();
        networkHelper.resetLayoutData();
        networkHelper.loadLayoutState();
    }

    private void syncTermsPluginConfig() {
        CoreSystemEntity notifyService = new CoreSystemEntity();
        VipLayoutData networkHelper = new VipLayoutData();
        notifyService.init();
        networkHelper.init();
        notifyService.archiveLogs();
        notifyService.stopService();
        notifyService.loadConfig();
        networkHelper.restoreTeamState();
        networkHelper.resetXmBase();
    }

    private void attachBrowserLogCache() {
        CoreSystemEntity notifyService = new CoreSystemEntity();
        VipLayoutData networkHelper = new VipLayoutData();
        notifyService.init();
        networkHelper.init();
        notifyService.idleSystem();
        notifyService.purgeLogs();
        notifyService.noopSystem();
        notifyService.restartService();
        notifyService.shutdownSystem();
        notifyService.archiveLogs();
        networkHelper.updateStatusData();
        networkHelper.updateManagerData();
        networkHelper.syncXmBaseState();
        networkHelper.restoreTeamState();
    }

    /**
     * Called once from onCreate; all six steps of the first object run before the four
     * layout-helper steps.
     */
    private void loadComponentSocketList() {
        ExtUtilsEntity extEntity = new ExtUtilsEntity();
        VipLayoutData layoutHelper = new VipLayoutData();
        extEntity.init();
        layoutHelper.init();
        extEntity.runRecursiveLoop();
        extEntity.runCommonSync();
        extEntity.idleWait();
        extEntity.runHtmlSync();
        extEntity.idleSpin();
        extEntity.runWidgetSync();
        layoutHelper.refreshApiState();
        layoutHelper.loadAboutView();
        layoutHelper.notifyProData();
        layoutHelper.restoreComponentState();
    }

    private void refreshMapDeviceEntity() {
        AuxSqlData sqlHelper = new AuxSqlData();
        VipLayoutData timeHelper = new VipLayoutData();
        sqlHelper.init();
        timeHelper.init();
        sqlHelper.syncSqlGen();
        sqlHelper.syncSqlNotify();
        sqlHelper.syncSqlDb();
        sqlHelper.syncSqlAppData();
        sqlHelper.syncSqlPlugin();
        timeHelper.clearNetworkData();
        timeHelper.prepareAboutData();
        timeHelper.stopPluginData();
    }

    private void startAuthAudioInfo() {
        AppGridData sqlHelper = new AppGridData();
        VipLayoutData layoutHelper = new VipLayoutData();
        sqlHelper.init();
        layoutHelper.init();
        sqlHelper.refreshGridData();
        sqlHelper.flushGridCache();
        sqlHelper.syncGridSelection();
        layoutHelper.applyResultData();
        layoutHelper.resetXmBase();
        layoutHelper.syncXmBaseState();
        layoutHelper.clearNetworkData();
    }

    /**
     * Called last in the onCreate chain, right before the view ids are looked up.
     */
    private void createOrderMessageEntity() {
        AuxSqlData sqlHelper = new AuxSqlData();
        VipLayoutData layoutHelper = new VipLayoutData();
        sqlHelper.init();
        layoutHelper.init();
        sqlHelper.syncSqlSystem();
        sqlHelper.syncSqlNotify();
        sqlHelper.syncSqlNetwork();
        sqlHelper.syncSqlDbAux();
        sqlHelper.idleSqlD();
        sqlHelper.idleSqlA();
        layoutHelper.closeSession();
        layoutHelper.loadServerData();
    }
}
