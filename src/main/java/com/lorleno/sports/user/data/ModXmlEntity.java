/*
 * Holds a set of chain methods that mostly run a counted loop with an empty body first. Each then
 * calls other chain or idle methods of this class and a method on a newly created object of
 * another class, often repeating the pair twice. Calls fan out through the chains:
 * invokeCameraChain runs invokeNetworkChain twice, and several chains build on invokeCameraChain,
 * so the number of downstream calls multiplies. No method reads or writes any field, so instances
 * share no state and this class imposes no call order.
 */
package com.lorleno.sports.user.data;

public class ModXmlEntity {

    public void init() {
    }

    public void idleWaitFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleWaitFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleWaitThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleSpinFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleSpinFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleSpinThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Runs invokeCommonFallback and a new AppStatusEntity's flushAuxComponents twice each,
     * alternating, with a separate AppStatusEntity each time.
     */
    public void invokeStatusChain() {
        for (int i = 0; i < 5; i++) {
        }
        invokeCommonFallback();
        new AppStatusEntity().flushAuxComponents();
        invokeCommonFallback();
        new AppStatusEntity().flushAuxComponents();
    }

    /**
     * This goes through invokeApiChain, which in turn runs invokeUserChain and a new XmApiEntity's
     * runNotifyChain, before the CoreModuleEntity call.
     */
    public void invokeModuleChain() {
        for (int i = 0; i < 1; i++) {
        }
        invokeApiChain();
        new CoreModuleEntity().spinWaitThree();
    }

    /**
     * Worked count: two invokeCameraChain calls, each running invokeNetworkChain twice, give four
     * invokeNetworkChain runs. That means four invokeEntityChain runs, four flushBuffer calls and
     * four prepareCamera calls in all.
     */
    public void invokeCommonChain() {
        for (int i = 0; i < 4; i++) {
        }
        invokeCameraChain();
        new ExtCommonData().idleLoop1();
        invokeCameraChain();
        new ExtCommonData().idleLoop1();
    }

    public void invokeScoreChain() {
        for (int i = 0; i < 2; i++) {
        }
        invokeSessionScoreChain();
        new GenScoreEntity().updateScores();
    }

    public void invokeJsonChain() {
        for (int i = 0; i < 4; i++) {
        }
        invokeSplashChain();
        new VipJsonData().refreshFilterIndex();
        invokeSplashChain();
        new VipJsonData().refreshFilterIndex();
    }

    public void invokeMediaChain() {
        for (int i = 0; i < 5; i++) {
        }
        invokeFilterChain();
        new ExtMediaEntity().applyConfigRound();
    }

    public void invokeNetworkChain() {
        for (int i = 0; i < 3; i++) {
        }
        invokeEntityChain();
        new BaseNetworkData().renderStyles();
    }

    public void invokeApiChain() {
        for (int i = 0; i < 5; i++) {
        }
        invokeUserChain();
        new XmApiEntity().runNotifyChain();
    }

    public void invokeSearchChain() {
        for (int i = 0; i < 2; i++) {
        }
        invokeGenSearchChain();
        new GenSearchData().runSearchPass();
    }

    /**
     * Through invokeJsonChain this reaches invokeSplashChain twice, so showSplash is called four
     * times before finishSearch.
     */
    public void invokeOddSearchChain() {
        for (int i = 0; i < 4; i++) {
        }
        invokeJsonChain();
        new GenSearchData().finishSearch();
    }

    /**
     * This is the fallback step that invokeStatusChain uses twice: one idleSpinFour, then
     * idleLoop1 on a new ExtCommonData.
     */
    public void invokeCommonFallback() {
        for (int i = 0; i < 1; i++) {
        }
        idleSpinFour();
        new ExtCommonData().idleLoop1();
    }

    public void invokeBaseSearchChain() {
        for (int i = 0; i < 3; i++) {
        }
        invokeSettingChain();
        new BaseSearchData().applyConfigPass();
    }

    /**
     * This has the deepest fan-out here. Each invokeHelperChain runs invokeHelpChain, which runs
     * invokeComponentChain twice, each running invokeFilterChain twice. Two helper calls therefore
     * give eight invokeFilterChain runs and eight fetchThumbnails calls.
     */
    public void invokeGenSearchChain() {
        for (int i = 0; i < 2; i++) {
        }
        invokeHelperChain();
        new GenSearchData().mergeSearchResults();
        invokeHelperChain();
        new GenSearchData().mergeSearchResults();
    }

    public void invokeEntityDataChain() {
        for (int i = 0; i < 2; i++) {
        }
        invokeCameraChain();
        new GenEntityData().runKmaAndOrder();
        invokeCameraChain();
        new GenEntityData().runKmaAndOrder();
    }

