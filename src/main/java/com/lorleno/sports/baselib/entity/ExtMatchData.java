/*
 * Forms a chain of calls among entity classes. Each method with a body counts through a loop with
 * no body; most then call a helper of this class and a method on a newly built instance of another
 * entity, and many repeat that pair twice. Every call creates its target, nothing here writes the
 * fields, and init is empty. Calls therefore carry no state between them and need no order.
 * Because helpers call helpers that also repeat, one top-level call fans out into many calls on
 * other classes. Many of the methods have empty bodies.
 */
package com.lorleno.sports.baselib.entity;

// Fields are never read; methods run empty loops and chain calls into other entities.
public class ExtMatchData {
    /**
     * Constant values set at construction; no method in the class assigns any of them.
     */
    int spinCountA = 4;
    int spinValueB = 53;
    int spinValueC = 46;
    int spinCountD = 4;
    int spinValueE = 37;
    int spinValueF = 51;
    int spinValueG = 36;
    int spinValueH = 43;
    int spinCountI = 9;
    int spinValueJ = 23;
    int spinValueK = 36;
    int spinValueL = 59;
    int spinValueM = 60;
    int spinValueN = 91;
    int spinValueO = 32;
    int spinValueP = 96;
    int spinCountQ = 9;

    public void idleQuick() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Calls refreshAppData twice. Each of those reaches AppTermsData.prepareTerms 16 times, so one
     * syncLoginData makes 32 such calls.
     */
    public void syncLoginData() {
        for (int i = 0; i < 1; i++) {}
        refreshAppData();
        new XmLoginData().refreshLoginState();
        refreshAppData();
        new XmLoginData().refreshLoginState();
    }

    /**
     * Two passes through prepareCoreContact give 4 GenContactData.refreshContact, 2
     * CoreCoreData.prepareCoreState and 2 AuxLocationData.refreshLocation calls.
     */
    public void syncLocationData() {
        for (int i = 0; i < 5; i++) {}
        prepareCoreContact();
        new AuxLocationData().refreshLocation();
        prepareCoreContact();
        new AuxLocationData().refreshLocation();
    }

    public void syncCoreData() {
        for (int i = 0; i < 5; i++) {}
        prepareServer();
        new CoreCoreData().refreshCoreState();
        prepareServer();
        new CoreCoreData().refreshCoreState();
    }

    public void syncJsonEntity() {
        for (int i = 0; i < 1; i++) {}
        idleBeforeJson();
        new GenJsonEntity().refreshJson();
        idleBeforeJson();
        new GenJsonEntity().refreshJson();
    }

    /**
     * syncCoreData calls this twice per run, so each syncCoreData reaches
     * BaseStyleEntity.prepareStyle and AuxServerEntity.refreshServer twice.
     */
    public void prepareServer() {
        for (int i = 0; i < 5; i++) {}
        prepareStyleEntity();
        new AuxServerEntity().refreshServer();
    }

    /**
     * Performs the whole syncLocationData fan-out once, then one BaseStyleEntity.refreshStyle.
     */
    public void refreshStyleLocation() {
        for (int i = 0; i < 5; i++) {}
        syncLocationData();
        new BaseStyleEntity().refreshStyle();
    }

    /**
     * Each syncJsonEntity calls refreshJson twice, so this makes 4 GenJsonEntity.refreshJson and 2
     * AppTermsData.refreshTerms calls.
     */
    public void syncTermsJson() {
        for (int i = 0; i < 2; i++) {}
        syncJsonEntity();
        new AppTermsData().refreshTerms();
        syncJsonEntity();
        new AppTermsData().refreshTerms();
    }

    public void idleBeforeJson() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncSessionData() {
        for (int i = 0; i < 5; i++) {}
        idleBeforeSession();
        new AppSessionEntity().refreshSession();
        idleBeforeSession();
        new AppSessionEntity().refreshSession();
    }

    public void syncGroupData() {
        for (int i = 0; i < 1; i++) {}
        prepareAppData();
        new AppGroupData().refreshGroup();
    }

