/*
 * Each public method here runs a counting loop with an empty body, then calls other methods of
 * this class or methods on a new instance of another class in this package, often as two identical
 * pairs in a row. Calls nest several levels deep, so one top-level call can fan out into many
 * calls on other classes. Each call builds its collaborators fresh, so no object is carried from
 * one call to the next. The int fields are set when the object is constructed. Only runAppDevice
 * crosses into AppDeviceData.
 */
package com.lorleno.sports.baselib.data;

public class AppCameraData {
    /**
     * Package-private fields, so other classes in this package can read or change them directly.
     */
    int focusDistance = 91; int shutterSpeed = 43; int isoLevel = 42; int whiteBalance = 10;
    int flashMode = 48; int sceneMode = 62; int colorTone = 50; int contrastLevel = 20;
    int saturationLevel = 21; int sharpnessLevel = 53; int denoiseLevel = 93; int exposureCompensation = 71;
    int jpegQuality = 82; int stabilizerMode = 54; int gammaLevel = 95; int previewFps = 6;
    int hdrStrength = 81;

    /**
     * syncGenClient and pollCoreText run this first, so two ProGuideEntity.runSensorPairs calls
     * come before their own call.
     */
    public void runProGuideCycle() {
        for (int i = 0; i < 3; i++) {
        }
        idleTwoLoop();
        new ProGuideEntity().runSensorPairs();
        idleTwoLoop();
        new ProGuideEntity().runSensorPairs();
    }

    /**
     * runCoreTextTick reaches this, so each runBaseExtensionB leads to two
     * BaseClientData.runBaseClientSync calls.
     */
    public void flushBaseClient() {
        for (int i = 0; i < 5; i++) {
        }
        idleTick();
        new BaseClientData().runBaseClientSync();
    }

    /**
     * Two passes of runCoreListThenClient give 2 runBaseClientRefresh, 4 renderImageStore and 4
     * adapterMatchAltChain calls, plus 2 pauseFourTicksB.
     */
    public void cycleExtFile() {
        for (int i = 0; i < 3; i++) {
        }
        runCoreListThenClient();
        new ExtFileData().pauseFourTicksB();
        runCoreListThenClient();
        new ExtFileData().pauseFourTicksB();
    }

    public void syncGenClient() {
        for (int i = 0; i < 3; i++) {
        }
        runProGuideCycle();
        new GenClientData().runClientSync();
    }

    public void pollCoreText() {
        for (int i = 0; i < 3; i++) {
        }
        runProGuideCycle();
        new CoreTextEntity().chainStepAb();
    }

