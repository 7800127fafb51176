/*
 * Backs a login-style screen that loads its layout and widgets by resource name, so any of them
 * may be missing and every use is null-guarded. Fifteen private helpers each build fresh local
 * helper objects, call init on them, then run a fixed call sequence, so no state carries from one
 * helper call to the next. onCreate runs all the helpers once, then wires an action button and a
 * retry button. The action click stores type, mode and a timestamp in SharedPreferences and starts
 * a delayed worker whose result only the latest click applies. onResume reads those preferences
 * back into the status text.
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
 * Keeps no fields, so its state lives in onCreate locals captured by the listeners and in the
 * SharedPreferences file named after the class.
 */
public class ProGroupLoginActivity extends Activity {

    /**
     * Both objects are locals, so each call starts from new instances; the five chain steps run
     * before the three GenClientData calls.
     */
    private void applyChatStatusDetail() {
        CoreTextEntity coreTextEntity = new CoreTextEntity();
        GenClientData genClientData = new GenClientData();
        coreTextEntity.init();
        genClientData.init();
        coreTextEntity.chainStepAm();
        coreTextEntity.chainStepR();
        coreTextEntity.chainStepQ();
        coreTextEntity.chainStepV();
        coreTextEntity.chainStepAj();
        genClientData.clearCache();
        genClientData.saveSettings();
        genClientData.closeSession();
    }

    /**
     * Runs the ProGuideEntity steps before GenClientData loads config and persists state.
     */
    private void applyImageTokenCache() {
        ProGuideEntity proGuideEntity = new ProGuideEntity();
        GenClientData genClientData = new GenClientData();
        proGuideEntity.init();
        genClientData.init();
        proGuideEntity.runAdapterGroupPath();
        proGuideEntity.idleThree();
        proGuideEntity.runSensorPairs();
        proGuideEntity.runListPairs();
        genClientData.loadConfig();
        genClientData.persistState();
    }

    /**
     * Runs the four group calls as split, sort, index, flush, then the three GenClientData calls.
     */
    private void applyOrderFileList() {
        CoreGroupEntity coreGroupEntity = new CoreGroupEntity();
        GenClientData genClientData = new GenClientData();
        coreGroupEntity.init();
        genClientData.init();
        coreGroupEntity.splitGroups();
        coreGroupEntity.sortGroups();
        coreGroupEntity.indexGroups();
        coreGroupEntity.flushGroups();
        genClientData.resetState();
        genClientData.flushQueue();
        genClientData.commitChanges();
    }

    private void buildHomeSqlCache() {
        ExtViewEntity extViewEntity = new ExtViewEntity();
        GenClientData genClientData = new GenClientData();
        extViewEntity.init();
        genClientData.init();
        extViewEntity.primeViews();
        extViewEntity.idleThreeTicks();
        extViewEntity.dispatchFeedbackTask();
        genClientData.commitChanges();
        genClientData.readHistory();
        genClientData.writeHistory();
        genClientData.loadConfig();
    }

    private void createSearchSettingData() {
        ProAdapterData proAdapterData = new ProAdapterData();
        GenClientData genClientData = new GenClientData();
        proAdapterData.init();
        genClientData.init();
        proAdapterData.rebuildComponentData();
        proAdapterData.idleWaitC();
        proAdapterData.idleWaitH();
        proAdapterData.renderImageStore();
        genClientData.commitChanges();
        genClientData.flushQueue();
        genClientData.syncPreferences();
        genClientData.releaseResources();
    }

    private void createStatusHomeStatus() {
        CoreSensorEntity coreSensorEntity = new CoreSensorEntity();
        GenClientData genClientData = new GenClientData();
        coreSensorEntity.init();
        genClientData.init();
        coreSensorEntity.syncSensorAdapter();
        coreSensorEntity.loadSensorList();
        coreSensorEntity.loadSensorListInfo();
        coreSensorEntity.syncSensorCommon();
        coreSensorEntity.refreshSensorExtension();
        genClientData.openStream();
        genClientData.flushQueue();
        genClientData.loadConfig();
        genClientData.startSession();
    }

