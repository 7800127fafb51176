/*
 * Shows a login screen whose layout and views are looked up by resource name at run time, so any
 * missing layout or view is skipped rather than failing. On creation it logs the launch scene,
 * runs every private helper once in a fixed order, then wires an action button and a retry button.
 * Each helper builds its own data object and CoreMediaEntity, calls init on both, then calls their
 * stage methods in a set order. The action button records the form choices in SharedPreferences
 * and starts a delayed background thread whose result is posted back to the main thread, and
 * onResume reads those saved values back into the status text.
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

public class CoreBrowserLoginActivity extends Activity {

    /**
     * Builds new objects on each call, so no instance is shared between the onCreate run, onResume
     * and the action button; init runs on both objects before any stage method.
     */
    private void bindReportAuthStatus() {
        AppGroupData data = new AppGroupData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.runBatchTwenty();
        data.runBatchFour();
        data.runBatchFive();
        media.runMediaStageO();
        media.runMediaStageL();
        media.runMediaStageQ();
    }

    /**
     * Calls theme steps one to three here; updateEditApiInfo calls steps four to seven and then
     * three again on a separate GenThemeData instance.
     */
    private void bindViewLayoutInfo() {
        GenThemeData data = new GenThemeData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.runThemeStepOne();
        data.runThemeStepTwo();
        data.runThemeStepThree();
        media.runMediaStageU();
        media.runMediaStageC();
        media.pauseMediaA();
        media.runMediaStageP();
    }

    /**
     * Calls style steps one to five; setupDataImageList calls steps six to eight and then three on
     * its own AppStyleEntity, so the two helpers never share style state through an instance.
     */
    private void buildLoginInfoInfo() {
        AppStyleEntity data = new AppStyleEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.runStyleStepOne();
        data.runStyleStepTwo();
        data.runStyleStepThree();
        data.runStyleStepFour();
        data.runStyleStepFive();
        media.runMediaStageO();
        media.runMediaStageL();
        media.runMediaStageF();
    }

    /**
     * Makes five calls on AppApiEntity in this order, then four media stages, ending with stage U.
     */
    private void createSensorHtmlInfo() {
        AppApiEntity data = new AppApiEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.reloadMediaRecursive();
        data.refreshVipEdit();
        data.pollAppSession();
        data.syncBaseAppTwice();
        data.updateAuxLocation();
        media.runMediaStageS();
        media.runMediaStageJ();
        media.runMediaStageK();
        media.runMediaStageU();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from every
     * retry click.
     */
    private void fetchAudioScoreDetail() {
        ExtCoreEntity data = new ExtCoreEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.runEntryChain();
        data.runPrimaryPair();
        data.runChainSix();
        data.runChainNine();
        data.runCallPair();
        media.runMediaStageU();
        media.runMediaStageF();
        media.runMediaStageI();
    }

    private void fetchLoginThemeStatus() {
        AuxLocationData data = new AuxLocationData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.refreshCoreDataTwice();
        data.refreshSessionAndContact();
        data.waitTwoCycles();
        data.recurseThemeData();
        media.runMediaStageR();
        media.runMediaStageE();
    }

    /**
     * Makes three ModProfileEntity calls, then media stages A and R.
     */
    private void loadContactBaseEntity() {
        ModProfileEntity data = new ModProfileEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.loadProJson();
        data.runSyncBatch();
        data.prepareCacheLayer();
        media.runMediaStageA();
        media.runMediaStageR();
    }

    /**
     * A short pause call sits between stages B and I.
     */
    private void prepareTextUtilsCache() {
        CoreMatchData data = new CoreMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.runStageN();
        data.runStageB();
        data.pauseShortB();
        data.runStageI();
        data.runStageT();
        data.runStageS();
        media.runMediaStageR();
        media.runMediaStageP();
        media.runMediaStageE();
    }

    /**
     * Shares ExtMatchData with updateChartSortCache, but calls a different set of its methods.
     */
    private void renderMapPayData() {
        ExtMatchData data = new ExtMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.callBaseAppTwice();
        data.callAuxLocationTwice();
        data.callAuxServerOnce();
        data.callAppSessionOnce();
        media.runMediaStageN();
        media.runMediaStageC();
        media.runMediaStageV();
        media.runMediaStageE();
    }

    private void setupDataImageList() {
        AppStyleEntity data = new AppStyleEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.runStyleStepSix();
        data.runStyleStepSeven();
        data.runStyleStepEight();
        data.runStyleStepThree();
        media.runMediaStageD();
        media.runMediaStageG();
    }

    /**
     * Runs last of the fifteen helpers in onCreate, just before the view ids are resolved.
     */
    private void setupSocketServerStatus() {
        BaseStyleEntity data = new BaseStyleEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.flushMediaTwice();
        data.warmCache();
        data.refreshHomeTwice();
        data.recurseJson();
        data.idleWait();
        media.runMediaStageQ();
        media.runMediaStageJ();
        media.runMediaStageT();
        media.runMediaStageD();
    }

    /**
     * Unlike the other helpers, this one creates and initialises the CoreMediaEntity first and
     * runs its stages before the VipHomeEntity calls.
     */
    private void startOrderAppCache() {
        CoreMediaEntity media = new CoreMediaEntity();
        VipHomeEntity home = new VipHomeEntity();
        media.init();
        home.init();
        media.runMediaStageU();
        media.runMediaStageR();
        media.runMediaStageO();
        media.runMediaStageG();
        home.runMatchSequence();
        home.pauseStageB();
    }

    /**
     * Pauses media with pauseMediaC before stages O and I.
     */
    private void syncSessionUtilsCache() {
        VipLogEntity data = new VipLogEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.runLogStepOne();
        data.runLogStepTwo();
        data.runLogStepThree();
        data.runLogStepFour();
        media.pauseMediaC();
        media.runMediaStageO();
        media.runMediaStageI();
    }

    /**
     * Starts its media stages with E, then R, C and I.
     */
    private void updateChartSortCache() {
        ExtMatchData data = new ExtMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.callBaseAppTwiceC();
        data.callAppGroupTwice();
        data.callAuxLocationTwice();
        media.runMediaStageE();
        media.runMediaStageR();
        media.runMediaStageC();
        media.runMediaStageI();
    }

    private void updateEditApiInfo() {
        GenThemeData data = new GenThemeData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.runThemeStepFour();
        data.runThemeStepFive();
        data.runThemeStepSix();
        data.runThemeStepSeven();
        data.runThemeStepThree();
        media.runMediaStageM();
        media.runMediaStageP();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for a missing resource. In that case setContentView is skipped
        // and the error is logged, so every later findViewById returns null and neither button
        // gets a listener.
        int layoutId = this.getResources().getIdentifier("core_activity_browser_login", "layout", this.getPackageName());
        if (layoutId != 0) {
            this.setContentView(layoutId);
        } else {
            Log.e("CoreBrowserLoginActivity", "Layout not found: core_activity_browser_login");
        }

        // Stays null when the activity has no intent or the intent has no "scene" extra; the label
        // then falls back to "default".
        String scene = (String)null;
        if (this.getIntent() != null) {
            scene = this.getIntent().getStringExtra("scene");
        }

        StringBuilder logBuilder = new StringBuilder();
        StringBuilder logPrefix = logBuilder.append("CoreBrowserLoginActivity created, scene=");
        Object sceneLabel;
        if (scene != null) {
            sceneLabel = scene;
        } else {
            sceneLabel = "default";
        }

        // With no scene extra this logs "CoreBrowserLoginActivity created, scene=default".
        Log.d("CoreBrowserLoginActivity", logPrefix.append((String)sceneLabel).toString());
        // All fifteen helpers run synchronously on the main thread before any view is looked up.
        this.bindReportAuthStatus();
        this.fetchAudioScoreDetail();
        this.startOrderAppCache();
        this.loadContactBaseEntity();
        this.updateChartSortCache();
        this.prepareTextUtilsCache();
        this.updateEditApiInfo();
        this.syncSessionUtilsCache();
        this.createSensorHtmlInfo();
        this.buildLoginInfoInfo();
        this.fetchLoginThemeStatus();
        this.renderMapPayData();
        this.setupDataImageList();
        this.bindViewLayoutInfo();
        this.setupSocketServerStatus();
        // Each id is 0 when its view name is absent from the resources; the lookups below are
        // guarded by that 0 check.
        final int actionButtonId = this.getResources().getIdentifier("btn_action", "id", this.getPackageName());
        final int statusTextId = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
        final int progressId = this.getResources().getIdentifier("progress_loading", "id", this.getPackageName());
        final int inputId = this.getResources().getIdentifier("et_input", "id", this.getPackageName());
        final int enableCheckId = this.getResources().getIdentifier("cb_enable", "id", this.getPackageName());
        final int retryButtonId = this.getResources().getIdentifier("btn_retry", "id", this.getPackageName());
        final int typeSpinnerId = this.getResources().getIdentifier("sp_type", "id", this.getPackageName());
        final int modeGroupId = this.getResources().getIdentifier("rg_mode", "id", this.getPackageName());
        // The two radio ids are only compared with the group's checked id to choose the mode
        // letter; their buttons are never looked up.
        final int rbAId = this.getResources().getIdentifier("rb_a", "id", this.getPackageName());
        final int rbBId = this.getResources().getIdentifier("rb_b", "id", this.getPackageName());
        TextView statusView = null;
        if (statusTextId != 0) {
            statusView = (TextView)this.findViewById(statusTextId);
        }

        View progressView = null;
        if (progressId != 0) {
            progressView = this.findViewById(progressId);
        }

        EditText inputView = null;
        if (inputId != 0) {
            inputView = (EditText)this.findViewById(inputId);
        }

        CheckBox enableBox = null;
        if (enableCheckId != 0) {
            enableBox = (CheckBox)this.findViewById(enableCheckId);
        }

        Spinner typeSpinner = null;
        if (typeSpinnerId != 0) {
            typeSpinner = (Spinner)this.findViewById(typeSpinnerId);
        }

        RadioGroup modeGroup = null;
        if (modeGroupId != 0) {
            modeGroup = (RadioGroup)this.findViewById(modeGroupId);
        }

        // Lets the worker thread started by the action button hand its result back to the main
        // thread, where views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a shared click counter that
        // they could not reassign as a captured local.
        final int[] clickSeq = new int[1];
        // Mode 0 is MODE_PRIVATE; onResume opens the same file name to read back what the action
        // button saves.
        final SharedPreferences prefs = this.getSharedPreferences("CoreBrowserLoginActivity", 0);
        if (statusView != null) {
            if (scene != null) {
                sceneLabel = scene;
            } else {
                sceneLabel = "default";
            }

            // The scene label shown here is replaced by onResume, which runs after onCreate and
            // writes either "idle" or the last saved action.
            statusView.setText((CharSequence)sceneLabel);
        }

        if (typeSpinner != null) {
            // The three fixed entries become the "type" value; the selected item's string is what
            // gets displayed and saved.
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionButtonId != 0) {
            View actionButton = this.findViewById(actionButtonId);
            if (actionButton != null) {
                // Copied into final locals so the anonymous listener can capture them; any of them
                // may be null when its view is missing.
                final EditText actionInput = inputView;
                final CheckBox actionCheck = enableBox;
                final Spinner actionSpinner = typeSpinner;
                final RadioGroup actionGroup = modeGroup;
                final TextView actionStatus = statusView;
                final View actionProgress = progressView;
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // Any exception stops the remaining steps of the click, is logged as a
                        // warning, and is not rethrown.
                        try {
                            EditText input = actionInput;
                            String text;
                            if (input != null) {
                                text = actionInput.getText().toString();
                            } else {
                                text = "";
                            }

                            boolean enabled;
                            CheckBox check = actionCheck;
                            if (check != null && actionCheck.isChecked()) {
                                enabled = true;
                            } else {
                                enabled = false;
                            }

                            // Stays "none" unless the checked id equals rb_a or rb_b.
                            String mode = "none";
                            String type;
                            Spinner spinner = actionSpinner;
                            if (spinner != null && actionSpinner.getSelectedItem() != null) {
                                type = actionSpinner.getSelectedItem().toString();
                            } else {
                                type = "none";
                            }

                            RadioGroup group = actionGroup;
                            int checkedId;
                            if (group != null) {
                                checkedId = actionGroup.getCheckedRadioButtonId();
                            } else {
                                // With no radio group the id is -1, as RadioGroup itself reports
                                // when nothing is checked, which matches neither button and leaves
                                // mode "none".
                                checkedId = -1;
                            }

                            // For example, if the radio button with id rb_b is checked, the
                            // checked id equals rbBId and mode becomes "B".
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox decides which helper runs, synchronously, before the
                            // status is updated.
                            if (enabled) {
                                CoreBrowserLoginActivity.this.bindReportAuthStatus();
                            } else {
                                CoreBrowserLoginActivity.this.fetchAudioScoreDetail();
                            }

                            TextView status = actionStatus;
                            if (status != null) {
                                // For input "abc", checked box, "beta" and rb_a this shows
                                // "Action: abc enable=true type=beta mode=A".
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }

                            View progress = actionProgress;
                            if (progress != null) {
                                // 0 is View.VISIBLE; the posted callback below sets 8, View.GONE,
                                // to hide it again.
                                progress.setVisibility(0);
                            }

                            // apply() writes in the background without blocking the click. A
                            // nonzero last_action_ts is what onResume uses to tell a past action
                            // from none.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The counter is incremented on the main thread, and each click keeps
                            // its own number to compare later.
                            final int seq = ++clickSeq[0];
                            (new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms: Math.random() is below 1.0, so the
                                        // added part is 0 to 399. An interrupt only ends the wait
                                        // early, and the result is still posted.
                                        Thread.sleep((long)(200 + (int)(Math.random() * 400.0)));
                                    } catch (InterruptedException ignored) {
                                    }

                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Only the most recent click may reset the views. If
                                            // clicks 1 and 2 happen inside one delay, click 1's
                                            // callback sees counter 2 and returns, so its "ready"
                                            // text and progress hide cannot cut short click 2.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            TextView readyStatus = actionStatus;
                                            if (readyStatus != null) {
                                                readyStatus.setText("CoreBrowserLoginActivity ready");
                                            }

                                            View readyProgress = actionProgress;
                                            if (readyProgress != null) {
                                                readyProgress.setVisibility(8);
                                            }

                                        }
                                    });
                                }
                            })).start();
                        } catch (Exception e) {
                            Log.w("CoreBrowserLoginActivity", "Action failed: " + e.getMessage());
                        }

                    }
                });
            }
        }

        if (retryButtonId != 0) {
            View retryButton = this.findViewById(retryButtonId);
            if (retryButton != null) {
                final TextView retryStatus = statusView;
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        try {
                            // Retry always takes the unchecked-box path. It leaves the counter and
                            // progress alone, so a pending action callback can still overwrite
                            // "Retry" with the ready text.
                            CoreBrowserLoginActivity.this.fetchAudioScoreDetail();
                            TextView status = retryStatus;
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreBrowserLoginActivity", "Retry failed: " + e.getMessage());
                        }

                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so this helper runs once more at launch and the
        // status text set there is replaced.
        super.onResume();

        try {
            this.bindReportAuthStatus();
            // Reads the keys written by the action button; the 0 and empty-string defaults apply
            // before the first click.
            SharedPreferences prefs = this.getSharedPreferences("CoreBrowserLoginActivity", 0);
            long lastActionTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views in locals, not fields.
            int statusTextId = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
            TextView statusView = null;
            if (statusTextId != 0) {
                statusView = (TextView)this.findViewById(statusTextId);
            }

            if (statusView != null) {
                if (lastActionTs > 0L) {
                    // After a click this shows, for example, "last=<epoch millis> type=beta
                    // mode=A"; with no saved timestamp it shows "idle".
                    statusView.setText("last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("CoreBrowserLoginActivity", "onResume action failed: " + e.getMessage());
        }

    }
}
