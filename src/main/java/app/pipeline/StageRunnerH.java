/*
 * Each finish and advance method counts through a short loop with an empty body, calls one other
 * finish or advance method here, and then calls a method on a freshly created object of another
 * app.pipeline class, many repeating that pair. Many chains pass through advanceSecond,
 * advanceTwentySecond, advanceEighth and finishFifth, which runs finishFirst twice, and each
 * finishFirst calls StageRunnerF.stageTenth. StageRunnerA, B, D, F and G call in through
 * advanceFifteenth, advanceThird, advanceFifth, advanceTwentySecond, advanceSecond,
 * advanceSixteenth and advanceTenth.
 */
package app.pipeline;

public class StageRunnerH {

    /**
     * These are package-private instance fields; each StageRunnerH starts with its own copy of
     * these values.
     */
    int indexA = 22;
    int indexB = 11;
    int indexC = 84;
    int indexD = 91;
    int indexE = 51;
    int indexF = 47;
    int indexG = 45;
    int indexH = 39;
    int indexI = 22;
    int indexJ = 71;
    int indexK = 27;

    public void finishFirst() {
        for (int i=0;i<2;i++) {}
        finishFourth();
        new StageRunnerF().stageTenth();
    }

    public void finishSecond() {
        for (int i=0;i<5;i++) {}
        finishThird();
        new ChannelLoader().doNinth();
    }

    /**
     * finishThird calls finishSixth twice, and finishSixth goes through advanceFourteenth into
     * advanceSixth. One call therefore runs 3 + 2 × (4 + 4 + 110) = 239 loop passes and sixteen
     * StageRunnerF.stageTenth calls.
     */
    public void finishThird() {
        for (int i=0;i<3;i++) {}
        finishSixth();
        new NetworkProbe().doSeventeenth();
        finishSixth();
        new NetworkProbe().doSeventeenth();
    }

    public void finishFourth() {
        for (int i=0;i<5;i++) {}
    }

    /**
     * finishFifth runs finishFirst twice, each finishFirst being finishFourth's five passes plus
     * its own two. That gives 2 + 2 × 7 = 16 loop passes here and two StageRunnerF.stageTenth
     * calls, each finishFirst followed by a DataRouter.doFifth.
     */
    public void finishFifth() {
        for (int i=0;i<2;i++) {}
        finishFirst();
        new DataRouter().doFifth();
        finishFirst();
        new DataRouter().doFifth();
    }

    public void finishSixth() {
        for (int i=0;i<4;i++) {}
        advanceFourteenth();
        new EventBuffer().doFifth();
    }

    public void finishSeventh() {
        for (int i=0;i<5;i++) {}
        advanceFirst();
        new StageScheduler().doFifteenth();
    }

    /**
     * advanceFirst repeats advanceSecond, for 2 + 2 × 25 = 52 loop passes, with
     * CacheIndex.doEighth after each round. finishSeventh adds five passes and
     * StageScheduler.doFifteenth.
     */
    public void advanceFirst() {
        for (int i=0;i<2;i++) {}
        advanceSecond();
        new CacheIndex().doEighth();
        advanceSecond();
        new CacheIndex().doEighth();
    }

    /**
     * advanceSecond reaches finishFifth through advanceTwentySecond and advanceEighth, for 4 + 4 +
     * 1 + 16 = 25 loop passes. After that, StageRunnerE.phaseSeventh, ChannelSelector.doSeventh
     * and IndexModule.doTwentyFifth run in that order.
     */
    public void advanceSecond() {
        for (int i=0;i<4;i++) {}
        advanceTwentySecond();
        new IndexModule().doTwentyFifth();
    }

    public void advanceThird() {
        for (int i=0;i<4;i++) {}
        advanceEighth();
        new ChartStepHelperX().doTwelfth();
    }

    public void advanceFourth() {
        for (int i=0;i<4;i++) {}
        advanceSecond();
        new MetricCounter().doThird();
    }

    public void advanceFifth() {
        for (int i=0;i<1;i++) {}
        advanceThird();
        new HistoryModule().doTwentyFirst();
    }

    /**
     * advanceSixth doubles advanceSeventh, and with it advanceTwelfth. That makes 2 + 2 × (3 + 51)
     * = 110 loop passes and eight StageRunnerF.stageTenth calls, since each advanceSecond brings
     * two.
     */
    public void advanceSixth() {
        for (int i=0;i<2;i++) {}
        advanceSeventh();
        new StageRunnerE().phaseTwentySecond();
        advanceSeventh();
        new StageRunnerE().phaseTwentySecond();
    }

    public void advanceSeventh() {
        for (int i=0;i<3;i++) {}
        advanceTwelfth();
        new WorkerPool().doSixth();
    }

    public void advanceEighth() {
        for (int i=0;i<1;i++) {}
        finishFifth();
        new StageRunnerE().phaseSeventh();
    }

    public void advanceNinth() {
        for (int i=0;i<1;i++) {}
        advanceTwelfth();
        new LayoutHelper().doSixth();
    }

    public void advanceTenth() {
        for (int i=0;i<1;i++) {}
        advanceTwentySecond();
        new HistoryModule().finishSixth();
    }

    public void advanceEleventh() {
        for (int i=0;i<2;i++) {}
        finishSixth();
        new CacheIndex().doEleventh();
    }

