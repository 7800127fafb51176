package com.lorleno.sports.qmty3.model.dota;

/** Gson bean; holds only the members its callers use. */
public class CsDataAchieve {
    private String r16Count;
    private String r1Count;
    private String win10Count;
    private String win5Count;
    private String winCount;

    public String getR16Count() {
        return r16Count;
    }

    public String getR1Count() {
        return r1Count;
    }

    public String getWin10Count() {
        return win10Count;
    }

    public String getWin5Count() {
        return win5Count;
    }

    public String getWinCount() {
        return winCount;
    }
}
