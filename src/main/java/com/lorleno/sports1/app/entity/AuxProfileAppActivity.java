/*
 * Runs a profile-style screen. onCreate inflates a layout found by resource name and reads an
 * optional "scene" extra, then runs all twelve private helpers once each in a fixed order; each
 * helper builds two fresh objects, initializes both and calls a set sequence of their methods. It
 * then looks up its controls by name and wires an action button and a retry button, which re-runs
 * one helper. The action button reads the inputs, updates the status text, saves the chosen type
 * and mode with a timestamp in SharedPreferences, and starts a short delayed status reset.
 * onResume runs one helper again and shows the saved selection from the same preferences file, or
 * "idle" if nothing was saved.
 */
package com.lorleno.sports1.app.entity;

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

/**
 * Screen with an action button, a retry button and a few input controls whose
 * last selection is persisted in SharedPreferences.
 */
public class AuxProfileAppActivity extends Activity {

    /**
     * Like every helper here, it creates two local objects and calls init on both before any other
     * call, then runs its fixed call sequence. The activity keeps neither object, so nothing
     * carries over from one call to the next.
     */
    private void buildViewPayConfig() {
        CoreServerData data = new CoreServerData();
        XmNotifyEntity entity = new XmNotifyEntity();
        data.init();
        entity.init();
        data.refreshTokens();
        data.parseJson();
        data.formatText();
        entity.refreshGenMain();
        entity.syncCoreInfo();
    }

    private void fetchPrivacyTeamCache() {
        GenJsonData data = new GenJsonData();
        XmNotifyEntity entity = new XmNotifyEntity();
        data.init();
        entity.init();
        data.flushAppText();
        data.relayColor();
        data.idlePassOne();
        data.cascadeText();
        entity.syncVipGraph();
        entity.syncVipSettingState();
    }

    private void initAppGuideData() {
        ProLocationEntity entity = new ProLocationEntity();
        XmNotifyEntity entity1 = new XmNotifyEntity();
        entity.init();
        entity1.init();
        entity.cacheLoopPass();
        entity.sqlStep();
        entity.baseLoopPass();
        entity1.idleWait();
        entity1.syncModMap();
        entity1.refreshVipHtml();
        entity1.refreshAppResult();
    }

    private void loadGridChartStatus() {
        VipApiData data = new VipApiData();
        XmNotifyEntity entity = new XmNotifyEntity();
        data.init();
        entity.init();
        data.refreshGroupChain();
        data.loadGraphData();
        data.syncApiData();
        entity.refreshGroupMain();
        entity.syncChatModule();
    }

    /**
     * Besides onCreate, this helper is run by the retry button and by the action button when the
     * checkbox is unchecked, so it can execute many times per activity, each time on new objects.
     */
    private void refreshResultApiCache() {
        AppDetailData data = new AppDetailData();
        XmNotifyEntity entity = new XmNotifyEntity();
        data.init();
        entity.init();
        data.loadProSettingsDetail();
        data.idleEight();
        data.idleFour();
        data.refreshApiDetail();
        data.refreshColorDetail();
        data.loadPlayerDetail();
        entity.refreshAppResult();
        entity.syncPlayerInfo();
        entity.syncProSetting();
        entity.syncPlayerSettings();
    }

    private void renderCoreExtensionCache() {
        AppPrivacyData data = new AppPrivacyData();
        XmNotifyEntity entity = new XmNotifyEntity();
        data.init();
        entity.init();
        data.loadPrivacyData();
        data.commitColorThree();
        data.delayTwo();
        data.commitPrivacyThree();
        data.handleCacheOne();
        data.refreshSqlTwo();
        entity.syncPlayerStats();
        entity.syncVipApi();
        entity.refreshDeviceState();
        entity.syncVipSetting();
    }

    private void renderLoginResultStatus() {
        CoreAuthEntity entity = new CoreAuthEntity();
        XmNotifyEntity entity1 = new XmNotifyEntity();
        entity.init();
        entity1.init();
        entity.refreshChartEntity();
        entity.pauseAuthF();
        entity.pauseAuthA();
        entity.refreshSplashChain();
        entity.refreshHtmlChain();
        entity.refreshSystemChain();
        entity1.syncNotifyState();
        entity1.refreshPlayerBundle();
        entity1.syncVipGraph();
        entity1.refreshAuxClient();
    }

