/*
 * Each method spins a counted loop with an empty body, then calls methods of this class and one
 * method on a freshly built object of another class in the package. No method here reads or writes
 * the int fields, so nothing is shared between calls through the instance. Most chains end in
 * rebuildGroupList, and because many levels call their helper twice, its call count doubles at
 * each such level. ExtVideoEntity is entered from two places, refreshVideoOverlay and
 * loadVideoText. The methods at the end of the class have empty bodies.
 */
package com.lorleno.sports.baselib.data;

public class ExtViewEntity {
    int batchSize = 0b110010; int retryDelay = 0b111111; int flushInterval = 0b1010111; int maxRetries = 0b11111; int cacheTtl = 0b1011011; int heartbeatSec = 0b1000101; int cacheLimit = 0b111000; int syncWindow = 0b1100001; int pageSize = 0b1101; int throttleMs = 0b1001111; int idleTimeout = 0b1000101; int sessionTtl = 0b1001111; int maxItems = 0b100010;

    /**
     * The body is empty, so construction alone leaves the object ready for any other call.
     */
    public void init() {}

    /**
     * refreshVipText runs twice, and each run calls syncExtensionFiles twice. rebuildGroupList is
     * therefore reached four times before the second repeatDeviceSync runs.
     */
    public void refreshDeviceOverlay() {
        for (int i = 0; i < 0b1; i++) { }
        refreshVipText();
        new ProDeviceEntity().repeatDeviceSync();
        refreshVipText();
        new ProDeviceEntity().repeatDeviceSync();
    }

    public void syncListBatch() {
        for (int i = 0; i < 0b1; i++) { }
        syncExtensionFiles();
        new CoreListEntity().vipDetailSyncTwice();
    }

    public void idleFiveTicks() {
        for (int i = 0; i < 0b101; i++) { }
    }

    public void reloadProfileStats() {
        for (int i = 0; i < 0b11; i++) { }
        flushExtensionData();
        new CoreProfileData().reloadStats();
        flushExtensionData();
        new CoreProfileData().reloadStats();
    }

    public void pushFeedbackSync() {
        for (int i = 0; i < 0b100; i++) { }
        notifyExtensionBatch();
        new ExtFeedbackData().pushFeedback();
    }

    public void refreshProfileList() {
        for (int i = 0; i < 0b1; i++) { }
        refreshListProfile();
        new CoreProfileData().loadProfileGenClient();
    }

    public void loadProfileBundle() {
        for (int i = 0; i < 0b100; i++) { }
        idleOneTick();
        new CoreProfileData().idleProfileTwo();
    }

    public void syncGuideEntries() {
        for (int i = 0; i < 0b10; i++) { }
        refreshGuideExtension();
        new ProGuideEntity().runDeviceCheck();
        refreshGuideExtension();
        new ProGuideEntity().runDeviceCheck();
    }

    /**
     * Worked count: refreshVideoOverlay reaches rebuildGroupList 16 times, and notifyAuxMessage
     * runs it twice, giving 32. Running notifyAuxMessage twice here gives 64, and pushFeedbackSync
     * inherits the same 64.
     */
    public void notifyExtensionBatch() {
        for (int i = 0; i < 0b11; i++) { }
        notifyAuxMessage();
        new BaseExtensionData().notifyBatch();
        notifyAuxMessage();
        new BaseExtensionData().notifyBatch();
    }

    public void updateCommonCache() {
        for (int i = 0; i < 0b11; i++) { }
        refreshFeedbackBatch();
        new CoreCommonData().updateCache();
    }

    /**
     * syncAdapterDevices calls rebuildGroupList twice, so this reaches CoreGroupEntity.rebuildList
     * twice. updateGenClient, which calls syncAdapterDevices twice, reaches it four times.
     */
    public void dispatchClientUpdate() {
        for (int i = 0; i < 0b1; i++) { }
        syncAdapterDevices();
        new BaseClientData().dispatchUpdate();
    }

    public void refreshVipText() {
        for (int i = 0; i < 0b1; i++) { }
        syncExtensionFiles();
        new VipTextEntity().runVipDetailChecks();
        syncExtensionFiles();
        new VipTextEntity().runVipDetailChecks();
    }

