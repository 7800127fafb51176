/*
 * Chains stage methods into a fixed call tree. Each runStage method runs a short counted loop with
 * an empty body. It then calls one other method of this class and a method on a newly created
 * helper object, and some do both twice. The calls among this class's own methods form no cycle,
 * so each chain here ends at a pause method or at a helper call. The methods keep no state between
 * calls, and each helper instance is created per call and then dropped, so the methods need no
 * call order and share nothing through this class.
 */
package com.lorleno.sports.baselib.entity;

public class CoreMatchData {
    int matchWeight1 = 67;
    int matchWeight2 = 54;
    int matchWeight3 = 59;
    int matchWeight4 = 66;
    int matchWeight5 = 39;
    int matchWeight6 = 67;
    int matchWeight7 = 6;
    int matchWeight8 = 55;
    int matchWeight9 = 75;
    int matchWeight10 = 16;
    int matchWeight11 = 37;
    int matchWeight12 = 43;
    int matchWeight13 = 39;
    int matchWeight14 = 71;
    int matchWeight15 = 42;
    int matchWeight16 = 27;
    int matchWeight17 = 43;
    int matchWeight18 = 93;

    /**
     * Counts to three with an empty loop body and returns, changing no state; the pauseShort
     * methods differ only in their loop bound: A, B and D count to three, C to one and E to five.
     */
    public void pauseShortA() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void pauseShortB() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * runStageO runs first and itself makes two BaseAppData.runSessionStage calls, then
     * ModPrivacyEntity.runHomeBatch follows, so one call makes three helper calls in that order.
     */
    public void runStageA() {
        for (int i = 0; i < 5; i++) {

        }
        runStageO();
        new ModPrivacyEntity().runHomeBatch();
    }

    /**
     * Descends from B to F to C: one call makes two AppSessionEntity.runSessionCycle calls, then
     * CoreCoreData.runCoreCycle, then ProJsonData.runMatchBatch, in that order.
     */
    public void runStageB() {
        for (int i = 0; i < 3; i++) {

        }
        runStageF();
        new ProJsonData().runMatchBatch();
    }

    public void runStageC() {
        for (int i = 0; i < 5; i++) {

        }
        pauseShortD();
        new AppSessionEntity().runSessionCycle();
        pauseShortD();
        new AppSessionEntity().runSessionCycle();
    }

    /**
     * Doubles runStageB with a theme cycle after each, alternating B, theme, B, theme; one call
     * makes four session cycles, two core cycles, two match batches and two theme cycles.
     */
    public void runStageD() {
        for (int i = 0; i < 1; i++) {

        }
        runStageB();
        new GenThemeData().runThemeCycle();
        runStageB();
        new GenThemeData().runThemeCycle();
    }

    public void runStageE() {
        for (int i = 0; i < 5; i++) {

        }
        runStageT();
        new BaseStyleEntity().idleWait();
    }

    public void runStageF() {
        for (int i = 0; i < 2; i++) {

        }
        runStageC();
        new CoreCoreData().runCoreCycle();
    }

    public void pauseShortC() {
        for (int i = 0; i < 1; i++) {

        }
    }

    /**
     * Two runStageB passes, each followed by CoreCoreData.runCoreBatch, so one call makes four
     * session cycles plus two runCoreCycle and two runCoreBatch calls.
     */
    public void runStageG() {
        for (int i = 0; i < 3; i++) {

        }
        runStageB();
        new CoreCoreData().runCoreBatch();
        runStageB();
        new CoreCoreData().runCoreBatch();
    }

    public void runStageH() {
        for (int i = 0; i < 5; i++) {

        }
        runStageC();
        new XmFilterData().runHomeStage();
    }

    /**
     * Fans out two levels: two runStageG calls give four runStageB calls and so eight
     * AppSessionEntity.runSessionCycle calls, before and between the two
     * VipHomeEntity.runGroupSequence calls.
     */
    public void runStageI() {
        for (int i = 0; i < 2; i++) {

        }
        runStageG();
        new VipHomeEntity().runGroupSequence();
        runStageG();
        new VipHomeEntity().runGroupSequence();
    }

    public void pauseShortD() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * Reaches BaseAppData three times per call: two runSessionStage calls through runStageL and
     * runStageO, then runStyleJsonStage.
     */
    public void runStageJ() {
        for (int i = 0; i < 5; i++) {

        }
        runStageL();
        new BaseAppData().runStyleJsonStage();
    }

