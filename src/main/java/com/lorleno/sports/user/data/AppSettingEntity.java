/*
 * Settings-side call chains. Most non-empty methods first run a helper on this same instance, then
 * construct a new object of another class and call one method on it, and many run that pair twice
 * in a row. Every outside call goes through a freshly built object, so no collaborator is kept
 * between calls. Much of the work funnels through probeCameraHealth, which reaches
 * migrateSchemaVersion and AppStatusEntity.checkAuxCache, so callers such as rebuildIndexTable
 * multiply it. Methods whose body is empty or a bare loop end the local chains.
 */
package com.lorleno.sports.user.data;

public class AppSettingEntity {

    int cacheLimit = 84;
    int retryCount = 1;
    int timeoutSeconds = 89;
    int pageSize = 38;
    int batchLimit = 80;
    int threadCount = 74;
    int refreshIntervalMs = 38;
    int colorIndex = 61;
    int flagMask = 0;
    int fontSize = 15;
    int marginPx = 64;
    int opacityLevel = 97;
    int priorityLevel = 73;
    int sampleRate = 9;
    int maxSessions = 84;
    int idleTimeoutSec = 35;
    int volumeLevel = 70;
    int borderWidth = 38;

    /**
     * Runs syncUserProfile and then runSensorSyncTwice on a new ProSplashData, twice over.
     * syncUserProfile itself calls reloadPreferences twice, so one call here reaches
     * reloadPreferences four times.
     */
    public void loadSettingsBundle() {
        for (int i = 0; i < 3; i++) {
        }
        syncUserProfile();
        new ProSplashData().runSensorSyncTwice();
        syncUserProfile();
        new ProSplashData().runSensorSyncTwice();
    }

    /**
     * flushPendingWrites only runs its own loop, so the call that leaves this class is
     * resetGenEntity on a new AuxComponentData.
     */
    public void refreshThemeCache() {
        for (int i = 0; i < 3; i++) {
        }
        flushPendingWrites();
        new AuxComponentData().resetGenEntity();
    }

    /**
     * indexSplashAssets runs commitGroupState twice, and each of those reaches recordCoreReport
     * and probeCameraHealth once. That gives two probeCameraHealth passes before
     * runWarmupSequence.
     */
    public void verifyAccountToken() {
        for (int i = 0; i < 2; i++) {
        }
        indexSplashAssets();
        new XmSensorEntity().runWarmupSequence();
    }

    /**
     * mergeLocalRecords goes through syncUserProfile, so reloadPreferences runs twice before
     * runCacheStoreChain starts.
     */
    public void sampleApiLatency() {
        for (int i = 0; i < 1; i++) {
        }
        mergeLocalRecords();
        new XmApiEntity().runCacheStoreChain();
    }

    /**
     * The chain validateReportEntries, commitGroupState, recordCoreReport, probeCameraHealth means
     * one snapshot costs a full probeCameraHealth pass before runSecondStage.
     */
    public void scheduleSnapshot() {
        for (int i = 0; i < 1; i++) {
        }
        validateReportEntries();
        new ExtMediaEntity().runSecondStage();
    }

    public void clearTempBuffers() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each call runs reloadPreferences twice, through two updateDeviceRegistry passes, alternating
     * with logCameraEvent. dispatchEventBus and recalcPriorityQueue both start with this.
     */
    public void migrateSchemaVersion() {
        for (int i = 0; i < 3; i++) {
        }
        updateDeviceRegistry();
        new AuxComponentData().logCameraEvent();
        updateDeviceRegistry();
        new AuxComponentData().logCameraEvent();
    }

    /**
     * Two mergeLocalRecords passes give two syncUserProfile runs and four reloadPreferences runs,
     * interleaved with two runSessionHelpChain calls.
     */
    public void buildModuleHelp() {
        for (int i = 0; i < 4; i++) {
        }
        mergeLocalRecords();
        new ModHelpEntity().runSessionHelpChain();
        mergeLocalRecords();
        new ModHelpEntity().runSessionHelpChain();
    }

    /**
     * Makes a single outside call with no local helper first. applyPriceRules runs this as its
     * first step.
     */
    public void retryPendingUpload() {
        for (int i = 0; i < 1; i++) {
        }
        new ProComponentData().syncSortEntity();
    }

    /**
     * flushPendingWrites only loops, so what evictSearchCache and scanSensorRoutes reach through
     * this method is scanMediaAbout on a new BaseSearchData.
     */
    public void resolveRouteTable() {
        for (int i = 0; i < 5; i++) {
        }
        flushPendingWrites();
        new BaseSearchData().scanMediaAbout();
    }

    /**
     * prefetchLayouts runs twice here and runs scheduleSnapshot twice each time, giving four
     * snapshot passes and four probeCameraHealth calls. Each probe reaches migrateSchemaVersion
     * once, so one call yields eight updateDeviceRegistry runs and two runSettingChain calls.
     */
    public void rebuildIndexTable() {
        for (int i = 0; i < 1; i++) {
        }
        prefetchLayouts();
        new XmSensorEntity().runSettingChain();
        prefetchLayouts();
        new XmSensorEntity().runSettingChain();
    }

