package prefs;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The "last updated" time format of the refresh header, from a pattern resource.
 */
public class RefreshDateFormat extends SimpleDateFormat {

    public RefreshDateFormat(String pattern) {
        super(pattern, Locale.getDefault());
    }
}
