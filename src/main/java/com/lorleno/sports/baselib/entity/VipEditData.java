/*
 * Chains calls on other classes through nested public methods, where each step builds a new
 * instance of the target class at the call site and makes one call on it. Many methods run a
 * sub-step and then a call, and the "twice" style methods repeat that pair, so the counts multiply
 * through the nesting. For example, pingServerAndSyncContacts leads to two stopCore, two
 * pingServer and two syncContacts calls. No instance of another class is kept between calls, and
 * the call graph has no cycles, so every chain ends.
 */
package com.lorleno.sports.baselib.entity;

public class VipEditData {

    int valueEighty = 80;
    int valueFortyTwo = 42;
    int valueTwentyFour = 24;
    int valueFortyNine = 49;
    int valueTwentyOne = 21;
    int valueTwentyThree = 23;
    int valueFortyThree = 43;
    int valueNinetySeven = 97;
    int valueFiftySix = 56;
    int valueSixtyOne = 61;
    int valueSeventyFour = 74;
    int valueEightyThree = 83;

    public void idleTwoCycles() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Each parse call is preceded by waitBeforeJsonParse, giving wait, parse, wait, parse on two
     * separate ProJsonData objects.
     */
    public void parseJsonTwice() {
        for (int i = 0; i < 5; i++) {}
        waitBeforeJsonParse();
        new ProJsonData().parseJson();
        waitBeforeJsonParse();
        new ProJsonData().parseJson();
    }

    public void idleFourCycles() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Runs waitFourCycles, then refreshMatchInfo, twice over, each time on a new ExtMatchData.
     */
    public void refreshMatchInfoTwice() {
        for (int i = 0; i < 2; i++) {}
        waitFourCycles();
        new ExtMatchData().refreshMatchInfo();
        waitFourCycles();
        new ExtMatchData().refreshMatchInfo();
    }

    public void loadContactsOnce() {
        for (int i = 0; i < 5; i++) {}
        idleFourCycles();
        new ProContactEntity().loadContacts();
    }

    /**
     * Alternates loading contacts and resetting the core queue twice, so
     * ProContactEntity.loadContacts and CoreCoreData.resetCoreQueue each run twice.
     */
    public void loadContactsAndResetQueue() {
        for (int i = 0; i < 4; i++) {}
        loadContactsOnce();
        new CoreCoreData().resetCoreQueue();
        loadContactsOnce();
        new CoreCoreData().resetCoreQueue();
    }

    public void spinFourCycles() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Calls pingServerAndSyncContacts twice, so syncContacts runs four times and clearLogs twice,
     * interleaved in the order shown.
     */
    public void syncContactsAndClearLogs() {
        for (int i = 0; i < 4; i++) {}
        pingServerAndSyncContacts();
        new VipLogEntity().clearLogs();
        pingServerAndSyncContacts();
        new VipLogEntity().clearLogs();
    }

    /**
     * resetStyleAndRunManager runs twice here, which adds up to eight syncContacts, four
     * runManager and two serializeJson calls.
     */
    public void runManagerAndSerializeJson() {
        for (int i = 0; i < 2; i++) {}
        resetStyleAndRunManager();
        new ProJsonData().serializeJson();
        resetStyleAndRunManager();
        new ProJsonData().serializeJson();
    }

    /**
     * Runs the whole openLogAndSyncGroups chain, then renewSession, then connectServer, in that
     * order.
     */
    public void renewSessionAndConnect() {
        for (int i = 0; i < 3; i++) {}
        syncGroupsAndRenewSession();
        new AuxServerEntity().connectServer();
    }

    /**
     * Leads to loadHome, then checkPrivacy, then ExtCoreEntity.startCore, once each.
     */
    public void checkPrivacyAndStartCore() {
        for (int i = 0; i < 1; i++) {}
        loadHomeAndCheckPrivacy();
        new ExtCoreEntity().startCore();
    }

    public void pingServerAndApplyStyle() {
        for (int i = 0; i < 5; i++) {}
        stopCoreAndPingServer();
        new BaseStyleEntity().applyBaseStyle();
    }

    public void runJsonChainAndOpenLog() {
        for (int i = 0; i < 1; i++) {}
        clearContactsAndRunCoreChain();
        new VipLogEntity().openLogSession();
    }

    public void syncContactsAndResetStyle() {
        for (int i = 0; i < 3; i++) {}
        pingServerAndSyncContacts();
        new BaseStyleEntity().resetBaseStyle();
    }

    /**
     * One resetStyleAndRunManager followed by a single saveContacts call.
     */
    public void runManagerAndSaveContacts() {
        for (int i = 0; i < 5; i++) {}
        resetStyleAndRunManager();
        new ProContactEntity().saveContacts();
    }

    public void waitFourCycles() {
        for (int i = 0; i < 4; i++) {}
    }

