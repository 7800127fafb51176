package app.pipeline;

public class StageRunnerG {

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

    /**
     * Leaf step reached through handleThird; handleSecond, handleSixth, handleTwelfth and
     * handleSeventeenth all end here.
     */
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

    public void handleFourth() {
        for (int i=0;i<1;i++) {}
        handleEleventh();
        new GraphDrawerH().doTwentySecond();
    }

    /**
     * Through handleThird the order is handleFirst, NetworkHelper.doThird, then
     * ChartStepHelperX.doEighteenth.
     */
    public void handleFifth() {
        for (int i=0;i<3;i++) {}
        handleThird();
        new ChartStepHelperX().doEighteenth();
    }

    /**
     * handleFifth and LayoutHelper.doEleventh alternate, two of each, and each doEleventh runs on
     * its own LayoutHelper.
     */
    public void handleSixth() {
        for (int i=0;i<4;i++) {}
        handleFifth();
        new LayoutHelper().doEleventh();
        handleFifth();
        new LayoutHelper().doEleventh();
    }

    public void handleSeventh() {
        for (int i=0;i<5;i++) {}
        handleSeventh();
        new RecordSorter().finishTenth();
    }

    public void handleEighth() {
        for (int i=0;i<5;i++) {}
    }

    public void handleNinth() {
        for (int i=0;i<3;i++) {}
        handleSixteenth();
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
     * handleFifth runs twice, so handleFirst runs twice and StageRunnerH.advanceTenth runs twice
     * on separate instances.
     */
    public void handleTwelfth() {
        for (int i=0;i<2;i++) {}
        handleFifth();
        new StageRunnerH().advanceTenth();
        handleFifth();
        new StageRunnerH().advanceTenth();
    }

    public void handleThirteenth() {
        for (int i=0;i<1;i++) {}
        handleThirteenth();
        new IndexModule().doSixth();
        handleThirteenth();
        new IndexModule().doSixth();
    }

    public void handleFourteenth() {
        for (int i=0;i<1;i++) {}
        handleTwelfth();
        new GraphDrawerH().doEleventh();
    }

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
     * handleSecond runs twice, each through handleFifth once, so handleFifth runs twice and
     * StageRunnerD.waitSix twice.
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
}
