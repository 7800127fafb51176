/*
 * Holds composite methods that each count through a loop with an empty body and then call other
 * methods of this class, creating a new object of another class for each outside call. The "Twice"
 * methods repeat their pair of calls, so nested calls multiply: runSearchAndStatusTwice, for
 * example, ends up calling ExtColorData.runMediaExtRefresh 16 times. Every outside call goes to a
 * freshly constructed instance, so the called classes never see an object again between calls.
 */
package com.lorleno.sports.user.data;

public class GenEntityData {
    int seed01 = 53;
    int seed02 = 42;
    int seed03 = 71;
    int seed04 = 73;
    int seed05 = 33;
    int seed06 = 55;
    int seed07 = 11;
    int seed08 = 88;
    int seed09 = 79;
    int seed10 = 31;
    int seed11 = 17;
    int seed12 = 67;
    int seed13 = 73;
    int seed14 = 75;
    int seed15 = 71;
    int seed16 = 87;
    int seed17 = 62;
    int seed18 = 30;
    int seed19 = 77;
    int seed20 = 42;

    /**
     * A new XmListEntity is created for each call, so searchGen always runs on a fresh instance.
     */
    public void runSrcAndTerms() {
        for (int i = 0; i < 2; i++) {}
        new XmListEntity().searchGen();
    }

    /**
     * Through runLoginTwice, VipLoginData.syncAuxInfo runs twice before
     * BaseOrderData.spinCacheTwice runs once.
     */
    public void runLoginAndOrder() {
        for (int i = 0; i < 5; i++) {}
        runLoginTwice();
        new BaseOrderData().spinCacheTwice();
    }

    /**
     * Counted through the chain: 2 runCommonSearchTwice, 4 runSensorCommonTwice, 8
     * runCommonAndSensor, 16 runMediaExtRefresh, with one renderExtComponent after each search
     * pass.
     */
    public void runSearchAndStatusTwice() {
        for (int i = 0; i < 2; i++) {}
        runCommonSearchTwice();
        new AppStatusEntity().renderExtComponent();
        runCommonSearchTwice();
        new AppStatusEntity().renderExtComponent();
    }

    /**
     * runColorTwice contributes two runMediaExtRefresh calls before refreshList runs.
     */
    public void runColorAndList() {
        for (int i = 0; i < 1; i++) {}
        runColorTwice();
        new XmListEntity().refreshList();
    }

    public void spinThreeTimes() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void spinFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runApiAndCamera() {
        for (int i = 0; i < 3; i++) {}
        new AppCameraData().syncCamera();
    }

    public void runUserAndCommon() {
        for (int i = 0; i < 2; i++) {}
        runColorUser();
        new ExtCommonEntity().syncAppText();
    }

    /**
     * Order of the outside calls: runMediaExtRefresh twice, loadUserModelFilters, syncAppText,
     * then readSensor.
     */
    public void runCommonAndSensor() {
        for (int i = 0; i < 3; i++) {}
        runUserAndCommon();
        new XmSensorEntity().readSensor();
    }

    /**
     * Gives 2 runCommonAndSensor passes, so 4 runMediaExtRefresh and 2 readSensor calls in total,
     * with a runHelpModSync after each pass.
     */
    public void runSensorAndColorTwice() {
        for (int i = 0; i < 2; i++) {}
        runCommonAndSensor();
        new ExtColorData().runHelpModSync();
        runCommonAndSensor();
        new ExtColorData().runHelpModSync();
    }

    /**
     * Calls runDoubleDevice twice, each time on a new ExtSortEntity, with a spinOnce before each.
     */
    public void runSortTwice() {
        for (int i = 0; i < 5; i++) {}
        spinOnce();
        new ExtSortEntity().runDoubleDevice();
        spinOnce();
        new ExtSortEntity().runDoubleDevice();
    }

    public void runCameraAndAbout() {
        for (int i = 0; i < 3; i++) {}
        runApiAndCamera();
        new XmAboutData().baseSearchChain();
    }

    public void runSensorCommonTwice() {
        for (int i = 0; i < 2; i++) {}
        runCommonAndSensor();
        new ExtCommonEntity().resetVipJson();
        runCommonAndSensor();
        new ExtCommonEntity().resetVipJson();
    }

    public void runLocationAndStyle() {
        for (int i = 0; i < 3; i++) {}
        runLocation();
        new GenStyleEntity().applyStyle();
    }

    public void runSearchDataTwice() {
        for (int i = 0; i < 5; i++) {}
        runCommonSearchTwice();
        new BaseSearchData().processTeams();
        runCommonSearchTwice();
        new BaseSearchData().processTeams();
    }

