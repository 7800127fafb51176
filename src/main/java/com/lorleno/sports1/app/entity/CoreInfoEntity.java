/*
 * Holds a set of preset int values and a web of no-argument methods that hand work to other entity
 * classes. Each public method runs a short counting loop with an empty body. It then calls zero or
 * more helper methods of this class and methods on freshly constructed instances of other classes,
 * so no other-class object is kept between calls. Many methods make their helper-plus-delegate
 * pair twice, so call counts multiply along a chain. Within this class the call graph has no
 * cycles, and the loop-only methods such as stageBuffer, flushBuffer, warmClientPool and
 * drainQueue are its leaves.
 */
package com.lorleno.sports1.app.entity;

public class CoreInfoEntity {

    int retryLimit = 4;
    int timeoutSec = 34;

    int pageSize = 1;
    int maxItems = 61;

    int batchSize = 85;
    int baseDelay = 78;

    int startDelay = 51;
    int frameRate = 6;

    int cacheTtl = 68;
    int threadCount = 27;
    int queueDepth = 14;
    int pollInterval = 26;

    public void warmUpCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Makes the resolveColors then syncAuthState pair twice. Because resolveColors itself binds
     * the adapter and loads the palette twice, one call here reaches CoreAdapterEntity.bindAdapter
     * four times and loadColorPalette four times.
     */
    public void runAuthSequence() {
        for (int i = 0; i < 4; i++) {
        }
        resolveColors();
        new CoreAuthEntity().syncAuthState();
        resolveColors();
        new CoreAuthEntity().syncAuthState();
    }

    public void syncColorData() {
        for (int i = 0; i < 3; i++) {
        }
        applyStyle();
        new GenColorData().applyColorScheme();
    }

    /**
     * Each refreshCache pass first runs syncColorData, which styles and then applies the color
     * scheme. One call here therefore yields two XmCacheEntity.refreshCache calls, two
     * applyColorScheme calls and two scanDevices calls.
     */
    public void refreshDeviceData() {
        for (int i = 0; i < 2; i++) {
        }
        refreshCache();
        new ExtDeviceData().scanDevices();
        refreshCache();
        new ExtDeviceData().scanDevices();
    }

    /**
     * Worked count: refreshDeviceData runs twice, so one call reaches scanDevices four times and
     * refreshCache four times, with updateLocation twice.
     */
    public void refreshLocation() {
        for (int i = 0; i < 4; i++) {
        }
        refreshDeviceData();
        new ProLocationEntity().updateLocation();
        refreshDeviceData();
        new ProLocationEntity().updateLocation();
    }

    public void syncClientData() {
        for (int i = 0; i < 2; i++) {
        }
        warmClientPool();
        new AuxClientData().connectClient();
    }

    /**
     * Also reached through callVipApi from layoutGrid, so each layoutGrid call validates auth
     * twice before the grid is laid out.
     */
    public void checkAuthData() {
        for (int i = 0; i < 4; i++) {
        }
        warmClientPool();
        new AuxAuthData().validateAuth();
        warmClientPool();
        new AuxAuthData().validateAuth();
    }

    public void prepareBuffer() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Worked count: renderGraph runs twice, and each renderGraph runs renderHtml twice, which
     * itself renders twice. One call therefore reaches CoreHtmlEntity.renderHtml eight times,
     * VipGraphEntity.renderGraph four times and flushCache twice.
     */
    public void flushCacheEntries() {
        for (int i = 0; i < 1; i++) {
        }
        renderGraph();
        new XmCacheEntity().flushCache();
        renderGraph();
        new XmCacheEntity().flushCache();
    }

    public void crawlBrowserData() {
        for (int i = 0; i < 5; i++) {
        }
        new GenBrowserData().openBrowser();
    }

    /**
     * collectResults crawls browser data twice per pass, so one call opens the browser four times,
     * collects results four times and runs the query twice. restoreCache inherits these counts.
     */
    public void runSqlBatch() {
        for (int i = 0; i < 5; i++) {
        }
        collectResults();
        new VipSqlEntity().runQuery();
        collectResults();
        new VipSqlEntity().runQuery();
    }

    public void applySettings() {
        for (int i = 0; i < 4; i++) {
        }
        syncClientData();
        new ProSettingEntity().applySetting();
    }

    /**
     * verifyAuth initializes the player and checks the token twice each before the single chat
     * message is sent.
     */
    public void dispatchChat() {
        for (int i = 0; i < 4; i++) {
        }
        verifyAuth();
        new AuxChatEntity().sendChatMessage();
    }

    public void applyStyle() {
        for (int i = 0; i < 2; i++) {
        }
        stageBuffer();
        new XmStyleEntity().applyStyle();
    }

    public void layoutGrid() {
        for (int i = 0; i < 1; i++) {
        }
        callVipApi();
        new XmGridEntity().layoutGrid();
    }

