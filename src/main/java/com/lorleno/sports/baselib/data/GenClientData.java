package com.lorleno.sports.baselib.data;

/**
 * Each method builds its helper objects fresh on every call, so no state on those helpers carries
 * over from one call to the next. The integer fields are fixed at construction.
 */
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
     * Loops with an empty body do nothing. Only the calls that follow them have any effect,
     * whatever the loop bound.
     */
    public void refreshFileState(){for (int loopIndex24 = 0; loopIndex24 < 3; loopIndex24++) {
        }loadLoginCommon();  new  ExtFileData().pauseOneTick();}

    public void loadLoginState(){for (int loopIndex18 = 0; loopIndex18 < 1; loopIndex18++) {
        }loadSensorStatus(); new  AuxMessageData(  ).runLoginLoad();}

    public void loadListState(){for (int loopIndex10 = 0; loopIndex10 < 1; loopIndex10++) {
        }loadLoginCommon(); new  CoreListEntity().vipDeviceDetailSync(); }

    public void loadLoginCommon(){for (int loopIndex3 = 0; loopIndex3 < 2; loopIndex3++) {
        }loadBaseExtension();new CoreLoginEntity().loadCoreCommon();}

    /**
     * Only an empty loop runs here, so a call has no observable effect.
     */
    public void prepareStatus(){for (int loopIndex28 = 0; loopIndex28 < 1; loopIndex28++) {
        }  }

    public void syncFeedbackChain(){for (int loopIndex43 = 0; loopIndex43 < 4; loopIndex43++) {
        }loadProComponent();  new  AuxMessageData().runFeedbackSync();}

    public void loadSensorStatus(){for (int loopIndex14 = 0; loopIndex14 < 2; loopIndex14++) {
        }loadSensorStatus();  new  CoreSensorEntity().loadSensorMessage();  loadSensorStatus();  new  CoreSensorEntity().loadSensorMessage();}

    /**
     * The feedback-then-camera pair runs twice in a row, and each round uses a new ExtVideoEntity.
     */
    public void refreshVideoState(){for (int loopIndex33 = 0; loopIndex33 < 5; loopIndex33++) {
        }loadFeedbackState();  new  ExtVideoEntity().spinCameraRound();  loadFeedbackState();  new  ExtVideoEntity().spinCameraRound();}

    /**
     * syncFeedbackChain and runAdapterChain each run twice, alternating, with a new ModLoginEntity
     * for each.
     */
    public void syncModuleState(){for (int loopIndex46 = 0; loopIndex46 < 5; loopIndex46++) {
        } syncFeedbackChain(); new ModLoginEntity().runAdapterChain(); syncFeedbackChain(); new ModLoginEntity().runAdapterChain();}

    public void refreshFileChain(){for (int loopIndex54 = 0; loopIndex54 < 3; loopIndex54++) {
        }loadFeedbackState();  new  ExtFileData().pauseFourTicksC();  loadFeedbackState();  new  ExtFileData().pauseFourTicksC();}

    public void refreshListChain(){for (int loopIndex21 = 0; loopIndex21 < 3; loopIndex21++) {
        }refreshVideoState();  new  CoreListEntity().deviceGuideSyncTwice();  refreshVideoState();  new  CoreListEntity().deviceGuideSyncTwice();}

    public void loadTextState(){for (int loopIndex8 = 0; loopIndex8 < 5; loopIndex8++) {
        }loadPluginState();  new  CoreTextEntity().chainStepQ();}

    public void loadPluginState(){for (int loopIndex37 = 0; loopIndex37 < 1; loopIndex37++) {
        }refreshVideoState();new ProPluginData().runViewChain();}

    public void refreshFileInfo(){for (int loopIndex2 = 0; loopIndex2 < 2; loopIndex2++) {
        }loadFeedbackSync();  new  ExtFileData().refreshTextEntity();}

    /**
     * Like prepareStatus, this contains only an empty loop and has no effect.
     */
    public void idleStep(){for (int loopIndex41 = 0; loopIndex41 < 2; loopIndex41++) {
        }  }

    /**
     * Nothing is initialised. Callers still invoke init first, so adding setup here runs before
     * their other calls.
     */
    public void init(){}

    /**
     * Only an empty loop runs, so idleCheck has no effect.
     */
    public void idleCheck(){for (int loopIndex40 = 0; loopIndex40 < 2; loopIndex40++) {
        }  }

    public void loadFeedbackState(){for (int loopIndex7 = 0; loopIndex7 < 2; loopIndex7++) {
        }loadLoginCommon();  new  ExtFeedbackData().runExtensionY();}

    public void loadFeedbackSync(){for (int loopIndex47 = 0; loopIndex47 < 4; loopIndex47++) {
        }loadSensorCamera(); new ExtFeedbackData().idleV();}

    public void loadFeedbackIdle(){for (int loopIndex32 = 0; loopIndex32 < 2; loopIndex32++) {
        } syncModuleState();new ExtFeedbackData().idleI();}

    public void loadSensorCamera(){for (int loopIndex60 = 0; loopIndex60 < 1; loopIndex60++) {
        } loadPluginState(); new CoreSensorEntity().pollSensorCamera();}

    public void loadProComponent(){for (int loopIndex29 = 0; loopIndex29 < 3; loopIndex29++) {
        }  loadListState();  new  ProComponentData().doubleFileSync();}

    public void loadBaseExtension(){for (int loopIndex50 = 0; loopIndex50 < 5; loopIndex50++) {
        }refreshVideoState();  new  BaseExtensionData().refreshExtensionData();  refreshVideoState();  new  BaseExtensionData().refreshExtensionData();}

    /**
     * Each loadSensorCamera call is followed by runExtFileFour on its own new AppDeviceData,
     * twice.
     */
    public void loadAppDevice(){for (int loopIndex36 = 0; loopIndex36 < 2; loopIndex36++) {
        }loadSensorCamera(); new AppDeviceData().runExtFileFour();  loadSensorCamera();  new  AppDeviceData().runExtFileFour();}
    }
