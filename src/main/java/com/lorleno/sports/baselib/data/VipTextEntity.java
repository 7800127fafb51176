/*
 * Check routines that each construct a new collaborator and call one method on it, some first
 * calling another routine here. runCoreListChecks runs the longest chain, going through
 * runCoreCommonChecks, runComponentChecks and runVipDetailChecks. One call of it creates two
 * VipDetailEntity objects, then a ProComponentData, a CoreCommonData and a CoreListEntity, in that
 * order. The routines share no state beyond ten integer fields.
 */
package com.lorleno.sports.baselib.data;

public class VipTextEntity {
    /**
     * Ten package-private limits set at construction; other classes in this package can read or
     * change them directly.
     */
    int scoreLimitA = 38;

    int scoreLimitB = 26;

    int scoreLimitC = 44;

    int scoreLimitD = 54;

    int scoreLimitE = 98;

    int scoreLimitF = 77;

    int scoreLimitG = 85;

    int scoreLimitH = 17;

    int scoreLimitI = 52;

    int scoreLimitJ = 96;

    /**
     * A new BaseClientData is built for the second call instead of reusing the first, so each
     * runBaseClientStep starts on a fresh instance; runProAdapterChecks and runVipDetailChecks
     * follow the same pattern.
     */
    public void runBaseClientChecks() {
        for (int i = 0; i < 2; i++) {
        }

        spinFourTimes();

        BaseClientData baseClientData = new BaseClientData();
        baseClientData.runBaseClientStep();

        spinFourTimes();

        baseClientData = new BaseClientData();
        baseClientData.runBaseClientStep();
    }

    public void runProAdapterChecks() {
        for (int i = 0; i < 2; i++) {
        }

        spinFourTimes();

        ProAdapterData proAdapterData = new ProAdapterData();
        proAdapterData.pauseBriefly();

        spinFourTimes();

        proAdapterData = new ProAdapterData();
        proAdapterData.pauseBriefly();
    }

    public void runAuxMessageCheck() {
        for (int i = 0; i < 1; i++) {
        }

        recurseCoreCommon();

        AuxMessageData auxMessageData = new AuxMessageData();
        auxMessageData.runDeviceCheck();
    }

    public void runVipDetailChecks() {
        for (int i = 0; i < 3; i++) {
        }

        spinTwice();

        VipDetailEntity vipDetailEntity = new VipDetailEntity();
        vipDetailEntity.runDetailStep();

        spinTwice();

        vipDetailEntity = new VipDetailEntity();
        vipDetailEntity.runDetailStep();
    }

    public void runComponentChecks() {
        for (int i = 0; i < 1; i++) {
        }

        // Both VipDetailEntity steps finish before ProComponentData.loginAdapterRefresh runs, and
        // callers inherit that order.
        runVipDetailChecks();

        ProComponentData proComponentData = new ProComponentData();
        proComponentData.loginAdapterRefresh();
    }

    public void runCoreTextChecks() {
        for (int i = 0; i < 5; i++) {
        }

        recurseCoreCommon();

        CoreTextEntity coreTextEntity = new CoreTextEntity();
        coreTextEntity.chainStepS();
    }

    public void init() {
    }

    public void runCoreListChecks() {
        for (int i = 0; i < 1; i++) {
        }

        runCoreCommonChecks();

        CoreListEntity coreListEntity = new CoreListEntity();
        coreListEntity.waitFiveCycles();
    }

    public void runCoreCommonChecks() {
        for (int i = 0; i < 2; i++) {
        }

        runComponentChecks();

        CoreCommonData coreCommonData = new CoreCommonData();
        coreCommonData.runCommonStep();
    }

    public void spinTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spinFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void spinFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void spinTwiceMore() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Calls runCommonTick once on a new CoreCommonData; runAuxMessageCheck and runCoreTextChecks
     * call it before their own single step.
     */
    public void recurseCoreCommon() {
        for (int i = 0; i < 5; i++) {
        }


        CoreCommonData coreCommonData = new CoreCommonData();
        coreCommonData.runCommonTick();
    }

    public void loadVipText() {
    }
}
