/*
 * Holds fifteen package-private integer weights with fixed starting values, and public methods
 * that fan out into each other and into other classes of the package. Most methods call another
 * method of this class and then create a new object of another class and call one method on it,
 * and some repeat that pair twice. Calls nest several levels deep, so one entry point can multiply
 * the calls it triggers. No method here reads or changes the weights. Each call builds new
 * objects, so this class carries nothing from one call to the next beyond those fields.
 */
package com.lorleno.sports.user.entity;

public class ModScoreEntity {
    /**
     * Set once at construction; nothing in this class reads them, so any use of them is outside
     * this class.
     */
    int scoreWeight1 = 19;
    int scoreWeight2 = 28;
    int scoreWeight3 = 69;
    int scoreWeight4 = 28;
    int scoreWeight5 = 92;
    int scoreWeight6 = 73;
    int scoreWeight7 = 57;
    int scoreWeight8 = 19;
    int scoreWeight9 = 33;
    int scoreWeight10 = 34;
    int scoreWeight11 = 95;
    int scoreWeight12 = 13;
    int scoreWeight13 = 49;
    int scoreWeight14 = 99;
    int scoreWeight15 = 59;
    public void initWarmupA() {
        for (int i = 0; i < 4; i++) {}
        // The theme sync in baseHtmlProbe runs before the authChain call on a new XmBaseData.
        baseHtmlProbe();
        new XmBaseData().authChain();
    }
    public void pumpVipQueue() {
        for (int i = 0; i < 4; i++) {}
        idleTickC();
        new VipAppData().refreshVipThemeState();
        idleTickC();
        // This repeats the pair above, and each time it builds a new VipAppData, so the two
        // refreshVipThemeState calls share no object.
        new VipAppData().refreshVipThemeState();
    }
    public void flushVipNotify() {
        for (int i = 0; i < 1; i++) {}
        // Runs all of pumpVipQueue first, so each call gives two refreshVipThemeState calls before
        // the single syncRemoteStatus.
        pumpVipQueue();
        new VipNotifyEntity().syncRemoteStatus();
    }
    public void dispatchClientPass() {
        for (int i = 0; i < 3; i++) {}
        // dispatchClientPass sits at the bottom of most chains here: resultCascade, then
        // syncStatus on a new XmClientEntity.
        resultCascade();
        new XmClientEntity().syncStatus();
    }
    public void cycleComponentPhase() {
        for (int i = 0; i < 2; i++) {}
        // profileCascade calls baseHtmlProbe twice, so one cycleComponentPhase call gives four
        // runThemeSync calls and two runResultSequence calls.
        profileCascade();
        new ModComponentEntity().runResultSequence();
        profileCascade();
        new ModComponentEntity().runResultSequence();
    }
    public void relayBaseAbout() {
        for (int i = 0; i < 5; i++) {}
        pumpVipQueue();
        new BaseAboutEntity().runCacheRecursive();
    }
    public void idleTickA() {
        for (int i = 0; i < 5; i++) {}
    }
    public void bootXmClient() {
        for (int i = 0; i < 1; i++) {}
        loadXmBase();
        new XmClientEntity().notifyChain();
        loadXmBase();
        new XmClientEntity().notifyChain();
    }
    public void idleTickB() {
        for (int i = 0; i < 1; i++) {}
    }
    public void chainGraphLoad() {
        for (int i = 0; i < 5; i++) {}
        graphChainStep();
        new AuxGraphData().runNotifyChain();
    }
    public void syncAppSession() {
        for (int i = 0; i < 2; i++) {}
        fetchProLayout();
        new AppSessionData().scheduleSessionRenew();
        fetchProLayout();
        new AppSessionData().scheduleSessionRenew();
    }
    public void flushChatAux() {
        for (int i = 0; i < 3; i++) {}
        dataVipSync();
        new AuxChatData().waitFourRounds();
        dataVipSync();
        new AuxChatData().waitFourRounds();
    }
    public void rebuildXmBase() {
        for (int i = 0; i < 2; i++) {}
        // mapXmSync calls flushVipNotify twice, and each of those calls refreshVipThemeState
        // twice, so one rebuildXmBase call gives 2 × 2 × 2 = 8 theme refreshes and 4
        // syncRemoteStatus calls.
        mapXmSync();
        new XmBaseData().locationFetchChain();
        mapXmSync();
        new XmBaseData().locationFetchChain();
    }
    public void pumpAboutLayer() {
        for (int i = 0; i < 3; i++) {}
        resetAboutData();
        new BaseAboutEntity().runSplashPair();
    }
    public void fetchProLayout() {
        for (int i = 0; i < 4; i++) {}
        // Each pollProfileModel call goes on to dispatchClientPass, so one fetchProLayout call
        // gives two XmClientEntity.syncStatus calls.
        pollProfileModel();
        new ProLayoutData().idleTwoB();
        pollProfileModel();
        new ProLayoutData().idleTwoB();
    }
    public void commonDataTick() {
        for (int i = 0; i < 1; i++) {}
        idleTickA();
        new XmCommonData().loadGridSql();
        idleTickA();
        new XmCommonData().loadGridSql();
    }
    public void pumpGraphData() {
        for (int i = 0; i < 5; i++) {}
        loadXmBase();
        new AuxGraphData().runAboutChain();
        loadXmBase();
        new AuxGraphData().runAboutChain();
    }
    public void graphChainStep() {
        for (int i = 0; i < 4; i++) {}
        // pumpGraphData runs loadXmBase twice, and each of those goes through extInfoSync to
        // dispatchClientPass, so syncStatus and runAboutChain each run twice before the one
        // pingHost.
        pumpGraphData();
        new CoreSystemEntity().pingHost();
    }
    public void loadXmBase() {
        for (int i = 0; i < 2; i++) {}
        extInfoSync();
        new XmBaseData().waitLoopA();
    }
    public void pushProText() {
        for (int i = 0; i < 1; i++) {}
        flushHtmlText();
        new ProTextData().runTextPass();
    }
    public void cascadeThemeData() {
        for (int i = 0; i < 3; i++) {}
        dispatchClientPass();
        new VipThemeData().runThemePass();
    }
    public void idleTickC() {
        for (int i = 0; i < 5; i++) {}
    }
    public void refreshVipLayout() {
        for (int i = 0; i < 5; i++) {}
        profileCascade();
        new VipLayoutData().noopLayout();
        profileCascade();
        new VipLayoutData().noopLayout();
    }
    public void pollProfileModel() {
        for (int i = 0; i < 5; i++) {}
        // Only delegates; the client pass runs on a new XmClientEntity each time.
        dispatchClientPass();
    }
    public void idleTickD() {
        for (int i = 0; i < 2; i++) {}
    }
    public void resetAboutData() {
        for (int i = 0; i < 4; i++) {}
        new VipDataEntity().runSecondarySync();
    }
    public void cacheRefreshChain() {
        for (int i = 0; i < 5; i++) {}
        syncAppSession();
        new VipCacheEntity().refreshVipNotifyChain();
    }
    public void launchProAbout() {
        for (int i = 0; i < 1; i++) {}
        // Goes through syncAppSession first, so the session renewals finish before the
        // VipCacheEntity notify chain and the ProAboutEntity call.
        cacheRefreshChain();
        new ProAboutEntity().idleTickI();
    }
    public void flushHtmlText() {
        for (int i = 0; i < 5; i++) {}
        // The most costly nesting here: syncAppSession twice → fetchProLayout four times →
        // pollProfileModel eight times, giving eight syncStatus calls before the two
        // runProfileSync calls.
        syncAppSession();
        new BaseHtmlEntity().runProfileSync();
        syncAppSession();
        new BaseHtmlEntity().runProfileSync();
    }
    public void pollAboutDesk() {
        for (int i = 0; i < 1; i++) {}
        dispatchClientPass();
        new BaseAboutEntity().runMapPair();
        dispatchClientPass();
        new BaseAboutEntity().runMapPair();
    }
    public void runProfileConfig() {
        for (int i = 0; i < 2; i++) {}
        pollProfileModel();
        new BaseHtmlEntity().runConfigSync();
    }
    public void init() {
    }
    public void cameraCascade() {
        for (int i = 0; i < 5; i++) {}
        cycleComponentPhase();
        new BaseCameraEntity().runDetailDataSingle();
    }
    public void cacheFlushVip() {
        for (int i = 0; i < 5; i++) {}
        syncAppSession();
        new VipCacheEntity().refreshVipNotifyPair();
    }
    public void dataVipSync() {
        for (int i = 0; i < 2; i++) {}
        // Like flushHtmlText but one level shallower: two fetchProLayout calls give four
        // dispatchClientPass calls, and flushChatAux doubles that to eight.
        fetchProLayout();
        new VipDataEntity().sequenceComponentBatch();
        fetchProLayout();
        new VipDataEntity().sequenceComponentBatch();
    }
    public void mapXmSync() {
        for (int i = 0; i < 3; i++) {}
        flushVipNotify();
        new XmMapData().noopTilePass();
        flushVipNotify();
        new XmMapData().noopTilePass();
    }
    public void extInfoSync() {
        for (int i = 0; i < 3; i++) {}
        dispatchClientPass();
    }
    public void componentPoll() {
        for (int i = 0; i < 3; i++) {}
        pollProfileModel();
        new ModComponentEntity().runSessionSequence();
    }
    public void idleTickE() {
        for (int i = 0; i < 3; i++) {}
    }
    public void locationMapSync() {
        for (int i = 0; i < 4; i++) {}
        // flushHtmlText runs twice here, so one locationMapSync call gives sixteen
        // dispatchClientPass calls and two syncLocationData calls.
        flushHtmlText();
        new GenLocationData().syncLocationData();
        flushHtmlText();
        new GenLocationData().syncLocationData();
    }
    public void resultCascade() {
        for (int i = 0; i < 2; i++) {}
        // Ends the dispatchClientPass chain; it makes no further calls into this class.
        new CoreResultEntity().idleTick();
    }
    public void baseHtmlProbe() {
        for (int i = 0; i < 4; i++) {}
        new BaseHtmlEntity().runThemeSync();
    }
    public void componentDispatch() {
        for (int i = 0; i < 4; i++) {}
        pumpVipQueue();
        new ProComponentData().refreshHtmlChain();
    }
    public void profileCascade() {
        for (int i = 0; i < 4; i++) {}
        // Both probe-and-update pairs run, so extensionDataUpdate runs twice on two different
        // ModProfileEntity objects.
        baseHtmlProbe();
        new ModProfileEntity().extensionDataUpdate();
        baseHtmlProbe();
        new ModProfileEntity().extensionDataUpdate();
    }

    public void applyScoreConfig() {
    }

    public void calculateScore() {
    }

    public void loadScoreGroup() {
    }

    public void loadScoreImage() {
    }

    public void rankScores() {
    }

    public void refreshScoreData() {
    }

    public void refreshScoreState() {
    }

    public void runScoreCascade() {
    }
}
