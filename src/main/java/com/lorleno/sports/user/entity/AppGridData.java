/*
 * Grid helper whose public methods each run a short local counting loop and then delegate to
 * sibling methods, to one method on a newly built object of another entity class, or to both. No
 * method reads or writes the fields, so no state is shared between calls, and results do not
 * depend on call order or on calling init first. Several methods repeat a sibling call and a
 * foreign call twice, so one entry call can fan out into many objects, as traced at drawGridFrame
 * and animateGridRows.
 */
package com.lorleno.sports.user.entity;

public class AppGridData {


    int rowCount = 21;

    int columnCount = 95;

    int pageSize = 5;

    int cellWidth = 40;

    int cellHeight = 94;

    int padding = 40;

    int spacing = 22;

    int margin = 25;

    int maxItems = 77;

    int minItems = 92;

    int timeoutSeconds = 83;

    int retryCount = 71;

    int offsetX = 52;

    public void warmUpGrid() {
        int i = 0;
        while (i < 5) {
            i++;
        }
    }

    /**
     * Two rounds of loadGridRows followed by a fresh GenManagerData's runEntityChain give two of
     * each per call.
     */
    public void syncGridRows() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        loadGridRows();
        GenManagerData manager = new GenManagerData();
        manager.runEntityChain();
        loadGridRows();
        GenManagerData manager2 = new GenManagerData();
        manager2.runEntityChain();
    }

    /**
     * The innermost step of the frame chain: each call builds a new BaseStatusData and runs
     * syncStatusState on it.
     */
    public void loadGridRows() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        BaseStatusData e = new BaseStatusData();
        e.syncStatusState();
    }

    public void updateGridCells() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        applyGridFilter();
        VipLayoutData e = new VipLayoutData();
        e.applyResultData();
    }

    public void idleGrid() {
        int i = 0;
        while (i < 3) {
            i++;
        }
    }

    public void flushGridCache() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        fetchGridPage();
        ModScoreEntity score = new ModScoreEntity();
        score.flushHtmlText();
    }

    /**
     * This is the deepest sibling chain here: resetGridLayout → refreshGridDetail → applyGridState
     * → applyGridFilter → fetchGridPage → syncGridSelection, with each level running its own loop
     * before it descends.
     */
    public void resetGridLayout() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        refreshGridDetail();
    }

    public void measureGridCells() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        updateGridCells();
        BaseAboutEntity ba = new BaseAboutEntity();
        ba.runScoreSingle();
    }

    /**
     * Used by the activity: bindGridRows → drawGridFrame completes in full before
     * ProLayoutData.commonChain runs.
     */
    public void bindGridHeader() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        bindGridRows();
        ProLayoutData e = new ProLayoutData();
        e.commonChain();
    }

    public void bindGridRows() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        drawGridFrame();
        AuxMediaData e = new AuxMediaData();
        e.syncMediaGenDetail();
    }

    public void recursiveGridRefresh() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        ModProfileEntity e2 = new ModProfileEntity();
        e2.styleUpdateTwice();
    }

    public void reloadGridSplash() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        loadGridRows();
        AuxSplashEntity splash = new AuxSplashEntity();
        splash.syncSplashStyle();
        loadGridRows();
        AuxSplashEntity splash2 = new AuxSplashEntity();
        splash2.syncSplashStyle();
    }

    /**
     * The activity calls this first; cacheGridEntries repeats it twice, each time followed by
     * AuxSqlData.syncSqlNotify.
     */
    public void prepareGridData() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        noopGridPass();
        BaseStatusData e = new BaseStatusData();
        e.prepareStatus();
    }

    public void clearGridStates() {
        int i = 0;
        while (i < 3) {
            i++;
        }
    }

    public void init() {
    }

    public void fetchGridPage() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        syncGridSelection();
        VipDataEntity e = new VipDataEntity();
        e.dispatchComponentCommon();
    }

    /**
     * Reached from updateGridCells and applyGridState. fetchGridPage runs before the AuxMediaData
     * call, so page fetching always precedes the filter's own media step.
     */
    public void applyGridFilter() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        fetchGridPage();
        AuxMediaData e = new AuxMediaData();
        e.syncMediaVipList();
    }

    public void renderGridItems() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        applyGridState();
        BaseAboutEntity ba = new BaseAboutEntity();
        ba.runModEditCycle();
        applyGridState();
        BaseAboutEntity ba2 = new BaseAboutEntity();
        ba2.runModEditCycle();
    }

    public void applyGridState() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        applyGridFilter();
        VipAppData e = new VipAppData();
    }

    public void syncGridSelection() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        CoreSystemEntity system = new CoreSystemEntity();
    }

    public void noopGridPass() {
        int i = 0;
        while (i < 5) {
            i++;
        }
    }

    /**
     * Two rounds of syncGridRows plus XmClientEntity.loadSplash. Traced through, one call makes 4
     * loadGridRows, 4 runEntityChain and 2 loadSplash calls.
     */
    public void drawGridFrame() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        syncGridRows();
        XmClientEntity client = new XmClientEntity();
        client.loadSplash();
        syncGridRows();
        XmClientEntity client2 = new XmClientEntity();
        client2.loadSplash();
    }

    public void refreshGridDetail() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        applyGridState();
        BaseAboutEntity ba = new BaseAboutEntity();
        ba.runDataEntityPair();
    }

    public void cacheGridEntries() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        prepareGridData();
        AuxSqlData e = new AuxSqlData();
        e.syncSqlNotify();
        prepareGridData();
        AuxSqlData e2 = new AuxSqlData();
        e2.syncSqlNotify();
    }

    /**
     * Runs drawGridFrame twice, so one call makes 8 loadGridRows, 8 runEntityChain, 4 loadSplash
     * and 2 syncSplashApiB calls.
     */
    public void animateGridRows() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        drawGridFrame();
        AuxSplashEntity splash = new AuxSplashEntity();
        splash.syncSplashApiB();
        drawGridFrame();
        AuxSplashEntity splash2 = new AuxSplashEntity();
        splash2.syncSplashApiB();
    }

    public void buildGridCells() {
    }

    public void loadGridData() {
    }

    public void loadGridItems() {
    }

    public void rebuildGridData() {
    }

    public void refreshGridData() {
    }

    public void refreshGridEntities() {
    }

    public void refreshGridItems() {
    }

    public void refreshGridState() {
    }

    public void syncGridOptions() {
    }

    public void updateGridDetail() {
    }
}