    /**
     * Calls lockIndex and then unlockIndex straight after, so the index is not left locked when
     * the method returns.
     */
    private void createUserFilterStatus() {
        BaseClientData baseClientData = new BaseClientData();
        GenClientData genClientData = new GenClientData();
        baseClientData.init();
        genClientData.init();
        baseClientData.openIndex();
        baseClientData.loadIndex();
        baseClientData.buildIndex();
        baseClientData.trimIndex();
        baseClientData.lockIndex();
        baseClientData.unlockIndex();
        genClientData.flushQueue();
        genClientData.stopSession();
    }

    private void fetchBaseClientCache() {
        CoreGroupEntity coreGroupEntity = new CoreGroupEntity();
        GenClientData genClientData = new GenClientData();
        coreGroupEntity.init();
        genClientData.init();
        coreGroupEntity.initGroups();
        coreGroupEntity.linkGroups();
        coreGroupEntity.mergeGroups();
        genClientData.startSession();
        genClientData.commitChanges();
        genClientData.cleanupTemp();
        genClientData.stopSession();
    }

    /**
     * Runs from onCreate, from every action click with the checkbox ticked, and from every
     * onResume, so a normal launch runs it at least twice.
     */
    private void preparePluginViewDetail() {
        ExtImageData extImageData = new ExtImageData();
        GenClientData genClientData = new GenClientData();
        extImageData.init();
        genClientData.init();
        extImageData.spinWaitFour();
        extImageData.tickTwice();
        extImageData.recurseFeedback();
        extImageData.idleLoopOnce();
        extImageData.pauseBriefly();
        genClientData.readHistory();
        genClientData.openStream();
        genClientData.refreshIndex();
        genClientData.releaseResources();
    }

    private void processClientStyleData() {
        ProFeedbackEntity proFeedbackEntity = new ProFeedbackEntity();
        GenClientData genClientData = new GenClientData();
        proFeedbackEntity.init();
        genClientData.init();
        proFeedbackEntity.textPollTwice();
        proFeedbackEntity.textSyncTwice();
        proFeedbackEntity.feedbackRoundTrip();
        genClientData.validateInput();
        genClientData.saveSettings();
    }

    private void refreshGridReportInfo() {
        VipTextEntity vipTextEntity = new VipTextEntity();
        GenClientData genClientData = new GenClientData();
        vipTextEntity.init();
        genClientData.init();
        vipTextEntity.spinTwice();
        vipTextEntity.runAuxMessageCheck();
        vipTextEntity.runProAdapterChecks();
        vipTextEntity.runCoreTextChecks();
        genClientData.collectMetrics();
        genClientData.publishMetrics();
        genClientData.writeHistory();
    }

    /**
     * Unlike the other helpers, it creates GenClientData first and runs its whole session, from
     * start to close, before any VipDeviceData step.
     */
    private void setupEntityListDetail() {
        GenClientData genClientData = new GenClientData();
        VipDeviceData vipDeviceData = new VipDeviceData();
        genClientData.init();
        vipDeviceData.init();
        genClientData.startSession();
        genClientData.prefetchData();
        genClientData.flushQueue();
        genClientData.cleanupTemp();
        genClientData.closeSession();
        vipDeviceData.profileAlternate();
        vipDeviceData.waitShort();
        vipDeviceData.fileProfileStep();
    }

    private void syncChatToolsStatus() {
        CoreProfileData coreProfileData = new CoreProfileData();
        GenClientData genClientData = new GenClientData();
        coreProfileData.init();
        genClientData.init();
        coreProfileData.syncVideoProfile();
        coreProfileData.loadProfileDevice();
        coreProfileData.syncTextProfile();
        coreProfileData.waitProfileOne();
        coreProfileData.checkDeviceProfile();
        coreProfileData.idleProfileFour();
        genClientData.writeHistory();
        genClientData.resetState();
        genClientData.syncPreferences();
    }

    /**
     * Shared by onCreate, an action click with the checkbox clear, and the retry button.
     */
    private void updateGraphAudioList() {
        ExtImageData extImageData = new ExtImageData();
        GenClientData genClientData = new GenClientData();
        extImageData.init();
        genClientData.init();
        extImageData.idleLoopOnce();
        extImageData.recurseCore();
        extImageData.recurseView();
        genClientData.stopSession();
        genClientData.prefetchData();
        genClientData.flushQueue();
        genClientData.saveSettings();
    }

