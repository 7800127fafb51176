/*
 * Sets up a screen whose layout and widgets are found by resource name at runtime. It runs a fixed
 * series of private helpers, each of which builds entity objects and calls their stage methods,
 * and then wires two buttons. The action button reads the input, checkbox, spinner and radio group
 * and runs one of two helpers. It then shows the choices in the status text, saves type, mode and
 * time to the "ProHomeMediaActivity" preferences, and resets the status after a random background
 * delay. onResume runs a helper again and shows the saved values, so that preferences file is the
 * state shared between clicks and later resumes.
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

public class ProHomeMediaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The activity then stays
        // without content and every later findViewById finds nothing, which the null checks below
        // absorb.
        int layoutId = getResources().getIdentifier("pro_activity_home_media", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProHomeMediaActivity", "Layout not found: pro_activity_home_media");
        }

        // A missing intent and a missing "scene" extra both leave scene null, which the log and
        // the status text below show as "default".
        final String scene = getIntent() == null ? null : getIntent().getStringExtra("scene");
        Log.d("ProHomeMediaActivity", "ProHomeMediaActivity created, scene=" + (scene == null ? "default" : scene));

        // These helpers run synchronously on the main thread in this fixed order, before any
        // widget is wired, so slow work in any of them delays the first frame. Each helper takes
        // no arguments, returns nothing and builds its own objects, so no data passes from one to
        // the next through this class.
        attachModelDeviceData();
        createListLogInfo();
        processPayHomeList();
        initComponentAudioDetail();
        fetchMessageStatusData();
        startHelpExtensionDetail();
        bindLoginModuleCache();
        initSocketStatusList();
        createMessageBrowserDetail();
        startSplashFontList();
        prepareMediaGroupData();
        prepareComponentViewEntity();
        loadLogBaseList();
        syncLogThemeEntity();

        // Each id resolves to 0 when the layout has no view of that name. Views are fetched only
        // for nonzero ids and otherwise stay null, so every later use is guarded.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These are compared with getCheckedRadioButtonId, which returns View.NO_ID (-1) when
        // nothing is checked, so an unchecked group maps to "none".
        int radioIdA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioIdB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array is used because anonymous classes can only capture effectively final
        // locals. The array reference stays final while its single slot counts action clicks.
        final int[] clickSeq = new int[1];
        // This is the same private preferences file that onResume reads, with the same three keys.
        final SharedPreferences prefs = getSharedPreferences("ProHomeMediaActivity", MODE_PRIVATE);
        // This text lasts only until onResume, which runs right after onCreate and replaces it
        // with the saved values or "idle".
        if (status != null) status.setText(scene == null ? "default" : scene);
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionId != 0) {
            View action = findViewById(actionId);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "", false, "none" and "none", so the
                            // status line and the saved preferences always get a value. With no
                            // widgets at all, the status would read "Action:  enable=false
                            // type=none mode=none".
                            String text = input == null ? "" : input.getText().toString();
                            boolean flag = enable != null && enable.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            int modeId = modeGroup == null ? View.NO_ID : modeGroup.getCheckedRadioButtonId();
                            String mode = modeId == radioIdA ? "A" : modeId == radioIdB ? "B" : "none";
                            // The checkbox picks which helper runs, synchronously, before the
                            // status changes. If either helper throws, the status, progress and
                            // preference updates are skipped and the catch below logs the failure.
                            if (flag) {
                                attachModelDeviceData();
                            } else {
                                createListLogInfo();
                            }
                            if (status != null) {
                                status.setText("Action: " + text + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume read in this process sees the
                            // new values.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Every click starts a separate thread. With rapid clicks, only the
                            // latest click's delay resets the status and hides the progress view.
                            final int seq = ++clickSeq[0];
                            // The thread sleeps 200 to 599 ms: Math.random gives [0,1), times 400
                            // and truncated to int gives 0 to 399. It then hands the UI update to
                            // the main looper, because views may only be changed on that thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Worked case: click 1 sets seq to 1, then click 2
                                            // sets clickSeq[0] to 2 before click 1's sleep ends.
                                            // Click 1's runnable sees 1 != 2 and returns, so only
                                            // click 2's runnable resets the views. The increment
                                            // and this read both run on the main thread, so they
                                            // cannot interleave.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                                status.setText("ProHomeMediaActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // getMessage() can return null, in which case the log shows "Action
                            // failed: null".
                            Log.w("ProHomeMediaActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs only createListLogInfo and sets the text. It does not
                            // bump clickSeq or hide the progress view, so a pending callback from
                            // an earlier action can still replace "Retry" with
                            // "ProHomeMediaActivity ready".
                            createListLogInfo();
                            if (status != null) status.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ProHomeMediaActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also follows onCreate on first launch, so attachModelDeviceData runs twice
            // then: once in the onCreate series and once here.
            attachModelDeviceData();
            SharedPreferences prefs = getSharedPreferences("ProHomeMediaActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been saved, selects "idle".
            // Otherwise the text shows the saved millisecond time, for example "last=<time>
            // type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps its views only in
            // locals, not in fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("ProHomeMediaActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Every helper below follows one pattern: create an entity plus a CoreMediaEntity, call init
     * on both first, then run the entity's methods and the media stages in a fixed order. Nothing
     * is kept after the helper returns. This helper is also run by the action button when the
     * checkbox is checked, and by onResume.
     */
    private void attachModelDeviceData() {
        AppSessionEntity sessionEntity = new AppSessionEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        sessionEntity.init();
        mediaEntity.init();

        sessionEntity.openSessionCycle();
        sessionEntity.refreshSessionCycle();
        sessionEntity.checkSessionCycle();
        sessionEntity.restoreSessionCycle();
        sessionEntity.storeSessionCycle();
        sessionEntity.closeSessionCycle();

        mediaEntity.runMediaStageA();
        mediaEntity.runMediaStageE();
        mediaEntity.runMediaStageR();
    }


    /**
     * Besides onCreate, this helper runs on action clicks with the checkbox unchecked and on every
     * retry click.
     */
    private void createListLogInfo() {
        ExtCoreEntity coreEntity = new ExtCoreEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();

        coreEntity.runChainFour();
        coreEntity.runChainEight();
        coreEntity.spinThreeAlt();

        mediaEntity.runMediaStageN();
        mediaEntity.pauseMediaB();
        mediaEntity.runMediaStageS();
        mediaEntity.runMediaStageJ();
    }


    private void processPayHomeList() {
        AuxLocationData auxData = new AuxLocationData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        auxData.init();
        mediaEntity.init();

        auxData.refreshPrivacyEntityTwice();
        auxData.recurseBaseApp();
        auxData.refreshSessionAndContact();

        mediaEntity.runMediaStageC();
        mediaEntity.pauseMediaA();
        mediaEntity.runMediaStageE();
    }

    /**
     * This helper and loadLogBaseList both drive a fresh AppGroupData and both end their batch
     * calls with runBatchSixteen.
     */
    private void initComponentAudioDetail() {
        AppGroupData groupData = new AppGroupData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        groupData.init();
        mediaEntity.init();

        groupData.runBatchThirteen();
        groupData.runBatchEighteen();
        groupData.runBatchTwentyThree();
        groupData.runBatchSixteen();

        mediaEntity.runMediaStageG();
        mediaEntity.runMediaStageI();
        mediaEntity.runMediaStageH();
        mediaEntity.runMediaStageU();
    }


    private void fetchMessageStatusData() {
        VipHomeEntity homeEntity = new VipHomeEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        homeEntity.init();
        mediaEntity.init();

        homeEntity.pauseStageC();
        homeEntity.runSessionSequence();
        homeEntity.runHomeSequence();
        homeEntity.pauseStageA();
        homeEntity.runLoginSequence();
        homeEntity.runEditSequence();

        mediaEntity.pauseMediaC();
        mediaEntity.runMediaStageG();
        mediaEntity.runMediaStageH();
        mediaEntity.runMediaStageD();
    }

    /**
     * This helper and initSocketStatusList each use their own CoreMatchData, and both call
     * runStageJ after a short pause method.
     */
    private void startHelpExtensionDetail() {
        CoreMatchData matchData = new CoreMatchData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        matchData.init();
        mediaEntity.init();

        matchData.runStageH();
        matchData.pauseShortE();
        matchData.runStageQ();
        matchData.runStageJ();

        mediaEntity.runMediaStageF();
        mediaEntity.runMediaStageA();
        mediaEntity.runMediaStageT();
    }


    private void createMessageBrowserDetail() {
        VipLogEntity vipLogEntity = new VipLogEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        vipLogEntity.init();
        mediaEntity.init();

        vipLogEntity.openVipLog();
        vipLogEntity.syncVipLog();
        vipLogEntity.flushVipLog();

        mediaEntity.runMediaStageP();
        mediaEntity.pauseMediaA();
        mediaEntity.runMediaStageV();
        mediaEntity.runMediaStageQ();
    }

    /**
     * The VipEditData calls fall into two groups, separated by a blank line, and the media stages
     * run only after all six.
     */
    private void prepareMediaGroupData() {
        VipEditData vipEditData = new VipEditData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        vipEditData.init();
        mediaEntity.init();

        vipEditData.runCoreCoreA7();
        vipEditData.chainModPrivacyB();

        vipEditData.runAuxServerTk();
        vipEditData.pauseBriefly();
        vipEditData.chainProbeExtMatch();
        vipEditData.runProContactGy();

        mediaEntity.runMediaStageJ();
        mediaEntity.runMediaStageL();
    }

    private void prepareComponentViewEntity() {
        GenJsonEntity genJsonEntity = new GenJsonEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        genJsonEntity.init();
        mediaEntity.init();

        genJsonEntity.runCacheChainA();
        genJsonEntity.runChainB();
        genJsonEntity.idleStepA();
        genJsonEntity.runExtStepA();
        genJsonEntity.runLogChainC();
        genJsonEntity.runHomeChainA();

        mediaEntity.pauseMediaB();
        mediaEntity.runMediaStageE();
    }


    private void loadLogBaseList() {
        AppGroupData groupData = new AppGroupData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        groupData.init();
        mediaEntity.init();

        groupData.runBatchTwenty();
        groupData.runBatchTwelve();
        groupData.runBatchTwentyFour();
        groupData.runBatchOne();
        groupData.runBatchSixteen();
        groupData.runBatchFifteen();

        mediaEntity.pauseMediaA();
        mediaEntity.runMediaStageH();
        mediaEntity.runMediaStageV();
        mediaEntity.pauseMediaC();
    }


    private void startSplashFontList() {
        GenContactData contactData = new GenContactData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        contactData.init();
        mediaEntity.init();

        contactData.dataLoadCycle();
        contactData.privacyUpdateCycle();
        contactData.styleApplyCycle();
        contactData.logFlushCycle();
        contactData.syncJsonCycle();
        contactData.privacyNotifyCycle();

        mediaEntity.runMediaStageH();
        mediaEntity.pauseMediaB();
        mediaEntity.runMediaStageT();
        mediaEntity.runMediaStageU();
    }

    /**
     * This helper shares ExtCoreEntity with createListLogInfo, and both call runChainFour and
     * spinThreeAlt, on separate instances.
     */
    private void syncLogThemeEntity() {
        ExtCoreEntity coreEntity = new ExtCoreEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();

        coreEntity.runTertiaryChain();
        coreEntity.runChainOne();
        coreEntity.runChainFour();
        coreEntity.idleTwo();
        coreEntity.spinThreeAlt();

        mediaEntity.runMediaStageU();
        mediaEntity.runMediaStageG();
        mediaEntity.runMediaStageA();
    }


    /**
     * Unlike most helpers, the media stages here follow the filter calls directly, with no blank
     * line between the groups.
     */
    private void bindLoginModuleCache() {
        XmFilterData filterData = new XmFilterData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        filterData.init();
        mediaEntity.init();

        filterData.runIdleE();
        filterData.runMatchIdle();
        filterData.runContactChain();
        mediaEntity.runMediaStageR();
        mediaEntity.runMediaStageL();
        mediaEntity.runMediaStageU();
        mediaEntity.runMediaStageA();
    }


    private void initSocketStatusList() {
        CoreMatchData coreMatchData = new CoreMatchData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreMatchData.init();
        mediaEntity.init();

        coreMatchData.runStageR();
        coreMatchData.pauseShortB();
        coreMatchData.runStageJ();
        mediaEntity.runMediaStageL();
        mediaEntity.runMediaStageT();
    }
}
