/*
 * Builds a screen whose onCreate calls twelve private helpers in order; each helper makes a fresh
 * entity or data object and a GenClientData, calls init on both and then a fixed list of their
 * methods, keeping nothing in fields. Widgets are looked up by resource name, and any that cannot
 * be found are left null and bypassed. The action button collects the form values, reruns
 * prepareMatchReportCache or initVideoResultList depending on the checkbox, stores the choice with
 * a timestamp in private preferences and clears its loading state after a random delay. onResume
 * reruns prepareMatchReportCache and displays what was stored.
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

public class GenContactHomeActivity extends Activity {

    /**
     * Reached from onCreate, from the action button while the checkbox is ticked and from each
     * onResume; since every call builds new objects, repeated runs share no state through this
     * class.
     */
    private void prepareMatchReportCache() {
        ProFeedbackEntity entity = new ProFeedbackEntity();
        GenClientData clientData = new GenClientData();
        // init on both objects comes first, the order each helper in this class follows before its
        // other calls.
        entity.init();
        clientData.init();
        entity.dispatchAdapterTwice();
        entity.idleFour();
        entity.pauseOnce();
        clientData.verifyClientStatus();
        clientData.closeClientSession();
    }

    /**
     * Reached from onCreate, from the action button while the checkbox is clear or missing, and
     * from the retry button.
     */
    private void initVideoResultList() {
        AppDeviceData appData = new AppDeviceData();
        GenClientData clientData = new GenClientData();
        appData.init();
        clientData.init();
        appData.runExtFileReset();
        appData.runProFeedbackOnce();
        appData.idleTwoDevice();
        appData.runExtFileThree();
        appData.idleFiveDevice();
        clientData.queryClientRows();
        clientData.flushClientCache();
        clientData.reloadClientConfig();
    }

    /**
     * Only onCreate calls this and each remaining helper below; none is wired to a button or to
     * onResume.
     */
    private void refreshCoreTermsConfig() {
        ProAdapterData adapterData = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        adapterData.init();
        clientData.init();
        adapterData.loadProfileInfo();
        adapterData.renderImageStore();
        adapterData.submitFeedback();
        adapterData.fetchVideoRecords();
        adapterData.loadGuideRecords();
        adapterData.flushClientData();
        clientData.flushClientQueue();
        clientData.pushClientUpdates();
        clientData.saveClientPrefs();
        clientData.flushClientLog();
    }

    private void processBrowserExtensionStatus() {
        CoreCommonData commonData = new CoreCommonData();
        GenClientData clientData = new GenClientData();
        commonData.init();
        clientData.init();
        commonData.loadCommonRecords();
        commonData.refreshCommonCache();
        commonData.closeCommonChannel();
        clientData.lockClientSession();
        clientData.verifyClientStatus();
        clientData.releaseClientHandles();
    }

    private void prepareMessageFilterInfo() {
        VipTextEntity entity = new VipTextEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.runCoreCommonChecks();
        entity.spinTwiceMore();
        entity.runProAdapterChecks();
        entity.runCoreTextChecks();
        entity.runAuxMessageCheck();
        clientData.resetClientState();
        clientData.saveClientPrefs();
        clientData.flushClientCache();
    }

    private void bindAuthContactConfig() {
        CoreTextEntity entity = new CoreTextEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.chainStepB();
        entity.chainStepA();
        entity.chainStepZ();
        entity.chainStepJ();
        entity.chainStepG();
        entity.chainStepAc();
        clientData.resetClientState();
        clientData.saveClientPrefs();
    }

    private void syncLogSplashDetail() {
        // A separate VipDetailEntity from the one attachManagerOrderList builds, so the two
        // helpers never see each other's instance.
        VipDetailEntity entity = new VipDetailEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.fetchDetailBatch();
        entity.mergeDetailBatch();
        entity.sortDetailBatch();
        entity.closeDetailBatch();
        clientData.notifyClientChange();
        clientData.verifyClientStatus();
    }

    private void createProfileReportConfig() {
        CoreLoginEntity entity = new CoreLoginEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.prepareLoginReport();
        entity.checkClientProfile();
        entity.waitTick();
        entity.pollGenClient();
        clientData.initClientLog();
        clientData.queryClientRows();
    }

    private void attachManagerOrderList() {
        VipDetailEntity entity = new VipDetailEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.loadDetailRows();
        entity.mergeDetailRows();
        entity.sortDetailRows();
        entity.trimDetailRows();
        entity.closeDetailCursor();
        clientData.reloadClientConfig();
        clientData.resetClientFilters();
        clientData.syncClientState();
    }

    private void prepareEditReportStatus() {
        // ProAdapterData is built anew here as in refreshCoreTermsConfig and
        // processAdapterHomeStatus; each helper works on its own instance.
        ProAdapterData adapterData = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        adapterData.init();
        clientData.init();
        adapterData.flushListEntries();
        adapterData.syncProfileData();
        adapterData.fetchVideoRecords();
        clientData.applyClientFilter();
        clientData.lockClientSession();
        clientData.initClientLog();
        clientData.verifyClientStatus();
    }

    private void refreshThemeAdapterEntity() {
        ProFeedbackEntity entity = new ProFeedbackEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.pollDeviceState();
        entity.pauseLong();
        entity.runTextSync();
        entity.deviceSyncTwice();
        clientData.saveClientPrefs();
        clientData.resetClientFilters();
        clientData.commitClientUpdates();
        clientData.verifyClientStatus();
    }

    private void processAdapterHomeStatus() {
        ProAdapterData adapterData = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        adapterData.init();
        clientData.init();
        adapterData.idleWaitD();
        adapterData.flushClientData();
        adapterData.refreshTextEntries();
        adapterData.verifyLoginState();
        clientData.clearClientSession();
        clientData.restoreClientState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier resolves the layout by name and yields 0 when it is absent, so the content
        // view is set only when found.
        int layoutId = getResources().getIdentifier("gen_activity_contact_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Creation carries on after this log; with no content view every findViewById below
            // returns null and all widget set-up is bypassed.
            Log.e("GenContactHomeActivity", "Layout not found: gen_activity_contact_home");
        }
        // A missing intent or missing "scene" extra gives null, which the log and status text show
        // as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenContactHomeActivity", "GenContactHomeActivity created, scene=" + (scene != null ? scene : "default"));

        // Twelve helpers run back to back on the main thread before the widgets are looked up;
        // they are outside any try block, so a failure in one ends onCreate with that exception.
        prepareMatchReportCache();
        initVideoResultList();
        refreshCoreTermsConfig();
        processBrowserExtensionStatus();
        prepareMessageFilterInfo();
        bindAuthContactConfig();
        syncLogSplashDetail();
        createProfileReportConfig();
        attachManagerOrderList();
        prepareEditReportStatus();
        refreshThemeAdapterEntity();
        processAdapterHomeStatus();

        // Any name not found gives 0, which the checks below use to skip the lookup.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view under that name has the matching widget type.
        final TextView status = (statusId != 0 ? (TextView) findViewById(statusId) : null);
        final View progress = (progressId != 0 ? findViewById(progressId) : null);
        final EditText etInput = (etInputId != 0 ? (EditText) findViewById(etInputId) : null);
        final CheckBox cbEnable = (cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null);
        final Spinner spType = (spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null);
        final RadioGroup rgMode = (rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null);
        // Posting through a main-looper Handler lets the worker thread hand view updates back to
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Held in an array so the inner classes can increment it; onClick and the posted Runnable
        // both run on the main thread, so reads and writes never overlap.
        final int[] clickSeq = new int[1];
        // The preferences file named after this class is the one onResume reads back.
        final SharedPreferences prefs = getSharedPreferences("GenContactHomeActivity", MODE_PRIVATE);

        if (status != null) {
            // This scene text is short-lived: onResume, which follows onCreate, overwrites it with
            // "idle" or the stored last action.
            status.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // Three fixed labels; whichever is selected becomes the saved type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null && cbEnable.isChecked());
                            // No spinner or no selection yields "none" rather than null.
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Unchecked gives -1, which matches neither id. With no RadioGroup,
                            // checked is -1 too.
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The checkbox state picks which helper reruns; if it throws, the
                            // catch below skips the status text, the saved preferences and the
                            // timer thread.
                            if (enabled) {
                                prepareMatchReportCache();
                            } else {
                                initVideoResultList();
                            }

                            if (status != null) {
                                // Example: empty input, clear checkbox, "alpha" selected and no
                                // radio button checked give "Action:  enable=false type=alpha
                                // mode=none".
                                status.setText("Action: " + input + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply makes the values visible to reads in this process right away
                            // while the disk write finishes in the background.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Pre-increment tags this click with the new counter value, which the
                            // posted Runnable later compares against.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The wait lasts 200 plus up to 399 ms, so 200 to 599 ms;
                                        // a random value of 0.25 gives 300 ms. Interruption cuts
                                        // it short without error.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If another click came in meanwhile the counter has
                                            // moved on: a callback tagged 3 that finds 4 returns,
                                            // and only the callback tagged 4 hides the progress
                                            // view and shows the ready text.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                                status.setText("GenContactHomeActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catching here keeps a failure inside the click handler from crashing
                            // the activity; only its message is logged.
                            Log.w("GenContactHomeActivity", "Action failed: " + e.getMessage());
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
                            // Retry does not change clickSeq or the progress view, so a
                            // still-pending action callback may later replace "Retry" with the
                            // ready text.
                            initVideoResultList();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenContactHomeActivity", "Retry failed: " + e.getMessage());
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
            // Because onResume also runs right after onCreate, prepareMatchReportCache executes
            // twice while the screen starts.
            prepareMatchReportCache();
            SharedPreferences prefs = getSharedPreferences("GenContactHomeActivity", MODE_PRIVATE);
            // Before the first action no timestamp exists, so last is 0 and the status becomes
            // "idle"; the empty string defaults are then not shown.
            long last = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (statusId != 0 ? (TextView) findViewById(statusId) : null);
            if (status != null) {
                // With a saved action the text reads like "last=5000 type=gamma mode=B", the
                // timestamp given as raw milliseconds.
                String msg = (last > 0)
                        ? ("last=" + last + " type=" + lastType + " mode=" + lastMode)
                        : "idle";
                status.setText(msg);
            }
        } catch (Exception e) {
            // Failures in the helper or the lookups are only logged here; super.onResume has
            // already completed.
            Log.w("GenContactHomeActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
