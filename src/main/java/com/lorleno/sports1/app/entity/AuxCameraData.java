/*
 * Holds eighteen fixed int fields and a set of public methods that form a call tree: each runCycle
 * method counts through a loop with an empty body, then calls another method of this class and a
 * method on a new object of another class, some doing both steps twice. Within this class the
 * calls form no loop, and every chain ends in an idleCycle method, which only runs an empty loop.
 * Because of the doubled steps, one outer call can reach a leaf several times. The remaining
 * methods, from bindCameraPreview onward, have empty bodies.
 */
package com.lorleno.sports1.app.entity;

public class AuxCameraData {
    /**
     * Eighteen package-private fields with fixed start values; no method in this class reads or
     * writes them.
     */
    int slot0 = 0;
    int slot1 = 56;
    int slot2 = 79;
    int slot3 = 33;
    int slot4 = 11;
    int slot5 = 6;
    int slot6 = 87;
    int slot7 = 59;
    int slot8 = 27;
    int slot9 = 17;
    int slot10 = 83;
    int slot11 = 40;
    int slot12 = 88;
    int slot13 = 96;
    int slot14 = 37;
    int slot15 = 99;
    int slot16 = 40;
    int slot17 = 17;

    /**
     * Empty body, so nothing in this class needs init to be called before the other methods.
     */
    public void init() {
    }

    /**
     * The loop runs once and does nothing. runCycleTwentyEight runs twice and each run calls
     * runCycleSix twice, so one call here reaches runCycleSix four times, creating four
     * GenTokenEntity, four AppPrivacyData and two VipSqlEntity objects.
     */
    public void runCycleOne() {
        for (int ra = 0; ra < 1; ra++) {
        }
        runCycleTwentyEight();
        new VipSqlEntity().anonymizeRows();
        runCycleTwentyEight();
        new VipSqlEntity().anonymizeRows();
    }

    /**
     * Goes through runCycleThirtyThree, which calls runCycleFour twice; each of those reaches
     * runCycleTwentyFive, which calls AppResultData.cacheRefreshFour twice, so one call here makes
     * four such calls.
     */
    public void runCycleTwo() {
        for (int rb = 0; rb < 5; rb++) {
        }
        runCycleThirtyThree();
        new BaseGroupData().flushGroupCache();
    }

    /**
     * runCycleTen calls runCycleOne, so this carries all of runCycleOne's fan-out, four
     * runCycleSix calls, plus one CorePlayerEntity and one AppPrivacyData call.
     */
    public void runCycleThree() {
        for (int rc = 0; rc < 1; rc++) {
        }
        runCycleTen();
        new AppPrivacyData().syncPrivacyState();
    }

    public void runCycleFour() {
        for (int rd = 0; rd < 5; rd++) {
        }
        runCycleTwentyFive();
        new BaseBaseEntity().runReportRecursive();
    }

    /**
     * runCycleTwentySeven calls runCycleThirteen twice and each of those calls runCycleNineteen
     * twice, so one call here reaches runCycleNineteen, and through it runCycleEight and
     * BaseGroupData.pollGroupState, four times each.
     */
    public void runCycleFive() {
        for (int re = 0; re < 1; re++) {
        }
        runCycleTwentySeven();
        new ExtDeviceData().idleFive();
    }

    public void runCycleSix() {
        for (int rf = 0; rf < 3; rf++) {
        }
        idleCycleA();
        new GenTokenEntity().runMatchAltStage();
    }

    /**
     * Leaf of the call tree: the empty loop is its only work; idleCycleB through idleCycleE differ
     * only in loop count.
     */
    public void idleCycleA() {
        for (int ia = 0; ia < 3; ia++) {
        }
    }

    public void runCycleSeven() {
        for (int rg = 0; rg < 2; rg++) {
        }
        runCycleTwentySix();
        new ProSearchEntity().loadAppDetails();
    }

    public void runCycleEight() {
        for (int rh = 0; rh < 4; rh++) {
        }
        idleCycleD();
        new BaseGroupData().pollGroupState();
    }

    public void idleCycleB() {
        for (int ib = 0; ib < 2; ib++) {
        }
    }

    public void runCycleNine() {
        for (int ri = 0; ri < 4; ri++) {
        }
        runCycleSix();
        new AppPrivacyData().adaptAdapterTwo();
    }

