/*
 * Groups batch routines that call one another on the same instance and also create new instances
 * of other entity classes to call their methods, forming a call tree rooted at whichever batch a
 * caller starts. The activity calls init and then runBatchOne, Fourteen, Eighteen, TwentyTwo,
 * TwentyFour and Five, in that order. Within this class no chain of calls returns to a method
 * already on its path, so the depth here is bounded. Many methods call their helper twice, which
 * doubles the calls made to other classes at each such level.
 */
package com.lorleno.sports.baselib.entity;

public class AppGroupData {

    int groupWeight01 = 46;
    int groupWeight02 = 68;
    int groupWeight03 = 62;
    int groupWeight04 = 89;
    int groupWeight05 = 99;
    int groupWeight06 = 11;
    int groupWeight07 = 95;
    int groupWeight08 = 54;
    int groupWeight09 = 4;
    int groupWeight10 = 24;
    int groupWeight11 = 69;
    int groupWeight12 = 61;
    int groupWeight13 = 16;
    int groupWeight14 = 29;
    int groupWeight15 = 87;
    int groupWeight16 = 64;
    int groupWeight17 = 37;
    int groupWeight18 = 57;
    int groupWeight19 = 66;
    int groupWeight20 = 86;

    public void init() { }

    /**
     * This reaches BaseStyleEntity.resolveChain twice through runBatchTwentyTwo, then calls
     * ModProfileEntity.runSyncBatch once. runBatchEleven calls this twice, giving four
     * resolveChain calls.
     */
    public void runBatchOne() {
        for (int i = 0; i < 1; i++) { }
        this.runBatchTwentyTwo();
        new ModProfileEntity().runSyncBatch();
    }

    public void runBatchTwo() {
        for (int i = 0; i < 5; i++) { }
        this.runBatchTwentySix();
        new GenJsonEntity().runCoreChainC();
        this.runBatchTwentySix();
        new GenJsonEntity().runCoreChainC();
    }

    public void runBatchThree() {
        for (int i = 0; i < 3; i++) { }
        this.runBatchTwenty();
        new VipHomeEntity().pauseStageA();
        this.runBatchTwenty();
        new VipHomeEntity().pauseStageA();
    }

    public void runBatchFour() {
        for (int i = 0; i < 4; i++) { }
        this.runBatchTwentySix();
        new ModPrivacyEntity().runHomeBatch();
    }

    public void runBatchFive() {
        for (int i = 0; i < 1; i++) { }
        new VipHomeEntity().runManagerSequence();
    }

    public void runBatchSix() {
        for (int i = 0; i < 5; i++) { }
        this.runBatchFifteen();
        new XmFilterData().runContactChain();
    }

    public void runBatchSeven() {
        for (int i = 0; i < 2; i++) { }
        this.runBatchTwentyOne();
        new BaseAppData().runPrivacyLocationStage();
        this.runBatchTwentyOne();
        new BaseAppData().runPrivacyLocationStage();
    }

    public void runBatchEight() {
        for (int i = 0; i < 3; i++) { }
        this.runBatchSix();
        new AppManagerEntity().runSyncEleven();
    }

    public void runBatchNine() {
        for (int i = 0; i < 1; i++) { }
    }

    public void runBatchTen() {
        for (int i = 0; i < 3; i++) { }
        this.runBatchSix();
        new AppApiEntity().loadAppData();
        this.runBatchSix();
        new AppApiEntity().loadAppData();
    }

    public void runBatchEleven() {
        for (int i = 0; i < 3; i++) { }
        this.runBatchOne();
        new AuxLocationData().idleTwoCycles();
        this.runBatchOne();
        new AuxLocationData().idleTwoCycles();
    }

    public void runBatchTwelve() {
        for (int i = 0; i < 4; i++) { }
        this.runBatchTwentyFive();
        new BaseStyleEntity().loadAuxBase();
    }

