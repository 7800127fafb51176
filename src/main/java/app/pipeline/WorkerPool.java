/*
 * Runs fixed call sequences: each step method calls some of this class's own steps, then a step on
 * a new object of another class, often twice over. The own calls have no cycle. The busiest spine
 * runs from stepTen through stepTwentyOne, stepTwelve, stepFifteen, stepTwentyFour, stepSeventeen
 * and stepOne, doubling at most levels. It ends at the call-free stepTwenty and at new DataRouter
 * objects. Nothing is passed or returned, so what a call does is the order of the calls it makes.
 */
package app.pipeline;

public class WorkerPool {
    int valueA = 32;
    int valueB = 46;
    int valueC = 33;
    int valueD = 36;
    int valueE = 45;
    int valueF = 34;
    int valueG = 66;
    int valueH = 66;
    int valueI = 56;
    int valueJ = 80;
    int valueK = 33;
    int valueL = 18;
    int valueM = 85;
    int valueN = 58;
    int valueO = 21;
    int valueP = 86;
    int valueQ = 53;
    int valueR = 31;
    int valueS = 33;
    int valueT = 73;

    /**
     * stepTwenty makes no calls, so this amounts to one GraphDrawerH.stepFive call on a new
     * object.
     */
    public void stepTwentySeven() {
        for (int i = 0; i < 4; i++) {
        }
        stepTwenty();
        new GraphDrawerH().stepFive();
    }

    public void stepTwentyEight() {
        for (int i = 0; i < 2; i++) {
        }
        stepSeventeen();
        new StageRunnerF().stepNineteen();
    }

    public void stepTwentyNine() {
        for (int i = 0; i < 2; i++) {
        }
        stepTwentyFour();
        new IconHelper().stepEighteen();
    }

    /**
     * stepThirtyOne makes no calls, so the hand-off here is TaskQueue.stepTwo; stepEleven runs
     * this pair twice.
     */
    public void stepThirty() {
        for (int i = 0; i < 4; i++) {
        }
        stepThirtyOne();
        new TaskQueue().stepTwo();
    }

