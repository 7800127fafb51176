/*
 * Runs player routines in the same style as AuxMessageData. Each starts with an empty counting
 * loop, then calls a routine of this class and a method on a new instance of another class, often
 * twice. Each outward call goes to a fresh object, so no state is shared between calls through
 * those objects. Nesting multiplies the outward calls: runVideoAltSync reaches BaseClientData four
 * times before its own syncVideo.
 */
package com.lorleno.sports.baselib.data;

public class AuxPlayerEntity {

    int playerLevelA = 59;
    int playerLevelB = 79;

    int playerLimitA = 50;
    int playerLimitB = 42;

    int playerBatchA = 66;
    int playerBatchB = 45;

    int playerDelayA = 85;
    int playerDelayB = 82;
    int playerDelayC = 90;
    int playerDelayD = 64;

    int playerLevelC = 71;
    int playerLevelD = 97;

    int playerCapA = 55;
    int playerCapB = 30;
    int playerCapC = 42;

    public void runVideoSync() {
        for (int i = 0; i < 2; i++) {}
        idlePlayer();
        new ExtVideoEntity().syncVideo();
    }

    public void runGroupSyncPlayer() {
        for (int i = 0; i < 2; i++) {}
        // waitTickPlayer only runs an empty five-step loop, so refreshGroup is the only call here
        // with an outward effect.
        waitTickPlayer();
        new CoreGroupEntity().refreshGroup();
    }

    public void waitTickPlayer() {
        for (int i = 0; i < 5; i++) {}
    }

    public void runDeviceDetailSync() {
        for (int i = 0; i < 3; i++) {}
        new ProDeviceEntity().repeatCommonSync();
    }

    public void runVideoAltSync() {
        for (int i = 0; i < 4; i++) {}
        // Runs a full runComponentCheck before syncVideo, so one call here first makes four
        // pollBaseClient calls.
        runComponentCheck();
        new ExtVideoEntity().syncVideo();
    }

    public void idleTickPlayer() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runPlayerDetail() {
        for (int i = 0; i < 3; i++) {}
        runPlayerClient();
        new VipDetailEntity().refreshDetail();
    }

    public void init() {
        // 无实现
    }

    public void runAdapterSyncPlayer() {
        for (int i = 0; i < 1; i++) {}
        // runFeedbackCheckPlayer calls textPollTwice on two new objects. This pair therefore gives
        // four textPollTwice calls, and loadGuideRecords follows each group of two.
        runFeedbackCheckPlayer();
        new ProAdapterData().loadGuideRecords();
        runFeedbackCheckPlayer();
        new ProAdapterData().loadGuideRecords();
    }

    public void runDeviceIdle() {
        for (int i = 0; i < 3; i++) {}
        idleTickPlayer();
        new VipDeviceData().clientStep();
    }

    public void runDetailRecurse() {
        for (int i = 0; i < 5; i++) {}
        // The calls alternate in a fixed order: repeatCommonSync, loadDetail, repeatCommonSync,
        // loadDetail.
        runDeviceDetailSync();
        new VipDetailEntity().loadDetail();
        runDeviceDetailSync();
        new VipDetailEntity().loadDetail();
    }

    public void runPlayerClient() {
        for (int i = 0; i < 5; i++) {}
        // idlePlayer runs a one-step empty loop before each of the two pollBaseClient calls.
        idlePlayer();
        new BaseClientData().pollBaseClient();
        idlePlayer();
        new BaseClientData().pollBaseClient();
    }

    public void idlePlayer() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runFeedbackCheckPlayer() {
        for (int i = 0; i < 1; i++) {}
        new ProFeedbackEntity().textPollTwice();
        new ProFeedbackEntity().textPollTwice();
    }

    public void runComponentCheck() {
        for (int i = 0; i < 1; i++) {}
        // Each runPlayerDetail runs runPlayerClient, which polls BaseClientData twice, and then
        // refreshDetail. This method makes four pollBaseClient calls, two refreshDetail calls and
        // two loginAdapterRefresh calls.
        runPlayerDetail();
        new ProComponentData().loginAdapterRefresh();
        runPlayerDetail();
        new ProComponentData().loginAdapterRefresh();
    }

    public void bindPlayerState() {
    }

    public void checkPlayerState() {
    }

    public void finishPlayerSetup() {
    }

    public void loadPlayer() {
    }

    public void loadPlayerCache() {
    }

    public void loadPlayerState() {
    }

    public void prepareAuxPlayer() {
    }

    public void preparePlayer() {
    }

    public void preparePlayerState() {
    }

    public void rebuildChain() {
    }

    public void refreshPlayerState() {
    }

    public void releasePlayer() {
    }

    public void runPlayerBuffer() {
    }

    public void runPlayerFinish() {
    }

    public void runPlayerPass() {
    }

    public void runPlayerSetup() {
    }

    public void runPlayerSync() {
    }

    public void runTickSequence() {
    }

    public void startPlayer() {
    }

    public void stopPlayer() {
    }

    public void syncPlayer() {
    }

    public void syncPlayerState() {
    }
}
