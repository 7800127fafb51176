package com.lorleno.sports.qmty.ui.j.adapter;

/**
 * The Asian-handicap odds list's colours: a value that rose since the opening value is red, one
 * that fell is green, an unchanged or unreadable one keeps the text colour.
 */
public class YPanAdapter {

    static final int COLOR_UP = 0xFFE94B4B;
    static final int COLOR_DOWN = 0xFF21B573;
    static final int COLOR_SAME = 0xFF333333;

    public static int getColor(double opening, double now) {
        if (now > opening) {
            return COLOR_UP;
        }
        return now < opening ? COLOR_DOWN : COLOR_SAME;
    }

    public static int getColor(String opening, String now) {
        try {
            return getColor(Double.parseDouble(opening), Double.parseDouble(now));
        } catch (NumberFormatException | NullPointerException e) {
            return COLOR_SAME;
        }
    }

    /** The handicap line's colour: a line moves up or down like an odds value. */
    public static int getRateColor(double opening, double now) {
        return getColor(opening, now);
    }
}
