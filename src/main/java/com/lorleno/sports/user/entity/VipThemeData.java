/*
 * Holds a set of integer settings plus methods that each run a counting loop with an empty body
 * and then call other methods of this class or of new instances of sibling data classes, forming
 * fixed call chains. The chains fan out. mapXmPass runs mapXmData twice, each mapXmData runs
 * apiStyleChain, and each apiStyleChain runs pingXmBase twice, so one mapXmPass reaches pingXmBase
 * four times. loadAuxSql, dispatchProDb, fetchModNetwork, queryApiTwice, chatAuxData and
 * extPluginChain all build on that pass. Every call on another class goes to a freshly created
 * instance, so no object state carries from one such call to the next.
 */
package com.lorleno.sports.user.entity;

public class VipThemeData {
    int pageSize = 43;

    int pageIndex = 31;

    int retryLimit = 74;

    int timeoutSeconds = 65;

    int batchSize = 15;

    int maxItems = 37;

    int cacheSize = 15;

    int refreshInterval = 30;

    int threshold = 64;

    int fontSize = 60;

    int columnCount = 3;

    int paddingSize = 86;

    int marginSize = 66;

    int borderWidth = 83;

    int lineSpacing = 23;

    int opacityLevel = 92;

    int delayMillis = 49;

    int dotCount = 31;

    int tabCount = 23;

    /**
     * Has an empty body; the fields already hold their initialiser values once the object is
     * built.
     */
    public void init() {
    }

    /**
     * Runs layoutCameraChain twice, and each of those runs runCameraStyle twice. One call
     * therefore reaches runCameraStyle four times and, through applyCoreStyle, renderHtmlEntity
     * and apiStyleChain, reaches pingXmBase eight times.
     */
    public void flushDbTwice() {
        int mflushDbTwice = 1;
        for (int i = 0; i < mflushDbTwice; i ++) {
        }
        layoutCameraChain();
        new ProDbEntity().dispatchNotifyBatch();
        layoutCameraChain();
        new ProDbEntity().dispatchNotifyBatch();
    }

    public void invokeExtPlugin() {
        int minvokeExtPlugin = 5;
        for (int i = 0; i < minvokeExtPlugin; i ++) {
        }
        loadAuxSql();
        new ExtPluginEntity().pluginStepW();
    }

    public void idleCycle() {
        int midleCycle = 2;
        for (int i = 0; i < midleCycle; i ++) {
        }
    }

    public void syncModLocation() {
        int msyncModLocation = 4;
        for (int i = 0; i < msyncModLocation; i ++) {
        }
        jsonChain();
        new ModLocationEntity().syncLocationStep();
        jsonChain();
        new ModLocationEntity().syncLocationStep();
    }

    public void runCameraStyle() {
        int mrunCameraStyle = 3;
        for (int i = 0; i < mrunCameraStyle; i ++) {
        }
        applyCoreStyle();
        new BaseCameraEntity().runLocationCamera();
    }

    /**
     * Each loadAuxSql is one mapXmPass, so these two calls reach mapXmData four times and
     * pingXmBase eight times.
     */
    public void queryApiTwice() {
        int mqueryApiTwice = 4;
        for (int i = 0; i < mqueryApiTwice; i ++) {
        }
        loadAuxSql();
        new GenApiEntity().syncProLog();
        loadAuxSql();
        new GenApiEntity().syncProLog();
    }

    public void checkTextTwice() {
        int mcheckTextTwice = 3;
        for (int i = 0; i < mcheckTextTwice; i ++) {
        }
        idleStep();
        new ProTextData().loadBaseText();
        idleStep();
        new ProTextData().loadBaseText();
    }

    public void pingXmBase() {
        int mpingXmBase = 2;
        for (int i = 0; i < mpingXmBase; i ++) {
        }
        idleXmBase();
        new XmBaseData().pingBaseData();
    }

    public void fetchModNetwork() {
        int mfetchModNetwork = 3;
        for (int i = 0; i < mfetchModNetwork; i ++) {
        }
        mapXmPass();
        new ModNetworkData().runStatusPairChain();
        mapXmPass();
        new ModNetworkData().runStatusPairChain();
    }

    public void cacheVipTwice() {
        int mcacheVipTwice = 2;
        for (int i = 0; i < mcacheVipTwice; i ++) {
        }
        idleVip();
        new VipCacheEntity().flushVipCache();
        idleVip();
        new VipCacheEntity().flushVipCache();
    }

    /**
     * Delegates to renderHtmlEntity, which runs apiStyleChain before BaseHtmlEntity.runAppSync, so
     * every call pings XmBaseData twice.
     */
    public void applyCoreStyle() {
        int mapplyCoreStyle = 1;
        for (int i = 0; i < mapplyCoreStyle; i ++) {
        }
        renderHtmlEntity();
    }

    public void renderHtmlEntity() {
        int mrenderHtmlEntity = 4;
        for (int i = 0; i < mrenderHtmlEntity; i ++) {
        }
        apiStyleChain();
        new BaseHtmlEntity().runAppSync();
    }

