/*
 * Status-side call chains in the same pattern: a local helper runs on this instance, then one
 * method is called on a newly constructed object of another class, and often the pair repeats.
 * Many chains funnel through rotateAuthKeys, flushAuxComponents and finalizeExtCommon down to
 * loadAboutData. Because several steps double their call, one notifyModuleUpdate reaches
 * loadAboutData sixteen times. AppSettingEntity enters through checkAuxCache, loadAboutData,
 * scanLocations and idleSensorPoll, and formatTextEntry hands off to AppTextEntity.styleTextNodes.
 */
package com.lorleno.sports.user.data;

public class AppStatusEntity {

    int batchSize = 64;
    int retryDelay = 50;
    int maxQueueDepth = 32;
    int heartbeatPeriod = 70;
    int statusCode = 62;
    int waitTimeout = 29;
    int bucketCount = 45;
    int sessionTtl = 59;
    int trackIndex = 14;
    int alertLevel = 98;
    int reserveSlots = 16;
    int cursorOffset = 55;
    int lastChecksum = 56;

    public void drainTaskQueue() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * flushAuxComponents runs finalizeExtCommon twice, so each call reaches loadAboutData twice
     * before runSrcAndTerms. scanLocations, clearBaseSessions and rotateAndSyncSettings all build
     * on this method.
     */
    public void rotateAuthKeys() {
        for (int i = 0; i < 5; i++) {
        }
        flushAuxComponents();
        new GenEntityData().runSrcAndTerms();
    }

    /**
     * loadFilterRules only loops locally before calling refreshCaches on a new ProFilterEntity.
     * That pair, followed by runDoubleSensor, runs twice.
     */
    public void syncDeviceClock() {
        for (int i = 0; i < 1; i++) {
        }
        loadFilterRules();
        new ExtSortEntity().runDoubleSensor();
        loadFilterRules();
        new ExtSortEntity().runDoubleSensor();
    }

    /**
     * Each validateModXml runs loadAboutData and then invokeBaseSearchChain, so one call
     * alternates two of those passes with two logCameraEvent calls.
     */
    public void reportHeartbeat() {
        for (int i = 0; i < 4; i++) {
        }
        validateModXml();
        new AppCameraData().logCameraEvent();
        validateModXml();
        new AppCameraData().logCameraEvent();
    }

    public void persistLocationFix() {
        for (int i = 0; i < 1; i++) {
        }
        pushCommonData();
        new XmLocationData().modelLocate();
    }

    /**
     * idleSensorPoll only loops, so the calls that leave this class are the two pollSensorData
     * calls.
     */
    public void compressLogFiles() {
        for (int i = 0; i < 3; i++) {
        }
        idleSensorPoll();
        new BaseSensorData().pollSensorData();
        idleSensorPoll();
        new BaseSensorData().pollSensorData();
    }

    /**
     * notifyCameraStatus waits for the whole notifyModuleUpdate fan-out, which includes sixteen
     * loadAboutData runs. checkAuxCache and sortExtTiles both enter here.
     */
    public void broadcastStatusEvent() {
        for (int i = 0; i < 1; i++) {
        }
        notifyModuleUpdate();
        new AppCameraData().notifyCameraStatus();
    }

    public void recurseListNodes() {
        for (int i = 0; i < 1; i++) {
        }
        new XmListEntity().syncApiBatch();
    }

    public void summarizeCoreReport() {
        for (int i = 0; i < 2; i++) {
        }
        emptyTickHandler();
        new CoreReportData().noopTwoLoops();
    }

    /**
     * clearBaseSessions runs twice and does two rotateAuthKeys each time, giving four
     * rotateAuthKeys and eight loadAboutData runs. expireSessionTokens follows each
     * clearBaseSessions.
     */
    public void rollbackTransaction() {
        for (int i = 0; i < 1; i++) {
        }
        clearBaseSessions();
        new BaseSessionData().expireSessionTokens();
        clearBaseSessions();
        new BaseSessionData().expireSessionTokens();
    }

