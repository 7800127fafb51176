/*
 * Groups no-argument operations that fan out into nested calls. A higher-level method calls a
 * lower one, usually twice, and after each call runs one method on a newly built object of another
 * class. No method takes input, returns a value or uses the slot fields. The only effect is the
 * count and order of the calls reached, and no call order is required.
 */
package com.lorleno.sports.baselib.entity;

public class ModProfileEntity {
    /**
     * These fixed values are set at construction and are package-private. None of the methods
     * below read or change them.
     */
    int slotA = 71;
    int slotB = 46;
    int slotC = 51;
    int slotD = 40;
    int slotE = 74;
    int slotF = 28;
    int slotG = 87;
    int slotH = 30;
    int slotI = 85;
    int slotJ = 64;
    int slotK = 0;
    int slotL = 89;

    /**
     * Calls loadAppGroup twice, which means loadProJson twice and ProJsonData.waitShortly four
     * times in all. Each loadAppGroup call is followed by runIdleF on a fresh XmFilterData.
     */
    public void runSyncBatch() {
        for (int index_M = 0; index_M < 1; index_M++) {
        }
        loadAppGroup();
        new XmFilterData().runIdleF();
        loadAppGroup();
        new XmFilterData().runIdleF();
    }

    public void runWarmupTask() {
        for (int index_N = 0; index_N < 3; index_N++) {
        }
        prepareCacheLayer();
        new AppStyleEntity().runStyleCycle();
    }

    public void idleCheck() {
        for (int index_O = 0; index_O < 1; index_O++) {
        }
    }

    public void runDoubleBatch() {
        for (int index_P = 0; index_P < 4; index_P++) {
        }
        runSyncBatch();
        new GenThemeData().runThemeCycle();
        runSyncBatch();
        new GenThemeData().runThemeCycle();
    }

    public void runIdleWarmup() {
        for (int index_Q = 0; index_Q < 1; index_Q++) {
        }
    }

    /**
     * Calls runWarmupTask twice, and each goes through prepareCacheLayer. That adds up to four
     * prepareSessionLayer calls and eight loadApiEntry calls before and between the two
     * VipLogEntity log cycles.
     */
    public void runFullReload() {
        for (int index_R = 0; index_R < 3; index_R++) {
        }
        runWarmupTask();
        new VipLogEntity().runLogCycle();
        runWarmupTask();
        new VipLogEntity().runLogCycle();
    }

    public void prepareCacheLayer() {
        for (int index_S = 0; index_S < 3; index_S++) {
        }
        prepareSessionLayer();
        new CoreCoreData().runCoreCycle();
        prepareSessionLayer();
        new CoreCoreData().runCoreCycle();
    }

    /**
     * This is the deepest chain. Two runDoubleBatch calls become four runSyncBatch, eight
     * loadAppGroup and sixteen ProJsonData.waitShortly calls, plus four GenThemeData theme cycles.
     */
    public void runDeepRefresh() {
        for (int index_T = 0; index_T < 1; index_T++) {
        }
        runDoubleBatch();
        new GenJsonEntity().runLogChainE();
        runDoubleBatch();
        new GenJsonEntity().runLogChainE();
    }

    /**
     * Makes a single call to syncXmFilter on a new ProContactEntity and then returns. The loop
     * before it never runs more than three passes.
     */
    public void loopForever() {
        for (int index_U = 0; index_U < 3; index_U++) {
        }
        new ProContactEntity().syncXmFilter();
    }

    public void prepareSessionLayer() {
        for (int index_V = 0; index_V < 3; index_V++) {
        }
        loadApiEntry();
        new AppSessionEntity().runSessionCycle();
        loadApiEntry();
        new AppSessionEntity().runSessionCycle();
    }

    public void loadAppGroup() {
        for (int index_W = 0; index_W < 2; index_W++) {
        }
        loadProJson();
        new AppGroupData().runBatchFive();
    }

    public void init() {
    }

    public void runQuickStart() {
        for (int index_X = 0; index_X < 1; index_X++) {
        }
        runWarmupTask();
        // runWarmupTask runs once here, reaching two prepareSessionLayer calls and four
        // loadApiEntry calls before the CoreCoreData warmup.
        new CoreCoreData().runCoreWarmup();
    }

    public void loadProJson() {
        for (int index_Y = 0; index_Y < 5; index_Y++) {
        }
        idleCheck();
        new ProJsonData().waitShortly();
        idleCheck();
        new ProJsonData().waitShortly();
    }

    public void loadApiEntry() {
        for (int index_Z = 0; index_Z < 4; index_Z++) {
        }
        runIdleWarmup();
        new AppApiEntity().syncSessionGenJson();
    }

    public void bindProfile() {
    }

    public void buildProfileReport() {
    }

    public void clearProfile() {
    }

    public void loadProfile() {
    }

    public void loadProfileMessages() {
    }

    public void refreshProfile() {
    }

    public void refreshProfileIndex() {
    }

    public void resetProfile() {
    }

    public void runModSyncExtra() {
    }

    public void runProfileBatch() {
    }

    public void runProfileCheck() {
    }

    public void runProfileCycle() {
    }

    public void runProfileStageA() {
    }

    public void runProfileStageB() {
    }

    public void runProfileStep() {
    }

    public void runProfileSync() {
    }

    public void runProfileTask() {
    }

    public void saveProfile() {
    }

    public void updateProfile() {
    }
}
