/*
 * Provides a set of call chains that the activity's helpers build on. Each loader either calls
 * other loaders in this class or creates a new object of another class and calls one method on it.
 * Calls among this class's own methods form no cycle: most chains run down through
 * refreshVideoState and loadFeedbackState to loadLoginCommon, which makes a new CoreLoginEntity.
 * None of the shown methods reads or writes the int fields, and every outside object is created
 * fresh for one call, so an instance keeps no state between calls.
 */
package com.lorleno.sports.baselib.data;

public class GenClientData {
    int tickRate = 7;
    int maxItems = 96;
    int bufferSize = 46;
    int indexOffset = 16;
    int headerCount = 22;
    int cacheLimit = 18;
    int batchSize = 61;
    int retryLimit = 28;
    int pageCount = 80;
    int queueDepth = 47;
    int threadCount = 23;
    int timeoutSeconds = 98;
    int columnCount = 75;
    int rowCount = 18;
    int pollInterval = 13;
    int windowSize = 59;
    int sampleRate = 25;
    int levelCount = 43;
    int slotCount = 15;


    /**
     * Makes one loadLoginCommon pass, then calls pauseOneTick on a new ExtFileData.
     * syncNotifyWidgetList, buildCommonAdapterStatus, prepareConfigEditDetail and
     * syncOrderSettingConfig in the activity all call this.
     */
    public void refreshFileState(){for (int loopIndex24 = 0; loopIndex24 < 3; loopIndex24++) {
        }loadLoginCommon();  new  ExtFileData().pauseOneTick();}

    /**
     * Goes first through loadSensorStatus, which creates two CoreSensorEntity objects, then calls
     * runLoginLoad on a new AuxMessageData. Three of the activity's helpers call this.
     */
    public void loadLoginState(){for (int loopIndex18 = 0; loopIndex18 < 1; loopIndex18++) {
        }loadSensorStatus(); new  AuxMessageData(  ).runLoginLoad();}

    /**
     * Calls loadLoginCommon, then CoreListEntity.vipDeviceDetailSync on a new object.
     * loadProComponent reaches this method, so every syncFeedbackChain and syncModuleState pass
     * passes through it too.
     */
    public void loadListState(){for (int loopIndex10 = 0; loopIndex10 < 1; loopIndex10++) {
        }loadLoginCommon(); new  CoreListEntity().vipDeviceDetailSync(); }

    /**
     * The lowest point of most chains in this class. It makes a new CoreLoginEntity and calls
     * loadCoreCommon on it once, so the number of CoreLoginEntity objects created equals the
     * number of times this method is reached.
     */
    public void loadLoginCommon(){for (int loopIndex3 = 0; loopIndex3 < 2; loopIndex3++) {
        }new CoreLoginEntity().loadCoreCommon();}

    public void prepareStatus(){for (int loopIndex28 = 0; loopIndex28 < 1; loopIndex28++) {
        }  }

    /**
     * Goes loadProComponent, then loadListState, then loadLoginCommon, then calls runFeedbackSync
     * on a new AuxMessageData. One call reaches loadCoreCommon once.
     */
    public void syncFeedbackChain(){for (int loopIndex43 = 0; loopIndex43 < 4; loopIndex43++) {
        }loadProComponent();  new  AuxMessageData().runFeedbackSync();}

    /**
     * The two calls each use their own new CoreSensorEntity, so nothing the first leaves on its
     * object is seen by the second.
     */
    public void loadSensorStatus(){for (int loopIndex14 = 0; loopIndex14 < 2; loopIndex14++) {
        }new  CoreSensorEntity().loadSensorMessage();  new  CoreSensorEntity().loadSensorMessage();}

    /**
     * Alternates loadFeedbackState with spinCameraRound on a new ExtVideoEntity, twice. One call
     * reaches loadLoginCommon twice and spinCameraRound twice. refreshListChain, loadPluginState
     * and loadBaseExtension build on it.
     */
    public void refreshVideoState(){for (int loopIndex33 = 0; loopIndex33 < 5; loopIndex33++) {
        }loadFeedbackState();  new  ExtVideoEntity().spinCameraRound();  loadFeedbackState();  new  ExtVideoEntity().spinCameraRound();}

