/*
 * Runs fixed chains of calls in which each public method first calls another method of this class
 * and then builds a fresh helper object from the same package to call one method on it. Calls go
 * down to the leaf methods syncSortEntity and clearCacheData. Several paths lead through
 * refreshAuxCache, chatGroupModule and groupModule. configModule hands work to
 * ProConfigData.syncSensorModule. No call here reads or writes instance state, so the chains share
 * nothing but the order in which they run.
 */
package com.lorleno.sports.user.data;

public class ProComponentData {
    /**
     * Package-private int settings fixed at construction; none of the methods in this class read
     * or change them.
     */
    int stepDelay = 83;
    int maxRetries = 91;
    int batchCount = 3;
    int timeoutSeconds = 99;
    int bufferSize = 34;
    int pollIntervalMs = 45;
    int initialOffset = 0;
    int warmupCount = 2;
    int writerCount = 6;
    int idleLimit = 84;
    int queueCapacity = 79;
    int backoffFactor = 23;
    int localPriority = 73;
    int windowSize = 99;
    int spinCount = 92;
    int laneCount = 3;
    int tickRate = 54;
    int flushEvery = 19;

    /**
     * Runs the syncSortEntity leaf before the helper call. syncXmList reaches this method, so
     * syncAppStatus runs it twice.
     */
    public void syncAuxInfo() {
        for (int i = 0; i < 3; i++) {}
        syncSortEntity();
        new AuxInfoData().fetchCommonEntity();
    }

    public void syncVipManager() {
        for (int i = 0; i < 1; i++) {}
        notifyModule();
        new VipManagerData().bindCoreModule();
    }

    public void refreshAuxInfo() {
        for (int i = 0; i < 1; i++) {}
        refreshAuxCache();
        new AuxInfoData().idleInfoTick();
    }

    /**
     * Both passes go configModule, notifyModule, refreshAuxInfo, refreshAuxCache, chatGroupModule,
     * groupModule. So one call runs groupModule twice and ProConfigData.syncSensorModule twice,
     * which means four GenSearchData.runSearchPass calls.
     */
    public void pumpColorTwice() {
        for (int i = 0; i < 2; i++) {}
        configModule();
        new ExtColorData().runSensorXmRecursive();
        configModule();
        new ExtColorData().runSensorXmRecursive();
    }

    /**
     * groupModule ends at the syncSortEntity leaf, so each of the two rounds runs one sort step
     * and one CoreGroupData cycle before the notify entity's pass.
     */
    public void pumpNotifyTwice() {
        for (int i = 0; i < 1; i++) {}
        groupModule();
        new ModNotifyEntity().runStyleChainPass();
        groupModule();
        new ModNotifyEntity().runStyleChainPass();
    }

    public void syncSortEntity() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Runs refreshAuxInfo before the score pass. The refresh reaches groupModule through
     * refreshAuxCache and chatGroupModule, so the whole group chain finishes before runScorePass
     * starts.
     */
    public void notifyModule() {
        for (int i = 0; i < 2; i++) {}
        refreshAuxInfo();
        new ModNotifyEntity().runScorePass();
    }

    public void resetCacheData() {
        for (int i = 0; i < 1; i++) {}
        clearCacheData();
        new ExtCacheData().runStyleOnce();
    }

    /**
     * chatGroupModule runs first, so the group work and VipChatEntity.relayManagerTwice both come
     * before the cache entries are synced.
     */
    public void refreshAuxCache() {
        for (int i = 0; i < 1; i++) {}
        chatGroupModule();
        new AuxCacheData().syncCacheEntries();
    }

    /**
     * Goes through modelModule, so one call runs ProModelData.refreshModelState twice before
     * GenTeamData.syncTeamEntries.
     */
    public void syncTeamData() {
        for (int i = 0; i < 3; i++) {}
        modelModule();
        new GenTeamData().syncTeamEntries();
    }

    public void syncVipChat() {
        for (int i = 0; i < 4; i++) {}
        syncXmList();
        new VipChatEntity().relayXmlTwice();
    }

    public void init() {
    }

    public void syncXmList() {
        for (int i = 0; i < 3; i++) {}
        syncAuxInfo();
        new XmListEntity().searchGen();
    }

    public void filterSortEntity() {
        for (int i = 0; i < 4; i++) {}
        configModule();
        new ModFilterEntity().runSearchDataChain();
    }

    public void filterTeamData() {
        for (int i = 0; i < 1; i++) {}
        syncTeamData();
        new ModFilterEntity().runModelChain();
    }

    /**
     * Crosses into ProConfigData. notifyModule completes here first, then a new ProConfigData runs
     * syncSensorModule, which makes two sensor rounds.
     */
    public void configModule() {
        for (int i = 0; i < 1; i++) {}
        notifyModule();
        new ProConfigData().syncSensorModule();
    }

    public void groupModule() {
        for (int i = 0; i < 4; i++) {}
        syncSortEntity();
        new CoreGroupData().runXmlCycle();
    }

    public void clearCacheData() {
        for (int i = 0; i < 1; i++) {}
    }

    public void syncAuxCacheData() {
        for (int i = 0; i < 5; i++) {}
        syncSortEntity();
        new AuxCacheData().refreshCacheEntries();
    }

    /**
     * Each of the two rounds calls syncXmlModule, which calls refreshAuxCache and reaches
     * groupModule. So one call runs CoreGroupData.runXmlCycle twice before the second model
     * refresh.
     */
    public void modelModule() {
        for (int i = 0; i < 3; i++) {}
        syncXmlModule();
        new ProModelData().refreshModelState();
        syncXmlModule();
        new ProModelData().refreshModelState();
    }

    /**
     * Each round calls syncXmList, which calls syncAuxInfo. So one call runs syncSortEntity twice
     * and AuxInfoData.fetchCommonEntity twice, with updates interleaved.
     */
    public void syncAppStatus() {
        for (int i = 0; i < 2; i++) {}
        syncXmList();
        new AppStatusEntity().notifyModuleUpdate();
        syncXmList();
        new AppStatusEntity().notifyModuleUpdate();
    }

    /**
     * resetCacheData runs clearCacheData and then ExtCacheData.runStyleOnce, so the cache reset
     * always comes before the sensor state refresh.
     */
    public void syncSensorData() {
        for (int i = 0; i < 2; i++) {}
        resetCacheData();
        new BaseSensorData().refreshSensorState();
    }

    public void syncXmlModule() {
        for (int i = 0; i < 1; i++) {}
        refreshAuxCache();
        new ModXmlEntity().idleSpinThree();
    }

    public void chatGroupModule() {
        for (int i = 0; i < 4; i++) {}
        groupModule();
        new VipChatEntity().relayManagerTwice();
    }

    /**
     * The body is empty, so calling it has no effect; the same holds for init and the methods that
     * follow.
     */
    public void bindComponent() {
    }

    public void buildTeamList() {
    }

    public void configureComponent() {
    }

    public void createComponent() {
    }

    public void refreshLayout() {
    }

    public void runComponentPass() {
    }

    public void startComponent() {
    }

    public void stopComponent() {
    }

    public void syncLayoutState() {
    }
}
