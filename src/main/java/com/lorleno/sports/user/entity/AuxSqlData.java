/*
 * Builds SQL-side call chains in which each method runs an empty loop, calls siblings here, then
 * calls one method on a newly built entity, often twice in alternation. Much of the fan-out ends
 * in syncSqlDbAux, syncSqlTextB or syncSqlNotifyPro, each a single call on a new entity.
 * syncSqlNotifyAux reaches into AuxNotifyEntity.recurseNotifyAbout, and AuxSplashEntity enters
 * through syncSqlDbAux.
 */
package com.lorleno.sports.user.entity;

public class AuxSqlData {
	
	int sqlSlot01 = 66;
	int sqlSlot02 = 96;
	int sqlSlot03 = 14;
	int sqlSlot04 = 47;
	int sqlSlot05 = 55;
	int sqlSlot06 = 14;
	int sqlSlot07 = 11;
	int sqlSlot08 = 43;
	int sqlSlot09 = 58;
	int sqlSlot10 = 63;
	int sqlSlot11 = 75;

	public void syncSqlText() {for(int i=0;i<4;i++){}
		syncSqlTextB();
		new ProTextData().loadModText();
		syncSqlTextB();
		new ProTextData().loadModText();
	}

	public void idleSqlA() {for(int i=0;i<5;i++){}
	}

	public void idleSqlB() {for(int i=0;i<5;i++){}
	}

	/**
	 * Interleaves event logging with server data syncs as logEvents, syncServerData, logEvents,
	 * syncServerData, each on a new object.
	 */
	public void syncSqlServer() {for(int i=0;i<4;i++){}
		syncSqlSystem();
		new ProServerData().syncServerData();
		syncSqlSystem();
		new ProServerData().syncServerData();
	}

	public void syncSqlDb() {for(int i=0;i<3;i++){}
		syncSqlDbAux();
		new ProDbEntity().idleNotifyTick();
	}

	public void syncSqlXm() {for(int i=0;i<4;i++){}
		idleSqlD();
		new XmBaseData().refreshXmBase();
		idleSqlD();
		new XmBaseData().refreshXmBase();
	}

	public void syncSqlApi() {for(int i=0;i<5;i++){}
		syncSqlGrid();
		new GenApiEntity().syncAuxDetail();
	}

	/**
	 * Each of the two syncSqlNotifyAux passes makes two syncSqlAppData calls with two
	 * syncVipDataChain calls each, so one call here makes eight syncVipDataChain and four
	 * recurseNotifyAbout calls, with idleTickB after each half; syncSqlNetwork runs this once.
	 */
	public void syncSqlScore() {for(int i=0;i<2;i++){}
		syncSqlNotifyAux();
		new ModScoreEntity().idleTickB();
		syncSqlNotifyAux();
		new ModScoreEntity().idleTickB();
	}

	public void syncSqlPlugin() {for(int i=0;i<3;i++){}
		syncSqlVipApp();
		new ExtPluginEntity().pluginLeafA();
	}

	public void syncSqlNotify() {for(int i=0;i<3;i++){}
		syncSqlNotifyPro();
		new VipNotifyEntity().syncRemoteStatus();
		syncSqlNotifyPro();
		new VipNotifyEntity().syncRemoteStatus();
	}

	/**
	 * Each syncSqlGen runs syncSqlManager twice, and each Manager runs syncSqlText with its two
	 * syncSqlTextB calls, so one call makes eight refreshBasePlugin, four applyExtensionGen and
	 * four runStageOne calls, interleaved with two syncJsonEntity calls.
	 */
	public void syncSqlJson() {for(int i=0;i<3;i++){}
		syncSqlGen();
		new XmJsonEntity().syncJsonEntity();
		syncSqlGen();
		new XmJsonEntity().syncJsonEntity();
	}

	public void syncSqlCache() {for(int i=0;i<5;i++){}
		syncSqlText();
		new VipCacheEntity().refreshBaseCamera();
	}

	/**
	 * The two syncSqlDbB calls in each syncSqlAppData mean each recurseNotifyAbout call comes
	 * after two syncVipDataChain calls.
	 */
	public void syncSqlNotifyAux() {for(int i=0;i<1;i++){}
		syncSqlAppData();
		new AuxNotifyEntity().recurseNotifyAbout();
		syncSqlAppData();
		new AuxNotifyEntity().recurseNotifyAbout();
	}

	/**
	 * syncSqlBase runs syncSqlAppData once before notifyChain, so each rebuildLayoutTree follows
	 * two syncVipDataChain calls.
	 */
	public void syncSqlApp() {for(int i=0;i<2;i++){}
		syncSqlBase();
		new VipAppData().rebuildLayoutTree();
		syncSqlBase();
		new VipAppData().rebuildLayoutTree();
	}

