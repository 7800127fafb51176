/*
 * Runs a set of no-argument void steps. Each step spins a counted loop with an empty body, so the
 * loop itself changes nothing, and then calls a helper step in this class and a method on a newly
 * built object of another data or entity class. Control runs depth-first: the local helper
 * finishes before the outside call starts. Many steps repeat that pair, so the outside work
 * multiplies along nested chains. No step takes arguments or returns a value, so the order of
 * calls matters only for what the called classes do.
 */
package com.lorleno.sports.user.data;

public class AuxComponentData {
    int retryLimit = 95;

    int baseOffset = 0;

    /**
     * scanLayoutCache only loops, so the one outside effect is runSensorPass on a fresh
     * BaseSensorData.
     */
    public void refreshSensorState() {
        for (int i = 0; i < 2; i++) {

        }
        scanLayoutCache();
        new BaseSensorData().runSensorPass();
    }

    /**
     * Runs the fetch-then-idleHold pair twice. Each fetchApiEntity goes through resolveLocation,
     * cacheLocationFix, CoreLocationEntity.runAuxCycle and then ProApiEntity.initCorePlugins, so
     * one call yields two plugin inits and two idleHold calls.
     */
    public void syncSearchCache() {
        for (int i = 0; i < 1; i++) {

        }
        fetchApiEntity();
        new BaseSearchData().idleHold();
        fetchApiEntity();
        new BaseSearchData().idleHold();
    }

    public void reloadChatEntity() {
        for (int i = 0; i < 1; i++) {

        }
        scheduleListRefresh();
        new VipChatEntity().relayOrderOnce();
    }

    /**
     * waitForOrderSync only loops, so the work that takes effect is two spinAndReportAux calls,
     * each on its own BaseOrderData.
     */
    public void flushOrderBuffer() {
        for (int i = 0; i < 4; i++) {

        }
        waitForOrderSync();
        new BaseOrderData().spinAndReportAux();
        waitForOrderSync();
        new BaseOrderData().spinAndReportAux();
    }

    /**
     * Shared by applySettings and sendModuleNotify; each entry leads to one runTnkAndOrder on a
     * new GenEntityData.
     */
    public void resetGenEntity() {
        for (int i = 0; i < 3; i++) {

        }
        new GenEntityData().runTnkAndOrder();
    }

    public void pollNetworkStatus() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /**
     * Chains through exportEntityState, which commits the settings JSON twice. One call here gives
     * four refreshConfigEntries and two notifyTwice, and only then one refreshCameraState.
     */
    public void updateCameraState() {
        for (int i = 0; i < 4; i++) {

        }
        exportEntityState();
        new AppCameraData().refreshCameraState();
    }

    public void loadSplashConfig() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void warmJsonData() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void recoverModelState() {
        for (int i = 0; i < 1; i++) {

        }
        retryPendingLogin();
        new ProModelData().emptyModelPass();
    }

    /**
     * Makes two runTextPair calls, each on a separate XmSensorEntity, with only the looping wait
     * before each one.
     */
    public void dispatchSensorEvents() {
        for (int i = 0; i < 2; i++) {

        }
        waitForOrderSync();
        new XmSensorEntity().runTextPair();
        waitForOrderSync();
        new XmSensorEntity().runTextPair();
    }

    public void scanLayoutCache() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void retryPendingLogin() {
        for (int i = 0; i < 1; i++) {

        }
        new VipLoginData().clearModelNetwork();
    }

    public void mergeExtComponents() {
        for (int i = 0; i < 3; i++) {

        }
        loadSplashData();
        new ExtComponentEntity().syncExtCommon2();
    }

    /**
     * Also entered from AuxInfoData.probeSearchData, which builds a new AuxComponentData for it.
     * The gen entity reset always finishes before the settings bundle loads.
     */
    public void applySettings() {
        for (int i = 0; i < 2; i++) {

        }
        resetGenEntity();
        new AppSettingEntity().loadSettingsBundle();
    }

    int pageWidth = 67;

    public void clearSplashState() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * Each syncOrderCache waits and then refreshes a new AuxCacheData. One rebuild therefore
     * issues two refreshCacheEntries and two releaseDeviceHandle calls, alternating.
     */
    public void rebuildAppStatus() {
        for (int i = 0; i < 3; i++) {

        }
        syncOrderCache();
        new AppStatusEntity().releaseDeviceHandle();
        syncOrderCache();
        new AppStatusEntity().releaseDeviceHandle();
    }

    /**
     * warmJsonData only loops, so the calls that take effect are two refreshConfigEntries, each on
     * its own VipJsonData instance.
     */
    public void commitSettingsJson() {
        for (int i = 0; i < 2; i++) {

        }
        warmJsonData();
        new VipJsonData().refreshConfigEntries();
        warmJsonData();
        new VipJsonData().refreshConfigEntries();
    }

    public void validateAboutData() {
        for (int i = 0; i < 3; i++) {

        }
        reloadChatEntity();
        new XmAboutData().appSessionChain();
    }

    int pollIntervalSec = 13;

    /**
     * The resulting order is runTnkAndOrder, then loadSettingsBundle, then runCacheChain, because
     * applySettings must return before the filter chain starts.
     */
    public void buildModFilter() {
        for (int i = 0; i < 5; i++) {

        }
        applySettings();
        new ModFilterEntity().runCacheChain();
    }

