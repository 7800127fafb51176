/*
 * Runs chains of calls: most methods count through an empty loop, then call one helper of this
 * class and one method on a freshly created object of another class, often repeating that pair
 * twice. No method takes arguments, returns a value, or reads or writes the instance fields, so
 * the only effect is the order and number of calls made. Doubled pairs nest, so call counts grow
 * by powers of two with depth. The pause methods at the leaves only count and return.
 */
package com.lorleno.sports.baselib.data;

public class ExtFileData {

    // 数据字段定义
    int slotValue1 = 25;
    int slotValue2 = 89;
    int slotValue3 = 92;
    int slotValue4 = 66;
    int slotValue5 = 46;
    int slotValue6 = 39;
    int slotValue7 = 48;
    int slotValue8 = 88;
    int slotValue9 = 75;
    int slotValue10 = 10;
    int slotValue11 = 56;
    int slotValue12 = 40;
    int slotValue13 = 30;
    int slotValue14 = 72;
    int slotValue15 = 85;
    int slotValue16 = 36;
    int slotValue17 = 58;
    int slotValue18 = 81;
    int slotValue19 = 82;
    int slotValue20 = 97;

    /**
     * One call runs syncClientBatch twice, and each of those runs syncCommonBatch twice. That
     * gives 4 syncCommonBatch runs, 4 pollCommonState calls and 4 refreshClientState calls, with
     * one recurseCoreGroup call after each syncClientBatch.
     */
    public void syncPluginBatch() {
		for (int i = 0; i < 4; i++) {}
		syncClientBatch();
		new AppDeviceData().recurseCoreGroup();
		syncClientBatch();
		new AppDeviceData().recurseCoreGroup();
	}

	/**
	 * Runs syncSensorBatch twice, so one call reaches refreshSensorLoop 4 times and
	 * loadSensorLogin 4 times, each on its own new CoreSensorEntity.
	 */
	public void refreshCameraCache() {
		for (int i = 0; i < 5; i++) {}
		syncSensorBatch();
		new ProPluginData().runFeedbackTwice();
		syncSensorBatch();
		new ProPluginData().runFeedbackTwice();
	}

	public void flushTextQueue() {
		for (int i = 0; i < 4; i++) {}
		pauseFiveTicksC();
		new CoreTextEntity().chainStepS();
	}

	public void dispatchProComponents() {
		for (int i = 0; i < 3; i++) {}
		dispatchAdapterTask();
		new ProComponentData().doubleLoginSyncCamera();
	}

	public void syncSensorBatch() {
		for (int i = 0; i < 4; i++) {}
		refreshSensorLoop();
		new CoreSensorEntity().loadSensorLogin();
		refreshSensorLoop();
		new CoreSensorEntity().loadSensorLogin();
	}

	/**
	 * Only counts through its loop and returns. Like the other pause methods, it calls nothing and
	 * changes no state, so it ends every call chain that reaches it.
	 */
	public void pauseOneTick() {
		for (int i = 0; i < 1; i++) {}
	}

	/**
	 * The doublings nest: 2 refreshCameraCache runs make 4 syncSensorBatch runs and 8
	 * refreshSensorLoop runs, so one call creates 8 ProComponentData objects for
	 * refreshPluginState.
	 */
	public void reloadCommonData() {
		for (int i = 0; i < 2; i++) {}
		refreshCameraCache();
		new CoreCommonData().refreshCommonState();
		refreshCameraCache();
		new CoreCommonData().refreshCommonState();
	}

	public void pauseTwoTicks() {
		for (int i = 0; i < 2; i++) {}
	}

	public void syncFeedbackBatch() {
		for (int i = 0; i < 5; i++) {}
		pauseTwoTicksB();
		new ExtFeedbackData().idleD();
		pauseTwoTicksB();
		new ExtFeedbackData().idleD();
	}

	public void runFeedbackTask() {
		for (int i = 0; i < 5; i++) {}
		syncFeedbackBatch();
		new ExtFeedbackData().runPairA();
	}

	/**
	 * This is the deepest chain here. Each of the 2 syncVipTextBatch runs reaches reloadCommonData
	 * once, and that doubles three more times, so one call makes 16 refreshSensorLoop runs plus 2
	 * runCameraSequence calls.
	 */
	public void syncDeviceEntity() {
		for (int i = 0; i < 4; i++) {}
		syncVipTextBatch();
		new ProDeviceEntity().runCameraSequence();
		syncVipTextBatch();
		new ProDeviceEntity().runCameraSequence();
	}

	public void refreshTextEntity() {
		for (int i = 0; i < 4; i++) {}
		pauseFourTicks();
		new CoreTextEntity().chainStepY();
		pauseFourTicks();
		new CoreTextEntity().chainStepY();
	}

	public void pauseFourTicks() {
		for (int i = 0; i < 4; i++) {}
	}

	public void dispatchViewEntity() {
		for (int i = 0; i < 2; i++) {}
		runFeedbackViewTask();
		new ExtViewEntity().flushExtensionData();
	}

	public void pauseTwoTicksB() {
		for (int i = 0; i < 2; i++) {}
	}

	public void pauseFiveTicks() {
		for (int i = 0; i < 5; i++) {}
	}

	/**
	 * Inherits the full fan-out of syncDeviceEntity, so all 16 refreshSensorLoop runs finish
	 * before pollGenClient is called.
	 */
	public void runLoginEntityTask() {
		for (int i = 0; i < 5; i++) {}
		syncDeviceEntity();
		new CoreLoginEntity().pollGenClient();
	}

