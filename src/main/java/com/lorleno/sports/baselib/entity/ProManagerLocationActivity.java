/*
 * Runs a fixed series of setup helpers when the screen is created, then wires an action button and
 * a retry button to views it finds by resource name, and shows the last saved action each time it
 * resumes. Layout and view IDs are resolved at run time, so any view may be absent and every use
 * of one is null-guarded. A tap on the action button reads the form, runs one of two helpers,
 * shows a summary, stores type, mode and a timestamp in private preferences, and starts a worker
 * that clears the busy state after a short delay.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class ProManagerLocationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name; then no content
        // view is set, later findViewById calls yield null, and the null checks below absorb that.
        int layoutId = getResources().getIdentifier("pro_activity_manager_location", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProManagerLocationActivity", "Layout not found: pro_activity_manager_location");
        }
        // The optional "scene" string extra is null when absent, and is then logged and shown as
        // "default".
        String sceneType = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ProManagerLocationActivity", "ProManagerLocationActivity created, scene=" + (sceneType != null ? sceneType : "default"));

        // These helpers run in this order on the main thread before any listener exists; each
        // works only on objects it creates locally and touches no field of this activity.
        syncTeamPluginConfig();
        syncComponentLayoutConfig();
        setupHelpEditInfo();
        buildConfigTermsCache();
        prepareCommonManagerData();
        buildMatchInfoList();
        updateEditSessionData();
        createClientLogData();
        refreshContactExtensionInfo();
        setupGridCameraList();

        // Each id is resolved by name, and 0 means no such id resource exists; the lookups below
        // skip findViewById in that case and leave the reference null.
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

        // The references are final so the anonymous listener and runnables can capture them; each
        // cast assumes the named id belongs to a view of that type.
        final android.widget.TextView tv = (el_tvStatus != 0) ? (android.widget.TextView) findViewById(el_tvStatus) : null;
        final android.view.View progress = (el_progressLoading != 0) ? findViewById(el_progressLoading) : null;
        final android.widget.EditText et = (el_etInput != 0) ? (android.widget.EditText) findViewById(el_etInput) : null;
        final android.widget.CheckBox cb = (el_cbEnable != 0) ? (android.widget.CheckBox) findViewById(el_cbEnable) : null;
        final android.widget.Spinner sp = (el_spType != 0) ? (android.widget.Spinner) findViewById(el_spType) : null;
        final android.widget.RadioGroup rg = (el_rgMode != 0) ? (android.widget.RadioGroup) findViewById(el_rgMode) : null;
        // Bound to the main looper so the worker thread can hand its UI changes back to the thread
        // that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array serves as a counter that the anonymous classes can change. It is
        // read and written only in onClick and in the runnable posted to mainHandler, both on the
        // main thread, so no locking is needed.
        final int[] clickSeq = new int[1];
        // This is the same preference file name onResume reads, so values stored on a tap are what
        // the status line shows after the next resume.
        final android.content.SharedPreferences sp2 = getSharedPreferences("ProManagerLocationActivity", MODE_PRIVATE);

        // On a normal launch onResume follows onCreate and replaces this text with "idle" or with
        // the last saved action.
        if (tv != null) {
            tv.setText(sceneType != null ? sceneType : "default");
        }

        // With a non-empty adapter the spinner has a selection, so a tap records one of these
        // three values; "none" appears only when the spinner view is missing.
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
                            // Both a missing radio group (-1 here) and a group with nothing
                            // checked give an id that matches neither button, so mode stays "none"
                            // unless rb_a or rb_b is the checked one.
                            int modeId = (finalRg != null) ? finalRg.getCheckedRadioButtonId() : -1;
                            if (modeId == rbAId) mode = "A";
                            else if (modeId == rbBId) mode = "B";

                            // A checked box runs syncTeamPluginConfig, while an unchecked or
                            // missing box runs syncComponentLayoutConfig.
                            if (enableOption) {
                                syncTeamPluginConfig();
                            } else {
                                syncComponentLayoutConfig();
                            }

                            if (finalTv != null) {
                                // Example: input "abc", box checked, "gamma" selected and button A
                                // checked give "Action: abc enable=true type=gamma mode=A".
                                finalTv.setText("Action: " + inputText + " enable=" + enableOption + " type=" + type + " mode=" + mode);
                            }
                            if (finalProgress != null) {
                                // The worker below hides this again. With several quick taps, only
                                // the latest tap's worker hides it.
                                finalProgress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // later, so onResume in the same process sees the new values before
                            // the write ends.
                            sp2.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Short random delay, then restore the ready state on the main thread
                            final int seq = ++clickSeq[0];
                            // Each tap starts its own thread. The sleep lasts 200 to 599 ms, for
                            // example 200 + (int)(0.5 * 400) = 400 ms, and an interrupt only cuts
                            // it short, because the post still follows.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // seq is the counter value this tap produced. After
                                            // three quick taps the counter is 3, so the workers
                                            // holding 1 and 2 stop here and only the third sets
                                            // "ready" and hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (finalTv != null) {
                                                finalTv.setText("ProManagerLocationActivity ready");
                                            }
                                            if (finalProgress != null) {
                                                finalProgress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception is logged and swallowed, and steps already done before
                            // it stay in effect. The worker is started last, so a failure anywhere
                            // earlier means no worker runs and a shown progress view stays
                            // visible.
                            Log.w("ProManagerLocationActivity", "Action failed: " + e.getMessage());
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
                            // Retry always runs syncComponentLayoutConfig, whatever the checkbox
                            // says, and changes neither the counter nor the progress view, so a
                            // pending action worker still replaces "Retry" with the ready text
                            // when it finishes.
                            syncComponentLayoutConfig();
                            if (finalTv2 != null) {
                                finalTv2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProManagerLocationActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An exception from the helper or the lookups only logs a warning and leaves the status
        // text as it was. On a first launch this runs right after onCreate, so
        // syncTeamPluginConfig has then run twice.
        try {
            syncTeamPluginConfig();
            android.content.SharedPreferences prefs = getSharedPreferences("ProManagerLocationActivity", MODE_PRIVATE);
            // The default of 0 means no tap was ever saved and shows "idle"; otherwise the text
            // reads like "last=12345 type=beta mode=none", with the timestamp in epoch
            // milliseconds.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because no field keeps the reference found in
            // onCreate.
            int el_tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = (el_tvStatus != 0) ? (android.widget.TextView) findViewById(el_tvStatus) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProManagerLocationActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Builds fresh local objects, calls init on both before any stage, then runs the stages in
     * this fixed order. It is reached from onCreate, from every resume and from action taps with
     * the box checked.
     */
    private void syncTeamPluginConfig() {
        XmFilterData entity = new XmFilterData();
        CoreMediaEntity mediaStorage = new CoreMediaEntity();
        entity.init();
        mediaStorage.init();
        entity.runStageC();
        entity.runMatchStage();
        entity.runLoginCheck();
        entity.runHomeStage();
        entity.runMatchIdle();
        entity.runIdleG();
        mediaStorage.runMediaStageT();
        mediaStorage.pauseMediaC();
        mediaStorage.runMediaStageS();
    }

    /**
     * Same init-then-stages order on new local objects; it is reached from onCreate, from
     * unchecked action taps and from every retry tap.
     */
    private void syncComponentLayoutConfig() {
        ExtMatchData flow = new ExtMatchData();
        CoreMediaEntity mediaFlow = new CoreMediaEntity();
        flow.init();
        mediaFlow.init();
        flow.spinFive2();
        flow.callBaseAppThrice();
        flow.callBaseAppTwiceC();
        flow.spinThree();
        flow.callAppSessionTwice();
        flow.spinSix();
        mediaFlow.runMediaStageC();
        mediaFlow.runMediaStageI();
        mediaFlow.runMediaStageS();
        mediaFlow.runMediaStageL();
    }

    /**
     * Both objects are initialized before the first stage call, and nothing is kept after return;
     * onCreate is the only caller.
     */
    private void setupHelpEditInfo() {
        AppManagerEntity link = new AppManagerEntity();
        CoreMediaEntity mediaStore = new CoreMediaEntity();
        link.init();
        mediaStore.init();
        link.runSyncTwelve();
        link.runSyncTwentyThree();
        link.runSyncFourteen();
        mediaStore.runMediaStageO();
        mediaStore.runMediaStageS();
    }

    /**
     * Follows the same order: both init calls first, then three store stages, then three media
     * calls; it is called once, from onCreate.
     */
    private void buildConfigTermsCache() {
        CoreCoreData store = new CoreCoreData();
        CoreMediaEntity mediaEngine = new CoreMediaEntity();
        store.init();
        mediaEngine.init();
        store.runCoreStageA();
        store.runCoreStageB();
        store.runCoreStageC();
        mediaEngine.runMediaStageO();
        mediaEngine.pauseMediaA();
        mediaEngine.runMediaStageR();
    }

    /**
     * Both objects are initialized before the stage calls run in order; onCreate is the only
     * caller.
     */
    private void prepareCommonManagerData() {
        AppTermsData agent = new AppTermsData();
        CoreMediaEntity mediaView = new CoreMediaEntity();
        agent.init();
        mediaView.init();
        agent.pauseMinimal();
        agent.runPrivacyChecks();
        agent.runDataCheck();
        mediaView.runMediaStageQ();
        mediaView.runMediaStageH();
        mediaView.runMediaStageC();
    }

    /**
     * Same init-first sequence on new local objects, run once during creation.
     */
    private void buildMatchInfoList() {
        CoreCacheEntity module = new CoreCacheEntity();
        CoreMediaEntity mediaChannel = new CoreMediaEntity();
        module.init();
        mediaChannel.init();
        module.runDoubleEditCycle();
        module.runEditCycle();
        module.runMatchCycle();
        mediaChannel.runMediaStageS();
        mediaChannel.runMediaStageC();
        mediaChannel.runMediaStageE();
    }

    /**
     * Both init calls come first, then the theme stages, then the media calls, once from onCreate.
     */
    private void updateEditSessionData() {
        GenThemeData client = new GenThemeData();
        CoreMediaEntity mediaCache = new CoreMediaEntity();
        client.init();
        mediaCache.init();
        client.runThemeStageA();
        client.runThemeStageB();
        client.runThemeStageC();
        mediaCache.runMediaStageD();
        mediaCache.runMediaStageH();
        mediaCache.pauseMediaB();
    }

    /**
     * Same pattern with new objects on each call; it is called only from onCreate.
     */
    private void createClientLogData() {
        GenJsonEntity client = new GenJsonEntity();
        CoreMediaEntity mediaWrapper = new CoreMediaEntity();
        client.init();
        mediaWrapper.init();
        client.runContactStepA();
        client.runContactChainA();
        client.runPrivacyChainA();
        mediaWrapper.runMediaStageK();
        mediaWrapper.runMediaStageO();
    }

    /**
     * Initializes both objects, runs six controller steps in this order and then two media stages;
     * onCreate is the only caller.
     */
    private void refreshContactExtensionInfo() {
        ProContactEntity controller = new ProContactEntity();
        CoreMediaEntity mediaBarrier = new CoreMediaEntity();
        controller.init();
        mediaBarrier.init();
        controller.refreshVipEdit();
        controller.applyPrivacy();
        controller.drain();
        controller.queryCoreMatch();
        controller.waitTick();
        controller.cleanAppManager();
        mediaBarrier.runMediaStageT();
        mediaBarrier.runMediaStageM();
    }

    /**
     * Last of the creation helpers, so it runs just before the view IDs are resolved; it uses the
     * same init-then-stages order.
     */
    private void setupGridCameraList() {
        VipHomeEntity engine = new VipHomeEntity();
        CoreMediaEntity mediaBus = new CoreMediaEntity();
        engine.init();
        mediaBus.init();
        engine.runSessionSequence();
        engine.runProfileSequence();
        engine.runFilterStage();
        engine.runEditSequence();
        engine.runFilterSequence();
        engine.runJsonSequence();
        mediaBus.runMediaStageT();
        mediaBus.runMediaStageD();
        mediaBus.runMediaStageR();
    }
}
