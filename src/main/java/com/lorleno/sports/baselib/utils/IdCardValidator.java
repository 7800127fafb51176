package com.lorleno.sports.baselib.utils;

import java.util.regex.Pattern;

/**
 * Checks of real-name data: an 18-character resident id number (date of birth and check digit)
 * and a 2-15 character Chinese name (a middle dot allowed).
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final Pattern FORMAT = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern NAME = Pattern.compile("[\\u4e00-\\u9fa5·]{2,15}");

    public static boolean isValidIdCard(CharSequence text) {
        if (text == null) {
            return false;
        }
        String id = text.toString().trim();
        if (!FORMAT.matcher(id).matches()) {
            return false;
        }
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK[sum % 11];
    }

    public static boolean isValid(CharSequence text) {
        return isValidIdCard(text);
    }

    public static boolean isValidName(CharSequence text) {
        return text != null && NAME.matcher(text.toString().trim()).matches();
    }
}
