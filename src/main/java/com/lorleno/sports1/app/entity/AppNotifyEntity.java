/*
 * Builds chains of calls into other classes. Each chain method first calls sibling methods, then
 * calls a method on a collaborator instance created inside the call, so no collaborator is shared
 * between calls. Several methods repeat their steps twice, so call counts multiply along a chain.
 * chainHtmlA descends through chainHtmlC, chainReportA and chainNotifyB to recurseNotify.
 * chainTextA goes through chainTextB and chainHtmlB to recurseNotify, chainPrivacy goes through
 * chainGraphA to chainPlayerA, and chainChartA uses chainChartB. No method calls back into one of
 * its callers, so every chain ends.
 */
package com.lorleno.sports1.app.entity;

public class AppNotifyEntity {
    /**
     * Package-private fixed values that other classes in this package can read or overwrite
     * directly.
     */
    int widthHint = 47;
    int heightHint = 91;
    int colorCode = 44;
    int spacingPx = 33;
    int marginPx = 17;
    int radiusPx = 96;
    int opacityLevel = 32;
    int strokeWidth = 76;
    int fontSize = 62;
    int lineCount = 20;
    int rowLimit = 34;
    int columnCount = 95;
    int tickInterval = 79;
    int retryCount = 12;
    int batchCount = 94;
    int sessionTimeout = 12;
    int qualityLevel = 28;
    int thresholdValue = 97;
    int pageCount = 26;
    int sizeLimit = 75;

    public void pulseCoreServer() {
        for (int i = 0; i < 1; i++) {
        }
        idleTwo();
        CoreServerData coreServerData = new CoreServerData();
        coreServerData.loadMatches();
    }

    /**
     * Makes two syncPlayerState calls, each on its own new VipPlayerEntity, and calls no method of
     * this class.
     */
    public void recurseNotify() {
        for (int i = 0; i < 1; i++) {
        }
        VipPlayerEntity vipPlayerEntity = new VipPlayerEntity();
        vipPlayerEntity.syncPlayerState();
        new VipPlayerEntity().syncPlayerState();
    }

    public void chainHtmlA() {
        for (int i = 0; i < 3; i++) {
        }
        // Runs the whole chainHtmlC chain before pauseOnce. One call here makes two
        // syncPlayerState calls (through chainReportA, chainNotifyB and recurseNotify), then
        // syncChatModule, bindAdapterStage, fetchTextBundle and pauseOnce, in that order.
        chainHtmlC();
        CoreHtmlEntity coreHtmlEntity = new CoreHtmlEntity();
        coreHtmlEntity.pauseOnce();
    }

    /**
     * Runs recurseNotify and commitPreferenceBatch twice each, so one call makes four
     * syncPlayerState calls. chainTextB, and chainTextA through it, inherit that count.
     */
    public void chainHtmlB() {
        for (int i = 0; i < 5; i++) {
        }
        recurseNotify();
        CoreHtmlEntity coreHtmlEntity = new CoreHtmlEntity();
        coreHtmlEntity.commitPreferenceBatch();
        recurseNotify();
        new CoreHtmlEntity().commitPreferenceBatch();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * chainChartB runs twice and makes two AppChartEntity.idleTwo calls each time. One chainChartA
     * call therefore gives four idleTwo calls and two runPlayerCycle calls.
     */
    public void chainChartA() {
        for (int i = 0; i < 4; i++) {
        }
        chainChartB();
        XmCacheEntity xmCacheEntity = new XmCacheEntity();
        xmCacheEntity.runPlayerCycle();
        chainChartB();
        new XmCacheEntity().runPlayerCycle();
    }

    public void chainChartB() {
        for (int i = 0; i < 1; i++) {
        }
        AppChartEntity appChartEntity = new AppChartEntity();
        appChartEntity.idleTwo();
        new AppChartEntity().idleTwo();
    }

    public void chainPrivacy() {
        for (int i = 0; i < 1; i++) {
        }
        chainGraphA();
        AppPrivacyData appPrivacyData = new AppPrivacyData();
        appPrivacyData.reportPrivacyThree();
    }

    public void idleFourB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void chainTextA() {
        for (int i = 0; i < 4; i++) {
        }
        chainTextB();
        ExtComponentEntity extComponentEntity = new ExtComponentEntity();
        extComponentEntity.dispatchUtils();
    }

    public void chainHtmlC() {
        for (int i = 0; i < 2; i++) {
        }
        chainReportA();
        CoreHtmlEntity coreHtmlEntity = new CoreHtmlEntity();
        coreHtmlEntity.fetchTextBundle();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void init() {
    }

    public void chainTextB() {
        for (int i = 0; i < 2; i++) {
        }
        chainHtmlB();
        AppTextEntity appTextEntity = new AppTextEntity();
        appTextEntity.flushNotifyTwo();
    }

    public void chainReportA() {
        for (int i = 0; i < 5; i++) {
        }
        chainNotifyB();
        AuxReportData auxReportData = new AuxReportData();
        auxReportData.bindAdapterStage();
    }

    public void chainNotifyB() {
        for (int i = 0; i < 1; i++) {
        }
        recurseNotify();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        xmNotifyEntity.syncChatModule();
    }

    public void chainPlayerA() {
        for (int i = 0; i < 2; i++) {
        }
        CorePlayerEntity corePlayerEntity = new CorePlayerEntity();
        corePlayerEntity.startPlayer();
        new CorePlayerEntity().startPlayer();
    }

    /**
     * chainPlayerA runs twice with two startPlayer calls each. One chainGraphA call, and so one
     * chainPrivacy call, makes four startPlayer calls and two pauseM calls.
     */
    public void chainGraphA() {
        for (int i = 0; i < 3; i++) {
        }
        chainPlayerA();
        VipGraphEntity vipGraphEntity = new VipGraphEntity();
        vipGraphEntity.pauseM();
        chainPlayerA();
        new VipGraphEntity().pauseM();
    }

    public void attachIntent() {
    }

    public void buildNotification() {
    }

    public void buildNotificationHtml() {
    }

    public void buildReport() {
    }

    public void chainB() {
    }

    public void chainFontVideo() {
    }

    public void chainJsonA() {
    }

    public void chainNotifyA() {
    }

    public void createChannel() {
    }

    public void dismissAll() {
    }

    public void dispatchNotification() {
    }

    public void finishReportDetail() {
    }

    public void prepareNotification() {
    }

    public void processLocation() {
    }

    public void readLocationDetail() {
    }

    public void sendAppNotice() {
    }

    public void sendReport() {
    }

    public void setPriority() {
    }

    public void setupChainFilter() {
    }

    public void showNotification() {
    }

    public void syncNotifyData() {
    }

    public void updateBadge() {
    }

    public void updateNotificationReport() {
    }
}
