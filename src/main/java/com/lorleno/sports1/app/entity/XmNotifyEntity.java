/*
 * Sends work outward through chains of public methods that take no arguments. Each method runs a
 * counting loop with an empty body, then calls one or two of this class's own methods, then builds
 * a fresh helper object (GenColorData, VipPluginEntity, XmCacheEntity and others) to call one
 * method on it, often doing the pair twice. No call path inside this class returns to a method
 * already on it. Most paths end in the chain syncPluginStatus, syncGenMain, syncProRules,
 * syncColorData, idleSpin. A new helper is built for every call and then dropped, so no state
 * passes from step to step. Doubled pairs multiply the work, which the counts below trace.
 */
package com.lorleno.sports1.app.entity;

public class XmNotifyEntity {

    /**
     * Package-private ints that every instance starts with. No constructor or method shown here
     * assigns them.
     */
    int retryDelay = 66;
    int pollInterval = 37;
    int maxRetries = 90;
    int batchSize = 88;
    int queueLimit = 98;
    int timeoutSec = 33;
    int cacheSize = 69;
    int bufferSize = 87;
    int threadCount = 91;
    int backoffMs = 80;
    int windowSize = 32;
    int pageLimit = 96;
    int lineWidth = 66;
    int gapSize = 27;
    int marginPx = 58;
    int opacityLevel = 99;
    int paddingPx = 93;
    int lifetimeSec = 42;
    int thresholdLimit = 95;

    /**
     * Runs syncPluginStatus and then GenColorData.runTextCycle, twice. Each syncPluginStatus walks
     * syncGenMain, syncProRules and syncColorData, so one call makes 2 runPrivacyFlow, 2
     * cascadeNotifyApp, 2 pauseE, 2 runColorPass and 2 runTextCycle calls.
     */
    public void refreshColorTheme() {
		for (int i = 0; i < 1; i++) {}
		// refreshVipHtml starts at the end of this line. It runs refreshColorTheme and
		// VipHtmlData.rebuildVipGraph twice each, which gives 4 runTextCycle calls per
		// refreshVipHtml.
		syncPluginStatus(); new GenColorData().runTextCycle(); syncPluginStatus(); new GenColorData().runTextCycle(); } public void refreshVipHtml() { for (int i = 0; i < 1; i++) {}
		// refreshAppResult starts here and doubles refreshDeviceState, which doubles
		// refreshSplash. That gives 2 x 2 x 2 = 8 refreshColorTheme passes and 16 runTextCycle
		// calls per call.
		refreshColorTheme(); new VipHtmlData().rebuildVipGraph(); refreshColorTheme(); new VipHtmlData().rebuildVipGraph(); } public void refreshAppResult() { for (int i = 0; i < 4; i++) {}
		// idleTick only counts to 2. refreshDeviceState, declared at the line's end, pairs
		// refreshSplash with BaseDeviceData.runAdapterOnce twice, which gives 4 refreshColorTheme
		// passes.
		refreshDeviceState(); new AppResultData().cacheRefreshFour(); refreshDeviceState(); new AppResultData().cacheRefreshFour(); } public void idleTick() { for (int i = 0; i < 2; i++) {} } public void refreshDeviceState() {
		for (int i = 0; i < 1; i++) {}
		// syncVipPlayerDevice leads down through syncVipPlayer, syncCoreAuth and syncChatModule.
		// syncChatModule doubles syncVipSettingState, so one call reaches refreshColorTheme twice.
		refreshSplash(); new BaseDeviceData().runAdapterOnce(); refreshSplash(); new BaseDeviceData().runAdapterOnce(); } public void syncVipPlayerDevice() { for (int i = 0; i < 2; i++) {}
		// syncPlayerSettings doubles syncProSettingFlow, which doubles syncCacheChain: 2 x 2 x 2 =
		// 8 refreshColorTheme passes per call.
		syncVipPlayer(); new BaseDeviceData().runMainOnce(); } public void syncPlayerSettings() { for (int i = 0; i < 3; i++) {}
		// syncVipPlayer finishes syncCoreAuth, with all of its chat and settings work, before
		// VipPlayerEntity.startVipPlayer runs.
		syncProSettingFlow(); new CorePlayerEntity().openBrowser(); syncProSettingFlow(); new CorePlayerEntity().openBrowser(); } public void syncVipPlayer() { for (int i = 0; i < 4; i++) {}
		// syncVipGraph runs refreshAuxClient, whose refreshAppChart doubles syncPluginStatus,
		// before VipGraphEntity.syncGraphClient.
		syncCoreAuth(); new VipPlayerEntity().startVipPlayer(); } public void syncVipGraph() { for (int i = 0; i < 1; i++) {}
		// idleWait, declared at the end of this line, only counts to 5.
		refreshAuxClient(); new VipGraphEntity().syncGraphClient(); } public void idleWait() {
		for (int i = 0; i < 5; i++) {}
	} public void refreshProLocation() { for (int i = 0; i < 1; i++) {}
		// A full refreshAppResult, with its 8 refreshColorTheme passes, finishes before the
		// ProLocationEntity call.
		refreshAppResult(); new ProLocationEntity().locIdleB();
    }

