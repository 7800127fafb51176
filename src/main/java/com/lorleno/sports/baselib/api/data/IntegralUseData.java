package com.lorleno.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** A football league season's standings: its rows in order (group titles and team rows). */
public class IntegralUseData {
    public List<IntegralBean> list = new ArrayList<>();

    /**
     * A row of the standings: a group title (type 1), a team (type 2), or a team on a flagged
     * place (type 3, e.g. promotion), with its played/won-drawn-lost/goals/points and background.
     */
    public static class IntegralBean implements MultiItemEntity {
        public int itemType = 2;
        public String title;
        public String rank;
        public String bgColor;
        public String teamName;
        public String teamLogo;
        public String math;
        public String winType;
        public String lose;
        public String winNum;
        public String integral;

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getTitle() {
            return title;
        }

        public String getRank() {
            return rank;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public String getMath() {
            return math;
        }

        public String getWinType() {
            return winType;
        }

        public String getLose() {
            return lose;
        }

        public String getWinNum() {
            return winNum;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
