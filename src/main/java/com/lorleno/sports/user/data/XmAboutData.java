/*
 * Runs chains of calls into other data and entity classes. Most chain methods run a counted loop,
 * then call one or two other chain methods, and after each one create a new helper object and call
 * one method on it. Every helper object lives only for one call, so the only state that passes
 * between steps is whatever the helper classes hold themselves. Because many methods call a
 * sub-chain twice, each such level doubles every call beneath it.
 */
package com.lorleno.sports.user.data;

public class XmAboutData {
    int primaryScore = 92;
    int secondaryScore = 46;
    int retryLimit = 6;
    int batchSize = 41;
    int pageSize = 41;
    int timeoutSeconds = 31;
    int maxItems = 49;
    int minItems = 8;
    int widthHint = 82;
    int offsetValue = 0;
    int heightHint = 86;
    int depthHint = 76;

    public void refreshNotifyChain() {
        // The loop body is empty, so the loop only counts to 4, and the method's effect comes from
        // the calls after it. The same holds for every loop in this class.
        for (int i = 0; i < 4; i++) {
        }
        // The local variable has the same name as its class. In the next line Java resolves that
        // name to the variable, so emptyPass runs on this new instance. Renaming the variable
        // alone would make that line refer to the class instead.
        ModNotifyEntity ModNotifyEntity = new ModNotifyEntity();
        ModNotifyEntity.emptyPass();
    }

    /**
     * genTeamChain runs first and calls loadTeam on two new GenTeamData objects, so both loads
     * happen before syncSensorState.
     */
    public void syncSensorChain() {
        for (int i = 0; i < 3; i++) {
        }
        genTeamChain();
        BaseSensorData BaseSensorData = new BaseSensorData();
        BaseSensorData.syncSensorState();
    }

    /**
     * Each searchFallbackChain goes through sensorSearchChain, styleRefreshChain,
     * xmListRefreshChain and recursiveComponentChain. One call here therefore yields four
     * releaseComponent, two syncApiBatch, two pauseStyleC, two refreshSensorState, two
     * commonSyncPass and two clearStyleInfo calls, interleaved in that order.
     */
    public void reloadAuxChain() {
        for (int i = 0; i < 5; i++) {
        }
        searchFallbackChain();
        AuxInfoData AuxInfoData = new AuxInfoData();
        AuxInfoData.clearStyleInfo();
        searchFallbackChain();
        AuxInfoData AuxInfoData1 = new AuxInfoData();
        AuxInfoData1.clearStyleInfo();
    }

