/*
 * Builds deep call trees out of text loaders, most of which call a helper of this class and then
 * one method on a new entity. Many of them repeat that pair, so the work doubles at each level.
 * The deepest branch ends at loadCameraText, which only constructs a BaseCameraEntity, and
 * loadResultBatch, loadLayoutText, loadGenText, loadServerText and loadMediaText each double the
 * calls to it. Other branches leave the class: loadModText goes into ProServerData.loadMapList and
 * loadNotifyText into ProNotifyData.refreshVipGate. Index loops have empty bodies and no method
 * writes a field, so the only effects are those of the entity calls.
 */
package com.lorleno.sports.user.entity;

import java.util.Arrays;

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
     * Each loadAboutText adds one runMapPair, so the order is idleTwo4, runMapPair, reloadNetwork,
     * and then the same again.
     */
    public void loadClientText() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadAboutText();
        new XmClientEntity().reloadNetwork();
        this.loadAboutText();
        new XmClientEntity().reloadNetwork();
    }
    /**
     * Has no helper of its own and hands off to ProServerData.loadMapList, which runs
     * loadLocationBatch twice and chainProfileCu twice. Every caller of loadModText inherits that
     * work.
     */
    public void loadModText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        new ProServerData().loadMapList();
    }
    public void idleTwo4() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    public void loadHtmlText() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleOne4();
        new BaseHtmlEntity().runProLogSync();
    }
    public void loadResultText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadGenText();
        new CoreResultEntity().scheduleSweep();
        this.loadGenText();
        new CoreResultEntity().scheduleSweep();
    }
    public void loadTeamText() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.idleTwo4();
        new AppTeamData().chainApiCalls();
    }
    public void idleFour3() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
    }
    public void idleOne3() {
        for(int i : Arrays.asList(0)) {
        }
    }
    /**
     * Two loadServerText calls make four loadGenText calls, which is 32 loadCameraText calls in
     * all. The two refreshVipGate calls on top of that each run ProNotifyData's full loadNotify
     * tree.
     */
    public void loadNotifyText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadServerText();
        new ProNotifyData().refreshVipGate();
        this.loadServerText();
        new ProNotifyData().refreshVipGate();
    }
    /**
     * idleThree2 on ProServerData is loop-only, so the cost of each pair comes from loadGenText.
     * One call makes 16 loadCameraText calls.
     */
    public void loadServerText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadGenText();
        new ProServerData().idleThree2();
        this.loadGenText();
        new ProServerData().idleThree2();
    }
    public void idleOne4() {
        for(int i : Arrays.asList(0)) {
        }
    }
    public void idleTwo5() {
        for(int i : Arrays.asList(0, 1)) {
        }
    }
    /**
     * loadModText2 makes two loadModText calls. The trailing AuxGraphData is only constructed, so
     * just its constructor runs.
     */
    public void loadGraphText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadModText2();
        new AuxGraphData();
    }
    /**
     * Worked count: two loadLayoutText calls give four loadResultBatch calls and eight
     * loadCameraText calls. One loadGenText therefore constructs eight BaseCameraEntity objects
     * and makes eight cacheResultState, four themeChain and two syncVipLayoutMl calls.
     */
    public void loadGenText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadLayoutText();
        new GenExtensionData().syncVipLayoutMl();
        this.loadLayoutText();
        new GenExtensionData().syncVipLayoutMl();
    }
    public void idleFive5() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
    }
    public void loadComponentText() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.idleOne4();
        new ModComponentEntity().pauseExtra();
        this.idleOne4();
        new ModComponentEntity().pauseExtra();
    }
    public void loadMediaText() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadServerText();
        new AuxMediaData().syncMediaProLayout();
        this.loadServerText();
        new AuxMediaData().syncMediaProLayout();
    }
    public void loadProfileText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadModText();
        new ModProfileEntity().splashThenMedia();
        this.loadModText();
        new ModProfileEntity().splashThenMedia();
    }
    public void loadLayoutText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadResultBatch();
        new ProLayoutData().themeChain();
        this.loadResultBatch();
        new ProLayoutData().themeChain();
    }
    public void loadEditText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        new ModEditEntity().syncEditState();
    }
    public void loadBaseText() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadModText();
        new XmBaseData().vipAppBatchChain();
    }
    /**
     * This is the entry used by ProServerData.loadTextBatch. The chain runs through loadSystemText
     * and loadCameraText, so a BaseCameraEntity is built and archiveLogs runs before noopStageB.
     */
    public void loadTextDetail() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadSystemText();
        new VipAppData().noopStageB();
    }
    public void loadSplashText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadModText();
        new AuxSplashEntity();
    }
    /**
     * Each loadModText2 calls loadModText twice, so this reaches ProServerData.loadMapList four
     * times (eight loadLocationBatch calls), alongside four waitTwoCycles and two resultStoreTwice
     * calls.
     */
    public void loadProfileList() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadModText2();
        new ModProfileEntity().resultStoreTwice();
        this.loadModText2();
        new ModProfileEntity().resultStoreTwice();
    }
    public void loadAboutText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.idleTwo4();
        new BaseAboutEntity().runMapPair();
    }
    public void init() {

    }
    public void loadCacheText() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadMediaText();
        new VipCacheEntity().refreshProNotify();
    }
    public void loadResultBatch() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadCameraText();
        new CoreResultEntity().cacheResultState();
        this.loadCameraText();
        new CoreResultEntity().cacheResultState();
    }
    public void loadApiText() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadTextDetail();
        new GenApiEntity().syncVipData();
    }
    public void loadStyleText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadSystemText();
        new CoreStyleEntity().resetStyles();
    }
    /**
     * The widest tree in the class: two loadCacheText calls lead to 2 loadMediaText, 4
     * loadServerText, 8 loadGenText, 16 loadLayoutText, 32 loadResultBatch and 64 loadCameraText
     * calls, followed by two saveEdits.
     */
    public void loadResultCache() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadCacheText();
        new CoreResultEntity().saveEdits();
        this.loadCacheText();
        new CoreResultEntity().saveEdits();
    }
    public void loadCommonText() {
        for(int i : Arrays.asList(0)) {
        }
        this.idleOne4();
        new XmCommonData().loadTools();
    }
    public void loadSystemText() {
        for(int i : Arrays.asList(0, 1)) {
        }
        this.loadCameraText();
        new CoreSystemEntity().archiveLogs();
    }
    /**
     * This is the leaf of the result branch. It calls no helper and calls no method on the new
     * BaseCameraEntity, so constructing it is the only effect.
     */
    public void loadCameraText() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        new BaseCameraEntity();
    }
    /**
     * Passes down through loadApiText, loadTextDetail, loadSystemText and loadCameraText, so four
     * levels of this class run before VipLayoutData.idleProfile.
     */
    public void loadLayoutAlt() {
        for(int i : Arrays.asList(0)) {
        }
        this.loadApiText();
        new VipLayoutData().idleProfile();
    }
    public void loadDbText() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadGenText();
        new ProDbEntity().idleDbTick();
        this.loadGenText();
        new ProDbEntity().idleDbTick();
    }
    /**
     * loadDbText runs loadGenText twice, so spinIdle comes only after 16 loadCameraText calls and
     * two idleDbTick calls.
     */
    public void loadBaseChain() {
        for(int i : Arrays.asList(0, 1, 2)) {
        }
        this.loadDbText();
        new XmBaseData().spinIdle();
    }
    public void loadLayoutStyle() {
        for(int i : Arrays.asList(0, 1, 2, 3)) {
        }
        this.loadCommonText();
        new ProLayoutData().idleOne();
    }
    public void loadModText2() {
        for(int i : Arrays.asList(0, 1, 2, 3, 4)) {
        }
        this.loadModText();
        new ModProfileEntity().waitTwoCycles();
        this.loadModText();
        new ModProfileEntity().waitTwoCycles();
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
