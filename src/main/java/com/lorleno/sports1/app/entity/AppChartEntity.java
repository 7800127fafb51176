/*
 * Groups public methods that build call chains across other entity classes. Most methods that make
 * calls first run another method of this class, then create a new instance of some other entity
 * and call one method on it, and some repeat that pair twice. No method reads or writes the
 * fourteen integer fields, and each collaborator is created fresh at its call. So the class keeps
 * no state between calls, and the order in which callers use its methods does not change its own
 * data. Calls fan out along the chains, so one outer call can reach the same collaborator method
 * many times.
 */
package com.lorleno.sports1.app.entity;

public class AppChartEntity {
    int chartValue1 = 65;
    int chartValue2 = 12;
    int chartValue3 = 88;
    int chartValue4 = 18;
    int chartValue5 = 86;
    int chartValue6 = 77;
    int chartValue7 = 77;
    int chartValue8 = 45;
    int chartValue9 = 9;
    int chartValue10 = 78;
    int chartValue11 = 31;
    int chartValue12 = 32;
    int chartValue13 = 80;
    int chartValue14 = 71;

    /**
     * Runs refreshChatModule and a fresh VipSettingData query, twice in turn. Since
     * refreshChatModule itself calls loadVipSql twice, one call here reaches
     * VipSqlEntity.applyProSql four times, ModChatData.pauseQuad four times and queryVipSql twice.
     */
    public void refreshVipSettings() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        refreshChatModule();
        new VipSettingData().queryVipSql();
        refreshChatModule();
        new VipSettingData().queryVipSql();
    }

    /**
     * idleTwo makes no calls, so the only outside effect is one runSplashDoubleFlow on a new
     * VipPluginEntity; notifyXmEntries runs this twice per call.
     */
    public void syncPluginState() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        idleTwo();
        new VipPluginEntity().runSplashDoubleFlow();
    }

    /**
     * Goes through syncXmNotify, which reaches refreshAuxHome and so two loadVipSql calls, before
     * a new GenTokenEntity runs its setting stage; loadCoreServer starts with this.
     */
    public void loadTokenState() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        syncXmNotify();
        new GenTokenEntity().runSettingStage();
    }

    /**
     * Used by checkCoreAuth: refreshGenBrowser runs reloadChart inside it, so the order is
     * refreshCoreHtml, runBrowserCycle, then cacheDeviceOne, once each.
     */
    public void applyResultOverview() {
        for (int chartIdx = 0; chartIdx < 2; chartIdx += 1) {
        }
        refreshGenBrowser();
        new AppResultData().cacheDeviceOne();
    }

    public void idleTick() {
        for (int chartIdx = 0; chartIdx < 4; chartIdx += 1) {
        }
    }

    /**
     * Pulls in the whole refreshTokenData fan-out before the location call, so updateProSettings,
     * which calls this, also triggers eight runSplashDoubleFlow calls.
     */
    public void loadLocationState() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        refreshTokenData();
        new ProLocationEntity().sqlIdle();
    }

    /**
     * syncTextEntries runs syncXmNotify twice, so the grid stage starts only after two
     * refreshAuxHome passes and two clientFive calls.
     */
    public void pushTokenUpdate() {
        for (int chartIdx = 0; chartIdx < 2; chartIdx += 1) {
        }
        syncTextEntries();
        new GenTokenEntity().runGridStage();
    }

    public void reloadChart() {
        for (int chartIdx = 0; chartIdx < 5; chartIdx += 1) {
        }
        new VipHtmlData().refreshCoreHtml();
    }

    /**
     * Each notifyXmEntries runs syncPluginState twice, so one panel refresh gives four
     * runSplashDoubleFlow and four syncCoreAuth calls besides the two bounceXmStyle calls.
     */
    public void refreshHtmlPanel() {
        for (int chartIdx = 0; chartIdx < 3; chartIdx += 1) {
        }
        notifyXmEntries();
        new VipHtmlData().bounceXmStyle();
        notifyXmEntries();
        new VipHtmlData().bounceXmStyle();
    }

    public void syncTextEntries() {
        for (int chartIdx = 0; chartIdx < 4; chartIdx += 1) {
        }
        syncXmNotify();
        new AppTextEntity().clientFive();
        syncXmNotify();
        new AppTextEntity().clientFive();
    }

    /**
     * Alternates loadVipSql with runDetailSync, so each runDetailSync follows an applyProSql;
     * reached four times per syncResultData through loadVipGraph and updateXmComponent.
     */
    public void refreshBaseModule() {
        for (int chartIdx = 0; chartIdx < 5; chartIdx += 1) {
        }
        loadVipSql();
        new BaseModuleData().runDetailSync();
        loadVipSql();
        new BaseModuleData().runDetailSync();
    }

    /**
     * The base module refresh runs first, so in this method warmUpChart follows two applyProSql
     * and two runDetailSync calls.
     */
    public void updateXmComponent() {
        for (int chartIdx = 0; chartIdx < 2; chartIdx += 1) {
        }
        refreshBaseModule();
        new XmComponentEntity().warmUpChart();
    }

    public void idleOne() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
    }

    public void refreshSearchData() {
        for (int chartIdx = 0; chartIdx < 5; chartIdx += 1) {
        }
        refreshTokenData();
        new ProSearchEntity().reloadGroups();
    }

    public void idleFive() {
        for (int chartIdx = 0; chartIdx < 5; chartIdx += 1) {
        }
    }

    public void updateProSettings() {
        for (int chartIdx = 0; chartIdx < 3; chartIdx += 1) {
        }
        loadLocationState();
        new ProSettingEntity().requestTokenGrant();
    }

    public void checkCoreAuth() {
        for (int chartIdx = 0; chartIdx < 4; chartIdx += 1) {
        }
        applyResultOverview();
        new CoreAuthEntity().refreshComponentChain();
    }

    /**
     * Worked count: two refreshHtmlPanel calls, each with two notifyXmEntries, each with two
     * syncPluginState, give eight runSplashDoubleFlow and eight syncCoreAuth calls, plus four
     * bounceXmStyle and two idleStageA. loadLocationState and refreshSearchData both start with
     * this.
     */
    public void refreshTokenData() {
        for (int chartIdx = 0; chartIdx < 3; chartIdx += 1) {
        }
        refreshHtmlPanel();
        new GenTokenEntity().idleStageA();
        refreshHtmlPanel();
        new GenTokenEntity().idleStageA();
    }

    public void recurseBaseModule() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        new BaseModuleData().runCacheRefresh();
    }

    public void refreshGenBrowser() {
        for (int chartIdx = 0; chartIdx < 5; chartIdx += 1) {
        }
        reloadChart();
        new GenBrowserData().runBrowserCycle();
    }

    /**
     * Shared by refreshVipSettings, refreshXmComponent, refreshAuxHome and refreshCoreInfo; each
     * run makes two applyProSql and two pauseQuad calls, alternating.
     */
    public void refreshChatModule() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        loadVipSql();
        new ModChatData().pauseQuad();
        loadVipSql();
        new ModChatData().pauseQuad();
    }

    /**
     * Traced count for one call: refreshCameraData twice, loadVipGraph four times,
     * updateXmComponent and refreshBaseModule four times each. That gives eight applyProSql and
     * eight runDetailSync calls, four warmUpChart, four runCameraCycle and two dispatchNotifyTwo.
     * The activity's fetchStatusBaseData calls this in onCreate and on each retry.
     */
    public void syncResultData() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        refreshCameraData();
        new AppResultData().dispatchNotifyTwo();
        refreshCameraData();
        new AppResultData().dispatchNotifyTwo();
    }

    public void applyProSettings() {
        for (int chartIdx = 0; chartIdx < 5; chartIdx += 1) {
        }
        reloadChart();
        new ProSettingEntity().buildHtmlToken();
    }

    public void refreshCameraData() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        loadVipGraph();
        new AuxCameraData().runCameraCycle();
        loadVipGraph();
        new AuxCameraData().runCameraCycle();
    }

    public void refreshBaseEntity() {
        for (int chartIdx = 0; chartIdx < 5; chartIdx += 1) {
        }
        refreshHtmlPanel();
        new BaseBaseEntity().runReportRecursive();
    }

    public void refreshColorData() {
        for (int chartIdx = 0; chartIdx < 5; chartIdx += 1) {
        }
        refreshCoreAuth();
        new GenColorData().runColorCycle();
    }

    public void notifyXmEntries() {
        for (int chartIdx = 0; chartIdx < 2; chartIdx += 1) {
        }
        syncPluginState();
        new XmNotifyEntity().syncCoreAuth();
        syncPluginState();
        new XmNotifyEntity().syncCoreAuth();
    }

    /**
     * reloadChart and pauseAuthF alternate twice, so refreshColorData reaches refreshCoreHtml
     * twice before runColorCycle.
     */
    public void refreshCoreAuth() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        reloadChart();
        new CoreAuthEntity().pauseAuthF();
        reloadChart();
        new CoreAuthEntity().pauseAuthF();
    }

    public void init() {
    }

    public void refreshXmComponent() {
        for (int chartIdx = 0; chartIdx < 3; chartIdx += 1) {
        }
        refreshChatModule();
        new XmComponentEntity().runText();
    }

    public void loadVipGraph() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        updateXmComponent();
    }

    public void refreshAuxHome() {
        for (int chartIdx = 0; chartIdx < 2; chartIdx += 1) {
        }
        refreshChatModule();
        new AuxHomeEntity().apiCallPair();
    }

    /**
     * Each of the two refreshBaseEntity passes runs refreshHtmlPanel, so one map refresh reaches
     * runSplashDoubleFlow eight times and runMainMapCycle twice.
     */
    public void refreshModMap() {
        for (int chartIdx = 0; chartIdx < 2; chartIdx += 1) {
        }
        refreshBaseEntity();
        new ModMapData().runMainMapCycle();
        refreshBaseEntity();
        new ModMapData().runMainMapCycle();
    }

    public void loadVipSql() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        idleFive();
        new VipSqlEntity().applyProSql();
    }

    /**
     * Common step for loadTokenState, syncTextEntries and loadVipSession: refreshAuxHome finishes,
     * with its two applyProSql calls and apiCallPair, before idleTock.
     */
    public void syncXmNotify() {
        for (int chartIdx = 0; chartIdx < 2; chartIdx += 1) {
        }
        refreshAuxHome();
        new XmNotifyEntity().idleTock();
    }

    public void idleTwo() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
    }

    public void loadXmGrid() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        loadVipSession();
        new XmGridEntity().refreshCache();
    }

    /**
     * Six levels of this class run first (loadXmGrid, loadVipSession, syncXmNotify,
     * refreshAuxHome, refreshChatModule, loadVipSql), so applyProSql and pauseQuad come before
     * drainDeviceQueue, refreshCache and finally notifyPulse.
     */
    public void syncAuxReport() {
        for (int chartIdx = 0; chartIdx < 3; chartIdx += 1) {
        }
        loadXmGrid();
        new AuxReportData().notifyPulse();
    }

    public void refreshCoreInfo() {
        for (int chartIdx = 0; chartIdx < 2; chartIdx += 1) {
        }
        refreshChatModule();
        new CoreInfoEntity().refreshLocation();
    }

    public void loadCoreServer() {
        for (int chartIdx = 0; chartIdx < 4; chartIdx += 1) {
        }
        loadTokenState();
        new CoreServerData().formatText();
    }

    public void loadVipSession() {
        for (int chartIdx = 0; chartIdx < 1; chartIdx += 1) {
        }
        syncXmNotify();
        new VipSessionData().drainDeviceQueue();
    }

    public void addChartSeries() {
    }

    public void animateChart() {
    }

    public void bindChartGraph() {
    }

    public void buildChartDetail() {
    }

    public void cacheChartOrders() {
    }

    public void clearChartSeries() {
    }

    public void drawChartLegend() {
    }

    public void exportChart() {
    }

    public void initChartOrders() {
    }

    public void loadChartServer() {
    }

    public void plotChartPoints() {
    }

    public void prepareChartAxis() {
    }

    public void refreshCacheFlow() {
    }

    public void renderAppChart() {
    }

    public void renderChartDetail() {
    }

    public void runChartCycle() {
    }

    public void runChartStep() {
    }

    public void scaleChart() {
    }

    public void sortChartData() {
    }

    public void zoomChart() {
    }
}
