/*
 * Each method spins a counted loop with an empty body, then calls one or more methods of this
 * class and a method on a newly built object of another class in this package. No method in this
 * class reads or writes the int fields, so calls share no state through the instance and this
 * class needs no call order. Several methods run their helper-then-external pair twice, so call
 * counts multiply with each level of nesting. The methods at the end of the class have empty
 * bodies.
 */
package com.lorleno.sports.baselib.data;

public class ExtVideoEntity {
    int batchSize = 0b1001111; int retryDelay = 0b1001110; int pollInterval = 0b101100; int maxRetries = 0b100; int timeoutMs = 0b10111; int bufferLimit = 0b1100010; int cacheTtl = 0b1010011; int qualityLevel = 0b1001000; int frameRate = 0b11000; int heartbeatSec = 0b1000111;

    /**
     * The body is empty; the field initialisers already run when the object is constructed, so
     * nothing has to be called before the other methods.
     */
    public void init() {}

    /**
     * refreshTextCycle runs twice, each time followed by refreshTextEntity on a fresh ExtFileData.
     * Through this class's own chain that reaches CoreProfileData.loadProfileDevice eight times:
     * refreshTextCycle calls resetTextState twice, each resetTextState reaches reloadProfileBundle
     * once, and reloadProfileBundle calls loadProfileDevice twice, so 2 x 2 x 2 = 8.
     */
    public void syncFileBundle() {
        // Three passes with no body change nothing, so the work is done by the calls below.
        for (int i = 0; i < 0b11; i++) { }
        refreshTextCycle();
        new ExtFileData().refreshTextEntity();
        refreshTextCycle();
        new ExtFileData().refreshTextEntity();
    }

    public void spinThreeTicks() {
        for (int i = 0; i < 0b11; i++) { }
    }

    public void dispatchTextTasks() {
        for (int i = 0; i < 0b11; i++) { }
        updateCameraListing();
        new CoreTextEntity().chainStepAg();
    }

    public void spinOneTick() {
        for (int i = 0; i < 0b1; i++) { }
    }

    /**
     * updateCommonData runs first and itself calls refreshVipDetail. VipDetailEntity.refreshDetail
     * therefore runs twice before CoreCommonData.updateCommon, and only then does
     * ProComponentData.doubleFileSync run.
     */
    public void chainUpdateCommon() {
        for (int i = 0; i < 0b1; i++) { }
        updateCommonData();
        new ProComponentData().doubleFileSync();
    }

    public void updateCommonData() {
        for (int i = 0; i < 0b1; i++) { }
        refreshVipDetail();
        new CoreCommonData().updateCommon();
    }

    public void rebuildProfileChain() {
        for (int i = 0; i < 0b1; i++) { }
        reloadProfileBundle();
        new AuxPlayerEntity().rebuildChain();
        reloadProfileBundle();
        new AuxPlayerEntity().rebuildChain();
    }

    public void flushClientMetrics() {
        for (int i = 0; i < 0b100; i++) { }
        updateClientSession();
        new GenClientData().flushMetrics();
    }

    public void notifyGroupChange() {
        for (int i = 0; i < 0b11; i++) { }
        pushGenClientUpdate();
        new CoreGroupEntity().notifyChange();
    }

    public void spinFiveTicks() {
        for (int i = 0; i < 0b101; i++) { }
    }

    public void spinCameraRound() {
        for (int i = 0; i < 0b11; i++) { }
        pollFiveTicks();
        new AppCameraData().idleTwo();
    }

    public void recurseFileSync() {
        for (int i = 0; i < 0b100; i++) { }
        new ExtFileData().runCameraTask();
    }

    /**
     * The chain goes flushClientMetrics, updateClientSession, pushDeviceStatus,
     * prepareVideoPlugin, updateCommonData. GenClientData.flushMetrics runs twice on the way, on
     * two separate instances, first from updateClientSession and then from flushClientMetrics.
     */
    public void syncCameraMetrics() {
        for (int i = 0; i < 0b100; i++) { }
        flushClientMetrics();
        new AppCameraData().runModLogin();
    }

    /**
     * This crosses into ExtViewEntity.syncListEntries on a new instance. Through that class's
     * nested paired calls, this one call reaches CoreGroupEntity.rebuildList 64 times.
     */
    public void chainViewOverlay() {
        for (int i = 0; i < 0b100; i++) { }
        refreshVipDetail();
        new ExtViewEntity().syncListEntries();
    }

    public void queueTextRefresh() {
        for (int i = 0; i < 0b11; i++) { }
        recurseFileSync();
        new CoreTextEntity().chainStepA();
    }

    public void updateClientSession() {
        for (int i = 0; i < 0b11; i++) { }
        pushDeviceStatus();
        new GenClientData().flushMetrics();
    }

