/*
 * Runs chains of in-class helper methods and then one method on a freshly created entity of
 * another class. Most public methods first spin an empty counted loop, then call one helper here,
 * then build a new collaborator with new and call one method on it; the "Double" variants repeat
 * that pair twice. The in-class calls form no cycle, and each chain ends at an idle method with
 * only a loop. No collaborator object is kept between calls, so repeated calls always act on fresh
 * instances.
 */
package com.lorleno.sports1.app.entity;

public class VipPluginEntity {
    int timeoutSeconds = 60;
    int batchSize = 92;
    int maxRetries = 90;
    int bufferSize = 63;
    int cacheCapacity = 49;
    int pageLimit = 53;
    int queueDepth = 10;
    int threadCount = 70;
    int logCapacity = 90;
    int delayMillis = 65;
    int sampleRate = 42;
    int itemLimit = 31;
    int pollCount = 22;
    int holdCount = 22;
    int maxLength = 90;
    int refreshRate = 32;
    int waitDepth = 34;

    /**
     * Only runs a three-pass loop with an empty body and touches no state; the other idle and spin
     * methods and runReportLoop follow the same form with other counts.
     */
    public void idleWaitShort() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Reached from runBaseApiFlow and twice from runClientDoubleFlow, so each of those leads to
     * runAuthOnce on a new BaseBaseEntity per pass.
     */
    public void runBaseSequence() {
        for (int i = 0; i < 3; i++) {
        }
        idleWaitShort();
        new BaseBaseEntity().runAuthOnce();
    }

    /**
     * All nested work finishes before commitPrivacyThree: runXmComponentFlow alone makes 8
     * pluginDeviceSync, 4 applySystemModule and 2 syncPrivacy calls.
     */
    public void runPrivacySequence() {
        for (int i = 0; i < 2; i++) {
        }
        runXmComponentFlow();
        new AppPrivacyData().commitPrivacyThree();
    }

    public void idleWaitLong() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSplashSequence() {
        for (int i = 0; i < 3; i++) {
        }
        runHtmlDataFlow();
        new BaseSplashEntity().refreshHtmlDetail();
    }

