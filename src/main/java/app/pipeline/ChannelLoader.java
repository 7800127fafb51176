/*
 * Drives channel work as a chain of calls in which each method calls at most one other method of
 * this class, sometimes twice, and then a method on a package helper created new for that call.
 * The deepest path runs from loadChannels through openChannels, parseChannels, startLoad and
 * storeChannels down to fetchChannels, and each level makes its helper call as it returns.
 * refreshChannels and closeChannels call nothing, and clearChannels is empty. No method reads or
 * writes the fields, so calls share no state and none depends on another having run first.
 */
package app.pipeline;

public class ChannelLoader {
    int valueA = 53;
    int valueB = 23;
    int valueC = 61;
    int valueD = 99;
    int valueE = 55;
    int valueF = 64;
    int valueG = 9;
    int valueH = 78;
    int valueI = 57;
    int valueJ = 28;
    int valueK = 91;
    int valueL = 27;
    int valueM = 0;
    int valueN = 24;
    int valueO = 87;

    /**
     * Starts the deepest chain here, with openChannels, parseChannels, startLoad, storeChannels
     * and fetchChannels nested in that order. Traced through, the helper calls come as warmCache
     * twice, pickSteps, warmCache twice, pickSteps, then countErrors, sortRecords, checkProbe and
     * finally runProbe.
     */
    public void loadChannels() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        openChannels();
        new NetworkProbe().runProbe();
    }

    public void startLoad() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        storeChannels();
        new MetricCounter().countErrors();
    }

    /**
     * Touches no method of this class; clearIcons runs twice, each time on a new IconHelper.
     */
    public void retryLoad() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        new IconHelper().clearIcons();
        new IconHelper().clearIcons();
    }

    /**
     * refreshChannels calls nothing, so the only outside work is two warmCache calls, each on its
     * own CacheWarmer.
     */
    public void fetchChannels() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        refreshChannels();
        new CacheWarmer().warmCache();
        refreshChannels();
        new CacheWarmer().warmCache();
    }

    public void parseChannels() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        startLoad();
        new RecordSorter().sortRecords();
    }

    /**
     * Calls fetchChannels twice, so one storeChannels gives four refreshChannels calls, four
     * warmCache calls and two pickSteps calls, in the order warm, warm, pick, warm, warm, pick.
     */
    public void storeChannels() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        fetchChannels();
        new ChartStepHelper().pickSteps();
        fetchChannels();
        new ChartStepHelper().pickSteps();
    }

    /**
     * Leaf of this class: fetchChannels, syncChannels and reloadChannels call it, as does
     * OrderModule.checkOrder, and it calls nothing further.
     */
    public void refreshChannels() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
    }

    public void clearChannels() {

    }

    public void openChannels() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        parseChannels();
        new NetworkProbe().checkProbe();
    }

    public void syncChannels() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        refreshChannels();
        new AccountModule().resetAccount();
    }

    /**
     * ConfigLoader.openSettings calls this twice, which gives four refreshIcons calls, each on a
     * new IconHelper.
     */
    public void reloadChannels() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        refreshChannels();
        new IconHelper().refreshIcons();
        refreshChannels();
        new IconHelper().refreshIcons();
    }

    public void closeChannels() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
    }

    public void bindChannel() {
    }

    public void buffer() {
    }

    public void cache() {
    }

    public void cacheChannel() {
    }

    public void cacheChannels() {
    }

    public void cleanChannels() {
    }

    public void close() {
    }

    public void closeChannel() {
    }

    public void connect() {
    }

    public void connectChannel() {
    }

    public void decodeChannel() {
    }

    public void doNinth() {
    }

    public void doSecond() {
    }

    public void doSeventh() {
    }

    public void dropChannel() {
    }

    public void emitChannel() {
    }

    public void expandGroups() {
    }

    public void fetch() {
    }

    public void fetchBatch() {
    }

    public void fetchChannel() {
    }

    public void filterChannels() {
    }

    public void flagStale() {
    }

    public void gatherChannels() {
    }

    public void groupChannels() {
    }

    public void hookChannel() {
    }

    public void indexChannel() {
    }

    public void indexChannels() {
    }

    public void joinChannel() {
    }

    public void keepChannel() {
    }

    public void keepFavorites() {
    }

    public void list() {
    }

    public void listChannels() {
    }

    public void loadChannel() {
    }

    public void loadDefaults() {
    }

    public void openChannel() {
    }

    public void parseChannel() {
    }

    public void pollChannel() {
    }

    public void prepare() {
    }

    public void prepareChannels() {
    }

    public void readChannel() {
    }

    public void receiveChannel() {
    }

    public void recordTrace() {
    }

    public void resolveAliases() {
    }

    public void retryChannel() {
    }

    public void rollHistory() {
    }

    public void stepH() {
    }

    public void stepL() {
    }

    public void stepSix() {
    }

    public void stepThree() {
    }

    public void stepTwo() {
    }

    public void stepa() {
    }

    public void stepb() {
    }

    public void stepd() {
    }

    public void stepe() {
    }

    public void stepg() {
    }

    public void subscribeChannel() {
    }
}