    public void runBatchThirteen() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Worked trace: runBatchTwentyOne calls runBatchTwelve twice, and each of those calls
     * runBatchTwentyFive once. One call here therefore gives two VipLogEntity.runLogCycle, two
     * loadAuxBase and two syncSessionGenJson calls, then one cleanAppManager call.
     */
    public void runBatchFourteen() {
        for (int i = 0; i < 4; i++) { }
        this.runBatchTwentyOne();
        new ProContactEntity().cleanAppManager();
    }

    /**
     * Each pingSession call goes to its own new AppSessionEntity, so no session object is shared
     * between the two calls.
     */
    public void runBatchFifteen() {
        for (int i = 0; i < 4; i++) { }
        new AppSessionEntity().pingSession();
        new AppSessionEntity().pingSession();
    }

    public void runBatchSixteen() {
        for (int i = 0; i < 5; i++) { }
        this.runBatchFourteen();
        new VipHomeEntity().runApiSequence();
    }

    public void runBatchSeventeen() {
        for (int i = 0; i < 5; i++) { }
        this.runBatchTwo();
        new ProJsonData().waitBriefly();
        this.runBatchTwo();
        new ProJsonData().waitBriefly();
    }

    /**
     * From the activity, this reaches runBatchTwelve once, giving one runLogCycle and one
     * loadAuxBase call before runHomeSequence.
     */
    public void runBatchEighteen() {
        for (int i = 0; i < 2; i++) { }
        this.runBatchTwelve();
        new VipHomeEntity().runHomeSequence();
    }

    public void runBatchNineteen() {
        for (int i = 0; i < 1; i++) { }
        this.runBatchTwelve();
        new AppSessionEntity().resetSession();
        this.runBatchTwelve();
        new AppSessionEntity().resetSession();
    }

    /**
     * This runs runBatchFive twice, giving two runManagerSequence and two runFilterStepA calls.
     * runBatchThree calls this twice, which makes four of each.
     */
    public void runBatchTwenty() {
        for (int i = 0; i < 2; i++) { }
        this.runBatchFive();
        new GenJsonEntity().runFilterStepA();
        this.runBatchFive();
        new GenJsonEntity().runFilterStepA();
    }

    public void runBatchTwentyOne() {
        for (int i = 0; i < 1; i++) { }
        this.runBatchTwelve();
        new AppApiEntity().syncSessionGenJson();
        this.runBatchTwelve();
        new AppApiEntity().syncSessionGenJson();
    }

    public void runBatchTwentyTwo() {
        for (int i = 0; i < 3; i++) { }
        new BaseStyleEntity().resolveChain();
        new BaseStyleEntity().resolveChain();
    }

    public void runBatchTwentyThree() {
        for (int i = 0; i < 3; i++) { }
        this.runBatchFive();
        new ProPrivacyEntity().refreshSessionTwice();
    }

    public void runBatchTwentyFour() {
        for (int i = 0; i < 2; i++) { }
        this.runBatchTwentySix();
        new CoreCacheEntity().runVipLogCycle();
    }

    public void runBatchTwentyFive() {
        for (int i = 0; i < 4; i++) { }
        new VipLogEntity().runLogCycle();
    }

    /**
     * Each runBatchTwentyThree call gives one runManagerSequence and one refreshSessionTwice, so
     * one call here gives two of each plus two runFilterSync calls. runBatchTwo calls this twice,
     * giving four of each, and runBatchSeventeen calls runBatchTwo twice, giving eight.
     */
    public void runBatchTwentySix() {
        for (int i = 0; i < 4; i++) { }
        this.runBatchTwentyThree();
        new ModPrivacyEntity().runFilterSync();
        this.runBatchTwentyThree();
        new ModPrivacyEntity().runFilterSync();
    }

    public void clearGroup() {
    }

    public void loadGroup() {
    }

    public void loadGroups() {
    }

    public void refreshGroup() {
    }

    public void resetGroup() {
    }

    public void runGroupTask() {
    }

    public void saveGroup() {
    }

    public void syncGroups() {
    }

    public void updateGroup() {
    }
}
