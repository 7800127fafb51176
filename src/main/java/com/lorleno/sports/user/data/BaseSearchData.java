/*
 * Twelve int fields hold preset values, and none of the shown methods reads or writes them. Each
 * working method runs a counted loop with an empty body, may call other methods of this class, and
 * then calls one method on a newly created instance of another class in the package; some methods
 * repeat that pair. Calls among this class's own methods form no cycle but fan out, so one
 * top-level call can create many objects. The last group of methods have empty bodies and return
 * at once.
 */
package com.lorleno.sports.user.data;

public class BaseSearchData {
    /**
     * The fields are package-private, so other classes in the package can read or change these
     * defaults directly.
     */
    int cacheSize = 20;
    int scanDepth = 25;
    int maxRetries = 56;
    int queueCapacity = 94;
    int bucketCount = 35;
    int thresholdPercent = 91;
    int batchSize = 82;
    int timeoutSeconds = 72;
    int pollCount = 9;
    int windowSize = 70;
    int frameRate = 2;
    int bufferSize = 70;

    /**
     * refreshSearchIndex runs warmSplashCache in full first, which brings along its media refresh
     * work.
     */
    public void refreshSearchIndex() {
        for (int i = 0; i < 4; i++) {
        }
        warmSplashCache();
        new ProComponentData().runComponentPass();
    }

    public void entityPass() {
        for (int i = 0; i < 5; i++) {
        }
        loadAuxInfo();
        new ProEntityEntity().runEntityPass();
    }

    /**
     * retryScan calls no other method of this class.
     */
    public void retryScan() {
        for (int i = 0; i < 5; i++) {
        }
        new XmListEntity().filterMod();
    }

    public void flushOrderQueue() {
        for (int i = 0; i < 5; i++) {
        }
        syncAboutData();
        new BaseOrderData().spinFiveIdle();
    }

    public void warmSplashCache() {
        for (int i = 0; i < 5; i++) {
        }
        mediaRefresh();
        new ProSplashData().loadSplash();
    }

    public void resetColorPalette() {
        for (int i = 0; i < 4; i++) {
        }
        new ExtColorData().runCameraAppRefresh();
        new ExtColorData().runCameraAppRefresh();
    }

    public void loadAuxInfo() {
        for (int i = 0; i < 2; i++) {
        }
        refreshSensorData();
        new AuxInfoData().linkInfo();
    }

    /**
     * Each cacheRefresh call makes 2 resetColorPalette calls, so this method creates 8
     * ExtColorData instances and makes 4 runModFilterTwice calls and 2 syncManager calls.
     */
    public void rebuildManagerIndex() {
        for (int i = 0; i < 5; i++) {
        }
        cacheRefresh();
        new VipManagerData().syncManager();
        cacheRefresh();
        new VipManagerData().syncManager();
    }

    public void runSplashSync() {
        for (int i = 0; i < 1; i++) {
        }
        new ProSplashData().refreshSplash();
    }

    /**
     * Example: 2 warmSplashCache calls lead to 4 scanAbout, 4 refreshMedia, 2 loadSplash and 2
     * refreshAuxCache calls.
     */
    public void cacheAuxValues() {
        for (int i = 0; i < 3; i++) {
        }
        warmSplashCache();
        new AuxCacheData().refreshAuxCache();
        warmSplashCache();
        new AuxCacheData().refreshAuxCache();
    }

    public void idleHold() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * idleCount does nothing beyond its empty loop, so the only outside effect is the 2 listPass
     * calls.
     */
    public void idleListPass() {
        for (int i = 0; i < 5; i++) {
        }
        idleCount();
        new XmListEntity().listPass();
        idleCount();
        new XmListEntity().listPass();
    }

    public void idleWait() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void scanMediaAbout() {
        for (int i = 0; i < 5; i++) {
        }
        new XmAboutData().scanAbout();
    }

    public void idleSpin() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void applyConfigPass() {
        for (int i = 0; i < 3; i++) {
        }
        refreshNetworkState();
        new ProConfigData().applyConfig();
    }

    /**
     * This is a deep chain: configRefresh, then applyConfigPass, then refreshNetworkState, so one
     * call leads to 8 refreshSplash calls.
     */
    public void syncAboutData() {
        for (int i = 0; i < 2; i++) {
        }
        configRefresh();
        new XmAboutData().syncAbout();
    }

    public void idleCount() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void locateAndSync() {
        for (int i = 0; i < 1; i++) {
        }
        flushOrderQueue();
        new XmLocationData().locate();
    }

    public void reloadCacheConfig() {
        for (int i = 0; i < 2; i++) {
        }
        cacheAuxValues();
        new ProConfigData().syncNotifyTwice();
    }