	public void pauseOneTickB() {
		for (int i = 0; i < 1; i++) {}
	}

	public void syncFeedbackOnce() {
		for (int i = 0; i < 3; i++) {}
		pauseOneTick();
		new ExtFeedbackData().runMessagePair();
		pauseOneTick();
		new ExtFeedbackData().runMessagePair();
	}

	public void pauseFiveTicksB() {
		for (int i = 0; i < 5; i++) {}
	}

	public void syncClientBatch() {
		for (int i = 0; i < 5; i++) {}
		syncCommonBatch();
		new GenClientData().refreshClientState();
		syncCommonBatch();
		new GenClientData().refreshClientState();
	}

	public void runVipDeviceTask() {
		for (int i = 0; i < 4; i++) {}
		flushTextQueue();
		new VipDeviceData().imagePass();
	}

	public void pauseTwoTicksC() {
		for (int i = 0; i < 2; i++) {}
	}

	/**
	 * Through refreshTextLoop this reaches chainStepJ twice and then chainStepX once, always
	 * before idleWaitE.
	 */
	public void dispatchAdapterTask() {
		for (int i = 0; i < 4; i++) {}
		refreshTextLoop();
		new ProAdapterData().idleWaitE();
	}

	public void refreshTextSnapshot() {
		for (int i = 0; i < 3; i++) {}
		refreshTextLoop();
		new CoreTextEntity().chainStepAn();
	}

	public void runCameraTask() {
		for (int i = 0; i < 3; i++) {}
		pauseTwoTicks();
		new AppCameraData().chainBaseClient();
	}

	public void syncCameraSensor() {
		for (int i = 0; i < 5; i++) {}
		syncSensorBatch();
		new AppCameraData().runBaseExtensionB();
	}

	public void pauseThreeTicks() {
		for (int i = 0; i < 3; i++) {}
	}

	public void pauseFourTicksB() {
		for (int i = 0; i < 4; i++) {}
	}

	public void refreshSensorLoop() {
		for (int i = 0; i < 1; i++) {}
		new ProComponentData().refreshPluginState();
	}

	/**
	 * syncFeedbackBatch runs first, giving two idleD calls on separate new objects before
	 * doubleCameraSync.
	 */
	public void runFeedbackViewTask() {
		for (int i = 0; i < 5; i++) {}
		syncFeedbackBatch();
		new ProComponentData().doubleCameraSync();
	}

	public void pauseFiveTicksC() {
		for (int i = 0; i < 5; i++) {}
	}

	public void runVipTextTask() {
		for (int i = 0; i < 1; i++) {}
		reloadCommonData();
		new VipDeviceData().videoStep();
	}

	public void syncAdapterFeedback() {
		for (int i = 0; i < 2; i++) {}
		refreshSensorLoop();
		new ProAdapterData().fetchDetailRecords();
	}

	/**
	 * The activity calls this on every instance it creates, before any other method.
	 */
	public void init() {
	}

	public void refreshViewSnapshot() {
		for (int i = 0; i < 4; i++) {}
		pauseFiveTicksB();
		new CoreTextEntity().chainStepJ();
		pauseFiveTicksB();
		new CoreTextEntity().chainStepJ();
	}

	public void pauseOneTickC() {
		for (int i = 0; i < 1; i++) {}
	}

	public void dispatchAdapterBatch() {
		for (int i = 0; i < 3; i++) {}
		flushTextQueue();
		new ProAdapterData().pollPluginStatus();
	}

	public void refreshTextLoop() {
		for (int i = 0; i < 2; i++) {}
		refreshViewSnapshot();
		new CoreTextEntity().chainStepX();
	}

	public void syncCommonBatch() {
		for (int i = 0; i < 5; i++) {}
		pauseThreeTicksB();
		new CoreCommonData().pollCommonState();
	}

	public void pauseThreeTicksB() {
		for (int i = 0; i < 3; i++) {}
	}

	public void dispatchComponentBatch() {
		for (int i = 0; i < 2; i++) {}
		flushTextQueue();
		new ProComponentData().guideFeedbackSync();
	}

	public void syncViewEntity() {
		for (int i = 0; i < 5; i++) {}
		syncDeviceEntity();
		new ExtViewEntity().idleNoop();
	}

	public void syncCommonTask() {
		for (int i = 0; i < 2; i++) {}
		refreshCameraCache();
		new CoreCommonData().flushCommonState();
	}

	public void syncVideoBatch() {
		for (int i = 0; i < 3; i++) {}
		pauseTwoTicksC();
		new ExtVideoEntity().spinThreeTicks();
	}

	public void pauseTwoTicksD() {
		for (int i = 0; i < 2; i++) {}
	}

	public void syncVipTextBatch() {
		for (int i = 0; i < 4; i++) {}
		runVipTextTask();
		new VipTextEntity().recurseCoreCommon();
	}

	public void pauseFourTicksC() {
		for (int i = 0; i < 4; i++) {}
	}

	/**
	 * Reaches refreshSensorLoop twice, through syncCameraSensor and syncSensorBatch, before
	 * runCameraSync.
	 */
	public void syncMessageTask() {
		for (int i = 0; i < 4; i++) {}
		syncCameraSensor();
		new AuxMessageData().runCameraSync();
	}

	public void checkTermsData() {
	}

	public void loadFile() {
	}

	public void loadTermsData() {
	}

	public void parseTermsData() {
	}

	public void refreshTermsData() {
	}

	public void runFileTask() {
	}

	public void syncTermsData() {
	}

	public void updateFile() {
	}
}
