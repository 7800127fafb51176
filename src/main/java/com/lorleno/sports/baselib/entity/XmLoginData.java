/*
 * Groups chained calls. Most non-empty methods run a counted loop with an empty body, call another
 * method of this class, then call one method on a fresh instance of another class; the "Twice"
 * methods repeat that pair twice. Following calls within this class only, every chain ends at
 * spinShort or syncManagerStatus, so a single call can fan out into many calls further down.
 * Because each step makes a new instance, results are not kept between steps through this class's
 * fields.
 */
package com.lorleno.sports.baselib.entity;

public class XmLoginData {
    int retryLimit = 87;
    int delayTicks = 14;
    int spinCount = 97;
    int pollCount = 83;
    int batchSize = 26;
    int backoffMs = 49;
    int offsetX = 49;
    int stepSize = 22;
    int bufferLimit = 22;
    int maxRetries = 72;
    int timeoutMs = 81;
    public XmLoginData() {}

    /**
     * Runs loadVipHomeChain first, so AppManagerEntity.syncManager runs before
     * VipHomeEntity.loadVipHome, and both run before ProJsonData.parseJson.
     */
    public void syncJsonSettings() {
        for (int i = 0; i < 1; i++) {}
        loadVipHomeChain();
        new ProJsonData().parseJson();
    }

    public void spinLong() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Goes through loadMatchChain and therefore loadGroupsTwice, so two manager syncs and two
     * group loads happen before the session state is synced.
     */
    public void syncSessionChain() {
        for (int i = 0; i < 2; i++) {}
        loadMatchChain();
        new AppSessionEntity().syncSessionState();
    }

    public void pushFilterSettings() {
        for (int i = 0; i < 5; i++) {}
        syncContactChain();
        new XmFilterData().resetFilters();
    }

    /**
     * The heaviest call the activity makes here: checkPrivacyTwice runs refreshMatchChain twice,
     * each runs syncBaseCache once, and each of those reaches syncManagerStatus twice, so one
     * loadGenJson means four AppManagerEntity.syncManager calls.
     */
    public void loadGenJson() {
        for (int i = 0; i < 3; i++) {}
        checkPrivacyTwice();
        new GenJsonEntity().loadJson();
    }

    public void refreshVipHomeChain() {
        for (int i = 0; i < 5; i++) {}
        updateManagerTwice();
        new VipHomeEntity().refreshVipHome();
    }

    /**
     * One of the two end points of the chains in this class; it does nothing but its empty loop.
     */
    public void spinShort() {
        for (int i = 0; i < 2; i++) {}
    }

    public void fetchLocationChain() {
        for (int i = 0; i < 5; i++) {}
        loadTermsChain();
        new AuxLocationData().fetchLocation();
    }

    public void loadTermsChain() {
        for (int i = 0; i < 3; i++) {}
        runMediaStageTwice();
        new AppTermsData().loadTerms();
    }

    public void writeJsonChain() {
        for (int i = 0; i < 5; i++) {}
        runMediaStageTwice();
        new ProJsonData().writeJson();
    }

    public void syncContactChain() {
        for (int i = 0; i < 4; i++) {}
        spinShort();
        new ProContactEntity().syncContacts();
    }

    public void resetAppChain() {
        for (int i = 0; i < 3; i++) {}
        syncContactChain();
        new BaseAppData().resetAppData();
    }

    public void loadMatchChain() {
        for (int i = 0; i < 2; i++) {}
        loadGroupsTwice();
        new ExtMatchData().loadMatches();
    }

    public void loadVipHomeChain() {
        for (int i = 0; i < 2; i++) {}
        syncManagerStatus();
        new VipHomeEntity().loadVipHome();
    }

    /**
     * Each of the two rounds uses a new ModPrivacyEntity, so the second check does not see the
     * first instance.
     */
    public void checkPrivacyTwice() {
        for (int i = 0; i < 2; i++) {}
        refreshMatchChain();
        new ModPrivacyEntity().checkPrivacyState();
        refreshMatchChain();
        new ModPrivacyEntity().checkPrivacyState();
    }

    /**
     * Fans out the most: two buildJsonTwice calls, each making two saveAppDataTwice calls, each
     * making two syncBaseCache calls, giving 8 syncBaseCache and 16 syncManagerStatus calls for
     * one checkTerms pair run twice.
     */
    public void checkTermsTwice() {
        for (int i = 0; i < 4; i++) {}
        buildJsonTwice();
        new AppTermsData().checkTerms();
        buildJsonTwice();
        new AppTermsData().checkTerms();
    }

    public void resetManagerChain() {
        for (int i = 0; i < 4; i++) {}
        syncSessionChain();
        new AppManagerEntity().resetManager();
    }

    public void loadGroupsTwice() {
        for (int i = 0; i < 1; i++) {}
        syncManagerStatus();
        new AppGroupData().loadGroups();
        syncManagerStatus();
        new AppGroupData().loadGroups();
    }

    /**
     * The other end point of the chains in this class; every manager sync reached from here uses
     * its own new AppManagerEntity.
     */
    public void syncManagerStatus() {
        for (int i = 0; i < 4; i++) {}
        new AppManagerEntity().syncManager();
    }

    public void writeVipLogTwice() {
        for (int i = 0; i < 3; i++) {}
        runApiChain();
        new VipLogEntity().writeVipLog();
        runApiChain();
        new VipLogEntity().writeVipLog();
    }

