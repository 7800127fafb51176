/*
 * Drives an activity screen whose layout and views are resolved by resource name at runtime, so a
 * missing resource only disables the part that uses it. onCreate loads the layout, runs twelve
 * private helper sequences, then wires an action button and a retry button. Each helper creates a
 * fresh entity plus a CoreMediaEntity, calls init on both, then calls a fixed series of stage
 * methods. The action button reads the form controls, reruns one helper, saves the last type, mode
 * and timestamp to private SharedPreferences, and schedules a delayed reset on the main thread.
 * onResume reruns one helper and shows those saved values.
 */
package com.lorleno.sports.baselib.entity;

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

public class ProSensorLoginActivity extends Activity {

    /**
     * Every helper in this class calls init on both new objects before any stage method, and drops
     * both objects on return, so nothing is kept between runs.
     */
    private void attachProfileUserConfig() {
        AppApiEntity apiEntity = new AppApiEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        apiEntity.init();
        mediaEntity.init();
        apiEntity.updateTerms();
        apiEntity.syncSessionGenJson();
        apiEntity.refreshJsonTwice();
        mediaEntity.runMediaStageR();
        mediaEntity.runMediaStageG();
        mediaEntity.pauseMediaC();
    }

    private void attachToolsConfigData() {
        AppGroupData groupData = new AppGroupData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        groupData.init();
        mediaEntity.init();
        groupData.runBatchThirteen();
        groupData.runBatchTen();
        groupData.runBatchSeven();
        groupData.runBatchTwentyThree();
        mediaEntity.runMediaStageQ();
        mediaEntity.runMediaStageG();
        mediaEntity.runMediaStageN();
    }

    private void bindSystemPayList() {
        ModProfileEntity profileEntity = new ModProfileEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        profileEntity.init();
        mediaEntity.init();
        profileEntity.idleCheck();
        profileEntity.prepareCacheLayer();
        profileEntity.prepareSessionLayer();
        profileEntity.runWarmupTask();
        profileEntity.loadProJson();
        profileEntity.loadApiEntry();
        mediaEntity.runMediaStageV();
        mediaEntity.pauseMediaA();
    }

    private void buildHtmlBrowserConfig() {
        ModProfileEntity profileEntity = new ModProfileEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        profileEntity.init();
        mediaEntity.init();
        profileEntity.runDeepRefresh();
        profileEntity.loadProJson();
        profileEntity.prepareSessionLayer();
        profileEntity.loadAppGroup();
        mediaEntity.runMediaStageP();
        mediaEntity.runMediaStageR();
    }

    /**
     * Runs from onCreate, from every onResume and from the action button when the enable box is
     * checked, so it can run many times in one activity lifetime, each time on new objects.
     */
    private void createCacheTermsStatus() {
        ProContactEntity contactEntity = new ProContactEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        contactEntity.init();
        mediaEntity.init();
        contactEntity.fetchAppGroup();
        contactEntity.loadAuxLocation();
        contactEntity.applyPrivacy();
        mediaEntity.runMediaStageT();
        mediaEntity.runMediaStageI();
        mediaEntity.runMediaStageM();
    }

    private void createLogUtilsEntity() {
        ProJsonData jsonData = new ProJsonData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        jsonData.init();
        mediaEntity.init();
        jsonData.runThemeBatch();
        jsonData.pauseLonger();
        jsonData.runPrivacyCheck();
        jsonData.runVipEditSync();
        jsonData.runJsonStage();
        jsonData.waitShortly();
        mediaEntity.runMediaStageN();
        mediaEntity.runMediaStageP();
        mediaEntity.runMediaStageG();
    }

    private void initScoreEditData() {
        AppTermsData termsData = new AppTermsData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        termsData.init();
        mediaEntity.init();
        termsData.runContactSetup();
        termsData.runMatchCheck();
        termsData.runHomeSetup();
        mediaEntity.runMediaStageU();
        mediaEntity.runMediaStageF();
    }

    /**
     * Runs from onCreate, from the action button when the enable box is unchecked, and from every
     * retry click.
     */
    private void processChatManagerInfo() {
        GenContactData contactData = new GenContactData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        contactData.init();
        mediaEntity.init();
        contactData.syncJsonCycle();
        contactData.matchCheckCycle();
        contactData.coreRelayCycle();
        mediaEntity.runMediaStageG();
        mediaEntity.runMediaStageN();
        mediaEntity.runMediaStageT();
    }

    private void processVideoInfoStatus() {
        CoreMatchData matchData = new CoreMatchData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        matchData.init();
        mediaEntity.init();
        matchData.pauseShortC();
        matchData.runStageS();
        matchData.runStageN();
        mediaEntity.runMediaStageO();
        mediaEntity.runMediaStageH();
        mediaEntity.runMediaStageV();
        mediaEntity.runMediaStageE();
    }

    private void refreshGuideModelConfig() {
        XmLoginData loginData = new XmLoginData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        loginData.init();
        mediaEntity.init();
        loginData.syncFilterDouble();
        loginData.refreshHeroCache();
        loginData.flushVipLogs();
        mediaEntity.runMediaStageG();
        mediaEntity.pauseMediaA();
    }

    /**
     * Calls five XmLoginData methods in a fixed order before the four media stages.
     */
    private void updateColorAdapterData() {
        XmLoginData loginData = new XmLoginData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        loginData.init();
        mediaEntity.init();
        loginData.initPrivacyModules();
        loginData.idleLong();
        loginData.refreshGenContacts();
        loginData.runLoginStep();
        loginData.refreshContactList();
        mediaEntity.runMediaStageV();
        mediaEntity.runMediaStageQ();
        mediaEntity.runMediaStageI();
        mediaEntity.runMediaStageP();
    }

