/*
 * An Android activity that loads its layout and views by resource name at runtime, runs a fixed
 * set of private helper routines, and wires an action button and a retry button. Each helper
 * builds two fresh objects, calls init on both, then calls a fixed sequence of their methods, so
 * nothing carries over between calls. The action button gathers the input, checkbox, spinner and
 * radio choices, shows them, stores type, mode and a timestamp in a private SharedPreferences
 * file, and shows a progress view that a background thread hides after a short random delay.
 * onResume reads those stored values back into the status view.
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
 * Declares no fields; state lives in locals captured by the listeners or in the SharedPreferences
 * file named after the class.
 */
public class BaseManagerWidgetActivity extends Activity {
    /**
     * Called only from onCreate; new instances each time, with init before any other call on them.
     */
    private void applyModuleEntityInfo() {
        CoreSensorEntity ent = new CoreSensorEntity();
        GenClientData gen = new GenClientData();
        ent.init();
        gen.init();

        ent.syncSensorFeedback();
        ent.pollSensorClient();
        ent.pollSensorCamera();
        ent.idleSensorOne();
        ent.syncSensorAdapter();
        gen.syncClientState();
        gen.loadClientConfig();
        gen.refreshClientCache();
        gen.pollClientStatus();
    }

    /**
     * Called only from onCreate; follows the same build, init, then fixed-call pattern.
     */
    private void buildSortPlayerList() {
        ProAdapterData pro = new ProAdapterData();
        GenClientData gen = new GenClientData();
        pro.init();
        gen.init();

        pro.updateExtensionState();
        pro.pollVideoStatus();
        pro.idleWaitG();
        pro.loadExtensionConfig();
        gen.resetClientSession();
        gen.updateClientQueue();
        gen.flushClientBuffer();
        gen.clearClientFlags();
    }

    /**
     * Called only from onCreate.
     */
    private void fetchPayAppData() {
        CoreCommonData common = new CoreCommonData();
        GenClientData gen = new GenClientData();
        common.init();
        gen.init();

        common.loadCommonConfig();
        common.syncCommonState();
        common.refreshCommonCache();
        common.pollCommonStatus();
        common.clearCommonBuffer();
        gen.syncClientProfile();
        gen.loadClientHistory();
    }

    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is
     * checked, so it runs again on every return to the foreground.
     */
    private void fetchSearchNotifyData() {
        AuxMessageData aux = new AuxMessageData();
        GenClientData gen = new GenClientData();
        aux.init();
        gen.init();

        aux.runVipDetailSync();
        aux.runAdapterSync();
        aux.idleTick();
        aux.runTextSync();
        aux.waitTick();
        gen.checkClientState();
        gen.notifyClientListeners();
    }

