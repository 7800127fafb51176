/*
 * Holds a set of int fields and a web of public methods that call one another and create objects
 * of other classes in this package. Most run* methods run an empty counting loop, call one method
 * of this class, then call a method on a new instance of another class. Methods with Pair in their
 * name repeat that helper call and that new-object call twice, so work multiplies down each chain.
 * The idle* methods and the three feedback methods at the end do nothing beyond their loops or
 * bodies.
 */
package com.lorleno.sports.baselib.data;

public class ExtFeedbackData {

    /**
     * Each instance gets its own copy of these package-private counters with these starting
     * values; no method in this class reads or changes them.
     */
    int levelJ = 4;
    int limitTd = 27;
    int limitOu = 11;
    int limitQf = 90;
    int limitUr = 15;
    int limitUi = 74;
    int limitG2 = 35;
    int limitMg = 17;
    int limitYj = 21;
    int limitXc = 66;
    int limitVj = 7;
    int limitOz = 41;
    int limitEr = 80;
    int limitCr = 44;
    int limitFy = 36;
    int limitSx = 11;
    int limitXi = 49;
    int limitHz = 9;
    int limitMa = 64;
    int limitL2 = 47;

    /**
     * init has an empty body, so calling it before the run methods changes nothing in this class.
     */
    public void init() {
    }

    /**
     * The loop body is empty; the effect comes from runCameraP and
     * CoreListEntity.textMessageChain, each run twice.
     */
    public void runPairA() {
        for (int i = 0; i < 3; i++) {
        }

        runCameraP();

        new CoreListEntity().textMessageChain();

        runCameraP();

        new CoreListEntity().textMessageChain();
    }

    public void idleA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Chain: runDetailC leads through runCameraPairX into two runPairA calls, so one call here
     * reaches runCameraP four times.
     */
    public void runDetailB() {
        for (int i = 0; i < 4; i++) {
        }

        runDetailC();

        new VipDetailEntity().runVipDetailA();
    }

    public void runSensorB() {
        for (int i = 0; i < 1; i++) {
        }

        runViewQ();

        new BaseExtensionData().runBaseExtensionA();
    }

    public void runDetailC() {
        for (int i = 0; i < 1; i++) {
        }

        runCameraPairX();

        new VipDetailEntity().runVipDetailB();
    }

    public void runTextC() {
        for (int i = 0; i < 3; i++) {
        }

        runSensorV();

        new CoreTextEntity().chainStepQ();
    }

    /**
     * runCameraV runs twice, and each runCameraV calls runLoginH, which calls runVipDevicePair
     * twice, and each of those calls runSensorS twice; one runMessagePair therefore reaches
     * runSensorS 8 times.
     */
    public void runMessagePair() {
        for (int i = 0; i < 3; i++) {
        }

        runCameraV();

        new AuxMessageData().runDeviceFileSync();

        runCameraV();

        new AuxMessageData().runDeviceFileSync();
    }

    public void runDeviceE() {
        for (int i = 0; i < 1; i++) {
        }

        idleJ();

        new ProDeviceEntity().idleWait();
    }

    public void runProfileF() {
        for (int i = 0; i < 1; i++) {
        }

        idleJ();

        new CoreProfileData().idleProfileFive();
    }

    public void runPlayerPair() {
        for (int i = 0; i < 3; i++) {
        }

        runViewF();

        new AuxPlayerEntity().runDeviceDetailSync();

        runViewF();

        new AuxPlayerEntity().runDeviceDetailSync();
    }

    public void runViewF() {
        for (int i = 0; i < 3; i++) {
        }

        runModLoginPair();

        new ExtViewEntity().syncExtensionFiles();
    }

    public void runCommonPair() {
        for (int i = 0; i < 2; i++) {
        }

        runProfilePair();

        new CoreCommonData().runCoreCommonA();

        runProfilePair();

        new CoreCommonData().runCoreCommonA();
    }

    public void runTextH() {
        for (int i = 0; i < 1; i++) {
        }

        runViewQ();

        new CoreTextEntity().runTextStep();
    }

    public void runTextPair() {
        for (int i = 0; i < 2; i++) {
        }

        runTextC();

        new GenClientData().runGenClientA();

        runTextC();

        new GenClientData().runGenClientA();
    }

    public void idleN() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runCommonO() {
        for (int i = 0; i < 5; i++) {
        }

        runCommonPair();

        new CoreCommonData().runCoreCommonB();
    }

    public void runLoginPair() {
        for (int i = 0; i < 1; i++) {
        }

        idleJ();

        new CoreLoginEntity().syncCameraDevices();

        idleJ();

        new CoreLoginEntity().syncCameraDevices();
    }

    public void runCameraV() {
        for (int i = 0; i < 4; i++) {
        }

        runLoginH();

        new AppCameraData().runProComponent();
    }

    public void runSensorV() {
        for (int i = 0; i < 4; i++) {
        }

        runSensorB();

        new CoreSensorEntity().loadSensorGuide();
    }

    /**
     * Each of the two runPairA calls itself runs runCameraP twice, so this method reaches
     * runCameraP and runTextC four times each.
     */
    public void runCameraPairX() {
        for (int i = 0; i < 5; i++) {
        }

        runPairA();

        new AppCameraData().runBaseExtension();

        runPairA();

        new AppCameraData().runBaseExtension();
    }

