/*
 * Call chains that each construct a fresh object of another class and invoke one method on it,
 * some first calling other methods of this class once or twice. Pair methods repeat their inner
 * sequence twice, so call counts double at each level; e.g. runBaseEditChain reaches
 * VipAppData.refreshAuxMediaPane four times. No method takes arguments or returns a value.
 */
package com.lorleno.sports.user.entity;

public class ModEditEntity {
    /**
     * Package-private int settings; every instance starts from these same fixed values, and other
     * classes in the package can read or overwrite them directly.
     */
    int sizeLimit = 93;
    int queueDepth = 85;
    int retryCount = 7;
    int batchSize = 30;
    int pageIndex = 22;
    int bufferLength = 75;
    int maxItems = 11;
    int levelCap = 5;
    int windowSize = 88;
    int offsetValue = 33;
    int slotOffset = 32;
    int rowLimit = 15;
    int columnCount = 6;
    int groupSize = 2;
    int cacheSize = 10;
    int frameRate = 37;
    int threadPool = 63;
    int lineWidth = 67;
    /**
     * Runs runLocationEntry, which itself runs runTextChain, so one call reaches
     * ProTextData.idleTwo4, GenLocationData.recurseSplash and ProDbEntity.rollbackBaseRows in that
     * order.
     */
    public void runRollbackChain() {
        for (int i = 0; i < 4; i++) {}
        runLocationEntry();
        new ProDbEntity().rollbackBaseRows();
    }
    /**
     * Each runWidgetPair reaches refreshAuxMediaPane twice, so one call makes four
     * refreshAuxMediaPane, four systemSyncPass and two syncModProfileCL calls, interleaved.
     */
    public void syncDetailPair() {
        for (int i = 0; i < 4; i++) {}
        runWidgetPair();
        new GenDetailData().syncModProfileCL();
        runWidgetPair();
        new GenDetailData().syncModProfileCL();
    }
    /**
     * Runs idleFiveLoop before loading the status record on a new BaseStatusData.
     */
    public void idleBaseStatus() {
        for (int i = 0; i < 3; i++) {}
        idleFiveLoop();
        new BaseStatusData().loadStatusRecord();
    }
    public void syncProfileTwice() {
        for (int i = 0; i < 2; i++) {}
        new ModProfileEntity().idleCameraStep();
        new ModProfileEntity().idleCameraStep();
    }
    public void syncSplashPair() {
        for (int i = 0; i < 1; i++) {}
        idleThreeLoop();
        new AuxSplashEntity().syncSplashDetailXm();
        idleThreeLoop();
        new AuxSplashEntity().syncSplashDetailXm();
    }
    /**
     * Two syncCameraPair calls, each with two syncServerPair calls, give four
     * ProServerData.idleFive4 calls, four runWidgetSingle calls and two pauseShort calls;
     * runManagerChain follows these with one GenManagerData.warmUpTwo.
     */
    public void syncComponentChain() {
        for (int i = 0; i < 2; i++) {}
        syncCameraPair();
        new ModComponentEntity().pauseShort();
        syncCameraPair();
        new ModComponentEntity().pauseShort();
    }
    public void idleEmptyLoop() {
        for (int i = 0; i < 1; i++) {}
    }
    /**
     * Two idleBaseStatus calls give two loadStatusRecord calls, each followed by pluginStepU on
     * its own new ExtPluginEntity.
     */
    public void runPluginPair() {
        for (int i = 0; i < 4; i++) {}
        idleBaseStatus();
        new ExtPluginEntity().pluginStepU();
        idleBaseStatus();
        new ExtPluginEntity().pluginStepU();
    }
    public void syncCameraPair() {
        for (int i = 0; i < 1; i++) {}
        syncServerPair();
        new BaseCameraEntity().runWidgetSingle();
        syncServerPair();
        new BaseCameraEntity().runWidgetSingle();
    }
    public void idleThreeLoop() {
        for (int i = 0; i < 3; i++) {}
    }
    public void idleTwoLoop() {
        for (int i = 0; i < 2; i++) {}
    }
    public void runManagerChain() {
        for (int i = 0; i < 2; i++) {}
        syncComponentChain();
        new GenManagerData().warmUpTwo();
    }
    public void idleFourLoop() {
        for (int i = 0; i < 4; i++) {}
    }
    public void runTextChain() {
        for (int i = 0; i < 3; i++) {}
        new ProTextData().idleTwo4();
    }
    public void syncServerPair() {
        for (int i = 0; i < 2; i++) {}
        idleThreeLoop();
        new ProServerData().idleFive4();
    }
    /**
     * The activity calls this right after construction and before any other method; its body is
     * empty.
     */
    public void init() {
    }
    public void runLocationEntry() {
        for (int i = 0; i < 4; i++) {}
        runTextChain();
        new GenLocationData().recurseSplash();
    }
    /**
     * syncSplashPair calls syncSplashDetailXm on two separate AuxSplashEntity instances before
     * loadGridPair runs.
     */
    public void runCommonChain() {
        for (int i = 0; i < 3; i++) {}
        syncSplashPair();
        new XmCommonData().loadGridPair();
    }
    public void runBaseEditChain() {
        for (int i = 0; i < 3; i++) {}
        syncDetailPair();
        new BaseEditData().runEditBase();
    }
    public void idleFiveLoop() {
        for (int i = 0; i < 5; i++) {}
    }
    /**
     * Called twice by syncDetailPair and once by the activity; each call makes two runVipAppPair
     * calls, each reaching refreshAuxMediaPane on a new VipAppData.
     */
    public void runWidgetPair() {
        for (int i = 0; i < 3; i++) {}
        runVipAppPair();
        new AppWidgetEntity().systemSyncPass();
        runVipAppPair();
        new AppWidgetEntity().systemSyncPass();
    }
    public void runVipAppPair() {
        for (int i = 0; i < 4; i++) {}
        new VipAppData().refreshAuxMediaPane();
    }

