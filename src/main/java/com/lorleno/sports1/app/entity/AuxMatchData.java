/*
 * Holds integer match settings and a group of methods that call one another in fixed chains, each
 * ending in calls on other entity classes such as XmNotifyEntity, ProLocationEntity and
 * GenMainData. Several methods call a helper twice, so work multiplies with depth.
 * AuxHomeCoreActivity calls init, then loadMatchCache, loadCoreInfo, refreshMatchStyle,
 * collectMatchResults, clientMatchSync and applyMatchStyle, in that order. Within this class no
 * chain leads back to the method that started it.
 */
package com.lorleno.sports1.app.entity;

public class AuxMatchData {
    int matchWindow = 58;
    int scoreLimit = 72;
    int teamCount = 5;
    int periodCount = 26;
    int lineupSize = 26;
    int oddsBase = 98;
    int dividerWidth = 27;
    int penaltyWeight = 99;
    int goalMargin = 74;
    int cornerTally = 84;
    int cardBudget = 98;
    int halfCount = 2;
    int subLimit = 34;
    int refereeCount = 4;
    int venueCapacity = 88;
    int rosterSlots = 15;
    int streakLength = 37;
    int eventBufferSize = 60;

    public void init() { }

    /**
     * This runs applyMatchStyle, which is also called directly later in the activity's sequence,
     * so the style chain runs twice per initDataResultDetail.
     */
    public void loadMatchCache() {
        for (int i = 0; i < 4; i++) {}
        applyMatchStyle();
        new XmCacheEntity().runProCycle();
    }

    public void applyMatchStyle() {
        for (int i = 0; i < 2; i++) {}
        notifyMatchUpdate();
        new XmStyleEntity().applyStyleCycle();
    }
    public void loadMatchGraph() {
        for (int i = 0; i < 1; i++) {}
        new VipGraphEntity().loadGenMainGraph();
    }

    /**
     * Two pluginMatchSync calls mean two VipPluginEntity.idleWaitFour calls, interleaved with two
     * syncDeviceInfo calls on separate XmNotifyEntity instances.
     */
    public void notifyMatchUpdate() {
        for (int i = 0; i < 5; i++) {}
        pluginMatchSync();
        new XmNotifyEntity().syncDeviceInfo();
        pluginMatchSync();
        new XmNotifyEntity().syncDeviceInfo();
    }

    public void formatMatchText() {
        for (int i = 0; i < 5; i++) {}
        mainMatchLoad();
        new AppTextEntity().viewThree();
        mainMatchLoad();
        new AppTextEntity().viewThree();
    }

    public void locateMatchVenue() {
        for (int i = 0; i < 4; i++) {}
        deviceMatchSync();
        new ProLocationEntity().chartModulePass();
        deviceMatchSync();
        new ProLocationEntity().chartModulePass();
    }

    public void pluginMatchSync() {
        for (int i = 0; i < 2; i++) {}
        new VipPluginEntity().idleWaitFour();
    }

    public void mainMatchLoad() {
        for (int i = 0; i < 1; i++) {}
        deviceMatchSync();
        new GenMainData().cascadeChat();
        deviceMatchSync();
        new GenMainData().cascadeChat();
    }

    public void recurseLocationInit() {
        for (int i = 0; i < 4; i++) {}
        new ProLocationEntity().locationInitPass();
    }

    public void collectMatchResults() {
        for (int i = 0; i < 4; i++) {}
        new AppResultData().queryUtilsTwo();
    }

    public void renderMatchHtml() {
        for (int i = 0; i < 2; i++) {}
        pauseBriefly();
        new CoreHtmlEntity().mergeGroupSnapshots();
        pauseBriefly();
        new CoreHtmlEntity().mergeGroupSnapshots();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * One call makes two VipGraphEntity.loadGenMainGraph calls through loadMatchGraph and two
     * ExtDeviceData.playerSync calls.
     */
    public void deviceMatchSync() {
        for (int i = 0; i < 2; i++) {}
        loadMatchGraph();
        new ExtDeviceData().playerSync();
        loadMatchGraph();
        new ExtDeviceData().playerSync();
    }

    /**
     * The doubling compounds here: 2 formatMatchText calls make 4 mainMatchLoad and 8
     * deviceMatchSync calls. That gives 16 loadGenMainGraph calls, alongside 2 runClientCycle
     * calls.
     */
    public void clientMatchSync() {
        for (int i = 0; i < 2; i++) {}
        formatMatchText();
        new AuxClientData().runClientCycle();
        formatMatchText();
        new AuxClientData().runClientCycle();
    }

    /**
     * This reaches AppResultData.queryUtilsTwo through collectMatchResults, then flushes a new
     * BaseGroupData.
     */
    public void groupResultSync() {
        for (int i = 0; i < 5; i++) {}
        collectMatchResults();
        new BaseGroupData().flushGroupData();
    }

    /**
     * Through formatMatchText this runs 2 mainMatchLoad and 4 deviceMatchSync calls, that is 8
     * loadGenMainGraph calls, before CoreInfoEntity.searchPro.
     */
    public void loadCoreInfo() {
        for (int i = 0; i < 2; i++) {}
        formatMatchText();
        new CoreInfoEntity().searchPro();
    }

    public void refreshMatchStyle() {
        for (int i = 0; i < 5; i++) {}
        new XmStyleEntity().syncVipPluginStyle();
    }

    /**
     * This runs the whole loadMatchCache chain, including applyMatchStyle and notifyMatchUpdate,
     * before GenColorData.runColorCycle.
     */
    public void colorMatchLoad() {
        for (int i = 0; i < 2; i++) {}
        loadMatchCache();
        new GenColorData().runColorCycle();
    }

    public void cacheMatches() {
    }

    public void compareMatches() {
    }

    public void finishMatchReport() {
    }

    public void loadMatchContacts() {
    }

    public void loadMatches() {
    }

    public void matchData() {
    }

    public void prepareMatchReport() {
    }

    public void refreshMatchScores() {
    }

    public void runMatchPass() {
    }

    public void sortMatches() {
    }

    public void syncMatchData() {
    }

    public void syncMatchStatus() {
    }

    public void updateMatchList() {
    }

    public void updateMatchScores() {
    }
}
