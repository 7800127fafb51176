/*
 * Spreads one call across a fixed tree of other data and entity classes. Most public methods here
 * run a counted loop with an empty body, then call one of this class's own methods, then create a
 * new helper object and call one method on it, and many repeat that pair twice. No method here
 * reads or writes the int fields, so calls share no state through this class, and the class itself
 * requires no call order. Within this class the calls form no cycle. Every chain ends at
 * loadManagerReports, loadTeamReports, retryNetworkReports, retryConfigReports or a loop-only
 * method.
 */
package com.lorleno.sports.user.data;

public class CoreReportData {

    /**
     * These int values are package-private and set when the object is constructed, so code in this
     * package can read or change them on each instance.
     */
    int timeoutMs = 19;
    int retryLimit = 22;
    int batchSize = 78;
    int pageSize = 67;
    int levelCount = 4;
    int maxItems = 75;
    int minItems = 30;
    int windowSize = 76;
    int sampleRate = 22;
    int queueSize = 69;
    int threadCount = 14;
    int delayTicks = 13;
    int cacheLimit = 77;
    int historyDepth = 56;
    int reportCap = 84;
    int pollInterval = 68;
    int flushLimit = 79;
    int sendQuota = 59;
    int ackTimeout = 58;
    int backoffLimit = 62;

    /**
     * Runs flagModelReports and then sortExtEntries on a new AuxComponentData, and does that pair
     * twice; through flagModelReports alone this reaches loadAuxReports four times.
     */
    public void syncReportsTwice() {
        for (int i = 0; i < 1; i++) {
        }
        flagModelReports();
        AuxComponentData auxComponentData = new AuxComponentData();
        auxComponentData.sortExtEntries();
        flagModelReports();
        AuxComponentData auxComponentData2 = new AuxComponentData();
        auxComponentData2.sortExtEntries();
    }

    /**
     * Goes through sendReportApi, which runs the whole flagModelReports chain, before the one
     * XmAboutData call.
     */
    public void flushReportsA() {
        for (int i = 0; i < 3; i++) {
        }
        sendReportApi();
        XmAboutData xmAboutData = new XmAboutData();
        xmAboutData.vipChatFlushChain();
    }

    /**
     * Called once for each loadComponentReports. It runs refreshReportsA first, which makes two
     * refreshReportsB passes and four loadManagerReports loops, and only then takes the
     * ProModelData snapshot.
     */
    public void flushReportsB() {
        for (int i = 0; i < 3; i++) {
        }
        refreshReportsA();
        ProModelData proModelData = new ProModelData();
        proModelData.flushModelSnapshot();
    }

    /**
     * Runs the loadReportHelp and runSensorChainB pair two times, each time on a new XmApiEntity.
     * Each loadReportHelp goes down through loadCommonReports to loadTeamReports.
     */
    public void syncReportsThrice() {
        for (int i = 0; i < 4; i++) {
        }
        loadReportHelp();
        XmApiEntity xmApiEntity = new XmApiEntity();
        xmApiEntity.runSensorChainB();
        loadReportHelp();
        XmApiEntity xmApiEntity2 = new XmApiEntity();
        xmApiEntity2.runSensorChainB();
    }

    /**
     * Each half runs loadAuxReports before a fresh ProSplashData call.
     */
    public void pushReportsTwice() {
        for (int i = 0; i < 2; i++) {
        }
        loadAuxReports();
        ProSplashData proSplashData = new ProSplashData();
        proSplashData.runGroupSyncTwice();
        loadAuxReports();
        ProSplashData proSplashData2 = new ProSplashData();
        proSplashData2.runGroupSyncTwice();
    }

    /**
     * Alternates two refreshReportsB passes with two runEntityChain calls, each on its own
     * ModFilterEntity. It is reached from flushReportsB, refreshReportsC and loadFilterReports.
     */
    public void refreshReportsA() {
        for (int i = 0; i < 2; i++) {
        }
        refreshReportsB();
        ModFilterEntity modFilterEntity = new ModFilterEntity();
        modFilterEntity.runEntityChain();
        refreshReportsB();
        ModFilterEntity modFilterEntity2 = new ModFilterEntity();
        modFilterEntity2.runEntityChain();
    }

    /**
     * The only path from this class into CoreUserData. After loadGroupCycle it calls
     * retryUserOrders, which makes a BaseOrderData and calls spinNetworkDataTwice on it.
     */
    public void loadReportUser() {
        for (int i = 0; i < 5; i++) {
        }
        loadGroupCycle();
        CoreUserData coreUserData = new CoreUserData();
        coreUserData.retryUserOrders();
    }

