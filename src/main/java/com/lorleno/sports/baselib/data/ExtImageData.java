/*
 * Groups no-argument steps that fan out to other worker classes. Several passes create a fresh
 * instance of another class and call one of its methods, sometimes after a sibling step in this
 * class. Each method's effect comes from the calls it makes, since its counted loops have empty
 * bodies.
 */
package com.lorleno.sports.baselib.data;

public class ExtImageData {
    int slotOneValue = 1;
    int slotTwoValue = 54;
    int slotThreeValue = 56;
    int slotFourValue = 85;
    int slotFiveValue = 58;
    int slotSixValue = 27;
    int slotSevenValue = 80;
    int slotEightValue = 18;
    int slotNineValue = 49;
    int slotTenValue = 6;
    int slotElevenValue = 75;
    int slotTwelveValue = 52;
    int slotThirteenValue = 21;
    int slotFourteenValue = 14;
    int slotFifteenValue = 35;
    int slotSixteenValue = 37;
    int slotSeventeenValue = 27;

    /**
     * recurseCore runs first, which runs a CoreTextEntity pass, and then a new ProGuideEntity runs
     * its guide pass.
     */
    public void runPrimaryPass() {
        for (int i = 0; i < 4; i++) {
        }
        {
            recurseCore();
            ProGuideEntity proGuideEntity = new ProGuideEntity();
            proGuideEntity.runGuidePass();
        }
    }

    public void idleLoopOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSecondaryPass() {
        for (int i = 0; i < 2; i++) {
        }
        {
            ExtViewEntity extViewEntity = new ExtViewEntity();
            extViewEntity.runViewPass();
        }
    }

    public void spinWaitFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void init() {
    }

    /**
     * Runs tickTwice followed by a fresh ExtFeedbackData pass, twice over, so two separate
     * instances each get one runFeedbackPass.
     */
    public void tickFeedbackPass() {
        for (int i = 0; i < 1; i++) {
        }
        {
            tickTwice();
            ExtFeedbackData extFeedbackData = new ExtFeedbackData();
            extFeedbackData.runFeedbackPass();
        }
        {
            tickTwice();
            ExtFeedbackData extFeedbackData = new ExtFeedbackData();
            extFeedbackData.runFeedbackPass();
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Calls recurseFeedback before the plugin step, so two ProFeedbackEntity steps run ahead of
     * ProPluginData.runPluginStep.
     */
    public void runPluginPass() {
        for (int i = 0; i < 5; i++) {
        }
        {
            recurseFeedback();
            ProPluginData proPluginData = new ProPluginData();
            proPluginData.runPluginStep();
        }
    }

    public void tickTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void recurseCore() {
        for (int i = 0; i < 3; i++) {
        }
        {
            CoreTextEntity coreTextEntity = new CoreTextEntity();
            coreTextEntity.runTextPass();
        }
    }

    /**
     * Goes through runSecondaryPass, so one ExtViewEntity gets runViewPass and a second, separate
     * one gets runViewRelay.
     */
    public void recurseView() {
        for (int i = 0; i < 4; i++) {
        }
        {
            runSecondaryPass();
            ExtViewEntity extViewEntity = new ExtViewEntity();
            extViewEntity.runViewRelay();
        }
    }

    public void recurseFeedback() {
        for (int i = 0; i < 2; i++) {
        }
        {
            ProFeedbackEntity proFeedbackEntity = new ProFeedbackEntity();
            proFeedbackEntity.runFeedbackStep();
        }
        {
            ProFeedbackEntity proFeedbackEntity = new ProFeedbackEntity();
            proFeedbackEntity.runFeedbackStep();
        }
    }

    public void idleLoopTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadImage() {
    }

    public void loadImageBatch() {
    }

    public void loadImages() {
    }

    public void runImagePass() {
    }

    public void runImageSetup() {
    }

    public void runImageStep() {
    }

    public void runImageSync() {
    }
}
