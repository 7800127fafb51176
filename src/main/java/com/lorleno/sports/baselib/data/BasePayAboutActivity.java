/*
 * An Android screen that sets its layout by resource name, runs a fixed series of private helper
 * routines, then wires two buttons that read the form inputs, save a short summary in shared
 * preferences and update a status text. Each helper builds a fresh helper object and a fresh
 * GenClientData and calls a fixed chain of methods on them. No helper object is kept in a field of
 * the activity. The action and retry clicks rerun two of the helpers, and onResume reruns one and
 * shows the last saved action read back from the same preferences file. The status text is written
 * from onCreate, both clicks, a delayed reset posted to the main thread, and onResume.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.content.Context;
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

public class BasePayAboutActivity extends Activity {

    private void applyModelCameraInfo() {
        ProGuideEntity entity = new ProGuideEntity();
        GenClientData clientData = new GenClientData();
        // Every helper calls init on both new objects before any other call on them, then runs the
        // first object's chain before the client data's chain.
        entity.init();
        clientData.init();
        entity.idleFiveB();
        entity.runListPairs();
        entity.runGroupPairs();
        entity.runCameraGenCheck();
        clientData.syncClientState();
        clientData.refreshClientCache();
    }

    /**
     * Runs from onCreate, from every onResume, and from the action click when the checkbox is
     * ticked. At startup it therefore runs twice: once from onCreate and once from the first
     * onResume.
     */
    private void bindViewManagerCache() {
        VipTextEntity entity = new VipTextEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.spinTwiceMore();
        entity.runProAdapterChecks();
        entity.runComponentChecks();
        entity.recurseCoreCommon();
        entity.spinFiveTimes();
        entity.runCoreListChecks();
        clientData.loadClientConfig();
        clientData.flushClientQueue();
        clientData.syncClientState();
        clientData.updateClientSession();
    }

    /**
     * Runs from onCreate, from the action click when the checkbox is clear, and from every retry
     * click. The other helpers run only once, from onCreate.
     */
    private void bindWidgetMapData() {
        ProPluginData data = new ProPluginData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.runCoreChain();
        data.runGroupTwice();
        data.recurseList();
        clientData.refreshClientCache();
        clientData.prepareClientData();
        clientData.resetClientFlags();
    }

    private void buildAppExtensionCache() {
        ExtImageData data = new ExtImageData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.runImageSetup();
        data.spinWaitFour();
        data.pauseBriefly();
        clientData.validateClientData();
        clientData.loadClientConfig();
    }

    private void buildUtilsStatusData() {
        ExtFileData data = new ExtFileData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.pauseOneTick();
        data.syncDeviceEntity();
        data.pauseFiveTicksB();
        data.runVipDeviceTask();
        clientData.refreshClientCache();
        clientData.checkClientStatus();
    }

    private void createUtilsTeamDetail() {
        AuxPlayerEntity entity = new AuxPlayerEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.waitTickPlayer();
        entity.runComponentCheck();
        entity.runVideoAltSync();
        clientData.pollClientEvents();
        clientData.releaseClientResources();
    }

    private void fetchFeedbackGroupInfo() {
        ProAdapterData data = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.syncSessionState();
        data.flushListEntries();
        data.saveFileState();
        data.fetchVideoRecords();
        data.pollVideoStatus();
        data.idleWaitE();
        clientData.saveClientState();
        clientData.restoreClientState();
    }

    private void loadDetailPlayerConfig() {
        ProGuideEntity entity = new ProGuideEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.idleFiveB();
        entity.runVideoPath();
        entity.runDevicePath();
        entity.runAdapterPairs();
        clientData.refreshClientCache();
        clientData.checkClientStatus();
        clientData.pollClientEvents();
        clientData.clearClientCache();
    }

    private void prepareResultImageInfo() {
        ProPluginData data = new ProPluginData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.runCoreChain();
        data.pongLoginChain();
        data.pauseThree();
        clientData.buildClientRequest();
        clientData.refreshClientCache();
        clientData.prepareClientData();
        clientData.validateClientData();
    }

    private void processScorePluginDetail() {
        AppCameraData data = new AppCameraData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.notifyProFeedback();
        data.runCoreProfileC();
        data.runAppDeviceB();
        data.runAppDevice();
        data.runCoreCommonNested();
        clientData.updateClientSession();
        clientData.pollClientEvents();
    }

    private void processTextAuthDetail() {
        CoreListEntity entity = new CoreListEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.profileFeedbackChain();
        entity.vipDeviceDetailSync();
        entity.waitThreeSpins();
        clientData.pollClientEvents();
        clientData.restoreClientState();
        clientData.updateClientSession();
    }

    private void processViewAppEntity() {
        ProAdapterData data = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.applyPluginUpdate();
        data.loadProfileInfo();
        data.loadGuideRecords();
        data.pauseBriefly();
        data.idleWaitC();
        data.renderImageStore();
        clientData.parseClientResponse();
        clientData.notifyClientListeners();
        clientData.releaseClientResources();
        clientData.scheduleClientTask();
    }

    private void renderFontLoginDetail() {
        CoreListEntity entity = new CoreListEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.deviceCameraChain();
        entity.fileSyncTwice();
        entity.deviceGuideSyncTwice();
        entity.vipDeviceDetailSync();
        clientData.cancelClientTask();
        clientData.mergeClientRecords();
    }

    private void setupNotifyVideoDetail() {
        CoreCommonData data = new CoreCommonData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.runCommonSetup();
        data.runCommonSync();
        data.runCommonCheck();
        data.runCommonCleanup();
        clientData.refreshClientCache();
        clientData.resetClientFlags();
    }

    private void updatePrivacyModuleData() {
        BaseExtensionData data = new BaseExtensionData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.runExtensionSetup();
        data.runExtensionSync();
        data.runExtensionCheck();
        data.runExtensionUpdate();
        data.runExtensionCleanup();
        clientData.notifyClientListeners();
        clientData.trimClientHistory();
    }

    private void updateServerPayConfig() {
        AuxMessageData data = new AuxMessageData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.runGuideFeedbackSync();
        data.runLoginFileSync();
        data.runDeviceFileSync();
        data.runFeedbackSync();
        data.waitTick();
        data.runDeviceGroupSync();
        clientData.trimClientHistory();
        clientData.mergeClientRecords();
        clientData.saveClientState();
        clientData.cancelClientTask();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by name at runtime.
        int layoutId = getResources().getIdentifier("base_activity_pay_about", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists. In that case the error is
        // logged and no content view is set. Every view step below already checks for a zero id or
        // a null view.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BasePayAboutActivity", "Layout not found: base_activity_pay_about");
        }
        // When the "scene" extra is missing, scene stays null and shows as "default" in both the
        // log and the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("BasePayAboutActivity", "BasePayAboutActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen calls run on the main thread in this fixed order, outside any try block.
        // An exception from any of them ends onCreate before the views are wired.
        bindViewManagerCache();
        bindWidgetMapData();
        createUtilsTeamDetail();
        buildAppExtensionCache();
        updatePrivacyModuleData();
        updateServerPayConfig();
        loadDetailPlayerConfig();
        processScorePluginDetail();
        processViewAppEntity();
        buildUtilsStatusData();
        applyModelCameraInfo();
        fetchFeedbackGroupInfo();
        setupNotifyVideoDetail();
        processTextAuthDetail();
        renderFontLoginDetail();
        prepareResultImageInfo();

        // An id that is absent from the resources resolves to 0. rbAId and rbBId are only compared
        // with the checked button id, never looked up as views. A missing one stays 0, which
        // matches nothing, because getCheckedRadioButtonId returns View.NO_ID (-1) when no button
        // is checked.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view whose id is missing stays null, and every later use tests for null. The casts
        // below assume each found view is of that widget type; a view of another type throws
        // ClassCastException out of onCreate.
        TextView tvStatus = tvId != 0 ? findViewById(tvId) : null;
        View progress = pbId != 0 ? findViewById(pbId) : null;
        EditText etInput = etId != 0 ? (EditText) findViewById(etId) : null;
        CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // The background thread below may not touch views, so it hands the reset back to the main
        // thread through this handler.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is a one-element array rather than an int because the anonymous classes can capture
        // only effectively final locals. The reference stays fixed while its slot changes on each
        // click. Only the main thread reads or writes it.
        int[] clickSeq = new int[1];
        // onResume opens the same preferences file, so the key names written on click must match
        // the ones read there.
        SharedPreferences sp = getSharedPreferences("BasePayAboutActivity", Context.MODE_PRIVATE);

        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        if (spType != null) {
            // The list has three fixed entries. With this adapter the spinner starts on the first
            // one, so type is "alpha" until the user changes it.
            ArrayAdapter<String> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        if (btnId != 0) {
            View btnAction = findViewById(btnId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Every input has a fallback for a missing view: empty text,
                            // unchecked, type "none", mode "none". Example: text "x", box ticked,
                            // spinner on "beta" and rb_b checked give "Action: x enable=true
                            // type=beta mode=B", and bindViewManagerCache runs.
                            String text = etInput != null ? etInput.getText().toString() : "";
                            boolean checked = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // The checkbox chooses which helper reruns. The helper runs
                            // synchronously on the main thread before the status text changes.
                            if (checked) {
                                bindViewManagerCache();
                            } else {
                                bindWidgetMapData();
                            }

                            if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + checked + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. The timestamp is epoch milliseconds, so it is
                            // above 0, which is how onResume tells a saved action from none.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Pre-increment gives the first click seq 1, and seq is a final copy
                            // captured by the runnables. Example: two quick clicks give seq 1 and
                            // 2. When the first reset runs, clickSeq[0] is already 2, so it
                            // returns at the check below without touching the views.
                            int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the cast yields 0 to 399
                                        // and the sleep lasts 200 to 599 ms. An interrupt ends the
                                        // sleep early, and the reset is still posted.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException e) {}
                                    // The reset hides the progress view and replaces the action
                                    // summary. A second click before it runs shows the progress
                                    // again, and only the second click's reset hides it.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The check and the view writes run on the main
                                            // thread, the same thread that increments clickSeq, so
                                            // a click cannot change the counter between the check
                                            // and the writes.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("BasePayAboutActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catches exceptions from the helper call, the input reads and
                            // the preference edit. The sleeping thread and the posted reset run
                            // later, outside this try block.
                            Log.w("BasePayAboutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only bindWidgetMapData and leaves preferences, progress
                            // and clickSeq untouched. A reset still pending from an earlier action
                            // click can therefore replace "Retry" with the ready text.
                            bindWidgetMapData();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BasePayAboutActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on every start and every return to the foreground. This
            // helper therefore runs again each time, and the scene text set in onCreate is
            // replaced here straight away.
            bindViewManagerCache();
            SharedPreferences sp = getSharedPreferences("BasePayAboutActivity", Context.MODE_PRIVATE);
            // A default of 0 means no action has been saved yet, and the text shows "idle". After
            // an action that saved type "beta" and mode "none", the text reads "last=<saved ms>
            // type=beta mode=none".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up by name again because onCreate kept its TextView in a local
            // variable, not a field.
            int tvIdResume = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvIdResume != 0 ? findViewById(tvIdResume) : null;
            if (tvStatus != null) tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // Exceptions from the helper, the preference reads or the view lookup are logged.
            // super.onResume has already run, so the activity still resumes.
            Log.w("BasePayAboutActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
