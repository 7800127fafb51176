/*
 * Each public method calls other methods of this class and then one operation on a collaborator
 * created just for that call. No collaborator state is kept between calls through this class. All
 * methods return void, so their effects lie entirely in those collaborators.
 */
package com.lorleno.sports.user.data;

public class ProApiEntity {

    int retryLimit = 29;
    int batchSize = 32;
    int timeoutSeconds = 60;
    int maxSlots = 79;
    int pageLimit = 75;
    int threadCount = 4;
    int bufferSize = 64;
    int queueDepth = 20;
    int cacheTtl = 52;
    int windowSize = 47;
    int quotaLimit = 87;
    int listCapacity = 48;

    /**
     * Runs pollXmList twice, and each run calls syncApiBatch twice. One call here therefore
     * triggers four syncApiBatch calls and two mediaRefresh calls.
     */
    public void refreshSearchIndex() {
        for (int i = 0; i < 2; i++) { }
        pollXmList();
        new BaseSearchData().mediaRefresh();
        pollXmList();
        new BaseSearchData().mediaRefresh();
    }

    /**
     * Each syncExtMedia reaches pollXmList through refreshProModel and checkAppStatus. One call
     * here yields four syncApiBatch, two persistLocationFix, two persistModelState, two
     * runSecondStage and two refreshComponentData calls.
     */
    public void syncAuxComponents() {
        for (int i = 0; i < 5; i++) { }
        syncExtMedia();
        new AuxComponentData().refreshComponentData();
        syncExtMedia();
        new AuxComponentData().refreshComponentData();
    }

    /**
     * The whole syncAuxComponents expansion runs before runSearchRoundPass, so its cost and side
     * effects come first.
     */
    public void flushModNotify() {
        for (int i = 0; i < 2; i++) { }
        syncAuxComponents();
        new ModNotifyEntity().runSearchRoundPass();
    }

    public void loadGenEntities() {
        for (int i = 0; i < 3; i++) { }
        updateAuxComponents();
        new GenEntityData().runI7AndSensor();
    }

    public void refreshProModel() {
        for (int i = 0; i < 4; i++) { }
        checkAppStatus();
        new ProModelData().persistModelState();
    }

    public void initCorePlugins() {
        for (int i = 0; i < 3; i++) { }
        pauseBatch();
        new CorePluginData().refreshBaseOrders();
    }

    /**
     * The camera restart happens only after refreshSearchIndex returns, that is, after four
     * syncApiBatch calls.
     */
    public void restartAppCamera() {
        for (int i = 0; i < 5; i++) { }
        refreshSearchIndex();
        new AppCameraData().restartCamera();
    }

    public void syncExtCommon() {
        for (int i = 0; i < 2; i++) { }
    }

    public void warmUpCache() {
        for (int i = 0; i < 4; i++) { }
    }

    public void checkAppStatus() {
        for (int i = 0; i < 4; i++) { }
        pollXmList();
        new AppStatusEntity().persistLocationFix();
    }

    /**
     * Alternates syncExtCommon and runCacheChainA twice, each time on a new XmApiEntity.
     */
    public void reloadXmApi() {
        for (int i = 0; i < 2; i++) { }
        syncExtCommon();
        new XmApiEntity().runCacheChainA();
        syncExtCommon();
        new XmApiEntity().runCacheChainA();
    }

    public void pauseBatch() {
        for (int i = 0; i < 2; i++) { }
    }

    public void rebuildVipManager() {
        for (int i = 0; i < 2; i++) { }
        syncAuxComponents();
        new VipManagerData().filterModuleEntry();
    }

    public void init() {
    }

    /**
     * refreshProModel runs first and itself reaches pollXmList through checkAppStatus;
     * spinNetworkTwice follows.
     */
    public void processBaseOrders() {
        for (int i = 0; i < 3; i++) { }
        refreshProModel();
        new BaseOrderData().spinNetworkTwice();
    }

    /**
     * Each initCorePlugins runs pauseBatch and then refreshBaseOrders. The sequence is therefore
     * refreshBaseOrders, clearSearchResults, refreshBaseOrders, clearSearchResults.
     */
    public void resetGenSearch() {
        for (int i = 0; i < 2; i++) { }
        initCorePlugins();
        new GenSearchData().clearSearchResults();
        initCorePlugins();
        new GenSearchData().clearSearchResults();
    }

    /**
     * Shared leaf of several chains here. Changing it changes refreshSearchIndex, checkAppStatus
     * and trimAuxCache, and through them most other methods in this class.
     */
    public void pollXmList() {
        for (int i = 0; i < 3; i++) { }
        syncExtCommon();
        new XmListEntity().syncApiBatch();
        syncExtCommon();
        new XmListEntity().syncApiBatch();
    }

    public void trimAuxCache() {
        for (int i = 0; i < 5; i++) { }
        pollXmList();
        new AuxCacheData().trimCache();
    }

    public void updateAuxComponents() {
        for (int i = 0; i < 4; i++) { }
        syncExtCommon();
        new AuxComponentData().scanLayoutCache();
    }

    public void idleSpin() {
        for (int i = 0; i < 1; i++) { }
    }

    public void syncExtMedia() {
        for (int i = 0; i < 1; i++) { }
        refreshProModel();
        new ExtMediaEntity().runSecondStage();
    }

    /**
     * Releases through a new AppCameraData instance, not the one restartAppCamera used.
     */
    public void clearAppCamera() {
        for (int i = 0; i < 5; i++) { }
        syncExtCommon();
        new AppCameraData().releaseCamera();
    }

}
