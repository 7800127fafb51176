/*
 * Runs a set of fixed helper flows when the screen is created and resumed, then wires an action
 * button and a retry button whose clicks rerun those flows and update a status view. Each flow
 * method creates fresh helper objects, calls init on both, then calls their stage methods in a
 * fixed order on the main thread. Views are looked up by resource name, so any that are missing
 * become null and their updates are skipped. The action button saves its last choices to shared
 * preferences, and onResume reads them back into the status view.
 */
package com.lorleno.sports.baselib.entity;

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

public class ExtBrowserClientActivity extends Activity {

	/**
	 * Like the other flow methods, builds new objects on each call, so no state carries over from
	 * an earlier run; init is called on both objects before any stage method.
	 */
	private void attachDataBrowserCache() {
		ModProfileEntity mpe = new ModProfileEntity();
		CoreMediaEntity cme = new CoreMediaEntity();
		mpe.init();
		cme.init();
		mpe.prepareSessionLayer();
		mpe.runWarmupTask();
		mpe.runProfileCycle();
		mpe.runProfileBatch();
		cme.runMediaStageF();
		cme.runMediaStageR();
		cme.runMediaStageO();
	}

	private void attachTeamAuthEntity() {
		ProJsonData pjd = new ProJsonData();
		CoreMediaEntity cme = new CoreMediaEntity();
		pjd.init();
		cme.init();
		pjd.runEditBatch();
		pjd.runContactSync();
		pjd.runLocationBatch();
		pjd.runJsonCycle();
		pjd.runStyleBatch();
		cme.runMediaStageQ();
		cme.runMediaStageI();
		cme.pauseMediaC();
	}

	private void createXmlSplashList() {
		GenJsonEntity gje = new GenJsonEntity();
		CoreMediaEntity cme = new CoreMediaEntity();
		gje.init();
		cme.init();
		gje.runMediaChainA();
		gje.runChainB();
		gje.runMatchChainA();
		gje.runLogStepA();
		cme.runMediaStageJ();
		cme.runMediaStageD();
		cme.pauseMediaC();
	}

	private void initDeviceNetworkData() {
		ProContactEntity pce = new ProContactEntity();
		CoreMediaEntity cme = new CoreMediaEntity();
		pce.init();
		cme.init();
		pce.pauseBriefly();
		pce.checkCoreMatch();
		pce.resetAppApi();
		pce.applyPrivacy();
		cme.runMediaStageB();
		cme.runMediaStageE();
		cme.runMediaStageR();
		cme.runMediaStageP();
	}

	private void prepareDataMediaStatus() {
		GenThemeData gtd = new GenThemeData();
		CoreMediaEntity cme = new CoreMediaEntity();
		gtd.init();
		cme.init();
		gtd.applyThemePass();
		gtd.refreshThemeState();
		gtd.loadThemeStyle();
		gtd.resetThemeLayout();
		cme.runMediaStageG();
		cme.runMediaStageO();
		cme.pauseMediaA();
	}

	/**
	 * Runs in onCreate, on an action click with the checkbox clear, and on every retry click.
	 */
	private void refreshAudioFontEntity() {
		BaseAppData bad = new BaseAppData();
		CoreMediaEntity cme = new CoreMediaEntity();
		bad.init();
		cme.init();
		bad.runEmptyLoopA();
		bad.runVipEditStage();
		bad.runVipHomeStage();
		bad.runMediaStage();
		bad.runPrivacyStageTwice();
		cme.runMediaStageU();
		cme.runMediaStageI();
		cme.pauseMediaB();
		cme.runMediaStageA();
	}

	private void startLayoutPlayerInfo() {
		GenThemeData gtd = new GenThemeData();
		CoreMediaEntity cme = new CoreMediaEntity();
		gtd.init();
		cme.init();
		gtd.prepareThemeLayout();
		gtd.resetThemeLayout();
		gtd.refreshThemeState();
		cme.runMediaStageI();
		cme.runMediaStageJ();
		cme.runMediaStageG();
	}

