/*
 * Holds a set of layout-named int fields and a web of public methods that call one another and
 * helper classes. Most methods run an empty counting loop, call one or two sibling methods and
 * then call a method on a newly built helper object. Within this class the calls form no cycle.
 * Each path ends at recurseColumnFrame, noopLayoutPass or idleWaitLoop. Because several methods
 * call their callee twice, the work doubles at each level, so callers near the top fan out into
 * dozens of leaf calls.
 */
package com.lorleno.sports.user.data;

public class ProLayoutEntity {
    int frameWidth = 69;
    int frameHeight = 25;
    int cellPadding = 36;
    int rowGap = 45;
    int columnGap = 82;
    int barHeight = 66;
    int tabCount = 47;
    int iconSize = 82;
    int pageLimit = 97;
    int gridSpan = 36;
    int panelDepth = 47;

    /**
     * Calls idleWaitLoop, which only counts, then flushSessionState on a new BaseSessionData.
     */
    public void prepareSessionLayout() {
        for (int i = 0; i < 5; i++) {
        }

        this.idleWaitLoop();
        BaseSessionData sessionData = new BaseSessionData();
        sessionData.flushSessionState();
    }

    /**
     * Goes through alignPanelRows, so one call reaches recurseColumnFrame 32 times.
     */
    public void buildGridLayout() {
        for (int i = 0; i < 4; i++) {
        }

        this.alignPanelRows();
        XmAboutData aboutData = new XmAboutData();
        aboutData.coreReportChain();
    }

    /**
     * Each scheduleRefreshPass reaches recurseColumnFrame 8 times, so this method's two passes
     * give 16. Each pass is followed by its own XmLocationData.splashLocate.
     */
    public void measureRowBlock() {
        for (int i = 0; i < 4; i++) {
        }

        this.scheduleRefreshPass();
        XmLocationData locationData = new XmLocationData();
        locationData.splashLocate();
        this.scheduleRefreshPass();
        XmLocationData locationData2 = new XmLocationData();
        locationData2.splashLocate();
    }

    /**
     * Delegates through layoutFrameCycle and measureRowBlock, so it reaches recurseColumnFrame 16
     * times before polling the sensor.
     */
    public void loadSensorLayout() {
        for (int i = 0; i < 1; i++) {
        }

        this.layoutFrameCycle();
        BaseSensorData sensorData = new BaseSensorData();
        sensorData.pollSensorState();
    }

    /**
     * One balanceRowSpacing call, so recurseColumnFrame runs twice before apiLocate.
     */
    public void fillColumnBlock() {
        for (int i = 0; i < 4; i++) {
        }

        this.balanceRowSpacing();
        XmLocationData locationData = new XmLocationData();
        locationData.apiLocate();
    }

    /**
     * No call back into this class is made from here. Every scheduleRefreshPass, balanceRowSpacing
     * and relayColumnPass chain stops here, and each visit creates a new ExtCommonData.
     */
    public void recurseColumnFrame() {
        for (int i = 0; i < 4; i++) {
        }

        ExtCommonData commonData = new ExtCommonData();
        commonData.refreshProApi();
    }

    /**
     * Adds one level over measureRowBlock, so one call still reaches recurseColumnFrame 16 times.
     */
    public void layoutFrameCycle() {
        for (int i = 0; i < 1; i++) {
        }

        this.measureRowBlock();
        AuxConfigEntity configEntity = new AuxConfigEntity();
    }

    /**
     * Two layoutFrameCycle calls, each followed by loadGenConfig on its own GenConfigEntity, give
     * 2 × 16 = 32 recurseColumnFrame calls.
     */
    public void alignPanelRows() {
        for (int i = 0; i < 2; i++) {
        }

        this.layoutFrameCycle();
        GenConfigEntity configEntity = new GenConfigEntity();
        configEntity.loadGenConfig();
        this.layoutFrameCycle();
        GenConfigEntity configEntity2 = new GenConfigEntity();
        configEntity2.loadGenConfig();
    }

    /**
     * Runs fillColumnBlock first, then runAboutReport, so the report follows two
     * recurseColumnFrame calls.
     */
    public void computeHeaderLayout() {
        for (int i = 0; i < 4; i++) {
        }

        this.fillColumnBlock();
        XmAboutData aboutData = new XmAboutData();
        aboutData.runAboutReport();
    }

    /**
     * Makes no call into this class, only one runOrderBaseCheck on a new ExtColorData.
     */
    public void tintLayoutGrid() {
        for (int i = 0; i < 5; i++) {
        }

        ExtColorData colorData = new ExtColorData();
        colorData.runOrderBaseCheck();
    }

    /**
     * Calls buildGridLayout twice, giving 2 × 32 = 64 recurseColumnFrame calls, the widest fan-out
     * in this class.
     */
    public void packageCellRows() {
        for (int i = 0; i < 4; i++) {
        }

        this.buildGridLayout();
        AppStatusEntity statusEntity = new AppStatusEntity();
        statusEntity.standbyTick();
        this.buildGridLayout();
        AppStatusEntity statusEntity2 = new AppStatusEntity();
        statusEntity2.standbyTick();
    }

