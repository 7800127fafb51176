package odds;

import android.text.TextUtils;

import com.lorleno.sports.qmty.data.MatchIndex;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Odds type ids and odds texts. Type ids: 1 handicap, 2 totals, 3 1X2 (basketball: 2 win/lose,
 * 3 total points), 9 corners; their half-time ids are 121, 128, 122 and 129. The in-play ids
 * 4, 5, 6 and 10 mark the rows taken after kick-off, which the odds detail shows with an icon.
 * An odds type string (IndexParams.odsType) is one id or ids joined with commas.
 */
public class OddsTypeUtil {

    /** The half-time id of a type id, or the id itself when it has none. */
    static int halfTypeId(int type) {
        switch (type) {
            case 1:
                return 121;
            case 2:
                return 128;
            case 3:
                return 122;
            case 9:
                return 129;
            default:
                return type;
        }
    }

    /**
     * The odds type string of a type: with both the full-match and the half-time id (e.g. "1,121")
     * when withBoth, else the one id that the half flag picks (e.g. "121" for half-time handicap).
     */
    public static String buildOdsType(int type, boolean half, boolean withBoth) {
        if (withBoth) {
            return type + "," + halfTypeId(type);
        }
        return String.valueOf(half ? halfTypeId(type) : type);
    }

    /** Whether the odds type string holds the type, by its full-match or its half-time id. */
    public static boolean containsType(String odsType, int type) {
        if (TextUtils.isEmpty(odsType)) {
            return false;
        }
        for (String part : odsType.split(",")) {
            String id = part.trim();
            if (id.equals(String.valueOf(type)) || id.equals(String.valueOf(halfTypeId(type)))) {
                return true;
            }
        }
        return false;
    }

    /** Whether rows of this type id were taken in play (shown with an icon). */
    public static boolean isIconType(int typeId) {
        return typeId == 4 || typeId == 5 || typeId == 6 || typeId == 10;
    }

    /** The type id as digits only ("" for none), so "01 " and "1" name the same type. */
    public static String normalizeTypeId(String typeId) {
        if (typeId == null) {
            return "";
        }
        String id = typeId.trim();
        while (id.length() > 1 && id.startsWith("0")) {
            id = id.substring(1);
        }
        return id;
    }

    /** Fills a row's missing live values with its opening ones, so rows compare and show alike. */
    public static void prepare(MatchIndex index) {
        if (index == null) {
            return;
        }
        if (TextUtils.isEmpty(index.ovalue)) {
            index.ovalue = index.ovalue0;
        }
        if (TextUtils.isEmpty(index.valueForType1)) {
            index.valueForType1 = index.value0ForType1;
        }
        if (TextUtils.isEmpty(index.valueForType2)) {
            index.valueForType2 = index.value0ForType2;
        }
        if (TextUtils.isEmpty(index.valueForTypeX)) {
            index.valueForTypeX = index.value0ForTypeX;
        }
    }

    /** A line (handicap or totals) as given, or "-" when empty. */
    public static String formatValue(String value) {
        return TextUtils.isEmpty(value) ? "-" : value.trim();
    }

    /** Odds with two decimals (e.g. "1.9" as "1.90"), "-" when empty, as given when not a number. */
    public static String formatOdds(String value) {
        if (TextUtils.isEmpty(value)) {
            return "-";
        }
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
