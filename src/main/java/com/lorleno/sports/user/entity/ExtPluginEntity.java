package com.lorleno.sports.user.entity;

/**
 * Each step first calls other steps of this class, then a method on a new helper instance, so
 * helper calls run only after the inner steps return.
 */
public class ExtPluginEntity {
    int pluginTickA = 10;

    int pluginTickB = 62;

    int pluginTickC = 47;

    int pluginTickD = 14;

    int pluginTickE = 68;

    int pluginTickF = 95;

    int pluginTickG = 47;

    int pluginTickH = 96;

    int pluginTickI = 21;

    int pluginTickJ = 57;

    int pluginTickK = 96;

    int pluginTickL = 15;

    int pluginTickM = 26;

    int pluginTickN = 30;

    int pluginTickO = 45;

    /**
     * pluginStepA and the pluginLeaf methods call nothing, so every chain that reaches one stops
     * there.
     */
    public void pluginStepA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pluginStepB() {
        for (int i = 0; i < 2; i++) {
        }
        pluginStepN();
        new XmBaseData().dispatchAboutChain();
    }

    public void pluginStepC() {
        for (int i = 0; i < 4; i++) {
        }
        pluginLeafB();
        new XmJsonEntity().chainTextStore();
    }

    public void pluginLeafA() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pluginStepD() {
        for (int i = 0; i < 3; i++) {
        }
        pluginStepB();
        new XmClientEntity().syncHtml();
    }

    /**
     * Calls fan out by doubling. One pluginStepE call makes 2 pluginStepF, 4 pluginStepW and 8
     * pluginStepH calls, and so 8 pluginStepA and 8 idleSystem calls.
     */
    public void pluginStepE() {
        for (int i = 0; i < 1; i++) {
        }
        pluginStepF();
        new AppWidgetEntity().idleHold();
        pluginStepF();
        new AppWidgetEntity().idleHold();
    }

    public void pluginLoopA() {
        for (int i = 0; i < 2; i++) {
        }
        new VipListData().refreshCommonData();
    }

    /**
     * Each pluginStepW runs pluginStepH twice, so one call here gives 4 pluginStepH, 4
     * syncEditBase and 2 editChain calls.
     */
    public void pluginStepF() {
        for (int i = 0; i < 4; i++) {
        }
        pluginStepW();
        new XmClientEntity().editChain();
        pluginStepW();
        new XmClientEntity().editChain();
    }

    public void pluginLeafB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pluginStepG() {
        for (int i = 0; i < 2; i++) {
        }
        pluginStepI();
    }

    public void pluginLeafC() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pluginStepH() {
        for (int i = 0; i < 3; i++) {
        }
        pluginStepA();
        new CoreSystemEntity().idleSystem();
    }

    public void pluginLeafD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pluginStepI() {
        for (int i = 0; i < 3; i++) {
        }
        pluginStepC();
        new VipNotifyEntity().collectLocationUpdates();
    }

    public void pluginStepJ() {
        for (int i = 0; i < 5; i++) {
        }
        pluginStepG();
        new ProServerData().loadClientBatch();
    }

    public void pluginStepK() {
        for (int i = 0; i < 2; i++) {
        }
        pluginStepJ();
        new XmMapData().noopTilePass();
    }

    public void pluginLeafE() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void init() {
    }

    public void pluginStepL() {
        for (int i = 0; i < 5; i++) {
        }
        pluginStepK();
        new AuxSplashEntity().idleSplashA();
    }

    public void pluginStepM() {
        for (int i = 0; i < 3; i++) {
        }
        pluginStepJ();
        new GenApiEntity().syncProText();
    }

    public void pluginStepN() {
        for (int i = 0; i < 2; i++) {
        }
        pluginLeafB();
        new XmCommonData().loadGridPair();
    }

    public void pluginStepO() {
        for (int i = 0; i < 1; i++) {
        }
        pluginStepL();
        new GenDetailData().syncVipTheme();
        pluginStepL();
        new GenDetailData().syncVipTheme();
    }

    public void pluginStepP() {
        for (int i = 0; i < 2; i++) {
        }
        pluginStepA();
        new ProServerData().loadMapList();
        pluginStepA();
        new ProServerData().loadMapList();
    }

    public void pluginStepQ() {
        for (int i = 0; i < 5; i++) {
        }
        pluginStepH();
        new XmBaseData().refreshNetworkLoop();
    }

    public void pluginStepR() {
        for (int i = 0; i < 1; i++) {
        }
        pluginStepG();
        new XmMapData().chainTextBa();
    }

    public void pluginStepS() {
        for (int i = 0; i < 3; i++) {
        }
        pluginStepM();
    }

    public void pluginStepT() {
        for (int i = 0; i < 5; i++) {
        }
        pluginStepP();
        new BaseAboutEntity().runNetworkRecursive();
    }

    /**
     * Each pluginStepJ pass runs G, I, C and pluginLeafB before loadClientBatch, so this makes two
     * full passes, each followed by spinIdle.
     */
    public void pluginStepU() {
        for (int i = 0; i < 1; i++) {
        }
        pluginStepJ();
        new XmBaseData().spinIdle();
        pluginStepJ();
        new XmBaseData().spinIdle();
    }

    public void pluginStepV() {
        for (int i = 0; i < 2; i++) {
        }
        pluginStepL();
        new XmMapData().chainNetworkUx();
    }

    public void pluginStepW() {
        for (int i = 0; i < 1; i++) {
        }
        pluginStepH();
        new BaseEditData().syncEditBase();
        pluginStepH();
        new BaseEditData().syncEditBase();
    }

    public void pluginStepX() {
        for (int i = 0; i < 5; i++) {
        }
        pluginStepA();
        new VipAppData().pushDetailData();
        pluginStepA();
        new VipAppData().pushDetailData();
    }

    public void flushPluginCache() {
    }

    public void loadPluginEntity() {
    }

    public void loadPlugins() {
    }

    public void pluginSyncStep() {
    }

    public void pollPluginState() {
    }

    public void registerPlugins() {
    }

    public void releasePlugins() {
    }

    public void syncPluginState() {
    }

    public void validatePlugins() {
    }
}