    /**
     * Called by prepareVipLog, syncContactData, syncContactEntity and updateVipLog before their
     * call into another entity.
     */
    public void idleShort() {
        for (int i = 0; i < 5; i++) {}
    }

    public void syncAppData() {
        for (int i = 0; i < 5; i++) {}
        prepareAppData();
        new BaseAppData().refreshApp();
        prepareAppData();
        new BaseAppData().refreshApp();
    }

    public void prepareVipLog() {
        for (int i = 0; i < 4; i++) {}
        idleShort();
        new VipLogEntity().refreshVipLog();
    }

    public void refreshSessionData() {
        for (int i = 0; i < 1; i++) {}
        idleBeforeRefresh();
        new AppSessionEntity().updateSession();
        idleBeforeRefresh();
        new AppSessionEntity().updateSession();
    }

    public void refreshMediaVipLog() {
        for (int i = 0; i < 1; i++) {}
        prepareVipLog();
        new CoreMediaEntity().runMediaStageH();
    }

    public void idleBeforeSession() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Trace: 2 syncAppData, each with 2 prepareAppData, gives 4. Each of those has 2
     * prepareTermsData, giving 8, and each of those has 2 prepareTerms, giving 16. Alongside run 8
     * BaseAppData.prepareApp, 4 refreshApp and 2 updateApp calls.
     */
    public void refreshAppData() {
        for (int i = 0; i < 4; i++) {}
        syncAppData();
        new BaseAppData().updateApp();
        syncAppData();
        new BaseAppData().updateApp();
    }

    public void syncCacheSession() {
        for (int i = 0; i < 4; i++) {}
        syncSessionData();
        new CoreCacheEntity().refreshCache();
    }

    /**
     * Shared by syncGroupData, syncAppData and updateAppData. Each run gives 4
     * AppTermsData.prepareTerms and 2 BaseAppData.prepareApp calls.
     */
    public void prepareAppData() {
        for (int i = 0; i < 1; i++) {}
        prepareTermsData();
        new BaseAppData().prepareApp();
        prepareTermsData();
        new BaseAppData().prepareApp();
    }

    public void syncContactData() {
        for (int i = 0; i < 4; i++) {}
        idleShort();
        new GenContactData().refreshContact();
        idleShort();
        new GenContactData().refreshContact();
    }

    public void updateAppData() {
        for (int i = 0; i < 2; i++) {}
        prepareAppData();
        new BaseAppData().syncApp();
        prepareAppData();
        new BaseAppData().syncApp();
    }

    public void updateStyleEntity() {
        for (int i = 0; i < 3; i++) {}
        idleOnce();
        new BaseStyleEntity().updateStyle();
    }

    public void idleBrief() {
        for (int i = 0; i < 1; i++) {}
    }

    public void prepareStyleEntity() {
        for (int i = 0; i < 2; i++) {}
        idleBeforeStyle();
        new BaseStyleEntity().prepareStyle();
    }

    /**
     * Has no body, so calling it before other methods changes nothing in this class.
     */
    public void init() {}

    public void idleBeforeStyle() {
        for (int i = 0; i < 4; i++) {}
    }

    public void idleBeforeRefresh() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncMatchData() {
        for (int i = 0; i < 4; i++) {}
        idleOnce();
        new CoreMatchData().refreshMatch();
        idleOnce();
        new CoreMatchData().refreshMatch();
    }

    public void syncContactVipLog() {
        for (int i = 0; i < 1; i++) {}
        prepareVipLog();
        new ProContactEntity().updateContact();
    }

    /**
     * Two syncContactData passes give 4 GenContactData.refreshContact and 2
     * CoreCoreData.updateCoreState calls.
     */
    public void syncCoreContact() {
        for (int i = 0; i < 3; i++) {}
        syncContactData();
        new CoreCoreData().updateCoreState();
        syncContactData();
        new CoreCoreData().updateCoreState();
    }

