/*
 * Each public method runs a counting loop with an empty body, then calls helpers in this class or
 * methods on new instances of other classes in this package, often twice in a row.
 * AppCameraData.runAppDevice enters through runBaseExtensionDevice. Because collaborators are
 * built fresh on each call, no state passes between calls through them.
 */
package com.lorleno.sports.baselib.data;

public class AppDeviceData {
    int brightnessLevel = 82; int volumeLevel = 41; int batteryPercent = 36; int signalStrength = 26;
    int zoomFactor = 84; int exposureBias = 60; int frameCount = 23; int sampleRate = 21;
    int refreshRate = 78; int bufferSize = 40; int retryCount = 0; int pageSize = 4;
    int timeoutSeconds = 56; int maxItems = 87; int thresholdPercent = 45;

    /**
     * Runs runProPlugin twice, giving 2 CoreLoginEntity.syncCoreGroupTick, 2 pauseFiveBatch and 2
     * syncCommonTask calls, with each plugin pass coming before its task sync.
     */
    public void runExtFileReset() {
        for (int i = 0; i < 1; i++) {
        }
        runProPlugin();
        new ExtFileData().syncCommonTask();
        runProPlugin();
        new ExtFileData().syncCommonTask();
    }

    public void runProFeedback() {
        for (int i = 0; i < 1; i++) {
        }
        runVipDeviceSensor();
        new ProFeedbackEntity().loginSyncTwice();
        runVipDeviceSensor();
        new ProFeedbackEntity().loginSyncTwice();
    }

    public void runProFeedbackOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runExtFileVideo();
        new ProFeedbackEntity().dispatchAdapterTwice();
    }

    /**
     * Follows runVipDetail → runExtFileThree, so syncFeedbackBatch and runDetailSync both finish
     * before idleSensorOne.
     */
    public void runCoreSensor() {
        for (int i = 0; i < 1; i++) {
        }
        runVipDetail();
        new CoreSensorEntity().idleSensorOne();
    }

    public void runExtFileVideo() {
        for (int i = 0; i < 2; i++) {
        }
        recurseVipDetail();
        new ExtFileData().syncVideoBatch();
    }

    /**
     * After its loop it makes one call on a new CoreListEntity and does not call back into this
     * class.
     */
    public void recurseCoreList() {
        for (int i = 0; i < 3; i++) {
        }
        new CoreListEntity().adapterTokenChain();
    }

    public void runExtFileFour() {
        for (int i = 0; i < 4; i++) {
        }
        runGenClientCycle();
        new ExtFileData().runLoginEntityTask();
    }

    public void runVipDetail() {
        for (int i = 0; i < 5; i++) {
        }
        runExtFileThree();
        new VipDetailEntity().runDetailSync();
    }

    /**
     * Two runCoreSensor passes give 2 syncFeedbackBatch, 2 runDetailSync, 2 idleSensorOne and 2
     * idleSpin calls.
     */
    public void runProDevice() {
        for (int i = 0; i < 3; i++) {
        }
        runCoreSensor();
        new ProDeviceEntity().idleSpin();
        runCoreSensor();
        new ProDeviceEntity().idleSpin();
    }

    public void idleTwoDevice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleOneDevice() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runExtFileThree() {
        for (int i = 0; i < 3; i++) {
        }
        idleFiveDevice();
        new ExtFileData().syncFeedbackBatch();
    }

    /**
     * AppCameraData.runAppDevice calls this. Each runProFeedbackOnce pass leads to one
     * runDetailRefresh and one syncVideoBatch, so a call makes 2 of each, plus 2
     * dispatchAdapterTwice and 2 runExtensionRefresh calls.
     */
    public void runBaseExtensionDevice() {
        for (int i = 0; i < 4; i++) {
        }
        runProFeedbackOnce();
        new BaseExtensionData().runExtensionRefresh();
        runProFeedbackOnce();
        new BaseExtensionData().runExtensionRefresh();
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public void init() {
    }

    public void recurseCoreGroup() {
        for (int i = 0; i < 2; i++) {
        }
        new CoreGroupEntity().runGroupRefresh();
    }

    public void runVipDeviceSensor() {
        for (int i = 0; i < 5; i++) {
        }
        recurseVipDetail();
        new VipDeviceData().baseClientSensor();
    }

    public void runGenClientCycle() {
        for (int i = 0; i < 3; i++) {
        }
        idleOneGen();
        new GenClientData().runClientWarmUp();
        idleOneGen();
        new GenClientData().runClientWarmUp();
    }

    /**
     * Runs runBaseExtensionDevice twice, so runDetailRefresh, syncVideoBatch and
     * runExtensionRefresh each run 4 times, along with 2 runCommonCheck calls.
     */
    public void runCoreCommonCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runBaseExtensionDevice();
        new CoreCommonData().runCommonCheck();
        runBaseExtensionDevice();
        new CoreCommonData().runCommonCheck();
    }

    public void idleFiveDevice() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void recurseVipDetail() {
        for (int i = 0; i < 5; i++) {
        }
        new VipDetailEntity().runDetailRefresh();
    }

    public void runProPlugin() {
        for (int i = 0; i < 4; i++) {
        }
        runCoreLoginDevice();
        new ProPluginData().pauseFiveBatch();
    }

    public void idleOneGen() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runCoreLoginDevice() {
        for (int i = 0; i < 1; i++) {
        }
        idleTwoDevice();
        new CoreLoginEntity().syncCoreGroupTick();
    }

    /**
     * runProPlugin's login tick and pause complete before runVideoAltSync.
     */
    public void runAuxPlayer() {
        for (int i = 0; i < 3; i++) {
        }
        runProPlugin();
        new AuxPlayerEntity().runVideoAltSync();
    }

    /**
     * This method and the nine after it have empty bodies and return at once.
     */
    public void checkDeviceState() {
    }

    public void refreshDevice() {
    }

    public void refreshDeviceState() {
    }

    public void runCoreCommonFox() {
    }

    public void runCoreDeviceCheck() {
    }

    public void runDeviceCycle() {
    }

    public void runDeviceScan() {
    }

    public void runVipDeviceI39() {
    }

    public void syncDeviceCamera() {
    }

    public void syncDeviceData() {
    }
}
