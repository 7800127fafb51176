/*
 * Chains sequence methods that each call another sequence or pause method and then create a helper
 * object and call one method on it. Many chains nest, so a single call can fan out into many
 * helper calls. The methods change no fields, and every helper object is created fresh inside the
 * method that uses it. The call graph has no cycles, so every chain ends.
 */
package com.lorleno.sports.user.entity;

/**
 * Mod component entity
 */
public class ModComponentEntity {


    int alphaSlot = 46;

    int betaSlot = 77;

    int gammaSlot = 11;

    int deltaSlot = 21;

    int epsilonSlot = 95;

    int zetaSlot = 49;

    int etaSlot = 98;

    int thetaSlot = 24;

    int iotaSlot = 33;

    int kappaSlot = 26;

    int lambdaSlot = 64;

    int muSlot = 92;

    int omegaSlot = 34;

    int xiSlot = 63;

    /** Run boot sequence */
    public void runBootSequence() {
        for (int i = 0; i < 5; i++) {

        }
        // The session step calls runSqlShortSequence twice, and that method calls syncSqlText
        // twice, so one boot run performs four syncSqlText calls and two rotateSessionKeys calls
        // before syncAuxSplash.
        runSessionSequence();
        GenExtensionData sync = new GenExtensionData();
        sync.syncAuxSplash();
    }

    /** Run edit sequence */
    public void runEditSequence() {
        for (int i = 0; i < 4; i++) {

        }
        // Everything runBootSequence does happens before applyEdit.
        runBootSequence();
        ModEditEntity sync = new ModEditEntity();
        sync.applyEdit();
    }

    /** Run profile sequence */
    public void runProfileSequence() {
        for (int i = 0; i < 2; i++) {

        }
        // flushSplashQueue runs through runBaseSequence before syncLayoutAndResult.
        runBaseSequence();
        ModProfileEntity sync = new ModProfileEntity();
        sync.syncLayoutAndResult();
    }

    /** Run result sequence */
    public void runResultSequence() {
        for (int i = 0; i < 1; i++) {

        }
        runAboutSequence();
        // Each half runs runAboutSequence and then reloadProfile on a new CoreResultEntity, so a
        // single call makes two runSystemPair and two reloadProfile calls.
        CoreResultEntity entity = new CoreResultEntity();
        entity.reloadProfile();
        runAboutSequence();
        entity = new CoreResultEntity();
        entity.reloadProfile();
    }

    /** Pause briefly */
    public void pauseBriefly() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /** Run client sequence */
    public void runClientSequence() {
        for (int i = 0; i < 5; i++) {

        }
        // runResultSequence runs twice with syncHtml after each, giving four runSystemPair, four
        // reloadProfile and two syncHtml calls per client run.
        runResultSequence();
        XmClientEntity sync = new XmClientEntity();
        sync.syncHtml();
        runResultSequence();
        sync = new XmClientEntity();
        sync.syncHtml();
    }

    /** Run layout sequence */
    public void runLayoutSequence() {
        for (int i = 0; i < 4; i++) {

        }
        // Two separate VipLayoutData instances each receive one updateStatusData call.
        pauseBriefly();
        VipLayoutData sync = new VipLayoutData();
        sync.updateStatusData();
        pauseBriefly();
        sync = new VipLayoutData();
        sync.updateStatusData();
    }

    /** Run base sequence */
    public void runBaseSequence() {
        for (int i = 0; i < 1; i++) {

        }
        pauseExtra();
        XmBaseData sync = new XmBaseData();
        sync.flushSplashQueue();
    }

    /** Run about sequence */
    public void runAboutSequence() {
        for (int i = 0; i < 2; i++) {

        }
        pauseShort();
        BaseAboutEntity entity = new BaseAboutEntity();
        entity.runSystemPair();
    }

    /** Wait short */
    public void waitShort() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /** Run location sequence */
    public void runLocationSequence() {
        for (int i = 0; i < 2; i++) {

        }
        runStyleSequence();
        ModLocationEntity sync = new ModLocationEntity();
        sync.reloadLocation();
    }

    /** Run sql sequence */
    public void runSqlSequence() {
        for (int i = 0; i < 5; i++) {

        }
        runSessionStartSequence();
        AuxSqlData sync = new AuxSqlData();
        sync.idleSqlD();
    }

