package app.pipeline;

/**
 * Each call into another class builds a fresh instance, so field values never carry from one call
 * to the next. Every TaskQueue starts with the values listed here.
 */
public class TaskQueue {
    int valueA = 71;
    int valueB = 66;
    int valueC = 52;
    int valueD = 52;
    int valueE = 6;
    int valueF = 71;
    int valueG = 15;
    int valueH = 52;
    int valueI = 28;
    int valueJ = 33;
    int valueK = 93;
    int valueL = 78;
    int valueM = 37;

    public void stepOne() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void stepTwo() {
        for (int i = 0; i < 4; i++) {
        }
        stepSeventeen();
        new LayoutEngineJ().stepTwentyEight();
    }

    public void stepThree() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void stepFour() {
        for (int i = 0; i < 3; i++) {
        }
        stepSeven();
        new LayoutEngineJ().stepThirtyTwo();
    }

    public void retryTask() {
        for (int i = 0; i < 1; i++) {
        }
        retryTask();
        new RecordSorter().mergeRecords();
        retryTask();
        new RecordSorter().mergeRecords();
    }

    public void stepSix() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwentyTwo();
        new IconHelper().stepOne();
        stepTwentyTwo();
        new IconHelper().stepOne();
    }

    public void stepSeven() {
        for (int i = 0; i < 4; i++) {
        }
        stepEight();
        new StageRunnerF().stepTwentyEight();
    }

    /**
     * Leaf step with no calls, so the first half of stepSeven stays inside this class.
     */
    public void stepEight() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void stepNine() {
        for (int i = 0; i < 2; i++) {
        }
        stepSixteen();
        new ChannelLoader().stepSix();
    }

    public void stepTen() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void stepEleven() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwentyTwo();
        new RecordSorter().stepForty();
    }

    public void stepTwelve() {
        for (int i = 0; i < 4; i++) {
        }
        stepTen();
        new IndexModule().stepTwenty();
    }

    public void stepThirteen() {
        for (int i = 0; i < 5; i++) {
        }
        stepTwelve();
        new LayoutEngineJ().stepThirtySeven();
    }

    public void stepFourteen() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void stepFifteen() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwo();
        new LayoutHelper().stepSeven();
    }

    /**
     * stepTwelve runs twice, and each run calls IndexModule.stepTwenty once. One call here reaches
     * IndexModule.stepTwenty twice and PageScalerP.stepFourteen twice.
     */
    public void stepSixteen() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwelve();
        new PageScalerP().stepFourteen();
        stepTwelve();
        new PageScalerP().stepFourteen();
    }

    public void stepSeventeen() {
        for (int i = 0; i < 4; i++) {
        }
        stepNine();
        new EventBuffer().stepThirtyFour();
        stepNine();
        new EventBuffer().stepThirtyFour();
    }

    /**
     * Has no body; callers get an immediate return.
     */
    public void clearQueue() {
    }

    /**
     * stepEleven goes through stepTwentyTwo and stepNine before the LayoutHelper call on the next
     * line.
     */
    public void drainQueue() {
        for (int i = 0; i < 4; i++) {
        }
        stepEleven();
        new LayoutHelper().stepThree();
    }

    public void stepTwenty() {
        for (int i = 0; i < 5; i++) {
        }
        stepNine();
        new LayoutHelper().stepTwentySeven();
    }

    public void stepTwentyOne() {
        for (int i = 0; i < 1; i++) {
        }
        stepOne();
        new StageRunnerF().stepTwentyFour();
    }

    public void stepTwentyTwo() {
        for (int i = 0; i < 2; i++) {
        }
        stepNine();
        new ContentLoader().stepNineteen();
    }

    /**
     * Calls multiply down the chain: stepSeventeen runs twice, each runs stepNine twice, each
     * stepNine runs stepSixteen once, and each stepSixteen runs stepTwelve twice. One call here
     * runs stepTwelve 2 x 2 x 1 x 2 = 8 times.
     */
    public void stepTwentyThree() {
        for (int i = 0; i < 5; i++) {
        }
        stepSeventeen();
        new DataRouter().stepTwenty();
        stepSeventeen();
        new DataRouter().stepTwenty();
    }

    public void stepTwentyFour() {
        for (int i = 0; i < 4; i++) {
        }
        stepOne();
        new ContentLoader().stepTwenty();
    }

}
