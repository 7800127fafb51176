/*
 * Chains parameterless pass methods: most call another pass of this class and then one method on a
 * newly created object of another class, often doing that pair twice. Within this class the calls
 * form no cycle, and every chain ends in runSettingPass, emptyPass or emptyLoopPass, which call
 * nothing further. Because passes nest, the work multiplies with each level of the chain.
 */
package com.lorleno.sports.user.data;

public class ModNotifyEntity {

	int rateOne = 47;
int rateTwo = 74;
int rateThree = 38;
int rateFour = 14;
int rateFive = 1;
int rateSix = 71;
int rateSeven = 70;
int rateEight = 77;
int rateNine = 9;
int rateTen = 38;
int rateEleven = 53;
int rateTwelve = 13;


	/**
	 * Runs runCacheStorePass and then pauseStyleA on a new ProStyleData, twice. Many other passes
	 * build on this one, so each of their calls costs two runCacheStorePass runs.
	 */
	public void runStylePass() {
		for (int i = 0; i < 4; i++) {
		}
		runCacheStorePass();
		new ProStyleData().pauseStyleA();
		runCacheStorePass();
		new ProStyleData().pauseStyleA();
    
}

public void runXmlDoublePass() {
	for (int i = 0; i < 2; i++) {
	}
	runXmlPass();
	new ExtSortEntity().runDoubleFilter();
}

public void runDevicePass() {
	for (int i = 0; i < 5; i++) {
	}
	runReportPass();
	new GenDeviceData().refreshDeviceInfo();
	runReportPass();
	new GenDeviceData().refreshDeviceInfo();
}

public void runStyleSearchPass() {
	for (int i = 0; i < 1; i++) {
	}
	runStylePass();
	new BaseSearchData().commonEntityRefresh();
}

public void runCameraPass() {
	for (int i = 0; i < 1; i++) {
	}
	runInfoRoundPass();
	new AppCameraData().refreshCameraState();
}

public void runModelSearchPass() {
	for (int i = 0; i < 5; i++) {
	}
	runStyleSearchPass();
	new ProModelData().exportModelRows();
}

public void runSensorPass() {
	for (int i = 0; i < 3; i++) {
	}
	runScorePass();
	new ExtSortEntity().runSensorOnce();
}

public void runColorPass() {
	for (int i = 0; i < 2; i++) {
	}
	runComponentPass();
	new ExtColorData().pauseInfoAux();
}

/**
 * Worked count: two runScorePass calls each make two runStylePass calls, and each of those makes
 * two runCacheStorePass calls. One runComponentPass therefore triggers 8 runCacheStorePass, 8
 * pauseStyleA, 4 recalcScores and 2 validateAboutData calls.
 */
public void runComponentPass() {
	for (int i = 0; i < 4; i++) {
	}
	runScorePass();
	new AuxComponentData().validateAboutData();
	runScorePass();
	new AuxComponentData().validateAboutData();
}

public void runSearchRoundPass() {
	for (int i = 0; i < 5; i++) {
	}
	runCameraInfoPass();
	new BaseSearchData().refreshListEntries();
	runCameraInfoPass();
	new BaseSearchData().refreshListEntries();
}

public void runConfigPass() {
	for (int i = 0; i < 4; i++) {
	}
	runStylePass();
	new ProConfigData().syncPluginTwice();
}

public void runReportPass() {
	for (int i = 0; i < 1; i++) {
	}
	runCacheStorePass();
	new CoreReportData().pollNetworkTwice();
}

public void runInfoPass() {
	for (int i = 0; i < 3; i++) {
	}
	runFilterPass();
	new AuxInfoData().verifyChatInfo();
}

public void noOpPass() {
	for (int i = 0; i < 3; i++) {
	}
}

public void runInfoRoundPass() {
	for (int i = 0; i < 5; i++) {
	}
	emptyPass();
	new AuxInfoData().modelInfoSweep();
	emptyPass();
	new AuxInfoData().modelInfoSweep();
}

public void emptyPass() {
	for (int i = 0; i < 2; i++) {
	}
}

public void runCachePass() {
	for (int i = 0; i < 4; i++) {
	}
	runXmlPass();
	new AuxCacheData().trimCache();
}

/**
 * A shared end point of many chains: runSettingPass, then one runColorOnce on a new ExtCacheData.
 */
public void runCacheStorePass() {
	for (int i = 0; i < 5; i++) {
	}
	runSettingPass();
	new ExtCacheData().runColorOnce();
}

public void runScorePass() {
	for (int i = 0; i < 4; i++) {
	}
	runStylePass();
	new GenScoreEntity().recalcScores();
	runStylePass();
	new GenScoreEntity().recalcScores();
}

public void runApiPass() {
	for (int i = 0; i < 5; i++) {
	}
	runGroupPass();
	new XmApiEntity().runSensorChainC();
	runGroupPass();
	new XmApiEntity().runSensorChainC();
}

public void runReportInfoPass() {
	for (int i = 0; i < 2; i++) {
	}
	// Goes through runInfoPass to runFilterPass, so two runCacheStorePass runs and two
	// reapplyFilter calls come before verifyChatInfo and pushReportsTwice.
	runInfoPass();
	new CoreReportData().pushReportsTwice();
}

public void emptyLoopPass() {
	for (int i = 0; i < 5; i++) {
	}
}

public void idleLoopPass() {
	for (int i = 0; i < 1; i++) {
	}
}

public void runXmlPass() {
	for (int i = 0; i < 1; i++) {
	}
	emptyLoopPass();
	new ModXmlEntity().invokeCommonFallback();
}



public void runFilterPass() {
	for (int i = 0; i < 1; i++) {
	}
	runCacheStorePass();
	new ProFilterEntity().reapplyFilter();
	runCacheStorePass();
	new ProFilterEntity().reapplyFilter();
}

public void runPluginPass() {
	for (int i = 0; i < 2; i++) {
	}
	runCacheStorePass();
	new CorePluginData().refreshProStyles();
	runCacheStorePass();
	new CorePluginData().refreshProStyles();
}

public void runGroupPass() {
	for (int i = 0; i < 2; i++) {
	}
	runSettingPass();
	new CoreGroupData().runModelCycle();
}

public void init() {
}

public void runEntityPass() {
	for (int i = 0; i < 5; i++) {
	}
	emptyPass();
	new GenEntityData().runYvoColorTwice();
}

public void runSettingPass() {
	for (int i = 0; i < 5; i++) {
	}
}

public void runModelRoundPass() {
	for (int i = 0; i < 3; i++) {
	}
	runCameraInfoPass();
	new ProModelData().recurseModelTree();
	runCameraInfoPass();
	new ProModelData().recurseModelTree();
}

/**
 * Two runStyleChainPass calls, each with two runInfoRoundPass calls of two modelInfoSweep each,
 * add up to 8 modelInfoSweep and 4 runSearchStyleSync calls, interleaved with the 2 sortRecurse
 * calls.
 */
public void runLocationPass() {
	for (int i = 0; i < 4; i++) {
	}
	runStyleChainPass();
	new XmLocationData().sortRecurse();
	runStyleChainPass();
	new XmLocationData().sortRecurse();
}

public void runCameraInfoPass() {
	for (int i = 0; i < 2; i++) {
	}
	runCameraPass();
	new AuxInfoData().idleInfoTick();
}

public void runTeamPass() {
	for (int i = 0; i < 1; i++) {
	}
	runSettingPass();
	new GenTeamData().refreshTeams();
	runSettingPass();
	new GenTeamData().refreshTeams();
}

/**
 * Each runModelSearchPass reaches runStylePass through runStyleSearchPass, so this pass runs
 * runStylePass twice and runCacheStorePass four times.
 */
public void runSearchChainPass() {
	for (int i = 0; i < 4; i++) {
	}
	runModelSearchPass();
	new BaseSearchData().runEntityDouble();
	runModelSearchPass();
	new BaseSearchData().runEntityDouble();
}

public void runStyleChainPass() {
	for (int i = 0; i < 5; i++) {
	}
	runInfoRoundPass();
	new ProStyleData().runSearchStyleSync();
	runInfoRoundPass();
	new ProStyleData().runSearchStyleSync();
}

public void postNotice() {
}

public void postNotifyUpdate() {
}

public void runNotifyIdle() {
}

public void runNotifyPass() {
}

public void runSceneAndData() {
}

public void sendModuleAlert() {
}
}
