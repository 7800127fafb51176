/*
 * Runs fixed call sequences: each step method calls some of this class's own steps, then a step on
 * a new object of another class, often twice over. The own calls have no cycle. Most funnel into
 * stepNine, which reaches stepSixteen and stepTwelve, and chains end at the call-free stepOne,
 * stepEight and stepTen. Methods take and return nothing, so a call's effect is only the order of
 * its calls.
 */
package app.pipeline;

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

    /**
     * WorkerPool.stepThirty calls it on new queues. stepSeventeen's 4 IndexModule.stepTwenty calls
     * and its two EventBuffer.stepThirtyFour calls come before LayoutEngineJ.stepTwentyEight.
     */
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

    /**
     * RecordSorter.stepTwentySix calls this. stepSeven's chain ends at the call-free stepEight, so
     * it adds only StageRunnerF.stepTwentyEight before LayoutEngineJ.stepThirtyTwo.
     */
    public void stepFour() {
        for (int i = 0; i < 3; i++) {
        }
        stepSeven();
        new LayoutEngineJ().stepThirtyTwo();
    }

    /**
     * Makes no calls; RecordSorter.stepSixteen calls it on new queues after each stepThirtyEight.
     */
    public void retryTask() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Two stepTwentyTwo rounds, each running stepNine once, give 4 IndexModule.stepTwenty calls.
     */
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

    public void stepEight() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Hub of this class. Through stepSixteen it runs stepTwelve twice, so 2 IndexModule.stepTwenty
     * calls come before ChannelLoader.stepSix.
     */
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

    /**
     * StageScheduler.stepSeventeen calls it on new queues. It runs one stepTwelve, then
     * LayoutEngineJ.stepThirtySeven.
     */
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

    public void stepSixteen() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwelve();
        new PageScalerP().stepFourteen();
        stepTwelve();
        new PageScalerP().stepFourteen();
    }

    /**
     * 2 stepNine × 2 stepTwelve gives 4 IndexModule.stepTwenty calls, with an
     * EventBuffer.stepThirtyFour after each half.
     */
    public void stepSeventeen() {
        for (int i = 0; i < 4; i++) {
        }
        stepNine();
        new EventBuffer().stepThirtyFour();
        stepNine();
        new EventBuffer().stepThirtyFour();
    }

    public void clearQueue() {
    }

    /**
     * Runs stepEleven, whose stepTwentyTwo leads into stepNine, before LayoutHelper.stepThree.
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
     * Two stepSeventeen rounds give 8 IndexModule.stepTwenty calls, each round followed by a new
     * DataRouter's stepTwenty.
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

    public void addTask() {
    }

    public void batch() {
    }

    public void cancel() {
    }

    public void cancelTask() {
    }

    public void compactQueue() {
    }

    public void countTasks() {
    }

    public void deferTask() {
    }

    public void dequeue() {
    }

    public void dequeueTask() {
    }

    public void dispatchTask() {
    }

    public void dispatchTasks() {
    }

    public void doSeventeenth() {
    }

    public void doTwentyFirst() {
    }

    public void drain() {
    }

    public void dropTask() {
    }

    public void enqueue() {
    }

    public void enqueueItem() {
    }

    public void enqueuePending() {
    }

    public void enqueueTask() {
    }

    public void executeTask() {
    }

    public void flush() {
    }

    public void flushPending() {
    }

    public void flushQueue() {
    }

    public void holdTask() {
    }

    public void initQueue() {
    }

    public void insert() {
    }

    public void inspectQueue() {
    }

    public void isEmpty() {
    }

    public void kickTask() {
    }

    public void lock() {
    }

    public void lockQueue() {
    }

    public void mergeTask() {
    }

    public void next() {
    }

    public void offerTask() {
    }

    public void orderTasks() {
    }

    public void pause() {
    }

    public void peek() {
    }

    public void peekHead() {
    }

    public void peekTask() {
    }

    public void poll() {
    }

    public void pollHead() {
    }

    public void pollNext() {
    }

    public void pollTask() {
    }

    public void pop() {
    }

    public void popTask() {
    }

    public void prioritize() {
    }

    public void processNext() {
    }

    public void push() {
    }

    public void pushTask() {
    }

    public void reorderTask() {
    }

    public void resume() {
    }

    public void resumeTask() {
    }

    public void retry() {
    }

    public void schedule() {
    }

    public void shiftTask() {
    }

    public void shutdown() {
    }

    public void sizeOf() {
    }

    public void sizeQueue() {
    }

    public void skip() {
    }

    public void startTasks() {
    }

    public void stopTasks() {
    }

    public void submit() {
    }

    public void trimQueue() {
    }

    public void unlockQueue() {
    }

    public void updateQueue() {
    }

    public void validate() {
    }

    public void validateTask() {
    }

    public void verify() {
    }

    public void verifyOrder() {
    }
}
