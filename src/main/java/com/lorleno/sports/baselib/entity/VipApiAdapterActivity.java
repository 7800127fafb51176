/*
 * Sets up an Android screen whose layout and widgets are looked up by resource name at runtime, so
 * a missing layout or widget is skipped instead of causing a crash. onCreate first runs ten
 * private helper routines in a fixed order. Each helper builds fresh entity objects, calls init on
 * them and then a fixed chain of stage methods, and keeps nothing afterwards. The action button
 * reads the input widgets, runs one of two helpers, saves the choice to private preferences, and
 * after a random delay on a worker thread resets the status text unless a newer click has come in.
 * onResume reruns one helper and shows the last saved action.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
 * Declares no fields. Listener state lives in final locals captured by the anonymous classes in
 * onCreate, and state that lasts across launches lives in the preferences file named after the
 * class.
 */
public class VipApiAdapterActivity extends Activity {

    /**
     * Every helper below has the same shape: two new local instances, init on both before any
     * other call, then the stage calls in the listed order. The objects go out of scope on return,
     * so nothing carries over between calls.
     */
    private void buildGraphServerInfo(){
        com.lorleno.sports.baselib.entity.AppApiEntity appApi = new com.lorleno.sports.baselib.entity.AppApiEntity();
        com.lorleno.sports.baselib.entity.CoreMediaEntity media = new com.lorleno.sports.baselib.entity.CoreMediaEntity();
        appApi.init();
        media.init();
        appApi.syncProContact();
        appApi.updateAuxLocation();
        appApi.refreshMedia();
        appApi.syncVipLogTwice();
        media.runMediaStageM();
        media.runMediaStageG();
     }
    /**
     * Runs six manager steps, then four media stages.
     */
    private void fetchContactNotifyCache(){
        com.lorleno.sports.baselib.entity.AppManagerEntity manager = new com.lorleno.sports.baselib.entity.AppManagerEntity();
        com.lorleno.sports.baselib.entity.CoreMediaEntity media = new com.lorleno.sports.baselib.entity.CoreMediaEntity();
        manager.init();
        media.init();
        manager.runSyncEleven();
        manager.runSyncThree();
        manager.runSyncOne();
        manager.runSyncNine();
        manager.runSyncEighteen();
        manager.runSyncTwelve();
        media.runMediaStageN();
        media.runMediaStageR();
        media.runMediaStageC();
        media.runMediaStageT();
     }
    /**
     * Runs core stages A through F in order, then one media stage and pauseMediaB.
     */
    private void fetchModuleCommonList(){
        com.lorleno.sports.baselib.entity.CoreCoreData coreData = new com.lorleno.sports.baselib.entity.CoreCoreData();
        com.lorleno.sports.baselib.entity.CoreMediaEntity media = new com.lorleno.sports.baselib.entity.CoreMediaEntity();
        coreData.init();
        media.init();
        coreData.runCoreStageA();
        coreData.runCoreStageB();
        coreData.runCoreStageC();
        coreData.runCoreStageD();
        coreData.runCoreStageE();
        coreData.runCoreStageF();
        media.runMediaStageT();
        media.pauseMediaB();
     }
    private void fetchSortToolsData(){
        com.lorleno.sports.baselib.entity.ProContactEntity contact = new com.lorleno.sports.baselib.entity.ProContactEntity();
        com.lorleno.sports.baselib.entity.CoreMediaEntity media = new com.lorleno.sports.baselib.entity.CoreMediaEntity();
        contact.init();
        media.init();
        contact.runContactStageA();
        contact.resetAppStyle();
        contact.pushCoreMedia();
        media.runMediaStageD();
        media.runMediaStageV();
        media.runMediaStageP();
     }
    private void prepareAppCacheConfig(){
        com.lorleno.sports.baselib.entity.VipLogEntity vipLog = new com.lorleno.sports.baselib.entity.VipLogEntity();
        com.lorleno.sports.baselib.entity.CoreMediaEntity media = new com.lorleno.sports.baselib.entity.CoreMediaEntity();
        vipLog.init();
        media.init();
        vipLog.runLogStageA();
        vipLog.runLogStageB();
        vipLog.runLogStageC();
        vipLog.runLogStageD();
        media.runMediaStageA();
        media.runMediaStageU();
     }
    /**
     * Called from onCreate, from every onResume, and from the action button when the checkbox is
     * ticked, so it runs more often than any other helper.
     */
    private void refreshSplashToolsEntity(){
        com.lorleno.sports.baselib.entity.AuxServerEntity auxServer = new com.lorleno.sports.baselib.entity.AuxServerEntity();
        com.lorleno.sports.baselib.entity.CoreMediaEntity media = new com.lorleno.sports.baselib.entity.CoreMediaEntity();
        auxServer.init();
        media.init();
        auxServer.runTkcAndProbe();
        auxServer.runAlExt();
        auxServer.runPbkTwiceContact();
        auxServer.runBncEdit();
        media.runMediaStageC();
        media.runMediaStageT();
     }
    private void renderGridFeedbackCache(){
        com.lorleno.sports.baselib.entity.XmFilterData filterData = new com.lorleno.sports.baselib.entity.XmFilterData();
        com.lorleno.sports.baselib.entity.CoreMediaEntity media = new com.lorleno.sports.baselib.entity.CoreMediaEntity();
        filterData.init();
        media.init();
        filterData.runApiStage();
        filterData.runBatchB();
        filterData.runLoginCheck();
        filterData.runRecursiveJson();
        media.runMediaStageC();
        media.runMediaStageO();
     }
    private void startProfileImageCache(){
        com.lorleno.sports.baselib.entity.ProJsonData jsonData = new com.lorleno.sports.baselib.entity.ProJsonData();
        com.lorleno.sports.baselib.entity.CoreMediaEntity media = new com.lorleno.sports.baselib.entity.CoreMediaEntity();
        jsonData.init();
        media.init();
        jsonData.runPrivacyUpdate();
        jsonData.runContactSync();
        jsonData.runVipEditSync();
        media.runMediaStageJ();
        media.runMediaStageE();
     }
    private void syncFileAboutInfo(){
        com.lorleno.sports.baselib.entity.AppSessionEntity session = new com.lorleno.sports.baselib.entity.AppSessionEntity();
        com.lorleno.sports.baselib.entity.CoreMediaEntity media = new com.lorleno.sports.baselib.entity.CoreMediaEntity();
        session.init();
        media.init();
        session.runSessionStageA();
        session.runSessionStageB();
        session.runSessionStageC();
        session.runSessionStageD();
        media.runMediaStageP();
        media.runMediaStageC();
        media.runMediaStageL();
     }
    /**
     * Called from onCreate, from the action button when the checkbox is unticked or missing, and
     * from the retry button.
     */
    private void updateHelperImageList(){
        com.lorleno.sports.baselib.entity.GenJsonEntity genJson = new com.lorleno.sports.baselib.entity.GenJsonEntity();
        com.lorleno.sports.baselib.entity.CoreMediaEntity media = new com.lorleno.sports.baselib.entity.CoreMediaEntity();
        genJson.init();
        media.init();
        genJson.runAppChainA();
        genJson.runMatchChainA();
        genJson.runTermsChainA();
        genJson.runCoreChainA();
        media.runMediaStageF();
        media.runMediaStageA();
        media.runMediaStageS();
     }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用动态加载的 layout
        int layoutId = getResources().getIdentifier("vip_activity_api_adapter", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; then no content view is set, and
        // the later findViewById calls can only yield null, which every use checks for.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipApiAdapterActivity", "Layout not found: " + "vip_activity_api_adapter");
        }

