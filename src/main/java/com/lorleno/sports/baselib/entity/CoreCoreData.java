/*
 * Holds nineteen int fields and public methods of two kinds. The runWave methods call one another
 * and also call one method on another class. Each such call builds a new instance of that class,
 * so no object of another class is reused between calls. Within this class the runWave calls form
 * no cycle, and several of them call a lower wave twice, so one top-level call fans out. The
 * methods after runWaveAu and init have empty bodies.
 */
package com.lorleno.sports.baselib.entity;

public class CoreCoreData {
    int slot1 = 80;
    int slot2 = 88;
    int slot3 = 68;
    int slot4 = 70;
    int slot5 = 58;
    int slot6 = 60;
    int slot7 = 53;
    int slot8 = 18;
    int slot9 = 91;
    int slot10 = 21;
    int slot11 = 15;
    int slot12 = 44;
    int slot13 = 78;
    int slot14 = 42;
    int slot15 = 75;
    int slot16 = 76;
    int slot17 = 88;
    int slot18 = 14;
    int slot19 = 58;

    public void init() {
    }

    /**
     * A leaf within this class. It is reached through runWaveF, so every D, E and Af chain ends
     * here.
     */
    public void runWaveA() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * One call reaches runWaveAi once, 2 runWaveAr, 2 runWaveAb, 4 runWaveK and 8 runWaveQ, and
     * each runWaveQ builds a new AuxLocationData.
     */
    public void runWaveB() {
        for (int i = 0; i < 2; i++) {}
        runWaveAi();
        new ModProfileEntity().idleCheck();
    }

    public void runWaveC() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Calls runWaveE twice, and each E calls runWaveF once, which calls runWaveA once. One D
     * therefore gives 2 E, 2 F and 2 A, plus two runAppGroupMy, two runChainFourteen and two
     * chainAppGroupVg calls.
     */
    public void runWaveD() {
        for (int i = 0; i < 1; i++) {}
        runWaveE();
        new VipEditData().runAppGroupMy();
        runWaveE();
        new VipEditData().runAppGroupMy();
    }

    /**
     * Called only from runWaveD here. It runs runWaveF before the ExtCoreEntity call.
     */
    public void runWaveE() {
        for (int i = 0; i < 3; i++) {}
        runWaveF();
        new ExtCoreEntity().runChainFourteen();
    }

    /**
     * Reached from runWaveE and from runWaveAm. It calls runWaveA before chainAppGroupVg.
     */
    public void runWaveF() {
        for (int i = 0; i < 1; i++) {}
        runWaveA();
        new VipEditData().chainAppGroupVg();
    }

    public void runWaveG() {
        for (int i = 0; i < 1; i++) {}
        runWaveAe();
        new VipLogEntity().runLogStageA();
    }

    /**
     * One call reaches runWaveAf once, and through it 2 runWaveD and 4 runWaveE.
     */
    public void runWaveH() {
        for (int i = 0; i < 2; i++) {}
        runWaveAf();
        new ProContactEntity().resetXmFilter();
    }

    public void runWaveI() {
        for (int i = 0; i < 4; i++) {}
        runWaveAk();
        new AuxServerEntity().runW0AndLocation();
        runWaveAk();
        new AuxServerEntity().runW0AndLocation();
    }

    public void runWaveJ() {
        for (int i = 0; i < 3; i++) {}
        runWaveM();
        new ProJsonData().runPrivacyCheck();
    }

    /**
     * Calls runWaveQ twice, so runWaveV and runWaveAb, which each call K twice, reach Q four
     * times.
     */
    public void runWaveK() {
        for (int i = 0; i < 1; i++) {}
        runWaveQ();
        new AppTermsData().pauseDouble();
        runWaveQ();
        new AppTermsData().pauseDouble();
    }

    public void runWaveL() {
        for (int i = 0; i < 2; i++) {}
        runWaveO();
        new AuxServerEntity().runTkcAndJson();
    }