    /**
     * loadManagerReports only runs its loop, so the real effect here is the two filterModuleEntry
     * calls on separate VipManagerData objects.
     */
    public void refreshReportsB() {
        for (int i = 0; i < 5; i++) {
        }
        loadManagerReports();
        VipManagerData vipManagerData = new VipManagerData();
        vipManagerData.filterModuleEntry();
        loadManagerReports();
        VipManagerData vipManagerData2 = new VipManagerData();
        vipManagerData2.filterModuleEntry();
    }

    public void loadReportColor() {
        for (int i = 0; i < 5; i++) {
        }
        noopFiveLoopsB();
        ExtColorData extColorData = new ExtColorData();
        extColorData.runConfigProSync();
        noopFiveLoopsB();
        ExtColorData extColorData2 = new ExtColorData();
        extColorData2.runConfigProSync();
    }

    /**
     * Runs the full flagModelReports chain before a single processBaseOrders call.
     */
    public void sendReportApi() {
        for (int i = 0; i < 2; i++) {
        }
        flagModelReports();
        ProApiEntity proApiEntity = new ProApiEntity();
        proApiEntity.processBaseOrders();
    }

    /**
     * loadReportUser calls this before retryUserOrders, so the help chain and runScoreAltCycle run
     * first.
     */
    public void loadGroupCycle() {
        for (int i = 0; i < 1; i++) {
        }
        loadReportHelp();
        CoreGroupData coreGroupData = new CoreGroupData();
        coreGroupData.runScoreAltCycle();
    }

    /**
     * Worked count: 2 pushReportsTwice calls, each with 2 loadAuxReports, give 4 loadAuxReports
     * and 4 runGroupSyncTwice calls, plus 2 apiDispatch calls.
     */
    public void pushReportsThrice() {
        for (int i = 0; i < 3; i++) {
        }
        pushReportsTwice();
        XmListEntity xmListEntity = new XmListEntity();
        xmListEntity.apiDispatch();
        pushReportsTwice();
        XmListEntity xmListEntity2 = new XmListEntity();
        xmListEntity2.apiDispatch();
    }

    /**
     * Worked count through this class's own calls: 2 loadAuxReports, each running
     * loadComponentReports twice (4). Each of those runs flushReportsB once (4), which runs
     * refreshReportsA (4), which runs refreshReportsB twice (8), which runs loadManagerReports
     * twice (16). On top of that come 2 flagModelStale calls.
     */
    public void flagModelReports() {
        for (int i = 0; i < 2; i++) {
        }
        loadAuxReports();
        ProModelData proModelData = new ProModelData();
        proModelData.flagModelStale();
        loadAuxReports();
        ProModelData proModelData2 = new ProModelData();
        proModelData2.flagModelStale();
    }

    /**
     * loadCommonReports runs loadTeamReports first. So syncTeamData runs, then syncXmLocationOnce,
     * then runComponentHelpChain.
     */
    public void loadReportHelp() {
        for (int i = 0; i < 1; i++) {
        }
        loadCommonReports();
        ModHelpEntity modHelpEntity = new ModHelpEntity();
        modHelpEntity.runComponentHelpChain();
    }

    public void loadReportLayout() {
        for (int i = 0; i < 3; i++) {
        }
        loadManagerReports();
        ProLayoutEntity proLayoutEntity = new ProLayoutEntity();
        proLayoutEntity.expandTableLayout();
    }

    /**
     * retryNetworkReports first makes two clearFilters calls, and then one pollSensorData call
     * follows.
     */
    public void pollNetworkReports() {
        for (int i = 0; i < 2; i++) {
        }
        retryNetworkReports();
        BaseSensorData baseSensorData = new BaseSensorData();
        baseSensorData.pollSensorData();
    }

    /**
     * Alternates pollNetworkReports with mergeStyles, giving four clearFilters calls and two
     * pollSensorData calls in total.
     */
    public void pollNetworkTwice() {
        for (int i = 0; i < 2; i++) {
        }
        pollNetworkReports();
        ProFilterEntity proFilterEntity = new ProFilterEntity();
        proFilterEntity.mergeStyles();
        pollNetworkReports();
        ProFilterEntity proFilterEntity2 = new ProFilterEntity();
        proFilterEntity2.mergeStyles();
    }

    public void retryConfigReports() {
        for (int i = 0; i < 1; i++) {
        }
        ProConfigData proConfigData = new ProConfigData();
        proConfigData.syncConfigEntity();
        ProConfigData proConfigData2 = new ProConfigData();
        proConfigData2.syncConfigEntity();
    }

