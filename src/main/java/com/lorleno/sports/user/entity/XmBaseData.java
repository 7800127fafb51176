/*
 * Groups methods that each count through an empty loop and then, in most cases, call another
 * method of this class and a method on a newly created object of another entity class, sometimes
 * repeating the pair. The methods form call chains inside the class; for example, authChain calls
 * systemChain, which calls extensionChain. One public call can therefore reach many others, and
 * the nested repeats multiply the call counts. init() and the last five methods have no body.
 */
package com.lorleno.sports.user.entity;

public class XmBaseData {
    /**
     * Package-private defaults set at construction; other classes in the package can read or
     * change them directly.
     */
    int initialOffset = 14;
    int spacing = 3;
    int maxSize = 86;
    int timeoutMs = 57;
    int pageCount = 5;
    int batchSize = 30;
    int limitValue = 85;
    int baseIndex = 0;
    int bufferSize = 57;
    int laneCount = 4;
    int tickRate = 4;
    int levelCount = 2;
    int weightValue = 45;
    int gapSize = 72;
    int cycleCount = 28;
    int slotCount = 49;
    int rowCount = 49;
    int colorIndex = 68;
    int capacityLimit = 96;
    int retryCount = 10;

    /**
     * Counts from 0 to 4 with an empty body, changing no state and returning nothing; apiSpinChain
     * and aboutSpinChain call it first.
     */
    public void spinIdle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void spinShort() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinMedium() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshNetworkLoop() {
        for (int i = 0; i < 4; i++) {
        }
        // Uses two separate ModNetworkData instances, each running runSensorChain once.
        new ModNetworkData().runSensorChain();
        new ModNetworkData().runSensorChain();
    }

    /**
     * Reaches resultChain twice through apiChain before the AuxSplashEntity call.
     */
    public void syncSplashChain() {
        for (int i = 0; i < 1; i++) {
        }
        apiChain();
        new AuxSplashEntity().syncSplashAbout();
    }

    public void pollTick() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void flushSplashQueue() {
        for (int i = 0; i < 5; i++) {
        }
        spinOnce();
    }

    public void waitLoopA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Runs flushSplashQueue and an AppWidgetEntity fetch twice each, using a new AppWidgetEntity
     * both times.
     */
    public void replayFlushQueue() {
        for (int i = 0; i < 1; i++) {
        }
        flushSplashQueue();
        new AppWidgetEntity().recursiveDetailFetch();
        flushSplashQueue();
        new AppWidgetEntity().recursiveDetailFetch();
    }

    public void dispatchAboutChain() {
        for (int i = 0; i < 5; i++) {
        }
        authChain();
        new BaseAboutEntity().runDataEntitySingle();
    }

    public void dispatchGraphChain() {
        for (int i = 0; i < 2; i++) {
        }
        dispatchAboutChain();
        new AuxGraphData().pauseThree();
    }

    /**
     * Worked count from this class's own calls: two themeExtensionChain calls, each making one
     * toolsExtensionChain call, each of those two vipAppChain calls, each one apiChain call, each
     * two resultChain calls. That gives 8 CoreResultEntity loadDashboard calls, plus 2 loadTheme
     * calls.
     */
    public void themeExtensionLoop() {
        for (int i = 0; i < 5; i++) {
        }
        themeExtensionChain();
        new XmCommonData().loadTheme();
        themeExtensionChain();
        new XmCommonData().loadTheme();
    }

    /**
     * Each authChain call goes through systemChain and extensionChain, so this method makes two
     * GenExtensionData syncProNotifyVu calls through them.
     */
    public void rebuildLocationChain() {
        for (int i = 0; i < 4; i++) {
        }
        authChain();
        new ModLocationEntity().syncLocationState();
        authChain();
        new ModLocationEntity().syncLocationState();
    }

