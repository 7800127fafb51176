/*
 * Holds seventeen int settings and a set of public methods that call one another and methods of
 * other classes in fixed orders. Most run methods first count through a loop with an empty body,
 * then call one local method and make one call on a newly created object of another class; some
 * perform that pair twice. The spin and idle methods count a local index up to a fixed bound and
 * return, while init, the sort methods and spinTwoTimes have empty bodies. No method reads or
 * writes a field, and every outside call uses a fresh instance, so no state carries from one call
 * to the next.
 */
package com.lorleno.sports.user.data;

public class ExtSortEntity {
    int pageSize = 35;
    int retryCount = 2;
    int timeoutSec = 29;
    int maxItems = 60;
    int batchSize = 67;
    int levelCap = 45;
    int bufferLen = 80;
    int pollCount = 20;
    int rowLimit = 62;
    int scoreBase = 99;
    int cacheTtl = 77;
    int windowSize = 18;
    int spareCount = 52;
    int threadCount = 44;
    int pauseMs = 45;
    int hopCount = 55;
    int stepLimit = 56;
    /**
     * Empty body; the activity calls it right after construction, before any other method.
     */
    public void init() {}

    /**
     * Calls spinOnceC and then XmAboutData.genTeamChain on a new object, twice over, so
     * genTeamChain runs on two separate instances; runSettingTwice reaches it.
     */
    public void runAboutFive() {
        for (int i = 0; i < 5; i++) {
        }
        spinOnceC();
        new XmAboutData().genTeamChain();
        spinOnceC();
        new XmAboutData().genTeamChain();
    }

    /**
     * Counts spinFiveIdle to 5, then makes a single runInfoChain call on a new XmApiEntity; this
     * is the first step the activity's fetchModuleCoreConfig runs.
     */
    public void runApiOnce() {
        for (int i = 0; i < 5; i++) {
        }
        spinFiveIdle();
        new XmApiEntity().runInfoChain();
    }

    /**
     * Calls relayLocationOnce on two separate new VipChatEntity objects and does not call itself;
     * runStyleOnce builds on it.
     */
    public void recurseVipChat() {
        for (int i = 0; i < 1; i++) {
        }
        new VipChatEntity().relayLocationOnce();
        new VipChatEntity().relayLocationOnce();
    }

    /**
     * runDoubleCamera fans out to four fetchChatHistory and two syncCamera calls before the single
     * relayGenComponentOnce call.
     */
    public void runVipOnce() {
        for (int i = 0; i < 5; i++) {
        }
        runDoubleCamera();
        new VipChatEntity().relayGenComponentOnce();
    }

