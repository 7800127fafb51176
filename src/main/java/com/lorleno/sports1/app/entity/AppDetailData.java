/*
 * Uses the same calling pattern for detail work: methods chain to other methods of this class,
 * then call one method on a freshly created collaborator, sometimes repeating the pair. No method
 * here reads the ten integer fields and no instance state is shared, so each method's effect lies
 * only in the collaborator calls it reaches. Several public entry points funnel into two shared
 * helpers, refreshSettingsSync and refreshAuthDetail, so a change there spreads to all of them.
 */
package com.lorleno.sports1.app.entity;

public class AppDetailData {
    int detailValue1 = 13;
    int detailValue2 = 62;
    int detailValue3 = 20;
    int detailValue4 = 89;
    int detailValue5 = 39;
    int detailValue6 = 23;
    int detailValue7 = 24;
    int detailValue8 = 33;
    int detailValue9 = 88;
    int detailValue10 = 96;

    public void loadProSettingsDetail() {
        for (int dtIdx = 0; dtIdx < 4; dtIdx += 1) {
        }
        idleSix();
        new ProSettingEntity().loadClientSettings();
    }

    /**
     * refreshSettingsSync makes two apiStage calls first, so tickGraph runs after them;
     * refreshChatDetail builds on this before syncDeviceTwice.
     */
    public void refreshVipSettingsDetail() {
        for (int dtIdx = 0; dtIdx < 4; dtIdx += 1) {
        }
        refreshSettingsSync();
        new VipSettingData().tickGraph();
    }

    public void syncTextDetail() {
        for (int dtIdx = 0; dtIdx < 2; dtIdx += 1) {
        }
    }

    /**
     * Trace: loadGroupDetail runs refreshAuthDetail, giving two initAdapter and two
     * refreshCameraChain calls, then refreshGroupState, and only then formatSqlText.
     */
    public void loadVipSqlDetail() {
        for (int dtIdx = 0; dtIdx < 4; dtIdx += 1) {
        }
        loadGroupDetail();
        new VipSqlEntity().formatSqlText();
    }

    /**
     * Alternates player reload and idleShort twice, so the view entity is reached after each of
     * two initAdapter calls.
     */
    public void refreshXmViewDetail() {
        for (int dtIdx = 0; dtIdx < 2; dtIdx += 1) {
        }
        reloadDetailPlayer();
        new XmViewEntity().idleShort();
        reloadDetailPlayer();
        new XmViewEntity().idleShort();
    }

    /**
     * loadChartDetail leads only to syncTextDetail, which makes no calls, so syncInfoView is the
     * one outside call.
     */
    public void loadXmViewSummary() {
        for (int dtIdx = 0; dtIdx < 4; dtIdx += 1) {
        }
        loadChartDetail();
        new XmViewEntity().syncInfoView();
    }

    public void refreshChatDetail() {
        for (int dtIdx = 0; dtIdx < 3; dtIdx += 1) {
        }
        refreshVipSettingsDetail();
        new AuxChatEntity().syncDeviceTwice();
    }

    public void syncAuxReportDetail() {
        for (int dtIdx = 0; dtIdx < 4; dtIdx += 1) {
        }
        refreshAuthDetail();
        new AuxReportData().splashPulse();
    }

    /**
     * Order of outside calls: initAdapter, refreshCameraChain, initAdapter, refreshCameraChain,
     * splashPulse, then refreshAdapterState; refreshAdapterDetail adds refreshModChat after these.
     */
    public void refreshApiDetail() {
        for (int dtIdx = 0; dtIdx < 2; dtIdx += 1) {
        }
        syncAuxReportDetail();
        new VipApiData().refreshAdapterState();
    }

    public void idleFour() {
        for (int dtIdx = 0; dtIdx < 4; dtIdx += 1) {
        }
    }

    public void loadGroupDetail() {
        for (int dtIdx = 0; dtIdx < 1; dtIdx += 1) {
        }
        refreshAuthDetail();
        new BaseGroupData().refreshGroupState();
    }

