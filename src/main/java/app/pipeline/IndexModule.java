package app.pipeline;

public class IndexModule {

    public void addEntry() {
    }

    public void apply() {
    }

    public void buildIndex() {
    }

    public void close() {
    }

    public void closeIndex() {
    }

    public void commitIndex() {
    }

    public void compact() {
    }

    public void compactIndex() {
    }

    public void compute() {
    }

    public void countEntries() {
    }

    public void declareIndex() {
    }

    public void doFourth() {
    }

    public void doSixth() {
    }

    public void doTwentyFifth() {
    }

    public void dropIndex() {
    }

    public void fetch() {
    }

    public void fillIndex() {
    }

    public void finishSecond() {
    }

    public void finishSeventh() {
    }

    public void finishTenth() {
    }

    public void flushIndex() {
    }

    public void hash() {
    }

    public void indexAll() {
    }

    public void indexFirst() {
    }

    public void indexThird() {
    }

    public void indexThirteenth() {
    }

    public void indexThirtieth() {
    }

    public void indexThirtyThird() {
    }

    public void insert() {
    }

    public void join() {
    }

    public void joinEntries() {
    }

    public void keyIndex() {
    }

    public void loadIndex() {
    }

    public void lockIndex() {
    }

    public void lookup() {
    }

    public void lookupEntry() {
    }

    public void lookupIndex() {
    }

    public void lookupKey() {
    }

    public void map() {
    }

    public void mergeIndex() {
    }

    public void next() {
    }

    public void normalize() {
    }

    public void open() {
    }

    public void openIndex() {
    }

    public void prepare() {
    }

    public void pruneHistory() {
    }

    public void queryIndex() {
    }

    public void rebuild() {
    }

    public void rebuildIndex() {
    }

    public void refreshIndex() {
    }

    public void reindex() {
    }

    public void removeEntry() {
    }

    public void rewind() {
    }

    public void scan() {
    }

    public void scanIndex() {
    }

    public void seek() {
    }

    public void setup() {
    }

    public void sortEntries() {
    }

    public void splitIndex() {
    }

    public void stepThirtySeven() {
    }

    public void stepTwenty() {
    }

    public void stepTwentySeven() {
    }

    public void stepTwentyThree() {
    }

    public void stepTwentyTwo() {
    }

    public void sync() {
    }

    public void updateIndex() {
    }

    public void verify() {
    }

    public void verifyIndex() {
    }

    public void writeIndex() {
    }
}
