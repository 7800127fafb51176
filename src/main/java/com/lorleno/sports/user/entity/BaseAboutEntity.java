/*
 * Groups driver methods that each run a short counting loop with an empty body, call zero, one or
 * two helpers in this class, and then create fresh instances of other entity classes and call one
 * method on each. Pair methods repeat the helper-then-call step twice and single methods do it
 * once, so nested pairs multiply the call counts. Collaborator objects are created inside each
 * call and never stored, so nothing passes between calls through this class.
 */
package com.lorleno.sports.user.entity;

public class BaseAboutEntity {
    int cycleWeightA = 36;
    int cycleWeightB = 8;
    int cycleWeightC = 56;
    int cycleWeightD = 70;
    int cycleWeightE = 21;
    int cycleWeightF = 14;
    int cycleWeightG = 62;
    int cycleWeightH = 33;
    int cycleWeightI = 52;
    int cycleWeightJ = 57;
    int cycleWeightK = 22;
    int cycleWeightL = 86;
    int cycleWeightM = 6;
    int cycleWeightN = 17;
    int cycleWeightO = 73;
    /**
     * Each runLayoutPair makes two ProLayoutData.detailChain calls, so one runSplashPair produces
     * four detailChain calls and two syncSplashStyle calls, in the order layout, splash, layout,
     * splash.
     */
    public void runSplashPair() {
        for (int i = 0; i < 1; i++) {}
        runLayoutPair();
        new AuxSplashEntity().syncSplashStyle();
        runLayoutPair();
        new AuxSplashEntity().syncSplashStyle();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Same shape as runSplashPair: four detailChain calls from the two layout pairs, interleaved
     * with two bindGridHeader calls.
     */
    public void runGridPair() {
        for (int i = 0; i < 2; i++) {}
        runLayoutPair();
        new AppGridData().bindGridHeader();
        runLayoutPair();
        new AppGridData().bindGridHeader();
    }

    public void idleFiveB() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Through runEditPair this makes 8 detailChain, 4 syncSplashStyle and 2 runEditCycle calls,
     * and only after all of them the single syncModNetwork call.
     */
    public void runModEditCycle() {
        for (int i = 0; i < 5; i++) {}
        runEditPair();
        new GenApiEntity().syncModNetwork();
    }

    public void runXmJsonPair() {
        for (int i = 0; i < 5; i++) {}
        idleFiveC();
        new XmJsonEntity().loadLayoutPreset();
        idleFiveC();
        new XmJsonEntity().loadLayoutPreset();
    }

    public void runProfilePair() {
        for (int i = 0; i < 3; i++) {}
        runMapPair();
        new ModProfileEntity().reloadPlugins();
        runMapPair();
        new ModProfileEntity().reloadPlugins();
    }

    public void idleFiveC() {
        for (int i = 0; i < 5; i++) {}
    }

    public void runSplashSingle() {
        for (int i = 0; i < 3; i++) {}
        runLayoutSingle();
        new AuxSplashEntity().syncSplashManager();
    }

    public void runProDbSingle() {
        for (int i = 0; i < 5; i++) {}
        idleOneB();
        new ProDbEntity().syncLayoutChain();
    }

    /**
     * runCacheRecursive makes two refreshGenDetailPane calls, so this gives 4 refreshGenDetailPane
     * and 2 loadScore calls, alternating two cache refreshes with one loadScore.
     */
    public void runCommonDataPair() {
        for (int i = 0; i < 2; i++) {}
        runCacheRecursive();
        new XmCommonData().loadScore();
        runCacheRecursive();
        new XmCommonData().loadScore();
    }

    /**
     * Each runLayoutLoopSingle makes one recurseLocation call and then one emptyLoopTwo call, so
     * the sequence is recurseLocation, emptyLoopTwo, runLayoutLocationSequence, repeated twice.
     */
    public void runComponentPair() {
        for (int i = 0; i < 3; i++) {}
        runLayoutLoopSingle();
        new ModComponentEntity().runLayoutLocationSequence();
        runLayoutLoopSingle();
        new ModComponentEntity().runLayoutLocationSequence();
    }

    public void runNotifyPair() {
        for (int i = 0; i < 4; i++) {}
        idleTwo();
        new VipNotifyEntity().mergeLayoutState();
        idleTwo();
        new VipNotifyEntity().mergeLayoutState();
    }

    public void runLocationSingle() {
        for (int i = 0; i < 4; i++) {}
        new GenLocationData().recurseLocation();
    }

    /**
     * Runs the data entity pair first (4 refreshGenDetailPane and 2 runDbSequence calls), then one
     * systemPairChain call.
     */
    public void runBaseDataSingle() {
        for (int i = 0; i < 3; i++) {}
        runDataEntityPair();
        new XmBaseData().systemPairChain();
    }

    /**
     * Worked count: 2 cache passes × 2 refreshGenDetailPane = 4 refresh calls, plus 2
     * runDbSequence calls, each runDbSequence coming right after its cache pass.
     */
    public void runDataEntityPair() {
        for (int i = 0; i < 5; i++) {}
        runCacheRecursive();
        new VipDataEntity().runDbSequence();
        runCacheRecursive();
        new VipDataEntity().runDbSequence();
    }

    public void runNetworkRecursive() {
        for (int i = 0; i < 4; i++) {}
        new ModNetworkData().runDataSyncChain();
        new ModNetworkData().runDataSyncChain();
    }

    public void runComponentSingle() {
        for (int i = 0; i < 1; i++) {}
        runComponentPair();
        new XmCommonData().loadServerChain();
    }

    public void runHtmlSingle() {
        for (int i = 0; i < 5; i++) {}
        runLocationSingle();
        new BaseHtmlEntity().runCommonSync();
    }

    /**
     * Two runSplashPair calls each yield 4 detailChain calls, so one runEditPair makes 8
     * detailChain, 4 syncSplashStyle and 2 runEditCycle calls.
     */
    public void runEditPair() {
        for (int i = 0; i < 3; i++) {}
        runSplashPair();
        new ModEditEntity().runEditCycle();
        runSplashPair();
        new ModEditEntity().runEditCycle();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runLayoutPair() {
        for (int i = 0; i < 3; i++) {}
        idleFiveB();
        new ProLayoutData().detailChain();
        idleFiveB();
        new ProLayoutData().detailChain();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * runScoreSingle finishes with ModScoreEntity.idleTickB before syncText runs, so idleTickB
     * always comes first.
     */
    public void runScorePair() {
        for (int i = 0; i < 4; i++) {}
        runScoreSingle();
        new XmCommonData().syncText();
    }

    public void runCacheRecursive() {
        for (int i = 0; i < 3; i++) {}
        new VipCacheEntity().refreshGenDetailPane();
        new VipCacheEntity().refreshGenDetailPane();
    }

    public void idleOneB() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Call order is recurseLocation, emptyLoopTwo, then clientChain, because runLayoutLoopSingle
     * goes through runLocationSingle first.
     */
    public void runLayoutSingle() {
        for (int i = 0; i < 5; i++) {}
        runLayoutLoopSingle();
        new ProLayoutData().clientChain();
    }

    /**
     * Deepest single chain in this class: runComponentSingle → runComponentPair → two
     * runLayoutLoopSingle passes, then loadServerChain, and only then syncAboutInfo.
     */
    public void runProComponentSingle() {
        for (int i = 0; i < 5; i++) {}
        runComponentSingle();
        new ProComponentData().syncAboutInfo();
    }

    public void idleFiveD() {
        for (int i = 0; i < 5; i++) {}
    }

    public void runMapPair() {
        for (int i = 0; i < 4; i++) {}
        idleFiveB();
        new XmMapData().chainNetworkUx();
        idleFiveB();
        new XmMapData().chainNetworkUx();
    }

    public void runScoreSingle() {
        for (int i = 0; i < 5; i++) {}
        idleFiveD();
        new ModScoreEntity().idleTickB();
    }

    /**
     * Both resetGridLayout calls from runGridRecursive finish before refreshLocation is called.
     */
    public void runLocationLoop() {
        for (int i = 0; i < 5; i++) {}
        runGridRecursive();
        new ModLocationEntity().refreshLocation();
    }

    public void runGridRecursive() {
        for (int i = 0; i < 5; i++) {}
        new AppGridData().resetGridLayout();
        new AppGridData().resetGridLayout();
    }

    public void idleFour2() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runStatusPair() {
        for (int i = 0; i < 5; i++) {}
        idleThree();
        new BaseStatusData().refreshStatus();
        idleThree();
        new BaseStatusData().refreshStatus();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runDetailSingle() {
        for (int i = 0; i < 2; i++) {}
        idleFiveD();
        new XmBaseData().spinExtra();
    }

    /**
     * Two data entity pairs give 8 refreshGenDetailPane and 4 runDbSequence calls, interleaved
     * with 2 syncAuxChat calls.
     */
    public void runGenApiPair() {
        for (int i = 0; i < 2; i++) {}
        runDataEntityPair();
        new GenApiEntity().syncAuxChat();
        runDataEntityPair();
        new GenApiEntity().syncAuxChat();
    }

    public void runResultPair() {
        for (int i = 0; i < 5; i++) {}
        idleFiveC();
        new CoreResultEntity().refreshCatalogView();
        idleFiveC();
        new CoreResultEntity().refreshCatalogView();
    }

    public void runLayoutLoopSingle() {
        for (int i = 0; i < 1; i++) {}
        runLocationSingle();
        new ProLayoutData().emptyLoopTwo();
    }

    public void idleFiveE() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Call order is idleTickB, syncText, then loadApi, taken from runScorePair and then this
     * method.
     */
    public void runClientSingle() {
        for (int i = 0; i < 4; i++) {}
        runScorePair();
        new XmClientEntity().loadApi();
    }

    public void runDataEntitySingle() {
        for (int i = 0; i < 3; i++) {}
        idleFiveD();
        new VipDataEntity().sequenceComponentBatch();
        idleFiveD();
        new VipDataEntity().sequenceComponentBatch();
    }

    /**
     * Two runEditPair calls multiply to 16 detailChain, 8 syncSplashStyle and 4 runEditCycle
     * calls, interleaved with 2 syncCoreResultMz calls.
     */
    public void runExtensionPair() {
        for (int i = 0; i < 1; i++) {}
        runEditPair();
        new GenExtensionData().syncCoreResultMz();
        runEditPair();
        new GenExtensionData().syncCoreResultMz();
    }

    /**
     * Two common-data pairs give 8 refreshGenDetailPane and 4 loadScore calls, with a logEvents
     * call after each pair.
     */
    public void runSystemPair() {
        for (int i = 0; i < 2; i++) {}
        runCommonDataPair();
        new CoreSystemEntity().logEvents();
        runCommonDataPair();
        new CoreSystemEntity().logEvents();
    }

    public void init() {
    }

    public void attachAboutLocation() {
    }

    public void buildAboutList() {
    }

    public void finishAboutSetup() {
    }

    public void formatAboutText() {
    }

    public void loadAboutInfo() {
    }

    public void parseAboutDetail() {
    }
}
