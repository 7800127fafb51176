package livescore;

import app.core.prefs.MmkvUtils;

/** Keeps, per sport, the list (its sub type) on which a day was last picked. */
public class TabSelectionStore {

    public static void save(int sportType, int subType) {
        MmkvUtils.putInt("KEY_SCORE_TAB_SELECTED_" + sportType, subType);
    }
}
