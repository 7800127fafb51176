/*
 * Chains calls in a fixed order: each step method runs some of this class's own steps and then a
 * step on a newly created object of another class, usually repeating that pair twice. Methods take
 * no arguments and return nothing, so a call's whole effect is the sequence it produces. Inside
 * this class the own calls have no cycle. They end either at call-free methods such as pollBuffer,
 * countEvents and stepSeventeen, or at stepThree and stepSixteen, which hand off only to new
 * RecordSorter objects. Other classes in this package call several steps directly on fresh
 * buffers.
 */
package app.pipeline;

public class EventBuffer {
    /**
     * Starting values given to every new EventBuffer, including the fresh ones that DataRouter,
     * RecordSorter, TaskQueue and WorkerPool create for each call.
     */
    int valueA = 66;
    int valueB = 92;
    int valueC = 85;
    int valueD = 10;
    int valueE = 75;
    int valueF = 10;
    int valueG = 20;
    int valueH = 22;
    int valueI = 34;
    int valueJ = 73;
    int valueK = 5;
    int valueL = 29;
    int valueM = 4;
    int valueN = 67;
    int valueO = 0;
    int valueP = 40;
    int valueQ = 95;

    /**
     * stepSix runs stepEight twice, so two countEvents calls happen before
     * IndexModule.stepTwentySeven.
     */
    public void stepTwentySeven() {
        for (int i = 0; i < 1; i++) {
        }
        stepSix();
        new IndexModule().stepTwentySeven();
    }

