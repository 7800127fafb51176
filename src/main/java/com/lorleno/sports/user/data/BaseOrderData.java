/*
 * Drives fixed sequences of calls into other classes of the same package through spin methods that
 * nest inside one another. Most spin methods run a counted loop with an empty body, call another
 * spin method, and then call one method on a newly created object; some repeat that pair twice.
 * Every call builds its own instance, so no object is carried from one call to the next. Because
 * of the nesting, the deepest helper's call runs first, and one top-level spin expands into a
 * long, fixed chain of leaf calls.
 */
package com.lorleno.sports.user.data;

public class BaseOrderData {

    int count1 = 38;

    int count2 = 42;

    int count3 = 20;

    int count4 = 83;

    int count5 = 51;

    int count6 = 37;

    int count7 = 19;

    int count8 = 66;

    int count9 = 66;

    int count10 = 37;

    int count11 = 76;

    int count12 = 89;

    int count13 = 28;

    int count14 = 22;

    /**
     * The loop body is empty, so this method, like the other spins that call nothing else, returns
     * with no effect that callers can see. Only the loop count differs between them.
     */
    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * The two syncInfoCache calls made inside spinLoginTwice finish before probeGenDevice runs
     * once.
     */
    public void spinAndReportStatus() {
        for (int i = 0; i < 2; i++) {
        }
        spinLoginTwice();
        new AppStatusEntity().probeGenDevice();
    }

    public void spinAndReportAux() {
        for (int i = 0; i < 1; i++) {
        }
        spinComponentSync();
        new AuxComponentData().updateCameraState();
    }

    public void spinRecursiveSearch() {
        for (int i = 0; i < 5; i++) {
        }
        new BaseSearchData().warmSplashCache();
    }

    public void spinThrice() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Runs spinOnce and then resetVipChain, twice over. Each resetVipChain call goes to its own
     * new XmAboutData.
     */
    public void spinAboutTwice() {
        for (int i = 0; i < 3; i++) {
        }
        spinOnce();
        new XmAboutData().resetVipChain();
        spinOnce();
        new XmAboutData().resetVipChain();
    }

    public void spinFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void spinFourTimesIdle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void spinGroupReport() {
        for (int i = 0; i < 1; i++) {
        }
        spinSplashData();
        new CoreGroupData().runJsonCycle();
    }

    public void spinLocationTwice() {
        for (int i = 0; i < 2; i++) {
        }
        spinThriceLocation();
        new XmLocationData().splashLocate();
        spinThriceLocation();
        new XmLocationData().splashLocate();
    }

    /**
     * Base of the longest chains. One call makes two syncInfoCache calls, each on a separate
     * VipLoginData, with an idle spin before each of them.
     */
    public void spinLoginTwice() {
        for (int i = 0; i < 3; i++) {
        }
        spinFiveIdle();
        new VipLoginData().syncInfoCache();
        spinFiveIdle();
        new VipLoginData().syncInfoCache();
    }

    public void spinGenComponent() {
        for (int i = 0; i < 1; i++) {
        }
        spinGroupReport();
        new GenComponentEntity().refreshComponentEntry();
    }

    public void spinColorData() {
        for (int i = 0; i < 5; i++) {
        }
        spinSensorData();
        new ExtColorData().runInfoAuxCycle();
    }

    public void spinNetworkTwice() {
        for (int i = 0; i < 2; i++) {
        }
        spinSessionTwice();
        new BaseNetworkData().processOrder();
        spinSessionTwice();
        new BaseNetworkData().processOrder();
    }

    /**
     * Expands to spinGroupSync, which calls spinLoginTwice, then runModelCycle, and last
     * runSplashOnce.
     */
    public void spinSplashData() {
        for (int i = 0; i < 4; i++) {
        }
        spinGroupSync();
        new ProSplashData().runSplashOnce();
    }

    public void spinSplashAndChat() {
        for (int i = 0; i < 1; i++) {
        }
        spinFourTimes();
        new ProSplashData().runGroupSyncTwice();
    }

    public void spinFourIdleAndLoop() {
        for (int i = 0; i < 2; i++) {
        }
        spinFourIdle();
        new ExtComponentEntity().idleLoop5();
    }

    public void spinComponentSync() {
        for (int i = 0; i < 1; i++) {
        }
        spinGroupSync();
        new GenComponentEntity().syncComponentState();
    }

    public void spinXmlModule() {
        for (int i = 0; i < 5; i++) {
        }
        spinFiveIdle();
        new ModXmlEntity().invokeSplashChain();
    }

    public void spinSensorData() {
        for (int i = 0; i < 1; i++) {
        }
        spinCommonSync();
        new XmSensorEntity().runLocationChain();
    }

    /**
     * Worked count: each spinColorData reaches spinSensorReport once, and that gives four
     * syncInfoCache calls, so this method makes 2 × 4 = 8 syncInfoCache calls and 2 flushSortOrder
     * calls.
     */
    public void spinNetworkDataTwice() {
        for (int i = 0; i < 5; i++) {
        }
        spinColorData();
        new ProNetworkData().flushSortOrder();
        spinColorData();
        new ProNetworkData().flushSortOrder();
    }