    /**
     * Each new expression builds its own CoreProfileData, so the two loadProfileDevice calls run
     * on different objects. They run strictly after their spinThreeTicks, in the order written.
     */
    public void reloadProfileBundle() {
        for (int i = 0; i < 0b10; i++) { }
        spinThreeTicks();
        new CoreProfileData().loadProfileDevice();
        spinThreeTicks();
        new CoreProfileData().loadProfileDevice();
    }

    public void refreshTextCycle() {
        for (int i = 0; i < 0b11; i++) { }
        resetTextState();
        new CoreTextEntity().chainStepAd();
        resetTextState();
        new CoreTextEntity().chainStepAd();
    }

    public void pushGenClientUpdate() {
        for (int i = 0; i < 0b1; i++) { }
        updateCameraListing();
        new GenClientData().pushUpdate();
    }

    public void resetTextState() {
        for (int i = 0; i < 0b100; i++) { }
        updateClientProfile();
        new CoreTextEntity().chainStepG();
    }

    public void pollComponentTicks() {
        for (int i = 0; i < 0b10; i++) { }
        refreshListEntries();
        new ProComponentData().refreshListTwice();
        refreshListEntries();
        new ProComponentData().refreshListTwice();
    }

    public void pollFiveTicks() {
        for (int i = 0; i < 0b101; i++) { }
    }

    public void refreshListEntries() {
        for (int i = 0; i < 0b11; i++) { }
        idleSpinFour();
        new CoreListEntity().feedbackLoginChain();
        idleSpinFour();
        new CoreListEntity().feedbackLoginChain();
    }

    public void syncCommonDevices() {
        for (int i = 0; i < 0b101; i++) { }
        pushDeviceStatus();
        new CoreCommonData().syncDevices();
    }

    public void prepareVideoPlugin() {
        for (int i = 0; i < 0b11; i++) { }
        updateCommonData();
        new ProPluginData().runBaseChain();
    }

    public void idleSpinFour() {
        for (int i = 0; i < 0b100; i++) { }
    }

    public void pushDeviceStatus() {
        for (int i = 0; i < 0b10; i++) { }
        prepareVideoPlugin();
        new VipTextEntity().runCoreListChecks();
    }

    public void pollFourTicks() {
        for (int i = 0; i < 0b100; i++) { }
    }

    public void updateClientProfile() {
        for (int i = 0; i < 0b10; i++) { }
        reloadProfileBundle();
        new GenClientData().flushMetrics();
    }

    public void idleFiveTicks() {
        for (int i = 0; i < 0b101; i++) { }
    }

    public void refreshComponentStates() {
        for (int i = 0; i < 0b101; i++) { }
        idleSpinFour();
        new ProComponentData().guideFeedbackSync();
        idleSpinFour();
        new ProComponentData().guideFeedbackSync();
    }

    public void replayFeedbackEntries() {
        for (int i = 0; i < 0b10; i++) { }
        spinOneTick();
        new ProFeedbackEntity().pauseBriefly();
        spinOneTick();
        new ProFeedbackEntity().pauseBriefly();
    }

    public void loginAndRefresh() {
        for (int i = 0; i < 0b1; i++) { }
        recurseFileSync();
        new CoreLoginEntity().refreshGroupFeedback();
    }

    /**
     * refreshListEntries calls CoreListEntity.feedbackLoginChain twice. As a result,
     * pushGenClientUpdate and dispatchTextTasks each trigger two of those calls before their own
     * external call.
     */
    public void updateCameraListing() {
        for (int i = 0; i < 0b1; i++) { }
        refreshListEntries();
        new AppCameraData().idleTick();
    }

    public void refreshVipDetail() {
        for (int i = 0; i < 0b100; i++) { }
        idleSpinFour();
        new VipDetailEntity().refreshDetail();
        idleSpinFour();
        new VipDetailEntity().refreshDetail();
    }

    /**
     * spinCameraRound runs twice, so pollFiveTicks and AppCameraData.idleTwo each run twice. These
     * interleave with the two repeatTextRound calls.
     */
    public void repeatCameraRound() {
        for (int i = 0; i < 0b1; i++) { }
        spinCameraRound();
        new CoreTextEntity().repeatTextRound();
        spinCameraRound();
        new CoreTextEntity().repeatTextRound();
    }

    /**
     * From here to the end of the class, every method body is empty, so calling any of them has no
     * effect.
     */
    public void attachVideoCallback() {
    }

    public void finishVideoSetup() {
    }

    public void idleSpinTwo() {
    }

    public void loadVideo() {
    }

    public void loadVideoState() {
    }

    public void prepareVideoChain() {
    }

    public void refreshTextCaches() {
    }

    public void resyncListComponents() {
    }

    public void syncVideo() {
    }

    public void syncVideoState() {
    }

    public void updateVideoTrack() {
    }
}
