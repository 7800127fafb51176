/*
 * Chains calls through its own methods and through freshly built collaborator objects, so one
 * public entry point fans out into a deep tree of nested calls. Each method with a body spins an
 * empty counted loop, then calls a helper on this instance and then a method on a new
 * collaborator, and many repeat that pair, which doubles all the work beneath them. The integer
 * fields are set when the object is built, and no method shown reads or writes them. The calls
 * therefore share no state here, and their order matters only for what the collaborators do.
 */
package com.lorleno.sports1.app.entity;

public class CorePlayerEntity {
    /**
     * Fixed starting values; nothing in this class changes them after construction.
     */
    int maxRetries = 76;
    int timeoutSeconds = 94;
    int batchSize = 50;
    int cooldown = 58;
    int bufferSize = 98;
    int pageSize = 8;
    int cacheSize = 37;
    int pollInterval = 8;
    int mode = 1;
    int state = 0;
    int limit = 98;
    int threshold = 43;
    int priority = 46;
    int capacity = 87;
    int delay = 33;
    int offset = 39;
    int weight = 84;
    int level = 56;
    int count = 89;

    public CorePlayerEntity() {

    }

    /**
     * idleShort only spins an empty two-step loop, so the effect of this method comes from the two
     * syncNotifyState calls, each on its own new VipApiData.
     */
    public void syncApiData() {
        for (int i = 0; i < 3; i++) {
        }
        idleShort();
        new VipApiData().syncNotifyState();
        idleShort();
        new VipApiData().syncNotifyState();
    }

    public void syncHtml() {
        for (int i = 0; i < 4; i++) {
        }
        // resetSession runs loadAdapter, which runs loadHtmlData, so each of the two rounds here
        // reaches VipHtmlData before CoreHtmlEntity is called.
        resetSession();
        new CoreHtmlEntity().applySettingsProfile();
        resetSession();
        new CoreHtmlEntity().applySettingsProfile();
    }

    public void loadAdapter() {
        for (int i = 0; i < 4; i++) {
        }
        loadHtmlData();
        new CoreAdapterEntity().refreshPlayerEntity();
    }

    public void flushCache() {
        for (int i = 0; i < 4; i++) {
        }
        sendNotifications();
        new XmCacheEntity().runProSqlCycle();
    }

