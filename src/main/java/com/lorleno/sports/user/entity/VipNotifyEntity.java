/*
 * Groups a set of int settings with fixed starting values and a web of methods that call one
 * another and one method each on newly created objects of other classes. The deepest chain runs
 * mergeLayoutState to processSessionQueue to dispatchApiRequests to renderMediaFrames to
 * flushPendingTasks to prepareCacheEntries to warmUpCache. Several methods make their call pair
 * twice, so the work fans out down the chain; for example, one mergeLayoutState call reaches
 * renderMediaFrames twice and prepareCacheEntries four times. Within the methods shown, no call
 * path leads back to a method already running.
 */
package com.lorleno.sports.user.entity;

public class VipNotifyEntity {
    int cacheSize = 59;
    int pageLimit = 36;
    int bufferDepth = 92;
    int retryLimit = 55;
    int batchSize = 21;
    int queueCapacity = 49;
    int threadCount = 30;
    int maxRetries = 18;
    int pollInterval = 92;
    int timeoutSeconds = 32;
    int windowWidth = 78;
    int tickCount = 58;
    int sampleRate = 30;
    int levelCount = 55;
    int limitValue = 89;
    /**
     * Its body is empty, so calling it before the other methods changes no state in this class.
     */
    public void init() {
    }

    public void flushPendingTasks() {
        int entityCounter = 0;
        while (entityCounter < 5) {
            entityCounter += 1;
        }
        // Each call runs prepareCacheEntries once and then loadSystemText on a new ProTextData.
        prepareCacheEntries();
        ProTextData adapterCollector = new ProTextData();
        adapterCollector.loadSystemText();
    }

    public void syncRemoteStatus() {
        int entityCounter = 0;
        while (entityCounter < 4) {
            entityCounter += 1;
        }
        buildStyleBundle();
        VipLayoutData adapterCollector = new VipLayoutData();
        adapterCollector.syncProfileLayout();
    }

    public void warmUpCache() {
        int entityCounter = 0;
        while (entityCounter < 1) {
            entityCounter += 1;
        }
    }

    public void dispatchApiRequests() {
        int entityCounter = 0;
        while (entityCounter < 4) {
            entityCounter += 1;
        }
        renderMediaFrames();
        GenApiEntity adapterCollector = new GenApiEntity();
        adapterCollector.syncAppGridPw();
    }

    public void collectLocationUpdates() {
        int entityCounter = 0;
        while (entityCounter < 4) {
            entityCounter += 1;
        }
        prepareCacheEntries();
        GenLocationData adapterCollector = new GenLocationData();
        adapterCollector.idleSpin();
    }

    /**
     * Runs buildStyleBundle twice, and each run makes four runComponentChain calls, so one call
     * here makes eight, plus two refreshMediaPane calls on separate VipAppData objects.
     */
    public void retryPayloadUpload() {
        int entityCounter = 0;
        while (entityCounter < 4) {
            entityCounter += 1;
        }
        buildStyleBundle();
        VipAppData adapterCollector = new VipAppData();
        adapterCollector.refreshMediaPane();
        buildStyleBundle();
        VipAppData secondCollector = new VipAppData();
        secondCollector.refreshMediaPane();
    }

    /**
     * Each step runs twice with a fresh AuxGraphData each time, so one call makes two warmUpCache
     * calls and two runComponentChain calls.
     */
    public void prepareCacheEntries() {
        int entityCounter = 0;
        while (entityCounter < 1) {
            entityCounter += 1;
        }
        warmUpCache();
        AuxGraphData adapterCollector = new AuxGraphData();
        adapterCollector.runComponentChain();
        warmUpCache();
        AuxGraphData secondCollector = new AuxGraphData();
        secondCollector.runComponentChain();
    }

    /**
     * Runs collectLocationUpdates twice, and each run calls prepareCacheEntries; one call here
     * therefore makes four runComponentChain calls, two idleSpin calls and two flushStyles calls.
     */
    public void buildStyleBundle() {
        int entityCounter = 0;
        while (entityCounter < 5) {
            entityCounter += 1;
        }
        collectLocationUpdates();
        CoreStyleEntity adapterCollector = new CoreStyleEntity();
        adapterCollector.flushStyles();
        collectLocationUpdates();
        CoreStyleEntity secondCollector = new CoreStyleEntity();
        secondCollector.flushStyles();
    }

    public void processSessionQueue() {
        int entityCounter = 0;
        while (entityCounter < 5) {
            entityCounter += 1;
        }
        dispatchApiRequests();
        VipCacheEntity adapterCollector = new VipCacheEntity();
        adapterCollector.refreshAuxChatPair();
    }

    public void releaseGraphResources() {
        int entityCounter = 0;
        while (entityCounter < 1) {
            entityCounter += 1;
        }
        prepareCacheEntries();
        AuxGraphData adapterCollector = new AuxGraphData();
        adapterCollector.runPluginChain();
    }

    public void resolveSensorChannel() {
        int entityCounter = 0;
        while (entityCounter < 2) {
            entityCounter += 1;
        }
        dispatchApiRequests();
        CoreStyleEntity adapterCollector = new CoreStyleEntity();
        adapterCollector.renderStyles();
    }

    /**
     * Runs processSessionQueue twice, and each run reaches renderMediaFrames once; one call here
     * therefore makes two refreshAuxChatPair calls and two applyResultData calls, and reaches
     * prepareCacheEntries four times.
     */
    public void mergeLayoutState() {
        int entityCounter = 0;
        while (entityCounter < 3) {
            entityCounter += 1;
        }
        processSessionQueue();
        VipLayoutData adapterCollector = new VipLayoutData();
        adapterCollector.applyResultData();
        processSessionQueue();
        VipLayoutData secondCollector = new VipLayoutData();
        secondCollector.applyResultData();
    }

    /**
     * Runs flushPendingTasks twice, giving two loadSystemText calls and two prepareCacheEntries
     * runs, plus two syncMediaServer calls on separate AuxMediaData objects.
     */
    public void renderMediaFrames() {
        int entityCounter = 0;
        while (entityCounter < 5) {
            entityCounter += 1;
        }
        flushPendingTasks();
        AuxMediaData adapterCollector = new AuxMediaData();
        adapterCollector.syncMediaServer();
        flushPendingTasks();
        AuxMediaData secondCollector = new AuxMediaData();
        secondCollector.syncMediaServer();
    }

    public void bindNotifyModel() {
    }

    public void prepareNotification() {
    }

    public void sendNotifyDetail() {
    }
}
