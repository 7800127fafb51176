/*
 * Composes info-related steps over many collaborating classes. Each method spins an empty counted
 * loop, calls one or more helpers here, and then invokes a method on a freshly built collaborator,
 * often repeating the pair. Helpers nest several levels deep: refreshApiInfo leads to
 * routeApiInfo, then syncComponentInfo, then layoutInfoSync, then chainColorInfo. Outside calls
 * therefore double with each repeated level. probeSearchData crosses into
 * AuxComponentData.applySettings, and no step takes arguments or returns a value.
 */
package com.lorleno.sports.user.data;

public class AuxInfoData {
    int infoCapacity = 9;

    /**
     * Worked count: two pushLoginInfo calls each run fetchCommonEntity twice. So syncExtColor,
     * cleanModelCache, relayOrderTwice and checkSensorState each run four times, and moduleSync
     * runs twice.
     */
    public void mergeListRows() {
        for (int i = 0; i < 1; i++) {

        }
        pushLoginInfo();
        new XmListEntity().moduleSync();
        pushLoginInfo();
        new XmListEntity().moduleSync();
    }

    int infoPadding = 62;

    public void drainInfoQueue() {
        for (int i = 0; i < 3; i++) {

        }
    }

    int infoStride = 63;

    public void rebuildReportIndex() {
        for (int i = 0; i < 2; i++) {

        }
        new GenComponentEntity().runComponentCycle();
    }

    /**
     * peekColorInfo only loops, so the outside effect is one runComponentExtRefresh on a new
     * ExtColorData. This is reached from layoutInfoSync, deviceInfoSync and
     * AuxConfigEntity.chainInfoConfig.
     */
    public void chainColorInfo() {
        for (int i = 0; i < 1; i++) {

        }
        peekColorInfo();
        new ExtColorData().runComponentExtRefresh();
    }

    int infoAlpha = 50;

    public void emitReportSummary() {
        for (int i = 0; i < 4; i++) {

        }
        rebuildProStyle();
        new CoreReportData().pollNetworkReports();
        rebuildProStyle();
        new CoreReportData().pollNetworkReports();
    }

    int infoHeight = 72;

    /**
     * Calls refreshApiInfo twice, so one call here yields 16 recurseColumnFrame, 8 filterTeamData,
     * 4 loadGenEntities and 2 refreshComponents.
     */
    public void loadComponentInfo() {
        for (int i = 0; i < 5; i++) {

        }
        refreshApiInfo();
        new GenComponentEntity().refreshComponents();
        refreshApiInfo();
        new GenComponentEntity().refreshComponents();
    }

    public void syncStyleCache() {
        for (int i = 0; i < 4; i++) {

        }
        reloadListInfo();
        new GenStyleEntity().applyStyleCycle();
        reloadListInfo();
        new GenStyleEntity().applyStyleCycle();
    }

    public void fetchCommonEntity() {
        for (int i = 0; i < 4; i++) {

        }
        bindJsonInfo();
        new ExtCommonEntity().syncExtColor();
    }

    int infoWeight = 57;

    public void probeSearchData() {
        for (int i = 0; i < 2; i++) {

        }
        clearInfoCache();
        new AuxComponentData().applySettings();
    }

    int infoHops = 69;

    /**
     * notifyModuleInfo reduces to idleInfoTick, which only loops, so the outside effect is one
     * relayOrderTwice.
     */
    public void dispatchChatInfo() {
        for (int i = 0; i < 4; i++) {

        }
        notifyModuleInfo();
        new VipChatEntity().relayOrderTwice();
    }

    int infoBurst = 59;

    public void idleInfoTick() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void rebuildProStyle() {
        for (int i = 0; i < 3; i++) {

        }
        clearStyleInfo();
        new ProStyleData().runSettingStyleSync();
    }

    /**
     * deliverReportInfo below this performs four processOrderQueue and four flushCameraFrames
     * calls before relayStatusOnce runs.
     */
    public void verifyChatInfo() {
        for (int i = 0; i < 2; i++) {

        }
        deliverReportInfo();
        new VipChatEntity().relayStatusOnce();
    }

    int infoSkew = 53;

    public void flushModelInfo() {
        for (int i = 0; i < 5; i++) {

        }
        tickSensorInfo();
        new ProModelData().retryModelSync();
    }

