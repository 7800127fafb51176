/*
 * Each non-empty method counts a local index up to a small fixed bound and then runs one other
 * method of this class. After that it calls a single method on a newly created object of another
 * class, and some methods repeat that pair a second time on a fresh object. Inside the class, call
 * chains always end at one of the idle methods, which only count. A high-level method therefore
 * fans out into many lower calls. No instance field is read or changed by these methods, and each
 * object created here is dropped once its call returns.
 */
package com.lorleno.sports.baselib.entity;

public class AppSessionEntity {

    /**
     * Package-private, so classes in the same package can read or change these directly; every new
     * instance starts with the same eighteen values.
     */
    int sessionParam1 = 30;

    int sessionParam2 = 63;

    int sessionParam3 = 38;

    int sessionParam4 = 99;

    int sessionParam5 = 87;

    int sessionParam6 = 5;

    int sessionParam7 = 90;

    int sessionParam8 = 37;

    int sessionParam9 = 17;

    int sessionParam10 = 23;

    int sessionParam11 = 55;

    int sessionParam12 = 35;

    int sessionParam13 = 89;

    int sessionParam14 = 71;

    int sessionParam15 = 50;

    int sessionParam16 = 45;

    int sessionParam17 = 72;

    int sessionParam18 = 3;

    /**
     * Runs runSessionV and then the terms check, twice over. runSessionV leads through
     * runSessionAd and runSessionZ to runSessionO, so one call makes two full passes down that
     * chain and two runStyleLoginCheck calls, each on its own AppTermsData.
     */
    public void runSessionA() {
        // loopIndex is local and goes from 0 to 3; the same counting step, with bounds from 1 to
        // 5, opens every non-empty method and leaves nothing behind.
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionV();
        AppTermsData termsData = new AppTermsData();
        termsData.runStyleLoginCheck();
        runSessionV();
        new AppTermsData().runStyleLoginCheck();
    }

