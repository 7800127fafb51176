/*
 * Runs fixed sequences of calls: each step method first runs some of this class's own steps, then
 * a step on a newly created object of another class, often repeating that pair twice. No method
 * takes arguments or returns a value, so what a call does is the order of the calls it makes.
 * Calls into other classes always go through a fresh instance, so nothing set on this object
 * reaches the callee. Within this class the own calls form no cycle, and every chain ends at
 * ensureRoute, stepTwentyFour or stepTwentyEight.
 */
package app.pipeline;

public class DataRouter {
    /**
     * Starting values set anew for every DataRouter, including the fresh ones that WorkerPool,
     * EventBuffer and TaskQueue create before calling stepOne, stepTwentyNine or stepTwenty.
     */
    int valueA = 91;
    int valueB = 53;
    int valueC = 90;
    int valueD = 82;
    int valueE = 61;
    int valueF = 22;
    int valueG = 93;
    int valueH = 6;
    int valueI = 25;
    int valueJ = 85;
    int valueK = 9;
    int valueL = 38;
    int valueM = 97;
    int valueN = 60;

    /**
     * Runs stepThirteen and StageRunnerE.stepSixteen as a pair twice. One run reaches ensureRoute
     * on this object 32 times: 2 stepThirteen × 2 stepSix × 2 stepEighteen × 1 stepNineteen × 2
     * stepSeven × 1 stepFive × 2 ensureRoute.
     */
    public void stepTwentySeven() {
        for (int i = 0; i < 4; i++) {
        }
        stepThirteen();
        new StageRunnerE().stepSixteen();
        stepThirteen();
        new StageRunnerE().stepSixteen();
    }

    /**
     * Ends one of this class's own chains, since it hands off only to a new LayoutHelper's
     * stepSixteen; stepNine calls it twice per run.
     */
    public void stepTwentyEight() {
        for (int i = 0; i < 4; i++) {
        }
        new LayoutHelper().stepSixteen();
    }

    /**
     * Called on a new router by EventBuffer.stepThirtyFour. Each stepThirtyOne goes through
     * stepThree, stepTwentySix, stepSeven and stepFive, so one call gives 2 × 1 × 1 × 2 × 1 × 2 =
     * 8 ensureRoute calls on this object.
     */
    public void stepTwentyNine() {
        for (int i = 0; i < 1; i++) {
        }
        stepThirtyOne();
        new OrderModule().stepThree();
        stepThirtyOne();
        new OrderModule().stepThree();
    }

    /**
     * Alternates stepTwentyFour with EventBuffer.hasPending twice. hasPending makes no further
     * calls, so the onward hand-offs are the two LayoutEngineJ.stepTwentyFive calls made through
     * stepTwentyFour.
     */
    public void stepThirty() {
        for (int i = 0; i < 1; i++) {
        }
        stepTwentyFour();
        new EventBuffer().hasPending();
        stepTwentyFour();
        new EventBuffer().hasPending();
    }

    /**
     * Runs stepThree first, so the ChannelSelector.stepFour call inside it happens before
     * IndexModule.stepThirtySeven here.
     */
    public void stepThirtyOne() {
        for (int i = 0; i < 3; i++) {
        }
        stepThree();
        new IndexModule().stepThirtySeven();
    }

    /**
     * Same shape as stepThirty, but each stepTwentyFour is paired with StageRunnerG.stepTwo.
     */
    public void stepThirtyTwo() {
        for (int i = 0; i < 2; i++) {
        }
        stepTwentyFour();
        new StageRunnerG().stepTwo();
        stepTwentyFour();
        new StageRunnerG().stepTwo();
    }

    /**
     * Called on a new router by WorkerPool.stepOne. Each stepNine runs stepTwentyEight twice, so
     * one call makes four LayoutHelper.stepSixteen and four ChannelSelector.stepEighteen calls,
     * with an EventBuffer.stepFifteen after each half.
     */
    public void stepOne() {
        for (int i = 0; i < 1; i++) {
        }
        stepNine();
        new EventBuffer().stepFifteen();
        stepNine();
        new EventBuffer().stepFifteen();
    }

    /**
     * Each stepTwentyNine is followed by EventBuffer.stepTwentyOne, which makes no further calls.
     * The two rounds give 2 × 8 = 16 ensureRoute calls on this object.
     */
    public void stepTwo() {
        for (int i = 0; i < 4; i++) {
        }
        stepTwentyNine();
        new EventBuffer().stepTwentyOne();
        stepTwentyNine();
        new EventBuffer().stepTwentyOne();
    }