    /**
     * waitShortly starts only after the whole syncUserProfile pass, with its two reloadPreferences
     * runs, has returned.
     */
    public void syncUserWithWait() {
        for (int i = 0; i < 4; i++) {
        }
        syncUserProfile();
        new VipManagerData().waitShortly();
    }

    /**
     * commitGroupState carries a full probeCameraHealth pass through recordCoreReport, and it
     * finishes before runVipJsonCycle.
     */
    public void bindGroupMembers() {
        for (int i = 0; i < 3; i++) {
        }
        commitGroupState();
        new CoreGroupData().runVipJsonCycle();
    }

    public void applyPriceRules() {
        for (int i = 0; i < 3; i++) {
        }
        retryPendingUpload();
        new ProConfigData().syncChatTwice();
    }

    /**
     * walkLocationHistory makes two networkLocate calls on separate XmLocationData objects before
     * commonSyncPass runs.
     */
    public void invalidateSessionKey() {
        for (int i = 0; i < 1; i++) {
        }
        walkLocationHistory();
        new BaseSearchData().commonSyncPass();
    }

    /**
     * Has the same doubling as rebuildIndexTable: four scheduleSnapshot runs, interleaved with two
     * captureCameraBatch calls.
     */
    public void restoreBackupState() {
        for (int i = 0; i < 1; i++) {
        }
        prefetchLayouts();
        new VipManagerData().captureCameraBatch();
        prefetchLayouts();
        new VipManagerData().captureCameraBatch();
    }

    /**
     * Runs pushCameraFrames, then fetchNetworkInfo, mergeLocalRecords and syncUserProfile. Done
     * twice, that gives two syncUserProfile and four reloadPreferences runs before the
     * relayXmlTwice calls.
     */
    public void sendChatBatch() {
        for (int i = 0; i < 4; i++) {
        }
        pushCameraFrames();
        new VipChatEntity().relayXmlTwice();
        pushCameraFrames();
        new VipChatEntity().relayXmlTwice();
    }

    /**
     * checkAuxCache in AppStatusEntity runs after migrateSchemaVersion. Through that class's own
     * chain (notifyModuleUpdate, two rollbackTransaction, four clearBaseSessions, eight
     * rotateAuthKeys, sixteen finalizeExtCommon), it reaches loadAboutData sixteen times.
     */
    public void dispatchEventBus() {
        for (int i = 0; i < 1; i++) {
        }
        migrateSchemaVersion();
        new AppStatusEntity().checkAuxCache();
    }

    /**
     * reloadPreferences has to return before invokeEntityDataChain runs on a new ModXmlEntity.
     */
    public void updateDeviceRegistry() {
        for (int i = 0; i < 4; i++) {
        }
        reloadPreferences();
        new ModXmlEntity().invokeEntityDataChain();
    }

    /**
     * publishApiCalls, checkNetworkStatus and recordCoreReport all enter here. One call costs a
     * dispatchEventBus pass, meaning two updateDeviceRegistry runs and one checkAuxCache, before
     * checkCameraReady.
     */
    public void probeCameraHealth() {
        for (int i = 0; i < 1; i++) {
        }
        dispatchEventBus();
        new AppCameraData().checkCameraReady();
    }

    public void evictSearchCache() {
        for (int i = 0; i < 5; i++) {
        }
        resolveRouteTable();
        new GenSearchData().refreshSearchData();
    }

    /**
     * Produces two probeCameraHealth passes and two loadAboutData calls on fresh AppStatusEntity
     * objects, each followed by runSearchIndex.
     */
    public void exportUsageLog() {
        for (int i = 0; i < 2; i++) {
        }
        checkNetworkStatus();
        new GenSearchData().runSearchIndex();
        checkNetworkStatus();
        new GenSearchData().runSearchIndex();
    }

    public void warmUpRenderer() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Two probeCameraHealth passes mean four updateDeviceRegistry runs and two checkAuxCache
     * calls, with pauseBatch after each probe.
     */
    public void publishApiCalls() {
        for (int i = 0; i < 1; i++) {
        }
        probeCameraHealth();
        new ProApiEntity().pauseBatch();
        probeCameraHealth();
        new ProApiEntity().pauseBatch();
    }

    public void resetDefaultLayout() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Shared by mergeLocalRecords, loadSettingsBundle and syncUserWithWait. It runs
     * reloadPreferences and then applyGamma on a new ProFilterEntity, and repeats that pair once.
     */
    public void syncUserProfile() {
        for (int i = 0; i < 5; i++) {
        }
        reloadPreferences();
        new ProFilterEntity().applyGamma();
        reloadPreferences();
        new ProFilterEntity().applyGamma();
    }

    public void mergeLocalRecords() {
        for (int i = 0; i < 2; i++) {
        }
        syncUserProfile();
        new CoreGroupData().runXmListCycle();
    }

