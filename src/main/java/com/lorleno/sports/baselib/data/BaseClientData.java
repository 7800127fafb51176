/*
 * Chains calls through a set of helper objects: each run method first calls another method of this
 * class, then builds a new helper object and calls one method on it. The chains nest. runAuxChain
 * calls runCommonTwice, which calls runCoreStep twice, and each runCoreStep goes through
 * runCommonStep to runGroupTwice, which calls runExtensionStep twice, so one runAuxChain reaches
 * runExtensionStep four times. runExtensionStep is where control passes into BaseExtensionData.
 * Helper objects are created locally and this class keeps no reference to them after a call
 * returns.
 */
package com.lorleno.sports.baselib.data;

public class BaseClientData {
    int countA = 91;
    int countB = 64;
    int countC = 4;
    int countD = 56;
    int countE = 26;
    int countF = 2;
    int countG = 71;
    int countH = 88;
    int countI = 78;
    int countJ = 24;
    int countK = 10;
    int countL = 18;
    int countM = 54;
    int countN = 73;
    int countO = 55;
    int countP = 45;
    int countQ = 74;
    int countR = 56;
    int countS = 65;
    int countT = 27;
    
    /**
     * Runs spinFour first, which calls no other method, then runDetailStep on a fresh
     * VipDetailEntity.
     */
    public void runVipDetail() {
        for(int i = 0; i < 2; ++i) {
        }

        this.spinFour();
        VipDetailEntity data = new VipDetailEntity();
        data.runDetailStep();
    }

    /**
     * Goes five levels deep in this class before its own helper is built: runFeedbackChain,
     * runVideoStep, runFeedbackPair and runExtensionStep, then
     * BaseExtensionData.runGuideMessageStep; only after all of that returns is the
     * ProFeedbackEntity created.
     */
    public void runFeedbackStep() {
        for(int i = 0; i < 5; ++i) {
        }

        this.runFeedbackChain();
        ProFeedbackEntity data = new ProFeedbackEntity();
        data.pauseShort();
    }

    /**
     * Interleaves two extension steps with two group syncs in the order step, sync, step, sync,
     * using a new CoreGroupEntity for each sync.
     */
    public void runGroupTwice() {
        for(int i = 0; i < 5; ++i) {
        }

        this.runExtensionStep();
        CoreGroupEntity data = new CoreGroupEntity();
        data.runGroupSync();
        this.runExtensionStep();
        data = new CoreGroupEntity();
        data.runGroupSync();
    }

