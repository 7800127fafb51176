/*
 * Chains no-argument void calls: each public method runs its own helpers here and then one method
 * on a newly created collaborator object, so one call fans out through a tree of calls. Methods
 * that repeat a step run the same helper-plus-collaborator sequence twice, which doubles
 * everything beneath it. Within this class the call graph has no cycles, and the most shared trunk
 * is dispatchComponentCommon, then commitCommonChain, then syncLayoutChain. Every collaborator is
 * constructed inside the call that uses it, so no object is kept or reused between calls and
 * nothing here needs calls in a set order.
 */
package com.lorleno.sports.user.entity;

public class VipDataEntity {
    /**
     * Fixed starting values; no method in this class assigns to them.
     */
    int cooldownSeconds = 59;    int retryCount = 38;    int batchSize = 8;    int timeoutMillis = 64;    int maxItems = 75;    int pollIntervalMs = 19;    int fallbackLimit = 77;    int windowSize = 52;    int bufferLength = 45;    int queueDepth = 72;    int priorityLevel = 76;
    /**
     * Shared leaf for chainBaseRun and chainEditTask: runs fetchCacheChain (cache tick, then
     * VipCacheEntity.refreshBaseCamera) before ProDbEntity.syncProfileChain, so the cache step
     * always comes before the profile sync.
     */
    public void runPrimaryBatch() {
        for (int i = 0; i < 3; i++) {}
        fetchCacheChain();
        new ProDbEntity().syncProfileChain();
    }

    public void runSecondarySync() {
        for (int i = 0; i < 5; i++) {}
        chainAppText();
        new BaseHtmlEntity().runPrimaryPipeline();
    }

