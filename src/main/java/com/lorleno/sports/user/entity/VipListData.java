/*
 * Holds integer list and paging settings with fixed defaults, plus public methods that call one
 * another and call methods on new instances of other entity classes. Most chains lead down to
 * refreshVipData, which runs the leaf idleVipData and then VipDataEntity.dispatchComponentCommon.
 * resetCommonState calls idleVipData directly. The methods share no state through this object's
 * fields.
 */
package com.lorleno.sports.user.entity;

public class VipListData {

    int pageSize = 6;
    int pageIndex = 65;
    int retryLimit = 47;
    int timeoutSeconds = 79;
    int batchSize = 76;
    int priorityLevel = 11;
    int threadCount = 10;
    int cacheLimit = 92;
    int ttlMinutes = 72;
    int queueDepth = 11;
    int badgeCount = 57;
    int sortOrder = 43;
    int retryDelay = 9;
    int maxConnections = 96;
    int startIndex = 9;
    int revisionNumber = 3;
    int keepAliveSeconds = 36;
    int listLength = 21;

    /**
     * Refreshes common data.
     */
    public void refreshCommonData() {
        for (int i = 0; i < 5; i++) {
        }
        // notifyProState just runs refreshVipData, so each call here makes dispatchComponentCommon
        // and loadAuxSplash calls twice each, alternating.
        notifyProState();
        new XmCommonData().loadAuxSplash();
        notifyProState();
        new XmCommonData().loadAuxSplash();
    }

    /**
     * Updates notify state.
     */
    public void updateNotifyState() {
        for (int i = 0; i < 3; i++) {
        }
        refreshVipData();
        new VipNotifyEntity().prepareCacheEntries();
    }

    /**
     * Reloads detail data.
     */
    public void reloadDetailData() {
        for (int i = 0; i < 2; i++) {
        }
        // The chain goes through syncNetworkState and then refreshCommonData. One call here yields
        // two dispatchComponentCommon calls, two loadAuxSplash calls and one syncNetworkChain
        // call.
        syncNetworkState();
    }

    /**
     * Loads grid state.
     */
    public void loadGridState() {
        for (int i = 0; i < 3; i++) {
        }
        updateNotifyState();
        new AppGridData().loadGridRows();
    }

    /**
     * Synchronizes network state.
     */
    public void syncNetworkState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshCommonData();
        new ModNetworkData().syncNetworkChain();
    }

    /**
     * Refreshes vip data.
     */
    public void refreshVipData() {
        for (int i = 0; i < 1; i++) {
        }
        idleVipData();
        new VipDataEntity().dispatchComponentCommon();
    }

    /**
     * Notifies pro state.
     */
    public void notifyProState() {
        for (int i = 0; i < 5; i++) {
        }
        refreshVipData();
    }

    /**
     * Updates core system.
     */
    public void updateCoreSystem() {
        for (int i = 0; i < 2; i++) {
        }
        loadGridState();
        new CoreSystemEntity().dumpState();
    }

    public void init() {
    }

    /**
     * Refreshes aux notify.
     */
    public void refreshAuxNotify() {
        for (int i = 0; i < 1; i++) {
        }
        refreshVipData();
        new AuxNotifyEntity().syncNotifyPlugin();
    }

    /**
     * Flush vip cache.
     */
    public void flushVipCache() {
        for (int i = 0; i < 5; i++) {
        }
        // Each updateCoreSystem runs loadGridState, updateNotifyState and refreshVipData before
        // dumpState. This method therefore makes two dumpState calls, two loadGridRows calls and
        // two refreshExtPlugin calls.
        updateCoreSystem();
        new VipCacheEntity().refreshExtPlugin();
        updateCoreSystem();
        new VipCacheEntity().refreshExtPlugin();
    }

    /**
     * Syncs layout state.
     */
    public void syncLayoutState() {
        for (int i = 0; i < 2; i++) {
        }
        // Two refreshCommonData passes give four dispatchComponentCommon calls before the second
        // idleFourB call.
        refreshCommonData();
        new ProLayoutData().idleFourB();
        refreshCommonData();
        new ProLayoutData().idleFourB();
    }

    /**
     * Idle vip data.
     */
    public void idleVipData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Refreshes vip data, then updates camera state.
     */
    public void updateCameraState() {
        for (int i = 0; i < 1; i++) {
        }
        refreshVipData();
        new BaseCameraEntity().runAboutSingle();
    }

    /**
     * Reset common state.
     */
    public void resetCommonState() {
        for (int i = 0; i < 2; i++) {
        }
        // idleVipData calls nothing further, so the outward effect is two loadGridSql calls on
        // separate XmCommonData objects.
        idleVipData();
        new XmCommonData().loadGridSql();
        idleVipData();
        new XmCommonData().loadGridSql();
    }

    /**
     * The methods from here on return immediately without touching any other object.
     */
    public void bindListWidget() {
    }

    public void filterListItems() {
    }

    public void loadListItems() {
    }

    public void sortListItems() {
    }

    public void updateListScore() {
    }
}
