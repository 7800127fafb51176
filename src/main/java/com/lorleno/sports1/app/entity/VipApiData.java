/*
 * Strings calls from local helpers into methods on new objects of other package classes, often as
 * a helper-then-call pair repeated twice, so call counts multiply down each chain. Several chains
 * cross into ProSettingEntity and ProLocationEntity. For example, refreshSettingsChain runs the
 * local location chain before ProSettingEntity.refreshColorLoop. New instances are made for every
 * cross-class call, so nothing is shared between steps, and the pause helpers only run an empty
 * loop. No shown method reads or writes the int fields.
 */
package com.lorleno.sports1.app.entity;

public class VipApiData {

    int throttleRate = 25;
    int retryCount = 44;
    int pageSize = 92;
    int vipCacheSize = 73;
    int idleTimeout = 46;
    int maxConnections = 69;
    int sessionTtl = 87;
    int batchCount = 66;
    int backoffFactor = 7;
    int heartbeatPeriod = 38;
    int queueCapacity = 99;
    int cacheExpiry = 26;
    int sampleWindow = 96;
    int batchLimit = 90;
    int fetchDepth = 83;
    int threadPoolSize = 28;
    int priorityBoost = 8;
    int keepAliveCount = 43;
    int reconnectDelay = 45;

    public void syncVipSession() {
        for (int i = 0; i < 1; i++) {
        }
        ;
        refreshSettingsChain();
        // refreshSettingsChain runs refreshLocationChain twice, which runs loadModuleData twice,
        // which runs fetchModuleInfo twice. One call here therefore reaches loadGenMain and
        // GenMainData.cascadeAuthDevice eight times before VipSessionData.invokeVipApi.
        new VipSessionData().invokeVipApi();
    }

    public void refreshAdapterState() {
        for (int i = 0; i < 5; i++) {
        }
        // applyTokenAdapter reaches GenTokenEntity.runChartStage through applyTokenChain before
        // CoreAdapterEntity.refreshPlayerEntity. The pair repeats, so each of those runs twice
        // here.
        applyTokenAdapter();
        new CoreAdapterEntity().pauseAdapterF();
        applyTokenAdapter();
        new CoreAdapterEntity().pauseAdapterF();
    }

    public void applyModMapStep() {
        for (int i = 0; i < 2; i++) {
        }

        // loadNotifyStep runs pauseH and then XmNotifyEntity.syncModMap, both before
        // ModMapData.pauseQuadBeats.
        loadNotifyStep();
        new ModMapData().pauseQuadBeats();
    }

    public void loadNotifyStep() {
        for (int dfs = 0; dfs < 1; dfs++) {
        }

        pauseH();
        new XmNotifyEntity().syncModMap();
    }

    public void refreshSettingsChain() {
        for (int dfs = 0; dfs < 5; dfs++) {
        }

        refreshLocationChain();
        // Each ProSettingEntity.refreshColorLoop makes two refreshHtmlCore calls. The two rounds
        // here add four refreshHtmlCore calls to the eight loadGenMain calls from
        // refreshLocationChain.
        new ProSettingEntity().refreshColorLoop();
        refreshLocationChain();
        new ProSettingEntity().refreshColorLoop();
    }

    public void refreshLocationChain() {
        for (int dijkstra = 0; dijkstra < 2; dijkstra++) {
        }
        loadModuleData();
        new ProLocationEntity().loadLocationData();
        loadModuleData();
        new ProLocationEntity().loadLocationData();
    }

    public void fetchModuleInfo() {
        for (int segmentTree = 0; segmentTree < 4; segmentTree++) {
        }
        loadGenMain();
        new CoreInfoEntity().groupItems();
    }

    public void loadModuleData() {
        for (int trieOp = 0; trieOp < 3; trieOp++) {
        }
        // Each fetchModuleInfo call runs loadGenMain before CoreInfoEntity.groupItems. This method
        // therefore calls GenMainData.cascadeAuthDevice twice and BaseModuleData.runNotifySync
        // twice, alternating.
        fetchModuleInfo();
        new BaseModuleData().runNotifySync();
        fetchModuleInfo();
        new BaseModuleData().runNotifySync();
    }

    public void pauseG() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncNotifyState() {
        for (int i = 0; i < 1; i++) {
        }
        // Alternates loadGenMain and XmNotifyEntity.syncGenMain twice, so cascadeAuthDevice runs
        // twice.
        loadGenMain();
        new XmNotifyEntity().syncGenMain();
        loadGenMain();
        new XmNotifyEntity().syncGenMain();
    }

