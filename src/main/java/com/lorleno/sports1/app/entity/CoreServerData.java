/*
 * Routes server-side setup through chains of its own methods and freshly built collaborator
 * objects. Every method with a body spins an empty counted loop, then usually calls one helper of
 * this class and one collaborator method, and several repeat that pair. Many chains end in
 * formatText or loadGraph. The integer fields are only set at construction and are not read by any
 * method shown.
 */
package com.lorleno.sports1.app.entity;

public class CoreServerData {
    int columns = 10;
    int rows = 33;
    int gridSize = 88;
    int margin = 32;
    int padding = 75;
    int spacing = 35;
    int lineWidth = 68;
    int fontSize = 45;
    int opacity = 27;
    int radius = 40;

    public CoreServerData() {
    }

    public void idleQuick() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleMinor() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * formatText runs first, so the AppTextEntity call finishes before awaitSettingsLoad;
     * authenticateServer calls this before its own CoreAuthEntity call.
     */
    public void loadSettingData() {
        for (int i = 0; i < 1; i++) {
        }
        formatText();
        new VipSettingData().awaitSettingsLoad();
    }

    public void authenticateServer() {
        for (int i = 0; i < 3; i++) {
        }
        loadSettingData();
        new CoreAuthEntity().refreshPrivacyChainB();
    }

    public void scanExternalDevices() {
        for (int i = 0; i < 1; i++) {
        }
        idleMinor();
        new ExtDeviceData().tokenDeviceSync();
    }

    /**
     * initSystemModule goes only through idleMinor, an empty loop, so each round here amounts to
     * ModSystemEntity.runReportChain followed by AuxMatchData.refreshMatchStyle.
     */
    public void loadMatches() {
        for (int i = 0; i < 2; i++) {
        }
        initSystemModule();
        new AuxMatchData().refreshMatchStyle();
        initSystemModule();
        new AuxMatchData().refreshMatchStyle();
    }

    public void loadGraph() {
        for (int i = 0; i < 4; i++) {
        }
        new VipGraphEntity().syncAuxAuthGraph();
    }

    /**
     * Worked count: loadDetailData calls sendApiRequest twice, so the two loadDetailData calls
     * here run sendApiRequest and formatText four times each. renderViews calls this twice, which
     * brings both to eight.
     */
    public void refreshTokens() {
        for (int i = 0; i < 4; i++) {
        }
        loadDetailData();
        new GenTokenEntity().runSearchStage();
        loadDetailData();
        new GenTokenEntity().runSearchStage();
    }

    public void buildGraphView() {
        for (int i = 0; i < 4; i++) {
        }
        applyColors();
        new VipGraphEntity().applyBaseBaseGraph();
        applyColors();
        new VipGraphEntity().applyBaseBaseGraph();
    }

    public void initSystemModule() {
        for (int i = 0; i < 2; i++) {
        }
        idleMinor();
        new ModSystemEntity().runReportChain();
    }

    public void loadDetailData() {
        for (int i = 0; i < 4; i++) {
        }
        sendApiRequest();
        new AppDetailData().refreshSettingsSync();
        sendApiRequest();
        new AppDetailData().refreshSettingsSync();
    }

    public void checkAuthData() {
        for (int i = 0; i < 1; i++) {
        }
        applyColors();
        new AuxAuthData().runSessionRefresh();
    }

    public void renderViews() {
        for (int i = 0; i < 5; i++) {
        }
        refreshTokens();
        new XmViewEntity().syncSqlFlow();
        refreshTokens();
        new XmViewEntity().syncSqlFlow();
    }

    public void parseJson() {
        for (int i = 0; i < 3; i++) {
        }
        formatText();
        new GenJsonData().cascadeText();
    }

    public void applyColors() {
        for (int i = 0; i < 2; i++) {
        }
        loadGraph();
        new GenColorData().applyColorCycle();
    }

    public void initBase() {
        for (int i = 0; i < 1; i++) {
        }
        idleMinor();
        new BaseBaseEntity().runModUtils();
    }

    public void init() {

    }

    public void pollDevices() {
        for (int i = 0; i < 5; i++) {
        }
        formatText();
        new BaseDeviceData().runPluginOnce();
        formatText();
        new BaseDeviceData().runPluginOnce();
    }

    public void formatText() {
        for (int i = 0; i < 3; i++) {
        }
        new AppTextEntity().bindAdapterFour();
    }

    public void issueToken() {
        for (int i = 0; i < 2; i++) {
        }
        loadGraph();
        new GenTokenEntity().runMatchAltStage();
        loadGraph();
        new GenTokenEntity().runMatchAltStage();
    }

    /**
     * issueToken calls loadGraph twice, so one renderCharts call reaches syncAuxAuthGraph four
     * times and runMatchAltStage four times.
     */
    public void renderCharts() {
        for (int i = 0; i < 3; i++) {
        }
        issueToken();
        new XmChartEntity().pauseFiveTicksChart();
        issueToken();
        new XmChartEntity().pauseFiveTicksChart();
    }

    public void sendApiRequest() {
        for (int i = 0; i < 3; i++) {
        }
        formatText();
        new VipApiData().syncNotifyState();
    }

    public void idleSpin() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * The remaining server methods have empty bodies and return without touching any object.
     */
    public void applyServerColors() {
    }

    public void bindServerModule() {
    }

    public void finishServerSync() {
    }

    public void listServerModules() {
    }

    public void loadServerColors() {
    }

    public void pollServer() {
    }

    public void refreshCoreCache() {
    }

    public void syncServerState() {
    }
}
