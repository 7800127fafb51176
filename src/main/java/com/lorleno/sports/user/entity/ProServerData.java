/*
 * Drives nested void calls into other entity types, building batch methods out of single-step
 * loaders and short index loops with empty bodies. Most loaders run a helper of this class and
 * then one method on a freshly created entity. The batch forms repeat that pair, so call counts
 * double at each level. Some steps only construct an entity, so only its constructor runs. Calls
 * enter from ProNotifyData.loadServer through loadBatchChain and from ProTextData through
 * loadMapList, idleThree2 and loadTextDetail. No method writes a field, so calls do not depend on
 * each other's order.
 */
package com.lorleno.sports.user.entity;

import java.util.Arrays;

public class ProServerData {
    int count1 = 11;
    int count2 = 44;
    int count3 = 21;
    int count4 = 38;
    int count5 = 43;
    int count6 = 92;
    int count7 = 8;
    int count8 = 47;
    int count9 = 85;
    int count10 = 77;
    /**
     * The AuxMediaData is created and then dropped with no method called on it, so only its
     * constructor runs.
     */
    public void loadMediaBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.idleFive3();
        new AuxMediaData();
    }
    /**
     * Has no helper step, and the two idleTick calls go to two separate CoreResultEntity
     * instances. loadXmBase and loadGraphBatch both start here, so each of them gets two idleTick
     * calls.
     */
    public void loadCoreResult() {
        for(int i : Arrays.asList(0)) {
        }
        new CoreResultEntity().idleTick();
        new CoreResultEntity().idleTick();
    }
    public void loadAuxList() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.idleFive3();
        new AuxListEntity().runHtmlChain();
    }
    /**
     * Each loadAboutBatch runs loadMediaBatch twice. One call here therefore makes four
     * loadMediaBatch calls (four AuxMediaData constructions), four runHtmlSingle calls and two
     * resultChain calls.
     */
    public void loadLayoutBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadAboutBatch();
        new ProLayoutData().resultChain();
        this.loadAboutBatch();
        new ProLayoutData().resultChain();
    }
    /**
     * Base of the location branch: loadExtTools, loadMapList and loadCommon all start here, and
     * ProTextData.loadModText reaches it twice through loadMapList.
     */
    public void loadLocationBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleFive4();
        new GenLocationData().pauseBriefly();
    }
    public void loadComponent() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleOne2();
        new ProComponentData().syncClientChain();
    }
    public void loadDetailBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleOne2();
        new GenDetailData().syncAuxList();
    }
    public void loadUtilsBatch() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleTwo3();
        new ExtUtilsEntity().runMapSync();
    }
    public void idleTwo() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    /**
     * loadMapList runs loadLocationBatch twice, so two pauseBriefly calls and two chainProfileCu
     * calls come before the single syncModProfileVs.
     */
    public void loadMapBatch() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadMapList();
        new GenDetailData().syncModProfileVs();
    }
    public void loadStatus() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleOne2();
        new BaseStatusData().checkStatusData();
    }
    public void loadExtTools() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadLocationBatch();
        new ExtToolsEntity().runModuleCheck();
    }
    public void loadMapList() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadLocationBatch();
        new XmMapData().chainProfileCu();
        this.loadLocationBatch();
        new XmMapData().chainProfileCu();
    }
    /**
     * loadSqlBatch runs idleFour2 and syncSqlUtils twice, each on its own AuxSqlData, and only
     * then does syncMediaBaseEntity run.
     */
    public void loadMediaList() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadSqlBatch();
        new AuxMediaData().syncMediaBaseEntity();
    }
    /**
     * Two loadClient calls each make two loadResult calls, so one loadStyleBatch gives four
     * loadResult calls and two rebuildStyles calls.
     */
    public void loadStyleBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadClient();
        new CoreStyleEntity().rebuildStyles();
        this.loadClient();
        new CoreStyleEntity().rebuildStyles();
    }
    public void idleFive() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
    }
    public void idleFive2() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
    }
    public void loadClient() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleFive3();
        new XmClientEntity().loadResult();
        this.idleFive3();
        new XmClientEntity().loadResult();
    }
    public void idleTwo2() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    public void idleFive3() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
    }
    public void idleThree() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
    }
    public void idleFour2() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
    }
    /**
     * Unlike the other idle helpers, this one also calls runLayoutPair. loadHtml calls it twice,
     * so loadHtml gets two runLayoutPair calls besides its two runWidgetSync calls.
     */
    public void idleFiveChain() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleFive();
        new BaseAboutEntity().runLayoutPair();
    }
    public void loadComponentBatch() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadAuxList();
        new ProComponentData().flushLogRecursion();
        this.loadAuxList();
        new ProComponentData().flushLogRecursion();
    }
    public void idleOne2() {
        for(int i : Arrays.asList(0)) {
        }
    }
    public void loadSqlBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.idleFour2();
        new AuxSqlData().syncSqlUtils();
        this.idleFour2();
        new AuxSqlData().syncSqlUtils();
    }
    public void idleThree2() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
    }
    public void loadVipData() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.idleThree2();
        new VipDataEntity().dispatchComponentCommon();
    }
    public void loadHtml() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleFiveChain();
        new BaseHtmlEntity().runWidgetSync();
        this.idleFiveChain();
        new BaseHtmlEntity().runWidgetSync();
    }
    /**
     * loadProDb runs loadComponent first, so each round goes idleOne2, syncClientChain,
     * syncNotifyStep, pauseThree, and the round happens twice.
     */
    public void loadClientBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadProDb();
        new XmClientEntity().pauseThree();
        this.loadProDb();
        new XmClientEntity().pauseThree();
    }
    public void loadXmBase() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadCoreResult();
        new XmBaseData().spinMedium();
    }
    public void loadSplashList() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleFive4();
        new AuxSplashEntity().syncSplashDetail();
    }
    public void idleThree3() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
    }
    public void loadTextBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleTwo3();
        new ProTextData().loadTextDetail();
        this.idleTwo3();
        new ProTextData().loadTextDetail();
    }
    public void loadAboutBatch() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadMediaBatch();
        new BaseAboutEntity().runHtmlSingle();
        this.loadMediaBatch();
        new BaseAboutEntity().runHtmlSingle();
    }
    public void loadCommon() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadLocationBatch();
        new XmCommonData().loadGridSql();
    }
    /**
     * This is the entry used by ProNotifyData.loadServer, and refreshTheme runs only after the
     * whole loadLayoutBatch tree returns.
     */
    public void loadBatchChain() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadLayoutBatch();
        new CoreStyleEntity().refreshTheme();
    }
    public void loadGraphBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadCoreResult();
        new AuxGraphData().runPluginChain();
    }
    public void loadProDb() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadComponent();
        new ProDbEntity().syncNotifyStep();
    }
    public void idleFive4() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
    }
    /**
     * loadTextBatch calls ProTextData.loadTextDetail twice, so this makes four loadTextDetail
     * calls, each on its own ProTextData, plus two apiChain calls.
     */
    public void loadLayoutList() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadTextBatch();
        new ProLayoutData().apiChain();
        this.loadTextBatch();
        new ProLayoutData().apiChain();
    }
    public void idleTwo3() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    /**
     * Each loadExtTools runs one loadLocationBatch, giving two pauseBriefly, two runModuleCheck
     * and two runComponentSingle calls per call.
     */
    public void loadInfoBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadExtTools();
        new BaseAboutEntity().runComponentSingle();
        this.loadExtTools();
        new BaseAboutEntity().runComponentSingle();
    }
    public void init() {

    }

    public void refreshServer() {
    }

    public void syncServerData() {
    }
}