    /**
     * One of the shortest chains: it drops straight into an idle method before asking a new
     * ModProfileEntity to load.
     */
    public void runSessionB() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        idleSessionA();
        ModProfileEntity profileEntity = new ModProfileEntity();
        profileEntity.loadAppGroup();
    }

    /**
     * Goes down through runSessionR and runSessionJ, and runSessionJ runs runSessionO twice. One
     * call therefore gives three runProcessLocationStage calls: one inside each runSessionO and
     * one here.
     */
    public void runSessionC() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runSessionR();
        BaseAppData appData = new BaseAppData();
        appData.runProcessLocationStage();
    }

    /**
     * runSessionP already runs runCoreTask on two separate CoreCoreData objects, so this method's
     * own encode call comes after both of them.
     */
    public void runSessionD() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        runSessionP();
        AuxServerEntity serverEntity = new AuxServerEntity();
        serverEntity.runGqeAndEncode();
    }

    /**
     * Shares the runSessionP prefix with runSessionD and differs only in the final call, on a new
     * GenContactData.
     */
    public void runSessionE() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionP();
        GenContactData contactData = new GenContactData();
        contactData.termsPrivacyCycle();
    }

    /**
     * Runs runSessionJ twice, and each runSessionJ runs runSessionO twice. One call thus yields
     * four runSessionO passes, four runHomeChainA calls and two spinThree calls.
     */
    public void runSessionF() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        runSessionJ();
        ExtMatchData matchData = new ExtMatchData();
        matchData.spinThree();
        runSessionJ();
        new ExtMatchData().spinThree();
    }

    /**
     * Goes through runSessionZ to runSessionO before writing to the privacy entity.
     */
    public void runSessionG() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        runSessionZ();
        ModPrivacyEntity privacyEntity = new ModPrivacyEntity();
        privacyEntity.runLogDrain();
    }

    /**
     * Goes through runSessionE into runSessionP, so two runCoreTask calls happen before
     * refreshMatchExtTwice.
     */
    public void runSessionH() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        runSessionE();
        AuxLocationData locationData = new AuxLocationData();
        locationData.refreshMatchExtTwice();
    }

    /**
     * runSessionK runs once per half, so one call makes two runSessionO passes, two runLoginSetup
     * calls and two flushCoreCache calls, in that interleaved order.
     */
    public void runSessionI() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionK();
        BaseStyleEntity styleEntity = new BaseStyleEntity();
        styleEntity.flushCoreCache();
        runSessionK();
        new BaseStyleEntity().flushCoreCache();
    }

    /**
     * Alternates runSessionO and runHomeChainA, giving two of each per call; several higher
     * methods reach runSessionO through here.
     */
    public void runSessionJ() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionO();
        GenJsonEntity jsonEntity = new GenJsonEntity();
        jsonEntity.runHomeChainA();
        runSessionO();
        new GenJsonEntity().runHomeChainA();
    }

    public void runSessionK() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runSessionO();
        AppTermsData termsData = new AppTermsData();
        termsData.runLoginSetup();
    }

    /**
     * Each runSessionT runs runSessionW twice, and each runSessionW calls runAppCheck twice. One
     * call here therefore gives eight runAppCheck calls, four runSessionAppStage calls and two
     * recurseProfileEntity calls.
     */
    public void runSessionL() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionT();
        AuxLocationData locationData = new AuxLocationData();
        locationData.recurseProfileEntity();
        runSessionT();
        new AuxLocationData().recurseProfileEntity();
    }

    public void runSessionM() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runSessionV();
        BaseAppData appData = new BaseAppData();
        appData.runVipLogChain();
    }

    /**
     * Among the deepest chains: runSessionQ, runSessionA, runSessionV, runSessionAd, runSessionZ,
     * runSessionO and then an idle method. runSessionA doubles its part, so runSessionO runs twice
     * before triggerPrivacy.
     */
    public void runSessionN() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionQ();
        ProContactEntity contactEntity = new ProContactEntity();
        contactEntity.triggerPrivacy();
    }

    /**
     * The common floor for runSessionJ, runSessionK and runSessionZ, and the end point of every
     * chain that starts at runSessionV.
     */
    public void runSessionO() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        idleSessionE();
        BaseAppData appData = new BaseAppData();
        appData.runProcessLocationStage();
    }

    /**
     * The idle step and runCoreTask each run twice, each runCoreTask on a separate CoreCoreData.
     */
    public void runSessionP() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        idleSessionF();
        CoreCoreData coreData = new CoreCoreData();
        coreData.runCoreTask();
        idleSessionF();
        new CoreCoreData().runCoreTask();
    }

    /**
     * Only counts; this and the other idle methods are where call chains inside the class stop.
     */
    public void idleSessionA() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
    }

    public void runSessionQ() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionA();
        GenContactData contactData = new GenContactData();
        contactData.dataLoadCycle();
    }

    /**
     * Reaches runSessionO twice through runSessionJ before refreshCoreState runs once.
     */
    public void runSessionR() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionJ();
        CoreCoreData coreData = new CoreCoreData();
        coreData.refreshCoreState();
    }

    /**
     * Runs runSessionM twice, and each runSessionM goes down runSessionV to runSessionO. That
     * gives two passes of the full chain, two runVipLogChain calls and two runCoreWork calls.
     */
    public void runSessionS() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionM();
        ModPrivacyEntity privacyEntity = new ModPrivacyEntity();
        privacyEntity.runCoreWork();
        runSessionM();
        new ModPrivacyEntity().runCoreWork();
    }

    public void idleSessionB() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
    }

    public void idleSessionC() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
    }

    /**
     * runSessionW calls runAppCheck twice, so the two runSessionW calls here give four runAppCheck
     * calls around the two runSessionAppStage calls.
     */
    public void runSessionT() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runSessionW();
        BaseAppData appData = new BaseAppData();
        appData.runSessionAppStage();
        runSessionW();
        new BaseAppData().runSessionAppStage();
    }

    public void runSessionU() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionM();
        VipHomeEntity homeEntity = new VipHomeEntity();
        homeEntity.runJsonSequence();
    }

    /**
     * Entry to the chain runSessionAd, runSessionZ, runSessionO; syncCoreData runs only after that
     * whole chain has returned.
     */
    public void runSessionV() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runSessionAd();
        CoreCoreData coreData = new CoreCoreData();
        coreData.syncCoreData();
    }

    /**
     * The only in-class calls are to the idle method, so runAppCheck runs twice without any deeper
     * chain.
     */
    public void runSessionW() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        idleSessionE();
        AppTermsData termsData = new AppTermsData();
        termsData.runAppCheck();
        idleSessionE();
        new AppTermsData().runAppCheck();
    }

    /**
     * Goes through runSessionAc, so the long runSessionU, runSessionM and runSessionV chain
     * finishes before refreshLoginData.
     */
    public void runSessionX() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runSessionAc();
        AuxLocationData locationData = new AuxLocationData();
        locationData.refreshLoginData();
    }

    public void idleSessionD() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
    }

    /**
     * Has an empty body, so calling it before other methods sets nothing up.
     */
    public void init() {
    }

    /**
     * Ends at an idle method at once, so runStageC is the only real call.
     */
    public void runSessionY() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        idleSessionD();
        CoreMatchData matchData = new CoreMatchData();
        matchData.runStageC();
    }

    public void runSessionZ() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runSessionO();
        VipLogEntity logEntity = new VipLogEntity();
        logEntity.writeLogEntry();
    }

    /**
     * runSessionC runs twice, each with three runProcessLocationStage calls, so one call gives six
     * of those and two refreshContactEntityTwice calls.
     */
    public void runSessionAa() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionC();
        AuxLocationData locationData = new AuxLocationData();
        locationData.refreshContactEntityTwice();
        runSessionC();
        new AuxLocationData().refreshContactEntityTwice();
    }

    public void idleSessionE() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
    }

    /**
     * Each runSessionD runs runSessionP, so one call gives four runCoreTask calls and two
     * runMatchCycle calls.
     */
    public void runSessionAb() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionD();
        ExtMatchData matchData = new ExtMatchData();
        matchData.runMatchCycle();
        runSessionD();
        new ExtMatchData().runMatchCycle();
    }

    /**
     * Chain runSessionU, runSessionM, runSessionV, runSessionAd, runSessionZ, runSessionO, then
     * runJsonSequence and runExtractStage on the way back.
     */
    public void runSessionAc() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionU();
        XmFilterData filterData = new XmFilterData();
        filterData.runExtractStage();
    }

    public void idleSessionF() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
    }

    /**
     * runSessionZ ends in runSessionO, so runCacheSetup follows one runProcessLocationStage and
     * one writeLogEntry.
     */
    public void runSessionAd() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
        runSessionZ();
        AppTermsData termsData = new AppTermsData();
        termsData.runCacheSetup();
    }

    /**
     * Goes through runSessionG and runSessionZ to runSessionO before runDoubleEditCycle.
     */
    public void runSessionAe() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runSessionG();
        CoreCacheEntity cacheEntity = new CoreCacheEntity();
        cacheEntity.runDoubleEditCycle();
    }

    /**
     * Alternates runSessionM and runGenJsonIu, two of each, each runGenJsonIu on a new
     * VipEditData.
     */
    public void runSessionAf() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runSessionM();
        VipEditData editData = new VipEditData();
        editData.runGenJsonIu();
        runSessionM();
        new VipEditData().runGenJsonIu();
    }

    /**
     * runStyleB, whose code is in AppStyleEntity, itself runs runStyleE twice and runVipEditStage
     * twice.
     */
    public void runSessionAg() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        idleSessionE();
        AppStyleEntity styleEntity = new AppStyleEntity();
        styleEntity.runStyleB();
    }

    /**
     * runSessionG runs twice, so runSessionO is reached twice and flushLogBuffer runs on two
     * separate VipLogEntity objects.
     */
    public void runSessionAh() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runSessionG();
        VipLogEntity logEntity = new VipLogEntity();
        logEntity.flushLogBuffer();
        runSessionG();
        new VipLogEntity().flushLogBuffer();
    }

    /**
     * Shares runSessionAc with runSessionX and differs only in the final appendLogRecord call.
     */
    public void runSessionAi() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runSessionAc();
        VipLogEntity logEntity = new VipLogEntity();
        logEntity.appendLogRecord();
    }

    /**
     * runSessionAf already runs runSessionM twice, so runSessionSetup comes after two full
     * runSessionV chains.
     */
    public void runSessionAj() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        runSessionAf();
        AppTermsData termsData = new AppTermsData();
        termsData.runSessionSetup();
    }

    /**
     * Like every method from here to the end of the class, this has an empty body and returns at
     * once without touching any state.
     */
    public void applySessionFilter() {
    }

    public void applySessionTheme() {
    }

    public void bindSessionKey() {
    }

    public void checkSessionCycle() {
    }

    public void checkSessionLocation() {
    }

    public void checkSessionState() {
    }

    public void checkSessionStep() {
    }

    public void clearSessionWidgets() {
    }

    public void closeSession() {
    }

    public void closeSessionChannel() {
    }

    public void closeSessionCycle() {
    }

    public void expireSession() {
    }

    public void flushSession() {
    }

    public void flushSessionState() {
    }

    public void loadSession() {
    }

    public void loadSessionInfo() {
    }

    public void loadSessionState() {
    }

    public void openSession() {
    }

    public void openSessionCycle() {
    }

    public void persistSessionState() {
    }

    public void pingSession() {
    }

    public void prepareSession() {
    }

    public void prepareSessionFilter() {
    }

    public void prepareSessionSlot() {
    }

    public void prepareSessionWidgets() {
    }

    public void refreshSession() {
    }

    public void refreshSessionCache() {
    }

    public void refreshSessionCycle() {
    }

    public void refreshSessionState() {
    }

    public void renewSession() {
    }

    public void resetSession() {
    }

    public void resetSessionTimer() {
    }

    public void restoreSession() {
    }

    public void restoreSessionCycle() {
    }

    public void restoreSessionView() {
    }

    public void runSessionBatch() {
    }

    public void runSessionBatchDrain() {
    }

    public void runSessionCheck() {
    }

    public void runSessionCheckB() {
    }

    public void runSessionCycle() {
    }

    public void runSessionFifthPass() {
    }

    public void runSessionFirstPass() {
    }

    public void runSessionFourthPass() {
    }

    public void runSessionPing() {
    }

    public void runSessionQueryB() {
    }

    public void runSessionRefresh() {
    }

    public void runSessionSecondPass() {
    }

    public void runSessionStage() {
    }

    public void runSessionStageA() {
    }

    public void runSessionStageB() {
    }

    public void runSessionStageC() {
    }

    public void runSessionStageD() {
    }

    public void runSessionStageE() {
    }

    public void runSessionStageF() {
    }

    public void runSessionStart() {
    }

    public void runSessionSync() {
    }

    public void runSessionThirdPass() {
    }

    public void saveSession() {
    }

    public void saveSessionState() {
    }

    public void startSession() {
    }

    public void startSessionPoll() {
    }

    public void stopSessionPoll() {
    }

    public void storeSession() {
    }

    public void storeSessionCycle() {
    }

    public void syncSession() {
    }

    public void syncSessionFlags() {
    }

    public void syncSessionState() {
    }

    public void syncSessionStep() {
    }

    public void touchSession() {
    }

    public void touchSessionCycle() {
    }

    public void updateSession() {
    }

    public void updateSessionInfo() {
    }

    public void updateSessionTimestamp() {
    }

    public void validateSession() {
    }

    public void validateSessionToken() {
    }
}
