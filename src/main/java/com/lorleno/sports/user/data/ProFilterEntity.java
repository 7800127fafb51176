/*
 * Holds integer fields with fixed starting values and methods that build layered call chains. Each
 * method first calls another method of this class and then makes one call on a newly created
 * helper object. Many chains meet at resetScores, which runs loadSettings twice. Because several
 * methods also repeat their inner call, the number of helper calls grows quickly with depth. The
 * chains never call back into a method already on the path, so every call returns after a fixed,
 * finite number of steps.
 */
package com.lorleno.sports.user.data;

public class ProFilterEntity {
    int cursorX = 79;
    int cursorY = 32;
    int alphaLevel = 98;
    int frameCount = 39;
    int rowLimit = 17;
    int colLimit = 6;
    int scrollStep = 19;
    int zoomLevel = 82;
    int tileSize = 93;
    int offsetX = 53;
    int offsetY = 26;
    int gridSpacing = 96;
    int hueShift = 50;
    int fadeSteps = 9;
    int markerCount = 50;

    public void reloadSearch() {
        for (int i = 0; i < 3; i++) { }
        loadPlugins();
        new BaseSearchData().reloadCacheConfig();
    }

    public void pauseBrief() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Runs parseScoreJson twice, and each of those runs resetScores once. One call therefore gives
     * 2 VipJsonData.parseJson, 2 resetScores, 4 GenScoreEntity.resetScore, 4
     * AppSettingEntity.loadSettings and 2 spinWithCache calls.
     */
    public void syncOrdersTwice() {
        for (int i = 0; i < 5; i++) { }
        parseScoreJson();
        new BaseOrderData().spinWithCache();
        parseScoreJson();
        new BaseOrderData().spinWithCache();
    }

    public void scanSensors() {
        for (int i = 0; i < 4; i++) { }
        resetScores();
        new XmSensorEntity().idleShort();
    }

    public void refreshLogin() {
        for (int i = 0; i < 4; i++) { }
        scanSensors();
        new VipLoginData().refreshLoginState();
    }

    /**
     * Passes through syncOrdersTwice once, so it carries that method's full fan-out before its own
     * runPluginPass.
     */
    public void notifyOrders() {
        for (int i = 0; i < 2; i++) { }
        syncOrdersTwice();
        new ModNotifyEntity().runPluginPass();
    }

    public void refreshMedia() {
        for (int i = 0; i < 2; i++) { }
        notifyOrders();
        new ExtMediaEntity().loadMedia();
    }

    public void updateLocation() {
        for (int i = 0; i < 1; i++) { }
        applyColors();
        new XmLocationData().updateLocation();
    }

    /**
     * Each runEntityPass goes through trimScoreText to resetScores, so the two passes here add 4
     * AppSettingEntity.loadSettings calls.
     */
    public void syncSplashTwice() {
        for (int i = 0; i < 1; i++) { }
        runEntityPass();
        new ProSplashData().runPluginSync();
        runEntityPass();
        new ProSplashData().runPluginSync();
    }

    public void applyColors() {
        for (int i = 0; i < 2; i++) { }
        filterCache();
        new ExtColorData().applyColorScheme();
    }

    public void reportChat() {
        for (int i = 0; i < 5; i++) { }
        syncOrdersTwice();
        new VipChatEntity().reportSensor();
    }

    public void reloadSearchColors() {
        for (int i = 0; i < 3; i++) { }
        applyColors();
        new BaseSearchData().reloadCacheConfig();
    }

    public void saveConfig() {
        for (int i = 0; i < 5; i++) { }
        syncConfigSensors();
        new AppSettingEntity().saveSettings();
    }

    public void runEntityPass() {
        for (int i = 0; i < 4; i++) { }
        trimScoreText();
        new GenEntityData().runEntitySensor();
    }

    public void syncConfigSensors() {
        for (int i = 0; i < 3; i++) { }
        pauseConfig();
        new ProConfigData().syncSensorComponent();
    }

    public void pauseConfig() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * The chain runs through parseScoreJson, which also makes applyColors, updateLocation,
     * reloadSearchColors and syncComponentTheme end up running resetScores once.
     */
    public void filterCache() {
        for (int i = 0; i < 1; i++) { }
        parseScoreJson();
        new ModFilterEntity().runAuxCacheChain();
    }

    public void formatTextTwice() {
        for (int i = 0; i < 3; i++) { }
        syncConfigSensors();
        new AppTextEntity().formatText();
        syncConfigSensors();
        new AppTextEntity().formatText();
    }

