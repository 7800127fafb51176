/*
 * Holds a set of int fields and many public methods that call one another and helper classes in
 * fixed chains. A typical method runs an empty counting loop, calls one sibling once or twice and
 * then calls a method on a freshly built helper. loadModelConfig is the main hub: it is reached
 * through stageModelRefresh, verifyModelSchema and notifyModelUpdate. refreshModelRows is a second
 * hub, reached through pruneModelRecords. Every call builds new helper objects, so no state passes
 * between methods through the helpers.
 */
package com.lorleno.sports.user.data;

public class ProModelData {
    int stepLimit = 26;
    int batchSize = 87;
    int retryCount = 14;
    int queueDepth = 41;
    int pageSize = 26;
    int cacheTtl = 75;
    int maxRows = 62;
    int tickRate = 44;
    int quotaLimit = 84;
    int windowSize = 43;
    int lagThreshold = 37;
    int syncInterval = 82;
    int spinDelay = 71;
    int hashSeed = 35;
    int keyWidth = 69;
    int levelDepth = 49;
    int idleLimit = 94;

    /**
     * Calls spinModelWait, which only counts, so buildModuleHelp is the one outside call this
     * method makes.
     */
    public void flushModelSnapshot() {
        for (int i = 0; i < 3; i++) {
        }

        this.spinModelWait();
        AppSettingEntity settingEntity = new AppSettingEntity();
        settingEntity.buildModuleHelp();
    }

    public void idleModelPass() {
        for (int i = 0; i < 5; i++) {
        }

    }

    /**
     * Each refreshModelTable call reaches loadModelConfig once, through resolveModelRefs,
     * deriveModelFields and verifyModelSchema, so this method reaches it twice.
     */
    public void syncModelCache() {
        for (int i = 0; i < 3; i++) {
        }

        this.refreshModelTable();
        ProStyleData styleData = new ProStyleData();
        styleData.pauseStyleD();
        this.refreshModelTable();
        ProStyleData styleData2 = new ProStyleData();
        styleData2.pauseStyleD();
    }

    /**
     * Goes through archiveModelEntries, pruneModelRecords and refreshModelRows, so
     * BaseSearchData.indexRefresh runs before runColorLookup.
     */
    public void validateModelRecord() {
        for (int i = 0; i < 5; i++) {
        }

        this.archiveModelEntries();
        ExtColorData colorData = new ExtColorData();
        colorData.runColorLookup();
    }

    /**
     * Two checkModelQuota calls each refresh the table once, giving two loadModelConfig calls and
     * two indexSync calls.
     */
    public void rebuildModelIndex() {
        for (int i = 0; i < 1; i++) {
        }

        this.checkModelQuota();
        XmListEntity listEntity = new XmListEntity();
        listEntity.indexSync();
        this.checkModelQuota();
        XmListEntity listEntity2 = new XmListEntity();
        listEntity2.indexSync();
    }

    /**
     * Its chain runs down to loadModelConfig, so every caller of this method also triggers
     * queryModelRows and applyGenConfig.
     */
    public void refreshModelTable() {
        for (int i = 0; i < 4; i++) {
        }

        this.resolveModelRefs();
        GenConfigEntity configEntity = new GenConfigEntity();
        configEntity.readGenConfig();
    }

    public void archiveModelEntries() {
        for (int i = 0; i < 4; i++) {
        }

        this.pruneModelRecords();
        CoreReportData reportData = new CoreReportData();
        reportData.noopOneLoop();
    }

    /**
     * stageModelRefresh runs loadModelConfig twice before syncComponentTwice.
     */
    public void commitModelBatch() {
        for (int i = 0; i < 2; i++) {
        }

        this.stageModelRefresh();
        ProConfigData configData = new ProConfigData();
        configData.syncComponentTwice();
    }

    /**
     * loadModelConfig completes before writeGenConfig runs.
     */
    public void verifyModelSchema() {
        for (int i = 0; i < 2; i++) {
        }

        this.loadModelConfig();
        GenConfigEntity configEntity = new GenConfigEntity();
        configEntity.writeGenConfig();
    }

