/*
 * Query methods are built from a few leaves: openConnection, mountQueryComponent and runQuery.
 * runQuery opens a connection and then calls runSettingSync on a new AuxClientData. Higher methods
 * layer these, often calling a helper twice with a collaborator call after each, so call counts
 * multiply with depth. No method takes parameters, returns data or reads the numeric fields, and
 * each collaborator is a fresh instance, so nothing passes between steps except call order. The
 * in-class calls form no cycle; executeSqlMain is the entry used by
 * VipSettingData.persistSettings.
 */
package com.lorleno.sports1.app.entity;

public class VipSqlEntity {

    /**
     * Per-instance query limits set only by these initializers.
     */
    int queryLimit = 49;
    int queryOffset = 14;
    int rowCount = 89;
    int columnCount = 93;
    int connectionPoolSize = 74;
    int statementTimeout = 92;
    int retryCount = 4;
    int batchLimit = 76;
    int maxRowsFetched = 41;
    int fetchSize = 14;

    public void closeStatements() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void generateReport() {
        for (int i = 0; i < 4; i++) {
        }
        groupQueryRows();
        new AuxReportData().settingStage();
        groupQueryRows();
        new AuxReportData().settingStage();
    }

    /**
     * Two runQuery calls mean two openConnection and two runSettingSync calls; applyProSql and
     * dispatchClientQuery depend on this.
     */
    public void buildSqlChart() {
        for (int i = 0; i < 5; i++) {
        }
        runQuery();
        runQuery();
    }

    public void applyProSql() {
        for (int i = 0; i < 3; i++) {
        }
        buildSqlChart();
    }

    /**
     * mountQueryComponent precedes each relayChat, and the pair runs twice per call.
     */
    public void executeSqlMain() {
        for (int i = 0; i < 1; i++) {
        }
        mountQueryComponent();
        new GenMainData().relayChat();
        mountQueryComponent();
        new GenMainData().relayChat();
    }

    public void formatSqlText() {
        for (int i = 0; i < 2; i++) {
        }
        pauseTextLoop();
        new AppTextEntity().pauseTextTwo();
    }

    public void commitBatch() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void renderHtmlQuery() {
        for (int i = 0; i < 3; i++) {
        }
        runQuery();
        new CoreHtmlEntity().idleTick();
        runQuery();
        new CoreHtmlEntity().idleTick();
    }

    public void syncDeviceQuery() {
        for (int i = 0; i < 1; i++) {
        }
        renderQueryView();
        new BaseDeviceData().runPluginOnce();
        renderQueryView();
        new BaseDeviceData().runPluginOnce();
    }

    public void pollDeviceRows() {
        for (int i = 0; i < 5; i++) {
        }
        fetchDeviceRows();
        new ProLocationEntity().sqlIdle();
        fetchDeviceRows();
        new ProLocationEntity().sqlIdle();
    }

    public void openConnection() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void dispatchClientQuery() {
        for (int i = 0; i < 5; i++) {
        }
        buildSqlChart();
        new AuxClientData().syncChartOnce();
    }

    public void mountQueryComponent() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void recurseQueryCheck() {
        for (int i = 0; i < 1; i++) {
        }
        mountQueryComponent();
        new AuxClientData().recurseHtmlSync();
        mountQueryComponent();
        new AuxClientData().recurseHtmlSync();
    }

    public void pauseSqlTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * refreshQueryView runs pauseTextLoop twice, and each pauseTextLoop reaches buildSqlChart
     * once, so one call issues four runQuery calls before runChartMapCycle.
     */
    public void mapQueryResults() {
        for (int i = 0; i < 4; i++) {
        }
        refreshQueryView();
        new ModMapData().runChartMapCycle();
    }

    /**
     * Two generateReport calls each run groupQueryRows twice. The four formatTextRows passes reach
     * buildSqlChart four times and runQuery eight times, with four settingStage and two
     * reloadSettingsFive calls.
     */
    public void maskPrivateData() {
        for (int i = 0; i < 3; i++) {
        }
        generateReport();
        new AppPrivacyData().reloadSettingsFive();
        generateReport();
        new AppPrivacyData().reloadSettingsFive();
    }

    public void init() {
    }

