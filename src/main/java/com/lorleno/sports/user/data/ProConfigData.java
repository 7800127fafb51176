/*
 * Runs fixed chains of calls in which each public method calls another method of this class and
 * then creates a fresh helper object from the same package to call one method on it. Most chains
 * bottom out in the loop-only leaves loopOnly, idleLoop and idleLoopFive, or in a single helper
 * call. syncNotifyTwice is reached through syncConfigEntity, syncSensorNotify and
 * syncStatusEntity, so work multiplies with nesting. syncNetworkList plays the same role for the
 * model, sensor and cache chains. No method reads or writes instance fields, so only the call
 * order carries meaning.
 */
package com.lorleno.sports.user.data;

public class ProConfigData {
    /**
     * Package-private int settings set at construction; the methods in this class neither read nor
     * change them.
     */
    int cooldownMs = 96;
    int pageLimit = 25;
    int rowLimit = 66;
    int minLength = 18;
    int maxLength = 73;
    int keepAliveCount = 18;
    int reserveLimit = 87;
    int hashSeed = 44;
    int enabledFlag = 1;
    int thresholdA = 75;
    int thresholdB = 45;
    int retentionDays = 47;
    int windowLength = 50;
    int batchLimit = 79;
    int quotaLimit = 89;
    int pageSizeHint = 66;
    int sessionLimit = 44;
    int sampleCount = 87;
    int tokenLength = 47;

    public void syncChatTwice() {
        for (int i = 0; i < 2; i++) {}
        loopOnly();
        new VipChatEntity().relayReportTwice();
        loopOnly();
        new VipChatEntity().relayReportTwice();
    }

    /**
     * Makes two rounds, each of one GenSearchData.runSearchPass through syncSensorTwice and then
     * one camera sequence. ProComponentData.configModule calls into this method.
     */
    public void syncSensorModule() {
        for (int i = 0; i < 4; i++) {}
        syncSensorTwice();
        new XmSensorEntity().runCameraSequence();
        syncSensorTwice();
        new XmSensorEntity().runCameraSequence();
    }

    /**
     * Calls syncComponentTwice twice. That runs syncSensorNotify four times, syncNotifyTwice four
     * times, syncTextEntity eight times and ExtCommonData.loadExtCache sixteen times before the
     * second aux cache chain.
     */
    public void filterModelModule() {
        for (int i = 0; i < 1; i++) {}
        syncComponentTwice();
        new ModFilterEntity().runAuxCacheChain();
        syncComponentTwice();
        new ModFilterEntity().runAuxCacheChain();
    }

    /**
     * A loop with an empty body; this and the other idle leaves below return at once with no
     * result.
     */
    public void loopOnly() {
        for (int i = 0; i < 5; i++) {}
    }

    public void syncConfigEntity() {
        for (int i = 0; i < 3; i++) {}
        syncNotifyTwice();
        new AuxConfigEntity().syncAppText();
    }

    /**
     * Ends up in syncNotifyTwice through syncConfigEntity, so all of its text and device passes
     * finish before the about data chain.
     */
    public void syncAboutData() {
        for (int i = 0; i < 4; i++) {}
        syncConfigEntity();
        new XmAboutData().sensorSearchChain();
    }

    public void idleLoop() {
        for (int i = 0; i < 2; i++) {}
    }

    public void idleLoopFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void syncChatModule() {
        for (int i = 0; i < 4; i++) {}
        syncChatTwice();
        new ExtCommonData().idleLoop1b();
    }

    public void syncHelpTwice() {
        for (int i = 0; i < 3; i++) {}
        new ModHelpEntity().runAboutChain();
        new ModHelpEntity().runAboutChain();
    }

    public void idleLoopB() {
        for (int i = 0; i < 5; i++) {}
    }

    public void syncListEntity() {
        for (int i = 0; i < 1; i++) {}
        syncSortModule();
        new XmListEntity().netSync();
    }

    public void syncModelData() {
        for (int i = 0; i < 3; i++) {}
        syncNetworkList();
        new ProModelData().flushModelSnapshot();
    }

    public void syncSensorTwice() {
        for (int i = 0; i < 2; i++) {}
        new GenSearchData().runSearchPass();
    }

    /**
     * Each round runs syncSensorNotify, which reaches syncNotifyTwice, before merging components.
     * One call therefore performs four ModNotifyEntity.runDevicePass calls.
     */
    public void syncComponentTwice() {
        for (int i = 0; i < 2; i++) {}
        syncSensorNotify();
        new AuxComponentData().mergeExtComponents();
        syncSensorNotify();
        new AuxComponentData().mergeExtComponents();
    }

    public void idleLoopC() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Both rounds go through syncSortModule and syncSensorModule, so one call runs four
     * runSearchPass and four runCameraSequence calls around the two ExtColorData syncs.
     */
    public void syncColorTwice() {
        for (int i = 0; i < 1; i++) {}
        syncSortModule();
        new ExtColorData().runUserCoreSync();
        syncSortModule();
        new ExtColorData().runUserCoreSync();
    }