    public void runWaveM() {
        for (int i = 0; i < 4; i++) {}
        runWaveAf();
        new GenContactData().loginSyncCycle();
    }

    public void runWaveN() {
        for (int i = 0; i < 5; i++) {}
        runWaveO();
        new ExtCoreEntity().runChainFourteen();
    }

    /**
     * Calls runWaveH twice, so one O gives 2 Af, 4 D and 8 E, plus two syncSessionChain calls.
     */
    public void runWaveO() {
        for (int i = 0; i < 3; i++) {}
        runWaveH();
        new XmLoginData().syncSessionChain();
        runWaveH();
        new XmLoginData().syncSessionChain();
    }

    public void runWaveP() {
        for (int i = 0; i < 4; i++) {}
        runWaveAm();
        new AppTermsData().runMatchInit();
        runWaveAm();
        new AppTermsData().runMatchInit();
    }

    /**
     * A leaf within this class, reached from runWaveK and runWaveAh.
     */
    public void runWaveQ() {
        for (int i = 0; i < 4; i++) {}
        new AuxLocationData().refreshMediaCore();
    }

    /**
     * Through runWaveAt, one call reaches 2 L, 2 O, 4 H, 4 Af, 8 D, 16 E, 16 F and 16 A.
     */
    public void runWaveR() {
        for (int i = 0; i < 3; i++) {}
        runWaveAt();
        new CoreCacheEntity().emptyCycle();
    }

    /**
     * Calls runWaveC twice, each followed by a new AppApiEntity's refreshJsonTwice.
     */
    public void runWaveS() {
        for (int i = 0; i < 5; i++) {}
        runWaveC();
        new AppApiEntity().refreshJsonTwice();
        runWaveC();
        new AppApiEntity().refreshJsonTwice();
    }

    public void runWaveT() {
        for (int i = 0; i < 3; i++) {}
        new BaseStyleEntity().refreshHomeTwice();
    }

    public void runWaveU() {
        for (int i = 0; i < 2; i++) {}
        runWaveAf();
        new VipHomeEntity().runPrivacySequence();
    }

    public void runWaveV() {
        for (int i = 0; i < 1; i++) {}
        runWaveK();
        new VipLogEntity().runLogStageE();
        runWaveK();
        new VipLogEntity().runLogStageE();
    }

    public void runWaveW() {
        for (int i = 0; i < 2; i++) {}
        runWaveAf();
        new AppApiEntity().refreshJsonTwice();
        runWaveAf();
        new AppApiEntity().refreshJsonTwice();
    }

    public void runWaveX() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runWaveY() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runWaveZ() {
        for (int i = 0; i < 4; i++) {}
        runWaveAu();
        new ExtMatchData().runExtSync();
    }

    public void runWaveAa() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runWaveAb() {
        for (int i = 0; i < 5; i++) {}
        runWaveK();
        new AuxServerEntity().runAlExt();
        runWaveK();
        new AuxServerEntity().runAlExt();
    }

    public void runWaveAc() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runWaveAd() {
        for (int i = 0; i < 5; i++) {}
        runWaveAl();
        new ModPrivacyEntity().runBaseStyleSync();
        runWaveAl();
        new ModPrivacyEntity().runBaseStyleSync();
    }

    /**
     * Calls runWaveC twice, each followed by a new CoreMediaEntity's runMediaStageV. It is reached
     * from runWaveG.
     */
    public void runWaveAe() {
        for (int i = 0; i < 3; i++) {}
        runWaveC();
        new CoreMediaEntity().runMediaStageV();
        runWaveC();
        new CoreMediaEntity().runMediaStageV();
    }

    /**
     * Calls runWaveD twice, giving 4 E, 4 F and 4 A. It is reached from H, M, U, W and Aj, so any
     * of these fans out at least this far.
     */
    public void runWaveAf() {
        for (int i = 0; i < 3; i++) {}
        runWaveD();
        new CoreMediaEntity().runMediaStageN();
        runWaveD();
        new CoreMediaEntity().runMediaStageN();
    }

