/*
 * Runs a cascade of refresh calls in which most methods invoke a helper in this class and then one
 * method on a collaborator created with new at the call site. Many chains end in refreshProNotify,
 * which calls ProNotifyData.idleOne, or in refreshAuxChatPair, which makes no further calls. The
 * camera and database branch ends at refreshModLocation. Paired methods call their helper and
 * collaborator twice, so counts double at each paired level. refreshProTheme reaches into
 * ProThemeData, whose refreshAuxNotify runs its own short chain; no method here returns a value.
 */
package com.lorleno.sports.user.entity;

public class VipCacheEntity {

    int cacheSlot1 = 15;
    int cacheSlot2 = 28;
    int cacheSlot3 = 32;
    int cacheSlot4 = 12;
    int cacheSlot5 = 88;
    int cacheSlot6 = 40;
    int cacheSlot7 = 92;
    int cacheSlot8 = 11;
    int cacheSlot9 = 34;
    int cacheSlot10 = 69;
    int cacheSlot11 = 44;
    int cacheSlot12 = 18;
    int cacheSlot13 = 19;
    int cacheSlot14 = 66;
    
    public void noopCacheA() {
        for (int i = 0; i < 3; i++) {}
    }
    
    /**
     * refreshAuxChat and applyEditPair alternate twice, so runJsonChain and applyEditPair run
     * twice each. refreshGenApiPair runs this once before its syncAuxChat.
     */
    public void refreshBaseEdit() {
        for (int i = 0; i < 1; i++) {}
        refreshAuxChat();
        new BaseEditData().applyEditPair();
        refreshAuxChat();
        new BaseEditData().applyEditPair();
    }
    
    /**
     * refreshVipNotifyPair runs refreshVipNotifyChain twice, and each reaches refreshProNotify
     * through refreshExtPlugin. So runGridPair comes after 2 idleOne and 2 warmUpCache calls.
     */
    public void refreshVipNotify() {
        for (int i = 0; i < 1; i++) {}
        refreshVipNotifyPair();
        new BaseAboutEntity().runGridPair();
    }
    
    public void noopCacheB() {
        for (int i = 0; i < 1; i++) {}
    }
    
    public void refreshProComponent() {
        for (int i = 0; i < 4; i++) {}
        refreshAuxChatPair();
        new ProComponentData().syncCoreStep();
    }
    
    public void refreshExtPlugin() {
        for (int i = 0; i < 4; i++) {}
        refreshProNotify();
    }
    
    /**
     * This is the heaviest branch. Two refreshBaseCamera passes each run refreshProDbChain, which
     * runs refreshProDbPair twice, which runs refreshGenManagerPair twice, which runs
     * refreshModLocation twice. One call makes 16 updateLocationStep, 16 warmUpOne, 8
     * runEditCycle, 4 pushNetworkState, 2 runLayoutCamera and 2 runStageThree calls.
     */
    public void refreshGenManager() {
        for (int i = 0; i < 2; i++) {}
        refreshBaseCamera();
        new GenManagerData().runStageThree();
        refreshBaseCamera();
        new GenManagerData().runStageThree();
    }
    
    /**
     * Each refreshXmBase pass runs refreshModComponent twice. One call yields 4 idleOne, 4
     * pollTick and 2 loadDetailPage calls, and each loadDetailPage follows two of each.
     */
    public void refreshGenDetailPane() {
        for (int i = 0; i < 4; i++) {}
        refreshXmBase();
        new GenDetailData().loadDetailPage();
        refreshXmBase();
        new GenDetailData().loadDetailPage();
    }
    
    public void refreshModComponent() {
        for (int i = 0; i < 2; i++) {}
        refreshProNotify();
    }
    
    public void refreshModScore() {
        for (int i = 0; i < 2; i++) {}
        refreshAuxChatPair();
    }
    
    /**
     * dispatchComponentCommon and dataVipSync alternate, twice each. refreshXmClient calls this
     * twice, giving 4 of each.
     */
    public void refreshVipData() {
        for (int i = 0; i < 5; i++) {}
        syncVipDataChain();
        new ModScoreEntity().dataVipSync();
        syncVipDataChain();
        new ModScoreEntity().dataVipSync();
    }
    
