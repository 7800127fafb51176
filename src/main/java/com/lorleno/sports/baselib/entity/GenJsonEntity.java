/*
 * A set of integer settings plus many no-argument methods that call one another in chains and
 * create short-lived objects of sibling classes to invoke one method each. A typical chain method
 * runs a lower step of this class and then a sibling call, often in two identical rounds, so the
 * work done multiplies with nesting depth. Every object a method creates is a local dropped on
 * return, and the trailing methods have empty bodies.
 */
package com.lorleno.sports.baselib.entity;

public class GenJsonEntity {
    /**
     * Package-private and not final, so code in the same package can change these values.
     * retryCount starts at 0.
     */
    int pollIntervalA = 45;
    int pollIntervalB = 24;
    int retryCount = 0;
    int batchSizeA = 36;
    int batchSizeB = 3;
    int timeoutA = 91;
    int timeoutB = 60;
    int windowSizeA = 84;
    int windowSizeB = 19;
    int maxItemsA = 20;
    int maxItemsB = 62;
    int queueDepth = 70;

    /**
     * Two rounds of runFilterStepA plus an XmLoginData call. Since runFilterStepA itself makes two
     * XmFilterData calls, one call here yields four XmFilterData and two XmLoginData objects.
     */
    public void runLoginChainA() {
        // The counted loops in these methods have empty bodies and change no state; only the calls
        // after them act.
        for (int i = 0; i < 4; i++) { }
        runFilterStepA();
        XmLoginData t0 = new XmLoginData();
        t0.loadGenJson();
        runFilterStepA();
        XmLoginData t1 = new XmLoginData();
        t1.loadGenJson();
    }

    public void runPrivacyChainA() {
        for (int i = 0; i < 4; i++) { }
        runLogBatch();
        ModPrivacyEntity t0 = new ModPrivacyEntity();
        t0.runExtCoreCycle();
    }

    public void idleStepA() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * Nests runLoginChainA, so one call produces four XmFilterData, two XmLoginData and one
     * CoreCacheEntity.
     */
    public void runCacheChainA() {
        for (int i = 0; i < 5; i++) { }
        runLoginChainA();
        CoreCacheEntity t0 = new CoreCacheEntity();
        t0.runFilterCycle();
    }

    /**
     * Goes through runFilterChainB, whose eightfold fan-out to AuxServerEntity is traced there.
     */
    public void runMatchChainA() {
        for (int i = 0; i < 4; i++) { }
        runFilterChainB();
        ExtMatchData t0 = new ExtMatchData();
        t0.callVipLogThrice();
    }

    public void runLogStepA() {
        for (int i = 0; i < 2; i++) { }
    }

    public void runStepB() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Two rounds of runStepB and CoreCacheEntity.runMediaCycle. Several chains build on this, so
     * its two cache calls multiply upward.
     */
    public void runChainB() {
        for (int i = 0; i < 4; i++) { }
        runStepB();
        CoreCacheEntity t0 = new CoreCacheEntity();
        t0.runMediaCycle();
        runStepB();
        CoreCacheEntity t1 = new CoreCacheEntity();
        t1.runMediaCycle();
    }

    public void runMatchChainB() {
        for (int i = 0; i < 5; i++) { }
        runStepB();
        ExtMatchData t0 = new ExtMatchData();
        t0.callAppGroupOnce();
    }

    public void idleStepB() {
        for (int i = 0; i < 5; i++) { }
    }

    public void runContactChainA() {
        for (int i = 0; i < 5; i++) { }
        runChainB();
        GenContactData t0 = new GenContactData();
        t0.contactWaitCycle();
    }

    public void runLogChainB() {
        for (int i = 0; i < 5; i++) { }
        runStepB();
        VipLogEntity t0 = new VipLogEntity();
        t0.runLogRound();
    }

    public void runServerChainA() {
        for (int i = 0; i < 4; i++) { }
        AuxServerEntity t0 = new AuxServerEntity();
        t0.runC9Twice();
    }

    public void runCoreChainA() {
        for (int i = 0; i < 5; i++) { }
        runLocationChainA();
        CoreCoreData t0 = new CoreCoreData();
        t0.runCoreAlpha();
    }

    public void runLogChainC() {
        for (int i = 0; i < 1; i++) { }
        runLogStepA();
        VipLogEntity t0 = new VipLogEntity();
        t0.runLogBatchB();
    }