    /**
     * Worked count: two routeApiInfo calls, each running syncComponentInfo twice, give four
     * layoutInfoSync, eight chainColorInfo and eight recurseColumnFrame. They also give four
     * filterTeamData and two loadGenEntities.
     */
    public void refreshApiInfo() {
        for (int i = 0; i < 5; i++) {

        }
        routeApiInfo();
        new ProApiEntity().loadGenEntities();
        routeApiInfo();
        new ProApiEntity().loadGenEntities();
    }

    public void stageOrderInfo() {
        for (int i = 0; i < 1; i++) {

        }
        loadComponentInfo();
        new ExtColorData().runCameraAppSync();
    }

    public void recordSettingInfo() {
        for (int i = 0; i < 1; i++) {

        }
        reloadListInfo();
        new AppSettingEntity().prefetchLayouts();
    }

    public void reloadListInfo() {
        for (int i = 0; i < 2; i++) {

        }
        layoutInfoSync();
        new XmListEntity().moduleSync();
    }

    public void peekColorInfo() {
        for (int i = 0; i < 3; i++) {

        }
    }

    int infoTicks = 16;

    public void warmSensorInfo() {
        for (int i = 0; i < 2; i++) {

        }
    }

    int infoGrain = 43;

    /**
     * The chat relay through dispatchChatInfo finishes before processOrderQueue runs on a new
     * BaseOrderData.
     */
    public void buildOrderInfo() {
        for (int i = 0; i < 2; i++) {

        }
        dispatchChatInfo();
        new BaseOrderData().processOrderQueue();
    }

    public void commitListInfo() {
        for (int i = 0; i < 5; i++) {

        }
        recordSettingInfo();
        new XmListEntity().flushComponents();
        recordSettingInfo();
        new XmListEntity().flushComponents();
    }

    /**
     * Each refreshApiInfo carries the full nested layout chain, so the two loadUserCacheB calls
     * follow eight recurseColumnFrame calls in total.
     */
    public void snapshotUserInfo() {
        for (int i = 0; i < 4; i++) {

        }
        refreshApiInfo();
        new CoreUserData().loadUserCacheB();
        refreshApiInfo();
        new CoreUserData().loadUserCacheB();
    }

    public void clearStyleInfo() {
        for (int i = 0; i < 2; i++) {

        }
    }

    int infoMargin = 98;

    public void archiveReportInfo() {
        for (int i = 0; i < 5; i++) {

        }
        rebuildReportIndex();
        new CoreReportData().noopOneLoop();
        rebuildReportIndex();
        new CoreReportData().noopOneLoop();
    }

    /**
     * Two fetchCommonEntity passes, each reaching bindJsonInfo and dispatchChatInfo, alternate
     * with two checkSensorState calls.
     */
    public void pushLoginInfo() {
        for (int i = 0; i < 3; i++) {

        }
        fetchCommonEntity();
        new VipLoginData().checkSensorState();
        fetchCommonEntity();
        new VipLoginData().checkSensorState();
    }

    int infoDelay = 35;

    public void queueOrderInfo() {
        for (int i = 0; i < 3; i++) {

        }
        stageOrderInfo();
        new BaseOrderData().spinCommonSync();
    }

    public void exportStyleInfo() {
        for (int i = 0; i < 2; i++) {

        }
        clearStyleInfo();
        new GenStyleEntity().resetStyleState();
    }

    public void searchGenInfo() {
        for (int i = 0; i < 4; i++) {

        }
        recordSettingInfo();
        new GenSearchData().runSearchPass();
        recordSettingInfo();
        new GenSearchData().runSearchPass();
    }

    public void init() {

    }

    public void syncComponentInfo() {
        for (int i = 0; i < 5; i++) {

        }
        layoutInfoSync();
        new VipChatEntity().relayManagerTwice();
    }

    int infoJitter = 23;

    /**
     * Each syncComponentInfo runs layoutInfoSync before relayManagerTwice. Here that pair repeats
     * twice, each time followed by filterTeamData.
     */
    public void routeApiInfo() {
        for (int i = 0; i < 4; i++) {

        }
        syncComponentInfo();
        new ProComponentData().filterTeamData();
        syncComponentInfo();
        new ProComponentData().filterTeamData();
    }

    public void bindJsonInfo() {
        for (int i = 0; i < 5; i++) {

        }
        dispatchChatInfo();
        new VipJsonData().cleanModelCache();
    }

