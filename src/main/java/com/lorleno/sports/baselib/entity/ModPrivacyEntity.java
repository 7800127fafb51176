/*
 * Offers a set of public methods that each run a short counting loop with an empty body. Most then
 * call other methods of this class and create a new instance of another entity to call one method
 * on it, and some repeat that pair twice. The calls form chains that branch out: runLogDrain leads
 * through runQueryBatch, runStyleBatch, runMatchBatch and runContactSync into runJsonSync. The int
 * fields hold fixed starting values, and none of this class's methods read or change them. The
 * methods from applyPrivacy to the end, and init, have empty bodies.
 */
package com.lorleno.sports.baselib.entity;

public class ModPrivacyEntity {

    /**
     * These seed values are set at construction. No method of this class uses them.
     */
    int cycleSeedA = 33;
    int cycleSeedB = 64;
    int cycleSeedC = 84;
    int cycleSeedD = 77;
    int cycleSeedE = 55;
    int cycleSeedF = 10;

    /**
     * init has no body, so calling it or skipping it changes nothing in this class.
     */
    public void init() {
    }

    /**
     * Both counters start at 0, and no method here increments them.
     */
    int cycleCountA = 0;
    int cycleCountB = 0;

    int cycleSeedG = 98;
    int cycleSeedH = 34;
    int cycleSeedI = 17;
    int cycleSeedJ = 25;
    int cycleSeedK = 76;
    int cycleSeedL = 57;
    int cycleSeedM = 18;
    int cycleSeedN = 25;
    int cycleSeedO = 48;
    int cycleSeedP = 92;
    int cycleSeedQ = 54;
    int cycleSeedR = 18;