    private void updateGraphCacheConfig() {
        ExtFileData extFileData = new ExtFileData();
        GenClientData genClientData = new GenClientData();
        extFileData.init();
        genClientData.init();
        extFileData.syncCommonBatch();
        extFileData.syncMessageTask();
        extFileData.syncSensorBatch();
        extFileData.refreshTextEntity();
        extFileData.refreshViewSnapshot();
        genClientData.commitChanges();
        genClientData.loadConfig();
        genClientData.saveSettings();
        genClientData.clearCache();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; setContentView is then skipped,
        // and later findViewById calls find nothing, which the null checks below allow for.
        int layoutId = getResources().getIdentifier("pro_activity_group_login", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProGroupLoginActivity", "Layout not found: pro_activity_group_login");
        }

        String type = null;
        if (getIntent() != null) {
            // The "scene" extra is only used for logging and the first status text; a missing
            // extra gives null, shown as "default".
            type = getIntent().getStringExtra("scene");
        }
        Log.d("ProGroupLoginActivity", "ProGroupLoginActivity created, scene=" + (type != null ? type : "default"));

        // These run on the UI thread with no try/catch, so an exception from any helper ends
        // onCreate before the buttons are wired.
        preparePluginViewDetail();
        updateGraphAudioList();
        applyChatStatusDetail();
        createSearchSettingData();
        applyImageTokenCache();
        processClientStyleData();
        syncChatToolsStatus();
        refreshGridReportInfo();
        setupEntityListDetail();
        createStatusHomeStatus();
        applyOrderFileList();
        buildHomeSqlCache();
        createUserFilterStatus();
        updateGraphCacheConfig();
        fetchBaseClientCache();

        // Each id is 0 when the name is absent, and every lookup below checks for that.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only for a non-zero id, and it may still be null when the layout was
        // not set or lacks the view.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Handler on the main looper, so the worker thread can hand UI updates back to the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and runnable change the counter, which a
        // captured final local could not do.
        final int[] clickSeq = new int[1];
        // Private preferences file; onResume opens the same name to read back what the action
        // click stores.
        final SharedPreferences sp = getSharedPreferences("ProGroupLoginActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text only lasts until onResume, which runs next in the lifecycle and overwrites
            // it with "idle" or the last saved action.
            tv.setText(type != null ? type : "default");
        }

        if (spType != null) {
            // Fixed three-item list; the spinner starts on its first item, so an untouched spinner
            // reports "alpha".
            ArrayAdapter<String> spAdapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An absent input field gives an empty string and an absent checkbox
                            // counts as unchecked.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());
                            String typeValue = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                typeValue = spType.getSelectedItem().toString();
                            }
                            String modeValue = "none";
                            // With no group, or nothing checked, the id is View.NO_ID (-1), so the
                            // mode stays "none". Checking the rb_b button makes the id match
                            // rbBId, giving "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                modeValue = "A";
                            } else if (checkedId == rbBId) {
                                modeValue = "B";
                            }

                            // The checkbox only chooses which helper runs; both run synchronously
                            // on the UI thread before the status text changes.
                            if (enabled) {
                                preparePluginViewDetail();
                            } else {
                                updateGraphAudioList();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() writes in the background; last_action_ts is what onResume
                            // tests to choose between the "last=" text and "idle".
                            sp.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click takes the next sequence number, so the posted callback
                            // can tell whether a newer click followed.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast adds 0 to 399
                                        // and the delay is 200 to 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e2) {
                                        // keep silence
                                    }
                                    // The view changes are posted to the main thread because
                                    // widgets may only be touched on the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // For two quick clicks, the first callback sees seq 1
                                            // against clickSeq[0] 2 and returns, so only the
                                            // second resets the text and hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("ProGroupLoginActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Logs the message and drops the click; the progress view may stay
                            // visible if the failure came after it was shown.
                            Log.w("ProGroupLoginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                // Retry leaves clickSeq alone, so a pending action callback can still replace
                // "Retry" with the ready text.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            updateGraphAudioList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProGroupLoginActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate on first start, so the status set in onCreate is
        // replaced here.
        try {
            preparePluginViewDetail();
            SharedPreferences sp = getSharedPreferences("ProGroupLoginActivity", MODE_PRIVATE);
            // The timestamp defaults to 0 when no action has been stored, and the status then
            // reads "idle".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProGroupLoginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
