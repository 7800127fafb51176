/*
 * Holds twenty integer settings with fixed starting values, plus public methods that call one
 * another and call methods on fresh instances of sibling entity classes. Work fans out through
 * repeated calls: a method that calls a helper twice repeats that helper's whole chain. That chain
 * includes every further helper it reaches, so a single top-level call can run a nested step four
 * or eight times. Each external call uses a newly constructed object, so those objects share no
 * instance state between calls. No method here calls itself directly or through another method of
 * this class.
 */
package com.lorleno.sports1.app.entity;

public class VipHtmlData {

    int pageSize = 9;

    int timeoutSec = 63;

    int maxRetries = 51;

    int bufferKb = 34;

    int frameCount = 34;

    int pollIntervalMs = 75;

    int batchLimit = 82;

    int queueDepth = 33;

    int threadCount = 59;

    int windowWidth = 97;

    int tickRate = 99;

    int bucketCount = 34;

    int levelCount = 77;

    int rowLimit = 2;

    int colorIndex = 79;

    int shiftOffset = 73;

    int gainLevel = 99;

    int laneCount = 92;

    int ringSize = 95;

    int seedValue = 19;

    public void settleSettings() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void pollGenToken() {

        for (int i = 0; i < 2; i++) {

        }

    }

    /**
     * Runs chainXmChart, which runs relayCoreHtml. One call therefore ends in two CoreHtmlEntity
     * idleTick calls.
     */
    public void syncProSettings() {

        for (int i = 0; i < 1; i++) {

        }

        chainXmChart();


    }

    /**
     * pushModChat finishes its full chain first: forwardAppChart, then probeProSetting, then
     * ProSettingEntity.pauseE, then ModChatData.runBrowserCycle. Only after that does
     * AuxClientData.runColorSync run.
     */
    public void flushAuxClient() {

        for (int i = 0; i < 4; i++) {

        }

        pushModChat();
        new AuxClientData().runColorSync();


    }

    /**
     * Each idleTick goes to its own new CoreHtmlEntity, so nothing carries over from the first
     * call to the second through a shared instance.
     */
    public void relayCoreHtml() {

        for (int i = 0; i < 5; i++) {

        }

        new CoreHtmlEntity().idleTick();
        new CoreHtmlEntity().idleTick();


    }

    public void idleTick() {

        for (int i = 0; i < 2; i++) {

        }

    }

    /**
     * relayGenToken runs pollGenToken and then GenTokenEntity.runCameraStage, and this happens
     * before verifyPlaybackState.
     */
    public void refreshCoreHtml() {

        for (int i = 0; i < 1; i++) {

        }

        relayGenToken();
        new CoreHtmlEntity().verifyPlaybackState();


    }

    public void probeProSetting() {

        for (int i = 0; i < 5; i++) {

        }

        new ProSettingEntity().pauseE();


    }

    public void chainXmChart() {

        for (int i = 0; i < 2; i++) {

        }

        relayCoreHtml();


    }

    public void bounceXmStyle() {

        for (int i = 0; i < 2; i++) {

        }

        cycleProSetting();
        new XmStyleEntity().syncServerData();
        cycleProSetting();
        new XmStyleEntity().syncServerData();


    }

    public void pushModChat() {

        for (int i = 0; i < 1; i++) {

        }

        forwardAppChart();
        new ModChatData().runBrowserCycle();


    }

    /**
     * Alternates the steps: pushModChat, cycleSettings, pushModChat, cycleSettings. One call
     * therefore reaches ProSettingEntity.pauseE twice.
     */
    public void cycleProSetting() {

        for (int i = 0; i < 2; i++) {

        }

        pushModChat();
        new ProSettingEntity().cycleSettings();
        pushModChat();
        new ProSettingEntity().cycleSettings();


    }

    /**
     * The two cycleProSetting calls double everything inside them. One rebuild runs pushModChat
     * four times, cycleSettings four times and runGraphCycle twice.
     */
    public void rebuildVipGraph() {

        for (int i = 0; i < 4; i++) {

        }

        cycleProSetting();
        new VipGraphEntity().runGraphCycle();
        cycleProSetting();
        new VipGraphEntity().runGraphCycle();


    }

    public void reviveXmView() {

        for (int i = 0; i < 1; i++) {

        }

        relayCoreHtml();
        new XmViewEntity().idlePlayerView();
        relayCoreHtml();
        new XmViewEntity().idlePlayerView();


    }

    public void bootVipSettings() {

        for (int i = 0; i < 1; i++) {

        }

        settleSettings();
        new VipSettingData().syncBrowser();


    }