    /**
     * Counts to 2 and calls nothing else. It is the only same-class step in syncPlayerInfo.
     */
    public void idleStep() { for (int i = 0; i < 2; i++) {} }

    /**
     * One refreshVipHtml (2 refreshColorTheme passes) runs, then
     * BaseSplashEntity.refreshVipPlayers. refreshDeviceState and syncProSetting both build on this
     * method.
     */
    public void refreshSplash() { for (int i = 0; i < 5; i++) {}
		refreshVipHtml(); new BaseSplashEntity().refreshVipPlayers();
    }

    /**
     * refreshPlayerLinks doubles syncVipPlugin, which doubles syncCacheChain. One refreshToken
     * therefore runs 8 syncCacheChain passes and 16 refreshColorTheme passes, with a
     * GenTokenEntity.runMatchStage after each refreshPlayerLinks.
     */
    public void refreshToken() { for (int i = 0; i < 1; i++) {}
		refreshPlayerLinks(); new GenTokenEntity().runMatchStage(); refreshPlayerLinks(); new GenTokenEntity().runMatchStage();
    }

    /**
     * Hands everything to syncPlayerStats, so one call reaches refreshColorTheme 16 times.
     */
    public void syncVipApi() { for (int i = 0; i < 2; i++) {}
		syncPlayerStats(); 
    }

    /**
     * syncVipSettingState runs one refreshColorTheme pass through refreshChartCache before
     * BaseDeviceData.spinFourA.
     */
    public void syncDeviceInfo() { for (int i = 0; i < 1; i++) {}
		syncVipSettingState(); new BaseDeviceData().spinFourA();
    }

    /**
     * Pairs refreshAuxClient with a new XmGroupData.connectClient, twice. refreshAdapter builds on
     * this.
     */
    public void syncGroupData() { for (int i = 0; i < 3; i++) {}
		refreshAuxClient(); new XmGroupData().connectClient(); refreshAuxClient(); new XmGroupData().connectClient();
    }

    /**
     * Only idleStep comes before CorePlayerEntity.startChat, so no refreshColorTheme pass happens
     * here.
     */
    public void syncPlayerInfo() { for (int i = 0; i < 4; i++) {}
		idleStep(); new CorePlayerEntity().startChat();
    }

    /**
     * refreshSplash runs first, then ProSettingEntity.pauseB.
     */
    public void syncProSetting() { for (int i = 0; i < 4; i++) {}
		refreshSplash(); new ProSettingEntity().pauseB();
    }

    /**
     * One syncPlayerSettings (8 refreshColorTheme passes) runs before
     * VipSettingData.pickColorScheme.
     */
    public void syncVipSetting() { for (int i = 0; i < 5; i++) {}
		syncPlayerSettings(); new VipSettingData().pickColorScheme();
    }

    /**
     * Two syncPlayerSettings rounds give 16 refreshColorTheme passes, and a VipGraphEntity.pauseO
     * follows each round.
     */
    public void refreshVipGraph() { for (int i = 0; i < 4; i++) {}
		syncPlayerSettings(); new VipGraphEntity().pauseO(); syncPlayerSettings(); new VipGraphEntity().pauseO();
    }

