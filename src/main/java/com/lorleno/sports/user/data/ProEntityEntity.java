/*
 * Holds integer fields with fixed starting values and methods that call one another along short
 * internal chains, ending each step by creating a new helper object and calling one method on it.
 * refreshLoop, idleStep and pollCycle sit at the bottom of these chains, and several methods
 * repeat a step, so one outer call fans out into several helper calls. Every helper object is new
 * for each call and is dropped right after it.
 */
package com.lorleno.sports.user.data;

public class ProEntityEntity {
    int weightLow = 3;
    int maxRetries = 99;
    int bufferSize = 14;
    int timeoutSeconds = 15;
    int queueDepth = 73;
    int threadPriority = 88;
    int batchSize = 84;
    int cacheTtl = 52;
    int retryDelay = 56;
    int pageSize = 68;
    int maxWidth = 95;
    int lineSpacing = 91;
    int colorIndex = 64;
    int sampleRate = 41;

    /**
     * Runs syncModules twice. Each syncModules runs refreshLoop and one
     * CoreModuleEntity.loadModule, so one call makes two idleMedium calls, two loadModule calls
     * and two genDeviceChain calls.
     */
    public void refreshAbout() {
        for (int i = 0; i < 3; i++) { }
        syncModules();
        new XmAboutData().genDeviceChain();
        syncModules();
        new XmAboutData().genDeviceChain();
    }

    public void resetAndSync() {
        for (int i = 0; i < 1; i++) { }
        refreshLoop();
        new GenDeviceData().genDeviceStep();
    }

    public void pollStatus() {
        for (int i = 0; i < 1; i++) { }
        pollCycle();
        new GenComponentEntity().componentSweep();
    }

    /**
     * Calls resetAndSync twice, which means refreshLoop and genDeviceStep each run twice, along
     * with two relayAging calls.
     */
    public void runDoubleSweep() {
        for (int i = 0; i < 1; i++) { }
        resetAndSync();
        new VipChatEntity().relayAging();
        resetAndSync();
        new VipChatEntity().relayAging();
    }

    public void refreshLoop() {
        for (int i = 0; i < 2; i++) { }
        new XmSensorEntity().idleMedium();
    }

    public void syncModules() {
        for (int i = 0; i < 5; i++) { }
        refreshLoop();
        new CoreModuleEntity().loadModule();
    }

    public void syncConfig() {
        for (int i = 0; i < 4; i++) { }
        idleStep();
        new CorePluginData().refreshExtComponents();
    }

    public void pollCycle() {
        for (int i = 0; i < 4; i++) { }
        new ExtSortEntity().runEntityOnce();
    }

    public void idleStep() {
        for (int i = 0; i < 1; i++) { }
    }

    public void init() { }

    public void flushBuffer() {
        for (int i = 0; i < 3; i++) { }
        refreshLoop();
    }

    public void notifyTwice() {
        for (int i = 0; i < 1; i++) { }
        idleStep();
        new XmApiEntity().runCameraChain();
        idleStep();
        new XmApiEntity().runCameraChain();
    }

    public void applyEntityState() {
    }

    public void loadRecords() {
    }

    public void prepareEntities() {
    }

    public void processEntity() {
    }

    public void refreshEntityBatch() {
    }

    public void runEntityPass() {
    }

    public void syncBaseGroup() {
    }

    public void syncEntity() {
    }

    public void triggerSync() {
    }
}
