package com.lorleno.sports.user.entity;

import java.util.Arrays;

/**
 * Same pattern as the other entity classes: a local helper runs first, then a new entity is
 * created and called. Doubled methods use two separate instances, so the second call starts from
 * fresh state.
 */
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
    public void loadMediaBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.idleFive3();
        AuxMediaData d0 = new AuxMediaData();
    }
    public void loadCoreResult() {
        for(int i : Arrays.asList(0)) {
        }
        CoreResultEntity d0 = new CoreResultEntity();
        d0.idleTick();
        CoreResultEntity d1 = new CoreResultEntity();
        d1.idleTick();
    }
    public void loadAuxList() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.idleFive3();
        AuxListEntity d0 = new AuxListEntity();
        d0.runHtmlChain();
    }
    /**
     * loadAboutBatch runs loadMediaBatch twice, so one call here reaches syncMediaProLayout four
     * times and runHtmlSingle four times, against two resultChain calls.
     */
    public void loadLayoutBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadAboutBatch();
        ProLayoutData d0 = new ProLayoutData();
        d0.resultChain();
        this.loadAboutBatch();
        ProLayoutData d1 = new ProLayoutData();
        d1.resultChain();
    }
    public void loadLocationBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleFive4();
        GenLocationData d0 = new GenLocationData();
        d0.pauseBriefly();
    }
    public void loadComponent() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleOne2();
        ProComponentData d0 = new ProComponentData();
        d0.syncClientChain();
    }
    public void loadDetailBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleOne2();
        GenDetailData d0 = new GenDetailData();
        d0.syncAuxList();
    }
    public void loadUtilsBatch() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleTwo3();
        ExtUtilsEntity d0 = new ExtUtilsEntity();
        d0.runMapSync();
    }
    public void idleTwo() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    /**
     * loadMapList finishes both of its location passes, with two pauseBriefly and two
     * chainProfileCu calls, before syncModProfileVs runs once.
     */
    public void loadMapBatch() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadMapList();
        GenDetailData d0 = new GenDetailData();
        d0.syncModProfileVs();
    }
    public void loadStatus() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleOne2();
        BaseStatusData d0 = new BaseStatusData();
        d0.checkStatusData();
    }
    public void loadExtTools() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadLocationBatch();
        ExtToolsEntity d0 = new ExtToolsEntity();
        d0.runModuleCheck();
    }
    /**
     * pauseBriefly runs once per loadLocationBatch, so this method pauses twice. It calls
     * chainProfileCu twice, on separate XmMapData instances.
     */
    public void loadMapList() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadLocationBatch();
        XmMapData d0 = new XmMapData();
        d0.chainProfileCu();
        this.loadLocationBatch();
        XmMapData d1 = new XmMapData();
        d1.chainProfileCu();
    }
    /**
     * loadSqlBatch calls syncSqlUtils twice before syncMediaBaseEntity runs once.
     */
    public void loadMediaList() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadSqlBatch();
        AuxMediaData d0 = new AuxMediaData();
        d0.syncMediaBaseEntity();
    }
    /**
     * loadClient calls loadResult twice, so the two passes here give four loadResult calls and two
     * rebuildStyles calls.
     */
    public void loadStyleBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadClient();
        CoreStyleEntity d0 = new CoreStyleEntity();
        d0.rebuildStyles();
        this.loadClient();
        CoreStyleEntity d1 = new CoreStyleEntity();
        d1.rebuildStyles();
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
        XmClientEntity d0 = new XmClientEntity();
        d0.loadResult();
        this.idleFive3();
        XmClientEntity d1 = new XmClientEntity();
        d1.loadResult();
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
    public void idleFiveChain() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleFive();
        BaseAboutEntity d0 = new BaseAboutEntity();
        d0.runLayoutPair();
    }
    public void loadComponentBatch() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadAuxList();
        ProComponentData d0 = new ProComponentData();
        d0.flushLogRecursion();
        this.loadAuxList();
        ProComponentData d1 = new ProComponentData();
        d1.flushLogRecursion();
    }
    public void idleOne2() {
        for(int i : Arrays.asList(0)) {
        }
    }
    public void loadSqlBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.idleFour2();
        AuxSqlData d0 = new AuxSqlData();
        d0.syncSqlUtils();
        this.idleFour2();
        AuxSqlData d1 = new AuxSqlData();
        d1.syncSqlUtils();
    }
    public void idleThree2() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
    }
    public void loadVipData() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.idleThree2();
        VipDataEntity d0 = new VipDataEntity();
        d0.dispatchComponentCommon();
    }
    /**
     * idleFiveChain calls runLayoutPair once. This method therefore alternates runLayoutPair and
     * runWidgetSync, two of each.
     */
    public void loadHtml() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleFiveChain();
        BaseHtmlEntity d0 = new BaseHtmlEntity();
        d0.runWidgetSync();
        this.idleFiveChain();
        BaseHtmlEntity d1 = new BaseHtmlEntity();
        d1.runWidgetSync();
    }
    /**
     * Each loadProDb runs loadComponent first, so every pass goes syncClientChain, then
     * syncNotifyStep, then pauseThree. The second pass doubles each count.
     */
    public void loadClientBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadProDb();
        XmClientEntity d0 = new XmClientEntity();
        d0.pauseThree();
        this.loadProDb();
        XmClientEntity d1 = new XmClientEntity();
        d1.pauseThree();
    }
    public void loadXmBase() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadCoreResult();
        XmBaseData d0 = new XmBaseData();
        d0.spinMedium();
    }
    public void loadSplashList() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleFive4();
        AuxSplashEntity d0 = new AuxSplashEntity();
        d0.syncSplashDetail();
    }
    public void idleThree3() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
    }
    public void loadTextBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleTwo3();
        ProTextData d0 = new ProTextData();
        d0.loadTextDetail();
        this.idleTwo3();
        ProTextData d1 = new ProTextData();
        d1.loadTextDetail();
    }
    public void loadAboutBatch() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadMediaBatch();
        BaseAboutEntity d0 = new BaseAboutEntity();
        d0.runHtmlSingle();
        this.loadMediaBatch();
        BaseAboutEntity d1 = new BaseAboutEntity();
        d1.runHtmlSingle();
    }
    public void loadCommon() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadLocationBatch();
        XmCommonData d0 = new XmCommonData();
        d0.loadGridSql();
    }
    /**
     * All of loadLayoutBatch finishes before refreshTheme runs on its own CoreStyleEntity.
     * ProNotifyData.loadServer enters the class here.
     */
    public void loadBatchChain() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadLayoutBatch();
        CoreStyleEntity d0 = new CoreStyleEntity();
        d0.refreshTheme();
    }
    public void loadGraphBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadCoreResult();
        AuxGraphData d0 = new AuxGraphData();
        d0.runPluginChain();
    }
    public void loadProDb() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadComponent();
        ProDbEntity d0 = new ProDbEntity();
        d0.syncNotifyStep();
    }
    public void idleFive4() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
    }
    public void loadLayoutList() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadTextBatch();
        ProLayoutData d0 = new ProLayoutData();
        d0.apiChain();
        this.loadTextBatch();
        ProLayoutData d1 = new ProLayoutData();
        d1.apiChain();
    }
    public void idleTwo3() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    /**
     * Two loadExtTools passes mean two loadLocationBatch runs and two runModuleCheck calls. Each
     * pass completes before its runComponentSingle.
     */
    public void loadInfoBatch() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadExtTools();
        BaseAboutEntity d0 = new BaseAboutEntity();
        d0.runComponentSingle();
        this.loadExtTools();
        BaseAboutEntity d1 = new BaseAboutEntity();
        d1.runComponentSingle();
    }
    public void init() {

    }

    public void refreshServer() {
    }

    public void syncServerData() {
    }
}
