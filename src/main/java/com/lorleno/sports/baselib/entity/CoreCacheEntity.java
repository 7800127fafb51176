/*
 * Holds a set of integer settings with fixed starting values, plus cycle methods that call one
 * another and methods on newly created objects of other entity classes in a fixed order. Most
 * cycle methods call one helper of this class and then one method on a new object of another
 * class, and some repeat that pair. Calls among this class's own methods form chains ending at
 * emptyCycle or idleLoop3, and no method reaches itself through them. Each call on another class
 * uses a fresh instance, so no object is reused between steps.
 */
package com.lorleno.sports.baselib.entity;

public class CoreCacheEntity {
    int pageSize = 25;
    int queueCapacity = 99;
    int batchSize = 88;
    int timeoutSeconds = 19;
    int maxRetries = 8;
    int bufferDepth = 80;
    int threadCount = 91;
    int pollIntervalMs = 75;
    int cacheTtl = 69;
    int windowSize = 23;
    int channelCount = 4;

    /**
     * Goes through runVipLogCycle and then one XmFilterData call; runFilterTwoCycle repeats this
     * pair twice with an edit stage after each.
     */
    public void runFilterCycle() {
        for (int i = 0; i < 3; i++) {}
        this.runVipLogCycle();
        new XmFilterData().runHomeApiStage();
    }

    public void init() {}

