/*
 * Drives a fixed cascade of calls in which most methods run a helper in this class and then one
 * method on a collaborator created with new. Many methods repeat that pair twice, so call counts
 * double at each such level. Two long chains carry most of the work. One runs from
 * refreshGenDetail through pushDetailData, refreshAuxMediaPane, refreshBaseStatus and
 * renderGraphPanel down to updateLocationState. The other runs from refreshComponentInfo through
 * refreshComponentState and refreshVipThemeState down to refreshAuxList. The methods of this class
 * never call one another in a loop, collaborators keep no instance state between calls, and
 * nothing returns a value.
 */
package com.lorleno.sports.user.entity;

public class VipAppData {

    int vipSlot1 = 36;
    int vipSlot2 = 23;
    int vipSlot3 = 96;
    int vipSlot4 = 89;
    int vipSlot5 = 93;
    int vipSlot6 = 21;
    int vipSlot7 = 50;
    int vipSlot8 = 81;
    int vipSlot9 = 18;
    int vipSlot10 = 80;
    int vipSlot11 = 20;
    int vipSlot12 = 75;
    
    /**
     * Each of the two refreshGenDetail calls descends through pushDetailData and
     * refreshAuxMediaPane, which calls refreshBaseStatus twice; each of those calls
     * renderGraphPanel twice. One call here therefore reaches updateLocationState 8 times and
     * ModLocationEntity.syncLocationPair 16 times.
     */
    public void refreshMediaPane() {
        for (int i = 0; i < 5; i++) {}
        refreshGenDetail();
        new AuxMediaData().syncMediaNetwork();
        refreshGenDetail();
        new AuxMediaData().syncMediaNetwork();
    }
    
    public void syncGenApi() {
        for (int i = 0; i < 2; i++) {}
        updateCoreResult();
        new GenApiEntity().syncModScore();
    }
    
    public void flushChatBuffer() {
        for (int i = 0; i < 2; i++) {}
        noopCacheStage();
        new AuxChatData().runWidgetChain();
        noopCacheStage();
        new AuxChatData().runWidgetChain();
    }
    
    public void reloadLayoutData() {
        for (int i = 0; i < 3; i++) {}
        noopStageD();
        new ProLayoutData().commonDataChain();
        noopStageD();
        new ProLayoutData().commonDataChain();
    }
    
    /**
     * syncGenApi runs twice, and each run reaches updateCoreResult, which runs refreshGenDetail
     * twice. One call thus makes 4 refreshGenDetail passes, 32 syncLocationPair calls and 2
     * styleRefresh calls.
     */
    public void refreshVipLayout() {
        for (int i = 0; i < 5; i++) {}
        syncGenApi();
        new VipLayoutData().styleRefresh();
        syncGenApi();
        new VipLayoutData().styleRefresh();
    }
    
    public void emptyHookA() {
        for (int i = 0; i < 5; i++) {}
    }
    
    /**
     * The second retryDbSync starts only after the second full refreshGenDetail descent has
     * returned.
     */
    public void updateCoreResult() {
        for (int i = 0; i < 5; i++) {}
        refreshGenDetail();
        new CoreResultEntity().retryDbSync();
        refreshGenDetail();
        new CoreResultEntity().retryDbSync();
    }
    
    public void clearBaseEdit() {
        for (int i = 0; i < 1; i++) {}
        noopStageF();
        new BaseEditData().runEditSequence();
    }
    
    /**
     * This is the deepest chain in the class. Two refreshGenDetailTwo calls each run
     * refreshLocationCycle, which runs syncXmClientCycle twice, each running syncVipLayoutCycle
     * twice, each running refreshComponentInfo twice. That makes 16 refreshComponentInfo and 64
     * loadListData calls per invocation.
     */
    public void applyExtensionGen() {
        for (int i = 0; i < 1; i++) {}
        refreshGenDetailTwo();
        new GenExtensionData().recurseVipLayout();
        refreshGenDetailTwo();
        new GenExtensionData().recurseVipLayout();
    }
    
    /**
     * reloadLayoutData runs first, so ProLayoutData.commonDataChain has run twice before the
     * VipLayoutData call.
     */
    public void rebuildLayoutTree() {
        for (int i = 0; i < 1; i++) {}
        reloadLayoutData();
        new VipLayoutData().syncXmBaseState();
    }
    
