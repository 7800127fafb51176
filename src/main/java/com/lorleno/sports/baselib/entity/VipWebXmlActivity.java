/*
 * Activity screen that, when created, sets a layout found by name and runs eleven helper routines
 * in a fixed order. It then wires whichever controls the layout provides, locating each by
 * resource name. Each routine builds a fresh helper plus a CoreMediaEntity and calls init on both.
 * It then runs the helper's fixed chain of methods, followed by CoreMediaEntity calls; the
 * activity keeps no helper between runs. The action button reads the form, runs one of two
 * routines depending on the checkbox, shows a summary and stores type, mode and time in
 * SharedPreferences. It then schedules a delayed reset of the status text, and onResume reruns one
 * routine and shows the stored last action.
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

public class VipWebXmlActivity extends Activity {
    /**
     * Calls init on both new objects before any run call, the order every routine here keeps. This
     * routine runs from onCreate, from the action button when the checkbox is off or missing, and
     * from the retry button. It can therefore run many times, each time on new instances.
     */
    private void attachAboutHelperEntity() {

        CoreCacheEntity helper = new CoreCacheEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.runLoginThreeCycle();

        helper.runMediaCycle();

        helper.runBaseAppOnce();

        helper.runCoreDataCycle();

        helper.runLoginTwoCycle();

        dispatchHelper.runMediaStageJ();

        dispatchHelper.runMediaStageN();

    }
    /**
     * Runs VipHomeEntity's four steps and then media stages T, J and F; only onCreate calls it, so
     * it runs once per created activity.
     */
    private void attachHelpScoreStatus() {

        VipHomeEntity helper = new VipHomeEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.runProfileSequence();

        helper.runLocationCheck();

        helper.runManagerStage();

        helper.runApiSequence();

        dispatchHelper.runMediaStageT();

        dispatchHelper.runMediaStageJ();

        dispatchHelper.runMediaStageF();

    }
    /**
     * Runs CoreMatchData's five stages and three media stages, then ends on pauseMediaA; onCreate
     * is its only caller.
     */
    private void bindStatusVideoData() {

        CoreMatchData helper = new CoreMatchData();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.runStageL();

        helper.runStageB();

        helper.runStageM();

        helper.runStageP();

        helper.runStageD();

        dispatchHelper.runMediaStageE();

        dispatchHelper.runMediaStageI();

        dispatchHelper.runMediaStageV();

        dispatchHelper.pauseMediaA();

    }
    /**
     * The VipLogEntity batch calls run open, append, check, merge, trim and close in that order
     * after init; only onCreate calls this routine.
     */
    private void buildSqlTermsStatus() {

        VipLogEntity helper = new VipLogEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.openLogBatch();

        helper.appendLogBatch();

        helper.checkLogBatch();

        helper.mergeLogBatch();

        helper.trimLogBatch();

        helper.closeLogBatch();

        dispatchHelper.pauseMediaA();

        dispatchHelper.runMediaStageF();

    }
    /**
     * Last of the eleven routines in onCreate and not reached from any listener.
     */
    private void createCommonApiDetail() {

        CoreCoreData helper = new CoreCoreData();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.loadCoreBlock();

        helper.syncCoreBlock();

        helper.checkCoreBlock();

        helper.flushCoreBlock();

        dispatchHelper.runMediaStageA();

        dispatchHelper.pauseMediaB();

        dispatchHelper.runMediaStageH();

        dispatchHelper.runMediaStageG();

    }
    /**
     * Runs three GenContactData cycles, then four CoreMediaEntity calls, one of them pauseMediaA
     * between stages R and J; called once from onCreate.
     */
    private void prepareCacheBaseInfo() {

        GenContactData helper = new GenContactData();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.coreSyncCycle();

        helper.contactMergeCycle();

        helper.logFlushCycle();

        dispatchHelper.runMediaStageA();

        dispatchHelper.runMediaStageR();

        dispatchHelper.pauseMediaA();

        dispatchHelper.runMediaStageJ();

    }
    /**
     * Five AppApiEntity calls, then media stages with pauseMediaA placed between C and P; onCreate
     * is the only caller.
     */
    private void prepareUtilsWidgetDetail() {

        AppApiEntity helper = new AppApiEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.pollAppSession();

        helper.refreshVipEdit();

        helper.syncBaseAppTwice();

        helper.reportMediaVip();

        helper.syncGenJsonTwice();

        dispatchHelper.runMediaStageC();

        dispatchHelper.pauseMediaA();

        dispatchHelper.runMediaStageP();

        dispatchHelper.runMediaStageU();

    }
    /**
     * Ends with finishMediaStage after stages E and T; called once from onCreate.
     */
    private void processServerServerStatus() {

        GenJsonEntity helper = new GenJsonEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.runLoginChainA();

        helper.runChainB();

        helper.runAppChainB();

        helper.runCoreChainC();

        dispatchHelper.runMediaStageE();

        dispatchHelper.runMediaStageT();

        dispatchHelper.finishMediaStage();

    }
    /**
     * First routine in onCreate, run again at the start of every onResume and from the action
     * button when the checkbox is checked. On a fresh start it therefore runs twice in a row.
     */
    private void refreshDeviceToolsCache() {

        ExtCoreEntity helper = new ExtCoreEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.runChainTen();

        helper.spinThreeAlt();

        helper.runChainTwelve();

        helper.idleTwo();

        helper.runChainNine();

        dispatchHelper.runMediaStageE();

        dispatchHelper.prepareMediaStage();

        dispatchHelper.runMediaStageM();

        dispatchHelper.finishMediaStage();

    }
    /**
     * AppStyleEntity calls run load, apply, check, clear in that order; onCreate is the only
     * caller.
     */
    private void startStatusMapList() {

        AppStyleEntity helper = new AppStyleEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.loadStyleSet();

        helper.applyStyleSet();

        helper.checkStyleSet();

        helper.clearStyleSet();

        dispatchHelper.runMediaStageT();

        dispatchHelper.prepareMediaStage();

        dispatchHelper.runMediaStageR();

        dispatchHelper.runMediaStageS();

    }
    /**
     * The AppManagerEntity sync steps run in the order 14, 16, 15, 18, 22, not numeric order;
     * onCreate is the only caller.
     */
    private void syncTokenApiEntity() {

        AppManagerEntity helper = new AppManagerEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.runSyncFourteen();

        helper.runSyncSixteen();

        helper.runSyncFifteen();

        helper.runSyncEighteen();

        helper.runSyncTwentyTwo();

        dispatchHelper.runMediaStageP();

        dispatchHelper.finishMediaStage();

        dispatchHelper.runMediaStageV();

        dispatchHelper.runMediaStageL();

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has that name. The activity then has no content
        // view, so every findViewById below returns null and each control is skipped.
        int layoutId = getResources().getIdentifier("vip_activity_web_xml", "layout", getPackageName());

        if (layoutId != 0) {

            setContentView(layoutId);

        } else {

            Log.e("VipWebXmlActivity", "Layout not found: vip_activity_web_xml");

        }

        // The scene extra is optional; when it is absent, "default" is used in the log line and
        // the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;

        Log.d("VipWebXmlActivity", "VipWebXmlActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread before any listener exists, and nothing here
        // catches their exceptions, so a throw ends onCreate early.
        refreshDeviceToolsCache();
        attachAboutHelperEntity();
        attachHelpScoreStatus();
        processServerServerStatus();
        startStatusMapList();
        prepareUtilsWidgetDetail();
        syncTokenApiEntity();
        buildSqlTermsStatus();
        bindStatusVideoData();
        prepareCacheBaseInfo();
        createCommonApiDetail();

        // Controls are looked up by name; any of them may be missing from the layout.

        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());

        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());

        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());

        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());

        int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());

        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());

        int idType = getResources().getIdentifier("sp_type", "id", getPackageName());

        int idMode = getResources().getIdentifier("rg_mode", "id", getPackageName());

        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());

        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast expects the view to be of that type; a view of another type under that id
        // throws ClassCastException here, outside any try.
        final TextView statusText = idStatus != 0 ? (TextView) findViewById(idStatus) : null;

        final View progress = idProgress != 0 ? findViewById(idProgress) : null;

        final EditText input = idInput != 0 ? (EditText) findViewById(idInput) : null;

        final CheckBox enableCheck = idEnable != 0 ? (CheckBox) findViewById(idEnable) : null;

        final Spinner typeSpinner = idType != 0 ? (Spinner) findViewById(idType) : null;

        final RadioGroup modeGroup = idMode != 0 ? (RadioGroup) findViewById(idMode) : null;

        // The worker thread only sleeps; this handler carries the reset back to the main thread,
        // where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter they capture, since
        // captured locals must be final. onClick increments it and the posted runnable reads it,
        // both on the main thread.
        final int[] clickSeq = new int[1];

        // onResume reads this same file and keys to rebuild the status line.
        final SharedPreferences prefs = getSharedPreferences("VipWebXmlActivity", MODE_PRIVATE);

        if (statusText != null) {

            // On a normal start onResume follows immediately and overwrites this text with "idle"
            // or the stored last action.
            statusText.setText(scene != null ? scene : "default");

        }

        // The adapter holds three fixed entries and the spinner then selects the first, so
        // typeValue falls back to "none" only when the spinner is missing.
        if (typeSpinner != null) {

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(

                this,

                android.R.layout.simple_spinner_item,

                new String[] {"alpha", "beta", "gamma"}

            );

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            typeSpinner.setAdapter(adapter);

        }

        if (idAction != 0) {

            View actionBtn = findViewById(idAction);

            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {

                        // Any exception is logged and ends the press. For example, a throw from
                        // the chosen routine skips the status text, progress, stored values and
                        // reset thread.
                        try {

                            String inputValue = input != null ? input.getText().toString() : "";

                            boolean enabled = enableCheck != null && enableCheck.isChecked();

                            String typeValue = typeSpinner != null && typeSpinner.getSelectedItem() != null

                                ? typeSpinner.getSelectedItem().toString() : "none";

                            String modeValue = "none";

                            // With nothing checked the group reports View.NO_ID (-1), so mode
                            // stays "none". A missing rb_a or rb_b gives id 0, which no checked id
                            // of -1 equals.
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;

                            if (checkedId == idRbA) modeValue = "A";

                            else if (checkedId == idRbB) modeValue = "B";

                            // A checked box selects refreshDeviceToolsCache; an unchecked or
                            // missing box selects attachAboutHelperEntity.
                            if (enabled) {
                                refreshDeviceToolsCache();
                            } else {
                                attachAboutHelperEntity();
                            }

                            if (statusText != null) {

                                statusText.setText("Action: " + inputValue + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);

                            }

                            if (progress != null) {

                                progress.setVisibility(View.VISIBLE);

                            }

                            // apply commits in the background; last_action_ts holds epoch
                            // milliseconds, which onResume shows as a raw number.
                            prefs.edit()

                                .putString("last_type", typeValue)

                                .putString("last_mode", modeValue)

                                .putLong("last_action_ts", System.currentTimeMillis())

                                .apply();

                            // Every press starts its own thread, so quick repeated presses each
                            // schedule a reset. Only the latest press's reset sets the final text.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {

                                @Override

                                public void run() {

                                    try {

                                        // Waits 200 to 599 ms. Math.random() is below 1, so the
                                        // product stays under 400 and the int cast gives 0 to 399.
                                        Thread.sleep(200 + (int) (Math.random() * 400));

                                    } catch (InterruptedException ignored) {}

                                    mainHandler.post(new Runnable() {

                                        @Override

                                        public void run() {
                                            // Example: presses at 0 ms and 100 ms get seq 1 and 2.
                                            // If press 1's reset arrives first it sees 2 and
                                            // returns; press 2's reset then sets the ready text
                                            // and hides progress.
                                            if (seq != clickSeq[0]) return;

                                            if (statusText != null) statusText.setText("VipWebXmlActivity ready");

                                            if (progress != null) progress.setVisibility(View.GONE);

                                        }

                                    });

                                }

                            }).start();

                        } catch (Exception e) {

                            // Only the message is logged, so the exception type and stack trace
                            // are not recorded.
                            Log.w("VipWebXmlActivity", "Action failed: " + e.getMessage());

                        }

                    }

                });

            }

        }

        if (idRetry != 0) {

            View retryBtn = findViewById(idRetry);

            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {

                        try {

                            attachAboutHelperEntity();

                            // Retry leaves clickSeq and the progress view alone, so a reset still
                            // pending from an earlier action press later replaces "Retry" with the
                            // ready text.
                            if (statusText != null) statusText.setText("Retry");

                        } catch (Exception e) {

                            Log.w("VipWebXmlActivity", "Retry failed: " + e.getMessage());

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

            // Runs on every resume, including the first after onCreate. Any exception from it
            // skips the status update below but is caught and logged.
            refreshDeviceToolsCache();

            SharedPreferences prefs = getSharedPreferences("VipWebXmlActivity", MODE_PRIVATE);

            // A value of 0 means no action was stored yet, which shows "idle"; defaults of ""
            // cover the type and mode.
            long ts = prefs.getLong("last_action_ts", 0L);

            String lastType = prefs.getString("last_type", "");

            String lastMode = prefs.getString("last_mode", "");

            // The view is looked up again because onCreate keeps its controls only in local
            // variables, not fields.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());

            TextView statusText = idStatus != 0 ? (TextView) findViewById(idStatus) : null;

            if (statusText != null) {

                statusText.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");

            }

        } catch (Exception e) {

            Log.w("VipWebXmlActivity", "onResume action failed: " + e.getMessage());

        }

    }
}
