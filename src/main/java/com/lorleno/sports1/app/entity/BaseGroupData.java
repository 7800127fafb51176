/*
 * Groups chained flow methods that call one another inside this class, then hand off to a fresh
 * helper object of another class. Most flow methods run a counting loop with no body, call one
 * sibling flow, and then create a helper and call one method on it. Methods named "double" repeat
 * that sibling-and-helper pair twice. No flow method catches exceptions, so a failure in any
 * helper stops the chain and reaches the caller. Within this class the calls form no cycle. The
 * many methods at the end of the class have empty bodies.
 */
package com.lorleno.sports1.app.entity;

/**
 * 基础数据类
 * 包含基础的数据操作方法
 */
public class BaseGroupData {
    
    /**
     * Each field is package-private and initialised to a constant sum. For example, 16 + 1 gives
     * 17 and 95 + 1 gives 96.
     */
    int retryCount = 16 + 1;
    int pageSize = 26 + 1;
    int cacheLimit = 53 + 1;
    int timeoutSeconds = 29 + 1;
    int batchSize = 48 + 1;
    int maxItems = 67 + 1;
    int bufferSize = 77 + 1;
    int minLength = 19 + 1;
    int depthLimit = 5 + 1;
    int scaleFactor = 95 + 1;
    int offsetValue = 40 + 1;
    
    /**
     * init has an empty body, so calling it before or after the flow methods changes nothing here.
     */
    public void init() {
        //初始化
    }
    
    /**
     * The loop has no body, so only the calls that follow have effects. Here playerFlow runs
     * first, which runs idleLoopA and VipPlayerEntity.runPlayerScan, and then runHtmlDataFlow runs
     * on a new VipPluginEntity.
     */
    public void pulseHtmlFlow() {
        for (int _k = 0; _k < 5; _k++) {
        }
        playerFlow();
        VipPluginEntity vipPluginEntity = new VipPluginEntity();
        vipPluginEntity.runHtmlDataFlow();
    }
    
    /**
     * Order of calls: idleLoopA, runPlayerScan (from playerFlow), layoutViews (from layoutFlow),
     * then refreshGroupsAndHtml.
     */
    public void pulseGroupSetup() {
        for (int _k = 0; _k < 4; _k++) {
        }
        layoutFlow();
        CoreAdapterEntity coreAdapterEntity = new CoreAdapterEntity();
        coreAdapterEntity.refreshGroupsAndHtml();
    }
    
    public void idleLoopA() {
        for (int _k = 0; _k < 4; _k++) {
        }
    }
    
    public void stepAuthSetup() {
        for (int _k = 0; _k < 4; _k++) {
        }
        colorFlow();
        CoreAuthEntity coreAuthEntity = new CoreAuthEntity();
        coreAuthEntity.refreshViewEntity();
    }
    
    public void idleLoopB() {
        for (int _k = 0; _k < 3; _k++) {
        }
    }
    
    /**
     * viewInitFlow has only a loop with no body, so the two initBaseEntity calls on separate
     * VipSettingData instances are the only effects.
     */
    public void doubleViewInit() {
        for (int _k = 0; _k < 1; _k++) {
        }
        viewInitFlow();
        VipSettingData vipSettingData = new VipSettingData();
        vipSettingData.initBaseEntity();
        viewInitFlow();
        VipSettingData vipSettingData2 = new VipSettingData();
        vipSettingData2.initBaseEntity();
    }
    
    /**
     * Each stepAuxAuth call creates its own AuxAuthData. In total this makes two AuxAuthData and
     * two VipGraphEntity objects, and they alternate in call order.
     */
    public void doubleGraphFlow() {
        for (int _k = 0; _k < 2; _k++) {
        }
        stepAuxAuth();
        VipGraphEntity vipGraphEntity = new VipGraphEntity();
        vipGraphEntity.applyBaseBaseGraph();
        stepAuxAuth();
        VipGraphEntity vipGraphEntity2 = new VipGraphEntity();
        vipGraphEntity2.applyBaseBaseGraph();
    }
    
    /**
     * The full chain runs pulseGroupSetup first, so openConnection on the new VipSqlEntity comes
     * last.
     */
    public void chainSqlFlow() {
        for (int _k = 0; _k < 1; _k++) {
        }
        pulseGroupSetup();
        VipSqlEntity vipSqlEntity = new VipSqlEntity();
        vipSqlEntity.openConnection();
    }
    
    public void stepAuxAuth() {
        for (int _k = 0; _k < 3; _k++) {
        }
        idleStepA();
        AuxAuthData auxAuthData = new AuxAuthData();
        auxAuthData.idleSpinThree();
    }
    
