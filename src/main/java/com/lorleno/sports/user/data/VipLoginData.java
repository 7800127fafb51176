/*
 * Groups login-related integer settings with public methods that call one another and other data
 * classes of the package in set sequences. Every collaborator is created with new inside the
 * method that uses it and then dropped, so only the fields persist between calls. Several methods
 * repeat a helper twice, so nested paths multiply: refreshConfigState runs probeReportState twice,
 * and each of those leads through checkSensorState to syncProxyApi. idleWait, idleOnce, pauseOnce
 * and idleSpin call nothing and end the paths that reach them.
 */
package com.lorleno.sports.user.data;

public class VipLoginData {
    int loginAttemptLimit = 33;
    int tokenLength = 12;
    int sessionTtlMin = 18;
    int passwordMinLength = 42;
    int lockoutSeconds = 99;
    int pinLength = 33;
    int refreshIntervalSec = 67;
    int maxDevices = 13;
    int sessionCacheSize = 74;
    int maxSessions = 68;
    int cookieMaxAge = 80;
    int retryDelaySec = 20;
    int otpWindowSec = 59;
    int rememberDays = 14;
    int historyLimit = 38;
    int pageLimit = 8;
    int batchLimit = 57;

    public void init() {}


    /**
     * Calls refreshLoginState, which calls idleWait and invokeManagerChain, then spinWaitFive on a
     * new CorePluginData.
     */
    public void validateLoginToken() {
        for (int i = 0; i < 2; i++) {
        }
        refreshLoginState();
        CorePluginData entity = new CorePluginData();
        entity.spinWaitFive();
    }

    public void refreshLoginState() {
        for (int i = 0; i < 5; i++) {
        }
        idleWait();
        ModXmlEntity entity = new ModXmlEntity();
        entity.invokeManagerChain();
    }

    public void syncProxyApi() {
        for (int i = 0; i < 2; i++) {
        }
        ProApiEntity entity = new ProApiEntity();
        entity.idleSpin();
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * checkSensorState comes first, and it reaches syncProxyApi before pollNetworkReports runs.
     */
    public void probeReportState() {
        for (int i = 0; i < 1; i++) {
        }
        checkSensorState();
        CoreReportData entity = new CoreReportData();
        entity.pollNetworkReports();
    }

    /**
     * Goes through syncInfoCache and loadDeviceBatch, so two clearModelNetwork passes precede
     * syncApiBatch.
     */
    public void fetchListData() {
        for (int i = 0; i < 4; i++) {
        }
        syncInfoCache();
        XmListEntity entity = new XmListEntity();
        entity.syncApiBatch();
    }

    public void rotateEntityRecords() {
        for (int i = 0; i < 5; i++) {
        }
        clearModelNetwork();
        ProEntityEntity entity = new ProEntityEntity();
        entity.refreshEntityBatch();
        clearModelNetwork();
        ProEntityEntity entity_1 = new ProEntityEntity();
        entity_1.refreshEntityBatch();
    }

    /**
     * Calls refreshConfigState twice, and each of those calls probeReportState twice, so one call
     * here runs probeReportState, checkSensorState and syncProxyApi four times each.
     */
    public void resetModelDefaults() {
        for (int i = 0; i < 2; i++) {
        }
        refreshConfigState();
        ProModelData entity = new ProModelData();
        entity.flushModelSnapshot();
        refreshConfigState();
        ProModelData entity_1 = new ProModelData();
        entity_1.flushModelSnapshot();
    }

    public void checkSensorState() {
        for (int i = 0; i < 4; i++) {
        }
        syncProxyApi();
        XmSensorEntity entity = new XmSensorEntity();
        entity.runConfigPair();
    }

    public void refreshConfigState() {
        for (int i = 0; i < 4; i++) {
        }
        probeReportState();
        ProConfigData entity = new ProConfigData();
        entity.refreshConfigIndex();
        probeReportState();
        ProConfigData entity_1 = new ProConfigData();
        entity_1.refreshConfigIndex();
    }

    /**
     * Runs clearModelNetwork before each of two loadDeviceSnapshot calls. Each clearModelNetwork
     * calls idleWait twice, so this method calls its own idleWait four times.
     */
    public void loadDeviceBatch() {
        for (int i = 0; i < 3; i++) {
        }
        clearModelNetwork();
        GenDeviceData entity = new GenDeviceData();
        entity.loadDeviceSnapshot();
        clearModelNetwork();
        GenDeviceData entity_1 = new GenDeviceData();
        entity_1.loadDeviceSnapshot();
    }

    /**
     * Runs updateSessionState twice, and each of those goes through checkSensorState before
     * rotateSessionToken.
     */
    public void reindexSearchState() {
        for (int i = 0; i < 4; i++) {
        }
        updateSessionState();
        BaseSearchData entity = new BaseSearchData();
        entity.refreshListEntries();
        updateSessionState();
        BaseSearchData entity_1 = new BaseSearchData();
        entity_1.refreshListEntries();
    }

    public void pauseOnce() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncAuxInfo() {
        for (int i = 0; i < 4; i++) {
        }
        fetchListData();
        AuxComponentData entity = new AuxComponentData();
        entity.cacheLocationFix();
    }

    /**
     * Alternates this class's idleWait with idleWait on a new BaseSearchData, twice over.
     */
    public void clearModelNetwork() {
        for (int i = 0; i < 1; i++) {
        }
        idleWait();
        BaseSearchData entity = new BaseSearchData();
        entity.idleWait();
        idleWait();
        BaseSearchData entity_1 = new BaseSearchData();
        entity_1.idleWait();
    }

    public void syncInfoCache() {
        for (int i = 0; i < 1; i++) {
        }
        loadDeviceBatch();
        AuxInfoData entity = new AuxInfoData();
        entity.mergeListRows();
    }

    public void probeSensorBatch() {
        for (int i = 0; i < 3; i++) {
        }
        pauseOnce();
        XmSensorEntity entity = new XmSensorEntity();
        entity.runSearchChain();
    }

    public void updateSessionState() {
        for (int i = 0; i < 1; i++) {
        }
        checkSensorState();
        VipSessionData entity = new VipSessionData();
        entity.rotateSessionToken();
    }

    public void updateSplashState() {
        for (int i = 0; i < 3; i++) {
        }
        checkSensorState();
        ProSplashData entity = new ProSplashData();
        entity.runConfigEntitySyncTwice();
    }

    /**
     * Besides the calls within this class, VipJsonData.verifyLoginState calls this on a new
     * instance.
     */
    public void idleWait() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each of the two refreshConfigState calls runs probeReportState twice, so spinGroupSync
     * follows four report probes in total.
     */
    public void flushOrderQueue() {
        for (int i = 0; i < 1; i++) {
        }
        refreshConfigState();
        BaseOrderData entity = new BaseOrderData();
        entity.spinGroupSync();
        refreshConfigState();
        BaseOrderData entity_1 = new BaseOrderData();
        entity_1.spinGroupSync();
    }

    public void idleSpin() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void checkLogin() {
    }

    public void verifyLoginSession() {
    }
}
