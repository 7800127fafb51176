/*
 * Groups preset integer fields with many public methods. Each method counts through a short loop
 * that changes nothing, then calls other methods of this class, methods on new instances of other
 * classes, or both. Calls nest into chains several levels deep, and methods that repeat a step
 * twice double everything beneath them, so the work one top-level call triggers grows
 * multiplicatively. Each instance of another class is created inline for a single call and then
 * dropped. XmNotifyLocationActivity creates an instance, calls init, then runSearchPair,
 * runComponentPair and idleLong in that order.
 */
package com.lorleno.sports.user.data;

public class XmSensorEntity {
    /**
     * Package-private defaults are assigned at construction, so every new instance starts with
     * these same values.
     */
    int retryLimit = 31;
    int bufferSize = 84;
    int timeoutMs = 38;
    int sampleCount = 73;
    int threshold = 36;
    int maxItems = 85;
    int offsetX = 9;
    int baseWidth = 50;
    int extraLevel = 4;
    int pollRate = 76;
    int queueDepth = 95;
    int sensorIndex = 7;

    /**
     * The activity calls init right after construction and before the other methods. Its body is
     * empty, so the instance keeps its field defaults.
     */
    public void init() {
    }

    public void runSplashChain() {
        // The loop only counts i from 0 to 2 and touches no state. The same counted loop, with
        // other bounds, opens most methods below.
        for (int i = 0; i < 3; i++) {
            // spin
        }
        runSplashSequence();
        new ProSplashData().runConfigSync();
    }

    /**
     * Each runReportPair runs runSearchPair twice, and each of those makes two runSearchStep
     * calls. This chain therefore makes 8 runSearchStep calls, 4 runReportCycle calls and 2
     * modelLocate calls in all.
     */
    public void runLocationChain() {
        for (int i = 0; i < 1; i++) {
            // spin
        }
        runReportPair();
        new XmLocationData().modelLocate();
        runReportPair();
        new XmLocationData().modelLocate();
    }

    public void runSessionSequence() {
        for (int i = 0; i < 2; i++) {
            // spin
        }
        runGenLocationChain();
        new AppSessionData().prepareChatState();
    }

