/*
 * Chains calls into other classes. Each run…Chain method performs a step or nested chain first,
 * then calls a method on a newly created object. The …Twice methods repeat idleStepA followed by a
 * call on a fresh object two times. No object is reused between calls.
 */
package com.lorleno.sports1.app.entity;

public class ModSystemEntity {
    int limitFirst = 97;
    int limitSecond = 64;
    int limitThird = 63;
    int limitFourth = 31;
    int limitFifth = 4;
    int limitSixth = 93;
    int limitSeventh = 77;
    int limitEighth = 17;
    int limitNinth = 63;
    int limitTenth = 9;

    public void pingSplashTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleStepA();
        new BaseSplashEntity().refreshModules();
        idleStepA();
        new BaseSplashEntity().refreshModules();
    }

    public void runSessionChainTwice() {
        for (int i = 0; i < 5; i++) {
        }
        idleStepA();
        new VipSessionData().adaptCoreAdapters();
        idleStepA();
        new VipSessionData().adaptCoreAdapters();
    }

    /**
     * runSessionChainTwice runs first, so adaptCoreAdapters runs on two separate VipSessionData
     * objects before runMainStage.
     */
    public void runTokenChain() {
        for (int i = 0; i < 3; i++) {
        }
        runSessionChainTwice();
        new GenTokenEntity().runMainStage();
    }

    /**
     * init has no body, so calling it or skipping it changes nothing.
     */
    public void init() {
    }

    public void flushClientStep() {
        for (int i = 0; i < 2; i++) {
        }
        idleStepA();
        new AuxClientData().runProSync();
    }

    /**
     * flushClientStep runs before idleThree, and each uses its own AuxClientData.
     */
    public void runClientChain() {
        for (int i = 0; i < 4; i++) {
        }
        flushClientStep();
        new AuxClientData().idleThree();
    }

    public void flushReportStep() {
        for (int i = 0; i < 4; i++) {
        }
        idleStepB();
        new AuxReportData().cameraPulse();
    }

    public void runReportChain() {
        for (int i = 0; i < 2; i++) {
        }
        flushReportStep();
        new ProSettingEntity().loadClientSettings();
    }

    /**
     * Shares flushClientStep with runClientChain, so runProSync runs before runModuleSync.
     */
    public void runAuthChain() {
        for (int i = 0; i < 5; i++) {
        }
        flushClientStep();
        new AuxAuthData().runModuleSync();
    }

    public void idleStepA() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleStepB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleStepC() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
