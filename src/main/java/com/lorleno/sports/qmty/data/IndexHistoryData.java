package com.lorleno.sports.qmty.data;

import java.io.Serializable;

/** The record of the past matches on the same odds: wins, draws and losses. */
public class IndexHistoryData implements Serializable {
    private int win;
    private int draw;
    private int lose;

    public int getWin() {
        return win;
    }

    public int getDraw() {
        return draw;
    }

    public int getLose() {
        return lose;
    }
}
