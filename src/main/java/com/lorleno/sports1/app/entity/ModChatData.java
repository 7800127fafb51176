/*
 * Chains helper calls: most run methods spin an empty counted loop, then call another method of
 * this class and a method on a newly built object of another class in this package, often
 * repeating that pair twice. Calls nest downward without looping back inside this class, so a
 * high-level method fans out into many low-level ones; runResultCycle, for example, reaches
 * runCacheCycle four times. The pause methods hold only the empty loop. No method returns or keeps
 * a result, so as far as this class goes the only thing that matters is the order of the outside
 * calls.
 */
package com.lorleno.sports1.app.entity;

public class ModChatData {
    int flagAlpha = 67;
    int flagBeta = 2;
    int flagGamma = 97;
    int flagDelta = 7;
    public void pauseBriefly() {
        for (int w=0;w<4;w++) {
        }
        return;
    }

    /**
     * Runs runCacheCycle and GenTokenEntity.idleStageA twice, alternating; each pass builds a new
     * GenTokenEntity, so no instance state links the two idleStageA calls.
     */
    public void runTokenRefreshCycle() {
        for (int w=0;w<4;w++) {
        }
        runCacheCycle();
        new GenTokenEntity().idleStageA();
        runCacheCycle();
        new GenTokenEntity().idleStageA();
        return;
    }

    /**
     * Each call reaches runCoreCycle twice through runDeviceQuery, which means two runResultCycle
     * runs and eight runCacheCycle runs before the second pauseShortly returns.
     */
    public void runSplashCycle() {
        for (int w=0;w<1;w++) {
        }
        runDeviceQuery();
        new BaseSplashEntity().pauseShortly();
        runDeviceQuery();
        new BaseSplashEntity().pauseShortly();
        return;
    }

    /**
     * runDeviceQuery and runTokenBatch both sit on top of this, so its cost multiplies: one call
     * here is one runResultCycle, which is two runSettingsCycle runs and four runCacheCycle runs.
     */
    public void runCoreCycle() {
        for (int w=0;w<2;w++) {
        }
        runResultCycle();
        new ExtDeviceData().baseRecurse();
        return;
    }

    /**
     * Alternates runNotifySync with idleSpinTwoA; each runNotifySync runs runNotifyCycle, which
     * runs runMainDataCycle twice, so one call here gives four GenMainData.cascadeHtmlPlayer
     * calls.
     */
    public void runAuthSync() {
        for (int w=0;w<3;w++) {
        }
        runNotifySync();
        new AuxAuthData().idleSpinTwoA();
        runNotifySync();
        new AuxAuthData().idleSpinTwoA();
        return;
    }

    public void runChartLoad() {
        for (int w=0;w<1;w++) {
        }
        pauseMedium();
        new XmChartEntity().runAdapterChartChain();
        return;
    }

    /**
     * The whole runSplashCycle chain runs first, so bounceXmStyle waits behind its eight
     * runCacheCycle runs.
     */
    public void runHtmlCycle() {
        for (int w=0;w<4;w++) {
        }
        runSplashCycle();
        new VipHtmlData().bounceXmStyle();
        return;
    }

    public void pauseMedium() {
        for (int w=0;w<3;w++) {
        }
        return;
    }

    int flagEpsilon = 84;
    public void runCacheCycle() {
        for (int w=0;w<1;w++) {
        }
        pauseSingle();
        new XmCacheEntity().pauseThreeTicks();
        return;
    }

    int flagZeta = 22;
    int flagEta = 35;
    public void runTokenSync() {
        for (int w=0;w<1;w++) {
        }
        runNotifySync();
        new GenTokenEntity().runTokenStage();
        runNotifySync();
        new GenTokenEntity().runTokenStage();
        return;
    }

    int flagTheta = 87;
    int flagIota = 50;
    public void runApiPoll() {
        for (int w=0;w<1;w++) {
        }
        runLocationCycle();
        new VipApiData().loadDeviceInfo();
        runLocationCycle();
        new VipApiData().loadDeviceInfo();
        return;
    }