    public void groupItems() {
        for (int i = 0; i < 4; i++) {
        }
        drainQueue();
        new XmGroupData().groupItems();
    }

    public void bindAdapter() {
        for (int i = 0; i < 1; i++) {
        }
        flushBuffer();
        new CoreAdapterEntity().bindAdapter();
    }

    public void matchAuxData() {
        for (int i = 0; i < 1; i++) {
        }
        stageBuffer();
        new AuxMatchData().matchData();
        stageBuffer();
        new AuxMatchData().matchData();
    }

    public void pollServer() {
        for (int i = 0; i < 3; i++) {
        }
        new CoreServerData().pollServer();
    }

    /**
     * Runs the whole auth sequence, with its four adapter binds, before a single pollDevices call.
     */
    public void searchPro() {
        for (int i = 0; i < 1; i++) {
        }
        runAuthSequence();
        new ProSearchEntity().pollDevices();
    }

    /**
     * Each buildReport reloads the cache twice and each reload refreshes device data, so one call
     * here leads to eight scanDevices calls.
     */
    public void compareMatches() {
        for (int i = 0; i < 2; i++) {
        }
        buildReport();
        new AuxMatchData().compareMatches();
        buildReport();
        new AuxMatchData().compareMatches();
    }

    public void initPlayer() {
        for (int i = 0; i < 2; i++) {
        }
        prepareBuffer();
        new CorePlayerEntity().initPlayer();
    }

    public void issueToken() {
        for (int i = 0; i < 3; i++) {
        }
        applyDefaults();
        new GenTokenEntity().issueToken();
        applyDefaults();
        new GenTokenEntity().issueToken();
    }

    public void reloadCache() {
        for (int i = 0; i < 1; i++) {
        }
        refreshDeviceData();
        new XmCacheEntity().reloadCache();
    }

    public void renderGraph() {
        for (int i = 0; i < 4; i++) {
        }
        renderHtml();
        new VipGraphEntity().renderGraph();
        renderHtml();
        new VipGraphEntity().renderGraph();
    }

    public void init() {
    }

    public void renderHtml() {
        for (int i = 0; i < 3; i++) {
        }
        flushBuffer();
        new CoreHtmlEntity().renderHtml();
        flushBuffer();
        new CoreHtmlEntity().renderHtml();
    }

    public void collectResults() {
        for (int i = 0; i < 1; i++) {
        }
        crawlBrowserData();
        new AppResultData().collectResults();
        crawlBrowserData();
        new AppResultData().collectResults();
    }

    public void callVipApi() {
        for (int i = 0; i < 5; i++) {
        }
        checkAuthData();
        new VipApiData().callApi();
    }

    public void drainQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void startMain() {
        for (int i = 0; i < 2; i++) {
        }
        collectResults();
        new GenMainData().startMain();
    }

    public void applyDefaults() {
        for (int i = 0; i < 1; i++) {
        }
        warmUpCache();
        new XmStyleEntity().applyStyle();
    }

    /**
     * Heaviest chain in this class: compareMatches runs twice, which means buildReport four times,
     * reloadCache eight times and scanDevices sixteen times, all before the grid is filled twice.
     */
    public void fillGrid() {
        for (int i = 0; i < 3; i++) {
        }
        compareMatches();
        new XmGridEntity().fillGrid();
        compareMatches();
        new XmGridEntity().fillGrid();
    }

    public void stageBuffer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void flushBuffer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void warmClientPool() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshCache() {
        for (int i = 0; i < 1; i++) {
        }
        syncColorData();
        new XmCacheEntity().refreshCache();
    }

    public void buildReport() {
        for (int i = 0; i < 4; i++) {
        }
        reloadCache();
        new AuxReportData().buildReport();
        reloadCache();
        new AuxReportData().buildReport();
    }

    public void idleWait() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleTick() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadComponent() {
        for (int i = 0; i < 3; i++) {
        }
        renderHtml();
        new ExtComponentEntity().loadComponent();
    }

    public void verifyAuth() {
        for (int i = 0; i < 5; i++) {
        }
        initPlayer();
        new CoreAuthEntity().checkAuthToken();
        initPlayer();
        new CoreAuthEntity().checkAuthToken();
    }

    public void restoreCache() {
        for (int i = 0; i < 3; i++) {
        }
        runSqlBatch();
        new XmCacheEntity().restoreCache();
    }

    public void resolveColors() {
        for (int i = 0; i < 5; i++) {
        }
        bindAdapter();
        new GenColorData().loadColorPalette();
        bindAdapter();
        new GenColorData().loadColorPalette();
    }

    /**
     * Apart from its loop, crawlBrowserData only opens the browser, so this alternates one browser
     * open with one splash, twice.
     */
    public void showSplash() {
        for (int i = 0; i < 3; i++) {
        }
        crawlBrowserData();
        new BaseSplashEntity().showSplash();
        crawlBrowserData();
        new BaseSplashEntity().showSplash();
    }

}
