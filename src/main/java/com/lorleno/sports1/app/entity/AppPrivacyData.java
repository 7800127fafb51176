/*
 * Holds a set of fixed integer settings and many void methods. Each method runs a short counted
 * loop with an empty body, then calls other methods of this class and methods on fresh instances
 * of other entity classes, often twice in alternation. No method here returns a value or reads or
 * assigns the fields, and every cross-class call builds a new object, so no instance state is
 * carried from step to step and only call order matters. Chains fan out quickly: commitColorThree
 * goes through retryConfigOne, reloadSettingsFive and loadBrowserThree into reportPrivacyThree and
 * syncPrivacyState.
 */
package com.lorleno.sports1.app.entity;

/**
 * 应用隐私数据
 */
public class AppPrivacyData {

    /**
     * These package-private fields keep their initial values within this class, since none of its
     * methods assigns them.
     */
    int retryCount = 13;
    int maxItems = 22;
    int batchSize = 20;
    int pageSize = 76;
    int timeoutMillis = 95;
    int cacheSize = 87;
    int queueDepth = 57;
    int threadLimit = 78;
    int levelCount = 3;
    int bufferSize = 28;
    int windowWidth = 89;
    int windowHeight = 94;
    int tokenLength = 20;
    int listLimit = 94;
    /**
     * This is a leaf step: it only counts i from 0 to 4 and calls nothing. delayOne, delayTwo,
     * delayThree, pauseThree and warmUpThree share the same shape with their own counts.
     */
    public void delayFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟延迟
        }
    }
    /**
     * syncPluginOne alternates with BaseBaseEntity.runAuthTwice, twice each. Each syncPluginOne
     * runs recurseConfigTwo twice, so one call here makes 4 recurseConfigTwo and 8
     * XmComponentEntity.runDoubleSync calls.
     */
    public void syncPrivacyState() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟同步延迟
        }
        syncPluginOne();
        new BaseBaseEntity().runAuthTwice();
        syncPluginOne();
        new BaseBaseEntity().runAuthTwice();
    }
    public void relayHtmlTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟转发HTML延迟
        }
        // The whole plugin and auth sync finishes before VipHtmlData.relayCoreHtml runs.
        syncPrivacyState();
        new VipHtmlData().relayCoreHtml();
    }
    public void flushPrivacyFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟刷新隐私延迟
        }
        // flushAuxTwo goes through refreshSqlTwo, so two recurseConfigTwo rounds and two
        // VipSqlEntity.groupQueryRows calls come before GenMainData.cascadeChatHtml.
        flushAuxTwo();
        new GenMainData().cascadeChatHtml();
    }
    /**
     * reloadSettingsFive runs twice, and each run reaches loadBrowserThree, which calls
     * reportPrivacyThree twice. One call here therefore runs syncPrivacyState 4 times.
     */
    public void retryConfigOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟重试配置延迟
        }
        reloadSettingsFive();
        new XmComponentEntity().syncProSettings();
        reloadSettingsFive();
        new XmComponentEntity().syncProSettings();
    }

    public void reloadSettingsFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟重新加载设置延迟
        }
        loadBrowserThree();
        new VipHtmlData().sendVipSql();
    }
    public void applyPolicyFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟应用隐私策略延迟
        }
        // delayOne only loops, so the only calls that leave this class are the two
        // VipApiData.loadModuleData calls.
        delayOne();
        new VipApiData().loadModuleData();
        delayOne();
        new VipApiData().loadModuleData();
    }
    public void dispatchPrivacyTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟调度隐私延迟
        }
        // warmUpThree only loops, so this reduces to one CorePlayerEntity.startPlayer call.
        // AppTextEntity.privacyLoopFive invokes this method on two new instances.
        warmUpThree();
        new CorePlayerEntity().startPlayer();
    }
    public void handleCacheOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟处理缓存延迟
        }
        commitPrivacyThree();
        new XmCacheEntity().runClientCycle();
    }
    public void refreshTextOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟刷新文本延迟
        }
        // renderTextFive runs twice and each run calls adaptAdapterTwo, giving 4 syncPrivacyState
        // runs in total.
        renderTextFive();
        new VipPluginEntity().runChartFlow();
        renderTextFive();
        new VipPluginEntity().runChartFlow();
    }
    public void pauseThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟暂停隐私延迟
        }
    }
    public void commitPrivacyThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟提交隐私延迟
        }
        // commitColorThree calls retryConfigOne twice, so one commit reaches syncPrivacyState 8
        // times before ModChatData.pauseLong.
        commitColorThree();
        new ModChatData().pauseLong();
    }
    public void delayTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟延迟隐私延迟
        }
    }
    public void renderTextFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟渲染文本延迟
        }
        // adaptAdapterTwo runs syncPrivacyState twice before the call crosses into
        // AppTextEntity.formatSplash.
        adaptAdapterTwo();
        new AppTextEntity().formatSplash();
    }
    public void syncModulesThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟同步模块延迟
        }
        reportPrivacyThree();
        new ModChatData().runApiPoll();
    }
    public void reportPrivacyThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟报告隐私延迟
        }
        syncPrivacyState();
        new AppChartEntity().loadXmGrid();
    }
    public void flushCacheFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟刷新缓存延迟
        }
        // Two commitPrivacyThree calls mean 16 syncPrivacyState runs per flush.
        commitPrivacyThree();
        new VipSqlEntity().generateReport();
        commitPrivacyThree();
        new VipSqlEntity().generateReport();
    }
    public void notifyChatTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟通知聊天延迟
        }
        refreshSqlTwo();
        new ModChatData().runCameraCycle();
    }
    public void resetPrivacyTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟重置隐私延迟
        }
        refreshSqlTwo();
        // Each refreshSqlTwo is followed by BaseBaseEntity.runReportRecursive, which adds up to 4
        // recurseConfigTwo rounds.
        new BaseBaseEntity().runReportRecursive();
        refreshSqlTwo();
        new BaseBaseEntity().runReportRecursive();
    }
    /**
     * This method calls nothing in this class. It makes two runDoubleSync calls, each on a
     * separate new XmComponentEntity.
     */
    public void recurseConfigTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟递归配置延迟
        }
        new XmComponentEntity().runDoubleSync();
        new XmComponentEntity().runDoubleSync();
    }

    public void verifyBrowserOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟验证浏览器延迟
        }
        // Same pattern as resetPrivacyTwo, except that GenBrowserData.checkBrowser follows each
        // refreshSqlTwo.
        refreshSqlTwo();
        new GenBrowserData().checkBrowser();
        refreshSqlTwo();
        new GenBrowserData().checkBrowser();
    }
    public void warmUpThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟预热隐私延迟
        }
    }
    public void delayOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟延迟延迟
        }
    }
    public void updateStyleTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟更新样式延迟
        }
        flushPrivacyFive();
        new XmStyleEntity().syncComponent();
    }
    public void commitColorThree() {
        // The loop runs 2 times before retryConfigOne and GenColorData.applyColors alternate
        // twice.
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟提交颜色延迟
        }
        retryConfigOne();
        new GenColorData().applyColors();
        retryConfigOne();
        new GenColorData().applyColors();
    }

    public void syncPluginOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟同步插件延迟
        }
        recurseConfigTwo();
        new VipPluginEntity().syncPlugins();
        recurseConfigTwo();
        new VipPluginEntity().syncPlugins();
    }
    public void init() {
    }
    public void buildSearchThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟构建搜索延迟
        }
        // flushCacheFour runs twice, so one search build reaches syncPrivacyState 32 times.
        flushCacheFour();
        new ProSearchEntity().pollDevices();
        flushCacheFour();
        new ProSearchEntity().pollDevices();
    }
    public void refreshSqlTwo() {
        // The loop runs 4 times. The pairs that follow give 4 runDoubleSync calls through
        // recurseConfigTwo, interleaved with VipSqlEntity.groupQueryRows.
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟刷新SQL延迟
        }
        recurseConfigTwo();
        new VipSqlEntity().groupQueryRows();
        recurseConfigTwo();
        new VipSqlEntity().groupQueryRows();
    }
    public void mapColorFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟映射颜色延迟
        }
        // Each renderTextFive pass goes through adaptAdapterTwo and AppTextEntity.formatSplash
        // before GenColorData.mapColors.
        renderTextFive();
        new GenColorData().mapColors();
        renderTextFive();
        new GenColorData().mapColors();
    }

    public void pollDeviceSelf() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟轮询设备延迟
        }
        // No method of this class is called. Control passes once to BaseDeviceData.spinFourB after
        // a 2-step loop.
        new BaseDeviceData().spinFourB();
    }

    public void loadBrowserThree() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟加载浏览器延迟
        }
        // reportPrivacyThree runs twice, each followed by GenBrowserData.syncBrowser, so
        // syncPrivacyState runs twice.
        reportPrivacyThree();
        new GenBrowserData().syncBrowser();
        reportPrivacyThree();
        new GenBrowserData().syncBrowser();
    }

    public void adaptAdapterTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟适配适配器延迟
        }
        syncPrivacyState();
        new CoreAdapterEntity().refreshGroupsAndHtml();
        syncPrivacyState();
        new CoreAdapterEntity().refreshGroupsAndHtml();
    }

    public void flushAuxTwo() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟刷新辅助延迟
        }
        refreshSqlTwo();
        new AuxChatEntity().syncHtmlTwice();
    }

    public void stopExtDevice() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟停止外部设备延迟
        }
        // handleCacheOne reaches commitPrivacyThree, so the full commit chain and
        // XmCacheEntity.runClientCycle finish before ExtDeviceData.reloadCacheTwice.
        handleCacheOne();
        new ExtDeviceData().reloadCacheTwice();
    }

    public void delayThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟延迟延迟
        }
    }

    public void attachPrivacyLog() {
    }

    public void cachePrivacyLog() {
    }

    public void checkPrivacyState() {
    }

    public void flushPrivacyLog() {
    }

    public void listPrivacyMessages() {
    }

    public void loadPrivacyData() {
    }

    public void loadPrivacyLog() {
    }

    public void loadPrivacyMessages() {
    }

    public void prepareBrowserPrivacy() {
    }

    public void runPrivacyStep() {
    }

    public void syncPrivacyResult() {
    }

    public void trimPrivacyLog() {
    }
}
