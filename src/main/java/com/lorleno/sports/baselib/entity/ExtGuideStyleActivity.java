/*
 * Runs a screen whose layout and widgets are looked up by resource name at runtime, so a missing
 * resource leaves its view null and that feature off. onCreate first runs every private helper
 * once; each helper creates its own objects, calls init on each, then a fixed sequence of their
 * methods, keeping the objects only in locals. The action button reads the form, picks a helper by
 * the checkbox, shows progress, saves type, mode and time to shared preferences, and later resets
 * the status after a background delay. onResume reads those saved values back into the status
 * text.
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

public class ExtGuideStyleActivity extends Activity {
    /**
     * Both objects are created fresh on each call and each gets init before any stage call; all
     * CoreCacheEntity calls run before the CoreMediaEntity ones.
     */
    private void applyMainHelperInfo() {
        CoreCacheEntity coreCacheEntity=new CoreCacheEntity();
    CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        coreCacheEntity.init();
        coreMediaEntity.init();
        coreCacheEntity.runPrivacyThree();
        coreCacheEntity.idleLoop3();
        coreCacheEntity.runContactCycle();
        coreMediaEntity.runMediaStageS();
        coreMediaEntity.runMediaStageR();
        coreMediaEntity.runMediaStageU();
    }
    /**
     * Same pattern with AuxServerEntity: init on both objects first, then its three calls, then
     * media stages A and I.
     */
    private void attachCacheWebData() {
        AuxServerEntity auxServerEntity=new AuxServerEntity();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        auxServerEntity.init();
        coreMediaEntity.init();
        auxServerEntity.runTkcAndQuery();
        auxServerEntity.runBncTwiceLog();
        auxServerEntity.runGqeContact();
        coreMediaEntity.runMediaStageA();
        coreMediaEntity.runMediaStageI();
    }
    /**
     * Also called by the action button when the checkbox is checked and by every onResume, so on
     * first launch it runs twice: once here in onCreate and again in the onResume that follows.
     */
    private void attachMatchNotifyCache() {
        ProJsonData proJsonData=new ProJsonData();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        proJsonData.init();
        coreMediaEntity.init();
        proJsonData.pauseLong();
        proJsonData.runStyleInit();
        proJsonData.waitOnce();
        proJsonData.runVipSaveBatch();
        proJsonData.runSessionPairs();
        proJsonData.runEditBatch();
        coreMediaEntity.runMediaStageV();
        coreMediaEntity.runMediaStageT();
    }
    /**
     * ProPrivacyEntity's three calls run in this order after both inits, then media stages D and
     * H.
     */
    private void buildSqlTeamConfig() {
        ProPrivacyEntity proPrivacyEntity=new ProPrivacyEntity();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        proPrivacyEntity.init();
        coreMediaEntity.init();
        proPrivacyEntity.spinFiveThird();
        proPrivacyEntity.syncMatchTwice();
        proPrivacyEntity.refreshSessionTwice();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageH();
    }
    /**
     * Runs AppStyleEntity stages A through E in letter order, then media stages L, Q, K and C in
     * that non-alphabetical order.
     */
    private void buildXmlStatusDetail() {
        AppStyleEntity appStyleEntity=new AppStyleEntity();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        appStyleEntity.init();
        coreMediaEntity.init();
        appStyleEntity.runStyleStageA();
        appStyleEntity.runStyleStageB();
        appStyleEntity.runStyleStageC();
        appStyleEntity.runStyleStageD();
        appStyleEntity.runStyleStageE();
        coreMediaEntity.runMediaStageL();
        coreMediaEntity.runMediaStageQ();
        coreMediaEntity.runMediaStageK();
        coreMediaEntity.runMediaStageC();
    }
    /**
     * Shares ModProfileEntity and runProfileSync with syncProfileAdapterInfo, but wraps it in a
     * different sequence of calls, so the two are not interchangeable.
     */
    private void fetchSqlModuleInfo() {
        ModProfileEntity modProfileEntity=new ModProfileEntity();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        modProfileEntity.init();
        coreMediaEntity.init();
        modProfileEntity.prepareCacheLayer();
        modProfileEntity.loadProJson();
        modProfileEntity.runProfileSync();
        modProfileEntity.runDeepRefresh();
        modProfileEntity.runQuickStart();
        coreMediaEntity.runMediaStageC();
        coreMediaEntity.runMediaStageP();
        coreMediaEntity.runMediaStageE();
    }
    /**
     * XmLoginData's calls end with pauseMedium before any CoreMediaEntity call, and pauseMediaB
     * sits between media stages A and L.
     */
    private void initResultHelpInfo() {
        XmLoginData xmLoginData=new XmLoginData();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        xmLoginData.init();
        coreMediaEntity.init();
        xmLoginData.syncManagerDouble();
        xmLoginData.fetchLocationInfo();
        xmLoginData.syncGroupApi();
        xmLoginData.pushFilterSettings();
        xmLoginData.syncSessionChain();
        xmLoginData.pauseMedium();
        coreMediaEntity.runMediaStageA();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageL();
    }
    /**
     * BaseAppData's six stage calls run before media stages U and H; init on both objects comes
     * first.
     */
    private void initSortPrivacyEntity() {
        BaseAppData baseAppData=new BaseAppData();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        baseAppData.init();
        coreMediaEntity.init();
        baseAppData.runLocationPrivacyStage();
        baseAppData.runPrivacyLocationStage();
        baseAppData.runProfileJsonStage();
        baseAppData.runVipEditSessionStage();
        baseAppData.runContactStage();
        baseAppData.runContactPrivacyStage();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageH();
    }
    /**
     * Uses the same AuxLocationData as renderLoginApiEntity but a different call order and set;
     * each creates its own instance, so nothing carries over between them.
     */
    private void initUtilsEditConfig() {
        AuxLocationData auxLocationData=new AuxLocationData();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        auxLocationData.init();
        coreMediaEntity.init();
        auxLocationData.refreshMatchExtTwice();
        auxLocationData.refreshBaseAppData();
        auxLocationData.refreshSessionAndContact();
        auxLocationData.refreshPrivacyEntityTwice();
        auxLocationData.refreshLoginData();
        coreMediaEntity.runMediaStageN();
        coreMediaEntity.runMediaStageA();
    }
    /**
     * Includes waitTwoCycles between refresh calls and pauseMediaB before media stage N.
     */
    private void renderLoginApiEntity() {
        AuxLocationData auxLocationData=new AuxLocationData();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        auxLocationData.init();
        coreMediaEntity.init();
        auxLocationData.refreshBaseAppData();
        auxLocationData.refreshJsonEntityChain();
        auxLocationData.waitTwoCycles();
        auxLocationData.refreshMatchExtTwice();
        auxLocationData.checkModPrivacy();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageN();
    }
    /**
     * CoreMatchData's two pause calls come between stage B and stage T, ahead of the remaining
     * stages.
     */
    private void renderStyleManagerInfo() {
        CoreMatchData coreMatchData=new CoreMatchData();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        coreMatchData.init();
        coreMediaEntity.init();
        coreMatchData.runStageB();
        coreMatchData.pauseShortC();
        coreMatchData.pauseShortB();
        coreMatchData.runStageT();
        coreMatchData.runStageN();
        coreMatchData.runStageJ();
        coreMediaEntity.runMediaStageP();
        coreMediaEntity.runMediaStageD();
    }
    /**
     * The only helper that creates and inits CoreMediaEntity before its partner object and runs
     * its media stages before the partner's calls.
     */
    private void syncMapApiStatus() {
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        VipHomeEntity vipHomeEntity=new VipHomeEntity();
        coreMediaEntity.init();
        vipHomeEntity.init();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageA();
        coreMediaEntity.runMediaStageT();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageK();
        vipHomeEntity.runHomeStage();
        vipHomeEntity.runFilterStage();
    }
    /**
     * Also the path the action button takes when the checkbox is unchecked and the whole body of
     * the retry button.
     */
    private void syncProfileAdapterInfo() {
        ModProfileEntity modProfileEntity=new ModProfileEntity();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        modProfileEntity.init();
        coreMediaEntity.init();
        modProfileEntity.runWarmupTask();
        modProfileEntity.runProfileCheck();
        modProfileEntity.runProfileSync();
        coreMediaEntity.runMediaStageA();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageN();
    }
    /**
     * ExtCoreEntity's chain calls run in the shown order, not in numeric order, then media stages
     * L, U and P.
     */
    private void updatePlayerGridData() {
        ExtCoreEntity extCoreEntity=new ExtCoreEntity();
        CoreMediaEntity coreMediaEntity=new CoreMediaEntity();
        extCoreEntity.init();
        coreMediaEntity.init();
        extCoreEntity.runSecondaryChain();
        extCoreEntity.runChainThirteen();
        extCoreEntity.runChainTwelve();
        extCoreEntity.runChainNine();
        extCoreEntity.runDoubleA();
        extCoreEntity.runTertiaryChain();
        coreMediaEntity.runMediaStageL();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageP();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name; without a layout every later
        // findViewById returns null, so no listeners get attached.
        int layoutId = getResources().getIdentifier("ext_activity_guide_style", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtGuideStyleActivity", "Layout not found: ext_activity_guide_style");
        }
        // The scene extra is optional; null is shown as "default" both in the log and, below, in
        // the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtGuideStyleActivity", "ExtGuideStyleActivity created, scene=" + (scene != null ? scene : "default"));
        // All fourteen helpers run synchronously on the main thread before any view is looked up.
        attachMatchNotifyCache();
        syncProfileAdapterInfo();
        renderStyleManagerInfo();
        initUtilsEditConfig();
        renderLoginApiEntity();
        buildSqlTeamConfig();
        initSortPrivacyEntity();
        syncMapApiStatus();
        buildXmlStatusDetail();
        applyMainHelperInfo();
        attachCacheWebData();
        updatePlayerGridData();
        initResultHelpInfo();
        fetchSqlModuleInfo();
        // Ids are resolved by name like the layout; each is 0 when absent, and every dependent
        // view or listener below is skipped in that case.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each view is cast to the type its name implies; the guards check only for a missing id,
        // so a null from findViewById still leaves the view null.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? (View) findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = groupId != 0 ? (RadioGroup) findViewById(groupId) : null;
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        // A one-element array so the anonymous click and posted runnables can change a shared
        // counter; both touch it only on the main thread.
        final int[] clickSeq = new int[1];
        // The same preferences name is read again in onResume, so the two must stay in step.
        final SharedPreferences prefs = getSharedPreferences("ExtGuideStyleActivity", MODE_PRIVATE);
        // Set here but replaced by onResume, which runs right after onCreate.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (spType != null) {
            // Spinner choices fixed to three strings; an unset spinner reports "none" in the
            // action.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // All inputs are read at click time. Each falls back when its view is
                            // absent: "" for input, false for enabled, "none" for type, -1 for the
                            // checked id.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // rbAId or rbBId is 0 when missing, and an empty group returns -1, so
                            // neither branch matches and mode stays "none".
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";
                            // Example: checked box runs attachMatchNotifyCache; unchecked runs
                            // syncProfileAdapterInfo. Both run on the main thread inside this
                            // click.
                            if (enabled) {
                                attachMatchNotifyCache();
                            } else {
                                syncProfileAdapterInfo();
                            }
                            // Example: input "x", box checked, type "beta", rb_a checked gives
                            // "Action: x enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously; last_action_ts is what onResume tests
                            // against 0 to choose between history and "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // A new thread per click with no cancellation. Rapid clicks queue
                            // several resets, and only the latest click's one is applied.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Delay is 200 plus a value from 0 to 399, so 200 to 599 ms.
                                    // Interruption is swallowed and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views are touched only through the main-looper handler,
                                    // since this code runs on the background thread.
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Compares against the counter at run time; the retry
                                            // button never changes it, so a pending reset still
                                            // overwrites "Retry".
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ExtGuideStyleActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click body, including ones thrown by the
                            // helpers, is logged and ends the click without resetting progress.
                            Log.w("ExtGuideStyleActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry skips the form, preferences and progress view; it only reruns one helper and sets
        // the status.
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncProfileAdapterInfo();
                            // Runs after syncProfileAdapterInfo returns; if that throws, the
                            // status keeps its old text and only the warning is logged.
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtGuideStyleActivity", "Retry failed: " + e.getMessage());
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
            // Reruns on every resume, including the first one right after onCreate.
            attachMatchNotifyCache();
            SharedPreferences prefs = getSharedPreferences("ExtGuideStyleActivity", MODE_PRIVATE);
            // A default of 0 means no action has been saved yet; type and mode default to empty
            // strings.
            long last = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Looked up again because onCreate's view references are locals; a missing tv_status
            // simply skips the update.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            // Example: a saved action with type "gamma" and mode "B" shows "last=<millis>
            // type=gamma mode=B"; with nothing saved, "idle".
            if (tv != null) tv.setText(last > 0 ? "last=" + last + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception e) {
            // Covers failures in the helper and in reading preferences; the resume itself carries
            // on after logging.
            Log.w("ExtGuideStyleActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
