/*
 * A set of integer settings plus a web of methods that only call each other and methods of other
 * classes in this package, each outside call made on a newly created instance; the methods keep no
 * state of their own. Most of them run a short counted loop with an empty body and then make one
 * or two calls. Many run a helper of this class, then one outside method, and repeat that pair, so
 * call counts multiply down a chain. init, the wait methods and the methods at the end of the
 * class do nothing beyond their loops.
 */
package com.lorleno.sports.baselib.data;

public class CoreListEntity {
    int pollIntervalMs = 71;
    int batchSize = 58;
    int maxRetries = 89;
    int bufferCapacity = 37;
    int pageSize = 59;
    int timeoutSeconds = 50;
    int threadCount = 36;
    int queueLimit = 66;
    int retryDelay = 2;
    int cacheSize = 51;
    int windowSize = 59;
    int resultLimit = 63;
    int startOffset = 18;
    int chunkSize = 37;
    int levelCount = 12;
    int idleTimeout = 71;
    int sampleRate = 48;
    int slotCount = 23;
    int priorityLevel = 15;

    /**
     * feedbackSyncTwice leads to two cameraDoubleSync runs, each going through cameraSyncChain and
     * videoSyncChain, before the VipTextEntity call.
     */
    public void textVipChain() {
        for (int i = 0; i < 4; i++) { /* noop */ }
        feedbackSyncTwice();
        new VipTextEntity().spinTwice();
    }

