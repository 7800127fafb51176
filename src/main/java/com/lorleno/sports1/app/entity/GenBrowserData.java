/*
 * Chains work across many entity classes: each delegating method calls one or two helpers of this
 * class, then a method on a newly created instance of another class, often repeating that pair
 * twice. The chains nest, so entry points such as runDeviceVipPair or runComponentPair fan out
 * into many calls on lower helpers, and each nested chain of this class's own helpers ends at
 * runSessionSync. No instance is kept beyond its single call, so the calls share no state, and
 * only the order of the outward calls changes from one entry point to another. The browser-named
 * methods at the end have empty bodies.
 */
package com.lorleno.sports1.app.entity;

public class GenBrowserData {

    int firstValue = 98;
    int secondValue = 77;
    int thirdValue = 89;
    int fourthValue = 64;
    int fifthValue = 83;
    int sixthValue = 30;
    int seventhValue = 84;
    int eighthValue = 55;
    int ninthValue = 1;
    int tenthValue = 98;
    int eleventhValue = 8;
    int twelfthValue = 83;
    int thirteenthValue = 16;
    int fourteenthValue = 29;
    int fifteenthValue = 41;
    int sixteenthValue = 6;

    /**
     * Runs the component cycle twice, each followed by flushPairs on a new ExtComponentEntity;
     * since each cycle runs runAuthSqlFlow twice, one call reaches runSessionSync four times (2 ×
     * 2).
     */
    public void runComponentPair() {
        for (int i = 0; i < 3; i++) {
        }
        runComponentCycle();
        new ExtComponentEntity().flushPairs();
        runComponentCycle();
        new ExtComponentEntity().flushPairs();
    }

    /**
     * Each runVipCycle goes down through runChartPrivacy and runChartCycle to runSessionSync, and
     * each is followed by a privacy sync on a fresh BaseModuleData, so one call gives two session
     * syncs and two privacy syncs.
     */
    public void runPrivacyPair() {
        for (int i = 0; i < 4; i++) {
        }
        runVipCycle();
        new BaseModuleData().runPrivacySync();
        runVipCycle();
        new BaseModuleData().runPrivacySync();
    }

    public void runChartRecurse() {
        for (int i = 0; i < 5; i++) {
        }
        runChartCycle();
        new AuxChatEntity().recurseModuleSync();
    }

    /**
     * Performs the privacy sync three times per call: twice through runInfoCycle, runChatCycle and
     * runPrivacyPair, then once directly here.
     */
    public void runCoreSync() {
        for (int i = 0; i < 5; i++) {
        }
        runInfoCycle();
        new BaseModuleData().runPrivacySync();
    }

    public void idleLoop() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Deepest fan-out in the class: two device cycles mean four runJsonCycle calls, hence four
     * runPrivacyPair calls, eight runVipCycle calls and eight runSessionSync calls, with a
     * runPlayerStep after each device cycle.
     */
    public void runDeviceVipPair() {
        for (int i = 0; i < 3; i++) {
        }
        runDeviceCycle();
        new VipPlayerEntity().runPlayerStep();
        runDeviceCycle();
        new VipPlayerEntity().runPlayerStep();
    }

    public void runAuthGroup() {
        for (int i = 0; i < 5; i++) {
        }
        runAuthSqlFlow();
        new BaseGroupData().runGroupStep();
    }