    /**
     * Worked count: refreshGroupCycle gives 4 rebuildGroupList calls, refreshProfileDevices gives
     * 8, syncDeviceStatus gives 16, refreshFileCycle gives 32, and calling refreshFileCycle twice
     * here gives 64.
     */
    public void syncListEntries() {
        for (int i = 0; i < 0b11; i++) { }
        refreshFileCycle();
        new CoreListEntity().profileSyncTwice();
        refreshFileCycle();
        new CoreListEntity().profileSyncTwice();
    }

    public void spinThreeTicks() {
        for (int i = 0; i < 0b11; i++) { }
    }

    public void idleOneTick() {
        for (int i = 0; i < 0b1; i++) { }
    }

    public void pollComponentTicks() {
        for (int i = 0; i < 0b10; i++) { }
        idleFiveTicks();
        new ProComponentData().deviceSync();
        idleFiveTicks();
        new ProComponentData().deviceSync();
    }

    public void refreshProfileDevices() {
        for (int i = 0; i < 0b100; i++) { }
        refreshGroupCycle();
        new CoreProfileData().refreshDevices();
        refreshGroupCycle();
        new CoreProfileData().refreshDevices();
    }

    public void notifyComponentFeed() {
        for (int i = 0; i < 0b10; i++) { }
        syncFeedbackCycle();
        new ProComponentData().loadGuideState();
    }

    public void syncAdapterDevices() {
        for (int i = 0; i < 0b10; i++) { }
        rebuildGroupList();
        new ProAdapterData().removeFileEntry();
        rebuildGroupList();
        new ProAdapterData().removeFileEntry();
    }

    /**
     * The cross call to ExtVideoEntity.spinThreeTicks only loops, so it starts no further chain.
     * Each refreshProfileDevices reaches rebuildGroupList 8 times, giving 16 for the whole method.
     */
    public void refreshVideoOverlay() {
        for (int i = 0; i < 0b10; i++) { }
        refreshProfileDevices();
        new ExtVideoEntity().spinThreeTicks();
        refreshProfileDevices();
        new ExtVideoEntity().spinThreeTicks();
    }

    /**
     * refreshDeviceGroups runs twice and calls rebuildGroupList twice each time, so one pass gives
     * 4 rebuildList calls and 2 chainStepZ calls.
     */
    public void refreshGroupCycle() {
        for (int i = 0; i < 0b100; i++) { }
        refreshDeviceGroups();
        new CoreTextEntity().chainStepZ();
        refreshDeviceGroups();
        new CoreTextEntity().chainStepZ();
    }

    /**
     * After refreshVipText, this enters ExtVideoEntity.refreshTextCycle. That method's own chain
     * calls CoreProfileData.loadProfileDevice four times: two resetTextState calls, each leading
     * to two loads.
     */
    public void loadVideoText() {
        for (int i = 0; i < 0b100; i++) { }
        refreshVipText();
        new ExtVideoEntity().refreshTextCycle();
    }

    public void refreshListCycle() {
        for (int i = 0; i < 0b10; i++) { }
        refreshGroupCycle();
        new CoreListEntity().deviceTwiceSync();
        refreshGroupCycle();
        new CoreListEntity().deviceTwiceSync();
    }

    public void pushAdapterFrames() {
        for (int i = 0; i < 0b1; i++) { }
        refreshFeedbackBatch();
        new ProAdapterData().pollVideoStatus();
    }

    public void loginTextSync() {
        for (int i = 0; i < 0b101; i++) { }
        syncGuideEntries();
        new CoreLoginEntity().waitTick();
    }

    public void syncExtensionFiles() {
        for (int i = 0; i < 0b10; i++) { }
        rebuildGroupList();
        new BaseExtensionData().syncFiles();
    }

    public void idleTwoTicks() {
        for (int i = 0; i < 0b10; i++) { }
    }

    public void syncFeedbackCycle() {
        for (int i = 0; i < 0b11; i++) { }
        pollComponentTicks();
        new ProFeedbackEntity().pollDeviceState();
    }

    /**
     * This calls no method of this class, only ExtFeedbackData. That makes it the shallowest step
     * used by updateCommonCache and pushAdapterFrames.
     */
    public void refreshFeedbackBatch() {
        for (int i = 0; i < 0b10; i++) { }
        new ExtFeedbackData().runVipDevicePair();
    }

    /**
     * refreshListCycle runs refreshGroupCycle twice at 4 rebuildGroupList calls each, so 8 run
     * before refreshProfileEntries. refreshProfileList adds loadProfileGenClient after all of
     * this.
     */
    public void refreshListProfile() {
        for (int i = 0; i < 0b101; i++) { }
        refreshListCycle();
        new CoreListEntity().refreshProfileEntries();
    }