    /**
     * Goes through runStageQ to runStageB, so the filter push runs only after the full B chain and
     * BaseStyleEntity.resolveJsonChain have returned.
     */
    public void runStageK() {
        for (int i = 0; i < 4; i++) {

        }
        runStageQ();
        new XmLoginData().pushFilterSettings();
    }

    public void runStageL() {
        for (int i = 0; i < 3; i++) {

        }
        runStageO();
        new AppTermsData().runCacheSetup();
    }

    public void runStageM() {
        for (int i = 0; i < 4; i++) {

        }
        pauseShortE();
        new GenContactData().loginSyncCycle();
    }

    /**
     * Worked count: two runStageI calls make four runStageG calls, eight runStageB calls and so
     * sixteen runSessionCycle calls, plus two AppGroupData.runBatchThree calls; with runStageR
     * this is the largest fan-out in the class.
     */
    public void runStageN() {
        for (int i = 0; i < 1; i++) {

        }
        runStageI();
        new AppGroupData().runBatchThree();
        runStageI();
        new AppGroupData().runBatchThree();
    }

    public void init() {

    }

    public void runStageO() {
        for (int i = 0; i < 3; i++) {

        }
        pauseShortB();
        new BaseAppData().runSessionStage();
        pauseShortB();
        new BaseAppData().runSessionStage();
    }

    /**
     * Alternates pauseShortC with a fresh GenContactData.dataLoadCycle, twice; unlike runStageM it
     * reaches no runStage method.
     */
    public void runStageP() {
        for (int i = 0; i < 4; i++) {

        }
        pauseShortC();
        new GenContactData().dataLoadCycle();
        pauseShortC();
        new GenContactData().dataLoadCycle();
    }

    public void runStageQ() {
        for (int i = 0; i < 2; i++) {

        }
        runStageB();
        new BaseStyleEntity().resolveJsonChain();
    }

    /**
     * Same fan-out as runStageN, with sixteen session cycles through four runStageG calls, but
     * with ModPrivacyEntity.runPrivacyPass after each runStageI.
     */
    public void runStageR() {
        for (int i = 0; i < 2; i++) {

        }
        runStageI();
        new ModPrivacyEntity().runPrivacyPass();
        runStageI();
        new ModPrivacyEntity().runPrivacyPass();
    }

    public void pauseShortE() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void runStageS() {
        for (int i = 0; i < 2; i++) {

        }
        pauseShortE();
        new AppApiEntity().syncGenJsonTwice();
    }

    /**
     * Two runStageH calls, each running runStageC once, give four session cycles; runStageE
     * reaches this tree and adds one BaseStyleEntity.idleWait at the end.
     */
    public void runStageT() {
        for (int i = 0; i < 2; i++) {

        }
        runStageH();
        new AppApiEntity().runApiCycle();
        runStageH();
        new AppApiEntity().runApiCycle();
    }

    public void cacheMatchData() {
    }

    public void checkMatchStep() {
    }

    public void clearMatchCache() {
    }

    public void closeMatchBrowser() {
    }

    public void commitMatchCache() {
    }

    public void fetchMatchLog() {
    }

    public void fetchMatchSession() {
    }

    public void filterMatchEvents() {
    }

    public void finishMatchSync() {
    }

    public void initMatchStep() {
    }

    public void loadMatchList() {
    }

    public void loadMatchNetwork() {
    }

    public void mergeMatchCache() {
    }

    public void openMatchBrowser() {
    }

    public void parseMatchData() {
    }

    public void parseMatchDetail() {
    }

    public void readMatchSplash() {
    }

    public void refreshMatch() {
    }

    public void refreshMatchScore() {
    }

    public void refreshScores() {
    }

    public void runMatchStepA() {
    }

    public void runMatchStepB() {
    }

    public void runMatchStepC() {
    }

    public void runMatchStepD() {
    }

    public void runMatchStepE() {
    }

    public void runMatchStepF() {
    }

    public void sortMatchList() {
    }

    public void startMatchSync() {
    }

    public void storeMatchData() {
    }

    public void syncMatchList() {
    }

    public void syncMatchState() {
    }

    public void syncMatchStep() {
    }

    public void waitShortly() {
    }
}