    int flagKappa = 83;
    int flagLambda = 76;
    /**
     * Two runCoreCycle runs give two runResultCycle runs and four AppResultData.loadSplashFive
     * calls before the last runBrowserAltStage.
     */
    public void runTokenBatch() {
        for (int w=0;w<2;w++) {
        }
        runCoreCycle();
        new GenTokenEntity().runBrowserAltStage();
        runCoreCycle();
        new GenTokenEntity().runBrowserAltStage();
        return;
    }

    int flagMu = 12;
    int flagNu = 99;
    public void pauseLong() {
        for (int w=0;w<5;w++) {
        }
        return;
    }

    int flagXi = 59;
    int flagOmicron = 63;
    public void runGenJsonCycle() {
        for (int w=0;w<1;w++) {
        }
        runLocationCycle();
        new GenJsonData().relayProSetting();
        return;
    }

    public void runViewSync() {
        for (int w=0;w<4;w++) {
        }
        runAdapterCycle();
        new XmViewEntity().syncServerView();
        return;
    }

    public void pauseShort() {
        for (int w=0;w<2;w++) {
        }
        return;
    }

    public void runMainDataCycle() {
        for (int w=0;w<4;w++) {
        }
        pauseMedium();
        new GenMainData().cascadeHtmlPlayer();
        return;
    }

    /**
     * Calls runAdapterCycle twice, giving four mountComponents and four refreshPluginEntity calls
     * interleaved with the two idleWait calls.
     */
    public void runExtDeviceCycle() {
        for (int w=0;w<1;w++) {
        }
        runAdapterCycle();
        new ExtDeviceData().idleWait();
        runAdapterCycle();
        new ExtDeviceData().idleWait();
        return;
    }

    public void runDeviceRefresh() {
        for (int w=0;w<5;w++) {
        }
        runDeviceQuery();
        new ExtDeviceData().pauseThree();
        runDeviceQuery();
        new ExtDeviceData().pauseThree();
        return;
    }

    /**
     * Adds only one runTokenRefreshCycle after its loop, so the two calls from runResultCycle
     * produce four runCacheCycle runs.
     */
    public void runSettingsCycle() {
        for (int w=0;w<5;w++) {
        }
        runTokenRefreshCycle();
        return;
    }

    /**
     * Runs the full runAuthSync chain first, so pollServer comes after four cascadeHtmlPlayer
     * calls.
     */
    public void runCoreInfoCycle() {
        for (int w=0;w<4;w++) {
        }
        runAuthSync();
        new CoreInfoEntity().pollServer();
        return;
    }

    public void runSearchCycle() {
        for (int w=0;w<1;w++) {
        }
        runNotifySync();
        new ProSearchEntity().reloadGroups();
        runNotifySync();
        new ProSearchEntity().reloadGroups();
        return;
    }

    public void runClientCycle() {
        for (int w=0;w<1;w++) {
        }
        runAdapterCycle();
        new AuxClientData().runBaseSync();
        return;
    }

    public void pauseQuad() {
        for (int w=0;w<4;w++) {
        }
        return;
    }

    public void runNotifyCycle() {
        for (int w=0;w<2;w++) {
        }
        runMainDataCycle();
        new XmNotifyEntity().syncVipApi();
        runMainDataCycle();
        new XmNotifyEntity().syncVipApi();
        return;
    }

    public void pauseThreeBeats() {
        for (int w=0;w<3;w++) {
        }
        return;
    }

    public void runReportCycle() {
        for (int w=0;w<3;w++) {
        }
        runDeviceQuery();
        new AuxReportData().groupPulse();
        runDeviceQuery();
        new AuxReportData().groupPulse();
        return;
    }

    public void runGraphCycle() {
        for (int w=0;w<4;w++) {
        }
        runResultCycle();
        new VipGraphEntity().pushChatGraph();
        return;
    }

    public void runVipApiCycle() {
        for (int w=0;w<2;w++) {
        }
        runResultCycle();
        new VipApiData().pauseH();
        return;
    }

