/*
 * Groups common-data work into nested call sequences. Most methods run a short local counting
 * loop, call helpers in this class, and then call one method on a newly created collaborator.
 * loadServerChain, which ends in ProServerData.idleTwo3, sits under loadStatusChain,
 * loadInfoChain, loadGridSql and loadScore. loadResultChain feeds the splash and map chains.
 * Because helpers are often called in pairs, call counts double at each paired level. Every
 * collaborator is built at its call site, so no state passes between calls through those objects.
 */
package com.lorleno.sports.user.entity;

public class XmCommonData {
    int offsetOne = 52;
    int offsetTen = 89;
    int offsetThree = 58;
    int offsetFour = 49;
    int offsetFive = 74;
    int offsetSix = 80;
    int offsetSeven = 87;
    int offsetEight = 78;
    int offsetNine = 33;
    int offsetTwo = 6;
    int offsetEleven = 75;
    int offsetTwelve = 13;
    int offsetThirteen = 23;
    int offsetFourteen = 44;

    /**
     * Each loadHtmlChain runs loadGridSql, which calls loadServerChain twice, so one syncText
     * makes four idleTwo3, four applyGridFilter, two runPrimaryPipeline and two idleTwo4 calls.
     */
    public void syncText() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        loadHtmlChain();
        new ProTextData().idleTwo4();
        loadHtmlChain();
        new ProTextData().idleTwo4();
    }

    public void loadAuxSplash() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadScore();
        new AuxSplashEntity().syncSplashLayout();
    }

    public void syncSplash() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
        loadComponent();
        new AuxSplashEntity().syncSplashAbout();
        loadComponent();
        new AuxSplashEntity().syncSplashAbout();
    }

    public void loadSql() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
        loadGridSql();
        new AuxSqlData().syncSqlSession();
    }

    /**
     * spinTwo only loops, so the effect is two bindGridHeader calls; loadExtInfo and
     * syncStatusGrid build on this.
     */
    public void loadGridPair() {
        int tmp, cnt;
        for (cnt = 0; cnt < 4; cnt++) {tmp = cnt;}
        spinTwo();
        new AppGridData().bindGridHeader();
        spinTwo();
        new AppGridData().bindGridHeader();
    }

    /**
     * Base of most chains in this class: after a five-pass loop it makes a single idleTwo3 call on
     * a new ProServerData.
     */
    public void loadServerChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        new ProServerData().idleTwo3();
    }

    public void loadStatusChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        loadServerChain();
        new BaseStatusData().reloadStatus();
        loadServerChain();
        new BaseStatusData().reloadStatus();
    }

    public void loadInfo() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadServerChain();
        new ModProfileEntity().idleWaitThree();
    }

    public void loadResultChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 4; cnt++) {tmp = cnt;}
        new CoreResultEntity().commitChanges();
    }

    /**
     * Two loadStatusChain rounds each call loadServerChain twice, giving four idleTwo3 and four
     * reloadStatus calls plus two loadLayoutList calls.
     */
    public void reloadServerStatus() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadStatusChain();
        new ProServerData().loadLayoutList();
        loadStatusChain();
        new ProServerData().loadLayoutList();
    }

    /**
     * Through two syncBaseStatus calls it runs loadInfoChain four times and loadInfo eight times,
     * so idleTwo3 and idleWaitThree each run eight times before the second refreshLocation.
     */
    public void loadLocationChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        syncBaseStatus();
        new ModLocationEntity().refreshLocation();
        syncBaseStatus();
        new ModLocationEntity().refreshLocation();
    }

    public void loadExtInfo() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        loadGridPair();
        new ExtInfoEntity().chainStepThree();
    }

    public void loadLocationCache() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadThemeChain();
        new ModLocationEntity().cacheLocation();
    }

    public void loadTools() {
        int tmp, cnt;
        for (cnt = 0; cnt < 4; cnt++) {tmp = cnt;}
        loadChatChain();
        new ExtToolsEntity().runTeamSync();
    }

    public void loadThemeChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadScore();
        new VipThemeData().loadAuxSql();
    }

    public void syncStatusGrid() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        loadGridPair();
        new BaseStatusData().updateStatusGrid();
        loadGridPair();
        new BaseStatusData().updateStatusGrid();
    }

    public void syncSqlGraph() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
        syncGraph();
        new AuxSqlData().syncSqlAppData();
        syncGraph();
        new AuxSqlData().syncSqlAppData();
    }

    /**
     * loadStatusChain runs first, so two idleTwo3 and two reloadStatus calls precede
     * refreshProNotify.
     */
    public void loadCacheChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        loadStatusChain();
        new VipCacheEntity().refreshProNotify();
    }

    /**
     * Only delegates to loadServerChain; loadAuxSplash and loadThemeChain rely on it for that one
     * idleTwo3 call.
     */
    public void loadScore() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        loadServerChain();
    }

    /**
     * syncSplash calls this twice, which doubles reloadServerStatus to eight idleTwo3 calls in
     * all.
     */
    public void loadComponent() {
        int tmp, cnt;
        for (cnt = 0; cnt < 4; cnt++) {tmp = cnt;}
        reloadServerStatus();
        new ModComponentEntity().pauseExtra();
    }

    public void loadGridSql() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadServerChain();
        new AppGridData().applyGridFilter();
        loadServerChain();
        new AppGridData().applyGridFilter();
    }

    public void idleThree() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
    }

    public void spinThreeAlt() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
    }

    /**
     * Starts with spinThreeAlt, which calls nothing, and then hands off to loadEntity; loadDb
     * follows the same pattern with idleAboutTick.
     */
    public void loadDbChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 1; cnt++) {tmp = cnt;}
        spinThreeAlt();
        new BaseEntityData().loadEntity();
    }

    public void loadUtils() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        loadHtmlChain();
        new ExtUtilsEntity().runLocationSync();
    }

    /**
     * Each loadAuxSplash reaches idleTwo3 once through loadScore, so runDbPassTwice is called
     * twice, each time after its own splash layout sync.
     */
    public void syncDetail() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadAuxSplash();
        new AuxDetailData().runDbPassTwice();
        loadAuxSplash();
        new AuxDetailData().runDbPassTwice();
    }

    /**
     * Each syncSplashChain calls loadResultChain twice, so one syncMap calls commitChanges four
     * times, syncSplashStatus four times and chainMediaFa twice.
     */
    public void syncMap() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        syncSplashChain();
        new XmMapData().chainMediaFa();
        syncSplashChain();
        new XmMapData().chainMediaFa();
    }

    public void spinTwo() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
    }

    public void init() {

    }

    public void loadManager() {
        int tmp, cnt;
        for (cnt = 0; cnt < 4; cnt++) {tmp = cnt;}
        syncSplashChain();
        new GenManagerData().warmUpOne();
    }

    public void syncBaseStatus() {
        int tmp, cnt;
        for (cnt = 0; cnt < 4; cnt++) {tmp = cnt;}
        loadInfoChain();
        new BaseStatusData().resetStatus();
        loadInfoChain();
        new BaseStatusData().resetStatus();
    }

    public void loadChatChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        loadHtmlChain();
        new AuxChatData().runClientChain();
    }

    public void loadLayout() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        syncGraph();
    }

    /**
     * Calls no collaborator directly. Its two loadInfoChain rounds make four loadInfo calls, and
     * so four idleTwo3, four idleWaitThree and four chainStepThree calls.
     */
    public void syncGraph() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadInfoChain();
        loadInfoChain();
    }

    public void loadDb() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        spinThreeAlt();
        new ProDbEntity().idleAboutTick();
    }

    /**
     * Shared by syncText, loadUtils and loadChatChain, so each of them runs the two
     * loadServerChain and two applyGridFilter calls inside loadGridSql.
     */
    public void loadHtmlChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadGridSql();
        new BaseHtmlEntity().runPrimaryPipeline();
    }

    public void syncSplashChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 2; cnt++) {tmp = cnt;}
        loadResultChain();
        new AuxSplashEntity().syncSplashStatus();
        loadResultChain();
        new AuxSplashEntity().syncSplashStatus();
    }

    /**
     * Two loadLayout passes double syncGraph, so eight loadInfo and eight chainStepThree calls
     * run, and the second idleCycle comes last.
     */
    public void loadTheme() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        loadLayout();
        new VipThemeData().idleCycle();
        loadLayout();
        new VipThemeData().idleCycle();
    }

    public void loadAbout() {
        int tmp, cnt;
        for (cnt = 0; cnt < 5; cnt++) {tmp = cnt;}
        loadThemeChain();
        new ProAboutEntity().jsonCascade();
    }

    /**
     * loadInfo and chainStepThree alternate, so each chainStepThree follows its own idleWaitThree.
     */
    public void loadInfoChain() {
        int tmp, cnt;
        for (cnt = 0; cnt < 3; cnt++) {tmp = cnt;}
        loadInfo();
        new ExtInfoEntity().chainStepThree();
        loadInfo();
        new ExtInfoEntity().chainStepThree();
    }

    public void applyCommonDefaults() {
    }

    public void commitCommonConfig() {
    }

    public void loadCommonConfig() {
    }

    public void mergeCommonData() {
    }

    public void prepareSystemConfig() {
    }

    public void refreshXmCommon() {
    }

    public void validateCommonConfig() {
    }
}
