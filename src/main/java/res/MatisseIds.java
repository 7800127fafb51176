package res;

import com.lorleno.sports.R;

/**
 * View ids, each the R field of the same name, so the callers keep this class.
 */
public final class MatisseIds {

    private MatisseIds() {
    }

    public static final int listView = R.id.listView;
    public static final int popupContainer = R.id.popupContainer;
}
