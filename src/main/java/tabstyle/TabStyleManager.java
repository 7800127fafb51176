package tabstyle;

import android.graphics.Color;

/**
 * Text colours of the main screen's bottom tabs. reset() goes back to the defaults before the
 * tabs are built again.
 */
public class TabStyleManager {

    static final int DEFAULT_NORMAL_COLOR = Color.parseColor("#8A8F99");
    static final int DEFAULT_SELECTED_COLOR = Color.parseColor("#1F6FEB");

    private static final TabStyleManager INSTANCE = new TabStyleManager();

    private int normalTextColor = DEFAULT_NORMAL_COLOR;
    private int selectedTextColor = DEFAULT_SELECTED_COLOR;

    public static TabStyleManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
        normalTextColor = DEFAULT_NORMAL_COLOR;
        selectedTextColor = DEFAULT_SELECTED_COLOR;
    }

    public int getTextColor(boolean selected) {
        return selected ? selectedTextColor : normalTextColor;
    }
}
