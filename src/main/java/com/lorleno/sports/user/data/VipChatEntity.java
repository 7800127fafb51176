/*
 * Chains no-argument calls across many other classes. Each relay or recurse method first runs an
 * empty for loop that has no effect, then calls other methods here and methods on freshly
 * constructed instances, so no object is shared between calls. Within this class the calls form
 * chains with no cycle. Methods named "Twice" repeat their sub-chain, so deep entry points fan out
 * quickly.
 */
package com.lorleno.sports.user.data;

public class VipChatEntity {

    int slotDelay12 = 12;
    int slotDelay39 = 39;
    int slotDelay20 = 20;
    int slotDelay44 = 44;
    int slotDelay21 = 21;
    int slotDelay83 = 83;
    int slotDelay97 = 97;
    int slotDelay51 = 51;
    int slotDelay77 = 77;
    int slotDelay95 = 95;
    int slotOffset0 = 0;
    int slotDelay49 = 49;
    int slotDelay72 = 72;
    int slotDelay4 = 4;

    /**
     * Runs runInitChain and then a GenComponentEntity runSceneAndData, twice over, which gives two
     * of each per call.
     */
    public void relayGenComponentTwice() {
        for(int i = 0; i < 2; i++) { }
        relayStatusOnce();
        new GenComponentEntity().runSceneAndData();
        relayStatusOnce();
        new GenComponentEntity().runSceneAndData();
    }

    /**
     * Runs two GenEntityData entity cycles through recurseEntityData before the component app
     * sequence.
     */
    public void relayOrderOnce() {
        for(int i = 0; i < 1; i++) { }
        recurseEntityData();
        new GenComponentEntity().runAppSequence();
    }

    /**
     * Each relaySearchTwice gives four XmSensorEntity sensor passes and two search passes. One
     * call here therefore gives eight sensor passes, four search passes and two camera sync
     * passes.
     */
    public void relayCameraTwice() {
        for(int i = 0; i < 4; i++) { }
        relaySearchTwice();
        new AppCameraData().runSyncPass();
        relaySearchTwice();
        new AppCameraData().runSyncPass();
    }

    /**
     * Calls relayGenComponentTwice twice, giving four runInitChain calls, four GenComponentEntity
     * runSceneAndData calls and two ExtCommonData app chains.
     */
    public void relayExtCommonTwice() {
        for(int i = 0; i < 2; i++) { }
        relayGenComponentTwice();
        new ExtCommonData().runAppChain();
        relayGenComponentTwice();
        new ExtCommonData().runAppChain();
    }

    public void relayUserOnce() {
        for(int i = 0; i < 5; i++) { }
        new CoreUserData().runAppFlow();
    }

    public void idleWaitOnce() {
        for(int i = 0; i < 1; i++) { }
    }

    public void relayEntityOnce() {
        for(int i = 0; i < 1; i++) { }
        relayCacheTwice();
        new GenEntityData().runEntityPass();
    }

    public void relayLocationOnce() {
        for(int i = 0; i < 2; i++) { }
        relayFilterOnce();
        new XmLocationData().warmUpFlow();
    }

    /**
     * relayManagerTwice runs relaySensorOnce, which reaches relayCacheTwice, so each manager step
     * costs two CoreUserData runAppFlow calls. This method therefore makes four of them.
     */
    public void relayNotifyTwice() {
        for(int i = 0; i < 3; i++) { }
        relayManagerTwice();
        new ModNotifyEntity().runSceneAndData();
        relayManagerTwice();
        new ModNotifyEntity().runSceneAndData();
    }

    public void relayStyleOnce() {
        for(int i = 0; i < 2; i++) { }
        relayLocationOnce();
        new GenStyleEntity().runSceneAndData();
    }

    public void recurseUserReport() {
        for(int i = 0; i < 3; i++) { }
        new CoreUserData().runPoolBatch();
    }

