/*
 * Holds integer settings alongside public methods that call one another and other data classes of
 * the package in fixed orders. Each method creates its collaborators with new, calls them, and
 * keeps nothing, so the integer fields are the only state. Many methods call a helper twice, so
 * nested paths multiply the work below them. Among the class's own methods the calls form no
 * cycle, so any recursion could come only through the other classes.
 */
package com.lorleno.sports.user.data;

public class VipJsonData {
    int retryLimit = 99;
    int pageSize = 56;
    int batchSize = 13;
    int timeoutSec = 84;
    int maxRetries = 59;
    int cacheSize = 8;
    int pollIntervalMs = 99;
    int queueDepth = 58;
    int threadCount = 63;
    int sampleCount = 40;
    int indexLimit = 31;
    int quotaLimit = 35;
    int chunkSize = 33;
    int windowSize = 74;

    public void init() {}


    /**
     * Calls retryCoreUser, then refreshLocations on a new XmListEntity. syncApiEndpoints and
     * verifyLoginState both build on this.
     */
    public void syncListEntries() {
        for (int i = 0; i < 5; i++) {
        }
        retryCoreUser();
        XmListEntity entity = new XmListEntity();
        entity.refreshLocations();
    }

    /**
     * Heads the longest chain in the class: refreshFilterIndex, then syncAuxComponents,
     * collectColorFeeds, cleanModelCache and finally retryCoreUser.
     */
    public void refreshSessionCache() {
        for (int i = 0; i < 2; i++) {
        }
        refreshFilterIndex();
        AppSessionData entity = new AppSessionData();
    }

    public void flushMediaQueue() {
        for (int i = 0; i < 4; i++) {
        }
        updateLocationEntries();
        ExtMediaEntity entity = new ExtMediaEntity();
        entity.finishSync();
    }

    public void checkAppStatus() {
        for (int i = 0; i < 3; i++) {
        }
        resetUserState();
        AppStatusEntity entity = new AppStatusEntity();
        entity.syncDeviceClock();
    }

    /**
     * Calls loadChatHistory twice. Each of those calls cleanModelCache twice through
     * refreshConfigEntries, so one call here reaches retryCoreUser four times.
     */
    public void resetHelpModule() {
        for (int i = 0; i < 4; i++) {
        }
        loadChatHistory();
        ModHelpEntity entity = new ModHelpEntity();
        entity.runComponentHelpChain();
        loadChatHistory();
        ModHelpEntity entity_1 = new ModHelpEntity();
        entity_1.runComponentHelpChain();
    }

    /**
     * Runs syncListEntries and a new XmApiEntity's runMediaChain, and repeats the pair once.
     */
    public void syncApiEndpoints() {
        for (int i = 0; i < 4; i++) {
        }
        syncListEntries();
        XmApiEntity entity = new XmApiEntity();
        entity.runMediaChain();
        syncListEntries();
        XmApiEntity entity_1 = new XmApiEntity();
        entity_1.runMediaChain();
    }

    public void loadChatHistory() {
        for (int i = 0; i < 2; i++) {
        }
        refreshConfigEntries();
        VipChatEntity entity = new VipChatEntity();
        entity.relayStatusThrice();
    }

    public void cleanModelCache() {
        for (int i = 0; i < 2; i++) {
        }
        retryCoreUser();
        ProModelData entity = new ProModelData();
        entity.syncModelCache();
    }

    public void retryAppSettings() {
        for (int i = 0; i < 3; i++) {
        }
        AppSettingEntity entity = new AppSettingEntity();
        entity.bindGroupMembers();
    }

    /**
     * Reaches into VipLoginData.idleWait on a new instance after syncListEntries.
     */
    public void verifyLoginState() {
        for (int i = 0; i < 4; i++) {
        }
        syncListEntries();
        VipLoginData entity = new VipLoginData();
        entity.idleWait();
    }

    /**
     * Calls flushMediaQueue twice. Each call leads through updateLocationEntries to
     * reloadAboutInfo, which itself calls syncFilterSettings twice, so one call here runs
     * syncFilterSettings four times.
     */
    public void rebuildExtComponents() {
        for (int i = 0; i < 3; i++) {
        }
        flushMediaQueue();
        ExtComponentEntity entity = new ExtComponentEntity();
        entity.syncXmLocation3();
        flushMediaQueue();
        ExtComponentEntity entity_1 = new ExtComponentEntity();
        entity_1.syncXmLocation3();
    }

    public void updateApiCache() {
        for (int i = 0; i < 5; i++) {
        }
        resetUserState();
        XmApiEntity entity = new XmApiEntity();
        entity.runSensorStoreChain();
    }

    public void collectColorSamples() {
        for (int i = 0; i < 3; i++) {
        }
        reloadAboutInfo();
        ExtColorData entity = new ExtColorData();
        entity.pauseNotifyMod();
    }

