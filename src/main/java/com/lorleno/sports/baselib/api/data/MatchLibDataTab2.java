package com.lorleno.sports.baselib.api.data;

/** A column head of the data table: its name and sort state (1 unsorted, 2 descending, 3 ascending). */
public class MatchLibDataTab2 {
    public String statName;
    public int state = 1;

    public String getStatName() {
        return statName;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
