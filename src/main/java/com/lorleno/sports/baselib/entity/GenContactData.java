/*
 * Holds a set of integer settings and a web of no-argument methods that call one another and
 * methods on other entity classes. Each for loop here has an empty body, so the call written after
 * it runs once, not once per pass. No method takes arguments, returns a value or changes a field,
 * so only the order and count of calls matter. The activity calls dataLoadCycle, dataLoadTwice,
 * logFlushCycle, privacyFetchCycle and pauseCycleD in that order. Because of fan-out, one call can
 * reach the same method many times.
 */
package com.lorleno.sports.baselib.entity;

public class GenContactData {
    int timeoutMillis = 40;

    int batchSize = 57;

    int maxRetries = 4;

    int pageSize = 33;

    int bufferSize = 13;

    int threadCount = 14;

    int queueDepth = 42;

    int sampleRate = 85;

    int reserveSize = 69;

    int cacheTtl = 10;

    int segmentSize = 78;

    int limitCount = 75;

    int windowSize = 88;

    int tickInterval = 77;

    int offsetValue = 61;

    int stepSize = 11;

    int levelCount = 4;

    /**
     * init has an empty body, so calling it first sets no state.
     */
    public void init(){}

    public void refreshMatchCycle(){
        // termsPrivacyCycle runs twice here, and ExtMatchData.spinFour2 twice, each on a new
        // instance. Since termsPrivacyCycle calls dataLoadTwice, one call reaches dataLoadCycle
        // four times.
        for (int i=0;i<5;i++) {} termsPrivacyCycle();
        ExtMatchData m2=new ExtMatchData(); m2.spinFour2();
        termsPrivacyCycle();
        new ExtMatchData().spinFour2();
    }

    public void syncJsonCycle(){
        for (int i=0;i<2;i++) {} refreshMatchCycle();
        GenJsonEntity j3=new GenJsonEntity(); j3.runLoginChainA();
    }

    public void checkTermsCycle(){
        for (int i=0;i<3;i++) {} termsPrivacyCycle();
        AppTermsData t4=new AppTermsData(); t4.runAppCheck();
    }

    public void loginSyncCycle(){
        for (int i=0;i<5;i++) {} apiRequestCycle();
        XmLoginData x5=new XmLoginData(); x5.fetchLocationPayload();
    }

    public void privacyFetchCycle(){
        for (int i=0;i<2;i++) {} styleLoadCycle();
        ModPrivacyEntity f6=new ModPrivacyEntity(); f6.runSessionCheck();
    }

    public void pauseCycleA(){
        for (int i=0;i<4;i++) {}
    }

    public void privacyNotifyCycle(){
        for (int i=0;i<1;i++) {} apiRequestCycle();
        ModPrivacyEntity h7=new ModPrivacyEntity(); h7.runExtCycleTwice();
    }

    /**
     * Calls dataLoadCycle twice, each followed by a check on a fresh AppTermsData, so one call
     * reaches privacyFetchCycle and styleLoadCycle twice each.
     */
    public void dataLoadTwice(){
        for (int i=0;i<5;i++) {} dataLoadCycle();
        AppTermsData w8=new AppTermsData(); w8.runDataCheck();
        dataLoadCycle();
        AppTermsData w8b=new AppTermsData(); w8b.runDataCheck();
    }

    /**
     * Calls logRecordCycle twice, and each of those calls checkTermsCycle twice, so one
     * apiRequestCycle reaches checkTermsCycle four times.
     */
    public void apiRequestCycle(){
        for (int i=0;i<1;i++) {} logRecordCycle();
        AppApiEntity q9=new AppApiEntity(); q9.refreshVipEdit();
        logRecordCycle();
        AppApiEntity q9b=new AppApiEntity(); q9b.refreshVipEdit();
    }

    public void privacyUpdateCycle(){
        for (int i=0;i<2;i++) {} pauseCycleD();
        ModPrivacyEntity g10=new ModPrivacyEntity(); g10.runLogSync();
        pauseCycleD();
        ModPrivacyEntity g10b=new ModPrivacyEntity(); g10b.runLogSync();
    }

