/*
 * Chains calls in the same way as ExtToolsEntity: run methods call sibling methods, then make new
 * instances of other classes and call one method on each. runCoreSync joins the two classes by
 * calling ExtToolsEntity.runSqlRefresh, so runChatSync and runDbSync also pull in that class's
 * full database and SQL chain. idleWait and idleSpin sit between steps, and no instance or field
 * value passes from one call to the next.
 */
package com.lorleno.sports.user.entity;

public class ExtUtilsEntity {
    int cacheSize = 51;
    int ttlSeconds = 67;
    int maxRetries = 19;
    int batchLimit = 73;
    int pollDelay = 82;
    int tickCount = 50;
    int offsetX = 20;
    int flagMask = 51;
    int threshold = 60;
    int bufferSize = 46;
    int pageLimit = 56;
    public void init() {}
    public void runRecursiveLoop() {
        for (int i = 0; i < 1; i++) { }
        ProComponentData componentData = new ProComponentData();
        componentData.syncAboutInfo();
        componentData = new ProComponentData();
        componentData.syncAboutInfo();
    }
    public void idleWait() { for (int i = 0; i < 3; i++) { } }
    public void runCacheFlush() {
        for (int i = 0; i < 4; i++) { }
        runCommonSync();
        XmBaseData baseData = new XmBaseData();
        baseData.pluginBatchChain();
    }
    /**
     * runHtmlSync, and so runCommonSync's two loadManager calls, finish before a new
     * ExtToolsEntity starts runSqlRefresh.
     */
    public void runCoreSync() {
        for (int i = 0; i < 1; i++) { }
        runHtmlSync();
        ExtToolsEntity toolsEntity = new ExtToolsEntity();
        toolsEntity.runSqlRefresh();
    }
    /**
     * idleWait runs before each of the two loadManager calls, and each call gets its own
     * XmCommonData instance.
     */
    public void runCommonSync() {
        for (int i = 0; i < 1; i++) { }
        idleWait();
        XmCommonData commonData = new XmCommonData();

        commonData.loadManager();
        idleWait();
        commonData = new XmCommonData();
        commonData.loadManager();
    }
    public void runHtmlSync() {
        for (int i = 0; i < 4; i++) { }
        runCommonSync();
        BaseHtmlEntity htmlEntity = new BaseHtmlEntity();
        htmlEntity.runProfileSync();
    }
    public void runMapRefresh() {
        for (int i = 0; i < 3; i++) { }
        idleWait();
        ProNotifyData notifyData = new ProNotifyData();

        notifyData.renderCache();
    }
    public void runLocationSync() {
        for (int i = 0; i < 5; i++) { }
        idleSpin();
        GenLocationData locationData = new GenLocationData();
        locationData.runExtInfoSecond();
        idleSpin();
        locationData = new GenLocationData();
        locationData.runExtInfoSecond();
    }
    public void runGraphSync() {
        for (int i = 0; i < 4; i++) { }
        idleSpin();
        AuxGraphData graphData = new AuxGraphData();
        graphData.pauseThree();
        idleSpin();
        graphData = new AuxGraphData();
        graphData.pauseThree();
    }
    public void idleSpin() { for (int i = 0; i < 3; i++) { } }
    /**
     * Each runMapSync runs runMapRefresh, which does idleWait and renderCache, before chainTextKa.
     * One call gives two renderCache, two chainTextKa and two idleSpin4 calls in alternating
     * order.
     */
    public void runWidgetSync() {
        for (int i = 0; i < 2; i++) { }
        runMapSync();
        AppWidgetEntity widgetEntity = new AppWidgetEntity();
        widgetEntity.idleSpin4();
        runMapSync();
        widgetEntity = new AppWidgetEntity();
        widgetEntity.idleSpin4();
    }
    public void runMapSync() {
        for (int i = 0; i < 1; i++) { }
        runMapRefresh();
        XmMapData mapData = new XmMapData();
        mapData.chainTextKa();
    }
    public void runChatSync() {
        for (int i = 0; i < 3; i++) { }
        runCoreSync();
        AuxChatData chatData = new AuxChatData();

        chatData.runVipEntityChain();
    }
    /**
     * Worked count: runCoreSync runs twice, so one call makes 4 loadManager, 2 runProfileSync, 2
     * full runSqlRefresh chains and 2 pauseDbWorker calls. Each pauseDbWorker comes right after
     * its own runCoreSync.
     */
    public void runDbSync() {
        for (int i = 0; i < 2; i++) { }
        runCoreSync();
        ProDbEntity dbEntity = new ProDbEntity();

        dbEntity.pauseDbWorker();
        runCoreSync();
        dbEntity = new ProDbEntity();
        dbEntity.pauseDbWorker();
    }

    public void runUtils() {
    }

    public void runUtilsTask() {
    }
}
