/*
 * Runs a screen whose layout and views are all looked up by resource name, so any of them may be
 * absent. Thirteen private routines each build new local helper objects, call init on both, and
 * then make a fixed chain of calls. onCreate runs all thirteen in one set order on the main
 * thread, and the click handlers and onResume rerun some of them. The action button reads the form
 * and stores the chosen type, mode and a timestamp in private preferences. It then starts a
 * background delay whose result comes back to the UI thread through a main-looper Handler, and
 * onResume reads the preferences back into the status text.
 */
package com.lorleno.sports.baselib.data;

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
 * Keeps no fields. State shared between onCreate, its listeners and onResume lives in captured
 * final locals and in the preferences file named after the class.
 */
public class BaseAdapterCoreActivity extends Activity {

    /**
     * Called from onCreate, from the action button when the checkbox is ticked, and on every
     * onResume, so on first launch it runs at least twice. Each call makes new locals and calls
     * init on both objects before any other call on them.
     */
    private void processClientSplashData() {
        VipTextEntity ProGuideImageData = new VipTextEntity();
        GenClientData genClientData = new GenClientData();
        ProGuideImageData.init();
        genClientData.init();
        ProGuideImageData.runBaseClientChecks();
        ProGuideImageData.runVipDetailChecks();
        ProGuideImageData.runAuxMessageCheck();
        ProGuideImageData.runProAdapterChecks();
        genClientData.writeLog();
        genClientData.dispatchEvents();
    }

    /**
     * Shared by onCreate, the action button's unchecked branch and the retry button. Its six
     * CoreProfileData calls always run before the four GenClientData calls.
     */
    private void bindGuideModuleStatus() {
        CoreProfileData coreProfileData = new CoreProfileData();
        GenClientData genClientData = new GenClientData();
        coreProfileData.init();
        genClientData.init();
        coreProfileData.idleProfileTwo();
        coreProfileData.syncProfilePlugin();
        coreProfileData.loadProfileList();
        coreProfileData.syncVideoProfile();
        coreProfileData.reloadProfileFeedback();
        coreProfileData.loadProfileViewGroup();
        genClientData.releaseResources();
        genClientData.commitChanges();
        genClientData.refreshState();
        genClientData.notifyListeners();
    }

    private void prepareHelperHelpCache() {
        AuxMessageData auxMessageData = new AuxMessageData();
        GenClientData genClientData = new GenClientData();
        auxMessageData.init();
        genClientData.init();
        auxMessageData.runTextSync();
        auxMessageData.runDeviceGroupSync();
        auxMessageData.runPlayerSync();
        // waitTick is called between the player and file calls, so moving it changes the order in
        // which those calls run.
        auxMessageData.waitTick();
        auxMessageData.runFileSync();
        genClientData.refreshState();
        genClientData.validateEntries();
        genClientData.closeConnections();
        genClientData.flushCache();
    }

    private void initSocketBaseDetail() {
        ProGuideEntity itCompanyDao = new ProGuideEntity();
        GenClientData genClientData = new GenClientData();
        itCompanyDao.init();
        genClientData.init();
        itCompanyDao.idleFive();
        itCompanyDao.runAdapterGroupPath();
        itCompanyDao.runGroupPairs();
        // openSocket is called only after the three ProGuideEntity calls have returned.
        genClientData.openSocket();
        genClientData.saveFileData();
        genClientData.releaseResources();
    }

    private void loadModuleToolsDetail() {
        ModLoginEntity modLoginEntity = new ModLoginEntity();
        GenClientData genClientData = new GenClientData();
        modLoginEntity.init();
        genClientData.init();
        modLoginEntity.warmUpFileData();
        modLoginEntity.runAdapterChain();
        modLoginEntity.spinPlayerRecursive();
        modLoginEntity.runLoginChain();
        modLoginEntity.runVideoChain();
        modLoginEntity.spinOnce();
        genClientData.loadDefaults();
        genClientData.flushCache();
        genClientData.writeLog();
    }

    private void applyDbMapData() {
        ExtImageData slTextData = new ExtImageData();
        GenClientData genClientData = new GenClientData();
        slTextData.init();
        genClientData.init();
        slTextData.idleLoopTwice();
        slTextData.idleLoopOnce();
        slTextData.tickTwice();
        slTextData.spinWaitFour();
        slTextData.loadImages();
        genClientData.initDbMap();
        genClientData.flushCache();
        genClientData.closeConnections();
    }

