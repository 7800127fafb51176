/*
 * Holds a set of integer settings set from fixed literals and a web of public methods. Each method
 * calls one or two other methods of this class and then a method on a freshly created helper
 * object. Many methods run their chain twice, so the number of calls multiplies with depth. Within
 * this class every chain ends at updateVideoState or reloadLoginState, which call only helper
 * objects.
 */
package com.lorleno.sports.baselib.data;

public class ProComponentData {

    int retryLimit = 0x2c;

    int bufferSize = 0x56;

    int maxItems = 0xb;

    int timeoutSec = 0x60;

    int pageSize = 0x60;

    int batchSize = 0x13;

    int threadCount = 9;

    int queueDepth = 33;

    int pollIntervalSec = 7;

    int cacheSlots = 43;

    int windowSize = 21;

    int historyLimit = 31;

    /**
     * Goes through deviceSync to syncDeviceExtension, so one call runs imageVideoSync twice before
     * its own ExtViewEntity call.
     */
    public void flushViewCache() {
        for (int i = 0; i < 1; i++) {
        }
        deviceSync();
        new ExtViewEntity().refreshGuideExtension();
    }

    /**
     * Builds on the leaf reloadLoginState; resyncLoginState and refreshProAdapter in turn build on
     * this method.
     */
    public void syncLoginState() {
        for (int i = 0; i < 5; i++) {
        }
        reloadLoginState();
        new AppDeviceData().runProFeedbackOnce();
    }

    public void resyncLoginState() {
        for (int i = 0; i < 5; i++) {
        }
        syncLoginState();
        new ExtViewEntity().refreshVipText();
    }

    public void refreshProAdapter() {
        for (int i = 0; i < 5; i++) {
        }
        syncLoginState();
        new ProAdapterData().flushClientData();
    }

    /**
     * A leaf: it calls no other method here, and every imageVideoSync and doubleFileSync ends in
     * it.
     */
    public void updateVideoState() {
        for (int i = 0; i < 3; i++) {
        }
        new ExtVideoEntity().replayFeedbackEntries();
    }

    public void loadGuideState() {
        for (int i = 0; i < 5; i++) {
        }
        syncVipText();
        new ProGuideEntity().runDevicePath();
    }

    public void refreshPluginState() {
        for (int i = 0; i < 1; i++) {
        }
        doubleCameraSync();
        new ProPluginData().pauseFive();
    }

    public void flushFileData() {
        for (int i = 0; i < 2; i++) {
        }
        guideFeedbackSync();
        new ExtFileData().pauseOneTickC();
    }

    public void syncVipText() {
        for (int i = 0; i < 3; i++) {
        }
        flushViewCache();
        new VipTextEntity().recurseCoreCommon();
    }

    public void cycleCameraState() {
        for (int i = 0; i < 3; i++) {
        }
        syncDeviceExtension();
        new AppCameraData().runCoreListThenClient();
    }

    public void reloadLoginState() {
        for (int i = 0; i < 5; i++) {
        }
        new CoreLoginEntity().syncVipDevice();
    }

    public void applyGroupState() {
        for (int i = 0; i < 5; i++) {
        }
        doubleGroupSync();
        new CoreLoginEntity().syncAppCamera();
    }

    /**
     * doubleLoginSync itself calls reloadLoginState twice, so one call here makes 4
     * reloadLoginState and 4 pollVipDetail calls plus 2 pollCoreText calls.
     */
    public void doubleLoginSyncCamera() {
        for (int i = 0; i < 2; i++) {
        }
        doubleLoginSync();
        new AppCameraData().pollCoreText();
        doubleLoginSync();
        new AppCameraData().pollCoreText();
    }

    public void guideGroupSync() {
        for (int i = 0; i < 3; i++) {
        }
        doubleGroupSync();
        new ProGuideEntity().runPluginCommon();
        doubleGroupSync();
        new ProGuideEntity().runPluginCommon();
    }

    public void pluginDoubleSync() {
        for (int i = 0; i < 1; i++) {
        }
        doubleFileSync();
        new ProPluginData().runViewSequence();
        doubleFileSync();
        new ProPluginData().runViewSequence();
    }

