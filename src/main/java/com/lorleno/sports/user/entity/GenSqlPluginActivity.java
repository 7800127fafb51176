/*
 * Builds a screen that runs twelve private helpers once during creation, in an order different
 * from how they are declared, and then wires an action button and a retry button. Each helper
 * creates a new VipLayoutData and one other data object, calls init on both, then runs a fixed
 * series of their methods; the activity keeps none of these objects. onCreate looks up its layout
 * and widgets by resource name and skips any it cannot find. The action button reruns
 * initHtmlDetailData or initServerSystemCache depending on the checkbox, shows the choices, saves
 * them to private preferences and clears its progress view after a short background delay.
 * onResume reruns initHtmlDetailData and shows the last saved action.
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

/**
 * Declares no fields. Click state lives in onCreate's final locals captured by the listeners, and
 * the saved action lives in a preferences file named after the class.
 */
public class GenSqlPluginActivity extends Activity {
        /**
         * Has three callers: first in onCreate, the action button with the checkbox ticked, and
         * every onResume. Each call starts from a fresh GenManagerData and VipLayoutData, runs
         * init on both, then four GenManagerData steps and three VipLayoutData steps.
         */
        private void initHtmlDetailData() {
        GenManagerData vGenManagerData = new GenManagerData();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vGenManagerData.init();
        vVipLayoutData.init();
        vGenManagerData.warmUpOne();
        vGenManagerData.warmUpFive();
        vGenManagerData.runLocationChain();
        vGenManagerData.recurseForever();
        vVipLayoutData.resetThemeData();
        vVipLayoutData.loadTextData();
        vVipLayoutData.applyResultData();
    }

    /**
     * Called only from onCreate, as the last of the twelve helpers. It runs five GenApiEntity
     * steps, then three on VipLayoutData.
     */
    private void startProfileVideoList() {
        GenApiEntity vGenApiEntity = new GenApiEntity();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vGenApiEntity.init();
        vVipLayoutData.init();
        vGenApiEntity.syncAuxMedia();
        vGenApiEntity.syncAuxChat();
        vGenApiEntity.syncExtInfo();
        vGenApiEntity.idleFiveB();
        vGenApiEntity.loadVipStatus();
        vVipLayoutData.styleComponentUpdate();
        vVipLayoutData.refreshApiEntity();
        vVipLayoutData.refreshStyleState();
    }

    /**
     * Has three callers: second in onCreate, the action button with the checkbox clear or missing,
     * and the retry button. It runs six ExtPluginEntity steps after both inits, then four
     * VipLayoutData steps.
     */
    private void initServerSystemCache() {
        ExtPluginEntity vExtPluginEntity = new ExtPluginEntity();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vExtPluginEntity.init();
        vVipLayoutData.init();
        vExtPluginEntity.pluginStepG();
        vExtPluginEntity.pluginStepB();
        vExtPluginEntity.pluginStepD();
        vExtPluginEntity.pluginStepP();
        vExtPluginEntity.pluginLeafE();
        vExtPluginEntity.pluginLeafC();
        vVipLayoutData.resetThemeData();
        vVipLayoutData.closeSession();
        vVipLayoutData.prepareSession();
        vVipLayoutData.restoreTeamState();
    }

    /**
     * Called only from onCreate, fourth in order. It runs five ModScoreEntity steps, then two
     * VipLayoutData steps.
     */
    private void loadExtensionSensorEntity() {
        ModScoreEntity vModScoreEntity = new ModScoreEntity();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vModScoreEntity.init();
        vVipLayoutData.init();
        vModScoreEntity.refreshVipLayout();
        vModScoreEntity.commonDataTick();
        vModScoreEntity.resultCascade();
        vModScoreEntity.cycleComponentPhase();
        vModScoreEntity.cacheRefreshChain();
        vVipLayoutData.prepareLayoutData();
        vVipLayoutData.noopLayout();
    }

    /**
     * Called only from onCreate, ninth in order. It runs five ProLogData steps, then three
     * VipLayoutData steps.
     */
    private void updateViewEditDetail() {
        ProLogData vProLogData = new ProLogData();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vProLogData.init();
        vVipLayoutData.init();
        vProLogData.jsonLogChain();
        vProLogData.xmMapChain();
        vProLogData.notifyLogRunner();
        vProLogData.idleLog();
        vProLogData.dbLogChain();
        vVipLayoutData.reloadProfileAbout();
        vVipLayoutData.loadServerData();
        vVipLayoutData.applyResultData();
    }

    /**
     * Called only from onCreate, fifth in order. It runs three GenDetailData steps, then three
     * VipLayoutData steps.
     */
    private void setupTextFeedbackInfo() {
        GenDetailData vGenDetailData = new GenDetailData();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vGenDetailData.init();
        vVipLayoutData.init();
        vGenDetailData.syncAuxChatI();
        vGenDetailData.syncGenApiLoop();
        vGenDetailData.syncModProfileVs();
        vVipLayoutData.syncXmBaseState();
        vVipLayoutData.applyResultData();
        vVipLayoutData.releaseDetailData();
    }

