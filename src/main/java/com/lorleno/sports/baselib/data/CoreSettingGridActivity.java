/*
 * Sets up a settings screen whose layout and widgets are found by resource name at runtime, so any
 * of them may be missing and each is null-checked before use. onCreate runs twelve fixed helper
 * routines in order and then wires the action and retry buttons. The action button reads the input
 * widgets, saves type, mode and a timestamp to a private preferences file, and shows a progress
 * view that a background thread later hides. onResume reads those same preference keys back into
 * the status text. Each helper builds new step objects, calls init on both, then calls a fixed
 * sequence of their methods.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;

public class CoreSettingGridActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no layout has this name, and then no content view is set.
		// findViewById then finds nothing, which is why every widget below is looked up only for a
		// nonzero id and checked for null.
		int resLayout = getResources().getIdentifier("core_activity_setting_grid", "layout", getPackageName());
		if (resLayout != 0) setContentView(resLayout);
		else android.util.Log.e("CoreSettingGridActivity", "Layout not found: core_activity_setting_grid");
		// The scene extra may be absent, and a null value is shown as "default" both in the log
		// and in the status text.
		String scene = (getIntent()!=null) ? getIntent().getStringExtra("scene") : null;
		android.util.Log.d("CoreSettingGridActivity", "CoreSettingGridActivity created, scene=" + (scene==null?"default":scene));

		// These helpers run one after another on the main thread before any view is wired. A slow
		// or throwing helper here delays or aborts the rest of onCreate, because nothing here
		// catches its exceptions.
		attachStyleListCache();
		initGuideSettingInfo();
		createNotifyUserData();
		refreshTeamPrivacyDetail();
		attachWidgetColorData();
		setupStyleAboutEntity();
		initSensorCameraStatus();
		processChatExtensionDetail();
		syncContactJsonStatus();
		applyNotifyModelData();
		bindHelpToolsData();
		setupSystemTeamEntity();

		// Each id is 0 when the name is missing. The two radio button ids are only compared
		// against the group's checked id, never looked up as views.
		int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
		int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
		int idProg = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
		int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
		int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
		int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
		// The casts assume that views with these names have these widget types. A view of another
		// type throws ClassCastException here, outside any try block.
		final android.widget.TextView tv = (idTvStatus!=0)? (android.widget.TextView) findViewById(idTvStatus):null;
		final android.view.View progress = (idProg!=0)? findViewById(idProg):null;
		final android.widget.EditText et = (idEt!=0)? (android.widget.EditText) findViewById(idEt):null;
		final android.widget.CheckBox cb = (idCb!=0)? (android.widget.CheckBox) findViewById(idCb):null;
		final android.widget.Spinner sp = (idSpType!=0)? (android.widget.Spinner) findViewById(idSpType):null;
		final android.widget.RadioGroup rg = (idRgMode!=0)? (android.widget.RadioGroup) findViewById(idRgMode):null;
		final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
		// The click counter is a one-element array because anonymous classes can only capture
		// effectively final locals. Each click increments it, and only the callback from the most
		// recent click may update the UI.
		final int[] clickSeq = new int[1];
		// The file name and keys must match the ones onResume reads.
		final android.content.SharedPreferences prefs = getSharedPreferences("CoreSettingGridActivity", MODE_PRIVATE);
		if (tv != null) tv.setText(scene==null?"default":scene);
		if (sp != null) {
			// These fixed items are what the action handler stores as last_type.
			String[] typeArr = new String[]{"alpha","beta","gamma"};
			android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeArr);
			ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(ad);
		}
		if (idBtnAction!=0) {
			android.view.View b = findViewById(idBtnAction);
			if (b!=null) b.setOnClickListener(new android.view.View.OnClickListener() {
				@Override public void onClick(android.view.View v) {
					try {
						// If a widget is missing, the handler uses defaults: empty input, enable
						// false and type "none".
						String input = (et!=null)? et.getText().toString() : "";
						boolean enable = (cb!=null && cb.isChecked());
						String t = "none"; if (sp!=null && sp.getSelectedItem()!=null) t = sp.getSelectedItem().toString();
						String mode = "none";
						// rid is -1 when there is no group or when no button is checked, and -1
						// never equals an id found by getIdentifier, so mode stays "none". For
						// example, if rb_b is checked, rid equals idRbB and mode becomes "B".
						int rid = (rg!=null)? rg.getCheckedRadioButtonId() : -1;
						if (rid==idRbA) mode = "A"; else if (rid==idRbB) mode = "B";
						// The checkbox decides which helper reruns, and it runs synchronously
						// inside the click.
						if (enable) attachStyleListCache(); else initGuideSettingInfo();
						if (tv!=null) tv.setText("Action: "+input+" enable="+enable+" type="+t+" mode="+mode);
						// The progress view stays visible until a posted callback hides it. The
						// preferences write below uses apply, which updates the in-memory values
						// at once and writes to disk in the background, so a later onResume
						// already sees them.
						if (progress!=null) progress.setVisibility(android.view.View.VISIBLE);
						// persist
						prefs.edit()
							.putString("last_type", t)
							.putString("last_mode", mode)
							.putLong("last_action_ts", System.currentTimeMillis())
							.apply();
						final int seq = ++clickSeq[0];
						new Thread(new Runnable(){ @Override public void run(){
							// The delay is 200 plus an int from 0 to 399, so 200 to 599 ms.
							try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
							// The callback is posted to the main looper because views may only be
							// changed on the UI thread.
							mainHandler.post(new Runnable(){ @Override public void run(){
								// clickSeq is written and read only on the main thread. If two
								// clicks give seq 1 and then 2, the first callback sees clickSeq
								// equal to 2 and returns. Only the second callback resets the text
								// and hides progress, and it does so even if it fires earlier than
								// the first.
								if (seq!=clickSeq[0]) return;
								if (tv!=null) tv.setText("CoreSettingGridActivity ready");
								if (progress!=null) progress.setVisibility(android.view.View.GONE);
							} });
						} }).start();
					} catch (Exception e) { android.util.Log.w("CoreSettingGridActivity", "Action failed: "+e.getMessage()); }
				}
			});
		}
		if (idBtnRetry!=0) {
			android.view.View b2 = findViewById(idBtnRetry);
			if (b2!=null) b2.setOnClickListener(new android.view.View.OnClickListener() {
				@Override public void onClick(android.view.View v) {
					// Retry reruns only initGuideSettingInfo. A failure is logged and not
					// rethrown.
					try { initGuideSettingInfo(); if (tv!=null) tv.setText("Retry"); } catch (Exception e) { android.util.Log.w("CoreSettingGridActivity", "Retry failed: "+e.getMessage()); }
				}
			});
		}
	}
	@Override protected void onResume() { super.onResume();
		try {
			// This runs on every resume, so on first start it runs again right after the run in
			// onCreate.
			attachStyleListCache();
			android.content.SharedPreferences prefs = getSharedPreferences("CoreSettingGridActivity", MODE_PRIVATE);
			long ts = prefs.getLong("last_action_ts", 0);
			String t = prefs.getString("last_type", "");
			String m = prefs.getString("last_mode", "");
			int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
			android.widget.TextView tv = (idTvStatus!=0)? (android.widget.TextView) findViewById(idTvStatus):null;
			// onResume runs after onCreate, so this replaces the scene text set there. A zero
			// timestamp, the default when nothing was saved, shows "idle"; otherwise it shows e.g.
			// "last=<millis> type=beta mode=A".
			if (tv!=null) tv.setText(ts>0 ? ("last="+ts+" type="+t+" mode="+m) : "idle");
		} catch (Exception e) { android.util.Log.w("CoreSettingGridActivity", "onResume action failed: "+e.getMessage()); }
	}

	/**
	 * Called from onCreate, from onResume and from the action button when the checkbox is checked.
	 */
	private void attachStyleListCache() { BaseExtensionData step1 = new BaseExtensionData(); GenClientData step2 = new GenClientData(); step1.init(); step2.init(); step1.loadExtensionList(); step1.refreshExtensionList(); step1.syncExtensionList(); step1.cacheExtensionList(); step1.applyExtensionStyle(); step2.loadClientState(); step2.refreshClientCache(); }
	/**
	 * Called from onCreate, from the retry button and from the action button when the checkbox is
	 * unchecked.
	 */
	private void initGuideSettingInfo() { ExtFileData step1 = new ExtFileData(); GenClientData step2 = new GenClientData(); step1.init(); step2.init(); step1.pauseTwoTicksD(); step1.syncViewEntity(); step1.reloadCommonData(); step1.dispatchProComponents(); step1.dispatchComponentBatch(); step2.reloadClientData(); step2.verifyClientData(); step2.saveClientData(); step2.resetClientData(); }
	private void createNotifyUserData() { CoreSensorEntity step1 = new CoreSensorEntity(); GenClientData step2 = new GenClientData(); step1.init(); step2.init(); step1.loadSensorLogin(); step1.loadSensorList(); step1.refreshSensorGroup(); step1.refreshSensorList(); step1.refreshSensorExtension(); step1.loadSensorMessage(); step2.resetClientData(); step2.checkClientState(); step2.mergeClientData(); step2.flushClientData(); }
	private void refreshTeamPrivacyDetail() { CoreGroupEntity step1 = new CoreGroupEntity(); GenClientData step2 = new GenClientData(); step1.init(); step2.init(); step1.loadGroupMembers(); step1.refreshGroupMembers(); step1.syncGroupMembers(); step1.updateGroupState(); step1.checkGroupState(); step1.finishGroupUpdate(); step2.clearClientState(); step2.applyClientState(); }
	private void attachWidgetColorData() { AuxPlayerEntity step1 = new AuxPlayerEntity(); GenClientData step2 = new GenClientData(); step1.init(); step2.init(); step1.runAdapterSyncPlayer(); step1.runComponentCheck(); step1.runDeviceIdle(); step2.checkClientState(); step2.updateClientState(); step2.syncClientState(); }
	private void setupStyleAboutEntity() { ExtViewEntity step1 = new ExtViewEntity(); GenClientData step2 = new GenClientData(); step1.init(); step2.init(); step1.idleTwoTicks(); step1.syncFeedbackCycle(); step1.refreshDeviceOverlay(); step1.idleFiveTicks(); step1.syncExtensionFiles(); step2.refreshClientCache(); step2.saveClientData(); }
	private void initSensorCameraStatus() { CoreListEntity step1 = new CoreListEntity(); GenClientData step2 = new GenClientData(); step1.init(); step2.init(); step1.profileFeedbackChain(); step1.imageDeviceSyncTwice(); step1.refreshListEntries(); step1.textDeviceChain(); step2.syncClientState(); step2.checkClientState(); step2.scheduleClientSync(); step2.finishClientSync(); }
	/**
	 * In this helper the roles are swapped: GenClientData is the first step and VipDeviceData the
	 * second.
	 */
	private void processChatExtensionDetail() { GenClientData step1 = new GenClientData(); VipDeviceData step2 = new VipDeviceData(); step1.init(); step2.init(); step1.startClientSync(); step1.loadClientState(); step1.refreshClientCache(); step1.saveClientData(); step1.reloadClientData(); step1.pollClientState(); step2.refreshGuide(); step2.emptyWait(); }
	private void syncContactJsonStatus() { CoreSensorEntity step1 = new CoreSensorEntity(); GenClientData step2 = new GenClientData(); step1.init(); step2.init(); step1.pollSensorClient(); step1.syncSensorAdapterB(); step1.loadSensorList(); step2.pollClientState(); step2.storeClientState(); step2.clearClientState(); }
	private void applyNotifyModelData() { BaseClientData step1 = new BaseClientData(); GenClientData step2 = new GenClientData(); step1.init(); step2.init(); step1.initClientModel(); step1.loadClientModel(); step1.refreshClientModel(); step1.syncClientModel(); step1.updateClientModel(); step1.finishClientModel(); step2.syncClientState(); step2.refreshClientCache(); }
	private void bindHelpToolsData() { AuxMessageData step1 = new AuxMessageData(); GenClientData step2 = new GenClientData(); step1.init(); step2.init(); step1.runDeviceFileSync(); step1.runDeviceCheck(); step1.runCameraCheck(); step2.prepareClientData(); step2.loadClientState(); step2.releaseClientData(); }
	private void setupSystemTeamEntity() { ModLoginEntity step1 = new ModLoginEntity(); GenClientData step2 = new GenClientData(); step1.init(); step2.init(); step1.spinGroupRecursive(); step1.runListChain(); step1.spinPlayerRecursive(); step1.idleSpin(); step1.warmUpFileData(); step2.prepareClientData(); step2.pollClientState(); step2.reloadClientData(); }
}
