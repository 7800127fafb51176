/*
 * Sets up a settings screen whose views are all looked up by resource name, so each missing layout
 * or view is skipped instead of failing. In onCreate, eight private helpers run in a fixed order
 * before any view is touched. Each helper builds fresh local objects, calls init on them and then
 * a fixed call sequence. The action button reads the form, runs one helper and stores the choice
 * in SharedPreferences. It then shows progress and starts a short background delay whose result is
 * posted back to the main thread. onResume reads the same preferences file to show the last stored
 * action.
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

public class ProJsonSettingActivity extends Activity {
    /**
     * Both objects are locals, so nothing this helper sets up outlives the call. All three
     * VipLoginData calls run before any of the four XmListEntity calls.
     */
    private void applyFilePluginList() {
        VipLoginData vip = new VipLoginData();
        XmListEntity xm = new XmListEntity();
        vip.init();
        xm.init();
        vip.validateLoginToken();
        vip.refreshConfigState();
        vip.syncProxyApi();
        xm.netSync();
        xm.pause();
        xm.flushComponents();
        xm.refreshCache();
    }

    /**
     * The three XmSensorEntity calls run to completion before the XmListEntity calls start.
     */
    private void attachGridPayList() {
        XmSensorEntity xm = new XmSensorEntity();
        XmListEntity xm2 = new XmListEntity();
        xm.init();
        xm2.init();
        xm.runTeamChain();
        xm.runTextPair();
        xm.runWarmupSequence();
        xm2.moduleSync();
        xm2.dispatchComponent();
        xm2.reloadAbout();
    }

    /**
     * The session object is warmed, synced and flushed in that order before the list entity's four
     * calls.
     */
    private void bindAuthMediaInfo() {
        BaseSessionData base = new BaseSessionData();
        XmListEntity xm = new XmListEntity();
        base.init();
        xm.init();
        base.warmSessionCache();
        base.syncSessionTokens();
        base.flushSessionState();
        xm.filterMod();
        xm.pause();
        xm.quiet();
        xm.groupSync();
    }

    /**
     * Five BaseSearchData calls, then three XmListEntity calls, each on a freshly initialised
     * instance.
     */
    private void bindReportSensorCache() {
        BaseSearchData base = new BaseSearchData();
        XmListEntity xm = new XmListEntity();
        base.init();
        xm.init();
        base.configRefresh();
        base.cacheRefresh();
        base.locateAndSync();
        base.mediaRefresh();
        base.scanMediaAbout();
        xm.relayAux();
        xm.refreshLocations();
        xm.reportFlush();
    }

    /**
     * Runs the six AppSettingEntity calls in order, then four XmListEntity calls.
     */
    private void buildAppMessageConfig() {
        AppSettingEntity app = new AppSettingEntity();
        XmListEntity xm = new XmListEntity();
        app.init();
        xm.init();
        app.refreshThemeCache();
        app.verifyAccountToken();
        app.resolveRouteTable();
        app.restoreBackupState();
        app.sweepSensorReadings();
        app.flushPendingWrites();
        xm.resetManager();
        xm.syncApiBatch();
        xm.reloadAbout();
        xm.breathe();
    }

    /**
     * ProModelData.parseModelInput and publishModelEvents each reach loadModelConfig twice, and
     * loadModelConfig is also called directly, so one call of this helper runs loadModelConfig
     * five times (2 + 1 + 2).
     */
    private void createSqlServerEntity() {
        ProModelData model = new ProModelData();
        XmListEntity xm = new XmListEntity();
        model.init();
        xm.init();
        model.parseModelInput();
        model.loadModelConfig();
        model.publishModelEvents();
        xm.pause();
        xm.refreshCache();
        xm.entityPass();
        xm.moduleSync();
    }

    /**
     * Runs from onCreate, from every onResume and from the action button when the checkbox is
     * ticked, so it is the most often repeated helper.
     */
    private void processPrivacyDataList() {
        GenComponentEntity comp = new GenComponentEntity();
        XmListEntity xm = new XmListEntity();
        comp.init();
        xm.init();
        comp.warmGenComponents();
        comp.syncGenComponents();
        comp.pruneGenComponents();
        comp.bindGenComponents();
        comp.commitGenComponents();
        comp.resetGenComponents();
        xm.cacheWarm();
        xm.flushComponents();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is clear, and from the retry
     * button.
     */
    private void setupFilterViewCache() {
        ProSplashData splash = new ProSplashData();
        XmListEntity xm = new XmListEntity();
        splash.init();
        xm.init();
        splash.runConfigDeviceSync();
        splash.runConfigEntitySyncThrice();
        splash.runOrderSyncTwice();
        splash.pauseShortly();
        splash.runLayoutSync();
        xm.loginRetry();
        xm.breathe();
        xm.settle();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, every later findViewById returns null, and the null guards below skip all view
        // work.
        final int layoutId = getResources().getIdentifier("pro_activity_json_setting", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProJsonSettingActivity", "Layout not found: pro_activity_json_setting");
        }
        // scene stays null when there is no intent or no "scene" extra, and both the log line and
        // the status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProJsonSettingActivity", "ProJsonSettingActivity created, scene=" + (scene == null ? "default" : scene));
        // These run synchronously on the main thread before the view lookups below, so slow work
        // in any of them delays the first frame.
        processPrivacyDataList();
        setupFilterViewCache();
        buildAppMessageConfig();
        bindReportSensorCache();
        createSqlServerEntity();
        attachGridPayList();
        applyFilePluginList();
        bindAuthMediaInfo();
        // Each id is resolved by name, and 0 means no such id. The matching view is then treated
        // as absent rather than looked up.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // These two ids are only compared with the radio group's checked id and are never used to
        // find views.
        final int rbAId = getResources().getIdentifier("rb_a", "id", this.getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", this.getPackageName());
        // Bound to the main looper so the background thread below can hand view updates back to
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a counter, because captured
        // locals must be effectively final. It counts action clicks since this onCreate and is not
        // persisted.
        final int[] clickSeq = new int[1];
        // The same file name is read again in onResume, where the three keys written by the action
        // button are shown.
        final SharedPreferences sp = this.getSharedPreferences("ProJsonSettingActivity", MODE_PRIVATE);
        if (tv != null) {
            // This text lasts only until onResume, which always follows onCreate and overwrites
            // tv_status.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // When the adapter is set, the spinner selects the first entry, so type reads "alpha"
            // until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to "", false, "none" and -1, so the summary
                            // line can always be built.
                            String val = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int ckId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // The checked id is compared with rb_a first, then rb_b. NO_ID (-1),
                            // or any other id, gives "none".
                            String mode = ckId == rbAId ? "A" : (ckId == rbBId ? "B" : "none");
                            // The checkbox state decides which of the two helpers runs for this
                            // click. Neither affects the text or preferences written next.
                            if (checked) {
                                processPrivacyDataList();
                            } else {
                                setupFilterViewCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + val + " enable=" + checked + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // asynchronously. The timestamp is in milliseconds, so onResume treats
                            // any stored value as "an action happened".
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The pre-increment gives the first click seq 1. Both the increment
                            // and the later comparison happen on the main thread, so they never
                            // race.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random() of 0.5 gives
                                        // 200 + 200 = 400 ms. An interrupt just ends the wait
                                        // early, and the post still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the newest click may reset the view. If click 1
                                            // (seq 1) and click 2 (seq 2) overlap, click 1's
                                            // callback sees clickSeq[0] == 2 and returns, so
                                            // progress stays visible until click 2's callback
                                            // runs.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("ProJsonSettingActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception skips the rest of this click, so the preference write
                            // and the delayed reset may not happen. The exception is logged
                            // instead of crashing the activity.
                            Log.w("ProJsonSettingActivity", "Action failed: " + ex.getMessage());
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
                            // Retry reruns only one helper and sets the text. It leaves the
                            // progress view, the click counter and the preferences untouched.
                            setupFilterViewCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ProJsonSettingActivity", "Retry failed: " + ex.getMessage());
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
            // On first launch this runs right after onCreate already called it, so that helper
            // runs twice before the user acts.
            processPrivacyDataList();
            SharedPreferences sp = this.getSharedPreferences("ProJsonSettingActivity", MODE_PRIVATE);
            // The defaults 0 and "" stand for "never clicked". Because the stored timestamp is a
            // wall-clock time, lastTs > 0 separates the two cases.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate kept its views in locals, not fields.
            int tvId = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
            TextView tv = tvId != 0 ? (TextView) this.findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("ProJsonSettingActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
