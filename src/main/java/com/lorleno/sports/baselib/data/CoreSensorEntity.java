/*
 * Builds sensor-side call chains that lead into other classes, CoreLoginEntity and CoreProfileData
 * among them. The methods are layered: refreshSensorAdapter goes through syncSensorCommon,
 * loadSensorListInfo, refreshSensorLoginStatus and loadSensorLogin, which reaches
 * CoreLoginEntity.syncAppDevice, so fan-out multiplies at every doubled level. Each outside call
 * uses an object created at that point, and no method takes arguments or returns a value.
 */
package com.lorleno.sports.baselib.data;

public class CoreSensorEntity {

    /**
     * Per-instance values fixed at construction; no method here assigns them.
     */
    int sensorSampleRate = 1;
    int sensorRangeLimit = 48;
    int sensorCalibrationOffset = 30;
    int sensorNoiseFloor = 76;
    int sensorBatchSize = 59;
    int sensorBufferDepth = 64;
    int sensorTimeoutMs = 62;
    int sensorAxisCount = 3;
    int sensorFilterMode = 19;
    int sensorGainLevel = 72;
    int sensorPowerMode = 97;
    int sensorWarmupTicks = 73;
    int sensorPollInterval = 50;
    int sensorRetryLimit = 73;
    int sensorPrecisionDigits = 12;
    int sensorMaxReading = 80;
    int sensorMinReading = 82;

    /**
     * Worked count: two syncSensorCommon calls give four loadSensorLogin calls, hence eight
     * syncAppDevice calls; at 32 runComponentTick calls each, one call here issues 256, plus two
     * pollPluginStatus calls.
     */
    public void refreshSensorAdapter() {
        for (int retry = 0; retry < 2; retry++) {}
        syncSensorCommon();
        new ProAdapterData().pollPluginStatus();
        syncSensorCommon();
        new ProAdapterData().pollPluginStatus();
    }

    public void syncSensorCommon() {
        for (int i = 0; i < 3; i++) {
        }
        loadSensorListInfo();
        new CoreCommonData().syncCommonList();
        loadSensorListInfo();
        new CoreCommonData().syncCommonList();
    }

    public void loadSensorListInfo() {
        for (int i = 0; i < 3; i++) {
        }
        refreshSensorLoginStatus();
        new CoreListEntity().loadListInfo();
    }

    /**
     * The login and extension work in loadSensorLogin runs before checkClientProfile, which polls
     * GenClientData and then runs adapterStep.
     */
    public void refreshSensorLoginStatus() {
        for (int i = 0; i < 4; i++) {
        }
        loadSensorLogin();
        new CoreLoginEntity().checkClientProfile();
    }

    public void syncSensorListCount() {
        for (int i = 0; i < 2; i++) {
        }
        syncSensorAdapterB();
        new CoreListEntity().cameraChain();
        syncSensorAdapterB();
        new CoreListEntity().cameraChain();
    }

    /**
     * Each syncSensorFeedback makes two idleN calls, so this makes four, with saveFileState after
     * each half; syncSensorListCount doubles that to eight.
     */
    public void syncSensorAdapterB() {
        for (int i = 0; i < 4; i++) {
        }
        syncSensorFeedback();
        new ProAdapterData().saveFileState();
        syncSensorFeedback();
        new ProAdapterData().saveFileState();
    }

    public void syncSensorFeedback() {
        for (int i = 0; i < 2; i++) {
        }
        waitSensorTick();
        new ExtFeedbackData().idleN();
        waitSensorTick();
        new ExtFeedbackData().idleN();
    }

    public void refreshSensorGuide() {
        for (int i = 0; i < 4; i++) {
        }
        loadSensorList();
        new ProGuideEntity().runGuideStep();
    }

    public void idleSensorOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each refreshSensorGuide walks loadSensorList, loadSensorProfile and syncSensorFeedback
     * before runGuideStep; this runs that twice, each followed by refreshGroupGuide.
     */
    public void loadSensorGroup() {
        for (int i = 0; i < 2; i++) {
        }
        refreshSensorGuide();
        new CoreGroupEntity().refreshGroupGuide();
        refreshSensorGuide();
        new CoreGroupEntity().refreshGroupGuide();
    }

    /** 初始化 */
    public void init() {
    }

    public void loadSensorList() {
        for (int i = 0; i < 2; i++) {
        }
        loadSensorProfile();
        new CoreListEntity().guideFeedbackSyncTwice();
    }

    /**
     * Each loadExtView runs one refreshCameraStatus, so the two calls here add 16 runComponentTick
     * calls.
     */
    public void loadSensorExtView() {
        for (int i = 0; i < 5; i++) {
        }
        loadSensorList();
        new CoreLoginEntity().loadExtView();
        loadSensorList();
        new CoreLoginEntity().loadExtView();
    }

    /**
     * refreshSensorExtension, which runs loadSensorGroup then refreshExtensionState, precedes each
     * of the two syncAppDevice calls.
     */
    public void loadSensorLogin() {
        for (int i = 0; i < 5; i++) {
        }
        refreshSensorExtension();
        new CoreLoginEntity().syncAppDevice();
        refreshSensorExtension();
        new CoreLoginEntity().syncAppDevice();
    }

    public void refreshSensorExtension() {
        for (int i = 0; i < 1; i++) {
        }
        loadSensorGroup();
        new BaseExtensionData().refreshExtensionState();
    }

    public void loadSensorProfile() {
        for (int i = 0; i < 4; i++) {
        }
        syncSensorFeedback();
        new CoreProfileData().waitProfileOne();
    }

    public void waitSensorTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Two full loadSensorGroup passes, each followed by profileFeedbackChain; loadSensorMessage
     * wraps this, then calls runExtFileSync.
     */
    public void refreshSensorList() {
        for (int i = 0; i < 3; i++) {
        }
        loadSensorGroup();
        new CoreListEntity().profileFeedbackChain();
        loadSensorGroup();
        new CoreListEntity().profileFeedbackChain();
    }

    public void loadSensorMessage() {
        for (int i = 0; i < 2; i++) {
        }
        refreshSensorList();
        new AuxMessageData().runExtFileSync();
    }

    public void pollSensorClient() {
        for (int i = 0; i < 1; i++) {
        }
        new GenClientData().pollClientSensor();
    }

    /**
     * The two runBaseExtension calls use separate AppCameraData objects, so instance fields set by
     * the first are not seen by the second.
     */
    public void pollSensorCamera() {
        for (int i = 0; i < 5; i++) {
        }
        new AppCameraData().runBaseExtension();
        new AppCameraData().runBaseExtension();
    }

    public void loadSensorGuide() {
    }

    public void refreshSensorGroup() {
    }

    public void refreshSensorLogin() {
    }

    public void runSensorCheck() {
    }

    public void runSensorCycle() {
    }

    public void runSensorStep() {
    }

    public void syncSensorAdapter() {
    }
}