    public void runWaveAg() {
        for (int i = 0; i < 2; i++) {}
        runWaveAl();
        new XmFilterData().runContactStage();
    }

    public void runWaveAh() {
        for (int i = 0; i < 1; i++) {}
        runWaveQ();
        new BaseAppData().runMatchStageTwice();
        runWaveQ();
        new BaseAppData().runMatchStageTwice();
    }

    public void runWaveAi() {
        for (int i = 0; i < 3; i++) {}
        runWaveAr();
        new VipEditData().runExtCoreSl();
        runWaveAr();
        new VipEditData().runExtCoreSl();
    }

    public void runWaveAj() {
        for (int i = 0; i < 1; i++) {}
        runWaveAf();
        new AppSessionEntity().refreshSession();
        runWaveAf();
        new AppSessionEntity().refreshSession();
    }

    /**
     * Calls runWaveM once, which calls runWaveAf once, before runSessionCycle.
     */
    public void runWaveAk() {
        for (int i = 0; i < 4; i++) {}
        runWaveM();
        new ModPrivacyEntity().runSessionCycle();
    }

    public void runWaveAl() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Calls runWaveF twice, so runWaveP, which calls Am twice, reaches F and A four times.
     */
    public void runWaveAm() {
        for (int i = 0; i < 5; i++) {}
        runWaveF();
        new ExtMatchData().callBaseStyleThrice();
        runWaveF();
        new ExtMatchData().callBaseStyleThrice();
    }

    public void runWaveAn() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runWaveAo() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runWaveAp() {
        for (int i = 0; i < 5; i++) {}
        runWaveM();
        new GenContactData().runContactSync();
    }

    public void runWaveAq() {
        for (int i = 0; i < 4; i++) {}
        runWaveO();
        new AppGroupData().runBatchNine();
    }

    /**
     * One call reaches runWaveAb once, 2 runWaveK and 4 runWaveQ before chainProContactB2.
     */
    public void runWaveAr() {
        for (int i = 0; i < 4; i++) {}
        runWaveAb();
        new VipEditData().chainProContactB2();
    }

    public void runWaveAs() {
        for (int i = 0; i < 3; i++) {}
        runWaveO();
        new AppSessionEntity().runSessionL();
    }

    /**
     * Calls runWaveL twice, and each L calls runWaveO once. The total is 2 O, 4 H, 4 Af, 8 D and
     * 16 E, with runCoreSessionStage called twice.
     */
    public void runWaveAt() {
        for (int i = 0; i < 3; i++) {}
        runWaveL();
        new BaseAppData().runCoreSessionStage();
        runWaveL();
        new BaseAppData().runCoreSessionStage();
    }

    /**
     * A leaf within this class, reached only from runWaveZ.
     */
    public void runWaveAu() {
        for (int i = 0; i < 5; i++) {}
    }

    public void applyCoreData() {
    }

    public void applyFontOrder() {
    }

    public void bindCoreHandle() {
    }

    public void bindCoreSlot() {
    }

    public void cacheCoreData() {
    }

    public void checkCoreBlock() {
    }

    public void checkCoreData() {
    }

    public void checkCoreFeedback() {
    }

    public void checkCoreState() {
    }

    public void checkCoreTable() {
    }

    public void checkLoginState() {
    }

    public void clearBuffers() {
    }

    public void clearCoreData() {
    }

    public void closeCoreSession() {
    }

    public void commitCoreRecords() {
    }

    public void contactDataStep() {
    }

    public void dispatchCoreEvent() {
    }

    public void fetchCoreTools() {
    }

    public void finishFontOrder() {
    }

    public void finishScoreInit() {
    }

    public void flushCoreBlock() {
    }

    public void flushCoreBuffer() {
    }

    public void flushCoreData() {
    }

    public void flushCoreQueue() {
    }

    public void flushCoreTable() {
    }

    public void flushQueue() {
    }

    public void initCoreCache() {
    }

    public void loadCore() {
    }