    private void setupChatEntityConfig() {
        CoreServerData data = new CoreServerData();
        XmNotifyEntity entity = new XmNotifyEntity();
        data.init();
        entity.init();
        data.pollDevices();
        data.loadGraph();
        data.idleSpin();
        data.parseJson();
        data.loadMatches();
        entity.syncPlayerSettings();
        entity.refreshPlayerLinks();
    }

    private void setupSplashAuthInfo() {
        CoreAdapterEntity entity = new CoreAdapterEntity();
        XmNotifyEntity entity1 = new XmNotifyEntity();
        entity.init();
        entity1.init();
        entity.pauseAdapterI();
        entity.pauseAdapterD();
        entity.refreshDetailEntity();
        entity1.refreshGroupMain();
        entity1.refreshVipHtml();
        entity1.syncVipApi();
        entity1.syncPluginStatus();
    }

    /**
     * Runs on creation, again on every onResume, and on each action click made with the checkbox
     * checked.
     */
    private void syncExtensionNotifyData() {
        XmNotifyEntity entity = new XmNotifyEntity();
        AppNotifyEntity entity1 = new AppNotifyEntity();
        entity.init();
        entity1.init();
        entity.syncVipPlugin();
        entity.refreshSplash();
        entity.syncPluginStatus();
        entity.refreshVipHtml();
        entity.syncModMap();
        entity.syncPlayerInfo();
        entity1.idleFourB();
        entity1.recurseNotify();
        entity1.chainReportA();
    }

    private void updateHomeWebCache() {
        AppResultData data = new AppResultData();
        XmNotifyEntity entity = new XmNotifyEntity();
        data.init();
        entity.init();
        data.idleThree();
        data.notifyResultTwo();
        data.idleFive();
        data.updateComponentThree();
        data.idleOne();
        data.dispatchNotifyTwo();
        entity.refreshToken();
        entity.syncNotifyState();
    }

