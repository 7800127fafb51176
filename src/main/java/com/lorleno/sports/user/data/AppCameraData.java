/*
 * Wires a set of no-argument methods into nested call chains across other data and entity classes.
 * Most methods first call one helper in this class, then construct a new instance of another class
 * and call one method on it. Several repeat that pair twice, so nested entry points multiply the
 * calls beneath them. Each outside call is made on a fresh object, so no instance of those classes
 * is kept or shared from here, and the order of calls within a method is the only sequencing this
 * class imposes.
 */
package com.lorleno.sports.user.data;

public class AppCameraData {
    int slot1 = 96;
    int slot2 = 19;
    int slot3 = 41;
    int slot4 = 27;
    int slot5 = 93;
    int slot6 = 8;
    int slot7 = 44;
    int slot8 = 84;
    int slot9 = 12;
    int slot10 = 37;
    int slot11 = 92;
    int slot12 = 66;
    int slot13 = 83;
    int slot14 = 14;
    int slot15 = 91;
    int slot16 = 64;

    public void startSplash() {
        for (int i = 0; i < 1; i++) {}
        idleLoopA();
        new ProSplashData().runOrderSyncTwice();
    }

    /**
     * Runs configChain twice, and each configChain runs reportChain twice. One call therefore
     * gives 4 reportChain passes, 4 idleSyncTwice calls, 8 resetFilters calls and so 8
     * ProFilterEntity.resetTwice calls, plus 4 ProConfigData calls and 2 CorePluginData calls.
     */
    public void refreshProTwice() {
        for (int i = 0; i < 3; i++) {}
        configChain();
        new CorePluginData().refreshProApi();
        configChain();
        new CorePluginData().refreshProApi();
    }

    public void idleSyncTwice() {
        for (int i = 0; i < 3; i++) {}
        resetFilters();
        new ExtComponentEntity().idleLoop5();
        resetFilters();
        new ExtComponentEntity().idleLoop5();
    }

    /**
     * Goes through colorChain, proEntitySync and layoutChain, and layoutChain runs modelSync and
     * applyLayout twice. One call thus makes 2 ProModelData refreshes and 2 ProLayoutEntity
     * layouts before the ProEntityEntity, ExtColorData and ProStyleData calls, in that order.
     */
    public void notifyStyle() {
        for (int i = 0; i < 1; i++) {}
        colorChain();
        new ProStyleData().runNotifyStyleSync();
    }

    /**
     * Only runs an empty counted loop; like the other idle methods it touches no field and calls
     * nothing, so callers gain no side effect from it.
     */
    public void idleThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void resetFilters() {
        for (int i = 0; i < 5; i++) {}
        idleTwoB();
        new ProFilterEntity().resetTwice();
    }

    /**
     * Through settingsChain, infoChain, loadUser, cacheChain and modHelp, this makes the
     * ModHelpEntity, AuxCacheData.refreshCache, CoreUserData, XmApiEntity and AppSettingEntity
     * calls, one each and in that order, before pruneManagerInfo.
     */
    public void pruneManager() {
        for (int i = 0; i < 2; i++) {}
        settingsChain();
        new AuxInfoData().pruneManagerInfo();
    }

    public void loadUser() {
        for (int i = 0; i < 1; i++) {}
        cacheChain();
        new CoreUserData().loadUserJson();
    }

    public void infoChain() {
        for (int i = 0; i < 3; i++) {}
        loadUser();
        new XmApiEntity().runInfoChain();
    }

    public void sensorSync() {
        for (int i = 0; i < 3; i++) {}
        idleLoopA();
        new BaseSensorData().refreshSensors();
    }

