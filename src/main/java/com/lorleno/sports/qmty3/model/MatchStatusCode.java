package com.lorleno.sports.qmty3.model;

/** The round that a live e-sports match is in, from the server's status code ("1" to "5"). */
public enum MatchStatusCode {
    FIRST_ROUND("1"),
    SECOND_ROUND("2"),
    THIRD_ROUND("3"),
    FORTH_ROUND("4"),
    FIFTH_ROUND("5"),
    OTHER("");

    public final String code;

    MatchStatusCode(String code) {
        this.code = code;
    }

    /** The round of a status code; any other code gives OTHER. */
    public static MatchStatusCode typeOfValue(String code) {
        for (MatchStatusCode round : values()) {
            if (round != OTHER && round.code.equals(code)) {
                return round;
            }
        }
        return OTHER;
    }
}
