/*
 * Each handle method counts through a short loop with an empty body, then most call one lower
 * handle method here and a method on a newly built object of another app.pipeline class, some
 * repeating that pair. Two main chains run through the class. The first goes from handleFifth to
 * handleThird to handleFirst and is used by handleSecond, handleSixth and handleTwelfth. The
 * second runs from handleFourth to handleEleventh, handleTenth, handleSixteenth and handleNinth.
 * StageRunnerA, E and F call into the class through handleFifth, handleTenth and handleEighth.
 */
package app.pipeline;

public class StageRunnerG {

    /**
     * These are package-private instance fields, and each StageRunnerG gets its own copy with
     * these starting values.
     */
    int rateA = 50;
    int rateB = 17;
    int rateC = 0;
    int rateD = 35;
    int rateE = 41;
    int rateF = 78;
    int rateG = 53;
    int rateH = 10;
    int rateI = 8;
    int rateJ = 96;
    int rateK = 40;
    int rateL = 75;
    int rateM = 47;
    int rateN = 68;
    int rateO = 13;
    int rateP = 82;

    public void handleFirst() {
        for (int i=0;i<1;i++) {}
    }

    public void handleSecond() {
        for (int i=0;i<4;i++) {}
        handleFifth();
        new HistoryModule().finishFifteenth();
    }

    public void handleThird() {
        for (int i=0;i<2;i++) {}
        handleFirst();
        new NetworkHelper().doThird();
    }

    /**
     * handleFourth is the deepest chain here: handleEleventh, handleTenth, handleSixteenth, then
     * handleNinth twice. That makes 1 + 1 + 1 + 5 + 2 × 3 = 14 loop passes and two
     * FileScanner.doFourth calls before the outside calls unwind.
     */
    public void handleFourth() {
        for (int i=0;i<1;i++) {}
        handleEleventh();
        new GraphDrawerH().doTwentySecond();
    }

    /**
     * handleFifth goes through handleThird to handleFirst, for 3 + 2 + 1 = 6 loop passes, with
     * NetworkHelper.doThird running before ChartStepHelperX.doEighteenth.
     */
    public void handleFifth() {
        for (int i=0;i<3;i++) {}
        handleThird();
        new ChartStepHelperX().doEighteenth();
    }

    public void handleSixth() {
        for (int i=0;i<4;i++) {}
        handleFifth();
        new LayoutHelper().doEleventh();
        handleFifth();
        new LayoutHelper().doEleventh();
    }

    public void handleSeventh() {
        for (int i=0;i<5;i++) {}
        new RecordSorter().finishTenth();
    }

    public void handleEighth() {
        for (int i=0;i<5;i++) {}
    }

    public void handleNinth() {
        for (int i=0;i<3;i++) {}
        new FileScanner().doFourth();
    }

    public void handleTenth() {
        for (int i=0;i<1;i++) {}
        handleSixteenth();
        new NetworkHelper().doFourteenth();
    }

    public void handleEleventh() {
        for (int i=0;i<1;i++) {}
        handleTenth();
        new IconHelper().doEleventh();
    }

    /**
     * handleTwelfth doubles handleFifth, for 2 + 2 × 6 = 14 loop passes, with a
     * StageRunnerH.advanceTenth after each. handleFourteenth adds one pass and
     * GraphDrawerH.doEleventh.
     */
    public void handleTwelfth() {
        for (int i=0;i<2;i++) {}
        handleFifth();
        new StageRunnerH().advanceTenth();
        handleFifth();
        new StageRunnerH().advanceTenth();
    }

    /**
     * handleThirteenth calls no other handle method; it makes two IndexModule.doSixth calls on
     * separate objects.
     */
    public void handleThirteenth() {
        for (int i=0;i<1;i++) {}
        new IndexModule().doSixth();
        new IndexModule().doSixth();
    }

