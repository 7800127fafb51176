/*
 * Two families of methods, finish and stage, are chained. Each counts through a short loop with an
 * empty body, calls at most one other finish or stage method of this class, and then calls a
 * method on a freshly created object of another app.pipeline class, many repeating that pair
 * twice. Because repeats multiply down the chain, a single call near the top fans out widely. Many
 * chains end in the path finishSeventh, stageNinth, stageEleventh, stageSixth, finishNinth. Calls
 * also leave for StageRunnerC, E, G and H. All methods are void with no arguments.
 */
package app.pipeline;

public class StageRunnerF {

    /**
     * These are package-private instance fields; each StageRunnerF starts with its own copy. The
     * methods scaleA to scaleN further down share these names but are separate members with empty
     * bodies, so calling them leaves these fields unchanged.
     */
    int scaleA = 12;
    int scaleB = 6;
    int scaleC = 39;
    int scaleD = 67;
    int scaleE = 65;
    int scaleF = 8;
    int scaleG = 89;
    int scaleH = 85;
    int scaleI = 90;
    int scaleJ = 46;
    int scaleK = 90;
    int scaleL = 72;
    int scaleM = 56;
    int scaleN = 15;

    /**
     * finishFirst has an empty body, unlike the finishFirst methods of StageRunnerE and
     * StageRunnerH.
     */
    public void finishFirst() {
    }

    public void finishSecond() {
        for (int i=0;i<3;i++) {}
        finishTwelfth();
        new HistoryModule().doFourteenth();
    }

    /**
     * finishThird goes through finishSecond into finishTwelfth, whose two stageFourteenth calls
     * each make two stageEighth calls. Within this class that is 3 + 3 + 1 + 2 × (4 + 2 × 93) =
     * 387 loop passes, where 93 is one stageEighth, before StageRunnerH.advanceSixteenth runs.
     */
    public void finishThird() {
        for (int i=0;i<3;i++) {}
        finishSecond();
        new StageRunnerH().advanceSixteenth();
    }

    public void finishFourth() {
        for (int i=0;i<5;i++) {}
        stageTwelfth();
        new GraphDrawerH().doEighteenth();
    }

    /**
     * finishFifth runs finishThird twice, so the 387-pass chain happens twice: 2 + 2 × 387 = 776
     * loop passes here, 32 finishSeventh calls and 32 ReportHelperQ.doSixteenth calls, with
     * StageRunnerE.phaseThirteenth after each half.
     */
    public void finishFifth() {
        for (int i=0;i<2;i++) {}
        finishThird();
        new StageRunnerE().phaseThirteenth();
        finishThird();
        new StageRunnerE().phaseThirteenth();
    }

    /**
     * finishSixth, called from StageRunnerA.runThirteenth, runs stageSixth, and through it
     * finishNinth and DataRouter.doFourteenth, before ConfigLoader.finishFourth.
     */
    public void finishSixth() {
        for (int i=0;i<3;i++) {}
        stageSixth();
        new ConfigLoader().finishFourth();
    }

    /**
     * finishSeventh is the shared base of the deep chains. It runs stageNinth, then stageEleventh,
     * stageSixth and finishNinth, for 4 + 4 + 3 + 5 + 5 = 21 loop passes. The outside calls then
     * run innermost first: DataRouter.doFourteenth, ContentLoader.doEighth,
     * RecordSorter.finishTenth and last ReportHelperQ.doSixteenth.
     */
    public void finishSeventh() {
        for (int i=0;i<4;i++) {}
        stageNinth();
        new ReportHelperQ().doSixteenth();
    }

    /**
     * finishEighth runs stageTwentyFourth twice, each with two stageEighth calls. That gives 3 + 2
     * × (5 + 2 × 93) = 385 loop passes here, with a DataRouter.finishFirst after each
     * stageTwentyFourth.
     */
    public void finishEighth() {
        for (int i=0;i<3;i++) {}
        stageTwentyFourth();
        new DataRouter().finishFirst();
        stageTwentyFourth();
        new DataRouter().finishFirst();
    }

    public void finishNinth() {
        for (int i=0;i<5;i++) {}
    }

    public void finishTenth() {
        for (int i=0;i<5;i++) {}
    }

    /**
     * finishEleventh calls stageEighteenth twice, and each stageEighteenth calls finishSeventh
     * twice. One call therefore means four finishSeventh chains: 3 + 2 × (4 + 2 × 21) = 95 loop
     * passes.
     */
    public void finishEleventh() {
        for (int i=0;i<3;i++) {}
        stageEighteenth();
        new ChannelSelector().finishFourteenth();
        stageEighteenth();
        new ChannelSelector().finishFourteenth();
    }

