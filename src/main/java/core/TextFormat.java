package core;

/**
 * Texts of a basketball handicap line in a score row: a negative line ("-3.5") is the host's, who
 * gives the points; the side's cell shows the line without its sign.
 */
public class TextFormat {

    /** True when the line belongs on the host's side (the host gives points). */
    public static boolean isHostSide(String line) {
        return line != null && line.trim().startsWith("-");
    }

    /** The line or score without a leading sign; "" for none. */
    public static String format(String value) {
        if (value == null) {
            return "";
        }
        String text = value.trim();
        return text.startsWith("-") || text.startsWith("+") ? text.substring(1) : text;
    }
}
