/*
 * Holds fixed int settings and public methods that form call chains. Most non-empty methods first
 * run a loop with an empty body a fixed number of times. They then call a local helper and a
 * method on a newly created entity, and often repeat both calls. init has no body, so no call
 * order is required, and the methods from attachBase onward are empty.
 */
package com.lorleno.sports1.app.entity;

public class ExtComponentEntity {

    int bufferSize = 49;
    int pageLimit = 56;
    int retryCount = 56;
    int timeoutMs = 73;
    int maxItems = 77;
    int offsetX = 29;
    int level = 5;
    int sizeLimit = 21;
    int batchSize = 49;
    int ticks = 36;
    int delay = 34;
    int threshold = 50;
    int windowSize = 72;
    int flags = 51;
    int codeValue = 54;

    /**
     * Runs relayReport on two separate new GenJsonData instances.
     */
    public void retryForever() {

        for (int i = 0; i < 5; i++) {
        }


        new GenJsonData().relayReport();


        new GenJsonData().relayReport();

    }

    public void spin() {

        for (int i = 0; i < 5; i++) {
        }

    }

    /**
     * Each call makes two fetchCameraInfo calls, each on a new AuxCameraData, with an idleWait
     * before each one.
     */
    public void checkCamera() {

        for (int i = 0; i < 4; i++) {
        }

        idleWait();

        new AuxCameraData().fetchCameraInfo();

        idleWait();

        new AuxCameraData().fetchCameraInfo();

    }

    /**
     * Because syncPair itself calls locIdleB twice, one call here gives four locIdleB calls and
     * two refreshMatchAuth calls.
     */
    public void flushPairs() {

        for (int i = 0; i < 2; i++) {
        }

        syncPair();

        new CoreAuthEntity().refreshMatchAuth();

        syncPair();

        new CoreAuthEntity().refreshMatchAuth();

    }

    public void relayDevice() {

        for (int i = 0; i < 4; i++) {
        }

        waitShort();

        new BaseDeviceData().runReportThree();

        waitShort();

        new BaseDeviceData().runReportThree();

    }

    public void waitShort() {

        for (int i = 0; i < 2; i++) {
        }

    }

    public void init() {

    }

    public void syncPair() {

        for (int i = 0; i < 1; i++) {
        }

        idleWait();

        new ProLocationEntity().locIdleB();

        idleWait();

        new ProLocationEntity().locIdleB();

    }

    /**
     * Each call runs checkCamera twice, which adds up to four fetchCameraInfo calls and two
     * runUtilsCheck calls.
     */
    public void dispatchUtils() {

        for (int i = 0; i < 1; i++) {
        }

        checkCamera();

        new ModUtilsEntity().runUtilsCheck();

        checkCamera();

        new ModUtilsEntity().runUtilsCheck();

    }

    public void pauseBriefly() {

        for (int i = 0; i < 2; i++) {
        }

    }

    public void reloadAuthState() {

        for (int i = 0; i < 5; i++) {
        }

        notifyView();

        new AuxAuthData().runNotifyCheck();

        notifyView();

        new AuxAuthData().runNotifyCheck();

    }

    public void handleSession() {

        for (int i = 0; i < 1; i++) {
        }

        idleWait();

        new VipSessionData().invokeVipApi();

    }

    public void idleWait() {

        for (int i = 0; i < 4; i++) {
        }

    }

    public void notifyView() {

        for (int i = 0; i < 3; i++) {
        }

        pauseBriefly();

        new XmViewEntity().refreshTokenView();

    }

    /**
     * Goes through flushPairs, so one batch gives four locIdleB calls, two refreshMatchAuth calls
     * and one sendNotifications call.
     */
    public void processBatch() {

        for (int i = 0; i < 5; i++) {
        }

        flushPairs();

        new VipSettingData().sendNotifications();

    }

    /**
     * The deepest chain in the class. It runs renderHtml, then dispatchUtils, then checkCamera
     * twice, which gives four fetchCameraInfo calls before runExtDeviceCycle.
     */
    public void prepareChat() {

        for (int i = 0; i < 2; i++) {
        }

        renderHtml();

        new ModChatData().runExtDeviceCycle();

    }

    public void fetchClient() {

        for (int i = 0; i < 3; i++) {
        }

        idleWait();

        new AuxClientData().runPluginSync();

    }

    /**
     * scheduleRetryTask runs only after all of dispatchUtils' camera and utils calls have
     * returned.
     */
    public void renderHtml() {

        for (int i = 0; i < 4; i++) {
        }

        dispatchUtils();

        new CoreHtmlEntity().scheduleRetryTask();

    }

    public void attachBase() {
    }

    public void attachComponent() {
    }

    public void attachMain() {
    }

    public void buildComponentDetail() {
    }

    public void detachComponent() {
    }

    public void drawComponent() {
    }

    public void finishDetail() {
    }

    public void invalidateComponent() {
    }

    public void layoutComponent() {
    }

    public void loadComponent() {
    }

    public void loadComponentPlayers() {
    }

    public void loadDetail() {
    }

    public void measureComponent() {
    }

    public void processComponentTeam() {
    }

    public void refreshComponentData() {
    }

    public void renderComponentDetail() {
    }

    public void restoreComponentState() {
    }

    public void saveComponentState() {
    }

    public void sortComponentPlayers() {
    }

    public void syncComponentData() {
    }
}
