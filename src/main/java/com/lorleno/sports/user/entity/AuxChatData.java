/*
 * Holds ten integer settings with fixed starting values and a set of public chain methods that
 * call one another and then call methods on freshly created helper objects. Most chains run a
 * counted loop, then a nested chain or wait method, then one helper call, and some repeat that
 * pair twice. Every call runs on the caller's thread, and init and runChatChain have empty bodies.
 */
package com.lorleno.sports.user.entity;

public class AuxChatData {

    int messageLimit = 87;
    int retryLimit = 57;
    int pageSize = 67;
    int batchSize = 58;
    int timeoutSeconds = 75;
    int maxLength = 83;
    int minLength = 26;
    int historyDepth = 63;
    int queueSize = 93;
    int priority = 41;
    
    /**
     * Call depth example: runAboutChain goes into runLayoutChain, then runLocationChain, then
     * runNotifyChainB, which makes two AuxNotifyEntity calls. The ModLocationEntity, ProLayoutData
     * and BaseAboutEntity calls then follow in that order on the way back out.
     */
    public void runAboutChain() {
        for (int i = 0; i < 4; i++) { }
        runLayoutChain();
        new BaseAboutEntity().runNetworkRecursive();
    }
    
    public void runToolsChain() {
        for (int i = 0; i < 3; i++) { }
        runGridChain();
        new ExtToolsEntity().runNetworkCheck();
    }
    
    public void runNotifyChain() {
        for (int i = 0; i < 1; i++) { }
        runNotifyChainB();
        new BaseAboutEntity().runSystemPair();
    }
    
    /**
     * The order is wait, refresh, wait, refresh, and each refresh uses a new VipListData.
     */
    public void runVipChain() {
        for (int i = 0; i < 5; i++) { }
        waitTwoRounds();
        new VipListData().refreshAuxNotify();
        waitTwoRounds();
        new VipListData().refreshAuxNotify();
    }
    
    public void runGridChain() {
        for (int i = 0; i < 1; i++) { }
        runPluginChain();
        new AppGridData().syncGridSelection();
    }
    
    /**
     * Because runJsonChain runs twice here, one call reaches refreshAuxNotify eight times.
     */
    public void runStatusChain() {
        for (int i = 0; i < 1; i++) { }
        runJsonChain();
        new BaseStatusData().pollStatusValue();
        runJsonChain();
        new BaseStatusData().pollStatusValue();
    }
    
    /**
     * Part of the path from runGridChain through runPluginChain, runScoreChain and runHtmlChain.
     * The innermost call, runProfileSync, runs first, then the ModScoreEntity, ExtPluginEntity and
     * AppGridData calls.
     */
    public void runPluginChain() {
        for (int i = 0; i < 3; i++) { }
        runScoreChain();
        new ExtPluginEntity().pluginStepG();
    }
    
    public void waitFiveRounds() {
        for (int i = 0; i < 5; i++) { }
    }
    
    public void runWidgetChain() {
        for (int i = 0; i < 4; i++) { }
        new AppWidgetEntity().cycleAppData();
    }
    
    /**
     * Work multiplies here: each runServerChain runs runVipChain with two refreshAuxNotify calls.
     * One runJsonChain therefore makes four refreshAuxNotify, two idleFour2 and two
     * syncTwiceViaScore calls.
     */
    public void runJsonChain() {
        for (int i = 0; i < 2; i++) { }
        runServerChain();
        new XmJsonEntity().syncTwiceViaScore();
        runServerChain();
        new XmJsonEntity().syncTwiceViaScore();
    }
    
    /**
     * Two runAboutChain passes mean four syncNotifyState calls, with each one placed before a
     * pauseTwoAlt.
     */
    public void runGraphChain() {
        for (int i = 0; i < 4; i++) { }
        runAboutChain();
        new AuxGraphData().pauseTwoAlt();
        runAboutChain();
        new AuxGraphData().pauseTwoAlt();
    }
    
