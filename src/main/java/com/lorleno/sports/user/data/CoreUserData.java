/*
 * Drives a fixed tree of calls into other data and entity classes. Most public methods here run a
 * counted loop with an empty body, call one of this class's own methods, then create a new helper
 * object and call one method on it, and many repeat that pair twice. No method here reads or
 * writes the int fields, so this class keeps no state between calls and sets no order on them. Its
 * own-method calls form no cycle and end in the loop-only methods, retryUserConfig or
 * retryUserOrders. CoreReportData.loadReportUser enters this class through retryUserOrders.
 */
package com.lorleno.sports.user.data;

public class CoreUserData {

    /**
     * These int values are package-private and set when the object is constructed, so code in this
     * package can read or change them on each instance.
     */
    int userLevel = 15;
    int userScore = 40;
    int userRank = 9;
    int userAge = 25;
    int userPoints = 40;
    int userQuota = 83;
    int userStreak = 71;
    int userBadge = 33;
    int userTier = 41;
    int userCredit = 60;
    int userVotes = 44;
    int userLikes = 43;
    int userFollows = 25;
    int userFans = 76;

    /**
     * Each loadUserComponentInfo pass makes two refreshComponentEntity calls, so one call here
     * gives four of those and two loadLayers calls.
     */
    public void loadUserFilters() {
        for (int i = 0; i < 1; i++) {
        }
        loadUserComponentInfo();
        ProFilterEntity proFilterEntity = new ProFilterEntity();
        proFilterEntity.loadLayers();
        loadUserComponentInfo();
        ProFilterEntity proFilterEntity2 = new ProFilterEntity();
        proFilterEntity2.loadLayers();
    }

    public void noopFiveLoopsUser() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Before each of the two prepareSplashData calls it runs loadUserEntities. That step runs the
     * search and common steps, then idleWait, then runJbTeam.
     */
    public void loadUserSplash() {
        for (int i = 0; i < 4; i++) {
        }
        loadUserEntities();
        ProSplashData proSplashData = new ProSplashData();
        proSplashData.prepareSplashData();
        loadUserEntities();
        ProSplashData proSplashData2 = new ProSplashData();
        proSplashData2.prepareSplashData();
    }

    /**
     * Calls no other method of this class; it makes two fresh ProConfigData objects and reloads
     * each once.
     */
    public void retryUserConfig() {
        for (int i = 0; i < 5; i++) {
        }
        ProConfigData proConfigData = new ProConfigData();
        proConfigData.reloadConfigData();
        ProConfigData proConfigData2 = new ProConfigData();
        proConfigData2.reloadConfigData();
    }

    /**
     * The widest fan-out in this class. Worked count: 2 loadUserComponentEntity calls, each with 2
     * loadUserAuxInfo (4), each with 2 loadUserEntities (8). That gives 8 loadUserSearch passes
     * and 16 refreshVipManager calls, plus 8 warmJsonData, 4 resetScoreEntity and 2 syncExtMedia
     * calls.
     */
    public void loadUserComponents() {
        for (int i = 0; i < 1; i++) {
        }
        loadUserComponentEntity();
        ExtComponentEntity extComponentEntity = new ExtComponentEntity();
        extComponentEntity.syncExtMedia();
        loadUserComponentEntity();
        ExtComponentEntity extComponentEntity2 = new ExtComponentEntity();
        extComponentEntity2.syncExtMedia();
    }

    /**
     * Goes through loadUserAux and then loadUserCacheB, so the sensor and cache steps all finish
     * before syncXmLocationOnce.
     */
    public void loadUserCommon() {
        for (int i = 0; i < 1; i++) {
        }
        loadUserAux();
        ExtCommonData extCommonData = new ExtCommonData();
        extCommonData.syncXmLocationOnce();
    }

    /**
     * loadUserCacheB runs loadUserSensors twice and clears two AuxCacheData objects before
     * refreshListEntity is called.
     */
    public void loadUserAux() {
        for (int i = 0; i < 3; i++) {
        }
        loadUserCacheB();
        AuxComponentData auxComponentData = new AuxComponentData();
        auxComponentData.refreshListEntity();
    }

    /**
     * The entry that CoreReportData.loadReportUser uses. It calls no other method of this class
     * and makes a single BaseOrderData call.
     */
    public void retryUserOrders() {
        for (int i = 0; i < 4; i++) {
        }
        BaseOrderData baseOrderData = new BaseOrderData();
        baseOrderData.spinNetworkDataTwice();
    }

