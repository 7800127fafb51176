/*
 * Inflates a layout found by name and runs nine setup helpers when the activity is created. It
 * then wires an action button and a retry button onto widgets that are also found by name. The
 * action reads the input widgets, runs one of two helpers, shows a status line and saves the last
 * type, mode and timestamp to private SharedPreferences. It then starts a thread that, after 200
 * to 599 ms, posts a reset to the main thread unless a newer click came first. onResume runs
 * prepareVideoToolsStatus again and shows the saved values. Each helper builds fresh objects and
 * calls init on them before a fixed run of their methods.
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

public class CoreCoreColorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has this name. In that case no content view is
        // set, and every later lookup guards on id 0 or a null view.
        int layoutId = getResources().getIdentifier("core_activity_core_color", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreCoreColorActivity", "Layout not found: core_activity_core_color");
        }

        // The scene extra is absent when the intent lacks it, and then it is logged and displayed
        // as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreCoreColorActivity", "CoreCoreColorActivity created, scene=" + (scene != null ? scene : "default"));
        // These nine helpers run in this order on the main thread. Each creates its own objects,
        // so nothing visible here carries from one helper to the next.
        prepareVideoToolsStatus();
        bindScoreMainData();
        applyWidgetTokenEntity();
        startUtilsMainEntity();
        initServerFeedbackConfig();
        updateHtmlCameraDetail();
        initStyleWidgetEntity();
        syncNetworkLayoutEntity();
        setupInfoAuthCache();

        // view ids are looked up by name at runtime
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view stays null when its id resolves to 0. If the id belongs to a view of another
        // type, the cast throws a ClassCastException before any try block is reached.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes below change a counter captured as final.
        // It is incremented in onClick and read in the posted runnable, and both run on the main
        // thread.
        final int[] clickSeq = new int[1];
        // This preferences file name must match the one onResume reads, or the saved action will
        // not be shown there.
        final SharedPreferences prefs = getSharedPreferences("CoreCoreColorActivity", MODE_PRIVATE);

        // status placeholder
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // spinner example
        if (sp != null) {
            // Spinner entries are fixed, and the action reports the selected string as its type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // read inputs
                            final String text = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            // getSelectedItem returns null when nothing is selected, which gives
                            // the type "none".
                            final String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // Falls back to -1 when the radio group is missing.
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // Mode stays "none" when the checked id matches neither button. For
                            // example, with nothing checked getCheckedRadioButtonId returns -1.
                            String mode = "none";
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // The checkbox chooses which helper the action reruns:
                            // prepareVideoToolsStatus when checked, bindScoreMainData otherwise.
                            if (enabled) {
                                prepareVideoToolsStatus();
                            } else {
                                bindScoreMainData();
                            }

                            if (tv != null) tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // The progress view is shown here and is hidden only by the reset
                            // posted for the latest click.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist last action for onResume
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate background work
                            final int seq = ++clickSeq[0];
                            // Each click starts its own thread, and seq records which click that
                            // thread belongs to.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // If the sleep is interrupted it ends early, and the reset is
                                    // still posted.
                                    try {
                                        // Math.random() is in [0,1), so the cast part is 0 to 399
                                        // and the delay is 200 to 599 ms.
                                        int sleep = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(sleep);
                                    } catch (InterruptedException ie) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // With two quick clicks, seq 1 and seq 2 are handed
                                            // out. The first thread's post sees clickSeq at 2 and
                                            // returns, so only the second click resets the status
                                            // and hides the progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("CoreCoreColorActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only exceptions thrown while this handler runs are logged here. The
                            // thread and the posted runnable run later, outside this try.
                            Log.w("CoreCoreColorActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry does not touch clickSeq or the progress view, so a pending reset from an earlier
        // action can still replace "Retry" with the ready text.
        if (retryId != 0) {
            View r = findViewById(retryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // retry: re-run score binding
                            bindScoreMainData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) { Log.w("CoreCoreColorActivity", "Retry failed: " + ex.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on first start, so prepareVideoToolsStatus runs twice
        // then. The status text set in onCreate is replaced here.
        try {
            // lifecycle handling: re-run init on resume
            prepareVideoToolsStatus();
            SharedPreferences prefs = getSharedPreferences("CoreCoreColorActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, and the status then shows
            // "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception ex) { Log.w("CoreCoreColorActivity", "onResume action failed: " + ex.getMessage()); }
    }


    /**
     * Called from onCreate, from onResume and from the action when the checkbox is checked. It
     * pairs a CoreMediaEntity with a VipHomeEntity, and both are initialised before any stage
     * runs.
     */
    private void prepareVideoToolsStatus() {
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        VipHomeEntity homeEntity = new VipHomeEntity();
        mediaEntity.init();
        homeEntity.init();
        mediaEntity.runMediaStageG();
        mediaEntity.pauseMediaA();
        mediaEntity.runMediaStageP();
        mediaEntity.runMediaStageI();
        mediaEntity.runMediaStageH();
        mediaEntity.runMediaStageN();
        homeEntity.runServerSequence();
        homeEntity.runBaseSequence();
        homeEntity.runEditSequence();
    }

    /**
     * Called from onCreate, from the action when the checkbox is unchecked, and from retry. Both
     * objects are initialised before their methods run.
     */
    private void bindScoreMainData() {
        XmLoginData loginData = new XmLoginData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        loginData.init();
        mediaEntity.init();
        loginData.refreshLoginHero();
        loginData.pushCoreMediaDouble();
        loginData.syncManagerApi();
        loginData.refreshManagerSession();
        loginData.pushFilterSettings();
        loginData.refreshGenContacts();
        mediaEntity.runMediaStageP();
        mediaEntity.runMediaStageG();
    }

    /**
     * This helper and the remaining six are called only from onCreate. Each creates a new
     * CoreMediaEntity together with one other object and calls init on both first.
     */
    private void applyWidgetTokenEntity() {
        GenThemeData themeData = new GenThemeData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        themeData.init();
        mediaEntity.init();
        themeData.runThemeA();
        themeData.runThemeB();
        themeData.runThemeC();
        mediaEntity.runMediaStageD();
        mediaEntity.runMediaStageR();
        mediaEntity.runMediaStageN();
    }

    /**
     * The profile calls run before the media stages, in the order written.
     */
    private void startUtilsMainEntity() {
        ModProfileEntity profileEntity = new ModProfileEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        profileEntity.init();
        mediaEntity.init();
        profileEntity.runFullReload();
        profileEntity.loadApiEntry();
        profileEntity.loopForever();
        profileEntity.runSyncBatch();
        profileEntity.runModSyncExtra();
        mediaEntity.runMediaStageN();
        mediaEntity.runMediaStageO();
        mediaEntity.runMediaStageE();
        mediaEntity.runMediaStageD();
    }

    /**
     * The manager sync calls run in descending numeric order of their names, followed by two media
     * stages.
     */
    private void initServerFeedbackConfig() {
        AppManagerEntity managerEntity = new AppManagerEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        managerEntity.init();
        mediaEntity.init();
        managerEntity.runSyncTwentyTwo();
        managerEntity.runSyncTwentyOne();
        managerEntity.runSyncNineteen();
        managerEntity.runSyncEighteen();
        mediaEntity.runMediaStageL();
        mediaEntity.runMediaStageJ();
    }

    /**
     * The four log stages run in alphabetical order before the media stages.
     */
    private void updateHtmlCameraDetail() {
        VipLogEntity logEntity = new VipLogEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        logEntity.init();
        mediaEntity.init();
        logEntity.runLogStageA();
        logEntity.runLogStageB();
        logEntity.runLogStageC();
        logEntity.runLogStageD();
        mediaEntity.runMediaStageS();
        mediaEntity.runMediaStageJ();
    }

    /**
     * The three API calls run before the media stages H, M and F.
     */
    private void initStyleWidgetEntity() {
        AppApiEntity apiEntity = new AppApiEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        apiEntity.init();
        mediaEntity.init();
        apiEntity.updateExtMatch();
        apiEntity.reportMediaVip();
        apiEntity.updateModProfile();
        mediaEntity.runMediaStageH();
        mediaEntity.runMediaStageM();
        mediaEntity.runMediaStageF();
    }

    /**
     * The JSON chain calls come first, then four media stages.
     */
    private void syncNetworkLayoutEntity() {
        GenJsonEntity jsonEntity = new GenJsonEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        jsonEntity.init();
        mediaEntity.init();
        jsonEntity.runLogChainB();
        jsonEntity.runAppChainB();
        jsonEntity.runStepB();
        jsonEntity.runTermsChainB();
        jsonEntity.idleStepB();
        jsonEntity.runHomeChainB();
        mediaEntity.runMediaStageR();
        mediaEntity.runMediaStageA();
        mediaEntity.runMediaStageQ();
        mediaEntity.runMediaStageU();
    }

    /**
     * Six match steps run before the media pause and stage calls, in which pauses alternate with
     * stages.
     */
    private void setupInfoAuthCache() {
        CoreMatchData matchData = new CoreMatchData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        matchData.init();
        mediaEntity.init();
        matchData.runMatchStepA();
        matchData.runMatchStepB();
        matchData.runMatchStepC();
        matchData.runMatchStepD();
        matchData.runMatchStepE();
        matchData.runMatchStepF();
        mediaEntity.pauseMediaC();
        mediaEntity.runMediaStageR();
        mediaEntity.pauseMediaB();
        mediaEntity.runMediaStageC();
    }


}
