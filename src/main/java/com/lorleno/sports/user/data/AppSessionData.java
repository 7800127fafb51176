/*
 * Holds package-private int fields with fixed starting values and public methods that call one
 * another, creating new objects of other classes on each call. Most prepare methods first call
 * another prepare method and then one method on a new instance, and some repeat that pair twice.
 * The chains nest: prepareModelState calls prepareStyleState, which calls prepareComponentState,
 * which calls prepareNotifyQueue, which calls idleTick. init, prepareDefaults and prepareSettings
 * have empty bodies.
 */
package com.lorleno.sports.user.data;

public class AppSessionData {

    int retryLimit = 47;
    int batchSize = 70;
    int queueDepth = 45;
    int pageLimit = 56;
    int bufferSize = 52;
    int timeoutSeconds = 42;
    int maxRetries = 28;
    int frameCount = 28;
    int pollInterval = 32;
    int lineWidth = 58;
    int cacheSize = 32;
    int threadCount = 36;
    int chunkSize = 86;
    int labelOffset = 22;
    int iconPadding = 23;
    int colorIndex = 85;
    int gridSpacing = 33;
    int tileSize = 56;
    int marginSize = 30;

    /**
     * The prepareNotifyQueue and renewVipSession pair runs twice, with a new VipSessionData each
     * time.
     */
    public void refreshVipSessions() {
        for (int i = 0; i < 2; i++) {}
        prepareNotifyQueue();
        new VipSessionData().renewVipSession();
        prepareNotifyQueue();
        new VipSessionData().renewVipSession();
    }
    public void prepareNotifyQueue() {
        for (int i = 0; i < 2; i++) {}
        idleTick();
        new ModNotifyEntity().postNotifyUpdate();
    }
    public void prepareComponentState() {
        for (int i = 0; i < 4; i++) {}
        prepareNotifyQueue();
        new ProComponentData().filterTeamData();
    }
    public void init() {
    }
    public void prepareStyleState() {
        for (int i = 0; i < 5; i++) {}
        prepareComponentState();
        new GenStyleEntity().resetStyleState();
    }
    /**
     * Example: one call runs prepareStyleState twice, so postNotifyUpdate, filterTeamData,
     * resetStyleState and flushModelSnapshot each run twice.
     */
    public void prepareModelState() {
        for (int i = 0; i < 3; i++) {}
        prepareStyleState();
        new ProModelData().flushModelSnapshot();
        prepareStyleState();
        new ProModelData().flushModelSnapshot();
    }
    public void prepareColorState() {
        for (int i = 0; i < 1; i++) {}
        prepareComponentState();
        new ExtColorData().runHelpModSync();
        prepareComponentState();
        new ExtColorData().runHelpModSync();
    }
    /**
     * Goes through prepareColorState, so filterTeamData and runHelpModSync each run twice before
     * syncPluginTwice runs once.
     */
    public void prepareConfigState() {
        for (int i = 0; i < 1; i++) {}
        prepareColorState();
        new ProConfigData().syncPluginTwice();
    }
    /**
     * prepareTextSettings runs twice, so idleTextHook and trimAuxCache each run twice.
     * prepareCacheState and prepareVipSession both begin with this method.
     */
    public void prepareApiState() {
        for (int i = 0; i < 5; i++) {}
        prepareTextSettings();
        new ProApiEntity().trimAuxCache();
        prepareTextSettings();
        new ProApiEntity().trimAuxCache();
    }
    /**
     * Runs prepareSettingsA first, which runs idleTextHook and then recordCoreReport, before
     * pauseMedium.
     */
    public void prepareGroupSettings() {
        for (int i = 0; i < 2; i++) {}
        prepareSettingsA();
        new CoreGroupData().pauseMedium();
    }
    public void prepareTextSettings() {
        for (int i = 0; i < 3; i++) {}
        new AppTextEntity().idleTextHook();
    }
    public void prepareCacheState() {
        for (int i = 0; i < 4; i++) {}
        prepareApiState();
        new ExtCacheData().runSensorOnce();
    }
    public void prepareNotifyState() {
        for (int i = 0; i < 4; i++) {}
        prepareStyleState();
        new ModNotifyEntity().runCacheStorePass();
    }
    public void prepareSettingsB() {
        for (int i = 0; i < 1; i++) {}
        prepareNotifyState();
        new AppSettingEntity().sweepSensorReadings();
    }
    public void prepareVipSession() {
        for (int i = 0; i < 1; i++) {}
        prepareApiState();
        new VipSessionData().checkVipSession();
    }
    public void prepareChatState() {
        for (int i = 0; i < 5; i++) {}
        prepareComponentState();
        new VipChatEntity().relaySearchTwice();
    }
    /**
     * Goes through prepareChatState, so the whole component and notify chain runs before
     * runSearchPair.
     */
    public void prepareSensorState() {
        for (int i = 0; i < 1; i++) {}
        prepareChatState();
        new XmSensorEntity().runSearchPair();
    }
    public void prepareGenComponents() {
        for (int i = 0; i < 3; i++) {}
        prepareStyleState();
        new GenComponentEntity().refreshComponents();
        prepareStyleState();
        new GenComponentEntity().refreshComponents();
    }
    public void idleStep() {
        for (int i = 0; i < 2; i++) {}
    }
    public void idleWait() {
        for (int i = 0; i < 2; i++) {}
    }
    public void idleTick() {
        for (int i = 0; i < 4; i++) {}
    }
    public void prepareSettingsA() {
        for (int i = 0; i < 5; i++) {}
        prepareTextSettings();
        new AppSettingEntity().recordCoreReport();
    }

    public void prepareDefaults() {
    }

    public void prepareSettings() {
    }
}
