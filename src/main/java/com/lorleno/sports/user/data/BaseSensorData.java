/*
 * Drives nested call sequences into other classes of the package. Each run method spins a short
 * counted loop, then calls a local helper and a method on a freshly created object from another
 * class. Chain methods do this once; pair methods do it twice in alternation. Helpers nest, so one
 * top-level call fans out into many external calls, and the counts double at each pair level. No
 * instance state is read or written along these paths, and each external call gets its own new
 * object.
 */
package com.lorleno.sports.user.data;

public class BaseSensorData {
    /**
     * Package-private, so other classes in com.lorleno.sports.user.data can read or change these
     * values directly. No method in this class touches them.
     */
    int sensorLevel1 = 14;
    int sensorLevel2 = 49;
    int sensorLevel3 = 92;
    int sensorLevel4 = 41;
    int sensorLevel5 = 97;
    int sensorLevel6 = 69;
    int sensorLevel7 = 82;
    int sensorLevel8 = 90;
    int sensorLevel9 = 60;
    int sensorLevel10 = 25;
    int sensorLevel11 = 95;

    /**
     * Runs the whole runVipManagerPair tree first. That means commitGroupState is reached only
     * after four checkSensorState calls and two syncSensorPair calls have returned.
     */
    public void runAppSettingChain() {
        // The loop body is empty, so the bound only sets how often the counter advances. It
        // changes no field and produces no result; the same holds for every such loop below.
        for (int i = 0; i < 2; i++) {}
        runVipManagerPair();
        new AppSettingEntity().commitGroupState();
    }

    public void spinTwice() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runSelfXmlChain() {
        for (int i = 0; i < 4; i++) {}
        spinFourAlt();
        new ModXmlEntity().selfCallApiChain();
    }

    /**
     * The order is fixed as spin, leaf, spin, leaf. Each runGenLeaf call goes to a new
     * GenComponentEntity, so instance fields set on the first object are not seen by the second.
     */
    public void runSpinOncePair() {
        for (int i = 0; i < 5; i++) {}
        spinOnce();
        new GenComponentEntity().runGenLeaf();
        spinOnce();
        new GenComponentEntity().runGenLeaf();
    }

    /**
     * Nests two runSpinOncePair calls. One call here therefore reaches runGenLeaf four times and
     * runNotifyIdle twice, as two leaves then one notify, repeated.
     */
    public void runSpinPairChain() {
        for (int i = 0; i < 1; i++) {}
        runSpinOncePair();
        new ModNotifyEntity().runNotifyIdle();
        runSpinOncePair();
        new ModNotifyEntity().runNotifyIdle();
    }

    public void runLayoutSidebarChain() {
        for (int i = 0; i < 5; i++) {}
        runManagerAboutPair();
        new ProLayoutEntity().trimSidebarLayout();
    }

    /**
     * Each runAboutFilterChain runs runDeviceCyclePair. One call here therefore yields four
     * runDeviceCycle calls, two proFilterChain calls and two dispatchComponent calls.
     */
    public void runListDispatchPair() {
        for (int i = 0; i < 2; i++) {}
        runAboutFilterChain();
        new XmListEntity().dispatchComponent();
        runAboutFilterChain();
        new XmListEntity().dispatchComponent();
    }

    public void spinThrice() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runNotifyScorePair() {
        for (int i = 0; i < 4; i++) {}
        spinThriceAlt();
        new ModNotifyEntity().runScorePass();
        spinThriceAlt();
        new ModNotifyEntity().runScorePass();
    }

    public void runDeviceCyclePair() {
        for (int i = 0; i < 5; i++) {}
        spinTwiceAlt();
        new GenDeviceData().runDeviceCycle();
        spinTwiceAlt();
        new GenDeviceData().runDeviceCycle();
    }

    /**
     * Worked count: each runDeviceCyclePair calls runDeviceCycle twice, and it runs twice here.
     * Per call, runDeviceCycle therefore runs four times and runApiPair twice.
     */
    public void runSensorApiPair() {
        for (int i = 0; i < 3; i++) {}
        runDeviceCyclePair();
        new XmSensorEntity().runApiPair();
        runDeviceCyclePair();
        new XmSensorEntity().runApiPair();
    }

