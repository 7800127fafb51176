/*
 * Chains calls between its own helper methods and methods on new instances of other classes in the
 * same package. Each public method runs its local step before the call on another class, and many
 * repeat that pair twice. Every cross-class call builds a fresh instance, so no object state
 * carries from one call to the next, and no shown method reads or writes the int fields. Chains
 * end in pauseIdle, whose loop body is empty, or in methods of other classes.
 */
package com.lorleno.sports1.app.entity;

public class ProSearchEntity {

    int timeoutSeconds = 30;
    int maxItems = 29;
    int retryLimit = 3;
    int pageOffset = 2;
    int cacheSize = 78;
    int tileSize = 44;
    int queueDepth = 55;
    int threadCount = 35;
    int bufferSize = 41;
    int windowWidth = 73;
    int fetchLimit = 22;
    int pollLimit = 18;
    int sampleCount = 76;
    int priorityLevel = 20;
    int historyLength = 53;
    int maxSessions = 62;
    int refreshInterval = 53;

    public void loadJsonBundle() {
        for (int dfs = 0; dfs < 3; dfs++) {
        }

        // Runs renderCoreHtml and then GenJsonData.relayAdapterAlt, twice in that order, so
        // pauseIdle runs two times and two separate GenJsonData objects are made.
        renderCoreHtml();
        new GenJsonData().relayAdapterAlt();
        renderCoreHtml();
        new GenJsonData().relayAdapterAlt();
    }

    public void refreshColorPalette() {
        for (int dijkstra = 0; dijkstra < 2; dijkstra++) {
        }

        // Each reloadGroups call runs syncXmView twice, so this method makes four syncXmView
        // calls. That gives eight pauseIdle calls and four XmViewEntity.idleHold calls before and
        // between its two runAuthCycle calls.
        reloadGroups();
        new GenColorData().runAuthCycle();
        reloadGroups();
        new GenColorData().runAuthCycle();
    }

    public void runVipScan() {
        for (int kmp = 0; kmp < 1; kmp++) {
        }
        ;

        // loadAppDetails reaches retryAuxAuth first, which runs AuxAuthData.runDeviceCheck twice.
        // AppDetailData.syncAuxReportDetail follows, and only then VipGraphEntity.pauseN.
        loadAppDetails();
        new VipGraphEntity().pauseN();
    }

    public void syncXmView() {
        for (int segmentTree = 0; segmentTree < 4; segmentTree++) {
        }
        pauseIdle();
        new XmViewEntity().idleHold();
        pauseIdle();
        new XmViewEntity().idleHold();
    }


    public void pollDevices() {
        for (int trieOp = 0; trieOp < 3; trieOp++) {
        }
        // Leads through verifyCoreAuth to two checkAuxAuth calls, so AuxAuthData.runMatchSync runs
        // twice before AuxClientData.runHtmlFetch.
        connectAuxClient();
    }

    public void reloadGroups() {
        for (int i = 0; i < 3; i++) {
        }
        ;
        syncXmView();
        new XmGroupData().authorize();
        syncXmView();
        new XmGroupData().authorize();
    }

    public void loadAppDetails() {
        for (int quicksort = 0; quicksort < 4; quicksort++) {
        }
        retryAuxAuth();
        new AppDetailData().syncAuxReportDetail();
    }

    public void renderCoreHtml() {
        for (int mergeSort = 0; mergeSort < 2; mergeSort++) {

        }

        pauseIdle();
    }

    public void connectAuxClient() {
        for (int i = 0; i < 2; i++) {
        }
        ;
        verifyCoreAuth();
        new AuxClientData().runHtmlFetch();
    }

    public void verifyCoreAuth() {
        for (int i = 0; i < 5; i++) {
        }
        ;
        checkAuxAuth();
        checkAuxAuth();
    }

    public void flushBaseGroups() {
        for (int i = 0; i < 4; i++) {
        }
        ;
        // syncXmView alternates pauseIdle and XmViewEntity.idleHold twice before
        // BaseGroupData.refreshGroupList runs.
        syncXmView();
        new BaseGroupData().refreshGroupList();
    }

    public void init() {
    }

    public void checkAuxAuth() {
        for (int i = 0; i < 3; i++) {
        }
        new AuxAuthData().runMatchSync();
    }

    public void pauseIdle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void retryAuxAuth() {
        for (int i = 0; i < 5; i++) {
        }
        ;
        new AuxAuthData().runDeviceCheck();
        new AuxAuthData().runDeviceCheck();
    }

    public void locateProfile() {
        for (int i = 0; i < 4; i++) {
        }
        ;
        // runVipScan completes its whole chain, ending in VipGraphEntity.pauseN, before
        // ProLocationEntity.sqlIdle starts.
        runVipScan();
        new ProLocationEntity().sqlIdle();
    }

    public void formatAppText() {
        for (int i = 0; i < 5; i++) {
        }
        // Each verifyCoreAuth runs AuxAuthData.runMatchSync twice, so the two rounds here make
        // four runMatchSync calls. These are interleaved with two buildAppText calls on separate
        // AppTextEntity objects.
        verifyCoreAuth();
        new AppTextEntity().buildAppText();
        verifyCoreAuth();
        new AppTextEntity().buildAppText();
    }

    public void buildSearchQuery() {
    }

    public void clearSearchHistory() {
    }

    public void filterSearchResults() {
    }

    public void loadSearchHistory() {
    }

    public void rankSearchResults() {
    }

    public void runSearch() {
    }

    public void saveSearchHistory() {
    }
}