    public void runCycleTen() {
        for (int rj = 0; rj < 2; rj++) {
        }
        runCycleOne();
        new CorePlayerEntity().idleTick();
    }

    public void idleCycleC() {
        for (int ic = 0; ic < 1; ic++) {
        }
    }

    public void runCycleEleven() {
        for (int rk = 0; rk < 4; rk++) {
        }
        runCycleNine();
        new GenMainData().relayAuthDetail();
    }

    public void runCycleTwelve() {
        for (int rl = 0; rl < 1; rl++) {
        }
        runCycleTwentyThree();
        new VipGraphEntity().refreshXmView();
    }

    public void runCycleThirteen() {
        for (int rm = 0; rm < 3; rm++) {
        }
        runCycleNineteen();
        new AuxReportData().htmlStage();
        runCycleNineteen();
        new AuxReportData().htmlStage();
    }

    public void runCycleFourteen() {
        for (int rn = 0; rn < 2; rn++) {
        }
        runCycleTwenty();
        new AppChartEntity().refreshTokenData();
    }

    /**
     * Calls runCycleOne twice, so one call here reaches runCycleSix eight times and
     * XmNotifyEntity.syncModMap twice.
     */
    public void runCycleFifteen() {
        for (int ro = 0; ro < 1; ro++) {
        }
        runCycleOne();
        new XmNotifyEntity().syncModMap();
        runCycleOne();
        new XmNotifyEntity().syncModMap();
    }

    public void runCycleSixteen() {
        for (int rp = 0; rp < 4; rp++) {
        }
        runCycleFourteen();
        new VipPlayerEntity().spinPlayerQueue();
    }

    public void runCycleSeventeen() {
        for (int rq = 0; rq < 3; rq++) {
        }
        runCycleEight();
        new XmGridEntity().showView();
    }

    /**
     * Calls runCycleTwenty twice, and each runCycleTwenty calls runCycleTwentyEight twice, giving
     * four runCycleTwentyEight runs and eight runCycleSix runs per call; runCycleTwentyFour
     * inherits the same count.
     */
    public void runCycleEighteen() {
        for (int rr = 0; rr < 3; rr++) {
        }
        runCycleTwenty();
        new CoreAdapterEntity().loopAdapterHtml();
        runCycleTwenty();
        new CoreAdapterEntity().loopAdapterHtml();
    }

    public void runCycleNineteen() {
        for (int rs = 0; rs < 2; rs++) {
        }
        runCycleEight();
        new ProSettingEntity().syncServerData();
    }

    public void runCycleTwenty() {
        for (int rt = 0; rt < 4; rt++) {
        }
        runCycleTwentyEight();
        new CoreAdapterEntity().refreshPlayerEntity();
        runCycleTwentyEight();
        new CoreAdapterEntity().refreshPlayerEntity();
    }

    public void runCycleTwentyOne() {
        for (int ru = 0; ru < 2; ru++) {
        }
        runCycleSeven();
        new XmViewEntity().refreshDeviceView();
        runCycleSeven();
        new XmViewEntity().refreshDeviceView();
    }

    public void runCycleTwentyTwo() {
        for (int rv = 0; rv < 1; rv++) {
        }
        idleCycleA();
        new CorePlayerEntity().renderHtml();
    }

    public void runCycleTwentyThree() {
        for (int rw = 0; rw < 1; rw++) {
        }
        runCycleTwentyEight();
        new AuxReportData().playerStage();
        runCycleTwentyEight();
        new AuxReportData().playerStage();
    }

    public void runCycleTwentyFour() {
        for (int rx = 0; rx < 3; rx++) {
        }
        runCycleEighteen();
        new AppListData().resetSettingsChain();
    }

    public void runCycleTwentyFive() {
        for (int ry = 0; ry < 3; ry++) {
        }
        idleCycleE();
        new AppResultData().cacheRefreshFour();
        idleCycleE();
        new AppResultData().cacheRefreshFour();
    }

    public void runCycleTwentySix() {
        for (int rz = 0; rz < 1; rz++) {
        }
        idleCycleA();
        new VipPluginEntity().spinIdleTwo();
    }