    /**
     * Alternates syncFeedbackChain with runAdapterChain on a new ModLoginEntity, twice. One pass
     * reaches loadProComponent twice and loadCoreCommon twice. loadFeedbackIdle also calls this,
     * so a caller that makes both calls runs it twice.
     */
    public void syncModuleState(){for (int loopIndex46 = 0; loopIndex46 < 5; loopIndex46++) {
        } syncFeedbackChain(); new ModLoginEntity().runAdapterChain(); syncFeedbackChain(); new ModLoginEntity().runAdapterChain();}

    /**
     * Alternates loadFeedbackState with pauseFourTicksC on a new ExtFileData, twice. One call
     * reaches loadLoginCommon twice and runExtensionY twice.
     */
    public void refreshFileChain(){for (int loopIndex54 = 0; loopIndex54 < 3; loopIndex54++) {
        }loadFeedbackState();  new  ExtFileData().pauseFourTicksC();  loadFeedbackState();  new  ExtFileData().pauseFourTicksC();}

    /**
     * Example: two refreshVideoState calls give four loadFeedbackState calls, so four
     * loadCoreCommon and four spinCameraRound calls, plus two deviceGuideSyncTwice calls on two
     * separate CoreListEntity objects.
     */
    public void refreshListChain(){for (int loopIndex21 = 0; loopIndex21 < 3; loopIndex21++) {
        }refreshVideoState();  new  CoreListEntity().deviceGuideSyncTwice();  refreshVideoState();  new  CoreListEntity().deviceGuideSyncTwice();}

    /**
     * Goes loadPluginState, then refreshVideoState, then calls chainStepQ on a new CoreTextEntity.
     * The activity reaches it only from startUserPluginStatus.
     */
    public void loadTextState(){for (int loopIndex8 = 0; loopIndex8 < 5; loopIndex8++) {
        }loadPluginState();  new  CoreTextEntity().chainStepQ();}

    /**
     * Makes one refreshVideoState pass, then calls runViewChain on a new ProPluginData.
     * loadTextState and loadSensorCamera lead here, so every sensor-camera load also runs one
     * video-state refresh.
     */
    public void loadPluginState(){for (int loopIndex37 = 0; loopIndex37 < 1; loopIndex37++) {
        }refreshVideoState();new ProPluginData().runViewChain();}

    /**
     * Goes loadFeedbackSync, then loadSensorCamera, then loadPluginState, then calls
     * refreshTextEntity on a new ExtFileData. None of the shown activity helpers calls this
     * method.
     */
    public void refreshFileInfo(){for (int loopIndex2 = 0; loopIndex2 < 2; loopIndex2++) {
        }loadFeedbackSync();  new  ExtFileData().refreshTextEntity();}

    public void idleStep(){for (int loopIndex41 = 0; loopIndex41 < 2; loopIndex41++) {
        }  }

    /**
     * The activity calls this right after constructing each instance. The int fields already get
     * their values from their initializers during construction, not here.
     */
    public void init(){}

    public void idleCheck(){for (int loopIndex40 = 0; loopIndex40 < 2; loopIndex40++) {
        }  }

    /**
     * One loadLoginCommon pass, then runExtensionY on a new ExtFeedbackData. refreshVideoState,
     * refreshFileChain and several activity helpers use this, so it is the most widely shared step
     * in the class.
     */
    public void loadFeedbackState(){for (int loopIndex7 = 0; loopIndex7 < 2; loopIndex7++) {
        }loadLoginCommon();  new  ExtFeedbackData().runExtensionY();}

    /**
     * Goes loadSensorCamera, then loadPluginState, then refreshVideoState, so one call reaches
     * loadFeedbackState twice before calling idleV on a new ExtFeedbackData.
     */
    public void loadFeedbackSync(){for (int loopIndex47 = 0; loopIndex47 < 4; loopIndex47++) {
        }loadSensorCamera(); new ExtFeedbackData().idleV();}

