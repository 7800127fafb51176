/*
 * Android screen that loads its layout and widgets by resource name at runtime and runs a fixed
 * sequence of private configuration routines during creation. Each routine creates a fresh helper
 * object and a fresh XmNotifyEntity, calls init on both, then makes a fixed chain of calls on
 * them. The action button reads the input widgets, stores the last type, mode and timestamp in a
 * private SharedPreferences file, and starts a short background delay that resets the status on
 * the main thread. onResume re-runs one routine and shows the stored values, reading the same
 * preferences file and keys.
 */
package com.lorleno.sports1.app.entity;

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

public class BaseMapModelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Try to inflate layout by name
        int layoutId = getResources().getIdentifier("base_activity_map_model", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the activity then has no content
        // view, so every later findViewById returns null, and each view use below is null-checked.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // fallback: do not crash, only log
            Log.e("BaseMapModelActivity", "Layout not found: base_activity_map_model");
        }

        // Log scene info if present
        String scene = null;
        // When the launching intent has no "scene" extra, scene stays null and is shown as
        // "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseMapModelActivity", "BaseMapModelActivity created, scene=" + (scene==null?"default":scene));
        
        // Run the config routines
        initPayFontCache();
        // These calls run one after another on the UI thread and each finishes before the next
        // starts, so all of them complete before any widget is looked up or wired.
        fetchConfigNotifyData();
        applyConfigModelStatus();
        prepareMessageImageConfig();
        buildMainHelperConfig();
        initReportScoreConfig();
        buildTermsCoreConfig();
        setupXmlPluginDetail();
        initThemeWidgetEntity();
        buildFontVideoData();
        setupCacheMediaDetail();
        applyConfigSocketCache();
        refreshLoginDeviceData();
        
        // Setup UI if present
        int rID = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the name is missing, and the lookups below then give null instead of
        // calling findViewById; the casts assume each found view is the matching widget type.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pID = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int obtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (pID != 0) ? findViewById(pID) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        // Views may only be touched on the main thread, so the worker thread started by the action
        // button posts its UI reset through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a captured final; it holds the
        // sequence number of the most recent action click.
        final int[] clickSeq = new int[1];
        // Same file name that onResume reads, so the keys written on click ("last_type",
        // "last_mode", "last_action_ts") show up there.
        final android.content.SharedPreferences prefs = getSharedPreferences("BaseMapModelActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (sp != null) {
            // The spinner always offers these three fixed entries; its selected text becomes the
            // stored "type".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (rID != 0) {
            View btn = findViewById(rID);
            if (btn != null) {
                final int rbA = rbAId;
                final int rbB = rbBId;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // Missing widgets fall back to defaults: empty text, enabled false,
                            // type "none".
                            String val = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int selId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // When no radio group exists, selId is View.NO_ID (-1). When nothing
                            // in the group is checked, getCheckedRadioButtonId also returns -1.
                            // Neither matches a real rb_a or rb_b id, so mode stays "none". If
                            // neither radio id exists, both are 0, which -1 still does not match.
                            String mode = "none"; if(selId==rbA) mode="A"; else if(selId==rbB) mode="B";
                            // The checkbox picks which routine runs again: checked re-runs
                            // initPayFontCache, unchecked re-runs fetchConfigNotifyData.
                            if (enabled) { initPayFontCache(); } else { fetchConfigNotifyData(); }
                            if (tv != null) tv.setText("Action: " + val + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() queues the write without blocking the click, and the
                            // timestamp is in milliseconds since the epoch.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click takes the next number; the delayed reset below compares
                            // against it so only the latest click's thread clears the progress
                            // view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                public void run(){
                                    // Sleeps between 200 and 599 ms, because Math.random() is in
                                    // [0,1) and is scaled by 400. An interrupt cuts the sleep
                                    // short, but the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch(InterruptedException ie){}
                                    mainHandler.post(new Runnable(){
                                        // Stale-result guard: after two quick clicks, clickSeq is
                                        // 2, so the first thread's post sees seq 1 and returns.
                                        // Only the second thread sets "ready" and hides the
                                        // progress view.
                                        public void run(){ if(seq!=clickSeq[0]) return; if(tv!=null) tv.setText("BaseMapModelActivity ready"); if(progress!=null) progress.setVisibility(View.GONE); }
                                    });
                                }
                            }).start();
                        }catch(Exception ex){ Log.w("BaseMapModelActivity","Action failed: "+ex.getMessage()); }
                    }
                });
            }
        }
        // The retry button re-runs fetchConfigNotifyData and shows "Retry"; any exception is
        // logged, not thrown.
        if (obtnId != 0) {
            View ob = findViewById(obtnId);
            if (ob != null) ob.setOnClickListener(new View.OnClickListener(){ public void onClick(View v){ try{ fetchConfigNotifyData(); if(tv!=null) tv.setText("Retry"); }catch(Exception ex){ Log.w("BaseMapModelActivity","Retry failed: "+ex.getMessage()); } } });
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the status text set to the scene there is
        // replaced at once by the stored values or "idle".
        super.onResume();
        // Re-run config and refresh UI
        try {
            initPayFontCache();
            // Reads the preferences file written by the action button in onCreate; the defaults
            // apply before any click has been stored.
            android.content.SharedPreferences prefs = getSharedPreferences("BaseMapModelActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            // A timestamp of 0, the default when nothing is stored, shows "idle". Otherwise the
            // text is, for example, "last=<millis> type=beta mode=A".
            if (tv != null) tv.setText(ts>0? ("last="+ts+" type="+type+" mode="+mode) : "idle");
        } catch (Exception ex) {
            Log.w("BaseMapModelActivity", "onResume action failed: " + ex.getMessage());
        }
    }
    
	/**
	 * Runs at creation, again on every onResume, and again when the action button is clicked with
	 * the checkbox checked; each call builds new AuxAuthData and XmNotifyEntity objects.
	 */
	private void initPayFontCache() {
		AuxAuthData data = new AuxAuthData();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		data.init();
		XmNotifyEntity.init();
		data.idleSpinOne();
		data.idleSpinTwoB();
		data.runComponentRefresh();
		XmNotifyEntity.idleSpin();
		XmNotifyEntity.idleWait();
		XmNotifyEntity.syncProSettingFlow();
		XmNotifyEntity.refreshChartCache();
	}

	/**
	 * Runs at creation, on the retry button, and on an action click with the checkbox unchecked;
	 * both helper objects are created fresh on every call.
	 */
	private void fetchConfigNotifyData() {
		BaseGroupData data = new BaseGroupData();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		data.init();
		XmNotifyEntity.init();
		data.loadGroupConfig();
		data.syncGroupNotify();
		data.refreshGroupState();
		data.applyGroupSettings();
		data.flushGroupQueue();
		XmNotifyEntity.syncGenMain();
		XmNotifyEntity.syncDeviceInfo();
		XmNotifyEntity.refreshCacheCard();
	}

	/**
	 * Same pattern as the routines above: new objects, init on both, then a fixed call order, with
	 * the helper's calls before XmNotifyEntity's.
	 */
	private void applyConfigModelStatus() {
		AuxMatchData data = new AuxMatchData();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		data.init();
		XmNotifyEntity.init();
		data.pluginMatchSync();
		data.colorMatchLoad();
		data.clientMatchSync();
		data.collectMatchResults();
		XmNotifyEntity.refreshCacheCard();
		XmNotifyEntity.syncProSetting();
		XmNotifyEntity.syncPlayerInfo();
		XmNotifyEntity.refreshColorTheme();
	}

	private void prepareMessageImageConfig() {
		CoreServerData data = new CoreServerData();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		data.init();
		XmNotifyEntity.init();
		data.loadGraph();
		data.refreshTokens();
		data.loadSettingData();
		data.pollDevices();
		data.idleMinor();
		XmNotifyEntity.refreshDeviceState();
		XmNotifyEntity.refreshVipGraph();
		XmNotifyEntity.refreshAppChart();
	}

	/**
	 * Here the paired helper is an XmViewEntity; its six calls run before XmNotifyEntity's two.
	 */
	private void buildMainHelperConfig() {
		XmViewEntity XmViewEntity = new XmViewEntity();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		XmViewEntity.init();
		XmNotifyEntity.init();
		XmViewEntity.refreshAuthView();
		XmViewEntity.syncSessionView();
		XmViewEntity.refreshResultSession();
		XmViewEntity.idleHa();
		XmViewEntity.refreshChartMain();
		XmViewEntity.idleSpinView();
		XmNotifyEntity.refreshToken();
		XmNotifyEntity.syncVipApi();
	}

	/**
	 * The XmCacheEntity calls interleave run and pause steps in a fixed order before the two
	 * XmNotifyEntity sync calls.
	 */
	private void initReportScoreConfig() {
		XmCacheEntity XmCacheEntity = new XmCacheEntity();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		XmCacheEntity.init();
		XmNotifyEntity.init();
		XmCacheEntity.runPlayerLink();
		XmCacheEntity.pauseThreeTicks();
		XmCacheEntity.runCoreHtmlCycle();
		XmCacheEntity.pauseThreeTicksB();
		XmCacheEntity.runSessionCycle();
		XmNotifyEntity.syncPlayerSettings();
		XmNotifyEntity.syncCoreAuth();
	}

	private void buildTermsCoreConfig() {
		VipGraphEntity VipGraphEntity = new VipGraphEntity();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		VipGraphEntity.init();
		XmNotifyEntity.init();
		VipGraphEntity.refreshAuxGraph();
		VipGraphEntity.scanDeviceGraph();
		VipGraphEntity.refreshBaseGraph();
		VipGraphEntity.renderHtmlGraph();
		XmNotifyEntity.syncTermsCore();
		XmNotifyEntity.refreshAdapter();
	}

	private void setupXmlPluginDetail() {
		AuxClientData data = new AuxClientData();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		data.init();
		XmNotifyEntity.init();
		data.runChatSync();
		data.syncTokenTwice();
		data.syncHtmlPair();
		data.runNotifySync();
		data.idleThree();
		data.runPluginChain();
		XmNotifyEntity.idleSpin();
		XmNotifyEntity.refreshColorTheme();
		XmNotifyEntity.syncPlayerStats();
		XmNotifyEntity.refreshProLocation();
	}

	private void initThemeWidgetEntity() {
		VipHtmlData data = new VipHtmlData();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		data.init();
		XmNotifyEntity.init();
		data.routeCoreInfo();
		data.pushModChat();
		data.probeProSetting();
		XmNotifyEntity.idleTick();
		XmNotifyEntity.refreshPlayerBundle();
		XmNotifyEntity.syncProSetting();
		XmNotifyEntity.syncChatModule();
	}

	private void buildFontVideoData() {
		AppNotifyEntity AppNotifyEntity = new AppNotifyEntity();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		AppNotifyEntity.init();
		XmNotifyEntity.init();
		AppNotifyEntity.chainHtmlC();
		AppNotifyEntity.chainFontVideo();
		AppNotifyEntity.chainPlayerA();
		AppNotifyEntity.idleTwo();
		AppNotifyEntity.chainHtmlB();
		AppNotifyEntity.chainHtmlA();
		XmNotifyEntity.idleStep();
		XmNotifyEntity.refreshToken();
	}

	/**
	 * Runs only once, during onCreate, like every routine here except initPayFontCache and
	 * fetchConfigNotifyData.
	 */
	private void setupCacheMediaDetail() {
		CoreHtmlEntity CoreHtmlEntity = new CoreHtmlEntity();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		CoreHtmlEntity.init();
		XmNotifyEntity.init();
		CoreHtmlEntity.pauseOnce();
		CoreHtmlEntity.updateAuthRecord();
		CoreHtmlEntity.resetDetailData();
		CoreHtmlEntity.flushSecondaryQueue();
		CoreHtmlEntity.scheduleRetryTask();
		CoreHtmlEntity.rebuildIndexBatch();
		XmNotifyEntity.syncColorData();
		XmNotifyEntity.refreshToken();
		XmNotifyEntity.syncGenMain();
		XmNotifyEntity.syncPluginStatus();
	}

	private void applyConfigSocketCache() {
		ModSystemEntity ModSystemEntity = new ModSystemEntity();
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		ModSystemEntity.init();
		XmNotifyEntity.init();
		ModSystemEntity.runReportChain();
		ModSystemEntity.runTokenChain();
		ModSystemEntity.flushReportStep();
		ModSystemEntity.runAuthChain();
		ModSystemEntity.idleStepB();
		ModSystemEntity.flushClientStep();
		XmNotifyEntity.refreshToken();
		XmNotifyEntity.syncVipSettingState();
		XmNotifyEntity.idleWait();
		XmNotifyEntity.syncSocketCache();
	}

	/**
	 * Last routine in the onCreate sequence; unlike the others, it creates and initialises
	 * XmNotifyEntity first and calls it before AppNotifyEntity.
	 */
	private void refreshLoginDeviceData() {
		XmNotifyEntity XmNotifyEntity = new XmNotifyEntity();
		AppNotifyEntity AppNotifyEntity = new AppNotifyEntity();
		XmNotifyEntity.init();
		AppNotifyEntity.init();
		XmNotifyEntity.syncVipApi();
		XmNotifyEntity.refreshPlayerBundle();
		XmNotifyEntity.refreshProLocation();
		XmNotifyEntity.syncGroupData();
		XmNotifyEntity.idleTick();
		AppNotifyEntity.chainReportA();
		AppNotifyEntity.chainNotifyB();
	}
}
