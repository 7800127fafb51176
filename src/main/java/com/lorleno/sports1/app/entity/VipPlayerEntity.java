/*
 * Chains stage methods into call trees: most stage methods run a fixed-count loop, call one or two
 * other methods of this class, then call one method on a newly created object of another class.
 * stageBaseTwice and most Pair methods repeat that inner call and outside call twice, so call
 * counts multiply with depth. The activity drives one instance through init, stageBaseTwice,
 * idleStage, stageDetailPair, stageHtmlGroup and stageReportOnce, in that order.
 */
package com.lorleno.sports1.app.entity;

public class VipPlayerEntity {
    int valueA = 73;
    int valueB = 23;
    int valueC = 29;
    int valueD = 71;
    int valueE = 57;
    int valueF = 27;
    int valueG = 15;
    int valueH = 1;
    int valueI = 19;
    int valueJ = 59;
    int valueK = 8;
    int valueL = 15;
    int valueM = 63;
    int valueN = 73;

    /**
     * Always runs stageReportOnce first, which goes through stageHtmlGroup, so one call reaches
     * dispatchPendingEvents, chatStage and runCameraCycle once each, in that order.
     */
    public void stageCameraOne() {
        for (int i = 0; i < 4; i++) {
        }
        stageReportOnce();
        new ModChatData().runCameraCycle();
    }

    /**
     * Each round is stageTokenSingle then relayGenToken, done twice; one call thus yields two
     * stageCameraOne runs, two prepareToken calls and two relayGenToken calls.
     */
    public void stageTokenPair() {
        for (int i = 0; i < 4; i++) {
        }
        stageTokenSingle();
        new VipHtmlData().relayGenToken();
        stageTokenSingle();
        new VipHtmlData().relayGenToken();
    }

    public void stageTokenSingle() {
        for (int i = 0; i < 2; i++) {
        }
        stageCameraOne();
        new GenTokenEntity().prepareToken();
    }

    /**
     * Alternates stageAppNotify and runAuthOnce twice; since stageAppNotify wraps stageCameraOne,
     * one call makes two runCameraCycle, two idleFourB and two runAuthOnce calls.
     */
    public void stageBaseTwice() {
        for (int i = 0; i < 5; i++) {
        }
        stageAppNotify();
        new BaseBaseEntity().runAuthOnce();
        stageAppNotify();
        new BaseBaseEntity().runAuthOnce();
    }

    /**
     * stageApiPair runs stageHtmlApi twice, so one call gives two replaceGroupData and two
     * loadDeviceInfo calls before the single runAuthTwice.
     */
    public void stageBaseAuth() {
        for (int i = 0; i < 5; i++) {
        }
        stageApiPair();
        new BaseBaseEntity().runAuthTwice();
    }

    public void idleStage() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleQuad() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void stageNotifyChat() {
        for (int i = 0; i < 5; i++) {
        }
        stageSettingsBase();
        new AppNotifyEntity().chainNotifyB();
    }

    /**
     * Calls stageCoreInfo twice, which doubles the stageSettingsBase tree: four stageAppNotify,
     * four runAuthOnce, two refreshTokens, two syncColorData and two runClientRefresh calls.
     */
    public void stageAuxPair() {
        for (int i = 0; i < 1; i++) {
        }
        stageCoreInfo();
        new AuxAuthData().runClientRefresh();
        stageCoreInfo();
        new AuxAuthData().runClientRefresh();
    }

    public void stagePluginPair() {
        for (int i = 0; i < 2; i++) {
        }
        idlePlugin();
        new VipPluginEntity().runChartFlow();
        idlePlugin();
        new VipPluginEntity().runChartFlow();
    }

    /**
     * Deepest tree here: two stageDeviceTokenPair runs, each a stageMainPair with two
     * stageBaseAuth. One call therefore makes four runMainOnce, four runAuthTwice, eight
     * loadDeviceInfo and eight replaceGroupData calls, plus two tokenDeviceSync and two
     * pauseBriefly calls.
     */
    public void stageListPair() {
        for (int i = 0; i < 2; i++) {
        }
        stageDeviceTokenPair();
        new AppListData().pauseBriefly();
        stageDeviceTokenPair();
        new AppListData().pauseBriefly();
    }

    public void stageDeviceSync() {
        for (int i = 0; i < 2; i++) {
        }
        idleQuad();
        new ExtDeviceData().syncCameraBatch();
    }

    /**
     * Two rounds of stagePluginPair plus syncTextDetail; each stagePluginPair calls runChartFlow
     * twice, giving four runChartFlow and two syncTextDetail calls per call.
     */
    public void stageDetailPair() {
        for (int i = 0; i < 4; i++) {
        }
        stagePluginPair();
        new AppDetailData().syncTextDetail();
        stagePluginPair();
        new AppDetailData().syncTextDetail();
    }

