/*
 * Holds a set of int settings with fixed initial values and a web of call chains. Each public
 * method runs an empty counted loop, then calls methods of this class, methods on freshly created
 * objects of other classes, or both. init() has an empty body. Many methods call their in-class
 * step twice, so calls multiply along a chain: notifyResultChain reaches flushLogStep 32 times
 * within this class alone.
 */
package com.lorleno.sports.user.entity;

public class ProComponentData {

	int retryDelay = 30;
	int batchSize = 86;
	int maxItems = 57;
	int pollInterval = 80;
	int cacheTtl = 33;
	int queueDepth = 97;
	int syncWindow = 71;
	int bufferLimit = 81;
	int lockTimeout = 65;
	int heartbeatPeriod = 94;
	int threadCount = 50;

	public ProComponentData() {}

    /**
     * This is a leaf method: it only runs a five-pass loop and calls nothing. syncCoreStep ends
     * with it.
     */
    public void spinIdle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    /**
     * Calls syncGridPair once, which runs syncSqlPair twice. So one call here reaches
     * AuxSqlData.syncSqlServer twice before the GenLocationData step.
     */
    public void runLocationSync() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        syncGridPair();
        new GenLocationData().runProAboutSplash();
    }

    public void syncTeamBatch() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        syncAboutInfo();
        new AppTeamData().syncDetailCycle();
    }

    public void refreshCameraChain() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        rebuildServerGrid();
        new BaseCameraEntity().idleFourB();
    }

    /**
     * Repeats the rebuildServerGrid-then-ModScoreEntity pair twice. rebuildServerGrid goes through
     * syncServerPair, which calls syncGridPair twice, so each pair reaches syncSqlPair 4 times, 8
     * in all.
     */
    public void replayScoreUpdates() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        rebuildServerGrid();
        new ModScoreEntity().chainGraphLoad();
        rebuildServerGrid();
        new ModScoreEntity().chainGraphLoad();
    }

    public void pauseLoop() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    /**
     * Makes no call to itself. It calls flushLogStep and then a new ProLogData's notifyLogRunner,
     * and does this twice.
     */
    public void flushLogRecursion() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        flushLogStep();
        new ProLogData().notifyLogRunner();
        flushLogStep();
        new ProLogData().notifyLogRunner();
    }

    public void syncServerPair() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        syncGridPair();
        new ProServerData().idleTwo3();
        syncGridPair();
        new ProServerData().idleTwo3();
    }

    /**
     * Each syncClientChain runs flushLogRecursion twice, so one call here reaches flushLogStep 2 x
     * 2 x 2 = 8 times.
     */
    public void flushResultChain() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        syncClientChain();
        new CoreResultEntity().drawLegend();
        syncClientChain();
        new CoreResultEntity().drawLegend();
    }

    public void refreshHtmlChain() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        flushLogRecursion();
        new BaseHtmlEntity().refreshHtmlContent();
    }

    public void replayResultChain() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        flushResultChain();
        new XmBaseData().layoutPushChain();
        flushResultChain();
        new XmBaseData().layoutPushChain();
    }

    /**
     * This has the widest fan-out here. Two replayResultChain calls give 4 flushResultChain, 8
     * syncClientChain, 16 flushLogRecursion and 32 flushLogStep calls, each step creating new
     * objects.
     */
    public void notifyResultChain() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        replayResultChain();
        new AuxNotifyEntity().syncNotifyApi();
        replayResultChain();
        new AuxNotifyEntity().syncNotifyApi();
    }

    public void rebuildServerGrid() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        syncServerPair();
        new AppGridData().rebuildGridData();
    }

    public void syncAboutInfo() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        syncCoreStep();
    }

    /**
     * Has an empty body, so calling it after construction leaves the fields at their declared
     * values.
     */
    public void init() {}

    /**
     * Runs replayResultChain once, which means 16 flushLogStep calls, before
     * AuxGraphData.runServerWatch.
     */
    public void refreshGraphChain() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        replayResultChain();
        new AuxGraphData().runServerWatch();
    }

    public void syncCoreStep() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        spinIdle();
    }

    public void pauseWorker() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
    }

    public void editBatchSync() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        syncClientChain();
        new BaseEditData().applyEditBatch();
    }

    public void idleTick() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    public void flushLogStep() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        new VipCacheEntity().refreshModScore();
    }

    /**
     * Alternates the AuxSqlData sync and AppGridData rendering twice, so the order is SQL, grid,
     * SQL, grid.
     */
    public void syncGridPair() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        syncSqlPair();
        new AppGridData().renderGridItems();
        syncSqlPair();
        new AppGridData().renderGridItems();
    }

    public void syncSqlPair() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        new AuxSqlData().syncSqlServer();
    }

    /**
     * Called by flushResultChain and editBatchSync. Each call reaches flushLogStep 4 times, with
     * XmClientEntity.syncClientState after every two.
     */
    public void syncClientChain() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        flushLogRecursion();
        new XmClientEntity().syncClientState();
        flushLogRecursion();
        new XmClientEntity().syncClientState();
    }

    /**
     * Each syncAboutInfo runs syncCoreStep and then spinIdle, so the in-class work is two such
     * passes around the two VipCacheEntity calls.
     */
    public void refreshCacheChain() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        syncAboutInfo();
        new VipCacheEntity().refreshGenDetailPane();
        syncAboutInfo();
        new VipCacheEntity().refreshGenDetailPane();
    }

    public void refreshCameraIdle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        idleTick();
        new BaseCameraEntity().runChatCamera();
    }

}