    public void runJsonCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runCoreSync();
        new GenJsonData().relayAuthPass();
    }

    /**
     * The session sync runs before updateXmComponent; runChartRecurse, runChartPrivacy and,
     * through them, the auth, VIP and privacy chains all reach this method.
     */
    public void runChartCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runSessionSync();
        new AppChartEntity().updateXmComponent();
    }

    /**
     * Privacy work comes first, then the SQL flow on a new XmViewEntity; runAuthGroup,
     * runAuthChainText and runComponentCycle all build on this sequence.
     */
    public void runAuthSqlFlow() {
        for (int i = 0; i < 5; i++) {
        }
        runAuthPrivacy();
        new XmViewEntity().syncSqlFlow();
    }

    public void runAuthPrivacy() {
        for (int i = 0; i < 3; i++) {
        }
        runChartPrivacy();
        new AuxAuthData().runAuthCheck();
    }

    /**
     * Same shape as runDeviceVipPair, but each device cycle is followed by syncApiTwice instead of
     * runPlayerStep.
     */
    public void runDeviceApiPair() {
        for (int i = 0; i < 2; i++) {
        }
        runDeviceCycle();
        new AuxClientData().syncApiTwice();
        runDeviceCycle();
        new AuxClientData().syncApiTwice();
    }

    public void runInfoCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runChatCycle();
        new CoreInfoEntity().restoreCache();
    }

    public void init() {
    }

    /**
     * Bottom of every nested chain in this class: it calls none of the other helpers, only
     * syncSession on a new XmComponentEntity.
     */
    public void runSessionSync() {
        for (int i = 0; i < 1; i++) {
        }
        new XmComponentEntity().syncSession();
    }

    public void runInfoTokenCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runInfoCycle();
        new ExtDeviceData().tokenCacheRefresh();
    }

    public void runChatCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runPrivacyPair();
        new ModChatData().runCoreInfoCycle();
    }

    /**
     * Alternates the JSON cycle and runMainTwo twice; because each runJsonCycle does three privacy
     * syncs via runCoreSync, one device cycle does six.
     */
    public void runDeviceCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runJsonCycle();
        new BaseDeviceData().runMainTwo();
        runJsonCycle();
        new BaseDeviceData().runMainTwo();
    }

    public void runAuthChainText() {
        for (int i = 0; i < 3; i++) {
        }
        runAuthSqlFlow();
        new AppNotifyEntity().chainTextB();
    }

    public void runChartPrivacy() {
        for (int i = 0; i < 5; i++) {
        }
        runChartCycle();
        new AppPrivacyData().runPrivacyStep();
    }

    public void runVipCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runChartPrivacy();
        new VipSqlEntity().formatTextRows();
    }

    public void runComponentCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runAuthSqlFlow();
        new ExtComponentEntity().fetchClient();
        runAuthSqlFlow();
        new ExtComponentEntity().fetchClient();
    }

    /**
     * From here to the end of the class, each method has an empty body, so calling any of them
     * returns immediately without touching the fields or any other object.
     */
    public void applyTermsConfig() {
    }

    public void checkBrowser() {
    }

    public void closeBrowserTab() {
    }

    public void finishBrowserCycle() {
    }

    public void finishBrowserSetup() {
    }

    public void flushBrowserData() {
    }

    public void flushBrowserLog() {
    }

    public void launchBrowser() {
    }

    public void loadBrowserData() {
    }

    public void loadBrowserHtml() {
    }

    public void loadBrowserPrefs() {
    }

    public void loadBrowserStage() {
    }

    public void loadBrowserState() {
    }

    public void openBrowser() {
    }

    public void openBrowserPage() {
    }

    public void openBrowserStage() {
    }

    public void openBrowserTab() {
    }

    public void pauseBrowserBrief() {
    }

    public void pingBrowser() {
    }

    public void prepareBrowser() {
    }

    public void prepareBrowserStage() {
    }

    public void prepareBrowserState() {
    }

    public void processTerms() {
    }

    public void refreshBrowserCache() {
    }

    public void refreshBrowserData() {
    }

    public void refreshBrowserLayout() {
    }

    public void refreshBrowserState() {
    }

    public void refreshBrowserTab() {
    }

    public void reloadBrowserTab() {
    }

    public void resetBrowser() {
    }

    public void resetBrowserCache() {
    }

    public void runBrowserCheck() {
    }

    public void runBrowserCycle() {
    }

    public void runBrowserPass() {
    }

    public void runBrowserStage() {
    }

    public void runBrowserSync() {
    }

    public void startBrowserSession() {
    }

    public void syncBrowser() {
    }

    public void syncBrowserCache() {
    }

    public void syncBrowserData() {
    }

    public void syncBrowserState() {
    }
}