    /**
     * Each proMainFlow runs doubleGraphFlow, so one call here gives 2 proMainFlow runs, 4
     * stepAuxAuth runs and 2 baseRecurse calls on separate ExtDeviceData objects.
     */
    public void doubleDeviceFlow() {
        for (int _k = 0; _k < 2; _k++) {
        }
        proMainFlow();
        ExtDeviceData extDeviceData = new ExtDeviceData();
        extDeviceData.baseRecurse();
        proMainFlow();
        ExtDeviceData extDeviceData2 = new ExtDeviceData();
        extDeviceData2.baseRecurse();
    }
    
    public void chainJsonFlow() {
        for (int _k = 0; _k < 1; _k++) {
        }
        idleLoopA();
        GenJsonData genJsonData = new GenJsonData();
        genJsonData.loadJsonGroup();
    }
    
    public void privacyBatch() {
        for (int _k = 0; _k < 5; _k++) {
        }
        doubleViewInit();
        AppPrivacyData appPrivacyData = new AppPrivacyData();
        appPrivacyData.stopExtDevice();
    }
    
    public void idleLoopC() {
        for (int _k = 0; _k < 1; _k++) {
        }
    }
    
    /**
     * The order is chainSqlFlow's whole chain, ending in openConnection, and then runProCycle on a
     * new XmCacheEntity.
     */
    public void cacheChainFlow() {
        for (int _k = 0; _k < 1; _k++) {
        }
        chainSqlFlow();
        XmCacheEntity xmCacheEntity = new XmCacheEntity();
        xmCacheEntity.runProCycle();
    }
    
    public void coreInfoFlow() {
        for (int _k = 0; _k < 3; _k++) {
        }
        pulseHtmlFlow();
        CoreInfoEntity coreInfoEntity = new CoreInfoEntity();
        coreInfoEntity.startMain();
    }
    
    public void baseModuleFlow() {
        for (int _k = 0; _k < 1; _k++) {
        }
        stepAuthSetup();
        BaseModuleData baseModuleData = new BaseModuleData();
        baseModuleData.runHomeSync();
    }
    
    public void idleLoopD() {
        for (int _k = 0; _k < 3; _k++) {
        }
    }
    
    /**
     * Order: doubleGraphFlow with its two AuxAuthData and two VipGraphEntity calls, then jsonLoop
     * on a new ProMainEntity.
     */
    public void proMainFlow() {
        for (int _k = 0; _k < 5; _k++) {
        }
        doubleGraphFlow();
        ProMainEntity proMainEntity = new ProMainEntity();
        proMainEntity.jsonLoop();
    }
    
    /**
     * This runs no sibling flow, only spinIdleMinor on two separate VipPluginEntity instances.
     */
    public void recurseSpinMinor() {
        for (int _k = 0; _k < 4; _k++) {
        }
        VipPluginEntity vipPluginEntity = new VipPluginEntity();
        vipPluginEntity.spinIdleMinor();
        VipPluginEntity vipPluginEntity2 = new VipPluginEntity();
        vipPluginEntity2.spinIdleMinor();
    }
    
    public void idleLoopE() {
        for (int _k = 0; _k < 3; _k++) {
        }
    }
    
    /**
     * deviceFlow runs auxClientFlow twice, so one call here makes 4 spinIdleMinor calls and 2
     * connectAuxLink calls before spinTwo.
     */
    public void spinBaseFlow() {
        for (int _k = 0; _k < 5; _k++) {
        }
        deviceFlow();
        BaseBaseEntity baseBaseEntity = new BaseBaseEntity();
        baseBaseEntity.spinTwo();
    }
    
    public void resultCameraFlow() {
        for (int _k = 0; _k < 3; _k++) {
        }
        stepAuthSetup();
        AppResultData appResultData = new AppResultData();
        appResultData.captureCameraFour();
    }
    
    public void layoutFlow() {
        for (int _k = 0; _k < 2; _k++) {
        }
        playerFlow();
        VipSettingData vipSettingData = new VipSettingData();
        vipSettingData.layoutViews();
    }
    
    public void chatReportFlow() {
        for (int _k = 0; _k < 2; _k++) {
        }
        auxClientFlow();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        xmNotifyEntity.refreshVipHtml();
    }
    
    /**
     * Counting through the chain: 2 doubleDeviceFlow calls give 4 proMainFlow, 4 doubleGraphFlow
     * and 8 stepAuxAuth runs, so 8 AuxAuthData objects. There are also 4 baseRecurse calls and 2
     * componentPulse calls.
     */
    public void reportDoubleFlow() {
        for (int _k = 0; _k < 5; _k++) {
        }
        doubleDeviceFlow();
        AuxReportData auxReportData = new AuxReportData();
        auxReportData.componentPulse();
        doubleDeviceFlow();
        AuxReportData auxReportData2 = new AuxReportData();
        auxReportData2.componentPulse();
    }
    
