/*
 * Builds refresh chains around auth-named classes in the same pattern as the other entity classes:
 * empty counting loops, then helper calls and calls on new objects, often doubled.
 * BaseSplashEntity calls loopAuthServer, whose body only counts to one. refreshSplashChain and
 * refreshCameraChain call back into BaseSplashEntity.refreshModules, so the two classes call each
 * other.
 */
package com.lorleno.sports1.app.entity;

public class CoreAuthEntity {
	/**
	 * Package-private values, readable and writable by other classes in this package.
	 */
	int authLevelA = 5;
	int authLevelB = 50;
	int authLevelC = 16;
	int authLevelD = 87;
	int authLevelE = 50;
	int authLevelF = 20;
	int authLevelG = 30;
	int authLevelH = 57;
	int authLevelI = 93;
	int authLevelJ = 75;
	int authLevelK = 66;
	int authLevelL = 38;
	int authLevelM = 37;
	int authLevelN = 17;
	int authLevelO = 87;
	int authLevelP = 93;
	int authLevelQ = 94;
	int authLevelR = 14;

	public void refreshChartEntity() {
		for (int i = 0; i < 2; i++) {
		}
		pauseAuthA();
		new XmChartEntity().chainChartA();

	}

	public void refreshViewEntity() {
		for (int i = 0; i < 2; i++) {
		}
		pauseAuthD();
		new XmViewEntity().syncChatView();

	}

	public void pauseAuthA() {
		for (int i = 0; i < 3; i++) {

		}
	}

	public void refreshChatChain() {
		for (int i = 0; i < 2; i++) {

		}
		refreshChartEntity();
		new ModChatData().runHtmlCycle();

	}

	/**
	 * Called from BaseSplashEntity.refreshAuthSessions; the loop counts to one and the method
	 * returns with no other effect.
	 */
	public void loopAuthServer() {
		for (int i = 0; i < 1; i++) {

		}

	}

	public void refreshComponentChain() {
		for (int i = 0; i < 4; i++) {
		}
		refreshApiChain();
		new ExtComponentEntity().handleSession();

	}

	public void refreshNotifyAndList() {
		for (int i = 0; i < 2; i++) {
		}
		refreshListChain();

	}

	public void pauseAuthB() {
		for (int i = 0; i < 4; i++) {
		}
	}

	public void refreshPlayerChain() {
		for (int i = 0; i < 4; i++) {

		}
		refreshModChain();
		new VipPlayerEntity().syncPlayerAuth();
		refreshModChain();
		new VipPlayerEntity().syncPlayerAuth();

	}

	public void refreshListChain() {
		for (int i = 0; i < 5; i++) {
		}
		pauseAuthA();
		new AppListData().refreshTokenChain();

	}

	public void pauseAuthC() {
		for (int i = 0; i < 4; i++) {

		}
	}

	/**
	 * Each refreshModules call runs refreshHtmlPages twice, so this method reaches
	 * refreshHtmlPages four times, with a pauseAuthB before each refreshModules call.
	 */
	public void refreshSplashChain() {
		for (int i = 0; i < 1; i++) {

		}
		pauseAuthB();
		new BaseSplashEntity().refreshModules();
		pauseAuthB();
		new BaseSplashEntity().refreshModules();

	}

	public void refreshInfoChain() {
		for (int i = 0; i < 2; i++) {
		}
		pauseAuthC();
		new CoreInfoEntity().refreshCache();

	}

	public void refreshMatchChain() {
		for (int i = 0; i < 4; i++) {
		}
		refreshBaseChain();
		new AuxMatchData().groupResultSync();
		refreshBaseChain();
		new AuxMatchData().groupResultSync();

	}

	/**
	 * refreshInfoChain runs first, so CoreInfoEntity.refreshCache precedes runColorTwice on every
	 * pass.
	 */
	public void refreshBaseChain() {
		for (int i = 0; i < 5; i++) {
		}
		refreshInfoChain();
		new BaseBaseEntity().runColorTwice();

	}

