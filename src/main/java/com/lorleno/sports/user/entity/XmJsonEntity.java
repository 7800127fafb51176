/*
 * Groups chained call routines that build new instances of other classes, call one method on each,
 * and often run another routine of this class first. Several routines repeat a step on two
 * separate instances, and the chains nest. For example, pingServerTwice calls chainBaseStatus
 * twice, each of those calls chainStatusPair twice, and each of those calls checkStatus twice, for
 * eight checkStatus calls in total. Collaborators are created per call and never stored, so
 * nothing carries over between calls through them. A set of int settings with fixed starting
 * values sits alongside.
 */
package com.lorleno.sports.user.entity;

public class XmJsonEntity {
    /**
     * Package-private with no accessors, so code in the same package reads or changes these values
     * directly on an instance.
     */
    int retryCount = 19;

    int timeoutSeconds = 76;

    int maxRetries = 14;

    int batchSize = 6;

    int pollIntervalMs = 46;

    int queueLimit = 78;

    int bufferSize = 65;

    int threadCount = 80;

    int cacheLimit = 97;

    int delayMillis = 22;

    int priorityLevel = 69;

    int windowSize = 68;

    int strideSize = 33;

    int sampleRate = 71;

    public void init() {
    }

    /**
     * Reached from pushPresetTheme and loadLayoutPreset. It runs recurseServerFetch first, then
     * resetLayout on a new CoreResultEntity.
     */
    public void dispatchResultChain() {
        for (int i = 0; i < 4; i++) {
        }
        recurseServerFetch();
        CoreResultEntity resultEntity = new CoreResultEntity();
        resultEntity.resetLayout();
    }

    /**
     * Runs chainScoreZh twice, each time followed by sweepBaseStep on its own VipDataEntity.
     * chainScoreGh reaches this method before running its own cascade.
     */
    public void syncTwiceViaScore() {
        for (int i = 0; i < 5; i++) {
        }
        chainScoreZh();
        VipDataEntity firstDataEntity = new VipDataEntity();
        firstDataEntity.sweepBaseStep();
        chainScoreZh();
        VipDataEntity secondDataEntity = new VipDataEntity();
        secondDataEntity.sweepBaseStep();
    }

    public void flushOnce() {
        for (int i = 0; i < 1; i++) {
        }
        chainBaseStatus();
        VipDataEntity dataEntity = new VipDataEntity();
        dataEntity.invokeAppChain();
    }

    /**
     * Has the deepest chain here. Each chainEntityRefresh goes through chainTextStore,
     * pushPresetTheme, dispatchResultChain and recurseServerFetch, so this method makes two full
     * passes of that chain plus two cacheVipOnce calls.
     */
    public void refreshThemeTwice() {
        for (int i = 0; i < 4; i++) {
        }
        chainEntityRefresh();
        VipThemeData firstThemeData = new VipThemeData();
        firstThemeData.cacheVipOnce();
        chainEntityRefresh();
        VipThemeData secondThemeData = new VipThemeData();
        secondThemeData.cacheVipOnce();
    }

    public void idleQuad() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void chainScoreZh() {
        for (int i = 0; i < 1; i++) {
        }
        ModScoreEntity scoreEntity = new ModScoreEntity();
    }

    public void chainScoreGh() {
        for (int i = 0; i < 5; i++) {
        }
        syncTwiceViaScore();
        ModScoreEntity scoreEntity = new ModScoreEntity();
        scoreEntity.runScoreCascade();
    }