    /**
     * Chain is runDeviceHtmlFlow, runDeviceFlow, runCoreInfoFlow, so 4 runDetailChain calls and
     * runHtmlOnce all happen before pollDeviceSelf.
     */
    public void runPrivacyFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runDeviceHtmlFlow();
        new AppPrivacyData().pollDeviceSelf();
    }

    public void runAuxClientFlow() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitLong();
        new AuxClientData().syncApiTwice();
    }

    /**
     * Call order through runHtmlFlow and runBaseApiFlow is runAuthOnce, refreshApiDetail,
     * commitPreferenceBatch, then refreshModMap.
     */
    public void runChartFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runHtmlFlow();
        new AppChartEntity().refreshModMap();
    }

    /**
     * runChartOnceFlow runs runDeviceFlow twice, giving 8 runDetailChain, 4 prepareBuffer, 2
     * reloadCacheTwice and 2 applyProSettings calls before refreshNotifyEntity.
     */
    public void runAdapterFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runChartOnceFlow();
        new CoreAdapterEntity().refreshNotifyEntity();
    }

    /**
     * Each pass builds its own CoreInfoEntity, so the two prepareBuffer calls go to two distinct
     * instances.
     */
    public void runCoreInfoFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runSpinDetailFlow();
        new CoreInfoEntity().prepareBuffer();
        runSpinDetailFlow();
        new CoreInfoEntity().prepareBuffer();
    }

    public void runDeviceHtmlFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runDeviceFlow();
        new BaseBaseEntity().runHtmlOnce();
    }

    /**
     * Two runDetailChain calls per run, each on a new XmCacheEntity; callers multiply this count.
     */
    public void runSpinDetailFlow() {
        for (int i = 0; i < 5; i++) {
        }
        spinIdleTwo();
        new XmCacheEntity().runDetailChain();
        spinIdleTwo();
        new XmCacheEntity().runDetailChain();
    }

    /**
     * Two runPlayerFlow passes, each worth 4 pluginDeviceSync and 2 applySystemModule calls, so
     * one run makes 8 and 4 of them plus 2 syncPrivacy.
     */
    public void runXmComponentFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runPlayerFlow();
        new XmComponentEntity().syncPrivacy();
        runPlayerFlow();
        new XmComponentEntity().syncPrivacy();
    }

    public void runReportLoop() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Each runGraphFlow pass costs 4 runDetailChain calls, so one run makes 8 of them and 2
     * refreshAuthSessions calls.
     */
    public void runSplashDoubleFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runGraphFlow();
        new BaseSplashEntity().refreshAuthSessions();
        runGraphFlow();
        new BaseSplashEntity().refreshAuthSessions();
    }

    public void runMatchFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runPrivacySequence();
        new AuxMatchData().locateMatchVenue();
    }

    /**
     * Shared by runDeviceHtmlFlow, runChartOnceFlow and runGraphFlow; one call costs 4
     * runDetailChain, 2 prepareBuffer and 1 reloadCacheTwice.
     */
    public void runDeviceFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runCoreInfoFlow();
        new ExtDeviceData().reloadCacheTwice();
    }

    public void runMainEntityFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runGraphFlow();
        new ProMainEntity().mainIdleA();
    }

    public void runChartDoubleFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runChartFlow();
        new ExtDeviceData().componentSync();
        runChartFlow();
        new ExtDeviceData().componentSync();
    }

    /**
     * Calls interleave as idle, pluginDeviceSync, idle, pluginDeviceSync; this pair is the base
     * count multiplied by runPlayerFlow and runAuthDoubleFlow.
     */
    public void runPlayerDoubleFlow() {
        for (int i = 0; i < 4; i++) {
        }
        idleWaitLong();
        new ExtDeviceData().pluginDeviceSync();
        idleWaitLong();
        new ExtDeviceData().pluginDeviceSync();
    }

    public void runSettingDoubleFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runPlayerFlow();
        new ProSettingEntity().fetchReportData();
        runPlayerFlow();
        new ProSettingEntity().fetchReportData();
    }

    public void runComponentDoubleFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runXmComponentFlow();
        new XmComponentEntity().syncSession();
        runXmComponentFlow();
        new XmComponentEntity().syncSession();
    }

    public void idleWaitTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Two runPlayerDoubleFlow passes give 4 pluginDeviceSync calls, each pair followed by
     * applySystemModule on a new CorePlayerEntity.
     */
    public void runPlayerFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runPlayerDoubleFlow();
        new CorePlayerEntity().applySystemModule();
        runPlayerDoubleFlow();
        new CorePlayerEntity().applySystemModule();
    }

    public void runIdleCacheFlow() {
        for (int i = 0; i < 1; i++) {
        }
        idleWaitFour();
        new XmCacheEntity().pauseTwoTicks();
        idleWaitFour();
        new XmCacheEntity().pauseTwoTicks();
    }

    public void runChartOnceFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runDeviceFlow();
        new AppChartEntity().applyProSettings();
        runDeviceFlow();
        new AppChartEntity().applyProSettings();
    }

    public void spinIdleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runBaseApiFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runBaseSequence();
        new AppDetailData().refreshApiDetail();
    }

    public void init() {
    }

    /**
     * refreshXmView runs only after the full runDeviceFlow chain has returned.
     */
    public void runGraphFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runDeviceFlow();
        new VipGraphEntity().refreshXmView();
    }

    public void spinIdleMinor() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runCameraDoubleFlow() {
        for (int i = 0; i < 2; i++) {
        }
        spinIdleFour();
        new AuxCameraData().refreshCameraData();
        spinIdleFour();
        new AuxCameraData().refreshCameraData();
    }

    public void runHtmlFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runBaseApiFlow();
        new CoreHtmlEntity().commitPreferenceBatch();
    }

    public void idleWaitFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Goes through runDetailOnceFlow and runChartFlow, so refreshCameraDetail precedes
     * sendApiRequest.
     */
    public void runServerFlow() {
        for (int i = 0; i < 2; i++) {
        }
        runDetailOnceFlow();
        new CoreServerData().sendApiRequest();
    }

    public void runHtmlDataFlow() {
        for (int i = 0; i < 4; i++) {
        }
        idleWaitLong();
        new VipHtmlData().cycleProSetting();
    }

    public void runDetailOnceFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runChartFlow();
        new AppDetailData().refreshCameraDetail();
    }

    public void runClientDoubleFlow() {
        for (int i = 0; i < 1; i++) {
        }
        runBaseSequence();
        new AuxClientData().syncGroupDataTwice();
        runBaseSequence();
        new AuxClientData().syncGroupDataTwice();
    }

    /**
     * Order is 2 pluginDeviceSync, runAuthRefresh, 2 more pluginDeviceSync, runAuthRefresh.
     */
    public void runAuthDoubleFlow() {
        for (int i = 0; i < 4; i++) {
        }
        runPlayerDoubleFlow();
        new AuxAuthData().runAuthRefresh();
        runPlayerDoubleFlow();
        new AuxAuthData().runAuthRefresh();
    }

    /**
     * Highest fan-out here: 2 runComponentDoubleFlow, each 2 runXmComponentFlow, each 8
     * pluginDeviceSync, so one run makes 32 pluginDeviceSync, 4 syncSession and 2 refreshBaseGraph
     * calls.
     */
    public void runGraphDoubleFlow() {
        for (int i = 0; i < 3; i++) {
        }
        runComponentDoubleFlow();
        new VipGraphEntity().refreshBaseGraph();
        runComponentDoubleFlow();
        new VipGraphEntity().refreshBaseGraph();
    }

    public void spinIdleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void applyStatus() {
    }

    public void cachePluginReport() {
    }

    public void checkCompatibility() {
    }

    public void enablePlugins() {
    }

    public void finishStatus() {
    }

    public void loadPluginAbout() {
    }

    public void loadPlugins() {
    }

    public void readSensor() {
    }

    public void refreshPluginState() {
    }

    public void runExtraFlow() {
    }

    public void syncPlugins() {
    }

    public void unloadUnused() {
    }

    public void updatePluginReport() {
    }

    public void updatePlugins() {
    }

    public void updateSensorData() {
    }
}
