/*
 * Provides fifteen package-private int settings and many argument-less void methods that drive
 * other classes of this package in a fixed order. Nothing is returned, so results exist only as
 * side effects of the callees. A typical method spins a counting loop with no body, calls a helper
 * here, then calls a method on a newly made object of another class. The ...Twice methods repeat
 * that pair. Chains nest deeply, so one public call can fan out into dozens of calls, for example
 * into GenStyleEntity.runListChainTwice and GenScoreEntity.runRelayChain. The search- and
 * session-named methods at the end have empty bodies.
 */
package com.lorleno.sports.user.data;

public class GenSearchData {
    /**
     * Default values for the fifteen search fields, set when each instance is built. They are
     * package-private.
     */
    int search1 = 74;
    int search2 = 12;
    int search3 = 30;
    int search4 = 36;
    int search5 = 22;
    int search6 = 2;
    int search7 = 75;
    int search8 = 5;
    int search9 = 54;
    int search10 = 19;
    int search11 = 9;
    int search12 = 71;
    int search13 = 41;
    int search14 = 64;
    int search15 = 25;

    /**
     * Waits through idleFourB, then calls spinReportTwice on a new BaseOrderData.
     * runReportPassTwice calls this twice per run.
     */
    public void runReportSpin() {
        for (int i = 0; i < 3; i++) {
        }
        idleFourB();
        new BaseOrderData().spinReportTwice();
    }

    public void idleThreeA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runXmlPassChain() {
        for (int i = 0; i < 3; i++) {
        }
        idleFourB();
        new ModNotifyEntity().runXmlPass();
    }

    public void runSessionChain() {
        for (int i = 0; i < 4; i++) {
        }
        runIdleModelChain();
        new VipSessionData().runSessionPass();
    }

