/*
 * Holds another set of relay and cascade methods that call each other and other entity classes in
 * fixed sequences, with no parameters or return values. Many chains end in relayChartPass, which
 * calls loadVipSql, or in relayDetail, which calls refreshVipSettingsDetail. Every cascade method
 * except cascadeChat runs its inner step and its outside call twice, so counts double at each
 * cascade level. For example, cascadeMatch runs relaySql twice, relaySql runs cascadeBrowser once,
 * and cascadeBrowser runs relayChartPass twice, so one cascadeMatch reaches loadVipSql four times.
 */
package com.lorleno.sports1.app.entity;

public class GenMainData {
    int mainSlot1 = 71;
    int mainSlot2 = 34;
    int mainSlot3 = 85;
    int mainSlot4 = 59;
    int mainSlot5 = 78;
    int mainSlot6 = 49;
    int mainSlot7 = 16;
    int mainSlot8 = 23;
    int mainSlot9 = 9;
    int mainSlot10 = 30;
    int mainSlot11 = 78;
    int mainSlot12 = 36;
    int mainSlot13 = 95;
    int mainSlot14 = 55;
    int mainSlot15 = 63;
    int mainSlot16 = 73;
    int mainSlot17 = 30;
    int mainSlot18 = 66;
    int mainSlot19 = 11;

    public void init() { }

    /**
     * Two cascadeMatch rounds give eight loadVipSql, eight runBrowserSync, four buildSqlChart and
     * four pauseBriefly calls, along with two pollPlayerState calls.
     */
    public void flushHtml() {
        for (int i = 0; i < 4; i++) { }
        cascadeMatch();
        new CoreHtmlEntity().pollPlayerState();
        cascadeMatch();
        new CoreHtmlEntity().pollPlayerState();
    }

    public void cascadeMatch() {
        for (int i = 0; i < 5; i++) { }
        relayPluginDl();
        new AuxMatchData().pauseBriefly();
        relayPluginDl();
        new AuxMatchData().pauseBriefly();
    }

    public void relayPlugin() {
        for (int i = 0; i < 2; i++) { }
        relayInfo();
        new VipPluginEntity().runClientDoubleFlow();
        relayInfo();
        new VipPluginEntity().runClientDoubleFlow();
    }

    public void relayChat() {
        for (int i = 0; i < 3; i++) { }
        relayAuthLua();
    }

    public void relayExtDevice() {
        for (int i = 0; i < 2; i++) { }
        relayDetail();
        new ExtDeviceData().refreshDeviceState();
    }

    /**
     * relayAuthLua leads through cascadeChat to cascadeMatch, so each cascadeHtml runs two
     * cascadeMatch chains and two runHtmlCoreRefresh calls, interleaved with its adaptViewCache
     * calls.
     */
    public void cascadeHtml() {
        for (int i = 0; i < 5; i++) { }
        relayAuthLua();
        new CoreHtmlEntity().adaptViewCache();
        relayAuthLua();
        new CoreHtmlEntity().adaptViewCache();
    }

    public void relayAuthDetail() {
        for (int i = 0; i < 3; i++) { }
        relayDetail();
        new AuxAuthData().runNotifyLoop();
    }

    public void relayPluginDl() {
        for (int i = 0; i < 1; i++) { }
        relaySql();
    }

    /**
     * Makes a single inner call and no outside call; it passes straight through to cascadeMatch
     * for relayAuthLua and cascadeChatTwo.
     */
    public void cascadeChat() {
        for (int i = 0; i < 2; i++) { }
        cascadeMatch();
    }

    public void cascadeReport() {
        for (int i = 0; i < 3; i++) { }
        cascadeDeviceData();
        new AuxReportData().idleStageE();
        cascadeDeviceData();
        new AuxReportData().idleStageE();
    }

    public void cascadeAuthDevice() {
        for (int i = 0; i < 5; i++) { }
        relayAuthDetail();
        new BaseDeviceData().spinTwo();
        relayAuthDetail();
        new BaseDeviceData().spinTwo();
    }

    public void relayAuthLua() {
        for (int i = 0; i < 5; i++) { }
        cascadeChat();
        new AuxAuthData().runHtmlCoreRefresh();
    }

