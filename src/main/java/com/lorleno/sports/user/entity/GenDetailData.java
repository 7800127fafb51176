/*
 * Chains calls across entity and data classes, and also enters GenApiEntity through
 * syncModProfileVs, syncCoreResultJlm and syncXmBase, so its deepest paths run that class's
 * dashboard and timer chains. Methods take no arguments and return nothing; each collaborator call
 * builds a new instance, and many methods repeat a helper-then-collaborator pair twice, doubling
 * everything beneath. Several methods share a name with a GenApiEntity method but have their own
 * bodies, so a call resolves to the copy on the class it is made on.
 */
package com.lorleno.sports.user.entity;

public class GenDetailData {
    int slot01 = 51;
    int slot02 = 38;
    int slot03 = 85;
    int slot04 = 86;
    int slot05 = 94;
    int slot06 = 36;
    int slot07 = 75;
    int slot08 = 92;
    int slot09 = 5;
    int slot10 = 75;
    int slot11 = 99;

    /**
     * Worked fan-out: two syncProLayoutHu calls each run syncGenApiEw, which calls
     * GenApiEntity.syncCoreResultJlm twice, and each of those reaches four loadDashboard calls, so
     * one call yields sixteen dashboard loads plus four updateServerPlugins from the two
     * GenApiEntity.syncModProfileVs calls.
     */
    public void syncGenApiLoop() {
        for (int i = 0; i < 3; i++) {
        }
        syncProLayoutHu();
        // Calls the GenApiEntity version, which runs updateServerPlugins twice, not this class's
        // syncModProfileVs.
        new GenApiEntity().syncModProfileVs();
        syncProLayoutHu();
        new GenApiEntity().syncModProfileVs();
    }

    /**
     * Two syncXmClientH rounds, each running syncProLayoutUB twice, reach GenApiEntity.syncXmBase
     * four times via syncGenApiYN.
     */
    public void syncXmClient() {
        for (int i = 0; i < 2; i++) {
        }
        syncXmClientH();
        new VipListData().syncLayoutState();
        syncXmClientH();
        new VipListData().syncLayoutState();
    }

    /**
     * syncProEdit precedes each runComponentCycle, so the order per round is commonPass,
     * invokeExtPlugin, loadEditState, then runComponentCycle.
     */
    public void syncModComponentO() {
        for (int i = 0; i < 1; i++) {
        }
        syncProEdit();
        new ModComponentEntity().runComponentCycle();
        syncProEdit();
        new ModComponentEntity().runComponentCycle();
    }

    public void syncAuxChatI() {
        for (int i = 0; i < 2; i++) {
        }
        idleTwo();
        new AuxChatData().runLocationChain();
    }

    public void syncBaseStatusBA() {
        for (int i = 0; i < 1; i++) {
        }
        syncModComponentO();
        new BaseStatusData().loadStatusTwo();
    }

    public void syncExtTools() {
        for (int i = 0; i < 3; i++) {
        }
        syncProNotify();
        new ExtToolsEntity().runDbMaintenance();
    }

    public void syncProAbout() {
        for (int i = 0; i < 3; i++) {
        }
        idleThree();
        new ProAboutEntity().commonPass();
    }

    /**
     * Each round runs syncAuxList (two resetAuxGraph and two pauseOne calls) before
     * GenApiEntity.syncCoreResultJlm.
     */
    public void syncGenApiEw() {
        for (int i = 0; i < 5; i++) {
        }
        syncAuxList();
        new GenApiEntity().syncCoreResultJlm();
        syncAuxList();
        new GenApiEntity().syncCoreResultJlm();
    }