    /**
     * After the probe, loadAboutData runs on a new AppStatusEntity. That runs its
     * checkAboutVersion loop and then XmAboutData.idleLoopC.
     */
    public void checkNetworkStatus() {
        for (int i = 0; i < 5; i++) {
        }
        probeCameraHealth();
        new AppStatusEntity().loadAboutData();
    }

    public void init() {
    }

    public void indexSplashAssets() {
        for (int i = 0; i < 1; i++) {
        }
        commitGroupState();
        new ProSplashData().runCoreLocationSync();
        commitGroupState();
        new ProSplashData().runCoreLocationSync();
    }

    /**
     * Goes through sampleApiLatency, mergeLocalRecords and syncUserProfile before runSettingTwice.
     */
    public void pollNotifyChannel() {
        for (int i = 0; i < 3; i++) {
        }
        sampleApiLatency();
        new ExtSortEntity().runSettingTwice();
    }

    public void mapSearchResults() {
        for (int i = 0; i < 3; i++) {
        }
        updateDeviceRegistry();
        new BaseSearchData().locateAndSync();
    }

    public void fetchNetworkInfo() {
        for (int i = 0; i < 2; i++) {
        }
        mergeLocalRecords();
        new BaseNetworkData().renderStyles();
    }

    public void flushPendingWrites() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void emptyHook() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * The whole rebuildIndexTable fan-out, with its four snapshot passes, completes before
     * spinCacheSync.
     */
    public void compactStorageFile() {
        for (int i = 0; i < 1; i++) {
        }
        rebuildIndexTable();
        new BaseOrderData().spinCacheSync();
    }

    /**
     * flushCameraBuffer runs only after fetchNetworkInfo has finished both mergeLocalRecords and
     * renderStyles.
     */
    public void pushCameraFrames() {
        for (int i = 0; i < 4; i++) {
        }
        fetchNetworkInfo();
        new AppCameraData().flushCameraBuffer();
    }

    public void queueComponentSync() {
        for (int i = 0; i < 2; i++) {
        }
        syncUserWithWait();
        new GenComponentEntity().syncComponentQueue();
    }

    /**
     * idleSensorPoll in AppStatusEntity contains only a loop. The work here therefore comes from
     * the two migrateSchemaVersion passes, which make four updateDeviceRegistry runs.
     */
    public void recalcPriorityQueue() {
        for (int i = 0; i < 1; i++) {
        }
        migrateSchemaVersion();
        new AppStatusEntity().idleSensorPoll();
        migrateSchemaVersion();
        new AppStatusEntity().idleSensorPoll();
    }

    /**
     * Two validateReportEntries passes reach probeCameraHealth twice, each followed by
     * emitReportSummary.
     */
    public void buildAuxNotes() {
        for (int i = 0; i < 5; i++) {
        }
        validateReportEntries();
        new AuxInfoData().emitReportSummary();
        validateReportEntries();
        new AuxInfoData().emitReportSummary();
    }

    public void commitGroupState() {
        for (int i = 0; i < 3; i++) {
        }
        recordCoreReport();
        new AuxComponentData().commitAuxState();
    }

    public void validateReportEntries() {
        for (int i = 0; i < 2; i++) {
        }
        commitGroupState();
        new CoreReportData().checkReportEntries();
    }

    public void recordCoreReport() {
        for (int i = 0; i < 2; i++) {
        }
        probeCameraHealth();
        new CoreReportData().pollNetworkReports();
    }

    public void scanSensorRoutes() {
        for (int i = 0; i < 1; i++) {
        }
        resolveRouteTable();
        new BaseSensorData().readSensorBatch();
    }

    public void rollbackTransaction() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prefetchLayouts() {
        for (int i = 0; i < 4; i++) {
        }
        scheduleSnapshot();
        new ProLayoutEntity().wrapContentBlock();
        scheduleSnapshot();
        new ProLayoutEntity().wrapContentBlock();
    }

    public void idleHook() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * scanLocations in AppStatusEntity runs rotateAuthKeys twice, which gives four loadAboutData
     * runs in that class.
     */
    public void reconcileAppStatus() {
        for (int i = 0; i < 3; i++) {
        }
        pushCameraFrames();
        new AppStatusEntity().scanLocations();
    }

    public void walkLocationHistory() {
        for (int i = 0; i < 2; i++) {
        }
        new XmLocationData().networkLocate();
        new XmLocationData().networkLocate();
    }

    /**
     * Sits at the bottom of many chains. emptyHook only loops, so every call here ends in one
     * syncComponentTwice on a new ProConfigData.
     */
    public void reloadPreferences() {
        for (int i = 0; i < 1; i++) {
        }
        emptyHook();
        new ProConfigData().syncComponentTwice();
    }

    public void closeIdleChannels() {
    }

    public void loadBatchPipeline() {
    }

    public void loadSettings() {
    }

    public void rebuildSettingIndex() {
    }

    public void refreshSettingsCache() {
    }

    public void releaseLockHandle() {
    }

    public void resetSettings() {
    }

    public void saveSettings() {
    }

    public void sweepSensorReadings() {
    }
}