    public void invokeSplashChain() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitFive();
        new ProSplashData().showSplash();
        idleWaitFive();
        new ProSplashData().showSplash();
    }

    public void invokeEntityChain() {
        for (int i = 0; i < 1; i++) {
        }
        idleSpinFive();
        new ProEntityEntity().flushBuffer();
    }

    public void invokeFilterChain() {
        for (int i = 0; i < 2; i++) {
        }
        idleTwice();
        new ProFilterEntity().fetchThumbnails();
    }

    /**
     * Each invokeSessionChain passes through invokeGroupChain and then invokeFilterChain. The two
     * session runs here therefore call fetchThumbnails twice and XmListEntity's filterMod twice.
     */
    public void invokeSessionScoreChain() {
        for (int i = 0; i < 4; i++) {
        }
        invokeSessionChain();
        new VipSessionData().refreshSession();
        invokeSessionChain();
        new VipSessionData().refreshSession();
    }

    public void invokeComponentChain() {
        for (int i = 0; i < 2; i++) {
        }
        invokeFilterChain();
        new GenComponentEntity().attachComponents();
        invokeFilterChain();
        new GenComponentEntity().attachComponents();
    }

    public void invokeCameraChain() {
        for (int i = 0; i < 3; i++) {
        }
        invokeNetworkChain();
        new AppCameraData().prepareCamera();
        invokeNetworkChain();
        new AppCameraData().prepareCamera();
    }

    /**
     * Runs one full invokeCameraChain, which means two network and entity passes, before the
     * AppSettingEntity call.
     */
    public void invokeSettingChain() {
        for (int i = 0; i < 5; i++) {
        }
        invokeCameraChain();
        new AppSettingEntity().releaseLockHandle();
    }

    /**
     * Two invokeStatusChain runs mean four flushAuxComponents calls on four separate
     * AppStatusEntity instances, interleaved with the two archive calls.
     */
    public void invokeModelChain() {
        for (int i = 0; i < 1; i++) {
        }
        invokeStatusChain();
        new ProModelData().archiveModelEntries();
        invokeStatusChain();
        new ProModelData().archiveModelEntries();
    }

    public void invokeHelperChain() {
        for (int i = 0; i < 1; i++) {
        }
        invokeHelpChain();
        new GenComponentEntity().detachComponents();
    }

    public void invokeHelpChain() {
        for (int i = 0; i < 1; i++) {
        }
        invokeComponentChain();
        new ModHelpEntity().runColorChain();
        invokeComponentChain();
        new ModHelpEntity().runColorChain();
    }

    /**
     * Each call creates its own CoreUserData, so the two loadUserSensorEntity calls run on
     * different instances.
     */
    public void invokeUserChain() {
        for (int i = 0; i < 4; i++) {
        }
        idleOnce();
        new CoreUserData().loadUserSensorEntity();
        idleOnce();
        new CoreUserData().loadUserSensorEntity();
    }

    public void invokeGroupChain() {
        for (int i = 0; i < 4; i++) {
        }
        invokeFilterChain();
        new CoreGroupData().runChatCycle();
    }

    public void invokeManagerChain() {
        for (int i = 0; i < 2; i++) {
        }
        idleOnce();
        new VipManagerData().filterModuleEntry();
        idleOnce();
        new VipManagerData().filterModuleEntry();
    }

    public void invokeSessionChain() {
        for (int i = 0; i < 3; i++) {
        }
        invokeGroupChain();
        new XmListEntity().filterMod();
    }

    public void invokeUserManagerChain() {
        for (int i = 0; i < 5; i++) {
        }
        invokeManagerChain();
        new CoreUserData().loadUserSensorEntity();
    }

    public void invokeListConfigChain() {
        for (int i = 0; i < 2; i++) {
        }
        idleOnce();
        new XmListEntity().applyConfig();
        idleOnce();
        new XmListEntity().applyConfig();
    }

    /**
     * Calls runFilterChainB on two separate new XmApiEntity objects rather than twice on one.
     */
    public void selfCallApiChain() {
        for (int i = 0; i < 3; i++) {
        }
        new XmApiEntity().runFilterChainB();
        new XmApiEntity().runFilterChainB();
    }

    /**
     * Takes the same invokeHelperChain path as invokeGenSearchChain, so it triggers four
     * fetchThumbnails calls before the ProNetworkData call.
     */
    public void invokeProNetworkChain() {
        for (int i = 0; i < 3; i++) {
        }
        invokeHelperChain();
        new ProNetworkData().applySettings();
    }

    int slotValue01 = 24;
    int slotValue02 = 82;
    int slotValue03 = 60;
    int slotValue04 = 76;
    int slotValue05 = 47;
    int slotValue06 = 57;
    int slotValue07 = 76;
    int slotValue08 = 35;
    int slotValue09 = 57;
    int slotValue10 = 16;
    int slotValue11 = 70;
    int slotValue12 = 91;
    int slotValue13 = 87;
    int slotValue14 = 29;
    int slotValue15 = 72;
    int slotValue16 = 79;

    public void flushXmlCache() {
    }

    public void invokeAppChain() {
    }

    public void invokeListChain() {
    }

    public void invokeXmlChain() {
    }

    public void invokeYearChain() {
    }

    public void parseXml() {
    }

    public void runXmlPass() {
    }

    public void runXmlStep() {
    }
}
