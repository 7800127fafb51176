/*
 * Two families of methods, finish and phase, call each other inside the class. Each counts through
 * a short loop with an empty body, calls one finish or phase method here, and then calls a method
 * on a newly created object of another app.pipeline class, some repeating that pair. phaseFifth is
 * the leaf reached from the most methods here: finishFirst, finishNinth, phaseSecond,
 * phaseTwentyFirst and phaseTwentyThird, and StageRunnerD.waitFour calls it too. Calls also leave
 * for StageRunnerA, B, C, F and G. Every method is void with no arguments, so nothing is passed
 * between steps.
 */
package app.pipeline;

public class StageRunnerE {

    /**
     * These are package-private instance fields; each StageRunnerE object gets its own copy with
     * these starting values.
     */
    int capA = 56;
    int capB = 60;
    int capC = 90;
    int capD = 54;
    int capE = 3;
    int capF = 41;
    int capG = 76;
    int capH = 81;
    int capI = 16;
    int capJ = 94;
    int capK = 2;
    int capL = 74;
    int capM = 62;
    int capN = 18;
    int capO = 60;
    int capP = 71;
    int capQ = 7;
    int capR = 70;
    int capS = 96;
    int capT = 20;

    public void finishFirst() {
        for (int i=0;i<4;i++) {}
        phaseFifth();
        new GraphDrawerH().doTwentyFirst();
        phaseFifth();
        new GraphDrawerH().doTwentyFirst();
    }

    public void finishSecond() {
        for (int i=0;i<5;i++) {}
        phaseSecond();
        new StageRunnerG().handleTenth();
    }

    /**
     * finishThird calls phaseTwelfth twice, each phaseTwelfth calls finishEighth twice, and each
     * finishEighth runs phaseSecond. One finishThird therefore gives 5 + 2 × (5 + 2 × (4 + 5 + 2))
     * = 59 loop passes here and four StageRunnerA.runFourteenth calls.
     */
    public void finishThird() {
        for (int i=0;i<5;i++) {}
        phaseTwelfth();
        new WorkerPool().doThirteenth();
        phaseTwelfth();
        new WorkerPool().doThirteenth();
    }

    public void finishFourth() {
        for (int i=0;i<2;i++) {}
        finishSeventh();
        new StageRunnerC().stepFourteen();
    }

    /**
     * finishFifth runs phaseNineteenth, which runs finishThird and then StageRunnerA.runThird, so
     * the 59-pass finishThird chain completes before HistoryModule.finishSixth.
     */
    public void finishFifth() {
        for (int i=0;i<5;i++) {}
        phaseNineteenth();
        new HistoryModule().finishSixth();
    }

    public void finishSixth() {
        for (int i=0;i<2;i++) {}
    }

    public void finishSeventh() {
        for (int i=0;i<1;i++) {}
        phaseTwentyFourth();
        new WorkerPool().doTwentyFirst();
    }

    public void finishEighth() {
        for (int i=0;i<4;i++) {}
        phaseSecond();
        new HistoryModule().finishThirteenth();
    }

    /**
     * finishNinth calls phaseFifth twice, with MetricCounter.doSixteenth after each. phaseEighth
     * doubles that to four doSixteenth calls, plus two DataRouter.doTwentySixth calls.
     */
    public void finishNinth() {
        for (int i=0;i<5;i++) {}
        phaseFifth();
        new MetricCounter().doSixteenth();
        phaseFifth();
        new MetricCounter().doSixteenth();
    }

    /**
     * phaseFirst calls finishFirst twice, and each finishFirst calls phaseFifth twice. So
     * GraphDrawerH.doTwentyFirst runs four times and EventBuffer.doFifth twice, two of the former
     * before each of the latter.
     */
    public void phaseFirst() {
        for (int i=0;i<1;i++) {}
        finishFirst();
        new EventBuffer().doFifth();
        finishFirst();
        new EventBuffer().doFifth();
    }

    public void phaseSecond() {
        for (int i=0;i<5;i++) {}
        phaseFifth();
        new StageRunnerA().runFourteenth();
    }

    public void phaseThird() {
        for (int i=0;i<4;i++) {}
        phaseTwentyFourth();
        new ChannelSelector().doSecond();
    }

    public void phaseFourth() {
        for (int i=0;i<4;i++) {}
        phaseTwentieth();
        new NetworkProbe().doTwelfth();
    }

    public void phaseFifth() {
        for (int i=0;i<2;i++) {}
    }

    /**
     * phaseSixth reaches finishFirst through phaseNinth and phaseSeventh. Because phaseNinth is
     * called twice, that is two finishFirst calls, each with two phaseFifth calls.
     */
    public void phaseSixth() {
        for (int i=0;i<1;i++) {}
        phaseNinth();
        new LayoutHelper().doFifth();
        phaseNinth();
        new LayoutHelper().doFifth();
    }

    public void phaseSeventh() {
        for (int i=0;i<2;i++) {}
        finishFirst();
        new CacheWarmer().doEighth();
    }

