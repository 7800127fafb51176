/*
 * An activity that inflates a layout found by name at runtime and runs fifteen private helper
 * routines in a fixed order in onCreate. It then wires up whatever optional widgets that layout
 * provides. Each helper builds two new helper objects, calls init on both, and then makes a fixed
 * series of stage calls. The action button reads the input widgets, runs one of two helpers, saves
 * the selection to the SharedPreferences file "BaseFileModelActivity" and starts a delayed
 * background thread whose result is posted back to the main thread. onResume reads those saved
 * preferences back into the status text.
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

/**
 * Declares no fields: the handler, click counter and preferences are locals in onCreate that reach
 * the listeners as captured finals, so every new instance of the activity, including one recreated
 * by Android, starts with its own counter set to zero.
 */
public class BaseFileModelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has this name, and then no content view is set;
        // every later view lookup is guarded by a zero-id or null check, so the activity still
        // runs without the layout.
        int layoutId = getResources().getIdentifier("base_activity_file_model", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseFileModelActivity", "Layout not found: base_activity_file_model");
        }

        // A missing intent or missing "scene" extra gives null here, and both the log line and the
        // status text then fall back to "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseFileModelActivity", "BaseFileModelActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run one after another on the main thread before any listener is attached;
        // nothing here catches their exceptions, so a throw from any of them ends onCreate.
        applyMessageAppInfo();
        startSqlTeamData();
        renderTermsInfoList();
        buildPluginGuideData();
        fetchReportModuleEntity();
        loadInfoApiStatus();
        fetchTextBrowserList();
        syncMainTextEntity();
        applyDataCommonCache();
        syncMainBrowserEntity();
        prepareSqlTermsData();
        loadScoreTermsStatus();
        renderHomeCameraInfo();
        startViewApiDetail();
        loadDeviceResultStatus();

        // UI elements (best-effort, may be absent)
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

        // Each id that resolves must name a view of the cast type, because these casts sit outside
        // any try block; an unresolved id or missing view leaves the reference null, and every
        // later use checks for that.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? (View) findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so that the worker thread started by the action button can post
        // a view update back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array serves as a mutable counter that the anonymous classes can capture,
        // since captured locals must be effectively final. It is incremented in onClick and read
        // in the posted runnable, and both run on the main thread.
        final int[] clickSeq = new int[1];
        // The same file name is opened again in onResume, which reads back the keys that the
        // action button writes.
        final SharedPreferences prefs = getSharedPreferences("BaseFileModelActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and rewrites this same view with "idle" or the
            // last saved action, so this scene text is replaced at that point.
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // Three fixed labels; the selected label's toString value is what gets stored as
            // "last_type".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // These copies refer to the same objects as the outer finals; the listener reads
                // only the copies.
                final EditText fet = et;
                final CheckBox fcb = cb;
                final Spinner fsp = sp;
                final RadioGroup frg = rg;
                final TextView ftv = tv;
                final View fprogress = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing widget falls back to a neutral value: "" for text, false
                            // for the checkbox and "none" for the spinner.
                            String inputText = fet != null ? fet.getText().toString() : "";
                            boolean enabled = fcb != null && fcb.isChecked();
                            String selectedType = (fsp != null && fsp.getSelectedItem() != null)
                                    ? fsp.getSelectedItem().toString() : "none";
                            int checkedMode = frg != null ? frg.getCheckedRadioButtonId() : View.NO_ID;
                            String selectedMode = "none";
                            // With nothing checked, RadioGroup reports -1, which matches neither
                            // resolved button id, so the mode stays "none". Without a group,
                            // checkedMode is -1 too.
                            if (checkedMode == rbAId) {
                                selectedMode = "A";
                            } else if (checkedMode == rbBId) {
                                selectedMode = "B";
                            }
                            // The checkbox chooses which helper runs synchronously on the main
                            // thread before the status text changes: checked runs
                            // applyMessageAppInfo, unchecked runs startSqlTeamData.
                            if (enabled) {
                                applyMessageAppInfo();
                            } else {
                                startSqlTeamData();
                            }
                            if (ftv != null) {
                                ftv.setText("Action: " + inputText
                                        + " enable=" + enabled
                                        + " type=" + selectedType
                                        + " mode=" + selectedMode);
                            }
                            if (fprogress != null) {
                                fprogress.setVisibility(View.VISIBLE);
                            }
                            // The timestamp is what onResume tests against 0 to choose between
                            // "idle" and the saved summary, so these three keys must stay in step
                            // with the keys read there. apply updates the in-memory values at once
                            // and writes to disk later.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Simulated background loading
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random lies in [0,1),
                                        // so times 400 it lies in [0,400), and the int cast
                                        // truncates that to 0–399. An interrupt ends the sleep
                                        // early, and the update is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the latest click clears the progress view. For
                                            // example, after two quick clicks (seq 1 and seq 2),
                                            // the first callback sees 1 != 2 and returns, and only
                                            // the second callback sets "ready" and hides the
                                            // progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (ftv != null) {
                                                ftv.setText("BaseFileModelActivity ready");
                                            }
                                            if (fprogress != null) {
                                                fprogress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the synchronous part of the click; the worker
                            // thread and the posted runnable run later, outside this try.
                            Log.w("BaseFileModelActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry does not touch the click counter or the progress view, so a callback from an
        // earlier action that is still pending can later overwrite "Retry" with the ready message.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView ftv = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startSqlTeamData();
                            if (ftv != null) {
                                ftv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseFileModelActivity", "Retry failed: " + e.getMessage());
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
            applyMessageAppInfo();
            SharedPreferences prefs = getSharedPreferences("BaseFileModelActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // For example, after an action with "beta" selected and the first radio button
                // checked, this shows "last=<epoch millis> type=beta mode=A". With no saved action
                // the timestamp defaults to 0 and the text is "idle".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseFileModelActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked.
     * Each call creates new objects and calls init on both before any stage method.
     */
    private void applyMessageAppInfo() {
        XmFilterData xmFilterData = new XmFilterData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        xmFilterData.init();
        coreMediaEntity.init();

        xmFilterData.runMediaStage();
        xmFilterData.runSessionStage();
        xmFilterData.runSyncStage();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageR();
        coreMediaEntity.pauseMediaA();
        coreMediaEntity.runMediaStageN();
    }

    /**
     * Called from onCreate, from the retry button and from the action button when the checkbox is
     * unchecked, so it can run many times on the main thread during one activity's life.
     */
    private void startSqlTeamData() {
        CoreCoreData coreCoreData = new CoreCoreData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        coreCoreData.init();
        coreMediaEntity.init();

        coreCoreData.runCoreStageA();
        coreCoreData.runCoreStageB();
        coreCoreData.runCoreStageC();
        coreCoreData.runCoreStageD();
        coreCoreData.runCoreStageE();
        coreCoreData.runCoreStageF();
        coreMediaEntity.runMediaStageJ();
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageO();
    }

    /**
     * Called only once, from onCreate. The pauseBriefly call sits between the stage calls, so it
     * delays everything after it in onCreate on the main thread.
     */
    private void renderTermsInfoList() {
        VipEditData vipEditData = new VipEditData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        vipEditData.init();
        coreMediaEntity.init();

        vipEditData.runAuxLocationWy();
        vipEditData.chainProbeExtMatch();
        vipEditData.pauseBriefly();
        vipEditData.runProContactGy();
        vipEditData.runXmLoginNs();
        vipEditData.runAppSessionIh();
        coreMediaEntity.runMediaStageV();
        coreMediaEntity.runMediaStageR();
        coreMediaEntity.runMediaStageJ();
    }

    /**
     * Follows the same pattern as the other helpers: init on both objects first, then the stage
     * calls in the order written. It is called only from onCreate.
     */
    private void buildPluginGuideData() {
        CoreMatchData coreMatchData = new CoreMatchData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        coreMatchData.init();
        coreMediaEntity.init();

        coreMatchData.runStageM();
        coreMatchData.runStageO();
        coreMatchData.runStageI();
        coreMediaEntity.runMediaStageN();
        coreMediaEntity.runMediaStageJ();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageV();
    }

    private void fetchReportModuleEntity() {
        BaseAppData baseAppData = new BaseAppData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        baseAppData.init();
        coreMediaEntity.init();

        baseAppData.runVipLogStage();
        baseAppData.runHomeMediaStage();
        baseAppData.runGroupStage();
        baseAppData.runLocationLoginStage();
        baseAppData.runVipEditGenStage();
        baseAppData.runProfileChain();
        coreMediaEntity.runMediaStageA();
        coreMediaEntity.pauseMediaC();
        coreMediaEntity.runMediaStageK();
        coreMediaEntity.runMediaStageF();
    }

    /**
     * This is the first of four helpers that each build their own AuxServerEntity and call a
     * different sequence of its run methods; none of them shares an instance with another.
     */
    private void loadInfoApiStatus() {
        AuxServerEntity auxServerEntity = new AuxServerEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        auxServerEntity.init();
        coreMediaEntity.init();

        auxServerEntity.runGqeContact();
        auxServerEntity.runTkcAndQuery();
        auxServerEntity.runC9Twice();
        auxServerEntity.runGqeAndEncode();
        auxServerEntity.runAlExt();
        coreMediaEntity.runMediaStageP();
        coreMediaEntity.runMediaStageE();
        coreMediaEntity.runMediaStageH();
    }

    /**
     * This is the only helper that calls init on the CoreMediaEntity before the second object; all
     * stage calls still follow both init calls.
     */
    private void fetchTextBrowserList() {
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        VipHomeEntity vipHomeEntity = new VipHomeEntity();

        coreMediaEntity.init();
        vipHomeEntity.init();

        coreMediaEntity.runMediaStageP();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageH();
        coreMediaEntity.pauseMediaC();
        coreMediaEntity.runMediaStageN();
        coreMediaEntity.runMediaStageG();
        vipHomeEntity.runManagerChain();
        vipHomeEntity.runFilterStage();
        vipHomeEntity.runJsonStage();
    }

    private void syncMainTextEntity() {
        ProPrivacyEntity proPrivacyEntity = new ProPrivacyEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        proPrivacyEntity.init();
        coreMediaEntity.init();

        proPrivacyEntity.syncVipLog();
        proPrivacyEntity.spinThrice();
        proPrivacyEntity.pollJsonTwice();
        coreMediaEntity.runMediaStageC();
        coreMediaEntity.pauseMediaA();
    }

    /**
     * Called once, from onCreate; runGqeContact and runBncTwiceLog also appear in other
     * AuxServerEntity helpers, each time on a new instance.
     */
    private void applyDataCommonCache() {
        AuxServerEntity auxServerEntity = new AuxServerEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        auxServerEntity.init();
        coreMediaEntity.init();

        auxServerEntity.runQ27AndCache();
        auxServerEntity.runGqeContact();
        auxServerEntity.runBncTwiceLog();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageP();
    }

    /**
     * Called once, from onCreate. The four style stages run before any media stage, in the same
     * init-then-run order as the other helpers.
     */
    private void syncMainBrowserEntity() {
        AppStyleEntity appStyleEntity = new AppStyleEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        appStyleEntity.init();
        coreMediaEntity.init();

        appStyleEntity.runStyleStageA();
        appStyleEntity.runStyleStageB();
        appStyleEntity.runStyleStageC();
        appStyleEntity.runStyleStageD();
        coreMediaEntity.runMediaStageC();
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageN();
    }

    private void prepareSqlTermsData() {
        XmLoginData xmLoginData = new XmLoginData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        xmLoginData.init();
        coreMediaEntity.init();

        xmLoginData.pushStyleCache();
        xmLoginData.pushCoreMediaDouble();
        xmLoginData.syncManagerApi();
        xmLoginData.refreshGenContacts();
        xmLoginData.syncGroupApi();
        coreMediaEntity.runMediaStageL();
        coreMediaEntity.runMediaStageQ();
    }

    /**
     * Two of the calls here, runBncTwiceLog and pauseMediaB, also appear in applyDataCommonCache,
     * each made on a new instance.
     */
    private void loadScoreTermsStatus() {
        AuxServerEntity auxServerEntity = new AuxServerEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        auxServerEntity.init();
        coreMediaEntity.init();

        auxServerEntity.runBncEdit();
        auxServerEntity.runTkcAndJson();
        auxServerEntity.runBncTwiceLog();
        auxServerEntity.runPbkAndLog();
        coreMediaEntity.runMediaStageI();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageP();
    }

    /**
     * Uses CoreCoreData like startSqlTeamData but calls stages G through L instead of A through F,
     * and it runs only from onCreate.
     */
    private void renderHomeCameraInfo() {
        CoreCoreData coreCoreData = new CoreCoreData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        coreCoreData.init();
        coreMediaEntity.init();

        coreCoreData.runCoreStageG();
        coreCoreData.runCoreStageH();
        coreCoreData.runCoreStageI();
        coreCoreData.runCoreStageJ();
        coreCoreData.runCoreStageK();
        coreCoreData.runCoreStageL();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageK();
        coreMediaEntity.runMediaStageS();
        coreMediaEntity.pauseMediaA();
    }

    /**
     * Called once, from onCreate. The six ProContactEntity calls run before the four media stages.
     */
    private void startViewApiDetail() {
        ProContactEntity proContactEntity = new ProContactEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        proContactEntity.init();
        coreMediaEntity.init();

        proContactEntity.updateBaseApp();
        proContactEntity.resetAppApi();
        proContactEntity.queryCoreMatch();
        proContactEntity.syncAppGroup();
        proContactEntity.startAppSession();
        proContactEntity.verifyPrivacy();
        coreMediaEntity.runMediaStageT();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageS();
        coreMediaEntity.runMediaStageR();
    }

    /**
     * This is the last helper in the onCreate sequence; it runs just before the widget ids are
     * looked up and the listeners are attached.
     */
    private void loadDeviceResultStatus() {
        AuxServerEntity auxServerEntity = new AuxServerEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();

        auxServerEntity.init();
        coreMediaEntity.init();

        auxServerEntity.runTkcAndJson();
        auxServerEntity.runPbkTwiceContact();
        auxServerEntity.runGqeAndEncode();
        auxServerEntity.runTkcAndProbe();
        auxServerEntity.runGqeContact();
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageP();
    }
}
