/*
 * Creates the screen by running eleven setup helpers in a fixed order, then connects an action
 * button and a retry button to views located by resource name, and shows the last recorded action
 * whenever it resumes. Every layout and view id is resolved at run time, so a missing one leaves a
 * null reference that each use checks. The action tap gathers the form values, runs one of two
 * helpers depending on the checkbox, shows a summary, saves type, mode and time to private
 * preferences, and launches a delayed worker that restores the ready state. onResume reads the
 * same keys back into the status text.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class ProMapTeamActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A return of 0 means the package has no layout with this name; the screen then has no
        // content view, so each findViewById below returns null and the null guards keep going.
        int layoutId = getResources().getIdentifier("pro_activity_map_team", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProMapTeamActivity", "Layout not found: pro_activity_map_team");
        }
        // Without an intent or a "scene" extra the value is null, which the log and the status
        // text show as "default".
        String sceneType = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ProMapTeamActivity", "ProMapTeamActivity created, scene=" + (sceneType != null ? sceneType : "default"));

        // The helpers run in this call order, which differs from the order they are declared in,
        // and all run on the main thread before the listeners are attached. Each works only on
        // objects it creates itself.
        refreshGuideLogInfo();
        processViewServerList();
        processScoreEntityEntity();
        prepareBrowserUserEntity();
        bindDbFeedbackInfo();
        startChatPluginConfig();
        prepareMapJsonEntity();
        processAdapterInfoEntity();
        attachChatSocketConfig();
        setupGraphAppDetail();
        initPlayerAboutInfo();

        // An id of 0 means the name is not defined, and the lookups below then store null without
        // calling findViewById.
        int el_btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int el_tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int el_progressLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int el_etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int el_cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int el_btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int el_spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int el_rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int el_rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int el_rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These are final so the anonymous listener and runnables can capture them; each cast
        // expects the named view to have that type.
        final android.widget.TextView tv = (el_tvStatus != 0) ? (android.widget.TextView) findViewById(el_tvStatus) : null;
        final android.view.View progress = (el_progressLoading != 0) ? findViewById(el_progressLoading) : null;
        final android.widget.EditText et = (el_etInput != 0) ? (android.widget.EditText) findViewById(el_etInput) : null;
        final android.widget.CheckBox cb = (el_cbEnable != 0) ? (android.widget.CheckBox) findViewById(el_cbEnable) : null;
        final android.widget.Spinner sp = (el_spType != 0) ? (android.widget.Spinner) findViewById(el_spType) : null;
        final android.widget.RadioGroup rg = (el_rgMode != 0) ? (android.widget.RadioGroup) findViewById(el_rgMode) : null;
        // The worker thread posts through this main-looper handler because views may only be
        // changed on the main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A single-slot array lets the anonymous classes increment and compare a shared counter.
        // Both the increment in onClick and the check in the posted runnable run on the main
        // thread, so the reads and writes never overlap.
        final int[] clickSeq = new int[1];
        // The file name matches the one onResume opens, which is how a tap's choices reach the
        // status text after the activity resumes.
        final android.content.SharedPreferences sp2 = getSharedPreferences("ProMapTeamActivity", MODE_PRIVATE);

        // Normally short-lived, because onResume runs after onCreate and overwrites this with
        // "idle" or the saved action.
        if (tv != null) {
            tv.setText(sceneType != null ? sceneType : "default");
        }

        // Three fixed entries; a spinner with a non-empty adapter has a selected item, so "none"
        // is recorded only when the spinner view does not exist.
        if (sp != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (el_btnAction != 0) {
            android.view.View btnAction = findViewById(el_btnAction);
            if (btnAction != null) {
                final int rbAId = el_rbA;
                final int rbBId = el_rbB;
                final android.widget.EditText finalEt = et;
                final android.widget.CheckBox finalCb = cb;
                final android.widget.Spinner finalSp = sp;
                final android.widget.RadioGroup finalRg = rg;
                final android.widget.TextView finalTv = tv;
                final android.view.View finalProgress = progress;
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            String inputText = (finalEt != null) ? finalEt.getText().toString() : "";
                            boolean enableOption = (finalCb != null) && finalCb.isChecked();
                            String type = "none";
                            if (finalSp != null && finalSp.getSelectedItem() != null) {
                                type = finalSp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // View.NO_ID is -1, the same value getCheckedRadioButtonId gives when
                            // nothing is checked, so a missing group and an empty choice both
                            // leave mode "none".
                            int modeId = (finalRg != null) ? finalRg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            if (modeId == rbAId) mode = "A";
                            else if (modeId == rbBId) mode = "B";

                            // The checkbox chooses the helper: checked runs refreshGuideLogInfo,
                            // and unchecked or missing runs processViewServerList.
                            if (enableOption) {
                                refreshGuideLogInfo();
                            } else {
                                processViewServerList();
                            }

                            if (finalTv != null) {
                                // Example: empty input, box unchecked, "alpha" selected and button
                                // B checked give "Action:  enable=false type=alpha mode=B".
                                finalTv.setText("Action: " + inputText + " enable=" + enableOption + " type=" + type + " mode=" + mode);
                            }
                            if (finalProgress != null) {
                                // The background worker below hides this view. If the button is
                                // tapped repeatedly, only the latest tap's worker hides it.
                                finalProgress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() updates the in-memory values immediately and saves to disk
                            // asynchronously, so a later onResume in this process reads the new
                            // values either way.
                            sp2.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Short random delay, then restore the ready state on the main thread
                            final int seq = ++clickSeq[0];
                            // A new thread per tap sleeps 200 + (int)(Math.random() * 400) ms,
                            // which is 200 to 599 ms; for example 0.25 gives 300 ms. If
                            // interrupted, it stops sleeping early and still posts.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the worker from the most recent tap may reset
                                            // the UI. With two taps the counter ends at 2, so the
                                            // first worker sees 1 != 2 and returns, leaving the
                                            // second one to hide the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (finalTv != null) {
                                                finalTv.setText("ProMapTeamActivity ready");
                                            }
                                            if (finalProgress != null) {
                                                finalProgress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures inside the tap are logged and dropped, and whatever ran
                            // before them stays done. The worker thread is started last, so if it
                            // never starts, a progress view made visible is not hidden again.
                            Log.w("ProMapTeamActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (el_btnRetry != 0) {
            android.view.View btnRetry = findViewById(el_btnRetry);
            if (btnRetry != null) {
                final android.widget.TextView finalTv2 = tv;
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry always runs processViewServerList, whatever the checkbox says.
                            // It does not change the counter or the progress view, so an action
                            // worker that is still sleeping replaces "Retry" with the ready text
                            // when it wakes.
                            processViewServerList();
                            if (finalTv2 != null) {
                                finalTv2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProMapTeamActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An exception from the helper or the lookups is only logged, and the status text keeps
        // its old value. Because onResume also follows onCreate, refreshGuideLogInfo runs twice on
        // a first launch.
        try {
            refreshGuideLogInfo();
            android.content.SharedPreferences prefs = getSharedPreferences("ProMapTeamActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default when nothing was saved and shows "idle"; any saved
            // tap shows something like "last=98765 type=gamma mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is found again because onResume keeps no reference from onCreate.
            int el_tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = (el_tvStatus != 0) ? (android.widget.TextView) findViewById(el_tvStatus) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProMapTeamActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Creates local objects, calls init on both before the five config stages and the two media
     * stages; it is called from onCreate, from every resume and from action taps with the box
     * checked.
     */
    private void refreshGuideLogInfo() {
        CoreMatchData cfg = new CoreMatchData();
        CoreMediaEntity mediaDb = new CoreMediaEntity();
        cfg.init();
        mediaDb.init();
        cfg.runStageR();
        cfg.runStageO();
        cfg.runStageT();
        cfg.runStageC();
        cfg.runStageF();
        mediaDb.runMediaStageP();
        mediaDb.runMediaStageR();
    }

    /**
     * Each call gets new objects, initialized before the gateway and media steps run in order;
     * callers are onCreate, unchecked action taps and every retry tap.
     */
    private void processViewServerList() {
        ProContactEntity gateway = new ProContactEntity();
        CoreMediaEntity mediaBuffer = new CoreMediaEntity();
        gateway.init();
        mediaBuffer.init();
        gateway.fetchAppGroup();
        gateway.refreshVipEdit();
        gateway.refreshBaseApp();
        gateway.resetXmFilter();
        mediaBuffer.runMediaStageG();
        mediaBuffer.runMediaStageC();
        mediaBuffer.pauseMediaB();
        mediaBuffer.runMediaStageP();
    }

    /**
     * Initializes both objects and then runs the steps in order; onCreate is the only caller.
     */
    private void prepareBrowserUserEntity() {
        ExtMatchData flow = new ExtMatchData();
        CoreMediaEntity mediaView = new CoreMediaEntity();
        flow.init();
        mediaView.init();
        flow.spinOne2();
        flow.callAuxLocationTwice();
        flow.spinFive2();
        flow.spinFour();
        mediaView.runMediaStageS();
        mediaView.runMediaStageF();
        mediaView.runMediaStageV();
    }

    /**
     * The last helper onCreate runs, even though it is declared fourth; it uses the same
     * init-first order.
     */
    private void initPlayerAboutInfo() {
        XmLoginData builder = new XmLoginData();
        CoreMediaEntity mediaChannel = new CoreMediaEntity();
        builder.init();
        mediaChannel.init();
        builder.runGenJsonDouble();
        builder.flushVipLogs();
        builder.syncBaseAppDouble();
        builder.idleLong();
        mediaChannel.runMediaStageV();
        mediaChannel.runMediaStageP();
    }

    /**
     * Both init calls precede the five connection cycles and four media calls; it runs once, from
     * onCreate.
     */
    private void bindDbFeedbackInfo() {
        CoreCacheEntity connection = new CoreCacheEntity();
        CoreMediaEntity mediaVideo = new CoreMediaEntity();
        connection.init();
        mediaVideo.init();
        connection.runFilterTwoCycle();
        connection.runLoginFourCycle();
        connection.runBaseAppCycle();
        connection.runBaseAppOnce();
        connection.runCoreDataOnce();
        mediaVideo.runMediaStageE();
        mediaVideo.pauseMediaA();
        mediaVideo.runMediaStageV();
        mediaVideo.runMediaStageR();
    }

    /**
     * Same shape: new objects, both initialized, then the listed stages in order, called only
     * during creation.
     */
    private void startChatPluginConfig() {
        AppTermsData store = new AppTermsData();
        CoreMediaEntity mediaPayload = new CoreMediaEntity();
        store.init();
        mediaPayload.init();
        store.runDataSetup();
        store.pauseMinimal();
        store.runSessionSync();
        store.runDataCheck();
        mediaPayload.runMediaStageE();
        mediaPayload.pauseMediaB();
        mediaPayload.runMediaStageD();
        mediaPayload.runMediaStageU();
    }

    /**
     * Initializes both objects, then runs six session stages followed by four media stages; only
     * onCreate calls it.
     */
    private void prepareMapJsonEntity() {
        BaseAppData session = new BaseAppData();
        CoreMediaEntity mediaFlow = new CoreMediaEntity();
        session.init();
        mediaFlow.init();
        session.runVipLogChain();
        session.runProcessLocationStage();
        session.runGenJsonContactStage();
        session.runVipLogStage();
        session.runVipHomeChain();
        session.runStyleExtStage();
        mediaFlow.runMediaStageI();
        mediaFlow.runMediaStageQ();
        mediaFlow.runMediaStageF();
        mediaFlow.runMediaStageS();
    }

    /**
     * Runs the theme stages after both init calls and keeps nothing afterwards; only onCreate
     * calls it.
     */
    private void processAdapterInfoEntity() {
        GenThemeData core = new GenThemeData();
        CoreMediaEntity mediaScene = new CoreMediaEntity();
        core.init();
        mediaScene.init();
        core.runThemeStageD();
        core.runThemeStageE();
        core.runThemeStageF();
        mediaScene.runMediaStageD();
        mediaScene.runMediaStageS();
    }

    /**
     * Called third by onCreate despite its later place in the class; both objects are initialized
     * before the stages.
     */
    private void processScoreEntityEntity() {
        BaseAppData link = new BaseAppData();
        CoreMediaEntity mediaDisplay = new CoreMediaEntity();
        link.init();
        mediaDisplay.init();
        link.runServerStage();
        link.runGenJsonStage();
        link.runVipHomeChain();
        link.runProfileChain();
        link.runCacheStage();
        mediaDisplay.runMediaStageI();
        mediaDisplay.runMediaStageJ();
        mediaDisplay.runMediaStageH();
        mediaDisplay.runMediaStageQ();
    }

    /**
     * Initializes both objects and runs the six engine calls before the media calls; onCreate is
     * the only caller.
     */
    private void attachChatSocketConfig() {
        AuxLocationData engine = new AuxLocationData();
        CoreMediaEntity mediaPubsub = new CoreMediaEntity();
        engine.init();
        mediaPubsub.init();
        engine.refreshCoreDataTwice();
        engine.recurseProfileEntity();
        engine.refreshMediaCore();
        engine.refreshExtMatchData();
        engine.loadGenJsonEntity();
        engine.refreshSessionTwice();
        mediaPubsub.pauseMediaA();
        mediaPubsub.runMediaStageV();
        mediaPubsub.runMediaStageT();
        mediaPubsub.runMediaStageC();
    }

    /**
     * Follows the same init-then-stages order with new local objects, and runs once, from
     * onCreate.
     */
    private void setupGraphAppDetail() {
        ExtMatchData builder = new ExtMatchData();
        CoreMediaEntity mediaStore = new CoreMediaEntity();
        builder.init();
        mediaStore.init();
        builder.callCoreCacheOnce();
        builder.callBaseAppTwiceB();
        builder.spinFour2();
        builder.callAppTermsTwice();
        builder.callBaseAppTwiceC();
        mediaStore.runMediaStageU();
        mediaStore.runMediaStageP();
        mediaStore.runMediaStageO();
    }
}
