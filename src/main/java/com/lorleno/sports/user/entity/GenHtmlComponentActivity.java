/*
 * Drives a single Android screen whose layout and widgets are found by resource name at runtime,
 * so any piece that is missing is skipped instead of crashing. At creation it runs a fixed series
 * of private helper routines, each building fresh helper objects and calling them in order, then
 * wires an action button and a retry button. The action handler reads the form, saves the chosen
 * type, mode and a timestamp to private preferences, shows a progress view and starts a delayed
 * worker thread whose reset is posted back to the main thread. onResume reads the same preferences
 * to show the last saved action, or "idle".
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class GenHtmlComponentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the content view is then never
        // set, which is why every later widget access checks both the id and the view for null.
        int layoutId = getResources().getIdentifier("gen_activity_html_component", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenHtmlComponentActivity", "Layout not found: gen_activity_html_component");
        }

        // The scene extra is optional; when the intent or the extra is absent, the logs and the
        // status view show "default" in its place.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("GenHtmlComponentActivity", "GenHtmlComponentActivity created, scene=" + (scene != null ? scene : "default"));
        // These fourteen routines run one after another, synchronously on the main thread, before
        // any widget is wired, so their total cost delays the first frame; each builds its own
        // local objects, so none of them sees state left by another.
        refreshInfoApiCache();
        loadEditWidgetList();
        processChartMessageInfo();
        processLogContactInfo();
        startSplashChartCache();
        processAuthServerDetail();
        fetchUtilsReportStatus();
        processNotifyPlayerData();
        loadHtmlCoreData();
        initModuleViewStatus();
        createExtensionWebList();
        attachAudioLocationInfo();
        syncNotifyChatCache();
        processDataStyleList();
        // Each id is resolved by name and is 0 when absent; the ternaries below skip findViewById
        // for a 0 id and leave that widget null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts assume each id names a view of that type; an id that points to another widget
        // type would throw ClassCastException here, outside any try block.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Views may only be changed on the main thread, so the worker thread started by the action
        // button hands its UI reset to this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a value captured as final;
        // both the increment in onClick and the check in the posted runnable run on the main
        // thread, so no locking is needed.
        final int[] clickSeq = new int[1];
        // onResume opens the same file name and reads the keys written here, so the two names must
        // stay identical.
        final SharedPreferences prefs = getSharedPreferences("GenHtmlComponentActivity", MODE_PRIVATE);
        if (statusView != null) {
            // onResume always runs after onCreate, so this text is replaced almost at once by
            // "idle" or by the last saved action.
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // Fixed choices; the selected item's string becomes the type shown in the status and
            // saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty text, enabled false,
                            // and "none" for type and mode.
                            String text = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = "none";
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                type = typeSpinner.getSelectedItem().toString();
                            }
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked, which matches neither resolved id and leaves mode "none";
                            // with rb_b checked, mode becomes "B".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks which helper routine runs before the status is
                            // updated: checked runs refreshInfoApiCache, unchecked runs
                            // loadEditWidgetList.
                            if (enabled) {
                                refreshInfoApiCache();
                            } else {
                                loadEditWidgetList();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // apply writes in the background; last_action_ts above 0 is what
                            // onResume treats as "an action has happened", so this key must stay
                            // nonzero after a click.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click takes the next number and its thread keeps that copy, so
                            // the posted reset can tell whether a newer click has followed.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay ranges from 200
                                        // to 599 ms; a value of 0.5 gives 200 + 200 = 400 ms. An
                                        // interruption is ignored and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Each click starts its own thread, so rapid clicks each post a
                                    // reset, but only the latest click's one changes the status.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With two quick clicks the counter ends at 2; the
                                            // runnable from the first click carries seq 1 and
                                            // returns here, so the progress view stays visible
                                            // until the second one runs.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {
                                                statusView.setText("GenHtmlComponentActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the helper routines, the widgets or the
                            // preferences is logged here, so a failed action leaves the screen
                            // running without scheduling a reset.
                            android.util.Log.w("GenHtmlComponentActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only reruns loadEditWidgetList and sets the status text; it leaves the progress
        // view, the click counter and the preferences untouched.
        if (btnRetryId != 0) {
            View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            loadEditWidgetList();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("GenHtmlComponentActivity", "Retry failed: " + e.getMessage());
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
            // Because onCreate also calls this routine, it runs twice when the screen first opens.
            refreshInfoApiCache();
            SharedPreferences prefs = getSharedPreferences("GenHtmlComponentActivity", MODE_PRIVATE);
            // The defaults 0 and "" mark preferences that no click has written yet; a timestamp of
            // 0 selects the "idle" text below.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only in a local
            // variable, not in a field.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                if (lastTs > 0L) {
                    // After choosing beta and mode A, this shows "last=" followed by the saved
                    // milliseconds, then "type=beta mode=A".
                    statusView.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            android.util.Log.w("GenHtmlComponentActivity", "onResume action failed: " + e.getMessage());
        }

    }

    /**
     * Like each routine below, this pairs a new helper with a new VipLayoutData, calls init on
     * both before anything else, then runs a fixed call sequence; both objects are locals, so each
     * call starts from fresh instances.
     */
    private void refreshInfoApiCache() {
        GenApiEntity genApiEntity = new GenApiEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        genApiEntity.init();
        vipLayoutData.init();
        genApiEntity.syncExtInfoTwice();
        genApiEntity.spinTwo();
        genApiEntity.syncAuxSql();
        genApiEntity.syncModLocation();
        vipLayoutData.refreshApiEntity();
        vipLayoutData.resetAboutState();
        vipLayoutData.refreshApiState();
    }

    /**
     * Runs from three places: once in onCreate, on each action click with the checkbox unchecked,
     * and on each retry click.
     */
    private void loadEditWidgetList() {
        GenExtensionData genExtensionData = new GenExtensionData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        genExtensionData.init();
        vipLayoutData.init();
        genExtensionData.syncVipData();
        genExtensionData.syncVipNotify();
        genExtensionData.idleFive();
        genExtensionData.idleThree();
        genExtensionData.syncAuxSplash();
        vipLayoutData.updateManagerData();
        vipLayoutData.loadAboutView();
    }

    private void processChartMessageInfo() {
        ProDbEntity proDbEntity = new ProDbEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        proDbEntity.init();
        vipLayoutData.init();
        proDbEntity.idleSpinTick();
        proDbEntity.pauseSyncWorker();
        proDbEntity.syncLayoutChain();
        proDbEntity.pushNetworkState();
        vipLayoutData.idleComponent();
        vipLayoutData.releaseDetailData();
        vipLayoutData.resetXmBase();
        vipLayoutData.styleComponentUpdate();
    }

    private void processLogContactInfo() {
        ModProfileEntity modProfileEntity = new ModProfileEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        modProfileEntity.init();
        vipLayoutData.init();
        modProfileEntity.idleMediaStep();
        modProfileEntity.waitTwoCycles();
        modProfileEntity.extensionDataUpdate();
        modProfileEntity.apiUpdateAndPlugin();
        modProfileEntity.applyThemeUpdate();
        vipLayoutData.clearNetworkData();
        vipLayoutData.refreshCacheEntity();
    }

    private void startSplashChartCache() {
        VipListData vipListData = new VipListData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        vipListData.init();
        vipLayoutData.init();
        vipListData.refreshVipData();
        vipListData.loadGridState();
        vipListData.syncLayoutState();
        vipListData.updateCameraState();
        vipLayoutData.restoreComponentState();
        vipLayoutData.loadHtmlView();
        vipLayoutData.applyStyleState();
    }

    private void processAuthServerDetail() {
        AuxDetailData auxDetailData = new AuxDetailData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        auxDetailData.init();
        vipLayoutData.init();
        auxDetailData.runXmPass();
        auxDetailData.runCachePassTwice();
        auxDetailData.runLayoutPassTwice();
        auxDetailData.runVipPass();
        vipLayoutData.prepareSession();
        vipLayoutData.resetThemeData();
        vipLayoutData.renderVipData();
        vipLayoutData.reloadStyleLayout();
    }

    private void fetchUtilsReportStatus() {
        ProServerData proServerData = new ProServerData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        proServerData.init();
        vipLayoutData.init();
        proServerData.loadComponentBatch();
        proServerData.idleFive2();
        proServerData.loadAboutBatch();
        proServerData.idleThree3();
        vipLayoutData.resetThemeData();
        vipLayoutData.updateManagerData();
        vipLayoutData.warmUpCache();
        vipLayoutData.idleProfile();
    }

    private void processDataStyleList() {
        ModEditEntity modEditEntity = new ModEditEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        modEditEntity.init();
        vipLayoutData.init();
        modEditEntity.prepareEdit();
        modEditEntity.applyEdit();
        modEditEntity.finishEdit();
        vipLayoutData.restoreComponentState();
        vipLayoutData.clearNetworkData();
        vipLayoutData.styleComponentUpdate();
    }

    private void loadHtmlCoreData() {
        ProTextData proTextData = new ProTextData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        proTextData.init();
        vipLayoutData.init();
        proTextData.loadLayoutAlt();
        proTextData.idleFive5();
        proTextData.prepareText();
        proTextData.loadAboutText();
        proTextData.loadModText2();
        proTextData.loadGraphText();
        vipLayoutData.stopPluginData();
        vipLayoutData.styleRefresh();
        vipLayoutData.syncLayoutData();
        vipLayoutData.releaseDetailData();
    }

    /**
     * Uses the same GenApiEntity type as refreshInfoApiCache but a separate instance and a
     * different sequence of calls.
     */
    private void processNotifyPlayerData() {
        GenApiEntity genApiEntity = new GenApiEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        genApiEntity.init();
        vipLayoutData.init();
        genApiEntity.recurseAppGrid();
        genApiEntity.syncExtPlugin();
        genApiEntity.syncAuxChat();
        genApiEntity.syncVipData();
        genApiEntity.syncXmCommon();
        vipLayoutData.updateLayoutState();
        vipLayoutData.loadHtmlView();
    }

    /**
     * prepareSession and closeSession are called on the same VipLayoutData instance, in that
     * order, after the ProLayoutData steps.
     */
    private void initModuleViewStatus() {
        ProLayoutData proLayoutData = new ProLayoutData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        proLayoutData.init();
        vipLayoutData.init();
        proLayoutData.statusChain();
        proLayoutData.clientChain();
        proLayoutData.idleTwoB();
        proLayoutData.splashChain();
        proLayoutData.idleFour();
        proLayoutData.editChain();
        vipLayoutData.prepareSession();
        vipLayoutData.closeSession();
    }

    private void createExtensionWebList() {
        XmMapData xmMapData = new XmMapData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        xmMapData.init();
        vipLayoutData.init();
        xmMapData.chainServerNt();
        xmMapData.chainGridUd();
        xmMapData.chainGridUd2();
        xmMapData.chainProfileCu();
        xmMapData.chainApiQu();
        vipLayoutData.syncLayoutData();
        vipLayoutData.clearNetworkData();
        vipLayoutData.resetStyleState();
    }

    private void attachAudioLocationInfo() {
        ModLocationEntity modLocationEntity = new ModLocationEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        modLocationEntity.init();
        vipLayoutData.init();
        modLocationEntity.prepareLocation();
        modLocationEntity.updateLocation();
        modLocationEntity.finishLocation();
        vipLayoutData.prepareAboutData();
        vipLayoutData.renderVipData();
        vipLayoutData.prepareSession();
        vipLayoutData.loadHtmlView();
    }

    /**
     * The last routine in the onCreate series; it finishes before the widget lookups begin.
     */
    private void syncNotifyChatCache() {
        GenManagerData genManagerData = new GenManagerData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        genManagerData.init();
        vipLayoutData.init();
        genManagerData.warmUpOne();
        genManagerData.runStageTwo();
        genManagerData.runWarmupChain();
        genManagerData.runStageOne();
        vipLayoutData.applyLayoutProfile();
        vipLayoutData.clearDetailState();
    }
}
