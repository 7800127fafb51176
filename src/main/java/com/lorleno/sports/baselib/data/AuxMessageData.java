/*
 * Chains call routines together. Each routine runs an empty counting loop, then calls either
 * another routine of this class or a method on a newly created instance of another data class.
 * Many routines run their inner step and their outward call twice in a row, so the number of
 * outward calls doubles at each nested level. Every outward call goes to a new object, so nothing
 * carries from one call to the next through those objects. None of the methods takes arguments or
 * returns a value.
 */
package com.lorleno.sports.baselib.data;

public class AuxMessageData {

    int retryCountA = 11;
    int retryCountB = 21;
    int delayStepA = 53;
    int delayStepB = 66;
    int delayStepC = 66;
    int delayStepD = 67;

    int batchSizeA = 31;
    int batchSizeB = 26;
    int batchSizeC = 92;
    int batchSizeD = 91;

    int limitA = 67;
    int limitB = 30;
    int limitC = 16;
    int limitD = 45;

    int levelA = 5;
    int levelB = 87;
    int levelC = 41;

    public void runLoginRefresh() {
        // The loop body is empty, so the loop only counts. The work is done by the calls after it,
        // and most methods here open the same way.
        for (int i = 0; i < 2; i++) {}
        // Runs the client sync chain before warmUpDeviceData. By then runClientSync has made 4
        // runClientComponentSync passes, 4 runVipTextTask calls and 2 syncClient calls.
        runClientSync();
        new ModLoginEntity().warmUpDeviceData();
    }

    public void runCameraSync() {
        for (int i = 0; i < 2; i++) {}
        // Each runDeviceCheck goes through runViewCheck and runViewSync to ExtViewEntity.syncView,
        // then resyncLoginState and viewCheckStep. One full device check comes before each
        // notifyProFeedback call.
        runDeviceCheck();
        new AppCameraData().notifyProFeedback();
        runDeviceCheck();
        new AppCameraData().notifyProFeedback();
    }

    public void runDeviceSync() {
        for (int i = 0; i < 2; i++) {}
        waitTick2();
        new VipDeviceData().groupStep();
        waitTick2();
        new VipDeviceData().groupStep();
    }

    public void runFeedbackSync() {
        for (int i = 0; i < 2; i++) {}
        runExtFileSync();
        new ExtFeedbackData().runTextC();
    }

    public void runVipDetailSync() {
        for (int i = 0; i < 3; i++) {}
        runLoginCheck();
        new VipDetailEntity().syncDetail();
    }

    public void runExtensionSync() {
        for (int i = 0; i < 3; i++) {}
        runDeviceCheck();
        new BaseExtensionData().syncExtension();
    }

    public void runCoreListSync() {
        for (int i = 0; i < 2; i++) {}
        // Each runVipDetailSync walks runLoginCheck, runAdapterSync and runCameraCheck. The pair
        // of calls yields two each of runAppDevice, loadExtensionConfig, spinOnce and syncDetail.
        runVipDetailSync();
        new CoreListEntity().guideFeedbackSyncTwice();
        runVipDetailSync();
        new CoreListEntity().guideFeedbackSyncTwice();
    }

    public void runLoginCheck() {
        for (int i = 0; i < 1; i++) {}
        runAdapterSync();
        new ModLoginEntity().spinOnce();
    }

    public void runFileSync() {
        for (int i = 0; i < 3; i++) {}
        runClientComponentSync();
        new ExtFileData().runVipTextTask();
        runClientComponentSync();
        new ExtFileData().runVipTextTask();
    }

    public void runTextSync() {
        for (int i = 0; i < 2; i++) {}
        waitTick3();
        new VipTextEntity().runCoreListChecks();
        waitTick3();
        new VipTextEntity().runCoreListChecks();
    }

    public void runViewCheck() {
        for (int i = 0; i < 3; i++) {}
        runViewSync();
        new ProComponentData().resyncLoginState();
    }

    public void runGroupSync() {
        for (int i = 0; i < 1; i++) {}
        idleTick();
        new CoreGroupEntity().syncGroup();
        idleTick();
        new CoreGroupEntity().syncGroup();
    }

