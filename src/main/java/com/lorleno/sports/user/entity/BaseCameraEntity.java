/*
 * Chains short empty counting loops with calls on freshly created entity objects, nesting local
 * helpers up to three levels deep. runNotifyCamera goes deepest: runChatSplash → runChatCamera →
 * AuxChatData.waitTwoRounds, then syncSplashStatus, then syncNotifyGridTwo. No collaborator object
 * is kept in a field, so each call starts with new instances.
 */
package com.lorleno.sports.user.entity;

public class BaseCameraEntity {
    int cycleWeightP = 17;
    int cycleWeightQ = 60;
    int cycleWeightR = 20;
    int cycleWeightS = 9;
    int cycleWeightT = 52;
    int cycleWeightU = 26;
    int cycleWeightV = 11;
    int cycleWeightW = 73;
    int cycleWeightX = 5;
    int cycleWeightY = 98;
    int cycleWeightZ = 56;
    int cycleWeightAA = 88;
    int cycleWeightAB = 64;
    int cycleWeightAC = 39;
    int cycleWeightAD = 37;
    int cycleWeightAE = 87;
    int cycleWeightAF = 80;
    int cycleWeightAG = 42;
    int cycleWeightAH = 36;
    /**
     * Call order is syncProAbout, syncProAbout, with a three-step idle loop before each.
     */
    public void runDetailPair() {
        for (int i = 0; i < 3; i++) {}
        idleThreeC();
        new GenDetailData().syncProAbout();
        idleThreeC();
        new GenDetailData().syncProAbout();
    }

    public void runSplashCameraSingle() {
        for (int i = 0; i < 2; i++) {}
        idleThreeB();
        new AuxSplashEntity().syncSplashGrid();
    }

    /**
     * Makes a new BaseAboutEntity only to call idleFour2, which runs a four-step loop with an
     * empty body.
     */
    public void runAboutSingle() {
        for (int i = 0; i < 1; i++) {}
        idleThreeD();
        new BaseAboutEntity().idleFour2();
    }

    public void runChatSplash() {
        for (int i = 0; i < 4; i++) {}
        runChatCamera();
        new AuxSplashEntity().syncSplashStatus();
    }

    /**
     * runWidgetPair completes syncSplashGrid and then listSyncPass before updateLocation is
     * reached.
     */
    public void runLocationCamera() {
        for (int i = 0; i < 3; i++) {}
        runWidgetPair();
        new ModLocationEntity().updateLocation();
    }

    public void runWidgetSingle() {
        for (int i = 0; i < 1; i++) {}
        idleThreeB();
        new AppWidgetEntity().idleWait();
    }

    public void idleThreeB() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runDetailDataSingle() {
        for (int i = 0; i < 2; i++) {}
        idleThreeD();
        new GenDetailData().syncProTheme();
    }

    /**
     * Each runWidgetPair makes one syncSplashGrid call and one listSyncPass call, so this gives 2
     * of each, plus 2 runCacheShortSequence calls, in alternating order.
     */
    public void runComponentCamera() {
        for (int i = 0; i < 2; i++) {}
        runWidgetPair();
        new ModComponentEntity().runCacheShortSequence();
        runWidgetPair();
        new ModComponentEntity().runCacheShortSequence();
    }

    /**
     * Runs runAboutSingle, and with it idleFour2, before syncEditData.
     */
    public void runEditDataSingle() {
        for (int i = 0; i < 2; i++) {}
        runAboutSingle();
        new BaseEditData().syncEditData();
    }

    public void init() {
    }

    /**
     * Both syncProAbout calls from runDetailPair finish before profileChain runs.
     */
    public void runLayoutCamera() {
        for (int i = 0; i < 4; i++) {}
        runDetailPair();
        new ProLayoutData().profileChain();
    }

    public void runNotifyCamera() {
        for (int i = 0; i < 3; i++) {}
        runChatSplash();
        new AuxNotifyEntity().syncNotifyGridTwo();
    }

    public void idleThreeC() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runWidgetPair() {
        for (int i = 0; i < 4; i++) {}
        runSplashCameraSingle();
        new AppWidgetEntity().listSyncPass();
    }

    public void idleFourB() {
        for (int i = 0; i < 4; i++) {}
    }

    public void idleThreeD() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runChatCamera() {
        for (int i = 0; i < 1; i++) {}
        idleThreeB();
        new AuxChatData().waitTwoRounds();
    }
}
