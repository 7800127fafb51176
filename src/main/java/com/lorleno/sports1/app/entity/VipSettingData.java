/*
 * Settings methods chain into each other and into other entity classes. A method may call sibling
 * steps, then create a new collaborator and call one method on it, often twice in a row. No method
 * takes input, returns a result or reads the display fields, so callers get only the ordering of
 * these nested calls. Several flows share leaves: applyColors feeds refreshTokens and
 * formatTextSettings, and syncBrowser feeds scheduleNotifications and notifySettingsChange. The
 * in-class call graph has no cycles, though startSession hands off to VipSessionData.cycleCache.
 */
package com.lorleno.sports1.app.entity;

public class VipSettingData {

    /**
     * Per-instance display values fixed by initializers; every new VipSettingData starts with
     * these same numbers.
     */
    int colorCode = 53;
    int fontSize = 88;
    int lineSpacing = 35;
    int blurRadius = 47;
    int marginRight = 8;
    int marginTop = 76;
    int marginBottom = 39;
    int opacityLevel = 30;
    int borderWidth = 48;
    int shadowDepth = 73;
    int gridColumns = 87;
    int gridRows = 58;
    int zoomLevel = 36;

    public void resetDefaults() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * layoutViews runs first, so both of its queryVipSql passes complete before refreshAuthView.
     */
    public void applyThemeView() {
        for (int i = 0; i < 1; i++) {
        }
        layoutViews();
        new XmViewEntity().refreshAuthView();
    }

    /**
     * Alternates setupCamera and runChartCycle twice; each setupCamera itself runs runCameraTask
     * twice, so one call makes four runCameraTask calls.
     */
    public void buildChartSettings() {
        for (int i = 0; i < 5; i++) {
        }
        setupCamera();
        new AppChartEntity().runChartCycle();
        setupCamera();
        new AppChartEntity().runChartCycle();
    }

    public void awaitSettingsLoad() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Each applyColors walks loadModuleSettings, plotGraphSettings and tickGraph before
     * refreshColorData, and it runs before each of the two runSearchStage calls.
     */
    public void refreshTokens() {
        for (int i = 0; i < 2; i++) {
        }
        applyColors();
        new GenTokenEntity().runSearchStage();
        applyColors();
        new GenTokenEntity().runSearchStage();
    }

    /**
     * Reached from VipSessionData.applySettings. The cache is warmed before each executeSqlMain,
     * and VipSqlEntity implements that as two mountQueryComponent and two relayChat calls, so four
     * of each run per call here.
     */
    public void persistSettings() {
        for (int i = 0; i < 5; i++) {
        }
        warmSettingsCache();
        new VipSqlEntity().executeSqlMain();
        warmSettingsCache();
        new VipSqlEntity().executeSqlMain();
    }

    public void showSplashSettings() {
        for (int i = 0; i < 2; i++) {
        }
        refreshTokens();
        new BaseSplashEntity().refreshHtmlPages();
    }

    /**
     * scheduleNotifications runs syncBrowser twice. One call therefore makes two syncBrowserState,
     * two syncVipApi, two loadDeviceUtils and four spinIdleTwo calls before applyColorScheme.
     */
    public void pickColorScheme() {
        for (int i = 0; i < 4; i++) {
        }
        scheduleNotifications();
        new GenColorData().applyColorScheme();
    }

    public void notifySettingsChange() {
        for (int i = 0; i < 1; i++) {
        }
        syncBrowser();
        new AppNotifyEntity().chainReportA();
    }

    public void plotGraphSettings() {
        for (int i = 0; i < 4; i++) {
        }
        tickGraph();
    }

    public void mountComponents() {
        for (int i = 0; i < 2; i++) {
        }
        sendNotifications();
        new ExtComponentEntity().idleWait();
    }

    public void loadPluginSettings() {
        for (int i = 0; i < 5; i++) {
        }
        prepareSettings();
        new VipPluginEntity().spinIdleTwo();
        prepareSettings();
        new VipPluginEntity().spinIdleTwo();
    }

    public void warmSettingsCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Formats text first, which runs applyColors twice, then starts the session cache cycle on a
     * new VipSessionData.
     */
    public void startSession() {
        for (int i = 0; i < 4; i++) {
        }
        formatTextSettings();
        new VipSessionData().cycleCache();
    }

    public void applyProSettings() {
        for (int i = 0; i < 2; i++) {
        }
        loadPluginSettings();
        new ProSettingEntity().loadDeviceUtils();
    }

