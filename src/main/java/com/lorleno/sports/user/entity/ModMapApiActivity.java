/*
 * Builds a screen whose layout and view ids are looked up by name at runtime, runs a fixed series
 * of helper routines, and then wires an action button and a retry button. An action click reads
 * the text input, checkbox, spinner and radio group. It shows them in the status view, saves the
 * type, mode and a timestamp to a private SharedPreferences file, and starts a worker thread.
 * After a random delay, that thread posts back to the main thread to reset the status and hide the
 * progress view, but only if no later click has happened. onResume reads the saved values back
 * into the status view.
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
 * Holds no instance fields; every view reference is a local in onCreate that the click listeners
 * capture, and onResume looks up the status view again.
 */
public class ModMapApiActivity extends Activity {

    /**
     * Used both as the log tag and as the SharedPreferences file name, so changing it also changes
     * where the last selection is stored and read.
     */
    private static final String TAG = "ModMapApiActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name and type exists, and 0 is the
        // sentinel tested here and for every view id below.
        int layoutId = getResources().getIdentifier("mod_activity_map_api", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Execution continues without a content view, so the id lookups below find no views
            // and the null checks let the rest of onCreate run.
            Log.e(TAG, "Layout not found: mod_activity_map_api");
        }

        // Stays null when there is no intent or no "scene" extra, and the status view then shows
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "ModMapApiActivity created, scene=" + (scene != null ? scene : "default"));

        // These routines run synchronously on the main thread before any listener is attached,
        // each one building its own objects.
        initFileAdapterInfo();
        refreshSearchFilterInfo();
        attachInfoMessageInfo();

        syncChatConfigEntity();
        setupToolsHelperEntity();
        attachTermsContactDetail();
        setupThemeAuthList();
        applyManagerModuleCache();
        fetchSessionFileData();
        startWidgetFilterInfo();
        bindComponentEditInfo();
        updateHomeTokenDetail();
        loadLoginEditList();
        fetchContactBaseList();

        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never passed to findViewById; they are only compared with the group's
        // checked id in the action listener.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the named id belongs to a widget of that type; a different widget type
        // would throw here, outside any try block.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand UI
        // changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a counter held by a final
        // local; it holds the number of the latest action click.
        final int[] clickSeq = new int[1];
        // Private file named after TAG; onResume opens the same file to show the last saved
        // action.
        final SharedPreferences sp = getSharedPreferences(TAG, MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        if (typeSpinner != null) {
            // The spinner offers a fixed three-entry list, so the type recorded on click is one of
            // these strings, or "none" without a spinner or selection.
            ArrayAdapter<String> sa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(sa);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: empty text, unchecked,
                            // type "none", and View.NO_ID for the mode.
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // NO_ID is -1 and never equals a resolved id or an unresolved 0, so
                            // having no group, no checked button or another button leaves mode as
                            // "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox decides which helper routine runs again on this click:
                            // initFileAdapterInfo when checked, refreshSearchFilterInfo otherwise.
                            if (enabled) { initFileAdapterInfo(); } else { refreshSearchFilterInfo(); }

                            if (statusView != null) {
                                // Example: input "x", box checked, "beta" selected and button A
                                // checked gives "Action: x enable=true type=beta mode=A".
                                statusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }

                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // record last selection
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Example: clicks 1 and 2 arrive quickly, and thread 1 finishes after
                            // click 2; its posted runnable sees 1 != 2 and returns, so only the
                            // latest click resets the status and hides progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay runs from 200
                                        // to 599 ms; an interrupt just ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Both the increment in onClick and this read run on
                                            // the main thread, so the check always sees the latest
                                            // click number.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {
                                                statusView.setText("ModMapApiActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures during onClick itself are caught; the worker thread
                            // and the posted runnable run after onClick returns and fall outside
                            // this block.
                            Log.w(TAG, "Action failed: " + e.getMessage());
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
                            // Retry neither changes clickSeq nor hides the progress view, so a
                            // pending action thread can still replace "Retry" with the ready text.
                            refreshSearchFilterInfo();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to the screen, so initFileAdapterInfo also runs
        // a second time on first launch.
        super.onResume();
        try {
            initFileAdapterInfo();
            SharedPreferences sp = getSharedPreferences(TAG, MODE_PRIVATE);
            // A timestamp of 0 means no action was saved yet; the status then reads "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                // Replaces the scene text set in onCreate; for example ts=5000, type "beta", mode
                // "B" shows "last=5000 type=beta mode=B".
                statusView.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like each helper below, creates new objects, calls init on both before any other method,
     * runs a fixed call sequence and drops the objects on return. It is called from onCreate,
     * onResume and checked action clicks.
     */
    private void initFileAdapterInfo() {
        AuxMediaData auxMediaData = new AuxMediaData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        auxMediaData.init();
        vipLayoutData.init();

        auxMediaData.syncMediaAuxChat();
        auxMediaData.syncMediaProLayout();
        auxMediaData.syncMediaVipLayoutB();
        auxMediaData.syncMediaAuxList();
        auxMediaData.syncMediaScoreLoop();

        vipLayoutData.restoreComponentState();
        vipLayoutData.restoreTeamState();
        vipLayoutData.idleProfile();
        vipLayoutData.warmUpCache();
    }

    /**
     * Called from onCreate, from action clicks with the box unchecked, and from the retry button.
     */
    private void refreshSearchFilterInfo() {
        VipListData vipListData = new VipListData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        vipListData.init();
        vipLayoutData.init();

        vipListData.reloadDetailData();
        vipListData.refreshAuxNotify();
        vipListData.resetCommonState();
        vipListData.updateCameraState();

        vipLayoutData.stopPluginData();
        vipLayoutData.refreshFilterState();
        vipLayoutData.reloadProfileAbout();
    }

    /**
     * Uses a different set of sync calls than initFileAdapterInfo, on fresh AuxMediaData and
     * VipLayoutData objects.
     */
    private void attachInfoMessageInfo() {
        AuxMediaData auxMediaData = new AuxMediaData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        auxMediaData.init();
        vipLayoutData.init();

        auxMediaData.syncMediaExtension();
        auxMediaData.syncMediaProDb();
        auxMediaData.syncMediaNetwork();
        auxMediaData.syncMediaProNotify();
        auxMediaData.syncMediaVipList();

        vipLayoutData.notifyProData();
        vipLayoutData.refreshStyleState();
        vipLayoutData.renderVipData();
        vipLayoutData.refreshServerState();
    }

    /**
     * Pairs VipAppData with the VipLayoutData used by every helper, which calls warmUpCache and
     * then refreshApiState.
     */
    private void syncChatConfigEntity() {
        VipAppData vipAppData = new VipAppData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        vipAppData.init();
        vipLayoutData.init();

        vipAppData.renderGraphPanel();
        vipAppData.emptyHookA();
        vipAppData.refreshMediaPane();
        vipAppData.reloadLayoutData();
        vipAppData.refreshComponentInfo();

        vipLayoutData.warmUpCache();
        vipLayoutData.refreshApiState();
    }

    /**
     * Runs the ModEditEntity calls in their fixed order from prepareEditState to finishEditSetup
     * before the layout calls.
     */
    private void setupToolsHelperEntity() {
        ModEditEntity modEditEntity = new ModEditEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        modEditEntity.init();
        vipLayoutData.init();

        modEditEntity.prepareEditState();
        modEditEntity.loadEditHelper();
        modEditEntity.applyEditTools();
        modEditEntity.syncEditCache();
        modEditEntity.finishEditSetup();

        vipLayoutData.syncProfileLayout();
        vipLayoutData.stopPluginData();
        vipLayoutData.notifyProData();
        vipLayoutData.styleRefresh();
    }

    private void attachTermsContactDetail() {
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        baseCameraEntity.init();
        vipLayoutData.init();

        baseCameraEntity.runNotifyCamera();
        baseCameraEntity.runChatCamera();
        baseCameraEntity.idleThreeB();
        baseCameraEntity.runChatSplash();

        vipLayoutData.restoreTeamState();
        vipLayoutData.applyResultData();
    }

    private void setupThemeAuthList() {
        ExtPluginEntity extPluginEntity = new ExtPluginEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        extPluginEntity.init();
        vipLayoutData.init();

        extPluginEntity.pluginLeafE();
        extPluginEntity.pluginStepU();
        extPluginEntity.pluginStepX();

        vipLayoutData.applyThemeState();
        vipLayoutData.syncContactState();
        vipLayoutData.reloadProfileAbout();
        vipLayoutData.refreshApiState();
    }

    /**
     * Calls chainStepTwoB before chainStartB; startWidgetFilterInfo uses the same class with a
     * shorter sequence.
     */
    private void applyManagerModuleCache() {
        ExtInfoEntity extInfoEntity = new ExtInfoEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        extInfoEntity.init();
        vipLayoutData.init();

        extInfoEntity.chainStepTwoB();
        extInfoEntity.chainStartB();
        extInfoEntity.chainStepTwo();
        extInfoEntity.chainStepSix();
        extInfoEntity.chainLeafOne();
        extInfoEntity.chainStepThree();

        vipLayoutData.notifyProData();
        vipLayoutData.stopPluginData();
        vipLayoutData.syncProfileLayout();
    }

    /**
     * Its four VipDataEntity calls run on one object, so any state they share stays within this
     * routine.
     */
    private void fetchSessionFileData() {
        VipDataEntity vipDataEntity = new VipDataEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        vipDataEntity.init();
        vipLayoutData.init();

        vipDataEntity.flushPairedQueue();
        vipDataEntity.repeatProfileCue();
        vipDataEntity.chainEditTask();
        vipDataEntity.resyncSessionPair();

        vipLayoutData.loadServerData();
        vipLayoutData.resetXmBase();
    }

    private void startWidgetFilterInfo() {
        ExtInfoEntity extInfoEntity = new ExtInfoEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        extInfoEntity.init();
        vipLayoutData.init();

        extInfoEntity.chainStepTwo();
        extInfoEntity.chainLeafOne();
        extInfoEntity.chainFilterStep();

        vipLayoutData.refreshServerState();
        vipLayoutData.closeSession();
        vipLayoutData.renderVipData();
        vipLayoutData.loadHtmlView();
    }

    private void bindComponentEditInfo() {
        BaseAboutEntity baseAboutEntity = new BaseAboutEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        baseAboutEntity.init();
        vipLayoutData.init();

        baseAboutEntity.runGridRecursive();
        baseAboutEntity.runCacheRecursive();
        baseAboutEntity.runEditPair();

        vipLayoutData.noopLayout();
        vipLayoutData.prepareAboutData();
        vipLayoutData.loadHtmlView();
    }

    /**
     * Runs six XmJsonEntity calls on one object before the two layout calls.
     */
    private void updateHomeTokenDetail() {
        XmJsonEntity xmJsonEntity = new XmJsonEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        xmJsonEntity.init();
        vipLayoutData.init();

        xmJsonEntity.chainApiHy();
        xmJsonEntity.fetchLayoutMenu();
        xmJsonEntity.pingServerTwice();
        xmJsonEntity.triggerScoreBatch();
        xmJsonEntity.chainScoreZh();
        xmJsonEntity.dispatchResultChain();

        vipLayoutData.prepareSession();
        vipLayoutData.reloadProfileAbout();
    }

    private void loadLoginEditList() {
        AuxMediaData auxMediaData = new AuxMediaData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        auxMediaData.init();
        vipLayoutData.init();

        auxMediaData.syncMediaAuxList();
        auxMediaData.syncMediaSession();
        auxMediaData.syncMediaModScore();

        vipLayoutData.notifyProData();
        vipLayoutData.prepareSession();
    }

    /**
     * Last routine in onCreate; it runs before the view ids are resolved.
     */
    private void fetchContactBaseList() {
        AuxListEntity auxListEntity = new AuxListEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        auxListEntity.init();
        vipLayoutData.init();

        auxListEntity.runEditRecursive();
        auxListEntity.runContactStep();
        auxListEntity.runSplashStep();
        auxListEntity.runSplashPassTwice();
        auxListEntity.runListStep();
        auxListEntity.runGridPassTwice();

        vipLayoutData.refreshApiEntity();
        vipLayoutData.applyLayoutProfile();
        vipLayoutData.syncContactState();
    }
}
