/*
 * Drives a call graph over many helper classes. Most non-empty methods here first run another
 * method of this class and then one step on a newly constructed helper object, and several repeat
 * that pair twice. In every such pair the local call comes before the helper step. Because these
 * chains nest, one top-level call reaches lower methods many times; refreshMedia, for instance,
 * ends up running refreshVipEdit eight times.
 */
package com.lorleno.sports.baselib.entity;

public class AppApiEntity {
    int retryCount = 96;
    int maxSlots = 67;
    int pageSize = 89;
    int maxItems = 25;
    int batchSize = 73;
    int queueDepth = 41;
    int cacheTtl = 38;
    int refreshInterval = 29;
    int versionCode = 2;
    int bufferSize = 87;
    int retryDelay = 53;
    int threadCount = 17;
    int connectTimeout = 75;
    int readTimeout = 87;
    int priority = 13;
    int sampleRate = 38;

    /**
     * Runs refreshMedia and then the CoreCacheEntity cycle, twice in that order; since each
     * refreshMedia reaches refreshVipEdit eight times, one call here yields sixteen.
     */
    public void syncCacheTwice() {
        for (int i = 0; i < 2; i++) {
        }
        refreshMedia();
        new CoreCacheEntity().runVipLogCycle();
        refreshMedia();
        new CoreCacheEntity().runVipLogCycle();
    }

    public void reloadMediaRecursive() {
        for (int i = 0; i < 5; i++) {
        }
        new CoreMediaEntity().runMediaStageT();
    }

    /**
     * Each loadAppData pass includes a full refreshMedia chain, so the two passes give 2 × 8 = 16
     * refreshVipEdit calls, each pass finishing before its GenJsonEntity step.
     */
    public void refreshJsonTwice() {
        for (int i = 0; i < 2; i++) {
        }
        loadAppData();
        new GenJsonEntity().runAppChainA();
        loadAppData();
        new GenJsonEntity().runAppChainA();
    }

    /**
     * The whole refreshMedia chain, including its two updateTerms runs, completes before the
     * BaseAppData stage starts.
     */
    public void loadAppData() {
        for (int i = 0; i < 1; i++) {
        }
        refreshMedia();
        new BaseAppData().runPrivacyLocationStage();
    }

    /**
     * Each syncVipLogTwice runs syncBaseApp twice, so one call here makes 2 × 2 = 4 syncBaseApp
     * calls and four VipLogEntity sync steps.
     */
    public void syncCoreDataTwice() {
        for (int i = 0; i < 3; i++) {
        }
        syncVipLogTwice();
        new CoreCoreData().runCoreDataStage();
        syncVipLogTwice();
        new CoreCoreData().runCoreDataStage();
    }

    /**
     * updateTerms runs first and reaches refreshVipEdit four times (one syncGenJsonTwice, two
     * syncProContact, two refreshVipEdit each) before the report stage.
     */
    public void reportVipLog() {
        for (int i = 0; i < 3; i++) {
        }
        updateTerms();
        new VipLogEntity().runVipReportStage();
    }

    public void updateAuxLocation() {
        for (int i = 0; i < 3; i++) {
        }
        updateTerms();
        new AuxLocationData().refreshLoginData();
    }

    public void pollAppSession() {
        for (int i = 0; i < 1; i++) {
        }
        syncBaseAppTwice();
        new AppSessionEntity().runSessionStage();
    }

    /**
     * refreshAppManager runs updateTerms twice and each updateTerms reaches refreshVipEdit four
     * times, giving 2 × 4 = 8 refreshVipEdit calls before the CoreMediaEntity step.
     */
    public void refreshMedia() {
        for (int i = 0; i < 1; i++) {
        }
        refreshAppManager();
        new CoreMediaEntity().runMediaStageD();
    }

    public void idleTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateExtMatch() {
        for (int i = 0; i < 4; i++) {
        }
        updateAuxLocation();
        new ExtMatchData().spinThree();
    }

    public void syncBaseApp() {
        for (int i = 0; i < 5; i++) {
        }
        new BaseAppData().runLoginCacheStage();
    }

    public void init() {
    }

    public void syncVipLogTwice() {
        for (int i = 0; i < 2; i++) {
        }
        syncBaseApp();
        new VipLogEntity().runVipSyncStage();
        syncBaseApp();
        new VipLogEntity().runVipSyncStage();
    }

    public void updateTerms() {
        for (int i = 0; i < 4; i++) {
        }
        syncGenJsonTwice();
        new AppTermsData().pauseOnce();
    }

    /**
     * Two syncProContact calls, each running refreshVipEdit twice, give four refreshVipEdit calls
     * interleaved with four ProContactEntity updates before the final GenJsonEntity step.
     */
    public void syncGenJsonTwice() {
        for (int i = 0; i < 3; i++) {
        }
        syncProContact();
        new GenJsonEntity().runServerChainA();
        syncProContact();
        new GenJsonEntity().runServerChainA();
    }

    public void refreshAppManager() {
        for (int i = 0; i < 4; i++) {
        }
        updateTerms();
        new AppManagerEntity().runSyncTwo();
        updateTerms();
        new AppManagerEntity().runSyncTwo();
    }

    public void syncSessionGenJson() {
        for (int i = 0; i < 3; i++) {
        }
        pollAppSession();
        new GenJsonEntity().runGroupChainA();
    }

    public void reportMediaVip() {
        for (int i = 0; i < 3; i++) {
        }
        reloadMediaRecursive();
        new VipLogEntity().runVipMediaStage();
    }

    public void refreshVipEdit() {
        for (int i = 0; i < 3; i++) {
        }
        new VipEditData().chainCoreCacheOpz();
    }

    public void idleWait() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncProContact() {
        for (int i = 0; i < 4; i++) {
        }
        refreshVipEdit();
        new ProContactEntity().updateBaseApp();
        refreshVipEdit();
        new ProContactEntity().updateBaseApp();
    }

    public void idleCheck() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * This is the deepest local chain: updateExtMatch, then updateAuxLocation, then updateTerms,
     * so four refreshVipEdit calls precede the ModProfileEntity step.
     */
    public void updateModProfile() {
        for (int i = 0; i < 2; i++) {
        }
        updateExtMatch();
        new ModProfileEntity().loadApiEntry();
    }

    public void syncBaseAppTwice() {
        for (int i = 0; i < 1; i++) {
        }
        refreshVipEdit();
        new BaseAppData().runEmptyLoopA();
        refreshVipEdit();
        new BaseAppData().runEmptyLoopA();
    }

    public void applyApi() {
    }

    public void bindApi() {
    }

    public void callApi() {
    }

    public void checkApi() {
    }

    public void clearApi() {
    }

    public void closeApi() {
    }

    public void flushApi() {
    }

    public void loadApi() {
    }

    public void mergeApi() {
    }

    public void openApi() {
    }

    public void prepareApi() {
    }

    public void queryApi() {
    }

    public void refreshApi() {
    }

    public void refreshAppCache() {
    }

    public void resetApi() {
    }

    public void runApiCycle() {
    }

    public void runApiRefresh() {
    }

    public void runApiStage() {
    }

    public void runApiStep() {
    }

    public void saveApi() {
    }

    public void syncApi() {
    }

    public void updateApi() {
    }
}