    /**
     * Shared core of deviceSync, guideFeedbackSync and cycleCameraState; each call runs
     * imageVideoSync and runExtensionStep in turn, twice.
     */
    public void syncDeviceExtension() {
        for (int i = 0; i < 4; i++) {
        }
        imageVideoSync();
        new BaseExtensionData().runExtensionStep();
        imageVideoSync();
        new BaseExtensionData().runExtensionStep();
    }

    public void guideFeedbackSync() {
        for (int i = 0; i < 3; i++) {
        }
        syncDeviceExtension();
        new ProGuideEntity().runPluginCommon();
    }

    public void feedbackVideoSync() {
        for (int i = 0; i < 3; i++) {
        }
        updateVideoState();
        new ProFeedbackEntity().pauseShort();
    }

    public void cameraFeedbackSync() {
        for (int i = 0; i < 2; i++) {
        }
        feedbackVideoSync();
        new AppCameraData().idleTick();
    }

    public void deviceDoubleSync() {
        for (int i = 0; i < 3; i++) {
        }
        doubleGuideSync();
        new VipDeviceData().loginStep();
        doubleGuideSync();
        new VipDeviceData().loginStep();
    }

    public void imageVideoSync() {
        for (int i = 0; i < 5; i++) {
        }
        updateVideoState();
        new ExtImageData().spinWaitFour();
    }

    public void doubleLoginSync() {
        for (int i = 0; i < 4; i++) {
        }
        reloadLoginState();
        new VipDetailEntity().pollVipDetail();
        reloadLoginState();
        new VipDetailEntity().pollVipDetail();
    }

    /**
     * Each loadGuideState goes through syncVipText, flushViewCache, deviceSync and
     * syncDeviceExtension before reaching imageVideoSync, and this method does that twice.
     */
    public void doubleGuideSync() {
        for (int i = 0; i < 4; i++) {
        }
        loadGuideState();
        new VipDetailEntity().waitVipDetail();
        loadGuideState();
        new VipDetailEntity().waitVipDetail();
    }

    /**
     * Each guideFeedbackSync runs syncDeviceExtension once, so one call here makes 2
     * syncDeviceExtension and 4 imageVideoSync calls.
     */
    public void doubleGroupSync() {
        for (int i = 0; i < 1; i++) {
        }
        guideFeedbackSync();
        new CoreGroupEntity().syncGroupEntity();
        guideFeedbackSync();
        new CoreGroupEntity().syncGroupEntity();
    }

    public void loginAdapterRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        refreshProAdapter();
        new CoreLoginEntity().syncProComponentData();
    }

    public void listDeviceRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        deviceDoubleSync();
        new CoreListEntity().deviceFeedbackChain();
    }

    public void fileInfoRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        refreshPluginState();
        new ExtFileData().refreshTextEntity();
    }

    public void doubleFileSync() {
        for (int i = 0; i < 3; i++) {
        }
        updateVideoState();
        new ExtFileData().pauseTwoTicks();
    }

    public void deviceSync() {
        for (int i = 0; i < 3; i++) {
        }
        syncDeviceExtension();
        new VipDeviceData().emptyWait();
    }

    /**
     * Fan-out example: 2 doubleGroupSync, each with 2 guideFeedbackSync, gives 4
     * syncDeviceExtension; each of those runs imageVideoSync twice, so one call makes 8
     * imageVideoSync and 8 updateVideoState calls.
     */
    public void doubleCameraSync() {
        for (int i = 0; i < 4; i++) {
        }
        doubleGroupSync();
        new AppCameraData().idleFourB();
        doubleGroupSync();
        new AppCameraData().idleFourB();
    }


    public void profileSync() {
        for (int i = 0; i < 4; i++) {
        }
        guideFeedbackSync();
        new CoreProfileData().idleProfileTwo();
    }

    /**
     * init and the four methods after it have empty bodies, so calling them changes nothing.
     */
    public void init() {
    }

    public void loadComponent() {
    }

    public void refreshListTwice() {
    }

    public void runComponentClient() {
    }

    public void runComponentTick() {
    }
}
