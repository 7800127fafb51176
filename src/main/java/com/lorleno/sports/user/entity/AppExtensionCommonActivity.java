/*
 * Screen that inflates a layout found by name, runs eight helper sequences, and wires an action
 * button and a retry button. Each helper builds fresh entity objects, calls init on each, and then
 * runs a fixed series of methods on them. The action button reads the input views and reruns one
 * helper chosen by the checkbox. It then shows a summary, saves type, mode and a timestamp to
 * private SharedPreferences, and restores a ready status on the main thread after a short
 * background delay. onResume reruns one helper and shows the saved values, so those preferences
 * are the only state shared between clicks and later resumes.
 */
package com.lorleno.sports.user.entity;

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

public class AppExtensionCommonActivity extends Activity {

    /**
     * Every private helper follows the same shape: one new data object plus a VipLayoutData, init
     * on both before anything else, then a fixed sequence on the first object and one on the
     * second. Both objects are locals, so repeated calls always start from new instances.
     */
    private void applyLayoutScoreInfo() {
        GenExtensionData e = new GenExtensionData();
        VipLayoutData e2 = new VipLayoutData();
        e.init();
        e2.init();
        e.idleFive();
        e.syncProNotifyNl();
        e.syncVipApp();
        e.syncAuxSplash();
        e2.noopLayout();
        e2.applyResultData();
    }

    private void attachHtmlPayStatus() {
        ProThemeData e = new ProThemeData();
        VipLayoutData e2 = new VipLayoutData();
        e.init();
        e2.init();
        e.updatePluginBinding();
        e.syncNotifyState();
        e.refreshAllStyles();
        e.resetAuxGraph();
        e.layoutGraphPane();
        e2.refreshServerState();
        e2.refreshApiState();
        e2.prepareAboutData();
        e2.idleProfile();
    }

    private void initSplashColorEntity() {
        AuxSplashEntity e = new AuxSplashEntity();
        VipLayoutData e2 = new VipLayoutData();
        e.init();
        e2.init();
        e.idleSplashE();
        e.syncSplashDetail();
        e.idleSplashG();
        e.syncSplashLayoutPro();
        e.syncSplashXm();
        e2.resetAboutState();
        e2.warmUpCache();
    }

    private void loadApiScoreStatus() {
        ExtInfoEntity e = new ExtInfoEntity();
        VipLayoutData e2 = new VipLayoutData();
        e.init();
        e2.init();
        e.chainLeafOne();
        e.chainStartC();
        e.chainStepThree();
        e.chainStepTwoB();
        e2.syncXmBaseState();
        e2.applyScoreLayout();
    }

    private void refreshInfoSessionEntity() {
        ProThemeData e = new ProThemeData();
        VipLayoutData e2 = new VipLayoutData();
        e.init();
        e2.init();
        e.flushTextBuffer();
        e.warmUpPlaceholder();
        e.applySessionTheme();
        e.resetAuxGraph();
        e2.prepareSession();
        e2.reloadProfileAbout();
        e2.resetStyleState();
        e2.applyResultData();
    }

    private void renderPluginReportEntity() {
        AppGridData e = new AppGridData();
        VipLayoutData e2 = new VipLayoutData();
        e.init();
        e2.init();
        e.prepareGridData();
        e.flushGridCache();
        e.bindGridHeader();
        e.warmUpGrid();
        e.loadGridRows();
        e.reloadGridSplash();
        e2.updateGridLayout();
        e2.releaseDetailData();
        e2.loadAboutView();
        e2.resetXmBase();
    }

    private void setupAdapterBaseList() {
        BaseStatusData e = new BaseStatusData();
        VipLayoutData e2 = new VipLayoutData();
        e.init();
        e2.init();
        e.prepareStatus();
        e.loadStatusList();
        e.bindStatusAdapter();
        e.refreshStatusView();
        e.clearStatusCache();
        e2.releaseDetailData();
        e2.applyStyleState();
        e2.restoreTeamState();
    }

