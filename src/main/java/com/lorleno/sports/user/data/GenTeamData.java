/*
 * Holds twelve package-private int team settings and void methods that run other classes' methods
 * in a fixed order, with no data passed or returned. Every chain except runPollLoop and the idle
 * loops reaches runConfigRecurse, which calls runConfigPass on a new GenConfigEntity, so call
 * counts grow fast. runStyleJsonChain crosses into GenStyleEntity.runVipJsonChain, which in turn
 * calls runConfigRecurse here. The team-named methods at the end have empty bodies.
 */
package com.lorleno.sports.user.data;

public class GenTeamData {
    /**
     * Default team values, set for each instance.
     */
    int team1 = 36;
    int team2 = 80;
    int team3 = 47;
    int team4 = 51;
    int team5 = 36;
    int team6 = 93;
    int team7 = 34;
    int team8 = 15;
    int team9 = 72;
    int team10 = 70;
    int team11 = 39;
    int team12 = 30;

    public void idleTwoA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each runSplashChain reaches runConfigPass 4 times through runModelQueryChain. One call here
     * makes 8, with pumpJsonBuffer after each half.
     */
    public void runJsonPumpTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runSplashChain();
        new VipManagerData().pumpJsonBuffer();
        runSplashChain();
        new VipManagerData().pumpJsonBuffer();
    }

    public void runOrderQueueTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runConfigPairTwice();
        new AuxInfoData().queueOrderInfo();
        runConfigPairTwice();
        new AuxInfoData().queueOrderInfo();
    }

    /**
     * Worked count: the two runConfigPairTwice calls each run runConfigRecurse twice. One run
     * gives 4 runConfigPass, 4 runConfigChain and 2 clearAppCamera calls.
     */
    public void runCameraClearTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runConfigPairTwice();
        new ProApiEntity().clearAppCamera();
        runConfigPairTwice();
        new ProApiEntity().clearAppCamera();
    }

    public void runStyleJsonChain() {
        for (int i = 0; i < 3; i++) {
        }
        runSensorChain();
        new GenStyleEntity().runVipJsonChain();
    }

    /**
     * runTextNormalizeChain reaches runConfigPass 10 times: 8 through runSensorChain and 2 through
     * GenStyleEntity.runVipJsonChain. One call here makes 20, with pauseModelLoop after each half.
     */
    public void runModelPauseTwice() {
        for (int i = 0; i < 3; i++) {
        }
        runTextNormalizeChain();
        new ProModelData().pauseModelLoop();
        runTextNormalizeChain();
        new ProModelData().pauseModelLoop();
    }

    /**
     * runAppSettingTwice runs runModelQueryChain twice, so runSensorPass follows 8 runConfigPass
     * calls.
     */
    public void runSensorChain() {
        for (int i = 0; i < 4; i++) {
        }
        runAppSettingTwice();
        new XmSensorEntity().runSensorPass();
    }

    public void runSplashChain() {
        for (int i = 0; i < 2; i++) {
        }
        runModelQueryChain();
        new ExtCacheData().runSplashTwice();
    }

    /**
     * Alternates runConfigRecurse with runConfigChain on a new XmApiEntity. It is called from
     * runOrderQueueTwice, runCameraClearTwice, runCoreGroupChain and runRebuildChain.
     */
    public void runConfigPairTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runConfigRecurse();
        new XmApiEntity().runConfigChain();
        runConfigRecurse();
        new XmApiEntity().runConfigChain();
    }

    public void runOrderEntityChain() {
        for (int i = 0; i < 2; i++) {
        }
        runSplashChain();
        new GenEntityData().runOrderEntityPass();
    }

    /**
     * The only non-idle chain here that does not reach runConfigRecurse. It calls pollAbout once.
     */
    public void runPollLoop() {
        for (int i = 0; i < 3; i++) {
        }
        new XmListEntity().pollAbout();
    }

    public void runTextNormalizeChain() {
        for (int i = 0; i < 2; i++) {
        }
        runStyleJsonChain();
        new AppTextEntity().normalizeTextInput();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleTwoB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Called from this class and from GenStyleEntity.runTeamConfigTwice. It creates a new
     * GenConfigEntity on each call.
     */
    public void runConfigRecurse() {
        for (int i = 0; i < 3; i++) {
        }
        new GenConfigEntity().runConfigPass();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void init() {
    }

    public void runCoreGroupChain() {
        for (int i = 0; i < 3; i++) {
        }
        runConfigPairTwice();
        new ExtComponentEntity().syncCoreGroup();
    }

    public void runAppSettingTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runModelQueryChain();
        new ExtComponentEntity().syncAppSetting();
        runModelQueryChain();
        new ExtComponentEntity().syncAppSetting();
    }

    /**
     * Runs runCameraClearTwice before queryModelRows, so rows are queried after 2 clearAppCamera
     * calls.
     */
    public void runModelQueryChain() {
        for (int i = 0; i < 5; i++) {
        }
        runCameraClearTwice();
        new ProModelData().queryModelRows();
    }

    public void runRebuildChain() {
        for (int i = 0; i < 5; i++) {
        }
        runConfigPairTwice();
        new AuxComponentData().rebuildAppStatus();
    }

    /**
     * The team- and token-named methods from here down have empty bodies.
     */
    public void applyTeam() {
    }

    public void buildTeamIndex() {
    }

    public void cacheTeamData() {
    }

    public void cacheTeams() {
    }

    public void clearTeamData() {
    }

    public void clearTeams() {
    }

    public void filterTeamList() {
    }

    public void filterTeams() {
    }

    public void flushTeam() {
    }

    public void flushTeams() {
    }

    public void flushTokenState() {
    }

    public void loadTeam() {
    }

    public void loadTeamData() {
    }

    public void loadTeamRoster() {
    }

    public void loadTeams() {
    }

    public void loadTokenEntries() {
    }

    public void mergeTeamResults() {
    }

    public void mergeTeamStats() {
    }

    public void mergeTeams() {
    }

    public void prepareTeamList() {
    }

    public void pruneTokenCache() {
    }

    public void publishTeamUpdate() {
    }

    public void rankTeams() {
    }

    public void refreshTeam() {
    }

    public void refreshTeamData() {
    }

    public void refreshTeamStats() {
    }

    public void refreshTeams() {
    }

    public void runTeamCycle() {
    }

    public void sortTeamData() {
    }

    public void sortTeamList() {
    }

    public void sortTeams() {
    }

    public void syncTeam() {
    }

    public void syncTeamData() {
    }

    public void syncTeamEntries() {
    }

    public void syncTeamScores() {
    }

    public void syncTeams() {
    }

    public void validateTeamData() {
    }

    public void warmTokenIndex() {
    }
}
