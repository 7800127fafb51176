/*
 * Holds package-private int fields set to fixed values and a set of help chains that call one
 * another in a tree and then call one method on a newly created collaborator. runUserChain and
 * runSensorHelpChain call no other chain, and every deeper path ends in one of them. Several
 * chains call a lower chain twice, so counts multiply down the tree. No object is kept between
 * calls.
 */
package com.lorleno.sports.user.data;

public class ModHelpEntity {
    int fieldNj = 14;
    int fieldIe = 23;
    int fieldYz = 84;
    int fieldEk = 61;
    int fieldKd = 51;
    int fieldMl = 72;
    int fieldRi = 84;
    int fieldVz = 93;
    int fieldNy = 97;
    int fieldKs = 97;
    int fieldGz = 80;
    int fieldLu = 83;
    int fieldPi = 40;

    /**
     * runUserChain runs first and calls no collaborator, so runHelpSyncRecursive is the only
     * outside call this method makes.
     */
    public void runSplashChain() {
        for (int i = 0; i < 1; i++) {

        }
        runUserChain();
        ProSplashData proSplashData = new ProSplashData();
        proSplashData.runHelpSyncRecursive();
    }

    public void runUserChain() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void runListHelpChain() {
        for (int i = 0; i < 4; i++) {

        }
        runUserSecondChain();
        XmListEntity xmListEntity = new XmListEntity();
        xmListEntity.apiDispatch();
    }

    /**
     * The two runUserChain calls reach no collaborators, so this method makes exactly 2
     * pollNetworkConfig calls, each on its own new AuxConfigEntity.
     */
    public void runConfigHelpChain() {
        for (int i = 0; i < 2; i++) {

        }
        runUserChain();
        AuxConfigEntity auxConfigEntity = new AuxConfigEntity();
        auxConfigEntity.pollNetworkConfig();
        runUserChain();
        new AuxConfigEntity().pollNetworkConfig();
    }

    public void runModuleChain() {
        for (int i = 0; i < 3; i++) {

        }
        runUserChain();
        CoreModuleEntity coreModuleEntity = new CoreModuleEntity();
        coreModuleEntity.refreshProConfig();
        runUserChain();
        new CoreModuleEntity().refreshProConfig();
    }

    public void runStyleHelpChain() {
        for (int i = 0; i < 4; i++) {

        }
        runSplashChain();
        GenStyleEntity genStyleEntity = new GenStyleEntity();
        genStyleEntity.applyStyle();
    }

    /**
     * Two refreshCoreUser calls are made, each on a separate new ExtComponentEntity.
     */
    public void runComponentHelpChain() {
        for (int i = 0; i < 3; i++) {

        }
        ExtComponentEntity extComponentEntity = new ExtComponentEntity();
        extComponentEntity.refreshCoreUser();
        new ExtComponentEntity().refreshCoreUser();
    }

    public void runUserTailChain() {
        for (int i = 0; i < 2; i++) {

        }
        runUserChain();
        CoreUserData coreUserData = new CoreUserData();
        coreUserData.loadUserColors();
    }

    public void runLocationHelpChain() {
        for (int i = 0; i < 2; i++) {

        }
        runSessionHelpChain();
        XmLocationData xmLocationData = new XmLocationData();
        xmLocationData.managerSync();
    }

    public void runSearchHelpChain() {
        for (int i = 0; i < 1; i++) {

        }
        runColorChain();
        GenSearchData genSearchData = new GenSearchData();
        genSearchData.syncSearch();
        runColorChain();
        new GenSearchData().syncSearch();
    }

    /**
     * This method goes through runUserSecondChain, so it makes 4 pollNetworkConfig and 2
     * loadUserFilters calls before idleStep. runLocationHelpChain and runChatChain each call this
     * method once.
     */
    public void runSessionHelpChain() {
        for (int i = 0; i < 4; i++) {

        }
        runUserSecondChain();
        AppSessionData appSessionData = new AppSessionData();
        appSessionData.idleStep();
    }

    /**
     * The only call with an outside effect is the one through runConfigHelpChain, which gives 2
     * pollNetworkConfig calls.
     */
    public void runAuxHelpChain() {
        for (int i = 0; i < 2; i++) {

        }
        runConfigHelpChain();
        AuxComponentData auxComponentData = new AuxComponentData();
    }

    public void runChatChain() {
        for (int i = 0; i < 1; i++) {

        }
        runSessionHelpChain();
        VipChatEntity vipChatEntity = new VipChatEntity();
        vipChatEntity.relayEntityAgain();
    }

    public void init() {

    }

    /**
     * The path is runModelHelpChain, then runAuxHelpChain and runConfigHelpChain, so
     * pollNetworkConfig runs twice and scanModelSegments runs once before idleLoop1.
     */
    public void runCommonHelpChain() {
        for (int i = 0; i < 2; i++) {

        }
        runModelHelpChain();
        ExtCommonData extCommonData = new ExtCommonData();
        extCommonData.idleLoop1();
    }

    public void runModelHelpChain() {
        for (int i = 0; i < 2; i++) {

        }
        runAuxHelpChain();
        ProModelData proModelData = new ProModelData();
        proModelData.scanModelSegments();
    }

    /**
     * Each runSensorHelpChain makes one runGenEntityPair call, so this method makes 2 of those and
     * 2 runOrderBaseRefresh calls. runSearchHelpChain calls this method twice, which gives 4 of
     * each there, plus 2 syncSearch calls.
     */
    public void runColorChain() {
        for (int i = 0; i < 3; i++) {

        }
        runSensorHelpChain();
        ExtColorData extColorData = new ExtColorData();
        extColorData.runOrderBaseRefresh();
        runSensorHelpChain();
        new ExtColorData().runOrderBaseRefresh();
    }

    /**
     * Two runAuxHelpChain calls each reach runConfigHelpChain, giving 4 pollNetworkConfig calls
     * interleaved with 2 loadUserFilters calls.
     */
    public void runUserSecondChain() {
        for (int i = 0; i < 4; i++) {

        }
        runAuxHelpChain();
        CoreUserData coreUserData = new CoreUserData();
        coreUserData.loadUserFilters();
        runAuxHelpChain();
        new CoreUserData().loadUserFilters();
    }

    public void idleLoopG() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void idleLoopH() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * This method runs the same work as runUserSecondChain, then makes one proFilterChain call.
     */
    public void runAboutChain() {
        for (int i = 0; i < 4; i++) {

        }
        runUserSecondChain();
        XmAboutData xmAboutData = new XmAboutData();
        xmAboutData.proFilterChain();
    }

    /**
     * This method is the leaf of the color chains and makes one runGenEntityPair call on a new
     * XmSensorEntity.
     */
    public void runSensorHelpChain() {
        for (int i = 0; i < 4; i++) {

        }
        XmSensorEntity xmSensorEntity = new XmSensorEntity();
        xmSensorEntity.runGenEntityPair();
    }

    public void cacheHelp() {
    }

    public void clearHelp() {
    }

    public void indexHelp() {
    }

    public void loadHelp() {
    }

    public void parseHelp() {
    }

    public void syncHelp() {
    }
}
