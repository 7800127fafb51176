/*
 * Screen that loads a layout found by resource name and, in onCreate, runs thirteen helper
 * routines in a fixed order. It then wires an action button, a retry button and optional input
 * widgets, all found by name. Each helper builds a fresh data object and a GenClientData, calls
 * init on both, then runs a fixed call sequence on each; nothing from them is kept in a field
 * here. The action button saves the chosen type, mode and a timestamp to a private preferences
 * file, which onResume reads back into the status text. Each view lookup skips its widget when the
 * id or view is missing.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * AppCacheMapActivity
 * Standard Activity shell. Logic is organized into small methods
 * and invoked from onCreate/onResume.
 */
public class AppCacheMapActivity extends Activity {

    /**
     * Called from onCreate, from onResume on every return to the screen, and from the action
     * button when the checkbox is ticked. On first launch it therefore runs twice. Each run
     * creates new objects.
     */
    private void processCommonHelperDetail() {
        CoreCommonData data = new CoreCommonData();
        GenClientData client = new GenClientData();
        // Both objects get init before any other call, and every helper in this class keeps that
        // order.
        data.init();
        client.init();
        data.prepareCommon();
        data.loadCommonValues();
        data.mergeCommonValues();
        data.checkCommonState();
        data.clearCommonCache();
        client.refreshClientState();
        client.syncClientCache();
        client.flushClientQueue();
    }

    /**
     * Besides onCreate, this runs from the action button when the checkbox is unticked and from
     * the retry button.
     */
    private void attachScoreNotifyStatus() {
        ProGuideEntity data = new ProGuideEntity();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.loadGuideSteps();
        data.buildGuideChain();
        data.checkGuideState();
        data.updateGuideProgress();
        data.runTextListPath();
        client.updateClientFlags();
        client.loadClientDefaults();
    }

    /**
     * This helper and every helper declared below it are called only from onCreate, once each, in
     * declaration order.
     */
    private void startSensorDbList() {
        ProGuideEntity data = new ProGuideEntity();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.runPlayerPairs();
        data.runTextListPath();
        data.runCameraGenCheck();
        data.runVideoChain();
        client.checkClientSession();
        client.trimClientCache();
        client.resetClientTimer();
        client.commitClientChanges();
    }

    private void startDbBrowserData() {
        CoreLoginEntity data = new CoreLoginEntity();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.syncProComponent();
        data.syncAppDevice();
        data.waitTick();
        data.loadProPlugin();
        data.syncExtView();
        client.syncClientCache();
        client.clearClientBuffer();
        client.commitClientChanges();
        client.releaseClientHandles();
    }

    private void fetchConfigGuideEntity() {
        AppCameraData data = new AppCameraData();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.runProComponent();
        data.syncCameraState();
        data.runProGuideCycle();
        data.runAppDeviceB();
        data.resetCameraState();
        data.runCoreGroupRetry();
        client.startClientSync();
        client.validateClientData();
        client.reloadClientConfig();
        client.trimClientCache();
    }

    private void attachEditSortData() {
        BaseClientData data = new BaseClientData();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.loadBaseEntries();
        data.sortBaseEntries();
        data.filterBaseEntries();
        data.mergeBaseEntries();
        data.validateBaseEntries();
        data.trimBaseEntries();
        client.loadClientDefaults();
        client.sortClientEntries();
    }

    private void renderEntityLayoutStatus() {
        AppDeviceData data = new AppDeviceData();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.idleOneDevice();
        data.checkDeviceState();
        data.runProPlugin();
        data.runVipDeviceI39();
        data.runExtFileFour();
        data.recurseVipDetail();
        client.refreshClientState();
        client.notifyClientChange();
    }

    private void prepareNotifyMessageEntity() {
        ExtVideoEntity data = new ExtVideoEntity();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.prepareVideoChain();
        data.rebuildProfileChain();
        data.idleSpinFour();
        data.replayFeedbackEntries();
        client.startClientSync();
        client.collectClientStats();
        client.refreshClientState();
    }

    private void prepareListFeedbackInfo() {
        ExtFileData data = new ExtFileData();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.pauseTwoTicksD();
        data.pauseFourTicksC();
        data.pauseThreeTicksB();
        data.runCameraTask();
        client.restoreClientState();
        client.collectClientStats();
        client.clearClientBuffer();
        client.notifyClientChange();
    }

    private void bindLocationSettingConfig() {
        CoreLoginEntity data = new CoreLoginEntity();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.loadLoginState();
        data.loadCoreCommon();
        data.waitTick();
        data.refreshExtViewTwice();
        data.refreshGroupFeedback();
        data.refreshCoreGroup();
        client.syncClientCache();
        client.validateClientData();
        client.commitClientChanges();
    }

    private void prepareGroupSystemDetail() {
        ProComponentData data = new ProComponentData();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.reloadLoginState();
        data.guideFeedbackSync();
        data.doubleGuideSync();
        data.doubleLoginSyncCamera();
        data.imageVideoSync();
        data.applyGroupState();
        client.scheduleClientTask();
        client.loadClientDefaults();
        client.updateClientFlags();
    }

    private void setupAdapterHelpConfig() {
        CoreGroupEntity data = new CoreGroupEntity();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.loadGroupEntries();
        data.sortGroupEntries();
        data.applyGroupEntries();
        client.commitClientChanges();
        client.applyClientSettings();
    }

