/*
 * Sets up a screen whose layout and views are all looked up by resource name, so each lookup may
 * come back empty and every later use is null-checked. onCreate logs an optional "scene" extra and
 * runs fifteen helper routines in a fixed order. It then wires an action button and a retry
 * button. The action button reads the form, records the chosen type, mode and a timestamp in a
 * private SharedPreferences file, and starts a short background wait that restores the status
 * line. onResume reads those saved values back and shows them. Each helper routine builds fresh
 * objects, calls init on them, then runs a fixed call list; nothing is kept between routines.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;

public class BaseGraphGroupActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, and the activity logs an error instead of throwing.
        int layoutId = getResources().getIdentifier("base_activity_graph_group", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("BaseGraphGroupActivity", "Layout not found: base_activity_graph_group");
        }
        
        // 日志：记录参数（不做耗时）
        String scene = null;
        // When the "scene" extra is absent, scene stays null and is shown as "default" in the log
        // and the status line.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("BaseGraphGroupActivity", "BaseGraphGroupActivity created, scene=" + (scene != null ? scene : "default"));
        
        // These calls run in this order on the main thread, before any view is wired, and outside
        // any try. An exception from one skips the remaining routines and the listener setup, and
        // propagates out of onCreate.
        bindCachePlayerDetail();                   // 1
        startAppPrivacyStatus();                   // 2
        createFilePluginStatus();                  // 3
        fetchEditServerData();                     // 4
        renderJsonContactDetail();                 // 5
        loadPrivacyChartDetail();                 // 6
        renderWidgetTextStatus();                 // 7
        startComponentCameraData();                // 8
        setupComponentDbEntity();                  // 9
        refreshLogVideoConfig();                  // 10
        renderVideoEntityData();                 // 11
        renderPluginAppConfig();                 // 12
        refreshPayAuthCache();                 // 13
        startCoreDeviceStatus();                // 14
        attachSqlImageData();                 // 15
        
        // Each resolver returns null when the id name is unknown, so every use below checks for
        // null first. If the id exists but belongs to a different widget type, the cast throws
        // ClassCastException.
        final android.widget.TextView tvStatus = resolveTextView("tv_status");
        final android.view.View progress = resolveId("progress_loading");
        final android.widget.EditText etInput = resolveEditText("et_input");
        final android.widget.CheckBox cbEnable = resolveCheckBox("cb_enable");
        final android.widget.Spinner spType = resolveSpinner("sp_type");
        final android.widget.RadioGroup rgMode = resolveRadioGroup("rg_mode");
        // A 0 here means the radio button does not exist. The mode mapping further down then
        // cannot match that button.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        
        // The handler posts back to the main thread, which lets the worker thread touch views.
        // clickSeq is a one-slot array so the anonymous listeners can change a counter captured as
        // final. The preferences file name matches the one onResume reads.
        final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        final android.content.SharedPreferences sp = getSharedPreferences("BaseGraphGroupActivity", MODE_PRIVATE);
        
        if (tvStatus != null) {
            // This text shows only briefly. onResume runs right after onCreate and overwrites it
            // with either "idle" or the last saved action.
            tvStatus.setText(scene != null ? scene : "default");
        }
        
        if (spType != null) {
            // These are fixed choices. Until the user picks another, getSelectedItem returns
            // "alpha".
            String[] items = new String[] {"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        
        // If the layout lacks btn_action, no listener is attached and none of the click logic
        // below can run.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        if (btnActionId != 0) {
            android.view.View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back to fixed values: an empty input, enable
                            // false, type "none" and mode "none".
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String type = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            }
                            String mode = "none";
                            int id = -1;
                            if (rgMode != null) {
                                // getCheckedRadioButtonId returns -1 when nothing is checked,
                                // which matches neither button, so mode stays "none".
                                id = rgMode.getCheckedRadioButtonId();
                            }
                            // For example, if the checked id equals rbAId, mode becomes "A". Any
                            // other id, such as a third button, leaves "none".
                            if (id == rbAId) {
                                mode = "A";
                            } else if (id == rbBId) {
                                mode = "B";
                            }
                            
                            // 按勾选状态执行不同的初始化路径
                            if (enable) {
                                bindCachePlayerDetail();
                            } else {
                                startAppPrivacyStatus();
                            }
                            
                            if (tvStatus != null) {
                                // For example, input "hi" with the box checked, "beta" selected
                                // and button A checked gives "Action: hi enable=true type=beta
                                // mode=A".
                                tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            
                            // 简单持久化，模拟状态写入
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            
                            // Each click starts its own thread. It waits a random 200 to 599 ms:
                            // Math.random() is below 1 and the cast truncates, so 0.999 × 400 gives
                            // 399. It then restores the status text and hides the progress view,
                            // unless a later click has come since.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        int delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {
                                    }
                                    // An interrupted sleep is ignored, and the update is still
                                    // posted.
                                    handler.post(new Runnable() {
                                        public void run() {
                                            // For example, if clicks 1 and 2 arrive before the
                                            // first wait ends, clickSeq is 2. The first post sees
                                            // seq 1 and returns, and only the second post resets
                                            // the view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("BaseGraphGroupActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only errors raised while handling the click land here. The delayed
                            // update runs later on its own thread and main-thread post, outside
                            // this try.
                            android.util.Log.w("BaseGraphGroupActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        
        // Retry does not change clickSeq or the progress view. If an action's wait is still
        // pending, its post later replaces "Retry" with the ready text.
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        try {
                            startAppPrivacyStatus();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("BaseGraphGroupActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    
    /**
     * On first launch this follows onCreate, so bindCachePlayerDetail runs twice in a row. It runs
     * again on every return to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            bindCachePlayerDetail();
            android.content.SharedPreferences sp = getSharedPreferences("BaseGraphGroupActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again here instead of reusing onCreate's local reference. A
            // missing tv_status simply skips the text update.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
            if (tv != null) {
                // If ts is 0 (no action saved yet), the text is "idle". Otherwise it reads like
                // "last=<epoch millis> type=beta mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("BaseGraphGroupActivity", "onResume action failed: " + e.getMessage());
        }
    }
    
    // 工具方法：按名称解析控件
    private android.widget.TextView resolveTextView(String idName) {
        int id = getResources().getIdentifier(idName, "id", getPackageName());
        return id != 0 ? (android.widget.TextView) findViewById(id) : null;
    }
    /**
     * Unlike the other resolvers, this returns a plain View with no cast, so a type mismatch
     * cannot throw here.
     */
    private android.view.View resolveId(String idName) {
        int id = getResources().getIdentifier(idName, "id", getPackageName());
        return id != 0 ? findViewById(id) : null;
    }
    private android.widget.EditText resolveEditText(String idName) {
        int id = getResources().getIdentifier(idName, "id", getPackageName());
        return id != 0 ? (android.widget.EditText) findViewById(id) : null;
    }
    private android.widget.CheckBox resolveCheckBox(String idName) {
        int id = getResources().getIdentifier(idName, "id", getPackageName());
        return id != 0 ? (android.widget.CheckBox) findViewById(id) : null;
    }
    private android.widget.Spinner resolveSpinner(String idName) {
        int id = getResources().getIdentifier(idName, "id", getPackageName());
        return id != 0 ? (android.widget.Spinner) findViewById(id) : null;
    }
    private android.widget.RadioGroup resolveRadioGroup(String idName) {
        int id = getResources().getIdentifier(idName, "id", getPackageName());
        return id != 0 ? (android.widget.RadioGroup) findViewById(id) : null;
    }
    /**
     * Called from step 1 of onCreate, from every onResume, and from the action button when the
     * checkbox is checked. The two objects are new on each call and are dropped when the method
     * returns.
     */
    private void bindCachePlayerDetail() {
        ExtComponentEntity extComponentEntity = new ExtComponentEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        extComponentEntity.init();
        xmNotifyEntity.init();
        extComponentEntity.attachComponent();
        extComponentEntity.detachComponent();
        extComponentEntity.measureComponent();
        xmNotifyEntity.scheduleReminder();
        xmNotifyEntity.flushNotices();
        xmNotifyEntity.cancelReminder();
    }
    /**
     * Called from step 2 of onCreate, from the action button when the checkbox is unchecked, and
     * from the retry button.
     */
    private void startAppPrivacyStatus() {
        ModUtilsEntity modUtilsEntity = new ModUtilsEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        modUtilsEntity.init();
        xmNotifyEntity.init();
        modUtilsEntity.collectUtilStats();
        modUtilsEntity.resetUtilStats();
        modUtilsEntity.logUtilUsage();
        modUtilsEntity.flushUtilLog();
        xmNotifyEntity.restoreSnoozed();
        xmNotifyEntity.trackNoticeOpen();
        xmNotifyEntity.trackNoticeDismiss();
        xmNotifyEntity.reportNoticeStats();
    }
    /**
     * Like the remaining routines below, this runs only once, from onCreate. Both objects get init
     * before any other call.
     */
    private void createFilePluginStatus() {
        AppDetailData appDetailData = new AppDetailData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appDetailData.init();
        xmNotifyEntity.init();
        appDetailData.prepareDetailView();
        appDetailData.validateDetailData();
        appDetailData.mergeDetailExtras();
        appDetailData.sortDetailItems();
        appDetailData.trimDetailCache();
        appDetailData.publishDetailState();
        xmNotifyEntity.buildNoticeChannel();
        xmNotifyEntity.updateBadgeCount();
        xmNotifyEntity.clearBadge();
        xmNotifyEntity.registerNoticeListener();
    }
    private void fetchEditServerData() {
        AppTextEntity appTextEntity = new AppTextEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appTextEntity.init();
        xmNotifyEntity.init();
        appTextEntity.formatText();
        appTextEntity.trimText();
        appTextEntity.splitTextLines();
        appTextEntity.measureTextWidth();
        appTextEntity.highlightText();
        xmNotifyEntity.buildNoticeChannel();
        xmNotifyEntity.scheduleReminder();
        xmNotifyEntity.dispatchNotice();
        xmNotifyEntity.pruneExpiredNotices();
    }
    /**
     * The six view calls run before the three notice calls, which follows the statement order. No
     * result passes between the two objects.
     */
    private void renderJsonContactDetail() {
        XmViewEntity xmViewEntity = new XmViewEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        xmViewEntity.init();
        xmNotifyEntity.init();
        xmViewEntity.inflateViewTree();
        xmViewEntity.bindViewData();
        xmViewEntity.applyViewStyle();
        xmViewEntity.refreshViewLayout();
        xmViewEntity.hideLoadingView();
        xmViewEntity.showContentView();
        xmNotifyEntity.groupNotices();
        xmNotifyEntity.expandNoticeGroup();
        xmNotifyEntity.dispatchNotice();
    }
    private void loadPrivacyChartDetail() {
        VipSettingData vipSettingData = new VipSettingData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        vipSettingData.init();
        xmNotifyEntity.init();
        vipSettingData.loadVipSettings();
        vipSettingData.applyVipSettings();
        vipSettingData.storeVipSettings();
        xmNotifyEntity.loadNoticeSettings();
        xmNotifyEntity.saveNoticeSettings();
        xmNotifyEntity.resetNoticeSettings();
    }
    private void renderWidgetTextStatus() {
        VipPlayerEntity vipPlayerEntity = new VipPlayerEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        vipPlayerEntity.init();
        xmNotifyEntity.init();
        vipPlayerEntity.preparePlayer();
        vipPlayerEntity.startPlayback();
        vipPlayerEntity.pausePlayback();
        xmNotifyEntity.clearBadge();
        xmNotifyEntity.expandNoticeGroup();
    }
    /**
     * ExtComponentEntity is used here and in bindCachePlayerDetail, but each routine makes its own
     * instance, so no state carries between the two.
     */
    private void startComponentCameraData() {
        ExtComponentEntity extComponentEntity = new ExtComponentEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        extComponentEntity.init();
        xmNotifyEntity.init();
        extComponentEntity.layoutComponent();
        extComponentEntity.drawComponent();
        extComponentEntity.invalidateComponent();
        extComponentEntity.restoreComponentState();
        extComponentEntity.saveComponentState();
        xmNotifyEntity.syncNoticeHistory();
        xmNotifyEntity.trackNoticeOpen();
    }
    private void setupComponentDbEntity() {
        AuxAuthData auxAuthData = new AuxAuthData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        auxAuthData.init();
        xmNotifyEntity.init();
        auxAuthData.checkAuthToken();
        auxAuthData.refreshAuthToken();
        auxAuthData.clearAuthToken();
        xmNotifyEntity.collapseNoticeGroup();
        xmNotifyEntity.snoozeNotice();
    }
    private void refreshLogVideoConfig() {
        GenBrowserData genBrowserData = new GenBrowserData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        genBrowserData.init();
        xmNotifyEntity.init();
        genBrowserData.openBrowserTab();
        genBrowserData.reloadBrowserTab();
        genBrowserData.closeBrowserTab();
        xmNotifyEntity.muteChannel();
        xmNotifyEntity.unmuteChannel();
        xmNotifyEntity.scheduleReminder();
        xmNotifyEntity.updateBadgeCount();
    }
    private void renderVideoEntityData() {
        AppChartEntity appChartEntity = new AppChartEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appChartEntity.init();
        xmNotifyEntity.init();
        appChartEntity.scaleChart();
        appChartEntity.clearChartSeries();
        appChartEntity.addChartSeries();
        appChartEntity.zoomChart();
        appChartEntity.drawChartLegend();
        appChartEntity.exportChart();
        xmNotifyEntity.pruneExpiredNotices();
        xmNotifyEntity.expandNoticeGroup();
        xmNotifyEntity.countUnread();
    }
    private void renderPluginAppConfig() {
        ProSearchEntity proSearchEntity = new ProSearchEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        proSearchEntity.init();
        xmNotifyEntity.init();
        proSearchEntity.buildSearchQuery();
        proSearchEntity.runSearch();
        proSearchEntity.filterSearchResults();
        proSearchEntity.rankSearchResults();
        proSearchEntity.clearSearchHistory();
        xmNotifyEntity.collapseNoticeGroup();
        xmNotifyEntity.pinNotice();
        xmNotifyEntity.unpinNotice();
        xmNotifyEntity.updateBadgeCount();
    }
    /**
     * AppChartEntity is also built in renderVideoEntityData. The two routines share no instance.
     */
    private void refreshPayAuthCache() {
        AppChartEntity appChartEntity = new AppChartEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appChartEntity.init();
        xmNotifyEntity.init();
        appChartEntity.prepareChartAxis();
        appChartEntity.plotChartPoints();
        appChartEntity.scaleChart();
        appChartEntity.drawChartLegend();
        appChartEntity.refreshCacheFlow();
        appChartEntity.animateChart();
        xmNotifyEntity.syncNoticeHistory();
        xmNotifyEntity.archiveNotices();
        xmNotifyEntity.refreshVipHtml();
    }
    private void startCoreDeviceStatus() {
        ProSearchEntity proSearchEntity = new ProSearchEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        proSearchEntity.init();
        xmNotifyEntity.init();
        proSearchEntity.loadSearchHistory();
        proSearchEntity.saveSearchHistory();
        proSearchEntity.clearSearchHistory();
        xmNotifyEntity.clearBadge();
        xmNotifyEntity.buildNoticeChannel();
        xmNotifyEntity.restoreSnoozed();
    }
    /**
     * Step 15, the last routine in onCreate. It finishes before the status text and the listeners
     * are set up.
     */
    private void attachSqlImageData() {
        AppDetailData appDetailData = new AppDetailData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appDetailData.init();
        xmNotifyEntity.init();
        appDetailData.loadDetailHeader();
        appDetailData.parseDetailBody();
        appDetailData.bindDetailFields();
        appDetailData.cacheDetailSnapshot();
        xmNotifyEntity.queueNotice();
        xmNotifyEntity.flushNotices();
        xmNotifyEntity.markNoticeRead();
    }
}
