/*
 * Builds a screen whose layout and views are all resolved by name at runtime, so a missing
 * resource turns off only the code that needs it. onCreate runs eleven helper routines in a fixed
 * order, then wires an action button and a retry button. Each helper creates a fresh object pair
 * from this package, calls init on both and then a set sequence of steps. The action button reads
 * the input, checkbox, spinner and radio group, picks a helper, and saves the type, mode and a
 * timestamp to SharedPreferences. It then shows a progress view until a delayed background thread
 * posts back, and onResume uses the saved values to rebuild the status text.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ProEntityMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, the error is logged and creation carries on, so the view lookups below find
        // nothing and every view-dependent branch is skipped.
        int layoutId = getResources().getIdentifier("pro_activity_entity_map", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProEntityMapActivity", "Layout not found: pro_activity_entity_map");
        }

        // The scene extra is optional; when it is absent, "default" is logged and shown instead.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ProEntityMapActivity", "ProEntityMapActivity created, scene=" + (scene != null ? scene : "default"));

        // These eleven helpers run in this order on the main thread before any view is touched.
        // Each builds its own objects, so no instance is handed from one helper to another.
        // loadTextSqlList and startAboutTermsCache run again later, from the buttons and from
        // onResume.
        loadTextSqlList();
        startAboutTermsCache();
        updateAudioImageStatus();
        fetchGuideToolsCache();
        setupModelApiEntity();
        buildServerWebData();
        updateStatusInfoStatus();
        buildXmlFileStatus();
        createSettingUserStatus();
        createWebSqlList();
        createLogXmlDetail();

        // Optional view IDs (safe no-op if layout lacks them)
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableBoxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // A button id of 0 means that radio button is not defined. getCheckedRadioButtonId gives
        // -1 or a real view id, so a missing button's 0 is never matched.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are looked up once and held in finals so the click listeners and posted
        // runnables below can capture them; any of them may be null.
        final TextView tv = (statusTextId != 0) ? (TextView) findViewById(statusTextId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (enableBoxId != 0) ? (CheckBox) findViewById(enableBoxId) : null;
        final Spinner spType = (typeSpinnerId != 0) ? (Spinner) findViewById(typeSpinnerId) : null;
        final RadioGroup rgMode = (modeGroupId != 0) ? (RadioGroup) findViewById(modeGroupId) : null;
        // Bound to the main looper so the background thread below can hand UI updates back to the
        // thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array serves as a mutable counter that the anonymous classes can capture.
        // It is only read and written on the main thread, in the click handler and in the posted
        // runnable.
        final int[] clickSeq = new int[1];
        // The same preferences file that onResume reads, so values saved on a click are still
        // there after a pause and resume.
        final SharedPreferences sp = getSharedPreferences("ProEntityMapActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // Spinner data
        if (spType != null) {
            // Three fixed entries; with no user choice the spinner reports the first one, so a
            // click would save type "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Each control falls back when absent: empty input, enable false, type
                            // "none".
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enable = (cb != null && cb.isChecked());
                            String typeVal = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // With no group the id is View.NO_ID (-1), the same value that
                            // getCheckedRadioButtonId gives when nothing is checked. That -1
                            // matches neither button, so the mode stays "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String modeVal = "none";

                            if (checkedId == rbAId) {
                                modeVal = "A";
                            } else if (checkedId == rbBId) {
                                modeVal = "B";
                            }

                            // The checkbox picks the helper: checked runs loadTextSqlList,
                            // unchecked runs startAboutTermsCache. Either one runs synchronously
                            // on the main thread before the status text is written.
                            if (enable) {
                                loadTextSqlList();
                            } else {
                                startAboutTermsCache();
                            }

                            if (tv != null) {
                                // With input "x", the box checked, "beta" selected and rb_b
                                // checked, the text becomes "Action: x enable=true type=beta
                                // mode=B".
                                tv.setText("Action: " + input
                                        + " enable=" + enable
                                        + " type=" + typeVal
                                        + " mode=" + modeVal);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes asynchronously. These three keys are what onResume
                            // reads back, and a nonzero timestamp is what makes onResume show the
                            // saved values instead of "idle".
                            SharedPreferences.Editor e = sp.edit();
                            e.putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click increments the counter and keeps its own number, so only
                            // the latest click's completion resets the status. For example, clicks
                            // 1 and 2 in quick succession start two threads. Whichever finishes
                            // first, the runnable holding seq 1 sees clickSeq[0] == 2 and returns,
                            // and only seq 2 resets the text and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Waits 200 to 599 ms: Math.random is below 1, so the product
                                    // is below 400 and the cast truncates it to 0 through 399. An
                                    // interrupt just ends the wait early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Drops results from superseded clicks, so an older
                                            // thread cannot overwrite the status after a newer
                                            // click.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ProEntityMapActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged with its message and
                            // swallowed, so it never leaves the listener.
                            Log.w("ProEntityMapActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Retry always runs startAboutTermsCache, whatever the checkbox state,
                            // and does not touch the progress view or the click counter.
                            startAboutTermsCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProEntityMapActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. So on first launch loadTextSqlList runs twice,
        // and the scene text set in onCreate is replaced here.
        try {
            loadTextSqlList();
            SharedPreferences sp = getSharedPreferences("ProEntityMapActivity", MODE_PRIVATE);
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusTextId != 0) ? (TextView) findViewById(statusTextId) : null;
            if (tv != null) {
                // A stored timestamp of 0, the default when nothing was saved, shows "idle".
                // Otherwise, with type alpha and mode A, it shows "last=<ms> type=alpha mode=A".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProEntityMapActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs at launch, in onResume, and from the action button when the box is checked. Both
     * objects get init before any other call, and the six CoreLoginEntity steps run before the two
     * client syncs.
     */
    private void loadTextSqlList() {
        CoreLoginEntity login = new CoreLoginEntity();
        GenClientData client = new GenClientData();
        login.init();
        client.init();
        login.refreshExtViewTwice();
        login.openProGuide();
        login.syncExtVideo();
        login.loadExtView();
        login.pollGenClient();
        login.syncVipDevice();
        client.clientSyncB();
        client.clientSyncM();
    }

    /**
     * Runs at launch, from the action button when the box is unchecked, and from retry. The four
     * ExtVideoEntity steps come before the four client syncs.
     */
    private void startAboutTermsCache() {
        ExtVideoEntity pro = new ExtVideoEntity();
        GenClientData client = new GenClientData();
        pro.init();
        client.init();
        pro.updateCommonData();
        pro.updateClientSession();
        pro.resetTextState();
        pro.rebuildProfileChain();
        client.clientSyncQ();
        client.clientSyncI();
        client.clientSyncJ();
        client.clientSyncO();
    }

    private void updateAudioImageStatus() {
        ProComponentData product = new ProComponentData();
        GenClientData client = new GenClientData();
        product.init();
        client.init();
        product.doubleFileSync();
        product.refreshPluginState();
        product.syncVipText();
        product.syncLoginState();
        product.doubleGroupSync();
        product.cycleCameraState();
        client.clientSyncO();
        client.clientSyncQ();
        client.clientSyncI();
    }

    private void fetchGuideToolsCache() {
        GenClientData client = new GenClientData();
        VipDeviceData worker = new VipDeviceData();
        client.init();
        worker.init();
        client.clientSyncK();
        client.clientSyncL();
        client.clientSyncE();
        client.clientSyncI();
        worker.loginStep();
        worker.fileProfileStep();
    }

    private void setupModelApiEntity() {
        ExtFeedbackData feedback = new ExtFeedbackData();
        GenClientData client = new GenClientData();
        feedback.init();
        client.init();
        feedback.runDetailB();
        feedback.runDetailT();
        feedback.runLoginPair();
        feedback.runVipDevicePair();
        feedback.runProfileF();
        client.clientSyncN();
        client.clientSyncF();
        client.clientSyncO();
        client.clientSyncP();
    }

    /**
     * The six common steps run in order one to six, then client syncs A to D.
     */
    private void buildServerWebData() {
        CoreCommonData data = new CoreCommonData();
        GenClientData client = new GenClientData();
        data.init();
        client.init();
        data.commonStepOne();
        data.commonStepTwo();
        data.commonStepThree();
        data.commonStepFour();
        data.commonStepFive();
        data.commonStepSix();
        client.clientSyncA();
        client.clientSyncB();
        client.clientSyncC();
        client.clientSyncD();
    }

    private void updateStatusInfoStatus() {
        CoreTextEntity core = new CoreTextEntity();
        GenClientData client = new GenClientData();
        core.init();
        client.init();
        core.chainStepX();
        core.chainStepU();
        core.chainStepS();
        core.chainStepD();
        core.chainStepAf();
        client.clientSyncL();
        client.clientSyncD();
    }

    /**
     * Uses CoreLoginEntity like loadTextSqlList, but on a separate instance and with a different
     * set of steps.
     */
    private void buildXmlFileStatus() {
        CoreLoginEntity profile = new CoreLoginEntity();
        GenClientData client = new GenClientData();
        profile.init();
        client.init();
        profile.syncCameraDevices();
        profile.syncProComponent();
        profile.loadAuxPlayer();
        client.clientSyncE();
        client.clientSyncF();
    }

    private void createSettingUserStatus() {
        VipTextEntity extText = new VipTextEntity();
        GenClientData client = new GenClientData();
        extText.init();
        client.init();
        extText.runCoreListChecks();
        extText.runCoreCommonChecks();
        extText.spinFourTimes();
        client.clientSyncD();
        client.clientSyncA();
    }

    private void createWebSqlList() {
        ProPluginData product = new ProPluginData();
        GenClientData client = new GenClientData();
        product.init();
        client.init();
        product.pauseOnce();
        product.runGroupTwice();
        product.runCoreChain();
        client.clientSyncI();
        client.clientSyncJ();
    }

    /**
     * Shares CoreTextEntity with updateStatusInfoStatus but uses a fresh instance, and calls
     * chainStepU before chainStepX where that method calls X first.
     */
    private void createLogXmlDetail() {
        CoreTextEntity core = new CoreTextEntity();
        GenClientData client = new GenClientData();
        core.init();
        client.init();
        core.chainStepU();
        core.chainStepAk();
        core.chainStepAg();
        core.chainStepW();
        core.chainStepX();
        core.chainStepC();
        client.clientSyncG();
        client.clientSyncH();
    }
}