    private void updateUtilsCoreData() {
        XmChartEntity entity = new XmChartEntity();
        XmNotifyEntity entity1 = new XmNotifyEntity();
        entity.init();
        entity1.init();
        entity.runChartChainB();
        entity.runBaseChartCycle();
        entity.pauseTwoTicksChart();
        entity.runRecursiveChatCycle();
        entity.runResultChartCycle();
        entity.runDetailChartCycle();
        entity1.syncColorData();
        entity1.refreshPlayerLinks();
        entity1.refreshPlayerBundle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    // getIdentifier returns 0 when no layout has this name. The activity then continues without a
    // content view, so the later view lookups find nothing and the null checks skip every UI step.
    int layoutId = getResources().getIdentifier("aux_activity_profile_app", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxProfileAppActivity", "Layout not found: aux_activity_profile_app");
        }

        // The intent is checked for null before the optional extra is read; a missing extra is
        // logged as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxProfileAppActivity", "AuxProfileAppActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously on the main thread, in this order, before any control is
        // wired, so their cost is paid before the screen becomes interactive.
        syncExtensionNotifyData();
        refreshResultApiCache();
        loadGridChartStatus();
        setupChatEntityConfig();

        fetchPrivacyTeamCache();
        setupSplashAuthInfo();
        buildViewPayConfig();

        updateUtilsCoreData();
        updateHomeWebCache();
        initAppGuideData();

        renderLoginResultStatus();
        renderCoreExtensionCache();

    // wire UI controls from layout, looked up by resource name
    final int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
    // Each id is 0 when the layout has no view by that name, and 0 serves below as the marker for
    // an absent control.
    final int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
    final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
    final int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
    final int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
    final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
    final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
    final int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
    final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
    final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

    // findViewById is skipped for a 0 id. The casts assume the named views have these widget
    // types; otherwise a ClassCastException ends onCreate.
    final TextView tvStatus = (idTv != 0) ? (TextView) findViewById(idTv) : null;
    final View progressLoading = (idProgress != 0) ? findViewById(idProgress) : null;
    final EditText etInput = (idEt != 0) ? (EditText) findViewById(idEt) : null;
    final CheckBox cbEnable = (idCb != 0) ? (CheckBox) findViewById(idCb) : null;
    final android.widget.Spinner spType = (idSpinner != 0) ? (android.widget.Spinner) findViewById(idSpinner) : null;
    final RadioGroup rgMode = (idRadioGroup != 0) ? (RadioGroup) findViewById(idRadioGroup) : null;

    // posts UI updates back to the main thread
    final Handler handler = new Handler(Looper.getMainLooper());
    // A one-element array lets the anonymous listeners increment a shared click counter, which a
    // local int captured by them could not do. It is 0 before the first click.
    final int[] clickSeq = new int[1];

        // simple persistence via SharedPreferences
        final SharedPreferences prefs = getSharedPreferences("AuxProfileAppActivity", Context.MODE_PRIVATE);

        // This text lasts only until onResume, which the lifecycle runs after onCreate and which
        // overwrites it.
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        // initialize spinner with static items
        if (spType != null) {
            // The spinner has three fixed items, and getSelectedItem returns "alpha" until the
            // user picks another.
            ArrayAdapter<CharSequence> ad = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        if (idBtn != 0) {
            View vBtn = findViewById(idBtn);
            if (vBtn != null) {
                vBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to "", false, "none" and mode id -1, so
                            // the action still runs with partial layouts.
                            String inp = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            // Falls back to "none" when the spinner is absent or has no selected
                            // item.
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // With nothing checked, getCheckedRadioButtonId gives View.NO_ID (-1),
                            // which matches neither button id, so mode stays "none".
                            int modeId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Example: checking rb_b makes modeId equal idRbB, so mode becomes
                            // "B".
                            if (modeId == idRbA) mode = "A";
                            else if (modeId == idRbB) mode = "B";

                            // branch behavior slightly based on inputs
                            if (enabled) syncExtensionNotifyData(); else refreshResultApiCache();

                            // Example: input "abc", checkbox on, spinner at beta and rb_a checked
                            // gives "Action: abc enable=true type=beta mode=A".
                            if (tvStatus != null) tvStatus.setText("Action: " + inp + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // The progress view stays visible until the delayed post below hides
                            // it.
                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);

                            // persist last used selections
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate progress then hide on main thread
                            final int seq = ++clickSeq[0];
                            // Each click starts its own background thread, which only sleeps. The
                            // view changes happen in the posted runnable because views must be
                            // touched on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 ms plus a truncated random part from 0 to
                                    // 399, so 200 to 599 ms. An interrupt ends the wait early, and
                                    // the post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() { @Override public void run() {
                                        // Only the newest click may reset the status. Example:
                                        // clicks 1 and 2 come in quick succession; click 1's post
                                        // sees 1 != 2 and returns, and click 2's post resets the
                                        // text and hides the progress.
                                        if (seq != clickSeq[0]) return;
                                        if (tvStatus != null) tvStatus.setText("AuxProfileAppActivity ready");
                                        if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                    } });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // A runtime failure in the click is only logged with its message. The
                            // rest of that click is dropped, and the activity keeps running.
                            Log.w("AuxProfileAppActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View vRetry = findViewById(idRetry);
            if (vRetry != null) {
                vRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always takes the same path as the action button with the
                            // checkbox unchecked, whatever the controls show.
                            refreshResultApiCache();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AuxProfileAppActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every resume, which includes the first one right after creation and each
            // return to the foreground.
            syncExtensionNotifyData();
            SharedPreferences prefs = getSharedPreferences("AuxProfileAppActivity", Context.MODE_PRIVATE);
            // A key that was never written reads as 0, which gives "idle". Otherwise the value is
            // the epoch milliseconds saved by the last action click.
            long last = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The onCreate locals are out of scope here, so the status view is looked up again by
            // name.
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (idTv != 0) ? (TextView) findViewById(idTv) : null;
            if (tvStatus != null) tvStatus.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception ex) {
            Log.w("AuxProfileAppActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
