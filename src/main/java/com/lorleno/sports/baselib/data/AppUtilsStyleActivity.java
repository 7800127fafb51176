/*
 * Sets up a screen whose layout and views are all looked up by resource name, runs a fixed series
 * of helper routines, then wires an action button and a retry button, guarding every view that
 * might be absent. Each helper routine builds fresh helper objects and keeps nothing between
 * calls. The action click records its type, mode and a timestamp in a private preferences file,
 * then shows a loading view until a short background delay ends. onResume reads those same keys
 * back to rebuild the status text. A click counter shared by the click handler and the delayed
 * callbacks lets only the newest click's callback reset the status.
 */
package com.lorleno.sports.baselib.data;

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

public class AppUtilsStyleActivity extends Activity {
	/**
	 * Both objects get init() before any other call on them, then a fixed sequence runs. The same
	 * pattern holds for each helper routine below. This one runs from onCreate, from the action
	 * click when the checkbox is checked, and on every onResume.
	 */
	private void buildUserMainData() {
		ExtViewEntity extViewEntity = new ExtViewEntity();
		GenClientData genClientData = new GenClientData();
		extViewEntity.init();
		genClientData.init();
		extViewEntity.idleThreeTicks();
		extViewEntity.notifyAuxMessage();
		extViewEntity.updateViewState();
		extViewEntity.refreshVipText();
		extViewEntity.rebuildGroupList();
		extViewEntity.syncFeedbackCycle();
		genClientData.prepareClientState();
		genClientData.loadClientConfig();
		genClientData.refreshClientCache();
		genClientData.syncClientStatus();
	}
	/**
	 * Runs from onCreate, from the action click when the checkbox is unchecked, and from every
	 * retry click.
	 */
	private void applyStatusCoreConfig() {
		AppCameraData appCameraData = new AppCameraData();
		GenClientData genClientData = new GenClientData();
		appCameraData.init();
		genClientData.init();
		appCameraData.cycleExtFileRetry();
		appCameraData.runCoreGroupRetry();
		appCameraData.runProAdapter();
		genClientData.applyClientStyle();
		genClientData.updateClientEntries();
	}
	private void initSearchFileStatus() {
		ExtFileData extFileData = new ExtFileData();
		GenClientData genClientData = new GenClientData();
		extFileData.init();
		genClientData.init();
		extFileData.pauseFiveTicksB();
		extFileData.syncCommonTask();
		extFileData.runFeedbackTask();
		extFileData.syncDeviceEntity();
		extFileData.pauseTwoTicks();
		extFileData.pauseFourTicksC();
		genClientData.scanClientFiles();
		genClientData.refreshClientCache();
	}
	private void createModuleComponentData() {
		CoreCommonData coreCommonData = new CoreCommonData();
		GenClientData genClientData = new GenClientData();
		coreCommonData.init();
		genClientData.init();
		coreCommonData.initCommonModule();
		coreCommonData.loadCommonComponents();
		coreCommonData.syncCommonState();
		coreCommonData.refreshCommonCache();
		coreCommonData.applyCommonSettings();
		genClientData.registerClientModules();
		genClientData.refreshClientCache();
	}
	private void fetchChartPlayerEntity() {
		CoreSensorEntity coreSensorEntity = new CoreSensorEntity();
		GenClientData genClientData = new GenClientData();
		coreSensorEntity.init();
		genClientData.init();
		coreSensorEntity.loadSensorGuide();
		coreSensorEntity.syncSensorListCount();
		coreSensorEntity.idleSensorOne();
		coreSensorEntity.refreshSensorLoginStatus();
		coreSensorEntity.loadSensorListInfo();
		genClientData.bindClientSession();
		genClientData.flushClientQueue();
		genClientData.validateClientData();
	}
	private void attachCameraCacheConfig() {
		ExtVideoEntity extVideoEntity = new ExtVideoEntity();
		GenClientData genClientData = new GenClientData();
		extVideoEntity.init();
		genClientData.init();
		extVideoEntity.spinFiveTicks();
		extVideoEntity.pollFiveTicks();
		extVideoEntity.recurseFileSync();
		extVideoEntity.resyncListComponents();
		genClientData.bindClientSession();
		genClientData.refreshClientCache();
		genClientData.flushClientQueue();
		genClientData.finalizeClientSetup();
	}
	private void loadLogCoreStatus() {
		BaseExtensionData baseExtensionData = new BaseExtensionData();
		GenClientData genClientData = new GenClientData();
		baseExtensionData.init();
		genClientData.init();
		baseExtensionData.loadExtensionLog();
		baseExtensionData.parseExtensionEntries();
		baseExtensionData.syncExtensionStatus();
		baseExtensionData.refreshExtensionCache();
		baseExtensionData.validateExtensionData();
		baseExtensionData.flushExtensionQueue();
		genClientData.prepareClientState();
		genClientData.updateClientEntries();
		genClientData.recordClientLog();
		genClientData.resetClientCounters();
	}
	private void startPayComponentInfo() {
		ExtFileData extFileData = new ExtFileData();
		GenClientData genClientData = new GenClientData();
		extFileData.init();
		genClientData.init();
		extFileData.syncCommonBatch();
		extFileData.pauseFourTicksB();
		extFileData.dispatchAdapterTask();
		genClientData.recordClientLog();
		genClientData.commitClientChanges();
	}
	private void loadProfileMainDetail() {
		GenClientData genClientData = new GenClientData();
		VipDeviceData vipDeviceData = new VipDeviceData();
		genClientData.init();
		vipDeviceData.init();
		genClientData.collectClientMetrics();
		genClientData.updateClientEntries();
		genClientData.syncClientStatus();
		genClientData.validateClientData();
		genClientData.prepareClientState();
		genClientData.commitClientChanges();
		vipDeviceData.emptyWait();
		vipDeviceData.profileFeedback();
	}
	private void syncEditResultList() {
		ExtFeedbackData extFeedbackData = new ExtFeedbackData();
		GenClientData genClientData = new GenClientData();
		extFeedbackData.init();
		genClientData.init();
		extFeedbackData.runProfileYPair();
		extFeedbackData.runDetailC();
		extFeedbackData.runPairA();
		genClientData.notifyClientListeners();
		genClientData.releaseClientResources();
	}
	private void fetchConfigPluginList() {
		ExtImageData extImageData = new ExtImageData();
		GenClientData genClientData = new GenClientData();
		extImageData.init();
		genClientData.init();
		extImageData.recurseView();
		extImageData.spinWaitFour();
		extImageData.idleLoopOnce();
		extImageData.pauseBriefly();
		extImageData.recurseFeedback();
		extImageData.runSecondaryPass();
		genClientData.loadClientConfig();
		genClientData.collectClientMetrics();
		genClientData.flushClientQueue();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no such layout exists. The activity then keeps going with
		// no content view, so every later findViewById either is skipped or returns null.
		int layoutId = getResources().getIdentifier("app_activity_utils_style", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("AppUtilsStyleActivity", "Layout not found: app_activity_utils_style");
		}
		// scene is null when there is no intent or no "scene" extra. "default" then stands in for
		// it in the log and the status text.
		String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
		Log.d("AppUtilsStyleActivity", "AppUtilsStyleActivity created, scene=" + (scene != null ? scene : "default"));
		// These routines run one after another on the main thread before any view is wired.
		buildUserMainData();
		applyStatusCoreConfig();
		initSearchFileStatus();
		createModuleComponentData();
		fetchChartPlayerEntity();
		attachCameraCacheConfig();
		loadLogCoreStatus();
		startPayComponentInfo();
		loadProfileMainDetail();
		syncEditResultList();
		fetchConfigPluginList();
		// Views are resolved by name so the activity tolerates layouts that lack some of them
		int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
		int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
		int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
		int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
		int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		// The radio button ids are kept only for comparing against the group's checked id. A
		// missing name yields 0, which never equals -1, the checked id when nothing is selected.
		int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
		int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
		// Each cast assumes the named view has that type. A view of another type would throw here
		// in onCreate, outside any try block.
		TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
		View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
		EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
		CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
		Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
		RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
		Handler handler = new Handler(Looper.getMainLooper());
		// A one-element array lets the anonymous listeners and runnables change a counter that a
		// captured local could not.
		int[] clickSeq = new int[1];
		// This is the same file and the same keys that onResume reads.
		SharedPreferences sp = getSharedPreferences("AppUtilsStyleActivity", MODE_PRIVATE);
		if (tvStatus != null) {
			tvStatus.setText(scene != null ? scene : "default");
		}
		if (spType != null) {
			// The adapter is built with no initial selection set, so "alpha" is shown first.
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spType.setAdapter(spinnerAdapter);
		}
		if (btnActionId != 0) {
			View btnAction = findViewById(btnActionId);
			if (btnAction != null) {
				btnAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Absent views fall back to neutral values: an empty input,
							// enabled=false, and type "none".
							String input = etInput != null ? etInput.getText().toString() : "";
							boolean enabled = cbEnable != null && cbEnable.isChecked();
							String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
							// A missing group and a group with nothing checked both give -1, which
							// matches neither button and leaves mode as "none".
							int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
							String mode = "none";
							if (modeId == rbAId) {
								mode = "A";
							} else if (modeId == rbBId) {
								mode = "B";
							}
							// The checkbox picks which routine runs. Unchecked, or no checkbox at
							// all, means applyStatusCoreConfig.
							if (enabled) {
								buildUserMainData();
							} else {
								applyStatusCoreConfig();
							}
							String finalInput = input;
							boolean finalEnabled = enabled;
							String finalType = type;
							String finalMode = mode;
							if (tvStatus != null) {
								tvStatus.setText("Action: " + finalInput + " enable=" + finalEnabled + " type=" + finalType + " mode=" + finalMode);
							}
							if (progressLoading != null) {
								progressLoading.setVisibility(View.VISIBLE);
							}
							// Only type, mode and the epoch-millisecond time are stored; the input
							// text and the enable flag are not. apply() writes in the background,
							// and any later read sees the new values because they are already in
							// memory.
							sp.edit().putString("last_type", finalType).putString("last_mode", finalMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
							// Simulated work: wait 200-600 ms, then restore the status on the main thread
							int seq = ++clickSeq[0];
							Thread thread = new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// Math.random() is in [0, 1), so the cast adds 0 to 399
										// and the wait is 200 to 599 ms. An interrupt only cuts
										// the wait short; the post below still happens.
										Thread.sleep(200 + (int) (Math.random() * 400));
									} catch (InterruptedException e) {
									}
									// The handler is bound to the main looper, so the views are
									// touched only on the UI thread. The background thread itself
									// never touches a view.
									handler.post(new Runnable() {
										@Override
										public void run() {
											// A callback from an older click is dropped here, so
											// it cannot hide the loading view that a newer click
											// turned on.
											if (seq != clickSeq[0]) {
												return;
											}
											if (tvStatus != null) {
												// This overwrites the "Action: ..." text set at
												// click time.
												tvStatus.setText("AppUtilsStyleActivity ready");
											}
											if (progressLoading != null) {
												progressLoading.setVisibility(View.GONE);
											}
										}
									});
								}
							});
							thread.start();
						} catch (Exception e) {
							// This catch covers only the work done on the main thread during the
							// click. An exception inside the started thread is not caught here.
							Log.w("AppUtilsStyleActivity", "Action failed: " + e.getMessage());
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
					public void onClick(View v) {
						try {
							// Retry does not touch clickSeq or the loading view. So a callback
							// still pending from the last action click can later replace "Retry"
							// with "AppUtilsStyleActivity ready".
							applyStatusCoreConfig();
							if (tvStatus != null) {
								tvStatus.setText("Retry");
							}
						} catch (Exception e) {
							Log.w("AppUtilsStyleActivity", "Retry failed: " + e.getMessage());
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
			// onResume always follows onCreate, so on first launch buildUserMainData runs twice:
			// once in each method.
			buildUserMainData();
			SharedPreferences sp = getSharedPreferences("AppUtilsStyleActivity", MODE_PRIVATE);
			// A timestamp of 0 means no action has ever been recorded, and the status then reads
			// "idle". After a click with type beta and mode A, it reads "last=<millis> type=beta
			// mode=A". In both cases this replaces the scene text that onCreate set.
			long last = sp.getLong("last_action_ts", 0);
			String lastType = sp.getString("last_type", "");
			String lastMode = sp.getString("last_mode", "");
			// The view is resolved again because the locals from onCreate do not outlive that
			// method.
			int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
			if (tvStatus != null) {
				tvStatus.setText(last > 0 ? "last=" + last + " type=" + lastType + " mode=" + lastMode : "idle");
			}
		} catch (Exception e) {
			Log.w("AppUtilsStyleActivity", "onResume action failed: " + e.getMessage());
		}
	}
}
