/*
 * Sets up a screen whose layout and views are resolved by resource name at runtime, runs a fixed
 * series of helper routines on creation, and wires an action button and a retry button. The action
 * click reads the optional input, checkbox, spinner and radio group. The checkbox chooses which
 * helper routine runs. The click then shows a summary and the progress view and saves type, mode
 * and a timestamp to preferences. A background thread waits, then posts back to the main thread to
 * restore the status, but only if no newer click has happened. onResume reads the saved values
 * back into the status text.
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

public class BaseReportPayActivity extends Activity {

    /**
     * Each helper like this one builds fresh instances, calls init on both before any other
     * method, then runs a fixed call sequence. Nothing is stored in fields, so every call starts
     * from new objects and repeated calls do not share state through this class.
     */
    private void loadSessionGridCache() {
        ExtFileData obj = new ExtFileData();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.pauseTwoTicksD();
        obj.syncDeviceEntity();
        obj.syncPluginBatch();
        obj.runLoginEntityTask();
        obj.syncViewEntity();
        gen.refreshClientState();
        gen.clearClientCache();
        gen.saveClientPrefs();
        gen.notifyClientListeners();
    }

    /**
     * Runs from onCreate, from every retry click, and from action clicks made while the checkbox
     * is unchecked or absent.
     */
    private void applyClientSettingStatus() {
        ExtVideoEntity obj = new ExtVideoEntity();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.spinOneTick();
        obj.updateCommonData();
        obj.dispatchTextTasks();
        obj.flushClientMetrics();
        obj.rebuildProfileChain();
        gen.refreshClientState();
        gen.syncClientCache();
        gen.flushClientQueue();
    }

    private void buildAppMessageStatus() {
        VipDeviceData obj = new VipDeviceData();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.viewStep();
        obj.alternateGuideCalls();
        obj.sensorStep();
        obj.baseClientSensor();
        obj.waitShort();
        obj.deviceStep();
        gen.updateClientStatus();
        gen.checkClientVersion();
    }

    private void initModuleWebEntity() {
        AuxMessageData obj = new AuxMessageData();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.runVipDetailSync();
        obj.runGroupCheck();
        obj.runFeedbackLoad();
        obj.runClientComponentSync();
        obj.waitTick2();
        obj.runFeedbackSync();
        gen.prepareClientSession();
        gen.buildClientRequest();
        gen.clearClientCache();
        gen.notifyClientListeners();
    }

    private void buildFontMainCache() {
        BaseExtensionData obj = new BaseExtensionData();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.loadExtensionList();
        obj.syncExtensionState();
        obj.prepareExtensionCache();
        obj.applyExtensionConfig();
        obj.flushExtensionData();
        gen.flushClientQueue();
        gen.applyClientTheme();
    }

    private void startCacheDetailDetail() {
        CoreLoginEntity obj = new CoreLoginEntity();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.syncAppCamera();
        obj.loadCoreCommon();
        obj.syncExtView();
        obj.loadAuxPlayer();
        gen.resetClientCounters();
        gen.validateClientData();
        gen.trimClientMemory();
        gen.syncClientCache();
    }

    private void loadImageDataData() {
        CoreTextEntity obj = new CoreTextEntity();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.chainStepE();
        obj.chainStepAn();
        obj.chainStepAf();
        obj.chainStepC();
        gen.warmUpClientImages();
        gen.trimClientMemory();
    }

    /**
     * Unlike the other helpers, this one creates and initializes GenClientData first, and runs its
     * calls before those of the VipDeviceData object.
     */
    private void applyPluginApiEntity() {
        GenClientData gen = new GenClientData();
        VipDeviceData obj = new VipDeviceData();
        gen.init();
        obj.init();
        gen.loadClientConfig();
        gen.prepareClientSession();
        gen.flushClientQueue();
        gen.refreshClientState();
        obj.emptyWaitLong();
        obj.waitShort();
    }

    private void loadAboutPluginStatus() {
        AuxMessageData obj = new AuxMessageData();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.waitTick2();
        obj.runLoginLoad();
        obj.runViewSync();
        obj.runDeviceGroupSync();
        gen.buildClientRequest();
        gen.loadClientConfig();
    }

    private void setupPrivacyGridList() {
        VipDetailEntity obj = new VipDetailEntity();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.loadVipDetail();
        obj.syncVipStatus();
        obj.refreshVipCache();
        obj.updateVipProfile();
        obj.validateVipDetail();
        obj.saveVipDetail();
        gen.validateClientData();
        gen.loadClientConfig();
        gen.refreshClientState();
    }

    private void attachHelperInfoData() {
        CoreListEntity obj = new CoreListEntity();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.waitOneCycle();
        obj.waitFiveRounds();
        obj.deviceCameraChain();
        obj.fileSyncTwice();
        obj.textDeviceChain();
        obj.adapterTokenChain();
        gen.loadClientConfig();
        gen.updateClientStatus();
        gen.resetClientCounters();
    }

    private void renderToolsChatConfig() {
        AppDeviceData obj = new AppDeviceData();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.recurseVipDetail();
        obj.runCoreCommonFox();
        obj.recurseCoreList();
        obj.runProFeedback();
        gen.refreshClientState();
        gen.flushClientQueue();
    }

    private void syncGuideMatchList() {
        ModLoginEntity obj = new ModLoginEntity();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.runLoginChain();
        obj.warmUpFileData();
        obj.spinGroupRecursive();
        gen.validateClientData();
        gen.closeClientSession();
    }

    private void buildOrderLoginInfo() {
        ProComponentData obj = new ProComponentData();
        GenClientData gen = new GenClientData();
        obj.init();
        gen.init();
        obj.deviceSync();
        obj.loadGuideState();
        obj.flushFileData();
        gen.saveClientPrefs();
        gen.validateClientData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name is packaged. That case is only
        // logged, and the activity carries on with no content view.
        int layoutId = getResources().getIdentifier(
            "base_activity_report_pay", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseReportPayActivity", "Layout not found: base_activity_report_pay");
        }

        // The scene extra is optional; null stands for "default" both in the log line and in the
        // initial status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseReportPayActivity", "BaseReportPayActivity created, scene=" + (scene != null ? scene : "default"));

        // The fourteen helpers run one after another on the main thread, in this fixed order,
        // before any view is wired. A slow helper therefore delays the first frame.
        loadSessionGridCache();
        applyClientSettingStatus();
        buildAppMessageStatus();
        initModuleWebEntity();
        buildFontMainCache();
        startCacheDetailDetail();
        loadImageDataData();
        applyPluginApiEntity();
        loadAboutPluginStatus();
        setupPrivacyGridList();
        attachHelperInfoData();
        renderToolsChatConfig();
        syncGuideMatchList();
        buildOrderLoginInfo();

        // Views are looked up by name, so any of them may be missing from the layout.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the name is unknown. The radio button ids stay final because the click
        // listener compares against them later.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A known id can still be absent from the inflated layout, in which case findViewById
        // yields null. Each view is therefore null-checked at every use below.
        final TextView status = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (loadingId != 0) ? findViewById(loadingId) : null;
        final EditText input = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableCheck = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpin = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the background thread can hand UI updates
        // back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter captured from this
        // final local. Every access happens on the main thread.
        final int[] clickSeq = new int[1];
        // Mode 0 is MODE_PRIVATE. onResume opens the same preferences file by the same name to
        // read back what clicks store here.
        final SharedPreferences prefs = getSharedPreferences("BaseReportPayActivity", 0);

        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }
        // The spinner gets three fixed entries, so its selected item is one of alpha, beta or
        // gamma once an adapter is set.
        if (typeSpin != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpin.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to neutral values: empty text, enabled
                            // false, type "none".
                            String val = (input != null) ? input.getText().toString() : "";
                            boolean enabled = (enableCheck != null) && enableCheck.isChecked();
                            String type = (typeSpin != null && typeSpin.getSelectedItem() != null)
                                ? typeSpin.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked. A missing
                            // group yields -1 too, which keeps mode at "none".
                            int modeId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // If a button id was not found, it is 0, and a checked id of -1 never
                            // equals it, so mode stays "none". Example: rb_b checked gives modeId
                            // == rbBId and mode "B".
                            if (modeId == rbAId) mode = "A";
                            else if (modeId == rbBId) mode = "B";

                            // The checkbox only chooses which helper runs; both branches go on to
                            // the same status, progress and preferences updates.
                            if (enabled) {
                                loadSessionGridCache();
                            } else {
                                applyClientSettingStatus();
                            }

                            if (status != null) {
                                status.setText("Action: " + val + " enable=" + enabled
                                    + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() queues the write without blocking the click. A later
                            // onResume in the same process sees these values, and a saved
                            // timestamp above 0 switches its display away from "idle".
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // The sequence number is taken on the main thread before the worker
                            // starts, so each click gets a distinct value.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The cast truncates a value in [0, 400), so the delay is
                                        // 200 to 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                    }
                                    // The worker never touches views itself; the reset is posted
                                    // to the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the latest click may clear the busy state.
                                            // Example: two quick clicks take seq 1 and 2. The
                                            // first callback sees 1 != 2 and returns, so the
                                            // progress view stays visible until the second
                                            // callback runs.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                                status.setText("BaseReportPayActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown inside the click body is logged here and ends
                            // that click. A failure after the progress view is shown but before
                            // the worker starts leaves it visible.
                            Log.w("BaseReportPayActivity", "Action failed: " + e.getMessage());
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
                            // Retry does not change clickSeq, so a pending action callback can
                            // still replace "Retry" with the ready text.
                            applyClientSettingStatus();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseReportPayActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on first start, so loadSessionGridCache runs twice while
            // the activity starts up.
            loadSessionGridCache();
            SharedPreferences prefs = getSharedPreferences("BaseReportPayActivity", 0);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (status != null) {
                // Example: after a click with type "beta" and mode "A", the status reads
                // last=<millis> type=beta mode=A. Before any click, the stored 0 gives "idle".
                // This overwrites the scene text set in onCreate.
                status.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseReportPayActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