    private void prepareGridNetworkDetail() {
        BaseExtensionData data = new BaseExtensionData();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.loadExtensions();
        data.checkExtensions();
        data.sortExtensions();
        data.mergeExtensions();
        data.applyExtensions();
        data.releaseExtensions();
        client.reloadClientConfig();
        client.updateClientFlags();
        client.flushClientQueue();
        client.finishClientSetup();
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // getIdentifier returns 0 when no layout has that name. In that case only an error is
        // logged, no content view is set, and later findViewById calls return null, which each use
        // checks.
        int l = getResources().getIdentifier("app_activity_cache_map", "layout", getPackageName());
        if (l != 0) setContentView(l); else android.util.Log.e("AppCacheMapActivity", "Layout not found: app_activity_cache_map");
        // The optional scene extra labels only the log line and the first status text; a null
        // extra shows as default.
        String s = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("AppCacheMapActivity", "AppCacheMapActivity created, scene=" + (s != null ? s : "default"));

        // These calls sit outside any try block, unlike the click handlers and onResume, so an
        // exception from a helper propagates out of onCreate.
        processCommonHelperDetail();
        attachScoreNotifyStatus();
        startSensorDbList();
        startDbBrowserData();
        fetchConfigGuideEntity();
        attachEditSortData();
        renderEntityLayoutStatus();
        prepareNotifyMessageEntity();
        prepareListFeedbackInfo();
        bindLocationSettingConfig();
        prepareGroupSystemDetail();
        setupAdapterHelpConfig();
        prepareGridNetworkDetail();

        // Ids are resolved by name at runtime. A name that does not exist gives 0, and each use
        // below checks for 0 before calling findViewById.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = statusId != 0 ? findViewById(statusId) : null;
        final View pb = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? findViewById(rgId) : null;

        // A handler on the main looper lets the worker thread started by a click hand UI updates
        // back to the thread that owns the views.
        final Handler h = new Handler(Looper.getMainLooper());
        // A one-element array acts as a counter the anonymous listeners can change, since captured
        // locals must be effectively final. It is read and written only on the main thread, in
        // onClick and in the posted runnable.
        final int[] clickSeq = new int[1];
        // Mode 0 is Context.MODE_PRIVATE. onResume opens the same file name, which is how the last
        // action's values survive leaving and reopening the screen.
        final android.content.SharedPreferences sp2 = getSharedPreferences("AppCacheMapActivity", 0);

        // onResume runs after onCreate and overwrites this text with idle or the saved action, so
        // the scene label does not stay for long.
        if (tv != null) tv.setText(s != null ? s : "default");
        if (sp != null) {
            // The selected item's string becomes the saved type, for example beta. Without a
            // spinner the type is none.
            ArrayAdapter<String> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Any exception in the click, including one thrown by the helper, is
                        // logged with its message and the rest of the click is skipped.
                        try {
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With nothing checked, getCheckedRadioButtonId returns View.NO_ID
                            // (-1). That matches neither button id, so mode stays none, and the
                            // same happens when there is no radio group.
                            int sel = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (sel == rbAId) mode = "A"; else if (sel == rbBId) mode = "B";
                            // The checkbox chooses the helper: ticked runs
                            // processCommonHelperDetail, unticked runs attachScoreNotifyStatus.
                            if (flag) processCommonHelperDetail(); else attachScoreNotifyStatus();
                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + flag + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // 保存偏好（退出重进保持）
                            sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // 模拟异步操作，随机延时
                            final int seq = ++clickSeq[0];
                            // Each click takes a new sequence number, and its worker sleeps 200 +
                            // 0..399, so 200 to 599 ms. The worker then posts back to the main
                            // looper, and only the callback whose seq still equals the counter
                            // resets the status and hides the progress view. For example, two
                            // quick clicks get seq 1 and 2; the first callback sees 2 and returns,
                            // so only the later click ends the loading state.
                            new Thread(new Runnable() {
                                public void run() {
                                    // An interrupt only ends the sleep early; the post still
                                    // happens.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e) {}
                                    h.post(new Runnable() {
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("AppCacheMapActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) { android.util.Log.w("AppCacheMapActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }

        // Retry reruns attachScoreNotifyStatus and sets the text. It leaves the preferences and
        // the progress view as they are.
        if (retryId != 0) {
            View rb = findViewById(retryId);
            if (rb != null) {
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) { try { attachScoreNotifyStatus(); if (tv != null) tv.setText("Retry"); } catch (Exception e) { android.util.Log.w("AppCacheMapActivity", "Retry failed: " + e.getMessage()); } }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Everything after super is inside the try, so a failing helper or lookup logs a warning
        // instead of ending onResume with an exception.
        try {
            // 每次返回界面刷新一次（维持状态）
            processCommonHelperDetail();
            // Reads back the values the action button wrote. A timestamp of 0 is the default when
            // nothing was saved and shows idle. Saved type beta and mode A display as
            // last=<millis> type=beta mode=A.
            android.content.SharedPreferences sp = getSharedPreferences("AppCacheMapActivity", 0);
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps its views only in local
            // variables, not in fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? findViewById(statusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) { android.util.Log.w("AppCacheMapActivity", "onResume action failed: " + e.getMessage()); }
    }
}
