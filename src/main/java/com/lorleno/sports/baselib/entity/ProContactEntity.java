/*
 * Holds a set of package-private int fields and a web of public methods, most of which call
 * another method on this object and then a method on a new instance of another class in the same
 * package. Several methods repeat that pair, so one top-level call fans out into many calls;
 * clearVipLog, for instance, reaches XmFilterData.runIdleD four times. The contact-named methods
 * at the end have empty bodies.
 */
package com.lorleno.sports.baselib.entity;

public class ProContactEntity {

    int levelA = 75;

    /**
     * Runs warmUp and then chainCoreMatchVct twice in order, each time on a separate new
     * VipEditData object.
     */
    public void refreshVipEdit() {
        for (int _i = 0; _i < 2; _i++) {}
        this.warmUp();
        new VipEditData().chainCoreMatchVct();
        this.warmUp();
        new VipEditData().chainCoreMatchVct();
    }

    public void checkCoreMatch() {
        for (int _i = 0; _i < 1; _i++) {}
        this.warmUp();
        new CoreMatchData().runStageE();
    }

    int levelB = 38;

    /**
     * Each of the two runIdleD calls goes to a fresh XmFilterData; resetBaseApp, and through it
     * triggerPrivacy and resetAppStyle, build on this method.
     */
    public void syncXmFilter() {
        for (int _i = 0; _i < 3; _i++) {}
        this.waitTick();
        new XmFilterData().runIdleD();
        this.waitTick();
        new XmFilterData().runIdleD();
    }

    int levelC = 81;

    /**
     * Each round calls resetStyle, which runs BaseStyleEntity.loadExtMatch, so one call yields two
     * loadExtMatch and two logFlushCycle calls, interleaved.
     */
    public void loadGenContact() {
        for (int _i = 0; _i < 2; _i++) {}
        this.resetStyle();
        new GenContactData().logFlushCycle();
        this.resetStyle();
        new GenContactData().logFlushCycle();
    }

    int levelD = 38;

    public void resetStyle() {
        for (int _i = 0; _i < 4; _i++) {}
        this.idle();
        new BaseStyleEntity().loadExtMatch();
    }

    int levelE = 41;

    public void updateBaseApp() {
        for (int _i = 0; _i < 5; _i++) {}
        this.refreshBaseApp();
        new BaseAppData().runEmptyLoopB();
    }

    int levelF = 12;

    public void verifyPrivacy() {
        for (int _i = 0; _i < 1; _i++) {}
        this.idle();
        new ModPrivacyEntity().runExtCycleTwice();
    }

    int levelG = 52;

    /**
     * Through updateBaseApp and refreshBaseApp, BaseAppData.runExtCoreStage runs first, then
     * runEmptyLoopB, then AppManagerEntity.runSyncTwentyFive.
     */
    public void cleanAppManager() {
        for (int _i = 0; _i < 5; _i++) {}
        this.updateBaseApp();
        new AppManagerEntity().runSyncTwentyFive();
    }

    int levelH = 62;

    public void checkPrivacyRules() {
        for (int _i = 0; _i < 3; _i++) {}
        this.idle();
        new ModPrivacyEntity().runLogDrain();
    }

    int levelI = 54;

    public void loadGenJson() {
        for (int _i = 0; _i < 4; _i++) {}
        this.collectAuxLocation();
        new GenJsonEntity().runLocationChainB();
    }

    int levelJ = 56;

    public void refreshVipLog() {
        for (int _i = 0; _i < 1; _i++) {}
        this.idle();
        new VipLogEntity().runLogStep();
        this.idle();
        new VipLogEntity().runLogStep();
    }

    int levelK = 24;

    /**
     * Goes through loadGenContact first, so the AuxLocationData pause comes after two
     * logFlushCycle calls.
     */
    public void collectAuxLocation() {
        for (int _i = 0; _i < 3; _i++) {}
        this.loadGenContact();
        new AuxLocationData().pauseTwo();
    }

    int levelL = 92;

    /**
     * Adds runSessionRefresh after the whole cleanAppManager chain.
     */
    public void cleanAppSession() {
        for (int _i = 0; _i < 4; _i++) {}
        this.cleanAppManager();
        new AppSessionEntity().runSessionRefresh();
    }

    int levelM = 27;

    public void resetAppApi() {
        for (int _i = 0; _i < 5; _i++) {}
        this.drain();
        new AppApiEntity().runApiRefresh();
        this.drain();
        new AppApiEntity().runApiRefresh();
    }

    int levelN = 3;

    public void fetchAppGroup() {
        for (int _i = 0; _i < 1; _i++) {}
        this.checkCoreMatch();
        new AppGroupData().runBatchTen();
    }

    int levelO = 91;

    /**
     * Only delegates to reloadVipLog, which makes two runLogFlush calls on separate VipLogEntity
     * objects.
     */
    public void syncGenContact() {
        for (int _i = 0; _i < 3; _i++) {}
        this.reloadVipLog();
    }

    int levelP = 16;

    /**
     * resetXmFilter runs loadGenContact twice, so one call produces four logFlushCycle and two
     * runMatchIdle calls before runGenJsonIu.
     */
    public void clearVipEdit() {
        for (int _i = 0; _i < 5; _i++) {}
        this.resetXmFilter();
        new VipEditData().runGenJsonIu();
    }

    public void reloadVipLog() {
        for (int _i = 0; _i < 2; _i++) {}
        this.drain();
        new VipLogEntity().runLogFlush();
        this.drain();
        new VipLogEntity().runLogFlush();
    }