    /**
     * finishTwelfth doubles stageFourteenth, which doubles stageEighth, which doubles
     * stageEighteenth. Each call makes 1 + 2 × 190 = 381 loop passes and sixteen finishSeventh
     * chains.
     */
    public void finishTwelfth() {
        for (int i=0;i<1;i++) {}
        stageFourteenth();
        new LayoutEngineJ().doEighteenth();
        stageFourteenth();
        new LayoutEngineJ().doEighteenth();
    }

    /**
     * stageFirst only reaches stageTwentySixth, which has just a loop. The first
     * IndexModule.finishSecond call comes after 4 + 4 loop passes and the second after 4 more.
     */
    public void stageFirst() {
        for (int i=0;i<4;i++) {}
        stageTwentySixth();
        new IndexModule().finishSecond();
        stageTwentySixth();
        new IndexModule().finishSecond();
    }

    public void stageSecond() {
        for (int i=0;i<5;i++) {}
        stageTwentieth();
        new ChannelSelector().finishSeventeenth();
        stageTwentieth();
        new ChannelSelector().finishSeventeenth();
    }

    /**
     * stageThird runs stageTwelfth twice, each pulling in finishEleventh's 95 passes. The call
     * totals 1 + 2 × 97 = 195 loop passes, and ChannelSelector.finishTwentieth follows each
     * stageTwelfth.
     */
    public void stageThird() {
        for (int i=0;i<1;i++) {}
        stageTwelfth();
        new ChannelSelector().finishTwentieth();
        stageTwelfth();
        new ChannelSelector().finishTwentieth();
    }

    public void stageFourth() {
        for (int i=0;i<5;i++) {}
        stageThirteenth();
        new GraphDrawerH().finishFirst();
    }

    /**
     * Each of stageFifth's two rounds goes through stageTwentySecond, stageSeventh, stageTwelfth
     * and finishEleventh: 1 + 2 × (2 + 2 + 97) = 203 loop passes in all. StageRunnerC.stepFourteen
     * runs once per round.
     */
    public void stageFifth() {
        for (int i=0;i<1;i++) {}
        stageTwentySecond();
        new NetworkHelper().doTwelfth();
        stageTwentySecond();
        new NetworkHelper().doTwelfth();
    }

    /**
     * stageSixth is the innermost step with an outside call: it runs finishNinth's five passes,
     * then DataRouter.doFourteenth. finishSixth, stageEleventh and stageSeventeenth all start from
     * it.
     */
    public void stageSixth() {
        for (int i=0;i<5;i++) {}
        finishNinth();
        new DataRouter().doFourteenth();
    }

    public void stageSeventh() {
        for (int i=0;i<2;i++) {}
        stageTwelfth();
        new StageRunnerC().stepFourteen();
    }

    /**
     * stageEighth is the doubling step used by stageFourteenth and stageTwentyFourth. It makes 1 +
     * 2 × 46 = 93 loop passes, where 46 is one stageEighteenth with its two finishSeventh calls,
     * and calls MetricCounter.doFourth after each.
     */
    public void stageEighth() {
        for (int i=0;i<1;i++) {}
        stageEighteenth();
        new MetricCounter().doFourth();
        stageEighteenth();
        new MetricCounter().doFourth();
    }

    public void stageNinth() {
        for (int i=0;i<4;i++) {}
        stageEleventh();
        new RecordSorter().finishTenth();
    }

    /**
     * stageTenth, called from StageRunnerH.finishFirst, runs a single finishSeventh chain and then
     * StageRunnerE.phaseTwentieth, for 5 + 21 = 26 loop passes in this class.
     */
    public void stageTenth() {
        for (int i=0;i<5;i++) {}
        finishSeventh();
        new StageRunnerE().phaseTwentieth();
    }

    public void stageEleventh() {
        for (int i=0;i<3;i++) {}
        stageSixth();
        new ContentLoader().doEighth();
    }

    public void stageTwelfth() {
        for (int i=0;i<2;i++) {}
        finishEleventh();
        new ContentLoader().doSecond();
    }

    /**
     * stageThirteenth wraps finishFifth, so a call runs 5 + 776 = 781 loop passes here.
     * stageFourth adds one more level, 786 passes, before GraphDrawerH.finishFirst.
     */
    public void stageThirteenth() {
        for (int i=0;i<5;i++) {}
        finishFifth();
        new ChannelSelector().doTwelfth();
    }

    public void stageFourteenth() {
        for (int i=0;i<4;i++) {}
        stageEighth();
        new HistoryModule().doSixth();
        stageEighth();
        new HistoryModule().doSixth();
    }

