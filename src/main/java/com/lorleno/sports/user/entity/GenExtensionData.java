/*
 * Sequences calls into layout, plugin, notify and session classes without calling into
 * GenApiEntity or GenDetailData. Methods take no arguments and return nothing, and each
 * collaborator call uses a new instance. Many chains end at syncVipLayoutMl, which runs
 * CoreResultEntity.fetchCatalog before VipLayoutData.updateGridLayout, or at recurseVipLayout's
 * single loadHtmlView call.
 */
package com.lorleno.sports.user.entity;

public class GenExtensionData {
    int slot01 = 36;
    int slot02 = 25;
    int slot03 = 12;
    int slot04 = 29;
    int slot05 = 45;
    int slot06 = 41;
    int slot07 = 1;
    int slot08 = 33;
    int slot09 = 17;
    int slot10 = 52;
    int slot11 = 0;
    int slot12 = 62;
    int slot13 = 60;

    public void recurseSession() {
        for (int i = 0; i < 5; i++) {
        }
        new AppSessionData().reconnectSession();
    }

    public void syncCoreStyle() {
        for (int i = 0; i < 4; i++) {
        }
        syncVipLayoutMl();
        new CoreStyleEntity().applyBorders();
    }

    public void syncPluginIdle() {
        for (int i = 0; i < 1; i++) {
        }
        idleFive();
        new ExtPluginEntity().pluginStepN();
    }

    public void recurseVipLayout() {
        for (int i = 0; i < 3; i++) {
        }
        new VipLayoutData().loadHtmlView();
    }

    /**
     * Two runCacheShortSequence calls on separate ModComponentEntity instances, with no helper
     * between them.
     */
    public void recurseModComponent() {
        for (int i = 0; i < 2; i++) {
        }
        new ModComponentEntity().runCacheShortSequence();
        new ModComponentEntity().runCacheShortSequence();
    }

    /**
     * Alternates loadHtmlView and syncSplashManager twice, each on new objects.
     */
    public void syncAuxSplash() {
        for (int i = 0; i < 1; i++) {
        }
        recurseVipLayout();
        new AuxSplashEntity().syncSplashManager();
        recurseVipLayout();
        new AuxSplashEntity().syncSplashManager();
    }

    public void syncProNotifyVu() {
        for (int i = 0; i < 3; i++) {
        }
        syncVipLayoutMl();
        new ProNotifyData().loadVipCache();
    }

    /**
     * Shared by syncCoreStyle, syncProNotifyVu and syncVipData, so fetchCatalog always precedes
     * updateGridLayout in each of them.
     */
    public void syncVipLayoutMl() {
        for (int i = 0; i < 4; i++) {
        }
        syncCoreResultMz();
        new VipLayoutData().updateGridLayout();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Resulting order is loadHtmlView, then loadSqlBatch (both via syncProServer), then
     * runScoreSync.
     */
    public void syncBasePlugin() {
        for (int i = 0; i < 5; i++) {
        }
        syncProServer();
        new BasePluginData().runScoreSync();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncVipNotify() {
        for (int i = 0; i < 1; i++) {
        }
        recurseVipLayout();
        new VipNotifyEntity().renderMediaFrames();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void init() {
    }

    public void syncProServer() {
        for (int i = 0; i < 4; i++) {
        }
        recurseVipLayout();
        new ProServerData().loadSqlBatch();
    }

    public void syncCoreResultMz() {
        for (int i = 0; i < 4; i++) {
        }
        idleFive();
        new CoreResultEntity().fetchCatalog();
    }

    public void syncVipData() {
        for (int i = 0; i < 5; i++) {
        }
        syncVipLayoutMl();
        new VipDataEntity().pollCameraState();
    }

    public void syncProNotifyNl() {
        for (int i = 0; i < 1; i++) {
        }
        idleFive();
        new ProNotifyData().loadSqlList();
    }

    /**
     * Each round runs pluginStepN via syncPluginIdle before renderHtmlEntity, giving two of each.
     */
    public void syncVipTheme() {
        for (int i = 0; i < 2; i++) {
        }
        syncPluginIdle();
        new VipThemeData().renderHtmlEntity();
        syncPluginIdle();
        new VipThemeData().renderHtmlEntity();
    }

    /**
     * Resulting order is fetchCatalog, updateGridLayout, pollCameraState, then syncVipLayoutCycle.
     */
    public void syncVipApp() {
        for (int i = 0; i < 2; i++) {
        }
        syncVipData();
        new VipAppData().syncVipLayoutCycle();
    }
}
