/*
 * Screen that looks up its layout and views by resource name at run time and runs a fixed set of
 * entity routines at creation. It wires an action button and a retry button to those routines. The
 * action button reads the optional input controls, writes the chosen type, mode and a timestamp to
 * a private preferences file, and shows a progress view. A background thread then waits, and only
 * the newest click clears that view on the main thread. On resume, the screen reruns one routine
 * and rebuilds the status text from the same preferences file.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class BaseAudioGridActivity extends Activity {
    /**
     * Helpers below share one pattern: build a new domain object and a new CoreMediaEntity, call
     * init on both, then run a fixed sequence on the domain object before the media calls. Nothing
     * is returned or kept, so every call starts from fresh instances.
     */
    private void attachImageExtensionEntity() {
        ProPrivacyEntity proPrivacyEntity = new ProPrivacyEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        proPrivacyEntity.init();
        coreMediaEntity.init();
        proPrivacyEntity.spinFive();
        proPrivacyEntity.spinFiveSecond();
        proPrivacyEntity.syncEditData();
        proPrivacyEntity.spinThrice();
        proPrivacyEntity.refreshCacheThenSession();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.pauseMediaB();
    }

    private void buildMapTextInfo() {
        XmLoginData xmLoginData = new XmLoginData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        xmLoginData.init();
        coreMediaEntity.init();
        xmLoginData.fetchLocationPayload();
        xmLoginData.syncSessionChain();
        xmLoginData.syncBaseAppDouble();
        coreMediaEntity.pauseMediaC();
        coreMediaEntity.runMediaStageC();
        coreMediaEntity.runMediaStageF();
        coreMediaEntity.runMediaStageS();
    }

    private void buildTermsPrivacyData() {
        ExtMatchData extMatchData = new ExtMatchData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        extMatchData.init();
        coreMediaEntity.init();
        extMatchData.prepareMatch();
        extMatchData.callAppGroupTwice();
        extMatchData.callBaseAppTwice();
        extMatchData.syncMatch();
        extMatchData.callCoreCacheOnce();
        coreMediaEntity.prepareMedia();
        coreMediaEntity.runMediaStageH();
    }

    private void fetchDataPluginDetail() {
        ProContactEntity proContactEntity = new ProContactEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        proContactEntity.init();
        coreMediaEntity.init();
        proContactEntity.pushCoreMedia();
        proContactEntity.verifyPrivacy();
        proContactEntity.clearVipLog();
        proContactEntity.resetBaseApp();
        coreMediaEntity.runMediaStageJ();
        coreMediaEntity.runMediaStageQ();
    }

    private void fetchUtilsSessionDetail() {
        CoreMatchData coreMatchData = new CoreMatchData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        coreMatchData.init();
        coreMediaEntity.init();
        coreMatchData.runStageQ();
        coreMatchData.runStageK();
        coreMatchData.runStageR();
        coreMatchData.pauseShortC();
        coreMatchData.runStageO();
        coreMediaEntity.runMediaStageH();
        coreMediaEntity.syncMedia();
        coreMediaEntity.runMediaStageG();
    }

    private void loadAboutStyleInfo() {
        AppGroupData appGroupData = new AppGroupData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appGroupData.init();
        coreMediaEntity.init();
        appGroupData.runBatchThirteen();
        appGroupData.runBatchTwentyOne();
        appGroupData.runBatchNine();
        appGroupData.runBatchTen();
        appGroupData.runBatchSeven();
        appGroupData.runBatchTwentyTwo();
        coreMediaEntity.syncMedia();
        coreMediaEntity.runMediaStageA();
        coreMediaEntity.runMediaStageM();
    }

    private void loadJsonAdapterData() {
        AppSessionEntity appSessionEntity = new AppSessionEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appSessionEntity.init();
        coreMediaEntity.init();
        appSessionEntity.prepareSession();
        appSessionEntity.loadSession();
        appSessionEntity.syncSession();
        appSessionEntity.flushSession();
        coreMediaEntity.runMediaStageE();
        coreMediaEntity.runMediaStageH();
        coreMediaEntity.runMediaStageJ();
    }

    /**
     * Runs from onCreate, from onResume on each return to the foreground, and from the action
     * button when the checkbox is ticked. It can therefore run many times for one activity
     * instance.
     */
    private void refreshInfoDataDetail() {
        AppManagerEntity appManagerEntity = new AppManagerEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appManagerEntity.init();
        coreMediaEntity.init();
        appManagerEntity.runSyncNine();
        appManagerEntity.runSyncThirteen();
        appManagerEntity.runSyncEighteen();
        appManagerEntity.runSyncFifteen();
        coreMediaEntity.runMediaStageJ();
        coreMediaEntity.runMediaStageE();
        coreMediaEntity.pauseMediaA();
    }

    private void refreshLayoutHomeData() {
        VipLogEntity vipLogEntity = new VipLogEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        vipLogEntity.init();
        coreMediaEntity.init();
        vipLogEntity.prepareLog();
        vipLogEntity.collectLog();
        vipLogEntity.formatLog();
        vipLogEntity.writeLog();
        vipLogEntity.flushLog();
        coreMediaEntity.runMediaStageF();
        coreMediaEntity.runMediaStageS();
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageH();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unticked or absent, and
     * from the retry button.
     */
    private void updateTeamGuideInfo() {
        CoreCacheEntity coreCacheEntity = new CoreCacheEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        coreCacheEntity.init();
        coreMediaEntity.init();
        coreCacheEntity.runProJsonCycle();
        coreCacheEntity.idleCycle();
        coreCacheEntity.runExtCoreCycle();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageV();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has this name. In that case the activity only
        // logs and goes on without a content view, and the view lookups below each check for a
        // zero ID or a null view first.
        int layoutId = getResources().getIdentifier("base_activity_audio_grid", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseAudioGridActivity", "Layout not found: base_activity_audio_grid");
        }

        // The optional "scene" extra only labels the log line and the first status text. A missing
        // intent or extra falls back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseAudioGridActivity", "BaseAudioGridActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten helpers run synchronously on the main thread in this fixed order, before any
        // view is wired, so their cost adds straight to activity start-up.
        refreshInfoDataDetail();
        updateTeamGuideInfo();
        loadAboutStyleInfo();
        buildTermsPrivacyData();
        fetchUtilsSessionDetail();
        attachImageExtensionEntity();
        refreshLayoutHomeData();
        fetchDataPluginDetail();
        buildMapTextInfo();
        loadJsonAdapterData();

        // Every view ID is found by name, and a result of 0 means the name is absent. Each lookup
        // below is skipped for such an ID.
        final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final android.view.View progress = (loadingId != 0) ? findViewById(loadingId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (checkboxId != 0) ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        // A handler on the main looper lets the worker thread hand UI updates back, since views
        // may only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array used as a mutable counter the anonymous listeners can capture, because
        // captured locals must be effectively final. It numbers each action click so that stale
        // delayed callbacks can be recognised.
        final int[] clickSeq = new int[1];
        // onResume reads the same preferences file. The keys written here (last_type, last_mode,
        // last_action_ts) must stay in step with that method.
        final SharedPreferences prefs = getSharedPreferences("BaseAudioGridActivity", MODE_PRIVATE);
        if (tv != null) {
            // On a normal launch onResume runs right after onCreate and rewrites this same view.
            // The scene label is then replaced by "idle" or by the last saved action.
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // Fixed list of three choices. If the spinner is absent or has no selection, the click
            // handler reports the type as "none".
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spinnerAdapter);
        }

        if (actionBtnId != 0) {
            android.view.View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Each control is optional. A missing input gives an empty string, a
                            // missing checkbox counts as disabled, a missing spinner gives "none",
                            // and a missing RadioGroup yields NO_ID, so the mode stays "none".
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String typeText = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            String modeText = "none";
                            // Mode is matched by button ID, not by text. Any checked button other
                            // than rb_a or rb_b leaves the mode as "none".
                            if (checkedId == rbAId) {
                                modeText = "A";
                            } else if (checkedId == rbBId) {
                                modeText = "B";
                            }

                            // The checkbox chooses which helper runs: ticked runs
                            // refreshInfoDataDetail, while unticked or missing runs
                            // updateTeamGuideInfo.
                            if (enabled) {
                                refreshInfoDataDetail();
                            } else {
                                updateTeamGuideInfo();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeText + " mode=" + modeText);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() writes in the background and reports no failure. onResume
                            // tests the timestamp (greater than 0) to decide whether any action
                            // was ever saved.
                            prefs.edit()
                                    .putString("last_type", typeText)
                                    .putString("last_mode", modeText)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Example: two quick clicks make seq 1 and 2 and raise clickSeq[0] to
                            // 2. The first delayed callback sees 1 != 2 and returns, so only the
                            // latest click hides the progress view and sets the ready text.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a truncated value from 0 to 399,
                                        // so 200 to 599 ms. An interrupt just ends the wait early,
                                        // and the callback is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("BaseAudioGridActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions thrown while handling the click, including those from the
                            // helper calls, are logged with their message and not rethrown.
                            Log.w("BaseAudioGridActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            android.view.View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry reruns only updateTeamGuideInfo and sets the status text. It
                            // leaves the progress view, the preferences and clickSeq untouched.
                            updateTeamGuideInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseAudioGridActivity", "Retry failed: " + e.getMessage());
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
            // If refreshInfoDataDetail throws, the catch below skips the status update entirely.
            refreshInfoDataDetail();
            SharedPreferences prefs = getSharedPreferences("BaseAudioGridActivity", MODE_PRIVATE);
            // A default of 0 covers a first launch with no saved action. That case shows "idle"
            // instead of the last action.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The ID is looked up again because the one found in onCreate was local to that
            // method.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseAudioGridActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