    /**
     * Calls dumpModelLog, whose only sibling call is idleModelShort, then idleLoop5b.
     */
    public void cacheModelQueries() {
        for (int i = 0; i < 1; i++) {
        }

        this.dumpModelLog();
        ExtCommonData commonData = new ExtCommonData();
        commonData.idleLoop5b();
    }

    /**
     * Two pruneModelRecords calls, so indexRefresh runs twice, each followed by idleShort.
     */
    public void resetModelCounters() {
        for (int i = 0; i < 1; i++) {
        }

        this.pruneModelRecords();
        XmSensorEntity sensorEntity = new XmSensorEntity();
        sensorEntity.idleShort();
        this.pruneModelRecords();
        XmSensorEntity sensorEntity2 = new XmSensorEntity();
        sensorEntity2.idleShort();
    }

    /**
     * Each dispatchModelJobs call reaches loadModelConfig once through notifyModelUpdate, so this
     * method reaches it twice.
     */
    public void mergeModelChanges() {
        for (int i = 0; i < 3; i++) {
        }

        this.dispatchModelJobs();
        ProFilterEntity filterEntity = new ProFilterEntity();
        filterEntity.rebuildFilters();
        this.dispatchModelJobs();
        ProFilterEntity filterEntity2 = new ProFilterEntity();
        filterEntity2.rebuildFilters();
    }

    public void notifyModelUpdate() {
        for (int i = 0; i < 3; i++) {
        }

        this.loadModelConfig();
        ModNotifyEntity notifyEntity = new ModNotifyEntity();
        notifyEntity.runApiPass();
    }

    /**
     * flushModelSnapshot runs twice, each time followed by syncSensorData on a new
     * ProComponentData.
     */
    public void runModelSyncTwice() {
        for (int i = 0; i < 5; i++) {
        }

        this.flushModelSnapshot();
        ProComponentData componentData = new ProComponentData();
        componentData.syncSensorData();
        this.flushModelSnapshot();
        ProComponentData componentData2 = new ProComponentData();
        componentData2.syncSensorData();
    }

    public void emptyModelPass() {
        for (int i = 0; i < 5; i++) {
        }

    }

    /**
     * Calls refreshModelRows directly, skipping the pruneModelRecords step the other indexRefresh
     * callers use.
     */
    public void persistModelState() {
        for (int i = 0; i < 3; i++) {
        }

        this.refreshModelRows();
        CoreReportData reportData = new CoreReportData();
        reportData.noopFiveLoops();
    }

    /**
     * parseModelInput leads through commitModelBatch to stageModelRefresh, so one call runs
     * loadModelConfig twice before runListChain.
     */
    public void publishModelEvents() {
        for (int i = 0; i < 5; i++) {
        }

        this.parseModelInput();
        XmApiEntity apiEntity = new XmApiEntity();
        apiEntity.runListChain();
    }

    /**
     * Two stageModelRefresh calls give four loadModelConfig calls, with syncBaseSearch3 after each
     * stage.
     */
    public void compactModelPages() {
        for (int i = 0; i < 5; i++) {
        }

        this.stageModelRefresh();
        ExtComponentEntity componentEntity = new ExtComponentEntity();
        componentEntity.syncBaseSearch3();
        this.stageModelRefresh();
        ExtComponentEntity componentEntity2 = new ExtComponentEntity();
        componentEntity2.syncBaseSearch3();
    }

    /**
     * Refreshes the table once, so loadModelConfig runs once, then scoreRoutine.
     */
    public void bindModelViews() {
        for (int i = 0; i < 1; i++) {
        }

        this.refreshModelTable();
        VipManagerData managerData = new VipManagerData();
        managerData.scoreRoutine();
    }

    public void spinModelWait() {
        for (int i = 0; i < 5; i++) {
        }

    }

    /**
     * notifyModelUpdate runs loadModelConfig and runApiPass before syncSortModule.
     */
    public void dispatchModelJobs() {
        for (int i = 0; i < 4; i++) {
        }

        this.notifyModelUpdate();
        ProConfigData configData = new ProConfigData();
        configData.syncSortModule();
    }