    /**
     * The syncGenMain path runs fully before CoreInfoEntity.flushCacheEntries.
     */
    public void syncCoreInfo() { for (int i = 0; i < 5; i++) {}
		syncGenMain(); new CoreInfoEntity().flushCacheEntries();
    }

    /**
     * idleSpin calls nothing, so the downward path through this class stops here, before
     * GenColorData.runColorPass.
     */
    public void syncColorData() { for (int i = 0; i < 2; i++) {}
		idleSpin(); new GenColorData().runColorPass();
    }

    /**
     * Doubles syncCacheChain (4 refreshColorTheme passes per call) and alternates it with
     * ProSettingEntity.applyPrivacyChain.
     */
    public void syncProSettingFlow() { for (int i = 0; i < 3; i++) {}
		syncCacheChain(); new ProSettingEntity().applyPrivacyChain(); syncCacheChain(); new ProSettingEntity().applyPrivacyChain();
    }

    /**
     * Uses the same doubled syncCacheChain pattern as syncProSettingFlow, but ends in
     * ModMapData.runDeviceMapCycle.
     */
    public void syncModMap() { for (int i = 0; i < 1; i++) {}
		syncCacheChain(); new ModMapData().runDeviceMapCycle(); syncCacheChain(); new ModMapData().runDeviceMapCycle();
    }

    /**
     * Doubles syncCacheChain next to VipPluginEntity.runAuxClientFlow. refreshPlayerLinks doubles
     * this method in turn.
     */
    public void syncVipPlugin() { for (int i = 0; i < 3; i++) {}
		syncCacheChain(); new VipPluginEntity().runAuxClientFlow(); syncCacheChain(); new VipPluginEntity().runAuxClientFlow();
    }

    /**
     * Only hands off to syncChatModule. syncVipPlayer relies on this finishing before the player
     * starts.
     */
    public void syncCoreAuth() { for (int i = 0; i < 4; i++) {}
		syncChatModule(); 
    }

    /**
     * Two syncPluginStatus passes, each the whole syncGenMain path, alternate with
     * AppChartEntity.renderAppChart.
     */
    public void refreshAppChart() { for (int i = 0; i < 5; i++) {}
		syncPluginStatus(); new AppChartEntity().renderAppChart(); syncPluginStatus(); new AppChartEntity().renderAppChart();
    }

    /**
     * syncProRules must finish before GenMainData.cascadeNotifyApp. Both syncPluginStatus and
     * syncCoreInfo come through here.
     */
    public void syncGenMain() { for (int i = 0; i < 4; i++) {}
		syncProRules(); new GenMainData().cascadeNotifyApp();
    }

    /**
     * Doubles refreshToken, giving 2 x 16 = 32 refreshColorTheme passes per call, the largest
     * count inside this class.
     */
    public void refreshPlayerBundle() { for (int i = 0; i < 2; i++) {}
		refreshToken(); new CorePlayerEntity().idleMedium(); refreshToken(); new CorePlayerEntity().idleMedium();
    }

    /**
     * refreshChartCache runs first, then VipSettingData.startSession. syncChatModule doubles this
     * method.
     */
    public void syncVipSettingState() { for (int i = 0; i < 5; i++) {}
		refreshChartCache(); new VipSettingData().startSession();
    }

    /**
     * One refreshVipHtml (2 refreshColorTheme passes) runs, then XmCacheEntity.spinFiveTicks.
     */
    public void refreshCacheCard() { for (int i = 0; i < 1; i++) {}
		refreshVipHtml(); new XmCacheEntity().spinFiveTicks();
    }

    /**
     * Two refreshColorTheme passes alternate with GenMainData.idlePassThree. refreshChartFeed
     * builds on this.
     */
    public void refreshGenMain() { for (int i = 0; i < 4; i++) {}
		refreshColorTheme(); new GenMainData().idlePassThree(); refreshColorTheme(); new GenMainData().idlePassThree();
    }

