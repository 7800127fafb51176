/*
 * Builds notification-side call chains in which sync methods run an empty loop, call a sibling
 * here, then call one method on a newly constructed entity, often twice in alternation. Methods
 * whose names start with idle or pause only loop; syncNotifyEdit sits under the layout and
 * location paths, while AuxSplashEntity enters through syncNotifyLayoutTwo and AuxSqlData through
 * recurseNotifyAbout.
 */
package com.lorleno.sports.user.entity;

public class AuxNotifyEntity {
	
	int notifySlot01 = 84;
	int notifySlot02 = 53;
	int notifySlot03 = 72;
	int notifySlot04 = 14;
	int notifySlot05 = 26;
	int notifySlot06 = 25;
	int notifySlot07 = 20;
	int notifySlot08 = 59;
	int notifySlot09 = 34;
	int notifySlot10 = 16;
	int notifySlot11 = 88;
	int notifySlot12 = 80;
	int notifySlot13 = 94;
	int notifySlot14 = 82;
	int notifySlot15 = 15;
	int notifySlot16 = 4;
	int notifySlot17 = 39;

	public void syncNotifyGrid() {for(int i=0;i<2;i++){}
		syncNotifyGridTwo();
		new AppGridData().bindGridHeader();
	}

	public void syncNotifyLayout() {for(int i=0;i<5;i++){}
		syncNotifyEdit();
		new VipLayoutData().noopLayout();
	}

	public void syncNotifyApi() {for(int i=0;i<4;i++){}
		syncNotifyPlugin();
		new GenApiEntity().syncCoreResultJlm();
		syncNotifyPlugin();
		new GenApiEntity().syncCoreResultJlm();
	}

	public void pauseNotifyShort() {for(int i=0;i<2;i++){}
	}

	/**
	 * Reached from AuxSplashEntity.syncSplashNotify; each syncNotifyApi pass runs syncNotifyPlugin
	 * twice, so one call makes eight pluginStepK, four syncCoreResultJlm and two loadServerData
	 * calls.
	 */
	public void syncNotifyLayoutTwo() {for(int i=0;i<5;i++){}
		syncNotifyApi();
		new VipLayoutData().loadServerData();
		syncNotifyApi();
		new VipLayoutData().loadServerData();
	}

	public void syncNotifyDetail() {for(int i=0;i<3;i++){}
		idleNotifyBase();
		new GenDetailData().refreshGenDetail();
		idleNotifyBase();
		new GenDetailData().refreshGenDetail();
	}

	public void syncNotifyVipData() {for(int i=0;i<1;i++){}
		syncNotifyApi();
		new VipDataEntity().flushPairedQueue();
	}

	public void idleNotifyBase() {for(int i=0;i<4;i++){}
	}

	/**
	 * Runs applyEdit, syncLocation, stopService in that order twice, because each
	 * syncNotifyLocation goes through syncNotifyEdit first.
	 */
	public void syncNotifySystem() {for(int i=0;i<2;i++){}
		syncNotifyLocation();
		new CoreSystemEntity().stopService();
		syncNotifyLocation();
		new CoreSystemEntity().stopService();
	}

	public void syncNotifyCache() {for(int i=0;i<1;i++){}
		idleNotifyBase();
		new VipCacheEntity().refreshVipCache();
		idleNotifyBase();
		new VipCacheEntity().refreshVipCache();
	}

	public void syncNotifyScore() {for(int i=0;i<1;i++){}
		syncNotifyLayout();
		new ModScoreEntity().rebuildXmBase();
		syncNotifyLayout();
		new ModScoreEntity().rebuildXmBase();
	}

	public void syncNotifyLocation() {for(int i=0;i<4;i++){}
		syncNotifyEdit();
		new ModLocationEntity().syncLocation();
	}

	public void init() {
	}

	public void syncNotifyEdit() {for(int i=0;i<1;i++){}
		idleNotifyShort();
		new ModEditEntity().applyEdit();
	}

	public void idleNotifyShort() {for(int i=0;i<2;i++){}
	}

	/**
	 * Called twice per AuxSqlData.syncSqlNotifyAux; it makes no sibling call and starts
	 * ProAboutEntity's chain on a fresh instance.
	 */
	public void recurseNotifyAbout() {for(int i=0;i<2;i++){}
		new ProAboutEntity().notifyProChain();
	}

	public void idleNotifyLong() {for(int i=0;i<5;i++){}
	}

	public void syncNotifyScoreTwo() {for(int i=0;i<5;i++){}
		syncNotifyLocation();
		new ModScoreEntity().extInfoSync();
	}

	public void syncNotifyPlugin() {for(int i=0;i<3;i++){}
		idleNotifyLong();
		new ExtPluginEntity().pluginStepK();
		idleNotifyLong();
		new ExtPluginEntity().pluginStepK();
	}

	/**
	 * Each syncNotifyLayout pass applies one edit and then calls noopLayout, so each of the two
	 * grid item refreshes follows a completed edit.
	 */
	public void syncNotifyGridTwo() {for(int i=0;i<3;i++){}
		syncNotifyLayout();
		new AppGridData().refreshGridItems();
		syncNotifyLayout();
		new AppGridData().refreshGridItems();
	}

	public void dispatchNotify() {
	}

	public void loadNotifyState() {
	}

	public void syncNotifyState() {
	}
}
