/*
 * Fixed call chains that reach other helper classes in the package. Each method runs a counted
 * loop with an empty body, then calls other methods here or creates new instances elsewhere to
 * call one method. The activity calls init, then jsonLogChain, aboutLogChain, notifyLogChain and
 * idleLogB in that order. Repeated pairs multiply the work, as cacheLogChain shows.
 */
package com.lorleno.sports.user.entity;

public class ProLogData {
    int logValueA = 3;
    int logValueB = 63;
    int logValueC = 79;
    int logValueD = 91;
    int logValueE = 45;
    int logValueF = 32;
    int logValueG = 75;
    int logValueH = 93;
    int logValueI = 9;
    int logValueJ = 55;
    int logValueK = 56;
    int logValueL = 37;
    int logValueM = 55;
    int logValueN = 3;
    int logValueO = 99;
    int logValueP = 60;
    int logValueQ = 42;
    int logValueR = 17;
    int logValueS = 86;
    int logValueT = 10;

    public void xmMapChain() {
        for (int i = 0; i < 4; i++) {
        }
        XmMapData XmMapData = new XmMapData();
        XmMapData.noopLayerPass();
    }

    /**
     * xmMapChain runs first, so noopLayerPass comes before idleNotifyTick.
     */
    public void dbDlChain() {
        for (int i = 0; i < 4; i++) {
        }
        xmMapChain();
        ProDbEntity ProDbEntity = new ProDbEntity();
        ProDbEntity.idleNotifyTick();
    }

    public void toolsLogChain() {
        for (int i = 0; i < 3; i++) {
        }
        widgetLogChain();
        ExtToolsEntity ExtToolsEntity = new ExtToolsEntity();
        ExtToolsEntity.runNetworkCheck();
    }

    /**
     * xmMapChain and loadGridPair alternate, twice each, with a new XmCommonData for each call.
     */
    public void xmGridLogChain() {
        for (int i = 0; i < 1; i++) {
        }
        xmMapChain();
        XmCommonData XmCommonData = new XmCommonData();
        XmCommonData.loadGridPair();
        xmMapChain();
        new XmCommonData().loadGridPair();
    }

    /**
     * widgetLogChain and syncLayoutChain alternate twice; the second syncLayoutChain uses its own
     * ProDbEntity.
     */
    public void dbLogChain() {
        for (int i = 0; i < 4; i++) {
        }
        widgetLogChain();
        ProDbEntity ProDbEntity = new ProDbEntity();
        ProDbEntity.syncLayoutChain();
        widgetLogChain();
        new ProDbEntity().syncLayoutChain();
    }

    public void vipLogChain() {
        for (int i = 0; i < 2; i++) {
        }
        baseLogChain();
        VipDataEntity VipDataEntity = new VipDataEntity();
        VipDataEntity.waitCacheTick();
    }

    public void notifyLogChain() {
        for (int i = 0; i < 2; i++) {
        }
        widgetLogChain();
        AuxNotifyEntity AuxNotifyEntity = new AuxNotifyEntity();
        AuxNotifyEntity.syncNotifyVipData();
    }

    public void idleLog() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void aboutLogChain() {
        for (int i = 0; i < 2; i++) {
        }
        widgetLogChain();
        BaseAboutEntity BaseAboutEntity = new BaseAboutEntity();
        BaseAboutEntity.runLocationSingle();
    }

    /**
     * AppWidgetEntity is only constructed, so its constructor is the only code of that class this
     * reaches.
     */
    public void widgetLogChain() {
        for (int i = 0; i < 2; i++) {
        }
        AppWidgetEntity AppWidgetEntity = new AppWidgetEntity();
    }

    public void init() {
    }

    /**
     * Two notifyLogRunner runs give four toolsLogChain runs, and so four runNetworkCheck and four
     * loadAboutSection calls, before the two noopCacheA calls finish.
     */
    public void cacheLogChain() {
        for (int i = 0; i < 1; i++) {
        }
        notifyLogRunner();
        VipCacheEntity VipCacheEntity = new VipCacheEntity();
        VipCacheEntity.noopCacheA();
        notifyLogRunner();
        new VipCacheEntity().noopCacheA();
    }

    public void notifyLogRunner() {
        for (int i = 0; i < 5; i++) {
        }
        toolsLogChain();
        ProNotifyData ProNotifyData = new ProNotifyData();
        ProNotifyData.loadAboutSection();
        toolsLogChain();
        new ProNotifyData().loadAboutSection();
    }

    public void idleLogB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * vipLogChain reaches this, so one vipLogChain causes two xmMapChain runs and two
     * extensionChain calls.
     */
    public void baseLogChain() {
        for (int i = 0; i < 2; i++) {
        }
        xmMapChain();
        XmBaseData XmBaseData = new XmBaseData();
        XmBaseData.extensionChain();
        xmMapChain();
        new XmBaseData().extensionChain();
    }

    /**
     * This is the first chain the activity runs after init; it calls xmMapChain once before
     * triggerScoreBatch.
     */
    public void jsonLogChain() {
        for (int i = 0; i < 4; i++) {
        }
        xmMapChain();
        XmJsonEntity XmJsonEntity = new XmJsonEntity();
        XmJsonEntity.triggerScoreBatch();
    }

    /**
     * These methods have empty bodies and return at once.
     */
    public void closeLog() {
    }

    public void flushLog() {
    }

    public void flushLogEntries() {
    }

    public void formatLog() {
    }

    public void openLog() {
    }

    public void rotateLog() {
    }

    public void writeLog() {
    }

    public void writeLogData() {
    }
}
