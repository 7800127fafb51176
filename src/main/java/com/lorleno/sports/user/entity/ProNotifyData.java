package com.lorleno.sports.user.entity;

import java.util.Arrays;

/**
 * Methods here run a helper of this class first, then create a new entity of another type and call
 * one method on it. Methods that do this twice use two separate instances, so nothing set on d0
 * carries over to d1.
 */
public class ProNotifyData {
    int count1 = 9;
    int count2 = 77;
    int count3 = 35;
    int count4 = 93;
    int count5 = 96;
    int count6 = 69;
    int count7 = 55;
    int count8 = 37;
    int count9 = 35;
    int count10 = 52;
    int count11 = 99;
    int count12 = 81;
    int count13 = 30;
    int count14 = 96;
    int count15 = 2;
    int count16 = 59;
    int count17 = 61;
    int count18 = 87;
    int count19 = 52;
    public void warmUpBrief() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    public void warmUp() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
    }
    /**
     * Runs in this order: loadVipCacheRefresh calls loadProfile (warmUp, then apiUpdateAndPlugin),
     * then syncVipDataChain. syncTeamBatch runs last, on its own ProComponentData.
     */
    public void refreshCache() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadVipCacheRefresh();
        ProComponentData d0 = new ProComponentData();
        d0.syncTeamBatch();
    }
    /**
     * Each loadAbout calls loadLocation, which runs idleFour and runCoreStyleTwice twice each. The
     * two passes here therefore reach runCoreStyleTwice four times and splashRunner twice.
     */
    public void syncLayout() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadAbout();
        ProLayoutData d0 = new ProLayoutData();
        d0.splashRunner();
        this.loadAbout();
        ProLayoutData d1 = new ProLayoutData();
        d1.splashRunner();
    }
    public void loadSplash() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadMap();
        AuxSplashEntity d0 = new AuxSplashEntity();
        d0.syncSplashApiB();
    }
    /**
     * checkSessionLimit, reached through renderSession, completes before syncCoreStep runs.
     */
    public void renderCache() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.renderSession();
        ProComponentData d0 = new ProComponentData();
        d0.syncCoreStep();
    }
    public void fetchVipLayout() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadNotify();
        VipLayoutData d0 = new VipLayoutData();
        d0.idleProfile();
    }
    public void refreshVipGate() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadNotify();
        XmCommonData d0 = new XmCommonData();
        d0.loadUtils();
    }
    public void loadVipTheme() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleShort2();
        VipThemeData d0 = new VipThemeData();
        d0.fetchModNetwork();
    }
    /**
     * loadListAlt runs loadDetail (idleShort, then syncModLocation), then syncLayoutState.
     * syncCoreResultJlm runs only after that whole chain.
     */
    public void loadGenApi() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadListAlt();
        GenApiEntity d0 = new GenApiEntity();
        d0.syncCoreResultJlm();
    }
    public void loadVipLayout() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadGraph();
        VipLayoutData d0 = new VipLayoutData();
        d0.applyLayoutProfile();
    }
    public void loadAbout() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadLocation();
        BaseAboutEntity d0 = new BaseAboutEntity();
        d0.idleFiveC();
    }
    public void loadMap() {
        for(int i : Arrays.asList(0)) {
        }
        this.warmUp();
        XmMapData d0 = new XmMapData();
        d0.chainGridUd();
    }
    public void loadModScore() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadGraph();
        ModScoreEntity d0 = new ModScoreEntity();
        d0.componentDispatch();
        this.loadGraph();
        ModScoreEntity d1 = new ModScoreEntity();
        d1.componentDispatch();
    }
    public void loadGenManager() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadWidget();
        GenManagerData d0 = new GenManagerData();
        d0.recurseForever();
    }
    /**
     * Both passes go through loadSplash, which calls loadMap, which calls warmUp. One call here
     * therefore runs warmUp, chainGridUd, syncSplashApiB and systemSyncPass twice each, in that
     * order per pass.
     */
    public void loadWidget() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadSplash();
        AppWidgetEntity d0 = new AppWidgetEntity();
        d0.systemSyncPass();
        this.loadSplash();
        AppWidgetEntity d1 = new AppWidgetEntity();
        d1.systemSyncPass();
    }
    public void loadVipCamera() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.idleLonger();
        VipLayoutData d0 = new VipLayoutData();
        d0.reloadProfileAbout();
    }
    public void loadCoreStyle() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadLocation();
        CoreStyleEntity d0 = new CoreStyleEntity();
    }
    public void loadVipDetail() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadDetail();
        VipLayoutData d0 = new VipLayoutData();
        d0.applyStyleState();
    }
    public void loadLocation() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.idleFour();
        GenLocationData d0 = new GenLocationData();
        d0.runCoreStyleTwice();
        this.idleFour();
        GenLocationData d1 = new GenLocationData();
        d1.runCoreStyleTwice();
    }
    public void loadVipCache() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleMedium3();
        VipCacheEntity d0 = new VipCacheEntity();
        d0.refreshVipNotifyChain();
    }
    public void loadAboutSection() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.idleOne();
        BaseAboutEntity d0 = new BaseAboutEntity();
        d0.idleFiveC();
    }
    public void warmUpShort() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    public void loadGraph() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleFour();
        AuxGraphData d0 = new AuxGraphData();
        d0.runLayoutPassTwice();
    }
    public void loadVipCacheAlt() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadList();
        VipCacheEntity d0 = new VipCacheEntity();
        d0.cacheVipSync();
    }
    public void idleShort() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    public void idleLong() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
    }
    public void loadProfile() {
        for(int i : Arrays.asList(0)) {
        }
        this.warmUp();
        ModProfileEntity d0 = new ModProfileEntity();
        d0.apiUpdateAndPlugin();
    }
    public void loadDetail() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleShort();
        GenDetailData d0 = new GenDetailData();
        d0.syncModLocation();
    }
    /**
     * loadModScore runs loadGraph twice, so the two passes here reach loadGraph four times and
     * componentDispatch four times, against two syncSplashApi calls.
     */
    public void loadNotifyBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadModScore();
        AuxSplashEntity d0 = new AuxSplashEntity();
        d0.syncSplashApi();
        this.loadModScore();
        AuxSplashEntity d1 = new AuxSplashEntity();
        d1.syncSplashApi();
    }
    public void idleQuad() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
    }
    public void idleLonger() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
    }
    public void loadLocationAlt() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadNotify();
        GenLocationData d0 = new GenLocationData();
        d0.runModEditTwice();
    }
    public void idleMedium2() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
    }
    /**
     * loadSqlList already calls syncSqlSystem twice, so one loadList makes four syncSqlSystem
     * calls and two resetCommonState calls.
     */
    public void loadList() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadSqlList();
        VipListData d0 = new VipListData();
        d0.resetCommonState();
        this.loadSqlList();
        VipListData d1 = new VipListData();
        d1.resetCommonState();
    }
    public void renderSession() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleLonger();
        AppSessionData d0 = new AppSessionData();
        d0.checkSessionLimit();
    }
    public void loadVipCacheRefresh() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadProfile();
        VipCacheEntity d0 = new VipCacheEntity();
        d0.syncVipDataChain();
    }
    public void idleShort2() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    public void idleOne() {
        for(int i : Arrays.asList(0)) {
        }
    }
    public void loadListAlt() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadDetail();
        VipListData d0 = new VipListData();
        d0.syncLayoutState();
    }
    /**
     * Same fan-out as loadNotifyBatch: four loadGraph runs in total, with updateCoreResult called
     * on two separate VipAppData instances.
     */
    public void loadVipApp() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadModScore();
        VipAppData d0 = new VipAppData();
        d0.updateCoreResult();
        this.loadModScore();
        VipAppData d1 = new VipAppData();
        d1.updateCoreResult();
    }
    public void loadSqlList() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.idleLong();
        AuxSqlData d0 = new AuxSqlData();
        d0.syncSqlSystem();
        this.idleLong();
        AuxSqlData d1 = new AuxSqlData();
        d1.syncSqlSystem();
    }
    public void idleMedium3() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
    }
    public void idleFour() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
    }
    public void loadMedia() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadProfile();
        AuxMediaData d0 = new AuxMediaData();
        d0.syncMediaVipLayoutB();
    }
    /**
     * After loadList (four syncSqlSystem calls), ProServerData.loadBatchChain runs loadMediaBatch
     * four times and runHtmlSingle four times before refreshTheme.
     */
    public void loadServer() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadList();
        ProServerData d0 = new ProServerData();
        d0.loadBatchChain();
    }
    /**
     * All of loadNotifyBatch, including its four loadGraph runs, finishes before waitCacheTick.
     * fetchVipLayout, refreshVipGate and loadLocationAlt all start here, so each of them pays that
     * cost.
     */
    public void loadNotify() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadNotifyBatch();
        VipDataEntity d0 = new VipDataEntity();
        d0.waitCacheTick();
    }
    /**
     * Two loadList passes give eight syncSqlSystem calls and four resetCommonState calls, with one
     * syncAuxMedia after each pass.
     */
    public void loadApiList() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadList();
        GenApiEntity d0 = new GenApiEntity();
        d0.syncAuxMedia();
        this.loadList();
        GenApiEntity d1 = new GenApiEntity();
        d1.syncAuxMedia();
    }
    public void loadLog() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadCoreStyle();
        ProLogData d0 = new ProLogData();
        d0.cacheLogChain();
    }
    public void init() {

    }
}