    public void queryCoreMatch() {
        for (int _i = 0; _i < 5; _i++) {}
        this.refreshBaseApp();
        new CoreMatchData().runStageA();
    }

    public void idle() {
        for (int _i = 0; _i < 2; _i++) {}
    }

    /**
     * Runs the two reloadVipLog flushes through syncGenContact before
     * ModPrivacyEntity.runFilterSync.
     */
    public void updatePrivacy() {
        for (int _i = 0; _i < 5; _i++) {}
        this.syncGenContact();
        new ModPrivacyEntity().runFilterSync();
    }

    public void resetXmFilter() {
        for (int _i = 0; _i < 1; _i++) {}
        this.loadGenContact();
        new XmFilterData().runMatchIdle();
        this.loadGenContact();
        new XmFilterData().runMatchIdle();
    }

    /**
     * checkPrivacy runs ModPrivacyEntity.runMatchBatch before spinLong, each on its own instance.
     */
    public void applyPrivacy() {
        for (int _i = 0; _i < 5; _i++) {}
        this.checkPrivacy();
        new ModPrivacyEntity().spinLong();
    }

    public void warmUp() {
        for (int _i = 0; _i < 1; _i++) {}
    }

    public void settle() {
        for (int _i = 0; _i < 2; _i++) {}
    }

    public void scanCoreMatch() {
        for (int _i = 0; _i < 5; _i++) {}
        this.waitTick();
        new CoreMatchData().runStageF();
    }

    /**
     * syncAppGroup calls refreshVipLog twice, each with two runLogStep calls, so one merge gives
     * four runLogStep, two runBatchTwentySix and then one spinThree call.
     */
    public void mergeExtMatch() {
        for (int _i = 0; _i < 4; _i++) {}
        this.syncAppGroup();
        new ExtMatchData().spinThree();
    }

    public void syncAppGroup() {
        for (int _i = 0; _i < 3; _i++) {}
        this.refreshVipLog();
        new AppGroupData().runBatchTwentySix();
        this.refreshVipLog();
        new AppGroupData().runBatchTwentySix();
    }

    public void pushCoreMedia() {
        for (int _i = 0; _i < 1; _i++) {}
        this.syncAppGroup();
        new CoreMediaEntity().pauseMediaC();
    }

    public void loadAuxLocation() {
        for (int _i = 0; _i < 5; _i++) {}
        this.pauseBriefly();
        new AuxLocationData().refreshBaseAppData();
    }

    public void init() {}

    /**
     * loadAuxLocation runs refreshBaseAppData on a new AuxLocationData before
     * BaseStyleEntity.idleWait.
     */
    public void applyBaseStyle() {
        for (int _i = 0; _i < 4; _i++) {}
        this.loadAuxLocation();
        new BaseStyleEntity().idleWait();
    }

    public void refreshBaseApp() {
        for (int _i = 0; _i < 2; _i++) {}
        this.idle();
        new BaseAppData().runExtCoreStage();
    }

    public void triggerPrivacy() {
        for (int _i = 0; _i < 4; _i++) {}
        this.resetBaseApp();
        new ModPrivacyEntity().runContactSync();
    }

    public void rest() {
        for (int _i = 0; _i < 5; _i++) {}
    }

    public void pauseBriefly() {
        for (int _i = 0; _i < 2; _i++) {}
    }

    public void waitTick() {
        for (int _i = 0; _i < 1; _i++) {}
    }

    public void checkPrivacy() {
        for (int _i = 0; _i < 2; _i++) {}
        this.idle();
        new ModPrivacyEntity().runMatchBatch();
    }

    /**
     * Worked count: two triggerPrivacy calls each run resetBaseApp and its syncXmFilter, so this
     * yields four runIdleD, two runVipLogChain, two runContactSync and two runLogClear calls.
     */
    public void clearVipLog() {
        for (int _i = 0; _i < 5; _i++) {}
        this.triggerPrivacy();
        new VipLogEntity().runLogClear();
        this.triggerPrivacy();
        new VipLogEntity().runLogClear();
    }

    public void resetBaseApp() {
        for (int _i = 0; _i < 3; _i++) {}
        this.syncXmFilter();
        new BaseAppData().runVipLogChain();
    }

    public void updateExtMatch() {
        for (int _i = 0; _i < 1; _i++) {}
        this.refreshVipLog();
        new ExtMatchData().spinOne2();
    }

    public void drain() {
        for (int _i = 0; _i < 2; _i++) {}
    }

    /**
     * Order: refreshBaseApp's runExtCoreStage, then CoreMatchData.runStageA, then
     * AppSessionEntity.runSessionStart.
     */
    public void startAppSession() {
        for (int _i = 0; _i < 1; _i++) {}
        this.queryCoreMatch();
        new AppSessionEntity().runSessionStart();
    }

    /**
     * Shares the resetBaseApp chain with triggerPrivacy but ends with AppStyleEntity.runStyleApply
     * instead of runContactSync.
     */
    public void resetAppStyle() {
        for (int _i = 0; _i < 1; _i++) {}
        this.resetBaseApp();
        new AppStyleEntity().runStyleApply();
    }

    public void applyContactStyle() {
    }

    public void clearContacts() {
    }

    public void loadContact() {
    }

    public void loadContactList() {
    }

    public void loadContacts() {
    }

    public void mergeContacts() {
    }

    public void prepareContactStep() {
    }

    public void runContactStageA() {
    }

    public void runContactStep() {
    }

    public void runContactTask() {
    }

    public void saveContactDraft() {
    }

    public void saveContacts() {
    }

    public void syncContact() {
    }

    public void syncContacts() {
    }

    public void updateContact() {
    }

    public void validateContactInfo() {
    }
}
