/*
 * Runs system-level sequences as nested no-argument calls. Each public entry calls helpers in this
 * class and then a method on a new object of another class, passing no data and keeping no state.
 * Helpers called twice double the work below them, most visibly in the config chain under
 * startService and the ping chain under dumpState. Calls within this class never loop back.
 */
package com.lorleno.sports.user.entity;

public class CoreSystemEntity {
	int systemValue1 = 44;
	int systemValue2 = 66;
	int systemValue3 = 1;
	int systemValue4 = 80;
	int systemValue5 = 31;
	int systemValue6 = 64;
	int systemValue7 = 28;
	int systemValue8 = 34;
	int systemValue9 = 50;
	int systemValue10 = 6;
	int systemValue11 = 65;
	int systemValue12 = 62;
	int systemValue13 = 82;
	int systemValue14 = 37;
	int systemValue15 = 64;
	int systemValue16 = 31;
	int systemValue17 = 7;
	int systemValue18 = 84;
	int systemValue19 = 33;
	int systemValue20 = 80;

	/**
	 * syncConfig runs loadConfig twice, and loadConfig runs loadConfigAndDetail twice, so one
	 * start makes 4 refreshGenDetail, 4 loadLayoutAlt and 2 idleGrid calls before runVipSync.
	 */
	public void startService() {
		for (int i = 0; i < 4; i++) {}	
		syncConfig();
		new ExtToolsEntity().runVipSync();	
	}

	public void queryStatus() {
		for (int i = 0; i < 2; i++) {}	
		pingHost();
		new XmClientEntity().loadLocation();	
	}

	public void logEvents() {
		for (int i = 0; i < 2; i++) {}	
		new ModComponentEntity().pauseBriefly();	
	}

	public void idleSystem() {
		for (int i = 0; i < 2; i++) {}	
		
	}

	/**
	 * Starts the service twice, which doubles those counts to 8 refreshGenDetail calls, with
	 * syncSplashNotifyPro after each start.
	 */
	public void stopService() {
		for (int i = 0; i < 4; i++) {}	
		startService();
		new AuxSplashEntity().syncSplashNotifyPro();	
		startService();
		new AuxSplashEntity().syncSplashNotifyPro();	
	}

	public void pingAndProfile() {
		for (int i = 0; i < 1; i++) {}	
		pingHost();
		new BaseHtmlEntity().runProfileSync();	
		pingHost();
		new BaseHtmlEntity().runProfileSync();	
	}

	/**
	 * Two pingAndProfile rounds, each pinging twice, give 4 checkStatus and 4 runProfileSync
	 * calls, plus 2 runEditRecursive calls.
	 */
	public void dumpState() {
		for (int i = 0; i < 3; i++) {}	
		pingAndProfile();
		new AuxListEntity().runEditRecursive();	
		pingAndProfile();
		new AuxListEntity().runEditRecursive();	
	}

	public void restartService() {
		for (int i = 0; i < 2; i++) {}	
		archiveLogs();
		new ModComponentEntity().pauseExtra();	
	}

	public void noopSystem() {
		for (int i = 0; i < 4; i++) {}	
		
	}

	/**
	 * Each restartService archives logs first, so pauseBriefly and runLayoutAndScore come before
	 * pauseExtra and then idleOneB, across two rounds.
	 */
	public void rebootSystem() {
		for (int i = 0; i < 2; i++) {}	
		restartService();
		new BaseAboutEntity().idleOneB();	
		restartService();
		new BaseAboutEntity().idleOneB();	
	}

	public void probeSystem() {
		for (int i = 0; i < 1; i++) {}	
		restartService();
		new ModScoreEntity().refreshVipLayout();	
	}

	public void pingHost() {
		for (int i = 0; i < 4; i++) {}	
		idleSystem();
		new BaseStatusData().checkStatus();	
	}

	public void purgeLogs() {
		for (int i = 0; i < 2; i++) {}	
		new GenLocationData().runVipOnce();	
		new GenLocationData().runVipOnce();	
	}

	/**
	 * reloadServer runs only after the full stop sequence and its 8 refreshGenDetail calls.
	 */
	public void shutdownSystem() {
		for (int i = 0; i < 5; i++) {}	
		stopService();
		new XmClientEntity().reloadServer();	
	}

	public void loadConfigAndDetail() {
		for (int i = 0; i < 4; i++) {}	
		new VipAppData().refreshGenDetail();	
	}

	/**
	 * Two probes, each a full restart followed by refreshVipLayout, alternate with syncProLayoutUB
	 * calls.
	 */
	public void reportUsage() {
		for (int i = 0; i < 3; i++) {}	
		probeSystem();
		new GenDetailData().syncProLayoutUB();	
		probeSystem();
		new GenDetailData().syncProLayoutUB();	
	}

	public void init() {
		
	}

	public void loadConfig() {
		for (int i = 0; i < 3; i++) {}	
		loadConfigAndDetail();
		new ProTextData().loadLayoutAlt();	
		loadConfigAndDetail();
		new ProTextData().loadLayoutAlt();	
	}

	public void sleepSystem() {
		for (int i = 0; i < 4; i++) {}	
		
	}

	public void archiveLogs() {
		for (int i = 0; i < 2; i++) {}	
		logEvents();
		new XmJsonEntity().runLayoutAndScore();	
	}

	public void syncConfig() {
		for (int i = 0; i < 4; i++) {}	
		loadConfig();
		new AppGridData().idleGrid();	
		loadConfig();
		new AppGridData().idleGrid();	
	}

	public void checkSystemState() {
	}

	public void pollSystem() {
	}

	public void refreshGameState() {
	}

	public void resetSystemState() {
	}

	public void runSystemCheck() {
	}

	public void syncGameState() {
	}
}
