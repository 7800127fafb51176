/*
 * Holds sixteen int fields with fixed starting values and a set of public methods that call one
 * another and call methods on new instances of other data classes in the package. A sync, refresh
 * or update method calls one of its own helpers and then one method on a fresh object. A "Twice"
 * method runs that pair two times, so counts multiply down the chain. The idle and rest methods
 * and the empty-bodied init, pause, apply and run methods make no further calls. Calls among this
 * class's own methods form no cycle. Every partner object is created per call and dropped, and no
 * method here changes the fields.
 */
package com.lorleno.sports.user.data;

public class ExtColorData {
    /**
     * Package-private, so other classes in this package can read or change these values directly.
     */
    int hueLevel = 73;
    int tintWeight = 8;
    int shadeDepth = 94;
    int brightnessRank = 80;
    int saturationBase = 36;
    int contrastIndex = 17;
    int gammaOffset = 89;
    int opacityStep = 19;
    int luminanceMark = 26;
    int hueShift = 30;
    int chromaLimit = 43;
    int paletteSize = 46;
    int tonePivot = 36;
    int blendRatio = 14;
    int glowRadius = 49;
    int dimFactor = 1;

    // Each pass spins an empty loop, then chains into related passes and data classes.

    public void syncVipJsonTwice() {
        // updateAuxInfo runs refreshProModelTwice, so one call here reaches
        // ProModelData.refreshModel four times and AuxInfoData.updateInfo twice, each time on a
        // new object.
        for (int i = 0; i < 5; i++) {}
        updateAuxInfo();
        new VipJsonData().processJson();
        updateAuxInfo();
        new VipJsonData().processJson();
    }

    public void syncAuxInfoTwice() {
        for (int i = 0; i < 5; i++) {}
        idleTwice();
        new AuxInfoData().loadInfo();
        idleTwice();
        new AuxInfoData().loadInfo();
    }

    /**
     * Shared by syncCoreUser, refreshAppStatus and syncXmLocation; one call runs
     * CoreModuleEntity.loadModule twice and VipManagerData.runManagerPass twice.
     */
    public void syncVipManagerTwice() {
        for (int i = 0; i < 2; i++) {}
        syncCoreModule();
        new VipManagerData().runManagerPass();
        syncCoreModule();
        new VipManagerData().runManagerPass();
    }

    public void syncProEntity() {
        for (int i = 0; i < 3; i++) {}
        syncVipLogin();
        new ProEntityEntity().processEntity();
    }

    public void syncBaseOrderTwice() {
        for (int i = 0; i < 4; i++) {}
        refreshXmLocation();
        new BaseOrderData().processOrders();
        refreshXmLocation();
        new BaseOrderData().processOrders();
    }

    public void syncGenEntity() {
        for (int i = 0; i < 1; i++) {}
        idleOnce();
        new GenEntityData().loadEntities();
    }

    /**
     * Worked counts for one call: refreshBaseOrderTwice 2 times, syncExtComponent 4,
     * refreshProModelTwice 4, ProModelData.refreshModel 8, BaseOrderData.refreshOrders 4 and
     * AppStatusEntity.checkStatus 2.
     */
    public void syncAppStatusTwice() {
        for (int i = 0; i < 2; i++) {}
        refreshBaseOrderTwice();
        new AppStatusEntity().checkStatus();
        refreshBaseOrderTwice();
        new AppStatusEntity().checkStatus();
    }

    public void syncProModel() {
        for (int i = 0; i < 5; i++) {}
        syncXmSensor();
        new ProModelData().loadModel();
    }

    /**
     * Has the deepest chain in the class: refreshGenSearchTwice calls refreshAppCamera twice, and
     * each of those runs syncAppStatusTwice, so one call here reaches ProModelData.refreshModel 16
     * times and checkStatus 4 times.
     */
    public void syncAuxCache() {
        for (int i = 0; i < 4; i++) {}
        refreshGenSearchTwice();
        new AuxCacheData().refreshCache();
    }

    public void idleTwice() {
        for (int i = 0; i < 2; i++) {}
    }

    public void refreshProModelTwice() {
        for (int i = 0; i < 4; i++) {}
        idleThreeTimes();
        new ProModelData().refreshModel();
        idleThreeTimes();
        new ProModelData().refreshModel();
    }