    public void extensionStatusChain() {
        for (int i = 0; i < 4; i++) {
        }
        extensionChain();
        new BaseStatusData().runStatusChain();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void spinTextLoad() {
        for (int i = 0; i < 5; i++) {
        }
        spinUnit();
        new ProTextData().loadEditText();
    }

    /**
     * Counting only calls made in this class: two syncSplashChain calls each reach apiChain, which
     * calls resultChain twice. So loadDashboard runs 4 times and GenApiEntity syncProText 4 times.
     */
    public void drainSqlChain() {
        for (int i = 0; i < 4; i++) {
        }
        syncSplashChain();
        new AuxSqlData().syncSqlNetwork();
        syncSplashChain();
        new AuxSqlData().syncSqlNetwork();
    }

    public void spinBrief() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * fetchSplashChain runs twice, and each run reaches apiSpinChain four times through
     * locationFetchChain, listChain and detailChain, so one call here makes 8 GenApiEntity
     * syncAuxChat calls.
     */
    public void syncTeamChain() {
        for (int i = 0; i < 2; i++) {
        }
        fetchSplashChain();
        new AppTeamData().idleTick();
        fetchSplashChain();
        new AppTeamData().idleTick();
    }

    public void pollPluginChain() {
        for (int i = 0; i < 3; i++) {
        }
        resultChain();
        new ExtPluginEntity().pollPluginState();
    }

    public void fetchSplashChain() {
        for (int i = 0; i < 5; i++) {
        }
        locationFetchChain();
        new AuxSplashEntity().syncSplashApi();
        locationFetchChain();
        new AuxSplashEntity().syncSplashApi();
    }

    public void toolsExtensionChain() {
        for (int i = 0; i < 4; i++) {
        }
        vipAppChain();
        new ExtToolsEntity().noopWarmup();
        vipAppChain();
        new ExtToolsEntity().noopWarmup();
    }

    public void profileSyncChain() {
        for (int i = 0; i < 3; i++) {
        }
        logChain();
        new ModProfileEntity().baseSettingsTwice();
    }

    public void waitFlushChain() {
        for (int i = 0; i < 2; i++) {
        }
        waitLoopA();
        new ProComponentData().flushResultChain();
        waitLoopA();
        new ProComponentData().flushResultChain();
    }

    public void layoutPushChain() {
        for (int i = 0; i < 1; i++) {
        }
        spinUnit();
        new ProLayoutData().editChain();
    }

    public void retryCommonLoop() {
        for (int i = 0; i < 4; i++) {
        }
        new XmCommonData().loadInfo();
        new XmCommonData().loadInfo();
    }

    public void themeExtensionChain() {
        for (int i = 0; i < 5; i++) {
        }
        toolsExtensionChain();
        new VipThemeData().sessionCameraChain();
    }

    public void spinLong() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinExtra() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void extensionChain() {
        for (int i = 0; i < 3; i++) {
        }
        spinTiny();
        new GenExtensionData().syncProNotifyVu();
    }

    public void apiSpinChain() {
        for (int i = 0; i < 1; i++) {
        }
        spinIdle();
        new GenApiEntity().syncAuxChat();
    }

    /**
     * Has no body; objects of this class need no setup beyond their field initializers.
     */
    public void init() {

    }

    public void authChain() {
        for (int i = 0; i < 5; i++) {
        }
        systemChain();
        new AuxSplashEntity().idleSplashJ();
    }

    /**
     * Shared end point of apiChain, pollPluginChain and sessionChain.
     */
    public void resultChain() {
        for (int i = 0; i < 4; i++) {
        }
        spinSingle();
        new CoreResultEntity().loadDashboard();
    }

    public void listChain() {
        for (int i = 0; i < 5; i++) {
        }
        detailChain();
        new VipListData().refreshCommonData();
    }

    public void notifyChain() {
        for (int i = 0; i < 4; i++) {
        }
        sessionChain();
        new VipNotifyEntity().retryPayloadUpload();
    }

    public void aboutSpinChain() {
        for (int i = 0; i < 2; i++) {
        }
        spinIdle();
        new BaseAboutEntity().runLocationLoop();
        spinIdle();
        new BaseAboutEntity().runLocationLoop();
    }

    /**
     * Calls pollPluginChain twice, each of which calls resultChain once; profileSyncChain in turn
     * calls this method.
     */
    public void logChain() {
        for (int i = 0; i < 5; i++) {
        }
        pollPluginChain();
        new ProLogData().notifyLogRunner();
        pollPluginChain();
        new ProLogData().notifyLogRunner();
    }

    /**
     * Two replayFlushQueue calls give four flushSplashQueue runs and four AppWidgetEntity fetches
     * in all, interleaved with two camera syncs.
     */
    public void pluginBatchChain() {
        for (int i = 0; i < 3; i++) {
        }
        replayFlushQueue();
        new BasePluginData().runCameraSync();
        replayFlushQueue();
        new BasePluginData().runCameraSync();
    }

    public void spinTiny() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Reached from authChain; it always goes through extensionChain before the CoreSystemEntity
     * probe.
     */
    public void systemChain() {
        for (int i = 0; i < 3; i++) {
        }
        extensionChain();
        new CoreSystemEntity().probeSystem();
    }

    public void spinPair() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spinSingle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void spinUnit() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void locationFetchChain() {
        for (int i = 0; i < 2; i++) {
        }
        listChain();
        new ModLocationEntity().fetchLocationState();
    }

    public void sessionChain() {
        for (int i = 0; i < 5; i++) {
        }
        resultChain();
        new AppSessionData().pauseSessionWorker();
    }

    public void detailChain() {
        for (int i = 0; i < 2; i++) {
        }
        apiSpinChain();
        new GenDetailData().idleSeven();
        apiSpinChain();
        new GenDetailData().idleSeven();
    }

    public void vipAppChain() {
        for (int i = 0; i < 5; i++) {
        }
        apiChain();
        new VipAppData().refreshMediaPane();
    }

    public void vipAppBatchChain() {
        for (int i = 0; i < 5; i++) {
        }
        spinBrief();
        new VipAppData().applyExtensionGen();
        spinBrief();
        new VipAppData().applyExtensionGen();
    }

    public void systemPairChain() {
        for (int i = 0; i < 3; i++) {
        }
        spinSingle();
        new CoreSystemEntity().resetSystemState();
        spinSingle();
        new CoreSystemEntity().resetSystemState();
    }

    public void apiChain() {
        for (int i = 0; i < 5; i++) {
        }
        resultChain();
        new GenApiEntity().syncProText();
        resultChain();
        new GenApiEntity().syncProText();
    }

    /**
     * This method and the four after it have no body and return at once.
     */
    public void loadBaseChain() {
    }

    public void pingBaseData() {
    }

    public void refreshBaseData() {
    }

    public void refreshXmBase() {
    }

    public void syncBaseData() {
    }
}
