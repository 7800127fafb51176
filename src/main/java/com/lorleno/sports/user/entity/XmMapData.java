/*
 * Holds fixed grid and tile settings next to chained call routines that create new collaborator
 * objects and call one method on each. Many routines first run another routine of this class, so
 * calls fan out. chainServerNt goes through chainScoreAg, which runs chainTextKa twice. Each
 * chainTextKa calls loadNotifyText twice, giving four loadNotifyText calls per chainServerNt.
 * Collaborators live only for the call that creates them.
 */
package com.lorleno.sports.user.entity;

public class XmMapData {
    /**
     * Package-private ints with no methods here reading or writing them. Other classes in the
     * package access them directly.
     */
    int gridWidth = 83;

    int gridHeight = 72;

    int tileSize = 67;

    int zoomLevel = 89;

    int layerCount = 6;

    int tileCount = 72;

    int mapOffset = 48;

    int rowSpacing = 6;

    int columnSpacing = 51;

    int borderWidth = 15;

    int marginSize = 24;

    int cellPadding = 26;

    public void init() {
    }

    /**
     * Chains through chainNotifyBq, chainAboutBtc and chainTextBa before calling syncAuxSql on a
     * new GenApiEntity.
     */
    public void chainApiQu() {
        for (int i = 0; i < 2; i++) {
        }
        chainNotifyBq();
        GenApiEntity apiEntity = new GenApiEntity();
        apiEntity.syncAuxSql();
    }

    public void noopLayerPass() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void noopTilePass() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void chainComponentZ2() {
        for (int i = 0; i < 1; i++) {
        }
        noopLayerPass();
        ModComponentEntity componentEntity = new ModComponentEntity();
        componentEntity.runSessionEndSequence();
    }

    /**
     * Calls drawGridFrame twice per call: once inside chainGridUd2 and once here, each on its own
     * AppGridData.
     */
    public void chainGridUd() {
        for (int i = 0; i < 4; i++) {
        }
        chainGridUd2();
        AppGridData gridData = new AppGridData();
        gridData.drawGridFrame();
    }

    public void chainTextKa() {
        for (int i = 0; i < 4; i++) {
        }
        noopLayerPass();
        ProTextData firstTextData = new ProTextData();
        firstTextData.loadNotifyText();
        noopLayerPass();
        ProTextData secondTextData = new ProTextData();
        secondTextData.loadNotifyText();
    }

    public void chainTextBa() {
        for (int i = 0; i < 4; i++) {
        }
        ProTextData textData = new ProTextData();
    }

    public void noopNetworkPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Shared by chainNotifyBq and chainLocationMe. It runs chainTextBa before idleFiveD on a new
     * BaseAboutEntity.
     */
    public void chainAboutBtc() {
        for (int i = 0; i < 1; i++) {
        }
        chainTextBa();
        BaseAboutEntity aboutEntity = new BaseAboutEntity();
        aboutEntity.idleFiveD();
    }

    public void chainNetworkUx() {
        for (int i = 0; i < 2; i++) {
        }
        noopNetworkPass();
        ModNetworkData firstNetworkData = new ModNetworkData();
        firstNetworkData.runPluginChain();
        noopNetworkPass();
        ModNetworkData secondNetworkData = new ModNetworkData();
        secondNetworkData.runPluginChain();
    }

    /**
     * Runs chainLocationMe twice, and therefore chainAboutBtc twice, each time followed by
     * styleUpdateTwice on a separate ModProfileEntity.
     */
    public void chainProfileV6() {
        for (int i = 0; i < 5; i++) {
        }
        chainLocationMe();
        ModProfileEntity firstProfileEntity = new ModProfileEntity();
        firstProfileEntity.styleUpdateTwice();
        chainLocationMe();
        ModProfileEntity secondProfileEntity = new ModProfileEntity();
        secondProfileEntity.styleUpdateTwice();
    }

    public void chainGridUd2() {
        for (int i = 0; i < 2; i++) {
        }
        AppGridData gridData = new AppGridData();
        gridData.drawGridFrame();
    }

    public void chainServerNt() {
        for (int i = 0; i < 4; i++) {
        }
        chainScoreAg();
        ProServerData serverData = new ProServerData();
        serverData.loadClientBatch();
    }

    public void noopAppPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void chainAboutLu() {
        for (int i = 0; i < 5; i++) {
        }
        noopLayerPass();
        ProAboutEntity aboutEntity = new ProAboutEntity();
    }

    public void chainNotifyBq() {
        for (int i = 0; i < 3; i++) {
        }
        chainAboutBtc();
        VipNotifyEntity notifyEntity = new VipNotifyEntity();
        notifyEntity.prepareCacheEntries();
    }

    public void chainProfileCu() {
        for (int i = 0; i < 4; i++) {
        }
        chainLocationMe();
        ModProfileEntity profileEntity = new ModProfileEntity();
    }

    /**
     * Runs chainAppPs before each of the two syncMediaWidget calls, each on its own AuxMediaData.
     */
    public void chainMediaFa() {
        for (int i = 0; i < 5; i++) {
        }
        chainAppPs();
        AuxMediaData firstMediaData = new AuxMediaData();
        firstMediaData.syncMediaWidget();
        chainAppPs();
        AuxMediaData secondMediaData = new AuxMediaData();
        secondMediaData.syncMediaWidget();
    }

    /**
     * chainTextKa precedes each idleTickD call, so one call here makes four loadNotifyText calls
     * and two idleTickD calls.
     */
    public void chainScoreAg() {
        for (int i = 0; i < 4; i++) {
        }
        chainTextKa();
        ModScoreEntity firstScoreEntity = new ModScoreEntity();
        firstScoreEntity.idleTickD();
        chainTextKa();
        ModScoreEntity secondScoreEntity = new ModScoreEntity();
        secondScoreEntity.idleTickD();
    }

    public void chainLocationMe() {
        for (int i = 0; i < 5; i++) {
        }
        chainAboutBtc();
        GenLocationData locationData = new GenLocationData();
    }

    public void chainAppPs() {
        for (int i = 0; i < 5; i++) {
        }
        VipAppData appData = new VipAppData();
        appData.noopStageC();
    }
}
