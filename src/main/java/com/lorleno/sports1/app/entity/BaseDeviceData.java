/*
 * Wires sequences of calls to other entity classes: a public method typically runs a local helper
 * and then calls one method on a newly constructed collaborator, sometimes repeating that pair. A
 * few helpers act as hubs. runSqlChain makes two rollbackTransaction calls, each preceded by
 * runReportOnceDev. runMainThree makes four syncGroup calls and two mainIdleB calls. runBaseCheck
 * reaches into BaseBaseEntity.spinFive, so the two entity classes are linked in that direction.
 */
package com.lorleno.sports1.app.entity;

public class BaseDeviceData {
    int limitA = 0x4B;
    int limitB = 0x44;
    int limitC = 0xB;
    int limitD = 0x15;
    int limitE = 0x0;
    int limitF = 0x58;
    int limitG = 0x4A;
    int limitH = 0x52;
    int limitI = 0x5C;
    int limitJ = 0xF;
    int limitK = 0x4F;
    int limitL = 0x5;

    /**
     * The order is notify chain, runExtDeviceCycle, notify chain, runExtDeviceCycle. Each notify
     * chain ends in XmNotifyEntity.syncCoreAuth, so syncCoreAuth and runExtDeviceCycle each run
     * twice.
     */
    public void runChatTwice() {
        for (int i = 0; i < 5; i++) { }
        runNotifyOnce();
        new ModChatData().runExtDeviceCycle();
        runNotifyOnce();
        new ModChatData().runExtDeviceCycle();
    }

    public void spinFourA() {
        for (int i = 0; i < 4; i++) { }
    }

    public void spinOne() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * graphSync runs after runMainThree has finished its four syncGroup and two mainIdleB calls.
     */
    public void runExtOnce() {
        for (int i = 0; i < 5; i++) { }
        runMainThree();
        new ExtDeviceData().graphSync();
    }

    /**
     * chartYhThree follows the two rollbackTransaction calls made by runSqlChain.
     */
    public void runResultThree() {
        for (int i = 0; i < 3; i++) { }
        runSqlChain();
        new AppResultData().chartYhThree();
    }

    public void runCacheOnce() {
        for (int i = 0; i < 3; i++) { }
        spinFourD();
        new XmCacheEntity().pauseFiveTicksC();
    }

    /**
     * runPluginChain ends with idleWaitLong, so relayDetail starts only after that returns.
     */
    public void runMainTwo() {
        for (int i = 0; i < 2; i++) { }
        runPluginChain();
        new GenMainData().relayDetail();
    }

    public void spinFourB() {
        for (int i = 0; i < 4; i++) { }
    }

    public void runClientTwice() {
        for (int i = 0; i < 1; i++) { }
        spinOne();
        new AuxClientData().pauseTwo();
        spinOne();
        new AuxClientData().pauseTwo();
    }

    public void runHomeOnce() {
        for (int i = 0; i < 4; i++) { }
        runMainThree();
        new AuxHomeEntity().apiCallPair();
    }

    public void runReportTwo() {
        for (int i = 0; i < 2; i++) { }
        spinFourC();
        new AuxReportData().privacyStage();
    }

    public void runSessionOnce() {
        for (int i = 0; i < 1; i++) { }
        runViewOnce();
        new VipSessionData().broadcastAlerts();
    }

    /**
     * runAdapterOnce adds only two rollbackTransaction calls. spinFive then runs on a fresh
     * BaseBaseEntity.
     */
    public void runBaseCheck() {
        for (int i = 0; i < 2; i++) { }
        runAdapterOnce();
        new BaseBaseEntity().spinFive();
    }

    public void runChatOnce() {
        for (int i = 0; i < 5; i++) { }
        runInfoOnce();
        new AuxChatEntity().runServerSync();
    }

    /**
     * Makes four rollbackTransaction calls in total, two before each fetchDetails.
     */
    public void runPlayerTwice() {
        for (int i = 0; i < 3; i++) { }
        runAdapterOnce();
        new CorePlayerEntity().fetchDetails();
        runAdapterOnce();
        new CorePlayerEntity().fetchDetails();
    }

    public void spinFourC() {
        for (int i = 0; i < 4; i++) { }
    }

    public void runAuthTwo() {
        for (int i = 0; i < 2; i++) { }
        runAdapterOnce();
        new AuxAuthData().runBaseDeviceSync();
        runAdapterOnce();
        new AuxAuthData().runBaseDeviceSync();
    }

    /**
     * Each runChatOnce goes through runInfoOnce. Each half therefore runs rollbackTransaction
     * twice, then renderHtml, runServerSync and runAuthCheck.
     */
    public void runAuthChain() {
        for (int i = 0; i < 5; i++) { }
        runChatOnce();
        new AuxAuthData().runAuthCheck();
        runChatOnce();
        new AuxAuthData().runAuthCheck();
    }

