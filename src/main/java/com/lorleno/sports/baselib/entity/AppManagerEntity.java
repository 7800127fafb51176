package com.lorleno.sports.baselib.entity;

/**
 * The weight fields are fixed at construction and not read by the methods here. Instances hold no
 * other state, so the order of calls only decides which calls run.
 */
public class AppManagerEntity {

    int managerWeight01 = 13;
    int managerWeight02 = 98;
    int managerWeight03 = 37;
    int managerWeight04 = 72;
    int managerWeight05 = 93;
    int managerWeight06 = 57;
    int managerWeight07 = 43;
    int managerWeight08 = 76;
    int managerWeight09 = 50;
    int managerWeight10 = 66;
    int managerWeight11 = 29;
    int managerWeight12 = 36;
    int managerWeight13 = 15;

    /**
     * Does nothing, though the activity calls it right after construction.
     */
    public void init() { }

    public void runSyncOne() {
        // The loop bodies are empty, so loop counts have no effect on what the method does.
        for (int i1 = 0; i1 < 5; i1++) { }
        this.runSyncThirteen();
        // A new instance is created for each call, so no state passes between the two calls.
        new ProPrivacyEntity().syncFilterTwice();
        this.runSyncThirteen();
        new ProPrivacyEntity().syncFilterTwice();
    }

    public void runSyncTwo() {
        for (int i2 = 0; i2 < 3; i2++) { }
        new ExtMatchData().callGenContactTwice();
        new ExtMatchData().callGenContactTwice();
    }

    public void runSyncThree() {
        for (int i3 = 0; i3 < 5; i3++) { }
        this.runSyncTwentyFour();
        new ProPrivacyEntity().spinFiveSecond();
        this.runSyncTwentyFour();
        new ProPrivacyEntity().spinFiveSecond();
    }

    public void runSyncFour() {
        for (int i4 = 0; i4 < 5; i4++) { }
        this.runSyncThirteen();
        new VipHomeEntity().runMatchSequence();
        this.runSyncThirteen();
        new VipHomeEntity().runMatchSequence();
    }

    public void runSyncFive() {
        for (int i5 = 0; i5 < 4; i5++) { }
        this.runSyncFour();
        new AuxLocationData().recurseProfileEntity();
    }

    public void runSyncSix() {
        for (int i6 = 0; i6 < 4; i6++) { }
        this.runSyncThree();
        new ModPrivacyEntity().runExtCycleTwice();
    }

    /**
     * runSyncSeven, Fourteen, Sixteen, Twenty and TwentyTwo run only an empty loop and call
     * nothing else.
     */
    public void runSyncSeven() {
        for (int i7 = 0; i7 < 3; i7++) { }
    }

    public void runSyncEight() {
        for (int i8 = 0; i8 < 4; i8++) { }
        this.runSyncTwo();
        new XmLoginData().pushStyleCache();
        this.runSyncTwo();
        new XmLoginData().pushStyleCache();
    }

    public void runSyncNine() {
        for (int i9 = 0; i9 < 2; i9++) { }
        this.runSyncTwentyTwo();
        new ModProfileEntity().loopForever();
    }

    public void runSyncTen() {
        for (int i10 = 0; i10 < 4; i10++) { }
        this.runSyncFifteen();
        new BaseAppData().runVipEditGenStage();
        this.runSyncFifteen();
        new BaseAppData().runVipEditGenStage();
    }

    public void runSyncEleven() {
        for (int i11 = 0; i11 < 1; i11++) { }
        this.runSyncEighteen();
        new AppApiEntity().pollAppSession();
        this.runSyncEighteen();
        new AppApiEntity().pollAppSession();
    }

    public void runSyncTwelve() {
        for (int i12 = 0; i12 < 2; i12++) { }
        this.runSyncOne();
        new VipHomeEntity().runHomeSequence();
    }

    public void runSyncThirteen() {
        for (int i13 = 0; i13 < 3; i13++) { }
        this.runSyncTwentyOne();
        new BaseStyleEntity().idleWait();
        this.runSyncTwentyOne();
        new BaseStyleEntity().idleWait();
    }

    public void runSyncFourteen() {
        for (int i14 = 0; i14 < 1; i14++) { }
    }

    public void runSyncFifteen() {
        for (int i15 = 0; i15 < 3; i15++) { }
        this.runSyncTwenty();
        new BaseAppData().runStyleExtStage();
    }

    /**
     * Called directly by the activity's refreshPlayerFilterEntity; it has no calls of its own.
     */
    public void runSyncSixteen() {
        for (int i16 = 0; i16 < 4; i16++) { }
    }

    public void runSyncSeventeen() {
        for (int i17 = 0; i17 < 1; i17++) { }
        this.runSyncSeven();
        new GenJsonEntity().idleStepA();
        this.runSyncSeven();
        new GenJsonEntity().idleStepA();
    }

    public void runSyncEighteen() {
        for (int i18 = 0; i18 < 5; i18++) { }
        this.runSyncTwentyFive();
        new ModPrivacyEntity().runApiSync();
    }

    public void runSyncNineteen() {
        for (int i19 = 0; i19 < 3; i19++) { }
        this.runSyncEight();
        new ModPrivacyEntity().runLogDrain();
    }

    public void runSyncTwenty() {
        for (int i20 = 0; i20 < 4; i20++) { }
    }

    public void runSyncTwentyOne() {
        for (int i21 = 0; i21 < 3; i21++) { }
        this.runSyncEight();
        // A fresh CoreMediaEntity is created each time, with no init call here.
        new CoreMediaEntity().runMediaStageI();
        this.runSyncEight();
        new CoreMediaEntity().runMediaStageI();
    }

    /**
     * Called first in refreshPlayerFilterEntity and also reached from runSyncNine; it has no calls
     * of its own.
     */
    public void runSyncTwentyTwo() {
        for (int i22 = 0; i22 < 4; i22++) { }
    }

    public void runSyncTwentyThree() {
        for (int i23 = 0; i23 < 5; i23++) { }
        this.runSyncTwentySix();
        new AuxServerEntity().runPbkAndLog();
    }

    public void runSyncTwentyFour() {
        for (int i24 = 0; i24 < 3; i24++) { }
        this.runSyncSeventeen();
        new XmLoginData().runLoginCheck();
    }

    public void runSyncTwentyFive() {
        for (int i25 = 0; i25 < 3; i25++) { }
        this.runSyncFour();
        new BaseAppData().runEmptyLoopA();
    }

    public void runSyncTwentySix() {
        for (int i26 = 0; i26 < 5; i26++) { }
        this.runSyncTwentyOne();
        new ProJsonData().pauseLonger();
    }

    public void resetManager() {
    }

    public void runManager() {
    }

    public void runSyncFour5() {
    }

    public void runSyncOne5() {
    }

    public void runSyncTen5() {
    }

    public void runSyncTwentyFour8() {
    }

    public void runSyncTwentySix7() {
    }

    public void runSyncTwo5() {
    }

    public void syncManager() {
    }

    public void updateManager() {
    }
}
