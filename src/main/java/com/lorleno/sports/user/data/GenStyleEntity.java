/*
 * Holds thirteen package-private int style settings and void methods that call each other and
 * methods on new objects of other classes in a fixed order, passing no data. Chains cross into
 * GenTeamData through runTeamConfigTwice and runTeamSyncChain. GenSearchData and GenTeamData in
 * turn call runListChainTwice and runVipJsonChain here. The style-named methods at the end have
 * empty bodies.
 */
package com.lorleno.sports.user.data;

public class GenStyleEntity {
    /**
     * Default style values, set for each instance at construction.
     */
    int style1 = 32;
    int style2 = 8;
    int style3 = 62;
    int style4 = 18;
    int style5 = 86;
    int style6 = 63;
    int style7 = 21;
    int style8 = 56;
    int style9 = 57;
    int style10 = 24;
    int style11 = 76;
    int style12 = 6;
    int style13 = 83;

    /**
     * Worked count: the two runModelResetTwice calls each run runModelResetChain twice. One call
     * gives 4 resetModelCounters, 4 resetCacheCounters and 2 processTeams calls. runTeamSyncChain
     * adds runCoreGroupChain after them.
     */
    public void runTeamsTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runModelResetTwice();
        new BaseNetworkData().processTeams();
        runModelResetTwice();
        new BaseNetworkData().processTeams();
    }

    public void idleThreeA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Calls invokeListChain twice, each time on a new ModXmlEntity after idleThreeA. GenSearchData
     * reaches this through runStyleListChain.
     */
    public void runListChainTwice() {
        for (int i = 0; i < 1; i++) {
        }
        idleThreeA();
        new ModXmlEntity().invokeListChain();
        idleThreeA();
        new ModXmlEntity().invokeListChain();
    }

    /**
     * Each runGroupCycleChain runs runListChainTwice before runGroupCycle. One call here therefore
     * gives 4 invokeListChain and 2 rebuildVipManager calls.
     */
    public void runVipRebuildTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runGroupCycleChain();
        new ProApiEntity().rebuildVipManager();
        runGroupCycleChain();
        new ProApiEntity().rebuildVipManager();
    }

    public void runLoginCheckChain() {
        for (int i = 0; i < 4; i++) {
        }
        idleThreeB();
        new AuxConfigEntity().checkLoginConfig();
    }

    public void runGroupCycleChain() {
        for (int i = 0; i < 1; i++) {
        }
        runListChainTwice();
        new CoreLocationEntity().runGroupCycle();
    }

    public void runSplashClearChain() {
        for (int i = 0; i < 4; i++) {
        }
        runHelpTwice();
        new AuxComponentData().clearSplashState();
    }

    public void runJsonFilterChain() {
        for (int i = 0; i < 4; i++) {
        }
        runVipJsonChain();
        new VipJsonData().refreshFilterIndex();
    }

    /**
     * Goes through runTeamConfigTwice, which calls GenTeamData.runConfigRecurse twice, before
     * runVipJsonCycle. runJsonFilterChain, runModulePauseChain and GenTeamData.runStyleJsonChain
     * all build on this.
     */
    public void runVipJsonChain() {
        for (int i = 0; i < 2; i++) {
        }
        runTeamConfigTwice();
        new CoreGroupData().runVipJsonCycle();
    }

    public void runModulePauseChain() {
        for (int i = 0; i < 4; i++) {
        }
        runVipJsonChain();
        new ExtColorData().pauseModuleCore();
    }

    /**
     * Runs runJsonFilterChain first, so refreshFilterIndex comes only after runVipJsonChain, and
     * both come before relayListThrice on a new VipChatEntity.
     */
    public void runRelayListChain() {
        for (int i = 0; i < 5; i++) {
        }
        runJsonFilterChain();
        new VipChatEntity().relayListThrice();
    }

    public void runTextFlushChain() {
        for (int i = 0; i < 3; i++) {
        }
        runListChainTwice();
        new AppTextEntity().flushTextBuffer();
    }

    public void idleThreeB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runTeamSyncChain() {
        for (int i = 0; i < 2; i++) {
        }
        runTeamsTwice();
        new GenTeamData().runCoreGroupChain();
    }

    /**
     * runCoreGroupSyncChain runs runModulePauseChain and syncCoreGroup2 first, so runSortCycle
     * comes after pauseModuleCore.
     */
    public void runSortGroupChain() {
        for (int i = 0; i < 5; i++) {
        }
        runCoreGroupSyncChain();
        new CoreGroupData().runSortCycle();
    }

    public void init() {
    }

    /**
     * Alternates runLoginCheckChain with runHelpChain, so each checkLoginConfig call comes before
     * a runHelpChain. runSplashClearChain runs this before clearSplashState.
     */
    public void runHelpTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runLoginCheckChain();
        new XmSensorEntity().runHelpChain();
        runLoginCheckChain();
        new XmSensorEntity().runHelpChain();
    }

    public void runTeamConfigTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleThreeA();
        new GenTeamData().runConfigRecurse();
        idleThreeA();
        new GenTeamData().runConfigRecurse();
    }

    public void runModelResetChain() {
        for (int i = 0; i < 1; i++) {
        }
        idleThreeA();
        new ProModelData().resetModelCounters();
    }

    public void runCoreGroupSyncChain() {
        for (int i = 0; i < 2; i++) {
        }
        runModulePauseChain();
        new ExtComponentEntity().syncCoreGroup2();
    }

    public void runModelResetTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runModelResetChain();
        new AuxCacheData().resetCacheCounters();
        runModelResetChain();
        new AuxCacheData().resetCacheCounters();
    }

    public void idleFiveA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * The style-named methods from here down have empty bodies.
     */
    public void applyStyle() {
    }

    public void applyStyleCycle() {
    }

    public void applyStyleXml() {
    }

    public void applyStyles() {
    }

    public void cacheStyle() {
    }

    public void computeGrade() {
    }

    public void computePlayerEvent() {
    }

    public void countLogs() {
    }

    public void finishStyleUpdate() {
    }

    public void flushStyles() {
    }

    public void loadStyle() {
    }

    public void loadStyleDefaults() {
    }

    public void loadStyleXml() {
    }

    public void loadStyles() {
    }

    public void measureApiText() {
    }

    public void mergeStyles() {
    }

    public void parseStyleXml() {
    }

    public void prepareStyle() {
    }

    public void prepareStyleLayout() {
    }

    public void refreshStyle() {
    }

    public void refreshStyles() {
    }

    public void resetStyle() {
    }

    public void resetStyleState() {
    }

    public void resetStyles() {
    }

    public void resolveIcon() {
    }

    public void runSceneAndData() {
    }

    public void runStyleCycle() {
    }

    public void syncStyleColors() {
    }

    public void updateStyle() {
    }
}