    /**
     * Makes a full syncModuleState pass, with two syncFeedbackChain calls, before calling idleI.
     * Example: one call reaches loadCoreCommon twice through loadListState.
     */
    public void loadFeedbackIdle(){for (int loopIndex32 = 0; loopIndex32 < 2; loopIndex32++) {
        } syncModuleState();new ExtFeedbackData().idleI();}

    /**
     * One loadPluginState pass, then pollSensorCamera on a new CoreSensorEntity. loadFeedbackSync
     * and loadAppDevice build on it, and loadAppDevice calls it twice.
     */
    public void loadSensorCamera(){for (int loopIndex60 = 0; loopIndex60 < 1; loopIndex60++) {
        } loadPluginState(); new CoreSensorEntity().pollSensorCamera();}

    /**
     * One loadListState pass, then doubleFileSync on a new ProComponentData. Since
     * syncFeedbackChain starts here, every feedback sync and module sync includes one list-state
     * load.
     */
    public void loadProComponent(){for (int loopIndex29 = 0; loopIndex29 < 3; loopIndex29++) {
        }  loadListState();  new  ProComponentData().doubleFileSync();}

    /**
     * Alternates refreshVideoState with refreshExtensionData on a new BaseExtensionData, twice.
     * One call reaches loadFeedbackState four times and spinCameraRound four times.
     */
    public void loadBaseExtension(){for (int loopIndex50 = 0; loopIndex50 < 5; loopIndex50++) {
        }refreshVideoState();  new  BaseExtensionData().refreshExtensionData();  refreshVideoState();  new  BaseExtensionData().refreshExtensionData();}

    /**
     * Example: two loadSensorCamera calls give two loadPluginState and two refreshVideoState
     * calls, so four loadFeedbackState, four spinCameraRound, two runViewChain and two
     * pollSensorCamera calls, plus two runExtFileFour calls on separate AppDeviceData objects.
     */
    public void loadAppDevice(){for (int loopIndex36 = 0; loopIndex36 < 2; loopIndex36++) {
        }loadSensorCamera(); new AppDeviceData().runExtFileFour();  loadSensorCamera();  new  AppDeviceData().runExtFileFour();}
    

    public void applyClient() {
    }

    public void applyClientConfig() {
    }

    public void applyClientFilter() {
    }

    public void applyClientProfile() {
    }

    public void applyClientSettings() {
    }

    public void applyClientState() {
    }

    public void applyClientStyle() {
    }

    public void applyClientTheme() {
    }

    public void applyGenOptions() {
    }

    public void applyGenState() {
    }

    public void attachClientDevice() {
    }

    public void attachClientListener() {
    }

    public void auditClientData() {
    }

    public void backupData() {
    }

    public void bindClient() {
    }

    public void bindClientListener() {
    }

    public void bindClientListeners() {
    }

    public void bindClientSession() {
    }

    public void bindClientSource() {
    }

    public void bindClientView() {
    }

    public void bootClientModule() {
    }

    public void buildClient() {
    }

    public void buildClientIndex() {
    }

    public void buildClientRequest() {
    }

    public void buildClientSnapshot() {
    }

    public void cacheClient() {
    }

    public void cacheClientProfile() {
    }

    public void cacheGenEntries() {
    }

    public void cancelClientTask() {
    }

    public void checkClient() {
    }

    public void checkClientConnection() {
    }

    public void checkClientHealth() {
    }

    public void checkClientLimits() {
    }

    public void checkClientSession() {
    }

    public void checkClientState() {
    }

    public void checkClientStatus() {
    }

    public void checkClientToken() {
    }

    public void checkClientUpdates() {
    }

    public void checkClientVersion() {
    }

    public void checkGenStatus() {
    }

    public void cleanupFiles() {
    }

    public void cleanupTemp() {
    }

