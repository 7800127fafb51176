/*
 * Holds ten int size fields and a set of stage methods that call one another and call single
 * methods on newly created objects of other classes. Within this class the nesting has no cycles:
 * each chain of stage calls bottoms out at runPluginStage, while the idleStage methods call
 * nothing. Many stages call a helper stage twice, so the work fans out quickly. Each object from
 * another class is created for one call and then dropped, so no state is shared between those
 * calls.
 */
package com.lorleno.sports1.app.entity;

public class GenTokenEntity {
    int sizeAlpha = 40;
    int sizeBeta = 39;
    int sizeGamma = 28;
    int sizeDelta = 83;
    int sizeEpsilon = 23;
    int sizeZeta = 62;
    int sizeEta = 42;
    int sizeTheta = 70;
    int sizeIota = 21;
    int sizeKappa = 37;

    /**
     * Reaches runPluginStage once through runListStage, then makes one call on a new GenJsonData.
     */
    public void runJsonStage() {
        for (int i = 0; i < 5; i++) {
        }
        runListStage();
        new GenJsonData().relayProSetting();
    }

    /**
     * Runs runGridStage and a new ProSettingEntity's pauseF, twice in that order.
     */
    public void runSettingStage() {
        for (int i = 0; i < 3; i++) {
        }
        runGridStage();
        new ProSettingEntity().pauseF();
        runGridStage();
        new ProSettingEntity().pauseF();
    }

    /**
     * Counted over this class's own calls, it reaches runPluginStage 4 times: runViewAltStage
     * twice, each leading to one runMatchStage, which calls runAdapterStage twice.
     */
    public void runApiStage() {
        for (int i = 0; i < 1; i++) {
        }
        runViewAltStage();
        new VipApiData().dispatchDigest();
        runViewAltStage();
        new VipApiData().dispatchDigest();
    }

    public void runApiAltStage() {
        for (int i = 0; i < 1; i++) {
        }
        runListStage();
        new VipApiData().fetchModuleInfo();
        runListStage();
        new VipApiData().fetchModuleInfo();
    }

    public void runBrowserStage() {
        for (int i = 0; i < 1; i++) {
        }
        runViewStage();
        new GenBrowserData().resetBrowser();
    }

    public void runChatStage() {
        for (int i = 0; i < 4; i++) {
        }
        runPlayerStage();
        new ModChatData().pauseThreeBeats();
    }

    public void runPluginStage() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runAdapterStage() {
        for (int i = 0; i < 3; i++) {
        }
        runListStage();
    }

    /**
     * Each runApiAltStage reaches runPluginStage twice, so this stage reaches it 2 × 2 = 4 times
     * besides its two CorePlayerEntity calls.
     */
    public void runPlayerStage() {
        for (int i = 0; i < 5; i++) {
        }
        runApiAltStage();
        new CorePlayerEntity().connectClient();
        runApiAltStage();
        new CorePlayerEntity().connectClient();
    }

    public void idleStageA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runCameraStage() {
        for (int i = 0; i < 2; i++) {
        }
        runAdapterStage();
        new AuxCameraData().refreshCameraData();
    }

    /**
     * Calls runSearchStage twice, and each leads to one runApiStage (4 runPluginStage calls), so
     * one run reaches runPluginStage 8 times; runBrowserStage, which calls this once, also reaches
     * it 8 times.
     */
    public void runViewStage() {
        for (int i = 0; i < 1; i++) {
        }
        runSearchStage();
        new XmViewEntity().syncSqlView();
        runSearchStage();
        new XmViewEntity().syncSqlView();
    }

    public void runGridStage() {
        for (int i = 0; i < 2; i++) {
        }
        runListStage();
        new XmGridEntity().showView();
    }

    public void runDeviceStage() {
        for (int i = 0; i < 5; i++) {
        }
        runViewAltStage();
        new ExtDeviceData().styleSyncTwice();
    }

    /**
     * runAdapterStage ends in runListStage and then runPluginStage, so one run reaches
     * runPluginStage twice, each time followed by a new CoreAdapterEntity's refreshHomeEntity.
     */
    public void runMatchStage() {
        for (int i = 0; i < 5; i++) {
        }
        runAdapterStage();
        new CoreAdapterEntity().refreshHomeEntity();
        runAdapterStage();
        new CoreAdapterEntity().refreshHomeEntity();
    }

    public void runBrowserAltStage() {
        for (int i = 0; i < 2; i++) {
        }
        runMatchStage();
        new GenBrowserData().resetBrowser();
    }

    public void idleStageB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleStageC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runMainStage() {
        for (int i = 0; i < 3; i++) {
        }
        runMatchAltStage();
        new ProMainEntity().baseSplashStep();
    }

    public void init() {
    }

    public void runSearchStage() {
        for (int i = 0; i < 3; i++) {
        }
        runApiStage();
        new ProSearchEntity().pollDevices();
    }

    /**
     * The lowest stage that calls another: it ends in runPluginStage, which calls nothing further.
     */
    public void runListStage() {
        for (int i = 0; i < 2; i++) {
        }
        runPluginStage();
    }

    public void runViewAltStage() {
        for (int i = 0; i < 4; i++) {
        }
        runMatchAltStage();
    }

    /**
     * Shared by runMainStage and runViewAltStage; it runs runMatchStage in full before the
     * AuxMatchData call.
     */
    public void runMatchAltStage() {
        for (int i = 0; i < 2; i++) {
        }
        runMatchStage();
        new AuxMatchData().recurseLocationInit();
    }

    public void runChartStage() {
        for (int i = 0; i < 2; i++) {
        }
        runGridStage();
        new AppChartEntity().loadXmGrid();
        runGridStage();
        new AppChartEntity().loadXmGrid();
    }

    public void clearToken() {
    }

    public void generateToken() {
    }

    public void hashToken() {
    }

    public void issueToken() {
    }

    public void loadToken() {
    }

    public void prepareToken() {
    }

    public void refreshTokenData() {
    }

    public void rotateToken() {
    }

    public void runTokenStage() {
    }

    public void storeToken() {
    }

    public void validateFormat() {
    }
}
