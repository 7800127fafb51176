package lc;

/**
 * Which information sub-tabs (by league or kind) and entries the information page shows. All are
 * shown.
 */
public class InfoTabConfig {

    public static boolean isTopRightEntryEnabled() {
        return true;
    }

    public static boolean isHotTabEnabled() {
        return true;
    }

    public static boolean isVideoTabEnabled() {
        return true;
    }

    public static boolean isPremierLeagueEnabled() {
        return true;
    }

    public static boolean isSerieAEnabled() {
        return true;
    }

    public static boolean isBundesligaEnabled() {
        return true;
    }

    public static boolean isLigue1Enabled() {
        return true;
    }

    public static boolean isDomesticEnabled() {
        return true;
    }

    public static boolean isLaLigaEnabled() {
        return true;
    }

    public static boolean isInternationalEnabled() {
        return true;
    }

    public static boolean isBasketballEnabled() {
        return true;
    }

    public static boolean isInsiderEnabled() {
        return true;
    }

    public static boolean isFeaturedEnabled() {
        return true;
    }
}
