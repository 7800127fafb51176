/*
 * Runs a web of step methods that call each other and call methods on other classes of this
 * package, so each public step's work is the set of calls it makes, taken in order. Each step is a
 * counted loop with an empty body, then calls to helper steps here, then a call on a new object of
 * another class. Nothing passes between steps: each outside object is created at its call site and
 * dropped at once. Many steps run their helper-then-object pair twice, so the number of calls
 * grows at each level of the chain.
 */
package com.lorleno.sports.user.data;

public class XmListEntity {
    /**
     * Twelve package-private ints with fixed starting values; each new instance begins with these
     * numbers, and classes in the same package can assign them directly.
     */
    int pageSize = 32;
    int retryLimit = 59;
    int batchSize = 68;
    int timeoutSec = 77;
    int maxDepth = 8;
    int queueSize = 71;
    int spinCount = 19;
    int threadCount = 8;
    int bufferSize = 89;
    int cacheSize = 55;
    int backoffMs = 16;
    int windowSize = 69;

    /**
     * The body is empty, so no setup happens here, and none of the steps below rely on it being
     * called first.
     */
    public void init() {

    }
    /**
     * Runs sensor, footer, sensor, footer in that order. Each sensorPass makes two idleLong calls,
     * so one layoutPass produces four XmSensorEntity.idleLong calls and two
     * ProLayoutEntity.rebuildFooterLayout calls, each on a fresh object.
     */
    public void layoutPass() {

        // The loop body is empty, so the count changes nothing; the effect of this method comes
        // only from the calls after it.
        for (int i = 0; i < 3; i++) {

        }
        sensorPass();

        new ProLayoutEntity().rebuildFooterLayout();

        sensorPass();

        new ProLayoutEntity().rebuildFooterLayout();

    }

    /**
     * hold only runs its own empty loop, so the export is the only call here that reaches another
     * class.
     */
    public void auxSync() {

        for (int i = 0; i < 2; i++) {

        }
        hold();

        new AuxComponentData().exportEntityState();

    }

