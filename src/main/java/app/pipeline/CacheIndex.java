package app.pipeline;

public class CacheIndex {

    public void add() {
    }

    public void build() {
    }

    public void buildIndex() {
    }

    public void clear() {
    }

    public void commit() {
    }

    public void compact() {
    }

    public void compactIndex() {
    }

    public void contains() {
    }

    public void doEighteenth() {
    }

    public void doEighth() {
    }

    public void doEleventh() {
    }

    public void doFifteenth() {
    }

    public void dropIndex() {
    }

    public void dropStale() {
    }

    public void evict() {
    }

    public void evictCache() {
    }

    public void evictEntries() {
    }

    public void evictEntry() {
    }

    public void flush() {
    }

    public void flushIndex() {
    }

    public void getValue() {
    }

    public void hashEntries() {
    }

    public void index() {
    }

    public void indexCache() {
    }

    public void initialize() {
    }

    public void insert() {
    }

    public void keyEntries() {
    }

    public void link() {
    }

    public void load() {
    }

    public void loadIndex() {
    }

    public void lookup() {
    }

    public void lookupEntries() {
    }

    public void lookupIndex() {
    }

    public void lookupKey() {
    }

    public void mergeEntries() {
    }

    public void newIndex() {
    }

    public void open() {
    }

    public void openCache() {
    }

    public void openIndex() {
    }

    public void optimize() {
    }

    public void optimizeIndex() {
    }

    public void persist() {
    }

    public void prepare() {
    }

    public void prune() {
    }

    public void purgeCache() {
    }

    public void query() {
    }

    public void queryIndex() {
    }

    public void rebuild() {
    }

    public void rebuildCache() {
    }

    public void rebuildIndex() {
    }

    public void refresh() {
    }

    public void refreshEntry() {
    }

    public void refreshIndex() {
    }

    public void release() {
    }

    public void remove() {
    }

    public void reset() {
    }

    public void saveCache() {
    }

    public void sealIndex() {
    }

    public void searchIndex() {
    }

    public void sortEntries() {
    }

    public void stepFifteen() {
    }

    public void stepI() {
    }

    public void stepK() {
    }

    public void stepN() {
    }

    public void stepOne() {
    }

    public void stepR() {
    }

    public void stepTwelve() {
    }

    public void trim() {
    }

    public void trimIndex() {
    }

    public void update() {
    }

    public void updateIndex() {
    }

    public void verify() {
    }

    public void verifyIndex() {
    }

    public void warmCache() {
    }
}
