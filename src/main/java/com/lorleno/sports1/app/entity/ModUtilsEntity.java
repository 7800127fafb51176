/*
 * Chains public pass methods that call one another and then invoke one method each on newly
 * created instances of other entity classes. The passes share intermediate steps. authPass runs
 * devicePass, which runs settingPass, then syncPlayerPass, then splashPass, so cachePass,
 * chatPass, settleAuthPass and everything built on them repeat that chain several times. Each
 * collaborator call builds a new object, so no instance is shared between calls. No pass calls
 * back into a pass that reached it, so every chain ends.
 */
package com.lorleno.sports1.app.entity;

public class ModUtilsEntity {
    int seedAlpha = 91;
    int seedBeta = 83;
    int seedGamma = 86;
    int seedDelta = 73;
    int seedEpsilon = 48;
    int seedZeta = 42;
    int seedEta = 71;
    int seedTheta = 66;
    int seedIota = 74;
    int seedKappa = 41;
    int seedLambda = 63;
    int seedMu = 92;
    int seedNu = 2;
    int seedXi = 78;
    int seedOmicron = 68;
    int seedPi = 51;
    int seedRho = 79;
    int seedSigma = 44;

    /**
     * Builds two separate VipSqlEntity objects, so snapshotQuery runs once on each of two distinct
     * instances rather than twice on one.
     */
    public void runSqlPass(){
        for(int i = 0; i < 3; ++i){

        }
        new VipSqlEntity().snapshotQuery();
        new VipSqlEntity().snapshotQuery();
    }

    /**
     * splashPass runs first, so each call issues two refreshHtmlSettings calls before
     * runPlayerPass.
     */
    public void syncPlayerPass(){
        for(int i = 0; i < 4; ++i){

        }
        splashPass();
        new VipPlayerEntity().runPlayerPass();
    }

    /**
     * Each settingPass reaches splashPass through syncPlayerPass. One syncDetailPass therefore
     * issues four refreshHtmlSettings, two runPlayerPass and two loadModuleSettings calls,
     * interleaved with its two refreshSettingsSync calls.
     */
    public void syncDetailPass(){
        for(int i = 0; i < 5; ++i){

        }
        settingPass();
        new AppDetailData().refreshSettingsSync();
        settingPass();
        new AppDetailData().refreshSettingsSync();
    }

    public void chartPass(){
        for(int i = 0; i < 5; ++i){

        }
        chartIdle();
        new XmChartEntity().runHtmlChartChain();
        chartIdle();
        new XmChartEntity().runHtmlChartChain();
    }

    /**
     * Shared trunk for cachePass, chatPass and settleAuthPass. One call runs devicePass twice, and
     * through settingPass, syncPlayerPass and splashPass yields four refreshHtmlSettings, two
     * runPlayerPass, two loadModuleSettings, two runCacheOnce and two runHtmlOnce calls.
     */
    public void authPass(){
        for(int i = 0; i < 5; ++i){

        }
        devicePass();
        new AuxAuthData().runHtmlOnce();
        devicePass();
        new AuxAuthData().runHtmlOnce();
    }

    /**
     * Interleaves runSqlPass with runGroupPass, giving four snapshotQuery calls in total, each on
     * its own VipSqlEntity.
     */
    public void groupPass(){
        for(int i = 0; i < 1; ++i){

        }
        runSqlPass();
        new BaseGroupData().runGroupPass();
        runSqlPass();
        new BaseGroupData().runGroupPass();
    }

    public void cachePassOnce(){
        for(int i = 0; i < 1; ++i){

        }
        cachePass();
        new AppDetailData().loadCacheDetail();
    }

    /**
     * Two authPass calls mean eight refreshHtmlSettings calls finish before the second
     * runChartCycle. cachePassOnce adds one loadCacheDetail after this returns.
     */
    public void cachePass(){
        for(int i = 0; i < 4; ++i){

        }
        authPass();
        new XmCacheEntity().runChartCycle();
        authPass();
        new XmCacheEntity().runChartCycle();
    }

    public void clientPass(){
        for(int i = 0; i < 4; ++i){

        }
        notifyPass();
        new AuxClientData().runProSync();
        notifyPass();
        new AuxClientData().runProSync();
    }

