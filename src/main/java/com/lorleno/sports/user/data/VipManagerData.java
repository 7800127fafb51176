/*
 * Builds a call chain in which each public method runs a short counted loop, then calls a helper
 * of this class and a method on a newly constructed object of another class. The "Pair" and
 * "Twice" methods repeat that helper-plus-call step, so the work below them doubles at each such
 * level. The methods keep no state between calls, and every outside call goes to a fresh instance,
 * so nothing is carried from one call to the next. Many chains end in bindCoreModule, which goes
 * on through notifyModule and recurseLoop.
 */
package com.lorleno.sports.user.data;

public class VipManagerData {
    int retryLimit = 83;
    int batchSize = 87;
    int pollDelay = 60;
    int cacheCapacity = 14;
    int timeoutSeconds = 76;
    int priorityLevel = 51;
    int windowSize = 54;
    int maxRetries = 99;
    int backoffFactor = 41;
    int queueDepth = 71;
    int pageLimit = 12;
    int syncInterval = 83;
    int bufferCount = 67;
    int flushThreshold = 87;
    int warmupCount = 95;
    int spinLimit = 15;
    int retryWindow = 18;
    int maxBatchItems = 84;
    int idleCycles = 13;

    /**
     * Descends loadExtComponent, then generateComponent, then syncComponentPair, which runs
     * resolveTextPair twice; each of those binds the core module twice, so one call here makes
     * four bindCoreModule calls before cacheSplashAssets runs.
     */
    public void runSyncChain() {
        for (int i = 0; i < 2; i++) {
        }
        loadExtComponent();
        new AppStatusEntity().cacheSplashAssets();
    }

    public void warmUpBuffer() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each registerCoreLocation only forwards to bindCoreModule, so one call here means two
     * bindCoreModule runs, each followed by invokeCommonChain on a separate ModXmlEntity.
     */
    public void flushQueueTwice() {
        for (int i = 0; i < 2; i++) {
        }
        registerCoreLocation();
        new ModXmlEntity().invokeCommonChain();
        registerCoreLocation();
        new ModXmlEntity().invokeCommonChain();
    }

