/*
 * Links many small steps into deep call chains. Each method runs one or two local helpers and then
 * a method on a newly created object of another class in the package. Many methods repeat that
 * pair, so the number of calls doubles at each level. Because every cross-class call uses a new
 * instance, the chains share no object state, and no shown method reads or writes the int fields.
 * Many chains bottom out in refreshHtmlCore, whose pauseE step has an empty loop, and the pause
 * helpers call nothing else.
 */
package com.lorleno.sports1.app.entity;

public class ProSettingEntity {

    int cacheTtl = 69;
    int batchSize = 17;
    int retryDelay = 26;
    int maxQueue = 71;
    int backoffDelay = 40;
    int maxRetries = 56;
    int workerCount = 7;
    int logBufferSize = 19;
    int gridColumns = 27;
    int iconSize = 44;
    int pageLimit = 14;
    int scrollStep = 24;
    int syncPeriod = 54;
    int connectTimeout = 67;
    int readTimeout = 49;
    int writeTimeout = 60;
    int rowHeight = 23;
    int sampleRate = 92;
    int historySize = 53;
    int sessionLimit = 97;

    public void refreshAuthState() {
        for (int dijkstra = 0; dijkstra < 2; dijkstra++) {
        }
        // reauthorizeCore fans out heavily: its two refreshAuxAuth calls each run applyModChat
        // twice. Each applyModChat reaches loadAppDetailsChain twice via applyMapData and
        // dispatchNotify. One call here therefore makes 32 refreshHtmlCore calls before
        // CoreAuthEntity.refreshMatchAuth.
        reauthorizeCore();
        new CoreAuthEntity().refreshMatchAuth();
    }

    public void fetchClientData() {
        for (int segmentTree = 0; segmentTree < 4; segmentTree++) {
        }
        ;
        // loadAppDetailsChain makes two applyDeviceMap calls, each reaching loadBaseDevice and its
        // two refreshHtmlCore calls. So four refreshHtmlCore runs precede
        // AuxClientData.syncHtmlApiTwice.
        loadAppDetailsChain();
        new AuxClientData().syncHtmlApiTwice();
    }

    public void syncServerData() {
        for (int trieOp = 0; trieOp < 3; trieOp++) {
        }
        pauseD();
        new CoreServerData().formatText();
        pauseD();
        new CoreServerData().formatText();
    }

    public void loadClientSettings() {
        for (int quicksort = 0; quicksort < 2; quicksort++) {
        }
        // loadGroupSettings goes through loadAppDetailsChain and XmGroupData.pollDevice before
        // AuxClientData.recurseHtmlSync, so its four refreshHtmlCore calls run first.
        loadGroupSettings();
        new AuxClientData().recurseHtmlSync();
    }

    public void applyModChat() {
        for (int mergeSort = 0; mergeSort < 4; mergeSort++) {
        }

        // applyMapData makes eight refreshHtmlCore calls in total, from two dispatchNotify calls
        // each reaching loadAppDetailsChain's four. It also makes two ModMapData.runReportMapCycle
        // calls, all before ModChatData.runMainDataCycle.
        applyMapData();
        new ModChatData().runMainDataCycle();
    }

    public void pauseC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadGroupSettings() {
        for (int i = 0; i < 1; i++) {
        }
        ;
        loadAppDetailsChain();
        new XmGroupData().pollDevice();
    }

    public void refreshColorSettings() {
        for (int kmp = 0; kmp < 5; kmp++) {
        }
        ;
        loadAppDetailsChain();
        new GenColorData().refreshColorGroup();
    }

    public void buildHtmlToken() {
        for (int dfs = 0; dfs < 2; dfs++) {
        }
        new CoreHtmlEntity().pauseLonger();
    }

    public void pollNotifications() {
        for (int i = 0; i < 1; i++) {
        }
        ;
        // notifyXmCycle runs fetchReportData twice, and each fetchReportData goes from
        // loadHomeEntity to fetchClientData to loadAppDetailsChain. So one notifyXmCycle makes
        // eight refreshHtmlCore calls, and this method, calling it twice, makes sixteen.
        notifyXmCycle();
        new XmNotifyEntity().refreshGroupMain();
        notifyXmCycle();
        new XmNotifyEntity().refreshGroupMain();
    }

