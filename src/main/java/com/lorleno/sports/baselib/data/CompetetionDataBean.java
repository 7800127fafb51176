package com.lorleno.sports.baselib.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class CompetetionDataBean implements Serializable {
    public int isFollow;
    public String id;
    private String competetionTeamName;
    public String logoUrl;
    public int worldRank;
    public int tournamentRank;
    public String countryName;
    public String establishDate;
    public String region;
    public String playerAge;
    public String totalEarnings;
    /** The header of the team data page: the team's players. */
    private DataType headViewData;
    /** The team's totals (statistics row) and its values against the league average (graph row). */
    public List<StatItem> statistics;
    public List<StatItem> graph;
    public List<HeroRankingBean> heroList;
    /** CS only: the team's record on each map. */
    public List<MapItem> mapList;

    public static class DataType implements Serializable, MultiItemEntity {
        /** 1 statistics, 2 graph, 3 hero table, 4 maps (the adapter's view types). */
        public int itemType;
        public String teamName;
        public List<HeroRankingBean> heroList;
        public List<StatItem> list;
        public List<MapItem> mapList;
        public List<Player> players;

        public DataType() {
        }

        DataType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /** One figure: its title, the team's value and the league's average. */
    public static class StatItem implements Serializable {
        public String title;
        public String value;
        public String average;
    }

    public static class MapItem implements Serializable {
        public String mapName;
        public String mapLogoUrl;
        public int matchCount;
        /** Percent, e.g. "56.5". */
        public String winRate;
    }

    public static class Player implements Serializable {
        public String playerId;
        public String playerName;
        public String logo;
        /** 1 to 5. */
        public int position;
    }

    public String getCompetetionTeamName() {
        return competetionTeamName;
    }

    public DataType getHeadViewData() {
        return headViewData;
    }

    /**
     * The rows of the team data list for the game: statistics, graph, then the hero table (games
     * with heroes, not CS) or the map table (CS). Empty parts are left out.
     */
    public List<DataType> getRcvDataType(int sportId) {
        List<DataType> rows = new ArrayList<>();
        if (statistics != null && !statistics.isEmpty()) {
            DataType row = new DataType(1);
            row.list = statistics;
            rows.add(row);
        }
        if (graph != null && !graph.isEmpty()) {
            DataType row = new DataType(2);
            row.teamName = competetionTeamName;
            row.list = graph;
            rows.add(row);
        }
        if (sportId == MatchEnum.CS.code) {
            if (mapList != null && !mapList.isEmpty()) {
                DataType row = new DataType(4);
                row.mapList = mapList;
                rows.add(row);
            }
        } else if (heroList != null && !heroList.isEmpty()) {
            DataType row = new DataType(3);
            row.heroList = heroList;
            rows.add(row);
        }
        return rows;
    }
}
