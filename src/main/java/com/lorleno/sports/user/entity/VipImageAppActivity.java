/*
 * Android screen that inflates a layout found by name, runs sixteen private setup routines once
 * each and wires an action button and a retry button; each resume reruns one routine and shows the
 * last saved action. Each routine builds a fresh collaborator and a fresh VipLayoutData, calls
 * init on both, then a fixed run of their methods, so no objects carry over. The action button
 * reads the form, runs one of two routines, saves type, mode and a timestamp to private
 * preferences, and starts a background delay whose result is posted back to the main thread.
 */
package com.lorleno.sports.user.entity;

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

public class VipImageAppActivity extends Activity {
    /**
     * Like every routine below, both objects are local and built here, so each call starts from
     * new instances, and init runs on each before any other method.
     */
    private void applySensorApiStatus() {
        GenExtensionData extensionData;
        VipLayoutData layoutData;
        extensionData = new GenExtensionData();
        layoutData = new VipLayoutData();
        extensionData.init();
        layoutData.init();
        extensionData.recurseSession();
        extensionData.syncAuxSplash();
        extensionData.syncCoreStyle();
        extensionData.recurseModComponent();
        extensionData.syncVipTheme();
        layoutData.applyStyleState();
        layoutData.updateManagerData();
        layoutData.flushSessionData();
    }
    private void bindEditPrivacyCache() {
        GenManagerData managerData;
        VipLayoutData layoutData;
        managerData = new GenManagerData();
        layoutData = new VipLayoutData();
        managerData.init();
        layoutData.init();
        managerData.runStageZero();
        managerData.warmUpTwo();
        managerData.runAboutChain();
        managerData.runStageOne();
        managerData.runLayoutChain();
        managerData.runManagerTask();
        layoutData.prepareLayout();
        layoutData.syncProfileLayout();
        layoutData.warmUpCache();
        layoutData.refreshCacheEntity();
    }
    private void bindStatusChatCache() {
        VipCacheEntity cacheEntity;
        VipLayoutData layoutData;
        cacheEntity = new VipCacheEntity();
        layoutData = new VipLayoutData();
        cacheEntity.init();
        layoutData.init();
        cacheEntity.refreshBasePlugin();
        cacheEntity.refreshModComponent();
        cacheEntity.noopCacheA();
        cacheEntity.refreshVipNotifyPair();
        layoutData.styleComponentUpdate();
        layoutData.idleComponent();
    }
    private void bindVideoStyleList() {
        AuxChatData chatData;
        VipLayoutData layoutData;
        chatData = new AuxChatData();
        layoutData = new VipLayoutData();
        chatData.init();
        layoutData.init();
        chatData.runNotifyChain();
        chatData.runHtmlChain();
        chatData.runPluginChain();
        chatData.runGraphChain();
        chatData.runGridChainB();
        chatData.runChatChain();
        layoutData.prepareAboutData();
        layoutData.warmUpCache();
        layoutData.updateManagerData();
    }
    private void buildSettingCommonStatus() {
        BaseCameraEntity cameraEntity;
        VipLayoutData layoutData;
        cameraEntity = new BaseCameraEntity();
        layoutData = new VipLayoutData();
        cameraEntity.init();
        layoutData.init();
        cameraEntity.runLayoutCamera();
        cameraEntity.idleFourB();
        cameraEntity.runWidgetPair();
        cameraEntity.runDetailDataSingle();
        cameraEntity.runChatCamera();
        layoutData.notifyProData();
        layoutData.bindLayoutState();
        layoutData.noopLayout();
    }
    private void fetchNetworkWebStatus() {
        BaseEditData editData;
        VipLayoutData layoutData;
        editData = new BaseEditData();
        layoutData = new VipLayoutData();
        editData.init();
        layoutData.init();
        editData.prepareEdit();
        editData.validateEdit();
        editData.loadEditState();
        editData.refreshEditView();
        layoutData.prepareSession();
        layoutData.restoreComponentState();
    }
    /**
     * Shared by onCreate, the action button's unchecked branch and the retry button.
     */
    private void fetchThemeCacheData() {
        ModComponentEntity componentEntity;
        VipLayoutData layoutData;
        componentEntity = new ModComponentEntity();
        layoutData = new VipLayoutData();
        componentEntity.init();
        layoutData.init();
        componentEntity.runTextSequence();
        componentEntity.runProfileShortSequence();
        componentEntity.runCacheShortSequence();
        componentEntity.runBootSequence();
        componentEntity.pauseBriefly();
        layoutData.noopLayout();
        layoutData.resetAboutState();
    }
    /**
     * Runs from onCreate, from onResume and from the action button when the checkbox is ticked, so
     * on a first launch it runs at least twice.
     */
    private void loadDbTextConfig() {
        AuxSqlData sqlData;
        VipLayoutData layoutData;
        sqlData = new AuxSqlData();
        layoutData = new VipLayoutData();
        sqlData.init();
        layoutData.init();
        sqlData.syncSqlNotifyPro();
        sqlData.syncSqlEdit();
        sqlData.syncSqlServer();
        sqlData.idleSqlC();
        sqlData.idleSqlB();
        sqlData.syncSqlCommon();
        layoutData.flushCacheState();
        layoutData.restoreTeamState();
        layoutData.noopLayout();
    }
    private void loadModelPrivacyInfo() {
        AuxMediaData mediaData;
        VipLayoutData layoutData;
        mediaData = new AuxMediaData();
        layoutData = new VipLayoutData();
        mediaData.init();
        layoutData.init();
        mediaData.syncMediaProServer();
        mediaData.syncMediaVipApp();
        mediaData.syncMediaExtension();
        mediaData.syncMediaXmHtml();
        layoutData.prepareLayout();
        layoutData.updateGridLayout();
        layoutData.applyLayoutProfile();
        layoutData.restoreTeamState();
    }
    private void refreshViewEntityStatus() {
        XmCommonData commonData;
        VipLayoutData layoutData;
        commonData = new XmCommonData();
        layoutData = new VipLayoutData();
        commonData.init();
        layoutData.init();
        commonData.loadExtInfo();
        commonData.syncGraph();
        commonData.syncStatusGrid();
        commonData.loadDbChain();
        commonData.loadAuxSplash();
        commonData.loadGridSql();
        layoutData.refreshApiEntity();
        layoutData.refreshServerState();
    }
    /**
     * Drives VipDataEntity: chainBaseRun already runs runPrimaryBatch, so with the direct call
     * after it the primary batch runs twice here, and resyncSessionPair adds four
     * dispatchComponentCommon passes.
     */
    private void renderTextSortData() {
        VipDataEntity dataEntity;
        VipLayoutData layoutData;
        dataEntity = new VipDataEntity();
        layoutData = new VipLayoutData();
        dataEntity.init();
        layoutData.init();
        dataEntity.chainBaseRun();
        dataEntity.runPrimaryBatch();
        dataEntity.sweepBaseStep();
        dataEntity.resyncSessionPair();
        layoutData.applyStyleState();
        layoutData.closeSession();
        layoutData.restoreTeamState();
        layoutData.refreshApiState();
    }
    private void setupServerSettingCache() {
        ModEditEntity editEntity;
        VipLayoutData layoutData;
        editEntity = new ModEditEntity();
        layoutData = new VipLayoutData();
        editEntity.init();
        layoutData.init();
        editEntity.loadEditEntity();
        editEntity.validateEntity();
        editEntity.syncEditEntity();
        editEntity.saveEditEntity();
        editEntity.releaseEditEntity();
        layoutData.applyLayoutProfile();
        layoutData.finishLayout();
    }
    private void syncHelperMatchConfig() {
        XmJsonEntity jsonEntity;
        VipLayoutData layoutData;
        jsonEntity = new XmJsonEntity();
        layoutData = new VipLayoutData();
        jsonEntity.init();
        layoutData.init();
        jsonEntity.pushPresetTheme();
        jsonEntity.chainChatCounts();
        jsonEntity.recurseServerFetch();
        jsonEntity.chainDataQlk();
        layoutData.bindLayoutState();
        layoutData.notifyProData();
    }
    private void syncPluginTermsStatus() {
        ProNotifyData notifyData;
        VipLayoutData layoutData;
        notifyData = new ProNotifyData();
        layoutData = new VipLayoutData();
        notifyData.init();
        layoutData.init();
        notifyData.idleShort();
        notifyData.loadList();
        notifyData.loadCoreStyle();
        layoutData.noopLayout();
        layoutData.syncXmBaseState();
    }
    private void updateFileListDetail() {
        GenApiEntity apiEntity;
        VipLayoutData layoutData;
        apiEntity = new GenApiEntity();
        layoutData = new VipLayoutData();
        apiEntity.init();
        layoutData.init();
        apiEntity.syncAppGridPw();
        apiEntity.syncXmMap();
        apiEntity.syncModProfileVs();
        layoutData.loadTextData();
        layoutData.clearNetworkData();
        layoutData.reloadProfileAbout();
    }
    /**
     * Calls resetEdit before applyEdit and prepareEdit last, whereas fetchNetworkWebStatus calls
     * prepareEdit first.
     */
    private void updateSystemAuthData() {
        BaseEditData editData;
        VipLayoutData layoutData;
        editData = new BaseEditData();
        layoutData = new VipLayoutData();
        editData.init();
        layoutData.init();
        editData.resetEdit();
        editData.applyEdit();
        editData.saveEditState();
        editData.validateEdit();
        editData.clearEditState();
        editData.prepareEdit();
        layoutData.reloadStyleLayout();
        layoutData.refreshApiState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Activity contract requires super.onCreate before any view or resource work.
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name, so the screen is built only from a
        // layout present at runtime.
        int layoutId = getResources().getIdentifier("vip_activity_image_app", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Without a content view every findViewById below returns null, so all view references
            // stay null and the guarded code skips them, while the setup routines still run.
            Log.e("VipImageAppActivity", "Layout not found: vip_activity_image_app");
        }
        // The scene extra is optional; null is shown and logged as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipImageAppActivity", "VipImageAppActivity created, scene=" + (scene != null ? scene : "default"));
        // All sixteen routines run in this fixed order on the main thread before any listener is
        // wired, so a slow routine holds up the screen's first display.
        loadDbTextConfig();
        fetchThemeCacheData();
        buildSettingCommonStatus();
        syncPluginTermsStatus();
        updateFileListDetail();
        renderTextSortData();
        syncHelperMatchConfig();
        setupServerSettingCache();
        bindStatusChatCache();
        applySensorApiStatus();
        fetchNetworkWebStatus();
        refreshViewEntityStatus();
        bindEditPrivacyCache();
        updateSystemAuthData();
        loadModelPrivacyInfo();
        bindVideoStyleList();
        // Views are looked up by name; any of them may be missing from the layout.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast assumes the found view has that class; a view of another class under the same
        // id would throw here, outside any try block.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread's result is applied on the UI thread, the
        // only thread allowed to touch these views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a captured final variable; it is
        // read and written only on the main thread (the click and the posted runnable), so it
        // needs no locking.
        final int[] clickSeq = new int[1];
        // Same file and keys that onResume reads; MODE_PRIVATE limits it to this app.
        final SharedPreferences sp = getSharedPreferences("VipImageAppActivity", MODE_PRIVATE);
        if (tv != null) {
            // Shown only until onResume, which runs next and replaces this text.
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Three fixed entries; a Spinner selects position 0 by default, so type reads "alpha"
            // until the user changes it.
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent views fall back to defaults: empty text, enabled=false, type
                            // "none".
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // NO_ID is -1, a value getIdentifier never returns, so a missing radio
                            // group leaves mode "none" even when rb_a or rb_b is also missing and
                            // has id 0.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // A ticked checkbox reruns loadDbTextConfig, otherwise
                            // fetchThemeCacheData runs; exactly one of them runs per click.
                            if (enabled) {
                                loadDbTextConfig();
                            } else {
                                fetchThemeCacheData();
                            }
                            if (tv != null) {
                                // For input "x", a ticked box, spinner "beta" and rb_b checked,
                                // this reads "Action: x enable=true type=beta mode=B".
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes asynchronously; the timestamp is what onResume uses
                            // to tell whether any action has been saved.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click gets a new number, and only the click whose number is
                            // still current when its delay ends may reset the status.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms.
                                        int delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ie) {
                                    }
                                    // Reached after the sleep or after an interrupt, which is
                                    // caught and ignored, so a result is always posted.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Stale completions exit: after clicks 1 and 2, click
                                            // 1's runnable sees clickSeq[0] == 2 and returns,
                                            // leaving the progress view visible until click 2's
                                            // runnable runs.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("VipImageAppActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception from the routines, preferences or views ends the click
                            // with a warning instead of a crash; steps already done, such as
                            // showing the progress view, stay done.
                            Log.w("VipImageAppActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not bump clickSeq, so a pending action completion still
                            // replaces "Retry" with "VipImageAppActivity ready".
                            fetchThemeCacheData();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("VipImageAppActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to the foreground, so loadDbTextConfig runs
        // again each time.
        super.onResume();
        try {
            loadDbTextConfig();
            SharedPreferences sp = getSharedPreferences("VipImageAppActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved, and it selects the "idle" text.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // After an action saved with type "gamma" and mode "A", this shows "last="
                // followed by the saved epoch-millisecond timestamp, then " type=gamma mode=A".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Failures are logged by message only, and the screen keeps whatever status text it
            // had.
            Log.w("VipImageAppActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
