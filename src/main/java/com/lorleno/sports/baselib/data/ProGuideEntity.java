/*
 * Provides chains of calls that move through its own methods and into fresh instances of other
 * classes in the package. Each chain method first runs a counting loop with an empty body, then
 * calls one or two of its own methods, then one method on a newly built object. "Pairs" methods
 * repeat that step twice, and the ProGroupLoginActivity helpers start chains from
 * runAdapterGroupPath, runSensorPairs and runListPairs. The class holds no state that any method
 * reads, so instances can be created per call, as the activity does.
 */
package com.lorleno.sports.baselib.data;

public class ProGuideEntity {

    /**
     * Package-private fixed starting values, so other classes in this package can read or change
     * them.
     */
    int tuneA = 3;
    int tuneB = 46;
    int tuneC = 60;
    int tuneD = 54;
    int tuneE = 3;
    int tuneF = 24;
    int tuneG = 27;
    int tuneH = 24;
    int tuneI = 50;
    int tuneJ = 42;
    int tuneK = 72;
    int tuneL = 91;
    int tuneM = 63;
    int tuneN = 10;
    int tuneO = 40;
    int tuneP = 13;
    int tuneQ = 47;
    int tuneR = 43;
    int tuneS = 84;
    int tuneT = 96;

    /**
     * Has an empty body, and calling it does nothing.
     */
    public void init() {
    }

    /**
     * Traced: runListVideoPath runs runVideoPath, which calls warmUpShort and then
     * ExtVideoEntity.rebuildProfileChain; next comes CoreListEntity.waitThreeCycles, and last
     * ProAdapterData.flushClientData.
     */
    public void runAdapterGroupPath() {
        int loopCount = 5;
        // The loop body is empty, so the only effect is the calls below, and loopCount only sets
        // the iteration count.
        for (int i = 0; i < loopCount; i++) {
        }
        runListVideoPath();
        new ProAdapterData().flushClientData();
    }

    public void runAdapterPairs() {
        int loopCount = 2;
        for (int i = 0; i < loopCount; i++) {
        }
        warmUpShort();
        new ProAdapterData().saveFileState();
        warmUpShort();
        new ProAdapterData().saveFileState();
    }

    public void runCameraGenCheck() {
        int loopCount = 3;
        for (int i = 0; i < loopCount; i++) {
        }
        runVideoSensorPath();
        new GenClientData().closeSession();
    }

    public void runCameraPath() {
        int loopCount = 3;
        for (int i = 0; i < loopCount; i++) {
        }
        runVideoPath();
        new AppCameraData().runCoreCommonNested();
    }

    public void runCommonPath() {
        int loopCount = 3;
        for (int i = 0; i < loopCount; i++) {
        }
        runProfilePath();
        new CoreCommonData().resolveCommon();
    }

    public void runDeviceCheck() {
        int loopCount = 3;
        for (int i = 0; i < loopCount; i++) {
        }
        runSensorPairs();
        new AppDeviceData().recurseCoreGroup();
    }

    public void runDevicePath() {
        int loopCount = 2;
        for (int i = 0; i < loopCount; i++) {
        }
        runVideoPath();
        new AppDeviceData().runProPlugin();
    }

    public void runFeedbackPath() {
        int loopCount = 3;
        for (int i = 0; i < loopCount; i++) {
        }
        runDevicePath();
        new ExtFeedbackData().runVipDeviceZ();
    }

    public void runFileIdle() {
        int loopCount = 2;
        for (int i = 0; i < loopCount; i++) {
        }
        idleOne();
        new ExtFileData().runCameraTask();
        idleOne();
        new ExtFileData().runCameraTask();
    }

    public void runFilePairs() {
        int loopCount = 1;
        for (int i = 0; i < loopCount; i++) {
        }
        idleTwo();
        new ExtFileData().runFileTask();
        idleTwo();
        new ExtFileData().runFileTask();
    }

    /**
     * Runs the whole runAdapterGroupPath chain twice, each run followed by
     * CoreGroupEntity.groupBeta on a new instance.
     */
    public void runGroupChain() {
        int loopCount = 5;
        for (int i = 0; i < loopCount; i++) {
        }
        runAdapterGroupPath();
        new CoreGroupEntity().groupBeta();
        runAdapterGroupPath();
        new CoreGroupEntity().groupBeta();
    }