    private void updateExtensionApiEntity() {
        AppApiEntity apiEntity = new AppApiEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        apiEntity.init();
        mediaEntity.init();
        apiEntity.refreshMedia();
        apiEntity.syncSessionGenJson();
        apiEntity.idleTick();
        apiEntity.reportMediaVip();
        mediaEntity.runMediaStageH();
        mediaEntity.pauseMediaB();
        mediaEntity.runMediaStageV();
        mediaEntity.runMediaStageF();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are looked up by name, so a missing one resolves to 0
        int layoutId = getResources().getIdentifier("pro_activity_sensor_login", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProSensorLoginActivity", "Layout not found: pro_activity_sensor_login");
        }

        // getIntent() is checked before reading the optional scene extra; an absent extra leaves
        // scene null, which is logged and later shown as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProSensorLoginActivity", "ProSensorLoginActivity created, scene=" + (scene != null ? scene : "default"));

        // The twelve helpers run synchronously on the main thread in this fixed order, before any
        // view is looked up or listener attached, so their total time delays when the screen
        // becomes interactive.
        createCacheTermsStatus();
        processChatManagerInfo();
        updateColorAdapterData();
        bindSystemPayList();
        updateExtensionApiEntity();
        processVideoInfoStatus();
        buildHtmlBrowserConfig();
        attachToolsConfigData();
        attachProfileUserConfig();
        refreshGuideModelConfig();
        createLogUtilsEntity();
        initScoreEditData();

        // Each id is 0 when the name is absent; the views below are fetched only for nonzero ids,
        // and a null view skips every later step that uses it.
        int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableCheckId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryButtonId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared against the checked radio id and are never used to fetch
        // views.
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView statusText = statusTextId != 0 ? findViewById(statusTextId) : null;
        View progressView = progressId != 0 ? findViewById(progressId) : null;
        EditText inputText = inputId != 0 ? findViewById(inputId) : null;
        CheckBox enableCheck = enableCheckId != 0 ? findViewById(enableCheckId) : null;
        Spinner typeSpinner = typeSpinnerId != 0 ? findViewById(typeSpinnerId) : null;
        RadioGroup modeGroup = modeGroupId != 0 ? findViewById(modeGroupId) : null;
        // Bound to the main looper so the worker thread started on each click can hand the view
        // reset back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and runnables share a mutable click
        // counter; the increment in onClick and the compare in the posted runnable both run on the
        // main thread.
        final int[] clickSeq = new int[1];
        // Same file name that onResume reads, so values written on a click appear on the next
        // resume.
        final SharedPreferences sp = getSharedPreferences("ProSensorLoginActivity", MODE_PRIVATE);

        if (statusText != null) {
            statusText.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // Fixed three choices; once the adapter is set, getSelectedItem yields one of these
            // strings, and without a spinner the click handler uses none.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionButtonId != 0) {
            View actionButton = findViewById(actionButtonId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing control falls back to a default: empty input, enable
                            // false, type none, mode none.
                            final String input = inputText != null ? inputText.getText().toString() : "";
                            final boolean enable = enableCheck != null && enableCheck.isChecked();
                            final String type = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                            int modeId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: if rb_b is absent, radioBId is 0 while an unchecked or
                            // missing group gives View.NO_ID (-1), so mode stays none; a checked
                            // rb_a gives A.
                            final String mode = (modeId == radioAId) ? "A" : ((modeId == radioBId) ? "B" : "none");
                            // The enable checkbox chooses which helper reruns on this click.
                            if (enable) {
                                createCacheTermsStatus();
                            } else {
                                processChatManagerInfo();
                            }
                            if (statusText != null) {
                                statusText.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background; the timestamp is wall-clock
                            // milliseconds, and onResume shows the saved values only when it is
                            // above 0.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Every click starts its own thread. Overlapping clicks therefore each
                            // post a reset, but only the latest click's one resets the status and
                            // hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms: Math.random() is in [0,1), so the
                                        // cast product is 0 to 399. An interrupt only ends the
                                        // wait early, and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusText != null) {
                                                statusText.setText("ProSensorLoginActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches exceptions from reading the controls, the helper calls, the
                            // preference write and starting the thread; anything thrown later
                            // inside the thread or posted runnable is outside this try.
                            Log.w("ProSensorLoginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryButtonId != 0) {
            View retryButton = findViewById(retryButtonId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns processChatManagerInfo whatever the enable box
                            // shows, and leaves the progress view, the click counter and saved
                            // preferences untouched.
                            processChatManagerInfo();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProSensorLoginActivity", "Retry failed: " + e.getMessage());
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
            // Also runs on the first resume right after onCreate has already called it, so a fresh
            // launch runs this helper twice.
            createCacheTermsStatus();
            SharedPreferences sp = getSharedPreferences("ProSensorLoginActivity", MODE_PRIVATE);
            // A zero timestamp, the default when nothing was saved, selects the idle text; type
            // and mode default to empty strings.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again because onCreate kept the status view only in a local variable.
            int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = statusTextId != 0 ? findViewById(statusTextId) : null;
            if (statusText != null) {
                // Example: after choosing beta and mode A, this shows last=<saved millis>
                // type=beta mode=A.
                statusText.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProSensorLoginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
