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

/**
 * Layout and view ids are looked up by name at runtime. A name with no matching resource gives 0,
 * and the feature that needs it is skipped rather than failing.
 */
public class ExtPlayerLoginActivity extends Activity {

    /**
     * Runs the fifteen setup routines, then binds the optional views and the two click handlers.
     * onResume follows onCreate and overwrites the status text set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource matches. No content view is set then,
        // findViewById returns null, and every view below stays null.
        int layoutId = getResources().getIdentifier(
                "ext_activity_player_login", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtPlayerLoginActivity", "Layout not found: ext_activity_player_login");
        }

        // The scene extra is optional; a missing intent or extra shows as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("ExtPlayerLoginActivity", "ExtPlayerLoginActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread in this order, before any view is bound. Each
        // builds its own new helper instances.
        bindDataUserInfo();
        attachWebCommonDetail();
        buildGuideMatchConfig();
        applyGuideClientConfig();
        syncFeedbackSplashInfo();
        setupSystemToolsDetail();
        preparePlayerManagerList();
        buildTeamDeviceDetail();
        loadBrowserFontDetail();
        renderSystemChatInfo();
        loadLayoutGuideData();
        buildApiAppList();
        prepareChatClientCache();
        renderGroupWidgetStatus();
        buildHomeBrowserEntity();

        // The ids are resolved once and kept final so the anonymous listeners below can capture
        // them.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The layout must declare these ids with these widget types. Otherwise the cast throws in
        // onCreate, which catches nothing.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableView = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spinnerView = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Worker threads must hand view updates to the main looper, because views may only be
        // touched on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        // The same private file is read in onResume under the keys last_type, last_mode and
        // last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("ExtPlayerLoginActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        if (spinnerView != null) {
            // The selected one of these three items is what gets stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Every input view is optional and falls back to "", false or "none".
                        String value = inputView != null ? inputView.getText().toString() : "";
                        boolean enabled = enableView != null && enableView.isChecked();
                        String type = spinnerView != null && spinnerView.getSelectedItem() != null
                                ? spinnerView.getSelectedItem().toString()
                                : "none";
                        // getCheckedRadioButtonId returns -1 when nothing is checked. Resource ids
                        // are never -1, so mode stays "none".
                        int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                        String mode = "none";
                        if (checkedId == rbAId) {
                            mode = "A";
                        } else if (checkedId == rbBId) {
                            mode = "B";
                        }

                        // The checkbox picks which setup routine reruns on each click.
                        if (enabled) {
                            bindDataUserInfo();
                        } else {
                            attachWebCommonDetail();
                        }

                        if (statusView != null) {
                            statusView.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        }

                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }

                        // apply writes in the background. A last_action_ts above 0 is what makes
                        // onResume show the stored values instead of "idle".
                        prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                        // Every click starts its own thread, so quick repeated clicks can overlap.
                        // Only the latest one later sets "ready" and hides the progress view.
                        final int seq = ++clickSeq[0];
                        Thread worker = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random is in [0, 1) and the cast truncates, so the
                                    // delay is 200 to 599 ms. An interrupt only shortens it; the
                                    // post still happens.
                                    Thread.sleep((int) (200 + (Math.random() * 400)));
                                } catch (InterruptedException ignored) {
                                }
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (seq != clickSeq[0]) {
                                            return;
                                        }
                                        if (statusView != null) {
                                            statusView.setText("ExtPlayerLoginActivity ready");
                                        }
                                        if (progressView != null) {
                                            progressView.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        });
                        worker.start();
                    } catch (Exception e) {
                        Log.w("ExtPlayerLoginActivity", "Action failed: " + e.getMessage());
                    }
                }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                    // Retry reruns only attachWebCommonDetail. It does not touch the preferences
                    // or the progress view.
                    attachWebCommonDetail();
                    if (statusView != null) statusView.setText("Retry");
                } catch (Exception e) {
                    Log.w("ExtPlayerLoginActivity", "Retry failed: " + e.getMessage());
                }
                    }
                });
            }
        }
    }

    /**
     * Runs on every return to the foreground, including right after onCreate. It reruns
     * bindDataUserInfo and replaces the status text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            bindDataUserInfo();
            SharedPreferences prefs = getSharedPreferences("ExtPlayerLoginActivity", MODE_PRIVATE);
            // The default of 0 means no action has been stored yet, and "idle" is shown. The
            // timestamp is printed as raw epoch milliseconds.
            long last = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views in locals, not fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                if (last > 0) {
                    statusView.setText("last=" + last + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("ExtPlayerLoginActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like the routines below, this builds fresh instances, calls init on both before anything
     * else, then a fixed call sequence. It runs from onCreate, onResume and checked action clicks.
     */
    private void bindDataUserInfo() {
        final AuxSqlData svc = new AuxSqlData();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.idleSqlD();
        svc.syncSqlUtils();
        svc.syncSqlDbB();
        svc.syncSqlNotify();
        cfg.refreshAboutState();
        cfg.warmUpCache();
    }