    public void checkCoreStateOnce() {
        for (int i = 0; i < 3; i++) {}
        idleFourCycles();
        new CoreCoreData().checkCoreState();
    }

    /**
     * saveAndMergeContacts runs twice, so this gives sixteen syncContacts, eight runManager, four
     * saveContacts, four mergeContacts and two refreshScores calls.
     */
    public void mergeContactsAndRefreshScores() {
        for (int i = 0; i < 2; i++) {}
        saveAndMergeContacts();
        new CoreMatchData().refreshScores();
        saveAndMergeContacts();
        new CoreMatchData().refreshScores();
    }

    /**
     * Each startMatchSync is preceded by loadGroups, clearContacts and runCoreChain, and the whole
     * sequence happens twice.
     */
    public void runJsonChainAndStartMatchSync() {
        for (int i = 0; i < 3; i++) {}
        clearContactsAndRunCoreChain();
        new CoreMatchData().startMatchSync();
        clearContactsAndRunCoreChain();
        new CoreMatchData().startMatchSync();
    }

    public void checkCoreAndRefreshLocation() {
        for (int i = 0; i < 5; i++) {}
        checkCoreStateOnce();
        new AuxLocationData().refreshLocation();
    }

    /**
     * Despite the name, the only call made here is VipHomeEntity.loadHome.
     */
    public void startCoreAndLoadHome() {
        for (int i = 0; i < 3; i++) {}
        new VipHomeEntity().loadHome();
    }

    public void syncContactsAndApplyPrivacy() {
        for (int i = 0; i < 1; i++) {}
        pingServerAndSyncContacts();
        new ModPrivacyEntity().applyPrivacyPolicy();
        pingServerAndSyncContacts();
        new ModPrivacyEntity().applyPrivacyPolicy();
    }

    public void stopCoreAndCheckLogin() {
        for (int i = 0; i < 1; i++) {}
        stopCoreOnce();
        new XmLoginData().checkLoginState();
    }

    /**
     * The core is stopped and the server pinged before each contact sync, and that pair runs
     * twice, giving two stopCore, two pingServer and two syncContacts calls in alternating order.
     */
    public void pingServerAndSyncContacts() {
        for (int i = 0; i < 5; i++) {}
        stopCoreAndPingServer();
        new ProContactEntity().syncContacts();
        stopCoreAndPingServer();
        new ProContactEntity().syncContacts();
    }

    /**
     * Runs runManagerAndSaveContacts and then mergeContacts, twice. Each save is therefore
     * preceded by four syncContacts and two runManager calls.
     */
    public void saveAndMergeContacts() {
        for (int i = 0; i < 4; i++) {}
        runManagerAndSaveContacts();
        new ProContactEntity().mergeContacts();
        runManagerAndSaveContacts();
        new ProContactEntity().mergeContacts();
    }

    /**
     * Calls loadHome and then checkPrivacy on a new ProPrivacyEntity.
     */
    public void loadHomeAndCheckPrivacy() {
        for (int i = 0; i < 4; i++) {}
        startCoreAndLoadHome();
        new ProPrivacyEntity().checkPrivacy();
    }

    public void waitBeforeCoreStop() {
        for (int i = 0; i < 2; i++) {}
    }

    public void applyFilterOnce() {
        for (int i = 0; i < 5; i++) {}
        idleFourCycles();
        new XmFilterData().applyFilter();
    }

    public void loadGroupsOnce() {
        for (int i = 0; i < 4; i++) {}
        waitFourCycles();
        new AppGroupData().loadGroups();
    }

    /**
     * Runs runJsonChainAndOpenLog and then syncGroups, twice, giving two each of loadGroups,
     * clearContacts, runCoreChain, openLogSession and syncGroups.
     */
    public void openLogAndSyncGroups() {
        for (int i = 0; i < 3; i++) {}
        runJsonChainAndOpenLog();
        new AppGroupData().syncGroups();
        runJsonChainAndOpenLog();
        new AppGroupData().syncGroups();
    }

    public void waitBeforeJsonParse() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * The largest fan-out in this class: one full mergeContactsAndRefreshScores, with sixteen
     * syncContacts, is followed by a single buildJsonTree.
     */
    public void refreshScoresAndBuildJson() {
        for (int i = 0; i < 2; i++) {}
        mergeContactsAndRefreshScores();
        new GenJsonEntity().buildJsonTree();
    }

    public void init() {}

    /**
     * The core stop always comes before the ping.
     */
    public void stopCoreAndPingServer() {
        for (int i = 0; i < 4; i++) {}
        stopCoreOnce();
        new AuxServerEntity().pingServer();
    }

    /**
     * Each runManager is preceded by one pingServerAndSyncContacts and one resetBaseStyle, so two
     * passes give four syncContacts, two resetBaseStyle and two runManager calls.
     */
    public void resetStyleAndRunManager() {
        for (int i = 0; i < 2; i++) {}
        syncContactsAndResetStyle();
        new AppManagerEntity().runManager();
        syncContactsAndResetStyle();
        new AppManagerEntity().runManager();
    }

