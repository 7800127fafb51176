package com.lorleno.sports.qmty2.model.entity;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MaterialData {
    private AuthorVo authorVo;
    private String createdDate;
    private String id;
    private List<MaterialMatchData> matchList;
    private String payType;
    private String playType;
    private String price;
    private String prophecyResult;
    private String soldCount;
    private String sportId;
    private String title;
    private String userId;
    private String views;

    public AuthorVo getAuthorVo() {
        return authorVo;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public List<MaterialMatchData> getMatchList() {
        return matchList;
    }

    public String getPayType() {
        return payType;
    }

    public String getPlayType() {
        return playType;
    }

    public String getPrice() {
        return price;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public String getSportId() {
        return sportId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getViews() {
        return views;
    }

    /** The author as a list row shows it: the detail's author and the week's win and response rates. */
    public static class AuthorVo extends MaterialDetailAuthor {
        private String weekResponseRate;
        private String weekWin;

        public String getWeekResponseRate() {
            return weekResponseRate;
        }

        public String getWeekWin() {
            return weekWin;
        }
    }

    public static class MaterialMatchData {
        private String guestTeamName;
        private String guestTeamScore;
        private String hostTeamName;
        private String hostTeamScore;
        private String leagueName;
        private String matchId;
        private int matchStatus;
        private String matchTime;

        public String getGuestTeamName() {
            return guestTeamName;
        }

        public String getGuestTeamScore() {
            return guestTeamScore;
        }

        public String getHostTeamName() {
            return hostTeamName;
        }

        public String getHostTeamScore() {
            return hostTeamScore;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getMatchId() {
            return matchId;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public String getMatchTime() {
            return matchTime;
        }
    }
}