    /**
     * This is the deepest single chain here: cacheChainFlow, then chainSqlFlow, pulseGroupSetup,
     * layoutFlow, playerFlow and idleLoopA. refreshCacheFlow on a new AppChartEntity runs after
     * all of them.
     */
    public void chartCacheFlow() {
        for (int _k = 0; _k < 1; _k++) {
        }
        cacheChainFlow();
        AppChartEntity appChartEntity = new AppChartEntity();
        appChartEntity.refreshCacheFlow();
    }
    
    public void auxClientFlow() {
        for (int _k = 0; _k < 1; _k++) {
        }
        recurseSpinMinor();
        AuxClientData auxClientData = new AuxClientData();
        auxClientData.connectAuxLink();
    }
    
    public void idleLoopF() {
        for (int _k = 0; _k < 3; _k++) {
        }
    }
    
    /**
     * Leaf of several chains. It is reached from pulseHtmlFlow and layoutFlow, so each of those
     * adds one runPlayerScan call.
     */
    public void playerFlow() {
        for (int _k = 0; _k < 3; _k++) {
        }
        idleLoopA();
        VipPlayerEntity vipPlayerEntity = new VipPlayerEntity();
        vipPlayerEntity.runPlayerScan();
    }
    
    public void styleDoubleFlow() {
        for (int _k = 0; _k < 1; _k++) {
        }
        chatDoubleFlow();
        XmStyleEntity xmStyleEntity = new XmStyleEntity();
        xmStyleEntity.syncGroupBase();
        chatDoubleFlow();
        XmStyleEntity xmStyleEntity2 = new XmStyleEntity();
        xmStyleEntity2.syncGroupBase();
    }
    
    /**
     * Two pulseHtmlFlow runs give two runPlayerScan calls and two runHtmlDataFlow calls,
     * interleaved with two pauseTextThreeB calls.
     */
    public void textDoubleFlow() {
        for (int _k = 0; _k < 4; _k++) {
        }
        pulseHtmlFlow();
        AppTextEntity appTextEntity = new AppTextEntity();
        appTextEntity.pauseTextThreeB();
        pulseHtmlFlow();
        AppTextEntity appTextEntity2 = new AppTextEntity();
        appTextEntity2.pauseTextThreeB();
    }
    
    public void idleLoopG() {
        for (int _k = 0; _k < 2; _k++) {
        }
    }
    
    public void policyFlow() {
        for (int _k = 0; _k < 2; _k++) {
        }
        chatDoubleFlow();
        AppPrivacyData appPrivacyData = new AppPrivacyData();
        appPrivacyData.applyPolicyFour();
    }
    
    /**
     * Each textDoubleFlow makes 2 pulseHtmlFlow runs, so one call here gives 4 pulseHtmlFlow runs
     * and 2 runChatSync calls.
     */
    public void chatDoubleFlow() {
        for (int _k = 0; _k < 2; _k++) {
        }
        textDoubleFlow();
        AuxChatEntity auxChatEntity = new AuxChatEntity();
        auxChatEntity.runChatSync();
        textDoubleFlow();
        AuxChatEntity auxChatEntity2 = new AuxChatEntity();
        auxChatEntity2.runChatSync();
    }
    
    public void playerDoubleFlow() {
        for (int _k = 0; _k < 5; _k++) {
        }
        adapterFlow();
        CorePlayerEntity corePlayerEntity = new CorePlayerEntity();
        corePlayerEntity.startPlayerCore();
        adapterFlow();
        CorePlayerEntity corePlayerEntity2 = new CorePlayerEntity();
        corePlayerEntity2.startPlayerCore();
    }
    
    public void adapterFlow() {
        for (int _k = 0; _k < 5; _k++) {
        }
        viewInitFlow();
        CoreAdapterEntity coreAdapterEntity = new CoreAdapterEntity();
        coreAdapterEntity.refreshServerData();
    }
    
    public void colorFlow() {
        for (int _k = 0; _k < 2; _k++) {
        }
        chainJsonFlow();
        GenColorData genColorData = new GenColorData();
        genColorData.loadColorSet();
    }
    
    public void proSettingFlow() {
        for (int _k = 0; _k < 2; _k++) {
        }
        chainJsonFlow();
        ProSettingEntity proSettingEntity = new ProSettingEntity();
        proSettingEntity.fetchClientData();
    }
    
    public void viewInitFlow() {
        for (int _k = 0; _k < 3; _k++) {
        }
    }
    
    public void idleStepA() {
        for (int _k = 0; _k < 1; _k++) {
        }
    }
    
