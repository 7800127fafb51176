/*
 * Builds splash-side call chains from an empty counting loop, a sibling call here, then one method
 * on a freshly constructed entity, often repeated in alternating pairs. The paths link into this
 * package's other classes: syncSplashNotify drives AuxNotifyEntity.syncNotifyLayoutTwo,
 * syncSplashSql ends in AuxSqlData.syncSqlDbAux, and AuxMediaData.repeatMediaSplash enters at
 * syncSplashXm. Methods named idle or spin, and init, only loop or have empty bodies and serve as
 * leaves.
 */
package com.lorleno.sports.user.entity;

public class AuxSplashEntity {
	
	int splashSlot01 = 0;
	int splashSlot02 = 83;
	int splashSlot03 = 34;
	int splashSlot04 = 89;
	int splashSlot05 = 45;
	int splashSlot06 = 73;
	int splashSlot07 = 85;
	int splashSlot08 = 47;
	int splashSlot09 = 37;
	int splashSlot10 = 50;
	int splashSlot11 = 6;

	/**
	 * Heaviest cross-class path here: each syncSplashNotify runs syncSplashHtml (two grid syncs,
	 * so two runProDbSingle calls) and then a full AuxNotifyEntity.syncNotifyLayoutTwo, so one
	 * call makes four runProDbSingle and sixteen pluginStepK calls, interleaved with two
	 * loadMediaBatch calls.
	 */
	public void syncSplashServer() {for(int i=0;i<2;i++){}
		syncSplashNotify();
		new ProServerData().loadMediaBatch();
		syncSplashNotify();
		new ProServerData().loadMediaBatch();
	}

	public void syncSplashPlugin() {for(int i=0;i<2;i++){}
		idleSplashH();
		new ExtPluginEntity().pluginStepG();
		idleSplashH();
		new ExtPluginEntity().pluginStepG();
	}

	/**
	 * Goes out to ProServerData.idleFive through recurseSplashServer, then into AuxSqlData, whose
	 * syncSqlDbAux passes straight on to VipCacheEntity.syncVipDataChain.
	 */
	public void syncSplashSql() {for(int i=0;i<2;i++){}
		recurseSplashServer();
		new AuxSqlData().syncSqlDbAux();
	}

	/**
	 * Each syncSplashNotifyPro runs syncSplashTheme twice, and each theme pass reaches
	 * syncSplashDetailXm with its two runCachePassTwice calls, so one call here makes eight
	 * runCachePassTwice calls alongside two reloadProfile calls.
	 */
	public void syncSplashResult() {for(int i=0;i<3;i++){}
		syncSplashNotifyPro();
		new CoreResultEntity().reloadProfile();
		syncSplashNotifyPro();
		new CoreResultEntity().reloadProfile();
	}

	public void syncSplashLayout() {for(int i=0;i<2;i++){}
		idleSplashF();
		new ProLayoutData().dbChain();
		idleSplashF();
		new ProLayoutData().dbChain();
	}

	public void idleSplashA() {for(int i=0;i<3;i++){}
	}

	public void syncSplashTheme() {for(int i=0;i<1;i++){}
		syncSplashXm();
		new VipThemeData().applyCoreStyle();
	}

	public void syncSplashManager() {for(int i=0;i<5;i++){}
		spinSplashFour();
		new GenManagerData().idleTwo();
		spinSplashFour();
		new GenManagerData().idleTwo();
	}

	public void idleSplashB() {for(int i=0;i<4;i++){}
	}

	public void syncSplashStatus() {for(int i=0;i<5;i++){}
		syncSplashResult();
		new BaseStatusData().syncBaseStatus();
	}

	public void syncSplashNetwork() {for(int i=0;i<4;i++){}
		syncSplashApi();
		new ModNetworkData().runPluginSelfChain();
	}

	public void syncSplashDetail() {for(int i=0;i<4;i++){}
		syncSplashResult();
		new GenDetailData().loadGenDetail();
	}

	public void idleSplashC() {for(int i=0;i<1;i++){}
	}

	/**
	 * Each syncSplashAboutPro runs syncSplashAboutBase twice, so one call here makes four
	 * runProDbSingle and four pluginCascade calls, with syncProTextDd after each half.
	 */
	public void syncSplashApi() {for(int i=0;i<5;i++){}
		syncSplashAboutPro();
		new GenApiEntity().syncProTextDd();
		syncSplashAboutPro();
		new GenApiEntity().syncProTextDd();
	}