    public void dispatchVipPlugin() {

        for (int i = 0; i < 4; i++) {

        }

        syncProSettings();
        new VipPluginEntity().runCameraDoubleFlow();


    }

    /**
     * The calls multiply: 2 chainCoreAdapter × 2 relayCoreHtml × 2 idleTick gives 8 CoreHtmlEntity
     * idleTick calls. The same call also gives 4 pauseAdapterC calls and 2 runProCycle calls.
     */
    public void syncXmCache() {

        for (int i = 0; i < 1; i++) {

        }

        chainCoreAdapter();
        new XmCacheEntity().runProCycle();
        chainCoreAdapter();
        new XmCacheEntity().runProCycle();


    }

    public void chainCoreAdapter() {

        for (int i = 0; i < 4; i++) {

        }

        relayCoreHtml();
        new CoreAdapterEntity().pauseAdapterC();
        relayCoreHtml();
        new CoreAdapterEntity().pauseAdapterC();


    }

    public void chainAuxCamera() {

        for (int i = 0; i < 2; i++) {

        }

        routeCoreInfo();
        new AuxCameraData().runCameraCycle();
        routeCoreInfo();
        new AuxCameraData().runCameraCycle();


    }

    /**
     * Each dispatchVipPlugin reaches syncProSettings, so one call yields 4 idleTick calls and 2
     * prepareMainQuery calls, in alternating order.
     */
    public void sendVipSql() {

        for (int i = 0; i < 3; i++) {

        }

        dispatchVipPlugin();
        new VipSqlEntity().prepareMainQuery();
        dispatchVipPlugin();
        new VipSqlEntity().prepareMainQuery();


    }

    public void init() {

    }

    /**
     * Calls flushAuxClient twice, so one call runs pushModChat twice and runAuthSequence twice.
     */
    public void routeCoreInfo() {

        for (int i = 0; i < 4; i++) {

        }

        flushAuxClient();
        new CoreInfoEntity().runAuthSequence();
        flushAuxClient();
        new CoreInfoEntity().runAuthSequence();


    }

    /**
     * The two routeCoreInfo calls give 4 flushAuxClient calls, 4 runAuthSequence calls and 2
     * refreshChart calls.
     */
    public void drainXmComponent() {

        for (int i = 0; i < 5; i++) {

        }

        routeCoreInfo();
        new XmComponentEntity().refreshChart();
        routeCoreInfo();
        new XmComponentEntity().refreshChart();


    }

    /**
     * Runs the whole sendVipSql chain before AuxReportData.idleStageG.
     */
    public void pullAuxReport() {

        for (int i = 0; i < 2; i++) {

        }

        sendVipSql();
        new AuxReportData().idleStageG();


    }

    public void noopTick() {

        for (int i = 0; i < 1; i++) {

        }

    }

    /**
     * All eight idleTick calls from syncXmCache finish before CoreInfoEntity.searchPro runs.
     */
    public void probeCoreSearch() {

        for (int i = 0; i < 2; i++) {

        }

        syncXmCache();
        new CoreInfoEntity().searchPro();


    }

    /**
     * Shares the sendVipSql chain with pullAuxReport, differing only in the final AppDetailData
     * call.
     */
    public void loadAppDetail() {

        for (int i = 0; i < 3; i++) {

        }

        sendVipSql();
        new AppDetailData().refreshAdapterDetail();


    }

    public void pollCorePlayer() {

        for (int i = 0; i < 1; i++) {

        }

        flushAuxClient();
        new CorePlayerEntity().idleLong();
        flushAuxClient();
        new CorePlayerEntity().idleLong();


    }

    public void relayGenToken() {

        for (int i = 0; i < 2; i++) {

        }

        pollGenToken();
        new GenTokenEntity().runCameraStage();


    }

    public void forwardAppChart() {

        for (int i = 0; i < 2; i++) {

        }

        probeProSetting();


    }

    public void applyHtmlData() {
    }

    public void buildHtmlList() {
    }

    public void extractLinks() {
    }

    public void fetchVipHtml() {
    }

    public void loadHtmlEntities() {
    }

    public void parseHtml() {
    }

    public void parseHtmlEntities() {
    }

    public void pullPluginStatus() {
    }

    public void refreshHtmlData() {
    }

    public void refreshPluginDb() {
    }

    public void renderHtml() {
    }

    public void renderPreview() {
    }

    public void sanitizeContent() {
    }

    public void stripTags() {
    }

    public void syncHtmlMedia() {
    }
}
