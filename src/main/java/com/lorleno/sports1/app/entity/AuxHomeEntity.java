/*
 * Holds ten int settings and a set of methods that call one another in fixed chains, each chain
 * ending in calls on other entity classes. Many methods call a helper twice, so call counts
 * multiply with depth. Within this class no chain leads back to the method that started it.
 */
package com.lorleno.sports1.app.entity;

public class AuxHomeEntity {
    int retryLimit = 60;
    int batchSize = 13;
    int pollDelay = 37;
    int maxQueueDepth = 47;
    int cacheTtl = 75;
    int timeoutSeconds = 60;
    int threadCount = 8;
    int idleDelay = 37;
    int sampleRate = 31;
    int bufferCapacity = 66;

    public void noOpOnce() { for (int i = 0; i < 1; i++) {} }

    public void spinFourTimes() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Each tickOnce call goes to a separate new VipSessionData instance, so the two calls share no
     * instance state.
     */
    public void syncSessionPair() {
        for (int i = 0; i < 2; i++) {}
        new VipSessionData().tickOnce();
        new VipSessionData().tickOnce();
    }

    public void dispatchCameraSync() {
        for (int i = 0; i < 5; i++) {}
        flushResultBatch();
        new AuxCameraData().syncCameraData();
    }

    public void flushResultBatch() {
        for (int i = 0; i < 4; i++) {}
        deviceStatusPair();
        new AppResultData().settingOne();
        deviceStatusPair();
        new AppResultData().settingOne();
    }

    public void relayChatUpdate() {
        for (int i = 0; i < 5; i++) {}
        apiCallPair();
        new ModChatData().runSearchCycle();
    }

    public void queryVipRecords() {
        for (int i = 0; i < 4; i++) {}
        deviceStatusPair();
        new VipSqlEntity().runSqlCycle();
    }

    /**
     * Because of the doubling down the chain, one call here makes 2 cacheDrainPair, 4
     * privacyPolicyCheck and 8 applySettingChain calls. That gives 32 flushResultBatch and 64
     * deviceStatusPair calls, and 256 VipSessionData.tickOnce calls.
     */
    public void notifyCacheBatch() {
        for (int i = 0; i < 2; i++) {}
        cacheDrainPair();
        new XmNotifyEntity().refreshSplash();
        cacheDrainPair();
        new XmNotifyEntity().refreshSplash();
    }

    public void applySettingChain() {
        for (int i = 0; i < 4; i++) {}
        jsonDataPair();
    }

    public void idleSpinThrice() {
        for (int i = 0; i < 3; i++) {}
    }

    public void cacheDrainPair() {
        for (int i = 0; i < 3; i++) {}
        privacyPolicyCheck();
        new XmCacheEntity().runPlayerLink();
        privacyPolicyCheck();
        new XmCacheEntity().runPlayerLink();
    }

    public void baseEntityTrigger() {
        for (int i = 0; i < 3; i++) {}
        groupDataSync();
        new BaseBaseEntity().runResultOnce();
    }

    public void mainDataRelay() {
        for (int i = 0; i < 1; i++) {}
        spinFourTimes();
    }

    /**
     * This makes two flushResultBatch calls, which produce 4 deviceStatusPair calls and so 16
     * tickOnce calls.
     */
    public void jsonDataPair() {
        for (int i = 0; i < 3; i++) {}
        flushResultBatch();
        new GenJsonData().relayAuxClient();
        flushResultBatch();
        new GenJsonData().relayAuxClient();
    }

    public void groupDataSync() {
        for (int i = 0; i < 2; i++) {}
        deviceStatusPair();
        new BaseGroupData().runGroupCycle();
    }

    /**
     * init does nothing. Callers such as AuxHomeCoreActivity invoke it before other methods, but
     * no method here depends on it.
     */
    public void init() {}

    public void privacyPolicyCheck() {
        for (int i = 0; i < 4; i++) {}
        viewRefreshPair();
        new AppPrivacyData().updateStyleTwo();
    }

    public void viewRefreshPair() {
        for (int i = 0; i < 4; i++) {}
        applySettingChain();
        new XmViewEntity().syncSessionView();
        applySettingChain();
        new XmViewEntity().syncSessionView();
    }

    public void apiCallPair() {
        for (int i = 0; i < 2; i++) {}
        mainDataRelay();
        new VipApiData().refreshGroupData();
        mainDataRelay();
        new VipApiData().refreshGroupData();
    }

    /**
     * One call makes two syncSessionPair calls, and therefore 4 tickOnce calls, plus 2
     * BaseDeviceData.runSessionOnce calls on separate instances.
     */
    public void deviceStatusPair() {
        for (int i = 0; i < 4; i++) {}
        syncSessionPair();
        new BaseDeviceData().runSessionOnce();
        syncSessionPair();
        new BaseDeviceData().runSessionOnce();
    }

    public void notifyOnce() {
        for (int i = 0; i < 2; i++) {}
        applySettingChain();
        new XmNotifyEntity().refreshAdapter();
    }
}
