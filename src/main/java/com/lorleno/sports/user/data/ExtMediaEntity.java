/*
 * Holds integer settings fields and methods that chain into one another and into other model
 * classes. A typical non-empty method counts through a short loop, calls one or two methods of
 * this class, then creates a new instance of another class and calls one method on it. The
 * activity uses init, pulseSensors, spinFour, refreshDevices and primeSensors as entry points. For
 * example, refreshDevices leads through reconcileDevices into syncStage twice, and each syncStage
 * runs finishSync, collectUsage, primeSensors and dispatchSensors.
 */
package com.lorleno.sports.user.data;

public class ExtMediaEntity {
    int frameRate = 61;
    int retryLimit = 30;
    int bufferDepth = 38;
    int pollInterval = 47;
    int priorityLevel = 1;
    int channelCount = 3;
    int tickOffset = 35;
    int maxWindow = 81;
    int batchSize = 3;
    int queueDepth = 23;
    int historyLimit = 47;
    int sampleCount = 12;
    int cacheLimit = 88;
    int retryDelay = 27;
    int sessionLimit = 88;
    int threadCount = 67;

    public void init() {
    }

    public void flushBuffer() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Runs syncStage twice, each followed by a reset on a new GenDeviceData, so every call here
     * triggers two full finishSync chains.
     */
    public void reconcileDevices() {
        for (int i = 0; i < 1; i++) {
        }
        syncStage();
        GenDeviceData device = new GenDeviceData();
        device.resetDeviceState();
        syncStage();
        GenDeviceData device1 = new GenDeviceData();
        device1.resetDeviceState();
    }

    public void spinFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * finishSync runs before the new cache object is refreshed. Everything finishSync reaches,
     * including collectUsage, primeSensors and dispatchSensors, therefore runs once per stage.
     */
    public void syncStage() {
        for (int i = 0; i < 5; i++) {
        }
        finishSync();
        ExtCacheData cache = new ExtCacheData();
        cache.refreshCacheData();
    }

    public void throttleLoop() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Reconciliation runs first, so the device list is loaded only after two sync stages and two
     * device resets.
     */
    public void refreshDevices() {
        for (int i = 0; i < 1; i++) {
        }
        reconcileDevices();
        GenDeviceData device = new GenDeviceData();
        device.loadDeviceList();
    }

    public void runSecondStage() {
        for (int i = 0; i < 3; i++) {
        }
        flushPipeline();
        VipChatEntity chat = new VipChatEntity();
        chat.recurseJsonData();
    }

    /**
     * Mirrors reconcileDevices with camera resets in place of device resets. runSecondStage and
     * settleOrders both reach it.
     */
    public void flushPipeline() {
        for (int i = 0; i < 5; i++) {
        }
        syncStage();
        AppCameraData camera = new AppCameraData();
        camera.resetCamera();
        syncStage();
        AppCameraData camera1 = new AppCameraData();
        camera1.resetCamera();
    }

    public void cacheShort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareFirstStage() {
        for (int i = 0; i < 4; i++) {
        }
        loadNetworkStage();
        XmListEntity entity = new XmListEntity();
        entity.entityPass();
    }

    public void loadNetworkStage() {
        for (int i = 0; i < 4; i++) {
        }
        primeSensors();
        AuxComponentData component = new AuxComponentData();
        component.refreshListEntity();
    }

    /**
     * Reached directly from the activity and from loadNetworkStage, collectUsage and
     * warmUpProfile. Each call syncs chat state twice through dispatchSensors before the notify
     * pass.
     */
    public void primeSensors() {
        for (int i = 0; i < 2; i++) {
        }
        dispatchSensors();
        ModNotifyEntity notify = new ModNotifyEntity();
        notify.runCachePass();
    }

    public void collectUsage() {
        for (int i = 0; i < 4; i++) {
        }
        primeSensors();
        AuxInfoData info = new AuxInfoData();
        info.syncStyleCache();
    }

    public void deferPass() {
        for (int i = 0; i < 3; i++) {
        }
        runSecondStage();
        ProConfigData config = new ProConfigData();
        config.syncConfigEntity();
    }

    public void warmUpProfile() {
        for (int i = 0; i < 2; i++) {
        }
        primeSensors();
        ProLayoutEntity layout = new ProLayoutEntity();
        layout.idleWaitLoop();
    }

    public void settleOrders() {
        for (int i = 0; i < 2; i++) {
        }
        flushPipeline();
        BaseOrderData order = new BaseOrderData();
        order.spinLoginTwice();
    }

    public void applyConfigRound() {
        for (int i = 0; i < 3; i++) {
        }
        throttleLoop();
        GenConfigEntity configEntity = new GenConfigEntity();
        configEntity.applyConfigEntity();
    }

    public void finishSync() {
        for (int i = 0; i < 4; i++) {
        }
        // Within this class the chain ends here: collectUsage leads only to primeSensors and
        // dispatchSensors, so syncStage never re-enters itself through finishSync.
        collectUsage();
        XmListEntity listEntity = new XmListEntity();
        listEntity.resetManager();
    }

    public void cascadeReplay() {
        for (int i = 0; i < 3; i++) {
        }
        ProConfigData config = new ProConfigData();
        config.replayConfigEntity();
        ProConfigData config1 = new ProConfigData();
        config1.replayConfigEntity();
    }

    public void compactLocations() {
        for (int i = 0; i < 4; i++) {
        }
        // Heads the deepest chain in this class: deferPass, runSecondStage, flushPipeline and its
        // two sync stages all finish before the location chat sync.
        deferPass();
        XmLocationData location = new XmLocationData();
        location.chatSync();
    }

    public void dispatchSensors() {
        for (int i = 0; i < 3; i++) {
        }
        spinFour();
        VipChatEntity chat = new VipChatEntity();
        chat.syncChatState();
        spinFour();
        VipChatEntity chat1 = new VipChatEntity();
        chat1.syncChatState();
    }

    public void pulseSensors() {
        for (int i = 0; i < 4; i++) {
        }
        // Alternates the four-step spin with a help-pair call on a new XmSensorEntity, twice, so
        // two separate sensor objects are used.
        spinFour();
        XmSensorEntity sensor = new XmSensorEntity();
        sensor.runHelpPair();
        spinFour();
        XmSensorEntity sensor1 = new XmSensorEntity();
        sensor1.runHelpPair();
    }

    public void cacheMedia() {
    }

    public void closeMedia() {
    }

    public void decodeMedia() {
    }

    public void loadMedia() {
    }

    public void openMedia() {
    }

    public void pauseBriefly() {
    }

    public void prepareMedia() {
    }

    public void refreshMedia() {
    }

    public void releaseMedia() {
    }

    public void rewindMedia() {
    }

    public void runMediaPass() {
    }

    public void runThirdStage() {
    }

    public void saveMedia() {
    }

    public void scaleMedia() {
    }

    public void syncDeviceState() {
    }

    public void syncMediaQueue() {
    }
}
