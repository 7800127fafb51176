/*
 * Chains calls across many step classes. Most public methods call one of this class's own helpers
 * and then one method on a newly created step object. The methods named with "Twice" repeat that
 * helper-and-step pair, creating a second new instance, so no step instance is shared between
 * calls. Because the helpers nest, one call can fan out widely: runPluginChainTwice alone reaches
 * warmUpGuide eight times. None of the shown methods writes a field, and init, applyText and the
 * methods after it have empty bodies.
 */
package com.lorleno.sports.baselib.data;

public class CoreTextEntity {
    /**
     * One call runs flushExtensionTwice twice and AuxMessageData.runCommonSync twice. That gives
     * four warmUpGuide runs, each done before the message sync that follows it.
     */
    public void runMessageSyncTwice() {
        for (int i = 0; i < 3; i++) {
        }
        flushExtensionTwice();
        AuxMessageData step = new AuxMessageData();
        step.runCommonSync();
        flushExtensionTwice();
        step = new AuxMessageData();
        step.runCommonSync();
    }

    public void waitListCycle() {
        for (int i = 0; i < 1; i++) {
        }
        // refreshVideoCachesTwice finishes first, with its four idleDeviceAfterMessages runs,
        // before the list entity waits.
        refreshVideoCachesTwice();
        CoreListEntity step = new CoreListEntity();
        step.waitOneCycle();
    }

    /**
     * A guide warm-up comes before each flush, so one call gives two warmUpGuide and two
     * flushExtensionData calls, alternating.
     */
    public void flushExtensionTwice() {
        for (int i = 0; i < 2; i++) {
        }
        warmUpGuide();
        BaseExtensionData step = new BaseExtensionData();
        step.flushExtensionData();
        warmUpGuide();
        step = new BaseExtensionData();
        step.flushExtensionData();
    }

    public void pauseBeforeComponentSync() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncViewList() {
        for (int i = 0; i < 4; i++) {
        }
        runGroupListStep();
        ExtViewEntity step = new ExtViewEntity();
        step.syncCommonList();
    }

    public void loadLoginPlugin() {
        for (int i = 0; i < 3; i++) {
        }
        spinVideoCamera();
        CoreLoginEntity step = new CoreLoginEntity();
        step.loadProPlugin();
    }

