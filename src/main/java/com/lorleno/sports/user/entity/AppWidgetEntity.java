/*
 * Layers sync passes over each other so that a single call fans out into many calls on fresh
 * helper objects, doubling at most levels. Two chains exist. In one, utilsRefresh calls
 * systemSyncPass twice, each of which calls listSyncPass twice, each of which calls dbSyncPass
 * twice. In the other, cycleAppData, serverSyncPass and sessionSyncPass each call the next level
 * down twice, ending in recursiveDetailFetch. Every helper object is created inside the method
 * that uses it and is not kept.
 */
package com.lorleno.sports.user.entity;

public class AppWidgetEntity {
    int sizeOne = 52;
    int sizeTwo = 80;
    int sizeThree = 41;
    int sizeFour = 83;
    int sizeFive = 84;
    int sizeSix = 1;
    int sizeSeven = 69;
    int sizeEight = 80;
    int sizeNine = 49;
    int sizeTen = 12;

    public void pauseBriefly() {
        for (int idx = 0; idx < 5; idx++) {
        }
    }

    /**
     * Runs utilsRefresh twice, so one call yields four systemSyncPass, eight restartService, eight
     * listSyncPass, sixteen dbSyncPass and sixteen syncNetworkState calls, plus two
     * commonEditChain calls.
     */
    public void runProLayoutSync() {
        for (int idx = 0; idx < 3; idx++) {
        }
        utilsRefresh();
        ProLayoutData proLa = new ProLayoutData();
        proLa.commonEditChain();
        utilsRefresh();
        ProLayoutData proLa2 = new ProLayoutData();
        proLa2.commonEditChain();
    }

    public void recursiveDetailFetch() {
        for (int idx = 0; idx < 5; idx++) {
        }
        GenDetailData genDe = new GenDetailData();
        genDe.syncExtTools();
        GenDetailData genDe2 = new GenDetailData();
        genDe2.syncExtTools();
    }

    /**
     * Example count: two serverSyncPass give four loadInfoBatch and four sessionSyncPass. Those
     * give eight openSessionChannel and eight recursiveDetailFetch, hence sixteen syncExtTools,
     * alongside two refreshComponentState calls.
     */
    public void cycleAppData() {
        for (int idx = 0; idx < 2; idx++) {
        }
        serverSyncPass();
        VipAppData vipAp = new VipAppData();
        vipAp.refreshComponentState();
        serverSyncPass();
        VipAppData vipAp2 = new VipAppData();
        vipAp2.refreshComponentState();
    }

    public void notifyChannelSync() {
        for (int idx = 0; idx < 5; idx++) {
        }
        idleSpin4();
        AuxNotifyEntity auxNo = new AuxNotifyEntity();
        auxNo.idleNotifyShort();
    }

    public void idleWait() {
        for (int idx = 0; idx < 3; idx++) {
        }
    }

    /**
     * One call gives two systemSyncPass, four restartService, four listSyncPass and eight
     * dbSyncPass, with runWidgetSync after each systemSyncPass.
     */
    public void utilsRefresh() {
        for (int idx = 0; idx < 1; idx++) {
        }
        systemSyncPass();
        ExtUtilsEntity extUt = new ExtUtilsEntity();
        extUt.runWidgetSync();
        systemSyncPass();
        ExtUtilsEntity extUt2 = new ExtUtilsEntity();
        extUt2.runWidgetSync();
    }

    public void launchProLayout() {
        for (int idx = 0; idx < 2; idx++) {
        }
        VipAppData vipAp = new VipAppData();
    }

    public void pollResultEntity() {
        for (int idx = 0; idx < 2; idx++) {
        }
        idleSpin4();
        CoreResultEntity coreRe = new CoreResultEntity();
        coreRe.readPayload();
    }

    public void idleHold() {
        for (int idx = 0; idx < 3; idx++) {
        }
    }

    /**
     * listSyncPass runs first, giving two dbSyncPass and two syncNetworkState calls before
     * loadModText2.
     */
    public void textSyncPass() {
        for (int idx = 0; idx < 2; idx++) {
        }
        listSyncPass();
        ProTextData proTe = new ProTextData();
        proTe.loadModText2();
    }

    public void init() {
    }

    /**
     * Alternates twice between notifyChannelSync, which spins and then calls idleNotifyShort, and
     * a new ProNotifyData's loadList.
     */
    public void notifyPass() {
        for (int idx = 0; idx < 2; idx++) {
        }
        notifyChannelSync();
        ProNotifyData proNo = new ProNotifyData();
        proNo.loadList();
        notifyChannelSync();
        ProNotifyData proNo2 = new ProNotifyData();
        proNo2.loadList();
    }

    public void recursiveApiFetch() {
        for (int idx = 0; idx < 4; idx++) {
        }
        GenApiEntity genAp = new GenApiEntity();
        genAp.syncVipData();
    }

    public void idleSpin4() {
        for (int idx = 0; idx < 4; idx++) {
        }
    }

    public void systemSyncPass() {
        for (int idx = 0; idx < 4; idx++) {
        }
        listSyncPass();
        CoreSystemEntity coreSy = new CoreSystemEntity();
        coreSy.restartService();
        listSyncPass();
        CoreSystemEntity coreSy2 = new CoreSystemEntity();
        coreSy2.restartService();
    }

    /**
     * Each dbSyncPass finishes before the syncNetworkState that follows it.
     */
    public void listSyncPass() {
        for (int idx = 0; idx < 4; idx++) {
        }
        dbSyncPass();
        VipListData vipLi = new VipListData();
        vipLi.syncNetworkState();
        dbSyncPass();
        VipListData vipLi2 = new VipListData();
        vipLi2.syncNetworkState();
    }

    /**
     * Carries the whole cycleAppData fan-out before the single refreshStatusData call.
     */
    public void statusCyclePass() {
        for (int idx = 0; idx < 1; idx++) {
        }
        cycleAppData();
        BaseStatusData baseSt = new BaseStatusData();
        baseSt.refreshStatusData();
    }

    public void serverSyncPass() {
        for (int idx = 0; idx < 1; idx++) {
        }
        sessionSyncPass();
        ProServerData proSe = new ProServerData();
        proSe.loadInfoBatch();
        sessionSyncPass();
        ProServerData proSe2 = new ProServerData();
        proSe2.loadInfoBatch();
    }

    public void sessionSyncPass() {
        for (int idx = 0; idx < 5; idx++) {
        }
        recursiveDetailFetch();
        AppSessionData appSe = new AppSessionData();
        appSe.openSessionChannel();
        recursiveDetailFetch();
        AppSessionData appSe2 = new AppSessionData();
        appSe2.openSessionChannel();
    }

    public void dbSyncPass() {
        for (int idx = 0; idx < 4; idx++) {
        }
        ProDbEntity proDb = new ProDbEntity();
        proDb.syncManagerBatch();
    }

    public void widgetSyncPass() {
    }
}
