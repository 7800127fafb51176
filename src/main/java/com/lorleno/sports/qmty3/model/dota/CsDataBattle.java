package com.lorleno.sports.qmty3.model.dota;

/** Gson bean; holds only the members its callers use. */
public class CsDataBattle extends BaseDataBattle {
    private int firstFiveId;
    private int firstTenId;
    private String mapName;
    private int r16Id;
    private int r1Id;

    public int getFirstFiveId() {
        return firstFiveId;
    }

    public int getFirstTenId() {
        return firstTenId;
    }

    public String getMapName() {
        return mapName;
    }

    public int getR16Id() {
        return r16Id;
    }

    public int getR1Id() {
        return r1Id;
    }
}