    private void setupAudioClientList() {
        XmMapData e = new XmMapData();
        VipLayoutData e2 = new VipLayoutData();
        e.init();
        e2.init();
        e.noopLayerPass();
        e.chainAppPs();
        e.chainLocationMe();
        e.chainTextBa();
        e.chainNetworkUx();
        e2.updateGridLayout();
        e2.applyLayoutProfile();
        e2.resetStyleState();
        e2.reloadStyleLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout and views are resolved by name at runtime
        int layoutId = getResources().getIdentifier("app_activity_extension_common", "layout", getPackageName());
        // getIdentifier returns 0 when no resource of that name and type exists. The activity then
        // continues without a content view, so later findViewById calls return null and the null
        // guards below skip those views.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppExtensionCommonActivity", "Layout not found: app_activity_extension_common");
        }

        // The optional "scene" extra only feeds the log line and the first status text; a missing
        // intent or extra becomes "default".
        String sceneInfo = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AppExtensionCommonActivity", "AppExtensionCommonActivity created, scene=" + (sceneInfo != null ? sceneInfo : "default"));

        // These eight helpers run in this fixed order on each creation, before any view is looked
        // up.
        initSplashColorEntity();
        refreshInfoSessionEntity();
        applyLayoutScoreInfo();
        renderPluginReportEntity();
        loadApiScoreStatus();
        setupAdapterBaseList();
        attachHtmlPayStatus();
        setupAudioClientList();

        // An id of 0 means the view name was not found, and the ternaries below then use null
        // instead of calling findViewById.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View pb = (progressId != 0) ? findViewById(progressId) : null;
        final EditText input = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (checkId != 0) ? (CheckBox) findViewById(checkId) : null;
        final Spinner spinner = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = (radioId != 0) ? (RadioGroup) findViewById(radioId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and runnables change a shared counter
        // while the captured reference stays final. It counts action clicks and tags each delayed
        // reset.
        final int[] clickSeq = new int[1];
        // onResume reads the same preferences file, so these keys carry the last action across
        // pauses and restarts.
        final SharedPreferences sp = getSharedPreferences("AppExtensionCommonActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume always follows onCreate and overwrites this text with the saved action or
            // "idle".
            tv.setText(sceneInfo == null ? "default" : sceneInfo);
        }
        if (spinner != null) {
            // The spinner has three fixed choices and starts on "alpha", so spType is "none" only
            // when the spinner view is missing.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputVal = (input != null) ? input.getText().toString() : "";
                            boolean checked = (cb != null) && cb.isChecked();
                            String spType = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // With no radio button checked, the group reports NO_ID, which matches
                            // neither button id, so mode becomes "none".
                            String mode = (checkedId == rbAId) ? "A" : (checkedId == rbBId) ? "B" : "none";
                            // The checkbox decides which helper reruns: checked reruns the splash
                            // sequence, unchecked reruns the session sequence.
                            if (checked) initSplashColorEntity();
                            else refreshInfoSessionEntity();
                            if (tv != null) {
                                tv.setText("Action: " + inputVal + " enable=" + checked + " type=" + spType + " mode=" + mode);
                            }
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply() queues the write and returns at once; onResume shows these
                            // keys once last_action_ts is above 0.
                            sp.edit().putString("last_type", spType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Short random delay, then restore the ready status on the main thread
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Delay is 200 plus a truncated 0 to 399, giving 200 to 599
                                    // ms. An interrupt only ends the sleep early, and the reset is
                                    // still posted.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views must be changed on the main thread, so the reset is
                                    // posted to a handler on the main looper.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("AppExtensionCommonActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from a helper or view call ends the handler here, so
                            // the steps after the failing one, such as the summary, the saved
                            // preferences or the delayed reset, do not run; only the message is
                            // logged.
                            Log.w("AppExtensionCommonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btn = findViewById(retryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns the session sequence, whatever the checkbox
                            // state, and then shows the fixed text "Retry".
                            refreshInfoSessionEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppExtensionCommonActivity", "Retry failed: " + e.getMessage());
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
            // The splash sequence reruns on every resume before the saved action is read.
            initSplashColorEntity();
            SharedPreferences sp = getSharedPreferences("AppExtensionCommonActivity", MODE_PRIVATE);
            // A value of 0 means nothing was saved and selects "idle". For example, after a click
            // with beta and the A button, the text reads last=<millis> type=beta mode=A.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppExtensionCommonActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
