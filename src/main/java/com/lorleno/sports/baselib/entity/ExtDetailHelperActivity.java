/*
 * An Android screen that sets a layout looked up by name, runs a fixed series of private helper
 * routines, and wires whichever optional views exist to an action button and a retry button. Each
 * helper creates a fresh pair of objects, calls init on both, then calls a fixed sequence of their
 * methods; nothing is kept in fields, so helpers share no state between calls. The action button
 * reads the input, checkbox, spinner and radio group, stores the chosen type, mode and a timestamp
 * in a private SharedPreferences file, and shows a progress view that a delayed background thread
 * hides only if no newer click came in. onResume reads the same preferences back into the status
 * text.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ExtDetailHelperActivity extends Activity {
    /**
     * Both objects are local, so every call starts from newly built instances, and init runs on
     * each before any of its other methods; the other helpers below follow the same pattern.
     */
    private void setupStatusLayoutConfig() {
        GenJsonEntity endOta = new GenJsonEntity();
        CoreMediaEntity help = new CoreMediaEntity();
        endOta.init();
        help.init();
        endOta.runLogChainE();
        endOta.runAppChainA();
        endOta.runLogStepA();
        endOta.runLoginChainA();
        help.runMediaStageG();
        help.runMediaStageU();
        help.runMediaStageO();
    }

    private void loadEntityAppInfo() {
        AppManagerEntity zipViewModel = new AppManagerEntity();
        CoreMediaEntity panel = new CoreMediaEntity();
        zipViewModel.init();
        panel.init();
        zipViewModel.runSyncTwentyTwo();
        zipViewModel.runSyncThree();
        zipViewModel.runSyncTwenty();
        panel.runMediaStageO();
        panel.runMediaStageF();
        panel.pauseMediaA();
    }

    private void createInfoMainConfig() {
        BaseStyleEntity audioHint = new BaseStyleEntity();
        CoreMediaEntity reqScreen = new CoreMediaEntity();
        audioHint.init();
        reqScreen.init();
        audioHint.loadGenContact();
        audioHint.loadAuxBase();
        audioHint.refreshHomeTwice();
        reqScreen.runMediaStageE();
        reqScreen.runMediaStageS();
        reqScreen.runMediaStageU();
        reqScreen.runMediaStageP();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is ticked,
     * so it can run several times in one visit to the screen.
     */
    private void attachBrowserNetworkList() {
        VipEditData timeReq = new VipEditData();
        CoreMediaEntity apiNotice = new CoreMediaEntity();
        timeReq.init();
        apiNotice.init();
        timeReq.chainAppManager();
        timeReq.chainCoreCache();
        timeReq.chainCoreMatch();
        timeReq.runAuxServer();
        timeReq.chainProbeExtMatch();
        timeReq.invokeProbeTwice();
        apiNotice.pauseMediaA();
        apiNotice.runMediaStageT();
        apiNotice.runMediaStageP();
        apiNotice.pauseMediaC();
    }

    private void applyVideoClientCache() {
        VipLogEntity highPriview = new VipLogEntity();
        CoreMediaEntity videoControl = new CoreMediaEntity();
        highPriview.init();
        videoControl.init();
        highPriview.loadVipLogStage();
        highPriview.loadVipLogCache();
        highPriview.flushVipLog();
        highPriview.trimVipLog();
        highPriview.syncVipLog();
        videoControl.runMediaStageE();
        videoControl.runMediaStageT();
    }

    private void startLogThemeConfig() {
        AppApiEntity popupWebpage = new AppApiEntity();
        CoreMediaEntity subPanel = new CoreMediaEntity();
        popupWebpage.init();
        subPanel.init();
        popupWebpage.updateExtMatch();
        popupWebpage.syncGenJsonTwice();
        popupWebpage.refreshVipEdit();
        popupWebpage.refreshAppCache();
        popupWebpage.reportVipLog();
        subPanel.pauseMediaA();
        subPanel.runMediaStageN();
        subPanel.runMediaStageP();
        subPanel.runMediaStageD();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * unticked or absent.
     */
    private void createSystemPayCache() {
        AppApiEntity mainAudioAsrEntity = new AppApiEntity();
        CoreMediaEntity defaultStyleConfig = new CoreMediaEntity();
        mainAudioAsrEntity.init();
        defaultStyleConfig.init();
        mainAudioAsrEntity.refreshMedia();
        mainAudioAsrEntity.refreshAppCache();
        mainAudioAsrEntity.pollAppSession();
        mainAudioAsrEntity.updateModProfile();
        defaultStyleConfig.runMediaStageP();
        defaultStyleConfig.runMediaStageI();
        defaultStyleConfig.runMediaStageD();
    }

    private void setupPayAudioStatus() {
        AuxServerEntity mainOtaExecListener = new AuxServerEntity();
        CoreMediaEntity screenConfig = new CoreMediaEntity();
        mainOtaExecListener.init();
        screenConfig.init();
        mainOtaExecListener.runTwiceContact();
        mainOtaExecListener.runEdit();
        mainOtaExecListener.runChain();
        mainOtaExecListener.runProbe();
        mainOtaExecListener.runLocation();
        screenConfig.runMediaStageF();
        screenConfig.runMediaStageR();
    }

    private void bindModuleModelEntity() {
        XmFilterData statusResPrivacy = new XmFilterData();
        CoreMediaEntity defaultAudioConfig = new CoreMediaEntity();
        statusResPrivacy.init();
        defaultAudioConfig.init();
        statusResPrivacy.runIdleD();
        statusResPrivacy.runLoginCheck();
        statusResPrivacy.runIdleG();
        statusResPrivacy.runSessionStage();
        defaultAudioConfig.runMediaStageS();
        defaultAudioConfig.runMediaStageO();
        defaultAudioConfig.runMediaStageH();
    }

    private void buildCoreApiStatus() {
        AppTermsData fw = new AppTermsData();
        CoreMediaEntity multiUpgrade = new CoreMediaEntity();
        fw.init();
        multiUpgrade.init();
        fw.runMatchInit();
        fw.runCoreSync();
        fw.runMatchCheck();
        fw.runSessionSync();
        multiUpgrade.runMediaStageK();
        multiUpgrade.runMediaStageF();
    }

    private void prepareNotifyClientInfo() {
        CoreCacheEntity layoutType = new CoreCacheEntity();
        CoreMediaEntity screenCacheManager = new CoreMediaEntity();
        layoutType.init();
        screenCacheManager.init();
        layoutType.runMediaCycle();
        layoutType.runAppManagerCycle();
        layoutType.runPrivacyThree();
        layoutType.runPrivacyCycle();
        layoutType.runAppGroupCycle();
        layoutType.runPrivacyTwo();
        screenCacheManager.runMediaStageO();
        screenCacheManager.runMediaStageR();
        screenCacheManager.runMediaStageP();
    }

    private void renderTermsWebInfo() {
        BaseStyleEntity asrListener = new BaseStyleEntity();
        CoreMediaEntity screenLayoutEntity = new CoreMediaEntity();
        asrListener.init();
        screenLayoutEntity.init();
        asrListener.loadExtMatch();
        asrListener.refreshHomeTwice();
        asrListener.idleWait();
        asrListener.loadProJson();
        screenLayoutEntity.runMediaStageV();
        screenLayoutEntity.runMediaStageP();
        screenLayoutEntity.runMediaStageL();
    }

    private void startDbScoreEntity() {
        AuxServerEntity ota = new AuxServerEntity();
        CoreMediaEntity fontStyle = new CoreMediaEntity();
        ota.init();
        fontStyle.init();
        ota.runQuery();
        ota.runEncode();
        ota.runExt();
        ota.runContact();
        fontStyle.runMediaStageN();
        fontStyle.pauseMediaC();
        fontStyle.runMediaStageP();
    }

    private void processDbSortInfo() {
        ProContactEntity effectiveVideoEntity = new ProContactEntity();
        CoreMediaEntity mainActLogger = new CoreMediaEntity();
        effectiveVideoEntity.init();
        mainActLogger.init();
        effectiveVideoEntity.refreshVipLog();
        effectiveVideoEntity.pauseBriefly();
        effectiveVideoEntity.mergeExtMatch();
        effectiveVideoEntity.updateBaseApp();
        effectiveVideoEntity.loadAuxLocation();
        effectiveVideoEntity.refreshBaseApp();
        mainActLogger.pauseMediaC();
        mainActLogger.runMediaStageQ();
        mainActLogger.runMediaStageJ();
    }

    private void loadLogExtensionEntity() {
        ModProfileEntity configUpdateEntity = new ModProfileEntity();
        CoreMediaEntity handleUpdateEntity = new CoreMediaEntity();
        configUpdateEntity.init();
        handleUpdateEntity.init();
        configUpdateEntity.runFullReload();
        configUpdateEntity.idleCheck();
        configUpdateEntity.loadApiEntry();
        handleUpdateEntity.runMediaStageM();
        handleUpdateEntity.runMediaStageI();
    }

    private void updateProfileGuideInfo() {
        CoreMediaEntity mainActivityCacheManager = new CoreMediaEntity();
        VipHomeEntity viewLoadUtil = new VipHomeEntity();
        mainActivityCacheManager.init();
        viewLoadUtil.init();
        mainActivityCacheManager.pauseMediaA();
        mainActivityCacheManager.runMediaStageR();
        mainActivityCacheManager.runMediaStageH();
        mainActivityCacheManager.runMediaStageV();
        mainActivityCacheManager.runMediaStageD();
        viewLoadUtil.pauseStageD();
        viewLoadUtil.runManagerChain();
        viewLoadUtil.loadVipHomeCache();
        viewLoadUtil.runEditSequence();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout is resolved by name at runtime
        int layoutId = getResources().getIdentifier("ext_activity_detail_helper", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the activity then carries on with
        // no content view, and each view reference below is null-checked before use.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtDetailHelperActivity", "Layout not found: ext_activity_detail_helper");
        }
        
        // The extra is optional; a null scene is shown as "default" both in the log and in the
        // status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtDetailHelperActivity", "ExtDetailHelperActivity created, scene=" + (scene != null ? scene : "default"));
        
        // All sixteen helpers run once here, in this fixed order, before any view is looked up;
        // unlike the click handlers and onResume, these calls sit outside any try block, so an
        // exception here ends onCreate.
        attachBrowserNetworkList();
        createSystemPayCache();
        startLogThemeConfig();
        updateProfileGuideInfo();
        buildCoreApiStatus();
        bindModuleModelEntity();
        prepareNotifyClientInfo();
        renderTermsWebInfo();
        setupStatusLayoutConfig();
        processDbSortInfo();
        loadEntityAppInfo();
        applyVideoClientCache();
        loadLogExtensionEntity();
        setupPayAudioStatus();
        startDbScoreEntity();
        createInfoMainConfig();

        // View ids are resolved by name at runtime; 0 means the id does not exist
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are only compared with the group's checked id and never looked
        // up as views; a missing name gives 0, which matches neither -1 nor a real generated id.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Views may only be changed on the main thread, so the background thread below posts its
        // update through this handler instead of touching views itself.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a captured local; it counts
        // action clicks and is only read and written on the main thread, so no locking is needed.
        final int[] clickSeq = new int[1];
        // Same file name and keys that onResume reads, which is how the last action survives
        // leaving and returning to the screen.
        final SharedPreferences prefs = getSharedPreferences("ExtDetailHelperActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            // onResume, which follows onCreate, rewrites this same view with either the stored
            // last action or "idle".
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // Three fixed entries; a spinner with items selects the first by default, so an
            // untouched spinner reports "alpha".
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: empty input, enabled
                            // false, type "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // leaves mode as "none". Without a group the value falls back to -1.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: with rb_b checked, checked equals rbBId and mode becomes
                            // "B"; with nothing checked it is -1 and mode stays "none".
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The checkbox only decides which of the two helpers runs on this
                            // click.
                            if (enabled) {
                                attachBrowserNetworkList();
                            } else {
                                createSystemPayCache();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled
                                        + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() commits in memory at once and writes to disk in the
                            // background; onResume treats a timestamp of 0 as no action recorded,
                            // so a real millisecond time marks that one happened.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click takes a new ticket number; example: two quick clicks give
                            // seq 1 and 2, and when the first delayed update runs clickSeq[0] is
                            // already 2, so it does nothing and the progress view stays until the
                            // second one fires.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The cast truncates Math.random() * 400 to 0..399, so the
                                        // delay is between 200 and 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops the result of any click that has since been
                                            // superseded, so only the latest click resets the
                                            // status and hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("ExtDetailHelperActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception t) {
                            Log.w("ExtDetailHelperActivity", "Action failed: " + t.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs this helper whatever the checkbox says, and leaves
                            // the preferences, the click counter and the progress view untouched.
                            createSystemPayCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception t) {
                            Log.w("ExtDetailHelperActivity", "Retry failed: " + t.getMessage());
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
            // onResume also runs right after onCreate, so on first launch this helper runs twice
            // in a row.
            attachBrowserNetworkList();

            SharedPreferences prefs = getSharedPreferences("ExtDetailHelperActivity", Context.MODE_PRIVATE);
            // Defaults of 0 and empty strings stand for no stored action; only lastTs decides
            // which text is shown.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            
            // The views found in onCreate are locals there, not fields, so the status view is
            // looked up again by name.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            
            if (tv != null) {
                if (lastTs > 0L) {
                    // The timestamp is shown as raw milliseconds since the epoch, e.g. "last=…
                    // type=beta mode=A".
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception t) {
            Log.w("ExtDetailHelperActivity", "onResume action failed: " + t.getMessage());
        }
    }
}
