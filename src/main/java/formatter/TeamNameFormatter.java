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
}
