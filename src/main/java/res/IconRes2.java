package res;

import com.lorleno.sports.R;

/**
 * Drawable ids, each the R field of the same name, so the callers keep this class.
 */
public final class IconRes2 {

    private IconRes2() {
    }

    public static final int ic_nav_back = R.drawable.ic_nav_back;
    public static final int ic_right_action = R.drawable.ic_right_action;
}