    public void handleFourteenth() {
        for (int i=0;i<1;i++) {}
        handleTwelfth();
        new GraphDrawerH().doEleventh();
    }

    /**
     * handleFifteenth has an empty body, unlike the other handle methods.
     */
    public void handleFifteenth() {
    }

    public void handleSixteenth() {
        for (int i=0;i<5;i++) {}
        handleNinth();
        new ChannelSelector().finishNinth();
        handleNinth();
        new ChannelSelector().finishNinth();
    }

    /**
     * handleSeventeenth runs handleSecond twice, each being handleFifth plus four passes. That
     * gives 5 + 2 × 10 = 25 loop passes here, with StageRunnerD.waitSix, a four-pass loop, after
     * each round.
     */
    public void handleSeventeenth() {
        for (int i=0;i<5;i++) {}
        handleSecond();
        new StageRunnerD().waitSix();
        handleSecond();
        new StageRunnerD().waitSix();
    }

    public void handleEighteenth() {
        for (int i=0;i<2;i++) {}
        handleSecond();
        new ConfigLoader().doThird();
    }

    /**
     * Every method from archiveResults to the end of the class has an empty body. executeThird and
     * the other execute methods take no part in the handle chains.
     */
    public void archiveResults() {
    }

    public void arrange() {
    }

    public void assignInputs() {
    }

    public void baseline() {
    }

    public void begin() {
    }

    public void beginStage() {
    }

    public void build() {
    }

    public void buildSummary() {
    }

    public void clampStage() {
    }

    public void cleanup() {
    }

    public void collect() {
    }

    public void collectState() {
    }

    public void computeRate() {
    }

    public void cycle() {
    }

    public void dispatch() {
    }

    public void dispatchStage() {
    }

    public void drain() {
    }

    public void emitRate() {
    }

    public void evaluate() {
    }

    public void evaluateInputs() {
    }

    public void executeEleventh() {
    }

    public void executeFifteenth() {
    }

    public void executeFourteenth() {
    }

    public void executeNinth() {
    }

    public void executeSeventeenth() {
    }

    public void executeSixth() {
    }

    public void executeThird() {
    }

    public void finalizeOutputs() {
    }

    public void finish() {
    }

    public void finishStage() {
    }

    public void fixRate() {
    }

    public void gatherInputs() {
    }

    public void hold() {
    }

    public void holdRate() {
    }

    public void holdStage() {
    }

    public void initRate() {
    }

    public void inspectRate() {
    }

    public void iterate() {
    }

    public void joinResults() {
    }

    public void kick() {
    }

    public void limitRate() {
    }

    public void lockInputs() {
    }

    public void loop() {
    }

    public void mapInputs() {
    }

    public void mark() {
    }

    public void measureRate() {
    }

    public void mergeStage() {
    }

    public void normalize() {
    }

    public void notifyRun() {
    }

    public void notifyStage() {
    }

    public void openRun() {
    }

    public void openStage() {
    }

    public void orchestrate() {
    }

    public void poll() {
    }

    public void prepare() {
    }

    public void proceed() {
    }

    public void process() {
    }

    public void pruneStage() {
    }

    public void publishState() {
    }

    public void pull() {
    }

    public void pump() {
    }

    public void push() {
    }

    public void queue() {
    }

    public void queueOutputs() {
    }

    public void queueStage() {
    }

    public void quoteRate() {
    }

    public void readRate() {
    }

    public void recordOutputs() {
    }

    public void releaseRate() {
    }

    public void reportRate() {
    }

    public void resetRate() {
    }

    public void scaleRate() {
    }

    public void scaleStage() {
    }

    public void setRate() {
    }

    public void startRate() {
    }

    public void stepSixteen() {
    }

    public void stepTwo() {
    }

    public void stopRate() {
    }

    public void tickStage() {
    }

    public void trim() {
    }

    public void trimRate() {
    }

    public void tuneRate() {
    }
}
