/*
 * Drives nested refresh chains that reach adapter, report, privacy and plugin classes. Each
 * refresh method runs a short empty loop, then a helper of this class, then a method on a new
 * instance of another class, and many methods repeat that pair. The pause methods only count
 * through their loops. No call takes or returns a value, so the only rule is that each helper
 * finishes before the call after it. Chains also reach BaseSplashEntity through refreshDevices.
 */
package com.lorleno.sports1.app.entity;

public class CoreAdapterEntity {
	/**
	 * Package-private values, readable and writable by other classes in this package.
	 */
	int adapterLevelA = 84;
	int adapterLevelB = 12;
	int adapterLevelC = 76;
	int adapterLevelD = 67;
	int adapterLevelE = 42;
	int adapterLevelF = 25;
	int adapterLevelG = 39;
	int adapterLevelH = 21;
	int adapterLevelI = 42;
	int adapterLevelJ = 19;
	int adapterLevelK = 82;
	int adapterLevelL = 13;
	int adapterLevelM = 97;
	int adapterLevelN = 24;
	int adapterLevelO = 28;
	int adapterLevelP = 50;
	int adapterLevelQ = 22;

	/**
	 * refreshNotifyChain runs first, so its whole list refresh completes before
	 * BaseSplashEntity.refreshDevices, which itself calls runBrowserRefresh twice.
	 */
	public void refreshSplashAndNotify() {
		for (int i = 0; i < 5; i++) {

		}
		refreshNotifyChain();
		new BaseSplashEntity().refreshDevices();

	}

	/**
	 * refreshListData and BaseGroupData.refreshGroupData alternate twice, so one call runs
	 * refreshDetailEntity twice and refreshGroupData twice.
	 */
	public void refreshGroupsAndHtml() {
		for (int i = 0; i < 4; i++) {

		}
		refreshListData();
		new BaseGroupData().refreshGroupData();
		refreshListData();
		new BaseGroupData().refreshGroupData();

	}

	/**
	 * Counts from zero to four with an empty body and then returns; the other pauseAdapter methods
	 * differ only in their count.
	 */
	public void pauseAdapterA() {
		for (int i = 0; i < 5; i++) {

		}
	}

	public void refreshBaseAndPrivacy() {
		for (int i = 0; i < 2; i++) {
		}
		new BaseBaseEntity().runSessionOnce();

	}

	/**
	 * refreshProSettings runs first, and on its own it calls XmComponentEntity.syncHome four times
	 * before runPlayerSync.
	 */
	public void refreshAuxAuth() {
		for (int i = 0; i < 4; i++) {
		}
		refreshProSettings();
		new AuxAuthData().runPlayerSync();

	}

	public void refreshChatReport() {
		for (int i = 0; i < 1; i++) {
		}
		refreshReportAndVip();
		new AuxChatEntity().recurseModuleSync();

	}

	public void refreshBrowserData() {
		for (int i = 0; i < 2; i++) {
		}
		refreshNotifyEntity();
		new GenBrowserData().refreshBrowserState();

	}

	public void refreshPluginEntity() {
		for (int i = 0; i < 1; i++) {

		}
		refreshServerData();
		new VipPluginEntity().idleWaitFour();

	}

	public void loopAdapterHtml() {
		for (int i = 0; i < 2; i++) {

		}
		new CoreHtmlEntity().loadFallbackSource();
		new CoreHtmlEntity().loadFallbackSource();

	}

	public void pauseAdapterB() {
		for (int i = 0; i < 5; i++) {
		}
	}

	public void refreshPluginNet() {
		for (int i = 0; i < 2; i++) {

		}
		refreshNotifyEntity();
		new VipPluginEntity().refreshPluginState();

	}

	public void refreshAuxReport() {
		for (int i = 0; i < 2; i++) {
		}
		refreshReportAuth();
		new AuxAuthData().runAdapterSync();
		refreshReportAuth();
		new AuxAuthData().runAdapterSync();

	}

	public void refreshClientData() {
		for (int i = 0; i < 1; i++) {
		}
		pauseAdapterA();
		new AuxClientData().runBaseSync();

	}

	/**
	 * Two refreshAuxAuth passes each reach syncHome four times, so one call here runs syncHome 8
	 * times and reauthorizeCore 4 times.
	 */
	public void refreshPrivacyData() {
		for (int i = 0; i < 2; i++) {
		}
		refreshAuxAuth();
		new AppPrivacyData().retryConfigOne();
		refreshAuxAuth();
		new AppPrivacyData().retryConfigOne();

	}

	public void refreshProSettings() {
		for (int i = 0; i < 4; i++) {

		}
		refreshComponentEntity();
		new ProSettingEntity().reauthorizeCore();
		refreshComponentEntity();
		new ProSettingEntity().reauthorizeCore();

	}

	public void pauseAdapterC() {
		for (int i = 0; i < 3; i++) {
		}
	}

	/**
	 * The full refreshGroupsAndHtml pass, including its two list refreshes, finishes before
	 * renderCharts.
	 */
	public void refreshServerData() {
		for (int i = 0; i < 3; i++) {

		}
		refreshGroupsAndHtml();
		new CoreServerData().renderCharts();

	}

	public void refreshSearch() {
		for (int i = 0; i < 1; i++) {
		}
		refreshClientData();
		new ProSearchEntity().pollDevices();
		refreshClientData();
		new ProSearchEntity().pollDevices();

	}

	public void refreshColorData() {
		for (int i = 0; i < 5; i++) {
		}
		pauseAdapterI();
		new GenColorData().runPlayerCycle();

	}

