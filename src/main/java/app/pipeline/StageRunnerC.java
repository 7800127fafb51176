/*
 * Step methods each run a short loop with an empty body, then most call one lower step here and a
 * method on a newly created object elsewhere in app.pipeline. stepTwo, stepThree and stepTen call
 * only outside objects. stepEight and stepFourteen call stepFour directly, and stepNine reaches it
 * through stepFourteen. stepFive and stepFifteen both call stepTen.
 */
package app.pipeline;

public class StageRunnerC {

    int limitA = 46;
    int limitB = 57;
    int limitC = 41;
    int limitD = 90;
    int limitE = 0;
    int limitF = 32;
    int limitG = 12;
    int limitH = 14;
    int limitI = 69;
    int limitJ = 63;
    int limitK = 98;
    int limitL = 56;
    int limitM = 71;
    int limitN = 72;
    int limitO = 80;
    int limitP = 77;

    public void stepOne() {
        for (int i=0;i<5;i++) {}
        stepNine();
        new ConfigLoader().doThirteenth();
    }

    public void stepTwo() {
        for (int i=0;i<5;i++) {}
        new HistoryModule().finishFifth();
        new HistoryModule().finishFifth();
    }

    public void stepThree() {
        for (int i=0;i<3;i++) {}
        new RecordSorter().doSecond();
    }

    public void stepFour() {
        for (int i=0;i<4;i++) {}
    }

    public void stepFive() {
        for (int i=0;i<4;i++) {}
        stepTen();
        new DataRouter().doTwelfth();
    }

    public void stepSix() {
        for (int i=0;i<4;i++) {}
    }

    /**
     * stepSeven runs stepThree twice, so RecordSorter.doSecond and ConfigLoader.doSixth alternate,
     * two calls each on four separate objects. Its own loop passes total 1 + 2 × 3 = 7.
     */
    public void stepSeven() {
        for (int i=0;i<1;i++) {}
        stepThree();
        new ConfigLoader().doSixth();
        stepThree();
        new ConfigLoader().doSixth();
    }

    public void stepEight() {
        for (int i=0;i<3;i++) {}
        stepFour();
        new StageRunnerB().processIota();
    }

    public void stepNine() {
        for (int i=0;i<3;i++) {}
        stepFourteen();
        new WorkerPool().doSixteenth();
    }

    public void stepTen() {
        for (int i=0;i<3;i++) {}
        new ContentLoader().doTwentyThird();
    }

    /**
     * stepEleven goes through stepNine twice, each running stepFourteen and then stepFour. That
     * gives 5 + 2 × (3 + 5 + 4) = 29 loop passes here, and a WorkerPool.doSixteenth call before
     * each WorkerPool.doTwentyFourth.
     */
    public void stepEleven() {
        for (int i=0;i<5;i++) {}
        stepNine();
        new WorkerPool().doTwentyFourth();
        stepNine();
        new WorkerPool().doTwentyFourth();
    }

    public void stepTwelve() {
        for (int i=0;i<3;i++) {}
        stepThree();
        new ChartStepHelperX().doTwelfth();
    }

    /**
     * flushBuffer and every method from acquire to the end of the class have empty bodies.
     */
    public void flushBuffer() {
    }

    public void stepFourteen() {
        for (int i=0;i<5;i++) {}
        stepFour();
        new ChartStepHelperX().finishEleventh();
    }

    public void stepFifteen() {
        for (int i=0;i<5;i++) {}
        stepTen();
        new CacheWarmer().doEleventh();
    }

    public void acquire() {
    }

    public void advance() {
    }

    public void applyFourth() {
    }

    public void applySecond() {
    }

    public void applySeventh() {
    }

    public void applyThirteenth() {
    }

    public void applyTwelfth() {
    }

    public void assemble() {
    }

    public void commit() {
    }

    public void complete() {
    }

    public void decode() {
    }

    public void end() {
    }

    public void gate() {
    }

    public void group() {
    }

    public void invoke() {
    }

    public void keep() {
    }

    public void next() {
    }

    public void open() {
    }

    public void prepare() {
    }

    public void rewind() {
    }

    public void skip() {
    }
}