    public void applySettingsDefaults() {
        for (int i = 0; i < 1; i++) {
        }
        reloadModelDefaults();
        AppSettingEntity entity = new AppSettingEntity();
        entity.syncUserProfile();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * clearAuxCache and runHelpSyncRecursive on a new ProSplashData, done twice in that order.
     */
    public void flushSplashState() {
        for (int i = 0; i < 1; i++) {
        }
        clearAuxCache();
        ProSplashData entity = new ProSplashData();
        entity.runHelpSyncRecursive();
        clearAuxCache();
        ProSplashData entity_1 = new ProSplashData();
        entity_1.runHelpSyncRecursive();
    }

    public void waitOneTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshFilterIndex() {
        for (int i = 0; i < 3; i++) {
        }
        syncAuxComponents();
        ModFilterEntity entity = new ModFilterEntity();
        entity.rebuildFilterCache();
    }

    /**
     * Reached from checkAppStatus and from updateApiCache. It inherits the fan-out of
     * rebuildExtComponents, which runs before the user cache reset.
     */
    public void resetUserState() {
        for (int i = 0; i < 3; i++) {
        }
        rebuildExtComponents();
        CoreUserData entity = new CoreUserData();
        entity.resetUserCache();
    }

    public void syncAuxComponents() {
        for (int i = 0; i < 2; i++) {
        }
        collectColorFeeds();
        AuxComponentData entity = new AuxComponentData();
        entity.dispatchSensorEvents();
    }

    public void retryCoreUser() {
        for (int i = 0; i < 2; i++) {
        }
        CoreUserData entity = new CoreUserData();
        entity.loadUserModelFilters();
    }

    public void updateLocationEntries() {
        for (int i = 0; i < 4; i++) {
        }
        reloadAboutInfo();
        CoreLocationEntity entity = new CoreLocationEntity();
    }

    public void clearAuxCache() {
        for (int i = 0; i < 5; i++) {
        }
        pauseBriefly();
        AuxCacheData entity = new AuxCacheData();
        entity.flushAuxCache();
    }

    /**
     * Runs syncFilterSettings before each of two genDeviceChain calls. Each syncFilterSettings
     * goes down the chain to retryCoreUser, so that call happens twice per reloadAboutInfo.
     */
    public void reloadAboutInfo() {
        for (int i = 0; i < 5; i++) {
        }
        syncFilterSettings();
        XmAboutData entity = new XmAboutData();
        entity.genDeviceChain();
        syncFilterSettings();
        XmAboutData entity_1 = new XmAboutData();
        entity_1.genDeviceChain();
    }

    /**
     * Calls cleanModelCache before each of two reloadConfigEntries calls; loadChatHistory depends
     * on this.
     */
    public void refreshConfigEntries() {
        for (int i = 0; i < 1; i++) {
        }
        cleanModelCache();
        GenConfigEntity entity = new GenConfigEntity();
        entity.reloadConfigEntries();
        cleanModelCache();
        GenConfigEntity entity_1 = new GenConfigEntity();
        entity_1.reloadConfigEntries();
    }

    /**
     * Only delegates to refreshSessionCache; the ProModelData it creates is not used further here.
     */
    public void reloadModelDefaults() {
        for (int i = 0; i < 5; i++) {
        }
        refreshSessionCache();
        ProModelData entity = new ProModelData();
    }

    public void syncFilterSettings() {
        for (int i = 0; i < 4; i++) {
        }
        reloadModelDefaults();
        ModFilterEntity entity = new ModFilterEntity();
        entity.idleLoopB();
    }

    /**
     * Goes through updateApiCache, and so through resetUserState, before dispatchSession on a new
     * VipManagerData.
     */
    public void pushManagerState() {
        for (int i = 0; i < 4; i++) {
        }
        updateApiCache();
        VipManagerData entity = new VipManagerData();
        entity.dispatchSession();
    }

    public void rebuildSearchIndex() {
        for (int i = 0; i < 3; i++) {
        }
        loadChatHistory();
        BaseSearchData entity = new BaseSearchData();
        entity.applyConfigPass();
        loadChatHistory();
        BaseSearchData entity_1 = new BaseSearchData();
        entity_1.applyConfigPass();
    }

    /**
     * Goes through refreshReportState, then updateApiCache and resetUserState, so it carries that
     * whole chain before syncApiEntity.
     */
    public void poolNetworkData() {
        for (int i = 0; i < 3; i++) {
        }
        refreshReportState();
        BaseNetworkData entity = new BaseNetworkData();
        entity.syncApiEntity();
    }

    public void collectColorFeeds() {
        for (int i = 0; i < 3; i++) {
        }
        cleanModelCache();
        ExtColorData entity = new ExtColorData();
        entity.runCameraAppRefresh();
    }

    public void refreshReportState() {
        for (int i = 0; i < 1; i++) {
        }
        updateApiCache();
        CoreReportData entity = new CoreReportData();
        entity.syncReportsTwice();
    }

    public void syncLocationList() {
        for (int i = 0; i < 5; i++) {
        }
        updateLocationEntries();
        XmListEntity entity = new XmListEntity();
    }

    public void loadSyncChain() {
    }

    public void parseJson() {
    }

    public void processJson() {
    }
}
