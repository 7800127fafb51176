package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MaterialDetailOdd {
    private String draw;
    private String hp;
    private String lose;
    private String playType;
    private String win;

    public String getDraw() {
        return draw;
    }

    public String getHp() {
        return hp;
    }

    public String getLose() {
        return lose;
    }

    public String getPlayType() {
        return playType;
    }

    public String getWin() {
        return win;
    }
}
