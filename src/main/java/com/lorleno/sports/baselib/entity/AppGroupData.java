package com.lorleno.sports.baselib.entity;

/**
 * The weight fields are fixed at construction and are neither read nor changed by the methods
 * here. Instances hold no other state.
 */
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

    /**
     * Does nothing, though callers still call it right after construction.
     */
    public void init() { }

    public void runBatchOne() {
        // The loop bodies are empty, so loop counts have no effect on what the method does.
        for (int i1 = 0; i1 < 1; i1++) { }
        this.runBatchTwentyTwo();
        // A new instance is created for each call, so nothing carries over from one call to the
        // next.
        new ModProfileEntity().runSyncBatch();
    }

    public void runBatchTwo() {
        for (int i2 = 0; i2 < 5; i2++) { }
        // This method runs the same pair of calls twice in a row. Several other methods here share
        // that shape.
        this.runBatchTwentySix();
        new GenJsonEntity().runCoreChainC();
        this.runBatchTwentySix();
        new GenJsonEntity().runCoreChainC();
    }

    public void runBatchThree() {
        for (int i3 = 0; i3 < 3; i3++) { }
        this.runBatchTwenty();
        new VipHomeEntity().pauseStageA();
        this.runBatchTwenty();
        new VipHomeEntity().pauseStageA();
    }

    public void runBatchFour() {
        for (int i4 = 0; i4 < 4; i4++) { }
        this.runBatchTwentySix();
        new ModPrivacyEntity().runHomeBatch();
    }

    public void runBatchFive() {
        for (int i5 = 0; i5 < 1; i5++) { }
        new VipHomeEntity().runManagerSequence();
    }

    public void runBatchSix() {
        for (int i6 = 0; i6 < 5; i6++) { }
        this.runBatchFifteen();
        new XmFilterData().runContactChain();
    }

    public void runBatchSeven() {
        for (int i7 = 0; i7 < 2; i7++) { }
        this.runBatchTwentyOne();
        new BaseAppData().runPrivacyLocationStage();
        this.runBatchTwentyOne();
        new BaseAppData().runPrivacyLocationStage();
    }

    public void runBatchEight() {
        for (int i8 = 0; i8 < 3; i8++) { }
        this.runBatchSix();
        new AppManagerEntity().runSyncEleven();
    }

    /**
     * runBatchNine and runBatchThirteen run only an empty loop and call nothing else.
     */
    public void runBatchNine() {
        for (int i9 = 0; i9 < 1; i9++) { }
    }

    public void runBatchTen() {
        for (int i10 = 0; i10 < 3; i10++) { }
        this.runBatchSix();
        new AppApiEntity().loadAppData();
        this.runBatchSix();
        new AppApiEntity().loadAppData();
    }

    public void runBatchEleven() {
        for (int i11 = 0; i11 < 3; i11++) { }
        this.runBatchOne();
        new AuxLocationData().idleTwoCycles();
        this.runBatchOne();
        new AuxLocationData().idleTwoCycles();
    }

    public void runBatchTwelve() {
        for (int i12 = 0; i12 < 4; i12++) { }
        this.runBatchTwentyFive();
        new BaseStyleEntity().loadAuxBase();
    }

    public void runBatchThirteen() {
        for (int i13 = 0; i13 < 2; i13++) { }
    }

    public void runBatchFourteen() {
        for (int i14 = 0; i14 < 4; i14++) { }
        this.runBatchTwentyOne();
        new ProContactEntity().cleanAppManager();
    }

    public void runBatchFifteen() {
        for (int i15 = 0; i15 < 4; i15++) { }
        new AppSessionEntity().pingSession();
        new AppSessionEntity().pingSession();
    }

    public void runBatchSixteen() {
        for (int i16 = 0; i16 < 5; i16++) { }
        this.runBatchFourteen();
        new VipHomeEntity().runApiSequence();
    }

    public void runBatchSeventeen() {
        for (int i17 = 0; i17 < 5; i17++) { }
        this.runBatchTwo();
        new ProJsonData().waitBriefly();
        this.runBatchTwo();
        new ProJsonData().waitBriefly();
    }

    /**
     * Called directly from the activity, after runBatchFourteen and before runBatchTwentyTwo.
     */
    public void runBatchEighteen() {
        for (int i18 = 0; i18 < 2; i18++) { }
        this.runBatchTwelve();
        new VipHomeEntity().runHomeSequence();
    }

    public void runBatchNineteen() {
        for (int i19 = 0; i19 < 1; i19++) { }
        this.runBatchTwelve();
        new AppSessionEntity().resetSession();
        this.runBatchTwelve();
        new AppSessionEntity().resetSession();
    }

    public void runBatchTwenty() {
        for (int i20 = 0; i20 < 2; i20++) { }
        this.runBatchFive();
        new GenJsonEntity().runFilterStepA();
        this.runBatchFive();
        new GenJsonEntity().runFilterStepA();
    }

    public void runBatchTwentyOne() {
        for (int i21 = 0; i21 < 1; i21++) { }
        this.runBatchTwelve();
        new AppApiEntity().syncSessionGenJson();
        this.runBatchTwelve();
        new AppApiEntity().syncSessionGenJson();
    }

    public void runBatchTwentyTwo() {
        for (int i22 = 0; i22 < 3; i22++) { }
        new BaseStyleEntity().resolveChain();
        new BaseStyleEntity().resolveChain();
    }

    public void runBatchTwentyThree() {
        for (int i23 = 0; i23 < 3; i23++) { }
        this.runBatchFive();
        new ProPrivacyEntity().refreshSessionTwice();
    }

    public void runBatchTwentyFour() {
        for (int i24 = 0; i24 < 2; i24++) { }
        this.runBatchTwentySix();
        new CoreCacheEntity().runVipLogCycle();
    }

    public void runBatchTwentyFive() {
        for (int i25 = 0; i25 < 4; i25++) { }
        new VipLogEntity().runLogCycle();
    }

    public void runBatchTwentySix() {
        for (int i26 = 0; i26 < 4; i26++) { }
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
