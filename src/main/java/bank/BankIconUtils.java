package bank;

import res.DrawableRes;
import res.Drawables;

/**
 * The art of a bound bank card in the withdraw-account list. There is no art per bank: every bank
 * gets one card background (orange, apart from the account card's) and the bank-card icon.
 */
public class BankIconUtils {

    public static int getCardBackground(String bankName) {
        return DrawableRes.bg_ff6b00_rc2;
    }

    public static int getBankIcon(String bankName) {
        return Drawables.ic_bank_card;
    }
}