    public void runConfigOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runXmListOnce();
        new ProConfigData().syncNotifyTwice();
    }

    /**
     * Each runDoubleAppText reaches runDoubleCamera four times through runDoubleXmlModel, so the
     * two calls here produce eight runDoubleCamera passes, 32 fetchChatHistory calls, 16
     * syncCamera calls and four exportTextJson calls.
     */
    public void runVipJsonOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runDoubleAppText();
        new VipJsonData().syncAuxComponents();
        runDoubleAppText();
        new VipJsonData().syncAuxComponents();
    }

    public void runStyleOnce() {
        for (int i = 0; i < 5; i++) {
        }
        recurseVipChat();
        new ProStyleData().runSearchStyleSync();
    }

    public void runSearchBase() {
        for (int i = 0; i < 4; i++) {
        }
        spinFourTimes();
        new BaseSearchData().runSearchPass();
    }

    /**
     * Goes down runSettingOnce, runUserOnce and runDoubleDevice, which runs runDoubleCamera twice,
     * before the XmListEntity.syncApiBatch call; runConfigOnce starts this chain.
     */
    public void runXmListOnce() {
        for (int i = 0; i < 5; i++) {
        }
        runSettingOnce();
        new XmListEntity().syncApiBatch();
    }

    public void runUserOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runDoubleDevice();
        new CoreUserData().loadUserComponentInfo();
    }

    public void runEntityOnce() {
        for (int i = 0; i < 3; i++) {
        }
        runDoubleFilter();
        new GenEntityData().spinOnce();
    }

    public void runSettingOnce() {
        for (int i = 0; i < 3; i++) {
        }
        runUserOnce();
        new AppSettingEntity().restoreBackupState();
    }

    /**
     * Runs runStyleOnce and a new AppSessionData's prepareModelState twice each, giving four
     * relayLocationOnce calls per call; runDoubleSessionModel, runConfigOnceB and
     * runDoubleModFilter build on it.
     */
    public void runDoubleSession() {
        for (int i = 0; i < 4; i++) {
        }
        runStyleOnce();
        new AppSessionData().prepareModelState();
        runStyleOnce();
        new AppSessionData().prepareModelState();
    }

    public void runDoubleSensor() {
        for (int i = 0; i < 1; i++) {
        }
        spinThreeTimes();
        new BaseSensorData().readSensor();
        spinThreeTimes();
        new BaseSensorData().readSensor();
    }

    /**
     * Each runDoubleSettingSensor makes two exportUsageLog calls, so one call here gives four
     * exportUsageLog and two runSensorSyncTwice calls, each on its own new object.
     */
    public void runDoubleSplash() {
        for (int i = 0; i < 5; i++) {
        }
        runDoubleSettingSensor();
        new ProSplashData().runSensorSyncTwice();
        runDoubleSettingSensor();
        new ProSplashData().runSensorSyncTwice();
    }

    public void runOrderOnce() {
        for (int i = 0; i < 1; i++) {
        }
        spinOnce();
        new BaseOrderData().spinReportTwice();
        spinOnce();
        new BaseOrderData().spinReportTwice();
    }

    public void runDoubleDevice() {
        for (int i = 0; i < 1; i++) {
        }
        runDoubleCamera();
        new GenDeviceData().syncDevice();
        runDoubleCamera();
        new GenDeviceData().syncDevice();
    }

    public void runDoubleStyle() {
        for (int i = 0; i < 2; i++) {
        }
        spinThreeTimes();
        new GenStyleEntity().cacheStyle();
        spinThreeTimes();
        new GenStyleEntity().cacheStyle();
    }

    /**
     * runAboutFive contributes two genTeamChain calls before the single dispatchEventBus call.
     */
    public void runSettingTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runAboutFive();
        new AppSettingEntity().dispatchEventBus();
    }

    public void runDoubleConfig() {
        for (int i = 0; i < 4; i++) {
        }
        runSensorOnce();
        new ProConfigData().syncSearchData();
        runSensorOnce();
        new ProConfigData().syncSearchData();
    }

    public void runSensorOnce() {
        for (int i = 0; i < 4; i++) {
        }
        runDoubleSettingSensor();
        new BaseSensorData().resetSensor();
    }

    public void runDoubleXmlModel() {
        for (int i = 0; i < 2; i++) {
        }
        runDoubleCamera();
        new ModXmlEntity().idleOnce();
        runDoubleCamera();
        new ModXmlEntity().idleOnce();
    }

    public void runDoubleAppText() {
        for (int i = 0; i < 4; i++) {
        }
        runDoubleXmlModel();
        new AppTextEntity().exportTextJson();
        runDoubleXmlModel();
        new AppTextEntity().exportTextJson();
    }

    public void runSearchOnce() {
        for (int i = 0; i < 2; i++) {
        }
        runDoubleCamera();
        new GenSearchData().runSearch();
    }

    public void runDoubleModFilter() {
        for (int i = 0; i < 4; i++) {
        }
        runDoubleSession();
        new ModFilterEntity().idleLoopE();
        runDoubleSession();
        new ModFilterEntity().idleLoopE();
    }

    public void runDoubleStatus() {
        for (int i = 0; i < 1; i++) {
        }
        spinTwiceB();
        new AppStatusEntity().fetchChatHistory();
        spinTwiceB();
        new AppStatusEntity().fetchChatHistory();
    }

    public void runDoubleSessionModel() {
        for (int i = 0; i < 2; i++) {
        }
        runDoubleSession();
        new ProModelData().syncModelCache();
    }

    public void runColorOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runTextOnce();
        new ExtColorData().runNotifyModCheck();
    }

    public void runTextOnce() {
        for (int i = 0; i < 1; i++) {
        }
        spinOnce();
        new AppTextEntity().idleTextHook();
        spinOnce();
        new AppTextEntity().idleTextHook();
    }

    public void runConfigOnceB() {
        for (int i = 0; i < 4; i++) {
        }
        runDoubleSession();
        new GenConfigEntity().applyConfig();
    }

    /**
     * Reaches relayLocationOnce eight times: two runDoubleSessionModel calls, each one
     * runDoubleSession, each two runStyleOnce, each one recurseVipChat with two calls.
     * runEntityOnce uses this.
     */
    public void runDoubleFilter() {
        for (int i = 0; i < 4; i++) {
        }
        runDoubleSessionModel();
        new ProFilterEntity().rebuildLookup();
        runDoubleSessionModel();
        new ProFilterEntity().rebuildLookup();
    }

    public void runDoubleCache() {
        for (int i = 0; i < 2; i++) {
        }
        runDoubleStatus();
        new ExtCacheData().runStyleOnce();
        runDoubleStatus();
        new ExtCacheData().runStyleOnce();
    }

    public void runDoubleComponent() {
        for (int i = 0; i < 4; i++) {
        }
        runDoubleOrder();
        new GenComponentEntity().bindComponent();
        runDoubleOrder();
        new GenComponentEntity().bindComponent();
    }

    public void runDoubleOrder() {
        for (int i = 0; i < 2; i++) {
        }
        spinOnceC();
        new BaseOrderData().spinComponentSync();
        spinOnceC();
        new BaseOrderData().spinComponentSync();
    }

    /**
     * Shared by many chains here; each call makes four fetchChatHistory calls through two
     * runDoubleStatus calls, plus two syncCamera calls.
     */
    public void runDoubleCamera() {
        for (int i = 0; i < 3; i++) {
        }
        runDoubleStatus();
        new AppCameraData().syncCamera();
        runDoubleStatus();
        new AppCameraData().syncCamera();
    }

    public void runDoubleSettingSensor() {
        for (int i = 0; i < 3; i++) {
        }
        idleOnceB();
        new AppSettingEntity().exportUsageLog();
        idleOnceB();
        new AppSettingEntity().exportUsageLog();
    }

    public void runStyleDouble() {
        for (int i = 0; i < 1; i++) {
        }
        spinFiveTimes();
        new GenStyleEntity().applyStyle();
        spinFiveTimes();
        new GenStyleEntity().applyStyle();
    }

    /**
     * This and the counting methods after it each raise a local index to a fixed bound between 1
     * and 5 and return without touching any field or outside object; spinThreeTimes is also called
     * directly by the activity.
     */
    public void spinFourTimes() {
        int index = 0;
        while (index < 4) {
            index++;
        }
    }
    public void spinTwice() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }
    public void idleOnce() {
        int i = 0;
        while (i < 1) {
            i++;
        }
    }
    public void idleTwice() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }
    public void spinThreeTimes() {
        int i = 0;
        while (i < 3) {
            i++;
        }
    }
    public void spinFiveTimes() {
        int i = 0;
        while (i < 5) {
            i++;
        }
    }
    public void spinOnce() {
        int i = 0;
        while (i < 1) {
            i++;
        }
    }
    public void spinTwiceB() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }
    public void idleOnceB() {
        int i = 0;
        while (i < 1) {
            i++;
        }
    }
    public void spinFiveIdle() {
        int i = 0;
        while (i < 5) {
            i++;
        }
    }
    public void spinOnceC() {
        int i = 0;
        while (i < 1) {
            i++;
        }
    }

    /**
     * These sort methods and spinTwoTimes have empty bodies and return at once.
     */
    public void applySort() {
    }

    public void runSortBatch() {
    }

    public void runSortQuick() {
    }

    public void runSortSweep() {
    }

    public void sortEntries() {
    }

    public void spinTwoTimes() {
    }
}
