package app.score.query;

/**
 * LiveEventBus keys of the pushed score fields. List-wide keys carry the sport's word on "status"
 * and "score" (status_football, score_football); per-match keys add "_single"
 * (status_football_single, soccerScoreStatic_single), as the observers read them.
 */
public class FieldKeys {

    public static class SoccerOdds {
        public static final String key = "odds";
    }

    public static class BasketballOdds {
        public static final String key = "odds";
    }

    public static class BaseballOdds {
        public static final String key = "odds";
    }

    public static class TennisOdds {
        public static final String key = "odds";
    }

    private static String key(String field, String sportWord, boolean single) {
        String key = ("status".equals(field) || "score".equals(field)) ? field + "_" + sportWord : field;
        return single ? key + "_single" : key;
    }

    public static String soccerStatusKey(String field) {
        return key(field, "football", false);
    }

    public static String basketballStatusKey(String field) {
        return key(field, "basketball", false);
    }

    public static String baseballStatusKey(String field) {
        return key(field, "baseball", false);
    }

    public static String tennisStatusKey(String field) {
        return key(field, "tennisball", false);
    }

    public static String soccerKey(String field) {
        return key(field, "football", true);
    }

    public static String basketballKey(String field) {
        return key(field, "basketball", true);
    }

    public static String baseballKey(String field) {
        return key(field, "baseball", true);
    }

    public static String tennisKey(String field) {
        return key(field, "tennisball", true);
    }

    public static String sport101EventsKey(String field) {
        return field + "_101";
    }

    public static String sport102EventsKey(String field) {
        return field + "_102";
    }

    public static String sport103EventsKey(String field) {
        return field + "_103";
    }

    public static String sport104EventsKey(String field) {
        return field + "_104";
    }
}
