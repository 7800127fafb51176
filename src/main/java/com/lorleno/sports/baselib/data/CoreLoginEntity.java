/*
 * Runs fixed-order chains of calls into other classes. Each entry method first runs a local
 * helper, then calls one method on a new object of another class, and many methods repeat that
 * pair twice, so counts double at each level. The chains end in waitTick, waitShortTick or
 * waitLongTick, which only iterate a few times, or in outside calls. No method takes arguments or
 * returns a value, so within this class a call's result is the ordered sequence of outside calls
 * it makes.
 */
package com.lorleno.sports.baselib.data;

public class CoreLoginEntity {

    /**
     * Per-instance values fixed at construction; no method below assigns them.
     */
    int loginRetryLimit = 88;
    int sessionTimeoutSec = 35;
    int tokenRefreshCount = 17;
    int deviceBindFlag = 91;
    int accountLockLevel = 91;
    int passwordMinLength = 33;
    int captchaThreshold = 97;
    int smsCodeLength = 94;
    int offlineGraceDays = 62;
    int loginAttemptWindow = 70;
    int sessionKeepAliveSec = 98;
    int thirdPartyLoginType = 21;
    int deviceTrustLevel = 34;
    int loginCookieVersion = 76;

    public void init() {}

    /**
     * Waits one tick, then asks a fresh GenClientData for its client step; checkClientProfile and
     * syncClientComponent build on this pair.
     */
    public void pollGenClient() {
        for (int retry = 0; retry < 2; retry++) {}
        waitTick();
        new GenClientData().runClientStep();
    }

    /**
     * Interleaves client and component steps: runClientStep, runComponentClient, runClientStep,
     * runComponentClient.
     */
    public void syncClientComponent() {
        for (int retry = 0; retry < 2; retry++) {}
        pollGenClient();
        new ProComponentData().runComponentClient();
        pollGenClient();
        new ProComponentData().runComponentClient();
    }

    public void waitTick() {
        for (int wait = 0; wait < 3; wait++) {}
    }

    public void waitShortTick() {
        for (int wait = 0; wait < 1; wait++) {}
    }

    /**
     * Each camera tick runs on its own AppCameraData, after one short wait.
     */
    public void refreshCameraTwice() {
        for (int pass = 0; pass < 2; pass++) {}
        waitShortTick();
        new AppCameraData().runCameraTick();
        waitShortTick();
        new AppCameraData().runCameraTick();
    }

    /**
     * Each refreshCameraStatus leads to one syncCameraDevices, which issues eight runComponentTick
     * calls, so one call here issues 16, plus two emptyWaitLong calls.
     */
    public void syncVipDevice() {
        for (int sync = 0; sync < 5; sync++) {}
        refreshCameraStatus();
        new VipDeviceData().emptyWaitLong();
        refreshCameraStatus();
        new VipDeviceData().emptyWaitLong();
    }

    /**
     * refreshGroupFeedbackTwice makes two runBaseExtensionB and two refreshGroupCache calls, so
     * this method makes four of each, with runPairA closing each half.
     */
    public void refreshGroupFeedback() {
        for (int warmup = 0; warmup < 4; warmup++) {}
        refreshGroupFeedbackTwice();
        new ExtFeedbackData().runPairA();
        refreshGroupFeedbackTwice();
        new ExtFeedbackData().runPairA();
    }

    /**
     * Runs the whole group feedback sequence once before ProGuideEntity.runGuideFeedback.
     */
    public void refreshGuideFeedback() {
        for (int warmup = 0; warmup < 4; warmup++) {}
        refreshGroupFeedback();
        new ProGuideEntity().runGuideFeedback();
    }

    public void refreshGroupFeedbackTwice() {
        for (int pass = 0; pass < 3; pass++) {}
        syncCameraGroup();
        new CoreGroupEntity().refreshGroupCache();
        syncCameraGroup();
        new CoreGroupEntity().refreshGroupCache();
    }

    public void syncCameraGroup() {
        for (int cycle = 0; cycle < 2; cycle++) {}
        new AppCameraData().runBaseExtensionB();
    }

    public void checkClientProfile() {
        for (int prof = 0; prof < 2; prof++) {}
        pollGenClient();
        new VipDeviceData().adapterStep();
    }

    /**
     * syncExtVideo finishes its 16 component ticks and two prepareVideoPlugin calls before
     * syncGroupState runs.
     */
    public void refreshCoreGroup() {
        for (int blend = 0; blend < 5; blend++) {}
        syncExtVideo();
        new CoreGroupEntity().syncGroupState();
    }

