/*
 * Builds chains of calls in which each public method runs an empty counting loop, calls one or two
 * sibling methods here, then constructs a fresh instance of another entity and calls one method on
 * it, often repeating the sibling and external calls as an alternating pair. Each external object
 * is created with new at the call site, so no object passes from one call to the next through this
 * class. Sibling calls nest, so work multiplies at every level, and syncMediaVipList sits at the
 * bottom of most paths.
 */
package com.lorleno.sports.user.entity;

public class AuxMediaData {
	
	int mediaSlot01 = 14;
	int mediaSlot02 = 75;
	int mediaSlot03 = 27;
	int mediaSlot04 = 49;
	int mediaSlot05 = 15;
	int mediaSlot06 = 22;
	int mediaSlot07 = 80;
	int mediaSlot08 = 32;
	int mediaSlot09 = 10;
	int mediaSlot10 = 41;
	int mediaSlot11 = 20;
	int mediaSlot12 = 67;
	int mediaSlot13 = 56;
	int mediaSlot14 = 2;
	int mediaSlot15 = 43;
	int mediaSlot16 = 98;
	int mediaSlot17 = 98;
	int mediaSlot18 = 7;
	int mediaSlot19 = 99;

	/**
	 * Goes through syncMediaProDb first, which alone makes four VipListData reloads, four
	 * VipLayoutData refreshes and two ProDbEntity queue drains, before GenManagerData runs its
	 * location chain once.
	 */
	public void syncMediaManager() {for(int i=0;i<5;i++){}
		syncMediaProDb();
		new GenManagerData().runLocationChain();
	}

	/**
	 * Each syncMediaProServer call reaches four reloadDetailData calls via syncMediaServer and
	 * syncMediaAuxList, so one call here makes eight reloads, interleaved with two layout
	 * refreshes on separate VipLayoutData objects.
	 */
	public void syncMediaVipLayout() {for(int i=0;i<3;i++){}
		syncMediaProServer();
		new VipLayoutData().refreshVipLayout();
		syncMediaProServer();
		new VipLayoutData().refreshVipLayout();
	}

	public void syncMediaProLayout() {for(int i=0;i<2;i++){}
		syncMediaProServer();
		new ProLayoutData().commonChain();
	}

	public void syncMediaNotify() {for(int i=0;i<5;i++){}
		syncMediaProLayout();
		new VipNotifyEntity().buildStyleBundle();
		syncMediaProLayout();
		new VipNotifyEntity().buildStyleBundle();
	}

	/**
	 * Makes no sibling call and only asks a new VipListData to reload its detail data, so the
	 * reload counts given elsewhere count calls to this method.
	 */
	public void syncMediaVipList() {for(int i=0;i<1;i++){}
		new VipListData().reloadDetailData();
	}

	public void syncMediaGenDetail() {for(int i=0;i<5;i++){}
		syncMediaProNotify();
		new GenDetailData().syncVipAppG3();
	}

	public void syncMediaNetwork() {for(int i=0;i<5;i++){}
		syncMediaHtml();
		new ModNetworkData().runSessionChain();
		syncMediaHtml();
		new ModNetworkData().runSessionChain();
	}

	public void syncMediaGenApi() {for(int i=0;i<3;i++){}
		syncMediaXmBase();
		new GenApiEntity().syncModNetwork();
		syncMediaXmBase();
		new GenApiEntity().syncModNetwork();
	}

	public void syncMediaSession() {for(int i=0;i<1;i++){}
		syncMediaVipList();
		new AppSessionData().sendSessionHeartbeat();
	}

	public void syncMediaAuxList() {for(int i=0;i<5;i++){}
		syncMediaModScore();
		new GenDetailData().syncProServer();
		syncMediaModScore();
		new GenDetailData().syncProServer();
	}

	public void syncMediaServer() {for(int i=0;i<1;i++){}
		syncMediaAuxList();
		new AuxListEntity().refreshAuxList();
	}

	public void syncMediaBaseEntity() {for(int i=0;i<2;i++){}
		syncMediaNetwork();
		new BaseEntityData().syncBaseEntity();
	}

	/**
	 * Widest fan-out here: two syncMediaScoreLoop calls, each making two syncMediaNotify calls,
	 * each running syncMediaProLayout twice, each reaching four reloads through
	 * syncMediaProServer, so one call reloads VipListData 32 times around the two VipThemeData
	 * cache calls.
	 */
	public void syncMediaTheme() {for(int i=0;i<2;i++){}
		syncMediaScoreLoop();
		new VipThemeData().cacheVipOnce();
		syncMediaScoreLoop();
		new VipThemeData().cacheVipOnce();
	}

