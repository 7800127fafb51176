/*
 * Chains call sequences across the entity classes: most methods count a local index up to a fixed
 * bound, call another method of this class, and then create a new entity object to run one of its
 * methods, several of them doing this twice. Because the calls nest several levels deep, one
 * top-level call fans out into many. Seventeen int fields are set at construction.
 */
package com.lorleno.sports.user.entity;

public class AuxDetailData {
    int valueSlot01 = 88;
    int valueSlot02 = 51;
    int valueSlot03 = 86;
    int valueSlot04 = 36;
    int valueSlot05 = 78;
    int valueSlot06 = 97;
    int valueSlot07 = 68;
    int valueSlot08 = 79;
    int valueSlot09 = 32;
    int valueSlot10 = 87;
    int valueSlot11 = 55;
    int valueSlot12 = 89;
    int valueSlot13 = 66;
    int valueSlot14 = 83;
    int valueSlot15 = 34;
    int valueSlot16 = 13;
    int valueSlot17 = 51;

    public void runLocationPass() {
        int idx = 0;
        // The loop only raises idx to its bound; it reads no fields and has no other effect, the
        // same in every method here.
        while (idx < 5) {
            idx++;
        }
        runTextPass();
        new ModLocationEntity().refreshLocationEntity();
    }
    public void runVipPass() {
        int idx = 0;
        while (idx < 3) {
            idx++;
        }
        runAppConfigPassTwice();
        new VipAppData().refreshComponentState();
    }
    public void runXmPass() {
        int idx = 0;
        while (idx < 1) {
            idx++;
        }
        runTextPass();
        new XmBaseData().pollPluginChain();
    }
    /**
     * Two idle-then-refresh rounds, each with its own new VipCacheEntity.
     */
    public void runCachePassTwice() {
        int idx = 0;
        while (idx < 2) {
            idx++;
        }
        idleSpinTwo();
        new VipCacheEntity().refreshBasePlugin();
        idleSpinTwo();
        new VipCacheEntity().refreshBasePlugin();
    }
    /**
     * Worked count: two runNotifyPass calls each reach runAppConfigPassTwice once through
     * runVipPass, and each of those makes 8 refreshTextData calls, so 16 in all.
     */
    public void runSnapshotPassTwice() {
        int idx = 0;
        while (idx < 3) {
            idx++;
        }
        runNotifyPass();
        new VipDataEntity().dualDataSweep();
        runNotifyPass();
        new VipDataEntity().dualDataSweep();
    }
    public void runNotifyPass() {
        int idx = 0;
        while (idx < 2) {
            idx++;
        }
        runVipPass();
        new AuxNotifyEntity().syncNotifyDetail();
    }
    public void idleSpinFour() {
        int idx = 0;
        while (idx < 4) {
            idx++;
        }
    }
    public void idleSpinTwo() {
        int idx = 0;
        while (idx < 2) {
            idx++;
        }
    }
    public void runNotifyAltPass() {
        int idx = 0;
        while (idx < 1) {
            idx++;
        }
        idleSpinFour();
        new AuxNotifyEntity().pauseNotifyShort();
    }
    public void runDbPassTwice() {
        int idx = 0;
        while (idx < 1) {
            idx++;
        }
        runLocationPass();
        new ProDbEntity().dispatchPluginNotify();
        runLocationPass();
        new ProDbEntity().dispatchPluginNotify();
    }
    /**
     * The body is empty, so calling init before other methods changes nothing in this class.
     */
    public void init() {
    }
    /**
     * Worked count: two runLayoutPassTwice calls give two runDbPassTwice, hence four
     * runLocationPass and four runTextPass, hence eight ProTextData refreshes.
     */
    public void runAppConfigPassTwice() {
        int idx = 0;
        while (idx < 3) {
            idx++;
        }
        runLayoutPassTwice();
        new VipAppData().syncXmClientCycle();
        runLayoutPassTwice();
        new VipAppData().syncXmClientCycle();
    }
    public void runTextPass() {
        int idx = 0;
        while (idx < 4) {
            idx++;
        }
        idleSpinTwo();
        new ProTextData().refreshTextData();
        idleSpinTwo();
        new ProTextData().refreshTextData();
    }
    public void runLayoutPassTwice() {
        int idx = 0;
        while (idx < 2) {
            idx++;
        }
        runDbPassTwice();
        new VipLayoutData().noopLayout();
    }
}
