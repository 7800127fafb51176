/*
 * Moves report steps through short call chains: closeReport runs printReport twice, printReport
 * runs shareReport, and openReport and deleteReport sit above closeReport. draftReport,
 * archiveReport, mailReport, renderReport and pinReport call nothing, and noopReport is empty, so
 * their callers add only their own helper calls. Every helper is created new at the call and no
 * field is read, so calls share no state.
 */
package app.pipeline;

public class ReportHelper {
    int valueA = 1;
    int valueB = 44;
    int valueC = 64;
    int valueD = 73;
    int valueE = 1;
    int valueF = 1;
    int valueG = 26;
    int valueH = 5;
    int valueI = 67;
    int valueJ = 10;
    int valueK = 4;
    int valueL = 15;
    int valueM = 96;
    int valueN = 72;
    int valueO = 6;
    int valueP = 3;

    public void draftReport() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
    }

    /**
     * mailReport calls nothing, so the outside work is two OrderModule.groupOrders calls;
     * PageScaler.spinPage calls this.
     */
    public void buildReport() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        mailReport();
        new OrderModule().groupOrders();
        mailReport();
        new OrderModule().groupOrders();
    }

    public void exportReport() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        new NetworkHelper().pingNetwork();
    }

    /**
     * stampReport makes one sortAll call, so the order is sortAll, measureLayout, twice over;
     * sealReport wraps this and ends with indexCache.
     */
    public void sendReport() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        stampReport();
        new LayoutEngine().measureLayout();
        stampReport();
        new LayoutEngine().measureLayout();
    }

    /**
     * Reached twice from closeReport, which OrderModule.shipOrder calls.
     */
    public void printReport() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        shareReport();
        new ContentLoader().unloadContent();
    }

    public void saveReport() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        mailReport();
        new EventBuffer().flushEvents();
    }

    public void shareReport() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        renderReport();
        new CacheWarmer().warmAll();
    }

    /**
     * pinReport calls nothing, leaving two sortLayout calls.
     */
    public void viewReport() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        pinReport();
        new LayoutEngine().sortLayout();
        pinReport();
        new LayoutEngine().sortLayout();
    }

    public void archiveReport() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
    }

    public void listReport() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        stampReport();
        new LayoutEngine().closeLayout();
    }

    public void openReport() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        closeReport();
        new ChartStepHelper().sumSteps();
    }

    /**
     * printReport runs shareReport, which reaches only the leaf renderReport and warmAll, so each
     * half is warmAll, unloadContent, selectChannel.
     */
    public void closeReport() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        printReport();
        new ChannelSelector().selectChannel();
        printReport();
        new ChannelSelector().selectChannel();
    }

    public void mailReport() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
    }

    public void renderReport() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
    }

    public void sealReport() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        sendReport();
        new CacheIndex().indexCache();
    }

    public void stampReport() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        new RecordSorter().sortAll();
    }

    public void noopReport() {

    }

    /**
     * Worked order through openReport and closeReport: warmAll, unloadContent and selectChannel
     * twice over, then sumSteps and finally flushRuns.
     */
    public void deleteReport() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        openReport();
        new RunDispatcher().flushRuns();
    }

    public void pinReport() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
    }

    /**
     * draftReport calls nothing, so the outside work is two awaitDone calls.
     */
    public void reviewReport() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        draftReport();
        new StageWaiter().awaitDone();
        draftReport();
        new StageWaiter().awaitDone();
    }

    public void checkReport() {
    }

    public void formatReport() {
    }

    public void writeReport() {
    }
}
