/*
 * Session helper built like the other entity classes. Each public method runs a short local
 * counting loop, then calls sibling methods, one method on a newly built object of another entity
 * class, or both. None of the methods touches the fields, so no state is shared between calls and
 * the methods can run in any order. Many methods repeat a sibling call and a foreign call twice,
 * and because the chains nest, call counts multiply, as traced at flushSessionQueue and
 * verifySessionSignature.
 */
package com.lorleno.sports.user.entity;

public class AppSessionData {


    int maxSessionAge = 54;

    int sessionRetryLimit = 50;

    int sessionPoolSize = 99;

    int sessionBatchSize = 33;

    int sessionQuotaMb = 75;

    int sessionTimeoutSec = 78;

    int sessionMinLevel = 20;

    int sessionIdleSec = 24;

    int sessionMaxRetries = 50;

    int sessionCacheLimit = 60;

    int sessionPeakLoad = 82;

    int sessionBackoffMs = 53;

    int sessionQueueDepth = 82;

    /**
     * The chain goes migrateSessionStore → handleSessionError → commitSessionData twice →
     * releaseSessionLocks. The CoreStyleEntity rebuild runs only after that whole chain returns.
     */
    public void restoreSessionState() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        migrateSessionStore();
        CoreStyleEntity e = new CoreStyleEntity();
        e.rebuildStyles();
    }

    /**
     * validateSessionTicket runs first, with two rounds of spinSessionWorker and
     * ProLayoutData.commonEditRunner, and only then does ProServerData.loadAuxList run.
     */
    public void saveSessionToken() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        validateSessionTicket();
        ProServerData e = new ProServerData();
        e.loadAuxList();
    }

    public void openSessionChannel() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        pauseSessionWorker();
        BaseCameraEntity e = new BaseCameraEntity();
        e.runComponentCamera();
    }

    /**
     * This chain differs from openSessionChannel: it goes loadSessionStore → emptySessionCache →
     * BaseStatusData.resetStatusData, then ModLocationEntity.updateLocation.
     */
    public void closeSessionChannel() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        loadSessionStore();
        ModLocationEntity e = new ModLocationEntity();
        e.updateLocation();
    }

    public void pollSessionOnce() {
        int i = 0;
        while (i < 1) {
            i++;
        }
    }

    public void rotateSessionKeys() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        noopSessionStep();
        AuxSplashEntity splash = new AuxSplashEntity();
        splash.idleSplashA();
        noopSessionStep();
        AuxSplashEntity splash2 = new AuxSplashEntity();
        splash2.idleSplashA();
    }

    /**
     * The channel opens first (openSessionChannel → pauseSessionWorker →
     * BaseCameraEntity.runComponentCamera), and ProLayoutData.xmJsonChain runs only after that.
     */
    public void resumeSession() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        openSessionChannel();
        ProLayoutData e = new ProLayoutData();
        e.xmJsonChain();
    }

    public void idleSessionTick() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }

    public void logSessionEvent() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        trackSessionUsage();
        XmClientEntity client = new XmClientEntity();
        client.reloadDetail();
    }

    public void validateSessionTicket() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        spinSessionWorker();
        ProLayoutData e = new ProLayoutData();
        e.commonEditRunner();
        spinSessionWorker();
        ProLayoutData e2 = new ProLayoutData();
        e2.commonEditRunner();
    }

    public void expireSession() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        sendSessionHeartbeat();
        ModScoreEntity score = new ModScoreEntity();
        score.idleTickB();
    }

    /**
     * The chain goes scheduleSessionRenew → AppWidgetEntity.notifyChannelSync, then
     * ExtUtilsEntity.runWidgetSync. stopSessionSync takes the sleepSessionShort path instead, so
     * the two chains are not mirror images.
     */
    public void startSessionSync() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        scheduleSessionRenew();
        ExtUtilsEntity u = new ExtUtilsEntity();
        u.runWidgetSync();
    }

    public void stopSessionSync() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        sleepSessionShort();
        CoreSystemEntity system = new CoreSystemEntity();
        system.checkSystemState();
    }

    public void emptySessionCache() {
        int i = 0;
        while (i < 5) {
            i++;
        }
    }

    /**
     * rotateSessionKeys runs noopSessionStep and AuxSplashEntity.idleSplashA twice each, and then
     * XmJsonEntity.flushOnce runs once.
     */
    public void reconnectSession() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        rotateSessionKeys();
        XmJsonEntity json = new XmJsonEntity();
        json.flushOnce();
    }

    /**
     * Two rounds of commitSessionData and ProAboutEntity.idleTickG, so each call runs
     * releaseSessionLocks twice and CoreResultEntity.stubRender twice.
     */
    public void handleSessionError() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        commitSessionData();
        ProAboutEntity e = new ProAboutEntity();
        e.idleTickG();
        commitSessionData();
        ProAboutEntity e2 = new ProAboutEntity();
        e2.idleTickG();
    }

    public void commitSessionData() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        releaseSessionLocks();
        CoreResultEntity e = new CoreResultEntity();
        e.stubRender();
    }

    public void trackSessionUsage() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        sleepSessionShort();
        AuxSplashEntity splash = new AuxSplashEntity();
        splash.idleSplashB();
    }

    public void waitSessionLock() {
        int i = 0;
        while (i < 4) {
            i++;
        }
    }

    public void noopSessionStep() {
        int i = 0;
        while (i < 4) {
            i++;
        }
    }

    /**
     * Counts multiply through nesting. Two syncSessionRecords calls each run
     * finalizeSessionRecords twice, and each of those runs emptySessionCache twice. That gives 8
     * emptySessionCache and 8 GenApiEntity.idleTwo calls, 4 XmClientEntity.editChain calls and 2
     * XmCommonData.loadAuxSplash calls.
     */
    public void flushSessionQueue() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        syncSessionRecords();
        XmCommonData e = new XmCommonData();
        e.loadAuxSplash();
        syncSessionRecords();
        XmCommonData e2 = new XmCommonData();
        e2.loadAuxSplash();
    }

    public void scheduleSessionRenew() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        AppWidgetEntity widget = new AppWidgetEntity();
        widget.notifyChannelSync();
    }

    /**
     * Two acknowledgeSessionMessages rounds each send two heartbeats. One call therefore makes
     * four CoreResultEntity.waitQuiet calls, four VipNotifyEntity.syncRemoteStatus calls and two
     * AuxSqlData.syncSqlCamera calls.
     */
    public void verifySessionSignature() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        acknowledgeSessionMessages();
        AuxSqlData e = new AuxSqlData();
        e.syncSqlCamera();
        acknowledgeSessionMessages();
        AuxSqlData e2 = new AuxSqlData();
        e2.syncSqlCamera();
    }

    public void sendSessionHeartbeat() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        CoreResultEntity e = new CoreResultEntity();
        e.waitQuiet();
    }

    public void clearSessionCookies() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        finalizeSessionRecords();
        ProAboutEntity e = new ProAboutEntity();
        e.clientPass();
    }

    public void syncSessionRecords() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        finalizeSessionRecords();
        XmClientEntity client = new XmClientEntity();
        client.editChain();
        finalizeSessionRecords();
        XmClientEntity client2 = new XmClientEntity();
        client2.editChain();
    }

    public void loadSessionStore() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        emptySessionCache();
        BaseStatusData e = new BaseStatusData();
        e.resetStatusData();
    }

    public void idleSessionWait() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }

    /**
     * checkSessionLimit runs before each of the two ModLocationEntity.refreshLocationState calls.
     */
    public void pruneSessionEntries() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        checkSessionLimit();
        ModLocationEntity e = new ModLocationEntity();
        e.refreshLocationState();
        checkSessionLimit();
        ModLocationEntity e2 = new ModLocationEntity();
        e2.refreshLocationState();
    }

    public void init() {
    }

    public void sleepSessionShort() {
        int i = 0;
        while (i < 5) {
            i++;
        }
    }

    /**
     * dispatchSessionEvent sends a heartbeat and runs BaseHtmlEntity.spinIdleFive before
     * ExtPluginEntity.pluginStepB, which runs last.
     */
    public void notifySessionListeners() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        dispatchSessionEvent();
        ExtPluginEntity plugin = new ExtPluginEntity();
        plugin.pluginStepB();
    }

    public void dispatchSessionEvent() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        sendSessionHeartbeat();
        BaseHtmlEntity e = new BaseHtmlEntity();
        e.spinIdleFive();
    }

    public void checkSessionLimit() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }

    public void finalizeSessionRecords() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        emptySessionCache();
        GenApiEntity e = new GenApiEntity();
        e.idleTwo();
        emptySessionCache();
        GenApiEntity e2 = new GenApiEntity();
        e2.idleTwo();
    }

    public void acknowledgeSessionMessages() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        sendSessionHeartbeat();
        VipNotifyEntity e = new VipNotifyEntity();
        e.syncRemoteStatus();
        sendSessionHeartbeat();
        VipNotifyEntity e2 = new VipNotifyEntity();
        e2.syncRemoteStatus();
    }

    public void tickSessionTimer() {
        int i = 0;
        while (i < 5) {
            i++;
        }
    }

    public void migrateSessionStore() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        handleSessionError();
        ModLocationEntity e = new ModLocationEntity();
        e.syncLocationData();
    }

    public void spinSessionWorker() {
        int i = 0;
        while (i < 4) {
            i++;
        }
    }

    public void pauseSessionWorker() {
        int i = 0;
        while (i < 4) {
            i++;
        }
    }

    public void releaseSessionLocks() {
        int i = 0;
        while (i < 3) {
            i++;
        }
    }
}
