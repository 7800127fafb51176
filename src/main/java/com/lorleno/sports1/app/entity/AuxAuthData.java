/*
 * Holds run* methods that each build fresh entity objects and call one refresh, sync or check
 * method on them, most of them first calling another run* method. The chains end at idleSpin*
 * methods or at entity calls and contain no cycles, so every call returns. Where a method calls
 * its helper twice, the work below it doubles at each level. Nothing is kept between calls: every
 * object is a local, dropped on return.
 */
package com.lorleno.sports1.app.entity;

public class AuxAuthData {
    int firstCount = 46;
    int secondCount = 70;
    int thirdCount = 54;
    int fourthCount = 10;
    int fifthCount = 12;
    int sixthCount = 33;
    int seventhCount = 82;
    int eighthCount = 24;
    int ninthCount = 8;
    int tenthCount = 76;
    int eleventhCount = 33;

    public void init() {}

    public void idleSpinOne() { for (int i = 0; i < 1; i++) {} }
    public void idleSpinTwo() { for (int i = 0; i < 2; i++) {} }
    public void idleSpinTwice() { for (int i = 0; i < 2; i++) {} }
    public void idleSpinBeforeAuthCheck() { for (int i = 0; i < 2; i++) {} }
    public void idleSpinThree() { for (int i = 0; i < 3; i++) {} }
    public void idleSpinFive() { for (int i = 0; i < 5; i++) {} }
    public void idleSpinBeforeNotifyCheck() { for (int i = 0; i < 5; i++) {} }