    /**
     * Makes no calls. stepTwentyFour calls it twice per run, and WorkerPool.stepEighteen calls it
     * directly on new buffers.
     */
    public void pollBuffer() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Each stepTwentyFour polls twice, so one call polls four times and reaches
     * LayoutHelper.stepTwenty four times, with a StageScheduler.stepThree after each half.
     */
    public void stepTwentyNine() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwentyFour();
        new StageScheduler().stepThree();
        stepTwentyFour();
        new StageScheduler().stepThree();
    }

    /**
     * stepThirtyOne makes 8 RecordSorter.stepTwelve calls (2 stepTen × 2 stepThirtySix × 2
     * stepThree), and all of them come before ChannelSelector.stepFour.
     */
    public void stepThirty() {
        for (int i = 0; i < 1; i++) {
        }
        stepThirtyOne();
        new ChannelSelector().stepFour();
    }

    public void stepThirtyOne() {
        for (int i = 0; i < 1; i++) {
        }
        stepTen();
        new StageRunnerD().stepSeventeen();
        stepTen();
        new StageRunnerD().stepSeventeen();
    }

    /**
     * stepTwentyThree runs stepTwentySix twice. One call here therefore makes four
     * CacheIndex.stepOne and four WorkerPool.stepSeventeen calls, with a CacheIndex.stepTwelve
     * after each half.
     */
    public void stepThirtyTwo() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwentyThree();
        new CacheIndex().stepTwelve();
        stepTwentyThree();
        new CacheIndex().stepTwelve();
    }

    /**
     * Makes no calls; DataRouter.stepThirty calls it on new buffers after each of its
     * stepTwentyFour runs.
     */
    public void hasPending() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Called on new buffers by TaskQueue.stepSeventeen. stepOne's chain runs in full before the
     * new DataRouter's stepTwentyNine.
     */
    public void stepThirtyFour() {
        for (int i = 0; i < 2; i++) {
        }
        stepOne();
        new DataRouter().stepTwentyNine();
    }

    public void stepThirtyFive() {
        for (int i = 0; i < 4; i++) {
        }
        stepTwenty();
        new CacheWarmer().stepFifteen();
    }

    /**
     * Pairs stepThree with OrderModule.stepOne twice, which gives two RecordSorter.stepTwelve
     * calls per run. stepSeven, stepTen and stepFifteen build on it.
     */
    public void stepThirtySix() {
        for (int i = 0; i < 3; i++) {
        }
        stepThree();
        new OrderModule().stepOne();
        stepThree();
        new OrderModule().stepOne();
    }

    public void stepOne() {
        for (int i = 0; i < 4; i++) {
        }
        stepTwenty();
        new StageRunnerE().stepTwentyTwo();
    }

    public void stepTwo() {
        for (int i = 0; i < 2; i++) {
        }
        stepSix();
        new NetworkHelper().stepOne();
    }

    /**
     * Ends an own chain by handing off to a new RecordSorter's stepTwelve and nothing else.
     */
    public void stepThree() {
        for (int i = 0; i < 1; i++) {
        }
        new RecordSorter().stepTwelve();
    }

    public void countEvents() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void stepFive() {
        for (int i = 0; i < 4; i++) {
        }
        stepThree();
        new LayoutEngineJ().stepTwentyFour();
    }

    /**
     * Each stepEight (countEvents, then NetworkProbe.stepTwenty) is followed by
     * CacheWarmer.stepSeven, and the pair runs twice.
     */
    public void stepSix() {
        for (int i = 0; i < 2; i++) {
        }
        stepEight();
        new CacheWarmer().stepSeven();
        stepEight();
        new CacheWarmer().stepSeven();
    }

    /**
     * Two stepThirtySix rounds give 4 RecordSorter.stepTwelve calls, each round followed by
     * ChannelSelector.stepFortyEight.
     */
    public void stepSeven() {
        for (int i = 0; i < 2; i++) {
        }
        stepThirtySix();
        new ChannelSelector().stepFortyEight();
        stepThirtySix();
        new ChannelSelector().stepFortyEight();
    }

    public void stepEight() {
        for (int i = 0; i < 3; i++) {
        }
        countEvents();
        new NetworkProbe().stepTwenty();
    }

    public void stepNine() {
        for (int i = 0; i < 2; i++) {
        }
        stepTwentyFour();
        new StageRunnerC().stepEleven();
        stepTwentyFour();
        new StageRunnerC().stepEleven();
    }

    /**
     * Same pattern as stepSeven, giving 4 RecordSorter.stepTwelve calls per run, but each round is
     * followed by MetricCounter.stepOne.
     */
    public void stepTen() {
        for (int i = 0; i < 1; i++) {
        }
        stepThirtySix();
        new MetricCounter().stepOne();
        stepThirtySix();
        new MetricCounter().stepOne();
    }

    public void stepEleven() {
        for (int i = 0; i < 1; i++) {
        }
        stepTwentyFour();
        new StageRunnerD().stepFourteen();
    }

    public void stepTwelve() {
        for (int i = 0; i < 1; i++) {
        }
        stepSixteen();
        new StageRunnerC().stepFour();
    }

    public void bufferSize() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void stepFourteen() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwentyFour();
        new LayoutHelper().stepFifteen();
        stepTwentyFour();
        new LayoutHelper().stepFifteen();
    }

    /**
     * Called on fresh buffers by DataRouter.stepOne and RecordSorter.stepThirtyFive. One
     * stepThirtySix means two RecordSorter.stepTwelve calls, then MetricCounter.stepTwentySix
     * runs.
     */
    public void stepFifteen() {
        for (int i = 0; i < 5; i++) {
        }
        stepThirtySix();
        new MetricCounter().stepTwentySix();
    }

    /**
     * Calls RecordSorter.stepThirtyEight on two separate new sorters, one after the other.
     */
    public void stepSixteen() {
        for (int i = 0; i < 5; i++) {
        }
        new RecordSorter().stepThirtyEight();
        new RecordSorter().stepThirtyEight();
    }

    /**
     * Makes no calls. RecordSorter.stepThirtyEight calls it on a new buffer, and stepTwentySix
     * calls it first.
     */
    public void stepSeventeen() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * 2 stepFifteen × 1 stepThirtySix × 2 stepThree gives 4 RecordSorter.stepTwelve calls per run.
     */
    public void stepEighteen() {
        for (int i = 0; i < 2; i++) {
        }
        stepFifteen();
        new IconHelper().stepTwentyTwo();
        stepFifteen();
        new IconHelper().stepTwentyTwo();
    }

    public void stepNineteen() {
        for (int i = 0; i < 1; i++) {
        }
        stepOne();
        new StageRunnerD().stepTwo();
    }

    /**
     * Two stepTwentySix rounds mean two stepSeventeen and two CacheIndex.stepOne calls, each round
     * followed by NetworkProbe.stepFour. stepOne and stepThirtyFive go through it.
     */
    public void stepTwenty() {
        for (int i = 0; i < 1; i++) {
        }
        stepTwentySix();
        new NetworkProbe().stepFour();
        stepTwentySix();
        new NetworkProbe().stepFour();
    }

    public void stepTwentyOne() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void closeBuffer() {
    }

    public void stepTwentyThree() {
        for (int i = 0; i < 2; i++) {
        }
        stepTwentySix();
        new WorkerPool().stepSeventeen();
        stepTwentySix();
        new WorkerPool().stepSeventeen();
    }

    /**
     * Polls twice, each poll followed by LayoutHelper.stepTwenty. stepNine, stepEleven,
     * stepFourteen and stepTwentyNine build on it.
     */
    public void stepTwentyFour() {
        for (int i = 0; i < 1; i++) {
        }
        pollBuffer();
        new LayoutHelper().stepTwenty();
        pollBuffer();
        new LayoutHelper().stepTwenty();
    }

    /**
     * Two stepThree calls give two RecordSorter.stepTwelve calls, alternating with
     * ChannelSelector.stepThirty.
     */
    public void stepTwentyFive() {
        for (int i = 0; i < 3; i++) {
        }
        stepThree();
        new ChannelSelector().stepThirty();
        stepThree();
        new ChannelSelector().stepThirty();
    }

    public void stepTwentySix() {
        for (int i = 0; i < 4; i++) {
        }
        stepSeventeen();
        new CacheIndex().stepOne();
    }

    public void append() {
    }

    public void appendEvent() {
    }

    public void beginBatch() {
    }

    public void bufferEvent() {
    }

    public void clear() {
    }

    public void clearBuffer() {
    }

    public void clearEvents() {
    }

    public void compact() {
    }

    public void compactBuffer() {
    }

    public void doFifth() {
    }

    public void doSixth() {
    }

    public void doTenth() {
    }

    public void drain() {
    }

    public void drainBuffer() {
    }

    public void dropEvents() {
    }

    public void emitAll() {
    }

    public void encodeEvents() {
    }

    public void fireListeners() {
    }

    public void flush() {
    }

    public void flushBuffer() {
    }

    public void flushEvents() {
    }

    public void flushPending() {
    }

    public void grow() {
    }

    public void growBuffer() {
    }

    public void handleOverflow() {
    }

    public void hold() {
    }

    public void holdEvents() {
    }

    public void indexEvents() {
    }

    public void initBuffer() {
    }

    public void insert() {
    }

    public void joinBuffer() {
    }

    public void load() {
    }

    public void lockBuffer() {
    }

    public void logEvents() {
    }

    public void mergeEvents() {
    }

    public void open() {
    }

    public void openBuffer() {
    }

    public void orderEvents() {
    }

    public void peekEvent() {
    }

    public void peekEvents() {
    }

    public void poll() {
    }

    public void prepare() {
    }

    public void push() {
    }

    public void pushEvent() {
    }

    public void queueEvent() {
    }

    public void readEvent() {
    }

    public void readEvents() {
    }

    public void replay() {
    }

    public void replayEvents() {
    }

    public void resetBuffer() {
    }

    public void resize() {
    }

    public void resizeBuffer() {
    }

    public void rewind() {
    }

    public void seekEvent() {
    }

    public void sortEvents() {
    }

    public void stepC() {
    }

    public void stepa() {
    }

    public void stepb() {
    }

    public void stepf() {
    }

    public void stepg() {
    }

    public void stepj() {
    }

    public void stepn() {
    }

    public void stepo() {
    }

    public void stepp() {
    }

    public void stepx() {
    }

    public void sync() {
    }

    public void syncBuffer() {
    }

    public void takeEvent() {
    }

    public void trim() {
    }

    public void trimBuffer() {
    }

    public void trimEvents() {
    }

    public void unlockBuffer() {
    }

    public void update() {
    }

    public void write() {
    }

    public void writeBuffer() {
    }

    public void writeEvents() {
    }
}
