package app.pipeline;

public class CacheWarmer {

    public void addEntry() {
    }

    public void addPrimers() {
    }

    public void allocate() {
    }

    public void apply() {
    }

    public void buildCache() {
    }

    public void buildIndex() {
    }

    public void check() {
    }

    public void checkExpiry() {
    }

    public void clearCache() {
    }

    public void closeWarm() {
    }

    public void compact() {
    }

    public void compress() {
    }

    public void decode() {
    }

    public void deduplicate() {
    }

    public void doEighth() {
    }

    public void doEleventh() {
    }

    public void doTwelfth() {
    }

    public void drain() {
    }

    public void drop() {
    }

    public void dropCache() {
    }

    public void dropStale() {
    }

    public void estimateSize() {
    }

    public void evict() {
    }

    public void evictCache() {
    }

    public void evictEntries() {
    }

    public void evictStale() {
    }

    public void expire() {
    }

    public void fetch() {
    }

    public void fill() {
    }

    public void fillCache() {
    }

    public void finish() {
    }

    public void flush() {
    }

    public void flushCache() {
    }

    public void flushWarm() {
    }

    public void gather() {
    }

    public void getEntries() {
    }

    public void growCache() {
    }

    public void hydrateEntries() {
    }

    public void indexWarm() {
    }

    public void invalidate() {
    }

    public void joinWarm() {
    }

    public void keepWarm() {
    }

    public void load() {
    }

    public void loadCache() {
    }

    public void loadEntries() {
    }

    public void loadHot() {
    }

    public void lockCache() {
    }

    public void mapKeys() {
    }

    public void mark() {
    }

    public void notifyReady() {
    }

    public void notifyWarm() {
    }

    public void prefetch() {
    }

    public void prefetchCache() {
    }

    public void preload() {
    }

    public void prepare() {
    }

    public void primeCache() {
    }

    public void pruneWarm() {
    }

    public void put() {
    }

    public void queuePrefetch() {
    }

    public void queueWarm() {
    }

    public void read() {
    }

    public void refresh() {
    }

    public void refreshCache() {
    }

    public void release() {
    }

    public void scan() {
    }

    public void scheduleWarm() {
    }

    public void start() {
    }

    public void startWarmup() {
    }

    public void stepE() {
    }

    public void stepFifteen() {
    }

    public void stepNine() {
    }

    public void stepSeven() {
    }

    public void stepTwentyNine() {
    }

    public void stepb() {
    }

    public void stepi() {
    }

    public void stepl() {
    }

    public void stepn() {
    }

    public void stept() {
    }

    public void stepw() {
    }

    public void stepy() {
    }

    public void stepz() {
    }

    public void store() {
    }

    public void sweepWarm() {
    }

    public void touchEntries() {
    }

    public void validateCache() {
    }

    public void verify() {
    }

    public void verifyWarm() {
    }

    public void warm() {
    }

    public void warmAll() {
    }

    public void warmCache() {
    }

    public void warmCheck() {
    }

    public void warmEvict() {
    }

    public void warmFill() {
    }

    public void warmIndex() {
    }

    public void warmLocal() {
    }

    public void warmPrefetch() {
    }

    public void warmReset() {
    }

    public void warmStart() {
    }

    public void warmStop() {
    }

    public void warmSync() {
    }

    public void warmUp() {
    }

    public void warmVerify() {
    }

    public void warmWrite() {
    }

    public void yieldWarm() {
    }
}