    public void phaseEighth() {
        for (int i=0;i<1;i++) {}
        finishNinth();
        new DataRouter().doTwentySixth();
        finishNinth();
        new DataRouter().doTwentySixth();
    }

    public void phaseNinth() {
        for (int i=0;i<5;i++) {}
        phaseSeventh();
        new LayoutEngineJ().finishEighteenth();
    }

    public void phaseTenth() {
        for (int i=0;i<4;i++) {}
    }

    public void phaseEleventh() {
        for (int i=0;i<5;i++) {}
        phaseTenth();
        new ChartStepHelperX().finishSixth();
    }

    public void phaseTwelfth() {
        for (int i=0;i<5;i++) {}
        finishEighth();
        new CacheIndex().doFifteenth();
        finishEighth();
        new CacheIndex().doFifteenth();
    }

    public void phaseThirteenth() {
        for (int i=0;i<4;i++) {}
    }

    public void phaseFourteenth() {
        for (int i=0;i<3;i++) {}
        phaseEleventh();
        new IndexModule().doTwentyFifth();
    }

    public void phaseFifteenth() {
        for (int i=0;i<5;i++) {}
        finishThird();
        new LayoutEngineJ().doSecond();
    }

    public void phaseSixteenth() {
        for (int i=0;i<5;i++) {}
        phaseEleventh();
        new IndexModule().finishTenth();
    }

    public void phaseSeventeenth() {
        for (int i=0;i<2;i++) {}
        phaseSixteenth();
        new StageRunnerB().processZeta();
    }

    /**
     * phaseEighteenth repeats phaseFifteenth, which wraps finishThird. One call makes 2 + 2 × (5 +
     * 59) = 130 loop passes here, eight StageRunnerA.runFourteenth calls and eight
     * CacheIndex.doFifteenth calls.
     */
    public void phaseEighteenth() {
        for (int i=0;i<2;i++) {}
        phaseFifteenth();
        new NetworkHelper().doSixth();
        phaseFifteenth();
        new NetworkHelper().doSixth();
    }

    public void phaseNineteenth() {
        for (int i=0;i<1;i++) {}
        finishThird();
        new StageRunnerA().runThird();
    }

    public void phaseTwentieth() {
        for (int i=0;i<5;i++) {}
    }

    public void phaseTwentyFirst() {
        for (int i=0;i<1;i++) {}
        phaseFifth();
        new StageRunnerF().stageFifth();
    }

    public void phaseTwentySecond() {
        for (int i=0;i<2;i++) {}
        phaseTwelfth();
        new RecordSorter().doTwentySecond();
    }

    public void phaseTwentyThird() {
        for (int i=0;i<1;i++) {}
        phaseFifth();
        new GraphDrawerH().doFifteenth();
        phaseFifth();
        new GraphDrawerH().doFifteenth();
    }

    public void phaseTwentyFourth() {
        for (int i=0;i<2;i++) {}
    }

    /**
     * phaseTwentyFifth has an empty body, unlike its neighbours, which each run a loop.
     */
    public void phaseTwentyFifth() {
    }

    public void phaseTwentySixth() {
        for (int i=0;i<5;i++) {}
    }

    /**
     * Every method from acquireInputs to the end of the class has an empty body, so calls to them
     * return immediately.
     */
    public void acquireInputs() {
    }

    public void applyBatch() {
    }

    public void arm() {
    }

    public void attach() {
    }

    public void boot() {
    }

    public void buildReport() {
    }

    public void clearCapture() {
    }

    public void completeStage() {
    }

    public void coolDown() {
    }

    public void detach() {
    }

    public void drainStage() {
    }

    public void endStage() {
    }

    public void execute() {
    }

    public void finish() {
    }

    public void finishStage() {
    }

    public void gate() {
    }

    public void halt() {
    }

    public void handleInputs() {
    }

    public void hashBatch() {
    }

    public void idleStage() {
    }

    public void initCapture() {
    }

    public void initialize() {
    }

    public void join() {
    }

    public void joinBatch() {
    }

    public void joinStage() {
    }

    public void joinState() {
    }

    public void output() {
    }

    public void pauseCapture() {
    }

    public void prepare() {
    }

    public void prepareStage() {
    }

    public void prime() {
    }

    public void publishState() {
    }

    public void quiesce() {
    }

    public void readCapture() {
    }

    public void resolve() {
    }

    public void resumeCapture() {
    }

    public void retryStage() {
    }

    public void saveCapture() {
    }

    public void shift() {
    }

    public void skipStage() {
    }

    public void spin() {
    }

    public void startCapture() {
    }

    public void startStage() {
    }

    public void stepB() {
    }

    public void stepD() {
    }

    public void stepSixteen() {
    }

    public void stepThirtyThree() {
    }

    public void stepTwentyTwo() {
    }

    public void stepb() {
    }

    public void stepm() {
    }

    public void stepy() {
    }

    public void stepz() {
    }

    public void stopCapture() {
    }

    public void tune() {
    }

    public void updateState() {
    }

    public void validate() {
    }

    public void writeCapture() {
    }

    public void yieldBatch() {
    }
}