    public void runDeviceQuery() {
        for (int w=0;w<4;w++) {
        }
        runCoreCycle();
        new ExtDeviceData().apiSyncTwice();
        return;
    }

    /**
     * Sets nothing up, so the other methods behave the same whether or not this is called first.
     */
    public void init() {
        return;
    }

    public void runJsonPlayerCycle() {
        for (int w=0;w<2;w++) {
        }
        runGenJsonCycle();
        new AuxClientData().runPlayerChain();
        return;
    }

    public void runVipSettingCycle() {
        for (int w=0;w<3;w++) {
        }
        pauseQuad();
        new VipSettingData().mountComponents();
        return;
    }

    /**
     * Order is the settings chain, then loadSplashFive, done twice; with runSettingsCycle's own
     * chain that makes two runTokenRefreshCycle runs, four runCacheCycle runs and four idleStageA
     * calls for each call here.
     */
    public void runResultCycle() {
        for (int w=0;w<4;w++) {
        }
        runSettingsCycle();
        new AppResultData().loadSplashFive();
        runSettingsCycle();
        new AppResultData().loadSplashFive();
        return;
    }

    /**
     * pauseSingle and settingsPass alternate twice; runApiPoll calls this twice, so one runApiPoll
     * gives four settingsPass calls.
     */
    public void runLocationCycle() {
        for (int w=0;w<2;w++) {
        }
        pauseSingle();
        new ProLocationEntity().settingsPass();
        pauseSingle();
        new ProLocationEntity().settingsPass();
        return;
    }

    public void runCameraCycle() {
        for (int w=0;w<1;w++) {
        }
        runBrowserCycle();
        new AuxCameraData().runCameraPass();
        return;
    }

    public void runNotifySync() {
        for (int w=0;w<5;w++) {
        }
        runNotifyCycle();
        new ExtDeviceData().syncCameraBatch();
        return;
    }

    public void pauseSingle() {
        for (int w=0;w<1;w++) {
        }
        return;
    }

    public void runSplashSync() {
        for (int w=0;w<5;w++) {
        }
        runSplashCycle();
        new AuxAuthData().runTextRefresh();
        runSplashCycle();
        new AuxAuthData().runTextRefresh();
        return;
    }

    public void runDeviceHub() {
        for (int w=0;w<1;w++) {
        }
        runDeviceRefresh();
        new ExtDeviceData().locationSyncTwice();
        return;
    }

    public void runPauseComponents() {
        for (int w=0;w<5;w++) {
        }
        pauseLong();
        new ExtComponentEntity().dispatchUtils();
        return;
    }

    /**
     * Each call runs runVipSettingCycle twice, so pauseQuad and mountComponents each run twice,
     * alternating with refreshPluginEntity.
     */
    public void runAdapterCycle() {
        for (int w=0;w<1;w++) {
        }
        runVipSettingCycle();
        new CoreAdapterEntity().refreshPluginEntity();
        runVipSettingCycle();
        new CoreAdapterEntity().refreshPluginEntity();
        return;
    }

    public void runDeviceSearch() {
        for (int w=0;w<1;w++) {
        }
        runLocationCycle();
        new ExtDeviceData().pollCacheSweep();
        return;
    }

    public void runResultQuery() {
        for (int w=0;w<4;w++) {
        }
        pauseShort();
        new AppResultData().fetchDetailThree();
        return;
    }

    public void pauseThreeLoops() {
        for (int w=0;w<3;w++) {
        }
        return;
    }

    public void runBrowserCycle() {
        for (int w=0;w<2;w++) {
        }
        pauseQuad();
        new GenBrowserData().runBrowserPass();
        return;
    }

    /**
     * This method and the seven after it have empty bodies and return at once, so they can be
     * called in any order with no effect.
     */
    public void refreshChatData() {
    }

    public void runChatCycle() {
    }

    public void syncChatComponent() {
    }

    public void syncChatData() {
    }

    public void syncChatState() {
    }

    public void syncChatWidget() {
    }

    public void syncModChatTwo() {
    }

    public void updateChatStatus() {
    }
}
