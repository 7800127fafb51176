/*
 * Drives a second screen on the same pattern: a layout and widgets resolved by name, eight helper
 * routines run once on creation, an action button, a retry button, and a resume step that reports
 * the last saved action. Every routine pairs a new data object with a new XmListEntity,
 * initialises both, and calls a fixed list of methods on them. Clicks store type, mode and time in
 * preferences named after this activity. A background thread with a sequence check then restores
 * the status text once the latest click has settled.
 */
package com.lorleno.sports.user.data;

import android.app.Activity;
import android.content.Context;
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
 * Keeps no fields; everything the listeners share is a final local of onCreate captured by the
 * anonymous classes.
 */
public class GenMediaReportActivity extends Activity {

    /**
     * Called from onCreate, from every onResume and from ticked action clicks, so it can run many
     * times per screen; each run uses new objects.
     */
    private void createApiListStatus() {
        BaseSensorData data = new BaseSensorData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.openSensor();
        data.calibrateSensor();
        data.sampleSensor();
        data.readSensor();
        data.filterSensor();
        data.closeSensor();
        presenter.applyFilter();
        presenter.loginRetry();
        presenter.auxSync();
    }

    /**
     * Called from onCreate, from action clicks whose checkbox is clear or missing, and from every
     * retry click.
     */
    private void refreshListModuleEntity() {
        CoreGroupData data = new CoreGroupData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.runGroupCycle();
        data.runModelCycle();
        data.runChatCycle();
        data.runCameraCycle();
        data.runSearchGenCycle();
        presenter.refreshLocations();
        presenter.idleTick();
        presenter.warmUp();
        presenter.flushComponents();
    }

    /**
     * This and the routines after it run only once, from onCreate.
     */
    private void prepareVideoInfoCache() {
        GenTeamData data = new GenTeamData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.loadTeams();
        data.sortTeams();
        data.mergeTeams();
        data.rankTeams();
        data.cacheTeams();
        data.clearTeams();
        presenter.deviceRelay();
        presenter.hold();
        presenter.searchBase();
        presenter.searchGen();
    }

    private void syncDataOrderInfo() {
        ExtComponentEntity data = new ExtComponentEntity();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.syncGenStyle2();
        data.refreshCoreUser();
        data.syncXmLocation4();
        data.refreshVipManager2();
        data.syncExtCommon2();
        presenter.reportFlush();
        presenter.probeDevice();
    }

    private void processModelHelperList() {
        ExtCacheData data = new ExtCacheData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.noopPass();
        data.runListOnce();
        data.runColorTwice();
        data.runVipCheck();
        presenter.searchGen();
        presenter.hold();
    }

    private void attachStyleTeamList() {
        BaseSearchData data = new BaseSearchData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.configRefresh();
        data.cacheRefresh();
        data.idleTick();
        presenter.hold();
        presenter.cacheWarm();
    }

    private void updateHtmlTermsDetail() {
        ModXmlEntity data = new ModXmlEntity();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.idleTwice();
        data.invokeEntityChain();
        data.invokeSettingChain();
        data.invokeScoreChain();
        data.invokeSessionScoreChain();
        presenter.pause();
        presenter.cacheWarm();
        presenter.flushComponents();
    }

