/*
 * Builds client-side work out of nested call sequences. Most methods run a short counting loop on
 * locals, then call a helper in this class, then call one method on a newly created collaborator,
 * and some repeat that pair. loadSplash, reloadGrid and loadSession wrap one another in that order
 * and form the base that most larger methods reach. Because each call passes through that base,
 * calls fan out: a single reloadDetail ends in dozens of collaborator calls. Every collaborator is
 * built at its call site, so nothing carries over between calls through those objects. The only
 * ordering is that a method's helper finishes before its own collaborator call.
 */
package com.lorleno.sports.user.entity;

public class XmClientEntity {
    int seedOne = 35;
    int seedTwo = 40;
    int seedThree = 37;
    int seedFour = 78;
    int seedFive = 4;
    int seedSix = 9;
    int seedSeven = 98;
    int seedEight = 62;
    int seedNine = 77;
    int seedTen = 4;
    int seedEleven = 36;
    int seedTwelve = 72;

    /**
     * Runs a one-pass loop and calls nothing, as do the other pause and spin methods with their
     * own pass counts; the loop only copies cnt into the local tmp and changes no fields.
     */
    public void pauseOne() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
    }

    /**
     * loadSession already calls warmUpGrid twice through reloadGrid, so one refreshGrid reaches
     * AppGridData.warmUpGrid three times, each time on a separate instance.
     */
    public void refreshGrid() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
        loadSession();
        new AppGridData().warmUpGrid();
    }

    public void pauseThree() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
    }

    /**
     * Builds on refreshGrid, so the session check and all three grid warm-ups finish before
     * runDataEntitySingle runs.
     */
    public void refreshAbout() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        refreshGrid();
        new BaseAboutEntity().runDataEntitySingle();
    }

    /**
     * Each syncHtml runs loadHtml twice, so one call here gives four updateLocation, four
     * runAboutSingle, four runProfileSync and two pluginStepK calls, with the plugin step always
     * following a full syncHtml.
     */
    public void syncPlugins() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        syncHtml();
        new ExtPluginEntity().pluginStepK();
        syncHtml();
        new ExtPluginEntity().pluginStepK();
    }

    /**
     * loadApi calls loadGraphPair twice, so runCoreResultChain and syncProDb each run twice before
     * refreshStatus.
     */
    public void syncStatus() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        loadApi();
        new BaseStatusData().refreshStatus();
    }

    /**
     * Goes through loadEditData and then loadSession, so the whole grid and session sequence and
     * applyEdit complete before refreshExtPlugin.
     */
    public void loadVipCache() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadEditData();
        new VipCacheEntity().refreshExtPlugin();
    }

    public void loadLocation() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        new ModLocationEntity().updateLocation();
    }

    /**
     * Each reloadGrid runs loadSplash twice, so one reloadServer makes four idleSplashD, four
     * warmUpGrid and two idleFive4 calls, with the grid work always ahead of each server step.
     */
    public void reloadServer() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
        reloadGrid();
        new ProServerData().idleFive4();
        reloadGrid();
        new ProServerData().idleFive4();
    }

    public void loadHtml() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
        loadLocation();
        new BaseCameraEntity().runAboutSingle();
    }

    /**
     * spinSingle only loops once, so the visible effect is two runNotifyChain calls on two
     * ModNetworkData instances.
     */
    public void reloadNetwork() {
        int tmp, cnt;
        for (cnt = 0; cnt < 4; cnt++) {tmp = cnt;}
        spinSingle();
        new ModNetworkData().runNotifyChain();
        spinSingle();
        new ModNetworkData().runNotifyChain();
    }

    public void refreshComponent() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        loadSession();
        new ProComponentData().idleTick();
    }

    public void fetchDetail() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        spinSingle();
        new GenDetailData().syncBaseStatusFr();
    }

    public void refreshDetail() {
        int tmp, cnt;
        for (cnt = 0; cnt < 4; cnt++) {tmp = cnt;}
        reloadDetail();
        new BaseCameraEntity().idleThreeC();
    }

    public void reloadComponent() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
        loadGraphPair();
        new ProComponentData().spinIdle();
        loadGraphPair();
        new ProComponentData().spinIdle();
    }

    public void loadEditData() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadSession();
        new BaseEditData().applyEdit();
    }

    public void refreshStyle() {
        int tmp, cnt;
        for (cnt = 0; cnt < 4; cnt++) {tmp = cnt;}
        loadSplash();
        new CoreStyleEntity().emptyStyle();
        loadSplash();
        new CoreStyleEntity().emptyStyle();
    }

    /**
     * The grid reload comes first, so two pauseThree/idleSplashD rounds and two warmUpGrid calls
     * happen before verifySessionSignature.
     */
    public void loadSession() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        reloadGrid();
        new AppSessionData().verifySessionSignature();
    }

    public void loadGraph() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        loadLocation();
        new AuxGraphData().runCacheChain();
    }

    public void loadSplash() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        pauseThree();
        new AuxSplashEntity().idleSplashD();
    }

    public void loadApi() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadGraphPair();
        new GenApiEntity().syncProDb();
        loadGraphPair();
        new GenApiEntity().syncProDb();
    }

    /**
     * The widest chain here. Two reloadServer calls give four reloadGrid, eight loadSplash and
     * eight idleSplashD calls, plus four idleFive4 and two syncProNotify. refreshDetail and
     * reloadBaseData each add one further call after this whole sequence.
     */
    public void reloadDetail() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
        reloadServer();
        new GenDetailData().syncProNotify();
        reloadServer();
        new GenDetailData().syncProNotify();
    }

    public void loadGraphPair() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        pauseTwo();
        new AuxGraphData().runCoreResultChain();
    }

    public void loadResult() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
        reloadNetwork();
        new CoreResultEntity().resetLayout();
    }

    public void pauseTwo() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
    }

    public void spinOnce() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
    }

    public void init() {

    }

    public void spinFive() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
    }

    /**
     * loadHtml goes to loadLocation and then runAboutSingle, so each round here runs
     * updateLocation before runProfileSync.
     */
    public void syncHtml() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        loadHtml();
        new BaseHtmlEntity().runProfileSync();
        loadHtml();
        new BaseHtmlEntity().runProfileSync();
    }

    public void loadLog() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        loadLocationLog();
        new ProLogData().notifyLogChain();
        loadLocationLog();
        new ProLogData().notifyLogChain();
    }

    public void notifyChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        loadSplash();
        new AuxNotifyEntity().syncNotifyCache();
    }

    /**
     * Two syncStatus rounds mean four loadGraphPair, four syncProDb and two refreshStatus calls.
     * chatChain adds runWidgetChain only after all of them.
     */
    public void notifyVip() {
        int tmp, cnt;
        for (cnt = 0; cnt < 4; cnt++) {tmp = cnt;}
        syncStatus();
        new VipNotifyEntity().processSessionQueue();
        syncStatus();
        new VipNotifyEntity().processSessionQueue();
    }

    public void loadBaseData() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadApi();
        new XmBaseData().waitLoopA();
    }

    public void reloadBaseData() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        reloadDetail();
        new XmBaseData().refreshBaseData();
    }

    public void spinSingle() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
    }

    public void spinFour() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
    }

    public void chatChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        notifyVip();
        new AuxChatData().runWidgetChain();
    }

    public void loadLocationLog() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        new ModLocationEntity().logLocation();
    }

    /**
     * Passes through loadResult and reloadNetwork, so two runNotifyChain calls and resetLayout
     * come before runEdit.
     */
    public void editChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        loadResult();
        new ModEditEntity().runEdit();
    }

    /**
     * loadSplash and warmUpGrid alternate, so the second warm-up always follows a second
     * pauseThree/idleSplashD round.
     */
    public void reloadGrid() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadSplash();
        new AppGridData().warmUpGrid();
        loadSplash();
        new AppGridData().warmUpGrid();
    }

    /**
     * Doubling reloadNetwork gives four runNotifyChain calls interleaved with two idleFive5 calls.
     */
    public void reloadText() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        reloadNetwork();
        new ProTextData().idleFive5();
        reloadNetwork();
        new ProTextData().idleFive5();
    }

    public void refreshClientTheme() {
    }

    public void syncClientState() {
    }
}