    /**
     * chatRoomPass runs chartPass, which calls runHtmlChartChain twice. One sqlPass thus yields
     * four runHtmlChartChain calls, two runServerSync calls and two openConnection calls.
     */
    public void sqlPass(){
        for(int i = 0; i < 2; ++i){

        }
        chatRoomPass();
        new VipSqlEntity().openConnection();
        chatRoomPass();
        new VipSqlEntity().openConnection();
    }

    public void noopStep(){
        for(int i = 0; i < 1; ++i){

        }
    }

    public void settleAuthPass(){
        for(int i = 0; i < 1; ++i){

        }
        authPass();
        new VipHtmlData().settleSettings();
    }

    public void settingPass(){
        for(int i = 0; i < 4; ++i){

        }
        syncPlayerPass();
        new VipSettingData().loadModuleSettings();
    }

    /**
     * Two splashPass calls give four refreshHtmlSettings calls around two syncColorData calls.
     * clientPass doubles this, and resultPass doubles it again, ending with sixteen
     * refreshHtmlSettings calls.
     */
    public void notifyPass(){
        for(int i = 0; i < 4; ++i){

        }
        splashPass();
        new XmNotifyEntity().syncColorData();
        splashPass();
        new XmNotifyEntity().syncColorData();
    }

    public void chatPass(){
        for(int i = 0; i < 2; ++i){

        }
        authPass();
        new ModChatData().pauseThreeLoops();
        authPass();
        new ModChatData().pauseThreeLoops();
    }

    public void splashIdle(){
        for(int i = 0; i < 1; ++i){

        }
    }

    /**
     * Leaf of the notifyPass and syncPlayerPass chains, and through syncPlayerPass of the authPass
     * chain. splashIdle precedes each refreshHtmlSettings call, and the two calls use separate
     * BaseSplashEntity objects.
     */
    public void splashPass(){
        for(int i = 0; i < 3; ++i){

        }
        splashIdle();
        new BaseSplashEntity().refreshHtmlSettings();
        splashIdle();
        new BaseSplashEntity().refreshHtmlSettings();
    }

    public void chartIdle(){
        for(int i = 0; i < 1; ++i){

        }
    }

    /**
     * Two chatPass calls run authPass four times. One searchPass therefore triggers sixteen
     * refreshHtmlSettings and four pauseThreeLoops calls around its two renderCoreHtml calls.
     */
    public void searchPass(){
        for(int i = 0; i < 2; ++i){

        }
        chatPass();
        new ProSearchEntity().renderCoreHtml();
        chatPass();
        new ProSearchEntity().renderCoreHtml();
    }

    public void searchSqlPass(){
        for(int i = 0; i < 4; ++i){

        }
        searchPass();
        new VipSqlEntity().runSqlCycle();
    }

    public void init(){
    }

    public void chatRoomPass(){
        for(int i = 0; i < 4; ++i){

        }
        chartPass();
        new AuxChatEntity().runServerSync();
    }

    public void devicePass(){
        for(int i = 0; i < 4; ++i){

        }
        settingPass();
        new BaseDeviceData().runCacheOnce();
    }

    public void emptyPass(){
        for(int i = 0; i < 4; ++i){

        }
    }

    /**
     * Deepest chain in the class: searchSqlPass, searchPass, chatPass, authPass, devicePass,
     * settingPass, syncPlayerPass, splashPass. syncPluginOne runs only after all of them return.
     */
    public void privacyPass(){
        for(int i = 0; i < 4; ++i){

        }
        searchSqlPass();
        new AppPrivacyData().syncPluginOne();
    }

    public void resultPass(){
        for(int i = 0; i < 5; ++i){

        }
        clientPass();
        new AppResultData().syncDeviceThree();
        clientPass();
        new AppResultData().syncDeviceThree();
    }

    public void applyUtilsStyle() {
    }

    public void buildUtilsDetail() {
    }

    public void collectUtilStats() {
    }

    public void flushUtilLog() {
    }

    public void loadUtilsStyle() {
    }

    public void logUtilUsage() {
    }

    public void resetUtilStats() {
    }

    public void runUtilsCheck() {
    }

    public void saveUtilsDetail() {
    }

    public void updateUtilsCache() {
    }
}
