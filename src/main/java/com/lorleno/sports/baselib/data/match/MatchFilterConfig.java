package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;
import java.util.ArrayList;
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
    /** Match status filter ("" for every status). */
    public String status;

    public MatchFilterConfig() {
    }

    public MatchFilterConfig(boolean isAll, String status, String date, int id, String name, List<?> leagueIds) {
        this.isAll = isAll;
        this.status = status;
        this.date = date;
        this.id = id;
        this.name = name;
        this.leagueIdList = leagueIds == null ? null : new ArrayList<Object>(leagueIds);
    }

    public Integer getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public void setName(String name) {
        this.name = name;
    }
}
