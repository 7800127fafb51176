package com.lorleno.sports.baselib.api.data;

/** A row (all, home or away) of a team's corner counts per match in the match library. */
public class TeamDataCorner extends TeamDataBase {
    public int cornerLessOrEqual7;
    public int corner8;
    public int corner9;
    public int corner10;
    public int corner11;
    public int cornerMoreOrEqual12;

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public int getCornerLessOrEqual7() {
        return cornerLessOrEqual7;
    }

    public int getCorner8() {
        return corner8;
    }

    public int getCorner9() {
        return corner9;
    }

    public int getCorner10() {
        return corner10;
    }

    public int getCorner11() {
        return corner11;
    }

    public int getCornerMoreOrEqual12() {
        return cornerMoreOrEqual12;
    }
}
