package com.lorleno.sports.qmty3.model.dota;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class CsDataBattleRes {
    private List<CsDataBattle> awayBattleList;
    private CsDataAchieve awayTotal;
    private List<CsDataBattle> hostBattleList;
    private CsDataAchieve hostTotal;
    private List<CsDataBattle> totalAwayBattleList;
    private List<CsDataBattle> totalHostBattleList;

    public List<CsDataBattle> getAwayBattleList() {
        return awayBattleList;
    }

    public CsDataAchieve getAwayTotal() {
        return awayTotal;
    }

    public List<CsDataBattle> getHostBattleList() {
        return hostBattleList;
    }

    public CsDataAchieve getHostTotal() {
        return hostTotal;
    }

    public List<CsDataBattle> getTotalAwayBattleList() {
        return totalAwayBattleList;
    }

    public List<CsDataBattle> getTotalHostBattleList() {
        return totalHostBattleList;
    }
}
