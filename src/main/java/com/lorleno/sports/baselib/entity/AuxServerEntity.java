/*
 * Holds a set of fixed int settings and public run methods that build call chains out of each
 * other. Most run methods first call another run method of this class, then create a new entity of
 * another type and call one method on it; the names ending in Twice or Contact repeat that pair.
 * Every chain ends in runLocationChain, which drives a new AuxLocationData. init, connectServer,
 * pingServer, refreshServer and the long run of methods after runLocationAndJson have empty
 * bodies.
 */
package com.lorleno.sports.baselib.entity;

public class AuxServerEntity {

    /**
     * The settings fields are package-private, so any class in this package can read or change
     * them directly.
     */
    int timeoutMs = 58;

    int maxRetries = 89;

    int flagMode = 1;

    int offsetIndex = 0;

    int pageLimit = 11;

    int batchSize = 61;

    int queueDepth = 89;

    int levelCode = 33;

    int frameRate = 87;

    int bufferSize = 77;

    int delayTicks = 20;

    int windowSize = 97;

    int cacheTtl = 86;

    int portNumber = 26;

    int colorIndex = 64;


    public void init() {
    }

    /**
     * Calls runLocationChain and then loadAppCacheState on a new XmLoginData; runQueryTwice
     * performs this step twice.
     */
    public void runLocationAndQuery() {
        for (int i = 0; i < 4; i++) {
        }
        runLocationChain();
        XmLoginData tmp = new XmLoginData();
        tmp.loadAppCacheState();
    }

    /**
     * The chain goes through runLocationAndProbe, then runLocationChain, then
     * AuxLocationData.refreshJsonEntityChain, followed by ProJsonData.resetJson, before
     * ExtCoreEntity.spinThreeAlt runs.
     */
    public void runExtCoreChain() {
        for (int i = 0; i < 2; i++) {
        }
        runLocationAndProbe();
        ExtCoreEntity tmp = new ExtCoreEntity();
        tmp.spinThreeAlt();
    }

    /**
     * Each runStyleChain runs runExtCoreChain twice through runExtCoreTwiceContact, so one call
     * here reaches runExtCoreChain four times.
     */
    public void runStyleEdit() {
        for (int i = 0; i < 1; i++) {
        }
        runStyleChain();
        VipEditData tmp = new VipEditData();
        tmp.chainProContactTw();
        runStyleChain();
        new VipEditData().chainProContactTw();
    }

