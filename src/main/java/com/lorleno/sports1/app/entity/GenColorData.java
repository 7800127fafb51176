/*
 * Builds call chains across entity classes: most methods call one or two helpers in this class,
 * then a method on a newly created instance of another class, frequently doing that pair twice in
 * a row. Chains nest several levels; for example, runSqlCycle goes through runFlushMap,
 * runPlayerFlush, runPlayerCycle and runSettingDetail to runSqlSettingPause, so one entry call
 * multiplies into many outward calls. runPinJson links into GenBrowserData by calling its
 * runJsonCycle on a fresh instance. No instance outlives its call, so the helpers share no state,
 * and their order fixes only the sequence of outward calls. The color-named methods at the end
 * have empty bodies.
 */
package com.lorleno.sports1.app.entity;

public class GenColorData {

    int firstValue = 43;
    int secondValue = 56;
    int thirdValue = 46;
    int fourthValue = 36;
    int fifthValue = 76;
    int sixthValue = 21;
    int seventhValue = 41;
    int eighthValue = 83;
    int ninthValue = 44;
    int tenthValue = 20;
    int eleventhValue = 18;
    int twelfthValue = 56;
    int thirteenthValue = 86;

    /**
     * Goes through runYmSpin and runLocationMain to runSearchLocation, so one call makes two
     * pauseIdle calls, two refreshLocationChain calls, one runMainTwo and one spinWait before
     * idleOne.
     */
    public void runIdleResult() {
        for (int i = 0; i < 5; i++) {
        }
        runYmSpin();
        new AppResultData().idleOne();
    }

    public void runModMapRender() {
        for (int i = 0; i < 2; i++) {
        }
        runFlushMap();
        new CoreServerData().renderViews();
    }

