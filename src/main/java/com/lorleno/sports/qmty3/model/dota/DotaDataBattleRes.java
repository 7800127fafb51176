package com.lorleno.sports.qmty3.model.dota;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class DotaDataBattleRes {
    private List<DotaDataBattle> awayBattleList;
    private DotaDataAchieve awayTotal;
    private List<DotaDataBattle> hostBattleList;
    private DotaDataAchieve hostTotal;
    private List<DotaDataBattle> totalAwayBattleList;
    private List<DotaDataBattle> totalHostBattleList;

    public List<DotaDataBattle> getAwayBattleList() {
        return awayBattleList;
    }

    public DotaDataAchieve getAwayTotal() {
        return awayTotal;
    }

    public List<DotaDataBattle> getHostBattleList() {
        return hostBattleList;
    }

    public DotaDataAchieve getHostTotal() {
        return hostTotal;
    }

    public List<DotaDataBattle> getTotalAwayBattleList() {
        return totalAwayBattleList;
    }

    public List<DotaDataBattle> getTotalHostBattleList() {
        return totalHostBattleList;
    }
}