    /**
     * Worked count: two rebuildAppStatus calls give four refreshCacheEntries, four
     * releaseDeviceHandle and two checkAboutVersion, in alternating groups.
     */
    public void runStatusAboutPair() {
        for (int i = 0; i < 1; i++) {

        }
        rebuildAppStatus();
        new AppStatusEntity().checkAboutVersion();
        rebuildAppStatus();
        new AppStatusEntity().checkAboutVersion();
    }

    public void releaseCameraResources() {
        for (int i = 0; i < 1; i++) {

        }
    }

    int stepCount = 5;

    /**
     * flushModelSnapshot runs only after the whole status and about sequence above has returned.
     */
    public void syncModelData() {
        for (int i = 0; i < 5; i++) {

        }
        runStatusAboutPair();
        new ProModelData().flushModelSnapshot();
    }

    int bufferDepth = 31;

    /**
     * Two buildModFilter passes mean runTnkAndOrder, loadSettingsBundle, runCacheChain and
     * runCommonCycle each run twice, in that order within each pass.
     */
    public void flushCommonData() {
        for (int i = 0; i < 1; i++) {

        }
        buildModFilter();
        new ExtCommonData().runCommonCycle();
        buildModFilter();
        new ExtCommonData().runCommonCycle();
    }

    public void closeSessionPool() {
        for (int i = 0; i < 1; i++) {

        }
    }

    int pendingCap = 28;

    public void pruneStaleEntries() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void notifySensorListeners() {
        for (int i = 0; i < 5; i++) {

        }
    }

    int threadCount = 22;

    /**
     * notifySensorListeners only loops, so the effect is a single runAuxSequence on a new
     * XmSensorEntity.
     */
    public void publishSensorReport() {
        for (int i = 0; i < 1; i++) {

        }
        notifySensorListeners();
        new XmSensorEntity().runAuxSequence();
    }

    public void sendModuleNotify() {
        for (int i = 0; i < 3; i++) {

        }
        resetGenEntity();
        new ModNotifyEntity().runScorePass();
    }

    int heartbeatSec = 81;

    /**
     * Location resolution completes before initCorePlugins on a new ProApiEntity. syncSearchCache
     * calls this twice.
     */
    public void fetchApiEntity() {
        for (int i = 0; i < 1; i++) {

        }
        resolveLocation();
        new ProApiEntity().initCorePlugins();
    }

    public void init() {

    }

    int queueLimit = 63;

    /**
     * Called between outside calls by several steps. Its body is a loop over four values that
     * touches no state.
     */
    public void waitForOrderSync() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void resolveLocation() {
        for (int i = 0; i < 5; i++) {

        }
        cacheLocationFix();
        new CoreLocationEntity().runAuxCycle();
    }

    public void scheduleListRefresh() {
        for (int i = 0; i < 4; i++) {

        }
    }

    int cacheTtl = 42;

    /**
     * Each commitSettingsJson triggers two refreshConfigEntries, so one call issues four of those
     * and two notifyTwice calls, alternating two and one.
     */
    public void exportEntityState() {
        for (int i = 0; i < 5; i++) {

        }
        commitSettingsJson();
        new ProEntityEntity().notifyTwice();
        commitSettingsJson();
        new ProEntityEntity().notifyTwice();
    }

    public void probeNetworkData() {
        for (int i = 0; i < 5; i++) {

        }
        pollNetworkStatus();
        new ProNetworkData().spinDelayA();
    }

    public void loadSplashData() {
        for (int i = 0; i < 5; i++) {

        }
        loadSplashConfig();
        new ProSplashData().pauseLonger();
    }

    public void sortExtEntries() {
        for (int i = 0; i < 5; i++) {

        }
        waitForOrderSync();
        new ExtSortEntity().runDoubleStyle();
    }

    int maxRows = 38;

    public void aggregateReports() {
        for (int i = 0; i < 2; i++) {

        }
        warmJsonData();
        new CoreReportData().compileReport();
    }

    /**
     * Two rebuildAppStatus runs, each followed by warmUpLoop on a fresh CoreModuleEntity.
     * verifyLoginData runs this before it calls resetModelDefaults.
     */
    public void persistModuleEntity() {
        for (int i = 0; i < 3; i++) {

        }
        rebuildAppStatus();
        new CoreModuleEntity().warmUpLoop();
        rebuildAppStatus();
        new CoreModuleEntity().warmUpLoop();
    }

    int idleTimeout = 77;

    public void cacheLocationFix() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void verifyLoginData() {
        for (int i = 0; i < 3; i++) {

        }
        persistModuleEntity();
        new VipLoginData().resetModelDefaults();
    }

    int syncBudget = 88;

    /**
     * scheduleListRefresh only loops, so the effect is two resetManager calls, each on a separate
     * XmListEntity.
     */
    public void refreshListEntity() {
        for (int i = 0; i < 2; i++) {

        }
        scheduleListRefresh();
        new XmListEntity().resetManager();
        scheduleListRefresh();
        new XmListEntity().resetManager();
    }

    int layoutMargin = 74;

    int cacheDepth = 92;

    /**
     * Used by rebuildAppStatus. The wait step runs before each cache refresh on a newly built
     * AuxCacheData.
     */
    public void syncOrderCache() {
        for (int i = 0; i < 2; i++) {

        }
        waitForOrderSync();
        new AuxCacheData().refreshCacheEntries();
    }

    int batchSize = 90;

    int writeDelay = 43;

    public void commitAuxState() {
    }

    public void logCameraEvent() {
    }

    public void readState() {
    }

    public void refreshComponentData() {
    }

    public void warmAuxComponents() {
    }
}
