/*
 * An Android activity that, when created, inflates a layout found by name at runtime, reads an
 * optional "scene" intent extra and then runs sixteen helper routines in a fixed order. Each
 * routine builds a fresh helper object and a fresh XmNotifyEntity, calls init() on both, and then
 * calls a fixed sequence of methods on them. An action button reads the input widgets and runs one
 * of two routines, chosen by the checkbox. It also stores the chosen type, mode and a timestamp in
 * private SharedPreferences, and shows a progress view that a background thread hides after a
 * random delay. onResume runs the first routine again and shows the stored values, so routines,
 * preferences and the status text together tie the lifecycle methods and the click handlers to one
 * another.
 */
package com.lorleno.sports1.app.entity;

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

public class GenConfigManagerActivity extends Activity {

    /**
     * Every routine below has the same shape: both objects are new locals on each call, so no
     * state carries over between calls through them, and init() runs on both objects before any
     * other method. This one runs from onCreate, from onResume and from the action button when the
     * checkbox is checked.
     */
    private void bindUtilsCoreDetail() {
        GenTokenEntity a = new GenTokenEntity();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.runApiStage();
        a.idleStageC();
        a.runListStage();
        a.runTokenStage();
        a.runGridStage();
        a.runSettingStage();
        b.syncTokenEntity();
        b.syncVipSettingState();
        b.refreshAppResult();
    }

    /**
     * Runs from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked or missing.
     */
    private void fetchStyleGroupList() {
        XmGroupData a = new XmGroupData();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.requestVipApi();
        a.idleWait();
        a.pingServer();
        a.loadSettings();
        a.fetchSplash();
        a.loadMap();
        b.refreshGraphFeed();
        b.syncPluginStatus();
        b.syncDeviceInfo();
    }

    /**
     * Runs only once, from onCreate; the routines from here through prepareStyleProfileDetail have
     * no other callers in this class.
     */
    private void refreshEditGuideCache() {
        CorePlayerEntity a = new CorePlayerEntity();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.connectClient();
        a.idleTick();
        a.applySystemModule();
        b.refreshToken();
        b.syncPlayerStats();
        b.refreshPlayerBundle();
    }

    /**
     * The helper's five methods run before the three notifier calls, the same split into
     * helper-then-notifier used by every routine here.
     */
    private void applyDbInfoDetail() {
        CoreAdapterEntity a = new CoreAdapterEntity();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.refreshUtilsEntity();
        a.refreshNotifyChain();
        a.refreshPlayerEntity();
        a.refreshModChat();
        a.refreshPlayerAndPrivacy();
        b.refreshAdapter();
        b.refreshSplash();
        b.syncPlayerStats();
    }

    private void renderEntityContactList() {
        ExtComponentEntity a = new ExtComponentEntity();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.waitShort();
        a.notifyView();
        a.syncPair();
        a.handleSession();
        a.renderHtml();
        a.fetchClient();
        b.syncDeviceInfo();
        b.syncVipPlayer();
        b.syncComponentState();
        b.syncTokenEntity();
    }

    /**
     * The helper object gets init() and five calls, and the notifier then gets four sync and
     * refresh calls.
     */
    private void prepareXmlContactDetail() {
        CoreHtmlEntity a = new CoreHtmlEntity();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.rebuildLocationIndex();
        a.idleTick();
        a.resetPendingQueue();
        a.holdShortly();
        a.verifyPlaybackState();
        b.syncModMap();
        b.refreshGraphFeed();
        b.syncDeviceInfo();
        b.syncPlayerSettings();
    }

    private void renderSearchLayoutEntity() {
        BaseModuleData a = new BaseModuleData();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.runSearchSync();
        a.runBaseSync();
        a.runCacheRefresh();
        a.runTokenRefresh();
        b.refreshDeviceState();
        b.syncPluginStatus();
        b.syncGroupData();
    }

    private void processMatchDataCache() {
        AppPrivacyData a = new AppPrivacyData();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.loadBrowserThree();
        a.delayThree();
        a.dispatchPrivacyTwo();
        a.notifyChatTwo();
        b.syncChatModule();
        b.syncProSetting();
    }

    /**
     * All calls on the helper object finish before the notifier starts with idleStep, so the
     * notifier's three calls wait on everything before them.
     */
    private void createAuthUserEntity() {
        BaseSplashEntity a = new BaseSplashEntity();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.pauseBriefly();
        a.refreshDetails();
        a.refreshHtmlData();
        a.refreshHtmlDetail();
        a.loopForever();
        a.refreshCoreAuthSettings();
        b.idleStep();
        b.syncProRules();
        b.syncMainConfig();
    }

    /**
     * The notifier's idleSpin falls between its two sync calls and its other refresh call, so the
     * order of those calls is kept as written.
     */
    private void buildSocketAboutEntity() {
        ModUtilsEntity a = new ModUtilsEntity();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.runSqlPass();
        a.privacyPass();
        a.notifyPass();
        a.cachePass();
        a.splashPass();
        a.noopStep();
        b.refreshChartCache();
        b.idleSpin();
        b.syncVipSettingState();
        b.syncColorData();
    }

    private void attachLayoutStyleList() {
        GenMainData a = new GenMainData();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.relayChartPass();
        a.cascadeDeviceData();
        a.relayAuthLua();
        a.cascadeBrowser();
        a.cascadeClientPass();
        b.syncCoreAuth();
        b.syncProSetting();
    }

