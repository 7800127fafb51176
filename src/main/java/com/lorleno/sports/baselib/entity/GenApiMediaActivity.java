/*
 * An Android screen that loads its layout by resource name, runs sixteen fixed helper routines in
 * order during onCreate, and then wires up whichever optional views it can find by name. Each
 * routine makes a fresh helper object and a fresh CoreMediaEntity, calls init on both, then calls
 * a fixed sequence of methods on each; nothing is kept in fields between routines. The action
 * button gathers the current input, checkbox, spinner and radio state, runs one of two routines
 * chosen by the checkbox, and stores type, mode and a timestamp in private preferences. It then
 * clears its busy state after a random delay on a worker thread, and a click counter makes sure
 * only the newest click does that clearing. onResume runs one routine again and shows the stored
 * values.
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

public class GenApiMediaActivity extends Activity {

    /**
     * Runs from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume, so it runs twice on a normal launch. Like every routine here, it calls init on
     * both local objects before any other method, and both objects are dropped when the method
     * returns.
     */
    private void syncAppTeamList() {
        ProPrivacyEntity activity = new ProPrivacyEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.spinFiveThird();
        activity.spinOnce();
        activity.refreshCacheThenSession();
        activity.syncEditData();
        activity.refreshHomeEntity();
        channelCache.runMediaStageH();
        channelCache.runMediaStageP();
        channelCache.runMediaStageI();
        channelCache.runMediaStageN();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is absent or unticked, and from
     * the retry button.
     */
    private void createHelperMatchCache() {
        AuxLocationData activity = new AuxLocationData();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.refreshLoginData();
        activity.refreshSessionAndContact();
        activity.waitTwoCycles();
        activity.spinTwoCycles();
        activity.applyModPrivacyTwice();
        activity.refreshPrivacyEntityTwice();
        channelCache.runMediaStageF();
        channelCache.pauseMediaB();
        channelCache.runMediaStageH();
        channelCache.pauseMediaC();
    }

    /**
     * Called once, from onCreate only; the same is true of every routine below except the two
     * reused by the click handlers.
     */
    private void loadBaseModuleEntity() {
        ProContactEntity activity = new ProContactEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.checkPrivacy();
        activity.syncGenContact();
        activity.resetBaseApp();
        activity.settle();
        activity.pushCoreMedia();
        activity.reloadVipLog();
        channelCache.runMediaStageT();
        channelCache.runMediaStageL();
        channelCache.runMediaStageF();
    }

    /**
     * The helper type here is also used by startSearchAdapterEntity and renderApiToolsInfo, each
     * time as a new instance with its own call sequence.
     */
    private void createJsonSplashDetail() {
        ModPrivacyEntity activity = new ModPrivacyEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.spinOnce();
        activity.runStyleCycle();
        activity.runCoreWork();
        activity.runFilterSync();
        activity.runExtCycleTwice();
        activity.runMatchBatch();
        channelCache.runMediaStageJ();
        channelCache.runMediaStageS();
    }

    private void processUtilsWebDetail() {
        AuxServerEntity activity = new AuxServerEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.runQueryPass();
        activity.runCachePass();
        activity.runLocationPass();
        activity.runContactPass();
        activity.runContactPassTwice();
        activity.runLogPass();
        channelCache.runMediaStageU();
        channelCache.runMediaStageA();
        channelCache.runMediaStageG();
        channelCache.runMediaStageN();
    }

    /**
     * Its method calls follow a load, apply, refresh, commit order before the media steps run.
     */
    private void applyMatchGroupDetail() {
        GenThemeData activity = new GenThemeData();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.loadThemeData();
        activity.applyThemeData();
        activity.refreshThemeData();
        activity.commitThemeData();
        channelCache.runMediaStageT();
        channelCache.runMediaStageG();
        channelCache.pauseMediaA();
        channelCache.flushMedia();
    }

    /**
     * Uses the same helper type as createHelperMatchCache with a different call sequence, and it
     * reaches the AuxLocationData methods it shares with that routine in reverse order.
     */
    private void syncListScoreList() {
        AuxLocationData activity = new AuxLocationData();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.refreshPrivacyEntityTwice();
        activity.recurseBaseApp();
        activity.refreshMediaCore();
        activity.waitTwoCycles();
        channelCache.runMediaStageD();
        channelCache.runMediaStageM();
        channelCache.runMediaStageC();
    }

    private void startPluginAudioList() {
        VipHomeEntity activity = new VipHomeEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.runSessionSequence();
        activity.runLocationCheck();
        activity.runCoreEntitySequence();
        activity.runJsonStage();
        activity.runHomeStage();
        activity.runCoreSequence();
        channelCache.runMediaStageR();
        channelCache.runMediaStageE();
        channelCache.runMediaStageN();
        channelCache.runMediaStageS();
    }

    private void processPluginViewStatus() {
        AppManagerEntity activity = new AppManagerEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.runSyncNineteen();
        activity.runSyncEleven();
        activity.runSyncFive();
        activity.runSyncTwentyOne();
        activity.runSyncTwelve();
        channelCache.resetMedia();
        channelCache.runMediaStageP();
        channelCache.runMediaStageG();
        channelCache.runMediaStageU();
    }

    private void startSearchAdapterEntity() {
        ModPrivacyEntity activity = new ModPrivacyEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.runExtSync();
        activity.runHomeSync();
        activity.runSessionBatch();
        activity.spinLong();
        activity.runStyleBatch();
        activity.runApiSync();
        channelCache.runMediaStageL();
        channelCache.runMediaStageJ();
    }

    private void startPaySessionCache() {
        GenContactData activity = new GenContactData();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.coreRelayCycle();
        activity.logFlushCycle();
        activity.groupSyncCycle();
        channelCache.runMediaStageS();
        channelCache.runMediaStageA();
        channelCache.flushMedia();
        channelCache.runMediaStageI();
    }

    private void renderTermsLogList() {
        AuxServerEntity activity = new AuxServerEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.runChainPass();
        activity.runDoublePass();
        activity.runJsonPass();
        channelCache.runMediaStageO();
        channelCache.runMediaStageR();
    }

    private void updateFilterSessionInfo() {
        ProPrivacyEntity activity = new ProPrivacyEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.refreshCacheThenSession();
        activity.spinFive();
        activity.spinFiveSecond();
        activity.spinThrice();
        activity.syncMatchTwice();
        activity.spinOnce();
        channelCache.runMediaStageH();
        channelCache.runMediaStageG();
        channelCache.pauseMediaC();
        channelCache.runMediaStageV();
    }

    /**
     * The session calls go open, refresh, sync, close, and all of them finish before any media
     * step runs.
     */
    private void setupChartSettingData() {
        AppSessionEntity activity = new AppSessionEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.openSession();
        activity.refreshSession();
        activity.syncSession();
        activity.closeSession();
        channelCache.runMediaStageE();
        channelCache.runMediaStageS();
        channelCache.runMediaStageN();
        channelCache.flushMedia();
    }

    private void initMessageConfigEntity() {
        BaseStyleEntity activity = new BaseStyleEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.refreshHomeTwice();
        activity.loadAppTerms();
        activity.syncCoreData();
        activity.pauseBriefly();
        channelCache.runMediaStageD();
        channelCache.runMediaStageS();
    }

    private void renderApiToolsInfo() {
        ModPrivacyEntity activity = new ModPrivacyEntity();
        CoreMediaEntity channelCache = new CoreMediaEntity();

        activity.init();
        channelCache.init();
        activity.runJsonSync();
        activity.runCoreEdit();
        activity.runExtCycleTwice();
        activity.runCoreCycle();
        activity.runSessionCycle();
        channelCache.flushMedia();
        channelCache.runMediaStageF();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 按资源名查找布局
        int layoutId = getResources().getIdentifier("gen_activity_api_media", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name, so in that case the screen goes
        // on without a content view, and the view lookups below return nothing useful.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenApiMediaActivity", "Layout not found: gen_activity_api_media");
        }
        
        // The intent is checked for null before the extra is read, and a missing scene is logged
        // as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenApiMediaActivity", "GenApiMediaActivity created, scene=" + (scene != null ? scene : "default"));
        
        syncAppTeamList();
        createHelperMatchCache();
        loadBaseModuleEntity();
        createJsonSplashDetail();
        processUtilsWebDetail();
        applyMatchGroupDetail();
        syncListScoreList();
        startPluginAudioList();
        processPluginViewStatus();
        startSearchAdapterEntity();
        startPaySessionCache();
        renderTermsLogList();
        updateFilterSessionInfo();
        setupChartSettingData();
        initMessageConfigEntity();
        renderApiToolsInfo();
        
        // 按资源名查找视图ID
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        
        // A null here stands for a view that could not be found, and every later use checks for
        // null before touching it. The casts assume the named view has the expected widget type;
        // if it does not, a ClassCastException is thrown.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // The handler is bound to the main looper so the worker thread below can post view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // It is a one-element array because anonymous classes may only capture effectively final
        // locals, and this lets the listener and the posted runnable share a counter they can
        // change. Both of them run on the main thread, so the counter is only touched from there.
        final int[] clickSeq = new int[1];
        // Same preferences name and keys that onResume reads.
        final SharedPreferences sp = getSharedPreferences("GenApiMediaActivity", MODE_PRIVATE);
        if (tv != null) {
            // This text only lasts until onResume runs, because onResume always follows onCreate
            // and replaces the status text.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // Offers three fixed choices; the chosen one is stored as last_type when the action
            // runs.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget gets a default here: an empty string for the
                            // text, false for enabled and "none" for type, so the status line can
                            // always be built.
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio group, checked is -1. With a group but no button
                            // checked, getCheckedRadioButtonId() gives -1, which matches neither
                            // id, so mode stays "none".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // Missing radio button ids resolve to 0, and that value never equals
                            // -1, so an unchecked or absent group still gives "none".
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks which routine runs, so ticking it changes the
                            // work done and not only the status text.
                            if (enabled) {
                                syncAppTeamList();
                            } else {
                                createHelperMatchCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                // Progress is shown right away and hidden later by the delayed
                                // callback below.
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes to disk asynchronously. The timestamp is wall-clock
                            // milliseconds, and onResume treats any value above 0 as proof that an
                            // action has run.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click gets a new number. Example: two fast clicks get seq 1 and
                            // 2, and clickSeq[0] ends at 2.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() gives a value in [0,1), so the cast yields
                                        // 0 to 399 and the wait is 200 to 599 ms. If the thread is
                                        // interrupted, it simply stops waiting early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The views are only touched inside this posted runnable,
                                    // which runs on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Continuing the example, the callback for seq 1 sees
                                            // 2 and returns, so only the last click resets the
                                            // status to "ready" and hides the progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("GenApiMediaActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch only covers work done on the main thread inside onClick;
                            // exceptions thrown on the worker thread do not reach it.
                            Log.w("GenApiMediaActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not advance clickSeq, so a delayed callback from an
                            // earlier action can still replace "Retry" with "GenApiMediaActivity
                            // ready" when it fires.
                            createHelperMatchCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenApiMediaActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Everything is wrapped so that a failing routine or lookup is only logged and does not
        // break resume.
        try {
            syncAppTeamList();
            SharedPreferences sp = getSharedPreferences("GenApiMediaActivity", MODE_PRIVATE);
            // A default of 0 means no action has been recorded, and the view then shows "idle".
            // Example: after one action with beta and mode A it shows "last=<millis> type=beta
            // mode=A".
            long t = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps it only in a local
            // variable.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(t > 0 ? "last=" + t + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("GenApiMediaActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
