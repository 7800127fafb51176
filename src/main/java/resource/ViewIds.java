package resource;

import com.lorleno.sports.R;

/**
 * View ids, each the R field of the same name, so the callers keep this class.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int thumb = R.id.thumb;
}