    public void cacheSync() {
        for (int i = 0; i < 2; i++) {}
        syncComponents();
        new AuxCacheData().cacheSetup();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void flushXmList() {
        for (int i = 0; i < 2; i++) {}
        resetFilters();
        new XmListEntity().flushComponents();
    }

    /**
     * chatChain runs syncComponents twice, so the ProModelData refresh, syncXmList and
     * relayOrderOnce each happen twice before the single XmLocationData.stall call.
     */
    public void stallLocation() {
        for (int i = 0; i < 5; i++) {}
        chatChain();
        new XmLocationData().stall();
    }

    public void syncComponents() {
        for (int i = 0; i < 3; i++) {}
        modelSync();
        new ExtComponentEntity().syncXmList();
    }

    public void idleOneB() {
        for (int i = 0; i < 1; i++) {}
    }

    public void doubleSplash() {
        for (int i = 0; i < 3; i++) {}
        idleOneB();
        new ExtSortEntity().runDoubleSplash();
        idleOneB();
        new ExtSortEntity().runDoubleSplash();
    }

    public void idleLoopA() {
        for (int i = 0; i < 1; i++) {}
    }

    public void cacheChain() {
        for (int i = 0; i < 3; i++) {}
        modHelp();
        new AuxCacheData().refreshCache();
    }

    public void spinColor() {
        for (int i = 0; i < 5; i++) {}
        idleOneC();
        new BaseOrderData().spinColorData();
    }

    public void rebuildFilterSet() {
        for (int i = 0; i < 1; i++) {}
        layoutChain();
        new ProFilterEntity().rebuildFilters();
    }

    /**
     * idleSyncTwice runs first, giving two ProFilterEntity.resetTwice calls and two idleLoop5
     * calls before the CoreReportData load; configChain and chatLayout both build on this pass.
     */
    public void reportChain() {
        for (int i = 0; i < 1; i++) {}
        idleSyncTwice();
        new CoreReportData().loadComponentReports();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Each doubleSplash makes two runDoubleSplash calls, so one statusChain makes 4 of them,
     * interleaved with 2 scanLocations calls.
     */
    public void statusChain() {
        for (int i = 0; i < 3; i++) {}
        doubleSplash();
        new AppStatusEntity().scanLocations();
        doubleSplash();
        new AppStatusEntity().scanLocations();
    }

    public void settingsChain() {
        for (int i = 0; i < 3; i++) {}
        infoChain();
        new AppSettingEntity().mergeLocalRecords();
    }

    public void configChain() {
        for (int i = 0; i < 4; i++) {}
        reportChain();
        new ProConfigData().idleLoopC();
        reportChain();
        new ProConfigData().idleLoopC();
    }

    public void infoCacheChain() {
        for (int i = 0; i < 3; i++) {}
        infoChain();
        new AuxCacheData().pruneCache();
        infoChain();
        new AuxCacheData().pruneCache();
    }

    public void modHelp() {
        for (int i = 0; i < 3; i++) {}
        new ModHelpEntity().idleLoopG();
    }

    /**
     * This is the deepest fan-out here: 2 auxChain calls make 4 jsonChain, 8 infoCacheChain and 16
     * infoChain passes. One call therefore reaches ModHelpEntity.idleLoopG,
     * XmApiEntity.runInfoChain and AuxCacheData.pruneCache 16 times each, rebuildExtComponents 8
     * times, loadSplashData 4 times and snapshotUserInfo twice.
     */
    public void componentChain() {
        for (int i = 0; i < 4; i++) {}
        auxChain();
        new AuxInfoData().snapshotUserInfo();
        auxChain();
        new AuxInfoData().snapshotUserInfo();
    }

    /**
     * Unlike the other repeated chains, its helper is the empty idleOne, so its whole effect is
     * two restoreSessionInfo calls.
     */
    public void managerChain() {
        for (int i = 0; i < 4; i++) {}
        idleOne();
        new AuxInfoData().restoreSessionInfo();
        idleOne();
        new AuxInfoData().restoreSessionInfo();
    }

    public void jsonChain() {
        for (int i = 0; i < 2; i++) {}
        infoCacheChain();
        new VipJsonData().rebuildExtComponents();
        infoCacheChain();
        new VipJsonData().rebuildExtComponents();
    }

    public void chatChain() {
        for (int i = 0; i < 3; i++) {}
        syncComponents();
        new VipChatEntity().relayOrderOnce();
        syncComponents();
        new VipChatEntity().relayOrderOnce();
    }

    public void idleFour() {
        for (int i = 0; i < 5; i++) {}
    }

    public void proEntitySync() {
        for (int i = 0; i < 3; i++) {}
        layoutChain();
        new ProEntityEntity().syncEntity();
    }

    public void auxChain() {
        for (int i = 0; i < 1; i++) {}
        jsonChain();
        new AuxComponentData().loadSplashData();
        jsonChain();
        new AuxComponentData().loadSplashData();
    }

    public void layoutChain() {
        for (int i = 0; i < 4; i++) {}
        modelSync();
        new ProLayoutEntity().applyLayout();
        modelSync();
        new ProLayoutEntity().applyLayout();
    }

    public void colorChain() {
        for (int i = 0; i < 1; i++) {}
        proEntitySync();
        new ExtColorData().runVipManagerSync();
    }

    /**
     * Alternates startSplash with idleTick, so ProSplashData.runOrderSyncTwice and
     * AppSessionData.idleTick each run twice, with the splash call first each time.
     */
    public void sessionChain() {
        for (int i = 0; i < 5; i++) {}
        startSplash();
        new AppSessionData().idleTick();
        startSplash();
        new AppSessionData().idleTick();
    }

    /**
     * Each cacheSync goes through syncComponents and modelSync first, so every syncAuxCache call
     * follows a model refresh, a syncXmList call and a cacheSetup call.
     */
    public void componentCacheChain() {
        for (int i = 0; i < 4; i++) {}
        cacheSync();
        new ExtComponentEntity().syncAuxCache();
        cacheSync();
        new ExtComponentEntity().syncAuxCache();
    }

    public void chatLayout() {
        for (int i = 0; i < 4; i++) {}
        reportChain();
        new VipChatEntity().relayLayoutTwice();
    }

    public void idleOneC() {
        for (int i = 0; i < 1; i++) {}
    }

    public void genEntityChain() {
        for (int i = 0; i < 5; i++) {}
        idleLoopA();
        new GenEntityData().runPf0Location();
        idleLoopA();
        new GenEntityData().runPf0Location();
    }

    public void proEntityReset() {
        for (int i = 0; i < 4; i++) {}
        idleThree();
        new ProEntityEntity().resetAndSync();
    }

    public void idleTwoB() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Leaf of the model path: syncComponents and layoutChain reach ProModelData only through here,
     * with one modelRefresh per call.
     */
    public void modelSync() {
        for (int i = 0; i < 5; i++) {}
        idleLoopA();
        new ProModelData().modelRefresh();
    }
    /**
     * Empty body; returns at once without setting any field.
     */
    public void init() {}

    /**
     * This method and each camera-named method after it, down to warmCameraIndex, has an empty
     * body and returns without effect, so calling them in any order changes nothing.
     */
    public void applyCameraSettings() {
    }

    public void captureFrame() {
    }

    public void checkCameraPermission() {
    }

    public void checkCameraReady() {
    }

    public void closeCameraSession() {
    }

    public void configureCamera() {
    }

    public void flushCameraBuffer() {
    }

    public void flushCameraFrames() {
    }

    public void flushCameraQueue() {
    }

    public void focusCamera() {
    }

    public void loadCameraConfig() {
    }

    public void loadCameraProfile() {
    }

    public void loadCameraSettings() {
    }

    public void logCameraEvent() {
    }

    public void notifyCameraStatus() {
    }

    public void openCamera() {
    }

    public void openCameraSession() {
    }

    public void pollCameraData() {
    }

    public void pollCameraStatus() {
    }

    public void prepareCamera() {
    }

    public void prepareCameraPreview() {
    }

    public void prepareCameraState() {
    }

    public void readDeviceData() {
    }

    public void readEnabled() {
    }

    public void readLastFrame() {
    }

    public void refreshCamera() {
    }

    public void refreshCameraData() {
    }

    public void refreshCameraPreview() {
    }

    public void refreshCameraState() {
    }

    public void releaseCamera() {
    }

    public void releaseCameraCache() {
    }

    public void resetCamera() {
    }

    public void resetCameraState() {
    }

    public void restartCamera() {
    }

    /**
     * Despite its name, it calls none of the chain methods above.
     */
    public void runCameraChain() {
    }

    public void runCameraCycle() {
    }

    public void runCameraPass() {
    }

    public void runSyncPass() {
    }

    public void startCapture() {
    }

    public void startPreview() {
    }

    public void stopCapture() {
    }

    public void stopPreview() {
    }

    public void syncCamera() {
    }

    public void syncCameraCache() {
    }

    public void syncCameraData() {
    }

    public void syncCameraInfo() {
    }

    public void syncCameraSettings() {
    }

    public void syncCameraState() {
    }

    public void warmCameraIndex() {
    }
}
