/*
 * Chains profile steps into fixed call sequences on other classes. Each method runs a local
 * helper, either a short counted loop such as waitProfileTick, waitProfileOne or waitProfileTwo or
 * another method here, then calls one method on an object made just for that call. Many methods
 * repeat that helper-and-call pair twice, doubling every call beneath them. With no arguments and
 * no return values, what a call does, as far as this class shows, is the order of those outside
 * calls.
 */
package com.lorleno.sports.baselib.data;

public class CoreProfileData {

    /**
     * Per-instance values fixed at construction; no method here assigns them.
     */
    int profileCacheSize = 4;
    int profileRefreshLimit = 41;
    int avatarSizeIndex = 66;
    int nicknameMaxLength = 47;
    int bioMaxLength = 26;
    int profileDefaultMode = 0;
    int profileVisibilityLevel = 79;
    int followLimitTier = 16;
    int profileSyncInterval = 56;
    int badgeDisplayCount = 48;
    int profileFlagMask = 0;
    int profileHoldTicks = 39;
    int coverImageQuality = 90;
    int statusTextLimit = 23;
    int honorLevelCap = 16;
    int privacyTierCount = 48;
    int localeIndex = 21;
    int profileScoreWeight = 68;

    /**
     * 初始化
     */
    public void init() {
    }

    /**
     * Adapter work comes first: loadProfileAdapter waits one tick and runs idleWaitD before
     * syncDeviceStatus.
     */
    public void loadProfileView() {
        for (int i = 0; i < 3; i++) {
        }
        loadProfileAdapter();
        new ExtViewEntity().syncDeviceStatus();
    }

    public void loadProfileAdapter() {
        for (int i = 0; i < 3; i++) {
        }
        waitProfileTick();
        new ProAdapterData().idleWaitD();
    }

    public void waitProfileTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each syncProfilePlugin gives two runProDevice and two pauseFive calls, so one call here
     * gives four of each, interleaved with two syncGroupPlugin calls.
     */
    public void syncGroupProfile() {
        for (int i = 0; i < 3; i++) {
        }
        syncProfilePlugin();
        new CoreGroupEntity().syncGroupPlugin();
        syncProfilePlugin();
        new CoreGroupEntity().syncGroupPlugin();
    }

    public void syncProfilePlugin() {
        for (int i = 0; i < 2; i++) {
        }
        refreshProfilePlugin();
        new ProPluginData().pauseFive();
        refreshProfilePlugin();
        new ProPluginData().pauseFive();
    }

    /**
     * Same doubled pattern as syncProfilePlugin, but spinCameraRound follows each
     * refreshProfilePlugin.
     */
    public void syncProfileVideo() {
        for (int i = 0; i < 4; i++) {
        }
        refreshProfilePlugin();
        new ExtVideoEntity().spinCameraRound();
        refreshProfilePlugin();
        new ExtVideoEntity().spinCameraRound();
    }

    public void syncVideoProfile() {
        for (int i = 0; i < 3; i++) {
        }
        waitProfileOne();
        new ExtVideoEntity().resyncListComponents();
    }

    public void waitProfileOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * loadProfileViewGroup runs refreshProfilePlugin and updateCommonCache before loadGroupView.
     */
    public void syncProfileGroup() {
        for (int i = 0; i < 3; i++) {
        }
        loadProfileViewGroup();
        new CoreGroupEntity().loadGroupView();
    }

    public void loadProfileViewGroup() {
        for (int i = 0; i < 3; i++) {
        }
        refreshProfilePlugin();
        new ExtViewEntity().updateCommonCache();
    }

    /**
     * Common leaf for the plugin and view chains: a two-step wait, then one runProDevice.
     */
    public void refreshProfilePlugin() {
        for (int i = 0; i < 2; i++) {
        }
        waitProfileTwo();
        new AppDeviceData().runProDevice();
    }

    public void waitProfileTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncTextProfile() {
        for (int i = 0; i < 3; i++) {
        }
        waitProfileOne();
        new VipTextEntity().runComponentChecks();
        waitProfileOne();
        new VipTextEntity().runComponentChecks();
    }

    public void refreshProfileMessage() {
        for (int i = 0; i < 1; i++) {
        }
        waitProfileTwo();
        new AuxMessageData().runLoginLoad();
        waitProfileTwo();
        new AuxMessageData().runLoginLoad();
    }

    /**
     * refreshProfileMessage makes two runLoginLoad calls, so the two rounds here make four, with
     * runProFeedback after each round.
     */
    public void checkDeviceProfile() {
        for (int i = 0; i < 1; i++) {
        }
        refreshProfileMessage();
        new AppDeviceData().runProFeedback();
        refreshProfileMessage();
        new AppDeviceData().runProFeedback();
    }

    /**
     * Like refreshProfileMessage, but runSensorS takes the place of the wait before each
     * runLoginLoad.
     */
    public void syncMessageProfile() {
        for (int i = 0; i < 1; i++) {
        }
        reloadProfileFeedback();
        new AuxMessageData().runLoginLoad();
        reloadProfileFeedback();
        new AuxMessageData().runLoginLoad();
    }

    public void reloadProfileFeedback() {
        for (int i = 0; i < 1; i++) {
        }
        new ExtFeedbackData().runSensorS();
    }

    /**
     * Order: waitProfileTick, vipDetailSyncTwice, then spinWaitFour.
     */
    public void loadProfileImage() {
        for (int i = 0; i < 3; i++) {
        }
        loadProfileList();
        new ExtImageData().spinWaitFour();
    }

    public void loadProfileList() {
        for (int i = 0; i < 2; i++) {
        }
        waitProfileTick();
        new CoreListEntity().vipDetailSyncTwice();
    }

    public void loadProfileComponent() {
        for (int i = 0; i < 5; i++) {
        }
        waitProfileTwo();
        new ProComponentData().doubleCameraSync();
    }

    /**
     * Deepest chain here, traced: loadProfileGenClient runs loadProfileDevice, which runs
     * checkDeviceProfile, so one call issues four runLoginLoad and two runProFeedback, then
     * runCoreCommonFox, loadClientDevice and finally doubleLoginSyncCamera.
     */
    public void refreshProfileSync() {
        for (int i = 0; i < 3; i++) {
        }
        loadProfileGenClient();
        new ProComponentData().doubleLoginSyncCamera();
    }

    public void loadProfileGenClient() {
        for (int i = 0; i < 3; i++) {
        }
        loadProfileDevice();
        new GenClientData().loadClientDevice();
    }

    public void loadProfileDevice() {
        for (int i = 0; i < 3; i++) {
        }
        checkDeviceProfile();
        new AppDeviceData().runCoreCommonFox();
    }

    public void idleProfileTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleProfileThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Iterates three times, the same count as idleProfileThree and idleProfileFive.
     */
    public void idleProfileFour() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleProfileFive() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void finishProfileSync() {
    }

    public void loadProfileCache() {
    }

    public void loadProfileData() {
    }

    public void refreshDevices() {
    }

    public void refreshProfile() {
    }

    public void reloadStats() {
    }

    public void syncProfileStyle() {
    }
}
