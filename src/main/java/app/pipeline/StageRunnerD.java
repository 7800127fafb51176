/*
 * The wait methods form call chains: each counts through a short loop with an empty body, may call
 * a lower wait method, and then calls a method on a new object of another app.pipeline class, with
 * several methods repeating the pair. waitNine and its callee waitEight sit under waitThree,
 * waitTwelve and waitSeventeen, so much of their work passes through the doubled calls inside
 * waitNine.
 */
package app.pipeline;

public class StageRunnerD {

    /**
     * These are package-private instance fields, set fresh on each new StageRunnerD.
     */
    int delayA = 80;
    int delayB = 13;
    int delayC = 71;
    int delayD = 47;
    int delayE = 40;
    int delayF = 2;
    int delayG = 52;
    int delayH = 49;
    int delayI = 66;
    int delayJ = 98;
    int delayK = 8;
    int delayL = 10;
    int delayM = 88;

    public void waitOne() {
        for (int i=0;i<3;i++) {}
        waitNineteen();
        new CacheIndex().doEighteenth();
    }

    public void waitTwo() {
        for (int i=0;i<4;i++) {}
        new ChannelLoader().doSeventh();
    }

    /**
     * waitThree repeats waitNine, doubling its figures to 3 + 2 × 30 = 63 loop passes and eight
     * HistoryModule.doSeventeenth calls. Each waitNine is followed by StageRunnerF.stageSeventh.
     */
    public void waitThree() {
        for (int i=0;i<3;i++) {}
        waitNine();
        new StageRunnerF().stageSeventh();
        waitNine();
        new StageRunnerF().stageSeventh();
    }

    public void waitFour() {
        for (int i=0;i<2;i++) {}
        waitSeven();
        new StageRunnerE().phaseFifth();
    }

    public void waitFive() {
        for (int i=0;i<2;i++) {}
        waitSeventeen();
        new TaskQueue().doSeventeenth();
        waitSeventeen();
        new TaskQueue().doSeventeenth();
    }

    public void waitSix() {
        for (int i=0;i<4;i++) {}
    }

    public void waitSeven() {
        for (int i=0;i<4;i++) {}
        new StageRunnerH().advanceTwentySecond();
    }

    public void waitEight() {
        for (int i=0;i<5;i++) {}
        waitEleven();
        new HistoryModule().doSeventeenth();
        waitEleven();
        new HistoryModule().doSeventeenth();
    }

    /**
     * waitNine runs waitEight twice, and each waitEight runs waitEleven twice. One waitNine
     * therefore gives 4 + 2 × (5 + 2 × 4) = 30 loop passes here, four HistoryModule.doSeventeenth
     * calls and two FileScanner.doFourth calls.
     */
    public void waitNine() {
        for (int i=0;i<4;i++) {}
        waitEight();
        new FileScanner().doFourth();
        waitEight();
        new FileScanner().doFourth();
    }

    public void waitTen() {
        for (int i=0;i<3;i++) {}
    }

    public void waitEleven() {
        for (int i=0;i<4;i++) {}
    }

    public void waitTwelve() {
        for (int i=0;i<1;i++) {}
        waitNine();
        new HistoryModule().doFirst();
    }

    public void waitThirteen() {
        for (int i=0;i<3;i++) {}
        waitTwentyOne();
        new ConfigLoader().doFifteenth();
    }

    public void waitFourteen() {
        for (int i=0;i<3;i++) {}
        waitEleven();
        new OrderModule().doNinth();
        waitEleven();
        new OrderModule().doNinth();
    }

    public void waitFifteen() {
        for (int i=0;i<3;i++) {}
        waitTwelve();
        new GraphDrawerH().doThirteenth();
    }

    public void waitSixteen() {
    }

    public void waitSeventeen() {
        for (int i=0;i<2;i++) {}
        waitNine();
        new ChannelSelector().doSeventh();
    }

    public void waitEighteen() {
        for (int i=0;i<4;i++) {}
    }

    public void waitNineteen() {
        for (int i=0;i<3;i++) {}
        waitTwo();
        new StageRunnerB().processDelta();
    }

    /**
     * waitTwenty descends through waitThirteen and waitTwentyOne, then calls waitOne twice, each
     * going through waitNineteen to waitTwo. That makes 1 + 3 + 5 + 2 × (3 + 3 + 4) = 29 loop
     * passes before StageRunnerH.advanceSecond.
     */
    public void waitTwenty() {
        for (int i=0;i<1;i++) {}
        waitThirteen();
        new StageRunnerH().advanceSecond();
    }

    public void waitTwentyOne() {
        for (int i=0;i<5;i++) {}
        waitOne();
        new ConfigLoader().doNinth();
        waitOne();
        new ConfigLoader().doNinth();
    }

    /**
     * Every method from advance to the end of the class has an empty body. This includes stepTwo,
     * stepFive, stepTwelve and stepFourteen, whose namesakes in StageRunnerC have bodies.
     */
    public void advance() {
    }

    public void completeRun() {
    }

    public void finish() {
    }

    public void fireEvent() {
    }

    public void flush() {
    }

    public void markDone() {
    }

    public void primeRunner() {
    }

    public void resume() {
    }

    public void runOnce() {
    }

    public void settle() {
    }

    public void start() {
    }

    public void stepFive() {
    }

    public void stepFourteen() {
    }

    public void stepSeventeen() {
    }

    public void stepTwelve() {
    }

    public void stepTwenty() {
    }

    public void stepTwo() {
    }

    public void suspend() {
    }
}