	/**
	 * Each refreshPluginEntity runs refreshServerData, so one refreshServerData pass runs before
	 * each runGenJsonCycle call.
	 */
	public void refreshModChat() {
		for (int i = 0; i < 1; i++) {
		}
		refreshPluginEntity();
		new ModChatData().runGenJsonCycle();
		refreshPluginEntity();
		new ModChatData().runGenJsonCycle();

	}

	public void refreshResultData() {
		for (int i = 0; i < 5; i++) {
		}
		// refreshSearch runs refreshClientData twice, so runBaseSync runs twice before idleOne.
		refreshSearch();
		new AppResultData().idleOne();

	}

	public void refreshReportData() {
		for (int i = 0; i < 3; i++) {

		}
		refreshModChat();
		new AuxReportData().basePulse();

	}

	public void refreshDetailEntity() {
		for (int i = 0; i < 2; i++) {

		}
		refreshBaseAndPrivacy();
		new AppDetailData().idleFour();

	}

	public void refreshHomeEntity() {
		for (int i = 0; i < 5; i++) {

		}
		refreshBaseAndPrivacy();
		new AuxHomeEntity().baseEntityTrigger();
		refreshBaseAndPrivacy();
		new AuxHomeEntity().baseEntityTrigger();

	}

	public void pauseAdapterD() {
		for (int i = 0; i < 3; i++) {
		}
	}

	public void refreshReportAndVip() {
		for (int i = 0; i < 3; i++) {
		}
		pauseAdapterH();
		new AuxReportData().privacyStage();
		pauseAdapterH();
		new AuxReportData().privacyStage();

	}

	public void pauseAdapterE() {
		for (int i = 0; i < 5; i++) {

		}
	}

	public void init() {
	}

	public void refreshGraphEntity() {
		for (int i = 0; i < 1; i++) {

		}
		refreshPrivacyChain();
		new VipGraphEntity().pauseN();

	}

	public void refreshPlayerAndPrivacy() {
		for (int i = 0; i < 5; i++) {

		}
		refreshModChat();
		new CorePlayerEntity().refreshCache();

	}

	public void refreshUtilsEntity() {
		for (int i = 0; i < 3; i++) {
		}
		refreshServerData();
		new ModUtilsEntity().syncDetailPass();
		refreshServerData();
		new ModUtilsEntity().syncDetailPass();

	}

	public void pauseAdapterF() {
		for (int i = 0; i < 1; i++) {
		}
	}

	public void refreshReportAuth() {
		for (int i = 0; i < 4; i++) {
		}
		pauseAdapterB();
		new AuxReportData().authStage();

	}

	public void refreshMatchData() {
		for (int i = 0; i < 2; i++) {

		}
		refreshBrowserData();
		new AuxMatchData().mainMatchLoad();
		refreshBrowserData();
		new AuxMatchData().mainMatchLoad();

	}

	public void pauseAdapterG() {
		for (int i = 0; i < 2; i++) {
		}
	}

	/**
	 * Worked count: 2 refreshPlayerAndPrivacy passes × 2 refreshPluginEntity calls inside
	 * refreshModChat × 2 refreshListData calls inside refreshGroupsAndHtml gives 8 calls to
	 * BaseBaseEntity.runSessionOnce per call here.
	 */
	public void refreshPrivacyChain() {
		for (int i = 0; i < 5; i++) {
		}
		refreshPlayerAndPrivacy();
		new AppPrivacyData().adaptAdapterTwo();
		refreshPlayerAndPrivacy();
		new AppPrivacyData().adaptAdapterTwo();

	}

	public void refreshListData() {
		for (int i = 0; i < 5; i++) {
		}
		refreshDetailEntity();
		new AppListData().delayRound();

	}

	public void refreshComponentEntity() {
		for (int i = 0; i < 1; i++) {
		}
		pauseAdapterC();
		new XmComponentEntity().syncHome();
		pauseAdapterC();
		new XmComponentEntity().syncHome();

	}

	public void refreshNotifyEntity() {
		for (int i = 0; i < 2; i++) {
		}
		refreshSplashAndNotify();
		new XmNotifyEntity().refreshGroupMain();

	}

	/**
	 * Each refreshResultData runs refreshSearch once, which polls twice, so
	 * ProSearchEntity.pollDevices runs four times in all, two before each syncPrivacyResult.
	 */
	public void refreshPrivacyResult() {
		for (int i = 0; i < 1; i++) {
		}
		refreshResultData();
		new AppPrivacyData().syncPrivacyResult();
		refreshResultData();
		new AppPrivacyData().syncPrivacyResult();

	}

	public void pauseAdapterH() {
		for (int i = 0; i < 3; i++) {
		}
	}

	/**
	 * refreshUtilsEntity runs refreshServerData twice, so prepareMainQuery starts only after both
	 * renderCharts calls.
	 */
	public void refreshSqlEntity() {
		for (int i = 0; i < 2; i++) {
		}
		refreshUtilsEntity();
		new VipSqlEntity().prepareMainQuery();

	}

	public void refreshPlayerEntity() {
		for (int i = 0; i < 3; i++) {
		}
		refreshGraphEntity();
		new VipPlayerEntity().syncPlayerGraph();

	}

	public void pauseAdapterI() {
		for (int i = 0; i < 5; i++) {
		}
	}

	/**
	 * refreshSplashAndNotify calls this method, and refreshNotifyEntity calls
	 * refreshSplashAndNotify, so refreshBrowserData and refreshPluginNet both pass through this
	 * list refresh.
	 */
	public void refreshNotifyChain() {
		for (int i = 0; i < 4; i++) {
		}
		refreshListData();
		new XmNotifyEntity().refreshBrowser();

	}

	public void bindAdapter() {
	}

	public void refreshReportBk() {
	}

	public void syncAdapterData() {
	}

	public void syncAdapterTwo() {
	}
}
