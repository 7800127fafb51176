/*
 * Groups no-argument methods that each count a loop with no body up to a small fixed step, then
 * call other methods of this class and of freshly created helper objects. Those calls are often
 * made in repeated pairs. Because the calls nest, one entry call multiplies all the work beneath
 * it. init has an empty body, so it needs no particular call order.
 */
package com.lorleno.sports.baselib.entity;

public class ExtCoreEntity {
    int retryDelay9 = 9;
    int maxItems20 = 20;
    int timeout83 = 83;
    int windowSize15 = 15;
    int defaultLimit50 = 50;
    int queueSize84 = 84;
    int pageSize45 = 45;
    int bufferSize46 = 46;
    int offset26 = 26;
    int batchSize35 = 35;
    int maxRetry55 = 55;
    int threshold4 = 4;
    int baseCount0 = 0;
    
    public void init() {
    }
    
    /**
     * Runs runTertiaryChain twice, so one call here reaches runChainFour 16 times.
     */
    public void runChainOne() {
        int step = 1;
        for (int cycle = 0; cycle < step; cycle++) { }
        runTertiaryChain();
        new AppManagerEntity().runSyncTwo();
        runTertiaryChain();
        new AppManagerEntity().runSyncTwo();
    }

    /**
     * Each call makes two runCallPair calls and creates two separate CoreMediaEntity instances. It
     * is called from the activity's createAppChatData and from runChainFour and runChainTwelve.
     */
    public void runPrimaryPair() {
        int step = 5;
        for (int cycle = 0; cycle < step; cycle++) { }
        runCallPair();
        new CoreMediaEntity().runMediaStageU();
        runCallPair();
        new CoreMediaEntity().runMediaStageU();
    }

    public void runSecondaryChain() {
        int step = 2;
        for (int cycle = 0; cycle < step; cycle++) { }
        runChainTwelve();
        new VipLogEntity().runLogCycle();
    }

    /**
     * The call path is runChainEleven, which runs runChainNine twice. Each runChainNine runs
     * runDoubleA once, each runDoubleA runs runChainTen twice, and each runChainTen runs
     * runChainEight once. Each runChainEight runs runChainFour twice, so runChainFour is reached
     * 2*2*2 = 8 times.
     */
    public void runTertiaryChain() {
        int step = 4;
        for (int cycle = 0; cycle < step; cycle++) { }
        runChainEleven();
        new AppStyleEntity().applyStyle();
    }

    public void runCallPair() {
        int step = 1;
        for (int cycle = 0; cycle < step; cycle++) { }
        spinThree();
        new VipLogEntity().runLogCheck();
    }

    public void spinThree() {
        int step = 3;
        for (int cycle = 0; cycle < step; cycle++) { }
    }

    public void idleTwo() {
        int step = 2;
        for (int cycle = 0; cycle < step; cycle++) { }
    }

    public void spinThreeAlt() {
        int step = 3;
        for (int cycle = 0; cycle < step; cycle++) { }
    }

    /**
     * Because each runChainTen leads to one runChainEight, one call here reaches runChainFour 2*2
     * = 4 times.
     */
    public void runDoubleA() {
        int step = 3;
        for (int cycle = 0; cycle < step; cycle++) { }
        runChainTen();
        new VipLogEntity().runLogSync();
        runChainTen();
        new VipLogEntity().runLogSync();
    }

    public void runDoubleB() {
        int step = 2;
        for (int cycle = 0; cycle < step; cycle++) { }
        runChainSeven();
        new ProJsonData().runLoginBatch();
        runChainSeven();
        new ProJsonData().runLoginBatch();
    }

    /**
     * Each call makes two runPrimaryPair calls, which gives four runCallPair and four spinThree
     * calls.
     */
    public void runChainFour() {
        int step = 4;
        for (int cycle = 0; cycle < step; cycle++) { }
        runPrimaryPair();
        new VipEditData().runXmFilterRb();
        runPrimaryPair();
        new VipEditData().runXmFilterRb();
    }

