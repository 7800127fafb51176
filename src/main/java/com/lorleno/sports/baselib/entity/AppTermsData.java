/*
 * Holds a set of integer settings with fixed starting values and many public methods that chain
 * into one another and into other entity classes of this package. A typical method runs a counted
 * loop with an empty body, calls one local pause or setup method, then creates a new instance of
 * another class and calls one method on it; many repeat that pair twice. Local calls nest several
 * levels deep, so one outer call can create many short-lived objects. Every cross-class call uses
 * a fresh instance, so nothing in this class carries state between those calls.
 */
package com.lorleno.sports.baselib.entity;

public class AppTermsData {
    /**
     * Fields are package-private, so other classes in this package can read or change them
     * directly.
     */
    int ttlSeconds = 55;
    int retryLimit = 71;
    int batchSize = 10;
    int timeoutMs = 31;
    int maxItems = 21;
    int pageCount = 50;
    int queueDepth = 42;
    int threadCount = 60;
    int bufferSize = 26;
    int levelCap = 79;
    int pollCount = 46;
    int cacheSlots = 56;
    int windowSize = 43;
    int sampleRate = 50;

    public void init() {
    }

    public void waitBriefly() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each call creates two separate ModPrivacyEntity instances, one per runHomeBatch call.
     */
    public void runPrivacyChecks() {
        for (int i = 0; i < 1; i++) {
        }
        pauseQuad();
        new ModPrivacyEntity().runHomeBatch();
        pauseQuad();
        new ModPrivacyEntity().runHomeBatch();
    }

    public void runCoreSync() {
        for (int i = 0; i < 4; i++) {
        }
        waitBriefly();
        new CoreCoreData().runCoreStep();
        waitBriefly();
        new CoreCoreData().runCoreStep();
    }

    public void runStyleCheck() {
        for (int i = 0; i < 4; i++) {
        }
        pauseShort();
        new AppStyleEntity().checkStyleStep();
    }

    public void runLoginCheck() {
        for (int i = 0; i < 1; i++) {
        }
        pauseDouble();
        new XmLoginData().refreshLoginState();
    }

    /**
     * Example: two runMatchSetup calls each run runHomeCheck, which runs runHomeSetup twice. In
     * total that is 4 runHomeSetup, 4 callCoreCoreThrice, 4 runFilterStage, 2 spinFive3 and 2
     * runAppStage calls.
     */
    public void runAppCheck() {
        for (int i = 0; i < 4; i++) {
        }
        runMatchSetup();
        new BaseAppData().runAppStage();
        runMatchSetup();
        new BaseAppData().runAppStage();
    }

    public void runHomeCheck() {
        for (int i = 0; i < 5; i++) {
        }
        runHomeSetup();
        new VipHomeEntity().runFilterStage();
        runHomeSetup();
        new VipHomeEntity().runFilterStage();
    }

    public void runGroupCheck() {
        for (int i = 0; i < 2; i++) {
        }
        // Runs the login chain first, so one call gives one refreshLoginState before
        // runBatchFourteen.
        runLoginCheck();
        new AppGroupData().runBatchFourteen();
    }

