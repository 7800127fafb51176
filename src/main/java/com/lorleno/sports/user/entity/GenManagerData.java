/*
 * Chains of no-argument methods run counting loops with empty bodies, call other methods of this
 * class and create objects of other classes to call one method on each. The chains nest:
 * runServerChain calls runSqlChain twice, runSqlChain calls runStageThree, runStageThree calls
 * runStageOne twice, and runStageOne calls runStageTwo. The methods share no state, since each one
 * creates its own objects. Several methods have empty bodies.
 */
package com.lorleno.sports.user.entity;

public class GenManagerData {

    int sizeOne = 66;
    int sizeTwo = 94;
    int sizeThree = 92;
    int sizeFour = 66;
    int sizeFive = 39;
    int sizeSix = 72;
    int sizeSeven = 2;
    int sizeEight = 68;
    int sizeNine = 81;
    int sizeTen = 56;
    int sizeEleven = 29;

    /**
     * Each call runs runStageTwo once, so it leads to two VipLayoutData.flushCacheState calls.
     */
    public void runStageOne() {
        // The loop body is empty, so only the count of passes differs between the warm-up methods.
        for (int i = 0; i < 2; i++) {}
        runStageTwo();

        ProComponentData proComponentData = new ProComponentData();
    }

    /**
     * Creates a new VipLayoutData for each of its two flushCacheState calls instead of reusing the
     * first.
     */
    public void runStageTwo() {
        for (int i = 0; i < 5; i++) {}
        warmUpSmall();

        VipLayoutData vipLayoutData = new VipLayoutData();
        vipLayoutData.flushCacheState();
        warmUpSmall();

        vipLayoutData = new VipLayoutData();
        vipLayoutData.flushCacheState();
    }

    public void warmUpSmall() {
        for (int i = 0; i < 2; i++) {}
    }

    public void pauseShort() {
        for (int i = 0; i < 2; i++) {}
    }

    public void tickTwice() {
        for (int i = 0; i < 2; i++) {}
    }

    public void warmUpThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void warmUpOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void warmUpFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void runWarmupChain() {
        for (int i = 0; i < 5; i++) {}
        warmUpFive();

        GenExtensionData genExtensionData = new GenExtensionData();
        genExtensionData.idleFour();
    }

    /**
     * Runs runStageThree once, which reaches runStageOne twice and so four flushCacheState calls,
     * before syncSqlJson.
     */
    public void runSqlChain() {
        for (int i = 0; i < 1; i++) {}
        runStageThree();

        AuxSqlData auxSqlData = new AuxSqlData();
        auxSqlData.syncSqlJson();
    }

    /**
     * Worked count: 2 runSqlChain calls × 1 runStageThree × 2 runStageOne × 1 runStageTwo gives 4
     * runStageTwo calls and 8 flushCacheState calls, along with 2 idleFive calls.
     */
    public void runServerChain() {
        for (int i = 0; i < 4; i++) {}
        runSqlChain();

        ProServerData proServerData = new ProServerData();
        proServerData.idleFive();
        runSqlChain();

        proServerData = new ProServerData();
        proServerData.idleFive();
    }

    public void runAboutChain() {
        for (int i = 0; i < 2; i++) {}
        warmUpThree();

        BaseAboutEntity baseAboutEntity = new BaseAboutEntity();
        baseAboutEntity.runComponentSingle();
        warmUpThree();

        baseAboutEntity = new BaseAboutEntity();
        baseAboutEntity.runComponentSingle();
    }

    public void runThemeChain() {
        for (int i = 0; i < 4; i++) {}
        runStageThree();

        VipThemeData vipThemeData = new VipThemeData();
        vipThemeData.cacheVipTwice();
        runStageThree();

        vipThemeData = new VipThemeData();
        vipThemeData.cacheVipTwice();
    }

    /**
     * Each runEntityChain reaches runStageOne twice, so this chain leads to 4 runStageTwo calls
     * plus 2 applyStyleState calls.
     */
    public void runLayoutChain() {
        for (int i = 0; i < 3; i++) {}
        runEntityChain();

        VipLayoutData vipLayoutData = new VipLayoutData();
        vipLayoutData.applyStyleState();
        runEntityChain();

        vipLayoutData = new VipLayoutData();
        vipLayoutData.applyStyleState();
    }

    /**
     * Runs runStageOne once before the single syncSqlNotifyPro call.
     */
    public void runStageZero() {
        for (int i = 0; i < 1; i++) {}
        runStageOne();

        AuxSqlData auxSqlData = new AuxSqlData();
        auxSqlData.syncSqlNotifyPro();
    }

    public void runEntityChain() {
        for (int i = 0; i < 2; i++) {}
        runStageOne();

        BaseEntityData baseEntityData = new BaseEntityData();
        baseEntityData.refreshEntityData();
        runStageOne();

        baseEntityData = new BaseEntityData();
        baseEntityData.refreshEntityData();
    }

    public void runAboutLoop() {
        for (int i = 0; i < 4; i++) {}

        ProAboutEntity proAboutEntity = new ProAboutEntity();
        proAboutEntity.notifyVipChain();

        proAboutEntity = new ProAboutEntity();
        proAboutEntity.notifyVipChain();
    }

    public void runStageThree() {
        for (int i = 0; i < 1; i++) {}
        runStageOne();

        XmJsonEntity xmJsonEntity = new XmJsonEntity();
        xmJsonEntity.refreshThemeTwice();
        runStageOne();

        xmJsonEntity = new XmJsonEntity();
        xmJsonEntity.refreshThemeTwice();
    }

    /**
     * Runs runAboutLoop twice, and each of those calls notifyVipChain on two new objects, so
     * notifyVipChain runs four times.
     */
    public void runDoubleS9() {
        for (int i = 0; i < 5; i++) {}
        runAboutLoop();

        ModProfileEntity modProfileEntity = new ModProfileEntity();
        modProfileEntity.syncLayoutAndResult();
        runAboutLoop();

        modProfileEntity = new ModProfileEntity();
        modProfileEntity.syncLayoutAndResult();
    }

    public void runLocationChain() {
        for (int i = 0; i < 2; i++) {}
        warmUpSmall();

        ModLocationEntity modLocationEntity = new ModLocationEntity();
        modLocationEntity.refreshLocation();
    }

    /**
     * Does nothing; the other methods do not need it to run first.
     */
    public void init() {
    }

    /**
     * Calls no method of this class; it runs one empty loop and one loadApiAndStyles call on a new
     * object.
     */
    public void recurseForever() {
        for (int i = 0; i < 5; i++) {}

        ModProfileEntity modProfileEntity = new ModProfileEntity();
        modProfileEntity.loadApiAndStyles();
    }

    public void idleTwo() {
    }

    public void runManagerSync() {
    }

    public void runManagerTask() {
    }

    public void runStageFour() {
    }

    public void warmUpManager() {
    }

    public void warmUpTwo() {
    }
}
