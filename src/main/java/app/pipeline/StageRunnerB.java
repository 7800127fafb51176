/*
 * Each process method counts through a short loop with an empty body, and most then call another
 * process method here followed by a method on a new object of another app.pipeline class.
 * processZeta is the common hub: processAlpha, processGamma and processKappa call it, and it runs
 * processDelta, which leaves for StageRunnerH.advanceFifth.
 */
package app.pipeline;

public class StageRunnerB {

    /**
     * These are package-private instance fields; each StageRunnerB object starts with its own copy
     * of these values.
     */
    int offsetA = 45;
    int offsetB = 61;
    int offsetC = 3;
    int offsetD = 20;
    int offsetE = 69;
    int offsetF = 88;
    int offsetG = 26;
    int offsetH = 94;
    int offsetI = 88;
    int offsetJ = 78;
    int offsetK = 6;
    int offsetL = 79;
    int offsetM = 55;
    int offsetN = 35;

    public void processAlpha() {
        for (int i=0;i<2;i++) {}
        processZeta();
        new IndexModule().finishSeventh();
    }

    public void processBeta() {
        for (int i=0;i<2;i++) {}
        processTheta();
        new HistoryModule().doTwelfth();
    }

    public void processGamma() {
        for (int i=0;i<4;i++) {}
        processZeta();
        new StageRunnerH().advanceThird();
        processZeta();
        new StageRunnerH().advanceThird();
    }

    public void processDelta() {
        for (int i=0;i<3;i++) {}
        new StageRunnerH().advanceFifth();
    }

    public void processEpsilon() {
        for (int i=0;i<3;i++) {}
    }

    public void processZeta() {
        for (int i=0;i<5;i++) {}
        processDelta();
        new ReportHelperQ().doNinth();
    }

    public void processEta() {
    }

    public void processTheta() {
        for (int i=0;i<1;i++) {}
    }

    public void processIota() {
        for (int i=0;i<2;i++) {}
        processEpsilon();
        new LayoutHelper().doSeventeenth();
        processEpsilon();
        new LayoutHelper().doSeventeenth();
    }

    public void processKappa() {
        for (int i=0;i<1;i++) {}
        processZeta();
        new NetworkHelper().doFirst();
    }

    /**
     * processLambda runs processAlpha twice, so one call reaches processZeta, processDelta and
     * StageRunnerH.advanceFifth twice each, and IndexModule.finishSeventh twice.
     */
    public void processLambda() {
        for (int i=0;i<2;i++) {}
        processAlpha();
        new WorkerPool().doFourteenth();
        processAlpha();
        new WorkerPool().doFourteenth();
    }

    /**
     * Every method from alignStage to the end of the class has an empty body.
     */
    public void alignStage() {
    }

    public void batchStage() {
    }

    public void commit() {
    }

    public void emitStage() {
    }

    public void finish() {
    }

    public void gateStage() {
    }

    public void initStage() {
    }

    public void joinStage() {
    }

    public void load() {
    }

    public void merge() {
    }

    public void parse() {
    }

    public void prepare() {
    }

    public void transform() {
    }

    public void validate() {
    }
}
