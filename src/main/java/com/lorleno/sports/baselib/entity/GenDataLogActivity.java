/*
 * An Android screen that inflates a layout looked up by name and runs twelve helper routines in a
 * fixed order on creation. It then wires an action button and a retry button to widgets that are
 * also found by resource name. The action click reads the form and saves type, mode and a
 * timestamp to a private preferences file. It shows a progress view, and then a background thread
 * waits 200 to 599 ms and posts a reset back to the main thread. onResume reads that same
 * preferences file to fill the status line, so the click handler and onResume share state only
 * through it.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Loads <code>gen_activity_data_log</code> layout when available; otherwise logs an error.
 */
public class GenDataLogActivity extends Activity {

    /**
     * Runs once per activity instance, before onResume. Anything it writes into the status view is
     * replaced by onResume straight after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set and only an error is logged. The lookups below may then return null, which is why
        // every widget use is guarded.
        int layoutId = getResources().getIdentifier("gen_activity_data_log", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenDataLogActivity", "Layout not found: gen_activity_data_log");
        }
        // getStringExtra gives null when the extra is absent, and the log line and status text
        // then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenDataLogActivity", "GenDataLogActivity created, scene=" + (scene != null ? scene : "default"));
        // Twelve helpers run synchronously on the main thread in this fixed order. None of them is
        // wrapped in a try block, so an exception from any of them leaves onCreate before the
        // buttons are wired.
        bindAudioNotifyDetail();
        prepareVideoAudioConfig();
        startVideoManagerData();
        processBaseTermsCache();
        bindTermsCoreConfig();
        renderSessionPlayerData();
        bindCommonColorEntity();
        renderNetworkDataDetail();
        startNotifyClientEntity();
        applyManagerMatchStatus();
        attachModelSortStatus();
        renderXmlOrderList();
        // Each ID is resolved by name, and 0 means the name is unknown. The views below are
        // fetched only for nonzero IDs, so a layout missing a widget leaves that variable null
        // instead of failing the lookup.
        final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts assume the view with each name has the matching widget type. A different type
        // there would throw ClassCastException.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeSpinnerId != 0 ? (Spinner) findViewById(typeSpinnerId) : null;
        final RadioGroup modeGroup = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;
        // The handler is bound to the main looper so the worker thread started per click can hand
        // its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-slot array works as a mutable counter captured by the anonymous classes, which can
        // only capture final locals. It is incremented in the click handler and read in the posted
        // runnable, both on the main thread.
        final int[] clickSeq = new int[1];
        // The file name and the keys last_type, last_mode and last_action_ts must match the ones
        // read in onResume.
        final SharedPreferences sp = getSharedPreferences("GenDataLogActivity", MODE_PRIVATE);
        // This scene text is visible only until onResume overwrites the status line.
        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // With three fixed entries the spinner selects the first by default, so type reads
            // "alpha" until the user changes it.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = input != null ? input.getText().toString() : "";
                            boolean checked = enable != null && enable.isChecked();
                            // "none" is used when the spinner is missing or reports no selection.
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            // With no radio group, selectedId is -1. The mode stays "none" unless
                            // an ID matches.
                            int selectedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // The checked ID is compared with the IDs of rb_a and rb_b. For
                            // example, if the group reports the ID of rb_b, the mode becomes "B".
                            if (selectedId == rbAId) {
                                mode = "A";
                            } else if (selectedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox only chooses which helper runs, synchronously and
                            // before the status and progress change.
                            if (checked) {
                                bindAudioNotifyDetail();
                            } else {
                                prepareVideoAudioConfig();
                            }

                            if (status != null) {
                                // For example, input "x", checked, beta and rb_a give "Action: x
                                // enable=true type=beta mode=A".
                                status.setText("Action: " + inputText + " enable=" + checked + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // persist last action state
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // simulate async processing
                            final View finalProgress = progress;
                            final Handler h = mainHandler;
                            final TextView finalStatus = status;
                            // Each click takes the next sequence number, so only the newest
                            // click's callback acts. For example, after two quick clicks the first
                            // callback sees 1 against 2 and returns, and the second resets the
                            // view.
                            final int seq = ++clickSeq[0];
                            // A new plain thread is started for every click, and all it does is
                            // sleep and then post.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the cast yields 0 to
                                        // 399 and the sleep lasts 200 to 599 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The post happens even when the sleep was interrupted,
                                    // because the exception is swallowed and execution falls
                                    // through to here.
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This is the staleness check that lets only the
                                            // latest click finish the shared status and progress
                                            // views.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (finalStatus != null) {
                                                // The action summary written on click is replaced
                                                // with this fixed text once the newest click
                                                // finishes.
                                                finalStatus.setText("GenDataLogActivity ready");
                                            }
                                            if (finalProgress != null) {
                                                finalProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the exception message is logged. The progress view stays
                            // visible if the failure happened after it was shown.
                            Log.w("GenDataLogActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs one helper and writes "Retry" but leaves clickSeq and the progress view
        // alone. A pending action callback with a matching number therefore still overwrites
        // "Retry" with the ready text and hides the progress view.
        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                // This is a second name for the same status view, which is already effectively
                // final.
                final TextView finalStatus = status;
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            prepareVideoAudioConfig();
                            if (finalStatus != null) {
                                finalStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenDataLogActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after every onCreate and on each return to the foreground. At first launch
     * bindAudioNotifyDetail therefore runs twice: once from onCreate and once here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            bindAudioNotifyDetail();
            // update status area to reflect last action
            android.content.SharedPreferences sp = getSharedPreferences("GenDataLogActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action was ever saved, selects "idle".
            // Otherwise the line shows the saved values, for example "last=<millis> type=alpha
            // mode=none".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate's locals are not kept in fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            // The catch also covers exceptions from the helper call, which are logged with their
            // message only.
            Log.w("GenDataLogActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper in this class follows one pattern. It builds a fresh controller and a fresh
     * CoreMediaEntity, calls init on both right after construction, and runs a fixed call
     * sequence. Both objects are local and dropped on return, so no state survives between calls.
     */
    private void bindAudioNotifyDetail() {
        VipLogEntity audioNotifyController = new VipLogEntity();
        CoreMediaEntity cnotifyEntity = new CoreMediaEntity();
        audioNotifyController.init();
        cnotifyEntity.init();
        audioNotifyController.flushLogBuffer();
        audioNotifyController.rotateLogFiles();
        audioNotifyController.trimLogEntries();
        audioNotifyController.writeLogSummary();
        audioNotifyController.closeLogWriter();
        cnotifyEntity.runMediaStageD();
        cnotifyEntity.runMediaStageS();
    }

