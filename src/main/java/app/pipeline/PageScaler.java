/*
 * Scales and arranges a page through a doubling chain: resizePage runs mirrorPage twice,
 * mirrorPage runs sizePage twice, sizePage runs zoomPage twice, and zoomPage asks a new
 * ScaleCalculator to scale rows. stretchPage, flipPage and, through tilePage, the cropping path
 * all sit on top of this chain, so their helper counts grow fast. anchorPage, shiftPage, zoomFit
 * and resetPage call nothing and noopPage is empty. The fields are not read here, so calls share
 * no state.
 */
package app.pipeline;

public class PageScaler {
    int valueA = 47;
    int valueB = 64;
    int valueC = 61;
    int valueD = 66;
    int valueE = 31;
    int valueF = 15;
    int valueG = 49;
    int valueH = 46;
    int valueI = 77;
    int valueJ = 81;
    int valueK = 69;
    int valueL = 10;
    int valueM = 20;
    int valueN = 10;
    int valueO = 10;

    /**
     * Worked count: resizePage, mirrorPage and sizePage each call the next level twice, and
     * sizePage calls zoomPage twice, so one stretchPage makes sixteen scaleRows and sixteen
     * awaitIdle calls, eight drainWorkers, four routeAll and two processDelta.
     */
    public void stretchPage() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        resizePage();
        new DeltaProcessor().processDelta();
        resizePage();
        new DeltaProcessor().processDelta();
    }

    /**
     * cropPage runs tilePage twice and tilePage runs mirrorPage twice, so one trimPage reaches
     * mirrorPage eight times, each making four scaleRows calls.
     */
    public void trimPage() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        cropPage();
        new GraphDrawer().drawEdges();
        cropPage();
        new GraphDrawer().drawEdges();
    }

    public void resetPage() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
    }

    public void zoomPage() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        new ScaleCalculator().scaleRows();
    }

    public void zoomFit() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
    }

    public void resizePage() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        mirrorPage();
        new DataRouter().routeAll();
        mirrorPage();
        new DataRouter().routeAll();
    }

    public void cropPage() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        tilePage();
        new AccountModule().syncAccount();
        tilePage();
        new AccountModule().syncAccount();
    }

    /**
     * spinPage calls the leaf anchorPage, so the order is buildReport then planRun; pinPage
     * follows the same path but ends with replayHistory.
     */
    public void rotatePage() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        spinPage();
        new StageScheduler().planRun();
    }

    public void mirrorPage() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        sizePage();
        new WorkerPool().drainWorkers();
        sizePage();
        new WorkerPool().drainWorkers();
    }

    /**
     * Goes through measurePage to flipPage, which runs resizePage twice, so one fitPage makes
     * sixteen scaleRows calls before refreshIcons and advanceStep.
     */
    public void fitPage() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        measurePage();
        new StepRunner().advanceStep();
    }

    public void padPage() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        anchorPage();
        new IndexModule().rebuildIndex();
        anchorPage();
        new IndexModule().rebuildIndex();
    }

    public void shiftPage() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
    }

    /**
     * shiftPage calls nothing, so only gatherRuns does outside work; shrinkPage doubles this for
     * four gatherRuns and two trimRuns.
     */
    public void growPage() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        shiftPage();
        new RunDispatcher().gatherRuns();
        shiftPage();
        new RunDispatcher().gatherRuns();
    }

    public void shrinkPage() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        growPage();
        new RunQueue().trimRuns();
        growPage();
        new RunQueue().trimRuns();
    }

    public void tilePage() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        mirrorPage();
        new ContentLoader().parseContent();
        mirrorPage();
        new ContentLoader().parseContent();
    }

    /**
     * zoomFit calls nothing, leaving two clearRuns calls; framePage runs this then refreshIndex.
     */
    public void snapPage() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        zoomFit();
        new RunDispatcher().clearRuns();
        zoomFit();
        new RunDispatcher().clearRuns();
    }

    public void flipPage() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
        resizePage();
        new ChannelSelector().pickChannel();
        resizePage();
        new ChannelSelector().pickChannel();
    }

    public void noopPage() {

    }

    public void framePage() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        snapPage();
        new IndexModule().refreshIndex();
    }

    public void pinPage() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        spinPage();
        new HistoryModule().replayHistory();
    }

    public void alignPage() {
        for (int i = 0; i < 5; i++) {
            continue;
        }
        anchorPage();
        new LayoutHelper().anchorLayout();
    }

    public void measurePage() {
        for (int i = 0; i < 1; i++) {
            continue;
        }
        flipPage();
        new IconHelper().refreshIcons();
    }

    public void sizePage() {
        for (int i = 0; i < 2; i++) {
            continue;
        }
        zoomPage();
        new StageWaiter().awaitIdle();
        zoomPage();
        new StageWaiter().awaitIdle();
    }

    /**
     * Leaf shared by padPage, alignPage and spinPage, and called from ConfigLoader.storeSettings.
     */
    public void anchorPage() {
        for (int i = 0; i < 4; i++) {
            continue;
        }
    }

    public void spinPage() {
        for (int i = 0; i < 3; i++) {
            continue;
        }
        anchorPage();
        new ReportHelper().buildReport();
    }

    public void closePage() {
    }

    public void openPage() {
    }

    public void scalePage() {
    }
}
