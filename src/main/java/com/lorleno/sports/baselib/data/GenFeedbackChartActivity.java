/*
 * Sets up a screen whose layout and views are found by resource name at runtime, so any missing
 * one is skipped rather than failing. onCreate runs fifteen private helpers once each, then wires
 * an action button, a retry button and an optional status view. Each helper builds two data
 * objects, calls init on both and then a fixed series of methods on them. The action button
 * collects the input, checkbox, spinner and radio group state into a status line and saves the
 * last type, mode and time to private SharedPreferences. It then starts a delayed background
 * thread that posts a reset to the main thread, and a shared click counter lets only the newest
 * click's reset apply. onResume reads those preferences back into the status view.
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

/**
 * Activity whose layout and views are looked up by resource name (gen_activity_feedback_chart).
 */
public class GenFeedbackChartActivity extends Activity {

    /**
     * Like every helper here, it creates both objects and calls init on each before any other call
     * on them, then calls a fixed sequence and discards any results. It runs synchronously on
     * whichever thread calls it, which in this activity is always the main thread. It is called
     * only from onCreate.
     */
    private void attachSearchLocationStatus() {
        VipTextEntity entity = new VipTextEntity();
        GenClientData data = new GenClientData();
        entity.init();
        data.init();
        entity.runProAdapterChecks();
        entity.spinTwice();
        entity.runCoreListChecks();
        entity.spinTwiceMore();
        entity.runCoreCommonChecks();
        data.prepareClientSession();
        data.refreshClientState();
        data.syncClientCache();
        data.loadClientConfig();
    }

    /**
     * Runs the first object's six calls before the second object's two, and is called only from
     * onCreate.
     */
    private void bindSocketCacheEntity() {
        CoreCommonData data = new CoreCommonData();
        GenClientData data1 = new GenClientData();
        data.init();
        data1.init();
        data.syncCommonState();
        data.loadCommonConfig();
        data.refreshCommonCache();
        data.updateCommonIndex();
        data.validateCommonData();
        data.flushCommonBuffer();
        data1.prepareClientSession();
        data1.updateClientStatus();
    }

    private void bindVideoApiCache() {
        CoreProfileData data = new CoreProfileData();
        GenClientData data1 = new GenClientData();
        data.init();
        data1.init();
        data.refreshProfilePlugin();
        data.syncProfileGroup();
        data.idleProfileTwo();
        data.loadProfileList();
        data.loadProfileDevice();
        data.refreshProfileMessage();
        data1.flushClientQueue();
        data1.syncClientCache();
    }

    private void createCoreStyleData() {
        ExtFeedbackData data = new ExtFeedbackData();
        GenClientData data1 = new GenClientData();
        data.init();
        data1.init();
        data.runDeviceWPair();
        data.runVipDeviceZ();
        data.runVipDevicePair();
        data.runSensorB();
        data1.resetClientFlags();
        data1.validateClientData();
        data1.releaseClientBuffer();
    }

