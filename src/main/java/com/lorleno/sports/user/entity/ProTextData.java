package com.lorleno.sports.user.entity;

import java.util.Arrays;

/**
 * Same pattern as the other entity classes: a helper of this class runs first, then a new entity
 * is created and one method is called on it. Doubled methods never share an instance between
 * passes.
 */
public class ProTextData {
    int count1 = 3;
    int count2 = 83;
    int count3 = 7;
    int count4 = 38;
    int count5 = 63;
    int count6 = 3;
    int count7 = 33;
    int count8 = 44;
    int count9 = 23;
    int count10 = 3;
    int count11 = 35;
    int count12 = 59;
    int count13 = 34;
    int count14 = 24;
    int count15 = 19;
    int count16 = 50;
    int count17 = 39;
    int count18 = 42;
    /**
     * loadAboutText calls runMapPair once, so the two passes reach runMapPair and reloadNetwork
     * twice each, every call on a fresh instance.
     */
    public void loadClientText() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadAboutText();
        XmClientEntity d0 = new XmClientEntity();
        d0.reloadNetwork();
        this.loadAboutText();
        XmClientEntity d1 = new XmClientEntity();
        d1.reloadNetwork();
    }
    public void loadModText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        ProServerData d0 = new ProServerData();
        d0.loadMapList();
    }
    public void idleTwo4() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    public void loadHtmlText() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleOne4();
        BaseHtmlEntity d0 = new BaseHtmlEntity();
        d0.runProLogSync();
    }
    public void loadResultText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadGenText();
        CoreResultEntity d0 = new CoreResultEntity();
        d0.scheduleSweep();
        this.loadGenText();
        CoreResultEntity d1 = new CoreResultEntity();
        d1.scheduleSweep();
    }
    /**
     * idleTwo4 completes before chainApiCalls runs on a new AppTeamData.
     */
    public void loadTeamText() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.idleTwo4();
        AppTeamData d0 = new AppTeamData();
        d0.chainApiCalls();
    }
    public void idleFour3() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
    }
    public void idleOne3() {
        for(int i : Arrays.asList(0)) {
        }
    }
    public void loadNotifyText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadServerText();
        ProNotifyData d0 = new ProNotifyData();
        d0.refreshVipGate();
        this.loadServerText();
        ProNotifyData d1 = new ProNotifyData();
        d1.refreshVipGate();
    }
    public void loadServerText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadGenText();
        ProServerData d0 = new ProServerData();
        d0.idleThree2();
        this.loadGenText();
        ProServerData d1 = new ProServerData();
        d1.idleThree2();
    }
    public void idleOne4() {
        for(int i : Arrays.asList(0)) {
        }
    }
    public void idleTwo5() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    public void loadGraphText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadModText2();
        AuxGraphData d0 = new AuxGraphData();
    }
    public void loadGenText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadLayoutText();
        GenExtensionData d0 = new GenExtensionData();
        d0.syncVipLayoutMl();
        this.loadLayoutText();
        GenExtensionData d1 = new GenExtensionData();
        d1.syncVipLayoutMl();
    }
    public void idleFive5() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
    }
    /**
     * pauseExtra is called on two separate ModComponentEntity instances, and idleOne4 runs before
     * each one.
     */
    public void loadComponentText() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleOne4();
        ModComponentEntity d0 = new ModComponentEntity();
        d0.pauseExtra();
        this.idleOne4();
        ModComponentEntity d1 = new ModComponentEntity();
        d1.pauseExtra();
    }
    public void loadMediaText() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadServerText();
        AuxMediaData d0 = new AuxMediaData();
        d0.syncMediaProLayout();
        this.loadServerText();
        AuxMediaData d1 = new AuxMediaData();
        d1.syncMediaProLayout();
    }
    public void loadProfileText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadModText();
        ModProfileEntity d0 = new ModProfileEntity();
        d0.splashThenMedia();
        this.loadModText();
        ModProfileEntity d1 = new ModProfileEntity();
        d1.splashThenMedia();
    }
    public void loadLayoutText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadResultBatch();
        ProLayoutData d0 = new ProLayoutData();
        d0.themeChain();
        this.loadResultBatch();
        ProLayoutData d1 = new ProLayoutData();
        d1.themeChain();
    }
    public void loadEditText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        ModEditEntity d0 = new ModEditEntity();
        d0.syncEditState();
    }
    public void loadBaseText() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadModText();
        XmBaseData d0 = new XmBaseData();
        d0.vipAppBatchChain();
    }
    public void loadTextDetail() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadSystemText();
        VipAppData d0 = new VipAppData();
        d0.noopStageB();
    }
    public void loadSplashText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadModText();
        AuxSplashEntity d0 = new AuxSplashEntity();
    }
    public void loadProfileList() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadModText2();
        ModProfileEntity d0 = new ModProfileEntity();
        d0.resultStoreTwice();
        this.loadModText2();
        ModProfileEntity d1 = new ModProfileEntity();
        d1.resultStoreTwice();
    }
    public void loadAboutText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.idleTwo4();
        BaseAboutEntity d0 = new BaseAboutEntity();
        d0.runMapPair();
    }
    public void init() {

    }
    public void loadCacheText() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadMediaText();
        VipCacheEntity d0 = new VipCacheEntity();
        d0.refreshProNotify();
    }
    public void loadResultBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadCameraText();
        CoreResultEntity d0 = new CoreResultEntity();
        d0.cacheResultState();
        this.loadCameraText();
        CoreResultEntity d1 = new CoreResultEntity();
        d1.cacheResultState();
    }
    public void loadApiText() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadTextDetail();
        GenApiEntity d0 = new GenApiEntity();
        d0.syncVipData();
    }
    public void loadStyleText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadSystemText();
        CoreStyleEntity d0 = new CoreStyleEntity();
        d0.resetStyles();
    }
    public void loadResultCache() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadCacheText();
        CoreResultEntity d0 = new CoreResultEntity();
        d0.saveEdits();
        this.loadCacheText();
        CoreResultEntity d1 = new CoreResultEntity();
        d1.saveEdits();
    }
    public void loadCommonText() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleOne4();
        XmCommonData d0 = new XmCommonData();
        d0.loadTools();
    }
    public void loadSystemText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadCameraText();
        CoreSystemEntity d0 = new CoreSystemEntity();
        d0.archiveLogs();
    }
    public void loadCameraText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        BaseCameraEntity d0 = new BaseCameraEntity();
    }
    public void loadLayoutAlt() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadApiText();
        VipLayoutData d0 = new VipLayoutData();
        d0.idleProfile();
    }
    public void loadDbText() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadGenText();
        ProDbEntity d0 = new ProDbEntity();
        d0.idleDbTick();
        this.loadGenText();
        ProDbEntity d1 = new ProDbEntity();
        d1.idleDbTick();
    }
    public void loadBaseChain() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadDbText();
        XmBaseData d0 = new XmBaseData();
        d0.spinIdle();
    }
    /**
     * loadCommonText runs XmCommonData.loadTools first. ProLayoutData.idleOne runs only after
     * that.
     */
    public void loadLayoutStyle() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadCommonText();
        ProLayoutData d0 = new ProLayoutData();
        d0.idleOne();
    }
    public void loadModText2() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadModText();
        ModProfileEntity d0 = new ModProfileEntity();
        d0.waitTwoCycles();
        this.loadModText();
        ModProfileEntity d1 = new ModProfileEntity();
        d1.waitTwoCycles();
    }

    public void bindTextEntity() {
    }

    public void clearText() {
    }

    public void formatText() {
    }

    public void loadScoreText() {
    }

    public void loadText() {
    }

    public void loadTextFile() {
    }

    public void measureText() {
    }

    public void parseTextContent() {
    }

    public void prepareText() {
    }

    public void refreshTextData() {
    }

    public void refreshTextStyle() {
    }

    public void runTextPass() {
    }

    public void trimText() {
    }

    public void wrapText() {
    }
}