    public void clearCache() {
    }

    public void clearClient() {
    }

    public void clearClientBuffer() {
    }

    public void clearClientCache() {
    }

    public void clearClientDetail() {
    }

    public void clearClientErrors() {
    }

    public void clearClientFlags() {
    }

    public void clearClientMarks() {
    }

    public void clearClientQueue() {
    }

    public void clearClientSession() {
    }

    public void clearClientState() {
    }

    public void clearQueue() {
    }

    public void clearTemporary() {
    }

    public void clientBind() {
    }

    public void clientCheck() {
    }

    public void clientClose() {
    }

    public void clientConfig() {
    }

    public void clientFetch() {
    }

    public void clientFlush() {
    }

    public void clientInit2() {
    }

    public void clientLoad() {
    }

    public void clientMerge() {
    }

    public void clientNotify() {
    }

    public void clientOpen() {
    }

    public void clientPoll() {
    }

    public void clientRefresh() {
    }

    public void clientRelease() {
    }

    public void clientReset() {
    }

    public void clientSave() {
    }

    public void clientSetup() {
    }

    public void clientStart() {
    }

    public void clientStop() {
    }

    public void clientSync() {
    }

    public void clientSyncA() {
    }

    public void clientSyncB() {
    }

    public void clientSyncC() {
    }

    public void clientSyncD() {
    }

    public void clientSyncE() {
    }

    public void clientSyncF() {
    }

    public void clientSyncG() {
    }

    public void clientSyncH() {
    }

    public void clientSyncI() {
    }

    public void clientSyncJ() {
    }

    public void clientSyncK() {
    }

    public void clientSyncL() {
    }

    public void clientSyncM() {
    }

    public void clientSyncN() {
    }

    public void clientSyncO() {
    }

    public void clientSyncP() {
    }

    public void clientSyncQ() {
    }

    public void clientTrim() {
    }

    public void clientUpdate() {
    }

    public void closeClient() {
    }

    public void closeClientChannel() {
    }

    public void closeClientSession() {
    }

    public void closeClientSocket() {
    }

    public void closeConnections() {
    }

    public void closeGenSession() {
    }

    public void closeSession() {
    }

    public void closeSessionTerms() {
    }

    public void collectClientMetrics() {
    }

    public void collectClientStats() {
    }

    public void collectMetrics() {
    }

    public void commitChanges() {
    }

    public void commitClient() {
    }

    public void commitClientCache() {
    }

    public void commitClientChanges() {
    }

    public void commitClientState() {
    }

    public void commitClientStore() {
    }

    public void commitClientUpdates() {
    }

    public void commitGenData() {
    }

    public void compactClientStore() {
    }

    public void computeClientScore() {
    }

    public void connectClientSocket() {
    }

    public void countClientItems() {
    }

    public void dispatchClientEvent() {
    }

    public void dispatchClientEvents() {
    }

    public void dispatchClientTasks() {
    }

    public void dispatchEvents() {
    }

    public void drainGenQueue() {
    }

    public void endClientSession() {
    }

    public void fetchClient() {
    }

    public void fetchClientData() {
    }

    public void fetchClientDetail() {
    }

    public void fetchClientList() {
    }

    public void fetchClientUpdates() {
    }

    public void finalizeClientSetup() {
    }

    public void finishClientCycle() {
    }

    public void finishClientSetup() {
    }

    public void finishClientSync() {
    }

    public void finishClientUpdate() {
    }

    public void finishGenData() {
    }

    public void finishServerSearch() {
    }

    public void finishSession() {
    }

    public void flushAdapterMatch() {
    }

    public void flushAdapterSecond() {
    }

    public void flushAuthStatus() {
    }

    public void flushCache() {
    }

    public void flushCacheA() {
    }

    public void flushCacheB() {
    }

    public void flushCacheC() {
    }

    public void flushChartData() {
    }

    public void flushChartSecond() {
    }

    public void flushChartThird() {
    }

    public void flushClient() {
    }

