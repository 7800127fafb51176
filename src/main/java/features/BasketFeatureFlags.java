package features;

/**
 * Gates of the match home's sport tabs and of odds on score rows. The tree names no switch code
 * for them, so each stands at its shown state.
 */
public class BasketFeatureFlags {

    public static boolean showFootballTab() {
        return true;
    }

    public static boolean showBasketballTab() {
        return true;
    }

    public static boolean showESportsTab() {
        return true;
    }

    public static boolean isTennisEnabled() {
        return true;
    }

    public static boolean isBaseballEnabled() {
        return true;
    }

    public static boolean isOddsVisible() {
        return true;
    }

    public static boolean isOddsEnabled() {
        return true;
    }
}
