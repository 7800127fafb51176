/*
 * Groups fixed chains of calls into other entity classes: a public method typically runs a local
 * helper and then calls one method on a collaborator built with new at that spot, sometimes doing
 * the pair twice. Helpers nest, so one entry fans out. For example, runCoreInfo passes through
 * runAuthTwice, runModuleTwice and runModUtils before it reaches ModUtilsEntity, BaseModuleData,
 * AuxAuthData and CoreInfoEntity. Every collaborator is a fresh instance, so these calls share no
 * object state with each other.
 */
package com.lorleno.sports1.app.entity;

public class BaseBaseEntity {
    int limitA = 0x5;
    int limitB = 0x53;
    int limitC = 0x23;
    int limitD = 0xF;
    int limitE = 0x23;
    int limitF = 0x3B;
    int limitG = 0x23;
    int limitH = 0x24;
    int limitI = 0x5A;
    int limitJ = 0x32;
    int limitK = 0x19;
    int limitL = 0x49;
    int limitM = 0x19;
    int limitN = 0x2C;
    int limitO = 0x0;
    int limitP = 0x50;
    int limitQ = 0x2C;
    int limitR = 0x1F;
    int limitS = 0x3D;

    /**
     * The report chain runs first, so AuxReportData's bindAdapterStage and then its idleStageE
     * both finish before AppResultData.dispatchNotifyTwo is called.
     */
    public void triggerReportA() {
        for (int i = 0; i < 4; i++) { }
        runReportOnce();
        new AppResultData().dispatchNotifyTwo();
    }

    /**
     * Each of the two passes runs the whole triggerReportA chain and then pauseAdapterI, so
     * bindAdapterStage, idleStageE, dispatchNotifyTwo and pauseAdapterI each run twice in total.
     */
    public void triggerTwice() {
        for (int i = 0; i < 3; i++) { }
        triggerReportA();
        new CoreAdapterEntity().pauseAdapterI();
        triggerReportA();
        new CoreAdapterEntity().pauseAdapterI();
    }

    public void runDeviceCheck() {
        for (int i = 0; i < 5; i++) { }
        spinOne();
        new CoreAdapterEntity().pauseAdapterD();
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) { }
    }

    public void spinThree() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * renderGraph starts only after runAuthTwice returns. By then runModUtils has run four times
     * (four searchSqlPass calls), runPrivacySync four times and runTokenRefresh twice.
     */
    public void runCoreInfo() {
        for (int i = 0; i < 2; i++) { }
        runAuthTwice();
        new CoreInfoEntity().renderGraph();
    }

    public void runAuthTwice() {
        for (int i = 0; i < 2; i++) { }
        runModuleTwice();
        new AuxAuthData().runTokenRefresh();
        runModuleTwice();
        new AuxAuthData().runTokenRefresh();
    }

    /**
     * The two stages go to separate AuxReportData instances: bindAdapterStage through
     * runReportRecursive, then idleStageE.
     */
    public void runReportOnce() {
        for (int i = 0; i < 1; i++) { }
        runReportRecursive();
        new AuxReportData().idleStageE();
    }

    public void runVipGraph() {
        for (int i = 0; i < 5; i++) { }
        runApiOnce();
        new VipGraphEntity().loadGenMainGraph();
    }

    public void spinOne() {
        for (int i = 0; i < 1; i++) { }
    }

    public void runColorTwice() {
        for (int i = 0; i < 2; i++) { }
        runApiOnce();
        new GenColorData().runTextCycle();
        runApiOnce();
        new GenColorData().runTextCycle();
    }

    public void runAuthOnce() {
        for (int i = 0; i < 4; i++) { }
        spinThreeB();
        new AuxAuthData().runSettingRefresh();
    }

    /**
     * refreshBrowser comes last, after runColorTwice has done two API chains and two runTextCycle
     * calls.
     */
    public void runNotify() {
        for (int i = 0; i < 2; i++) { }
        runColorTwice();
        new XmNotifyEntity().refreshBrowser();
    }

    /**
     * Before each noopTick, runVipGraph calls bindAdapterStage, loadBaseEntity and
     * loadGenMainGraph in that order, so each of them runs twice here.
     */
    public void runHtmlTwice() {
        for (int i = 0; i < 1; i++) { }
        runVipGraph();
        new VipHtmlData().noopTick();
        runVipGraph();
        new VipHtmlData().noopTick();
    }

    public void runModUtils() {
        for (int i = 0; i < 2; i++) { }
        spinFive();
        new ModUtilsEntity().searchSqlPass();
    }

    public void spinTwo() {
        for (int i = 0; i < 2; i++) { }
    }

    public void runHtmlOnce() {
        for (int i = 0; i < 2; i++) { }
        runReportOnce();
        new CoreHtmlEntity().refreshAdapterState();
    }

    public void init() { }

    public void runTokenTwice() {
        for (int i = 0; i < 3; i++) { }
        spinFiveB();
        new GenTokenEntity().runChartStage();
        spinFiveB();
        new GenTokenEntity().runChartStage();
    }

    public void runResultOnce() {
        for (int i = 0; i < 2; i++) { }
        spinOne();
        new AppResultData().chartYhThree();
    }

    /**
     * Reuses triggerReportA, so runAdapterSync always follows dispatchNotifyTwo.
     */
    public void runAuthThree() {
        for (int i = 0; i < 3; i++) { }
        triggerReportA();
        new AuxAuthData().runAdapterSync();
    }

    public void runApiOnce() {
        for (int i = 0; i < 1; i++) { }
        runReportRecursive();
        new VipApiData().loadBaseEntity();
    }

    public void runReportRecursive() {
        for (int i = 0; i < 5; i++) { }
        new AuxReportData().bindAdapterStage();
    }

    public void spinThreeB() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * loadGroupState runs once on each of two separate BaseGroupData objects, not twice on the
     * same one.
     */
    public void runGroupTwice() {
        for (int i = 0; i < 4; i++) { }
        new BaseGroupData().loadGroupState();
        new BaseGroupData().loadGroupState();
    }

    public void spinFiveB() {
        for (int i = 0; i < 5; i++) { }
    }

    public void runModuleTwice() {
        for (int i = 0; i < 4; i++) { }
        runModUtils();
        new BaseModuleData().runPrivacySync();
        runModUtils();
        new BaseModuleData().runPrivacySync();
    }

    /**
     * broadcastAlerts runs after both loadGroupState calls.
     */
    public void runSessionOnce() {
        for (int i = 0; i < 2; i++) { }
        runGroupTwice();
        new VipSessionData().broadcastAlerts();
    }
}
