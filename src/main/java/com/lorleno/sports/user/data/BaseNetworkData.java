/*
 * Holds a set of integer settings with fixed defaults, which none of this class's methods read.
 * The methods chain calls to each other and to new instances of other classes: processEntities
 * calls processOrder, syncListEntity calls processEntities, and syncApiEntity calls
 * syncListEntity. The for and while loops have no body beyond counting. init and the three network
 * methods do nothing.
 */
package com.lorleno.sports.user.data;

public class BaseNetworkData {

    int bufferSize = 43;
    int pollDelay = 61;
    int maxRetries = 73;
    int timeoutSeconds = 64;
    int pageSize = 85;
    int batchCount = 71;
    int levelCount = 2;
    int threadPoolSize = 92;
    int cacheCapacity = 21;
    int retryDelay = 27;
    int queueDepth = 31;
    int menuIndex = 74;
    int lineLimit = 60;
    int flagMask = 1;
    int sampleRate = 59;
    int windowSize = 20;

    /**
     * Total effect, traced: processEntities runs twice, and each run calls processOrder twice.
     * That gives four spinListModule calls, four spinOnce calls and two runVipOnce calls, each on
     * a new object.
     */
    public void runSortRounds() {
        for (int i = 0; i < 2; i++) {}
        processEntities(); new ExtSortEntity().runVipOnce();
        processEntities(); new ExtSortEntity().runVipOnce();

    }

    /**
     * Counts cnt from 5 down to 0 and touches nothing else.
     */
    public void idleWait() {
        int cnt = 5;
        while (cnt > 0) { cnt--; }

    }

    public void syncListEntity() {
        for (int i = 0; i < 3; i++) {}
        processEntities(); new XmListEntity().applyFilter();

    }

    public void processOrder() {
        for (int i = 0; i < 3; i++) {}
        new BaseOrderData().spinListModule();

    }

    /**
     * Goes through syncListEntity, so each call also runs processEntities and its two processOrder
     * passes before runChatChain.
     */
    public void syncApiEntity() {
        for (int i = 0; i < 5; i++) {}
        syncListEntity(); new XmApiEntity().runChatChain();

    }

    public void processEntities() {
        for (int i = 0; i < 5; i++) {}
        processOrder(); new GenEntityData().spinOnce();
        processOrder(); new GenEntityData().spinOnce();

    }

    public void renderStyles() {
        for (int i = 0; i < 1; i++) {}
        new GenStyleEntity().applyStyle();
        new GenStyleEntity().applyStyle();

    }

    /**
     * Example: processProfiles runs twice, and each run calls renderStyles once, which calls
     * applyStyle twice. So applyStyle runs four times and xmSensorChain twice.
     */
    public void syncProfileSensor() {
        for (int i = 0; i < 5; i++) {}
        processProfiles(); new XmAboutData().xmSensorChain();
        processProfiles(); new XmAboutData().xmSensorChain();

    }

    /**
     * Empty, so callers can call init without any effect on the fields.
     */
    public void init() {

    }

    public void loadVipJson() {
        for (int i = 0; i < 4; i++) {}
        renderStyles(); new VipJsonData().syncFilterSettings();

    }

    public void processTeams() {
        for (int i = 0; i < 2; i++) {}
        processOrder(); new GenTeamData().syncTeams();
        processOrder(); new GenTeamData().syncTeams();

    }

    public void processProfiles() {
        for (int i = 0; i < 5; i++) {}
        renderStyles(); new ProEntityEntity().notifyTwice();

    }

    public void checkNetworkState() {
    }

    public void refreshNetwork() {
    }

    public void refreshNetworkState() {
    }
}