    public void noopStageB() {
        for (int i = 0; i < 1; i++) {}
    }
    
    public void noopStageC() {
        for (int i = 0; i < 4; i++) {}
    }
    
    public void refreshComponentModel() {
        for (int i = 0; i < 5; i++) {}
        noopCacheStage();
        new ModComponentEntity().pauseMedium();
    }
    
    public void pushDetailData() {
        for (int i = 0; i < 3; i++) {}
        refreshAuxMediaPane();
        new GenDetailData().syncExtTools();
    }
    
    public void noopStageD() {
        for (int i = 0; i < 4; i++) {}
    }
    
    public void renderGraphTree() {
        for (int i = 0; i < 5; i++) {}
        refreshComponentInfo();
        new AuxGraphData().runApiChain();
    }
    
    /**
     * Each refreshComponentState pass goes through refreshVipThemeState to refreshAuxList, which
     * loads list data twice. One call thus makes 4 loadListData, 2 cacheVipOnce and 2 chainStartC
     * calls, interleaved in that nesting order.
     */
    public void refreshComponentInfo() {
        for (int i = 0; i < 1; i++) {}
        refreshComponentState();
        new ExtInfoEntity().chainStartC();
        refreshComponentState();
        new ExtInfoEntity().chainStartC();
    }
    
    public void refreshHtmlEntity() {
        for (int i = 0; i < 1; i++) {}
        refreshBaseAboutState();
        new BaseHtmlEntity().runProLogSync();
    }
    
    public void syncVipLayoutCycle() {
        for (int i = 0; i < 1; i++) {}
        refreshComponentInfo();
        new VipLayoutData().flushSessionData();
        refreshComponentInfo();
        new VipLayoutData().flushSessionData();
    }
    
    public void refreshGenDetail() {
        for (int i = 0; i < 4; i++) {}
        pushDetailData();
        new GenApiEntity().syncVipApp();
    }
    
    public void noopStageE() {
        for (int i = 0; i < 5; i++) {}
    }
    
    public void updateLocationState() {
        for (int i = 0; i < 3; i++) {}
        noopLocation();
        new ModLocationEntity().syncLocationPair();
        noopLocation();
        new ModLocationEntity().syncLocationPair();
    }
    
    public void noopStageF() {
        for (int i = 0; i < 5; i++) {}
    }
    
    /**
     * The single refreshBaseStatus pass makes 4 syncLocationPair calls before syncAuxSql runs
     * once.
     */
    public void pullGenApiBatch() {
        for (int i = 0; i < 1; i++) {}
        refreshBaseStatus();
        new GenApiEntity().syncAuxSql();
    }
    
    public void noopStageG() {
        for (int i = 0; i < 2; i++) {}
    }
    
    public void refreshModEdit() {
        for (int i = 0; i < 1; i++) {}
        refreshBaseAboutState();
        new ModEditEntity().applyEditChain();
        refreshBaseAboutState();
        new ModEditEntity().applyEditChain();
    }
    
    public void renderGraphPanel() {
        for (int i = 0; i < 4; i++) {}
        updateLocationState();
        new AuxGraphData().pauseTwoAlt();
    }
    
    public void refreshLocationCycle() {
        for (int i = 0; i < 2; i++) {}
        syncXmClientCycle();
        new ModLocationEntity().refreshLocationData();
        syncXmClientCycle();
        new ModLocationEntity().refreshLocationData();
    }
    
    public void updateStyleEntity() {
        for (int i = 0; i < 3; i++) {}
        noopStageG();
        new CoreStyleEntity().applyMargins();
    }
    
    public void noopStageH() {
        for (int i = 0; i < 2; i++) {}
    }
    
    /**
     * pushNotifications runs once, after both commonDataChain calls inside reloadLayoutData.
     */
    public void refreshModProfile() {
        for (int i = 0; i < 4; i++) {}
        reloadLayoutData();
        new ModProfileEntity().pushNotifications();
    }
    
    public void refreshComponentState() {
        for (int i = 0; i < 1; i++) {}
        refreshVipThemeState();
        new ModComponentEntity().runBaseSequence();
    }
    
