package w8;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class BaseIdRes {

    private BaseIdRes() {
    }

    public static final int placeholder_view = R.id.placeholder_view;
}
