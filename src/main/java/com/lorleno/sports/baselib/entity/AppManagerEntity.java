/*
 * Defines runSync routines on one instance that call one another and create new instances of other
 * entity classes to call their methods. The activity uses it twice. refreshPlayerFilterEntity
 * calls init, then runSyncTwentyTwo, Eighteen, Eight and Sixteen. setupMatchCameraData calls
 * runSyncFour, Thirteen and One. No chain of calls inside this class returns to a method already
 * on its path. Because many methods call their helper twice, the calls to other classes double at
 * each such level.
 */
package com.lorleno.sports.baselib.entity;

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

    public void init() { }

    /**
     * Two runSyncThirteen calls give 32 callGenContactTwice calls, plus two syncFilterTwice calls,
     * each made on its own new ProPrivacyEntity.
     */
    public void runSyncOne() {
        for (int i = 0; i < 5; i++) { }
        this.runSyncThirteen();
        new ProPrivacyEntity().syncFilterTwice();
        this.runSyncThirteen();
        new ProPrivacyEntity().syncFilterTwice();
    }

    public void runSyncTwo() {
        for (int i = 0; i < 3; i++) { }
        new ExtMatchData().callGenContactTwice();
        new ExtMatchData().callGenContactTwice();
    }

    public void runSyncThree() {
        for (int i = 0; i < 5; i++) { }
        this.runSyncTwentyFour();
        new ProPrivacyEntity().spinFiveSecond();
        this.runSyncTwentyFour();
        new ProPrivacyEntity().spinFiveSecond();
    }

    /**
     * Two runSyncThirteen calls give 32 callGenContactTwice, 16 pushStyleCache, 8 runMediaStageI,
     * 4 idleWait and 2 runMatchSequence calls. runSyncFive and runSyncTwentyFive both reach this
     * method.
     */
    public void runSyncFour() {
        for (int i = 0; i < 5; i++) { }
        this.runSyncThirteen();
        new VipHomeEntity().runMatchSequence();
        this.runSyncThirteen();
        new VipHomeEntity().runMatchSequence();
    }

    public void runSyncFive() {
        for (int i = 0; i < 4; i++) { }
        this.runSyncFour();
        new AuxLocationData().recurseProfileEntity();
    }

    public void runSyncSix() {
        for (int i = 0; i < 4; i++) { }
        this.runSyncThree();
        new ModPrivacyEntity().runExtCycleTwice();
    }

    public void runSyncSeven() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Each runSyncTwo makes two ExtMatchData.callGenContactTwice calls on new objects, so one call
     * here makes four of them and two pushStyleCache calls.
     */
    public void runSyncEight() {
        for (int i = 0; i < 4; i++) { }
        this.runSyncTwo();
        new XmLoginData().pushStyleCache();
        this.runSyncTwo();
        new XmLoginData().pushStyleCache();
    }

    public void runSyncNine() {
        for (int i = 0; i < 2; i++) { }
        this.runSyncTwentyTwo();
        new ModProfileEntity().loopForever();
    }

    public void runSyncTen() {
        for (int i = 0; i < 4; i++) { }
        this.runSyncFifteen();
        new BaseAppData().runVipEditGenStage();
        this.runSyncFifteen();
        new BaseAppData().runVipEditGenStage();
    }

    /**
     * Because runSyncEighteen runs twice, this doubles its whole tree: 64 callGenContactTwice
     * calls, plus two pollAppSession calls.
     */
    public void runSyncEleven() {
        for (int i = 0; i < 1; i++) { }
        this.runSyncEighteen();
        new AppApiEntity().pollAppSession();
        this.runSyncEighteen();
        new AppApiEntity().pollAppSession();
    }

    public void runSyncTwelve() {
        for (int i = 0; i < 2; i++) { }
        this.runSyncOne();
        new VipHomeEntity().runHomeSequence();
    }

    /**
     * Worked trace: runSyncTwentyOne runs twice, and each of those runs runSyncEight twice. One
     * call here gives 2 x 2 x 4 = 16 callGenContactTwice, 8 pushStyleCache, 4 runMediaStageI and 2
     * idleWait calls.
     */
    public void runSyncThirteen() {
        for (int i = 0; i < 3; i++) { }
        this.runSyncTwentyOne();
        new BaseStyleEntity().idleWait();
        this.runSyncTwentyOne();
        new BaseStyleEntity().idleWait();
    }

    public void runSyncFourteen() {
        for (int i = 0; i < 1; i++) { }
    }

    public void runSyncFifteen() {
        for (int i = 0; i < 3; i++) { }
        this.runSyncTwenty();
        new BaseAppData().runStyleExtStage();
    }

    public void runSyncSixteen() {
        for (int i = 0; i < 4; i++) { }
    }

    public void runSyncSeventeen() {
        for (int i = 0; i < 1; i++) { }
        this.runSyncSeven();
        new GenJsonEntity().idleStepA();
        this.runSyncSeven();
        new GenJsonEntity().idleStepA();
    }

    /**
     * Through runSyncTwentyFive, this reaches runSyncFour once. So the activity's single call here
     * carries runSyncFour's full fan-out before runEmptyLoopA and runApiSync.
     */
    public void runSyncEighteen() {
        for (int i = 0; i < 5; i++) { }
        this.runSyncTwentyFive();
        new ModPrivacyEntity().runApiSync();
    }

    public void runSyncNineteen() {
        for (int i = 0; i < 3; i++) { }
        this.runSyncEight();
        new ModPrivacyEntity().runLogDrain();
    }

    public void runSyncTwenty() {
        for (int i = 0; i < 4; i++) { }
    }

    public void runSyncTwentyOne() {
        for (int i = 0; i < 3; i++) { }
        this.runSyncEight();
        new CoreMediaEntity().runMediaStageI();
        this.runSyncEight();
        new CoreMediaEntity().runMediaStageI();
    }

    /**
     * This calls nothing else, so it is the shortest step in refreshPlayerFilterEntity and in
     * runSyncNine.
     */
    public void runSyncTwentyTwo() {
        for (int i = 0; i < 4; i++) { }
    }

    public void runSyncTwentyThree() {
        for (int i = 0; i < 5; i++) { }
        this.runSyncTwentySix();
        new AuxServerEntity().runPbkAndLog();
    }

    public void runSyncTwentyFour() {
        for (int i = 0; i < 3; i++) { }
        this.runSyncSeventeen();
        new XmLoginData().runLoginCheck();
    }

    public void runSyncTwentyFive() {
        for (int i = 0; i < 3; i++) { }
        this.runSyncFour();
        new BaseAppData().runEmptyLoopA();
    }

    /**
     * This reaches runSyncTwentyOne once, giving 8 callGenContactTwice calls, before pauseLonger.
     * runSyncTwentyThree runs this method first and then runPbkAndLog.
     */
    public void runSyncTwentySix() {
        for (int i = 0; i < 5; i++) { }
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
