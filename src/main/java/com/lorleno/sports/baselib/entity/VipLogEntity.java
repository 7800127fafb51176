package com.lorleno.sports.baselib.entity;

/**
 * Each task call below builds a fresh helper object, so these objects carry no state from one call
 * to the next.
 */
public class VipLogEntity {
    int value01 = 43;
    int value02 = 88;
    int value03 = 33;
    int value04 = 9;
    int value05 = 4;
    int value06 = 10;
    int value07 = 11;
    int value08 = 45;
    int value09 = 46;
    int value10 = 34;
    int value11 = 43;
    int value12 = 55;
    int value13 = 87;
    int value14 = 51;
    int value15 = 72;
    int value16 = 91;
    int value17 = 13;
    int value18 = 99;

    /**
     * The two rounds interleave as idle, task, idle, task, so each task runs right after its own
     * idle step rather than both idles running first.
     */
    public void runAppGroupTwice() {
        for (int i = 0; i < 2; i++) {}
        idleOneCycle();
        new AppGroupData().runGroupTask();
        idleOneCycle();
        new AppGroupData().runGroupTask();
    }

    public void runGenThemeTwice() {
        for (int i = 0; i < 1; i++) {}
        runModPrivacyCheck();
        new GenThemeData().runThemeTask();
        runModPrivacyCheck();
        new GenThemeData().runThemeTask();
    }

    public void runVipEditStep() {
        for (int i = 0; i < 2; i++) {}
        spinFourCycles();
        new VipEditData().prepareEdit();
    }

    /**
     * runGenJsonStep, including its two session syncs and runJsonTask, finishes before loadApp
     * runs. runCoreCacheStep relies on the same order before loadCache.
     */
    public void runBaseAppStep() {
        for (int i = 0; i < 1; i++) {}
        runGenJsonStep();
        new BaseAppData().loadApp();
    }

    public void runVipEditChain() {
        for (int i = 0; i < 3; i++) {}
        runVipEditSync();
        new VipEditData().applyEdit();
    }

    public void idleFourCycles() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runAppTermsStep() {
        for (int i = 0; i < 1; i++) {}
        runAppSessionTwice();
        new AppTermsData().checkTerms();
    }

    public void idleOneCycle() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * syncEdit runs only after both session rounds finish. runCoreCacheSync, runCoreMediaStep and
     * runVipHomeStep all reach their own task through this method, so they share this order.
     */
    public void runVipEditSync() {
        for (int i = 0; i < 2; i++) {}
        syncAppSessionTwice();
        new VipEditData().syncEdit();
    }

    public void runExtMatchStep() {
        for (int i = 0; i < 2; i++) {}
        runProJsonTwice();
        new ExtMatchData().loadMatch();
    }

    /**
     * Each runCoreMediaChain runs runProJsonTwice once, so one call here triggers 8 runThemeTask
     * and 4 runJsonTask calls around its two syncMatch calls.
     */
    public void runExtMatchTwice() {
        for (int i = 0; i < 4; i++) {}
        runCoreMediaChain();
        new ExtMatchData().syncMatch();
        runCoreMediaChain();
        new ExtMatchData().syncMatch();
    }

    public void idleFiveCycles() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinFourCycles() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runModPrivacyStep() {
        for (int i = 0; i < 3; i++) {}
        runExtMatchTwice();
        new ModPrivacyEntity().applyPrivacy();
    }

    /**
     * One call runs runGenThemeTwice twice, and each of those runs two privacy checks and two
     * theme tasks. That gives 4 checkPrivacy, 4 runThemeTask and 2 runJsonTask calls in total.
     */
    public void runProJsonTwice() {
        for (int i = 0; i < 5; i++) {}
        runGenThemeTwice();
        new ProJsonData().runJsonTask();
        runGenThemeTwice();
        new ProJsonData().runJsonTask();
    }

    public void runProContactStep() {
        for (int i = 0; i < 1; i++) {}
        runProJsonTwice();
        new ProContactEntity().loadContact();
    }

    public void runModPrivacyCheck() {
        for (int i = 0; i < 4; i++) {}
        spinFourCycles();
        new ModPrivacyEntity().checkPrivacy();
    }

    public void runCoreCacheStep() {
        for (int i = 0; i < 5; i++) {}
        runBaseAppStep();
        new CoreCacheEntity().loadCache();
    }

    public void idleTwoCycles() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runCoreCacheSync() {
        for (int i = 0; i < 5; i++) {}
        runVipEditSync();
        new CoreCacheEntity().syncCache();
    }

    /**
     * Each round reaches runVipEditSync through runProContactChain and runVipEditChain. One call
     * therefore yields 2 syncEdit, 4 syncSession and 4 syncApp calls. runAppTermsStep and
     * runAppStyleStep inherit this cost.
     */
    public void runAppSessionTwice() {
        for (int i = 0; i < 1; i++) {}
        runProContactChain();
        new AppSessionEntity().startSession();
        runProContactChain();
        new AppSessionEntity().startSession();
    }

    public void runCoreMediaStep() {
        for (int i = 0; i < 2; i++) {}
        runVipEditSync();
        new CoreMediaEntity().syncMedia();
    }

    public void init() {}

    public void runGenContactStep() {
        for (int i = 0; i < 3; i++) {}
        recurseVipEdit();
        new GenContactData().runContactTask();
    }

    public void runXmLoginTwice() {
        for (int i = 0; i < 2; i++) {}
        spinFourCycles();
        new XmLoginData().checkLogin();
        spinFourCycles();
        new XmLoginData().checkLogin();
    }

    public void runProPrivacyTwice() {
        for (int i = 0; i < 2; i++) {}
        runProContactStep();
        new ProPrivacyEntity().runPrivacyTask();
        runProContactStep();
        new ProPrivacyEntity().runPrivacyTask();
    }

    public void runVipHomeStep() {
        for (int i = 0; i < 1; i++) {}
        runVipEditSync();
        new VipHomeEntity().runHomeTask();
    }

    public void runCoreMediaChain() {
        for (int i = 0; i < 3; i++) {}
        runProJsonTwice();
        new CoreMediaEntity().finishMedia();
    }

    public void runAppSessionStep() {
        for (int i = 0; i < 3; i++) {}
        runGenContactStep();
        new AppSessionEntity().refreshSession();
    }

    /**
     * Each round runs idleFiveCycles and syncApp before syncSession, so the calls come as syncApp,
     * syncSession, syncApp, syncSession.
     */
    public void syncAppSessionTwice() {
        for (int i = 0; i < 2; i++) {}
        runBaseAppSync();
        new AppSessionEntity().syncSession();
        runBaseAppSync();
        new AppSessionEntity().syncSession();
    }

    public void runAppStyleStep() {
        for (int i = 0; i < 2; i++) {}
        runAppTermsStep();
        new AppStyleEntity().applyStyle();
    }

    public void runProContactChain() {
        for (int i = 0; i < 5; i++) {}
        runVipEditChain();
        new ProContactEntity().syncContact();
    }

    public void runBaseAppSync() {
        for (int i = 0; i < 2; i++) {}
        idleFiveCycles();
        new BaseAppData().syncApp();
    }

    // Calls itself unconditionally before reaching the edit call.
    public void recurseVipEdit() {
        for (int i = 0; i < 4; i++) {}
        recurseVipEdit();
        new VipEditData().finishEdit();
    }

    public void runGenJsonStep() {
        for (int i = 0; i < 3; i++) {}
        syncAppSessionTwice();
        new GenJsonEntity().runJsonTask();
    }
}
