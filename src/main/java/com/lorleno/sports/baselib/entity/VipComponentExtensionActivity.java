/*
 * Shows a screen whose layout and views are looked up by resource name at run time, and drives a
 * set of private helper routines from its lifecycle callbacks and two buttons. Each helper builds
 * fresh local objects, calls init on each, then calls a fixed list of their methods, and keeps
 * nothing afterwards. onCreate runs all fifteen helpers once and then wires the action and retry
 * buttons. The action button records its inputs in private SharedPreferences and starts a delayed
 * background reset of the status text, and onResume reads those same keys back to show the last
 * action. The click counter and the SharedPreferences file are the only state shared between
 * callbacks.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

public class VipComponentExtensionActivity extends Activity {
    /**
     * Creates an XmLoginData and a CoreMediaEntity, calls init on both before anything else, then
     * runs four login calls followed by pause and resume on the media object. Both objects are
     * local, so each call starts from new instances. It is run from onCreate, from every onResume,
     * and from the action button when the checkbox is ticked.
     */
    private void startCameraUtilsInfo() {
        XmLoginData xmLoginData = new XmLoginData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        xmLoginData.init();
        coreMediaEntity.init();
        xmLoginData.refreshContactList();
        xmLoginData.initPrivacyModules();
        xmLoginData.runGenJsonDouble();
        xmLoginData.syncVipApi();
        coreMediaEntity.pausePlayback();
        coreMediaEntity.resumePlayback();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is not ticked or absent, and
     * from every retry click. It follows the same pattern of init first and then the core calls
     * before the media calls.
     */
    private void createGridManagerEntity() {
        CoreCoreData coreCoreData = new CoreCoreData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        coreCoreData.init();
        coreMediaEntity.init();
        coreCoreData.flushCoreQueue();
        coreCoreData.bindCoreSlot();
        coreCoreData.loadCoreSlot();
        coreCoreData.syncCoreState();
        coreCoreData.releaseCoreHandle();
        coreCoreData.closeCoreSession();
        coreMediaEntity.decodeHeader();
        coreMediaEntity.loadThumbnail();
        coreMediaEntity.renderFrame();
        coreMediaEntity.scaleImage();
    }

    /**
     * Called once from onCreate only. The session object's six calls all run before the two media
     * calls.
     */
    private void prepareAdapterResultList() {
        AppSessionEntity appSessionEntity = new AppSessionEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appSessionEntity.init();
        coreMediaEntity.init();
        appSessionEntity.loadSessionState();
        appSessionEntity.bindSessionKey();
        appSessionEntity.prepareSessionSlot();
        appSessionEntity.closeSessionChannel();
        appSessionEntity.resetSessionTimer();
        appSessionEntity.flushSession();
        coreMediaEntity.resumePlayback();
        coreMediaEntity.bufferFrames();
    }

    /**
     * Called once from onCreate only. It runs four XmLoginData calls, then resets and releases the
     * media object.
     */
    private void syncFeedbackContactEntity() {
        XmLoginData xmLoginData = new XmLoginData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        xmLoginData.init();
        coreMediaEntity.init();
        xmLoginData.pushFilterSettings();
        xmLoginData.syncManagerStatus();
        xmLoginData.syncVipApi();
        xmLoginData.syncJsonSettings();
        coreMediaEntity.resetMediaState();
        coreMediaEntity.releaseDecoder();
    }

    private void startGroupToolsStatus() {
        AppApiEntity appApiEntity = new AppApiEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appApiEntity.init();
        coreMediaEntity.init();
        appApiEntity.idleTick();
        appApiEntity.refreshJsonTwice();
        appApiEntity.pollAppSession();
        appApiEntity.updateTerms();
        appApiEntity.syncProContact();
        coreMediaEntity.preparePlayer();
        coreMediaEntity.seekToStart();
    }

    private void loadFileTeamInfo() {
        ExtMatchData extMatchData = new ExtMatchData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        extMatchData.init();
        coreMediaEntity.init();
        extMatchData.callAppTermsTwice();
        extMatchData.callBaseStyleOnce();
        extMatchData.callAppGroupOnce();
        coreMediaEntity.loadThumbnail();
        coreMediaEntity.updateProgress();
    }

    /**
     * Called once from onCreate only. The GenJsonEntity calls alternate run and pause steps in the
     * order written, and the stream is opened and closed before the buffer is flushed.
     */
    private void createPrivacyViewDetail() {
        GenJsonEntity genJsonEntity = new GenJsonEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        genJsonEntity.init();
        coreMediaEntity.init();
        genJsonEntity.runCoreChain();
        genJsonEntity.pauseParsing();
        genJsonEntity.runLoginChain();
        genJsonEntity.pauseWriting();
        genJsonEntity.runAppChain();
        coreMediaEntity.openStream();
        coreMediaEntity.closeStream();
        coreMediaEntity.flushBuffer();
    }

    private void prepareDetailCameraEntity() {
        GenJsonEntity genJsonEntity = new GenJsonEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        genJsonEntity.init();
        coreMediaEntity.init();
        genJsonEntity.runLoginChain();
        genJsonEntity.runHomeChain();
        genJsonEntity.runFilterChain();
        genJsonEntity.runLocationChain();
        genJsonEntity.runSumChain();
        genJsonEntity.pauseReading();
        coreMediaEntity.bufferFrames();
        coreMediaEntity.pausePlayback();
    }

    /**
     * Called once from onCreate only. The log object's calls open the session first and close it
     * last, with write, flush, rotate and trim in between.
     */
    private void createTokenUtilsCache() {
        VipLogEntity vipLogEntity = new VipLogEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        vipLogEntity.init();
        coreMediaEntity.init();
        vipLogEntity.openLogSession();
        vipLogEntity.writeLogEntry();
        vipLogEntity.flushLogBuffer();
        vipLogEntity.rotateLogFile();
        vipLogEntity.trimLogHistory();
        vipLogEntity.closeLogSession();
        coreMediaEntity.bufferFrames();
        coreMediaEntity.resetMediaState();
        coreMediaEntity.releaseDecoder();
        coreMediaEntity.trimCache();
    }

    private void attachVideoWebInfo() {
        ModPrivacyEntity modPrivacyEntity = new ModPrivacyEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        modPrivacyEntity.init();
        coreMediaEntity.init();
        modPrivacyEntity.runExtCoreCycle();
        modPrivacyEntity.restorePrivacyState();
        modPrivacyEntity.runSessionCycle();
        modPrivacyEntity.runCoreEdit();
        modPrivacyEntity.spinIdleThree();
        coreMediaEntity.syncAudio();
        coreMediaEntity.pausePlayback();
        coreMediaEntity.renderFrame();
        coreMediaEntity.loadThumbnail();
    }

    private void startSystemJsonStatus() {
        XmFilterData xmFilterData = new XmFilterData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        xmFilterData.init();
        coreMediaEntity.init();
        xmFilterData.runRecursiveContact();
        xmFilterData.runBatch();
        xmFilterData.runRecursivePrivacy();
        xmFilterData.runIdleLoop();
        xmFilterData.runFilterStage();
        xmFilterData.runCoreStage();
        coreMediaEntity.decodeHeader();
        coreMediaEntity.resumePlayback();
        coreMediaEntity.flushBuffer();
        coreMediaEntity.loadThumbnail();
    }

    private void attachImageProfileList() {
        AppStyleEntity appStyleEntity = new AppStyleEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appStyleEntity.init();
        coreMediaEntity.init();
        appStyleEntity.prepareStyleCache();
        appStyleEntity.loadImageStyle();
        appStyleEntity.applyStyleDefaults();
        coreMediaEntity.loadCover();
        coreMediaEntity.pausePlayback();
        coreMediaEntity.resumePlayback();
        coreMediaEntity.renderFrame();
    }

    private void prepareHelperClientStatus() {
        AppStyleEntity appStyleEntity = new AppStyleEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appStyleEntity.init();
        coreMediaEntity.init();
        appStyleEntity.resetHelperStyle();
        appStyleEntity.prepareHelperClient();
        appStyleEntity.loadImageStyle();
        appStyleEntity.loadHelperStatus();
        appStyleEntity.applyHelperStyle();
        coreMediaEntity.pausePlayback();
        coreMediaEntity.releaseDecoder();
    }

    /**
     * Called once from onCreate only. The three match calls run in start, wait, finish order
     * before the four media calls.
     */
    private void bindAppServerInfo() {
        CoreMatchData coreMatchData = new CoreMatchData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        coreMatchData.init();
        coreMediaEntity.init();
        coreMatchData.startMatchSync();
        coreMatchData.waitShortly();
        coreMatchData.finishMatchSync();
        coreMediaEntity.checkCodec();
        coreMediaEntity.releaseDecoder();
        coreMediaEntity.loadCover();
        coreMediaEntity.commitMediaFrame();
    }

    private void attachManagerFileInfo() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        auxLocationData.init();
        coreMediaEntity.init();
        auxLocationData.refreshBaseAppData();
        auxLocationData.checkModPrivacy();
        auxLocationData.refreshContactEntityTwice();
        auxLocationData.waitThreeCycles();
        coreMediaEntity.resumePlayback();
        coreMediaEntity.closeStream();
        coreMediaEntity.updateProgress();
    }

    /**
     * Sets up the screen, runs every helper once in a fixed order, and then attaches the button
     * listeners. None of this is inside a try block, so an exception thrown by a helper here ends
     * onCreate before any listener is wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case setContentView is
        // skipped and only an error is logged, so every later findViewById returns null, which is
        // why each view below is checked for null before use.
        int layoutId = getResources().getIdentifier("vip_activity_component_extension", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipComponentExtensionActivity", "Layout not found: vip_activity_component_extension");
        }
        // The "scene" extra may be missing, and the log and the status text then show "default" in
        // its place.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipComponentExtensionActivity", "VipComponentExtensionActivity created, scene=" + (scene != null ? scene : "default"));

        // All fifteen helpers run in order on the main thread before any view is looked up.
        startCameraUtilsInfo();
        createGridManagerEntity();
        prepareAdapterResultList();
        syncFeedbackContactEntity();
        startGroupToolsStatus();
        loadFileTeamInfo();
        createPrivacyViewDetail();
        prepareDetailCameraEntity();
        createTokenUtilsCache();
        attachVideoWebInfo();
        startSystemJsonStatus();
        attachImageProfileList();
        prepareHelperClientStatus();
        bindAppServerInfo();
        attachManagerFileInfo();

        // Each id is resolved by name and stays 0 when absent. A 0 id turns the matching view into
        // null, or skips the listener, instead of failing.
        final int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = idTv != 0 ? (TextView) findViewById(idTv) : null;
        final android.view.View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final android.widget.EditText et = idEt != 0 ? (android.widget.EditText) findViewById(idEt) : null;
        final android.widget.CheckBox cb = idCb != 0 ? (android.widget.CheckBox) findViewById(idCb) : null;
        final android.widget.Spinner sp = idSpType != 0 ? (android.widget.Spinner) findViewById(idSpType) : null;
        final android.widget.RadioGroup rg = idRg != 0 ? (android.widget.RadioGroup) findViewById(idRg) : null;
        // Background work hands its results back through this Handler, so view updates always
        // happen on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change the counter. It is incremented
        // in onClick and read in the posted Runnable, and both of those run on the main thread, so
        // the two never race.
        final int[] clickSeq = new int[1];
        // Same file name as the one onResume opens, so the keys written on click are the ones read
        // back there.
        final android.content.SharedPreferences sp2 = getSharedPreferences("VipComponentExtensionActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // The spinner shows three fixed strings, and the selected one is later stored as
            // "last_type".
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (idBtn != 0) {
            android.view.View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing views fall back to defaults: empty input, unchecked, type
                            // "none", mode "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio group the id is -1, which matches neither radio
                            // button, so mode stays "none". If rb_b is checked, rid equals idRbB
                            // and mode becomes "B".
                            int rid = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (rid == idRbA) mode = "A";
                            else if (rid == idRbB) mode = "B";
                            // The checkbox decides which of the two helpers runs on this click,
                            // never both.
                            if (checked) {
                                startCameraUtilsInfo();
                            } else {
                                createGridManagerEntity();
                            }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply() writes in the background and does not block the click. The
                            // timestamp is in milliseconds, and onResume shows it only when it is
                            // above 0.
                            sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click gets a new number. For two quick clicks, seq is 1 and
                            // then 2; when the first delayed task runs, clickSeq[0] is already 2,
                            // so only the second click resets the text and hides the progress
                            // view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a value from 0 to 399, so it ranges
                                    // from 200 to 599 ms. If the thread is interrupted, the sleep
                                    // ends early and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Skipped if a newer click has happened, so a late
                                            // result never overwrites the newest click's status.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("VipComponentExtensionActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only catches exceptions from the synchronous part of the click. Work
                            // on the background thread and in the posted Runnable runs outside
                            // this try block.
                            Log.w("VipComponentExtensionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs one helper and sets the text, but leaves the progress view, the click counter
        // and the stored preferences unchanged.
        if (idBtnRetry != 0) {
            android.view.View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            createGridManagerEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipComponentExtensionActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on every start and again on each return to the screen. At first launch
     * this means startCameraUtilsInfo runs twice, and the text set from "scene" in onCreate is
     * replaced here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            startCameraUtilsInfo();
            // The view and the preferences are looked up again because onCreate keeps them only in
            // local variables.
            android.content.SharedPreferences sp = getSharedPreferences("VipComponentExtensionActivity", MODE_PRIVATE);
            // A default of 0 means no click has been stored yet. For example, on a fresh install
            // lastTs is 0 and the text reads "idle".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = idTv != 0 ? (android.widget.TextView) findViewById(idTv) : null;
            if (tv != null) tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // A failure anywhere in the resume work, including the helper call, is logged and does
            // not stop the activity.
            Log.w("VipComponentExtensionActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
