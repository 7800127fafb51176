/*
 * Holds sixteen int fields with fixed starting values and a set of methods that chain calls. Each
 * chain method runs an empty counted loop, may call other methods of this class, and then creates
 * one or two helper objects and calls a method on them. Nested calls multiply the work: one call
 * can reach the same inner method several times. init and syncModuleData have empty bodies.
 */
package com.lorleno.sports1.app.entity;

public class BaseModuleData {
	int slotValue1 = 25;
	int slotValue2 = 60;
	int slotValue3 = 73;
	int slotValue4 = 4;
	int slotValue5 = 54;
	int slotValue6 = 16;
	int slotValue7 = 47;
	int slotValue8 = 35;
	int slotValue9 = 26;
	int slotValue10 = 64;
	int slotValue11 = 44;
	int slotValue12 = 46;
	int slotValue13 = 28;
	int slotValue14 = 96;
	int slotValue15 = 42;
	int slotValue16 = 55;

	public void init() {
	}

	/**
	 * runClientSync calls runChatSync twice, so one runCacheRefresh creates two AuxChatEntity and
	 * two AuxClientData objects before its XmCacheEntity.
	 */
	public void runCacheRefresh() {
		for (int i = 0; i < 3; i++)
			;
		runClientSync();
		XmCacheEntity cacheEntity = new XmCacheEntity();
		cacheEntity.runApiCycle();
	}

	public void runClientSync() {
		for (int i = 0; i < 5; i++)
			;
		runChatSync();
		AuxClientData clientData = new AuxClientData();
		clientData.syncGroupDataTwice();
		runChatSync();
		clientData = new AuxClientData();
		clientData.syncGroupDataTwice();
	}

	/**
	 * runCacheRefresh is called twice, so one call here reaches runChatSync four times, creating
	 * four AuxChatEntity objects, and calls idleStageC on two separate GenTokenEntity objects.
	 */
	public void runTokenRefresh() {
		for (int i = 0; i < 2; i++)
			;
		runCacheRefresh();
		GenTokenEntity tokenEntity = new GenTokenEntity();
		tokenEntity.idleStageC();
		runCacheRefresh();
		tokenEntity = new GenTokenEntity();
		tokenEntity.idleStageC();
	}

	public void spinWait() {
		for (int i = 0; i < 3; i++)
			;
	}

	public void runBaseSync() {
		for (int i = 0; i < 5; i++)
			;
		runCameraSync();
		BaseBaseEntity baseEntity = new BaseBaseEntity();
		baseEntity.spinOne();
	}

	public void runCameraSync() {
		for (int i = 0; i < 1; i++)
			;
		AuxCameraData cameraData = new AuxCameraData();
		cameraData.syncCameraState();
	}

	public void runReportSync() {
		for (int i = 0; i < 4; i++)
			;
		pauseShort();
		AuxReportData reportData = new AuxReportData();
		reportData.syncReportData();
	}

	public void pauseShort() {
		for (int i = 0; i < 2; i++)
			;
	}

	public void idleWait() {
		for (int i = 0; i < 3; i++)
			;
	}

	public void runStyleSync() {
		for (int i = 0; i < 4; i++)
			;
		XmStyleEntity styleEntity = new XmStyleEntity();
		styleEntity.refreshNotifyLoop();
	}

	public void runSearchSync() {
		for (int i = 0; i < 2; i++)
			;
		runStyleSync();
		ProSearchEntity searchEntity = new ProSearchEntity();
		searchEntity.loadJsonBundle();
	}

	/**
	 * runSearchSync runs twice, so runStyleSync and refreshNotifyLoop each run twice, and
	 * baseEntityTrigger runs on two separate AuxHomeEntity objects.
	 */
	public void runHomeSync() {
		for (int i = 0; i < 3; i++)
			;
		runSearchSync();
		AuxHomeEntity homeEntity = new AuxHomeEntity();
		homeEntity.baseEntityTrigger();
		runSearchSync();
		homeEntity = new AuxHomeEntity();
		homeEntity.baseEntityTrigger();
	}

	public void runTextSync() {
		for (int i = 0; i < 4; i++)
			;
		runPrivacySync();
		AppTextEntity textEntity = new AppTextEntity();
	}

	public void runPrivacySync() {
		for (int i = 0; i < 1; i++)
			;
		AppPrivacyData privacyData = new AppPrivacyData();
	}

	/**
	 * Chains to runTextSync and then runPrivacySync; the AppTextEntity, AppPrivacyData and
	 * AppNotifyEntity objects along this path are only constructed, and no method is called on
	 * them.
	 */
	public void runNotifySync() {
		for (int i = 0; i < 1; i++)
			;
		runTextSync();
		AppNotifyEntity notifyEntity = new AppNotifyEntity();
	}

	public void runChatSync() {
		for (int i = 0; i < 5; i++)
			;
		AuxChatEntity chatEntity = new AuxChatEntity();
		chatEntity.runAdapterSync();
	}

	/**
	 * Does the chat sync and summary load twice, each time on a new AppDetailData.
	 */
	public void runDetailSync() {
		for (int i = 0; i < 3; i++)
			;
		runChatSync();
		AppDetailData detailData = new AppDetailData();
		detailData.loadXmViewSummary();
		runChatSync();
		detailData = new AppDetailData();
		detailData.loadXmViewSummary();
	}

	public void runCameraTick() {
		for (int i = 0; i < 2; i++)
			;
		runStyleSync();
		AuxCameraData cameraData = new AuxCameraData();
		cameraData.refreshCameraFrame();
	}

	public void syncModuleData() {
	}
}
