package util;

import android.graphics.Color;

import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.qmty3.model.MatchAchieveData;

import java.util.ArrayList;
import java.util.List;

import res.DrawableRes;

/**
 * The icons of a match's achievements. Codes count from 1 in the order the battle statistics show
 * them: DOTA2 first blood, first tower, five kills, ten kills; CS first win of each half, first to
 * five rounds, first to ten; LOL first blood, first tower, five kills, ten kills, first dragon,
 * first baron; KOG first blood, first tower, five kills, ten kills, first tyrant, first overlord.
 */
public class AchieveUtils {

    private static int[] iconsOf(int matchType) {
        if (matchType == MatchEnum.DOTA.code) {
            return new int[]{DrawableRes.ic_first_blood, DrawableRes.ic_dota_first_tower,
                    DrawableRes.ic_dota_five_kills, DrawableRes.ic_dota_ten_kills};
        } else if (matchType == MatchEnum.CS.code) {
            return new int[]{DrawableRes.ic_period_one_first_win, DrawableRes.ic_period_two_first_win,
                    DrawableRes.ic_five_round_first_win, DrawableRes.ic_ten_round_first_win};
        } else if (matchType == MatchEnum.LOL.code) {
            return new int[]{DrawableRes.ic_first_blood, DrawableRes.ic_first_tower, DrawableRes.ic_five_kills,
                    DrawableRes.ic_ten_kills, DrawableRes.ic_first_dragon, DrawableRes.ic_first_nashor};
        } else if (matchType == MatchEnum.KOG.code) {
            return new int[]{DrawableRes.ic_first_blood, DrawableRes.ic_first_tower, DrawableRes.ic_five_kills,
                    DrawableRes.ic_ten_kills, DrawableRes.ic_first_tyrant, DrawableRes.ic_first_dominate};
        }
        return new int[0];
    }

    /** The icon of one achievement code of the game, 0 for an unknown one. */
    public static int getAchieveIcon(int matchType, Integer code) {
        int[] icons = iconsOf(matchType);
        return code != null && code >= 1 && code <= icons.length ? icons[code - 1] : 0;
    }

    /** The icons of the codes that the game knows, in their order. */
    public static List<MatchAchieveData> buildAchieves(int matchType, List<Integer> codes) {
        List<MatchAchieveData> achieves = new ArrayList<>();
        for (Integer code : codes) {
            int icon = getAchieveIcon(matchType, code);
            if (icon != 0) {
                achieves.add(new MatchAchieveData(icon));
            }
        }
        return achieves;
    }

    /** Where the bar of value's share of total starts, in percent of the bar: at its edge. */
    public static int barStart(int total, int value) {
        return 0;
    }

    /** Where the bar of value's share of total ends, in percent: 30 of 120 ends at 25. */
    public static int barEnd(int total, int value) {
        return total <= 0 ? 0 : value * 100 / total;
    }

    /**
     * The colour of a team's side in the battle charts: side 1 red, the other side green for DOTA2
     * and blue for the other games.
     */
    public static int getSideColor(int matchType, int side) {
        if (side == 1) return Color.rgb(248, 68, 66);
        return matchType == MatchEnum.DOTA.code ? Color.rgb(54, 181, 94) : Color.rgb(73, 128, 241);
    }
}