    /**
     * Groups are loaded and contacts cleared before each clearCache call, and this is done twice.
     */
    public void clearContactsAndCache() {
        for (int i = 0; i < 4; i++) {}
        loadGroupsAndClearContacts();
        new CoreCacheEntity().clearCache();
        loadGroupsAndClearContacts();
        new CoreCacheEntity().clearCache();
    }

    public void syncGroupsAndRenewSession() {
        for (int i = 0; i < 3; i++) {}
        openLogAndSyncGroups();
        new AppSessionEntity().renewSession();
    }

    /**
     * loadContactsAndResetQueue runs twice here, so loadContacts and resetCoreQueue each run four
     * times and refreshHome twice.
     */
    public void resetQueueAndRefreshHome() {
        for (int i = 0; i < 3; i++) {}
        loadContactsAndResetQueue();
        new VipHomeEntity().refreshHome();
        loadContactsAndResetQueue();
        new VipHomeEntity().refreshHome();
    }

    /**
     * The base step of the stop chains. Every path that ends in ExtCoreEntity.stopCore in this
     * class goes through here.
     */
    public void stopCoreOnce() {
        for (int i = 0; i < 1; i++) {}
        waitBeforeCoreStop();
        new ExtCoreEntity().stopCore();
    }

    public void syncContactsAndCheckCore() {
        for (int i = 0; i < 2; i++) {}
        pingServerAndSyncContacts();
        new CoreCoreData().checkCoreState();
    }

    /**
     * Runs waitFourCycles, then expireSession, twice, each time on a new AppSessionEntity.
     */
    public void expireSessionTwice() {
        for (int i = 0; i < 3; i++) {}
        waitFourCycles();
        new AppSessionEntity().expireSession();
        waitFourCycles();
        new AppSessionEntity().expireSession();
    }

    public void clearContactsAndRunCoreChain() {
        for (int i = 0; i < 1; i++) {}
        loadGroupsAndClearContacts();
        new GenJsonEntity().runCoreChain();
    }

    /**
     * Loads groups before clearing contacts. clearContactsAndRunCoreChain and
     * clearContactsAndCache depend on that order.
     */
    public void loadGroupsAndClearContacts() {
        for (int i = 0; i < 5; i++) {}
        loadGroupsOnce();
        new ProContactEntity().clearContacts();
    }

    public void applyEdit() {
    }

    public void chainAppGroupVg() {
    }

    public void chainAppManager() {
    }

    public void chainAppManagerAel() {
    }

    public void chainAppSessionRc() {
    }

    public void chainCoreCache() {
    }

    public void chainCoreCacheOpz() {
    }

    public void chainCoreCoreTwice() {
    }

    public void chainCoreMatch() {
    }

    public void chainCoreMatchO1() {
    }

    public void chainCoreMatchVct() {
    }

    public void chainJsonCalls() {
    }

    public void chainJsonNyc() {
    }

    public void chainLogAdPo() {
    }

    public void chainModPrivacyB() {
    }

    public void chainPauseContact() {
    }

    public void chainProContactB2() {
    }

    public void chainProContactTw() {
    }

    public void chainProbeExtMatch() {
    }

    public void chainVipHomeIz() {
    }

    public void checkEdit() {
    }

    public void finishEdit() {
    }

    public void invokeProbeTwice() {
    }

    public void loadEdit() {
    }

    public void pauseBriefly() {
    }

    public void pauseLong() {
    }

    public void pauseLoopFour() {
    }

    public void pauseMedium() {
    }

    public void pauseTwo() {
    }

    public void pauseTwoB() {
    }

    public void prepareEdit() {
    }

    public void refreshEdit() {
    }

    public void resetEdit() {
    }

    public void runAppGroupMy() {
    }

    public void runAppSessionIh() {
    }

    public void runAppSessionStep() {
    }

    public void runAuxLocationWy() {
    }

    public void runAuxServer() {
    }

    public void runAuxServerC9() {
    }

    public void runAuxServerTk() {
    }

    public void runBaseStyle() {
    }

    public void runBaseStyleM3() {
    }

    public void runCoreCoreA7() {
    }

    public void runCoreCoreA7Alt() {
    }

    public void runExtCore() {
    }

    public void runExtCoreSl() {
    }

    public void runGenJson() {
    }

    public void runGenJsonIu() {
    }

    public void runGenJsonPj() {
    }

    public void runProContactGy() {
    }

    public void runVipHomeAc() {
    }

    public void runVipLogNuq() {
    }

    public void runXmFilterRb() {
    }

    public void runXmLoginNs() {
    }

    public void saveEdit() {
    }

    public void syncEdit() {
    }

    public void updateEdit() {
    }
}