    /**
     * Called only from onCreate, eighth in order. It runs three CoreResultEntity steps, then two
     * VipLayoutData steps.
     */
    private void renderGraphHomeInfo() {
        CoreResultEntity vCoreResultEntity = new CoreResultEntity();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vCoreResultEntity.init();
        vVipLayoutData.init();
        vCoreResultEntity.fetchCatalog();
        vCoreResultEntity.renderFooter();
        vCoreResultEntity.pauseTimer();
        vVipLayoutData.styleComponentUpdate();
        vVipLayoutData.refreshStyleState();
    }

    /**
     * Called only from onCreate, seventh in order. It runs four CoreSystemEntity steps after both
     * inits, then three VipLayoutData steps.
     */
    private void startTextThemeConfig() {
        CoreSystemEntity vCoreSystemEntity = new CoreSystemEntity();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vCoreSystemEntity.init();
        vVipLayoutData.init();
        vCoreSystemEntity.sleepSystem();
        vCoreSystemEntity.purgeLogs();
        vCoreSystemEntity.shutdownSystem();
        vCoreSystemEntity.dumpState();
        vVipLayoutData.resetThemeData();
        vVipLayoutData.runLayoutTask();
        vVipLayoutData.loadHtmlView();
    }

    /**
     * Called only from onCreate, eleventh in order. It runs six AuxNotifyEntity steps, then three
     * VipLayoutData steps.
     */
    private void attachTermsServerDetail() {
        AuxNotifyEntity vAuxNotifyEntity = new AuxNotifyEntity();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vAuxNotifyEntity.init();
        vVipLayoutData.init();
        vAuxNotifyEntity.syncNotifySystem();
        vAuxNotifyEntity.syncNotifyPlugin();
        vAuxNotifyEntity.idleNotifyShort();
        vAuxNotifyEntity.syncNotifyGridTwo();
        vAuxNotifyEntity.syncNotifyLayoutTwo();
        vAuxNotifyEntity.syncNotifyScoreTwo();
        vVipLayoutData.stopPluginData();
        vVipLayoutData.restoreComponentState();
        vVipLayoutData.prepareAboutData();
    }

    /**
     * Called only from onCreate, tenth in order. It runs four XmMapData steps, then two
     * VipLayoutData steps.
     */
    private void loadProfileVideoStatus() {
        XmMapData vXmMapData = new XmMapData();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vXmMapData.init();
        vVipLayoutData.init();
        vXmMapData.chainApiQu();
        vXmMapData.chainServerNt();
        vXmMapData.noopTilePass();
        vXmMapData.chainTextKa();
        vVipLayoutData.styleComponentUpdate();
        vVipLayoutData.stopPluginData();
    }

    /**
     * Called only from onCreate, sixth in order. It runs five VipDataEntity steps, then two
     * VipLayoutData steps.
     */
    private void renderGridHomeDetail() {
        VipDataEntity vVipDataEntity = new VipDataEntity();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vVipDataEntity.init();
        vVipLayoutData.init();
        vVipDataEntity.waitCameraTick();
        vVipDataEntity.sweepBaseStep();
        vVipDataEntity.startLayoutDispatch();
        vVipDataEntity.chainComponentBatch();
        vVipDataEntity.idleWaitFour();
        vVipLayoutData.restoreTeamState();
        vVipLayoutData.reloadStyleLayout();
    }

