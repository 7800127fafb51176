package res;

import com.lorleno.sports.R;

/**
 * Attribute ids: each field is the R field of the same name.
 */
public final class AttrRes {

    private AttrRes() {
    }

    public static final int cpIndexBarNormalTextColor = R.attr.cpIndexBarNormalTextColor;
    public static final int cpIndexBarSelectedTextColor = R.attr.cpIndexBarSelectedTextColor;
    public static final int cpIndexBarTextSize = R.attr.cpIndexBarTextSize;
}
