/*
 * Chains of stage methods that fan out into work on other entity classes. Most public methods
 * first call one other stage of this class, then build a new instance of another class and call
 * one method on it. Several of them, such as the ones ending in Twice, runSessionStage and
 * runServerStage, run that pair in two rounds with a fresh instance each round. Inner stages are
 * reached through several outer ones, so one top-level call can repeat the same leaf work many
 * times. The stages pass no values between them, and each entity object lives only for the single
 * call made on it.
 */
package com.lorleno.sports.baselib.entity;

public class BaseAppData {
    int unusedCounterA = 40;
    int unusedCounterB = 31;
    int unusedCounterC = 42;
    int unusedCounterD = 55;
    int unusedCounterE = 19;
    int unusedCounterF = 99;
    int unusedCounterG = 96;
    int unusedCounterH = 80;
    int unusedCounterI = 17;
    int unusedCounterJ = 75;
    int unusedCounterK = 73;
    int unusedCounterL = 79;
    int unusedCounterM = 61;
    int unusedCounterN = 90;
    int unusedCounterO = 58;

    /**
     * Runs the VipLog chain first, so its CoreCoreData and VipLogEntity calls finish before
     * chainJsonNyc runs on a new VipEditData.
     */
    public void runVipEditStage() {
        for (int i = 0; i < 5; i++) {
        }
        runVipLogChain();
        VipEditData vipEditData = new VipEditData();
        vipEditData.chainJsonNyc();
    }

    /**
     * Leaf of many chains: one prepareSessionLayer on a new ModProfileEntity. runExtMatchMedia
     * reaches this twice per call, so every stage above it multiplies that count.
     */
    public void runProfileStage() {
        for (int i = 0; i < 1; i++) {
        }
        runEmptyLoopA();
        ModProfileEntity modProfileEntity = new ModProfileEntity();
        modProfileEntity.prepareSessionLayer();
    }

    public void runLocationStage() {
        for (int i = 0; i < 3; i++) {
        }
        runProfileJsonStage();
        AuxLocationData auxLocationData = new AuxLocationData();
        auxLocationData.refreshLoginData();
    }

