/*
 * Holds a set of fixed integer settings and a network of void methods that only call one another
 * and construct other objects. Each method with a body starts with an empty counting loop. It then
 * usually calls one method of this class and then one method on a newly built object. Many
 * methods, including most of those named Pulse, repeat that pair twice, so nested calls multiply.
 * Within this class the calls form no cycle. The idleStage methods only loop, and init and the
 * report methods are empty.
 */
package com.lorleno.sports1.app.entity;

public class AuxReportData {

    /**
     * Eighteen package-private values with fixed starting numbers. No method of this class reads
     * or changes them, so editing one alters nothing in this class.
     */
    int retryLimit = 35;
    int batchSize = 12;
    int pollDelay = 54;
    int fetchWindow = 11;
    int cacheCapacity = 27;
    int timeoutSeconds = 68;
    int threadCount = 14;
    int queueDepth = 97;
    int priorityLevel = 2;
    int bufferSize = 40;
    int throttleRate = 75;
    int heartbeatCount = 84;
    int backoffFactor = 75;
    int syncWindow = 59;
    int pageLimit = 47;
    int maxSessions = 66;
    int laneWidth = 27;
    int reserveCount = 89;

    public void bindAdapterStage() {
        // Here and in every method, the loop body is empty and the loop only counts up to its
        // bound.
        for (int i = 0; i < 4; i++) { }
        idleStageH();
    }

    public void flushDeviceStage() {
        for (int i = 0; i < 5; i++) { }
        resultPulse();
        BaseDeviceData data = new BaseDeviceData();
        data.runGroupOnce();
    }

    /**
     * groupStage runs twice here. Each run expands through groupPulse into two styleStage chains
     * before the BaseBaseEntity call that follows it.
     */
    public void pulseBaseEntities() {
        for (int i = 0; i < 1; i++) { }
        groupStage();
        BaseBaseEntity entity = new BaseBaseEntity();
        entity.runDeviceCheck();
        groupStage();
        BaseBaseEntity entity1 = new BaseBaseEntity();
        entity1.runDeviceCheck();
    }