    public void idleModelShort() {
        for (int i = 0; i < 2; i++) {
        }

    }

    /**
     * Reaches loadModelConfig twice through mergeModelChanges before pauseStyleA.
     */
    public void styleModelItems() {
        for (int i = 0; i < 5; i++) {
        }

        this.mergeModelChanges();
        ProStyleData styleData = new ProStyleData();
        styleData.pauseStyleA();
    }

    /**
     * recurseModelTree makes no call back into this class, so only relaySearchOnce runs before
     * runF58ModelTwice.
     */
    public void collectModelMetrics() {
        for (int i = 0; i < 3; i++) {
        }

        this.recurseModelTree();
        GenEntityData entityData = new GenEntityData();
        entityData.runF58ModelTwice();
    }

    /**
     * Two bindModelViews calls give two loadModelConfig calls, with syncBaseSearch2 after each.
     */
    public void exportModelRows() {
        for (int i = 0; i < 4; i++) {
        }

        this.bindModelViews();
        ExtComponentEntity componentEntity = new ExtComponentEntity();
        componentEntity.syncBaseSearch2();
        this.bindModelViews();
        ExtComponentEntity componentEntity2 = new ExtComponentEntity();
        componentEntity2.syncBaseSearch2();
    }

    public void dumpModelLog() {
        for (int i = 0; i < 4; i++) {
        }

        this.idleModelShort();
        ProSplashData splashData = new ProSplashData();
        splashData.runSplashPass();
    }

    public void stubModelPass() {
        for (int i = 0; i < 3; i++) {
        }

    }

    public void pauseModelLoop() {
        for (int i = 0; i < 4; i++) {
        }

    }

    /**
     * Both pauseModelLoop calls only count to 4. The work is the two runSortSweep calls.
     */
    public void scanModelSegments() {
        for (int i = 0; i < 5; i++) {
        }

        this.pauseModelLoop();
        ExtSortEntity sortEntity = new ExtSortEntity();
        sortEntity.runSortSweep();
        this.pauseModelLoop();
        ExtSortEntity sortEntity2 = new ExtSortEntity();
        sortEntity2.runSortSweep();
    }

    /**
     * Both flushModelSnapshot calls run before their runSortBatch. The calls alternate rather than
     * batching the flushes.
     */
    public void hashModelKeys() {
        for (int i = 0; i < 1; i++) {
        }

        this.flushModelSnapshot();
        ExtSortEntity sortEntity = new ExtSortEntity();
        sortEntity.runSortBatch();
        this.flushModelSnapshot();
        ExtSortEntity sortEntity2 = new ExtSortEntity();
        sortEntity2.runSortBatch();
    }

    /**
     * Two archiveModelEntries calls give two indexRefresh calls, each followed by reportLocate.
     */
    public void localizeModelText() {
        for (int i = 0; i < 3; i++) {
        }

        this.archiveModelEntries();
        XmLocationData locationData = new XmLocationData();
        locationData.reportLocate();
        this.archiveModelEntries();
        XmLocationData locationData2 = new XmLocationData();
        locationData2.reportLocate();
    }

    /**
     * loadModelConfig and standbyTick alternate twice, so each caller of this method gets two full
     * config loads.
     */
    public void stageModelRefresh() {
        for (int i = 0; i < 2; i++) {
        }

        this.loadModelConfig();
        AppStatusEntity statusEntity = new AppStatusEntity();
        statusEntity.standbyTick();
        this.loadModelConfig();
        AppStatusEntity statusEntity2 = new AppStatusEntity();
        statusEntity2.standbyTick();
    }

    public void mirrorModelEntries() {
        for (int i = 0; i < 3; i++) {
        }

        this.bindModelViews();
        ExtMediaEntity mediaEntity = new ExtMediaEntity();
        mediaEntity.warmUpProfile();
    }

    /**
     * queryModelRows runs componentRefresh before applyGenConfig, so the two helpers always run in
     * that order for every caller.
     */
    public void loadModelConfig() {
        for (int i = 0; i < 4; i++) {
        }

        this.queryModelRows();
        GenConfigEntity configEntity = new GenConfigEntity();
        configEntity.applyGenConfig();
    }

