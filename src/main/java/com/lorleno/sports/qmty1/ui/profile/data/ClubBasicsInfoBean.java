package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

/** A club's profile header: the club, its league standing and its recent results. */
public class ClubBasicsInfoBean implements Serializable {
    public TeamBean team;
    public TeamRankBean teamRank;
    public String recentRecords;

    public TeamBean getTeam() {
        return team;
    }

    public TeamRankBean getTeamRank() {
        return teamRank;
    }

    public String getRecentRecords() {
        return recentRecords;
    }

    public static class TeamBean implements Serializable {
        public String cnName;
        public String cnAlias;
        public String address;
        public String establishDate;
        public String stadiumName;

        public String getCnName() {
            return cnName;
        }

        public String getCnAlias() {
            return cnAlias;
        }

        public String getAddress() {
            return address;
        }

        public String getEstablishDate() {
            return establishDate;
        }

        public String getStadiumName() {
            return stadiumName;
        }
    }

    public static class TeamRankBean implements Serializable {
        public int teamRank;
        public int win;
        public int draw;
        public int lost;
        public String logo;

        public int getTeamRank() {
            return teamRank;
        }

        public int getWin() {
            return win;
        }

        public int getDraw() {
            return draw;
        }

        public int getLost() {
            return lost;
        }

        public String getLogo() {
            return logo;
        }
    }
}
