/*
 * Holds fourteen package-visible int fields with fixed starting values and a set of methods that
 * call each other and methods of other classes in this package. Each cycle method runs a short
 * counted loop, then calls cycle or idle methods of this class and a method on a newly built
 * object of another class. Because a new instance is built on each call, no object of those
 * classes is reused here. The idle methods only run their counted loop. cycleTwentyFour is the
 * only cycle method that calls no method of this class, so within this class every cycle chain
 * ends in an idle method or in cycleTwentyFour.
 */
package com.lorleno.sports.baselib.data;

public class VipDetailEntity {
    /**
     * Each field gets its fixed value when an instance is built and has package access, so any
     * class in this package can read or change it.
     */
    int valueA = 74;
    int valueB = 90;
    int valueC = 93;
    int valueD = 10;
    int valueE = 3;
    int valueF = 76;
    int valueG = 29;
    int valueH = 25;
    int valueI = 10;
    int valueJ = 20;
    int valueK = 29;
    int valueL = 34;
    int valueM = 64;
    int valueN = 31;

    public void init() {
    }

    /**
     * Calls cycleFour, which calls idleFive twice and commonTick twice on two separate new
     * CoreCommonData objects. Only then does it call dispatchClientUpdate once.
     */
    public void cycleOne() {
        for (int i = 0; i < 2; i++) {
        }
        cycleFour();
        new ExtViewEntity().dispatchClientUpdate();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Order of work: cycleTwentyTwo calls cycleNineteen, which calls extensionHold through
     * cycleTwentyFour and then idleD. Next comes syncFeedbackBatch, and extensionWait runs last.
     */
    public void cycleTwo() {
        for (int i = 0; i < 4; i++) {
        }
        cycleTwentyTwo();
        new BaseExtensionData().extensionWait();
    }

    /**
     * Runs two rounds of cycleNineteen followed by refreshGroupFeedback on a new CoreLoginEntity.
     * One call gives two extensionHold and two idleD calls.
     */
    public void cycleThree() {
        for (int i = 0; i < 5; i++) {
        }
        cycleNineteen();
        new CoreLoginEntity().refreshGroupFeedback();
        cycleNineteen();
        new CoreLoginEntity().refreshGroupFeedback();
    }

    public void cycleFour() {
        for (int i = 0; i < 5; i++) {
        }
        idleFive();
        new CoreCommonData().commonTick();
        idleFive();
        new CoreCommonData().commonTick();
    }

    public void idleFiveC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Reached from cycleEight and cycleTwentyThree. Each call ends with one chainStepAk on a new
     * CoreTextEntity.
     */
    public void cycleFive() {
        for (int i = 0; i < 1; i++) {
        }
        idleFour();
        new CoreTextEntity().chainStepAk();
    }

    /**
     * Runs cycleTwentyThree twice, each followed by runDeviceSync. Since cycleTwentyThree goes
     * through cycleFive, one call gives two chainStepAk, two idleN and two runDeviceSync calls.
     */
    public void cycleSix() {
        for (int i = 0; i < 4; i++) {
        }
        cycleTwentyThree();
        new AuxMessageData().runDeviceSync();
        cycleTwentyThree();
        new AuxMessageData().runDeviceSync();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void cycleSeven() {
        for (int i = 0; i < 3; i++) {
        }
        idleSix();
        new ExtViewEntity().syncProfileFeedback();
    }

    public void cycleEight() {
        for (int i = 0; i < 1; i++) {
        }
        cycleFive();
        new ExtFeedbackData().runExtensionY();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void cycleNine() {
        for (int i = 0; i < 2; i++) {
        }
        idleFour();
        new AuxPlayerEntity().runDeviceDetailSync();
    }

    public void cycleTen() {
        for (int i = 0; i < 5; i++) {
        }
        cycleTwentyOne();
        new CoreTextEntity().chainStepA();
    }

    public void cycleEleven() {
        for (int i = 0; i < 4; i++) {
        }
        idleFive();
        new CoreGroupEntity().groupCycle();
        idleFive();
        new CoreGroupEntity().groupCycle();
    }

    public void cycleTwelve() {
        for (int i = 0; i < 3; i++) {
        }
        idleOne();
        new ProPluginData().pauseThree();
    }

    public void cycleThirteen() {
        for (int i = 0; i < 2; i++) {
        }
        cycleNineteen();
        new ExtFeedbackData().runLoginPair();
    }

    /**
     * Worked count: two cycleSixteen calls, each with four cycleNineteen, give eight
     * cycleNineteen, eight refreshGroupFeedback, four imageSyncTwice and two syncProfileTwice
     * calls.
     */
    public void cycleFourteen() {
        for (int i = 0; i < 1; i++) {
        }
        cycleSixteen();
        new ProFeedbackEntity().syncProfileTwice();
        cycleSixteen();
        new ProFeedbackEntity().syncProfileTwice();
    }

    public void cycleFifteen() {
        for (int i = 0; i < 1; i++) {
        }
        idleSeven();
        new BaseExtensionData().extensionPause();
    }

    /**
     * Runs cycleThree twice, each followed by imageSyncTwice. One call gives four cycleNineteen,
     * four refreshGroupFeedback and two imageSyncTwice calls.
     */
    public void cycleSixteen() {
        for (int i = 0; i < 5; i++) {
        }
        cycleThree();
        new CoreListEntity().imageSyncTwice();
        cycleThree();
        new CoreListEntity().imageSyncTwice();
    }

    /**
     * Same two-round shape as cycleSix, but each round ends with dispatchFeedbackTask on a new
     * ExtViewEntity.
     */
    public void cycleSeventeen() {
        for (int i = 0; i < 3; i++) {
        }
        cycleTwentyThree();
        new ExtViewEntity().dispatchFeedbackTask();
        cycleTwentyThree();
        new ExtViewEntity().dispatchFeedbackTask();
    }

    public void idleSix() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * This is the deepest chain here: cycleEighteen → cycleFourteen → cycleSixteen → cycleThree →
     * cycleNineteen → cycleTwentyFour. One call gives eight extensionHold calls before the single
     * loadProPlugin.
     */
    public void cycleEighteen() {
        for (int i = 0; i < 2; i++) {
        }
        cycleFourteen();
        new CoreLoginEntity().loadProPlugin();
    }

    /**
     * Shared by cycleThree, cycleThirteen, cycleTwenty and cycleTwentyTwo. Each call gives one
     * extensionHold, through cycleTwentyFour, and then one idleD.
     */
    public void cycleNineteen() {
        for (int i = 0; i < 3; i++) {
        }
        cycleTwentyFour();
        new ExtFeedbackData().idleD();
    }

    public void cycleTwenty() {
        for (int i = 0; i < 2; i++) {
        }
        cycleNineteen();
        new ProFeedbackEntity().videoStepCycle();
    }

    public void idleSeven() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void cycleTwentyOne() {
        for (int i = 0; i < 4; i++) {
        }
        idleOne();
        new CoreListEntity().cameraChain();
    }

    public void cycleTwentyTwo() {
        for (int i = 0; i < 5; i++) {
        }
        cycleNineteen();
        new ExtFileData().syncFeedbackBatch();
    }

    /**
     * Used twice each by cycleSix and cycleSeventeen. Every call runs cycleFive, and so idleFour
     * and chainStepAk, before idleN.
     */
    public void cycleTwentyThree() {
        for (int i = 0; i < 3; i++) {
        }
        cycleFive();
        new ExtFeedbackData().idleN();
    }

    /**
     * The chain ends here. After its loop it only calls extensionHold on a new BaseExtensionData.
     */
    public void cycleTwentyFour() {
        for (int i = 0; i < 3; i++) {
        }
        new BaseExtensionData().extensionHold();
    }

    public void applyDetail() {
    }

    public void applyDetailEntity() {
    }

    public void applyDetailStyle() {
    }

    public void applyFilters() {
    }

    public void bindDetail() {
    }

    public void bindDetailImages() {
    }

    public void buildDetailSections() {
    }

    public void cacheDetail() {
    }

    public void checkDetail() {
    }

    public void checkDetailList() {
    }

    public void checkDetailState() {
    }

    public void checkVipStatus() {
    }

    public void clearDetailFlags() {
    }

    public void closeDetailBatch() {
    }

    public void closeDetailCursor() {
    }

    public void closeVipDetail() {
    }

    public void computeTotals() {
    }

    public void decodeDetailImages() {
    }

    public void fetchDetail() {
    }

    public void fetchDetailBatch() {
    }

    public void finishDetailEntity() {
    }

    public void finishDetailLoad() {
    }

    public void finishVipDetail() {
    }

    public void flushVipQueue() {
    }

    public void loadDetail() {
    }

    public void loadDetailConfig() {
    }

    public void loadDetailHeader() {
    }

    public void loadDetailInfo() {
    }

    public void loadDetailRows() {
    }

    public void loadVipDetail() {
    }

    public void mergeDetailBatch() {
    }

    public void mergeDetailFields() {
    }

    public void mergeDetailRows() {
    }

    public void parseDetail() {
    }

    public void parseDetails() {
    }

    public void pollDetailStatus() {
    }

    public void pollVipDetail() {
    }

    public void pollVipStatus() {
    }

    public void prepareDetail() {
    }

    public void prepareDetailCache() {
    }

    public void prepareDetailEntity() {
    }

    public void prepareDetailImages() {
    }

    public void publishDetail() {
    }

    public void refreshDetail() {
    }

    public void refreshDetailCache() {
    }

    public void refreshDetailStats() {
    }

    public void refreshVipCache() {
    }

    public void refreshVipDetail() {
    }

    public void refreshVipInfo() {
    }

    public void releaseDetail() {
    }

    public void releaseDetailImages() {
    }

    public void resetDetail() {
    }

    public void resizeDetailImages() {
    }

    public void runDetailCheck() {
    }

    public void runDetailCleanup() {
    }

    public void runDetailCycle() {
    }

    public void runDetailFlush() {
    }

    public void runDetailLoad() {
    }

    public void runDetailMerge() {
    }

    public void runDetailPass() {
    }

    public void runDetailPrepare() {
    }

    public void runDetailRefresh() {
    }

    public void runDetailReset() {
    }

    public void runDetailScan() {
    }

    public void runDetailStep() {
    }

    public void runDetailStore() {
    }

    public void runDetailSync() {
    }

    public void runDetailUpdate() {
    }

    public void runDetailVerify() {
    }

    public void runVipDetailA() {
    }

    public void runVipDetailB() {
    }

    public void runVipDetailC() {
    }

    public void runVipDetailD() {
    }

    public void saveDetail() {
    }

    public void saveVipDetail() {
    }

    public void sortDetailBatch() {
    }

    public void sortDetailRows() {
    }

    public void syncDetail() {
    }

    public void syncDetailBody() {
    }

    public void syncDetailState() {
    }

    public void syncVipDetail() {
    }

    public void syncVipState() {
    }

    public void syncVipStatus() {
    }

    public void trimDetailRows() {
    }

    public void updateDetail() {
    }

    public void updateDetailBadges() {
    }

    public void updateVipProfile() {
    }

    public void validateDetail() {
    }

    public void validateDetailData() {
    }

    public void validateVipDetail() {
    }

    public void waitVipDetail() {
    }
}
