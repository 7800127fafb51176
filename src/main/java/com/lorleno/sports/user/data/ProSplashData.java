/*
 * Holds eleven package-private integer settings with fixed starting values and a set of pause and
 * run methods. Most run methods spin a short counted loop first. They then call other methods of
 * this class and create a fresh instance of another class for each outside call. Many methods
 * repeat their call pair, so call counts multiply down a chain.
 */
package com.lorleno.sports.user.data;

public class ProSplashData {
    int baseTimeout = 26;
    int retryCount = 82;
    int cacheLimit = 62;
    int batchSize = 90;
    int frameRate = 75;
    int queueDepth = 76;
    int sampleRate = 13;
    int bufferSize = 52;
    int maxAttempts = 39;
    int pageSize = 89;
    int threadPriority = 95;

    public void init() {}
    public void pauseBriefly() { for (int i = 0; i < 2; i++) {} }
    /**
     * Calls pauseShortlyB and a fresh GenComponentEntity's resetComponents in turn, twice each.
     */
    public void pauseShortly() { for (int i = 0; i < 1; i++) {} pauseShortlyB(); new GenComponentEntity().resetComponents(); pauseShortlyB(); new GenComponentEntity().resetComponents(); }
    public void pauseLonger() { for (int i = 0; i < 3; i++) {} }
    public void pauseShortlyB() { for (int i = 0; i < 2; i++) {} }
    /**
     * Chain: runAuxInfoSync runs runConfigSync and notifyModuleInfo, and only then is
     * syncCameraState called.
     */
    public void runCameraSync() { for (int i = 0; i < 5; i++) {} runAuxInfoSync(); new AppCameraData().syncCameraState(); }
    public void runHelpSyncRecursive() { for (int i = 0; i < 1; i++) {} new ModHelpEntity().runListHelpChain(); }
    public void runSearchSync() { for (int i = 0; i < 5; i++) {} pauseBriefly(); new GenSearchData().runSearchPass(); }
    /**
     * Each round runs one pollSensorData, through runSensorSyncTwice, followed by runJsonCycle.
     * Two rounds give 2 polls and 2 cycles.
     */
    public void runGroupDataSyncTwice() { for (int i = 0; i < 3; i++) {} runSensorSyncTwice(); new CoreGroupData().runJsonCycle(); runSensorSyncTwice(); new CoreGroupData().runJsonCycle(); }
    public void runStatusSync() { for (int i = 0; i < 1; i++) {} runCacheChainSync(); new AppStatusEntity().dispatchGroupUpdates(); }
    /**
     * runGroupSyncTwice runs runGroupDataSyncTwice twice: 4 pollSensorData, 4 runJsonCycle and 2
     * sortExtTiles, all before splashLocate.
     */
    public void runLocationSync() { for (int i = 0; i < 5; i++) {} runGroupSyncTwice(); new XmLocationData().splashLocate(); }
    public void runConfigDeviceSync() { for (int i = 0; i < 2; i++) {} runAboutSyncTwice(); new ProConfigData().syncComponentTwice(); }
    public void runAuxCacheSyncTwice() { for (int i = 0; i < 4; i++) {} runJsonSyncChain(); new AuxCacheData().flushAuxCache(); runJsonSyncChain(); new AuxCacheData().flushAuxCache(); }
    public void runSearchSyncTwice() { for (int i = 0; i < 3; i++) {} runInfoSyncChain(); new GenSearchData().refreshSearchIndex(); runInfoSyncChain(); new GenSearchData().refreshSearchIndex(); }
    /**
     * runSettingSyncTwice commits group state twice. Two rounds give 4 commitGroupState and 2
     * warmAuxCache calls.
     */
    public void runCacheChainSync() { for (int i = 0; i < 2; i++) {} runSettingSyncTwice(); new AuxCacheData().warmAuxCache(); runSettingSyncTwice(); new AuxCacheData().warmAuxCache(); }
    public void runReportSyncTwice() { for (int i = 0; i < 5; i++) {} runLayoutSync(); new CoreReportData().loadSensorReports(); runLayoutSync(); new CoreReportData().loadSensorReports(); }
    public void runCommonSync() { for (int i = 0; i < 2; i++) {} runCacheChainSync(); new ExtCommonData().processVipLogin(); }
    public void runOrderChainSync() { for (int i = 0; i < 5; i++) {} new AppStatusEntity().idleSensorPoll(); }
    public void runGroupSyncTwice() { for (int i = 0; i < 1; i++) {} runGroupDataSyncTwice(); new AppStatusEntity().sortExtTiles(); runGroupDataSyncTwice(); new AppStatusEntity().sortExtTiles(); }
    public void runConfigSync() { for (int i = 0; i < 5; i++) {} runSearchSyncTwice(); new ProConfigData().syncListEntity(); }
    public void runLayoutSync() { for (int i = 0; i < 4; i++) {} runScoreSyncTwice(); new ProLayoutEntity().sizeToolbarLayout(); }
    /**
     * Worked count: runOrderSyncTwice makes 2 idleSensorPoll calls, runScoreSyncTwice 4,
     * runLayoutSync 4, and runReportSyncTwice 8. So this method makes 16 idleSensorPoll and 2
     * persistModelState calls.
     */
    public void runModelSyncTwice() { for (int i = 0; i < 3; i++) {} runReportSyncTwice(); new ProModelData().persistModelState(); runReportSyncTwice(); new ProModelData().persistModelState(); }
    /**
     * Order: runConfigSync (2 recordSettingInfo, 2 refreshSearchIndex, then syncListEntity), then
     * validateReportEntries, then updateSessionState.
     */
    public void runLoginSync() { for (int i = 0; i < 5; i++) {} runSettingSync(); new VipLoginData().updateSessionState(); }
    public void runJsonSyncChain() { for (int i = 0; i < 2; i++) {} runCameraSync(); new VipJsonData().refreshFilterIndex(); }
    public void runSettingSync() { for (int i = 0; i < 4; i++) {} runConfigSync(); new AppSettingEntity().validateReportEntries(); }
    public void runInfoSyncChain() { for (int i = 0; i < 1; i++) {} new AuxInfoData().recordSettingInfo(); }
    /**
     * Each runConfigDeviceSync goes through runAboutSyncTwice, which makes 4 idleSensorPoll calls.
     * Two rounds give 8 polls and 2 syncDeviceInfo calls.
     */
    public void runDeviceSyncTwice() { for (int i = 0; i < 4; i++) {} runConfigDeviceSync(); new GenDeviceData().syncDeviceInfo(); runConfigDeviceSync(); new GenDeviceData().syncDeviceInfo(); }
    public void runSettingSyncTwice() { for (int i = 0; i < 3; i++) {} pauseBriefly(); new AppSettingEntity().commitGroupState(); pauseBriefly(); new AppSettingEntity().commitGroupState(); }
    public void runScoreSyncTwice() { for (int i = 0; i < 2; i++) {} runOrderSyncTwice(); new GenScoreEntity().refreshScores(); runOrderSyncTwice(); new GenScoreEntity().refreshScores(); }
    public void runAboutSyncTwice() { for (int i = 0; i < 5; i++) {} runOrderSyncTwice(); new XmAboutData().refreshAboutChain(); runOrderSyncTwice(); new XmAboutData().refreshAboutChain(); }
    /**
     * The base of the score, about, layout and report chains. Each call makes 2 idleSensorPoll and
     * 2 spinColorData calls, alternating.
     */
    public void runOrderSyncTwice() { for (int i = 0; i < 3; i++) {} runOrderChainSync(); new BaseOrderData().spinColorData(); runOrderChainSync(); new BaseOrderData().spinColorData(); }
    public void runAuxInfoSync() { for (int i = 0; i < 2; i++) {} runConfigSync(); new AuxInfoData().notifyModuleInfo(); }
    public void runPluginSync() { for (int i = 0; i < 3; i++) {} runSensorSyncTwice(); new CorePluginData().refreshVipManagers(); }
    public void runConfigEntitySyncTwice() { for (int i = 0; i < 1; i++) {} runHelpSyncRecursive(); new XmListEntity().coolDown(); runHelpSyncRecursive(); new XmListEntity().coolDown(); }
    public void runCoreLocationSync() { for (int i = 0; i < 3; i++) {} runAuxCacheSyncTwice(); new CoreLocationEntity().runSortSyncCycle(); }
    /**
     * Calls runConfigEntitySyncTwice twice, which gives 4 runListHelpChain, 4 coolDown and 2
     * resetColorConfig calls.
     */
    public void runConfigEntitySyncThrice() { for (int i = 0; i < 3; i++) {} runConfigEntitySyncTwice(); new AuxConfigEntity().resetColorConfig(); runConfigEntitySyncTwice(); new AuxConfigEntity().resetColorConfig(); }
    public void runPluginSyncTwice() { for (int i = 0; i < 4; i++) {} runCacheChainSync(); new CorePluginData().refreshGenScores(); runCacheChainSync(); new CorePluginData().refreshGenScores(); }
    public void runSensorSyncTwice() { for (int i = 0; i < 5; i++) {} new BaseSensorData().pollSensorData(); }

    public void loadSplash() {
    }

    public void prepareSplash() {
    }

    public void prepareSplashData() {
    }

    public void refreshSplash() {
    }

    public void runSplashOnce() {
    }

    public void runSplashPass() {
    }

    public void runSplashSync() {
    }

    public void runStyleSync() {
    }

    public void showSplash() {
    }
}
