/*
 * Each run method counts through a short loop with an empty body, then usually calls another run
 * method of this class and then one method on a newly built object of another pipeline class, and
 * some repeat that pair twice. Control moves only downward through these calls: every method is
 * void and takes no arguments, so nothing is passed or returned between steps. Calls leave this
 * class for StageRunnerB, C, F, G and H and for other types in app.pipeline.
 */
package app.pipeline;

public class StageRunnerA {

    /**
     * These are package-private instance fields, so each new StageRunnerA gets its own copy with
     * these starting values, and other classes in app.pipeline can read or change them directly.
     */
    int weightA = 42;
    int weightB = 73;
    int weightC = 42;
    int weightD = 11;
    int weightE = 85;
    int weightF = 93;
    int weightG = 48;
    int weightH = 7;
    int weightI = 69;
    int weightJ = 52;
    int weightK = 86;
    int weightL = 60;
    int weightM = 18;
    int weightN = 33;
    int weightO = 79;
    int weightP = 1;

    public void runFirst() {
        for (int i=0;i<5;i++) {}
    }

    /**
     * runSecond nests runNinth twice, and each runNinth goes through runEighteenth, runTwentySixth
     * and runEleventh. This class alone therefore runs 5 + 2 × (5 + 5 + 3 + 2) = 35 loop passes,
     * not counting the work done by ChannelSelector and the other callees.
     */
    public void runSecond() {
        for (int i=0;i<5;i++) {}
        runNinth();
        new ChannelSelector().doEighteenth();
        runNinth();
        new ChannelSelector().doEighteenth();
    }

    public void runThird() {
        for (int i=0;i<4;i++) {}
        runThirteenth();
        new RecordSorter().doTwentyFourth();
        runThirteenth();
        new RecordSorter().doTwentyFourth();
    }

    /**
     * runFourth and runSeventh both reach runTwentyFifth twice, which runs runTwelfth and then
     * StageRunnerG.handleFifth, so each of them enters handleFifth on two separate StageRunnerG
     * objects.
     */
    public void runFourth() {
        for (int i=0;i<4;i++) {}
        runTwentyFifth();
        new WorkerPool().finishFourth();
        runTwentyFifth();
        new WorkerPool().finishFourth();
    }

    public void runFifth() {
        for (int i=0;i<5;i++) {}
        runTwentieth();
        new StageRunnerC().stepSeven();
    }

    public void runSixth() {
        for (int i=0;i<2;i++) {}
        runTenth();
        new StageRunnerB().processZeta();
        runTenth();
        new StageRunnerB().processZeta();
    }

    public void runSeventh() {
        for (int i=0;i<4;i++) {}
        runTwentyFifth();
        new StageRunnerH().advanceFifteenth();
        runTwentyFifth();
        new StageRunnerH().advanceFifteenth();
    }

    /**
     * runEighth goes through runSixteenth before RecordSorter.finishTwentieth. runTwentyFourth
     * calls runEighth twice, so ConfigLoader.doTwentySixth runs once before each of its two
     * OrderModule.doTwelfth calls.
     */
    public void runEighth() {
        for (int i=0;i<1;i++) {}
        runSixteenth();
        new RecordSorter().finishTwentieth();
    }

    public void runNinth() {
        for (int i=0;i<5;i++) {}
        runEighteenth();
        new ConfigLoader().doTwentieth();
    }

    public void runTenth() {
        for (int i=0;i<3;i++) {}
    }

    public void runEleventh() {
        for (int i=0;i<2;i++) {}
    }

    public void runTwelfth() {
        for (int i=0;i<4;i++) {}
    }

    /**
     * runThirteenth crosses into StageRunnerF.finishSixth, which runs StageRunnerF.stageSixth and
     * finishNinth before ConfigLoader.finishFourth. runThird repeats runThirteenth twice.
     */
    public void runThirteenth() {
        for (int i=0;i<3;i++) {}
        runFourteenth();
        new StageRunnerF().finishSixth();
    }

    public void runFourteenth() {
        for (int i=0;i<5;i++) {}
    }

    /**
     * runFifteenth calls runNineteenth twice, and each of those runs runFifth, which runs
     * runTwentieth and then StageRunnerC.stepSeven. Within this class that is 2 + 2 × (5 + 5 + 5)
     * = 32 loop passes.
     */
    public void runFifteenth() {
        for (int i=0;i<2;i++) {}
        runNineteenth();
        new RecordSorter().doSecond();
        runNineteenth();
        new RecordSorter().doSecond();
    }

    public void runSixteenth() {
        for (int i=0;i<1;i++) {}
        new ConfigLoader().doTwentySixth();
    }

    public void runSeventeenth() {
        for (int i=0;i<1;i++) {}
    }

    public void runEighteenth() {
        for (int i=0;i<5;i++) {}
        runTwentySixth();
        new ConfigLoader().finishFirst();
    }

    public void runNineteenth() {
        for (int i=0;i<5;i++) {}
        runFifth();
        new IndexModule().doFourth();
    }

    public void runTwentieth() {
        for (int i=0;i<5;i++) {}
    }

    public void runTwentyFirst() {
        for (int i=0;i<5;i++) {}
        runTwentyThird();
        new TaskQueue().doTwentyFirst();
        runTwentyThird();
        new TaskQueue().doTwentyFirst();
    }

    public void runTwentySecond() {
    }

    public void runTwentyThird() {
        for (int i=0;i<1;i++) {}
        runTwelfth();
        new ConfigLoader().finishNinth();
    }

    public void runTwentyFourth() {
        for (int i=0;i<1;i++) {}
        runEighth();
        new OrderModule().doTwelfth();
        runEighth();
        new OrderModule().doTwelfth();
    }

    public void runTwentyFifth() {
        for (int i=0;i<4;i++) {}
        runTwelfth();
        new StageRunnerG().handleFifth();
    }

    public void runTwentySixth() {
        for (int i=0;i<3;i++) {}
        runEleventh();
        new MetricCounter().doTwentyFifth();
    }

    /**
     * From bindViews to the end of the class every method body is empty, so a call to any of them
     * returns at once and changes no field.
     */
    public void bindViews() {
    }

    public void blendWeights() {
    }

    public void compute() {
    }

    public void executeStage() {
    }

    public void exportWeights() {
    }

    public void finish() {
    }

    public void finishRender() {
    }

    public void finishStage() {
    }

    public void holdInputs() {
    }

    public void joinOutputs() {
    }

    public void linkOutputs() {
    }

    public void loadWeights() {
    }

    public void normalizeInputs() {
    }

    public void normalizeWeights() {
    }

    public void prepare() {
    }

    public void prepareItems() {
    }

    public void prepareRun() {
    }

    public void prepareStage() {
    }

    public void queue() {
    }

    public void rankWeights() {
    }

    public void refresh() {
    }

    public void releaseStage() {
    }

    public void render() {
    }

    public void scoreWeights() {
    }

    public void seal() {
    }

    public void setup() {
    }

    public void stepSixteen() {
    }

    public void stepTen() {
    }

    public void stepTwenty() {
    }

    public void stepj() {
    }

    public void steps() {
    }

    public void stepv() {
    }

    public void tick() {
    }

    public void track() {
    }

    public void update() {
    }
}