    /**
     * Called from more places than any other helper: from onCreate, from every onResume, and from
     * the action button when the checkbox is checked.
     */
    private void createPrivacyDeviceCache() {
        CoreSensorEntity entity = new CoreSensorEntity();
        GenClientData data = new GenClientData();
        entity.init();
        data.init();
        entity.refreshSensorList();
        entity.pollSensorClient();
        entity.syncSensorListCount();
        entity.syncSensorFeedback();
        entity.refreshSensorGroup();
        entity.loadSensorMessage();
        data.syncClientCache();
        data.pollClientEvents();
        data.checkClientHealth();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked, and from each
     * retry click.
     */
    private void fetchCacheHomeEntity() {
        ExtFileData data = new ExtFileData();
        GenClientData data1 = new GenClientData();
        data.init();
        data1.init();
        data.dispatchAdapterTask();
        data.syncCameraSensor();
        data.refreshViewSnapshot();
        data.syncViewEntity();
        data.syncCommonBatch();
        data1.loadClientConfig();
        data1.restoreClientSnapshot();
        data1.finishClientCycle();
    }

    private void fetchMediaModuleCache() {
        ProComponentData data = new ProComponentData();
        GenClientData data1 = new GenClientData();
        data.init();
        data1.init();
        data.doubleGroupSync();
        data.flushViewCache();
        data.syncDeviceExtension();
        data.refreshProAdapter();
        data.imageVideoSync();
        data1.scheduleClientTask();
        data1.countClientItems();
        data1.syncClientCache();
    }

    private void initMediaHelpConfig() {
        ProPluginData data = new ProPluginData();
        GenClientData data1 = new GenClientData();
        data.init();
        data1.init();
        data.runCoreChain();
        data.runFeedbackChain();
        data.pauseFiveBatch();
        data.runLoginTwice();
        data.recurseList();
        data1.checkClientHealth();
        data1.syncClientCache();
        data1.trimClientHistory();
        data1.finishClientCycle();
    }

    /**
     * The order of the two objects is reversed compared with most helpers: the GenClientData
     * instance is the first local here, and its calls run before the VipDeviceData calls.
     */
    private void prepareListLayoutStatus() {
        GenClientData data = new GenClientData();
        VipDeviceData data1 = new VipDeviceData();
        data.init();
        data1.init();
        data.prepareClientSession();
        data.loadClientProfile();
        data.countClientItems();
        data.updateClientStatus();
        data.syncClientCache();
        data.validateClientData();
        data1.deviceStep();
        data1.guideCycle();
        data1.listWait();
        data1.adapterStep();
    }

    private void processCameraLayoutEntity() {
        ProAdapterData data = new ProAdapterData();
        GenClientData data1 = new GenClientData();
        data.init();
        data1.init();
        data.retryLoginCheck();
        data.fetchVideoRecords();
        data.loadProfileInfo();
        data.pollPluginStatus();
        data1.refreshClientState();
        data1.clearClientMarks();
    }

    private void refreshClientCameraCache() {
        CoreListEntity entity = new CoreListEntity();
        GenClientData data = new GenClientData();
        entity.init();
        data.init();
        entity.profileSyncTwice();
        entity.waitThreeSpins();
        entity.feedbackSyncTwice();
        entity.refreshListEntries();
        entity.guideAdapterSyncTwice();
        entity.componentDeviceChain();
        data.commitClientChanges();
        data.countClientItems();
        data.pollClientEvents();
        data.finishClientCycle();
    }

    private void refreshSensorUtilsList() {
        ProComponentData data = new ProComponentData();
        GenClientData data1 = new GenClientData();
        data.init();
        data1.init();
        data.loginAdapterRefresh();
        data.doubleFileSync();
        data.refreshProAdapter();
        data1.updateClientStatus();
        data1.countClientItems();
        data1.flushClientQueue();
    }

    private void renderConfigResultCache() {
        ProDeviceEntity entity = new ProDeviceEntity();
        GenClientData data = new GenClientData();
        entity.init();
        data.init();
        entity.repeatCommonSync();
        entity.runComponentSequence();
        entity.runPlayerSequence();
        data.prepareClientSession();
        data.updateClientStatus();
        data.commitClientChanges();
    }

    private void startUtilsLoginList() {
        VipDeviceData data = new VipDeviceData();
        GenClientData data1 = new GenClientData();
        data.init();
        data1.init();
        data.emptyWaitLong();
        data.loginStep();
        data.fileProfileStep();
        data.syncGroupData();
        data.refreshGuide();
        data1.loadClientProfile();
        data1.syncClientCache();
        data1.pollClientEvents();
    }

    private void syncModelSqlConfig() {
        ExtImageData data = new ExtImageData();
        GenClientData data1 = new GenClientData();
        data.init();
        data1.init();
        data.recurseCore();
        data.idleLoopTwice();
        data.runPrimaryPass();
        data.recurseFeedback();
        data1.countClientItems();
        data1.updateClientStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The activity then stays without
        // content, so the later view lookups find nothing and every null check below leaves that
        // view unused.
        int resId = getResources().getIdentifier("gen_activity_feedback_chart", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("GenFeedbackChartActivity", "Layout not found: gen_activity_feedback_chart");
        }
        // scene stays null when there is no intent or no "scene" extra, and it is then logged and
        // shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenFeedbackChartActivity", "GenFeedbackChartActivity created, scene=" + (scene != null ? scene : "default"));
        // All fifteen helpers run here once each, in this fixed order, before any view is looked
        // up.
        createPrivacyDeviceCache();
        fetchCacheHomeEntity();
        prepareListLayoutStatus();
        createCoreStyleData();
        bindSocketCacheEntity();
        attachSearchLocationStatus();
        renderConfigResultCache();
        bindVideoApiCache();
        fetchMediaModuleCache();
        startUtilsLoginList();
        syncModelSqlConfig();
        refreshClientCameraCache();
        processCameraLayoutEntity();
        refreshSensorUtilsList();
        initMediaHelpConfig();
        // Each lookup yields 0 for an unknown name, and only nonzero ids are passed to
        // findViewById. The button and radio-button ids are kept as plain ints and used later.
        int btnRes = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusRes = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressRes = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etRes = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbRes = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryRes = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerRes = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgRes = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbARes = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBRes = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView status = tvStatusRes != 0 ? (TextView) findViewById(tvStatusRes) : null;
        final View progress = progressRes != 0 ? findViewById(progressRes) : null;
        final EditText input = etRes != 0 ? (EditText) findViewById(etRes) : null;
        final CheckBox enable = cbRes != 0 ? (CheckBox) findViewById(cbRes) : null;
        final Spinner typeSpin = spinnerRes != 0 ? (Spinner) findViewById(spinnerRes) : null;
        final RadioGroup modeRg = rgRes != 0 ? (RadioGroup) findViewById(rgRes) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array is used so both anonymous classes can read and increment the
        // counter, because captured locals must be final. It is only read or written on the main
        // thread.
        final int[] clickSeq = new int[1];
        // Uses the same preference file name that onResume reads from.
        final SharedPreferences prefs = getSharedPreferences("GenFeedbackChartActivity", MODE_PRIVATE);
        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }
        if (typeSpin != null) {
            // The spinner gets three fixed entries, and the selected entry's text becomes the
            // "type" written on each action.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpin.setAdapter(adapter);
        }
        if (btnRes != 0) {
            View v = findViewById(btnRes);
            if (v != null) {
                // The listener compares the radio group's checked id against these. If rb_a is not
                // found its id is 0, and an unchecked group returns -1, so the mode stays "none".
                final int rbAId = rbARes;
                final int rbBId = rbBRes;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View x) {
                        try {
                            // Missing views fall back to fixed values: empty text, false, "none",
                            // and a checked id of -1.
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String type = typeSpin != null && typeSpin.getSelectedItem() != null
                                    ? typeSpin.getSelectedItem().toString() : "none";
                            int checked = modeRg != null ? modeRg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Example: with rb_b checked, checked equals rbBId, the first test
                            // fails and mode becomes "B".
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            // The checkbox state picks which of the two helpers runs
                            // synchronously, and the helper finishes before the status text
                            // changes.
                            if (enabled) {
                                createPrivacyDeviceCache();
                            } else {
                                fetchCacheHomeEntity();
                            }
                            if (status != null) {
                                // Example: input "hi", box checked, "beta" selected and rb_a
                                // checked give "Action: hi enable=true type=beta mode=A".
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. The timestamp is milliseconds
                            // since the epoch, and onResume treats any value above 0 as a recorded
                            // action.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // A new thread is started on every click, so rapid clicks overlap. Only
                            // the latest click's thread sets the final status.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random() is below 1, so
                                        // the product is below 400 and the cast truncates. An
                                        // interrupt is ignored, and the post simply happens
                                        // sooner.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The background thread posts to the main looper so that the
                                    // views are changed on the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                                status.setText("GenFeedbackChartActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the synchronous part of the click. The
                            // delayed runnable runs later, outside this try block.
                            Log.w("GenFeedbackChartActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryRes != 0) {
            View v = findViewById(btnRetryRes);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View x) {
                        try {
                            // A retry runs the same helper as an unchecked action but does not
                            // show progress, save preferences or touch the click counter.
                            fetchCacheHomeEntity();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenFeedbackChartActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first start it replaces the scene text
        // that onCreate set.
        super.onResume();
        try {
            // This helper runs on every resume, in addition to its call from onCreate.
            createPrivacyDeviceCache();
            SharedPreferences prefs = getSharedPreferences("GenFeedbackChartActivity", MODE_PRIVATE);
            // A missing key yields 0, which means no action has been saved yet. In that case the
            // status shows "idle".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views in locals, not fields.
            int tvStatusRes = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = tvStatusRes != 0 ? (TextView) findViewById(tvStatusRes) : null;
            if (status != null) {
                // Example: after an action with "gamma" and no radio button checked, the status
                // reads "last=<millis> type=gamma mode=none".
                status.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            // Any exception here is logged with its message, and the rest of this resume step is
            // skipped.
            Log.w("GenFeedbackChartActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
