/*
 * Runs chains of calls. Most run methods first call another run or idle method of this class, then
 * build a new sibling data or entity object and call one method on it. Many do this
 * helper-then-call pair twice in that order. Each call out to another class goes to a freshly
 * built object, so no instance is reused from one call to the next. Helpers nest several levels
 * deep, so a single top-level call can reach the same sibling methods many times over. Two
 * methods, runGroupCoreChain and runIdleGroup, pass control into CoreGroupEntity.runGroupCore.
 */
package com.lorleno.sports.baselib.data;

public class CoreCommonData {
    /**
     * No method of this class reads or writes the slot fields, so every new instance, including
     * those built by CoreGroupEntity, keeps these starting values.
     */
    int slotA = 53;
    int slotB = 39;
    int slotC = 63;
    int slotD = 60;
    int slotE = 70;
    int slotF = 27;
    int slotG = 31;
    int slotH = 86;
    int slotI = 70;
    int slotJ = 75;
    int slotK = 98;
    int slotL = 43;
    int slotM = 12;
    int slotN = 84;

    public void pauseFive() {
        for (int k = 0; k < 5; k++) {
        }
    }

    /**
     * The order is idle, push, idle, push. Each push goes to its own new ExtVideoEntity, so
     * nothing left on the first one can affect the second.
     */
    public void pushVideoTwice() {
        for (int j = 0; j < 2; j++) {
        }
        idleFive();
        new ExtVideoEntity().pushGenClientUpdate();
        idleFive();
        new ExtVideoEntity().pushGenClientUpdate();
    }

    /**
     * runAdapterWait finishes first, including both of its group-core chains, before the guide
     * feedback sync on a new CoreListEntity starts.
     */
    public void runGuideChain() {
        for (int j = 0; j < 2; j++) {
        }
        runAdapterWait();
        new CoreListEntity().guideFeedbackSyncTwice();
    }

    public void idleFour() {
        for (int l = 0; l < 4; l++) {
        }
    }

    /**
     * runFilePause runs to the end before idleFourB is called on a new AppCameraData. That
     * includes its two runTextChecks rounds, each of which fans out further.
     */
    public void runFileChain() {
        for (int k = 0; k < 5; k++) {
        }
        runFilePause();
        new AppCameraData().idleFourB();
    }

    public void idleOneC() {
        for (int l = 0; l < 1; l++) {
        }
    }

    /**
     * Each feedbackVideoSync is preceded by a full runTextChainE. That method runs
     * runBaseClientChain and so a whole runTextChecks round, so this method does two such rounds
     * in total.
     */
    public void runComponentFeedback() {
        for (int k = 0; k < 1; k++) {
        }
        runTextChainE();
        new ProComponentData().feedbackVideoSync();
        runTextChainE();
        new ProComponentData().feedbackVideoSync();
    }

    /**
     * Worked count: runRetryPair runs twice here, and each run calls runDeviceSequence twice. One
     * call therefore makes four runDeviceSequence calls and four runCoreGroupRetry calls, and then
     * two idleOne calls, each on a new ProGuideEntity.
     */
    public void runGuideIdle() {
        for (int j = 0; j < 1; j++) {
        }
        runRetryPair();
        new ProGuideEntity().idleOne();
        runRetryPair();
        new ProGuideEntity().idleOne();
    }

    /**
     * runGenClient, with its base-client chain, completes before clientStep is sent to a new
     * VipDeviceData.
     */
    public void runClientStep() {
        for (int m = 0; m < 1; m++) {
        }
        runGenClient();
        new VipDeviceData().clientStep();
    }

    /**
     * In each half, runDeviceSequence runs before the retry. It passes through runGenClient,
     * runBaseClientChain and runTextChecks, so each retry on a new AppCameraData comes only after
     * a full text-check round.
     */
    public void runRetryPair() {
        for (int k = 0; k < 1; k++) {
        }
        runDeviceSequence();
        new AppCameraData().runCoreGroupRetry();
        runDeviceSequence();
        new AppCameraData().runCoreGroupRetry();
    }

    public void runViewTab() {
        for (int i = 0; i < 1; i++) {
        }
        runSensorLoad();
        new ExtViewEntity().runViewStep();
        runSensorLoad();
        new ExtViewEntity().runViewStep();
    }