    private void fetchHelpSplashStatus() {
        GenEntityData data = new GenEntityData();
        XmListEntity presenter = new XmListEntity();
        data.init();
        presenter.init();
        data.runExtSequence();
        data.runComponentTwice();
        data.runSensorSequence();
        data.runProTwice();
        data.spinTwice();
        data.runUserSequence();
        presenter.cacheWarm();
        presenter.sensorPass();
        presenter.warmUp();
        presenter.flushComponents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means the layout name is not in the package; creation then goes on without
        // content and no widget is found.
        int layoutId = getResources().getIdentifier("gen_activity_media_report", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenMediaReportActivity", "Layout not found: gen_activity_media_report");
        }
        
        // A missing scene extra stays null and is shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenMediaReportActivity", "GenMediaReportActivity created, scene=" + (scene != null ? scene : "default"));
        
        // All eight run in order on the main thread, before any widget lookup.
        createApiListStatus();
        refreshListModuleEntity();
        prepareVideoInfoCache();
        syncDataOrderInfo();
        processModelHelperList();
        attachStyleTeamList();
        updateHtmlTermsDetail();
        fetchHelpSplashStatus();
        
        // Views are looked up by resource name; any that are missing stay null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Kept final so the click listener can map the checked radio id to "A" or "B".
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler returns work to the UI thread. The one-element array gives the listeners a
        // counter they can all increment, which a captured int could not be.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        // Shared with onResume by name, so values saved on click are shown again when the screen
        // returns.
        final SharedPreferences prefs = getSharedPreferences("GenMediaReportActivity", Context.MODE_PRIVATE);
        
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        
        if (spType != null) {
            // Three fixed entries; without the spinner, clicks record type "none".
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(typeAdapter);
        }
        
        final View btnAction = btnActionId != 0 ? findViewById(btnActionId) : null;
        if (btnAction != null) {
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Missing widgets give empty input, enable false and type "none" instead
                        // of failing.
                        String input = etInput != null ? etInput.getText().toString() : "";
                        boolean enable = cbEnable != null && cbEnable.isChecked();
                        String selectedType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                        // NO_ID (-1) when nothing is checked, which matches neither radio id, so
                        // mode becomes "none".
                        int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                        String mode = checked == rbAId ? "A" : (checked == rbBId ? "B" : "none");
                        
                        // Ticked runs createApiListStatus; clear or missing runs
                        // refreshListModuleEntity.
                        if (enable) {
                            createApiListStatus();
                        } else {
                            refreshListModuleEntity();
                        }
                        
                        if (tvStatus != null) {
                            tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + selectedType + " mode=" + mode);
                        }
                        
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // Saved before the delay starts, so the values persist even if the screen
                        // closes before the callback runs.
                        prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        
                        // The number this click owns; any later click raises the shared counter
                        // past it.
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Sleeps 200 plus 0 to 399 ms, since (int)(Math.random() *
                                    // 400) cannot reach 400; an interrupt just ends the wait
                                    // early.
                                    Thread.sleep(200 + (int)(Math.random() * 400));
                                } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A stale callback returns here. For example, clicks 3 and
                                        // 4 in quick succession leave only seq 4 to show "ready"
                                        // and hide the progress view.
                                        if (seq != clickSeq[0]) return;
                                        if (tvStatus != null) {
                                            tvStatus.setText("GenMediaReportActivity ready");
                                        }
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Failures are logged and swallowed so one bad click does not end the
                        // activity.
                        Log.w("GenMediaReportActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }
        
        final View btnRetry = btnRetryId != 0 ? findViewById(btnRetryId) : null;
        if (btnRetry != null) {
            btnRetry.setOnClickListener(new View.OnClickListener() {
                // Reruns one routine and shows "Retry"; the progress view and the saved values
                // stay as they were.
                @Override public void onClick(View v) {
                    try {
                        refreshListModuleEntity();
                        if (tvStatus != null) tvStatus.setText("Retry");
                    } catch (Exception e) {
                        Log.w("GenMediaReportActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Also runs on the first resume after onCreate, so the scene text is replaced at once
            // by the saved-action text or "idle".
            createApiListStatus();
            final SharedPreferences prefsResume = getSharedPreferences("GenMediaReportActivity", Context.MODE_PRIVATE);
            // 0 is the default when nothing has been saved, which selects "idle" below.
            long ts = prefsResume.getLong("last_action_ts", 0);
            String t = prefsResume.getString("last_type", "");
            String m = prefsResume.getString("last_mode", "");
            // Looked up again because the widgets from onCreate are locals of that method.
            int tvResumeId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tvResume = tvResumeId != 0 ? (TextView) findViewById(tvResumeId) : null;
            if (tvResume != null) {
                tvResume.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenMediaReportActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