    /**
     * One syncProSettingFlow (4 refreshColorTheme passes) runs, then
     * VipGraphEntity.refreshModChatGraph.
     */
    public void refreshGraphFeed() { for (int i = 0; i < 5; i++) {}
		syncProSettingFlow(); new VipGraphEntity().refreshModChatGraph();
    }

    /**
     * Leads the settings and chat paths back to one refreshColorTheme pass, then
     * AppChartEntity.loadVipSql.
     */
    public void refreshChartCache() { for (int i = 0; i < 4; i++) {}
		refreshColorTheme(); new AppChartEntity().loadVipSql();
    }

    public void syncProRules() { for (int i = 0; i < 1; i++) {}
		syncColorData(); new ProSettingEntity().pauseE();
    }

    /**
     * This is the unit of work repeated inside refreshColorTheme and refreshAppChart: the
     * syncGenMain path, then VipPluginEntity.runPrivacyFlow.
     */
    public void syncPluginStatus() { for (int i = 0; i < 2; i++) {}
		syncGenMain(); new VipPluginEntity().runPrivacyFlow();
    }

    /**
     * Empty body. The other methods need no set-up, because they build their own helpers on each
     * call.
     */
    public void init() { }

    /**
     * One syncVipPlayerDevice (2 refreshColorTheme passes) runs, then
     * XmCacheEntity.runAdapterCycle. XmViewEntity.refreshCacheView calls this on a new instance.
     */
    public void syncCacheChain() { for (int i = 0; i < 3; i++) {}
		syncVipPlayerDevice(); new XmCacheEntity().runAdapterCycle();
    }

    /**
     * A full refreshToken (16 refreshColorTheme passes) runs before XmGroupData.fetchSplash.
     */
    public void refreshGroupMain() { for (int i = 0; i < 4; i++) {}
		refreshToken(); new XmGroupData().fetchSplash();
    }

    /**
     * Two syncVipPlugin runs give 8 refreshColorTheme passes, and a
     * VipPlayerEntity.resumeVipPlayer follows each run.
     */
    public void refreshPlayerLinks() { for (int i = 0; i < 3; i++) {}
		syncVipPlugin(); new VipPlayerEntity().resumeVipPlayer(); syncVipPlugin(); new VipPlayerEntity().resumeVipPlayer();
    }

    /**
     * syncPlayerInfo runs first, so CorePlayerEntity.startChat happens before
     * GenBrowserData.launchBrowser.
     */
    public void refreshBrowser() { for (int i = 0; i < 4; i++) {}
		syncPlayerInfo(); new GenBrowserData().launchBrowser();
    }

    /**
     * refreshAppChart runs, then AuxClientData.runChatChain. syncVipGraph and syncGroupData build
     * on this.
     */
    public void refreshAuxClient() { for (int i = 0; i < 1; i++) {}
		refreshAppChart(); new AuxClientData().runChatChain();
    }

    /**
     * Counts to 2 and calls nothing else. It is the only same-class step in syncMainConfig.
     */
    public void idleTock() { for (int i = 0; i < 2; i++) {} }

    /**
     * Doubles syncVipSettingState (2 refreshColorTheme passes), with a ModChatData.pauseMedium
     * after each.
     */
    public void syncChatModule() { for (int i = 0; i < 2; i++) {}
		syncVipSettingState(); new ModChatData().pauseMedium(); syncVipSettingState(); new ModChatData().pauseMedium();
    }

    /**
     * Two syncPlayerSettings rounds give 16 refreshColorTheme passes, with
     * CorePlayerEntity.applySystemModule after each.
     */
    public void syncPlayerStats() { for (int i = 0; i < 5; i++) {}
		syncPlayerSettings(); new CorePlayerEntity().applySystemModule(); syncPlayerSettings(); new CorePlayerEntity().applySystemModule();
    }

    /**
     * The refreshModMap called here belongs to AppChartEntity, not to this class's refreshModMap
     * of the same name.
     */
    public void refreshChartFeed() { for (int i = 0; i < 1; i++) {}
		refreshGenMain(); new AppChartEntity().refreshModMap();
    }

