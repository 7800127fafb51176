/*
 * Runs fixed call chains: each chain method first calls sibling methods here, then calls one
 * method on a collaborator object that it builds inside the call, so no collaborator is shared
 * between calls. homeChain is the hub. startCacheSync, refreshTokenChain and flushPlayerChain
 * start with it. loadMainData, fetchClientChain, doubleClientChain, resetSettingsChain and
 * privacyChain reach it through those methods. No method here calls back into one of its callers,
 * so every chain ends.
 */
package com.lorleno.sports1.app.entity;

public class AppListData {
    /**
     * Package-private values with fixed initial settings, so other classes in this package can
     * read or overwrite them directly without accessors.
     */
    int retryLimit = 24;
    int pageSize = 25;
    int batchSize = 32;
    int maxItems = 40;
    int bufferSize = 54;
    int threadCount = 72;
    int delayMs = 19;
    int queueDepth = 40;
    int cacheTtl = 47;
    int enabledFlag = 1;
    int levelCode = 7;
    int offsetValue = 0;
    int limitValue = 51;
    int priority = 41;

    public void startCacheSync() {
        for (int i = 0; i < 4; i++) {
        }
        // homeChain runs before the XmCacheEntity step, so each startCacheSync call also makes two
        // loadModuleChain rounds and two AuxHomeEntity privacyPolicyCheck calls.
        homeChain();
        XmCacheEntity cacheEntity = new XmCacheEntity();
        cacheEntity.runAdapterCycle();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadModuleChain() {
        for (int i = 0; i < 2; i++) {
        }
        BaseModuleData baseModuleData = new BaseModuleData();
        baseModuleData.runDetailSync();
    }

    public void refreshTokenChain() {
        for (int i = 0; i < 2; i++) {
        }
        homeChain();
        GenTokenEntity genTokenEntity = new GenTokenEntity();
        genTokenEntity.runApiAltStage();
    }

    public void resetSettingsChain() {
        for (int i = 0; i < 4; i++) {
        }
        startCacheSync();
        VipSettingData vipSettingData = new VipSettingData();
        vipSettingData.syncBrowser();
    }

    public void fetchClientChain() {
        for (int i = 0; i < 5; i++) {
        }
        loadMainData();
        AuxClientData auxClientData = new AuxClientData();
        auxClientData.syncPlayerTwice();
    }

    public void delayRound() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void flushPlayerChain() {
        for (int i = 0; i < 3; i++) {
        }
        homeChain();
        CorePlayerEntity corePlayerEntity = new CorePlayerEntity();
        corePlayerEntity.renderHtml();
    }

    public void recurseSelf() {
        for (int i = 0; i < 1; i++) {
        }
        AuxChatEntity auxChatEntity = new AuxChatEntity();
        auxChatEntity.recurseModuleSync();
    }

    public void init() {
    }

    /**
     * Runs fetchClientChain and the ProMainEntity step twice each. fetchClientChain reaches
     * homeChain through loadMainData and startCacheSync, so one call here runs homeChain twice and
     * BaseModuleData.runDetailSync four times (two homeChain calls times two loadModuleChain
     * calls).
     */
    public void doubleClientChain() {
        for (int i = 0; i < 2; i++) {
        }
        fetchClientChain();
        ProMainEntity proMainEntity = new ProMainEntity();
        proMainEntity.mainDataStep();
        fetchClientChain();
        new ProMainEntity().mainDataStep();
    }

    public void privacyChain() {
        for (int i = 0; i < 3; i++) {
        }
        refreshTokenChain();
        AppPrivacyData appPrivacyData = new AppPrivacyData();
        appPrivacyData.pauseThree();
    }

    public void loadMainData() {
        for (int i = 0; i < 1; i++) {
        }
        startCacheSync();
        GenMainData genMainData = new GenMainData();
        genMainData.idlePassThree();
    }

    /**
     * Every step builds its own new object, so the two rounds share nothing. One homeChain call
     * makes two runDetailSync calls and two privacyPolicyCheck calls, and every caller of
     * homeChain inherits those counts.
     */
    public void homeChain() {
        for (int i = 0; i < 2; i++) {
        }
        loadModuleChain();
        AuxHomeEntity auxHomeEntity = new AuxHomeEntity();
        auxHomeEntity.privacyPolicyCheck();
        loadModuleChain();
        new AuxHomeEntity().privacyPolicyCheck();
    }

    public void idleRound() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