    public void flushClientBuffer() {
    }

    public void flushClientCache() {
    }

    public void flushClientData() {
    }

    public void flushClientLog() {
    }

    public void flushClientQueue() {
    }

    public void flushClientState() {
    }

    public void flushDetailData() {
    }

    public void flushGenCache() {
    }

    public void flushGenPrivacy() {
    }

    public void flushGridData() {
    }

    public void flushGridSecond() {
    }

    public void flushImageMap() {
    }

    public void flushMapSort() {
    }

    public void flushMetrics() {
    }

    public void flushPluginData() {
    }

    public void flushPluginSecond() {
    }

    public void flushQueue() {
    }

    public void flushTokenData() {
    }

    public void flushTokenXml() {
    }

    public void flushTokenXmlSecond() {
    }

    public void flushVideoGrid() {
    }

    public void flushVideoSecond() {
    }

    public void handleClientWarmup() {
    }

    public void indexClientItems() {
    }

    public void initClientBuffer() {
    }

    public void initClientLog() {
    }

    public void initClientProfile() {
    }

    public void initClientTimers() {
    }

    public void initClientViews() {
    }

    public void initDbMap() {
    }

    public void loadClient() {
    }

    public void loadClientConfig() {
    }

    public void loadClientDefaults() {
    }

    public void loadClientDevice() {
    }

    public void loadClientHistory() {
    }

    public void loadClientMessages() {
    }

    public void loadClientProfile() {
    }

    public void loadClientRecords() {
    }

    public void loadClientState() {
    }

    public void loadConfig() {
    }

    public void loadDefaults() {
    }

    public void loadGenConfig() {
    }

    public void loadGenMedia() {
    }

    public void loadGenState() {
    }

    public void loadGenXml() {
    }

    public void lockClientSession() {
    }

    public void logClientEvent() {
    }

    public void logClientStats() {
    }

    public void measureClientSize() {
    }

    public void mergeClient() {
    }

    public void mergeClientChanges() {
    }

    public void mergeClientData() {
    }

    public void mergeClientEntries() {
    }

    public void mergeClientItems() {
    }

    public void mergeClientRecords() {
    }

    public void mergeGenRecords() {
    }

    public void notifyClient() {
    }

    public void notifyClientChange() {
    }

    public void notifyClientListeners() {
    }

    public void notifyClientReady() {
    }

    public void notifyClientUpdate() {
    }

    public void notifyGenListeners() {
    }

    public void notifyListeners() {
    }

    public void openClient() {
    }

    public void openClientChannel() {
    }

    public void openClientSession() {
    }

    public void openClientSocket() {
    }

    public void openGenChannel() {
    }

    public void openSocket() {
    }

    public void openStream() {
    }

    public void parseClient() {
    }

    public void parseClientPayload() {
    }

    public void parseClientResponse() {
    }

    public void persistClientData() {
    }

    public void persistClientState() {
    }

    public void persistState() {
    }

    public void pingClient() {
    }

    public void pollClient() {
    }

    public void pollClientEvents() {
    }

    public void pollClientQueue() {
    }

    public void pollClientSensor() {
    }

    public void pollClientState() {
    }

    public void pollClientStatus() {
    }

    public void pollClientUpdates() {
    }

    public void pollGenEvents() {
    }

    public void prefetchData() {
    }

    public void prepareClient() {
    }

    public void prepareClientAuth() {
    }

    public void prepareClientBuffer() {
    }

    public void prepareClientBundle() {
    }

    public void prepareClientCache() {
    }

    public void prepareClientData() {
    }

    public void prepareClientRequest() {
    }

    public void prepareClientSession() {
    }

    public void prepareClientSocket() {
    }

    public void prepareClientState() {
    }

    public void prepareClientTask() {
    }

    public void prepareClientView() {
    }

    public void prepareGenHtml() {
    }

    public void prepareGenPrivacy() {
    }

    public void prepareGenState() {
    }

    public void processClientResult() {
    }

    public void pruneStale() {
    }

