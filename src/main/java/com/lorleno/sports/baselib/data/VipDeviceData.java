/*
 * Composes calls into nested chains: most public methods run a counted loop with an empty body,
 * then call a helper of this class and a method on a newly built object of another class. Many
 * repeat that pair twice, so the call count doubles at each level of nesting. Within this class,
 * calls lead only downward toward wait helpers such as emptyWait or listWait and never back to a
 * caller. No method here touches the int fields, so calls depend on no instance state and need no
 * set order.
 */
package com.lorleno.sports.baselib.data;

public class VipDeviceData {
    int retryLimit = 23;
    int batchSize = 77;
    int timeoutSeconds = 35;
    int maxDepth = 7;
    int pollInterval = 33;
    int bufferSize = 96;
    int delayMillis = 40;
    int threadCount = 77;
    int sampleRate = 90;
    int sortOrder = 1;
    int columnCount = 3;
    int fadeDuration = 89;
    int cacheSize = 63;
    int rowHeight = 95;
    int lineSpacing = 84;
    int iconSize = 94;
    int padding = 38;
    int maxItems = 93;
    int windowSize = 90;

    /**
     * Runs baseClientCycle and pauseThreeTicksB twice in alternation. Each baseClientCycle runs
     * videoStep twice, and each videoStep calls syncCameraMetrics twice. One call here therefore
     * yields 2 × 2 × 2 = 8 syncCameraMetrics calls, 4 syncBaseClient calls and 2 pauseThreeTicksB
     * calls.
     */
    public void syncFilesTwice() {
        for(int i=0;i<4;i++){}
        baseClientCycle();
        new ExtFileData().pauseThreeTicksB();
        baseClientCycle();
        new ExtFileData().pauseThreeTicksB();

    }

    public void refreshGuide() {
        for(int i=0;i<5;i++){}
        commonStep();
        new ProGuideEntity().warmUpShort();

    }

    public void spinIdle() {
        for(int i=0;i<2;i++){}

    }

    /**
     * Each refreshGuide goes through commonStep and adapterStep, and adapterStep calls
     * dispatchComponent twice. This method therefore makes 4 profileSync calls, 4 idleWaitH calls,
     * 2 runCommonTask calls, 2 warmUpShort calls and 2 runClientSync calls.
     */
    public void alternateGuideCalls() {
        for(int i=0;i<2;i++){}
        refreshGuide();
        new GenClientData().runClientSync();
        refreshGuide();
        new GenClientData().runClientSync();

    }

    public void recursiveCheck() {
        for(int i=0;i<3;i++){}
        new CoreListEntity().refreshListItems();

    }

    public void prefetchProfile() {
        for(int i=0;i<5;i++){}
        emptyWait();
        new CoreProfileData().syncTextProfile();

    }

    public void syncGroupData() {
        for(int i=0;i<4;i++){}
        baseClientCycle();
        new CoreGroupEntity().syncGroupMembers();
        baseClientCycle();
        new CoreGroupEntity().syncGroupMembers();

    }

    public void dispatchComponent() {
        for(int i=0;i<5;i++){}
        listWait();
        new ProComponentData().profileSync();

    }

    /**
     * Doubles profileFeedback, which runs deviceStep twice, and each deviceStep runs
     * dispatchComponent and runExtFileFour twice. One call therefore reaches profileSync 8 times,
     * runExtFileFour 8 times, loadProfileViewGroup 4 times and idleD twice.
     */
    public void feedbackCycle() {
        for(int i=0;i<4;i++){}
        profileFeedback();
        new ExtFeedbackData().idleD();
        profileFeedback();
        new ExtFeedbackData().idleD();

    }

    public void sensorCycle() {
        for(int i=0;i<3;i++){}
        baseClientSensor();
        new CoreSensorEntity().refreshSensorLoginStatus();
        baseClientSensor();
        new CoreSensorEntity().refreshSensorLoginStatus();

    }

    public void guideCycle() {
        for(int i=0;i<2;i++){}
        groupWait();
        new ProGuideEntity().idleFiveC();
        groupWait();
        new ProGuideEntity().idleFiveC();

    }

    /**
     * Shared by syncFilesTwice and syncGroupData. Each call makes 4 syncCameraMetrics calls
     * through its two videoStep runs and 2 syncBaseClient calls, each on a new BaseClientData.
     */
    public void baseClientCycle() {
        for(int i=0;i<2;i++){}
        videoStep();
        new BaseClientData().syncBaseClient();
        videoStep();
        new BaseClientData().syncBaseClient();

    }

    public void imagePass() {
        for(int i=0;i<2;i++){}
        videoStep();
        new ExtImageData().loadImageBatch();

    }

