package app.liveroom.admin;

import android.util.LruCache;

import app.network.AppConfig;

import com.lorleno.sports.baselib.data.live.data.entity.DetailsIndexItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The play types of the odds tabs and the bet slip, their names, the number formats of the stake
 * and the exchange, and the odds tabs of each match kept for the next visit to it.
 */
public final class PlayTypes {

    public static final String PLAY_HANDICAP = AppConfig.PLAY_TYPE_HANDICAP;
    public static final String PLAY_OVER_UNDER = AppConfig.PLAY_TYPE_TOTAL;
    public static final String EUROPE = "PLAY_TYPE_EUROPE";
    public static final String PLAY_WIN_DRAW_LOSE = EUROPE;

    public static final String HANDICAP_NAME = "全场让球";
    public static final String EUROPE_NAME = "全场胜平负";
    /** Titles of the first and third odds tabs (the second is "全场大/小"). */
    public static final String FIRST_TITLE = HANDICAP_NAME;
    public static final String THIRD_TITLE = EUROPE_NAME;
    /** Labels of a bet record's play. */
    public static final String PLAY_LABEL_HANDICAP = "让球";
    public static final String PLAY_LABEL_1X2 = "胜平负";

    private static final LruCache<MatchKey, List<DetailsIndexItem>> SAVED = new LruCache<>(20);

    private PlayTypes() {
    }

    /** Two decimals, for diamonds worked out from tickets. */
    public static DecimalFormat getDecimalFormat() {
        return new DecimalFormat("0.00");
    }

    /** Up to two decimals, for the amount a stake may win. */
    public static DecimalFormat getAmountFormat() {
        return new DecimalFormat("0.##");
    }

    /** The odds tabs last saved for the match, or null. */
    public static List<DetailsIndexItem> load(MatchKey key) {
        return SAVED.get(key);
    }

    public static void save(MatchKey key, List<DetailsIndexItem> tabs) {
        if (tabs != null) {
            SAVED.put(key, tabs);
        }
    }

    /** A match's key in the saved odds tabs. */
    public static final class MatchKey {
        private final String matchId;

        public MatchKey(String matchId) {
            this.matchId = matchId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof MatchKey && String.valueOf(matchId).equals(String.valueOf(((MatchKey) o).matchId));
        }

        @Override
        public int hashCode() {
            return String.valueOf(matchId).hashCode();
        }
    }
}