    public void loadUserComponentsB() {
        for (int i = 0; i < 4; i++) {
        }
        noopFiveLoopsUserD();
        ProComponentData proComponentData = new ProComponentData();
        proComponentData.pumpColorTwice();
    }

    /**
     * Each loadUserSensors pass runs loadUserConfigB once. So one call here gives four
     * resetColorConfig calls, two flushCommonData calls and two pauseLong calls.
     */
    public void loadUserGroups() {
        for (int i = 0; i < 3; i++) {
        }
        loadUserSensors();
        CoreGroupData coreGroupData = new CoreGroupData();
        coreGroupData.pauseLong();
        loadUserSensors();
        CoreGroupData coreGroupData2 = new CoreGroupData();
        coreGroupData2.pauseLong();
    }

    public void loadUserColors() {
        for (int i = 0; i < 4; i++) {
        }
        loadUserEntities();
        ExtColorData extColorData = new ExtColorData();
        extColorData.runHelpModRefresh();
        loadUserEntities();
        ExtColorData extColorData2 = new ExtColorData();
        extColorData2.runHelpModRefresh();
    }

    /**
     * Shared by loadUserCache and loadUserComponentEntity. Each call runs loadUserEntities twice,
     * with warmJsonData on a new AuxComponentData after each.
     */
    public void loadUserAuxInfo() {
        for (int i = 0; i < 4; i++) {
        }
        loadUserEntities();
        AuxComponentData auxComponentData = new AuxComponentData();
        auxComponentData.warmJsonData();
        loadUserEntities();
        AuxComponentData auxComponentData2 = new AuxComponentData();
        auxComponentData2.warmJsonData();
    }

    public void loadUserCache() {
        for (int i = 0; i < 5; i++) {
        }
        loadUserAuxInfo();
        AuxCacheData auxCacheData = new AuxCacheData();
        auxCacheData.trimCacheData();
    }

    public void noopFourLoopsUserB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadUserSensors() {
        for (int i = 0; i < 5; i++) {
        }
        loadUserConfigB();
        AuxComponentData auxComponentData = new AuxComponentData();
        auxComponentData.flushCommonData();
    }

    public void loadUserSearch() {
        for (int i = 0; i < 1; i++) {
        }
        loadUserCommonB();
        BaseSearchData baseSearchData = new BaseSearchData();
        baseSearchData.idleWait();
    }

    public void loadUserConfig() {
        for (int i = 0; i < 2; i++) {
        }
        loadUserSensorEntity();
        ProConfigData proConfigData = new ProConfigData();
        proConfigData.searchConfigModule();
    }

    /**
     * Runs loadUserSearch, so idleWait on one BaseSearchData object comes before filterRefresh on
     * a second one.
     */
    public void loadUserSearchB() {
        for (int i = 0; i < 1; i++) {
        }
        loadUserSearch();
        BaseSearchData baseSearchData = new BaseSearchData();
        baseSearchData.filterRefresh();
    }

    public void noopFiveLoopsUserD() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void init() {
    }

    public void loadUserModelFilters() {
        for (int i = 0; i < 2; i++) {
        }
        noopFiveLoopsUserC();
        ModFilterEntity modFilterEntity = new ModFilterEntity();
        modFilterEntity.idleLoopD();
    }

    /**
     * Reached from loadUserAux and loadUserSensorsB. Each call runs loadUserSensors twice, which
     * gives four resetColorConfig calls, alternating with two clearCacheData calls.
     */
    public void loadUserCacheB() {
        for (int i = 0; i < 1; i++) {
        }
        loadUserSensors();
        AuxCacheData auxCacheData = new AuxCacheData();
        auxCacheData.clearCacheData();
        loadUserSensors();
        AuxCacheData auxCacheData2 = new AuxCacheData();
        auxCacheData2.clearCacheData();
    }

    /**
     * Part of the chain loadUserConfig, loadUserSensorEntity, loadUserScores, loadUserGroups. Each
     * of the first three runs its inner step once before its own helper call.
     */
    public void loadUserScores() {
        for (int i = 0; i < 5; i++) {
        }
        loadUserGroups();
        GenScoreEntity genScoreEntity = new GenScoreEntity();
        genScoreEntity.updateScoreEntity();
    }

    public void noopFiveLoopsUserC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Its only own-method call is the loop-only noopFiveLoopsUserC, so its effect is two
     * resetColorConfig calls on separate AuxConfigEntity objects.
     */
    public void loadUserConfigB() {
        for (int i = 0; i < 3; i++) {
        }
        noopFiveLoopsUserC();
        AuxConfigEntity auxConfigEntity = new AuxConfigEntity();
        auxConfigEntity.resetColorConfig();
        noopFiveLoopsUserC();
        AuxConfigEntity auxConfigEntity2 = new AuxConfigEntity();
        auxConfigEntity2.resetColorConfig();
    }

