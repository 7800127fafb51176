/*
 * Runs a tree of location steps in which each step runs an empty counted loop, calls helper steps
 * here, and then calls a method on a new object of another class in this package. No state is
 * shared: the int fields only hold starting values, and every outside object is created and
 * dropped at its call site. Steps such as listLocate also reach back into XmListEntity.sensorPass.
 * Many steps repeat their pair of calls, so the call counts double at each level.
 */
package com.lorleno.sports.user.data;

public class XmLocationData {
    /**
     * Twenty package-private ints with fixed starting values; each instance gets its own copy.
     */
    int rangeStart = 45;
    int rangeStep = 1;
    int rangeEnd = 99;
    int gridSize = 25;
    int rowCount = 33;
    int columnCount = 33;
    int tileSize = 32;
    int anchorOffset = 42;
    int maxRadius = 71;
    int minRadius = 86;
    int pollTicks = 65;
    int retryCount = 21;
    int holdMs = 50;
    int sampleCount = 92;
    int stepDelay = 24;
    int maxSpan = 80;
    int warmTicks = 55;
    int limitCount = 96;
    int jitter = 13;
    int sweepCount = 34;

    /**
     * idleLoop is a leaf with no calls out, so this step's only outside call is syncXmLocation2.
     */
    public void componentLocate() {

        for (int i = 0; i < 3; i++) {

        }
        idleLoop();

        new ExtComponentEntity().syncXmLocation2();

    }

    public void init() {

    }

    /**
     * configSync runs chatLocate twice, and each chatLocate makes one pruneStaleEntries and one
     * relayLayoutTwice call. So componentSync makes 2 pruneStaleEntries, 2 relayLayoutTwice, 2
     * syncCommonTwice and 1 syncComponentState calls, in that order.
     */
    public void componentSync() {

        for (int i = 0; i < 4; i++) {

        }
        configSync();

        new GenComponentEntity().syncComponentState();

    }

    /**
     * deviceSync leads to auxConfigSync and so to two componentSync runs, which makes this step
     * heavier than its short body suggests.
     */
    public void splashLocate() {

        for (int i = 0; i < 2; i++) {

        }
        deviceSync();


    }

    public void chatLocate() {

        for (int i = 0; i < 3; i++) {

        }
        pruneLocate();

        new VipChatEntity().relayLayoutTwice();

    }

    public void modelLocate() {

        for (int i = 0; i < 5; i++) {

        }
        stall();

        new ProModelData().resolveModelRefs();

    }

    public void stall() {

        for (int i = 0; i < 4; i++) {

        }
    }

    public void settingLocate() {

        for (int i = 0; i < 2; i++) {

        }
        listLocate();

        new AppSettingEntity().sendChatBatch();

        listLocate();

        new AppSettingEntity().sendChatBatch();

    }

    public void sessionLocate() {

        for (int i = 0; i < 3; i++) {

        }
        apiLocate();

        new VipSessionData().refreshSession();

        apiLocate();

        new VipSessionData().refreshSession();

    }

    public void scoreLocate() {

        for (int i = 0; i < 4; i++) {

        }
        linger();

        new GenScoreEntity().updateScore();

    }

    public void reportLocate() {

        for (int i = 0; i < 3; i++) {

        }
        chatSync();

        new CoreReportData().noopFourLoopsB();

    }