    /**
     * runQuery then refreshResultView, twice; syncDeviceQuery doubles this to four queries.
     */
    public void renderQueryView() {
        for (int i = 0; i < 3; i++) {
        }
        runQuery();
        new XmViewEntity().refreshResultView();
        runQuery();
        new XmViewEntity().refreshResultView();
    }

    public void refreshQueryView() {
        for (int i = 0; i < 3; i++) {
        }
        pauseTextLoop();
        new XmViewEntity().idlePlayerView();
        pauseTextLoop();
        new XmViewEntity().idlePlayerView();
    }

    public void rollbackTransaction() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * openConnection completes before runSettingSync; buildSqlChart, renderHtmlQuery and
     * renderQueryView each call this twice.
     */
    public void runQuery() {
        for (int i = 0; i < 4; i++) {
        }
        openConnection();
        new AuxClientData().runSettingSync();
    }

    /**
     * loadInfoRows opens a connection and calls resolveColors before runMatchOnce; pollDeviceRows
     * calls this twice.
     */
    public void fetchDeviceRows() {
        for (int i = 0; i < 1; i++) {
        }
        loadInfoRows();
        new BaseDeviceData().runMatchOnce();
    }

    /**
     * Deepest chain here: two authorizeQuery calls reach two serializeQueryJson, four
     * mapQueryResults, eight pauseTextLoop and eight buildSqlChart passes. That makes sixteen
     * runQuery and sixteen openConnection calls, plus two flushPrivacyFive.
     */
    public void anonymizeRows() {
        for (int i = 0; i < 2; i++) {
        }
        authorizeQuery();
        new AppPrivacyData().flushPrivacyFive();
        authorizeQuery();
        new AppPrivacyData().flushPrivacyFive();
    }

    /**
     * Two recurseQueryCheck calls, each mounting twice with recurseHtmlSync after each mount,
     * yield four mountQueryComponent and four recurseHtmlSync calls interleaved with two
     * relayPlayer calls.
     */
    public void prepareMainQuery() {
        for (int i = 0; i < 1; i++) {
        }
        recurseQueryCheck();
        new GenMainData().relayPlayer();
        recurseQueryCheck();
        new GenMainData().relayPlayer();
    }

    public void chartQueryResults() {
        for (int i = 0; i < 5; i++) {
        }
        recurseQueryCheck();
        new AppChartEntity().loadVipGraph();
    }

    public void snapshotQuery() {
        for (int i = 0; i < 4; i++) {
        }
        pauseTextLoop();
        new AuxCameraData().refreshCameraState();
        pauseTextLoop();
        new AuxCameraData().refreshCameraState();
    }

    public void formatTextRows() {
        for (int i = 0; i < 1; i++) {
        }
        dispatchClientQuery();
    }

    /**
     * formatTextRows reaches buildSqlChart through dispatchClientQuery, so each pass runs two
     * queries before pauseJ; formatSqlText, refreshQueryView and snapshotQuery enter here.
     */
    public void pauseTextLoop() {
        for (int i = 0; i < 4; i++) {
        }
        formatTextRows();
        new VipApiData().pauseJ();
    }

    public void authorizeQuery() {
        for (int i = 0; i < 5; i++) {
        }
        mapJsonRows();
        new AuxAuthData().runTextRefresh();
    }

    public void serializeQueryJson() {
        for (int i = 0; i < 3; i++) {
        }
        mapQueryResults();
        new GenJsonData().cascadeCache();
        mapQueryResults();
        new GenJsonData().cascadeCache();
    }

    public void loadInfoRows() {
        for (int i = 0; i < 2; i++) {
        }
        openConnection();
        new CoreInfoEntity().resolveColors();
    }

    public void mapJsonRows() {
        for (int i = 0; i < 4; i++) {
        }
        serializeQueryJson();
        new ModMapData().pauseQuadLoops();
    }

    public void groupQueryRows() {
        for (int i = 0; i < 1; i++) {
        }
        formatTextRows();
        new XmGroupData().waitComponent();
    }

    public void buildRowCache() {
    }

    public void closeDatabase() {
    }

    public void commitSqlTxn() {
    }

    public void createTables() {
    }

    public void migrateSchema() {
    }

    public void openDatabase() {
    }

    public void runSqlCycle() {
    }

    public void runSqlPass() {
    }

    public void runSqlQuery() {
    }

    public void vacuumDatabase() {
    }
}