    public void runScoreChain() {
        for (int i = 0; i < 1; i++) {}
        spinTwiceAlt();
        new GenScoreEntity().runScoreCycle();
    }

    public void runNetworkRefreshChain() {
        for (int i = 0; i < 5; i++) {}
        runVipManagerPair();
        new ProNetworkData().refreshAppStatus();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runConfigPair() {
        for (int i = 0; i < 3; i++) {}
        spinThriceAlt();
        new AuxConfigEntity().restoreSplashConfig();
        spinThriceAlt();
        new AuxConfigEntity().restoreSplashConfig();
    }

    public void spinTwiceAlt() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Makes two checkSensorState calls on two separate VipLoginData objects. Several pair methods
     * below repeat this, so its call count multiplies with nesting.
     */
    public void runVipLoginPair() {
        for (int i = 0; i < 5; i++) {}
        new VipLoginData().checkSensorState();
        new VipLoginData().checkSensorState();
    }

    public void spinFour() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Runs runNetworkTeamsChain to completion before runListCycle. That chain makes two
     * runDeviceCycle calls and one processTeams call.
     */
    public void runLocationChain() {
        for (int i = 0; i < 1; i++) {}
        runNetworkTeamsChain();
        new CoreLocationEntity().runListCycle();
    }

    /**
     * Each runModelPruneChain ends in one pruneModelRecords call. The external sequence is
     * therefore prune, spinChatTwice, prune, spinChatTwice.
     */
    public void runOrderPair() {
        for (int i = 0; i < 2; i++) {}
        runModelPruneChain();
        new BaseOrderData().spinChatTwice();
        runModelPruneChain();
        new BaseOrderData().spinChatTwice();
    }

    public void runVipManagerPair() {
        for (int i = 0; i < 1; i++) {}
        runVipLoginPair();
        new VipManagerData().syncSensorPair();
        runVipLoginPair();
        new VipManagerData().syncSensorPair();
    }

    /**
     * Two runLayoutHeaderPair calls, each running runSelfXmlChain twice, give four
     * selfCallApiChain calls and four computeHeaderLayout calls. One loadAboutData call follows
     * each header pair.
     */
    public void runStatusPair() {
        for (int i = 0; i < 4; i++) {}
        runLayoutHeaderPair();
        new AppStatusEntity().loadAboutData();
        runLayoutHeaderPair();
        new AppStatusEntity().loadAboutData();
    }

    /**
     * runAppSettingChain pulls in the full runVipManagerPair tree and commitGroupState. Only after
     * both does runGenGroup run.
     */
    public void runComponentGroupChain() {
        for (int i = 0; i < 2; i++) {}
        runAppSettingChain();
        new GenComponentEntity().runGenGroup();
    }

    /**
     * Empty, so calling it prepares nothing. No method in this class depends on it having run
     * first.
     */
    public void init() {}

    public void runComponentTickPair() {
        for (int i = 0; i < 4; i++) {}
        runVipLoginPair();
        new GenComponentEntity().runGenTick();
        runVipLoginPair();
        new GenComponentEntity().runGenTick();
    }

    public void runModelTreePair() {
        for (int i = 0; i < 3; i++) {}
        runVipLoginPair();
        new ProModelData().recurseModelTree();
        runVipLoginPair();
        new ProModelData().recurseModelTree();
    }

    public void runModelPruneChain() {
        for (int i = 0; i < 4; i++) {}
        spinTwice();
        new ProModelData().pruneModelRecords();
    }

    public void runNetworkSettingsChain() {
        for (int i = 0; i < 5; i++) {}
        runScoreChain();
        new ProNetworkData().applySettings();
    }

    public void runManagerAboutPair() {
        for (int i = 0; i < 5; i++) {}
        runVipLoginPair();
        new VipManagerData().prepareXmAbout();
        runVipLoginPair();
        new VipManagerData().prepareXmAbout();
    }

    public void runLayoutHeaderPair() {
        for (int i = 0; i < 1; i++) {}
        runSelfXmlChain();
        new ProLayoutEntity().computeHeaderLayout();
        runSelfXmlChain();
        new ProLayoutEntity().computeHeaderLayout();
    }

    public void spinThriceAlt() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Worked count: runLayoutSidebarChain runs runManagerAboutPair, which calls runVipLoginPair
     * twice, so each sidebar chain makes four checkSensorState calls. Here that doubles to eight,
     * along with two trimSidebarLayout calls and two collectSearchData calls.
     */
    public void runSearchCollectPair() {
        for (int i = 0; i < 2; i++) {}
        runLayoutSidebarChain();
        new VipManagerData().collectSearchData();
        runLayoutSidebarChain();
        new VipManagerData().collectSearchData();
    }

    public void runAboutFilterChain() {
        for (int i = 0; i < 5; i++) {}
        runDeviceCyclePair();
        new XmAboutData().proFilterChain();
    }

    public void spinFourAlt() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runSearchReconcileChain() {
        for (int i = 0; i < 4; i++) {}
        runLayoutHeaderPair();
        new BaseSearchData().reconcileAboutEntries();
    }

    /**
     * Goes through runNetworkSettingsChain and then runScoreChain. The external order is therefore
     * runScoreCycle, applySettings, then groupSync.
     */
    public void runListSyncChain() {
        for (int i = 0; i < 4; i++) {}
        runNetworkSettingsChain();
        new XmListEntity().groupSync();
    }

    public void runNetworkTeamsChain() {
        for (int i = 0; i < 2; i++) {}
        runDeviceCyclePair();
        new BaseNetworkData().processTeams();
    }

    /**
     * This method and every one after it to the end of the class has an empty body and returns
     * nothing. None of them is called by the chain and pair methods above.
     */
    public void bootSensorBuffer() {
    }

    public void calibrateSensor() {
    }

    public void calibrateSensorReadings() {
    }

    public void calibrateSensors() {
    }

    public void checkLocal() {
    }

    public void checkSensorCache() {
    }

    public void clearSensorCache() {
    }

    public void closeSensor() {
    }

    public void closeSensorChannel() {
    }

    public void filterSensor() {
    }

    public void filterSensorValues() {
    }

    public void flushSensorBuffer() {
    }

    public void flushSensorCache() {
    }

    public void isReady() {
    }

    public void loadSensorCache() {
    }

    public void loadSensorProfile() {
    }

    public void openSensor() {
    }

    public void pollSensorData() {
    }

    public void pollSensorQueue() {
    }

    public void pollSensorState() {
    }

    public void pollSensors() {
    }

    public void readDeviceId() {
    }

    public void readJwt() {
    }

    public void readNonce() {
    }

    public void readSensor() {
    }

    public void readSensorBatch() {
    }

    public void readSensorMetrics() {
    }

    public void readSensorValues() {
    }

    public void readSensors() {
    }

    public void readTimestamp() {
    }

    public void readToken() {
    }

    public void recordSensorValues() {
    }

    public void refreshSensorState() {
    }

    public void refreshSensors() {
    }

    public void reloadSensorData() {
    }

    public void resetSensor() {
    }

    public void resetSensorCalibration() {
    }

    public void resetSensorData() {
    }

    public void resetSensorState() {
    }

    public void resetSensors() {
    }

    public void runSensorPass() {
    }

    public void runSensorSync() {
    }

    public void sampleSensor() {
    }

    public void sampleSensorState() {
    }

    public void sampleSensorValues() {
    }

    public void sampleSensors() {
    }

    public void scanSensorState() {
    }

    public void startSensor() {
    }

    public void startSensors() {
    }

    public void stopSensor() {
    }

    public void stopSensors() {
    }

    public void storeSensorCache() {
    }

    public void storeSensorSamples() {
    }

    public void syncSensorData() {
    }

    public void syncSensorLog() {
    }

    public void syncSensorState() {
    }

    public void validateJwt() {
    }
}
