/*
 * Builds a screen that, on creation, runs nine private helper routines in a fixed order, each
 * driving freshly made helper objects through a fixed call sequence, then wires form widgets found
 * by resource name. The action button reads the text field, checkbox, spinner and radio group, and
 * runs one of two helper routines depending on the checkbox. It then shows a summary and a
 * progress view, saves the selection to private preferences, and hides the progress again after a
 * random delay on the main thread. onResume reruns one helper routine and shows the saved values,
 * so the preferences file is the state shared between clicks and later resumes.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Views are looked up by name through getIdentifier rather than generated constants, so any lookup
 * may yield 0 and any widget reference may be null; the code below checks for that before touching
 * a view.
 */
public class VipConfigListActivity extends Activity {
    /**
     * Like the other eight helpers, this builds new instances on every call, so nothing carries
     * over between calls; both init() calls come first and the rest run in the order written. An
     * exception thrown here reaches the caller: the click, retry and resume paths catch and log
     * it, while onCreate does not catch it.
     */
    private void applyModelImageStatus() {
        ProComponentData componentData = new ProComponentData();
        GenClientData clientData = new GenClientData();
        componentData.init();  clientData.init();
        componentData.deviceSync()  ;  componentData.deviceDoubleSync();   componentData.resyncLoginState();   componentData.updateVideoState()  ;     componentData.doubleCameraSync();   componentData.refreshProAdapter()  ;    clientData.refreshClientState() ;  clientData.syncClientCache();   clientData.loadClientConfig();  clientData.resetClientSession();

    }

    private void createFileTextInfo() {
        ProAdapterData adapterData = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        adapterData.init();  clientData.init();
        adapterData.pollVideoStatus()  ;     adapterData.fetchDetailRecords();   adapterData.renderImageStore();   adapterData.fetchVideoRecords()  ;    adapterData.verifyLoginState();   adapterData.loadExtensionConfig() ;        clientData.prepareClientData();   clientData.flushClientBuffer();

    }

    /**
     * Runs at least twice on a normal launch, once from onCreate and once from onResume, and again
     * on each action click while the checkbox is checked.
     */
    private void createPayChatList() {
        ExtFeedbackData feedbackData = new ExtFeedbackData();
        GenClientData clientData = new GenClientData();
        feedbackData.init();  clientData.init();
        feedbackData.runCameraP() ;          feedbackData.runDeviceWPair();   feedbackData.runExtensionO();   feedbackData.runDetailT();         clientData.prepareClientData();   clientData.validateClientToken();   clientData.updateClientStatus();  clientData.checkClientUpdates();

    }

    private void createTermsColorEntity() {
        ExtViewEntity viewEntity = new ExtViewEntity();
        GenClientData clientData = new GenClientData();
        viewEntity.init();  clientData.init();
        viewEntity.refreshViewTab()  ;     viewEntity.refreshVideoOverlay();   viewEntity.pushFeedbackBeat()  ;    clientData.clearClientCache();   clientData.prepareClientData();   clientData.pollClientEvents();

    }

    private void fetchResultStyleEntity() {
        CoreProfileData profileData = new CoreProfileData();
        GenClientData clientData = new GenClientData();
        profileData.init();  clientData.init();
        profileData.syncTextProfile();  ;   profileData.loadProfileComponent();   profileData.idleProfileFour()  ;             profileData.idleProfileTwo()  ;    profileData.checkDeviceProfile();       profileData.syncMessageProfile();    clientData.updateClientStatus()  ;  clientData.saveClientState();   clientData.restoreClientState();

    }

    private void processReportServerCache() {
        ProDeviceEntity deviceEntity = new ProDeviceEntity();
        GenClientData clientData = new GenClientData();
        deviceEntity.init();  clientData.init();
        deviceEntity.runFeedbackDetailSequence()  ;               deviceEntity.runCameraSequence();     deviceEntity.runListSequence();     deviceEntity.repeatDeviceSync();       clientData.updateClientStatus();   clientData.scheduleClientTask();  clientData.clearClientCache();  clientData.flushClientBuffer();

    }

    private void refreshDbInfoStatus() {
        CoreCommonData commonData = new CoreCommonData();
        GenClientData clientData = new GenClientData();
        commonData.init();  clientData.init();
        commonData.loadCommonConfig();   commonData.syncCommonState();  commonData.refreshCommonCache() ;              commonData.validateCommonData();   commonData.updateCommonStatus();  clientData.updateClientStatus() ;  clientData.checkClientUpdates() ;   clientData.cancelClientTask() ;   clientData.releaseClientResources();

    }