    /**
     * Makes two runSessionPairTwice calls, each with two runEntityProLoop calls. One run therefore
     * reaches runEntityProRefresh 4 times, pairSession 4 times and parseModelInput 2 times.
     * runModelSpinChain adds spinXmlModule after all of that.
     */
    public void runModelParseTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runSessionPairTwice();
        new ProModelData().parseModelInput();
        runSessionPairTwice();
        new ProModelData().parseModelInput();
    }

    public void runProEntityChain() {
        for (int i = 0; i < 4; i++) {
        }
        runComponentTwice();
        new GenEntityData().runProEntityTwice();
    }

    public void idleThreeB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runModelSpinChain() {
        for (int i = 0; i < 4; i++) {
        }
        runModelParseTwice();
        new BaseOrderData().spinXmlModule();
    }

    public void idleOneA() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Alternates runReportSpin with runReportInfoPass. Each call gives 2 spinReportTwice and 2
     * runReportInfoPass calls, each on its own new object.
     */
    public void runReportPassTwice() {
        for (int i = 0; i < 4; i++) {
        }
        runReportSpin();
        new ModNotifyEntity().runReportInfoPass();
        runReportSpin();
        new ModNotifyEntity().runReportInfoPass();
    }

    /**
     * Runs runCacheSyncTwice before each genComponentChain. Because runCacheSyncTwice runs
     * runStyleListChain twice, one call here starts GenStyleEntity.runListChainTwice 4 times.
     */
    public void runCacheGenTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runCacheSyncTwice();
        new XmAboutData().genComponentChain();
        runCacheSyncTwice();
        new XmAboutData().genComponentChain();
    }

    public void idleTwoA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Crosses into GenScoreEntity after runColorChain. That runRelayChain goes through
     * runSettingsChain and syncStage before relayStatusThrice, so this single call carries the
     * whole of that chain.
     */
    public void runRelayGenChain() {
        for (int i = 0; i < 4; i++) {
        }
        runColorChain();
        new GenScoreEntity().runRelayChain();
    }

    public void runEntityProLoop() {
        for (int i = 0; i < 3; i++) {
        }
        new ExtColorData().runEntityProRefresh();
    }

    public void runAboutSessionTwice() {
        for (int i = 0; i < 3; i++) {
        }
        runSessionChain();
        new XmApiEntity().runAboutChain();
        runSessionChain();
        new XmApiEntity().runAboutChain();
    }

    /**
     * Worked count: 2 runReportPassTwice calls times 2 runReportSpin each gives 4 spinReportTwice
     * and 4 runReportInfoPass calls. runCameraPass follows each half, 2 calls in all.
     */
    public void runPassCameraTwice() {
        for (int i = 0; i < 4; i++) {
        }
        runReportPassTwice();
        new AppCameraData().runCameraPass();
        runReportPassTwice();
        new AppCameraData().runCameraPass();
    }

    public void runSpinFourTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runColorChain();
        new GenEntityData().spinFourTimes();
        runColorChain();
        new GenEntityData().spinFourTimes();
    }

    public void runLocationRelayChain() {
        for (int i = 0; i < 4; i++) {
        }
        runRelayGenChain();
        new CoreLocationEntity().runLocationPass();
    }

    public void runAboutIdleChain() {
        for (int i = 0; i < 4; i++) {
        }
        runCacheGenTwice();
        new XmAboutData().idleLoopH();
    }

    /**
     * Shared by runRelayGenChain and runSpinFourTwice. Each call idles through idleThreeA before
     * runColorEntityTwice on a new GenEntityData.
     */
    public void runColorChain() {
        for (int i = 0; i < 4; i++) {
        }
        idleThreeA();
        new GenEntityData().runColorEntityTwice();
    }

    public void runSessionPairTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runEntityProLoop();
        new VipSessionData().pairSession();
        runEntityProLoop();
        new VipSessionData().pairSession();
    }

    public void idleFourA() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runGroupStateTwice() {
        for (int i = 0; i < 1; i++) {
        }
        idleThreeA();
        new AppSettingEntity().commitGroupState();
        idleThreeA();
        new AppSettingEntity().commitGroupState();
    }

    public void idleFiveA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Calls runStyleListChain and then refreshCacheState, twice. The cache state is refreshed
     * after each round of list chains rather than once at the end.
     */
    public void runCacheSyncTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runStyleListChain();
        new AuxCacheData().refreshCacheState();
        runStyleListChain();
        new AuxCacheData().refreshCacheState();
    }

    public void runBaseSessionChain() {
        for (int i = 0; i < 3; i++) {
        }
        runSessionChain();
        new BaseSessionData().runBaseSessionPass();
    }

    /**
     * Hands off to GenStyleEntity.runListChainTwice, which calls invokeListChain twice on new
     * ModXmlEntity objects.
     */
    public void runStyleListChain() {
        for (int i = 0; i < 2; i++) {
        }
        idleThreeC();
        new GenStyleEntity().runListChainTwice();
    }

    public void runIdleModelChain() {
        for (int i = 0; i < 3; i++) {
        }
        runStyleListChain();
        new ProModelData().idleModelPass();
    }

    /**
     * Worked count: the two runCacheGenTwice calls each run runStyleListChain 4 times. One call
     * therefore reaches it 8 times and invokeListChain 16 times, with runComponentPass after each
     * half.
     */
    public void runComponentTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runCacheGenTwice();
        new GenComponentEntity().runComponentPass();
        runCacheGenTwice();
        new GenComponentEntity().runComponentPass();
    }

    public void idleFourB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSyncAboutChain() {
        for (int i = 0; i < 3; i++) {
        }
        runAboutSessionTwice();
        new BaseSearchData().syncAboutData();
    }

    public void runSensorPassChain() {
        for (int i = 0; i < 4; i++) {
        }
        runComponentTwice();
        new XmListEntity().sensorPass();
    }

    public void init() {
    }

    /**
     * Goes through runSensorPassChain, and so through runComponentTwice, before runCacheHashPass.
     * runCacheHashPass therefore follows 8 runStyleListChain calls.
     */
    public void runCacheHashChain() {
        for (int i = 0; i < 2; i++) {
        }
        runSensorPassChain();
        new AuxCacheData().runCacheHashPass();
    }

    public void idleOneB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Separates the two spinGroupSync calls with idleFiveB, whose loop has no body, so in effect
     * the two calls run back to back.
     */
    public void runGroupSpinTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleFiveB();
        new BaseOrderData().spinGroupSync();
        idleFiveB();
        new BaseOrderData().spinGroupSync();
    }

    public void idleThreeC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Runs runProEntityChain, which contains runComponentTwice, before warmUpBuffer, so the buffer
     * warm-up comes last in a long chain.
     */
    public void runWarmUpChain() {
        for (int i = 0; i < 3; i++) {
        }
        runProEntityChain();
        new VipManagerData().warmUpBuffer();
    }

    public void idleFiveB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Goes through runSessionSimChain, so runCacheGenTwice and simulateSession finish before
     * runDoubleModFilter on a new ExtSortEntity.
     */
    public void runDoubleModChain() {
        for (int i = 0; i < 1; i++) {
        }
        runSessionSimChain();
        new ExtSortEntity().runDoubleModFilter();
    }

    public void runEntityChainIdle() {
        for (int i = 0; i < 1; i++) {
        }
        idleFourA();
        new ModXmlEntity().invokeEntityChain();
    }

    public void runSessionSimChain() {
        for (int i = 0; i < 2; i++) {
        }
        runCacheGenTwice();
        new VipSessionData().simulateSession();
    }

    /**
     * Calls applyGamma on a new ProFilterEntity directly, without any helper from this class.
     */
    public void runGammaLoop() {
        for (int i = 0; i < 2; i++) {
        }
        new ProFilterEntity().applyGamma();
    }

    public void runBaseOrderChain() {
        for (int i = 0; i < 2; i++) {
        }
        idleThreeA();
        new ExtCommonEntity().syncBaseOrder();
    }

    /**
     * Gives the largest count here. The two runCacheHashChain calls each reach runStyleListChain 8
     * times, so one call makes 16 of them and 32 invokeListChain calls, with clearBaseSessions
     * after each half.
     */
    public void runBaseSessionTwice() {
        for (int i = 0; i < 4; i++) {
        }
        runCacheHashChain();
        new AppStatusEntity().clearBaseSessions();
        runCacheHashChain();
        new AppStatusEntity().clearBaseSessions();
    }

    /**
     * The methods from here to the end have empty bodies and call nothing.
     */
    public void buildQuery() {
    }

    public void buildSearchIndex() {
    }

    public void cacheResults() {
    }

    public void cacheSearchResults() {
    }

    public void cancelPendingSearch() {
    }

    public void clearSearchCache() {
    }

    public void clearSearchResults() {
    }

    public void closeSession() {
    }

    public void collectGenSearch() {
    }

    public void commitSession() {
    }

    public void filterSearchResults() {
    }

    public void finishSearch() {
    }

    public void flushSearch() {
    }

    public void flushSearchQueue() {
    }

    public void flushSessionCache() {
    }

    public void loadSearchCache() {
    }

    public void loadSearchData() {
    }

    public void loadSearchHistory() {
    }

    public void loadSessionCache() {
    }

    public void mergeSearchResults() {
    }

    public void openSession() {
    }

    public void persistSearchState() {
    }

    public void prefetchSearchSuggestions() {
    }

    public void prepareSearch() {
    }

    public void prepareSearchData() {
    }

    public void prepareSearchIndex() {
    }

    public void refreshSearch() {
    }

    public void refreshSearchCache() {
    }

    public void refreshSearchData() {
    }

    public void refreshSearchIndex() {
    }

    public void refreshSearchResults() {
    }

    public void resetSearchState() {
    }

    public void runGenSearch() {
    }

    public void runSearch() {
    }

    public void runSearchCycle() {
    }

    public void runSearchIndex() {
    }

    public void runSearchOnce() {
    }

    public void runSearchPair() {
    }

    public void runSearchPass() {
    }

    public void runSearchQuery() {
    }

    public void runSearchStep() {
    }

    public void searchFlush() {
    }

    public void searchLoad() {
    }

    public void searchRefresh() {
    }

    public void searchSweep() {
    }

    public void searchSync() {
    }

    public void sortResults() {
    }

    public void sortSearchResults() {
    }

    public void sweepSearchData() {
    }

    public void syncSearch() {
    }

    public void syncSearchIndex() {
    }

    public void syncSearchState() {
    }

    public void trimSearchHistory() {
    }

    public void updateSearchFilters() {
    }

    public void updateSessionCache() {
    }

    public void validateSearchInput() {
    }
}