    public void syncComponentPair() {
        for (int i = 0; i < 5; i++) {
        }
        resolveTextPair();
        new GenSearchData().runSearchPair();
        resolveTextPair();
        new GenSearchData().runSearchPair();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * The AuxCacheData flush runs only after both core-location passes inside flushQueueTwice have
     * returned.
     */
    public void refreshCacheChain() {
        for (int i = 0; i < 3; i++) {
        }
        flushQueueTwice();
        new AuxCacheData().flushAuxCache();
    }

    public void recurseLoop() {
        for (int i = 0; i < 3; i++) {
        }
        new BaseOrderData().spinThriceLocation();
    }

    /**
     * Each filterModuleEntry runs resolveTextPair once, so this method makes 2 resolveTextPair
     * calls and 4 bindCoreModule calls in all, taking turns with runTnkAndOrder.
     */
    public void reloadEntityPair() {
        for (int i = 0; i < 1; i++) {
        }
        filterModuleEntry();
        new GenEntityData().runTnkAndOrder();
        filterModuleEntry();
        new GenEntityData().runTnkAndOrder();
    }

    public void dispatchSession() {
        for (int i = 0; i < 3; i++) {
        }
        collectSearchData();
        new BaseSessionData().touchBaseSession();
    }

    /**
     * syncSensorPair calls sortExtEntry twice, and each of those reaches prepareXmAbout through
     * dispatchCameraInfo, so the cache config reload comes after two XmAbout chains and two camera
     * syncs.
     */
    public void collectSearchData() {
        for (int i = 0; i < 5; i++) {
        }
        syncSensorPair();
        new BaseSearchData().reloadCacheConfig();
    }

    public void scoreRoutine() {
        for (int i = 0; i < 3; i++) {
        }
        searchAndNotify();
        new GenScoreEntity().scoreGenEntry();
    }

    /**
     * Steps alternate: bind, export, bind, export; each export follows a full notifyModule chain,
     * and every method that ends in bindCoreModule passes through here or through
     * registerCoreLocation.
     */
    public void resolveTextPair() {
        for (int i = 0; i < 2; i++) {
        }
        bindCoreModule();
        new AppTextEntity().exportTextJson();
        bindCoreModule();
        new AppTextEntity().exportTextJson();
    }

    public void fetchVipSession() {
        for (int i = 0; i < 1; i++) {
        }
        pollVipSession();
        new AuxCacheData().loadAuxCache();
    }

    public void applyAppSession() {
        for (int i = 0; i < 1; i++) {
        }
        loadAuxConfig();
        new AppSessionData().prepareColorState();
    }

    public void filterModuleEntry() {
        for (int i = 0; i < 5; i++) {
        }
        resolveTextPair();
        new ModFilterEntity().runAuxCacheChain();
    }

    public void prepareXmAbout() {
        for (int i = 0; i < 4; i++) {
        }
        waitShortly();
        new XmAboutData().recursiveComponentChain();
    }

    public void pumpJsonBuffer() {
        for (int i = 0; i < 3; i++) {
        }
        warmUpBuffer();
        new VipJsonData().updateLocationEntries();
        warmUpBuffer();
        new VipJsonData().updateLocationEntries();
    }

    public void loadExtComponent() {
        for (int i = 0; i < 5; i++) {
        }
        generateComponent();
        new ExtComponentEntity().syncAuxInfoEntries();
    }

    public void notifyModule() {
        for (int i = 0; i < 3; i++) {
        }
        recurseLoop();
        new ModNotifyEntity().runCacheStorePass();
    }

    public void registerCoreLocation() {
        for (int i = 0; i < 1; i++) {
        }
        bindCoreModule();
    }

    public void drainSessionQueue() {
        for (int i = 0; i < 5; i++) {
        }
        pumpJsonBuffer();
        new BaseSessionData().releaseBaseSession();
    }

    public void saveAppSetting() {
        for (int i = 0; i < 2; i++) {
        }
        dispatchCameraInfo();
        new AppSettingEntity().rebuildIndexTable();
    }

    /**
     * The shared end point of most chains: notifyModule, and through it recurseLoop, must finish
     * before the CoreModuleEntity notification is sent.
     */
    public void bindCoreModule() {
        for (int i = 0; i < 1; i++) {
        }
        notifyModule();
        new CoreModuleEntity().notifyCoreModule();
    }

    public void noopTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushVipJson() {
        for (int i = 0; i < 2; i++) {
        }
        refreshCacheChain();
        new VipJsonData().flushMediaQueue();
    }

    public void syncSensorPair() {
        for (int i = 0; i < 2; i++) {
        }
        sortExtEntry();
        new XmSensorEntity().runReportPair();
        sortExtEntry();
        new XmSensorEntity().runReportPair();
    }

    public void waitShortly() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void sortExtEntry() {
        for (int i = 0; i < 5; i++) {
        }
        dispatchCameraInfo();
        new ExtSortEntity().runVipOnce();
    }

    /**
     * Worked count: each flushVipJson reaches flushQueueTwice once, giving two bindCoreModule
     * calls, so this method makes four in all, with syncConfigData run after each half.
     */
    public void cycleAppStatus() {
        for (int i = 0; i < 4; i++) {
        }
        flushVipJson();
        new AppStatusEntity().syncConfigData();
        flushVipJson();
        new AppStatusEntity().syncConfigData();
    }

    public void idleSpin() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void init() {
    }

    public void searchAndNotify() {
        for (int i = 0; i < 2; i++) {
        }
        notifyModule();
        new BaseSearchData().scanMediaAbout();
    }

    public void captureCameraBatch() {
        for (int i = 0; i < 3; i++) {
        }
        reloadEntityPair();
        new AppCameraData().pollCameraData();
    }

    public void loadAuxConfig() {
        for (int i = 0; i < 3; i++) {
        }
        pushMediaEntry();
        new AuxConfigEntity().pollNetworkConfig();
    }

    /**
     * Each loadAuxConfig goes through pushMediaEntry to one resolveTextPair, so this method runs
     * resolveTextPair twice, making four bindCoreModule calls, before each report sync.
     */
    public void reportCoreBatch() {
        for (int i = 0; i < 4; i++) {
        }
        loadAuxConfig();
        new CoreReportData().syncReportsTwice();
        loadAuxConfig();
        new CoreReportData().syncReportsTwice();
    }

    public void generateComponent() {
        for (int i = 0; i < 4; i++) {
        }
        syncComponentPair();
        new GenComponentEntity().spinComponentGen();
    }

    public void dispatchCameraInfo() {
        for (int i = 0; i < 5; i++) {
        }
        prepareXmAbout();
        new AppCameraData().syncCameraInfo();
    }

    /**
     * drainSessionQueue pumps the JSON buffer, which updates location entries twice, and releases
     * the base session; only then does the generic search collection run.
     */
    public void searchGenCascade() {
        for (int i = 0; i < 5; i++) {
        }
        drainSessionQueue();
        new GenSearchData().collectGenSearch();
    }

    public void pushMediaEntry() {
        for (int i = 0; i < 4; i++) {
        }
        resolveTextPair();
        new ExtMediaEntity().collectUsage();
    }

    /**
     * captureCameraBatch leads to reloadEntityPair, which costs four bindCoreModule calls, so this
     * method makes eight, each batch followed by a group sync.
     */
    public void spinCameraPair() {
        for (int i = 0; i < 4; i++) {
        }
        captureCameraBatch();
        new BaseOrderData().spinGroupSync();
        captureCameraBatch();
        new BaseOrderData().spinGroupSync();
    }

    public void apiEntityPair() {
        for (int i = 0; i < 5; i++) {
        }
        fetchVipSession();
        new XmApiEntity().runApiCacheChain();
        fetchVipSession();
        new XmApiEntity().runApiCacheChain();
    }

    public void pollVipSession() {
        for (int i = 0; i < 1; i++) {
        }
        prepareXmAbout();
        new VipSessionData().pollVipSessionData();
    }

    public void pairSettingSort() {
        for (int i = 0; i < 1; i++) {
        }
        sortExtEntry();
        new AppSettingEntity().resetDefaultLayout();
        sortExtEntry();
        new AppSettingEntity().resetDefaultLayout();
    }

    public void pullVipJson() {
        for (int i = 0; i < 5; i++) {
        }
        resolveTextPair();
        new VipJsonData().resetHelpModule();
    }

    /**
     * Each applyAppSession goes through loadAuxConfig and pushMediaEntry, so the order is color
     * state prepared, then the common sync, repeated twice.
     */
    public void orderSessionPair() {
        for (int i = 0; i < 1; i++) {
        }
        applyAppSession();
        new BaseOrderData().spinCommonSync();
        applyAppSession();
        new BaseOrderData().spinCommonSync();
    }

    public void refreshManager() {
    }

    public void runManagerPass() {
    }

    public void syncManager() {
    }
}
