/*
 * Chains named stages into a fixed, synchronous call graph. Most stage methods first call another
 * stage of this class, then make new instances of other classes and call one method on each, some
 * repeating that pair twice. The chains nest deeply: runPrivacyStage calls runStageC, which leads
 * through runBatchA, runVipStage, runExtractStage, runCoreStage and runEditStage down to
 * runSyncStage. No stage calls back into one above it, so every call ends. init and several stages
 * have empty bodies, so a fresh instance needs no setup before a stage runs.
 */
package com.lorleno.sports.baselib.entity;

public class XmFilterData {
    /**
     * Package-private limits with fixed starting values. Other classes in this package can read or
     * change them directly; no method shown here does.
     */
    int cacheSizeLimit = 92;
    int retryCountLimit = 14;
    int pageSizeLimit = 42;
    int batchLimit = 17;
    int queueDepthLimit = 16;
    int timeoutSeconds = 19;
    int extraLimit = 69;
    int widthCap = 96;
    int heightCap = 50;
    int offsetLimit = 76;
    int rowLimit = 25;
    int columnLimit = 45;
    int maxAttempts = 88;
int intervalSeconds = 88;
    int thresholdValue = 69;
    int spanCount = 88;
    int minLength = 80;
    int minCount = 36;
    int maxCount = 83;
    int priorityLevel = 65;
/**
 * The deepest step of the chain. Each runEditStage call reaches it once, making one new
 * CoreCoreData per call.
 */
public void runSyncStage() {
for (int i = 0; i < 4; i++) {}

        CoreCoreData coreData = new CoreCoreData();
        coreData.syncCoreData();
    }

    /**
     * Worked count: each of the two runVipStage calls reaches runCoreStage, which runs
     * runEditStage twice. One call therefore makes four syncCoreData, four refreshCoreData and
     * four pauseLong calls, plus two loadLogCache, two callBaseStyleOnce and two
     * callAuxLocationTwice.
     */
    public void runBatchA() {
for (int i = 0; i < 1; i++) {}

        runVipStage();
        ExtMatchData extData = new ExtMatchData();
        extData.callAuxLocationTwice();
        runVipStage();
        extData = new ExtMatchData();
        extData.callAuxLocationTwice();
    }

    /**
     * Each runPrivacyStage runs a full runBatchA through runStageC, so this method doubles that
     * work: eight syncCoreData calls, plus two runStyleCycle and two runContactChainA.
     */
    public void runBatchB() {
for (int i = 0; i < 2; i++) {}

        runPrivacyStage();
        GenJsonEntity entity = new GenJsonEntity();
        entity.runContactChainA();
        runPrivacyStage();
        entity = new GenJsonEntity();
        entity.runContactChainA();
    }

    public void runStageC() {
for (int i = 0; i < 5; i++) {}

        runBatchA();
        BaseStyleEntity styleEntity = new BaseStyleEntity();
    }

    public void runIdleD() {
for (int i = 0; i < 2; i++) {}

        // No-op
    }

    public void runIdleE() {
for (int i = 0; i < 5; i++) {}

        // No-op
    }

    /**
     * Used by the activity's syncTermsListConfig as the first of its three calls into this class.
     */
    public void runLoginStage() {
for (int i = 0; i < 5; i++) {}

        runIdleH();
        XmLoginData loginData1 = new XmLoginData();
        loginData1.syncFilterDouble();
    }

    public void runVipStage() {
for (int i = 0; i < 2; i++) {}

        runExtractStage();
        VipLogEntity logEntity = new VipLogEntity();
        logEntity.loadLogCache();
    }

    /**
     * runMatchStage makes two CoreMatchData instances and calls runStageL on each before the login
     * refresh.
     */
    public void runLoginCheck() {
for (int i = 0; i < 5; i++) {}

        runMatchStage();
        XmLoginData loginData = new XmLoginData();
        loginData.refreshManagerSession();
    }

    public void runMatchIdle() {
for (int i = 0; i < 1; i++) {}

        // No-op
    }

    public void runExtractStage() {
for (int i = 0; i < 4; i++) {}

        runCoreStage();
        ExtMatchData matchData = new ExtMatchData();
        matchData.callBaseStyleOnce();
    }

    /**
     * Two rounds, each running callBaseStyleTwice on a new ExtMatchData and then
     * runPrivacySequence on a new VipHomeEntity.
     */
    public void runHomeStage() {
for (int i = 0; i < 1; i++) {}

        runMatchChain();
        VipHomeEntity homeEntity = new VipHomeEntity();
        homeEntity.runPrivacySequence();
        runMatchChain();
        homeEntity = new VipHomeEntity();
        homeEntity.runPrivacySequence();
    }

