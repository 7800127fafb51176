/*
 * Sets up an Android screen whose layout and widgets are all looked up by resource name at run
 * time. onCreate runs fifteen private setup routines, then wires an action button and a retry
 * button to widgets held in final locals that the listeners share. The action button reads the
 * input, checkbox, spinner and radio group, shows a summary, and stores type, mode and time in a
 * private preferences file. It then shows a progress view that a background delay hides again, but
 * only for the most recent click. onResume reruns one routine and shows the last stored action
 * from that same file.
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

public class ModDeviceEditActivity extends Activity {
    /**
     * Each private routine follows one pattern: create one helper object plus a fresh
     * CoreMediaEntity, call init() on both first, then run a fixed sequence of calls. The objects
     * are local, so nothing outlives the call, and any exception reaches the caller. This routine
     * is called only from onCreate.
     */
    private void attachToolsAppDetail() {
        ModProfileEntity stageFiveA = new ModProfileEntity();
        CoreMediaEntity stageFiveB = new CoreMediaEntity();
        stageFiveA.init();
        stageFiveB.init();
        stageFiveA.prepareSessionLayer();
        stageFiveA.loopForever();
        stageFiveA.runQuickStart();
        stageFiveA.runSyncBatch();
        stageFiveA.prepareCacheLayer();
        stageFiveB.runMediaStageV();
        stageFiveB.runMediaStageH();
    }

    private void bindLoginUserEntity() {
        GenContactData stageSixA = new GenContactData();
        CoreMediaEntity stageSixB = new CoreMediaEntity();
        stageSixA.init();
        stageSixB.init();
        stageSixA.apiRequestCycle();
        stageSixA.dataLoadCycle();
        stageSixA.jsonPayloadCycle();
        stageSixA.logFlushCycle();
        stageSixA.pauseCycleC();
        stageSixB.runMediaStageS();
        stageSixB.runMediaStageM();
    }

    private void loadPluginHelpInfo() {
        AppStyleEntity stageSevenA = new AppStyleEntity();
        CoreMediaEntity stageSevenB = new CoreMediaEntity();
        stageSevenA.init();
        stageSevenB.init();
        stageSevenA.runStyleStepA();
        stageSevenA.runStyleStepB();
        stageSevenA.runStyleStepC();
        stageSevenA.runStyleStepD();
        stageSevenA.runStyleStepE();
        stageSevenA.runStyleStepF();
        stageSevenB.pauseMediaA();
        stageSevenB.runMediaStageQ();
        stageSevenB.runMediaStageB();
    }

    /**
     * Called from three places: once in onCreate, from the action button when the checkbox is
     * checked, and at the start of every onResume. It therefore runs at least twice when the
     * activity first opens, once from onCreate and once from the first onResume.
     */
    private void prepareClientReportList() {
        CoreMatchData stageEightA = new CoreMatchData();
        CoreMediaEntity stageEightB = new CoreMediaEntity();
        stageEightA.init();
        stageEightB.init();
        stageEightA.pauseShortB();
        stageEightA.runStageE();
        stageEightA.runStageP();
        stageEightA.runStageN();
        stageEightA.runStageK();
        stageEightA.pauseShortE();
        stageEightB.runMediaStageU();
        stageEightB.runMediaStageB();
        stageEightB.runMediaStageE();
    }

    private void processOrderLocationData() {
        AppStyleEntity stageNineA = new AppStyleEntity();
        CoreMediaEntity stageNineB = new CoreMediaEntity();
        stageNineA.init();
        stageNineB.init();
        stageNineA.runStyleStepE();
        stageNineA.runStyleStepG();
        stageNineA.runStyleStepD();
        stageNineA.runStyleStepH();
        stageNineA.runStyleStepI();
        stageNineB.runMediaStageA();
        stageNineB.runMediaStageB();
        stageNineB.runMediaStageC();
    }

    /**
     * Called once in onCreate, from the action button when the checkbox is unchecked or absent,
     * and on every retry click.
     */
    private void refreshAdapterAppData() {
        ModProfileEntity stageTenA = new ModProfileEntity();
        CoreMediaEntity stageTenB = new CoreMediaEntity();
        stageTenA.init();
        stageTenB.init();
        stageTenA.runDeepRefresh();
        stageTenA.prepareSessionLayer();
        stageTenA.runWarmupTask();
        stageTenB.runMediaStageV();
        stageTenB.runMediaStageO();
        stageTenB.runMediaStageU();
        stageTenB.runMediaStageA();
    }

    private void renderMapFeedbackList() {
        CoreCacheEntity stageElevenA = new CoreCacheEntity();
        CoreMediaEntity stageElevenB = new CoreMediaEntity();
        stageElevenA.init();
        stageElevenB.init();
        stageElevenA.runLoginFourCycle();
        stageElevenA.runAppManagerCycle();
        stageElevenA.runFilterCycle();
        stageElevenA.runMatchCycle();
        stageElevenA.runProJsonCycle();
        stageElevenA.runDoubleEditCycle();
        stageElevenB.runMediaStageJ();
        stageElevenB.runMediaStageC();
        stageElevenB.runMediaStageF();
        stageElevenB.runMediaStageT();
    }

    private void renderThemeNotifyConfig() {
        VipLogEntity stageTwelveA = new VipLogEntity();
        CoreMediaEntity stageTwelveB = new CoreMediaEntity();
        stageTwelveA.init();
        stageTwelveB.init();
        stageTwelveA.runLogStepA();
        stageTwelveA.runLogStepB();
        stageTwelveA.runLogStepC();
        stageTwelveA.runLogStepD();
        stageTwelveB.runMediaStageV();
        stageTwelveB.runMediaStageR();
        stageTwelveB.runMediaStageJ();
    }

    private void renderTokenEntityStatus() {
        GenJsonEntity stageThirteenA = new GenJsonEntity();
        CoreMediaEntity stageThirteenB = new CoreMediaEntity();
        stageThirteenA.init();
        stageThirteenB.init();
        stageThirteenA.runCoreChainA();
        stageThirteenA.runContactStepA();
        stageThirteenA.runFilterStepA();
        stageThirteenB.runMediaStageP();
        stageThirteenB.runMediaStageM();
        stageThirteenB.runMediaStageV();
        stageThirteenB.runMediaStageF();
    }

    private void setupManagerFontCache() {
        ProPrivacyEntity stageFourteenA = new ProPrivacyEntity();
        CoreMediaEntity stageFourteenB = new CoreMediaEntity();
        stageFourteenA.init();
        stageFourteenB.init();
        stageFourteenA.spinFiveThird();
        stageFourteenA.spinThrice();
        stageFourteenA.refreshCacheThenSession();
        stageFourteenA.syncFilterTwice();
        stageFourteenB.runMediaStageJ();
        stageFourteenB.runMediaStageC();
    }

    private void startMediaPluginEntity() {
        BaseAppData stageFifteenA = new BaseAppData();
        CoreMediaEntity stageFifteenB = new CoreMediaEntity();
        stageFifteenA.init();
        stageFifteenB.init();
        stageFifteenA.runEmptyLoopA();
        stageFifteenA.runGroupStage();
        stageFifteenA.runVipEditStageB();
        stageFifteenA.runVipEditGenStage();
        stageFifteenB.runMediaStageG();
        stageFifteenB.runMediaStageH();
        stageFifteenB.runMediaStageB();
        stageFifteenB.runMediaStageS();
    }

    private void startUtilsHtmlDetail() {
        VipLogEntity stageSixteenA = new VipLogEntity();
        CoreMediaEntity stageSixteenB = new CoreMediaEntity();
        stageSixteenA.init();
        stageSixteenB.init();
        stageSixteenA.runLogStepE();
        stageSixteenA.runLogStepF();
        stageSixteenA.runLogStepG();
        stageSixteenA.runLogStepH();
        stageSixteenB.runMediaStageB();
        stageSixteenB.runMediaStageN();
        stageSixteenB.runMediaStageU();
    }

    private void syncModulePlayerDetail() {
        CoreCacheEntity stageSeventeenA = new CoreCacheEntity();
        CoreMediaEntity stageSeventeenB = new CoreMediaEntity();
        stageSeventeenA.init();
        stageSeventeenB.init();
        stageSeventeenA.runLoginFiveCycle();
        stageSeventeenA.runFilterCycle();
        stageSeventeenA.runLoginPassCycle();
        stageSeventeenA.runPrivacyThree();
        stageSeventeenA.emptyCycle();
        stageSeventeenB.pauseMediaC();
        stageSeventeenB.runMediaStageI();
        stageSeventeenB.runMediaStageC();
    }

    private void updateAdapterSensorList() {
        ExtMatchData stageEighteenA = new ExtMatchData();
        CoreMediaEntity stageEighteenB = new CoreMediaEntity();
        stageEighteenA.init();
        stageEighteenB.init();
        stageEighteenA.spinFour();
        stageEighteenA.callCoreCacheOnce();
        stageEighteenA.callVipLogThrice();
        stageEighteenA.callAppGroupTwice();
        stageEighteenA.callAppGroupOnce();
        stageEighteenB.runMediaStageP();
        stageEighteenB.pauseMediaC();
    }

    private void updateAudioWebConfig() {
        ProJsonData stageNineteenA = new ProJsonData();
        CoreMediaEntity stageNineteenB = new CoreMediaEntity();
        stageNineteenA.init();
        stageNineteenB.init();
        stageNineteenA.runMatchBatch();
        stageNineteenA.idleBriefly();
        stageNineteenA.runCacheSync();
        stageNineteenA.runExtCoreSync();
        stageNineteenA.runVipSaveBatch();
        stageNineteenB.runMediaStageQ();
        stageNineteenB.runMediaStageL();
        stageNineteenB.runMediaStageA();
        stageNineteenB.runMediaStageJ();
    }

    @Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout with this name exists. In that case no content
        // view is set, every later findViewById returns null, and the null checks below leave all
        // widgets unwired.
        int layoutId = getResources().getIdentifier("mod_activity_device_edit", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModDeviceEditActivity", "Layout not found: mod_activity_device_edit");
        }
        // The intent is null-checked before the optional "scene" extra is read; a missing extra is
        // logged and shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ModDeviceEditActivity", "ModDeviceEditActivity created, scene=" + (scene != null ? scene : "default"));
        // These fifteen routines run in this fixed order on the main thread before any listener is
        // attached. An exception in any of them is not caught here and aborts the rest of
        // onCreate.
        prepareClientReportList();
        refreshAdapterAppData();
        startUtilsHtmlDetail();
        renderThemeNotifyConfig();
        syncModulePlayerDetail();
        updateAudioWebConfig();
        startMediaPluginEntity();
        loadPluginHelpInfo();
        updateAdapterSensorList();
        setupManagerFontCache();
        attachToolsAppDetail();
        processOrderLocationData();
        bindLoginUserEntity();
        renderMapFeedbackList();
        renderTokenEntityStatus();

        // Actions / UI wiring
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Every widget id is resolved by name; a result of 0 means the id is not defined, and the
        // matching view is treated as absent.
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Views are kept in final locals so the anonymous listeners can capture them. Each one is
        // null when its id was 0 or the current layout has no such view.
        final EditText input = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = (spType != 0) ? (Spinner) findViewById(spType) : null;
        final RadioGroup rg = (rgMode != 0) ? (RadioGroup) findViewById(rgMode) : null;
        final TextView status = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        // This handler is bound to the main looper, so work posted from the background thread
        // below updates views on the UI thread.
        final Handler h = new Handler(Looper.getMainLooper());
        // A one-element array is used because captured locals must be final; the reference stays
        // fixed while its single slot counts action clicks. The increment and the compare both
        // happen on the main thread.
        final int[] clickSeq = new int[1];
        // The file name must match the one read in onResume for the last action to appear there.
        final SharedPreferences prefs = getSharedPreferences("ModDeviceEditActivity", MODE_PRIVATE);

        // This label is replaced almost at once, because onResume runs right after onCreate when
        // the activity starts and sets its own status text.
        if (status != null) status.setText(scene == null ? "default" : scene);
        if (sp != null) {
            // The spinner offers three fixed choices; the selected item's text becomes the "type"
            // value shown and stored on each action click.
            ArrayAdapter<String> adap = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha","beta","gamma"}
            );
            adap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adap);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty text, not enabled, type
                            // "none", and mode "none".
                            String txt = (input != null) ? input.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int m = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // m is View.NO_ID when no radio button is checked, so it matches
                            // neither rbA nor rbB and the mode becomes "none".
                            String mode = (m == rbA) ? "A" : (m == rbB) ? "B" : "none";
                            if (enabled) prepareClientReportList(); else refreshAdapterAppData();
                            if (status != null) status.setText("Action: " + txt + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // asynchronously. The timestamp is milliseconds since the epoch and so
                            // is above 0, which lets onResume tell a recorded action from the
                            // default 0.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // This captures this click's sequence number; the delayed callback
                            // compares it with the counter to see whether a newer click has
                            // happened since.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms: Math.random()*400 lies in [0,
                                    // 400), the int cast gives 0 to 399, and 200 is added. An
                                    // interruption is ignored and the callback is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ie) {}
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If clicks 1 and 2 come in quick succession,
                                            // clickSeq[0] is already 2 when click 1's callback
                                            // runs, so that callback returns. Only click 2's
                                            // callback hides the progress view and sets the ready
                                            // text.
                                            if (seq != clickSeq[0]) return;
                                            if (status != null) status.setText("ModDeviceEditActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the routine calls, widget reads or preference
                            // edit is logged with its message and swallowed. The screen keeps
                            // whatever updates were made before the failure.
                            Log.w("ModDeviceEditActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retry = findViewById(retryBtnId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only refreshAdapterAppData and leaves the progress view
                            // and click counter untouched. A pending action callback therefore
                            // still hides the progress view when it fires.
                            refreshAdapterAppData();
                            if (status != null) status.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModDeviceEditActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, including the first one right after onCreate.
            prepareClientReportList();
            SharedPreferences prefs = getSharedPreferences("ModDeviceEditActivity", MODE_PRIVATE);
            // A stored timestamp of 0 means no action has been recorded yet, and the status then
            // shows "idle". Otherwise it shows a line such as "last=<ms> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lt = prefs.getString("last_type", "");
            String lm = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate's locals are out of scope.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (status != null) status.setText(ts > 0 ? ("last=" + ts + " type=" + lt + " mode=" + lm) : "idle");
        } catch (Exception e) {
            // Failures from prepareClientReportList or the preference reads are logged and
            // swallowed, so resuming the screen continues.
            Log.w("ModDeviceEditActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