    public void syncCoreGroupTick() {
        for (int tick = 0; tick < 1; tick++) {}
        waitTick();
        new CoreGroupEntity().pollGroupTick();
        waitTick();
        new CoreGroupEntity().pollGroupTick();
    }

    public void syncExtVideo() {
        for (int sync = 0; sync < 2; sync++) {}
        syncCameraDevices();
        new ExtVideoEntity().prepareVideoPlugin();
        syncCameraDevices();
        new ExtVideoEntity().prepareVideoPlugin();
    }

    /**
     * Two refreshCoreGroup passes give 32 runComponentTick, four prepareVideoPlugin and two
     * syncGroupState calls, each pass closed by refreshViewEntity.
     */
    public void refreshExtViewTwice() {
        for (int chk = 0; chk < 2; chk++) {}
        refreshCoreGroup();
        new ExtViewEntity().refreshViewEntity();
        refreshCoreGroup();
        new ExtViewEntity().refreshViewEntity();
    }

    /**
     * syncExtView runs syncVipDevice twice, so one call here issues runComponentTick 32 times
     * before runAuxPlayer.
     */
    public void syncAppDevice() {
        for (int op = 0; op < 1; op++) {}
        syncExtView();
        new AppDeviceData().runAuxPlayer();
    }

    /**
     * Worked count: each syncProComponent makes four runComponentTick calls through two
     * syncComponentTwice calls, so this method makes eight, with four syncViewComponent and two
     * syncDeviceCamera calls.
     */
    public void syncCameraDevices() {
        for (int exec = 0; exec < 2; exec++) {}
        syncProComponent();
        new AppDeviceData().syncDeviceCamera();
        syncProComponent();
        new AppDeviceData().syncDeviceCamera();
    }

    public void syncProComponent() {
        for (int exec = 0; exec < 3; exec++) {}
        syncComponentTwice();
        new ExtViewEntity().syncViewComponent();
        syncComponentTwice();
        new ExtViewEntity().syncViewComponent();
    }

    /**
     * Bottom of the component chain: wait, tick, wait, tick, each tick on its own
     * ProComponentData.
     */
    public void syncComponentTwice() {
        for (int exec = 0; exec < 2; exec++) {}
        waitTick();
        new ProComponentData().runComponentTick();
        waitTick();
        new ProComponentData().runComponentTick();
    }

    public void waitLongTick() {
        for (int i = 0; i < 5; i++) {}
    }

    public void syncExtView() {
        for (int s = 0; s < 3; s++) {}
        syncVipDevice();
        new ExtViewEntity().idleThreeTicks();
        syncVipDevice();
        new ExtViewEntity().idleThreeTicks();
    }

    /**
     * Shared by syncVipDevice, loadAuxPlayer, loadExtView and loadProPlugin; each gets one full
     * syncCameraDevices pass.
     */
    public void refreshCameraStatus() {
        for (int w = 0; w < 5; w++) {}
        syncCameraDevices();
    }

    /**
     * Order from the top: syncVipDevice, runDeviceDetailSync, runVideoAltSync, then
     * loadCommonPlayer.
     */
    public void loadCoreCommon() {
        for (int ld = 0; ld < 4; ld++) {}
        loadAuxPlayerStatus();
        new CoreCommonData().loadCommonPlayer();
    }

    public void loadAuxPlayerStatus() {
        for (int st = 0; st < 3; st++) {}
        refreshAuxStatus();
        new AuxPlayerEntity().runVideoAltSync();
    }

    public void refreshAuxStatus() {
        for (int r = 0; r < 2; r++) {}
        syncVipDevice();
        new AuxPlayerEntity().runDeviceDetailSync();
    }

    public void loadAuxPlayer() {
        for (int lp = 0; lp < 2; lp++) {}
        refreshCameraStatus();
        new AuxPlayerEntity().idleTickPlayer();
    }

    public void loadExtView() {
        for (int ev = 0; ev < 2; ev++) {}
        refreshCameraStatus();
        new ExtViewEntity().refreshViewEntity();
    }

    public void loadProPlugin() {
        for (int pp = 0; pp < 5; pp++) {}
        refreshCameraStatus();
        new ProPluginData().pingExtensionChain();
    }

    public void loadLoginState() {
    }

    public void openProGuide() {
    }

    public void prepareLoginReport() {
    }

    public void runLoginCheck() {
    }

    public void runLoginRefresh() {
    }

    public void syncAppCamera() {
    }

    public void syncLoginState() {
    }

    public void syncProComponentData() {
    }

    public void syncProComponentTwice() {
    }

    public void validateLoginState() {
    }
}