	public void syncSplashXm() {for(int i=0;i<3;i++){}
		syncSplashDetailXm();
		new XmBaseData().listChain();
	}

	public void syncSplashAbout() {for(int i=0;i<5;i++){}
		idleSplashF();
		new BaseAboutEntity().idleFiveB();
		idleSplashF();
		new BaseAboutEntity().idleFiveB();
	}

	public void idleSplashD() {for(int i=0;i<5;i++){}
	}

	public void syncSplashStyle() {for(int i=0;i<3;i++){}
		recurseSplashServer();
		new CoreStyleEntity().applyTheme();
	}

	public void syncSplashNotify() {for(int i=0;i<3;i++){}
		syncSplashHtml();
		new AuxNotifyEntity().syncNotifyLayoutTwo();
	}

	public void idleSplashE() {for(int i=0;i<3;i++){}
	}

	public void idleSplashF() {for(int i=0;i<3;i++){}
	}

	public void syncSplashApp() {for(int i=0;i<4;i++){}
		spinSplashFour();
		new VipAppData().reloadLayoutData();
		spinSplashFour();
		new VipAppData().reloadLayoutData();
	}

	public void syncSplashGrid() {for(int i=0;i<3;i++){}
		syncSplashAboutBase();
		new AppGridData().syncGridRows();
	}

	public void syncSplashHtml() {for(int i=0;i<3;i++){}
		syncSplashGrid();
		new BaseHtmlEntity().runApiSync();
		syncSplashGrid();
		new BaseHtmlEntity().runApiSync();
	}

	public void syncSplashNotifyPro() {for(int i=0;i<3;i++){}
		syncSplashTheme();
		new ProNotifyData().loadProfile();
		syncSplashTheme();
		new ProNotifyData().loadProfile();
	}

	public void syncSplashAboutPro() {for(int i=0;i<4;i++){}
		syncSplashAboutBase();
		new ProAboutEntity().pluginCascade();
		syncSplashAboutBase();
		new ProAboutEntity().pluginCascade();
	}

	public void syncSplashServerB() {for(int i=0;i<2;i++){}
		syncSplashStyle();
		new ProServerData().idleThree();
	}

	/**
	 * Calls no other entity; it only runs idleSplashD.
	 */
	public void syncSplashLocation() {for(int i=0;i<4;i++){}
		idleSplashD();
	}

	public void syncSplashEditData() {for(int i=0;i<1;i++){}
		syncSplashAbout();
		new VipDataEntity().syncVipData();
		syncSplashAbout();
		new VipDataEntity().syncVipData();
	}

	public void recurseSplashServer() {for(int i=0;i<4;i++){}
		new ProServerData().idleFive();
	}

	public void init() {
	}

	/**
	 * syncSplashManager only spins and calls GenManagerData.idleTwo twice, so each mediaChain call
	 * follows two idleTwo calls.
	 */
	public void syncSplashLayoutPro() {for(int i=0;i<4;i++){}
		syncSplashManager();
		new ProLayoutData().mediaChain();
		syncSplashManager();
		new ProLayoutData().mediaChain();
	}

	public void syncSplashTools() {for(int i=0;i<4;i++){}
		syncSplashEditData();
		new ExtToolsEntity().runTeamSync();
	}

	public void idleSplashG() {for(int i=0;i<1;i++){}
	}

	public void idleSplashH() {for(int i=0;i<1;i++){}
	}

	public void spinSplashFour() {for(int i=0;i<4;i++){}
	}

	public void syncSplashAboutBase() {for(int i=0;i<3;i++){}
		new BaseAboutEntity().runProDbSingle();
	}

	public void idleSplashJ() {for(int i=0;i<2;i++){}
	}

	public void syncSplashDetailXm() {for(int i=0;i<5;i++){}
		idleSplashG();
		new AuxDetailData().runCachePassTwice();
		idleSplashG();
		new AuxDetailData().runCachePassTwice();
	}

	public void syncSplashApiB() {for(int i=0;i<5;i++){}
		idleSplashG();
		new GenApiEntity().syncXmCommon();
	}

	public void syncSplashCache() {for(int i=0;i<4;i++){}
		syncSplashPlugin();
		new VipCacheEntity().refreshAuxGraphPair();
	}

	public void idleSplashI() {
	}
}
