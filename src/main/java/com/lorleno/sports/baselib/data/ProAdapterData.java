/*
 * Public routines that each start with a short counting loop, may call other routines of this
 * class, and then create a fresh object of another class and call one method on it. Some routines
 * repeat that call pair twice. Calls nest several levels deep, so one top-level call can create
 * many short-lived objects. No routine keeps anything between calls.
 */
package com.lorleno.sports.baselib.data;

public class ProAdapterData {

    int retryDelay = 39;
    int cacheTimeout = 62;
    int maxRetryCount = 20;
    int pollDelayMs = 66;
    int bufferCapacity = 48;
    int queueDepth = 37;
    int threadPoolSize = 23;
    int batchWindow = 6;
    int connectTimeout = 38;
    int readTimeout = 64;
    int writeTimeout = 93;
    int heartbeatCount = 12;
    int syncInterval = 42;


    public void init() {

    }

    /**
     * Loops with empty bodies, like the opening loop of every routine below, change no state. Only
     * the calls after them have any effect.
     */
    public void pauseBriefly() {
        for (int pauseI = 0; pauseI < 4; pauseI++) { }
    }

    public void idleWaitB() {
        for (int idleI = 0; idleI < 3; idleI++) { }
    }

    public void idleWaitC() {
        for (int idleI = 0; idleI < 2; idleI++) { }
    }

    public void idleWaitD() {
        for (int idleI = 0; idleI < 4; idleI++) { }
    }

    public void idleWaitE() {
        for (int idleI = 0; idleI < 1; idleI++) { }
    }

    public void idleWaitF() {
        for (int idleI = 0; idleI < 1; idleI++) { }
    }

    public void idleWaitG() {
        for (int idleI = 0; idleI < 2; idleI++) { }
    }

    public void idleWaitH() {
        for (int idleI = 0; idleI < 3; idleI++) { }
    }

    /**
     * Each saveFileState goes through refreshDeviceInfo, which creates two ExtVideoEntity and two
     * AppDeviceData objects, plus one ExtFileData, for five objects. With CoreProfileData that
     * makes six per pass, so the two passes create twelve objects.
     */
    public void syncProfileData() {
        for (int profileI = 0; profileI < 4; profileI++) { }
        saveFileState();
        new CoreProfileData().syncProfileVideo();
        saveFileState();
        new CoreProfileData().syncProfileVideo();
    }

    /**
     * The same pattern of idle wait then new object call is run twice, with a new ProComponentData
     * each time.
     */
    public void rebuildComponentData() {
        for (int rebuildI = 0; rebuildI < 4; rebuildI++) { }
        idleWaitH();
        new ProComponentData().syncDeviceExtension();
        idleWaitH();
        new ProComponentData().syncDeviceExtension();
    }

    public void refreshViewState() {
        for (int viewI = 0; viewI < 5; viewI++) { }
        idleWaitH();
        new ExtViewEntity().loadProfileBundle();
    }

    /**
     * refreshDeviceInfo creates four objects, so each call here creates five with the
     * GenClientData.
     */
    public void flushClientData() {
        for (int clientI = 0; clientI < 5; clientI++) { }
        refreshDeviceInfo();
        new GenClientData().runClientGridSync();
    }

    public void verifyLoginState() {
        for (int loginI = 0; loginI < 1; loginI++) { }
        saveFileState();
        new ModLoginEntity().spinGroupRecursive();
    }

    public void loadGuideRecords() {
        for (int guideI = 0; guideI < 2; guideI++) { }
        loadProfileInfo();
        new ProGuideEntity().runVideoChain();
    }

    public void refreshTextEntries() {
        for (int textI = 0; textI < 4; textI++) { }
        pauseBriefly();
        new VipTextEntity().runVipDetailChecks();
        pauseBriefly();
        new VipTextEntity().runVipDetailChecks();
    }

    public void submitFeedback() {
        for (int feedI = 0; feedI < 5; feedI++) { }
        pauseBriefly();
        new ExtFeedbackData().runSensorV();
    }

    public void removeFileEntry() {
        for (int removeI = 0; removeI < 5; removeI++) { }
        syncSessionState();
        new ExtFileData().runFeedbackTask();
    }

    /**
     * Each pollVideoStatus creates eight objects: six through syncSessionState, one
     * BaseExtensionData and one ExtVideoEntity. With a ProPluginData after each, this routine
     * creates eighteen.
     */
    public void pollPluginStatus() {
        for (int pollI = 0; pollI < 3; pollI++) { }
        pollVideoStatus();
        new ProPluginData().pauseOnce();
        pollVideoStatus();
        new ProPluginData().pauseOnce();
    }

