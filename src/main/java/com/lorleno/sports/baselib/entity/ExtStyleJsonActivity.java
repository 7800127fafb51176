/*
 * Shows a screen whose layout and widget ids are looked up by resource name at runtime, and skips
 * the work for any resource that is missing instead of failing. onCreate reads an optional "scene"
 * extra for the status text, runs eleven private helper routines in a fixed order, and then wires
 * an action button and a retry button. The action handler reads the input field, checkbox, spinner
 * and radio group, and runs one of two helpers depending on the checkbox. It saves the chosen
 * type, mode and a timestamp to private preferences, then starts a delayed background thread that
 * restores the status text on the main thread. onResume reads those preferences back to show the
 * last action, and each helper creates new objects, calls init on each, then calls their other
 * methods in sequence.
 */
package com.lorleno.sports.baselib.entity;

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

public class ExtStyleJsonActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case setContentView is
        // skipped, every later findViewById returns null, and the null checks below let the screen
        // still open.
        int layoutId = getResources().getIdentifier("ext_activity_style_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtStyleJsonActivity", "Layout not found: ext_activity_style_json");
        }
        // scene stays null when the intent has no "scene" extra. Then "default" is logged here and
        // shown in the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtStyleJsonActivity", "ExtStyleJsonActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run on the main thread in this order, before any view is looked up. Each
        // one builds its objects as locals and keeps no reference to them after it returns.
        processAuthLocationEntity();
        startDeviceChartData();
        loadConfigFeedbackStatus();
        applyPluginModelInfo();
        setupClientConfigStatus();
        bindMainEntityData();
        prepareCacheWebCache();
        setupLoginMainData();
        syncSessionBaseInfo();
        buildTeamApiData();
        syncHelpDetailDetail();

        // View ids are resolved by name at runtime; a missing id yields 0.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // A missing rb_a or rb_b name gives 0. A group with nothing checked reports -1, so that
        // case never matches either id.
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Even with a nonzero id, findViewById returns null if the loaded layout lacks that view,
        // so every use below checks for null.
        TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progressView = progressId != 0 ? findViewById(progressId) : null;
        EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        Spinner typeSpinner = typeSpinnerId != 0 ? (Spinner) findViewById(typeSpinnerId) : null;
        RadioGroup modeGroup = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;
        // The background thread started on each click posts its view updates through this handler,
        // so the views are only changed on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter that a captured local
        // could not. It is incremented in onClick and read in the posted runnable, both on the
        // main thread.
        final int[] clickSeq = new int[1];
        // The file name is the same one onResume reads, so a click's saved values appear on the
        // next resume.
        final SharedPreferences prefs = getSharedPreferences("ExtStyleJsonActivity", MODE_PRIVATE);
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // Three fixed choices. A spinner with an adapter selects position 0 at first, so
            // "alpha" is reported until the user picks another item.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionButton = findViewById(actionId);
            if (actionButton != null) {
                // Final copies let the listener capture the views; any of them may be null, and
                // each use checks for that.
                final EditText inputField = inputView;
                final CheckBox enableCheck = enableBox;
                final Spinner typeSelect = typeSpinner;
                final RadioGroup modeSelect = modeGroup;
                final TextView statusText = statusView;
                final View loadingView = progressView;
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Without an input view the text is empty, giving a status such as
                            // "Action:  enable=false type=none mode=none".
                            String inputValue = inputField != null ? inputField.getText().toString() : "";
                            // A missing checkbox counts as unchecked, so the click then takes the
                            // startDeviceChartData branch.
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String type = "none";
                            if (typeSelect != null && typeSelect.getSelectedItem() != null) {
                                type = typeSelect.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // No group and a group with nothing checked both give -1. Mode
                            // stays "none" unless the id matches one of the two radio ids.
                            int checkedId = modeSelect != null ? modeSelect.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == radioAId) {
                                mode = "A";
                            } else if (checkedId == radioBId) {
                                mode = "B";
                            }
                            if (enabled) {
                                processAuthLocationEntity();
                            } else {
                                startDeviceChartData();
                            }
                            if (statusText != null) {
                                // Example: input "abc", box checked, "beta" selected and rb_b
                                // checked give "Action: abc enable=true type=beta mode=B".
                                statusText.setText("Action: " + inputValue + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (loadingView != null) {
                                loadingView.setVisibility(View.VISIBLE);
                            }
                            // apply commits asynchronously. A timestamp above 0 is what onResume
                            // tests to show the last action instead of "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click takes the next sequence number, and the posted callback
                            // compares against the latest one. For two quick clicks numbered 1 and
                            // 2, only callback 2 resets the text and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms. An interrupt just ends
                                        // the wait early.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException e) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A newer click has replaced this one, so the stale
                                            // callback leaves the views to that newer click's
                                            // callback.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusText != null) {
                                                statusText.setText("ExtStyleJsonActivity ready");
                                            }
                                            if (loadingView != null) {
                                                loadingView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures inside this try are caught: reading views, running the
                            // helper, or saving preferences. Code that runs later on the
                            // background thread or in the posted runnable is outside it.
                            Log.w("ExtStyleJsonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs the same helper as an unchecked action click and sets the text to "Retry". It
        // does not change the progress view, the preferences or the click sequence.
        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                final TextView statusText = statusView;
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startDeviceChartData();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtStyleJsonActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on first launch, so processAuthLocationEntity runs
            // twice then. The text set below replaces the scene shown by onCreate.
            processAuthLocationEntity();
            SharedPreferences prefs = getSharedPreferences("ExtStyleJsonActivity", MODE_PRIVATE);
            // A stored value of 0 means no click was ever saved, giving "idle". Otherwise the text
            // looks like "last=<milliseconds> type=beta mode=A".
            long lastActionTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id and view are looked up again because onCreate keeps them only in locals, not
            // in fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(lastActionTs > 0 ? ("last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtStyleJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, onResume and action clicks with the box checked. It inits both objects
     * first, then runs three ExtCoreEntity steps followed by three CoreMediaEntity steps.
     */
    private void processAuthLocationEntity() {
        ExtCoreEntity entity = new ExtCoreEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        entity.init();
        media.init();
        entity.runDoubleB();
        entity.runChainSeven();
        entity.runChainTwelve();
        media.runMediaStageJ();
        media.runMediaStageE();
        media.runMediaStageA();
    }

    /**
     * Shared by onCreate, unchecked action clicks and retry. Its calls to both objects follow each
     * init, in the order written.
     */
    private void startDeviceChartData() {
        CoreCacheEntity entity = new CoreCacheEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        entity.init();
        media.init();
        entity.runAppGroupCycle();
        entity.idleLoop3();
        entity.runProJsonCycle();
        media.runMediaStageQ();
        media.runMediaStageG();
        media.pauseMediaA();
        media.runMediaStageA();
    }

    /**
     * Runs six CoreCoreData calls in a row after both inits, then three media stages.
     */
    private void loadConfigFeedbackStatus() {
        CoreCoreData data = new CoreCoreData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.loadCoreConfig();
        data.checkCoreFeedback();
        data.syncCoreState();
        data.refreshCoreCache();
        data.prepareCoreData();
        data.flushCoreData();
        media.runMediaStageM();
        media.runMediaStageA();
        media.runMediaStageC();
    }

    private void applyPluginModelInfo() {
        GenContactData data = new GenContactData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.privacyUpdateCycle();
        data.contactSyncCycle();
        data.pauseCycleA();
        data.dataLoadCycle();
        media.runMediaStageA();
        media.runMediaStageL();
    }

    /**
     * Its media calls follow the XmFilterData batch in the order written, after both objects are
     * initialized.
     */
    private void setupClientConfigStatus() {
        XmFilterData data = new XmFilterData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.runBatchA();
        data.runMatchChain();
        data.runIdleG();
        data.runBatchB();
        media.runMediaStageM();
        media.runMediaStageA();
        media.runMediaStageC();
        media.runMediaStageT();
    }

    private void bindMainEntityData() {
        AuxLocationData data = new AuxLocationData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.checkModPrivacy();
        data.recurseThemeData();
        data.refreshSessionTwice();
        data.refreshMediaCore();
        data.loadGenJsonEntity();
        data.refreshCoreDataTwice();
        media.runMediaStageB();
        media.runMediaStageM();
    }

    /**
     * Each helper creates its own CoreMediaEntity, so the media stages run here start from a new
     * init rather than from state left by earlier helpers' instances.
     */
    private void prepareCacheWebCache() {
        AuxServerEntity entity = new AuxServerEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        entity.init();
        media.init();
        entity.runProbeAndCache();
        entity.runTwiceAndLog();
        entity.runServerProbe();
        entity.runServerJson();
        media.runMediaStageF();
        media.runMediaStageS();
        media.runMediaStageC();
    }

    private void setupLoginMainData() {
        CoreMatchData data = new CoreMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.pauseShortC();
        data.runStageE();
        data.runStageK();
        data.pauseShortB();
        data.runStageO();
        data.runStageG();
        media.runMediaStageL();
        media.runMediaStageH();
    }

    private void syncSessionBaseInfo() {
        XmLoginData data = new XmLoginData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.runTermsDoubleSync();
        data.syncLoginState();
        data.waitBriefly();
        data.syncJsonSettings();
        data.syncFilterDouble();
        data.runGenJsonDouble();
        media.runMediaStageE();
        media.runMediaStageD();
    }

    /**
     * The numbered sync steps run in the listed order, not in numeric order.
     */
    private void buildTeamApiData() {
        AppManagerEntity entity = new AppManagerEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        entity.init();
        media.init();
        entity.runSyncSeventeen();
        entity.runSyncTwentyFive();
        entity.runSyncEighteen();
        entity.runSyncTwenty();
        entity.runSyncOne();
        entity.runSyncEleven();
        media.runMediaStageJ();
        media.runMediaStageF();
    }

    /**
     * Uses XmLoginData like syncSessionBaseInfo, but on a new instance with its own init call.
     */
    private void syncHelpDetailDetail() {
        XmLoginData data = new XmLoginData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.idleLong();
        data.syncJsonSettings();
        data.pushCoreExtDouble();
        data.syncVipApi();
        data.runPrivacyDouble();
        media.runMediaStageA();
        media.runMediaStageU();
        media.runMediaStageL();
        media.runMediaStageV();
    }

}
