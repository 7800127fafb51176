/*
 * Shows a configuration screen that runs a fixed series of entity routines when created and again
 * on certain clicks, and records the user's last choice. Each private helper builds its own pair
 * of entities, calls init() on both and then runs a fixed sequence of their steps. onCreate runs
 * all sixteen helpers in order before it looks up any view. Layout and view ids are resolved by
 * name at run time, and any view may be absent, so each use is null-checked. The action click and
 * onResume share a private SharedPreferences file holding last_type, last_mode and last_action_ts.
 */
package com.lorleno.sports1.app.entity;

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

public class XmConfigCommonActivity extends Activity {

	/**
	 * Builds a ProLocationEntity and an XmNotifyEntity and calls init() on both before any step
	 * runs. Each helper below follows the same init-first shape with its own pair, and none keeps
	 * its objects after returning.
	 */
	private void applyInfoManagerInfo() {
		ProLocationEntity exeComponentEntity = new ProLocationEntity();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		exeComponentEntity.init();
		registerEntity.init();
		exeComponentEntity.sqlStep();
		exeComponentEntity.detailPass();
		exeComponentEntity.locIdleA();
		exeComponentEntity.extDevicePass();
		exeComponentEntity.pluginPass();
		exeComponentEntity.basePlayerPass();
		registerEntity.syncProSettingFlow();
		registerEntity.idleStep();
	}

	private void bindTeamChartData() {
		CoreAuthEntity getLogLevelEntity = new CoreAuthEntity();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		getLogLevelEntity.init();
		registerEntity.init();
		getLogLevelEntity.refreshApiChain();
		getLogLevelEntity.refreshSystemChain();
		getLogLevelEntity.refreshSplashChain();
		getLogLevelEntity.refreshListChain();
		getLogLevelEntity.refreshPlayerChain();
		registerEntity.syncProSetting();
		registerEntity.refreshDataState();
	}

	private void createChartMainEntity() {
		VipSessionData getDataInfoEntity = new VipSessionData();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		getDataInfoEntity.init();
		registerEntity.init();
		getDataInfoEntity.runSessionStep();
		getDataInfoEntity.pollStatus();
		getDataInfoEntity.broadcastAlerts();
		getDataInfoEntity.waitForIdle();
		registerEntity.runNotifyStep();
		registerEntity.syncProSetting();
		registerEntity.finishNotifyStep();
	}

	/**
	 * Unlike the other helpers, this one runs the XmNotifyEntity steps before those of the second
	 * object, an AppNotifyEntity.
	 */
	private void createGraphFilterInfo() {
		XmNotifyEntity updateEncryptCacheEntity = new XmNotifyEntity();
		AppNotifyEntity parserInfoManagerEntity = new AppNotifyEntity();
		updateEncryptCacheEntity.init();
		parserInfoManagerEntity.init();
		updateEncryptCacheEntity.refreshVipGraph();
		updateEncryptCacheEntity.syncPlayerStats();
		updateEncryptCacheEntity.runNotifyStep();
		parserInfoManagerEntity.pulseCoreServer();
		parserInfoManagerEntity.chainTextB();
		parserInfoManagerEntity.chainHtmlC();
	}

	private void fetchChartLogCache() {
		VipPlayerEntity encryptEntity = new VipPlayerEntity();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		encryptEntity.init();
		registerEntity.init();
		encryptEntity.loadPlayerInfo();
		encryptEntity.refreshPlayerStats();
		encryptEntity.syncPlayerLog();
		encryptEntity.pollPlayerState();
		registerEntity.refreshAppResult();
		registerEntity.syncVipSettingState();
		registerEntity.syncDeviceInfo();
	}

	private void fetchFileModelConfig() {
		ModChatData getModuleConfigEntity = new ModChatData();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		getModuleConfigEntity.init();
		registerEntity.init();
		getModuleConfigEntity.runMainDataCycle();
		getModuleConfigEntity.runVipSettingCycle();
		getModuleConfigEntity.runVipApiCycle();
		getModuleConfigEntity.runExtDeviceCycle();
		getModuleConfigEntity.syncChatState();
		registerEntity.refreshCacheCard();
		registerEntity.refreshAppChart();
		registerEntity.refreshVipGraph();
		registerEntity.refreshChartCache();
	}

