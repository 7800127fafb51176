/*
 * Holds package-private int fields set to fixed values and a set of chain methods. Each chain
 * calls other chains in this class and then one method on a newly created collaborator object. The
 * chains form a call tree with no cycles among the methods shown here. Leaf chains such as
 * runAuxComponentChain, runSettingChain, runEntityChain and runAuxCacheChain call no other chain,
 * so the cost of an upper chain grows with each doubled call beneath it. No collaborator is
 * stored, so separate calls share no objects through this class.
 */
package com.lorleno.sports.user.data;

public class ModFilterEntity {
    int fieldJh = 36;
    int fieldL = 88;
    int fieldQv = 54;
    int fieldS = 20;
    int fieldW = 55;
    int fieldH = 41;
    int fieldQx = 99;
    int fieldC = 34;
    int fieldK = 12;
    int fieldP = 45;
    int fieldI = 77;
    int fieldLk = 68;
    int fieldPq = 36;
    int fieldM = 30;
    int fieldO = 3;
    int fieldU = 29;
    int fieldHm = 70;

    /**
     * The path is runAuxChain, then runEntityChain (runT3Sensor), then queueOrderInfo, and finally
     * pollSensors on a new BaseSensorData.
     */
    public void runSensorChain() {
        for (int i = 0; i < 5; i++) {

        }
        runAuxChain();
        BaseSensorData baseSensorData = new BaseSensorData();
        baseSensorData.pollSensors();
    }

    public void idleLoopA() {
        for (int i = 0; i < 1; i++) {

        }
    }

    /**
     * Both runSearchChain calls reach runSettingChain, so one call here gives 2 rebuildIndexTable,
     * 2 refreshSearch and 2 syncXmLocation3 calls, each on a separate new object.
     */
    public void runExtComponentChain() {
        for (int i = 0; i < 3; i++) {

        }
        runSearchChain();
        ExtComponentEntity extComponentEntity = new ExtComponentEntity();
        extComponentEntity.syncXmLocation3();
        runSearchChain();
        new ExtComponentEntity().syncXmLocation3();
    }

    public void idleLoopB() {
        for (int i = 0; i < 1; i++) {

        }
    }

    /**
     * One call gives the three pairs of calls made through runExtComponentChain and then a single
     * chatLocate.
     */
    public void runLocationChain() {
        for (int i = 0; i < 3; i++) {

        }
        runExtComponentChain();
        XmLocationData xmLocationData = new XmLocationData();
        xmLocationData.chatLocate();
    }

    /**
     * Each runProNetChain runs runCameraChain once, so this method makes 4 exportEntityState, 4
     * refreshCamera, 2 applySettings and 2 resetModelCounters calls.
     */
    public void runModelChain() {
        for (int i = 0; i < 5; i++) {

        }
        runProNetChain();
        ProModelData proModelData = new ProModelData();
        proModelData.resetModelCounters();
        runProNetChain();
        new ProModelData().resetModelCounters();
    }

    public void idleLoopC() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void runListWarmChain() {
        for (int i = 0; i < 4; i++) {

        }
        runCameraChain();
        XmListEntity xmListEntity = new XmListEntity();
        xmListEntity.cacheWarm();
    }

    public void runJsonChain() {
        for (int i = 0; i < 5; i++) {

        }
        idleLoopC();
        VipJsonData vipJsonData = new VipJsonData();
        vipJsonData.flushSplashState();
    }

    /**
     * Each call here runs 2 exportEntityState and 2 refreshCamera calls, alternating, and each
     * call uses its own new object. runProNetChain, runCommonChain and runListWarmChain all pass
     * through this method.
     */
    public void runCameraChain() {
        for (int i = 0; i < 5; i++) {

        }
        runAuxComponentChain();
        AppCameraData appCameraData = new AppCameraData();
        appCameraData.refreshCamera();
        runAuxComponentChain();
        new AppCameraData().refreshCamera();
    }

    /**
     * The call goes through runStyleChain, so one call here makes 4 exportEntityState, 4
     * refreshCamera, 2 applySettings and 2 refreshStyle calls, then 1 syncSensorComponent call.
     */
    public void runConfigChain() {
        for (int i = 0; i < 1; i++) {

        }
        runStyleChain();
        ProConfigData proConfigData = new ProConfigData();
        proConfigData.syncSensorComponent();
    }

    public void idleLoopD() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void runSearchChain() {
        for (int i = 0; i < 2; i++) {

        }
        runSettingChain();
        GenSearchData genSearchData = new GenSearchData();
        genSearchData.refreshSearch();
    }

    public void runCommonChain() {
        for (int i = 0; i < 1; i++) {

        }
        runCameraChain();
        ExtCommonEntity extCommonEntity = new ExtCommonEntity();
        extCommonEntity.syncAppCamera();
    }

    public void runEntityChain() {
        for (int i = 0; i < 3; i++) {

        }
        GenEntityData genEntityData = new GenEntityData();
        genEntityData.runT3Sensor();
    }

    /**
     * With two runProNetChain calls, the camera work doubles: 2 runCameraChain runs in total,
     * interleaved with 2 refreshStyle calls.
     */
    public void runStyleChain() {
        for (int i = 0; i < 4; i++) {

        }
        runProNetChain();
        GenStyleEntity genStyleEntity = new GenStyleEntity();
        genStyleEntity.refreshStyle();
        runProNetChain();
        new GenStyleEntity().refreshStyle();
    }

    /**
     * Two runConfigChain calls double everything they reach, for example 8 exportEntityState and 8
     * refreshCamera calls, plus 2 clearCacheData calls.
     */
    public void runComponentChain() {
        for (int i = 0; i < 5; i++) {

        }
        runConfigChain();
        ProComponentData proComponentData = new ProComponentData();
        proComponentData.clearCacheData();
        runConfigChain();
        new ProComponentData().clearCacheData();
    }

