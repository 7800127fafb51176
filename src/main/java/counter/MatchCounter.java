package counter;

import app.core.prefs.MmkvUtils;

/**
 * How many of the three followed-match pushes (start, finish, period score) are on for a sport;
 * each is on until switched off.
 */
public class MatchCounter {

    public static int getBasketballCount() {
        return count("b_attPushStarting_basket", "b_attPushFinish_basket", "BASKETBALL_MATCH_CHAPTER_HINT_basket");
    }

    public static int getTennisCount() {
        return count("t_attPushStarting_tenis", "t_attPushFinish_tenis", "TENNIS_MATCH_PAN_SCORE_tenis");
    }

    public static int getBaseballCount() {
        return count("base_t_attPushStarting_Base", "base_t_attPushFinish_Base", "TENNIS_MATCH_PAN_SCORE_Base");
    }

    private static int count(String... keys) {
        int on = 0;
        for (String key : keys) {
            if (MmkvUtils.getBoolean(key, true)) {
                on++;
            }
        }
        return on;
    }
}