    private void setupListLoginList() {
        CoreProfileData coreProfileData = new CoreProfileData();
        GenClientData genClientData = new GenClientData();
        coreProfileData.init();
        genClientData.init();
        coreProfileData.loadProfileList();
        coreProfileData.loadProfileCache();
        coreProfileData.checkDeviceProfile();
        genClientData.pruneStale();
        genClientData.backupData();
        genClientData.commitChanges();
    }

    private void createSqlProfileEntity() {
        AuxPlayerEntity auxPlayerEntity = new AuxPlayerEntity();
        GenClientData genClientData = new GenClientData();
        auxPlayerEntity.init();
        genClientData.init();
        auxPlayerEntity.startPlayer();
        auxPlayerEntity.stopPlayer();
        auxPlayerEntity.runDeviceIdle();
        auxPlayerEntity.runDeviceDetailSync();
        auxPlayerEntity.runFeedbackCheckPlayer();
        auxPlayerEntity.runAdapterSyncPlayer();
        genClientData.resetCache();
        genClientData.syncState();
        genClientData.cleanupFiles();
        genClientData.releaseResources();
    }

    private void applyFilePluginData() {
        VipDetailEntity vipDetailEntity = new VipDetailEntity();
        GenClientData genClientData = new GenClientData();
        vipDetailEntity.init();
        genClientData.init();
        vipDetailEntity.parseDetails();
        vipDetailEntity.applyFilters();
        vipDetailEntity.computeTotals();
        genClientData.saveFileData();
        genClientData.releaseResources();
    }

    private void processListToolsCache() {
        ProPluginData group4 = new ProPluginData();
        GenClientData genClientData = new GenClientData();
        group4.init();
        genClientData.init();
        group4.runViewSequence();
        group4.runDeviceSequence();
        group4.runFeedbackChain();
        group4.pauseFiveBatch();
        group4.runFeedbackTwice();
        genClientData.cleanupFiles();
        genClientData.clearQueue();
        genClientData.resetCache();
        genClientData.pruneStale();
    }

    private void applyGridFilterConfig() {
        CoreProfileData coreProfileData = new CoreProfileData();
        GenClientData genClientData = new GenClientData();
        coreProfileData.init();
        genClientData.init();
        coreProfileData.loadProfileImage();
        coreProfileData.syncVideoProfile();
        coreProfileData.refreshProfilePlugin();
        coreProfileData.loadProfileComponent();
        genClientData.flushCache();
        genClientData.reloadGrid();
    }

    private void syncLogSettingDetail() {
        ProAdapterData shadowWebEntity = new ProAdapterData();
        GenClientData genClientData = new GenClientData();
        shadowWebEntity.init();
        genClientData.init();
        shadowWebEntity.syncSessionState();
        shadowWebEntity.pauseBriefly();
        shadowWebEntity.flushListEntries();
        shadowWebEntity.verifyLoginState();
        shadowWebEntity.loadProfileInfo();
        shadowWebEntity.pollPluginStatus();
        genClientData.pruneStale();
        genClientData.syncState();
    }