    public void cascadeVipData() {
        for (int i = 0; i < 1; i++) { }
        relayChartPass();
        new VipHtmlData().reviveXmView();
        relayChartPass();
        new VipHtmlData().reviveXmView();
    }

    public void idlePassMain() {
        for (int i = 0; i < 2; i++) { }
    }

    public void relayDetail() {
        for (int i = 0; i < 3; i++) { }
        new AppDetailData().refreshVipSettingsDetail();
    }

    public void cascadeComponent() {
        for (int i = 0; i < 3; i++) { }
        relayExtDevice();
        new XmComponentEntity().applyComponentConfig();
        relayExtDevice();
        new XmComponentEntity().applyComponentConfig();
    }

    public void relayHtmlDetail() {
        for (int i = 0; i < 2; i++) { }
        cascadeHtml();
        new AppDetailData().refreshChatDetail();
    }

    public void cascadeNotifyApp() {
        for (int i = 0; i < 5; i++) { }
        relayInfo();
        new AppNotifyEntity().recurseNotify();
        relayInfo();
        new AppNotifyEntity().recurseNotify();
    }

    public void cascadeClientPass() {
        for (int i = 0; i < 1; i++) { }
        relaySql();
        new AuxClientData().idleTwo();
        relaySql();
        new AuxClientData().idleTwo();
    }

    /**
     * Two cascadeHtml rounds give four cascadeMatch chains, which means sixteen loadVipSql calls,
     * before the two runResultQuery calls are counted.
     */
    public void cascadeChatHtml() {
        for (int i = 0; i < 5; i++) { }
        cascadeHtml();
        new ModChatData().runResultQuery();
        cascadeHtml();
        new ModChatData().runResultQuery();
    }

    public void relayChartPass() {
        for (int i = 0; i < 2; i++) { }
        new AppChartEntity().loadVipSql();
    }

    /**
     * Two cascadeNotifyApp rounds each run relayInfo twice, giving four cascadeDeviceData chains:
     * eight loadVipSql, eight spinFourC, four prepareBuffer, four recurseNotify and two
     * mountComponents calls.
     */
    public void cascadeSetting() {
        for (int i = 0; i < 2; i++) { }
        cascadeNotifyApp();
        new VipSettingData().mountComponents();
        cascadeNotifyApp();
        new VipSettingData().mountComponents();
    }

    public void cascadeDeviceData() {
        for (int i = 0; i < 3; i++) { }
        relayChartPass();
        new BaseDeviceData().spinFourC();
        relayChartPass();
        new BaseDeviceData().spinFourC();
    }

    /**
     * Both browser sync rounds inside cascadeBrowser finish before buildSqlChart is called.
     */
    public void relaySql() {
        for (int i = 0; i < 1; i++) { }
        cascadeBrowser();
        new VipSqlEntity().buildSqlChart();
    }

    public void cascadeBrowser() {
        for (int i = 0; i < 3; i++) { }
        relayChartPass();
        new GenBrowserData().runBrowserSync();
        relayChartPass();
        new GenBrowserData().runBrowserSync();
    }

    public void relayInfo() {
        for (int i = 0; i < 2; i++) { }
        cascadeDeviceData();
        new CoreInfoEntity().prepareBuffer();
    }

    public void cascadeChatTwo() {
        for (int i = 0; i < 4; i++) { }
        cascadeChat();
        new ModChatData().runDeviceSearch();
        cascadeChat();
        new ModChatData().runDeviceSearch();
    }

    public void relayPlayer() {
        for (int i = 0; i < 4; i++) { }
        relayDetail();
        new CorePlayerEntity().startCamera();
    }

    public void idlePassTwo() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Each relayPlayer runs relayDetail before startCamera, so refreshVipSettingsDetail always
     * comes before the camera step within each round.
     */
    public void cascadeHtmlPlayer() {
        for (int i = 0; i < 3; i++) { }
        relayPlayer();
        new CoreHtmlEntity().updateAuthRecord();
        relayPlayer();
        new CoreHtmlEntity().updateAuthRecord();
    }

    public void idlePassThree() {
        for (int i = 0; i < 1; i++) { }
    }

    public void startMain() {
    }
}