    /**
     * Shared by onCreate, the unchecked branch of the action click, and the retry button.
     */
    private void prepareVideoAudioConfig() {
        XmLoginData videoAudioController = new XmLoginData();
        CoreMediaEntity cotpEntity = new CoreMediaEntity();
        videoAudioController.init();
        cotpEntity.init();
        videoAudioController.syncSessionChain();
        videoAudioController.waitBriefly();
        videoAudioController.refreshManagerSession();
        cotpEntity.pauseMediaB();
        cotpEntity.runMediaStageD();
        cotpEntity.runMediaStageR();
        cotpEntity.runMediaStageM();
    }

    private void startVideoManagerData() {
        AppSessionEntity videoManagerController = new AppSessionEntity();
        CoreMediaEntity cmrEntity = new CoreMediaEntity();
        videoManagerController.init();
        cmrEntity.init();
        videoManagerController.startSessionPoll();
        videoManagerController.stopSessionPoll();
        videoManagerController.flushSessionState();
        cmrEntity.runMediaStageG();
        cmrEntity.runMediaStageH();
    }

    private void processBaseTermsCache() {
        GenThemeData baseTermsController = new GenThemeData();
        CoreMediaEntity contactDataEntity = new CoreMediaEntity();
        baseTermsController.init();
        contactDataEntity.init();
        baseTermsController.loadThemeCache();
        baseTermsController.applyThemeStyle();
        baseTermsController.resetThemeState();
        baseTermsController.commitThemeData();
        contactDataEntity.runMediaStageF();
        contactDataEntity.runMediaStageP();
    }

    /**
     * Uses GenContactData like renderNetworkDataDetail and also starts with logRecordCycle, but
     * the later calls differ.
     */
    private void bindTermsCoreConfig() {
        GenContactData termsCoreController = new GenContactData();
        CoreMediaEntity configDataController = new CoreMediaEntity();
        termsCoreController.init();
        configDataController.init();
        termsCoreController.logRecordCycle();
        termsCoreController.logFlushCycle();
        termsCoreController.syncJsonCycle();
        termsCoreController.coreSyncCycle();
        configDataController.runMediaStageR();
        configDataController.runMediaStageL();
        configDataController.runMediaStageU();
        configDataController.runMediaStageW();
    }

