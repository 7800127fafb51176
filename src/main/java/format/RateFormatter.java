package format;

import java.util.Locale;

/** Formats a rate given as a fraction ("0.625") as a percentage ("62.5%"); anything else shows as is. */
public class RateFormatter {

    public static String format(String rate) {
        if (rate == null || rate.isEmpty()) {
            return "-";
        }
        try {
            return String.format(Locale.US, "%.1f%%", Double.parseDouble(rate) * 100);
        } catch (NumberFormatException e) {
            return rate;
        }
    }
}