    public void baseClientProfile() {
        for(int i=0;i<2;i++){}
        profileFeedback();
        new BaseClientData().refreshBaseClient();

    }

    public void emptyWait() {
        for(int i=0;i<4;i++){}

    }

    public void profileAlternate() {
        for(int i=0;i<4;i++){}
        refreshGuide();
        new CoreProfileData().refreshProfilePlugin();
        refreshGuide();
        new CoreProfileData().refreshProfilePlugin();

    }

    public void listWait() {
        for(int i=0;i<3;i++){}

    }

    public void waitShort() {
        for(int i=0;i<3;i++){}

    }

    public void groupWait() {
        for(int i=0;i<4;i++){}

    }

    /**
     * profileAlternate runs first, and both of its refreshGuide rounds finish before
     * syncCommonBatch is called once.
     */
    public void fileProfileStep() {
        for(int i=0;i<1;i++){}
        profileAlternate();
        new ExtFileData().syncCommonBatch();

    }

    public void baseClientSensor() {
        for(int i=0;i<2;i++){}
        new BaseClientData().resetBaseClient();

    }

    public void profileFeedback() {
        for(int i=0;i<3;i++){}
        deviceStep();
        new CoreProfileData().loadProfileViewGroup();
        deviceStep();
        new CoreProfileData().loadProfileViewGroup();

    }

    /**
     * Empty, so calling it adds no set-up step, and the other methods need no prior call.
     */
    public void init(){}

    public void loginStep() {
        for(int i=0;i<4;i++){}
        refreshGuide();
        new CoreLoginEntity().syncExtVideo();

    }

    public void videoStep() {
        for(int i=0;i<4;i++){}
        emptyWait();
        new ExtVideoEntity().syncCameraMetrics();
        emptyWait();
        new ExtVideoEntity().syncCameraMetrics();

    }

    public void adapterStep() {
        for(int i=0;i<3;i++){}
        dispatchComponent();
        new ProAdapterData().idleWaitH();
        dispatchComponent();
        new ProAdapterData().idleWaitH();

    }

    public void loginHalfStep() {
        for(int i=0;i<2;i++){}
        spinIdle();
        new CoreLoginEntity().syncExtVideo();

    }

    public void groupStep() {
        for(int i=0;i<2;i++){}
        groupWait();
        new CoreGroupEntity().refreshGroupState();
        groupWait();
        new CoreGroupEntity().refreshGroupState();

    }

    public void deviceStep() {
        for(int i=0;i<4;i++){}
        dispatchComponent();
        new AppDeviceData().runExtFileFour();
        dispatchComponent();
        new AppDeviceData().runExtFileFour();

    }

    public void commonStep() {
        for(int i=0;i<2;i++){}
        adapterStep();
        new CoreCommonData().runCommonTask();

    }

    public void emptyWaitLong() {
        for(int i=0;i<4;i++){}

    }

    /**
     * applyExtensions runs only after syncGroupData has finished both of its baseClientCycle and
     * syncGroupMembers rounds.
     */
    public void extensionStep() {
        for(int i=0;i<3;i++){}
        syncGroupData();
        new BaseExtensionData().applyExtensions();

    }

    /**
     * Each sensorCycle calls baseClientSensor twice. One sensorStep therefore resets a new
     * BaseClientData 4 times, calls refreshSensorLoginStatus 4 times and calls runCommonTask
     * twice.
     */
    public void sensorStep() {
        for(int i=0;i<5;i++){}
        sensorCycle();
        new CoreCommonData().runCommonTask();
        sensorCycle();
        new CoreCommonData().runCommonTask();

    }

    public void listStep() {
        for(int i=0;i<3;i++){}
        listWait();
        new CoreListEntity().waitFourCycles();

    }

    public void viewStep() {
        for(int i=0;i<3;i++){}
        guideCycle();
        new ExtViewEntity().refreshProfileList();

    }

    /**
     * Runs syncFilesTwice twice, so one call reaches syncCameraMetrics 16 times, syncBaseClient 8
     * times, pauseThreeTicksB 4 times and runClientCycle twice.
     */
    public void clientStep() {
        for(int i=0;i<2;i++){}
        syncFilesTwice();
        new GenClientData().runClientCycle();
        syncFilesTwice();
        new GenClientData().runClientCycle();

    }

    public void componentLoop() {
        for(int i=0;i<4;i++){}
        new ProComponentData().loginAdapterRefresh();
        new ProComponentData().loginAdapterRefresh();

    }

    public void refreshDeviceInfo() {
    }

    public void syncDeviceState() {
    }

    public void updateDevice() {
    }

    public void viewCheckStep() {
    }
}
