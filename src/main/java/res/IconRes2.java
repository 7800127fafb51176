package res;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class IconRes2 {

    private IconRes2() {
    }

    public static final int ic_nav_back = R.drawable.ic_nav_back;
    public static final int ic_right_action = R.drawable.ic_right_action;
}
