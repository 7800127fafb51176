/*
 * Holds twelve preset int fields and a set of public methods, most of which run a counted loop
 * with an empty body and then call other methods here and methods on newly made objects of other
 * classes. Calls nest inside the class. runFeedbackDetailSequence, for example, goes through
 * runComponentSequence, runMessageSequence and runLoginFeedbackSequence down to repeatLoginCheck
 * and idleWait. init, idleSpin and idleWait make no further calls.
 */
package com.lorleno.sports.baselib.data;

public class ProDeviceEntity {
    int thresholdA = 52;
    int thresholdB = 96;
    int thresholdC = 50;
    int thresholdD = 94;
    int thresholdE = 96;
    int thresholdF = 58;
    int thresholdG = 16;
    int thresholdH = 57;
    int thresholdI = 94;
    int thresholdJ = 49;
    int thresholdK = 38;
    int thresholdL = 66;
    public void runFeedbackSequence() {
        for (int i = 0; i < 4; i++) {
        }
        runCameraSequence();
        new ExtFeedbackData().runDetailPair();
    }
    /**
     * Makes a new CoreLoginEntity for each of its two calls, so the two calls share no instance.
     */
    public void repeatLoginCheck() {
        for (int i = 0; i < 2; i++) {
        }
        idleWait();
        new CoreLoginEntity().refreshGroupFeedbackTwice();
        idleWait();
        new CoreLoginEntity().refreshGroupFeedbackTwice();
    }
    public void idleSpin() {
        for (int i = 0; i < 2; i++) {
        }
    }
    public void runListSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runMessageSequence();
        new CoreListEntity().deviceFeedbackChain();
    }
    public void runTextSequence() {
        for (int i = 0; i < 5; i++) {
        }
        idleSpin();
        new CoreTextEntity().chainStepR();
    }
    /**
     * The repeat methods run their pair of calls twice in a row, each time on a new object.
     */
    public void repeatCommonSync() {
        for (int i = 0; i < 4; i++) {
        }
        runViewSequence();
        new CoreCommonData().refreshCommonState();
        runViewSequence();
        new CoreCommonData().refreshCommonState();
    }
    public void runMessageSequence() {
        for (int i = 0; i < 1; i++) {
        }
        runLoginFeedbackSequence();
        new AuxMessageData().runGuideFeedbackSync();
    }
    public void repeatDetailSync() {
        for (int i = 0; i < 2; i++) {
        }
        runFeedbackDetailSequence();
        new VipDetailEntity().syncDetailState();
        runFeedbackDetailSequence();
        new VipDetailEntity().syncDetailState();
    }
    public void runViewSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runLoginFeedbackSequence();
        new ExtViewEntity().idleOneTick();
    }
    public void runCameraSequence() {
        for (int i = 0; i < 3; i++) {
        }
        idleWait();
        new AppCameraData().idleTwo();
    }
    public void init() {
    }
    public void runPlayerSequence() {
        for (int i = 0; i < 3; i++) {
        }
        runTextSequence();
        new AuxPlayerEntity().runComponentCheck();
    }
    public void runComponentSequence() {
        for (int i = 0; i < 4; i++) {
        }
        runMessageSequence();
        new ProComponentData().refreshProAdapter();
    }
    public void idleWait() {
        for (int i = 0; i < 5; i++) {
        }
    }
    public void repeatDeviceSync() {
        for (int i = 0; i < 2; i++) {
        }
        idleSpin();
        new AppDeviceData().runProPlugin();
        idleSpin();
        new AppDeviceData().runProPlugin();
    }
    public void runViewHelperSequence() {
        for (int i = 0; i < 5; i++) {
        }
        runMessageSequence();
        new ExtViewEntity().loadProfileBundle();
    }
    /**
     * Reached from runMessageSequence and runViewSequence. Every message, component, view-helper,
     * list and feedback-detail sequence therefore ends up here.
     */
    public void runLoginFeedbackSequence() {
        for (int i = 0; i < 5; i++) {
        }
        repeatLoginCheck();
        new ProFeedbackEntity().adapterPlayerStep();
    }
    public void runFeedbackDetailSequence() {
        for (int i = 0; i < 3; i++) {
        }
        runComponentSequence();
        new ProFeedbackEntity().commonLoginStep();
    }
}