    public void runGraphPause() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoop();
        new VipGraphEntity().pauseP();
        idleLoop();
        new VipGraphEntity().pauseP();
    }

    public void runReportChain() {
        for (int i = 0; i < 5; i++) {
        }
        runPlayerReport();
        new BaseDeviceData().runAuthChain();
    }

    public void idleLoop() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each runDeviceRefresh calls runPlayerTwice twice, so one call here makes four runPlayerTwice
     * calls, with refreshMapModel after each pair.
     */
    public void runDeviceMapPair() {
        for (int i = 0; i < 2; i++) {
        }
        runDeviceRefresh();
        new VipApiData().refreshMapModel();
        runDeviceRefresh();
        new VipApiData().refreshMapModel();
    }

    public void runDeviceRefresh() {
        for (int i = 0; i < 4; i++) {
        }
        new BaseDeviceData().runPlayerTwice();
        new BaseDeviceData().runPlayerTwice();
    }

    /**
     * Two player cycles each run runSettingDetail twice, so pauseB and runDetailSync each happen
     * four times, with idleStageE after each cycle; runReportChain adds runAuthChain after all of
     * them.
     */
    public void runPlayerReport() {
        for (int i = 0; i < 3; i++) {
        }
        runPlayerCycle();
        new AuxReportData().idleStageE();
        runPlayerCycle();
        new AuxReportData().idleStageE();
    }

    public void runRenderHtml() {
        for (int i = 0; i < 4; i++) {
        }
        runModMapRender();
        new XmCacheEntity().runCoreHtmlCycle();
    }

    public void runPlayerCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runSettingDetail();
        new CorePlayerEntity().loadGroups();
        runSettingDetail();
        new CorePlayerEntity().loadGroups();
    }

    /**
     * Leaf step: it uses no other helper of this class, only pauseIdle on a new ProSearchEntity.
     */
    public void runSearchPause() {
        for (int i = 0; i < 2; i++) {
        }
        new ProSearchEntity().pauseIdle();
    }

    public void idleTwo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Each runTextCycle does runAuthCycle twice, so one call makes four runSettingRefresh calls on
     * separate AuxAuthData instances, four runListStage calls and two flushNotifyTwo calls.
     */
    public void runTextFlush() {
        for (int i = 0; i < 3; i++) {
        }
        runTextCycle();
        new AppTextEntity().flushNotifyTwo();
        runTextCycle();
        new AppTextEntity().flushNotifyTwo();
    }

    public void runCacheHomePolicy() {
        for (int i = 0; i < 2; i++) {
        }
        runMapDetail();
        new AuxHomeEntity().privacyPolicyCheck();
    }

    public void runSqlSettingPause() {
        for (int i = 0; i < 4; i++) {
        }
        new ProSettingEntity().pauseB();
    }

    public void runAuthCycle() {
        for (int i = 0; i < 1; i++) {
        }
        new AuxAuthData().runSettingRefresh();
    }

    /**
     * Two runDeviceMapPair calls give eight runPlayerTwice calls in total, each pair followed by
     * runDetailChain on a new XmCacheEntity; runCacheHomePolicy adds its policy check only after
     * all of them.
     */
    public void runMapDetail() {
        for (int i = 0; i < 1; i++) {
        }
        runDeviceMapPair();
        new XmCacheEntity().runDetailChain();
        runDeviceMapPair();
        new XmCacheEntity().runDetailChain();
    }

    public void runSettingChat() {
        for (int i = 0; i < 3; i++) {
        }
        runSqlSettingPause();
        new ModUtilsEntity().chatPass();
    }

    /**
     * Adds no outward call of its own and only forwards to runPlayerCycle, so each runFlushMap
     * performs two runSettingDetail and two loadGroups calls before runSettingsMapCycle.
     */
    public void runPlayerFlush() {
        for (int i = 0; i < 2; i++) {
        }
        runPlayerCycle();
    }

    public void runSettingDetail() {
        for (int i = 0; i < 3; i++) {
        }
        runSqlSettingPause();
        new BaseModuleData().runDetailSync();
    }

    /**
     * Doubles runFlushMap, in the order flush, SQL pass, flush, SQL pass, so four runSettingDetail
     * calls and two settings map cycles run before the second runSqlPass.
     */
    public void runSqlCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runFlushMap();
        new VipSqlEntity().runSqlPass();
        runFlushMap();
        new VipSqlEntity().runSqlPass();
    }

    public void runTextCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runAuthCycle();
        new GenTokenEntity().runListStage();
        runAuthCycle();
        new GenTokenEntity().runListStage();
    }

    public void init() {
    }

    public void runGraphHold() {
        for (int i = 0; i < 1; i++) {
        }
        runGraphPause();
        new XmViewEntity().idleHold();
        runGraphPause();
        new XmViewEntity().idleHold();
    }

    /**
     * Hands off to runJsonCycle on a new GenBrowserData only after both search pauses and both
     * location refreshes of runSearchLocation are done.
     */
    public void runPinJson() {
        for (int i = 0; i < 3; i++) {
        }
        runSearchLocation();
        new GenBrowserData().runJsonCycle();
    }

    public void runYmSpin() {
        for (int i = 0; i < 1; i++) {
        }
        runLocationMain();
        new BaseModuleData().spinWait();
    }

    public void runFlushMap() {
        for (int i = 0; i < 1; i++) {
        }
        runPlayerFlush();
        new ModMapData().runSettingsMapCycle();
    }

    public void runSearchLocation() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchPause();
        new VipApiData().refreshLocationChain();
        runSearchPause();
        new VipApiData().refreshLocationChain();
    }

    public void runGraphNotify() {
        for (int i = 0; i < 5; i++) {
        }
        runGraphPause();
        new CoreAdapterEntity().refreshNotifyChain();
    }

    public void runLocationMain() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchLocation();
        new BaseDeviceData().runMainTwo();
    }

    /**
     * Two runGraphNotify calls each run runGraphPause once, so one call makes four pauseP calls,
     * two refreshNotifyChain calls and two runDeviceRefresh calls.
     */
    public void runNotifyRefresh() {
        for (int i = 0; i < 4; i++) {
        }
        runGraphNotify();
        new ModChatData().runDeviceRefresh();
        runGraphNotify();
        new ModChatData().runDeviceRefresh();
    }

    /**
     * Every method from here to the end of the class has an empty body, so a call returns
     * immediately and changes neither the fields nor any other object.
     */
    public void adjustContrast() {
    }

    public void applyCameraColor() {
    }

    public void applyColorCycle() {
    }

    public void applyColorPalette() {
    }

    public void applyColorScheme() {
    }

    public void applyColorTheme() {
    }

    public void applyColors() {
    }

    public void applyTheme() {
    }

    public void flushColorCache() {
    }

    public void flushColorState() {
    }

    public void generatePalette() {
    }

    public void idleColor() {
    }

    public void loadColorData() {
    }

    public void loadColorPalette() {
    }

    public void loadColorSet() {
    }

    public void mapColors() {
    }

    public void mergeColorSet() {
    }

    public void refreshColorCache() {
    }

    public void refreshColorData() {
    }

    public void refreshColorGroup() {
    }

    public void refreshColorState() {
    }

    public void resetColorState() {
    }

    public void runColorCache() {
    }

    public void runColorCycle() {
    }

    public void runColorPass() {
    }

    public void runColorRefresh() {
    }

    public void runColorStage() {
    }

    public void runEntityRefresh() {
    }

    public void runHeaderCycle() {
    }

    public void runMenuStage() {
    }

    public void runPanelSync() {
    }

    public void runUtilsRefresh() {
    }

    public void runXmlRefresh() {
    }

    public void syncColorCache() {
    }

    public void syncColorConfig() {
    }

    public void syncColorText() {
    }

    public void updateColorConfig() {
    }
}