    public void runCycleTwentySeven() {
        for (int rsa = 0; rsa < 3; rsa++) {
        }
        runCycleThirteen();
        new AppTextEntity().flushNotifyTwo();
        runCycleThirteen();
        new AppTextEntity().flushNotifyTwo();
    }

    /**
     * Hub of the tree, reached from runCycleOne, runCycleTwenty, runCycleTwentyThree and
     * runCycleThirtyOne; each run here costs two runCycleSix calls and two
     * AppPrivacyData.verifyBrowserOne calls.
     */
    public void runCycleTwentyEight() {
        for (int rsb = 0; rsb < 2; rsb++) {
        }
        runCycleSix();
        new AppPrivacyData().verifyBrowserOne();
        runCycleSix();
        new AppPrivacyData().verifyBrowserOne();
    }

    public void runCycleTwentyNine() {
        for (int rsc = 0; rsc < 2; rsc++) {
        }
        idleCycleB();
        new XmNotifyEntity().refreshGenMain();
    }

    public void runCycleThirty() {
        for (int rsd = 0; rsd < 1; rsd++) {
        }
        runCycleSeven();
        new VipPluginEntity().runAuthDoubleFlow();
    }

    public void idleCycleD() {
        for (int id = 0; id < 3; id++) {
        }
    }

    public void runCycleThirtyOne() {
        for (int rse = 0; rse < 4; rse++) {
        }
        runCycleTwentyEight();
        new AuxHomeEntity().notifyCacheBatch();
        runCycleTwentyEight();
        new AuxHomeEntity().notifyCacheBatch();
    }

    public void runCycleThirtyTwo() {
        for (int rsf = 0; rsf < 4; rsf++) {
        }
        runCycleNine();
        new VipApiData().loadModuleData();
    }

    /**
     * The five-pass loop does nothing; runCycleFour runs twice, each reaching runCycleTwentyFive
     * once, with a new CoreAuthEntity created after each.
     */
    public void runCycleThirtyThree() {
        for (int rsg = 0; rsg < 5; rsg++) {
        }
        runCycleFour();
        new CoreAuthEntity().pauseAuthA();
        runCycleFour();
        new CoreAuthEntity().pauseAuthA();
    }

    public void idleCycleE() {
        for (int ie = 0; ie < 2; ie++) {
        }
    }

    /**
     * Every method from here to the end of the class has an empty body, so a call does nothing and
     * returns at once.
     */
    public void bindCameraPreview() {
    }

    public void calibrateCamera() {
    }

    public void captureImage() {
    }

    public void fetchCameraInfo() {
    }

    public void finishCameraStep() {
    }

    public void flushCameraBuffer() {
    }

    public void flushCameraCache() {
    }

    public void flushHelperData() {
    }

    public void loadCameraB() {
    }

    public void loadCameraC() {
    }

    public void loadCameraConfig() {
    }

    public void loadCameraD() {
    }

    public void loadCameraFrame() {
    }

    public void loadCameraSettings() {
    }

    public void loadInfoHelper() {
    }

    public void openCamera() {
    }

    public void pingHelperService() {
    }

    public void recordCameraStage() {
    }

    public void refreshCameraCache() {
    }

    public void refreshCameraData() {
    }

    public void refreshCameraFrame() {
    }

    public void refreshCameraPreview() {
    }

    public void refreshCameraState() {
    }

    public void refreshCameraStatus() {
    }

    public void refreshCameraView() {
    }

    public void releaseCameraLock() {
    }

    public void resetCameraState() {
    }

    public void resetHelperCache() {
    }

    public void runAuthStep() {
    }

    public void runCameraCycle() {
    }

    public void runCameraPass() {
    }

    public void runCameraStep() {
    }

    public void runCameraTask() {
    }

    public void runDetailStep() {
    }

    public void runHelperBatch() {
    }

    public void runInfoStep() {
    }

    public void scanCameraPorts() {
    }

    public void startCamera() {
    }

    public void startCameraOne() {
    }

    public void startCameraStep() {
    }

    public void stopCamera() {
    }

    public void sweepCameraStage() {
    }

    public void syncCameraConfig() {
    }

    public void syncCameraData() {
    }

    public void syncCameraFeed() {
    }

    public void syncCameraStage() {
    }

    public void syncCameraState() {
    }

    public void syncHelperState() {
    }

    public void updateCameraStep() {
    }
}
