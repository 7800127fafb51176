/*
 * Holds twelve integer tuning fields with fixed constructor values and public methods that call
 * one another and build other entity classes from this package to run their methods. Most methods
 * first run a counted loop with an empty body, then call a sibling method and a method on a newly
 * built object, sometimes repeating that pair with a fresh instance. The twice-repeated methods
 * chain into each other, so one outer call multiplies into many inner ones. init, the pause, wait,
 * spin and idle helpers and the location methods at the end do nothing beyond at most an empty
 * loop.
 */
package com.lorleno.sports.baselib.entity;

public class AuxLocationData {
    /**
     * Package-private, so classes in this package can read or change them directly; the
     * constructor sets their starting values.
     */
    int tuneFactorOne;
    int tuneFactorTwo;
    int tuneFactorThree;
    int tuneFactorFour;
    int tuneFactorFive;
    int tuneFactorSix;
    int tuneFactorSeven;
    int tuneFactorEight;
    int tuneFactorNine;
    int tuneFactorTen;
    int tuneFactorEleven;
    int tuneFactorTwelve;
    public AuxLocationData() {
        tuneFactorOne = 67;
        tuneFactorTwo = 78;
        tuneFactorThree = 62;
        tuneFactorFour = 39;
        tuneFactorFive = 63;
        tuneFactorSix = 18;
        tuneFactorSeven = 28;
        tuneFactorEight = 7;
        tuneFactorNine = 13;
        tuneFactorTen = 54;
        tuneFactorEleven = 93;
        tuneFactorTwelve = 13;
    }

    public void init() {
    }

    /**
     * The counted loops here and in pauseTwo have empty bodies, so the work is the runLogChainB
     * call on a new GenJsonEntity.
     */
    public void loadGenJsonEntity() {
        for (int k = 0; k < 4; k++) {
        }

        pauseTwo();
        GenJsonEntity jsonEntity = new GenJsonEntity();
        jsonEntity.runLogChainB();
    }
    /**
     * refreshMediaCore runs before each of the two spinMedium calls, each on its own new
     * ModPrivacyEntity, giving media, spin, media, spin.
     */
    public void applyModPrivacyTwice() {
        for (int k = 0; k < 2; k++) {
        }

        refreshMediaCore();
        ModPrivacyEntity privacyEntity = new ModPrivacyEntity();
        privacyEntity.spinMedium();
        refreshMediaCore();
        privacyEntity = new ModPrivacyEntity();
        privacyEntity.spinMedium();
    }
    /**
     * Two rounds of refreshBaseAppData plus runCoreStageE on separate CoreCoreData objects; each
     * round reaches refreshMediaCore and from there refreshExtMatchData.
     */
    public void refreshCoreDataTwice() {
        for (int k = 0; k < 3; k++) {
        }

        refreshBaseAppData();
        CoreCoreData coreData = new CoreCoreData();
        coreData.runCoreStageE();
        refreshBaseAppData();
        coreData = new CoreCoreData();
        coreData.runCoreStageE();
    }
    public void refreshBaseAppData() {
        for (int k = 0; k < 5; k++) {
        }

        refreshMediaCore();
        BaseAppData appData = new BaseAppData();
        appData.runVipLogChain();
    }
    public void pauseTwo() {
        for (int k = 0; k < 2; k++) {
        }

    }

    public void refreshJsonData() {
        for (int k = 0; k < 1; k++) {
        }

        pauseTwo();
        ProJsonData jsonData = new ProJsonData();
        jsonData.runSessionPairs();
    }
    public void refreshExtMatchData() {
        for (int k = 0; k < 5; k++) {
        }

        recurseProfileEntity();
        ExtMatchData matchData = new ExtMatchData();
        matchData.callAppTermsOnce();
    }
    public void waitTwoCycles() {
        for (int k = 0; k < 2; k++) {
        }

    }

    /**
     * Each of the two rounds calls refreshCoreDataTwice, so one call here runs
     * refreshCoreDataTwice twice and refreshBaseAppData four times.
     */
    public void refreshMatchExtTwice() {
        for (int k = 0; k < 1; k++) {
        }

        refreshCoreDataTwice();
        ExtMatchData matchData = new ExtMatchData();
        matchData.spinFour();
        refreshCoreDataTwice();
        matchData = new ExtMatchData();
        matchData.spinFour();
    }
    public void recurseThemeData() {
        for (int k = 0; k < 3; k++) {
        }

        GenThemeData themeData = new GenThemeData();
        themeData.runThemeStage();
    }
    public void recurseProfileEntity() {
        for (int k = 0; k < 3; k++) {
        }

        ModProfileEntity profileEntity = new ModProfileEntity();
        profileEntity.loadAppGroup();
    }
    /**
     * Runs refreshExtMatchData, which runs recurseProfileEntity and callAppTermsOnce, then
     * runMediaStageR on a new CoreMediaEntity; refreshExtMatchData does not call back here, so
     * this pair does not loop within this class.
     */
    public void refreshMediaCore() {
        for (int k = 0; k < 1; k++) {
        }

        refreshExtMatchData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        mediaEntity.runMediaStageR();
    }
    public void waitThreeCycles() {
        for (int k = 0; k < 3; k++) {
        }

    }