    public void recurseOrderData() {
        for(int i = 0; i < 2; i++) { }
        new BaseOrderData().runModelFlow();
    }

    public void relayOrderTwice() {
        for(int i = 0; i < 5; i++) { }
        relayGenComponentOnce();
        new BaseOrderData().uploadSyncReaction();
        relayGenComponentOnce();
        new BaseOrderData().uploadSyncReaction();
    }

    public void relaySessionOnce() {
        for(int i = 0; i < 1; i++) { }
        relayOrderThrice();
        new VipSessionData().runSessionPass();
    }

    /**
     * Alternates user and cache work, giving two CoreUserData runAppFlow calls and two
     * AuxCacheData cache passes.
     */
    public void relayCacheTwice() {
        for(int i = 0; i < 4; i++) { }
        relayUserOnce();
        new AuxCacheData().runCachePass();
        relayUserOnce();
        new AuxCacheData().runCachePass();
    }

    public void relayEntityAgain() {
        for(int i = 0; i < 4; i++) { }
        relaySensorTwice();
        new GenEntityData().runEntityCheck();
    }

    /**
     * Each relayStyleOnce reaches relayExtCommonTwice through the location, filter and order
     * methods, so this method makes eight GenComponentEntity runSceneAndData calls.
     */
    public void relayLocationTwice() {
        for(int i = 0; i < 2; i++) { }
        relayStyleOnce();
        new CoreLocationEntity().runModelFlow();
        relayStyleOnce();
        new CoreLocationEntity().runModelFlow();
    }

    public void relayOrderAfterComponent() {
        for(int i = 0; i < 2; i++) { }
        relayExtCommonTwice();
        new BaseOrderData().loadSyncSnapshot();
    }

    public void relayListThrice() {
        for(int i = 0; i < 3; i++) { }
        relayXmlTwice();
        new XmListEntity().syncChatBatch();
    }

    public void relayStatusThrice() {
        for(int i = 0; i < 3; i++) { }
        relayMediaTwice();
        new AppStatusEntity().initFlow();
    }

    public void recurseEntityData() {
        for(int i = 0; i < 3; i++) { }
        new GenEntityData().runEntityCycle();
        new GenEntityData().runEntityCycle();
    }

    public void relayAboutOnce() {
        for(int i = 0; i < 1; i++) { }
        relayLayoutTwice();
        new XmAboutData().handleSceneChange();
    }

    /**
     * Worked count: the two relayCacheTwice calls mean four runAppFlow, four runCachePass and two
     * runLayoutPass calls.
     */
    public void relayLayoutTwice() {
        for(int i = 0; i < 3; i++) { }
        relayCacheTwice();
        new ProLayoutEntity().runLayoutPass();
        relayCacheTwice();
        new ProLayoutEntity().runLayoutPass();
    }

    public void idleWaitTwice() {
        for(int i = 0; i < 5; i++) { }
    }

    /**
     * Worked count: two relayNotifyTwice calls at four runAppFlow each give eight CoreUserData
     * runAppFlow calls per call here.
     */
    public void relayXmlTwice() {
        for(int i = 0; i < 4; i++) { }
        relayNotifyTwice();
        new ModXmlEntity().runXmlPass();
        relayNotifyTwice();
        new ModXmlEntity().runXmlPass();
    }

    /**
     * Worked count: two relayLocationTwice calls at eight each give sixteen GenComponentEntity
     * runSceneAndData calls, plus two CoreReportData app chains.
     */
    public void relayReportTwice() {
        for(int i = 0; i < 4; i++) { }
        relayLocationTwice();
        new CoreReportData().runAppChain();
        relayLocationTwice();
        new CoreReportData().runAppChain();
    }

    public void relaySensorTwice() {
        for(int i = 0; i < 1; i++) { }
        new XmSensorEntity().runSensorPass();
        new XmSensorEntity().runSensorPass();
    }

