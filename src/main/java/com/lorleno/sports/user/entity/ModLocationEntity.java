/*
 * Call chains that reach other classes' methods by constructing a new instance for each call,
 * often routed first through this class's own methods. Pair methods run their inner steps twice,
 * so counts multiply down a chain; e.g. runIdleChain reaches BaseHtmlEntity.spinIdleFive four
 * times. No method takes arguments, returns a value or keeps results between calls.
 */
package com.lorleno.sports.user.entity;

public class ModLocationEntity {
    /**
     * Package-private int settings; each instance starts from these same fixed values, and other
     * classes in the package can change them directly.
     */
    int pinCount = 66;
    int keyLength = 8;
    int tokenLimit = 84;
    int shiftBits = 9;
    int bitMask = 32;
    int hopLimit = 17;
    int rotateStep = 69;
    int baseIndex = 44;
    int lookupSize = 58;
    int marginPx = 40;
    int scaleFactor = 65;
    int tagCount = 51;
    int zoneLevel = 56;
    int waitMs = 25;
    int holdCount = 54;
    int depthLimit = 16;
    /**
     * Two runClientChain calls give two XmClientEntity.loadResult calls, alternating with
     * ProAboutEntity.idleTickF; runVipDataPair doubles this to four of each.
     */
    public void runClientPair() {
        for (int i = 0; i < 3; i++) {}
        runClientChain();
        new ProAboutEntity().idleTickF();
        runClientChain();
        new ProAboutEntity().idleTickF();
    }
    public void syncAuxChain() {
        for (int i = 0; i < 1; i++) {}
        runSplashIdle();
        new GenDetailData().runDetailStep();
    }
    public void runStyleChain() {
        for (int i = 0; i < 3; i++) {}
        runIdleChain();
        new CoreStyleEntity().tickStyle();
    }
    /**
     * The deepest chain here. runResultChain runs runSessionPair, whose two runApiPair calls each
     * make two runHtmlSpin calls, so one call makes four spinIdleFive and four syncBaseStatus
     * calls before GenManagerData.runLayoutChain. runTeamPair and runGraphText build on it.
     */
    public void runLayoutStep() {
        for (int i = 0; i < 1; i++) {}
        runResultChain();
        new GenManagerData().runLayoutChain();
    }
    public void runVipPair() {
        for (int i = 0; i < 3; i++) {}
        new ExtToolsEntity().runVipSync();
    }
    public void runTeamPair() {
        for (int i = 0; i < 1; i++) {}
        runLayoutStep();
        new ExtToolsEntity().runTeamSync();
    }
    public void runCameraSingle() {
        for (int i = 0; i < 1; i++) {}
        runHtmlSession();
        new BaseCameraEntity().runDetailDataSingle();
    }
    public void runStageLoad() {
        for (int i = 0; i < 1; i++) {}
        runApiPair();
        new GenManagerData().runStageTwo();
    }
    public void runClientChain() {
        for (int i = 0; i < 3; i++) {}
        new XmClientEntity().loadResult();
    }
    /**
     * Shared by runCameraSingle and runDetailIdle; each call makes one spinIdleFive call, then one
     * finalizeSessionRecords call.
     */
    public void runHtmlSession() {
        for (int i = 0; i < 4; i++) {}
        runHtmlSpin();
        new AppSessionData().finalizeSessionRecords();
    }
    public void runNotifyPair() {
        for (int i = 0; i < 1; i++) {}
        runAboutPair();
        new ProNotifyData().loadVipApp();
        runAboutPair();
        new ProNotifyData().loadVipApp();
    }
    /**
     * runNotifyPair runs runAboutPair twice, each with two runVipPair calls, so one call makes
     * four runVipSync, four loadAboutBatch and two loadVipApp calls before loadListAlt.
     */
    public void runNotifyChain() {
        for (int i = 0; i < 1; i++) {}
        runNotifyPair();
        new ProNotifyData().loadListAlt();
    }
    public void runSessionPair() {
        for (int i = 0; i < 3; i++) {}
        runApiPair();
        new AppSessionData().startSessionSync();
        runApiPair();
        new AppSessionData().startSessionSync();
    }
    /**
     * Same name as the BaseEntityData method it ends with, but this one first runs runClientChain.
     */
    public void loadEntityRecords() {
        for (int i = 0; i < 1; i++) {}
        runClientChain();
        new BaseEntityData().loadEntityRecords();
    }
    public void runChatChain() {
        for (int i = 0; i < 5; i++) {}
        runClientChain();
        new AuxChatData().runWidgetChain();
    }
    /**
     * Each runCameraSingle runs runHtmlSession and then runDetailDataSingle; one call alternates
     * these with two waitSessionLock calls.
     */
    public void runSessionWait() {
        for (int i = 0; i < 1; i++) {}
        runCameraSingle();
        new AppSessionData().waitSessionLock();
        runCameraSingle();
        new AppSessionData().waitSessionLock();
    }
    public void runDetailIdle() {
        for (int i = 0; i < 2; i++) {}
        runHtmlSession();
        new GenDetailData().idleThree();
        runHtmlSession();
        new GenDetailData().idleThree();
    }
    /**
     * Two runDetailIdle calls, each running runHtmlSession twice, give four runHtmlSession passes;
     * runStyleChain runs this before tickStyle.
     */
    public void runIdleChain() {
        for (int i = 0; i < 4; i++) {}
        runDetailIdle();
        new ModEditEntity().idleFourLoop();
        runDetailIdle();
        new ModEditEntity().idleFourLoop();
    }
    public void init() {
    }
    /**
     * Makes two syncSqlBatch calls on two separate ProLayoutData instances; this method does not
     * call itself.
     */
    public void runSqlRecursive() {
        for (int i = 0; i < 1; i++) {}
        new ProLayoutData().syncSqlBatch();
        new ProLayoutData().syncSqlBatch();
    }
    public void idleOneLoop() {
        for (int i = 0; i < 1; i++) {}
    }
    public void runVipDataPair() {
        for (int i = 0; i < 1; i++) {}
        runClientPair();
        new VipDataEntity().chainBaseRun();
        runClientPair();
        new VipDataEntity().chainBaseRun();
    }
    public void runGraphText() {
        for (int i = 0; i < 1; i++) {}
        runTeamPair();
        new ProTextData().loadGraphText();
    }
    public void runApiPair() {
        for (int i = 0; i < 2; i++) {}
        runHtmlSpin();
        new GenApiEntity().syncBaseStatus();
        runHtmlSpin();
        new GenApiEntity().syncBaseStatus();
    }
    public void runHtmlSpin() {
        for (int i = 0; i < 2; i++) {}
        new BaseHtmlEntity().spinIdleFive();
    }
    /**
     * runVipPair reaches ExtToolsEntity.runVipSync before idleSplashI; syncAuxChain follows this
     * with GenDetailData.runDetailStep.
     */
    public void runSplashIdle() {
        for (int i = 0; i < 3; i++) {}
        runVipPair();
        new AuxSplashEntity().idleSplashI();
    }
    public void idleFourLoop() {
        for (int i = 0; i < 4; i++) {}
    }
    public void runPluginSingle() {
        for (int i = 0; i < 4; i++) {}
        runNotifyPair();
        new ExtToolsEntity().runPluginEntity();
    }
    public void runAboutPair() {
        for (int i = 0; i < 3; i++) {}
        runVipPair();
        new ProServerData().loadAboutBatch();
        runVipPair();
        new ProServerData().loadAboutBatch();
    }
    public void runVipLoad() {
        for (int i = 0; i < 4; i++) {}
        runVipPair();
        new ProServerData().loadVipData();
    }
    public void runResultChain() {
        for (int i = 0; i < 2; i++) {}
        runSessionPair();
        new CoreResultEntity().idleTick();
    }

    /**
     * Methods from here to the end take no arguments and have empty bodies.
     */
    public void applyLocationUpdate() {
    }

    public void cacheLocation() {
    }

    public void fetchLocationState() {
    }

    public void finishLocation() {
    }

    public void loadLocationCache() {
    }

    public void loadLocationData() {
    }

    public void locationIdle() {
    }

    public void logLocation() {
    }

    public void prepareLocation() {
    }

    public void refreshLocation() {
    }

    public void refreshLocationCache() {
    }

    public void refreshLocationData() {
    }

    public void refreshLocationEntity() {
    }

    public void refreshLocationState() {
    }

    public void reloadLocation() {
    }

    public void runLocationPass() {
    }

    public void runLocationStep() {
    }

    public void syncLocation() {
    }

    public void syncLocationData() {
    }

    public void syncLocationPair() {
    }

    public void syncLocationState() {
    }

    public void syncLocationStep() {
    }

    public void updateLocation() {
    }

    public void updateLocationCache() {
    }

    public void updateLocationState() {
    }

    public void updateLocationStep() {
    }
}
