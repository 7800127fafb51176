/*
 * Each public method runs a fixed chain of calls. It may call sibling methods, then create a new
 * instance of another entity class and invoke one method on it, often repeating that pair twice.
 * No method takes arguments, returns a value or reads the integer fields, so a call's only effect
 * is the nested calls it triggers. Every collaborator is created with new at the call site, so no
 * state carries over between calls. Within this class the calls form no cycle, and entry points
 * such as applySettings and cycleCache fan out into many leaf calls.
 */
package com.lorleno.sports1.app.entity;

public class VipSessionData {

    /**
     * Package-private values set by field initializers; each new VipSessionData gets its own copy,
     * and no method in this class changes them.
     */
    int timeoutSeconds = 9;
    int retryLimit = 8;
    int batchSize = 81;
    int maxRetries = 83;
    int pageSize = 15;
    int cacheTtl = 82;
    int cacheSize = 71;
    int threadCount = 13;
    int queueDepth = 98;
    int backoffMillis = 43;
    int heartbeatInterval = 95;
    int readTimeout = 20;
    int writeTimeout = 12;
    int connectTimeout = 99;

    /**
     * Runs waitForIdle and then authorizeUser on a new CorePlayerEntity, so each call authorizes
     * exactly once; resumePlayback and saveJsonPlayback build on this.
     */
    public void startPlayback() {
        for (int i = 0; i < 5; i++) {
        }
        waitForIdle();
        new CorePlayerEntity().authorizeUser();
    }

    /**
     * Runs renderViews then runBaseSync, twice. One call reaches loadPlugins four times (2
     * renderViews × 2 each), giving four idleThree, four idleWaitTwo, four idleZ and two
     * runBaseSync calls.
     */
    public void syncModuleState() {
        for (int i = 0; i < 1; i++) {
        }
        renderViews();
        new BaseModuleData().runBaseSync();
        renderViews();
        new BaseModuleData().runBaseSync();
    }

    public void warmUpCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Alternates startPlayback and runNotifySync twice, so authorizeUser runs twice per call;
     * refreshInfo doubles this again.
     */
    public void resumePlayback() {
        for (int i = 0; i < 3; i++) {
        }
        startPlayback();
        new BaseModuleData().runNotifySync();
        startPlayback();
        new BaseModuleData().runNotifySync();
    }

    /**
     * Runs warmUpCache before idleThree on a new ExtDeviceData; loadPlugins and updateCharts both
     * pass through here.
     */
    public void flushDeviceState() {
        for (int i = 0; i < 2; i++) {
        }
        warmUpCache();
        new ExtDeviceData().idleThree();
    }

    /**
     * Pairs verifyAuth with spinFiveB twice, giving two AuxAuthData.runHtmlOnce and two
     * BaseDeviceData.spinFiveB calls per call.
     */
    public void reconcileDevices() {
        for (int i = 0; i < 3; i++) {
        }
        verifyAuth();
        new BaseDeviceData().spinFiveB();
        verifyAuth();
        new BaseDeviceData().spinFiveB();
    }

    public void notifyServer() {
        for (int i = 0; i < 4; i++) {
        }
        warmUpCache();
        new CoreServerData().checkAuthData();
    }

    public void prefetchData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each loadPlugins completes before idleZ runs on a separate XmViewEntity; the two pairs run
     * in this order.
     */
    public void renderViews() {
        for (int i = 0; i < 3; i++) {
        }
        loadPlugins();
        new XmViewEntity().idleZ();
        loadPlugins();
        new XmViewEntity().idleZ();
    }

    public void loadPlugins() {
        for (int i = 0; i < 3; i++) {
        }
        flushDeviceState();
        new VipPluginEntity().idleWaitTwo();
    }

    public void dispatchClients() {
        for (int i = 0; i < 5; i++) {
        }
        tickOnce();
        new AuxClientData().runClientCycle();
        tickOnce();
        new AuxClientData().runClientCycle();
    }

    public void pollStatus() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each of the two refreshInfo calls reaches four startPlayback calls. One applySettings
     * therefore triggers eight authorizeUser, eight runNotifySync, four prepareBuffer and two
     * persistSettings calls, and persistSettings runs executeSqlMain twice each, for four.
     */
    public void applySettings() {
        for (int i = 0; i < 3; i++) {
        }
        refreshInfo();
        new VipSettingData().persistSettings();
        refreshInfo();
        new VipSettingData().persistSettings();
    }

