package com.lorleno.sports.qmty2.model.entity;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class SpaceAnalysisBean {
    private String continuousRed;
    private String drawCount;
    private String lostCount;
    private List<SpaceAnalysisBean.MatchStatistics> matchResponseRateStatistics;
    private List<SpaceAnalysisBean.MatchStatistics> matchWRateStatistics;
    private String maxStreakRank;
    private List<SpaceAnalysisBean.OdsDistributions> odsStatistics;
    private List<SpaceAnalysisBean.PlayStatistics> playStatistics;
    private String responseRank;
    private String responseRate;
    private List<SpaceAnalysisBean.TrendStatistics> trendStatistics;
    private String wRate;
    private String winCount;
    private String winRank;

    public String getContinuousRed() {
        return continuousRed;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public String getLostCount() {
        return lostCount;
    }

    public List<SpaceAnalysisBean.MatchStatistics> getMatchResponseRateStatistics() {
        return matchResponseRateStatistics;
    }

    public List<SpaceAnalysisBean.MatchStatistics> getMatchWRateStatistics() {
        return matchWRateStatistics;
    }

    public String getMaxStreakRank() {
        return maxStreakRank;
    }

    public List<SpaceAnalysisBean.OdsDistributions> getOdsStatistics() {
        return odsStatistics;
    }

    public List<SpaceAnalysisBean.PlayStatistics> getPlayStatistics() {
        return playStatistics;
    }

    public String getResponseRank() {
        return responseRank;
    }

    public String getResponseRate() {
        return responseRate;
    }

    public List<SpaceAnalysisBean.TrendStatistics> getTrendStatistics() {
        return trendStatistics;
    }

    public String getWRate() {
        return wRate;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getWinRank() {
        return winRank;
    }

    public static class MatchStatistics {
        private String count;
        private String name;
        private String responseRate;
        private String wRate;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return wRate;
        }
    }

    /** The same members as MatchStatistics, by odds range. */
    public static class OdsDistributions extends MatchStatistics {
    }

    public static class PlayStatistics {
        private String count;
        private int playType;
        private String responseRate;
        private String wRate;

        public String getCount() {
            return count;
        }

        public int getPlayType() {
            return playType;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return wRate;
        }
    }

    public static class TrendStatistics {
        private String date;
        private String responseRate;
        private String wRate;

        public String getDate() {
            return date;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return wRate;
        }
    }
}
