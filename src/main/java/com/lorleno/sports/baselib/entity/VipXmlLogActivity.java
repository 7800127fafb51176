/*
 * Activity screen built like VipWebXmlActivity. onCreate sets a layout found by name, runs eight
 * helper routines in a fixed order and wires whichever controls it finds by resource name. Each
 * routine creates its own helper and a CoreMediaEntity, calls init on both, then the helper's
 * method chain followed by CoreMediaEntity calls, keeping nothing between runs. The action button
 * summarises the form, runs createClientFilterEntity or loadSocketBaseConfig depending on the
 * checkbox, stores type, mode and time, and schedules a delayed status reset. onResume reruns
 * createClientFilterEntity and shows the stored last action.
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

public class VipXmlLogActivity extends Activity {
    /**
     * Runs five BaseAppData steps after init, then prepareMediaStage before stage E; onCreate is
     * its only caller.
     */
    private void bindMediaHomeConfig() {

        BaseAppData helper = new BaseAppData();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.runEmptyLoopA();

        helper.runMatchStageTwice();

        helper.runExtMatchStage();

        helper.runCoreCoreStage();

        helper.runStyleStage();

        dispatchHelper.prepareMediaStage();

        dispatchHelper.runMediaStageE();

    }
    /**
     * Six BaseStyleEntity calls, including pauseBriefly between loadGenContact and syncExtCore,
     * then media stages F and A; called once from onCreate.
     */
    private void buildExtensionSystemConfig() {

        BaseStyleEntity helper = new BaseStyleEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.syncCoreData();

        helper.loadProJson();

        helper.syncCoreCacheOnce();

        helper.loadGenContact();

        helper.pauseBriefly();

        helper.syncExtCore();

        dispatchHelper.runMediaStageF();

        dispatchHelper.runMediaStageA();

    }
    /**
     * First routine in onCreate, also run by every onResume and by the action button when the
     * checkbox is checked. A fresh start therefore runs it twice back to back.
     */
    private void createClientFilterEntity() {

        ProJsonData helper = new ProJsonData();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.runJsonBatch();

        helper.runLoginBatch();

        helper.idleBriefly();

        helper.runBaseBatch();

        helper.runSessionPairs();

        helper.runTermsSync();

        dispatchHelper.prepareMediaStage();

        dispatchHelper.runMediaStageF();

    }
    /**
     * Uses its own ModPrivacyEntity, separate from the one in setupStyleProfileCache, so calls
     * made there do not touch this instance; it runs last in onCreate.
     */
    private void fetchWebLocationConfig() {

        ModPrivacyEntity helper = new ModPrivacyEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.runStyleBatch();

        helper.runContactSync();

        helper.spinShort();

        helper.runLogSync();

        dispatchHelper.pauseMediaC();

        dispatchHelper.runMediaStageM();

        dispatchHelper.runMediaStageN();

    }
    /**
     * Runs the CoreCoreData table calls load, sync, check, flush, then pauseMediaA and
     * finishMediaStage. It is called from onCreate, from the action button when the checkbox is
     * off or missing, and from retry.
     */
    private void loadSocketBaseConfig() {

        CoreCoreData helper = new CoreCoreData();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.loadCoreTable();

        helper.syncCoreTable();

        helper.checkCoreTable();

        helper.flushCoreTable();

        dispatchHelper.pauseMediaA();

        dispatchHelper.finishMediaStage();

    }
    /**
     * Five ProContactEntity calls after init, then pauseMediaA before stage N; only onCreate calls
     * it.
     */
    private void processEntityModuleDetail() {

        ProContactEntity helper = new ProContactEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.fetchAppGroup();

        helper.updatePrivacy();

        helper.syncXmFilter();

        helper.applyPrivacy();

        helper.updateBaseApp();

        dispatchHelper.pauseMediaA();

        dispatchHelper.runMediaStageN();

    }
    /**
     * AuxServerEntity's five calls precede media stages N, O and S; called once from onCreate.
     */
    private void setupCameraWebDetail() {

        AuxServerEntity helper = new AuxServerEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.runBncTwiceLog();

        helper.runPbkTwiceContact();

        helper.runAlExt();

        helper.runAl6Chain();

        helper.runDdcTwice();

        dispatchHelper.runMediaStageN();

        dispatchHelper.runMediaStageO();

        dispatchHelper.runMediaStageS();

    }
    private void setupStyleProfileCache() {

        ModPrivacyEntity helper = new ModPrivacyEntity();

        CoreMediaEntity dispatchHelper = new CoreMediaEntity();

        helper.init();

        dispatchHelper.init();



        helper.runServerQuery();

        helper.runSessionQuery();

        helper.runPrivacyQuery();

        helper.runTermsSync();

        dispatchHelper.runMediaStageI();

        dispatchHelper.runMediaStageM();

    }
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A missing layout yields id 0 and no content view, so every later findViewById returns
        // null and all controls are skipped.
        int layoutId = getResources().getIdentifier("vip_activity_xml_log", "layout", getPackageName());

        if (layoutId != 0) {

            setContentView(layoutId);

        } else {

            Log.e("VipXmlLogActivity", "Layout not found: vip_activity_xml_log");

        }

        // With no scene extra, "default" is logged and shown.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;

        Log.d("VipXmlLogActivity", "VipXmlLogActivity created, scene=" + (scene != null ? scene : "default"));

        // The eight routines run synchronously on the main thread before any listener is attached;
        // an exception from one is not caught here and stops onCreate.
        createClientFilterEntity();
        loadSocketBaseConfig();
        processEntityModuleDetail();
        setupCameraWebDetail();
        bindMediaHomeConfig();
        buildExtensionSystemConfig();
        setupStyleProfileCache();
        fetchWebLocationConfig();

        // Controls are looked up by name; any of them may be missing from the layout.

        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());

        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());

        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());

        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());

        int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());

        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());

        int idType = getResources().getIdentifier("sp_type", "id", getPackageName());

        int idMode = getResources().getIdentifier("rg_mode", "id", getPackageName());

        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());

        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view under one of these ids that is not the expected type makes its cast throw
        // ClassCastException here, outside any try.
        final TextView statusText = idStatus != 0 ? (TextView) findViewById(idStatus) : null;

        final View progress = idProgress != 0 ? findViewById(idProgress) : null;

        final EditText input = idInput != 0 ? (EditText) findViewById(idInput) : null;

        final CheckBox enableCheck = idEnable != 0 ? (CheckBox) findViewById(idEnable) : null;

        final Spinner typeSpinner = idType != 0 ? (Spinner) findViewById(idType) : null;

        final RadioGroup modeGroup = idMode != 0 ? (RadioGroup) findViewById(idMode) : null;

        // The reset is posted through this main-thread handler, because the worker thread must not
        // change views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The array holds a counter the anonymous listeners can increment, since they may capture
        // only final locals. Both the increment and the check happen on the main thread.
        final int[] clickSeq = new int[1];

        // The file name differs from VipWebXmlActivity's, so each activity keeps its own last
        // action.
        final SharedPreferences prefs = getSharedPreferences("VipXmlLogActivity", MODE_PRIVATE);

        if (statusText != null) {

            // onResume runs straight after onCreate and replaces this with "idle" or the stored
            // last action.
            statusText.setText(scene != null ? scene : "default");

        }

        // Three fixed entries, with the first selected once the adapter is set; "none" appears
        // only when the spinner itself is missing.
        if (typeSpinner != null) {

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(

                this,

                android.R.layout.simple_spinner_item,

                new String[] {"alpha", "beta", "gamma"}

            );

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            typeSpinner.setAdapter(adapter);

        }

        if (idAction != 0) {

            View actionBtn = findViewById(idAction);

            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {

                        // Any exception is logged and ends this press. If the chosen routine
                        // throws, the summary, progress, stored values and reset thread are all
                        // skipped.
                        try {

                            String inputValue = input != null ? input.getText().toString() : "";

                            boolean enabled = enableCheck != null && enableCheck.isChecked();

                            String typeValue = typeSpinner != null && typeSpinner.getSelectedItem() != null

                                ? typeSpinner.getSelectedItem().toString() : "none";

                            String modeValue = "none";

                            // An empty group reports View.NO_ID (-1), so mode stays "none"; rb_a
                            // or rb_b missing from resources gives id 0, which -1 never equals.
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;

                            if (checkedId == idRbA) modeValue = "A";

                            else if (checkedId == idRbB) modeValue = "B";

                            // Checkbox checked runs createClientFilterEntity; unchecked or missing
                            // runs loadSocketBaseConfig.
                            if (enabled) {
                                createClientFilterEntity();
                            } else {
                                loadSocketBaseConfig();
                            }

                            if (statusText != null) {

                                statusText.setText("Action: " + inputValue + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);

                            }

                            if (progress != null) {

                                progress.setVisibility(View.VISIBLE);

                            }

                            // Writes asynchronously; last_action_ts is epoch milliseconds and
                            // onResume prints it unformatted.
                            prefs.edit()

                                .putString("last_type", typeValue)

                                .putString("last_mode", modeValue)

                                .putLong("last_action_ts", System.currentTimeMillis())

                                .apply();

                            // One thread per press, so overlapping presses each post a reset. Only
                            // the latest press's reset is applied.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {

                                @Override

                                public void run() {

                                    try {

                                        // The delay falls between 200 and 599 ms, because the
                                        // random part is cast from a value below 400 to 0..399.
                                        Thread.sleep(200 + (int) (Math.random() * 400));

                                    } catch (InterruptedException ignored) {}

                                    mainHandler.post(new Runnable() {

                                        @Override

                                        public void run() {
                                            // Example: three quick presses set clickSeq to 3. The
                                            // resets for seq 1 and 2 return here, and only seq 3's
                                            // sets the ready text and hides progress, whatever
                                            // order they arrive in.
                                            if (seq != clickSeq[0]) return;

                                            if (statusText != null) statusText.setText("VipXmlLogActivity ready");

                                            if (progress != null) progress.setVisibility(View.GONE);

                                        }

                                    });

                                }

                            }).start();

                        } catch (Exception e) {

                            // Logs the message only; the exception type and stack trace are
                            // dropped.
                            Log.w("VipXmlLogActivity", "Action failed: " + e.getMessage());

                        }

                    }

                });

            }

        }

        if (idRetry != 0) {

            View retryBtn = findViewById(idRetry);

            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {

                        try {

                            // Retry leaves the counter and progress untouched, so a reset still
                            // pending from an action press later replaces "Retry" with the ready
                            // text.
                            loadSocketBaseConfig();

                            if (statusText != null) statusText.setText("Retry");

                        } catch (Exception e) {

                            Log.w("VipXmlLogActivity", "Retry failed: " + e.getMessage());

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

            // Runs on each resume. A throw here is caught below and skips the status update
            // without failing the resume.
            createClientFilterEntity();

            SharedPreferences prefs = getSharedPreferences("VipXmlLogActivity", MODE_PRIVATE);

            // A stored 0, or no stored value, shows "idle"; the type and mode default to "".
            long ts = prefs.getLong("last_action_ts", 0L);

            String lastType = prefs.getString("last_type", "");

            String lastMode = prefs.getString("last_mode", "");

            // Looked up again because the controls from onCreate live only in its locals.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());

            TextView statusText = idStatus != 0 ? (TextView) findViewById(idStatus) : null;

            if (statusText != null) {

                statusText.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");

            }

        } catch (Exception e) {

            Log.w("VipXmlLogActivity", "onResume action failed: " + e.getMessage());

        }

    }
}
