package util;

/**
 * Checks a bank card number as typed on the bind-card screen: spaces aside, 15 to 19 digits.
 */
public class BankCardUtils {

    public static boolean isValidCardNumber(CharSequence number) {
        String digits = number == null ? "" : number.toString().replace(" ", "");
        return digits.matches("\\d{15,19}");
    }
}