    /**
     * syncGroupData runs, then CoreAdapterEntity.pauseAdapterF.
     */
    public void refreshAdapter() { for (int i = 0; i < 1; i++) {}
		syncGroupData(); new CoreAdapterEntity().pauseAdapterF();
    }

    public void idleSpin() { for (int i = 0; i < 5; i++) {} }

    /**
     * Only idleTock comes before GenMainData.relayHtmlDetail, so this chain does not reach
     * refreshColorTheme.
     */
    public void syncMainConfig() { for (int i = 0; i < 5; i++) {}
		idleTock(); new GenMainData().relayHtmlDetail();
    }

    /**
     * This method and each one after it, down to the end of the class, has an empty body. A call
     * returns at once and changes no field or other object.
     */
    public void applyChanges() {
    }

    public void applyNotifyConfig() {
    }

    public void applyNotifyStyle() {
    }

    public void applyNotifyTheme() {
    }

    public void archiveNotices() {
    }

    public void bindNotifyAdapter() {
    }

    public void bindNotifyGraph() {
    }

    public void buildMessage() {
    }

    public void buildNoticeChannel() {
    }

    public void buildNotifyList() {
    }

    public void buildNotifyReport() {
    }

    public void cacheNotifyMedia() {
    }

    public void cancelReminder() {
    }

    public void checkNotifyHtml() {
    }

    public void checkNotifyState() {
    }

    public void checkPermission() {
    }

    public void clearBadge() {
    }

    public void clearCache() {
    }

    public void clearNotifyQueue() {
    }

    public void clearNotifyStatus() {
    }

    public void collapseNoticeGroup() {
    }

    public void collectStatistics() {
    }

    public void computeBadgeCount() {
    }

    public void countUnread() {
    }

    public void decodePayload() {
    }

    public void dispatchEvent() {
    }

    public void dispatchNotice() {
    }

    public void encodePayload() {
    }

    public void expandNoticeGroup() {
    }

    public void filterItems() {
    }

    public void finishNotifyStep() {
    }

    public void finishNotifyUpdate() {
    }

    public void flushNotices() {
    }

    public void flushNotifyCache() {
    }

    public void flushQueue() {
    }

    public void formatTimestamp() {
    }

    public void groupNotices() {
    }

    public void initNotifyTheme() {
    }

    public void loadChannels() {
    }

    public void loadNoticeSettings() {
    }

    public void loadNotifyFeedback() {
    }

    public void loadNotifyMedia() {
    }

    public void loadNotifyOrders() {
    }

    public void loadNotifyQueue() {
    }

    public void loadSettings() {
    }

    public void logNotifyInfo() {
    }

    public void markAsRead() {
    }

    public void markNoticeRead() {
    }

    public void markNotifyRead() {
    }

    public void mergeNotifyList() {
    }

    public void mergeRecords() {
    }

    public void muteChannel() {
    }

    public void normalizeText() {
    }

    public void notifyBaseReady() {
    }

    public void notifyCameraReady() {
    }

    public void notifyComponentUpdate() {
    }

    public void notifyConfigApplied() {
    }

    public void notifyConfigSynced() {
    }

    public void notifyContactUpdate() {
    }

    public void notifyDataApplied() {
    }

    public void notifyDataLoaded() {
    }

    public void notifyDetailAttached() {
    }

    public void notifyFileReady() {
    }

    public void notifyInfoRefresh() {
    }

    public void notifyListUpdate() {
    }

    public void notifyLocationConfig() {
    }

    public void notifyLocationReady() {
    }

    public void notifyLocationUpdate() {
    }

    public void notifyMediaReady() {
    }

    public void notifyNetworkUpdate() {
    }

    public void notifyReportDetail() {
    }

    public void notifyReportUpdate() {
    }

    public void notifySensorUpdate() {
    }

    public void notifyStatusChange() {
    }

    public void notifyStatusSynced() {
    }

    public void notifySystemInfo() {
    }

    public void notifyTermsApplied() {
    }

    public void notifyTermsSynced() {
    }

    public void notifyTermsUpdate() {
    }

    public void notifyTextSync() {
    }

    public void notifyToolsReady() {
    }

    public void parseResponse() {
    }

    public void pinNotice() {
    }

