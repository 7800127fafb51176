/*
 * Fans calls out into chains across classes of the package. Most sync, refresh, load or update
 * methods first call at most one helper of this class, sometimes twice. They then create a new
 * object of another class and call one method on it, and some repeat that pair. The idleLoop
 * methods call nothing further and end these chains. Helpers nest here, so syncProModel passes
 * through syncAuxInfo, loadVipSession, loadExtCache, syncBaseSensor, updateGenStyle and
 * syncCorePlugin in turn before its own hashModelKeys call.
 */
package com.lorleno.sports.user.data;

public class ExtCommonData {
    int retryLimit = 43;
    int batchSize = 48;
    int pageSize = 94;
    int timeoutMs = 73;
    int maxItems = 17;
    int cacheLimit = 37;
    int queueDepth = 12;
    int threadCount = 34;
    int bufferSize = 92;
    int priorityLevel = 3;
    int windowSize = 32;

    /**
     * Runs the idleLoop4b and runDoubleSweep pair twice, in that order, each time on a new
     * ProEntityEntity. No instance field set during the first sweep is seen by the second.
     */
    public void syncProEntityTwice() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoop4b();
        new ProEntityEntity().runDoubleSweep();
        idleLoop4b();
        new ProEntityEntity().runDoubleSweep();
    }

    public void processVipLogin() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoop1();
        new VipLoginData().flushOrderQueue();
    }

    public void updateProStyle() {
        for (int i = 0; i < 3; i++) {
        }
        new ProStyleData().pauseStyleA();
    }

    public void syncAuxInfo() {
        for (int i = 0; i < 2; i++) {
        }
        loadVipSession();
        new AuxInfoData().cameraInfoFlush();
    }

    /**
     * Creates no object of its own; every effect comes through syncBaseSensor, and so through
     * updateGenStyle and syncCorePlugin.
     */
    public void loadExtCache() {
        for (int i = 0; i < 3; i++) {
        }
        syncBaseSensor();
    }

    public void refreshXmApi() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoop4b();
        new XmApiEntity().runSensorOrderChain();
        idleLoop4b();
        new XmApiEntity().runSensorOrderChain();
    }

    public void syncCorePlugin() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoop1b();
        new CorePluginData().refreshProApi();
        idleLoop1b();
        new CorePluginData().refreshProApi();
    }

    public void idleLoop2() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateVipSession() {
        for (int i = 0; i < 3; i++) {
        }
        updateGenStyle();
        new VipSessionData().startSession();
    }

    /**
     * Finishes the whole syncAuxInfo chain before hashModelKeys, including loadSession,
     * readSensor, applyStyle and two CorePluginData.refreshProApi calls.
     */
    public void syncProModel() {
        for (int i = 0; i < 4; i++) {
        }
        syncAuxInfo();
        new ProModelData().hashModelKeys();
    }

    public void syncProConfig() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoop3();
        new ProConfigData().loopOnly();
    }

    public void updateProComponent() {
        for (int i = 0; i < 3; i++) {
        }
        updateProStyle();
        new ProComponentData().modelModule();
    }

    public void syncAuxInfoTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoop3();
        new AuxInfoData().refreshApiInfo();
        idleLoop3();
        new AuxInfoData().refreshApiInfo();
    }

    public void idleLoop1() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * syncCorePlugin runs to completion first, making two refreshProApi calls on two
     * CorePluginData instances, and only then does applyStyle run. syncBaseSensor and
     * updateVipSession inherit this whole sequence.
     */
    public void updateGenStyle() {
        for (int i = 0; i < 3; i++) {
        }
        syncCorePlugin();
        new GenStyleEntity().applyStyle();
    }

    public void idleLoop3() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncCoreLocation() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoop1();
        new CoreLocationEntity().runSortSyncCycle();
    }

    public void idleLoop4() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncXmLocation() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoop1b();
        new XmLocationData().sessionLocate();
    }

    public void syncExtCache() {
        for (int i = 0; i < 3; i++) {
        }
        refreshProApi();
        new ExtCacheData().runColorOnce();
    }

    /**
     * Differs from CorePluginData.refreshProApi, which syncCorePlugin calls. In this class it is
     * reached only through syncExtCache, and it calls syncExtCommon on two separate ProApiEntity
     * objects.
     */
    public void refreshProApi() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoop4b();
        new ProApiEntity().syncExtCommon();
        idleLoop4b();
        new ProApiEntity().syncExtCommon();
    }

    public void refreshModFilter() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoop4b();
        new ModFilterEntity().runSettingChain();
    }

    /**
     * Each refreshXmApi call creates two XmApiEntity objects. One call here therefore makes four
     * XmApiEntity and two VipManagerData objects, alternating one refreshXmApi chain with one
     * pollVipSession.
     */
    public void refreshVipManager() {
        for (int i = 0; i < 2; i++) {
        }
        refreshXmApi();
        new VipManagerData().pollVipSession();
        refreshXmApi();
        new VipManagerData().pollVipSession();
    }

    public void init() {
    }

    public void idleLoop5() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncBaseSensor() {
        for (int i = 0; i < 3; i++) {
        }
        updateGenStyle();
        new BaseSensorData().readSensor();
    }

    public void idleLoop5b() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncXmLocationOnce() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoop4b();
        new XmLocationData().idleLoop();
    }

    public void syncVipManager() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoop5b();
        new VipManagerData().loadAuxConfig();
    }

    public void idleLoop4b() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Each syncXmLocationOnce runs idleLoop4b, then XmLocationData.idleLoop on a new instance. The
     * method therefore alternates two location calls with two runInfoRoundPass calls, creating
     * four objects in all.
     */
    public void syncModNotify() {
        for (int i = 0; i < 1; i++) {
        }
        syncXmLocationOnce();
        new ModNotifyEntity().runInfoRoundPass();
        syncXmLocationOnce();
        new ModNotifyEntity().runInfoRoundPass();
    }

    public void idleLoop1b() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * loadSession is reached only after loadExtCache has gone through syncBaseSensor. By then
     * updateGenStyle's applyStyle and readSensor have both already run.
     */
    public void loadVipSession() {
        for (int i = 0; i < 2; i++) {
        }
        loadExtCache();
        new VipSessionData().loadSession();
    }

    public void runAppChain() {
    }

    public void runCommonCycle() {
    }
}