    /** Run theme sequence */
    public void runThemeSequence() {
        for (int i = 0; i < 4; i++) {

        }
        // The chain runs location, then style with its two noopStyle calls, then reloadLocation,
        // before refreshThemeTwice.
        runLocationSequence();
        ModProfileEntity sync = new ModProfileEntity();
        sync.refreshThemeTwice();
    }

    /** Run session sequence */
    public void runSessionSequence() {
        for (int i = 0; i < 5; i++) {

        }
        // The two halves match: SQL text sync and then key rotation on a new AppSessionData,
        // repeated once.
        runSqlShortSequence();
        AppSessionData sync = new AppSessionData();
        sync.rotateSessionKeys();
        runSqlShortSequence();
        sync = new AppSessionData();
        sync.rotateSessionKeys();
    }

    /** Run text sequence */
    public void runTextSequence() {
        for (int i = 0; i < 4; i++) {

        }
        // Same two-halves pattern as the session sequence, with loadSystemText on a new
        // ProTextData each time.
        runSqlShortSequence();
        ProTextData sync = new ProTextData();
        sync.loadSystemText();
        runSqlShortSequence();
        sync = new ProTextData();
        sync.loadSystemText();
    }

    /** Run client start sequence */
    public void runClientStartSequence() {
        for (int i = 0; i < 1; i++) {

        }
        runProfileSequence();
        XmClientEntity sync = new XmClientEntity();
        sync.reloadComponent();
    }

    public void init() {
    }

    /** Pause medium */
    public void pauseMedium() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /** Run theme start sequence */
    public void runThemeStartSequence() {
        for (int i = 0; i < 1; i++) {

        }
        runThemeSequence();
        ProThemeData sync = new ProThemeData();
        sync.layoutGraphPane();
    }

    /** Run style sequence */
    public void runStyleSequence() {
        for (int i = 0; i < 5; i++) {

        }
        pauseLong();
        CoreStyleEntity entity = new CoreStyleEntity();
        entity.noopStyle();
        pauseLong();
        entity = new CoreStyleEntity();
        entity.noopStyle();
    }

    /** Run cache sequence */
    public void runCacheSequence() {
        for (int i = 0; i < 1; i++) {

        }
        // Each location run brings two noopStyle calls and one reloadLocation, so a cache run
        // makes four, two and two refreshProComponent calls.
        runLocationSequence();
        VipCacheEntity xMap = new VipCacheEntity();
        xMap.refreshProComponent();
        runLocationSequence();
        xMap = new VipCacheEntity();
        xMap.refreshProComponent();
    }

    /** Run cache short sequence */
    public void runCacheShortSequence() {
        for (int i = 0; i < 2; i++) {

        }
        runSqlShortSequence();
        VipCacheEntity xMap = new VipCacheEntity();
        xMap.refreshBaseHtml();
    }

    /** Run sql short sequence */
    public void runSqlShortSequence() {
        for (int i = 0; i < 4; i++) {

        }
        pauseShort();
        AuxSqlData sync = new AuxSqlData();
        sync.syncSqlText();
        pauseShort();
        sync = new AuxSqlData();
        sync.syncSqlText();
    }

    /** Pause long */
    public void pauseLong() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /** Run profile short sequence */
    public void runProfileShortSequence() {
        for (int i = 0; i < 3; i++) {

        }
        runAboutSequence();
        ModProfileEntity xMap = new ModProfileEntity();
        xMap.detailDataUpdate();
    }

    /** Pause extra */
    public void pauseExtra() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /** Run session start sequence */
    public void runSessionStartSequence() {
        for (int i = 0; i < 1; i++) {

        }
        AppSessionData sync = new AppSessionData();
        sync.spinSessionWorker();
    }

    /** Pause short */
    public void pauseShort() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /** Run session end sequence */
    public void runSessionEndSequence() {
        for (int i = 0; i < 5; i++) {

        }
        // spinSessionWorker runs on its own AppSessionData before a second instance receives
        // resumeSession.
        runSessionStartSequence();
        AppSessionData sync = new AppSessionData();
        sync.resumeSession();
    }

    /** Run layout location sequence */
    public void runLayoutLocationSequence() {
        for (int i = 0; i < 3; i++) {

        }
        // runLocationSequence goes through its style step before resetThemeData.
        runLocationSequence();
        VipLayoutData sync = new VipLayoutData();
        sync.resetThemeData();
    }

    public void runComponentCycle() {
    }
}