        // 获取可能传入的场景参数
        String scene = null;
        Intent intent = getIntent();
        // The "scene" extra may be absent, and a null scene is shown as "default" both in the log
        // and in the status text.
        if (intent != null) {
            scene = intent.getStringExtra("scene");
        }

        Log.d("VipApiAdapterActivity", "VipApiAdapterActivity created, scene=" + (scene == null ? "default" : scene));

        // All ten helpers run synchronously on the main thread, before any widget is looked up.
        refreshSplashToolsEntity();
        updateHelperImageList();
        fetchSortToolsData();
        prepareAppCacheConfig();
        fetchModuleCommonList();
        fetchContactNotifyCache();
        buildGraphServerInfo();
        syncFileAboutInfo();
        renderGridFeedbackCache();
        startProfileImageCache();

        // 获取控件（若控件不存在则忽略）
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spInputId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // If neither radio id exists, both are 0, while an unchecked or missing group reports
        // View.NO_ID (-1), so mode stays "none".
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // 局部变量，使用 final 以便在 Runnable/Listener 中捕获
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spInputId != 0) ? (Spinner) findViewById(spInputId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The single-element array is a mutable counter the anonymous classes can update, because
        // captured locals must be final.
        final int[] clickSeq = new int[1];
        // The same private preferences file is read again in onResume to restore the last action.
        final SharedPreferences prefs = getSharedPreferences("VipApiAdapterActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and overwrites this text with the last action or
            // "idle".
            tv.setText(scene == null ? "default" : scene);
        }

        // 为 spinner 填充选项
        if (sp != null) {
            // The spinner always offers these three fixed choices, and whichever is selected is
            // what gets saved as last_type.
            String[] items = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to fixed values: "" for input, false for
                            // the checkbox, "none" for the type, and -1 for the group.
                            String inputText = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            // getSelectedItem returns null when nothing is selected, and that case
                            // also falls back to "none".
                            String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // For example, if rb_b is checked, checkedId equals rbBId and mode
                            // becomes "B". A checked button with any other id leaves "none".
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // 根据是否启用执行不同操作
                            if (enabled) {
                                // A ticked checkbox picks refreshSplashToolsEntity; otherwise
                                // updateHelperImageList runs.
                                refreshSplashToolsEntity();
                            } else {
                                updateHelperImageList();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // 保存偏好
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate async work then update UI and hide progress
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms, since Math.random()*400 is
                                        // below 400 and the cast truncates. An interrupt just ends
                                        // the sleep early, and the update is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the result
                                    // is posted to the handler bound to the main looper.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The counter is read and written only on the main
                                            // thread (click and posted runnable), so this
                                            // comparison needs no locking.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("VipApiAdapterActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is only logged with its message, and
                            // the click has no further effect.
                            Log.w("VipApiAdapterActivity", "Action failed: " + e.getMessage());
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
                            // Retry touches neither the progress view nor the preferences and does
                            // not advance clickSeq, so a pending action callback can still replace
                            // "Retry" with the ready text.
                            updateHelperImageList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipApiAdapterActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every return to the foreground as well as right after onCreate, so on the
            // first launch this helper runs twice.
            refreshSplashToolsEntity();
            // 在 UI 上显示最近一次动作（若存在）
            final SharedPreferences prefs = getSharedPreferences("VipApiAdapterActivity", Context.MODE_PRIVATE);
            // A stored timestamp of 0, which is also the default when nothing has been saved,
            // shows "idle". Otherwise the saved type and mode are shown, for example
            // "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again here because onCreate kept its views only in local
            // variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvStatusId != 0) {
                TextView tv = (TextView) findViewById(tvStatusId);
                if (tv != null) {
                    tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
                }
            }
        } catch (Exception e) {
            // A failure anywhere in onResume, including the helper call, is logged and leaves the
            // status text as it was.
            Log.w("VipApiAdapterActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