    public void publishClientUpdate() {
    }

    public void publishMetrics() {
    }

    public void pushClientUpdates() {
    }

    public void pushUpdate() {
    }

    public void queryClientInfo() {
    }

    public void queryClientRows() {
    }

    public void queryServerSearch() {
    }

    public void queueClientTask() {
    }

    public void queueGenTask() {
    }

    public void readClient() {
    }

    public void readHistory() {
    }

    public void rebuildClientIndex() {
    }

    public void rebuildClientLayout() {
    }

    public void recordClientLog() {
    }

    public void recordClientStats() {
    }

    public void refreshClient() {
    }

    public void refreshClientCache() {
    }

    public void refreshClientData() {
    }

    public void refreshClientList() {
    }

    public void refreshClientSession() {
    }

    public void refreshClientState() {
    }

    public void refreshClientToken() {
    }

    public void refreshGenLinks() {
    }

    public void refreshIndex() {
    }

    public void refreshState() {
    }

    public void registerClientModules() {
    }

    public void releaseClient() {
    }

    public void releaseClientBuffer() {
    }

    public void releaseClientCache() {
    }

    public void releaseClientData() {
    }

    public void releaseClientHandles() {
    }

    public void releaseClientProfile() {
    }

    public void releaseClientResources() {
    }

    public void releaseGenResources() {
    }

    public void releaseResources() {
    }

    public void reloadClient() {
    }

    public void reloadClientConfig() {
    }

    public void reloadClientData() {
    }

    public void reloadClientList() {
    }

    public void reloadClientProfile() {
    }

    public void reloadClientResources() {
    }

    public void reloadClientSettings() {
    }

    public void reloadGrid() {
    }

    public void renderClientInfo() {
    }

    public void renderClientSummary() {
    }

    public void reportClientStatus() {
    }

    public void resetCache() {
    }

    public void resetClient() {
    }

    public void resetClientBuffer() {
    }

    public void resetClientCache() {
    }

    public void resetClientCounters() {
    }

    public void resetClientData() {
    }

    public void resetClientFilters() {
    }

    public void resetClientFlags() {
    }

    public void resetClientQueue() {
    }

    public void resetClientSession() {
    }

    public void resetClientState() {
    }

    public void resetClientStatus() {
    }

    public void resetClientTimer() {
    }

    public void resetGenCache() {
    }

    public void resetGenState() {
    }

    public void resetGenTerms() {
    }

    public void resetState() {
    }

    public void restoreClient() {
    }

    public void restoreClientDefaults() {
    }

    public void restoreClientSnapshot() {
    }

    public void restoreClientState() {
    }

    public void runClientAdapterSync() {
    }

    public void runClientApply() {
    }

    public void runClientBind() {
    }

    public void runClientBuild() {
    }

    public void runClientCheck() {
    }

    public void runClientCleanup() {
    }

    public void runClientClear() {
    }

    public void runClientClose() {
    }

    public void runClientCommit() {
    }

    public void runClientContactSync() {
    }

    public void runClientCycle() {
    }

    public void runClientDispatch() {
    }

    public void runClientFeedbackSync() {
    }

    public void runClientFinish() {
    }

    public void runClientFlush() {
    }

    public void runClientGridSync() {
    }

    public void runClientInit() {
    }

    public void runClientLoad() {
    }

    public void runClientMerge() {
    }

    public void runClientNotify() {
    }

    public void runClientOpen() {
    }

    public void runClientPass() {
    }

    public void runClientPlayerSync() {
    }

    public void runClientPoll() {
    }

    public void runClientPrepare() {
    }

    public void runClientRefresh() {
    }

    public void runClientRelease() {
    }

    public void runClientReset() {
    }

    public void runClientRestore() {
    }

    public void runClientScan() {
    }

    public void runClientSort() {
    }

    public void runClientStart() {
    }

    public void runClientStep() {
    }

    public void runClientStore() {
    }

    public void runClientSync() {
    }