    /**
     * Leaf step with no calls out. searchBase, flushComponents and pollAbout reach it, and it
     * returns without changing anything.
     */
    public void pause() {

        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * warmUp is a leaf with no calls out, so the real work is the two runCommonOnce calls. Each
     * runs on its own new ExtCacheData, and this class carries nothing from the first to the
     * second.
     */
    public void cacheWarm() {

        for (int i = 0; i < 2; i++) {

        }
        warmUp();

        new ExtCacheData().runCommonOnce();

        warmUp();

        new ExtCacheData().runCommonOnce();

    }

    public void hold() {

        for (int i = 0; i < 5; i++) {

        }
    }

    /**
     * Each refreshLocations call runs resetManager, which makes two registerCoreLocation calls,
     * and then one runCameraCycleB. So moduleSync makes 4 registerCoreLocation, 2 runCameraCycleB
     * and 2 warmUpLoop calls.
     */
    public void moduleSync() {

        for (int i = 0; i < 1; i++) {

        }
        refreshLocations();

        new CoreModuleEntity().warmUpLoop();

        refreshLocations();

        new CoreModuleEntity().warmUpLoop();

    }

    public void quiet() {

        for (int i = 0; i < 2; i++) {

        }
    }

    public void settle() {

        for (int i = 0; i < 5; i++) {

        }
    }

    /**
     * The single refreshCache call reaches cycleAbout, which runs drainApi twice, so this step
     * still fans out into four layoutPass runs.
     */
    public void filterMod() {

        for (int i = 0; i < 4; i++) {

        }
        refreshCache();


    }

    public void searchGen() {

        for (int i = 0; i < 4; i++) {

        }
        idleTick();

        new GenSearchData().runSearchStep();

        idleTick();

        new GenSearchData().runSearchStep();

    }

    public void searchBase() {

        for (int i = 0; i < 1; i++) {

        }
        pause();


    }

    /**
     * searchGen makes two runSearchStep calls, so this step makes 4 runSearchStep calls and 2
     * warmCaches calls, alternating searchGen with warmCaches.
     */
    public void applyFilter() {

        for (int i = 0; i < 5; i++) {

        }
        searchGen();

        new ProFilterEntity().warmCaches();

        searchGen();

        new ProFilterEntity().warmCaches();

    }

    /**
     * Both searchBase calls end in pause, so this step never reaches another class.
     */
    public void syncApiBatch() {

        for (int i = 0; i < 5; i++) {

        }
        searchBase();


        searchBase();


    }

    public void dispatchComponent() {

        for (int i = 0; i < 1; i++) {

        }
        applyFilter();

        new ExtComponentEntity().syncProEntity();

    }

    public void probeDevice() {

        for (int i = 0; i < 3; i++) {

        }
        sensorScan();

        new GenDeviceData().probeDeviceState();

    }

    public void applySettings() {

        for (int i = 0; i < 3; i++) {

        }
        moduleSync();

        new AppSettingEntity().updateDeviceRegistry();

    }

    public void pushApi() {

        for (int i = 0; i < 4; i++) {

        }
        cacheWarm();

        new XmApiEntity().runAboutChain();

    }

    public void entityPass() {

        for (int i = 0; i < 3; i++) {

        }
        flushComponents();

        new ProEntityEntity().idleStep();

        flushComponents();

        new ProEntityEntity().idleStep();

    }

    public void groupSync() {

        for (int i = 0; i < 3; i++) {

        }
        drainApi();

        new CoreGroupData().runXmListCycle();

        drainApi();

        new CoreGroupData().runXmListCycle();

    }

    public void resetManager() {

        for (int i = 0; i < 3; i++) {

        }
        settle();

        new VipManagerData().registerCoreLocation();

        settle();

        new VipManagerData().registerCoreLocation();

    }

    public void breathe() {

        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * reloadAbout is one of the heaviest steps here: its two refreshCache calls lead to eight
     * layoutPass runs before flushReportsB is called once.
     */
    public void reportFlush() {

        for (int i = 0; i < 2; i++) {

        }
        reloadAbout();

        new CoreReportData().flushReportsB();

    }

    /**
     * Each pushApi runs cacheWarm, which makes two runCommonOnce calls, and then one
     * runAboutChain. So loginRetry makes 4 runCommonOnce, 2 runAboutChain and 2 resetModelDefaults
     * calls.
     */
    public void loginRetry() {

        for (int i = 0; i < 3; i++) {

        }
        pushApi();

        new VipLoginData().resetModelDefaults();

        pushApi();

        new VipLoginData().resetModelDefaults();

    }

    /**
     * refreshCache leads through cycleAbout to two drainApi calls, which give four layoutPass
     * runs. Doing this twice gives 8 layoutPass runs and 32 idleLong calls, plus 2 proApiChain
     * calls.
     */
    public void reloadAbout() {

        for (int i = 0; i < 2; i++) {

        }
        refreshCache();

        new XmAboutData().proApiChain();

        refreshCache();

        new XmAboutData().proApiChain();

    }

    public void flushComponents() {

        for (int i = 0; i < 4; i++) {

        }
        pause();

        new AuxComponentData().exportEntityState();

    }

    public void loadConfig() {

        for (int i = 0; i < 4; i++) {

        }
        layoutPass();

        new ProConfigData().syncTextEntity();

    }

    public void netSync() {

        for (int i = 0; i < 3; i++) {

        }
        hold();

        new ProNetworkData().flushSortOrder();

        hold();

        new ProNetworkData().flushSortOrder();

    }

    public void cycleAbout() {

        for (int i = 0; i < 4; i++) {

        }
        drainApi();

        new XmAboutData().settingsResetChain();

        drainApi();

        new XmAboutData().settingsResetChain();

    }

    /**
     * Two layoutPass runs give 8 idleLong and 4 rebuildFooterLayout calls per drain, with one
     * pauseBatch after each pass.
     */
    public void drainApi() {

        for (int i = 0; i < 1; i++) {

        }
        layoutPass();

        new ProApiEntity().pauseBatch();

        layoutPass();

        new ProApiEntity().pauseBatch();

    }

    public void warmUp() {

        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * No helper of this class runs first. Two separate XmSensorEntity objects each get a single
     * idleLong call.
     */
    public void sensorPass() {

        for (int i = 0; i < 5; i++) {

        }

        new XmSensorEntity().idleLong();


        new XmSensorEntity().idleLong();

    }

    public void pollAbout() {

        for (int i = 0; i < 5; i++) {

        }
        pause();

        new XmAboutData().syncSensorChain();

        pause();

        new XmAboutData().syncSensorChain();

    }

    public void relayAux() {

        for (int i = 0; i < 2; i++) {

        }
        cacheWarm();

        new AuxComponentData().syncSearchCache();

        cacheWarm();

        new AuxComponentData().syncSearchCache();

    }

    /**
     * Each dispatchComponent runs applyFilter, which makes 4 runSearchStep and 2 warmCaches calls.
     * Doing this twice gives 8 runSearchStep, 4 warmCaches, 2 syncProEntity and 2 runCacheChainA
     * calls.
     */
    public void apiDispatch() {

        for (int i = 0; i < 3; i++) {

        }
        dispatchComponent();

        new XmApiEntity().runCacheChainA();

        dispatchComponent();

        new XmApiEntity().runCacheChainA();

    }

    public void deviceRelay() {

        for (int i = 0; i < 4; i++) {

        }
        relayAux();

        new GenDeviceData().relayDeviceState();

    }

    public void publishReport() {

        for (int i = 0; i < 2; i++) {

        }
        relayComponent();

        new CoreReportData().loadComponentReports();

    }

    public void idleTick() {

        for (int i = 0; i < 5; i++) {

        }
    }

    /**
     * Each drainApi gives four rebuildFooterLayout calls, so runConfigCycle runs twice, each time
     * after a full drain.
     */
    public void applyConfig() {

        for (int i = 0; i < 4; i++) {

        }
        drainApi();

        new ProConfigData().runConfigCycle();

        drainApi();

        new ProConfigData().runConfigCycle();

    }

    /**
     * Each pollAbout makes two syncSensorChain calls, so this step makes 4 syncSensorChain and 2
     * pumpColorTwice calls.
     */
    public void relayComponent() {

        for (int i = 0; i < 4; i++) {

        }
        pollAbout();

        new ProComponentData().pumpColorTwice();

        pollAbout();

        new ProComponentData().pumpColorTwice();

    }

    public void coolDown() {

        for (int i = 0; i < 4; i++) {

        }
    }

    public void refreshCache() {

        for (int i = 0; i < 2; i++) {

        }
        cycleAbout();


    }

    public void refreshLocations() {

        for (int i = 0; i < 5; i++) {

        }
        resetManager();

        new CoreLocationEntity().runCameraCycleB();

    }

    /**
     * The two refreshLocations calls give 4 registerCoreLocation and 2 runCameraCycleB calls, each
     * followed by one scanSensorState.
     */
    public void sensorScan() {

        for (int i = 0; i < 4; i++) {

        }
        refreshLocations();

        new BaseSensorData().scanSensorState();

        refreshLocations();

        new BaseSensorData().scanSensorState();

    }

    /**
     * From here to the end of the class every body is empty, so calling any of these returns at
     * once without effect.
     */
    public void applyListFilter() {
    }

    public void bindItems() {
    }

    public void bindListItems() {
    }

    public void cacheItems() {
    }

    public void clearItems() {
    }

    public void clearListCache() {
    }

    public void countItems() {
    }

    public void dispatchModel() {
    }

    public void dispatchModule() {
    }

    public void filterItems() {
    }

    public void filterModBatch() {
    }

    public void flushItems() {
    }

    public void flushListQueue() {
    }

    public void groupItems() {
    }

    public void indexSync() {
    }

    public void listPass() {
    }

    public void loadItems() {
    }

    public void loadListData() {
    }

    public void mergeItems() {
    }

    public void notifyItemsChanged() {
    }

    public void notifyListChanged() {
    }

    public void prepareList() {
    }

    public void publishItems() {
    }

    public void refreshItems() {
    }

    public void refreshList() {
    }

    public void refreshListCache() {
    }

    public void releaseItems() {
    }

    public void releaseList() {
    }

    public void reloadItems() {
    }

    public void resetItems() {
    }

    public void resetList() {
    }

    public void restoreItems() {
    }

    public void sortItems() {
    }

    public void sortListItems() {
    }

    public void syncChatBatch() {
    }

    public void syncItems() {
    }

    public void syncListState() {
    }

    public void trimItems() {
    }

    public void updateItems() {
    }

    public void updateListStatus() {
    }

    public void validateItems() {
    }
}