    /**
     * Each relaySessionOnce runs a full relayOrderThrice, so this doubles that work before each
     * model warm-up.
     */
    public void relayModelTwice() {
        for(int i = 0; i < 5; i++) { }
        relaySessionOnce();
        new ProModelData().setupWarmUp();
        relaySessionOnce();
        new ProModelData().setupWarmUp();
    }

    /**
     * Has an empty body and returns at once.
     */
    public void init() {
    }

    public void relayFilterOnce() {
        for(int i = 0; i < 2; i++) { }
        relayOrderAfterComponent();
        new ModFilterEntity().runSyncPass();
    }

    public void relayStatusOnce() {
        for(int i = 0; i < 1; i++) { }
        new AppStatusEntity().runInitChain();
    }

    public void recurseJsonData() {
        for(int i = 0; i < 4; i++) { }
        new VipJsonData().loadSyncChain();
    }

    /**
     * Worked count: two relayEntityAgain calls give four sensor passes and two entity checks,
     * followed by two BaseOrderData sync passes.
     */
    public void relayOrderThrice() {
        for(int i = 0; i < 3; i++) { }
        relayEntityAgain();
        new BaseOrderData().runSyncPass();
        relayEntityAgain();
        new BaseOrderData().runSyncPass();
    }

    public void relayComponentExtOnce() {
        for(int i = 0; i < 1; i++) { }
        relaySearchOnce();
        new ExtComponentEntity().runComponentChain();
    }

    public void relayGenComponentOnce() {
        for(int i = 0; i < 3; i++) { }
        relaySensorTwice();
        new GenComponentEntity().runComponentPass();
    }

    public void relaySearchTwice() {
        for(int i = 0; i < 3; i++) { }
        relaySensorTwice();
        new GenSearchData().runSearchPass();
        relaySensorTwice();
        new GenSearchData().runSearchPass();
    }

    public void relaySensorOnce() {
        for(int i = 0; i < 1; i++) { }
        relayCacheTwice();
        new XmSensorEntity().loadOrderSplash();
    }

    public void relayMediaTwice() {
        for(int i = 0; i < 3; i++) { }
        relaySettingTwice();
        new ExtMediaEntity().runMediaPass();
        relaySettingTwice();
        new ExtMediaEntity().runMediaPass();
    }

    /**
     * Two relayCameraTwice calls give sixteen XmSensorEntity sensor passes in total.
     * relayMediaTwice doubles this to thirty-two, and relayStatusThrice inherits that same count.
     */
    public void relaySettingTwice() {
        for(int i = 0; i < 4; i++) { }
        relayCameraTwice();
        new AppSettingEntity().loadBatchPipeline();
        relayCameraTwice();
        new AppSettingEntity().loadBatchPipeline();
    }

    public void relaySearchOnce() {
        for(int i = 0; i < 1; i++) { }
        relayManagerTwice();
        new BaseSearchData().setupAppFlow();
        relayManagerTwice();
        new BaseSearchData().setupAppFlow();
    }

    /**
     * Despite its name, this runs relaySensorOnce and the manager pass only once each.
     */
    public void relayManagerTwice() {
        for(int i = 0; i < 5; i++) { }
        relaySensorOnce();
        new VipManagerData().runManagerPass();
    }

    /**
     * Repeats relayOrderThrice twice, giving eight sensor passes, four entity checks, four sync
     * passes and two initPipeline calls.
     */
    public void relayOrderTwiceAlt() {
        for(int i = 0; i < 1; i++) { }
        relayOrderThrice();
        new BaseOrderData().initPipeline();
        relayOrderThrice();
        new BaseOrderData().initPipeline();
    }

    /**
     * relayAging and the six methods after it have empty bodies and return at once.
     */
    public void relayAging() {
    }

    public void relayChatOnce() {
    }

    public void relayChatState() {
    }

    public void relayDetailOnce() {
    }

    public void relayTokenOnce() {
    }

    public void reportSensor() {
    }

    public void syncChatState() {
    }
}