    public void applyTokenChain() {
        for (int mergeSort = 0; mergeSort < 3; mergeSort++) {
        }
        pauseI();
        new GenTokenEntity().runChartStage();
    }

    public void pauseH() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshGroupChain() {
        for (int kmp = 0; kmp < 2; kmp++) {
        }

        // refreshGroupData runs loadBaseEntity twice, so each round makes two
        // BaseBaseEntity.spinTwo calls and two reloadBaseGroup calls. Both rounds together make
        // four of each before the second relayMap.
        refreshGroupData();
        new GenJsonData().relayMap();
        refreshGroupData();
        new GenJsonData().relayMap();
    }

    public void dispatchDigest() {
        for (int quicksort = 0; quicksort < 2; quicksort++) {
        }

        // Its whole effect is applyTokenChain: pauseI and then one GenTokenEntity.runChartStage.
        applyTokenChain();
    }

    public void pauseI() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshGraphAdapter() {
        for (int i = 0; i < 4; i++) {
        }

        loadGraphData();
        new CoreAdapterEntity().refreshDetailEntity();
    }

    public void loadDeviceInfo() {
        for (int i = 0; i < 3; i++) {
        }

        // refreshGraphAdapter reaches loadGraphData, refreshUtilsChain and
        // VipGraphEntity.loadAppGraph before CoreAdapterEntity.refreshDetailEntity. All of these
        // run ahead of BaseDeviceData.attachDeviceUtils.
        refreshGraphAdapter();
        new BaseDeviceData().attachDeviceUtils();
    }

    public void fetchReportStats() {
        for (int i = 0; i < 5; i++) {
        }
        refreshGroupData();
        new AuxReportData().browserStage();
    }

    public void refreshGroupData() {
        for (int i = 0; i < 4; i++) {
        }
        ;
        loadBaseEntity();
        new BaseGroupData().reloadBaseGroup();
        loadBaseEntity();
        new BaseGroupData().reloadBaseGroup();
    }

    public void applyTokenAdapter() {
        for (int i = 0; i < 5; i++) {
        }
        ;
        applyTokenChain();
        new CoreAdapterEntity().refreshPlayerEntity();
    }

    public void verifyAuthChain() {
        for (int i = 0; i < 1; i++) {
        }
        ;
        // Each refreshGroupChain makes four reloadBaseGroup calls, so this method makes eight,
        // with a CoreAuthEntity.refreshApiChain after each half.
        refreshGroupChain();
        new CoreAuthEntity().refreshApiChain();
        refreshGroupChain();
        new CoreAuthEntity().refreshApiChain();
    }

    public void resetAuthState() {
        for (int i = 0; i < 1; i++) {
        }

        pauseK();
        new CoreAuthEntity().pauseAuthF();
    }

    public void loadGenMain() {
        for (int i = 0; i < 2; i++) {
        }
        new GenMainData().cascadeAuthDevice();
    }

    public void init() {
    }

    public void refreshMapModel() {
        for (int dfs = 0; dfs < 2; dfs++) {
        }
        refreshLocationChain();
        new ModMapData().pauseQuadLoops();
    }

    public void relayGroupExt() {
        for (int dijkstra = 0; dijkstra < 2; dijkstra++) {
        }
        // relayGroupExt alternates refreshGroupChain and GenMainData.relayExtDevice twice, so
        // GenJsonData.relayMap runs four times in total.
        refreshGroupChain();
        new GenMainData().relayExtDevice();
        refreshGroupChain();
        new GenMainData().relayExtDevice();
    }

    public void loadBaseEntity() {
        for (int segmentTree = 0; segmentTree < 4; segmentTree++) {
        }
        pauseH();
        new BaseBaseEntity().spinTwo();
    }

    public void pauseJ() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pauseK() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadGraphData() {
        for (int trieOp = 0; trieOp < 4; trieOp++) {
        }
        refreshUtilsChain();
        // refreshUtilsChain alternates pauseG with ModUtilsEntity.settingPass twice. loadAppGraph
        // then reaches ProSettingEntity.triggerAppNotify four times through recurseSettingGraph.
        new VipGraphEntity().loadAppGraph();
    }

    public void refreshUtilsChain() {
        for (int trieOp = 0; trieOp < 4; trieOp++) {
        }
        pauseG();
        new ModUtilsEntity().settingPass();
        pauseG();
        new ModUtilsEntity().settingPass();
    }

    public void pauseL() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void callApi() {
    }

    public void loadApiSession() {
    }

    public void loadUserDetail() {
    }

    public void syncApiData() {
    }
}