    public void reloadDetailPlayer() {
        for (int dtIdx = 0; dtIdx < 2; dtIdx += 1) {
        }
        new CorePlayerEntity().initAdapter();
    }

    /**
     * Shared by loadGroupDetail and syncAuxReportDetail; each call makes two
     * CorePlayerEntity.initAdapter and two CoreAuthEntity.refreshCameraChain calls, alternating,
     * each on a new instance.
     */
    public void refreshAuthDetail() {
        for (int dtIdx = 0; dtIdx < 2; dtIdx += 1) {
        }
        reloadDetailPlayer();
        new CoreAuthEntity().refreshCameraChain();
        reloadDetailPlayer();
        new CoreAuthEntity().refreshCameraChain();
    }

    public void idleFive() {
        for (int dtIdx = 0; dtIdx < 5; dtIdx += 1) {
        }
    }

    public void init() {
    }

    public void idleSix() {
        for (int dtIdx = 0; dtIdx < 2; dtIdx += 1) {
        }
    }

    /**
     * syncTextDetail makes no outside calls, so the effect is two apiStage calls on separate
     * AuxReportData instances.
     */
    public void refreshSettingsSync() {
        for (int dtIdx = 0; dtIdx < 5; dtIdx += 1) {
        }
        syncTextDetail();
        new AuxReportData().apiStage();
        syncTextDetail();
        new AuxReportData().apiStage();
    }

    public void idleSeven() {
        for (int dtIdx = 0; dtIdx < 5; dtIdx += 1) {
        }
    }

    /**
     * Makes two refreshColorState calls, each on its own GenColorData.
     */
    public void refreshColorDetail() {
        for (int dtIdx = 0; dtIdx < 4; dtIdx += 1) {
        }
        idleSeven();
        new GenColorData().refreshColorState();
        idleSeven();
        new GenColorData().refreshColorState();
    }

    public void loadChartDetail() {
        for (int dtIdx = 0; dtIdx < 5; dtIdx += 1) {
        }
        syncTextDetail();
    }

    /**
     * Runs loadCacheDetail, then refreshPluginDetail and refreshSettingsSync inside it, so the
     * order is two apiStage calls, runGraphFlow, runGroupCycle, then verifyAuth.
     */
    public void loadPlayerDetail() {
        for (int dtIdx = 0; dtIdx < 1; dtIdx += 1) {
        }
        loadCacheDetail();
        new CorePlayerEntity().verifyAuth();
    }

    public void idleEight() {
        for (int dtIdx = 0; dtIdx < 5; dtIdx += 1) {
        }
    }

    public void refreshAdapterDetail() {
        for (int dtIdx = 0; dtIdx < 3; dtIdx += 1) {
        }
        refreshApiDetail();
        new CoreAdapterEntity().refreshModChat();
    }

    public void loadCacheDetail() {
        for (int dtIdx = 0; dtIdx < 4; dtIdx += 1) {
        }
        refreshPluginDetail();
        new XmCacheEntity().runGroupCycle();
    }

    public void refreshPluginDetail() {
        for (int dtIdx = 0; dtIdx < 1; dtIdx += 1) {
        }
        refreshSettingsSync();
        new VipPluginEntity().runGraphFlow();
    }

    /**
     * Shares refreshPluginDetail with loadCacheDetail, so runCameraCycle follows two apiStage
     * calls and runGraphFlow.
     */
    public void refreshCameraDetail() {
        for (int dtIdx = 0; dtIdx < 5; dtIdx += 1) {
        }
        refreshPluginDetail();
        new AuxCameraData().runCameraCycle();
    }

    public void bindDetailFields() {
    }

    public void cacheDetailSnapshot() {
    }

    public void loadDetailHeader() {
    }

    public void mergeDetailExtras() {
    }

    public void parseDetailBody() {
    }

    public void prepareDetailView() {
    }

    public void publishDetailState() {
    }

    public void refreshDetailData() {
    }

    public void sortDetailItems() {
    }

    public void trimDetailCache() {
    }

    public void validateDetailData() {
    }
}