    public void stepThirtyOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Alternates the call-free stepTwenty with DataRouter.stepOne, each on its own new router, so
     * one call makes two router runs.
     */
    public void stepOne() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwenty();
        new DataRouter().stepOne();
        stepTwenty();
        new DataRouter().stepOne();
    }

    public void stepTwo() {
        for (int i = 0; i < 4; i++) {
        }
        stepTwenty();
        new PageScalerP().stepEighteen();
    }

    public void stepThree() {
        for (int i = 0; i < 2; i++) {
        }
        stepFifteen();
        new StageRunnerF().stepFour();
    }

    /**
     * stepThirteen's two releaseWorker and two StageRunnerD.stepTwelve calls finish before
     * HistoryModule.stepEight.
     */
    public void stepFour() {
        for (int i = 0; i < 1; i++) {
        }
        stepThirteen();
        new HistoryModule().stepEight();
    }

    public void stepFive() {
        for (int i = 0; i < 2; i++) {
        }
        stepSeventeen();
        new OrderModule().stepThree();
        stepSeventeen();
        new OrderModule().stepThree();
    }

    public void idleWait() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void stepSeven() {
        for (int i = 0; i < 1; i++) {
        }
        stepTwentyFour();
        new LayoutEngineJ().stepTwenty();
    }

    /**
     * Makes no calls. stepThirteen calls it twice per run, and DataRouter.stepSeventeen calls it
     * on new pools.
     */
    public void releaseWorker() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * 2 stepFour × 2 releaseWorker gives 4 releaseWorker calls, with a StageRunnerF.stepTwo after
     * each half.
     */
    public void stepNine() {
        for (int i = 0; i < 5; i++) {
        }
        stepFour();
        new StageRunnerF().stepTwo();
        stepFour();
        new StageRunnerF().stepTwo();
    }

    /**
     * 2 stepTwentyOne × 16 gives 32 DataRouter.stepOne calls per run, each on a new router.
     */
    public void stepTen() {
        for (int i = 0; i < 1; i++) {
        }
        stepTwentyOne();
        new TaskQueue().stepFourteen();
        stepTwentyOne();
        new TaskQueue().stepFourteen();
    }

    public void stepEleven() {
        for (int i = 0; i < 2; i++) {
        }
        stepThirty();
        new StageRunnerF().stepThirteen();
        stepThirty();
        new StageRunnerF().stepThirteen();
    }

    public void stepTwelve() {
        for (int i = 0; i < 5; i++) {
        }
        stepFifteen();
        new IconHelper().stepOne();
    }

    public void stepThirteen() {
        for (int i = 0; i < 1; i++) {
        }
        releaseWorker();
        new StageRunnerD().stepTwelve();
        releaseWorker();
        new StageRunnerD().stepTwelve();
    }

    public void stepFourteen() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * 2 stepTwentyFour × 8 gives 16 DataRouter.stepOne calls, with an AccountModule.stepFifteen
     * after each half.
     */
    public void stepFifteen() {
        for (int i = 0; i < 4; i++) {
        }
        stepTwentyFour();
        new AccountModule().stepFifteen();
        stepTwentyFour();
        new AccountModule().stepFifteen();
    }

    /**
     * RecordSorter.stepFortySix calls this on new pools. Through stepTwelve and stepFifteen it
     * makes 16 DataRouter.stepOne calls before StageRunnerC.stepSeven.
     */
    public void stepSixteen() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwelve();
        new StageRunnerC().stepSeven();
    }

    /**
     * EventBuffer.stepTwentyThree calls it on new pools. 2 stepOne × 2 gives 4 DataRouter.stepOne
     * calls, and each stepOne is followed by RecordSorter.flushRecords on a new sorter.
     */
    public void stepSeventeen() {
        for (int i = 0; i < 5; i++) {
        }
        stepOne();
        new RecordSorter().flushRecords();
        stepOne();
        new RecordSorter().flushRecords();
    }

    /**
     * stepTwentyTwo runs the call-free stepTwenty and then HistoryModule.stepTwentyTwo. This
     * method alternates that pair with EventBuffer.pollBuffer, twice.
     */
    public void stepEighteen() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwentyTwo();
        new EventBuffer().pollBuffer();
        stepTwentyTwo();
        new EventBuffer().pollBuffer();
    }

    public void stepNineteen() {
    }

    public void stepTwenty() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * RecordSorter.stepTwenty calls it on new pools. stepTwelve's 16 DataRouter.stepOne calls come
     * before CacheIndex.stepFifteen.
     */
    public void stepTwentyOne() {
        for (int i = 0; i < 1; i++) {
        }
        stepTwelve();
        new CacheIndex().stepFifteen();
    }

    public void stepTwentyTwo() {
        for (int i = 0; i < 4; i++) {
        }
        stepTwenty();
        new HistoryModule().stepTwentyTwo();
    }

    public void stepTwentyThree() {
        for (int i = 0; i < 3; i++) {
        }
        stepThirteen();
        new ContentLoader().stepSix();
    }

    /**
     * 2 stepSeventeen × 4 gives 8 DataRouter.stepOne calls, with a CacheWarmer.stepNine after each
     * half.
     */
    public void stepTwentyFour() {
        for (int i = 0; i < 4; i++) {
        }
        stepSeventeen();
        new CacheWarmer().stepNine();
        stepSeventeen();
        new CacheWarmer().stepNine();
    }

    /**
     * Runs stepFour's chain, then EventBuffer.bufferSize, which makes no calls.
     */
    public void stepTwentyFive() {
        for (int i = 0; i < 1; i++) {
        }
        stepFour();
        new EventBuffer().bufferSize();
    }

    public void stepTwentySix() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void awaitWorkers() {
    }

    public void balance() {
    }

    public void bootWorker() {
    }

    public void bootWorkers() {
    }

    public void cancelTasks() {
    }

    public void cancelWorkers() {
    }

    public void checkWorkers() {
    }

    public void countWorkers() {
    }

    public void doFourteenth() {
    }

    public void doSixteenth() {
    }

    public void doSixth() {
    }

    public void doThirteenth() {
    }

    public void doTwentyFirst() {
    }

    public void doTwentyFourth() {
    }

    public void drainQueue() {
    }

    public void drainTasks() {
    }

    public void drainWorker() {
    }

    public void drainWorkers() {
    }

    public void enlistWorker() {
    }

    public void execute() {
    }

    public void finishFourth() {
    }

    public void flushTasks() {
    }

    public void inspectWorker() {
    }

    public void interruptWorkers() {
    }

    public void join() {
    }

    public void joinWorker() {
    }

    public void joinWorkers() {
    }

    public void killIdle() {
    }

    public void launchWorker() {
    }

    public void leaseWorker() {
    }

    public void monitorWorkers() {
    }

    public void offer() {
    }

    public void organizeWorkers() {
    }

    public void pauseWorker() {
    }

    public void pauseWorkers() {
    }

    public void pruneWorkers() {
    }

    public void queueWork() {
    }

    public void queueWorker() {
    }

    public void resumeWorker() {
    }

    public void resumeWorkers() {
    }

    public void scheduleTask() {
    }

    public void shutdownPool() {
    }

    public void spawn() {
    }

    public void spawnWorker() {
    }

    public void spawnWorkers() {
    }

    public void start() {
    }

    public void startWorker() {
    }

    public void startWorkers() {
    }

    public void stopWorker() {
    }

    public void submit() {
    }

    public void submitTask() {
    }

    public void trimPool() {
    }

    public void updatePool() {
    }

    public void updateWorkers() {
    }

    public void verifyWorker() {
    }

    public void yieldWorkers() {
    }
}
