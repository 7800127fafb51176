/*
 * An Android activity that sets a layout found by name and runs a fixed chain of private routines,
 * each driving two helper objects through a set sequence of calls. It then wires optional views.
 * The action button reads the input, checkbox, spinner and radio group, runs one of two routines,
 * and stores the choice and a timestamp in private shared preferences. It shows a progress view
 * until a delayed background reset, guarded by a click counter, restores the status. onResume
 * reruns one routine and shows the last stored action from the same preferences, and the retry
 * button reruns another routine.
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
 * Holds no fields, so all state shared between onCreate and its listeners lives in final locals
 * captured by the anonymous classes.
 */
public class BaseSqlServerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; then no content view is set, the
        // view lookups below find nothing, and each view-dependent step is skipped.
        int layoutId = getResources().getIdentifier("base_activity_sql_server", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseSqlServerActivity", "Layout not found: base_activity_sql_server");
        }

        // The scene extra may be absent, and a null scene is shown and logged as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseSqlServerActivity",
                "BaseSqlServerActivity created, scene=" + (scene == null ? "default" : scene));
        // These routines run synchronously on the main thread in this order before any view is
        // wired; unlike the click handlers and onResume, they are not inside a try block.
        createUtilsHomeCache();
        attachEntityCameraInfo();
        applyProfileLayoutDetail();
        prepareAuthUserDetail();
        refreshListCacheCache();
        processSocketOrderConfig();
        buildPayPluginDetail();
        loadCommonVideoData();
        renderAppManagerCache();
        processAudioWebList();
        processGraphSortConfig();
        syncSortChartEntity();
        syncFileAppEntity();
        setupMediaSearchInfo();
        prepareTeamAdapterStatus();
        applyHelpSocketList();

        // Views are resolved by name; any of them may be missing from the layout.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id resolved to 0 or the view is not in the inflated
        // layout; every later use checks for null first.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputField = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableCheck = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeRadio = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper, so work posted from the background thread runs
        // on the UI thread, where views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a counter that must be
        // captured as final. It is written in onClick and read in the posted runnable, both on the
        // main thread.
        final int[] clickSeq = new int[1];
        // Uses the same preferences name that onResume reads, so a value stored on click is shown
        // when the activity resumes.
        final SharedPreferences prefs = getSharedPreferences("BaseSqlServerActivity", MODE_PRIVATE);
        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }
        if (typeSpinner != null) {
            // The spinner has three fixed entries, and the first is selected by default, so
            // getSelectedItem is normally non-null.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field yields an empty string rather than null, so
                            // the status text never contains "null".
                            String input = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            // Falls back to "none" when the spinner is absent or reports no
                            // selection.
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio group, or with nothing checked, the id is -1, which
                            // matches neither button, so mode stays "none".
                            int checked = modeRadio != null ? modeRadio.getCheckedRadioButtonId() : View.NO_ID;
                            // Real view ids are never -1, so an unchecked group can only match
                            // neither branch.
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            // The checkbox chooses which of the two routines runs on each click.
                            if (enabled) {
                                createUtilsHomeCache();
                            } else {
                                attachEntityCameraInfo();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + input + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            // Shown here and hidden again by the posted reset after the delay.
                            // Repeated clicks each start their own thread, and only the latest one
                            // resets.
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() writes asynchronously without blocking the click; onResume
                            // later reads these three keys, and a stored timestamp above 0 marks
                            // that an action happened.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click takes the next sequence number: two quick clicks get seq
                            // 1 and 2, the counter ends at 2, and the first click's posted reset
                            // sees 1 != 2 and returns, so only the second one hides the progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast term is 0 to 399
                                        // and the delay is 200 to 599 ms. An interrupt just ends
                                        // the sleep early and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The status and progress views are touched only after this
                                    // post moves the reset back to the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops a stale reset when a newer click has happened
                                            // since this thread started.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusView != null) {
                                                statusView.setText("BaseSqlServerActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click path is caught and logged as a warning,
                            // so a throwing routine does not crash the activity, though later
                            // steps of that click are skipped.
                            Log.w("BaseSqlServerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // The retry button is optional; with no such id or view, no listener is set.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the same routine as an action click with the checkbox off,
                            // then overwrites the status text.
                            attachEntityCameraInfo();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseSqlServerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on first start, so createUtilsHomeCache runs
        // twice on launch, and this status text replaces the scene text set in onCreate.
        try {
            createUtilsHomeCache();
            SharedPreferences prefs = getSharedPreferences("BaseSqlServerActivity", MODE_PRIVATE);
            // The default 0 means no action has been stored yet, which selects "idle". After
            // choosing "beta" and mode A, the text reads "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseSqlServerActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every routine below follows one pattern: it makes two new helper objects, calls init on both
     * before anything else, then a fixed sequence of their methods, holding them only in locals.
     * This one runs at creation, on resume, and on action clicks with the checkbox on.
     */
    private void createUtilsHomeCache() {
        ExtFileData obj = new ExtFileData();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.syncDeviceEntity();
        obj.dispatchAdapterTask();
        obj.dispatchProComponents();
        obj.syncAdapterFeedback();
        extra.fetchClientData();
        extra.notifyClientListeners();
        extra.updateClientConfig();
        extra.checkClientStatus();
    }

    /**
     * Runs from onCreate, from action clicks with the checkbox off, and from the retry button. It
     * makes five calls on its first object, then two on the GenClientData.
     */
    private void attachEntityCameraInfo() {
        AppDeviceData obj = new AppDeviceData();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.idleOneGen();
        obj.recurseVipDetail();
        obj.recurseCoreGroup();
        obj.refreshDeviceState();
        obj.idleTwoDevice();
        extra.checkClientStatus();
        extra.prepareClientRequest();
    }

    /**
     * Calls init on the ProAdapterData before the GenClientData, then makes six calls on the first
     * and three on the second.
     */
    private void applyProfileLayoutDetail() {
        ProAdapterData obj = new ProAdapterData();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.syncSessionState();
        obj.verifyLoginState();
        obj.flushListEntries();
        obj.refreshDeviceInfo();
        obj.idleWaitE();
        obj.refreshViewState();
        extra.loadClientProfile();
        extra.updateClientConfig();
        extra.resetClientSession();
    }

    /**
     * Here the GenClientData is created and initialised first, and its five calls all come before
     * the two VipDeviceData calls.
     */
    private void prepareAuthUserDetail() {
        GenClientData extra = new GenClientData();
        VipDeviceData obj = new VipDeviceData();
        extra.init();
        obj.init();
        extra.prepareClientRequest();
        extra.pollClientUpdates();
        extra.checkClientStatus();
        extra.updateClientConfig();
        extra.syncClientState();
        obj.deviceStep();
        obj.groupWait();
    }

    /**
     * Makes a second, separate ProAdapterData with its own init; nothing from the earlier
     * routine's instance is reused.
     */
    private void refreshListCacheCache() {
        ProAdapterData obj = new ProAdapterData();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.removeFileEntry();
        obj.fetchDetailRecords();
        obj.loadExtensionConfig();
        obj.submitFeedback();
        obj.flushClientData();
        extra.restoreClientState();
        extra.reloadClientResources();
        extra.fetchClientData();
    }

    /**
     * Runs five ProComponentData calls, then three token, sync and polling calls on the
     * GenClientData.
     */
    private void processSocketOrderConfig() {
        ProComponentData obj = new ProComponentData();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.profileSync();
        obj.loadGuideState();
        obj.resyncLoginState();
        obj.flushViewCache();
        obj.applyGroupState();
        extra.validateClientToken();
        extra.scheduleClientSync();
        extra.pollClientUpdates();
    }

    /**
     * Makes six GenClientData calls before the two VipDeviceData calls, keeping the same order as
     * the other VipDeviceData routines.
     */
    private void buildPayPluginDetail() {
        GenClientData extra = new GenClientData();
        VipDeviceData obj = new VipDeviceData();
        extra.init();
        obj.init();
        extra.refreshClientCache();
        extra.dispatchClientEvent();
        extra.validateClientToken();
        extra.clearClientBuffer();
        extra.checkClientStatus();
        extra.applyClientSettings();
        obj.guideCycle();
        obj.syncGroupData();
    }

    /**
     * Calls the detail methods in the order load, parse, validate, cache, bind, release, then
     * restores and saves client state.
     */
    private void loadCommonVideoData() {
        VipDetailEntity obj = new VipDetailEntity();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.loadDetail();
        obj.parseDetail();
        obj.validateDetail();
        obj.cacheDetail();
        obj.bindDetail();
        obj.releaseDetail();
        extra.restoreClientState();
        extra.saveClientState();
    }

    /**
     * Starts by flushing the GenClientData queue and ends with three VipDeviceData step calls.
     */
    private void renderAppManagerCache() {
        GenClientData extra = new GenClientData();
        VipDeviceData obj = new VipDeviceData();
        extra.init();
        obj.init();
        extra.flushClientQueue();
        extra.validateClientToken();
        extra.dispatchClientEvent();
        extra.clearClientBuffer();
        extra.pollClientUpdates();
        obj.loginHalfStep();
        obj.groupStep();
        obj.deviceStep();
    }

    /**
     * Makes four ProDeviceEntity calls, then notifies listeners and dispatches an event on the
     * GenClientData.
     */
    private void processAudioWebList() {
        ProDeviceEntity obj = new ProDeviceEntity();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.runViewHelperSequence();
        obj.repeatCommonSync();
        obj.repeatLoginCheck();
        obj.idleWait();
        extra.notifyClientListeners();
        extra.dispatchClientEvent();
    }

    /**
     * Makes four CoreProfileData calls, then reloads resources and trims the cache on the
     * GenClientData.
     */
    private void processGraphSortConfig() {
        CoreProfileData obj = new CoreProfileData();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.waitProfileOne();
        obj.loadProfileComponent();
        obj.idleProfileFive();
        obj.syncGroupProfile();
        extra.reloadClientResources();
        extra.trimClientCache();
    }

    /**
     * Makes four GenClientData calls, then three VipDeviceData calls, with init on both objects
     * first.
     */
    private void syncSortChartEntity() {
        GenClientData extra = new GenClientData();
        VipDeviceData obj = new VipDeviceData();
        extra.init();
        obj.init();
        extra.prepareClientRequest();
        extra.applyClientSettings();
        extra.reloadClientResources();
        extra.flushClientQueue();
        obj.dispatchComponent();
        obj.profileFeedback();
        obj.prefetchProfile();
    }

    /**
     * Runs three ExtVideoEntity calls before four GenClientData calls; applyHelpSocketList uses a
     * separate instance of the same type.
     */
    private void syncFileAppEntity() {
        ExtVideoEntity obj = new ExtVideoEntity();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.reloadProfileBundle();
        obj.pushGenClientUpdate();
        obj.loginAndRefresh();
        extra.fetchClientData();
        extra.trimClientCache();
        extra.checkClientStatus();
        extra.validateClientToken();
    }

    /**
     * Calls the CoreCommonData methods in the order load, apply, sync, clear, flush, then three
     * GenClientData calls.
     */
    private void setupMediaSearchInfo() {
        CoreCommonData obj = new CoreCommonData();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.loadCommonConfig();
        obj.applyCommonConfig();
        obj.syncCommonState();
        obj.clearCommonCache();
        obj.flushCommonQueue();
        extra.refreshClientCache();
        extra.notifyClientListeners();
        extra.syncClientState();
    }

    /**
     * The longest ProFeedbackEntity sequence, with six calls, followed by restore, refresh and
     * sync on the GenClientData.
     */
    private void prepareTeamAdapterStatus() {
        ProFeedbackEntity obj = new ProFeedbackEntity();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.guideDeviceTwice();
        obj.feedbackPollStep();
        obj.textEntityRefresh();
        obj.imageLoginTwice();
        obj.commonDataStep();
        obj.loopCameraCapture();
        extra.restoreClientState();
        extra.refreshClientCache();
        extra.syncClientState();
    }

    /**
     * Last routine of the onCreate chain; it makes its own ExtVideoEntity, runs four calls on it,
     * then three on the GenClientData.
     */
    private void applyHelpSocketList() {
        ExtVideoEntity obj = new ExtVideoEntity();
        GenClientData extra = new GenClientData();
        obj.init();
        extra.init();
        obj.recurseFileSync();
        obj.flushClientMetrics();
        obj.refreshTextCaches();
        obj.replayFeedbackEntries();
        extra.syncClientState();
        extra.refreshClientCache();
        extra.flushClientQueue();
    }
}