	public void syncSqlNotifyPro() {for(int i=0;i<5;i++){}
		new ProNotifyData().loadVipCacheRefresh();
	}

	public void syncSqlUtils() {for(int i=0;i<4;i++){}
		syncSqlSession();
		new ExtUtilsEntity().idleSpin();
	}

	public void syncSqlManager() {for(int i=0;i<3;i++){}
		syncSqlText();
		new VipAppData().applyExtensionGen();
	}

	public void syncSqlDbAux() {for(int i=0;i<1;i++){}
		new VipCacheEntity().syncVipDataChain();
	}

	public void syncSqlDetail() {for(int i=0;i<5;i++){}
		syncSqlManager();
		new GenDetailData().syncBaseStatusBA();
	}

	public void syncSqlExtension() {for(int i=0;i<4;i++){}
		syncSqlJson();
		new GenExtensionData().idleThree();
	}

	public void syncSqlCamera() {for(int i=0;i<4;i++){}
		syncSqlApi();
		new BaseCameraEntity().idleFourB();
	}

	public void syncSqlSession() {for(int i=0;i<5;i++){}
		syncSqlGen();
		new AppSessionData().closeSessionChannel();
	}

	public void init() {
	}

	public void idleSqlC() {for(int i=0;i<3;i++){}
	}

	/**
	 * Each syncSqlAboutB runs syncSqlNotifyPro twice, so one call makes four loadVipCacheRefresh
	 * and four pumpLayoutChain calls around the two syncVipApp calls; syncSqlPlugin adds one
	 * pluginLeafA after it.
	 */
	public void syncSqlVipApp() {for(int i=0;i<3;i++){}
		syncSqlAboutB();
		new GenApiEntity().syncVipApp();
		syncSqlAboutB();
		new GenApiEntity().syncVipApp();
	}

	public void syncSqlAppData() {for(int i=0;i<2;i++){}
		syncSqlDbB();
		new VipAppData().refreshVipApp();
		syncSqlDbB();
		new VipAppData().refreshVipApp();
	}

	/**
	 * Each syncSqlCamera reaches one fetchGridPage through syncSqlApi and syncSqlGrid, then
	 * syncAuxDetail and idleFourB, before its VipCacheEntity sync.
	 */
	public void syncSqlCacheB() {for(int i=0;i<4;i++){}
		syncSqlCamera();
		new VipCacheEntity().syncVipCache();
		syncSqlCamera();
		new VipCacheEntity().syncVipCache();
	}

	public void syncSqlCommon() {for(int i=0;i<4;i++){}
		syncSqlAppData();
		new XmCommonData().refreshXmCommon();
		syncSqlAppData();
		new XmCommonData().refreshXmCommon();
	}

	public void syncSqlGrid() {for(int i=0;i<4;i++){}
		idleSqlA();
		new AppGridData().fetchGridPage();
	}

	public void syncSqlBase() {for(int i=0;i<3;i++){}
		syncSqlAppData();
		new XmBaseData().notifyChain();
	}

	public void syncSqlSystem() {for(int i=0;i<1;i++){}
		new CoreSystemEntity().logEvents();
	}

	public void syncSqlNetwork() {for(int i=0;i<2;i++){}
		syncSqlScore();
		new ModNetworkData().spinFour2();
	}

	public void syncSqlEdit() {for(int i=0;i<5;i++){}
		syncSqlGrid();
		new ModEditEntity().commitEdit();
		syncSqlGrid();
		new ModEditEntity().commitEdit();
	}

	public void syncSqlTextB() {for(int i=0;i<2;i++){}
		new VipCacheEntity().refreshBasePlugin();
	}

	public void syncSqlGen() {for(int i=0;i<3;i++){}
		syncSqlManager();
		new GenManagerData().runStageOne();
		syncSqlManager();
		new GenManagerData().runStageOne();
	}

	public void syncSqlDbB() {for(int i=0;i<3;i++){}
		syncSqlDb();
		new ProDbEntity().reindexToolsRows();
	}

	public void syncSqlAboutB() {for(int i=0;i<1;i++){}
		syncSqlNotifyPro();
		new ProAboutEntity().pumpLayoutChain();
		syncSqlNotifyPro();
		new ProAboutEntity().pumpLayoutChain();
	}

	public void idleSqlD() {for(int i=0;i<3;i++){}
	}

	public void openSqlData() {
	}

	public void runSqlPass() {
	}
}