    private void renderSessionPlayerData() {
        CoreCacheEntity sessionDataController = new CoreCacheEntity();
        CoreMediaEntity playerDataEntity = new CoreMediaEntity();
        sessionDataController.init();
        playerDataEntity.init();
        sessionDataController.idleCycle();
        sessionDataController.runPrivacyCycle();
        sessionDataController.runBaseAppCycle();
        sessionDataController.emptyCycle();
        playerDataEntity.runMediaStageG();
        playerDataEntity.runMediaStageN();
        playerDataEntity.runMediaStageT();
        playerDataEntity.runMediaStageV();
    }

    private void bindCommonColorEntity() {
        AuxLocationData commonColorController = new AuxLocationData();
        CoreMediaEntity colorEntity = new CoreMediaEntity();
        commonColorController.init();
        colorEntity.init();
        commonColorController.spinTwoCycles();
        commonColorController.refreshMatchExtTwice();
        commonColorController.loadGenJsonEntity();
        commonColorController.idleTwoCycles();
        commonColorController.refreshMediaCore();
        colorEntity.runMediaStageA();
        colorEntity.runMediaStageQ();
    }

    private void startNotifyClientEntity() {
        VipEditData notifyClientController = new VipEditData();
        CoreMediaEntity moduleEntity = new CoreMediaEntity();
        notifyClientController.init();
        moduleEntity.init();
        notifyClientController.pauseTwoB();
        notifyClientController.chainCoreMatchVct();
        notifyClientController.runAppGroupMy();
        notifyClientController.pauseLoopFour();
        notifyClientController.runAuxServerTk();
        moduleEntity.runMediaStageU();
        moduleEntity.runMediaStageA();
        moduleEntity.runMediaStageM();
        moduleEntity.runMediaStageL();
    }

    /**
     * Uses CoreMatchData like attachModelSortStatus, but with a different set of stage calls and
     * two short pauses.
     */
    private void applyManagerMatchStatus() {
        CoreMatchData managerMatchController = new CoreMatchData();
        CoreMediaEntity cmeEntity = new CoreMediaEntity();
        managerMatchController.init();
        cmeEntity.init();
        managerMatchController.runStageK();
        managerMatchController.pauseShortE();
        managerMatchController.runStageF();
        managerMatchController.pauseShortA();
        cmeEntity.runMediaStageT();
        cmeEntity.runMediaStageA();
    }

    private void attachModelSortStatus() {
        CoreMatchData modelMatchController = new CoreMatchData();
        CoreMediaEntity sortDataEntity = new CoreMediaEntity();
        modelMatchController.init();
        sortDataEntity.init();
        modelMatchController.runStageM();
        modelMatchController.runStageE();
        modelMatchController.runStageJ();
        modelMatchController.runStageR();
        modelMatchController.runStageB();
        sortDataEntity.pauseMediaA();
        sortDataEntity.runMediaStageM();
    }

    private void renderNetworkDataDetail() {
        GenContactData networkDataController = new GenContactData();
        CoreMediaEntity netModEntity = new CoreMediaEntity();
        networkDataController.init();
        netModEntity.init();
        networkDataController.logRecordCycle();
        networkDataController.pauseCycleC();
        networkDataController.termsPrivacyCycle();
        networkDataController.privacyFetchCycle();
        netModEntity.runMediaStageQ();
        netModEntity.runMediaStageM();
        netModEntity.runMediaStageV();
    }

    /**
     * The last helper in onCreate's sequence; it runs before any button is wired.
     */
    private void renderXmlOrderList() {
        AppApiEntity xmlOrderController = new AppApiEntity();
        CoreMediaEntity orderListEntity = new CoreMediaEntity();
        xmlOrderController.init();
        orderListEntity.init();
        xmlOrderController.refreshMedia();
        xmlOrderController.refreshVipEdit();
        xmlOrderController.pollAppSession();
        xmlOrderController.syncGenJsonTwice();
        xmlOrderController.syncCoreDataTwice();
        orderListEntity.runMediaStageR();
        orderListEntity.runMediaStageC();
        orderListEntity.runMediaStageS();
    }
}
