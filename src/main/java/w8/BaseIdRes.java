package w8;

import com.lorleno.sports.R;

/**
 * View ids, each the R field of the same name, so the callers keep this class.
 */
public final class BaseIdRes {

    private BaseIdRes() {
    }

    public static final int placeholder_view = R.id.placeholder_view;
}
