package filter;

import app.core.prefs.MmkvUtils;

/**
 * The match filter screen's keys. A filter type is the sport id of the list it filters (1 football,
 * 2 basketball, 3 baseball, 5 tennis), the same number the score lists' tab tag carries.
 */
public class FilterHelper {
    private static final String KEY_FILTER_LABEL = "KEY_MATCH_FILTER_LABEL_";

    public static int toFilterType(int tabTag) {
        return tabTag;
    }

    public static int toTabTag(int filterType) {
        return filterType;
    }

    /** Keeps the label of the filter confirmed for a sport's list of one status ("全部", "筛选" or the filter's name). */
    public static void saveFilterLabel(int tabTag, int status, String label) {
        MmkvUtils.putString(KEY_FILTER_LABEL + tabTag + "_" + status, label);
    }

    /** The A-Z side index shows on the full league list (filter id 0), not on a preset filter's list. */
    public static boolean isSideIndexEnabled(int filterId) {
        return filterId == 0;
    }
}