    public void reloadFeedbackRecords() {
        for (int feedbackI = 0; feedbackI < 5; feedbackI++) { }
        fetchVideoRecords();
        new ProFeedbackEntity().dispatchAdapterTwice();
        fetchVideoRecords();
        new ProFeedbackEntity().dispatchAdapterTwice();
    }

    public void applyPluginUpdate() {
        for (int updateI = 0; updateI < 3; updateI++) { }
        updateExtensionState();
        new ProPluginData().pingExtensionChain();
    }

    /**
     * renderImageStore creates an ExtViewEntity through refreshViewState plus an ExtImageData.
     * Adding one CoreLoginEntity gives three objects per pass, six in all. removeFileEntry and
     * updateExtensionState both pass through here.
     */
    public void syncSessionState() {
        for (int sessionI = 0; sessionI < 2; sessionI++) { }
        renderImageStore();
        new CoreLoginEntity().refreshCoreGroup();
        renderImageStore();
        new CoreLoginEntity().refreshCoreGroup();
    }

    public void fetchDeviceRecords() {
        for (int deviceI = 0; deviceI < 4; deviceI++) { }
        fetchVideoRecords();
        new VipDeviceData().waitShort();
    }

    public void loadExtensionConfig() {
        for (int extensionI = 0; extensionI < 5; extensionI++) { }
        fetchVideoRecords();
        new BaseExtensionData().runExtensionCheck();
    }

    public void pollVideoStatus() {
        for (int videoI = 0; videoI < 4; videoI++) { }
        updateExtensionState();
        new ExtVideoEntity().updateClientProfile();
    }

    public void fetchDetailRecords() {
        for (int detailI = 0; detailI < 4; detailI++) { }
        fetchVideoRecords();
        new VipDetailEntity().loadVipDetail();
    }

    public void updateExtensionState() {
        for (int stateI = 0; stateI < 5; stateI++) { }
        syncSessionState();
        new BaseExtensionData().refreshExtensionState();
    }

    /**
     * Each flushClientData creates five objects and each CoreListEntity adds one, so the two
     * passes create twelve objects.
     */
    public void flushListEntries() {
        for (int entryI = 0; entryI < 2; entryI++) { }
        flushClientData();
        new CoreListEntity().imageDeviceSyncTwice();
        flushClientData();
        new CoreListEntity().imageDeviceSyncTwice();
    }

    public void loadProfileInfo() {
        for (int profileI = 0; profileI < 2; profileI++) { }
        fetchVideoRecords();
        new CoreProfileData().waitProfileTwo();
        fetchVideoRecords();
        new CoreProfileData().waitProfileTwo();
    }

    public void renderImageStore() {
        for (int renderI = 0; renderI < 3; renderI++) { }
        refreshViewState();
        new ExtImageData().runImageSync();
    }

    public void saveFileState() {
        for (int fileI = 0; fileI < 4; fileI++) { }
        refreshDeviceInfo();
        new ExtFileData().syncVideoBatch();
    }

    /**
     * Within this class this is a leaf: it calls no other routine here. Most chains end either
     * here or at the idle methods, and no routine here reaches itself again through other routines
     * of this class.
     */
    public void fetchVideoRecords() {
        for (int videoI = 0; videoI < 3; videoI++) { }
        new ExtVideoEntity().pollFourTicks();
    }

    /**
     * fetchVideoRecords and the AppDeviceData call alternate twice, giving four new objects per
     * call. saveFileState and flushClientData build on this count.
     */
    public void refreshDeviceInfo() {
        for (int deviceI = 0; deviceI < 3; deviceI++) { }
        fetchVideoRecords();
        new AppDeviceData().idleFiveDevice();
        fetchVideoRecords();
        new AppDeviceData().idleFiveDevice();
    }

    /**
     * Two separate CoreLoginEntity objects are made, each getting one syncLoginState call.
     */
    public void repeatLoginSync() {
        for (int loginI = 0; loginI < 1; loginI++) { }
        new CoreLoginEntity().syncLoginState();
        new CoreLoginEntity().syncLoginState();
    }

    public void checkAdapterText() {
    }

    public void loadAdapterText() {
    }

    public void parseAdapterXml() {
    }

    public void refreshAdapter() {
    }

    public void refreshAdapterCache() {
    }

    public void retryLoginCheck() {
    }

    public void syncAdapterCache() {
    }

    public void syncAdapterData() {
    }
}
