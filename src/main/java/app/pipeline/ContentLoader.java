package app.pipeline;

public class ContentLoader {

    public void assembleContent() {
    }

    public void begin() {
    }

    public void bindContent() {
    }

    public void buffer() {
    }

    public void bufferContent() {
    }

    public void cache() {
    }

    public void cacheContent() {
    }

    public void cacheResult() {
    }

    public void clearContent() {
    }

    public void close() {
    }

    public void closeContent() {
    }

    public void commit() {
    }

    public void decode() {
    }

    public void decodeContent() {
    }

    public void doEighth() {
    }

    public void doSecond() {
    }

    public void doTwentyThird() {
    }

    public void enumerateSources() {
    }

    public void fetch() {
    }

    public void fetchBatch() {
    }

    public void fetchContent() {
    }

    public void fetchFirst() {
    }

    public void fetchNineteenth() {
    }

    public void fetchPage() {
    }

    public void fetchSecond() {
    }

    public void fetchSeventeenth() {
    }

    public void fetchSixth() {
    }

    public void fetchTenth() {
    }

    public void fetchThird() {
    }

    public void fetchTwelfth() {
    }

    public void fetchTwentieth() {
    }

    public void filter() {
    }

    public void finish() {
    }

    public void gatherContent() {
    }

    public void getPayload() {
    }

    public void hideContent() {
    }

    public void hydrateContent() {
    }

    public void index() {
    }

    public void joinContent() {
    }

    public void load() {
    }

    public void loadBody() {
    }

    public void loadContent() {
    }

    public void loadFooter() {
    }

    public void loadHeader() {
    }

    public void loadPage() {
    }

    public void normalizeData() {
    }

    public void open() {
    }

    public void openSource() {
    }

    public void parse() {
    }

    public void parseContent() {
    }

    public void parsePage() {
    }

    public void prepare() {
    }

    public void prepareLoad() {
    }

    public void publishContent() {
    }

    public void pump() {
    }

    public void queryRemote() {
    }

    public void queueContent() {
    }

    public void queueRequest() {
    }

    public void refreshContent() {
    }

    public void release() {
    }

    public void releaseContent() {
    }

    public void releaseSource() {
    }

    public void reloadContent() {
    }

    public void render() {
    }

    public void renderContent() {
    }

    public void seekContent() {
    }

    public void showContent() {
    }

    public void sort() {
    }

    public void stepNineteen() {
    }

    public void stepSix() {
    }

    public void stepTwenty() {
    }

    public void stepb() {
    }

    public void stepj() {
    }

    public void stepm() {
    }

    public void steps() {
    }

    public void stepx() {
    }

    public void storeContent() {
    }

    public void stream() {
    }

    public void streamContent() {
    }

    public void trimCache() {
    }

    public void trimContent() {
    }

    public void unloadContent() {
    }

    public void unpack() {
    }

    public void update() {
    }

    public void updateContent() {
    }

    public void validateContent() {
    }

    public void validateSources() {
    }

    public void verifyChecksum() {
    }

    public void writeCache() {
    }

    public void writeContent() {
    }

    public void yieldContent() {
    }
}
