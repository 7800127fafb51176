/*
 * Shows a detail screen whose layout and views are found by resource name at runtime, so any
 * missing resource is skipped instead of failing. onCreate reads an optional "scene" extra, runs a
 * fixed chain of private helpers that each build a fresh entity plus an XmNotifyEntity and call
 * init() before their other steps, and then attaches listeners to the views it finds. The action
 * button reads the input widgets, saves type, mode and a timestamp to a private SharedPreferences
 * file, and starts a short background delay whose result is posted back to the main thread.
 * onResume reads the same preference keys to rebuild the status line, so the two methods share
 * that file and its key names.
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

public class XmDetailGraphActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no resource has this name, so 0 means "not found" here and
		// in every later id lookup.
		int lc = getResources().getIdentifier("xm_activity_detail_graph", "layout", getPackageName());
		if (lc != 0) { setContentView(lc); } else { Log.e("XmDetailGraphActivity", "Layout not found: xm_activity_detail_graph"); }
		// A missing intent or a missing extra both give null, which then shows as "default" in the
		// log and the status text.
		String incomingScene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
		Log.d("XmDetailGraphActivity", "XmDetailGraphActivity created, scene=" + (incomingScene != null ? incomingScene : "default"));
		// These helpers run one after another on the main thread before any listener is attached,
		// so the time they take comes before the screen becomes interactive. Their order follows
		// the calls listed here.
		updateConfigListStatus();
		applySearchLocationList();
		attachTextEntityStatus();
		loadStatusVideoInfo();
		prepareCoreViewData();
		setupAdapterEditData();
		bindModuleLayoutInfo();
		bindLocationChartInfo();
		initSortManagerDetail();
		prepareAppHelperList();
		buildMediaReportList();
		renderChartEntityData();
		renderUserAuthDetail();
		bindChartMessageConfig();
		processFilterAudioData();
		syncCommonJsonCache();
		// Each id is resolved by name, and each view below is looked up only when its id is
		// non-zero, so views that are absent end up as null and every use checks for that.
		int bid = getResources().getIdentifier("btn_action", "id", getPackageName());
		int sid = getResources().getIdentifier("tv_status", "id", getPackageName());
		int pid = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int eid = getResources().getIdentifier("et_input", "id", getPackageName());
		int cid = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int rbid = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int spid = getResources().getIdentifier("sp_type", "id", getPackageName());
		int rgid = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int rbAid = getResources().getIdentifier("rb_a", "id", getPackageName());
		int rbBid = getResources().getIdentifier("rb_b", "id", getPackageName());
		final TextView tv = (sid != 0) ? (TextView) findViewById(sid) : null;
		final View progress = (pid != 0) ? findViewById(pid) : null;
		final EditText et = (eid != 0) ? (EditText) findViewById(eid) : null;
		final CheckBox cb = (cid != 0) ? (CheckBox) findViewById(cid) : null;
		final Spinner sp = (spid != 0) ? (Spinner) findViewById(spid) : null;
		final RadioGroup rg = (rgid != 0) ? (RadioGroup) findViewById(rgid) : null;
		// The handler is bound to the main looper so that the worker thread started by a click can
		// hand its view updates back to the UI thread.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// A one-element array acts as a mutable counter that the anonymous listener and runnables
		// can capture. Captured locals must be effectively final, so a plain int could not be
		// incremented here.
		final int[] clickSeq = new int[1];
		// The file name and the keys written here must match the ones onResume reads, or the
		// resumed status line falls back to "idle".
		final SharedPreferences prefs = getSharedPreferences("XmDetailGraphActivity", MODE_PRIVATE);
		if (tv != null) { tv.setText(incomingScene != null ? incomingScene : "default"); }
		if (sp != null) {
			// Whichever of these strings is selected becomes the "type" value that is shown and
			// saved. When the spinner is absent, "none" is used instead.
			String[] options = new String[]{"alpha", "beta", "gamma"};
			ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, options);
			ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(ad);
		}
		if (bid != 0) {
			View b = findViewById(bid);
			if (b != null) {
				b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v2) {
						try {
							// An absent input field gives an empty string, and an absent checkbox
							// counts as unchecked.
							String val = (et != null) ? et.getText().toString() : "";
							boolean checked = cb != null && cb.isChecked();
							String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
							int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
							// With no radio group or no selection, getCheckedRadioButtonId gives
							// View.NO_ID, which matches neither id and yields "none". Checking
							// rb_b yields "B".
							String mode = (checkedId == rbAid) ? "A" : (checkedId == rbBid) ? "B" : "none";
							// The checkbox picks which helper runs on this click: checked reruns
							// the config chain, and unchecked reruns the search/location chain.
							if (checked) { updateConfigListStatus(); } else { applySearchLocationList(); }
							if (tv != null) { tv.setText("Action: " + val + " enable=" + checked + " type=" + type + " mode=" + mode); }
							if (progress != null) { progress.setVisibility(View.VISIBLE); }
							// apply() commits the edit in the background without blocking. The
							// saved timestamp is what makes onResume show "last=…" instead of
							// "idle".
							prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
							// Simulated background work, then reset the status on the main thread
							final int seq = ++clickSeq[0];
							new Thread(new Runnable() {
								@Override
								public void run() {
									// The delay is 200 ms plus a value from 0 to 399 ms, because
									// Math.random() is below 1 and the cast truncates. If the
									// sleep is interrupted, the exception is ignored and the post
									// still happens.
									try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											// This stale check lets only the latest click reset
											// the status. Example: two quick clicks give seq 1 and
											// 2. When the first worker's post runs, clickSeq[0] is
											// 2, so it returns early, and only the second post
											// restores "ready" and hides the progress view.
											if (seq != clickSeq[0]) { return; }
											if (tv != null) { tv.setText("XmDetailGraphActivity ready"); }
											if (progress != null) { progress.setVisibility(View.GONE); }
										}
									});
								}
							}).start();
						} catch (Exception ee) {
							// Failures while reading widgets or starting the worker are logged as
							// a warning and dropped. The worker's own run() is not inside this
							// try.
							Log.w("XmDetailGraphActivity", "Action failed: " + ee.getMessage());
						}
					}
				});
			}
		}
		if (rbid != 0) {
			View rb = findViewById(rbid);
			if (rb != null) {
				rb.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v2) {
						// Retry only reruns the search/location chain and sets the status text. It
						// does not touch the progress view, the preferences or clickSeq, so a
						// pending worker can still overwrite "Retry" with "ready".
						try { applySearchLocationList(); if (tv != null) { tv.setText("Retry"); } } catch (Exception ee) { Log.w("XmDetailGraphActivity", "Retry failed: " + ee.getMessage()); }
					}
				});
			}
		}
	}
	@Override
	protected void onResume() {
		// onResume also runs right after onCreate, so the scene text set there is replaced at once
		// by the saved summary or by "idle".
		super.onResume();
		try {
			// The config chain runs again on every resume, not just on first creation.
			updateConfigListStatus();
			SharedPreferences p = getSharedPreferences("XmDetailGraphActivity", MODE_PRIVATE);
			// A timestamp of 0 is the default for "never clicked" and selects the "idle" text. Any
			// saved click shows, for example, "last=<ms> type=beta mode=A".
			long ts = p.getLong("last_action_ts", 0L);
			String type = p.getString("last_type", "");
			String mode = p.getString("last_mode", "");
			int sid = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tv = (sid != 0) ? (TextView) findViewById(sid) : null;
			if (tv != null) { tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle"); }
		} catch (Exception e) {
			// Any failure in this refresh is logged and swallowed, so resuming continues without
			// an updated status line.
			Log.w("XmDetailGraphActivity", "onResume action failed: " + e.getMessage());
		}
	}
	/**
	 * Like the helpers that follow, this one builds its own new entity objects, calls init() on
	 * both, and then runs the remaining steps in the listed order. Besides onCreate, it is also
	 * called from onResume and from checked action clicks.
	 */
	private void updateConfigListStatus() {
		ProSearchEntity searchEntity = new ProSearchEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		searchEntity.init();
		notifyEntity.init();
		searchEntity.flushBaseGroups();
		searchEntity.loadAppDetails();
		searchEntity.syncXmView();
		searchEntity.locateProfile();
		notifyEntity.refreshChartFeed();
		notifyEntity.refreshAuxClient();
		notifyEntity.idleStep();
		notifyEntity.refreshAdapter();
	}
	/**
	 * Called from onCreate, from unchecked action clicks and from the retry button, so it can run
	 * many times during one screen session.
	 */
	private void applySearchLocationList() {
		ModUtilsEntity utilsEntity = new ModUtilsEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		utilsEntity.init();
		notifyEntity.init();
		utilsEntity.devicePass();
		utilsEntity.syncPlayerPass();
		utilsEntity.emptyPass();
		utilsEntity.clientPass();
		utilsEntity.cachePassOnce();
		notifyEntity.refreshPlayerLinks();
		notifyEntity.refreshBrowser();
	}
	private void attachTextEntityStatus() {
		XmStyleEntity styleEntity = new XmStyleEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		styleEntity.init();
		notifyEntity.init();
		styleEntity.syncHtmlData();
		styleEntity.refreshNotifyLoop();
		styleEntity.idleWaitStyle();
		styleEntity.syncCacheServer();
		notifyEntity.syncCoreInfo();
		notifyEntity.refreshVipGraph();
		notifyEntity.refreshBrowser();
	}
	private void loadStatusVideoInfo() {
		XmComponentEntity componentEntity = new XmComponentEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		componentEntity.init();
		notifyEntity.init();
		componentEntity.warmUpHtml();
		componentEntity.syncProSettings();
		componentEntity.syncSession();
		componentEntity.warmUpChart();
		componentEntity.syncReport();
		notifyEntity.refreshCacheCard();
		notifyEntity.refreshProLocation();
		notifyEntity.syncPlayerStats();
	}
	private void prepareCoreViewData() {
		ProSettingEntity settingEntity = new ProSettingEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		settingEntity.init();
		notifyEntity.init();
		settingEntity.applyModChat();
		settingEntity.pauseD();
		settingEntity.pauseC();
		settingEntity.checkCoreAuthState();
		notifyEntity.syncVipSettingState();
		notifyEntity.syncPluginStatus();
		notifyEntity.syncMainConfig();
		notifyEntity.refreshVipHtml();
	}
	private void setupAdapterEditData() {
		ProLocationEntity locationEntity = new ProLocationEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		locationEntity.init();
		notifyEntity.init();
		locationEntity.corePlayerPass();
		locationEntity.playerPass();
		locationEntity.sqlStep();
		locationEntity.locIdleE();
		locationEntity.settingsAltPass();
		notifyEntity.refreshBrowser();
		notifyEntity.syncDeviceInfo();
		notifyEntity.refreshChartFeed();
		notifyEntity.syncVipGraph();
	}
	private void bindModuleLayoutInfo() {
		GenBrowserData browserData = new GenBrowserData();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		browserData.init();
		notifyEntity.init();
		browserData.loadBrowserData();
		browserData.runChartCycle();
		browserData.prepareBrowserState();
		browserData.refreshBrowserLayout();
		notifyEntity.refreshBrowser();
		notifyEntity.refreshAuxClient();
		notifyEntity.refreshToken();
		notifyEntity.refreshAppChart();
	}
	private void bindLocationChartInfo() {
		XmStyleEntity styleEntity = new XmStyleEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		styleEntity.init();
		notifyEntity.init();
		styleEntity.syncVipSession();
		styleEntity.syncSettingStyle();
		styleEntity.syncServerInfo();
		styleEntity.syncCacheServer();
		styleEntity.refreshNotifyLoop();
		notifyEntity.idleSpin();
		notifyEntity.refreshAdapter();
		notifyEntity.refreshPlayerLinks();
	}
	private void initSortManagerDetail() {
		GenTokenEntity tokenEntity = new GenTokenEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		tokenEntity.init();
		notifyEntity.init();
		tokenEntity.runAdapterStage();
		tokenEntity.runApiAltStage();
		tokenEntity.idleStageA();
		tokenEntity.runMatchAltStage();
		tokenEntity.runPlayerStage();
		notifyEntity.syncVipSettingState();
		notifyEntity.syncDeviceInfo();
		notifyEntity.syncChatModule();
		notifyEntity.syncVipApi();
	}
	private void prepareAppHelperList() {
		CoreInfoEntity infoEntity = new CoreInfoEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		infoEntity.init();
		notifyEntity.init();
		infoEntity.warmUpCache();
		infoEntity.searchPro();
		infoEntity.showSplash();
		notifyEntity.idleTock();
		notifyEntity.syncCoreInfo();
		notifyEntity.refreshChartCache();
		notifyEntity.syncProSetting();
	}
	/**
	 * The two chat-entity helpers, this one and the one after it, each create their own
	 * AuxChatEntity, so no instance is shared between them.
	 */
	private void buildMediaReportList() {
		AuxChatEntity chatEntity = new AuxChatEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		chatEntity.init();
		notifyEntity.init();
		chatEntity.recurseModuleSync();
		chatEntity.pauseThree();
		chatEntity.syncModuleTwice();
		chatEntity.syncSettingTwice();
		chatEntity.runTokenSync();
		chatEntity.pauseBriefly();
		notifyEntity.refreshAppResult();
		notifyEntity.syncColorData();
		notifyEntity.refreshMediaReport();
	}
	private void renderChartEntityData() {
		AuxChatEntity chatEntity = new AuxChatEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		chatEntity.init();
		notifyEntity.init();
		chatEntity.pauseBriefly();
		chatEntity.runClientAuxSync();
		chatEntity.runModMapSync();
		chatEntity.pauseThree();
		chatEntity.syncClientTwice();
		notifyEntity.refreshGroupMain();
		notifyEntity.refreshAppChart();
		notifyEntity.refreshAppResult();
		notifyEntity.refreshToken();
	}
	private void renderUserAuthDetail() {
		CoreInfoEntity infoEntity = new CoreInfoEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		infoEntity.init();
		notifyEntity.init();
		infoEntity.bindAdapter();
		infoEntity.collectResults();
		infoEntity.startMain();
		infoEntity.dispatchChat();
		infoEntity.prepareBuffer();
		infoEntity.flushBuffer();
		notifyEntity.refreshSplash();
		notifyEntity.refreshCacheCard();
		notifyEntity.refreshAppResult();
	}
	private void bindChartMessageConfig() {
		GenTokenEntity tokenEntity = new GenTokenEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		tokenEntity.init();
		notifyEntity.init();
		tokenEntity.idleStageA();
		tokenEntity.runGridStage();
		tokenEntity.idleStageB();
		tokenEntity.runSettingStage();
		tokenEntity.runListStage();
		notifyEntity.syncProSettingFlow();
		notifyEntity.idleTock();
	}
	private void processFilterAudioData() {
		XmGridEntity gridEntity = new XmGridEntity();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		gridEntity.init();
		notifyEntity.init();
		gridEntity.renderHtml();
		gridEntity.applyStyle();
		gridEntity.checkPrivacy();
		notifyEntity.syncFilterData();
		notifyEntity.syncVipSettingState();
		notifyEntity.refreshGenMain();
	}
	private void syncCommonJsonCache() {
		AuxReportData reportData = new AuxReportData();
		XmNotifyEntity notifyEntity = new XmNotifyEntity();
		reportData.init();
		notifyEntity.init();
		reportData.tokenStage();
		reportData.idleStageF();
		reportData.stylePulse();
		notifyEntity.syncVipPlayer();
		notifyEntity.syncChatModule();
	}
}