	/**
	 * Runs in onCreate, in onResume and on an action click with the checkbox ticked, so opening
	 * the screen runs it twice, once from each lifecycle method.
	 */
	private void syncHelperLocationList() {
		ModPrivacyEntity mpe = new ModPrivacyEntity();
		CoreMediaEntity cme = new CoreMediaEntity();
		mpe.init();
		cme.init();
		mpe.runExtSync();
		mpe.runSessionQuery();
		mpe.runGroupCycle();
		mpe.runCoreCycle();
		mpe.runStyleBatch();
		mpe.runPrivacyPass();
		cme.runMediaStageA();
		cme.runMediaStageF();
		cme.runMediaStageI();
		cme.runMediaStageD();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; no view of this screen is
        // then set, so the lookups below find nothing and the wiring is skipped.
        int layoutId = getResources().getIdentifier("ext_activity_browser_client", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtBrowserClientActivity", "Layout not found: ext_activity_browser_client");
        }

        String scene = null;
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent; a null scene is shown as default
            // both in the log and in the status text.
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtBrowserClientActivity", "ExtBrowserClientActivity created, scene=" + (scene != null ? scene : "default"));

        // run baseline flow methods
		syncHelperLocationList();
		// These run after syncHelperLocationList and, like it, synchronously on the main thread,
		// so all eight flows finish in this order before any view is looked up.
		refreshAudioFontEntity();
		startLayoutPlayerInfo();
		attachDataBrowserCache();
		prepareDataMediaStatus();
		attachTeamAuthEntity();
		createXmlSplashList();
		initDeviceNetworkData();

        // Look up views by resource name and wire up lightweight interactions
        final int RID_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int RID_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int RID_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int RID_et_input = getResources().getIdentifier("et_input", "id", getPackageName());
        final int RID_cb_enable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int RID_btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int RID_sp_type = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int RID_rg_mode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int RID_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int RID_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A lookup that returned 0 yields a null view here, and every use below checks for null
        // before touching it.
        final TextView tvStatus = RID_tv_status != 0 ? (TextView) findViewById(RID_tv_status) : null;
        final View progress = RID_progress != 0 ? findViewById(RID_progress) : null;
        final EditText etInput = RID_et_input != 0 ? (EditText) findViewById(RID_et_input) : null;
        final CheckBox cbEnable = RID_cb_enable != 0 ? (CheckBox) findViewById(RID_cb_enable) : null;
        final Spinner spType = RID_sp_type != 0 ? (Spinner) findViewById(RID_sp_type) : null;
        final RadioGroup rgMode = RID_rg_mode != 0 ? (RadioGroup) findViewById(RID_rg_mode) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous listeners can change a counter held by a final local;
        // it numbers action clicks and is read and written only on the main thread, in onClick and
        // in the posted runnable.
        final int[] clickSeq = new int[1];
        // The same preferences name and keys are read back in onResume.
        final SharedPreferences prefs = getSharedPreferences("ExtBrowserClientActivity", Context.MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs after onCreate and overwrites this text, so the scene shows only until
            // the screen resumes.
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // Three fixed entries; the selected entry's toString is what gets saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (RID_btn_action != 0) {
            View btnAction = findViewById(RID_btn_action);
            if (btnAction != null) {
                // Copied into final locals for the anonymous listener; they refer to the same
                // views.
                final EditText finalInput = etInput;
                final CheckBox finalEnable = cbEnable;
                final Spinner finalSpinner = spType;
                final RadioGroup finalMode = rgMode;
                final TextView finalTv = tvStatus;
                final View finalProgress = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A throw from the chosen flow skips the status text, progress and saved
                        // preferences that follow it, and is only logged as a warning.
                        try {
                            // Missing views fall back to defaults: empty text, enable false and
                            // type none.
                            String text = finalInput != null ? finalInput.getText().toString() : "";
                            boolean isEnabled = finalEnable != null && finalEnable.isChecked();
                            String selectedType = (finalSpinner != null && finalSpinner.getSelectedItem() != null) ? finalSpinner.getSelectedItem().toString() : "none";
                            // With no group the id falls back to -1, and with no button checked the
                            // group returns -1. Any id other than rb_a or rb_b leaves mode as
                            // "none".
                            int sel = finalMode != null ? finalMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (sel == RID_rb_a) mode = "A";
                            else if (sel == RID_rb_b) mode = "B";

                            // choose the flow based on the enable checkbox
                            if (isEnabled) {
                                syncHelperLocationList();
                            } else {
                                refreshAudioFontEntity();
                            }

                            final TextView tv = finalTv;
                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + isEnabled + " type=" + selectedType + " mode=" + mode);
                            }
                            final View prog = finalProgress;
                            // The progress view stays visible until the delayed runnable for the
                            // latest click hides it.
                            if (prog != null) prog.setVisibility(View.VISIBLE);
                            // persist action metadata
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // simulate async completion
                            final int seq = ++clickSeq[0];
                            // The worker thread only sleeps, then hands the view updates to
                            // mainHandler, since views must be changed on the main thread; seq
                            // holds this click's number.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the delay is 200 to 599
                                        // ms; for 0.5 it is 200 + 200 = 400.
                                        int delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // If the sleep is interrupted, the catch ignores it and the
                                    // update is posted at once.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the latest click clears the busy state: after
                                            // two quick clicks, seq 1 and 2 are taken, and when
                                            // the first thread finishes 1 != 2 so it returns,
                                            // leaving the progress shown until the second thread
                                            // posts.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ExtBrowserClientActivity ready");
                                            if (prog != null) prog.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ExtBrowserClientActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (RID_btn_retry != 0) {
            View btnRetry = findViewById(RID_btn_retry);
            if (btnRetry != null) {
                final TextView tv = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry neither shows nor hides the progress view and leaves the click
                            // counter alone, so a pending action completion can still replace
                            // Retry with the ready text.
                            refreshAudioFontEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtBrowserClientActivity", "Retry failed: " + e.getMessage());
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
			// Runs the flow on every resume, including the first one right after onCreate, before
			// the saved state is shown.
			syncHelperLocationList();
            // restore simple persisted state
            SharedPreferences prefs = getSharedPreferences("ExtBrowserClientActivity", Context.MODE_PRIVATE);
            // A timestamp of 0, the default when no action was ever saved, selects the idle text
            // below.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again by name because onCreate kept it only in a local.
            int RID_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = RID_tv_status != 0 ? (TextView) findViewById(RID_tv_status) : null;
            if (tv != null) {
                if (ts > 0) tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                else tv.setText("idle");
            }
        } catch (Exception e) {
            Log.w("ExtBrowserClientActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