    public void runClientTrim() {
    }

    public void runClientUpdate() {
    }

    public void runClientValidate() {
    }

    public void runClientVerify() {
    }

    public void runClientVideoSync() {
    }

    public void runClientWarmUp() {
    }

    public void runClientWarmup() {
    }

    public void runClientWidgetSync() {
    }

    public void runGenClientA() {
    }

    public void runGenClientB() {
    }

    public void runGenClientStep() {
    }

    public void saveClient() {
    }

    public void saveClientConfig() {
    }

    public void saveClientData() {
    }

    public void saveClientPreferences() {
    }

    public void saveClientPrefs() {
    }

    public void saveClientProfile() {
    }

    public void saveClientRecord() {
    }

    public void saveClientSettings() {
    }

    public void saveClientSnapshot() {
    }

    public void saveClientState() {
    }

    public void saveFileData() {
    }

    public void saveSettings() {
    }

    public void scanClient() {
    }

    public void scanClientEntries() {
    }

    public void scanClientFiles() {
    }

    public void scheduleClient() {
    }

    public void scheduleClientSync() {
    }

    public void scheduleClientTask() {
    }

    public void setupGenData() {
    }

    public void sortClientEntries() {
    }

    public void sortClientItems() {
    }

    public void startClient() {
    }

    public void startClientSession() {
    }

    public void startClientSync() {
    }

    public void startClientTask() {
    }

    public void startClientTimer() {
    }

    public void startSession() {
    }

    public void stopClient() {
    }

    public void stopClientTask() {
    }

    public void stopClientTimer() {
    }

    public void stopSession() {
    }

    public void storeClientState() {
    }

    public void syncAudioBatch() {
    }

    public void syncClient() {
    }

    public void syncClientCache() {
    }

    public void syncClientConfig() {
    }

    public void syncClientProfile() {
    }

    public void syncClientRecords() {
    }

    public void syncClientSession() {
    }

    public void syncClientState() {
    }

    public void syncClientStatus() {
    }

    public void syncClientToken() {
    }

    public void syncGenConfig() {
    }

    public void syncGenMedia() {
    }

    public void syncGenState() {
    }

    public void syncGenXml() {
    }

    public void syncPreferences() {
    }

    public void syncState() {
    }

    public void tickClientTimer() {
    }

    public void trackClient() {
    }

    public void trackClientEvent() {
    }

    public void trackClientMetrics() {
    }

    public void trimClientCache() {
    }

    public void trimClientEntries() {
    }

    public void trimClientHistory() {
    }

    public void trimClientMemory() {
    }

    public void trimGenCache() {
    }

    public void unbindClientListeners() {
    }

    public void updateClient() {
    }

    public void updateClientCache() {
    }

    public void updateClientConfig() {
    }

    public void updateClientCounters() {
    }

    public void updateClientEntries() {
    }

    public void updateClientFlags() {
    }

    public void updateClientIndex() {
    }

    public void updateClientLayout() {
    }

    public void updateClientMetrics() {
    }

    public void updateClientProfile() {
    }

    public void updateClientQueue() {
    }

    public void updateClientSession() {
    }

    public void updateClientState() {
    }

    public void updateClientStatus() {
    }

    public void updateClientStyle() {
    }

    public void updateClientTimestamp() {
    }

    public void validateClient() {
    }

    public void validateClientConfig() {
    }

    public void validateClientData() {
    }

    public void validateClientInput() {
    }

    public void validateClientSession() {
    }

    public void validateClientState() {
    }

    public void validateClientToken() {
    }

    public void validateEntries() {
    }

    public void validateInput() {
    }

    public void verifyClient() {
    }

    public void verifyClientData() {
    }

    public void verifyClientKey() {
    }

    public void verifyClientStatus() {
    }

    public void verifyClientStore() {
    }

    public void verifyGenData() {
    }

    public void warmUpClient() {
    }

    public void warmUpClientImages() {
    }

    public void writeHistory() {
    }

    public void writeLog() {
    }
}
