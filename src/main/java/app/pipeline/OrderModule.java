/*
 * Carries out order steps by nested calls: groupOrders runs rankOrders twice and rankOrders runs
 * filterOrders twice, so work doubles at each level, while validateOrder and sortOrders go through
 * checkOrder, whose only call is a refresh on a new ChannelLoader. Every helper used here is
 * created new at the call and no field is read, so the methods share no state and need no call
 * order. listOrders, archiveOrder, exportOrders, mergeOrders, reviewOrder and lockOrder call
 * nothing, and splitOrders is empty.
 */
package app.pipeline;

public class OrderModule {
    int valueA = 66;
    int valueB = 11;
    int valueC = 76;
    int valueD = 42;
    int valueE = 10;
    int valueF = 99;
    int valueG = 81;
    int valueH = 12;
    int valueI = 96;
    int valueJ = 46;
    int valueK = 83;
    int valueL = 40;
    int valueM = 83;
    int valueN = 59;

    /**
     * Worked count: two groupOrders, each with two rankOrders, each with two filterOrders, so one
     * placeOrder makes eight drawGraph, eight redrawLayout, four awaitReady and two sumCounts
     * calls.
     */
    public void placeOrder() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        groupOrders();
        new MetricCounter().sumCounts();
        groupOrders();
        new MetricCounter().sumCounts();
    }

    /**
     * listOrders calls nothing, so computeScales is the only outside work; refundOrder runs this
     * twice.
     */
    public void confirmOrder() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        listOrders();
        new ScaleCalculator().computeScales();
    }

    /**
     * filterOrders makes one drawGraph call, then alignSteps runs; editOrder wraps this and adds
     * rescaleItems.
     */
    public void cancelOrder() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        filterOrders();
        new ChartStepHelper().alignSteps();
    }

    /**
     * validateOrder alternates checkOrder and finishRun, and checkOrder reaches only
     * ChannelLoader.refreshChannels, so refreshLayout follows two finishRun calls.
     */
    public void payOrder() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        validateOrder();
        new LayoutEngine().refreshLayout();
    }

    public void refundOrder() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        confirmOrder();
        new LayoutHelper().snapLayout();
        confirmOrder();
        new LayoutHelper().snapLayout();
    }

    /**
     * trackOrder runs one groupOrders, giving four drawGraph calls, before awaitWorkers and then
     * closeReport.
     */
    public void shipOrder() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        trackOrder();
        new ReportHelper().closeReport();
    }

    /**
     * Used by shipOrder; awaitWorkers runs only after the whole groupOrders fan-out.
     */
    public void trackOrder() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        groupOrders();
        new WorkerPool().awaitWorkers();
    }

    public void archiveOrder() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
    }

    public void listOrders() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
    }

    /**
     * checkOrder and loadContent alternate twice, each on new instances.
     */
    public void sortOrders() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        checkOrder();
        new ContentLoader().loadContent();
        checkOrder();
        new ContentLoader().loadContent();
    }

    public void filterOrders() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        new GraphDrawer().drawGraph();
    }

    public void exportOrders() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
    }

    /**
     * Also reached from ReportHelper.buildReport; each call fans out to four filterOrders runs.
     */
    public void groupOrders() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        rankOrders();
        new StageWaiter().awaitReady();
        rankOrders();
        new StageWaiter().awaitReady();
    }

    public void mergeOrders() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
    }

    public void splitOrders() {

    }

    /**
     * The only outside call is ChannelLoader.refreshChannels, which itself calls nothing;
     * validateOrder and sortOrders each call this twice.
     */
    public void checkOrder() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        new ChannelLoader().refreshChannels();
    }

    public void reviewOrder() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
    }

    /**
     * cancelOrder runs first, so drawGraph and alignSteps come before rescaleItems.
     */
    public void editOrder() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        cancelOrder();
        new ScaleCalculator().rescaleItems();
    }

    /**
     * Called twice per groupOrders and by ConfigLoader.decodeSettings and
     * MetricCounter.dumpCounts; each run draws the graph twice and redraws the layout twice.
     */
    public void rankOrders() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        filterOrders();
        new LayoutEngine().redrawLayout();
        filterOrders();
        new LayoutEngine().redrawLayout();
    }

    /**
     * listOrders calls nothing, so primeCache is the only outside work.
     */
    public void repriceOrder() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        listOrders();
        new CacheWarmer().primeCache();
    }

    public void lockOrder() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
    }

    public void validateOrder() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        checkOrder();
        new RunExecutor().finishRun();
        checkOrder();
        new RunExecutor().finishRun();
    }

    public void addItem() {
    }

    public void appendRecord() {
    }

    public void assignOrder() {
    }

    public void audit() {
    }

    public void auditOrder() {
    }

    public void authorizeOrder() {
    }

    public void batchOrders() {
    }

    public void buildOrder() {
    }

    public void calculateTotal() {
    }

    public void cancel() {
    }

    public void commit() {
    }

    public void confirm() {
    }

    public void dedupeOrders() {
    }

    public void deleteDraft() {
    }

    public void deliverOrder() {
    }

    public void dismiss() {
    }

    public void dispatchOrder() {
    }

    public void doNinth() {
    }

    public void doTwelfth() {
    }

    public void expireOrder() {
    }

    public void finalizeOrder() {
    }

    public void generateReceipt() {
    }

    public void getOrder() {
    }

    public void getStatus() {
    }

    public void groupOrder() {
    }

    public void holdOrder() {
    }

    public void indexOrder() {
    }

    public void issueInvoice() {
    }

    public void joinOrder() {
    }

    public void keepOrder() {
    }

    public void list() {
    }

    public void load() {
    }

    public void mapOrders() {
    }

    public void markOrder() {
    }

    public void merge() {
    }

    public void modifyOrder() {
    }

    public void nextOrder() {
    }

    public void notifyOrder() {
    }

    public void openOrder() {
    }

    public void orderFifteenth() {
    }

    public void orderFifth() {
    }

    public void orderFirst() {
    }

    public void orderFourth() {
    }

    public void orderTenth() {
    }

    public void pay() {
    }

    public void pendingOrder() {
    }

    public void place() {
    }

    public void prepare() {
    }

    public void prepareOrder() {
    }

    public void pruneOrders() {
    }

    public void queue() {
    }

    public void queueOrder() {
    }

    public void queueOrders() {
    }

    public void refund() {
    }

    public void reserveStock() {
    }

    public void routeOrder() {
    }

    public void settle() {
    }

    public void settleOrder() {
    }

    public void ship() {
    }

    public void sort() {
    }

    public void stepOne() {
    }

    public void stepSixteen() {
    }

    public void stepThree() {
    }

    public void submit() {
    }

    public void submitOrder() {
    }

    public void tallyOrder() {
    }

    public void track() {
    }

    public void updateTotal() {
    }

    public void validate() {
    }

    public void verifyOrder() {
    }
}
