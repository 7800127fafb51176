/*
 * Chains calls into other entity and data classes. Each run, sync or step method first calls
 * another method of this class, then creates a new helper object and calls one method on it. A
 * single top-level call therefore fans out into a tree of helper calls that runs depth first, with
 * inner chains finishing before the outer helper call. These chains touch no field of this class.
 * Each helper object lives only for the call that creates it, so nothing carries over from one
 * call to the next. The call graph inside the class has no cycles, so every chain ends at one of
 * the idle or spin methods or at recurseVipEdit, which calls only outward.
 */
package com.lorleno.sports.baselib.entity;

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
     * Alternates idleOneCycle with a fresh AppGroupData, so runGroupTask runs twice on two
     * separate instances, in the order idle, task, idle, task.
     */
    public void runAppGroupTwice() {
        for (int i = 0; i < 2; i++) {}
        idleOneCycle();
        new AppGroupData().runGroupTask();
        idleOneCycle();
        new AppGroupData().runGroupTask();
    }

    /**
     * Each of the two rounds runs runModPrivacyCheck, which makes one
     * ModPrivacyEntity.checkPrivacy call, before the theme task. One call here therefore makes two
     * checkPrivacy and two runThemeTask calls, each on its own new object.
     */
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
     * Goes through runGenJsonStep down to syncAppSessionTwice. One call therefore makes
     * BaseAppData.syncApp twice, AppSessionEntity.syncSession twice and GenJsonEntity.runJsonTask
     * once, and only then runs loadApp on yet another new BaseAppData.
     */
    public void runBaseAppStep() {
        for (int i = 0; i < 1; i++) {}
        runGenJsonStep();
        new BaseAppData().loadApp();
    }

    /**
     * syncEdit (reached through runVipEditSync) and applyEdit run on two different VipEditData
     * objects, so anything one of them sets on its instance is not seen by the other.
     */
    public void runVipEditChain() {
        for (int i = 0; i < 3; i++) {}
        runVipEditSync();
        new VipEditData().applyEdit();
    }

    public void idleFourCycles() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Deepest chain in the class. runAppSessionTwice runs runProContactChain twice, and each of
     * those reaches runVipEditSync, so one call makes syncApp 4 times, syncSession 4, syncEdit 2,
     * applyEdit 2, syncContact 2 and startSession 2 before checkTerms runs.
     */
    public void runAppTermsStep() {
        for (int i = 0; i < 1; i++) {}
        runAppSessionTwice();
        new AppTermsData().checkTerms();
    }

    public void idleOneCycle() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Both syncAppSessionTwice rounds, two syncApp and two syncSession calls in all, finish before
     * syncEdit runs.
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
     * Fans out widely. Each runCoreMediaChain runs runProJsonTwice, which runs runGenThemeTwice
     * twice, so one call here makes 8 checkPrivacy, 8 runThemeTask, 4 runJsonTask, 2 finishMedia
     * and 2 syncMatch calls.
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

    /**
     * Adds a single applyPrivacy after the eight checkPrivacy calls made through runExtMatchTwice;
     * each of the nine calls is on a different ModPrivacyEntity.
     */
    public void runModPrivacyStep() {
        for (int i = 0; i < 3; i++) {}
        runExtMatchTwice();
        new ModPrivacyEntity().applyPrivacy();
    }

    /**
     * Through its two runGenThemeTwice rounds, one call makes checkPrivacy and runThemeTask run
     * four times each, interleaved with two runJsonTask calls.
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

    /**
     * Leaf of the privacy chains. It is reached from runGenThemeTwice, and so from every method
     * that goes through runProJsonTwice.
     */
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
     * Each of the two rounds finishes the whole contact chain, down to applyEdit and syncContact,
     * before its own startSession.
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

    /**
     * Only chain that ends at recurseVipEdit: finishEdit runs on its own VipEditData before
     * runContactTask.
     */
    public void runGenContactStep() {
        for (int i = 0; i < 3; i++) {}
        recurseVipEdit();
        new GenContactData().runContactTask();
    }

    /**
     * Reaches no other run method. Only spinFourCycles sits before each of the two checkLogin
     * calls, and each call is on a new XmLoginData.
     */
    public void runXmLoginTwice() {
        for (int i = 0; i < 2; i++) {}
        spinFourCycles();
        new XmLoginData().checkLogin();
        spinFourCycles();
        new XmLoginData().checkLogin();
    }

    /**
     * Each round runs runProContactStep, so one call makes runJsonTask 4 times, loadContact 2 and
     * runPrivacyTask 2, with 8 checkPrivacy calls underneath.
     */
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

    /**
     * Ends with refreshSession, not startSession or syncSession, after the contact step and its
     * finishEdit.
     */
    public void runAppSessionStep() {
        for (int i = 0; i < 3; i++) {}
        runGenContactStep();
        new AppSessionEntity().refreshSession();
    }

    public void syncAppSessionTwice() {
        for (int i = 0; i < 2; i++) {}
        runBaseAppSync();
        new AppSessionEntity().syncSession();
        runBaseAppSync();
        new AppSessionEntity().syncSession();
    }

    /**
     * Carries the whole runAppTermsStep tree, so applyStyle runs only after checkTerms and every
     * session, contact and edit call beneath it.
     */
    public void runAppStyleStep() {
        for (int i = 0; i < 2; i++) {}
        runAppTermsStep();
        new AppStyleEntity().applyStyle();
    }

    /**
     * syncContact follows applyEdit, the last helper call of runVipEditChain.
     */
    public void runProContactChain() {
        for (int i = 0; i < 5; i++) {}
        runVipEditChain();
        new ProContactEntity().syncContact();
    }

    /**
     * Bottom of the session chains: idleFiveCycles comes before syncApp, which runs on a new
     * BaseAppData.
     */
    public void runBaseAppSync() {
        for (int i = 0; i < 2; i++) {}
        idleFiveCycles();
        new BaseAppData().syncApp();
    }

    public void recurseVipEdit() {
        for (int i = 0; i < 4; i++) {}
        new VipEditData().finishEdit();
    }

    public void runGenJsonStep() {
        for (int i = 0; i < 3; i++) {}
        syncAppSessionTwice();
        new GenJsonEntity().runJsonTask();
    }

    public void appendLogBatch() {
    }

    public void appendLogEntry() {
    }

    public void appendLogRecord() {
    }

    public void archiveVipLog() {
    }

    public void checkLogBatch() {
    }

    public void checkLogEntry() {
    }

    public void clearLogCache() {
    }

    public void clearLogs() {
    }

    public void closeLog() {
    }

    public void closeLogBatch() {
    }

    public void closeLogMap() {
    }

    public void closeLogPlugin() {
    }

    public void closeLogSession() {
    }

    public void closeLogWriter() {
    }

    public void collectLog() {
    }

    public void collectLogs() {
    }

    public void compactLogStore() {
    }

    public void exportLogs() {
    }

    public void fetchVipLog() {
    }

    public void filterLogs() {
    }

    public void finishTermsData() {
    }

    public void finishViewInfo() {
    }

    public void flushLog() {
    }

    public void flushLogBuffer() {
    }

    public void flushLogs() {
    }

    public void flushVipLog() {
    }

    public void formatLog() {
    }

    public void formatLogDetail() {
    }

    public void indexLogEntries() {
    }

    public void indexVipLog() {
    }

    public void loadLogCache() {
    }

    public void loadLogEntries() {
    }

    public void loadVipLogCache() {
    }

    public void loadVipLogStage() {
    }

    public void mergeLogBatch() {
    }

    public void mergeLogs() {
    }

    public void mergeVipLog() {
    }

    public void openLog() {
    }

    public void openLogBatch() {
    }

    public void openLogMap() {
    }

    public void openLogPlugin() {
    }

    public void openLogSession() {
    }

    public void openVipLog() {
    }

    public void prepareLog() {
    }

    public void prepareLogBuffer() {
    }

    public void processSessionLog() {
    }

    public void readLog() {
    }

    public void readLogMessages() {
    }

    public void readLogSettings() {
    }

    public void readVipLogBatch() {
    }

    public void recordTermsLog() {
    }

    public void refreshLogCache() {
    }

    public void refreshVipLog() {
    }

    public void rotateLogFile() {
    }

    public void rotateLogFiles() {
    }

    public void rotateLogSegments() {
    }

    public void runLogBatch() {
    }

    public void runLogBatchB() {
    }

    public void runLogCheck() {
    }

    public void runLogCleanup() {
    }

    public void runLogClear() {
    }

    public void runLogCount() {
    }

    public void runLogCycle() {
    }

    public void runLogEighthPass() {
    }

    public void runLogFifthPass() {
    }

    public void runLogFirstPass() {
    }

    public void runLogFlush() {
    }

    public void runLogFlushStep() {
    }

    public void runLogFourthPass() {
    }

    public void runLogNinthPass() {
    }

    public void runLogRecordStep() {
    }

    public void runLogRound() {
    }

    public void runLogSecondPass() {
    }

    public void runLogSetup() {
    }

    public void runLogSeventhPass() {
    }

    public void runLogSixthPass() {
    }

    public void runLogStageA() {
    }

    public void runLogStageB() {
    }

    public void runLogStageC() {
    }

    public void runLogStageD() {
    }

    public void runLogStageE() {
    }

    public void runLogStep() {
    }

    public void runLogStepA() {
    }

    public void runLogStepB() {
    }

    public void runLogStepC() {
    }

    public void runLogStepD() {
    }

    public void runLogStepE() {
    }

    public void runLogStepF() {
    }

    public void runLogStepFive() {
    }

    public void runLogStepFour() {
    }

    public void runLogStepG() {
    }

    public void runLogStepH() {
    }

    public void runLogStepOne() {
    }

    public void runLogStepThree() {
    }

    public void runLogStepTwo() {
    }

    public void runLogSync() {
    }

    public void runLogTenthPass() {
    }

    public void runLogThirdPass() {
    }

    public void runVipLogCheck() {
    }

    public void runVipLogDrain() {
    }

    public void runVipMediaStage() {
    }

    public void runVipReportStage() {
    }

    public void runVipSyncStage() {
    }

    public void saveLogIndex() {
    }

    public void setupSystemLog() {
    }

    public void sortLogs() {
    }

    public void syncLog() {
    }

    public void syncLogState() {
    }

    public void syncLogs() {
    }

    public void syncVipLog() {
    }

    public void trimLog() {
    }

    public void trimLogBatch() {
    }

    public void trimLogEntries() {
    }

    public void trimLogHistory() {
    }

    public void trimLogs() {
    }

    public void trimVipLog() {
    }

    public void updateVipLog() {
    }

    public void writeLog() {
    }

    public void writeLogEntry() {
    }

    public void writeLogHeader() {
    }

    public void writeLogSettings() {
    }

    public void writeLogSummary() {
    }

    public void writeViewLog() {
    }

    public void writeVipLog() {
    }
}
