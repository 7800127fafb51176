/*
 * Chains calls across other classes of this package. Each run, ping or pong method executes a
 * short counted loop, may call another method of this class, then builds a new instance of a
 * separate class and invokes one method on it. None of these methods reads or writes instance
 * state, so what they produce comes only from the callees. The Twice variants repeat their
 * helper-plus-callee pair, each time on a freshly created callee object.
 */
package com.lorleno.sports.baselib.data;

public class ProPluginData {
    int timeoutMs = 72;
    int spareValue = 29;
    int bufferSize = 88;
    int batchCount = 3;
    int pollInterval = 16;
    int maxRetries = 56;
    int queueDepth = 81;
    int threadCount = 79;
    int cacheTtl = 57;
    int warmupCount = 10;
    int sampleRate = 27;
    int windowSize = 82;
    int pageSize = 81;
    int tickRate = 85;
    int blockSize = 65;
    int laneCount = 32;
    int gapSize = 3;
    int burstCount = 11;

    public void runDeviceSequence() {
        for (int i = 0; i < 3; i++) {}
        pauseOnce();
        new AppDeviceData().runProDevice();
    }

    public void runViewSequence() {
        for (int i = 0; i < 4; i++) {}
        runFeedbackChain();
        new ExtViewEntity().syncAdapterDevices();
    }

    public void pauseFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void runCoreChain() {
        for (int i = 0; i < 3; i++) {}
        recurseList();
        new CoreCommonData().runCommonChain();
    }

    /**
     * Each repetition constructs a new ModLoginEntity, so nothing held on that object survives
     * from the first spinGroupRecursive call to the second.
     */
    public void runLoginTwice() {
        for (int i = 0; i < 2; i++) {}
        recurseList();
        new ModLoginEntity().spinGroupRecursive();
        recurseList();
        new ModLoginEntity().spinGroupRecursive();
    }

    public void pingExtensionChain() {
        for (int i = 0; i < 1; i++) {}
        pongLoginChain();
        new BaseExtensionData().runExtensionStep();
    }

    public void runFeedbackTwice() {
        for (int i = 0; i < 1; i++) {}
        runFeedbackChain();
        new ExtFeedbackData().runModLoginPair();
        runFeedbackChain();
        new ExtFeedbackData().runModLoginPair();
    }

    public void pongLoginChain() {
        for (int i = 0; i < 5; i++) {}
        new CoreLoginEntity().syncExtVideo();
    }

    public void runGroupTwice() {
        for (int i = 0; i < 3; i++) {}
        pauseOnce();
        new CoreGroupEntity().runGroupStep();
        pauseOnce();
        new CoreGroupEntity().runGroupStep();
    }

    public void pauseThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void pauseFiveBatch() {
        for (int i = 0; i < 5; i++) {}
    }

    public void pauseOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void init() {}

    /**
     * Expands to recurseList, then CoreCommonData.runCommonChain, and only afterwards
     * BaseExtensionData.runExtensionCycle, because runCoreChain completes before the extension
     * call.
     */
    public void runBaseChain() {
        for (int i = 0; i < 4; i++) {}
        runCoreChain();
        new BaseExtensionData().runExtensionCycle();
    }

    public void recurseList() {
        for (int i = 0; i < 4; i++) {}
        new CoreListEntity().waitOneCycle();
    }

    /**
     * Trace: runDetailTwice yields runProfilePair, runDetailStep, runProfilePair and runDetailStep
     * in that order, and only then is refreshVideoOverlay called on a new ExtViewEntity.
     */
    public void runViewChain() {
        for (int i = 0; i < 3; i++) {}
        runDetailTwice();
        new ExtViewEntity().refreshVideoOverlay();
    }

    public void runDetailTwice() {
        for (int i = 0; i < 3; i++) {}
        runFeedbackChain();
        new VipDetailEntity().runDetailStep();
        runFeedbackChain();
        new VipDetailEntity().runDetailStep();
    }

    /**
     * Both login rounds from runLoginTwice finish before refreshBaseClient runs.
     */
    public void runCameraChain() {
        for (int i = 0; i < 1; i++) {}
        runLoginTwice();
        new AppCameraData().refreshBaseClient();
    }

    public void runFeedbackChain() {
        for (int i = 0; i < 3; i++) {}
        new ExtFeedbackData().runProfilePair();
    }

    public void checkPluginCache() {
    }

    public void loadPluginCache() {
    }

    public void refreshPluginCache() {
    }

    public void runPluginStep() {
    }

    public void syncPluginCache() {
    }
}