    /**
     * Called only from onCreate, third in order. It runs four AppWidgetEntity steps, then four
     * VipLayoutData steps.
     */
    private void prepareScoreHomeDetail() {
        AppWidgetEntity vAppWidgetEntity = new AppWidgetEntity();
        VipLayoutData vVipLayoutData = new VipLayoutData();
        vAppWidgetEntity.init();
        vVipLayoutData.init();
        vAppWidgetEntity.idleSpin4();
        vAppWidgetEntity.recursiveDetailFetch();
        vAppWidgetEntity.cycleAppData();
        vAppWidgetEntity.notifyChannelSync();
        vVipLayoutData.refreshApiEntity();
        vVipLayoutData.restoreTeamState();
        vVipLayoutData.resetXmBase();
        vVipLayoutData.applyStyleState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout by name.
        int layoutId = getResources().getIdentifier("gen_activity_sql_plugin", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. Then only an error is logged and
        // creation continues without a content view, so the widget lookups below find nothing and
        // each view-dependent step is skipped.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenSqlPluginActivity", "Layout not found: gen_activity_sql_plugin");
        }

        // Safely read optional intent extra.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // When there is no intent or no "scene" extra, scene is null and the log reads
        // "scene=default".
        Log.d("GenSqlPluginActivity", "GenSqlPluginActivity created, scene=" + (scene != null ? scene : "default"));

        // The run order here differs from declaration order; helpers run in the order listed, each
        // once, before any widget is resolved.
        this.initHtmlDetailData();
        this.initServerSystemCache();
        this.prepareScoreHomeDetail();
        this.loadExtensionSensorEntity();
        this.setupTextFeedbackInfo();
        this.renderGridHomeDetail();
        this.startTextThemeConfig();
        this.renderGraphHomeInfo();
        this.updateViewEditDetail();
        this.loadProfileVideoStatus();
        this.attachTermsServerDetail();
        this.startProfileVideoList();

        // Resolve view ids by name and cast appropriately.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Used only for comparison with the radio group's checked id in the click handler, never
        // to fetch a view.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each widget is fetched only when its name resolved to a non-zero id, otherwise it stays
        // null. All later uses check for null, and being final lets the listeners capture it.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the sleeping thread can return its view update to the main
        // thread, where views must be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes change a shared counter, which a captured
        // local does not allow. Both the increment in onClick and the check in the posted runnable
        // happen on the main thread.
        final int[] clickSeq = new int[1];
        // Shares its file name with the lookup in onResume; the keys last_type, last_mode and
        // last_action_ts link the writer and the reader.
        final SharedPreferences sp = getSharedPreferences("GenSqlPluginActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume follows onCreate and rewrites this view when it exists, so the scene text
            // is replaced right after creation.
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // Setup spinner options in a safe way.
        if (spType != null) {
            // A fixed three-entry list. The selected entry's text becomes the saved and displayed
            // type; for example, picking the third entry gives "gamma".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Action button: run one of the setup paths, show the choice and remember it.
        if (btnActionId != 0) {
            // A resolved id can still give null here when the layout holds no such view, and then
            // the button gets no listener.
            View btnView = findViewById(btnActionId);
            if (btnView != null) {
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to empty input, an unticked box, type "none"
                            // and selection id -1.
                            final String input = (etInput != null) ? etInput.getText().toString() : "";
                            final boolean enabled = (cbEnable != null) ? cbEnable.isChecked() : false;
                            final String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int selMode = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Compares the checked id with the two looked-up radio ids. With
                            // nothing checked, or another button checked, mode stays "none".
                            if (selMode == rbAId) {
                                mode = "A";
                            } else if (selMode == rbBId) {
                                mode = "B";
                            }

                            // Ticked runs initHtmlDetailData, unticked or absent runs
                            // initServerSystemCache. The helper runs before the status and
                            // preferences are written, so an exception from it skips both and only
                            // reaches the warning log.
                            if (enabled) {
                                GenSqlPluginActivity.this.initHtmlDetailData();
                            } else {
                                GenSqlPluginActivity.this.initServerSystemCache();
                            }

                            if (tvStatus != null) {
                                // For empty input, a clear box, "alpha" and the second radio
                                // button, this reads "Action:  enable=false type=alpha mode=B",
                                // with two spaces because the input is empty.
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressLoading != null) {
                                // Stays visible until the delayed runnable of the most recent
                                // click hides it.
                                progressLoading.setVisibility(View.VISIBLE);
                            }

                            // apply() changes the in-memory values at once and writes to disk
                            // later. A timestamp above 0 is what makes onResume show the saved
                            // action rather than "idle".
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Do a small delay in background then update UI back on main thread.
                            final int seq = ++clickSeq[0];
                            // seq is this click's number. After clicks 1, 2 and 3 in quick order,
                            // only the runnable carrying 3 still matches clickSeq[0].
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so after the int cast the
                                        // pause lasts 200 to 599 ms. An interrupt only ends the
                                        // pause early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Skips the reset when a newer click has raised the
                                            // counter, so an earlier delay cannot hide the
                                            // progress view or overwrite the newer status text.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenSqlPluginActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception without a message logs as "Action failed: null".
                            Log.w("GenSqlPluginActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button: re-run the server cache setup.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns only initServerSystemCache whatever the checkbox says. It
                            // writes no preferences and does not touch the progress view.
                            GenSqlPluginActivity.this.initServerSystemCache();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("GenSqlPluginActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so at first
            // display initHtmlDetailData has run twice.
            this.initHtmlDetailData();
            // Small resume-time action: read last saved action and update status view.
            final SharedPreferences sp = getSharedPreferences("GenSqlPluginActivity", MODE_PRIVATE);
                // 0 is the default when no click has ever been saved, and it selects the "idle"
                // text below.
                long ts = sp.getLong("last_action_ts", 0L);
                final String lastType = sp.getString("last_type", "");
                final String lastMode = sp.getString("last_mode", "");
                // The view is looked up again here because onCreate's final locals are not in
                // scope.
                int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
                TextView resumeStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
                if (resumeStatus != null) {
                    // After saving "gamma" and "none", this shows "last=<millis> type=gamma
                    // mode=none"; with nothing saved it shows "idle".
                    resumeStatus.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
                }
        } catch (Exception ex) {
            // The failure is logged and not rethrown, so the activity still resumes with its
            // previous status text.
            Log.w("GenSqlPluginActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