    /**
     * Each runCoreStep reaches runGroupTwice, so this method reaches runExtensionStep four times
     * in all.
     */
    public void runCommonTwice() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runCoreStep();
        CoreCommonData data = new CoreCommonData();
        data.runCommonSync();
        this.runCoreStep();
        data = new CoreCommonData();
        data.runCommonSync();
    }

    /**
     * Through runCommonTwice, one call reaches runExtensionStep four times and so
     * BaseExtensionData.runGuideStep eight times before the AuxPlayerEntity is created.
     */
    public void runAuxChain() {
        for(int i = 0; i < 3; ++i) {
        }

        this.runCommonTwice();
        AuxPlayerEntity data = new AuxPlayerEntity();
        data.runDetailRecurse();
    }

    public void spinFour() {
        for(int i = 0; i < 4; ++i) {
        }
    }

    /**
     * Adds one level on top of runFeedbackStep, so that whole chain finishes before the
     * ExtViewEntity is created.
     */
    public void runViewNotify() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runFeedbackStep();
        ExtViewEntity data = new ExtViewEntity();
        data.dispatchClientUpdate();
    }

    /**
     * Calls runCommonStep, so one runCoreStep reaches runExtensionStep twice before the
     * CoreListEntity is used.
     */
    public void runCoreStep() {
        for(int i = 0; i < 3; ++i) {
        }

        this.runCommonStep();
        CoreListEntity data = new CoreListEntity();
        data.deviceFeedbackChain();
    }

    /**
     * The only method of this class that calls BaseExtensionData; runGuideMessageStep there runs
     * runMessageCameraStep, which calls runGuideStep twice before control comes back.
     */
    public void runExtensionStep() {
        for(int i = 0; i < 2; ++i) {
        }

        BaseExtensionData data = new BaseExtensionData();
        data.runGuideMessageStep();
    }

    public void init() {
    }

    /**
     * Through runGroupTwice, reaches runExtensionStep twice and creates two CoreGroupEntity
     * objects before its own CoreCommonData.
     */
    public void runCommonStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runGroupTwice();
        CoreCommonData data = new CoreCommonData();
        data.runCommonPass();
    }

    /**
     * runFeedbackStep and runViewNotify both reach this method through runFeedbackChain and
     * runVideoStep, so each of their calls ends up in runExtensionStep once.
     */
    public void runFeedbackPair() {
        for(int i = 0; i < 2; ++i) {
        }

        this.runExtensionStep();
        ProFeedbackEntity data = new ProFeedbackEntity();
        data.pauseOnce();
    }

    public void runFeedbackChain() {
        for(int i = 0; i < 1; ++i) {
        }

        this.runVideoStep();
        ExtFeedbackData data = new ExtFeedbackData();
        data.runDetailB();
    }

    public void runVideoStep() {
        for(int i = 0; i < 4; ++i) {
        }

        this.runFeedbackPair();
        ExtVideoEntity data = new ExtVideoEntity();
        data.recurseFileSync();
    }

    public void applyBase() {
    }

    public void applyClientData() {
    }

    public void applyMediaConfig() {
    }

    public void baseParse() {
    }

    public void baseRender() {
    }

    public void baseSubmit() {
    }

    public void bindBaseList() {
    }

    public void buildIndex() {
    }

    public void checkBase() {
    }

    public void checkBaseClient() {
    }

    public void checkBaseKeys() {
    }

    public void checkBaseProfile() {
    }

    public void checkPrivacyStatus() {
    }

    public void clearBaseBuffer() {
    }

    public void closeBaseChannel() {
    }

    public void closeBaseSession() {
    }

    public void closeStyleSocket() {
    }

    public void dispatchUpdate() {
    }

    public void filterBaseEntries() {
    }

    public void finishClientData() {
    }

    public void finishClientLogin() {
    }

    public void finishClientModel() {
    }

    public void flushBaseBuffers() {
    }

    public void flushBaseCache() {
    }

    public void flushBaseClient() {
    }

    public void flushBaseData() {
    }

    public void initClientBase() {
    }

    public void initClientModel() {
    }

    public void initClientSession() {
    }

    public void loadBase() {
    }

    public void loadBaseClient() {
    }

    public void loadBaseConfig() {
    }

    public void loadBaseEntries() {
    }

    public void loadBaseList() {
    }

    public void loadBaseProfile() {
    }

    public void loadBaseRecords() {
    }

    public void loadBaseTokens() {
    }

    public void loadClientData() {
    }

    public void loadClientModel() {
    }

    public void loadIndex() {
    }

    public void loadMediaConfig() {
    }

    public void loadPrivacyStatus() {
    }

    public void lockIndex() {
    }

    public void mapBaseFields() {
    }

    public void mergeBaseEntries() {
    }

    public void openBaseChannel() {
    }

    public void openBaseSession() {
    }

    public void openIndex() {
    }

    public void openStyleSocket() {
    }

    public void parsePrivacyFile() {
    }

    public void pollBaseClient() {
    }

    public void pollBaseStatus() {
    }

    public void prepareBase() {
    }

    public void prepareBaseCache() {
    }

    public void prepareBaseClient() {
    }

    public void prepareClientData() {
    }

    public void publishBaseList() {
    }

    public void readStyleMessage() {
    }

    public void refreshBase() {
    }

    public void refreshBaseCache() {
    }

    public void refreshBaseClient() {
    }

    public void refreshBaseFonts() {
    }

    public void refreshBaseRecords() {
    }

    public void refreshBaseToken() {
    }

    public void refreshClientData() {
    }

    public void refreshClientModel() {
    }

    public void refreshPrivacyStatus() {
    }

    public void resetBase() {
    }

    public void resetBaseClient() {
    }

    public void resetBaseState() {
    }

    public void resetBaseTimers() {
    }

    public void resetMediaConfig() {
    }

    public void runBaseCleanup() {
    }

    public void runBaseClientRefresh() {
    }

    public void runBaseClientStep() {
    }

    public void runBaseClientSync() {
    }

    public void runBaseRefresh() {
    }

    public void runBaseSetup() {
    }

    public void runBaseSync() {
    }

    public void saveBase() {
    }

    public void saveMediaConfig() {
    }

    public void sendStyleMessage() {
    }

    public void sortBaseEntries() {
    }

    public void sortBaseList() {
    }

    public void syncBase() {
    }

    public void syncBaseClient() {
    }

    public void syncBaseEntity() {
    }

    public void syncBaseProfile() {
    }

    public void syncBaseSession() {
    }

    public void syncBaseState() {
    }

    public void syncClientData() {
    }

    public void syncClientModel() {
    }

    public void syncPrivacyFile() {
    }

    public void trimBaseEntries() {
    }

    public void trimIndex() {
    }

    public void unlockIndex() {
    }

    public void updateBase() {
    }

    public void updateBaseClient() {
    }

    public void updateClientModel() {
    }

    public void validateBaseEntries() {
    }

    public void validateBaseState() {
    }

    public void verifyMediaConfig() {
    }
}