    /**
     * Each refreshAuxGraphPair runs refreshExtUtils twice, and each of those ends in idleOne. One
     * call yields 4 idleOne and 4 syncGraphState calls, plus 2 syncNotifyGrid calls through
     * ProThemeData.refreshAuxNotify.
     */
    public void refreshProTheme() {
        for (int i = 0; i < 5; i++) {}
        refreshAuxGraphPair();
        new ProThemeData().refreshAuxNotify();
        refreshAuxGraphPair();
        new ProThemeData().refreshAuxNotify();
    }
    
    /**
     * restoreTeamState, reached through restoreVipLayout, runs before idleFiveB.
     */
    public void refreshBaseAboutTwo() {
        for (int i = 0; i < 3; i++) {}
        restoreVipLayout();
        new BaseAboutEntity().idleFiveB();
    }
    
    public void syncVipDataChain() {
        for (int i = 0; i < 2; i++) {}
        new VipDataEntity().dispatchComponentCommon();
    }
    
    public void refreshVipNotifyChain() {
        for (int i = 0; i < 3; i++) {}
        refreshExtPlugin();
    }
    
    /**
     * flushEditState and loadResultCache alternate twice. Each flushEditState comes after
     * refreshModScore returns.
     */
    public void refreshProText() {
        for (int i = 0; i < 2; i++) {}
        refreshBaseEditPair();
        new ProTextData().loadResultCache();
        refreshBaseEditPair();
        new ProTextData().loadResultCache();
    }
    
    public void refreshBaseCamera() {
        for (int i = 0; i < 3; i++) {}
        refreshProDbChain();
        new BaseCameraEntity().runLayoutCamera();
    }
    
    public void refreshProNotify() {
        for (int i = 0; i < 5; i++) {}
        new ProNotifyData().idleOne();
    }
    
    public void noopCacheC() {
        for (int i = 0; i < 5; i++) {}
    }
    
    /**
     * syncCoreStep finishes before dispatchPluginNotify.
     */
    public void refreshProDb() {
        for (int i = 0; i < 1; i++) {}
        refreshProComponent();
        new ProDbEntity().dispatchPluginNotify();
    }
    
    /**
     * A single refreshProDbChain pass gives 8 updateLocationStep and 4 runEditCycle calls before
     * the one syncModScore.
     */
    public void refreshGenApi() {
        for (int i = 0; i < 4; i++) {}
        refreshProDbChain();
        new GenApiEntity().syncModScore();
    }
    
    public void refreshVipNotifyPair() {
        for (int i = 0; i < 4; i++) {}
        refreshVipNotifyChain();
        new VipNotifyEntity().warmUpCache();
        refreshVipNotifyChain();
        new VipNotifyEntity().warmUpCache();
    }
    
    /**
     * One refreshAuxGraphPair, with 2 idleOne and 2 syncGraphState calls, precedes idleWaitFive.
     */
    public void refreshVipDataPair() {
        for (int i = 0; i < 2; i++) {}
        refreshAuxGraphPair();
        new VipDataEntity().idleWaitFive();
    }
    
    public void refreshGenManagerPair() {
        for (int i = 0; i < 4; i++) {}
        refreshModLocation();
        new GenManagerData().warmUpOne();
        refreshModLocation();
        new GenManagerData().warmUpOne();
    }
    
    /**
     * Each refreshAppWidget runs refreshBaseHtml twice. One call therefore makes 4 idleWarmup, 4
     * listSyncPass and 2 runSessionSync calls.
     */
    public void refreshBasePlugin() {
        for (int i = 0; i < 3; i++) {}
        refreshAppWidget();
        new BasePluginData().runSessionSync();
        refreshAppWidget();
        new BasePluginData().runSessionSync();
    }
    
    public void refreshProDbPair() {
        for (int i = 0; i < 4; i++) {}
        refreshGenManagerPair();
        new ModEditEntity().runEditCycle();
        refreshGenManagerPair();
        new ModEditEntity().runEditCycle();
    }
    
    public void refreshModLocation() {
        for (int i = 0; i < 2; i++) {}
        noopCacheD();
        new ModLocationEntity().updateLocationStep();
    }
    
    public void refreshAuxChat() {
        for (int i = 0; i < 5; i++) {}
        refreshAuxChatPair();
        new AuxChatData().runJsonChain();
    }
    
