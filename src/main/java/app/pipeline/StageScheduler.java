/*
 * Chains calls in a fixed order, each step method running some of this class's own steps before a
 * step on a new object of another class. The own calls form one long spine with no cycle:
 * stepEighteen, stepFourteen, stepSix, stepTen, stepNine, stepSeven, stepSeventeen, stepSixteen,
 * stepThree and scheduleNext, which ends at two LayoutEngineJ.stepNine calls. Most other steps
 * enter that spine part-way. Nothing is passed or returned, so a call's effect is only the
 * sequence it makes.
 */
package app.pipeline;

public class StageScheduler {
    int valueA = 3;
    int valueB = 44;
    int valueC = 83;
    int valueD = 54;
    int valueE = 58;
    int valueF = 75;
    int valueG = 65;
    int valueH = 52;
    int valueI = 61;
    int valueJ = 43;

    /**
     * Goes through stepEleven, so 16 LayoutEngineJ.stepNine calls via scheduleNext come before
     * StageRunnerE.stepThirtyThree.
     */
    public void stepOne() {
        for (int i = 0; i < 3; i++) {
        }
        stepEleven();
        new StageRunnerE().stepThirtyThree();
    }

    public void stepTwo() {
        for (int i = 0; i < 3; i++) {
        }
        stepFour();
        new StageRunnerA().stepTwenty();
        stepFour();
        new StageRunnerA().stepTwenty();
    }

    /**
     * EventBuffer.stepTwentyNine calls this on new schedulers. Two scheduleNext rounds mean four
     * LayoutEngineJ.stepNine calls, with a MetricCounter.stepThirteen after each pair.
     */
    public void stepThree() {
        for (int i = 0; i < 3; i++) {
        }
        scheduleNext();
        new MetricCounter().stepThirteen();
        scheduleNext();
        new MetricCounter().stepThirteen();
    }

    public void stepFour() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void stepFive() {
        for (int i = 0; i < 4; i++) {
        }
        stepFourteen();
        new ConfigLoader().stepEight();
    }

    /**
     * Entry to the lower spine. 2 stepSeven × 2 scheduleNext × 2 gives 8 LayoutEngineJ.stepNine
     * calls before CacheIndex.stepFifteen.
     */
    public void stepSix() {
        for (int i = 0; i < 5; i++) {
        }
        stepTen();
        new CacheIndex().stepFifteen();
    }

    public void stepSeven() {
        for (int i = 0; i < 3; i++) {
        }
        stepSeventeen();
        new StageRunnerH().stepFour();
    }

    /**
     * End of the spine; each call uses two separate new LayoutEngineJ objects.
     */
    public void scheduleNext() {
        for (int i = 0; i < 2; i++) {
        }
        new LayoutEngineJ().stepNine();
        new LayoutEngineJ().stepNine();
    }

    /**
     * Runs stepSeven twice, giving 8 LayoutEngineJ.stepNine calls, with a ChannelSelector.stepFive
     * after each half.
     */
    public void stepNine() {
        for (int i = 0; i < 4; i++) {
        }
        stepSeven();
        new ChannelSelector().stepFive();
        stepSeven();
        new ChannelSelector().stepFive();
    }

    public void stepTen() {
        for (int i = 0; i < 3; i++) {
        }
        stepNine();
        new FileScanner().stepOne();
    }

    /**
     * Two stepEighteen rounds of 8 each give 16 LayoutEngineJ.stepNine calls, each round followed
     * by RecordSorter.stepSixteen.
     */
    public void stepEleven() {
        for (int i = 0; i < 4; i++) {
        }
        stepEighteen();
        new RecordSorter().stepSixteen();
        stepEighteen();
        new RecordSorter().stepSixteen();
    }

    public void stepTwelve() {
        for (int i = 0; i < 3; i++) {
        }
        stepSix();
        new NetworkHelper().stepTwentySeven();
    }

    public void runStage() {
    }

    public void stepFourteen() {
        for (int i = 0; i < 5; i++) {
        }
        stepSix();
        new LayoutEngineJ().stepTwentyNine();
    }

    public void stepFifteen() {
        for (int i = 0; i < 1; i++) {
        }
        stepEighteen();
        new IndexModule().stepTwentyThree();
    }

    public void stepSixteen() {
        for (int i = 0; i < 2; i++) {
        }
        stepThree();
        new IconHelper().stepTwentyFive();
    }

    public void stepSeventeen() {
        for (int i = 0; i < 2; i++) {
        }
        stepSixteen();
        new TaskQueue().stepThirteen();
    }

    public void stepEighteen() {
        for (int i = 0; i < 1; i++) {
        }
        stepFourteen();
        new FileScanner().stepFour();
    }

    public void abortStage() {
    }

    public void armTimer() {
    }

    public void balance() {
    }

    public void cancelPending() {
    }

    public void cancelStage() {
    }

    public void cancelTimer() {
    }

    public void checkStage() {
    }

    public void clearSchedule() {
    }

    public void dispatch() {
    }

    public void dispatchStage() {
    }

    public void doFifteenth() {
    }

    public void drainQueue() {
    }

    public void drainStage() {
    }

    public void enqueue() {
    }

    public void finishStage() {
    }

    public void flushStage() {
    }

    public void flushStages() {
    }

    public void lock() {
    }

    public void pauseStage() {
    }

    public void planRun() {
    }

    public void poll() {
    }

    public void prepare() {
    }

    public void queue() {
    }

    public void queueStage() {
    }

    public void release() {
    }

    public void reschedule() {
    }

    public void resetQueue() {
    }

    public void resetStage() {
    }

    public void resumeStage() {
    }

    public void retryStage() {
    }

    public void skipStage() {
    }

    public void stopStage() {
    }

    public void warmUp() {
    }
}
