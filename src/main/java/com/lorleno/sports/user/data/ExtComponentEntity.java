/*
 * Builds deeper call chains than the other classes here, mixing helpers of this class with calls
 * into ExtCommonEntity and other package classes. Most sync or refresh methods call one helper,
 * then create a new object of another class and call one method on it, and some repeat the pair.
 * syncCoreGroup2 and refreshVipManager2 act as shared building blocks. syncCoreGroup2 leads to
 * ExtCommonEntity.syncProModelTwice, and refreshVipManager2 starts with
 * XmLocationData.managerSync. Because doubled methods nest, the number of calls multiplies with
 * depth.
 */
package com.lorleno.sports.user.data;

public class ExtComponentEntity {
    int widgetWidth = 83;
    int widgetHeight = 52;
    int layerOrder = 90;
    int frameRate = 99;
    int cellSpacing = 52;
    int tabIndex = 17;
    int rowGap = 40;
    int columnGap = 99;
    int itemLimit = 7;
    int pollInterval = 52;
    int holdDelay = 71;
    int flashCount = 89;

    /**
     * Inherits the full syncXmList cost before loadUserFilters runs. syncBaseSearch3 and
     * syncProFilter in turn inherit that cost from here.
     */
    public void refreshCoreUser() {
        for (int i = 0; i < 1; i++) {
        }
        syncXmList();
        new CoreUserData().loadUserFilters();
    }

    /**
     * refreshVipManager3 runs twice, and each run calls syncProEntity twice, with two flushBuffer
     * calls apiece. One call here therefore makes eight flushBuffer, four apiEntityPair and two
     * runSettingSyncTwice calls.
     */
    public void refreshProSplash() {
        for (int i = 0; i < 5; i++) {
        }
        refreshVipManager3();
        new ProSplashData().runSettingSyncTwice();
        refreshVipManager3();
        new ProSplashData().runSettingSyncTwice();
    }

    public void syncBaseSearch2() {
        for (int i = 0; i < 4; i++) {
        }
        syncCoreGroup();
        new BaseSearchData().idleTick();
    }

    public void refreshVipManager2() {
        for (int i = 0; i < 2; i++) {
        }
        syncXmLocation3();
        new VipManagerData().flushQueueTwice();
    }

    /**
     * ExtCommonEntity.syncBaseOrder runs through syncExtCommon3 before initCorePlugins.
     * syncVipJson2 depends on this order.
     */
    public void refreshProApi2() {
        for (int i = 0; i < 3; i++) {
        }
        syncExtCommon3();
        new ProApiEntity().initCorePlugins();
    }

    /**
     * Interleaves two refreshVipManager2 runs with two runNetworkCycle calls. Each run does
     * managerSync, then flushQueueTwice.
     */
    public void syncCoreGroup() {
        for (int i = 0; i < 2; i++) {
        }
        refreshVipManager2();
        new CoreGroupData().runNetworkCycle();
        refreshVipManager2();
        new CoreGroupData().runNetworkCycle();
    }

    public void syncAppSetting() {
        for (int i = 0; i < 2; i++) {
        }
        syncXmLocation4();
        new AppSettingEntity().retryPendingUpload();
        syncXmLocation4();
        new AppSettingEntity().retryPendingUpload();
    }

    public void syncCoreGroup2() {
        for (int i = 0; i < 1; i++) {
        }
        syncExtCommon2();
        new CoreGroupData().runVipCycle();
        syncExtCommon2();
        new CoreGroupData().runVipCycle();
    }

    public void syncGenStyle2() {
        for (int i = 0; i < 3; i++) {
        }
        syncAppSetting();
        new GenStyleEntity().resetStyle();
    }

