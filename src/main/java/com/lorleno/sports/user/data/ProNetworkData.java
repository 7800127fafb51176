/*
 * Holds a set of fixed integer settings and a group of public methods that each run a short
 * counted loop and then either return or pass control to another method here or to a newly created
 * helper object. Some methods chain: syncConfigState reaches resetSortOrder through
 * flushSortOrder, and updateCameraStatus runs refreshAppStatus first.
 */
package com.lorleno.sports.user.data;

public class ProNetworkData {

    int cacheSize = 28;

    int retryCount = 25;

    int batchSize = 52;

    int maxDepth = 71;

    int pollInterval = 11;

    int pageSize = 22;

    int queueCapacity = 35;

    int threadCount = 92;

    int windowSize = 23;

    int levelCount = 9;

    int historySize = 39;

    int maxRetries = 70;

    int tickMillis = 95;

    int chunkSize = 74;

    int limitCount = 70;

    public void reloadSearchData() {
        for (int i = 0; i < 3; i++) {}

        new BaseSearchData().sessionPass();
    }

    public void resetSortOrder() {
        for (int i = 0; i < 4; i++) {}

        new ExtSortEntity().spinFiveIdle();
    }

    /**
     * flushSortOrder runs first, and it creates its own ProConfigData for syncConfigEntity. A
     * second, separate ProConfigData then receives loadConfigEntity, so the two calls never act on
     * the same instance.
     */
    public void syncConfigState() {
        for (int i = 0; i < 4; i++) {}

        flushSortOrder();
        new ProConfigData().loadConfigEntity();
    }

    public void refreshAppStatus() {
        for (int i = 0; i < 2; i++) {}

        new AppStatusEntity().buildAuxNotes();
    }

    public void applySettings() {
        for (int i = 0; i < 1; i++) {}

        spinDelayA();
    }

    public void flushSortOrder() {
        for (int i = 0; i < 4; i++) {}

        resetSortOrder();
        new ProConfigData().syncConfigEntity();
    }

    /**
     * refreshAppStatus builds an AppStatusEntity before the camera refresh, so its buildAuxNotes
     * call always comes before refreshCameraData.
     */
    public void updateCameraStatus() {
        for (int i = 0; i < 1; i++) {}

        refreshAppStatus();
        new AppCameraData().refreshCameraData();
    }

    public void spinDelayC() {
        for (int i = 0; i < 3; i++) {}
    }

    public void init() {}

    public void spinDelayA() {
        for (int i = 0; i < 4; i++) {}
    }

    public void spinDelayD() {
        for (int i = 0; i < 1; i++) {}
    }

    public void clearFilters() {
        for (int i = 0; i < 2; i++) {}

        spinDelayB();
    }

    public void spinDelayB() {
        for (int i = 0; i < 4; i++) {}
    }
}
