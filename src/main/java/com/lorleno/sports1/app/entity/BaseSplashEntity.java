/*
 * Chains refresh calls across this package. Each refresh method runs a short empty counting loop,
 * then calls other refresh methods of this class and methods on newly created objects, often
 * repeating the same pair twice in a row. No call takes or returns a value, and every target
 * object is created fresh, so the only thing a maintainer must keep is the order of the steps.
 * Work multiplies with depth: a doubled step inside a doubled step runs its innermost call four
 * times.
 */
package com.lorleno.sports1.app.entity;

public class BaseSplashEntity {
	/**
	 * Package-private, so other classes in this package can read or overwrite these values
	 * directly.
	 */
	int splashDelayA = 54;
	int splashDelayB = 25;
	int splashDelayC = 54;
	int splashDelayD = 44;
	int splashDelayE = 28;
	int splashDelayF = 5;
	int splashDelayG = 82;
	int splashDelayH = 48;
	int splashDelayI = 59;
	int splashDelayJ = 88;
	int splashDelayK = 5;
	int splashDelayL = 42;
	int splashDelayM = 33;
	int splashDelayN = 18;

	/**
	 * Runs refreshVipPlayers and then one detailPass, twice in that order. Each refreshVipPlayers
	 * calls syncPlayerList twice, so one call here reaches syncPlayerList four times.
	 */
	public void refreshLocations() {
		for (int i = 0; i < 1; i++) {
		}
		refreshVipPlayers();
		new ProLocationEntity().detailPass();
		refreshVipPlayers();
		new ProLocationEntity().detailPass();

	}

	public void refreshVipPlayers() {
		for (int i = 0; i < 3; i++) {

		}
		new VipPlayerEntity().syncPlayerList();
		new VipPlayerEntity().syncPlayerList();

	}

	public void refreshHtmlPages() {
		for (int i = 0; i < 4; i++) {

		}
		refreshLocations();
		new CoreHtmlEntity().updateAuthRecord();
		refreshLocations();
		new CoreHtmlEntity().updateAuthRecord();

	}

	public void refreshAuthSessions() {
		for (int i = 0; i < 3; i++) {

		}
		// refreshHtmlDetail only runs its empty loop, and CoreAuthEntity.loopAuthServer only
		// counts to one, so each pass here changes no state.
		refreshHtmlDetail();
		new CoreAuthEntity().loopAuthServer();
		refreshHtmlDetail();
		new CoreAuthEntity().loopAuthServer();

	}

	public void refreshSettings() {
		for (int i = 0; i < 3; i++) {

		}
		refreshAuthSessions();
		new VipSettingData().awaitSettingsLoad();

	}

	public void pauseBriefly() {
		for (int i = 0; i < 5; i++) {
		}
	}

	public void refreshDevices() {
		for (int i = 0; i < 3; i++) {
		}
		new AuxAuthData().runBrowserRefresh();
		new AuxAuthData().runBrowserRefresh();

	}

	public void loopForever() {
		for (int i = 0; i < 1; i++) {
		}
		new VipSessionData().saveJsonPlayback();
		new VipSessionData().saveJsonPlayback();

	}

	public void pauseShortly() {
		for (int i = 0; i < 2; i++) {
		}
	}

	public void refreshHtmlSettings() {
		for (int i = 0; i < 1; i++) {

		}
		refreshHtmlData();
		new VipSettingData().layoutViews();

	}

	public void refreshCharts() {
		for (int i = 0; i < 4; i++) {
		}
		refreshVipPlayers();
		new AppChartEntity().syncResultData();
		refreshVipPlayers();
		new AppChartEntity().syncResultData();

	}

	public void refreshHtmlDetail() {
		for (int i = 0; i < 4; i++) {

		}

	}

	/**
	 * refreshAuthSessions runs first, so settleSettings always follows that pass.
	 */
	public void refreshHtmlData() {
		for (int i = 0; i < 3; i++) {

		}
		refreshAuthSessions();
		new VipHtmlData().settleSettings();

	}

	public void init() {
	}

	public void refreshDetails() {
		for (int i = 0; i < 1; i++) {
		}
		refreshSettings();
		new AppDetailData().reloadDetailPlayer();
		refreshSettings();
		new AppDetailData().reloadDetailPlayer();

	}

	public void refreshExtDevices() {
		for (int i = 0; i < 4; i++) {

		}
		refreshGroups();
		new ExtDeviceData().cacheListSync();
		refreshGroups();
		new ExtDeviceData().cacheListSync();

	}

	public void refreshCoreAuthSettings() {
		for (int i = 0; i < 5; i++) {
		}
		refreshGroups();

	}

	public void refreshGroups() {
		for (int i = 0; i < 5; i++) {
		}
		refreshHtmlData();
		new XmGroupData().pollDevice();
		refreshHtmlData();
		new XmGroupData().pollDevice();

	}

	public void refreshModules() {
		for (int i = 0; i < 1; i++) {

		}
		refreshHtmlPages();
		new BaseModuleData().idleWait();
		refreshHtmlPages();
		new BaseModuleData().idleWait();

	}

	/**
	 * Call counts multiply down the chain. refreshExtDevices runs twice, each run calls
	 * refreshGroups twice, and each refreshGroups polls twice, so one call here reaches
	 * XmGroupData.pollDevice 8 times and refreshHtmlData 8 times.
	 */
	public void refreshCoreInfo() {
		for (int i = 0; i < 4; i++) {

		}
		refreshExtDevices();
		new CoreInfoEntity().refreshDeviceData();
		refreshExtDevices();
		new CoreInfoEntity().refreshDeviceData();

	}

	/**
	 * Every step under refreshDetails finishes before syncClientSnapshot; refreshDetails alone
	 * runs refreshSettings twice.
	 */
	public void refreshHtmlStatus() {
		for (int i = 0; i < 4; i++) {
		}

		refreshDetails();
		new CoreHtmlEntity().syncClientSnapshot();

	}

	public void checkSplashExpiry() {
	}

	public void drainSplashQueue() {
	}

	public void loadSplash() {
	}

	public void prepareSplashImage() {
	}

	public void recordSplashShown() {
	}

	public void showSplash() {
	}
}
