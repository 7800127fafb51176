/*
 * Chains calls between helper methods here and in other entity classes. Each method runs an empty
 * counting loop and then calls other methods, which multiplies the work when a method calls a
 * chained helper twice. Many public methods have empty bodies, and the only shared state is the
 * integer fields set when an instance is created.
 */
package com.lorleno.sports1.app.entity;

public class XmGroupData {
	int delayA = 27;
	int delayB = 38;
	int delayC = 77;
	int delayD = 30;
	int delayE = 44;
	int delayF = 17;
	int delayG = 83;
	int delayH = 50;
	int delayI = 97;
	int delayJ = 82;
	int delayK = 92;
	int delayL = 27;
	int delayM = 22;
	int delayN = 83;
	int delayO = 62;
	public void init(){
	}
	public void idleWait() {
		for (int i = 0; i < 4; i++) {
		}
	}
	public void waitComponent() {
		for (int i = 0; i < 4; i++) {
		}
		sleepMedium();
		ExtComponentEntity extComponentEntity = new ExtComponentEntity();
	}
	/**
	 * Calls sleepShort and CoreAuthEntity.refreshMainChain twice each, using two separate auth
	 * instances.
	 */
	public void authorize() {
		for (int i = 0; i < 3; i++) {
		}
		sleepShort();
		CoreAuthEntity coreAuthEntity = new CoreAuthEntity();
		coreAuthEntity.refreshMainChain();
		sleepShort();
		new CoreAuthEntity().refreshMainChain();
	}
	public void connectClient() {
		for (int i = 0; i < 4; i++) {
		}
		requestVipApi();
		AuxClientData auxClientData = new AuxClientData();
		auxClientData.pauseTwo();
		requestVipApi();
		new AuxClientData().pauseTwo();
	}
	public void showSplash() {
		for (int i = 0; i < 3; i++) {
		}
		sleepShort();
		BaseSplashEntity baseSplashEntity = new BaseSplashEntity();
		baseSplashEntity.refreshHtmlDetail();
		sleepShort();
		new BaseSplashEntity().refreshHtmlDetail();
	}
	public void requestVipApi() {
		for (int i = 0; i < 4; i++) {
		}
		pauseShort();
		VipApiData vipApiData = new VipApiData();
		vipApiData.pauseK();
	}
	/**
	 * Calls connectClient twice, and each of those calls requestVipApi twice. One syncDevice call
	 * therefore reaches VipApiData.pauseK 4 times and AuxClientData.pauseTwo 4 times.
	 */
	public void syncDevice() {
		for (int i = 0; i < 5; i++) {
		}
		connectClient();
		ExtDeviceData extDeviceData = new ExtDeviceData();
		extDeviceData.waitBrief();
		connectClient();
		new ExtDeviceData().waitBrief();
	}
	/**
	 * The chain goes bindAdapter → routeClient → fetchSplash → showSplash, so each bind also runs
	 * two splash refreshes before refreshMatchData.
	 */
	public void bindAdapter() {
		for (int i = 0; i < 4; i++) {
		}
		routeClient();
		CoreAdapterEntity coreAdapterEntity = new CoreAdapterEntity();
		coreAdapterEntity.refreshMatchData();
	}
	public void pauseShort() {
		for (int i = 0; i < 5; i++) {
		}
	}
	public void fetchSplash() {
		for (int i = 0; i < 5; i++) {
		}
		showSplash();
		VipApiData vipApiData = new VipApiData();
	}
	public void loadSettings() {
		for (int i = 0; i < 4; i++) {
		}
		pingServer();
		VipSettingData vipSettingData = new VipSettingData();
		vipSettingData.awaitSettingsLoad();
	}
	/**
	 * Runs bindAdapter twice, which means 4 splash refreshes in total, and syncAdapters twice on
	 * fresh component instances.
	 */
	public void bindComponent() {
		for (int i = 0; i < 3; i++) {
		}
		bindAdapter();
		XmComponentEntity xmComponentEntity = new XmComponentEntity();
		xmComponentEntity.syncAdapters();
		bindAdapter();
		new XmComponentEntity().syncAdapters();
	}
	/**
	 * Joins two chains: this class's adapter binding, followed by XmGridEntity.applyStyle on a new
	 * grid instance.
	 */
	public void linkGrid() {
		for (int i = 0; i < 3; i++) {
		}
		bindAdapter();
		XmGridEntity xmGridEntity = new XmGridEntity();
		xmGridEntity.applyStyle();
	}
	public void pollDevice() {
		for (int i = 0; i < 5; i++) {
		}
		connectClient();
		ExtDeviceData extDeviceData = new ExtDeviceData();
	}
	public void loadMap() {
		for (int i = 0; i < 5; i++) {
		}
		idleWait();
		ModMapData modMapData = new ModMapData();
		modMapData.runPlayerMapCycle();
		idleWait();
		new ModMapData().runPlayerMapCycle();
	}
	public void pingServer() {
		for (int i = 0; i < 3; i++) {
		}
		CoreServerData coreServerData = new CoreServerData();
		coreServerData.renderCharts();
		new CoreServerData().renderCharts();
	}
	/**
	 * Calls loadMap twice, and each loadMap runs runPlayerMapCycle twice. One startCamera
	 * therefore runs 4 map cycles and 2 camera refreshes.
	 */
	public void startCamera() {
		for (int i = 0; i < 5; i++) {
		}
		loadMap();
		AuxCameraData auxCameraData = new AuxCameraData();
		auxCameraData.refreshCameraData();
		loadMap();
		new AuxCameraData().refreshCameraData();
	}
	public void routeClient() {
		for (int i = 0; i < 5; i++) {
		}
		fetchSplash();
		AuxClientData auxClientData = new AuxClientData();
		auxClientData.runChatSync();
	}
	public void sleepShort() {
		for (int i = 0; i < 2; i++) {
		}
	}
	public void sleepMedium() {
		for (int i = 0; i < 3; i++) {
		}
	}

	public void applyGroupExtension() {
	}

	public void groupItems() {
	}

	public void loadGroupTheme() {
	}

	public void loadGroups() {
	}

	public void refreshGroupList() {
	}

	public void removeInactive() {
	}

	public void saveGroups() {
	}

	public void sortGroups() {
	}

	public void updateGroupState() {
	}

	public void updateMembers() {
	}
}