    public void runJsonCycle(){for (int i = 0; i < 1; i++) {}this.runBaseAppCycle();new GenJsonEntity().runPrivacyChainB();}
    public void runLoginCycle(){for (int i = 0; i < 2; i++) {}this.runPrivacyTwo();new XmLoginData().pushCoreMediaDouble();}
    public void runEditCycle(){for (int i = 0; i < 5; i++) {}this.runExtCoreCycle();new VipEditData().pauseMedium();}
    /**
     * Runs runEditCycle and a CoreCoreData step-one call, then the same pair again, with a new
     * CoreCoreData each time.
     */
    public void runDoubleEditCycle(){for (int i = 0; i < 4; i++) {}this.runEditCycle();new CoreCoreData().runCoreStepOne();this.runEditCycle();new CoreCoreData().runCoreStepOne();}
    public void runContactCycle(){for (int i = 0; i < 3; i++) {}this.runMatchCycle();new GenContactData().termsPrivacyCycle();}
    public void idleCycle(){for (int i = 0; i < 4; i++) {}}
    public void runCoreDataCycle(){for (int i = 0; i < 5; i++) {}this.idleLoop3();new CoreCoreData().runCoreStepTwo();}
    /**
     * Fans out widely: two runLoginFourCycle calls mean four runVipLogCycle calls, which create 16
     * ExtCoreEntity, 8 AppGroupData, 8 VipLogEntity and 4 XmLoginData objects directly from this
     * class, plus the 2 CoreMediaEntity here.
     */
    public void runMediaCycle(){for (int i = 0; i < 5; i++) {}this.runLoginFourCycle();new CoreMediaEntity().runMediaStageS();this.runLoginFourCycle();new CoreMediaEntity().runMediaStageS();}
    public void runPrivacyCycle(){for (int i = 0; i < 5; i++) {}this.runLoginFourCycle();new ModPrivacyEntity().runStyleBatch();this.runLoginFourCycle();new ModPrivacyEntity().runStyleBatch();}
    public void runLoginPassCycle(){for (int i = 0; i < 4; i++) {}this.runLoginFourCycle();new XmLoginData().loadGenJson();}
    public void runProJsonCycle(){for (int i = 0; i < 2; i++) {}this.idleLoop3();new ProJsonData().runLocationBatch();this.idleLoop3();new ProJsonData().runLocationBatch();}
    public void emptyCycle(){for (int i = 0; i < 1; i++) {}}
    /**
     * The bottom of every chain through runAppGroupCycle: two emptyCycle calls, each followed by
     * idleTwo on a new ExtCoreEntity.
     */
    public void runExtCoreCycle(){for (int i = 0; i < 3; i++) {}this.emptyCycle();new ExtCoreEntity().idleTwo();this.emptyCycle();new ExtCoreEntity().idleTwo();}
    public void runLoginTwoCycle(){for (int i = 0; i < 3; i++) {}this.runLoginFourCycle();new XmLoginData().refreshStyleTree();this.runLoginFourCycle();new XmLoginData().refreshStyleTree();}
    public void runFilterTwoCycle(){for (int i = 0; i < 3; i++) {}this.runFilterCycle();new XmFilterData().runEditStage();this.runFilterCycle();new XmFilterData().runEditStage();}
    public void runBaseAppCycle(){for (int i = 0; i < 2; i++) {}this.runVipLogCycle();new BaseAppData().runGroupStage();this.runVipLogCycle();new BaseAppData().runGroupStage();}
    public void runLoginThreeCycle(){for (int i = 0; i < 4; i++) {}new XmLoginData().syncVipApi();}
    public void runMatchCycle(){for (int i = 0; i < 5; i++) {}this.runAppGroupCycle();new ExtMatchData().callAppTermsOnce();this.runAppGroupCycle();new ExtMatchData().callAppTermsOnce();}
    public void runCoreDataOnce(){for (int i = 0; i < 1; i++) {}this.runAppGroupCycle();new CoreCoreData().runCoreStepThree();}
    /**
     * Alternates runCoreDataCycle with ModPrivacyEntity.runMatchCycle twice, and never reaches the
     * ExtCoreEntity chain.
     */
    public void runPrivacyTwo(){for (int i = 0; i < 3; i++) {}this.runCoreDataCycle();new ModPrivacyEntity().runMatchCycle();this.runCoreDataCycle();new ModPrivacyEntity().runMatchCycle();}
    public void idleLoop3(){for (int i = 0; i < 3; i++) {}}
    /**
     * Each call means two runVipLogCycle calls, giving 8 ExtCoreEntity, 4 AppGroupData, 4
     * VipLogEntity and 2 XmLoginData objects created directly by this class.
     */
    public void runLoginFourCycle(){for (int i = 0; i < 1; i++) {}this.runVipLogCycle();new XmLoginData().refreshHeroCache();this.runVipLogCycle();new XmLoginData().refreshHeroCache();}
    public void runAppGroupCycle(){for (int i = 0; i < 2; i++) {}this.runExtCoreCycle();new AppGroupData().runBatchFour();}
    public void runPrivacyThree(){for (int i = 0; i < 3; i++) {}this.runJsonCycle();new ModPrivacyEntity().spinShort();this.runJsonCycle();new ModPrivacyEntity().spinShort();}
    public void runBaseAppOnce(){for (int i = 0; i < 2; i++) {}this.runAppManagerCycle();new BaseAppData().runPrivacyLocationStage();}
    public void runLoginFiveCycle(){for (int i = 0; i < 3; i++) {}this.runLoginTwoCycle();new XmLoginData().syncApiLogs();}
    /**
     * Two runBaseAppCycle calls mean four runVipLogCycle calls, four BaseAppData calls and two
     * AppManagerEntity calls.
     */
    public void runAppManagerCycle(){for (int i = 0; i < 1; i++) {}this.runBaseAppCycle();new AppManagerEntity().runSyncTwentyFour();this.runBaseAppCycle();new AppManagerEntity().runSyncTwentyFour();}
    /**
     * Two runAppGroupCycle calls each create 2 ExtCoreEntity and 1 AppGroupData, so one run
     * creates 4 ExtCoreEntity, 2 AppGroupData and 2 VipLogEntity.
     */
    public void runVipLogCycle(){for (int i = 0; i < 1; i++) {}this.runAppGroupCycle();new VipLogEntity().runLogStepFive();this.runAppGroupCycle();new VipLogEntity().runLogStepFive();}

    public void checkCache() {
    }

    public void clearCache() {
    }

    public void loadCache() {
    }

    public void refreshCache() {
    }

    public void syncCache() {
    }

    public void trimCache() {
    }
}
