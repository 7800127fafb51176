package com.lorleno.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** A basketball league season's standings: its rows in order (group titles, column heads, teams). */
public class IntegralBasketballUseData {
    public List<IntegralBean> list = new ArrayList<>();

    /**
     * A row of the standings: a group title (type 1), the column heads (type 2) or a team (type 3)
     * with games, win rate, games behind, last ten, streak, and its place colour.
     */
    public static class IntegralBean implements MultiItemEntity {
        public int itemType = 3;
        public int tabType;
        public String title;
        public String rank;
        public String rankColor;
        public String bgColor;
        public String teamId;
        public String teamName;
        public String teamLogo;
        public String math;
        public String wRate;
        public String wRateString;
        public String gameBehind;
        public String recentTen;
        public String winType;

        @Override
        public int getItemType() {
            return itemType;
        }

        public int getTabType() {
            return tabType;
        }

        public String getTitle() {
            return title;
        }

        public String getRank() {
            return rank;
        }

        public String getRankColor() {
            return rankColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getTeamId() {
            return teamId;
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

        public String getWRate() {
            return wRate;
        }

        public String getWRateString() {
            return wRateString;
        }

        public String getGameBehind() {
            return gameBehind;
        }

        public String getRecentTen() {
            return recentTen;
        }

        public String getWinType() {
            return winType;
        }
    }
}