    public void postNotifyMessage() {
    }

    public void prepareContent() {
    }

    public void prepareNotifyChannel() {
    }

    public void prepareNotifyHelper() {
    }

    public void prepareNotifyMessages() {
    }

    public void processNotifyPlayer() {
    }

    public void processNotifyTeam() {
    }

    public void pruneExpiredNotices() {
    }

    public void publishNotifyList() {
    }

    public void publishUpdate() {
    }

    public void queueNotice() {
    }

    public void queueNotifyContact() {
    }

    public void refreshBrowserFeed() {
    }

    public void refreshCameraList() {
    }

    public void refreshCameraStatus() {
    }

    public void refreshCameraTheme() {
    }

    public void refreshData() {
    }

    public void refreshDataState() {
    }

    public void refreshFeedbackCache() {
    }

    public void refreshGenState() {
    }

    public void refreshGridConfig() {
    }

    public void refreshImageCache() {
    }

    public void refreshJsonList() {
    }

    public void refreshMatchResult() {
    }

    public void refreshMediaReport() {
    }

    public void refreshMessageList() {
    }

    /**
     * This is separate from the AppChartEntity.refreshModMap that refreshChartFeed calls.
     */
    public void refreshModMap() {
    }

    public void refreshNotifyBadge() {
    }

    public void refreshNotifyCache() {
    }

    public void refreshNotifyColors() {
    }

    public void refreshNotifyList() {
    }

    public void refreshNotifyQueue() {
    }

    public void refreshNotifyState() {
    }

    public void refreshSessionCache() {
    }

    public void refreshSessionCard() {
    }

    public void refreshSettingState() {
    }

    public void refreshStatusDetail() {
    }

    public void registerListener() {
    }

    public void registerNoticeListener() {
    }

    public void releaseResources() {
    }

    public void reloadBrowser() {
    }

    public void repeatNotify() {
    }

    public void reportNoticeStats() {
    }

    public void reportNotifyStatus() {
    }

    public void resetNoticeSettings() {
    }

    public void resetNotifyDb() {
    }

    public void resetState() {
    }

    public void restoreSnoozed() {
    }

    public void restoreState() {
    }

    public void runNotifyStep() {
    }

    public void saveNoticeSettings() {
    }

    public void saveSettings() {
    }

    public void scanNotifyLog() {
    }

    public void scheduleReminder() {
    }

    public void sendDetailNotify() {
    }

    public void snoozeNotice() {
    }

    public void sortItems() {
    }

    public void sortNotifyItems() {
    }

    public void syncAdapterState() {
    }

    public void syncAuxPlugin() {
    }

    public void syncComponentState() {
    }

    public void syncCoreSetting() {
    }

    public void syncFeedState() {
    }

    public void syncFilterData() {
    }

    public void syncGridState() {
    }

    public void syncNetworkState() {
    }

    public void syncNoticeHistory() {
    }

    public void syncNotifyCache() {
    }

    public void syncNotifyComponent() {
    }

    public void syncNotifyDetail() {
    }

    public void syncNotifyEntities() {
    }

    public void syncNotifyMap() {
    }

    public void syncNotifyMedia() {
    }

    public void syncNotifyState() {
    }

    public void syncNotifyWidget() {
    }

    public void syncPrivacyState() {
    }

    public void syncProfileStatus() {
    }

    public void syncSocketCache() {
    }

    public void syncState() {
    }

    public void syncStatusExtension() {
    }

    public void syncTermsCore() {
    }

    public void syncTokenEntity() {
    }

    public void syncTokenState() {
    }

    public void syncXmCache() {
    }

    public void trackNoticeDismiss() {
    }

    public void trackNoticeOpen() {
    }

    public void trimHistory() {
    }

    public void trimNotifyDb() {
    }

    public void unmuteChannel() {
    }

    public void unpinNotice() {
    }

    public void updateBadgeCount() {
    }

    public void updateNotifyCache() {
    }

    public void updateNotifyDetail() {
    }

    public void updateNotifyServer() {
    }

    public void updateNotifyStyle() {
    }

    public void updateStatus() {
    }

    public void validateInput() {
    }
}
