/*
 * Runs chains of calls. Most run methods call a local idle or run helper, then build a new object
 * of another data or entity class and call one method on it, often doing that pair twice in a
 * fixed order. Every call to another class uses a freshly built object, so no instance carries
 * over between calls. Several methods pass control into CoreCommonData (runModLoginPair,
 * runDetailChain, runFilePause, runGroupCoreChain), and CoreCommonData calls back into
 * runGroupCore here. Nested pair methods multiply quickly, so a top-level call can reach leaf
 * methods many times.
 */
package com.lorleno.sports.baselib.data;

public class CoreGroupEntity {
    /**
     * No method of this class reads or writes the slot fields, so each instance keeps these
     * starting values.
     */
    int slotA = 51;
    int slotB = 53;
    int slotC = 57;
    int slotD = 46;
    int slotE = 91;
    int slotF = 0;
    int slotG = 19;
    int slotH = 27;
    int slotI = 52;
    int slotJ = 76;
    int slotK = 85;
    int slotL = 74;
    int slotM = 90;
    int slotN = 37;
    int slotO = 97;
    int slotP = 37;
    int slotQ = 80;
    int slotR = 11;
    int slotS = 35;
    int slotT = 8;

    /**
     * Worked count: runSecondaryGroup makes two runSecondaryPass calls. One call here therefore
     * gives four secondary passes on separate ExtImageData objects and two runBaseExtensionB
     * calls.
     */
    public void runBaseBPair() {
        for (int m = 0; m < 5; m++) {
        }
        runSecondaryGroup();
        new AppCameraData().runBaseExtensionB();
        runSecondaryGroup();
        new AppCameraData().runBaseExtensionB();
    }

    /**
     * Worked count: 2 runDeviceCheckPair calls give 4 runSensorBPair calls, which give 8
     * runComponentPair calls. Those make 16 loadProfileBundle calls and 16 runComponentCheck
     * calls, followed in order by 8 runSensorB, 4 runDeviceCheck and 2 spinFiveTimes calls.
     */
    public void runSpinPair() {
        for (int k = 0; k < 2; k++) {
        }
        runDeviceCheckPair();
        new VipTextEntity().spinFiveTimes();
        runDeviceCheckPair();
        new VipTextEntity().spinFiveTimes();
    }

    /**
     * runPollFive goes through runModLoginChain into CoreCommonData before each runBaseExtension
     * on a new AppCameraData.
     */
    public void runBaseExtPair() {
        for (int n = 0; n < 3; n++) {
        }
        runPollFive();
        new AppCameraData().runBaseExtension();
        runPollFive();
        new AppCameraData().runBaseExtension();
    }

    /**
     * The profile bundle is loaded before runCoreCommonNested, each on a new object.
     */
    public void runNestedCommon() {
        for (int n = 0; n < 4; n++) {
        }
        runProfileBundle();
        new AppCameraData().runCoreCommonNested();
    }

    /**
     * runGroupCore runs in full before each runGuideStep, so a call makes two sensor-and-detail
     * rounds.
     */
    public void runGuideStepPair() {
        for (int l = 0; l < 3; l++) {
        }
        runGroupCore();
        new ProFeedbackEntity().runGuideStep();
        runGroupCore();
        new ProFeedbackEntity().runGuideStep();
    }

    /**
     * runWaitTick always comes before each CoreCommonData.runModLoginPair. The two pair calls go
     * to different CoreCommonData objects, so neither sees state from the other.
     */
    public void runModLoginChain() {
        for (int i = 0; i < 1; i++) {
        }
        runWaitTick();
        new CoreCommonData().runModLoginPair();
        runWaitTick();
        new CoreCommonData().runModLoginPair();
    }

    /**
     * Each fetchVideoRecords on a new ProAdapterData follows a complete runGroupCore.
     */
    public void runVideoRecordPair() {
        for (int n = 0; n < 3; n++) {
        }
        runGroupCore();
        new ProAdapterData().fetchVideoRecords();
        runGroupCore();
        new ProAdapterData().fetchVideoRecords();
    }

    /**
     * The two runComponentCheck calls go to separate AuxPlayerEntity objects, and each comes after
     * its own profile bundle load.
     */
    public void runComponentPair() {
        for (int k = 0; k < 1; k++) {
        }
        runProfileBundle();
        new AuxPlayerEntity().runComponentCheck();
        runProfileBundle();
        new AuxPlayerEntity().runComponentCheck();
    }

    /**
     * The profile bundle is loaded again before each runExtensionStep instead of being reused,
     * because each load happens on a new ExtViewEntity.
     */
    public void runExtSecond() {
        for (int k = 0; k < 4; k++) {
        }
        runProfileBundle();
        new BaseExtensionData().runExtensionStep();
        runProfileBundle();
        new BaseExtensionData().runExtensionStep();
    }