    public void matchCheckCycle(){
        for (int i=0;i<2;i++) {} checkTermsCycle();
        ExtMatchData m11=new ExtMatchData(); m11.spinFive();
    }

    public void pauseCycleB(){
        for (int i=0;i<3;i++) {}
    }

    public void pauseCycleC(){
        for (int i=0;i<1;i++) {}
    }

    public void coreSyncCycle(){
        for (int i=0;i<3;i++) {} refreshMatchCycle();
        ExtCoreEntity e12=new ExtCoreEntity(); e12.runChainSix();
    }

    /**
     * checkTermsCycle, refreshMatchCycle and logRecordCycle all reach dataLoadTwice through this
     * method, so their counts multiply here.
     */
    public void termsPrivacyCycle(){
        for (int i=0;i<2;i++) {} dataLoadTwice();
        ModPrivacyEntity y13=new ModPrivacyEntity(); y13.runAppDataSync();
    }

    public void logRecordCycle(){
        for (int i=0;i<1;i++) {} checkTermsCycle();
        VipLogEntity s14=new VipLogEntity(); s14.runLogRecordStep();
        checkTermsCycle();
        VipLogEntity s14b=new VipLogEntity(); s14b.runLogRecordStep();
    }

    public void styleLoadCycle(){
        for (int i=0;i<5;i++) {} 
        BaseStyleEntity s15=new BaseStyleEntity(); s15.pauseTwice();
    }

    public void styleApplyCycle(){
        for (int i=0;i<3;i++) {} pauseCycleD();
        BaseStyleEntity c16=new BaseStyleEntity(); c16.loadAppTerms();
        pauseCycleD();
        BaseStyleEntity c16b=new BaseStyleEntity(); c16b.loadAppTerms();
    }

    public void pauseCycleD(){
        for (int i=0;i<5;i++) {}
    }

    public void jsonPayloadCycle(){
        for (int i=0;i<2;i++) {} coreRelayCycle();
        GenJsonEntity j17=new GenJsonEntity(); j17.runTermsChainB();
    }

    public void groupSyncCycle(){
        for (int i=0;i<2;i++) {} loginSyncCycle();
        AppGroupData g18=new AppGroupData(); g18.runBatchEight();
        loginSyncCycle();
        AppGroupData g18b=new AppGroupData(); g18b.runBatchEight();
    }

    public void coreRelayCycle(){
        for (int i=0;i<4;i++) {} styleLoadCycle();
        ExtCoreEntity e19=new ExtCoreEntity(); e19.runChainFour();
    }

    /**
     * Worked count: dataLoadTwice runs twice and each run makes two dataLoadCycle passes, so one
     * call makes four passes plus two flush steps on fresh VipLogEntity objects.
     */
    public void logFlushCycle(){
        for (int i=0;i<4;i++) {} dataLoadTwice();
        VipLogEntity s20=new VipLogEntity(); s20.runLogFlushStep();
        dataLoadTwice();
        VipLogEntity s20b=new VipLogEntity(); s20b.runLogFlushStep();
    }

    /**
     * Chain: privacyFetchCycle calls styleLoadCycle, which calls BaseStyleEntity.pauseTwice, then
     * the session check runs, then the contact step. Within this class, nothing on that chain
     * calls back into dataLoadCycle.
     */
    public void dataLoadCycle(){
        for (int i=0;i<5;i++) {} privacyFetchCycle();
        CoreCoreData u21=new CoreCoreData(); u21.contactDataStep();
    }

    public void contactMergeCycle() {
    }

    public void contactSyncCycle() {
    }

    public void contactWaitCycle() {
    }

    public void finishContactCycle() {
    }

    public void loadContacts() {
    }

    public void refreshContact() {
    }

    public void runContactCycle() {
    }

    public void runContactSync() {
    }

    public void runContactTask() {
    }
}
