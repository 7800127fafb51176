/*
 * Holds public void methods without parameters that call each other and methods of other classes
 * in fixed sequences, without passing or returning data. Most methods run an empty counting loop,
 * then call one method of this class and one method on a newly created object, often repeating
 * that pair twice. In this document its caller is CoreFileListActivity.applyChartCommonConfig,
 * which calls init, refreshPlayerSession, prepareSessionCache, replaceGroupData,
 * refreshRemoteIndex and idleTick. Because pairs repeat at each level, calls multiply with depth:
 * one applySettingsProfile reaches adaptViewCache sixteen times within this class alone.
 */
package com.lorleno.sports1.app.entity;

public class CoreHtmlEntity {

    int retryLimit = 36;
    int batchSize = 1;
    int pageStep = 2;
    int cacheTtl = 15;
    int pollInterval = 52;
    int maxEntries = 95;
    int queueDepth = 43;
    int timeoutSeconds = 56;
    int windowSize = 96;
    int warmupCount = 36;
    int syncCount = 36;
    int priorityLevel = 9;
    int maxRetries = 99;

    /**
     * Does nothing. CoreFileListActivity still calls it right after construction.
     */
    public void init() {

    }

    /**
     * A new XmComponentEntity is created for each call rather than kept in a field.
     */
    public void warmUpPrimaryCache() {
        for (int i = 0; i < 3; i++) {}
        new XmComponentEntity().warmUpAdapter();
        new XmComponentEntity().warmUpAdapter();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * pauseLonger only runs an empty loop, so the two AuxClientData calls are what this method
     * adds beyond its own loop.
     */
    public void flushSecondaryQueue() {
        for (int i = 0; i < 3; i++) {}
        pauseLonger();
        new AuxClientData().idleWait();
        pauseLonger();
        new AuxClientData().idleWait();
    }

    public void syncTertiaryState() {
        for (int i = 0; i < 4; i++) {}
        refreshAdapterState();
        new GenMainData().idlePassTwo();
        refreshAdapterState();
        new GenMainData().idlePassTwo();
    }

    public void rebuildIndexBatch() {
        for (int i = 0; i < 5; i++) {}
        applySettingsProfile();
        new XmStyleEntity().syncDeviceBase();
        applySettingsProfile();
        new XmStyleEntity().syncDeviceBase();
    }

    public void pauseOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void resetPendingQueue() {
        for (int i = 0; i < 3; i++) {}
        loadLocationSnapshot();
        new AppTextEntity().cacheFour();
        loadLocationSnapshot();
        new AppTextEntity().cacheFour();
    }

    public void loadFallbackSource() {
        for (int i = 0; i < 4; i++) {}
        pollPlayerState();
    }

    /**
     * Reached from the activity. fetchTextBundle calls reportStatusBatch twice, giving four
     * AuxReportData.chatStage calls and two AppTextEntity.pauseTextThreeC calls, then one
     * AppChartEntity.idleOne call follows.
     */
    public void prepareSessionCache() {
        for (int i = 0; i < 3; i++) {}
        fetchTextBundle();
        new AppChartEntity().idleOne();
    }

    /**
     * Makes one reportStatusBatch pass, which is two chatStage calls, then one
     * AppTextEntity.queryDeviceTwo call.
     */
    public void refreshRemoteIndex() {
        for (int i = 0; i < 5; i++) {}
        reportStatusBatch();
        new AppTextEntity().queryDeviceTwo();
    }

    public void dispatchPendingEvents() {
        for (int i = 0; i < 4; i++) {}
        syncClientSnapshot();
        new AppChartEntity().notifyXmEntries();
        syncClientSnapshot();
        new AppChartEntity().notifyXmEntries();
    }

    public void publishChartUpdates() {
        for (int i = 0; i < 5; i++) {}
        reloadAuthSession();
        new AppChartEntity().recurseBaseModule();
    }

    public void commitPreferenceBatch() {
        for (int i = 0; i < 5; i++) {}
        mergeGroupSnapshots();
        new CoreInfoEntity().groupItems();
        mergeGroupSnapshots();
        new CoreInfoEntity().groupItems();
    }

    public void verifyPlaybackState() {
        for (int i = 0; i < 5; i++) {}
        reconcileSessionData();
        new AppNotifyEntity().chainPlayerA();
    }

    public void scheduleRetryTask() {
        for (int i = 0; i < 1; i++) {}
        refreshPlayerSession();
        new VipHtmlData().probeProSetting();
    }

    /**
     * Goes through prepareSessionCache, so every nested call listed there also runs here.
     */
    public void reloadAuthSession() {
        for (int i = 0; i < 2; i++) {}
        prepareSessionCache();
        new AuxAuthData().runHtmlOnce();
    }

    public void sendChatHeartbeat() {
        for (int i = 0; i < 2; i++) {}
        relayGenericJson();
        new AuxChatEntity().runGraphSync();
    }

    public void mergeGroupSnapshots() {
        for (int i = 0; i < 2; i++) {}
        pauseBriefly();
        new XmGroupData().authorize();
    }

    /**
     * A hub reached from rebuildIndexBatch, syncClientSnapshot, updateChartDetails and
     * restorePlayerPlaylist. Each call makes 2 resetDetailData, 4 pollPlayerState, 8
     * refreshAdapterState and 16 adaptViewCache calls.
     */
    public void applySettingsProfile() {
        for (int i = 0; i < 1; i++) {}
        resetDetailData();
        new ProSettingEntity().applyModChat();
        resetDetailData();
        new ProSettingEntity().applyModChat();
    }

    public void clearPrivacyCache() {
        for (int i = 0; i < 4; i++) {}
        resetDetailData();
        new AppPrivacyData().buildSearchThree();
        resetDetailData();
        new AppPrivacyData().buildSearchThree();
    }

    public void waitBriefly() {
        for (int i = 0; i < 5; i++) {}
    }

    public void reportStatusBatch() {
        for (int i = 0; i < 2; i++) {}
        new AuxReportData().chatStage();
        new AuxReportData().chatStage();
    }

    public void yieldBriefly() {
        for (int i = 0; i < 4; i++) {}
    }

    public void holdShortly() {
        for (int i = 0; i < 3; i++) {}
    }

    public void delayBrief() {
        for (int i = 0; i < 3; i++) {}
    }

    public void adaptViewCache() {
        for (int i = 0; i < 1; i++) {}
        pauseOnce();
        new CoreAdapterEntity().pauseAdapterF();
        pauseOnce();
        new CoreAdapterEntity().pauseAdapterF();
    }

    public void fetchTextBundle() {
        for (int i = 0; i < 4; i++) {}
        reportStatusBatch();
        new AppTextEntity().pauseTextThreeC();
        reportStatusBatch();
        new AppTextEntity().pauseTextThreeC();
    }

    public void updateAuthRecord() {
        for (int i = 0; i < 4; i++) {}
        pollPlayerState();
        new AuxAuthData().runNotifySync();
    }

    public void syncClientSnapshot() {
        for (int i = 0; i < 4; i++) {}
        applySettingsProfile();
        new AuxClientData().runReportChain();
    }

    public void relayGenericJson() {
        for (int i = 0; i < 1; i++) {}
        refreshPlayerSession();
        new GenJsonData().relayDevice();
    }

    public void updateChartDetails() {
        for (int i = 0; i < 5; i++) {}
        applySettingsProfile();
        new AppChartEntity().refreshBaseEntity();
    }

    public void flushCacheEntries() {
        for (int i = 0; i < 2; i++) {}
        syncClientSnapshot();
        new XmCacheEntity().runChartRoute();
    }

    public void refreshHtmlView() {
        for (int i = 0; i < 1; i++) {}
        updateChartDetails();
        new VipHtmlData().idleTick();
        updateChartDetails();
        new VipHtmlData().idleTick();
    }

    /**
     * Makes 2 refreshAdapterState calls, then 4 adaptViewCache and 8 pauseOnce calls, plus 2
     * CorePlayerEntity.sendNotifications calls of its own.
     */
    public void pollPlayerState() {
        for (int i = 0; i < 5; i++) {}
        refreshAdapterState();
        new CorePlayerEntity().sendNotifications();
        refreshAdapterState();
        new CorePlayerEntity().sendNotifications();
    }

    public void reconcileSessionData() {
        for (int i = 0; i < 2; i++) {}
        updateAuthRecord();
        new VipSessionData().drainDeviceQueue();
    }

    /**
     * verifyPlaybackState leads through reconcileSessionData and updateAuthRecord into
     * pollPlayerState. loadLocationSnapshot calls this method twice, so it makes four
     * verifyPlaybackState passes.
     */
    public void rebuildLocationIndex() {
        for (int i = 0; i < 2; i++) {}
        verifyPlaybackState();
        new GenMainData().cascadeNotifyApp();
        verifyPlaybackState();
        new GenMainData().cascadeNotifyApp();
    }

    public void refreshAdapterState() {
        for (int i = 0; i < 5; i++) {}
        adaptViewCache();
        new ProMainEntity().mainDataStep();
        adaptViewCache();
        new ProMainEntity().mainDataStep();
    }

    public void idleTick() {
        for (int i = 0; i < 5; i++) {}
    }

    public void resetDetailData() {
        for (int i = 0; i < 3; i++) {}
        pollPlayerState();
        new AppDetailData().refreshSettingsSync();
        pollPlayerState();
        new AppDetailData().refreshSettingsSync();
    }

    public void loadLocationSnapshot() {
        for (int i = 0; i < 1; i++) {}
        rebuildLocationIndex();
        new ProLocationEntity().locIdleA();
        rebuildLocationIndex();
        new ProLocationEntity().locIdleA();
    }

    public void restorePlayerPlaylist() {
        for (int i = 0; i < 4; i++) {}
        applySettingsProfile();
        new VipPlayerEntity().syncPlayerQueue();
        applySettingsProfile();
        new VipPlayerEntity().syncPlayerQueue();
    }

    /**
     * Called by the activity, scheduleRetryTask and relayGenericJson. restorePlayerPlaylist makes
     * 2 applySettingsProfile calls, and these lead to 4 resetDetailData, 8 pollPlayerState and 16
     * refreshAdapterState calls before the single flushPlayerBuffer call.
     */
    public void refreshPlayerSession() {
        for (int i = 0; i < 4; i++) {}
        restorePlayerPlaylist();
        new VipPlayerEntity().flushPlayerBuffer();
    }

    /**
     * The deepest entry point used by the activity. Its 2 refreshHtmlView calls make 4
     * updateChartDetails calls, hence 4 applySettingsProfile, 8 resetDetailData and 16
     * pollPlayerState calls.
     */
    public void replaceGroupData() {
        for (int i = 0; i < 5; i++) {}
        refreshHtmlView();
        new XmGroupData().waitComponent();
        refreshHtmlView();
        new XmGroupData().waitComponent();
    }

    /**
     * Used only by flushSecondaryQueue, which calls it twice.
     */
    public void pauseLonger() {
        for (int i = 0; i < 5; i++) {}
    }

    public void attachTools() {
    }

    public void buildToolsInfo() {
    }

    public void finishToolsInfo() {
    }

    public void loadComponent() {
    }

    public void refreshComponentInfo() {
    }

    public void refreshHtmlCore() {
    }

    public void renderHtml() {
    }
}