    /**
     * Runs runFilterChainB once, so it carries eight AuxServerEntity calls before the AppTermsData
     * pause.
     */
    public void runTermsChainA() {
        for (int i = 0; i < 2; i++) { }
        runFilterChainB();
        AppTermsData t0 = new AppTermsData();
        t0.pauseShort();
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) { }
    }

    public void runAppChainA() {
        for (int i = 0; i < 4; i++) { }
        runFilterStepA();
        BaseAppData t0 = new BaseAppData();
        t0.runLocationLoginStage();
    }

    public void idleStepD() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Calls runEditChainA twice, which gives 8 VipLogEntity, 8 ModPrivacyEntity and 4 VipEditData
     * calls before its own two VipHomeEntity calls.
     */
    public void runHomeChainA() {
        for (int i = 0; i < 4; i++) { }
        runEditChainA();
        VipHomeEntity t0 = new VipHomeEntity();
        t0.runFilterStage();
        runEditChainA();
        VipHomeEntity t1 = new VipHomeEntity();
        t1.runFilterStage();
    }

    public void runTermsChainB() {
        for (int i = 0; i < 4; i++) { }
        runChainB();
        AppTermsData t0 = new AppTermsData();
        t0.pauseMinimal();
        runChainB();
        AppTermsData t1 = new AppTermsData();
        t1.pauseMinimal();
    }

    public void runFilterChainA() {
        for (int i = 0; i < 1; i++) { }
        runHomeChainB();
        ModPrivacyEntity t0 = new ModPrivacyEntity();
        t0.runContactRound();
        runHomeChainB();
        ModPrivacyEntity t1 = new ModPrivacyEntity();
        t1.runContactRound();
    }

    public void runGroupChainA() {
        for (int i = 0; i < 5; i++) { }
        runHomeChainB();
        AppGroupData t0 = new AppGroupData();
    }

    public void runLoginChainB() {
        for (int i = 0; i < 4; i++) { }
        runChainB();
        XmLoginData t0 = new XmLoginData();
        t0.syncApiLogs();
    }

    /**
     * Shared by runLoginChainA and runAppChainA. Each call makes two XmFilterData.runMatchStage
     * calls, each preceded by idleStepE.
     */
    public void runFilterStepA() {
        for (int i = 0; i < 3; i++) { }
        idleStepE();
        XmFilterData t0 = new XmFilterData();
        t0.runMatchStage();
        idleStepE();
        XmFilterData t1 = new XmFilterData();
        t1.runMatchStage();
    }

    /**
     * The deepest fan-out in this class. Two runFilterChainA calls each run runHomeChainB twice,
     * and each of those runs runServerChainA twice. That gives 2×2×2 = 8 AuxServerEntity, 8
     * VipHomeEntity and 4 ModPrivacyEntity calls, plus the two XmFilterData calls here.
     */
    public void runFilterChainB() {
        for (int i = 0; i < 4; i++) { }
        runFilterChainA();
        XmFilterData t0 = new XmFilterData();
        t0.runVipStage();
        runFilterChainA();
        XmFilterData t1 = new XmFilterData();
        t1.runVipStage();
    }

    public void runCoreChainB() {
        for (int i = 0; i < 1; i++) { }
        idleStepE();
        CoreCoreData t0 = new CoreCoreData();
        t0.runCoreBeta();
        idleStepE();
        CoreCoreData t1 = new CoreCoreData();
        t1.runCoreBeta();
    }

    public void runMediaChainA() {
        for (int i = 0; i < 3; i++) { }
        runLogChainE();
        ExtMatchData t0 = new ExtMatchData();
        t0.callAppSessionTwice();
    }

    public void idleStepE() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Empty, so the fields keep their declared initial values.
     */
    public void init() { }

    /**
     * Two rounds of runLogChainE, each of which runs runLogChainC twice. That gives 4
     * VipLogEntity, 4 ModPrivacyEntity and 2 VipEditData calls per call.
     */
    public void runEditChainA() {
        for (int i = 0; i < 5; i++) { }
        runLogChainE();
        VipEditData t0 = new VipEditData();
        t0.runVipHomeAc();
        runLogChainE();
        VipEditData t1 = new VipEditData();
        t1.runVipHomeAc();
    }

    public void runCoreChainC() {
        for (int i = 0; i < 5; i++) { }
        runLocationChainA();
        CoreCoreData t0 = new CoreCoreData();
        t0.runCoreGamma();
    }

    /**
     * Two runTermsChainB calls each run runChainB twice, and each of those makes two cache calls.
     * That gives 8 CoreCacheEntity.runMediaCycle, 4 AppTermsData and 2 AuxLocationData calls.
     * runCoreChainA and runCoreChainC both start here and differ only in the CoreCoreData method
     * they call last.
     */
    public void runLocationChainA() {
        for (int i = 0; i < 3; i++) { }
        runTermsChainB();
        AuxLocationData t0 = new AuxLocationData();
        t0.recurseThemeData();
        runTermsChainB();
        AuxLocationData t1 = new AuxLocationData();
        t1.recurseThemeData();
    }

    /**
     * runContactStepA leads to runMediaChainB. That chain runs runMediaChainA twice, and each of
     * those calls runLogChainE, which calls runLogChainC twice. The result is 4 VipLogEntity, 4
     * ModPrivacyEntity, 2 ExtMatchData and 2 CoreMediaEntity calls before the GenContactData and
     * CoreCoreData calls.
     */
    public void runCoreStepA() {
        for (int i = 0; i < 1; i++) { }
        runContactStepA();
        CoreCoreData t0 = new CoreCoreData();
        t0.runCoreDelta();
    }

    public void runApiChainA() {
        for (int i = 0; i < 3; i++) { }
        runLogChainB();
        AppApiEntity t0 = new AppApiEntity();
        t0.updateExtMatch();
        runLogChainB();
        AppApiEntity t1 = new AppApiEntity();
        t1.updateExtMatch();
    }

    public void runMatchChainC() {
        for (int i = 0; i < 5; i++) { }
        runLoginChainB();
        CoreMatchData t0 = new CoreMatchData();
        t0.runStageR();
    }

    /**
     * Two rounds of runServerChainA and VipHomeEntity.runMatchSequence. runFilterChainA and
     * runGroupChainA both call this.
     */
    public void runHomeChainB() {
        for (int i = 0; i < 5; i++) { }
        runServerChainA();
        VipHomeEntity t0 = new VipHomeEntity();
        t0.runMatchSequence();
        runServerChainA();
        VipHomeEntity t1 = new VipHomeEntity();
        t1.runMatchSequence();
    }

    public void runMediaChainB() {
        for (int i = 0; i < 3; i++) { }
        runMediaChainA();
        CoreMediaEntity t0 = new CoreMediaEntity();
        t0.runMediaStageV();
        runMediaChainA();
        CoreMediaEntity t1 = new CoreMediaEntity();
        t1.runMediaStageV();
    }

    /**
     * Two rounds of runLogChainC and ModPrivacyEntity.runMatchBatch, so two
     * VipLogEntity.runLogBatchB calls per call.
     */
    public void runLogChainD() {
        for (int i = 0; i < 5; i++) { }
        runLogChainC();
        ModPrivacyEntity t0 = new ModPrivacyEntity();
        t0.runMatchBatch();
        runLogChainC();
        ModPrivacyEntity t1 = new ModPrivacyEntity();
        t1.runMatchBatch();
    }

    public void runLogBatch() {
        for (int i = 0; i < 3; i++) { }
        runLogStepA();
        VipLogEntity t0 = new VipLogEntity();
        t0.runLogCount();
    }

    public void runExtStepA() {
        for (int i = 0; i < 5; i++) { }
        runStepB();
        ExtMatchData t0 = new ExtMatchData();
        t0.callAppTermsTwice();
    }

    public void runContactStepA() {
        for (int i = 0; i < 1; i++) { }
        runMediaChainB();
        GenContactData t0 = new GenContactData();
        t0.styleApplyCycle();
    }

    public void runAppChainB() {
        for (int i = 0; i < 2; i++) { }
        runAppChainA();
        ExtMatchData t0 = new ExtMatchData();
        t0.spinFive3();
        runAppChainA();
        ExtMatchData t1 = new ExtMatchData();
        t1.spinFive3();
    }

    public void runGroupChainB() {
        for (int i = 0; i < 3; i++) { }
        runContactChainA();
        AppGroupData t0 = new AppGroupData();
        t0.runBatchTwentyFive();
        runContactChainA();
        AppGroupData t1 = new AppGroupData();
        t1.runBatchTwentyFive();
    }

    public void runAppChainC() {
        for (int i = 0; i < 5; i++) { }
        runMatchChainA();
        BaseAppData t0 = new BaseAppData();
        t0.runEmptyLoopB();
    }

    public void runPrivacyChainB() {
        for (int i = 0; i < 2; i++) { }
        runContactStepA();
        ModPrivacyEntity t0 = new ModPrivacyEntity();
        t0.runHomeBatch();
    }

    public void runLocationChainB() {
        for (int i = 0; i < 4; i++) { }
        runChainB();
        AuxLocationData t0 = new AuxLocationData();
        t0.refreshCoreDataTwice();
    }

    /**
     * Shared by runMediaChainA and runEditChainA. Each call makes two VipLogEntity.runLogBatchB
     * and two ModPrivacyEntity.runCoreWork calls.
     */
    public void runLogChainE() {
        for (int i = 0; i < 1; i++) { }
        runLogChainC();
        ModPrivacyEntity t0 = new ModPrivacyEntity();
        t0.runCoreWork();
        runLogChainC();
        ModPrivacyEntity t1 = new ModPrivacyEntity();
        t1.runCoreWork();
    }

    public void buildJson() {
    }

    public void buildJsonPayload() {
    }

    public void buildJsonTree() {
    }

    public void loadJson() {
    }

    public void pauseParsing() {
    }

    public void pauseReading() {
    }

    public void pauseWriting() {
    }

    public void refreshJson() {
    }

    public void runAppChain() {
    }

    public void runCoreChain() {
    }

    public void runFilterChain() {
    }

    public void runHomeChain() {
    }

    public void runJsonContactChain() {
    }

    public void runJsonTask() {
    }

    public void runLocationChain() {
    }

    public void runLoginChain() {
    }

    public void runSumChain() {
    }
}
