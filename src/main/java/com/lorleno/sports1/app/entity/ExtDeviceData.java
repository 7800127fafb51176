/*
 * A set of routines that each run a counted loop with an empty body, then call other routines of
 * this class and/or a method on a freshly created instance of another class. Routines whose names
 * end in "Twice" or "Pair" repeat their step pair, so calls multiply as chains nest. No shown
 * method reads or writes an instance field. The init method and ten other methods have empty
 * bodies.
 */
package com.lorleno.sports1.app.entity;

public class ExtDeviceData {
    int retryCount = 55;
    int queueSize = 53;
    int pageLimit = 7;
    int backoffCount = 54;
    int delayMs = 29;
    int threadCount = 21;
    int cacheLimit = 51;
    int maxItems = 10;
    int bufferSize = 33;
    int flagMask = 63;
    int holdCount = 64;

    public void pauseOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Through deviceSyncTwice this ends up making four runAdapterStage calls and two runMainOnce
     * calls before runGroupStage.
     */
    public void runGroupSync() {
        for (int i = 0; i < 1; i++) {}
        deviceSyncTwice();
        new BaseGroupData().runGroupStage();
    }

    public void refreshGroupBatch() {
        for (int i = 0; i < 4; i++) {}
        idleTwo();
        new BaseGroupData().refreshGroupStage();
    }

    /**
     * Example: each locationSyncTwice calls playerSync twice, so this makes 4 playerSync calls,
     * giving 4 sendNotifications and 4 viewPass calls, plus 2 runPlayerSessionCycle calls.
     */
    public void flushCacheTwice() {
        for (int i = 0; i < 3; i++) {}
        locationSyncTwice();
        new XmCacheEntity().runPlayerSessionCycle();
        locationSyncTwice();
        new XmCacheEntity().runPlayerSessionCycle();
    }

    /**
     * This makes two pollPlayerState calls via htmlCameraSync and two syncCameraStage calls, each
     * on a new instance.
     */
    public void syncCameraBatch() {
        for (int i = 0; i < 4; i++) {}
        htmlCameraSync();
        new AuxCameraData().syncCameraStage();
        htmlCameraSync();
        new AuxCameraData().syncCameraStage();
    }

    /**
     * This is shared by authDeviceSync, which adds a runAuthStage call after it.
     */
    public void startAuthSync() {
        for (int i = 0; i < 1; i++) {}
        syncCameraBatch();
        new AuxAuthData().runLocationRefresh();
    }

    public void recurseTick() {
        for (int i = 0; i < 3; i++) {}
        new VipPluginEntity().spinIdleFour();
    }

    public void idleWait() {
        for (int i = 0; i < 2; i++) {}
    }

    public void sweepCameraPair() {
        for (int i = 0; i < 2; i++) {}
        idleThree();
        new AuxCameraData().sweepCameraStage();
        idleThree();
        new AuxCameraData().sweepCameraStage();
    }

    public void pollCacheSweep() {
        for (int i = 0; i < 5; i++) {}
        deviceCacheLoad();
        new XmCacheEntity().runPlayerCycle();
        deviceCacheLoad();
        new XmCacheEntity().runPlayerCycle();
    }

    /**
     * Example: each recordCameraTwice creates two AuxCameraData instances, so this makes 4
     * recordCameraStage calls and 2 chainGraphA calls.
     */
    public void reloadCacheTwice() {
        for (int i = 0; i < 2; i++) {}
        recordCameraTwice();
        new AppNotifyEntity().chainGraphA();
        recordCameraTwice();
        new AppNotifyEntity().chainGraphA();
    }

    public void fetchJsonBatch() {
        for (int i = 0; i < 2; i++) {}
        syncCameraBatch();
        new GenJsonData().relayNotify();
    }

    public void pluginPushTwice() {
        for (int i = 0; i < 4; i++) {}
        idleTwo();
        new VipPluginEntity().runClientDoubleFlow();
        idleTwo();
        new VipPluginEntity().runClientDoubleFlow();
    }

    public void playerSync() {
        for (int i = 0; i < 4; i++) {}
        idleThree();
        new CorePlayerEntity().sendNotifications();
    }

    public void recordCameraTwice() {
        for (int i = 0; i < 5; i++) {}
        new AuxCameraData().recordCameraStage();
        new AuxCameraData().recordCameraStage();
    }

    public void groupDataRefresh() {
        for (int i = 0; i < 3; i++) {}
        idleFive();
        new XmGroupData().loadMap();
    }

    public void graphSync() {
        for (int i = 0; i < 2; i++) {}
        graphTokenSync();
        new VipGraphEntity().pauseM();
    }

    /**
     * Each tokenDeviceSync makes two runAdapterStage calls, so this yields 4 of those and 2
     * runMainOnce calls. runGroupSync and pluginDeviceSync both start with this.
     */
    public void deviceSyncTwice() {
        for (int i = 0; i < 5; i++) {}
        tokenDeviceSync();
        new BaseDeviceData().runMainOnce();
        tokenDeviceSync();
        new BaseDeviceData().runMainOnce();
    }

    /**
     * This inherits cacheListSync's full cost, 8 recordCameraStage calls, before runViewAltStage.
     */
    public void tokenCacheRefresh() {
        for (int i = 0; i < 5; i++) {}
        cacheListSync();
        new GenTokenEntity().runViewAltStage();
    }