    /**
     * The doubling compounds. This gives 2 styleDoubleFlow, 4 chatDoubleFlow, 8 textDoubleFlow and
     * 16 pulseHtmlFlow runs, with 8 runChatSync calls, 4 syncGroupBase calls and 2 syncDeviceStyle
     * calls.
     */
    public void deviceDoubleFlow() {
        for (int _k = 0; _k < 1; _k++) {
        }
        styleDoubleFlow();
        ExtDeviceData extDeviceData = new ExtDeviceData();
        extDeviceData.syncDeviceStyle();
        styleDoubleFlow();
        ExtDeviceData extDeviceData2 = new ExtDeviceData();
        extDeviceData2.syncDeviceStyle();
    }
    
    /**
     * The whole deviceDoubleFlow tree, with its 16 pulseHtmlFlow runs, finishes before
     * runReportCycle runs.
     */
    public void modChatFlow() {
        for (int _k = 0; _k < 2; _k++) {
        }
        deviceDoubleFlow();
        ModChatData modChatData = new ModChatData();
        modChatData.runReportCycle();
    }
    
    /**
     * Two auxClientFlow calls give 2 recurseSpinMinor runs, so 4 spinIdleMinor calls. Two
     * connectAuxLink calls come before the two pauseOnce calls on separate ExtDeviceData objects.
     */
    public void deviceFlow() {
        for (int _k = 0; _k < 4; _k++) {
        }
        auxClientFlow();
        ExtDeviceData extDeviceData = new ExtDeviceData();
        extDeviceData.pauseOnce();
        auxClientFlow();
        ExtDeviceData extDeviceData2 = new ExtDeviceData();
        extDeviceData2.pauseOnce();
    }

    /**
     * Every method from here to the end of the class has an empty body and reads or writes no
     * field, so calling one has no effect.
     */
    public void applyGroupConfig() {
    }

    public void applyGroupDetail() {
    }

    public void applyGroupFilter() {
    }

    public void applyGroupSettings() {
    }

    public void buildGroupIndex() {
    }

    public void clearGroups() {
    }

    public void collectGroupStats() {
    }

    public void commitGroupData() {
    }

    public void fetchGroups() {
    }

    public void finishGroup() {
    }

    public void flushGroupCache() {
    }

    public void flushGroupData() {
    }

    public void flushGroupQueue() {
    }

    public void loadCacheData() {
    }

    public void loadCommonData() {
    }

    public void loadGroup() {
    }

    public void loadGroupA() {
    }

    public void loadGroupB() {
    }

    public void loadGroupC() {
    }

    public void loadGroupChart() {
    }

    public void loadGroupConfig() {
    }

    public void loadGroupD() {
    }

    public void loadGroupData() {
    }

    public void loadGroupDetail() {
    }

    public void loadGroupE() {
    }

    public void loadGroupEntries() {
    }

    public void loadGroupF() {
    }

    public void loadGroupFour() {
    }

    public void loadGroupG() {
    }

    public void loadGroupH() {
    }

    public void loadGroupItems() {
    }

    public void loadGroupList() {
    }

    public void loadGroupOne() {
    }

    public void loadGroupRecord() {
    }

    public void loadGroupState() {
    }

    public void loadGroupThree() {
    }

    public void loadGroupTwo() {
    }

    public void loadGroups() {
    }

    public void loadTeamData() {
    }

    public void mergeGroupRows() {
    }

    public void mergeGroups() {
    }

    public void parseGroupLayout() {
    }

    public void pauseGroupShort() {
    }

    public void pauseGroupTask() {
    }

    public void pollGroupState() {
    }

    public void prepareAdapterData() {
    }

    public void prepareConfigData() {
    }

    public void prepareGroup() {
    }

    public void prepareGroupModel() {
    }

    public void preparePlayerData() {
    }

    public void refreshGroup() {
    }

    public void refreshGroupBase() {
    }

    public void refreshGroupCache() {
    }

    public void refreshGroupData() {
    }

    public void refreshGroupList() {
    }

    public void refreshGroupStage() {
    }

    public void refreshGroupState() {
    }

    public void refreshGroupView() {
    }

    public void refreshGroupWidget() {
    }

    public void refreshGroups() {
    }

    public void reloadBaseGroup() {
    }

    public void renderGroupView() {
    }

    public void runGroupCycle() {
    }

    public void runGroupPass() {
    }

    public void runGroupStage() {
    }

    public void runGroupStep() {
    }

    public void runGroupSync() {
    }

    public void sortGroupEntries() {
    }

    public void sortGroups() {
    }

    public void syncGroup() {
    }

    public void syncGroupBase() {
    }

    public void syncGroupCache() {
    }

    public void syncGroupData() {
    }

    public void syncGroupNotify() {
    }

    public void syncGroupPlayer() {
    }

    public void syncGroupSettings() {
    }

    public void syncGroupState() {
    }

    public void syncGroupStatus() {
    }

    public void syncGroups() {
    }

    public void updateGroup() {
    }

    public void updateGroupStatus() {
    }
}