    public void runStyleLoginCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runStyleCheck();
        new XmLoginData().refreshLoginState();
    }

    /**
     * Example: runSessionCheck runs twice and each runs runContactCheck with two logFlushCycle
     * calls. That is 4 logFlushCycle, 2 checkSessionStep and 2 runAppSessionStep calls.
     */
    public void runEditCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runSessionCheck();
        new VipEditData().runAppSessionStep();
        runSessionCheck();
        new VipEditData().runAppSessionStep();
    }

    public void runLoginSetup() {
        for (int i = 0; i < 2; i++) {
        }
        pauseShort();
        new XmLoginData().syncBaseCache();
        pauseShort();
        new XmLoginData().syncBaseCache();
    }

    public void runJsonPauseCheck() {
        for (int i = 0; i < 1; i++) {
        }
        // Through runJsonCheck and runSessionSync this reaches resetAppApi twice and
        // syncSessionStep twice before runCoreStepA, then pauseMediaB.
        runJsonCheck();
        new CoreMediaEntity().pauseMediaB();
    }

    public void runMatchCheck() {
        for (int i = 0; i < 5; i++) {
        }
        // Reaches two logFlushCycle calls and one checkSessionStep through runSessionCheck before
        // spinFour.
        runSessionCheck();
        new ExtMatchData().spinFour();
    }

    public void pauseShort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runJsonCheck() {
        for (int i = 0; i < 2; i++) {
        }
        runSessionSync();
        new GenJsonEntity().runCoreStepA();
    }

    public void pauseOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pauseTiny() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runContactCheck() {
        for (int i = 0; i < 4; i++) {
        }
        pauseTwice();
        new GenContactData().logFlushCycle();
        pauseTwice();
        new GenContactData().logFlushCycle();
    }

    public void pauseMinimal() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pauseTriple() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runPrivacySync() {
        for (int i = 0; i < 5; i++) {
        }
        waitBriefly();
        new ModPrivacyEntity().runSessionBatch();
        waitBriefly();
        new ModPrivacyEntity().runSessionBatch();
    }

    public void runHomeSetup() {
        for (int i = 0; i < 2; i++) {
        }
        pauseTwice();
        // Used by runHomeCheck and runHomeData, so each of those calls reaches callCoreCoreThrice
        // at least once on a new ExtMatchData.
        new ExtMatchData().callCoreCoreThrice();
    }

    public void pauseDouble() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runEditSync() {
        for (int i = 0; i < 3; i++) {
        }
        pauseOnce();
        new VipEditData().runBaseStyle();
        pauseOnce();
        new VipEditData().runBaseStyle();
    }

    public void runLoginJson() {
        for (int i = 0; i < 1; i++) {
        }
        runLoginCheck();
        new GenJsonEntity().runFilterStepA();
    }

    public void runMatchSetup() {
        for (int i = 0; i < 3; i++) {
        }
        runHomeCheck();
        new ExtMatchData().spinFive3();
    }

    /**
     * Example: runPrivacySync runs twice and each makes two runSessionBatch calls, giving 4
     * runSessionBatch and 2 syncMatchStep calls.
     */
    public void runMatchSync() {
        for (int i = 0; i < 1; i++) {
        }
        runPrivacySync();
        new CoreMatchData().syncMatchStep();
        runPrivacySync();
        new CoreMatchData().syncMatchStep();
    }

    public void pauseQuad() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Delegates to runCacheSetup, which ends in CoreCacheEntity.runPrivacyTwo.
     */
    public void runDataSetup() {
        for (int i = 0; i < 2; i++) {
        }
        runCacheSetup();
    }

    public void runSessionSetup() {
        for (int i = 0; i < 2; i++) {
        }
        pauseOnce();
        new ProContactEntity().resetAppApi();
    }

    public void runContactSetup() {
        for (int i = 0; i < 1; i++) {
        }
        pauseMinimal();
        new ProContactEntity().scanCoreMatch();
    }

    public void runSessionCheck() {
        for (int i = 0; i < 2; i++) {
        }
        runContactCheck();
        new AppSessionEntity().checkSessionStep();
    }

    public void pauseFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Setup and sync alternate: resetAppApi, syncSessionStep, resetAppApi, syncSessionStep, each
     * on a new object.
     */
    public void runSessionSync() {
        for (int i = 0; i < 3; i++) {
        }
        runSessionSetup();
        new AppSessionEntity().syncSessionStep();
        runSessionSetup();
        new AppSessionEntity().syncSessionStep();
    }

    /**
     * Does not call itself; it makes two fresh AppSessionEntity instances and calls
     * checkSessionStep once on each.
     */
    public void runSelfLoop() {
        for (int i = 0; i < 1; i++) {
        }
        new AppSessionEntity().checkSessionStep();
        new AppSessionEntity().checkSessionStep();
    }

    public void pauseTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runMatchInit() {
        for (int i = 0; i < 4; i++) {
        }
        runContactSetup();
        new CoreMatchData().initMatchStep();
    }

    public void runHomeData() {
        for (int i = 0; i < 1; i++) {
        }
        runHomeSetup();
        new BaseAppData().runVipEditSessionStage();
    }

    public void runCacheSetup() {
        for (int i = 0; i < 2; i++) {
        }
        pauseFour();
        new CoreCacheEntity().runPrivacyTwo();
    }

    /**
     * The two runHomeBatch calls from runPrivacyChecks finish before checkMatchStep.
     */
    public void runPrivacyMatchCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runPrivacyChecks();
        new CoreMatchData().checkMatchStep();
    }

    public void runDataCheck() {
        for (int i = 0; i < 1; i++) {
        }
        // One call gives runPrivacyTwo through runDataSetup, then updatePrivacy on a new
        // ProContactEntity.
        runDataSetup();
        new ProContactEntity().updatePrivacy();
    }

    public void applyTerms() {
    }

    public void buildTermsChart() {
    }

    public void checkTerms() {
    }

    public void clearTerms() {
    }

    public void loadTerms() {
    }

    public void loadTermsData() {
    }

    public void prepareTerms() {
    }

    public void refreshTerms() {
    }

    public void refreshTermsState() {
    }

    public void resetTerms() {
    }

    public void runTermsSetup() {
    }

    public void runTermsSync() {
    }

    public void saveTerms() {
    }

    public void updateTerms() {
    }

    public void updateTermsConfig() {
    }
}
