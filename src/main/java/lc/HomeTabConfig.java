package lc;

/**
 * Which top tabs the information page shows (match library, information, community) and whether
 * the information tabs include the micro-video tab. All are shown.
 */
public class HomeTabConfig {

    public static boolean isMatchLibTabEnabled() {
        return true;
    }

    public static boolean isInformationTabEnabled() {
        return true;
    }

    public static boolean isCommunityTabEnabled() {
        return true;
    }

    public static boolean isMicroVideoTabEnabled() {
        return true;
    }
}