    public void stageFifteenth() {
        for (int i=0;i<1;i++) {}
    }

    public void stageSixteenth() {
        for (int i=0;i<4;i++) {}
    }

    public void stageSeventeenth() {
        for (int i=0;i<1;i++) {}
        stageSixth();
        new EventBuffer().doSixth();
    }

    public void stageEighteenth() {
        for (int i=0;i<4;i++) {}
        finishSeventh();
        new RecordSorter().doNinth();
        finishSeventh();
        new RecordSorter().doNinth();
    }

    /**
     * stageNineteenth enters stageNinth twice, skipping finishSeventh's own loop, so each round is
     * 4 + 3 + 5 + 5 = 17 passes: 2 + 2 × 17 = 36 in all.
     */
    public void stageNineteenth() {
        for (int i=0;i<2;i++) {}
        stageNinth();
        new HistoryModule().doSeventeenth();
        stageNinth();
        new HistoryModule().doSeventeenth();
    }

    public void stageTwentieth() {
        for (int i=0;i<1;i++) {}
    }

    /**
     * stageTwentyFirst calls finishThird twice, for 5 + 2 × 387 = 779 loop passes, with
     * DataRouter.doFirst after each finishThird.
     */
    public void stageTwentyFirst() {
        for (int i=0;i<5;i++) {}
        finishThird();
        new DataRouter().doFirst();
        finishThird();
        new DataRouter().doFirst();
    }

    public void stageTwentySecond() {
        for (int i=0;i<2;i++) {}
        stageSeventh();
        new EventBuffer().doTenth();
    }

    /**
     * stageTwentyThird repeats stageTwentySecond. Each round runs stageSeventh and
     * EventBuffer.doTenth before StageRunnerG.handleEighth, for 1 + 2 × 101 = 203 loop passes
     * here.
     */
    public void stageTwentyThird() {
        for (int i=0;i<1;i++) {}
        stageTwentySecond();
        new StageRunnerG().handleEighth();
        stageTwentySecond();
        new StageRunnerG().handleEighth();
    }

    public void stageTwentyFourth() {
        for (int i=0;i<5;i++) {}
        stageEighth();
        new MetricCounter().doNineteenth();
        stageEighth();
        new MetricCounter().doNineteenth();
    }

    /**
     * stageTwentyFifth, like finishFourth, runs one stageTwelfth chain of 97 passes before its
     * outside call.
     */
    public void stageTwentyFifth() {
        for (int i=0;i<5;i++) {}
        stageTwelfth();
        new ChannelLoader().doSecond();
    }

    public void stageTwentySixth() {
        for (int i=0;i<4;i++) {}
    }

    /**
     * From abort to the end of the class every method has an empty body. None of them calls the
     * chained finish or stage methods above, and a call returns at once.
     */
    public void abort() {
    }

    public void acknowledge() {
    }

    public void advance() {
    }

    public void advanceStage() {
    }

    public void appendEvent() {
    }

    public void apply() {
    }

    public void applyDefaults() {
    }

    public void applySettings() {
    }

    public void archiveStage() {
    }

    public void arm() {
    }

    public void attach() {
    }

    public void audit() {
    }

    public void auditStage() {
    }

    public void awaitRun() {
    }

    public void begin() {
    }

    public void beginBatch() {
    }

    public void beginSession() {
    }

    public void beginStage() {
    }

    public void bind() {
    }

    public void bindInputs() {
    }

    public void bindListeners() {
    }

    public void bindOutput() {
    }

    public void buffer() {
    }

    public void buildContext() {
    }

    public void buildIndex() {
    }

    public void buildStage() {
    }

    public void cancel() {
    }

    public void cancelPending() {
    }

    public void check() {
    }

    public void checkStage() {
    }

    public void checkState() {
    }

    public void checkpoint() {
    }

    public void cleanStage() {
    }

    public void clear() {
    }

    public void clearBuffers() {
    }

    public void close() {
    }

    public void closeStage() {
    }

    public void closeStream() {
    }

    public void collect() {
    }

    public void collectGarbage() {
    }

    public void collectStage() {
    }

    public void commit() {
    }

    public void commitChanges() {
    }

    public void commitOutput() {
    }

    public void commitStage() {
    }

    public void compactStore() {
    }

    public void completeStage() {
    }

    public void computeBounds() {
    }

    public void configure() {
    }

    public void countRun() {
    }

    public void detach() {
    }

    public void dispatch() {
    }

    public void dispatchEvents() {
    }

    public void dispatchStage() {
    }

    public void dispose() {
    }

    public void drain() {
    }

    public void drainPending() {
    }

