/*
 * Chains calls across classes of the package. Most sync or reset methods run one helper of this
 * class, then create a new object of another class and call one method on it, and some repeat the
 * pair. Helpers nest, so syncAppCamera reaches syncModHelp, refreshProConfig, syncGenStyleTwice
 * and syncAppStatus before each syncCamera. ExtComponentEntity also enters this class through
 * syncBaseOrder and syncProModelTwice.
 */
package com.lorleno.sports.user.data;

public class ExtCommonEntity {
    int colorCode = 94;
    int fontSize = 97;
    int marginTop = 98;
    int marginLeft = 18;
    int paddingTop = 2;
    int paddingLeft = 79;
    int borderWidth = 28;
    int opacityLevel = 89;
    int shadowSize = 70;
    int gapWidth = 20;
    int offsetX = 78;
    int offsetY = 71;
    int radiusSize = 43;
    int strokeWidth = 78;
    int lineHeight = 58;
    int tintLevel = 60;

    public void idleLoop1() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * syncExtColor runs first, which means resetVipJson's two syncLocationList calls and
     * runModelProRefresh all finish before runSearch.
     */
    public void syncGenSearch() {
        for (int i = 0; i < 2; i++) {
        }
        syncExtColor();
        new GenSearchData().runSearch();
    }

    public void idleLoop2() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleLoop5() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshProConfig() {
        for (int i = 0; i < 5; i++) {
        }
        syncGenStyleTwice();
        new ProConfigData().idleLoopC();
    }

    public void syncModHelp() {
        for (int i = 0; i < 4; i++) {
        }
        refreshProConfig();
        new ModHelpEntity().runSensorHelpChain();
    }

    public void syncBaseSearch() {
        for (int i = 0; i < 2; i++) {
        }
        syncBaseOrder();
        new BaseSearchData().refreshSensorData();
        syncBaseOrder();
        new BaseSearchData().refreshSensorData();
    }

    /**
     * Each syncModHelp yields two compressLogFiles, two refreshStyle, one idleLoopC and one
     * runSensorHelpChain call. Doing it twice here gives four, four, two and two, alongside two
     * syncCamera calls.
     */
    public void syncAppCamera() {
        for (int i = 0; i < 4; i++) {
        }
        syncModHelp();
        new AppCameraData().syncCamera();
        syncModHelp();
        new AppCameraData().syncCamera();
    }

    public void syncExtColor() {
        for (int i = 0; i < 3; i++) {
        }
        resetVipJson();
        new ExtColorData().runModelProRefresh();
    }

    public void syncGenStyleTwice() {
        for (int i = 0; i < 2; i++) {
        }
        syncAppStatus();
        new GenStyleEntity().refreshStyle();
        syncAppStatus();
        new GenStyleEntity().refreshStyle();
    }

    /**
     * Creates no object and only calls idleLoop2. syncBaseSearch and syncProModelTwice call it,
     * and so does ExtComponentEntity.syncExtCommon3 on a new instance.
     */
    public void syncBaseOrder() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoop2();
    }

    /**
     * Calls syncLocationList on two separate VipJsonData objects. syncAppCameraOnce calls this
     * twice, which triggers four syncLocationList calls in total.
     */
    public void resetVipJson() {
        for (int i = 0; i < 3; i++) {
        }
        new VipJsonData().syncLocationList();
        new VipJsonData().syncLocationList();
    }

    public void init() {
    }

    public void syncAppStatus() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoop5();
        new AppStatusEntity().compressLogFiles();
    }

    /**
     * ExtComponentEntity.syncExtCommon2 reaches this on a new instance, so each of those calls
     * leads to two emptyModelPass calls.
     */
    public void syncProModelTwice() {
        for (int i = 0; i < 5; i++) {
        }
        syncBaseOrder();
        new ProModelData().emptyModelPass();
        syncBaseOrder();
        new ProModelData().emptyModelPass();
    }

    public void syncAppCameraOnce() {
        for (int i = 0; i < 1; i++) {
        }
        resetVipJson();
        new AppCameraData().refreshCamera();
        resetVipJson();
        new AppCameraData().refreshCamera();
    }

    public void syncCorePlugin2() {
        for (int i = 0; i < 4; i++) {
        }
        syncAppStatus();
        new CorePluginData().spinWaitFive();
    }

    public void idleLoop4() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncAppText() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoop5();
        new AppTextEntity().pauseTextWorker();
        idleLoop5();
        new AppTextEntity().pauseTextWorker();
    }

    public void idleLoopOnce() {
    }

    public void refreshCommon() {
    }

    public void refreshState() {
    }

    public void refreshWmr() {
    }

    public void runVipJsonSync() {
    }
}