    /**
     * runLogTwice calls runExtCoreChain twice and is itself called twice, so runExtCoreChain runs
     * four times here and flushLog runs four times.
     */
    public void runAppChainTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runLogTwice();
        GenJsonEntity tmp = new GenJsonEntity();
        tmp.runAppChainA();
        runLogTwice();
        new GenJsonEntity().runAppChainA();
    }

    /**
     * runQueryTwice reaches runLocationChain twice through runLocationAndQuery before
     * runLoginChainA runs once.
     */
    public void runQueryAndEncode() {
        for (int i = 0; i < 2; i++) {
        }
        runQueryTwice();
        GenJsonEntity tmp = new GenJsonEntity();
        tmp.runLoginChainA();
    }

    public void runLogTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runExtCoreChain();
        VipLogEntity tmp = new VipLogEntity();
        tmp.flushLog();
        runExtCoreChain();
        new VipLogEntity().flushLog();
    }

    /**
     * All chains in the class bottom out here; every call builds a new AuxLocationData, so no
     * state carries over between calls.
     */
    public void runLocationChain() {
        for (int i = 0; i < 3; i++) {
        }
        AuxLocationData tmp = new AuxLocationData();
        tmp.refreshJsonEntityChain();
    }

    public void runQueryTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runLocationAndQuery();
        VipHomeEntity tmp = new VipHomeEntity();
        tmp.pauseStageD();
        runLocationAndQuery();
        new VipHomeEntity().pauseStageD();
    }

    /**
     * Performs the whole runQueryTwice sequence, then clearVipEdit on a new ProContactEntity.
     */
    public void runQueryContact() {
        for (int i = 0; i < 5; i++) {
        }
        runQueryTwice();
        ProContactEntity tmp = new ProContactEntity();
        tmp.clearVipEdit();
    }

    public void runStyleChain() {
        for (int i = 0; i < 2; i++) {
        }
        runExtCoreTwiceContact();
        BaseStyleEntity tmp = new BaseStyleEntity();
        tmp.recurseJson();
    }

    /**
     * Alternates runExtCoreChain with applyBaseStyle on a fresh ProContactEntity, twice each, in
     * that order.
     */
    public void runExtCoreTwiceContact() {
        for (int i = 0; i < 3; i++) {
        }
        runExtCoreChain();
        ProContactEntity tmp = new ProContactEntity();
        tmp.applyBaseStyle();
        runExtCoreChain();
        new ProContactEntity().applyBaseStyle();
    }

    /**
     * Each of the two runStyleChain calls runs runExtCoreChain twice, so runExtCoreChain runs four
     * times, interleaved with two runMediaStageG calls.
     */
    public void runStyleTwiceMedia() {
        for (int i = 0; i < 4; i++) {
        }
        runStyleChain();
        CoreMediaEntity tmp = new CoreMediaEntity();
        tmp.runMediaStageG();
        runStyleChain();
        new CoreMediaEntity().runMediaStageG();
    }

    public void runLocationAndProbe() {
        for (int i = 0; i < 3; i++) {
        }
        runLocationChain();
        ProJsonData tmp = new ProJsonData();
        tmp.resetJson();
    }

    /**
     * Runs the full runExtCoreTwiceContact sequence first, then ExtCoreEntity.runSecondaryChain
     * once.
     */
    public void runContactExt() {
        for (int i = 0; i < 1; i++) {
        }
        runExtCoreTwiceContact();
        ExtCoreEntity tmp = new ExtCoreEntity();
        tmp.runSecondaryChain();
    }

    /**
     * Same shape as runLocationAndProbe, but ends in ProJsonData.runLocationWrite instead of
     * resetJson.
     */
    public void runLocationAndJson() {
        for (int i = 0; i < 1; i++) {
        }
        runLocationChain();
        ProJsonData tmp = new ProJsonData();
        tmp.runLocationWrite();
    }

    public void connectServer() {
    }

    public void pingServer() {
    }

    public void refreshServer() {
    }

    public void runAl6Chain() {
    }

    public void runAlExt() {
    }

    public void runBncEdit() {
    }

    public void runBncTwiceLog() {
    }

    public void runC9Twice() {
    }

    public void runCachePass() {
    }

    public void runChain() {
    }

    public void runChainPass() {
    }

    public void runContact() {
    }

    public void runContactPass() {
    }

    public void runContactPassTwice() {
    }

    public void runContactStep() {
    }

    public void runContactTwice() {
    }

    public void runDdcTwice() {
    }

    public void runDoublePass() {
    }

    public void runEdit() {
    }

    public void runEncode() {
    }

    public void runExt() {
    }

    public void runGqeAndEncode() {
    }

    public void runGqeContact() {
    }

    public void runJsonPass() {
    }

    public void runLocation() {
    }

    public void runLocationPass() {
    }

    public void runLocationStep() {
    }

    public void runLogPass() {
    }

    public void runPbkAndLog() {
    }

    public void runPbkTwiceContact() {
    }

    public void runProbe() {
    }

    public void runProbeAndCache() {
    }

    public void runProbeStep() {
    }

    public void runQ27AndCache() {
    }

    public void runQuery() {
    }

    public void runQueryPass() {
    }

    public void runServerCache() {
    }

    public void runServerChain() {
    }

    public void runServerCheck() {
    }

    public void runServerContact() {
    }

    public void runServerEncode() {
    }

    public void runServerExt() {
    }

    public void runServerJson() {
    }

    public void runServerLocation() {
    }

    public void runServerProbe() {
    }

    public void runServerQuery() {
    }

    public void runServerRepeat() {
    }

    public void runServerTwice() {
    }

    public void runTkcAndJson() {
    }

    public void runTkcAndProbe() {
    }

    public void runTkcAndQuery() {
    }

    public void runTwiceAndLog() {
    }

    public void runTwiceContact() {
    }

    public void runW0AndLocation() {
    }
}