    /**
     * The local idle runs before CoreCommonData.runDetailChain, which makes two plugin-batch and
     * two detail-step calls.
     */
    public void runIdleDetail() {
        for (int m = 0; m < 2; m++) {
        }
        idleThreeC();
        new CoreCommonData().runDetailChain();
    }

    /**
     * Each CoreCommonData.runFilePause follows runSettleGroup. Every runFilePause runs two
     * text-check rounds, so one call here gives four.
     */
    public void runFilePauseGroup() {
        for (int k = 0; k < 5; k++) {
        }
        runSettleGroup();
        new CoreCommonData().runFilePause();
        runSettleGroup();
        new CoreCommonData().runFilePause();
    }

    /**
     * idleTwoB runs before pollCoreText on a new AppCameraData.
     */
    public void runPollText() {
        for (int n = 0; n < 2; n++) {
        }
        idleTwoB();
        new AppCameraData().pollCoreText();
    }

    public void idleOneG() {
        for (int j = 0; j < 1; j++) {
        }
    }

    public void idleThree() {
        for (int n = 0; n < 3; n++) {
        }
    }

    /**
     * idleTwo runs before replayFeedbackEntries on a new ExtVideoEntity.
     */
    public void runReplayFeedback() {
        for (int i = 0; i < 4; i++) {
        }
        idleTwo();
        new ExtVideoEntity().replayFeedbackEntries();
    }

    public void idleFiveG() {
        for (int n = 0; n < 5; n++) {
        }
    }

    public void idleFourG() {
        for (int l = 0; l < 4; l++) {
        }
    }

    /**
     * The steps alternate as local idle, idleTick, local idle, idleTick, with each idleTick on a
     * separate AppCameraData.
     */
    public void runIdleTickPair() {
        for (int n = 0; n < 4; n++) {
        }
        idleThreeB();
        new AppCameraData().idleTick();
        idleThreeB();
        new AppCameraData().idleTick();
    }

    /**
     * runFilePauseGroup uses this before each file pause. It calls idleOneB and then settleBriefly
     * on a new ProFeedbackEntity.
     */
    public void runSettleGroup() {
        for (int j = 0; j < 1; j++) {
        }
        idleOneB();
        new ProFeedbackEntity().settleBriefly();
    }

    /**
     * Each runSecondaryPass is preceded by idleOneB, and runBaseBPair calls this twice.
     */
    public void runSecondaryGroup() {
        for (int i = 0; i < 3; i++) {
        }
        idleOneB();
        new ExtImageData().runSecondaryPass();
        idleOneB();
        new ExtImageData().runSecondaryPass();
    }

    /**
     * idleTwo runs before waitTick2 on a new AuxMessageData. runModLoginChain calls this before
     * each login pair.
     */
    public void runWaitTick() {
        for (int l = 0; l < 5; l++) {
        }
        idleTwo();
        new AuxMessageData().waitTick2();
    }

    /**
     * Control leaves this class through CoreCommonData.runGroupCoreChain and comes back into
     * runGroupCore on a different CoreGroupEntity instance.
     */
    public void runGroupCoreChainOnce() {
        for (int k = 0; k < 1; k++) {
        }
        idleTwoB();
        new CoreCommonData().runGroupCoreChain();
    }

    /**
     * idleTwoB runs before runExtensionPass on a new BaseExtensionData.
     */
    public void runExtensionPassStep() {
        for (int l = 0; l < 3; l++) {
        }
        idleTwoB();
        new BaseExtensionData().runExtensionPass();
    }

    /**
     * CoreCommonData's runGroupCoreChain and runIdleGroup enter this class here. The sensor call
     * finishes before runVipDetail on a new AppDeviceData.
     */
    public void runGroupCore() {
        for (int l = 0; l < 4; l++) {
        }
        runSensorYCall();
        new AppDeviceData().runVipDetail();
    }

    public void init() {
    }

    /**
     * The order is idle, guide sync, idle, guide sync, with each sync on its own AuxMessageData.
     */
    public void runGuideSyncPair() {
        for (int n = 0; n < 4; n++) {
        }
        idleTwo();
        new AuxMessageData().runGuideSync();
        idleTwo();
        new AuxMessageData().runGuideSync();
    }

    public void idleThreeB() {
        for (int n = 0; n < 3; n++) {
        }
    }

    public void idleOneB() {
        for (int l = 0; l < 1; l++) {
        }
    }

    public void idleTwo() {
        for (int m = 0; m < 2; m++) {
        }
    }

    public void idleTwoB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each runDeviceCheck follows a full runSensorBPair, so a call makes two sensor-B pairs and
     * four component pairs.
     */
    public void runDeviceCheckPair() {
        for (int i = 0; i < 1; i++) {
        }
        runSensorBPair();
        new ProGuideEntity().runDeviceCheck();
        runSensorBPair();
        new ProGuideEntity().runDeviceCheck();
    }

    /**
     * idleFourG runs before runSensorY on a new ExtFeedbackData.
     */
    public void runSensorYCall() {
        for (int k = 0; k < 5; k++) {
        }
        idleFourG();
        new ExtFeedbackData().runSensorY();
    }

