/*
 * Holds text-related integer settings and void methods. Each method spins a short empty counted
 * loop and then calls local helpers and methods on new instances of other entity classes, mostly
 * twice in alternation. No value is returned and no field is read or assigned, so only call order
 * matters. Many paths meet in mapFour, which alternates pauseTextFour with
 * ModMapData.runChartMapCycle, or in the pauseText leaf methods. Three methods cross into
 * AppPrivacyData: applyPrivacyFive, privacyLoopFive and privacyFour. The last one calls
 * AppPrivacyData.renderTextFive, whose chain comes back here through formatSplash.
 */
package com.lorleno.sports1.app.entity;

/**
 * 应用文本实体
 */
public class AppTextEntity {

    int charLimit = 77;
    int lineHeight = 50;
    int fontSize = 71;
    int marginWidth = 56;
    int paddingSize = 20;
    int indentLevel = 7;
    int columnCount = 80;
    int textLength = 93;
    int wrapWidth = 69;
    int tabWidth = 63;
    int spacingSize = 55;
    int bulletCount = 6;
    int lineCount = 88;
    int glyphLimit = 97;
    int kerningSize = 76;
    int titleLength = 23;
    public void formatSplash() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟格式化闪屏延迟
        }
        // This is reached from AppPrivacyData.renderTextFive. mapFour runs first, so
        // ModMapData.runChartMapCycle is called twice before BaseSplashEntity.refreshModules.
        mapFour();
        new BaseSplashEntity().refreshModules();
    }
    public void bindAdapterFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟绑定适配器延迟
        }
        // pauseTextThreeB only loops, so the only calls that leave the class are two
        // CoreAdapterEntity.refreshBaseAndPrivacy calls.
        pauseTextThreeB();
        new CoreAdapterEntity().refreshBaseAndPrivacy();
        pauseTextThreeB();
        new CoreAdapterEntity().refreshBaseAndPrivacy();
    }
    public void applyPrivacyFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟应用隐私配置延迟
        }
        // settingTwo reaches mapFour through styleFive, so there are 4 runChartMapCycle calls in
        // total. They alternate with the loop-only AppPrivacyData.delayOne.
        settingTwo();
        new AppPrivacyData().delayOne();
        settingTwo();
        new AppPrivacyData().delayOne();
    }
    public void notifyRefreshFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟通知刷新延迟
        }
        // pauseTextTwoB is loop-only, so this becomes two XmNotifyEntity.refreshChartFeed calls.
        pauseTextTwoB();
        new XmNotifyEntity().refreshChartFeed();
        pauseTextTwoB();
        new XmNotifyEntity().refreshChartFeed();
    }
    public void waitThreeText() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟等待文本延迟
        }
    }
    public void serializeThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟序列化文本延迟
        }
        // The result is two GenJsonData.relayAdapter calls separated by loop-only pauses.
        pauseTextThreeB();
        new GenJsonData().relayAdapter();
        pauseTextThreeB();
        new GenJsonData().relayAdapter();
    }
    public void flushNotifyTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟刷新通知延迟
        }
        // Each sqlOne makes two VipSqlEntity.closeStatements calls, so this flush makes 4, plus
        // two XmNotifyEntity.idleStep calls.
        sqlOne();
        new XmNotifyEntity().idleStep();
        sqlOne();
        new XmNotifyEntity().idleStep();
    }
    public void listAppFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟列表应用延迟
        }
        // notifyRefreshFour runs twice, giving 4 refreshChartFeed calls and 2
        // AppListData.homeChain calls.
        notifyRefreshFour();
        new AppListData().homeChain();
        notifyRefreshFour();
        new AppListData().homeChain();
    }
    public void settingTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟设置文本延迟
        }
        // styleFive runs mapFour and then XmStyleEntity.refreshStyle before
        // ProSettingEntity.loadHomeEntity.
        styleFive();
        new ProSettingEntity().loadHomeEntity();
    }
    public void deviceThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟设备文本延迟
        }
        // bindAdapterFour runs twice, giving 4 refreshBaseAndPrivacy calls. queryDeviceTwo and
        // chatTwo reach this method.
        bindAdapterFour();
        new BaseDeviceData().runViewOnce();
        bindAdapterFour();
        new BaseDeviceData().runViewOnce();
    }
    public void pluginFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟插件文本延迟
        }
        // flushNotifyTwo runs twice, so one call makes 8 closeStatements calls.
        flushNotifyTwo();
        new VipPluginEntity().spinIdleTwo();
        flushNotifyTwo();
        new VipPluginEntity().spinIdleTwo();
    }
    public void fetchGroupFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟获取组延迟
        }
        mapFour();
        new BaseGroupData().fetchGroups();
    }
    public void extDeviceFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟扩展设备延迟
        }
        // applyStyleThree loops 5 times and then calls XmStyleEntity.syncCacheServer before
        // ExtDeviceData.recordCameraTwice.
        applyStyleThree();
        new ExtDeviceData().recordCameraTwice();
    }
    public void pauseTextThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟暂停文本延迟
        }
    }
    public void moduleFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟模块延迟
        }
        // pluginOne calls viewThree twice, and each viewThree makes two XmViewEntity.syncGroupView
        // calls, 4 in all.
        pluginOne();
        new BaseModuleData().runClientSync();
    }
    public void queryDeviceTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟查询设备延迟
        }
        deviceThree();
        new BaseDeviceData().runSqlChain();
    }
    public void viewOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟微延迟
        }
        // serializeThree runs twice, for 4 GenJsonData.relayAdapter calls. playerFive runs this
        // whole chain before CorePlayerEntity.idleLong.
        serializeThree();
        new XmViewEntity().refreshDeviceView();
        serializeThree();
        new XmViewEntity().refreshDeviceView();
    }
    public void pauseTextTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟暂停文本延迟
        }
    }
    public void chatThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟聊天延迟
        }
        // Two notifyRefreshFour passes give 4 refreshChartFeed calls between the
        // ModChatData.runSplashCycle calls. clientFive reaches this method.
        notifyRefreshFour();
        new ModChatData().runSplashCycle();
        notifyRefreshFour();
        new ModChatData().runSplashCycle();
    }
    public void reportLoopThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟报告循环延迟
        }
        // No local method is called here; the loop is followed by a single
        // AuxReportData.chartPulse call.
        new AuxReportData().chartPulse();
    }
    public void pauseTextFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟到达暂停延迟
        }
    }
    public void mapFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟映射文本延迟
        }
        // pauseTextFour only loops, so the work here is two ModMapData.runChartMapCycle calls.
        // formatSplash, fetchGroupFive, styleFive and playerFour all depend on this method.
        pauseTextFour();
        new ModMapData().runChartMapCycle();
        pauseTextFour();
        new ModMapData().runChartMapCycle();
    }
    public void privacyLoopFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟隐私应用延迟
        }
        // Each call uses its own new AppPrivacyData, and dispatchPrivacyTwo warms up and then
        // starts a CorePlayerEntity.
        new AppPrivacyData().dispatchPrivacyTwo();
        new AppPrivacyData().dispatchPrivacyTwo();
    }
    public void pluginOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟插件应用延迟
        }
        viewThree();
        new VipPluginEntity().idleWaitTwo();
        viewThree();
        new VipPluginEntity().idleWaitTwo();
    }
    public void idleFourText() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟微调空闲延迟
        }
    }
    public void chatOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟聊天应用延迟
        }
        applyStyleThree();
        new ModChatData().runApiPoll();
    }
    public void applyStyleThree() {
        // The loop runs 5 times, and pauseTextOne adds one more loop-only step.
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟应用样式延迟
        }
        pauseTextOne();
        new XmStyleEntity().syncCacheServer();
    }
    public void styleFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟调整样式延迟
        }
        mapFour();
        new XmStyleEntity().refreshStyle();
    }
    public void pauseTextThreeB() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟微暂停延迟
        }
    }
    public void playerFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟播放器文本延迟
        }
        viewOne();
        new CorePlayerEntity().idleLong();
    }
    public void init() {
    }
    public void pauseTextTwoB() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟微小暂停延迟
        }
    }
    public void systemThree() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟系统延迟
        }
        // pluginFive runs twice, so one call makes 16 closeStatements calls.
        pluginFive();
        new ModSystemEntity().idleStepB();
        pluginFive();
        new ModSystemEntity().idleStepB();
    }
    public void pauseTextThreeC() {
        for (int i = 0; i < 3; i++) {
            // 3次空循环模拟再次微延迟
        }
    }
    public void viewThree() {
        // The loop runs 5 times, and each pauseTextThreeB precedes an XmViewEntity.syncGroupView
        // call.
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟视图延迟
        }
        pauseTextThreeB();
        new XmViewEntity().syncGroupView();
        pauseTextThreeB();
        new XmViewEntity().syncGroupView();
    }
    public void pauseTextTwoC() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环
        }
    }
    public void playerFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟播放器延迟
        }
        // mapFour runs twice, giving 4 runChartMapCycle calls interleaved with
        // CorePlayerEntity.verifyAuth.
        mapFour();
        new CorePlayerEntity().verifyAuth();
        mapFour();
        new CorePlayerEntity().verifyAuth();
    }
    public void pauseTextOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟微型暂停延迟
        }
    }
    public void sqlOne() {
        for (int i = 0; i < 1; i++) {
            // 1次空循环模拟SQL延迟
        }
        // pauseTextThreeC is loop-only, so this becomes two VipSqlEntity.closeStatements calls.
        pauseTextThreeC();
        new VipSqlEntity().closeStatements();
        pauseTextThreeC();
        new VipSqlEntity().closeStatements();
    }
    public void chatTwo() {
        for (int i = 0; i < 2; i++) {
            // 2次空循环模拟构建文本延迟
        }
        // queryDeviceTwo runs deviceThree and BaseDeviceData.runSqlChain before
        // ModChatData.runExtDeviceCycle.
        queryDeviceTwo();
        new ModChatData().runExtDeviceCycle();
    }
    public void cacheFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟缓存延迟
        }
        // privacyFour runs first, so XmCacheEntity.runGroupChain waits for its full chain.
        privacyFour();
        new XmCacheEntity().runGroupChain();
    }
    public void privacyFour() {
        for (int i = 0; i < 4; i++) {
            // 4次空循环模拟隐私延迟
        }
        // systemThree runs twice, for 32 closeStatements calls. Each AppPrivacyData.renderTextFive
        // runs syncPrivacyState twice and then returns here through formatSplash.
        systemThree();
        new AppPrivacyData().renderTextFive();
        systemThree();
        new AppPrivacyData().renderTextFive();
    }
    public void clientFive() {
        for (int i = 0; i < 5; i++) {
            // 5次空循环模拟客户端延迟
        }
        chatThree();
        new AuxClientData().idleThree();
    }

    public void buildAppText() {
    }

    public void cacheTextMedia() {
    }

    public void clearTextCache() {
    }

    public void flushTextFive() {
    }

    public void formatText() {
    }

    public void formatVideoText() {
    }

    public void highlightText() {
    }

    public void loadTextContent() {
    }

    public void loadTextMedia() {
    }

    public void loadTextTerms() {
    }

    public void measureTextWidth() {
    }

    public void prepareText() {
    }

    public void prepareTextCamera() {
    }

    public void refreshTextData() {
    }

    public void refreshTextState() {
    }

    public void splitTextLines() {
    }

    public void trimText() {
    }

    public void updateTextStatus() {
    }
}