    /**
     * Called only from onCreate.
     */
    private void loadExtensionGuideCache() {
        ExtFileData ext = new ExtFileData();
        GenClientData gen = new GenClientData();
        ext.init();
        gen.init();

        ext.pauseFourTicksC();
        ext.runVipTextTask();
        ext.syncDeviceEntity();
        ext.syncPluginBatch();
        ext.syncCameraSensor();
        gen.loadClientConfig();
        gen.syncClientState();
        gen.pollClientStatus();
        gen.flushClientBuffer();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked or missing.
     */
    private void renderMatchChartData() {
        CoreProfileData profile = new CoreProfileData();
        GenClientData gen = new GenClientData();
        profile.init();
        gen.init();

        profile.syncProfileVideo();
        profile.waitProfileOne();
        profile.reloadProfileFeedback();
        profile.syncProfileGroup();
        gen.prepareClientView();
        gen.refreshClientCache();
        gen.loadClientHistory();
    }

    /**
     * Called only from onCreate.
     */
    private void setupAudioListEntity() {
        VipDetailEntity vd = new VipDetailEntity();
        GenClientData gen = new GenClientData();
        vd.init();
        gen.init();

        vd.loadVipDetail();
        vd.syncVipState();
        vd.refreshVipCache();
        gen.saveClientSettings();
        gen.syncClientState();
    }

    /**
     * Called only from onCreate.
     */
    private void syncProfileChartEntity() {
        BaseExtensionData ext = new BaseExtensionData();
        GenClientData gen = new GenClientData();
        ext.init();
        gen.init();

        ext.loadExtensionConfig();
        ext.syncExtensionState();
        ext.refreshExtensionCache();
        ext.pollExtensionStatus();
        gen.checkClientState();
        gen.updateClientQueue();
        gen.syncClientState();
        gen.trimClientCache();
    }

    /**
     * Called only from onCreate.
     */
    private void updateAuthGuideCache() {
        ProAdapterData pro = new ProAdapterData();
        GenClientData gen = new GenClientData();
        pro.init();
        gen.init();

        pro.loadGuideRecords();
        pro.idleWaitE();
        pro.syncSessionState();
        pro.refreshTextEntries();
        gen.pollClientStatus();
        gen.refreshClientCache();
        gen.validateClientData();
    }

    /**
     * Called only from onCreate.
     */
    private void updateOrderInfoList() {
        ProPluginData pro = new ProPluginData();
        GenClientData gen = new GenClientData();
        pro.init();
        gen.init();

        pro.pauseFiveBatch();
        pro.runViewSequence();
        pro.runCoreChain();
        pro.pongLoginChain();
        pro.pauseThree();
        gen.scheduleClientTask();
        gen.prepareClientView();
        gen.syncClientState();
        gen.syncClientProfile();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name and type exists, so 0 is the
        // not-found signal and the layout is skipped with an error log instead of calling
        // setContentView with 0.
        int layoutResId = getResources().getIdentifier("base_activity_manager_widget", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("BaseManagerWidgetActivity", "Layout not found: base_activity_manager_widget");
        }

        // scene stays null when there is no intent or no "scene" extra; "default" is then used in
        // the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseManagerWidgetActivity", "BaseManagerWidgetActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread before any view is looked up, so they finish
        // before the listeners below are attached.
        fetchSearchNotifyData();
        renderMatchChartData();
        applyModuleEntityInfo();
        loadExtensionGuideCache();

        syncProfileChartEntity();
        fetchPayAppData();
        setupAudioListEntity();
        updateOrderInfoList();
        buildSortPlayerList();
        updateAuthGuideCache();

        // Every view ID is resolved by name; a missing name gives 0, which the lookups below check
        // before calling findViewById.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view becomes null when its ID is 0 or findViewById finds nothing, and every later
        // use checks for null.
        TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progressView = progressId != 0 ? findViewById(progressId) : null;
        EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox enableCheckbox = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so work posted from the background thread runs on the UI
        // thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes change a counter through a final
        // reference; it is read and written only on the main thread, in the click handler and the
        // posted runnable.
        final int[] clickSeq = new int[1];

        // Same file name that onResume reads.
        final SharedPreferences prefs = getSharedPreferences("BaseManagerWidgetActivity", MODE_PRIVATE);
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // The three fixed entries are the only values typeValue can take besides "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                // Final copies so the anonymous listener can capture them.
                final TextView finalStatusView = statusView;
                final View finalProgressView = progressView;
                final EditText finalInputView = inputView;
                final CheckBox finalEnableCheckbox = enableCheckbox;
                final Spinner finalTypeSpinner = typeSpinner;
                final RadioGroup finalModeGroup = modeGroup;
                final int finalRbAId = rbAId;
                final int finalRbBId = rbBId;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // With a view missing, the defaults are empty text, enabled false,
                            // type "none" and mode "none".
                            String inputText = finalInputView != null ? finalInputView.getText().toString() : "";
                            boolean enabled = finalEnableCheckbox != null && finalEnableCheckbox.isChecked();
                            String typeValue = "none";
                            if (finalTypeSpinner != null && finalTypeSpinner.getSelectedItem() != null) {
                                typeValue = finalTypeSpinner.getSelectedItem().toString();
                            }
                            String modeValue = "none";
                            // With no group or no checked button, checkedId is View.NO_ID (-1),
                            // which matches neither resolved ID (a missing rb_a or rb_b gives 0),
                            // so mode stays "none".
                            int checkedId = finalModeGroup != null ? finalModeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == finalRbAId) {
                                modeValue = "A";
                            } else if (checkedId == finalRbBId) {
                                modeValue = "B";
                            }
                            // The checkbox only chooses which helper runs; it runs synchronously
                            // before the status text is set.
                            if (enabled) {
                                fetchSearchNotifyData();
                            } else {
                                renderMatchChartData();
                            }
                            if (finalStatusView != null) {
                                finalStatusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (finalProgressView != null) {
                                finalProgressView.setVisibility(View.VISIBLE);
                            }
                            // apply writes asynchronously; onResume later reads these three keys,
                            // and a timestamp above 0 marks that a click happened.
                            prefs.edit().putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click takes the next number, e.g. two quick clicks get seq 1
                            // and 2, so only the runnable carrying 2 passes the check below.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms: Math.random is in [0,1), times 400
                                        // truncates to 0..399. An interrupt just ends the wait
                                        // early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // Views are changed only after posting back to the main
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops the result of an older click, so an earlier
                                            // thread cannot hide the progress view while a newer
                                            // click is pending.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (finalStatusView != null) {
                                                finalStatusView.setText("BaseManagerWidgetActivity ready");
                                            }
                                            if (finalProgressView != null) {
                                                finalProgressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from reading views, the helper, or the preferences are
                            // logged and the click has no further effect; the background thread
                            // runs later, outside this try.
                            Log.w("BaseManagerWidgetActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // A missing btn_retry name or view simply leaves retry unwired.
        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                final TextView finalStatusView2 = statusView;
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the helper and sets "Retry" without touching the progress view
                            // or the stored preferences.
                            renderMatchChartData();
                            if (finalStatusView2 != null) {
                                finalStatusView2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseManagerWidgetActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs right after onCreate too, so the scene text set there is replaced at once
        // by the stored or "idle" text.
        try {
            fetchSearchNotifyData();
            SharedPreferences prefs = getSharedPreferences("BaseManagerWidgetActivity", MODE_PRIVATE);
            // Default 0 means no action was ever recorded, which shows "idle"; e.g. after choosing
            // gamma and A it shows "last=" with the millisecond timestamp, then "type=gamma
            // mode=A".
            long lastAction = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because onCreate keeps its views only in locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                String text = lastAction > 0 ? ("last=" + lastAction + " type=" + lastType + " mode=" + lastMode) : "idle";
                statusView.setText(text);
            }
        } catch (Exception e) {
            // Any failure here is logged and leaves the status text unchanged.
            Log.w("BaseManagerWidgetActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