    public void initBaseEntity() {
        for (int i = 0; i < 1; i++) {
        }
        formatTextSettings();
        new BaseBaseEntity().runAuthTwice();
        formatTextSettings();
        new BaseBaseEntity().runAuthTwice();
    }

    /**
     * Each queryVipSql issues one VipSqlEntity.runQuery, so a call makes two queries, each
     * followed by idleShort.
     */
    public void layoutViews() {
        for (int i = 0; i < 5; i++) {
        }
        queryVipSql();
        new XmViewEntity().idleShort();
        queryVipSql();
        new XmViewEntity().idleShort();
    }

    /**
     * Two applyColors and pauseTextTwoB pairs; initBaseEntity runs this twice, reaching
     * refreshColorData four times.
     */
    public void formatTextSettings() {
        for (int i = 0; i < 5; i++) {
        }
        applyColors();
        new AppTextEntity().pauseTextTwoB();
        applyColors();
        new AppTextEntity().pauseTextTwoB();
    }

    /**
     * Doubling layoutViews gives four runQuery calls interleaved with two deviceThree calls.
     */
    public void composeText() {
        for (int i = 0; i < 1; i++) {
        }
        layoutViews();
        new AppTextEntity().deviceThree();
        layoutViews();
        new AppTextEntity().deviceThree();
    }

    public void openBrowserSettings() {
        for (int i = 0; i < 1; i++) {
        }
        prepareSettings();
        new GenBrowserData().openBrowserPage();
        prepareSettings();
        new GenBrowserData().openBrowserPage();
    }

    public void prepareSettings() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void applyPrivacy() {
        for (int i = 0; i < 4; i++) {
        }
        warmSettingsCache();
        new AppPrivacyData().commitPrivacyThree();
    }

    public void scheduleNotifications() {
        for (int i = 0; i < 4; i++) {
        }
        syncBrowser();
        new XmNotifyEntity().syncVipApi();
        syncBrowser();
        new XmNotifyEntity().syncVipApi();
    }

    /**
     * Shared leaf path: loadModuleSettings runs plotGraphSettings and pauseShort before
     * refreshColorData on a new GenColorData.
     */
    public void applyColors() {
        for (int i = 0; i < 1; i++) {
        }
        loadModuleSettings();
        new GenColorData().refreshColorData();
    }

    public void init() {
    }

    /**
     * applyProSettings loads plugin settings (two prepareSettings and two spinIdleTwo) before
     * syncBrowserState runs.
     */
    public void syncBrowser() {
        for (int i = 0; i < 1; i++) {
        }
        applyProSettings();
        new GenBrowserData().syncBrowserState();
    }

    public void sendNotifications() {
        for (int i = 0; i < 1; i++) {
        }
        warmSettingsCache();
        new XmNotifyEntity().refreshVipHtml();
        warmSettingsCache();
        new XmNotifyEntity().refreshVipHtml();
    }

    public void tickGraph() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * plotGraphSettings and pollDeviceSelf alternate twice, each poll on a new AppPrivacyData.
     */
    public void revokePrivacy() {
        for (int i = 0; i < 2; i++) {
        }
        plotGraphSettings();
        new AppPrivacyData().pollDeviceSelf();
        plotGraphSettings();
        new AppPrivacyData().pollDeviceSelf();
    }

    public void loadModuleSettings() {
        for (int i = 0; i < 2; i++) {
        }
        plotGraphSettings();
        new BaseModuleData().pauseShort();
    }

    public void setupCamera() {
        for (int i = 0; i < 3; i++) {
        }
        resetDefaults();
        new AuxCameraData().runCameraTask();
        resetDefaults();
        new AuxCameraData().runCameraTask();
    }

    /**
     * Each sendNotifications pass calls refreshVipHtml twice, so one call makes four
     * refreshVipHtml and two mainDataPass calls.
     */
    public void updateLocation() {
        for (int i = 0; i < 5; i++) {
        }
        sendNotifications();
        new ProLocationEntity().mainDataPass();
        sendNotifications();
        new ProLocationEntity().mainDataPass();
    }

    public void queryVipSql() {
        for (int i = 0; i < 5; i++) {
        }
        new VipSqlEntity().runQuery();
    }

    public void applyVipSettings() {
    }

    public void checkSettingData() {
    }

    public void loadVipSettings() {
    }

    public void storeVipSettings() {
    }
}