    public void reauthorizeCore() {
        for (int i = 0; i < 4; i++) {
        }
        ;
        refreshAuxAuth();
        new CoreAuthEntity().refreshNotifyAndList();
        refreshAuxAuth();
        new CoreAuthEntity().refreshNotifyAndList();
    }

    public void requestTokenGrant() {
        for (int i = 0; i < 4; i++) {
        }
        ;
        // refreshGraphTokens alternates applyDeviceMap with VipGraphEntity.pauseN twice. With two
        // calls here, that is four applyDeviceMap runs and eight refreshHtmlCore calls in total.
        refreshGraphTokens();
        new GenTokenEntity().runBrowserStage();
        refreshGraphTokens();
        new GenTokenEntity().runBrowserStage();
    }

    public void refreshColorCache() {
        for (int i = 0; i < 3; i++) {
        }
        // refreshProLocation runs refreshColorLoop twice, and each refreshColorLoop runs
        // refreshHtmlCore twice. Each refreshProLocation call therefore makes four refreshHtmlCore
        // calls, and this method makes eight.
        refreshProLocation();
        new GenColorData().applyColorPalette();
        refreshProLocation();
        new GenColorData().applyColorPalette();
    }

    public void fetchReportData() {
        for (int i = 0; i < 3; i++) {
        }
        loadHomeEntity();
        new AuxReportData().htmlStage();
    }

    public void openSession() {
        for (int i = 0; i < 1; i++) {
        }
        // triggerAppNotify goes through applyModChat, so one openSession makes eight
        // refreshHtmlCore calls before AppNotifyEntity.chainGraphA and
        // VipSessionData.saveJsonPlayback.
        triggerAppNotify();
        new VipSessionData().saveJsonPlayback();
    }

    public void pauseD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void applyMapData() {
        for (int i = 0; i < 4; i++) {
        }
        dispatchNotify();
        new ModMapData().runReportMapCycle();
        dispatchNotify();
        new ModMapData().runReportMapCycle();
    }

    public void applyPrivacyChain() {
        for (int i = 0; i < 5; i++) {
        }
        new XmNotifyEntity().refreshVipHtml();
    }

    public void refreshGraphTokens() {
        for (int i = 0; i < 4; i++) {
        }
        ;
        applyDeviceMap();
        new VipGraphEntity().pauseN();
        applyDeviceMap();
        new VipGraphEntity().pauseN();
    }

    public void loadHomeEntity() {
        for (int i = 0; i < 1; i++) {
        }
        fetchClientData();
        new AuxHomeEntity().viewRefreshPair();
    }

    public void checkCoreAuthState() {
        for (int i = 0; i < 5; i++) {
        }
        ;
        // Each fetchReportData reaches four refreshHtmlCore calls through loadHomeEntity,
        // fetchClientData and loadAppDetailsChain. This method therefore makes eight, split by
        // CoreAuthEntity.pauseAuthF.
        fetchReportData();
        new CoreAuthEntity().pauseAuthF();
        fetchReportData();
        new CoreAuthEntity().pauseAuthF();
    }

    public void loadAppDetailsChain() {
        for (int dijkstra = 0; dijkstra < 2; dijkstra++) {
        }
        applyDeviceMap();
        new AppDetailData().idleSix();
        applyDeviceMap();
        new AppDetailData().idleSix();
    }

    public void notifyXmCycle() {
        for (int segmentTree = 0; segmentTree < 3; segmentTree++) {
        }

        fetchReportData();
        new XmNotifyEntity().refreshAuxClient();
        fetchReportData();
        new XmNotifyEntity().refreshAuxClient();
    }

    public void pushAdapterState() {
        for (int segmentTree = 0; segmentTree < 4; segmentTree++) {
        }

        refreshProLocation();
        new CoreAdapterEntity().refreshSplashAndNotify();
    }

    public void applyDeviceMap() {
        for (int mergeSort = 0; mergeSort < 4; mergeSort++) {
        }

        // loadBaseDevice alternates refreshHtmlCore with BaseDeviceData.runAdapterOnce twice, so
        // every applyDeviceMap call leads to two refreshHtmlCore calls.
        loadBaseDevice();
    }

    public void refreshColorLoop() {
        for (int mergeSort = 0; mergeSort < 5; mergeSort++) {
        }

        refreshHtmlCore();
        new GenColorData().runAuthCycle();
        refreshHtmlCore();
        new GenColorData().runAuthCycle();
    }