    public void runVipDevicePair() {
        for (int i = 0; i < 5; i++) {
        }

        runSensorS();

        new VipDeviceData().recursiveCheck();

        runSensorS();

        new VipDeviceData().recursiveCheck();
    }

    /**
     * Fan-out worked through: runFileZPair runs runComponentT twice, each runs runCameraV twice,
     * each reaches runSensorS 4 times, so one call here gives 2 × 2 × 4 = 16 runSensorS calls
     * before waitShort.
     */
    public void runVipDeviceZ() {
        for (int i = 0; i < 2; i++) {
        }

        runFileZPair();

        new VipDeviceData().waitShort();
    }

    public void runComponentPair() {
        for (int i = 0; i < 5; i++) {
        }

        runSensorY();

        new ProComponentData().feedbackVideoSync();

        runSensorY();

        new ProComponentData().feedbackVideoSync();
    }

    public void runFileA() {
        for (int i = 0; i < 5; i++) {
        }

        runTextC();

        new ExtFileData().syncDeviceEntity();
    }

    public void runModLoginPair() {
        for (int i = 0; i < 4; i++) {
        }

        runProfileK();

        new ModLoginEntity().spinOnce();

        runProfileK();

        new ModLoginEntity().spinOnce();
    }

    public void idleD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runClientE() {
        for (int i = 0; i < 3; i++) {
        }

        runDetailPair();

        new GenClientData().runGenClientB();
    }

    public void runVideoG() {
        for (int i = 0; i < 2; i++) {
        }

        runFileA();

        new ExtVideoEntity().pushGenClientUpdate();
    }

    public void runDetailPair() {
        for (int i = 0; i < 1; i++) {
        }

        runProfileYPair();

        new VipDetailEntity().runVipDetailC();

        runProfileYPair();

        new VipDetailEntity().runVipDetailC();
    }

    /**
     * Two runVipDevicePair calls with two runSensorS each give four runSensorB runs, and
     * CoreLoginEntity.refreshGroupFeedbackTwice also runs twice.
     */
    public void runLoginH() {
        for (int i = 0; i < 2; i++) {
        }

        runVipDevicePair();

        new CoreLoginEntity().refreshGroupFeedbackTwice();

        runVipDevicePair();

        new CoreLoginEntity().refreshGroupFeedbackTwice();
    }

    public void idleI() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleJ() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * runProfileF goes only through idleJ before CoreProfileData.idleProfileFive, so inside this
     * class the chain stops after one level.
     */
    public void runProfileK() {
        for (int i = 0; i < 5; i++) {
        }

        runProfileF();

        new CoreCommonData().runCoreCommonC();
    }

    public void runExtensionO() {
        for (int i = 0; i < 5; i++) {
        }

        runCameraV();

        new BaseExtensionData().runBaseExtensionB();
    }

    public void runCameraP() {
        for (int i = 0; i < 3; i++) {
        }

        runTextC();

        new AppCameraData().runCoreCommonNested();
    }

    /**
     * runViewQ is where the runSensorB chains end inside this class: idleD only loops, then
     * ExtViewEntity.idleOneTick runs once.
     */
    public void runViewQ() {
        for (int i = 0; i < 2; i++) {
        }

        idleD();

        new ExtViewEntity().idleOneTick();
    }

    public void runProfilePair() {
        for (int i = 0; i < 2; i++) {
        }

        runDeviceWPair();

        new CoreProfileData().loadProfileViewGroup();

        runDeviceWPair();

        new CoreProfileData().loadProfileViewGroup();
    }

    public void runSensorS() {
        for (int i = 0; i < 2; i++) {
        }

        runSensorB();

        new CoreCommonData().runCoreCommonD();
    }

    public void runComponentT() {
        for (int i = 0; i < 5; i++) {
        }

        runCameraV();

        new ProComponentData().profileSync();

        runCameraV();

        new ProComponentData().profileSync();
    }

    public void runDetailT() {
        for (int i = 0; i < 1; i++) {
        }

        runCameraPairX();

        new VipDetailEntity().runVipDetailD();
    }

    public void idleV() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Both halves call idleD, which only loops, so the calls with effects are the two
     * VipDeviceData.imagePass calls.
     */
    public void runDeviceWPair() {
        for (int i = 0; i < 5; i++) {
        }

        idleD();

        new VipDeviceData().imagePass();

        idleD();

        new VipDeviceData().imagePass();
    }

    public void idleW() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runProfileYPair() {
        for (int i = 0; i < 1; i++) {
        }

        runModLoginPair();

        new GenClientData().runGenClientB();
    }

    public void runSensorY() {
        for (int i = 0; i < 3; i++) {
        }

        runProfileK();

        new CoreSensorEntity().refreshSensorLoginStatus();
    }

    public void runExtensionY() {
        for (int i = 0; i < 3; i++) {
        }

        runDetailT();

        new BaseExtensionData().runBaseExtensionC();
    }

    public void runFileZPair() {
        for (int i = 0; i < 1; i++) {
        }

        runComponentT();

        new ExtFileData().runCameraTask();

        runComponentT();

        new ExtFileData().runCameraTask();
    }

    /**
     * This and the next two methods have empty bodies, so calling them has no effect.
     */
    public void loadFeedback() {
    }

    public void pushFeedback() {
    }

    public void runFeedbackPass() {
    }
}
