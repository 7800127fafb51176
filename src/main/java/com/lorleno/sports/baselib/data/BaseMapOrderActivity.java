/*
 * An Activity that runs fifteen helper routines when it is created, wires an action button and a
 * retry button, and shows the last saved action when it resumes. Each helper builds its own pair
 * of data objects, calls init on both, then makes a fixed series of calls on them, so no helper
 * shares objects with another. The layout and every widget are looked up by resource name at
 * runtime, and every widget reference is null-checked, so missing views are skipped. The action
 * handler writes last_type, last_mode and last_action_ts to the SharedPreferences file
 * "BaseMapOrderActivity", and onResume reads the same file back into the status text.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

/**
 * Holds no fields. All state lives in onCreate locals captured by the click listeners, or in
 * SharedPreferences.
 */
public class BaseMapOrderActivity extends Activity {

    /**
     * Every helper follows the same pattern. It creates new instances, calls init on both before
     * any other call, then calls the first object's methods and then GenClientData's in a fixed
     * order. Nothing is stored afterwards, so repeated calls start from fresh objects each time.
     * Here ProGuideEntity gets six calls and GenClientData four.
     */
    private void buildComponentScoreList() {
        ProGuideEntity sourceL0 = new ProGuideEntity();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.runListPairs();
        sourceL0.runCameraGenCheck();
        sourceL0.runVideoPath();
        sourceL0.idleTwo();
        sourceL0.runFeedbackPath();
        sourceL0.runFilePairs();
        sourceL1.syncClientState();
        sourceL1.refreshClientCache();
        sourceL1.loadClientConfig();
        sourceL1.flushClientQueue();
    }

    /**
     * VipDeviceData gets five calls after init, then GenClientData gets two.
     */
    private void buildJsonWebCache() {
        VipDeviceData sourceL0 = new VipDeviceData();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.listWait();
        sourceL0.guideCycle();
        sourceL0.syncGroupData();
        sourceL0.groupWait();
        sourceL0.componentLoop();
        sourceL1.validateClientSession();
        sourceL1.updateClientIndex();
    }

    /**
     * Uses AuxMessageData, as prepareLocationExtensionData and setupSettingLoginDetail do, but
     * with its own separate instance and a different call sequence.
     */
    private void buildSocketGridCache() {
        AuxMessageData sourceL0 = new AuxMessageData();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.runCameraSync();
        sourceL0.runFileSync();
        sourceL0.runCoreListSync();
        sourceL0.runViewSync();
        sourceL1.prepareClientBuffer();
        sourceL1.validateClientSession();
        sourceL1.resetClientCounters();
    }

    /**
     * BaseClientData gets three calls, then GenClientData loads and commits.
     */
    private void loadContactImageDetail() {
        BaseClientData sourceL0 = new BaseClientData();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.loadClientData();
        sourceL0.syncClientData();
        sourceL0.refreshClientData();
        sourceL1.loadClientProfile();
        sourceL1.commitClientChanges();
    }

    /**
     * CoreSensorEntity gets five calls, then GenClientData gets two.
     */
    private void loadJsonMediaEntity() {
        CoreSensorEntity sourceL0 = new CoreSensorEntity();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.syncSensorFeedback();
        sourceL0.refreshSensorLoginStatus();
        sourceL0.loadSensorProfile();
        sourceL0.loadSensorGuide();
        sourceL0.refreshSensorList();
        sourceL1.scanClientEntries();
        sourceL1.mergeClientRecords();
    }

    /**
     * Has the longest GenClientData sequence of the helpers, at four calls after the six
     * CoreListEntity calls.
     */
    private void prepareCommonToolsInfo() {
        CoreListEntity sourceL0 = new CoreListEntity();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.refreshListEntries();
        sourceL0.clientDeviceChain();
        sourceL0.deviceSyncTwiceB();
        sourceL0.guideFeedbackSyncTwice();
        sourceL0.componentDeviceChain();
        sourceL0.imageDeviceSyncTwice();
        sourceL1.loadClientConfig();
        sourceL1.resetClientCounters();
        sourceL1.updateClientIndex();
        sourceL1.trimClientHistory();
    }

    /**
     * AuxMessageData gets four calls, then GenClientData gets three.
     */
    private void prepareLocationExtensionData() {
        AuxMessageData sourceL0 = new AuxMessageData();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.runExtensionSync();
        sourceL0.runClientComponentSync();
        sourceL0.runFeedbackSync();
        sourceL0.runAdapterSync();
        sourceL1.mergeClientRecords();
        sourceL1.notifyClientListeners();
        sourceL1.updateClientIndex();
    }