    /**
     * This is the shared entry into the client chain for runRetryPair and runGroupCoreChain. It
     * runs runGenClient before runComponentSequence on a new ProDeviceEntity.
     */
    public void runDeviceSequence() {
        for (int i = 0; i < 3; i++) {
        }
        runGenClient();
        new ProDeviceEntity().runComponentSequence();
    }

    /**
     * Worked count: runTextChecks runs runDetailChain twice, and each run calls runPluginBatch
     * twice. One call here therefore makes four runVideoSync calls and four syncPluginBatch calls
     * before runBaseClientStep.
     */
    public void runBaseClientChain() {
        for (int j = 0; j < 4; j++) {
        }
        runTextChecks();
        new BaseClientData().runBaseClientStep();
    }

    public void runDetailFetch() {
        for (int l = 0; l < 4; l++) {
        }
        runCameraGroup();
        new ProAdapterData().fetchDetailRecords();
    }

    /**
     * This is the heaviest fan-out in the class. Two runTextChecks rounds mean four runDetailChain
     * calls and eight runPluginBatch calls, with each pauseTwoTicks on its own new ExtFileData.
     */
    public void runFilePause() {
        for (int l = 0; l < 5; l++) {
        }
        runTextChecks();
        new ExtFileData().pauseTwoTicks();
        runTextChecks();
        new ExtFileData().pauseTwoTicks();
    }

    /**
     * Each idleWaitE comes after a full runGroupCoreChain. That chain also calls
     * CoreGroupEntity.runGroupCore, so this method enters that class twice.
     */
    public void runAdapterWait() {
        for (int k = 0; k < 2; k++) {
        }
        runGroupCoreChain();
        new ProAdapterData().idleWaitE();
        runGroupCoreChain();
        new ProAdapterData().idleWaitE();
    }

    /**
     * This is the leaf of the video chain. It calls no other method of this class, only
     * syncCommonDevices on a new ExtVideoEntity.
     */
    public void runVideoSync() {
        for (int j = 0; j < 3; j++) {
        }
        new ExtVideoEntity().syncCommonDevices();
    }

    /**
     * runFileChain, and through it runFilePause, completes before runCoreListGroup on a new
     * AppCameraData.
     */
    public void runCameraGroup() {
        for (int i = 0; i < 5; i++) {
        }
        runFileChain();
        new AppCameraData().runCoreListGroup();
    }

    /**
     * This passes control into CoreGroupEntity.runGroupCore on a new instance. That method runs
     * its sensor call and then AppDeviceData.runVipDetail, after runDeviceSequence here has
     * finished.
     */
    public void runGroupCoreChain() {
        for (int j = 0; j < 4; j++) {
        }
        runDeviceSequence();
        new CoreGroupEntity().runGroupCore();
    }

    /**
     * The two prefetchProfile calls go to two separate VipDeviceData objects, so the second call
     * cannot see anything held by the first.
     */
    public void runPrefetchLoop() {
        for (int i = 0; i < 1; i++) {
        }
        new VipDeviceData().prefetchProfile();
        new VipDeviceData().prefetchProfile();
    }

    /**
     * runBaseClientChain must finish before chainStepE. The same helper is shared with
     * runGenClient, so both reach runTextChecks.
     */
    public void runTextChainE() {
        for (int i = 0; i < 4; i++) {
        }
        runBaseClientChain();
        new CoreTextEntity().chainStepE();
    }

    /**
     * Each half runs runPluginBatch first, which is one video sync and one plugin batch sync. One
     * call therefore yields two of each, plus two runDetailStep calls on separate VipDetailEntity
     * objects.
     */
    public void runDetailChain() {
        for (int l = 0; l < 3; l++) {
        }
        runPluginBatch();
        new VipDetailEntity().runDetailStep();
        runPluginBatch();
        new VipDetailEntity().runDetailStep();
    }

    /**
     * This makes only the runDeviceDetailSync call on a new AuxPlayerEntity, with no helper of
     * this class before it.
     */
    public void runDeviceRecurse() {
        for (int l = 0; l < 1; l++) {
        }
        new AuxPlayerEntity().runDeviceDetailSync();
    }

