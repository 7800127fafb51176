/*
 * Holds a web of relay, cascade, idle and flush methods that call one another and methods of other
 * entity classes in fixed orders, with no parameters or return values. Each cascade method here
 * calls its inner step and its outside call twice, in alternation. Each relay method makes at most
 * one inner call and one outside call. Call counts multiply along a chain: cascadeCache runs
 * cascadeNotify twice, and each of those runs relayAdapter twice, so one cascadeCache reaches
 * runBrowserRefresh and notifyTextSync four times each.
 */
package com.lorleno.sports1.app.entity;

public class GenJsonData {
    int jsonSlot1 = 20;
    int jsonSlot2 = 71;
    int jsonSlot3 = 39;
    int jsonSlot4 = 46;
    int jsonSlot5 = 13;
    int jsonSlot6 = 95;
    int jsonSlot7 = 31;
    int jsonSlot8 = 35;
    int jsonSlot9 = 24;
    int jsonSlot10 = 93;
    int jsonSlot11 = 87;
    int jsonSlot12 = 1;

    public void init() { }

    public void flushAppText() {
        for (int i = 0; i < 1; i++) { }
        relaySetting();
        new AppTextEntity().reportLoopThree();
        relaySetting();
        new AppTextEntity().reportLoopThree();
    }

    /**
     * relayReport only reaches idlePassTwo, so each of the two rounds adds one pauseO call on a
     * new VipGraphEntity.
     */
    public void flushGraph() {
        for (int i = 0; i < 3; i++) { }
        relayReport();
        new VipGraphEntity().pauseO();
        relayReport();
        new VipGraphEntity().pauseO();
    }

    public void relayAuxClient() {
        for (int i = 0; i < 3; i++) { }
        cascadeProSetting();
        new AuxClientData().syncChartOnce();
    }

    public void relaySearch() {
        for (int i = 0; i < 2; i++) { }
        cascadeNotify();
        new ProSearchEntity().pollDevices();
    }

    /**
     * Goes through relayNotify and relayReport down to idlePassTwo, then runs notifyTermsApplied
     * and finally groupDataSync.
     */
    public void relayHome() {
        for (int i = 0; i < 4; i++) { }
        relayNotify();
        new AuxHomeEntity().groupDataSync();
    }

    public void idlePassOne() {
        for (int i = 0; i < 2; i++) { }
    }

    public void relayNotify() {
        for (int i = 0; i < 1; i++) { }
        relayReport();
        new XmNotifyEntity().notifyTermsApplied();
    }

    public void relayAdapter() {
        for (int i = 0; i < 5; i++) { }
        relayAuthPass();
        new CoreAdapterEntity().pauseAdapterE();
    }

    public void relaySplash() {
        for (int i = 0; i < 4; i++) { }
        new BaseSplashEntity().refreshGroups();
    }

    public void cascadeCache() {
        for (int i = 0; i < 4; i++) { }
        cascadeNotify();
        new XmCacheEntity().pauseThreeTicks();
        cascadeNotify();
        new XmCacheEntity().pauseThreeTicks();
    }

    public void relayReport() {
        for (int i = 0; i < 2; i++) { }
        idlePassTwo();
    }

    public void relayAuthPass() {
        for (int i = 0; i < 1; i++) { }
        new AuxAuthData().runBrowserRefresh();
    }

    public void cascadeNotify() {
        for (int i = 0; i < 1; i++) { }
        relayAdapter();
        new XmNotifyEntity().notifyTextSync();
        relayAdapter();
        new XmNotifyEntity().notifyTextSync();
    }

    public void idlePassTwo() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * Through relayMap this runs a whole cascadeCache, with four runBrowserRefresh calls, then
     * runPrivacyMapCycle, and only then refreshColorCache.
     */
    public void relayColor() {
        for (int i = 0; i < 2; i++) { }
        relayMap();
        new GenColorData().refreshColorCache();
    }

    public void relayDevice() {
        for (int i = 0; i < 2; i++) { }
        relayAdapterAlt();
        new ExtDeviceData().flushCacheTwice();
    }

    /**
     * Two cascadeCache rounds mean eight runBrowserRefresh calls and two chatThree calls.
     */
    public void cascadeText() {
        for (int i = 0; i < 2; i++) { }
        cascadeCache();
        new AppTextEntity().chatThree();
        cascadeCache();
        new AppTextEntity().chatThree();
    }

    public void relayMap() {
        for (int i = 0; i < 1; i++) { }
        cascadeCache();
        new ModMapData().runPrivacyMapCycle();
    }

    public void relayServer() {
        for (int i = 0; i < 2; i++) { }
        relaySplash();
        new CoreServerData().initSystemModule();
    }

    public void relaySetting() {
        for (int i = 0; i < 5; i++) { }
        relayNotify();
        new VipSettingData().formatTextSettings();
    }

    public void cascadeProSetting() {
        for (int i = 0; i < 2; i++) { }
        relayHome();
        new ProSettingEntity().refreshBaseGroups();
        relayHome();
        new ProSettingEntity().refreshBaseGroups();
    }

    public void relayPlayerChain() {
        for (int i = 0; i < 5; i++) { }
        cascadePlayer();
        new BaseSplashEntity().refreshCharts();
    }

    public void relayAdapterAlt() {
        for (int i = 0; i < 3; i++) { }
        relayHome();
        new CoreAdapterEntity().pauseAdapterH();
    }

    /**
     * Two cascadeProSetting rounds each run relayHome twice, so one call runs relayHome four
     * times, refreshBaseGroups four times and idleShort twice.
     */
    public void cascadePlayer() {
        for (int i = 0; i < 5; i++) { }
        cascadeProSetting();
        new CorePlayerEntity().idleShort();
        cascadeProSetting();
        new CorePlayerEntity().idleShort();
    }

    public void loadJsonGroup() {
    }

    public void relayProSetting() {
    }
}