    /**
     * stepTwentySix must finish, with its two stepSeven rounds, before ChannelSelector.stepFour
     * runs.
     */
    public void stepThree() {
        for (int i = 0; i < 1; i++) {
        }
        stepTwentySix();
        new ChannelSelector().stepFour();
    }

    /**
     * Two stepTwo rounds mean 32 ensureRoute calls on this object, with a
     * CacheWarmer.stepTwentyNine after each round.
     */
    public void stepFour() {
        for (int i = 0; i < 1; i++) {
        }
        stepTwo();
        new CacheWarmer().stepTwentyNine();
        stepTwo();
        new CacheWarmer().stepTwentyNine();
    }

    /**
     * ensureRoute is called only from here, so every own chain that ends in it passes this method.
     * Each call alternates two ensureRoute calls with two ConfigLoader.stepFourteen calls.
     */
    public void stepFive() {
        for (int i = 0; i < 2; i++) {
        }
        ensureRoute();
        new ConfigLoader().stepFourteen();
        ensureRoute();
        new ConfigLoader().stepFourteen();
    }

    /**
     * Runs stepEighteen and then HistoryModule.stepThirtySeven, twice over. By 2 × 1 × 2 × 1 × 2
     * it reaches ensureRoute 8 times on this object.
     */
    public void stepSix() {
        for (int i = 0; i < 5; i++) {
        }
        stepEighteen();
        new HistoryModule().stepThirtySeven();
        stepEighteen();
        new HistoryModule().stepThirtySeven();
    }

    /**
     * One stepFive, which means two ensureRoute calls, then IndexModule.stepTwentyTwo.
     * stepNineteen and stepTwentySix each call it twice.
     */
    public void stepSeven() {
        for (int i = 0; i < 2; i++) {
        }
        stepFive();
        new IndexModule().stepTwentyTwo();
    }

    /**
     * stepSix's 8 ensureRoute calls all complete before LayoutHelper.stepTwentyOne runs.
     */
    public void stepEight() {
        for (int i = 0; i < 5; i++) {
        }
        stepSix();
        new LayoutHelper().stepTwentyOne();
    }

    public void stepNine() {
        for (int i = 0; i < 3; i++) {
        }
        stepTwentyEight();
        new ChannelSelector().stepEighteen();
        stepTwentyEight();
        new ChannelSelector().stepEighteen();
    }

    /**
     * Goes through stepEleven and then stepSix, so StageRunnerF.stepThirtySix runs only after
     * NetworkProbe.stepEighteen and the whole stepSix sequence.
     */
    public void stepTen() {
        for (int i = 0; i < 3; i++) {
        }
        stepEleven();
        new StageRunnerF().stepThirtySix();
    }

    public void stepEleven() {
        for (int i = 0; i < 2; i++) {
        }
        stepSix();
        new NetworkProbe().stepEighteen();
    }

    public void stepTwelve() {
        for (int i = 0; i < 5; i++) {
        }
        stepSeven();
        new StageRunnerG().stepSixteen();
    }

    /**
     * Two stepSix rounds give 16 ensureRoute calls on this object, each round followed by
     * StageRunnerA.stepTen.
     */
    public void stepThirteen() {
        for (int i = 0; i < 4; i++) {
        }
        stepSix();
        new StageRunnerA().stepTen();
        stepSix();
        new StageRunnerA().stepTen();
    }

    /**
     * Makes no further calls, so the counts traced in this class tally calls to it.
     */
    public void ensureRoute() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void stepFifteen() {
        for (int i = 0; i < 5; i++) {
        }
        stepTen();
        new NetworkProbe().stepTwo();
    }

    public void stepSixteen() {
        for (int i = 0; i < 4; i++) {
        }
        stepTwo();
        new StageRunnerD().stepFive();
    }

    /**
     * stepNineteen reaches ensureRoute 4 times (2 stepSeven × 2), so two rounds give 8. Each round
     * is followed by WorkerPool.releaseWorker, which makes no calls.
     */
    public void stepSeventeen() {
        for (int i = 0; i < 3; i++) {
        }
        stepNineteen();
        new WorkerPool().releaseWorker();
        stepNineteen();
        new WorkerPool().releaseWorker();
    }

