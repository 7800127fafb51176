package com.lorleno.sports.qmty.ui.c.bean;

import java.util.List;
import java.util.Map;

/**
 * Reply with the period scores and statistics of the matches in a score list: one item per match, merged into the rows by match id.
 */
public class MatchListPeriodAndStatsResponse {
    public List<Item> dataList;

    public static class Item {
        public int matchId;
        public int sportType;
        /** The values for this match, by field name. */
        public Map<String, Object> data;
    }
}
