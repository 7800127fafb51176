/*
 * Runs fixed sequences of calls: each step method first calls some of this class's own steps, then
 * a step on a newly created object of another class, often doing the pair twice. Nothing is passed
 * in or returned, so a call's effect is only the order of the calls it makes. Within this class
 * the own calls form no cycle, and chains bottom out at the call-free touchSorter, emptySort,
 * stepEighteen, stepFortyOne and stepFortySeven. Two long spines carry most calls. One runs from
 * stepThirteen through stepFourteen, stepFortyFour, stepThirtyTwo and stepTwentyThree. The other
 * runs from stepFour through stepThirtyFive, stepThirtySix, stepSix, stepTwelve and stepSeven.
 */
package app.pipeline;

public class RecordSorter {
    int valueA = 32;
    int valueB = 21;
    int valueC = 74;
    int valueD = 99;
    int valueE = 90;
    int valueF = 55;
    int valueG = 93;
    int valueH = 16;
    int valueI = 37;
    int valueJ = 57;
    int valueK = 1;
    int valueL = 99;
    int valueM = 36;
    int valueN = 86;
    int valueO = 20;

    /**
     * Runs stepTwelve twice, each followed by StageRunnerF.stepSixteen. Each stepTwelve ends at
     * stepSeven's stepEighteen and PageScalerP.stepFifteen, then runs AccountModule.stepTwelve.
     */
    public void stepTwentySeven() {
        for (int i = 0; i < 5; i++) {
        }
        stepTwelve();
        new StageRunnerF().stepSixteen();
        stepTwelve();
        new StageRunnerF().stepSixteen();
    }

    public void stepTwentyEight() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void stepTwentyNine() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each stepThirteen reaches touchSorter 4 times (2 stepFourteen × 2 stepThirtyTwo), so one
     * call here makes 8, with a PageScalerP.stepSeventeen after each half.
     */
    public void stepThirty() {
        for (int i = 0; i < 2; i++) {
        }
        stepThirteen();
        new PageScalerP().stepSeventeen();
        stepThirteen();
        new PageScalerP().stepSeventeen();
    }

    /**
     * stepFortySeven makes no calls, so the only hand-offs are two IconHelper.stepEleven calls,
     * each on its own new object.
     */
    public void stepThirtyOne() {
        for (int i = 0; i < 1; i++) {
        }
        stepFortySeven();
        new IconHelper().stepEleven();
        stepFortySeven();
        new IconHelper().stepEleven();
    }

    /**
     * Shared by stepThirtyEight, stepFortyFour and stepEleven. touchSorter and
     * StageRunnerC.stepSeven run through stepTwentyThree before StageRunnerA.stepSixteen.
     */
    public void stepThirtyTwo() {
        for (int i = 0; i < 1; i++) {
        }
        stepTwentyThree();
        new StageRunnerA().stepSixteen();
    }

    public void stepThirtyThree() {
        for (int i = 0; i < 4; i++) {
        }
        stepFortyFour();
        new StageRunnerF().stepTen();
    }

