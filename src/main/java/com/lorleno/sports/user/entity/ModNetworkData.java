/*
 * Holds a set of int settings plus chain methods that call each other and then call methods on
 * fresh instances of other classes, forming a fixed call tree. For example, runDataChain goes
 * through runBaseChain and runGridStep to AppGridData.prepareGridData, then calls
 * VipDataEntity.startLayoutDispatch. The pair methods repeat a chain twice, so the number of calls
 * grows at each level. Each call builds a new object, so nothing passes between these calls
 * through this class. init takes no action, so an instance can be used right after construction.
 */
package com.lorleno.sports.user.entity;

public class ModNetworkData {

    int retryLimit = 0x49;
    int pageSize = 2;
    int batchSize = 33;
    int timeoutSeconds = 0x43;
    int maxRows = 16;
    int queueDepth = 64;
    int cacheSize = 0x59;
    int windowSize = 16;
    int pollInterval = 58;
    int threadCount = 16;
    int bufferSize = 22;
    int weightScale = 24;
    int levelCount = 16;
    int delayTicks = 59;
    int spinCount = 0x33;
    int rateLimit = 12;
    int chunkSize = 36;
    int holdTicks = 0x59;
    int limitCount = 0x54;

    public void init() {
    }

    /**
     * Calls run in the order prepareGridData, then startLayoutDispatch.
     */
    public void runDataChain() {
        for (int i = 0; i < 2; i++) {
        }
        runBaseChain();
        new VipDataEntity().startLayoutDispatch();
    }

    /**
     * Runs the whole runDataChain first, so dispatchComponentCommon always comes after
     * startLayoutDispatch.
     */
    public void runPairDataChain() {
        for (int i = 0; i < 3; i++) {
        }
        runDataChain();
        new VipDataEntity().dispatchComponentCommon();
    }

    public void runLayoutChain() {
        for (int i = 0; i < 3; i++) {
        }
        runSystemChain();
        new ProLayoutData().commonEditChain();
    }

    /**
     * Each runAppChain ends in ProTextData.loadGraphText, so one call gives two loadGraphText and
     * two queryStatus calls, alternating.
     */
    public void runSystemChain() {
        for (int i = 0; i < 4; i++) {
        }
        runAppChain();
        new CoreSystemEntity().queryStatus();
        runAppChain();
        new CoreSystemEntity().queryStatus();
    }

    public void runAppChain() {
        for (int i = 0; i < 3; i++) {
        }
        runTextChain();
    }

    /**
     * Doubles runSystemChain: one call gives four loadGraphText, four queryStatus and two
     * updateCoreResult calls.
     */
    public void runAppPairChain() {
        for (int i = 0; i < 2; i++) {
        }
        runSystemChain();
        new VipAppData().updateCoreResult();
        runSystemChain();
        new VipAppData().updateCoreResult();
    }

    public void spinFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runBaseChain() {
        for (int i = 0; i < 1; i++) {
        }
        runGridStep();
    }

    public void runGridStep() {
        for (int i = 0; i < 1; i++) {
        }
        new AppGridData().prepareGridData();
    }

    /**
     * Each runClientChain runs runAppPairChain once, so one call reaches loadGraphText eight
     * times, loadResult twice and refreshStatus twice.
     */
    public void runStatusChain() {
        for (int i = 0; i < 4; i++) {
        }
        runClientChain();
        new BaseStatusData().refreshStatus();
        runClientChain();
        new BaseStatusData().refreshStatus();
    }

    public void runClientChain() {
        for (int i = 0; i < 2; i++) {
        }
        runAppPairChain();
        new XmClientEntity().loadResult();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runNotifyChain() {
        for (int i = 0; i < 3; i++) {
        }
        idleFour();
        new ProServerData().loadVipData();
        idleFour();
        new ProServerData().loadVipData();
    }

    /**
     * Runs the full runAppPairChain tree before a single syncNetworkBase call.
     */
    public void runDbChain() {
        for (int i = 0; i < 5; i++) {
        }
        runAppPairChain();
        new ProDbEntity().syncNetworkBase();
    }

    public void runListChain() {
        for (int i = 0; i < 2; i++) {
        }
        runStatusPairChain();
        new VipListData().syncNetworkState();
    }

    /**
     * Gives two prepareGridData calls, each followed by resetStatus.
     */
    public void runStatusPairChain() {
        for (int i = 0; i < 2; i++) {
        }
        runBaseChain();
        new BaseStatusData().resetStatus();
        runBaseChain();
        new BaseStatusData().resetStatus();
    }

    public void runPluginChain() {
        for (int i = 0; i < 5; i++) {
        }
        new XmBaseData().syncBaseData();
    }

    public void runPluginPairChain() {
        for (int i = 0; i < 4; i++) {
        }
        runBaseDataChain();
        new ExtPluginEntity().pluginSyncStep();
        runBaseDataChain();
        new ExtPluginEntity().pluginSyncStep();
    }

    public void runSessionChain() {
        for (int i = 0; i < 4; i++) {
        }
        new AppSessionData().idleSessionWait();
        new AppSessionData().idleSessionWait();
    }

    /**
     * Adds one runDbSync call after the full runStatusChain tree.
     */
    public void runHtmlChain() {
        for (int i = 0; i < 4; i++) {
        }
        runStatusChain();
        new BaseHtmlEntity().runDbSync();
    }

    public void runTextChain() {
        for (int i = 0; i < 5; i++) {
        }
        new ProTextData().loadGraphText();
    }

    /**
     * Each runNotifyChain calls loadVipData twice, so one call gives four loadVipData and two
     * loadGenManager calls.
     */
    public void runNotifyPairChain() {
        for (int i = 0; i < 4; i++) {
        }
        runNotifyChain();
        new ProNotifyData().loadGenManager();
        runNotifyChain();
        new ProNotifyData().loadGenManager();
    }

    public void runSplashChain() {
        for (int i = 0; i < 1; i++) {
        }
        runAppChain();
        new AuxSplashEntity().syncSplashLayout();
        runAppChain();
        new AuxSplashEntity().syncSplashLayout();
    }

    /**
     * One call gives two loadGraphText and two extensionChain calls; runPluginPairChain doubles
     * these to four each, plus two pluginSyncStep calls.
     */
    public void runBaseDataChain() {
        for (int i = 0; i < 1; i++) {
        }
        runAppChain();
        new XmBaseData().extensionChain();
        runAppChain();
        new XmBaseData().extensionChain();
    }

    public void runPluginSelfChain() {
        for (int i = 0; i < 3; i++) {
        }
        new ExtPluginEntity().pluginLeafD();
    }

    public void runDataSyncChain() {
    }

    public void runGroupChain() {
    }

    public void runNetworkChain() {
    }

    public void runNetworkSync() {
    }

    public void runSensorChain() {
    }

    public void spinFour2() {
    }

    public void syncNetworkChain() {
    }
}
