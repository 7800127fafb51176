/*
 * Shows a screen whose layout and widgets are all found by resource name at run time, so a missing
 * name makes its step be skipped instead of failing. onCreate runs twelve private helpers in a
 * fixed order, then wires the views. Each helper builds a fresh entity and a fresh CoreMediaEntity
 * and drives them through a fixed series of calls, so no helper keeps state for the next. The
 * action button collects the form's values and runs one of two helpers. It saves type, mode and
 * time to private SharedPreferences, then resets the status after a short random delay. onResume
 * reads those saved values back.
 */
package com.lorleno.sports.baselib.entity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Declares no fields: the state the listeners share lives in final locals captured by the
 * anonymous classes, which is why the click counter below is a one-element array.
 */
public class ExtInfoXmlActivity extends android.app.Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout looked up by name
        int layoutId = getResources().getIdentifier("ext_activity_info_xml", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has the name, so a missing layout leaves the
        // content view unset and only logs an error.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ExtInfoXmlActivity", "Layout not found: ext_activity_info_xml");
        }

        // scene stays null when there is no intent or no "scene" extra; the log line and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ExtInfoXmlActivity", "ExtInfoXmlActivity created, scene=" + (scene != null ? scene : "default"));

        // These run before any view is wired and outside any try, so an exception from one of them
        // leaves onCreate, whereas calls made from the click listeners are caught and logged.
        bindSettingSplashCache();
        setupLogCacheStatus();
        attachFilterMainStatus();
        fetchThemeContactConfig();
        setupGuideResultCache();
        attachJsonLayoutData();
        buildHelperApiDetail();
        applySqlCoreList();
        attachCommonGuideCache();
        syncEditStyleDetail();
        createInfoHomeData();
        bindHelperPluginData();

        // Resolve views by conventional ids; if missing, safely skip
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int switchId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A lookup runs only when its id resolved to a non-zero value; each cast assumes the view
        // under that id is of the named widget class.
        final TextView tvStatus = (statusTvId != 0) ? (TextView) findViewById(statusTvId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = (switchId != 0) ? (CheckBox) findViewById(switchId) : null;
        final android.widget.Spinner spType = (spinnerTypeId != 0) ? (android.widget.Spinner) findViewById(spinnerTypeId) : null;
        final android.widget.RadioGroup rgMode = (radioGroupId != 0) ? (android.widget.RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so the worker thread started by a click hands its view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Both the increment in onClick and the comparison in the posted runnable run on the main
        // thread.
        final int[] clickSeq = new int[1];
        // Same file name and keys that onResume reads, which is how a click's values show up after
        // the screen resumes.
        final android.content.SharedPreferences sp = getSharedPreferences("ExtInfoXmlActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs right after onCreate, so this scene text is soon replaced by
            // onResume's "idle" or last-action text.
            tvStatus.setText(scene != null ? scene : "default");
        }

        // Initialize spinner with local options
        if (spType != null) {
            // With a non-empty adapter the Spinner selects position 0, so type reads "alpha" until
            // the user picks another entry.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An empty string stands in when the input field is missing, so the
                            // status line still builds.
                            String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String type = "none";
                            // Keeps "none" when the spinner is missing or reports no selected
                            // item.
                            if (spType != null && spType.getSelectedItem() != null) type = spType.getSelectedItem().toString();
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, leaving
                            // mode "none". With no radio group, checked is -1 too.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // A missing rb_a or rb_b resolves to 0, which a checked id of -1 never
                            // matches, so mode stays "none" in that case.
                            if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B";

                            // Pick the refresh flow by the checkbox state
                            if (enable) bindSettingSplashCache(); else setupLogCacheStatus();

                            // Example: input "x", box checked, spinner on "beta", rb_a checked
                            // gives "Action: x enable=true type=beta mode=A".
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            // Stays visible until the delayed callback of the newest click hides
                            // it.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist state
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The values saved above use apply(), which updates the in-memory
                            // preferences at once and writes to disk in the background, so
                            // onResume sees them. Each click then takes a new sequence number,
                            // compared again when the delayed callback runs.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the wait is 200 to 599
                                        // ms. An interrupt is swallowed and only shortens the
                                        // wait; the post still happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: click 1 gets seq 1, click 2 gets seq 2
                                            // before click 1's callback runs. That callback then
                                            // sees clickSeq[0] == 2 and returns, so only click 2's
                                            // callback resets the status and hides the progress.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ExtInfoXmlActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from any step, the helper call included, skips every
                            // later step. The status text, progress, saved values and delayed
                            // reset then stay as they were.
                            android.util.Log.w("ExtInfoXmlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btn = findViewById(retryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs before the text change, so if the helper throws, the status
                            // keeps its old text and only a warning is logged.
                            setupLogCacheStatus();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("ExtInfoXmlActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on first start, so this helper runs twice at launch,
            // each time with new objects.
            bindSettingSplashCache();
            android.content.SharedPreferences sp = getSharedPreferences("ExtInfoXmlActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again because the TextView found in onCreate is a local there, not a
            // field.
            int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (statusTvId != 0) ? (TextView) findViewById(statusTvId) : null;
            if (tvStatus != null) {
                // A stored time of 0, the default, means no click has been saved and shows "idle";
                // otherwise, for example, "last=<millis> type=beta mode=A".
                tvStatus.setText((ts > 0) ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ExtInfoXmlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper below, works on two objects created here and dropped on return. init is
     * called on both before anything else, then all calls on the first object run before the
     * CoreMediaEntity stages.
     */
    private void applySqlCoreList() {
        GenContactData genContactData = new GenContactData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        genContactData.init();
        coreMediaEntity.init();
        genContactData.styleLoadCycle();
        genContactData.coreSyncCycle();
        genContactData.logRecordCycle();
        genContactData.loginSyncCycle();
        genContactData.coreRelayCycle();
        genContactData.checkTermsCycle();
        coreMediaEntity.runMediaStageC();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageI();
    }

    private void attachCommonGuideCache() {
        ProJsonData proJsonData = new ProJsonData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        proJsonData.init();
        coreMediaEntity.init();
        proJsonData.runBaseBatch();
        proJsonData.runPrivacyCheck();
        proJsonData.runVipEditSync();
        proJsonData.runLocationBatch();
        proJsonData.runVipHomeBatch();
        coreMediaEntity.runMediaStageV();
        coreMediaEntity.runMediaStageO();
    }

    /**
     * Third in onCreate's sequence, right after the two helpers that the buttons reuse.
     */
    private void attachFilterMainStatus() {
        AppManagerEntity appManagerEntity = new AppManagerEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appManagerEntity.init();
        coreMediaEntity.init();
        appManagerEntity.runSyncTwentyFive();
        appManagerEntity.runSyncSeven();
        appManagerEntity.runSyncEleven();
        appManagerEntity.runSyncTwentyOne();
        appManagerEntity.runSyncFour();
        coreMediaEntity.runMediaStageE();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageA();
    }

    private void attachJsonLayoutData() {
        AppTermsData appTermsData = new AppTermsData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appTermsData.init();
        coreMediaEntity.init();
        appTermsData.runLoginSetup();
        appTermsData.runMatchSync();
        appTermsData.runStyleLoginCheck();
        coreMediaEntity.runMediaStageJ();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageL();
    }

    private void buildHelperApiDetail() {
        ProContactEntity proContactEntity = new ProContactEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        proContactEntity.init();
        coreMediaEntity.init();
        proContactEntity.idle();
        proContactEntity.applyBaseStyle();
        proContactEntity.refreshVipEdit();
        coreMediaEntity.runMediaStageI();
        coreMediaEntity.runMediaStageQ();
        coreMediaEntity.pauseMediaC();
    }

    private void syncEditStyleDetail() {
        AuxServerEntity auxServerEntity = new AuxServerEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        auxServerEntity.init();
        coreMediaEntity.init();
        auxServerEntity.runServerQuery();
        auxServerEntity.runServerLocation();
        auxServerEntity.runServerCache();
        auxServerEntity.runServerTwice();
        coreMediaEntity.runMediaStageR();
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageH();
    }

    /**
     * Last of the helpers onCreate runs; the view lookups start only after it returns.
     */
    private void bindHelperPluginData() {
        CoreCoreData coreCoreData = new CoreCoreData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        coreCoreData.init();
        coreMediaEntity.init();
        coreCoreData.runCoreInitA();
        coreCoreData.runCoreInitB();
        coreCoreData.runCoreInitC();
        coreCoreData.runCoreInitD();
        coreCoreData.runCoreInitE();
        coreCoreData.runCoreInitF();
        coreMediaEntity.runMediaStageN();
        coreMediaEntity.runMediaStageT();
    }

    private void createInfoHomeData() {
        AppSessionEntity appSessionEntity = new AppSessionEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appSessionEntity.init();
        coreMediaEntity.init();
        appSessionEntity.runSessionStageC();
        appSessionEntity.runSessionStageD();
        appSessionEntity.runSessionStageE();
        appSessionEntity.runSessionStageF();
        coreMediaEntity.runMediaStageL();
        coreMediaEntity.pauseMediaA();
        coreMediaEntity.runMediaStageT();
    }

    private void setupGuideResultCache() {
        AppStyleEntity appStyleEntity = new AppStyleEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appStyleEntity.init();
        coreMediaEntity.init();
        appStyleEntity.runStyleStageA();
        appStyleEntity.runStyleStageB();
        appStyleEntity.runStyleStageC();
        appStyleEntity.runStyleStageD();
        appStyleEntity.runStyleStageE();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageP();
        coreMediaEntity.runMediaStageU();
    }

    private void fetchThemeContactConfig() {
        CoreMatchData coreMatchData = new CoreMatchData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        coreMatchData.init();
        coreMediaEntity.init();
        coreMatchData.runStageL();
        coreMatchData.runStageT();
        coreMatchData.runStageF();
        coreMatchData.runStageG();
        coreMatchData.pauseShortE();
        coreMatchData.runStageJ();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageD();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked,
     * so it runs again on every resume.
     */
    private void bindSettingSplashCache() {
        AppApiEntity appApiEntity = new AppApiEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appApiEntity.init();
        coreMediaEntity.init();
        appApiEntity.refreshMedia();
        appApiEntity.updateAuxLocation();
        appApiEntity.refreshJsonTwice();
        appApiEntity.syncCoreDataTwice();
        appApiEntity.syncVipLogTwice();
        appApiEntity.updateTerms();
        coreMediaEntity.runMediaStageQ();
        coreMediaEntity.runMediaStageV();
        coreMediaEntity.runMediaStageU();
    }

    /**
     * Called from onCreate, from the retry button and from the action button when the checkbox is
     * unchecked.
     */
    private void setupLogCacheStatus() {
        XmLoginData xmLoginData = new XmLoginData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        xmLoginData.init();
        coreMediaEntity.init();
        xmLoginData.refreshContactList();
        xmLoginData.syncManagerDouble();
        xmLoginData.pushCoreExtDouble();
        xmLoginData.idleLong();
        xmLoginData.syncManagerApi();
        xmLoginData.pushJsonSnapshot();
        coreMediaEntity.runMediaStageC();
        coreMediaEntity.runMediaStageJ();
    }
}
