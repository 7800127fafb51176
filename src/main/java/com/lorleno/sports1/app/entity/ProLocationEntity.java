/*
 * Groups pass methods that call one another and then invoke one method on a new instance of
 * another entity class. sqlStep is the common base for mainDataPass, playerPass and detailPass.
 * modulePass climbs through groupReportPass and reportPass before its own call, so settingsPass,
 * chartModulePass and settingsAltPass share that chain. Several methods repeat their pair of steps
 * twice, which multiplies the calls further down.
 */
package com.lorleno.sports1.app.entity;

public class ProLocationEntity {
    int locSeedOne = 84;
    int locSeedTwo = 59;
    int locSeedThree = 0;
    int locSeedFour = 17;
    int locSeedFive = 52;
    int locSeedSix = 32;
    int locSeedSeven = 17;
    int locSeedEight = 4;
    int locSeedNine = 2;
    int locSeedTen = 61;
    int locSeedEleven = 48;
    int locSeedTwelve = 50;
    int locSeedThirteen = 55;
    int locSeedFourteen = 67;

    public void mainDataPass(){
        for(int i = 0; i < 5; ++i){

        }
        sqlStep();
        new GenMainData().idlePassTwo();
        sqlStep();
        new GenMainData().idlePassTwo();
    }

    public void playerPass(){
        for(int i = 0; i < 2; ++i){

        }
        sqlStep();
        new VipPlayerEntity().runPlayerCycle();
        sqlStep();
        new VipPlayerEntity().runPlayerCycle();
    }

    public void locIdleA(){
        for(int i = 0; i < 5; ++i){

        }
    }

    public void detailPass(){
        for(int i = 0; i < 5; ++i){

        }
        sqlStep();
        new AppDetailData().refreshVipSettingsDetail();
        sqlStep();
        new AppDetailData().refreshVipSettingsDetail();
    }

    public void locIdleB(){
        for(int i = 0; i < 5; ++i){

        }
    }

    public void settingsPass(){
        for(int i = 0; i < 2; ++i){

        }
        modulePass();
        new VipSettingData().loadModuleSettings();
    }

    /**
     * sqlIdle always runs before anonymizeRows. mainDataPass, playerPass and detailPass each call
     * this twice, so each issues two anonymizeRows calls.
     */
    public void sqlStep(){
        for(int i = 0; i < 3; ++i){

        }
        sqlIdle();
        new VipSqlEntity().anonymizeRows();
    }

    /**
     * playerPass calls sqlStep twice, so spinOne runs after two anonymizeRows and two
     * runPlayerCycle calls.
     */
    public void basePlayerPass(){
        for(int i = 0; i < 2; ++i){

        }
        playerPass();
        new BaseBaseEntity().spinOne();
    }

    public void reportPass(){
        for(int i = 0; i < 1; ++i){

        }
        locIdleB();
        new AuxReportData().cycleMainStore();
    }

    public void locIdleC(){
        for(int i = 0; i < 5; ++i){

        }
    }

    public void locIdleD(){
        for(int i = 0; i < 2; ++i){

        }
    }

    public void corePlayerPass(){
        for(int i = 0; i < 5; ++i){

        }
        locIdleD();
        new CorePlayerEntity().resetSession();
    }

    public void locIdleE(){
        for(int i = 0; i < 3; ++i){

        }
    }

    /**
     * Each cacheLoopPass makes two runPrivacyChain calls, so one baseLoopPass makes four,
     * interleaved with two spinFiveB calls.
     */
    public void baseLoopPass(){
        for(int i = 0; i < 4; ++i){

        }
        cacheLoopPass();
        new BaseBaseEntity().spinFiveB();
        cacheLoopPass();
        new BaseBaseEntity().spinFiveB();
    }

    /**
     * Order for one call: locIdleB, cycleMainStore, runGroupCycle, then runNotifySync.
     */
    public void modulePass(){
        for(int i = 0; i < 5; ++i){

        }
        groupReportPass();
        new BaseModuleData().runNotifySync();
    }

    public void sqlIdle(){
        for(int i = 0; i < 4; ++i){

        }
    }

    /**
     * scanExternalDevices runs twice, each time on its own CoreServerData and after locIdleD.
     */
    public void serverPass(){
        for(int i = 0; i < 3; ++i){

        }
        locIdleD();
        new CoreServerData().scanExternalDevices();
        locIdleD();
        new CoreServerData().scanExternalDevices();
    }

    public void cacheLoopPass(){
        for(int i = 0; i < 5; ++i){

        }
        new XmCacheEntity().runPrivacyChain();
        new XmCacheEntity().runPrivacyChain();
    }

    public void chartModulePass(){
        for(int i = 0; i < 3; ++i){

        }
        modulePass();
        new XmChartEntity().pauseOneTickChart();
    }

    public void init(){
    }

    public void groupReportPass(){
        for(int i = 0; i < 3; ++i){

        }
        reportPass();
        new BaseGroupData().runGroupCycle();
    }

    /**
     * Order: locIdleD, resetSession, then refreshSplashView.
     */
    public void viewPass(){
        for(int i = 0; i < 5; ++i){

        }
        corePlayerPass();
        new XmViewEntity().refreshSplashView();
    }

    /**
     * Runs the four-step modulePass chain twice, each followed by startSession on a new
     * VipSettingData.
     */
    public void settingsAltPass(){
        for(int i = 0; i < 5; ++i){

        }
        modulePass();
        new VipSettingData().startSession();
        modulePass();
        new VipSettingData().startSession();
    }

    public void idleAuthPass(){
        for(int i = 0; i < 5; ++i){

        }
        locIdleA();
        new AuxAuthData().runAuthCheck();
        locIdleA();
        new AuxAuthData().runAuthCheck();
    }

    /**
     * Two playerPass calls mean four sqlStep runs, so four anonymizeRows and four runPlayerCycle
     * calls surround two deviceCacheLoad calls. pluginPass wraps one of these before runMatchFlow.
     */
    public void extDevicePass(){
        for(int i = 0; i < 4; ++i){

        }
        playerPass();
        new ExtDeviceData().deviceCacheLoad();
        playerPass();
        new ExtDeviceData().deviceCacheLoad();
    }

    public void pluginPass(){
        for(int i = 0; i < 2; ++i){

        }
        extDevicePass();
        new VipPluginEntity().runMatchFlow();
    }

    public void colorPass(){
        for(int i = 0; i < 4; ++i){

        }
        reportPass();
        new GenColorData().runColorPass();
    }

    public void beginLocationStep() {
    }

    public void checkLocationData() {
    }

    public void loadLocationData() {
    }

    public void locationInitPass() {
    }

    public void refreshLocationData() {
    }

    public void resetPanelState() {
    }

    public void updateLocation() {
    }
}
