package odds;

import android.graphics.Color;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Colours the odds of a score row by how they moved since the row was last bound: up red, down
 * green, unchanged or new without colour.
 */
public class ColorPushHelper {
    public static final int COLOR_UP = Color.parseColor("#F26161");
    public static final int COLOR_DOWN = Color.parseColor("#31C27C");

    /** The last odds shown, by match id and odds type. */
    private final Map<String, String[]> lastOdds = new HashMap<>();

    public int[] getChangeColors(int matchId, int oddsType, String v1, String v2, String v3) {
        String[] last = lastOdds.get(matchId + "_" + oddsType);
        String[] now = {v1, v2, v3};
        int[] colors = new int[3];
        for (int i = 0; i < 3 && last != null; i++) {
            colors[i] = compare(last[i], now[i]);
        }
        return colors;
    }

    public void saveOdds(int matchId, int oddsType, String v1, String v2, String v3) {
        lastOdds.put(matchId + "_" + oddsType, new String[]{v1, v2, v3});
    }

    /** Paints the view's background with color; 0 clears it. */
    public void applyColor(TextView view, int color) {
        view.setBackgroundColor(color);
    }

    public void clear(TextView view) {
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    private static int compare(String before, String after) {
        try {
            int change = Double.compare(Double.parseDouble(after), Double.parseDouble(before));
            return change > 0 ? COLOR_UP : change < 0 ? COLOR_DOWN : 0;
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
