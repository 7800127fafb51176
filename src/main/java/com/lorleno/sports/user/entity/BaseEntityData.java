/*
 * Runs chained style, session and network calls. Each run method spins an empty fixed-count loop,
 * then calls methods here and on newly built objects of other classes. runStyleIconChain is the
 * shared leaf, reached from runStyleThemeChain, runNotifyStyle and runSessionChain.
 * runSessionChain in turn feeds runStylePair, which feeds runNetworkChain. A fresh collaborator
 * instance is made for each outside call, so calls share no state and only their order matters.
 */
package com.lorleno.sports.user.entity;

public class BaseEntityData {

    int valueA = 45;
    int valueB = 41;
    int valueC = 61;
    int valueD = 8;
    int valueE = 88;
    int valueF = 55;
    int valueG = 77;
    int valueH = 86;
    int valueI = 67;
    int valueJ = 30;
    int valueK = 31;
    int valueL = 53;
    int valueM = 17;
    int valueN = 49;
    int valueO = 61;
    int valueP = 64;
    int valueQ = 95;
    int valueR = 98;
    int valueS = 65;
    int valueT = 10;

    public void runStyleThemeChain() {
        for (int i = 0; i < 5; i++) {
        }
        runStyleIconChain();
        new ProThemeData().warmUpPlaceholder();
    }

    /**
     * Shared leaf; its only outside effect is one XmCommonData.spinTwo on a fresh instance.
     */
    public void runStyleIconChain() {
        for (int i = 0; i < 2; i++) {
        }
        new XmCommonData().spinTwo();
    }

    /**
     * Runs two session rounds, giving two AppSessionData.expireSession and two spinTwo calls. Each
     * round is followed by refreshTheme on a separate CoreStyleEntity.
     */
    public void runStylePair() {
        for (int i = 0; i < 1; i++) {
        }
        runSessionChain();
        new CoreStyleEntity().refreshTheme();
        runSessionChain();
        new CoreStyleEntity().refreshTheme();
    }

    public void spinOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * runStylePair finishes both session rounds and both theme refreshes before
     * ModNetworkData.runClientChain starts.
     */
    public void runNetworkChain() {
        for (int i = 0; i < 1; i++) {
        }
        runStylePair();
        new ModNetworkData().runClientChain();
    }

    public void spinThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void init() {
    }

    /**
     * spinFour does nothing observable, so the effect is two detail reloads on two distinct
     * VipListData objects.
     */
    public void runDetailPair() {
        for (int i = 0; i < 2; i++) {
        }
        spinFour();
        new VipListData().reloadDetailData();
        spinFour();
        new VipListData().reloadDetailData();
    }

    public void runRelayStyle() {
        for (int i = 0; i < 5; i++) {
        }
        spinThree();
        new CoreStyleEntity().pauseStyle();
    }

    /**
     * Two separate GenManagerData objects each run stage zero once; no instance is reused across
     * the two calls.
     */
    public void runStageLoop() {
        for (int i = 0; i < 4; i++) {
        }
        new GenManagerData().runStageZero();
        new GenManagerData().runStageZero();
    }

    public void spinFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runWidgetChain() {
        for (int i = 0; i < 2; i++) {
        }
        spinFour();
        new AppWidgetEntity().cycleAppData();
    }

    /**
     * The icon chain runs first, then VipListData.updateNotifyState on a new object.
     */
    public void runNotifyStyle() {
        for (int i = 0; i < 5; i++) {
        }
        runStyleIconChain();
        new VipListData().updateNotifyState();
    }

    /**
     * The icon chain runs before the session expires; runStylePair repeats this pair twice.
     */
    public void runSessionChain() {
        for (int i = 0; i < 3; i++) {
        }
        runStyleIconChain();
        new AppSessionData().expireSession();
    }

    public void spinFourB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void applyEntityConfig() {
    }

    public void clearEntityCache() {
    }

    public void closeBaseSession() {
    }

    public void finishEntityLoad() {
    }

    public void flushBaseQueue() {
    }

    public void flushSqlData() {
    }

    public void loadBaseState() {
    }

    public void loadEntity() {
    }

    public void loadEntityCache() {
    }

    public void loadEntityData() {
    }

    public void loadEntityRecords() {
    }

    public void loadSqlData() {
    }

    public void prepareEntityState() {
    }

    public void prepareSqlData() {
    }

    public void processEntity() {
    }

    public void refreshBaseCache() {
    }

    public void refreshEntityData() {
    }

    public void refreshEntityState() {
    }

    public void resetBaseState() {
    }

    public void resetSqlData() {
    }

    public void runEntityPass() {
    }

    public void setupEntityOne() {
    }

    public void setupEntityThree() {
    }

    public void setupEntityTwo() {
    }

    public void syncBaseEntity() {
    }

    public void syncBaseStatus() {
    }

    public void syncEntityData() {
    }

    public void syncEntityState() {
    }
}
