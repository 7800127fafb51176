package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MaterialPublishReqMatchOdd {
    private String draw;
    private String hp;
    private String lose;
    private String playType;
    private String win;

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
