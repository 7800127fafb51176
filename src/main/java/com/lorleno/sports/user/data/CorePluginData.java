/*
 * Holds twelve integer slot fields with fixed starting values, which no method here reads, and
 * refresh methods that build new helper objects and call one method on each. Most refreshers first
 * call another refresh method of this class, often twice, so helper call counts multiply down the
 * chain. refreshProSplash, spinWaitFive, spinWaitTwo and init do nothing but empty loops or
 * return, and loadPlugins and refreshPlugins are empty.
 */
package com.lorleno.sports.user.data;

public class CorePluginData {

    int pluginSlot1 = 82;

    int pluginSlot2 = 49;

    int pluginSlot3 = 97;

    int pluginSlot4 = 81;

    int pluginSlot5 = 78;

    int pluginSlot6 = 65;

    int pluginSlot7 = 45;

    int pluginSlot8 = 29;

    int pluginSlot9 = 7;

    int pluginSlot10 = 73;

    int pluginSlot11 = 64;

    int pluginSlot12 = 40;

    public void refreshGenScores(){
        for(int i=0; i<2; i++){}
        // refreshProStyles runs refreshBaseOrders twice, so one call makes two spinCommonSync and
        // two runSettingStyleSync calls before refreshScoreCycle.
        refreshProStyles();
        new GenScoreEntity().refreshScoreCycle();
    }
    public void refreshBaseOrders(){
        for(int i=0; i<2; i++){}
        new BaseOrderData().spinCommonSync();
    }
    public void refreshCoreUsers(){
        for(int i=0; i<4; i++){}
        refreshBaseOrders();
        new CoreUserData().loadUserAuxInfo();
    }
    public void spinWaitFive(){
        for(int i=0; i<5; i++){}
    }
    /**
     * Each refreshSearchFilters runs refreshXmSensorEntries twice (two idleExtended each), so one
     * call makes eight idleExtended, four syncSearchState and two flushQueueTwice calls.
     */
    public void refreshVipManagers(){
        for(int i=0; i<4; i++){}
        refreshSearchFilters();
        new VipManagerData().flushQueueTwice();
        refreshSearchFilters();
        new VipManagerData().flushQueueTwice();
    }
    public void refreshGenEntities(){
        for(int i=0; i<1; i++){}
        spinWaitFive();
        new GenEntityData().runTsodProTwice();
        spinWaitFive();
        new GenEntityData().runTsodProTwice();
    }
    /**
     * Counts double per level: two refreshBaseNetworks calls each run refreshGenEntities twice,
     * each making two runTsodProTwice calls, so one call makes eight runTsodProTwice, four
     * renderStyles and two refreshCoreUser calls.
     */
    public void refreshExtComponents(){
        for(int i=0; i<2; i++){}
        refreshBaseNetworks();
        new ExtComponentEntity().refreshCoreUser();
        refreshBaseNetworks();
        new ExtComponentEntity().refreshCoreUser();
    }
    public void refreshXmLocations(){
        for(int i=0; i<2; i++){}
        refreshSearchFilters();
        new XmLocationData().layoutLocate();
    }
    public void refreshProApi(){
        for(int i=0; i<1; i++){}
        refreshProSplash();
        new ProApiEntity().refreshSearchIndex();
    }
    public void refreshProSplash(){
        for(int i=0; i<4; i++){}
    }
    public void refreshGenSearch(){
        for(int i=0; i<1; i++){}
        // Inherits that whole fan-out before its single runSearchPass.
        refreshExtComponents();
        new GenSearchData().runSearchPass();
    }
    public void refreshProStyles(){
        for(int i=0; i<1; i++){}
        refreshBaseOrders();
        new ProStyleData().runSettingStyleSync();
        refreshBaseOrders();
        new ProStyleData().runSettingStyleSync();
    }
    public void refreshBaseNetworks(){
        for(int i=0; i<2; i++){}
        refreshGenEntities();
        new BaseNetworkData().renderStyles();
        refreshGenEntities();
        new BaseNetworkData().renderStyles();
    }
    public void spinWaitTwo(){
        for(int i=0; i<2; i++){}
    }
    public void init(){}
    public void refreshSearchFilters(){
        for(int i=0; i<1; i++){}
        refreshXmSensorEntries();
        new GenSearchData().syncSearchState();
        refreshXmSensorEntries();
        new GenSearchData().syncSearchState();
    }
    public void refreshXmSensorEntries(){
        for(int i=0; i<3; i++){}
        new XmSensorEntity().idleExtended();
        new XmSensorEntity().idleExtended();
    }
    /**
     * refreshProApi only spins through refreshProSplash before refreshSearchIndex, so this makes
     * one refreshSearchIndex and one refreshDeviceState call.
     */
    public void refreshGenDevices(){
        for(int i=0; i<2; i++){}
        refreshProApi();
        new GenDeviceData().refreshDeviceState();
    }

    /**
     * Both plugin methods have empty bodies and change nothing.
     */
    public void loadPlugins() {
    }

    public void refreshPlugins() {
    }
}
