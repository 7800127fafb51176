package app.core.prefs;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input checks of the login and account screens. Mainland numbers (area "86", with or without
 * "+") have 11 digits starting with 1 and are typed as "138 1234 5678"; other areas take 5 to 15
 * digits. Codes are 4 to 6 digits; passwords 6 to 20 letters or digits.
 */
public class PasswordValidator {

    private static final Pattern MAINLAND = Pattern.compile("^1\\d{10}$");
    private static final Pattern OTHER_AREA = Pattern.compile("^\\d{5,15}$");
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    private static final Pattern ACCOUNT = Pattern.compile("^[A-Za-z0-9@._\\-]{4,64}$");

    private static boolean isMainland(String area) {
        return area == null || area.isEmpty() || "86".equals(area.replace("+", ""));
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replace(" ", "");
    }

    public static boolean isValidPhone(String area, String phone) {
        String p = digits(phone);
        return isMainland(area) ? MAINLAND.matcher(p).matches() : OTHER_AREA.matcher(p).matches();
    }

    public static boolean isPhoneValid(String area, String phone) {
        return isValidPhone(area, phone);
    }

    public static boolean isPhoneValidForArea(String area, String phone) {
        return isValidPhone(area, phone);
    }

    /** As many digits as a full number of the area has. */
    public static boolean isPhoneComplete(String area, String phone) {
        int length = digits(phone).length();
        return isMainland(area) ? length == 11 : length >= 5;
    }

    /** Only digits so far, and for the mainland a leading 1. */
    public static boolean isPhonePartiallyValid(String area, String phone) {
        String p = digits(phone);
        if (p.isEmpty() || !TextUtils.isDigitsOnly(p)) {
            return false;
        }
        return !isMainland(area) || p.charAt(0) == '1';
    }

    public static boolean isValidCode(String code) {
        return code != null && CODE.matcher(code).matches();
    }

    public static boolean isCodeValid(String code) {
        return isValidCode(code);
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isPasswordValid(String password) {
        return isValidPassword(password);
    }

    /** Not blank and without spaces. */
    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text) && text.trim().length() == text.length() && !text.contains(" ");
    }

    public static boolean isValidAccount(String account) {
        return account != null && ACCOUNT.matcher(account).matches();
    }

    /** Length with each character outside ASCII (e.g. Chinese) counted twice. */
    public static int getLength(String text) {
        int length = 0;
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                length += text.charAt(i) < 0x80 ? 1 : 2;
            }
        }
        return length;
    }

    /**
     * Rewrites the typed number as "xxx xxxx xxxx", keeping the cursor after the character just
     * typed (or at the deletion point).
     */
    public static void formatPhoneInput(EditText input, CharSequence s, int start, int before) {
        String raw = digits(s == null ? "" : s.toString());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(raw.charAt(i));
        }
        String formatted = sb.toString();
        if (formatted.equals(String.valueOf(s))) {
            return;
        }
        int digitsBefore = digits(String.valueOf(s).substring(0, Math.min(s.length(), before > 0 ? start : start + 1))).length();
        int cursor = 0;
        for (int seen = 0; cursor < formatted.length() && seen < digitsBefore; cursor++) {
            if (formatted.charAt(cursor) != ' ') {
                seen++;
            }
        }
        input.setText(formatted);
        input.setSelection(Math.min(cursor, formatted.length()));
    }

    public static void formatPhone(EditText input, CharSequence s, int start, int before) {
        formatPhoneInput(input, s, start, before);
    }
}