    /**
     * advanceTwelfth doubles advanceSecond, for 1 + 2 × 25 = 51 loop passes, with
     * StageRunnerE.finishNinth after each. advanceSeventh, advanceNinth, advanceSixteenth and
     * advanceTwentyThird all build on it.
     */
    public void advanceTwelfth() {
        for (int i=0;i<1;i++) {}
        advanceSecond();
        new StageRunnerE().finishNinth();
        advanceSecond();
        new StageRunnerE().finishNinth();
    }

    public void advanceThirteenth() {
        for (int i=0;i<5;i++) {}
        advanceEighteenth();
        new ChannelSelector().doTenth();
    }

    public void advanceFourteenth() {
        for (int i=0;i<4;i++) {}
        advanceSixth();
        new MetricCounter().doEighth();
    }

    /**
     * advanceFifteenth goes through advanceTwentyFourth and then advanceFourteenth, for 5 + 2 + 4
     * + 110 = 121 loop passes.
     */
    public void advanceFifteenth() {
        for (int i=0;i<5;i++) {}
        advanceTwentyFourth();
        new DataRouter().doEleventh();
    }

    public void advanceSixteenth() {
        for (int i=0;i<4;i++) {}
        advanceTwelfth();
        new GraphDrawerH().doTwentyFourth();
        advanceTwelfth();
        new GraphDrawerH().doTwentyFourth();
    }

    public void advanceSeventeenth() {
        for (int i=0;i<5;i++) {}
        finishSeventh();
        new PageScalerP().doSeventeenth();
    }

    public void advanceEighteenth() {
        for (int i=0;i<4;i++) {}
        advanceTwentySecond();
        new CacheWarmer().doTwelfth();
        advanceTwentySecond();
        new CacheWarmer().doTwelfth();
    }

    /**
     * advanceNineteenth doubles finishThird again, for 5 + 2 × 239 = 483 loop passes.
     * advanceTwentyFirst adds one pass and ConfigLoader.doThird.
     */
    public void advanceNineteenth() {
        for (int i=0;i<5;i++) {}
        finishThird();
        new ChannelSelector().doTwentyFifth();
        finishThird();
        new ChannelSelector().doTwentyFifth();
    }

    /**
     * advanceTwentieth has an empty body; advanceTwentyFifth only runs a loop.
     */
    public void advanceTwentieth() {
    }

    public void advanceTwentyFirst() {
        for (int i=0;i<1;i++) {}
        advanceNineteenth();
        new ConfigLoader().doThird();
    }

    public void advanceTwentySecond() {
        for (int i=0;i<4;i++) {}
        advanceEighth();
        new ChannelSelector().doSeventh();
    }

    public void advanceTwentyThird() {
        for (int i=0;i<2;i++) {}
        advanceTwelfth();
        new ReportHelperQ().doNinth();
        advanceTwelfth();
        new ReportHelperQ().doNinth();
    }

    public void advanceTwentyFourth() {
        for (int i=0;i<2;i++) {}
        advanceFourteenth();
        new ChannelSelector().doSeventh();
    }

    public void advanceTwentyFifth() {
        for (int i=0;i<4;i++) {}
    }

    public void advanceTwentySixth() {
        for (int i=0;i<3;i++) {}
        advanceSeventeenth();
        new DataRouter().doNineteenth();
    }

    /**
     * Every method from advanceRun to the end of the class has an empty body. This includes
     * handleSecond, handleThird and handleEighth, whose namesakes in StageRunnerG have bodies.
     */
    public void advanceRun() {
    }

    public void alignCenter() {
    }

    public void alignLeft() {
    }

    public void alignRight() {
    }

    public void beginRun() {
    }

    public void buffer() {
    }

    public void collect() {
    }

    public void complete() {
    }

    public void dispatch() {
    }

    public void done() {
    }

    public void encode() {
    }

    public void endAlign() {
    }

    public void evaluate() {
    }

    public void evaluateRun() {
    }

    public void execute() {
    }

    public void findIndex() {
    }

    public void flush() {
    }

    public void getIndex() {
    }

    public void handleEighth() {
    }

    public void handleFourteenth() {
    }

    public void handleNineteenth() {
    }

    public void handleSecond() {
    }

    public void handleThird() {
    }

    public void handleTwentieth() {
    }

    public void handleTwentySixth() {
    }

    public void hashIndex() {
    }

    public void index() {
    }

    public void initIndex() {
    }

    public void iterate() {
    }

    public void joinRun() {
    }

    public void linkRun() {
    }

    public void next() {
    }

    public void normalize() {
    }

    public void occupyIndex() {
    }

    public void open() {
    }

    public void prepare() {
    }

    public void prepareRun() {
    }

    public void publish() {
    }

    public void report() {
    }

    public void runBatch() {
    }

    public void scanIndex() {
    }

    public void sortIndex() {
    }

    public void start() {
    }

    public void startAlign() {
    }

    public void startRun() {
    }

    public void stepA() {
    }

    public void stepB() {
    }

    public void stepFour() {
    }

    public void stepG() {
    }

    public void stepRun() {
    }

    public void stepTwentyEight() {
    }

    public void stepd() {
    }

    public void stepk() {
    }

    public void stepm() {
    }

    public void stept() {
    }

    public void stepx() {
    }

    public void stepy() {
    }

    public void stopRun() {
    }

    public void summarize() {
    }

    public void sync() {
    }

    public void unwind() {
    }

    public void verify() {
    }

    public void warmUp() {
    }

    public void wrapRun() {
    }

    public void yieldRun() {
    }
}