    /**
     * CoreCommonData gets six calls in order, then GenClientData gets three.
     */
    private void processHomeMediaDetail() {
        CoreCommonData sourceL0 = new CoreCommonData();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.loadCommonState();
        sourceL0.syncCommonData();
        sourceL0.refreshCommonCache();
        sourceL0.updateCommonIndex();
        sourceL0.validateCommonEntries();
        sourceL0.flushCommonQueue();
        sourceL1.checkClientStatus();
        sourceL1.validateClientSession();
        sourceL1.updateClientIndex();
    }

    /**
     * Shares AuxPlayerEntity with renderHomeCoreStatus, but each builds its own instance.
     */
    private void refreshCameraToolsCache() {
        AuxPlayerEntity sourceL0 = new AuxPlayerEntity();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.preparePlayerState();
        sourceL0.waitTickPlayer();
        sourceL0.runDetailRecurse();
        sourceL0.runDeviceDetailSync();
        sourceL1.loadClientConfig();
        sourceL1.releaseClientResources();
    }

    /**
     * ExtFileData gets four calls, then GenClientData gets three.
     */
    private void refreshNotifyMatchStatus() {
        ExtFileData sourceL0 = new ExtFileData();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.syncDeviceEntity();
        sourceL0.dispatchComponentBatch();
        sourceL0.runVipDeviceTask();
        sourceL0.refreshSensorLoop();
        sourceL1.checkClientStatus();
        sourceL1.mergeClientRecords();
        sourceL1.syncClientState();
    }

    /**
     * Runs from onCreate, from every onResume and from the action button when the checkbox is
     * ticked, so it can run many times in one activity's life.
     */
    private void refreshServerMapData() {
        ProAdapterData sourceL0 = new ProAdapterData();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.fetchDetailRecords();
        sourceL0.retryLoginCheck();
        sourceL0.syncProfileData();
        sourceL0.updateExtensionState();
        sourceL1.fetchClientUpdates();
        sourceL1.commitClientChanges();
    }