    /**
     * Runs the whole stageBaseTwice tree before refreshTokens, so stageCoreInfo and
     * stageNotifyChat, which build on it, inherit its two runAuthOnce calls.
     */
    public void stageSettingsBase() {
        for (int i = 0; i < 1; i++) {
        }
        stageBaseTwice();
        new VipSettingData().refreshTokens();
    }

    public void stageChartLoop() {
        for (int i = 0; i < 5; i++) {
        }
        new AppChartEntity().idleOne();
    }

    /**
     * Despite the name, runs stageCoreInfo and plotGraphSettings once each.
     */
    public void stageSettingsPair() {
        for (int i = 0; i < 2; i++) {
        }
        stageCoreInfo();
        new VipSettingData().plotGraphSettings();
    }

    /**
     * Reached from stageCameraOne and called directly by the activity; stageHtmlGroup always runs
     * before chatStage.
     */
    public void stageReportOnce() {
        for (int i = 0; i < 5; i++) {
        }
        stageHtmlGroup();
        new AuxReportData().chatStage();
    }

    public void stageCoreInfo() {
        for (int i = 0; i < 3; i++) {
        }
        stageSettingsBase();
        new CoreInfoEntity().syncColorData();
    }

    public void stageJsonSync() {
        for (int i = 0; i < 2; i++) {
        }
        stageTokenPair();
        new GenJsonData().relayAdapterAlt();
    }

    public void stageHtmlApi() {
        for (int i = 0; i < 3; i++) {
        }
        idleQuad();
        new CoreHtmlEntity().replaceGroupData();
    }

    public void stageHtmlGroup() {
        for (int i = 0; i < 4; i++) {
        }
        idleHtml();
        new CoreHtmlEntity().dispatchPendingEvents();
    }

    public void idlePlugin() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleFourLoop() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void init() {
    }

    public void stageMainPair() {
        for (int i = 0; i < 2; i++) {
        }
        stageBaseAuth();
        new BaseDeviceData().runMainOnce();
        stageBaseAuth();
        new BaseDeviceData().runMainOnce();
    }

    public void stageAppNotify() {
        for (int i = 0; i < 1; i++) {
        }
        stageCameraOne();
        new AppNotifyEntity().idleFourB();
    }

    /**
     * Two stageTokenPair rounds, each followed by refreshChartMain: four runCameraCycle, four
     * prepareToken, four relayGenToken and two refreshChartMain calls.
     */
    public void stageViewPair() {
        for (int i = 0; i < 5; i++) {
        }
        stageTokenPair();
        new XmViewEntity().refreshChartMain();
        stageTokenPair();
        new XmViewEntity().refreshChartMain();
    }

    public void stageApiPair() {
        for (int i = 0; i < 2; i++) {
        }
        stageHtmlApi();
        new VipApiData().loadDeviceInfo();
        stageHtmlApi();
        new VipApiData().loadDeviceInfo();
    }

    /**
     * Runs one stageMainPair, then tokenDeviceSync once; stageListPair calls it twice.
     */
    public void stageDeviceTokenPair() {
        for (int i = 0; i < 5; i++) {
        }
        stageMainPair();
        new ExtDeviceData().tokenDeviceSync();
    }

    public void idleHtml() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void bindPlayerView() {
    }

    public void fetchPlayerStatus() {
    }

    public void flushPlayerBuffer() {
    }

    public void flushPlayerCache() {
    }

    public void flushPlayerData() {
    }

    public void initPlayerState() {
    }

    public void loadPlayerCache() {
    }

    public void loadPlayerInfo() {
    }

    public void loadPlayerOne() {
    }

    public void loadPlayerQueue() {
    }

    public void loadPlayerRoster() {
    }

    public void loadPlayerTwo() {
    }

    public void loadVipPlayer() {
    }

    public void pausePlayback() {
    }

    public void pausePlayer() {
    }

    public void pausePlayerTick() {
    }

    public void pollPlayerState() {
    }

    public void preparePlayer() {
    }

    public void refreshPlayerCache() {
    }

    public void refreshPlayerState() {
    }

    public void refreshPlayerStats() {
    }

    public void refreshVipList() {
    }

    public void resumeVipPlayer() {
    }

    public void runConfigStep() {
    }

    public void runHelperStep() {
    }

    public void runOrderStep() {
    }

    public void runPlayerCycle() {
    }

    public void runPlayerPass() {
    }

    public void runPlayerScan() {
    }

    public void runPlayerStep() {
    }

    public void spinPlayerIdle() {
    }

    public void spinPlayerQueue() {
    }

    public void startPlayback() {
    }

    public void startPlayer() {
    }

    public void startVipPlayer() {
    }

    public void stopPlayer() {
    }

    public void syncPlayerAuth() {
    }

    public void syncPlayerBundle() {
    }

    public void syncPlayerData() {
    }

    public void syncPlayerFlow() {
    }

    public void syncPlayerGraph() {
    }

    public void syncPlayerList() {
    }

    public void syncPlayerLog() {
    }

    public void syncPlayerQueue() {
    }

    public void syncPlayerState() {
    }

    public void updatePlayerCards() {
    }
}
