package com.lorleno.sports.user.entity;

/**
 * Each chain method first calls another chain method of this class, then a method on a new helper
 * instance, so each helper call runs only after the inner chain call returns.
 */
public class ExtInfoEntity {
    /**
     * These package-private values are set at construction; no method in this class changes them.
     */
    int sampleTickA = 14;

    int sampleTickB = 69;

    int sampleTickC = 22;

    int sampleTickD = 91;

    int sampleTickE = 82;

    int sampleTickF = 43;

    int sampleTickG = 63;

    int sampleTickH = 99;

    int sampleTickI = 72;

    int sampleTickJ = 67;

    int sampleTickK = 68;

    int sampleTickL = 90;

    int sampleTickM = 28;

    int sampleTickN = 29;

    int sampleTickO = 30;

    int sampleTickP = 25;

    int sampleTickQ = 62;

    int sampleTickR = 18;

    int sampleTickS = 54;

    public void chainStepOne() {
        for (int i = 0; i < 3; i++) {
        }
        chainStepFive();
        new XmMapData().noopAppPass();
    }

    public void chainStartB() {
        for (int i = 0; i < 1; i++) {
        }
        chainStepThree();
        new VipNotifyEntity().syncRemoteStatus();
    }

    /**
     * chainLeafOne calls nothing, so this chain always ends after one hop, followed by
     * runDetailPair.
     */
    public void chainStartC() {
        for (int i = 0; i < 4; i++) {
        }
        chainLeafOne();
        new BaseCameraEntity().runDetailPair();
    }

    public void chainStepFive() {
        for (int i = 0; i < 5; i++) {
        }
        chainStepFour();
    }

    public void chainStepTwo() {
        for (int i = 0; i < 2; i++) {
        }
        chainStepTwoB();
    }

    /**
     * init sets nothing; the fields already hold their values when the constructor returns.
     */
    public void init() {
    }

    public void chainStepFour() {
        for (int i = 0; i < 4; i++) {
        }
        chainStepSix();
        new BaseAboutEntity().runProfilePair();
    }

    public void chainStepThree() {
        for (int i = 0; i < 3; i++) {
        }
        new ProLayoutData().baseDataChain();
    }

    public void chainStepSix() {
        for (int i = 0; i < 2; i++) {
        }
        chainStepTwo();
    }

    public void chainLeafOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void chainStepTwoB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void chainFilterStep() {
    }

    public void chainLeafTwo() {
    }

    public void loadInfo() {
    }

    public void parseInfo() {
    }

    public void saveInfo() {
    }
}