    public void stepThirtyFour() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwentyFive();
        new StageRunnerC().stepFour();
    }

    public void stepThirtyFive() {
        for (int i = 0; i < 5; i++) {
        }
        stepThirtySix();
        new EventBuffer().stepFifteen();
    }

    /**
     * Runs stepSix twice, and each stepSix reaches stepEighteen once through stepTwelve and
     * stepSeven. The rounds alternate with ChannelSelector.stepThree.
     */
    public void stepThirtySix() {
        for (int i = 0; i < 2; i++) {
        }
        stepSix();
        new ChannelSelector().stepThree();
        stepSix();
        new ChannelSelector().stepThree();
    }

    public void resetSorter() {
    }

    /**
     * Called on new sorters by EventBuffer.stepSixteen. It ends by calling
     * EventBuffer.stepSeventeen, which makes no calls.
     */
    public void stepThirtyEight() {
        for (int i = 0; i < 5; i++) {
        }
        stepThirtyTwo();
        new EventBuffer().stepSeventeen();
    }

    /**
     * 2 stepFour × 1 stepThirtyFive × 1 stepThirtySix × 2 stepSix gives 4 stepEighteen calls per
     * run.
     */
    public void stepThirtyNine() {
        for (int i = 0; i < 4; i++) {
        }
        stepFour();
        new ConfigLoader().stepSixteen();
        stepFour();
        new ConfigLoader().stepSixteen();
    }

    public void stepForty() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void stepFortyOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void emptySort() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * WorkerPool.stepSeventeen calls it on new sorters. stepEight's touchSorter and
     * TaskRunner.stepNine come before AccountModule.stepEight.
     */
    public void flushRecords() {
        for (int i = 0; i < 4; i++) {
        }
        stepEight();
        new AccountModule().stepEight();
    }

    /**
     * Two stepThirtyTwo rounds make touchSorter run twice, each round followed by
     * LayoutHelper.stepTwentyEight.
     */
    public void stepFortyFour() {
        for (int i = 0; i < 4; i++) {
        }
        stepThirtyTwo();
        new LayoutHelper().stepTwentyEight();
        stepThirtyTwo();
        new LayoutHelper().stepTwentyEight();
    }

    public void stepFortyFive() {
        for (int i = 0; i < 4; i++) {
        }
        stepThirtyOne();
        new StageRunnerD().stepTwenty();
        stepThirtyOne();
        new StageRunnerD().stepTwenty();
    }

    public void stepFortySix() {
        for (int i = 0; i < 5; i++) {
        }
        stepTwo();
        new WorkerPool().stepSixteen();
    }

    public void stepFortySeven() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * 2 stepSixteen × 2 stepThirtyEight gives 4 stepThirtyTwo runs, so touchSorter runs 4 times,
     * with a StageRunnerF.stepTwentyTwo after each half.
     */
    public void mergeRecords() {
        for (int i = 0; i < 5; i++) {
        }
        stepSixteen();
        new StageRunnerF().stepTwentyTwo();
        stepSixteen();
        new StageRunnerF().stepTwentyTwo();
    }

    /**
     * All 8 touchSorter calls from stepNineteen finish before ReportHelperQ.stepOne.
     */
    public void stepOne() {
        for (int i = 0; i < 5; i++) {
        }
        stepNineteen();
        new ReportHelperQ().stepOne();
    }

    public void stepTwo() {
        for (int i = 0; i < 3; i++) {
        }
        stepFourteen();
        new EventBuffer().bufferSize();
    }

    /**
     * Two flushRecords rounds give 2 touchSorter calls, each round followed by
     * ConfigLoader.stepNineteen.
     */
    public void stepThree() {
        for (int i = 0; i < 3; i++) {
        }
        flushRecords();
        new ConfigLoader().stepNineteen();
        flushRecords();
        new ConfigLoader().stepNineteen();
    }

    /**
     * Runs the whole stepThirtyFive chain, including EventBuffer.stepFifteen, before
     * NetworkProbe.stepSix. stepFive, stepSeventeen and stepThirtyNine call it.
     */
    public void stepFour() {
        for (int i = 0; i < 5; i++) {
        }
        stepThirtyFive();
        new NetworkProbe().stepSix();
    }

    /**
     * Two stepFour rounds, 4 stepEighteen calls in all, alternating with ChannelLoader.stepTwo.
     */
    public void stepFive() {
        for (int i = 0; i < 1; i++) {
        }
        stepFour();
        new ChannelLoader().stepTwo();
        stepFour();
        new ChannelLoader().stepTwo();
    }

    public void stepSix() {
        for (int i = 0; i < 4; i++) {
        }
        stepTwelve();
        new ChartStepHelperX().stepThirteen();
    }

    public void stepSeven() {
        for (int i = 0; i < 1; i++) {
        }
        stepEighteen();
        new PageScalerP().stepFifteen();
    }

    public void stepEight() {
        for (int i = 0; i < 2; i++) {
        }
        stepTwentyThree();
        new TaskRunner().stepNine();
    }

    public void stepNine() {
        for (int i = 0; i < 1; i++) {
        }
        mergeRecords();
        new AccountModule().stepThree();
    }

    public void stepTen() {
        for (int i = 0; i < 5; i++) {
        }
        touchSorter();
        new IconHelper().stepOne();
    }

    public void stepEleven() {
        for (int i = 0; i < 3; i++) {
        }
        stepThirtyTwo();
        new LayoutEngineJ().stepEighteen();
    }

    /**
     * Called on fresh sorters by EventBuffer.stepThree. stepSeven must finish, including
     * PageScalerP.stepFifteen, before AccountModule.stepTwelve.
     */
    public void stepTwelve() {
        for (int i = 0; i < 1; i++) {
        }
        stepSeven();
        new AccountModule().stepTwelve();
    }

    /**
     * Each stepFourteen reaches touchSorter twice through stepFortyFour, so one call here makes 4.
     */
    public void stepThirteen() {
        for (int i = 0; i < 4; i++) {
        }
        stepFourteen();
        new NetworkHelper().stepTwentyNine();
        stepFourteen();
        new NetworkHelper().stepTwentyNine();
    }

    public void stepFourteen() {
        for (int i = 0; i < 2; i++) {
        }
        stepFortyFour();
        new ConfigLoader().stepTwentyEight();
    }

    public void stepFifteen() {
        for (int i = 0; i < 4; i++) {
        }
        stepTen();
        new AccountModule().stepEight();
    }

    /**
     * StageScheduler.stepEleven calls it on new sorters. Two stepThirtyEight runs, each followed
     * by TaskQueue.retryTask, which makes no calls.
     */
    public void stepSixteen() {
        for (int i = 0; i < 3; i++) {
        }
        stepThirtyEight();
        new TaskQueue().retryTask();
        stepThirtyEight();
        new TaskQueue().retryTask();
    }

    public void stepSeventeen() {
        for (int i = 0; i < 2; i++) {
        }
        stepFour();
        new StageRunnerH().stepTwentyEight();
    }

    public void stepEighteen() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * 2 stepThirteen × 2 stepFourteen × 2 stepThirtyTwo gives 8 touchSorter calls, with a
     * ConfigLoader.stepTwo after each half.
     */
    public void stepNineteen() {
        for (int i = 0; i < 5; i++) {
        }
        stepThirteen();
        new ConfigLoader().stepTwo();
        stepThirteen();
        new ConfigLoader().stepTwo();
    }

    /**
     * Called on new sorters by DataRouter.stepNineteen. It runs stepSix, then
     * WorkerPool.stepTwentyOne on a new pool.
     */
    public void stepTwenty() {
        for (int i = 0; i < 5; i++) {
        }
        stepSix();
        new WorkerPool().stepTwentyOne();
    }

    public void stepTwentyOne() {
        for (int i = 0; i < 5; i++) {
        }
        emptySort();
        new ChannelSelector().stepFortyTwo();
    }

    public void stepTwentyTwo() {
        for (int i = 0; i < 4; i++) {
        }
        stepSeven();
        new PageScalerP().stepSix();
    }

    public void stepTwentyThree() {
        for (int i = 0; i < 4; i++) {
        }
        touchSorter();
        new StageRunnerC().stepSeven();
    }

    public void touchSorter() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * stepFortyOne makes no calls, so each half is in effect a TaskRunner.stepFour call on a new
     * object.
     */
    public void stepTwentyFive() {
        for (int i = 0; i < 5; i++) {
        }
        stepFortyOne();
        new TaskRunner().stepFour();
        stepFortyOne();
        new TaskRunner().stepFour();
    }

    /**
     * Two stepFourteen rounds give 4 touchSorter calls, each round followed by TaskQueue.stepFour.
     */
    public void stepTwentySix() {
        for (int i = 0; i < 5; i++) {
        }
        stepFourteen();
        new TaskQueue().stepFour();
        stepFourteen();
        new TaskQueue().stepFour();
    }

    public void applyOrder() {
    }

    public void applyRules() {
    }

    public void archiveRecords() {
    }

    public void clearRecords() {
    }

    public void collate() {
    }

    public void compactRecords() {
    }

    public void compare() {
    }

    public void countRecords() {
    }

    public void dedupe() {
    }

    public void dedupeRecords() {
    }

    public void doNinth() {
    }

    public void doSecond() {
    }

    public void doTwentyFourth() {
    }

    public void doTwentySecond() {
    }

    public void emitSorted() {
    }

    public void evaluate() {
    }

    public void evictStale() {
    }

    public void exportSorted() {
    }

    public void filter() {
    }

    public void filterRecords() {
    }

    public void filterRows() {
    }

    public void finishTenth() {
    }

    public void finishTwentieth() {
    }

    public void flushSorter() {
    }

    public void group() {
    }

    public void groupKeys() {
    }

    public void groupRecords() {
    }

    public void heapify() {
    }

    public void index() {
    }

    public void indexRecords() {
    }

    public void insert() {
    }

    public void insertRecord() {
    }

    public void limitRecords() {
    }

    public void loadRecords() {
    }

    public void markRecords() {
    }

    public void merge() {
    }

    public void mergeRuns() {
    }

    public void mergeSegments() {
    }

    public void normalizeRecords() {
    }

    public void orderRecords() {
    }

    public void pageRecords() {
    }

    public void partition() {
    }

    public void prepare() {
    }

    public void publish() {
    }

    public void rank() {
    }

    public void rankRecords() {
    }

    public void readRecords() {
    }

    public void reverse() {
    }

    public void reverseRecords() {
    }

    public void reverseSorter() {
    }

    public void snapshotRecords() {
    }

    public void sortAll() {
    }

    public void sortAsc() {
    }

    public void sortAscending() {
    }

    public void sortCounts() {
    }

    public void sortDesc() {
    }

    public void sortDescending() {
    }

    public void sortRecords() {
    }

    public void split() {
    }

    public void stepR() {
    }

    public void stepb() {
    }

    public void stepq() {
    }

    public void stepu() {
    }

    public void stepw() {
    }

    public void stepz() {
    }

    public void tagRecords() {
    }

    public void trim() {
    }

    public void trimRecords() {
    }

    public void unique() {
    }

    public void weigh() {
    }
}