    public void loadManagerReports() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void noopFourLoops() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Same shape as refreshReportsA, one level up: two refreshReportsA passes, each followed by
     * runListTailChain, so eight loadManagerReports loops run.
     */
    public void refreshReportsC() {
        for (int i = 0; i < 3; i++) {
        }
        refreshReportsA();
        ModFilterEntity modFilterEntity = new ModFilterEntity();
        modFilterEntity.runListTailChain();
        refreshReportsA();
        ModFilterEntity modFilterEntity2 = new ModFilterEntity();
        modFilterEntity2.runListTailChain();
    }

    public void noopTwoLoops() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadCommonReports() {
        for (int i = 0; i < 4; i++) {
        }
        loadTeamReports();
        ExtCommonData extCommonData = new ExtCommonData();
        extCommonData.syncXmLocationOnce();
    }

    public void loadTeamReports() {
        for (int i = 0; i < 2; i++) {
        }
        GenTeamData genTeamData = new GenTeamData();
        genTeamData.syncTeamData();
    }

    /**
     * Central step of the chain: flagModelReports, pushReportsTwice, checkAuxReports and
     * pushModelReportsB all pass through it. Each call runs loadComponentReports twice, and each
     * of those is followed by reloadChatEntity on a new AuxComponentData.
     */
    public void loadAuxReports() {
        for (int i = 0; i < 4; i++) {
        }
        loadComponentReports();
        AuxComponentData auxComponentData = new AuxComponentData();
        auxComponentData.reloadChatEntity();
        loadComponentReports();
        AuxComponentData auxComponentData2 = new AuxComponentData();
        auxComponentData2.reloadChatEntity();
    }

    public void checkAuxReports() {
        for (int i = 0; i < 1; i++) {
        }
        loadAuxReports();
        AppStatusEntity appStatusEntity = new AppStatusEntity();
        appStatusEntity.checkAuxCache();
    }

    public void noopFiveLoops() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void init() {
    }

    /**
     * Runs flushReportsB, and so refreshReportsA, before filterSortEntity.
     */
    public void loadComponentReports() {
        for (int i = 0; i < 4; i++) {
        }
        flushReportsB();
        ProComponentData proComponentData = new ProComponentData();
        proComponentData.filterSortEntity();
    }

    public void retryNetworkReports() {
        for (int i = 0; i < 1; i++) {
        }
        ProNetworkData proNetworkData = new ProNetworkData();
        proNetworkData.clearFilters();
        ProNetworkData proNetworkData2 = new ProNetworkData();
        proNetworkData2.clearFilters();
    }

    /**
     * noopFiveLoops only runs its loop, so the effect is two reloadModelDefaults calls on separate
     * VipJsonData objects.
     */
    public void loadJsonReports() {
        for (int i = 0; i < 4; i++) {
        }
        noopFiveLoops();
        VipJsonData vipJsonData = new VipJsonData();
        vipJsonData.reloadModelDefaults();
        noopFiveLoops();
        VipJsonData vipJsonData2 = new VipJsonData();
        vipJsonData2.reloadModelDefaults();
    }

    public void loadFilterReports() {
        for (int i = 0; i < 4; i++) {
        }
        refreshReportsA();
        XmListEntity xmListEntity = new XmListEntity();
        xmListEntity.flushComponents();
    }

    /**
     * Uses the same loadAuxReports pairing as flagModelReports, but each round ends in
     * compactModelPages.
     */
    public void pushModelReportsB() {
        for (int i = 0; i < 2; i++) {
        }
        loadAuxReports();
        ProModelData proModelData = new ProModelData();
        proModelData.compactModelPages();
        loadAuxReports();
        ProModelData proModelData2 = new ProModelData();
        proModelData2.compactModelPages();
    }

    public void noopFourLoopsB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * checkAuxReports runs loadAuxReports and then checkAuxCache, both before reloadSensorData.
     */
    public void loadSensorReports() {
        for (int i = 0; i < 5; i++) {
        }
        checkAuxReports();
        BaseSensorData baseSensorData = new BaseSensorData();
        baseSensorData.reloadSensorData();
    }

    public void noopFiveLoopsB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void noopOneLoop() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void checkReportEntries() {
    }

    public void compileReport() {
    }

    public void emitCoreSummary() {
    }

    public void flushReports() {
    }

    public void loadUserReports() {
    }

    public void refreshReportCache() {
    }

    public void runAppChain() {
    }

    public void runReportCycle() {
    }
}