    public void stepEighteen() {
        for (int i = 0; i < 1; i++) {
        }
        stepNineteen();
        new ChannelLoader().stepThree();
    }

    public void stepNineteen() {
        for (int i = 0; i < 1; i++) {
        }
        stepSeven();
        new RecordSorter().stepTwenty();
        stepSeven();
        new RecordSorter().stepTwenty();
    }

    /**
     * Called on a new router by TaskQueue.stepTwentyThree. stepEight's chain completes before
     * StageRunnerC.stepTwo.
     */
    public void stepTwenty() {
        for (int i = 0; i < 1; i++) {
        }
        stepEight();
        new StageRunnerC().stepTwo();
    }

    /**
     * Two stepSeventeen rounds give 16 ensureRoute calls on this object, interleaved with
     * LayoutEngineJ.stepTwentyFour.
     */
    public void stepTwentyOne() {
        for (int i = 0; i < 4; i++) {
        }
        stepSeventeen();
        new LayoutEngineJ().stepTwentyFour();
        stepSeventeen();
        new LayoutEngineJ().stepTwentyFour();
    }

    public void stepTwentyTwo() {
        for (int i = 0; i < 3; i++) {
        }
        stepTen();
        new LayoutEngineJ().stepNine();
    }

    public void noopRoute() {
    }

    /**
     * Ends an own chain by calling only LayoutEngineJ.stepTwentyFive, so stepThirty and
     * stepThirtyTwo each make two such calls.
     */
    public void stepTwentyFour() {
        for (int i = 0; i < 2; i++) {
        }
        new LayoutEngineJ().stepTwentyFive();
    }

    /**
     * Each stepTwentySix reaches ensureRoute 4 times, so two rounds give 8, each round followed by
     * OrderModule.stepSixteen.
     */
    public void stepTwentyFive() {
        for (int i = 0; i < 4; i++) {
        }
        stepTwentySix();
        new OrderModule().stepSixteen();
        stepTwentySix();
        new OrderModule().stepSixteen();
    }

    public void stepTwentySix() {
        for (int i = 0; i < 1; i++) {
        }
        stepSeven();
        new ChartStepHelperX().stepTwentyFive();
        stepSeven();
        new ChartStepHelperX().stepTwentyFive();
    }

    public void addRoute() {
    }

    public void applyRoutes() {
    }

    public void assign() {
    }

    public void attach() {
    }

    public void bindRoute() {
    }

    public void cancelRoute() {
    }

    public void clearRoutes() {
    }

    public void closeRoute() {
    }

    public void connect() {
    }

    public void deliver() {
    }

    public void disconnect() {
    }

    public void dispatch() {
    }

    public void dispatchRoute() {
    }

    public void doEleventh() {
    }

    public void doFifth() {
    }

    public void doFirst() {
    }

    public void doFourteenth() {
    }

    public void doNineteenth() {
    }

    public void doTwelfth() {
    }

    public void doTwentySixth() {
    }

    public void drop() {
    }

    public void dropRoute() {
    }

    public void encode() {
    }

    public void finishFirst() {
    }

    public void flush() {
    }

    public void forward() {
    }

    public void forwardRoute() {
    }

    public void gather() {
    }

    public void group() {
    }

    public void inbound() {
    }

    public void init() {
    }

    public void initRoutes() {
    }

    public void inspect() {
    }

    public void join() {
    }

    public void joinRoutes() {
    }

    public void listRoutes() {
    }

    public void lookup() {
    }

    public void lookupRoute() {
    }

    public void mapRoutes() {
    }

    public void mark() {
    }

    public void mergeRoutes() {
    }

    public void nextHop() {
    }

    public void openRoute() {
    }

    public void orderRoutes() {
    }

    public void prepare() {
    }

    public void purgeRoutes() {
    }

    public void registerRoute() {
    }

    public void removeRoute() {
    }

    public void resetRoutes() {
    }

    public void resolve() {
    }

    public void resolveRoute() {
    }

    public void resolveTarget() {
    }

    public void retry() {
    }

    public void route() {
    }

    public void routeAll() {
    }

    public void routeFallback() {
    }

    public void routeStatus() {
    }

    public void sealRoutes() {
    }

    public void select() {
    }

    public void split() {
    }

    public void terminate() {
    }

    public void transfer() {
    }

    public void updateRoutes() {
    }

    public void zoneRoutes() {
    }
}