    /**
     * recurseListNodes makes one syncApiBatch, so two syncApiBatch and two invokeManagerChain
     * calls alternate.
     */
    public void pruneXmlNodes() {
        for (int i = 0; i < 3; i++) {
        }
        recurseListNodes();
        new ModXmlEntity().invokeManagerChain();
        recurseListNodes();
        new ModXmlEntity().invokeManagerChain();
    }

    public void refreshCacheEntries() {
        for (int i = 0; i < 5; i++) {
        }
        validateModXml();
        new AuxCacheData().trimAuxCache();
        validateModXml();
        new AuxCacheData().trimAuxCache();
    }

    public void noopAuditStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkAboutVersion() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Runs stageColorPalette, which reaches scanLocations and two rotateAuthKeys. Done twice, that
     * gives four rotateAuthKeys and eight loadAboutData runs.
     */
    public void dispatchGroupUpdates() {
        for (int i = 0; i < 4; i++) {
        }
        stageColorPalette();
        new CoreGroupData().runCameraCycle();
        stageColorPalette();
        new CoreGroupData().runCameraCycle();
    }

    public void finalizeExtCommon() {
        for (int i = 0; i < 5; i++) {
        }
        loadAboutData();
        new ExtCommonData().syncExtCache();
    }

    public void notifyModuleUpdate() {
        for (int i = 0; i < 1; i++) {
        }
        rollbackTransaction();
        new ModNotifyEntity().sendModuleAlert();
        rollbackTransaction();
        new ModNotifyEntity().sendModuleAlert();
    }

    public void stageColorPalette() {
        for (int i = 0; i < 5; i++) {
        }
        scanLocations();
        new ExtColorData().runVipJsonSync();
    }

    public void rotateAndSyncSettings() {
        for (int i = 0; i < 4; i++) {
        }
        rotateAuthKeys();
        new XmSensorEntity().runStatusChain();
    }

    public void emptyTickHandler() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncSplashState() {
        for (int i = 0; i < 4; i++) {
        }
        cacheSplashAssets();
        new ProSplashData().runConfigEntitySyncTwice();
    }

    public void validateModXml() {
        for (int i = 0; i < 3; i++) {
        }
        loadAboutData();
        new ModXmlEntity().invokeBaseSearchChain();
    }

    public void probeGenDevice() {
        for (int i = 0; i < 3; i++) {
        }
        clearBaseSessions();
        new BaseSensorData().sampleSensorState();
    }

    /**
     * finalizeExtCommon runs loadAboutData and then syncExtCache. The pair with retryPendingLogin
     * runs twice.
     */
    public void flushAuxComponents() {
        for (int i = 0; i < 3; i++) {
        }
        finalizeExtCommon();
        new AuxComponentData().retryPendingLogin();
        finalizeExtCommon();
        new AuxComponentData().retryPendingLogin();
    }

    /**
     * mergeModHelp runs one flushAuxComponents, with two loadAboutData runs, before
     * runLocationHelpChain, and then spinTwice runs.
     */
    public void reconcileOrderBook() {
        for (int i = 0; i < 3; i++) {
        }
        mergeModHelp();
        new BaseOrderData().spinTwice();
    }

    /**
     * AppSettingEntity.dispatchEventBus enters here. warmAuxCache starts only after
     * broadcastStatusEvent returns.
     */
    public void checkAuxCache() {
        for (int i = 0; i < 3; i++) {
        }
        broadcastStatusEvent();
        new AuxCacheData().warmAuxCache();
    }

    public void applyProSplash() {
        for (int i = 0; i < 5; i++) {
        }
        dispatchGroupUpdates();
        new ProSplashData().runJsonSyncChain();
    }

    public void authorizeCoreUser() {
        for (int i = 0; i < 5; i++) {
        }
        loadAboutData();
        new CoreUserData().loadUserFilters();
        loadAboutData();
        new CoreUserData().loadUserFilters();
    }

    /**
     * Goes through probeGenDevice and clearBaseSessions to two rotateAuthKeys, giving four
     * loadAboutData runs, before sampleSensorState and bindDeviceRecord.
     */
    public void releaseDeviceHandle() {
        for (int i = 0; i < 4; i++) {
        }
        probeGenDevice();
        new GenDeviceData().bindDeviceRecord();
    }

    public void logCoreReport() {
        for (int i = 0; i < 1; i++) {
        }
        clearBaseSessions();
        new CoreReportData().emitCoreSummary();
    }