    public void drainQueue() {
    }

    public void draw() {
    }

    public void emit() {
    }

    public void emitMetrics() {
    }

    public void enable() {
    }

    public void enableCache() {
    }

    public void enableStage() {
    }

    public void end() {
    }

    public void endBatch() {
    }

    public void enqueue() {
    }

    public void evaluate() {
    }

    public void evaluateRules() {
    }

    public void exchange() {
    }

    public void execute() {
    }

    public void expand() {
    }

    public void expireCache() {
    }

    public void exportSorted() {
    }

    public void failStage() {
    }

    public void fetch() {
    }

    public void fetchAll() {
    }

    public void fetchRecords() {
    }

    public void fetchStage() {
    }

    public void finalizeStage() {
    }

    public void finish() {
    }

    public void finishStage() {
    }

    public void flush() {
    }

    public void flushCache() {
    }

    public void flushQueue() {
    }

    public void flushStage() {
    }

    public void flushState() {
    }

    public void gather() {
    }

    public void gatherMetrics() {
    }

    public void gatherResults() {
    }

    public void generateTokens() {
    }

    public void get() {
    }

    public void group() {
    }

    public void halt() {
    }

    public void handle() {
    }

    public void handleTimeout() {
    }

    public void hashStage() {
    }

    public void hold() {
    }

    public void holdStage() {
    }

    public void hookListeners() {
    }

    public void hydrateCache() {
    }

    public void idle() {
    }

    public void ignore() {
    }

    public void index() {
    }

    public void indexResults() {
    }

    public void indexStage() {
    }

    public void init() {
    }

    public void initCallbacks() {
    }

    public void initLayer() {
    }

    public void initStage() {
    }

    public void inspect() {
    }

    public void inspectStage() {
    }

    public void inspectState() {
    }

    public void invalidate() {
    }

    public void join() {
    }

    public void joinAll() {
    }

    public void joinThreads() {
    }

    public void joinWorkers() {
    }

    public void journal() {
    }

    public void journalStage() {
    }

    public void jump() {
    }

    public void keep() {
    }

    public void keepAlive() {
    }

    public void keyStage() {
    }

    public void kick() {
    }

    public void latchRun() {
    }

    public void layout() {
    }

    public void limitStage() {
    }

    public void link() {
    }

    public void linkSources() {
    }

    public void load() {
    }

    public void loadStage() {
    }

    public void lock() {
    }

    public void lockChannel() {
    }

    public void lockStage() {
    }

    public void log() {
    }

    public void logMetrics() {
    }

    public void logProgress() {
    }

    public void logStage() {
    }

    public void logState() {
    }

    public void logStep() {
    }

    public void mark() {
    }

    public void markComplete() {
    }

    public void markEnd() {
    }

    public void markReady() {
    }

    public void markStart() {
    }

    public void measure() {
    }

    public void measureStage() {
    }

    public void merge() {
    }

    public void mergeSegments() {
    }

    public void mergeStage() {
    }

    public void mergeStreams() {
    }

    public void needStage() {
    }

    public void normalize() {
    }

    public void notifyListeners() {
    }

    public void notifyObservers() {
    }

    public void notifyStage() {
    }

    public void observe() {
    }

    public void open() {
    }

    public void openChannel() {
    }

    public void openSession() {
    }

    public void openStage() {
    }

    public void openStream() {
    }

    public void packStage() {
    }

    public void pause() {
    }

    public void pauseStage() {
    }

    public void persist() {
    }

    public void pollNext() {
    }

    public void pollStatus() {
    }

    public void prefetch() {
    }

    public void prepare() {
    }

    public void process() {
    }

    public void publish() {
    }

    public void queue() {
    }

    public void queueJob() {
    }

    public void queueStage() {
    }

    public void queueTasks() {
    }

    public void readyPlaceholderStage() {
    }

    public void rebuild() {
    }

    public void reconcile() {
    }

    public void reconnect() {
    }

    public void record() {
    }

    public void recycle() {
    }

    public void refresh() {
    }

    public void release() {
    }

    public void releaseLocks() {
    }

    public void render() {
    }

    public void reportStage() {
    }

    public void reserve() {
    }

    public void reset() {
    }

    public void resetState() {
    }

    public void resolveStage() {
    }

    public void restartStage() {
    }

    public void restore() {
    }

    public void resume() {
    }

    public void resumeStage() {
    }

    public void retain() {
    }

    public void retryStage() {
    }

    public void revert() {
    }

    public void review() {
    }

    public void rewind() {
    }

    public void rewindStage() {
    }

    public void rollback() {
    }