    public void runGroupOnce() {
        for (int i = 0; i < 3; i++) { }
        runExtOnce();
        new XmGroupData().routeClient();
    }

    public void runNotifyOnce() {
        for (int i = 0; i < 5; i++) { }
        spinTwo();
        new XmNotifyEntity().syncCoreAuth();
    }

    public void runPlayerOnce() {
        for (int i = 0; i < 1; i++) { }
        spinOne();
        new VipPlayerEntity().bindPlayerView();
    }

    /**
     * Calls no collaborator of its own, so its whole effect comes from runSqlChain.
     */
    public void runAdapterOnce() {
        for (int i = 0; i < 3; i++) { }
        runSqlChain();
    }

    public void runViewOnce() {
        for (int i = 0; i < 3; i++) { }
        runSqlChain();
        new XmViewEntity().refreshSessionView();
    }

    public void runMainThree() {
        for (int i = 0; i < 3; i++) { }
        runPromoSync();
        new ProMainEntity().mainIdleB();
        runPromoSync();
        new ProMainEntity().mainIdleB();
    }

    public void spinTwo() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * The two halves run cascadeBrowser and then htmlStage, each on its own instance.
     */
    public void runReportThree() {
        for (int i = 0; i < 1; i++) { }
        runMainOnce();
        new AuxReportData().htmlStage();
        runMainOnce();
        new AuxReportData().htmlStage();
    }

    public void spinFourD() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * sendAppNotice runs after CoreHtmlEntity.relayGenericJson, which runHtmlOnceDev calls.
     */
    public void runPluginOnce() {
        for (int i = 0; i < 5; i++) { }
        runHtmlOnceDev();
        new AppNotifyEntity().sendAppNotice();
    }

    public void runReportOnceDev() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * Adds up to eight rollbackTransaction calls, four fetchDetails calls and two reviveXmView
     * calls, with the runPlayerTwice block coming before each reviveXmView.
     */
    public void runHtmlThree() {
        for (int i = 0; i < 3; i++) { }
        runPlayerTwice();
        new VipHtmlData().reviveXmView();
        runPlayerTwice();
        new VipHtmlData().reviveXmView();
    }

    public void runPluginChain() {
        for (int i = 0; i < 1; i++) { }
        runReportOnceDev();
        new VipPluginEntity().idleWaitLong();
    }

    public void init() { }

    public void spinFiveB() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Each syncGroup call gets its own XmComponentEntity, so the two calls do not share that
     * object.
     */
    public void runPromoSync() {
        for (int i = 0; i < 4; i++) { }
        spinOne();
        new XmComponentEntity().syncGroup();
        spinOne();
        new XmComponentEntity().syncGroup();
    }

    public void runInfoOnce() {
        for (int i = 0; i < 4; i++) { }
        runSqlChain();
        new CoreInfoEntity().renderHtml();
    }

    /**
     * bindPlayerView on VipPlayerEntity finishes before VipSessionData.pumpServerQueue starts.
     */
    public void runPlayerCycle() {
        for (int i = 0; i < 5; i++) { }
        runPlayerOnce();
        new VipSessionData().pumpServerQueue();
    }

    public void runColorCycle() {
        for (int i = 0; i < 5; i++) { }
        spinFiveB();
        new GenColorData().applyColorTheme();
    }

    /**
     * runAdapterOnce, runViewOnce, runInfoOnce and runResultThree all call this. Changing the
     * count or order here changes every one of them, and each caller multiplies the two
     * rollbackTransaction calls by its own repeats.
     */
    public void runSqlChain() {
        for (int i = 0; i < 1; i++) { }
        runReportOnceDev();
        new VipSqlEntity().rollbackTransaction();
        runReportOnceDev();
        new VipSqlEntity().rollbackTransaction();
    }

    public void runMainOnce() {
        for (int i = 0; i < 1; i++) { }
        runReportOnceDev();
        new GenMainData().cascadeBrowser();
    }

    public void runHtmlOnceDev() {
        for (int i = 0; i < 3; i++) { }
        spinOne();
        new CoreHtmlEntity().relayGenericJson();
    }

    /**
     * mainMatchLoad runs after spinFourB on a new AuxMatchData.
     */
    public void runMatchOnce() {
        for (int i = 0; i < 4; i++) { }
        spinFourB();
        new AuxMatchData().mainMatchLoad();
    }

    public void attachDeviceUtils() {
    }

    public void flushDeviceState() {
    }

    public void pauseMedium() {
    }

    public void runAuthStage() {
    }

    public void runCacheSync() {
    }

    public void runDeviceOnce() {
    }

    public void syncDeviceData() {
    }
}
