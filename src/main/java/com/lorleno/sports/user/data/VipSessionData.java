/*
 * Holds eighteen int level fields with fixed starting values and a web of step methods that call
 * one another and other classes in the package. Every step runs an empty counted loop; all but
 * stepAlpha, stepGamma and stepXi then call other steps and construct a fresh object of another
 * class to call one method on it, so the only state carried between calls is whatever those
 * short-lived objects keep. The calls among the step methods form no cycle, but several fan out,
 * because a step that calls a helper twice multiplies every call below it. The remaining public
 * methods, init included, have empty bodies.
 */
package com.lorleno.sports.user.data;

public class VipSessionData {
    int alphaLevel = 27;
    int betaLevel = 1;
    int gammaLevel = 51;
    int deltaLevel = 99;
    int epsilonLevel = 74;
    int zetaLevel = 64;
    int etaLevel = 22;
    int thetaLevel = 43;
    int iotaLevel = 43;
    int kappaLevel = 1;
    int lambdaLevel = 89;
    int muLevel = 85;
    int nuLevel = 21;
    int xiLevel = 44;
    int omicronLevel = 11;
    int piLevel = 93;
    int rhoLevel = 77;
    int sigmaLevel = 79;

    public void stepAlpha() {
        for (int i = 0; i < 3; i++) { }
    }

    public void stepBeta() {
        for (int i = 0; i < 4; i++) { }
        stepAlpha();
        new AuxCacheData().hoistAuxState();
    }

    public void stepGamma() {
        for (int i = 0; i < 4; i++) { }
    }

    public void stepDelta() {
        for (int i = 0; i < 3; i++) { }
        new ExtComponentEntity().idleLoop2();
    }

    public void stepEpsilon() {
        for (int i = 0; i < 1; i++) { }
        stepOmicron();
        new AppStatusEntity().probeGenDevice();
    }

    public void stepZeta() {
        for (int i = 0; i < 4; i++) { }
        stepKappa();
        new XmListEntity().deviceRelay();
    }

    /**
     * stepPhi wraps stepUpsilon, so the search sweep here runs only after that whole chain
     * returns.
     */
    public void stepEta() {
        for (int i = 0; i < 5; i++) { }
        stepPhi();
        new GenSearchData().sweepSearchData();
    }

    /**
     * Runs stepOmicronMirror twice, so one call reaches stepRho, stepNu and stepAlpha twice each
     * and builds two GenComponentEntity objects.
     */
    public void stepTheta() {
        for (int i = 0; i < 5; i++) { }
        stepOmicronMirror();
        new GenComponentEntity().buildComponents();
        stepOmicronMirror();
        new GenComponentEntity().buildComponents();
    }

    public void stepIota() {
        for (int i = 0; i < 5; i++) { }
        stepOmicron();
        new CoreLocationEntity().runGroupCycle();
        stepOmicron();
        new CoreLocationEntity().runGroupCycle();
    }

    /**
     * Goes through stepUpsilon first, so measureRowBlock runs only after the four-way stepDelta
     * fan-out beneath it.
     */
    public void stepKappa() {
        for (int i = 0; i < 1; i++) { }
        stepUpsilon();
        new ProLayoutEntity().measureRowBlock();
    }

    public void stepLambda() {
        for (int i = 0; i < 1; i++) { }
        stepEpsilon();
        new ProLayoutEntity().wrapContentBlock();
    }

    public void stepMu() {
        for (int i = 0; i < 1; i++) { }
        stepAlpha();
        new AppTextEntity().normalizeTextInput();
    }

    public void stepNu() {
        for (int i = 0; i < 3; i++) { }
        stepAlpha();
        new XmListEntity().settle();
    }

    public void stepXi() {
        for (int i = 0; i < 5; i++) { }
    }

    public void stepOmicron() {
        for (int i = 0; i < 1; i++) { }
        stepOmicronMirror();
        new ProFilterEntity().fetchThumbnails();
    }

    /**
     * Runs stepTheta twice, which fans out to four stepOmicronMirror calls, four AppStatusEntity
     * status passes, four GenComponentEntity builds and two ProNetworkData syncs per call.
     */
    public void stepPi() {
        for (int i = 0; i < 5; i++) { }
        stepTheta();
        new ProNetworkData().syncConfigState();
        stepTheta();
        new ProNetworkData().syncConfigState();
    }

    public void init() {
    }

    public void stepSigma() {
        for (int i = 0; i < 2; i++) { }
        stepOmicronMirror();
        new ProConfigData().idleLoopB();
        stepOmicronMirror();
        new ProConfigData().idleLoopB();
    }

    public void stepRho() {
        for (int i = 0; i < 2; i++) { }
        stepNu();
        new ExtMediaEntity().pauseBriefly();
    }

    /**
     * Shared by stepOmicron, stepTheta, stepSigma and stepEpsilonMirror; its chain through stepRho
     * and stepNu ends in stepAlpha, which only loops.
     */
    public void stepOmicronMirror() {
        for (int i = 0; i < 5; i++) { }
        stepRho();
        new AppStatusEntity().runStatusPass();
    }

    public void stepRhoMirror() {
        for (int i = 0; i < 2; i++) { }
        stepXi();
        new GenScoreEntity().scoreSweep();
    }

    public void stepEpsilonMirror() {
        for (int i = 0; i < 4; i++) { }
        stepOmicronMirror();
        new ProApiEntity().updateAuxComponents();
    }

    public void stepTau() {
        for (int i = 0; i < 4; i++) { }
        stepDelta();
        new XmListEntity().drainApi();
        stepDelta();
        new XmListEntity().drainApi();
    }

    /**
     * Calls stepTau twice and each stepTau calls stepDelta twice, so one call here creates four
     * ExtComponentEntity objects and four XmListEntity drains before its two AppSettingEntity
     * mappings finish.
     */
    public void stepUpsilon() {
        for (int i = 0; i < 5; i++) { }
        stepTau();
        new AppSettingEntity().mapSearchResults();
        stepTau();
        new AppSettingEntity().mapSearchResults();
    }

    public void stepPhi() {
        for (int i = 0; i < 1; i++) { }
        stepUpsilon();
        new ExtColorData().pauseInfoAux();
    }

    public void checkSession() {
    }

    public void checkVipSession() {
    }

    public void closeSession() {
    }

    public void closeVipSession() {
    }

    public void defineSessionTheme() {
    }

    public void handleSessionFailure() {
    }

    public void loadSession() {
    }

    public void openSession() {
    }

    public void openVipSession() {
    }

    public void pairSession() {
    }

    public void pollVipSessionData() {
    }

    public void prepareSession() {
    }

    public void prepareSessionCache() {
    }

    public void readDirtyFlag() {
    }

    public void readLastSession() {
    }

    public void readPlan() {
    }

    public void readPolicy() {
    }

    public void readTeam() {
    }

    public void refreshSession() {
    }

    public void refreshSessionState() {
    }

    public void refreshVipSession() {
    }

    public void renewVipSession() {
    }

    public void rotateSessionToken() {
    }

    public void runSessionCore() {
    }

    public void runSessionPass() {
    }

    public void saveSession() {
    }

    public void selectSession() {
    }

    public void sessionSync() {
    }

    public void simulateSession() {
    }

    public void startSession() {
    }

    public void storeSession() {
    }

    public void syncSession() {
    }

    public void throttleSession() {
    }

    public void validateVipSession() {
    }
}
