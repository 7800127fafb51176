/*
 * Orders chart step work as a call tree: methods near the top, such as renderSteps, buildSteps and
 * seedSteps, call lower methods of this class, often twice, and each package helper is created new
 * at the point of call. snapSteps, checkSteps, trimSteps, stackSteps and tickSteps call nothing,
 * so any chain that reaches them ends there, and resetSteps is empty. Doubled calls multiply down
 * the tree, as the counts below trace. The fields are not read by these methods, so calls share no
 * state.
 */
package app.pipeline;

public class ChartStepHelper {
    int valueA = 44;
    int valueB = 94;
    int valueC = 33;
    int valueD = 98;
    int valueE = 25;
    int valueF = 47;
    int valueG = 83;
    int valueH = 1;
    int valueI = 8;
    int valueJ = 83;

    /**
     * Runs shiftSteps twice and each run calls scanSteps twice, so one plotSteps gives four
     * pickAllChannels calls, four linkAccount calls and two sortEvents calls.
     */
    public void plotSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        shiftSteps();
        new EventBuffer().sortEvents();
        shiftSteps();
        new EventBuffer().sortEvents();
    }

    /**
     * Each pickSteps goes to resolveSteps, which runs scaleSteps twice via stretchSteps, so one
     * pickSteps makes retryNetwork, mergeRuns and loadHistory twice in that order and then
     * flushIndex; renderSteps doubles that, with dispatchRuns after each.
     */
    public void renderSteps() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        pickSteps();
        new RunDispatcher().dispatchRuns();
        pickSteps();
        new RunDispatcher().dispatchRuns();
    }

    public void scanSteps() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        snapSteps();
        new ChannelSelector().pickAllChannels();
    }

    public void measureSteps() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        layoutSteps();
        new ChannelSelector().listChannels();
        layoutSteps();
        new ChannelSelector().listChannels();
    }

    public void resolveSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        scaleSteps();
        new HistoryModule().loadHistory();
        scaleSteps();
        new HistoryModule().loadHistory();
    }

    /**
     * flipSteps reaches alignEdges, which runs markSteps twice, so one layoutSteps makes three
     * queueRuns calls and two orderRecords calls before buildIndex.
     */
    public void layoutSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        flipSteps();
        new IndexModule().buildIndex();
    }

    public void fitSteps() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        shiftSteps();
        new RecordSorter().indexRecords();
        shiftSteps();
        new RecordSorter().indexRecords();
    }

    public void stretchSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        new NetworkHelper().retryNetwork();
    }

    public void trimSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
    }

    public void markSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        new RunQueue().queueRuns();
    }

    public void loadSteps() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        flipSteps();
        new MetricCounter().resetCounters();
    }

    public void tallySteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        markSteps();
        new EventBuffer().pushEvent();
        markSteps();
        new EventBuffer().pushEvent();
    }

    /**
     * Sits above indexSteps and measureSteps, and measureSteps runs layoutSteps twice with
     * listChannels after each, so six queueRuns calls happen before stopProbe and then sumScales.
     */
    public void alignSteps() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        indexSteps();
        new ScaleCalculator().sumScales();
    }

    /**
     * Calls nothing, so scanSteps, sizeSteps and groupSteps add only their own helper calls when
     * they reach it.
     */
    public void snapSteps() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
    }

    public void sizeSteps() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        snapSteps();
        new CacheIndex().sealIndex();
        snapSteps();
        new CacheIndex().sealIndex();
    }

    public void padSteps() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        loadSteps();
        new LayoutHelper().stretchLayout();
    }

    public void shiftSteps() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        scanSteps();
        new AccountModule().linkAccount();
        scanSteps();
        new AccountModule().linkAccount();
    }

    public void clipSteps() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        alignEdges();
        new ChannelSelector().lockChannel();
    }

    /**
     * sizeSteps reaches only the leaf snapSteps besides its two sealIndex calls, so rotateSteps
     * yields two sealIndex calls and then sortOrders; sumSteps and jumpSteps both build on this.
     */
    public void rotateSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        sizeSteps();
        new OrderModule().sortOrders();
    }

    public void mirrorSteps() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        new ScaleCalculator().tuneScales();
        new ScaleCalculator().tuneScales();
    }

    public void flipSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        alignEdges();
        new RunQueue().queueRuns();
    }

    public void scaleSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        stretchSteps();
        new RunQueue().mergeRuns();
    }

    public void pickSteps() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        resolveSteps();
        new IndexModule().flushIndex();
    }

    /**
     * Runs tallySteps twice, and each of those runs markSteps twice, so one buildSteps gives four
     * queueRuns, four pushEvent and two scanFiles calls.
     */
    public void buildSteps() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        tallySteps();
        new FileScanner().scanFiles();
        tallySteps();
        new FileScanner().scanFiles();
    }

    public void groupSteps() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        snapSteps();
        new LayoutEngine().tintLayout();
        snapSteps();
        new LayoutEngine().tintLayout();
    }

    public void stackSteps() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
    }

    public void spreadSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        scanSteps();
        new DataRouter().bindRoute();
    }

    public void alignEdges() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        markSteps();
        new RecordSorter().orderRecords();
        markSteps();
        new RecordSorter().orderRecords();
    }

    public void checkSteps() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
    }

    /**
     * Goes through sumSteps, rotateSteps and sizeSteps, so helpers run as sealIndex twice,
     * sortOrders, scanChannel and then unlinkAccount.
     */
    public void pairSteps() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        sumSteps();
        new AccountModule().unlinkAccount();
    }

    public void sumSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        rotateSteps();
        new ChannelSelector().scanChannel();
    }

    public void tickSteps() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
    }

    public void indexSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        measureSteps();
        new NetworkProbe().stopProbe();
    }

    public void resetSteps() {

    }

    /**
     * checkSteps calls nothing, so the only outside work is two anchorLayout calls; moveSteps
     * works the same way with diffHistory.
     */
    public void dropSteps() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        checkSteps();
        new LayoutHelper().anchorLayout();
        checkSteps();
        new LayoutHelper().anchorLayout();
    }

    public void moveSteps() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        checkSteps();
        new HistoryModule().diffHistory();
        checkSteps();
        new HistoryModule().diffHistory();
    }

    public void jumpSteps() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        rotateSteps();
        new RecordSorter().pageRecords();
    }

    /**
     * Each spreadSteps runs scanSteps and then bindRoute, so the order is pickAllChannels,
     * bindRoute, applySettings, repeated once more.
     */
    public void seedSteps() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        spreadSteps();
        new ConfigLoader().applySettings();
        spreadSteps();
        new ConfigLoader().applySettings();
    }

}