    public void loadUserSensorEntity() {
        for (int i = 0; i < 1; i++) {
        }
        loadUserScores();
        XmSensorEntity xmSensorEntity = new XmSensorEntity();
        xmSensorEntity.runAboutSequence();
    }

    public void loadUserJson() {
        for (int i = 0; i < 1; i++) {
        }
        loadUserComponents();
        VipJsonData vipJsonData = new VipJsonData();
        vipJsonData.retryCoreUser();
    }

    public void loadUserComponentEntity() {
        for (int i = 0; i < 5; i++) {
        }
        loadUserAuxInfo();
        GenScoreEntity genScoreEntity = new GenScoreEntity();
        genScoreEntity.resetScoreEntity();
        loadUserAuxInfo();
        GenScoreEntity genScoreEntity2 = new GenScoreEntity();
        genScoreEntity2.resetScoreEntity();
    }

    public void loadUserSensorsB() {
        for (int i = 0; i < 2; i++) {
        }
        loadUserCacheB();
        BaseSensorData baseSensorData = new BaseSensorData();
        baseSensorData.resetSensorData();
        loadUserCacheB();
        BaseSensorData baseSensorData2 = new BaseSensorData();
        baseSensorData2.resetSensorData();
    }

    /**
     * Reached from loadUserSplash, loadUserColors and loadUserAuxInfo. It runs loadUserSearch,
     * which in turn runs loadUserCommonB and idleWait, before runJbTeam.
     */
    public void loadUserEntities() {
        for (int i = 0; i < 4; i++) {
        }
        loadUserSearch();
        GenEntityData genEntityData = new GenEntityData();
        genEntityData.runJbTeam();
    }

    public void loadUserStyles() {
        for (int i = 0; i < 4; i++) {
        }
        noopFiveLoopsUserC();
        ProStyleData proStyleData = new ProStyleData();
        proStyleData.runNotifyStyleSync();
        noopFiveLoopsUserC();
        ProStyleData proStyleData2 = new ProStyleData();
        proStyleData2.runNotifyStyleSync();
    }

    public void loadUserComponentInfo() {
        for (int i = 0; i < 4; i++) {
        }
        noopFiveLoopsUserD();
        GenComponentEntity genComponentEntity = new GenComponentEntity();
        genComponentEntity.refreshComponentEntity();
        noopFiveLoopsUserD();
        GenComponentEntity genComponentEntity2 = new GenComponentEntity();
        genComponentEntity2.refreshComponentEntity();
    }

    /**
     * Shared by loadUserSearch and loadUserSplashB. The effect is two refreshVipManager calls,
     * each on a new ExtCommonData.
     */
    public void loadUserCommonB() {
        for (int i = 0; i < 5; i++) {
        }
        noopFiveLoopsUser();
        ExtCommonData extCommonData = new ExtCommonData();
        extCommonData.refreshVipManager();
        noopFiveLoopsUser();
        ExtCommonData extCommonData2 = new ExtCommonData();
        extCommonData2.refreshVipManager();
    }

    /**
     * Worked count: 2 loadUserSensorsB calls, each with 2 loadUserCacheB (4), each with 2
     * loadUserSensors (8). That gives 8 loadUserConfigB passes and 16 resetColorConfig calls, plus
     * 8 clearCacheData, 4 resetSensorData and 2 bindModelViews calls.
     */
    public void loadUserModels() {
        for (int i = 0; i < 5; i++) {
        }
        loadUserSensorsB();
        ProModelData proModelData = new ProModelData();
        proModelData.bindModelViews();
        loadUserSensorsB();
        ProModelData proModelData2 = new ProModelData();
        proModelData2.bindModelViews();
    }

    public void loadUserSplashB() {
        for (int i = 0; i < 3; i++) {
        }
        loadUserCommonB();
        ProSplashData proSplashData = new ProSplashData();
        proSplashData.runCoreLocationSync();
    }

    public void bindUserData() {
    }

    public void flushUserData() {
    }

    public void loadUser() {
    }

    public void loadUserProfile() {
    }

    public void refreshUserCache() {
    }

    public void resetUserCache() {
    }

    public void runAppFlow() {
    }

    public void runPoolBatch() {
    }

    public void syncUserState() {
    }

    public void updateUserState() {
    }
}
