/*
 * Sequences calls into other entity and data classes: most public methods first run a helper of
 * this class and then call one method on a newly constructed collaborator, and many repeat that
 * helper-then-collaborator pair twice. Helpers nest into chains, so entry methods fan out; for
 * example syncVipApp ends up driving CoreResultEntity.loadDashboard sixteen times. No method takes
 * arguments or returns a value, and every collaborator is created with new at its call site, so no
 * object is reused between steps. GenDetailData enters this class through syncModProfileVs,
 * syncCoreResultJlm and syncXmBase.
 */
package com.lorleno.sports.user.entity;

public class GenApiEntity {
    int slot01 = 47;
    int slot02 = 67;
    int slot03 = 44;
    int slot04 = 17;
    int slot05 = 96;
    int slot06 = 77;
    int slot07 = 18;
    int slot08 = 32;
    int slot09 = 61;
    int slot10 = 52;
    int slot11 = 65;
    int slot12 = 83;
    int slot13 = 69;
    int slot14 = 16;
    int slot15 = 98;
    int slot16 = 21;

    public void spinFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Runs the syncModNetwork chain (syncAppGridL9, then spinFour) to completion before
     * VipDataEntity.sweepBaseStep is called.
     */
    public void loadVipStatus() {
        for (int i = 0; i < 1; i++) {
        }
        syncModNetwork();
        new VipDataEntity().sweepBaseStep();
    }

    public void loadProText() {
        for (int i = 0; i < 2; i++) {
        }
        idleFour();
        new ProTextData().loadLayoutStyle();
    }

    /**
     * Alternates the location step and the media extension call twice; each round builds new
     * ModLocationEntity and AuxMediaData objects, so the second round never works on the first
     * round's instances.
     */
    public void syncAuxMedia() {
        for (int i = 0; i < 1; i++) {
        }
        syncModLocation();
        new AuxMediaData().syncMediaExtension();
        syncModLocation();
        new AuxMediaData().syncMediaExtension();
    }

    /**
     * Through syncAuxDetail this reaches syncExtInfo twice, so one call yields two loadDashboard
     * calls and two runNotifyAltPass calls before the single fetchProLayout.
     */
    public void syncModScore() {
        for (int i = 0; i < 1; i++) {
        }
        syncAuxDetail();
        new ModScoreEntity().fetchProLayout();
    }

    /**
     * Resulting order is CoreResultEntity.pauseTimer, then XmBaseData.listChain (both via
     * syncXmBase), then AuxNotifyEntity.syncNotifyLayout.
     */
    public void syncXmBaseLayout() {
        for (int i = 0; i < 1; i++) {
        }
        syncXmBase();
        new AuxNotifyEntity().syncNotifyLayout();
    }

    public void syncAuxDetail() {
        for (int i = 0; i < 4; i++) {
        }
        syncExtInfo();
        new AuxDetailData().runNotifyAltPass();
        syncExtInfo();
        new AuxDetailData().runNotifyAltPass();
    }