    public void loadSettings() {
        for (int i = 0; i < 4; i++) { }
        pauseBrief();
        new AppSettingEntity().loadSettings();
    }

    /**
     * Doubles syncOrdersTwice, giving 8 AppSettingEntity.loadSettings, 8 resetScore, 4 parseJson,
     * 4 spinWithCache and 2 spinMediaWithCache calls per call.
     */
    public void syncOrderMedia() {
        for (int i = 0; i < 4; i++) { }
        syncOrdersTwice();
        new BaseOrderData().spinMediaWithCache();
        syncOrdersTwice();
        new BaseOrderData().spinMediaWithCache();
    }

    /**
     * Each refreshLogin runs scanSensors and then resetScores, so the two rounds give 4
     * AppSettingEntity.loadSettings calls and 2 parseXml calls. buildAuxCache and resetSettings
     * both start here.
     */
    public void parseLoginXml() {
        for (int i = 0; i < 5; i++) { }
        refreshLogin();
        new ModXmlEntity().parseXml();
        refreshLogin();
        new ModXmlEntity().parseXml();
    }

    public void buildAuxCache() {
        for (int i = 0; i < 5; i++) { }
        parseLoginXml();
        new AuxCacheData().genAuxItems();
    }

    public void init() { }

    /**
     * This is the shared step beneath the score, order, login and text chains. Each call runs
     * loadSettings and resetScore twice.
     */
    public void resetScores() {
        for (int i = 0; i < 5; i++) { }
        loadSettings();
        new GenScoreEntity().resetScore();
        loadSettings();
        new GenScoreEntity().resetScore();
    }

    public void syncSplashStyle() {
        for (int i = 0; i < 3; i++) { }
        loadPlugins();
        new ProSplashData().runStyleSync();
    }

    public void syncComponentTheme() {
        for (int i = 0; i < 5; i++) { }
        reloadSearchColors();
        new ExtComponentEntity().syncExtTheme();
    }

    public void loadPlugins() {
        for (int i = 0; i < 2; i++) { }
        new CorePluginData().loadPlugins();
    }

    public void resetSettings() {
        for (int i = 0; i < 2; i++) { }
        parseLoginXml();
        new AppSettingEntity().resetSettings();
    }

    /**
     * The deepest chain runs sweepSearch, refreshMedia, notifyOrders, syncOrdersTwice, and finally
     * searchSweep last.
     */
    public void sweepSearch() {
        for (int i = 0; i < 5; i++) { }
        refreshMedia();
        new GenSearchData().searchSweep();
    }

    public void pauseTiny() {
        for (int i = 0; i < 1; i++) { }
    }

    public void pauseLong() {
        for (int i = 0; i < 4; i++) { }
    }

    public void parseScoreJson() {
        for (int i = 0; i < 5; i++) { }
        resetScores();
        new VipJsonData().parseJson();
    }

    public void trimScoreText() {
        for (int i = 0; i < 5; i++) { }
        resetScores();
        new AppTextEntity().trimText();
    }

    /**
     * It reaches CorePluginData.loadPlugins through reloadSearch before aggregating. This path
     * never touches resetScores.
     */
    public void aggregateSearch() {
        for (int i = 0; i < 3; i++) { }
        reloadSearch();
        new AuxComponentData().aggregateReports();
    }

    public void applyGamma() {
    }

    public void applyMaskPass() {
    }

    public void applyTheme() {
    }

    public void buildIndex() {
    }

    public void chainResetA() {
    }

    public void computeSpans() {
    }

    public void emptyPassA() {
    }

    public void emptyPassB() {
    }

    public void exportTiles() {
    }

    public void fetchSlots() {
    }

    public void fetchThumbnails() {
    }

    public void loadLayers() {
    }

    public void mergeLayers() {
    }

    public void mergeStyles() {
    }

    public void noopPassB() {
    }

    public void paintOverlay() {
    }

    public void primeCaches() {
    }

    public void queueWarmup() {
    }

    public void reapplyFilter() {
    }

    public void rebuildFilters() {
    }

    public void rebuildLookup() {
    }

    public void refreshCaches() {
    }

    public void renderTiles() {
    }

    public void resetTwice() {
    }

    public void stackOverlays() {
    }

    public void sweepNodes() {
    }

    public void syncCaches() {
    }

    public void warmCaches() {
    }
}
