/*
 * Bundles chained call routines in which most methods call one or two sibling routines and then
 * one method on a freshly created object of another class. Several routines repeat that pair
 * twice, so the calls fan out. For example, one runReportTwice leads to 2 runFilterTwice, 4
 * runModXmlTwice and 8 runColorOnce calls. No method reads or changes the integer fields, so
 * results depend only on the other classes' methods.
 */
package com.lorleno.sports.user.data;

public class ExtCacheData {
    int splashLimit = 92;
    int vipLevel = 70;
    int styleLevel = 70;
    int xmlLevel = 54;
    int pluginLevel = 11;
    int statusLevel = 47;
    int listLevel = 72;
    int aboutLevel = 63;
    int colorLimit = 89;
    int orderLimit = 81;
    int filterLimit = 56;
    int configLimit = 64;
    int commonLimit = 81;
    int reportLimit = 26;
    int cycleLimit = 24;
    int sensorLimit = 36;
    int idleCount = 20;
    int retryLimit = 6;
    int passCount = 3;

    /**
     * init does nothing here. Callers still call it before the other routines, in the same order
     * they use for other classes.
     */
    public void init() {
    }

    public void runListOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runSensorOnce();
        new XmListEntity().dispatchComponent();
    }

    public void runPluginTwice() {
        for (int i = 0; i < 4; i++) {
        }
        runColorOnce();
        new CorePluginData().refreshGenSearch();
        runColorOnce();
        new CorePluginData().refreshGenSearch();
    }

    public void runStyleOnce() {
        for (int i = 0; i < 1; i++) {
        }
        new GenStyleEntity().applyStyle();
    }

    public void runVipCheck() {
        for (int i = 0; i < 1; i++) {
        }
        noopPass();
        new VipManagerData().cycleAppStatus();
    }

    /**
     * One call makes 2 runModXmlTwice calls, which is 4 runColorOnce and 4
     * ModXmlEntity.invokeFilterChain calls, plus 2 new ProFilterEntity rebuilds.
     */
    public void runFilterTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runModXmlTwice();
        new ProFilterEntity().rebuildFilters();
        runModXmlTwice();
        new ProFilterEntity().rebuildFilters();
    }

    public void runModXmlOnce() {
        for (int i = 0; i < 4; i++) {
        }
        runStyleOnce();
        new ModXmlEntity().invokeNetworkChain();
    }

    public void runCommonOnce() {
        for (int i = 0; i < 3; i++) {
        }
        runAboutCycle();
        new ExtCommonData().refreshVipManager();
    }

    public void runModFilterTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runCommonOnce();
        new ModFilterEntity().idleLoopE();
        runCommonOnce();
        new ModFilterEntity().idleLoopE();
    }

    public void runConfigTwice() {
        for (int i = 0; i < 4; i++) {
        }
        // noopPass calls nothing, so the only work here is the two ProConfigData.syncPluginTwice
        // calls on separate new instances.
        noopPass();
        new ProConfigData().syncPluginTwice();
        noopPass();
        new ProConfigData().syncPluginTwice();
    }

    public void runOrderRecursive() {
        for (int i = 0; i < 3; i++) {
        }
        new BaseOrderData().spinChatTwice();
        new BaseOrderData().spinChatTwice();
    }

    public void runSensorOnce() {
        for (int i = 0; i < 3; i++) {
        }
        // runSensorOnce goes through runReportTwice, so one call leads to 2 runFilterTwice and 8
        // runColorOnce calls before readSensor runs.
        runReportTwice();
        new BaseSensorData().readSensor();
    }

    public void runModXmlTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runColorOnce();
        new ModXmlEntity().invokeFilterChain();
        runColorOnce();
        new ModXmlEntity().invokeFilterChain();
    }

    public void runSplashTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runColorOnce();
        new ProSplashData().runConfigEntitySyncTwice();
        runColorOnce();
        new ProSplashData().runConfigEntitySyncTwice();
    }

    /**
     * This method runs only an empty loop and calls nothing. runVipCheck and runConfigTwice call
     * it without any effect on state.
     */
    public void noopPass() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runReportTwice() {
        for (int i = 0; i < 3; i++) {
        }
        runFilterTwice();
        new CoreReportData().pushReportsTwice();
        runFilterTwice();
        new CoreReportData().pushReportsTwice();
    }

    /**
     * Each call runs runModXmlOnce, and so runStyleOnce and GenStyleEntity.applyStyle, before the
     * new ExtColorData call.
     */
    public void runColorOnce() {
        for (int i = 0; i < 3; i++) {
        }
        runModXmlOnce();
        new ExtColorData().runOrderBaseRefresh();
    }

    /**
     * Each call repeats the pair twice, so it makes 4 BaseOrderData.spinChatTwice calls and 2
     * genDeviceChain calls.
     */
    public void runAboutCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runOrderRecursive();
        new XmAboutData().genDeviceChain();
        runOrderRecursive();
        new XmAboutData().genDeviceChain();
    }

    public void runColorTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runModXmlOnce();
        new ExtColorData().pauseProConfig();
        runModXmlOnce();
        new ExtColorData().pauseProConfig();
    }

    public void runAppStatusTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runCommonOnce();
        new AppStatusEntity().compressLogFiles();
        runCommonOnce();
        new AppStatusEntity().compressLogFiles();
    }

    public void refreshCacheData() {
    }
}