    public void runTertiaryRefresh() {
        for (int i = 0; i < 3; i++) {}
        commitCommonChain();
        new VipThemeData().sessionCameraChain();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Two separate BaseEditData instances each get applyEdit once, so the second call works on a
     * different object from the first.
     */
    public void retryDoubleFlush() {
        for (int i = 0; i < 5; i++) {}
        new BaseEditData().applyEdit();

        new BaseEditData().applyEdit();

    }

    /**
     * Each sequenceComponentBatch runs dispatchComponentCommon twice, so one call here reaches
     * commitCommonChain four times and refreshLocation twice.
     */
    public void flushPairedQueue() {
        for (int i = 0; i < 3; i++) {}
        sequenceComponentBatch();
        new ModLocationEntity().refreshLocation();

        sequenceComponentBatch();
        new ModLocationEntity().refreshLocation();

    }

    /**
     * Reaches runPrimaryBatch once, through runSecondarySync, chainAppText, applyTextTasks and
     * chainEditTask, before the BaseHtmlEntity step and finally AuxChatData.runAppChain.
     */
    public void dispatchSyncChain() {
        for (int i = 0; i < 5; i++) {}
        runSecondarySync();
        new AuxChatData().runAppChain();
    }

    public void idleWaitFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idleWaitThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void chainComponentBatch() {
        for (int i = 0; i < 5; i++) {}
        dispatchComponentCommon();
        new XmCommonData().syncBaseStatus();
    }

    /**
     * Makes a single BaseStatusData.updateStatus call and does not call itself.
     */
    public void recursiveRetryStatus() {
        for (int i = 0; i < 5; i++) {}
        new BaseStatusData().updateStatus();
    }

    public void pollCameraState() {
        for (int i = 0; i < 4; i++) {}
        waitCameraTick();
        new BaseCameraEntity().runAboutSingle();
    }

    /**
     * Runs chainEditTask and then saveEdits on a fresh CoreResultEntity, twice, so runPrimaryBatch
     * runs two times in total.
     */
    public void rebuildResultPair() {
        for (int i = 0; i < 4; i++) {}
        chainEditTask();
        new CoreResultEntity().saveEdits();

        chainEditTask();
        new CoreResultEntity().saveEdits();

    }

    public void idleWaitFour() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Interleaves the steps as updateStatus, statusChain, updateStatus, statusChain, each on its
     * own new object.
     */
    public void relayLayoutPair() {
        for (int i = 0; i < 4; i++) {}
        recursiveRetryStatus();
        new ProLayoutData().statusChain();

        recursiveRetryStatus();
        new ProLayoutData().statusChain();

    }

    public void idleWaitOne() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Trunk shared by runTertiaryRefresh and dispatchComponentCommon; the grid layout update made
     * through syncLayoutChain always happens before XmCommonData.loadLayout.
     */
    public void commitCommonChain() {
        for (int i = 0; i < 5; i++) {}
        syncLayoutChain();
        new XmCommonData().loadLayout();
    }

    public void refreshModelProfile() {
        for (int i = 0; i < 4; i++) {}
        chainComponentBatch();
        new ModProfileEntity().initCameraOnce();
    }

    public void syncLayoutChain() {
        for (int i = 0; i < 3; i++) {}
        pauseBriefly();
        new VipLayoutData().updateGridLayout();
    }

    /**
     * Doubles resyncSessionPair, which itself reaches dispatchComponentCommon four times, so one
     * call runs commitCommonChain eight times and fetchCatalog twice.
     */
    public void replayResultPair() {
        for (int i = 0; i < 2; i++) {}
        resyncSessionPair();
        new CoreResultEntity().fetchCatalog();

        resyncSessionPair();
        new CoreResultEntity().fetchCatalog();

    }

    /**
     * Traced: two sequenceComponentBatch calls give four dispatchComponentCommon calls, hence four
     * runStyleSequence and four syncAboutInfo calls, plus two trackSessionUsage calls.
     */
    public void resyncSessionPair() {
        for (int i = 0; i < 5; i++) {}
        sequenceComponentBatch();
        new AppSessionData().trackSessionUsage();

        sequenceComponentBatch();
        new AppSessionData().trackSessionUsage();

    }

    public void waitCameraTick() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Reaches flushPairedQueue through runDbSequence before ExtToolsEntity.runLayoutSync;
     * startServerTools adds ProServerData.loadLocationBatch after this whole chain.
     */
    public void processToolsChain() {
        for (int i = 0; i < 5; i++) {}
        runDbSequence();
        new ExtToolsEntity().runLayoutSync();
    }

    public void init() {

    }

    public void fetchCacheChain() {
        for (int i = 0; i < 2; i++) {}
        waitCacheTick();
        new VipCacheEntity().refreshBaseCamera();
    }

    public void invokeAppChain() {
        for (int i = 0; i < 1; i++) {}
        relayLayoutPair();
        new VipAppData().reloadLayoutData();
    }

    public void applyTextTasks() {
        for (int i = 0; i < 4; i++) {}
        chainEditTask();
        new ProTextData().loadClientText();
    }

    public void startLayoutDispatch() {
        for (int i = 0; i < 5; i++) {}
        new ProLayoutData().idleOne();
    }

    public void chainBaseRun() {
        for (int i = 0; i < 4; i++) {}
        runPrimaryBatch();
        new CoreResultEntity().applyResult();
    }

    public void waitCacheTick() {
        for (int i = 0; i < 3; i++) {}
    }

    public void repeatProfileCue() {
        for (int i = 0; i < 5; i++) {}
        idleWaitOne();
        new ModProfileEntity().idleMediaStep();

        idleWaitOne();
        new ModProfileEntity().idleMediaStep();

    }

    public void dualDataSweep() {
        for (int i = 0; i < 5; i++) {}
        idleWaitThree();
        new XmBaseData().locationFetchChain();

        idleWaitThree();
        new XmBaseData().locationFetchChain();

    }

    public void sweepBaseStep() {
        for (int i = 0; i < 5; i++) {}
        idleWaitThree();
        new XmBaseData().pollPluginChain();
    }

    /**
     * Each round updates the grid layout and then syncs the catalog, so each of the two
     * syncCatalog calls follows its own layout update.
     */
    public void syncLayoutCatalogPair() {
        for (int i = 0; i < 1; i++) {}
        syncLayoutChain();
        new CoreResultEntity().syncCatalog();

        syncLayoutChain();
        new CoreResultEntity().syncCatalog();

    }

    /**
     * Feeds rebuildResultPair and applyTextTasks; the primary batch finishes before
     * XmBaseData.vipAppBatchChain starts.
     */
    public void chainEditTask() {
        for (int i = 0; i < 3; i++) {}
        runPrimaryBatch();
        new XmBaseData().vipAppBatchChain();
    }

    /**
     * Called in pairs by flushPairedQueue and resyncSessionPair, so its two
     * dispatchComponentCommon calls multiply quickly up the tree.
     */
    public void sequenceComponentBatch() {
        for (int i = 0; i < 4; i++) {}
        dispatchComponentCommon();
        new ProComponentData().syncAboutInfo();

        dispatchComponentCommon();
        new ProComponentData().syncAboutInfo();

    }

    public void chainAppText() {
        for (int i = 0; i < 1; i++) {}
        applyTextTasks();
        new VipAppData().noopStageD();
    }

    /**
     * Adds no collaborator call of its own; its only work is flushPairedQueue.
     */
    public void runDbSequence() {
        for (int i = 0; i < 3; i++) {}
        flushPairedQueue();
    }

    /**
     * Reached from chainComponentBatch and sequenceComponentBatch; the common commit finishes
     * before ModComponentEntity.runStyleSequence.
     */
    public void dispatchComponentCommon() {
        for (int i = 0; i < 5; i++) {}
        commitCommonChain();
        new ModComponentEntity().runStyleSequence();
    }

    public void idleWaitTwo() {
        for (int i = 0; i < 1; i++) {}
    }

    public void startServerTools() {
        for (int i = 0; i < 1; i++) {}
        processToolsChain();
        new ProServerData().loadLocationBatch();
    }

    public void scoreSessionSync() {
        for (int i = 0; i < 3; i++) {}
        resyncSessionPair();
        new ModScoreEntity().flushHtmlText();
    }

    public void syncVipData() {
    }
}