    public void runXmlSequence() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        runWarmupSequence();
        new ModXmlEntity().runXmlStep();
    }

    public void runAuxSequence() {
        for (int i = 0; i < 3; i++) {
            // spin
        }
        idleLong();
        new AuxInfoData().peekColorInfo();
    }

    public void runGenLocationChain() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        runApiPair();
        new GenEntityData().runTeamStep();
    }

    public void runTextPair() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        runOrderPair();
    }

    public void runReportChain() {
        for (int i = 0; i < 1; i++) {
            // spin
        }
        runHelpPair();
        new CoreReportData().noopOneLoop();
    }

    public void runCacheSequence() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        runComponentSequence();
        new ExtCacheData().runColorOnce();
    }

    public void runSortChain() {
        for (int i = 0; i < 1; i++) {
            // spin
        }
        runSettingChain();
        new ExtSortEntity().spinOnce();
    }

    public void runDeviceStep() {
        for (int i = 0; i < 2; i++) {
            // spin
        }
        runTeamSequence();
        new GenDeviceData().runDeviceCycle();
    }

    /**
     * Example: the two runXmlPair calls give two invokeCommonChain calls, alongside two
     * runListHelpChain calls. runConfigPair doubles this to four of each.
     */
    public void runHelpPair() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        runXmlPair();
        new ModHelpEntity().runListHelpChain();
        runXmlPair();
        new ModHelpEntity().runListHelpChain();
    }

    public void runComponentSequence() {
        for (int i = 0; i < 3; i++) {
            // spin
        }
        runReportChain();
        new GenComponentEntity().runComponentCycle();
    }

    public void runWarmupSequence() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        pauseBriefly();
        new ProSplashData().runConfigSync();
    }

    /**
     * runOrderPair runs runTeamSequence twice, so this pair leads to 4 runTeamCycle calls, 4
     * spinOnce calls and 2 runSortChainB calls.
     */
    public void runApiPair() {
        for (int i = 0; i < 2; i++) {
            // spin
        }
        runOrderPair();
        new XmApiEntity().runSortChainB();
        runOrderPair();
        new XmApiEntity().runSortChainB();
    }

    public void runConfigSequence() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        runSessionSequence();
        new AuxConfigEntity().syncSessionConfig();
    }

    public void runOrderPair() {
        for (int i = 0; i < 1; i++) {
            // spin
        }
        runTeamSequence();
        new BaseOrderData().spinOnce();
        runTeamSequence();
        new BaseOrderData().spinOnce();
    }

    /**
     * Example: each runSortChain goes through runSettingChain and runXmlPair. This method
     * therefore yields 2 invokeCommonChain, 2 retryPendingUpload, 2 spinOnce and 2
     * refreshVipManager2 calls.
     */
    public void runComponentPair() {
        for (int i = 0; i < 2; i++) {
            // spin
        }
        runSortChain();
        new ExtComponentEntity().refreshVipManager2();
        runSortChain();
        new ExtComponentEntity().refreshVipManager2();
    }

    public void runSplashSequence() {
        for (int i = 0; i < 2; i++) {
            // spin
        }
        pauseModerately();
        new ProSplashData().prepareSplash();
        pauseModerately();
        new ProSplashData().prepareSplash();
    }

    public void runReportPair() {
        for (int i = 0; i < 3; i++) {
            // spin
        }
        runSearchPair();
        new CoreReportData().runReportCycle();
        runSearchPair();
        new CoreReportData().runReportCycle();
    }

    public void runTeamChain() {
        for (int i = 0; i < 4; i++) {
            // spin
        }
        runDeviceStep();
        new AuxCacheData().resetCache();
    }

    /**
     * The two searches use separate GenSearchData instances, so nothing held in one is visible to
     * the other.
     */
    public void runSearchPair() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        new GenSearchData().runSearchStep();
        new GenSearchData().runSearchStep();
    }

    public void runGenEntityPair() {
        for (int i = 0; i < 2; i++) {
            // spin
        }
        runAboutSequence();
        new GenEntityData().runExtChain();
        runAboutSequence();
        new GenEntityData().runExtChain();
    }

    public void runCameraSequence() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        runCameraStep();
        new AppCameraData().runCameraCycle();
    }

    /**
     * Each runLocationPair runs runAboutSequence twice, so this method runs it four times, each
     * time through runXmlSequence and runWarmupSequence.
     */
    public void runFilterPair() {
        for (int i = 0; i < 1; i++) {
            // spin
        }
        runLocationPair();
        new ModFilterEntity().runFilterCycle();
        runLocationPair();
        new ModFilterEntity().runFilterCycle();
    }

    public void runSettingPair() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        runTextPair();
        new AppSettingEntity().retryPendingUpload();
        runTextPair();
        new AppSettingEntity().retryPendingUpload();
    }

    public void runConfigPair() {
        for (int i = 0; i < 3; i++) {
            // spin
        }
        runHelpPair();
        new GenConfigEntity().runConfigCycle();
        runHelpPair();
        new GenConfigEntity().runConfigCycle();
    }

    public void runOrderSequence() {
        for (int i = 0; i < 2; i++) {
            // spin
        }
        runTeamSequence();
        new BaseOrderData().spinSplashAndChat();
    }

    public void runStatusChain() {
        for (int i = 0; i < 3; i++) {
            // spin
        }
        runSearchPair();
        new AppStatusEntity().summarizeCoreReport();
    }

    /**
     * Calls alternate runApiPair and syncAuxInfo twice, so this step leads to 8 runTeamCycle calls
     * in all. runCameraSequence adds one runCameraCycle after it.
     */
    public void runCameraStep() {
        for (int i = 0; i < 4; i++) {
            // spin
        }
        runApiPair();
        new ProComponentData().syncAuxInfo();
        runApiPair();
        new ProComponentData().syncAuxInfo();
    }

    public void runVipPair() {
        for (int i = 0; i < 1; i++) {
            // spin
        }
        runOrderSequence();
        new VipManagerData().reportCoreBatch();
        runOrderSequence();
        new VipManagerData().reportCoreBatch();
    }

    public void runAboutSequence() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        runXmlSequence();
        new XmAboutData().idleLoopB();
    }

    public void runTeamSequence() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        new GenTeamData().runTeamCycle();
    }

    public void runXmlPair() {
        for (int i = 0; i < 1; i++) {
            // spin
        }
        new ModXmlEntity().invokeCommonChain();
    }

    public void runAboutPair() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        pauseBriefly();
        new XmAboutData().reloadAuxChain();
        pauseBriefly();
        new XmAboutData().reloadAuxChain();
    }

    public void runStatusSequence() {
        for (int i = 0; i < 1; i++) {
            // spin
        }
        runComponentSequence();
        new AppStatusEntity().compressLogFiles();
    }

    public void runLocationPair() {
        for (int i = 0; i < 2; i++) {
            // spin
        }
        runAboutSequence();
        new CoreLocationEntity().runAuxCycle();
        runAboutSequence();
        new CoreLocationEntity().runAuxCycle();
    }

    public void runSettingChain() {
        for (int i = 0; i < 4; i++) {
            // spin
        }
        runXmlPair();
        new AppSettingEntity().retryPendingUpload();
    }

    public void runSearchChain() {
        for (int i = 0; i < 4; i++) {
            // spin
        }
        runXmlPair();
        new GenSearchData().runSearchCycle();
    }

    public void runHelpChain() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
        // This chain reaches seven levels within this class: runConfigSequence,
        // runSessionSequence, runGenLocationChain, runApiPair, runOrderPair and runTeamSequence.
        // Only then does control return through the calls to the other classes.
        runConfigSequence();
        new ModHelpEntity().idleLoopG();
    }

    /**
     * The idle and pause methods consist only of a counted loop. Within this class,
     * runWarmupSequence and runAboutPair call pauseBriefly, runSplashSequence calls
     * pauseModerately and runAuxSequence calls idleLong.
     */
    public void idleMedium() {
        for (int i = 0; i < 3; i++) {
            // spin
        }
    }

    public void idleExtended() {
        for (int i = 0; i < 2; i++) {
            // spin
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 1; i++) {
            // spin
        }
    }

    public void pauseModerately() {
        for (int i = 0; i < 5; i++) {
            // spin
        }
    }

    /**
     * The activity also calls idleLong directly, right after runComponentPair.
     */
    public void idleLong() {
        for (int i = 0; i < 3; i++) {
            // spin
        }
    }

    public void spinLightly() {
        for (int i = 0; i < 2; i++) {
            // spin
        }
    }

    public void idleShort() {
        for (int i = 0; i < 2; i++) {
            // spin
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 4; i++) {
            // spin
        }
    }

    public void loadOrderSplash() {
    }

    public void pollSensor() {
    }

    public void readSensor() {
    }

    public void resetSensor() {
    }

    public void runSensorPass() {
    }

    public void runStatusCheck() {
    }
}