    /**
     * Methods from here to the end take no arguments and have empty bodies, so calling any of them
     * changes nothing.
     */
    public void applyEdit() {
    }

    public void applyEditChain() {
    }

    public void applyEditChanges() {
    }

    public void applyEditConfig() {
    }

    public void applyEditState() {
    }

    public void applyEditTools() {
    }

    public void bindEditEntity() {
    }

    public void checkEditState() {
    }

    public void clearEditCache() {
    }

    public void clearEditState() {
    }

    public void commitEdit() {
    }

    public void editIdle() {
    }

    public void editStepFour() {
    }

    public void editStepOne() {
    }

    public void editStepThree() {
    }

    public void editStepTwo() {
    }

    public void finishEdit() {
    }

    public void finishEditEntity() {
    }

    public void finishEditSetup() {
    }

    public void loadEditDraft() {
    }

    public void loadEditEntity() {
    }

    public void loadEditHelper() {
    }

    public void loadEditState() {
    }

    public void prepareEdit() {
    }

    public void prepareEditState() {
    }

    public void refreshEdit() {
    }

    public void refreshEditView() {
    }

    public void releaseEditEntity() {
    }

    public void resetEdit() {
    }

    public void resetEditForm() {
    }

    public void runEdit() {
    }

    public void runEditCycle() {
    }

    public void runEditFinish() {
    }

    public void runEditFour() {
    }

    public void runEditOne() {
    }

    public void runEditPass() {
    }

    public void runEditRefresh() {
    }

    public void runEditStep() {
    }

    public void runEditSync() {
    }

    public void runEditThree() {
    }

    public void runEditTwo() {
    }

    public void saveEditCache() {
    }

    public void saveEditEntity() {
    }

    public void saveEditState() {
    }

    public void syncEditCache() {
    }

    public void syncEditData() {
    }

    public void syncEditEntity() {
    }

    public void syncEditFields() {
    }

    public void syncEditState() {
    }

    public void updateEditEntity() {
    }

    public void validateEdit() {
    }

    public void validateEditInput() {
    }

    public void validateEntity() {
    }
}
