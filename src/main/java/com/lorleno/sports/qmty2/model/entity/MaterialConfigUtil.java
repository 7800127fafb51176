package com.lorleno.sports.qmty2.model.entity;

import app.network.AppConfig;
import res.DrawableRes;

/** The names of the material play types and the icon of a material's settled result. */
public final class MaterialConfigUtil {

    private MaterialConfigUtil() {
    }

    /** Football play types "1" to "5"; any other code gives "". */
    public static String getPlayTypeStr(String playType) {
        switch (playType == null ? "" : playType) {
            case "1":
                return AppConfig.playTypeOneName;
            case "2":
                return AppConfig.playTypeTwoName;
            case "3":
                return AppConfig.playTypeThreeName;
            case "4":
                return AppConfig.playTypeFourName;
            case "5":
                return AppConfig.getPlayTypeFiveName();
            default:
                return "";
        }
    }

    /** Basketball names its first play type apart; the others are the football names. */
    public static String getBasketballPlayTypeStr(String playType) {
        return "1".equals(playType) ? AppConfig.basketPlayTypeOneName : getPlayTypeStr(playType);
    }

    /** "1"/"2" hit, "3"/"4" missed; 0 (no icon) for a result not settled. */
    public static int getProphecyResultIcon(String prophecyResult) {
        switch (prophecyResult == null ? "" : prophecyResult) {
            case "1":
            case "2":
                return DrawableRes.bg_odds_hit;
            case "3":
            case "4":
                return DrawableRes.bg_odds_miss;
            default:
                return 0;
        }
    }
}
