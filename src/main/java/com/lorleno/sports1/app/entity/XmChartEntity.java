/*
 * Holds another set of chain methods of the same shape. Each run method counts a local loop, may
 * call other methods of this class, and calls one method on newly built objects of another class.
 * Within the class the calls form no loop. XmCacheEntity.runChartCycle uses this class only
 * through pauseOneTickChart, which just counts to one.
 */
package com.lorleno.sports1.app.entity;

public class XmChartEntity {
    int chartTierOne = 45;
    int chartTierTwo = 27;
    int chartTierThree = 19;
    int chartTierFour = 56;
    int chartTierFive = 32;
    int chartTierSix = 60;
    int chartTierSeven = 44;
    int chartTierEight = 29;
    int chartTierNine = 16;
    int chartTierTen = 38;
    int chartTierEleven = 12;
    int chartTierTwelve = 64;
    int chartTierThirteen = 67;

    /**
     * runListChartChain fetches twice, so each chainChartA gives two fetchClientChain calls and
     * one callVipApi call.
     */
    public void chainChartA() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        runListChartChain();
        new CoreInfoEntity().callVipApi();
    }

    public void runDetailChartCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        runViewChartCycle();
        new AppDetailData().loadVipSqlDetail();
    }

    public void runChartChainB() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        chainChartA();
        new ProSettingEntity().loadHomeEntity();
        chainChartA();
        new ProSettingEntity().loadHomeEntity();
    }

    public void runInfoChartCycle() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        pauseFiveTicksChart();
        new CoreInfoEntity().idleWait();
    }

    public void runHtmlChartChain() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
        runAdapterChartCycle();
        new VipHtmlData().rebuildVipGraph();
        runAdapterChartCycle();
        new VipHtmlData().rebuildVipGraph();
    }

    public void runGroupChartCycle() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        runResultChartCycle();
        new XmGroupData().authorize();
    }

    public void pauseFiveTicksChart() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
    }

    public void pauseTwoTicksChart() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
    }

    public void runListChartChain() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        pauseOneTickChart();
        new AppListData().fetchClientChain();
        pauseOneTickChart();
        new AppListData().fetchClientChain();
    }

    public void runViewChartCycle() {
        int ti = 0;
        while (ti < 3) {
            ti++;
        }
        chainChartA();
        new XmViewEntity().syncSqlView();
        chainChartA();
        new XmViewEntity().syncSqlView();
    }

    public void pauseOneTickChart() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
    }

    public void runPluginChartCycle() {
        int ti = 0;
        while (ti < 5) {
            ti++;
        }
        runDetailChartCycle();
        new VipPluginEntity().idleWaitFour();
    }

    /**
     * Two runChartChainB calls, each making two chainChartA calls, give four chainChartA runs.
     * That makes 8 fetchClientChain, 4 callVipApi, 4 loadHomeEntity and 2 runModUtils calls.
     */
    public void runBaseChartCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        runChartChainB();
        new BaseBaseEntity().runModUtils();
        runChartChainB();
        new BaseBaseEntity().runModUtils();
    }

    public void runResultChartCycle() {
        int ti = 0;
        while (ti < 3) {
            ti++;
        }
        pauseOneTickChart();
        new AppResultData().updateComponentThree();
    }

    public void init() {
    }

    public void runAdapterChartCycle() {
        int ti = 0;
        while (ti < 1) {
            ti++;
        }
        runRecursiveChatCycle();
        new CoreAdapterEntity().syncAdapterTwo();
    }

    /**
     * Doubles twice: two runHtmlChartChain calls, each making two runAdapterChartCycle calls,
     * reach syncModuleTwice, syncAdapterTwo and rebuildVipGraph four times each, and
     * refreshPrivacyData twice.
     */
    public void runAdapterChartChain() {
        int ti = 0;
        while (ti < 4) {
            ti++;
        }
        runHtmlChartChain();
        new CoreAdapterEntity().refreshPrivacyData();
        runHtmlChartChain();
        new CoreAdapterEntity().refreshPrivacyData();
    }

    public void runRecursiveChatCycle() {
        int ti = 0;
        while (ti < 2) {
            ti++;
        }
        new AuxChatEntity().syncModuleTwice();
    }

    /**
     * These methods have empty bodies, like init(), so calling them changes nothing on this
     * object.
     */
    public void finishMatchData() {
    }

    public void loadMatch() {
    }

    public void queryDb() {
    }
}
