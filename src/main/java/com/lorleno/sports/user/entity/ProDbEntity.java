/*
 * Holds database-style int settings with fixed initial values and a set of chained methods. Each
 * method runs an empty counted loop, then calls helpers of this class and methods on freshly
 * created objects of other classes. init() and the five methods at the end have empty bodies.
 * Several methods call their in-class helper twice, so work multiplies down a chain; for example,
 * replayAboutRows reaches loadBaseSnapshot 8 times. Within this class the calls never lead back to
 * their caller, and each in-class chain ends at a loop-only method such as syncNetworkBase,
 * idleNotifyTick or idleAboutTick.
 */
package com.lorleno.sports.user.entity;

public class ProDbEntity {

	int connectTimeout = 10;
	int readTimeout = 71;
	int writeTimeout = 62;
	int maxRetries = 5;
	int backoffDelay = 45;
	int pageLimit = 21;
	int fetchSize = 65;
	int commitInterval = 78;
	int idleTimeout = 80;
	int shardCount = 94;
	int poolSize = 54;
	int minPoolSize = 59;
	int maxPoolSize = 81;
	int retryLimit = 7;
	int checkpointEvery = 9;
	int spinCount = 44;
	int batchLimit = 26;
	int waitMillis = 84;
	int queueCapacity = 56;
	int flushPeriod = 72;

	public ProDbEntity() {}

    /**
     * Two syncLayoutChain calls, each with two rollbackBaseRows of two loadBaseSnapshot calls,
     * give 8 loadBaseSnapshot and 8 syncBaseStep runs.
     */
    public void replayAboutRows() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        syncLayoutChain();
        new BaseAboutEntity().runComponentPair();
        syncLayoutChain();
        new BaseAboutEntity().runComponentPair();
    }

    /**
     * Reaches syncAboutStep twice via syncManagerBatch, then runs the VipLayoutData step.
     */
    public void drainLayoutQueue() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        syncManagerBatch();
        new VipLayoutData().reloadProfileAbout();
    }

    /**
     * The order is snapshot, XmBaseData wait, snapshot, wait. Each snapshot first runs
     * syncBaseStep and then XmBaseData.authChain.
     */
    public void rollbackBaseRows() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        loadBaseSnapshot();
        new XmBaseData().waitLoopA();
        loadBaseSnapshot();
        new XmBaseData().waitLoopA();
    }

    public void dispatchNotifyBatch() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        idleNotifyTick();
        new ProNotifyData().idleMedium2();
    }

    public void loadBaseSnapshot() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        syncBaseStep();
        new XmBaseData().authChain();
    }

    public void applyStyleSync() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        syncNetworkBase();
        new CoreStyleEntity().emptyStyle();
    }

    public void pauseSyncWorker() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
    }

    /**
     * Each syncSplashBase runs syncCommonBase and then syncBaseStep, so one call here reaches
     * syncNetworkBase twice.
     */
    public void reindexToolsRows() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        syncSplashBase();
        new ExtToolsEntity().runDbMaintenance();
        syncSplashBase();
        new ExtToolsEntity().runDbMaintenance();
    }

    /**
     * Runs drainLayoutQueue, so its in-class work is the same two syncAboutStep runs.
     * syncSystemChain wraps this method one level higher.
     */
    public void refreshLayoutCache() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        drainLayoutQueue();
        new ProLayoutData().editChain();
    }

    public void mergeCommonRows() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        syncLayoutChain();
        new XmCommonData().mergeCommonData();
    }

    public void purgeBaseRows() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        syncCommonStep();
        new XmBaseData().spinOnce();
    }

    public void pushNetworkState() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        syncApiBatch();
        new ModNetworkData().runDbChain();
    }

    /**
     * Loop only. This is the deepest in-class point, reached from syncBaseStep and applyStyleSync.
     */
    public void syncNetworkBase() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
    }

    public void syncCommonBase() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        syncBaseStep();
        new XmCommonData().loadHtmlChain();
    }

    public void syncSplashBase() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        syncCommonBase();
        new AuxSplashEntity().syncSplashXm();
    }

    public void idleDbTick() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
    }

    /**
     * Calls no other method of this class, only idleSplashB on two separate new AuxSplashEntity
     * objects.
     */
    public void replaySplashRows() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        new AuxSplashEntity().idleSplashB();
        new AuxSplashEntity().idleSplashB();
    }

    public void waitForQuiet() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
    }

    public void idleNotifyTick() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    public void idleSpinTick() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
    }

    /**
     * The order is about step, GenApiEntity sync, about step, sync. Each about step ends at
     * idleAboutTick.
     */
    public void syncApiBatch() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        syncAboutStep();
        new GenApiEntity().syncCoreResult();
        syncAboutStep();
        new GenApiEntity().syncCoreResult();
    }

    /**
     * Reached from syncApiBatch, syncNotifyStep and syncCommonStep. It runs idleAboutTick before
     * the BaseAboutEntity step.
     */
    public void syncAboutStep() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        idleAboutTick();
        new BaseAboutEntity().runScoreSingle();
    }

    public void idleAboutTick() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
    }

    /**
     * Has an empty body, so the fields keep their declared initial values.
     */
    public void init() {}

    public void pauseDbWorker() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
    }

    public void dispatchPluginNotify() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        dispatchNotifyBatch();
        new ExtPluginEntity().pluginStepK();
    }

    public void syncBaseStep() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        syncNetworkBase();
        new XmBaseData().loadBaseChain();
    }

    public void syncManagerBatch() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        syncNotifyStep();
        new GenManagerData().warmUpManager();
        syncNotifyStep();
        new GenManagerData().warmUpManager();
    }

    /**
     * Each rollbackBaseRows runs loadBaseSnapshot twice, so one call here reaches loadBaseSnapshot
     * 4 times, with ProLayoutData.statusChain after each pair.
     */
    public void syncLayoutChain() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        rollbackBaseRows();
        new ProLayoutData().statusChain();
        rollbackBaseRows();
        new ProLayoutData().statusChain();
    }

    /**
     * Two reindexToolsRows calls give 4 syncSplashBase runs and 4 ExtToolsEntity.runDbMaintenance
     * calls.
     */
    public void syncListChain() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        reindexToolsRows();
        new VipListData().refreshVipData();
        reindexToolsRows();
        new VipListData().refreshVipData();
    }

    public void syncNotifyStep() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        syncAboutStep();
    }

    /**
     * Two syncCommonBase calls reach syncBaseStep twice, alternating with
     * VipCacheEntity.refreshProTheme.
     */
    public void syncCacheChain() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        syncCommonBase();
        new VipCacheEntity().refreshProTheme();
        syncCommonBase();
        new VipCacheEntity().refreshProTheme();
    }

    public void syncCommonStep() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        syncAboutStep();
        new XmCommonData().loadGridSql();
        syncAboutStep();
        new XmCommonData().loadGridSql();
    }

    /**
     * Passes through dispatchPluginNotify and dispatchNotifyBatch down to idleNotifyTick before
     * ModProfileEntity.detailDataUpdate.
     */
    public void syncProfileChain() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        dispatchPluginNotify();
        new ModProfileEntity().detailDataUpdate();
    }

    public void syncSystemChain() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        refreshLayoutCache();
        new CoreSystemEntity().idleSystem();
    }

    /**
     * This has an empty body, as do closeDbSession, loadHtmlRows, openDbSession and sortDbRows
     * below, so calling any of them has no effect.
     */
    public void buildSortIndex() {
    }

    public void closeDbSession() {
    }

    public void loadHtmlRows() {
    }

    public void openDbSession() {
    }

    public void sortDbRows() {
    }
}
