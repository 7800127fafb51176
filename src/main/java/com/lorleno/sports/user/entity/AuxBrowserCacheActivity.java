/*
 * Builds a screen whose layout and widgets are looked up by resource name at runtime, so a missing
 * layout or view leaves only that part inert. onCreate first runs eleven private helper sequences,
 * each of which creates two new helper objects, calls init on both and then a fixed series of
 * their methods. It then wires an action button and a retry button, and each click reruns one of
 * two of those sequences. A click saves the chosen type, mode and time to private shared
 * preferences, and onResume reads them back into the status text. A click counter shared with a
 * short background thread makes only the latest click clear the progress view.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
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
 * Runtime auxiliary browser-cache activity.
 *
 * Expected layout resource: res/layout/aux_activity_browser_cache.xml
 * The layout may include view ids such as: btn_action, tv_status, et_input, cb_enable, sp_type, rg_mode
 */
public class AuxBrowserCacheActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package, so 0 is the
        // "not found" value; the activity then shows no layout, and the null checks below cover
        // the views that cannot be found.
        int layoutId = getResources().getIdentifier("aux_activity_browser_cache", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AuxBrowserCacheActivity", "Layout not found: aux_activity_browser_cache");
        }

        // The "scene" extra is optional; when it is absent, "default" is used both in the log line
        // and in the initial status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("AuxBrowserCacheActivity", "AuxBrowserCacheActivity created, scene=" + (scene != null ? scene : "default"));

        // These sequences run on the main thread in this fixed order, before any view is wired, so
        // their time adds to screen start-up.
        attachServerMainDetail();
        createNotifyGuideData();
        setupToolsAudioData();
        processPlayerSplashList();
        processCoreDataEntity();
        startSystemOrderList();
        processManagerThemeDetail();
        startApiNetworkData();
        startModuleSplashStatus();
        setupAboutImageList();
        processDbConfigList();

        // Each id is 0 when the name is not defined. Views are fetched only for nonzero ids, and
        // every later use is null-guarded.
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

        // The view under each id must be of the cast widget type; a different type throws
        // ClassCastException, which onCreate does not catch.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the final-captured anonymous classes increment a shared
        // counter. It is read and written only on the main thread: in onClick and in the runnable
        // posted to the main looper.
        final int[] clickSeq = new int[1];
        // The same preferences file name is used in onResume, so the keys written on click are the
        // ones read back there.
        final SharedPreferences prefs = getSharedPreferences("AuxBrowserCacheActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // Three fixed entries. The selection falls back to "none" only when the spinner is
            // absent or has no selected item.
            ArrayAdapter<String> spAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(spAdapter);
        }

        if (btnActionId != 0) {
            View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            String data = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String sel = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A missing group or an unchecked one yields NO_ID, which matches
                            // neither radio id, so mode stays "none". For example, when the button
                            // with id rb_b is checked, mode becomes "B".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // A checked box reruns the start-up session sequence. An unchecked or
                            // missing box runs the same sequence the retry button uses.
                            if (enabled) {
                                attachServerMainDetail();
                            } else {
                                createNotifyGuideData();
                            }

                            if (tv != null) tv.setText("Action: " + data + " enable=" + enabled + " type=" + sel + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously. The timestamp is milliseconds since
                            // the epoch, and onResume treats any value above 0 as "an action was
                            // saved".
                            prefs.edit().putString("last_type", sel).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Example: two quick clicks give seq 1 and then 2. When the first
                            // thread's runnable runs, clickSeq[0] is already 2, so it returns
                            // early and the "Action" text and progress view stay until the second
                            // one completes.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                public void run() {
                                    // The delay is between 200 and just under 600 ms. An interrupt
                                    // only ends the sleep early, and the post still happens.
                                    try { Thread.sleep((int) (200 + Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted to the main looper instead of being done here.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("AuxBrowserCacheActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // The catch covers only the work done on the main thread. It is not
                            // reached by code inside the background thread, which starts as the
                            // last step of the try.
                            android.util.Log.w("AuxBrowserCacheActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View br = findViewById(btnRetryId);
            if (br != null) {
                br.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Retry always takes the unchecked-box path, whatever the checkbox
                            // state is.
                            createNotifyGuideData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("AuxBrowserCacheActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also runs right after onCreate, so on first display this sequence has
            // already run twice.
            attachServerMainDetail();
            SharedPreferences prefs = getSharedPreferences("AuxBrowserCacheActivity", MODE_PRIVATE);
            // A default of 0 means no click has ever been saved, which shows "idle". Because this
            // runs after onCreate, it replaces the scene text set there whenever the status view
            // exists.
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            android.util.Log.w("AuxBrowserCacheActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Both helpers are local, so no state from one call reaches the next. The session steps all
     * run before the layout steps.
     */
    private void attachServerMainDetail() {
        AppSessionData sessionData = new AppSessionData();
        VipLayoutData layoutData = new VipLayoutData();
        
        sessionData.init();
        layoutData.init();
        
        sessionData.verifySessionSignature();
        
        sessionData.emptySessionCache();
        
        sessionData.saveSessionToken();
        
        sessionData.logSessionEvent();
        
        sessionData.commitSessionData();
        
        layoutData.applyLayoutProfile();
        
        layoutData.resetStyleState();
        
        layoutData.restoreComponentState();
        
        layoutData.prepareAboutData();
        
    }

    /**
     * Shared by the retry button and by action clicks with the box unchecked. The order is the
     * same as in the other sequences: init both objects, then session steps, then layout steps.
     */
    private void createNotifyGuideData() {
        AppSessionData sessionData = new AppSessionData();
        VipLayoutData layoutData = new VipLayoutData();
        
        sessionData.init();
        layoutData.init();
        
        sessionData.sleepSessionShort();
        
        sessionData.trackSessionUsage();
        
        sessionData.spinSessionWorker();
        
        sessionData.checkSessionLimit();
        
        layoutData.clearNetworkData();
        
        layoutData.refreshApiEntity();
        
        layoutData.refreshStyleState();
        
        layoutData.restoreComponentState();
        
    }

    private void processCoreDataEntity() {
        BaseEntityData entityData = new BaseEntityData();
        VipLayoutData layoutData = new VipLayoutData();
        
        entityData.init();
        layoutData.init();
        
        entityData.loadEntityData();
        
        entityData.prepareEntityState();
        
        entityData.applyEntityConfig();
        
        entityData.finishEntityLoad();
        
        layoutData.reloadProfileAbout();
        
        layoutData.styleComponentUpdate();
        
        layoutData.notifyProData();
        
        layoutData.refreshApiState();
        
    }

    private void processDbConfigList() {
        ProAboutEntity aboutEntity = new ProAboutEntity();
        VipLayoutData layoutData = new VipLayoutData();
        
        aboutEntity.init();
        layoutData.init();
        
        aboutEntity.notifyVipChain();
        
        aboutEntity.jsonCascade();
        
        aboutEntity.pluginCascade();
        
        layoutData.styleRefresh();
        
        layoutData.resetStyleState();
        
        layoutData.clearDetailState();
        
        layoutData.clearLayoutFlags();
        
    }

    private void processManagerThemeDetail() {
        XmClientEntity clientEntity = new XmClientEntity();
        VipLayoutData layoutData = new VipLayoutData();
        
        clientEntity.init();
        layoutData.init();
        
        clientEntity.refreshClientTheme();
        
        clientEntity.reloadText();
        
        clientEntity.reloadNetwork();
        
        clientEntity.reloadServer();
        
        clientEntity.syncStatus();
        
        clientEntity.reloadComponent();
        
        layoutData.stopPluginData();
        
        layoutData.flushCacheState();
        
        layoutData.resetAboutState();
        
    }

    /**
     * Two VipDataEntity steps run here and again in startSystemOrderList: retryDoubleFlush here
     * and in startSystemOrderList, while startSystemOrderList works on a separate new instance.
     */
    private void processPlayerSplashList() {
        VipDataEntity vipEntity = new VipDataEntity();
        VipLayoutData layoutData = new VipLayoutData();
        
        vipEntity.init();
        layoutData.init();
        
        vipEntity.retryDoubleFlush();
        
        vipEntity.waitCacheTick();
        
        vipEntity.recursiveRetryStatus();
        
        vipEntity.rebuildResultPair();
        
        vipEntity.flushPairedQueue();
        
        layoutData.warmUpCache();
        
        layoutData.prepareAboutData();
        
    }

    private void setupAboutImageList() {
        BaseHtmlEntity htmlEntity = new BaseHtmlEntity();
        VipLayoutData layoutData = new VipLayoutData();
        
        htmlEntity.init();
        layoutData.init();
        
        htmlEntity.runThemeSync();
        
        htmlEntity.idleSpin();
        
        htmlEntity.runStatusSync();
        
        htmlEntity.runStatusPipeline();
        
        htmlEntity.runConfigSync();
        
        layoutData.reloadProfileAbout();
        
        layoutData.flushSessionData();
        
        layoutData.resetThemeData();
        
    }

    private void setupToolsAudioData() {
        ProAboutEntity aboutEntity = new ProAboutEntity();
        VipLayoutData layoutData = new VipLayoutData();
        
        aboutEntity.init();
        layoutData.init();
        
        aboutEntity.idleTickF();
        
        aboutEntity.componentChain();
        
        aboutEntity.commonPass();
        
        aboutEntity.sessionPass();
        
        layoutData.syncXmBaseState();
        
        layoutData.styleComponentUpdate();
        
        layoutData.styleRefresh();
        
        layoutData.applyResultData();
        
    }

    private void startApiNetworkData() {
        CoreSystemEntity systemEntity = new CoreSystemEntity();
        VipLayoutData layoutData = new VipLayoutData();
        
        systemEntity.init();
        layoutData.init();
        
        systemEntity.loadConfig();
        
        systemEntity.purgeLogs();
        
        systemEntity.queryStatus();
        
        systemEntity.sleepSystem();
        
        systemEntity.startService();
        
        layoutData.resetAboutState();
        
        layoutData.syncXmBaseState();
        
        layoutData.notifyProData();
        
    }

    private void startModuleSplashStatus() {
        BaseEditData editData = new BaseEditData();
        VipLayoutData layoutData = new VipLayoutData();
        
        editData.init();
        layoutData.init();
        
        editData.loadEditFirst();
        
        editData.loadEditSecond();
        
        editData.loadEditThird();
        
        editData.loadEditFourth();
        
        layoutData.refreshApiEntity();
        
        layoutData.applyResultData();
        
        layoutData.notifyProData();
        
        layoutData.releaseDetailData();
        
    }

    private void startSystemOrderList() {
        VipDataEntity vipEntity = new VipDataEntity();
        VipLayoutData layoutData = new VipLayoutData();
        
        vipEntity.init();
        layoutData.init();
        
        vipEntity.waitCameraTick();
        
        vipEntity.chainAppText();
        
        vipEntity.pollCameraState();
        
        vipEntity.retryDoubleFlush();
        
        layoutData.refreshCacheEntity();
        
        layoutData.resetLayoutCache();
        
        layoutData.refreshApiState();
        
    }
}
