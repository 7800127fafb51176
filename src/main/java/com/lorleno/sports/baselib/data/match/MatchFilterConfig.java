package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchFilterConfig implements Serializable {
    public boolean isAll;
    public int id;
    public String name;
    public List<Object> tabIdList;
    public List<Object> leagueIdList;
    public int saveType;
    private String date;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setName(String name) {
        this.name = name;
    }
}