    public void runScoreChain() {
        for (int i = 0; i < 3; i++) { }
        runHtmlChain();
        new ModScoreEntity().componentPoll();
    }
    
    public void runLayoutChain() {
        for (int i = 0; i < 3; i++) { }
        runLocationChain();
        new ProLayoutData().idleTwoB();
    }
    
    public void runAppChain() {
        for (int i = 0; i < 3; i++) { }
        waitFiveRoundsB();
        new VipAppData().syncGenApi();
        waitFiveRoundsB();
        new VipAppData().syncGenApi();
    }
    
    /**
     * This has the same doubling as runStatusChain: eight refreshAuxNotify calls, each pair
     * followed by syncSqlGen after its json pass.
     */
    public void runSqlChain() {
        for (int i = 0; i < 3; i++) { }
        runJsonChain();
        new AuxSqlData().syncSqlGen();
        runJsonChain();
        new AuxSqlData().syncSqlGen();
    }
    
    public void runVipEntityChain() {
        for (int i = 0; i < 1; i++) { }
        runAboutChain();
        new VipDataEntity().runDbSequence();
    }
    
    public void runServerChain() {
        for (int i = 0; i < 3; i++) { }
        runVipChain();
        new ProServerData().idleFour2();
    }
    
    public void runLocationChain() {
        for (int i = 0; i < 5; i++) { }
        runNotifyChainB();
        new ModLocationEntity().loadLocationData();
    }
    
    public void runHtmlChain() {
        for (int i = 0; i < 4; i++) { }
        waitFiveRoundsB();
        new BaseHtmlEntity().runProfileSync();
    }
    
    public void waitFiveRoundsB() {
        for (int i = 0; i < 5; i++) { }
    }
    
    /**
     * Has an empty body, so the field initializers above are the only values the fields get.
     */
    public void init() {
    }
    
    /**
     * Two runServerChain passes give four refreshAuxNotify and two idleFour2 calls before the two
     * reloadGridSplash calls.
     */
    public void runGridChainB() {
        for (int i = 0; i < 5; i++) { }
        runServerChain();
        new AppGridData().reloadGridSplash();
        runServerChain();
        new AppGridData().reloadGridSplash();
    }
    
    public void waitTwoRounds() {
        for (int i = 0; i < 2; i++) { }
    }
    
    public void runToolsChainB() {
        for (int i = 0; i < 1; i++) { }
        runToolsChain();
        new AppGridData().syncGridOptions();
    }
    
    public void waitFourRounds() {
        for (int i = 0; i < 4; i++) { }
    }
    
    public void runNotifyChainB() {
        for (int i = 0; i < 2; i++) { }
        waitTwoRounds();
        new AuxNotifyEntity().syncNotifyState();
        waitTwoRounds();
        new AuxNotifyEntity().syncNotifyState();
    }
    
    public void runClientChain() {
        for (int i = 0; i < 1; i++) { }
        runNotifyChain();
        new XmClientEntity().loadGraph();
    }
    
    /**
     * Each runToolsChainB pass runs the full grid path through runHtmlChain, so one call walks
     * that path twice.
     */
    public void runSplashChain() {
        for (int i = 0; i < 4; i++) { }
        runToolsChainB();
        new AuxSplashEntity().syncSplashNotify();
        runToolsChainB();
        new AuxSplashEntity().syncSplashNotify();
    }
    
    public void runNotifyChainC() {
        for (int i = 0; i < 4; i++) { }
        waitTwoRounds();
        new AuxNotifyEntity().syncNotifyScore();
        waitTwoRounds();
        new AuxNotifyEntity().syncNotifyScore();
    }
    
    public void runAppChainB() {
        for (int i = 0; i < 3; i++) { }
        runGridChain();
        new VipAppData().refreshLocationCycle();
        runGridChain();
        new VipAppData().refreshLocationCycle();
    }

    public void runChatChain() {
    }
}
