/*
 * Strings together nested call chains over other entity classes. Most run* methods spin an empty
 * counting loop, call a sibling method here, then build a fresh instance of another class and
 * invoke one method on it, and the *PassTwice variants repeat that pair. The pause methods only
 * spin an empty loop and return, so none of them waits. Nesting multiplies the work downward:
 * runServerWatch goes through runClientPassTwice, which calls runBasePassTwice twice and so
 * reaches runApiChain four times. No method takes arguments or returns a value, so nothing passes
 * data between calls.
 */
package com.lorleno.sports.user.entity;

public class AuxGraphData {

    int weightOne = 85;
    int weightTwo = 56;
    int weightThree = 51;
    int weightFour = 14;
    int weightFive = 33;
    int weightSix = 82;
    int weightSeven = 56;
    int weightEight = 83;
    int weightNine = 65;
    int weightTen = 94;
    int weightEleven = 91;
    int weightTwelve = 72;
    int weightThirteen = 74;

    /**
     * Runs pauseTwo and then loadServerData on a new VipLayoutData, twice over; each call gets its
     * own new object, so the second call does not see the first call's instance.
     */
    public void runLayoutPassTwice() {
        for (int i = 0; i < 4; i++) {}
        pauseTwo();
        new VipLayoutData().loadServerData();
        pauseTwo();
        new VipLayoutData().loadServerData();
    }

    public void runMapPassTwice() {
        for (int i = 0; i < 5; i++) {}
        pauseTwoAlt();
        new XmMapData().chainTextBa();
        pauseTwoAlt();
        new XmMapData().chainTextBa();
    }

    public void runAboutChain() {
        for (int i = 0; i < 5; i++) {}
        runCameraChain();
        new BaseAboutEntity().runGenApiPair();
    }

    /**
     * Worked count: runBasePassTwice runs twice and each run calls runApiChain twice, so one call
     * here reaches runApiChain 4 times, runLayoutRecursive 4 times and ProLayoutData.apiChain 8
     * times, plus spinFive on 2 new XmClientEntity objects.
     */
    public void runClientPassTwice() {
        for (int i = 0; i < 3; i++) {}
        runBasePassTwice();
        new XmClientEntity().spinFive();
        runBasePassTwice();
        new XmClientEntity().spinFive();
    }

    public void runDetailChain() {
        for (int i = 0; i < 1; i++) {}
        pauseFour();
        new GenDetailData().syncAuxSplash();
    }

    public void runApiChain() {
        for (int i = 0; i < 5; i++) {}
        runLayoutRecursive();
        new GenApiEntity().syncExtInfoTwice();
    }

    public void runSessionChain() {
        for (int i = 0; i < 3; i++) {}
        runEditPassTwice();
        new AppSessionData().handleSessionError();
    }

    public void runServerChain() {
        for (int i = 0; i < 2; i++) {}
        runAboutChain();
        new ProServerData().idleFive4();
    }

    public void runServerWatch() {
        for (int i = 0; i < 4; i++) {}
        runClientPassTwice();
        new ProServerData().loadGraphBatch();
    }

    public void runVipDataChain() {
        for (int i = 0; i < 1; i++) {}
        runBaseChain();
        new VipDataEntity().idleWaitOne();
    }

    /**
     * The loop body is empty and there is no sleep, so this returns at once; pauseTwoAlt,
     * pauseThree, pauseFour and pauseFourAlt behave the same way.
     */
    public void pauseTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runCoreResultChain() {
        for (int i = 0; i < 1; i++) {}
        pauseFourAlt();
        new CoreResultEntity().resetLayout();
    }

    public void runCommonChain() {
        for (int i = 0; i < 1; i++) {}
        pauseTwo();
        new XmCommonData().syncSqlGraph();
    }

    public void runComponentChain() {
        for (int i = 0; i < 4; i++) {}
        new ModComponentEntity().waitShort();
    }

    public void pauseFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runNotifyChain() {
        for (int i = 0; i < 5; i++) {}
        runServerChain();
        new ProNotifyData().loadSqlList();
    }

    /**
     * This is the deepest chain here: runNotifyChain, runServerChain, runAboutChain,
     * runCameraChain, runCoreResultChain, pauseFourAlt. Each level calls one method on a new
     * object only after its inner call returns, so loadHtmlText runs last.
     */
    public void runTextChain() {
        for (int i = 0; i < 1; i++) {}
        runNotifyChain();
        new ProTextData().loadHtmlText();
    }

    public void init() {
    }

    public void runAboutPassTwice() {
        for (int i = 0; i < 5; i++) {}
        runPluginChain();
        new BaseAboutEntity().runLayoutPair();
        runPluginChain();
        new BaseAboutEntity().runLayoutPair();
    }

    public void runEditPassTwice() {
        for (int i = 0; i < 5; i++) {}
        runBasePassTwice();
        new BaseEditData().runEditStep();
        runBasePassTwice();
        new BaseEditData().runEditStep();
    }

    public void pauseThree() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Makes no call to itself; it calls apiChain on two separate new ProLayoutData objects in
     * turn.
     */
    public void runLayoutRecursive() {
        for (int i = 0; i < 2; i++) {}
        new ProLayoutData().apiChain();
        new ProLayoutData().apiChain();
    }

    public void runVipLayoutChain() {
        for (int i = 0; i < 5; i++) {}
        runAboutChain();
        new VipLayoutData().refreshStyleState();
    }

    public void runSessionRecursive() {
        for (int i = 0; i < 2; i++) {}
        new AppSessionData().checkSessionLimit();
    }

    public void pauseTwoAlt() {
        for (int i = 0; i < 2; i++) {}
    }

    public void pauseFourAlt() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Each pass calls runApiChain before XmBaseData.apiChain, so the order is API chain, base
     * call, API chain, base call; callers such as runEditPassTwice double this again.
     */
    public void runBasePassTwice() {
        for (int i = 0; i < 4; i++) {}
        runApiChain();
        new XmBaseData().apiChain();
        runApiChain();
        new XmBaseData().apiChain();
    }

    public void runBaseChain() {
        for (int i = 0; i < 5; i++) {}
        runComponentChain();
        new XmBaseData().dispatchGraphChain();
    }

    public void runCameraChain() {
        for (int i = 0; i < 5; i++) {}
        runCoreResultChain();
        new BaseCameraEntity().runWidgetSingle();
    }

    public void runPluginChain() {
        for (int i = 0; i < 2; i++) {}
        pauseFour();
        new ExtPluginEntity().pluginStepA();
    }

    public void runCacheChain() {
        for (int i = 0; i < 4; i++) {}
        runVipLayoutChain();
        new VipCacheEntity().refreshModScore();
    }

    public void applyGraphConfig() {
    }

    public void buildGraphEdges() {
    }

    public void computeGraphBounds() {
    }

    public void initGraphNodes() {
    }

    public void layoutGraph() {
    }

    public void renderGraph() {
    }

    public void runGraphChain() {
    }

    public void syncGraphState() {
    }
}