    private void bindMediaAdapterDetail() {
        VipTextEntity videoLongDao = new VipTextEntity();
        GenClientData genClientData = new GenClientData();
        videoLongDao.init();
        genClientData.init();
        videoLongDao.recurseCoreCommon();
        videoLongDao.runProAdapterChecks();
        videoLongDao.spinTwiceMore();
        videoLongDao.runComponentChecks();
        videoLongDao.spinTwice();
        videoLongDao.spinFiveTimes();
        genClientData.loadDefaults();
        genClientData.commitChanges();
        genClientData.clearTemporary();
        genClientData.finishSession();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before setContentView and the view lookups below.
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package. The activity
        // then gets no content view and only logs, and each later lookup falls through to its null
        // checks.
        int layoutId = getResources().getIdentifier("base_activity_adapter_core", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseAdapterCoreActivity", "Layout not found: base_activity_adapter_core");
        }

        // scene stays null when there is no intent or no "scene" extra, and null is shown and
        // logged as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseAdapterCoreActivity", "BaseAdapterCoreActivity created, scene=" + (scene == null ? "default" : scene));

        // All thirteen routines run synchronously on the main thread before any view is wired. An
        // exception from any of them is not caught here and ends onCreate.
        processClientSplashData();
        bindGuideModuleStatus();
        prepareHelperHelpCache();
        initSocketBaseDetail();
        loadModuleToolsDetail();
        applyDbMapData();
        setupListLoginList();
        createSqlProfileEntity();
        applyFilePluginData();
        processListToolsCache();
        applyGridFilterConfig();
        syncLogSettingDetail();
        bindMediaAdapterDetail();

        // Views are resolved by name; any of them may be missing from the layout.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id skips findViewById. A nonzero id whose view is not in the current layout still
        // gives null, which is why each later use checks again. The casts assume the named views
        // have these types.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper, so posts to it run on the UI thread whichever thread makes
        // them.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes, which can only capture final locals,
        // still increment one shared click counter.
        final int[] clickSeq = new int[1];
        // This is the same preferences file that onResume reads.
        final SharedPreferences sp = getSharedPreferences("BaseAdapterCoreActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text is short-lived: onResume runs right after onCreate and replaces it with
            // "idle" or the last saved action.
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // There are three fixed choices. Once the adapter is set, the spinner selects the
            // first one, so typeValue is "alpha" until the user picks another.
            ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapterSpinner);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing field reads as empty text and a missing checkbox reads as
                            // unchecked.
                            String text = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String typeValue = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            String modeValue = "none";
                            // With no group, or no checked button, this is NO_ID (-1). An
                            // unresolved rb id is 0, so neither comparison matches and modeValue
                            // stays "none".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                modeValue = "A";
                            } else if (checkedId == rbBId) {
                                modeValue = "B";
                            }
                            // The checkbox chooses which routine reruns. It runs on the UI thread
                            // before the status text changes, so a slow routine delays the visible
                            // update.
                            if (checked) {
                                processClientSplashData();
                            } else {
                                bindGuideModuleStatus();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + checked
                                        + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes asynchronously. onResume later reads these three
                            // keys, and a timestamp above 0 marks that an action was saved.
                            sp.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The pre-increment stores this click's number: the third click gets
                            // seq 3 and leaves clickSeq[0] at 3.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only cuts the delay short; the post below still
                                    // happens.
                                    try {
                                        // The delay is 200 to 599 ms. Math.random() is in [0,1);
                                        // times 400 and truncated to int, it gives 0 to 399.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // mainHandler is bound to the main looper, so this block runs
                                    // on the UI thread, where views may be changed. Repeated clicks
                                    // each start their own thread and post, and only the latest
                                    // click's post sets the final text.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Worked case: two clicks give seq 1 and seq 2. If the
                                            // first thread posts after the second click,
                                            // clickSeq[0] is already 2, so it returns and the
                                            // progress view stays visible until the second post
                                            // hides it.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("BaseAdapterCoreActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception inner) {
                            // Any exception skips the rest of this click. If the rerun routine
                            // throws, for example, the text, progress, preferences and background
                            // thread are all skipped. The exception is logged, not rethrown.
                            Log.w("BaseAdapterCoreActivity", "Action failed: " + inner.getMessage());
                        }
                    }
                });
            }
        }

        // A missing id or view leaves the retry button without a listener, with no log.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry touches neither clickSeq nor the progress view. A post still
                            // pending from the latest action click will later replace "Retry" with
                            // the ready text.
                            bindGuideModuleStatus();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception inner) {
                            Log.w("BaseAdapterCoreActivity", "Retry failed: " + inner.getMessage());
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
            // Runs on every resume, including the one right after onCreate.
            processClientSplashData();
            SharedPreferences sp = getSharedPreferences("BaseAdapterCoreActivity", MODE_PRIVATE);
            // The defaults are 0 and empty strings when no action was ever saved, and the status
            // then reads "idle". After an action with type beta and mode A, it reads last=
            // followed by the epoch milliseconds, then type=beta mode=A.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0
                        ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                        : "idle");
            }
        } catch (Exception inner) {
            // Failures in the rerun routine or the view lookup are only logged, so the resume
            // itself completes.
            Log.w("BaseAdapterCoreActivity", "onResume action failed: " + inner.getMessage());
        }
    }
}
