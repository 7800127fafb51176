/*
 * Fixed call chains among the package's helper classes. Each public method runs a counted loop
 * with an empty body, then calls other methods here and creates new instances of other classes to
 * call one method on each, often repeating that pair. No method takes arguments or returns a
 * value, so any effect lies in the classes it reaches. The call counts grow with depth: a method
 * that calls a chain twice doubles everything beneath it, as toolsChain shows. init() has an empty
 * body.
 */
package com.lorleno.sports.user.entity;

public class ProLayoutData {
    int sevenValue =7;
    int fiveValue =5;
    int seventyFiveA =75;
    int seventyFiveB =75;
    int twentyTwoValue =22;
    int elevenValue =11;
    int fortyValue =40;
    int ninetyNineValue =99;
    int thirtyFourValue =34;
    int thirtyNineValue =39;
    int seventyFiveC =75;
    int fiftyNineValue =59;
    int fortyNineValue =49;
    int sixtyFourValue =64;
    int twentyValue =20;

    public void syncMediaChain() {
        // The loop bound differs between methods, but its body is empty, so the calls after it do
        // the work.
        for (int i =0; i < 4; i++) {
        }
        // mediaChain reaches apiChain twice through widgetChain, so this method causes two
        // GenApiEntity.syncProDb calls before runLocationChain.
        mediaChain();
        GenManagerData GenManagerData= new GenManagerData();
        GenManagerData.runLocationChain();
    }
    public void syncSqlBatch() {
        for (int i =0; i < 5; i++) {
        }
        // This leads through dbRunner to one dbChain, which makes eight ProServerData.loadXmBase
        // calls before syncSqlApp runs.
        dataCommonChainRun();
        AuxSqlData AuxSqlData= new AuxSqlData();
        AuxSqlData.syncSqlApp();
    }
    /**
     * idleOne and ProNotifyData.idleMedium3 alternate, twice each, and each idleMedium3 goes to a
     * new ProNotifyData instance.
     */
    public void notifyTwice() {
        for (int i =0; i < 5; i++) {
        }
        idleOne();
        ProNotifyData ProNotifyData= new ProNotifyData();
        ProNotifyData.idleMedium3();
        idleOne();
        new ProNotifyData().idleMedium3();
    }
    /**
     * Each profileChain runs mediaChain twice and each mediaChain makes two syncProDb calls, so
     * the two profileChain calls here make eight in all.
     */
    public void aboutProfileChain() {
        for (int i =0; i < 2; i++) {
        }
        profileChain();
        BaseAboutEntity BaseAboutEntity= new BaseAboutEntity();
        BaseAboutEntity.idleOne();
        profileChain();
        new BaseAboutEntity().idleOne();
    }
    public void emptyLoopTwo() {
        for (int i =0; i < 2; i++) {
        }
    }
    public void vipAppChain() {
        for (int i =0; i < 1; i++) {
        }
        detailChain();
        VipAppData VipAppData= new VipAppData();
        VipAppData.syncXmClient();
        detailChain();
        new VipAppData().syncXmClient();
    }
    public void aboutChainB() {
        for (int i =0; i < 2; i++) {
        }
        idleTwoB();
        BaseAboutEntity BaseAboutEntity= new BaseAboutEntity();
        BaseAboutEntity.runMapPair();
        idleTwoB();
        new BaseAboutEntity().runMapPair();
    }
    public void commonEditChain() {
        for (int i =0; i < 5; i++) {
        }
        commonEditRunner();
        ModEditEntity ModEditEntity= new ModEditEntity();
        ModEditEntity.editIdle();
        commonEditRunner();
        new ModEditEntity().editIdle();
    }
    /**
     * widgetChain calls apiChain twice, so each mediaChain causes two GenApiEntity.syncProDb calls
     * before syncMediaNetwork.
     */
    public void mediaChain() {
        for (int i =0; i < 4; i++) {
        }
        widgetChain();
        AuxMediaData AuxMediaData= new AuxMediaData();
        AuxMediaData.syncMediaNetwork();
    }
    public void idleOne() {
        for (int i =0; i < 1; i++) {
        }
    }
    /**
     * syncMediaChain runs twice, interleaved with two ProAboutEntity.mediaPass calls on separate
     * instances.
     */
    public void proAboutChain() {
        for (int i =0; i < 3; i++) {
        }
        syncMediaChain();
        ProAboutEntity ProAboutEntity= new ProAboutEntity();
        ProAboutEntity.mediaPass();
        syncMediaChain();
        new ProAboutEntity().mediaPass();
    }
    public void pluginChain() {
        for (int i =0; i < 5; i++) {
        }
        profileChain();
        BasePluginData BasePluginData= new BasePluginData();
        BasePluginData.idleLoop();
    }
    /**
     * aboutProfileChain runs first, so the eight syncProDb calls it causes come before
     * chainTextStore.
     */
    public void xmJsonChain() {
        for (int i =0; i < 2; i++) {
        }
        aboutProfileChain();
        XmJsonEntity XmJsonEntity= new XmJsonEntity();
        XmJsonEntity.chainTextStore();
    }
    public void themeChain() {
        for (int i =0; i < 4; i++) {
        }
        themeRunner();
        BaseCameraEntity BaseCameraEntity= new BaseCameraEntity();
        BaseCameraEntity.idleThreeC();
        themeRunner();
        new BaseCameraEntity().idleThreeC();
    }
    /**
     * clientChain runs twice; each runs aboutStyleChain twice, and each of those reaches
     * serverChain, which calls loadXmBase twice, so one dbChain makes eight loadXmBase calls.
     */
    public void dbChain() {
        for (int i =0; i < 5; i++) {
        }
        clientChain();
        ProDbEntity ProDbEntity= new ProDbEntity();
        ProDbEntity.idleSpinTick();
        clientChain();
        new ProDbEntity().idleSpinTick();
    }
    public void idleFour() {
        for (int i =0; i < 4; i++) {
        }
    }
    /**
     * commonEditChain runs commonEditRunner twice before XmCommonData.loadAuxSplash.
     */
    public void commonChain() {
        for (int i =0; i < 4; i++) {
        }
        commonEditChain();
        XmCommonData XmCommonData= new XmCommonData();
        XmCommonData.loadAuxSplash();
    }
    public void splashChain() {
        for (int i =0; i < 2; i++) {
        }
        splashRunner();
        BaseAboutEntity BaseAboutEntity= new BaseAboutEntity();
        BaseAboutEntity.idleFiveC();
    }
    public void styleChain() {
        for (int i =0; i < 3; i++) {
        }
        serverChain();
        CoreStyleEntity CoreStyleEntity= new CoreStyleEntity();
        CoreStyleEntity.tickStyle();
    }
    public void widgetChain() {
        for (int i =0; i < 1; i++) {
        }
        apiChain();
        AppWidgetEntity AppWidgetEntity= new AppWidgetEntity();
        AppWidgetEntity.notifyPass();
        apiChain();
        new AppWidgetEntity().notifyPass();
    }
    public void profileResultChain() {
        for (int i =0; i < 2; i++) {
        }
        profileChain();
        BaseAboutEntity BaseAboutEntity= new BaseAboutEntity();
        BaseAboutEntity.runResultPair();
    }
    public void splashRunner() {
        for (int i =0; i < 5; i++) {
        }
        AuxSplashEntity AuxSplashEntity= new AuxSplashEntity();
        AuxSplashEntity.syncSplashCache();
    }
    /**
     * dbRunner runs dbChain once, then BaseCameraEntity.idleThreeC, before loadHtmlChain.
     */
    public void dataCommonChainRun() {
        for (int i =0; i < 5; i++) {
        }
        dbRunner();
        XmCommonData XmCommonData= new XmCommonData();
        XmCommonData.loadHtmlChain();
    }
    /**
     * editChain calls statusChain twice, and each statusChain calls statusIdle twice, so
     * BaseStatusData.statusIdle runs four times here.
     */
    public void baseDataChain() {
        for (int i =0; i < 1; i++) {
        }
        editChain();
        XmBaseData XmBaseData= new XmBaseData();
        XmBaseData.spinIdle();
    }
    public void idleOneB() {
        for (int i =0; i < 1; i++) {
        }
    }
    /**
     * Two dbChain runs give four clientChain runs, eight aboutStyleChain runs and sixteen
     * ProServerData.loadXmBase calls, plus two runSqlRefresh calls.
     */
    public void toolsChain() {
        for (int i =0; i < 2; i++) {
        }
        dbChain();
        ExtToolsEntity ExtToolsEntity= new ExtToolsEntity();
        ExtToolsEntity.runSqlRefresh();
        dbChain();
        new ExtToolsEntity().runSqlRefresh();
    }
    public void idleTwo() {
        for (int i =0; i < 2; i++) {
        }
    }
    /**
     * The activity calls this before any chain method.
     */
    public void init() {
    }
    /**
     * Both mediaChain calls and both pluginUpdateTwice calls alternate, each on its own new
     * ModProfileEntity.
     */
    public void profileChain() {
        for (int i =0; i < 2; i++) {
        }
        mediaChain();
        ModProfileEntity ModProfileEntity= new ModProfileEntity();
        ModProfileEntity.pluginUpdateTwice();
        mediaChain();
        new ModProfileEntity().pluginUpdateTwice();
    }
    /**
     * commonChain runs twice, alternating with buildToolbar on two separate CoreResultEntity
     * instances.
     */
    public void resultChain() {
        for (int i =0; i < 2; i++) {
        }
        commonChain();
        CoreResultEntity CoreResultEntity= new CoreResultEntity();
        CoreResultEntity.buildToolbar();
        commonChain();
        new CoreResultEntity().buildToolbar();
    }
    public void apiChain() {
        for (int i =0; i < 3; i++) {
        }
        GenApiEntity GenApiEntity= new GenApiEntity();
        GenApiEntity.syncProDb();
    }
    public void statusChain() {
        for (int i =0; i < 1; i++) {
        }
        idleOneB();
        BaseStatusData BaseStatusData= new BaseStatusData();
        BaseStatusData.statusIdle();
        idleOneB();
        new BaseStatusData().statusIdle();
    }
    public void idleTwoB() {
        for (int i =0; i < 2; i++) {
        }
    }
    public void editChain() {
        for (int i =0; i < 4; i++) {
        }
        statusChain();
        BaseEditData BaseEditData= new BaseEditData();
        BaseEditData.editBaseRun();
        statusChain();
        new BaseEditData().editBaseRun();
    }
    public void aboutStyleChain() {
        for (int i =0; i < 4; i++) {
        }
        styleChain();
        BaseAboutEntity BaseAboutEntity= new BaseAboutEntity();
        BaseAboutEntity.runMapPair();
    }
    public void clientChain() {
        for (int i =0; i < 3; i++) {
        }
        aboutStyleChain();
        XmClientEntity XmClientEntity= new XmClientEntity();
        XmClientEntity.reloadGrid();
        aboutStyleChain();
        new XmClientEntity().reloadGrid();
    }
    /**
     * profileResultChain runs twice, and each runs profileChain, so this method causes four
     * mediaChain runs.
     */
    public void locationChain() {
        for (int i =0; i < 2; i++) {
        }
        profileResultChain();
        ModLocationEntity ModLocationEntity= new ModLocationEntity();
        ModLocationEntity.locationIdle();
        profileResultChain();
        new ModLocationEntity().locationIdle();
    }
    /**
     * XmCommonData is only constructed here; no method is called on it.
     */
    public void commonEditRunner() {
        for (int i =0; i < 5; i++) {
        }
        XmCommonData XmCommonData= new XmCommonData();
    }
    public void themeRunner() {
        for (int i =0; i < 4; i++) {
        }
        ProThemeData ProThemeData= new ProThemeData();
        ProThemeData.layoutGraphPane();
    }
    public void serverChain() {
        for (int i =0; i < 2; i++) {
        }
        idleTwo();
        ProServerData ProServerData= new ProServerData();
        ProServerData.loadXmBase();
        idleTwo();
        new ProServerData().loadXmBase();
    }
    public void idleFourB() {
        for (int i =0; i < 4; i++) {
        }
    }
    /**
     * Two notifyTwice runs give four idleMedium3 calls, interleaved with two openSessionChannel
     * calls.
     */
    public void sessionChain() {
        for (int i =0; i < 2; i++) {
        }
        notifyTwice();
        AppSessionData AppSessionData= new AppSessionData();
        AppSessionData.openSessionChannel();
        notifyTwice();
        new AppSessionData().openSessionChannel();
    }
    public void dbRunner() {
        for (int i =0; i < 1; i++) {
        }
        dbChain();
        BaseCameraEntity BaseCameraEntity= new BaseCameraEntity();
        BaseCameraEntity.idleThreeC();
    }
    /**
     * splashRunner runs twice, so each detailChain makes two syncSplashCache calls; vipAppChain
     * calls detailChain twice, so it makes four.
     */
    public void detailChain() {
        for (int i =0; i < 5; i++) {
        }
        splashRunner();
        GenDetailData GenDetailData= new GenDetailData();
        GenDetailData.syncExtTools();
        splashRunner();
        new GenDetailData().syncExtTools();
    }

    /**
     * These remaining methods have empty bodies, so calling them returns at once with no effect.
     */
    public void applyPrivacyLayout() {
    }

    public void bindChatLayout() {
    }

    public void commonDataChain() {
    }

    public void layoutBindData() {
    }

    public void layoutChain() {
    }

    public void loadChatList() {
    }

    public void loadDetailPane() {
    }

    public void loadPrivacySettings() {
    }

    public void refreshChatList() {
    }

    public void syncLayoutPair() {
    }
}
