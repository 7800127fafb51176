/*
 * Runs fixed call chains. Each public run method calls, in a set order, other methods of this
 * class or a collaborator built at the call site. Because many chains repeat a step, a call near
 * the top fans out into many collaborator calls. Most chains bottom out in runBaseSequence, which
 * goes through runFilterSequence and runPrivacySequence to ModPrivacyEntity.runMatchCycle. Each
 * collaborator is created anew where it is used, so no object passes between calls through this
 * class.
 */
package com.lorleno.sports.baselib.entity;

public class VipHomeEntity {
    int counterA = 39;
    int counterB = 9;
    int counterC = 13;
    int counterD = 36;
    int counterE = 5;
    int counterF = 0;
    int counterG = 89;
    int counterH = 54;
    int counterI = 62;
    int counterJ = 54;
    int counterK = 24;
    int counterL = 83;
    int counterM = 76;
    int counterN = 12;
    int counterO = 7;
    int counterP = 84;
    int counterQ = 56;
    int counterR = 76;
    int counterS = 24;
    int counterT = 77;

    /**
     * Runs the base-wait stage and callProContactOnce twice each, in alternation. Each
     * runBaseWaitStage reaches runPrivacySequence twice, so one call here makes four runMatchCycle
     * calls, four runStageC calls and two waitTwoCycles calls.
     */
    public void runMatchSequence() {
        for (int i = 0; i < 5; i++) {
        }
        runBaseWaitStage();
        new ExtMatchData().callProContactOnce();
        runBaseWaitStage();
        new ExtMatchData().callProContactOnce();
    }

    public void runPrivacySequence() {
        for (int i = 0; i < 5; i++) {
        }
        new ModPrivacyEntity().runMatchCycle();
    }

    public void runLoginSequence() {
        for (int i = 0; i < 3; i++) {
        }
        pauseStageD();
        new XmLoginData().syncVipApi();
        pauseStageD();
        new XmLoginData().syncVipApi();
    }

    /**
     * The order of collaborator calls is runMatchCycle, runStageC, runMatchCycle, runStageC, each
     * on a new object.
     */
    public void runFilterSequence() {
        for (int i = 0; i < 3; i++) {
        }
        runPrivacySequence();
        new XmFilterData().runStageC();
        runPrivacySequence();
        new XmFilterData().runStageC();
    }

    /**
     * Goes through runThemeSequence and runCoreEntityStage, so four runMatchCycle calls and
     * refreshSessionState come before runThemeStep. runCoreDataStep runs last.
     */
    public void runCoreSequence() {
        for (int i = 0; i < 4; i++) {
        }
        runThemeSequence();
        new CoreCoreData().runCoreDataStep();
    }

    /**
     * Repeats the core-entity stage plus runSyncThree twice. That makes eight runMatchCycle calls,
     * four from each runCoreEntityStage.
     */
    public void runManagerSequence() {
        for (int i = 0; i < 5; i++) {
        }
        runCoreEntityStage();
        new AppManagerEntity().runSyncThree();
        runCoreEntityStage();
        new AppManagerEntity().runSyncThree();
    }

    public void runThemeSequence() {
        for (int i = 0; i < 5; i++) {
        }
        runCoreEntityStage();
        new GenThemeData().runThemeStep();
    }