    public void spinModelRecursive() {
        for (int i = 0; i < 2; i++) {
        }
        new ProModelData().localizeModelText();
    }

    /**
     * Nests through spinGenComponent, spinGroupReport, spinSplashData, spinGroupSync and
     * spinLoginTwice. The leaf calls therefore run as syncInfoCache, runModelCycle, runSplashOnce,
     * runJsonCycle, refreshComponentEntry, and finally auxInfoChain.
     */
    public void spinAboutReport() {
        for (int i = 0; i < 3; i++) {
        }
        spinGenComponent();
        new XmAboutData().auxInfoChain();
    }

    public void spinGroupSync() {
        for (int i = 0; i < 4; i++) {
        }
        spinLoginTwice();
        new CoreGroupData().runModelCycle();
    }

    public void spinListModule() {
        for (int i = 0; i < 1; i++) {
        }
        spinThrice();
        new XmListEntity().publishReport();
    }

    public void spinCacheTwice() {
        for (int i = 0; i < 5; i++) {
        }
        spinXmlAndAux();
        new AuxCacheData().flushAuxCache();
        spinXmlAndAux();
        new AuxCacheData().flushAuxCache();
    }

    public void spinCommonSync() {
        for (int i = 0; i < 4; i++) {
        }
        spinSensorReport();
        new ExtCommonEntity().syncBaseOrder();
    }

    /**
     * Calls spinGroupSync twice, so one call gives 2 × 2 = 4 syncInfoCache calls and 2
     * runStyleOnce calls, with the two runStyleOnce calls coming after their group sync chains.
     */
    public void spinCacheSync() {
        for (int i = 0; i < 3; i++) {
        }
        spinGroupSync();
        new ExtCacheData().runStyleOnce();
        spinGroupSync();
        new ExtCacheData().runStyleOnce();
    }

    public void init() {
    }

    public void spinMediaSync() {
        for (int i = 0; i < 5; i++) {
        }
        spinThrice();
        new ExtMediaEntity().waitBriefly();
    }

    public void spinTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spinThriceIdle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinPluginSync() {
        for (int i = 0; i < 5; i++) {
        }
        spinPluginAndIdle();
        new CoreGroupData().runChatCycle();
    }

    public void spinComponentData() {
        for (int i = 0; i < 3; i++) {
        }
        spinTwice();
        new ProComponentData().syncLayoutState();
    }

    public void spinThriceLocation() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinSensorTwice() {
        for (int i = 0; i < 2; i++) {
        }
        spinRecursiveSearch();
        new BaseSensorData().refreshSensorState();
        spinRecursiveSearch();
        new BaseSensorData().refreshSensorState();
    }

    public void spinTwiceIdle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spinSensorAbout() {
        for (int i = 0; i < 5; i++) {
        }
        spinSensorData();
        new XmAboutData().resetVipChain();
    }

    public void spinFilterModule() {
        for (int i = 0; i < 3; i++) {
        }
        spinGroupReport();
        new ModFilterEntity().configureFilter();
    }

    public void spinFourIdle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Each call makes two prepareSettingsB calls. spinNetworkTwice calls this method twice, which
     * gives four prepareSettingsB calls and two processOrder calls, with each processOrder after
     * its pair.
     */
    public void spinSessionTwice() {
        for (int i = 0; i < 3; i++) {
        }
        spinFourIdle();
        new AppSessionData().prepareSettingsB();
        spinFourIdle();
        new AppSessionData().prepareSettingsB();
    }

    public void spinReportTwice() {
        for (int i = 0; i < 5; i++) {
        }
        spinSensorReport();
        new CoreReportData().flushReportsA();
        spinSensorReport();
        new CoreReportData().flushReportsA();
    }

    public void spinChatTwice() {
        for (int i = 0; i < 1; i++) {
        }
        spinSplashAndChat();
        new VipChatEntity().relayXmlTwice();
        spinSplashAndChat();
        new VipChatEntity().relayXmlTwice();
    }

    public void spinXmlAndAux() {
        for (int i = 0; i < 3; i++) {
        }
        spinFourIdleAndLoop();
        new ModXmlEntity().invokeScoreChain();
    }

    public void spinPluginAndIdle() {
        for (int i = 0; i < 5; i++) {
        }
        spinFourTimesIdle();
        new CorePluginData().refreshGenSearch();
    }

    public void spinFiveIdle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Runs the whole spinAboutReport chain twice, with one idleShort after each run. Every chain
     * that reaches this method doubles its leaf calls at this point.
     */
    public void spinSensorReport() {
        for (int i = 0; i < 4; i++) {
        }
        spinAboutReport();
        new XmSensorEntity().idleShort();
        spinAboutReport();
        new XmSensorEntity().idleShort();
    }

    /**
     * This method and every method after it has an empty body, so calling any of them changes
     * nothing.
     */
    public void initPipeline() {
    }

    public void loadSyncSnapshot() {
    }

    public void prepareOrders() {
    }

    public void processOrderQueue() {
    }

    public void processOrders() {
    }

    public void refreshOrders() {
    }

    public void runModelFlow() {
    }

    public void runSyncPass() {
    }

    public void spinMediaWithCache() {
    }

    public void spinWithCache() {
    }

    public void uploadSyncReaction() {
    }
}