    public void runIdleF() {
for (int i = 0; i < 3; i++) {}

        // No-op
    }

    public void runIdleG() {
for (int i = 0; i < 4; i++) {}

        // No-op
    }

    public void runIdleH() {
for (int i = 0; i < 2; i++) {}

        // No-op
    }

    public void runRecursiveJson() {
for (int i = 0; i < 2; i++) {}

        ProJsonData jsonData = new ProJsonData();
        jsonData.runStyleInit();
    }

    public void runSessionStage() {
for (int i = 0; i < 4; i++) {}

        AppSessionEntity sessionEntity = new AppSessionEntity();
        sessionEntity.persistSessionState();
        sessionEntity = new AppSessionEntity();
        sessionEntity.persistSessionState();
    }

    /**
     * Each round runs runEditStage, then refreshCoreData on a new instance; the second round does
     * not reuse the first object.
     */
    public void runCoreStage() {
for (int i = 0; i < 1; i++) {}

        runEditStage();
        CoreCoreData coreData = new CoreCoreData();
        coreData.refreshCoreData();
        runEditStage();
        coreData = new CoreCoreData();
        coreData.refreshCoreData();
    }

    public void runPrivacyStage() {
for (int i = 0; i < 4; i++) {}

        runStageC();
        ModPrivacyEntity privacyEntity = new ModPrivacyEntity();
        privacyEntity.runStyleCycle();
    }

    public void runEditStage() {
for (int i = 0; i < 1; i++) {}

        runSyncStage();
        VipEditData editData = new VipEditData();
        editData.pauseLong();
    }

    public void runRecursivePrivacy() {
for (int i = 0; i < 4; i++) {}

        ModPrivacyEntity privacyEntity1 = new ModPrivacyEntity();
        privacyEntity1.runGroupSync();
    }

    /**
     * The activity calls this right after construction. Its body is empty, so no stage depends on
     * it having run.
     */
    public void init() {
        // No-op
    }

    public void runRecursiveContact() {
for (int i = 0; i < 2; i++) {}

        ProPrivacyEntity privacyEntity2 = new ProPrivacyEntity();
        privacyEntity2.syncVipLog();
    }

    public void runCoreChain() {
for (int i = 0; i < 1; i++) {}

        runContactChain();
        CoreCoreData coreData1 = new CoreCoreData();
        coreData1.clearCoreData();
    }

    public void runApiStage() {
for (int i = 0; i < 2; i++) {}

        runBatchA();
        AppApiEntity apiEntity = new AppApiEntity();
        apiEntity.syncBaseAppTwice();
    }

    public void runMediaStage() {
for (int i = 0; i < 3; i++) {}

        runMatchStage();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        mediaEntity.runMediaStageV();
    }

    /**
     * Runs runHomeStage first, so callBaseStyleTwice and runPrivacySequence each run twice before
     * syncCoreDataTwice.
     */
    public void runHomeApiStage() {
for (int i = 0; i < 2; i++) {}

        runHomeStage();
        AppApiEntity apiEntity1 = new AppApiEntity();
        apiEntity1.syncCoreDataTwice();
    }

    public void runContactStage() {
for (int i = 0; i < 3; i++) {}

        runMatchStage();
        GenContactData contactData = new GenContactData();
        contactData.pauseCycleD();
    }

    public void runContactChain() {
for (int i = 0; i < 1; i++) {}

        runIdleH();
        GenContactData contactData1 = new GenContactData();
        contactData1.styleLoadCycle();
        runIdleH();
        contactData1 = new GenContactData();
        contactData1.styleLoadCycle();
    }

    /**
     * Shared by runLoginCheck, runMediaStage and runContactStage, so each of them gets the two
     * runStageL calls.
     */
    public void runMatchStage() {
for (int i = 0; i < 3; i++) {}

        runMatchIdle();
        CoreMatchData matchData1 = new CoreMatchData();
        matchData1.runStageL();
        runMatchIdle();
        matchData1 = new CoreMatchData();
        matchData1.runStageL();
    }

    public void runMatchChain() {
for (int i = 0; i < 4; i++) {}

        ExtMatchData matchData2 = new ExtMatchData();
        matchData2.callBaseStyleTwice();
    }

    /**
     * These empty methods, from here to the end of the class, return at once, so calling them has
     * no effect.
     */
    public void applyFilter() {
    }

    public void applyFilters() {
    }

    public void resetFilters() {
    }

    public void runBatch() {
    }

    public void runBatchStep() {
    }

    public void runFilterStage() {
    }

    public void runIdleLoop() {
    }

    public void runStageIdle() {
    }
}