    /**
     * Serves as the pause step in runGroupSync, runCameraCheck and runViewSync. Like waitTick,
     * waitTick2 and waitTick3, it runs only an empty loop.
     */
    public void idleTick() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runGuideSync() {
        for (int i = 0; i < 4; i++) {}
        // Starts the longest chain in the class: runCommonSync, then runFeedbackLoad, then
        // runGuideFeedbackSync, then runFeedbackDeep.
        runCommonSync();
        new ProGuideEntity().runVideoChain();
    }

    public void runPlayerSync() {
        for (int i = 0; i < 3; i++) {}
        runCommonCheck();
        new AuxPlayerEntity().runComponentCheck();
    }

    public void runAdapterSync() {
        for (int i = 0; i < 3; i++) {}
        runCameraCheck();
        new ProAdapterData().loadExtensionConfig();
    }

    public void runClientSync() {
        for (int i = 0; i < 1; i++) {}
        // runFileSync runs twice, and each run calls runClientComponentSync twice. One call here
        // therefore gives 4 loginAdapterRefresh calls, 4 runVipTextTask calls and 2 syncClient
        // calls.
        runFileSync();
        new GenClientData().syncClient();
        runFileSync();
        new GenClientData().syncClient();
    }

    public void runDeviceCheck() {
        for (int i = 0; i < 3; i++) {}
        runViewCheck();
        new VipDeviceData().viewCheckStep();
    }

    public void runLoginLoad() {
        for (int i = 0; i < 4; i++) {}
        runClientComponentSync();
        new CoreLoginEntity().refreshCameraStatus();
    }

    public void runFeedbackLoad() {
        for (int i = 0; i < 5; i++) {}
        // Reaches runFeedbackDeep, which runs runFeedbackSync twice. Each of those passes through
        // runExtFileSync to runDeviceGroupSync, which calls runGroupCheck twice. One call here
        // makes four runLoginCheck passes.
        runGuideFeedbackSync();
        new ExtFeedbackData().runTextH();
    }

    public void runCommonSync() {
        for (int i = 0; i < 2; i++) {}
        runFeedbackLoad();
        new CoreCommonData().syncCommon();
    }

    public void waitTick() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runFeedbackDeep() {
        for (int i = 0; i < 5; i++) {}
        runFeedbackSync();
        new ExtFeedbackData().runDetailPair();
        runFeedbackSync();
        new ExtFeedbackData().runDetailPair();
    }

    public void runDeviceFileSync() {
        for (int i = 0; i < 3; i++) {}
        runFileSync();
        new VipDeviceData().loginHalfStep();
        runFileSync();
        new VipDeviceData().loginHalfStep();
    }

    public void init() {
        // 无实现
    }

    public void runCameraCheck() {
        for (int i = 0; i < 2; i++) {}
        idleTick();
        new AppCameraData().runAppDevice();
    }

    public void runClientComponentSync() {
        for (int i = 0; i < 4; i++) {}
        // Makes an outward call but calls no routine of this class, so it ends every chain that
        // passes through runFileSync or runLoginLoad.
        new ProComponentData().loginAdapterRefresh();
    }

    public void runGroupCheck() {
        for (int i = 0; i < 1; i++) {}
        runLoginCheck();
        new CoreGroupEntity().refreshGroup();
    }

    public void runCommonCheck() {
        for (int i = 0; i < 1; i++) {}
        runVipDetailSync();
        new CoreCommonData().refreshCommon();
        runVipDetailSync();
        new CoreCommonData().refreshCommon();
    }

    public void runExtFileSync() {
        for (int i = 0; i < 4; i++) {}
        runDeviceGroupSync();
        new ExtFileData().reloadCommonData();
    }

    public void waitTick2() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runDeviceGroupSync() {
        for (int i = 0; i < 5; i++) {}
        // runGroupCheck runs runLoginCheck and then refreshGroup. The two calls here each come
        // before their own runVipDetail call.
        runGroupCheck();
        new AppDeviceData().runVipDetail();
        runGroupCheck();
        new AppDeviceData().runVipDetail();
    }

    public void waitTick3() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runGuideFeedbackSync() {
        for (int i = 0; i < 3; i++) {}
        runFeedbackDeep();
        new ProGuideEntity().idleOne();
    }

    public void runViewSync() {
        for (int i = 0; i < 3; i++) {}
        idleTick();
        new ExtViewEntity().syncView();
    }

    public void runLoginFileSync() {
        for (int i = 0; i < 4; i++) {}
        runFileSync();
        new CoreLoginEntity().loadAuxPlayerStatus();
    }

    public void runMessageCheck() {
    }
}
