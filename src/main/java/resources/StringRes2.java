package resources;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class StringRes2 {

    private StringRes2() {
    }

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final int label_fifth = R.string.label_fifth;
    public static final int label_first = R.string.label_first;
    public static final int label_fourth = R.string.label_fourth;
    public static final int label_second = R.string.label_second;
    public static final int label_third = R.string.label_third;
    public static final int mention_separator = R.string.mention_separator;
    public static final int reason_requires_content = R.string.reason_requires_content;
}
