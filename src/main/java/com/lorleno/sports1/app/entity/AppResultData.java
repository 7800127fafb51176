/*
 * Holds fixed integer limits and counters for results, plus void methods. Each method runs a short
 * empty counted loop and then calls a local method and a method on a new instance of another
 * entity class, usually twice in alternation. Nothing is returned and no field is read or
 * assigned, so all that matters is the order of calls. The longest local path runs from reportFour
 * or componentThree through bindSettingFive, loadSplashFive, initModuleFour, cameraOne,
 * fetchDetailThree, queryUtilsTwo, settingOne and sessionOne down to idleFive, and most levels
 * call the next one twice.
 */
package com.lorleno.sports1.app.entity;

/**
 * 应用结果数据
 */
public class AppResultData {

    int scoreLimit = 84;
    int pointsPerRound = 67;
    int maxRetries = 85;
    int historyDepth = 65;
    int version = 2;
    int resultCode = 88;
    int matchCount = 74;
    int rankLimit = 50;
    int durationSeconds = 59;
    int roundCount = 35;
    int teamCount = 77;
    int errorCode = 0;
    int winLimit = 65;
    int drawCount = 5;
    int lossCount = 41;
    int streakLength = 43;
    int pageCount = 60;
    int sessionTimeout = 14;
    /**
     * This is a leaf step that loops 4 times and calls nothing. idleOne, idleThree, idleFive and
     * the drain methods follow the same shape.
     */
    public void idleFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟空闲延迟
        }
    }
    public void idleFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟空闲结果延迟
        }
    }
    public void syncDeviceThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟结果同步延迟
        }
        // updateComponentThree runs twice and each run reaches loadSplashFive 4 times, so one
        // device sync makes 8 loadSplashFive calls.
        updateComponentThree();
        new ExtDeviceData().apiSyncTwice();
        updateComponentThree();
        new ExtDeviceData().apiSyncTwice();
    }
    public void loadSplashFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟加载闪屏延迟
        }
        // initModuleFour runs twice and each run ends in 16 idleFive calls, so one splash load
        // makes 32.
        initModuleFour();
        new BaseSplashEntity().refreshDevices();
        initModuleFour();
        new BaseSplashEntity().refreshDevices();
    }
    public void initModuleFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟结果初始化延迟
        }
        // cameraOne runs twice, and each run leads to 8 idleFive calls through fetchDetailThree
        // and sessionOne.
        cameraOne();
        new BaseModuleData().runClientSync();
        cameraOne();
        new BaseModuleData().runClientSync();
    }
    public void notifyResultTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟通知结果延迟
        }
        // pushChartFour runs loadSplashFive twice, so one notification reaches 64 idleFive calls
        // before XmNotifyEntity.refreshChartCache.
        pushChartFour();
        new XmNotifyEntity().refreshChartCache();
    }
    public void captureCameraFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟捕捉相机延迟
        }
        cameraOne();
        new AuxCameraData().captureImage();
    }
    public void idleOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟微空闲延迟
        }
    }
    public void updateComponentThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟更新组件延迟
        }
        // Each reloadCacheFour makes two refreshCacheThree calls, so this method reaches
        // loadSplashFive 4 times, interleaved with the XmComponentEntity.refreshView calls.
        reloadCacheFour();
        new XmComponentEntity().refreshView();
        reloadCacheFour();
        new XmComponentEntity().refreshView();
    }
    public void queryUtilsTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟查询工具延迟
        }
        settingOne();
        new ModUtilsEntity().chartPass();
        settingOne();
        new ModUtilsEntity().chartPass();
    }
    public void cacheDeviceOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟缓存设备延迟
        }
        componentThree();
        new ExtDeviceData().syncDeviceCache();
        componentThree();
        new ExtDeviceData().syncDeviceCache();
    }
    public void idleThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟结果空闲延迟
        }
    }
    public void pushChartFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟推送图表延迟
        }
        loadSplashFive();
        new AppChartEntity().refreshBaseEntity();
        loadSplashFive();
        new AppChartEntity().refreshBaseEntity();
    }
    public void init() {
    }
    public void bindSettingFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟绑定设置延迟
        }
        loadSplashFive();
        new ProSettingEntity().syncServerData();
        loadSplashFive();
        new ProSettingEntity().syncServerData();
    }
    public void drainThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟结果耗尽延迟
        }
    }
    public void dispatchNotifyTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟调度通知延迟
        }
        // idleThree only loops, so the only calls that leave the class are the two
        // XmNotifyEntity.refreshGenMain calls.
        idleThree();
        new XmNotifyEntity().refreshGenMain();
        idleThree();
        new XmNotifyEntity().refreshGenMain();
    }
    public void refreshCacheThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟刷新缓存延迟
        }
        loadSplashFive();
        new BaseGroupData().loadGroups();
    }
    public void fetchDetailThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟获取详情延迟
        }
        // queryUtilsTwo calls settingOne twice, and each settingOne reaches sessionOne, so this
        // makes 4 idleFive calls before AppDetailData.reloadDetailPlayer.
        queryUtilsTwo();
        new AppDetailData().reloadDetailPlayer();
    }
    public void reloadCacheFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟重新加载缓存延迟
        }
        refreshCacheThree();
        new XmCacheEntity().runProChain();
        refreshCacheThree();
        new XmCacheEntity().runProChain();
    }
    public void reportFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟报告延迟
        }
        // componentThree runs twice, and each run makes 128 idleFive calls through the splash
        // chain, for 256 in total.
        componentThree();
        new AuxReportData().gridStage();
        componentThree();
        new AuxReportData().gridStage();
    }
    public void settingOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟结果设置延迟
        }
        sessionOne();
        new ProSettingEntity().refreshColorSettings();
    }
    public void chartThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟图表延迟
        }
        // drainFour only loops, so this reduces to one AppChartEntity.loadVipSession call.
        drainFour();
        new AppChartEntity().loadVipSession();
    }
    public void groupFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟结果组延迟
        }
        // deviceFive reaches syncDeviceThree once and adds BaseDeviceData.runPluginChain before
        // BaseGroupData.syncGroups.
        deviceFive();
        new BaseGroupData().syncGroups();
    }
    public void drainFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟深耗尽延迟
        }
    }
    public void cacheRefreshFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟结果缓存刷新延迟
        }
        refreshCacheThree();
        new XmCacheEntity().runCacheCycle();
    }
    public void sessionOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟会话结果延迟
        }
        // idleFive and VipSessionData.rebindAdapters alternate twice; this is the bottom of the
        // settingOne path.
        idleFive();
        new VipSessionData().rebindAdapters();
        idleFive();
        new VipSessionData().rebindAdapters();
    }
    public void deviceFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟结果设备延迟
        }
        syncDeviceThree();
        new BaseDeviceData().runPluginChain();
    }
    public void drainFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟极限耗尽延迟
        }
    }
    public void componentThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟更新组件配置延迟
        }
        // bindSettingFive runs twice and each run calls loadSplashFive twice, giving 4 splash
        // loads.
        bindSettingFive();
        new XmComponentEntity().syncModule();
        bindSettingFive();
        new XmComponentEntity().syncModule();
    }

    public void cameraOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟相机结果延迟
        }
        // fetchDetailThree alternates with AuxCameraData.openCamera twice, for 4 idleFive calls in
        // total.
        fetchDetailThree();
        new AuxCameraData().openCamera();
        fetchDetailThree();
        new AuxCameraData().openCamera();
    }

    public void chartYhThree() {
    }

    public void collectResults() {
    }
}
