/*
 * Hosts a screen whose layout and widgets are looked up by resource name at runtime, so any
 * missing widget becomes null and is skipped. onCreate runs ten private helper routines in a fixed
 * order, then wires an action button and a retry button that rerun some of those helpers. Each
 * helper builds its own pair of objects, calls init on both first, then makes a fixed series of
 * calls, and keeps nothing afterwards. The action click saves its choices to SharedPreferences,
 * and onResume reads them back into the status text.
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

public class BaseTeamLoginActivity extends Activity {
    /**
     * Builds a fresh ModLoginEntity and GenClientData, calls init on both before any other call,
     * then runs the entity steps and then the GenClientData steps. It is called from onCreate,
     * from the action button when the checkbox is off, and from the retry button.
     */
    private void applySqlGuideEntity() {
        ModLoginEntity entity = new ModLoginEntity();
        GenClientData genData = new GenClientData();
        entity.init();
        genData.init();
        entity.runFileChain();
        entity.spinOnce();
        entity.idleSpin();
        entity.runListChain();
        entity.runExtensionChain();
        genData.loadClientConfig();
        genData.flushClientCache();
        genData.syncClientState();
        genData.closeClientSession();

    }
    /**
     * Same pattern as the other helpers, with a CoreSensorEntity and a GenClientData. Both are
     * initialised first, and the helper runs only once, from onCreate.
     */
    private void attachGridServerCache() {
        CoreSensorEntity entity = new CoreSensorEntity();
        GenClientData genData = new GenClientData();
        entity.init();
        genData.init();
        entity.loadSensorListInfo();
        entity.syncSensorFeedback();
        entity.refreshSensorGroup();
        entity.pollSensorCamera();
        entity.waitSensorTick();
        genData.reportClientStatus();
        genData.releaseClientResources();

    }
    /**
     * Pairs a BaseClientData with a GenClientData, calling init on both before the socket and
     * message calls. It runs once, from onCreate.
     */
    private void bindStyleSocketData() {
        BaseClientData baseData = new BaseClientData();
        GenClientData genData = new GenClientData();
        baseData.init();
        genData.init();
        baseData.openStyleSocket();
        baseData.closeStyleSocket();
        baseData.sendStyleMessage();
        baseData.readStyleMessage();
        genData.loadClientConfig();
        genData.connectClientSocket();
        genData.prepareClientSocket();
        genData.releaseClientResources();

    }
    /**
     * Uses a ProGuideEntity with a GenClientData, and each is initialised before its steps. It
     * runs once, from onCreate.
     */
    private void fetchHelperSensorDetail() {
        ProGuideEntity entity = new ProGuideEntity();
        GenClientData genData = new GenClientData();
        entity.init();
        genData.init();
        entity.runCameraPath();
        entity.idleFive();
        entity.runAdapterPairs();
        entity.runVideoPath();
        genData.fetchClientDetail();
        genData.clearClientDetail();

    }
    private void prepareDeviceComponentInfo() {
        CoreSensorEntity entity = new CoreSensorEntity();
        GenClientData genData = new GenClientData();
        entity.init();
        genData.init();
        entity.pollSensorCamera();
        entity.syncSensorCommon();
        entity.loadSensorListInfo();
        genData.flushClientCache();
        genData.clearClientDetail();

    }
    /**
     * Uses an AppDeviceData with a GenClientData, initialised in the same order as the other
     * helpers. It runs once, from onCreate.
     */
    private void processAppApiStatus() {
        AppDeviceData appData = new AppDeviceData();
        GenClientData genData = new GenClientData();
        appData.init();
        genData.init();
        appData.runCoreCommonFox();
        appData.idleOneDevice();
        appData.runExtFileFour();
        genData.prepareClientSocket();
        genData.validateClientToken();
        genData.reportClientStatus();
        genData.commitClientState();

    }
    private void processBaseMediaConfig() {
        BaseClientData baseData = new BaseClientData();
        GenClientData genData = new GenClientData();
        baseData.init();
        genData.init();
        baseData.loadMediaConfig();
        baseData.sendStyleMessage();
        baseData.applyMediaConfig();
        baseData.resetMediaConfig();
        baseData.saveMediaConfig();
        baseData.verifyMediaConfig();
        genData.parseClientPayload();
        genData.bindClientView();
        genData.loadClientConfig();

    }
    /**
     * Uses a VipDeviceData with a GenClientData, initialising both before the step calls. It runs
     * once, from onCreate.
     */
    private void setupLocationDetailData() {
        VipDeviceData vipData = new VipDeviceData();
        GenClientData genData = new GenClientData();
        vipData.init();
        genData.init();
        vipData.viewStep();
        vipData.listWait();
        vipData.dispatchComponent();
        vipData.emptyWait();
        genData.queryClientInfo();
        genData.fetchClientDetail();
        genData.releaseClientResources();

    }
    /**
     * Uses a CoreSensorEntity with a GenClientData. It is the helper called most often: from
     * onCreate, from the action button when the checkbox is on, and again on every onResume.
     */
    private void setupSqlMainList() {
        CoreSensorEntity entity = new CoreSensorEntity();
        GenClientData genData = new GenClientData();
        entity.init();
        genData.init();
        entity.refreshSensorList();
        entity.syncSensorAdapterB();
        entity.loadSensorMessage();
        genData.startClientTimer();
        genData.stopClientTimer();
        genData.bindClientView();

    }
    /**
     * Uses a CoreTextEntity with a GenClientData, calling init on both before the chain steps. It
     * runs once, from onCreate.
     */
    private void startSortVideoList() {
        CoreTextEntity entity = new CoreTextEntity();
        GenClientData genData = new GenClientData();
        entity.init();
        genData.init();
        entity.chainStepS();
        entity.chainStepE();
        entity.chainStepG();
        entity.chainStepQ();
        genData.queryClientInfo();
        genData.startClientTimer();
        genData.commitClientState();
                genData.flushClientCache();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout
        int layoutId = getResources().getIdentifier("base_activity_team_login", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseTeamLoginActivity", "Layout not found: base_activity_team_login");
        }

        // Params
        String scene = null;
        // With no intent extra, scene stays null, and both the log and the status text show it as
        // "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseTeamLoginActivity", "BaseTeamLoginActivity created, scene=" + (scene == null ? "default" : scene));

        // Business callsites
        this.setupSqlMainList();
        this.applySqlGuideEntity();
        this.setupLocationDetailData();
        this.processBaseMediaConfig();
        this.startSortVideoList();
        this.prepareDeviceComponentInfo();
        this.attachGridServerCache();
        this.fetchHelperSensorDetail();
        this.bindStyleSocketData();
        this.processAppApiStatus();


        // Actions & storage
        final String sceneFinal = scene;
        // Every id is resolved by name, and 0 means the name is absent. Views are fetched only for
        // non-zero ids, so any of these references may be null, and each use below checks for
        // that.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the layout declares each of these ids on a view of that type.
        final TextView statusView = (statusTextId != 0) ? (TextView) findViewById(statusTextId) : null;
        final View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText inputView = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final android.widget.Spinner spType = (typeSpinnerId != 0) ? (android.widget.Spinner) findViewById(typeSpinnerId) : null;
        final android.widget.RadioGroup rgMode = (modeGroupId != 0) ? (android.widget.RadioGroup) findViewById(modeGroupId) : null;
        // The worker thread below cannot touch views, so it posts its result back to the main
        // thread through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous listeners a counter they can change. It is
        // raised on each action click so that only the newest click's delayed callback updates the
        // UI.
        final int[] clickSeq = new int[1];
        // This is the same preference file that onResume reads, and its keys must match there.
        final SharedPreferences prefs = getSharedPreferences("BaseTeamLoginActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(sceneFinal == null ? "default" : sceneFinal);
        }

        // Spinner default options
        if (spType != null) {
            // The three fixed options are read back as text on click. With no adapter or no
            // selection, the type becomes "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionButton = findViewById(actionBtnId);
            if (actionButton != null) {
                final EditText fInput = inputView;
                final CheckBox fEnable = enableBox;
                final android.widget.Spinner fTypeSpinner = spType;
                final android.widget.RadioGroup fModeGroup = rgMode;
                final int fRbAId = rbAId;
                final int fRbBId = rbBId;
                final TextView fStatus = statusView;
                final View fProgress = progressView;
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a default: empty input, enable
                            // false, type "none" and mode "none".
                            String inputVal = (fInput != null) ? fInput.getText().toString() : "";
                            boolean enableVal = (fEnable != null) && fEnable.isChecked();
                            String typeVal = (fTypeSpinner != null && fTypeSpinner.getSelectedItem() != null) ? fTypeSpinner.getSelectedItem().toString() : "none";
                            String modeVal = "none";
                            int checkedId = (fModeGroup != null) ? fModeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            // With nothing checked, the id is View.NO_ID (-1), which matches
                            // neither a resolved id nor a missing one (0), so the mode stays
                            // "none".
                            if (checkedId == fRbAId) modeVal = "A"; else if (checkedId == fRbBId) modeVal = "B";
                            // The checkbox decides which helper reruns: setupSqlMainList when
                            // checked, applySqlGuideEntity otherwise.
                            if (enableVal) {
                                setupSqlMainList();
                            }
                            else {
                                applySqlGuideEntity();
                            }
                            if (fStatus != null) {
                                fStatus.setText("Action: " + inputVal + " enable=" + enableVal + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (fProgress != null) {
                                fProgress.setVisibility(View.VISIBLE);
                            }
                            // Persist simple state & timestamp
                            prefs.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Example: two quick clicks raise the counter to 2. The first callback
                            // holds seq 1 and returns without touching the UI, and the second one
                            // resets the status and the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a value from 0 to 399, so 200–599 ms.
                                    // If the thread is interrupted, the post still happens, just
                                    // sooner.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A later click has replaced this one, so the stale
                                            // callback leaves the status and progress as the newer
                                            // click set them.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (fStatus != null) {
                                                fStatus.setText("BaseTeamLoginActivity ready");
                                            }
                                            if (fProgress != null) {
                                                fProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catches failures in the click body only. The worker thread and
                            // the posted runnable run later, outside this try.
                            Log.w("BaseTeamLoginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retryButton = findViewById(retryBtnId);
            if (retryButton != null) {
                final TextView fStatus2 = statusView;
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not change clickSeq, so a pending action callback can
                            // still later replace "Retry" with the ready text.
                            applySqlGuideEntity();
                            if (fStatus2 != null) {
                                fStatus2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseTeamLoginActivity", "Retry failed: " + e.getMessage());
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
            // Refresh UI with cached action info
            setupSqlMainList();
            SharedPreferences prefs = getSharedPreferences("BaseTeamLoginActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int statusTextId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView2 = (statusTextId2 != 0) ? (TextView) findViewById(statusTextId2) : null;
            if (statusView2 != null) {
                // Example: with no saved action, ts is 0 and the text is "idle". After choosing
                // beta and A, it reads "last=<millis> type=beta mode=A".
                String msg = (ts > 0) ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                statusView2.setText(msg);
            }
        } catch (Exception e) {
            Log.w("BaseTeamLoginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
