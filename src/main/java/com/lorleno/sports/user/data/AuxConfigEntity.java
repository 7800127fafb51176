/*
 * Drives configuration refresh steps. Each method spins an empty counted loop, runs a local
 * helper, and then calls a method on a newly built object of another class, often repeating that
 * pair. Several chains reach AuxInfoData, through chainColorInfo, clearInfoCache and
 * verifyChatInfo, so one call here can fan out into many calls there.
 */
package com.lorleno.sports.user.data;

public class AuxConfigEntity {
    int cfgTimeout = 66;

    public void syncAppText() {
        for (int i = 0; i < 3; i++) {

        }
        spinMediaConfig();
        new AppTextEntity().groupTextRecords();
    }

    int cfgRetries = 46;

    public void drainAuxQueue() {
        for (int i = 0; i < 5; i++) {

        }
    }

    /**
     * Each restoreSplashConfig runs clearLoadedConfig and then ProSplashData.runLocationSync, so
     * this yields two location syncs interleaved with two relayReportTwice calls.
     */
    public void reloadChatConfig() {
        for (int i = 0; i < 5; i++) {

        }
        restoreSplashConfig();
        new VipChatEntity().relayReportTwice();
        restoreSplashConfig();
        new VipChatEntity().relayReportTwice();
    }

    int cfgPhase = 50;

    public void clearLoadedConfig() {
        for (int i = 0; i < 1; i++) {

        }
    }

    /**
     * Worked count: each of the two loadInfoConfig passes reaches pollNetworkConfig, which applies
     * ProNetworkData settings twice. That gives four applySettings, two refreshLoginState, two
     * clearInfoCache and two verifyChatInfo calls.
     */
    public void refreshInfoConfig() {
        for (int i = 0; i < 1; i++) {

        }
        loadInfoConfig();
        new AuxInfoData().verifyChatInfo();
        loadInfoConfig();
        new AuxInfoData().verifyChatInfo();
    }

    int cfgFlags = 80;

    public void updateManagerConfig() {
        for (int i = 0; i < 3; i++) {

        }
        spinMediaConfig();
        new VipManagerData().warmUpBuffer();
        spinMediaConfig();
        new VipManagerData().warmUpBuffer();
    }

    int cfgLevel = 75;

    public void restoreSplashConfig() {
        for (int i = 0; i < 5; i++) {

        }
        clearLoadedConfig();
        new ProSplashData().runLocationSync();
    }

    int cfgMode = 8;

    public void exportSettingsPart() {
        for (int i = 0; i < 3; i++) {

        }
        drainAuxQueue();
        new AppSettingEntity().rebuildIndexTable();
    }

    int cfgQuota = 98;

    /**
     * Two resetColorConfig passes each call chainInfoConfig twice. That gives four
     * AuxInfoData.chainColorInfo and four runInfoAuxSync calls, interleaved with two clearFilters.
     */
    public void mergeNetworkConfig() {
        for (int i = 0; i < 2; i++) {

        }
        resetColorConfig();
        new ProNetworkData().clearFilters();
        resetColorConfig();
        new ProNetworkData().clearFilters();
    }

    int cfgOffset = 0;

    public void buildColorConfig() {
        for (int i = 0; i < 4; i++) {

        }
        loadInfoConfig();
        new ExtCommonData().syncXmLocation();
    }

    int cfgWindow = 40;

    int cfgLimit = 94;

    /**
     * Each chainInfoConfig hands off to AuxInfoData.chainColorInfo, so two color-info chains
     * alternate with two prepareSettingsB calls.
     */
    public void syncSessionConfig() {
        for (int i = 0; i < 2; i++) {

        }
        chainInfoConfig();
        new AppSessionData().prepareSettingsB();
        chainInfoConfig();
        new AppSessionData().prepareSettingsB();
    }

    int cfgDepth = 47;

    int cfgScale = 14;

    public void pushStatusConfig() {
        for (int i = 0; i < 1; i++) {

        }
        drainAuxQueue();
        new AppStatusEntity().resetFilterState();
    }

    int cfgGain = 61;

    int cfgShift = 11;

    public void loadInfoConfig() {
        for (int i = 0; i < 5; i++) {

        }
        checkLoginConfig();
        new AuxInfoData().clearInfoCache();
    }

    /**
     * mergeModelChanges runs only after both prepareFirstStage and warmUpBuffer pairs inside
     * updateManagerConfig have returned.
     */
    public void applyModelConfig() {
        for (int i = 0; i < 2; i++) {

        }
        updateManagerConfig();
        new ProModelData().mergeModelChanges();
    }

    public void init() {

    }

    public void spinMediaConfig() {
        for (int i = 0; i < 3; i++) {

        }
        new ExtMediaEntity().prepareFirstStage();
    }

    int cfgMask = 54;

    public void checkLoginConfig() {
        for (int i = 0; i < 3; i++) {

        }
        pollNetworkConfig();
        new VipLoginData().refreshLoginState();
    }

    /**
     * drainAuxQueue only loops, so the effect is two applySettings calls on separate
     * ProNetworkData instances. checkLoginConfig runs this before refreshLoginState.
     */
    public void pollNetworkConfig() {
        for (int i = 0; i < 2; i++) {

        }
        drainAuxQueue();
        new ProNetworkData().applySettings();
        drainAuxQueue();
        new ProNetworkData().applySettings();
    }

    public void resetColorConfig() {
        for (int i = 0; i < 2; i++) {

        }
        chainInfoConfig();
        new ExtColorData().runInfoAuxSync();
        chainInfoConfig();
        new ExtColorData().runInfoAuxSync();
    }

    public void chainInfoConfig() {
        for (int i = 0; i < 3; i++) {

        }
        new AuxInfoData().chainColorInfo();
    }

}
