/*
 * Forms a call graph of step methods, each of which mostly first calls another step of this class
 * and then builds one helper object and calls a method on it. Many steps run a sub-step and a
 * helper call twice, so counts double at each such level. runDevicePairStep calls
 * runFeedbackViewStep twice, each of those calls runViewPairStep twice, and each of those calls
 * runViewFeedbackStep twice; the resulting eight runs each reach runGuideStep twice through
 * runGuideMessageStep and runMessageCameraStep, which makes sixteen runGuideStep calls.
 * runGuideStep, runVipTextStep, spinThreeStep and idleOneStep call no other method of this class
 * and end the in-class chains. Every helper object is local to its call.
 */
package com.lorleno.sports.baselib.data;

public class BaseExtensionData {
    int countA = 21;
    int countB = 38;
    int countC = 61;
    int countD = 49;
    int countE = 80;
    int countF = 40;
    int countG = 31;
    int countH = 76;
    int countI = 23;
    int countJ = 54;
    int countK = 86;
    int countL = 75;
    int countM = 10;
    int countN = 2;
    int countO = 82;
    int countP = 67;
    int countQ = 75;
    
    /**
     * Runs runLoginAdapterStep, which calls runLoginStep twice, before the ProAdapterData call.
     */
    public void runAdapterStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runLoginAdapterStep();
        ProAdapterData data = new ProAdapterData();
        data.loadGuideRecords();
    }

    /**
     * The order is step, pair, step, pair, each runCommonPair on a newly built ExtFeedbackData;
     * each runFeedbackStep passes through runTextViewStep and runFeedbackGuideStep to
     * runGuideStep.
     */
    public void runFeedbackPairStep() {
        for(int i = 0; i < 5; ++i) {
        }

        this.runFeedbackStep();
        ExtFeedbackData data = new ExtFeedbackData();
        data.runCommonPair();
        this.runFeedbackStep();
        data = new ExtFeedbackData();
        data.runCommonPair();
    }

    /**
     * Each runViewFeedbackStep passes through runGuideMessageStep to runMessageCameraStep, so one
     * call here reaches runGuideStep four times.
     */
    public void runViewPairStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runViewFeedbackStep();
        ExtViewEntity data = new ExtViewEntity();
        data.pushFeedbackSync();
        this.runViewFeedbackStep();
        data = new ExtViewEntity();
        data.pushFeedbackSync();
    }

    /**
     * The longest in-class chain: runLoginVideoStep, runVideoProfileStep, runCoreListStep and
     * runLoginAdapterStep, then runLoginStep twice, each going through runGroupStep,
     * runViewLoginStep and runGuideCameraGen to runVipTextStep.
     */
    public void runVipDetailStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runLoginVideoStep();
        VipDetailEntity data = new VipDetailEntity();
        data.runDetailPass();
    }

    /**
     * One call reaches runFeedbackStep twice through runFeedbackPairStep.
     */
    public void runProfileStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runFeedbackPairStep();
        CoreProfileData data = new CoreProfileData();
        data.refreshProfilePlugin();
    }

    public void runLoginStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runGroupStep();
        CoreLoginEntity data = new CoreLoginEntity();
        data.syncProComponent();
    }

    /**
     * Two runProfileStep calls give four runFeedbackStep calls, with a new CoreLoginEntity sync
     * after each half.
     */
    public void runLoginPairStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runProfileStep();
        CoreLoginEntity data = new CoreLoginEntity();
        data.syncCoreGroupTick();
        this.runProfileStep();
        data = new CoreLoginEntity();
        data.syncCoreGroupTick();
    }

    /**
     * Through runDevicePairStep, one call reaches runGuideStep sixteen times within this class
     * before the ExtFileData call.
     */
    public void runFileStep() {
        for(int i = 0; i < 2; ++i) {
        }

        this.runDevicePairStep();
        ExtFileData data = new ExtFileData();
        data.syncDeviceEntity();
    }

    public void runDevicePairStep() {
        for(int i = 0; i < 5; ++i) {
        }

        this.runFeedbackViewStep();
        AppDeviceData data = new AppDeviceData();
        data.recurseVipDetail();
        this.runFeedbackViewStep();
        data = new AppDeviceData();
        data.recurseVipDetail();
    }

    /**
     * Each runViewPairStep reaches runGuideStep four times, so one call here reaches it eight
     * times.
     */
    public void runFeedbackViewStep() {
        for(int i = 0; i < 2; ++i) {
        }

        this.runViewPairStep();
        ProFeedbackEntity data = new ProFeedbackEntity();
        data.videoStepCycle();
        this.runViewPairStep();
        data = new ProFeedbackEntity();
        data.videoStepCycle();
    }

    /**
     * Runs runFeedbackPairStep twice, so runFeedbackStep four times, and builds a new
     * ProComponentData for each fileInfoRefresh.
     */
    public void runComponentPairStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runFeedbackPairStep();
        ProComponentData data = new ProComponentData();
        data.fileInfoRefresh();
        this.runFeedbackPairStep();
        data = new ProComponentData();
        data.fileInfoRefresh();
    }

    /**
     * Each runPluginStep runs runDevicePairStep once, so one call here reaches runGuideStep
     * thirty-two times inside this class.
     */
    public void runPluginPairStep() {
        for(int i = 0; i < 2; ++i) {
        }

        this.runPluginStep();
        CoreCommonData data = new CoreCommonData();
        data.runCommonCycle();
        this.runPluginStep();
        data = new CoreCommonData();
        data.runCommonCycle();
    }

    /**
     * Reaches runFeedbackStep twice, with a fresh ProAdapterData after each.
     */
    public void runAdapterPairStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runFeedbackStep();
        ProAdapterData data = new ProAdapterData();
        data.loadExtensionConfig();
        this.runFeedbackStep();
        data = new ProAdapterData();
        data.loadExtensionConfig();
    }

    /**
     * Runs the runVipDetailStep chain twice, so runLoginStep runs four times, with chainStepR on a
     * new CoreTextEntity after each half.
     */
    public void runVipDeviceStep() {
        for(int i = 0; i < 5; ++i) {
        }

        this.runVipDetailStep();
        CoreTextEntity data = new CoreTextEntity();
        data.chainStepR();
        this.runVipDetailStep();
        data = new CoreTextEntity();
        data.chainStepR();
    }

    /**
     * The order is login step, idle wait, login step, idle wait, each wait on its own
     * ProAdapterData.
     */
    public void runLoginAdapterStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runLoginStep();
        ProAdapterData data = new ProAdapterData();
        data.idleWaitH();
        this.runLoginStep();
        data = new ProAdapterData();
        data.idleWaitH();
    }

    public void runFeedbackGuideStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runGuideStep();
        ProFeedbackEntity data = new ProFeedbackEntity();
        data.componentSettleTwice();
    }

    public void runTextStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runDeviceStep();
        CoreTextEntity data = new CoreTextEntity();
        data.runTextPass();
    }

    public void runPluginStep() {
        for(int i = 0; i < 3; ++i) {
        }

        this.runDevicePairStep();
        ProPluginData data = new ProPluginData();
        data.runDeviceSequence();
    }

    /**
     * Calls no other method of this class, so every in-class chain that reaches it stops here.
     */
    public void runGuideStep() {
        for(int i = 0; i < 5; ++i) {
        }

        ProFeedbackEntity data = new ProFeedbackEntity();
        data.commonLoginStep();
    }

    /**
     * Goes through runFeedbackLoginStep to runPluginPairStep, so one call reaches runGuideStep
     * thirty-two times in this class before the AppDeviceData call.
     */
    public void runDeviceStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runFeedbackLoginStep();
        AppDeviceData data = new AppDeviceData();
        data.runProDevice();
    }

    /**
     * Runs the runVipDetailStep chain twice, each followed by idleFiveB on a new ProGuideEntity.
     */
    public void runGuideFiveStep() {
        for(int i = 0; i < 5; ++i) {
        }

        this.runVipDetailStep();
        ProGuideEntity data = new ProGuideEntity();
        data.idleFiveB();
        this.runVipDetailStep();
        data = new ProGuideEntity();
        data.idleFiveB();
    }

    /**
     * Unrelated to BaseClientData.runFeedbackStep despite the shared name; here the chain is
     * runTextViewStep, runFeedbackGuideStep and runGuideStep, then ExtFeedbackData.runSensorB.
     */
    public void runFeedbackStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runTextViewStep();
        ExtFeedbackData data = new ExtFeedbackData();
        data.runSensorB();
    }

    /**
     * Calls no other method of this class; it ends the chain that runLoginStep starts.
     */
    public void runVipTextStep() {
        for(int i = 0; i < 4; ++i) {
        }

        VipDeviceData data = new VipDeviceData();
        data.sensorCycle();
    }

    public void runProfileFeedbackStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runFeedbackViewStep();
        CoreProfileData data = new CoreProfileData();
        data.idleProfileFour();
    }

    public void init() {
    }

    public void spinThreeStep() {
        for(int i = 0; i < 3; ++i) {
        }
    }

    public void runGuideCameraStep() {
        for(int i = 0; i < 3; ++i) {
        }

        this.runAdapterPairStep();
        ProGuideEntity data = new ProGuideEntity();
        data.runCameraGenCheck();
    }

    public void runTextViewStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runFeedbackGuideStep();
        VipTextEntity data = new VipTextEntity();
        data.spinTwiceMore();
    }

    /**
     * Through runFeedbackLoginStep, reaches runGuideStep thirty-two times before the
     * AuxMessageData call.
     */
    public void runMessageStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runFeedbackLoginStep();
        AuxMessageData data = new AuxMessageData();
        data.runGuideFeedbackSync();
    }

    public void runDeviceLoginStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runLoginAdapterStep();
        AppDeviceData data = new AppDeviceData();
        data.runExtFileThree();
    }

    /**
     * Two runMessageCameraStep calls, each running runGuideStep twice, make four runGuideStep
     * calls, with an AppCameraData pass after each half.
     */
    public void runCameraStep() {
        for(int i = 0; i < 3; ++i) {
        }

        this.runMessageCameraStep();
        AppCameraData data = new AppCameraData();
        data.runCameraPass();
        this.runMessageCameraStep();
        data = new AppCameraData();
        data.runCameraPass();
    }

    /**
     * The order is guide, sync, guide, sync, with a fresh AuxMessageData for each camera sync.
     */
    public void runMessageCameraStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runGuideStep();
        AuxMessageData data = new AuxMessageData();
        data.runCameraSync();
        this.runGuideStep();
        data = new AuxMessageData();
        data.runCameraSync();
    }

    /**
     * Runs the runVipDetailStep chain twice, each followed by runViewPass on a new ExtViewEntity.
     */
    public void runViewVipStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runVipDetailStep();
        ExtViewEntity data = new ExtViewEntity();
        data.runViewPass();
        this.runVipDetailStep();
        data = new ExtViewEntity();
        data.runViewPass();
    }

    public void idleOneStep() {
        for(int i = 0; i < 1; ++i) {
        }
    }

    public void runViewFeedbackStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runGuideMessageStep();
        ExtFeedbackData data = new ExtFeedbackData();
        data.runViewQ();
    }

    /**
     * Through runPluginPairStep, reaches runGuideStep thirty-two times before the
     * ProFeedbackEntity call.
     */
    public void runFeedbackLoginStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runPluginPairStep();
        ProFeedbackEntity data = new ProFeedbackEntity();
        data.imageLoginTwice();
    }

    public void runCoreListStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runLoginAdapterStep();
        CoreListEntity data = new CoreListEntity();
        data.cameraSyncChain();
    }

    /**
     * BaseClientData.runExtensionStep calls this method; it reaches runGuideStep twice through
     * runMessageCameraStep before its ProGuideEntity call.
     */
    public void runGuideMessageStep() {
        for(int i = 0; i < 5; ++i) {
        }

        this.runMessageCameraStep();
        ProGuideEntity data = new ProGuideEntity();
        data.runFeedbackPath();
    }

    public void runVideoProfileStep() {
        for(int i = 0; i < 2; ++i) {
        }

        this.runCoreListStep();
        ExtVideoEntity data = new ExtVideoEntity();
        data.reloadProfileBundle();
    }

    public void runPluginBaseStep() {
        for(int i = 0; i < 3; ++i) {
        }

        this.runLoginPairStep();
        ProPluginData data = new ProPluginData();
        data.runBaseChain();
        this.runLoginPairStep();
        data = new ProPluginData();
        data.runBaseChain();
    }

    public void runGroupStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runViewLoginStep();
        CoreGroupEntity data = new CoreGroupEntity();
        data.runGroupPass();
    }

    public void runLoginVideoStep() {
        for(int i = 0; i < 2; ++i) {
        }

        this.runVideoProfileStep();
        CoreLoginEntity data = new CoreLoginEntity();
        data.syncCameraGroup();
    }

    public void runViewLoginStep() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runGuideCameraGen();
        ExtViewEntity data = new ExtViewEntity();
        data.updateGenClient();
    }

    /**
     * Runs runDeviceLoginStep twice, and each of those runs runLoginAdapterStep, so runLoginStep
     * runs four times in all.
     */
    public void runDeviceLoginPair() {
        for(int i = 0; i < 3; ++i) {
        }

        this.runDeviceLoginStep();
        CoreLoginEntity data = new CoreLoginEntity();
        data.loadAuxPlayer();
        this.runDeviceLoginStep();
        data = new CoreLoginEntity();
        data.loadAuxPlayer();
    }

    /**
     * Calls runVipTextStep, which ends the in-class chain, then warmUpShort on a new
     * ProGuideEntity.
     */
    public void runGuideCameraGen() {
        for(int i = 0; i < 2; ++i) {
        }

        this.runVipTextStep();
        ProGuideEntity data = new ProGuideEntity();
        data.warmUpShort();
    }
    

    public void applyBaseRules() {
    }

    public void applyExtension() {
    }

    public void applyExtensionConfig() {
    }

    public void applyExtensionData() {
    }

    public void applyExtensionStatus() {
    }

    public void applyExtensionStyle() {
    }

    public void applyExtensions() {
    }

    public void bindBaseViews() {
    }

    public void buildChartRows() {
    }

    public void buildExtensionQuery() {
    }

    public void cacheExtensionList() {
    }

    public void checkExtensionState() {
    }

    public void checkExtensions() {
    }

    public void checkMediaToken() {
    }

    public void clearBaseCache() {
    }

    public void clearExtensionBuffer() {
    }

    public void clearExtensionState() {
    }

    public void clearHelpCache() {
    }

    public void drawChartTile() {
    }

    public void extensionHold() {
    }

    public void extensionPause() {
    }

    public void extensionWait() {
    }

    public void finishExtensionData() {
    }

    public void flushData() {
    }

    public void flushExtensionData() {
    }

    public void flushExtensionQueue() {
    }

    public void flushMediaData() {
    }

    public void initBaseMap() {
    }

    public void initExtensionChain() {
    }

    public void loadExtension() {
    }

    public void loadExtensionConfig() {
    }

    public void loadExtensionData() {
    }

    public void loadExtensionList() {
    }

    public void loadExtensionLog() {
    }

    public void loadExtensionRecords() {
    }

    public void loadExtensions() {
    }

    public void loadMediaToken() {
    }

    public void mergeExtensionState() {
    }

    public void mergeExtensions() {
    }

    public void notifyBatch() {
    }

    public void notifyExtensionChange() {
    }

    public void parseExtensionEntries() {
    }

    public void parseMediaData() {
    }

    public void pollExtensionStatus() {
    }

    public void prepareExtensionCache() {
    }

    public void prepareExtensionData() {
    }

    public void prepareExtensionGuide() {
    }

    public void readBaseSettings() {
    }

    public void readHelpCacheEntry() {
    }

    public void refreshExtensionCache() {
    }

    public void refreshExtensionData() {
    }

    public void refreshExtensionList() {
    }

    public void refreshExtensionState() {
    }

    public void refreshGuide() {
    }

    public void refreshMediaToken() {
    }

    public void releaseExtensions() {
    }

    public void resolveHelpCache() {
    }

    public void runBaseExtensionA() {
    }

    public void runBaseExtensionB() {
    }

    public void runBaseExtensionC() {
    }

    public void runExtensionBind() {
    }

    public void runExtensionCheck() {
    }

    public void runExtensionCleanup() {
    }

    public void runExtensionCycle() {
    }

    public void runExtensionFlush() {
    }

    public void runExtensionLoad() {
    }

    public void runExtensionPass() {
    }

    public void runExtensionPrepare() {
    }

    public void runExtensionRefresh() {
    }

    public void runExtensionReset() {
    }

    public void runExtensionSetup() {
    }

    /**
     * Shares its name with BaseClientData.runExtensionStep, but that method calls
     * runGuideMessageStep here, not this one.
     */
    public void runExtensionStep() {
    }

    public void runExtensionSync() {
    }

    public void runExtensionUpdate() {
    }

    public void saveExtensionData() {
    }

    public void scaleChartAxis() {
    }

    public void sortExtensionGroups() {
    }

    public void sortExtensions() {
    }

    public void syncBaseExtension() {
    }

    public void syncExtension() {
    }

    public void syncExtensionList() {
    }

    public void syncExtensionState() {
    }

    public void syncExtensionStatus() {
    }

    public void syncFiles() {
    }

    public void syncMediaData() {
    }

    public void updateExtensionIndex() {
    }

    public void updateExtensionUser() {
    }

    public void validateExtensionCache() {
    }

    public void validateExtensionData() {
    }

    public void writeBaseSettings() {
    }

    public void writeHelpCacheEntry() {
    }
}
