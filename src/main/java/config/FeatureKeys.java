package config;

/** Codes of the app switches (SwitchManager) that show the live room's anchor and rank tabs. */
public class FeatureKeys {

    public static String anchorTab() {
        return "anchorTab";
    }

    public static String rankTab() {
        return "rankTab";
    }
}