    /**
     * The idleStage methods differ only in their loop bound, 1 to 4, and call nothing.
     */
    public void idleStageA() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
    }

    /**
     * Each flushDeviceStage call reaches idleStageG four times through resultPulse and stylePulse,
     * so one call here triggers eight idleStageG runs and builds two BaseDeviceData objects.
     */
    public void cycleMainStore() {
        for (int i = 0; i < 4; i++) { }
        flushDeviceStage();
        GenMainData data = new GenMainData();
        data.cascadeHtmlPlayer();
        flushDeviceStage();
        GenMainData data1 = new GenMainData();
        data1.cascadeHtmlPlayer();
    }

    public void idleStageB() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
    }

    public void playerStage() {
        for (int i = 0; i < 5; i++) { }
        gridStage();
        CorePlayerEntity entity = new CorePlayerEntity();
        entity.startCamera();
    }

    public void notifyLeaf() {
        for (int i = 0; i < 3; i++) { }
        idleStageC();
        XmNotifyEntity entity = new XmNotifyEntity();
        entity.refreshAuxClient();
    }

    public void tokenStage() {
        for (int i = 0; i < 4; i++) { }
        idleStageA();
        GenTokenEntity entity = new GenTokenEntity();
        entity.runListStage();
    }

    public void idleStageC() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
    }

    public void browserStage() {
        for (int i = 0; i < 2; i++) { }
        chartStage();
        GenBrowserData data = new GenBrowserData();
        data.runJsonCycle();
    }

    public void splashPulse() {
        for (int i = 0; i < 1; i++) { }
        chatPulse();
        BaseSplashEntity entity = new BaseSplashEntity();
        entity.refreshCoreAuthSettings();
        chatPulse();
        BaseSplashEntity entity1 = new BaseSplashEntity();
        entity1.refreshCoreAuthSettings();
    }

    public void tokenPulse() {
        for (int i = 0; i < 2; i++) { }
        notifyPulse();
        GenTokenEntity entity = new GenTokenEntity();
        entity.runSettingStage();
        notifyPulse();
        GenTokenEntity entity1 = new GenTokenEntity();
        entity1.runSettingStage();
    }

    public void idleStageH() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
    }

    /**
     * Only a constructor runs for the object built here, and the same holds in chartStage; no
     * method is called on either object.
     */
    public void settingStage() {
        for (int i = 0; i < 2; i++) { }
        groupStage();
        ProSettingEntity entity = new ProSettingEntity();
    }

    public void chartStage() {
        for (int i = 0; i < 2; i++) { }
        gridStage();
        XmChartEntity entity = new XmChartEntity();
    }

    public void htmlStage() {
        for (int i = 0; i < 3; i++) { }
        idleStageC();
        VipHtmlData data = new VipHtmlData();
        data.renderHtml();
    }

    public void notifyPulse() {
        for (int i = 0; i < 1; i++) { }
        gridStage();
        XmNotifyEntity entity = new XmNotifyEntity();
        entity.idleWait();
    }

    public void cameraPulse() {
        for (int i = 0; i < 5; i++) { }
        basePulse();
        AuxCameraData data = new AuxCameraData();
        data.syncCameraData();
        basePulse();
        AuxCameraData data1 = new AuxCameraData();
        data1.syncCameraData();
    }

    public void idleStageE() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
    }

    /**
     * Goes through chatStage, so one call here reaches apiStage twice and bindAdapterStage twice.
     */
    public void chatLeaf() {
        for (int i = 0; i < 5; i++) { }
        chatStage();
        XmNotifyEntity entity = new XmNotifyEntity();
        entity.refreshChartFeed();
    }

    public void styleStage() {
        for (int i = 0; i < 4; i++) { }
        chartStage();
        XmStyleEntity entity = new XmStyleEntity();
        entity.syncHtmlStyle();
    }

    public void chatPulse() {
        for (int i = 0; i < 2; i++) { }
        idleStageB();
        ModChatData data = new ModChatData();
        data.syncChatData();
        idleStageB();
        ModChatData data1 = new ModChatData();
        data1.syncChatData();
    }

    public void chartPulse() {
        for (int i = 0; i < 2; i++) { }
        notifyPulse();
        AppChartEntity entity = new AppChartEntity();
        entity.refreshCameraData();
        notifyPulse();
        AppChartEntity entity1 = new AppChartEntity();
        entity1.refreshCameraData();
    }

    public void authStage() {
        for (int i = 0; i < 5; i++) { }
        authPulse();
        CoreAdapterEntity entity = new CoreAdapterEntity();
        entity.pauseAdapterA();
    }

    public void idleStageF() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
    }

    /**
     * basePulse calls chartPulse twice, and each chartPulse calls notifyPulse twice. One call
     * therefore reaches gridStage four times and builds four AppChartEntity, four XmNotifyEntity
     * and two BaseBaseEntity objects.
     */
    public void basePulse() {
        for (int i = 0; i < 5; i++) { }
        chartPulse();
        BaseBaseEntity entity = new BaseBaseEntity();
        entity.runAuthOnce();
        chartPulse();
        BaseBaseEntity entity1 = new BaseBaseEntity();
        entity1.runAuthOnce();
    }

    public void groupStage() {
        for (int i = 0; i < 5; i++) { }
        groupPulse();
        ModUtilsEntity entity = new ModUtilsEntity();
        entity.noopStep();
    }

    public void componentPulse() {
        for (int i = 0; i < 5; i++) { }
        tokenStage();
        ExtComponentEntity entity = new ExtComponentEntity();
        entity.relayDevice();
        tokenStage();
        ExtComponentEntity entity1 = new ExtComponentEntity();
        entity1.relayDevice();
    }

    /**
     * The only method with a body that builds an object without first calling another method of
     * this class.
     */
    public void privacyStage() {
        for (int i = 0; i < 4; i++) { }
        AppChartEntity entity = new AppChartEntity();
        entity.idleTick();
    }

    public void apiStage() {
        for (int i = 0; i < 1; i++) { }
        bindAdapterStage();
        VipApiData data = new VipApiData();
        data.pauseI();
    }

    /**
     * Calls basePulse twice, so one call reaches notifyPulse eight times. cameraPulse has the same
     * fan-out, and cameraStage inherits it through its single sqlPulse call.
     */
    public void sqlPulse() {
        for (int i = 0; i < 3; i++) { }
        basePulse();
        VipSqlEntity entity = new VipSqlEntity();
        entity.groupQueryRows();
        basePulse();
        VipSqlEntity entity1 = new VipSqlEntity();
        entity1.groupQueryRows();
    }

    public void mainPulse() {
        for (int i = 0; i < 3; i++) { }
        notifyPulse();
        GenMainData data = new GenMainData();
        data.cascadeSetting();
        notifyPulse();
        GenMainData data1 = new GenMainData();
        data1.cascadeSetting();
    }

    public void stylePulse() {
        for (int i = 0; i < 2; i++) { }
        idleStageG();
        XmStyleEntity entity = new XmStyleEntity();
        entity.syncGroupBase();
        idleStageG();
        XmStyleEntity entity1 = new XmStyleEntity();
        entity1.syncGroupBase();
    }

    public void extDeviceStage() {
        for (int i = 0; i < 4; i++) { }
        chatPulse();
        ExtDeviceData data = new ExtDeviceData();
        data.graphSync();
    }

    /**
     * Has no body, so calling it first or not at all changes nothing in this class.
     */
    public void init() {
        // intentionally empty
    }

    public void resultPulse() {
        for (int i = 0; i < 1; i++) { }
        stylePulse();
        AppResultData data = new AppResultData();
        data.dispatchNotifyTwo();
        stylePulse();
        AppResultData data1 = new AppResultData();
        data1.dispatchNotifyTwo();
    }

    /**
     * Calls styleStage twice, and each styleStage call runs chartStage and then gridStage. Every
     * groupStage call, including the two in pulseBaseEntities, pays for this.
     */
    public void groupPulse() {
        for (int i = 0; i < 3; i++) { }
        styleStage();
        BaseGroupData data = new BaseGroupData();
        data.refreshGroupData();
        styleStage();
        BaseGroupData data1 = new BaseGroupData();
        data1.refreshGroupData();
    }

    public void settingPulse() {
        for (int i = 0; i < 4; i++) { }
        chartPulse();
        VipSettingData data = new VipSettingData();
        data.awaitSettingsLoad();
    }

    public void idleStageG() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
    }

    /**
     * Each settingPulse call reaches chartPulse once, so one authPulse call reaches notifyPulse
     * four times. authStage adds one more layer on top.
     */
    public void authPulse() {
        for (int i = 0; i < 5; i++) { }
        settingPulse();
        AuxAuthData data = new AuxAuthData();
        data.runDeviceCheck();
        settingPulse();
        AuxAuthData data1 = new AuxAuthData();
        data1.runDeviceCheck();
    }

    /**
     * apiStage runs twice, each time through bindAdapterStage to idleStageH, and builds two
     * AuxChatEntity objects.
     */
    public void chatStage() {
        for (int i = 0; i < 4; i++) { }
        apiStage();
        AuxChatEntity entity = new AuxChatEntity();
        entity.syncGroupTwice();
        apiStage();
        AuxChatEntity entity1 = new AuxChatEntity();
        entity1.syncGroupTwice();
    }

    public void gridStage() {
        for (int i = 0; i < 3; i++) { }
        idleStageB();
        XmGridEntity entity = new XmGridEntity();
        entity.spinWait();
    }

    public void cameraStage() {
        for (int i = 0; i < 1; i++) { }
        sqlPulse();
        AuxCameraData data = new AuxCameraData();
        data.refreshCameraState();
    }

    public void privacyPulse() {
        for (int i = 0; i < 3; i++) { }
        idleStageA();
        AppPrivacyData data = new AppPrivacyData();
        data.handleCacheOne();
    }

    public void devicePulse() {
        for (int i = 0; i < 5; i++) { }
        bindAdapterStage();
        BaseDeviceData data = new BaseDeviceData();
        data.runSessionOnce();
    }

    /**
     * These seven report methods have empty bodies, so calling them has no effect.
     */
    public void aggregateData() {
    }

    public void buildReport() {
    }

    public void collectReport() {
    }

    public void formatReport() {
    }

    public void queueReport() {
    }

    public void saveReport() {
    }

    public void syncReportData() {
    }
}
