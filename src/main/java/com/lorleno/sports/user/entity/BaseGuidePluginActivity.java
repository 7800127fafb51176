/*
 * Shows a guide screen whose layout and views are looked up by resource name, so any of them may
 * be absent and every view access is null-checked. onCreate runs fifteen private helpers once
 * each. Each helper builds one data or entity object plus a VipLayoutData, calls init on both,
 * then runs a fixed series of their methods. The action button reads the input, checkbox, spinner
 * and radio group, runs one helper, and stores the chosen type, mode and a timestamp in private
 * preferences. It then clears its busy state on the main thread after a random delay. onResume
 * reruns one helper and shows the last stored action.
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

public class BaseGuidePluginActivity extends Activity {

    /**
     * Builds a VipCacheEntity and a VipLayoutData and calls init on each before anything else. The
     * cache calls run ahead of the layout calls, and both objects are local and dropped on return;
     * the other helpers follow the same pattern.
     */
    private void applyFilterContactConfig() {
        VipCacheEntity entity = new VipCacheEntity();
        VipLayoutData layoutData = new VipLayoutData();
        entity.init();
        layoutData.init();
        entity.noopCacheE();
        entity.refreshAuxChatPair();
        entity.refreshGenDetailPane();
        entity.refreshGenApiState();
        layoutData.idleComponent();
        layoutData.noopLayout();
    }

    /**
     * Besides running at creation, this is the path the action button takes when the checkbox is
     * off, and the only helper the retry button runs. It can therefore run many times per screen.
     */
    private void applySqlCommonStatus() {
        ExtInfoEntity entity = new ExtInfoEntity();
        VipLayoutData layoutData = new VipLayoutData();
        entity.init();
        layoutData.init();
        entity.chainStepFour();
        entity.chainStepTwo();
        entity.chainStepTwoB();
        entity.chainStepFive();
        layoutData.idleComponent();
        layoutData.notifyProData();
        layoutData.closeSession();
        layoutData.updateGridLayout();
    }

    /**
     * Runs five VipListData updates in a fixed order, then closes the layout session before the
     * layout no-op.
     */
    private void buildPluginSocketStatus() {
        VipListData listData = new VipListData();
        VipLayoutData layoutData = new VipLayoutData();
        listData.init();
        layoutData.init();
        listData.updateCoreSystem();
        listData.syncLayoutState();
        listData.updateNotifyState();
        listData.loadGridState();
        listData.refreshAuxNotify();
        layoutData.closeSession();
        layoutData.noopLayout();
    }

    private void buildPrivacyLoginList() {
        VipNotifyEntity entity = new VipNotifyEntity();
        VipLayoutData layoutData = new VipLayoutData();
        entity.init();
        layoutData.init();
        entity.processSessionQueue();
        entity.releaseGraphResources();
        entity.mergeLayoutState();
        entity.collectLocationUpdates();
        entity.warmUpCache();
        layoutData.idleComponent();
        layoutData.resetLayoutState();
        layoutData.applyStyleState();
    }

    /**
     * Drives AuxGraphData through its client, camera and about passes, then prepares about data
     * before rendering with the layout object.
     */
    private void createNotifyJsonConfig() {
        AuxGraphData graphData = new AuxGraphData();
        VipLayoutData layoutData = new VipLayoutData();
        graphData.init();
        layoutData.init();
        graphData.runClientPassTwice();
        graphData.runCameraChain();
        graphData.runAboutPassTwice();
        graphData.runAboutChain();
        layoutData.prepareAboutData();
        layoutData.renderVipData();
    }

    /**
     * Calls the ExtInfoEntity chain steps out of numeric order, starting and ending with the two
     * leaf steps, then flushes and traces the layout.
     */
    private void initAdapterFeedbackData() {
        ExtInfoEntity entity = new ExtInfoEntity();
        VipLayoutData layoutData = new VipLayoutData();
        entity.init();
        layoutData.init();
        entity.chainLeafOne();
        entity.chainStepThree();
        entity.chainStepFive();
        entity.chainStepSix();
        entity.chainStepFour();
        entity.chainLeafTwo();
        layoutData.flushSessionData();
        layoutData.updateGridLayout();
        layoutData.flushLayoutTrace();
    }

    /**
     * In BaseEditData, runPluginChain reaches runPairSync twice through runAboutChainX and
     * runDoubleChain. This one call therefore makes eight AuxSplashEntity.syncSplashXm calls
     * before the catalog fetch in runResultCatalog.
     */
    private void initHtmlStyleEntity() {
        BaseEditData editData = new BaseEditData();
        VipLayoutData layoutData = new VipLayoutData();
        editData.init();
        layoutData.init();
        editData.runPluginChain();
        editData.spinTwiceB();
        editData.spinTwice();
        editData.runResultCatalog();
        layoutData.reloadStyleLayout();
        layoutData.renderVipData();
        layoutData.refreshLayoutPane();
    }

    /**
     * Runs at creation, at every resume and on an action click with the checkbox ticked. A first
     * launch therefore runs it twice: once from onCreate and once from onResume.
     */
    private void prepareAuthReportDetail() {
        ProComponentData componentData = new ProComponentData();
        VipLayoutData layoutData = new VipLayoutData();
        componentData.init();
        layoutData.init();
        componentData.syncServerPair();
        componentData.flushLogRecursion();
        componentData.editBatchSync();
        componentData.syncGridPair();
        componentData.refreshCacheChain();
        componentData.pauseWorker();
        layoutData.releaseDetailData();
        layoutData.resetXmBase();
    }

    private void processChartHelperData() {
        ProLayoutData layoutData = new ProLayoutData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        layoutData.init();
        vipLayoutData.init();
        layoutData.locationChain();
        layoutData.syncLayoutPair();
        layoutData.syncSqlBatch();
        vipLayoutData.prepareAboutData();
        vipLayoutData.applyResultData();
    }

    private void processJsonAdapterInfo() {
        ProLogData logData = new ProLogData();
        VipLayoutData layoutData = new VipLayoutData();
        logData.init();
        layoutData.init();
        logData.notifyLogRunner();
        logData.idleLogB();
        logData.aboutLogChain();
        layoutData.resetLayoutState();
        layoutData.flushSessionData();
        layoutData.prepareAboutData();
    }

    private void refreshStyleFeedbackData() {
        ProAboutEntity entity = new ProAboutEntity();
        VipLayoutData layoutData = new VipLayoutData();
        entity.init();
        layoutData.init();
        entity.notifyVipChain();
        entity.idleTickG();
        entity.detailCascade();
        entity.componentPass();
        layoutData.resetStyleState();
        layoutData.loadHtmlView();
        layoutData.closeSession();
        layoutData.refreshStyleState();
    }

    private void startJsonDetailStatus() {
        VipListData listData = new VipListData();
        VipLayoutData layoutData = new VipLayoutData();
        listData.init();
        layoutData.init();
        listData.refreshAuxNotify();
        listData.resetCommonState();
        listData.syncLayoutState();
        listData.flushVipCache();
        listData.idleVipData();
        layoutData.warmUpCache();
        layoutData.restoreComponentState();
        layoutData.refreshApiState();
    }

    private void startLogReportList() {
        XmCommonData xmCommonData = new XmCommonData();
        VipLayoutData layoutData = new VipLayoutData();
        xmCommonData.init();
        layoutData.init();
        xmCommonData.syncDetail();
        xmCommonData.loadGridPair();
        xmCommonData.loadResultChain();
        xmCommonData.loadServerChain();
        xmCommonData.loadManager();
        layoutData.idleComponent();
        layoutData.updateGridLayout();
        layoutData.applyStyleState();
    }

    private void syncProfileTermsList() {
        CoreResultEntity resultEntity = new CoreResultEntity();
        VipLayoutData layoutData = new VipLayoutData();
        resultEntity.init();
        layoutData.init();
        resultEntity.syncCatalog();
        resultEntity.recurseTrim();
        resultEntity.fetchCatalog();
        resultEntity.dispatchEvents();
        resultEntity.buildToolbar();
        resultEntity.pauseTimer();
        layoutData.flushSessionData();
        layoutData.refreshApiState();
        layoutData.applyResultData();
    }

    /**
     * runNetworkChain reaches runStylePair, and runStylePair is also called directly. Together
     * with runNotifyStyle, XmCommonData.spinTwo runs five times and AppSessionData.expireSession
     * four times per call.
     */
    private void updateTokenConfigInfo() {
        BaseEntityData entityData = new BaseEntityData();
        VipLayoutData layoutData = new VipLayoutData();
        entityData.init();
        layoutData.init();
        entityData.runNotifyStyle();
        entityData.runNetworkChain();
        entityData.runDetailPair();
        entityData.spinFourB();
        entityData.runStylePair();
        layoutData.resetThemeData();
        layoutData.idleComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The activity then carries on
        // with no content view, which is why every later view reference is null-checked.
        int layoutId = getResources().getIdentifier("base_activity_guide_plugin", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseGuidePluginActivity", "Layout not found: base_activity_guide_plugin");
        }

        // A missing intent or extra leaves scene null, which is shown as default in the log and
        // the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseGuidePluginActivity", "BaseGuidePluginActivity created, scene=" + (scene == null ? "default" : scene));

        // The fifteen helpers run once each, in this order, on the main thread before any listener
        // is attached.
        prepareAuthReportDetail();
        applySqlCommonStatus();
        applyFilterContactConfig();
        refreshStyleFeedbackData();
        buildPluginSocketStatus();
        updateTokenConfigInfo();
        processChartHelperData();
        initHtmlStyleEntity();
        buildPrivacyLoginList();
        startLogReportList();
        initAdapterFeedbackData();
        syncProfileTermsList();
        createNotifyJsonConfig();
        startJsonDetailStatus();
        processJsonAdapterInfo();

        // Each id stays 0 when the layout lacks that view. A 0 id skips the lookup, so the
        // matching reference below is null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Views must be touched on the main thread, so completion work from the worker thread is
        // posted to the main looper through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-slot array lets the anonymous listeners increment a counter that a final local
        // could not hold. It numbers clicks so that stale completions can be told apart.
        final int[] clickSeq = new int[1];
        // onResume reads the same preferences file, so the last action is still shown after
        // leaving and returning to the screen.
        final SharedPreferences sp = getSharedPreferences("BaseGuidePluginActivity", MODE_PRIVATE);

        // onResume follows onCreate in the lifecycle, so this text is soon replaced by the last
        // stored action or by idle.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // The adapter starts with alpha selected, so a click reports type alpha unless the
            // user picks another. It reports none only when the spinner is missing or nothing is
            // selected.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input gives empty text and a missing checkbox counts as
                            // unchecked, so the handler never needs those views.
                            String value = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A missing radio group counts as id -1
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // If rb_a or rb_b isn't in the layout its id is 0, and with nothing
                            // checked the id is -1, so mode stays none.
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // The checkbox picks which helper runs. It runs synchronously on the
                            // main thread before the status text is updated.
                            if (enabled) {
                                prepareAuthReportDetail();
                            } else {
                                applySqlCommonStatus();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes in the background. Any click stores a positive
                            // timestamp, so later resumes show last= instead of idle.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Incrementing before the thread starts fixes this click's number; for
                            // example, two quick clicks take 1 and 2.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random is below 1, so
                                        // the scaled part truncates to 0..399. An interrupt only
                                        // shortens the wait, and the post still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With clicks numbered 1 and 2, the first completion
                                            // sees 1 != 2 and returns. Only the latest click
                                            // resets the text and hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("BaseGuidePluginActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from the helpers, view reads or preference edits are
                            // logged and swallowed, so the listener stays attached and later
                            // clicks still run.
                            Log.w("BaseGuidePluginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry doesn't change clickSeq. A pending action completion therefore still replaces
        // Retry with the ready text once its delay ends.
        if (retryId != 0) {
            View btn = findViewById(retryId);
            if (btn != null) {
                final TextView finalTv = tv;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applySqlCommonStatus();
                            if (finalTv != null) {
                                finalTv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseGuidePluginActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after every onCreate and on each return to the screen, so prepareAuthReportDetail
        // runs here in addition to its onCreate and click runs.
        try {
            prepareAuthReportDetail();
            SharedPreferences sp = getSharedPreferences("BaseGuidePluginActivity", MODE_PRIVATE);
            // A missing entry reads as 0 and is shown as idle. Otherwise the raw millisecond time
            // is shown with the last type and mode.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again here because onCreate kept it only in locals captured by
            // its listeners.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseGuidePluginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