    /**
     * pauseFive always runs before each syncCommonTask, and the two syncs go to different
     * ExtFileData objects.
     */
    public void runFileCommon() {
        for (int n = 0; n < 1; n++) {
        }
        pauseFive();
        new ExtFileData().syncCommonTask();
        pauseFive();
        new ExtFileData().syncCommonTask();
    }

    /**
     * Each runDetailPass comes after runFeedbackIdle, which itself performs a video sync and then
     * idleI on a new ExtFeedbackData.
     */
    public void runDetailFeedback() {
        for (int l = 0; l < 2; l++) {
        }
        runFeedbackIdle();
        new VipDetailEntity().runDetailPass();
        runFeedbackIdle();
        new VipDetailEntity().runDetailPass();
    }

    /**
     * runBaseClientChain runs before runGenClientStep on a new GenClientData. Callers such as
     * runClientStep and runDeviceSequence get that whole chain each time.
     */
    public void runGenClient() {
        for (int j = 0; j < 5; j++) {
        }
        runBaseClientChain();
        new GenClientData().runGenClientStep();
    }

    public void init() {
    }

    public void idleFive() {
        for (int j = 0; j < 5; j++) {
        }
    }

    /**
     * The video sync completes before loadSensorListInfo on a new CoreSensorEntity. runViewTab and
     * runModLoginPair each call this twice.
     */
    public void runSensorLoad() {
        for (int n = 0; n < 2; n++) {
        }
        runVideoSync();
        new CoreSensorEntity().loadSensorListInfo();
    }

    /**
     * Two runDetailChain calls go to four runPluginBatch calls and so four runVideoSync calls.
     * Each is followed by runComponentChecks on a new VipTextEntity, two in total.
     */
    public void runTextChecks() {
        for (int m = 0; m < 3; m++) {
        }
        runDetailChain();
        new VipTextEntity().runComponentChecks();
        runDetailChain();
        new VipTextEntity().runComponentChecks();
    }

    /**
     * The device pairs on new ExtFeedbackData objects each follow a full runTextChecks round, so a
     * call makes two rounds.
     */
    public void runFeedbackPair() {
        for (int i = 0; i < 3; i++) {
        }
        runTextChecks();
        new ExtFeedbackData().runDeviceWPair();
        runTextChecks();
        new ExtFeedbackData().runDeviceWPair();
    }

    /**
     * The local idle helper runs before CoreGroupEntity.runGroupCore. This is the shorter of the
     * two paths from this class into that method.
     */
    public void runIdleGroup() {
        for (int i = 0; i < 5; i++) {
        }
        idleFive();
        new CoreGroupEntity().runGroupCore();
    }

    /**
     * runFileChain, with its file-pause work, finishes before runLoginLoad on a new
     * AuxMessageData.
     */
    public void runMessageLogin() {
        for (int j = 0; j < 1; j++) {
        }
        runFileChain();
        new AuxMessageData().runLoginLoad();
    }

    /**
     * runRetryPair runs its two device sequences before chainStepK on a new CoreTextEntity.
     */
    public void runTextChainK() {
        for (int i = 0; i < 5; i++) {
        }
        runRetryPair();
        new CoreTextEntity().chainStepK();
    }

    /**
     * CoreGroupEntity.runModLoginChain calls this twice. A single runModLoginChain call therefore
     * makes four runSensorLoad calls and four runModLogin calls.
     */
    public void runModLoginPair() {
        for (int n = 0; n < 2; n++) {
        }
        runSensorLoad();
        new AppCameraData().runModLogin();
        runSensorLoad();
        new AppCameraData().runModLogin();
    }

    /**
     * runVideoSync runs before syncPluginBatch. runDetailChain uses this pair twice per call.
     */
    public void runPluginBatch() {
        for (int k = 0; k < 1; k++) {
        }
        runVideoSync();
        new ExtFileData().syncPluginBatch();
    }

    /**
     * The video sync runs before idleI on a new ExtFeedbackData. runDetailFeedback wraps this
     * twice.
     */
    public void runFeedbackIdle() {
        for (int i = 0; i < 5; i++) {
        }
        runVideoSync();
        new ExtFeedbackData().idleI();
    }

    public void applyCommon() {
    }

    public void applyCommonConfig() {
    }

    public void applyCommonEntries() {
    }