    public void syncContactEntity() {
        for (int i = 0; i < 4; i++) {}
        idleShort();
        new ProContactEntity().syncContact();
    }

    public void prepareTermsData() {
        for (int i = 0; i < 2; i++) {}
        idleBeforeSession();
        new AppTermsData().prepareTerms();
        idleBeforeSession();
        new AppTermsData().prepareTerms();
    }

    public void updateVipLog() {
        for (int i = 0; i < 2; i++) {}
        idleShort();
        new VipLogEntity().updateVipLog();
    }

    public void idleMedium() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * 2 syncCoreData, each with 2 prepareServer, gives 4 prepareStyle and 4 refreshServer calls.
     * Add 4 CoreCoreData.refreshCoreState and 2 AppGroupData.updateGroup calls.
     */
    public void syncGroupCore() {
        for (int i = 0; i < 5; i++) {}
        syncCoreData();
        new AppGroupData().updateGroup();
        syncCoreData();
        new AppGroupData().updateGroup();
    }

    public void prepareCoreContact() {
        for (int i = 0; i < 4; i++) {}
        syncContactData();
        new CoreCoreData().prepareCoreState();
    }

    public void syncJsonVipLog() {
        for (int i = 0; i < 4; i++) {}
        syncJsonEntity();
        new VipLogEntity().syncVipLog();
    }

    /**
     * From here to the end of the class each method has an empty body, so a call returns at once
     * without effect.
     */
    public void buildMatchStep() {
    }

    public void callAppGroupOnce() {
    }

    public void callAppGroupTwice() {
    }

    public void callAppSessionOnce() {
    }

    public void callAppSessionTwice() {
    }

    public void callAppTermsOnce() {
    }

    public void callAppTermsTwice() {
    }

    public void callAuxLocationTwice() {
    }

    public void callAuxServerOnce() {
    }

    public void callBaseAppThrice() {
    }

    public void callBaseAppTwice() {
    }

    public void callBaseAppTwiceB() {
    }

    public void callBaseAppTwiceC() {
    }

    public void callBaseStyleOnce() {
    }

    public void callBaseStyleThrice() {
    }

    public void callBaseStyleTwice() {
    }

    public void callCoreCacheOnce() {
    }

    public void callCoreCoreOnce() {
    }

    public void callCoreCoreThrice() {
    }

    public void callCoreMatchTwice() {
    }

    public void callCoreMediaOnce() {
    }

    public void callExtDataStep() {
    }

    public void callExtMatchOnce() {
    }

    public void callExtMatchStep() {
    }

    public void callExtStep() {
    }

    public void callGenContactTwice() {
    }

    public void callGenJsonTwice() {
    }

    public void callMatchApply() {
    }

    public void callMatchBind() {
    }

    public void callMatchCheck() {
    }

    public void callMatchFlush() {
    }

    public void callMatchLoad() {
    }

    public void callMatchPrepare() {
    }

    public void callMatchQuery() {
    }

    public void callMatchRefresh() {
    }

    public void callMatchSync() {
    }

    public void callProContactOnce() {
    }

    public void callSyncStep() {
    }

    public void callVipLogOnce() {
    }

    public void callVipLogThrice() {
    }

    public void callVipLogTwice() {
    }

    public void callXmLoginTwice() {
    }

    public void loadMatch() {
    }

    public void loadMatches() {
    }

    public void prepareMatch() {
    }

    public void prepareMatchStep() {
    }

    public void refreshMatchInfo() {
    }

    public void refreshMatches() {
    }

    public void runExtSync() {
    }

    public void runMatchCycle() {
    }

    public void runMatchFinalStep() {
    }

    public void runMatchStage() {
    }

    public void spinFive() {
    }

    public void spinFive2() {
    }

    public void spinFive3() {
    }

    public void spinFour() {
    }

    public void spinFour2() {
    }

    public void spinOne2() {
    }

    public void spinSix() {
    }

    public void spinThree() {
    }

    public void syncMatch() {
    }
}