    /**
     * runBaseExtensionB runs twice, and each run calls runCoreTextTick twice, so one call makes 4
     * runBaseClientSync, 4 chainStepAl, 4 runExtensionUpdate and 2 runGroupSync calls.
     */
    public void runCoreGroupCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runBaseExtensionB();
        new CoreGroupEntity().runGroupSync();
        runBaseExtensionB();
        new CoreGroupEntity().runGroupSync();
    }

    /**
     * Only runs its single-pass loop and returns. The other idle helpers in this class differ only
     * in pass count.
     */
    public void idleTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each adapterMatchAltChain call comes after a runProAdapter call, so the adapter step always
     * finishes first.
     */
    public void runCoreListCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runProAdapter();
        new CoreListEntity().adapterMatchAltChain();
        runProAdapter();
        new CoreListEntity().adapterMatchAltChain();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runBaseExtension() {
        for (int i = 0; i < 1; i++) {
        }
        idleTwoLoop();
        new BaseExtensionData().runExtensionSync();
        idleTwoLoop();
        new BaseExtensionData().runExtensionSync();
    }

    public void refreshBaseClient() {
        for (int i = 0; i < 2; i++) {
        }
        runCoreListThenClient();
        new BaseClientData().runBaseClientSync();
    }

    /**
     * Runs cycleExtFile twice, so one call makes 8 renderImageStore and 8 adapterMatchAltChain
     * calls. chainExtFileRetry and runCoreGroupRetry build on this method.
     */
    public void cycleExtFileRetry() {
        for (int i = 0; i < 1; i++) {
        }
        cycleExtFile();
        new BaseExtensionData().runExtensionRefresh();
        cycleExtFile();
        new BaseExtensionData().runExtensionRefresh();
    }

    public void notifyProFeedback() {
        for (int i = 0; i < 2; i++) {
        }
        runCoreListThenClient();
        new ProFeedbackEntity().textCycleStep();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runBaseExtensionB() {
        for (int i = 0; i < 2; i++) {
        }
        runCoreTextTick();
        new BaseExtensionData().runExtensionUpdate();
        runCoreTextTick();
        new BaseExtensionData().runExtensionUpdate();
    }

    public void runCoreListRefresh() {
        for (int i = 0; i < 2; i++) {
        }
        idleTwoLoop();
        new CoreListEntity().runListRefresh();
        idleTwoLoop();
        new CoreListEntity().runListRefresh();
    }

    /**
     * runCoreCommonNested already makes 8 loadProfileComponent calls, so this method makes 9 in
     * total.
     */
    public void runCoreProfile() {
        for (int i = 0; i < 1; i++) {
        }
        runCoreCommonNested();
        new CoreProfileData().loadProfileComponent();
    }

    public void chainExtFileRetry() {
        for (int i = 0; i < 3; i++) {
        }
        cycleExtFileRetry();
        new ExtFileData().syncFeedbackBatch();
    }

    public void chainBaseClient() {
        for (int i = 0; i < 5; i++) {
        }
        refreshBaseClient();
        new ExtFileData().pauseFiveTicksB();
    }

    public void chainCoreList() {
        for (int i = 0; i < 3; i++) {
        }
        runBaseExtension();
        new CoreListEntity().vipDetailSyncTwice();
    }

    public void runProAdapter() {
        for (int i = 0; i < 1; i++) {
        }
        idleFourB();
        new ProAdapterData().renderImageStore();
    }

    /**
     * Shared by cycleExtFile, refreshBaseClient and notifyProFeedback. The list cycle completes
     * before runBaseClientRefresh runs.
     */
    public void runCoreListThenClient() {
        for (int i = 0; i < 5; i++) {
        }
        runCoreListCycle();
        new BaseClientData().runBaseClientRefresh();
    }

    /**
     * Has an empty body, so calling it before other methods changes nothing.
     */
    public void init() {
    }

    public void runExtView() {
        for (int i = 0; i < 1; i++) {
        }
        runBaseExtensionC();
        new ExtViewEntity().refreshProfileList();
        runBaseExtensionC();
        new ExtViewEntity().refreshProfileList();
    }

    /**
     * Two runCoreProfileC passes give 4 loadProfileComponent calls and 2 runCommonSync calls.
     */
    public void runCoreCommonCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runCoreProfileC();
        new CoreCommonData().runCommonSync();
        runCoreProfileC();
        new CoreCommonData().runCommonSync();
    }

    /**
     * Makes 4 renderImageStore, 4 adapterMatchAltChain and 2 profileGuideSyncTwice calls.
     */
    public void runCoreListGroup() {
        for (int i = 0; i < 2; i++) {
        }
        runCoreListCycle();
        new CoreListEntity().profileGuideSyncTwice();
        runCoreListCycle();
        new CoreListEntity().profileGuideSyncTwice();
    }

    public void runProComponent() {
        for (int i = 0; i < 5; i++) {
        }
        runCoreCommonNested();
        new ProComponentData().profileSync();
    }

    /**
     * This is the deepest chain in the class: 2 runBaseExtensionC calls × 2 runCoreProfileC calls
     * × 2 loadProfileComponent calls gives 8 loads, plus 4 runExtensionPrepare and 2
     * runCommonRefresh calls. runCoreProfile, runProComponent and runModLogin all start with it.
     */
    public void runCoreCommonNested() {
        for (int i = 0; i < 1; i++) {
        }
        runBaseExtensionC();
        new CoreCommonData().runCommonRefresh();
        runBaseExtensionC();
        new CoreCommonData().runCommonRefresh();
    }

    public void runCoreProfileB() {
        for (int i = 0; i < 5; i++) {
        }
        idleTick();
        new CoreProfileData().idleProfileFive();
        idleTick();
        new CoreProfileData().idleProfileFive();
    }

    public void runCoreLogin() {
        for (int i = 0; i < 4; i++) {
        }
        idleTwo();
        new CoreLoginEntity().syncAppDevice();
        idleTwo();
        new CoreLoginEntity().syncAppDevice();
    }

    public void runCoreGroupRetry() {
        for (int i = 0; i < 1; i++) {
        }
        cycleExtFileRetry();
        new CoreGroupEntity().runGroupRefresh();
    }

    public void idleTwoLoop() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runModLogin() {
        for (int i = 0; i < 3; i++) {
        }
        runCoreCommonNested();
        new ModLoginEntity().runListChain();
    }

    /**
     * This is the one path into AppDeviceData. It makes 4 idleProfileFive calls and 2
     * runBaseExtensionDevice calls, and each of those calls does its own nested work.
     */
    public void runAppDevice() {
        for (int i = 0; i < 4; i++) {
        }
        runCoreProfileB();
        new AppDeviceData().runBaseExtensionDevice();
        runCoreProfileB();
        new AppDeviceData().runBaseExtensionDevice();
    }

    public void runCoreProfileC() {
        for (int i = 0; i < 3; i++) {
        }
        idleFourB();
        new CoreProfileData().loadProfileComponent();
        idleFourB();
        new CoreProfileData().loadProfileComponent();
    }

    public void runAppDeviceB() {
        for (int i = 0; i < 2; i++) {
        }
        idleFive();
        new AppDeviceData().runCoreLoginDevice();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runBaseExtensionC() {
        for (int i = 0; i < 2; i++) {
        }
        runCoreProfileC();
        new BaseExtensionData().runExtensionPrepare();
        runCoreProfileC();
        new BaseExtensionData().runExtensionPrepare();
    }

    public void runCoreTextTick() {
        for (int i = 0; i < 1; i++) {
        }
        flushBaseClient();
        new CoreTextEntity().chainStepAl();
    }

    public void idleFourB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * This method and the nine camera methods after it have empty bodies and return at once.
     */
    public void closeCameraSession() {
    }

    public void flushCameraBuffer() {
    }

    public void openCameraSession() {
    }

    public void refreshCamera() {
    }

    public void refreshCameraState() {
    }

    public void resetCameraState() {
    }

    public void runCameraPass() {
    }

    public void runCameraTick() {
    }

    public void syncCameraData() {
    }

    public void syncCameraState() {
    }
}