	private void fetchTextPluginCache() {
		AuxCameraData parserCommonEntity = new AuxCameraData();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		parserCommonEntity.init();
		registerEntity.init();
		parserCommonEntity.loadCameraConfig();
		parserCommonEntity.refreshCameraView();
		parserCommonEntity.syncCameraState();
		registerEntity.syncProSetting();
		registerEntity.refreshDeviceState();
		registerEntity.runNotifyStep();
		registerEntity.syncProRules();
	}

	private void initFontClientConfig() {
		CorePlayerEntity parseCtxEntity = new CorePlayerEntity();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		parseCtxEntity.init();
		registerEntity.init();
		parseCtxEntity.buildChartSeries();
		parseCtxEntity.initAdapter();
		parseCtxEntity.applySystemModule();
		parseCtxEntity.checkPrivacy();
		parseCtxEntity.updateSettings();
		parseCtxEntity.idleShort();
		registerEntity.refreshDataState();
		registerEntity.syncDeviceInfo();
		registerEntity.syncVipPlayer();
	}

	private void loadDataApiStatus() {
		BaseDeviceData createVipDataEntity = new BaseDeviceData();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		createVipDataEntity.init();
		registerEntity.init();
		createVipDataEntity.runViewOnce();
		createVipDataEntity.runCacheOnce();
		createVipDataEntity.spinTwo();
		registerEntity.refreshBrowser();
		registerEntity.syncProRules();
	}

	private void loadGroupManagerData() {
		AppNotifyEntity appSplashDeviceEntity = new AppNotifyEntity();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		appSplashDeviceEntity.init();
		registerEntity.init();
		appSplashDeviceEntity.chainB();
		appSplashDeviceEntity.chainPlayerA();
		appSplashDeviceEntity.chainTextB();
		appSplashDeviceEntity.chainHtmlC();
		appSplashDeviceEntity.idleTwo();
		appSplashDeviceEntity.chainGraphA();
		registerEntity.syncProSettingFlow();
		registerEntity.refreshColorTheme();
	}

	private void refreshSortBaseDetail() {
		VipSessionData getDataCacheEntity = new VipSessionData();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		getDataCacheEntity.init();
		registerEntity.init();
		getDataCacheEntity.syncModuleState();
		getDataCacheEntity.pumpServerQueue();
		getDataCacheEntity.invokeVipApi();
		getDataCacheEntity.scheduleViewRefresh();
		getDataCacheEntity.adaptCoreAdapters();
		getDataCacheEntity.refreshSessionCache();
		registerEntity.syncDeviceInfo();
		registerEntity.refreshChartFeed();
		registerEntity.refreshSplash();
		registerEntity.syncProRules();
	}

	private void refreshSplashLogEntity() {
		AppTextEntity encryptCacheEntity = new AppTextEntity();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		encryptCacheEntity.init();
		registerEntity.init();
		encryptCacheEntity.applyStyleThree();
		encryptCacheEntity.pauseTextThreeC();
		encryptCacheEntity.bindAdapterFour();
		encryptCacheEntity.idleFourText();
		encryptCacheEntity.reportLoopThree();
		encryptCacheEntity.systemThree();
		registerEntity.syncVipPlugin();
		registerEntity.idleTock();
		registerEntity.syncModMap();
	}

	private void setupAppManagerInfo() {
		CoreInfoEntity getComponentEntity = new CoreInfoEntity();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		getComponentEntity.init();
		registerEntity.init();
		getComponentEntity.refreshLocation();
		getComponentEntity.initPlayer();
		getComponentEntity.dispatchChat();
		getComponentEntity.pollServer();
		registerEntity.syncModMap();
		registerEntity.syncPlayerInfo();
	}

