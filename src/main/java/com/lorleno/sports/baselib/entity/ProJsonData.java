/*
 * Holds twenty int fields and methods that each run a short counting loop and then call other
 * entity classes, often through other methods of this class. One call therefore fans out into a
 * fixed tree of calls. Every delegated call is made on a newly constructed object, and no method
 * here takes arguments or returns a value, so a call's only effect is whatever those other classes
 * do.
 */
package com.lorleno.sports.baselib.entity;

public class ProJsonData {
    int rankSeedOne = 58;
    int rankSeedTwo = 37;
    int rankSeedThree = 16;
    int rankSeedFour = 83;
    int rankSeedFive = 91;
    int rankSeedSix = 4;
    int rankSeedSeven = 29;
    int rankSeedEight = 98;
    int rankSeedNine = 92;
    int rankSeedTen = 20;
    int rankSeedEleven = 78;
    int rankSeedTwelve = 33;
    int rankSeedThirteen = 48;
    int rankSeedFourteen = 62;
    int rankSeedFifteen = 28;
    int rankSeedSixteen = 77;
    int rankSeedSeventeen = 96;
    int rankSeedEighteen = 14;
    int rankSeedNineteen = 39;
    int rankSeedTwenty = 33;

    public void init() {
    }

    public void waitOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void waitShortly() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pauseLong() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseLonger() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleBriefly() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleMoment() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Two separate AppManagerEntity objects each get runSyncFive, and each call is preceded by
     * waitShortly's two-step loop.
     */
    public void runManagerSync() {
        for (int i = 0; i < 1; i++) {
        }
        waitShortly();
        new AppManagerEntity().runSyncFive();
        waitShortly();
        new AppManagerEntity().runSyncFive();
    }

    /**
     * Worked count: each runStyleSync runs runLocationWrite (waitOnce, then
     * AuxLocationData.refreshMediaCore) and then BaseStyleEntity.resolveJsonChain. Done twice with
     * refreshSessionCycle after each, this gives two refreshMediaCore, two resolveJsonChain and
     * two refreshSessionCycle calls, interleaved in that order.
     */
    public void runSessionSync() {
        for (int i = 0; i < 1; i++) {
        }
        runStyleSync();
        new AppSessionEntity().refreshSessionCycle();
        runStyleSync();
        new AppSessionEntity().refreshSessionCycle();
    }

    public void runStyleSync() {
        for (int i = 0; i < 5; i++) {
        }
        runLocationWrite();
        new BaseStyleEntity().resolveJsonChain();
    }

    public void runSessionPairs() {
        for (int i = 0; i < 4; i++) {
        }
        idleMoment();
        new AppSessionEntity().touchSessionCycle();
        idleMoment();
        new AppSessionEntity().touchSessionCycle();
    }

    public void runLocationWrite() {
        for (int i = 0; i < 2; i++) {
        }
        waitOnce();
        new AuxLocationData().refreshMediaCore();
    }

    /**
     * The call chain is runPrivacyUpdate, then runVipHomeBatch (two runEditSequence calls), then
     * runSessionQuery. AppApiEntity.updateModProfile is reached last.
     */
    public void runPrivacyProfileSync() {
        for (int i = 0; i < 2; i++) {
        }
        runPrivacyUpdate();
        new AppApiEntity().updateModProfile();
    }

    /**
     * runExtCoreSync runs first: runLocationBatch's two refreshExtMatchData calls, then
     * runDoubleB. Only after that chain does refreshCoreDataTwice run.
     */
    public void runLocationSync() {
        for (int i = 0; i < 2; i++) {
        }
        runExtCoreSync();
        new AuxLocationData().refreshCoreDataTwice();
    }

    public void runExtCoreSync() {
        for (int i = 0; i < 1; i++) {
        }
        runLocationBatch();
        new ExtCoreEntity().runDoubleB();
    }

    public void runBaseBatch() {
        for (int i = 0; i < 1; i++) {
        }
        waitOnce();
        new BaseAppData().runBaseAppCycle();
    }

