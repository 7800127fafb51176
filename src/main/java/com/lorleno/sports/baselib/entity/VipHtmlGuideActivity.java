/*
 * Shows a guide screen whose layout and widgets are found by resource name at run time, so any of
 * them may be absent, and every use checks for that. onCreate runs thirteen helper routines on the
 * main thread. Each routine builds a fresh helper and a CoreMediaEntity, calls init on both, then
 * runs a fixed list of steps. The action button reads the input widgets, runs one of two routines,
 * stores type, mode and time in private preferences, and shows a busy state that a delayed
 * background thread clears. onResume runs one routine again and shows the stored summary.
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

public class VipHtmlGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has that name. setContentView is then skipped and
        // onCreate carries on, relying on the id checks below.
        int layoutId = getResources().getIdentifier("vip_activity_html_guide", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipHtmlGuideActivity", "Layout not found: vip_activity_html_guide");
        }

        // The scene extra is optional. A null value shows as "default" in both the log and the
        // status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipHtmlGuideActivity", "VipHtmlGuideActivity created, scene=" + (scene != null ? scene : "default"));

        // These routines run synchronously in this order before any listener is set. They are
        // outside any try block, so an exception from one of them ends onCreate before the buttons
        // are wired.
        buildChartPrivacyConfig();
        processXmlMediaConfig();
        createColorModelConfig();
        processFeedbackTeamData();
        attachCacheToolsCache();
        updateCameraDetailInfo();
        attachLocationOrderStatus();
        refreshAudioLoginEntity();
        updateCoreClientConfig();
        setupAdapterJsonStatus();
        setupListTermsConfig();
        startSensorSplashCache();
        initColorCacheData();

        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each widget is fetched only when its name resolved to a nonzero id, and stays null
        // otherwise. Every later use checks for null, so the layout may omit any of them.
        final TextView status = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox check = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous classes a counter they can change, since
        // captured locals must be final. It is read and written only on the main thread, in
        // onClick and in the posted runnable, so it needs no locking.
        final int[] clickSeq = new int[1];
        // onResume reads the same file name and keys back, so renaming any of them here breaks the
        // summary shown there.
        final SharedPreferences prefs = getSharedPreferences("VipHtmlGuideActivity", MODE_PRIVATE);
        if (status != null) {
            // In the normal lifecycle onResume runs right after onCreate and replaces this text
            // with "idle" or the stored summary.
            status.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The three fixed options become the stored type. A missing spinner or no selection
            // gives "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty text, enabled false and
                            // type "none".
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = check != null && check.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // maps to "none". A missing group yields -1.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = checkedId == radioAId ? "A" : (checkedId == radioBId ? "B" : "none");
                            // A checked box runs buildChartPrivacyConfig. An unchecked or missing
                            // box runs processXmlMediaConfig. Either way the routine runs on the
                            // main thread before the status and progress change.
                            if (enabled) {
                                buildChartPrivacyConfig();
                            } else {
                                processXmlMediaConfig();
                            }
                            if (status != null) {
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so onResume sees the new values. The timestamp is in epoch
                            // milliseconds, and onResume treats any value above 0 as a stored
                            // action.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click takes a new sequence number, and only a callback whose
                            // number still matches the counter clears the busy state. Example: two
                            // clicks within 200 ms give seq 1 and 2. Callback 1 then finds
                            // clickSeq[0] == 2 and returns, so the reset comes from the later
                            // click only.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a random fraction of 400,
                                        // truncated to int, so it ranges from 200 to 599 ms. An
                                        // interrupt ends the wait early, and the reset is still
                                        // posted.
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset is posted to the main looper because Android views
                                    // may only be changed on the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                                status.setText("VipHtmlGuideActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("VipHtmlGuideActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs processXmlMediaConfig whatever the checkbox state. It leaves progress,
        // preferences and the click counter untouched.
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            processXmlMediaConfig();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("VipHtmlGuideActivity", "Retry failed: " + ex.getMessage());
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
            // This runs on every resume, so at startup buildChartPrivacyConfig runs twice, once
            // from onCreate and once here.
            buildChartPrivacyConfig();
            SharedPreferences prefs = getSharedPreferences("VipHtmlGuideActivity", MODE_PRIVATE);
            // 0 is the default when no action was stored and leads to "idle". Missing type and
            // mode fall back to empty strings.
            long last = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because the onCreate locals are out of scope
            // here. A missing id or view skips the update.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (status != null) {
                status.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("VipHtmlGuideActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Four ProJsonData steps and a wait come before three media steps. Both objects are new on
     * each call, so the calls from onCreate, onResume and the action button each start from fresh
     * instances.
     */
    private void buildChartPrivacyConfig() {
        ProJsonData helper = new ProJsonData();
        CoreMediaEntity core = new CoreMediaEntity();
        helper.init();
        core.init();
        helper.runExtCoreSync();
        helper.runSessionPairs();
        helper.runTermsSync();
        helper.runLocationSync();
        helper.waitBriefly();
        core.pauseMediaC();
        core.pauseMediaB();
        core.runMediaStageG();
    }

    /**
     * Five BaseAppData stages run before media stages P, F and I. The unchecked action and the
     * retry button share this routine.
     */
    private void processXmlMediaConfig() {
        BaseAppData helper = new BaseAppData();
        CoreMediaEntity core = new CoreMediaEntity();
        helper.init();
        core.init();
        helper.runSessionStage();
        helper.runStyleExtStage();
        helper.runLocationPrivacyStage();
        helper.runGenContactStage();
        helper.runSessionAppStage();
        core.runMediaStageP();
        core.runMediaStageF();
        core.runMediaStageI();
    }

    /**
     * The media steps come first, then the VipHomeEntity chains. runLocationStage reaches
     * ModPrivacyEntity.runMatchCycle four times through runCoreEntityStage, so with
     * runPrivacySequence this routine makes five such calls.
     */
    private void createColorModelConfig() {
        CoreMediaEntity core = new CoreMediaEntity();
        VipHomeEntity helper = new VipHomeEntity();
        core.init();
        helper.init();
        core.runMediaStageH();
        core.pauseMediaB();
        core.runMediaStageO();
        core.runMediaStageL();
        helper.runPrivacySequence();
        helper.runLocationStage();
        helper.runEditSequence();
        helper.pauseStageC();
    }

    /**
     * Three BaseAppData stages, then four media steps, with pauseMediaB between stages L and S.
     */
    private void processFeedbackTeamData() {
        BaseAppData helper = new BaseAppData();
        CoreMediaEntity core = new CoreMediaEntity();
        helper.init();
        core.init();
        helper.runProcessLocationStage();
        helper.runManagerStage();
        helper.runPrivacyMatchStage();
        core.runMediaStageL();
        core.pauseMediaB();
        core.runMediaStageS();
        core.runMediaStageG();
    }

    private void attachCacheToolsCache() {
        ModProfileEntity helper = new ModProfileEntity();
        CoreMediaEntity core = new CoreMediaEntity();
        helper.init();
        core.init();
        helper.runDeepRefresh();
        helper.loadApiEntry();
        helper.runFullReload();
        helper.loopForever();
        helper.loadAppGroup();
        core.runMediaStageS();
        core.runMediaStageI();
        core.pauseMediaA();
    }

    /**
     * Six ExtMatchData calls, then media stages F and A.
     */
    private void updateCameraDetailInfo() {
        ExtMatchData helper = new ExtMatchData();
        CoreMediaEntity core = new CoreMediaEntity();
        helper.init();
        core.init();
        helper.callBaseAppTwiceB();
        helper.callCoreCoreThrice();
        helper.callVipLogOnce();
        helper.spinFour();
        helper.callCoreMediaOnce();
        helper.runMatchFinalStep();
        core.runMediaStageF();
        core.runMediaStageA();
    }

    /**
     * Four ExtCoreEntity calls, then pauseMediaC, with finishMediaStage last.
     */
    private void attachLocationOrderStatus() {
        ExtCoreEntity helper = new ExtCoreEntity();
        CoreMediaEntity core = new CoreMediaEntity();
        helper.init();
        core.init();
        helper.runSingleStep();
        helper.runChainEight();
        helper.runChainEleven();
        helper.runTertiaryChain();
        core.pauseMediaC();
        core.finishMediaStage();
    }

    /**
     * Six ProContactEntity calls run before pauseMediaC and stage A.
     */
    private void refreshAudioLoginEntity() {
        ProContactEntity helper = new ProContactEntity();
        CoreMediaEntity core = new CoreMediaEntity();
        helper.init();
        core.init();
        helper.startAppSession();
        helper.cleanAppManager();
        helper.applyBaseStyle();
        helper.runContactStep();
        helper.refreshBaseApp();
        helper.pushCoreMedia();
        core.pauseMediaC();
        core.runMediaStageA();
    }

    /**
     * The media steps run first here. runJsonStage and runLocationStage then reach runMatchCycle
     * two and four times, six in all.
     */
    private void updateCoreClientConfig() {
        CoreMediaEntity core = new CoreMediaEntity();
        VipHomeEntity helper = new VipHomeEntity();
        core.init();
        helper.init();
        core.pauseMediaA();
        core.runMediaStageR();
        core.pauseMediaB();
        helper.runJsonStage();
        helper.runLocationStage();
    }

    /**
     * Uses the same ExtCoreEntity steps as attachLocationOrderStatus but in another order, with
     * runChainFour in place of runChainEleven.
     */
    private void setupAdapterJsonStatus() {
        ExtCoreEntity helper = new ExtCoreEntity();
        CoreMediaEntity core = new CoreMediaEntity();
        helper.init();
        core.init();
        helper.runChainEight();
        helper.runTertiaryChain();
        helper.runSingleStep();
        helper.runChainFour();
        core.runMediaStageQ();
        core.runMediaStageP();
        core.runMediaStageM();
        core.runMediaStageN();
    }

    /**
     * Three ExtMatchData calls, then media stages I, N and J.
     */
    private void setupListTermsConfig() {
        ExtMatchData helper = new ExtMatchData();
        CoreMediaEntity core = new CoreMediaEntity();
        helper.init();
        core.init();
        helper.callBaseAppTwiceB();
        helper.callVipLogTwice();
        helper.callBaseAppThrice();
        core.runMediaStageI();
        core.runMediaStageN();
        core.runMediaStageJ();
    }

    /**
     * prepareMediaStage runs before stages A, Q and F, after the five AppTermsData calls.
     */
    private void startSensorSplashCache() {
        AppTermsData helper = new AppTermsData();
        CoreMediaEntity core = new CoreMediaEntity();
        helper.init();
        core.init();
        helper.pauseMinimal();
        helper.runSessionCheck();
        helper.runHomeData();
        helper.pauseFour();
        helper.pauseQuad();
        core.prepareMediaStage();
        core.runMediaStageA();
        core.runMediaStageQ();
        core.runMediaStageF();
    }

    /**
     * Shares runFullReload with attachCacheToolsCache. Each routine builds its own
     * ModProfileEntity, so neither sees the other's instance.
     */
    private void initColorCacheData() {
        ModProfileEntity helper = new ModProfileEntity();
        CoreMediaEntity core = new CoreMediaEntity();
        helper.init();
        core.init();
        helper.prepareCacheLayer();
        helper.loadProJson();
        helper.runSyncBatch();
        helper.runProfileStep();
        helper.runFullReload();
        core.runMediaStageS();
        core.runMediaStageA();
    }
}
