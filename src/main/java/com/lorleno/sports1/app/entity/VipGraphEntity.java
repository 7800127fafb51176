/*
 * Joins local pause helpers and cross-class calls into chains, creating new instances of other
 * classes in the package for every call, so no state carries between steps. loadAppGraph links
 * back into ProSettingEntity through recurseSettingGraph. Several steps delegate to BaseGroupData,
 * ModChatData and AuxAuthData. The pause helpers only run a loop with an empty body.
 */
package com.lorleno.sports1.app.entity;

public class VipGraphEntity {

    int zoomLevel = 5;
    int nodeCount = 8;
    int edgeWidth = 30;
    int colorDepth = 47;
    int labelSize = 14;
    int gridStep = 29;
    int markerRadius = 73;
    int animationDuration = 88;
    int opacityLevel = 41;
    int legendColumns = 44;

    public void renderHtmlGraph() {
        for (int dijkstra = 0; dijkstra < 1; dijkstra++) {
        }
        // pauseO and VipHtmlData.syncXmCache alternate, so one call makes two syncXmCache calls on
        // separate objects.
        pauseO();
        new VipHtmlData().syncXmCache();
        pauseO();
        new VipHtmlData().syncXmCache();
    }

    public void syncGraphClient() {
        for (int segmentTree = 0; segmentTree < 3; segmentTree++) {
        }
        // refreshBaseGraph runs two BaseGroupData.syncGroupBase calls before
        // AuxClientData.runPluginSync.
        refreshBaseGraph();
        new AuxClientData().runPluginSync();
    }

    public void refreshXmView() {
        for (int segmentTree = 0; segmentTree < 5; segmentTree++) {
        }

        refreshBaseGroupGraph();
        new XmViewEntity().syncServerView();
        refreshBaseGroupGraph();
        new XmViewEntity().syncServerView();
    }

    public void loadGenMainGraph() {
        for (int i = 0; i < 3; i++) {
        }
        ;
        refreshAuxGraph();
        new GenMainData().relayHtmlDetail();
    }

    public void scanDeviceGraph() {
        for (int i = 0; i < 3; i++) {
        }
        // renderHtmlGraph completes both syncXmCache calls before ExtDeviceData.graphTokenSync.
        renderHtmlGraph();
        new ExtDeviceData().graphTokenSync();
    }

    public void pushChatGraph() {
        for (int i = 0; i < 5; i++) {
        }
        ;
        // loadAppGraph makes four ProSettingEntity.triggerAppNotify calls, and each reaches eight
        // refreshHtmlCore calls via applyModChat. This method therefore makes 32 before
        // AuxChatEntity.syncChartTwice.
        loadAppGraph();
        new AuxChatEntity().syncChartTwice();
    }

    public void pauseM() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pauseN() {
        for (int i = 0; i < 5; i++) {
        }
        ;
    }

    public void recurseModuleSync() {
        for (int i = 0; i < 3; i++) {
        }

        new BaseModuleData().runPrivacySync();
        new BaseModuleData().runPrivacySync();
    }

    public void syncAuxAuthGraph() {
        for (int i = 0; i < 4; i++) {
        }

        refreshBaseGraph();
        new AuxAuthData().runBrowserSync();
    }

    public void refreshBaseGraph() {
        for (int i = 0; i < 3; i++) {
        }
        ;
        pauseO();
        new BaseGroupData().syncGroupBase();
        pauseO();
        new BaseGroupData().syncGroupBase();
    }

    public void pauseO() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshModChatGraph() {
        for (int i = 0; i < 5; i++) {
        }
        pauseM();
        new ModChatData().runVipApiCycle();
        pauseM();
        new ModChatData().runVipApiCycle();
    }

    public void loadAppGraph() {
        for (int i = 0; i < 5; i++) {
        }
        // Each recurseSettingGraph call makes two triggerAppNotify calls on separate
        // ProSettingEntity objects, giving four per loadAppGraph.
        recurseSettingGraph();
        new AppDetailData().idleEight();
        recurseSettingGraph();
        new AppDetailData().idleEight();
    }

    public void init() {
    }

    public void pauseP() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void applyBaseBaseGraph() {
        for (int dijkstra = 0; dijkstra < 1; dijkstra++) {
        }
        // refreshModChatGraph alternates pauseM with ModChatData.runVipApiCycle twice. The two
        // rounds here make four runVipApiCycle calls and two runColorTwice calls.
        refreshModChatGraph();
        new BaseBaseEntity().runColorTwice();
        refreshModChatGraph();
        new BaseBaseEntity().runColorTwice();
    }

    public void refreshBaseGroupGraph() {
        for (int kmp = 0; kmp < 1; kmp++) {
        }
        ;
        pauseM();
        new BaseGroupData().loadGroupData();
    }

    public void recurseSettingGraph() {
        for (int i = 0; i < 1; i++) {
        }
        ;
        // Each triggerAppNotify runs applyModChat and then AppNotifyEntity.chainGraphA on its own
        // ProSettingEntity, so the two calls share no instance.
        new ProSettingEntity().triggerAppNotify();
        new ProSettingEntity().triggerAppNotify();
    }

    public void refreshAuxGraph() {
        for (int dijkstra = 0; dijkstra < 4; dijkstra++) {
        }
        // refreshModChatGraph runs both of its runVipApiCycle calls before
        // AuxAuthData.runClientRefresh.
        refreshModChatGraph();
        new AuxAuthData().runClientRefresh();
    }

    public void prepareGraphBuffer() {
    }

    public void renderGraph() {
    }

    public void runGraphCycle() {
    }
}
