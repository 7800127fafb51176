package res;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class MatisseIds {

    private MatisseIds() {
    }

    public static final int listView = R.id.listView;
    public static final int popupContainer = R.id.popupContainer;
}