    int infoSpan = 16;

    public void restoreSessionInfo() {
        for (int i = 0; i < 1; i++) {

        }
        refreshSessionInfo();
        new VipSessionData().refreshSession();
    }

    int infoFloor = 66;

    public void deviceInfoSync() {
        for (int i = 0; i < 4; i++) {

        }
        chainColorInfo();
        new GenDeviceData().syncDeviceState();
        chainColorInfo();
        new GenDeviceData().syncDeviceState();
    }

    int infoQuota = 66;

    public void pruneManagerInfo() {
        for (int i = 0; i < 2; i++) {

        }
        new VipManagerData().waitShortly();
        new VipManagerData().waitShortly();
    }

    int infoCeil = 90;

    public void notifyModuleInfo() {
        for (int i = 0; i < 5; i++) {

        }
        idleInfoTick();
    }

    /**
     * Each buildOrderInfo goes through dispatchChatInfo and then processOrderQueue. One call gives
     * two processOrderQueue, two relayOrderTwice and two flushCameraFrames, with order work before
     * camera work in each half.
     */
    public void cameraInfoFlush() {
        for (int i = 0; i < 5; i++) {

        }
        buildOrderInfo();
        new AppCameraData().flushCameraFrames();
        buildOrderInfo();
        new AppCameraData().flushCameraFrames();
    }

    public void pollApiInfo() {
        for (int i = 0; i < 1; i++) {

        }
        refreshSessionInfo();
        new XmApiEntity().runSensorStoreChain();
    }

    public void clearInfoCache() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * Two cameraInfoFlush passes give four processOrderQueue and four flushCameraFrames calls,
     * interleaved with two flushReportsB.
     */
    public void deliverReportInfo() {
        for (int i = 0; i < 5; i++) {

        }
        cameraInfoFlush();
        new CoreReportData().flushReportsB();
        cameraInfoFlush();
        new CoreReportData().flushReportsB();
    }

    public void tickSensorInfo() {
        for (int i = 0; i < 4; i++) {

        }
        warmSensorInfo();
        new BaseSensorData().pollSensorState();
    }

    /**
     * Each tickSensorInfo ends in BaseSensorData.pollSensorState, so two sensor polls alternate
     * with two runLocationSync calls. restoreSessionInfo and pollApiInfo both use this.
     */
    public void refreshSessionInfo() {
        for (int i = 0; i < 2; i++) {

        }
        tickSensorInfo();
        new ProSplashData().runLocationSync();
        tickSensorInfo();
        new ProSplashData().runLocationSync();
    }

    /**
     * Each chainColorInfo comes just before a recurseColumnFrame, so one call gives two of each,
     * strictly alternating.
     */
    public void layoutInfoSync() {
        for (int i = 0; i < 5; i++) {

        }
        chainColorInfo();
        new ProLayoutEntity().recurseColumnFrame();
        chainColorInfo();
        new ProLayoutEntity().recurseColumnFrame();
    }

    public void settleUserInfo() {
        for (int i = 0; i < 1; i++) {

        }
        buildOrderInfo();
        new CoreUserData().updateUserState();
    }

    /**
     * probeSearchData builds a fresh AuxComponentData and runs its applySettings. So
     * resetGenEntity, runTnkAndOrder and loadSettingsBundle all finish before syncPlayerRoster.
     */
    public void resolveSearchInfo() {
        for (int i = 0; i < 1; i++) {

        }
        probeSearchData();
        new BaseSearchData().syncPlayerRoster();
    }

    public void modXmlInfo() {
        for (int i = 0; i < 4; i++) {

        }
        idleInfoTick();
        new ModXmlEntity().invokeManagerChain();
    }

    /**
     * clearStyleInfo only loops, so each exportStyleInfo comes down to resetStyleState. This gives
     * two resetStyleState calls alternating with two rebuildModelIndex.
     */
    public void modelInfoSweep() {
        for (int i = 0; i < 4; i++) {

        }
        exportStyleInfo();
        new ProModelData().rebuildModelIndex();
        exportStyleInfo();
        new ProModelData().rebuildModelIndex();
    }

    public void linkInfo() {
    }

    public void loadInfo() {
    }

    public void refreshInfo() {
    }

    public void updateInfo() {
    }
}
