package store;

import app.core.prefs.MmkvUtils;

/** Keeps the day ("yyyy-MM-dd") last picked in each e-sports game's match list. */
public class DateSelectionStore {

    private static final DateSelectionStore INSTANCE = new DateSelectionStore();

    public static DateSelectionStore getInstance() {
        return INSTANCE;
    }

    public void saveDate(int game, String date) {
        MmkvUtils.putString("ESPORT_SELECTED_DATE_" + game, date);
    }
}