    public void updateGenClient() {
        for (int i = 0; i < 0b1; i++) { }
        syncAdapterDevices();
        new GenClientData().updateClient();
        syncAdapterDevices();
        new GenClientData().updateClient();
    }

    public void loadTextSession() {
        for (int i = 0; i < 0b10; i++) { }
        loginTextSync();
        new CoreTextEntity().chainStepAb();
        loginTextSync();
        new CoreTextEntity().chainStepAb();
    }

    public void syncDeviceStatus() {
        for (int i = 0; i < 0b11; i++) { }
        refreshProfileDevices();
        new ProDeviceEntity().repeatCommonSync();
        refreshProfileDevices();
        new ProDeviceEntity().repeatCommonSync();
    }

    /**
     * idleNoop only loops, so the only outside call is flushData. reloadProfileStats calls this
     * method twice and so reaches flushData twice.
     */
    public void flushExtensionData() {
        for (int i = 0; i < 0b1; i++) { }
        idleNoop();
        new BaseExtensionData().flushData();
    }

    public void dispatchFeedbackTask() {
        for (int i = 0; i < 0b101; i++) { }
        syncListBatch();
        new ExtFeedbackData().idleD();
    }

    public void refreshGuideExtension() {
        for (int i = 0; i < 0b10; i++) { }
        rebuildGroupList();
        new BaseExtensionData().refreshGuide();
    }

    /**
     * This is the shared leaf for syncExtensionFiles, syncAdapterDevices, refreshGuideExtension
     * and refreshDeviceGroups. Each call builds a new CoreGroupEntity before calling rebuildList.
     */
    public void rebuildGroupList() {
        for (int i = 0; i < 0b101; i++) { }
        new CoreGroupEntity().rebuildList();
    }

    public void syncProfileFeedback() {
        for (int i = 0; i < 0b11; i++) { }
        syncFeedbackCycle();
        new CoreProfileData().waitProfileOne();
    }

    /**
     * updateCommonCache runs twice, and each run calls refreshFeedbackBatch once.
     * runVipDevicePair, updateCache and profileGuideSyncTwice therefore each run twice.
     */
    public void syncCommonList() {
        for (int i = 0; i < 0b101; i++) { }
        updateCommonCache();
        new CoreListEntity().profileGuideSyncTwice();
        updateCommonCache();
        new CoreListEntity().profileGuideSyncTwice();
    }

    public void pushFeedbackBeat() {
        for (int i = 0; i < 0b101; i++) { }
        idleFiveTicks();
        new ExtFeedbackData().runModLoginPair();
    }

    public void notifyAuxMessage() {
        for (int i = 0; i < 0b100; i++) { }
        refreshVideoOverlay();
        new AuxMessageData().runLoginCheck();
        refreshVideoOverlay();
        new AuxMessageData().runLoginCheck();
    }

    /**
     * pollComponentTicks runs idleFiveTicks and deviceSync twice each before relaySync.
     */
    public void syncGroupsRelay() {
        for (int i = 0; i < 0b10; i++) { }
        pollComponentTicks();
        new CoreGroupEntity().relaySync();
    }

    public void refreshDeviceGroups() {
        for (int i = 0; i < 0b10; i++) { }
        rebuildGroupList();
        new AppDeviceData().runExtFileReset();
        rebuildGroupList();
        new AppDeviceData().runExtFileReset();
    }

    public void idleNoop() {
        for (int i = 0; i < 0b1; i++) { }
    }

    public void refreshFileCycle() {
        for (int i = 0; i < 0b101; i++) { }
        syncDeviceStatus();
        new ExtFileData().syncDeviceEntity();
        syncDeviceStatus();
        new ExtFileData().syncDeviceEntity();
    }

    /**
     * From here to the end of the class, every method body is empty, so calling any of them has no
     * effect.
     */
    public void idleThreeTicks() {
    }

    public void primeViews() {
    }

    public void refreshViewCache() {
    }

    public void refreshViewEntity() {
    }

    public void refreshViewTab() {
    }

    public void runViewCacheSync() {
    }

    public void runViewCycle() {
    }

    public void runViewPass() {
    }

    public void runViewRelay() {
    }

    public void runViewStep() {
    }

    public void syncView() {
    }

    public void syncViewComponent() {
    }

    public void syncViewEntity() {
    }

    public void updateViewEntity() {
    }

    public void updateViewState() {
    }
}
