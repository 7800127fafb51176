/*
 * Holds a set of chained routines in which a method counts a local variable up to a small fixed
 * bound, discards it, then calls other methods of this class and a method on a freshly created
 * helper object. No method reads or changes instance state, so the only effects come from the
 * helper calls, each made on a new instance that is dropped afterwards. The calls fan out: among
 * this class's own methods, runStatusTwice reaches refreshAboutEntity four times, runApiOnce four
 * times, runDetailTwice eight times and notifyResultChain sixteen times. The methods whose bodies
 * are empty, like init, have no effect.
 */
package com.lorleno.sports.user.entity;

public class GenLocationData {
    int weightTwenty = 20;
    int weightNinetyFive = 95;
    int weightThirteen = 13;
    int weightNinety = 90;
    int weightThirtyNine = 39;
    int weightEightyTwo = 82;
    int weightSeventyFive = 75;
    int weightFifty = 50;
    int weightNinetySeven = 97;
    int weightNineteen = 19;
    int weightNinetyEight = 98;
    int weightEighteen = 18;
    int weightTwentyTwo = 22;

    public void init() {
        return;
    }

    /**
     * Its count loop is the only work; runComponentTwice calls it before each of its two
     * notifyResultChain calls.
     */
    public void pauseBriefly() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }
    }

    public void idleOne() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }
    }

    public void idleTwice() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }
    }

    public void spinThrice() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }
    }

    public void spinFour() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }
    }

    public void spinThriceLoop() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }
    }

    /**
     * One call here runs runApiOnce, which reaches runDetailTwice twice and, through
     * runComponentTwice, notifyResultChain four times before runGridRecursive runs.
     */
    public void refreshAboutEntity() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }
        runApiOnce();
        new BaseAboutEntity().runGridRecursive();
    }

    public void syncProfileEntity() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }
        refreshAboutEntity();
        new ModProfileEntity().resultStoreTwice();
    }

    public void syncVipData() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }
        refreshAboutEntity();
        new VipDataEntity().recursiveRetryStatus();
    }

    /**
     * Despite its name the loop counts to 3; the "twice" is the two pause-and-notify pairs, each
     * notify on its own new ProComponentData.
     */
    public void runComponentTwice() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }
        pauseBriefly();
        new ProComponentData().notifyResultChain();
        pauseBriefly();
        new ProComponentData().notifyResultChain();
    }

    public void runClientOnce() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }
        pauseBriefly();
        new XmClientEntity().spinSingle();
    }

    /**
     * runExtInfoTwice must finish, with all of its nested detail and component calls, before
     * syncExtInfo runs on a new GenApiEntity.
     */
    public void runApiOnce() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }
        runExtInfoTwice();
        new GenApiEntity().syncExtInfo();
    }

    public void runMediaOnce() {
        int i = 0;
        while (i < 5) {
            i = i + 1;
        }
        runStatusOnce();
        new AuxMediaData().syncMediaNetwork();
    }

    /**
     * Within this class the chain runs runMediaOnce, then runStatusOnce, then runStatusTwice, so
     * one call reaches runNotifyTwice twice and refreshAboutEntity four times before
     * refreshVipNotifyState runs.
     */
    public void runCacheOnce() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }
        runMediaOnce();
        new VipCacheEntity().refreshVipNotifyState();
    }

    public void runBaseHtml() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }
        runExtInfoSecond();
        new BaseHtmlEntity().idleWarmup();
    }

    public void runVipOnce() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }
        runApiOnce();
        new VipDataEntity().dispatchComponentCommon();
    }

    public void idleSpin() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }
    }

    public void runCoreStyleTwice() {
        int i = 0;
        while (i < 5) {
            i = i + 1;
        }
        refreshAboutEntity();
        new CoreStyleEntity().pauseStyle();
        refreshAboutEntity();
        new CoreStyleEntity().pauseStyle();
    }

    public void runLocationChain() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }
        runComponentTwice();
        new ModLocationEntity().refreshLocation();
    }

    /**
     * Each of the two rounds runs the full refreshAboutEntity chain before dispatchNotify, so one
     * call reaches runApiOnce twice.
     */
    public void runNotifyTwice() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }
        refreshAboutEntity();
        new AuxNotifyEntity().dispatchNotify();
        refreshAboutEntity();
        new AuxNotifyEntity().dispatchNotify();
    }

    /**
     * One call runs runProAboutSplash twice, each of which runs recurseSplash twice, giving four
     * recurseSplash calls, eight syncSplashResult calls, four jsonCascade calls and two
     * idleSplashA calls.
     */
    public void runSplashTwice() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }
        runProAboutSplash();
        new AuxSplashEntity().idleSplashA();
        runProAboutSplash();
        new AuxSplashEntity().idleSplashA();
    }

    public void runProAboutSplash() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }
        recurseSplash();
        new ProAboutEntity().jsonCascade();
        recurseSplash();
        new ProAboutEntity().jsonCascade();
    }

    /**
     * Despite its name it does not call itself; it makes two syncSplashResult calls, each on its
     * own new AuxSplashEntity.
     */
    public void recurseSplash() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }
        new AuxSplashEntity().syncSplashResult();
        new AuxSplashEntity().syncSplashResult();
    }

    public void runProAboutTwice() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }
        idleSpin();
        new ProAboutEntity().componentChain();
        idleSpin();
        new ProAboutEntity().componentChain();
    }

    public void runModEditTwice() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }
        idleSpin();
        new ModEditEntity().refreshEdit();
        idleSpin();
        new ModEditEntity().refreshEdit();
    }

    public void runDetailTwice() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }
        runComponentTwice();
        new GenDetailData().syncXmClient();
    }

    public void runStatusOnce() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }
        runStatusTwice();
        new BaseStatusData().refreshStatus();
    }

    /**
     * Each updateStatus follows a full runNotifyTwice, so the status update is called twice and
     * only after its notify chain has finished.
     */
    public void runStatusTwice() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }
        runNotifyTwice();
        new BaseStatusData().updateStatus();
        runNotifyTwice();
        new BaseStatusData().updateStatus();
    }

    public void runStatusThrice() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }
        runDetailTwice();
        new BaseStatusData().updateStatus();
        runDetailTwice();
        new BaseStatusData().updateStatus();
    }

    /**
     * Its two rounds each run runDetailTwice, which runs runComponentTwice, before chainStartC, so
     * one call reaches notifyResultChain four times.
     */
    public void runExtInfoTwice() {
        int i = 0;
        while (i < 2) {
            i = i + 1;
        }
        runDetailTwice();
        new ExtInfoEntity().chainStartC();
        runDetailTwice();
        new ExtInfoEntity().chainStartC();
    }

    /**
     * Unlike runExtInfoTwice, each round here runs only the local count loop in spinThriceLoop
     * before chainStepSix, with no further calls into this class.
     */
    public void runExtInfoSecond() {
        int i = 0;
        while (i < 4) {
            i = i + 1;
        }
        spinThriceLoop();
        new ExtInfoEntity().chainStepSix();
        spinThriceLoop();
        new ExtInfoEntity().chainStepSix();
    }

    public void runProComponentTwice() {
        int i = 0;
        while (i < 3) {
            i = i + 1;
        }
        refreshAboutEntity();
        new ProComponentData().refreshCameraIdle();
        refreshAboutEntity();
        new ProComponentData().refreshCameraIdle();
    }

    /**
     * Makes no call back into this class; it only runs resetEdit on two separate new ModEditEntity
     * instances after its count loop.
     */
    public void recurseLocation() {
        int i = 0;
        while (i < 5) {
            i = i + 1;
        }
        new ModEditEntity().resetEdit();
        new ModEditEntity().resetEdit();
    }

    public void idleOneAgain() {
        int i = 0;
        while (i < 1) {
            i = i + 1;
        }
    }

    public void cacheLocation() {
    }

    public void clearLocation() {
    }

    public void refreshLocationState() {
    }

    public void requestLocation() {
    }

    public void resolveLocation() {
    }

    public void resolveLocationAddress() {
    }

    public void stopLocationUpdates() {
    }

    public void storeLocation() {
    }

    public void syncLocationData() {
    }

    public void updateLocation() {
    }
}