    public void loadCoreBlock() {
    }

    public void loadCoreConfig() {
    }

    public void loadCoreData() {
    }

    public void loadCoreOrder() {
    }

    public void loadCoreSlot() {
    }

    public void loadCoreSnapshot() {
    }

    public void loadCoreTable() {
    }

    public void loadOrderData() {
    }

    public void loadScorePlayers() {
    }

    public void mediaHomeStepFive() {
    }

    public void mediaHomeStepFour() {
    }

    public void mediaHomeStepOne() {
    }

    public void mediaHomeStepSix() {
    }

    public void mediaHomeStepThree() {
    }

    public void mediaHomeStepTwo() {
    }

    public void mergeCoreData() {
    }

    public void parseCoreData() {
    }

    public void pollCoreQueue() {
    }

    public void prepareCoreData() {
    }

    public void prepareCoreState() {
    }

    public void prepareFontData() {
    }

    public void prepareIndex() {
    }

    public void prepareScoreData() {
    }

    public void readCoreCache() {
    }

    public void refreshCache() {
    }

    public void refreshCore() {
    }

    public void refreshCoreCache() {
    }

    public void refreshCoreData() {
    }

    public void refreshCoreIndex() {
    }

    public void refreshCoreState() {
    }

    public void releaseCoreData() {
    }

    public void releaseCoreHandle() {
    }

    public void resetCoreQueue() {
    }

    public void resetState() {
    }

    public void resolveCoreRoute() {
    }

    public void restoreSession() {
    }

    public void runCoreAlpha() {
    }

    public void runCoreBatch() {
    }

    public void runCoreBeta() {
    }

    public void runCoreCoreBatch() {
    }

    public void runCoreCoreMinor() {
    }

    public void runCoreCoreOnceB() {
    }

    public void runCoreCycle() {
    }

    public void runCoreData() {
    }

    public void runCoreDataStage() {
    }

    public void runCoreDataStep() {
    }

    public void runCoreDelta() {
    }

    public void runCoreGamma() {
    }

    public void runCoreInitA() {
    }

    public void runCoreInitB() {
    }

    public void runCoreInitC() {
    }

    public void runCoreInitD() {
    }

    public void runCoreInitE() {
    }

    public void runCoreInitF() {
    }

    public void runCorePass() {
    }

    public void runCoreSequence() {
    }

    public void runCoreStageA() {
    }

    public void runCoreStageB() {
    }

    public void runCoreStageC() {
    }

    public void runCoreStageD() {
    }

    public void runCoreStageE() {
    }

    public void runCoreStageF() {
    }

    public void runCoreStageG() {
    }

    public void runCoreStageH() {
    }

    public void runCoreStageI() {
    }

    public void runCoreStageJ() {
    }

    public void runCoreStageK() {
    }

    public void runCoreStageL() {
    }

    public void runCoreStep() {
    }

    public void runCoreStepA() {
    }

    public void runCoreStepB() {
    }

    public void runCoreStepC() {
    }

    public void runCoreStepD() {
    }

    public void runCoreStepE() {
    }

    public void runCoreStepF() {
    }

    public void runCoreStepG() {
    }

    public void runCoreStepOne() {
    }

    public void runCoreStepThree() {
    }

    public void runCoreStepTwo() {
    }

    public void runCoreTask() {
    }

    public void runCoreWarmup() {
    }

    public void runDataCycle() {
    }

    public void saveCore() {
    }

    public void scanCoreNodes() {
    }

    public void syncCoreBlock() {
    }

    public void syncCoreData() {
    }

    public void syncCoreState() {
    }

    public void syncCoreTable() {
    }

    public void syncScoreState() {
    }

    public void syncSettings() {
    }

    public void updateCoreCache() {
    }

    public void updateCoreState() {
    }

    public void videoSensorStepOne() {
    }

    public void videoSensorStepThree() {
    }

    public void videoSensorStepTwo() {
    }

    public void warmUpCache() {
    }

    public void writeCoreCache() {
    }
}