    public void resetVipChain() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopD();
        VipJsonData VipJsonData = new VipJsonData();
        VipJsonData.reloadModelDefaults();
    }

    public void idleLoopA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * The order is emptyPass, prepareSearch, emptyPass, prepareSearch, each on a separate new
     * object.
     */
    public void searchChainOne() {
        for (int i = 0; i < 4; i++) {
        }
        refreshNotifyChain();
        GenSearchData GenSearchData = new GenSearchData();
        GenSearchData.prepareSearch();
        refreshNotifyChain();
        GenSearchData GenSearchData1 = new GenSearchData();
        GenSearchData1.prepareSearch();
    }

    public void idleLoopB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void appSessionChain() {
        for (int i = 0; i < 2; i++) {
        }
        refreshNotifyChain();
        AppSessionData AppSessionData = new AppSessionData();
        AppSessionData.prepareColorState();
    }

    /**
     * The calls fan out. Two coreReportSyncChain calls give two componentRefreshChain calls, which
     * give four xmListChain, eight styleRefreshChain and sixteen releaseComponent calls, plus four
     * refreshComponent, eight searchBase, two flushReportsA and two runJsonCycle calls.
     */
    public void coreGroupChain() {
        for (int i = 0; i < 3; i++) {
        }
        coreReportSyncChain();
        CoreGroupData CoreGroupData = new CoreGroupData();
        CoreGroupData.runJsonCycle();
        coreReportSyncChain();
        CoreGroupData CoreGroupData1 = new CoreGroupData();
        CoreGroupData1.runJsonCycle();
    }

    /**
     * finishSearch runs only after both prepareSearch calls made inside searchChainOne, and on a
     * third GenSearchData instance rather than either of those.
     */
    public void genSearchChain() {
        for (int i = 0; i < 1; i++) {
        }
        searchChainOne();
        GenSearchData GenSearchData = new GenSearchData();
        GenSearchData.finishSearch();
    }

    public void idleLoopC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void xmListChain() {
        for (int i = 0; i < 3; i++) {
        }
        styleRefreshChain();
        XmListEntity XmListEntity = new XmListEntity();
        XmListEntity.searchBase();
        styleRefreshChain();
        XmListEntity XmListEntity1 = new XmListEntity();
        XmListEntity1.searchBase();
    }

    public void extSortChain() {
        for (int i = 0; i < 2; i++) {
        }
        searchChainOne();
        ExtSortEntity ExtSortEntity = new ExtSortEntity();
        ExtSortEntity.runSensorOnce();
    }

    public void appStatusChain() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopE();
        AppStatusEntity AppStatusEntity = new AppStatusEntity();
        AppStatusEntity.fetchChatHistory();
    }

    public void styleRefreshChain() {
        for (int i = 0; i < 5; i++) {
        }
        xmListRefreshChain();
        ProStyleData ProStyleData = new ProStyleData();
        ProStyleData.pauseStyleC();
    }

    /**
     * Contains only the empty loop, so resetVipChain and genTeamChain gain nothing from calling it
     * beyond that loop.
     */
    public void idleLoopD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleLoopE() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Calls loadTeam twice, each time on its own new GenTeamData.
     */
    public void genTeamChain() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopD();
        GenTeamData GenTeamData = new GenTeamData();
        GenTeamData.loadTeam();
        idleLoopD();
        GenTeamData GenTeamData1 = new GenTeamData();
        GenTeamData1.loadTeam();
    }

    public void appCameraChain() {
        for (int i = 0; i < 2; i++) {
        }
        extSortChain();
        AppCameraData AppCameraData = new AppCameraData();
        AppCameraData.prepareCamera();
        extSortChain();
        AppCameraData AppCameraData1 = new AppCameraData();
        AppCameraData1.prepareCamera();
    }

    public void cameraSettingChain() {
        for (int i = 0; i < 1; i++) {
        }
        xmListChain();
        AppCameraData AppCameraData = new AppCameraData();
        AppCameraData.resetCamera();
        xmListChain();
        AppCameraData AppCameraData1 = new AppCameraData();
        AppCameraData1.resetCamera();
    }

    public void auxInfoChain() {
        for (int i = 0; i < 3; i++) {
        }
        searchChainOne();
        AuxInfoData AuxInfoData = new AuxInfoData();
        AuxInfoData.chainColorInfo();
    }

    public void appSettingChain() {
        for (int i = 0; i < 4; i++) {
        }
        proFilterChain();
        AppSettingEntity AppSettingEntity = new AppSettingEntity();
        AppSettingEntity.checkNetworkStatus();
        proFilterChain();
        AppSettingEntity AppSettingEntity1 = new AppSettingEntity();
        AppSettingEntity1.checkNetworkStatus();
    }

    /**
     * Runs appCameraChain in full, with its four prepareSearch and two prepareCamera calls, before
     * the single relayFilterOnce call.
     */
    public void vipChatChain() {
        for (int i = 0; i < 2; i++) {
        }
        appCameraChain();
        VipChatEntity VipChatEntity = new VipChatEntity();
        VipChatEntity.relayFilterOnce();
    }

    public void baseSearchChain() {
        for (int i = 0; i < 5; i++) {
        }
        appSettingChain();
        BaseSearchData BaseSearchData = new BaseSearchData();
        BaseSearchData.locateAndSync();
    }

    public void genDeviceChain() {
        for (int i = 0; i < 4; i++) {
        }
        sensorSearchChain();
        GenDeviceData GenDeviceData = new GenDeviceData();
        GenDeviceData.loadDevice();
    }

    public void coreReportChain() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopH();
        CoreReportData CoreReportData = new CoreReportData();
        CoreReportData.loadJsonReports();
        idleLoopH();
        CoreReportData CoreReportData1 = new CoreReportData();
        CoreReportData1.loadJsonReports();
    }

    /**
     * Two appSettingChain calls give four proFilterChain, eight genTeamChain and sixteen loadTeam
     * calls, plus eight computeSpans, four checkNetworkStatus and two recurseEntityData calls.
     */
    public void vipChatFlushChain() {
        for (int i = 0; i < 4; i++) {
        }
        appSettingChain();
        VipChatEntity VipChatEntity = new VipChatEntity();
        VipChatEntity.recurseEntityData();
        appSettingChain();
        VipChatEntity VipChatEntity1 = new VipChatEntity();
        VipChatEntity1.recurseEntityData();
    }

    public void idleLoopF() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleLoopG() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void genComponentChain() {
        for (int i = 0; i < 4; i++) {
        }
        appSessionChain();
        GenComponentEntity GenComponentEntity = new GenComponentEntity();
        GenComponentEntity.buildComponent();
    }

    /**
     * Empty body: calling init sets nothing up, and the fields keep their initializer values.
     */
    public void init() {

    }

    public void componentRefreshChain() {
        for (int i = 0; i < 5; i++) {
        }
        xmListChain();
        GenComponentEntity GenComponentEntity = new GenComponentEntity();
        GenComponentEntity.refreshComponent();
        xmListChain();
        GenComponentEntity GenComponentEntity1 = new GenComponentEntity();
        GenComponentEntity1.refreshComponent();
    }

    public void sensorSearchChain() {
        for (int i = 0; i < 5; i++) {
        }
        styleRefreshChain();
        BaseSensorData BaseSensorData = new BaseSensorData();
        BaseSensorData.refreshSensorState();
    }

    public void idleLoopH() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Two genDeviceChain calls each run sensorSearchChain once, giving two styleRefreshChain and
     * four releaseComponent calls, with two loadDevice and two warmUpCache calls.
     */
    public void proApiChain() {
        for (int i = 0; i < 2; i++) {
        }
        genDeviceChain();
        ProApiEntity ProApiEntity = new ProApiEntity();
        ProApiEntity.warmUpCache();
        genDeviceChain();
        ProApiEntity ProApiEntity1 = new ProApiEntity();
        ProApiEntity1.warmUpCache();
    }

    /**
     * Calls no other method of this class, so every path through styleRefreshChain ends here, with
     * two releaseComponent calls on separate objects.
     */
    public void recursiveComponentChain() {
        for (int i = 0; i < 4; i++) {
        }
        GenComponentEntity GenComponentEntity = new GenComponentEntity();
        GenComponentEntity.releaseComponent();
        GenComponentEntity GenComponentEntity1 = new GenComponentEntity();
        GenComponentEntity1.releaseComponent();
    }

    /**
     * Two cameraSettingChain calls give four xmListChain, eight styleRefreshChain and sixteen
     * releaseComponent calls, with four resetCamera and two closeIdleChannels calls.
     */
    public void settingsResetChain() {
        for (int i = 0; i < 5; i++) {
        }
        cameraSettingChain();
        AppSettingEntity AppSettingEntity = new AppSettingEntity();
        AppSettingEntity.closeIdleChannels();
        cameraSettingChain();
        AppSettingEntity AppSettingEntity1 = new AppSettingEntity();
        AppSettingEntity1.closeIdleChannels();
    }

    public void coreReportSyncChain() {
        for (int i = 0; i < 2; i++) {
        }
        componentRefreshChain();
        CoreReportData CoreReportData = new CoreReportData();
        CoreReportData.flushReportsA();
    }

    public void extMediaChain() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopF();
        ExtMediaEntity ExtMediaEntity = new ExtMediaEntity();
        ExtMediaEntity.applyConfigRound();
        idleLoopF();
        ExtMediaEntity ExtMediaEntity1 = new ExtMediaEntity();
        ExtMediaEntity1.applyConfigRound();
    }

    public void searchFallbackChain() {
        for (int i = 0; i < 4; i++) {
        }
        sensorSearchChain();
        BaseSearchData BaseSearchData = new BaseSearchData();
        BaseSearchData.commonSyncPass();
    }

    public void proFilterChain() {
        for (int i = 0; i < 1; i++) {
        }
        genTeamChain();
        ProFilterEntity ProFilterEntity = new ProFilterEntity();
        ProFilterEntity.computeSpans();
        genTeamChain();
        ProFilterEntity ProFilterEntity1 = new ProFilterEntity();
        ProFilterEntity1.computeSpans();
    }

    /**
     * recursiveComponentChain runs first, so both releaseComponent calls finish before
     * syncApiBatch.
     */
    public void xmListRefreshChain() {
        for (int i = 0; i < 2; i++) {
        }
        recursiveComponentChain();
        XmListEntity XmListEntity = new XmListEntity();
        XmListEntity.syncApiBatch();
    }

    public void xmSensorChain() {
        for (int i = 0; i < 4; i++) {
        }
        genTeamChain();
        XmSensorEntity XmSensorEntity = new XmSensorEntity();
        XmSensorEntity.runTextPair();
    }

    /**
     * This method and the seven after it have empty bodies and return at once.
     */
    public void aboutPass() {
    }

    public void handleSceneChange() {
    }

    public void managerOrderChain() {
    }

    public void refreshAboutChain() {
    }

    public void resetAuxChain() {
    }

    public void runAboutReport() {
    }

    public void scanAbout() {
    }

    public void syncAbout() {
    }
}
