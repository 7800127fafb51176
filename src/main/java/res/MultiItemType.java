package res;

import com.lorleno.sports.R;

/**
 * Attribute ids, each the R field of the same name, so the callers keep this class.
 */
public final class MultiItemType {

    private MultiItemType() {
    }

    public static final int toolbarForeground = R.attr.toolbarForeground;
}