    /**
     * Alternates recurseColumnFrame and runStyleOnce twice, each pair on new objects.
     */
    public void balanceRowSpacing() {
        for (int i = 0; i < 2; i++) {
        }

        this.recurseColumnFrame();
        ExtSortEntity sortEntity = new ExtSortEntity();
        sortEntity.runStyleOnce();
        this.recurseColumnFrame();
        ExtSortEntity sortEntity2 = new ExtSortEntity();
        sortEntity2.runStyleOnce();
    }

    /**
     * Chain is computeHeaderLayout, then fillColumnBlock, then balanceRowSpacing, before
     * refreshReportsC.
     */
    public void sizeToolbarLayout() {
        for (int i = 0; i < 1; i++) {
        }

        this.computeHeaderLayout();
        CoreReportData reportData = new CoreReportData();
        reportData.refreshReportsC();
    }

    /**
     * Both sortBannerCells calls end in noopLayoutPass, so this branch never reaches the
     * recurseColumnFrame chain.
     */
    public void wrapContentBlock() {
        for (int i = 0; i < 3; i++) {
        }

        this.sortBannerCells();
        ProComponentData componentData = new ProComponentData();
        componentData.filterSortEntity();
        this.sortBannerCells();
        ProComponentData componentData2 = new ProComponentData();
        componentData2.filterSortEntity();
    }

    /**
     * One scheduleRefreshPass, which reaches recurseColumnFrame 8 times, then runSortQuick.
     */
    public void reflowMenuLayout() {
        for (int i = 0; i < 1; i++) {
        }

        this.scheduleRefreshPass();
        ExtSortEntity sortEntity = new ExtSortEntity();
        sortEntity.runSortQuick();
    }

    /**
     * Runs noopLayoutPass, then prepareSessionCache on a new VipSessionData.
     */
    public void sortBannerCells() {
        for (int i = 0; i < 4; i++) {
        }

        this.noopLayoutPass();
        VipSessionData sessionData = new VipSessionData();
        sessionData.prepareSessionCache();
    }

    /**
     * Returns at once and sets no field, so callers that call init before other methods get an
     * object still holding its field initialisers.
     */
    public void init() {
        return;
    }

    /**
     * Two rebuildFooterLayout calls, each with two scheduleRefreshPass calls, give 2 × 2 × 8 = 32
     * recurseColumnFrame calls.
     */
    public void expandTableLayout() {
        for (int i = 0; i < 4; i++) {
        }

        this.rebuildFooterLayout();
        ExtColorData colorData = new ExtColorData();
        colorData.runInfoAuxPing();
        this.rebuildFooterLayout();
        ExtColorData colorData2 = new ExtColorData();
        colorData2.runInfoAuxPing();
    }

    /**
     * One balanceRowSpacing, so two recurseColumnFrame calls, before clearSplashState.
     */
    public void trimSidebarLayout() {
        for (int i = 0; i < 5; i++) {
        }

        this.balanceRowSpacing();
        AuxComponentData componentData = new AuxComponentData();
        componentData.clearSplashState();
    }

    /**
     * Two relayColumnPass calls, each reaching recurseColumnFrame 4 times, give 8 per pass.
     */
    public void scheduleRefreshPass() {
        for (int i = 0; i < 4; i++) {
        }

        this.relayColumnPass();
        ProNetworkData networkData = new ProNetworkData();
        networkData.spinDelayC();
        this.relayColumnPass();
        ProNetworkData networkData2 = new ProNetworkData();
        networkData2.spinDelayC();
    }

    /**
     * Two balanceRowSpacing calls, so 4 recurseColumnFrame calls, with relayListThrice after each.
     */
    public void relayColumnPass() {
        for (int i = 0; i < 1; i++) {
        }

        this.balanceRowSpacing();
        VipChatEntity chatEntity = new VipChatEntity();
        chatEntity.relayListThrice();
        this.balanceRowSpacing();
        VipChatEntity chatEntity2 = new VipChatEntity();
        chatEntity2.relayListThrice();
    }

    /**
     * The loop body runs exactly once, taking i from 0 to 1.
     */
    public void noopLayoutPass() {
        int i = 0;
        while (i < 1) {
            i += 1;
        }
    }

    /**
     * Two scheduleRefreshPass calls give 16 recurseColumnFrame calls, with updateProStyle after
     * each pass.
     */
    public void rebuildFooterLayout() {
        for (int i = 0; i < 1; i++) {
        }

        this.scheduleRefreshPass();
        ExtCommonData commonData = new ExtCommonData();
        commonData.updateProStyle();
        this.scheduleRefreshPass();
        ExtCommonData commonData2 = new ExtCommonData();
        commonData2.updateProStyle();
    }

    /**
     * Top of the stackPanelLayout, sizeToolbarLayout, computeHeaderLayout, fillColumnBlock chain.
     * prepareVipSession runs last.
     */
    public void stackPanelLayout() {
        for (int i = 0; i < 1; i++) {
        }

        this.sizeToolbarLayout();
        AppSessionData sessionData = new AppSessionData();
        sessionData.prepareVipSession();
    }

    public void idleWaitLoop() {
        for (int i = 0; i < 4; i++) {
        }

    }

    /**
     * This method and the five after it have empty bodies and return at once.
     */
    public void applyLayout() {
    }

    public void arrangeLayout() {
    }

    public void buildLayout() {
    }

    public void measureLayout() {
    }

    public void prepareShareData() {
    }

    public void runLayoutPass() {
    }
}
