package com.lorleno.sports.baselib.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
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
    private String headViewData;

    public static class DataType implements Serializable, MultiItemEntity {
        /** 1 statistics, 2 graph, 3 hero table, 4 maps (the adapter's view types). */
        public int itemType;
        public String teamName;
        public List<HeroRankingBean> heroList;

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    public String getCompetetionTeamName() {
        return competetionTeamName;
    }

    public String getHeadViewData() {
        return headViewData;
    }
}
