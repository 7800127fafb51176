/*
 * Runs configuration and settings steps as a tree of calls: most methods call one method of this
 * class, often twice, and after each such call invoke a method on a new instance of another
 * package helper. One long line runs reloadConfig, loadSettings, openSettings, resetConfig,
 * readSettings, and another runs backupSettings, applySettings, loadConfig, probeSettings.
 * saveConfig, defaultSettings and noopSettings call nothing and emptySettings is empty, so chains
 * that reach them stop. Doubling multiplies calls at each level, as the counts below show, and
 * since no field is read or written, calls share no state.
 */
package app.pipeline;

public class ConfigLoader {
    int valueA = 86;
    int valueB = 82;
    int valueC = 37;
    int valueD = 71;
    int valueE = 72;
    int valueF = 58;
    int valueG = 42;
    int valueH = 56;
    int valueI = 80;
    int valueJ = 6;
    int valueK = 86;

    /**
     * probeSettings only asks a new ScaleCalculator to grow scales, so the order is growScales
     * then sweepRuns; applySettings, and through it backupSettings, reach this.
     */
    public void loadConfig() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        probeSettings();
        new RunDispatcher().sweepRuns();
    }

    public void saveConfig() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
    }

    /**
     * Alternates readSettings, which makes one seedRuns call, with loadSteps, so one resetConfig
     * gives seedRuns, loadSteps, seedRuns, loadSteps.
     */
    public void resetConfig() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        readSettings();
        new ChartStepHelper().loadSteps();
        readSettings();
        new ChartStepHelper().loadSteps();
    }

    /**
     * checkSettings runs lockSettings twice and each of those runs clearSettings twice, so one
     * parseConfig gives four countRuns, four queueWork and two snapshotCounts calls before
     * streamContent.
     */
    public void parseConfig() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        checkSettings();
        new ContentLoader().streamContent();
    }

    /**
     * Goes through unwatchConfig, backupSettings and applySettings to loadConfig; backupSettings
     * doubles applySettings, so two loadConfig runs and two bootRuns calls happen before
     * rewindHistory and dropCache.
     */
    public void mergeConfig() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        unwatchConfig();
        new CacheWarmer().dropCache();
    }

    public void applyConfig() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        clearSettings();
        new ChartStepHelper().flipSteps();
        clearSettings();
        new ChartStepHelper().flipSteps();
    }

    /**
     * The longest chain in this class runs watchSettings, rollbackSettings, reloadConfig,
     * loadSettings, openSettings, resetConfig. With the doubling in watchConfig, openSettings and
     * resetConfig, one watchConfig gives eight seedRuns calls, eight loadSteps calls and four
     * reloadChannels calls.
     */
    public void watchConfig() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        watchSettings();
        new WorkerPool().spawnWorker();
        watchSettings();
        new WorkerPool().spawnWorker();
    }

    public void unwatchConfig() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        backupSettings();
        new HistoryModule().rewindHistory();
    }

    /**
     * Through loadSettings and openSettings this runs resetConfig twice, so each reloadConfig
     * makes four seedRuns calls before listChannels and reflowLayout.
     */
    public void reloadConfig() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        loadSettings();
        new LayoutEngine().reflowLayout();
    }

    /**
     * importSettings runs reloadConfig twice, so one validateConfig makes eight seedRuns calls and
     * two prefetchCache calls before cropLayout.
     */
    public void validateConfig() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        importSettings();
        new LayoutEngine().cropLayout();
    }

    public void readSettings() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        new RunQueue().seedRuns();
    }

    /**
     * Alternates clearSettings, which makes one countRuns call, with rebuildCache, each time on
     * new instances.
     */
    public void writeSettings() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        clearSettings();
        new CacheIndex().rebuildCache();
        clearSettings();
        new CacheIndex().rebuildCache();
    }

    public void defaultSettings() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
    }

    public void checkSettings() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        lockSettings();
        new MetricCounter().snapshotCounts();
        lockSettings();
        new MetricCounter().snapshotCounts();
    }

    public void loadSettings() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        openSettings();
        new ChannelSelector().listChannels();
    }

    /**
     * Each loadSettings reaches openSettings, so one storeSettings makes four resetConfig runs and
     * two anchorPage calls.
     */
    public void storeSettings() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        loadSettings();
        new PageScaler().anchorPage();
        loadSettings();
        new PageScaler().anchorPage();
    }

    public void openSettings() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        resetConfig();
        new ChannelLoader().reloadChannels();
        resetConfig();
        new ChannelLoader().reloadChannels();
    }

    /**
     * reloadConfig runs twice, each followed by connectNetwork on a new NetworkHelper.
     */
    public void closeSettings() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        reloadConfig();
        new NetworkHelper().connectNetwork();
        reloadConfig();
        new NetworkHelper().connectNetwork();
    }

    public void syncSettings() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        defaultSettings();
        new PageScaler().alignPage();
    }

    public void lockSettings() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        clearSettings();
        new WorkerPool().queueWork();
        clearSettings();
        new WorkerPool().queueWork();
    }

    /**
     * Runs backupSettings twice and each of those runs applySettings twice, so one unlockSettings
     * reaches loadConfig four times and makes two refundOrder calls.
     */
    public void unlockSettings() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        backupSettings();
        new OrderModule().refundOrder();
        backupSettings();
        new OrderModule().refundOrder();
    }

    public void applySettings() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        loadConfig();
        new PageScaler().shiftPage();
    }

    /**
     * Shared base for lockSettings, writeSettings and applyConfig; it calls no method of this
     * class.
     */
    public void clearSettings() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        new RunDispatcher().countRuns();
    }

    /**
     * Runs the applySettings chain once, then moveSteps.
     */
    public void exportSettings() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        applySettings();
        new ChartStepHelper().moveSteps();
    }

    public void importSettings() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        reloadConfig();
        new CacheWarmer().prefetchCache();
        reloadConfig();
        new CacheWarmer().prefetchCache();
    }

    public void encodeSettings() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        new PageScaler().pinPage();
    }

    /**
     * saveConfig calls nothing, so the outside work is two rankOrders calls;
     * MetricCounter.sampleCounts calls this.
     */
    public void decodeSettings() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        saveConfig();
        new OrderModule().rankOrders();
        saveConfig();
        new OrderModule().rankOrders();
    }

    public void noopSettings() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
    }

    public void watchSettings() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        rollbackSettings();
        new LayoutHelper().anchorLayout();
    }

    /**
     * openSettings runs twice, giving four resetConfig runs and four reloadChannels calls, and
     * paintIcons follows each openSettings.
     */
    public void unwatchSettings() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        openSettings();
        new IconHelper().paintIcons();
        openSettings();
        new IconHelper().paintIcons();
    }

    /**
     * syncSettings reaches only the leaf defaultSettings and alignPage, so the order is alignPage
     * then tagRuns.
     */
    public void migrateSettings() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        syncSettings();
        new RunTagger().tagRuns();
    }

    public void versionSettings() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        saveConfig();
        new RunTagger().hashRuns();
    }

    public void rollbackSettings() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        reloadConfig();
        new IconHelper().refreshIcons();
    }

    public void emptySettings() {

    }

    public void probeSettings() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        new ScaleCalculator().growScales();
    }

    /**
     * Each applySettings runs loadConfig then shiftPage, so the order is growScales, sweepRuns,
     * shiftPage, bootRuns, twice over.
     */
    public void backupSettings() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        applySettings();
        new RunQueue().bootRuns();
        applySettings();
        new RunQueue().bootRuns();
    }

    public void announce() {
    }

    public void apply() {
    }

    public void applyDefaults() {
    }

    public void applyEnvironment() {
    }

    public void bindConfig() {
    }

    public void cacheConfig() {
    }

    public void commit() {
    }

    public void configureFourteenth() {
    }

    public void configureSecond() {
    }

    public void configureThirtyFifth() {
    }

    public void configureThirtySixth() {
    }

    public void configureTwentyFourth() {
    }

    public void configureTwentyNinth() {
    }

    public void doFifteenth() {
    }

    public void doNinth() {
    }

    public void doSixth() {
    }

    public void doThird() {
    }

    public void doThirteenth() {
    }

    public void doTwentieth() {
    }

    public void doTwentySixth() {
    }

    public void dumpConfig() {
    }

    public void export() {
    }

    public void finishFirst() {
    }

    public void finishFourth() {
    }

    public void finishNinth() {
    }

    public void freezeConfig() {
    }

    public void hydrateConfig() {
    }

    public void importValues() {
    }

    public void inspectConfig() {
    }

    public void joinConfig() {
    }

    public void load() {
    }

    public void merge() {
    }

    public void normalize() {
    }

    public void normalizeConfig() {
    }

    public void normalizeInput() {
    }

    public void open() {
    }

    public void openConfig() {
    }

    public void openSession() {
    }

    public void override() {
    }

    public void parse() {
    }

    public void persist() {
    }

    public void pollHead() {
    }

    public void pruneHistory() {
    }

    public void read() {
    }

    public void readConfig() {
    }

    public void readDefaults() {
    }

    public void readEnabled() {
    }

    public void readInts() {
    }

    public void readLimits() {
    }

    public void readNames() {
    }

    public void releaseLocks() {
    }

    public void reload() {
    }

    public void reset() {
    }

    public void resetDefaults() {
    }

    public void save() {
    }

    public void sizeOf() {
    }

    public void stepB() {
    }

    public void stepEight() {
    }

    public void stepF() {
    }

    public void stepFourteen() {
    }

    public void stepJ() {
    }

    public void stepNineteen() {
    }

    public void stepSixteen() {
    }

    public void stepTwentyEight() {
    }

    public void stepTwo() {
    }

    public void stepa() {
    }

    public void stepc() {
    }

    public void stepf() {
    }

    public void stepg() {
    }

    public void stepm() {
    }

    public void stepo() {
    }

    public void stepp() {
    }

    public void steps() {
    }

    public void stepx() {
    }

    public void store() {
    }

    public void sync() {
    }

    public void updateCache() {
    }

    public void updateConfig() {
    }

    public void validate() {
    }

    public void verifyConfig() {
    }

    public void watch() {
    }

    public void writeConfig() {
    }
}
