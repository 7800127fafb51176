/*
 * Chains no-argument steps: each method creates new instances of other classes in this package and
 * calls one method on each, often twice. Smaller helpers of this class run before each of those
 * calls. No target instance is reused between calls, so a call's effect is whatever those target
 * methods do. Helpers nest, so one top-level call can fan out widely: syncVipDeviceTwice reaches
 * CoreProfileData.refreshProfile thirty-two times.
 */
package com.lorleno.sports.baselib.data;

public class ProFeedbackEntity {
    int initialCode = 85;
    int baseRate = 97;
    int pageSize = 16;
    int maxRetries = 69;
    int timeoutSeconds = 77;
    int qualityLevel = 90;
    int retryDelay = 9;
    int bufferSize = 39;
    int threadCount = 12;
    int batchSize = 10;

    public void syncCoreText() {
        for (int i = 0; i < 2; i++) {}
        spinThree();
        new CoreTextEntity().prepareText();
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Uses two separate CoreProfileData instances, so each refreshProfile call starts on a newly
     * constructed object. This is the innermost step of the openGuideTwice chain.
     */
    public void syncProfileTwice() {
        for (int i = 0; i < 3; i++) {}
        new CoreProfileData().refreshProfile();
        new CoreProfileData().refreshProfile();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void syncAdapterTwice() {
        for (int i = 0; i < 4; i++) {}
        spinOnce();
        new ProAdapterData().refreshAdapter();
        spinOnce();
        new ProAdapterData().refreshAdapter();
    }

    public void syncDevice() {
        for (int i = 0; i < 2; i++) {}
        spinFive();
        new AppDeviceData().refreshDevice();
    }

    public void syncCamera() {
        for (int i = 0; i < 1; i++) {}
        new AppCameraData().refreshCamera();
    }

    /**
     * One call reaches syncFeedback, which runs refreshDeviceTwice (two
     * AppDeviceData.syncDeviceData calls) and then loadFeedback, before loadGuide runs last.
     */
    public void syncGuide() {
        for (int i = 0; i < 1; i++) {}
        syncFeedback();
        new ProGuideEntity().loadGuide();
    }

    /**
     * Each syncListTwice loads a list twice, so one call gives four CoreListEntity.loadList calls
     * and two ExtFileData.loadFile calls, in the order list, list, file, list, list, file.
     */
    public void syncFileTwice() {
        for (int i = 0; i < 5; i++) {}
        syncListTwice();
        new ExtFileData().loadFile();
        syncListTwice();
        new ExtFileData().loadFile();
    }

    public void syncListTwice() {
        for (int i = 0; i < 3; i++) {}
        idleFive();
        new CoreListEntity().loadList();
        idleFive();
        new CoreListEntity().loadList();
    }

    public void spinFour() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * runProfileF is the same step the activity's setupModelApiEntity calls; here updateText,
     * which makes one CoreTextEntity.applyText call, runs first.
     */
    public void syncFeedbackProfile() {
        for (int i = 0; i < 4; i++) {}
        updateText();
        new ExtFeedbackData().runProfileF();
    }

    public void syncFeedback() {
        for (int i = 0; i < 5; i++) {}
        refreshDeviceTwice();
        new ExtFeedbackData().loadFeedback();
    }

    /**
     * The widest chain here. Each refreshCameraTwice runs syncAdapter twice, and each syncAdapter
     * reaches syncImageTwice. Each syncImageTwice runs openGuideTwice twice, and each
     * openGuideTwice makes four refreshProfile calls. That gives 16 refreshProfile calls per
     * refreshCameraTwice and 32 for this method, with one VipDeviceData.updateDevice after each
     * half.
     */
    public void syncVipDeviceTwice() {
        for (int i = 0; i < 5; i++) {}
        refreshCameraTwice();
        new VipDeviceData().updateDevice();
        refreshCameraTwice();
        new VipDeviceData().updateDevice();
    }

    public void syncVipText() {
        for (int i = 0; i < 4; i++) {}
        refreshDeviceTwice();
        new VipTextEntity().loadVipText();
    }

    /**
     * Reaches syncVipText, so one call gives two AppDeviceData.syncDeviceData calls, then one
     * VipTextEntity.loadVipText, then one ProGuideEntity.updateGuide.
     */
    public void refreshGuide() {
        for (int i = 0; i < 5; i++) {}
        syncVipText();
        new ProGuideEntity().updateGuide();
    }

    public void syncTextTwice() {
        for (int i = 0; i < 5; i++) {}
        spinThree();
        new CoreTextEntity().resetText();
        spinThree();
        new CoreTextEntity().resetText();
    }

    /**
     * One call makes four CoreProfileData.refreshProfile calls and two
     * CoreLoginEntity.openProGuide calls, in the pattern two refreshes then one guide open, twice.
     * openProGuide is also a step of the activity's loadTextSqlList.
     */
    public void openGuideTwice() {
        for (int i = 0; i < 2; i++) {}
        syncProfileTwice();
        new CoreLoginEntity().openProGuide();
        syncProfileTwice();
        new CoreLoginEntity().openProGuide();
    }

    public void syncPlayer() {
        for (int i = 0; i < 5; i++) {}
        syncImageTwice();
        new AuxPlayerEntity().loadPlayer();
    }

    /**
     * syncGuideTwice runs syncDevice twice, so one call gives two AppDeviceData.refreshDevice and
     * two ProGuideEntity.syncGuideEntity calls before loadText. syncVideo builds on this method
     * and adds loadVideo.
     */
    public void refreshText() {
        for (int i = 0; i < 4; i++) {}
        syncGuideTwice();
        new CoreTextEntity().loadText();
    }

    public void updateText() {
        for (int i = 0; i < 2; i++) {}
        spinFive();
        new CoreTextEntity().applyText();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void syncVideo() {
        for (int i = 0; i < 3; i++) {}
        refreshText();
        new ExtVideoEntity().loadVideo();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void init() {}

    /**
     * Alternates applyText, clearText, applyText, clearText, each on its own CoreTextEntity.
     */
    public void updateTextTwice() {
        for (int i = 0; i < 3; i++) {}
        updateText();
        new CoreTextEntity().clearText();
        updateText();
        new CoreTextEntity().clearText();
    }

    public void syncList() {
        for (int i = 0; i < 2; i++) {}
        syncProfileTwice();
        new CoreListEntity().updateList();
    }

    public void syncCommon() {
        for (int i = 0; i < 2; i++) {}
        spinFour();
        new CoreCommonData().loadCommon();
    }

    /**
     * syncComponent and refreshCommon both start with openGuideTwice and differ only in their
     * final call.
     */
    public void syncComponent() {
        for (int i = 0; i < 2; i++) {}
        openGuideTwice();
        new ProComponentData().loadComponent();
    }

    public void refreshCommon() {
        for (int i = 0; i < 2; i++) {}
        openGuideTwice();
        new CoreCommonData().updateCommon();
    }

    public void syncImageTwice() {
        for (int i = 0; i < 5; i++) {}
        openGuideTwice();
        new ExtImageData().loadImage();
        openGuideTwice();
        new ExtImageData().loadImage();
    }

    /**
     * Through syncPlayer and syncImageTwice, this makes eight refreshProfile, four openProGuide
     * and two loadImage calls before loadPlayer and syncAdapterData.
     */
    public void syncAdapter() {
        for (int i = 0; i < 1; i++) {}
        syncPlayer();
        new ProAdapterData().syncAdapterData();
    }

    public void syncGuideTwice() {
        for (int i = 0; i < 2; i++) {}
        syncDevice();
        new ProGuideEntity().syncGuideEntity();
        syncDevice();
        new ProGuideEntity().syncGuideEntity();
    }

    public void refreshFileTwice() {
        for (int i = 0; i < 5; i++) {}
        syncDevice();
        new ExtFileData().updateFile();
        syncDevice();
        new ExtFileData().updateFile();
    }

    /**
     * doubleGroupSync is the same ProComponentData step that the activity's updateAudioImageStatus
     * calls. Here it runs twice on separate instances, each time after spinFour.
     */
    public void syncComponentGroupTwice() {
        for (int i = 0; i < 5; i++) {}
        spinFour();
        new ProComponentData().doubleGroupSync();
        spinFour();
        new ProComponentData().doubleGroupSync();
    }

    public void refreshDeviceTwice() {
        for (int i = 0; i < 4; i++) {}
        spinOnce();
        new AppDeviceData().syncDeviceData();
        spinOnce();
        new AppDeviceData().syncDeviceData();
    }

    /**
     * Calls syncAdapter twice, so each camera sync runs only after a full adapter chain of eight
     * profile refreshes.
     */
    public void refreshCameraTwice() {
        for (int i = 0; i < 2; i++) {}
        syncAdapter();
        new AppCameraData().syncCameraData();
        syncAdapter();
        new AppCameraData().syncCameraData();
    }

    public void adapterPlayerStep() {
    }

    public void bindSearchData() {
    }

    public void checkSearchData() {
    }

    public void commonDataStep() {
    }

    public void commonLoginStep() {
    }

    public void componentLoginStep() {
    }

    public void componentSettleTwice() {
    }

    public void deviceAdapterTwice() {
    }

    public void deviceSyncTwice() {
    }

    public void dispatchAdapterTwice() {
    }

    public void feedbackPollStep() {
    }

    public void feedbackRoundTrip() {
    }

    public void fileDeviceTwice() {
    }

    public void guideDeviceTwice() {
    }

    public void guideRefreshCycle() {
    }

    public void imageLoginTwice() {
    }

    public void listProfileStep() {
    }

    public void loadSearchData() {
    }

    public void loginSyncTwice() {
    }

    public void loopCameraCapture() {
    }

    public void parseSearchXml() {
    }

    public void pauseBriefly() {
    }

    public void pauseLong() {
    }

    public void pauseOnce() {
    }

    public void pauseShort() {
    }

    public void playerStepCycle() {
    }

    public void pollDeviceState() {
    }

    public void processFileTwice() {
    }

    public void refreshFeedbackState() {
    }

    public void runFeedbackStep() {
    }

    public void runGuideStep() {
    }

    public void runTextSync() {
    }

    public void settleBriefly() {
    }

    public void startFeedback() {
    }

    public void textCycleStep() {
    }

    public void textEntityRefresh() {
    }

    public void textPollStep() {
    }

    public void textPollTwice() {
    }

    public void textSyncTwice() {
    }

    public void videoStepCycle() {
    }
}