    public void syncExtCommon2() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoop3();
        new ExtCommonEntity().syncProModelTwice();
    }

    public void refreshVipManager3() {
        for (int i = 0; i < 2; i++) {
        }
        syncProEntity();
        new VipManagerData().apiEntityPair();
        syncProEntity();
        new VipManagerData().apiEntityPair();
    }

    public void idleLoop5() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Nesting multiplies here. syncGenStyle2 runs twice, each run calls syncAppSetting once, and
     * that calls syncXmLocation4 twice. syncXmLocation4 calls syncCoreGroup2 twice, which calls
     * syncExtCommon2 twice. One call thus gives 8 syncCoreGroup2, 16 runVipCycle, 16
     * syncExtCommon2, 32 emptyModelPass and 8 deviceSync calls.
     */
    public void syncXmList() {
        for (int i = 0; i < 2; i++) {
        }
        syncGenStyle2();
        new XmListEntity().refreshLocations();
        syncGenStyle2();
        new XmListEntity().refreshLocations();
    }

    public void syncAuxInfoTwice() {
        for (int i = 0; i < 2; i++) {
        }
        refreshVipManager2();
        new AuxInfoData().cameraInfoFlush();
        refreshVipManager2();
        new AuxInfoData().cameraInfoFlush();
    }

    public void idleLoop1() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncBaseSearch3() {
        for (int i = 0; i < 1; i++) {
        }
        refreshCoreUser();
        new BaseSearchData().sessionRefresh();
    }

    public void syncExtCommon3() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoop2();
        new ExtCommonEntity().syncBaseOrder();
    }

    /**
     * syncCoreGroup2 gives two syncExtCommon2 calls and so four emptyModelPass calls before
     * runDoubleModFilter.
     */
    public void syncExtSort() {
        for (int i = 0; i < 3; i++) {
        }
        syncCoreGroup2();
        new ExtSortEntity().runDoubleModFilter();
    }

    public void syncVipJson2() {
        for (int i = 0; i < 4; i++) {
        }
        refreshProApi2();
        new VipJsonData().syncListEntries();
    }

    public void syncProFilter() {
        for (int i = 0; i < 3; i++) {
        }
        refreshCoreUser();
        new ProFilterEntity().renderTiles();
    }

    public void syncAuxCache() {
        for (int i = 0; i < 3; i++) {
        }
        syncXmList();
        new AuxCacheData().clearCache();
    }

    /**
     * Each syncExtSort2 calls spinTwiceB on two new ExtSortEntity objects. This method therefore
     * makes four spinTwiceB and two refreshBaseNetworks calls.
     */
    public void syncCorePlugin3() {
        for (int i = 0; i < 3; i++) {
        }
        syncExtSort2();
        new CorePluginData().refreshBaseNetworks();
        syncExtSort2();
        new CorePluginData().refreshBaseNetworks();
    }

    public void syncProSplash2() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoop2();
        new ProSplashData().runAboutSyncTwice();
        idleLoop2();
        new ProSplashData().runAboutSyncTwice();
    }

    /**
     * syncBaseSearch2 runs twice, and each run goes through syncCoreGroup. That totals four
     * refreshVipManager2, four managerSync and four runNetworkCycle calls, plus two idleTick and
     * two waitBriefly calls.
     */
    public void syncExtMedia() {
        for (int i = 0; i < 2; i++) {
        }
        syncBaseSearch2();
        new ExtMediaEntity().waitBriefly();
        syncBaseSearch2();
        new ExtMediaEntity().waitBriefly();
    }

    public void idleLoop2() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncXmLocation2() {
        for (int i = 0; i < 3; i++) {
        }
        syncXmLocation3();
        new XmLocationData().groupSync();
    }

    public void init() {
    }

    /**
     * Only calls managerSync on a new XmLocationData. refreshVipManager2 and syncXmLocation2 both
     * start with it.
     */
    public void syncXmLocation3() {
        for (int i = 0; i < 1; i++) {
        }
        new XmLocationData().managerSync();
    }

    public void syncExtSort2() {
        for (int i = 0; i < 1; i++) {
        }
        new ExtSortEntity().spinTwiceB();
        new ExtSortEntity().spinTwiceB();
    }

    public void idleLoop3() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncAuxInfo3() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoop5();
        new AuxInfoData().searchGenInfo();
    }

    public void idleLoop2b() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncXmLocation4() {
        for (int i = 0; i < 5; i++) {
        }
        syncCoreGroup2();
        new XmLocationData().deviceSync();
        syncCoreGroup2();
        new XmLocationData().deviceSync();
    }

    /**
     * Calls flushBuffer on two separate ProEntityEntity objects. refreshVipManager3 calls this
     * method twice per run.
     */
    public void syncProEntity() {
        for (int i = 0; i < 5; i++) {
        }
        new ProEntityEntity().flushBuffer();
        new ProEntityEntity().flushBuffer();
    }

    public void bindComponent() {
    }

    public void runComponentChain() {
    }

    public void syncAuxInfo() {
    }

    public void syncAuxInfoEntries() {
    }

    public void syncExtCommon() {
    }

    public void syncExtState() {
    }

    public void syncExtTheme() {
    }

    public void syncPanel() {
    }
}
