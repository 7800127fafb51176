/*
 * Holds eleven int settings with fixed default values, plus a web of methods that call each other
 * and methods on newly created objects of other classes. Most methods with a body run an empty
 * counted loop, then call one of this class's methods, then call a method on a new instance.
 * Methods named "Twice" repeat that pair. Calls fan out through nested chains, so one top-level
 * call can reach the same downstream method several times. None of the chains in this class loops
 * back on itself, so every call returns.
 */
package com.lorleno.sports.user.entity;

public class ModProfileEntity {
    int retryDelay = 28;
    int pageSize = 44;
    int lineCount = 16;
    int cacheLimit = 14;
    int bufferSize = 44;
    int timeoutSeconds = 92;
    int priorityLevel = 77;
    int columnCount = 16;
    int rowLimit = 76;
    int batchSize = 51;
    int pollInterval = 23;

    /** 空闲步骤 */
    public void pauseBriefly() {
        // The loop body is empty, so the method returns without changing anything.
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Reaches ProServerData.idleFive four times: updateDatabaseTwice runs rebuildSessionAndDb
     * twice, and each of those runs syncServerTwice, which calls idleFive twice.
     * migrateSessionStore then runs once, last.
     */
    public void refreshSessionState() {
        for (int i = 0; i < 1; i++) {}
        updateDatabaseTwice();
        new AppSessionData().migrateSessionStore();
    }

    /**
     * The chain runs pushNotifications, then syncLayoutSettings, then syncLayoutAndResult, then
     * checkEditSettings, ending in ModEditEntity.checkEditState. Only after that does
     * syncServerData run.
     */
    public void syncServerNotify() {
        for (int i = 0; i < 1; i++) {}
        pushNotifications();
        new ProServerData().syncServerData();
    }

    /**
     * Runs the whole refreshSessionState chain before refreshModComponent.
     */
    public void flushCacheAndSession() {
        for (int i = 0; i < 4; i++) {}
        refreshSessionState();
        new VipCacheEntity().refreshModComponent();
    }

    public void loadApiAndStyles() {
        for (int i = 0; i < 4; i++) {}
        new GenApiEntity().syncAuxDetail();
    }

    public void prepareBaseSetup() {
        for (int i = 0; i < 3; i++) {}
        waitFourCycles();
        new XmBaseData().spinIdle();
    }

    /**
     * Reaches syncServerNotify four times, because each updateServerPlugins runs
     * pluginUpdateTwice, which runs apiUpdateAndPlugin twice.
     */
    public void runNotifyTwice() {
        for (int i = 0; i < 1; i++) {}
        updateServerPlugins();
        new ProNotifyData().loadVipTheme();
        updateServerPlugins();
        new ProNotifyData().loadVipTheme();
    }

    public void commitCommonData() {
        for (int i = 0; i < 4; i++) {}
        refreshSessionState();
        new XmCommonData().spinThreeAlt();
    }

    public void initCameraOnce() {
        for (int i = 0; i < 1; i++) {}
        idleCameraStep();
        new BaseCameraEntity().idleThreeB();
    }

    /**
     * Each repetition uses its own VipThemeData, so the two queryApiTwice calls share no instance.
     */
    public void refreshThemeTwice() {
        for (int i = 0; i < 1; i++) {}
        pushNotifications();
        new VipThemeData().queryApiTwice();
        pushNotifications();
        new VipThemeData().queryApiTwice();
    }

    /**
     * A fresh ProServerData for each call, so neither idleFive call sees the other's object.
     */
    public void syncServerTwice() {
        for (int i = 0; i < 3; i++) {}
        pauseBriefly();
        new ProServerData().idleFive();
        pauseBriefly();
        new ProServerData().idleFive();
    }

    /** 空闲步骤 */
    public void waitTwoCycles() {
        for (int i = 0; i < 2; i++) {}
    }

    public void rebuildSessionAndDb() {
        for (int i = 0; i < 4; i++) {}
        syncServerTwice();
        new AppSessionData().scheduleSessionRenew();
    }

    public void pushNotifications() {
        for (int i = 0; i < 1; i++) {}
        syncLayoutSettings();
        new ProNotifyData().loadCoreStyle();
    }

    public void checkEditSettings() {
        for (int i = 0; i < 1; i++) {}
        idleWaitFour();
        new ModEditEntity().checkEditState();
    }

    /** 空闲步骤 */
    public void idleCameraStep() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Because of its fan-out, this reaches ProServerData.idleFive eight times: two
     * flushCacheAndSession calls, each with one refreshSessionState that reaches it four times.
     */
    public void cacheAboutTwice() {
        for (int i = 0; i < 5; i++) {}
        flushCacheAndSession();
        new ProAboutEntity().clientPass();
        flushCacheAndSession();
        new ProAboutEntity().clientPass();
    }

    /** 空闲步骤 */
    public void idleMediaStep() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * The order alternates: rebuild, syncSystemChain, rebuild, syncSystemChain.
     */
    public void updateDatabaseTwice() {
        for (int i = 0; i < 4; i++) {}
        rebuildSessionAndDb();
        new ProDbEntity().syncSystemChain();
        rebuildSessionAndDb();
        new ProDbEntity().syncSystemChain();
    }

    public void refreshLayoutServers() {
        for (int i = 0; i < 2; i++) {}
        syncServerTwice();
        new VipLayoutData().applyResultData();
    }

    public void applyThemeUpdate() {
        for (int i = 0; i < 1; i++) {}
        refreshThemeTwice();
        new VipThemeData().renderHtmlEntity();
    }

    public void runLayoutPipeline() {
        for (int i = 0; i < 5; i++) {}
        prepareBaseSetup();
        new ProLayoutData().statusChain();
    }

    public void init() {}

    public void splashThenMedia() {
        for (int i = 0; i < 4; i++) {}
        syncLayoutSettings();
        new AuxSplashEntity().syncSplashAboutBase();
    }

    /**
     * Only forwards to syncLayoutAndResult after its loop.
     */
    public void syncLayoutSettings() {
        for (int i = 0; i < 1; i++) {}
        syncLayoutAndResult();
    }

    /**
     * One call runs apiUpdateAndPlugin twice and pluginStepS twice through pluginUpdateTwice, then
     * idleThree3 once.
     */
    public void updateServerPlugins() {
        for (int i = 0; i < 2; i++) {}
        pluginUpdateTwice();
        new ProServerData().idleThree3();
    }

    public void manageManagerTwice() {
        for (int i = 0; i < 5; i++) {}
        checkEditSettings();
        new GenManagerData().warmUpOne();
        checkEditSettings();
        new GenManagerData().warmUpOne();
    }

    public void refreshTextStore() {
        for (int i = 0; i < 4; i++) {}
        updateServerPlugins();
        new ProTextData().loadHtmlText();
    }

    /** 空闲步骤 */
    public void idleWaitThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void refreshLocationTwice() {
        for (int i = 0; i < 2; i++) {}
        syncServerNotify();
        new GenLocationData().runVipOnce();
        syncServerNotify();
        new GenLocationData().runVipOnce();
    }

    /**
     * Each apiUpdateAndPlugin runs the full syncServerNotify chain before its syncProDb call.
     */
    public void pluginUpdateTwice() {
        for (int i = 0; i < 4; i++) {}
        apiUpdateAndPlugin();
        new ExtPluginEntity().pluginStepS();
        apiUpdateAndPlugin();
        new ExtPluginEntity().pluginStepS();
    }

    public void baseSettingsTwice() {
        for (int i = 0; i < 5; i++) {}
        idleWaitThree();
        new XmBaseData().listChain();
        idleWaitThree();
        new XmBaseData().listChain();
    }

    /** 空闲步骤 */
    public void idleWaitFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void extensionDataUpdate() {
        for (int i = 0; i < 5; i++) {}
        new GenExtensionData().idleThree();
    }

    /** 空闲步骤 */
    public void idleWaitTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void scoreRecordTwice() {
        for (int i = 0; i < 4; i++) {}
        updateServerPlugins();
        new ModScoreEntity().locationMapSync();
        updateServerPlugins();
        new ModScoreEntity().locationMapSync();
    }

    public void refreshLocationData() {
        for (int i = 0; i < 3; i++) {}
        waitFourCycles();
        new GenLocationData().runNotifyTwice();
        waitFourCycles();
        new GenLocationData().runNotifyTwice();
    }

    public void resultStoreTwice() {
        for (int i = 0; i < 2; i++) {}
        syncServerNotify();
        new CoreResultEntity().retryDbSync();
        syncServerNotify();
        new CoreResultEntity().retryDbSync();
    }

    public void mediaDataUpdate() {
        for (int i = 0; i < 2; i++) {}
        idleMediaStep();
        new AuxMediaData().syncMediaGenDetail();
    }

    public void layoutHolderUpdate() {
        for (int i = 0; i < 5; i++) {}
        reloadPlugins();
        new ProLayoutData().profileChain();
    }

    /**
     * Creates two separate ExtPluginEntity objects, one per call.
     */
    public void reloadPlugins() {
        for (int i = 0; i < 1; i++) {}
        new ExtPluginEntity().pluginLeafD();
        new ExtPluginEntity().pluginLeafD();
    }

    public void detailDataUpdate() {
        for (int i = 0; i < 4; i++) {}
        pluginUpdateTwice();
        new GenDetailData().syncBaseStatusBA();
    }

    /** 空闲步骤 */
    public void waitFourCycles() {
        for (int i = 0; i < 4; i++) {}
    }

    /** 空闲步骤 */
    public void pauseShort() {
        for (int i = 0; i < 4; i++) {}
    }

    public void styleUpdateTwice() {
        for (int i = 0; i < 2; i++) {}
        waitTwoCycles();
        new CoreStyleEntity().flushStyles();
        waitTwoCycles();
        new CoreStyleEntity().flushStyles();
    }

    /**
     * Ends the syncLayoutSettings chain. Its checkEditSettings first runs idleWaitFour, which does
     * nothing, and then checkEditState.
     */
    public void syncLayoutAndResult() {
        for (int i = 0; i < 5; i++) {}
        checkEditSettings();
        new CoreResultEntity().noopPoll();
    }

    /**
     * Runs syncServerNotify first, so syncProDb is always preceded by syncServerData.
     */
    public void apiUpdateAndPlugin() {
        for (int i = 0; i < 3; i++) {}
        syncServerNotify();
        new GenApiEntity().syncProDb();
    }

    public void buildProfileSession() {
    }

    public void loadProfileModule() {
    }

    public void saveProfileState() {
    }

    public void updateProfileStatus() {
    }

    public void validateProfileSession() {
    }
}