    /**
     * Doubling rebuildManagerIndex gives 16 runCameraAppRefresh calls and 4 syncManager calls,
     * plus 2 reloadAbout calls.
     */
    public void rebuildListIndex() {
        for (int i = 0; i < 1; i++) {
        }
        rebuildManagerIndex();
        new XmListEntity().reloadAbout();
        rebuildManagerIndex();
        new XmListEntity().reloadAbout();
    }

    /**
     * 2 aboutSyncTwice calls make 4 syncAboutData calls and so 4 refreshNetworkState calls, which
     * leads to 32 refreshSplash calls.
     */
    public void reconcileAboutEntries() {
        for (int i = 0; i < 5; i++) {
        }
        aboutSyncTwice();
        new XmListEntity().flushComponents();
        aboutSyncTwice();
        new XmListEntity().flushComponents();
    }

    /**
     * refreshSensorData reaches refreshNetworkState through sortRefresh, so loadAuxInfo and
     * entityPass inherit that fan-out.
     */
    public void refreshSensorData() {
        for (int i = 0; i < 4; i++) {
        }
        sortRefresh();
        new BaseSensorData().readSensor();
    }

    public void aboutSyncPass() {
        for (int i = 0; i < 5; i++) {
        }
        syncAboutData();
        new XmAboutData().aboutPass();
    }

    public void aboutSyncTwice() {
        for (int i = 0; i < 2; i++) {
        }
        syncAboutData();
        new XmAboutData().aboutPass();
        syncAboutData();
        new XmAboutData().aboutPass();
    }

    /**
     * Fan-out example: 2 commonEntityRefresh calls lead to 4 commonSyncPass calls, then 4
     * runEntityDouble calls, then 8 runSplashSync calls, giving 8 refreshSplash and 8 syncEntity
     * calls plus 4 refreshManager, 4 refreshCommon and 2 refreshNetwork calls.
     */
    public void refreshNetworkState() {
        for (int i = 0; i < 5; i++) {
        }
        commonEntityRefresh();
        new BaseNetworkData().refreshNetwork();
        commonEntityRefresh();
        new BaseNetworkData().refreshNetwork();
    }

    public void sessionPass() {
        for (int i = 0; i < 1; i++) {
        }
        idleHold();
        new VipSessionData().sessionSync();
    }

    public void modelRefresh() {
        for (int i = 0; i < 2; i++) {
        }
        flushOrderQueue();
        new ProModelData().stubModelPass();
    }

    public void runEntityDouble() {
        for (int i = 0; i < 2; i++) {
        }
        runSplashSync();
        new GenEntityData().syncEntity();
        runSplashSync();
        new GenEntityData().syncEntity();
    }

    public void commonSyncPass() {
        for (int i = 0; i < 4; i++) {
        }
        runEntityDouble();
        new VipManagerData().refreshManager();
    }

    public void mediaRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        scanMediaAbout();
        new ExtMediaEntity().refreshMedia();
        scanMediaAbout();
        new ExtMediaEntity().refreshMedia();
    }

    /**
     * init has no body, so calling it before other methods has no effect on this class.
     */
    public void init() {
    }

    public void filterRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        refreshNetworkState();
        new ProFilterEntity().chainResetA();
    }

    public void commonEntityRefresh() {
        for (int i = 0; i < 3; i++) {
        }
        commonSyncPass();
        new ExtCommonEntity().refreshCommon();
        commonSyncPass();
        new ExtCommonEntity().refreshCommon();
    }

    public void configRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        applyConfigPass();
        new AppSessionData().refreshVipSessions();
    }

    public void cacheRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        resetColorPalette();
        new ExtCacheData().runModFilterTwice();
        resetColorPalette();
        new ExtCacheData().runModFilterTwice();
    }

    /**
     * Running refreshNetworkState twice doubles the counts: 16 refreshSplash, 4 refreshNetwork and
     * 2 sortEntries calls.
     */
    public void sortRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        refreshNetworkState();
        new ExtSortEntity().sortEntries();
        refreshNetworkState();
        new ExtSortEntity().sortEntries();
    }

    public void sessionRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        aboutSyncPass();
        new VipSessionData().refreshSession();
    }

    public void idlePause() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void componentRefresh() {
        for (int i = 0; i < 2; i++) {
        }
        refreshSearchIndex();
        new ExtCacheData().runColorOnce();
    }

    /**
     * This method and every method after it return immediately.
     */
    public void idleTick() {
    }

    public void indexRefresh() {
    }

    public void processSearchData() {
    }

    public void processTeams() {
    }

    public void refreshListEntries() {
    }

    public void runSearch() {
    }

    public void runSearchPass() {
    }

    public void runSortSpark() {
    }

    public void setupAppFlow() {
    }

    public void syncAboutTwice() {
    }

    public void syncPlayerRoster() {
    }
}
