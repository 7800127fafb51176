/*
 * Shows a help screen whose layout and widgets are looked up by resource name, so any widget that
 * is missing is skipped rather than causing a failure. onCreate runs a fixed chain of private
 * routines, each building its own data objects, then wires an action button and a retry button to
 * those routines. The action button shows the form values, saves the chosen type and mode and a
 * timestamp to a private preferences file, and shows a progress view. A background delay later
 * clears the progress view, but only for the most recent click. onResume reads the saved values
 * back from the same file into the status text.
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

// ModulePayHelp activity, layout and views resolved by name at runtime
public class ModPayHelpActivity extends Activity {
    // show UI and init interactions
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // getIdentifier returns 0 when no layout has that name; the screen then has no content
        // view, so every later findViewById returns null and each widget step is skipped.
        int layoutId = getResources().getIdentifier("mod_activity_pay_help", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("ModPayHelpActivity", "Layout not found: mod_activity_pay_help");
        // The launching intent may carry no "scene" extra, in which case "default" is logged and
        // shown instead.
        String scene = null; if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ModPayHelpActivity", "ModPayHelpActivity created, scene=" + (scene != null ? scene : "default"));
        // Module self actions after show
        refreshFontWebInfo();
        prepareViewVideoData();
        loadBrowserViewInfo();
        startSettingLayoutData();
        refreshSplashWidgetStatus();
        initPayWidgetConfig();
        prepareExtensionImageInfo();
        attachSettingListEntity();
        startPluginDataInfo();
        initCommonReportConfig();
        refreshWidgetComponentList();
        fetchDataPluginCache();
        buildStyleHelpConfig();
        // Optional: bind demo views if present
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous listeners a mutable counter, since captured
        // locals must be effectively final.
        final int[] clickSeq = new int[1];
        // This is the same preferences file that onResume reads, so values saved on click appear
        // there on the next resume.
        final SharedPreferences sp0 = getSharedPreferences("ModPayHelpActivity", MODE_PRIVATE);
        // This text lasts only until onResume, which runs right after onCreate and overwrites
        // tv_status.
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (sp != null) {
            ArrayAdapter<String> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        String inputVal = et != null ? et.getText().toString() : "";
                        boolean checked = cb != null && cb.isChecked();
                        String typeVal = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                        int checkedMode = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                        // With no radio button checked, the group returns View.NO_ID (-1), which
                        // matches neither id, giving "none". If rb_a is absent its id is 0, which
                        // also never matches -1.
                        String modeVal = checkedMode == rbAId ? "A" : (checkedMode == rbBId ? "B" : "none");
                        // The checkbox picks which routine runs; an exception from either lands in
                        // the catch below and is only logged.
                        if (checked) {
                            refreshFontWebInfo();
                        } else {
                            prepareViewVideoData();
                        }
                        if (tv != null) tv.setText("Action: " + inputVal + " enable=" + checked + " type=" + typeVal + " mode=" + modeVal);
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // apply() queues the write to disk without blocking. The timestamp key is
                        // what onResume uses to choose between "idle" and the saved summary.
                        sp0.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // Each click takes a new sequence number. For example, two quick clicks
                        // give seq 1 and 2; when the first delay ends clickSeq[0] is 2, so its
                        // callback returns early and only the second one resets the status.
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() { @Override public void run() {
                            // The delay is 200 plus a value truncated from [0, 400), so 200 to 599
                            // ms. An interrupt skips the rest of the wait and posts at once.
                            try { long d = 200 + (long)(Math.random() * 400); Thread.sleep((int)d); } catch (InterruptedException ignored) {}
                            // The widgets must be changed on the main thread, so the result is
                            // posted through a handler bound to the main looper.
                            mainHandler.post(new Runnable() { @Override public void run() {
                                if (seq != clickSeq[0]) return;
                                if (tv != null) tv.setText("ModPayHelpActivity ready");
                                if (progress != null) progress.setVisibility(View.GONE);
                            }});
                        } }).start();
                    } catch (Exception ex) { Log.w("ModPayHelpActivity", "Action failed: " + ex.getMessage()); }
                }
            });
        }
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) retry.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        // Retry runs the same routine as an unchecked action click but neither
                        // saves preferences nor shows progress.
                        prepareViewVideoData();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception ex) { Log.w("ModPayHelpActivity", "Retry failed: " + ex.getMessage()); }
                }
            });
        }
    }
    // react on page visible
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This also runs on the first resume after onCreate, so the routine runs twice at
            // launch; any exception here is caught and logged.
            refreshFontWebInfo();
            SharedPreferences sp = getSharedPreferences("ModPayHelpActivity", MODE_PRIVATE);
            // 0 is the default when no click was ever saved. For example, ts=0 shows "idle", while
            // a saved click shows "last=<ms> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // The id is looked up again here because the views bound in onCreate are local to that
            // method.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) { Log.w("ModPayHelpActivity", "onResume action failed: " + e.getMessage()); }
    }

    // ===== private helpers =====

    private void initCommonReportConfig(){
        // As in every helper below, both objects are new for this call and init() is called on
        // each before any other call. The calls then follow a fixed order.
        CoreProfileData sut = new CoreProfileData();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.loadProfileGenClient();
        sut.idleProfileThree();
        sut.waitProfileTick();
        sut.syncProfilePlugin();
        helper.prepareClient();
        helper.loadClientState();
        helper.clearClientSession();
    }

    /**
     * Runs from onCreate, from every onResume, and from the action click when the checkbox is
     * ticked.
     */
    private void refreshFontWebInfo(){
        CoreCommonData sut = new CoreCommonData();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.prepareCommonData();
        sut.loadCommonEntries();
        sut.parseCommonEntries();
        sut.applyCommonEntries();
        helper.warmUpClient();
        helper.pingClient();
        helper.finishClientUpdate();
    }

    /**
     * The primary object's calls all finish before the GenClientData object commits and flushes.
     */
    private void initPayWidgetConfig(){
        CoreListEntity sut = new CoreListEntity();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.feedbackWaitChain();
        sut.imageDeviceSyncTwice();
        sut.deviceWaitFourChain();
        helper.commitClientChanges();
        helper.flushClientQueue();
    }

    /**
     * Uses its own VipDetailEntity, separate from the one in prepareExtensionImageInfo.
     */
    private void fetchDataPluginCache(){
        VipDetailEntity sut = new VipDetailEntity();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.loadDetail();
        sut.cacheDetail();
        sut.validateDetail();
        helper.trimClientCache();
        helper.validateClientData();
        helper.notifyClientListeners();
        helper.commitClientChanges();
    }

    private void buildStyleHelpConfig(){
        CoreTextEntity sut = new CoreTextEntity();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.chainStepI();
        sut.chainStepA();
        sut.chainStepQ();
        sut.chainStepS();
        helper.resetClientFlags();
        helper.updateClientConfig();
        helper.refreshClientData();
        helper.validateClientData();
    }

    /**
     * The six check calls on the primary object run before the helper restores and then commits.
     */
    private void startPluginDataInfo(){
        VipTextEntity sut = new VipTextEntity();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.runComponentChecks();
        sut.runCoreListChecks();
        sut.runProAdapterChecks();
        sut.runBaseClientChecks();
        sut.spinFiveTimes();
        sut.runVipDetailChecks();
        helper.restoreClientState();
        helper.commitClientChanges();
    }

    /**
     * Uses a new CoreCommonData, separate from the ones in refreshFontWebInfo and
     * refreshWidgetComponentList.
     */
    private void startSettingLayoutData(){
        CoreCommonData sut = new CoreCommonData();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.readCommonSettings();
        sut.checkCommonSettings();
        sut.normalizeCommonSettings();
        sut.storeCommonSettings();
        sut.resetCommonCache();
        helper.checkClientStatus();
        helper.clearClientSession();
        helper.scheduleClientTask();
        helper.pingClient();
    }

    private void refreshSplashWidgetStatus(){
        ProPluginData sut = new ProPluginData();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.runLoginTwice();
        sut.runFeedbackChain();
        sut.pauseFiveBatch();
        helper.syncClientCache();
        helper.notifyClientListeners();
        helper.trimClientCache();
    }

    /**
     * The items go through collect, sort, filter, merge and publish in that order before the
     * helper commits.
     */
    private void refreshWidgetComponentList(){
        CoreCommonData sut = new CoreCommonData();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.collectCommonItems();
        sut.sortCommonItems();
        sut.filterCommonItems();
        sut.mergeCommonItems();
        sut.publishCommonItems();
        helper.commitClientChanges();
        helper.checkClientStatus();
        helper.flushClientQueue();
    }

    /**
     * The helper's clearClientSession call comes last, after the refresh and stats calls.
     */
    private void loadBrowserViewInfo(){
        CoreGroupEntity sut = new CoreGroupEntity();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.loadGroups();
        sut.sortGroups();
        sut.expandGroups();
        sut.collapseGroups();
        helper.pingClient();
        helper.refreshClientData();
        helper.recordClientStats();
        helper.clearClientSession();
    }

    private void attachSettingListEntity(){
        // The roles are reversed here: GenClientData is the primary object, and the VipDeviceData
        // calls run only after its flush.
        GenClientData sut = new GenClientData();
        VipDeviceData helper = new VipDeviceData();
        sut.init();
        helper.init();
        sut.prepareClient();
        sut.loadClientState();
        sut.syncClientCache();
        sut.checkClientStatus();
        sut.flushClientQueue();
        helper.listStep();
        helper.syncFilesTwice();
        helper.groupWait();
        helper.videoStep();
    }

    /**
     * The images are prepared, resized, decoded, bound and then released; after that the helper
     * commits and releases.
     */
    private void prepareExtensionImageInfo(){
        VipDetailEntity sut = new VipDetailEntity();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.prepareDetailImages();
        sut.resizeDetailImages();
        sut.decodeDetailImages();
        sut.bindDetailImages();
        sut.releaseDetailImages();
        helper.commitClientChanges();
        helper.releaseClientResources();
    }

    /**
     * Runs from onCreate, from an action click with the checkbox unticked, and from the retry
     * button. Only the two button paths catch its exceptions.
     */
    private void prepareViewVideoData(){
        ExtFeedbackData sut = new ExtFeedbackData();
        GenClientData helper = new GenClientData();
        sut.init();
        helper.init();
        sut.runCameraP();
        sut.runTextPair();
        sut.runFileA();
        sut.runDetailPair();
        sut.runSensorV();
        helper.refreshClientData();
        helper.resetClientFlags();
        helper.scheduleClientTask();
        helper.releaseClientResources();
    }
}
