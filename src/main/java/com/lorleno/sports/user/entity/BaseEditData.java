/*
 * Runs chains of forwarding calls. Each run method spins a fixed-count loop whose body is empty,
 * then calls another run method here and one method on a newly constructed object of another
 * class. runPairSync is the hub: runDoubleChain, runScoreChain, runThemeChain and runNotifyPair
 * all pass through it, and it fans out through runTextPairSync to runSplashChain, the only caller
 * of AuxSplashEntity. Because each outside call builds a fresh instance, no state passes between
 * steps, and the order of calls within a method is the only sequencing rule.
 */
package com.lorleno.sports.user.entity;

public class BaseEditData {
    int valueA = 89;
    int valueB = 34;
    int valueC = 42;
    int valueD = 21;
    int valueE = 63;
    int valueF = 70;
    int valueG = 55;
    int valueH = 77;
    int valueI = 2;
    int valueJ = 69;
    int valueK = 17;
    int valueL = 45;
    int valueM = 24;
    int valueN = 13;
    int valueO = 42;
    int valueP = 65;
    int valueQ = 56;

    public void spinTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Two runPairSync calls each reach runSplashChain four times, which gives eight
     * AuxSplashEntity.syncSplashXm calls per invocation. Together with the two made here, that is
     * ten XmCommonData.syncText calls.
     */
    public void runDoubleChain() {
        for (int i = 0; i < 5; i++) {
        }
        runPairSync();
        new XmCommonData().syncText();
        runPairSync();
        new XmCommonData().syncText();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Alternates splash and text sync twice, so each syncText follows a finished runSplashChain.
     */
    public void runTextPairSync() {
        for (int i = 0; i < 4; i++) {
        }
        runSplashChain();
        new XmCommonData().syncText();
        runSplashChain();
        new XmCommonData().syncText();
    }

    /**
     * spinTwiceB has no effect beyond its empty loop, so the observable work is the single
     * CoreResultEntity.fetchCatalog.
     */
    public void runResultCatalog() {
        for (int i = 0; i < 1; i++) {
        }
        spinTwiceB();
        new CoreResultEntity().fetchCatalog();
    }

    public void spinOnceB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runScoreChain() {
        for (int i = 0; i < 1; i++) {
        }
        runPairSync();
        new ModScoreEntity().cycleComponentPhase();
    }

    public void runThemeChain() {
        for (int i = 0; i < 5; i++) {
        }
        runPairSync();
        new ProThemeData().scheduleModScore();
    }

    /**
     * Goes through runNotifyPair and therefore through runPairSync before ProTextData.loadDbText,
     * so four splash syncs come before the text load.
     */
    public void runNotifyChain() {
        for (int i = 0; i < 1; i++) {
        }
        runNotifyPair();
        new ProTextData().loadDbText();
    }

    public void runVipThemeChain() {
        for (int i = 0; i < 2; i++) {
        }
        spinOnce();
        new VipThemeData().flushDbTwice();
    }

    /**
     * Reaches runPairSync twice by way of runAboutChainX and runDoubleChain, so eight splash syncs
     * run before ExtPluginEntity.pluginStepE.
     */
    public void runPluginChain() {
        for (int i = 0; i < 5; i++) {
        }
        runAboutChainX();
        new ExtPluginEntity().pluginStepE();
    }

    public void spinTwiceB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spinOnceC() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runNotifyPair() {
        for (int i = 0; i < 3; i++) {
        }
        runPairSync();
        new ProNotifyData().refreshVipGate();
    }

    /**
     * Each runNotifyChain reaches runPairSync once, so the two rounds give eight splash syncs.
     * They are interleaved with two runCacheRecursive calls on separate BaseAboutEntity objects.
     */
    public void runAboutCacheLoop() {
        for (int i = 0; i < 4; i++) {
        }
        runNotifyChain();
        new BaseAboutEntity().runCacheRecursive();
        runNotifyChain();
        new BaseAboutEntity().runCacheRecursive();
    }

    public void init() {
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runProfilePair() {
        for (int i = 0; i < 4; i++) {
        }
        runSplashChain();
        new ModProfileEntity().updateDatabaseTwice();
    }

    /**
     * runThemeChain runs first, so the full runPairSync fan-out completes before the media detail
     * sync.
     */
    public void runMediaChain() {
        for (int i = 0; i < 5; i++) {
        }
        runThemeChain();
        new AuxMediaData().syncMediaGenDetail();
    }

    /**
     * Calls runTextPairSync and ProDbEntity.syncLayoutChain alternately, twice each. With two
     * runSplashChain calls per runTextPairSync, one invocation makes four splash syncs and four
     * text syncs.
     */
    public void runPairSync() {
        for (int i = 0; i < 5; i++) {
        }
        runTextPairSync();
        new ProDbEntity().syncLayoutChain();
        runTextPairSync();
        new ProDbEntity().syncLayoutChain();
    }

    /**
     * Two runThemeChain rounds mean two full runPairSync fan-outs, each followed by a status
     * pipeline on a new BaseHtmlEntity.
     */
    public void runHtmlPair() {
        for (int i = 0; i < 4; i++) {
        }
        runThemeChain();
        new BaseHtmlEntity().runStatusPipeline();
        runThemeChain();
        new BaseHtmlEntity().runStatusPipeline();
    }

    public void runAboutChainX() {
        for (int i = 0; i < 3; i++) {
        }
        runDoubleChain();
        new BaseAboutEntity().runCommonDataPair();
    }

    /**
     * Leaf of the chain: it calls no other method of this class, and it is the sole route to
     * AuxSplashEntity.
     */
    public void runSplashChain() {
        for (int i = 0; i < 5; i++) {
        }
        new AuxSplashEntity().syncSplashXm();
    }

    public void applyEdit() {
    }

    public void applyEditBatch() {
    }

    public void applyEditChanges() {
    }

    public void applyEditData() {
    }

    public void applyEditFilter() {
    }

    public void applyEditFormat() {
    }

    public void applyEditPair() {
    }

    public void clearEditData() {
    }

    public void clearEditState() {
    }

    public void commitEditChanges() {
    }

    public void commitEditStatus() {
    }

    public void editBaseRun() {
    }

    public void finishEditPass() {
    }

    public void flushEditState() {
    }

    public void loadEditCache() {
    }

    public void loadEditData() {
    }

    public void loadEditFirst() {
    }

    public void loadEditFourth() {
    }

    public void loadEditSecond() {
    }

    public void loadEditState() {
    }

    public void loadEditThird() {
    }

    public void prepareEdit() {
    }

    public void prepareEditData() {
    }

    public void prepareEditText() {
    }

    public void refreshEditData() {
    }

    public void refreshEditFields() {
    }

    public void refreshEditView() {
    }

    public void resetEdit() {
    }

    public void resetEditFields() {
    }

    public void runEditBase() {
    }

    public void runEditSequence() {
    }

    public void runEditStep() {
    }

    public void runEditSync() {
    }

    public void saveEditData() {
    }

    public void saveEditDraft() {
    }

    public void saveEditState() {
    }

    public void syncEditBase() {
    }

    public void syncEditData() {
    }

    public void syncEditState() {
    }

    public void trackEditChanges() {
    }

    public void validateEdit() {
    }

    public void validateEditInput() {
    }
}