	private void syncAboutVideoInfo() {
		XmGridEntity getLocationInfoEntity = new XmGridEntity();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		getLocationInfoEntity.init();
		registerEntity.init();
		getLocationInfoEntity.refreshCache();
		getLocationInfoEntity.spinWait();
		getLocationInfoEntity.openBrowser();
		getLocationInfoEntity.showView();
		getLocationInfoEntity.refreshView();
		getLocationInfoEntity.checkPrivacy();
		registerEntity.refreshAppResult();
		registerEntity.syncVipApi();
		registerEntity.refreshToken();
		registerEntity.refreshCacheCard();
	}

	/**
	 * Reached from onCreate, from an action click whose checkbox is clear or absent, and from
	 * every retry click.
	 */
	private void syncAdapterMessageStatus() {
		ExtDeviceData encryptCacheEntity = new ExtDeviceData();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		encryptCacheEntity.init();
		registerEntity.init();
		encryptCacheEntity.idleWait();
		encryptCacheEntity.componentSync();
		encryptCacheEntity.listSyncTwice();
		registerEntity.syncMainConfig();
		registerEntity.runNotifyStep();
	}

	/**
	 * Reached from onCreate, from onResume and from an action click with the checkbox set. On
	 * first launch it therefore runs twice, once from each lifecycle method.
	 */
	private void updateGuideDataData() {
		GenMainData getAdDataEntity = new GenMainData();
		XmNotifyEntity registerEntity = new XmNotifyEntity();
		getAdDataEntity.init();
		registerEntity.init();
		getAdDataEntity.cascadeHtml();
		getAdDataEntity.idlePassThree();
		getAdDataEntity.relayInfo();
		registerEntity.refreshAppChart();
		registerEntity.idleStep();
		registerEntity.syncCoreAuth();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getIdentifier returns 0 when no resource has that name. A missing layout is then only
		// logged and the activity goes on with no content view, so the later lookups yield null
		// and every use of a view is guarded.
		int layoutId = getResources().getIdentifier("xm_activity_config_common", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("XmConfigCommonActivity", "Layout not found: xm_activity_config_common");
		}

		// scene stays null when there is no intent or no "scene" extra, and is then shown as
		// "default" in both the log and the status text.
		final String scene;
		if (getIntent() != null) {
			scene = getIntent().getStringExtra("scene");
		} else {
			scene = null;
		}
		Log.d("XmConfigCommonActivity", "XmConfigCommonActivity created, scene=" + (scene != null ? scene : "default"));

		// The helpers run synchronously on the main thread before any listener is attached. They
		// sit outside any try, so an exception from one of them leaves onCreate.
		updateGuideDataData();

		syncAdapterMessageStatus();

		createChartMainEntity();

		createGraphFilterInfo();

		refreshSortBaseDetail();

		fetchFileModelConfig();

		setupAppManagerInfo();

		applyInfoManagerInfo();

		fetchTextPluginCache();

		fetchChartLogCache();

		syncAboutVideoInfo();

		refreshSplashLogEntity();

		initFontClientConfig();

		loadDataApiStatus();

		loadGroupManagerData();

		bindTeamChartData();

		// Each id is 0 when its name is missing. rbAId and rbBId are only compared against the
		// checked id and are never looked up as views.
		final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
		final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
		final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
		final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
		final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
		final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

		final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
		final View progress = progressId != 0 ? findViewById(progressId) : null;
		final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
		final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
		final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
		final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// A one-element array lets the anonymous listeners change a counter captured as final. It
		// is read and written only on the main thread: by the click handler and by the posted
		// reset.
		final int[] clickSeq = new int[1];
		// onResume opens this same file by name to show the last saved action.
		final SharedPreferences prefs = getSharedPreferences("XmConfigCommonActivity", Context.MODE_PRIVATE);

		// On first launch onResume runs right after onCreate and replaces this text, so the scene
		// value is soon overwritten.
		if (tv != null) {
			tv.setText(scene != null ? scene : "default");
		}

		// The choice made here is what the action click saves as last_type.
		if (spType != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
					new String[] {"alpha", "beta", "gamma"});
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spType.setAdapter(adapter);
		}