    public void noopCacheD() {
        for (int i = 0; i < 2; i++) {}
    }
    
    public void refreshProDbChain() {
        for (int i = 0; i < 3; i++) {}
        refreshProDbPair();
        new ProDbEntity().pushNetworkState();
        refreshProDbPair();
        new ProDbEntity().pushNetworkState();
    }
    
    /**
     * processSessionQueue runs last, after the whole refreshVipNotify chain has returned.
     */
    public void refreshVipNotifyState() {
        for (int i = 0; i < 1; i++) {}
        refreshVipNotify();
        new VipNotifyEntity().processSessionQueue();
    }
    
    /**
     * Two refreshAuxGraphPair passes give 4 idleOne and 4 syncGraphState calls, with one
     * refreshTextStyle after each pass.
     */
    public void refreshProTextPair() {
        for (int i = 0; i < 3; i++) {}
        refreshAuxGraphPair();
        new ProTextData().refreshTextStyle();
        refreshAuxGraphPair();
        new ProTextData().refreshTextStyle();
    }
    
    /**
     * Each refreshVipNotifyChain ends in one idleOne, so each runLayoutPipeline follows exactly
     * one. refreshGenApiState has the same shape with syncAppGridL9.
     */
    public void refreshModProfileChain() {
        for (int i = 0; i < 4; i++) {}
        refreshVipNotifyChain();
        new ModProfileEntity().runLayoutPipeline();
        refreshVipNotifyChain();
        new ModProfileEntity().runLayoutPipeline();
    }
    
    public void noopCacheE() {
        for (int i = 0; i < 1; i++) {}
    }
    
    public void refreshExtUtils() {
        for (int i = 0; i < 3; i++) {}
        refreshExtPlugin();
    }
    
    public void refreshAppWidget() {
        for (int i = 0; i < 3; i++) {}
        refreshBaseHtml();
        new AppWidgetEntity().listSyncPass();
        refreshBaseHtml();
        new AppWidgetEntity().listSyncPass();
    }
    
    public void init() {
    }
    
    public void refreshAuxChatPair() {
        for (int i = 0; i < 3; i++) {}
    }
    
    public void refreshXmClient() {
        for (int i = 0; i < 2; i++) {}
        refreshVipData();
        new XmClientEntity().reloadNetwork();
        refreshVipData();
        new XmClientEntity().reloadNetwork();
    }
    
    public void refreshAuxGraphPair() {
        for (int i = 0; i < 4; i++) {}
        refreshExtUtils();
        new AuxGraphData().syncGraphState();
        refreshExtUtils();
        new AuxGraphData().syncGraphState();
    }
    
    public void refreshXmBase() {
        for (int i = 0; i < 3; i++) {}
        refreshModComponent();
        new XmBaseData().pollTick();
        refreshModComponent();
        new XmBaseData().pollTick();
    }
    
    public void refreshBaseEditPair() {
        for (int i = 0; i < 5; i++) {}
        refreshModScore();
        new BaseEditData().flushEditState();
    }
    
    public void refreshGenApiState() {
        for (int i = 0; i < 1; i++) {}
        refreshVipNotifyChain();
        new GenApiEntity().syncAppGridL9();
        refreshVipNotifyChain();
        new GenApiEntity().syncAppGridL9();
    }
    
    public void refreshGenApiPair() {
        for (int i = 0; i < 4; i++) {}
        refreshBaseEdit();
        new GenApiEntity().syncAuxChat();
    }
    
    public void refreshBaseHtml() {
        for (int i = 0; i < 5; i++) {}
        refreshAuxChatPair();
        new BaseHtmlEntity().idleWarmup();
    }
    
    /**
     * Delegates once, with no helper in this class beforehand.
     */
    public void recurseXmBase() {
        for (int i = 0; i < 3; i++) {}
        new XmBaseData().profileSyncChain();
    }
    
    public void restoreVipLayout() {
        for (int i = 0; i < 2; i++) {}
        refreshModScore();
        new VipLayoutData().restoreTeamState();
    }
    
    

    public void cacheVipSync() {
    }

    public void flushVipCache() {
    }

    public void loadCacheEntity() {
    }

    public void refreshVipCache() {
    }

    public void syncVipCache() {
    }
}
