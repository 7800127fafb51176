/*
 * Chains parameterless void calls into trees that fan out across many entity types. The idle and
 * warmUp methods hold only an index loop, and every other method except the empty init stacks one
 * helper of this class under one entity call. Some methods repeat that pair, which doubles all the
 * work below them. No method takes input, returns a value or writes a field, so the only effects
 * are those of the entity calls reached. Calls run strictly in sequence, so an exception anywhere
 * in a subtree skips every later step of each caller above it.
 */
package com.lorleno.sports.user.entity;

import java.util.Arrays;

/**
 * Methods here run a helper of this class first, then create a new entity of another type and call
 * one method on it. Methods that do this twice use two separate instances, so nothing set on the first
 * carries over to the second.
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
    /**
     * The loop boxes each listed value and unboxes it into i, and its body is empty. The method's
     * whole cost is therefore building and walking the list, and the number of listed values sets
     * that cost.
     */
    public void warmUpBrief() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    public void warmUp() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
    }
    /**
     * Runs in this order: warmUp, ModProfileEntity.apiUpdateAndPlugin,
     * VipCacheEntity.syncVipDataChain, then ProComponentData.syncTeamBatch. The first three come
     * through loadVipCacheRefresh and loadProfile.
     */
    public void refreshCache() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadVipCacheRefresh();
        new ProComponentData().syncTeamBatch();
    }
    /**
     * Each loadAbout call runs loadLocation, and loadLocation repeats its own pair. One syncLayout
     * therefore makes two loadLocation calls, four runCoreStyleTwice calls, two idleFiveC calls
     * and two splashRunner calls.
     */
    public void syncLayout() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadAbout();
        new ProLayoutData().splashRunner();
        this.loadAbout();
        new ProLayoutData().splashRunner();
    }
    public void loadSplash() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadMap();
        new AuxSplashEntity().syncSplashApiB();
    }
    public void renderCache() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.renderSession();
        new ProComponentData().syncCoreStep();
    }
    /**
     * fetchVipLayout, refreshVipGate and loadLocationAlt share the whole loadNotify tree and
     * differ only in their final entity call. A change to loadNotify or anything under it affects
     * all three.
     */
    public void fetchVipLayout() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadNotify();
        new VipLayoutData().idleProfile();
    }
    public void refreshVipGate() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadNotify();
        new XmCommonData().loadUtils();
    }
    public void loadVipTheme() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleShort2();
        new VipThemeData().fetchModNetwork();
    }
    public void loadGenApi() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadListAlt();
        new GenApiEntity().syncCoreResultJlm();
    }
    public void loadVipLayout() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadGraph();
        new VipLayoutData().applyLayoutProfile();
    }
    public void loadAbout() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadLocation();
        new BaseAboutEntity().idleFiveC();
    }
    public void loadMap() {
        for(int i : Arrays.asList(0)) {
        }
        this.warmUp();
        new XmMapData().chainGridUd();
    }
    /**
     * Calling loadGraph twice gives two runLayoutPassTwice calls and two componentDispatch calls
     * per loadModScore.
     */
    public void loadModScore() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadGraph();
        new ModScoreEntity().componentDispatch();
        this.loadGraph();
        new ModScoreEntity().componentDispatch();
    }
    /**
     * loadWidget runs loadSplash twice, so loadMap, chainGridUd, syncSplashApiB and systemSyncPass
     * each run twice before recurseForever is reached once at the end.
     */
    public void loadGenManager() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadWidget();
        new GenManagerData().recurseForever();
    }
    public void loadWidget() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadSplash();
        new AppWidgetEntity().systemSyncPass();
        this.loadSplash();
        new AppWidgetEntity().systemSyncPass();
    }
    public void loadVipCamera() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.idleLonger();
        new VipLayoutData().reloadProfileAbout();
    }
    public void loadCoreStyle() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadLocation();
        new CoreStyleEntity().resetStyles();
    }
    public void loadVipDetail() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadDetail();
        new VipLayoutData().applyStyleState();
    }
    public void loadLocation() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.idleFour();
        new GenLocationData().runCoreStyleTwice();
        this.idleFour();
        new GenLocationData().runCoreStyleTwice();
    }
    public void loadVipCache() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleMedium3();
        new VipCacheEntity().refreshVipNotifyChain();
    }
    /**
     * Ends in the same idleFiveC call as loadAbout, but runs idleOne first instead of
     * loadLocation, so none of the GenLocationData work happens here.
     */
    public void loadAboutSection() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.idleOne();
        new BaseAboutEntity().idleFiveC();
    }
    public void warmUpShort() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    public void loadGraph() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleFour();
        new AuxGraphData().runLayoutPassTwice();
    }
    public void loadVipCacheAlt() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadList();
        new VipCacheEntity().cacheVipSync();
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
        new ModProfileEntity().apiUpdateAndPlugin();
    }
    public void loadDetail() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleShort();
        new GenDetailData().syncModLocation();
    }
    /**
     * Two loadModScore calls make four loadGraph calls. One loadNotifyBatch thus issues four
     * runLayoutPassTwice, four componentDispatch and two syncSplashApi calls, and loadNotify adds
     * one waitCacheTick after all of these.
     */
    public void loadNotifyBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadModScore();
        new AuxSplashEntity().syncSplashApi();
        this.loadModScore();
        new AuxSplashEntity().syncSplashApi();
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
        new GenLocationData().runModEditTwice();
    }
    public void idleMedium2() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
    }
    /**
     * Each loadSqlList runs idleLong and syncSqlSystem twice. One loadList therefore creates four
     * AuxSqlData instances and makes two resetCommonState calls, and loadApiList doubles that to
     * eight AuxSqlData instances.
     */
    public void loadList() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadSqlList();
        new VipListData().resetCommonState();
        this.loadSqlList();
        new VipListData().resetCommonState();
    }
    public void renderSession() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleLonger();
        new AppSessionData().checkSessionLimit();
    }
    public void loadVipCacheRefresh() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadProfile();
        new VipCacheEntity().syncVipDataChain();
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
        new VipListData().syncLayoutState();
    }
    public void loadVipApp() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadModScore();
        new VipAppData().updateCoreResult();
        this.loadModScore();
        new VipAppData().updateCoreResult();
    }
    public void loadSqlList() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.idleLong();
        new AuxSqlData().syncSqlSystem();
        this.idleLong();
        new AuxSqlData().syncSqlSystem();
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
        new AuxMediaData().syncMediaVipLayoutB();
    }
    /**
     * After loadList this calls ProServerData.loadBatchChain, so one loadServer also drives that
     * class's layout batch tree, which includes four loadMediaBatch calls.
     */
    public void loadServer() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadList();
        new ProServerData().loadBatchChain();
    }
    public void loadNotify() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadNotifyBatch();
        new VipDataEntity().waitCacheTick();
    }
    public void loadApiList() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadList();
        new GenApiEntity().syncAuxMedia();
        this.loadList();
        new GenApiEntity().syncAuxMedia();
    }
    /**
     * loadCoreStyle goes through loadLocation, so both runCoreStyleTwice calls finish before
     * resetStyles, and cacheLogChain runs last.
     */
    public void loadLog() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadCoreStyle();
        new ProLogData().cacheLogChain();
    }
    public void init() {

    }
}
