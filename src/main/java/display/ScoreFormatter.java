package display;

/** Numbers of a score board as they are shown. */
public class ScoreFormatter {

    /** Two digits at least: 5 gives "05", 12 gives "12". */
    public static String pad(long value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /** A gold lead without its sign, thousands as "k": 850 gives "850", -3240 gives "3.2k". */
    public static String format(int lead) {
        int value = Math.abs(lead);
        return value < 1000 ? String.valueOf(value) : String.format(java.util.Locale.US, "%.1fk", value / 1000f);
    }
}