    /**
     * Each syncVipData runs syncExtUtils, which runs syncAppSession twice, and each session step
     * reaches syncXmClient with its four GenApiEntity.syncXmBase calls, so one call gives sixteen
     * syncXmBase calls.
     */
    public void syncAppGridJb() {
        for (int i = 0; i < 2; i++) {
        }
        syncVipData();
        new AppGridData().fetchGridPage();
        syncVipData();
        new AppGridData().fetchGridPage();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * idleSessionWait runs only after syncAuxSplash and its whole syncXmClient subtree.
     */
    public void syncAppSession() {
        for (int i = 0; i < 3; i++) {
        }
        syncAuxSplash();
        new AppSessionData().idleSessionWait();
    }

    public void idleFive() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Uses this class's syncModScore, which goes through syncVipCache instead of GenApiEntity's
     * dashboard chain.
     */
    public void syncProDb() {
        for (int i = 0; i < 3; i++) {
        }
        syncModScore();
        new ProDbEntity().dispatchPluginNotify();
        syncModScore();
        new ProDbEntity().dispatchPluginNotify();
    }

    public void idleThree() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncXmJson() {
        for (int i = 0; i < 4; i++) {
        }
        syncModScore();
        new XmJsonEntity().chainSessionNx();
    }

    /**
     * Two syncExtUtils calls give four syncAppSession passes and so sixteen
     * GenApiEntity.syncXmBase calls, the same count as syncAppGridJb.
     */
    public void syncAppGridPI() {
        for (int i = 0; i < 5; i++) {
        }
        syncExtUtils();
        new AppGridData().idleGrid();
        syncExtUtils();
        new AppGridData().idleGrid();
    }

    /**
     * Unlike GenApiEntity.syncModProfileVs, this runs syncVipData and updateServerPlugins once
     * each.
     */
    public void syncModProfileVs() {
        for (int i = 0; i < 5; i++) {
        }
        syncVipData();
        new ModProfileEntity().updateServerPlugins();
    }

    public void syncAuxList() {
        for (int i = 0; i < 1; i++) {
        }
        syncProTheme();
        new AuxListEntity().pauseOne();
        syncProTheme();
        new AuxListEntity().pauseOne();
    }

    /**
     * Two syncModProfileCL calls, each running syncProAbout twice, give four commonPass and four
     * syncServerNotify calls before the last loadStatusTwo.
     */
    public void syncBaseStatusTY() {
        for (int i = 0; i < 3; i++) {
        }
        syncModProfileCL();
        new BaseStatusData().loadStatusTwo();
        syncModProfileCL();
        new BaseStatusData().loadStatusTwo();
    }

    public void syncAppGridDX() {
        for (int i = 0; i < 5; i++) {
        }
        syncModProfileCL();
        new AppGridData().bindGridRows();
    }

    /**
     * runStatusPairChain follows syncGenApiYN, so a GenApiEntity.syncXmBase pass (pauseTimer, then
     * listChain) always comes first.
     */
    public void syncModNetworkKG() {
        for (int i = 0; i < 3; i++) {
        }
        syncGenApiYN();
        new ModNetworkData().runStatusPairChain();
    }

    public void syncModProfileCL() {
        for (int i = 0; i < 5; i++) {
        }
        syncProAbout();
        new ModProfileEntity().syncServerNotify();
        syncProAbout();
        new ModProfileEntity().syncServerNotify();
    }

    public void syncModNetworkQo() {
        for (int i = 0; i < 1; i++) {
        }
        syncModComponentO();
        new ModNetworkData().runDataSyncChain();
    }

    public void idleOne() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncBaseStatusFr() {
        for (int i = 0; i < 3; i++) {
        }
        idleFive();
        new BaseStatusData().loadStatusFr();
    }

    public void syncProTheme() {
        for (int i = 0; i < 5; i++) {
        }
        new ProThemeData().resetAuxGraph();
    }

    public void syncXmClientH() {
        for (int i = 0; i < 4; i++) {
        }
        syncProLayoutUB();
        new XmClientEntity().loadLocation();
        syncProLayoutUB();
        new XmClientEntity().loadLocation();
    }

    public void syncAuxSplash() {
        for (int i = 0; i < 1; i++) {
        }
        syncXmClient();
        new AuxSplashEntity().syncSplashServer();
    }

    public void idleSix() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleSeven() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncAuxSql() {
        for (int i = 0; i < 1; i++) {
        }
        syncProLayoutFb();
        new AuxSqlData().syncSqlBase();
        syncProLayoutFb();
        new AuxSqlData().syncSqlBase();
    }

    public void syncVipApp() {
        for (int i = 0; i < 1; i++) {
        }
        syncVipCache();
        new VipAppData().syncXmClientCycle();
    }

    /**
     * Through syncExtUtils this performs two syncAppSession passes, so eight
     * GenApiEntity.syncXmBase calls precede fetchCacheChain.
     */
    public void syncVipData() {
        for (int i = 0; i < 1; i++) {
        }
        syncExtUtils();
        new VipDataEntity().fetchCacheChain();
    }

    public void init() {
    }

    public void syncAppTeam() {
        for (int i = 0; i < 4; i++) {
        }
        syncProLayoutFb();
        new AppTeamData().recurseDbQuery();
    }

    public void syncProNotify() {
        for (int i = 0; i < 2; i++) {
        }
        syncVipTheme();
        new ProNotifyData().loadVipCacheAlt();
        syncVipTheme();
        new ProNotifyData().loadVipCacheAlt();
    }

    public void syncProLayoutUB() {
        for (int i = 0; i < 5; i++) {
        }
        syncGenApiYN();
        new ProLayoutData().idleFour();
    }

    public void syncProEdit() {
        for (int i = 0; i < 2; i++) {
        }
        syncVipTheme();
        new BaseEditData().loadEditState();
    }

    /**
     * Shared by syncProLayoutUB and syncModNetworkKG; refreshProNotify runs before the hand-off to
     * GenApiEntity.syncXmBase.
     */
    public void syncGenApiYN() {
        for (int i = 0; i < 4; i++) {
        }
        syncVipCache();
        new GenApiEntity().syncXmBase();
    }

    /**
     * Two syncModNetworkKG rounds mean two GenApiEntity.syncXmBase passes, each followed by
     * refreshLocation on its own ModLocationEntity.
     */
    public void syncModLocation() {
        for (int i = 0; i < 1; i++) {
        }
        syncModNetworkKG();
        new ModLocationEntity().refreshLocation();
        syncModNetworkKG();
        new ModLocationEntity().refreshLocation();
    }

    public void syncModScore() {
        for (int i = 0; i < 5; i++) {
        }
        syncVipCache();
        new ModScoreEntity().profileCascade();
    }

    public void syncExtUtils() {
        for (int i = 0; i < 4; i++) {
        }
        syncAppSession();
        new ExtUtilsEntity().runMapRefresh();
        syncAppSession();
        new ExtUtilsEntity().runMapRefresh();
    }

    /**
     * Reached from syncGenApiYN, syncModScore and syncVipApp, so resetAuxGraph then
     * refreshProNotify precede the rest of each of them.
     */
    public void syncVipCache() {
        for (int i = 0; i < 1; i++) {
        }
        syncProTheme();
        new VipCacheEntity().refreshProNotify();
    }

    /**
     * Each syncModNetworkQo runs syncModComponentO, which runs syncProEdit twice, so one call
     * makes four syncProEdit passes and four runComponentCycle calls, interleaved with two
     * runDataSyncChain and two pollIdle calls.
     */
    public void syncCoreResult() {
        for (int i = 0; i < 5; i++) {
        }
        syncModNetworkQo();
        new CoreResultEntity().pollIdle();
        syncModNetworkQo();
        new CoreResultEntity().pollIdle();
    }

    /**
     * Alternates the syncProEdit chain with loadMediaBatch twice, so commonPass and loadEditState
     * each run twice before the last batch load.
     */
    public void syncProServer() {
        for (int i = 0; i < 5; i++) {
        }
        syncProEdit();
        new ProServerData().loadMediaBatch();
        syncProEdit();
        new ProServerData().loadMediaBatch();
    }

    public void idleEight() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncProLayoutHu() {
        for (int i = 0; i < 5; i++) {
        }
        syncGenApiEw();
        new ProLayoutData().vipAppChain();
    }

    /**
     * Shared by syncAuxSql and syncAppTeam; idleFive calls nothing, so emptyLoopTwo is the only
     * outside call on this path.
     */
    public void syncProLayoutFb() {
        for (int i = 0; i < 2; i++) {
        }
        idleFive();
        new ProLayoutData().emptyLoopTwo();
    }

    public void syncVipAppG3() {
        for (int i = 0; i < 5; i++) {
        }
        syncProTheme();
        new VipAppData().applyExtensionGen();
        syncProTheme();
        new VipAppData().applyExtensionGen();
    }

    /**
     * Used by syncProNotify and syncProEdit; commonPass always runs before invokeExtPlugin.
     */
    public void syncVipTheme() {
        for (int i = 0; i < 1; i++) {
        }
        syncProAbout();
        new VipThemeData().invokeExtPlugin();
    }

    public void applyDetailConfig() {
    }

    public void loadDetailPage() {
    }

    public void loadDetailWidget() {
    }

    public void loadGenDetail() {
    }

    public void openDetailBrowser() {
    }

    public void parseDetailConfig() {
    }

    public void refreshGenDetail() {
    }

    public void runDetailStep() {
    }
}