    /**
     * One call runs ProConfigData.applyConfig four times, two through each syncProConfigTwice, and
     * ExtSortEntity.applySort twice.
     */
    public void syncExtSortTwice() {
        for (int i = 0; i < 2; i++) {}
        syncProConfigTwice();
        new ExtSortEntity().applySort();
        syncProConfigTwice();
        new ExtSortEntity().applySort();
    }

    /**
     * Each syncCoreGroup goes through syncProLayout and syncXmSensor, so one call reads the
     * sensor, builds the layout, runs the group cycle and prepares the camera two times each.
     */
    public void syncAppCameraTwice() {
        for (int i = 0; i < 4; i++) {}
        syncCoreGroup();
        new AppCameraData().prepareCamera();
        syncCoreGroup();
        new AppCameraData().prepareCamera();
    }

    public void syncGenSearch() {
        for (int i = 0; i < 4; i++) {}
        syncProLayout();
        new GenSearchData().loadSearchHistory();
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void syncCoreUser() {
        for (int i = 0; i < 2; i++) {}
        syncVipManagerTwice();
        new CoreUserData().loadUser();
    }

    public void syncExtComponent() {
        for (int i = 0; i < 1; i++) {}
        refreshProModelTwice();
        new ExtComponentEntity().bindComponent();
    }

    public void idleFourTimes() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncProConfigTwice() {
        for (int i = 0; i < 5; i++) {}
        idleOnce();
        new ProConfigData().applyConfig();
        idleOnce();
        new ProConfigData().applyConfig();
    }

    public void syncModHelpTwice() {
        for (int i = 0; i < 4; i++) {}
        updateAuxInfo();
        new ModHelpEntity().loadHelp();
        updateAuxInfo();
        new ModHelpEntity().loadHelp();
    }

    public void refreshAppStatus() {
        for (int i = 0; i < 3; i++) {}
        syncVipManagerTwice();
        new AppStatusEntity().refreshStatus();
    }

    /**
     * Adds one AuxInfoData.refreshInfo on top of the full syncAuxCache chain, including its 16
     * refreshModel calls.
     */
    public void refreshAuxInfo() {
        for (int i = 0; i < 5; i++) {}
        syncAuxCache();
        new AuxInfoData().refreshInfo();
    }

    /**
     * One call reaches CoreModuleEntity.loadModule four times, ExtMediaEntity.loadMedia four times
     * and GenEntityData.refreshEntities twice.
     */
    public void refreshGenEntityTwice() {
        for (int i = 0; i < 4; i++) {}
        syncExtMediaTwice();
        new GenEntityData().refreshEntities();
        syncExtMediaTwice();
        new GenEntityData().refreshEntities();
    }

    public void updateAuxInfo() {
        for (int i = 0; i < 2; i++) {}
        refreshProModelTwice();
        new AuxInfoData().updateInfo();
    }

    /**
     * One call runs syncExtComponent twice, which gives four ProModelData.refreshModel calls and
     * two ExtComponentEntity.bindComponent calls before the two refreshOrders.
     */
    public void refreshBaseOrderTwice() {
        for (int i = 0; i < 2; i++) {}
        syncExtComponent();
        new BaseOrderData().refreshOrders();
        syncExtComponent();
        new BaseOrderData().refreshOrders();
    }

    public void syncCoreModule() {
        for (int i = 0; i < 1; i++) {}
        idleFiveTimes();
        new CoreModuleEntity().loadModule();
    }

    public void refreshGenSearchTwice() {
        for (int i = 0; i < 1; i++) {}
        refreshAppCamera();
        new GenSearchData().refreshSearchData();
        refreshAppCamera();
        new GenSearchData().refreshSearchData();
    }

    public void idleThreeTimes() {
        for (int i = 0; i < 3; i++) {}
    }

    public void idleFiveTimes() {
        for (int i = 0; i < 5; i++) {}
    }

    public void syncXmSensor() {
        for (int i = 0; i < 5; i++) {}
        new XmSensorEntity().readSensor();
    }

    public void syncVipLogin() {
        for (int i = 0; i < 4; i++) {}
        new VipLoginData().checkLogin();
    }

    public void syncCorePluginTwice() {
        for (int i = 0; i < 2; i++) {}
        syncProEntity();
        new CorePluginData().loadPlugins();
        syncProEntity();
        new CorePluginData().loadPlugins();
    }

    public void restThreeTimes() {
        for (int i = 0; i < 3; i++) {}
    }

    public void syncXmLocation() {
        for (int i = 0; i < 5; i++) {}
        syncVipManagerTwice();
        new XmLocationData().loadLocation();
    }

    public void refreshAppCamera() {
        for (int i = 0; i < 3; i++) {}
        syncAppStatusTwice();
        new AppCameraData().refreshCamera();
    }

    public void syncProLayout() {
        for (int i = 0; i < 4; i++) {}
        syncXmSensor();
        new ProLayoutEntity().buildLayout();
    }

    /**
     * The body is empty, so no method here depends on init having been called first.
     */
    public void init() {}

    public void restTwice() {
        for (int i = 0; i < 2; i++) {}
    }

    public void refreshXmLocation() {
        for (int i = 0; i < 3; i++) {}
        idleThreeTimes();
        new XmLocationData().refreshLocation();
    }

    public void syncExtMediaTwice() {
        for (int i = 0; i < 3; i++) {}
        syncCoreModule();
        new ExtMediaEntity().loadMedia();
        syncCoreModule();
        new ExtMediaEntity().loadMedia();
    }

    /**
     * One call gives four ProModelData.refreshModel calls and two XmLocationData.updateLocation
     * calls.
     */
    public void updateXmLocationTwice() {
        for (int i = 0; i < 2; i++) {}
        refreshProModelTwice();
        new XmLocationData().updateLocation();
        refreshProModelTwice();
        new XmLocationData().updateLocation();
    }

    /**
     * One call runs updateAuxInfo four times, ProModelData.refreshModel eight times,
     * ModHelpEntity.loadHelp four times and CorePluginData.refreshPlugins twice.
     */
    public void refreshCorePluginTwice() {
        for (int i = 0; i < 3; i++) {}
        syncModHelpTwice();
        new CorePluginData().refreshPlugins();
        syncModHelpTwice();
        new CorePluginData().refreshPlugins();
    }

    /**
     * Carries the whole refreshBaseOrderTwice chain before its single BaseSearchData.runSearch.
     */
    public void syncBaseSearch() {
        for (int i = 0; i < 1; i++) {}
        refreshBaseOrderTwice();
        new BaseSearchData().runSearch();
    }

    public void syncCoreGroup() {
        for (int i = 0; i < 4; i++) {}
        syncProLayout();
        new CoreGroupData().runVipJsonCycle();
    }

    public void syncModNotify() {
        for (int i = 0; i < 4; i++) {}
        restThreeTimes();
        new ModNotifyEntity().postNotice();
    }

    /**
     * From here to the end every method has an empty body, so calling any of them changes nothing
     * in this object.
     */
    public void applyColorScheme() {
    }

    public void pauseInfoAux() {
    }

    public void pauseLocationXm() {
    }

    public void pauseModuleCore() {
    }

    public void pauseNotifyMod() {
    }

    public void pauseProConfig() {
    }

    public void runCacheAuxRefresh() {
    }

    public void runCameraAppRefresh() {
    }

    public void runCameraAppSync() {
    }

    public void runColorLookup() {
    }

    public void runColorSync() {
    }

    public void runComponentExtRefresh() {
    }

    public void runConfigProSync() {
    }

    public void runEntityProRefresh() {
    }

    public void runHelpModRefresh() {
    }

    public void runHelpModSync() {
    }

    public void runInfoAuxCycle() {
    }

    public void runInfoAuxPing() {
    }

    public void runInfoAuxSync() {
    }

    public void runLocationXmCycle() {
    }

    public void runLocationXmRefresh() {
    }

    public void runLoginVipSync() {
    }

    public void runMediaExtRefresh() {
    }

    public void runMediaExtSync() {
    }

    public void runModelProRefresh() {
    }

    public void runNotifyModCheck() {
    }

    public void runOrderBaseCheck() {
    }

    public void runOrderBaseRefresh() {
    }

    public void runOrderBaseSync() {
    }

    public void runPaletteCheck() {
    }

    public void runSearchGenRefresh() {
    }

    public void runSensorXmRecursive() {
    }

    public void runShadeUpdate() {
    }

    public void runSortExtSync() {
    }

    public void runStatusAppCheck() {
    }

    public void runThemeRefresh() {
    }

    public void runUserCoreSync() {
    }

    public void runVipJsonSync() {
    }

    public void runVipManagerSync() {
    }
}