    /**
     * Fans out to 4 runCameraModelTwice and 8 runApiAndCamera calls: 8 syncCamera, 8
     * queryModelRows, 4 syncExtMedia and 2 runSearchStyleSync.
     */
    public void runApiStyleTwice() {
        for (int i = 0; i < 2; i++) {}
        runModelApiTwice();
        new ProStyleData().runSearchStyleSync();
        runModelApiTwice();
        new ProStyleData().runSearchStyleSync();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runSpinSensor() {
        for (int i = 0; i < 2; i++) {}
        spinTwice();
        new XmSensorEntity().pollSensor();
    }

    /**
     * runSortTwice supplies the two runDoubleDevice calls before resetSensor runs once.
     */
    public void runSortSensor() {
        for (int i = 0; i < 1; i++) {}
        runSortTwice();
        new XmSensorEntity().resetSensor();
    }

    public void init() {
    }

    /**
     * Runs runUserAndCommon twice, so 4 runMediaExtRefresh calls, with a runCameraPass on a new
     * ModNotifyEntity after each.
     */
    public void runCommonNotifyTwice() {
        for (int i = 0; i < 2; i++) {}
        runUserAndCommon();
        new ModNotifyEntity().runCameraPass();
        runUserAndCommon();
        new ModNotifyEntity().runCameraPass();
    }

    /**
     * Calls syncAuxInfo twice, each time on a new VipLoginData and each preceded by spinFiveTimes.
     */
    public void runLoginTwice() {
        for (int i = 0; i < 5; i++) {}
        spinFiveTimes();
        new VipLoginData().syncAuxInfo();
        spinFiveTimes();
        new VipLoginData().syncAuxInfo();
    }

    public void runColorSensor() {
        for (int i = 0; i < 2; i++) {}
        // runSensorAndColorTwice finishes completely, including its 4 runMediaExtRefresh calls,
        // before runSearchChain runs.
        runSensorAndColorTwice();
        new XmSensorEntity().runSearchChain();
    }

    /**
     * Produces 2 runListCycle and 2 modelModule calls in alternating order.
     */
    public void runLocationComponentTwice() {
        for (int i = 0; i < 2; i++) {}
        runLocation();
        new ProComponentData().modelModule();
        runLocation();
        new ProComponentData().modelModule();
    }

    /**
     * 2 runNotifyTeam lead to 2 runCommonNotifyTwice and 4 runUserAndCommon, so 8
     * runMediaExtRefresh, plus 2 loadTeams and 2 auxConfigSync calls.
     */
    public void runTeamLocationTwice() {
        for (int i = 0; i < 3; i++) {}
        runNotifyTeam();
        new XmLocationData().auxConfigSync();
        runNotifyTeam();
        new XmLocationData().auxConfigSync();
    }

    public void runNotifyTeam() {
        for (int i = 0; i < 1; i++) {}
        runCommonNotifyTwice();
        new GenTeamData().loadTeams();
    }

    /**
     * Each call yields 4 runCommonAndSensor passes, 4 resetVipJson calls and 2 runSearch calls,
     * each on a new GenSearchData.
     */
    public void runCommonSearchTwice() {
        for (int i = 0; i < 3; i++) {}
        runSensorCommonTwice();
        new GenSearchData().runSearch();
        runSensorCommonTwice();
        new GenSearchData().runSearch();
    }

    /**
     * Gives 2 syncCamera and 2 queryModelRows calls, alternating.
     */
    public void runCameraModelTwice() {
        for (int i = 0; i < 1; i++) {}
        runApiAndCamera();
        new ProModelData().queryModelRows();
        runApiAndCamera();
        new ProModelData().queryModelRows();
    }

    public void runColorUser() {
        for (int i = 0; i < 2; i++) {}
        runColorTwice();
        new CoreUserData().loadUserModelFilters();
    }

    public void spinTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * ExtColorData.runMediaExtRefresh runs exactly twice per call; most other counts in this class
     * are multiples of this one.
     */
    public void runColorTwice() {
        for (int i = 0; i < 5; i++) {
        }
        spinOnce();
        new ExtColorData().runMediaExtRefresh();
        spinOnce();
        new ExtColorData().runMediaExtRefresh();
    }

    public void runModelApiTwice() {
        for (int i = 0; i < 2; i++) {}
        runCameraModelTwice();
        new ProApiEntity().syncExtMedia();
        runCameraModelTwice();
        new ProApiEntity().syncExtMedia();
    }

    /**
     * Each call runs runListCycle once on a new CoreLocationEntity.
     */
    public void runLocation() {
        for (int i = 0; i < 5; i++) {}
        spinOnce();
        new CoreLocationEntity().runListCycle();
    }

    public void applyTextFormat() {
    }

    public void loadEntities() {
    }

    public void loadEntity() {
    }

    public void parseEntity() {
    }

    public void refreshEntities() {
    }

    public void runApiTwice() {
    }

    public void runCameraStep() {
    }

    public void runColorEntityTwice() {
    }

    public void runCommonTwice() {
    }

    public void runComponentTwice() {
    }

    public void runCoreOnce() {
    }

    public void runEntityCheck() {
    }

    public void runEntityCycle() {
    }

    public void runEntityPass() {
    }

    public void runEntitySensor() {
    }

    public void runExtChain() {
    }

    public void runExtSequence() {
    }

    public void runEzzzLoginTwice() {
    }

    public void runF58ModelTwice() {
    }

    public void runI7AndSensor() {
    }

    public void runJbTeam() {
    }

    public void runKmaAndOrder() {
    }

    public void runNotifyTwice() {
    }

    public void runNzasSearchTwice() {
    }

    public void runOrderEntityPass() {
    }

    public void runOrderStep() {
    }

    public void runPf0Location() {
    }

    public void runProEntityTwice() {
    }

    public void runProTwice() {
    }

    public void runSearchTwice() {
    }

    public void runSensor() {
    }

    public void runSensorSequence() {
    }

    public void runSlcxAndExt() {
    }

    public void runT3Sensor() {
    }

    public void runTeamStep() {
    }

    public void runTnkAndOrder() {
    }

    public void runTsodProTwice() {
    }

    public void runUserSequence() {
    }

    public void runYvoColorTwice() {
    }

    public void storeEntity() {
    }

    public void syncEntity() {
    }

    public void validateEntity() {
    }
}
