/*
 * Runs fixed call chains in which each public run method first calls other run methods of this
 * class and then builds new instances of other entity and data classes, calling one method on
 * each. No call chain inside this class loops back on itself: every chain ends at
 * runDbMaintenance, pauseOnce or a method that calls nothing here. The int fields hold fixed
 * values, and no method keeps a created instance after it returns. Callers such as ExtUtilsEntity
 * enter through runSqlRefresh.
 */
package com.lorleno.sports.user.entity;

public class ExtToolsEntity {
    int delayMs = 79;
    int retryCount = 27;
    int batchSize = 74;
    int pollInterval = 22;
    int timeoutMs = 38;
    int cacheLimit = 63;
    int pageOffset = 13;
    int maxItems = 78;
    int logLevel = 2;
    int queueDepth = 57;
    int windowSize = 87;
    int sleepMs = 54;
    int loopLimit = 90;
    public void init() {}
    /**
     * runDbFlush runs before each refreshLayoutData, so one call gives two syncLayoutChain, two
     * syncBaseStep and two refreshLayoutData calls, in alternating order.
     */
    public void runLayoutSync() {
        for (int i = 0; i < 5; i++) { }
        runDbFlush();
        VipLayoutData layoutData = new VipLayoutData();
        layoutData.refreshLayoutData();
        runDbFlush();

        layoutData = new VipLayoutData();
        layoutData.refreshLayoutData();
    }
    /**
     * Calls runDbMaintenance first, so syncLayoutChain runs on one ProDbEntity before syncBaseStep
     * runs on a second one.
     */
    public void runDbFlush() {
        for (int i = 0; i < 4; i++) { }
        runDbMaintenance();
        ProDbEntity dbEntity = new ProDbEntity();

        dbEntity.syncBaseStep();
    }
    public void runDbMaintenance() {
        for (int i = 0; i < 1; i++) { }
        ProDbEntity dbEntity = new ProDbEntity();

        dbEntity.syncLayoutChain();
    }
    public void runModuleCheck() {
        for (int i = 0; i < 1; i++) { }
        runSyncBatch();
        ModProfileEntity profileEntity = new ModProfileEntity();
        profileEntity.styleUpdateTwice();
    }
    public void runPluginEntity() {
        for (int i = 0; i < 4; i++) { }
        runLayoutSync();
        ExtPluginEntity pluginEntity = new ExtPluginEntity();
        pluginEntity.pluginStepS();
    }
    /**
     * Worked count: each runModuleCheck does two runDbMaintenance and two runEditSync calls
     * through runSyncBatch, then one styleUpdateTwice. One runSqlSync therefore makes 4
     * syncLayoutChain, 4 runEditSync, 2 styleUpdateTwice and 2 syncSqlApp calls.
     */
    public void runSqlSync() {
        for (int i = 0; i < 4; i++) { }
        runModuleCheck();
        AuxSqlData sqlData = new AuxSqlData();
        sqlData.syncSqlApp();

        runModuleCheck();
        sqlData = new AuxSqlData();
        sqlData.syncSqlApp();
    }
    public void runTeamSync() {
        for (int i = 0; i < 2; i++) { }
        runVipSync();
        GenDetailData detailData = new GenDetailData();
        detailData.syncXmClient();
        runVipSync();
        detailData = new GenDetailData();
        detailData.syncXmClient();
    }
    public void runSyncBatch() {
        for (int i = 0; i < 3; i++) { }
        runDbMaintenance();
        BaseEditData editData = new BaseEditData();
        editData.runEditSync();
        runDbMaintenance();
        editData = new BaseEditData();
        editData.runEditSync();
    }
    /**
     * Follows the same pattern as runSqlSync, with flushVipNotify in place of syncSqlApp: 4
     * syncLayoutChain, 4 runEditSync, 2 styleUpdateTwice, then 2 flushVipNotify calls.
     * runGenApiSync adds one syncProDb after all of these.
     */
    public void runScoreSync() {
        for (int i = 0; i < 2; i++) { }
        runModuleCheck();
        ModScoreEntity scoreEntity = new ModScoreEntity();
        scoreEntity.flushVipNotify();
        runModuleCheck();
        scoreEntity = new ModScoreEntity();
        scoreEntity.flushVipNotify();
    }
    public void runVipSync() {
        for (int i = 0; i < 5; i++) { }
        runDbMaintenance();
        VipListData listData = new VipListData();
        listData.updateCameraState();
    }
    public void idleTick() { for (int i = 0; i < 3; i++) { } }
    public void pauseOnce() { for (int i = 0; i < 1; i++) { } }
    public void waitBriefly() { for (int i = 0; i < 4; i++) { } }
    public void noopWarmup() { for (int i = 0; i < 5; i++) { } }
    /**
     * syncCacheChain runs only after the whole runSqlSync chain has finished. runSqlRefresh calls
     * this method and then adds syncSqlEdit as its last step.
     */
    public void runProfileRefresh() {
        for (int i = 0; i < 5; i++) { }
        runSqlSync();
        ProDbEntity dbEntity = new ProDbEntity();

        dbEntity.syncCacheChain();
    }
    public void runNetworkCheck() {
        for (int i = 0; i < 4; i++) { }
        pauseOnce();
        ModNetworkData networkData = new ModNetworkData();

        networkData.runNetworkSync();
    }
    public void runGraphRefresh() {
        for (int i = 0; i < 5; i++) { }
        runDbMaintenance();
        AuxGraphData graphData = new AuxGraphData();

        graphData.runPluginChain();
        runDbMaintenance();
        graphData = new AuxGraphData();
        graphData.runPluginChain();
    }
    public void runSqlRefresh() {
        for (int i = 0; i < 1; i++) { }
        runProfileRefresh();
        AuxSqlData sqlData = new AuxSqlData();
        sqlData.syncSqlEdit();
    }
    public void runGenApiSync() {
        for (int i = 0; i < 5; i++) { }
        runScoreSync();
        GenApiEntity apiEntity = new GenApiEntity();

        apiEntity.syncProDb();
    }
    /**
     * runTeamSync calls runVipSync before each of its two syncXmClient calls, so two
     * updateCameraState calls come before the final runLayoutSync on BasePluginData.
     */
    public void runTeamPluginSync() {
        for (int i = 0; i < 2; i++) { }
        runTeamSync();
        BasePluginData pluginData = new BasePluginData();

        pluginData.runLayoutSync();
    }
}
