/*
 * Holds nineteen integer slot fields with fixed starting values, which no method here reads, and a
 * set of refresh methods that each build new helper objects and call one method on each. The
 * composite refreshers (refreshProFilters, refreshGenStyles, refreshVipJson, refreshProConfig)
 * call a simpler refresh method of this class twice, alternating with their own helper call, so
 * the counts of helper calls add up per level. No method keeps a helper object after it returns.
 */
package com.lorleno.sports.user.data;

public class CoreModuleEntity {

    int moduleSlot1 = 56;

    int moduleSlot2 = 29;

    int moduleSlot3 = 42;

    int moduleSlot4 = 27;

    int moduleSlot5 = 27;

    int moduleSlot6 = 32;

    int moduleSlot7 = 18;

    int moduleSlot8 = 10;

    int moduleSlot9 = 19;

    int moduleSlot10 = 40;

    int moduleSlot11 = 0;

    int moduleSlot12 = 79;

    int moduleSlot13 = 20;

    int moduleSlot14 = 37;

    int moduleSlot15 = 79;

    int moduleSlot16 = 46;

    int moduleSlot17 = 12;

    int moduleSlot18 = 25;

    int moduleSlot19 = 7;

    public void warmUpLoop(){
        // The loop body is empty, so the method counts to four and returns without side effects;
        // spinWaitThree does the same with three.
        for(int i=0; i<4; i++){}
    }
    public void refreshModuleFilters(){
        for(int i=0; i<3; i++){}
        new ModFilterEntity().runScoreChain();
        new ModFilterEntity().runScoreChain();
    }
    public void refreshVipChats(){
        for(int i=0; i<2; i++){}
        new VipChatEntity().relayEntityAgain();
        new VipChatEntity().relayEntityAgain();
    }
    public void refreshAppConfig(){
        for(int i=0; i<3; i++){}
        new AppStatusEntity().logCoreReport();
    }
    /**
     * Each refreshModuleFilters call makes two runScoreChain calls, so one call here makes four
     * runScoreChain calls and two paintOverlay calls, on six separate new objects.
     */
    public void refreshProFilters(){
        for(int i=0; i<5; i++){}
        refreshModuleFilters();
        new ProFilterEntity().paintOverlay();
        refreshModuleFilters();
        new ProFilterEntity().paintOverlay();
    }
    public void spinWaitThree(){
        for(int i=0; i<3; i++){}
    }
    public void refreshXmSensors(){
        for(int i=0; i<3; i++){}
        new XmSensorEntity().runLocationPair();
    }
    public void init(){}
    /**
     * Each refreshVipChats makes two relayEntityAgain calls, giving four relays and two
     * applyStyleCycle calls per call here.
     */
    public void refreshGenStyles(){
        for(int i=0; i<2; i++){}
        refreshVipChats();
        new GenStyleEntity().applyStyleCycle();
        refreshVipChats();
        new GenStyleEntity().applyStyleCycle();
    }
    public void refreshVipJson(){
        for(int i=0; i<4; i++){}
        refreshModuleFilters();
        new VipJsonData().refreshConfigEntries();
        refreshModuleFilters();
        new VipJsonData().refreshConfigEntries();
    }
    /**
     * Each refreshAppConfig logs one report, so one call produces two logCoreReport and two
     * syncApiEntity calls, alternating.
     */
    public void refreshProConfig(){
        for(int i=0; i<5; i++){}
        refreshAppConfig();
        new ProConfigData().syncApiEntity();
        refreshAppConfig();
        new ProConfigData().syncApiEntity();
    }

    /**
     * These hooks and init have empty bodies, so calling them in any order has no effect.
     */
    public void loadModule() {
    }

    public void loadSeries() {
    }

    public void notifyCoreModule() {
    }

    public void prepareModule() {
    }

    public void refreshModuleState() {
    }
}
