/*
 * Each non-empty run method counts a local index to a small fixed bound and then runs one other
 * run or idle method of this class, except runStyleE, which has no in-class callee. It then calls
 * one method on a new object of another class, and some methods repeat that pair on a fresh
 * object. Inside the class, every chain ends at runStyleE or at idleStyleC, and the doubled steps
 * multiply on the way down. The methods neither read nor change the fields, and each created
 * object is dropped after its call.
 */
package com.lorleno.sports.baselib.entity;

public class AppStyleEntity {

    /**
     * Package-private, so code in the same package can reach these directly; each instance starts
     * with the same eighteen values.
     */
    int styleParam1 = 28;

    int styleParam2 = 58;

    int styleParam3 = 12;

    int styleParam4 = 87;

    int styleParam5 = 52;

    int styleParam6 = 26;

    int styleParam7 = 37;

    int styleParam8 = 30;

    int styleParam9 = 90;

    int styleParam10 = 83;

    int styleParam11 = 27;

    int styleParam12 = 17;

    int styleParam13 = 38;

    int styleParam14 = 26;

    int styleParam15 = 10;

    int styleParam16 = 1;

    int styleParam17 = 79;

    int styleParam18 = 38;

    /**
     * Chain runStyleF, runStyleI, runStyleL; because runStyleL runs runStyleB twice and runStyleB
     * runs runStyleE twice, one call gives four runStyleE passes and eight clearLogCache calls.
     */
    public void runStyleA() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runStyleF();
        BaseAppData appData = new BaseAppData();
        appData.runStyleStage();
    }

    /**
     * Two runStyleE passes, each with two clearLogCache calls, give four clearLogCache calls and
     * two runVipEditStage calls per call.
     */
    public void runStyleB() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runStyleE();
        BaseAppData appData = new BaseAppData();
        appData.runVipEditStage();
        runStyleE();
        new BaseAppData().runVipEditStage();
    }

    /**
     * Reaches runStyleL directly, so it carries the same four runStyleE passes as runStyleA before
     * loadGenContact.
     */
    public void runStyleC() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runStyleL();
        BaseStyleEntity styleEntity = new BaseStyleEntity();
        styleEntity.loadGenContact();
    }

    /**
     * Its only in-class calls are to idleStyleC, so runStageI runs twice on two separate
     * CoreMatchData objects with nothing deeper.
     */
    public void runStyleD() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        idleStyleC();
        CoreMatchData matchData = new CoreMatchData();
        matchData.runStageI();
        idleStyleC();
        new CoreMatchData().runStageI();
    }

    /**
     * The one run method that calls no other method of this class, so it is where most chains in
     * the class stop; each call gives two clearLogCache calls on separate objects.
     */
    public void runStyleE() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        VipLogEntity logEntity = new VipLogEntity();
        logEntity.clearLogCache();
        new VipLogEntity().clearLogCache();
    }

    public void runStyleF() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        runStyleI();
        AppTermsData termsData = new AppTermsData();
        termsData.runMatchInit();
    }

    /**
     * runStyleD ends at idleStyleC, so runExtCoreCycle follows just two runStageI calls.
     */
    public void runStyleG() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runStyleD();
        CoreCacheEntity cacheEntity = new CoreCacheEntity();
        cacheEntity.runExtCoreCycle();
    }

    /**
     * runStyleJ runs twice and each runs runStyleE twice. One call therefore gives eight
     * clearLogCache calls, four loadCoreConfig calls and two reportMediaVip calls.
     */
    public void runStyleH() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runStyleJ();
        AppApiEntity apiEntity = new AppApiEntity();
        apiEntity.reportMediaVip();
        runStyleJ();
        new AppApiEntity().reportMediaVip();
    }

    public void idleStyleB() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
    }

    public void runStyleI() {
        int loopIndex = 0;
        while (loopIndex < 1) {
            loopIndex++;
        }
        runStyleL();
        ProContactEntity contactEntity = new ProContactEntity();
        contactEntity.applyBaseStyle();
    }

    public void runStyleJ() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
        runStyleE();
        CoreCoreData coreData = new CoreCoreData();
        coreData.loadCoreConfig();
        runStyleE();
        new CoreCoreData().loadCoreConfig();
    }

    public void idleStyleC() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
    }

    /**
     * runStyleC runs twice, each with four runStyleE passes, so one call gives sixteen
     * clearLogCache calls and two runCallPair calls.
     */
    public void runStyleK() {
        int loopIndex = 0;
        while (loopIndex < 5) {
            loopIndex++;
        }
        runStyleC();
        ExtCoreEntity extCoreEntity = new ExtCoreEntity();
        extCoreEntity.runCallPair();
        runStyleC();
        new ExtCoreEntity().runCallPair();
    }

    public void idleStyleD() {
        int loopIndex = 0;
        while (loopIndex < 2) {
            loopIndex++;
        }
    }

    /**
     * Empty, so the init call the splash screen makes first sets nothing up and no call order is
     * required by this class.
     */
    public void init() {
    }

    public void idleStyleE() {
        int loopIndex = 0;
        while (loopIndex < 4) {
            loopIndex++;
        }
    }

    /**
     * Shared by runStyleA, runStyleC and runStyleI; it alternates runStyleB and updateCoreCache,
     * two of each.
     */
    public void runStyleL() {
        int loopIndex = 0;
        while (loopIndex < 3) {
            loopIndex++;
        }
        runStyleB();
        CoreCoreData coreData = new CoreCoreData();
        coreData.updateCoreCache();
        runStyleB();
        new CoreCoreData().updateCoreCache();
    }

    /**
     * Like every method from here to the end of the class, this has an empty body and returns at
     * once without touching any state.
     */
    public void applyHelperStyle() {
    }

    public void applyStyle() {
    }

    public void applyStyleBase() {
    }

    public void applyStyleColors() {
    }

    public void applyStyleDefaults() {
    }

    public void applyStyleFonts() {
    }

    public void applyStyleLayout() {
    }

    public void applyStyleSet() {
    }

    public void applyStyleState() {
    }

    public void applyStyleStep() {
    }

    public void applyStyleTheme() {
    }

    public void cacheStyle() {
    }

    public void checkStyleSet() {
    }

    public void checkStyleStep() {
    }

    public void clearStyle() {
    }

    public void clearStyleSet() {
    }

    public void clearStyleState() {
    }

    public void commitStyle() {
    }

    public void commitStyleChanges() {
    }

    public void finishStyle() {
    }

    public void loadHelperStatus() {
    }

    public void loadImageStyle() {
    }

    public void loadStyle() {
    }

    public void loadStyleFive() {
    }

    public void loadStyleFour() {
    }

    public void loadStyleOne() {
    }

    public void loadStylePlugin() {
    }

    public void loadStyleSet() {
    }

    public void loadStyleState() {
    }

    public void loadStyleStep() {
    }

    public void loadStyleTheme() {
    }

    public void loadStyleThree() {
    }

    public void loadStyleTools() {
    }

    public void loadStyleTwo() {
    }

    public void prepareHelperClient() {
    }

    public void prepareStyle() {
    }

    public void prepareStyleCache() {
    }

    public void refreshStyle() {
    }

    public void refreshStyleCache() {
    }

    public void refreshStyleData() {
    }

    public void refreshStyleImages() {
    }

    public void refreshStyleStep() {
    }

    public void resetHelperStyle() {
    }

    public void resetStyle() {
    }

    public void resetStyleStep() {
    }

    public void runStyleApply() {
    }

    public void runStyleCycle() {
    }

    public void runStyleFifthPass() {
    }

    public void runStyleFirstPass() {
    }

    public void runStyleFourthPass() {
    }

    public void runStyleSecondPass() {
    }

    public void runStyleSixthPass() {
    }

    public void runStyleStageA() {
    }

    public void runStyleStageB() {
    }

    public void runStyleStageC() {
    }

    public void runStyleStageD() {
    }

    public void runStyleStageE() {
    }

    public void runStyleStepA() {
    }

    public void runStyleStepB() {
    }

    public void runStyleStepC() {
    }

    public void runStyleStepD() {
    }

    public void runStyleStepE() {
    }

    public void runStyleStepEight() {
    }

    public void runStyleStepF() {
    }

    public void runStyleStepFive() {
    }

    public void runStyleStepFour() {
    }

    public void runStyleStepG() {
    }

    public void runStyleStepH() {
    }

    public void runStyleStepI() {
    }

    public void runStyleStepOne() {
    }

    public void runStyleStepSeven() {
    }

    public void runStyleStepSix() {
    }

    public void runStyleStepThree() {
    }

    public void runStyleStepTwo() {
    }

    public void runStyleThirdPass() {
    }

    public void saveStyleStep() {
    }

    public void syncStyle() {
    }

    public void syncStyleServer() {
    }

    public void syncStyleSession() {
    }

    public void syncStyleState() {
    }

    public void updateStyleCache() {
    }

    public void updateStyleLayout() {
    }
}
