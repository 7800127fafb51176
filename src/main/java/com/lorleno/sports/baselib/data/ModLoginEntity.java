/*
 * Chains calls into other data and entity classes: each public method runs a loop with an empty
 * body, may first call other methods of this class, then creates new collaborator objects and
 * calls one method on each. Collaborators are created inside each call and never stored, so
 * nothing carries from one call to the next. Only the order of calls matters, and several methods
 * nest, so one outer call can fan out into repeated inner work.
 */
package com.lorleno.sports.baselib.data;

public class ModLoginEntity {

    int baseOffset = 0;
    int stepLimitA = 91;
    int stepLimitB = 22;
    int stepLimitC = 91;
    int stepLimitD = 23;
    int stepLimitE = 15;
    int stepLimitF = 7;
    int stepLimitG = 15;
    int stepLimitH = 29;
    int stepLimitI = 78;

    public void warmUpFileData() {
        for (int i = 0; i < 4; i++) {
        }
        spinOnce();
        ExtFileData extFileData = new ExtFileData();
        extFileData.syncCommonBatch();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Runs the full adapter chain first, so one call reaches ExtFileData.syncCommonBatch twice
     * before the device profile call.
     */
    public void warmUpDeviceData() {
        for (int i = 0; i < 3; i++) {
        }
        runAdapterChain();
        VipDeviceData vipDeviceData = new VipDeviceData();
        vipDeviceData.baseClientProfile();
    }

    /**
     * The warm-up and the snapshot refresh each build their own ExtFileData, so
     * refreshViewSnapshot runs on an instance that syncCommonBatch never touched.
     */
    public void runFileChain() {
        for (int i = 0; i < 1; i++) {
        }
        warmUpFileData();
        ExtFileData extFileData = new ExtFileData();
        extFileData.refreshViewSnapshot();
    }

    /**
     * Calls runListChain twice, so syncProComponent, profileGuideSyncTwice and
     * refreshComponentStates each run twice per call, interleaved in that order.
     */
    public void runVideoChain() {
        for (int i = 0; i < 1; i++) {
        }
        runListChain();
        ExtVideoEntity extVideoEntity = new ExtVideoEntity();
        extVideoEntity.refreshComponentStates();
        runListChain();
        ExtVideoEntity extVideoEntity2 = new ExtVideoEntity();
        extVideoEntity2.refreshComponentStates();
    }

    public void runListChain() {
        for (int i = 0; i < 2; i++) {
        }
        runLoginChain();
        CoreListEntity coreListEntity = new CoreListEntity();
        coreListEntity.profileGuideSyncTwice();
    }

    /**
     * Nests the video chain, so one call runs the login step twice before syncBaseExtension.
     */
    public void runExtensionChain() {
        for (int i = 0; i < 2; i++) {
        }
        runVideoChain();
        BaseExtensionData baseExtensionData = new BaseExtensionData();
        baseExtensionData.syncBaseExtension();
    }

    public void runLoginChain() {
        for (int i = 0; i < 2; i++) {
        }
        CoreLoginEntity coreLoginEntity = new CoreLoginEntity();
        coreLoginEntity.syncProComponent();
    }

    public void init() {
    }

    /**
     * Each warm-up is followed by its own new ProAdapterData, and spinOnce and syncCommonBatch
     * each run twice per call.
     */
    public void runAdapterChain() {
        for (int i = 0; i < 4; i++) {
        }
        warmUpFileData();
        ProAdapterData proAdapterData = new ProAdapterData();
        proAdapterData.pauseBriefly();
        warmUpFileData();
        ProAdapterData proAdapterData2 = new ProAdapterData();
        proAdapterData2.pauseBriefly();
    }

    public void spinGroupRecursive() {
        for (int i = 0; i < 1; i++) {
        }
        CoreGroupEntity coreGroupEntity = new CoreGroupEntity();
        coreGroupEntity.syncGroupItem();
        CoreGroupEntity coreGroupEntity2 = new CoreGroupEntity();
        coreGroupEntity2.syncGroupItem();
    }

    public void idleSpin() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spinPlayerRecursive() {
        for (int i = 0; i < 1; i++) {
        }
        AuxPlayerEntity auxPlayerEntity = new AuxPlayerEntity();
        auxPlayerEntity.runVideoAltSync();
    }
}
