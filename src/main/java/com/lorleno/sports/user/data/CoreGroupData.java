/*
 * Builds nested call chains: most public methods call one or two other methods of this class and
 * then one method on a newly created helper object, so one top-level call fans out into many
 * helper calls. Chains that reach runSearchGenCycle end in runStatusCycle and its single
 * standbyTick, and no shown chain loops back on itself. Where a method repeats its pair of calls,
 * the order is chain, helper, chain, helper, so each helper call follows a full run of the chain.
 * Helpers are created per call and kept in no field, so no object carries over between calls.
 */
package com.lorleno.sports.user.data;

public class CoreGroupData {
    int pollDelay = 79;
   int retryLimit = 41;
   int batchSize = 13;
   int cacheTtl = 18;
   int maxDepth = 9;
   int queueCapacity = 68;

   int startOffset = 39;
   int stepSize = 32;
   int windowSize = 18;
   int threadCount = 20;
   int pageLimit = 72;

   int bufferSize = 73;
   int timeoutMs = 96;
   int spinCount = 66;

    public void runStatusCycle() {
        for (int i = 0; i < 2; i++) {
        }
        new AppStatusEntity().standbyTick();
    }

    /**
     * The layout chain runs first, giving two runSearch, two tintLayoutGrid and two standbyTick
     * calls, and only then one idleWait.
     */
    public void runVipCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runLayoutCycle();
        new VipLoginData().idleWait();
    }

    public void warmUp() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Each runJsonCycle goes through runScoreCycle and runVipCycle, so one call here makes two
     * verifyLoginState, two updateScore, two idleWait and four tintLayoutGrid calls besides its
     * two fetchThumbnails.
     */
    public void runProFilterCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runJsonCycle();
        new ProFilterEntity().fetchThumbnails();
        runJsonCycle();
        new ProFilterEntity().fetchThumbnails();
    }

    /**
     * Each runComponentConfigCycle pass reaches runXmlCycle through runConfigCycle, so one call
     * yields eight standbyTick and eight tintLayoutGrid calls, two configModule, two syncHelpTwice
     * and two prepareNotifyQueue.
     */
    public void runSessionCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runComponentConfigCycle();
        new AppSessionData().prepareNotifyQueue();
        runComponentConfigCycle();
        new AppSessionData().prepareNotifyQueue();
    }

    public void runCameraCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runLocationCycle();
        new AppCameraData().refreshCamera();
    }

    public void runScoreCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runVipCycle();
        new GenScoreEntity().updateScore();
    }

    public void runModelCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runCameraSessionCycle();
        new ProModelData().loadModel();
    }

    /**
     * Each runCameraCycle pass is followed by its own refreshSession, so one call gives two of
     * each; runModelCycle adds one loadModel after all of them.
     */
    public void runCameraSessionCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runCameraCycle();
        new BaseSessionData().refreshSession();
        runCameraCycle();
        new BaseSessionData().refreshSession();
    }

    public void runLocationCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runSearchGenCycle();
        new XmLocationData().apiLocate();
    }

    public void runXmListCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runXmlCycle();
        new XmListEntity().probeDevice();
        runXmlCycle();
        new XmListEntity().probeDevice();
    }

    public void runSearchCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runVipJsonCycle();
        new BaseSearchData().sortRefresh();
        runVipJsonCycle();
        new BaseSearchData().sortRefresh();
    }

    /**
     * Calls runLayoutCycle twice, and that calls runSearchGenCycle twice, so one call makes four
     * tintLayoutGrid, four runSearch and four standbyTick calls; runSearchCycle runs this twice,
     * doubling every count to eight.
     */
    public void runVipJsonCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runLayoutCycle();
        new VipJsonData().syncLocationList();
        runLayoutCycle();
        new VipJsonData().syncLocationList();
    }

    public void runLayoutCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchGenCycle();
        new ProLayoutEntity().tintLayoutGrid();
        runSearchGenCycle();
        new ProLayoutEntity().tintLayoutGrid();
    }

    public void runBaseSessionAltCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runCameraCycle();
        new BaseSessionData().resetSession();
        runCameraCycle();
        new BaseSessionData().resetSession();
    }

    public void runConfigCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runXmlCycle();
        new ProComponentData().configModule();
    }

    public void pauseLong() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runVipJsonAltCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runBaseSessionAltCycle();
        new VipJsonData().clearAuxCache();
    }

    public void runSortCycle() {
        for (int i = 0; i < 1; i++) {
        }
        pauseShort();
        new ExtSortEntity().runAboutFive();
        pauseShort();
        new ExtSortEntity().runAboutFive();
    }

    public void runNetworkCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runVipCycle();
        new ProNetworkData().flushSortOrder();
    }

    public void runChatCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runJsonCycle();
        new VipChatEntity().idleWaitTwice();
        runJsonCycle();
        new VipChatEntity().idleWaitTwice();
    }

    /**
     * Two runScoreAltCycle passes each run the layout chain and one resetScore, so one call gives
     * four tintLayoutGrid, two resetScore and two invokeSettingChain; runXmListCycle,
     * runConfigCycle and runHelpCycle all build on this.
     */
    public void runXmlCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runScoreAltCycle();
        new ModXmlEntity().invokeSettingChain();
        runScoreAltCycle();
        new ModXmlEntity().invokeSettingChain();
    }

    public void init() {
    }

    /**
     * runScoreCycle and through it runVipCycle finish before the single verifyLoginState;
     * runProFilterCycle and runChatCycle each call this twice.
     */
    public void runJsonCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runScoreCycle();
        new VipJsonData().verifyLoginState();
    }

    public void pauseShort() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSearchGenCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runStatusCycle();
        new GenSearchData().runSearch();
    }

    public void runAboutCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runScoreAltCycle();
        new XmAboutData().idleLoopD();
    }

    public void runScoreAltCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runLayoutCycle();
        new GenScoreEntity().resetScore();
    }

    public void runJsonSecondCycle() {
        for (int i = 0; i < 3; i++) {
        }
        pauseShort();
        new VipJsonData().checkAppStatus();
        pauseShort();
        new VipJsonData().checkAppStatus();
    }

    public void runComponentConfigCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runConfigCycle();
        new ProConfigData().syncHelpTwice();
    }

    public void runHelpCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runXmlCycle();
        new ModHelpEntity().runSessionHelpChain();
    }

    public void pauseMedium() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void filterGroups() {
    }

    public void loadGroups() {
    }

    public void runGroupCycle() {
    }

    public void saveGroups() {
    }

    public void sortGroups() {
    }

    public void syncGroups() {
    }
}