    /**
     * Two mapXmPass runs, each followed by syncApiBatch on a new ProDbEntity, which is eight
     * pingXmBase calls in all; fetchModNetwork has the same shape.
     */
    public void dispatchProDb() {
        int mdispatchProDb = 4;
        for (int i = 0; i < mdispatchProDb; i ++) {
        }
        mapXmPass();
        new ProDbEntity().syncApiBatch();
        mapXmPass();
        new ProDbEntity().syncApiBatch();
    }

    /**
     * applyCoreStyle runs before each renderCache, so each of the two renderCache calls is
     * preceded by two pingXmBase calls.
     */
    public void notifyProTwice() {
        int mnotifyProTwice = 2;
        for (int i = 0; i < mnotifyProTwice; i ++) {
        }
        applyCoreStyle();
        new ProNotifyData().renderCache();
        applyCoreStyle();
        new ProNotifyData().renderCache();
    }

    public void loadAuxSql() {
        int mloadAuxSql = 1;
        for (int i = 0; i < mloadAuxSql; i ++) {
        }
        mapXmPass();
    }

    public void mapXmData() {
        int mmapXmData = 5;
        for (int i = 0; i < mmapXmData; i ++) {
        }
        apiStyleChain();
        new XmMapData().chainAboutLu();
    }

    public void chatAuxData() {
        int mchatAuxData = 1;
        for (int i = 0; i < mchatAuxData; i ++) {
        }
        loadAuxSql();
        new AuxChatData().runAppChainB();
        loadAuxSql();
        new AuxChatData().runAppChainB();
    }

    public void syncVipApp() {
        int msyncVipApp = 1;
        for (int i = 0; i < msyncVipApp; i ++) {
        }
        idleVip();
        new VipAppData().noopCacheStage();
    }

    /**
     * Alternates mapXmData with chainNotifyBq on a new XmMapData. One call makes two chainAboutLu
     * and two chainNotifyBq calls, in that interleaved order.
     */
    public void mapXmPass() {
        int mmapXmPass = 1;
        for (int i = 0; i < mmapXmPass; i ++) {
        }
        mapXmData();
        new XmMapData().chainNotifyBq();
        mapXmData();
        new XmMapData().chainNotifyBq();
    }

    /**
     * invokeExtPlugin runs loadAuxSql, so this reaches four pingXmBase calls before pluginStepW
     * and then refreshProDb.
     */
    public void extPluginChain() {
        int mextPluginChain = 5;
        for (int i = 0; i < mextPluginChain; i ++) {
        }
        invokeExtPlugin();
        new VipCacheEntity().refreshProDb();
    }

    public void cacheVipOnce() {
        int mcacheVipOnce = 3;
        for (int i = 0; i < mcacheVipOnce; i ++) {
        }
        loadAuxSql();
        new VipCacheEntity().refreshBaseEdit();
    }

    /**
     * Runs pingXmBase and then syncCoreResultJlm, twice over. Each pingXmBase runs idleXmBase
     * before XmBaseData.pingBaseData.
     */
    public void apiStyleChain() {
        int mapiStyleChain = 2;
        for (int i = 0; i < mapiStyleChain; i ++) {
        }
        pingXmBase();
        new GenApiEntity().syncCoreResultJlm();
        pingXmBase();
        new GenApiEntity().syncCoreResultJlm();
    }

    public void idleSecond() {
        int midleSecond = 2;
        for (int i = 0; i < midleSecond; i ++) {
        }
    }

    /**
     * idleSecond comes before each chainScoreGh. syncModLocation runs this method twice, which
     * gives four chainScoreGh calls.
     */
    public void jsonChain() {
        int mjsonChain = 4;
        for (int i = 0; i < mjsonChain; i ++) {
        }
        idleSecond();
        new XmJsonEntity().chainScoreGh();
        idleSecond();
        new XmJsonEntity().chainScoreGh();
    }

    public void layoutCameraChain() {
        int mlayoutCameraChain = 3;
        for (int i = 0; i < mlayoutCameraChain; i ++) {
        }
        runCameraStyle();
        new VipLayoutData().resetThemeData();
        runCameraStyle();
        new VipLayoutData().resetThemeData();
    }

    public void idleVip() {
        int midleVip = 2;
        for (int i = 0; i < midleVip; i ++) {
        }
    }

    /**
     * Each runCameraStyle before tickSessionTimer brings two pingXmBase calls and one
     * BaseCameraEntity.runLocationCamera.
     */
    public void sessionCameraChain() {
        int msessionCameraChain = 1;
        for (int i = 0; i < msessionCameraChain; i ++) {
        }
        runCameraStyle();
        new AppSessionData().tickSessionTimer();
        runCameraStyle();
        new AppSessionData().tickSessionTimer();
    }

    public void idleXmBase() {
        int midleXmBase = 1;
        for (int i = 0; i < midleXmBase; i ++) {
        }
    }

    public void idleStep() {
        int midleStep = 1;
        for (int i = 0; i < midleStep; i ++) {
        }
    }

    /**
     * Calls runLocationPass on two separate new ModLocationEntity instances and calls nothing in
     * this class.
     */
    public void recurseLocation() {
        int mrecurseLocation = 3;
        for (int i = 0; i < mrecurseLocation; i ++) {
        }
        new ModLocationEntity().runLocationPass();
        new ModLocationEntity().runLocationPass();
    }

    public void applyTheme() {
    }

    public void loadThemeConfig() {
    }

    public void runThemePass() {
    }
}