    /**
     * Each step object is created anew, so every instance starts with these same initial weights.
     */
    int stepWeight0 = 84;
    /**
     * One call runs idleDeviceAfterMessages twice, which runs runMessageSyncTwice twice and so
     * eight warmUpGuide runs, before two adapter batch dispatches.
     */
    public void dispatchFileBatchTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleDeviceAfterMessages();
        ExtFileData step = new ExtFileData();
        step.dispatchAdapterBatch();
        idleDeviceAfterMessages();
        step = new ExtFileData();
        step.dispatchAdapterBatch();
    }

    int stepWeight1 = 42;
    /**
     * One call gives four dispatchFileBatchTwice-driven idle runs and two refreshTextCaches calls,
     * each on its own ExtVideoEntity.
     */
    public void refreshVideoCachesTwice() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchFileBatchTwice();
        ExtVideoEntity step = new ExtVideoEntity();
        step.refreshTextCaches();
        dispatchFileBatchTwice();
        step = new ExtVideoEntity();
        step.refreshTextCaches();
    }

    int stepWeight2 = 98;
    public void pauseShort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    int stepWeight3 = 46;
    public void syncFileVideoTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runVipListStep();
        ExtFileData step = new ExtFileData();
        step.syncVideoBatch();
        runVipListStep();
        step = new ExtFileData();
        step.syncVideoBatch();
    }

    int stepWeight4 = 88;
    public void loadLoginView() {
        for (int i = 0; i < 3; i++) {
        }
        runPlayerPlugin();
        CoreLoginEntity step = new CoreLoginEntity();
        step.loadExtView();
    }

    int stepWeight5 = 93;
    public void pauseMedium() {
        for (int i = 0; i < 3; i++) {
        }
    }

    int stepWeight6 = 88;
    public void refreshLoginViewTwice() {
        for (int i = 0; i < 2; i++) {
        }
        pollViewComponents();
        CoreLoginEntity step = new CoreLoginEntity();
        step.refreshExtViewTwice();
        pollViewComponents();
        step = new CoreLoginEntity();
        step.refreshExtViewTwice();
    }

    int stepWeight7 = 39;
    /**
     * Each syncCommonGroup refreshes the group cache twice first, so one call reaches warmUpGuide
     * four times before the two camera checks.
     */
    public void runGuideCheckTwice() {
        for (int i = 0; i < 5; i++) {
        }
        syncCommonGroup();
        ProGuideEntity step = new ProGuideEntity();
        step.runCameraGenCheck();
        syncCommonGroup();
        step = new ProGuideEntity();
        step.runCameraGenCheck();
    }

    int stepWeight8 = 42;
    public void refreshVideoTextTwice() {
        for (int i = 0; i < 2; i++) {
        }
        pauseBeforeVideoRefresh();
        ExtVideoEntity step = new ExtVideoEntity();
        step.refreshTextCaches();
        pauseBeforeVideoRefresh();
        step = new ExtVideoEntity();
        step.refreshTextCaches();
    }

    int stepWeight9 = 95;
    public void runDeviceSequenceTwice() {
        for (int i = 0; i < 5; i++) {
        }
        dispatchFileBatchTwice();
        ProDeviceEntity step = new ProDeviceEntity();
        step.runFeedbackDetailSequence();
        dispatchFileBatchTwice();
        step = new ProDeviceEntity();
        step.runFeedbackDetailSequence();
    }

    int stepWeight10 = 55;
    public void idleAppDevice() {
        for (int i = 0; i < 4; i++) {
        }
        runFeedbackCommon();
        AppDeviceData step = new AppDeviceData();
        step.idleTwoDevice();
    }

    int stepWeight11 = 86;
    /**
     * Two runMessageSyncTwice calls give four flushExtensionTwice and eight warmUpGuide runs. Each
     * warm-up runs runVipListStep, and each of those refreshes video text twice, so this method
     * alone reaches ExtVideoEntity.refreshTextCaches sixteen times.
     */
    public void runPluginChainTwice() {
        for (int i = 0; i < 3; i++) {
        }
        runMessageSyncTwice();
        ProPluginData step = new ProPluginData();
        step.runCoreChain();
        runMessageSyncTwice();
        step = new ProPluginData();
        step.runCoreChain();
    }

    int stepWeight12 = 68;
    public void pauseBeforeFileSync() {
        for (int i = 0; i < 2; i++) {
        }
    }

    int stepWeight13 = 98;
    public void updateClientModelTwice() {
        for (int i = 0; i < 3; i++) {
        }
        pauseBeforeClientUpdate();
        BaseClientData step = new BaseClientData();
        step.updateClientModel();
        pauseBeforeClientUpdate();
        step = new BaseClientData();
        step.updateClientModel();
    }

    int stepWeight14 = 8;
    /**
     * runFeedbackFilesTwice calls loadLoginView twice, and each of those calls runPlayerPlugin, so
     * this reaches runPluginChainTwice twice before the camera spin. loadLoginPlugin in turn pays
     * this whole cost once.
     */
    public void spinVideoCamera() {
        for (int i = 0; i < 4; i++) {
        }
        runFeedbackFilesTwice();
        ExtVideoEntity step = new ExtVideoEntity();
        step.spinCameraRound();
    }

    int stepWeight15 = 13;
    public void syncCommonGroup() {
        for (int i = 0; i < 5; i++) {
        }
        refreshGroupCacheTwice();
        CoreCommonData step = new CoreCommonData();
        step.syncCommonData();
    }

    public void resyncComponentLogin() {
        for (int i = 0; i < 3; i++) {
        }
        pauseBeforeComponentSync();
        ProComponentData step = new ProComponentData();
        step.resyncLoginState();
    }

    public void syncListFeedbackTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runPlayerPlugin();
        CoreListEntity step = new CoreListEntity();
        step.feedbackSyncTwice();
        runPlayerPlugin();
        step = new CoreListEntity();
        step.feedbackSyncTwice();
    }

    public void pauseBeforeExtension() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * resyncComponentLogin runs before the tick poll. refreshLoginViewTwice calls this twice, so
     * its login resync happens twice.
     */
    public void pollViewComponents() {
        for (int i = 0; i < 3; i++) {
        }
        resyncComponentLogin();
        ExtViewEntity step = new ExtViewEntity();
        step.pollComponentTicks();
    }

    public void pauseBeforeVideoRefresh() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runGroupListStep() {
        for (int i = 0; i < 3; i++) {
        }
        refreshGroupCacheTwice();
        CoreListEntity step = new CoreListEntity();
        step.refreshListGroup();
    }

    /**
     * Every call runs a full runPluginChainTwice first. syncListFeedbackTwice and
     * runFeedbackCommon inherit that cost, and syncListFeedbackTwice pays it twice.
     */
    public void runPlayerPlugin() {
        for (int i = 0; i < 2; i++) {
        }
        runPluginChainTwice();
        AuxPlayerEntity step = new AuxPlayerEntity();
        step.syncPlayerState();
    }

    public void pauseBeforeClientUpdate() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void init() {
    }

    public void syncFileViewTwice() {
        for (int i = 0; i < 5; i++) {
        }
        pauseBeforeFileSync();
        ExtFileData step = new ExtFileData();
        step.syncViewEntity();
        pauseBeforeFileSync();
        step = new ExtFileData();
        step.syncViewEntity();
    }

    public void runVipListStep() {
        for (int i = 0; i < 1; i++) {
        }
        refreshVideoTextTwice();
        VipDeviceData step = new VipDeviceData();
        step.listStep();
    }

    public void refreshGroupCacheTwice() {
        for (int i = 0; i < 5; i++) {
        }
        warmUpGuide();
        CoreGroupEntity step = new CoreGroupEntity();
        step.refreshGroupCache();
        warmUpGuide();
        step = new CoreGroupEntity();
        step.refreshGroupCache();
    }

    public void runVipExtensionStep() {
        for (int i = 0; i < 5; i++) {
        }
        pauseBeforeExtension();
        VipDeviceData step = new VipDeviceData();
        step.extensionStep();
    }

    public void runFeedbackFilesTwice() {
        for (int i = 0; i < 5; i++) {
        }
        loadLoginView();
        ProFeedbackEntity step = new ProFeedbackEntity();
        step.fileDeviceTwice();
        loadLoginView();
        step = new ProFeedbackEntity();
        step.fileDeviceTwice();
    }

    public void runFeedbackCommon() {
        for (int i = 0; i < 3; i++) {
        }
        runPlayerPlugin();
        ExtFeedbackData step = new ExtFeedbackData();
        step.runCommonO();
    }

    public void pauseIdle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Two runDeviceSequenceTwice calls give four dispatchFileBatchTwice, eight
     * idleDeviceAfterMessages and thirty-two warmUpGuide runs before the common data refreshes.
     */
    public void refreshCommonDataTwice() {
        for (int i = 0; i < 4; i++) {
        }
        runDeviceSequenceTwice();
        CoreCommonData step = new CoreCommonData();
        step.refreshCommonData();
        runDeviceSequenceTwice();
        step = new CoreCommonData();
        step.refreshCommonData();
    }

    /**
     * The message syncs finish before the AppDeviceData idle, which is the same step idleAppDevice
     * uses after its feedback run.
     */
    public void idleDeviceAfterMessages() {
        for (int i = 0; i < 4; i++) {
        }
        runMessageSyncTwice();
        AppDeviceData step = new AppDeviceData();
        step.idleTwoDevice();
    }

    /**
     * Most chains end here. Each call refreshes video text twice through runVipListStep, then runs
     * a short warm-up on a new ProGuideEntity.
     */
    public void warmUpGuide() {
        for (int i = 0; i < 4; i++) {
        }
        runVipListStep();
        ProGuideEntity step = new ProGuideEntity();
        step.warmUpShort();
    }

    /**
     * This method and all those after it take no arguments, touch no fields and return at once, so
     * calling them in any order changes nothing.
     */
    public void applyText() {
    }

    public void chainStepA() {
    }

    public void chainStepAb() {
    }

    public void chainStepAc() {
    }

    public void chainStepAd() {
    }

    public void chainStepAe() {
    }

    public void chainStepAf() {
    }

    public void chainStepAg() {
    }

    public void chainStepAh() {
    }

    public void chainStepAi() {
    }

    public void chainStepAj() {
    }

    public void chainStepAk() {
    }

    public void chainStepAl() {
    }

    public void chainStepAm() {
    }

    public void chainStepAn() {
    }

    public void chainStepB() {
    }

    public void chainStepC() {
    }

    public void chainStepD() {
    }

    public void chainStepE() {
    }

    public void chainStepG() {
    }

    public void chainStepH() {
    }

    public void chainStepI() {
    }

    public void chainStepJ() {
    }

    public void chainStepK() {
    }

    public void chainStepL() {
    }

    public void chainStepM() {
    }

    public void chainStepN() {
    }

    public void chainStepO() {
    }

    public void chainStepQ() {
    }

    public void chainStepR() {
    }

    public void chainStepS() {
    }

    public void chainStepStart() {
    }

    public void chainStepT() {
    }

    public void chainStepText() {
    }

    public void chainStepU() {
    }

    public void chainStepV() {
    }

    public void chainStepW() {
    }

    public void chainStepX() {
    }

    public void chainStepY() {
    }

    public void chainStepZ() {
    }

    public void clearText() {
    }

    public void loadText() {
    }

    public void prepareText() {
    }

    public void repeatTextRound() {
    }

    public void resetText() {
    }

    public void runTextChain() {
    }

    public void runTextDispatch() {
    }

    public void runTextPass() {
    }

    public void runTextRelay() {
    }

    public void runTextStep() {
    }

    public void textDetailStep() {
    }

    public void textOrderStep() {
    }
}