    public void updateLocationChain() {
        for (int i = 0; i < 2; i++) {}
        loadContactsChain();
        new AuxLocationData().updateLocation();
    }

    public void buildJsonTwice() {
        for (int i = 0; i < 3; i++) {}
        saveAppDataTwice();
        new GenJsonEntity().buildJson();
        saveAppDataTwice();
        new GenJsonEntity().buildJson();
    }

    /**
     * Order: two manager syncs and two group loads (through loadMatchChain), then
     * ExtMatchData.loadMatches, then BaseAppData.loadAppData.
     */
    public void syncBaseCache() {
        for (int i = 0; i < 2; i++) {}
        loadMatchChain();
        new BaseAppData().loadAppData();
    }

    /**
     * init has an empty body, so calling it before the other methods, as the activity does, sets
     * no state here.
     */
    public void init() {}

    public void loadBaseStyleChain() {
        for (int i = 0; i < 5; i++) {}
        fetchLocationChain();
        new BaseStyleEntity().loadBaseStyle();
    }

    public void loadContactsChain() {
        for (int i = 0; i < 3; i++) {}
        spinShort();
        new GenContactData().loadContacts();
    }

    public void refreshMatchChain() {
        for (int i = 0; i < 3; i++) {}
        syncBaseCache();
        new ExtMatchData().refreshMatches();
    }

    public void updateVipHomeChain() {
        for (int i = 0; i < 2; i++) {}
        loadGroupsTwice();
        new VipHomeEntity().updateVipHome();
    }

    public void callCoreMediaTwice() {
        for (int i = 0; i < 3; i++) {}
        syncContactChain();
        new ExtMatchData().callCoreMediaOnce();
        syncContactChain();
        new ExtMatchData().callCoreMediaOnce();
    }

    public void runCoreStepTwice() {
        for (int i = 0; i < 5; i++) {}
        syncContactChain();
        new ExtCoreEntity().runCoreStep();
        syncContactChain();
        new ExtCoreEntity().runCoreStep();
    }

    public void updateStyleChain() {
        for (int i = 0; i < 1; i++) {}
        pushFilterSettings();
        new AppStyleEntity().updateStyleCache();
    }

    /**
     * Each round runs updateStyleChain, going through pushFilterSettings, syncContactChain and
     * spinShort, before runMediaStageJ on a new CoreMediaEntity; two rounds give two contact syncs
     * and two filter resets.
     */
    public void runMediaStageTwice() {
        for (int i = 0; i < 2; i++) {}
        updateStyleChain();
        new CoreMediaEntity().runMediaStageJ();
        updateStyleChain();
        new CoreMediaEntity().runMediaStageJ();
    }

    public void saveAppDataTwice() {
        for (int i = 0; i < 3; i++) {}
        syncBaseCache();
        new BaseAppData().saveAppData();
        syncBaseCache();
        new BaseAppData().saveAppData();
    }

    /**
     * loadGroupsTwice runs before the API step, so each call means two manager syncs and two group
     * loads first.
     */
    public void runApiChain() {
        for (int i = 0; i < 3; i++) {}
        loadGroupsTwice();
        new AppApiEntity().runApiStep();
    }

    /**
     * Each round makes its own loadVipHomeChain call, so one call gives two manager syncs and two
     * VipHome loads interleaved with two manager updates.
     */
    public void updateManagerTwice() {
        for (int i = 0; i < 1; i++) {}
        loadVipHomeChain();
        new AppManagerEntity().updateManager();
        loadVipHomeChain();
        new AppManagerEntity().updateManager();
    }

    public void idleLong() {
        for (int i = 0; i < 5; i++) {}
    }

    public void checkLogin() {
    }

    public void checkLoginState() {
    }

    public void clearLogin() {
    }

    public void fetchLocationInfo() {
    }

    public void fetchLocationPayload() {
    }

    public void finishLogin() {
    }

    public void flushVipLogs() {
    }

    public void initPrivacyModules() {
    }

    public void loadAppCacheState() {
    }

    public void loadLogin() {
    }

    public void pauseMedium() {
    }

    public void prepareLogin() {
    }

    public void pushCoreExtDouble() {
    }

    public void pushCoreMediaDouble() {
    }

    public void pushJsonSnapshot() {
    }

    public void pushStyleCache() {
    }

    public void refreshContactList() {
    }

    public void refreshGenContacts() {
    }

    public void refreshHeroCache() {
    }

    public void refreshLogin() {
    }

    public void refreshLoginHero() {
    }

    public void refreshLoginState() {
    }

    public void refreshManagerSession() {
    }

    public void refreshStyleTree() {
    }

    public void resetLogin() {
    }

    public void runGenJsonDouble() {
    }

    public void runLoginCheck() {
    }

    public void runLoginStep() {
    }

    public void runPrivacyDouble() {
    }

    public void runTermsDoubleSync() {
    }

    public void saveLogin() {
    }

    public void syncApiLogs() {
    }

    public void syncBaseAppDouble() {
    }

    public void syncFilterDouble() {
    }

    public void syncGroupApi() {
    }

    public void syncLogin() {
    }

    public void syncLoginState() {
    }

    public void syncManagerApi() {
    }

    public void syncManagerDouble() {
    }

    public void syncTermsBundle() {
    }

    public void syncVipApi() {
    }

    public void updateLogin() {
    }

    public void waitBriefly() {
    }
}