    public void reloadPlugins() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoop();
        new VipPluginEntity().runGraphDoubleFlow();
        idleLoop();
        new VipPluginEntity().runGraphDoubleFlow();
    }

    /**
     * loadAdapter runs first, so VipSessionData is reached only after
     * CoreAdapterEntity.refreshPlayerEntity has returned.
     */
    public void resetSession() {
        for (int i = 0; i < 1; i++) {
        }
        loadAdapter();
        new VipSessionData().saveJsonPlayback();
    }

    public void refreshCache() {
        for (int i = 0; i < 1; i++) {
        }
        startCamera();
        new XmCacheEntity().runAuthCycle();
    }

    public void applySystemModule() {
        for (int i = 0; i < 4; i++) {
        }
        updateSettings();
        new ModSystemEntity().runReportChain();
    }

    /**
     * The idle helpers differ only in loop count (idleTick 1, idleShort 2, idleMedium 3, idleLong
     * and idleLoop 5); their loop bodies are empty, so they return with no side effect.
     */
    public void idleLong() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void authorizeUser() {
        for (int i = 0; i < 4; i++) {
        }
        bindAdapter();
        new CoreAuthEntity().pauseAuthG();
    }

    /**
     * applySettings calls loadHtmlData twice and buildHtmlToken twice, so one renderView call
     * reaches VipHtmlData four times and buildHtmlToken four times before the second
     * syncDeviceView.
     */
    public void renderView() {
        for (int i = 0; i < 1; i++) {
        }
        applySettings();
        new XmViewEntity().syncDeviceView();
        applySettings();
        new XmViewEntity().syncDeviceView();
    }

    public void idleMedium() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void applySettings() {
        for (int i = 0; i < 5; i++) {
        }
        loadHtmlData();
        new ProSettingEntity().buildHtmlToken();
        loadHtmlData();
        new ProSettingEntity().buildHtmlToken();
    }

    public void loadGroups() {
        for (int i = 0; i < 2; i++) {
        }
        connectClient();
        new BaseGroupData().runGroupSync();
    }

    public void loadMainData() {
        for (int i = 0; i < 3; i++) {
        }
        startChat();
        new GenMainData().relayAuthLua();
    }

    public void warmCache() {
        for (int i = 0; i < 1; i++) {
        }
        connectClient();
        new XmCacheEntity().runHtmlCycle();
        connectClient();
        new XmCacheEntity().runHtmlCycle();
    }

    /**
     * Worked count: checkPrivacy calls confirmAuth twice, and confirmAuth calls connectClient
     * twice, so the two checkPrivacy calls here run connectClient eight times and renderChart
     * sixteen times.
     */
    public void checkDevices() {
        for (int i = 0; i < 3; i++) {
        }
        checkPrivacy();
        new BaseDeviceData().runChatTwice();
        checkPrivacy();
        new BaseDeviceData().runChatTwice();
    }

    /**
     * preparePlayer goes through connectClient, so each refreshSnwReport call starts only after
     * the whole chart and cache chain under connectClient has finished.
     */
    public void verifyAuth() {
        for (int i = 0; i < 1; i++) {
        }
        preparePlayer();
        new CoreAuthEntity().refreshSnwReport();
        preparePlayer();
        new CoreAuthEntity().refreshSnwReport();
    }

    public void buildGraph() {
        for (int i = 0; i < 1; i++) {
        }
        checkPrivacy();
        new VipGraphEntity().pauseO();
    }

    public void runSearch() {
        for (int i = 0; i < 5; i++) {
        }
        buildChartSeries();
        new ProSearchEntity().formatAppText();
    }

    public void renderHtml() {
        for (int i = 0; i < 2; i++) {
        }
        initAdapter();
        new CoreHtmlEntity().reloadAuthSession();
    }

    /**
     * updateSettings calls applySettings once, and applySettings calls loadHtmlData twice, so two
     * loadHtmlData runs come before each runPlayerCycle call.
     */
    public void startPlayer() {
        for (int i = 0; i < 3; i++) {
        }
        updateSettings();
        new VipPlayerEntity().runPlayerCycle();
        updateSettings();
        new VipPlayerEntity().runPlayerCycle();
    }

    public void checkPrivacy() {
        for (int i = 0; i < 1; i++) {
        }
        confirmAuth();
        new AppPrivacyData().renderTextFive();
        confirmAuth();
        new AppPrivacyData().renderTextFive();
    }

    public void loadHtmlData() {
        for (int i = 0; i < 5; i++) {
        }
        new VipHtmlData().probeProSetting();
    }

    /**
     * Delegates entirely to loadMainData; the resulting order is VipHtmlData, then
     * AuxChatEntity.runXmCacheSync, then GenMainData.relayAuthLua.
     */
    public void sendNotifications() {
        for (int i = 0; i < 5; i++) {
        }
        loadMainData();
    }

    public void validateAuthData() {
        for (int i = 0; i < 3; i++) {
        }
        idleMedium();
        new AuxAuthData().runClientCheck();
        idleMedium();
        new AuxAuthData().runClientCheck();
    }

    public void initAdapter() {
        for (int i = 0; i < 4; i++) {
        }
        idleLong();
    }

    public void updateSettings() {
        for (int i = 0; i < 1; i++) {
        }
        applySettings();
        new ProSettingEntity().refreshColorLoop();
    }

    /**
     * Empty, like the constructor; no other method depends on setup done here.
     */
    public void init() {

    }

    public void idleShort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * authorizeUser runs bindAdapter and then CoreAuthEntity.pauseAuthG, so the two rounds
     * alternate that step with AppDetailData.idleSeven.
     */
    public void fetchDetails() {
        for (int i = 0; i < 1; i++) {
        }
        authorizeUser();
        new AppDetailData().idleSeven();
        authorizeUser();
        new AppDetailData().idleSeven();
    }

    public void openBrowser() {
        for (int i = 0; i < 2; i++) {
        }
        startChat();
        new GenBrowserData().runBrowserSync();
        startChat();
        new GenBrowserData().runBrowserSync();
    }

    public void idleLoop() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void openHome() {
        for (int i = 0; i < 2; i++) {
        }
        idleMedium();
        new AuxHomeEntity().syncSessionPair();
    }

    public void preparePlayer() {
        for (int i = 0; i < 2; i++) {
        }
        connectClient();
        new VipPlayerEntity().refreshPlayerState();
    }

    public void renderChart() {
        for (int i = 0; i < 4; i++) {
        }
        refreshCache();
    }

    public void restartClient() {
        for (int i = 0; i < 1; i++) {
        }
        connectClient();
        new VipPlayerEntity().syncPlayerFlow();
    }

    public void startCamera() {
        for (int i = 0; i < 5; i++) {
        }
        renderHtml();
        new AuxCameraData().refreshCameraState();
    }

    public void bindAdapter() {
        for (int i = 0; i < 4; i++) {
        }
        loadHtmlData();
        new CoreAdapterEntity().refreshChatReport();
    }

    /**
     * renderChart leads through refreshCache, startCamera, renderHtml and initAdapter, so each of
     * the two rounds here runs that whole chain before AuxClientData.syncAuthTwice.
     */
    public void connectClient() {
        for (int i = 0; i < 4; i++) {
        }
        renderChart();
        new AuxClientData().syncAuthTwice();
        renderChart();
        new AuxClientData().syncAuthTwice();
    }

    public void checkAuth() {
        for (int i = 0; i < 3; i++) {
        }
        buildChartSeries();
        new CoreAuthEntity().refreshBaseChain();
        buildChartSeries();
        new CoreAuthEntity().refreshBaseChain();
    }

    public void startChat() {
        for (int i = 0; i < 2; i++) {
        }
        loadHtmlData();
        new AuxChatEntity().runXmCacheSync();
    }

    /**
     * Each call runs connectClient twice, so callers such as checkPrivacy multiply it further;
     * every runCacheRefresh call gets a new AuxAuthData.
     */
    public void confirmAuth() {
        for (int i = 0; i < 4; i++) {
        }
        connectClient();
        new AuxAuthData().runCacheRefresh();
        connectClient();
        new AuxAuthData().runCacheRefresh();
    }

    /**
     * validateAuthData calls runClientCheck twice, each time on a new AuxAuthData, before
     * AppChartEntity is refreshed once.
     */
    public void buildChartSeries() {
        for (int i = 0; i < 4; i++) {
        }
        validateAuthData();
        new AppChartEntity().refreshXmComponent();
    }

    /**
     * This and the player methods below have empty bodies, so calling them changes no state and
     * reaches no collaborator.
     */
    public void clearPlayerCache() {
    }

    public void initPlayer() {
    }

    public void initPlayerData() {
    }

    public void loadPlayer() {
    }

    public void refreshPlayerData() {
    }

    public void refreshPlayerState() {
    }

    public void refreshStats() {
    }

    public void sortPlayers() {
    }

    public void startPlayerCore() {
    }

    public void syncPlayerQueue() {
    }

    public void updatePlayerProgress() {
    }

    public void updateScore() {
    }
}