    public void refreshPrivacyEntityTwice() {
        for (int k = 0; k < 1; k++) {
        }

        refreshBaseAppData();
        ProPrivacyEntity privacyEntity = new ProPrivacyEntity();
        privacyEntity.refreshSessionTwice();
        refreshBaseAppData();
        privacyEntity = new ProPrivacyEntity();
        privacyEntity.refreshSessionTwice();
    }
    public void spinTwoCycles() {
        for (int k = 0; k < 2; k++) {
        }

    }

    /**
     * One call runs refreshMatchExtTwice twice, which means four refreshCoreDataTwice and eight
     * refreshBaseAppData calls.
     */
    public void refreshContactAndSession() {
        for (int k = 0; k < 3; k++) {
        }

        refreshMatchExtTwice();
        ProContactEntity contactEntity = new ProContactEntity();
        contactEntity.resetAppStyle();
        refreshMatchExtTwice();
        contactEntity = new ProContactEntity();
        contactEntity.resetAppStyle();
    }
    /**
     * Calls runHomeMediaStage on two separate new BaseAppData instances; nothing here calls this
     * method again.
     */
    public void recurseBaseApp() {
        for (int k = 0; k < 1; k++) {
        }

        BaseAppData appData = new BaseAppData();
        appData.runHomeMediaStage();
        appData = new BaseAppData();
        appData.runHomeMediaStage();
    }
    public void idleTwoCycles() {
        for (int k = 0; k < 2; k++) {
        }

    }

    /**
     * Heaviest chain in this class: two refreshContactAndSession rounds give four
     * refreshMatchExtTwice, eight refreshCoreDataTwice and sixteen refreshBaseAppData calls (2 x 2
     * x 2 x 2), each also building new objects.
     */
    public void refreshSessionTwice() {
        for (int k = 0; k < 4; k++) {
        }

        refreshContactAndSession();
        AppSessionEntity sessionEntity = new AppSessionEntity();
        sessionEntity.runSessionStageF();
        refreshContactAndSession();
        sessionEntity = new AppSessionEntity();
        sessionEntity.runSessionStageF();
    }
    public void refreshSessionAndContact() {
        for (int k = 0; k < 5; k++) {
        }

        refreshSessionTwice();
        ProContactEntity contactEntity = new ProContactEntity();
        contactEntity.applyContactStyle();
    }
    public void refreshJsonEntityChain() {
        for (int k = 0; k < 2; k++) {
        }

        refreshMatchExtTwice();
        GenJsonEntity jsonEntity = new GenJsonEntity();
        jsonEntity.runCoreChainB();
    }
    /**
     * checkModPrivacy runs refreshCoreDataTwice before runHomeSync, so this also reaches
     * refreshBaseAppData twice before idleLong.
     */
    public void refreshLoginData() {
        for (int k = 0; k < 2; k++) {
        }

        checkModPrivacy();
        XmLoginData loginData = new XmLoginData();
        loginData.idleLong();
    }
    public void checkModPrivacy() {
        for (int k = 0; k < 1; k++) {
        }

        refreshCoreDataTwice();
        ModPrivacyEntity privacyEntity = new ModPrivacyEntity();
        privacyEntity.runHomeSync();
    }
    /**
     * pauseTwo only runs an empty loop, so this amounts to two applyBaseStyle calls on separate
     * ProContactEntity objects.
     */
    public void refreshContactEntityTwice() {
        for (int k = 0; k < 3; k++) {
        }

        pauseTwo();
        ProContactEntity contactEntity = new ProContactEntity();
        contactEntity.applyBaseStyle();
        pauseTwo();
        contactEntity = new ProContactEntity();
        contactEntity.applyBaseStyle();
    }

    /**
     * The location methods from here to the end have empty bodies, so calling any of them changes
     * nothing in this class.
     */
    public void clearLocation() {
    }

    public void fetchLocation() {
    }

    public void loadLocation() {
    }

    public void refreshLocation() {
    }

    public void resetLocation() {
    }

    public void saveLocation() {
    }

    public void syncLocation() {
    }

    public void updateLocation() {
    }
}
