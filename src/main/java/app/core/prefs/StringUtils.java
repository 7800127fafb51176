package app.core.prefs;

import android.text.TextUtils;

import com.lorleno.sports.baselib.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text checks and the display forms of amounts, counts and masked personal data (phone numbers,
 * accounts, bank cards, names).
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static String join(CharSequence separator, Iterable<?> items) {
        return TextUtils.join(separator, items);
    }

    public static long parseLong(String text) {
        return NumberUtils.parseLong(text);
    }

    /** The number with at most two decimals and no trailing zeros ("12.5", "3"); text that is no number stays as it is. */
    public static String formatAmount(Object value) {
        if (value == null) {
            return "0";
        }
        try {
            return new BigDecimal(String.valueOf(value).trim()).setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return String.valueOf(value);
        }
    }

    public static String format(Object value) {
        return formatAmount(value);
    }

    public static String formatMoney(Object value) {
        return formatAmount(value);
    }

    public static String formatPrice(Object value) {
        return formatAmount(value);
    }

    public static String formatBalance(Object value) {
        return formatAmount(value);
    }

    public static String formatNumber(Object value) {
        return formatAmount(value);
    }

    public static String formatContribution(Object value) {
        return formatAmount(value);
    }

    public static String formatExperience(Object value) {
        return formatAmount(value);
    }

    public static String formatRank(String rank) {
        return rank == null ? "" : rank;
    }

    /** Below 10 000 the amount itself, from 10 000 on in units of 10 000 ("1.23万"). */
    public static String formatCount(String value) {
        try {
            BigDecimal count = new BigDecimal(value.trim());
            if (count.compareTo(BigDecimal.valueOf(10000)) < 0) {
                return formatAmount(count);
            }
            return formatAmount(count.divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP)) + "万";
        } catch (RuntimeException e) {
            return value == null ? "0" : value;
        }
    }

    /** The text with every character but the first keepStart and the last keepEnd replaced by maskChar. */
    public static String mask(String text, String maskChar, int keepStart, int keepEnd) {
        if (text == null) {
            return "";
        }
        if (text.length() <= keepStart + keepEnd) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            sb.append(maskChar);
        }
        return sb.append(text.substring(text.length() - keepEnd)).toString();
    }

    /** 13812345678 shows as 138****5678. */
    public static String maskPhone(String phone) {
        return mask(phone, "*", 3, 4);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    public static String maskAccount(String account) {
        return mask(account, "*", 3, 2);
    }

    public static String formatAccount(String account) {
        return maskAccount(account);
    }

    /** Only the first character of the name stays readable. */
    public static String formatName(String name) {
        return name == null || name.length() < 2 ? (name == null ? "" : name) : mask(name, "*", 1, 0);
    }

    /**
     * The card number with only its first keepStart and last keepEnd digits readable, in groups of
     * groupSize separated by spaces when grouped is true.
     */
    public static String maskBankCard(String card, boolean grouped, int keepStart, int keepEnd, int groupSize) {
        String masked = mask(card == null ? "" : card.replace(" ", ""), "*", keepStart, keepEnd);
        if (!grouped || groupSize <= 0) {
            return masked;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < masked.length(); i++) {
            if (i > 0 && i % groupSize == 0) {
                sb.append(' ');
            }
            sb.append(masked.charAt(i));
        }
        return sb.toString();
    }

    public static String formatCardNumber(String card, boolean grouped, int keepStart, int keepEnd, int groupSize) {
        return maskBankCard(card, grouped, keepStart, keepEnd, groupSize);
    }
}