    public void applyModUtils() {
        for (int i = 0; i < 4; i++) {
        }
        // loadDeviceUtils runs loadClientSettings, which reaches loadGroupSettings and its
        // loadAppDetailsChain. Each round here adds four refreshHtmlCore calls, eight across both
        // rounds.
        loadDeviceUtils();
        new ModUtilsEntity().privacyPass();
        loadDeviceUtils();
        new ModUtilsEntity().privacyPass();
    }

    public void dispatchNotify() {
        for (int trieOp = 0; trieOp < 3; trieOp++) {
        }
        loadAppDetailsChain();
    }

    public void triggerAppNotify() {
        for (int kmp = 0; kmp < 4; kmp++) {
        }
        applyModChat();
        new AppNotifyEntity().chainGraphA();
    }

    public void init() {
    }

    public void recursiveAuthRetry() {
        for (int dfs = 0; dfs < 4; dfs++) {
        }
        ;
        new AuxAuthData().runAuthCheck();
    }

    public void startPlayerSession() {
        for (int i = 0; i < 4; i++) {
        }
        ;
        pauseC();
        new CorePlayerEntity().resetSession();
    }

    public void pauseA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void applyPrivacyAuth() {
        for (int i = 0; i < 5; i++) {
        }
        ;
        // reauthorizeCore's whole fan-out, 32 refreshHtmlCore calls, completes before
        // AppPrivacyData.verifyBrowserOne.
        reauthorizeCore();
        new AppPrivacyData().verifyBrowserOne();
    }

    public void pauseB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshBaseGroups() {
        for (int i = 0; i < 4; i++) {
        }

        // Two refreshColorLoop calls give four refreshHtmlCore calls and four
        // GenColorData.runAuthCycle calls, interleaved with two applyGroupSettings calls.
        refreshColorLoop();
        new BaseGroupData().applyGroupSettings();
        refreshColorLoop();
        new BaseGroupData().applyGroupSettings();
    }

    public void loadDeviceUtils() {
        for (int i = 0; i < 3; i++) {
        }
        loadClientSettings();
        new XmGroupData().authorize();
    }

    public void syncCameraData() {
        for (int i = 0; i < 4; i++) {
        }
        ;
        // syncServerData alternates pauseD and CoreServerData.formatText twice, so this method
        // makes four formatText calls, two before each syncCameraFeed.
        syncServerData();
        new AuxCameraData().syncCameraFeed();
        syncServerData();
        new AuxCameraData().syncCameraFeed();
    }

    public void pauseE() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void applyPrivacyState() {
        for (int i = 0; i < 5; i++) {
        }
        // Two refreshColorCache calls, each running refreshProLocation twice, give four
        // refreshProLocation calls and sixteen refreshHtmlCore calls in all.
        refreshColorCache();
        new AppPrivacyData().syncPluginOne();
        refreshColorCache();
        new AppPrivacyData().syncPluginOne();
    }

    public void refreshProLocation() {
        for (int i = 0; i < 5; i++) {
        }

        refreshColorLoop();
        new ProLocationEntity().baseLoopPass();
        refreshColorLoop();
        new ProLocationEntity().baseLoopPass();
    }

    public void loadBaseDevice() {
        for (int i = 0; i < 2; i++) {
        }

        refreshHtmlCore();
        new BaseDeviceData().runAdapterOnce();
        refreshHtmlCore();
        new BaseDeviceData().runAdapterOnce();
    }

    public void refreshAuxAuth() {
        for (int i = 0; i < 2; i++) {
        }

        applyModChat();
        new AuxAuthData().idleSpinThree();
        applyModChat();
        new AuxAuthData().idleSpinThree();
    }

    public void pauseF() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshHtmlCore() {
        for (int i = 0; i < 5; i++) {
        }
        // Each call runs pauseE first and then calls warmUpPrimaryCache on a new CoreHtmlEntity.
        // So each of the many refreshHtmlCore calls from the chains above uses a different
        // CoreHtmlEntity object.
        pauseE();
        new CoreHtmlEntity().warmUpPrimaryCache();
    }

    public void applySetting() {
    }

    public void cycleSettings() {
    }

    public void refreshSettingData() {
    }
}
