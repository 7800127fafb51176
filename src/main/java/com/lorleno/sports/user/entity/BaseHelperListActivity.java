/*
 * An Android screen that loads its layout and views by resource name at run time. It runs fourteen
 * helper routines in a fixed order, then wires an action button and a retry button. Each view is
 * optional: a zero id or a missing view just skips that part. The action button reads the form,
 * saves type, mode and a timestamp to a private preferences file and shows progress. A background
 * thread then posts back to the main thread after a random delay to reset the status, unless a
 * newer click came first. onResume reads the saved values back into the status line.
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

public class BaseHelperListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name, so no content view
        // is set and the view lookups below are left to find what they can.
        int layoutId = getResources().getIdentifier("base_activity_helper_list", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("BaseHelperListActivity", "Layout not found: base_activity_helper_list");

        // The scene extra may be absent, and null is shown as "default" both in the log and in the
        // status text.
        String scene = getIntent()!=null?getIntent().getStringExtra("scene"):null;
        Log.d("BaseHelperListActivity","BaseHelperListActivity created, scene="+(scene!=null?scene:"default"));

        // The helpers run once per creation, before any listener is attached; the first two run
        // again later, from clicks and from onResume.
        applySensorAdapterConfig();
        refreshFontComponentCache();
        attachInfoViewCache();
        bindSensorEntityDetail();
        fetchStyleNetworkList();
        buildMapDeviceInfo();
        startLogConfigInfo();
        loadSearchImageStatus();
        syncChartMessageData();
        setupCommonCacheConfig();
        bindResultMessageEntity();
        applyEditStyleData();
        prepareDeviceEntityData();
        startXmlEntityList();

        // Every id is resolved by name, and 0 means the resource does not exist, which disables
        // the matching view or button below.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio ids are never used to find views; they are only compared with the group's
        // checked id when the action button is clicked.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper, so work posted from the background thread runs on the UI
        // thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and runnables share and change one
        // counter, since captured locals must be final.
        final int[] clickSeq = new int[1];
        // Mode 0 is private to the app, and onResume reads the same file by the same name.
        final SharedPreferences prefs = getSharedPreferences("BaseHelperListActivity", 0);

        if (statusView != null) statusView.setText(scene == null ? "default" : scene);
        if (typeSpinner != null) {
            // There are three fixed choices, and the selection is only read when the action button
            // is clicked.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(ad);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Inputs are read at click time, not at creation, so the current UI
                            // state is used. Missing views give "", false, "none" and -1.
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                            // NO_ID is -1, both when the group is missing and when no button is
                            // checked.
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // For example, a checked id equal to rbBId gives "B"; any other id,
                            // including -1, leaves "none".
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox decides which of the two helpers runs again on this
                            // click.
                            if (enabled) applySensorAdapterConfig(); else refreshFontComponentCache();

                            if (statusView != null) statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progressView != null) progressView.setVisibility(View.VISIBLE);
                            // apply() writes in the background without blocking the click, and
                            // these keys are what onResume shows later.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click takes the next number, and only the runnable holding the
                            // latest one may clear the progress. With two quick clicks numbered 1
                            // and 2, the runnable for 1 returns early even if it runs last, so the
                            // newer click's progress stays visible until its own delay ends.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms, because Math.random() is below
                                    // 1, so the added part is 0 to 399; an interrupt only cuts the
                                    // wait short.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The counter is written in the click handler and read
                                            // here, both on the main thread, so no lock is needed.
                                            if (seq != clickSeq[0]) return;
                                            if (statusView != null) statusView.setText("BaseHelperListActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the reads, the helper or the preferences is
                            // logged here, and the button still works on the next click.
                            Log.w("BaseHelperListActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry runs only one helper and sets the text; it leaves the progress
                        // view and the counter alone, so a pending action runnable can still
                        // replace "Retry" with its own text.
                        try { refreshFontComponentCache(); if (statusView != null) statusView.setText("Retry"); } catch (Exception e) { Log.w("BaseHelperListActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume also runs right after onCreate, so this helper runs twice on first start.
            applySensorAdapterConfig();
            SharedPreferences prefs = getSharedPreferences("BaseHelperListActivity", 0);
            // A timestamp of 0 means no action has been saved yet, which shows "idle". Because
            // this runs after onCreate, it replaces the scene text set there.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id and view are looked up again because onCreate kept them in locals, not
            // fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("BaseHelperListActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper builds two new objects, calls init() on both, then calls a fixed list of their
     * methods; no reference to either object is kept here.
     */
    private void applySensorAdapterConfig() { XmBaseData a = new XmBaseData(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.layoutPushChain(); a.spinBrief(); a.drainSqlChain(); a.dispatchAboutChain(); b.applyResultData(); b.refreshApiState(); b.stopPluginData(); }
    private void refreshFontComponentCache() { ProServerData a = new ProServerData(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.loadDetailBatch(); a.loadMapBatch(); a.idleOne2(); b.loadServerData(); b.loadAboutView(); }
    private void attachInfoViewCache() { BaseAboutEntity a = new BaseAboutEntity(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.runXmJsonPair(); a.runLocationLoop(); a.runCacheRecursive(); a.runComponentPair(); b.styleComponentUpdate(); b.loadServerData(); b.refreshServerState(); }
    private void bindSensorEntityDetail() { ModComponentEntity a = new ModComponentEntity(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.runBootSequence(); a.runEditSequence(); a.runThemeStartSequence(); a.runThemeSequence(); b.reloadStyleLayout(); b.clearDetailState(); b.styleComponentUpdate(); }
    private void fetchStyleNetworkList() { AuxListEntity a = new AuxListEntity(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.pauseOne(); a.loadListEntity(); a.runGridPassTwice(); b.resetThemeData(); b.refreshCacheEntity(); b.reloadProfileAbout(); b.syncProfileLayout(); }
    private void buildMapDeviceInfo() { VipListData a = new VipListData(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.resetCommonState(); a.idleVipData(); a.updateNotifyState(); a.updateCoreSystem(); b.prepareLayoutData(); b.updateManagerData(); b.refreshApiState(); b.applyStyleState(); }
    private void startLogConfigInfo() { ProDbEntity a = new ProDbEntity(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.dispatchPluginNotify(); a.pushNetworkState(); a.loadBaseSnapshot(); a.syncSplashBase(); a.syncApiBatch(); a.idleAboutTick(); b.applyLayoutProfile(); b.refreshServerState(); b.syncXmBaseState(); b.loadAboutView(); }
    private void loadSearchImageStatus() { ModProfileEntity a = new ModProfileEntity(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.idleMediaStep(); a.mediaDataUpdate(); a.waitTwoCycles(); b.reloadStyleLayout(); b.syncLayoutState(); b.resetStyleState(); }
    private void syncChartMessageData() { XmCommonData a = new XmCommonData(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.loadLocationChain(); a.loadInfoChain(); a.loadUtils(); b.applyLayoutProfile(); b.restoreTeamState(); }
    private void setupCommonCacheConfig() { CoreStyleEntity a = new CoreStyleEntity(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.validateStyles(); a.buildStyleSheet(); a.compileStyle(); b.updateManagerData(); b.loadTextData(); }
    private void bindResultMessageEntity() { GenLocationData a = new GenLocationData(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.runCacheOnce(); a.runNotifyTwice(); a.runStatusOnce(); b.prepareSession(); b.resetAboutState(); }
    private void applyEditStyleData() { AppGridData a = new AppGridData(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.warmUpGrid(); a.drawGridFrame(); a.animateGridRows(); a.noopGridPass(); a.renderGridItems(); a.measureGridCells(); b.syncXmBaseState(); b.resetAboutState(); b.applyResultData(); b.refreshServerState(); }
    private void prepareDeviceEntityData() { ModNetworkData a = new ModNetworkData(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.runAppChain(); a.runNotifyChain(); a.runBaseDataChain(); a.runClientChain(); a.runDataChain(); b.clearNetworkData(); b.reloadProfileAbout(); }
    private void startXmlEntityList() { BaseHtmlEntity a = new BaseHtmlEntity(); VipLayoutData b = new VipLayoutData(); a.init(); b.init(); a.runListSync(); a.runPrimaryPipeline(); a.runConfigSync(); a.runApiSync(); a.runProServerSync(); a.runNotifySync(); b.refreshApiEntity(); b.idleProfile(); }
}