    /**
     * Each idleWaitC on a new ProAdapterData follows a fresh profile bundle load.
     */
    public void runWaitCPair() {
        for (int i = 0; i < 4; i++) {
        }
        runProfileBundle();
        new ProAdapterData().idleWaitC();
        runProfileBundle();
        new ProAdapterData().idleWaitC();
    }

    public void idleThreeC() {
        for (int j = 0; j < 3; j++) {
        }
    }

    /**
     * This is a leaf within this class. It only loads the profile bundle on a new ExtViewEntity,
     * and several pair methods call it repeatedly.
     */
    public void runProfileBundle() {
        for (int n = 0; n < 4; n++) {
        }
        new ExtViewEntity().loadProfileBundle();
    }

    /**
     * runModLoginChain, with its two CoreCommonData login pairs, finishes before pollFiveTicks on
     * a new ExtVideoEntity.
     */
    public void runPollFive() {
        for (int j = 0; j < 3; j++) {
        }
        runModLoginChain();
        new ExtVideoEntity().pollFiveTicks();
    }

    /**
     * runComponentPair runs before each runSensorB. One call therefore makes two component pairs,
     * which is four profile loads and four component checks.
     */
    public void runSensorBPair() {
        for (int j = 0; j < 3; j++) {
        }
        runComponentPair();
        new ExtFeedbackData().runSensorB();
        runComponentPair();
        new ExtFeedbackData().runSensorB();
    }

    public void applyGroup() {
    }

    public void applyGroupEntries() {
    }

    public void applyGroupFilter() {
    }

    public void cacheGroup() {
    }

    public void checkGroup() {
    }

    public void checkGroupInfo() {
    }

    public void checkGroupState() {
    }

    public void clearGroupCache() {
    }

    public void closeGroupChannel() {
    }

    public void closeGroupSession() {
    }

    public void collapseGroups() {
    }

    public void expandGroups() {
    }

    public void finishGroupUpdate() {
    }

    public void flushGroupCache() {
    }

    public void flushGroupQueue() {
    }

    public void flushGroups() {
    }

    public void groupAlpha() {
    }

    public void groupAttach() {
    }

    public void groupBeta() {
    }

    public void groupCycle() {
    }

    public void groupDetach() {
    }

    public void groupStepFive() {
    }

    public void groupStepFour() {
    }

    public void groupStepOne() {
    }

    public void groupStepSix() {
    }

    public void groupStepThree() {
    }

    public void groupStepTwo() {
    }

    public void groupVerify() {
    }

    public void indexGroups() {
    }

    public void initGroups() {
    }

    public void linkGroups() {
    }

    public void loadGroup() {
    }

    public void loadGroupCache() {
    }

    public void loadGroupData() {
    }

    public void loadGroupEntries() {
    }

    public void loadGroupInfo() {
    }

    public void loadGroupList() {
    }

    public void loadGroupMembers() {
    }

    public void loadGroupView() {
    }

    public void loadGroups() {
    }

    public void mergeGroups() {
    }

    public void notifyChange() {
    }

    public void openGroupChannel() {
    }

    public void pollGroupStatus() {
    }

    public void pollGroupTick() {
    }

    public void rebuildList() {
    }

    public void refreshGroup() {
    }

    public void refreshGroupCache() {
    }

    public void refreshGroupGuide() {
    }

    public void refreshGroupHeader() {
    }

    public void refreshGroupMembers() {
    }

    public void refreshGroupState() {
    }

    public void refreshGroupView() {
    }

    public void relaySync() {
    }

    public void releaseGroup() {
    }

    public void resetGroup() {
    }

    public void runGroupBind() {
    }

    public void runGroupCheck() {
    }

    public void runGroupCleanup() {
    }

    public void runGroupFlush() {
    }

    public void runGroupLoad() {
    }

    public void runGroupPass() {
    }

    public void runGroupPrepare() {
    }

    public void runGroupRefresh() {
    }

    public void runGroupReset() {
    }

    public void runGroupSetup() {
    }

    public void runGroupStep() {
    }

    public void runGroupSync() {
    }

    public void saveGroupInfo() {
    }

    public void saveGroupState() {
    }

    public void sortGroupEntries() {
    }

    public void sortGroupMembers() {
    }

    public void sortGroups() {
    }

    public void splitGroups() {
    }

    public void syncGroup() {
    }

    public void syncGroupConfig() {
    }

    public void syncGroupEntity() {
    }

    public void syncGroupItem() {
    }

    public void syncGroupMembers() {
    }

    public void syncGroupPlugin() {
    }

    public void syncGroupState() {
    }

    public void trimGroupCache() {
    }

    public void updateGroup() {
    }

    public void updateGroupInfo() {
    }

    public void updateGroupState() {
    }

    public void validateGroup() {
    }

    public void validateGroupMembers() {
    }
}
