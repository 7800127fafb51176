/*
 * Chains calls on freshly created helper objects, with several methods first calling other methods
 * here, so one entry call fans out into many. cycleProfiles sits at the bottom of the widest
 * chain. repeatApiSync calls it twice, syncDetailCycle and syncLocationState each run
 * repeatApiSync once, and gridRefresh runs syncDetailCycle twice. No helper object outlives the
 * method that creates it.
 */
package com.lorleno.sports.user.entity;

public class AppTeamData {
    int counterOne = 41;
    int counterTwo = 11;
    int counterThree = 82;
    int counterFour = 9;
    int counterFive = 84;
    int counterSix = 97;
    int counterSeven = 67;
    int counterEight = 57;
    int counterNine = 97;
    int counterTen = 69;
    int counterEleven = 18;
    int counterTwelve = 83;

    public void warmUpComponents() {
        for (int idx = 0; idx < 4; idx++) {
        }
        ModComponentEntity modCo = new ModComponentEntity();
        modCo.runBaseSequence();
    }

    /**
     * Each call runs warmUpComponents first, so every cycleProfiles creates one ModComponentEntity
     * before its ModProfileEntity.
     */
    public void cycleProfiles() {
        for (int idx = 0; idx < 5; idx++) {
        }
        warmUpComponents();
        ModProfileEntity modPr = new ModProfileEntity();
        modPr.initCameraOnce();
    }

    public void runLayoutPass() {
        for (int idx = 0; idx < 3; idx++) {
        }
        idleTick();
        VipLayoutData vipLa = new VipLayoutData();
        vipLa.refreshLayoutData();
        idleTick();
        VipLayoutData vipLa2 = new VipLayoutData();
        vipLa2.refreshLayoutData();
    }

    /**
     * recurseDbQuery's ProDbEntity call finishes before the GenApiEntity call starts.
     */
    public void chainApiCalls() {
        for (int idx = 0; idx < 2; idx++) {
        }
        recurseDbQuery();
        GenApiEntity genAp = new GenApiEntity();
        genAp.syncCoreResult();
    }

    /**
     * Runs two rounds, each a cycleProfiles followed by a new GenApiEntity's syncAuxMedia, in that
     * order.
     */
    public void repeatApiSync() {
        for (int idx = 0; idx < 3; idx++) {
        }
        cycleProfiles();
        GenApiEntity genAp = new GenApiEntity();
        genAp.syncAuxMedia();
        cycleProfiles();
        GenApiEntity genAp2 = new GenApiEntity();
        genAp2.syncAuxMedia();
    }

    public void syncDetailCycle() {
        for (int idx = 0; idx < 5; idx++) {
        }
        repeatApiSync();
        AuxDetailData auxDe = new AuxDetailData();
        auxDe.runVipPass();
    }

    public void recurseDbQuery() {
        for (int idx = 0; idx < 3; idx++) {
        }
        ProDbEntity proDb = new ProDbEntity();
        proDb.dispatchPluginNotify();
    }

    public void idleSpin() {
        for (int idx = 0; idx < 4; idx++) {
        }
    }

    public void init() {
    }

    public void idleTick() {
        for (int idx = 0; idx < 2; idx++) {
        }
    }

    public void syncLocationState() {
        for (int idx = 0; idx < 2; idx++) {
        }
        repeatApiSync();
        ModLocationEntity modLo = new ModLocationEntity();
        modLo.updateLocationState();
    }

    /**
     * Example count: two syncDetailCycle calls give two repeatApiSync calls, hence four
     * cycleProfiles, four syncAuxMedia and two runVipPass, interleaved with two warmUpGrid calls.
     */
    public void gridRefresh() {
        for (int idx = 0; idx < 2; idx++) {
        }
        syncDetailCycle();
        AppGridData appGr = new AppGridData();
        appGr.warmUpGrid();
        syncDetailCycle();
        AppGridData appGr2 = new AppGridData();
        appGr2.warmUpGrid();
    }

    public void loadTeamDevices() {
    }

    public void loadTeamTools() {
    }

    public void syncTeamDetail() {
    }

    public void updateTeamStatus() {
    }
}