    public void runChainFive() {
        int step = 5;
        for (int cycle = 0; cycle < step; cycle++) { }
        spinThree();
        new AppStyleEntity().refreshStyle();
        spinThree();
        new AppStyleEntity().refreshStyle();
    }

    /**
     * Runs idleTwo and then a single VipEditData.runExtCoreSl, with no repeat.
     */
    public void runSingleStep() {
        int step = 4;
        for (int cycle = 0; cycle < step; cycle++) { }
        idleTwo();
        new VipEditData().runExtCoreSl();
    }

    public void runChainSix() {
        int step = 4;
        for (int cycle = 0; cycle < step; cycle++) { }
        spinThreeAlt();
        new AppTermsData().pauseTriple();
    }

    /**
     * Runs runChainSix twice, so AppTermsData.pauseTriple and GenJsonEntity.runContactStepA each
     * run twice.
     */
    public void runChainSeven() {
        int step = 3;
        for (int cycle = 0; cycle < step; cycle++) { }
        runChainSix();
        new GenJsonEntity().runContactStepA();
        runChainSix();
        new GenJsonEntity().runContactStepA();
    }

    public void runChainEight() {
        int step = 5;
        for (int cycle = 0; cycle < step; cycle++) { }
        runChainFour();
        new CoreCacheEntity().runBaseAppCycle();
        runChainFour();
        new CoreCacheEntity().runBaseAppCycle();
    }

    public void runChainNine() {
        int step = 4;
        for (int cycle = 0; cycle < step; cycle++) { }
        runDoubleA();
        new CoreMediaEntity().runMediaStageV();
    }

    public void runChainTen() {
        int step = 1;
        for (int cycle = 0; cycle < step; cycle++) { }
        runChainEight();
        new GenJsonEntity().runServerChainA();
    }

    public void runChainEleven() {
        int step = 4;
        for (int cycle = 0; cycle < step; cycle++) { }
        runChainNine();
        new VipEditData().chainCoreMatchVct();
        runChainNine();
        new VipEditData().chainCoreMatchVct();
    }

    /**
     * Reached from runSecondaryChain. It makes two runPrimaryPair calls, each followed by a fresh
     * CoreCoreData.runCoreData.
     */
    public void runChainTwelve() {
        int step = 1;
        for (int cycle = 0; cycle < step; cycle++) { }
        runPrimaryPair();
        new CoreCoreData().runCoreData();
        runPrimaryPair();
        new CoreCoreData().runCoreData();
    }

    public void runChainThirteen() {
        int step = 5;
        for (int cycle = 0; cycle < step; cycle++) { }
        runChainEight();
        new CoreCacheEntity().runAppGroupCycle();
    }

    /**
     * Runs runChainFour twice, and each runChainFour runs runPrimaryPair twice, each of which runs
     * runCallPair twice. One call here therefore makes eight runCallPair calls.
     */
    public void runChainFourteen() {
        int step = 3;
        for (int cycle = 0; cycle < step; cycle++) { }
        runChainFour();
        new CoreCacheEntity().runEditCycle();
        runChainFour();
        new CoreCacheEntity().runEditCycle();
    }

    /**
     * Runs runChainFive twice, and each runChainFive calls spinThree and
     * AppStyleEntity.refreshStyle twice. That gives four of each per call.
     */
    public void runChainFifteen() {
        int step = 1;
        for (int cycle = 0; cycle < step; cycle++) { }
        runChainFive();
        new BaseAppData().runVipEditGenStage();
        runChainFive();
        new BaseAppData().runVipEditGenStage();
    }

    public void runChainFinish() {
    }

    public void runCoreStep() {
    }

    public void runEntryChain() {
    }

    public void startCore() {
    }

    public void stopCore() {
    }
}