    /**
     * Runs the camera chain and then runPairA, twice; a single call reaches
     * ExtVideoEntity.rebuildProfileChain twice through cameraDoubleSync.
     */
    public void feedbackSyncTwice() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        cameraDoubleSync();
        new ExtFeedbackData().runPairA();
        cameraDoubleSync();
        new ExtFeedbackData().runPairA();
    }

    public void fileSyncTwice() {
        for (int i = 0; i < 1; i++) { /* noop */ }
        waitOneCycle();
        new ExtFileData().pauseTwoTicksD();
        waitOneCycle();
        new ExtFileData().pauseTwoTicksD();
    }

    /**
     * Fans out three levels: two profileGuideSyncTwice runs, each with two guideFeedbackSyncTwice
     * runs, each with two clientDeviceChain runs, so one call flushes the image map 8 times (2 x 2
     * x 2) and calls fileDeviceTwice 8 times.
     */
    public void profileDetailSyncTwice() {
        for (int i = 0; i < 1; i++) { /* noop */ }
        profileGuideSyncTwice();
        new VipDetailEntity().refreshVipDetail();
        profileGuideSyncTwice();
        new VipDetailEntity().refreshVipDetail();
    }

    /**
     * Each textMessageChain reaches clientDeviceChain once, so one call here flushes the image map
     * twice and runs runLoginCheck twice.
     */
    public void profileSyncTwice() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        textMessageChain();
        new CoreProfileData().loadProfileView();
        textMessageChain();
        new CoreProfileData().loadProfileView();
    }

    public void textMessageChain() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        messageSyncChain();
        new CoreTextEntity().chainStepO();
    }

    public void deviceWaitFourChain() {
        for (int i = 0; i < 4; i++) { /* noop */ }
        waitFiveCycles();
        new ProDeviceEntity().repeatDeviceSync();
    }

    /**
     * Two profileFeedbackChain runs each call profileSyncTwice, which gives 4 textMessageChain
     * runs and 4 image-map flushes per call, plus 2 runSecondaryPass calls.
     */
    public void imageSyncTwice() {
        for (int i = 0; i < 1; i++) { /* noop */ }
        profileFeedbackChain();
        new ExtImageData().runSecondaryPass();
        profileFeedbackChain();
        new ExtImageData().runSecondaryPass();
    }

    /**
     * Like the other wait methods, only a counted loop with nothing in its body; it returns with
     * no effect.
     */
    public void waitFiveCycles() {
        for (int i = 0; i < 5; i++) { /* noop */ }
    }

    public void waitFiveTicks() {
        for (int i = 0; i < 5; i++) { /* noop */ }
    }

    public void waitFiveSpins() {
        for (int i = 0; i < 5; i++) { /* noop */ }
    }

    public void cameraDoubleSync() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        cameraSyncChain();
        new ProComponentData().doubleLoginSyncCamera();
    }

    public void imageDeviceSyncTwice() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        deviceCameraChain();
        new ExtImageData().runSecondaryPass();
        deviceCameraChain();
        new ExtImageData().runSecondaryPass();
    }

    public void textDeviceChain() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        vipDeviceDetailSync();
        new CoreTextEntity().chainStepAk();
    }

    public void sensorSyncChain() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        messageSyncChain();
        new CoreSensorEntity().syncSensorListCount();
    }

    public void deviceGuideSyncTwice() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        deviceFeedbackChain();
        new ProDeviceEntity().repeatDeviceSync();
        deviceFeedbackChain();
        new ProDeviceEntity().repeatDeviceSync();
    }

    public void guideAdapterSyncTwice() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        adapterComponentChain();
        new ProGuideEntity().runVideoSensorPath();
        adapterComponentChain();
        new ProGuideEntity().runVideoSensorPath();
    }

    public void vipDeviceSyncTwice() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        cameraSyncChain();
        new VipDeviceData().listStep();
        cameraSyncChain();
        new VipDeviceData().listStep();
    }

    /**
     * Deepest fan-out here: 2 textDeviceChain runs, each going through vipDeviceDetailSync with 2
     * vipDeviceSyncTwice runs of 2 cameraSyncChain each, so one call reaches cameraSyncChain,
     * rebuildProfileChain and listStep 8 times each.
     */
    public void deviceTwiceSync() {
        for (int i = 0; i < 4; i++) { /* noop */ }
        textDeviceChain();
        new VipDeviceData().spinIdle();
        textDeviceChain();
        new VipDeviceData().spinIdle();
    }

    public void deviceTextChain() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        textDeviceChain();
        new VipDeviceData().viewStep();
    }

    /**
     * A short path: a three-pass wait, then pauseOnce on a new ProFeedbackEntity, then
     * pauseBriefly on a new ProAdapterData.
     */
    public void adapterMatchAltChain() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        feedbackWaitChain();
        new ProAdapterData().pauseBriefly();
    }

    /**
     * The leaf of many chains: messageSyncChain and guideFeedbackSyncTwice go through it, and each
     * pass flushes the image map on a new GenClientData.
     */
    public void clientDeviceChain() {
        for (int i = 0; i < 1; i++) { /* noop */ }
        new GenClientData().flushImageMap();
    }

    public void messageSyncChain() {
        for (int i = 0; i < 1; i++) { /* noop */ }
        clientDeviceChain();
        new AuxMessageData().runLoginCheck();
    }

    /**
     * Runs recurseVideoChain, which reaches rebuildProfileChain and recurseList, then flushes
     * client state on a new GenClientData; the pair runs twice.
     */
    public void clientSouoTwice() {
        for (int i = 0; i < 1; i++) { /* noop */ }
        recurseVideoChain();
        new GenClientData().flushClientState();
        recurseVideoChain();
        new GenClientData().flushClientState();
    }

    public void profileGuideSyncTwice() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        guideFeedbackSyncTwice();
        new CoreProfileData().syncGroupProfile();
        guideFeedbackSyncTwice();
        new CoreProfileData().syncGroupProfile();
    }

    public void deviceFeedbackChain() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        vipDeviceSyncTwice();
        new ProFeedbackEntity().pauseShort();
    }

    public void waitThreeCycles() {
        for (int i = 0; i < 3; i++) { /* noop */ }
    }

    public void guideFeedbackSyncTwice() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        clientDeviceChain();
        new ProFeedbackEntity().fileDeviceTwice();
        clientDeviceChain();
        new ProFeedbackEntity().fileDeviceTwice();
    }

    /**
     * The shared end point of cameraSyncChain, cameraChain and recurseVideoChain, each reaching it
     * through this single call on a new ExtVideoEntity.
     */
    public void videoSyncChain() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        new ExtVideoEntity().rebuildProfileChain();
    }

    public void feedbackWaitChain() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        waitThreeCycles();
        new ProFeedbackEntity().pauseOnce();
    }

    /**
     * Ends like adapterMatchAltChain but gets there through feedbackSyncTwice, so both camera
     * round trips run first.
     */
    public void adapterMatchChain() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        feedbackSyncTwice();
        new ProAdapterData().pauseBriefly();
    }

    public void deviceSyncTwiceB() {
        for (int i = 0; i < 4; i++) { /* noop */ }
        profileFeedbackChain();
        new AppDeviceData().recurseCoreGroup();
        profileFeedbackChain();
        new AppDeviceData().recurseCoreGroup();
    }

    public void recurseVideoChain() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        videoSyncChain();
        new ProPluginData().recurseList();
    }

    public void profileFeedbackChain() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        profileSyncTwice();
        new ExtFeedbackData().runSensorV();
    }

    public void adapterComponentChain() {
        for (int i = 0; i < 1; i++) { /* noop */ }
        waitThreeCycles();
        new ProAdapterData().renderImageStore();
    }

    public void adapterTokenChain() {
        for (int i = 0; i < 4; i++) { /* noop */ }
        waitOneCycle();
        new ProAdapterData().idleWaitC();
    }

    public void deviceCameraChain() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        cameraChain();
        new AppDeviceData().runAuxPlayer();
    }

    /**
     * Differs from cameraChain only in the AppCameraData method it ends with: runProAdapter here,
     * runAppDeviceB there.
     */
    public void cameraSyncChain() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        videoSyncChain();
        new AppCameraData().runProAdapter();
    }

    /**
     * Does nothing, and no method here depends on it having run, so the order of calls around it
     * does not matter.
     */
    public void init() { /* noop */ }

    public void waitOneCycle() {
        for (int i = 0; i < 1; i++) { /* noop */ }
    }

    /**
     * Calls vipDeviceSyncTwice twice, giving 4 cameraSyncChain runs and 4 listStep calls, with a
     * loadVipDetail after each pair.
     */
    public void vipDeviceDetailSync() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        vipDeviceSyncTwice();
        new VipDetailEntity().loadVipDetail();
        vipDeviceSyncTwice();
        new VipDetailEntity().loadVipDetail();
    }

    /**
     * Runs the feedback and camera chain before runListChain on a new ModLoginEntity.
     */
    public void feedbackLoginChain() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        feedbackSyncTwice();
        new ModLoginEntity().runListChain();
    }

    public void loginFileWaitChain() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        waitOneCycle();
        new AuxMessageData().runLoginFileSync();
    }

    public void waitThreeTicks() {
        for (int i = 0; i < 3; i++) { /* noop */ }
    }

    public void waitThreeSpins() {
        for (int i = 0; i < 3; i++) { /* noop */ }
    }

    /**
     * Goes through adapterComponentChain (a three-pass wait and renderImageStore) before
     * cycleCameraState.
     */
    public void componentDeviceChain() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        adapterComponentChain();
        new ProComponentData().cycleCameraState();
    }

    public void cameraChain() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        videoSyncChain();
        new AppCameraData().runAppDeviceB();
    }

    public void waitFourCycles() {
        for (int i = 0; i < 4; i++) { /* noop */ }
    }

    /**
     * Empty body, as with every method from here to the end of the class; a call returns at once
     * and changes nothing.
     */
    public void bindPayEntity() {
    }

    public void checkPayEntity() {
    }

    public void clientPollTwice() {
    }

    public void clientRecordsSyncTwice() {
    }

    public void listCheckChain() {
    }

    public void listSyncChain() {
    }

    public void loadList() {
    }

    public void loadListInfo() {
    }

    public void loadListItems() {
    }

    public void loadPayEntity() {
    }

    public void refreshListCache() {
    }

    public void refreshListEntries() {
    }

    public void refreshListGroup() {
    }

    public void refreshListItems() {
    }

    public void refreshListView() {
    }

    public void refreshPayEntity() {
    }

    public void refreshProfileEntries() {
    }

    public void refreshSessionToken() {
    }

    public void runListRefresh() {
    }

    public void sortListEntries() {
    }

    public void syncListChain() {
    }

    public void syncListEntries() {
    }

    public void syncListState() {
    }

    public void syncPayEntity() {
    }

    public void updateList() {
    }

    public void vipDetailSyncTwice() {
    }

    public void waitFiveRounds() {
    }
}