	public void refreshGroupSelf() {
		for (int i = 0; i < 4; i++) {

		}
		new XmGroupData().bindAdapter();
		new XmGroupData().bindAdapter();

	}

	public void init() {
	}

	/**
	 * Worked count: 2 refreshApiReport passes × 2 refreshApiChain × 2 refreshMatchChain × 2
	 * refreshBaseChain gives 16 calls to CoreInfoEntity.refreshCache per call here.
	 */
	public void refreshHtmlChain() {
		for (int i = 0; i < 2; i++) {

		}
		refreshApiReport();
		new CoreHtmlEntity().pauseOnce();
		refreshApiReport();
		new CoreHtmlEntity().pauseOnce();

	}

	public void pauseAuthD() {
		for (int i = 0; i < 4; i++) {
		}
	}

	public void refreshApiReport() {
		for (int i = 0; i < 3; i++) {
		}
		refreshApiChain();
		new AuxReportData().chatLeaf();
		refreshApiChain();
		new AuxReportData().chatLeaf();

	}

	public void refreshProSettingChain() {
		for (int i = 0; i < 3; i++) {
		}
		pauseAuthF();
		new ProSettingEntity().refreshAuxAuth();
		pauseAuthF();
		new ProSettingEntity().refreshAuxAuth();

	}

	/**
	 * refreshChatChain runs refreshChartEntity, so one chainChartA call precedes each
	 * applyModUtils.
	 */
	public void refreshPrivacyChainB() {
		for (int i = 0; i < 5; i++) {

		}
		refreshChatChain();
		new ProSettingEntity().applyModUtils();
		refreshChatChain();
		new ProSettingEntity().applyModUtils();

	}

	public void refreshSystemChain() {
		for (int i = 0; i < 1; i++) {
		}
		pauseAuthB();
		new ModSystemEntity().runReportChain();

	}

	/**
	 * refreshBaseChain and runSplashCycle alternate twice; refreshPlayerChain repeats this method
	 * twice, so it reaches refreshBaseChain four times.
	 */
	public void refreshModChain() {
		for (int i = 0; i < 5; i++) {
		}
		refreshBaseChain();
		new ModChatData().runSplashCycle();
		refreshBaseChain();
		new ModChatData().runSplashCycle();

	}

	public void pauseAuthE() {
		for (int i = 0; i < 2; i++) {
		}
	}

	public void refreshCameraChain() {
		for (int i = 0; i < 4; i++) {
		}
		refreshSplashChain();
		new AuxCameraData().refreshCameraData();

	}

	public void refreshApiChain() {
		for (int i = 0; i < 3; i++) {
		}
		refreshMatchChain();
		new VipApiData().refreshGroupChain();
		refreshMatchChain();
		new VipApiData().refreshGroupChain();

	}

	public void pauseAuthF() {
		for (int i = 0; i < 3; i++) {

		}
	}

	public void pauseAuthG() {
		for (int i = 0; i < 5; i++) {

		}
	}

	public void refreshMainChain() {
		for (int i = 0; i < 1; i++) {

		}
		refreshMatchChain();
		new GenMainData().cascadeChatTwo();

	}

	/**
	 * refreshProSettingChain runs pauseAuthF and ProSettingEntity.refreshAuxAuth twice each before
	 * loadCoreInfo.
	 */
	public void refreshMatchAuth() {
		for (int i = 0; i < 1; i++) {
		}
		refreshProSettingChain();
		new AuxMatchData().loadCoreInfo();

	}

	public void checkAuthData() {
	}

	public void checkAuthToken() {
	}

	public void logAuthMessage() {
	}

	public void prepareAuth() {
	}

	public void refreshAuthData() {
	}

	public void refreshSnwReport() {
	}

	public void syncAuthState() {
	}
}
