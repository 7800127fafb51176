/*
 * Builds a screen whose layout and views are found by resource name at run time, so any view may
 * be missing and each use of one is null-guarded. On creation it runs twelve private helper
 * routines in a fixed order. Each helper pairs one helper object with a fresh GenClientData, calls
 * init on both, then calls a fixed series of their methods. The action button reads the input,
 * checkbox, spinner and radio group, then runs one of two helpers and shows a summary. It also
 * saves type, mode and time to private SharedPreferences, and after a random delay off the main
 * thread clears the busy state unless a newer click came. onResume reads those saved values back
 * into the status text.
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

public class ModTermsPluginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource of that name and type exists in this package,
        // so the result is tested before setContentView. With no layout set, the later view
        // lookups find nothing and the null guards below keep onCreate running.
        int layoutId = getResources().getIdentifier("mod_activity_terms_plugin", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModTermsPluginActivity", "Layout not found: mod_activity_terms_plugin");
        }

        // The intent may be null or the extra missing. Either way scene stays null, and "default"
        // is shown and logged instead.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModTermsPluginActivity", "ModTermsPluginActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run one after another on the main thread before any listener is attached.
        // Each makes its own local objects, so nothing passes between them through this class.
        loadDeviceStyleList();
        prepareListPluginStatus();
        updateConfigClientCache();
        syncGuideContactData();
        loadModelDbStatus();
        processChatEditConfig();
        renderDataCacheInfo();
        prepareAdapterWidgetInfo();
        prepareManagerCommonList();
        loadWebVideoCache();
        attachSystemHomeData();
        renderGridStatusConfig();

        // findViews
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each lookup gives 0 for a name absent from the resources. 0 then means "no view" in the
        // guards that follow.
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbA and rbB stay raw ids because they are only compared with the group's checked id. If
        // either name is missing its value is 0, which never equals NO_ID (-1), so an empty or
        // absent group gives mode "none".
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view found under one of these names must have the cast type, or a ClassCastException
        // ends onCreate here.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progId != 0 ? findViewById(progId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spinner = spType != 0 ? (Spinner) findViewById(spType) : null;
        final RadioGroup rg = rgMode != 0 ? (RadioGroup) findViewById(rgMode) : null;

        // A Handler on the main looper lets the background thread below hand its view updates back
        // to the UI thread, where Android requires them.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous classes a counter they can change, since
        // captured locals must be final. It is only touched on the main thread: the click handler
        // increments it and the posted runnable reads it.
        final int[] clickSeq = new int[1];
        // onResume opens the same preference file name, so a saved action reappears when the
        // screen comes back.
        final SharedPreferences prefs = getSharedPreferences("ModTermsPluginActivity", MODE_PRIVATE);

        // UI init
        if (tv != null) tv.setText(scene != null ? scene : "default");
        // The spinner gets three fixed choices, and the string of the selected one becomes the
        // saved "last_type".
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            View b = findViewById(btnId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back when its view is absent: empty text, not
                            // enabled, and type "none".
                            final String text = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: if rb_b is checked, checkedId equals rbB and mode becomes
                            // "B". Any other button, or none, leaves "none".
                            if (checkedId == rbA) mode = "A";
                            else if (checkedId == rbB) mode = "B";

                            // choose one API action
                            if (enabled) {
                                // The checkbox chooses which helper runs. The helper runs on the
                                // main thread before the status text and progress change, so its
                                // time delays them.
                                loadDeviceStyleList();
                            } else {
                                prepareListPluginStatus();
                            }

                            if (tv != null) tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply saves in the background. onResume reads these three keys and
                            // treats a last_action_ts above 0 as proof that an action was saved.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click takes a new sequence number, and the delayed reset only
                            // applies if no later click has raised the counter since. Example:
                            // clicks 1 and 2 fall within one delay. The callback for seq 1 sees
                            // clickSeq[0] == 2 and returns, so only click 2's callback clears the
                            // status and progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Waits 200 to 599 ms: Math.random() lies in [0,1), so the
                                    // added part truncates to 0..399. An interrupt only ends the
                                    // wait early, and the post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ModTermsPluginActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception, including one from the helpers, is only logged. The
                            // status text and progress may then be left half-updated, and the
                            // sequence counter is not advanced if the failure came before it.
                            Log.w("ModTermsPluginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View rb = findViewById(retryId);
            if (rb != null) {
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only the unchecked-branch helper. It leaves progress,
                            // clickSeq and the saved preferences untouched.
                            prepareListPluginStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModTermsPluginActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on first launch, so this helper runs twice at start-up.
            // The scene text set in onCreate is replaced here straight away.
            loadDeviceStyleList();

            // recover persisted state
            SharedPreferences prefs = getSharedPreferences("ModTermsPluginActivity", MODE_PRIVATE);
            // The 0L default stands for "nothing saved yet", which shows as "idle". Missing type
            // or mode read as empty strings.
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");

            // The status view is looked up again because onCreate keeps its views in locals, not
            // fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                if (ts > 0) tv.setText("last=" + ts + " type=" + t + " mode=" + m);
                else tv.setText("idle");
            }
        } catch (Exception e) {
            Log.w("ModTermsPluginActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is ticked.
     * Both objects are new for each call and get init before any of their other methods.
     */
    private void loadDeviceStyleList() {
        AuxMessageData auxMessageData = new AuxMessageData();
        GenClientData genClientData = new GenClientData();

        auxMessageData.init();
        genClientData.init();
        auxMessageData.runLoginCheck();
        auxMessageData.runDeviceGroupSync();
        auxMessageData.runDeviceSync();
        auxMessageData.waitTick3();
        auxMessageData.runExtFileSync();
        genClientData.syncClientState();
        genClientData.refreshClientCache();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is not ticked, and from
     * Retry.
     */
    private void prepareListPluginStatus() {
        ExtViewEntity extViewEntity = new ExtViewEntity();
        GenClientData genClientData = new GenClientData();

        extViewEntity.init();
        genClientData.init();
        extViewEntity.refreshListProfile();
        extViewEntity.syncListEntries();
        extViewEntity.refreshDeviceGroups();
        extViewEntity.refreshFileCycle();
        extViewEntity.updateCommonCache();
        extViewEntity.notifyComponentFeed();
        genClientData.refreshClientCache();
        genClientData.syncClientState();
        genClientData.loadClientProfile();
        genClientData.flushClientQueue();
    }

    /**
     * Runs only once, from onCreate, with objects that are dropped when it returns, like the other
     * helpers below.
     */
    private void updateConfigClientCache() {
        AppDeviceData appDeviceData = new AppDeviceData();
        GenClientData genClientData = new GenClientData();

        appDeviceData.init();
        genClientData.init();
        appDeviceData.runCoreCommonFox();
        appDeviceData.runAuxPlayer();
        appDeviceData.runBaseExtensionDevice();
        genClientData.updateClientConfig();
        genClientData.resetClientSession();
        genClientData.checkClientStatus();
        genClientData.prepareClientData();
    }

    private void syncGuideContactData() {
        AuxMessageData auxMessageData = new AuxMessageData();
        GenClientData genClientData = new GenClientData();

        auxMessageData.init();
        genClientData.init();
        auxMessageData.runFeedbackDeep();
        auxMessageData.runExtensionSync();
        auxMessageData.runVipDetailSync();
        genClientData.runClientContactSync();
        genClientData.flushClientQueue();
    }

    private void loadModelDbStatus() {
        AuxPlayerEntity auxPlayerEntity = new AuxPlayerEntity();
        GenClientData genClientData = new GenClientData();

        auxPlayerEntity.init();
        genClientData.init();
        auxPlayerEntity.runFeedbackCheckPlayer();
        auxPlayerEntity.runVideoAltSync();
        auxPlayerEntity.waitTickPlayer();
        auxPlayerEntity.runDeviceIdle();
        auxPlayerEntity.runGroupSyncPlayer();
        genClientData.flushClientQueue();
        genClientData.runClientPlayerSync();
        genClientData.clearClientCache();
    }

    /**
     * Called only from onCreate. It uses the same init-then-calls pattern, here with an
     * ExtFeedbackData.
     */
    private void processChatEditConfig() {
        ExtFeedbackData extFeedbackData = new ExtFeedbackData();
        GenClientData genClientData = new GenClientData();

        extFeedbackData.init();
        genClientData.init();
        extFeedbackData.idleD();
        extFeedbackData.runCommonPair();
        extFeedbackData.runCameraPairX();
        extFeedbackData.runPlayerPair();
        genClientData.syncClientState();
        genClientData.runClientFeedbackSync();
        genClientData.flushClientQueue();
        genClientData.pollClientUpdates();
    }

    private void renderDataCacheInfo() {
        ExtFeedbackData extFeedbackData = new ExtFeedbackData();
        GenClientData genClientData = new GenClientData();

        extFeedbackData.init();
        genClientData.init();
        extFeedbackData.runDeviceWPair();
        extFeedbackData.runCameraPairX();
        extFeedbackData.runViewQ();
        extFeedbackData.runVipDevicePair();
        genClientData.pollClientUpdates();
        genClientData.checkClientStatus();
        genClientData.clearClientCache();
    }

    private void prepareAdapterWidgetInfo() {
        AuxMessageData auxMessageData = new AuxMessageData();
        GenClientData genClientData = new GenClientData();

        auxMessageData.init();
        genClientData.init();
        auxMessageData.runCameraSync();
        auxMessageData.runTextSync();
        auxMessageData.runLoginFileSync();
        genClientData.clearClientCache();
        genClientData.runClientWidgetSync();
        genClientData.runClientAdapterSync();
    }

    private void prepareManagerCommonList() {
        ModLoginEntity modLoginEntity = new ModLoginEntity();
        GenClientData genClientData = new GenClientData();

        modLoginEntity.init();
        genClientData.init();
        modLoginEntity.runAdapterChain();
        modLoginEntity.idleSpin();
        modLoginEntity.spinPlayerRecursive();
        modLoginEntity.spinGroupRecursive();
        genClientData.updateClientConfig();
        genClientData.flushClientQueue();
        genClientData.pollClientUpdates();
    }

    private void loadWebVideoCache() {
        ExtViewEntity extViewEntity = new ExtViewEntity();
        GenClientData genClientData = new GenClientData();

        extViewEntity.init();
        genClientData.init();
        extViewEntity.notifyComponentFeed();
        extViewEntity.updateGenClient();
        extViewEntity.runViewCacheSync();
        extViewEntity.refreshViewCache();
        extViewEntity.syncCommonList();
        genClientData.checkClientStatus();
        genClientData.reloadClientData();
        genClientData.runClientVideoSync();
    }

    private void attachSystemHomeData() {
        ExtFileData extFileData = new ExtFileData();
        GenClientData genClientData = new GenClientData();

        extFileData.init();
        genClientData.init();
        extFileData.pauseThreeTicksB();
        extFileData.refreshViewSnapshot();
        extFileData.dispatchAdapterTask();
        extFileData.syncVipTextBatch();
        extFileData.runFeedbackViewTask();
        genClientData.prepareClientData();
        genClientData.updateClientConfig();
        genClientData.reloadClientData();
    }

    /**
     * Last of the onCreate helpers, so it runs just before the views are looked up and the
     * listeners attached.
     */
    private void renderGridStatusConfig() {
        ExtImageData extImageData = new ExtImageData();
        GenClientData genClientData = new GenClientData();

        extImageData.init();
        genClientData.init();
        extImageData.spinWaitFour();
        extImageData.runImageSync();
        extImageData.idleLoopTwice();
        genClientData.clearClientCache();
        genClientData.prepareClientData();
        genClientData.updateClientConfig();
        genClientData.runClientGridSync();
    }
}