    public void yieldTick() {

        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * Two splashLocate calls lead to four componentSync runs. That gives 8 pruneStaleEntries
     * calls, and reloadEntityPair is called twice, once after each splashLocate.
     */
    public void managerLocate() {

        for (int i = 0; i < 5; i++) {

        }
        splashLocate();

        new VipManagerData().reloadEntityPair();

        splashLocate();

        new VipManagerData().reloadEntityPair();

    }

    /**
     * No helper of this class runs first; the only call is runDoubleStyle on a new ExtSortEntity.
     */
    public void sortRecurse() {

        for (int i = 0; i < 3; i++) {

        }

        new ExtSortEntity().runDoubleStyle();

    }

    public void managerSync() {

        for (int i = 0; i < 2; i++) {

        }
        componentSync();

        new VipManagerData().resolveTextPair();

        componentSync();

        new VipManagerData().resolveTextPair();

    }

    public void idleLoop() {

        for (int i = 0; i < 2; i++) {

        }
    }

    public void pruneLocate() {

        for (int i = 0; i < 2; i++) {

        }
        linger();

        new AuxComponentData().pruneStaleEntries();

    }

    public void rest() {

        for (int i = 0; i < 4; i++) {

        }
    }

    public void configLocate() {

        for (int i = 0; i < 5; i++) {

        }
        holdShort();

        new ProConfigData().syncComponentEntity();

        holdShort();

        new ProConfigData().syncComponentEntity();

    }

    /**
     * Each sessionLocate runs apiLocate twice, and XmListEntity.sensorPass makes two idleLong
     * calls. So one listLocate gives 4 apiLocate runs, 4 refreshSession calls and 4 idleLong
     * calls.
     */
    public void listLocate() {

        for (int i = 0; i < 5; i++) {

        }
        sessionLocate();

        new XmListEntity().sensorPass();

        sessionLocate();

        new XmListEntity().sensorPass();

    }

    public void idle() {

        for (int i = 0; i < 2; i++) {

        }
    }

    public void pulseReport() {

        for (int i = 0; i < 3; i++) {

        }
        pulse();

        new CoreReportData().refreshReportsC();

    }

    public void linger() {

        for (int i = 0; i < 3; i++) {

        }
    }

    public void managerPoll() {

        for (int i = 0; i < 2; i++) {

        }
        componentLocate();

        new VipManagerData().sortExtEntry();

    }

    /**
     * Two listLocate calls give 8 apiLocate runs, which means 8 resolveModelRefs and 8 pollXmList
     * calls, along with 8 idleLong calls and 2 runSplashSync calls.
     */
    public void searchLocate() {

        for (int i = 0; i < 5; i++) {

        }
        listLocate();

        new BaseSearchData().runSplashSync();

        listLocate();

        new BaseSearchData().runSplashSync();

    }

    public void auxConfigSync() {

        for (int i = 0; i < 5; i++) {

        }
        componentSync();

        new AuxConfigEntity().updateManagerConfig();

        componentSync();

        new AuxConfigEntity().updateManagerConfig();

    }

    public void networkLocate() {

        for (int i = 0; i < 1; i++) {

        }
        stall();

        new BaseNetworkData().processOrder();

        stall();

        new BaseNetworkData().processOrder();

    }

    public void pulse() {

        for (int i = 0; i < 3; i++) {

        }
    }

    public void layoutLocate() {

        for (int i = 0; i < 4; i++) {

        }
        settingLocate();

        new ProLayoutEntity().rebuildFooterLayout();

    }

    public void sortLocate() {

        for (int i = 0; i < 3; i++) {

        }
        networkLocate();

        new ExtSortEntity().runDoubleDevice();

    }

    public void scoreSync() {

        for (int i = 0; i < 1; i++) {

        }
        deviceLocate();

        new GenScoreEntity().syncScore();

        deviceLocate();

        new GenScoreEntity().syncScore();

    }

    public void configSync() {

        for (int i = 0; i < 4; i++) {

        }
        chatLocate();

        new ProConfigData().syncCommonTwice();

        chatLocate();

        new ProConfigData().syncCommonTwice();

    }

    /**
     * auxConfigSync runs componentSync twice, so syncDeviceState comes only after 2
     * syncComponentState and 2 updateManagerConfig calls.
     */
    public void deviceSync() {

        for (int i = 0; i < 5; i++) {

        }
        auxConfigSync();

        new GenDeviceData().syncDeviceState();

    }

    public void notifyLocate() {

        for (int i = 0; i < 2; i++) {

        }
        apiLocate();

        new ModNotifyEntity().runStyleSearchPass();

        apiLocate();

        new ModNotifyEntity().runStyleSearchPass();

    }

    /**
     * modelLocate runs stall, which has no calls out, and then resolveModelRefs. So each apiLocate
     * makes one resolveModelRefs call followed by one pollXmList call.
     */
    public void apiLocate() {

        for (int i = 0; i < 5; i++) {

        }
        modelLocate();

        new ProApiEntity().pollXmList();

    }

    public void deviceLocate() {

        for (int i = 0; i < 4; i++) {

        }
        componentLocate();

        new GenDeviceData().locateDevice();

    }

    /**
     * searchLocate is one of the heaviest steps here (8 apiLocate runs), and relayOrderOnce runs
     * after all of it.
     */
    public void chatSync() {

        for (int i = 0; i < 1; i++) {

        }
        searchLocate();

        new VipChatEntity().relayOrderOnce();

    }

    public void holdShort() {

        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * From here to the end of the class every body is empty, so these calls return at once without
     * effect.
     */
    public void awaitLocation() {
    }

    public void groupSync() {
    }

    public void loadLocation() {
    }

    public void locate() {
    }

    public void locationSync() {
    }

    public void matchLocate() {
    }

    public void refreshLocation() {
    }

    public void resolveLocation() {
    }

    public void saveLocation() {
    }

    public void settingsLocate() {
    }

    public void syncLocate() {
    }

    public void updateLocation() {
    }

    public void warmUpFlow() {
    }
}