    public void syncXmCommon() {
        for (int i = 0; i < 5; i++) {
        }
        syncExtInfo();
        new XmCommonData().idleThree();
        syncExtInfo();
        new XmCommonData().idleThree();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * syncAuxDetail and syncXmCommon reach loadDashboard only through here; syncCoreResult first
     * runs syncAppGridPw, syncModNetwork, syncAppGridL9 and spinFour.
     */
    public void syncExtInfo() {
        for (int i = 0; i < 3; i++) {
        }
        syncCoreResult();
    }

    public void syncAuxChat() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * loadStatusItems runs only after the whole syncModScoreLoop tree, with its four dashboard
     * loads, has finished.
     */
    public void syncBaseStatus() {
        for (int i = 0; i < 5; i++) {
        }
        syncModScoreLoop();
        new BaseStatusData().loadStatusItems();
    }

    public void syncProComponent() {
        for (int i = 0; i < 1; i++) {
        }
        syncProText();
        new ProComponentData().flushLogStep();
    }

    public void syncProText() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Both rounds use separate ExtInfoEntity instances; syncAppGridL9 only reaches spinFour, so no
     * collaborator call comes between the two chainStepThree calls.
     */
    public void syncExtInfoTwice() {
        for (int i = 0; i < 1; i++) {
        }
        syncAppGridL9();
        new ExtInfoEntity().chainStepThree();
        syncAppGridL9();
        new ExtInfoEntity().chainStepThree();
    }

    /**
     * Two rounds of syncXmCommon, each running syncExtInfo twice, so one call gives four
     * loadDashboard and four XmCommonData.idleThree calls interleaved with two extInfoSync calls.
     */
    public void syncModScoreLoop() {
        for (int i = 0; i < 4; i++) {
        }
        syncXmCommon();
        new ModScoreEntity().extInfoSync();
        syncXmCommon();
        new ModScoreEntity().extInfoSync();
    }

    public void syncProLog() {
        for (int i = 0; i < 2; i++) {
        }
        spinFour();
        new ProLogData().xmMapChain();
    }

    /**
     * Each syncModScore round brings two dashboard loads, so this method triggers four, along with
     * two fetchProLayout and two idleSqlD calls.
     */
    public void syncAuxSql() {
        for (int i = 0; i < 3; i++) {
        }
        syncModScore();
        new AuxSqlData().idleSqlD();
        syncModScore();
        new AuxSqlData().idleSqlD();
    }

    /**
     * Worked fan-out: two syncXmMap calls, each running syncAuxSql twice, give four syncAuxSql,
     * eight syncModScore and sixteen loadDashboard calls; the last noopStageI runs after all of
     * them.
     */
    public void syncVipApp() {
        for (int i = 0; i < 3; i++) {
        }
        syncXmMap();
        new VipAppData().noopStageI();
        syncXmMap();
        new VipAppData().noopStageI();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncModNetwork() {
        for (int i = 0; i < 1; i++) {
        }
        syncAppGridL9();
    }

    /**
     * Wraps syncAuxSql, so four dashboard loads happen before runLayoutPipeline.
     */
    public void syncModProfile() {
        for (int i = 0; i < 3; i++) {
        }
        syncAuxSql();
        new ModProfileEntity().runLayoutPipeline();
    }

    public void syncCoreResult() {
        for (int i = 0; i < 3; i++) {
        }
        syncAppGridPw();
        new CoreResultEntity().loadDashboard();
    }

    public void syncModLocation() {
        for (int i = 0; i < 5; i++) {
        }
        syncModNetwork();
        new ModLocationEntity().loadLocationCache();
    }

    /**
     * Reached from GenDetailData.syncGenApiYN; pauseTimer always runs before listChain.
     */
    public void syncXmBase() {
        for (int i = 0; i < 3; i++) {
        }
        syncCoreResultKu();
        new XmBaseData().listChain();
    }

    public void syncAppGrid() {
        for (int i = 0; i < 1; i++) {
        }
        syncAuxDetail();
        new AppGridData().flushGridCache();
        syncAuxDetail();
        new AppGridData().flushGridCache();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * GenDetailData.syncGenApiEw calls this twice per round; pollIdle runs only after the full
     * syncModProfile chain.
     */
    public void syncCoreResultJlm() {
        for (int i = 0; i < 4; i++) {
        }
        syncModProfile();
        new CoreResultEntity().pollIdle();
    }

    public void syncAppGridPw() {
        for (int i = 0; i < 2; i++) {
        }
        syncModNetwork();
    }

    /**
     * Two syncModScore rounds, each followed by loadApiList, give four dashboard loads in total.
     */
    public void syncProNotify() {
        for (int i = 0; i < 3; i++) {
        }
        syncModScore();
        new ProNotifyData().loadApiList();
        syncModScore();
        new ProNotifyData().loadApiList();
    }

    /**
     * syncExtPlugin runs syncXmCommon twice, so four syncExtInfo passes happen before
     * loadVipCache.
     */
    public void syncProNotifyTY() {
        for (int i = 0; i < 4; i++) {
        }
        syncExtPlugin();
        new ProNotifyData().loadVipCache();
    }

    public void syncCoreResultKu() {
        for (int i = 0; i < 3; i++) {
        }
        spinTwo();
        new CoreResultEntity().pauseTimer();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void init() {
    }

    /**
     * recurseAppGrid calls nothing in this class, so each round is just updateGridCells followed
     * by dualDataSweep.
     */
    public void syncVipData() {
        for (int i = 0; i < 5; i++) {
        }
        recurseAppGrid();
        new VipDataEntity().dualDataSweep();
        recurseAppGrid();
        new VipDataEntity().dualDataSweep();
    }

    public void idleThree() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncProTextDd() {
        for (int i = 0; i < 5; i++) {
        }
        syncModLocation();
        new ProTextData().loadSplashText();
        syncModLocation();
        new ProTextData().loadSplashText();
    }

    public void syncExtPlugin() {
        for (int i = 0; i < 5; i++) {
        }
        syncXmCommon();
        new ExtPluginEntity().pluginStepK();
        syncXmCommon();
        new ExtPluginEntity().pluginStepK();
    }

    /**
     * GenDetailData.syncGenApiLoop calls this twice, giving four updateServerPlugins calls;
     * GenDetailData has its own method of this name with a different body.
     */
    public void syncModProfileVs() {
        for (int i = 0; i < 1; i++) {
        }
        idleOne();
        new ModProfileEntity().updateServerPlugins();
        idleOne();
        new ModProfileEntity().updateServerPlugins();
    }

    public void syncProDb() {
        for (int i = 0; i < 3; i++) {
        }
        new ProDbEntity().syncNotifyStep();
    }

    /**
     * Same fan-out as syncBaseStatus: four dashboard loads via syncModScoreLoop come before
     * runLayoutSequence.
     */
    public void syncModComponent() {
        for (int i = 0; i < 5; i++) {
        }
        syncModScoreLoop();
        new ModComponentEntity().runLayoutSequence();
    }

    public void idleFiveB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Alternates the syncProLog chain (spinFour, then xmMapChain) with resetThemeData, twice.
     */
    public void syncVipLayout() {
        for (int i = 0; i < 5; i++) {
        }
        syncProLog();
        new VipLayoutData().resetThemeData();
        syncProLog();
        new VipLayoutData().resetThemeData();
    }

    /**
     * Makes no call back into this class; the chain ends at AppGridData.updateGridCells.
     */
    public void recurseAppGrid() {
        for (int i = 0; i < 5; i++) {
        }
        new AppGridData().updateGridCells();
    }

    public void syncAppGridL9() {
        for (int i = 0; i < 4; i++) {
        }
        spinFour();
    }

    public void syncProLayout() {
        for (int i = 0; i < 3; i++) {
        }
        syncProText();
        new ProLayoutData().idleOne();
    }

    /**
     * Each syncAuxSql gives four dashboard loads, so one call yields eight.
     */
    public void syncXmMap() {
        for (int i = 0; i < 3; i++) {
        }
        syncAuxSql();
        new XmMapData().chainMediaFa();
        syncAuxSql();
        new XmMapData().chainMediaFa();
    }

    public void syncApiState() {
    }
}
