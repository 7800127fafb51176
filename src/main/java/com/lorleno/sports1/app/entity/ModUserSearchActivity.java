/*
 * Hosts a screen whose layout and widgets are found by resource name, runs nine fixed work
 * sequences when created, and wires an action button and a retry button. Each private sequence
 * creates two fresh objects, one of them always an XmNotifyEntity, calls init on both, and then
 * calls the first object's steps followed by the second's. The action button reads the input,
 * checkbox, spinner and radio group, and uses the checkbox to pick one of two sequences. It then
 * shows the choices with a progress view and saves type, mode and time to preferences, and a
 * delayed background thread restores the status on the main thread. onResume reruns one sequence
 * and shows the saved values.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The class declares no fields; its state lives in onCreate locals captured by the listeners and
 * in the preferences file named after the class.
 */
public class ModUserSearchActivity extends Activity {

    /**
     * Called from onCreate, from every onResume, and from the action button when the checkbox is
     * checked, so a first launch runs it twice before any click. Here the XmNotifyEntity is the
     * second object, after ModMapData's five steps.
     */
    private void updateMainSplashEntity() {
        ModMapData processor = new ModMapData();
        XmNotifyEntity helper = new XmNotifyEntity();
        processor.init();
        helper.init();
        processor.runHomeMapCycle();
        processor.runGroupMapSync();
        processor.runMainMapCycle();
        processor.runVipPlayerCycle();
        processor.runPlayerMapCycle();
        helper.syncColorData();
        helper.refreshDeviceState();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button. Unlike the other sequences, the XmNotifyEntity runs first here and an
     * AppNotifyEntity second.
     */
    private void buildOrderMapDetail() {
        XmNotifyEntity processor = new XmNotifyEntity();
        AppNotifyEntity helper = new AppNotifyEntity();
        processor.init();
        helper.init();
        processor.refreshGraphFeed();
        processor.refreshToken();
        processor.syncProRules();
        processor.syncPlayerInfo();
        processor.refreshColorTheme();
        processor.syncMainConfig();
        helper.chainPlayerA();
        helper.chainHtmlC();
        helper.pulseCoreServer();
    }

    /**
     * Called only from onCreate; the objects live in locals and are not kept in any field after
     * the method returns.
     */
    private void bindMessageDataCache() {
        AuxAuthData processor = new AuxAuthData();
        XmNotifyEntity helper = new XmNotifyEntity();
        processor.init();
        helper.init();
        processor.runModuleSync();
        processor.runClientRefresh();
        processor.runSettingCheck();
        processor.runTokenRefresh();
        processor.runBrowserRefresh();
        processor.runNotifyCheck();
        helper.refreshAppResult();
        helper.refreshProLocation();
        helper.syncProRules();
        helper.syncMainConfig();
    }

    /**
     * Called only from onCreate, fourth in its sequence order.
     */
    private void renderPrivacySensorList() {
        XmStyleEntity processor = new XmStyleEntity();
        XmNotifyEntity helper = new XmNotifyEntity();
        processor.init();
        helper.init();
        processor.syncAuxData();
        processor.syncSettingStyle();
        processor.idleTickStyle();
        processor.idleLoop();
        processor.syncBaseEntity();
        processor.syncServerData();
        helper.idleSpin();
        helper.syncProRules();
    }

    /**
     * Called only from onCreate; idleWaitShort is the first step after both init calls.
     */
    private void processTeamWidgetInfo() {
        VipPluginEntity processor = new VipPluginEntity();
        XmNotifyEntity helper = new XmNotifyEntity();
        processor.init();
        helper.init();
        processor.idleWaitShort();
        processor.runCoreInfoFlow();
        processor.runCameraDoubleFlow();
        processor.runSettingDoubleFlow();
        processor.runExtraFlow();
        helper.syncPlayerStats();
        helper.syncVipPlayer();
        helper.refreshVipHtml();
        helper.idleTick();
    }

    /**
     * Called only from onCreate, sixth in its sequence order.
     */
    private void prepareManagerSocketData() {
        BaseModuleData processor = new BaseModuleData();
        XmNotifyEntity helper = new XmNotifyEntity();
        processor.init();
        helper.init();
        processor.idleWait();
        processor.runDetailSync();
        processor.runTextSync();
        processor.runNotifySync();
        helper.syncCoreAuth();
        helper.refreshGraphFeed();
    }

    /**
     * Called only from onCreate; the five browser steps on GenBrowserData all finish before the
     * helper's two calls.
     */
    private void syncThemeConfigDetail() {
        GenBrowserData processor = new GenBrowserData();
        XmNotifyEntity helper = new XmNotifyEntity();
        processor.init();
        helper.init();
        processor.loadBrowserHtml();
        processor.syncBrowserCache();
        processor.runBrowserCheck();
        processor.refreshBrowserTab();
        processor.flushBrowserData();
        helper.refreshCacheCard();
        helper.syncGenMain();
    }

    /**
     * Called only from onCreate, eighth in its sequence order.
     */
    private void startOrderHelpData() {
        ModSystemEntity processor = new ModSystemEntity();
        XmNotifyEntity helper = new XmNotifyEntity();
        processor.init();
        helper.init();
        processor.flushReportStep();
        processor.runAuthChain();
        processor.runSessionChainTwice();
        processor.runReportChain();
        processor.pingSplashTwice();
        processor.idleStepA();
        helper.syncGroupData();
        helper.refreshChartCache();
        helper.refreshAdapter();
        helper.syncProSettingFlow();
    }

    /**
     * Called only from onCreate, and last of the nine, just before the view ids are looked up.
     */
    private void refreshUtilsSearchConfig() {
        AppListData processor = new AppListData();
        XmNotifyEntity helper = new XmNotifyEntity();
        processor.init();
        helper.init();
        processor.privacyChain();
        processor.startCacheSync();
        processor.pauseBriefly();
        processor.doubleClientChain();
        processor.idleRound();
        processor.homeChain();
        helper.syncGenMain();
        helper.idleStep();
        helper.syncVipGraph();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The nine sequences below run synchronously on the main thread with no try around them,
        // so an exception from any one ends onCreate before any widget is bound or given a
        // listener.
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by name at runtime
        int layoutId = getResources().getIdentifier("mod_activity_user_search", "layout", getPackageName());
        // getIdentifier returns 0 for an unknown name; then no content view is set, findViewById
        // finds nothing, and each null check below skips its widget.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModUserSearchActivity", "Layout not found: mod_activity_user_search");
        }
        Intent launchIntent = getIntent();
        // A missing intent and a missing "scene" extra both give null, which is logged and shown
        // as "default".
        String scene = launchIntent != null ? launchIntent.getStringExtra("scene") : null;
        Log.d("ModUserSearchActivity", "ModUserSearchActivity created, scene=" + (scene != null ? scene : "default"));
        updateMainSplashEntity();
        buildOrderMapDetail();
        bindMessageDataCache();
        renderPrivacySensorList();
        processTeamWidgetInfo();
        prepareManagerSocketData();
        syncThemeConfigDetail();
        startOrderHelpData();
        refreshUtilsSearchConfig();
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int toggleId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio ids stay as ints for comparison in the click handler; a 0 from a failed
        // lookup never matches, because getCheckedRadioButtonId returns -1 when nothing is
        // checked.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each view is null when its id was not found; the casts assume the layout uses these
        // widget types.
        TextView statusView = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
        View progressView = progressId != 0 ? findViewById(progressId) : null;
        EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox toggleView = toggleId != 0 ? (CheckBox) findViewById(toggleId) : null;
        Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and runnable share a mutable counter; it
        // is only read and written on the main thread (onClick and the posted runnable), so no
        // locking is used.
        final int[] clickSeq = new int[1];
        final android.content.SharedPreferences sp = getSharedPreferences("ModUserSearchActivity", MODE_PRIVATE);
        if (statusView != null) {
            // This text does not last: onResume runs right after onCreate and overwrites the
            // status with the saved values or "idle".
            statusView.setText(scene == null ? "default" : scene);
        }
        if (typeSpinner != null) {
            // The three choices are fixed; the selected string is what gets saved as last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(
                    this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                // Final copies let the anonymous listener capture the views, which may be null.
                final TextView fStatusView = statusView;
                final View fProgressView = progressView;
                final EditText fInput = inputView;
                final CheckBox fToggle = toggleView;
                final Spinner fTypeSpinner = typeSpinner;
                final RadioGroup fModeGroup = modeGroup;
                final Handler fHandler = mainHandler;
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets fall back to defaults: empty text, false, "none" type
                            // and "none" mode.
                            String textValue = fInput != null ? fInput.getText().toString() : "";
                            boolean flagValue = fToggle != null && fToggle.isChecked();
                            String typeValue = "none";
                            if (fTypeSpinner != null && fTypeSpinner.getSelectedItem() != null) {
                                typeValue = fTypeSpinner.getSelectedItem().toString();
                            }
                            String modeValue = "none";
                            // Example: with rb_b checked, checkedId equals rbBId and modeValue
                            // becomes "B"; with no group or nothing checked, -1 matches neither id
                            // and the mode stays "none".
                            int checkedId = fModeGroup != null ? fModeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                modeValue = "A";
                            } else if (checkedId == rbBId) {
                                modeValue = "B";
                            }
                            if (flagValue) {
                                updateMainSplashEntity();
                            } else {
                                buildOrderMapDetail();
                            }
                            if (fStatusView != null) {
                                fStatusView.setText("Action: " + textValue + " enable=" + flagValue + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (fProgressView != null) {
                                fProgressView.setVisibility(View.VISIBLE);
                            }
                            // The typed text is shown but never stored; only type, mode and the
                            // click time in epoch milliseconds are saved. apply() writes in the
                            // background, so the click does not wait on storage.
                            android.content.SharedPreferences.Editor editor = sp.edit();
                            editor.putString("last_type", typeValue);
                            editor.putString("last_mode", modeValue);
                            editor.putLong("last_action_ts", System.currentTimeMillis());
                            editor.apply();
                            // Each click starts its own thread. After quick repeated clicks, only
                            // the latest click's thread hides the progress view and sets the ready
                            // text.
                            final int seq = ++clickSeq[0];
                            // The worker thread only sleeps; every view change is posted back to
                            // the main looper.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the delay is 200 to 599
                                        // ms; for example 0.5 gives 200 + 200 = 400 ms.
                                        int delay = (int) (200 + Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {
                                    }
                                    // An interrupted sleep falls through to here, so the update is
                                    // still posted, just earlier.
                                    fHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks raise clickSeq[0] to 2;
                                            // the runnable holding seq 1 returns here and only the
                                            // one holding seq 2 resets the views.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (fStatusView != null) {
                                                fStatusView.setText("ModUserSearchActivity ready");
                                            }
                                            if (fProgressView != null) {
                                                fProgressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from the widget reads, the chosen sequence or the
                            // preference write all land here and are logged by message only.
                            Log.w("ModUserSearchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                final TextView retryStatus = statusView;
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same sequence as an unchecked action, but leaves the
                            // progress view and preferences untouched.
                            buildOrderMapDetail();
                            if (retryStatus != null) {
                                retryStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModUserSearchActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate on every start and each return to the foreground; one try
        // covers both the sequence and the status refresh, so a failing sequence also skips the
        // status update.
        super.onResume();
        try {
            updateMainSplashEntity();
            android.content.SharedPreferences sp = getSharedPreferences("ModUserSearchActivity", MODE_PRIVATE);
            // A timestamp of 0, the default before any action is saved, selects "idle"; after an
            // action with beta and mode A the line reads "last=<millis> type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate kept its views only in locals.
            int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
            if (statusView != null) {
                String line = lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle";
                statusView.setText(line);
            }
        } catch (Exception e) {
            Log.w("ModUserSearchActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