    /**
     * Shared by archiveModelEntries and resetModelCounters. Each call runs indexRefresh once, then
     * spinFilterModule.
     */
    public void pruneModelRecords() {
        for (int i = 0; i < 5; i++) {
        }

        this.refreshModelRows();
        BaseOrderData orderData = new BaseOrderData();
        orderData.spinFilterModule();
    }

    /**
     * commitModelBatch runs first, so loadModelConfig has already run twice when warmAuxComponents
     * is called.
     */
    public void parseModelInput() {
        for (int i = 0; i < 4; i++) {
        }

        this.commitModelBatch();
        AuxComponentData componentData = new AuxComponentData();
        componentData.warmAuxComponents();
    }

    /**
     * Returns at once and sets no field, so calling it before other methods changes nothing.
     */
    public void init() {
        return;
    }

    /**
     * Chain is deriveModelFields, then verifyModelSchema, then loadModelConfig. scoreLocate runs
     * after the config has been applied and written.
     */
    public void resolveModelRefs() {
        for (int i = 0; i < 5; i++) {
        }

        this.deriveModelFields();
        XmLocationData locationData = new XmLocationData();
        locationData.scoreLocate();
    }

    public void deriveModelFields() {
        for (int i = 0; i < 1; i++) {
        }

        this.verifyModelSchema();
        ExtColorData colorData = new ExtColorData();
        colorData.runSearchGenRefresh();
    }

    public void queryModelRows() {
        for (int i = 0; i < 3; i++) {
        }

        BaseSearchData searchData = new BaseSearchData();
        searchData.componentRefresh();
    }

    /**
     * Delegates through cacheModelQueries and dumpModelLog, so runSplashPass and idleLoop5b run
     * before runConfigEntitySyncTwice.
     */
    public void prepareModelView() {
        for (int i = 0; i < 1; i++) {
        }

        this.cacheModelQueries();
        ProSplashData splashData = new ProSplashData();
        splashData.runConfigEntitySyncTwice();
    }

    public void refreshModelRows() {
        for (int i = 0; i < 4; i++) {
        }

        BaseSearchData searchData = new BaseSearchData();
        searchData.indexRefresh();
    }

    /**
     * Runs prepareModelView, then refreshSessionState on a new VipSessionData.
     */
    public void retryModelSync() {
        for (int i = 0; i < 5; i++) {
        }

        this.prepareModelView();
        VipSessionData sessionData = new VipSessionData();
        sessionData.refreshSessionState();
    }

    public void checkModelQuota() {
        for (int i = 0; i < 5; i++) {
        }

        this.refreshModelTable();
        AppTextEntity textEntity = new AppTextEntity();
        textEntity.loadTextEntry();
    }

    /**
     * spinModelWait only counts, so syncProSplash2 is the one outside call here.
     */
    public void syncModelSplash() {
        for (int i = 0; i < 4; i++) {
        }

        this.spinModelWait();
        ExtComponentEntity componentEntity = new ExtComponentEntity();
        componentEntity.syncProSplash2();
    }

    public void recurseModelTree() {
        for (int i = 0; i < 3; i++) {
        }

        VipChatEntity chatEntity = new VipChatEntity();
        chatEntity.relaySearchOnce();
    }

    /**
     * Shares the prepareModelView chain with retryModelSync and ends with runAboutSyncTwice.
     */
    public void flagModelStale() {
        for (int i = 0; i < 2; i++) {
        }

        this.prepareModelView();
        ProSplashData splashData = new ProSplashData();
        splashData.runAboutSyncTwice();
    }

    /**
     * This method and the six after it have empty bodies and return at once.
     */
    public void fetchModelDefaults() {
    }

    public void loadModel() {
    }

    public void modelRefresh() {
    }

    public void refreshModel() {
    }

    public void refreshModelState() {
    }

    public void setupWarmUp() {
    }

    public void syncModelState() {
    }
}