    /**
     * AuxPlayerEntity gets four calls, then GenClientData ends with renderClientSummary.
     */
    private void renderHomeCoreStatus() {
        AuxPlayerEntity sourceL0 = new AuxPlayerEntity();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.waitTickPlayer();
        sourceL0.runVideoSync();
        sourceL0.runAdapterSyncPlayer();
        sourceL0.runGroupSyncPlayer();
        sourceL1.validateClientSession();
        sourceL1.loadClientConfig();
        sourceL1.renderClientSummary();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is not ticked, and from the
     * retry button.
     */
    private void setupImageSearchDetail() {
        ProAdapterData sourceL0 = new ProAdapterData();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.refreshViewState();
        sourceL0.fetchVideoRecords();
        sourceL0.flushListEntries();
        sourceL0.syncProfileData();
        sourceL0.idleWaitF();
        sourceL1.syncClientState();
        sourceL1.refreshClientCache();
        sourceL1.rebuildClientLayout();
    }

    /**
     * Ends by calling releaseClientResources, flushClientQueue and closeClientChannel on a
     * GenClientData that is then dropped.
     */
    private void setupSettingLoginDetail() {
        AuxMessageData sourceL0 = new AuxMessageData();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.runDeviceGroupSync();
        sourceL0.runFeedbackDeep();
        sourceL0.runGuideFeedbackSync();
        sourceL0.runDeviceSync();
        sourceL0.runLoginRefresh();
        sourceL0.runDeviceCheck();
        sourceL1.releaseClientResources();
        sourceL1.flushClientQueue();
        sourceL1.closeClientChannel();
    }

    /**
     * AppDeviceData gets four calls, then GenClientData releases, closes and commits, in that
     * order.
     */
    private void updateSqlJsonStatus() {
        AppDeviceData sourceL0 = new AppDeviceData();
        GenClientData sourceL1 = new GenClientData();
        sourceL0.init();
        sourceL1.init();
        sourceL0.runVipDetail();
        sourceL0.runProDevice();
        sourceL0.recurseCoreList();
        sourceL0.recurseVipDetail();
        sourceL1.releaseClientResources();
        sourceL1.closeClientChannel();
        sourceL1.commitClientChanges();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has that name. The activity then has no content
        // view, so every later findViewById returns null and neither button gets a listener.
        int layoutId = getResources().getIdentifier("base_activity_map_order", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseMapOrderActivity", "Layout not found: base_activity_map_order");
        }

        // The scene extra is optional. When it is absent, both the log line and the status text
        // show "default".
        final String intentScene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseMapOrderActivity", "BaseMapOrderActivity created, scene=" + (intentScene != null ? intentScene : "default"));

        // All fifteen helpers run synchronously on the main thread, in this fixed order, before
        // any widget is looked up or wired.
        refreshServerMapData();
        setupImageSearchDetail();
        updateSqlJsonStatus();
        buildComponentScoreList();
        buildSocketGridCache();
        setupSettingLoginDetail();
        refreshCameraToolsCache();
        loadJsonMediaEntity();
        prepareLocationExtensionData();
        prepareCommonToolsInfo();
        renderHomeCoreStatus();
        processHomeMediaDetail();
        refreshNotifyMatchStatus();
        buildJsonWebCache();
        loadContactImageDetail();

        // Each id is 0 when the name has no matching resource, and every use below checks for 0 or
        // null first.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final android.widget.TextView tvStatus = (statusTvId != 0) ? (android.widget.TextView) findViewById(statusTvId) : null;
        final android.view.View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener increment a counter that it captures as
        // final. Both the increment and the later check run on the main thread, so they never
        // race.
        final int[] clickSeq = new int[1];
        // This must be the same file name that onResume reads, or the saved action would never be
        // shown.
        final SharedPreferences prefs = getSharedPreferences("BaseMapOrderActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // This text is replaced almost at once, because onResume always follows onCreate and
            // writes its own status text.
            tvStatus.setText(intentScene != null ? intentScene : "default");
        }

        if (spType != null) {
            // The spinner has only these three fixed entries, so the saved type is alpha, beta,
            // gamma, or "none" when nothing is selected.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            android.view.View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the handler is logged as a warning instead of crashing
                        // the activity. Such an exception may leave the status set but no thread
                        // started.
                        try {
                            // Missing widgets fall back to defaults: empty input, not enabled,
                            // type "none", checked -1.
                            String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // gives mode "none". When rg_mode is absent, checked is -1 too.
                            String mode = (checked == rbAId) ? "A" : (checked == rbBId) ? "B" : "none";
                            // The checkbox chooses which one of the two helpers runs. Both are
                            // never run on the same click.
                            if (enabled) {
                                refreshServerMapData();
                            } else {
                                setupImageSearchDetail();
                            }
                            if (tvStatus != null) {
                                // For example, input "abc" with the box ticked, beta selected and
                                // rb_b checked gives "Action: abc enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() writes the values in the background. The timestamp is in
                            // epoch milliseconds, and onResume treats any value above 0 as a saved
                            // action.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Every click starts its own thread. With rapid clicks, only the latest
                            // click's thread hides the progress view and sets "ready".
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the product is in [0,400)
                                        // and the cast truncates it to 0–399. The delay is
                                        // therefore 200–599 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        // An interrupted sleep is ignored, and the post below
                                        // still happens.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ie) {
                                    }
                                    // The views are changed only on the main thread, through the
                                    // handler bound to the main Looper.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // For example, clicks 1 and 2 set clickSeq to 2. When
                                            // click 1's runnable arrives, it sees 1 ≠ 2 and
                                            // returns, leaving the progress view visible until
                                            // click 2's runnable runs.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("BaseMapOrderActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            android.util.Log.w("BaseMapOrderActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs only setupImageSearchDetail. It does not touch the
                            // progress view, the preferences or clickSeq, so a pending action
                            // thread can still overwrite "Retry" with "ready".
                            setupImageSearchDetail();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            android.util.Log.w("BaseMapOrderActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also runs right after onCreate, so on first launch refreshServerMapData
            // runs twice before the user sees the screen.
            refreshServerMapData();
            SharedPreferences prefs = getSharedPreferences("BaseMapOrderActivity", MODE_PRIVATE);
            // A timestamp of 0, the default, means no action has been saved, and the status shows
            // "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate's widget references are locals and
            // cannot be reached here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // For example, a saved type gamma and mode A show as "last=<millis> type=gamma
                // mode=A". This replaces any scene or action text shown earlier.
                String last = (lastTs > 0) ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(last);
            }
        } catch (Exception e) {
            // Failures are only logged, so onResume always completes after super.onResume().
            android.util.Log.w("BaseMapOrderActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
