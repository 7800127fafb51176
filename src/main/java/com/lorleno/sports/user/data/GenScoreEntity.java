/*
 * Holds ten package-private int settings and argument-less void methods that only call one another
 * and methods on other classes of this package. No method takes or returns data, so the effect of
 * a call is the order of the calls it makes. A typical method spins a counting loop with an empty
 * body, then calls a helper here and a method on a newly made object, so no instance state carries
 * from one call to the next. The score-named methods at the end have empty bodies.
 */
package com.lorleno.sports.user.data;

public class GenScoreEntity {
    /**
     * Fixed starting values for the ten score fields. They are package-private, so any class in
     * this package can read or overwrite them, and each new GenScoreEntity gets its own copy.
     */
    int score1 = 41;
    int score2 = 46;
    int score3 = 70;
    int score4 = 27;
    int score5 = 76;
    int score6 = 90;
    int score7 = 21;
    int score8 = 55;
    int score9 = 91;
    int score10 = 55;

    /**
     * Runs runIdleTwice and then loadUserSensors on a new CoreUserData, twice over. Counting only
     * calls made in this class, one run makes 8 loadUserFilters calls, because each runIdleTwice
     * makes 4 through its two runProStyleChain calls.
     */
    public void runUserSensorsTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runIdleTwice();
        new CoreUserData().loadUserSensors();
        runIdleTwice();
        new CoreUserData().loadUserSensors();
    }

    public void runEntityXmlChain() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopFive();
        new ModXmlEntity().invokeEntityChain();
    }

    public void idleLoopFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSensorSyncChain() {
        for (int i = 0; i < 3; i++) {
        }
        runUserSensorsTwice();
        new ExtComponentEntity().syncCoreGroup();
    }

    public void runLocationSortChain() {
        for (int i = 0; i < 5; i++) {
        }
        runCacheTwice();
        new XmLocationData().sortRecurse();
    }

    /**
     * This is the largest fan-out here. Its two runSensorSyncChain calls each run
     * runUserSensorsTwice, so one call reaches loadUserFilters 16 times and loadUserSensors 4
     * times, before counting what the other classes add.
     */
    public void runSearchChainTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runSensorSyncChain();
        new ModNotifyEntity().runSearchChainPass();
        runSensorSyncChain();
        new ModNotifyEntity().runSearchChainPass();
    }

    public void idleLoopOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runIdleFiveChain() {
        for (int i = 0; i < 4; i++) {
        }
        runIdleTwice();
        new XmApiEntity().idleFive();
    }

    public void runRelayChain() {
        for (int i = 0; i < 2; i++) {
        }
        runSettingsChain();
        new VipChatEntity().relayStatusThrice();
    }

    public void runSettingsChain() {
        for (int i = 0; i < 4; i++) {
        }
        runStageTwice();
        new XmListEntity().applySettings();
    }

    /**
     * Alternates runIdleFiveChain with syncStage. Each runIdleFiveChain goes through runIdleTwice,
     * so one run reaches loadUserFilters 8 times. runSettingsChain and runRelayChain inherit that
     * same count.
     */
    public void runStageTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runIdleFiveChain();
        new ExtMediaEntity().syncStage();
        runIdleFiveChain();
        new ExtMediaEntity().syncStage();
    }

    public void runLocationTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runUserFilterLoop();
        new CoreLocationEntity().runLocationPass();
        runUserFilterLoop();
        new CoreLocationEntity().runLocationPass();
    }

    /**
     * Alternates runProStyleChain with idleTwo on a new XmApiEntity. Each run gives 4
     * loadUserFilters, 4 syncCacheEntries and 2 updateProStyle calls.
     */
    public void runIdleTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runProStyleChain();
        new XmApiEntity().idleTwo();
        runProStyleChain();
        new XmApiEntity().idleTwo();
    }

    /**
     * Each runSettingsJsonChain passes through runProStyleChain before commitSettingsJson.
     * pruneManagerInfo therefore runs after the settings are committed, and one full run costs 4
     * loadUserFilters calls.
     */
    public void runPruneTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runSettingsJsonChain();
        new AuxInfoData().pruneManagerInfo();
        runSettingsJsonChain();
        new AuxInfoData().pruneManagerInfo();
    }

    public void init() {
    }

    public void runScheduleTwice() {
        for (int i = 0; i < 1; i++) {
        }
        new AppSettingEntity().scheduleSnapshot();
        new AppSettingEntity().scheduleSnapshot();
    }

    /**
     * runCacheTwice and runLocationTwice both call this, so every chain through them ends in
     * loadUserFilters on a fresh CoreUserData.
     */
    public void runUserFilterLoop() {
        for (int i = 0; i < 4; i++) {
        }
        new CoreUserData().loadUserFilters();
    }

    public void runProStyleChain() {
        for (int i = 0; i < 4; i++) {
        }
        runCacheTwice();
        new ExtCommonData().updateProStyle();
    }

    public void runXmLocationChain() {
        for (int i = 0; i < 1; i++) {
        }
        runIdleTwice();
        new ExtComponentEntity().syncXmLocation3();
    }

    public void runEmptyTickChain() {
        for (int i = 0; i < 1; i++) {
        }
        runUserSensorsTwice();
        new AppStatusEntity().emptyTickHandler();
    }

    public void runSettingsJsonChain() {
        for (int i = 0; i < 2; i++) {
        }
        runProStyleChain();
        new AuxComponentData().commitSettingsJson();
    }

    /**
     * Takes a different route from runCacheTwice: it goes through runEntityXmlChain and
     * invokeEntityChain, not runUserFilterLoop, before runCachePass.
     */
    public void runCacheChain() {
        for (int i = 0; i < 4; i++) {
        }
        runEntityXmlChain();
        new AuxCacheData().runCachePass();
    }

    /**
     * Each runLocationSortChain runs runCacheTwice and sortRecurse first. loadSplashConfig
     * therefore follows 2 loadUserFilters calls each time, 4 per full run.
     */
    public void runSplashLoadTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runLocationSortChain();
        new AuxComponentData().loadSplashConfig();
        runLocationSortChain();
        new AuxComponentData().loadSplashConfig();
    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Interleaves two runScheduleTwice calls with spinTwiceIdle. One call yields four
     * scheduleSnapshot calls and two spinTwiceIdle calls.
     */
    public void runSpinIdleTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runScheduleTwice();
        new BaseOrderData().spinTwiceIdle();
        runScheduleTwice();
        new BaseOrderData().spinTwiceIdle();
    }

    public void runCacheTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runUserFilterLoop();
        new AuxCacheData().syncCacheEntries();
        runUserFilterLoop();
        new AuxCacheData().syncCacheEntries();
    }

    /**
     * Like init, the score-named methods from here to the end have empty bodies and call nothing,
     * so invoking them changes no state.
     */
    public void bindScoreAdapter() {
    }

    public void blendScores() {
    }

    public void cacheScore() {
    }

    public void calculateScore() {
    }

    public void checkScoreState() {
    }

    public void computeGenScore() {
    }

    public void computeScore() {
    }

    public void countFeatures() {
    }

    public void flushScores() {
    }

    public void isEnabled() {
    }

    public void isFast() {
    }

    public void loadPlayerStats() {
    }

    public void loadScoreList() {
    }

    public void loadScores() {
    }

    public void loadScripts() {
    }

    public void mergeScore() {
    }

    public void mergeScores() {
    }

    public void normalizeScore() {
    }

    public void normalizeScores() {
    }

    public void prepareScores() {
    }

    public void publishScore() {
    }

    public void publishScores() {
    }

    public void rankScore() {
    }

    public void rankScores() {
    }

    public void readModels() {
    }

    public void recalcScores() {
    }

    public void refreshScoreBoard() {
    }

    public void refreshScoreCache() {
    }

    public void refreshScoreCycle() {
    }

    public void refreshScores() {
    }

    public void renderScoreRows() {
    }

    public void resetScore() {
    }

    public void resetScoreEntity() {
    }

    public void resetScoreState() {
    }

    public void resetScores() {
    }

    public void runScoreCycle() {
    }

    public void scoreGenEntry() {
    }

    public void scoreSweep() {
    }

    public void sortScoreRows() {
    }

    public void sortScores() {
    }

    public void syncMatchData() {
    }

    public void syncScore() {
    }

    public void tallyScores() {
    }

    public void updateScore() {
    }

    public void updateScoreEntity() {
    }

    public void updateScoreTable() {
    }

    public void updateScores() {
    }
}
