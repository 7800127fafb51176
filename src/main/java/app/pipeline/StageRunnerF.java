package app.pipeline;

public class StageRunnerF {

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

    public void finishFirst() {
    }

    /**
     * Carries finishTwelfth's fan-out once, which is 16 finishSeventh calls, before
     * HistoryModule.doFourteenth.
     */
    public void finishSecond() {
        for (int i=0;i<3;i++) {}
        finishTwelfth();
        new HistoryModule().doFourteenth();
    }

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
     * finishThird runs twice, each reaching finishSecond once, so the finishSecond chains alone
     * run finishSeventh 32 times per call.
     */
    public void finishFifth() {
        for (int i=0;i<2;i++) {}
        finishThird();
        new StageRunnerE().phaseThirteenth();
        finishThird();
        new StageRunnerE().phaseThirteenth();
    }

    public void finishSixth() {
        for (int i=0;i<3;i++) {}
        stageSixth();
        new ConfigLoader().finishFourth();
    }

    public void finishSeventh() {
        for (int i=0;i<4;i++) {}
        stageNinth();
        new ReportHelperQ().doSixteenth();
    }

    /**
     * Two stageTwentyFourth calls double its counts: stageEighth 4 times and finishSeventh 16
     * times.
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

    public void finishEleventh() {
        for (int i=0;i<3;i++) {}
        stageEighteenth();
        new ChannelSelector().finishFourteenth();
        stageEighteenth();
        new ChannelSelector().finishFourteenth();
    }

    /**
     * stageFourteenth runs twice, stageEighth 4 times, stageEighteenth 8 times and finishSeventh
     * 16 times. Any step added inside finishSeventh therefore runs 16 times per call along this
     * chain.
     */
    public void finishTwelfth() {
        for (int i=0;i<1;i++) {}
        stageFourteenth();
        new LayoutEngineJ().doEighteenth();
        stageFourteenth();
        new LayoutEngineJ().doEighteenth();
    }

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
     * stageTwelfth runs twice, so finishSeventh runs 8 times per call.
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
     * stageTwentySecond reaches stageTwelfth once through stageSeventh, so the two calls run
     * finishSeventh 8 times.
     */
    public void stageFifth() {
        for (int i=0;i<1;i++) {}
        stageTwentySecond();
        new NetworkHelper().doTwelfth();
        stageTwentySecond();
        new NetworkHelper().doTwelfth();
    }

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

    public void stageEighth() {
        for (int i=0;i<1;i++) {}
        stageEighteenth();
        new MetricCounter().doFourth();
        stageEighteenth();
        new MetricCounter().doFourth();
    }

    /**
     * Through stageEleventh the order is stageSixth, ContentLoader.doEighth, then
     * RecordSorter.finishTenth.
     */
    public void stageNinth() {
        for (int i=0;i<4;i++) {}
        stageEleventh();
        new RecordSorter().finishTenth();
    }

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

    /**
     * finishEleventh runs stageEighteenth twice, so finishSeventh runs 4 times before
     * ContentLoader.doSecond.
     */
    public void stageTwelfth() {
        for (int i=0;i<2;i++) {}
        finishEleventh();
        new ContentLoader().doSecond();
    }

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

    public void stageTwentyThird() {
        for (int i=0;i<1;i++) {}
        stageTwentySecond();
        new StageRunnerG().handleEighth();
        stageTwentySecond();
        new StageRunnerG().handleEighth();
    }

    /**
     * stageEighth runs twice, giving stageEighteenth 4 times and finishSeventh 8 times per call.
     */
    public void stageTwentyFourth() {
        for (int i=0;i<5;i++) {}
        stageEighth();
        new MetricCounter().doNineteenth();
        stageEighth();
        new MetricCounter().doNineteenth();
    }

    public void stageTwentyFifth() {
        for (int i=0;i<5;i++) {}
        stageTwelfth();
        new ChannelLoader().doSecond();
    }

    public void stageTwentySixth() {
        for (int i=0;i<4;i++) {}
    }
}
