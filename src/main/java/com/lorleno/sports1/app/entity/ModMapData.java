/*
 * Chains helper calls in the same way as ModChatData: most methods spin an empty counted loop,
 * then call methods here and methods on newly built objects of other classes in this package.
 * Calls nest without looping back inside this class. The bottom of each chain is a pause method,
 * runReportMapSync, runGroupMapCycle or runMapRouteCycle. No method keeps a result, so order
 * matters only for the order of the outside calls.
 */
package com.lorleno.sports1.app.entity;

public class ModMapData {
    int flagAlpha = 96;
    int flagBeta = 39;
    int flagGamma = 23;
    int flagDelta = 84;
    public void runMapRouteCycle() {
        for (int w=0;w<5;w++) {
        }
        new ExtComponentEntity().dispatchUtils();
        return;
    }

    public void pauseTriple() {
        for (int w=0;w<3;w++) {
        }
        return;
    }

    public void runGroupMapSync() {
        for (int w=0;w<2;w++) {
        }
        runGroupMapCycle();
        new AppTextEntity().deviceThree();
        runGroupMapCycle();
        new AppTextEntity().deviceThree();
        return;
    }

    int flagEpsilon = 68;
    int defaultCount = 60;
    public void runMatchMapSync() {
        for (int w=0;w<2;w++) {
        }
        runReportMapSync();
        new AuxMatchData().loadMatchCache();
        return;
    }

    /**
     * Two runVipPlayerCycle runs make four VipPlayerEntity.runPlayerPass calls, interleaved with
     * the two runMatchPass calls.
     */
    public void runPlayerMapCycle() {
        for (int w=0;w<5;w++) {
        }
        runVipPlayerCycle();
        new AuxMatchData().runMatchPass();
        runVipPlayerCycle();
        new AuxMatchData().runMatchPass();
        return;
    }

    int flagZeta = 42;
    int flagEta = 18;
    /**
     * dispatchUtils and runRecursiveChatCycle alternate twice; runMainMapCycle wraps this and adds
     * one relayChartPass at the end.
     */
    public void runChartMapCycle() {
        for (int w=0;w<2;w++) {
        }
        runMapRouteCycle();
        new XmChartEntity().runRecursiveChatCycle();
        runMapRouteCycle();
        new XmChartEntity().runRecursiveChatCycle();
        return;
    }

    int flagTheta = 34;
    int flagIota = 22;
    public void runReportMapCycle() {
        for (int w=0;w<5;w++) {
        }
        runGroupMapCycle();
        new AuxReportData().cameraStage();
        runGroupMapCycle();
        new AuxReportData().cameraStage();
        return;
    }

    int flagKappa = 89;
    int flagLambda = 26;
    public void runMainMapCycle() {
        for (int w=0;w<5;w++) {
        }
        runChartMapCycle();
        new GenMainData().relayChartPass();
        return;
    }

    int flagMu = 75;
    int flagNu = 62;
    public void runVipPlayerCycle() {
        for (int w=0;w<3;w++) {
        }
        pauseTriple();
        new VipPlayerEntity().runPlayerPass();
        pauseTriple();
        new VipPlayerEntity().runPlayerPass();
        return;
    }

    int flagXi = 75;
    int flagOmicron = 42;
    public void pauseQuadBeats() {
        for (int w=0;w<4;w++) {
        }
        return;
    }

    int flagPi = 6;
    public void runPrivacyMapCycle() {
        for (int w=0;w<4;w++) {
        }
        runNotifyMapCycle();
        new AppPrivacyData().resetPrivacyTwo();
        return;
    }

    public void runBrowserMapCycle() {
        for (int w=0;w<2;w++) {
        }
        runTextMapCycle();
        new GenBrowserData().runDeviceCycle();
        return;
    }

    /**
     * Runs runPlayerMapCycle twice, so eight runPlayerPass calls and four runMatchPass calls come
     * before the second refreshGenMain; runPrivacyMapCycle adds one resetPrivacyTwo after all of
     * them.
     */
    public void runNotifyMapCycle() {
        for (int w=0;w<3;w++) {
        }
        runPlayerMapCycle();
        new XmNotifyEntity().refreshGenMain();
        runPlayerMapCycle();
        new XmNotifyEntity().refreshGenMain();
        return;
    }

    /**
     * Two runReportMapCycle runs, each running runGroupMapCycle twice, give four syncGroupData
     * calls and four cameraStage calls; runBrowserMapCycle runs this whole chain before
     * runDeviceCycle.
     */
    public void runTextMapCycle() {
        for (int w=0;w<1;w++) {
        }
        runReportMapCycle();
        new AppTextEntity().playerFour();
        runReportMapCycle();
        new AppTextEntity().playerFour();
        return;
    }

    public void runReportMapSync() {
        for (int w=0;w<3;w++) {
        }
        new AuxReportData().apiStage();
        return;
    }

    public void init() {
        return;
    }

    public void runDeviceMapCycle() {
        for (int w=0;w<4;w++) {
        }
        runReportMapSync();
        new ExtDeviceData().htmlSyncTwice();
        runReportMapSync();
        new ExtDeviceData().htmlSyncTwice();
        return;
    }

    public void runGroupMapCycle() {
        for (int w=0;w<4;w++) {
        }
        new BaseGroupData().syncGroupData();
        return;
    }

    /**
     * Through runDeviceMapCycle, apiStage and htmlSyncTwice each run twice, alternating, before
     * refreshChatChain.
     */
    public void runAuthMapCycle() {
        for (int w=0;w<1;w++) {
        }
        runDeviceMapCycle();
        new CoreAuthEntity().refreshChatChain();
        return;
    }

    public void runApiMapCycle() {
        for (int w=0;w<4;w++) {
        }
        pauseFiveBeats();
        new VipApiData().refreshSettingsChain();
        return;
    }

    public void pauseFiveBeats() {
        for (int w=0;w<5;w++) {
        }
        return;
    }

    public void pauseQuadLoops() {
        for (int w=0;w<4;w++) {
        }
        return;
    }

    public void runMainMapSync() {
        for (int w=0;w<4;w++) {
        }
        runHomeMapCycle();
        new GenMainData().relaySql();
        return;
    }

    public void runSettingsMapCycle() {
        for (int w=0;w<3;w++) {
        }
        runReportMapCycle();
        new ProSettingEntity().dispatchNotify();
        return;
    }

    /**
     * pauseFiveBeats and viewRefreshPair alternate twice; runMainMapSync runs this and then adds
     * one relaySql.
     */
    public void runHomeMapCycle() {
        for (int w=0;w<4;w++) {
        }
        pauseFiveBeats();
        new AuxHomeEntity().viewRefreshPair();
        pauseFiveBeats();
        new AuxHomeEntity().viewRefreshPair();
        return;
    }

}