    public void refreshAuxList() {
        for (int i = 0; i < 4; i++) {}
        noopStageB();
        new AuxListEntity().loadListData();
        noopStageB();
        new AuxListEntity().loadListData();
    }
    
    public void init() {
    }
    
    /**
     * The two refreshComponentInfo passes give 8 loadListData calls; each loadGraphPair follows
     * four of them.
     */
    public void syncXmClient() {
        for (int i = 0; i < 4; i++) {}
        refreshComponentInfo();
        new XmClientEntity().loadGraphPair();
        refreshComponentInfo();
        new XmClientEntity().loadGraphPair();
    }
    
    public void noopLocation() {
        for (int i = 0; i < 1; i++) {}
    }
    
    /**
     * Margins and profile refresh alternate twice, and each applyMargins call is preceded by
     * noopStageG.
     */
    public void refreshExtTools() {
        for (int i = 0; i < 5; i++) {}
        updateStyleEntity();
        new ExtToolsEntity().runProfileRefresh();
        updateStyleEntity();
        new ExtToolsEntity().runProfileRefresh();
    }
    
    /**
     * Each renderGraphPanel pass runs updateLocationState, which calls syncLocationPair twice.
     * Each pushStatusUpdate therefore follows two location syncs and one pauseTwoAlt.
     */
    public void refreshBaseStatus() {
        for (int i = 0; i < 5; i++) {}
        renderGraphPanel();
        new BaseStatusData().pushStatusUpdate();
        renderGraphPanel();
        new BaseStatusData().pushStatusUpdate();
    }
    
    public void refreshGenDetailTwo() {
        for (int i = 0; i < 4; i++) {}
        refreshLocationCycle();
        new GenDetailData().syncModNetworkKG();
    }
    
    /**
     * Two refreshBaseStatus passes give 8 syncLocationPair calls; syncEntityState runs after each
     * pass.
     */
    public void refreshBaseEntity() {
        for (int i = 0; i < 2; i++) {}
        refreshBaseStatus();
        new BaseEntityData().syncEntityState();
        refreshBaseStatus();
        new BaseEntityData().syncEntityState();
    }
    
    public void refreshAuxMediaPane() {
        for (int i = 0; i < 2; i++) {}
        refreshBaseStatus();
        new AuxMediaData().syncMediaHtml();
        refreshBaseStatus();
        new AuxMediaData().syncMediaHtml();
    }
    
    public void noopCacheStage() {
        for (int i = 0; i < 4; i++) {}
    }
    
    /**
     * One call makes 4 refreshComponentInfo calls, 4 flushSessionData calls and 2 notifyChain
     * calls, with each notifyChain after a full syncVipLayoutCycle.
     */
    public void syncXmClientCycle() {
        for (int i = 0; i < 3; i++) {}
        syncVipLayoutCycle();
        new XmClientEntity().notifyChain();
        syncVipLayoutCycle();
        new XmClientEntity().notifyChain();
    }
    
    public void refreshVipThemeState() {
        for (int i = 0; i < 4; i++) {}
        refreshAuxList();
        new VipThemeData().cacheVipOnce();
    }
    
    /**
     * renderGraphTree finishes the component chain and runApiChain before idleFiveE.
     * refreshHtmlEntity and refreshModEdit both enter through here.
     */
    public void refreshBaseAboutState() {
        for (int i = 0; i < 3; i++) {}
        renderGraphTree();
        new BaseAboutEntity().idleFiveE();
    }
    
    /**
     * Uses the same alternating shape as refreshExtTools: pauseMedium, then runAppPairChain,
     * repeated once, with noopCacheStage before each pauseMedium.
     */
    public void refreshModNetwork() {
        for (int i = 0; i < 4; i++) {}
        refreshComponentModel();
        new ModNetworkData().runAppPairChain();
        refreshComponentModel();
        new ModNetworkData().runAppPairChain();
    }
    
    public void noopStageI() {
        for (int i = 0; i < 2; i++) {}
    }
    
    

    public void fetchAppConfig() {
    }

    public void finishAppRender() {
    }

    public void loadApiEndpoints() {
    }

    public void loadAppUsers() {
    }

    public void refreshVipApp() {
    }

    public void renderAppUserList() {
    }
}
