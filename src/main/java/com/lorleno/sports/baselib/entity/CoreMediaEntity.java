package com.lorleno.sports.baselib.entity;

/**
 * Same pattern as CoreMatchData: an empty loop, nested stage calls, then a call on a fresh
 * instance of another class.
 */
public class CoreMediaEntity {
    int mediaWeight1 = 35;
    int mediaWeight2 = 81;
    int mediaWeight3 = 13;
    int mediaWeight4 = 80;
    int mediaWeight5 = 90;
    int mediaWeight6 = 3;
    int mediaWeight7 = 55;
    int mediaWeight8 = 11;
    int mediaWeight9 = 35;
    int mediaWeight10 = 12;
    int mediaWeight11 = 28;
    int mediaWeight12 = 37;

    public void runMediaStageA() {
        for (int i = 0; i < 2; i++) {

        }
        runMediaStageE();
        new BaseStyleEntity().flushCoreCache();
    }

    public void runMediaStageB() {
        for (int i = 0; i < 2; i++) {

        }
        runMediaStageI();
        new CoreCoreData().runCorePass();
    }

    public void pauseMediaA() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void runMediaStageC() {
        for (int i = 0; i < 3; i++) {

        }
        runMediaStageP();
        new VipLogEntity().runLogCycle();
        runMediaStageP();
        new VipLogEntity().runLogCycle();
    }

    public void runMediaStageD() {
        for (int i = 0; i < 3; i++) {

        }
        runMediaStageQ();
        new GenContactData().privacyUpdateCycle();
    }

    public void runMediaStageE() {
        for (int i = 0; i < 5; i++) {

        }
        runMediaStageC();
        new BaseAppData().runVipEditSessionStage();
    }

    public void runMediaStageF() {
        for (int i = 0; i < 3; i++) {

        }
        runMediaStageB();
        new ExtMatchData().runMatchCycle();
    }

    public void runMediaStageG() {
        for (int i = 0; i < 2; i++) {

        }
        runMediaStageH();
        new AuxLocationData().idleTwoCycles();
    }

    public void pauseMediaB() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void runMediaStageH() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaStageQ();
        new AuxLocationData().recurseProfileEntity();
    }

    public void runMediaStageI() {
        for (int i = 0; i < 1; i++) {

        }
        runMediaStageN();
        new ModPrivacyEntity().runContactHash();
        runMediaStageN();
        new ModPrivacyEntity().runContactHash();
    }

    /**
     * Each of the two runMediaStageU calls reaches runMediaStageC once, so one call gives eight
     * runVipEditStage calls.
     */
    public void runMediaStageJ() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaStageU();
        new XmLoginData().refreshManagerSession();
        runMediaStageU();
        new XmLoginData().refreshManagerSession();
    }

    /**
     * Each runMediaStageV reaches runMediaStageL, so the two calls give sixteen runVipEditStage
     * calls.
     */
    public void runMediaStageK() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaStageV();
        new AppGroupData().runBatchEleven();
        runMediaStageV();
        new AppGroupData().runBatchEleven();
    }

    public void runMediaStageL() {
        for (int i = 0; i < 1; i++) {

        }
        runMediaStageC();
        new AuxLocationData().recurseBaseApp();
        runMediaStageC();
        new AuxLocationData().recurseBaseApp();
    }

    /**
     * This crosses into CoreMatchData.runStageF, so one call also runs that class's runStageC and
     * its two runSessionCycle calls.
     */
    public void runMediaStageM() {
        for (int i = 0; i < 3; i++) {

        }
        runMediaStageH();
        new CoreMatchData().runStageF();
    }

    /**
     * Each runMediaStageG ends in one runMediaStageQ, so syncCoreCacheOnce runs four times here,
     * and runMediaStageI doubles that to eight.
     */
    public void runMediaStageN() {
        for (int i = 0; i < 1; i++) {

        }
        runMediaStageG();
        new CoreCacheEntity().runProJsonCycle();
        runMediaStageG();
        new CoreCacheEntity().runProJsonCycle();
    }

    public void runMediaStageO() {
        for (int i = 0; i < 5; i++) {

        }
        pauseMediaC();
        new BaseStyleEntity().syncCoreCacheOnce();
    }

    /**
     * runVipEditStage runs twice here, four times through runMediaStageC and eight times through
     * runMediaStageL.
     */
    public void runMediaStageP() {
        for (int i = 0; i < 1; i++) {

        }
        pauseMediaA();
        new BaseAppData().runVipEditStage();
        pauseMediaA();
        new BaseAppData().runVipEditStage();
    }

    public void runMediaStageQ() {
        for (int i = 0; i < 2; i++) {

        }
        runMediaStageO();
        new GenContactData().logFlushCycle();
        runMediaStageO();
        new GenContactData().logFlushCycle();
    }

    public void runMediaStageR() {
        for (int i = 0; i < 1; i++) {

        }
        runMediaStageM();
        new AppTermsData().runMatchCheck();
    }

    /**
     * Empty. Callers invoke it before the stages, but the order has no effect.
     */
    public void init() {

    }

    public void runMediaStageS() {
        for (int i = 0; i < 5; i++) {

        }
        runMediaStageG();
        new ExtCoreEntity().runPrimaryPair();
    }

    public void pauseMediaC() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void runMediaStageT() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaStageH();
        new AppSessionEntity().runSessionBatch();
    }

    public void runMediaStageU() {
        for (int i = 0; i < 5; i++) {

        }
        runMediaStageE();
        new VipEditData().pauseTwo();
    }

    public void runMediaStageV() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaStageL();
        new VipLogEntity().runLogBatch();
    }

}
