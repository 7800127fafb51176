/*
 * Builds nested call chains that mostly bottom out in runColorCycle, which makes one
 * ExtColorData.runStatusAppCheck call. Most cycles call another cycle of this class, then a method
 * on a newly created helper, often twice over, so the work doubles at each level. runGroupCycle
 * also crosses into CoreGroupData.runHelpCycle, pulling in that class's XML chain. Helpers are
 * created per call and kept in no field, so nothing carries over between calls.
 */
package com.lorleno.sports.user.data;

public class CoreLocationEntity {
    int frameDelay = 72;
   int tickCount = 22;
   int saveInterval = 95;
   int probeCount = 9;
   int keepAliveMs = 13;
   int scanLimit = 54;

   int gridSize = 77;
   int sampleRate = 79;
   int tagLimit = 66;
   int slotCount = 59;
   int jitterMs = 11;

   int lineWidth = 45;
   int levelCap = 91;
   int hopCount = 34;
   int queueLimit = 99;
   int offsetStep = 72;

   int rowCount = 48;
   int colCount = 76;
   int markerSize = 25;

    /**
     * runJsonSyncCycle runs runAuxCycle twice, and that runs runCameraSyncCycle, so one call here
     * makes eight runStatusAppCheck, eight syncCamera, four drainAuxQueue, four updateApiCache and
     * two pollAbout calls.
     */
    public void runListCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runJsonSyncCycle();
        new XmListEntity().pollAbout();
        runJsonSyncCycle();
        new XmListEntity().pollAbout();
    }

    public void runJsonSyncCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runAuxCycle();
        new VipJsonData().updateApiCache();
        runAuxCycle();
        new VipJsonData().updateApiCache();
    }

    /**
     * After the full list chain, one runHelpCycle call runs CoreGroupData's runXmlCycle and then
     * one runSessionHelpChain.
     */
    public void runGroupCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runListCycle();
        new CoreGroupData().runHelpCycle();
    }

    public void runCommonCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runSortSyncCycle();
        new ExtCommonEntity().refreshCommon();
    }

    public void runComponentCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runInfoCycle();
        new GenComponentEntity().buildComponent();
    }

    /**
     * Each runColorCycle is followed by its own syncCamera, giving two of each per call.
     */
    public void runCameraSyncCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runColorCycle();
        new AppCameraData().syncCamera();
        runColorCycle();
        new AppCameraData().syncCamera();
    }

    public void runCameraCycleB() {
        for (int i = 0; i < 1; i++) {
        }
        runComponentDataCycle();
        new AppCameraData().releaseCamera();
    }

    public void runEntityCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runAboutSyncCycle();
        new ProEntityEntity().idleStep();
        runAboutSyncCycle();
        new ProEntityEntity().idleStep();
    }

    public void runColorCycle() {
        for (int i = 0; i < 3; i++) {
        }
        new ExtColorData().runStatusAppCheck();
    }

    public void runFilterCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runComponentDataCycle();
        new ModFilterEntity().idleLoopD();
    }

    public void runProFilterSyncCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runAuxCycle();
        new ProFilterEntity().mergeLayers();
        runAuxCycle();
        new ProFilterEntity().mergeLayers();
    }

    public void runAuxCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runCameraSyncCycle();
        new AuxConfigEntity().drainAuxQueue();
    }

    public void init() {
    }

    public void runComponentDataCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runAboutSyncCycle();
        new ProComponentData().pumpNotifyTwice();
    }

    /**
     * Two runProFilterSyncCycle passes each run runAuxCycle twice, so one call gives four
     * drainAuxQueue, eight runStatusAppCheck, four mergeLayers and two dispatchChatInfo calls.
     */
    public void runInfoCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runProFilterSyncCycle();
        new AuxInfoData().dispatchChatInfo();
        runProFilterSyncCycle();
        new AuxInfoData().dispatchChatInfo();
    }

    public void runEntitySyncCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runEntityCycle();
        new ExtCommonEntity().syncAppStatus();
    }

    public void runAboutSyncCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runProFilterSyncCycle();
        new XmAboutData().idleLoopE();
        runProFilterSyncCycle();
        new XmAboutData().idleLoopE();
    }

    public void runSortSyncCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runEntitySyncCycle();
        new ExtSortEntity().runDoubleComponent();
    }

    public void runCameraCycle() {
    }

    public void runLocationCycle() {
    }

    public void runLocationPass() {
    }

    public void runLocationSyncCycle() {
    }

    public void runModelFlow() {
    }

    public void runStyleCycle() {
    }
}
