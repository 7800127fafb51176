/*
 * Builds an edit screen whose layout and views are found by resource name, so any of them may be
 * missing, and every view use checks for null. onCreate runs sixteen private helpers in a fixed
 * order. Each helper creates one entity and one XmNotifyEntity, calls init on both, then calls a
 * fixed series of methods on the entity followed by the XmNotifyEntity. The action button reads
 * the form, runs one of two helpers, and saves type, mode and time to the "ExtCacheEditActivity"
 * preferences, which onResume reads back for the status text.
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
 * Cache edit screen; the last action's type, mode and time are kept in shared preferences.
 */
public class ExtCacheEditActivity extends Activity {

    /**
     * Creates a BaseGroupData and an XmNotifyEntity and calls init on both before any load. All
     * four group loads finish before the two XmNotifyEntity syncs run. onCreate is the only
     * caller.
     */
    private void createSessionFileDetail() {

        final BaseGroupData obj = new BaseGroupData();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.loadGroupOne();

        obj.loadGroupTwo();

        obj.loadGroupThree();

        obj.loadGroupFour();

        obj2.syncPluginStatus();

        obj2.syncVipGraph();

    }

    /**
     * Runs the six GenTokenEntity stages in a fixed order, main stage first and the alternate API
     * stage last. Then it calls refreshAdapter and idleTick on the XmNotifyEntity.
     */
    private void applyCameraMainStatus() {

        final GenTokenEntity obj = new GenTokenEntity();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.runMainStage();

        obj.runPluginStage();

        obj.runChatStage();

        obj.runMatchStage();

        obj.runDeviceStage();

        obj.runApiAltStage();

        obj2.refreshAdapter();

        obj2.idleTick();

    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button. Each call builds new instances, so no entity state carries over from
     * one call to the next through these locals.
     */
    private void syncHelpEditData() {

        final AppTextEntity obj = new AppTextEntity();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.serializeThree();

        obj.viewOne();

        obj.pauseTextTwoB();

        obj2.refreshGroupMain();

        obj2.idleSpin();

    }

    /**
     * Called from onCreate, from every onResume, and from the action button when the checkbox is
     * checked. On the first launch it therefore runs twice: once in onCreate and again in the
     * onResume that follows.
     */
    private void refreshFeedbackFileEntity() {

        final AppDetailData obj = new AppDetailData();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.idleSix();

        obj.refreshChatDetail();

        obj.loadChartDetail();

        obj.refreshSettingsSync();

        obj.refreshVipSettingsDetail();

        obj2.syncVipPlayer();

        obj2.refreshVipGraph();

        obj2.refreshPlayerLinks();

    }

    /**
     * Uses its own AppResultData instance, separate from the one in syncUserFeedbackCache. The two
     * helpers share no object.
     */
    private void renderCameraModelList() {

        final AppResultData obj = new AppResultData();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.syncDeviceThree();

        obj.loadSplashFive();

        obj.cacheDeviceOne();

        obj.bindSettingFive();

        obj.idleThree();

        obj2.syncDeviceInfo();

        obj2.idleStep();

        obj2.refreshCameraList();

    }

    private void syncUserFeedbackCache() {

        final AppResultData obj = new AppResultData();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.updateComponentThree();

        obj.notifyResultTwo();

        obj.componentThree();

        obj.reloadCacheFour();

        obj2.syncColorData();

        obj2.syncPlayerSettings();

    }

    private void createPluginThemeConfig() {

        final AppNotifyEntity obj = new AppNotifyEntity();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.idleTwo();

        obj.chainNotifyB();

        obj.chainHtmlA();

        obj.chainTextA();

        obj.chainGraphA();

        obj.chainChartA();

        obj2.syncVipApi();

        obj2.refreshGenMain();

        obj2.refreshDeviceState();

        obj2.refreshVipHtml();

    }

    private void createMatchJsonEntity() {

        final ExtDeviceData obj = new ExtDeviceData();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.groupDataRefresh();

        obj.graphSync();

        obj.chatSync();

        obj.runGroupSync();

        obj2.refreshGraphFeed();

        obj2.syncPluginStatus();

        obj2.refreshAppResult();

        obj2.refreshGroupMain();

    }

    private void initExtensionAdapterDetail() {

        final BaseSplashEntity obj = new BaseSplashEntity();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.refreshHtmlDetail();

        obj.loopForever();

        obj.refreshDetails();

        obj.pauseBriefly();

        obj.pauseShortly();

        obj2.refreshSplash();

        obj2.refreshAdapter();

    }

    /**
     * Calls loadGraph on a new CoreServerData. createFontEditList calls loadGraph again on a
     * different instance.
     */
    private void processHelperHelpCache() {

        final CoreServerData obj = new CoreServerData();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.loadGraph();

        obj.parseJson();

        obj.idleSpin();

        obj.loadMatches();

        obj.renderCharts();

        obj2.refreshProLocation();

        obj2.syncVipSetting();

        obj2.refreshAppChart();

        obj2.syncCoreAuth();

    }

    private void createBrowserAudioEntity() {

        final ProSearchEntity obj = new ProSearchEntity();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.loadJsonBundle();

        obj.pauseIdle();

        obj.runVipScan();

        obj.retryAuxAuth();

        obj.pollDevices();

        obj2.syncVipSetting();

        obj2.idleWait();

        obj2.syncVipSettingState();

        obj2.syncProRules();

    }

    private void processHtmlProfileDetail() {

        final AppPrivacyData obj = new AppPrivacyData();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.commitPrivacyThree();

        obj.handleCacheOne();

        obj.recurseConfigTwo();

        obj.refreshTextOne();

        obj.dispatchPrivacyTwo();

        obj2.syncPlayerStats();

        obj2.idleWait();

    }

    private void bindEntityManagerEntity() {

        final AuxMatchData obj = new AuxMatchData();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.refreshMatchStyle();

        obj.clientMatchSync();

        obj.loadMatchCache();

        obj.deviceMatchSync();

        obj2.refreshChartFeed();

        obj2.syncVipPlugin();

        obj2.refreshProLocation();

    }

    private void processInfoSensorList() {

        final AuxAuthData obj = new AuxAuthData();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.runBrowserSync();

        obj.runDeviceCheck();

        obj.runNotifySync();

        obj.runGroupRefresh();

        obj.idleSpinTwoB();

        obj.runNotifyCheck();

        obj2.idleTick();

        obj2.syncProRules();

        obj2.refreshChartCache();

        obj2.refreshGraphFeed();

    }

    private void createFontEditList() {

        final CoreServerData obj = new CoreServerData();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.issueToken();

        obj.applyColors();

        obj.idleMinor();

        obj.refreshCoreCache();

        obj.loadGraph();

        obj.authenticateServer();

        obj2.syncProRules();

        obj2.refreshBrowserFeed();

        obj2.refreshAuxClient();

        obj2.syncProSettingFlow();

    }

    private void createColorGraphInfo() {

        final VipGraphEntity obj = new VipGraphEntity();

        final XmNotifyEntity obj2 = new XmNotifyEntity();

        obj.init();

        obj2.init();

        obj.pauseP();

        obj.refreshAuxGraph();

        obj.refreshXmView();

        obj.refreshBaseGroupGraph();

        obj.loadGenMainGraph();

        obj2.syncVipApi();

        obj2.refreshChartFeed();

    }

    /**
     * Sets up the screen, runs the helpers, finds the optional views and wires the action and
     * retry buttons. Everything is set up once per created instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set and an error is logged. The view lookups below then find nothing, so the status
        // text, spinner and listeners are all skipped.
        int layoutId = getResources().getIdentifier("ext_activity_cache_edit", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("ExtCacheEditActivity", "Layout not found: ext_activity_cache_edit");

        // A null intent or a missing "scene" extra leaves scene null. The log and the status text
        // show a null scene as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtCacheEditActivity", "ExtCacheEditActivity created, scene=" + (scene == null ? "default" : scene));

        // The helpers run before any view lookup, so they run even when the layout was not found.
        refreshFeedbackFileEntity();
        syncHelpEditData();
        applyCameraMainStatus();
        createPluginThemeConfig();
        processHelperHelpCache();
        initExtensionAdapterDetail();
        createBrowserAudioEntity();
        processHtmlProfileDetail();
        createSessionFileDetail();
        bindEntityManagerEntity();
        processInfoSensorList();
        createMatchJsonEntity();
        createFontEditList();
        renderCameraModelList();
        syncUserFeedbackCache();
        createColorGraphInfo();

        // Resolve optional view ids
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 means the name has no resource, and the view stays null. The casts expect
        // each found view to be of the matching widget type.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The background thread started by the action button posts its UI changes through this
        // handler. The handler runs them on the main thread, which is where views can be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter that is captured as a
        // final variable. The counter is written in onClick and read in the posted runnable, and
        // both run on the main thread.
        final int[] clickSeq = new int[1];
        final SharedPreferences prefs = getSharedPreferences("ExtCacheEditActivity", Context.MODE_PRIVATE);

        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (sp != null) {
            // The adapter has three fixed choices. The spinner starts on the first one, so the
            // saved type is "alpha" unless the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { try {
                    // Missing views fall back to defaults: an empty value, enabled false, and type
                    // "none".
                    final String value = et == null ? "" : et.getText().toString();
                    final boolean enabled = cb != null && cb.isChecked();
                    final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                    // A null radio group gives View.NO_ID, and so does a group with nothing
                    // checked. NO_ID matches neither radio id, so mode becomes "none". If rb_b is
                    // checked, mode becomes "B".
                    int checked = rg == null ? View.NO_ID : rg.getCheckedRadioButtonId();
                    final String mode = checked == rbAId ? "A" : (checked == rbBId ? "B" : "none");
                    if (enabled) { refreshFeedbackFileEntity(); }
                    else { syncHelpEditData(); }
                    if (tv != null) tv.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                    if (progress != null) progress.setVisibility(View.VISIBLE);
                    // apply() writes the three keys in the background. last_action_ts holds
                    // milliseconds since the epoch, and onResume treats any value above 0 as a
                    // recorded action.
                    prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                    // The counter is increased before the thread starts, so this click's seq is
                    // the newest value at this point.
                    final int seq = ++clickSeq[0];
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The delay is 200 to 599 ms, because Math.random() is in [0,1) and
                            // times 400 truncates to 0 through 399. If the sleep is interrupted,
                            // it ends early and the runnable is still posted.
                            try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e) {}
                            mainHandler.post(new Runnable() { @Override public void run() {
                                // Only the most recent click resets the status. For example, if
                                // clicks 1 and 2 both happen within the delay, the first callback
                                // sees clickSeq[0] = 2, which is not 1, and returns. The progress
                                // view then stays visible until callback 2 runs.
                                if (seq != clickSeq[0]) return;
                                if (tv != null) tv.setText("ExtCacheEditActivity ready");
                                if (progress != null) progress.setVisibility(View.GONE);
                            }});
                        }
                    }).start();
                } catch (Exception e) { Log.w("ExtCacheEditActivity", "Action failed: " + e.getMessage()); } }
            });
        }

        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { try { syncHelpEditData(); if (tv != null) tv.setText("Retry"); } catch (Exception e) { Log.w("ExtCacheEditActivity", "Retry failed: " + e.getMessage()); } }
            });
        }
    }

    /**
     * Runs after onCreate on every start, so it replaces the scene text shown there. It also
     * reruns refreshFeedbackFileEntity each time the screen is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            refreshFeedbackFileEntity();
            SharedPreferences prefs = getSharedPreferences("ExtCacheEditActivity", Context.MODE_PRIVATE);
            // A value of 0, which is also the default when no action was ever saved, selects the
            // "idle" text.
            long ts = prefs.getLong("last_action_ts", 0);
            String last = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            // The timestamp is shown as raw milliseconds, and last and mode are shown exactly as
            // stored.
            if (tv != null && ts > 0) tv.setText("last=" + ts + " type=" + last + " mode=" + mode);
            else if (tv != null) tv.setText("idle");
        } catch (Exception e) { Log.w("ExtCacheEditActivity", "onResume action failed: " + e.getMessage()); }
    }
}
