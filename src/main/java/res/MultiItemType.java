package res;

import com.lorleno.sports.R;

/**
 * Attribute ids: each field is the R field of the same name.
 */
public final class MultiItemType {

    private MultiItemType() {
    }

    public static final int toolbarForeground = R.attr.toolbarForeground;
}