    public void idleHook() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void sortExtTiles() {
        for (int i = 0; i < 5; i++) {
        }
        broadcastStatusEvent();
        new ExtSortEntity().spinOnce();
    }

    public void buildAuxNotes() {
        for (int i = 0; i < 4; i++) {
        }
        validateModXml();
        new AuxComponentData().exportEntityState();
    }

    public void fetchChatHistory() {
        for (int i = 0; i < 2; i++) {
        }
        new VipChatEntity().relayExtCommonTwice();
    }

    public void init() {
    }

    public void loadFilterRules() {
        for (int i = 0; i < 1; i++) {
        }
        resetFilterState();
        new ProFilterEntity().refreshCaches();
    }

    public void indexGenScores() {
        for (int i = 0; i < 5; i++) {
        }
        scanLocations();
        new GenScoreEntity().computeGenScore();
        scanLocations();
        new GenScoreEntity().computeGenScore();
    }

    public void renderExtComponent() {
        for (int i = 0; i < 5; i++) {
        }
        cacheSplashAssets();
        new ExtComponentEntity().syncExtCommon2();
    }

    public void idleSensorPoll() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Shared by rollbackTransaction, probeGenDevice and logCoreReport. Each call makes two
     * rotateAuthKeys passes, interleaved with runDoubleCache.
     */
    public void clearBaseSessions() {
        for (int i = 0; i < 4; i++) {
        }
        rotateAuthKeys();
        new ExtSortEntity().runDoubleCache();
        rotateAuthKeys();
        new ExtSortEntity().runDoubleCache();
    }

    /**
     * drainTaskQueue only loops, so the work is two runJbTeam calls on separate GenEntityData
     * objects. syncSplashState and renderExtComponent both use this.
     */
    public void cacheSplashAssets() {
        for (int i = 0; i < 3; i++) {
        }
        drainTaskQueue();
        new GenEntityData().runJbTeam();
        drainTaskQueue();
        new GenEntityData().runJbTeam();
    }

    public void mergeModHelp() {
        for (int i = 0; i < 3; i++) {
        }
        flushAuxComponents();
        new ModHelpEntity().runLocationHelpChain();
    }

    public void standbyTick() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Two rotateAuthKeys passes give four loadAboutData runs, each pass followed by deviceLocate.
     */
    public void scanLocations() {
        for (int i = 0; i < 5; i++) {
        }
        rotateAuthKeys();
        new XmLocationData().deviceLocate();
        rotateAuthKeys();
        new XmLocationData().deviceLocate();
    }

    public void resetFilterState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * compressLogFiles runs first. styleTextNodes then runs on a new AppTextEntity, going through
     * its emptyTextTick loop and then runInfoStyleSyncTwice.
     */
    public void formatTextEntry() {
        for (int i = 0; i < 1; i++) {
        }
        compressLogFiles();
        new AppTextEntity().styleTextNodes();
    }

    /**
     * Two reconcileOrderBook passes give two flushAuxComponents and four loadAboutData runs,
     * interleaved with syncCommonTwice.
     */
    public void syncConfigData() {
        for (int i = 0; i < 5; i++) {
        }
        reconcileOrderBook();
        new ProConfigData().syncCommonTwice();
        reconcileOrderBook();
        new ProConfigData().syncCommonTwice();
    }

    public void pushCommonData() {
        for (int i = 0; i < 3; i++) {
        }
        idleSensorPoll();
        new ExtCommonData().idleLoop4b();
    }

    /**
     * The fan-out ends here. checkAboutVersion only loops, so idleLoopC is called once for each
     * loadAboutData run.
     */
    public void loadAboutData() {
        for (int i = 0; i < 3; i++) {
        }
        checkAboutVersion();
        new XmAboutData().idleLoopC();
    }

    public void checkStatus() {
    }

    public void initFlow() {
    }

    public void readStatus() {
    }

    public void refreshStatus() {
    }

    public void refreshStatusEntity() {
    }

    public void reportStatus() {
    }

    public void rotateLogBuffers() {
    }

    public void runInitChain() {
    }

    public void runStatusPass() {
    }
}