		if (btnActionId != 0) {
			View btnAction = findViewById(btnActionId);
			if (btnAction != null) {
				btnAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							String input = et != null ? et.getText().toString() : "";
							boolean enabled = cb != null && cb.isChecked();
							String selectedType = "none";
							if (spType != null && spType.getSelectedItem() != null) {
								selectedType = spType.getSelectedItem().toString();
							}
							String selectedMode = "none";
							// With no group, or nothing checked, checkedId is View.NO_ID (-1). A
							// missing rb_a or rb_b id is 0 and can't match it, so the mode stays
							// "none".
							int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
							if (checkedId == rbAId) {
								selectedMode = "A";
							} else if (checkedId == rbBId) {
								selectedMode = "B";
							}

							// The checkbox decides which helper runs, and an absent checkbox
							// counts as unchecked.
							if (enabled) {
								updateGuideDataData();
							} else {
								syncAdapterMessageStatus();
							}

							// Example: input "x", box checked, "beta" selected and rb_b checked
							// gives "Action: x enable=true type=beta mode=B".
							if (tv != null) {
								tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
							}
							if (progress != null) {
								progress.setVisibility(View.VISIBLE);
							}

							// apply() writes in the background. Only the type, the mode and the
							// time are saved; the typed input and the checkbox state are not.
							prefs.edit().putString("last_type", selectedType)
									.putString("last_mode", selectedMode)
									.putLong("last_action_ts", System.currentTimeMillis()).apply();

							// Each click starts its own thread. With quick repeat clicks, only the
							// reset of the latest click is applied.
							final int seq = ++clickSeq[0];
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// The delay falls between 200 and 599 ms, because
										// Math.random() is below 1 and the cast truncates. An
										// interrupt only ends the wait early, and the reset is
										// still posted.
										Thread.sleep(200 + (int) (Math.random() * 400));
									} catch (InterruptedException ignored) {}
									// View changes must run on the main thread, so the worker
									// hands the reset to the main-looper handler instead of
									// touching views itself.
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											// Example: two clicks 300 ms apart. The first worker's
											// post sees seq 1 against clickSeq 2 and returns, so
											// the progress view stays visible until the second
											// click's reset.
											if (seq != clickSeq[0]) {
												return;
											}
											if (tv != null) {
												tv.setText("XmConfigCommonActivity ready");
											}
											if (progress != null) {
												progress.setVisibility(View.GONE);
											}
										}
									});
								}
							}).start();

						} catch (Exception e) {
							// Covers only the main-thread part of the click; the worker thread
							// runs outside this try.
							Log.w("XmConfigCommonActivity", "Action failed: " + e.getMessage());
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
					public void onClick(View view) {
						try {
							// Retry neither changes clickSeq nor hides the progress view. A reset
							// still pending from an action click therefore later replaces "Retry"
							// with the ready text.
							syncAdapterMessageStatus();
							if (tv != null) {
								tv.setText("Retry");
							}
						} catch (Exception e) {
							Log.w("XmConfigCommonActivity", "Retry failed: " + e.getMessage());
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
			// Runs on every return to the foreground, in addition to the run inside onCreate.
			updateGuideDataData();
			SharedPreferences prefs = getSharedPreferences("XmConfigCommonActivity", Context.MODE_PRIVATE);
			// The default of 0 means no action click has been saved yet, and the status then shows
			// "idle".
			long lastTs = prefs.getLong("last_action_ts", 0L);
			String lastType = prefs.getString("last_type", "");
			String lastMode = prefs.getString("last_mode", "");
			final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
			if (tv != null) {
				// Example: after an action with "gamma" and mode A, a later resume shows "last="
				// followed by the saved epoch milliseconds, then "type=gamma mode=A".
				tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
			}
		} catch (Exception e) {
			Log.w("XmConfigCommonActivity", "onResume action failed: " + e.getMessage());
		}
	}
}
