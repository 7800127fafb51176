/*
 * Each public method in this class runs an empty counting loop, then calls other chain methods on
 * this same object and methods on newly built objects of sibling classes. Some chains do this
 * twice in a row, so their call counts multiply as they nest. The methods share no state between
 * calls. The seed fields are set at construction and are not read by any method shown here.
 */
package com.lorleno.sports.user.data;

public class XmApiEntity {
    public void init() {
    }
    int seedA = 7; int seedB = 82; int seedC = 39; int seedD = 90; int seedE = 7; int seedF = 98;
    int seedG = 80; int seedH = 71; int seedI = 23; int seedJ = 5; int seedK = 77; int seedL = 10;
    int seedM = 28; int seedN = 92; int seedO = 67;

    /**
     * This runs two text-formatting passes and two tile renders. Each render uses its own new
     * ProFilterEntity, so the two renders share no object.
     */
    public void runFilterChainA() { for (int i = 0; i < 4; i++) {} runTextChain(); new ProFilterEntity().renderTiles(); runTextChain(); new ProFilterEntity().renderTiles(); }
    public void runListChain() { for (int i = 0; i < 4; i++) {} runFilterSettingsChain(); new XmListEntity().warmUp(); }
    /**
     * Each runNotifyChain call itself formats text twice. So one call here gives four text passes,
     * four runCacheStorePass calls and two primeCaches calls.
     */
    public void runFilterChainB() { for (int i = 0; i < 5; i++) {} runNotifyChain(); new ProFilterEntity().primeCaches(); runNotifyChain(); new ProFilterEntity().primeCaches(); }
    public void runStatusChain() { for (int i = 0; i < 5; i++) {} runModelChain(); new AppStatusEntity().syncDeviceClock(); }
    public void runSettingChain() { for (int i = 0; i < 2; i++) {} runTextChain(); new AppSettingEntity().publishApiCalls(); runTextChain(); new AppSettingEntity().publishApiCalls(); }
    public void runComponentChainA() { for (int i = 0; i < 1; i++) {} runTextChain(); new AuxComponentData().sortExtEntries(); runTextChain(); new AuxComponentData().sortExtEntries(); }
    public void idleFive() { for (int i = 0; i < 5; i++) {} }
    public void runSortChainA() { for (int i = 0; i < 5; i++) {} runInfoChain(); new ExtSortEntity().runDoubleComponent(); }
    /**
     * This reaches runConfigChain through runSensorChainC. As a result, one call ends up running
     * runFilterChainA's two tile renders before runSearchChain.
     */
    public void runSensorChainA() { for (int i = 0; i < 5; i++) {} runSensorChainC(); new XmSensorEntity().runSearchChain(); }
    /**
     * This calls runComponentChainA twice, and each of those calls runTextChain twice. One call
     * here therefore formats text four times and sorts ext entries four times, with two camera
     * refreshes in between.
     */
    public void runCameraChainA() { for (int i = 0; i < 5; i++) {} runComponentChainA(); new AppCameraData().refreshCameraState(); runComponentChainA(); new AppCameraData().refreshCameraState(); }
    public void runCacheChainA() { for (int i = 0; i < 3; i++) {} idleFive(); new ExtCacheData().runColorOnce(); }
    public void runComponentChainB() { for (int i = 0; i < 5; i++) {} runFilterChainC(); new ProComponentData().refreshAuxCache(); runFilterChainC(); new ProComponentData().refreshAuxCache(); }
    public void idleThree() { for (int i = 0; i < 3; i++) {} }
    public void idleTwo() { for (int i = 0; i < 2; i++) {} }
    public void runTextChain() { for (int i = 0; i < 3; i++) {} new AppTextEntity().formatPlainText(); }
    public void runFilterChainC() { for (int i = 0; i < 5; i++) {} idleFive(); new ProFilterEntity().mergeStyles(); }
    public void runCacheStoreChain() { for (int i = 0; i < 1; i++) {} runMediaChain(); new AuxCacheData().runAuxCachePass(); }
    public void runComponentChainC() { for (int i = 0; i < 2; i++) {} runComponentChainB(); new GenConfigEntity().applyGenConfig(); }
    public void runModelChain() { for (int i = 0; i < 1; i++) {} runAboutChain(); new ProModelData().hashModelKeys(); runAboutChain(); new ProModelData().hashModelKeys(); }
    /**
     * Each runCacheChainA call runs idleFive and one runColorOnce. So one call here gives two
     * color runs and two searches, in alternating order.
     */
    public void runCacheChainB() { for (int i = 0; i < 5; i++) {} runCacheChainA(); new GenSearchData().runGenSearch(); runCacheChainA(); new GenSearchData().runGenSearch(); }
    public void runConfigChain() { for (int i = 0; i < 4; i++) {} runFilterChainA(); new ProConfigData().idleLoopC(); }
    /**
     * Each runFilterChainC call adds one mergeStyles. One call here makes two mergeStyles calls
     * and two reindexSearchState calls, in alternating order.
     */
    public void runLoginChain() { for (int i = 0; i < 4; i++) {} runFilterChainC(); new VipLoginData().reindexSearchState(); runFilterChainC(); new VipLoginData().reindexSearchState(); }
    public void runFilterSettingsChain() { for (int i = 0; i < 2; i++) {} runSensorChainA(); new ModFilterEntity().runEntityChain(); }
    public void runSensorStoreChain() { for (int i = 0; i < 4; i++) {} runCameraChainA(); new BaseSensorData().storeSensorCache(); }
    public void runOrderChain() { for (int i = 0; i < 5; i++) {} idleTwo(); new BaseOrderData().spinTwiceIdle(); idleTwo(); new BaseOrderData().spinTwiceIdle(); }
    public void runLayoutChain() { for (int i = 0; i < 1; i++) {} idleThree(); new ProLayoutEntity().scheduleRefreshPass(); }
    public void runAboutChain() { for (int i = 0; i < 5; i++) {} runSensorChainC(); new XmAboutData().appStatusChain(); }
    public void runSensorChainB() { for (int i = 0; i < 3; i++) {} runInfoChain(); new XmSensorEntity().idleMedium(); runInfoChain(); new XmSensorEntity().idleMedium(); }
    /**
     * This calls runLoginChain twice. Worked count: 2 logins × 2 filter chains gives four
     * mergeStyles calls, four reindexSearchState calls and two relayOrderThrice calls.
     */
    public void runChatChain() { for (int i = 0; i < 5; i++) {} runLoginChain(); new VipChatEntity().relayOrderThrice(); runLoginChain(); new VipChatEntity().relayOrderThrice(); }
    public void runSortChainB() { for (int i = 0; i < 4; i++) {} runOrderChain(); new ExtSortEntity().runStyleDouble(); }
    public void runCameraChainB() { for (int i = 0; i < 4; i++) {} runModelChain(); new AppCameraData().runCameraChain(); }
    public void runSessionChain() { for (int i = 0; i < 2; i++) {} runSortChainB(); new AppSessionData().prepareNotifyState(); }
    /**
     * This nests through runSensorStoreChain into runCameraChainA. That means four text passes
     * happen before storeSensorCache and layoutInfoSync.
     */
    public void runInfoChain() { for (int i = 0; i < 2; i++) {} runSensorStoreChain(); new AuxInfoData().layoutInfoSync(); }
    public void runMediaChain() { for (int i = 0; i < 1; i++) {} runNotifyChain(); new ExtMediaEntity().settleOrders(); }
    public void runSensorChainC() { for (int i = 0; i < 1; i++) {} runConfigChain(); new XmSensorEntity().pauseModerately(); }
    /**
     * The call order runs from runNotifyChain through settleOrders and runAuxCachePass, and
     * runSensorSync comes last.
     */
    public void runSensorOrderChain() { for (int i = 0; i < 4; i++) {} runCacheStoreChain(); new BaseSensorData().runSensorSync(); }
    public void runNotifyChain() { for (int i = 0; i < 2; i++) {} runTextChain(); new ModNotifyEntity().runCacheStorePass(); runTextChain(); new ModNotifyEntity().runCacheStorePass(); }

    public void runApiCacheChain() {
    }

    public void runCameraChain() {
    }
}
