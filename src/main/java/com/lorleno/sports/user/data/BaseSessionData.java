/*
 * Chains calls into other classes of the package. Each run method spins an empty counted loop,
 * calls a local helper, then calls a method on a freshly created object. Chain methods do this
 * once and pair methods twice in alternation. Most trees bottom out in runNetworkClearPair, which
 * calls clearFilters twice, so the count of that call doubles at each pair level. The methods
 * after runNotifyCachePair are empty.
 */
package com.lorleno.sports.user.data;

public class BaseSessionData {
    int sessionLevel1 = 15;
    int sessionLevel2 = 9;
    int sessionLevel3 = 93;
    int sessionLevel4 = 11;
    int sessionLevel5 = 84;
    int sessionLevel6 = 22;
    int sessionLevel7 = 43;
    int sessionLevel8 = 83;
    int sessionLevel9 = 65;
    int sessionLevel10 = 38;
    int sessionLevel11 = 39;
    int sessionLevel12 = 24;
    int sessionLevel13 = 8;

    /**
     * runCommonChain runs last, after the whole list-sync tree, which ends in netSync.
     */
    public void runFilterChain() {
        for (int i = 0; i < 2; i++) {}
        runListSyncChain();
        new ModFilterEntity().runCommonChain();
    }

    /**
     * Worked count: each runSensorLocationPair makes four clearFilters, two pushLoginInfo and two
     * runGenLocationChain calls. One call here therefore makes eight, four and four of them, plus
     * two runNzasSearchTwice calls.
     */
    public void runEntitySearchPair() {
        for (int i = 0; i < 5; i++) {}
        runSensorLocationPair();
        new GenEntityData().runNzasSearchTwice();
        runSensorLocationPair();
        new GenEntityData().runNzasSearchTwice();
    }

    public void runManagerWaitPair() {
        for (int i = 0; i < 2; i++) {}
        runSensorLocationPair();
        new VipManagerData().waitShortly();
        runSensorLocationPair();
        new VipManagerData().waitShortly();
    }

    /**
     * Each runInfoLoginChain runs runNetworkClearPair and then pushLoginInfo. The external
     * sequence clearFilters, clearFilters, pushLoginInfo, runGenLocationChain therefore appears
     * twice.
     */
    public void runSensorLocationPair() {
        for (int i = 0; i < 2; i++) {}
        runInfoLoginChain();
        new XmSensorEntity().runGenLocationChain();
        runInfoLoginChain();
        new XmSensorEntity().runGenLocationChain();
    }

    public void runApiSensorPair() {
        for (int i = 0; i < 3; i++) {}
        runNetworkClearPair();
        new XmApiEntity().runSensorChainB();
        runNetworkClearPair();
        new XmApiEntity().runSensorChainB();
    }

    /**
     * Runs runNotifyCachePair before netSync, which means four clearFilters calls and two
     * runCachePass calls come first.
     */
    public void runListSyncChain() {
        for (int i = 0; i < 4; i++) {}
        runNotifyCachePair();
        new XmListEntity().netSync();
    }

    /**
     * Has no local helper. Both clearFilters calls go to separate new ProNetworkData objects, one
     * straight after the other.
     */
    public void runNetworkClearPair() {
        for (int i = 0; i < 5; i++) {}
        new ProNetworkData().clearFilters();
        new ProNetworkData().clearFilters();
    }

    public void runSelfManagerPair() {
        for (int i = 0; i < 4; i++) {}
        new VipManagerData().collectSearchData();
        new VipManagerData().collectSearchData();
    }

    public void runInfoLoginChain() {
        for (int i = 0; i < 4; i++) {}
        runNetworkClearPair();
        new AuxInfoData().pushLoginInfo();
    }

    /**
     * Each runReportChain contains a full runSensorLocationPair. One call here therefore reaches
     * clearFilters eight times before the second runCacheCycle.
     */
    public void runCachePair() {
        for (int i = 0; i < 1; i++) {}
        runReportChain();
        new AuxCacheData().runCacheCycle();
        runReportChain();
        new AuxCacheData().runCacheCycle();
    }

    public void init() {}

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runEntitySensorPair() {
        for (int i = 0; i < 4; i++) {}
        spinOnce();
        new GenEntityData().runI7AndSensor();
        spinOnce();
        new GenEntityData().runI7AndSensor();
    }

    public void runReportChain() {
        for (int i = 0; i < 1; i++) {}
        runSensorLocationPair();
        new CoreReportData().loadSensorReports();
    }

    public void runNotifyCachePair() {
        for (int i = 0; i < 3; i++) {}
        runNetworkClearPair();
        new ModNotifyEntity().runCachePass();
        runNetworkClearPair();
        new ModNotifyEntity().runCachePass();
    }

    /**
     * From here to the end of the class every method has an empty body. None of them is called by
     * the run methods above.
     */
    public void clearSession() {
    }

    public void closeSession() {
    }

    public void endSessionState() {
    }

    public void expireSessionKeys() {
    }

    public void expireSessionTokens() {
    }

    public void flushSession() {
    }

    public void flushSessionState() {
    }

    public void loadSession() {
    }

    public void loadSessionRecords() {
    }

    public void loadSessionState() {
    }

    public void openSession() {
    }

    public void openSessionChannel() {
    }

    public void prepareSession() {
    }

    public void refreshSession() {
    }

    public void refreshSessionToken() {
    }

    public void releaseBaseSession() {
    }

    public void resetSession() {
    }

    public void restoreSession() {
    }

    public void runBaseSessionPass() {
    }

    public void saveSession() {
    }

    public void syncSession() {
    }

    public void syncSessionTokens() {
    }

    public void touchBaseSession() {
    }

    public void warmSessionCache() {
    }
}
