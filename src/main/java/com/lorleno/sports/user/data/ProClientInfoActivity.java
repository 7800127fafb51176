/*
 * Shows a screen whose layout and widgets are looked up by resource name at runtime, so any widget
 * may be absent and each use is null-guarded. onCreate sets the layout, runs eleven private helper
 * passes in a fixed order, then wires an action button and a retry button. An action click reads
 * the input widgets, runs one of two helpers, saves a summary to SharedPreferences and shows a
 * progress view that a delayed worker thread hides. onResume reruns one helper and rewrites the
 * status text from the saved preferences.
 */
package com.lorleno.sports.user.data;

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

public class ProClientInfoActivity extends Activity {

    /**
     * Order matters: the layout is set first so findViewById can find views, the helper passes run
     * next, and listeners are wired last. All of it runs on the main thread, so slow helper passes
     * delay the first frame.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Load layout by name, log an error if it is missing
        int layoutId = getResources().getIdentifier("pro_activity_client_info", "layout", getPackageName());
        // getIdentifier returns 0 when no resource by that name exists. No content view is then
        // set, and the later view lookups return null, leaving every widget reference null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProClientInfoActivity", "Layout not found: pro_activity_client_info");
        }
        
        // Get intent data if provided
        String scene = null;
        if (getIntent() != null) {
            // scene stays null when the extra is absent; the log line and status text then show
            // "default".
            scene = getIntent().getStringExtra("scene");
        }
        
        Log.d("ProClientInfoActivity", "ProClientInfoActivity created, scene=" + (scene != null ? scene : "default"));

        // The eleven helpers run synchronously, each building its own fresh objects. Nothing they
        // produce is stored, so their order is the only link between them.
        processPlayerSqlList();
        preparePrivacyExtensionData();
        updateNetworkContactList();
        processProfileBrowserInfo();
        buildDeviceGridConfig();
        createSessionSqlList();
        createUserTextCache();
        buildChartEditEntity();
        initVideoMessageEntity();
        initSortEditEntity();
        bindBrowserClientConfig();

        // Initialize views if they exist in layout (with safe fallbacks)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are compared with the group's checked id on each click to name the mode.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id is never passed to findViewById. A nonzero id can still yield null when the
        // current layout lacks that view, which is why every later use checks for null.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread can hand UI updates back to the thread
        // that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners, which can capture only effectively
        // final locals, still increment the counter. It holds the number of the latest action
        // click.
        final int[] clickSeq = new int[1];
        // Uses the same private file name that onResume reads, so the keys written on click are
        // the ones shown there.
        SharedPreferences prefs = getSharedPreferences("ProClientInfoActivity", MODE_PRIVATE);

        // Initialize status
        if (tvStatus != null) {
            // This text is short-lived: onResume runs right after onCreate and replaces it with
            // the saved summary or "idle".
            tvStatus.setText(scene != null ? scene : "default");
        }

        // init spinner options
        if (spType != null) {
            // Fixed options. The click handler reads the chosen one back through getSelectedItem
            // as one of these strings.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // Reads all inputs first, then runs a helper, updates the status, shows progress,
                // saves preferences and starts the delayed hide, in that order. The saved keys
                // hold only type, mode and a timestamp; the input text and checkbox state are not
                // kept. apply() writes in the background.
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 获取输入值
                            String inputVal = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            // Falls back to "none" when there is no spinner or nothing is
                            // selected.
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int selectedModeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // With rb_a checked, the checked id equals rbAId and the mode is "A".
                            // With nothing checked, the group reports View.NO_ID, which matches
                            // neither id, giving "none".
                            String selectedMode = (selectedModeId == rbAId) ? "A" : (selectedModeId == rbBId) ? "B" : "none";

                            // 根据勾选状态选择处理
                            if (enable) {
                                // A checked box runs processPlayerSqlList; an unchecked or missing
                                // box runs preparePrivacyExtensionData. Exactly one of them runs
                                // per click.
                                processPlayerSqlList();
                            } else {
                                preparePrivacyExtensionData();
                            }

                            // 更新状态文本为操作摘要
                            if (tvStatus != null) {
                                // For input "abc", box checked, "beta" and mode B, the text reads
                                // "Action: abc enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + inputVal + " enable=" + enable + " type=" + selectedType + " mode=" + selectedMode);
                            }

                            // 显示加载指示，短暂延时后隐藏
                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);

                            // 保存操作结果到 SharedPreferences
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 工作线程随机等待后回到主线程更新界面
                            final int seq = ++clickSeq[0];
                            // seq is taken by pre-increment just above. Two quick clicks get seq 1
                            // and 2; when the first callback runs, clickSeq[0] is already 2, so it
                            // returns. Only the second callback hides the progress view and resets
                            // the status.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the int cast gives 0 to
                                        // 399 and the delay is 200 to 599 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // An interrupt only cuts the wait short; the callback is still
                                    // posted.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops callbacks from superseded clicks. clickSeq is
                                            // touched only on the main thread, in onClick and
                                            // here, so the increment and this read never overlap.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ProClientInfoActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures in the synchronous part only. Anything thrown later
                            // in the worker thread or the posted callback is outside this try.
                            Log.w("ProClientInfoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button logic (if exists)
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not advance clickSeq. A callback still pending from an
                            // earlier action click can therefore later replace "Retry" with
                            // "ProClientInfoActivity ready".
                            preparePrivacyExtensionData();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProClientInfoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Also runs on first start, right after onCreate. processPlayerSqlList therefore runs
        // twice at launch, and the status text set in onCreate is overwritten at once.
        super.onResume();
        // A failure in the helper or in reading preferences is logged as a warning and leaves the
        // screen as it was.
        try {
            processPlayerSqlList();

            // 展示最近操作时间与 UI 状态
            SharedPreferences prefs = getSharedPreferences("ProClientInfoActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate kept its references in locals, not
            // fields.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId2 != 0) ? (TextView) findViewById(tvStatusId2) : null;
            if (tvStatus != null) {
                // A timestamp of 0, the default when no action was ever saved, shows "idle".
                // Otherwise the text reads, for example, "last=<millis> type=alpha mode=A" with
                // raw epoch milliseconds.
                String statusText = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tvStatus.setText(statusText);
            }
        } catch (Exception e) {
            Log.w("ProClientInfoActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper follows one pattern: build a collaborator and a fresh XmListEntity, call init
     * on both, then run a fixed call sequence, collaborator first. Nothing is returned or kept, so
     * each call starts from new objects.
     */
    private void processPlayerSqlList() {
        AuxConfigEntity configEntity = new AuxConfigEntity();
        XmListEntity listEntity = new XmListEntity();
        configEntity.init();
        listEntity.init();
        configEntity.clearLoadedConfig();
        configEntity.applyModelConfig();
        configEntity.refreshInfoConfig();
        configEntity.loadInfoConfig();
        listEntity.quiet();
        listEntity.layoutPass();
        listEntity.reloadAbout();
    }
    /**
     * Runs at creation, on an action click with the box unchecked or missing, and on every retry
     * click.
     */
    private void preparePrivacyExtensionData() {
        GenDeviceData deviceData = new GenDeviceData();
        XmListEntity listEntity = new XmListEntity();
        deviceData.init();
        listEntity.init();
        deviceData.readDeviceInfo();
        deviceData.checkDeviceState();
        deviceData.cacheDeviceInfo();
        listEntity.apiDispatch();
        listEntity.moduleSync();
        listEntity.filterMod();
        listEntity.pause();
    }
    private void updateNetworkContactList() {
        ProFilterEntity filterEntity = new ProFilterEntity();
        XmListEntity listEntity = new XmListEntity();
        filterEntity.init();
        listEntity.init();
        filterEntity.syncCaches();
        filterEntity.stackOverlays();
        filterEntity.emptyPassA();
        filterEntity.applyGamma();
        filterEntity.fetchThumbnails();
        listEntity.settle();
        listEntity.relayComponent();
    }
    /**
     * The six ProModelData calls all run before any XmListEntity call.
     */
    private void processProfileBrowserInfo() {
        ProModelData modelData = new ProModelData();
        XmListEntity listEntity = new XmListEntity();
        modelData.init();
        listEntity.init();
        modelData.exportModelRows();
        modelData.checkModelQuota();
        modelData.compactModelPages();
        modelData.flagModelStale();
        modelData.pauseModelLoop();
        modelData.loadModelConfig();
        listEntity.reportFlush();
        listEntity.warmUp();
        listEntity.drainApi();
        listEntity.hold();
    }
    private void buildDeviceGridConfig() {
        ProNetworkData networkData = new ProNetworkData();
        XmListEntity listEntity = new XmListEntity();
        networkData.init();
        listEntity.init();
        networkData.resetSortOrder();
        networkData.spinDelayD();
        networkData.spinDelayA();
        networkData.spinDelayB();
        networkData.syncConfigState();
        listEntity.sensorPass();
        listEntity.cycleAbout();
    }
    private void createSessionSqlList() {
        CoreModuleEntity moduleEntity = new CoreModuleEntity();
        XmListEntity listEntity = new XmListEntity();
        moduleEntity.init();
        listEntity.init();
        moduleEntity.warmUpLoop();
        moduleEntity.refreshVipChats();
        moduleEntity.spinWaitThree();
        moduleEntity.refreshVipJson();
        moduleEntity.refreshXmSensors();
        moduleEntity.refreshGenStyles();
        listEntity.loginRetry();
        listEntity.refreshCache();
    }
    /**
     * Runs the GenSearchData calls, then relayAux and reportFlush on the list entity.
     */
    private void createUserTextCache() {
        GenSearchData searchData = new GenSearchData();
        XmListEntity listEntity = new XmListEntity();
        searchData.init();
        listEntity.init();
        searchData.refreshSearchCache();
        searchData.trimSearchHistory();
        searchData.updateSearchFilters();
        searchData.validateSearchInput();
        searchData.mergeSearchResults();
        searchData.resetSearchState();
        listEntity.relayAux();
        listEntity.reportFlush();
    }
    /**
     * Uses a new GenSearchData like createUserTextCache but with a different call sequence, so the
     * two are not interchangeable.
     */
    private void buildChartEditEntity() {
        GenSearchData searchData = new GenSearchData();
        XmListEntity listEntity = new XmListEntity();
        searchData.init();
        listEntity.init();
        searchData.buildSearchIndex();
        searchData.loadSearchHistory();
        searchData.sortSearchResults();
        searchData.refreshSearchCache();
        searchData.flushSearchQueue();
        listEntity.idleTick();
        listEntity.dispatchComponent();
        listEntity.relayAux();
        listEntity.syncApiBatch();
    }
    private void initVideoMessageEntity() {
        GenSearchData searchData = new GenSearchData();
        XmListEntity listEntity = new XmListEntity();
        searchData.init();
        listEntity.init();
        searchData.loadSearchHistory();
        searchData.prefetchSearchSuggestions();
        searchData.resetSearchState();
        searchData.cancelPendingSearch();
        searchData.persistSearchState();
        listEntity.groupSync();
        listEntity.sensorPass();
        listEntity.breathe();
    }
    /**
     * The six CoreGroupData cycles run in the listed order before the three XmListEntity calls.
     */
    private void initSortEditEntity() {
        CoreGroupData groupData = new CoreGroupData();
        XmListEntity listEntity = new XmListEntity();
        groupData.init();
        listEntity.init();
        groupData.runLocationCycle();
        groupData.runJsonSecondCycle();
        groupData.runHelpCycle();
        groupData.runComponentConfigCycle();
        groupData.runSearchCycle();
        groupData.runSortCycle();
        listEntity.searchBase();
        listEntity.layoutPass();
        listEntity.idleTick();
    }
    /**
     * Last helper in the onCreate sequence; it runs just before the view lookups.
     */
    private void bindBrowserClientConfig() {
        ModFilterEntity filterEntity = new ModFilterEntity();
        XmListEntity listEntity = new XmListEntity();
        filterEntity.init();
        listEntity.init();
        filterEntity.runProNetChain();
        filterEntity.runCommonTailChain();
        filterEntity.runLocationChain();
        filterEntity.runEntityDataChain();
        listEntity.filterMod();
        listEntity.resetManager();
        listEntity.reportFlush();
    }

}