    /**
     * Runs the privacy check and runStageK in two rounds. The second round builds a new
     * CoreMatchData instead of reusing the first, so nothing held by the first instance carries
     * over.
     */
    public void runMatchStageTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runVipEditPrivacyStage();
        CoreMatchData coreMatchData = new CoreMatchData();
        coreMatchData.runStageK();
        runVipEditPrivacyStage();
        coreMatchData = new CoreMatchData();
        coreMatchData.runStageK();
    }

    /**
     * Worked count: runProfileStage runs twice per runExtMatchMedia, which runs once per
     * runCacheStage, which runs twice per runSessionStage, which runs twice here. One call
     * therefore yields 2×1×2×2 = 8 prepareSessionLayer calls and two runCoreCycle calls.
     */
    public void runCoreSessionStage() {
        for (int i = 0; i < 3; i++) {
        }
        runSessionStage();
        CoreCoreData coreCoreData = new CoreCoreData();
        coreCoreData.runCoreCycle();
        runSessionStage();
        coreCoreData = new CoreCoreData();
        coreCoreData.runCoreCycle();
    }

    /**
     * Goes through runVipHomeChain, which runs runCoreCoreStage and with it the whole
     * runCoreSessionStage tree, before the single spinOne2 call.
     */
    public void runExtMatchStage() {
        for (int i = 0; i < 2; i++) {
        }
        runVipHomeChain();
        ExtMatchData extMatchData = new ExtMatchData();
        extMatchData.spinOne2();
    }

    /**
     * runServerStage runs runLoginCacheStage twice, and each of those runs runCacheStage twice.
     * This single runBatchFifteen therefore follows four full cache stages.
     */
    public void runGroupStage() {
        for (int i = 0; i < 1; i++) {
        }
        runServerStage();
        AppGroupData appGroupData = new AppGroupData();
        appGroupData.runBatchFifteen();
    }

    /**
     * The session stage completes before refreshMediaCore, so in this path the cache and session
     * work comes ahead of the location refresh.
     */
    public void runLocationPrivacyStage() {
        for (int i = 0; i < 3; i++) {
        }
        runVipEditSessionStage();
        AuxLocationData auxLocationData = new AuxLocationData();
        auxLocationData.refreshMediaCore();
    }

    public void runGenJsonStage() {
        for (int i = 0; i < 2; i++) {
        }
        runProfileStage();
        GenJsonEntity genJsonEntity = new GenJsonEntity();
        genJsonEntity.runCoreChainA();
    }

    public void runContactStage() {
        for (int i = 0; i < 2; i++) {
        }
        runContactPrivacyStage();
        AppApiEntity appApiEntity = new AppApiEntity();
        appApiEntity.runApiStage();
    }

    public void runVipEditStageB() {
        for (int i = 0; i < 5; i++) {
        }
        runEmptyLoopA();
        VipEditData vipEditData = new VipEditData();
        vipEditData.runExtCore();
    }

    public void runFilterStage() {
        for (int i = 0; i < 3; i++) {
        }
        runManagerStage();
        XmFilterData xmFilterData = new XmFilterData();
        xmFilterData.runSyncStage();
    }

    /**
     * Pairs the VipLog chain with runSyncStage in two rounds. runMatchFilterStage calls this twice
     * more, giving four runSyncStage calls per runMatchFilterStage.
     */
    public void runFilterStageTwice() {
        for (int i = 0; i < 3; i++) {
        }
        runVipLogChain();
        XmFilterData xmFilterData = new XmFilterData();
        xmFilterData.runSyncStage();
        runVipLogChain();
        xmFilterData = new XmFilterData();
        xmFilterData.runSyncStage();
    }

    /**
     * runLoginThreeCycle runs only after runExtMatchMedia has finished both of its profile and
     * media rounds.
     */
    public void runCacheStage() {
        for (int i = 0; i < 4; i++) {
        }
        runExtMatchMedia();
        CoreCacheEntity coreCacheEntity = new CoreCacheEntity();
        coreCacheEntity.runLoginThreeCycle();
    }

    /**
     * Each round runs runGenContactStage, which makes two checkTermsCycle calls, before
     * runHomeBatch. One call thus produces four checkTermsCycle and two runHomeBatch calls.
     */
    public void runPrivacyStageTwice() {
        for (int i = 0; i < 4; i++) {
        }
        runGenContactStage();
        ModPrivacyEntity modPrivacyEntity = new ModPrivacyEntity();
        modPrivacyEntity.runHomeBatch();
        runGenContactStage();
        modPrivacyEntity = new ModPrivacyEntity();
        modPrivacyEntity.runHomeBatch();
    }

    /**
     * Each round passes through runLocationPrivacyStage and, through it, a full runSessionStage.
     * The login step costs far more than the two runPrivacyDouble calls suggest.
     */
    public void runLocationLoginStage() {
        for (int i = 0; i < 4; i++) {
        }
        runLocationPrivacyStage();
        XmLoginData xmLoginData = new XmLoginData();
        xmLoginData.runPrivacyDouble();
        runLocationPrivacyStage();
        xmLoginData = new XmLoginData();
        xmLoginData.runPrivacyDouble();
    }

    /**
     * runProfileChain runs runPrivacyStageTwice twice, so eight checkTermsCycle calls come before
     * runFilterChainA.
     */
    public void runProfileJsonStage() {
        for (int i = 0; i < 2; i++) {
        }
        runProfileChain();
        GenJsonEntity genJsonEntity = new GenJsonEntity();
        genJsonEntity.runFilterChainA();
    }

    public void runVipEditGenStage() {
        for (int i = 0; i < 1; i++) {
        }
        runVipEditStageB();
        GenJsonEntity genJsonEntity = new GenJsonEntity();
        genJsonEntity.runLogChainE();
    }

    public void runPrivacyLocationStage() {
        for (int i = 0; i < 4; i++) {
        }
        runLocationPrivacyStage();
        ModPrivacyEntity modPrivacyEntity = new ModPrivacyEntity();
        modPrivacyEntity.runStyleBatch();
        runLocationPrivacyStage();
        modPrivacyEntity = new ModPrivacyEntity();
        modPrivacyEntity.runStyleBatch();
    }

    public void runVipHomeStage() {
        for (int i = 0; i < 2; i++) {
        }
        runVipLogChain();
        VipHomeEntity vipHomeEntity = new VipHomeEntity();
        vipHomeEntity.runJsonStage();
    }

    /**
     * runCacheStage and runSessionCycle alternate, each round with a new AppSessionEntity. Callers
     * such as runCoreSessionStage and runVipEditSessionStage inherit this doubled cost.
     */
    public void runSessionStage() {
        for (int i = 0; i < 1; i++) {
        }
        runCacheStage();
        AppSessionEntity appSessionEntity = new AppSessionEntity();
        appSessionEntity.runSessionCycle();
        runCacheStage();
        appSessionEntity = new AppSessionEntity();
        appSessionEntity.runSessionCycle();
    }

    public void runProcessLocationStage() {
        for (int i = 0; i < 3; i++) {
        }
        runVipHomeChain();
        AuxLocationData auxLocationData = new AuxLocationData();
        auxLocationData.refreshJsonEntityChain();
    }

    public void runCoreLocationStage() {
        for (int i = 0; i < 2; i++) {
        }
        runCoreSessionStage();
        AuxLocationData auxLocationData = new AuxLocationData();
        auxLocationData.refreshJsonEntityChain();
    }

    /**
     * Alternates the contact terms check with scanCoreMatch on a new ProContactEntity.
     * runContactStage and runGenJsonContactStage both enter here.
     */
    public void runContactPrivacyStage() {
        for (int i = 0; i < 1; i++) {
        }
        runGenContactStage();
        ProContactEntity proContactEntity = new ProContactEntity();
        proContactEntity.scanCoreMatch();
        runGenContactStage();
        proContactEntity = new ProContactEntity();
        proContactEntity.scanCoreMatch();
    }

    public void runCoreCoreStage() {
        for (int i = 0; i < 3; i++) {
        }
        runCoreSessionStage();
        CoreCoreData coreCoreData = new CoreCoreData();
        coreCoreData.runCoreBatch();
    }

    public void runStyleJsonStage() {
        for (int i = 0; i < 5; i++) {
        }
        runExtCoreStage();
        GenJsonEntity genJsonEntity = new GenJsonEntity();
        genJsonEntity.runExtStepA();
    }

    /**
     * runMatchStageTwice runs twice, so four runStageK calls and four privacy checks happen around
     * the two runLogSync calls.
     */
    public void runPrivacyMatchStage() {
        for (int i = 0; i < 2; i++) {
        }
        runMatchStageTwice();
        ModPrivacyEntity modPrivacyEntity = new ModPrivacyEntity();
        modPrivacyEntity.runLogSync();
        runMatchStageTwice();
        modPrivacyEntity = new ModPrivacyEntity();
        modPrivacyEntity.runLogSync();
    }

    public void runMediaStage() {
        for (int i = 0; i < 3; i++) {
        }
        runExtMatchMedia();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        coreMediaEntity.runMediaStageD();
        runExtMatchMedia();
        coreMediaEntity = new CoreMediaEntity();
        coreMediaEntity.runMediaStageD();
    }

    public void runSessionAppStage() {
        for (int i = 0; i < 2; i++) {
        }
        runProcessLocationStage();
        AppSessionEntity appSessionEntity = new AppSessionEntity();
        appSessionEntity.runSessionBatch();
    }

    public void runMatchFilterStage() {
        for (int i = 0; i < 2; i++) {
        }
        runFilterStageTwice();
        CoreMatchData coreMatchData = new CoreMatchData();
        coreMatchData.pauseShortD();
        runFilterStageTwice();
        coreMatchData = new CoreMatchData();
        coreMatchData.pauseShortD();
    }

    public void runVipEditSessionStage() {
        for (int i = 0; i < 4; i++) {
        }
        runSessionStage();
        VipEditData vipEditData = new VipEditData();
        vipEditData.chainPauseContact();
    }

    public void runEmptyLoopA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void init() {
    }

    public void runExtMatchMedia() {
        for (int i = 0; i < 2; i++) {
        }
        runProfileStage();
        ExtMatchData extMatchData = new ExtMatchData();
        extMatchData.callCoreMediaOnce();
        runProfileStage();
        extMatchData = new ExtMatchData();
        extMatchData.callCoreMediaOnce();
    }

    public void runHomeMediaStage() {
        for (int i = 0; i < 4; i++) {
        }
        runExtMatchMedia();
        VipHomeEntity vipHomeEntity = new VipHomeEntity();
        vipHomeEntity.runFilterSequence();
        runExtMatchMedia();
        vipHomeEntity = new VipHomeEntity();
        vipHomeEntity.runFilterSequence();
    }

    /**
     * This stage calls no other stage of this class, so it ends the runVipLogChain path;
     * runCoreSequence runs on a new CoreCoreData.
     */
    public void runVipLogStage() {
        for (int i = 0; i < 2; i++) {
        }
        CoreCoreData coreCoreData = new CoreCoreData();
        coreCoreData.runCoreSequence();
    }

    public void runEmptyLoopB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runStyleStage() {
        for (int i = 0; i < 2; i++) {
        }
        runVipLogChain();
        AppStyleEntity appStyleEntity = new AppStyleEntity();
        appStyleEntity.applyStyle();
    }

    /**
     * Reaches runCoreSessionStage through runCoreCoreStage. Its eight profile-stage calls and
     * runCoreBatch all finish before runLocationCheck.
     */
    public void runVipHomeChain() {
        for (int i = 0; i < 1; i++) {
        }
        runCoreCoreStage();
        VipHomeEntity vipHomeEntity = new VipHomeEntity();
        vipHomeEntity.runLocationCheck();
    }

    public void runProfileChain() {
        for (int i = 0; i < 4; i++) {
        }
        runPrivacyStageTwice();
        ModProfileEntity modProfileEntity = new ModProfileEntity();
        modProfileEntity.idleCheck();
        runPrivacyStageTwice();
        modProfileEntity = new ModProfileEntity();
        modProfileEntity.idleCheck();
    }

    /**
     * runLoginCacheStage runs runCacheStage twice before runSyncTwentyFour, and runFilterStage
     * adds that cost to every sync it performs.
     */
    public void runManagerStage() {
        for (int i = 0; i < 1; i++) {
        }
        runLoginCacheStage();
        AppManagerEntity appManagerEntity = new AppManagerEntity();
        appManagerEntity.runSyncTwentyFour();
    }

    public void runGroupAppStage() {
        for (int i = 0; i < 1; i++) {
        }
        runGenJsonStage();
        AppGroupData appGroupData = new AppGroupData();
        appGroupData.runBatchTwentyFour();
        runGenJsonStage();
        appGroupData = new AppGroupData();
        appGroupData.runBatchTwentyFour();
    }

    /**
     * Two rounds of runLoginCacheStage plus runServerCheck. Since runLoginCacheStage itself runs
     * runCacheStage twice, one call runs runCacheStage four times.
     */
    public void runServerStage() {
        for (int i = 0; i < 4; i++) {
        }
        runLoginCacheStage();
        AuxServerEntity auxServerEntity = new AuxServerEntity();
        auxServerEntity.runServerCheck();
        runLoginCacheStage();
        auxServerEntity = new AuxServerEntity();
        auxServerEntity.runServerCheck();
    }

    public void runVipEditPrivacyStage() {
        for (int i = 0; i < 2; i++) {
        }
        runVipEditStageB();
        ModPrivacyEntity modPrivacyEntity = new ModPrivacyEntity();
        modPrivacyEntity.runPrivacyCheck();
    }

    public void runGenJsonContactStage() {
        for (int i = 0; i < 5; i++) {
        }
        runContactPrivacyStage();
        GenJsonEntity genJsonEntity = new GenJsonEntity();
        genJsonEntity.runJsonContactChain();
        runContactPrivacyStage();
        genJsonEntity = new GenJsonEntity();
        genJsonEntity.runJsonContactChain();
    }

    public void runStyleExtStage() {
        for (int i = 0; i < 4; i++) {
        }
        runExtCoreStage();
        BaseStyleEntity baseStyleEntity = new BaseStyleEntity();
        baseStyleEntity.loadAuxBase();
        runExtCoreStage();
        baseStyleEntity = new BaseStyleEntity();
        baseStyleEntity.loadAuxBase();
    }

    /**
     * runStyleExtStage calls this twice and runStyleJsonStage calls it once, so the number of
     * runSecondaryChain calls depends on those callers.
     */
    public void runExtCoreStage() {
        for (int i = 0; i < 1; i++) {
        }
        runPrivacyStageTwice();
        ExtCoreEntity extCoreEntity = new ExtCoreEntity();
        extCoreEntity.runSecondaryChain();
    }

    /**
     * Alternates runCacheStage with pushCoreExtDouble on a new XmLoginData. runManagerStage and
     * runServerStage both build on this.
     */
    public void runLoginCacheStage() {
        for (int i = 0; i < 3; i++) {
        }
        runCacheStage();
        XmLoginData xmLoginData = new XmLoginData();
        xmLoginData.pushCoreExtDouble();
        runCacheStage();
        xmLoginData = new XmLoginData();
        xmLoginData.pushCoreExtDouble();
    }

    public void runGenContactStage() {
        for (int i = 0; i < 4; i++) {
        }
        runEmptyLoopA();
        GenContactData genContactData = new GenContactData();
        genContactData.checkTermsCycle();
        runEmptyLoopA();
        genContactData = new GenContactData();
        genContactData.checkTermsCycle();
    }

    /**
     * Entry point used by runVipEditStage, runFilterStageTwice, runVipHomeStage and runStyleStage.
     * The runVipLogStage call always comes before runLogCycle.
     */
    public void runVipLogChain() {
        for (int i = 0; i < 4; i++) {
        }
        runVipLogStage();
        VipLogEntity vipLogEntity = new VipLogEntity();
        vipLogEntity.runLogCycle();
    }

    public void applyAppTheme() {
    }

    public void checkAppVersion() {
    }

    public void clearAppCache() {
    }

    public void initAppSensors() {
    }

    public void loadApp() {
    }

    public void loadAppConfig() {
    }

    public void loadAppData() {
    }

    public void loadAppStyles() {
    }

    public void prepareApp() {
    }

    public void prepareAppCache() {
    }

    public void readAppCache() {
    }

    public void refreshApp() {
    }

    public void refreshAppState() {
    }

    public void resetAppData() {
    }

    public void resetAppLayout() {
    }

    public void runAppStage() {
    }

    public void runBaseAppCycle() {
    }

    public void runBaseAppSync() {
    }

    public void saveAppData() {
    }

    public void saveAppPreferences() {
    }

    public void syncApp() {
    }

    public void syncAppSettings() {
    }

    public void updateApp() {
    }

    public void updateAppStatus() {
    }
}
