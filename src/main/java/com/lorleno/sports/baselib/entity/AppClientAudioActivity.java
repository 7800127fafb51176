/*
 * Builds a screen whose layout and views are found by resource name at run time, so a missing
 * layout or view only skips the code that uses it. onCreate first runs a fixed series of private
 * helper methods. Each helper creates fresh entity objects, calls init on them and then calls a
 * fixed chain of their methods. onCreate then wires the action and retry buttons. The action
 * button reads the input views, saves the chosen type, mode and a timestamp to a private
 * preferences file, and shows a progress view that a background thread later clears on the main
 * thread. onResume reads those saved values back into the status text.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.content.Context;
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
 * AppClientAudioActivity
 * - Looks up its layout and views by resource name
 * - Stores the last action in shared preferences and shows it on resume
 */
public class AppClientAudioActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout
        int layoutId = getResources().getIdentifier("app_activity_client_audio", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists in this package. With no
        // content view set, every later findViewById returns null, so all the views below stay
        // null and no click handlers are attached.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppClientAudioActivity", "Layout not found: app_activity_client_audio");
        }

        // Retrieve intent extra
        String scene = null;
        // The scene extra is used only in the log line and the first status text. When it is
        // absent, both fall back to "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppClientAudioActivity", "AppClientAudioActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this fixed order on the main thread, before any view id is resolved.
        // Each one builds its own new objects and keeps nothing in this activity, so no result
        // passes from one helper to the next through fields here.
        this.syncLogReportList();

        this.refreshPlayerFilterEntity();

        this.updateVideoPayInfo();

        this.fetchStyleUtilsCache();

        this.bindPlayerGroupData();

        this.createDeviceCameraData();

        this.bindToolsSqlDetail();

        this.createSplashFilterCache();

        this.createCameraMainEntity();

        this.refreshEditPlayerInfo();

        this.createWidgetHelpCache();

        this.setupMatchCameraData();

        this.updateCacheXmlList();

        this.refreshUtilsHelpConfig();

        // Resolve ids if present
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is null either when its id is 0 or when findViewById finds nothing in the current
        // layout, and every later use checks for null first. A view with a matching name but a
        // different widget type makes its cast throw ClassCastException here, outside any try
        // block.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // clickSeq is a one-element array so the anonymous listener can increment it; a captured
        // local int would have to be final. It is written in onClick and read in the posted
        // runnable, and both run on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        // onResume opens this same file name, so the three keys written on each action click are
        // the ones it reads back.
        final SharedPreferences prefs = getSharedPreferences("AppClientAudioActivity", Context.MODE_PRIVATE);

        if (tv != null) tv.setText(scene != null ? scene : "default");

        // The spinner gets three fixed labels. The text of the selected label is what the action
        // button stores as last_type.
        if (spType != null) {
            String[] types = {"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty text, enabled false, type
                            // "none" and mode "none". For example, with rb_b checked, modeId
                            // equals rbBId and modeLabel becomes "B". With no button checked,
                            // getCheckedRadioButtonId returns View.NO_ID (-1), which never equals
                            // a resolved id, so the label stays "none".
                            String val = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String modeLabel = "none";
                            if (modeId == rbAId) modeLabel = "A";
                            else if (modeId == rbBId) modeLabel = "B";

                            // The checkbox chooses which helper chain runs again on each click:
                            // syncLogReportList when checked, refreshPlayerFilterEntity otherwise.
                            // Either chain runs on the main thread before the status text changes.
                            if (enabled) {
                                syncLogReportList();
                            } else {
                                refreshPlayerFilterEntity();
                            }
                            if (tv != null) tv.setText("Action: " + val + " enable=" + enabled + " type=" + selType + " mode=" + modeLabel);
                            if (progressView != null) progressView.setVisibility(View.VISIBLE);

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. So a later onResume in the same process sees the
                            // new values even if the disk write has not finished.
                            prefs.edit()
                                    .putString("last_type", selType)
                                    .putString("last_mode", modeLabel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Return to the ready state after a short random delay
                            final int seq = ++clickSeq[0];
                            // seq is this click's number. The sleep lasts 200 plus a value from 0
                            // to 399, so 200 to 599 ms. That means the reset for a later click can
                            // arrive before the reset for an earlier one.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only ends the sleep early. The reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignore) {}
                                    // Views may only be changed on the main thread, so the reset is
                                    // posted there. Each click starts its own thread, and only the
                                    // latest click's one hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks raise clickSeq to 2. The
                                            // first thread's runnable holds seq 1 and returns
                                            // without doing anything, whichever thread finishes
                                            // first.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("AppClientAudioActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged with its message and the
                            // click is otherwise dropped. This includes exceptions thrown from the
                            // helper chains. If the failure happens after the progress view is
                            // made visible, no reset is scheduled and the view stays visible.
                            Log.w("AppClientAudioActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns refreshPlayerFilterEntity, whatever the checkbox
                            // state. It leaves the progress view, the preferences and clickSeq
                            // untouched.
                            refreshPlayerFilterEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppClientAudioActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on launch, so syncLogReportList runs twice when the
        // screen first opens.
        try {
            this.syncLogReportList();
            SharedPreferences prefs = getSharedPreferences("AppClientAudioActivity", Context.MODE_PRIVATE);
            // ts stays 0 until the action button has saved once, and the text then shows "idle".
            // After a save it shows the raw millisecond count, for example "last=" then that
            // number, followed by " type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");

            // The status view is looked up again because onCreate keeps it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                String msg = ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tv.setText(msg);
            }
        } catch (Exception e) {
            // A failure in the helper chain or the lookup is logged, and the status text is left
            // as it was.
            Log.w("AppClientAudioActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * This helper and those that follow share one pattern: create new objects, call init on each,
     * call a fixed sequence of their methods, then drop them. This one also runs on action clicks
     * with the checkbox checked and on every resume.
     */
    private void syncLogReportList() {
        AppGroupData obj = new AppGroupData();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.runBatchOne();
        obj.runBatchFourteen();
        obj.runBatchEighteen();
        obj.runBatchTwentyTwo();
        obj.runBatchTwentyFour();
        obj.runBatchFive();

        obtainChannelBundleA.runMediaStageD();
        obtainChannelBundleA.runMediaStageJ();
    }

    /**
     * This helper also runs on every retry click and on action clicks with the checkbox cleared.
     * Its single runSyncEighteen call reaches AppManagerEntity.runSyncFour once, which by itself
     * leads to 32 ExtMatchData.callGenContactTwice calls.
     */
    private void refreshPlayerFilterEntity() {
        AppManagerEntity obj = new AppManagerEntity();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.runSyncTwentyTwo();
        obj.runSyncEighteen();
        obj.runSyncEight();
        obj.runSyncSixteen();
        obtainChannelBundleA.syncMediaState();
        obtainChannelBundleA.runMediaStageQ();
        obtainChannelBundleA.runMediaStageM();
    }

    /**
     * Like the other helpers, this one finishes all the BaseStyleEntity calls before any
     * CoreMediaEntity stage, and the media object is released at the end.
     */
    private void updateVideoPayInfo() {
        BaseStyleEntity obj = new BaseStyleEntity();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.loadProJson();
        obj.flushMediaTwice();
        obj.recurseJson();
        obj.loadExtMatch();
        obj.warmCache();
        obtainChannelBundleA.runMediaStageM();
        obtainChannelBundleA.runMediaStageL();
        obtainChannelBundleA.runMediaStageO();
        obtainChannelBundleA.releaseMediaState();
    }

    private void fetchStyleUtilsCache() {
        ProJsonData obj = new ProJsonData();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.idleBriefly();
        obj.waitOnce();
        obj.runContactSync();
        obj.runLocationWrite();
        obj.runVipHomeBatch();
        obtainChannelBundleA.runMediaStageN();
        obtainChannelBundleA.runMediaStageC();
        obtainChannelBundleA.pauseMediaB();
        obtainChannelBundleA.runMediaStageO();
    }

    /**
     * Called only from onCreate, like all helpers from here down. They run once per activity
     * creation.
     */
    private void bindPlayerGroupData() {
        CoreCacheEntity obj = new CoreCacheEntity();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.runDoubleEditCycle();
        obj.runContactCycle();
        obj.runLoginCycle();
        obj.runBaseAppOnce();
        obj.runAppManagerCycle();
        obtainChannelBundleA.runMediaStageO();
        obtainChannelBundleA.runMediaStageD();
        obtainChannelBundleA.runMediaStageT();
    }

    private void createDeviceCameraData() {
        AppSessionEntity obj = new AppSessionEntity();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.openSession();
        obj.loadSession();
        obj.validateSession();
        obj.refreshSession();
        obj.storeSession();
        obj.closeSession();
        obtainChannelBundleA.runMediaStageH();
        obtainChannelBundleA.runMediaStageC();
        obtainChannelBundleA.runMediaStageQ();
        obtainChannelBundleA.pauseMediaA();
    }

    /**
     * The media object here is paused and given one stage before its release call, all within this
     * method.
     */
    private void bindToolsSqlDetail() {
        XmFilterData obj = new XmFilterData();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.runEditStage();
        obj.runHomeStage();
        obj.runRecursiveContact();
        obj.runMatchChain();
        obj.runRecursiveJson();
        obj.runBatchB();
        obtainChannelBundleA.pauseMediaC();
        obtainChannelBundleA.runMediaStageC();
        obtainChannelBundleA.releaseMediaState();
    }

    private void createSplashFilterCache() {
        GenContactData obj = new GenContactData();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.pauseCycleD();
        obj.pauseCycleC();
        obj.jsonPayloadCycle();
        obj.privacyNotifyCycle();
        obj.pauseCycleB();
        obtainChannelBundleA.runMediaStageJ();
        obtainChannelBundleA.runMediaStageN();
        obtainChannelBundleA.runMediaStageG();
    }

    private void createCameraMainEntity() {
        CoreCoreData obj = new CoreCoreData();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.prepareCoreData();
        obj.loadCoreData();
        obj.mergeCoreData();
        obj.checkCoreData();
        obj.applyCoreData();
        obj.releaseCoreData();
        obtainChannelBundleA.runMediaStageV();
        obtainChannelBundleA.runMediaStageE();
        obtainChannelBundleA.runMediaStageG();
    }

    private void refreshEditPlayerInfo() {
        VipEditData obj = new VipEditData();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.runCoreCoreA7();
        obj.runAuxLocationWy();
        obj.runXmFilterRb();
        obj.chainVipHomeIz();
        obj.runAppSessionIh();
        obj.chainProContactTw();
        obtainChannelBundleA.runMediaStageT();
        obtainChannelBundleA.runMediaStageD();
        obtainChannelBundleA.runMediaStageJ();
        obtainChannelBundleA.runMediaStageI();
    }

    private void createWidgetHelpCache() {
        VipHomeEntity obj = new VipHomeEntity();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.runFilterSequence();
        obj.runCoreEntitySequence();
        obj.runLoginSequence();
        obtainChannelBundleA.runMediaStageJ();
        obtainChannelBundleA.pauseMediaB();
        obtainChannelBundleA.runMediaStageM();
    }

    /**
     * This uses a new AppManagerEntity, separate from the one in refreshPlayerFilterEntity.
     * runSyncFour and runSyncOne each call runSyncThirteen twice, and runSyncThirteen is also
     * called directly, so this helper makes the most AppManagerEntity calls of all the helpers.
     */
    private void setupMatchCameraData() {
        AppManagerEntity obj = new AppManagerEntity();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.runSyncFour();
        obj.runSyncThirteen();
        obj.runSyncOne();
        obtainChannelBundleA.runMediaStageM();
        obtainChannelBundleA.runMediaStageR();
        obtainChannelBundleA.runMediaStageC();
    }

    /**
     * This uses its own new VipEditData, so nothing set up by refreshEditPlayerInfo carries over
     * into these calls.
     */
    private void updateCacheXmlList() {
        VipEditData obj = new VipEditData();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.runGenJsonPj();
        obj.chainCoreMatchO1();
        obj.runProContactGy();
        obj.chainAppManagerAel();
        obtainChannelBundleA.runMediaStageT();
        obtainChannelBundleA.syncMediaState();
    }

    /**
     * This is the last helper in the onCreate sequence. It finishes before any view id is resolved
     * or any listener is set.
     */
    private void refreshUtilsHelpConfig() {
        XmLoginData obj = new XmLoginData();
        CoreMediaEntity obtainChannelBundleA = new CoreMediaEntity();
        obj.init();
        obtainChannelBundleA.init();

        obj.runPrivacyDouble();
        obj.runTermsDoubleSync();
        obj.runLoginCheck();
        obj.runGenJsonDouble();
        obtainChannelBundleA.pauseMediaA();
        obtainChannelBundleA.runMediaStageM();
    }
}
