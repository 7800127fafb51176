/*
 * Hosts a screen whose layout and widgets are all looked up by resource name at run time, so any
 * of them may be absent and each is null-checked before use. onCreate runs ten private helper
 * routines in a fixed order, then wires an action button and a retry button. The action button
 * reruns one of two helpers depending on the checkbox, records the chosen type, mode and a
 * timestamp in private SharedPreferences, and clears its progress indicator after a random delay
 * on a worker thread. onResume reruns the first helper and shows the last recorded action from
 * those preferences, or "idle" if none was stored.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class BaseHtmlGroupActivity extends Activity {
    /**
     * Builds a fresh ExtVideoEntity and GenClientData, calls init on each before any other call,
     * then runs a fixed sequence on them. Both are locals, so the activity keeps nothing and each
     * run starts from new objects. Called from onCreate, from onResume, and by the action button
     * when the checkbox is ticked.
     */
    private void fetchPlayerSortCache() {
        ExtVideoEntity extVideoEntity = new ExtVideoEntity();
        GenClientData genClientData = new GenClientData();
        extVideoEntity.init();
        genClientData.init();
        extVideoEntity.chainViewOverlay();
        extVideoEntity.recurseFileSync();
        extVideoEntity.refreshTextCycle();
        extVideoEntity.refreshListEntries();
        genClientData.saveClientPrefs();
        genClientData.clearClientCache();
        genClientData.logClientEvent();
    }

    /**
     * Same pattern with AppDeviceData. Reached from onCreate, from the action button when the
     * checkbox is clear or missing, and from the retry button.
     */
    private void fetchComponentFeedbackData() {
        AppDeviceData appDeviceData = new AppDeviceData();
        GenClientData genClientData = new GenClientData();
        appDeviceData.init();
        genClientData.init();
        appDeviceData.runProFeedbackOnce();
        appDeviceData.runCoreSensor();
        appDeviceData.idleOneGen();
        genClientData.refreshClientCache();
        genClientData.pollClientStatus();
        genClientData.flushClientQueue();
        genClientData.resetClientSession();
    }

    /**
     * This and the helpers below run only once, from onCreate. Each calls init on both of its new
     * objects before their other calls.
     */
    private void attachLayoutStatusData() {
        CoreTextEntity coreTextEntity = new CoreTextEntity();
        GenClientData genClientData = new GenClientData();
        coreTextEntity.init();
        genClientData.init();
        coreTextEntity.chainStepAd();
        coreTextEntity.chainStepE();
        coreTextEntity.chainStepAn();
        coreTextEntity.chainStepW();
        genClientData.loadClientState();
        genClientData.syncClientConfig();
    }

    private void setupXmlHelperStatus() {
        CoreProfileData coreProfileData = new CoreProfileData();
        GenClientData genClientData = new GenClientData();
        coreProfileData.init();
        genClientData.init();
        coreProfileData.refreshProfileMessage();
        coreProfileData.waitProfileTick();
        coreProfileData.loadProfileGenClient();
        coreProfileData.loadProfileImage();
        genClientData.updateClientLayout();
        genClientData.bindClientView();
    }

    private void startLoginWidgetStatus() {
        ProFeedbackEntity proFeedbackEntity = new ProFeedbackEntity();
        GenClientData genClientData = new GenClientData();
        proFeedbackEntity.init();
        genClientData.init();
        proFeedbackEntity.pauseShort();
        proFeedbackEntity.listProfileStep();
        proFeedbackEntity.adapterPlayerStep();
        proFeedbackEntity.deviceAdapterTwice();
        proFeedbackEntity.videoStepCycle();
        proFeedbackEntity.textPollTwice();
        genClientData.updateClientLayout();
        genClientData.pollClientStatus();
    }

    private void prepareThemeSplashCache() {
        BaseClientData baseClientData = new BaseClientData();
        GenClientData genClientData = new GenClientData();
        baseClientData.init();
        genClientData.init();
        baseClientData.prepareBaseCache();
        baseClientData.loadBaseConfig();
        baseClientData.syncBaseState();
        baseClientData.flushBaseBuffers();
        genClientData.initClientTimers();
        genClientData.releaseClientResources();
    }

    private void updateXmlLogCache() {
        ExtVideoEntity extVideoEntity = new ExtVideoEntity();
        GenClientData genClientData = new GenClientData();
        extVideoEntity.init();
        genClientData.init();
        extVideoEntity.refreshTextCycle();
        extVideoEntity.spinOneTick();
        extVideoEntity.notifyGroupChange();
        extVideoEntity.replayFeedbackEntries();
        genClientData.measureClientSize();
        genClientData.scheduleClientTask();
    }

    private void renderSearchEntityList() {
        ProPluginData proPluginData = new ProPluginData();
        GenClientData genClientData = new GenClientData();
        proPluginData.init();
        genClientData.init();
        proPluginData.pauseOnce();
        proPluginData.pauseFive();
        proPluginData.recurseList();
        proPluginData.runDetailTwice();
        proPluginData.runViewSequence();
        genClientData.logClientEvent();
        genClientData.checkClientState();
    }

    private void updateWidgetUtilsDetail() {
        ExtImageData extImageData = new ExtImageData();
        GenClientData genClientData = new GenClientData();
        extImageData.init();
        genClientData.init();
        extImageData.runPluginPass();
        extImageData.idleLoopOnce();
        extImageData.pauseBriefly();
        genClientData.pollClientStatus();
        genClientData.restoreClientState();
    }

    private void updateClientDeviceDetail() {
        AuxMessageData auxMessageData = new AuxMessageData();
        GenClientData genClientData = new GenClientData();
        auxMessageData.init();
        genClientData.init();
        auxMessageData.runAdapterSync();
        auxMessageData.runFileSync();
        auxMessageData.runClientSync();
        auxMessageData.runGroupSync();
        auxMessageData.runCommonCheck();
        genClientData.notifyClientChange();
        genClientData.measureClientSize();
        genClientData.logClientEvent();
        genClientData.updateClientLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Look up the layout by name
        int layoutId = getResources().getIdentifier("base_activity_html_group", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. The activity then sets no content
        // view, so the widget lookups below find none of these views and every widget stays null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("BaseHtmlGroupActivity", "Layout not found: base_activity_html_group");
        }
        
        // Get scene from Intent
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        // Logs "default" when the extra is absent, the same fallback the status view shows below.
        android.util.Log.d("BaseHtmlGroupActivity", "BaseHtmlGroupActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten helpers run in this order on the main thread before any listener is attached, so
        // onCreate does not return until all of them finish.
        fetchPlayerSortCache();
        fetchComponentFeedbackData();
        attachLayoutStatusData();
        setupXmlHelperStatus();
        startLoginWidgetStatus();
        prepareThemeSplashCache();
        updateXmlLogCache();
        renderSearchEntityList();
        updateWidgetUtilsDetail();
        updateClientDeviceDetail();

        // Interaction wiring (best-effort, ids may not exist in the layout)
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A name lookup yielding 0 leaves the widget null. Every later use checks for null, so a
        // layout may omit any of these views.
        final TextView status = idStatus != 0 ? findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText input = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox checkBox = idCheckbox != 0 ? (CheckBox) findViewById(idCheckbox) : null;
        final Spinner spinner = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup radioGroup = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;
        // A Handler on the main looper lets the worker thread started by each click hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes both read and increment the counter,
        // which a captured local int would not allow. It holds the number of the most recent
        // click.
        final int[] clickSeq = new int[1];
        // This is the same preference file and keys that onResume reads back.
        final SharedPreferences prefs = getSharedPreferences("BaseHtmlGroupActivity", MODE_PRIVATE);

        if (status != null) {
            // onResume runs after onCreate, so this scene text is soon replaced by the last-action
            // summary or "idle".
            status.setText(scene != null ? scene : "default");
        }

        if (spinner != null) {
            // There are three fixed entries. With the first selected by default, the reported type
            // is "alpha" unless the user picks another; it is "none" only when the spinner is
            // absent or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                final View fBtn = btn;
                final EditText fInput = input;
                final CheckBox fCheck = checkBox;
                final Spinner fSpinner = spinner;
                final RadioGroup fRadio = radioGroup;
                final int fRbA = idRbA;
                final int fRbB = idRbB;
                View.OnClickListener o;
                fBtn.setOnClickListener(o = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputVal = fInput != null ? fInput.getText().toString() : "";
                            boolean checked = fCheck != null && fCheck.isChecked();
                            String selectedType = fSpinner != null && fSpinner.getSelectedItem() != null
                                    ? fSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no group, or nothing checked, the id is View.NO_ID (-1), which
                            // matches neither radio id, so mode stays "none". rb_a is tested
                            // first.
                            int checkedId = fRadio != null ? fRadio.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == fRbA) mode = "A";
                            else if (checkedId == fRbB) mode = "B";

                            // The checkbox picks which helper reruns: ticked runs
                            // fetchPlayerSortCache, while unticked or missing runs
                            // fetchComponentFeedbackData.
                            if (checked) {
                                fetchPlayerSortCache();
                            } else {
                                fetchComponentFeedbackData();
                            }

                            if (status != null) {
                                status.setText("Action: " + inputVal + " enable=" + checked +
                                        " type=" + selectedType + " mode=" + mode);
                            }
                            // simulate async completion
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background. The timestamp is epoch
                            // milliseconds, and any value above zero makes onResume show this
                            // record instead of "idle".
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click takes the next sequence number; for example, two quick
                            // clicks get 1 and 2.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms: Math.random() gives a value in
                                        // [0,1), which times 400 and cast to int gives 0 to 399.
                                        // An interrupt only ends the wait early and the update is
                                        // still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) { }
                                    // View changes are posted to the main looper rather than made
                                    // on this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the latest click finishes the cycle. With
                                            // clicks 1 and 2 pending, the callback for 1 sees
                                            // clickSeq 2 and returns, so the progress view stays
                                            // visible until callback 2 runs.
                                            if (seq != clickSeq[0]) return;
                                            if (status != null) {
                                                status.setText("BaseHtmlGroupActivity ready");
                                            }
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the helpers or the views is logged with its
                            // message and that click is dropped, leaving the activity running.
                            android.util.Log.w("BaseHtmlGroupActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                final View fRetry = retry;
                final TextView fStatus = status;
                fRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not bump clickSeq, so a still-pending callback from an
                            // earlier action can later replace "Retry" with the ready text.
                            fetchComponentFeedbackData();
                            if (fStatus != null) {
                                fStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("BaseHtmlGroupActivity", "Retry failed: " + e.getMessage());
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
            // Reruns fetchPlayerSortCache on every resume, including the first one right after
            // onCreate.
            fetchPlayerSortCache();
            SharedPreferences prefs = getSharedPreferences("BaseHtmlGroupActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = idStatus != 0 ? findViewById(idStatus) : null;
            if (status != null) {
                // A stored timestamp above zero shows "last=" with the milliseconds plus type and
                // mode, e.g. type=alpha mode=A. The default 0 means no action has been recorded
                // yet and shows "idle".
                status.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // Failures from the helper or the view lookup are logged instead of escaping onResume.
            android.util.Log.w("BaseHtmlGroupActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