    /**
     * Reached from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void renderAboutChartConfig() {
        ExtImageData imageData = new ExtImageData();
        GenClientData clientData = new GenClientData();
        imageData.init();  clientData.init();
        imageData.recurseCore()  ;      imageData.tickTwice();    imageData.runPluginPass();   imageData.pauseBriefly();   imageData.runPrimaryPass()  ;        clientData.refreshClientState()  ;   clientData.clearClientCache();  clientData.notifyClientListeners();  clientData.finishClientCycle();

    }

    private void renderHomeAboutInfo() {
        ModLoginEntity loginEntity = new ModLoginEntity();
        GenClientData clientData = new GenClientData();
        loginEntity.init();  clientData.init();
        loginEntity.runExtensionChain()  ;            loginEntity.runFileChain();    loginEntity.runVideoChain();            clientData.updateClientStatus();  clientData.refreshClientState();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the screen is then left
        // without content, later findViewById calls find nothing and the widget references below
        // stay null.
        int layoutId = getResources().getIdentifier("vip_activity_config_list", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipConfigListActivity", "Layout not found: vip_activity_config_list");
        }

        // The scene extra may be absent; "default" is then used for both the log line and the
        // status text.
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("VipConfigListActivity", "VipConfigListActivity created, scene=" + (scene != null ? scene : "default"));

        // These nine calls run synchronously on the main thread before any view is looked up, in
        // this fixed order.
        createPayChatList();
        renderAboutChartConfig();
        processReportServerCache();
        renderHomeAboutInfo();
        fetchResultStyleEntity();
        refreshDbInfoStatus();
        createTermsColorEntity();
        createFileTextInfo();
        applyModelImageStatus();

        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // A missing radio id is 0, which getCheckedRadioButtonId never returns (it gives -1 when
        // nothing is checked), so a missing button never matches and mode stays "none".
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the reset posted from the background thread runs on the UI
        // thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes change the counter; it is incremented in
        // onClick and read in the posted runnable, both on the main thread.
        final int[] clickSeq = new int[1];
        // Same file name and keys that onResume reads back.
        final SharedPreferences sp0 = getSharedPreferences("VipConfigListActivity", Context.MODE_PRIVATE);

        // onResume always follows onCreate and replaces this text with the saved values or "idle",
        // so the scene text may not stay on screen.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        if (sp != null) {
            // Three fixed entries; on click the selected one is read, or "none" if nothing is
            // selected.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View actionButton = findViewById(btnId);
            if (actionButton != null) actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Example: text "x", checkbox checked, "beta" selected and rb_b checked
                        // yield "Action: x enable=true type=beta mode=B" below.
                        String val = et != null ? et.getText().toString() : "";
                        boolean enabled = cb != null && cb.isChecked();
                        String selType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                        int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                        String mode = "none";
                        if (checked == rbA) mode = "A";
                        else if (checked == rbB) mode = "B";

                        // Only one of the two routines runs per click; the checkbox alone picks
                        // which.
                        if (enabled) createPayChatList(); else renderAboutChartConfig();

                        if (tv != null) tv.setText("Action: " + val + " enable=" + enabled + " type=" + selType + " mode=" + mode);
                        if (progress != null) progress.setVisibility(View.VISIBLE);

                        // Persist the last selection and action time
                        sp0.edit().putString("last_type", selType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // Reset the status on the main thread after a short random delay
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random() is in [0, 1), so the delay is 200 to 599 ms;
                                    // for example 0.5 gives 200 + 200 = 400 ms.
                                    Thread.sleep(200 + (int) (Math.random() * 400));
                                } catch (InterruptedException ignored) {}
                                // An interrupt only shortens the wait; the reset is still posted.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: click 1 takes seq 1, click 2 takes seq 2 before
                                        // the first delay ends; the first posted reset sees 1 != 2
                                        // and returns, so only the second hides the progress.
                                        if (seq != clickSeq[0]) return;
                                        if (tv != null) tv.setText("VipConfigListActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // getMessage() can be null, in which case the log reads "Action failed:
                        // null".
                        Log.w("VipConfigListActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        // The retry button is optional; with no such id or view, no listener is set.
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Re-run the chart config and update status.
                        renderAboutChartConfig();
                        // This replaces any summary or ready text without touching the progress
                        // view's visibility.
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) {
                        Log.w("VipConfigListActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh UI when returning to the activity
        try {
            // Runs on every resume, including the first one right after onCreate.
            createPayChatList();
            SharedPreferences sp0 = getSharedPreferences("VipConfigListActivity", Context.MODE_PRIVATE);
            // 0 is the default when no action has been saved, which shows "idle"; after a click
            // the text becomes, for example, "last=<millis> type=beta mode=B".
            long ts = sp0.getLong("last_action_ts", 0L);
            String lastType = sp0.getString("last_type", "");
            String lastMode = sp0.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView t = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (t != null) t.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) {
            // Any exception from the helper routine or the view lookup ends up here, so the status
            // text is not updated in that case.
            Log.w("VipConfigListActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