    public void runGroupPairs() {
        int loopCount = 1;
        for (int i = 0; i < loopCount; i++) {
        }
        runListPairs();
        new CoreGroupEntity().groupAlpha();
        runListPairs();
        new CoreGroupEntity().groupAlpha();
    }

    /**
     * Each runTextListPath call makes two syncSensorCommon calls through runSensorPairs, so one
     * call here makes four syncSensorCommon, two chainStepK and two imageDeviceSyncTwice calls.
     */
    public void runListPairs() {
        int loopCount = 3;
        for (int i = 0; i < loopCount; i++) {
        }
        runTextListPath();
        new CoreListEntity().imageDeviceSyncTwice();
        runTextListPath();
        new CoreListEntity().imageDeviceSyncTwice();
    }

    public void runListVideoPath() {
        int loopCount = 5;
        for (int i = 0; i < loopCount; i++) {
        }
        runVideoPath();
        new CoreListEntity().waitThreeCycles();
    }

    public void runPlayerPairs() {
        int loopCount = 2;
        for (int i = 0; i < loopCount; i++) {
        }
        runSensorPairs();
        new AuxPlayerEntity().runComponentCheck();
        runSensorPairs();
        new AuxPlayerEntity().runComponentCheck();
    }

    public void runPluginCommon() {
        int loopCount = 1;
        for (int i = 0; i < loopCount; i++) {
        }
        runPluginPath();
        new CoreCommonData().prepareCommon();
    }

    public void runPluginPath() {
        int loopCount = 4;
        for (int i = 0; i < loopCount; i++) {
        }
        runCommonPath();
        new ProPluginData().pauseFive();
    }

    /**
     * Runs no other method of this class after its loop, so the chains through runCommonPath end
     * here.
     */
    public void runProfilePath() {
        int loopCount = 1;
        for (int i = 0; i < loopCount; i++) {
        }
        new CoreProfileData().idleProfileThree();
    }

    /**
     * Makes two syncSensorCommon calls, each on a new CoreSensorEntity, so nothing carries between
     * the two calls.
     */
    public void runSensorPairs() {
        int loopCount = 2;
        for (int i = 0; i < loopCount; i++) {
        }
        idleOne();
        new CoreSensorEntity().syncSensorCommon();
        idleOne();
        new CoreSensorEntity().syncSensorCommon();
    }

    public void runTextListPath() {
        int loopCount = 2;
        for (int i = 0; i < loopCount; i++) {
        }
        runSensorPairs();
        new CoreTextEntity().chainStepK();
    }

    public void runVideoChain() {
        int loopCount = 5;
        for (int i = 0; i < loopCount; i++) {
        }
        runPluginCommon();
        new ExtVideoEntity().refreshVipDetail();
    }

    public void runVideoDevicePath() {
        int loopCount = 1;
        for (int i = 0; i < loopCount; i++) {
        }
        runDevicePath();
        new ExtVideoEntity().prepareVideoPlugin();
    }

    public void runVideoPath() {
        int loopCount = 3;
        for (int i = 0; i < loopCount; i++) {
        }
        warmUpShort();
        new ExtVideoEntity().rebuildProfileChain();
    }

    public void runVideoSensorPath() {
        int loopCount = 1;
        for (int i = 0; i < loopCount; i++) {
        }
        runSensorPairs();
        new ExtVideoEntity().pollFourTicks();
    }

    /**
     * The calls multiply: runGroupPairs calls runListPairs twice (eight syncSensorCommon), and
     * this method calls runGroupPairs twice, giving 16 syncSensorCommon calls.
     */
    public void runViewPairs() {
        int loopCount = 2;
        for (int i = 0; i < loopCount; i++) {
        }
        runGroupPairs();
        new ExtViewEntity().refreshFileCycle();
        runGroupPairs();
        new ExtViewEntity().refreshFileCycle();
    }

    /**
     * Runs its loop and returns; warmUpShort and the idle methods call no other code.
     */
    public void warmUpShort() {
        int loopCount = 2;
        for (int i = 0; i < loopCount; i++) {
        }
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleFiveB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleFiveC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * This method and every one below it have empty bodies, so a call returns at once with no
     * effect.
     */
    public void buildGuideChain() {
    }

    public void checkGuideState() {
    }

    public void loadGuide() {
    }

    public void loadGuideSteps() {
    }

    public void runGuideFeedback() {
    }

    public void runGuidePass() {
    }

    public void runGuideStep() {
    }

    public void syncGuideEntity() {
    }

    public void updateGuide() {
    }

    public void updateGuideProgress() {
    }
}