    public void pauseThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void resultSync() {
        for (int i = 0; i < 1; i++) {}
        playerSync();
        new AppResultData().reloadCacheFour();
    }

    /**
     * This is called in pairs by flushCacheTwice, doubling the counts it produces.
     */
    public void locationSyncTwice() {
        for (int i = 0; i < 4; i++) {}
        playerSync();
        new ProLocationEntity().viewPass();
        playerSync();
        new ProLocationEntity().viewPass();
    }

    public void deviceCacheLoad() {
        for (int i = 0; i < 5; i++) {}
        waitBrief();
        new BaseDeviceData().runMainThree();
    }

    /**
     * One reloadCacheTwice gives 4 recordCameraStage calls. graphSync reaches this as well, so
     * listSyncTwice ends up with 8.
     */
    public void graphTokenSync() {
        for (int i = 0; i < 4; i++) {}
        reloadCacheTwice();
        new GenTokenEntity().runListStage();
    }

    /**
     * The body is empty, so callers need not call this before any other method.
     */
    public void init() {}

    public void idleThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void viewApiSync() {
        for (int i = 0; i < 4; i++) {}
        pauseOnce();
        new XmViewEntity().idleShort();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void componentSync() {
        for (int i = 0; i < 1; i++) {}
        waitBrief();
        new XmComponentEntity().syncClientDeep();
    }

    public void chatSync() {
        for (int i = 0; i < 1; i++) {}
        pauseOnce();
    }

    /**
     * chatSync only runs pauseOnce, so the work here is the two runAdapterStage calls on separate
     * GenTokenEntity instances.
     */
    public void tokenDeviceSync() {
        for (int i = 0; i < 1; i++) {}
        chatSync();
        new GenTokenEntity().runAdapterStage();
        chatSync();
        new GenTokenEntity().runAdapterStage();
    }

    public void apiSyncTwice() {
        for (int i = 0; i < 4; i++) {}
        viewApiSync();
        new VipApiData().refreshLocationChain();
        viewApiSync();
        new VipApiData().refreshLocationChain();
    }

    public void apiPauseSync() {
        for (int i = 0; i < 5; i++) {}
        pauseThree();
        new VipApiData().pauseG();
    }

    public void pluginDeviceSync() {
        for (int i = 0; i < 2; i++) {}
        deviceSyncTwice();
        new VipPluginEntity().runReportLoop();
    }

    /**
     * The chain is startAuthSync, then syncCameraBatch, then runLocationRefresh, and finally
     * runAuthStage.
     */
    public void authDeviceSync() {
        for (int i = 0; i < 1; i++) {}
        startAuthSync();
        new BaseDeviceData().runAuthStage();
    }

    public void reportSync() {
        for (int i = 0; i < 4; i++) {}
        recurseTick();
        new AuxReportData().settingStage();
    }

    /**
     * Example: each pollCacheSweep calls deviceCacheLoad twice, so this makes 4 runMainThree, 4
     * runPlayerCycle and 2 runColorStage calls.
     */
    public void colorSyncTwice() {
        for (int i = 0; i < 5; i++) {}
        pollCacheSweep();
        new GenColorData().runColorStage();
        pollCacheSweep();
        new GenColorData().runColorStage();
    }

    /**
     * Example: the two reloadCacheTwice calls give 2 × 4 = 8 recordCameraStage calls and 4
     * chainGraphA calls, plus 2 runColorCycle calls.
     */
    public void cacheListSync() {
        for (int i = 0; i < 2; i++) {}
        reloadCacheTwice();
        new XmCacheEntity().runColorCycle();
        reloadCacheTwice();
        new XmCacheEntity().runColorCycle();
    }

    /**
     * Each graphSync goes through graphTokenSync, so this makes 8 recordCameraStage calls, 2
     * pauseM calls and 2 delayRound calls.
     */
    public void listSyncTwice() {
        for (int i = 0; i < 3; i++) {}
        graphSync();
        new AppListData().delayRound();
        graphSync();
        new AppListData().delayRound();
    }

    public void htmlCameraSync() {
        for (int i = 0; i < 3; i++) {}
        idleFive();
        new CoreHtmlEntity().pollPlayerState();
    }

    public void baseRecurse() {
        for (int i = 0; i < 2; i++) {}
        new BaseBaseEntity().runAuthTwice();
    }

    public void styleSyncTwice() {
        for (int i = 0; i < 5; i++) {}
        baseRecurse();
        new XmStyleEntity().syncVipPluginStyle();
        baseRecurse();
        new XmStyleEntity().syncVipPluginStyle();
    }

    public void htmlSyncTwice() {
        for (int i = 0; i < 2; i++) {}
        idleThree();
        new CoreHtmlEntity().replaceGroupData();
        idleThree();
        new CoreHtmlEntity().replaceGroupData();
    }

    public void waitBrief() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * This and the methods below it have empty bodies, so calling them has no effect.
     */
    public void checkDeviceData() {
    }

    public void finishCameraSetup() {
    }

    public void openCamera() {
    }

    public void refreshDeviceState() {
    }

    public void runDeviceCycle() {
    }

    public void scanDevices() {
    }

    public void setupList() {
    }

    public void syncDeviceCache() {
    }

    public void syncDeviceState() {
    }

    public void syncDeviceStyle() {
    }
}
