/*
 * Activity screen that finds its layout and views by resource name at runtime, runs a fixed series
 * of helper routines when created, and wires an action button and a retry button. The action click
 * reads the input, checkbox, spinner and radio group, runs one helper depending on the checkbox,
 * and shows the values in the status text. It stores the chosen type, mode and time in a private
 * SharedPreferences file named after the class, and onResume reads that file back into the status
 * text. A shared click counter makes sure only the newest click's delayed background reset hides
 * the progress view.
 */
package com.lorleno.sports.user.data;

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

public class CoreAboutMessageActivity extends Activity {

    /**
     * The sixteen helpers here share one pattern: each builds a new helper object and a new
     * XmListEntity, calls init on both before any other call, then makes a fixed series of calls.
     * Nothing is returned or kept in fields, so every run starts from new objects.
     */
    private void applySocketInfoCache() { AuxCacheData data = new AuxCacheData(); XmListEntity list = new XmListEntity(); data.init(); list.init(); data.refreshCacheIndex(); data.flushCacheBuffer(); data.clearCacheEntries(); data.syncCacheStore(); data.purgeCacheStale(); data.reloadCacheMeta(); list.searchBase(); list.refreshCache(); }
    private void applyVideoTermsCache() { AuxComponentData data = new AuxComponentData(); XmListEntity list = new XmListEntity(); data.init(); list.init(); data.scheduleListRefresh(); data.persistModuleEntity(); data.dispatchSensorEvents(); list.auxSync(); list.syncApiBatch(); list.refreshCache(); }
    /**
     * This routine runs during onCreate, on an action click with the checkbox unchecked, and on
     * every retry click.
     */
    private void attachJsonGridEntity() { AuxCacheData data = new AuxCacheData(); XmListEntity list = new XmListEntity(); data.init(); list.init(); data.prepareCacheGrid(); data.buildCacheView(); data.trimCacheEntries(); data.commitCacheState(); list.filterMod(); list.drainApi(); list.apiDispatch(); }
    private void bindPrivacyEditCache() { ExtCacheData data = new ExtCacheData(); XmListEntity list = new XmListEntity(); data.init(); list.init(); data.runModXmlTwice(); data.runListOnce(); data.runAboutCycle(); data.runOrderRecursive(); list.drainApi(); list.netSync(); list.loadConfig(); list.filterMod(); }
    private void createGuideCoreData() { ExtSortEntity entity = new ExtSortEntity(); XmListEntity list = new XmListEntity(); entity.init(); list.init(); entity.runDoubleSplash(); entity.spinTwiceB(); entity.spinFiveIdle(); entity.runDoubleFilter(); entity.runDoubleStyle(); entity.runDoubleCamera(); list.pushApi(); list.entityPass(); list.resetManager(); list.applyConfig(); }
    private void createStatusMessageInfo() { ProStyleData data = new ProStyleData(); XmListEntity list = new XmListEntity(); data.init(); list.init(); data.runStyleEntitySync(); data.runSettingStyleSync(); data.runGroupStyleSelf(); data.pauseStyleA(); list.groupSync(); list.idleTick(); }
    private void createStatusTeamConfig() { GenComponentEntity entity = new GenComponentEntity(); XmListEntity list = new XmListEntity(); entity.init(); list.init(); entity.primeComponentState(); entity.resolveComponentLinks(); entity.releaseComponentHandles(); list.relayComponent(); list.sensorPass(); }
    private void fetchFeedbackHelperStatus() { AuxInfoData data = new AuxInfoData(); XmListEntity list = new XmListEntity(); data.init(); list.init(); data.warmSensorInfo(); data.restoreSessionInfo(); data.syncComponentInfo(); data.queueOrderInfo(); data.verifyChatInfo(); list.relayAux(); list.applyConfig(); list.pushApi(); list.netSync(); }
    private void initSensorHtmlData() { CoreUserData data = new CoreUserData(); XmListEntity list = new XmListEntity(); data.init(); list.init(); data.noopFiveLoopsUser(); data.loadUserSearch(); data.loadUserSearchB(); list.sensorPass(); list.applyConfig(); }
    private void loadHelpTokenDetail() { ModHelpEntity entity = new ModHelpEntity(); XmListEntity list = new XmListEntity(); entity.init(); list.init(); entity.idleLoopG(); entity.runUserSecondChain(); entity.runUserChain(); list.drainApi(); list.auxSync(); list.warmUp(); }
    private void prepareMediaReportConfig() { BaseSensorData data = new BaseSensorData(); XmListEntity list = new XmListEntity(); data.init(); list.init(); data.loadSensorProfile(); data.calibrateSensorReadings(); data.sampleSensorValues(); data.storeSensorSamples(); data.resetSensorState(); data.closeSensorChannel(); list.publishReport(); list.cacheWarm(); list.dispatchComponent(); list.probeDevice(); }
    private void refreshMapMessageEntity() { ProLayoutEntity entity = new ProLayoutEntity(); XmListEntity list = new XmListEntity(); entity.init(); list.init(); entity.stackPanelLayout(); entity.rebuildFooterLayout(); entity.sizeToolbarLayout(); entity.noopLayoutPass(); entity.expandTableLayout(); list.sensorPass(); list.idleTick(); list.relayComponent(); }
    private void renderTextStyleStatus() { BaseSessionData data = new BaseSessionData(); XmListEntity list = new XmListEntity(); data.init(); list.init(); data.openSessionChannel(); data.refreshSessionToken(); data.expireSessionKeys(); data.endSessionState(); list.idleTick(); list.applySettings(); list.groupSync(); list.warmUp(); }
    private void setupGridDataConfig() { ProNetworkData data = new ProNetworkData(); XmListEntity list = new XmListEntity(); data.init(); list.init(); data.spinDelayA(); data.applySettings(); data.updateCameraStatus(); data.clearFilters(); list.cacheWarm(); list.netSync(); list.resetManager(); }
    /**
     * Unlike the other helpers, this one builds and inits the list before the data object. It runs
     * during onCreate, on an action click with the checkbox checked, and on every onResume.
     */
    private void setupImageBrowserConfig() { XmListEntity list = new XmListEntity(); AuxInfoData data = new AuxInfoData(); list.init(); data.init(); list.pushApi(); list.warmUp(); list.flushComponents(); list.refreshCache(); list.idleTick(); data.rebuildProStyle(); data.archiveReportInfo(); }
    private void updateClientXmlCache() { ModNotifyEntity entity = new ModNotifyEntity(); XmListEntity list = new XmListEntity(); entity.init(); list.init(); entity.runCacheStorePass(); entity.emptyPass(); entity.runPluginPass(); entity.runReportInfoPass(); list.drainApi(); list.refreshLocations(); list.filterModBatch(); list.sensorPass(); }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. No content view is then set, so
        // later view lookups find nothing, and every view use below is guarded by a null or zero
        // check.
        int layoutId = getResources().getIdentifier("core_activity_about_message", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreAboutMessageActivity", "Layout not found: core_activity_about_message");
        }
        // getStringExtra gives null when the extra is absent, and "default" then stands in for
        // both the log message and the initial status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreAboutMessageActivity", "CoreAboutMessageActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run one after another on the main thread, in this fixed order, before any
        // view is wired. There is no try block here, so an exception from any of them leaves
        // onCreate.
        setupImageBrowserConfig();
        attachJsonGridEntity();
        applyVideoTermsCache();
        renderTextStyleStatus();
        updateClientXmlCache();
        createGuideCoreData();
        setupGridDataConfig();
        loadHelpTokenDetail();
        prepareMediaReportConfig();
        refreshMapMessageEntity();
        bindPrivacyEditCache();
        fetchFeedbackHelperStatus();
        createStatusMessageInfo();
        applySocketInfoCache();
        initSensorHtmlData();
        createStatusTeamConfig();
        // Each id is looked up by name, and 0 means no such id exists. The matching view reference
        // is set to null in that case, so the listeners below never touch a missing view.
        int buttonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are final because the click listener captures them and compares them with
        // the group's checked id to derive the mode letter.
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = statusTextId != 0 ? (TextView) findViewById(statusTextId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous classes a mutable counter, since they can only
        // capture final locals. The click handler and the main-looper posts are the only readers
        // and writers, and both run on the main thread.
        final int[] clickSeq = new int[1];
        // The same file name is opened in onResume, which reads the keys written on each action
        // click.
        final SharedPreferences prefs = getSharedPreferences("CoreAboutMessageActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // The spinner offers three fixed labels, and the selected label is what gets saved as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (buttonId != 0) {
            final View btn = findViewById(buttonId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // When a view is missing, the click falls back to defaults: input "",
                            // enabled false, type "none" and mode "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int rgId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId returns View.NO_ID when no button is
                            // checked, which matches neither id and gives "none". For example, if
                            // rb_b is checked the mode is "B".
                            String mode = rgId == radioAId ? "A" : (rgId == radioBId ? "B" : "none");
                            // The checkbox decides which of the two helper routines this click
                            // reruns.
                            if (enabled) {
                                CoreAboutMessageActivity.this.setupImageBrowserConfig();
                            } else {
                                CoreAboutMessageActivity.this.attachJsonGridEntity();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes the values in the background. The timestamp is in
                            // epoch milliseconds, and onResume treats any value above 0 as proof
                            // that an action happened.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulated work: wait 200-600 ms off the main thread, then reset the status
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives a delay of
                                        // 200 to 599 ms. An interrupt only ends the sleep early,
                                        // and the reset is still posted.
                                        Thread.sleep((int)(200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset is posted back to the main looper because views
                                    // may only be changed on the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: clicks 1 and 2 in quick succession leave
                                            // the counter at 2. The post from the first click sees
                                            // 1 != 2 and returns, so only the second click's post
                                            // resets the text and hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("CoreAboutMessageActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only failures while reading views, running the helper or writing
                            // preferences reach this handler. The background thread and the posted
                            // reset run later, outside this try.
                            Log.w("CoreAboutMessageActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only this helper and leaves the progress view, the
                            // preferences and the counter alone. A reset still pending from the
                            // latest click will later replace "Retry" with the ready text.
                            CoreAboutMessageActivity.this.attachJsonGridEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("CoreAboutMessageActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate on first launch, so the scene text set in
        // onCreate is replaced here by "idle" or by the saved values.
        super.onResume();
        try {
            setupImageBrowserConfig();
            SharedPreferences prefs = getSharedPreferences("CoreAboutMessageActivity", MODE_PRIVATE);
            // The default of 0 means no action was ever recorded. With ts > 0, type "beta" and
            // mode "A", the status reads "last=<ts> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view id is looked up again because onCreate kept its view references in
            // locals, not in fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            // Any exception from the helper, the preference reads or the view update is logged and
            // does not stop the resume.
            Log.w("CoreAboutMessageActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