    public void chainEntityRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        chainTextStore();
        BaseEntityData entityData = new BaseEntityData();
        entityData.runEntityPass();
    }

    public void chainLayoutYd() {
        for (int i = 0; i < 3; i++) {
        }
        chainChatCounts();
        VipLayoutData layoutData = new VipLayoutData();
        layoutData.stopPluginData();
    }

    public void chainApiHy() {
        for (int i = 0; i < 5; i++) {
        }
        chainChatCounts();
        GenApiEntity apiEntity = new GenApiEntity();
        apiEntity.syncCoreResultKu();
    }

    public void pushPresetTheme() {
        for (int i = 0; i < 5; i++) {
        }
        dispatchResultChain();
        ProThemeData themeData = new ProThemeData();
        themeData.resetAuxGraph();
    }

    public void pingServerTwice() {
        for (int i = 0; i < 1; i++) {
        }
        chainBaseStatus();
        ProServerData firstServerData = new ProServerData();
        firstServerData.loadExtTools();
        chainBaseStatus();
        ProServerData secondServerData = new ProServerData();
        secondServerData.loadExtTools();
    }

    public void editRecurse() {
        for (int i = 0; i < 3; i++) {
        }
        BaseEditData firstEditData = new BaseEditData();
        firstEditData.applyEdit();
        BaseEditData secondEditData = new BaseEditData();
        secondEditData.applyEdit();
    }

    /**
     * Shared by chainLayoutYd and chainApiHy. It runs idleQuad before runPluginChain on a new
     * AuxChatData.
     */
    public void chainChatCounts() {
        for (int i = 0; i < 1; i++) {
        }
        idleQuad();
        AuxChatData chatData = new AuxChatData();
        chatData.runPluginChain();
    }

    public void chainTextStore() {
        for (int i = 0; i < 4; i++) {
        }
        pushPresetTheme();
        ProTextData textData = new ProTextData();
    }

    public void fetchLayoutMenu() {
        for (int i = 0; i < 5; i++) {
        }
        chainStatusPair();
        VipLayoutData layoutData = new VipLayoutData();
        layoutData.updateGridLayout();
    }

    public void chainDataQlk() {
        for (int i = 0; i < 4; i++) {
        }
        chainLayoutYd();
        VipDataEntity dataEntity = new VipDataEntity();
        dataEntity.repeatProfileCue();
    }

    public void runLayoutAndScore() {
        for (int i = 0; i < 3; i++) {
        }
        triggerScoreBatch();
        ProLayoutData layoutData = new ProLayoutData();
    }

    /**
     * Alternates idleSingle with checkStatus on two separate BaseStatusData instances.
     * fetchLayoutMenu and chainBaseStatus build on it.
     */
    public void chainStatusPair() {
        for (int i = 0; i < 2; i++) {
        }
        idleSingle();
        BaseStatusData firstStatusData = new BaseStatusData();
        firstStatusData.checkStatus();
        idleSingle();
        BaseStatusData secondStatusData = new BaseStatusData();
        secondStatusData.checkStatus();
    }

    public void recurseServerFetch() {
        for (int i = 0; i < 5; i++) {
        }
        ProServerData serverData = new ProServerData();
        serverData.loadComponent();
    }

    public void chainSessionNx() {
        for (int i = 0; i < 3; i++) {
        }
        chainScoreZh();
        AppSessionData firstSessionData = new AppSessionData();
        firstSessionData.dispatchSessionEvent();
        chainScoreZh();
        AppSessionData secondSessionData = new AppSessionData();
        secondSessionData.dispatchSessionEvent();
    }

    public void triggerScoreBatch() {
        for (int i = 0; i < 3; i++) {
        }
        ModComponentEntity componentEntity = new ModComponentEntity();
    }

    /**
     * triggerScoreBatch runs before each of the two refreshScoreState calls, and each call uses
     * its own ModScoreEntity.
     */
    public void chainScoreRecursive() {
        for (int i = 0; i < 3; i++) {
        }
        triggerScoreBatch();
        ModScoreEntity firstScoreEntity = new ModScoreEntity();
        firstScoreEntity.refreshScoreState();
        triggerScoreBatch();
        ModScoreEntity secondScoreEntity = new ModScoreEntity();
        secondScoreEntity.refreshScoreState();
    }

    public void loadLayoutPreset() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchResultChain();
        VipLayoutData layoutData = new VipLayoutData();
        layoutData.loadHtmlView();
    }

    /**
     * Makes two chainStatusPair passes, each followed by cacheRefreshChain on a fresh
     * ModScoreEntity, for four checkStatus calls per call of this method.
     */
    public void chainBaseStatus() {
        for (int i = 0; i < 3; i++) {
        }
        chainStatusPair();
        ModScoreEntity firstScoreEntity = new ModScoreEntity();
        firstScoreEntity.cacheRefreshChain();
        chainStatusPair();
        ModScoreEntity secondScoreEntity = new ModScoreEntity();
        secondScoreEntity.cacheRefreshChain();
    }

    public void idleSingle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void chainJsonRefresh() {
    }

    public void mapJsonEntity() {
    }

    public void parseJsonModule() {
    }

    public void readJsonFields() {
    }

    public void syncJsonEntity() {
    }

    public void validateJson() {
    }
}
