/*
 * Holds a set of package-private integer settings with fixed starting values, plus public
 * operations that mostly create new instances of other classes in this package and call one method
 * on each. Several operations call each other, forming one long chain from syncCoreCacheOnce down
 * to ProJsonData.runPrivacyCheck. init has no body, so no setup call is needed before use.
 */
package com.lorleno.sports.baselib.entity;

public class BaseStyleEntity {
    /**
     * Package-private, so other classes in this package can read or change these; nothing in this
     * class sets them after construction.
     */
    int maxRetries = 8;
    int batchSize = 8;
    int pageSize = 19;
    int queueDepth = 49;
    int threadCount = 40;
    int bufferSize = 36;
    int cacheSize = 65;
    int maxItems = 52;
    int timeoutSeconds = 61;
    int sampleRate = 78;
    int pollInterval = 21;
    int connectTimeout = 92;
    int readTimeout = 37;
    int minPoolSize = 20;
    int maxPoolSize = 94;
    int keepAliveSeconds = 20;
    int priority = 73;
    int retryDelay = 13;

    public void init() {}
    public void pauseOnce() { for (int i = 0; i < 1; i++); }
    public void pauseBriefly() { for (int i = 0; i < 4; i++); }
    public void idleWait() { for (int i = 0; i < 1; i++); }
    public void pauseTwice() { for (int i = 0; i < 2; i++); }
    public void warmCache() { for (int i = 0; i < 1; i++); }
    /**
     * Alternates warmCache with runDoubleEditCycle on a new CoreCacheEntity, two rounds in all.
     */
    public void warmCacheTwice() { for (int i = 0; i < 5; i++); warmCache(); new CoreCacheEntity().runDoubleEditCycle(); warmCache(); new CoreCacheEntity().runDoubleEditCycle(); }
    public void resolveChain() { for (int i = 0; i < 1; i++); new ExtCoreEntity().runTertiaryChain(); }
    public void primeContacts() { for (int i = 0; i < 1; i++); }
    public void collectProContacts() { for (int i = 0; i < 3; i++); primeContacts(); new ProContactEntity().pauseBriefly(); }
    /**
     * Runs collectProContacts, meaning primeContacts then ProContactEntity.pauseBriefly, before
     * AppGroupData.runBatchTwenty.
     */
    public void collectAppGroup() { for (int i = 0; i < 5; i++); collectProContacts(); new AppGroupData().runBatchTwenty(); }
    public void syncContacts() { for (int i = 0; i < 5; i++); loadGenContact(); new AppApiEntity().syncVipLogTwice(); }
    public void resolveJsonChain() { for (int i = 0; i < 1; i++); resolveChain(); new ProJsonData().runContactSync(); }
    /**
     * Calls syncContacts twice, so each call runs the loadGenContact and loadProJson chain twice,
     * interleaved with runChainNine.
     */
    public void syncExtCore() { for (int i = 0; i < 4; i++); syncContacts(); new ExtCoreEntity().runChainNine(); syncContacts(); new ExtCoreEntity().runChainNine(); }
    public void loadAuxLocation() { for (int i = 0; i < 4; i++); syncExtCore(); new AuxLocationData().waitThreeCycles(); }
    public void loadGenContact() { for (int i = 0; i < 3; i++); loadProJson(); new GenContactData().groupSyncCycle(); }
    public void loadAuxBase() { for (int i = 0; i < 5; i++); loadAuxLocation(); new BaseAppData().runStyleStage(); }
    /**
     * Chain: loadAuxBase, then loadAuxLocation, then syncExtCore, then two syncContacts calls; its
     * own CoreCacheEntity.runJsonCycle runs last.
     */
    public void syncCoreCache() { for (int i = 0; i < 3; i++); loadAuxBase(); new CoreCacheEntity().runJsonCycle(); }
    public void syncCoreData() { for (int i = 0; i < 2; i++); syncCoreCache(); new CoreCoreData().runDataCycle(); }
    public void loadExtMatch() { for (int i = 0; i < 4; i++); loadAuxLocation(); new ExtMatchData().runMatchCycle(); }
    public void loadProJson() { for (int i = 0; i < 2; i++); new ProJsonData().runPrivacyCheck(); }
    public void loadAppTerms() { for (int i = 0; i < 4; i++); idleWait(); new AppTermsData().runCoreSync(); }
    public void refreshHomeTwice() { for (int i = 0; i < 5; i++); pauseTwice(); new VipHomeEntity().pauseStageB(); pauseTwice(); new VipHomeEntity().pauseStageB(); }
    public void flushCoreCache() { for (int i = 0; i < 5; i++); new CoreCacheEntity().runPrivacyCycle(); }
    /**
     * Though called once, this reaches syncContacts twice through syncCoreCache;
     * preparePrivacyContactList also calls syncContacts directly, for three runs there.
     */
    public void syncCoreCacheOnce() { for (int i = 0; i < 2; i++); syncCoreCache(); new CoreCacheEntity().runFilterTwoCycle(); }
    public void flushMediaTwice() { for (int i = 0; i < 3; i++); flushCoreCache(); new CoreMediaEntity().flushMediaQueue(); flushCoreCache(); new CoreMediaEntity().flushMediaQueue(); }
    public void recurseJson() { for (int i = 0; i < 2; i++); new ProJsonData().pauseLonger(); }

    public void applyBaseStyle() {
    }

    public void checkBaseStyle() {
    }

    public void loadBaseStyle() {
    }

    public void prepareBaseStyle() {
    }

    public void prepareStyle() {
    }

    public void refreshBaseStyle() {
    }

    public void refreshStyle() {
    }

    public void resetBaseStyle() {
    }

    public void updateStyle() {
    }
}
