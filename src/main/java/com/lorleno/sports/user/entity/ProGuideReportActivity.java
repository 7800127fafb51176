/*
 * Sets up a screen from layout and view ids found by name at run time, so any missing resource
 * leaves that widget null and its step skipped. onCreate runs eight setup helpers in a fixed
 * order. It then fills a status label and a three-item spinner and wires an action button and a
 * retry button. The action click reads the form, runs one of two helpers, saves a summary to
 * SharedPreferences and shows progress until a delayed main-thread callback clears it. onResume
 * reruns one helper and shows the saved summary.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

/**
 * PRO 指南/研报页面
 */
public class ProGuideReportActivity extends Activity {
    /**
     * Views, the handler, the click counter and the preferences are created here as finals so the
     * anonymous listeners below can capture them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in the package; the content
        // view is then left unset and only an error is logged.
        int layoutId = getResources().getIdentifier("pro_activity_guide_report", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProGuideReportActivity", "Layout not found: pro_activity_guide_report");
        }
        // scene is null when the activity was started without a "scene" extra; "default" then
        // stands in for it in the log and the label.
        String scene = (getIntent()!=null)? getIntent().getStringExtra("scene") : null;
        Log.d("ProGuideReportActivity", "ProGuideReportActivity created, scene=" + (scene!=null? scene : "default"));
        // These helpers run synchronously on the main thread, in this order, before any view is
        // looked up; each builds its own new helper objects, so no state carries from one to the
        // next.
        initWidgetMessageData();
        startSystemPlayerStatus();
        attachClientExtensionEntity();
        renderNotifyStyleDetail();
        buildAboutModelCache();
        applyWidgetUserList();
        updateMainTextList();
        loadImageFontConfig();

        // Each id is 0 when the name is not in the package, and a view is looked up only for a
        // nonzero id, so every widget reference may be null and each later use checks for it.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        // The retry id and the two radio ids are final because listeners compare against them or
        // use them after onCreate returns.
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = (tvStatusId!=0)? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId!=0)? findViewById(progressId) : null;
        final EditText etInput = (etInputId!=0)? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId!=0)? (CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = (spTypeId!=0)? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = (rgModeId!=0)? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // The worker thread started on each click posts its result through this handler so that
        // view updates run on the main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array acts as a mutable counter that the anonymous classes can capture; it
        // is only read and written on the main thread, in onClick and in the posted runnable.
        final int[] clickSeq = new int[1];
        // The same preferences file name is read back in onResume; the click handler writes
        // last_type, last_mode and last_action_ts.
        final android.content.SharedPreferences prefs = getSharedPreferences("ProGuideReportActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // onResume runs after onCreate and rewrites this label, so the scene text is soon
            // replaced by "idle" or the saved summary.
            tvStatus.setText(scene!=null? scene : "default");
        }
        if (spType != null) {
            // The chosen entry's text is shown in the status line and saved as last_type.
            String[] types = new String[]{"alpha","beta","gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId!=0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // These copies give the listener fixed references to the views as they were found
                // here, null included.
                final EditText etInputCap = etInput;
                final CheckBox cbEnableCap = cbEnable;
                final android.widget.Spinner spTypeCap = spType;
                final android.widget.RadioGroup rgModeCap = rgMode;
                final TextView tvStatusCap = tvStatus;
                final View progressCap = progress;
                btn.setOnClickListener(new View.OnClickListener(){
                    @Override public void onClick(View v){
                        try {
                            String val = (etInputCap!=null)? etInputCap.getText().toString() : "";
                            boolean checked = (cbEnableCap!=null) && cbEnableCap.isChecked();
                            // type falls back to "none" when the spinner is missing or has no
                            // selection.
                            String type = (spTypeCap!=null && spTypeCap.getSelectedItem()!=null)? spTypeCap.getSelectedItem().toString() : "none";
                            int checkedId = (rgModeCap!=null)? rgModeCap.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId gives View.NO_ID (-1) when no button is
                            // checked, so mode stays "none"; if rb_a is checked, mode becomes "A".
                            String mode = "none"; if (checkedId==rbAId) mode="A"; else if (checkedId==rbBId) mode="B";
                            // 开关决定执行哪一个流程
                            if (checked) initWidgetMessageData(); else startSystemPlayerStatus();
                            if (tvStatusCap!=null) tvStatusCap.setText("Action: "+val+" enable="+checked+" type="+type+" mode="+mode);
                            // The indicator stays visible until the callback for the latest click
                            // hides it.
                            if (progressCap!=null) progressCap.setVisibility(View.VISIBLE);
                            // 小型本地存储
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // 模拟异步
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable(){ @Override public void run(){
                                // Math.random() is in [0,1), so the added part is 0 to 399 and the
                                // delay is 200 to 599 ms; an interrupt only cuts the wait short.
                                try { Thread.sleep(200+(int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable(){ @Override public void run(){
                                    // A stale callback returns here: the callback for click 1 sees
                                    // clickSeq[0] == 2 and leaves the label and indicator to the
                                    // callback for click 2.
                                    if (seq!=clickSeq[0]) return;
                                    if (tvStatusCap!=null) tvStatusCap.setText("ProGuideReportActivity ready");
                                    if (progressCap!=null) progressCap.setVisibility(View.GONE);
                                }});
                            }}).start();
                        } catch (Exception e) {
                            // Any exception in the click is logged and swallowed, so the UI stays
                            // as far as the steps before the failure set it.
                            Log.w("ProGuideReportActivity", "Action failed: "+e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry only reruns startSystemPlayerStatus and relabels the status; it touches neither
        // the progress view, the preferences nor the click counter.
        if (btnRetryId!=0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                final TextView tvStatusCap2 = tvStatus;
                retry.setOnClickListener(new View.OnClickListener(){
                    @Override public void onClick(View v){
                        try { startSystemPlayerStatus(); if (tvStatusCap2!=null) tvStatusCap2.setText("Retry"); }
                        catch (Exception e) { Log.w("ProGuideReportActivity", "Retry failed: "+e.getMessage()); }
                    }
                });
            }
        }
    }

    /**
     * Because onResume follows onCreate, the first launch runs initWidgetMessageData twice, and
     * every return to the screen runs it again.
     */
    @Override protected void onResume(){
        super.onResume();
        try {
            initWidgetMessageData();
            // 恢复上次状态（若存在）
            android.content.SharedPreferences prefs = getSharedPreferences("ProGuideReportActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when no action was ever saved, yields "idle";
            // otherwise the label reads like "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId!=0)? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) tvStatus.setText(ts>0? ("last="+ts+" type="+type+" mode="+mode) : "idle");
        } catch (Exception e) {
            Log.w("ProGuideReportActivity", "onResume action failed: "+e.getMessage());
        }
    }

    /**
     * Called from onCreate, onResume and action clicks with the checkbox ticked; both objects are
     * new on each call and init() runs on each before the sync calls.
     */
    private void initWidgetMessageData(){
        GenExtensionData generateData= new GenExtensionData();
        VipLayoutData VipLayoutData= new VipLayoutData();
        generateData.init();
        VipLayoutData.init();
        generateData.syncVipApp();
        generateData.syncVipLayoutMl();
        generateData.syncCoreResultMz();
        generateData.syncAuxSplash();
        generateData.syncVipNotify();
        VipLayoutData.reloadStyleLayout();
        VipLayoutData.prepareAboutData();
    }

    /**
     * Called from onCreate, from action clicks with the checkbox clear, and from retry; the five
     * sequence calls run before the VipLayoutData updates.
     */
    private void startSystemPlayerStatus(){
        ModComponentEntity modeComponentEntity= new ModComponentEntity();
        VipLayoutData VipLayoutData= new VipLayoutData();
        modeComponentEntity.init();
        VipLayoutData.init();
        modeComponentEntity.runEditSequence();
        modeComponentEntity.runLayoutLocationSequence();
        modeComponentEntity.runAboutSequence();
        modeComponentEntity.runSessionEndSequence();
        modeComponentEntity.runClientStartSequence();
        VipLayoutData.updateManagerData();
        VipLayoutData.resetSessionFlags();
        VipLayoutData.noopLayout();
        VipLayoutData.restoreComponentState();
    }

    /**
     * The three ProNotifyData loads finish before the two VipLayoutData layout calls.
     */
    private void attachClientExtensionEntity(){
        ProNotifyData ProNotifyData= new ProNotifyData();
        VipLayoutData VipLayoutData= new VipLayoutData();
        ProNotifyData.init();
        VipLayoutData.init();
        ProNotifyData.loadList();
        ProNotifyData.refreshVipGate();
        ProNotifyData.loadVipTheme();
        VipLayoutData.loadHtmlView();
        VipLayoutData.reloadStyleLayout();
    }

    /**
     * Four VipLayoutData state calls run before the GenLocationData pair.
     */
    private void renderNotifyStyleDetail(){
        VipLayoutData VipLayoutData= new VipLayoutData();
        GenLocationData GenLocationData= new GenLocationData();
        VipLayoutData.init();
        GenLocationData.init();
        VipLayoutData.refreshApiState();
        VipLayoutData.syncProfileState();
        VipLayoutData.refreshServerState();
        VipLayoutData.resetStyleState();
        GenLocationData.runProAboutTwice();
        GenLocationData.pauseBriefly();
    }

    /**
     * The four ProLogData chains run in the order json, about, notify, idle, before four
     * VipLayoutData calls.
     */
    private void buildAboutModelCache(){
        ProLogData ProLogData= new ProLogData();
        VipLayoutData VipLayoutData= new VipLayoutData();
        ProLogData.init();
        VipLayoutData.init();
        ProLogData.jsonLogChain();
        ProLogData.aboutLogChain();
        ProLogData.notifyLogChain();
        ProLogData.idleLogB();
        VipLayoutData.syncProfileState();
        VipLayoutData.updateGridLayout();
        VipLayoutData.flushSessionData();
        VipLayoutData.loadServerData();
    }

    /**
     * The four media sync calls finish before VipLayoutData clears and reloads its state.
     */
    private void applyWidgetUserList(){
        AuxMediaData AuxMediaData= new AuxMediaData();
        VipLayoutData VipLayoutData= new VipLayoutData();
        AuxMediaData.init();
        VipLayoutData.init();
        AuxMediaData.syncMediaXmHtml();
        AuxMediaData.syncMediaVipLayout();
        AuxMediaData.syncMediaGenDetail();
        AuxMediaData.syncMediaSession();
        VipLayoutData.clearDetailState();
        VipLayoutData.resetXmBase();
        VipLayoutData.loadAboutView();
    }

    /**
     * ProDbEntity's steps run with waitForQuiet between the splash sync and the style sync; the
     * two VipLayoutData refreshes come last.
     */
    private void updateMainTextList(){
        ProDbEntity ProDbEntity= new ProDbEntity();
        VipLayoutData VipLayoutData= new VipLayoutData();
        ProDbEntity.init();
        VipLayoutData.init();
        ProDbEntity.syncNetworkBase();
        ProDbEntity.syncCacheChain();
        ProDbEntity.syncSplashBase();
        ProDbEntity.waitForQuiet();
        ProDbEntity.applyStyleSync();
        ProDbEntity.syncNotifyStep();
        VipLayoutData.refreshApiEntity();
        VipLayoutData.refreshEntityState();
    }

    /**
     * The five AppTeamData calls run before four VipLayoutData calls, with reloadStyleLayout
     * third.
     */
    private void loadImageFontConfig(){
        AppTeamData AppTeamData= new AppTeamData();
        VipLayoutData VipLayoutData= new VipLayoutData();
        AppTeamData.init();
        VipLayoutData.init();
        AppTeamData.chainApiCalls();
        AppTeamData.repeatApiSync();
        AppTeamData.cycleProfiles();
        AppTeamData.gridRefresh();
        AppTeamData.syncDetailCycle();
        VipLayoutData.idleProfile();
        VipLayoutData.reloadStyleLayout();
        VipLayoutData.applyResultData();
        VipLayoutData.applyStyleState();
    }
}