    /**
     * scaleA to scaleN share names with the int fields at the top of the class. Java keeps field
     * and method names apart, so code that reads scaleA without parentheses gets the field.
     */
    public void scaleA() {
    }

    public void scaleB() {
    }

    public void scaleC() {
    }

    public void scaleD() {
    }

    public void scaleE() {
    }

    public void scaleF() {
    }

    public void scaleG() {
    }

    public void scaleH() {
    }

    public void scaleI() {
    }

    public void scaleJ() {
    }

    public void scaleK() {
    }

    public void scaleL() {
    }

    public void scaleM() {
    }

    public void scaleN() {
    }

    public void scan() {
    }

    public void scheduleStage() {
    }

    public void scrubEntries() {
    }

    public void sealBatch() {
    }

    public void sealStage() {
    }

    public void settle() {
    }

    public void setup() {
    }

    public void signal() {
    }

    public void skip() {
    }

    public void skipStage() {
    }

    public void snapshotStage() {
    }

    public void sortStage() {
    }

    public void splitStage() {
    }

    /**
     * stageTwentySeventh to stageThirtyEighth continue the numbering of the stage methods but have
     * empty bodies, so they add nothing to the chains that end at stageTwentySixth.
     */
    public void stageThirtieth() {
    }

    public void stageThirtyEighth() {
    }

    public void stageThirtyFifth() {
    }

    public void stageThirtyFirst() {
    }

    public void stageThirtyFourth() {
    }

    public void stageThirtySecond() {
    }

    public void stageThirtySeventh() {
    }

    public void stageThirtySixth() {
    }

    public void stageTwentyEighth() {
    }

    public void stageTwentyNinth() {
    }

    public void stageTwentySeventh() {
    }

    public void start() {
    }

    public void startStage() {
    }

    public void startTimer() {
    }

    /**
     * The step methods, upper- and lower-case, all have empty bodies, so stepa and stepA, for
     * example, are distinct methods that behave the same.
     */
    public void stepA() {
    }

    public void stepB() {
    }

    public void stepC() {
    }

    public void stepD() {
    }

    public void stepE() {
    }

    public void stepF() {
    }

    public void stepFour() {
    }

    public void stepG() {
    }

    public void stepI() {
    }

    public void stepJ() {
    }

    public void stepK() {
    }

    public void stepL() {
    }

    public void stepNineteen() {
    }

    public void stepSixteen() {
    }

    public void stepTen() {
    }

    public void stepThirteen() {
    }

    public void stepThirtySix() {
    }

    public void stepTwentyEight() {
    }

    public void stepTwentyFour() {
    }

    public void stepTwentyTwo() {
    }

    public void stepTwo() {
    }

    public void stepa() {
    }

    public void stepb() {
    }

    public void stepc() {
    }

    public void stepd() {
    }

    public void stepe() {
    }

    public void stepf() {
    }

    public void stepg() {
    }

    public void steph() {
    }

    public void stepi() {
    }

    public void stepj() {
    }

    public void stepk() {
    }

    public void stepl() {
    }

    public void stepm() {
    }

    public void stepn() {
    }

    public void stepo() {
    }

    public void stepp() {
    }

    public void stepq() {
    }

    public void stepr() {
    }

    public void steps() {
    }

    public void stept() {
    }

    public void stepu() {
    }

    public void stepv() {
    }

    public void stepw() {
    }

    public void stepx() {
    }

    public void stepy() {
    }

    public void stepz() {
    }

    public void stop() {
    }

    public void stopStage() {
    }

    public void sync() {
    }

    public void syncState() {
    }

    public void tagStage() {
    }

    public void tick() {
    }

    public void trace() {
    }

    public void track() {
    }

    public void trackProgress() {
    }

    public void trackUsage() {
    }

    public void trimHistory() {
    }

    public void unbind() {
    }

    public void unlinkAll() {
    }

    public void unload() {
    }

    public void unlock() {
    }

    public void unlockStage() {
    }

    public void unpackStage() {
    }

    public void update() {
    }

    public void updateIndex() {
    }

    public void updateStage() {
    }

    public void updateStatus() {
    }

    public void validate() {
    }

    public void validateInput() {
    }

    public void validateStage() {
    }

    public void validateState() {
    }

    public void verify() {
    }

    public void verifyRoutes() {
    }

    public void waitForReady() {
    }

    public void wake() {
    }

    public void warmUp() {
    }

    public void write() {
    }

    public void writeSnapshot() {
    }

    public void yield() {
    }

    public void yieldControl() {
    }

    public void yieldResult() {
    }

    public void yieldStage() {
    }

    public void zero() {
    }

    public void zeroCounters() {
    }

    public void zeroStage() {
    }
}
