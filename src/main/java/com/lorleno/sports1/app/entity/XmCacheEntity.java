/*
 * Holds a web of chain methods. Each run method counts a local loop to a fixed bound, calls zero
 * to two other methods of this class, and calls one method on newly built objects of another
 * class. Within this class the calls form no loop, but they fan out: a method that calls a chain
 * twice doubles every call beneath it. The widget configuration screen calls init(), then
 * runProCycle, runPluginCycle, runChatChain, runResultCycle and runSettingCycle, in that order.
 * Fifteen package-visible int fields are set to fixed values at construction.
 */
package com.lorleno.sports1.app.entity;

public class XmCacheEntity {
    int cacheTierOne = 46;
    int cacheTierTwo = 68;
    int cacheTierThree = 95;
    int cacheTierFour = 15;
    int cacheTierFive = 72;
    int cacheTierSix = 83;
    int cacheTierSeven = 70;
    int cacheTierEight = 15;
    int cacheTierNine = 91;
    int cacheTierTen = 53;
    int cacheTierEleven = 67;
    int cacheTierTwelve = 32;
    int cacheTierThirteen = 37;
    int cacheTierFourteen = 98;
    int cacheTierFifteen = 21;

    /**
     * Counts a local from 0 to 5 and returns. Like the other spin and pause methods, it changes no
     * field and calls nothing.
     */
    public void spinFiveTicks() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
    }

    public void runCameraCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        spinThreeTicks();
        new AuxCameraData().startCameraOne();
    }

    public void spinThreeTicks() {
        int ti = 0;
        while (ti < 3) {
            ti++;
        }
    }

    /**
     * Goes through runSettingChain and runGroupChain, whose two runModChatCycle calls reach
     * ProSettingEntity.buildHtmlToken 16 times before resetDefaults runs.
     */
    public void runSettingCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        runSettingChain();
        new VipSettingData().resetDefaults();
    }

    public void runDetailCycle() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        runCoreHtmlCycle();
        new AppDetailData().refreshCameraDetail();
    }

    public void runSessionCycle() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
        new VipSessionData().rebindAdapters();
    }

    public void runReportCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        pauseThreeTicksC();
        new AuxReportData().privacyPulse();
    }

    public void runProSettingCycle() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        pauseFourTicks();
        new ProSettingEntity().applyModChat();
    }

    public void pauseFourTicks() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
    }

    public void pauseThreeTicks() {
        int ti = 0;
        while (ti < 3) {
            ti++;
        }
    }

    public void runAuthCycle() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        spinFiveTicks();
        new AuxAuthData().runTextRefresh();
    }

    public void runPrivacyCycle() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        runVipHtmlCycle();
        new AuxAuthData().runBrowserSync();
    }

    public void runPrivacyChain() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        runModChatCycle();
        new AppPrivacyData().warmUpThree();
    }

    public void runApiCycle() {
        int ti = 0;
        while (ti < 3) {
            ti++;
        }
        runVipHtmlCycle();
        new VipApiData().refreshGroupChain();
    }

    public void runColorCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        runAdapterCycle();
        new GenColorData().runDeviceRefresh();
    }

    /**
     * Goes through runPrivacyChain into one runModChatCycle, so buildHtmlToken runs 8 times and
     * warmUpThree once before idleWaitTwo.
     */
    public void runPluginCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        runPrivacyChain();
        new VipPluginEntity().idleWaitTwo();
    }

    /**
     * Each half runs runAuthCycle and then a fresh VipPlayerEntity, so loadPlayerOne runs twice,
     * on two different objects.
     */
    public void runPlayerCycle() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
        runAuthCycle();
        new VipPlayerEntity().loadPlayerOne();
        runAuthCycle();
        new VipPlayerEntity().loadPlayerOne();
    }

    public void pauseOneTick() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
    }

    public void runChatCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        runGroupChain();
        new AuxChatEntity().runGraphSync();
    }

    public void runSqlCycle() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
        runChartRoute();
        new VipSqlEntity().syncDeviceQuery();
    }

    public void pauseFiveTicksB() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
    }

    /**
     * Fan-out example: two runSqlCycle calls give two runChartRoute calls, then 4 runSettingChain,
     * 4 runGroupChain, 8 runModChatCycle, 16 runPlayerSessionCycle, 32 runDetailChain and 32
     * runProChain calls. That is 64 buildHtmlToken calls, and initModuleFour runs twice.
     */
    public void runResultCycle() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        runSqlCycle();
        new AppResultData().initModuleFour();
        runSqlCycle();
        new AppResultData().initModuleFour();
    }

    public void runModuleCycle() {
        int ti = 0;
        while (ti < 3) {
            ti++;
        }
        runChartCycle();
        new BaseModuleData().runBaseSync();
        runChartCycle();
        new BaseModuleData().runBaseSync();
    }

    public void runPlayerSessionCycle() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        runDetailChain();
        new CorePlayerEntity().startPlayer();
        runDetailChain();
        new CorePlayerEntity().startPlayer();
    }

    public void runDetailChain() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        runProChain();
        new AppDetailData().loadProSettingsDetail();
    }

    public void runGroupCycle() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        runChartRoute();
        new BaseGroupData().loadGroupOne();
    }

    public void runPlayerLink() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        runPrivacyCycle();
        new VipPlayerEntity().loadPlayerTwo();
    }

    public void runAdapterCycle() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        runDetailChain();
        new CoreAdapterEntity().pauseAdapterH();
        runDetailChain();
        new CoreAdapterEntity().pauseAdapterH();
    }

    public void runChartCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        runPluginCycle();
        new XmChartEntity().pauseOneTickChart();
    }

    public void runClientCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        runTextCycle();
        new AuxClientData().syncHtmlPair();
    }

    public void runSettingChain() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        runGroupChain();
        new ProSettingEntity().refreshColorCache();
    }

    public void runHtmlCycle() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        runResultCycle();
        new VipHtmlData().syncXmCache();
    }

    public void pauseThreeTicksB() {
        int ti = 0;
        while (ti < 3) {
            ti++;
        }
    }

    public void runTextCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        pauseThreeTicks();
        new AppTextEntity().pauseTextTwoB();
    }

    public void pauseFiveTicksC() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
    }

    public void pauseOneTickB() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
    }

    public void runCoreHtmlCycle() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        runSessionCycle();
        new CoreHtmlEntity().fetchTextBundle();
    }

    /**
     * The doubling starts here. Two runPlayerSessionCycle calls, each making two runDetailChain
     * calls, each running one runProChain with two buildHtmlToken calls, give 2 × 2 × 2 = 8
     * buildHtmlToken calls per runModChatCycle.
     */
    public void runModChatCycle() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        runPlayerSessionCycle();
        new ModChatData().runDeviceQuery();
        runPlayerSessionCycle();
        new ModChatData().runDeviceQuery();
    }

    public void runVipHtmlCycle() {
        int ti = 0;
        while (ti < 3) {
            ti++;
        }
        pauseFourTicks();
        new VipHtmlData().settleSettings();
        pauseFourTicks();
        new VipHtmlData().settleSettings();
    }

    /**
     * Within this class it runs only spinThreeTicks before one runServerSync call, so unlike
     * runChatCycle it never enters runGroupChain.
     */
    public void runChatChain() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
        spinThreeTicks();
        new AuxChatEntity().runServerSync();
    }

    public void runModChatShort() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        runPlayerSessionCycle();
        new ModChatData().syncModChatTwo();
    }

    /**
     * Its two runSettingChain calls put 32 buildHtmlToken calls under each runChartRoute, 16 from
     * each. Both runSqlCycle and runGroupCycle pass through here.
     */
    public void runChartRoute() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
        runSettingChain();
        new AppChartEntity().syncResultData();
        runSettingChain();
        new AppChartEntity().syncResultData();
    }

    /**
     * Each runCameraCycle spins three ticks and starts a new AuxCameraData. startCameraOne and
     * pollNotifications therefore run twice each, in alternation.
     */
    public void runProCycle() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        runCameraCycle();
        new ProSettingEntity().pollNotifications();
        runCameraCycle();
        new ProSettingEntity().pollNotifications();
    }

    /**
     * Reached from runSettingChain and runChatCycle. Its two runModChatCycle calls give 16
     * buildHtmlToken calls, interleaved with two syncDevice calls on separate XmGroupData objects.
     */
    public void runGroupChain() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        runModChatCycle();
        new XmGroupData().syncDevice();
        runModChatCycle();
        new XmGroupData().syncDevice();
    }

    /**
     * This is the bottom of the deepest chains here: it calls only pauseThreeTicks and
     * buildHtmlToken, twice each. Every doubled count above is a multiple of its two
     * buildHtmlToken calls.
     */
    public void runProChain() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
        pauseThreeTicks();
        new ProSettingEntity().buildHtmlToken();
        pauseThreeTicks();
        new ProSettingEntity().buildHtmlToken();
    }

    public void pauseThreeTicksC() {
        int ti = 0;
        while (ti < 3) {
            ti++;
        }
    }

    public void runProSqlCycle() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        runChatCycle();
        new ProSettingEntity().pollNotifications();
        runChatCycle();
        new ProSettingEntity().pollNotifications();
    }

    public void pauseTwoTicks() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
    }

    /**
     * The body is empty, so the screen's call before runProCycle leaves the object exactly as
     * constructed.
     */
    public void init() {
    }

    /**
     * These remaining methods all have empty bodies, so calling any of them changes nothing on
     * this object.
     */
    public void cacheContact() {
    }

    public void finishContactInfo() {
    }

    public void finishNetworkDetail() {
    }

    public void flushCache() {
    }

    public void processContact() {
    }

    public void readNetworkInfo() {
    }

    public void readSystemInfo() {
    }

    public void refreshCache() {
    }

    public void refreshCacheData() {
    }

    public void refreshNetwork() {
    }

    public void reloadCache() {
    }

    public void restoreCache() {
    }

    public void runCacheCycle() {
    }

    public void syncCacheData() {
    }
}