	public void syncMediaHtml() {for(int i=0;i<5;i++){}
		syncMediaModScore();
		new BaseHtmlEntity().runStatusPipeline();
		syncMediaModScore();
		new BaseHtmlEntity().runStatusPipeline();
	}

	/**
	 * Each syncMediaProDb pass carries four list reloads, so one call here makes eight, and
	 * syncMediaGenApi or syncMediaAuxChat, which call this twice, reach 16.
	 */
	public void syncMediaXmBase() {for(int i=0;i<5;i++){}
		syncMediaProDb();
		new XmBaseData().spinMedium();
		syncMediaProDb();
		new XmBaseData().spinMedium();
	}

	public void syncMediaWidget() {for(int i=0;i<5;i++){}
		syncMediaVipList();
		new AppWidgetEntity().launchProLayout();
		syncMediaVipList();
		new AppWidgetEntity().launchProLayout();
	}

	/**
	 * Delegates entirely to syncMediaVipLayout, so syncMediaGenDetail and syncMediaVipApp inherit
	 * its eight detail reloads.
	 */
	public void syncMediaProNotify() {for(int i=0;i<2;i++){}
		syncMediaVipLayout();
	}

	public void init() {
	}

	public void syncMediaVipApp() {for(int i=0;i<2;i++){}
		syncMediaProNotify();
		new VipAppData().refreshVipThemeState();
	}

	/**
	 * Each drainLayoutQueue runs only after a full syncMediaVipLayoutB pass, that is after two
	 * list reloads and two layout refreshes.
	 */
	public void syncMediaProDb() {for(int i=0;i<5;i++){}
		syncMediaVipLayoutB();
		new ProDbEntity().drainLayoutQueue();
		syncMediaVipLayoutB();
		new ProDbEntity().drainLayoutQueue();
	}

	public void syncMediaExtension() {for(int i=0;i<1;i++){}
		syncMediaBaseEntity();
		new GenExtensionData().syncAuxSplash();
		syncMediaBaseEntity();
		new GenExtensionData().syncAuxSplash();
	}

	public void syncMediaXmHtml() {for(int i=0;i<2;i++){}
		syncMediaHtml();
		new XmBaseData().toolsExtensionChain();
	}

	public void syncMediaWidgetXm() {for(int i=0;i<2;i++){}
		syncMediaWidget();
		new XmBaseData().profileSyncChain();
	}

	public void syncMediaVipLayoutB() {for(int i=0;i<1;i++){}
		syncMediaVipList();
		new VipLayoutData().refreshVipLayout();
		syncMediaVipList();
		new VipLayoutData().refreshVipLayout();
	}

	/**
	 * Alternates reload, pump, reload, pump on separate new objects; syncMediaHtml and
	 * syncMediaAuxList call it twice, doubling both counts.
	 */
	public void syncMediaModScore() {for(int i=0;i<5;i++){}
		syncMediaVipList();
		new ModScoreEntity().pumpGraphData();
		syncMediaVipList();
		new ModScoreEntity().pumpGraphData();
	}

	/**
	 * Reaches into AuxSplashEntity: it builds two independent instances and runs syncSplashXm on
	 * each, with no sibling call first.
	 */
	public void repeatMediaSplash() {for(int i=0;i<5;i++){}
		new AuxSplashEntity().syncSplashXm();
		new AuxSplashEntity().syncSplashXm();
	}

	public void syncMediaAuxChat() {for(int i=0;i<1;i++){}
		syncMediaXmBase();
		new AuxChatData().runClientChain();
		syncMediaXmBase();
		new AuxChatData().runClientChain();
	}

	public void syncMediaScoreLoop() {for(int i=0;i<4;i++){}
		syncMediaNotify();
		new ModScoreEntity().pollProfileModel();
		syncMediaNotify();
		new ModScoreEntity().pollProfileModel();
	}

	public void syncMediaProServer() {for(int i=0;i<3;i++){}
		syncMediaServer();
		new ProServerData().idleFive3();
	}

	public void syncMediaComponent() {for(int i=0;i<5;i++){}
		syncMediaVipList();
		new ModComponentEntity().runStyleSequence();
	}
}