    public void syncTextEntity() {
        for (int i = 0; i < 5; i++) {}
        syncCommonTwice();
        new AppTextEntity().saveSessionText();
    }

    public void syncApiEntity() {
        for (int i = 0; i < 5; i++) {}
        syncModelData();
        new XmApiEntity().runSensorChainA();
    }

    public void syncSortModule() {
        for (int i = 0; i < 3; i++) {}
        syncSensorModule();
        new ExtSortEntity().spinOnceC();
    }

    /**
     * Shared hub. Each of its two rounds runs syncTextEntity, so one call gives two
     * saveSessionText calls, four loadExtCache calls and two device passes.
     */
    public void syncNotifyTwice() {
        for (int i = 0; i < 3; i++) {}
        syncTextEntity();
        new ModNotifyEntity().runDevicePass();
        syncTextEntity();
        new ModNotifyEntity().runDevicePass();
    }

    public void syncPluginTwice() {
        for (int i = 0; i < 4; i++) {}
        syncTextEntity();
        new CorePluginData().refreshExtComponents();
        syncTextEntity();
        new CorePluginData().refreshExtComponents();
    }

    public void searchConfigModule() {
        for (int i = 0; i < 1; i++) {}
        syncConfigEntity();
        new GenSearchData().refreshSearchIndex();
    }

    public void init() {
    }

    /**
     * Alternates idleLoop with a loadExtCache call, twice, so each call loads the extension cache
     * two times.
     */
    public void syncCommonTwice() {
        for (int i = 0; i < 4; i++) {}
        idleLoop();
        new ExtCommonData().loadExtCache();
        idleLoop();
        new ExtCommonData().loadExtCache();
    }

    /**
     * Each round runs syncStatusEntity, so one call reaches syncNotifyTwice twice, which means
     * eight loadExtCache calls.
     */
    public void syncComponentEntity() {
        for (int i = 0; i < 1; i++) {}
        syncStatusEntity();
        new GenComponentEntity().syncComponentState();
        syncStatusEntity();
        new GenComponentEntity().syncComponentState();
    }

    public void syncSensorOnce() {
        for (int i = 0; i < 1; i++) {}
        syncNetworkList();
        new BaseSensorData().syncSensorState();
    }

    public void syncNetworkData() {
        for (int i = 0; i < 5; i++) {}
        syncSearchData();
        new BaseNetworkData().syncListEntity();
    }

    /**
     * syncSensorOnce runs syncNetworkList, which runs syncNetworkData twice. One call thus warms
     * the splash cache four times and flushes cache entries twice.
     */
    public void syncCacheTwice() {
        for (int i = 0; i < 2; i++) {}
        syncSensorOnce();
        new AuxCacheData().flushCacheEntries();
        syncSensorOnce();
        new AuxCacheData().flushCacheEntries();
    }

    /**
     * Each of its two rounds calls syncNetworkData, and so syncSearchData. syncModelData,
     * syncSensorOnce and syncApiEntity all reach this method.
     */
    public void syncNetworkList() {
        for (int i = 0; i < 3; i++) {}
        syncNetworkData();
        new XmListEntity().publishReport();
        syncNetworkData();
        new XmListEntity().publishReport();
    }

    public void syncSensorNotify() {
        for (int i = 0; i < 2; i++) {}
        syncNotifyTwice();
        new BaseSensorData().pollSensorState();
    }

    /**
     * Calls syncHelpTwice twice, so ModHelpEntity.runAboutChain runs four times in all,
     * interleaved with two search cache syncs.
     */
    public void syncHelpComponents() {
        for (int i = 0; i < 2; i++) {}
        syncHelpTwice();
        new AuxComponentData().syncSearchCache();
        syncHelpTwice();
        new AuxComponentData().syncSearchCache();
    }

    public void syncStatusEntity() {
        for (int i = 0; i < 3; i++) {}
        syncNotifyTwice();
        new AppStatusEntity().reconcileOrderBook();
    }

    public void syncSearchData() {
        for (int i = 0; i < 4; i++) {}
        idleLoopFive();
        new BaseSearchData().warmSplashCache();
    }

    /**
     * Runs syncSensorNotify first, so the notify hub and pollSensorState finish before the model
     * state sync.
     */
    public void syncModelOnce() {
        for (int i = 0; i < 3; i++) {}
        syncSensorNotify();
        new ProModelData().syncModelState();
    }

    /**
     * The body is empty, so calling it has no effect; the same holds for init and the other empty
     * methods below.
     */
    public void applyConfig() {
    }

    public void loadConfigEntity() {
    }

    public void refreshConfigIndex() {
    }

    public void reloadConfigData() {
    }

    public void replayConfigEntity() {
    }

    public void runConfigCycle() {
    }

    public void syncComponentPair() {
    }

    public void syncSensorComponent() {
    }
}