    /**
     * Worked count: two runVipSaveBatch calls each make two runEditBatch calls, and each of those
     * makes two runAuxServerTk calls. The result is eight runAuxServerTk, four runAppSessionIh and
     * two callAppGroupTwice calls.
     */
    public void runMatchBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runVipSaveBatch();
        new ExtMatchData().callAppGroupTwice();
        runVipSaveBatch();
        new ExtMatchData().callAppGroupTwice();
    }

    public void runContactSync() {
        for (int i = 0; i < 5; i++) {
        }
        waitShortly();
        new GenContactData().coreSyncCycle();
    }

    /**
     * Two BaseAppData.runBaseAppCycle calls alternate with two VipEditData.runBaseStyle calls,
     * each runBaseAppCycle preceded by a one-step waitOnce.
     */
    public void runBaseStyleBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runBaseBatch();
        new VipEditData().runBaseStyle();
        runBaseBatch();
        new VipEditData().runBaseStyle();
    }

    public void runVipSaveBatch() {
        for (int i = 0; i < 5; i++) {
        }
        runEditBatch();
        new VipEditData().runAppSessionIh();
        runEditBatch();
        new VipEditData().runAppSessionIh();
    }

    /**
     * AppTermsData.runMatchInit runs only after runManagerSync has made its two runSyncFive calls.
     */
    public void runTermsSync() {
        for (int i = 0; i < 3; i++) {
        }
        runManagerSync();
        new AppTermsData().runMatchInit();
    }

    public void runLocationBatch() {
        for (int i = 0; i < 4; i++) {
        }
        pauseLong();
        new AuxLocationData().refreshExtMatchData();
        pauseLong();
        new AuxLocationData().refreshExtMatchData();
    }

    public void runVipHomeBatch() {
        for (int i = 0; i < 5; i++) {
        }
        waitBriefly();
        new VipHomeEntity().runEditSequence();
        waitBriefly();
        new VipHomeEntity().runEditSequence();
    }

    public void runLoginBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runLocationWrite();
        new XmLoginData().loadAppCacheState();
        runLocationWrite();
        new XmLoginData().loadAppCacheState();
    }

    /**
     * Worked count: two runEditBatch calls give four runAuxServerTk calls, interleaved with two
     * applyThemeCycle calls: two runAuxServerTk, one applyThemeCycle, then the same again.
     */
    public void runThemeBatch() {
        for (int i = 0; i < 1; i++) {
        }
        runEditBatch();
        new GenThemeData().applyThemeCycle();
        runEditBatch();
        new GenThemeData().applyThemeCycle();
    }

    public void runEditBatch() {
        for (int i = 0; i < 2; i++) {
        }
        idleOnce();
        new VipEditData().runAuxServerTk();
        idleOnce();
        new VipEditData().runAuxServerTk();
    }

    /**
     * This method shares the runVipHomeBatch prefix with runPrivacyUpdate but ends with
     * ModPrivacyEntity.runContactLink instead of runSessionQuery.
     */
    public void runPrivacyCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runVipHomeBatch();
        new ModPrivacyEntity().runContactLink();
    }

    public void runPrivacyUpdate() {
        for (int i = 0; i < 2; i++) {
        }
        runVipHomeBatch();
        new ModPrivacyEntity().runSessionQuery();
    }

    public void runStyleInit() {
        for (int i = 0; i < 1; i++) {
        }
        idleBriefly();
        new BaseStyleEntity().collectProContacts();
    }

    public void runCacheSync() {
        for (int i = 0; i < 3; i++) {
        }
        pauseLonger();
        new CoreCacheEntity().runLoginThreeCycle();
    }

    /**
     * warmCache comes last, after the runLocationSync chain's two refreshExtMatchData calls,
     * runDoubleB and refreshCoreDataTwice.
     */
    public void runStyleBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runLocationSync();
        new BaseStyleEntity().warmCache();
    }

    public void runVipEditSync() {
        for (int i = 0; i < 4; i++) {
        }
        waitShortly();
        new VipEditData().chainAppManagerAel();
    }

    public void loadJson() {
    }

    public void parseJson() {
    }

    public void parseJsonBatch() {
    }

    public void refreshJson() {
    }

    public void resetJson() {
    }

    public void runJsonBatch() {
    }

    public void runJsonCheck() {
    }

    public void runJsonCycle() {
    }

    public void runJsonStage() {
    }

    public void runJsonSync() {
    }

    public void runJsonTask() {
    }

    public void runPrimarySync() {
    }

    public void runSecondarySync() {
    }

    public void runVipLocationSync() {
    }

    public void saveJson() {
    }

    public void serializeJson() {
    }

    public void writeJson() {
    }
}