    /**
     * Each runLocationCheck runs a full runMatchSequence, which makes four runMatchCycle calls.
     * With two checks, one call here makes eight such calls and two runSessionCycle calls.
     */
    public void runSessionSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runLocationCheck();
        new AppSessionEntity().runSessionCycle();
        runLocationCheck();
        new AppSessionEntity().runSessionCycle();
    }

    public void runServerSequence() {
        for (int i = 0; i < 3; i++) {
        }
        pauseStageA();
        new AuxServerEntity().runGqeContact();
    }

    /**
     * runBaseSequence finishes first, so its two runMatchCycle calls come before runVipSaveBatch.
     */
    public void runJsonSequence() {
        for (int i = 0; i < 5; i++) {
        }
        runBaseSequence();
        new ProJsonData().runVipSaveBatch();
    }

    public void pauseStageA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * The whole core chain, from runCoreSequence down to runMatchCycle, completes before
     * runBatchFour. runManagerChain reuses this method and adds runSyncNine after it.
     */
    public void runGroupSequence() {
        for (int i = 0; i < 1; i++) {
        }
        runCoreSequence();
        new AppGroupData().runBatchFour();
    }

    public void runApiSequence() {
        for (int i = 0; i < 4; i++) {
        }
        pauseStageB();
        new AppApiEntity().refreshVipEdit();
    }

    /**
     * Runs the filter chain through runBaseSequence before waitTwoCycles, so the wait always
     * follows two privacy cycles.
     */
    public void runBaseWaitStage() {
        for (int i = 0; i < 5; i++) {
        }
        runBaseSequence();
        new AuxLocationData().waitTwoCycles();
    }

    /**
     * Shared by runManagerSequence, runThemeSequence and runLocationStage. Each of them gets four
     * runMatchCycle calls followed by one refreshSessionState.
     */
    public void runCoreEntityStage() {
        for (int i = 0; i < 1; i++) {
        }
        runCoreEntitySequence();
        new AppSessionEntity().refreshSessionState();
    }

    /**
     * Two JSON sequences, each followed by idleTwo. The result is four runMatchCycle calls and two
     * runVipSaveBatch calls per call. runManagerStage calls this method directly, without the
     * session refresh that runCoreEntityStage adds.
     */
    public void runCoreEntitySequence() {
        for (int i = 0; i < 5; i++) {
        }
        runJsonSequence();
        new ExtCoreEntity().idleTwo();
        runJsonSequence();
        new ExtCoreEntity().idleTwo();
    }

    public void runLocationStage() {
        for (int i = 0; i < 3; i++) {
        }
        runCoreEntityStage();
        new AuxLocationData().refreshContactAndSession();
    }

    public void pauseStageB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runJsonStage() {
        for (int i = 0; i < 2; i++) {
        }
        runJsonSequence();
        new GenJsonEntity().idleStepE();
    }

    public void init() {
    }

    /**
     * Runs a full match sequence before refreshExtMatchData.
     */
    public void runLocationCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runMatchSequence();
        new AuxLocationData().refreshExtMatchData();
    }

    public void runEditSequence() {
        for (int i = 0; i < 4; i++) {
        }
        pauseStageD();
        new VipEditData().pauseBriefly();
        pauseStageD();
        new VipEditData().pauseBriefly();
    }

    public void runManagerStage() {
        for (int i = 0; i < 3; i++) {
        }
        runCoreEntitySequence();
        new AppManagerEntity().runSyncSeventeen();
    }

    /**
     * Most chains reach the privacy cycle through this one call, so changing runFilterSequence
     * affects almost every method above.
     */
    public void runBaseSequence() {
        for (int i = 0; i < 1; i++) {
        }
        runFilterSequence();
    }

    public void runManagerChain() {
        for (int i = 0; i < 1; i++) {
        }
        runGroupSequence();
        new AppManagerEntity().runSyncNine();
    }

    public void runProfileSequence() {
        for (int i = 0; i < 1; i++) {
        }
        runMatchSequence();
        new ModProfileEntity().prepareCacheLayer();
    }

    public void pauseStageC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Unlike runFilterSequence, this runs one privacy cycle and then calls runRecursiveContact
     * instead of runStageC.
     */
    public void runFilterStage() {
        for (int i = 0; i < 1; i++) {
        }
        runPrivacySequence();
        new XmFilterData().runRecursiveContact();
    }

    public void pauseStageD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadHome() {
    }

    public void loadHomeData() {
    }

    public void loadVipHome() {
    }

    public void loadVipHomeCache() {
    }

    public void refreshHome() {
    }

    public void refreshHomeState() {
    }

    public void refreshVipHome() {
    }

    public void runExtraStage() {
    }

    public void runHomeChain() {
    }

    public void runHomeSequence() {
    }

    public void runHomeStage() {
    }

    public void runHomeStep() {
    }

    public void runHomeTask() {
    }

    public void runVipFinalStage() {
    }

    public void runVipSequence() {
    }

    public void syncHomeCache() {
    }

    public void updateVipHome() {
    }
}