    /**
     * Runs from onCreate, unchecked action clicks and retry clicks.
     */
    private void attachWebCommonDetail() {
        final XmMapData svc = new XmMapData();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.chainProfileCu();
        svc.chainLocationMe();
        svc.chainTextBa();
        svc.chainAboutLu();
        svc.chainGridUd();
        svc.noopNetworkPass();
        cfg.loadServerData();
        cfg.loadAboutView();
        cfg.refreshAboutState();
        cfg.prepareAboutData();
    }

    private void buildGuideMatchConfig() {
        VipLayoutData cfg = new VipLayoutData();
        final GenLocationData svc = new GenLocationData();
        cfg.init();
        svc.init();
        cfg.idleProfile();
        cfg.applyStyleState();
        cfg.renderVipData();
        cfg.syncProfileLayout();
        cfg.flushCacheState();
        cfg.loadServerData();
        svc.recurseSplash();
        svc.runProAboutTwice();
    }

    private void applyGuideClientConfig() {
        final GenManagerData svc = new GenManagerData();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.runEntityChain();
        svc.runThemeChain();
        svc.runStageThree();
        svc.runServerChain();
        cfg.restoreComponentState();
        cfg.stopPluginData();
        cfg.syncProfileLayout();
    }

    private void syncFeedbackSplashInfo() {
        final ProDbEntity svc = new ProDbEntity();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.pushNetworkState();
        svc.drainLayoutQueue();
        svc.syncCacheChain();
        svc.syncSplashBase();
        cfg.idleProfile();
        cfg.flushCacheState();
        cfg.prepareAboutData();
    }

    private void setupSystemToolsDetail() {
        final ModEditEntity svc = new ModEditEntity();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.runEditOne();
        svc.runEditTwo();
        svc.runEditThree();
        svc.runEditFour();
        cfg.refreshServerState();
        cfg.styleComponentUpdate();
        cfg.renderVipData();
        cfg.refreshLayoutState();
    }

    private void preparePlayerManagerList() {
        final ProDbEntity svc = new ProDbEntity();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.dispatchNotifyBatch();
        svc.syncBaseStep();
        svc.syncNetworkBase();
        cfg.restoreComponentState();
        cfg.loadTextData();
        cfg.resetAboutState();
        cfg.syncXmBaseState();
    }

    private void buildTeamDeviceDetail() {
        final BasePluginData svc = new BasePluginData();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.runCameraSync();
        svc.idleShort();
        svc.runAboutSync();
        svc.runVipDataSync();
        svc.runStatusCheck();
        cfg.resetXmBase();
        cfg.syncProfileState();
        cfg.styleRefresh();
        cfg.refreshApiState();
    }

    private void loadBrowserFontDetail() {
        GenLocationData svc = new GenLocationData();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.runComponentTwice();
        svc.runExtInfoSecond();
        svc.spinFour();
        svc.runDetailTwice();
        cfg.applyResultData();
        cfg.loadAboutView();
    }

    private void renderSystemChatInfo() {
        AppTeamData svc = new AppTeamData();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.repeatApiSync();
        svc.recurseDbQuery();
        svc.idleSpin();
        cfg.syncProfileState();
        cfg.refreshLayoutState();
        cfg.styleRefresh();
    }

    private void loadLayoutGuideData() {
        ProLogData svc = new ProLogData();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.jsonLogChain();
        svc.vipLogChain();
        svc.widgetLogChain();
        svc.notifyLogChain();
        svc.dbLogChain();
        cfg.updateStatusData();
        cfg.refreshLayoutState();
    }

    private void buildApiAppList() {
        CoreSystemEntity svc = new CoreSystemEntity();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.syncConfig();
        svc.sleepSystem();
        svc.shutdownSystem();
        svc.dumpState();
        svc.idleSystem();
        svc.startService();
        cfg.closeSession();
        cfg.loadHtmlView();
        cfg.applyResultData();
        cfg.syncProfileLayout();
    }

    private void prepareChatClientCache() {
        AuxChatData svc = new AuxChatData();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.runAboutChain();
        svc.runToolsChainB();
        svc.runClientChain();
        svc.runGraphChain();
        svc.runHtmlChain();
        cfg.prepareSession();
        cfg.releaseDetailData();
        cfg.renderVipData();
        cfg.reloadProfileAbout();
    }

    private void renderGroupWidgetStatus() {
        XmJsonEntity svc = new XmJsonEntity();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.flushOnce();
        svc.chainScoreGh();
        svc.chainStatusPair();
        svc.editRecurse();
        cfg.refreshApiState();
        cfg.renderVipData();
        cfg.applyJckState();
        cfg.clearDetailState();
    }

    private void buildHomeBrowserEntity() {
        XmCommonData svc = new XmCommonData();
        VipLayoutData cfg = new VipLayoutData();
        svc.init();
        cfg.init();
        svc.syncText();
        svc.loadGridPair();
        svc.loadTheme();
        svc.loadSql();
        svc.loadChatChain();
        cfg.applyLayoutProfile();
        cfg.reloadProfileAbout();
        cfg.flushCacheState();
        cfg.loadAboutView();
    }

}