    private void attachHelperThemeConfig() {
        ModSystemEntity a = new ModSystemEntity();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.runClientChain();
        a.idleStepC();
        a.flushClientStep();
        a.runAuthChain();
        a.idleStepA();
        a.pingSplashTwice();
        b.syncCoreAuth();
        b.syncVipSetting();
        b.syncDeviceInfo();
        b.syncMainConfig();
    }

    private void buildSplashStatusInfo() {
        VipSessionData a = new VipSessionData();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.notifyListeners();
        a.exportJsonState();
        a.syncModuleState();
        a.renderViews();
        a.flushSessionState();
        b.refreshGraphFeed();
        b.syncPlayerStats();
        b.syncPluginStatus();
    }

    private void initFileChatEntity() {
        BaseBaseEntity a = new BaseBaseEntity();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.runDeviceCheck();
        a.spinOne();
        a.runAuthTwice();
        a.runReportRecursive();
        a.runColorTwice();
        b.idleTock();
        b.syncChatModule();
    }

    private void attachServerStyleEntity() {
        XmStyleEntity a = new XmStyleEntity();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.syncHtmlData();
        a.idleTickStyle();
        a.syncCacheServer();
        a.syncMainInfo();
        b.syncVipSetting();
        b.refreshGroupMain();
    }

    private void prepareStyleProfileDetail() {
        AppResultData a = new AppResultData();
        XmNotifyEntity b = new XmNotifyEntity();
        a.init();
        b.init();
        a.captureCameraFour();
        a.loadSplashFive();
        a.bindSettingFive();
        a.groupFive();
        a.drainFour();
        b.refreshToken();
        b.syncProSettingFlow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name; in that case no content view is
        // set and the activity carries on, relying on the null checks below.
        int layoutId = getResources().getIdentifier("gen_activity_config_manager", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenConfigManagerActivity", "Layout not found: gen_activity_config_manager");
        }

        // scene stays null when there is no intent or no "scene" extra, and both the log line and
        // the status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenConfigManagerActivity", "GenConfigManagerActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen calls run on the main thread before any listener is attached, and nothing
        // catches an exception thrown here, so one would end onCreate.
        bindUtilsCoreDetail();
        fetchStyleGroupList();
        refreshEditGuideCache();
        applyDbInfoDetail();
        renderEntityContactList();
        prepareXmlContactDetail();
        renderSearchLayoutEntity();
        processMatchDataCache();
        createAuthUserEntity();
        buildSocketAboutEntity();
        attachLayoutStyleList();
        attachHelperThemeConfig();
        buildSplashStatusInfo();
        initFileChatEntity();
        attachServerStyleEntity();
        prepareStyleProfileDetail();

        // Each id is 0 when the name is missing from resources; the ternaries below skip
        // findViewById for a 0 id, and findViewById can still return null when the id exists but
        // the view is not in this layout.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are compared against the checked id with nothing to guard them; with
        // nothing checked the group reports View.NO_ID (-1), which matches neither a real id nor a
        // 0 from a missing name, so mode stays "none".
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread below can hand view updates back to
        // the UI thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array because the anonymous classes can only capture effectively final
        // locals but must still change this counter; it counts action clicks so that only the
        // newest delayed task resets the UI.
        final int[] clickSeq = new int[1];
        // The same preferences file that onResume reads, so values written by a click show up on
        // the next resume.
        final SharedPreferences prefs = getSharedPreferences("GenConfigManagerActivity", android.content.Context.MODE_PRIVATE);

        if (tv != null) tv.setText(scene != null ? scene : "default");

        if (spType != null) {
            // Fixed entries, so the "type" taken from getSelectedItem is always one of these three
            // strings whenever the spinner exists.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An absent input field gives an empty value rather than a null.
                            String value = et != null ? et.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());

                            String type = "none";
                            if (spType != null && spType.getSelectedItem() != null) type = spType.getSelectedItem().toString();

                            String mode = "none";
                            // NO_ID when the radio group is missing or nothing in it is checked.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // A missing checkbox counts as unchecked, so fetchStyleGroupList runs.
                            if (enabled) {
                                bindUtilsCoreDetail();
                            } else {
                                fetchStyleGroupList();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() writes in the background; onResume takes a stored timestamp
                            // above 0 to mean at least one action has been saved.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Example: two quick clicks give seq 1 and seq 2; when the first
                            // thread wakes, clickSeq[0] is already 2, so its task returns early
                            // and only the second resets the text and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so after the int cast the
                                        // sleep is 200 to 599 ms; an interrupt only cuts the sleep
                                        // short, and the post still happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops results from older clicks, so progress is
                                            // hidden only after the most recent click has
                                            // finished.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("GenConfigManagerActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged with its message only, and
                            // whatever steps ran before it, such as the text change or showing
                            // progress, stay in effect.
                            Log.w("GenConfigManagerActivity", "Action failed: " + e.getMessage());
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
                            // Unlike the action button, retry does not touch preferences, the
                            // progress view or clickSeq.
                            fetchStyleGroupList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenConfigManagerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate on first launch, so bindUtilsCoreDetail runs
        // twice at startup, and the status text set from the scene in onCreate is replaced here.
        super.onResume();
        try {
            bindUtilsCoreDetail();
            SharedPreferences prefs = getSharedPreferences("GenConfigManagerActivity", android.content.Context.MODE_PRIVATE);
            // The defaults 0 and "" apply when no action has ever been saved, and a 0 timestamp
            // makes the status read "idle".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because the view found in onCreate is a local there, not a field.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenConfigManagerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
