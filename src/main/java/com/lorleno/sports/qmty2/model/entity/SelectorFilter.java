package com.lorleno.sports.qmty2.model.entity;

import java.util.Collections;
import java.util.List;

/** The material list's filter: sport, play type, pay type, order and the picked leagues. */
public class SelectorFilter {
    private int orderBy;
    private String payType;
    private String playType;
    private String sportType;
    private List<MaterialFilter> filters;

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setFilters(List<MaterialFilter> filters) {
        this.filters = filters;
    }

    /** One league tab's filter: only that league, picked. */
    public void setFilters(String leagueId) {
        MaterialFilter filter = new MaterialFilter();
        filter.setLeagueId(leagueId);
        filter.setSelected(true);
        this.filters = Collections.singletonList(filter);
    }

    /** The picked leagues' ids joined with commas; empty when none is picked. */
    public String getLeagueIds() {
        StringBuilder ids = new StringBuilder();
        if (filters != null) {
            for (MaterialFilter filter : filters) {
                if (filter.isSelected() && filter.getLeagueId() != null) {
                    ids.append(ids.length() == 0 ? "" : ",").append(filter.getLeagueId());
                }
            }
        }
        return ids.toString();
    }
}
