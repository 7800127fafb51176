package formatter;

import android.text.TextUtils;

/** Text of a team's league rank beside its name: prefix, rank, suffix; empty when the rank is unknown. */
public class TeamNameFormatter {

    public static String formatRank(String prefix, String rank, String suffix) {
        if (TextUtils.isEmpty(rank) || "0".equals(rank) || "null".equals(rank)) {
            return "";
        }
        return (prefix == null ? "" : prefix) + rank + (suffix == null ? "" : suffix);
    }

    /**
     * The team's name in the score language: 2 traditional Chinese, 3 English, else simplified
     * Chinese; the simplified name stands in for a missing one. The last two arguments do not
     * change the pick.
     */
    public static String format(int language, String name, String tcName, String enName, int sport, int mode) {
        String picked = language == 2 ? tcName : language == 3 ? enName : name;
        return TextUtils.isEmpty(picked) ? (name == null ? "" : name) : picked;
    }

    /** A team's name as the compact history rows show it: at most four characters, "" for none. */
    public static String format(String name) {
        if (name == null) {
            return "";
        }
        return name.length() > 4 ? name.substring(0, 4) : name;
    }
}