    /**
     * Two syncModuleState passes, each reaching four loadPlugins, mean one call performs eight
     * flushDeviceState passes and two reloadCacheFour calls; VipSettingData.startSession enters
     * this class here.
     */
    public void cycleCache() {
        for (int i = 0; i < 1; i++) {
        }
        syncModuleState();
        new AppResultData().reloadCacheFour();
        syncModuleState();
        new AppResultData().reloadCacheFour();
    }

    public void waitForIdle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void tickOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Calls applyColors on two separate CoreServerData instances; drainDeviceQueue runs this
     * before spinFiveB.
     */
    public void pumpServerQueue() {
        for (int i = 0; i < 3; i++) {
        }
        new CoreServerData().applyColors();
        new CoreServerData().applyColors();
    }

    public void drainDeviceQueue() {
        for (int i = 0; i < 2; i++) {
        }
        pumpServerQueue();
        new BaseDeviceData().spinFiveB();
    }

    public void exportJsonState() {
        for (int i = 0; i < 3; i++) {
        }
        verifyAuth();
        new GenJsonData().relaySplash();
    }

    public void updateCharts() {
        for (int i = 0; i < 4; i++) {
        }
        flushDeviceState();
        new AppChartEntity().refreshTokenData();
        flushDeviceState();
        new AppChartEntity().refreshTokenData();
    }

    public void saveJsonPlayback() {
        for (int i = 0; i < 5; i++) {
        }
        startPlayback();
        new GenJsonData().relaySetting();
    }

    /**
     * Calls resumePlayback and prepareBuffer twice each, reaching startPlayback four times per
     * call; applySettings and scheduleViewRefresh build on this.
     */
    public void refreshInfo() {
        for (int i = 0; i < 5; i++) {
        }
        resumePlayback();
        new CoreInfoEntity().prepareBuffer();
        resumePlayback();
        new CoreInfoEntity().prepareBuffer();
    }

    public void notifyListeners() {
        for (int i = 0; i < 3; i++) {
        }
        adaptCoreAdapters();
        new XmNotifyEntity().idleTick();
    }

    public void scheduleViewRefresh() {
        for (int i = 0; i < 4; i++) {
        }
        refreshInfo();
        new XmViewEntity().refreshChartMain();
    }

    public void init() {
    }

    /**
     * Forwards to reconcileDevices only; notifyListeners and rebindAdapters reach device
     * reconciliation through here.
     */
    public void adaptCoreAdapters() {
        for (int i = 0; i < 5; i++) {
        }
        reconcileDevices();
    }

    public void broadcastAlerts() {
        for (int i = 0; i < 1; i++) {
        }
        applySettings();
        new XmNotifyEntity().idleStep();
    }

    /**
     * Two adaptCoreAdapters passes each run reconcileDevices once, so one call makes four
     * verifyAuth and four spinFiveB calls plus two refreshReportAndVip.
     */
    public void rebindAdapters() {
        for (int i = 0; i < 4; i++) {
        }
        adaptCoreAdapters();
        new CoreAdapterEntity().refreshReportAndVip();
        adaptCoreAdapters();
        new CoreAdapterEntity().refreshReportAndVip();
    }

    /**
     * Two updateCharts passes each run flushDeviceState twice, giving four idleThree and four
     * refreshTokenData calls alongside two fetchModuleInfo calls.
     */
    public void invokeVipApi() {
        for (int i = 0; i < 5; i++) {
        }
        updateCharts();
        new VipApiData().fetchModuleInfo();
        updateCharts();
        new VipApiData().fetchModuleInfo();
    }

    /**
     * Shared leaf for reconcileDevices and exportJsonState; it calls nothing else in this class
     * before runHtmlOnce.
     */
    public void verifyAuth() {
        for (int i = 0; i < 5; i++) {
        }
        new AuxAuthData().runHtmlOnce();
    }

    public void checkVipStatus() {
    }

    public void endSession() {
    }

    public void flushSessionState() {
    }

    public void refreshSession() {
    }

    public void refreshSessionCache() {
    }

    public void refreshSessionData() {
    }

    public void runSessionStep() {
    }

    public void saveSessionState() {
    }

    public void startSession() {
    }

    public void updateSessionTime() {
    }
}
