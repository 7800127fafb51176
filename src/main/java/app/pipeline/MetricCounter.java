/*
 * Chains counting steps so that many of them end in readCounts, which only asks a new DataRouter
 * to reset routes; scaleCounts and fillCounts start with it, and pruneCounts, averageCounts and
 * flushCounts each add one level above scaleCounts. Each method calls at most one method of this
 * class, sometimes twice, and makes its helper call after that inner call returns, so helper calls
 * come out in return order. tallyMisses, decrementCount and snapshotCounts call nothing and
 * noopCounts is empty. The fields are not used by these methods, so calls share no state.
 */
package app.pipeline;

public class MetricCounter {
    int valueA = 90;
    int valueB = 12;
    int valueC = 60;
    int valueD = 22;
    int valueE = 12;
    int valueF = 22;
    int valueG = 58;
    int valueH = 5;
    int valueI = 55;
    int valueJ = 75;
    int valueK = 83;
    int valueL = 69;
    int valueM = 56;
    int valueN = 56;

    /**
     * Each reportCounts goes through scaleCounts to readCounts, so the order is resetRoutes,
     * openSocket, cancelOrder, scanIndex, repeated once.
     */
    public void tallyHits() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        reportCounts();
        new IndexModule().scanIndex();
        reportCounts();
        new IndexModule().scanIndex();
    }

    public void tallyMisses() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
    }

    /**
     * snapshotCounts calls nothing, so the outside work is two sortCounts calls;
     * ChartStepHelper.loadSteps reaches this class through resetCounters, and
     * ConfigLoader.checkSettings through snapshotCounts.
     */
    public void resetCounters() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        snapshotCounts();
        new RecordSorter().sortCounts();
        snapshotCounts();
        new RecordSorter().sortCounts();
    }

    /**
     * Each dumpCounts goes rateCounts, flushCounts, averageCounts, pruneCounts, scaleCounts,
     * readCounts, so each of the two halves makes resetRoutes, openSocket, awaitSignal,
     * sendPacket, evictCache, resolveSteps, rankOrders and then shareReport.
     */
    public void exportCounters() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        dumpCounts();
        new ReportHelper().shareReport();
        dumpCounts();
        new ReportHelper().shareReport();
    }

    /**
     * trackEvents runs pruneCounts twice, so resetRoutes, openSocket and awaitSignal come before
     * each validateChannel, and alignSteps runs last.
     */
    public void incrementCount() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        trackEvents();
        new ChartStepHelper().alignSteps();
    }

    public void decrementCount() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
    }

    public void snapshotCounts() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
    }

    /**
     * Worked order: averageCounts leads to pruneCounts, scaleCounts and readCounts, so helper
     * calls run resetRoutes, openSocket, awaitSignal, sendPacket and then evictCache.
     */
    public void flushCounts() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        averageCounts();
        new CacheWarmer().evictCache();
    }

    /**
     * Doubles flushCounts, so its five-call sequence runs twice, each time followed by executeRun.
     */
    public void mergeCounts() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        flushCounts();
        new RunExecutor().executeRun();
        flushCounts();
        new RunExecutor().executeRun();
    }

    /**
     * Base of the chain; scaleCounts and fillCounts start with it, and it calls nothing of this
     * class.
     */
    public void readCounts() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        new DataRouter().resetRoutes();
    }

    /**
     * No call into this class; processDelta runs twice on separate DeltaProcessor instances, and
     * untrackEvents runs this before awaitStart.
     */
    public void writeCounts() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        new DeltaProcessor().processDelta();
        new DeltaProcessor().processDelta();
    }

    /**
     * fillCounts runs readCounts then pollBuffer, so the order is resetRoutes, pollBuffer,
     * prepareScales; countWarnings differs only in ending with queueEvent.
     */
    public void countErrors() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        fillCounts();
        new ScaleCalculator().prepareScales();
    }

    public void countWarnings() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        fillCounts();
        new EventBuffer().queueEvent();
    }

    /**
     * tallyMisses calls nothing, so only the two warmLocal calls do outside work.
     */
    public void resetErrors() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        tallyMisses();
        new CacheWarmer().warmLocal();
        tallyMisses();
        new CacheWarmer().warmLocal();
    }

    /**
     * Same path as flushCounts without evictCache: averageCounts makes four helper calls before
     * archiveHistory.
     */
    public void sumCounts() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        averageCounts();
        new HistoryModule().archiveHistory();
    }

    public void averageCounts() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        pruneCounts();
        new NetworkHelper().sendPacket();
    }

    public void trackEvents() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        pruneCounts();
        new ChannelSelector().validateChannel();
        pruneCounts();
        new ChannelSelector().validateChannel();
    }

    public void untrackEvents() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        writeCounts();
        new StageWaiter().awaitStart();
    }

    public void reportCounts() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        scaleCounts();
        new OrderModule().cancelOrder();
    }

    /**
     * Runs scaleCounts, so resetRoutes and openSocket come before rankRecords.
     */
    public void clampCounts() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        scaleCounts();
        new RecordSorter().rankRecords();
    }

    /**
     * Called by reportCounts, clampCounts and pruneCounts; it runs resetRoutes through readCounts
     * before openSocket.
     */
    public void scaleCounts() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        readCounts();
        new NetworkHelper().openSocket();
    }

    /**
     * drainCounts goes pruneCounts then drawLabels, so decodeSettings on a new ConfigLoader runs
     * after resetRoutes, openSocket, awaitSignal and drawLabels.
     */
    public void sampleCounts() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        drainCounts();
        new ConfigLoader().decodeSettings();
    }

    public void dumpCounts() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        rateCounts();
        new OrderModule().rankOrders();
    }

    public void noopCounts() {

    }

    public void rateCounts() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        flushCounts();
        new ChartStepHelper().resolveSteps();
    }

    public void indexCounts() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        flushCounts();
        new EventBuffer().drainBuffer();
    }

    /**
     * Shared by averageCounts, trackEvents and drainCounts; awaitSignal runs only after
     * scaleCounts has returned.
     */
    public void pruneCounts() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        scaleCounts();
        new StageWaiter().awaitSignal();
    }

    public void fillCounts() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        readCounts();
        new EventBuffer().pollBuffer();
    }

    public void drainCounts() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        pruneCounts();
        new GraphDrawer().drawLabels();
    }

    /**
     * indexCounts wraps flushCounts, so one rollCounts runs the flushCounts sequence twice, each
     * time followed by drainBuffer and sealRuns.
     */
    public void rollCounts() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        indexCounts();
        new RunQueue().sealRuns();
        indexCounts();
        new RunQueue().sealRuns();
    }

    public void accumulate() {
    }

    public void aggregate() {
    }

    public void averageRate() {
    }

    public void begin() {
    }

    public void bumpCounter() {
    }

    public void bumpMetric() {
    }

    public void clear() {
    }

    public void clearMetrics() {
    }

    public void collectMetrics() {
    }

    public void compareMetrics() {
    }

    public void count() {
    }

    public void countEvents() {
    }

    public void countFifth() {
    }

    public void countHits() {
    }

    public void countLoads() {
    }

    public void countMisses() {
    }

    public void countSixteenth() {
    }

    public void countTicks() {
    }

    public void countTotal() {
    }

    public void countTwentieth() {
    }

    public void countTwentyFourth() {
    }

    public void countTwentySecond() {
    }

    public void countTwentySeventh() {
    }

    public void countWrites() {
    }

    public void decrement() {
    }

    public void doEighth() {
    }

    public void doFourth() {
    }

    public void doNineteenth() {
    }

    public void doSixteenth() {
    }

    public void doThird() {
    }

    public void doTwentyFifth() {
    }

    public void dumpSnapshot() {
    }

    public void emit() {
    }

    public void end() {
    }

    public void export() {
    }

    public void exportCount() {
    }

    public void exportValues() {
    }

    public void flush() {
    }

    public void flushBuffer() {
    }

    public void flushMetrics() {
    }

    public void increment() {
    }

    public void joinMetrics() {
    }

    public void joinSamples() {
    }

    public void joinSeries() {
    }

    public void keepSample() {
    }

    public void keepSnapshot() {
    }

    public void measure() {
    }

    public void normalizeMetrics() {
    }

    public void observeRate() {
    }

    public void peakRate() {
    }

    public void prepare() {
    }

    public void publishMetric() {
    }

    public void publishMetrics() {
    }

    public void quantizeBuckets() {
    }

    public void readCount() {
    }

    public void record() {
    }

    public void recordMetric() {
    }

    public void report() {
    }

    public void reset() {
    }

    public void resetCount() {
    }

    public void resetCounts() {
    }

    public void resetMetric() {
    }

    public void rollover() {
    }

    public void sample() {
    }

    public void scanCounters() {
    }

    public void snapshot() {
    }

    public void startCount() {
    }

    public void startCounting() {
    }

    public void stepB() {
    }

    public void stepD() {
    }

    public void stepOne() {
    }

    public void stepThirteen() {
    }

    public void stepTwentySix() {
    }

    public void stepb() {
    }

    public void stepc() {
    }

    public void stepe() {
    }

    public void stepf() {
    }

    public void stepm() {
    }

    public void stepn() {
    }

    public void stepq() {
    }

    public void steps() {
    }

    public void stept() {
    }

    public void stepu() {
    }

    public void stepz() {
    }

    public void stopCount() {
    }

    public void summarize() {
    }

    public void tally() {
    }

    public void tallyCounters() {
    }

    public void tickMetric() {
    }

    public void track() {
    }

    public void update() {
    }

    public void updateCounts() {
    }

    public void validateSample() {
    }

    public void writeMetrics() {
    }

    public void yieldMetric() {
    }

    public void yieldTotals() {
    }

    public void zeroCounter() {
    }

    public void zeroCounts() {
    }
}