    /**
     * Reached from runMatchBatch (twice per call) and from runTermsBatch. Each run goes into
     * runJsonSync and so also triggers one GenJsonEntity call.
     */
    public void runContactSync() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        runJsonSync();
        new GenContactData().checkTermsCycle();
    }

    /**
     * Alternates spinMedium with a new BaseAppData twice, creating a separate instance each time.
     */
    public void runAppDataSync() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        spinMedium();
        new BaseAppData().runBaseAppSync();
        spinMedium();
        new BaseAppData().runBaseAppSync();
    }

    /**
     * One call gives two runContactSync runs. That means two GenJsonEntity calls and two
     * GenContactData calls, along with the two CoreMatchData stage calls.
     */
    public void runMatchBatch() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        runContactSync();
        new CoreMatchData().runStageA();
        runContactSync();
        new CoreMatchData().runStageA();
    }

    public void spinMedium() {
        for (int i = 0; i < 4; i++) {
            // busywork
        }
    }

    /**
     * runApiSync itself calls runLogSync twice. So one call here gives four runLogSync runs, four
     * pollAppSession calls and two runBatchTwentySix calls.
     */
    public void runGroupCycle() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        runApiSync();
        new AppGroupData().runBatchTwentySix();
        runApiSync();
        new AppGroupData().runBatchTwentySix();
    }

    public void runExtMatchQuery() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        runBaseStyleSync();
        new ExtMatchData().callExtMatchOnce();
    }

    public void spinShort() {
        for (int i = 0; i < 1; i++) {
            // busywork
        }
    }

    public void runTermsBatch() {
        for (int i = 0; i < 1; i++) {
            // busywork
        }
        runContactSync();
        new AppTermsData().pauseMinimal();
    }

    public void runExtCoreCycle() {
        for (int i = 0; i < 4; i++) {
            // busywork
        }
        spinOnce();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
            // busywork
        }
    }

    /**
     * Starts the deepest chain in the class: runGroupSync calls runTermsCheck twice, and each
     * leads through runFilterSync, runSessionCheck and runTermsSync down to spinMedium.
     */
    public void runCoreWork() {
        for (int i = 0; i < 2; i++) {
            // busywork
        }
        runGroupSync();
        new CoreCoreData().runCoreCoreMinor();
    }

    public void runSessionBatch() {
        for (int i = 0; i < 3; i++) {
            // busywork
        }
        runJsonSync();
        new AppSessionEntity().runSessionCheckB();
        runJsonSync();
        new AppSessionEntity().runSessionCheckB();
    }

    public void runHomeSync() {
        for (int i = 0; i < 1; i++) {
            // busywork
        }
        runCoreWork();
        new VipHomeEntity().runServerSequence();
        runCoreWork();
        new VipHomeEntity().runServerSequence();
    }

    public void runFilterSync() {
        for (int i = 0; i < 1; i++) {
            // busywork
        }
        runSessionCheck();
        new XmFilterData().runRecursiveContact();
    }

    public void runCoreEdit() {
        for (int i = 0; i < 2; i++) {
            // busywork
        }
        runCoreCycle();
        new VipEditData().pauseTwo();
    }

    public void spinMinimal() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
    }

    /**
     * runCoreWork runs twice here. Tracing the counts gives two runGroupSync, four runTermsCheck
     * and four runFilterSync runs, plus two runCoreCoreBatch calls.
     */
    public void runCoreCycle() {
        for (int i = 0; i < 3; i++) {
            // busywork
        }
        runCoreWork();
        new CoreCoreData().runCoreCoreBatch();
        runCoreWork();
        new CoreCoreData().runCoreCoreBatch();
    }

    public void runTermsSync() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        runContactLink();
        new AppTermsData().runHomeCheck();
    }

    public void runStyleCycle() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        runExtCoreCycle();
        new BaseStyleEntity().loadAppTerms();
        runExtCoreCycle();
        new BaseStyleEntity().loadAppTerms();
    }

    /**
     * Goes through runEditSync into runGroupCycle, so it brings in that method's four runLogSync
     * runs before runDoubleB.
     */
    public void runExtSync() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        runEditSync();
        new ExtCoreEntity().runDoubleB();
    }

    public void runJsonSync() {
        for (int i = 0; i < 3; i++) {
            // busywork
        }
        new GenJsonEntity().runLoginChainB();
    }

    public void spinLong() {
        for (int i = 0; i < 3; i++) {
            // busywork
        }
    }

    /**
     * Each runBaseStyleSync leads to one runLogDrain. So this gives two runLogDrain runs and eight
     * runContactSync runs, plus two runChainSix calls.
     */
    public void runExtCycleTwice() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        runBaseStyleSync();
        new ExtCoreEntity().runChainSix();
        runBaseStyleSync();
        new ExtCoreEntity().runChainSix();
    }

    public void runTermsFilter() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        runLogSync();
        new AppTermsData().runPrivacyChecks();
    }

    public void runLogSync() {
        for (int i = 0; i < 1; i++) {
            // busywork
        }
        runContactLink();
        new VipLogEntity().runVipLogCheck();
    }

    public void runHomeBatch() {
        for (int i = 0; i < 2; i++) {
            // busywork
        }
        spinMinimal();
        new VipHomeEntity().runManagerSequence();
        spinMinimal();
        new VipHomeEntity().runManagerSequence();
    }

    /**
     * Calls no other method of this class except spinIdleThree before the session query.
     * runContactHash builds on this method.
     */
    public void runSessionQuery() {
        for (int i = 0; i < 4; i++) {
            // busywork
        }
        spinIdleThree();
        new AppSessionEntity().runSessionQueryB();
    }

    /**
     * Adds one runCoreCoreOnceB call on top of the whole runCoreCycle fan-out.
     */
    public void runCoreBatch() {
        for (int i = 0; i < 3; i++) {
            // busywork
        }
        runCoreCycle();
        new CoreCoreData().runCoreCoreOnceB();
    }

    public void runSessionCycle() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        runCoreWork();
        new AppSessionEntity().runSessionBatchDrain();
    }

    public void runTermsCheck() {
        for (int i = 0; i < 3; i++) {
            // busywork
        }
        runFilterSync();
        new AppTermsData().pauseMinimal();
    }

    public void runQueryBatch() {
        for (int i = 0; i < 2; i++) {
            // busywork
        }
        runStyleBatch();
        new XmFilterData().runLoginStage();
        runStyleBatch();
        new XmFilterData().runLoginStage();
    }

    public void runStyleBatch() {
        for (int i = 0; i < 4; i++) {
            // busywork
        }
        runMatchBatch();
        new BaseStyleEntity().loadGenContact();
    }

    public void runEditSync() {
        for (int i = 0; i < 2; i++) {
            // busywork
        }
        runGroupCycle();
        new VipEditData().runGenJsonIu();
    }

    public void runContactLink() {
        for (int i = 0; i < 2; i++) {
            // busywork
        }
        spinMedium();
    }

    public void runProContactTask() {
        for (int i = 0; i < 3; i++) {
            // busywork
        }
        spinOnce();
        new ProContactEntity().runContactTask();
    }

    /**
     * Makes two ProContactEntity instances, one after each runTermsCheck, each calling
     * applyPrivacy.
     */
    public void runGroupSync() {
        for (int i = 0; i < 4; i++) {
            // busywork
        }
        runTermsCheck();
        new ProContactEntity().applyPrivacy();
        runTermsCheck();
        new ProContactEntity().applyPrivacy();
    }

    public void runContactHash() {
        for (int i = 0; i < 2; i++) {
            // busywork
        }
        runSessionQuery();
        new ProContactEntity().mergeExtMatch();
    }

    public void spinIdleThree() {
        for (int i = 0; i < 3; i++) {
            // busywork
        }
    }

    public void runSessionCheck() {
        for (int i = 0; i < 2; i++) {
            // busywork
        }
        runTermsSync();
        new AppSessionEntity().runSessionPing();
    }

    public void runMatchCycle() {
        for (int i = 0; i < 2; i++) {
            // busywork
        }
        runExtCoreCycle();
        new CoreMatchData().pauseShortD();
        runExtCoreCycle();
        new CoreMatchData().pauseShortD();
    }

    public void runBaseStyleSync() {
        for (int i = 0; i < 4; i++) {
            // busywork
        }
        runLogDrain();
        new BaseStyleEntity().flushCoreCache();
    }

    public void runMatchBatchTwo() {
        for (int i = 0; i < 3; i++) {
            // busywork
        }
        runMatchBatch();
        new ExtMatchData().callBaseAppTwiceC();
        runMatchBatch();
        new ExtMatchData().callBaseAppTwiceC();
    }

    /**
     * runQueryBatch calls runStyleBatch twice, and each of those calls runMatchBatch. Tracing the
     * counts gives four runContactSync and four runJsonSync runs before runVipLogDrain.
     */
    public void runLogDrain() {
        for (int i = 0; i < 5; i++) {
            // busywork
        }
        runQueryBatch();
        new VipLogEntity().runVipLogDrain();
    }

    public void runApiSync() {
        for (int i = 0; i < 3; i++) {
            // busywork
        }
        runLogSync();
        new AppApiEntity().pollAppSession();
        runLogSync();
        new AppApiEntity().pollAppSession();
    }

    /**
     * The filter chain runs first, ending with runHomeCheck, runSessionPing and
     * runRecursiveContact in that order, and only then the AuxServerEntity call.
     */
    public void runServerQuery() {
        for (int i = 0; i < 4; i++) {
            // busywork
        }
        runFilterSync();
        new AuxServerEntity().runC9Twice();
    }

    /**
     * Every method from here to the end has an empty body and returns at once.
     */
    public void applyPrivacy() {
    }

    public void applyPrivacyPolicy() {
    }

    public void checkPrivacy() {
    }

    public void checkPrivacyState() {
    }

    public void restorePrivacyState() {
    }

    public void runContactRound() {
    }

    public void runPrivacyCheck() {
    }

    public void runPrivacyCycle() {
    }

    public void runPrivacyPass() {
    }

    public void runPrivacyQuery() {
    }
}
