/*
 * An Android screen that loads a layout found by name at runtime and shows the launch intent's
 * "scene" extra. It runs fifteen private helper routines in a fixed order during onCreate and
 * wires an action button and a retry button. The action button reads the input widgets and runs
 * one of two helpers depending on the checkbox. It saves the chosen type, mode and a timestamp to
 * a private SharedPreferences file, and onResume reads that file back into the status text. A
 * one-slot click counter is shared between the click handler and delayed main-thread callbacks, so
 * that only the newest click resets the status and progress views.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class XmStatusModelActivity extends Activity {
    /**
     * Each helper follows the same shape: it builds a fresh worker object and a fresh
     * VipLayoutData, calls init() on both, then runs the worker's calls before the layout-data
     * calls. None of these objects is stored in a field. This helper also runs from onResume and
     * from an action click with the checkbox ticked.
     */
    private void prepareToolsSocketDetail() {
        BaseHtmlEntity entity = new BaseHtmlEntity();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.runCacheSync();
        entity.runPrimaryPipeline();
        entity.runListSync();
        entity.runProfileSync();
        data.styleRefresh();
        data.stopPluginData();
        data.resetThemeData();
        data.prepareAboutData();
    }

    /**
     * Besides onCreate, this runs from an action click with the checkbox unticked and from every
     * retry click.
     */
    private void refreshDbEntityList() {
        ModProfileEntity entity = new ModProfileEntity();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.idleWaitThree();
        entity.apiUpdateAndPlugin();
        entity.updateDatabaseTwice();
        data.restoreComponentState();
        data.releaseDetailData();
        data.syncLayoutCache();
    }

    private void setupAboutExtensionEntity() {
        BasePluginData entity = new BasePluginData();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.runVipDataSync();
        entity.runSessionSync();
        entity.runPluginSync();
        entity.runStatusCheck();
        data.styleComponentUpdate();
        data.reloadStyleLayout();
        data.refreshStyleState();
        data.restoreTeamState();
    }

    private void syncDeviceThemeDetail() {
        BaseHtmlEntity entity = new BaseHtmlEntity();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.runDetailSync();
        entity.runCacheSync();
        entity.runProfileSync();
        entity.runProLogSync();
        data.loadServerData();
        data.refreshApiState();
    }

    private void syncSessionGroupInfo() {
        AppSessionData entity = new AppSessionData();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.pauseSessionWorker();
        entity.handleSessionError();
        entity.dispatchSessionEvent();
        entity.sleepSessionShort();
        entity.spinSessionWorker();
        entity.commitSessionData();
        data.syncProfileState();
        data.updateGridLayout();
        data.refreshApiEntity();
    }

    private void refreshDeviceStatusStatus() {
        BaseEditData entity = new BaseEditData();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.prepareEditData();
        entity.syncEditState();
        entity.loadEditCache();
        entity.refreshEditFields();
        entity.applyEditChanges();
        entity.finishEditPass();
        data.updateLayoutData();
        data.updateManagerData();
    }

    private void loadWebEntityConfig() {
        VipListData entity = new VipListData();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.refreshVipData();
        entity.notifyProState();
        entity.reloadDetailData();
        entity.flushVipCache();
        entity.idleVipData();
        entity.syncNetworkState();
        data.releaseDetailData();
        data.loadHtmlView();
        data.syncXmBaseState();
    }

    private void initVideoCommonCache() {
        ProNotifyData entity = new ProNotifyData();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.syncLayout();
        entity.loadVipApp();
        entity.idleMedium3();
        entity.idleShort2();
        data.updateLayoutData();
        data.refreshStyleState();
        data.resetThemeData();
        data.releaseDetailData();
    }

    private void bindDbNotifyStatus() {
        GenLocationData entity = new GenLocationData();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.idleSpin();
        entity.syncProfileEntity();
        entity.runVipOnce();
        entity.idleOne();
        entity.syncVipData();
        data.resetXmBase();
        data.prepareAboutData();
        data.resetAboutState();
        data.syncProfileState();
    }

    private void refreshHomeTermsStatus() {
        ProAboutEntity entity = new ProAboutEntity();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.componentPass();
        entity.gridCascade();
        entity.idleTickH();
        entity.pumpLayoutChain();
        entity.textCascade();
        data.noopLayout();
        data.refreshLayoutState();
        data.resetAboutState();
    }

    private void buildPluginToolsDetail() {
        ProThemeData entity = new ProThemeData();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.flushTextBuffer();
        entity.resetAuxGraph();
        entity.refreshAllStyles();
        data.resetAboutState();
        data.loadHtmlView();
        data.prepareSession();
        data.refreshCacheEntity();
    }

    private void refreshAboutHelperList() {
        ModLocationEntity entity = new ModLocationEntity();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.loadLocationData();
        entity.syncLocationState();
        entity.refreshLocationCache();
        entity.applyLocationUpdate();
        data.renderVipData();
        data.resetXmBase();
        data.idleComponent();
        data.resetAboutState();
    }

    private void buildNetworkCommonInfo() {
        AppGridData entity = new AppGridData();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.fetchGridPage();
        entity.loadGridItems();
        entity.bindGridRows();
        data.closeSession();
        data.reloadProfileAbout();
        data.refreshServerState();
        data.restoreTeamState();
    }

    private void refreshEntityWebList() {
        ProServerData entity = new ProServerData();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.loadAuxList();
        entity.loadSplashList();
        entity.loadInfoBatch();
        entity.loadComponent();
        data.flushCacheState();
        data.syncProfileLayout();
        data.noopLayout();
        data.flushSessionData();
    }

    private void updateCommonGridList() {
        AuxSplashEntity entity = new AuxSplashEntity();
        VipLayoutData data = new VipLayoutData();
        entity.init();
        data.init();
        entity.idleSplashF();
        entity.syncSplashAboutBase();
        entity.syncSplashResult();
        entity.recurseSplashServer();
        data.syncLayoutCache();
        data.prepareSession();
        data.notifyProData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so setContentView is skipped and
        // only an error is logged. Every later view lookup checks for 0 or null, so missing
        // widgets simply have their updates skipped.
        int layoutId = getResources().getIdentifier("xm_activity_status_model", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("XmStatusModelActivity", "Layout not found: xm_activity_status_model");
        }

        // scene stays null when there is no intent or no "scene" extra; the log and the status
        // text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("XmStatusModelActivity", 
            "XmStatusModelActivity created, scene=" + (scene != null ? scene : "default"));

        // These run on the main thread before any listener is attached, and unlike the click and
        // resume paths they are not inside a try block, so an exception here leaves onCreate.
        prepareToolsSocketDetail();
        refreshDbEntityList();
        setupAboutExtensionEntity();
        syncDeviceThemeDetail();
        syncSessionGroupInfo();
        refreshDeviceStatusStatus();
        loadWebEntityConfig();
        initVideoCommonCache();
        bindDbNotifyStatus();
        refreshHomeTermsStatus();
        buildPluginToolsDetail();
        refreshAboutHelperList();
        buildNetworkCommonInfo();
        refreshEntityWebList();
        updateCommonGridList();

        // Every id is resolved by name and is 0 when absent. rbAId and rbBId are compared directly
        // in the click handler; a 0 there never equals View.NO_ID (-1), so an empty radio group
        // still yields mode "none".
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

        // Each cast requires the view with that id to be the named widget type; otherwise a
        // ClassCastException is thrown here, outside any try block.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the background thread below can hand view
        // updates back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listener increment a counter that it captures as
        // a final local.
        final int[] clickSeq = new int[1];
        // This file name and these keys are read again in onResume.
        final android.content.SharedPreferences sp2 = getSharedPreferences("XmStatusModelActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // The spinner gets three fixed entries, and getSelectedItem later returns one of these
            // strings as the "type".
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Every input has a fallback. With no widgets at all, txt is "",
                            // enabled is false, type is "none" and mode is "none", so
                            // refreshDbEntityList runs and the status shows "Action:  enable=false
                            // type=none mode=none".
                            String txt = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: if rb_b is checked, checked equals rbBId and mode becomes
                            // "B"; if neither button matches, mode stays "none".
                            if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B";
                            if (enabled) {
                                XmStatusModelActivity.this.prepareToolsSocketDetail();
                            } else {
                                XmStatusModelActivity.this.refreshDbEntityList();
                            }
                            if (tv != null) tv.setText("Action: " + txt + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() queues the write without blocking the click. last_action_ts
                            // holds milliseconds since the epoch, which onResume treats as "a
                            // click happened" when it is above 0.
                            sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread. With quick repeated clicks, only
                            // the latest one hides the progress and resets the text.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms, because Math.random() is in
                                    // [0,1) and the cast truncates 0 to 399.99 down to 0 to 399.
                                    // An interrupt is ignored and the post happens early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: clicks one and two give seq 1 and 2 and
                                            // leave clickSeq[0] at 2. The first thread's callback
                                            // sees 1 != 2 and returns, so only the second one
                                            // writes "ready" and hides the progress.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("XmStatusModelActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions from the click are logged as a warning and swallowed, so
                            // the listener stays attached for later clicks.
                            android.util.Log.w("XmStatusModelActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btn2 = findViewById(btnRetryId);
            if (btn2 != null) {
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves clickSeq and the progress view alone. A pending
                            // callback from an earlier action click can therefore still replace
                            // "Retry" with "XmStatusModelActivity ready".
                            XmStatusModelActivity.this.refreshDbEntityList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("XmStatusModelActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate on every start. If tv_status exists, the text set here
        // replaces the scene label from onCreate straight away.
        super.onResume();
        try {
            // Everything in this method shares one try block, so a failure in this helper skips
            // the status update below and is only logged.
            prepareToolsSocketDetail();
            android.content.SharedPreferences sp2 = getSharedPreferences("XmStatusModelActivity", MODE_PRIVATE);
            // The 0L default means no action click has been saved yet, and the status then shows
            // "idle"; otherwise it shows "last=<millis> type=<type> mode=<mode>".
            long ts2 = sp2.getLong("last_action_ts", 0L);
            String type2 = sp2.getString("last_type", "");
            String mode2 = sp2.getString("last_mode", "");
            // The view is looked up again here because the one found in onCreate exists only as a
            // local captured by the listeners.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv2 != null) tv2.setText(ts2 > 0 ? ("last=" + ts2 + " type=" + type2 + " mode=" + mode2) : "idle");
        } catch (Exception ex) {
            android.util.Log.w("XmStatusModelActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