    /**
     * Calls runLocationRefresh twice, which calls runHtmlRefresh twice, which calls runHtmlOnce
     * twice. One call here therefore reaches 16 refreshChatData, 8 applyHtmlData, 8
     * refreshHtmlData, 4 refreshLocationData and 2 refreshCacheData calls.
     */
    public void runCacheRefresh(){ for (int i = 0; i < 3; i++) {} runLocationRefresh(); XmCacheEntity cacheEntity = new XmCacheEntity(); cacheEntity.refreshCacheData();  runLocationRefresh(); XmCacheEntity cacheEntity2 = new XmCacheEntity(); cacheEntity2.refreshCacheData(); }
    /**
     * Each runComponentSync makes two repeatNotify and two syncComponentData calls, so one call
     * here gives 4 of each plus 2 refreshGroupData.
     */
    public void runGroupRefresh(){ for (int i = 0; i < 3; i++) {} runComponentSync(); BaseGroupData baseGroupData = new BaseGroupData(); baseGroupData.refreshGroupData();  runComponentSync(); BaseGroupData baseGroupData2 = new BaseGroupData(); baseGroupData2.refreshGroupData(); }
    /**
     * Each runDeviceCheck goes through runNotifySync and runChatRefresh once, so one call here
     * gives 4 refreshChatData, 2 checkDeviceData and 2 refreshClientData calls.
     */
    public void runClientRefresh(){ for (int i = 0; i < 5; i++) {} runDeviceCheck(); AuxClientData cl = new AuxClientData(); cl.refreshClientData();  runDeviceCheck(); AuxClientData cl2 = new AuxClientData(); cl2.refreshClientData(); }
    /**
     * runNotifySync runs twice, so one call here yields 4 refreshChatData, 2 syncNotifyData and 2
     * checkClientData calls.
     */
    public void runClientCheck(){ for (int i = 0; i < 2; i++) {} runNotifySync(); AuxClientData cc = new AuxClientData(); cc.checkClientData(); runNotifySync(); AuxClientData cc2 = new AuxClientData(); cc2.checkClientData(); }
    public void runChatRefresh(){ for (int i = 0; i < 4; i++) {} idleSpinFive(); ModChatData chat = new ModChatData(); chat.refreshChatData();  idleSpinFive(); ModChatData chat2 = new ModChatData(); chat2.refreshChatData(); }
    public void runNotifyCheck(){ for (int i = 0; i < 1; i++) {} idleSpinBeforeNotifyCheck(); XmNotifyEntity nc = new XmNotifyEntity(); nc.checkNotifyState(); }
    /**
     * Ends the chains through runClientCheck and runDeviceCheck: two refreshChatData calls, then
     * one syncNotifyData.
     */
    public void runNotifySync(){ for (int i = 0; i < 4; i++) {} runChatRefresh(); AppNotifyEntity ns = new AppNotifyEntity(); ns.syncNotifyData(); }
    /**
     * Goes through runCacheRefresh once, so it carries that method's 16 refreshChatData calls
     * before syncAdapterData.
     */
    public void runAdapterSync(){ for (int i = 0; i < 2; i++) {} runCacheRefresh(); CoreAdapterEntity adapter = new CoreAdapterEntity(); adapter.syncAdapterData(); }
    public void runDeviceCheck(){ for (int i = 0; i < 2; i++) {} runNotifySync(); ExtDeviceData deviceData = new ExtDeviceData(); deviceData.checkDeviceData(); }
    /**
     * Calls runHtmlOnce twice, giving 4 refreshChatData and 2 applyHtmlData calls along with the 2
     * refreshHtmlData.
     */
    public void runHtmlRefresh(){ for (int i = 0; i < 5; i++) {} runHtmlOnce(); VipHtmlData h1 = new VipHtmlData(); h1.refreshHtmlData();  runHtmlOnce(); VipHtmlData h2 = new VipHtmlData(); h2.refreshHtmlData(); }
    public void runSettingCheck(){ for (int i = 0; i < 1; i++) {} runTextRefresh(); VipSettingData settingData = new VipSettingData(); settingData.checkSettingData(); }
    /**
     * Calls runModuleSync twice, giving 2 syncMatchData, 2 syncModuleData and 2 refreshBrowserData
     * calls.
     */
    public void runBrowserRefresh(){ for (int i = 0; i < 5; i++) {} runModuleSync(); GenBrowserData gb1 = new GenBrowserData(); gb1.refreshBrowserData();  runModuleSync(); GenBrowserData gb2 = new GenBrowserData(); gb2.refreshBrowserData(); }
    /**
     * Each runBrowserSync makes one repeatNotify and one syncBrowserData call, so one call here
     * gives 2 of each.
     */
    public void runSessionRefresh(){ for (int i = 0; i < 3; i++) {} runBrowserSync(); VipSessionData vs = new VipSessionData(); vs.refreshSessionData();  runBrowserSync(); VipSessionData vs2 = new VipSessionData(); vs2.refreshSessionData(); }
    public void runAuthRefresh(){ for (int i = 0; i < 1; i++) {} idleSpinOne(); CoreAuthEntity auth1 = new CoreAuthEntity(); auth1.refreshAuthData();  idleSpinOne(); CoreAuthEntity auth2 = new CoreAuthEntity(); auth2.refreshAuthData(); }
    public void runAuthCheck(){ for (int i = 0; i < 5; i++) {} idleSpinBeforeAuthCheck(); CoreAuthEntity ac = new CoreAuthEntity(); ac.checkAuthData(); }
    /**
     * Calls runHtmlRefresh twice, giving 8 refreshChatData calls before the 2 syncViewData calls.
     */
    public void runViewSync(){ for (int i = 0; i < 3; i++) {} runHtmlRefresh(); XmViewEntity vs1 = new XmViewEntity(); vs1.syncViewData();  runHtmlRefresh(); XmViewEntity vs2 = new XmViewEntity(); vs2.syncViewData(); }
    /**
     * Goes through runDetailRefresh, which calls runBaseDeviceSync twice, so 8 refreshChatData
     * calls happen before sendDetailNotify.
     */
    public void runDetailNotify(){ for (int i = 0; i < 3; i++) {} runDetailRefresh(); XmNotifyEntity dn = new XmNotifyEntity(); dn.sendDetailNotify(); }
    /**
     * Calls runLocationCheck twice, each running runCacheRefresh once, for 32 refreshChatData
     * calls in total.
     */
    public void runTokenRefresh(){ for (int i = 0; i < 1; i++) {} runLocationCheck(); GenTokenEntity token = new GenTokenEntity(); token.refreshTokenData();  runLocationCheck(); GenTokenEntity token2 = new GenTokenEntity(); token2.refreshTokenData(); }
    public void runNotifyLoop(){ for (int i = 0; i < 2; i++) {} XmNotifyEntity nl = new XmNotifyEntity(); nl.repeatNotify(); }
    /**
     * Carries one runCacheRefresh, with its 16 refreshChatData calls, before checkPrivacyState.
     */
    public void runPrivacyCheck(){ for (int i = 0; i < 3; i++) {} runLocationCheck(); AppPrivacyData pc = new AppPrivacyData(); pc.checkPrivacyState(); }
    public void runDetailRefresh(){ for (int i = 0; i < 1; i++) {} runBaseDeviceSync(); AppDetailData dr = new AppDetailData(); dr.refreshDetailData(); runBaseDeviceSync(); AppDetailData dr2 = new AppDetailData(); dr2.refreshDetailData(); }
    public void runModuleSync(){ for (int i = 0; i < 1; i++) {} runMatchSync(); BaseModuleData bm = new BaseModuleData(); bm.syncModuleData(); }
    /**
     * lr is reassigned, so the second ProLocationEntity replaces the first in the same local after
     * runHtmlRefresh runs again.
     */
    public void runLocationRefresh(){ for (int i = 0; i < 3; i++) {} runHtmlRefresh(); ProLocationEntity lr = new ProLocationEntity(); lr.refreshLocationData();  runHtmlRefresh(); lr = new ProLocationEntity(); lr.refreshLocationData(); }
    public void runMatchSync(){ for (int i = 0; i < 2; i++) {} idleSpinTwo(); AuxMatchData mm = new AuxMatchData(); mm.syncMatchData(); }
    public void runViewRefresh(){ for (int i = 0; i < 4; i++) {} runClientRefresh(); XmViewEntity vf = new XmViewEntity(); vf.refreshViewData();  runClientRefresh(); XmViewEntity vf2 = new XmViewEntity(); vf2.refreshViewData(); }
    /**
     * Calls runClientCheck twice, giving 8 refreshChatData, 4 syncNotifyData and 4 checkClientData
     * calls.
     */
    public void runTextRefresh(){ for (int i = 0; i < 5; i++) {} runClientCheck(); AppTextEntity textEntity = new AppTextEntity(); textEntity.refreshTextData();  runClientCheck(); AppTextEntity textEntity2 = new AppTextEntity(); textEntity2.refreshTextData(); }
    public void runHtmlOnce(){ for (int i = 0; i < 3; i++) {} runChatRefresh(); VipHtmlData h = new VipHtmlData(); h.applyHtmlData(); }
    public void runPlayerInit(){ for (int i = 0; i < 4; i++) {} runBaseDeviceSync(); CorePlayerEntity pi = new CorePlayerEntity(); pi.initPlayerData(); }
    public void runSettingRefresh(){ for (int i = 0; i < 2; i++) {} idleSpinTwo(); ProSettingEntity set1 = new ProSettingEntity(); set1.refreshSettingData();  idleSpinTwo(); ProSettingEntity set2 = new ProSettingEntity(); set2.refreshSettingData(); }
    /**
     * Calls runSessionRefresh twice, giving 4 repeatNotify and 4 syncBrowserData calls before the
     * 2 refreshHtmlCore calls.
     */
    public void runHtmlCoreRefresh(){ for (int i = 0; i < 4; i++) {} runSessionRefresh(); CoreHtmlEntity ch1 = new CoreHtmlEntity(); ch1.refreshHtmlCore();  runSessionRefresh(); CoreHtmlEntity ch2 = new CoreHtmlEntity(); ch2.refreshHtmlCore(); }
    /**
     * Each runSettingCheck runs runTextRefresh once, so one call here gives 16 refreshChatData
     * calls.
     */
    public void runPlayerRefresh(){ for (int i = 0; i < 1; i++) {} runSettingCheck(); CorePlayerEntity prx = new CorePlayerEntity(); prx.refreshPlayerData();  runSettingCheck(); CorePlayerEntity prx2 = new CorePlayerEntity(); prx2.refreshPlayerData(); }
    public void runLocationCheck(){ for (int i = 0; i < 5; i++) {} runCacheRefresh(); ProLocationEntity lc = new ProLocationEntity(); lc.checkLocationData(); }
    public void runCacheSync(){ for (int i = 0; i < 4; i++) {} runNotifyCheck(); XmCacheEntity cs = new XmCacheEntity(); cs.syncCacheData(); }
    /**
     * Runs runClientCheck once, for 4 refreshChatData calls before syncDeviceData.
     */
    public void runBaseDeviceSync(){ for (int i = 0; i < 2; i++) {} runClientCheck(); BaseDeviceData bds = new BaseDeviceData(); bds.syncDeviceData(); }
    /**
     * ex is reassigned, so each syncComponentData call goes to its own new object.
     */
    public void runComponentSync(){ for (int i = 0; i < 4; i++) {} runNotifyLoop(); ExtComponentEntity ex = new ExtComponentEntity(); ex.syncComponentData();  runNotifyLoop(); ex = new ExtComponentEntity(); ex.syncComponentData(); }
    public void runBrowserSync(){ for (int i = 0; i < 3; i++) {} runNotifyLoop(); GenBrowserData bs = new GenBrowserData(); bs.syncBrowserData(); }
    public void runComponentRefresh(){ for (int i = 0; i < 1; i++) {} runMatchSync(); ExtComponentEntity rc = new ExtComponentEntity(); rc.refreshComponentData();  runMatchSync(); ExtComponentEntity rc2 = new ExtComponentEntity(); rc2.refreshComponentData(); }
    public void runPlayerSync(){ for (int i = 0; i < 1; i++) {} runNotifyLoop(); VipPlayerEntity ps = new VipPlayerEntity(); ps.syncPlayerData(); }

    public void checkAuthToken() {
    }

    public void checkExpiry() {
    }

    public void clearAuthToken() {
    }

    public void clearSession() {
    }

    public void idleSpinTwoA() {
    }

    public void idleSpinTwoB() {
    }

    public void idleSpinTwoC() {
    }

    public void loadCredentials() {
    }

    public void refreshAuthToken() {
    }

    public void refreshToken() {
    }

    public void restoreSession() {
    }

    public void saveSession() {
    }

    public void syncAccount() {
    }

    public void updateAuthState() {
    }

    public void validateAuth() {
    }

    public void validateToken() {
    }

    public void verifySignature() {
    }
}
