/*
 * An Android screen that, once created, runs nine helper routines in a fixed order and then wires
 * optional views that it finds by resource name. Each helper builds fresh local helper objects,
 * calls init on both, then calls a fixed list of methods on each, so no state carries from one
 * helper to the next. The action button reruns one helper depending on the checkbox and echoes its
 * inputs in the status text. It also saves type, mode and a timestamp to private preferences and
 * hides the progress view after a random delay. onResume reruns one helper and shows the saved
 * values.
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

public class ModDataMapActivity extends Activity {

    /**
     * Makes three calls on a new AuxMediaData and four on a new VipLayoutData; both objects are
     * local, so each call of this helper starts from newly constructed instances.
     */
    private void applyFilterDetailData() {
        AuxMediaData auxMediaData = new AuxMediaData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        auxMediaData.init();
        vipLayoutData.init();

        auxMediaData.syncMediaBaseEntity();
        auxMediaData.syncMediaTheme();
        auxMediaData.syncMediaManager();

        vipLayoutData.refreshSplashBase();
        vipLayoutData.refreshApiState();
        vipLayoutData.reloadProfileAbout();
        vipLayoutData.refreshCacheEntity();
    }
    /**
     * All six XmJsonEntity calls run before the two VipLayoutData calls, in the written order;
     * nothing is returned or stored.
     */
    private void applyFontBaseConfig() {
        XmJsonEntity xmJsonEntity = new XmJsonEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        xmJsonEntity.init();
        vipLayoutData.init();

        xmJsonEntity.chainEntityRefresh();
        xmJsonEntity.pingServerTwice();
        xmJsonEntity.chainStatusPair();
        xmJsonEntity.chainScoreRecursive();
        xmJsonEntity.chainDataQlk();
        xmJsonEntity.loadLayoutPreset();

        vipLayoutData.resetXmBase();
        vipLayoutData.idleComponent();
    }
    /**
     * Six session calls on a new AppSessionData, from reconnectSession through expireSession, then
     * four layout calls; this helper runs only from onCreate.
     */
    private void bindColorVideoConfig() {
        AppSessionData appSessionData = new AppSessionData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        appSessionData.init();
        vipLayoutData.init();

        appSessionData.reconnectSession();
        appSessionData.verifySessionSignature();
        appSessionData.startSessionSync();
        appSessionData.emptySessionCache();
        appSessionData.notifySessionListeners();
        appSessionData.expireSession();

        vipLayoutData.applyLayoutProfile();
        vipLayoutData.syncXmBaseState();
        vipLayoutData.syncProfileLayout();
        vipLayoutData.refreshApiEntity();
    }
    /**
     * Runs six ProLayoutData calls, then two VipLayoutData calls ending with refreshApiEntity,
     * which bindColorVideoConfig and renderToolsAboutInfo also end with.
     */
    private void bindContactFileCache() {
        ProLayoutData proLayoutData = new ProLayoutData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        proLayoutData.init();
        vipLayoutData.init();

        proLayoutData.idleTwoB();
        proLayoutData.commonEditChain();
        proLayoutData.syncMediaChain();
        proLayoutData.locationChain();
        proLayoutData.detailChain();
        proLayoutData.loadDetailPane();

        vipLayoutData.updateGridLayout();
        vipLayoutData.refreshApiEntity();
    }
    /**
     * The stage methods run in the written order two, one, four, runSqlChain, zero, three, not in
     * numeric order.
     */
    private void buildSplashSystemData() {
        GenManagerData genManagerData = new GenManagerData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        genManagerData.init();
        vipLayoutData.init();

        genManagerData.runStageTwo();
        genManagerData.runStageOne();
        genManagerData.runStageFour();
        genManagerData.runSqlChain();
        genManagerData.runStageZero();
        genManagerData.runStageThree();

        vipLayoutData.warmUpCache();
        vipLayoutData.syncXmBaseState();
        vipLayoutData.refreshCacheEntity();
    }
    /**
     * Through ModEditEntity, runVipAppPair is reached three times per call: once directly and
     * twice inside runWidgetPair. Each of those reaches VipAppData.refreshAuxMediaPane once, and
     * syncProfileTwice makes two ModProfileEntity.idleCameraStep calls.
     */
    private void loadPluginAboutData() {
        ModEditEntity modEditEntity = new ModEditEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        modEditEntity.init();
        vipLayoutData.init();

        modEditEntity.syncProfileTwice();
        modEditEntity.runVipAppPair();
        modEditEntity.idleTwoLoop();
        modEditEntity.runWidgetPair();
        modEditEntity.runTextChain();

        vipLayoutData.styleComponentUpdate();
        vipLayoutData.resetThemeData();
    }
    /**
     * The only helper whose VipLayoutData calls run first. It runs in onCreate, on each action
     * click when the checkbox is unchecked or absent, and on each retry click.
     */
    private void processSocketSqlInfo() {
        VipLayoutData vipLayoutData = new VipLayoutData();
        GenLocationData genLocationData = new GenLocationData();
        vipLayoutData.init();
        genLocationData.init();

        vipLayoutData.refreshServerState();
        vipLayoutData.loadTextData();
        vipLayoutData.syncRenderState();
        vipLayoutData.syncXmBaseState();
        vipLayoutData.loadHtmlView();
        vipLayoutData.loadServerData();

        genLocationData.runClientOnce();
        genLocationData.runStatusOnce();
        genLocationData.runSplashTwice();
        genLocationData.runLocationChain();
    }
    /**
     * Five GenExtensionData calls, then prepareSession and refreshApiEntity on a new
     * VipLayoutData; prepareSession is also the first VipLayoutData call in
     * startPluginChartConfig.
     */
    private void renderToolsAboutInfo() {
        GenExtensionData genExtensionData = new GenExtensionData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        genExtensionData.init();
        vipLayoutData.init();

        genExtensionData.syncAuxSplash();
        genExtensionData.recurseVipLayout();
        genExtensionData.syncVipLayoutMl();
        genExtensionData.recurseModComponent();
        genExtensionData.idleFour();

        vipLayoutData.prepareSession();
        vipLayoutData.refreshApiEntity();
    }
    /**
     * Runs in onCreate, in every onResume and on action clicks while the checkbox is checked, so
     * on first launch it runs at least twice: once in onCreate and once in the onResume that
     * follows.
     */
    private void startPluginChartConfig() {
        GenApiEntity genApiEntity = new GenApiEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        genApiEntity.init();
        vipLayoutData.init();

        genApiEntity.syncProNotifyTY();
        genApiEntity.syncProLayout();
        genApiEntity.syncModProfile();
        genApiEntity.syncProText();
        genApiEntity.syncVipLayout();

        vipLayoutData.prepareSession();
        vipLayoutData.resetAboutState();
        vipLayoutData.applyStyleState();
        vipLayoutData.restoreTeamState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name is packaged; then only a log line
        // records it, and the later view lookups rely on the null checks below.
        int layoutId = getResources().getIdentifier("mod_activity_data_map", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModDataMapActivity", "Layout not found: mod_activity_data_map");
        }
        // A missing intent and a missing "scene" extra both leave scene null, which is shown as
        // "default" in the log and in the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModDataMapActivity", "ModDataMapActivity created, scene=" + (scene != null ? scene : "default"));
        // The nine helpers run synchronously on the main thread before any view is wired; none is
        // wrapped in a try, so an exception from any of them propagates out of onCreate.
        startPluginChartConfig();
        processSocketSqlInfo();
        applyFontBaseConfig();
        bindContactFileCache();
        buildSplashSystemData();
        loadPluginAboutData();
        bindColorVideoConfig();
        renderToolsAboutInfo();
        applyFilterDetailData();

        // Optional UI wiring: if the layout contains these views, the page will have interactivity.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Both radio ids are compared with the checked id in the click handler; a radio button
        // missing from the resources resolves to 0.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is looked up only when its id resolved; the casts assume these types and throw
        // ClassCastException if the named view is of another type.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputText = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Main-looper handler through which the background thread started on each click hands its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and runnables share and change one
        // counter, which a captured local int would not allow.
        final int[] clickSeq = new int[1];
        // Private preferences file that onResume also opens to read back last_type, last_mode and
        // last_action_ts.
        final SharedPreferences sp = getSharedPreferences("ModDataMapActivity", MODE_PRIVATE);

        if (statusView != null) {
            // onResume runs right after onCreate and replaces this text with "idle" or the saved
            // values.
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // Three fixed choices; a spinner selects the first one by default, so a click normally
            // reports type=alpha.
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(typeAdapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                final EditText localInput = inputText;
                final CheckBox localEnable = enableBox;
                final Spinner localType = typeSpinner;
                final RadioGroup localMode = modeGroup;
                final TextView localStatus = statusView;
                final View localProgress = progressView;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputVal = localInput != null ? localInput.getText().toString() : "";
                            boolean enabled = localEnable != null && localEnable.isChecked();
                            // Type falls back to "none" when there is no spinner or it has no
                            // selection.
                            String selectedType = localType != null && localType.getSelectedItem() != null
                                    ? localType.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // getCheckedRadioButtonId gives View.NO_ID (-1) when nothing is
                            // checked, which matches neither id, so mode stays "none"; the same
                            // happens when the group is absent.
                            int checkedId = localMode != null ? localMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }
                            // A checked box reruns startPluginChartConfig, and an unchecked or
                            // missing box reruns processSocketSqlInfo. If either throws, the catch
                            // below skips the status, progress and preference updates.
                            if (enabled) {
                                startPluginChartConfig();
                            } else {
                                processSocketSqlInfo();
                            }
                            TextView closeView = localStatus;
                            if (closeView != null) {
                                closeView.setText("Action: " + inputVal +
                                        " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            View progress = localProgress;
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply queues the write without blocking the UI thread; the saved
                            // timestamp makes onResume show last=... instead of idle.
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click takes the next number, e.g. two clicks within 200 ms get
                            // seq 1 and 2.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random is in [0,1), so
                                        // multiplying by 400 and truncating gives 0 to 399.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The post happens even after an interrupt, because the catch
                                    // above swallows it; view changes have to run on the main
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops stale results: a post whose seq is older than
                                            // the latest click returns, so with two quick clicks
                                            // only the second hides the progress and sets the
                                            // ready text.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            TextView finalStatus = localStatus;
                                            if (finalStatus != null) {
                                                finalStatus.setText("ModDataMapActivity ready");
                                            }
                                            View finalProgress = localProgress;
                                            if (finalProgress != null) {
                                                finalProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the click path is logged with its message and not
                            // rethrown, so the activity keeps running.
                            Log.w("ModDataMapActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                final TextView localStatus = statusView;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only processSocketSqlInfo; it does not touch the
                            // progress view or the preferences.
                            processSocketSqlInfo();
                            TextView closeView = localStatus;
                            if (closeView != null) {
                                closeView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ModDataMapActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every return to the foreground, including right after onCreate; the whole
            // body is guarded, so a failure only logs a warning.
            startPluginChartConfig();
            SharedPreferences sp = getSharedPreferences("ModDataMapActivity", MODE_PRIVATE);
            // A default of 0 means no action was ever saved and shows "idle"; e.g. after one click
            // with default inputs the text reads last=<millis> type=alpha mode=none.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception ex) {
            Log.w("ModDataMapActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
