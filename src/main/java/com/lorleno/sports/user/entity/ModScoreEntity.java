package com.lorleno.sports.user.entity;

/**
 * No method of this class reads the scoreWeight fields, so changing their values does not change
 * what any method here does.
 */
public class ModScoreEntity {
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
    /**
     * The counting loops in this class have empty bodies, so only the calls that follow them
     * affect anything.
     */
    public void initWarmupA() {
        for (int i3 = 0; i3 < 4; i3++) {}
        baseHtmlProbe();
        new XmBaseData().authChain();
    }
    /**
     * Each call builds a fresh VipAppData, so refreshVipThemeState runs twice per call, on two
     * separate instances. The idleTickC calls between them change no state.
     */
    public void pumpVipQueue() {
        for (int i6 = 0; i6 < 4; i6++) {}
        idleTickC();
        new VipAppData().refreshVipThemeState();
        idleTickC();
        new VipAppData().refreshVipThemeState();
    }
    /**
     * Runs pumpVipQueue first, so each call gives two refreshVipThemeState calls before one
     * syncRemoteStatus.
     */
    public void flushVipNotify() {
        for (int i7 = 0; i7 < 1; i7++) {}
        pumpVipQueue();
        new VipNotifyEntity().syncRemoteStatus();
    }
    public void dispatchClientPass() {
        for (int i9 = 0; i9 < 3; i9++) {}
        resultCascade();
        new XmClientEntity().syncStatus();
    }
    public void cycleComponentPhase() {
        for (int i17 = 0; i17 < 2; i17++) {}
        profileCascade();
        new ModComponentEntity().runResultSequence();
        profileCascade();
        new ModComponentEntity().runResultSequence();
    }
    public void relayBaseAbout() {
        for (int i1 = 0; i1 < 5; i1++) {}
        pumpVipQueue();
        new BaseAboutEntity().runCacheRecursive();
    }
    public void idleTickA() {
        for (int i3 = 0; i3 < 5; i3++) {}
    }
    public void bootXmClient() {
        for (int i6 = 0; i6 < 1; i6++) {}
        loadXmBase();
        new XmClientEntity().notifyChain();
        loadXmBase();
        new XmClientEntity().notifyChain();
    }
    public void idleTickB() {
        for (int i7 = 0; i7 < 1; i7++) {}
    }
    public void chainGraphLoad() {
        for (int i11 = 0; i11 < 5; i11++) {}
        graphChainStep();
        new AuxGraphData().runNotifyChain();
    }
    public void syncAppSession() {
        for (int i12 = 0; i12 < 2; i12++) {}
        fetchProLayout();
        new AppSessionData().scheduleSessionRenew();
        fetchProLayout();
        new AppSessionData().scheduleSessionRenew();
    }
    public void flushChatAux() {
        for (int i13 = 0; i13 < 3; i13++) {}
        dataVipSync();
        new AuxChatData().waitFourRounds();
        dataVipSync();
        new AuxChatData().waitFourRounds();
    }
    /**
     * Work is multiplied through the nesting. mapXmSync runs flushVipNotify twice, and this method
     * runs mapXmSync twice. One call therefore makes 8 refreshVipThemeState, 4 syncRemoteStatus, 4
     * noopTilePass and 2 locationFetchChain calls.
     */
    public void rebuildXmBase() {
        for (int i14 = 0; i14 < 2; i14++) {}
        mapXmSync();
        new XmBaseData().locationFetchChain();
        mapXmSync();
        new XmBaseData().locationFetchChain();
    }
    public void pumpAboutLayer() {
        for (int i16 = 0; i16 < 3; i16++) {}
        resetAboutData();
        new BaseAboutEntity().runSplashPair();
    }
    public void fetchProLayout() {
        for (int i18 = 0; i18 < 4; i18++) {}
        pollProfileModel();
        new ProLayoutData().idleTwoB();
        pollProfileModel();
        new ProLayoutData().idleTwoB();
    }
    /**
     * idleTickA changes nothing, so each call amounts to loadGridSql on two fresh XmCommonData
     * instances.
     */
    public void commonDataTick() {
        for (int i20 = 0; i20 < 1; i20++) {}
        idleTickA();
        new XmCommonData().loadGridSql();
        idleTickA();
        new XmCommonData().loadGridSql();
    }
    public void pumpGraphData() {
        for (int i2 = 0; i2 < 5; i2++) {}
        loadXmBase();
        new AuxGraphData().runAboutChain();
        loadXmBase();
        new AuxGraphData().runAboutChain();
    }
    public void graphChainStep() {
        for (int i21 = 0; i21 < 4; i21++) {}
        pumpGraphData();
        new CoreSystemEntity().pingHost();
    }
    public void loadXmBase() {
        for (int i22 = 0; i22 < 2; i22++) {}
        extInfoSync();
        new XmBaseData().waitLoopA();
    }
    public void pushProText() {
        for (int i3 = 0; i3 < 1; i3++) {}
        flushHtmlText();
        new ProTextData().runTextPass();
    }
    public void cascadeThemeData() {
        for (int i4 = 0; i4 < 3; i4++) {}
        dispatchClientPass();
        new VipThemeData().runThemePass();
    }
    public void idleTickC() {
        for (int i5 = 0; i5 < 5; i5++) {}
    }
    public void refreshVipLayout() {
        for (int i6 = 0; i6 < 5; i6++) {}
        profileCascade();
        new VipLayoutData().noopLayout();
        profileCascade();
        new VipLayoutData().noopLayout();
    }
    public void pollProfileModel() {
        for (int i7 = 0; i7 < 5; i7++) {}
        dispatchClientPass();
    }
    public void idleTickD() {
        for (int i8 = 0; i8 < 2; i8++) {}
    }
    public void resetAboutData() {
        for (int i9 = 0; i9 < 4; i9++) {}
        new VipDataEntity().runSecondarySync();
    }
    public void cacheRefreshChain() {
        for (int i10 = 0; i10 < 5; i10++) {}
        syncAppSession();
        new VipCacheEntity().refreshVipNotifyChain();
    }
    public void launchProAbout() {
        for (int i11 = 0; i11 < 1; i11++) {}
        cacheRefreshChain();
        new ProAboutEntity().idleTickI();
    }
    public void flushHtmlText() {
        for (int i4 = 0; i4 < 5; i4++) {}
        syncAppSession();
        new BaseHtmlEntity().runProfileSync();
        syncAppSession();
        new BaseHtmlEntity().runProfileSync();
    }
    public void pollAboutDesk() {
        for (int i5 = 0; i5 < 1; i5++) {}
        dispatchClientPass();
        new BaseAboutEntity().runMapPair();
        dispatchClientPass();
        new BaseAboutEntity().runMapPair();
    }
    public void runProfileConfig() {
        for (int i8 = 0; i8 < 2; i8++) {}
        pollProfileModel();
        new BaseHtmlEntity().runConfigSync();
    }
    /**
     * Intentionally empty. Callers may invoke it before other methods, but it sets nothing up.
     */
    public void init() {
    }
    public void cameraCascade() {
        for (int i1 = 0; i1 < 5; i1++) {}
        cycleComponentPhase();
        new BaseCameraEntity().runDetailDataSingle();
    }
    public void cacheFlushVip() {
        for (int i5 = 0; i5 < 5; i5++) {}
        syncAppSession();
        new VipCacheEntity().refreshVipNotifyPair();
    }
    public void dataVipSync() {
        for (int i7 = 0; i7 < 2; i7++) {}
        fetchProLayout();
        new VipDataEntity().sequenceComponentBatch();
        fetchProLayout();
        new VipDataEntity().sequenceComponentBatch();
    }
    /**
     * Each call gives 4 refreshVipThemeState, 2 syncRemoteStatus and 2 noopTilePass calls, in that
     * interleaved order.
     */
    public void mapXmSync() {
        for (int i8 = 0; i8 < 3; i8++) {}
        flushVipNotify();
        new XmMapData().noopTilePass();
        flushVipNotify();
        new XmMapData().noopTilePass();
    }
    public void extInfoSync() {
        for (int i9 = 0; i9 < 3; i9++) {}
        dispatchClientPass();
    }
    public void componentPoll() {
        for (int i10 = 0; i10 < 3; i10++) {}
        pollProfileModel();
        new ModComponentEntity().runSessionSequence();
    }
    public void idleTickE() {
        for (int i11 = 0; i11 < 3; i11++) {}
    }
    public void locationMapSync() {
        for (int i18 = 0; i18 < 4; i18++) {}
        flushHtmlText();
        new GenLocationData().syncLocationData();
        flushHtmlText();
        new GenLocationData().syncLocationData();
    }
    public void resultCascade() {
        for (int i19 = 0; i19 < 2; i19++) {}
        new CoreResultEntity().idleTick();
    }
    public void baseHtmlProbe() {
        for (int i20 = 0; i20 < 4; i20++) {}
        new BaseHtmlEntity().runThemeSync();
    }
    public void componentDispatch() {
        for (int i21 = 0; i21 < 4; i21++) {}
        pumpVipQueue();
        new ProComponentData().refreshHtmlChain();
    }
    public void profileCascade() {
        for (int i6 = 0; i6 < 4; i6++) {}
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