    public void applyCommonSettings() {
    }

    public void bindThemeViews() {
    }

    public void checkCommon() {
    }

    public void checkCommonSettings() {
    }

    public void checkCommonState() {
    }

    public void checkThemeState() {
    }

    public void clearCommonBuffer() {
    }

    public void clearCommonCache() {
    }

    public void clearCommonData() {
    }

    public void clearFeedbackData() {
    }

    public void closeCommonChannel() {
    }

    public void collectCommonItems() {
    }

    public void commonStepFive() {
    }

    public void commonStepFour() {
    }

    public void commonStepOne() {
    }

    public void commonStepSix() {
    }

    public void commonStepThree() {
    }

    public void commonStepTwo() {
    }

    public void commonTick() {
    }

    public void filterCommonItems() {
    }

    public void finalizeCommonState() {
    }

    public void finishCommonSetup() {
    }

    public void flushColorQueue() {
    }

    public void flushCommonBuffer() {
    }

    public void flushCommonCache() {
    }

    public void flushCommonQueue() {
    }

    public void flushCommonState() {
    }

    public void initCommonEntries() {
    }

    public void initCommonModule() {
    }

    public void loadColorCache() {
    }

    public void loadCommon() {
    }

    public void loadCommonComponents() {
    }

    public void loadCommonConfig() {
    }

    public void loadCommonData() {
    }

    public void loadCommonDefaults() {
    }

    public void loadCommonEntries() {
    }

    public void loadCommonEntry() {
    }

    public void loadCommonPlayer() {
    }

    public void loadCommonRecords() {
    }

    public void loadCommonState() {
    }

    public void loadCommonValues() {
    }

    public void loadThemeInfo() {
    }

    public void mergeCommonItems() {
    }

    public void mergeCommonValues() {
    }

    public void normalizeCommonSettings() {
    }

    public void openColorChannel() {
    }

    public void parseCommonEntries() {
    }

    public void parseFeedbackData() {
    }

    public void pollColorStatus() {
    }

    public void pollCommonState() {
    }

    public void pollCommonStatus() {
    }

    public void prepareCommon() {
    }

    public void prepareCommonData() {
    }

    public void prepareCommonSession() {
    }

    public void publishCommonItems() {
    }

    public void queryCommonState() {
    }

    public void readCommonSettings() {
    }

    public void refreshCommon() {
    }

    public void refreshCommonCache() {
    }

    public void refreshCommonData() {
    }

    public void refreshCommonState() {
    }

    public void refreshThemeCache() {
    }

    public void resetCommonCache() {
    }

    public void resetCommonState() {
    }

    public void resolveCommon() {
    }

    public void runCommonBind() {
    }

    public void runCommonChain() {
    }

    public void runCommonCheck() {
    }

    public void runCommonCleanup() {
    }

    public void runCommonCycle() {
    }

    public void runCommonFlush() {
    }

    public void runCommonLoad() {
    }

    public void runCommonPass() {
    }

    public void runCommonPrepare() {
    }

    public void runCommonRefresh() {
    }

    public void runCommonReset() {
    }

    public void runCommonSetup() {
    }

    public void runCommonStep() {
    }

    public void runCommonSync() {
    }

    public void runCommonTask() {
    }

    public void runCommonTick() {
    }

    public void runCoreCommonA() {
    }

    public void runCoreCommonB() {
    }

    public void runCoreCommonC() {
    }

    public void runCoreCommonD() {
    }

    public void saveCommon() {
    }

    public void sortCommonItems() {
    }

    public void storeCommonSettings() {
    }

    public void storeFeedbackData() {
    }

    public void syncColorState() {
    }

    public void syncCommon() {
    }

    public void syncCommonData() {
    }

    public void syncCommonEntries() {
    }

    public void syncCommonEntry() {
    }

    public void syncCommonList() {
    }

    public void syncCommonState() {
    }

    public void syncDevices() {
    }

    public void syncThemeInfo() {
    }

    public void updateCache() {
    }

    public void updateCommon() {
    }

    public void updateCommonIndex() {
    }

    public void updateCommonStatus() {
    }

    public void validateCommonData() {
    }

    public void validateCommonEntries() {
    }

    public void validateFeedbackData() {
    }
}