    public void runStatusChain() {
        for (int i = 0; i < 5; i++) {

        }
        idleLoopB();
        AppStatusEntity appStatusEntity = new AppStatusEntity();
        appStatusEntity.buildAuxNotes();
    }

    public void runCommonTailChain() {
        for (int i = 0; i < 1; i++) {

        }
        idleLoopF();
        ExtCommonEntity extCommonEntity = new ExtCommonEntity();
        extCommonEntity.syncExtColor();
    }

    public void runAuxChain() {
        for (int i = 0; i < 4; i++) {

        }
        runEntityChain();
        AuxInfoData auxInfoData = new AuxInfoData();
        auxInfoData.queueOrderInfo();
    }

    public void runProNetChain() {
        for (int i = 0; i < 1; i++) {

        }
        runCameraChain();
        ProNetworkData proNetworkData = new ProNetworkData();
        proNetworkData.applySettings();
    }

    /**
     * Each runSortChain goes down through runEntityDataChain, runOrderChain and runStatusChain.
     * Two sort chains give 2 each of buildAuxNotes, spinComponentSync, runTnkAndOrder and
     * runDoubleCache, interleaved with 2 pullVipJson calls.
     */
    public void runManagerChain() {
        for (int i = 0; i < 5; i++) {

        }
        runSortChain();
        VipManagerData vipManagerData = new VipManagerData();
        vipManagerData.pullVipJson();
        runSortChain();
        new VipManagerData().pullVipJson();
    }

    public void runEntityDataChain() {
        for (int i = 0; i < 3; i++) {

        }
        runOrderChain();
        GenEntityData genEntityData = new GenEntityData();
        genEntityData.runTnkAndOrder();
    }

    public void runSearchDataChain() {
        for (int i = 0; i < 1; i++) {

        }
        runAuxComponentChain();
        BaseSearchData baseSearchData = new BaseSearchData();
        baseSearchData.syncPlayerRoster();
        runAuxComponentChain();
        new BaseSearchData().syncPlayerRoster();
    }

    public void init() {

    }

    /**
     * The order is fixed: the status chain first (idleLoopB, buildAuxNotes), then
     * spinComponentSync.
     */
    public void runOrderChain() {
        for (int i = 0; i < 5; i++) {

        }
        runStatusChain();
        BaseOrderData baseOrderData = new BaseOrderData();
        baseOrderData.spinComponentSync();
    }

    /**
     * This method has the same doubling as runComponentChain but ends each half with
     * runConfigTwice. It makes 2 syncSensorComponent and 8 refreshCamera calls in total.
     */
    public void runCacheChain() {
        for (int i = 0; i < 2; i++) {

        }
        runConfigChain();
        ExtCacheData extCacheData = new ExtCacheData();
        extCacheData.runConfigTwice();
        runConfigChain();
        new ExtCacheData().runConfigTwice();
    }

    public void idleLoopE() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void idleLoopF() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void runSortChain() {
        for (int i = 0; i < 3; i++) {

        }
        runEntityDataChain();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        extSortEntity.runDoubleCache();
    }

    /**
     * Each runAuxChain makes one runT3Sensor call and one queueOrderInfo call, so this method
     * makes 2 of each, plus 2 sensorScan calls on separate XmListEntity objects.
     */
    public void runListTailChain() {
        for (int i = 0; i < 2; i++) {

        }
        runAuxChain();
        XmListEntity xmListEntity = new XmListEntity();
        xmListEntity.sensorScan();
        runAuxChain();
        new XmListEntity().sensorScan();
    }

    /**
     * One sort chain reaches buildAuxNotes, spinComponentSync, runTnkAndOrder and runDoubleCache
     * once each, before refreshScores.
     */
    public void runScoreChain() {
        for (int i = 0; i < 4; i++) {

        }
        runSortChain();
        GenScoreEntity genScoreEntity = new GenScoreEntity();
        genScoreEntity.refreshScores();
    }

    public void runSessionChain() {
        for (int i = 0; i < 5; i++) {

        }
        idleLoopD();
        BaseSessionData baseSessionData = new BaseSessionData();
        baseSessionData.refreshSession();
    }

    /**
     * Two location chains give 4 rebuildIndexTable, 4 refreshSearch, 4 syncXmLocation3 and 2
     * chatLocate calls, plus 2 resetSensors calls.
     */
    public void runSensorTailChain() {
        for (int i = 0; i < 2; i++) {

        }
        runLocationChain();
        BaseSensorData baseSensorData = new BaseSensorData();
        baseSensorData.resetSensors();
        runLocationChain();
        new BaseSensorData().resetSensors();
    }

    public void runAuxComponentChain() {
        for (int i = 0; i < 3; i++) {

        }
        AuxComponentData auxComponentData = new AuxComponentData();
        auxComponentData.exportEntityState();
    }

    public void runAuxCacheChain() {
        for (int i = 0; i < 3; i++) {

        }
        AuxCacheData auxCacheData = new AuxCacheData();
        auxCacheData.refreshAuxCache();
    }

    public void runSettingChain() {
        for (int i = 0; i < 1; i++) {

        }
        AppSettingEntity appSettingEntity = new AppSettingEntity();
        appSettingEntity.rebuildIndexTable();
    }

    public void addFilterRule() {
    }

    public void applyFilter() {
    }

    public void configureFilter() {
    }

    public void logFilter() {
    }

    public void prepareFilter() {
    }

    public void rebuildFilterCache() {
    }

    public void resetFilter() {
    }

    public void runFilterChain() {
    }

    public void runFilterCycle() {
    }

    public void runModChain() {
    }

    public void runSyncPass() {
    }
}
